/*
 * Reads one XML configuration document through SAX callbacks and fills the public fields of a
 * B868MCtiny_10 object, then checks some of what it read. startElement records each open tag in
 * path and in a counted slot of processingLabel/processingIndic, then dispatches the tag's
 * attributes. characters stores element text by matching the current path. endElement cuts
 * fixed-size arrays down to their filled part, checks operating-mode defaults, then pops the path.
 * endDocument validates the peer operating modes and default configuration. The isOpen flag, path,
 * pathLoc and the slot arrays are shared by all callbacks, and configuration errors end the
 * program through an error dialog and System.exit.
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
 * Each instance is bound to one modem and writes straight into its fields as events arrive. The
 * tracking state it uses (path, pathLoc, processingLabel, processingIndic, processingCur,
 * processingEnd, isOpen, nbRegister, length, depth) is inherited, since none of it is declared
 * here. A parser must deliver startDocument first so that state is reset before the first element.
 */
public class ParseB868MCtiny_10Config extends ParseModemConfig implements ContentHandler {

    /**
     * Texts for the error dialogs come from the modems bundle whose name ends with the
     * application's bundleName, looked up once when the handler is built; a missing key makes
     * getString throw MissingResourceException at the moment a dialog is prepared.
     */
    private ResourceBundle res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

    /**
     * Target of every value the handler reads. It is set once by the constructor, and all
     * callbacks write into the same object.
     */
    B868MCtiny_10 modem;

    /**
     * Sizes the tracking arrays from this modem's entry in MainFrame.data.modemArray, so that
     * entry has to exist before the handler is built.
     */
    public ParseB868MCtiny_10Config(B868MCtiny_10 mdm) {
        modem = mdm;
        // length and depth bound the document: depth limits the nesting levels kept in path, and
        // depth+length limits the slots that can be live at once; startElement ends the program
        // when either bound is reached.
        length = MainFrame.data.modemArray[mdm.getPosInConfig()].length;
        depth = MainFrame.data.modemArray[mdm.getPosInConfig()].depth;
        // temporary arrays to process later on repeted values
        processingLabel = new String[depth+length];
        // processingIndic runs parallel to processingLabel: for each slot it counts how many times
        // that tag has opened under the same parent. Those counts, minus one, become the indexes
        // into the modem's value arrays.
        processingIndic = new int[depth+length];
        // path to allow efficient parsing
        path = new String[depth];
    }

    /**
     * Stores a key_word attribute as the key of the matching default object. maxPos is the
     * caller's pathLoc, so only three-level elements (modem/section/field) map to a key, picked by
     * path[1] and path[2]. Example: <modem><radio_link><radio_channel key_word="X"> arrives with
     * maxPos 2 and sets X as the key of radioChannelDefault.
     */
    public void updateKeyword(String path[], int maxPos, String param) {
        // The depth decides everything; the attribute's own element name is read only through
        // path.
        switch (maxPos) {
            // A key_word on a section element, one level below the root, is accepted and ignored.
            case 1:
                break;
            // Each branch below tests path[0] and path[1] together, so a key_word under an element
            // other than modem, or under a section not listed, matches no branch and is not even
            // logged.
            case 2:
                // In general only type and frequency carry a key; frequency also takes a default
                // attribute in startElement, type does not.
                if (path[0].equals("modem") && path[1].equals("general")) {
                    if (path[2].equals("type")) {
                        modem.type.setKey(param);
                    }
                    else if (path[2].equals("frequency"))
                        modem.frequencyDefault.setKey(param);
                    else
                        MainFrame.writeInLog("ParseB868MCtiny_10Config - not treated - 1");
                } else
                if (path[0].equals("modem") && path[1].equals("serial_link")) {
                    // The serial link fields named here are the same set that startElement accepts
                    // for default attributes and that characters accepts for address text, so one
                    // field gets its key, default and address from the same element.
                    if (path[2].equals("bit_rate"))
                        modem.bitRateDefault.setKey(param);
                    else
                    if (path[2].equals("data_bits"))
                        modem.dataBitsDefault.setKey(param);
                    else
                    if (path[2].equals("stop_bits"))
                        modem.stopBitsDefault.setKey(param);
                    else
                    if (path[2].equals("parity"))
                        modem.parityDefault.setKey(param);
                    else
                    if (path[2].equals("flow_control"))
                        modem.flowControlDefault.setKey(param);
                    else
                    if (path[2].equals("time_out_on_serial"))
                        modem.timeOutOnSerialDefault.setKey(param);
                    else
                    if (path[2].equals("alarm_buffer_length"))
                        modem.alarmBufferSizeDefault.setKey(param);
                    else
                        MainFrame.writeInLog("ParseB868MCtiny_10Config - not treated - 2");
                } else
                if (path[0].equals("modem") && path[1].equals("radio_link")) {
                    // The radio_link, operating, network and input_output branches follow the same
                    // pattern: each field name maps to its own Default object, and a name not
                    // listed is logged with a message naming the section.
                    if (path[2].equals("transmission_rate"))
                        modem.transmissionRateDefault.setKey(param);
                    else
                    if (path[2].equals("radio_channel"))
                        modem.radioChannelDefault.setKey(param);
                    else
                    if (path[2].equals("RF_output_power"))
                        modem.RFOutputPowerDefault.setKey(param);
                    else
                    if (path[2].equals("duration_carrier"))
                        modem.durationCarrierDefault.setKey(param);
                    else
                    if (path[2].equals("frequency_subband"))
                        modem.frequencySubBandDefault.setKey(param);
                    else
                    if (path[2].equals("radio_channel_2"))
                        modem.radioChannel2Default.setKey(param);
                    else
                        MainFrame.writeInLog("ParseB868MCtiny_10Config - not treated - 3");
                } else
                if (path[0].equals("modem") && path[1].equals("operating")) {
                    if (path[2].equals("operating_mode"))
                        modem.operatingModeDefault.setKey(param);
                    else
                    if (path[2].equals("auto_repeat"))
                        modem.autoRepeatDefault.setKey(param);
                    else
                    if (path[2].equals("compatibility"))
                        modem.compatibilityDefault.setKey(param);
                    else
                    if (path[2].equals("iteration_number"))
                        modem.iterationNumberDefault.setKey(param);
                    else
                    if (path[2].equals("repeater_number"))
                        modem.repeaterNumberDefault.setKey(param);
                    else
                    if (path[2].equals("standby"))
                        modem.standbyDefault.setKey(param);
                    else
                    if (path[2].equals("interscanning_time"))
                        modem.interscanningTimeDefault.setKey(param);
                    else
                    if (path[2].equals("radio_scanning_time"))
                        modem.radioScanningTimeDefault.setKey(param);
                    else
                    if (path[2].equals("inactivity_time"))
                        modem.inactivityTimeDefault.setKey(param);
                    else
                        MainFrame.writeInLog("ParseB868MCtiny_10Config - pb operating");
                } else
                if (path[0].equals("modem") && path[1].equals("network")) {
                    if (path[2].equals("network_number"))
                        modem.networkNumberDefault.setKey(param);
                    else
                    if (path[2].equals("client_id"))
                        modem.clientIdDefault.setKey(param);
                    else
                    if (path[2].equals("client_number"))
                        modem.clientNumberDefault.setKey(param);
                    else
                    if (path[2].equals("network_config"))
                        modem.networkConfigDefault.setKey(param);
                    else
                    if (path[2].equals("config_client_id"))
                        modem.networkClientIdDefault.setKey(param);
                    else
                    if (path[2].equals("config_CR"))
                        modem.networkCrDefault.setKey(param);
                    else
                    if (path[2].equals("config_header"))
                        modem.networkBssCompatibleDefault.setKey(param);
                    else
                    if (path[2].equals("config_Ack"))
                        modem.networkAckRequiredDefault.setKey(param);
                    else
                    if (path[2].equals("config_Ret"))
                        modem.networkSendOkDefault.setKey(param);
                    else
                    if (path[2].equals("config_header_2"))
                        modem.networkHeader2Default.setKey(param);
                    else
                    if (path[2].equals("default_client"))
                        modem.defaultSecuredClientDefault.setKey(param);
                    else
                        MainFrame.writeInLog("ParseB868MCtiny_10Config - pb network");
                } else
                if (path[0].equals("modem") && path[1].equals("input_output")) {
                    if (path[2].equals("logic_port_configuration"))
                        modem.logicPortCfgDefault.setKey(param);
                    else
                    if (path[2].equals("logic_ports_value"))
                        modem.logicPortsValueDefault.setKey(param);
                    else
                    if (path[2].equals("configuration"))
                        modem.configurationDefault.setKey(param);
                    else
                    if (path[2].equals("telemetry_server_time"))
                        modem.telemetrySrvTimeDefault.setKey(param);
                    else
                    if (path[2].equals("telemetry_client_time"))
                        modem.telemetryClientTimeDefault.setKey(param);
                    else
                    if (path[2].equals("sa1"))
                        modem.sa1Default.setKey(param);
                    else
                    if (path[2].equals("sa2"))
                        modem.sa2Default.setKey(param);
                    else
                    if (path[2].equals("sa3"))
                        modem.sa3Default.setKey(param);
                    else
                    if (path[2].equals("sa4"))
                        modem.sa4Default.setKey(param);
                    else
                    if (path[2].equals("sa5"))
                        modem.sa5Default.setKey(param);
                    else
                    if (path[2].equals("sa6"))
                        modem.sa6Default.setKey(param);
                    else
                        MainFrame.writeInLog("ParseB868MCtiny_10Config - pb input_output");
                }
                break;
            // Any depth other than one or two is only logged, so key_word on deeper elements, such
            // as value entries, has no effect.
            default:
                MainFrame.writeInLog("ParseB868MCtiny_10Config::updateKeyword not treated now");
                break;
        }
    }

    /**
     * Prepares the shared state before the first element: every slot label becomes an empty string
     * with count 0 and every path entry an empty string.
     */
    public void startDocument() throws SAXException {
        // processingCur is the slot of the innermost element and processingEnd the highest slot in
        // use; both start at 0, the slot the root element will take.
        processingCur = 0;
        processingEnd = 0;
        // All depth+length slots are cleared, not only the ones used earlier, so findBefore's
        // top-down scan meets only empty strings above processingEnd.
        for (int i=0 ; i<depth+length ; i++) {
            processingLabel[i] = "";
            processingIndic[i] = 0;
        }
        // pathLoc 0 with an empty path[0] is exactly the state in which startElement treats the
        // next tag as the root.
        pathLoc = 0;
        // Path entries must be empty strings rather than null, because the handlers call equals on
        // path[1], path[2] and deeper entries even while the document is still shallow.
        for (int i=0 ; i<depth ; i++) {
            path[i] = "";
        }        
        // isOpen false tells startElement that no opening tag is pending, which together with the
        // empty path[0] routes the root element to its own branch.
        isOpen = false;
    }

    /**
     * Runs after the whole document, when endElement has already cut peerOperatingModes and
     * peerDefaultConfigData to their filled length. Each entry must be either a value the modem
     * recognises for the keyword or a whole number inside that keyword's minimum and maximum. The
     * first entry that is neither shows an error dialog and ends the program with status 7, so
     * later entries are not checked.
     */
    public void endDocument() throws SAXException {
        String msg;
        String field;
        int    fieldMin;
        int    fieldMax;
        String fieldValue;
        String resu = null;
        String[] options;
        int    intTemp;

        // check the operating modes of the peer
        field = modem.peerOperatingKey;
        // Every operating mode is checked against the single keyword held in peerOperatingKey,
        // which characters read from basic_peer_config/operating_mode/key.
        for (int i=0 ; i<modem.peerOperatingModes.length ; i++) {
            fieldValue = modem.peerOperatingModes[i];
            // A non-null result means the text is one of the keyword's listed values and nothing
            // more is checked; only a null sends the value on to the numeric test.
            resu = modem.getCodedFromKeyword(field, fieldValue);
            if (resu == null) {
                fieldMin = modem.getMinFromKeyword(field);
                // The bounds come from the modem's keyword data and matter only for text that is
                // not a listed value.
                fieldMax = modem.getMaxFromKeyword(field);
                try {
                    intTemp = Integer.parseInt(fieldValue);
                }
                catch (Exception ex) {
                    // Setting minimum 1 above maximum 0 makes the test below fail for any number,
                    // including the 0 put into intTemp here.
                    intTemp = 0; fieldMin = 1; fieldMax = 0;
                }
                // Non-numeric text never passes the range check. Example: with minimum 1 and
                // maximum 10, "5" passes, while "12" and "abc" fail.
                if ((intTemp < fieldMin) || (intTemp > fieldMax)) {
                    // The message joins the bad value and the keyword between bundle fragments, so
                    // the dialog names both the value and the field to fix.
                    msg = res.getString("default_value_unknown") + fieldValue + res.getString("_in_field") + field + res.getString("_exit1");
                    options = new String[1];
                    options[0] = MainFrame.data.dialogWndAnswerValid[0];
                    JOptionPane.showOptionDialog(null, msg, res.getString("B868MCtiny_10_CONFIGURATION"), 
                        JOptionPane.DEFAULT_OPTION, 
                        JOptionPane.ERROR_MESSAGE, 
                        null, options, options[0]);
                    // Status 7 marks a default that failed this check; endElement uses 6 for an
                    // unknown operating default and startElement 1 for an exceeded size.
                    System.exit(7);
                }
            }
            else
                MainFrame.writeInLog("Value '" + modem.peerOperatingModes[i] + "' recognized in field '" + field + "'");
        }

        // check the default configuration of the peer
        for (int i=0 ; i<modem.peerDefaultConfigData.length ; i++) {
            // Unlike the loop above, each default_configuration entry carries its own keyword,
            // filled by characters from the key child of a field element, so the field changes per
            // entry.
            field = modem.peerDefaultConfigData[i].getKey();
            fieldValue = modem.peerDefaultConfigData[i].getValue();
            // Same rule as for operating modes: a recognised value is logged and accepted,
            // anything else must parse as a number inside the bounds.
            resu = modem.getCodedFromKeyword(field, fieldValue);
            if (resu == null) {
                fieldMin = modem.getMinFromKeyword(field);
                fieldMax = modem.getMaxFromKeyword(field);
                try {
                    intTemp = Integer.parseInt(fieldValue);
                }
                catch (Exception ex) {
                    intTemp = 0; fieldMin = 1; fieldMax = 0;
                }
                if ((intTemp < fieldMin) || (intTemp > fieldMax)) {
                    msg = res.getString("default_value_unknown") + fieldValue + res.getString("_in_field") + field + res.getString("_exit1");
                    options = new String[1];
                    options[0] = MainFrame.data.dialogWndAnswerValid[0];
                    JOptionPane.showOptionDialog(null, msg, res.getString("B868MCtiny_10_CONFIGURATION"), 
                        JOptionPane.DEFAULT_OPTION, 
                        JOptionPane.ERROR_MESSAGE, 
                        null, options, options[0]);
                    System.exit(7);
                }
            }
            else
                MainFrame.writeInLog("Value '" + fieldValue + "' recognized in field '" + field + "'");
        }
    }

    /**
     * Looks for an earlier slot of a sibling tag with the same name, so a repeated tag reuses its
     * slot and keeps counting. It scans from the highest index down and returns the first slot
     * holding localName, but returns -1 as soon as it meets the parent's name, which keeps the
     * match among the parent's own children. Example: labels modem, serial_link, bit_rate, value,
     * then empty slots, with localName value and parent bit_rate, give 3.
     */
    private int findBefore(String localName, String path) {
        int        returnVal;

        returnVal = -1;
        // Scanning from the top means the most recently added slot with this name wins, and empty
        // slots above processingEnd never equal a real tag name.
        for (int i=processingLabel.length-1 ; i>=0 ; i--) {
            if (processingLabel[i].equals(localName)) {
                returnVal = i;
                break;
            } else if (processingLabel[i].equals(path))
                break;
        }

        return returnVal;
        }

    /**
     * Records a new tag in path and in a counted slot, then applies its attributes. The slot
     * depends on the previous event: the root takes slot 0, a tag right after another opening tag
     * takes a fresh slot, and a tag after a closing tag may reuse a sibling's slot found by
     * findBefore. A size overflow shows an error dialog and exits with status 1. isOpen is set at
     * the end so the next event knows this tag is still open.
     */
    public void startElement(String namespace, String localName, String qualifiedName, Attributes attr) throws SAXException {
        int        i;
        int        retIndic;
        String[]   options;
        String     msg;

        // Inside the root, path[pathLoc] always names the innermost open element, so only the very
        // first tag finds an empty entry here; the root keeps slot 0 and pathLoc 0.
        if (path[pathLoc].equals("")) {
            path[pathLoc] = localName;
            // The root's slot is never cleared later, because the clearing loop in endElement
            // stops at the first label equal to the closing tag.
            processingLabel[processingCur] = localName;
            processingIndic[processingCur]++;
        }
        else if (isOpen) {
            // two opening tags follow
            processingEnd++;
            // Opening tag straight after another one: the child takes the slot after
            // processingEnd, so it never overwrites a slot still in use, and goes one level deeper
            // in path.
            processingCur = processingEnd;
            // processingCur equal to the array length would write past the end; the dialog and
            // exit stop the parse before that write.
            if (processingCur == processingLabel.length) {
                MainFrame.writeInLog("1 - processingCur = " + processingCur + " and arraySize = " + processingLabel.length);
                msg = res.getString("Configuration_problem") + res.getString("increase_the_maximum") + res.getString("that_can_be_found_in") + res.getString("for_that_type_of");
                options = new String[1];
                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE,
                    null, options, options[0]);
                // System.exit ends the program here, so no exception reaches the SAX parser and no
                // later line runs for this tag.
                System.exit(1);
            }
            processingLabel[processingCur] = localName;
            processingIndic[processingCur]++;
            // The child goes one level deeper; pathLoc equal to path.length means the document
            // nests deeper than depth allows, which also ends the program with status 1.
            pathLoc++;
            if (pathLoc == path.length) {
                msg = res.getString("Configuration_problem") + res.getString("increase_the_maximum1") + res.getString("that_can_be_found_in") + res.getString("for_that_type_of");
                options = new String[1];
                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE,
                    null, options, options[0]);
                System.exit(1);
            }
            // Storing the name at the new level makes it the parent that findBefore sees for this
            // element's own children.
            path[pathLoc] = localName;
        }
        else {
            // check if a previous tag existed (<tag1><tag2></tag2><tag3></tag3></tag1>)
            retIndic = findBefore(localName, path[pathLoc]);
            // A match means the tag repeats under the same parent, as value entries repeat under a
            // field.
            if (retIndic != -1) {
                // replacing the processing counters to their previously
                // indexed values
                processingCur = retIndic;
                // The count goes up by one per repeat: the third <value> under one field makes it
                // 3, and the attribute handlers below then store into index 2. processingEnd is
                // left unchanged, so this element's children still take fresh slots above it.
                processingIndic[processingCur]++;
                // replacing other parameters to their previous values
                pathLoc++;
                // The sibling already sat at this same depth, so this level is known to fit inside
                // path.
                path[pathLoc] = localName;
            }
            else {
                // adding a new tag (possible directly after '<tag1>' or
                // after '</tagX>')
                processingEnd++;
                // No sibling of this name under the parent yet: a fresh slot after processingEnd,
                // with the same two size checks and exit status as the first-child branch.
                processingCur = processingEnd;
                if (processingCur == processingLabel.length) {
                    MainFrame.writeInLog("2 - processingCur = " + processingCur + " and arraySize = " + processingLabel.length);
                    msg = res.getString("Configuration_problem") + res.getString("increase_the_maximum") + res.getString("that_can_be_found_in") + res.getString("for_that_type_of");
                    options = new String[1];
                    options[0] = MainFrame.data.dialogWndAnswerValid[0];
                    JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE,
                        null, options, options[0]);
                    System.exit(1);
                }
                processingLabel[processingCur] = localName;
                processingIndic[processingCur]++;
                pathLoc++;
                if (pathLoc == path.length) {
                    msg = res.getString("Configuration_problem") + res.getString("increase_the_maximum1") + res.getString("that_can_be_found_in") + res.getString("for_that_type_of");
                    options = new String[1];
                    options[0] = MainFrame.data.dialogWndAnswerValid[0];
                    JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE,
                        null, options, options[0]);
                    System.exit(1);
                }
                path[pathLoc] = localName;
            }
        }

        // register : some pre process before values appear in attributes
        if (path[0].equals("modem") && path[1].equals("hayes") && path[2].equals("register")) {
            // Each modem/hayes/register element raises nbRegister before its name, value and
            // description text arrive, so characters can write them at nbRegister-1 and endElement
            // can later cut the register arrays to this count. The depth test keeps the register's
            // own children, which also show register in path[2], from counting again.
            if (pathLoc == 2) {
                nbRegister++;
            }
        }

        // for each attribute of the field/modem concerned
        for (i=0 ; i<attr.getLength() ; i++) {
            // Attributes are handled by local name: key_word, default, real and coded are
            // understood, anything else is logged.
            if (attr.getLocalName(i).equals("key_word")) {
                // pathLoc is passed as maxPos, so only three-level elements get a key.
                updateKeyword(path, pathLoc, attr.getValue(i));
            }
            else if (attr.getLocalName(i).equals("default")) {
                // default sets the value half of the same Default object whose key comes from
                // key_word, picked by section and field name. Matching reads only path[0] to
                // path[2], so the attribute applies at whatever depth it is written.
                if (path[0].equals("modem") && path[1].equals("general")) {
                    // defaults values
                    if (path[2].equals("frequency")) {
                        // In general only frequency accepts a default; a default on type is logged
                        // as not recognised.
                        modem.frequencyDefault.setValue(attr.getValue(i));
                    }
                    else
                        MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
                } else
                if (path[0].equals("modem") && path[1].equals("serial_link")) {
                    if (path[2].equals("bit_rate"))
                        modem.bitRateDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("data_bits"))
                        modem.dataBitsDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("stop_bits"))
                        modem.stopBitsDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("parity"))
                        modem.parityDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("flow_control"))
                        modem.flowControlDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("time_out_on_serial"))
                        modem.timeOutOnSerialDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("alarm_buffer_length"))
                        modem.alarmBufferSizeDefault.setValue(attr.getValue(i));
                    else
                        MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
                } else
                if (path[0].equals("modem") && path[1].equals("radio_link")) {
                    if (path[2].equals("transmission_rate"))
                        modem.transmissionRateDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("radio_channel"))
                        modem.radioChannelDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("RF_output_power"))
                        modem.RFOutputPowerDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("duration_carrier"))
                        modem.durationCarrierDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("frequency_subband"))
                        modem.frequencySubBandDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("radio_channel_2"))
                        modem.radioChannel2Default.setValue(attr.getValue(i));
                    else
                        MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
                } else
                if (path[0].equals("modem") && path[1].equals("operating")) {
                    if (path[2].equals("operating_mode"))
                        modem.operatingModeDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("auto_repeat"))
                        modem.autoRepeatDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("compatibility"))
                        modem.compatibilityDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("iteration_number"))
                        modem.iterationNumberDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("repeater_number"))
                        modem.repeaterNumberDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("standby"))
                        modem.standbyDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("interscanning_time"))
                        modem.interscanningTimeDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("radio_scanning_time"))
                        modem.radioScanningTimeDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("inactivity_time"))
                        modem.inactivityTimeDefault.setValue(attr.getValue(i));
                    else
                        MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                } else
                if (path[0].equals("modem") && path[1].equals("network")) {
                    if (path[2].equals("network_number"))
                        modem.networkNumberDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("client_id"))
                        modem.clientIdDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("client_number"))
                        modem.clientNumberDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("network_config"))
                        modem.networkConfigDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("config_client_id"))
                        modem.networkClientIdDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("config_CR"))
                        modem.networkCrDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("config_header"))
                        modem.networkBssCompatibleDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("config_Ack"))
                        modem.networkAckRequiredDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("config_Ret"))
                        modem.networkSendOkDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("config_header_2"))
                        modem.networkHeader2Default.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("default_client"))
                        modem.defaultSecuredClientDefault.setValue(attr.getValue(i));
                    else
                        MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                } else
                if (path[0].equals("modem") && path[1].equals("input_output")) {
                    if (path[2].equals("logic_port_configuration"))
                        modem.logicPortCfgDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("logic_ports_value"))
                        modem.logicPortsValueDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("configuration"))
                        modem.configurationDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("telemetry_server_time"))
                        modem.telemetrySrvTimeDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("telemetry_client_time"))
                        modem.telemetryClientTimeDefault.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("sa1"))
                        modem.sa1Default.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("sa2"))
                        modem.sa2Default.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("sa3"))
                        modem.sa3Default.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("sa4"))
                        modem.sa4Default.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("sa5"))
                        modem.sa5Default.setValue(attr.getValue(i));
                    else
                    if (path[2].equals("sa6"))
                        modem.sa6Default.setValue(attr.getValue(i));
                    else
                        MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                } else
                    MainFrame.writeInLog("path not recognized for 'default' attribute");
            }
            else if (attr.getLocalName(i).equals("real")) {
                // real and coded sit on value elements four levels down
                // (modem/section/field/value), one pair per value element. The index is the value
                // element's count minus one, so the nth <value> under a field fills index n-1 of
                // that field's Real and Coded arrays, which endElement cuts to size when the field
                // closes.
                if (path[0].equals("modem") && path[3].equals("value")) {
                    if (path[1].equals("serial_link")) {
                        // Example: in <bit_rate><value real="9600" .../><value real="19200"
                        // .../></bit_rate> the second value has count 2, so 19200 goes to
                        // bitRateRealValues[1].
                        if (path[2].equals("bit_rate")) 
                            modem.bitRateRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("data_bits")) 
                            modem.dataBitsRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("stop_bits")) 
                            modem.stopBitsRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("parity")) 
                            modem.parityRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("flow_control"))
                            modem.flowControlRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                            MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                    } else if (path[1].equals("radio_link")) {
                        if (path[2].equals("transmission_rate")) 
                            modem.transmissionRateRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("RF_output_power")) 
                            modem.RFOutputPowerRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("frequency_subband")) 
                            modem.frequencySubBandRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                            MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                    } else if (path[1].equals("operating")) {
                        if (path[2].equals("operating_mode")) 
                            modem.operatingModeRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("auto_repeat"))
                            modem.autoRepeatRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("compatibility"))
                            modem.compatibilityRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("standby"))
                            modem.standbyRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                            MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'"); 
                    }else if (path[1].equals("network")) {
                        if (path[2].equals("config_client_id")) 
                            modem.networkClientIdRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("config_CR"))
                            modem.networkCrRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("config_header"))
                            modem.networkBssCompatibleRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("config_Ack"))
                            modem.networkAckRequiredRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("config_Ret"))
                            modem.networkSendOkRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("config_header_2"))
                            modem.networkHeader2RealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                            MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                    }else if (path[1].equals("input_output")) {
                        if (path[2].equals("configuration")) 
                            modem.configurationRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                            MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                    }
                    else
                        MainFrame.writeInLog("modem/" + path[1] + "/.../value/" + "Coded : '" + "' not found");
                } else 
                    MainFrame.writeInLog("path not recognized for 'real' attribute");
            }
            else if (attr.getLocalName(i).equals("coded")) {
                // Same index rule as real, so the real and coded attributes of one value element
                // land at the same position and stay paired after trimming.
                if (path[0].equals("modem") && path[3].equals("value")) {
                    if (path[1].equals("serial_link")) {
                        if (path[2].equals("bit_rate")) 
                            modem.bitRateCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("data_bits")) 
                            modem.dataBitsCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("stop_bits")) 
                            modem.stopBitsCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("parity")) 
                            modem.parityCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("flow_control"))
                            modem.flowControlCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                            MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                    } else if (path[1].equals("radio_link")) {
                        if (path[2].equals("transmission_rate")) 
                            modem.transmissionRateCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("RF_output_power")) 
                            modem.RFOutputPowerCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("frequency_subband")) 
                            modem.frequencySubBandCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                            MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                    }  else if (path[1].equals("operating")) {
                        if (path[2].equals("operating_mode")) 
                            modem.operatingModeCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("auto_repeat"))
                            modem.autoRepeatCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("compatibility"))
                            modem.compatibilityCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("standby"))
                            modem.standbyCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                            MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'"); 
                    }else if (path[1].equals("network")) {
                        if (path[2].equals("config_client_id")) 
                            modem.networkClientIdCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("config_CR"))
                            modem.networkCrCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("config_header"))
                            modem.networkBssCompatibleCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("config_Ack"))
                            modem.networkAckRequiredCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("config_Ret"))
                            modem.networkSendOkCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                        if (path[2].equals("config_header_2"))
                            modem.networkHeader2CodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                            MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                    }else if (path[1].equals("input_output")) {
                        if (path[2].equals("configuration")) 
                            modem.configurationCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
                        else
                            MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                    }
                    else
                        MainFrame.writeInLog("modem/" + path[1] + "/.../value/" + "Coded : '" + "' not found");

                } else 
                    MainFrame.writeInLog("path not recognized for 'coded' attribute");
            }
            else {
                // i is the attribute's position inside this element, logged together with the
                // unknown name.
                MainFrame.writeInLog(i + " attributes cases : unknown attribute '" + attr.getLocalName(i) + "'");
            }
        }

        // Marks this tag as open: the next startElement treats its tag as a first child, and the
        // next endElement as closing this element with no children.
        if (!isOpen)
            isOpen = true;
    }

    /**
     * Runs while path and pathLoc still describe the element being closed. For fields with value
     * lists it replaces the fixed-size arrays by copies cut to their filled part; for operating
     * modes it also checks that the default is one of the modes, exiting with status 6 if not.
     * Afterwards it pops the path and, when this close follows another close, frees the slots of
     * the closed element's children.
     */
    public void endElement(String namespace, String simpleName, String qualifiedName) throws SAXException {

        /************************************************************************
        compute the dimension of the array
        ************************************************************************/
        int     i;
        int     j;
        int     k;
        String[] arrayReal;
        String[] arrayCoded;
        String[] arrayName;
        String[] arrayDesc;
        String[] array;
        ConfigAcquisition[] array1;
        ConfigAcquisition  obj;
        StringWithKey[] array2;
        int     pos;
        String  msgE;
        String[] options;

        // serial link
        if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("serial_link")) {
            // Trimming rule for each field with value lists: start at valuesArraySize, step back
            // while the last real entry is empty, then copy that prefix of both the real and the
            // coded array. Example: with valuesArraySize 16 and values stored at 0 to 3, i ends at
            // 4 and both arrays get 4 entries.
            if (path[2].equals("bit_rate")) {
                i = modem.valuesArraySize;
                // equals is called on each trailing entry, so unused slots are expected to hold
                // empty strings; a list filled to the last slot keeps all valuesArraySize entries.
                while ((i > 0) && (modem.bitRateRealValues[i-1].equals("")))
                    i--;
                // The coded array is cut at the length found for the real array, so the pair keeps
                // equal lengths and matching indexes.
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.bitRateRealValues[j];
                    arrayCoded[j] = modem.bitRateCodedValues[j];
                }
                // Both arrays are replaced together, so index n still pairs a real text with its
                // coded text.
                modem.bitRateRealValues = arrayReal;
                modem.bitRateCodedValues = arrayCoded;
        } else
            if (path[2].equals("data_bits")) {
                // data_bits, stop_bits, parity and flow_control repeat the bit_rate trim on their
                // own pair of arrays.
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.dataBitsRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.dataBitsRealValues[j];
                    arrayCoded[j] = modem.dataBitsCodedValues[j];
                }
                modem.dataBitsRealValues = arrayReal;
                modem.dataBitsCodedValues = arrayCoded;
            } else
            if (path[2].equals("stop_bits")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.stopBitsRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.stopBitsRealValues[j];
                    arrayCoded[j] = modem.stopBitsCodedValues[j];
                }
                modem.stopBitsRealValues = arrayReal;
                modem.stopBitsCodedValues = arrayCoded;
            } else
            if (path[2].equals("parity")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.parityRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.parityRealValues[j];
                    arrayCoded[j] = modem.parityCodedValues[j];
                }
                modem.parityRealValues = arrayReal;
                modem.parityCodedValues = arrayCoded;
            } else
            if (path[2].equals("flow_control")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.flowControlRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.flowControlRealValues[j];
                    arrayCoded[j] = modem.flowControlCodedValues[j];
                }
                modem.flowControlRealValues = arrayReal;
                modem.flowControlCodedValues = arrayCoded;
            }
        } else
        if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("radio_link")) {
            // On the radio link only the three fields that take real/coded pairs are trimmed;
            // radio_channel, duration_carrier and radio_channel_2 take maximum or minimum text
            // instead.
            if (path[2].equals("transmission_rate")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.transmissionRateRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.transmissionRateRealValues[j];
                    arrayCoded[j] = modem.transmissionRateCodedValues[j];
                }
                modem.transmissionRateRealValues = arrayReal;
                modem.transmissionRateCodedValues = arrayCoded;
            } else
            if (path[2].equals("RF_output_power")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.RFOutputPowerRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.RFOutputPowerRealValues[j];
                    arrayCoded[j] = modem.RFOutputPowerCodedValues[j];
                }
                modem.RFOutputPowerRealValues = arrayReal;
                modem.RFOutputPowerCodedValues = arrayCoded;
            } else
            if (path[2].equals("frequency_subband")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.frequencySubBandRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.frequencySubBandRealValues[j];
                    arrayCoded[j] = modem.frequencySubBandCodedValues[j];
                }
                modem.frequencySubBandRealValues = arrayReal;
                modem.frequencySubBandCodedValues = arrayCoded;
            }
        } else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("operating")) {
            // In operating, operating_mode, auto_repeat, compatibility and standby have value
            // lists; the numeric fields there keep minimum and maximum text instead.
            if (path[2].equals("operating_mode")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.operatingModeRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.operatingModeRealValues[j];
                    arrayCoded[j] = modem.operatingModeCodedValues[j];
                }
                modem.operatingModeRealValues = arrayReal;
                modem.operatingModeCodedValues = arrayCoded;
            } else
            if (path[2].equals("auto_repeat")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.autoRepeatRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.autoRepeatRealValues[j];
                    arrayCoded[j] = modem.autoRepeatCodedValues[j];
                }
                modem.autoRepeatRealValues = arrayReal;
                modem.autoRepeatCodedValues = arrayCoded;
            } else
            if (path[2].equals("compatibility")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.compatibilityRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.compatibilityRealValues[j];
                    arrayCoded[j] = modem.compatibilityCodedValues[j];
                }
                modem.compatibilityRealValues = arrayReal;
                modem.compatibilityCodedValues = arrayCoded;
            } else
            if (path[2].equals("standby")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.standbyRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.standbyRealValues[j];
                    arrayCoded[j] = modem.standbyCodedValues[j];
                }
                modem.standbyRealValues = arrayReal;
                modem.standbyCodedValues = arrayCoded;
            }
        } else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("network")) {
            // In network, the six config_ fields with value lists are trimmed the same way;
            // network_number and the other numeric fields have no list.
            if (path[2].equals("config_client_id")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.networkClientIdRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.networkClientIdRealValues[j];
                    arrayCoded[j] = modem.networkClientIdCodedValues[j];
                }
                modem.networkClientIdRealValues = arrayReal;
                modem.networkClientIdCodedValues = arrayCoded;
            } 
            else if (path[2].equals("config_CR")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.networkCrRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.networkCrRealValues[j];
                    arrayCoded[j] = modem.networkCrCodedValues[j];
                }
                modem.networkCrRealValues = arrayReal;
                modem.networkCrCodedValues = arrayCoded;
            }
            else if (path[2].equals("config_header")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.networkBssCompatibleRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.networkBssCompatibleRealValues[j];
                    arrayCoded[j] = modem.networkBssCompatibleCodedValues[j];
                }
                modem.networkBssCompatibleRealValues = arrayReal;
                modem.networkBssCompatibleCodedValues = arrayCoded;
            }
            else if (path[2].equals("config_Ack")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.networkAckRequiredRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.networkAckRequiredRealValues[j];
                    arrayCoded[j] = modem.networkAckRequiredCodedValues[j];
                }
                modem.networkAckRequiredRealValues = arrayReal;
                modem.networkAckRequiredCodedValues = arrayCoded;
            }
            else if (path[2].equals("config_Ret")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.networkSendOkRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.networkSendOkRealValues[j];
                    arrayCoded[j] = modem.networkSendOkCodedValues[j];
                }
                modem.networkSendOkRealValues = arrayReal;
                modem.networkSendOkCodedValues = arrayCoded;
            }
            else if (path[2].equals("config_header_2")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.networkHeader2RealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.networkHeader2RealValues[j];
                    arrayCoded[j] = modem.networkHeader2CodedValues[j];
                }
                modem.networkHeader2RealValues = arrayReal;
                modem.networkHeader2CodedValues = arrayCoded;
            }
        } else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("input_output")) {
            // In input_output only configuration has a value list.
            if (path[2].equals("configuration")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.configurationRealValues[i-1].equals("")))
                    i--;
                arrayReal = new String[i];
                arrayCoded= new String[i];
                for (j=0 ; j<i ; j++) {
                    arrayReal[j] = modem.configurationRealValues[j];
                    arrayCoded[j] = modem.configurationCodedValues[j];
                }
                modem.configurationRealValues = arrayReal;
                modem.configurationCodedValues = arrayCoded;
            } 
        }
        else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("hayes") && path[2].equals("register")) {
            // nothing to do
        }
        else if (pathLoc == 1 && path[0].equals("modem") && path[1].equals("hayes")) {
            // Closing hayes cuts the three register arrays to nbRegister, the number of register
            // elements counted in startElement. Example: five registers give arrays of length 5
            // holding indexes 0 to 4.
            arrayName = new String[nbRegister];
            arrayReal = new String[nbRegister];
            arrayDesc = new String[nbRegister];
            for (i=0 ; i<nbRegister ; i++) {
                arrayName[i] = modem.registersName[i];
                arrayReal[i] = modem.registersValues[i];
                arrayDesc[i] = modem.registersDescription[i];
            }
            modem.registersName = arrayName;
            modem.registersValues = arrayReal;
            modem.registersDescription = arrayDesc;
        }
        else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("peer_to_peer")) {
            // copy_to_slave holds plain strings that characters stores from its data children,
            // creating the array on the first text; trailing entries are dropped here.
            if (path[3].equals("copy_to_slave")) {
                i = modem.valuesArraySize;
                // Both null and empty count as unused, since the array created in characters
                // starts with null entries.
                while ((i > 0) && ((modem.dataToCopyFromMasterForAcquisition[i-1] == null) ||
                                   (modem.dataToCopyFromMasterForAcquisition[i-1].equals(""))))
                    i--;
                array = new String[i];
                for (j=0 ; j<i ; j++)
                    array[j] = modem.dataToCopyFromMasterForAcquisition[j];
                modem.dataToCopyFromMasterForAcquisition = array;
            }
            else if (path[3].equals("reset_master")) {
                // This array exists only if some data text arrived under reset_master, so a
                // section without any leaves it null and nothing is cut.
                if (modem.dataMasterToResetForAcquisition != null) {
                    i = modem.valuesArraySize;
                    while ((i > 0) && ((modem.dataMasterToResetForAcquisition[i-1] == null) ||
                                       (modem.dataMasterToResetForAcquisition[i-1].equals(""))))
                        i--;
                    // Only the outer array shrinks; the ConfigAcquisition objects are kept, and
                    // their own values arrays were already cut when each data element closed,
                    // which happens before reset_master closes.
                    array1 = new ConfigAcquisition[i];
                    for (j=0 ; j<i ; j++)
                        array1[j] = modem.dataMasterToResetForAcquisition[j];
                    modem.dataMasterToResetForAcquisition = array1;
                }
            }
            else if (path[3].equals("reset_slave")) {
                if (modem.dataSlaveToResetForAcquisition != null) {
                    i = modem.valuesArraySize;
                    while ((i > 0) && ((modem.dataSlaveToResetForAcquisition[i-1] == null) ||
                                       (modem.dataSlaveToResetForAcquisition[i-1].equals(""))))
                        i--;
                    array1 = new ConfigAcquisition[i];
                    for (j=0 ; j<i ; j++)
                        array1[j] = modem.dataSlaveToResetForAcquisition[j];
                    modem.dataSlaveToResetForAcquisition = array1;
                }
            }
            else
                MainFrame.writeInLog("field not found '" + path[3] + "'");            
        }
        else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("network")) {
            // The network tools mirror the peer_to_peer handling: copy_to_client holds plain
            // strings, while reset_server and reset_client hold ConfigAcquisition entries.
            if (path[3].equals("copy_to_client")) {
                i = modem.valuesArraySize;
                while ((i > 0) && ((modem.dataToCopyFromServerForAcquisition[i-1] == null) ||
                                   (modem.dataToCopyFromServerForAcquisition[i-1].equals(""))))
                i--;
                array = new String[i];
                for (j=0 ; j<i ; j++)
                     array[j] = modem.dataToCopyFromServerForAcquisition[j];
                modem.dataToCopyFromServerForAcquisition = array;
            }
            else if (path[3].equals("reset_server")) {
                if (modem.dataServerToResetForAcquisition != null) {
                    i = modem.valuesArraySize;
                    while ((i > 0) && ((modem.dataServerToResetForAcquisition[i-1] == null) ||
                                       (modem.dataServerToResetForAcquisition[i-1].equals(""))))
                        i--;
                    array1 = new ConfigAcquisition[i];
                    for (j=0 ; j<i ; j++)
                        array1[j] = modem.dataServerToResetForAcquisition[j];
                    modem.dataServerToResetForAcquisition = array1;
                }
            }
            else if (path[3].equals("reset_client")) {
                if (modem.dataClientToResetForAcquisition != null) {
                    i = modem.valuesArraySize;
                    while ((i > 0) && ((modem.dataClientToResetForAcquisition[i-1] == null) ||
                                       (modem.dataClientToResetForAcquisition[i-1].equals(""))))
                        i--;
                    array1 = new ConfigAcquisition[i];
                    for (j=0 ; j<i ; j++)
                        array1[j] = modem.dataClientToResetForAcquisition[j];
                    modem.dataClientToResetForAcquisition = array1;
                }
            }
            else
                MainFrame.writeInLog("field not found '" + path[3] + "'");            
        }
        else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("peer_to_peer") && path[4].equals("data")) {
            // Closing a data element inside reset_master or reset_slave: its entry is found
            // through the data element's count, and its values array is replaced by the prefix
            // left after stepping back from slot 100 over empty strings.
            if (path[3].equals("reset_master")) {
                // find previous data
                pos = processingCur;
                // Steps down from the current slot to the nearest data label; when data closes,
                // processingCur still points at its last child, or at data itself if it had none.
                while ((pos >= 0) && !processingLabel[pos].equals("data"))
                    pos--;
                // i is how many data elements this parent has seen so far, so the entry just
                // closed sits at i-1.
                i = processingIndic[pos];
                // must cut the array of values
                obj = modem.dataMasterToResetForAcquisition == null ? null : modem.dataMasterToResetForAcquisition[i-1];
                if (obj != null) {
                // 100 is the size characters gives each values array.
                j = 100;
                while ((j > 0) && (obj.values[j-1].equals("")))
                    j--;
                array = new String[j];
                for (k=0 ; k<j ; k++)
                    array[k] = obj.values[k];
                modem.dataMasterToResetForAcquisition[i-1].values = array;
                }
            }
            else if (path[3].equals("reset_slave")) {
                // find previous data
                pos = processingCur;
                while ((pos >= 0) && !processingLabel[pos].equals("data"))
                    pos--;
                i = processingIndic[pos];
                // must cut the array of values
                obj = modem.dataSlaveToResetForAcquisition == null ? null : modem.dataSlaveToResetForAcquisition[i-1];
                if (obj != null) {
                j = 100;
                while ((j > 0) && (obj.values[j-1].equals("")))
                    j--;
                array = new String[j];
                for (k=0 ; k<j ; k++)
                    array[k] = obj.values[k];
                modem.dataSlaveToResetForAcquisition[i-1].values = array;
                }
            }
        }
        else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("network") && path[4].equals("data")) {
            // The same cut applies to reset_server and reset_client data entries under
            // tools/network.
            if (path[3].equals("reset_server")) {
                // find previous data
                pos = processingCur;
                while ((pos >= 0) && !processingLabel[pos].equals("data"))
                    pos--;
                i = processingIndic[pos];
                // must cut the array of values
                obj = modem.dataServerToResetForAcquisition == null ? null : modem.dataServerToResetForAcquisition[i-1];
                if (obj != null) {
                j = 100;
                while ((j > 0) && (obj.values[j-1].equals("")))
                    j--;
                array = new String[j];
                for (k=0 ; k<j ; k++)
                    array[k] = obj.values[k];
                modem.dataServerToResetForAcquisition[i-1].values = array;
                }
            }
            else if (path[3].equals("reset_client")) {
                // find previous data
                pos = processingCur;
                while ((pos >= 0) && !processingLabel[pos].equals("data"))
                    pos--;
                i = processingIndic[pos];
                // must cut the array of values
                obj = modem.dataClientToResetForAcquisition == null ? null : modem.dataClientToResetForAcquisition[i-1];
                if (obj != null) {
                j = 100;
                while ((j > 0) && (obj.values[j-1].equals("")))
                    j--;
                array = new String[j];
                for (k=0 ; k<j ; k++)
                    array[k] = obj.values[k];
                modem.dataClientToResetForAcquisition[i-1].values = array;
                }
            }
        }
        else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("operating_mode")) {
            // Operating modes are trimmed like the other lists; the default read from the sibling
            // default element must then equal one of them.
            i = modem.valuesArraySize;
            while ((i > 0) && (modem.peerOperatingModes[i-1].equals("")))
                i--;
            // equals is called on each trailing entry, so unused mode slots are expected to hold
            // empty strings.
            array = new String[i];
            for (j=0 ; j<i ; j++)
                array[j] = modem.peerOperatingModes[j];
            modem.peerOperatingModes = array;
            // A result of -1 is taken as not found: the message names the unknown default and the
            // program ends with status 6. Both the default and the value list come from children,
            // so both have been read by the time operating_mode closes.
            pos = MainFrame.FindValue(modem.peerOperatingDefault, modem.peerOperatingModes);
            if (pos == -1) {
                msgE = res.getString("default_value") + modem.peerOperatingDefault + res.getString("_unknown_among") + res.getString("check_the_cfg_file");
                options = new String[1];
                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                JOptionPane.showOptionDialog(null, msgE, res.getString("CONFIGURATION"),
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE,
                        null, options, options[0]);
                System.exit(6);
            }
        }
        else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("operating_mode")) {
            // The network operating modes get the same trim and the same membership check against
            // networkOperatingDefault.
            i = modem.valuesArraySize;
            while ((i > 0) && (modem.networkOperatingModes[i-1].equals("")))
                i--;
            array = new String[i];
            for (j=0 ; j<i ; j++)
                array[j] = modem.networkOperatingModes[j];
            modem.networkOperatingModes = array;
            pos = MainFrame.FindValue(modem.networkOperatingDefault, modem.networkOperatingModes);
            if (pos == -1) {
                msgE = res.getString("default_value") + modem.networkOperatingDefault + res.getString("_unknown_among") + res.getString("check_the_cfg_file");
                options = new String[1];
                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                JOptionPane.showOptionDialog(null, msgE, res.getString("CONFIGURATION"),
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE,
                        null, options, options[0]);
                System.exit(6);
            }
        }
        else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("default_configuration")) {
            // Empty-body loop: j ends at the count left after dropping trailing null entries.
            // Example: valuesArraySize 16 with fields at 0 to 5 gives j 6.
            for (j=modem.valuesArraySize ; ((j>0) && (modem.peerDefaultConfigData[j-1] == null)) ; j--);
            // A j of 0 gives an empty array, which endDocument's check loop then skips.
            array2 = new StringWithKey[j];
            for (k=0 ; k<j ; k++) {
                array2[k] = modem.peerDefaultConfigData[k];
            }
            modem.peerDefaultConfigData = array2;
        }
        else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("default_configuration")) {
            // Same cut for the network default configuration, filled by characters from the
            // network field elements.
            for (j=modem.valuesArraySize ; ((j>0) && (modem.networkDefaultConfigData[j-1] == null)) ; j--);
            array2 = new StringWithKey[j];
            for (k=0 ; k<j ; k++) {
                array2[k] = modem.networkDefaultConfigData[k];
            }
            modem.networkDefaultConfigData = array2;
        }

        // Pop: the closed element's name is cleared and pathLoc steps back, so path[pathLoc] names
        // the parent for the next startElement; after the root closes pathLoc is -1.
        path[pathLoc] = "";
        pathLoc--;
        // A close right after its own opening tag is an element without children: only isOpen is
        // cleared, and its slot stays, so a following sibling of the same name finds it and counts
        // on.
        if (!isOpen) {
            // A close following another close means this element had children: slots above its own
            // are emptied and their counts zeroed, and processingEnd drops back to this element's
            // slot. A later repeat of this element therefore starts its children's counts from 1
            // again, while its own count is kept.
            for (i=processingEnd ; i>=0 ; i--) {
                if (processingLabel[i].equals(simpleName)) {
                    processingEnd = i;
                    // processingCur also drops to this slot, so the next downward searches in
                    // characters start from the closed element.
                    processingCur = processingEnd;
                    break;
                }
                else {
                    // Zeroing the count matters because counts are always incremented, never set,
                    // when a slot is taken again.
                    processingLabel[i] = "";
                    processingIndic[i] = 0;
                }
            }
        }
        else
            isOpen = false;
    }

    /**
     * Stores element text into the modem by current depth and path. The tests run in order and the
     * first match wins, so modem/hayes/register/value text is taken by the value branch before the
     * register branch. Operating-mode key, default and value text four levels down, and
     * default_configuration key and value text five levels down, are stored here as well.
     */
    public void characters(char[] buf, int offset, int len) throws SAXException {
        String s = new String(buf, offset, len);
        String currentRead;
        int    i;
        int    j;
        int    k;
        int    pos;
        ConfigAcquisition obj;

        // buf[offset] is the first character of this chunk; a chunk starting with a line break,
        // such as the breaks between tags, is dropped whole, even if text follows it.
        if (buf[offset] != '\n') {
            // currentRead is the label of the innermost counted slot; only the general/type test
            // uses it.
            currentRead = processingLabel[processingCur];
            // Direct text of a general field: only type is kept, as the value half of modem.type;
            // text on frequency at this depth is only logged.
            if ((pathLoc == 2) && path[1].equals("general") && path[0].equals("modem")) {
                if (currentRead.equals("type"))
                    modem.type.setValue(s);
                else
                    MainFrame.writeInLog("not recognized : '" + s + "'");
            } else
            if ((pathLoc == 3) && path[3].equals("value") && path[0].equals("modem")) {
                // Hayes register values are stored at the register opened last; value text
                // elsewhere at this depth is only logged, since those values come from real and
                // coded attributes.
                if (path[1].equals("hayes")) {
                    if (path[2].equals("register")) {
                        modem.registersValues[nbRegister-1] = s;
                    } else {
                        MainFrame.writeInLog("not recognized in hayes : '" + s + "'");
                    }
                } else {
                    MainFrame.writeInLog("values not processed in " + path[1] + "/" + path[2]);
                }
            } else
            if ((pathLoc == 3) && path[3].equals("unit") && path[0].equals("modem")) {
                // unit text sets the unit string of the few fields that have one; other fields log
                // it.
                if (path[1].equals("general")) {
                    if (path[2].equals("frequency")) {
                        modem.frequencyUnit = s;
                    } else {
                        MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled");
                    }
                } 
                else if (path[1].equals("serial_link")) {
                    if (path[2].equals("time_out_on_serial")) {
                        modem.timeOutOnSerialUnit = s;
                    } else {
                        MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled -1-");
                    }
                }
                else if (path[1].equals("radio_link")) {
                    if (path[2].equals("transmission_rate")) {
                        modem.transmissionRateUnit = s;
                    } 
                    else if (path[2].equals("RF_output_power")) {
                        modem.RFOutputPowerUnit = s;
                    }
                    else if (path[2].equals("duration_carrier")) {
                        modem.durationCarrierUnit = s;
                    }
                    else {
                        MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled -2-");
                    }
                }
                else {
                    MainFrame.writeInLog("unit not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                }
            }
            else if ((pathLoc == 3) && path[3].equals("maximum") && path[0].equals("modem")) {
                // Bounds of numeric fields: maximum goes into index 1 of the field's Values pair
                // and minimum, below, into index 0.
                if (path[1].equals("serial_link")) {
                    if (path[2].equals("time_out_on_serial"))
                        modem.timeOutOnSerialValues[1] = s;
                    else
                    if (path[2].equals("alarm_buffer_length"))
                        modem.alarmBufferSizeValues[1] = s;
                    else
                        MainFrame.writeInLog("maximum found in '" + path[2] + "' not handled");
                } else
                if (path[1].equals("radio_link")) {
                    // radio_channel and radio_channel_2 keep their maximum as a single string,
                    // while duration_carrier uses index 1 of its Values pair.
                    if (path[2].equals("radio_channel"))
                        modem.radioChannelMax = s;
                    else
                    if (path[2].equals("duration_carrier"))
                        modem.durationCarrierValues[1] = s;
                    else
                    if (path[2].equals("radio_channel_2"))
                        modem.radioChannel2Max = s;
                    else
                        MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");
                } else
                if (path[1].equals("operating")) {
                    // Each numeric field's Values array holds the minimum at 0 and the maximum at
                    // 1, so a field needs both elements to have both bounds.
                    if (path[2].equals("iteration_number")) 
                        modem.iterationNumberValues[1] = s;
                    else
                    if (path[2].equals("repeater_number")) 
                        modem.repeaterNumberValues[1] = s;
                    else
                    if (path[2].equals("interscanning_time")) 
                        modem.interscanningTimeValues[1] = s;
                    else
                    if (path[2].equals("radio_scanning_time")) 
                        modem.radioScanningTimeValues[1] = s;
                    else
                    if (path[2].equals("inactivity_time")) 
                        modem.inactivityTimeValues[1] = s;
                    else
                        MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");
                } else
                if (path[1].equals("network")) {
                    if (path[2].equals("network_number")) 
                        modem.networkNumberValues[1] = s;
                    else
                    if (path[2].equals("client_id")) 
                        modem.clientIdValues[1] = s;
                    else
                    if (path[2].equals("client_number")) 
                        modem.clientNumberValues[1] = s;
                    else
                    if (path[2].equals("network_config")) 
                        modem.networkConfigValues[1] = s;
                    else
                    if (path[2].equals("default_client")) 
                        modem.defaultSecuredClientValues[1] = s;
                    else
                        MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");
                } else
                if (path[1].equals("input_output")) {
                    if (path[2].equals("logic_port_configuration")) 
                        modem.logicPortCfgValues[1] = s;
                    else
                    if (path[2].equals("logic_ports_value")) 
                        modem.logicPortsValueValues[1] = s;
                    else
                    if (path[2].equals("telemetry_server_time")) 
                        modem.telemetrySrvTimeValues[1] = s;
                    else
                    if (path[2].equals("telemetry_client_time")) 
                        modem.telemetryClientTimeValues[1] = s;
                    else
                    if (path[2].equals("sa1")) 
                        modem.sa1Values[1] = s;
                    else
                    if (path[2].equals("sa2")) 
                        modem.sa2Values[1] = s;
                    else
                    if (path[2].equals("sa3")) 
                        modem.sa3Values[1] = s;
                    else
                    if (path[2].equals("sa4")) 
                        modem.sa4Values[1] = s;
                    else
                    if (path[2].equals("sa5")) 
                        modem.sa5Values[1] = s;
                    else
                    if (path[2].equals("sa6")) 
                        modem.sa6Values[1] = s;
                    else
                        MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");
                }
                else
                    MainFrame.writeInLog("maximum not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
            }
            else if ((pathLoc == 3) && path[3].equals("minimum") && path[0].equals("modem")) {
                // Minimum fills index 0 of the same pairs used for maximum.
                if (path[1].equals("serial_link")) {
                    if (path[2].equals("time_out_on_serial"))
                        modem.timeOutOnSerialValues[0] = s;
                    else
                    if (path[2].equals("alarm_buffer_length"))
                        modem.alarmBufferSizeValues[0] = s;
                    else
                        MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");
                } 
                else if (path[1].equals("radio_link")) {
                    // On the radio link only duration_carrier has a minimum; the channel fields
                    // store no lower bound here.
                    if (path[2].equals("duration_carrier")) {
                        modem.durationCarrierValues[0] = s;
                    }
                    else {
                        MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");
                    }
                }
                else if (path[1].equals("operating")) {
                    if (path[2].equals("iteration_number")) 
                        modem.iterationNumberValues[0] = s;
                    else
                    if (path[2].equals("repeater_number")) 
                        modem.repeaterNumberValues[0] = s;
                    else
                    if (path[2].equals("interscanning_time")) 
                        modem.interscanningTimeValues[0] = s;
                    else
                    if (path[2].equals("radio_scanning_time")) 
                        modem.radioScanningTimeValues[0] = s;
                    else
                    if (path[2].equals("inactivity_time")) 
                        modem.inactivityTimeValues[0] = s;
                    else
                        MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");
                } else
                if (path[1].equals("network")) {
                    if (path[2].equals("network_number")) 
                        modem.networkNumberValues[0] = s;
                    else
                    if (path[2].equals("client_id")) 
                        modem.clientIdValues[0] = s;
                    else
                    if (path[2].equals("client_number")) 
                        modem.clientNumberValues[0] = s;
                    else
                    if (path[2].equals("network_config")) 
                        modem.networkConfigValues[0] = s;
                    else
                    if (path[2].equals("default_client")) 
                        modem.defaultSecuredClientValues[0] = s;
                    else
                        MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");
                } else
                if (path[1].equals("input_output")) {
                    if (path[2].equals("logic_port_configuration")) 
                        modem.logicPortCfgValues[0] = s;
                    else
                    if (path[2].equals("logic_ports_value")) 
                        modem.logicPortsValueValues[0] = s;
                    else
                    if (path[2].equals("telemetry_server_time")) 
                        modem.telemetrySrvTimeValues[0] = s;
                    else
                    if (path[2].equals("telemetry_client_time")) 
                        modem.telemetryClientTimeValues[0] = s;
                    else
                    if (path[2].equals("sa1")) 
                        modem.sa1Values[0] = s;
                    else
                    if (path[2].equals("sa2")) 
                        modem.sa2Values[0] = s;
                    else
                    if (path[2].equals("sa3")) 
                        modem.sa3Values[0] = s;
                    else
                    if (path[2].equals("sa4")) 
                        modem.sa4Values[0] = s;
                    else
                    if (path[2].equals("sa5")) 
                        modem.sa5Values[0] = s;
                    else
                    if (path[2].equals("sa6")) 
                        modem.sa6Values[0] = s;
                    else
                        MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");
                }
                else
                    MainFrame.writeInLog("minimum not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
            }
            else if ((pathLoc == 3) && path[3].equals("address") && path[0].equals("modem")) {
                // address text is stored unchanged; each section lists the same fields as
                // updateKeyword, so every keyed field can also get an address.
                if (path[1].equals("serial_link")) {
                    if (path[2].equals("bit_rate"))
                        modem.bitRateAddress = s;
                    else
                    if (path[2].equals("data_bits"))
                        modem.dataBitsAddress = s;
                    else
                    if (path[2].equals("stop_bits"))
                        modem.stopBitsAddress = s;
                    else
                    if (path[2].equals("parity"))
                        modem.parityAddress = s;
                    else
                    if (path[2].equals("flow_control"))
                        modem.flowControlAddress = s;
                    else
                    if (path[2].equals("time_out_on_serial"))
                        modem.timeOutOnSerialAddress = s;
                    else
                    if (path[2].equals("alarm_buffer_length"))
                        modem.alarmBufferSizeAddress = s;
                    else
                        MainFrame.writeInLog("address found in '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");
                } else
                if (path[1].equals("radio_link")) {
                    if (path[2].equals("transmission_rate"))
                        modem.transmissionRateAddress = s;
                    else
                    if (path[2].equals("radio_channel"))
                        modem.radioChannelAddress = s;
                    else
                    if (path[2].equals("RF_output_power"))
                        modem.RFOutputPowerAddress = s;
                    else
                    if (path[2].equals("duration_carrier"))
                        modem.durationCarrierAddress = s;
                    else
                    if (path[2].equals("frequency_subband"))
                        modem.frequencySubBandAddress = s;
                    else
                    if (path[2].equals("radio_channel_2"))
                        modem.radioChannel2Address = s;
                    else
                        MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");
                } else
                if (path[1].equals("operating")) {
                    if (path[2].equals("operating_mode"))
                        modem.operatingModeAddress = s;
                    else
                    if (path[2].equals("auto_repeat"))
                        modem.autoRepeatAddress = s;
                    else
                    if (path[2].equals("compatibility"))
                        modem.compatibilityAddress = s;
                    else
                    if (path[2].equals("standby"))
                        modem.standbyAddress = s;
                    else
                    if (path[2].equals("iteration_number"))
                        modem.iterationNumberAddress = s;
                    else
                    if (path[2].equals("repeater_number"))
                        modem.repeaterNumberAddress = s;
                    else
                    if (path[2].equals("interscanning_time"))
                        modem.interscanningTimeAddress = s;
                    else
                    if (path[2].equals("radio_scanning_time"))
                        modem.radioScanningTimeAddress = s;
                    else
                    if (path[2].equals("inactivity_time"))
                        modem.inactivityTimeAddress = s;
                    else
                        MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");
                } else
                if (path[1].equals("network")) {
                    if (path[2].equals("network_number"))
                        modem.networkNumberAddress = s;
                    else
                    if (path[2].equals("client_id"))
                        modem.clientIdAddress = s;
                    else
                    if (path[2].equals("client_number"))
                        modem.clientNumberAddress = s;
                    else
                    if (path[2].equals("network_config"))
                        modem.networkConfigAddress = s;
                    else
                    if (path[2].equals("config_client_id"))
                        modem.networkClientIdAddress = s;
                    else
                    if (path[2].equals("config_CR"))
                        modem.networkCrAddress = s;
                    else
                    if (path[2].equals("config_header"))
                        modem.networkBssCompatibleAddress = s;
                    else
                    if (path[2].equals("config_Ack"))
                        modem.networkAckRequiredAddress = s;
                    else
                    if (path[2].equals("config_Ret"))
                        modem.networkSendOkAddress = s;
                    else
                    if (path[2].equals("config_header_2"))
                        modem.networkHeader2Address = s;
                    else
                    if (path[2].equals("default_client"))
                        modem.defaultSecuredClientAddress = s;
                    else
                        MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");
                } else
                if (path[1].equals("input_output")) {
                    if (path[2].equals("logic_port_configuration"))
                        modem.logicPortCfgAddress = s;
                    else
                    if (path[2].equals("logic_ports_value"))
                        modem.logicPortsValueAddress = s;
                    else
                    if (path[2].equals("configuration"))
                        modem.configurationAddress = s;
                    else
                    if (path[2].equals("telemetry_server_time"))
                        modem.telemetrySrvTimeAddress = s;
                    else
                    if (path[2].equals("telemetry_client_time"))
                        modem.telemetryClientTimeAddress = s;
                    else
                    if (path[2].equals("sa1"))
                        modem.sa1Address = s;
                    else
                    if (path[2].equals("sa2"))
                        modem.sa2Address = s;
                    else
                    if (path[2].equals("sa3"))
                        modem.sa3Address = s;
                    else
                    if (path[2].equals("sa4"))
                        modem.sa4Address = s;
                    else
                    if (path[2].equals("sa5"))
                        modem.sa5Address = s;
                    else
                    if (path[2].equals("sa6"))
                        modem.sa6Address = s;
                    else
                        MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");
                } else
                    MainFrame.writeInLog("address not found for ".concat(String.valueOf(path[2])));
            } else
            if ((pathLoc == 3) && path[2].equals("register") && path[1].equals("hayes") && path[0].equals("modem")) {
                // register fields : name, value, description
                if (path[3].equals("name")) {
                    // Register name and description go to slot nbRegister-1, the register opened
                    // last; startElement raised nbRegister on the register tag. Value text never
                    // reaches this branch, because the earlier value branch writes the same slot
                    // first.
                    modem.registersName[nbRegister-1] = s;
                }
                else if (path[3].equals("value")) {
                    modem.registersValues[nbRegister-1] = s;
                }
                else if (path[3].equals("description")) {
                    modem.registersDescription[nbRegister-1] = s;
                }
                else
                    MainFrame.writeInLog("field '" + path[3] + "' not recognize " + "in modem/hayes/register");
            }
            else if ((pathLoc == 4) && path[4].equals("data") && path[3].equals("copy_to_slave") && path[2].equals("peer_to_peer") && path[1].equals("tools") && path[0].equals("modem")) {
                // find previous data
                j = processingCur;
                // Finds the nearest data slot below the current one; its count says which data
                // element, counted from 1, is open. Example: text in the third data under
                // copy_to_slave goes to index 2.
                while ((j >= 0) && !processingLabel[j].equals("data"))
                    j--;
                i = processingIndic[j];
                // The array is created with valuesArraySize entries on the first data text;
                // endElement cuts it when copy_to_slave closes.
                if (modem.dataToCopyFromMasterForAcquisition == null)
                    modem.dataToCopyFromMasterForAcquisition = new String[modem.valuesArraySize];
                // i-1 turns the 1-based data count into an array index.
                modem.dataToCopyFromMasterForAcquisition[i-1] = s;
            }
            else if ((pathLoc == 4) && path[4].equals("data") && path[3].equals("copy_to_client") && path[2].equals("network") && path[1].equals("tools") && path[0].equals("modem")) {
                // find previous data
                j = processingCur;
                while ((j >= 0) && !processingLabel[j].equals("data"))
                    j--;
                i = processingIndic[j];
                if (modem.dataToCopyFromServerForAcquisition == null)
                    modem.dataToCopyFromServerForAcquisition = new String[modem.valuesArraySize];
                // copy_to_client text is stored the same way, indexed by its data count.
                modem.dataToCopyFromServerForAcquisition[i-1] = s;
            }
            else if ((pathLoc == 5) && path[4].equals("data") && path[2].equals("peer_to_peer") && path[1].equals("tools") && path[0].equals("modem")) {
                // Six-level path modem/tools/peer_to_peer/reset_x/data/child: each data element is
                // one ConfigAcquisition holding a name and a list of values.
                if (path[3].equals("reset_master")) {
                    // find previous data
                    j = processingCur;
                    while ((j >= 0) && !processingLabel[j].equals("data"))
                        j--;
                    // i picks the entry for the open data element, the same index endElement uses
                    // when that data closes.
                    i = processingIndic[j];
                    // Both the outer array and the entry are created only when text arrives, so a
                    // data element without text leaves a null entry.
                    if (modem.dataMasterToResetForAcquisition == null)
                        modem.dataMasterToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
                    if (modem.dataMasterToResetForAcquisition[i-1] == null)
                        modem.dataMasterToResetForAcquisition[i-1] = new ConfigAcquisition();
                    // obj is the entry of the open data element; its name and value children can
                    // arrive in any order.
                    obj = modem.dataMasterToResetForAcquisition[i-1];
                    // assign to appropriate field
                    if (path[5].equals("name"))
                        obj.name = s;
                    else if (path[5].equals("value")) {
                        // find previous "value"
                        pos = processingCur;
                        // The nearest value slot gives which value of this data element is being
                        // read. Closing a data element clears its children's slots, so this count
                        // restarts at 1 for each data. Example: the second value of the first data
                        // gives i 1 and k 2, so the text goes to values[1] of the entry at index
                        // 0.
                        while ((pos >= 0) && !processingLabel[pos].equals("value"))
                            pos--;
                        k = processingIndic[pos];
                        // Values get a fixed 100 slots here; endElement cuts them when the data
                        // element closes.
                        if (obj.values == null)
                            obj.values = new String[100];
                        obj.values[k-1] = s;
                    }
                    else
                        MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_master field");
                }
                else if (path[3].equals("reset_slave")) {
                    // find previous data
                    j = processingCur;
                    // reset_slave data uses the same data and value counting as reset_master.
                    while ((j >= 0) && !processingLabel[j].equals("data"))
                        j--;
                    i = processingIndic[j];
                    if (modem.dataSlaveToResetForAcquisition == null)
                        modem.dataSlaveToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
                    if (modem.dataSlaveToResetForAcquisition[i-1] == null)
                        modem.dataSlaveToResetForAcquisition[i-1] = new ConfigAcquisition();
                    obj = modem.dataSlaveToResetForAcquisition[i-1];
                    // assign to appropriate field
                    if (path[5].equals("name"))
                        obj.name = s;
                    else if (path[5].equals("value")) {
                        // find previous "value"
                        pos = processingCur;
                        while ((pos >= 0) && !processingLabel[pos].equals("value"))
                            pos--;
                        k = processingIndic[pos];
                        if (obj.values == null)
                            obj.values = new String[100];
                        obj.values[k-1] = s;
                    }
                    else
                        MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_slave field");
                }
                else
                    MainFrame.writeInLog("problem in modem/tools/peer_to_peer/.../data");
            }
            else if ((pathLoc == 5) && path[4].equals("data") && path[2].equals("network") && path[1].equals("tools") && path[0].equals("modem")) {
                // reset_server and reset_client data under tools/network follow the same pattern
                // as reset_master and reset_slave.
                if (path[3].equals("reset_server")) {
                    // find previous data
                    j = processingCur;
                    while ((j >= 0) && !processingLabel[j].equals("data"))
                        j--;
                    i = processingIndic[j];
                    if (modem.dataServerToResetForAcquisition == null)
                        modem.dataServerToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
                    if (modem.dataServerToResetForAcquisition[i-1] == null)
                        modem.dataServerToResetForAcquisition[i-1] = new ConfigAcquisition();
                    obj = modem.dataServerToResetForAcquisition[i-1];
                    // assign to appropriate field
                    if (path[5].equals("name"))
                        obj.name = s;
                    else if (path[5].equals("value")) {
                        // find previous "value"
                        pos = processingCur;
                        while ((pos >= 0) && !processingLabel[pos].equals("value"))
                            pos--;
                        k = processingIndic[pos];
                        if (obj.values == null)
                            obj.values = new String[100];
                        obj.values[k-1] = s;
                    }
                    else
                        MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_server field");
                }
                else if (path[3].equals("reset_client")) {
                    // find previous data
                    j = processingCur;
                    while ((j >= 0) && !processingLabel[j].equals("data"))
                        j--;
                    i = processingIndic[j];
                    if (modem.dataClientToResetForAcquisition == null)
                        modem.dataClientToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
                    if (modem.dataClientToResetForAcquisition[i-1] == null)
                        modem.dataClientToResetForAcquisition[i-1] = new ConfigAcquisition();
                    obj = modem.dataClientToResetForAcquisition[i-1];
                    // assign to appropriate field
                    if (path[5].equals("name"))
                        obj.name = s;
                    else if (path[5].equals("value")) {
                        // find previous "value"
                        pos = processingCur;
                        while ((pos >= 0) && !processingLabel[pos].equals("value"))
                            pos--;
                        k = processingIndic[pos];
                        if (obj.values == null)
                            obj.values = new String[100];
                        obj.values[k-1] = s;
                    }
                    else
                        MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_client field");
                }
                else
                    MainFrame.writeInLog("problem in modem/tools/network/.../data");
            }
            else if ((pathLoc == 4) && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("operating_mode")) {
                // operating mode fields : key, default, value
                if (path[4].equals("key"))
                    modem.peerOperatingKey = s;
                else if (path[4].equals("default"))
                    modem.peerOperatingDefault = s;
                else if (path[4].equals("value"))
                    modem.peerOperatingModes[processingIndic[processingCur]-1] = s;
                else
                    MainFrame.writeInLog("field '" + path[4] + "' not recognize " + "in modem/tools/basic_peer_config/operating_mode");
            }
            else if ((pathLoc == 4) && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("operating_mode")) {
                // operating mode fields : key, default, value
                if (path[4].equals("key"))
                    modem.networkOperatingKey = s;
                else if (path[4].equals("default"))
                    modem.networkOperatingDefault = s;
                else if (path[4].equals("value"))
                    modem.networkOperatingModes[processingIndic[processingCur]-1] = s;
                else
                    MainFrame.writeInLog("field '" + path[4] + "' not recognize " + "in modem/tools/basic_network_config/operating_mode");
            }
            else if ((pathLoc == 5) && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("default_configuration") && path[4].equals("field")) {
                // find previous field
                j = processingCur;
                // Each field element under default_configuration is one key/value pair: the
                // nearest field slot's count k picks entry k-1, created on the first text, so the
                // key and value of one field share one object. Example: the key and value inside
                // the fourth field both go to index 3.
                while ((j >= 0) && !processingLabel[j].equals("field"))
                    j--;
                // The array itself is indexed without a null test, so it has to exist before the
                // first field text arrives.
                k = processingIndic[j];
                // allocate object
                if (modem.peerDefaultConfigData[k-1] == null)
                    modem.peerDefaultConfigData[k-1] = new StringWithKey();
                // assign together the 'key' and 'value' fields
                if (path[5].equals("key"))
                    modem.peerDefaultConfigData[k-1].setKey(s);
                else if (path[5].equals("value"))
                    modem.peerDefaultConfigData[k-1].setValue(s);
                else
                    MainFrame.writeInLog("field '" + path[5] + "' not recognize " + "in modem/tools/basic_peer_config/default_configuration" + "/field");
            }
            else if ((pathLoc == 5) && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("default_configuration") && path[4].equals("field")) {
                // find previous field
                j = processingCur;
                // The network defaults use the same field counting, and endElement trims this
                // array when default_configuration closes.
                while ((j >= 0) && !processingLabel[j].equals("field"))
                    j--;
                k = processingIndic[j];
                // allocate object
                if (modem.networkDefaultConfigData[k-1] == null)
                    modem.networkDefaultConfigData[k-1] = new StringWithKey();
                // assign together the 'key' and 'value' fields
                if (path[5].equals("key"))
                    modem.networkDefaultConfigData[k-1].setKey(s);
                else if (path[5].equals("value"))
                    modem.networkDefaultConfigData[k-1].setValue(s);
                else
                    MainFrame.writeInLog("field '" + path[5] + "' not recognize " + "in modem/tools/basic_network_config/default_configuration" + "/field");
            }
            else {
                // Text that matches no branch is only logged, with the current depth and its
                // length.
                MainFrame.writeInLog("not recognized '" + s + "' with pathLoc = " + pathLoc);
                MainFrame.writeInLog("string length = ".concat(String.valueOf(s.length())));
            }
        }
    }
}
