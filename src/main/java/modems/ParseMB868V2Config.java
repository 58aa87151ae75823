/*
 * Reads a modem's XML configuration through SAX callbacks and writes what it finds into the fields
 * of one MB868V2 object. startElement pushes each element name on a path stack and keeps a
 * parallel table of labels with per-name counts, so the Nth repeated sibling, such as the third
 * <value>, lands at index N-1 of the modem's arrays; the key_word, default, real and coded
 * attributes are routed by path. characters routes element text by nesting depth and path, and
 * endElement trims fixed-size arrays to their filled prefix as each list closes, then pops the
 * stack. endDocument checks default values against the trimmed lists. startDocument must run first
 * to clear the tables, and an overflow or a bad default shows an error dialog and ends the process
 * with exit code 1, 6 or 7.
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
 * This class is used to parse the config file for the MB868V2 modem
 *
 */
public class ParseMB868V2Config extends ParseModemConfig implements
        ContentHandler {
    /**
     * Messages for the error dialogs come from this bundle, whose base name is "modems." followed
     * by the bundle name held in MainFrame.data. The lookup runs once, when the parser is created,
     * so a later change of bundleName does not reach this parser.
     */
    private ResourceBundle res = ResourceBundle.getBundle("modems."
            + MainFrame.data.bundleName);

    /**
     * Target of every parsed value: keys, defaults, real and coded lists, limits, addresses and
     * the tools lists are written straight into this object's fields, and endElement replaces
     * several of its arrays with trimmed copies.
     */
    MB868V2 modem;

    /**
     * Sizes the parse tables from the modem's entry in MainFrame.data.modemArray, found at the
     * position the modem reports through getPosInConfig. The tables are only allocated here;
     * startDocument fills them with empty strings and zeros before anything reads them.
     */
    public ParseMB868V2Config(MB868V2 mdm) {
        this.modem = mdm;
        this.length = MainFrame.data.modemArray[mdm.getPosInConfig()].length;
        this.depth = MainFrame.data.modemArray[mdm.getPosInConfig()].depth;
        // The label and count tables get depth + length slots. startElement ends the process with
        // exit code 1 when a new slot would reach this size, so for example depth 6 and length 20
        // allow slots 0 to 25.
        this.processingLabel = new String[this.depth + this.length];
        this.processingIndic = new int[this.depth + this.length];
        // One entry per nesting level: path[k] is the name of the open element at depth k, and
        // pathLoc indexes the deepest one. startElement exits with code 1 when a new level would
        // push pathLoc up to depth.
        this.path = new String[this.depth];
    }

    /**
     * Stores a key_word attribute as the key of the modem's default holder chosen by path[1] and
     * path[2]. startElement passes pathLoc as maxPos, so maxPos is the depth of the element
     * carrying the attribute; only a third-level element such as modem/serial_link/bit_rate, where
     * maxPos is 2, has its key stored.
     */
    public void updateKeyword(String[] path, int maxPos, String s) {
        // maxPos 1, a direct child of modem, is accepted silently; maxPos 0 and any depth of 3 or
        // more fall to the logging default.
        switch (maxPos) {
            case 1:
                break;
            case 2:
                // Each group first checks path[0] and path[1], then picks the holder by path[2]. A
                // path[1] outside these six groups, such as hayes or tools, matches no branch, and
                // the key is dropped without a log entry.
                if (path[0].equals("modem") && path[1].equals("general")) {
                    if (path[2].equals("type")) {
                        // Example: <type key_word="K"> under modem/general arrives here with
                        // maxPos 2 and sets the key of modem.type to "K"; characters later stores
                        // the element's text as the value of the same holder.
                        this.modem.type.setKey(s);
                    } else if (path[2].equals("frequency")) {
                        this.modem.frequencyDefault.setKey(s);
                    } else {
                        // An unknown third-level name inside a known group is logged with a tag
                        // that tells which group rejected it: 1 for general, 2 for serial_link, 3
                        // for radio_link.
                        MainFrame
                                .writeInLog("ParseMB868V2Config - not treated - 1");
                    }
                } else if ((path[0].equals("modem")) && path[1].equals("serial_link")) {
                    if (path[2].equals("bit_rate")) {
                        this.modem.bitRateDefault.setKey(s);
                    } else if (path[2].equals("data_bits")) {
                        this.modem.dataBitsDefault.setKey(s);
                    } else if (path[2].equals("stop_bits")) {
                        this.modem.stopBitsDefault.setKey(s);
                    } else if (path[2].equals("parity")) {
                        this.modem.parityDefault.setKey(s);
                    } else if (path[2].equals("flow_control")) {
                        this.modem.flowControlDefault.setKey(s);
                    } else if (path[2].equals("time_out_on_serial")) {
                        this.modem.timeOutOnSerialDefault.setKey(s);
                    } else if (path[2].equals("filling_rate")) {
                        this.modem.fillingRateDefault.setKey(s);
                    } else {
                        MainFrame
                                .writeInLog("ParseMB868V2Config - not treated - 2");
                    }
                }
                else if ((path[0].equals("modem")) && path[1].equals("radio_link")) {
                    if (path[2].equals("transmission_rate")) {
                        this.modem.transmissionRateDefault.setKey(s);
                    } else if (path[2].equals("radio_channel")) {
                        this.modem.radioChannelDefault.setKey(s);
                    } else if (path[2].equals("duration_carrier")) {
                        this.modem.durationCarrierDefault.setKey(s);
                    } else {
                        MainFrame
                                .writeInLog("ParseMB868V2Config - not treated - 3");
                    }
                }
                else if ((path[0].equals("modem")) && path[1].equals("operating")) {
                    if (path[2].equals("operating_mode")) {
                        this.modem.operatingModeDefault.setKey(s);
                    } else if (path[2].equals("auto_repeat")) {
                        this.modem.autoRepeatDefault.setKey(s);
                    } else if (path[2].equals("iteration_number")) {
                        this.modem.iterationNumberDefault.setKey(s);
                    } else if (path[2].equals("standby")) {
                        this.modem.standbyDefault.setKey(s);
                    } else {
                        MainFrame.writeInLog("ParseMB868V2Config - pb operating");
                    }
                }
                else if ((path[0].equals("modem")) && path[1].equals("network")) {
                    if (path[2].equals("network_number")) {
                        this.modem.networkNumberDefault.setKey(s);
                    } else if (path[2].equals("client_id")) {
                        this.modem.clientIdDefault.setKey(s);
                    } else if (path[2].equals("client_number")) {
                        this.modem.clientNumberDefault.setKey(s);
                    } else if (path[2].equals("frame_format")) {
                        this.modem.frameFormatDefault.setKey(s);
                    } else if (path[2].equals("config_client_id")) {
                        this.modem.networkClientIdDefault.setKey(s);
                    } else if (path[2].equals("config_CR")) {
                        this.modem.networkCrDefault.setKey(s);
                    } else if (path[2].equals("config_header")) {
                        this.modem.networkBssCompatibleDefault.setKey(s);
                    } else if (path[2].equals("config_Ack")) {
                        this.modem.networkAckRequiredDefault.setKey(s);
                    } else if (path[2].equals("config_Ret")) {
                        this.modem.networkSendOkDefault.setKey(s);
                    } else if (path[2].equals("default_client")) {
                        this.modem.defaultSecuredClientDefault.setKey(s);
                    } else {
                        MainFrame.writeInLog("ParseMB868V2Config - pb network");
                    }
                }
                else if ((path[0].equals("modem")) && path[1].equals("input_output")) {
                    if (path[2].equals("logic_port_configuration")) {
                        this.modem.logicPortCfgDefault.setKey(s);
                    } else if (path[2].equals("configuration")) {
                        this.modem.configurationDefault.setKey(s);
                    } else if (path[2].equals("telemetry_server_time")) {
                        this.modem.telemetrySrvTimeDefault.setKey(s);
                    } else if (path[2].equals("telemetry_client_time")) {
                        this.modem.telemetryClientTimeDefault.setKey(s);
                    } else if (path[2].equals("logic_ports_value")) {
                        this.modem.logicPortsValueDefault.setKey(s);
                    } else if (path[2].equals("ea1")) {
                        this.modem.ea1Default.setKey(s);
                    } else if (path[2].equals("ea2")) {
                        this.modem.ea2Default.setKey(s);
                    } else if (path[2].equals("ea3")) {
                        this.modem.ea3Default.setKey(s);
                    } else if (path[2].equals("ea4")) {
                        this.modem.ea4Default.setKey(s);
                    } else if (path[2].equals("ea5")) {
                        this.modem.ea5Default.setKey(s);
                    } else {
                        MainFrame.writeInLog("ParseMB868V2Config - pb input_output");
                    }
                }
                break;
            // Reached for the root element, where maxPos is 0, and for key_word attributes deeper
            // than the third level; the attribute is only logged.
            default:
                MainFrame.writeInLog("ParseMB868V2Config::updateKeyword"
                        + " not treated now");
                break;
        }
    }

    /**
     * Resets the shared parse state before the first element. startElement relies on every path
     * entry being the empty string, both to recognise the root and so that equals calls on levels
     * not yet reached compare against "" rather than null.
     */
    public void startDocument() throws SAXException {
        // Slot 0 is the first slot startElement writes, for the root.
        this.processingCur = 0;
        this.processingEnd = 0;
        // Every label becomes "" and every count 0, so the first use of a slot starts its count at
        // 1, and findBefore sees no stale names.
        for (int i = 0; i < (this.depth + this.length); i++) {
            this.processingLabel[i] = "";
            this.processingIndic[i] = 0;
        }
        this.pathLoc = 0;
        for (int i = 0; i < this.depth; i++) {
            this.path[i] = "";
        }
        // isOpen records whether the previous SAX event was a start tag; starting false means no
        // element has been opened yet.
        this.isOpen = false;
    }

    /**
     * Runs after the whole file is read, when every list has been trimmed. An entry is accepted
     * when getCodedFromKeyword returns non-null. Otherwise it must parse as an int between
     * getMinFromKeyword and getMaxFromKeyword, inclusive. Text that does not parse never passes.
     * The first failure shows a dialog and exits with code 7, so later entries are never checked.
     * For example, with range 1..10, "5" passes, while "12" and "abc" fail.
     */
    public void endDocument() throws SAXException {
        int intVal;
        String val = null;
        // The operating-mode lists share a single keyword: every mode string read from
        // basic_peer_config/operating_mode/value is checked under the key read from that element's
        // <key> text.
        String key = this.modem.peerOperatingKey;

        // Is the default value in the list ?
        for (int i = 0; i < this.modem.peerOperatingModes.length; i++) {
            val = this.modem.peerOperatingModes[i];
            // Each entry is looked up on its own; an entry accepted here skips the range check
            // below.
            String resu = this.modem.getCodedFromKeyword(key, val);
            if (resu != null) {
            } else {
                // The limits are read before parsing because the catch overwrites them: with min 1
                // and max 0, no int can satisfy min <= intVal <= max.
                int min = this.modem.getMinFromKeyword(key);
                int max = this.modem.getMaxFromKeyword(key);
                try {
                    intVal = Integer.parseInt(val);
                } catch (Exception e) {
                    // Non-numeric text is never accepted.
                    intVal = 0; min = 1; max = 0;
                }
                // Is the value numeric : is it between max and min values ?
                if ((intVal >= min) && (intVal <= max)) {
                } else {
                    // The message is the bundle text default_value_unknown, then the rejected
                    // value, then _in_field, the key, and _exit1; for value "12" under key K it
                    // reads default_value_unknown + "12" + _in_field + "K" + _exit1.
                    String msg = this.res.getString("default_value_unknown")
                            + val + this.res.getString("_in_field") + key
                            + this.res.getString("_exit1");
                    // A single button labelled with the first entry of dialogWndAnswerValid.
                    // showOptionDialog blocks until the user closes the dialog, so the exit below
                    // follows the acknowledgement.
                    final String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, msg, this.res
                            .getString("MB868V2_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE, null, options,
                            options[0]);
                    // Exit code 7 marks a failed default-value check in this method; startElement
                    // uses 1 for table overflow, and endElement uses 6 for an unknown
                    // operating-mode default.
                    System.exit(7);
                }
            }
        }

        // Same check for the network operating modes, under the key read from
        // basic_network_config/operating_mode/key.
        key = this.modem.networkOperatingKey;

        // Is the default value in the list ?
        for (int i = 0; i < this.modem.networkOperatingModes.length; i++) {
            val = this.modem.networkOperatingModes[i];
            String resu = this.modem.getCodedFromKeyword(key, val);
            if (resu != null) {
            } else {
                int min = this.modem.getMinFromKeyword(key);
                int max = this.modem.getMaxFromKeyword(key);
                try {
                    intVal = Integer.parseInt(val);
                } catch (Exception e) {
                    intVal = 0; min = 1; max = 0;
                }
                // Is the value numeric : is it between max and min values ?
                if ((intVal >= min) && (intVal <= max)) {
                } else {
                    String msg = this.res.getString("default_value_unknown")
                            + val + this.res.getString("_in_field") + key
                            + this.res.getString("_exit1");
                    final String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, msg, this.res
                            .getString("MB868V2_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE, null, options,
                            options[0]);
                    System.exit(7);
                }
            }
        }

        // Unlike the mode lists, each default-configuration entry carries its own key, so the
        // lookup and the limits change from entry to entry. endElement dropped the trailing null
        // entries when default_configuration closed.
        for (int i = 0; i < this.modem.peerDefaultConfigData.length; i++) {
            key = this.modem.peerDefaultConfigData[i].getKey();
            val = this.modem.peerDefaultConfigData[i].getValue();

            String resu = this.modem.getCodedFromKeyword(key, val);

            if (resu != null) {
            } else {
                int min = this.modem.getMinFromKeyword(key);
                int max = this.modem.getMaxFromKeyword(key);
                try {
                    intVal = Integer.parseInt(val);
                } catch (Exception e) {
                    intVal = 0; min = 1; max = 0;
                }
                // Is the value numeric : is it between max and min values ?
                if ((intVal >= min) && (intVal <= max)) {
                } else {
                    String msg = this.res.getString("default_value_unknown")
                            + val + this.res.getString("_in_field") + key
                            + this.res.getString("_exit1");
                    final String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, msg, this.res
                            .getString("MB868V2_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE, null, options,
                            options[0]);
                    System.exit(7);
                }
            }
        }
        val = null;
        // Same per-entry check for the network default configuration, each entry again using its
        // own key and limits.
        for (int i = 0; i < this.modem.networkDefaultConfigData.length; i++) {
            key = this.modem.networkDefaultConfigData[i].getKey();
            val = this.modem.networkDefaultConfigData[i].getValue();

            String resu = this.modem.getCodedFromKeyword(key, val);

            if (resu != null) {
            } else {
                int min = this.modem.getMinFromKeyword(key);
                int max = this.modem.getMaxFromKeyword(key);
                try {
                    intVal = Integer.parseInt(val);
                } catch (Exception e) {
                    intVal = 0; min = 1; max = 0;
                }
                // Is the value numeric : is it between max and min values ?
                if ((intVal >= min) && (intVal <= max)) {
                } else {
                    String msg = this.res.getString("default_value_unknown")
                            + val + this.res.getString("_in_field") + key
                            + this.res.getString("_exit1");
                    final String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, msg, this.res
                            .getString("MB868V2_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE, null, options,
                            options[0]);
                    System.exit(7);
                }
            }
        }
    }

    /**
     * Looks for an earlier slot that holds the same element name under the current parent, so that
     * a repeated sibling can reuse it. The scan runs from the top of the table downward and passes
     * over the "" slots past processingEnd. It stops with -1 at the first slot named like the
     * parent, because the slots below it belong to enclosing elements. Example: labels modem,
     * serial_link, bit_rate, value with parent bit_rate give 3 for value and -1 for unit.
     */
    private int findBefore(String localName, String path) {
        int returnVal = -1;
        for (int i = this.processingLabel.length - 1; i >= 0; i--) {
            if (this.processingLabel[i].equals(localName)) {
                returnVal = i;
                break;
            } else if (this.processingLabel[i].equals(path)) {
                break;
            }
        }
        // Returns the slot index, or -1 when the name has not yet been seen under this parent.
        return returnVal;
    }

    /**
     * Handles a start tag in three steps: place the element in the label table and on the path,
     * count hayes registers, then route each attribute by name and path. The placement depends on
     * isOpen. When it is true, a start tag came last, so this element is the first child of that
     * one; when it is false, an end tag came last, so this element follows a sibling.
     */
    public void startElement(String namespace, String localName,
                             String qualifiedName, Attributes attr) throws SAXException {
        int retIndic2;

        // After startDocument, path[0] is still empty when the first element arrives, so this
        // branch records the root in slot 0 with count 1 and leaves pathLoc at 0.
        if ((this.path[this.pathLoc]).equals("")) {
            // First part is here to deal with the first field
            this.path[this.pathLoc] = localName;
            this.processingLabel[this.processingCur] = localName;
            this.processingIndic[this.processingCur]++;
        } else {
            // First child of the element just opened: a new slot is appended after processingEnd,
            // because this element can have no earlier sibling yet.
            if (this.isOpen) {
                // This part deals with all the left opening tag.
                this.processingEnd++;
                // processingCur follows the new slot, so the attribute and text handlers index
                // with this element's count.
                this.processingCur = this.processingEnd;
                // Reaching the table size means all depth + length slots are in use. The dialog
                // asks for a larger maximum in the configuration, and the process ends with code 1
                // instead of writing past the array.
                if (this.processingCur == this.processingLabel.length) {
                    MainFrame
                            .writeInLog("1 - processingCur = "
                                    + this.processingCur
                                    + " and arraySize = "
                                    + this.processingLabel.length);
                    String msg = this.res.getString("Configuration_problem")
                            + this.res.getString("increase_the_maximum")
                            + this.res.getString("that_can_be_found_in")
                            + this.res.getString("for_that_type_of1");
                    final String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, msg, this.res
                            .getString("MB868V2_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE, null, options,
                            options[0]);
                    System.exit(1);
                }
                // The slot's count was reset to 0 by startDocument or endElement, so it becomes 1:
                // the first occurrence of this name under its parent.
                this.processingLabel[this.processingCur] = localName;
                this.processingIndic[this.processingCur]++;
                this.pathLoc++;
                // pathLoc reaching path.length means the document nests deeper than depth levels;
                // the same dialog pattern ends the process with code 1.
                if ((this.pathLoc) == this.path.length) {
                    String msg = this.res.getString("Configuration_problem")
                            + this.res.getString("increase_the_maximum1")
                            + this.res.getString("that_can_be_found_in")
                            + this.res.getString("for_that_type_of1");
                    final String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, msg, this.res
                            .getString("MB868V2_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE, null, options,
                            options[0]);
                    System.exit(1);
                }
                this.path[this.pathLoc] = localName;
            } else {
                // This part deals with all the left opening tag.
                retIndic2 = findBefore(localName, this.path[this.pathLoc]);
                // A match means another sibling with this name. Its slot is reused and its count
                // grows, so a second <value> turns count 1 into 2 and later writes index 1 of the
                // modem's arrays.
                if (retIndic2 != -1) {
                    this.processingCur = retIndic2;
                    this.processingIndic[this.processingCur]++;
                    this.pathLoc++;
                    this.path[this.pathLoc] = localName;
                } else {
                    // A name not yet seen under this parent gets a new slot after processingEnd,
                    // with the same overflow checks as the first-child case.
                    this.processingEnd++;
                    this.processingCur = this.processingEnd;
                    if (this.processingCur == this.processingLabel.length) {
                        MainFrame.writeInLog("2 - processingCur = "
                                + this.processingCur + " and arraySize = "
                                + this.processingLabel.length);
                        String msg = this.res.getString("Configuration_problem")
                                + this.res.getString("increase_the_maximum")
                                + this.res.getString("that_can_be_found_in")
                                + this.res.getString("for_that_type_of1");
                        final String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(null, msg, this.res
                                .getString("CONFIGURATION"),
                                JOptionPane.DEFAULT_OPTION,
                                JOptionPane.ERROR_MESSAGE, null, options,
                                options[0]);
                        System.exit(1);
                    }
                    this.processingLabel[this.processingCur] = localName;
                    this.processingIndic[this.processingCur]++;
                    this.pathLoc++;
                    if ((this.pathLoc) == this.path.length) {
                        String msg = this.res.getString("Configuration_problem")
                                + this.res.getString("increase_the_maximum1")
                                + this.res.getString("that_can_be_found_in")
                                + this.res.getString("for_that_type_of1");
                        final String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(null, msg, this.res
                                .getString("CONFIGURATION"),
                                JOptionPane.DEFAULT_OPTION,
                                JOptionPane.ERROR_MESSAGE, null, options,
                                options[0]);
                        System.exit(1);
                    }
                    this.path[this.pathLoc] = localName;
                }
            }
        }
        // Particular cases :
        if (this.path[0].equals("modem") && this.path[1].equals("hayes")
                && this.path[2].equals("register") && (this.pathLoc == 2)) {
            // Counts <register> elements opened directly under modem/hayes, where pathLoc is 2
            // right after the push. characters writes each register's name, value and description
            // into slot nbRegister - 1, and the end of <hayes> cuts the register arrays to
            // nbRegister entries; three registers fill slots 0, 1 and 2.
            this.nbRegister++;
        }

        // Attributes cases
        for (int i = 0; i < attr.getLength(); i++) {
            // Attributes are handled in document order: key_word fills the key of a default
            // holder, default fills its value, and real or coded fills one entry of a paired list.
            if ((attr.getLocalName(i)).equals("key_word")) {
                // pathLoc is passed as maxPos, so updateKeyword sees the depth of this element.
                updateKeyword(this.path, this.pathLoc, attr.getValue(i));
            } else if ((attr.getLocalName(i)).equals("default")) {
                // default writes the value half of the holder whose key key_word sets, so one
                // third-level element such as <bit_rate key_word=... default=...> fills both
                // halves. Under general only frequency takes a default; type gets its value from
                // element text instead.
                if (this.path[0].equals("modem") && this.path[1].equals("general")) {
                    if ((this.path[2]).equals("frequency")) {
                        this.modem.frequencyDefault.setValue(attr.getValue(i));
                    } else {
                        MainFrame.writeInLog("attr not recognized for path '"
                                + this.path[2] + "'");
                    }
                } else if (this.path[0].equals("modem") && this.path[1].equals("serial_link")) {
                    if ((this.path[2]).equals("bit_rate")) {
                        this.modem.bitRateDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("data_bits")) {
                        this.modem.dataBitsDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("stop_bits")) {
                        this.modem.stopBitsDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("parity")) {
                        this.modem.parityDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("flow_control")) {
                        this.modem.flowControlDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("time_out_on_serial")) {
                        this.modem.timeOutOnSerialDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("filling_rate")) {
                        this.modem.fillingRateDefault.setValue(attr.getValue(i));
                    } else {
                        MainFrame.writeInLog("attr not recognized for path '"
                                + this.path[2] + "'");
                    }
                } else if (this.path[0].equals("modem") && this.path[1].equals("radio_link")) {
                    if ((this.path[2]).equals("transmission_rate")) {
                        this.modem.transmissionRateDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("radio_channel")) {
                        this.modem.radioChannelDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("duration_carrier")) {
                        this.modem.durationCarrierDefault.setValue(attr.getValue(i));
                    } else {
                        MainFrame.writeInLog("attr not recognized for path '"
                                + this.path[2] + "'");
                    }
                } else if (this.path[0].equals("modem") && this.path[1].equals("operating")) {
                    if ((this.path[2]).equals("operating_mode")) {
                        this.modem.operatingModeDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("auto_repeat")) {
                        this.modem.autoRepeatDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("iteration_number")) {
                        this.modem.iterationNumberDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("standby")) {
                        this.modem.standbyDefault.setValue(attr.getValue(i));
                    } else {
                        MainFrame.writeInLog("attr not recognized for path '"
                                + this.path[0] + "/" + this.path[1] + "/"
                                + this.path[2] + "'");
                    }
                } else if (this.path[0].equals("modem") && this.path[1].equals("network")) {
                    if ((this.path[2]).equals("network_number")) {
                        this.modem.networkNumberDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("client_id")) {
                        this.modem.clientIdDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("client_number")) {
                        this.modem.clientNumberDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("frame_format")) {
                        this.modem.frameFormatDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("config_client_id")) {
                        this.modem.networkClientIdDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("config_CR")) {
                        this.modem.networkCrDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("config_header")) {
                        this.modem.networkBssCompatibleDefault.setValue(attr
                                .getValue(i));
                    } else if ((this.path[2]).equals("config_Ack")) {
                        this.modem.networkAckRequiredDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("config_Ret")) {
                        this.modem.networkSendOkDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("default_client")) {
                        this.modem.defaultSecuredClientDefault.setValue(attr.getValue(i));
                    } else {
                        MainFrame.writeInLog("attr not recognized for path '"
                                + this.path[0] + "/" + this.path[1] + "/"
                                + this.path[2] + "'");
                    }
                } else if (this.path[0].equals("modem") && this.path[1].equals("input_output")) {
                    if ((this.path[2]).equals("logic_port_configuration")) {
                        this.modem.logicPortCfgDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("configuration")) {
                        this.modem.configurationDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("telemetry_server_time")) {
                        this.modem.telemetrySrvTimeDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("telemetry_client_time")) {
                        this.modem.telemetryClientTimeDefault.setValue(attr
                                .getValue(i));
                    } else if ((this.path[2]).equals("logic_ports_value")) {
                        this.modem.logicPortsValueDefault.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("ea1")) {
                        this.modem.ea1Default.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("ea2")) {
                        this.modem.ea2Default.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("ea3")) {
                        this.modem.ea3Default.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("ea4")) {
                        this.modem.ea4Default.setValue(attr.getValue(i));
                    } else if ((this.path[2]).equals("ea5")) {
                        this.modem.ea5Default.setValue(attr.getValue(i));
                    } else {
                        MainFrame.writeInLog("attr not recognized for path '"
                                + this.path[0] + "/" + this.path[1] + "/"
                                + this.path[2] + "'");
                    }
                } else {
                    MainFrame
                            .writeInLog("path not recognized for 'default' attribute");
                }
            } else if ((attr.getLocalName(i)).equals("real")) {
                // real attributes are accepted only on modem/<group>/<name>/value elements. The
                // index is the current <value> count minus one, so for bit_rate the first <value
                // real=...> fills bitRateRealValues[0] and the next fills index 1. The coded
                // branch below uses the same index, which keeps a real string and its coded form
                // at the same position.
                if (this.path[0].equals("modem") && this.path[3].equals("value")) {
                    if ((this.path[1]).equals("serial_link")) {
                        if ((this.path[2]).equals("bit_rate")) {
                            this.modem.bitRateRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("data_bits")) {
                            this.modem.dataBitsRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("stop_bits")) {
                            this.modem.stopBitsRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("parity")) {
                            this.modem.parityRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("flow_control")) {
                            this.modem.flowControlRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else {
                            MainFrame.writeInLog("Real path[2] not found '"
                                    + this.path[0] + "/" + this.path[1] + "/"
                                    + this.path[2] + "'");
                        }
                    } else if ((this.path[1]).equals("radio_link")) {
                        if ((this.path[2]).equals("transmission_rate")) {
                            this.modem.transmissionRateRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else {
                            MainFrame.writeInLog("Real path[2] not found '"
                                    + this.path[0] + "/" + this.path[1] + "/"
                                    + this.path[2] + "'");
                        }
                    } else if ((this.path[1]).equals("operating")) {
                        if ((this.path[2]).equals("operating_mode")) {
                            this.modem.operatingModeRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("auto_repeat")) {
                            this.modem.autoRepeatRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("standby")) {
                            this.modem.standbyRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else {
                            MainFrame.writeInLog("Real path[2] not found '"
                                    + this.path[0] + "/" + this.path[1] + "/"
                                    + this.path[2] + "'");
                        }
                    } else if ((this.path[1]).equals("network")) {
                        if ((this.path[2]).equals("frame_format")) {
                            this.modem.frameFormatRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("config_client_id")) {
                            this.modem.networkClientIdRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("config_CR")) {
                            this.modem.networkCrRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("config_header")) {
                            this.modem.networkBssCompatibleRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("config_Ack")) {
                            this.modem.networkAckRequiredRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("config_Ret")) {
                            this.modem.networkSendOkRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else {
                            MainFrame.writeInLog("Real path[2] not found '"
                                    + this.path[0] + "/" + this.path[1] + "/"
                                    + this.path[2] + "'");
                        }
                    } else if ((this.path[1]).equals("input_output")) {
                        if ((this.path[2]).equals("configuration")) {
                            this.modem.configurationRealValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else {
                            MainFrame.writeInLog("Real path[2] not found '"
                                    + this.path[0] + "/" + this.path[1] + "/"
                                    + this.path[2] + "'");
                        }
                    } else {
                        MainFrame.writeInLog("modem/" + this.path[1]
                                + "/.../value/Coded : '" + "' not found");
                    }
                } else {
                    MainFrame
                            .writeInLog("path not recognized for 'real' attribute");
                }
            } else if ((attr.getLocalName(i)).equals("coded")) {
                // coded mirrors real: same paths and same index, written into the matching Coded
                // array, so endElement can cut both arrays of a pair to the length of the Real
                // one.
                if (this.path[0].equals("modem") && this.path[3].equals("value")) {
                    if ((this.path[1]).equals("serial_link")) {
                        if ((this.path[2]).equals("bit_rate")) {
                            this.modem.bitRateCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("data_bits")) {
                            this.modem.dataBitsCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("stop_bits")) {
                            this.modem.stopBitsCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("parity")) {
                            this.modem.parityCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("flow_control")) {
                            this.modem.flowControlCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else {
                            MainFrame.writeInLog("Coded path[2] not found '"
                                    + this.path[0] + "/" + this.path[1] + "/"
                                    + this.path[2] + "'");
                        }
                    } else if ((this.path[1]).equals("radio_link")) {
                        if ((this.path[2]).equals("transmission_rate")) {
                            this.modem.transmissionRateCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else {
                            MainFrame.writeInLog("Coded path[2] not found '"
                                    + this.path[0] + "/" + this.path[1] + "/"
                                    + this.path[2] + "'");
                        }
                    } else if ((this.path[1]).equals("operating")) {
                        if ((this.path[2]).equals("operating_mode")) {
                            this.modem.operatingModeCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("auto_repeat")) {
                            this.modem.autoRepeatCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("standby")) {
                            this.modem.standbyCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else {
                            MainFrame.writeInLog("Coded path[2] not found '"
                                    + this.path[0] + "/" + this.path[1] + "/"
                                    + this.path[2] + "'");
                        }
                    } else if ((this.path[1]).equals("network")) {
                        if ((this.path[2]).equals("frame_format")) {
                            this.modem.frameFormatCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("config_client_id")) {
                            this.modem.networkClientIdCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("config_CR")) {
                            this.modem.networkCrCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("config_header")) {
                            this.modem.networkBssCompatibleCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("config_Ack")) {
                            this.modem.networkAckRequiredCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else if ((this.path[2]).equals("config_Ret")) {
                            this.modem.networkSendOkCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else {
                            MainFrame.writeInLog("Coded path[2] not found '"
                                    + this.path[0] + "/" + this.path[1] + "/"
                                    + this.path[2] + "'");
                        }
                    } else if ((this.path[1]).equals("input_output")) {
                        if ((this.path[2]).equals("configuration")) {
                            this.modem.configurationCodedValues[this.processingIndic[this.processingCur] - 1] = attr
                                    .getValue(i);
                        } else {
                            MainFrame.writeInLog("Coded path[2] not found '"
                                    + this.path[0] + "/" + this.path[1] + "/"
                                    + this.path[2] + "'");
                        }
                    } else {
                        MainFrame.writeInLog("modem/" + this.path[1]
                                + "/.../value/Coded : '" + "' not found");
                    }
                } else {
                    MainFrame
                            .writeInLog("path not recognized for 'coded' attribute");
                }
            } else {
                // Any other attribute name is logged with its position in the attribute list and
                // then ignored.
                MainFrame.writeInLog(i + " attributes cases"
                        + " : unknown attribute '" + attr.getLocalName(i) + "'");
            }
        }

        // decide if Open or not
        if (this.isOpen == false) {
            // Marks that a start tag came last. endElement and the next startElement read this to
            // tell a leaf from a parent, and a first child from a sibling.
            this.isOpen = true;
        }
    }

    /**
     * Trims the lists that end with this tag, then pops the path and, for a parent element, drops
     * the label slots of its children. The particular cases test pathLoc and path before the pop,
     * so they still describe the element being closed: pathLoc 2 with path serial_link/bit_rate
     * means </bit_rate> itself.
     */
    public void endElement(String namespace, String simpleName,
                           String qualifiedName) throws SAXException {

        // Some modification and/or copy are needed for read values arrays
        // (here cleaning up)
        // Some tuning of the arrays are needed so that they are no empty places
        // inside
        // For manipulation convenience

        int i, j, pos;

        // Particular cases in increasing order of pathLoc depth
        if ((this.pathLoc == 1) && this.path[0].equals("modem")
                && this.path[1].equals("hayes")) {
            // On </hayes>, at pathLoc 1, the three register arrays are replaced by copies of their
            // first nbRegister entries, which drops the unused tail of each array.
            String[] arrayName = new String[this.nbRegister];
            String[] arrayValue = new String[this.nbRegister];
            String[] arrayDesc = new String[this.nbRegister];
            for (int k = 0; k < this.nbRegister; k++) {
                arrayName[k] = this.modem.registersName[k];
                arrayValue[k] = this.modem.registersValues[k];
                arrayDesc[k] = this.modem.registersDescription[k];
            }
            this.modem.registersName = arrayName;
            this.modem.registersValues = arrayValue;
            this.modem.registersDescription = arrayDesc;
        } else if ((this.pathLoc == 2) && this.path[0].equals("modem")
                && this.path[1].equals("serial_link")) {
            // When a third-level list element closes, its Real array is cut to the filled prefix
            // and the Coded array is cut to the same length, keeping the pairs aligned.
            if (this.path[2].equals("bit_rate")) {
                // The scan starts at valuesArraySize and walks down while the entry below is "",
                // so it stops just after the last filled entry: with size 8 and entries 0 to 2
                // filled, i ends at 3. The test calls equals on each entry, so unfilled Real
                // entries are expected to hold "" rather than null.
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.bitRateRealValues[i - 1].equals("")); i--)
                    ;
                // New arrays of exactly i entries replace the modem's arrays; with i at 0, both
                // become empty arrays.
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.bitRateRealValues[j];
                    arrayCoded[j] = this.modem.bitRateCodedValues[j];
                }
                this.modem.bitRateRealValues = arrayReal;
                this.modem.bitRateCodedValues = arrayCoded;
            } else if (this.path[2].equals("data_bits")) {
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.dataBitsRealValues[i - 1].equals("")); i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.dataBitsRealValues[j];
                    arrayCoded[j] = this.modem.dataBitsCodedValues[j];
                }
                this.modem.dataBitsRealValues = arrayReal;
                this.modem.dataBitsCodedValues = arrayCoded;
            } else if (this.path[2].equals("stop_bits")) {
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.stopBitsRealValues[i - 1].equals("")); i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.stopBitsRealValues[j];
                    arrayCoded[j] = this.modem.stopBitsCodedValues[j];
                }
                this.modem.stopBitsRealValues = arrayReal;
                this.modem.stopBitsCodedValues = arrayCoded;
            } else if (this.path[2].equals("parity")) {
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.parityRealValues[i - 1].equals("")); i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.parityRealValues[j];
                    arrayCoded[j] = this.modem.parityCodedValues[j];
                }
                this.modem.parityRealValues = arrayReal;
                this.modem.parityCodedValues = arrayCoded;
            } else if (this.path[2].equals("flow_control")) {
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.flowControlRealValues[i - 1].equals("")); i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.flowControlRealValues[j];
                    arrayCoded[j] = this.modem.flowControlCodedValues[j];
                }
                this.modem.flowControlRealValues = arrayReal;
                this.modem.flowControlCodedValues = arrayCoded;
            }
        } else if ((this.pathLoc == 2) && this.path[0].equals("modem")
                && this.path[1].equals("radio_link")) {
            if (this.path[2].equals("transmission_rate")) {
                // radio_link has only transmission_rate as a real/coded list, matching the
                // attributes startElement accepts there.
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.transmissionRateRealValues[i - 1].equals("")); i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.transmissionRateRealValues[j];
                    arrayCoded[j] = this.modem.transmissionRateCodedValues[j];
                }
                this.modem.transmissionRateRealValues = arrayReal;
                this.modem.transmissionRateCodedValues = arrayCoded;
            }
        } else if ((this.pathLoc == 2) && this.path[0].equals("modem")
                && this.path[1].equals("operating")) {
            // Same trimming for each operating list that startElement fills from real and coded
            // attributes: operating_mode, auto_repeat and standby.
            if (this.path[2].equals("operating_mode")) {
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.operatingModeRealValues[i - 1].equals("")); i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.operatingModeRealValues[j];
                    arrayCoded[j] = this.modem.operatingModeCodedValues[j];
                }
                this.modem.operatingModeRealValues = arrayReal;
                this.modem.operatingModeCodedValues = arrayCoded;
            } else if (this.path[2].equals("auto_repeat")) {
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.autoRepeatRealValues[i - 1].equals("")); i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.autoRepeatRealValues[j];
                    arrayCoded[j] = this.modem.autoRepeatCodedValues[j];
                }
                this.modem.autoRepeatRealValues = arrayReal;
                this.modem.autoRepeatCodedValues = arrayCoded;
            } else if (this.path[2].equals("standby")) {
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.standbyRealValues[i - 1].equals("")); i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.standbyRealValues[j];
                    arrayCoded[j] = this.modem.standbyCodedValues[j];
                }
                this.modem.standbyRealValues = arrayReal;
                this.modem.standbyCodedValues = arrayCoded;
            }
        } else if ((this.pathLoc == 2) && this.path[0].equals("modem")
                && this.path[1].equals("network")) {
            // The network lists trimmed here are the six that real and coded attributes fill under
            // modem/network.
            if (this.path[2].equals("frame_format")) {
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.frameFormatRealValues[i - 1].equals("")); i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.frameFormatRealValues[j];
                    arrayCoded[j] = this.modem.frameFormatCodedValues[j];
                }
                this.modem.frameFormatRealValues = arrayReal;
                this.modem.frameFormatCodedValues = arrayCoded;
            } else if (this.path[2].equals("config_client_id")) {
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.networkClientIdRealValues[i - 1].equals("")); i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.networkClientIdRealValues[j];
                    arrayCoded[j] = this.modem.networkClientIdCodedValues[j];
                }
                this.modem.networkClientIdRealValues = arrayReal;
                this.modem.networkClientIdCodedValues = arrayCoded;
            } else if (this.path[2].equals("config_CR")) {
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.networkCrRealValues[i - 1].equals("")); i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.networkCrRealValues[j];
                    arrayCoded[j] = this.modem.networkCrCodedValues[j];
                }
                this.modem.networkCrRealValues = arrayReal;
                this.modem.networkCrCodedValues = arrayCoded;
            } else if (this.path[2].equals("config_header")) {
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.networkBssCompatibleRealValues[i - 1]
                        .equals("")); i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.networkBssCompatibleRealValues[j];
                    arrayCoded[j] = this.modem.networkBssCompatibleCodedValues[j];
                }
                this.modem.networkBssCompatibleRealValues = arrayReal;
                this.modem.networkBssCompatibleCodedValues = arrayCoded;
            } else if (this.path[2].equals("config_Ack")) {
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.networkAckRequiredRealValues[i - 1]
                        .equals("")); i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.networkAckRequiredRealValues[j];
                    arrayCoded[j] = this.modem.networkAckRequiredCodedValues[j];
                }
                this.modem.networkAckRequiredRealValues = arrayReal;
                this.modem.networkAckRequiredCodedValues = arrayCoded;
            } else if (this.path[2].equals("config_Ret")) {
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.networkSendOkRealValues[i - 1].equals("")); i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.networkSendOkRealValues[j];
                    arrayCoded[j] = this.modem.networkSendOkCodedValues[j];
                }
                this.modem.networkSendOkRealValues = arrayReal;
                this.modem.networkSendOkCodedValues = arrayCoded;
            }
        } else if ((this.pathLoc == 2) && this.path[0].equals("modem")
                && this.path[1].equals("input_output")) {
            // Under input_output only configuration carries a real/coded list.
            if (this.path[2].equals("configuration")) {
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.configurationRealValues[i - 1].equals(""));
                     i--)
                    ;
                String[] arrayReal = new String[i];
                String[] arrayCoded = new String[i];
                for (j = 0; j < i; j++) {
                    arrayReal[j] = this.modem.configurationRealValues[j];
                    arrayCoded[j] = this.modem.configurationCodedValues[j];
                }
                this.modem.configurationRealValues = arrayReal;
                this.modem.configurationCodedValues = arrayCoded;
            }
        } else if (!((this.pathLoc == 2) && this.path[0].equals("modem")
                && this.path[1].equals("hayes") && this.path[2]
                .equals("register"))) {
            // This outer branch is skipped when a modem/hayes/register element closes. The tools
            // lists below close at depth 3, and the reset data entries close at depth 4.
            if ((this.pathLoc == 3) && this.path[0].equals("modem")
                    && this.path[1].equals("tools")
                    && this.path[2].equals("network")) {
                // characters creates copy_to_client lazily with valuesArraySize null entries, so
                // this scan treats null as empty as well as "".
                if (this.path[3].equals("copy_to_client")) {
                    // A null array means no copy_to_client data text was read, so there is nothing
                    // to trim.
                    if (this.modem.dataToCopyFromServerForAcquisition == null) {
                    } else {
                        for (i = this.modem.valuesArraySize; (i > 0)
                                && ((this.modem.dataToCopyFromServerForAcquisition[i - 1] == null) || this.modem.dataToCopyFromServerForAcquisition[i - 1]
                                .equals("")); i--)
                            ;
                        String[] array = new String[i];
                        for (j = 0; j < i; j++) {
                            array[j] = this.modem.dataToCopyFromServerForAcquisition[j];
                        }
                        this.modem.dataToCopyFromServerForAcquisition = array;
                    }
                } else if (this.path[3].equals("reset_server")) {
                    if (this.modem.dataServerToResetForAcquisition == null) {
                    } else {
                        for (i = this.modem.valuesArraySize; (i > 0)
                                && ((this.modem.dataServerToResetForAcquisition[i - 1] == null) || this.modem.dataServerToResetForAcquisition[i - 1]
                                .equals("")); i--)
                            ;
                        // Reset entries are ConfigAcquisition objects that characters creates when
                        // a <data> child has text; trailing null slots are dropped the same way.
                        ConfigAcquisition[] array = new ConfigAcquisition[i];
                        for (j = 0; j < i; j++) {
                            array[j] = this.modem.dataServerToResetForAcquisition[j];
                        }
                        this.modem.dataServerToResetForAcquisition = array;
                    }
                } else if (this.path[3].equals("reset_client")) {
                    if (this.modem.dataClientToResetForAcquisition == null) {
                    } else {
                        for (i = this.modem.valuesArraySize; (i > 0)
                                && ((this.modem.dataClientToResetForAcquisition[i - 1] == null) || this.modem.dataClientToResetForAcquisition[i - 1]
                                .equals("")); i--)
                            ;
                        ConfigAcquisition[] array = new ConfigAcquisition[i];
                        for (j = 0; j < i; j++) {
                            array[j] = this.modem.dataClientToResetForAcquisition[j];
                        }
                        this.modem.dataClientToResetForAcquisition = array;
                    }
                } else {
                    MainFrame.writeInLog("field not found '" + this.path[3] + "'");
                }
            } else if ((this.pathLoc == 3) && this.path[0].equals("modem")
                    && this.path[1].equals("tools")
                    && this.path[2].equals("basic_peer_config")
                    && this.path[3].equals("operating_mode")) {
                // On </operating_mode> under basic_peer_config, the mode strings collected by
                // characters are cut to their filled prefix, and then the default read from
                // <default> must appear among them.
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.peerOperatingModes[i - 1].equals("")); i--)
                    ;
                String[] array = new String[i];
                for (j = 0; j < i; j++) {
                    array[j] = this.modem.peerOperatingModes[j];
                }
                this.modem.peerOperatingModes = array;
                // MainFrame.FindValue looks the default up in the trimmed list; a result of -1 is
                // treated as absent.
                pos = MainFrame.FindValue(this.modem.peerOperatingDefault,
                        this.modem.peerOperatingModes);
                if (pos == -1) {
                    // The default value is not among the operating modes
                    String msgE = this.res.getString("default_value")
                            + this.modem.peerOperatingDefault
                            + this.res.getString("_unknown_among")
                            + this.res.getString("check_the_cfg_file");

                    final String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, msgE, this.res
                            .getString("CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE, null, options,
                            options[0]);
                    // Exit code 6 marks a default operating mode that is missing from its list.
                    System.exit(6);
                }

            } else if ((this.pathLoc == 3) && this.path[0].equals("modem")
                    && this.path[1].equals("tools")
                    && this.path[2].equals("basic_network_config")
                    && this.path[3].equals("operating_mode")) {

                // Same trimming and default check for the network operating modes.
                for (i = this.modem.valuesArraySize; (i > 0)
                        && (this.modem.networkOperatingModes[i - 1].equals("")); i--)
                    ;
                String[] array = new String[i];
                for (j = 0; j < i; j++) {
                    array[j] = this.modem.networkOperatingModes[j];
                }
                this.modem.networkOperatingModes = array;
                pos = MainFrame.FindValue(this.modem.networkOperatingDefault,
                        this.modem.networkOperatingModes);
                if (pos == -1) {
                    String msgE = this.res.getString("default_value")
                            + this.modem.networkOperatingDefault
                            + this.res.getString("_unknown_among")
                            + this.res.getString("check_the_cfg_file");

                    final String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, msgE, this.res
                            .getString("CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE, null, options,
                            options[0]);
                    System.exit(6);
                }

            } else if ((this.pathLoc == 3) && this.path[0].equals("modem")
                    && this.path[1].equals("tools")
                    && this.path[2].equals("basic_peer_config")
                    && this.path[3].equals("default_configuration")) {
                // default_configuration entries are StringWithKey objects that characters creates
                // on the first key or value text, so empty here means null; with valuesArraySize 8
                // and slots 0 to 2 filled, j ends at 3.
                for (j = this.modem.valuesArraySize; (j > 0)
                        && (this.modem.peerDefaultConfigData[j - 1] == null); j--)
                    ;
                // endDocument later validates each entry left in this array.
                StringWithKey[] array = new StringWithKey[j];
                for (pos = 0; pos < j; pos++) {
                    array[pos] = this.modem.peerDefaultConfigData[pos];
                }
                this.modem.peerDefaultConfigData = array;
            } else if ((this.pathLoc == 3) && this.path[0].equals("modem")
                    && this.path[1].equals("tools")
                    && this.path[2].equals("basic_network_config")
                    && this.path[3].equals("default_configuration")) {
                for (j = this.modem.valuesArraySize; (j > 0)
                        && (this.modem.networkDefaultConfigData[j - 1] == null); j--)
                    ;
                StringWithKey[] array = new StringWithKey[j];
                for (pos = 0; pos < j; pos++) {
                    array[pos] = this.modem.networkDefaultConfigData[pos];
                }
                this.modem.networkDefaultConfigData = array;
            } else if ((this.pathLoc == 4) && this.path[0].equals("modem")
                    && this.path[1].equals("tools")
                    && this.path[2].equals("network")
                    && this.path[4].equals("data")) {
                // On </data> under tools/network/reset_server or reset_client, at pathLoc 4, that
                // entry's values array is cut to its filled prefix.
                if (this.path[3].equals("reset_server")) {
                    // Find the last '<data>'
                    for (i = this.processingCur; (i >= 0)
                            && (!this.processingLabel[i].equals("data")); i--)
                        ;
                    // processingCur may still sit on a child slot such as <value>, so the walk
                    // back finds the <data> slot; its count is the 1-based number of this data
                    // entry.
                    int i2 = this.processingIndic[i];
                    // When no reset_server data was stored the array is null and cfg stays null,
                    // which skips the trimming.
                    ConfigAcquisition cfg = this.modem.dataServerToResetForAcquisition == null ? null : this.modem.dataServerToResetForAcquisition[i2 - 1];
                    if (cfg != null) {
                    // The scan starts at 100, the capacity characters gives each values array, and
                    // walks down over "" entries.
                    for (j = 100; (j > 0) && (cfg.values[j - 1].equals("")); j--)
                        ;
                    String[] array = new String[j];
                    for (pos = 0; pos < j; pos++) {
                        array[pos] = cfg.values[pos];
                    }
                    // The trimmed copy replaces the values array of the same entry that cfg refers
                    // to.
                    this.modem.dataServerToResetForAcquisition[i2 - 1].values = array;
                    }
                } else if (this.path[3].equals("reset_client")) {
                    // Find the last '<data>'
                    for (i = this.processingCur; (i >= 0)
                            && (!this.processingLabel[i].equals("data")); i--)
                        ;
                    // Same walk back to <data> and the same trimming for reset_client entries.
                    int i2 = this.processingIndic[i];
                    ConfigAcquisition cfg = this.modem.dataClientToResetForAcquisition == null ? null : this.modem.dataClientToResetForAcquisition[i2 - 1];
                    if (cfg != null) {
                    for (j = 100; (j > 0) && (cfg.values[j - 1].equals("")); j--)
                        ;
                    String[] array = new String[j];
                    for (pos = 0; pos < j; pos++) {
                        array[pos] = cfg.values[pos];
                    }
                    this.modem.dataClientToResetForAcquisition[i2 - 1].values = array;
                    }
                }
            }
        }
        // End particular cases

        this.path[this.pathLoc] = "";
        // The closed element's path level was cleared just above, so pathLoc now points at its
        // parent, which is what findBefore and the next start tag expect.
        this.pathLoc--;
        // isOpen false means an end tag came last, so the element being closed had child elements;
        // their label slots are discarded here.
        if (this.isOpen == false) {
            // Walks down from processingEnd, clearing each child slot's label and count, until it
            // meets the slot named like the closed element. That slot keeps its count, so a later
            // sibling of the same name continues counting. Example: with bit_rate and value in
            // slots 2 and 3, </bit_rate> clears slot 3 and leaves processingEnd and processingCur
            // at 2.
            for (j = this.processingEnd; j >= 0; j--) {
                // Remove in the processingLabel table and processingEnd
                // decreased
                if (this.processingLabel[j].equals(simpleName)) {
                    this.processingEnd = j;
                    this.processingCur = this.processingEnd;
                    return;
                }
                this.processingLabel[j] = "";
                this.processingIndic[j] = 0;
            }
        } else {
            // A leaf element with no child tags keeps its slot unchanged. Resetting isOpen makes
            // the next start tag search for a sibling, and makes the next end tag treat its
            // element as a parent.
            this.isOpen = false;
        }
        return;
    }

    /**
     * Routes element text by pathLoc and path, attributing it to the element at path[pathLoc].
     * Each branch stores the chunk s into the modem field that the path selects, and logs text it
     * has no place for.
     */
    public void characters(char[] buf, int offset, int len) throws SAXException {
        String currentRead;
        int j, pos;
        // s holds only the len characters starting at offset, the part of the buffer this call
        // reports.
        String s = new String(buf, offset, len);

        // Chunks whose first character is a newline, such as indentation between tags, are skipped
        // whole; other whitespace chunks go through the same routing as real text.
        if ((buf[offset]) != '\n') {
            // Label of the current slot, which for text directly inside a third-level general
            // element is that element's name.
            currentRead = this.processingLabel[this.processingCur];

            // Text directly inside modem/general/<name>: only type is stored, as the value of the
            // holder whose key comes from its key_word attribute.
            if (((this.pathLoc == 2) && this.path[1].equals("general") && this.path[0]
                    .equals("modem"))) {
                if (currentRead.equals("type")) {
                    this.modem.type.setValue(s);
                } else {
                    MainFrame.writeInLog("not recognized : '" + s + "'");
                }
            } else if ((this.pathLoc == 3) && this.path[3].equals("value")
                    && this.path[0].equals("modem")) {
                if ((this.path[1]).equals("hayes")) {
                    if ((this.path[2]).equals("register")) {
                        // Text of modem/hayes/register/value fills the slot of the register
                        // counted last in startElement.
                        this.modem.registersValues[this.nbRegister - 1] = s;
                    } else {
                        MainFrame.writeInLog("not recognized in hayes : '" + s
                                + "'");
                    }
                } else {
                    MainFrame.writeInLog("values not processed in " + this.path[1]
                            + "/" + this.path[2]);
                }
            } else if ((this.pathLoc == 3) && this.path[3].equals("unit")
                    && this.path[0].equals("modem")) {
                if ((this.path[1]).equals("general")) {
                    if ((this.path[2]).equals("frequency")) {
                        // unit text is kept as a plain string per field, apart from the holders
                        // and the limit pairs.
                        this.modem.frequencyUnit = s;
                    } else {
                        MainFrame.writeInLog("unit found in '" + this.path[1] + "/"
                                + this.path[2] + "' not handled");
                    }
                } else if ((this.path[1]).equals("serial_link")) {
                    if ((this.path[2]).equals("time_out_on_serial")) {
                        this.modem.timeOutOnSerialUnit = s;
                    } else {
                        MainFrame.writeInLog("unit found in '" + this.path[1] + "/"
                                + this.path[2] + "' not handled -1-");
                    }
                } else if ((this.path[1]).equals("radio_link")) {
                    if ((this.path[2]).equals("transmission_rate")) {
                        this.modem.transmissionRateUnit = s;
                    } else if ((this.path[2]).equals("duration_carrier")) {
                        this.modem.durationCarrierUnit = s;
                    } else {
                        MainFrame.writeInLog("unit found in '" + this.path[1] + "/"
                                + this.path[2] + "' not handled -2-");
                    }
                }
                else if ((this.path[1]).equals("input_output")) {
                    if ((this.path[2]).equals("telemetry_server_time")) {
                        this.modem.telemetrySrvTimeUnit = s;
                    } else if ((this.path[2]).equals("telemetry_client_time")) {
                        this.modem.telemetryClientTimeUnit = s;
                    } else {
                        MainFrame.writeInLog("unit found in '" + this.path[1] + "/"
                                + this.path[2] + "' not handled -2-");
                    }
                }
                else {
                    MainFrame.writeInLog("unit not found for '" + this.path[0]
                            + "/" + this.path[1] + "/" + this.path[2] + "'");
                }
            } else if ((this.pathLoc == 3) && this.path[3].equals("maximum")
                    && this.path[0].equals("modem")) {
                if ((this.path[1]).equals("serial_link")) {
                    if ((this.path[2]).equals("time_out_on_serial")) {
                        // Limits are stored as text in two-entry arrays, with the maximum at index
                        // 1 and the minimum at index 0. Example: <minimum>1</minimum> and
                        // <maximum>10</maximum> under time_out_on_serial give
                        // timeOutOnSerialValues[0] "1" and [1] "10".
                        this.modem.timeOutOnSerialValues[1] = s;
                    } else if ((this.path[2]).equals("filling_rate")) {
                        this.modem.fillingRateValues[1] = s;
                    } else {
                        MainFrame.writeInLog("maximum found in '" + this.path[2]
                                + "' not handled");
                    }
                } else if ((this.path[1]).equals("radio_link")) {
                    if ((this.path[2]).equals("radio_channel")) {
                        // radio_channel keeps only a maximum, in its own string, while
                        // duration_carrier uses the two-entry pair.
                        this.modem.radioChannelMax = s;
                    } else if ((this.path[2]).equals("duration_carrier")) {
                        this.modem.durationCarrierValues[1] = s;
                    } else {
                        MainFrame.writeInLog("maximum found for '" + this.path[0]
                                + "/" + this.path[1] + "/" + this.path[2]
                                + "' not handled");
                    }
                } else if ((this.path[1]).equals("operating")) {
                    if ((this.path[2]).equals("iteration_number")) {
                        this.modem.iterationNumberValues[1] = s;
                    } else {
                        MainFrame.writeInLog("maximum found for '" + this.path[0]
                                + "/" + this.path[1] + "/" + this.path[2]
                                + "' not handled");
                    }
                } else if ((this.path[1]).equals("network")) {
                    if ((this.path[2]).equals("network_number")) {
                        this.modem.networkNumberValues[1] = s;
                    } else if ((this.path[2]).equals("client_id")) {
                        this.modem.clientIdValues[1] = s;
                    } else if ((this.path[2]).equals("client_number")) {
                        this.modem.clientNumberValues[1] = s;
                    } else if ((this.path[2]).equals("default_client")) {
                        this.modem.defaultSecuredClientValues[1] = s;
                    } else {
                        MainFrame.writeInLog("maximum found for '" + this.path[0]
                                + "/" + this.path[1] + "/" + this.path[2]
                                + "' not handled");
                    }
                }
                else if ((this.path[1]).equals("input_output")) {
                    if ((this.path[2]).equals("logic_port_configuration")) {
                        this.modem.logicPortCfgValues[1] = s;
                    } else if ((this.path[2]).equals("telemetry_server_time")) {
                        this.modem.telemetrySrvTimeValues[1] = s;
                    } else if ((this.path[2]).equals("telemetry_client_time")) {
                        this.modem.telemetryClientTimeValues[1] = s;
                    } else if ((this.path[2]).equals("logic_ports_value")) {
                        this.modem.logicPortsValueValues[1] = s;
                    } else if ((this.path[2]).equals("ea1")) {
                        this.modem.ea1Values[1] = s;
                    } else if ((this.path[2]).equals("ea2")) {
                        this.modem.ea2Values[1] = s;
                    } else if ((this.path[2]).equals("ea3")) {
                        this.modem.ea3Values[1] = s;
                    } else if ((this.path[2]).equals("ea4")) {
                        this.modem.ea4Values[1] = s;
                    } else if ((this.path[2]).equals("ea5")) {
                        this.modem.ea5Values[1] = s;
                    } else {
                        MainFrame.writeInLog("maximum found for '" + this.path[0]
                                + "/" + this.path[1] + "/" + this.path[2]
                                + "' not handled");
                    }
                }
                else {
                    MainFrame.writeInLog("maximum not found for '" + this.path[0]
                            + "/" + this.path[1] + "/" + this.path[2] + "'");
                }
            } else if ((this.pathLoc == 3) && this.path[3].equals("minimum")
                    && this.path[0].equals("modem")) {
                if ((this.path[1]).equals("serial_link")) {
                    if ((this.path[2]).equals("time_out_on_serial")) {
                        // Index 0 of each pair holds the minimum, matching the maximum branch
                        // above.
                        this.modem.timeOutOnSerialValues[0] = s;
                    } else if ((this.path[2]).equals("filling_rate")) {
                        this.modem.fillingRateValues[0] = s;
                    } else {
                        MainFrame.writeInLog("minimum found in '" + this.path[0]
                                + "/" + this.path[1] + "/" + this.path[2]
                                + "' not handled");
                    }
                } else if ((this.path[1]).equals("radio_link")) {
                    if ((this.path[2]).equals("duration_carrier")) {
                        this.modem.durationCarrierValues[0] = s;
                    } else {
                        MainFrame.writeInLog("minimum found in '" + this.path[0]
                                + "/" + this.path[1] + this.path[2]
                                + "' not handled");
                    }
                } else if ((this.path[1]).equals("operating")) {
                    if ((this.path[2]).equals("iteration_number")) {
                        this.modem.iterationNumberValues[0] = s;
                    } else {
                        MainFrame.writeInLog("minimum found in '" + this.path[0]
                                + "/" + this.path[1] + this.path[2]
                                + "' not handled");
                    }
                } else if ((this.path[1]).equals("network")) {
                    if ((this.path[2]).equals("network_number")) {
                        this.modem.networkNumberValues[0] = s;
                    } else if ((this.path[2]).equals("client_id")) {
                        this.modem.clientIdValues[0] = s;
                    } else if ((this.path[2]).equals("client_number")) {
                        this.modem.clientNumberValues[0] = s;
                    } else if ((this.path[2]).equals("default_client")) {
                        this.modem.defaultSecuredClientValues[0] = s;
                    } else {
                        MainFrame.writeInLog("minimum found in '" + this.path[0]
                                + "/" + this.path[1] + this.path[2]
                                + "' not handled");
                    }
                }
                else if ((this.path[1]).equals("input_output")) {
                    if ((this.path[2]).equals("logic_port_configuration")) {
                        this.modem.logicPortCfgValues[0] = s;
                    } else if ((this.path[2]).equals("telemetry_server_time")) {
                        this.modem.telemetrySrvTimeValues[0] = s;
                    } else if ((this.path[2]).equals("telemetry_client_time")) {
                        this.modem.telemetryClientTimeValues[0] = s;
                    } else if ((this.path[2]).equals("logic_ports_value")) {
                        this.modem.logicPortsValueValues[0] = s;
                    } else if ((this.path[2]).equals("ea1")) {
                        this.modem.ea1Values[0] = s;
                    } else if ((this.path[2]).equals("ea2")) {
                        this.modem.ea2Values[0] = s;
                    } else if ((this.path[2]).equals("ea3")) {
                        this.modem.ea3Values[0] = s;
                    } else if ((this.path[2]).equals("ea4")) {
                        this.modem.ea4Values[0] = s;
                    } else if ((this.path[2]).equals("ea5")) {
                        this.modem.ea5Values[0] = s;
                    } else {
                        MainFrame.writeInLog("minimum found in '" + this.path[0]
                                + "/" + this.path[1] + this.path[2]
                                + "' not handled");
                    }
                }
                else {
                    MainFrame.writeInLog("minimum not found for '" + this.path[0]
                            + "/" + this.path[1] + "/" + this.path[2] + "'");
                }
            } else if ((this.pathLoc == 3) && this.path[3].equals("address")
                    && this.path[0].equals("modem")) {
                if ((this.path[1]).equals("serial_link")) {
                    if ((this.path[2]).equals("bit_rate")) {
                        // An address under general is only logged; in the other groups each
                        // recognised third-level name maps to its own address string, and any
                        // other name is logged.
                        this.modem.bitRateAddress = s;
                    } else if ((this.path[2]).equals("data_bits")) {
                        this.modem.dataBitsAddress = s;
                    } else if ((this.path[2]).equals("stop_bits")) {
                        this.modem.stopBitsAddress = s;
                    } else if ((this.path[2]).equals("parity")) {
                        this.modem.parityAddress = s;
                    } else if ((this.path[2]).equals("flow_control")) {
                        this.modem.flowControlAddress = s;
                    } else if ((this.path[2]).equals("time_out_on_serial")) {
                        this.modem.timeOutOnSerialAddress = s;
                    } else if ((this.path[2]).equals("filling_rate")) {
                        this.modem.fillingRateAddress = s;
                    } else {
                        MainFrame.writeInLog("address found in '" + this.path[0]
                                + "/" + this.path[1] + "/" + this.path[2]
                                + "' not handled");
                    }
                } else if ((this.path[1]).equals("radio_link")) {
                    if ((this.path[2]).equals("transmission_rate")) {
                        this.modem.transmissionRateAddress = s;
                    } else if ((this.path[2]).equals("radio_channel")) {
                        this.modem.radioChannelAddress = s;
                    } else if ((this.path[2]).equals("duration_carrier")) {
                        this.modem.durationCarrierAddress = s;
                    } else {
                        MainFrame.writeInLog("address found in '" + this.path[1]
                                + "/" + this.path[2] + "' not handled");
                    }
                } else if ((this.path[1]).equals("operating")) {
                    if ((this.path[2]).equals("operating_mode")) {
                        this.modem.operatingModeAddress = s;
                    } else if ((this.path[2]).equals("auto_repeat")) {
                        this.modem.autoRepeatAddress = s;
                    } else if ((this.path[2]).equals("iteration_number")) {
                        this.modem.iterationNumberAddress = s;
                    } else if ((this.path[2]).equals("standby")) {
                        this.modem.standbyAddress = s;
                    } else {
                        MainFrame.writeInLog("address found in '" + this.path[1]
                                + "/" + this.path[2] + "' not handled");
                    }
                } else if ((this.path[1]).equals("network")) {
                    if ((this.path[2]).equals("network_number")) {
                        this.modem.networkNumberAddress = s;
                    } else if ((this.path[2]).equals("client_id")) {
                        this.modem.clientIdAddress = s;
                    } else if ((this.path[2]).equals("client_number")) {
                        this.modem.clientNumberAddress = s;
                    } else if ((this.path[2]).equals("frame_format")) {
                        this.modem.frameFormatAddress = s;
                    } else if ((this.path[2]).equals("config_client_id")) {
                        this.modem.networkClientIdAddress = s;
                    } else if ((this.path[2]).equals("config_CR")) {
                        this.modem.networkCrAddress = s;
                    } else if ((this.path[2]).equals("config_header")) {
                        this.modem.networkBssCompatibleAddress = s;
                    } else if ((this.path[2]).equals("config_Ack")) {
                        this.modem.networkAckRequiredAddress = s;
                    } else if ((this.path[2]).equals("config_Ret")) {
                        this.modem.networkSendOkAddress = s;
                    } else if ((this.path[2]).equals("default_client")) {
                        this.modem.defaultSecuredClientAddress = s;
                    } else {
                        MainFrame.writeInLog("address found in '" + this.path[1]
                                + "/" + this.path[2] + "' not handled");
                    }
                }
                else if ((this.path[1]).equals("input_output")) {
                    if ((this.path[2]).equals("logic_port_configuration")) {
                        this.modem.logicPortCfgAddress = s;
                    } else if ((this.path[2]).equals("configuration")) {
                        this.modem.configurationAddress = s;
                    } else if ((this.path[2]).equals("telemetry_server_time")) {
                        this.modem.telemetrySrvTimeAddress = s;
                    } else if ((this.path[2]).equals("telemetry_client_time")) {
                        this.modem.telemetryClientTimeAddress = s;
                    } else if ((this.path[2]).equals("logic_ports_value")) {
                        this.modem.logicPortsValueAddress = s;
                    } else if ((this.path[2]).equals("ea1")) {
                        this.modem.ea1Address = s;
                    } else if ((this.path[2]).equals("ea2")) {
                        this.modem.ea2Address = s;
                    } else if ((this.path[2]).equals("ea3")) {
                        this.modem.ea3Address = s;
                    } else if ((this.path[2]).equals("ea4")) {
                        this.modem.ea4Address = s;
                    } else if ((this.path[2]).equals("ea5")) {
                        this.modem.ea5Address = s;
                    } else {
                        MainFrame.writeInLog("address found in '" + this.path[1]
                                + "/" + this.path[2] + "' not handled");
                    }
                }
                else {
                    MainFrame.writeInLog("address not found for " + this.path[2]);
                }
            } else if ((this.pathLoc == 3)
                    && (this.path[2].equals("register"))
                    && (this.path[1].equals("hayes"))
                    && (this.path[0].equals("modem"))) {
                // The name, value and description children of a register fill parallel arrays at
                // index nbRegister - 1, so entry k of each array belongs to register k + 1.
                if ((this.path[3]).equals("name")) {
                    this.modem.registersName[this.nbRegister - 1] = s;
                } else if ((this.path[3]).equals("value")) {
                    this.modem.registersValues[this.nbRegister - 1] = s;
                } else if ((this.path[3]).equals("description")) {
                    this.modem.registersDescription[this.nbRegister - 1] = s;
                } else {
                    MainFrame.writeInLog("field '" + this.path[3]
                            + "' not recognize " + "in modem/hayes/register");
                }
            } else if ((this.pathLoc == 4)
                    && (this.path[4].equals("data"))
                    && (this.path[3].equals("copy_to_client"))
                    && (this.path[2].equals("network"))
                    && (this.path[1].equals("tools"))
                    && (this.path[0].equals("modem"))) {
                // Find the last '<data>'
                for (j = this.processingCur; (j >= 0)
                        && (!this.processingLabel[j].equals("data")); j--)
                    ;
                // The count of the enclosing <data> gives the 1-based position, so the third
                // <data> under copy_to_client stores its text at index 2.
                int pos2 = this.processingIndic[j];
                if (this.modem.dataToCopyFromServerForAcquisition == null) {
                    // Allocated on first use with valuesArraySize null slots; the end of
                    // copy_to_client later cuts it to the filled prefix.
                    this.modem.dataToCopyFromServerForAcquisition = new String[this.modem.valuesArraySize];
                }
                this.modem.dataToCopyFromServerForAcquisition[pos2 - 1] = s;
            } else if ((this.pathLoc == 4)
                    && (this.path[0].equals("modem"))
                    && (this.path[1].equals("tools"))
                    && (this.path[2].equals("basic_peer_config"))
                    && (this.path[3].equals("operating_mode"))) {
                if ((this.path[4]).equals("key")) {
                    // These are the key, default and value children of
                    // basic_peer_config/operating_mode. endDocument validates the modes under key,
                    // endElement checks default against the trimmed list, and each value fills one
                    // mode slot.
                    this.modem.peerOperatingKey = s;
                } else if ((this.path[4]).equals("default")) {
                    this.modem.peerOperatingDefault = s;
                } else if ((this.path[4]).equals("value")) {
                    // The index is the current <value> count minus one, so the modes keep document
                    // order.
                    this.modem.peerOperatingModes[this.processingIndic[this.processingCur] - 1] = s;
                } else {
                    MainFrame.writeInLog("field '" + this.path[4]
                            + "' not recognize "
                            + "in modem/tools/basic_peer_config/operating_mode");
                }
            } else if ((this.pathLoc == 4)
                    && (this.path[0].equals("modem"))
                    && (this.path[1].equals("tools"))
                    && (this.path[2].equals("basic_network_config"))
                    && (this.path[3].equals("operating_mode"))) {

                if ((this.path[4]).equals("key")) {
                    this.modem.networkOperatingKey = s;
                } else if ((this.path[4]).equals("default")) {
                    this.modem.networkOperatingDefault = s;
                } else if ((this.path[4]).equals("value")) {
                    this.modem.networkOperatingModes[this.processingIndic[this.processingCur] - 1] = s;
                } else {
                    MainFrame.writeInLog("field '" + this.path[4]
                            + "' not recognize "
                            + "in modem/tools/basic_network_config/operating_mode");
                }

            } else if ((this.pathLoc == 5) && (this.path[4].equals("data"))
                    && (this.path[2].equals("network"))
                    && (this.path[1].equals("tools"))
                    && (this.path[0].equals("modem"))) {
                if (this.path[3].equals("reset_server")) {
                    // Find the last '<data>'
                    for (j = this.processingCur; (j >= 0)
                            && (!this.processingLabel[j].equals("data")); j--)
                        ;
                    // pos is the 1-based number of the <data> entry that this <name> or <value>
                    // text belongs to.
                    pos = this.processingIndic[j];

                    // The entry array is created lazily, and so is each ConfigAcquisition inside
                    // it, so only data entries with some text exist; endElement drops trailing
                    // nulls.
                    if (this.modem.dataServerToResetForAcquisition == null) {
                        this.modem.dataServerToResetForAcquisition = new ConfigAcquisition[this.modem.valuesArraySize];
                    }
                    // Creates the entry for this data number on its first text.
                    if (this.modem.dataServerToResetForAcquisition[pos - 1] == null) {
                        this.modem.dataServerToResetForAcquisition[pos - 1] = new ConfigAcquisition();
                    }
                    ConfigAcquisition obj = this.modem.dataServerToResetForAcquisition[pos - 1];
                    if (this.path[5].equals("name")) {
                        obj.name = s;
                    } else if (this.path[5].equals("value")) {
                        // Find the last <value>
                        for (j = this.processingCur; (j >= 0)
                                && (!this.processingLabel[j].equals("value")); j--)
                            ;
                        // A second walk back finds the <value> slot; with processingCur already on
                        // that slot it stops at once, and the slot's count gives the value's
                        // 1-based position inside this data entry.
                        int pos2 = this.processingIndic[j];
                        if (obj.values == null) {
                            // Each values array holds up to 100 strings, and the trimming in
                            // endElement starts from the same 100.
                            obj.values = new String[100];
                        }
                        obj.values[pos2 - 1] = s;
                    } else {
                        MainFrame.writeInLog("field '" + this.path[5]
                                + "' not known in " + "reset_server field");
                    }

                } else if (this.path[3].equals("reset_client")) {
                    // Find the last '<data>'
                    for (j = this.processingCur; (j >= 0)
                            && (!this.processingLabel[j].equals("data")); j--)
                        ;
                    pos = this.processingIndic[j];

                    if (this.modem.dataClientToResetForAcquisition == null) {
                        this.modem.dataClientToResetForAcquisition = new ConfigAcquisition[this.modem.valuesArraySize];
                    }
                    if (this.modem.dataClientToResetForAcquisition[pos - 1] == null) {
                        this.modem.dataClientToResetForAcquisition[pos - 1] = new ConfigAcquisition();
                    }
                    ConfigAcquisition obj = this.modem.dataClientToResetForAcquisition[pos - 1];
                    if (this.path[5].equals("name")) {
                        obj.name = s;
                    } else if (this.path[5].equals("value")) {
                        // Find the last <value>
                        for (j = this.processingCur; (j >= 0)
                                && (!this.processingLabel[j].equals("value")); j--)
                            ;
                        int pos2 = this.processingIndic[j];
                        if (obj.values == null) {
                            obj.values = new String[100];
                        }
                        obj.values[pos2 - 1] = s;
                    } else {
                        MainFrame.writeInLog("field '" + this.path[5]
                                + "' not known in " + "reset_client field");
                    }

                } else {
                    MainFrame.writeInLog("problem in modem/tools/network/.../data");
                }
            } else if ((this.pathLoc == 5)
                    && (this.path[0].equals("modem"))
                    && (this.path[1].equals("tools"))
                    && (this.path[2].equals("basic_peer_config"))
                    && (this.path[3].equals("default_configuration"))
                    && (this.path[4].equals("field"))) {
                // Find the last '<field>'
                for (j = this.processingCur; (j >= 0)
                        && (!this.processingLabel[j].equals("field")); j--)
                    ;
                // The count of the enclosing <field> picks the StringWithKey entry, so the key and
                // value text of one field meet in one object, created on whichever text comes
                // first.
                int pos2 = this.processingIndic[j];
                if (this.modem.peerDefaultConfigData[pos2 - 1] == null) {
                    this.modem.peerDefaultConfigData[pos2 - 1] = new StringWithKey();
                }
                if ((this.path[5]).equals("key")) {
                    this.modem.peerDefaultConfigData[pos2 - 1].setKey(s);
                } else if ((this.path[5]).equals("value")) {
                    this.modem.peerDefaultConfigData[pos2 - 1].setValue(s);
                } else {
                    MainFrame
                            .writeInLog("field '"
                                    + this.path[5]
                                    + "' not recognize "
                                    + "in modem/tools/basic_peer_config/default_configuration"
                                    + "/field");
                }

            } else if ((this.pathLoc == 5)
                    && (this.path[0].equals("modem"))
                    && (this.path[1].equals("tools"))
                    && (this.path[2].equals("basic_network_config"))
                    && (this.path[3].equals("default_configuration"))
                    && (this.path[4].equals("field"))) {
                // Find the last '<field>'
                for (j = this.processingCur; (j >= 0)
                        && (!this.processingLabel[j].equals("field")); j--)
                    ;
                // Same indexing and lazy creation for the network default configuration fields.
                int pos2 = this.processingIndic[j];
                if (this.modem.networkDefaultConfigData[pos2 - 1] == null) {
                    this.modem.networkDefaultConfigData[pos2 - 1] = new StringWithKey();
                }
                if ((this.path[5]).equals("key")) {
                    this.modem.networkDefaultConfigData[pos2 - 1].setKey(s);
                } else if ((this.path[5]).equals("value")) {
                    this.modem.networkDefaultConfigData[pos2 - 1].setValue(s);
                } else {
                    MainFrame
                            .writeInLog("field '"
                                    + this.path[5]
                                    + "' not recognize "
                                    + "in modem/tools/basic_network_config/default_configuration"
                                    + "/field");
                }

            }

            else {
                // Text that matches no path is logged together with pathLoc and its length, which
                // shows whitespace text that would otherwise print as nothing.
                MainFrame.writeInLog("not recognized '" + s
                        + "' with pathLoc = " + this.pathLoc);
                MainFrame.writeInLog("string length = " + s.length());
            }
        } // end of the '\n' test
    }

}
