/*
 * Fills an AddLink868 modem's fields from a SAX parse of its XML configuration and checks the peer
 * defaults when the document ends. startElement keeps the names of the open elements in path, with
 * pathLoc as the depth. It also keeps a slot table in processingLabel and processingIndic that
 * gives each repeated sibling its 1-based position. Attributes on opening tags set keywords,
 * defaults and real/coded pairs, characters stores text chosen by the path, and endElement cuts
 * fixed-size arrays down to what was filled. All callbacks share this state, so they need one
 * parse's events in document order, starting with startDocument.
 */
package modems;

import configure.ConfigAcquisition;
import configure.StringWithKey;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * SAX handler for one modem: every value read is written straight into the modem's public fields
 * as the events arrive, so the modem is changed during the parse. The tracking fields used below
 * (path, pathLoc, processingLabel, processingIndic, processingCur, processingEnd, isOpen,
 * nbRegister) are declared in ParseModemConfig; this class sizes, resets and updates them.
 */
public class ParseAddLink868Config
    extends ParseModemConfig
    implements ContentHandler
{
  /**
   * Dialog texts come from the bundle under modems named by the application's current bundle name;
   * each getString below needs its key in that bundle, or ResourceBundle throws
   * MissingResourceException.
   */
  private ResourceBundle res = ResourceBundle.getBundle(
      "modems." + MainFrame.data.bundleName);

  /**
   * Target of every value read; set once by the constructor and written by every callback.
   */
  AddLink868 modem;

  /**
   * Sizes the tracking tables from the modem's entry in MainFrame.data.modemArray, found by the
   * modem's position in the configuration. path gets depth slots, which bounds how deeply elements
   * may nest. processingLabel and processingIndic get depth + length slots, which bounds how many
   * element slots can be in use at once. Going past either bound stops the program in
   * startElement.
   */
  public ParseAddLink868Config(AddLink868 mdm)
  {
    modem = mdm;

    length = MainFrame.data.modemArray[mdm.getPosInConfig()].length;
    depth = MainFrame.data.modemArray[mdm.getPosInConfig()].depth;
    processingLabel = new String[depth + length];
    processingIndic = new int[depth + length];
    path = new String[depth];
  }

  /**
   * Stores a key_word attribute as the key of the matching default holder. maxPos is the current
   * depth passed by startElement. Only depth 2, an element such as modem/serial_link/parity, is
   * handled; depth 1 is accepted and ignored, and any other depth is logged. For example key_word
   * on modem/radio_link/radio_channel sets the key of radioChannelDefault. A group under modem
   * that is not listed here is passed over without a log entry.
   */
  public void updateKeyword(String[] path,
                            int maxPos,
                            String s)
  {
    switch (maxPos)
    {
      case 1:
        break;
      // Depth 2 means path[0], path[1] and path[2] all hold names, so the three indexes below read
      // real entries.
      case 2:
        if (path[0].equals("modem")
            && path[1].equals("general"))
        {
          // Under general only type and frequency take a keyword; the text of type is read later
          // in characters.
          if (path[2].equals("type") )
            modem.type.setKey(s);
          else if (path[2].equals("frequency") )
            modem.frequencyDefault.setKey(s);
          else
            MainFrame.writeInLog(
                "ParseAddLink868Config - not treated - 1");
        }
        else if (path[0].equals("modem")
            && path[1].equals("serial_link"))
        {
          if (path[2].equals("bit_rate") )
            modem.bitRateDefault.setKey(s);
          else if (path[2].equals("data_bits") )
            modem.dataBitsDefault.setKey(s);
          else if (path[2].equals("stop_bits") )
            modem.stopBitsDefault.setKey(s);
          else if (path[2].equals("parity") )
            modem.parityDefault.setKey(s);
          else if (path[2].equals("flow_control") )
            modem.flowControlDefault.setKey(s);
          else if (path[2].equals("time_out_on_serial") )
            modem.timeOutOnSerialDefault.setKey(s);
          else if (path[2].equals("alarm_buffer_length") )
            modem.alarmBufferSizeDefault.setKey(s);
          else
            MainFrame.writeInLog(
                "ParseAddLink868Config - not treated - 2");
        }
        else if (path[0].equals("modem")
                 && path[1].equals("radio_link"))
        {
          if (path[2].equals("radio_channel") )
            modem.radioChannelDefault.setKey(s);
          else if (path[2].equals("duration_carrier") )
            modem.durationCarrierDefault.setKey(s);
          else
            MainFrame.writeInLog(
                "ParseAddLink868Config - not treated - 3");
        }
        else if (path[0].equals("modem")
                 && path[1].equals("operating"))
        {
          if (path[2].equals("operating_mode") )
            modem.operatingModeDefault.setKey(s);
          else if (path[2].equals("iteration_number") )
            modem.iterationNumberDefault.setKey(s);
          else
            MainFrame.writeInLog(
                "ParseAddLink868Config - pb operating");
        }
        else if (path[0].equals("modem")
            && path[1].equals("network") )
        {
          if (path[2].equals("network_number") )
            modem.networkNumberDefault.setKey(s);
          else if (path[2].equals("client_id") )
            modem.clientIdDefault.setKey(s);
          else
            MainFrame.writeInLog("ParseAddLink868Config - pb network");
        }
        else if (path[0].equals("modem")
                 && path[1].equals("input_output"))
        {
          if (path[2].equals("logic_configuration") )
            modem.logicCfgDefault.setKey(s);
          else if (path[2].equals("logic_value") )
            modem.logicValDefault.setKey(s);
          else if (path[2].equals("first_out_analog") )
            modem.analogOut1Default.setKey(s);
          else if (path[2].equals("second_out_analog") )
            modem.analogOut2Default.setKey(s);
          else if (path[2].equals("first_in_analog") )
            modem.analogIn1Default.setKey(s);
          else if (path[2].equals("second_in_analog") )
            modem.analogIn2Default.setKey(s);
          else
            MainFrame.writeInLog("ParseAddLink868Config - pb input_output");
        }
        break;
      default:
        MainFrame.writeInLog(
            "ParseAddLink868Config::updateKeyword not treated now");
        break;
    }
  }

  /**
   * Resets all tracking state before a parse. Every label and path slot is set to an empty string
   * rather than left null, because findBefore, startElement, endElement and characters call equals
   * on them, including on path entries deeper than the current element. An empty path[0] is also
   * how startElement recognises the root.
   */
  public void startDocument()
      throws SAXException
  {
    // Slot 0 will hold the root, so the current slot and the last used slot both start there.
    processingCur = 0;
    processingEnd = 0;

    for (int i = 0; i < depth + length; i++)
    {
      processingLabel[i] = new String("");
      processingIndic[i] = 0;
    }

    // pathLoc 0 together with an empty path[0] makes the next opening tag the root.
    pathLoc = 0;
    for (int i = 0; i < depth; i++)
      path[i] = new String("");

    isOpen = false;
  }

  /**
   * After the whole file is read, checks the peer operating modes and the peer default
   * configuration against what the modem knows. A value passes when getCodedFromKeyword returns a
   * coded form for it under its key, or else when it parses as an integer within getMinFromKeyword
   * and getMaxFromKeyword inclusive. The first value that fails shows an error dialog and ends the
   * program with status 7. Only the peer lists are checked here.
   */
  public void endDocument()
      throws SAXException
  {
    String val = null;
    // Every operating mode is checked under one key, the text of
    // modem/tools/basic_peer_config/operating_mode/key stored by characters.
    String key = modem.peerOperatingKey;
    //tests on the operating modes
    String resu;
    int i, min, max, intVal;

    // The list was already cut in endElement when operating_mode closed, so only the modes given
    // in the file are tested.
    for ( i = 0; i < modem.peerOperatingModes.length; i++)
    {
      val = modem.peerOperatingModes[i];
      resu = modem.getCodedFromKeyword(key, val);
      // A non-null coded form accepts the value at once and only a log line is written; the range
      // test is the fallback.
      if (resu == null)
      {
        min = modem.getMinFromKeyword(key);
        max = modem.getMaxFromKeyword(key);

        try
        {
          // Text that is not an integer never passes the range check.
          intVal = Integer.parseInt(val);
        }
        catch (Exception e) {intVal = 0; min = 1; max = 0;}

        // Both bounds are inclusive: with min 0 and max 15, the values 0 and 15 pass and 16 fails.
        // For text that is not a number the catch set intVal 0, min 1 and max 0, so 0 < 1 decides
        // the result.
        if ( (intVal < min) || (intVal > max))
        {
          // The message puts the rejected value and its key between three bundle texts; the dialog
          // offers one button labelled by MainFrame.data.dialogWndAnswerValid[0].
          String msg = res.getString("default_value_unknown")
              + val
              + res.getString("_in_field")
              + key
              + res.getString("_exit1");

          String responses[] =
              {
              MainFrame.data.dialogWndAnswerValid[0]};

          JOptionPane.showOptionDialog(
              null,
              msg,
              res.getString("AddLINK_CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.ERROR_MESSAGE, null,
              responses, responses[0]);
          // The dialog is modal, so the program ends with status 7 only after the user closes it.
          System.exit(7);
        }
      }
      else
        MainFrame.writeInLog(
            "Value '" +
            modem.peerOperatingModes[i] +
            "' recognized in field '" +
            key + "'");

    }

    // Each entry is a key/value pair built from one field element under
    // basic_peer_config/default_configuration and checked under its own key, unlike the loop
    // above. endElement removed trailing null entries, so the last entries read here were filled.
    for ( i = 0; i < modem.peerDefaultConfigData.length; i++)
    {
      key = modem.peerDefaultConfigData[i].getKey();
      val = modem.peerDefaultConfigData[i].getValue();
      resu = modem.getCodedFromKeyword(key, val);
      if (resu == null)
      {
        min = modem.getMinFromKeyword(key);
        max = modem.getMaxFromKeyword(key);

        try
        {
          intVal = Integer.parseInt(val);
        }
        catch (Exception e) {intVal = 0; min = 1; max = 0;}

        if ( (intVal < min) || (intVal > max))
        {
          String msg = res.getString("default_value_unknown")
              + val
              + res.getString("_in_field")
              + key
              + res.getString("_exit1");

          String responses[] =
              {
              MainFrame.data.dialogWndAnswerValid[0]};

          JOptionPane.showOptionDialog(
              null,
              msg,
              res.getString("AddLINK_CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.ERROR_MESSAGE, null,
              responses, responses[0]);
          System.exit(7);
        }
      }
      else
        MainFrame.writeInLog(
            "Value '" +
            val +
            "' recognized in field '" +
            key + "'");
    }
  }

  /**
   * Looks for an earlier same-named sibling so that startElement can reuse its slot and counter.
   * It scans processingLabel from the last slot down and returns the first index labelled
   * localName. It returns -1 if it reaches the slot labelled with the parent name (the path
   * argument) first, or runs past slot 0. Example: with slots modem, tools, peer_to_peer,
   * reset_master, data, name, value at 0 to 6 and parent data, value returns 6, name returns 5 and
   * description returns -1.
   */
  private int findBefore(String localName,
                         String path)
  {
    int returnVal = -1;

    // Cleared slots hold empty strings and never equal an element name, so scanning from the top
    // of the table is the same as scanning from processingEnd.
    for (int i = processingLabel.length - 1; i >= 0; i--)
    {
      if (processingLabel[i].equals(localName))
      {
        returnVal = i;
        break;
      }
      if (processingLabel[i].equals(path))
        break;
    }
    return returnVal;
  }

  /**
   * Records a newly opened element in path and in the slot table, then applies its attributes.
   * There are three cases. The root is seen when path[pathLoc] is still empty. A first child is
   * seen when isOpen shows the previous event was an opening tag, and it takes a fresh slot one
   * past processingEnd. A later sibling, after a closing tag, reuses the slot of a same-named
   * earlier sibling through findBefore, or takes a fresh slot. The slot counter then holds the
   * element's 1-based position among same-named siblings.
   */
  public void startElement(String namespace,
                           String localName,
                           String qualifiedName,
                           Attributes attr)
      throws SAXException
  {

    int retIndic;

    // Only the root reaches this: afterwards path[pathLoc] is the name of an open element.
    if (path[pathLoc].equals(""))
    {
      path[pathLoc] = localName;
      processingLabel[processingCur] = localName;
      processingIndic[processingCur]++;

    }
    else
    {

      if (isOpen)
      {

        // A first child cannot share a slot because no sibling has been seen yet. The fresh slot
        // was cleared earlier, so its counter goes from 0 to 1.
        processingEnd++;
        processingCur = processingEnd;

        // Reaching processingLabel.length means more slots are needed than the modem's table
        // allows. The program shows a dialog and exits with status 1 before the write below could
        // run past the array.
        if (processingCur == processingLabel.length)
        {
          MainFrame.writeInLog("1 - processingCur = " + processingCur
                               + " and arraySize = " +
                               processingLabel.length);

          String msg = res.getString("Configuration_problem")
              + res.getString("increase_the_maximum")
              + res.getString("that_can_be_found_in")
              + res.getString("for_that_type_of");

          String responses[] =
              {
              MainFrame.data.dialogWndAnswerValid[0]};

          JOptionPane.showOptionDialog(
              null,
              msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.ERROR_MESSAGE, null,
              responses, responses[0]);
          System.exit(1);
        }

        processingLabel[processingCur] = localName;
        processingIndic[processingCur]++;

        // pathLoc is the index of the deepest open element, 0 for the root, and must stay below
        // depth.
        pathLoc++;

        // Same stop for nesting too deep: with depth 6, path holds indexes 0 to 5, so a seventh
        // level gives pathLoc 6 and the program exits with status 1.
        if (pathLoc == path.length)
        {
          String msg = res.getString("Configuration_problem")
              + res.getString("increase_the_maximum1")
              + res.getString("that_can_be_found_in")
              + res.getString("for_that_type_of");

          String responses[] =
              {
              MainFrame.data.dialogWndAnswerValid[0]};

          JOptionPane.showOptionDialog(
              null,
              msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.ERROR_MESSAGE, null,
              responses, responses[0]);
          System.exit(1);
        }

        path[pathLoc] = localName;
      }
      else
      {
        // After a closing tag, path[pathLoc] is the parent, because endElement emptied the closed
        // element's entry and stepped pathLoc back. findBefore therefore stops at the parent's
        // slot and only sees this parent's children.
        retIndic = findBefore(localName, path[pathLoc]);

        if (retIndic != -1)
        {
          // Reusing the slot keeps counting: a third value element under the same parent finds the
          // slot left by the second, and its counter becomes 3.
          processingCur = retIndic;
          processingIndic[processingCur]++;

          pathLoc++;
          path[pathLoc] = localName;
        }
        else
        {

          // No earlier sibling of this name: a fresh slot is taken exactly as for a first child,
          // with the same two stops.
          processingEnd++;
          processingCur = processingEnd;

          if (processingCur == processingLabel.length)
          {
            MainFrame.writeInLog(
                "2 - processingCur = " + processingCur
                + " and arraySize = " + processingLabel.length);

            String msg = res.getString("Configuration_problem")
                + res.getString("increase_the_maximum")
                + res.getString("that_can_be_found_in")
                + res.getString("for_that_type_of");

            String responses[] =
                {
                MainFrame.data.dialogWndAnswerValid[0]};

            JOptionPane.showOptionDialog(
                null,
                msg,
                res.getString("CONFIGURATION"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.ERROR_MESSAGE, null,
                responses, responses[0]);
            System.exit(1);
          }

          processingLabel[processingCur] = localName;
          processingIndic[processingCur]++;

          pathLoc++;

          if (pathLoc == path.length)
          {
            String msg = res.getString("Configuration_problem")
                + res.getString("increase_the_maximum1")
                + res.getString("that_can_be_found_in")
                + res.getString("for_that_type_of");

            String responses[] =
                {
                MainFrame.data.dialogWndAnswerValid[0]};

            JOptionPane.showOptionDialog(
                null,
                msg,
                res.getString("CONFIGURATION"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.ERROR_MESSAGE, null,
                responses, responses[0]);
            System.exit(1);
          }

          path[pathLoc] = localName;
        }
      }
    }

    // Counts register elements as they open, so that characters writes a register's name, value
    // and description at index nbRegister - 1. endElement uses the final count to cut the register
    // arrays when hayes closes.
    if (path[0].equals("modem")
        && path[1].equals("hayes")
        && path[2].equals("register")
        && pathLoc == 2)
      nbRegister++;

    // Attributes are handled after path and the slot counter are updated, because real and coded
    // use processingIndic[processingCur] as the position of this very element.
    for (int i = 0; i < attr.getLength(); i++)
    {
      // key_word passes the current depth, so updateKeyword stores only keywords found on
      // third-level elements.
      if (attr.getLocalName(i).equals("key_word"))
        updateKeyword(path, pathLoc, attr.getValue(i));
      else if (attr.getLocalName(i).equals("default"))
      {
        // A default attribute is matched on path[0] to path[2] alone, without looking at pathLoc,
        // and its value is stored with setValue on the same holder that key_word fills with
        // setKey.
        if (path[0].equals("modem")
            && path[1].equals("general"))
        {
          if (path[2].equals("frequency") )
            modem.frequencyDefault.setValue(attr.getValue(i));
          else
            MainFrame.writeInLog(
                "attr not recognized for path '" +
                path[2] + "'");
        }
        else if (path[0].equals("modem")
                 && path[1].equals("serial_link"))
        {
          if (path[2].equals("bit_rate") )
            modem.bitRateDefault.setValue(attr.getValue(i));
          else if (path[2].equals("data_bits") )
            modem.dataBitsDefault.setValue(attr.getValue(i));
          else if (path[2].equals("stop_bits") )
            modem.stopBitsDefault.setValue(attr.getValue(i));
          else if (path[2].equals("parity") )
            modem.parityDefault.setValue(attr.getValue(i));
          else if (path[2].equals("flow_control") )
            modem.flowControlDefault.setValue(attr.getValue(i));
          else if (path[2].equals("time_out_on_serial") )
            modem.timeOutOnSerialDefault.setValue(attr.getValue(i));
          else if (path[2].equals("alarm_buffer_length") )
            modem.alarmBufferSizeDefault.setValue(attr.getValue(i));
          else
            MainFrame.writeInLog(
                "attr not recognized for path '" +
                path[2] + "'");
        }
        else if (path[0].equals("modem")
                 && path[1].equals("radio_link"))
        {
          if (path[2].equals("radio_channel") )
            modem.radioChannelDefault.setValue(attr.getValue(i));
          else if (path[2].equals("duration_carrier") )
            modem.durationCarrierDefault.setValue(attr.getValue(i));
          else
            MainFrame.writeInLog(
                "attr not recognized for path '" +
                path[2] + "'");
        }
        else if (path[0].equals("modem")
                 && path[1].equals("operating"))
        {
          if (path[2].equals("operating_mode") )
            modem.operatingModeDefault.setValue(attr.getValue(i));
          else if (path[2].equals("iteration_number") )
            modem.iterationNumberDefault.setValue(attr.getValue(i));
          else
            MainFrame.writeInLog(
                "attr not recognized for path '" +
                path[0] + "/" + path[1] + "/" + path[2] + "'");
        }
        else if (path[0].equals("modem")
                 && path[1].equals("network"))
        {
          if (path[2].equals("network_number") )
            modem.networkNumberDefault.setValue(attr.getValue(i));
          else if (path[2].equals("client_id") )
            modem.clientIdDefault.setValue(attr.getValue(i));
          else
            MainFrame.writeInLog(
                "attr not recognized for path '" +
                path[0] + "/" + path[1] + "/" + path[2] + "'");
        }
        else if (path[0].equals("modem")
                 && path[1].equals("input_output"))
        {
          if (path[2].equals("logic_configuration") )
            modem.logicCfgDefault.setValue(attr.getValue(i));
          else if (path[2].equals("logic_value") )
            modem.logicValDefault.setValue(attr.getValue(i));
          else if (path[2].equals("first_out_analog") )
            modem.analogOut1Default.setValue(attr.getValue(i));
          else if (path[2].equals("second_out_analog") )
            modem.analogOut2Default.setValue(attr.getValue(i));
          else if (path[2].equals("first_in_analog") )
            modem.analogIn1Default.setValue(attr.getValue(i));
          else if (path[2].equals("second_in_analog") )
            modem.analogIn2Default.setValue(attr.getValue(i));
          else
            MainFrame.writeInLog(
                "attr not recognized for path '" +
                path[0] + "/" + path[1] + "/" + path[2] + "'");
        }
        else
          MainFrame.writeInLog("path not recognized for 'default' attribute");
      }
      else if (attr.getLocalName(i).equals("real"))
      {
        // real and coded sit on a value element four levels down, such as
        // modem/serial_link/parity/value. The element's counter minus one is the array index, so
        // the second value element fills index 1. The real and coded arrays must already exist
        // with room for every value, and endElement later cuts them to the filled length.
        if (path[0].equals("modem")
            && path[3].equals("value") )
        {
          if (path[1].equals("serial_link") )
          {
            if (path[2].equals("bit_rate"))
              modem.bitRateRealValues[processingIndic[processingCur] - 1] =
                  attr.getValue(i);
            else if (path[2].equals("data_bits"))
              modem.dataBitsRealValues[processingIndic[processingCur] - 1] =
                  attr.getValue(i);
            else if (path[2].equals("stop_bits"))
              modem.stopBitsRealValues[processingIndic[processingCur] - 1] =
                  attr.getValue(i);
            else if (path[2].equals("parity"))
              modem.parityRealValues[processingIndic[processingCur] - 1] =
                  attr.getValue(i);
            else if (path[2].equals("flow_control"))
              modem.flowControlRealValues[processingIndic[processingCur] - 1] =
                  attr.getValue(i);
            else
              MainFrame.writeInLog(
                  "Real path[2] not found '" + path[0] + "/" + path[1] + "/"
                  + path[2] + "'");
          }
          else if (path[1].equals("operating") )
          {
            if (path[2].equals("operating_mode"))
              modem.operatingModeRealValues[processingIndic[processingCur] - 1
                  ] =
                  attr.getValue(i);
            else
              MainFrame.writeInLog(
                  "Real path[2] not found '" + path[0] + "/" + path[1] + "/"
                  + path[2] + "'");
          }
          else
            MainFrame.writeInLog(
                "modem/" + path[1] + "/.../value/Coded : '" + "' not found");
        }
        else
          MainFrame.writeInLog("path not recognized for 'real' attribute");
      }
      else if (attr.getLocalName(i).equals("coded"))
      {
        // Each coded entry uses the same index as the real entry of the same value element. This
        // keeps the two arrays paired when endElement cuts both to the real array's count.
        if (path[0].equals("modem")
            && path[3].equals("value"))
        {
          if (path[1].equals("serial_link"))
          {
            if (path[2].equals("bit_rate"))
              modem.bitRateCodedValues[processingIndic[processingCur] - 1] =
                  attr.getValue(i);
            else if (path[2].equals("data_bits"))
              modem.dataBitsCodedValues[processingIndic[processingCur] - 1] =
                  attr.getValue(i);
            else if (path[2].equals("stop_bits"))
              modem.stopBitsCodedValues[processingIndic[processingCur] - 1] =
                  attr.getValue(i);
            else if (path[2].equals("parity"))
              modem.parityCodedValues[processingIndic[processingCur] - 1] =
                  attr.getValue(i);
            else if (path[2].equals("flow_control"))
              modem.flowControlCodedValues[processingIndic[processingCur] - 1] =
                  attr.getValue(i);
            else
              MainFrame.writeInLog(
                  "Coded path[2] not found '" + path[0] + "/" + path[1] + "/"
                  + path[2] + "'");
          }
          else if (path[1].equals("operating") )
          {
            if (path[2].equals("operating_mode"))
              modem.operatingModeCodedValues[processingIndic[processingCur]
                  - 1] =
                  attr.getValue(i);
            else
              MainFrame.writeInLog(
                  "Coded path[2] not found '" + path[0] + "/" + path[1] + "/"
                  + path[2] + "'");
          }
          else
            MainFrame.writeInLog(
                "modem/" + path[1] + "/.../value/Coded : '" + "' not found");
        }
        else
          MainFrame.writeInLog("path not recognized for 'coded' attribute");
      }
      else
        MainFrame.writeInLog(
            i + " attributes cases : unknown attribute '" +
            attr.getLocalName(i) + "'");
    }

    // Marks the last event as an opening tag. The next startElement then treats its element as a
    // first child, and the next endElement treats this element as one with only text.
    if (!isOpen)
      isOpen = true;
  }

  /**
   * Runs the end-of-element work while path and pathLoc still describe the element being closed,
   * then pops it. Most branches cut an array of valuesArraySize entries, or 100 for acquisition
   * values, to the entries actually filled. They scan back from the end past empty or null entries
   * and copy the prefix. After that, if the closed element had child elements, the slots above its
   * own are cleared so that counters restart for its next sibling.
   */
  public void endElement(String namespace,
                         String simpleName,
                         String qualifiedName)
      throws SAXException
  {
    int i;

    // pathLoc 2 with these names means a field such as modem/serial_link/bit_rate is closing,
    // after all of its value children have been read.
    if (pathLoc == 2
        && path[0].equals("modem")
        && path[1].equals("serial_link") )
    {
      // With valuesArraySize 8 and three value elements read, entries 3 to 7 are still empty
      // strings, so i stops at 3 and both arrays become length 3. The scan calls equals on each
      // trailing entry, so unused entries must be empty strings, not null.
      if (path[2].equals("bit_rate") )
      {
        // mise a jour de values en enlevant les valeurs vides en fin
        for (i = modem.valuesArraySize;
             (i > 0) && (modem.bitRateRealValues[i - 1].equals(""));
             i--)
          ;

        // The coded array is cut to the count found in the real array, so both stay the same
        // length.
        String[] arrayReal = new String[i];
        String[] arrayCoded = new String[i];

        for (int j = 0; j < i; j++)
        {
          arrayReal[j] = modem.bitRateRealValues[j];
          arrayCoded[j] = modem.bitRateCodedValues[j];
        }

        modem.bitRateRealValues = arrayReal;
        modem.bitRateCodedValues = arrayCoded;
      }
      else if (path[2].equals("data_bits") )
        {
          // mise a jour de values en enlevant les valeurs vides en fin
          for (i = modem.valuesArraySize;
               (i > 0) && (modem.dataBitsRealValues[i - 1].equals(""));
               i--)
            ;

          String[] arrayReal = new String[i];
          String[] arrayCoded = new String[i];

          for (int j = 0; j < i; j++)
          {
            arrayReal[j] = modem.dataBitsRealValues[j];
            arrayCoded[j] = modem.dataBitsCodedValues[j];
          }

          modem.dataBitsRealValues = arrayReal;
          modem.dataBitsCodedValues = arrayCoded;
        }
        else if (path[2].equals("stop_bits") )
          {
            // mise a jour de values en enlevant les valeurs vides en fin
            for (i = modem.valuesArraySize;
                 (i > 0) && (modem.stopBitsRealValues[i - 1].equals(""));
                 i--)
              ;

            String[] arrayReal = new String[i];
            String[] arrayCoded = new String[i];

            for (int j = 0; j < i; j++)
            {
              arrayReal[j] = modem.stopBitsRealValues[j];
              arrayCoded[j] = modem.stopBitsCodedValues[j];
            }

            modem.stopBitsRealValues = arrayReal;
            modem.stopBitsCodedValues = arrayCoded;
          }
          else if (path[2].equals("parity") )
            {
              // mise a jour de values en enlevant les valeurs vides en fin
              for (i = modem.valuesArraySize;
                   (i > 0) && (modem.parityRealValues[i - 1].equals(""));
                   i--)
                ;

              String[] arrayReal = new String[i];
              String[] arrayCoded = new String[i];

              for (int j = 0; j < i; j++)
              {
                arrayReal[j] = modem.parityRealValues[j];
                arrayCoded[j] = modem.parityCodedValues[j];
              }

              modem.parityRealValues = arrayReal;
              modem.parityCodedValues = arrayCoded;
            }
            else if (path[2].equals("flow_control") )
              {
                // mise a jour de values en enlevant les valeurs vides en fin
                for (i = modem.valuesArraySize;
                     (i > 0) && (modem.flowControlRealValues[i - 1].equals(""));
                     i--)
                  ;

                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];

                for (int j = 0; j < i; j++)
                {
                  arrayReal[j] = modem.flowControlRealValues[j];
                  arrayCoded[j] = modem.flowControlCodedValues[j];
                }

                modem.flowControlRealValues = arrayReal;
                modem.flowControlCodedValues = arrayCoded;
              }
    }
    else if (pathLoc == 2
             && path[0].equals("modem")
             && path[1].equals("operating"))
    {
      // Same cut for operating_mode's real and coded values, decided by the real array.
      if (path[2].equals("operating_mode") )
      {
        // mise a jour de values en enlevant les valeurs vides en fin
        for (i = modem.valuesArraySize;
             (i > 0) && (modem.operatingModeRealValues[i - 1].equals(""));
             i--)
          ;

        String[] arrayReal = new String[i];
        String[] arrayCoded = new String[i];

        for (int j = 0; j < i; j++)
        {
          arrayReal[j] = modem.operatingModeRealValues[j];
          arrayCoded[j] = modem.operatingModeCodedValues[j];
        }

        modem.operatingModeRealValues = arrayReal;
        modem.operatingModeCodedValues = arrayCoded;
      }
    }
    else if (pathLoc == 2
             && path[0].equals("modem")
             && path[1].equals("hayes")
             && path[2].equals("register") )
    {
      // registers are trimmed once the hayes element closes
    }
    else if (pathLoc == 1
             && path[0].equals("modem")
             && path[1].equals("hayes"))
    {
      // Reached when hayes itself closes at depth 1. The register arrays are cut to nbRegister
      // entries, the count of register elements opened in startElement. With three registers read,
      // entries 0 to 2 are kept.
      String[] arrayName = new String[nbRegister];
      String[] arrayValue = new String[nbRegister];
      String[] arrayDesc = new String[nbRegister];

      for (i = 0; i < nbRegister; i++)
      {
        arrayName[i] = modem.registersName[i];
        arrayValue[i] = modem.registersValues[i];
        arrayDesc[i] = modem.registersDescription[i];
      }

      modem.registersName = arrayName;
      modem.registersValues = arrayValue;
      modem.registersDescription = arrayDesc;
    }
    else if (pathLoc == 3
             && path[0].equals("modem")
             && path[1].equals("tools")
             && path[2].equals("peer_to_peer") )
    {
      // When copy_to_slave closes, its data strings are cut after the last entry that is neither
      // null nor empty. Entries are null where characters never wrote, because it creates the
      // array with new String[].
      if (path[3].equals("copy_to_slave") )
      {
        // mise a jour de values en enlevant les valeurs vides en fin
        for (i = modem.valuesArraySize;
             (i > 0) && (
             (modem.dataToCopyFromMasterForAcquisition[i - 1] == null)
             ||
             (modem.dataToCopyFromMasterForAcquisition[i - 1].equals("")));
             i--)
          ;

        String[] array = new String[i];

        for (int j = 0; j < i; j++)
        {
          array[j] = modem.dataToCopyFromMasterForAcquisition[j];
        }

        modem.dataToCopyFromMasterForAcquisition = array;
      }
      else if (path[3].equals("reset_master") )
      {
        // Reset lists are created in characters on the first text, so they stay null when the
        // element held no data text, and the cut is skipped.
        if (modem.dataMasterToResetForAcquisition != null)
        {
          // mise a jour de values en enlevant les valeurs vides en fin
          for (i = modem.valuesArraySize;
               (i > 0) && (
               (modem.dataMasterToResetForAcquisition[i - 1] == null)
               ||
               (modem.dataMasterToResetForAcquisition[i - 1].equals("")));
               i--)
            ;

          ConfigAcquisition[] array = new ConfigAcquisition[i];

          for (int j = 0; j < i; j++)
          {
            array[j] = modem.dataMasterToResetForAcquisition[j];
          }

          modem.dataMasterToResetForAcquisition = array;
        }
      }
      else if (path[3].equals("reset_slave") )
      {
        if (modem.dataSlaveToResetForAcquisition != null)
        {
          // mise a jour de values en enlevant les valeurs vides en fin
          for (i = modem.valuesArraySize;
               (i > 0) && (
               (modem.dataSlaveToResetForAcquisition[i - 1] == null)
               ||
               (modem.dataSlaveToResetForAcquisition[i - 1].equals("")));
               i--)
            ;

          ConfigAcquisition[] array = new ConfigAcquisition[i];

          for (int j = 0; j < i; j++)
          {
            array[j] = modem.dataSlaveToResetForAcquisition[j];
          }

          modem.dataSlaveToResetForAcquisition = array;
        }
      }
      else
      {
        MainFrame.writeInLog(
            "field not found '" + path[3] + "'");
      }
    }
    else if (pathLoc == 3
             && path[0].equals("modem")
             && path[1].equals("tools")
             && path[2].equals("network") )
    {
      // Same cut for the network copy list when copy_to_client closes.
      if (path[3].equals("copy_to_client") )
      {
        // mise a jour de values en enlevant les valeurs vides en fin
        for (i = modem.valuesArraySize;
             (i > 0) && (
             (modem.dataToCopyFromServerForAcquisition[i - 1] == null)
             ||
             (modem.dataToCopyFromServerForAcquisition[i - 1].equals("")));
             i--)
          ;

        String[] array = new String[i];

        for (int j = 0; j < i; j++)
        {
          array[j] = modem.dataToCopyFromServerForAcquisition[j];
        }

        modem.dataToCopyFromServerForAcquisition = array;
      }
      else if (path[3].equals("reset_server") )
      {
        if (modem.dataServerToResetForAcquisition != null)
        {
          // mise a jour de values en enlevant les valeurs vides en fin
          for (i = modem.valuesArraySize;
               (i > 0) && (
               (modem.dataServerToResetForAcquisition[i - 1] == null)
               ||
               (modem.dataServerToResetForAcquisition[i - 1].equals("")));
               i--)
            ;

          ConfigAcquisition[] array = new ConfigAcquisition[i];

          for (int j = 0; j < i; j++)
          {
            array[j] = modem.dataServerToResetForAcquisition[j];
          }

          modem.dataServerToResetForAcquisition = array;
        }
      }
      else if (path[3].equals("reset_client") )
        {
          if (modem.dataClientToResetForAcquisition != null)
          {
            // mise a jour de values en enlevant les valeurs vides en fin
            for (i = modem.valuesArraySize;
                 (i > 0) && (
                 (modem.dataClientToResetForAcquisition[i - 1] == null)
                 ||
                 (modem.dataClientToResetForAcquisition[i - 1].equals("")));
                 i--)
              ;

            ConfigAcquisition[] array = new ConfigAcquisition[i];

            for (int j = 0; j < i; j++)
            {
              array[j] = modem.dataClientToResetForAcquisition[j];
            }

            modem.dataClientToResetForAcquisition = array;
          }
        }
        else
        {
          MainFrame.writeInLog(
              "field not found '" + path[3] + "'");
        }
    }
    else if (pathLoc == 4
             && path[0].equals("modem")
             && path[1].equals("tools")
             && path[2].equals("peer_to_peer")
             && path[4].equals("data") )
    {
      // Closes one data entry of a reset list, after its children were read. processingCur may
      // point at the last name or value slot, so the loop walks down to the nearest data slot for
      // this entry's position.
      if (path[3].equals("reset_master") )
      {
        int k, j;
        // recherche de l'indic de place de field
        for (k = processingCur; (k >= 0)
             && (!processingLabel[k].equals("data")); k--)
          ;
        // indicField is the 1-based position of this data element, so the second data under
        // reset_master uses array entry 1.
        int indicField = processingIndic[k];

        ConfigAcquisition cfg = modem.dataMasterToResetForAcquisition == null ? null : modem.dataMasterToResetForAcquisition[
                                indicField - 1];
        // cfg is null when the list or this entry was never created because no child text was
        // read. In that case the values are left alone. Otherwise the 100-slot values array is cut
        // after its last non-empty entry.
        if (cfg != null) {
        // mise a jour de values en enlevant les valeurs vides en fin
        for (j = 100; (j > 0) && (cfg.values[j - 1].equals("")); j--)
          ;

        String[] array = new String[j];

        for (int l = 0; l < j; l++)
        {
          array[l] = cfg.values[l];
        }

        modem.dataMasterToResetForAcquisition[indicField - 1].values = array;
        }
      }
      else if (path[3].equals("reset_slave") )
        {
          int k, j;
          // recherche de l'indic de place de field
          for (k = processingCur; (k >= 0)
               && (!processingLabel[k].equals("data")); k--)
            ;
          int indicField = processingIndic[k];

          ConfigAcquisition cfg = modem.dataSlaveToResetForAcquisition == null ? null : modem.dataSlaveToResetForAcquisition[
                                  indicField - 1];
          if (cfg != null) {
          // mise a jour de values en enlevant les valeurs vides en fin
          for (j = 100; (j > 0) && (cfg.values[j - 1].equals("")); j--)
            ;

          String[] array = new String[j];

          for (int l = 0; l < j; l++)
          {
            array[l] = cfg.values[l];
          }

          modem.dataSlaveToResetForAcquisition[indicField - 1].values = array;
          }
        }
    }
    else if (pathLoc == 4
             && path[0].equals("modem")
             && path[1].equals("tools")
             && path[2].equals("network")
             && path[4].equals("data") )
    {
      // Same per-entry cut for the server and client reset lists under modem/tools/network.
      if (path[3].equals("reset_server") )
      {
        int k, j;
        // recherche de l'indic de place de field
        for (k = processingCur; (k >= 0)
             && (!processingLabel[k].equals("data")); k--)
          ;
        int indicField = processingIndic[k];

        ConfigAcquisition cfg = modem.dataServerToResetForAcquisition == null ? null : modem.dataServerToResetForAcquisition[
                                indicField - 1];
        if (cfg != null) {
        // mise a jour de values en enlevant les valeurs vides en fin
        for (j = 100; (j > 0) && (cfg.values[j - 1].equals("")); j--)
          ;

        String[] array = new String[j];

        for (int l = 0; l < j; l++)
        {
          array[l] = cfg.values[l];
        }

        modem.dataServerToResetForAcquisition[indicField - 1].values = array;
        }
      }
      else if (path[3].equals("reset_client") )
        {
          int k, j;
          // recherche de l'indic de place de field
          for (k = processingCur; (k >= 0)
               && (!processingLabel[k].equals("data")); k--)
            ;
          int indicField = processingIndic[k];

          ConfigAcquisition cfg = modem.dataClientToResetForAcquisition == null ? null : modem.dataClientToResetForAcquisition[
                                  indicField - 1];
          if (cfg != null) {
          // mise a jour de values en enlevant les valeurs vides en fin
          for (j = 100; (j > 0) && (cfg.values[j - 1].equals("")); j--)
            ;

          String[] array = new String[j];

          for (int l = 0; l < j; l++)
          {
            array[l] = cfg.values[l];
          }

          modem.dataClientToResetForAcquisition[indicField - 1].values = array;
          }
        }
    }
    else if (pathLoc == 3
             && path[0].equals("modem")
             && path[1].equals("tools")
             && path[2].equals("basic_peer_config")
             && path[3].equals("operating_mode"))
    {
      // mise a jour de values en enlevant les valeurs vides en fin
      for (i = modem.valuesArraySize;
           (i > 0) && (
           modem.peerOperatingModes[i - 1].equals(""));
           i--)
        ;

      String[] array = new String[i];

      for (int j = 0; j < i; j++)
      {
        array[j] = modem.peerOperatingModes[j];
      }

      // peerOperatingModes now holds only the values listed in the file.
      modem.peerOperatingModes = array;

      //verification de l'appartenance de la valeur par defaut
      int pos = MainFrame.FindValue(modem.peerOperatingDefault,
                                    modem.peerOperatingModes);
      // The default read from the default element must equal one listed value, and a result of -1
      // is treated as not found. On -1 the program shows a dialog and exits with status 6. The
      // check runs when operating_mode closes, so the default element may come before or after the
      // value elements.
      if (pos == -1)
      {
        String msgE =
          res.getString("default_value") +
          modem.peerOperatingDefault +
          res.getString("_unknown_among") +
          res.getString("check_the_cfg_file");

        String responses[] =
            {
            MainFrame.data.dialogWndAnswerValid[0]};

        JOptionPane.showOptionDialog(null,
                                     msgE,
                                     res.getString(
            "CONFIGURATION"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE,
                                     null,
                                     responses,
                                     responses[0]);
        System.exit(6);
      }
    }
    else if (pathLoc == 3
             && path[0].equals("modem")
             && path[1].equals("tools")
             && path[2].equals("basic_network_config")
             && path[3].equals("operating_mode"))
    {
      // mise a jour de values en enlevant les valeurs vides en fin
      for (i = modem.valuesArraySize;
           (i > 0) && (
           modem.networkOperatingModes[i - 1].equals(""));
           i--)
        ;

      String[] array = new String[i];

      for (int j = 0; j < i; j++)
      {
        array[j] = modem.networkOperatingModes[j];
      }

      // Same cut and default check for the network operating modes. The program exits with status
      // 6 if the default is not listed.
      modem.networkOperatingModes = array;

      //verification de l'appartenance de la valeur par defaut
      int pos = MainFrame.FindValue(modem.networkOperatingDefault,
                                    modem.networkOperatingModes);
      if (pos == -1)
      {
        String msgE =
          res.getString("default_value") +
          modem.networkOperatingDefault +
          res.getString("_unknown_among") +
          res.getString("check_the_cfg_file");

        String responses[] =
            {
            MainFrame.data.dialogWndAnswerValid[0]};

        JOptionPane.showOptionDialog(null,
                                     msgE,
                                     res.getString(
            "CONFIGURATION"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE,
                                     null,
                                     responses,
                                     responses[0]);
        System.exit(6);
      }
    }
    else if (pathLoc == 3
             && path[0].equals("modem")
             && path[1].equals("tools")
             && path[2].equals("basic_peer_config")
             && path[3].equals("default_configuration"))
    {
      // mise a jour des tableaux
      int j;

      // Field entries are created only when a field's key or value text arrives, so unfilled
      // trailing slots are null and are dropped here.
      for (j = modem.valuesArraySize;
           (j > 0) && ((modem.peerDefaultConfigData[j - 1] == null));
           j--)
        ;

      StringWithKey[] array = new StringWithKey[j];

      for (int k = 0; k < j; k++)
      {
        array[k] = modem.peerDefaultConfigData[k];
      }

      modem.peerDefaultConfigData = array;
    }
    else if (pathLoc == 3
             && path[0].equals("modem")
             && path[1].equals("tools")
             && path[2].equals("basic_network_config")
             && path[3].equals("default_configuration"))
    {
      // mise a jour des tableaux
      int j;

      // Same cut for the network default configuration entries.
      for (j = modem.valuesArraySize;
           (j > 0) && ((modem.networkDefaultConfigData[j - 1] == null));
           j--)
        ;

      StringWithKey[] array = new StringWithKey[j];

      for (int k = 0; k < j; k++)
      {
        array[k] = modem.networkDefaultConfigData[k];
      }

      modem.networkDefaultConfigData = array;
    }

    // Pops the closed element. Its path entry goes back to an empty string so that later checks on
    // that depth cannot match a stale name, and pathLoc steps back to the parent.
    path[pathLoc] = "";
    pathLoc--;

    // isOpen false means another closing tag came just before, so this element had child elements.
    // The walk down from processingEnd clears each child slot until it reaches the slot labelled
    // with this element's name, which becomes the new end. Example: closing data with slots 4
    // data, 5 name and 6 value clears 5 and 6 and sets both indexes to 4. The next data sibling
    // then finds slot 4 and counts 2, while its name and value counters restart at 1.
    if (!isOpen)
    {
      for (i = processingEnd; i >= 0; i--)
      {
        if (processingLabel[i].equals(simpleName))
        {
          processingEnd = i;
          processingCur = processingEnd;
          break;
        }
        else
        {
          // A cleared slot reads as empty, so findBefore cannot match it, and a child that takes
          // this index later starts its counter from 0.
          processingLabel[i] = "";
          processingIndic[i] = 0;
        }
      }
    }
    else
      isOpen = false;
  }

  /**
   * Stores element text by matching the open path and depth. Each call converts one chunk, len
   * characters from offset, and writes it into the modem field that the path selects. List entries
   * are placed by position, read from the slot counter of the nearest slot with the wanted name
   * below processingCur. Text that matches no branch is only logged.
   */
  public void characters(char[] buf,
                         int offset,
                         int len)
      throws SAXException
  {
    String s = new String(buf, offset, len);

    // A chunk whose first character is a newline is taken as layout between tags and ignored.
    if (buf[offset] != '\n')
    {
      // Label of the innermost element opened or reused last; for a text-only element this is the
      // element itself.
      String currentRead = processingLabel[processingCur];

      // Only type is read as text under general; other fields there carry their data in attributes
      // or child elements.
      if (pathLoc == 2
          && path[1].equals("general")
          && path[0].equals("modem")
          )
      {
        if (currentRead.equals("type") )
          modem.type.setValue(s);
        else
          MainFrame.writeInLog("not recognized : '" + s + "'");
      }
      else if (pathLoc == 3
               && path[3].equals("value")
               && path[0].equals("modem")
               )
      {
        if (path[1].equals("hayes"))
        {
          // A register's value text goes to nbRegister - 1, the register opened last. The register
          // arrays must already hold a slot for every register in the file.
          if (path[2].equals("register"))
            modem.registersValues[nbRegister - 1] = s;
          else
            MainFrame.writeInLog("not recognized in hayes : '" + s + "'");
        }
        else
          MainFrame.writeInLog("values not processed in " + path[1] + "/" +
                               path[2]);
      }
      else if (pathLoc == 3
               && path[3].equals("unit")
               && path[0].equals("modem"))
      {
        // Units are kept for three fields only: frequency, time_out_on_serial and
        // duration_carrier.
        if (path[1].equals("general") )
        {
          if (path[2].equals("frequency"))
            modem.frequencyUnit = s;
          else
            MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] +
                                 "' not handled");
        }
        else if (path[1].equals("serial_link") )
          {
            if (path[2].equals("time_out_on_serial"))
              modem.timeOutOnSerialUnit = s;
            else
              MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] +
                                   "' not handled -1-");
          }
          else if (path[1].equals("radio_link") )
            {
              if (path[2].equals("duration_carrier"))
                modem.durationCarrierUnit = s;
              else
                MainFrame.writeInLog("unit found in '" + path[1] + "/" +
                                     path[2] + "' not handled -2-");
            }
            else
          MainFrame.writeInLog("unit not found for '" + path[0] + "/" +
                               path[1] + "/" + path[2] + "'");
      }
      else if (pathLoc == 3
               && path[3].equals("maximum")
               && path[0].equals("modem"))
      {
        // Maximum text goes to index 1 of the field's Values array, and the minimum branch below
        // uses index 0. radio_channel keeps its maximum in the separate radioChannelMax.
        if (path[1].equals("serial_link") )
        {
          if (path[2].equals("time_out_on_serial"))
            modem.timeOutOnSerialValues[1] = s;
          else if (path[2].equals("alarm_buffer_length"))
            modem.alarmBufferSizeValues[1] = s;
          else
            MainFrame.writeInLog("maximum found in '" +
                                 path[2] + "' not handled");
        }
        else if (path[1].equals("radio_link") )
          {
            if (path[2].equals("radio_channel"))
              modem.radioChannelMax = s;
            else if (path[2].equals("duration_carrier"))
              modem.durationCarrierValues[1] = s;
            else
              MainFrame.writeInLog("maximum found for '" +
                                   path[0] + "/" + path[1] + "/" + path[2] +
                                   "' not handled");
          }
          else if (path[1].equals("operating") )
          {
            if (path[2].equals("iteration_number"))
              modem.iterationNumberValues[1] = s;
            else
              MainFrame.writeInLog("maximum found for '" +
                                   path[0] + "/" + path[1] + "/" + path[2] +
                                   "' not handled");
          }
          else if (path[1].equals("network") )
          {
            if (path[2].equals("network_number"))
              modem.networkNumberValues[1] = s;
            else if (path[2].equals("client_id"))
              modem.clientIdValues[1] = s;
            else
              MainFrame.writeInLog("maximum found for '" +
                                   path[0] + "/" + path[1] + "/" + path[2] +
                                   "' not handled");
          }
          else if (path[1].equals("input_output") )
          {
            if (path[2].equals("logic_configuration"))
              modem.logicCfgValues[1] = s;
            else if (path[2].equals("logic_value"))
              modem.logicValValues[1] = s;
            else if (path[2].equals("first_out_analog"))
              modem.analogOut1Values[1] = s;
            else if (path[2].equals("second_out_analog"))
              modem.analogOut2Values[1] = s;
            else if (path[2].equals("first_in_analog"))
              modem.analogIn1Values[1] = s;
            else if (path[2].equals("second_in_analog"))
              modem.analogIn2Values[1] = s;
            else
              MainFrame.writeInLog("maximum found for '" +
                                   path[0] + "/" + path[1] + "/" + path[2] +
                                   "' not handled");
          }
          else
            MainFrame.writeInLog("maximum not found for '" +
                                 path[0] + "/" + path[1] + "/" + path[2] + "'");
      }
      else if (pathLoc == 3
               && path[3].equals("minimum")
               && path[0].equals("modem"))
      {
        // Mirrors the maximum branch with index 0. radio_channel has no minimum here, so text
        // found there is logged as not handled.
        if (path[1].equals("serial_link") )
        {
          if (path[2].equals("time_out_on_serial"))
            modem.timeOutOnSerialValues[0] = s;
          else if (path[2].equals("alarm_buffer_length"))
            modem.alarmBufferSizeValues[0] = s;
          else
            MainFrame.writeInLog("minimum found in '" +
                                 path[0] + "/" + path[1] + "/" + path[2] +
                                 "' not handled");
        }
        else if (path[1].equals("radio_link") )
          {
            if (path[2].equals("duration_carrier"))
              modem.durationCarrierValues[0] = s;
            else
              MainFrame.writeInLog("minimum found in '" +
                                   path[0] + "/" + path[1] + path[2] +
                                   "' not handled");
          }
          else if (path[1].equals("operating") )
          {
            if (path[2].equals("iteration_number"))
              modem.iterationNumberValues[0] = s;
            else
              MainFrame.writeInLog("minimum found in '" +
                                   path[0] + "/" + path[1] + path[2] +
                                   "' not handled");
          }
          else if (path[1].equals("network") )
          {
            if (path[2].equals("network_number"))
              modem.networkNumberValues[0] = s;
            else if (path[2].equals("client_id"))
              modem.clientIdValues[0] = s;
            else
              MainFrame.writeInLog("minimum found in '" +
                                   path[0] + "/" + path[1] + path[2] +
                                   "' not handled");
          }
          else if (path[1].equals("input_output") )
          {
            if (path[2].equals("logic_configuration"))
              modem.logicCfgValues[0] = s;
            else if (path[2].equals("logic_value"))
              modem.logicValValues[0] = s;
            else if (path[2].equals("first_out_analog"))
              modem.analogOut1Values[0] = s;
            else if (path[2].equals("second_out_analog"))
              modem.analogOut2Values[0] = s;
            else if (path[2].equals("first_in_analog"))
              modem.analogIn1Values[0] = s;
            else if (path[2].equals("second_in_analog"))
              modem.analogIn2Values[0] = s;
            else
              MainFrame.writeInLog("minimum found in '" +
                                   path[0] + "/" + path[1] + path[2] +
                                   "' not handled");
          }
          else
            MainFrame.writeInLog("minimum not found for '" +
                                 path[0] + "/" + path[1] + "/" + path[2] + "'");
      }
      else if (pathLoc == 3
               && path[3].equals("address")
               && path[0].equals("modem"))
      {
        // Any field of the five groups can carry an address text, which is kept as a plain string
        // in the matching Address field of the modem.
        if (path[1].equals("serial_link") )
        {
          if (path[2].equals("bit_rate"))
            modem.bitRateAddress = s;
          else if (path[2].equals("data_bits"))
            modem.dataBitsAddress = s;
          else if (path[2].equals("stop_bits"))
            modem.stopBitsAddress = s;
          else if (path[2].equals("parity"))
            modem.parityAddress = s;
          else if (path[2].equals("flow_control"))
            modem.flowControlAddress = s;
          else if (path[2].equals("time_out_on_serial"))
            modem.timeOutOnSerialAddress = s;
          else if (path[2].equals("alarm_buffer_length"))
            modem.alarmBufferSizeAddress = s;
          else
            MainFrame.writeInLog("address found in '" +
                                 path[0] + "/" + path[1] + "/" + path[2] +
                                 "' not handled");
        }
        else if (path[1].equals("radio_link"))
          {
            if (path[2].equals("radio_channel"))
              modem.radioChannelAddress = s;
            else if (path[2].equals("duration_carrier"))
              modem.durationCarrierAddress = s;
            else
              MainFrame.writeInLog("address found in '" +
                                   path[1] + "/" + path[2] + "' not handled");
          }
          else if (path[1].equals("operating"))
          {
            if (path[2].equals("operating_mode"))
              modem.operatingModeAddress = s;
            else if (path[2].equals("iteration_number"))
              modem.iterationNumberAddress = s;
            else
              MainFrame.writeInLog("address found in '" +
                                   path[1] + "/" + path[2] + "' not handled");
          }
          else if (path[1].equals("network"))
          {
            if (path[2].equals("network_number"))
              modem.networkNumberAddress = s;
            else if (path[2].equals("client_id"))
              modem.clientIdAddress = s;
            else
              MainFrame.writeInLog("address found in '" +
                                   path[1] + "/" + path[2] + "' not handled");
          }
          else if (path[1].equals("input_output"))
          {
            if (path[2].equals("logic_configuration"))
              modem.logicCfgAddress = s;
            else if (path[2].equals("logic_value"))
              modem.logicValAddress = s;
            else if (path[2].equals("first_out_analog"))
              modem.analogOut1Address = s;
            else if (path[2].equals("second_out_analog"))
              modem.analogOut2Address = s;
            else if (path[2].equals("first_in_analog"))
              modem.analogIn1Address = s;
            else if (path[2].equals("second_in_analog"))
              modem.analogIn2Address = s;
            else
              MainFrame.writeInLog("address found in '" +
                                   path[1] + "/" + path[2] + "' not handled");
          }
          else
            MainFrame.writeInLog("address not found for " + path[2]);
      }
      else if (pathLoc == 3
               && path[2].equals("register")
               && path[1].equals("hayes")
               && path[0].equals("modem"))
      {
        // modification des valeurs
        if (path[3].equals("name"))
          modem.registersName[nbRegister - 1] = s;
        else if (path[3].equals("value"))
          modem.registersValues[nbRegister - 1] = s;
        else if (path[3].equals("description"))
          modem.registersDescription[nbRegister - 1] = s;
        else
        MainFrame.writeInLog("field '" + path[3] +
                             "' not recognize " +
                             "in modem/hayes/register");
      }
      else if (pathLoc == 4
               && path[4].equals("data")
               && path[3].equals("copy_to_slave")
               && path[2].equals("peer_to_peer")
               && path[1].equals("tools")
               && path[0].equals("modem")
               )
      {
        // Here data is open and holds text only, so processingCur is normally the data slot itself
        // and the walk stops at once.
        int k;
        // recherche de l'indic de place de field
        for (k = processingCur; (k >= 0)
             && (!processingLabel[k].equals("data")); k--)
          ;
        int indicField = processingIndic[k];

        // The list is created on first use with valuesArraySize entries, and the data element's
        // position picks the index. The third data element lands at index 2, so no more than
        // valuesArraySize data elements fit.
        if (modem.dataToCopyFromMasterForAcquisition == null)
          modem.dataToCopyFromMasterForAcquisition = new String[
              modem.valuesArraySize];

        modem.dataToCopyFromMasterForAcquisition[indicField - 1] = s;
      }
      else if (pathLoc == 4
               && path[4].equals("data")
               && path[3].equals("copy_to_client")
               && path[2].equals("network")
               && path[1].equals("tools")
               && path[0].equals("modem")
               )
      {
        int k;
        // recherche de l'indic de place de field
        for (k = processingCur; (k >= 0)
             && (!processingLabel[k].equals("data")); k--)
          ;
        int indicField = processingIndic[k];

        // Same lazy list and position rule for copy_to_client under modem/tools/network.
        if (modem.dataToCopyFromServerForAcquisition == null)
          modem.dataToCopyFromServerForAcquisition = new String[
              modem.valuesArraySize];

        modem.dataToCopyFromServerForAcquisition[indicField - 1] = s;
      }
      else if (pathLoc == 5
               && path[4].equals("data")
               && path[2].equals("peer_to_peer")
               && path[1].equals("tools")
               && path[0].equals("modem") )
      {
        // Text five levels down belongs to a name or value child of one data entry. The entry
        // array and the ConfigAcquisition for this entry are created on the first text, so an
        // entry exists only if some child text was read.
        if (path[3].equals("reset_master") )
        {
          int k;
          // recherche de l'indic de place de field
          for (k = processingCur; (k >= 0)
               && (!processingLabel[k].equals("data")); k--)
            ;
          int indicField = processingIndic[k];

          if (modem.dataMasterToResetForAcquisition == null)
            modem.dataMasterToResetForAcquisition = new ConfigAcquisition[
                modem.valuesArraySize];

          if (modem.dataMasterToResetForAcquisition[indicField - 1] == null)
            modem.dataMasterToResetForAcquisition[indicField - 1] =
                new ConfigAcquisition();

          ConfigAcquisition obj =
              modem.dataMasterToResetForAcquisition[indicField - 1];

          if (path[5].equals("name"))
            obj.name = s;
          else if (path[5].equals("value"))
            {
              int j;
              // recherche de l'indic de place de value
              for (j = processingCur; (j >= 0)
                   && (!processingLabel[j].equals("value")); j--)
                ;
              // The value element's own position picks the index inside this entry's values, so
              // the fourth value goes to values[3]. The 100 slots match the 100 that endElement
              // scans back from when it trims.
              int indicValue = processingIndic[j];

              if (obj.values == null)
                obj.values = new String[100];

              obj.values[indicValue - 1] = s;
            }
            else
            MainFrame.writeInLog("field '" + path[5] +
                                 "' not known in " +
                                 "reset_master field");
        }
        else if (path[3].equals("reset_slave") )
          {
            int k;
            // recherche de l'indic de place de field
            for (k = processingCur; (k >= 0)
                 && (!processingLabel[k].equals("data")); k--)
              ;
            int indicField = processingIndic[k];

            if (modem.dataSlaveToResetForAcquisition == null)
              modem.dataSlaveToResetForAcquisition = new ConfigAcquisition[
                  modem.valuesArraySize];

            if (modem.dataSlaveToResetForAcquisition[indicField - 1] == null)
              modem.dataSlaveToResetForAcquisition[indicField - 1] =
                  new ConfigAcquisition();

            ConfigAcquisition obj =
                modem.dataSlaveToResetForAcquisition[indicField - 1];

            if (path[5].equals("name"))
              obj.name = s;
            else if (path[5].equals("value"))
              {
                int j;
                // recherche de l'indic de place de value
                for (j = processingCur; (j >= 0)
                     && (!processingLabel[j].equals("value")); j--)
                  ;
                int indicValue = processingIndic[j];

                if (obj.values == null)
                  obj.values = new String[100];

                obj.values[indicValue - 1] = s;
              }
              else
              MainFrame.writeInLog("field '" + path[5] +
                                   "' not known in " +
                                   "reset_slave field");
          }
        else
          MainFrame.writeInLog("problem in modem/tools/peer_to_peer/.../data");
      }
      else if (pathLoc == 5
               && path[4].equals("data")
               && path[2].equals("network")
               && path[1].equals("tools")
               && path[0].equals("modem") )
      {
        // Same handling for reset_server and reset_client entries under modem/tools/network.
        if (path[3].equals("reset_server") )
        {
          int k;
          // recherche de l'indic de place de field
          for (k = processingCur; (k >= 0)
               && (!processingLabel[k].equals("data")); k--)
            ;
          int indicField = processingIndic[k];

          if (modem.dataServerToResetForAcquisition == null)
            modem.dataServerToResetForAcquisition = new ConfigAcquisition[
                modem.valuesArraySize];

          if (modem.dataServerToResetForAcquisition[indicField - 1] == null)
            modem.dataServerToResetForAcquisition[indicField - 1] =
                new ConfigAcquisition();

          ConfigAcquisition obj =
              modem.dataServerToResetForAcquisition[indicField - 1];

          if (path[5].equals("name"))
            obj.name = s;
          else if (path[5].equals("value"))
            {
              int j;
              // recherche de l'indic de place de value
              for (j = processingCur; (j >= 0)
                   && (!processingLabel[j].equals("value")); j--)
                ;
              int indicValue = processingIndic[j];

              if (obj.values == null)
                obj.values = new String[100];

              obj.values[indicValue - 1] = s;
            }
            else
            MainFrame.writeInLog("field '" + path[5] +
                                 "' not known in " +
                                 "reset_server field");
        }
        else if (path[3].equals("reset_client") )
          {
            int k;
            // recherche de l'indic de place de field
            for (k = processingCur; (k >= 0)
                 && (!processingLabel[k].equals("data")); k--)
              ;
            int indicField = processingIndic[k];

            if (modem.dataClientToResetForAcquisition == null)
              modem.dataClientToResetForAcquisition = new ConfigAcquisition[
                  modem.valuesArraySize];

            if (modem.dataClientToResetForAcquisition[indicField - 1] == null)
              modem.dataClientToResetForAcquisition[indicField - 1] =
                  new ConfigAcquisition();

            ConfigAcquisition obj =
                modem.dataClientToResetForAcquisition[indicField - 1];

            if (path[5].equals("name"))
              obj.name = s;
            else if (path[5].equals("value"))
              {
                int j;
                // recherche de l'indic de place de value
                for (j = processingCur; (j >= 0)
                     && (!processingLabel[j].equals("value")); j--)
                  ;
                int indicValue = processingIndic[j];

                if (obj.values == null)
                  obj.values = new String[100];

                obj.values[indicValue - 1] = s;
              }
              else
              MainFrame.writeInLog("field '" + path[5] +
                                   "' not known in " +
                                   "reset_client field");
          }
        else
          MainFrame.writeInLog("problem in modem/tools/network/.../data");
      }
      else if (pathLoc == 4
               && path[0].equals("modem")
               && path[1].equals("tools")
               && path[2].equals("basic_peer_config")
               && path[3].equals("operating_mode") )
      {
        // key and default are single strings. Each value goes to the index given by its own
        // position, because the value slot is processingCur while it is open. peerOperatingModes
        // is written in place, so the modem must have allocated it beforehand.
        if (path[4].equals("key"))
        {
          modem.peerOperatingKey = s;
        }
        else if (path[4].equals("default"))
        {
          modem.peerOperatingDefault = s;
        }
        else if (path[4].equals("value"))
          modem.peerOperatingModes[processingIndic[processingCur] - 1] = s;
        else
        MainFrame.writeInLog("field '" + path[4] +
                             "' not recognize " +
                             "in modem/tools/basic_peer_config/operating_mode");
      }
      else if (pathLoc == 4
               && path[0].equals("modem")
               && path[1].equals("tools")
               && path[2].equals("basic_network_config")
               && path[3].equals("operating_mode") )
      {
        // Same storage for the network operating mode, into the network fields.
        if (path[4].equals("key"))
        {
          modem.networkOperatingKey = s;
        }
        else if (path[4].equals("default"))
        {
          modem.networkOperatingDefault = s;
        }
        else if (path[4].equals("value"))
          modem.networkOperatingModes[processingIndic[processingCur] - 1] = s;
        else
        MainFrame.writeInLog("field '" + path[4] +
                             "' not recognize " +
                             "in modem/tools/basic_network_config/operating_mode");
      }
      else if (pathLoc == 5
               && path[0].equals("modem")
               && path[1].equals("tools")
               && path[2].equals("basic_peer_config")
               && path[3].equals("default_configuration")
               && path[4].equals("field")
              )
      {
        // Field entries are placed by the position of the enclosing field element, found by
        // walking down from the key or value slot. Key text in the second field fills
        // peerDefaultConfigData[1]. A StringWithKey is made on the first text of that field, so
        // key and value may come in either order. The array itself must already exist.
        int k;
        // recherche de l'indic de place de field
        for (k = processingCur; (k >= 0) && (!processingLabel[k].equals("field")); k--)
          ;
        int indicField = processingIndic[k];

        if (modem.peerDefaultConfigData[indicField - 1] == null)
          modem.peerDefaultConfigData[indicField - 1] = new StringWithKey();

        if (path[5].equals("key"))
          modem.peerDefaultConfigData[indicField - 1].setKey(s);
        else if (path[5].equals("value"))
          modem.peerDefaultConfigData[indicField - 1].setValue(s);
        else
        MainFrame.writeInLog("field '" + path[5] +
                             "' not recognize " +
                             "in modem/tools/basic_peer_config/default_configuration" +
                             "/field");
      }
      else if (pathLoc == 5
               && path[0].equals("modem")
               && path[1].equals("tools")
               && path[2].equals("basic_network_config")
               && path[3].equals("default_configuration")
               && path[4].equals("field")
              )
      {
        // Same placement for the network default configuration entries.
        int k;
        // recherche de l'indic de place de field
        for (k = processingCur;
             (k >= 0) && (!processingLabel[k].equals("field")); k--)
          ;
        int indicField = processingIndic[k];

        if (modem.networkDefaultConfigData[indicField - 1] == null)
          modem.networkDefaultConfigData[indicField - 1] = new StringWithKey();

        if (path[5].equals("key"))
          modem.networkDefaultConfigData[indicField - 1].setKey(s);
        else if (path[5].equals("value"))
          modem.networkDefaultConfigData[indicField - 1].setValue(s);
        else
        MainFrame.writeInLog("field '" + path[5] +
                             "' not recognize " +
                             "in modem/tools/basic_network_config/default_configuration" +
                             "/field");
      }
      else
      {
        // Unmatched text changes no modem field; only the depth and the chunk's length are logged.
        MainFrame.writeInLog("not recognized '" + s + "' with pathLoc = " +
                             pathLoc);
        MainFrame.writeInLog("string length = " + s.length());
      }
    }
  }
}
