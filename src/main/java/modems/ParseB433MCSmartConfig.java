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
 * The handler's state lives in fields inherited from ParseModemConfig. path and pathLoc form the
 * element stack, processingLabel and processingIndic hold one label and one occurrence count per
 * table entry, processingCur is the entry of the element being handled, processingEnd is the last
 * entry in use, isOpen is true from a start tag until the next end tag, and nbRegister counts
 * hayes register elements.
 */
public class ParseB433MCSmartConfig extends ParseModemConfig implements ContentHandler {

    /**
     * Messages and titles for the error dialogs come from the bundle in the modems package named
     * by MainFrame.data.bundleName; a key missing from it makes getString throw
     * MissingResourceException instead of showing the dialog.
     */
    private ResourceBundle res = ResourceBundle.getBundle ("modems." + String.valueOf(MainFrame.data.bundleName));
    /**
     * Target of the whole parse: updateKeyword, startElement, characters and endElement write into
     * its fields and arrays, and endDocument checks them through its lookup methods.
     */
    B433MCSmart modem;

    /**
     * Sizes the working arrays from the modem's entry in the configuration; depth bounds how
     * deeply elements may nest, and length how many more table entries may exist beyond one per
     * level.
     */
    public ParseB433MCSmartConfig(B433MCSmart mdm) {
        modem = mdm;
        // getPosInConfig gives the modem's index in MainFrame.data.modemArray, and length and
        // depth are both read from that one entry.
        length = MainFrame.data.modemArray[mdm.getPosInConfig()].length;
        depth = MainFrame.data.modemArray[mdm.getPosInConfig()].depth;

        // One table entry per nesting level plus length more. With depth 6 and length 30 the table
        // has 36 entries, and startElement stops the program with exit code 1 when a new entry
        // would need index 36.
        processingLabel = new String[depth + length];
        processingIndic = new int[depth + length];
        // One path slot per nesting level; opening a level at index depth also ends the program
        // with exit code 1. The slots hold null until startDocument fills them.
        path = new String[depth];
    }

    /**
     * Applies a key_word attribute to one of the modem's settings. maxPos is the index of the
     * deepest element in path, so only maxPos 2, a three-level path such as
     * modem/serial_link/parity, changes anything; maxPos 1 is ignored and deeper paths are only
     * logged.
     */
    public void updateKeyword(String[] path, int maxPos, String s){
        switch (maxPos) {
            case 1:
                break;
            case 2:
                // The first two levels pick a group and the third picks the setting; a group
                // matching none of the five tested here is passed over without a log line.
                if (path[0].equals("modem") && path[1].equals("general")) {
                    if (path[2].equals("type")) {
                        // Under general, type sets the key of the type field itself, while
                        // frequency sets the key of a default setting like the other groups.
                        modem.type.setKey(s);
                    } else if (path[2].equals("frequency")) {
                        modem.frequencyDefault.setKey(s);
                    } else {
                        MainFrame.writeInLog("ParseB433MCSmartConfig - not treated - 1");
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
                    } else if (path[2].equals("flow_control")) {
                        modem.flowControlDefault.setKey(s);
                    } else if (path[2].equals("time_out_on_serial")) {
                      modem.timeOutOnSerialDefault.setKey(s);
                  } else if (path[2].equals("filling_rate")) {
                      modem.fillingRateDefault.setKey(s);             
                    } else {
                        MainFrame.writeInLog("ParseB433MCSmartConfig - not treated - 2");
                    }
                } else if (path[0].equals("modem") && path[1].equals("radio_link")) {
                    if (path[2].equals("radio_channel")) {
                        modem.radioChannelDefault.setKey(s);
                    } else if (path[2].equals("duration_carrier")) {
                        modem.durationCarrierDefault.setKey(s);             
                    } else if (path[2].equals("radio_channel_2")) {
                        modem.radioChannel2Default.setKey(s);             
                    } else {
                        MainFrame.writeInLog("ParseB433MCSmartConfig - not treated - 3");
                    }
                } else if (path[0].equals("modem") && path[1].equals("operating")) {
                    if (path[2].equals("operating_mode")) {
                        modem.operatingModeDefault.setKey(s);             
                    } else if (path[2].equals("iteration_number")) {
                      modem.iterationNumberDefault.setKey(s);             
                    } else {
                        MainFrame.writeInLog("ParseB433MCSmartConfig - pb operating");
                    }
                } else if (path[0].equals("modem") && path[1].equals("network")) {
                    if (path[2].equals("network_number")) {
                        modem.networkNumberDefault.setKey(s);             
                    } else if (path[2].equals("client_id")) {
                    modem.clientIdDefault.setKey(s);             
                    } else {
                        MainFrame.writeInLog("ParseB433MCSmartConfig - pb network");
                    }
                }
                break;
            default:
                MainFrame.writeInLog("ParseB433MCSmartConfig::updateKeyword not treated now");
                break;
        }
    }

    /**
     * Resets all parse state so each document starts from an empty table: labels become empty
     * strings and counts zero, and processingCur, processingEnd and pathLoc go back to zero.
     */
    public void startDocument() throws SAXException {
        processingCur = 0;
        processingEnd = 0;
        for (int i = 0; i < depth + length; i++) {
            processingLabel[i] = "";
            processingIndic[i] = 0;
        }
        // startElement tests path[pathLoc] for the empty string to detect the root, and other code
        // compares deeper path slots with equals, so every slot must hold an empty string instead
        // of null.
        pathLoc = 0;
        for (int i = 0; i < depth; i++) {
            path[i] = "";
        }
        // With isOpen false and path[0] empty, the first startElement takes the root branch and
        // only then sets isOpen, so the root's first child is treated as a child.
        isOpen = false;
    }

    /**
     * Runs after the last end tag, when endElement has already cut the mode lists and default
     * configuration arrays to their filled length. Each of the four passes resolves a value with
     * getCodedFromKeyword under its key; only when that returns null is the value read as an
     * integer and checked against the key's minimum and maximum, and a value failing both ends the
     * program with exit code 7 after an error dialog naming the value and the key.
     */
    public void endDocument() throws SAXException {
        // check that modem/tools data are correct
        String key;
        String val;
        String resu;
        
        val = null;
        // Every peer operating mode is checked under the single key read from the key element of
        // basic_peer_config/operating_mode.
        key = modem.peerOperatingKey;
        for (int i = 0; i < modem.peerOperatingModes.length; i++) {
            val = modem.peerOperatingModes[i];
            // A non-null result means the text is one of the key's named values, so no range check
            // is needed.
            resu = modem.getCodedFromKeyword(key, val);
            if (resu == null) {
                int min = modem.getMinFromKeyword(key);
                int max = modem.getMaxFromKeyword(key);
                int intVal ;
                try {
                    // Non-numeric text never passes the range check.
                    intVal = Integer.parseInt(val);
                }
                catch (Exception e) {
                    intVal = 0; min = 1; max = 0;
                }
                // The bounds are inclusive: with min 1 and max 16, a mode written as 12 passes and
                // 20 stops the program.
                if (intVal < min || intVal > max) {
                    String msg = String.valueOf(res.getString("default_value_unknown")) + val + res.getString("_in_field") + key + res.getString("_exit1");
                    // The dialog has one button, labelled with the first valid-answer text; its
                    // return value is not read, since the program exits right after.
                    String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null,msg,res.getString("B433MCSmart_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
                    // Exit code 7 marks a rejected mode or default value; no later pass runs once
                    // one value fails.
                    System.exit(7);                                                                
                }                        
            }
            else {
                MainFrame.writeInLog("Value '" + modem.peerOperatingModes[i] + "' recognized in field '" + key + "'");
            }
        }
        
        // Same check for the network operating modes under their own key; accepted values are not
        // logged in this pass.
        val = null;
        key = modem.networkOperatingKey;
        for (int i = 0; i < modem.networkOperatingModes.length; i++) {
            val = modem.networkOperatingModes[i];
            resu = modem.getCodedFromKeyword(key, val);
            if (resu == null) {
                int min = modem.getMinFromKeyword(key);
                int max = modem.getMaxFromKeyword(key);
                int intVal;
                try {
                    intVal = Integer.parseInt(val);
                }
                catch (Exception e) {
                    intVal = 0; min = 1; max = 0;
                }
                if (intVal < min || intVal > max) {
                    String msg = String.valueOf(res.getString("default_value_unknown")) + val + res.getString("_in_field") + key + res.getString("_exit1");
                    String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null,msg,res.getString("B433MCSmart_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
                    System.exit(7);                                                                
                }                        
            }
        }
        
        val = null;
        // Each default configuration entry carries its own key, so the value is looked up under
        // that entry's key rather than a shared one.
        for (int i = 0; i < modem.peerDefaultConfigData.length; i++) {
            key = modem.peerDefaultConfigData[i].getKey();
            val = modem.peerDefaultConfigData[i].getValue();
            resu = modem.getCodedFromKeyword(key, val);
            if (resu == null) {
                int min = modem.getMinFromKeyword(key);
                int max = modem.getMaxFromKeyword(key);
                int intVal;
                try {
                    intVal = Integer.parseInt(val);
                }
                catch (Exception e) {
                    intVal = 0; min = 1; max = 0;
                }
                if (intVal < min || intVal > max) {
                    String msg = String.valueOf(res.getString("default_value_unknown")) + val + res.getString("_in_field") + key + res.getString("_exit1");
                    String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null,msg,res.getString("B433MCSmart_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
                    System.exit(7);                                                                
                }                        
            }
            else {
                MainFrame.writeInLog("Value '" + val + "' recognized in field '" + key + "'");
            }
        }
        
        // Same per-entry check for the network default configuration.
        val = null;
        for (int i = 0; i < modem.networkDefaultConfigData.length; i++) {
            key = modem.networkDefaultConfigData[i].getKey();
            val = modem.networkDefaultConfigData[i].getValue();
            resu = modem.getCodedFromKeyword(key, val);
            if (resu == null) {
                int min = modem.getMinFromKeyword(key);
                int max = modem.getMaxFromKeyword(key);
                int intVal;
                try {
                    intVal = Integer.parseInt(val);
                }
                catch (Exception e) {
                    intVal = 0; min = 1; max = 0;
                }
                if (intVal < min || intVal > max) {
                    String msg = String.valueOf(res.getString("default_value_unknown")) + val + res.getString("_in_field") + key + res.getString("_exit1");
                    String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null,msg,res.getString("B433MCSmart_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
                    System.exit(7);                                                                
                }                        
            }
            else {
                MainFrame.writeInLog("Value '" + val + "' recognized in field '" + key + "'");
            }
        }
    }

    /**
     * Looks for an earlier same-named sibling when an element opens right after another one
     * closed. It returns the index of the first entry, scanning from the top down, whose label
     * equals localName, or -1 once it reaches the entry labelled path, the name of the still-open
     * parent, or passes the bottom. Example: with entries [..., bit_rate, value] and parent
     * bit_rate, a second value returns the value entry's index, while a name not seen yet returns
     * -1 at the bit_rate entry.
     */
    private int findBefore(String localName, String path) {
        int returnVal = -1;

        // Slots above processingEnd hold empty strings, so starting at the array's last slot finds
        // the same entries as starting at processingEnd.
        for (int i = (processingLabel.length)-1; i >= 0 ; i--){
            if (processingLabel[i].equals(localName)) {
                returnVal = i;
                break;
            }
            else {
                // Reaching the parent's entry means the name is not among the entries recorded
                // after the parent, so the search stops instead of matching a same-named element
                // further down the table.
                if (processingLabel[i].equals(path)) {
                    break;
                }
            }
        }
        return returnVal;
    }

    /**
     * Pushes the new element onto path, gives it a table entry whose count says which occurrence
     * it is, then handles its attributes. The root fills the empty slot 0; when isOpen is true the
     * element is the first child of the element opened just before, so a new entry and a new level
     * are added; otherwise it follows a closed sibling, and findBefore decides between reusing
     * that name's entry with its count raised and appending a new entry.
     */
    public void startElement(String namespace, String localName, String qualifiedName, Attributes attr) throws SAXException {
        // Only the root reaches this branch: after startDocument path[0] is empty, and later the
        // slot at pathLoc holds the name of the element that is still open.
        if (path[pathLoc].equals("")) {
            path[pathLoc] = localName;
            processingLabel[processingCur] = localName;
            processingIndic[processingCur]++;
        }
        else {
            // localName is not one of the first one
            if (isOpen) {
                // new sub level
                processingEnd++;
                // The child's entry goes right after the last one in use; slots there have count
                // zero, so the count becomes 1.
                processingCur = processingEnd;
                // Table full: with 36 entries, a new entry at index 36 cannot be stored, so the
                // program reports the configuration size problem and exits before the array write.
                if (processingCur == processingLabel.length) {
                    MainFrame.writeInLog("1 - processingCur = " + processingCur + " and arraySize = " + processingLabel.length);
                    String msg = String.valueOf(res.getString("Configuration_problem")) + res.getString("increase_the_maximum") + res.getString("that_can_be_found_in") + res.getString("for_that_type_of");
                    String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
                    // Exit code 1 marks a document larger than the configured length or depth
                    // allow.
                    System.exit(1);                
                }
                processingLabel[processingCur] = localName;
                processingIndic[processingCur]++;
                pathLoc++;
                // Same guard for nesting: pathLoc equal to path.length means the document nests
                // deeper than depth levels.
                if (pathLoc == path.length) {                    
                    String msg = String.valueOf(res.getString("Configuration_problem")) + res.getString("increase_the_maximum1") + res.getString("that_can_be_found_in") + res.getString("for_that_type_of");
                    String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
                    System.exit(1);                            
                }
                path[pathLoc] = localName;
            }
            else  {
                // not a new sublevel (same or upper level)
                int retIndic = findBefore(localName, path[pathLoc]);                
                    
                // The sibling name is already in the table, so the element reuses that entry and
                // its count becomes its 1-based position among same-named siblings; the third
                // value child gets count 3 and its data lands in slot 2. processingEnd is left
                // unchanged, so entries after the reused one stay.
                if (retIndic != -1) {
                    // localName has been found before
                    processingCur = retIndic;
                    processingIndic[processingCur]++;
                    // endElement lowered pathLoc when the previous sibling closed, so raising it
                    // again puts this element at the same depth as that sibling.
                    pathLoc++;
                    path[pathLoc] = localName;
                }
                else {
                    // a new one at the same sub level
                    processingEnd++;
                    // A name not yet seen under this parent gets a fresh entry after the last one
                    // in use, with the same size checks as a first child.
                    processingCur = processingEnd;
                    if (processingCur == processingLabel.length) {
                        MainFrame.writeInLog("2 - processingCur = " + processingCur + " and arraySize = " + processingLabel.length);
                        String msg = String.valueOf(res.getString("Configuration_problem")) + res.getString("increase_the_maximum") + res.getString("that_can_be_found_in") + res.getString("for_that_type_of");
                        String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
                                JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
                        System.exit(1);
                    }
                    processingLabel[processingCur] = localName;
                    processingIndic[processingCur]++;
                    pathLoc++;
                    if (pathLoc == path.length) {
                        String msg = String.valueOf(res.getString("Configuration_problem")) + res.getString("increase_the_maximum1") + res.getString("that_can_be_found_in") + res.getString("for_that_type_of");
                        String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
                                JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);                            
                        System.exit(1);
                    }
                    path[pathLoc] = localName;
                }              
            }
        }
        
        // A register element directly under modem/hayes raises nbRegister, and the text handlers
        // for that register write into slot nbRegister-1 of the register arrays. Path slots above
        // pathLoc hold empty strings, so comparing deeper slots fails instead of matching names
        // left by closed elements.
        if (path[0].equals("modem") && path[1].equals("hayes") && path[2].equals("register") && pathLoc == 2) {
            nbRegister++;
        }
        // Attributes are handled after the path is updated, so path[pathLoc] is already this
        // element's own name when they are routed.
        for (int i = 0; i < attr.getLength(); i++) {
            if (attr.getLocalName(i).equals("key_word")) {
                // key_word sets the key of a setting; updateKeyword chooses the setting from the
                // three-level path.
                updateKeyword(path, pathLoc, attr.getValue(i));
            }
            else if (attr.getLocalName(i).equals("default")) {
                // A default attribute on a three-level element such as modem/serial_link/bit_rate
                // sets the value of the same default setting whose key key_word sets.
                if (path[0].equals("modem") && path[1].equals("general")) {
                    if (path[2].equals("frequency")) {
                        modem.frequencyDefault.setValue(attr.getValue(i));
                    } else {
                        MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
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
                    } else if (path[2].equals("flow_control")) {
                        modem.flowControlDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("time_out_on_serial")) {
                        modem.timeOutOnSerialDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("filling_rate")) {
                        modem.fillingRateDefault.setValue(attr.getValue(i));
                    } else {
                        MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
                    }
                } else if (path[0].equals("modem") && path[1].equals("radio_link")) {
                    if (path[2].equals("radio_channel")) {
                        modem.radioChannelDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("duration_carrier")) {
                        modem.durationCarrierDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("radio_channel_2")) {
                        modem.radioChannel2Default.setValue(attr.getValue(i));
                    } else {
                        MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");                    
                    }
                } else if (path[0].equals("modem") && path[1].equals("operating")) {
                    if (path[2].equals("operating_mode")) {
                        modem.operatingModeDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("iteration_number")) {
                        modem.iterationNumberDefault.setValue(attr.getValue(i));
                    } else {
                        MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/" + path[1] + "/" + path[2] + "'");                    
                    }
                } else if (path[0].equals("modem") && path[1].equals("network")) {
                    if (path[2].equals("network_number")) {
                        modem.networkNumberDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("client_id")) {
                        modem.clientIdDefault.setValue(attr.getValue(i));
                    } else {
                        MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/" + path[1] + "/" + path[2] + "'");                                        
                    }
                } else {
                    MainFrame.writeInLog("path not recognized for 'default' attribute");
                }                                                    
            } else if (attr.getLocalName(i).equals("real")) {
                // real and coded attributes sit on value children of a parameter, as in
                // modem/serial_link/parity/value. The value element's count,
                // processingIndic[processingCur], picks the slot, so the first value fills index 0
                // and the second index 1.
                if (path[0].equals("modem") && path[3].equals("value"))  {
                    if (path[1].equals("serial_link")) {
                        if (path[2].equals("bit_rate")) {
                            modem.bitRateRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        } else if (path[2].equals("data_bits")) {
                            modem.dataBitsRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        } else if (path[2].equals("stop_bits")) {
                            modem.stopBitsRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        } else if (path[2].equals("parity")) {
                            modem.parityRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        } else if (path[2].equals("flow_control")) {
                            modem.flowControlRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        } else {
                            MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                        }
                    } else if (path[1].equals("operating")) {
                        if (path[2].equals("operating_mode")) {
                            modem.operatingModeRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        } else {
                            MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");                        
                        }
                    } else {
                        MainFrame.writeInLog("modem/" + path[1] + "/.../value/Coded : '" + "' not found");
                    }
                } else {
                    MainFrame.writeInLog("path not recognized for 'real' attribute");
                }                    
            } else if (attr.getLocalName(i).equals("coded")) {
                // Coded forms use the same index as the real forms of the same value element, so
                // for example bitRateRealValues[n] and bitRateCodedValues[n] describe one choice.
                if (path[0].equals("modem") && path[3].equals("value"))  {
                    if (path[1].equals("serial_link")) {
                        if (path[2].equals("bit_rate")) {
                            modem.bitRateCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        } else if (path[2].equals("data_bits")) {
                            modem.dataBitsCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        } else if (path[2].equals("stop_bits")) {
                            modem.stopBitsCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        } else if (path[2].equals("parity")) {
                            modem.parityCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        } else if (path[2].equals("flow_control")) {
                            modem.flowControlCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        } else {
                            MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                        }
                    } else if (path[1].equals("operating")) {
                        if (path[2].equals("operating_mode")) {
                            modem.operatingModeCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        } else {
                            MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");                        
                        }
                    } else {
                        MainFrame.writeInLog("modem/" + path[1] + "/.../value/Coded : '" + "' not found");
                    }
                } else {
                    MainFrame.writeInLog("path not recognized for 'coded' attribute");
                }                                        
            } else {
                // Any other attribute name is only logged; i in the message is its position within
                // the start tag.
                MainFrame.writeInLog(String.valueOf(i) + " attributes cases : unknown attribute '" + attr.getLocalName(i) + "'");
            }
        }
        // Marks that the next startElement, unless an end tag comes first, opens a child of this
        // element.
        if (!isOpen) {
            isOpen = true;
        }
    }
    
    /**
     * Runs the close-time work for the element at path[pathLoc], then pops it and tidies the
     * table. Value and mode arrays are scanned down from index valuesArraySize-1 and replaced by
     * copies holding only the slots up to the last filled one. Closing an element that had
     * children then wipes the table entries added after its own entry.
     */
    public void endElement(String namespace, String simpleName, String qualifiedName) throws SAXException {
        // Closing a parameter under serial_link, at level 2, ends its list of value elements, so
        // its real and coded arrays are final here.
        if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("serial_link")) {
            if (path[2].equals("bit_rate")) {
                int i = modem.valuesArraySize;
                // Trailing empty strings are unused slots: with valuesArraySize 10 and four value
                // elements read, i stops at 4 and both arrays get length 4. Empty strings before
                // the last filled slot stay in place.
                while ((i > 0) && modem.bitRateRealValues[i-1].equals("")) {
                    i--;
                }
                String[] arrayReal = new String[i];
                // The coded array is cut to the length found for the real array, so the pair keeps
                // equal lengths.
                String[] arrayCoded = new String[i];
                for (int j = 0; j < i; j++) {
                    arrayReal[j] = modem.bitRateRealValues[j];
                    arrayCoded[j] = modem.bitRateCodedValues[j];
                }
                modem.bitRateRealValues = arrayReal;
                modem.bitRateCodedValues = arrayCoded;                            
            } else if (path[2].equals("data_bits")) {
                int i = modem.valuesArraySize;
                while ((i > 0) && modem.dataBitsRealValues[i-1].equals("")) {
                    i--;
                }
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (int j = 0; j < i; j++) {
                    arrayReal[j] = modem.dataBitsRealValues[j];
                    arrayCoded[j] = modem.dataBitsCodedValues[j];
                }
                modem.dataBitsRealValues = arrayReal;
                modem.dataBitsCodedValues = arrayCoded;                
            } else if (path[2].equals("stop_bits")) {
                int i = modem.valuesArraySize;
                while ((i > 0) && modem.stopBitsRealValues[i-1].equals("")) {
                    i--;
                }
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (int j = 0; j < i; j++) {
                    arrayReal[j] = modem.stopBitsRealValues[j];
                    arrayCoded[j] = modem.stopBitsCodedValues[j];
                }
                modem.stopBitsRealValues = arrayReal;
                modem.stopBitsCodedValues = arrayCoded;                
            } else if (path[2].equals("parity")) {
                int i = modem.valuesArraySize;
                while ((i > 0) && modem.parityRealValues[i-1].equals("")) {
                    i--;
                }
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (int j = 0; j < i; j++) {
                    arrayReal[j] = modem.parityRealValues[j];
                    arrayCoded[j] = modem.parityCodedValues[j];
                }
                modem.parityRealValues = arrayReal;
                modem.parityCodedValues = arrayCoded;                                
            } else if (path[2].equals("flow_control")) {
                int i = modem.valuesArraySize;
                while ((i > 0) && modem.flowControlRealValues[i-1].equals("")) {
                    i--;
                }
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (int j = 0; j < i; j++) {
                    arrayReal[j] = modem.flowControlRealValues[j];
                    arrayCoded[j] = modem.flowControlCodedValues[j];
                }
                modem.flowControlRealValues = arrayReal;
                modem.flowControlCodedValues = arrayCoded;                                
            }
        } else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("operating")) {
            // operating_mode's real and coded lists are trimmed in the same way when that element
            // closes.
            if (path[2].equals("operating_mode")) {
                int i = modem.valuesArraySize;
                while ((i > 0) && modem.operatingModeRealValues[i-1].equals("")) {
                    i--;
                }
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (int j = 0; j < i; j++) {
                    arrayReal[j] = modem.operatingModeRealValues[j];
                    arrayCoded[j] = modem.operatingModeCodedValues[j];
                }
                modem.operatingModeRealValues = arrayReal;
                modem.operatingModeCodedValues = arrayCoded;                                
            }
        } else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("hayes") && path[2].equals("register")) {
            // nothing to do here
        } else if (pathLoc == 1 && path[0].equals("modem") && path[1].equals("hayes")) {
            // Closing modem/hayes ends the register list; nbRegister registers were counted, so
            // the three register arrays are cut to that many entries, keeping name, value and
            // description of register n at index n-1.
            String[] arrayName = new String[nbRegister];
            String[] arrayValue = new String[nbRegister];
            String[] arrayDesc = new String[nbRegister];
            for (int i = 0; i < nbRegister; i++) {
                arrayName[i] = modem.registersName[i];
                arrayValue[i] = modem.registersValues[i];
                arrayDesc[i] = modem.registersDescription[i];
            }
            modem.registersName = arrayName;
            modem.registersValues = arrayValue;
            modem.registersDescription = arrayDesc;
        } else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("network")) {
            if (path[3].equals("copy_to_client")) {
                if (modem.dataToCopyFromServerForAcquisition != null) {
                    int i = modem.valuesArraySize;
                    while ((i > 0) && ((modem.dataToCopyFromServerForAcquisition[i-1] == null) || modem.dataToCopyFromServerForAcquisition[i-1].equals(""))) {
                        i--;
                    }
                    String[] array = new String[i];
                    for (int j = 0; j < i; j++) {
                        array[j] = modem.dataToCopyFromServerForAcquisition[j];
                    }
                    modem.dataToCopyFromServerForAcquisition = array;
                }
            } else if (path[3].equals("reset_server")) {
                if (modem.dataServerToResetForAcquisition != null) {
                    int i = modem.valuesArraySize;
                    while ((i > 0) && ((modem.dataServerToResetForAcquisition[i-1] == null) || modem.dataServerToResetForAcquisition[i-1].equals(""))) {
                        i--;
                    }
                    ConfigAcquisition[] array = new ConfigAcquisition[i];
                    for (int j = 0; j < i; j++) {
                        array[j] = modem.dataServerToResetForAcquisition[j];
                    }
                    modem.dataServerToResetForAcquisition = array;
                }
            } else if (path[3].equals("reset_client")) {
                if (modem.dataClientToResetForAcquisition != null) {
                    int i = modem.valuesArraySize;
                    while ((i > 0) && ((modem.dataClientToResetForAcquisition[i-1] == null) || modem.dataClientToResetForAcquisition[i-1].equals(""))) {
                        i--;
                    }
                    ConfigAcquisition[] array = new ConfigAcquisition[i];
                    for (int j = 0; j < i; j++) {
                        array[j] = modem.dataClientToResetForAcquisition[j];
                    }
                    modem.dataClientToResetForAcquisition = array;
                }
            } else {
                MainFrame.writeInLog("field not found '" + path[3] + "'");
            }
        } else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("operating_mode")) {
            int i = modem.valuesArraySize;
            while ((i > 0) && modem.peerOperatingModes[i-1].equals("")) {
                i--;
            }
            String[] array = new String[i];
            for (int j = 0; j < i; j++) {
                array[j] = modem.peerOperatingModes[j];
            }
            modem.peerOperatingModes = array;
            
            // check that the default value belongs to values
            int pos = MainFrame.FindValue(modem.peerOperatingDefault, modem.peerOperatingModes);
            // FindValue returns -1 when the default is absent from the trimmed list; the program
            // then shows the error and exits with code 6.
            if (pos == -1) {
                String msgE = String.valueOf(res.getString("default_value")) + modem.peerOperatingDefault + res.getString("_unknown_among") + res.getString("check_the_cfg_file");
                String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msgE,res.getString("CONFIGURATION"),
                        JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
                System.exit(6);                                                    
            }        
        } else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("operating_mode")) {
            int i = modem.valuesArraySize;
            while ((i > 0) && modem.networkOperatingModes[i-1].equals("")) {
                i--;
            }
            String[] array = new String[i];
            for (int j = 0; j < i; j++) {
                array[j] = modem.networkOperatingModes[j];
            }
            modem.networkOperatingModes = array;
            
            // check that the default value belongs to values
            int pos = MainFrame.FindValue(modem.networkOperatingDefault, modem.networkOperatingModes);
            if (pos == -1) {
                String msgE = String.valueOf(res.getString("default_value")) + modem.networkOperatingDefault + res.getString("_unknown_among") + res.getString("check_the_cfg_file");
                String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msgE,res.getString("CONFIGURATION"),
                        JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
                System.exit(6);                                                    
            }                    
        } else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("default_configuration")) {
            // A default configuration entry is created only when key or value text arrives for it,
            // so unused slots are null and the trailing ones are cut.
            int i = modem.valuesArraySize;
            while ((i > 0) && (modem.peerDefaultConfigData[i-1] == null)) {
                i--;
            }
            StringWithKey[] array = new StringWithKey[i];
            for (int j = 0; j < i; j++) {
                array[j] = modem.peerDefaultConfigData[j];
            }
            modem.peerDefaultConfigData = array;            
        } else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("default_configuration")) {
            int i = modem.valuesArraySize;
            while ((i > 0) && (modem.networkDefaultConfigData[i-1] == null)) {
                i--;
            }
            StringWithKey[] array = new StringWithKey[i];
            for (int j = 0; j < i; j++) {
                array[j] = modem.networkDefaultConfigData[j];
            }
            modem.networkDefaultConfigData = array;            
        } else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("network") && path[4].equals("data")) {
            if (path[3].equals("reset_server")) {
                int pos = processingCur;
                // Scans back from the current entry, which is data itself or the child handled
                // last, to the data entry; its count tells which data element is closing.
                while (pos >= 0 && !processingLabel[pos].equals("data")) {
                    pos--;
                }
                // now pos points to 'data' entry
                int i = processingIndic[pos];
                // The n-th data element's object is at index n-1; it is null when no name or value
                // text was read for it.
                ConfigAcquisition cfg = (modem.dataServerToResetForAcquisition == null) ? null : modem.dataServerToResetForAcquisition[i-1];
                if (cfg != null) {
                    // 100 is the size characters gives a values array, so the scan starts at its
                    // last slot; three values read leaves j at 3.
                    int j = 100;
                    while ((j > 0) && ((cfg.values[j-1] == null) || cfg.values[j-1].equals(""))) {
                        j--;
                    }
                    String[] array = new String[j];
                    for (int k = 0; k < j; k++) {
                        array[k] = cfg.values[k];
                    }
                    // The trimmed copy is stored on the object that cfg refers to.
                    modem.dataServerToResetForAcquisition[i-1].values = array;
                }
            } else if (path[3].equals("reset_client")) {
                int pos = processingCur;
                while (pos >= 0 && !processingLabel[pos].equals("data")) {
                    pos--;
                }
                // now pos points to 'data' entry
                int i = processingIndic[pos];
                ConfigAcquisition cfg = (modem.dataClientToResetForAcquisition == null) ? null : modem.dataClientToResetForAcquisition[i-1];
                if (cfg != null) {
                    int j = 100;
                    while ((j > 0) && ((cfg.values[j-1] == null) || cfg.values[j-1].equals(""))) {
                        j--;
                    }
                    String[] array = new String[j];
                    for (int k = 0; k < j; k++) {
                        array[k] = cfg.values[k];
                    }
                    modem.dataClientToResetForAcquisition[i-1].values = array;
                }
            }
        }
        // Pops the closed element; clearing its slot keeps path slots above pathLoc empty, and
        // pathLoc now indexes the parent.
        path[pathLoc] = "";
        pathLoc--;
        // isOpen false means an end tag already came since the last start tag, so this element had
        // children. Entries from processingEnd down are cleared until the closed element's own
        // entry, which keeps its label and count so a later same-named sibling continues the
        // numbering; every entry after it loses its label and count.
        if (!isOpen) {
            for (int i = processingEnd; i >= 0; i--) {
                if (processingLabel[i].equals(simpleName)) {
                    // processingEnd and processingCur both move to the closed element's entry, so
                    // the next new entry goes right after it.
                    processingEnd = i;
                    processingCur = processingEnd;
                    return;
                }
                processingLabel[i] = "";
                processingIndic[i] = 0;
            }
        }
        else {
            // Closing the element just opened: a leaf keeps its entry and count, and the next
            // start tag is handled as its sibling.
            isOpen = false;
        }
    }

    /**
     * Stores element text into the modem field chosen by the current path and, for repeated
     * elements, by occurrence counts from the table. Each call stores only the text of its own
     * buffer slice.
     */
    public void characters(char[] buf, int offset, int len) throws SAXException {
        String s = new String(buf, offset, len);
        // A chunk starting with a line feed, such as the indentation between tags, is skipped;
        // only the first character of the chunk is tested.
        if (buf[offset] != '\n') {
            // Label of the entry handled last, the innermost element, used here to recognise the
            // text of general/type.
            String currentRead = processingLabel[processingCur];            
            if (pathLoc == 2 && path[1].equals("general") && path[0].equals("modem")) {
                if (currentRead.equals("type")) {
                    modem.type.setValue(s);
                } else {
                    MainFrame.writeInLog("not recognized : '" + s + "'");
                }
            } else if (pathLoc == 3 && path[3].equals("value") && path[0].equals("modem")) {
                if (path[1].equals("hayes")) {
                    if (path[2].equals("register")) {
                        modem.registersValues[nbRegister-1] = s;
                    } else {
                        MainFrame.writeInLog("not recognized in hayes : '" + s + "'");
                    }
                } else {
                    MainFrame.writeInLog("values not processed in " + path[1] + "/" + path[2]);
                }
            } else if (pathLoc == 3 && path[3].equals("unit") && path[0].equals("modem")) {
                if (path[1].equals("general")) {
                    if (path[2].equals("frequency")) {
                        modem.frequencyUnit = s;
                    } else {
                        MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled");
                    }
                } else if (path[1].equals("serial_link")) {
                    if (path[2].equals("time_out_on_serial")) {
                        modem.timeOutOnSerialUnit = s;
                    } else {
                        MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled -1-");                    
                    }
                } else if (path[1].equals("radio_link")) {
                    if (path[2].equals("duration_carrier")) {
                        modem.durationCarrierUnit = s;
                    } else {
                        MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled -2-");                    
                    }
                } else {
                    MainFrame.writeInLog("unit not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                }
            } else if (pathLoc == 3 && path[3].equals("maximum") && path[0].equals("modem")) {
                if (path[1].equals("serial_link")) {
                    if (path[2].equals("time_out_on_serial")) {
                        modem.timeOutOnSerialValues[1] = s;
                    } else if (path[2].equals("filling_rate")) {
                        modem.fillingRateValues[1] = s;
                    } else {
                        MainFrame.writeInLog("maximum found in '" + path[2] + "' not handled");
                    }
                } else if (path[1].equals("radio_link")) {
                    if (path[2].equals("radio_channel")) {
                        modem.radioChannelMax = s;
                    } else if (path[2].equals("duration_carrier")) {
                        modem.durationCarrierValues[1] = s;
                    } else if (path[2].equals("radio_channel_2")) {
                        modem.radioChannel2Max = s;                    
                    } else {
                        MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");                                            
                    }
                } else if (path[1].equals("operating")) {
                    if (path[2].equals("iteration_number")) {
                        modem.iterationNumberValues[1] = s;
                    } else {
                        MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");                                                            
                    }
                } else if (path[1].equals("network")) {
                    if (path[2].equals("network_number")) {
                        modem.networkNumberValues[1] = s;
                    } else if (path[2].equals("client_id")) {
                        modem.clientIdValues[1] = s;
                    } else {
                        MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");
                    }
                } else {
                    MainFrame.writeInLog("maximum not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                }
            } else if (pathLoc == 3 && path[3].equals("minimum") && path[0].equals("modem")) {
                // Minimum texts take index 0 of the same arrays, so index 0 and index 1 hold the
                // range bounds as text.
                if (path[1].equals("serial_link")) {
                    if (path[2].equals("time_out_on_serial")) {
                        modem.timeOutOnSerialValues[0] = s;
                    } else if (path[2].equals("filling_rate")) {
                        modem.fillingRateValues[0] = s;
                    } else {
                        MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");
                    }
                } else if (path[1].equals("radio_link")) {
                    if (path[2].equals("duration_carrier")) {
                        modem.durationCarrierValues[0] = s;
                    } else {
                        MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");
                    }
                } else if (path[1].equals("operating")) {
                    if (path[2].equals("iteration_number")) {
                        modem.iterationNumberValues[0] = s;
                    } else {
                        MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");                                    
                    }
                } else if (path[1].equals("network")) {
                    if (path[2].equals("network_number")) {
                        modem.networkNumberValues[0] = s;
                    } else if (path[2].equals("client_id")) {
                        modem.clientIdValues[0] = s;
                    } else {
                        MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");
                    }
                } else {
                    MainFrame.writeInLog("minimum not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'");                        
                }
            } else if (pathLoc == 3 && path[3].equals("address") && path[0].equals("modem")) {
                if (path[1].equals("serial_link")) {
                    if (path[2].equals("bit_rate")) {
                        modem.bitRateAddress = s;
                    } else if (path[2].equals("data_bits")) {
                        modem.dataBitsAddress = s;
                    } else if (path[2].equals("stop_bits")) {
                        modem.stopBitsAddress = s;
                    } else if (path[2].equals("parity")) {
                        modem.parityAddress = s;
                    } else if (path[2].equals("flow_control")) {
                        modem.flowControlAddress = s;
                    } else if (path[2].equals("time_out_on_serial")) {
                        modem.timeOutOnSerialAddress = s;
                    } else if (path[2].equals("filling_rate")) {
                        modem.fillingRateAddress = s;                    
                    } else {
                        MainFrame.writeInLog("address found in '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");                                            
                    }
                } else if (path[1].equals("radio_link")) {
                    if (path[2].equals("radio_channel")) {
                        modem.radioChannelAddress = s;
                    } else if (path[2].equals("duration_carrier")) {
                        modem.durationCarrierAddress = s;
                    } else if (path[2].equals("radio_channel_2")) {
                        modem.radioChannel2Address = s;                    
                    } else {
                        MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");                    
                    }
                } else if (path[1].equals("operating")) {
                    if (path[2].equals("operating_mode")) {
                        modem.operatingModeAddress = s;
                    } else if (path[2].equals("iteration_number")) {
                        modem.iterationNumberAddress = s;                                            
                    } else {
                        MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");                    
                    }
                } else if (path[1].equals("network")) {
                    if (path[2].equals("network_number")) {
                        modem.networkNumberAddress = s;
                    } else if (path[2].equals("client_id")) {
                    modem.clientIdAddress = s;                    
                    } else {
                        MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");
                    }
                } else {
                    MainFrame.writeInLog("address not found for " + path[2]);
                }
            } else if (pathLoc == 3 && path[2].equals("register") && path[1].equals("hayes") && path[0].equals("modem")) {
                if (path[3].equals("name")) {
                    modem.registersName[nbRegister-1] = s;
                } else if (path[3].equals("value")) {
                    modem.registersValues[nbRegister-1] = s;
                } else if (path[3].equals("description")) {
                    modem.registersDescription[nbRegister-1] = s;
                } else {
                    MainFrame.writeInLog("field '" + path[3] + "' not recognize " + "in modem/hayes/register");
                }                    
            } else if (pathLoc == 4 && path[4].equals("data") && path[3].equals("copy_to_client") && path[2].equals("network") && path[1].equals("tools") && path[0].equals("modem")) {
                // copy_to_client data texts form one list: the data element's count picks the
                // slot, so the third data element stores its text at index 2.
                int pos = processingCur;
                while (pos >= 0 && !processingLabel[pos].equals("data")) {
                    pos--;
                }
                // now pos points to 'data' entry
                int i = processingIndic[pos];
                if (modem.dataToCopyFromServerForAcquisition == null) {
                    // The list is created at the first data text with valuesArraySize slots, and
                    // endElement trims it when copy_to_client closes.
                    modem.dataToCopyFromServerForAcquisition = new String[modem.valuesArraySize];
                }
                modem.dataToCopyFromServerForAcquisition[i-1] = s;
            } else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("operating_mode")) {
                if (path[4].equals("key")) {
                    modem.peerOperatingKey = s;
                } else if (path[4].equals("default")) {
                    modem.peerOperatingDefault = s;
                } else if (path[4].equals("value")) {
                    // Each value element's own count gives its slot, so modes are stored in
                    // document order from index 0.
                    modem.peerOperatingModes[processingIndic[processingCur]-1] = s;
                } else {
                    MainFrame.writeInLog("field '" + path[4] + "' not recognize " + "in modem/tools/basic_peer_config/operating_mode");
                }                                                
            } else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("operating_mode")) {
                if (path[4].equals("key")) {
                    modem.networkOperatingKey = s;
                } else if (path[4].equals("default")) {
                    modem.networkOperatingDefault = s;
                } else if (path[4].equals("value")) {
                    // Network modes are numbered the same way, by the value element's own count.
                    modem.networkOperatingModes[processingIndic[processingCur]-1] = s;
                } else {
                    MainFrame.writeInLog("field '" + path[4] + "' not recognize " + "in modem/tools/basic_network_config/operating_mode");
                }                    
            } else if (pathLoc == 5 && path[4].equals("data") && path[2].equals("network") && path[1].equals("tools") && path[0].equals("modem")) {
                if (path[3].equals("reset_server")) {
                    // The count of the enclosing data element picks which ConfigAcquisition is
                    // filled; both the array and the object are created on first use.
                    int pos = processingCur;
                    while (pos >= 0 && !processingLabel[pos].equals("data")) {
                        pos--;
                    }
                    // now pos points to 'data' entry
                    int i = processingIndic[pos];
                    if (modem.dataServerToResetForAcquisition == null) {
                        modem.dataServerToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
                    }
                    if (modem.dataServerToResetForAcquisition[i-1] == null) {
                        modem.dataServerToResetForAcquisition[i-1] = new ConfigAcquisition();
                    }
                    // name and value texts of one data element all go to this same object.
                    ConfigAcquisition obj = modem.dataServerToResetForAcquisition[i-1];
                    if (path[5].equals("name")) {
                        obj.name = s;
                    } else if (path[5].equals("value")) {
                        // values for a variable
                        pos = processingCur;
                        // A value child's own count gives its position, so the second value of a
                        // data element lands at index 1 of obj.values.
                        while (pos >= 0 && !processingLabel[pos].equals("value")) {
                            pos--;
                        }
                        // now pos points to 'value' entry
                        int k = processingIndic[pos];
                        if (obj.values == null) {
                            // The array gets 100 slots, the same number endElement scans when the
                            // data element closes.
                            obj.values = new String[100];
                        }
                        obj.values[k-1] = s;
                    } else {
                        MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_server field");
                    }
                } else if (path[3].equals("reset_client")) {
                    // reset_client is filled exactly like reset_server, in its own array.
                    int pos = processingCur;
                    while (pos >= 0 && !processingLabel[pos].equals("data")) {
                        pos--;
                    }
                    // now pos points to 'data' entry
                    int i = processingIndic[pos];
                    if (modem.dataClientToResetForAcquisition == null) {
                        modem.dataClientToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
                    }
                    if (modem.dataClientToResetForAcquisition[i-1] == null) {
                        modem.dataClientToResetForAcquisition[i-1] = new ConfigAcquisition();
                    }
                    ConfigAcquisition obj = modem.dataClientToResetForAcquisition[i-1];
                    if (path[5].equals("name")) {
                        obj.name = s;
                    } else if (path[5].equals("value")) {
                        // values for a variable
                        pos = processingCur;
                        while (pos >= 0 && !processingLabel[pos].equals("value")) {
                            pos--;
                        }
                        // now pos points to 'value' entry
                        int k = processingIndic[pos];
                        if (obj.values == null) {
                            obj.values = new String[100];
                        }
                        obj.values[k-1] = s;
                    } else {
                        MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_client field");
                    }                        
                } else {
                    MainFrame.writeInLog("problem in modem/tools/network/.../data");
                }                        
            } else if (pathLoc == 5 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("default_configuration") && path[4].equals("field")) {
                // Fields of the peer default configuration: the enclosing field element's count
                // selects the StringWithKey, which is created at its first key or value text. The
                // array itself is not created here and must already exist.
                int pos = processingCur;
                while (pos >= 0 && !processingLabel[pos].equals("field")) {
                    pos--;
                }
                // now pos points to 'field' entry (default_configuration)
                int i = processingIndic[pos];
                if (modem.peerDefaultConfigData[i-1] == null) {
                    modem.peerDefaultConfigData[i-1] = new StringWithKey();
                }
                if (path[5].equals("key")) {
                    modem.peerDefaultConfigData[i-1].setKey(s);
                } else if (path[5].equals("value")) {
                    modem.peerDefaultConfigData[i-1].setValue(s);
                } else {
                    MainFrame.writeInLog("field '" + path[5] + "' not recognize " + "in modem/tools/basic_peer_config/default_configuration" + "/field");
                }                        
            } else if (pathLoc == 5 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("default_configuration") && path[4].equals("field")) {
                // Same handling for the network default configuration, in its own array.
                int pos = processingCur;
                while (pos >= 0 && !processingLabel[pos].equals("field")) {
                    pos--;
                }
                // now pos points to 'field' entry (default_configuration)
                int i = processingIndic[pos];
                if (modem.networkDefaultConfigData[i-1] == null) {
                    modem.networkDefaultConfigData[i-1] = new StringWithKey();
                }
                if (path[5].equals("key")) {
                    modem.networkDefaultConfigData[i-1].setKey(s);
                } else if (path[5].equals("value")) {
                    modem.networkDefaultConfigData[i-1].setValue(s);
                } else {
                    MainFrame.writeInLog("field '" + path[5] + "' not recognize " + "in modem/tools/basic_network_config" + "/default_configuration" + "/field");
                }                                        
            } else {
                // Text at any other path is only logged, with the current depth and the text's
                // length.
                MainFrame.writeInLog("not recognized '" + s + "' with pathLoc = " + pathLoc);
                MainFrame.writeInLog("string length = " + String.valueOf(s.length()));
            }
        }
    }
}
