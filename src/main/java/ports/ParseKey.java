package ports;

import mtc.MainFrame;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
  *This class is used to parse the file containing the Keyword for the <function_key> tag for
  *one specific modem. It updates the <code>keyFunction[]</code> and <code>commandFunction[]</code>
  *array, which contain the list of all the assignable keys to a function.
  *<br><emphHTML>keyFunction</code>, this is the name of the touch used for the function
  *<br><emphHTML>commandFunction</code>, this is the command associated with that touch
  */
public class ParseKey implements ContentHandler
{
  /**
   * LENGTH is not read in this class. DEPTH bounds path, so at most DEPTH levels of nesting fit.
   */
  final int LENGTH = 50;
  final int DEPTH = 10;
  final static String nullString = "";

  //Arrays used to store the data
  String processingLabel [];
  /**
   * Each slot holds one element name at one level. Repeated siblings reuse one slot, so
   * processingIndic counts how often that name has opened there; for the third function_key under
   * port the count is 3.
   */
  int processingIndic[];
  int processingCur, processingEnd;
  /**
   * Stack of the open element names from the root. pathLoc indexes the innermost one.
   */
  String path[];
  int pathLoc;
  /**
   * Set by every start tag and cleared by the next end tag. A start tag while it is true is the
   * first child of the element still open.
   */
  boolean isOpen;

  private MtcPort port = null;

  public ParseKey(MtcPort mtcPort)
  {
    processingLabel = new String[60];
    processingIndic = new int[60];
    path = new String[DEPTH];

    port = mtcPort;
  }

  /**
    *At the beginning of the document, initializes the variables so that no data
    * from a previous file is copied
    */
  public void startDocument() throws SAXException
  {
    int i;

    //initialise variables
    processingCur = 0;
    processingEnd = 0;
    for (i=0; i<60;i++)
    {
      processingLabel[i]=nullString;
      processingIndic[i]=0;
    }
    pathLoc=0;
    for (i=0; i<(DEPTH);i++)
      path[i] = nullString;
    isOpen = false;
  }

  /**
    * At the end of the document, calls the port function to create the array containing
    * the list of all the touches available for one specific port for the user
    */
  public void endDocument() throws SAXException
  {
    int i;
    String cmd;

    // posFunction is the count of the last function_key that carried text, so only entries 0 to
    // posFunction-1 become byte functions.
    for (i= 0; i<port.posFunction; i++)
    {
      cmd = port.commandFunction[i];
      port.createByteFunction(cmd, i);
    }
    MainFrame.writeInLog("ByteFunction array created");
  }

  private int findBefore(String localName, String path)
  {
    int i;
    int returnVal = -1;

    // Scans from the top slot down for an earlier sibling with this name and stops at the parent's
    // slot. -1 means the name is new under this parent.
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
    // Only the root finds an empty top of path; it takes slot 0.
    if (path[pathLoc].equals(nullString))
    {
      path[pathLoc]=localName;
      processingLabel[processingCur]=localName;
      processingIndic[processingCur]++;
    }
    else if (isOpen)
    {
      processingEnd++;
      processingCur=processingEnd;
      processingLabel[processingCur]=localName;
      processingIndic[processingCur]++;
      pathLoc++;
      path[pathLoc]=localName;
    }
    else
    {
      // This tag follows a closed sibling. A repeated name reuses the sibling's slot and raises
      // its count; a new name opens a new slot.
      i=findBefore(localName, path[pathLoc]);
      if (i!=-1)
      {
        processingCur=i;
        processingIndic[processingCur]++;
        pathLoc++;
        path[pathLoc]=localName;
      }
      else
      {
        processingEnd++;
        processingCur=processingEnd;
        processingLabel[processingCur]=localName;
        processingIndic[processingCur]++;
        pathLoc++;
        path[pathLoc]=localName;
      }
    }
    if (!isOpen)
      isOpen=true;
  }

  public void endElement(String namespace, String simpleName, String qualifiedName) throws SAXException
  {
    int i;

    path[pathLoc]=nullString;
    pathLoc--;
    // A parent closes after its children. Every slot above the parent's own is cleared, so the
    // children's counts restart at 1 under the next parent of that name. A leaf that just closed
    // keeps its slot.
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

  /**
    * prends le texte entre 2 tags pour les classer dans des arrays
    */
  public void characters(char[] buf,int offset,int len) throws SAXException
  {
    String currentRead;
    String s = new String(buf, offset, len);
    int i, j;

    // Text that starts with a newline is the layout between tags and is skipped.
    if (buf[offset]!='\n')
    {
      currentRead = processingLabel[processingCur];

      //PORT
      if (pathLoc==2) {
        //function_key
        if (path[1].equals("function_key") && path[0].equals("port")) {

          // Walks back to the function_key slot. Its count is the 1-based number of the enclosing
          // function_key, used both as the array index and as posFunction.
          j=processingCur-1;
          while( (j>=0) && !(processingLabel[j].equals("function_key")) )
            j--;

          i = processingIndic[j];
          port.posFunction = i;
          if (currentRead.equals("name"))
            port.keyFunction[i-1]=s;
          else if (currentRead.equals("command"))
            port.commandFunction[i-1]=s;
          else {
            MainFrame.writeInLog("port/function_key : '"+s+"' unknown");
          }
        }
      }
      else {
        MainFrame.writeInLog("pathLoc == "+pathLoc+" : not coded");
      }
    }
  }

  public void setDocumentLocator(Locator loc)
  {
  }

  public void skippedEntity(String ent)
  {
  }

  public void processingInstruction(String target, String data)
  {
  }

  public void ignorableWhitespace(char[] ch, int start, int length)
  {
  }

  public void startPrefixMapping(String prefix, String uri)
  {
  }

  public void endPrefixMapping(String prefix) {}
}
