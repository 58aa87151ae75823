/*
 * Fills an MtcPort from a SAX parse of one modem's port configuration file. The key_word and
 * default attributes on the elements under the root set each characteristic's keyword and default
 * value. The text of the value children under those elements fills the accepted-value arrays, and
 * each array is trimmed when its parent element closes. To follow nesting, the handler shares
 * state across its callbacks: path holds the element names from the root down, processingLabel and
 * processingIndic record each element name with its count among siblings, and isOpen tells whether
 * the last event was a start tag. startDocument must reset this state before any element arrives.
 */
package ports;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
  *This class parses a file containing the default values for one specific modem.
  *It updates the keywords and default values of the port characteristics and the
  *lists of accepted values (bit rate, data bits, stop bits, parity, flow control).
  */
public class ParsePortConfig implements ContentHandler
{
  /**
   * Localized texts for the error dialogs, looked up by keys such as Configuration_problem.
   */
  private ResourceBundle res;
  MtcPort port;
  final int length = 50;
  final int depth = 10;
  final static String nullString = "";

  //Arrays used to store the data
  String processingLabel[] = new String[60];
  /**
   * Occurrence count for each slot among its siblings: after the third value element under
   * bit_rate, that slot holds 3, which characters turns into array index 2.
   */
  int processingIndic[] = new int[60];
  /**
   * processingCur is the slot of the element being parsed; processingEnd is the highest slot in
   * use, and endElement clears the slots above it as elements close.
   */
  int processingCur, processingEnd;
  /**
   * Element-name stack: path[0] is the root, path[pathLoc] is the current element, and an empty
   * entry above pathLoc means that level is free.
   */
  String path[] = new String[depth];
  int pathLoc;
  /**
   * True from a start tag until the next end tag, so a start tag seen while it is true opens the
   * first child of the element just opened.
   */
  boolean isOpen;

  /**
   * The bundle name comes from MainFrame.data.bundleName under the ports package, so the dialog
   * language follows that setting.
   */
  public ParsePortConfig(MtcPort mtcPort)
  {
    port = mtcPort;

    /////
    //Picks up the reference to the NameBundle
    res = ResourceBundle.getBundle("ports."+MainFrame.data.bundleName);
  }

  /**
   * maxPos is the current pathLoc, so only attributes on direct children of the root (depth 1,
   * such as bit_rate) set a keyword; deeper ones are only logged.
   */
  private void updateKeyword(String path[], int maxPos, String s)
  {
    if (maxPos==1)
    {
      //BIT RATE
      if (path[1].equals("bit_rate"))
        port.bitRateDefault.setKey(s);
      //DATA BITS
      else if (path[1].equals("data_bits"))
        port.dataBitsDefault.setKey(s);
      //STOP BITS
      else if (path[1].equals("stop_bits"))
        port.stopBitsDefault.setKey(s);
      //PARITY
      else if (path[1].equals("parity"))
        port.parityDefault.setKey(s);
      //FLOW CONTROL
      else if (path[1].equals("flow_control"))
        port.flowControlDefault.setKey(s);
      else
        MainFrame.writeInLog("ParsePortConfig::updateKeyword - "+path[1]+" not treated");
    }
    else
      MainFrame.writeInLog("ParsePortConfig::updateKeyword not treated now");
  }

  /**
   * A value remembered in MainFrame.prev for this port name wins over the file's default; the file
   * value is used only when the stored value is the empty string. For example, a stored "19200"
   * beats default="9600".
   */
  private void updateDefault(String path[], int maxPos, String s)
  {
    String prevValue;

    if (maxPos==1)
    {
      //BIT RATE
      if (path[1].equals("bit_rate"))
      {
        prevValue = MainFrame.prev.getBitRate(port.name);
        if (prevValue.equals(""))
          port.bitRateDefault.setValue(s);
        else
          port.bitRateDefault.setValue(prevValue);
      }
      //DATA BITS
      else if (path[1].equals("data_bits"))
      {
        prevValue = MainFrame.prev.getDataBit(port.name);
        if (prevValue.equals(""))
          port.dataBitsDefault.setValue(s);
        else
          port.dataBitsDefault.setValue(prevValue);
      }
      //STOP BITS
      else if (path[1].equals("stop_bits"))
      {
        prevValue = MainFrame.prev.getStopBit(port.name);
        if (prevValue.equals(""))
          port.stopBitsDefault.setValue(s);
        else
          port.stopBitsDefault.setValue(prevValue);
      }
      //PARITY
      else if (path[1].equals("parity"))
      {
        prevValue = MainFrame.prev.getParity(port.name);
        if (prevValue.equals(""))
          port.parityDefault.setValue(s);
        else
          port.parityDefault.setValue(prevValue);
      }
      //FLOW CONTROL
      else if (path[1].equals("flow_control"))
      {
        prevValue = MainFrame.prev.getFlowControl(port.name);
        if (prevValue.equals(""))
          port.flowControlDefault.setValue(s);
        else
          port.flowControlDefault.setValue(prevValue);
      }
      else
        MainFrame.writeInLog("ParsePortConfig::updateDefault - "+path[1]+" not treated");
    }
    else
      MainFrame.writeInLog("ParsePortConfig::updateDefault not treated now");
  }

  /**
    * initialiser les varibles
    */
  public void startDocument() throws SAXException
  {
    int i;

    //initialise variables
    processingCur = 0;
    processingEnd = 0;
    // Each slot must hold "" rather than null, because findBefore and endElement call equals on
    // the labels, and startElement detects the root by path[0] being "".
    for (i=0; i<60;i++)
    {
      processingLabel[i]=nullString;
      processingIndic[i]=0;
    }
    pathLoc=0;
    for (i=0; i<(depth);i++)
      path[i] = nullString;
    isOpen = false;
  }

  public void endDocument() throws SAXException {}

  /**
   * Scans from the highest slot down and returns the slot already labelled localName. It stops
   * with -1 on reaching the parent's label, so only siblings recorded after the parent count.
   * Under port, bit_rate in slot 1 with value in slot 2 gives 2 for "value", but -1 for
   * "data_bits".
   */
  private int findBefore(String localName, String path)
  {
    int i;
    int returnVal = -1;

    for(i=processingLabel.length-1; i>=0;i--)
      if (processingLabel[i].equals(localName))
      {
        returnVal=i;
        break;
      }
      else if (processingLabel[i].equals(path))
        break;

    return returnVal;
  }

  public void startElement(String namespace, String localName, String qualifiedName, Attributes attr)
                   throws SAXException
  {
    int i;
    //init
    if (path[pathLoc].equals(nullString))
    {
      // Reached for the root element, since startDocument left path[0] empty.
      path[pathLoc]=localName;
      processingLabel[processingCur]=localName;
      processingIndic[processingCur]++;
    }
    //last child of element
    else if (isOpen)
    {
      // A first child always takes a fresh slot after processingEnd and goes one level deeper.
      processingEnd++;
      processingCur=processingEnd;
      // All 60 slots are used, so the handler shows an error dialog and ends the program instead
      // of writing past the array.
      if (processingCur==processingLabel.length)
      {
        String msg;
        MainFrame.writeInLog("1 - processingCur = "+processingCur+" and arraySize = "+processingLabel.length);
        msg = res.getString("Configuration_problem")+res.getString("increase_the_maximum")+
              res.getString("that_can_be_found_in")+res.getString("for_that_type_of");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                      JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                      null, options, options[0]);

        System.exit(1);
      }

      processingLabel[processingCur]=localName;
      processingIndic[processingCur]++;

      pathLoc++;
      // The nesting went past the 10 levels that path can hold.
      if (pathLoc==path.length)
      {
        String msg;
        msg = res.getString("Configuration_problem")+res.getString("increase_the_maximum1")+
              res.getString("that_can_be_found_in")+res.getString("for_that_type_of");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                      JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                      null, options, options[0]);
        System.exit(1);
      }
      path[pathLoc]=localName;
    }
    //there is an older child of that element
    else
    {
      // endElement has already popped the previous sibling, so path[pathLoc] names the parent,
      // which bounds the search.
      i=findBefore(localName, path[pathLoc]);
      if (i!=-1)
      {
        // A repeated sibling reuses its earlier slot, and its occurrence count goes up: the second
        // value under bit_rate brings slot 2 to 2.
        processingCur=i;
        processingIndic[processingCur]++;
        pathLoc++;
        path[pathLoc]=localName;
      }
      else
      //new element
      {
        processingEnd++;
        processingCur=processingEnd;
        if (processingCur==processingLabel.length)
        {
          String msg;
          MainFrame.writeInLog("2 - processingCur = "+processingCur+" and arraySize = "+processingLabel.length);
          msg = "Configuration problem : "+
                res.getString("increase_the_maximum")+res.getString("that_can_be_found_in")+
                res.getString("for_that_type_of");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                        null, options, options[0]);
          System.exit(1);
        }

        processingLabel[processingCur]=localName;
        processingIndic[processingCur]++;

        pathLoc++;
        if (pathLoc==path.length)
        {
          String msg;
          msg = res.getString("Configuration_problem")+res.getString("increase_the_maximum1")+
                res.getString("that_can_be_found_in")+res.getString("for_that_type_of");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                        null, options, options[0]);
          System.exit(1);
        }
        path[pathLoc]=localName;
      }
    }

    // The attributes are handled after path and pathLoc are updated, so they refer to this
    // element's own depth: key_word on bit_rate arrives with pathLoc 1.
    for (i=0; i<attr.getLength(); i++)
      if (attr.getLocalName(i).equals("key_word"))
        updateKeyword(path, pathLoc, attr.getValue(i));
      else if (attr.getLocalName(i).equals("default"))
        updateDefault(path, pathLoc, attr.getValue(i));
      else
        MainFrame.writeInLog(i+" attributes cases : unknown attribute '"+attr.getLocalName(i)+"'");

    if (!isOpen)
      isOpen=true;
  }

  /**
   * When a direct child of port closes, its values array is cut to its filled part before the path
   * is popped.
   */
  public void endElement(String namespace, String simpleName, String qualifiedName) throws SAXException
  {
    int i;

    //souvent idéal pour optimiser la taille des arrays creees
    if (pathLoc==1 && path[0].equals("port"))
    {
      //BIT RATES
      if (path[1].equals("bit_rate"))
      {
        String array[];
        // Counts back from valuesArraySize past trailing empty entries: with a size of 10 and only
        // two values read, i ends at 2 and the new array keeps those two.
        for(i=port.valuesArraySize; i>0 && port.bitRateValues[i-1].equals(""); i--);

        array = new String[i];
        for(int j=0; j<i;j++)
          array[j]=port.bitRateValues[j];

        port.bitRateValues=array;
      }
      //DATA BITS
      else if (path[1].equals("data_bits"))
      {
        String array[];
        for(i=port.valuesArraySize; i>0 && port.dataBitsValues[i-1].equals(""); i--);

        array = new String[i];
        for(int j=0; j<i;j++)
          array[j]=port.dataBitsValues[j];

        port.dataBitsValues=array;
      }
      //STOP BITS
      else if (path[1].equals("stop_bits"))
      {
        String array[];
        for(i=port.valuesArraySize; i>0 && port.stopBitsValues[i-1].equals(""); i--);

        array = new String[i];
        for(int j=0; j<i;j++)
          array[j]=port.stopBitsValues[j];

        port.stopBitsValues=array;
      }
      //PARITY
      else if (path[1].equals("parity"))
      {
        String array[];
        for(i=port.valuesArraySize; i>0 && port.parityValues[i-1].equals(""); i--);

        array = new String[i];
        for(int j=0; j<i;j++)
          array[j]=port.parityValues[j];

        port.parityValues=array;
      }
      //FLOW CONTROL
      else if (path[1].equals("flow_control"))
      {
        String array[];
        for(i=port.valuesArraySize; i>0 && port.flowControlValues[i-1].equals(""); i--);

        array = new String[i];
        for(int j=0; j<i;j++)
          array[j]=port.flowControlValues[j];

        port.flowControlValues=array;
      }
    }

    // Pops the closing element off the path stack.
    path[pathLoc]=nullString;
    pathLoc--;
    // After closing an element that had children, the child slots above its own slot are cleared,
    // so a later parent with the same name counts its children from 1 again. A leaf element only
    // resets isOpen and keeps its slot, so that its next sibling finds it.
    if (!isOpen)
    {
      for (i=processingEnd; i>=0;i--)
      {
        if (processingLabel[i].equals(simpleName))
        {
          processingEnd=i;
          processingCur=processingEnd;
          return;
        }
        processingLabel[i]=nullString;
        processingIndic[i]=0;
      }
    }
    else
      isOpen=false;
  }

  public void characters(char[] buf,int offset,int len) throws SAXException
  {
    String currentRead;
    String s = new String(buf, offset, len);

    // Text chunks that begin with a newline, such as indentation between tags, are skipped.
    if (buf[offset]!='\n')
    {
      // Text counts only when it sits in a value element under a direct child of port. It fills
      // the matching array at the value's occurrence count minus one, so the second value under
      // bit_rate fills bitRateValues[1].
      currentRead = processingLabel[processingCur];

      //PORT
      if (pathLoc==2 && path[2].equals("value") && path[0].equals("port")) {

        //BIT_RATE
        if (path[1].equals("bit_rate"))
          port.bitRateValues[processingIndic[processingCur]-1]=s;
        //DATA_BITS
        else if (path[1].equals("data_bits"))
          port.dataBitsValues[processingIndic[processingCur]-1]=s;
        //STOP_BITS
        else if (path[1].equals("stop_bits"))
          port.stopBitsValues[processingIndic[processingCur]-1]=s;
        //PARITY
        else if (path[1].equals("parity"))
          port.parityValues[processingIndic[processingCur]-1]=s;
        //FLOW_CONTROL
        else if (path[1].equals("flow_control"))
          port.flowControlValues[processingIndic[processingCur]-1]=s;
        else
          MainFrame.writeInLog("not recognized : '"+s+"'");
      }
      else
      {
        // Any other text is only logged, with its length, so that stray whitespace can be spotted.
        MainFrame.writeInLog("not recognized '"+s+"' with pathLoc = "+pathLoc);
        MainFrame.writeInLog("string length = "+s.length());
      }
    }
  }

  /**
   * The remaining ContentHandler callbacks are not needed for this format and do nothing.
   */
  public void setDocumentLocator(Locator loc)
  {}

  public void skippedEntity(String ent)
  {}

  public void processingInstruction(String target, String data)
  {}

  public void ignorableWhitespace(char[] ch, int start, int length)
  {}

  public void startPrefixMapping(String prefix, String uri)
  {}

  public void endPrefixMapping(String prefix) {}
}
