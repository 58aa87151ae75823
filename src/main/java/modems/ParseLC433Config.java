/*
 * Fills an LC433 modem object from its XML configuration file, as a SAX ContentHandler.
 * startDocument resets the parser state inherited from ParseModemConfig. startElement and
 * endElement keep two stacks: path, the chain of open element names, and
 * processingLabel/processingIndic, which count how often each element name has repeated under its
 * current parent. startElement stores attribute data, characters stores element text, and
 * endElement trims the fixed-size value arrays to the entries that were filled. endDocument then
 * checks the peer defaults and exits the program if a value is unknown.
 */
package modems;

import configure.StringWithKey;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * Uses the inherited fields path, pathLoc, processingLabel, processingIndic, processingCur,
 * processingEnd, isOpen and nbRegister as state shared across the SAX callbacks, so one instance
 * parses one document at a time.
 */
public class ParseLC433Config extends ParseModemConfig implements ContentHandler {

  /**
   * Supplies the localized texts of the error dialogs, chosen by the bundle name held in
   * MainFrame.data.
   */
  private ResourceBundle res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
  /**
   * Receives every parsed value; the arrays and default objects it holds are filled in place or
   * replaced by trimmed copies.
   */
  LC433 modem;

  public ParseLC433Config(LC433 mdm) {

    modem = mdm;
    // Reads both sizes from this modem's entry in MainFrame.data.modemArray, so the XML may not
    // nest deeper than depth or use more than depth + length processing slots before startElement
    // exits.
    length = MainFrame.data.modemArray[mdm.getPosInConfig()].length;
    depth = MainFrame.data.modemArray[mdm.getPosInConfig()].depth;
    // One processing slot per distinct element name that is open or was seen under an open parent;
    // depth + length bounds them.
    processingLabel = new String[depth + length];
    processingIndic = new int[depth + length];
    path = new String[depth];
  }

  /**
   * Stores a key_word attribute into the matching default object. maxPos is the current pathLoc,
   * so case 2 means an element three levels deep, such as modem/serial_link/parity.
   */
  public void updateKeyword(String[] path, int maxPos, String s) {

    // Depth 1 is ignored, and depths of 3 or more are only logged.
    switch (maxPos) {
      case 1:
        break;
      case 2:
        // Paths under modem other than general, serial_link and radio_link fall through without
        // any log entry.
        if (path[0].equals("modem") && path[1].equals("general")) {
          if (path[2].equals("type")) {
            modem.type.setKey(s);
          } else if (path[2].equals("frequency")) {
            modem.frequencyDefault.setKey(s);
          } else if (path[2].equals("mode")) {
            modem.operatingModeDefault.setKey(s);
          } else {
            MainFrame.writeInLog("ParseLC433Config - not treated - 1");
          }
        } else if (path[0].equals("modem") && path[1].equals("serial_link")) {
          if (path[2].equals("bit_rate")) {
            modem.bitRateDefault.setKey(s);
          } else if (path[2].equals("data_bits")) {
            modem.dataBitsDefault.setKey(s);
          } else if (path[2].equals("stop_bits")) {
            modem.stopBitsDefault.setKey(s);
          } else if (path[2].equals("parity")) {
            modem.parityDefault.setKey(s);
          } else {
            MainFrame.writeInLog("ParseLC433Config - not treated - 2");
          }
        } else if (path[0].equals("modem") && path[1].equals("radio_link")) {
          if (path[2].equals("transmission_rate")) {
            modem.transmissionRateDefault.setKey(s);
          } else if (path[2].equals("radio_channel")) {
            modem.radioChannelDefault.setKey(s);
          } else if (path[2].equals("duration_carrier")) {
            modem.durationCarrierDefault.setKey(s);
          } else if (path[2].equals("waiting_carrier")) {
            modem.waitingCarrierDefault.setKey(s);
          } else if (path[2].equals("time_out_on_serial")) {
            modem.timeOutOnSerialDefault.setKey(s);
          } else if (path[2].equals("status_format_scanning")) {
            modem.scanStatusFormatDefault.setKey(s);
          } else {
            MainFrame.writeInLog("ParseLC433Config - not treated - 3");
          }
        }
        break;
      default:
        MainFrame.writeInLog("ParseModemConfig::updateKeyword not treated now");
        break;

    }
  }

  /**
   * Must run before any element event: it clears every processing slot and every path level, and
   * it puts pathLoc back to the root.
   */
  public void startDocument() throws SAXException {
    int i;

    processingCur = 0;
    processingEnd = 0;
    for (i = 0; i < depth + length; i++) {
      processingLabel[i] = "";
      processingIndic[i] = 0;
    }
    pathLoc = 0;
    for (i = 0; i < depth; i++) {
      path[i] = "";
    }
    // isOpen false means the previous element event was not an unmatched start, so the first
    // startElement takes the root branch.
    isOpen = false;
  }

  /**
   * Runs after the whole file has been read, so the peer values gathered from the tools section
   * are checked only once they are complete.
   */
  public void endDocument() throws SAXException {
    int i, j;
    String key = null, val = null, resu = null;

    // Every listed peer operating mode is checked against the single keyword read from
    // operating_mode/key.
    key = modem.peerOperatingKey;
    for (i = 0; i < modem.peerOperatingModes.length; i++) {
      val = modem.peerOperatingModes[i];
      // A null coded form means the value is not one of the keyword's enumerated values, so the
      // value must instead be an integer within the keyword's min..max range.
      resu = modem.getCodedFromKeyword(key, val);
      if (resu == null) {
        int min = modem.getMinFromKeyword(key);
        int max = modem.getMaxFromKeyword(key);
        int intVal;
        try {
          // Text that does not parse, null included, is never accepted; with min 1 and max 10,
          // "5" passes and "abc" fails.
          intVal = (new Integer(val)).intValue();
        } catch (Exception e) {
          // Setting min above max makes the range test below fail for any value that is not a
          // number.
          intVal = 0; min = 1; max = 0;
        }
        if (intVal < min || intVal > max) {
          String msg = res.getString("default_value_unknown") + val
                  + res.getString("_in_field") + key
                  + res.getString("_exit1");
          String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, res.getString("LC433_CONFIGURATION" ), JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.ERROR_MESSAGE, null, options, options[0]);
         // Exit code 7 marks a bad peer default; the program stops after the user closes the
         // dialog.
         System.exit(7);
        }
      }

    }

    // Applies the same test to each key/value pair of default_configuration, with each entry
    // carrying its own keyword.
    for (i = 0; i < modem.peerDefaultConfigData.length; i++) {
      key = modem.peerDefaultConfigData[i].getKey();
      val = modem.peerDefaultConfigData[i].getValue();
      resu = modem.getCodedFromKeyword(key, val);
      if (resu == null) {
        int min = modem.getMinFromKeyword(key);
        int max = modem.getMaxFromKeyword(key);
        int intVal;
        try {
          intVal = (new Integer(val)).intValue();
        } catch (Exception e) {
          intVal = 0; min = 1; max = 0;
        }
        if (intVal < min || intVal > max) {
          String msg = res.getString("default_value_unknown") + val
                  + res.getString("_in_field") + key
                  + res.getString("_exit1");
          String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, res.getString("LC433_CONFIGURATION" ), JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          System.exit(7);
        }
      }

    }

  }

  /**
   * Looks for an earlier slot with the same element name under the current parent. It scans
   * backwards and stops at the slot labelled with the parent's name, which is passed as path and
   * hides the field. It returns that index, or -1 if there is none.
   */
  private int findBefore(String localName, String path) {
    int i;
    int returnVal = -1;

    // Slots beyond processingEnd are cleared to "" by endElement, so they match neither name and
    // the scan passes over them.
    for(i=processingLabel.length-1; i>=0; i--) {
      if(processingLabel[i].equals(localName)) {
        returnVal = i;
        break;
      }
      // Reaching the parent's slot ends the search, so an element with the same name under a
      // different parent is never reused.
      if(processingLabel[i].equals(path))
        break;
    }
    return(returnVal);
  }

  /**
   * Pushes the element onto path, picks or creates its processing slot, and then routes its
   * attributes to the modem fields by the path it is found at.
   */
  public void startElement(String namespace, String localName, String qualifiedName, Attributes attr) throws SAXException {
    int i, retIndic;

    // The current level is empty only when no element is open yet, as after startDocument, so this
    // is the root and it takes slot 0.
    if (path[pathLoc].equals("")) {

      path[pathLoc] = localName;
      processingLabel[processingCur] = localName;
       processingIndic[processingCur]++;
    }
    else if (isOpen == true) {
      // The previous event opened the parent, so this is the parent's first child, and it gets a
      // fresh slot with a count of 1.
      processingEnd = processingEnd + 1;
      processingCur = processingEnd;
      // Running past the slot array means the file has more distinct elements than the configured
      // depth + length. The program shows a dialog and exits with code 1.
      if(processingCur==processingLabel.length) {
        MainFrame.writeInLog("1 - processingCur = "+processingCur+" and arraySize = "+processingLabel.length);
        String msg = res.getString("Configuration_problem")+
          res.getString("increase_the_maximum")+res.getString("that_can_be_found_in")+
              res.getString("for_that_type_of");
        String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION" ), JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        System.exit(1);
      }
      processingLabel[processingCur] = localName;
      processingIndic[processingCur]++;
      pathLoc++;
      // Nesting deeper than depth ends the program in the same way.
      if (pathLoc == path.length) {
        String msg = res.getString("Configuration_problem")+
          res.getString("increase_the_maximum1")+res.getString("that_can_be_found_in")+
              res.getString("for_that_type_of");
        String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION" ), JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        System.exit(1);
      }
      path[pathLoc] = localName;
    }
    else {
      // The previous event closed a sibling, so path[pathLoc] is now the parent's name. An earlier
      // sibling with the same name has its slot reused.
      retIndic = findBefore(localName, path[pathLoc]);
      if(retIndic!=-1) {
        processingCur = retIndic;
        // processingIndic acts as a 1-based occurrence counter. The third value element under
        // bit_rate leaves it at 3, and the attribute code below writes into index 2.
        processingIndic[processingCur] = processingIndic[processingCur] + 1;
        pathLoc = pathLoc + 1;
        path[pathLoc] = localName;
      }
      else {
        // A sibling name not seen before under this parent gets a new slot at the end.
        processingEnd = processingEnd + 1;
        processingCur = processingEnd;
        if(processingCur==processingLabel.length) {
          MainFrame.writeInLog("2 - processingCur = "+processingCur+" and arraySize = "+processingLabel.length);
          String msg = res.getString("Configuration_problem")+
            res.getString("increase_the_maximum")+res.getString("that_can_be_found_in")+
                      res.getString("for_that_type_of");
          String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION" ), JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          System.exit(1);
        }
        processingLabel[processingCur] = localName;
        processingIndic[processingCur]++;
        pathLoc = pathLoc + 1;
        if (pathLoc == path.length) {
          String msg = res.getString("Configuration_problem")+
            res.getString("increase_the_maximum1")+res.getString("that_can_be_found_in")+
                       res.getString("for_that_type_of");
          String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION" ), JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          System.exit(1);
        }
        path[pathLoc] = localName;
      }
    }

    // special case for registers
    if (path[0].equals("modem") && path[1].equals("hayes") && path[2].equals("register") && pathLoc == 2) {
      // Counts register elements at the moment each one opens, so characters() can write that
      // register's fields at index nbRegister - 1.
      nbRegister++;
    }

    // When an attribute depends on a deeper path level, the level must exist, so the configured
    // depth has to be at least 4 for the real and coded checks on path[3].
    for (i = 0; i < attr.getLength(); i++) {
      if (attr.getLocalName(i).equals("key_word")) {
        // The key_word attribute goes to updateKeyword with the current depth, which decides
        // whether it is stored.
        updateKeyword(path, pathLoc, attr.getValue(i));
      }
      else if (attr.getLocalName(i).equals("default")) {
        // The default attribute fills the value half of the default objects whose key comes from
        // key_word. The type, radio_channel and other unlisted general entries are ignored
        // silently.
        if (path[0].equals("modem") && path[1].equals("general")) {
          if (path[2].equals("frequency")) {
            modem.frequencyDefault.setValue(attr.getValue(i));
          } else if (path[2].equals("mode")) {
            modem.operatingModeDefault.setValue(attr.getValue(i));
          }
        } else if (path[0].equals("modem") && path[1].equals("serial_link")) {
          if (path[2].equals("bit_rate")) {
            modem.bitRateDefault.setValue(attr.getValue(i));
          } else if (path[2].equals("data_bits")) {
            modem.dataBitsDefault.setValue(attr.getValue(i));
          } else if (path[2].equals("stop_bits")) {
            modem.stopBitsDefault.setValue(attr.getValue(i));
          } else if (path[2].equals("parity")) {
            modem.parityDefault.setValue(attr.getValue(i));
          } else {
            MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
          }
        } else if (path[0].equals("modem") && path[1].equals("radio_link")) {
          if (path[2].equals("transmission_rate")) {
            modem.transmissionRateDefault.setValue(attr.getValue(i));
          } else if (path[2].equals("radio_channel")) {
            modem.radioChannelDefault.setValue(attr.getValue(i));
          } else if (path[2].equals("duration_carrier")) {
            modem.durationCarrierDefault.setValue(attr.getValue(i));
          } else if (path[2].equals("waiting_carrier")) {
            modem.waitingCarrierDefault.setValue(attr.getValue(i));
          } else if (path[2].equals("time_out_on_serial")) {
            modem.timeOutOnSerialDefault.setValue(attr.getValue(i));
          } else if (path[2].equals("status_format_scanning")) {
            modem.scanStatusFormatDefault.setValue(attr.getValue(i));
          } else {
            MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
          }
        } else {
          MainFrame.writeInLog("path not recognized for 'default' attribute");
        }
      }
      else if (attr.getLocalName(i).equals("real")) {
        // The real attribute applies only on a value element, four levels deep. It goes into the
        // real-values array at this value's occurrence index under its parent, minus one.
        if (path[0].equals("modem") && path[3].equals("value")) {
          if (path[1].equals("general")) {
            if (path[2].equals("mode")) {
              modem.operatingModeRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
            } else {
              MainFrame.writeInLog("Real path[2] not found '" + path[2] + "'");
            }
          }
          else if (path[1].equals("serial_link")) {
            if(path[2].equals("bit_rate")) {
              modem.bitRateRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
            }
            else if(path[2].equals("data_bits")) {
              modem.dataBitsRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
            }
            else if(path[2].equals("stop_bits")) {
              modem.stopBitsRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
            }
            else if(path[2].equals("parity")) {
              modem.parityRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
            }
            else {
              MainFrame.writeInLog("Real path[2] not found '" + path[2] + "'");
            }
          }
          else if (path[1].equals("radio_link")) {
            if(path[2].equals("status_format_scanning")) {
              modem.scanStatusFormatRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
            }
            else {
              MainFrame.writeInLog("Real path[2] not found '" + path[2] + "'");
            }
          }
          else {
             MainFrame.writeInLog("modem/value : '" + path[1] + "' not found");
          }
        }
      }
      else if (attr.getLocalName(i).equals("coded")) {
        // The coded attribute fills the coded-values array at the same occurrence index as real,
        // so entry n of both arrays comes from the same value element.
        if (path[0].equals("modem") && path[3].equals("value")) {
          if (path[1].equals("general")) {
            if (path[2].equals("mode")) {
              modem.operatingModeCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
            } else {
              MainFrame.writeInLog("Real path[2] not found '" + path[2] + "'");
            }
          }
          else if (path[1].equals("serial_link")) {
            if(path[2].equals("bit_rate")) {
              modem.bitRateCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
            }
            else if(path[2].equals("data_bits")) {
              modem.dataBitsCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
            }
            else if(path[2].equals("stop_bits")) {
              modem.stopBitsCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
            }
            else if(path[2].equals("parity")) {
              modem.parityCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
            }
            else {
              MainFrame.writeInLog("Coded path[2] not found '" + path[2] + "'");
            }
          }
          else if (path[1].equals("radio_link")) {
            if(path[2].equals("status_format_scanning")) {
              modem.scanStatusFormatCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
            }
            else {
              MainFrame.writeInLog("Real path[2] not found '" + path[2] + "'");
            }
          }
        }
      }
      else {
        // Any other attribute name is logged and skipped.
        MainFrame.writeInLog(i + " attributes cases : unknown attribute '"+attr.getLocalName(i)+"'");
      }
    }
    // Marks that an element was opened and not yet closed. The next startElement then treats its
    // element as a child, and the next endElement as a leaf.
    if (isOpen == false)
      isOpen = true;
  }

  /**
   * Pops the path. When a list element such as mode or bit_rate closes, the value arrays are cut
   * down to the part that was filled, and the processing slots of a closed parent's children are
   * cleared.
   */
  public void endElement(String namespace, String simpleName, String qualifiedName) throws SAXException {
    int i,j;
    String[] realArray,codedArray;

    // Closing modem/general/mode trims the operating-mode arrays, measured by the coded array, and
    // checks the peer default.
    if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("general") && path[2].equals("mode")) {
      // Counts back from valuesArraySize past trailing "" entries. With a size of 8 and three
      // value elements, i stops at 3 and the copies hold indices 0 to 2, so filled entries are
      // assumed to start at index 0 with no gaps.
      for (i = modem.valuesArraySize; i > 0 && modem.operatingModeCodedValues[i-1].equals(""); i--);
      realArray = new String[i];
      codedArray = new String[i];
      for (j = 0; j < i; j++) {
        realArray[j] = modem.operatingModeRealValues[j];
        codedArray[j] = modem.operatingModeCodedValues[j];
      }
      modem.operatingModeRealValues = realArray;
      modem.operatingModeCodedValues = codedArray;
      // The check reads the peer default and mode list set under
      // modem/tools/basic_peer_config/operating_mode, so it sees those values only if that section
      // came earlier in the file.
      int pos = MainFrame.FindValue(modem.peerOperatingDefault, modem.peerOperatingModes);
      if (pos == -1) {
        String msgE = res.getString("default_value")+modem.peerOperatingDefault+
             res.getString("_unknown_among")+ res.getString("check_the_cfg_file");
        String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msgE, res.getString("CONFIGURATION" ), JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        // Exit code 6 marks a peer default that is not among the peer operating modes.
        System.exit(6);
      }
    }
    else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("serial_link")) {
      // The serial_link arrays are trimmed by their real values, and each coded array is cut to
      // the same length.
      if(path[2].equals("bit_rate")) {
        for (i = modem.valuesArraySize; i > 0 && modem.bitRateRealValues[i - 1].equals(""); i--);
        realArray = new String[i];
        codedArray = new String[i];
        for (j = 0; j < i; j++) {
          realArray[j] = modem.bitRateRealValues[j];
          codedArray[j] = modem.bitRateCodedValues[j];
        }
        modem.bitRateRealValues = realArray;
        modem.bitRateCodedValues = codedArray;
      }
      else if(path[2].equals("data_bits")) {
        for (i = modem.valuesArraySize; i > 0 && modem.dataBitsRealValues[i - 1].equals(""); i--);
        realArray = new String[i];
        codedArray = new String[i];
        for (j = 0; j < i; j++) {
          realArray[j] = modem.dataBitsRealValues[j];
          codedArray[j] = modem.dataBitsCodedValues[j];
        }
        modem.dataBitsRealValues = realArray;
        modem.dataBitsCodedValues = codedArray;
      }
      else if(path[2].equals("stop_bits")) {
        for (i = modem.valuesArraySize; i > 0 && modem.stopBitsRealValues[i - 1].equals(""); i--);
        realArray = new String[i];
        codedArray = new String[i];
        for (j = 0; j < i; j++) {
          realArray[j] = modem.stopBitsRealValues[j];
          codedArray[j] = modem.stopBitsCodedValues[j];
        }
        modem.stopBitsRealValues = realArray;
        modem.stopBitsCodedValues = codedArray;
      }
      else if(path[2].equals("parity")) {
        for (i = modem.valuesArraySize; i > 0 && modem.parityRealValues[i - 1].equals(""); i--);
        realArray = new String[i];
        codedArray = new String[i];
        for (j = 0; j < i; j++) {
          realArray[j] = modem.parityRealValues[j];
          codedArray[j] = modem.parityCodedValues[j];
        }
        modem.parityRealValues = realArray;
        modem.parityCodedValues = codedArray;
      }
      else {
        MainFrame.writeInLog("nothing to do for modem/serial_link/" + path[2]);
      }
    }
    else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("radio_link")) {
      // In radio_link only status_format_scanning has a value list, so other radio_link entries
      // are not trimmed.
      if (path[2].equals("status_format_scanning")) {
        for (i = modem.valuesArraySize; i > 0 && modem.scanStatusFormatRealValues[i - 1].equals(""); i--);
        realArray = new String[i];
        codedArray = new String[i];
        for (j = 0; j < i; j++) {
          realArray[j] = modem.scanStatusFormatRealValues[j];
          codedArray[j] = modem.scanStatusFormatCodedValues[j];
        }
        modem.scanStatusFormatRealValues = realArray;
        modem.scanStatusFormatCodedValues = codedArray;
      }
    }
    else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("hayes") && path[2].equals("register")) {
      // register arrays are trimmed only once the whole hayes element is closed
    }
    else if (pathLoc == 1 && path[0].equals("modem") && path[1].equals("hayes")) {
      // Once all hayes registers have been read, the three register arrays are cut to nbRegister
      // entries, which gives one entry per register element counted in startElement.
      String[] arrayName = new String[nbRegister];
      String[] arrayValue = new String[nbRegister];
      String[] arrayDesc = new String[nbRegister];
      for (i = 0; i < nbRegister; i++) {
        arrayName[i] = modem.registersName[i];
        arrayValue[i] = modem.registersValues[i];
        arrayDesc[i] = modem.registersDescription[i];
      }
      modem.registersName = arrayName;
      modem.registersValues = arrayValue;
      modem.registersDescription = arrayDesc;
    }
    else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("operating_mode")) {
      // The peer operating-mode list is trimmed when its parent closes, so endDocument checks only
      // the modes that were actually listed.
      for (i = modem.valuesArraySize; i > 0 && modem.peerOperatingModes[i - 1].equals(""); i--);
      String[] array = new String[i];
      for (j = 0; j < i; j++) {
        array[j] = modem.peerOperatingModes[j];
      }
      modem.peerOperatingModes = array;
    }
    else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("default_configuration")) {
      // The default-configuration entries are objects, so the empty tail is found by null rather
      // than by "".
      for (j = modem.valuesArraySize; j > 0 && modem.peerDefaultConfigData[j-1] == null; j--);
      StringWithKey[] array = new StringWithKey[j];
      for (int k = 0; k < j; k++) {
        array[k] = modem.peerDefaultConfigData[k];        
      }
       modem.peerDefaultConfigData = array;
     }
    // Pops one level. Clearing the name keeps later equals tests on deeper path levels from
    // matching stale names.
    path[pathLoc] = "";
    pathLoc--;
    // isOpen false means the element now closing had children. Walking back from processingEnd
    // clears the children's slots and stops at the slot that carries this element's name, so the
    // counts for the next parent start again at 1.
    if (isOpen == false) {
      for (i = processingEnd; i >= 0; i--) {
        // For bit_rate with value children, the value slot is cleared, the bit_rate slot is found,
        // and processingEnd moves back to it.
        if (processingLabel[i].equals(simpleName)) {
          processingEnd = i;
          processingCur = processingEnd;
          return;
        }
        else {
          processingLabel[i] = "";
          processingIndic[i] = 0;
        }
      }
    }
    else
      isOpen = false;
  }

  /**
   * Routes the text of the current element to a modem field, chosen by depth and path. Each call
   * sets the field to the text it was given.
   */
  public void characters(char[] buf, int offset, int len) throws SAXException {
    String s = new String(buf, offset, len);

    // Text that begins with a newline is the layout whitespace between elements and is skipped.
    // Any other text is routed below or logged.
    if (buf[offset] == '\n')
      return;
    // processingLabel[processingCur] names the element whose slot was last selected, which is the
    // current element while its text is read.
    String currentRead = processingLabel[processingCur];
    // At depth 2 under general, only the text of type is stored.
    if (pathLoc == 2 && path[1].equals("general") && path[0].equals("modem")) {
      if (currentRead.equals("type")) {
        modem.type.setValue(s);
      }
      else {
        MainFrame.writeInLog("not recognized : '" + s + "'");
      }
    }
    else if (pathLoc == 3 && path[3].equals("value") && path[0].equals("modem")) {
      // Text of modem/hayes/register/value is caught here first and goes to the register counted
      // last in startElement.
      if (path[1].equals("hayes")) {
        if (path[2].equals("register")) {
          modem.registersValues[nbRegister - 1] = s;
        } else {
          MainFrame.writeInLog("not recognized in hayes : '" + s + "'");
        }
      } else {
        MainFrame.writeInLog("values not processed in "+path[1]+"/"+path[2]);
      }
    }
    else if (pathLoc == 3 && path[3].equals("unit") && path[0].equals("modem")) {
      if (path[1].equals("general")) {
        if (path[2].equals("frequency")) {
          // Unit texts are stored as plain strings next to the matching default objects.
          modem.frequencyUnit = s;
        }
        else {
          MainFrame.writeInLog("unit found in '"+path[2]+"' not handled");
        }
      }
      else if (path[1].equals("radio_link")) {
        if (path[2].equals("duration_carrier")) {
          modem.durationCarrierUnit = s;
        }
        else if (path[2].equals("waiting_carrier")) {
          modem.waitingCarrierUnit = s;
        }
        else if (path[2].equals("time_out_on_serial")) {
          modem.timeOutOnSerialUnit = s;
        }
        else {
          MainFrame.writeInLog("unit found in '"+path[2]+"' not handled");
        }
      }
    }
    else if (pathLoc == 3 && path[3].equals("maximum") && path[0].equals("modem")) {
      if (path[1].equals("radio_link")) {
        if (path[2].equals("radio_channel")) {
          // For the carrier and time-out entries, a two-slot array holds the range, with maximum
          // at index 1 and minimum at index 0. The radio channel keeps only a maximum.
          modem.radioChannelMax = s;
       }
       else if (path[2].equals("duration_carrier")) {
          modem.durationCarrierValues[1] = s;
       }
       else if (path[2].equals("waiting_carrier")) {
          modem.waitingCarrierValues[1] = s;
       }
       else if (path[2].equals("time_out_on_serial")) {
          modem.timeOutOnSerialValues[1] = s;
       }
       else {
          MainFrame.writeInLog("unit found in '"+path[2]+"' not handled");
        }
      }
    }
    else if (pathLoc == 3 && path[3].equals("minimum") && path[0].equals("modem")) {
      if (path[1].equals("radio_link")) {
        if (path[2].equals("duration_carrier")) {
          modem.durationCarrierValues[0] = s;
        }
        else if (path[2].equals("waiting_carrier")) {
          modem.waitingCarrierValues[0] = s;
        }
        else if (path[2].equals("time_out_on_serial")) {
          modem.timeOutOnSerialValues[0] = s;
        }
        else {
          MainFrame.writeInLog("unit found in '" + path[2] + "' not handled");
        }
      }
      else {
        MainFrame.writeInLog("address not found for " + path[2]);
      }
    }
    else if (pathLoc == 3 && path[3].equals("address") && path[0].equals("modem")) {
      if (path[1].equals("serial_link")) {
        if (path[2].equals("bit_rate")) {
          // Address texts are stored per parameter as strings and are not converted or checked
          // here.
          modem.bitRateAddress = s;
        }
        else if (path[2].equals("data_bits")) {
          modem.dataBitsAddress = s;
        }
        else if (path[2].equals("stop_bits")) {
          modem.stopBitsAddress = s;
        }
        else if (path[2].equals("parity")) {
          modem.parityAddress = s;
        }
        else {
          MainFrame.writeInLog("unit found in '"+path[2]+"' not handled");
        }
      }
      else if (path[1].equals("radio_link")) {
        if (path[2].equals("radio_channel")) {
          modem.radioChannelAddress = s;
        }
        else if (path[2].equals("duration_carrier")) {
          modem.durationCarrierAddress = s;
        }
        else if (path[2].equals("waiting_carrier")) {
          modem.waitingCarrierAddress = s;
        }
        else if (path[2].equals("time_out_on_serial")) {
          modem.timeOutOnSerialAddress = s;
        }
        else if (path[2].equals("status_format_scanning")) {
          modem.scanStatusAddress = s;
        }
        else {
          MainFrame.writeInLog("unit found in '" + path[2] + "' not handled");
        }
      }
      else {
        MainFrame.writeInLog("address not found for " + path[2]);
      }
    }
    else if (pathLoc == 3 && path[2].equals("register") && path[1].equals("hayes") && path[0].equals("modem")) {
      if (path[3].equals("name")) {
        // Name and description go to the register counted last, so a register's fields must appear
        // inside its own register element.
        modem.registersName[nbRegister - 1] = s;
      }
      else if (path[3].equals("value")) {
        modem.registersValues[nbRegister - 1] = s;
      }
      else if (path[3].equals("description")) {
        modem.registersDescription[nbRegister - 1] = s;
      }
      else {
        MainFrame.writeInLog("field '" + path[3] + "' not recognize " +
                                  "in modem/hayes/register");
      }
    }
    else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("operating_mode")) {
      if (path[4].equals("key")) {
        modem.peerOperatingKey = s;
      }
      else if (path[4].equals("default")) {
        modem.peerOperatingDefault = s;
      }
      else if (path[4].equals("value")) {
        // Each value element's text fills its occurrence slot, so the third value goes to index 2.
        // endElement later trims the list and endDocument checks it.
        modem.peerOperatingModes[processingIndic[processingCur]-1] = s;
      }
      else {
        MainFrame.writeInLog("field '" + path[4] + "' not recognize " +
                                  "in modem/tools/basic_peer_config/operating_mode");
      }
    }
    else {
      // Any text at a path not handled above is only logged with its length, and it never reaches
      // the modem.
      MainFrame.writeInLog("not recognized '" + s+"' with pathLoc = "+pathLoc);
      MainFrame.writeInLog("string length = " + s.length());
    }
  }
}
