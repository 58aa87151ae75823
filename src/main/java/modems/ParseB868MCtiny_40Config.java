/*
 * Reads a B868MCtiny_40 modem configuration XML file through SAX callbacks and writes every key,
 * default, list, range, unit and address it finds into the modem given to the constructor.
 * startDocument resets the parse state and must run first. startElement pushes each tag name onto
 * path and keeps, in processingLabel and processingIndic, a slot per open tag with a count of
 * same-named siblings; that count, minus 1, is the list index for repeated tags. endElement trims
 * the preallocated lists to their filled length and pops the path. endDocument checks the peer
 * operating modes and default pairs against the modem's keyword tables and exits the program on an
 * unknown value.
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
 * Cette classe permet de g??rer le contenu du fichier de configuration
 * sp??cifique au modem B868MCtiny_40.
 *
 */
public class ParseB868MCtiny_40Config extends ParseModemConfig implements ContentHandler {
    /**
     * Localized texts for the error dialogs, looked up in the bundle named by the application's
     * current bundle name. It is loaded when the parser is built, so a missing bundle makes
     * construction fail with the usual ResourceBundle exception.
     */
    private ResourceBundle res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

    /**
     * Modem that receives everything read from the file; the constructor stores the reference, so
     * each write lands on the caller's own instance.
     */
    B868MCtiny_40 modem;

    /**
     * Constructeur de la classe ParseB868MCtiny_40Config.
     *
     * @param mdm
     *            le modem sur lequel la configuration est stock??e
     */
    public ParseB868MCtiny_40Config(B868MCtiny_40 mdm) {
        // The modem's position in the global configuration selects the entry whose length and
        // depth bound this parse. depth caps how deeply tags may nest, and depth+length caps how
        // many label slots can be in use at once.
        this.modem = mdm;
        // On initialise les variables globales de cet objet
        length = MainFrame.data.modemArray[modem.getPosInConfig()].length;
        depth = MainFrame.data.modemArray[modem.getPosInConfig()].depth;
        // processingLabel and processingIndic run in parallel: slot k holds a tag name and how
        // many times that tag has opened among its current siblings. path holds one tag name per
        // nesting level, with the root at index 0.
        processingLabel = new String[depth+length];
        processingIndic = new int[depth+length];
        path = new String[depth];
    }

    /**
     * Mis en place du mot cl?? utilis??.
     *
     * @param path
     *            le label du chemin complet
     * @param maxPos
     *            la position courante dans path
     * @param s
     *            le mot cl?? utilis? (key)
     **/
    public void updateKeyword(String[] path, int maxPos, String s) {
        // maxPos is the index of the innermost tag in path (pathLoc at the call), so case 2 means
        // a tag of the form modem/section/setting. Each match stores the keyword on that setting's
        // default holder; the value half of the same holder comes from the default attribute
        // handled in startElement.
        switch (maxPos) {
        // A key_word attribute on a section tag (depth 1) is accepted and ignored without a log
        // entry.
        case 1:
            break;

        case 2:
            // Under general only type and frequency carry keywords; any other setting name is
            // logged and skipped.
            if (path[0].equals("modem") && (path[1].equals("general"))) {
                // type gets its keyword here, but its value comes from the tag's text in
                // characters, not from a default attribute.
                if (path[2].equals("type")) {
                    modem.type.setKey(s);
                } else if (path[2].equals("frequency")) {
                    modem.frequencyDefault.setKey(s);
                } else {
                    MainFrame.writeInLog("ParseB868MCtiny_40Config - not treated - 1");
                }
            } else if (path[0].equals("modem") && (path[1].equals("serial_link"))) {
                // Serial-link settings: each of the seven tag names maps to one default holder on
                // the modem, and an unknown name is logged with marker 2.
                if (path[2].equals("bit_rate"))
                    modem.bitRateDefault.setKey(s);
                else if (path[2].equals("data_bits"))
                    modem.dataBitsDefault.setKey(s);
                else if (path[2].equals("stop_bits"))
                    modem.stopBitsDefault.setKey(s);
                else if (path[2].equals("parity"))
                    modem.parityDefault.setKey(s);
                else if (path[2].equals("flow_control"))
                    modem.flowControlDefault.setKey(s);
                else if (path[2].equals("time_out_on_serial"))
                    modem.timeOutOnSerialDefault.setKey(s);
                else if (path[2].equals("alarm_buffer_length"))
                    modem.alarmBufferSizeDefault.setKey(s);
                else {
                    MainFrame.writeInLog("ParseB868MCtiny_40Config - not treated - 2");
                }
            } else if (path[0].equals("modem") && (path[1].equals("radio_link"))) {
                // Radio-link settings: six tag names map to their default holders; an unknown name
                // is logged with marker 3.
                if (path[2].equals("transmission_rate"))
                    modem.transmissionRateDefault.setKey(s);
                else if (path[2].equals("radio_channel"))
                    modem.radioChannelDefault.setKey(s);
                else if (path[2].equals("RF_output_power"))
                    modem.RFOutputPowerDefault.setKey(s);
                else if (path[2].equals("duration_carrier"))
                    modem.durationCarrierDefault.setKey(s);
                else if (path[2].equals("frequency_subband"))
                    modem.frequencySubBandDefault.setKey(s);
                else if (path[2].equals("radio_channel_2"))
                    modem.radioChannel2Default.setKey(s);
                else {
                    MainFrame.writeInLog("ParseB868MCtiny_40Config - not treated - 3");
                }
            } else if (path[0].equals("modem") && (path[1].equals("operating"))) {
                // Operating section: eight tag names map to their default holders, and anything
                // else is logged.
                if (path[2].equals("operating_mode"))
                    modem.operatingModeDefault.setKey(s);
                else if (path[2].equals("auto_repeat"))
                    modem.autoRepeatDefault.setKey(s);
                else if (path[2].equals("iteration_number"))
                    modem.iterationNumberDefault.setKey(s);
                else if (path[2].equals("repeater_number"))
                    modem.repeaterNumberDefault.setKey(s);
                else if (path[2].equals("standby"))
                    modem.standbyDefault.setKey(s);
                else if (path[2].equals("interscanning_time"))
                    modem.interscanningTimeDefault.setKey(s);
                else if (path[2].equals("radio_scanning_time"))
                    modem.radioScanningTimeDefault.setKey(s);
                else if (path[2].equals("inactivity_time"))
                    modem.inactivityTimeDefault.setKey(s);
                else {
                    MainFrame.writeInLog("ParseB868MCtiny_40Config - pb operating");
                }
            } else if (path[0].equals("modem") && (path[1].equals("network"))) {
                // Network section: several tag names differ from the field they feed, for example
                // config_header feeds networkBssCompatibleDefault, config_Ack feeds
                // networkAckRequiredDefault, config_Ret feeds networkSendOkDefault and
                // default_client feeds defaultSecuredClientDefault, so trace a setting by its tag
                // name.
                if (path[2].equals("network_number"))
                    modem.networkNumberDefault.setKey(s);

                else if (path[2].equals("client_id"))
                    modem.clientIdDefault.setKey(s);
                else if (path[2].equals("client_number"))
                    modem.clientNumberDefault.setKey(s);
                else if (path[2].equals("network_config"))
                    modem.networkConfigDefault.setKey(s);
                else if (path[2].equals("config_client_id"))
                    modem.networkClientIdDefault.setKey(s);
                else if (path[2].equals("config_CR"))
                    modem.networkCrDefault.setKey(s);
                else if (path[2].equals("config_header"))
                    modem.networkBssCompatibleDefault.setKey(s);
                else if (path[2].equals("config_Ack"))
                    modem.networkAckRequiredDefault.setKey(s);
                else if (path[2].equals("config_Ret"))
                    modem.networkSendOkDefault.setKey(s);
                else if (path[2].equals("config_header_2"))
                    modem.networkHeader2Default.setKey(s);
                else if (path[2].equals("default_client"))
                    modem.defaultSecuredClientDefault.setKey(s);
                else {
                    MainFrame.writeInLog("ParseB868MCtiny_40Config - pb network");
                }
            } else if (path[0].equals("modem") && (path[1].equals("input_output"))) {
                // Input/output section: logic_port_configuration feeds logicPortCfgDefault and
                // telemetry_server_time feeds telemetrySrvTimeDefault; the sa1 to sa6 tags map
                // one-to-one.
                if (path[2].equals("logic_port_configuration"))
                    modem.logicPortCfgDefault.setKey(s);
                else if (path[2].equals("logic_ports_value"))
                    modem.logicPortsValueDefault.setKey(s);
                else if (path[2].equals("configuration"))
                    modem.configurationDefault.setKey(s);
                else if (path[2].equals("telemetry_server_time"))
                    modem.telemetrySrvTimeDefault.setKey(s);
                else if (path[2].equals("telemetry_client_time"))
                    modem.telemetryClientTimeDefault.setKey(s);
                else if (path[2].equals("sa1"))
                    modem.sa1Default.setKey(s);
                else if (path[2].equals("sa2"))
                    modem.sa2Default.setKey(s);
                else if (path[2].equals("sa3"))
                    modem.sa3Default.setKey(s);
                else if (path[2].equals("sa4"))
                    modem.sa4Default.setKey(s);
                else if (path[2].equals("sa5"))
                    modem.sa5Default.setKey(s);
                else if (path[2].equals("sa6"))
                    modem.sa6Default.setKey(s);
                else {
                    MainFrame.writeInLog("ParseB868MCtiny_40Config - pb input_output");
                }
            }
            // A section name not listed above reaches this break without any log entry, so its
            // keyword is silently dropped.
            break;

        // Keywords on tags at any depth other than 1 or 2 are only logged.
        default:
            MainFrame.writeInLog("ParseB868MCtiny_40Config::updateKeyword not treated now");
        }
    }

    /**
     * Cette methode est appel?e au d?but du traitement d'un document.
     * L'ensemble des variables de cette classe sont initialis?es.
     *
     * @exception SAXException
     *                si une erreur survient durant la gestion de la
     *                configuration
     **/
    public void startDocument() throws SAXException {
        int i;

        // startElement relies on path[0] being empty to spot the root tag, and findBefore and
        // endElement call equals on every label slot, so this reset must run before the first tag
        // is handled.
        processingCur = 0;
        processingEnd = 0;

        // Every slot gets the empty string rather than the null a new array holds, because later
        // code calls equals on these entries; counters start at 0 so the first occurrence of a tag
        // counts as 1.
        for (i = 0; i < (depth+length); i++) {
            processingLabel[i] = "";
            processingIndic[i] = 0;
        }

        // pathLoc 0 together with an empty path[0] is how startElement recognises the root tag.
        pathLoc = 0;
        for (i = 0; i < depth; i++)
            path[i] = "";

        // isOpen is true from a tag's start until the next end event. When startElement sees it
        // true, the new tag is the first child of the tag just opened; when false, the previous
        // tag has already closed and the new tag is a later sibling.
        isOpen = false;
    }

    /**
     * Cette methode est appel?e lors de la fin de traitement d'un document.
     *
     * @exception SAXException
     *                si une erreur survient durant la gestion de la configuration
     *                ou si une probl?me est rencontr? durant la lecture du fichier
     *                de configuration du modem sp?cifique
     **/
    public void endDocument() throws SAXException {
        // Runs once after the last tag closes. If the file had the peer operating-mode and
        // default-configuration sections, endElement has already cut those lists, so only filled
        // entries are checked here.
        String key = null;
        String val = null;
        String resu;
        int i, intVal, min, max;

        // On v?rifie que tous les mode op?ratoires et valeurs par d?faut
        // sont reconnus
        key = modem.peerOperatingKey;
        // Each peer operating mode must either be a keyword the modem can code under
        // peerOperatingKey, or an integer inside that key's minimum-to-maximum range.
        for (i = 0; i < modem.peerOperatingModes.length; i++) {
            val = modem.peerOperatingModes[i];
            // A non-null coded form means the value is a known keyword for this key; only null
            // leads to the numeric fallback below.
            resu = modem.getCodedFromKeyword(key, val);
            if (resu == null) {
                // Peut-etre alors un entier ?
                min = modem.getMinFromKeyword(key);
                max = modem.getMaxFromKeyword(key);
                try {
                    // Text that is not an integer, including an empty string, never passes the
                    // range check.
                    intVal = Integer.parseInt(val);
                } catch (Exception e) {
                    // The catch also covers a null val, because Integer.parseInt rejects null with
                    // NumberFormatException.
                    intVal = 0; min = 1; max = 0;
                }
                // Example: for a key with minimum 0 and maximum 7, the value "3" passes, while "9"
                // fails because 9 > 7 and opens the dialog. For a non-numeric value, intVal 0 is
                // below min 1, so it fails too.
                if ((intVal < min) || (intVal > max)) {
                    String msg = res.getString("default_value_unknown") + val + res.getString("_in_field") + key
                            + res.getString("_exit1");
                    String[] options = new String[1];
                    options[0] = MainFrame.data.dialogWndAnswerValid[0];
                    JOptionPane.showOptionDialog(null, msg, res.getString("B868MCtiny_40_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                    // Status 7 marks an unknown default value. The modal dialog returns only after
                    // the user confirms, and then the whole program stops without returning to the
                    // parser.
                    System.exit(7);
                }
            } else {
                MainFrame.writeInLog("Value '" + modem.peerOperatingModes[i] + "' recognized in field '" + key + "'");
            }
        }
        // Same check for the peer default configuration pairs, where each entry brings its own key
        // instead of the shared peerOperatingKey.
        for (i = 0; i < modem.peerDefaultConfigData.length; i++) {
            key = modem.peerDefaultConfigData[i].getKey();
            val = modem.peerDefaultConfigData[i].getValue();
            resu = modem.getCodedFromKeyword(key, val);
            if (resu == null) {
                min = modem.getMinFromKeyword(key);
                max = modem.getMaxFromKeyword(key);
                try {
                    intVal = Integer.parseInt(val);
                } catch (Exception e) {
                    intVal = 0; min = 1; max = 0;
                }
                if ((intVal < min) || (intVal > max)) {
                    String msg = res.getString("default_value_unknown") + val + res.getString("_in_field") + key
                            + res.getString("_exit1");
                    String[] options = new String[1];
                    options[0] = MainFrame.data.dialogWndAnswerValid[0];
                    JOptionPane.showOptionDialog(null, msg, res.getString("B868MCtiny_40_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                    System.exit(7);
                }
            } else {
                MainFrame.writeInLog("Value '" + val + "' recognized in field '" + key + "'");
            }
        }
    }

    /**
     * Recherche la pr?sence d'une balise.
     *
     * @param localName
     *            balise recherch?e
     * @param path
     *            derni?re branche du chemin actuel
     * @return retourne la position en cas de succ??s et -1 sinon
     */
    private int findBefore(String localName, String path) {
        int i;
        int returnVal = -1;
        // Scans from the last slot down to 0 and stops at whichever comes first: a slot labelled
        // with the wanted tag, meaning an earlier sibling of that name, or the slot of the parent
        // tag. Example: slots modem(0), serial_link(1), bit_rate(2), value(3) with parent
        // bit_rate. Looking for value returns 3, while looking for address meets bit_rate at 2 and
        // returns -1. Slots above the parent's children hold the empty string, since endElement
        // clears them.
        for (i=processingLabel.length-1; i >= 0 ; i--) {
            if (processingLabel[i].equals(localName)) {
                returnVal = i;
                break;
            } else if (processingLabel[i].equals(path)) {
                // On a atteint la balise p?re
                break;
            }
        }

        // -1 when the parent's slot is met first or when the scan runs past slot 0 without a
        // match.
        return returnVal;
    }
    /**
     * Cette methode est appelee au debut de chaque element.
     *
     * @param namespace
     *            l'espace de nom de l'element traite
     * @param localName
     *            le nom court de l'element traite
     * @param qualifiedName
     *            le nom long de l'element traite
     * @param attr
     *            les attributs de l'?l?ment en cours de traitement
     * @exception SAXException
     *                si une erreur survient durant la gestion de la
     *                configuration
     */
    public void startElement(String namespace, String localName, String qualifiedName, Attributes attr) throws SAXException {
        int i;

        // Only the root tag lands here, since path[pathLoc] is empty only while nothing has been
        // pushed yet. It takes slot 0 and leaves pathLoc at 0, so the root sits at path[0].
        if (path[pathLoc].equals(""))  {
            path[pathLoc] = localName;
            processingLabel[processingCur] = localName;
            processingIndic[processingCur]++;
        } else if (isOpen) {
            // First child of the tag just opened: it always gets a fresh slot right after
            // processingEnd with counter 1. The parent's earlier children, if any, were cleared
            // when that parent last closed.
            processingEnd++;
            processingCur = processingEnd;
            // processingEnd reaching the array length means more label slots are needed than
            // depth+length provides. The error dialog is built from bundle texts and shown before
            // the out-of-range write below could happen.
            if (processingCur == processingLabel.length) {
                MainFrame.writeInLog("1 - processingCur = "+processingCur+" and arraySize = "+processingLabel.length);
                String msg = res.getString("Configuration_problem")
                        + res.getString("increase_the_maximum")
                        + res.getString("that_can_be_found_in")
                        + res.getString("for_that_type_of") ;
                String[] options = new String[1];
                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                JOptionPane.showOptionDialog(null, msg,
                        res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                // Exit status 1 marks a capacity error, distinct from the status 6 and 7 used for
                // unknown values elsewhere in this class.
                System.exit(1);
            }

            processingLabel[processingCur] = localName;
            processingIndic[processingCur]++;
            // pathLoc now points at the new tag's level. A value equal to path.length would mean
            // nesting deeper than depth allows, which leads to the same kind of fatal dialog.
            pathLoc++;
            if (pathLoc == path.length) {
                String msg = res.getString("Configuration_problem")
                        + res.getString("increase_the_maximum1")
                        + res.getString("that_can_be_found_in")
                        + res.getString("for_that_type_of") ;
                String[] options = new String[1];
                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                JOptionPane.showOptionDialog(null, msg,
                        res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                System.exit(1);
            }
            path[pathLoc] = localName;
        } else {
            // On v?rifie s'il existe d?j? un ?l?ment avec ce nom
            int retIndic = findBefore(localName, path[pathLoc]);
            // An earlier sibling with the same name exists, so its slot is reused and its counter
            // increases. The second value tag under one setting gets counter 2 and writes list
            // index 1. processingEnd is not moved, so later new siblings still go after every slot
            // in use.
            if (retIndic != -1) {
                // There is an indication => it has already been met
                processingCur = retIndic;
                processingIndic[processingCur]++;
                pathLoc++;
                path[pathLoc] = localName;
            } else {
                // First tag of this name among the current siblings: it is appended as a new slot
                // with counter 1, with the same two capacity checks as the first-child case.
                processingEnd++;
                processingCur = processingEnd;
                if (processingCur == processingLabel.length) {
                    MainFrame.writeInLog("2 - processingCur = "+processingCur+" and arraySize = "+processingLabel.length);
                    String msg = res.getString("Configuration_problem")
                            + res.getString("increase_the_maximum")
                            + res.getString("that_can_be_found_in")
                            + res.getString("for_that_type_of") ;
                    String[] options = new String[1];
                    options[0] = MainFrame.data.dialogWndAnswerValid[0];
                    JOptionPane.showOptionDialog(null, msg,
                            res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                    System.exit(1);
                }
                processingLabel[processingCur] = localName;
                processingIndic[processingCur]++;
                pathLoc++;
                if (pathLoc == path.length) {
                    String msg = res.getString("Configuration_problem")
                            + res.getString("increase_the_maximum1")
                            + res.getString("that_can_be_found_in")
                            + res.getString("for_that_type_of") ;
                    String[] options = new String[1];
                    options[0] = MainFrame.data.dialogWndAnswerValid[0];
                    JOptionPane.showOptionDialog(null, msg,
                            res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                    System.exit(1);
                }
                path[pathLoc] = localName;
            }
        }
        // Counts register tags as they open. characters writes each register's name, value and
        // description at index nbRegister-1, and endElement cuts the register arrays to nbRegister
        // when hayes closes.
        if ((path[0].equals("modem")) && (path[1].equals("hayes")) && (path[2].equals("register"))
                && (pathLoc == 2)) {
            nbRegister++;
        }

        // Attributes are handled after the path is pushed, so path[pathLoc] already holds this
        // tag's own name while they are read.
        for (i = 0; i < attr.getLength(); i++) {
            // On r?cup?re les donn?es de cet objet
            if (attr.getLocalName(i).equals("key_word")) {
                // key_word sets the keyword half of a setting's default holder; updateKeyword only
                // stores it for tags at depth 2.
                updateKeyword(path, pathLoc, attr.getValue(i));
            } else if (attr.getLocalName(i).equals("default")) {
                // A default attribute gives the default value for a modem/section/setting tag. The
                // section and setting names follow updateKeyword's, except that general/type takes
                // no default here.
                if ((path[0].equals("modem")) && (path[1].equals("general"))) {
                    // On r?cup?re la valeur par d?faut
                    if (path[2].equals("frequency"))
                        modem.frequencyDefault.setValue(attr.getValue(i));
                    else {
                        MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
                    }
                } else if ((path[0].equals("modem")) && (path[1].equals("serial_link"))) {
                    // On r?cup?re la valeur par d?faut
                    if (path[2].equals("bit_rate"))
                        modem.bitRateDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("data_bits"))
                        modem.dataBitsDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("stop_bits"))
                        modem.stopBitsDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("parity"))
                        modem.parityDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("flow_control"))
                        modem.flowControlDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("time_out_on_serial"))
                        modem.timeOutOnSerialDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("alarm_buffer_length"))
                        modem.alarmBufferSizeDefault.setValue(attr.getValue(i));
                    else {
                        MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
                    }
                } else if ((path[0].equals("modem")) && (path[1].equals("radio_link"))) {
                    // On r?cup?re la valeur par d?faut
                    if (path[2].equals("transmission_rate"))
                        modem.transmissionRateDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("radio_channel"))
                        modem.radioChannelDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("RF_output_power"))
                        modem.RFOutputPowerDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("duration_carrier"))
                        modem.durationCarrierDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("frequency_subband"))
                        modem.frequencySubBandDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("radio_channel_2"))
                        modem.radioChannel2Default.setValue(attr.getValue(i));
                    else {
                        MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
                    }
                } else if ((path[0].equals("modem")) && (path[1].equals("operating"))) {
                    // On r?cup?re la valeur par d?faut
                    if (path[2].equals("operating_mode"))
                        modem.operatingModeDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("auto_repeat"))
                        modem.autoRepeatDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("iteration_number"))
                        modem.iterationNumberDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("repeater_number"))
                        modem.repeaterNumberDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("standby"))
                        modem.standbyDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("interscanning_time"))
                        modem.interscanningTimeDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("radio_scanning_time"))
                        modem.radioScanningTimeDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("inactivity_time"))
                        modem.inactivityTimeDefault.setValue(attr.getValue(i));
                    else {
                        MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/" + path[1] + "/" + path[2]
                                + "'");
                    }
                } else if ((path[0].equals("modem")) && (path[1].equals("network"))) {
                    // On r?cup?re la valeur par d?faut
                    if (path[2].equals("network_number"))
                        modem.networkNumberDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("client_id"))
                        modem.clientIdDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("client_number"))
                        modem.clientNumberDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("network_config"))
                        modem.networkConfigDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("config_client_id"))
                        modem.networkClientIdDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("config_CR"))
                        modem.networkCrDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("config_header"))
                        modem.networkBssCompatibleDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("config_Ack"))
                        modem.networkAckRequiredDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("config_Ret"))
                        modem.networkSendOkDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("config_header_2"))
                        modem.networkHeader2Default.setValue(attr.getValue(i));
                    else if (path[2].equals("default_client"))
                        modem.defaultSecuredClientDefault.setValue(attr.getValue(i));
                    else {
                        MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/" + path[1] + "/" + path[2]
                                + "'");
                    }
                } else if ((path[0].equals("modem")) && (path[1].equals("input_output"))) {
                    if (path[2].equals("logic_port_configuration"))
                        modem.logicPortCfgDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("logic_ports_value"))
                        modem.logicPortsValueDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("configuration"))
                        modem.configurationDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("telemetry_server_time"))
                        modem.telemetrySrvTimeDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("telemetry_client_time"))
                        modem.telemetryClientTimeDefault.setValue(attr.getValue(i));
                    else if (path[2].equals("sa1"))
                        modem.sa1Default.setValue(attr.getValue(i));
                    else if (path[2].equals("sa2"))
                        modem.sa2Default.setValue(attr.getValue(i));
                    else if (path[2].equals("sa3"))
                        modem.sa3Default.setValue(attr.getValue(i));
                    else if (path[2].equals("sa4"))
                        modem.sa4Default.setValue(attr.getValue(i));
                    else if (path[2].equals("sa5"))
                        modem.sa5Default.setValue(attr.getValue(i));
                    else if (path[2].equals("sa6"))
                        modem.sa6Default.setValue(attr.getValue(i));
                    else {
                        MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/" + path[1] + "/" + path[2]
                                + "'");
                    }
                } else {
                    MainFrame.writeInLog("path not recognized for 'default' attribute");
                }
            } else if (attr.getLocalName(i).equals("real")) {
                // real and coded attributes belong to the value tags nested in a setting
                // (modem/section/setting/value). The current value slot's counter, minus 1, is the
                // list index, so the first value fills index 0 and the third fills index 2. Only
                // the settings listed below have real/coded lists.
                if ((path[0].equals("modem")) && (path[3].equals("value"))) {
                    // On r?cup?re les valeurs
                    if (path[1].equals("serial_link")) {
                        // The real and coded arrays are written at the same index for the same
                        // value tag. This keeps each pair aligned for endElement, which sizes both
                        // arrays from the real one.
                        if (path[2].equals("bit_rate"))
                            modem.bitRateRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("data_bits"))
                            modem.dataBitsRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("stop_bits"))
                            modem.stopBitsRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("parity"))
                            modem.parityRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("flow_control"))
                            modem.flowControlRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else {
                            MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2]
                                    + "'");
                        }
                    } else if (path[1].equals("radio_link")) {
                        if (path[2].equals("transmission_rate"))
                            modem.transmissionRateRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("RF_output_power"))
                            modem.RFOutputPowerRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("frequency_subband"))
                            modem.frequencySubBandRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else {
                            MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2]
                                    + "'");
                        }
                    } else if (path[1].equals("operating")) {
                        if (path[2].equals("operating_mode"))
                            modem.operatingModeRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("auto_repeat"))
                            modem.autoRepeatRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("standby"))
                            modem.standbyRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else {
                            MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2]
                                    + "'");
                        }
                    } else if (path[1].equals("network")) {
                        if (path[2].equals("config_client_id"))
                            modem.networkClientIdRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("config_CR"))
                            modem.networkCrRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("config_header"))
                            modem.networkBssCompatibleRealValues[processingIndic[processingCur] - 1] = attr
                                    .getValue(i);
                        else if (path[2].equals("config_Ack"))
                            modem.networkAckRequiredRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("config_Ret"))
                            modem.networkSendOkRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("config_header_2"))
                            modem.networkHeader2RealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else {
                            MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2]
                                    + "'");
                        }
                    } else if (path[1].equals("input_output")) {
                        if (path[2].equals("configuration"))
                            modem.configurationRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else {
                            MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2]
                                    + "'");
                        }
                    } else {
                        MainFrame.writeInLog("modem/" + path[1] + "/.../value/Coded : '" + "' not found");
                    }
                } else {
                    MainFrame.writeInLog("path not recognized for 'real' attribute");
                }

            } else if (attr.getLocalName(i).equals("coded")) {
                // coded follows the real branch above setting by setting, filling the coded array
                // at the same index as its real partner.
                if ((path[0].equals("modem")) && (path[3].equals("value"))) {
                    // On r?cup?re les valeurs
                    if (path[1].equals("serial_link")) {
                        if (path[2].equals("bit_rate"))
                            modem.bitRateCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("data_bits"))
                            modem.dataBitsCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("stop_bits"))
                            modem.stopBitsCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("parity"))
                            modem.parityCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("flow_control"))
                            modem.flowControlCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else {
                            MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2]
                                    + "'");
                        }
                    } else if (path[1].equals("radio_link")) {
                        if (path[2].equals("transmission_rate"))
                            modem.transmissionRateCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("RF_output_power"))
                            modem.RFOutputPowerCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("frequency_subband"))
                            modem.frequencySubBandCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else {
                            MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2]
                                    + "'");
                        }
                    } else if (path[1].equals("operating")) {
                        if (path[2].equals("operating_mode"))
                            modem.operatingModeCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("auto_repeat"))
                            modem.autoRepeatCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("standby"))
                            modem.standbyCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else {
                            MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2]
                                    + "'");
                        }
                    } else if (path[1].equals("network")) {
                        if (path[2].equals("config_client_id"))
                            modem.networkClientIdCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("config_CR"))
                            modem.networkCrCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("config_header"))
                            modem.networkBssCompatibleCodedValues[processingIndic[processingCur] - 1] = attr
                                    .getValue(i);
                        else if (path[2].equals("config_Ack"))
                            modem.networkAckRequiredCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("config_Ret"))
                            modem.networkSendOkCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else if (path[2].equals("config_header_2"))
                            modem.networkHeader2CodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else {
                            MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2]
                                    + "'");
                        }
                    } else if (path[1].equals("input_output")) {
                        if (path[2].equals("configuration"))
                            modem.configurationCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                        else {
                            MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2]
                                    + "'");
                        }
                    } else {
                        MainFrame.writeInLog("modem/" + path[1] + "/.../value/Coded : '" + "' not found");
                    }
                } else {
                    MainFrame.writeInLog("path not recognized for 'coded' attribute");
                }
            } else {
                // Any other attribute name is logged with its position in the attribute list and
                // otherwise ignored.
                MainFrame.writeInLog(i + " attributes cases : unknown attribute '" + attr.getLocalName(i) + "'");
            }
        }
        // Marks this tag as open, so that if the next event is another start, that tag is treated
        // as this one's first child.
        if (isOpen == false) {
            isOpen = true;
        }
    }

    /**
     * Cette methode est appel?e pour indiquer que l'?l?ment mentionn? vient juste
     * de terminer.
     *
     * @param namespace
     *            l'espace de nom de l'element traite
     * @param simpleName
     *            le nom court de l'element traite
     * @param qualifiedName
     *            le nom long de l'element traite
     * @exception SAXException
     *                si une erreur survient durant la gestion de la configuration
     */
    public void endElement(String namespace, String simpleName, String qualifiedName) throws SAXException {
        String [] arrayReal;
        String [] arrayCoded;
        String [] array;
        int i, j, pos, k;
        ConfigAcquisition [] array2;

        // These tests run before the pop, so pathLoc and path still describe the tag being closed.
        // When a modem/section/setting tag closes (pathLoc 2), its value lists are complete, so
        // each list, preallocated with valuesArraySize slots, is cut down to its filled length.
        if ((pathLoc == 2) && (path[0].equals("modem")) && (path[1].equals("serial_link"))) {
            if (path[2].equals("bit_rate")) {
                i = modem.valuesArraySize;
                // Walks back from the end while the real entry is empty, so i ends as the count up
                // to the last filled real value. Example: with valuesArraySize 16 and three value
                // tags, i goes from 16 down to 3 and both new arrays have length 3.
                while ((i > 0) && (modem.bitRateRealValues[i-1].equals(""))) {
                    i--;
                }
                // The coded list is cut to the length found for the real list, so both keep the
                // same length and matching indexes; a coded entry past the last real one is
                // dropped.
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.bitRateRealValues[j];
                    arrayCoded[j] = modem.bitRateCodedValues[j];

                }
                // The modem's fields are replaced by the shorter arrays, so later code sees only
                // the filled entries.
                modem.bitRateRealValues = arrayReal;
                modem.bitRateCodedValues = arrayCoded;
            } else if (path[2].equals("data_bits")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.dataBitsRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.dataBitsRealValues[j];
                    arrayCoded[j] = modem.dataBitsCodedValues[j];

                }
                modem.dataBitsRealValues = arrayReal;
                modem.dataBitsCodedValues = arrayCoded;
            } else if (path[2].equals("stop_bits")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.stopBitsRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.stopBitsRealValues[j];
                    arrayCoded[j] = modem.stopBitsCodedValues[j];

                }
                modem.stopBitsRealValues = arrayReal;
                modem.stopBitsCodedValues = arrayCoded;
            } else if (path[2].equals("parity")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.parityRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.parityRealValues[j];
                    arrayCoded[j] = modem.parityCodedValues[j];
                }
                modem.parityRealValues = arrayReal;
                modem.parityCodedValues = arrayCoded;
            } else if (path[2].equals("flow_control")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.flowControlRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.flowControlRealValues[j];
                    arrayCoded[j] = modem.flowControlCodedValues[j];
                }
                modem.flowControlRealValues = arrayReal;
                modem.flowControlCodedValues = arrayCoded;
            }
        } else if ((pathLoc == 2) && (path[0].equals("modem")) && (path[1].equals("radio_link"))) {
            // Only the three radio settings that carry real/coded lists are trimmed; the other
            // radio settings have no list to cut.
            if (path[2].equals("transmission_rate")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.transmissionRateRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.transmissionRateRealValues[j];
                    arrayCoded[j] = modem.transmissionRateCodedValues[j];

                }
                modem.transmissionRateRealValues = arrayReal;
                modem.transmissionRateCodedValues = arrayCoded;
            } else if (path[2].equals("RF_output_power")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.RFOutputPowerRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.RFOutputPowerRealValues[j];
                    arrayCoded[j] = modem.RFOutputPowerCodedValues[j];

                }
                modem.RFOutputPowerRealValues = arrayReal;
                modem.RFOutputPowerCodedValues = arrayCoded;
            } else if (path[2].equals("frequency_subband")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.frequencySubBandRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.frequencySubBandRealValues[j];
                    arrayCoded[j] = modem.frequencySubBandCodedValues[j];

                }
                modem.frequencySubBandRealValues = arrayReal;
                modem.frequencySubBandCodedValues = arrayCoded;
            }
        } else if ((pathLoc == 2) && path[0].equals("modem") && (path[1].equals("operating"))) {
            // Operating settings with lists: operating mode, auto repeat and standby, trimmed the
            // same way as the serial-link lists.
            if (path[2].equals("operating_mode")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.operatingModeRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded= new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.operatingModeRealValues[j];
                    arrayCoded[j] = modem.operatingModeCodedValues[j];

                }
                modem.operatingModeRealValues = arrayReal;
                modem.operatingModeCodedValues = arrayCoded;
            } else if (path[2].equals("auto_repeat")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.autoRepeatRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.autoRepeatRealValues[j];
                    arrayCoded[j] = modem.autoRepeatCodedValues[j];

                }
                modem.autoRepeatRealValues = arrayReal;
                modem.autoRepeatCodedValues = arrayCoded;
            } else if (path[2].equals("standby")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.standbyRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.standbyRealValues[j];
                    arrayCoded[j] = modem.standbyCodedValues[j];

                }
                modem.standbyRealValues = arrayReal;
                modem.standbyCodedValues = arrayCoded;
            }
        } else if ((pathLoc == 2) && path[0].equals("modem") && (path[1].equals("network"))) {
            // The six config_* network settings with lists are trimmed here; network_number and
            // the other range-based network settings have none.
            if (path[2].equals("config_client_id")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.networkClientIdRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.networkClientIdRealValues[j];
                    arrayCoded[j] = modem.networkClientIdCodedValues[j];

                }
                modem.networkClientIdRealValues = arrayReal;
                modem.networkClientIdCodedValues = arrayCoded;
            } else if (path[2].equals("config_CR")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.networkCrRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.networkCrRealValues[j];
                    arrayCoded[j] = modem.networkCrCodedValues[j];

                }
                modem.networkCrRealValues = arrayReal;
                modem.networkCrCodedValues = arrayCoded;
            } else if (path[2].equals("config_header")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.networkBssCompatibleRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.networkBssCompatibleRealValues[j];
                    arrayCoded[j] = modem.networkBssCompatibleCodedValues[j];

                }
                modem.networkBssCompatibleRealValues = arrayReal;
                modem.networkBssCompatibleCodedValues = arrayCoded;
            } else if (path[2].equals("config_Ack")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.networkAckRequiredRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.networkAckRequiredRealValues[j];
                    arrayCoded[j] = modem.networkAckRequiredCodedValues[j];

                }
                modem.networkAckRequiredRealValues = arrayReal;
                modem.networkAckRequiredCodedValues = arrayCoded;
            } else if (path[2].equals("config_Ret")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.networkSendOkRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.networkSendOkRealValues[j];
                    arrayCoded[j] = modem.networkSendOkCodedValues[j];

                }
                modem.networkSendOkRealValues = arrayReal;
                modem.networkSendOkCodedValues = arrayCoded;
            } else if (path[2].equals("config_header_2")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.networkHeader2RealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.networkHeader2RealValues[j];
                    arrayCoded[j] = modem.networkHeader2CodedValues[j];

                }
                modem.networkHeader2RealValues = arrayReal;
                modem.networkHeader2CodedValues = arrayCoded;
            }
        } else if ((pathLoc == 2) && path[0].equals("modem") && (path[1].equals("input_output"))) {
            // Only the configuration setting of input_output has a real/coded list to trim.
            if (path[2].equals("configuration")) {
                i = modem.valuesArraySize;
                while ((i > 0) && (modem.configurationRealValues[i-1].equals(""))) {
                    i--;
                }
                arrayReal = new String [i];
                arrayCoded = new String [i];
                for (j=0; j < i; j++) {
                    arrayReal[j] = modem.configurationRealValues[j];
                    arrayCoded[j] = modem.configurationCodedValues[j];

                }
                modem.configurationRealValues = arrayReal;
                modem.configurationCodedValues = arrayCoded;
            }
        } else if ((pathLoc == 2) && (path[0].equals("modem")) && (path[1].equals("hayes")) && (path[2].equals("register")))
            ; // rien
        else if ((pathLoc == 1) && (path[0].equals("modem")) && (path[1].equals("hayes"))) {
            // On corrige les tableaux pour les register
            String [] arrayName= new String [nbRegister];
            // When hayes closes (pathLoc 1), the three register arrays are cut to nbRegister
            // entries, the number of register tags counted in startElement. A closing register tag
            // takes the empty branch above, so the arrays are cut once, after all registers are
            // read.
            String [] arrayValue= new String [nbRegister];
            String [] arrayDesc= new String [nbRegister];
            for (i=0; i < nbRegister; i++) {
                arrayName[i] = modem.registersName[i];
                arrayValue[i] = modem.registersValues[i];
                arrayDesc[i] = modem.registersDescription[i];
            }
            modem.registersName = arrayName;
            modem.registersValues = arrayValue;
            modem.registersDescription = arrayDesc;
        } else if ((pathLoc == 3) && (path[0].equals("modem")) && (path[1].equals("tools")) && (path[2].equals("peer_to_peer"))) {
            if (path[3].equals("copy_to_slave")) {
                i = modem.valuesArraySize;
                // copy_to_slave entries are plain strings created lazily in characters, so
                // untouched slots stay null; both null and empty count as unfilled.
                while ((i > 0) && ((modem.dataToCopyFromMasterForAcquisition[i-1] == null) || (modem.dataToCopyFromMasterForAcquisition[i-1].equals("")))) {
                    i--;
                }
                array = new String [i];
                for (j=0; j < i; j++) {
                    array[j] = modem.dataToCopyFromMasterForAcquisition[j];
                }
                modem.dataToCopyFromMasterForAcquisition = array;
            } else if (path[3].equals("reset_master")) {
                // The reset lists hold ConfigAcquisition entries and are only cut when characters
                // created the array; a file without such data leaves the field as it was.
                if (modem.dataMasterToResetForAcquisition != null) {
                    i = modem.valuesArraySize;
                    while ((i > 0) && ((modem.dataMasterToResetForAcquisition[i-1] == null) || (modem.dataMasterToResetForAcquisition[i-1].equals("")))) {
                        i--;
                    }
                    array2 = new ConfigAcquisition [i];
                    for (j=0; j < i; j++) {
                        array2[j] = modem.dataMasterToResetForAcquisition[j];
                    }
                    modem.dataMasterToResetForAcquisition = array2;
                }
            } else if (path[3].equals("reset_slave")) {
                if (modem.dataSlaveToResetForAcquisition != null) {
                    i = modem.valuesArraySize;
                    while ((i > 0) && ((modem.dataSlaveToResetForAcquisition[i-1] == null) || (modem.dataSlaveToResetForAcquisition[i-1].equals("")))) {
                        i--;
                    }
                    array2 = new ConfigAcquisition [i];
                    for (j=0; j < i; j++) {
                        array2[j] = modem.dataSlaveToResetForAcquisition[j];
                    }
                    modem.dataSlaveToResetForAcquisition = array2;
                }
            } else {
                // Any other list name under peer_to_peer is only logged.
                MainFrame.writeInLog("field not found '" + path[3] + "'");
            }
        } else if ((pathLoc == 3) && (path[0].equals("modem")) && (path[1].equals("tools")) && (path[2].equals("network"))) {
            if (path[3].equals("copy_to_client")) {
                i = modem.valuesArraySize;
                while ((i > 0) && ((modem.dataToCopyFromServerForAcquisition[i-1] == null) || (modem.dataToCopyFromServerForAcquisition[i-1].equals("")))) {
                    i--;
                }
                array = new String [i];
                for (j=0; j < i; j++) {
                    array[j] = modem.dataToCopyFromServerForAcquisition[j];
                }
                modem.dataToCopyFromServerForAcquisition = array;
            } else if (path[3].equals("reset_server")) {
                if (modem.dataServerToResetForAcquisition != null) {
                    i = modem.valuesArraySize;
                    while ((i > 0) && ((modem.dataServerToResetForAcquisition[i-1] == null) || (modem.dataServerToResetForAcquisition[i-1].equals("")))) {
                        i--;
                    }
                    array2 = new ConfigAcquisition [i];
                    for (j=0; j < i; j++) {
                        array2[j] = modem.dataServerToResetForAcquisition[j];
                    }
                    modem.dataServerToResetForAcquisition = array2;
                }
            } else if (path[3].equals("reset_client")) {
                if (modem.dataClientToResetForAcquisition != null) {
                    i = modem.valuesArraySize;
                    while ((i > 0) && ((modem.dataClientToResetForAcquisition[i-1] == null) || (modem.dataClientToResetForAcquisition[i-1].equals("")))) {
                        i--;
                    }
                    array2 = new ConfigAcquisition [i];
                    for (j=0; j < i; j++) {
                        array2[j] = modem.dataClientToResetForAcquisition[j];
                    }
                    modem.dataClientToResetForAcquisition = array2;
                }
            } else {
                MainFrame.writeInLog("field not found '" + path[3] + "'");
            }
        } else if ((pathLoc == 4) && (path[0].equals("modem")) && (path[1].equals("tools")) && (path[2].equals("peer_to_peer")) && (path[4].equals("data"))) {
            if (path[3].equals("reset_master")) {
                // Backward scan from the current slot to the nearest data label. Its counter is
                // the 1-based number of this data tag among its siblings, so the second data tag
                // maps to entry 1.
                for (pos = processingCur;
                        (pos >= 0) && !processingLabel[pos].equals("data");
                        pos--) {
                }
                i = processingIndic[pos];
                // A list that was never created, or an entry that received no text, leaves obj
                // null, and nothing is cut.
                ConfigAcquisition obj = modem.dataMasterToResetForAcquisition == null ? null : modem.dataMasterToResetForAcquisition[i-1];
                if (obj != null) {
                // 100 matches the size characters gives each values array.
                j = 100;
                while ((j > 0) && (obj.values[j-1].equals(""))) {
                    j--;
                }
                array = new String [j];
                for (k=0; k < j; k++) {
                    array[k] = obj.values[k];
                }
                modem.dataMasterToResetForAcquisition[i-1].values = array;
                }
            } else if (path[3].equals("reset_slave")) {
                for (pos = processingCur;
                        (pos >= 0) && !processingLabel[pos].equals("data");
                        pos--) {
                }
                i = processingIndic[pos];
                ConfigAcquisition obj = modem.dataSlaveToResetForAcquisition == null ? null : modem.dataSlaveToResetForAcquisition[i-1];
                if (obj != null) {
                j = 100;
                while ((j > 0) && (obj.values[j-1].equals(""))) {
                    j--;
                }
                array = new String [j];
                for (k=0; k < j; k++) {
                    array[k] = obj.values[k];
                }
                modem.dataSlaveToResetForAcquisition[i-1].values = array;
                }
            }
        } else if ((pathLoc == 4) && (path[0].equals("modem")) && (path[1].equals("tools")) && (path[2].equals("network")) && (path[4].equals("data"))) {
            if (path[3].equals("reset_server")) {
                for (pos = processingCur;
                        (pos >= 0) && !processingLabel[pos].equals("data");
                        pos--) {
                }
                i = processingIndic[pos];
                ConfigAcquisition obj = modem.dataServerToResetForAcquisition == null ? null : modem.dataServerToResetForAcquisition[i-1];
                if (obj != null) {
                j = 100;
                while ((j > 0) && (obj.values[j-1].equals(""))) {
                    j--;
                }
                array = new String [j];
                for (k=0; k < j; k++) {
                    array[k] = obj.values[k];
                }
                modem.dataServerToResetForAcquisition[i-1].values = array;
                }
            } else if (path[3].equals("reset_client")) {
                for (pos = processingCur;
                        (pos >= 0) && !processingLabel[pos].equals("data");
                        pos--) {
                }
                i = processingIndic[pos];
                ConfigAcquisition obj = modem.dataClientToResetForAcquisition == null ? null : modem.dataClientToResetForAcquisition[i-1];
                if (obj != null) {
                j = 100;
                while ((j > 0) && (obj.values[j-1].equals(""))) {
                    j--;
                }
                array = new String [j];
                for (k=0; k < j; k++) {
                    array[k] = obj.values[k];
                }
                modem.dataClientToResetForAcquisition[i-1].values = array;
                }
            }
        } else if ((pathLoc == 3) && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("operating_mode")) {
            // When basic_peer_config/operating_mode closes, the mode list is trimmed first, and
            // then the default mode read from the default tag is looked up among the remaining
            // modes.
            i = modem.valuesArraySize;
            while ((i > 0) && (modem.peerOperatingModes[i-1].equals(""))) {
                i--;
            }
            array = new String [i];
            for (j=0; j < i; j++) {
                array[j] = modem.peerOperatingModes[j];
            }
            modem.peerOperatingModes = array;
            // On v?rifie que la valeur par d?faut est bien reconnue
            pos = MainFrame.FindValue(modem.peerOperatingDefault,
                    modem.peerOperatingModes);
            // A result of -1 is treated as the default not being among the listed modes. Because
            // the list was trimmed first, only modes the file listed are searched.
            if (pos == -1) {
                String msgE = res.getString("default_value")
                        + modem.peerOperatingDefault
                        + res.getString("_unknown_among")
                        + res.getString("check_the_cfg_file");
                String[] options = new String[1];
                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                JOptionPane.showOptionDialog(null, msgE,
                        res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                // Status 6 marks a default operating mode that is not among the listed modes.
                System.exit(6);
            }
        } else if ((pathLoc == 3) && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("operating_mode")) {
            i = modem.valuesArraySize;
            while ((i > 0) && (modem.networkOperatingModes[i-1].equals(""))) {
                i--;
            }
            array = new String [i];
            for (j=0; j < i; j++) {
                array[j] = modem.networkOperatingModes[j];
            }
            modem.networkOperatingModes = array;
            // On v?rifie que la valeur par d?faut est bien reconnue
            pos = MainFrame.FindValue(modem.networkOperatingDefault,
                    modem.networkOperatingModes);
            if (pos == -1) {
                String msgE = res.getString("default_value")
                        + modem.networkOperatingDefault
                        + res.getString("_unknown_among")
                        + res.getString("check_the_cfg_file");
                String[] options = new String[1];
                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                JOptionPane.showOptionDialog(null, msgE,
                        res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                System.exit(6);
            }
        } else if ((pathLoc == 3) && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("default_configuration")) {
            // Default configuration entries are StringWithKey objects created lazily in
            // characters, so unfilled slots are null rather than empty strings; the list is cut
            // after the last non-null entry.
            j = modem.valuesArraySize;
            while ((j > 0) && (modem.peerDefaultConfigData[j-1] == null)) {
                j--;
            }
            StringWithKey [] array3 = new StringWithKey [j];
            for (k=0; k < j; k++) {
                array3[k] = modem.peerDefaultConfigData[k];
            }
            modem.peerDefaultConfigData = array3;
        } else if ((pathLoc == 3) && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("default_configuration")) {
            j = modem.valuesArraySize;
            while ((j > 0) && (modem.networkDefaultConfigData[j-1] == null)) {
                j--;
            }
            StringWithKey [] array3 = new StringWithKey [j];
            for (k=0; k < j; k++) {
                array3[k] = modem.networkDefaultConfigData[k];
            }
            modem.networkDefaultConfigData = array3;
        }

        // Pops the path: this level is cleared and pathLoc steps back to the parent, where the
        // next sibling or the parent's own end will be matched.
        path[pathLoc] = "";
        pathLoc--;
        // isOpen false means this tag had children, whose slots are still recorded above its own.
        if (isOpen == false) {
            // Clears slots from processingEnd down to the slot labelled with this tag's name,
            // which becomes the new end. The tag's own counter survives, so a later sibling with
            // the same name continues the count. Example: slots modem(0), serial_link(1),
            // bit_rate(2), value(3), address(4); closing bit_rate clears slots 4 and 3 and sets
            // processingEnd to 2.
            for (i = processingEnd; i >= 0; i--) {
                if (processingLabel[i].equals(simpleName)) {
                    processingEnd = i;
                    processingCur = processingEnd;
                    break;
                }
                processingLabel[i] = "";
                processingIndic[i] = 0;
            }
        } else {
            // A tag with no children was the last one opened. Its slot stays current, and the next
            // start is treated as a sibling through findBefore.
            isOpen = false;
        }
    }

    /**
     * Cette methode permet la r?cup?ration du nombre de caract?res lu et le d?but
     * de la lecture.
     *
     * @param buff
     *            les caracteres a traiter
     * @param offset
     *            le d?but de la lecture
     * @param longueur
     *            le nombre de caracteres a lire
     * @exception SAXException
     *                si une erreur survient durant la gestion de la configuration
     */
    public void characters(char[] buff, int offset, int longueur) throws SAXException {
        // The chunk is stored as it arrives, without trimming and without joining it to other
        // chunks of the same text.
        String s = new String(buff, offset, longueur);
        String currentRead;
        int pos, i, k;

        // Chunks that start with a newline, such as the indentation between tags, are skipped.
        // Other text is routed by the current path and logged when no branch claims it.
        if (buff[offset]== '\n')
            // rien faire
            ;
        else {
            // Label of the most recently opened or reused slot; for text inside a leaf tag, this
            // is that tag's own name.
            currentRead = processingLabel[processingCur];
            // At depth 2 only general/type takes its value from text.
            if ((pathLoc == 2) && (path[1].equals("general")) && (path[0].equals("modem"))) {
                if (currentRead.equals("type"))
                    modem.type.setValue(s);
                else {
                    MainFrame.writeInLog("not recognized : '" + s + "'");
                }
            } else if ((pathLoc == 3) && (path[3].equals("value")) && (path[0].equals("modem"))) {
                if (path[1].equals("hayes")) {
                    if (path[2].equals("register"))
                        modem.registersValues[nbRegister - 1] = s;
                    else {
                        MainFrame.writeInLog("not recognized in hayes : '" + s + "'");
                    }
                } else {
                    MainFrame.writeInLog("values not processed in " + path[1] + "/" + path[2]);
                }
            } else if ((pathLoc == 3) && (path[3].equals("unit")) && (path[0].equals("modem"))) {
                // Unit text, as in modem/radio_link/transmission_rate/unit, goes to the matching
                // unit string; only five settings have one.
                if (path[1].equals("general")) {
                    if (path[2].equals("frequency"))
                        modem.frequencyUnit = s;
                    else {
                        MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled");
                    }
                } else if (path[1].equals("serial_link")) {
                    if (path[2].equals("time_out_on_serial"))
                        modem.timeOutOnSerialUnit = s;
                    else {
                        MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled -1-");
                    }
                } else if (path[1].equals("radio_link")) {
                    if (path[2].equals("transmission_rate"))
                        modem.transmissionRateUnit = s;
                    else if (path[2].equals("RF_output_power"))
                        modem.RFOutputPowerUnit = s;
                    else if (path[2].equals("duration_carrier"))
                        modem.durationCarrierUnit = s;
                    else {
                        MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled -2-");
                    }
                } else {
                    MainFrame.writeInLog("unit not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                }
            } else if ((pathLoc == 3) && (path[3].equals("maximum")) && (path[0].equals("modem"))) {
                // On r?cup?re les diff?rentes valeurs de ce r?seau
                if (path[1].equals("serial_link")) {
                    // Range bounds are stored as text, with the maximum at index 1 and the minimum
                    // at index 0 of the setting's values array. radio_channel and radio_channel_2
                    // keep only a maximum, in their own fields.
                    if (path[2].equals("time_out_on_serial"))
                        modem.timeOutOnSerialValues[1] = s;
                    else if (path[2].equals("alarm_buffer_length"))
                        modem.alarmBufferSizeValues[1] = s;
                    else {
                        MainFrame.writeInLog("maximum found in '" + path[2] + "' not handled");
                    }
                } else if (path[1].equals("radio_link")) {
                    if (path[2].equals("radio_channel"))
                        modem.radioChannelMax = s;
                    else if (path[2].equals("duration_carrier"))
                        modem.durationCarrierValues[1] = s;
                    else if (path[2].equals("radio_channel_2"))
                        modem.radioChannel2Max = s;
                    else {
                        MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2]
                                + "' not handled");
                    }
                } else if (path[1].equals("operating")) {
                    if (path[2].equals("iteration_number"))
                        modem.iterationNumberValues[1] = s;
                    else if (path[2].equals("repeater_number"))
                        modem.repeaterNumberValues[1] = s;
                    else if (path[2].equals("interscanning_time"))
                        modem.interscanningTimeValues[1] = s;
                    else if (path[2].equals("radio_scanning_time"))
                        modem.radioScanningTimeValues[1] = s;
                    else if (path[2].equals("inactivity_time"))
                        modem.inactivityTimeValues[1] = s;
                    else {
                        MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2]
                                + "' not handled");
                    }
                } else if (path[1].equals("network")) {
                    if (path[2].equals("network_number"))
                        modem.networkNumberValues[1] = s;
                    else if (path[2].equals("client_id"))
                        modem.clientIdValues[1] = s;
                    else if (path[2].equals("client_number"))
                        modem.clientNumberValues[1] = s;
                    else if (path[2].equals("network_config"))
                        modem.networkConfigValues[1] = s;
                    else if (path[2].equals("default_client"))
                        modem.defaultSecuredClientValues[1] = s;
                    else {
                        MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2]
                                + "' not handled");
                    }
                } else if (path[1].equals("input_output")) {
                    if (path[2].equals("logic_port_configuration"))
                        modem.logicPortCfgValues[1] = s;
                    else if (path[2].equals("logic_ports_value"))
                        modem.logicPortsValueValues[1] = s;
                    else if (path[2].equals("telemetry_server_time"))
                        modem.telemetrySrvTimeValues[1] = s;
                    else if (path[2].equals("telemetry_client_time"))
                        modem.telemetryClientTimeValues[1] = s;
                    else if (path[2].equals("sa1"))
                        modem.sa1Values[1] = s;
                    else if (path[2].equals("sa2"))
                        modem.sa2Values[1] = s;
                    else if (path[2].equals("sa3"))
                        modem.sa3Values[1] = s;
                    else if (path[2].equals("sa4"))
                        modem.sa4Values[1] = s;
                    else if (path[2].equals("sa5"))
                        modem.sa5Values[1] = s;
                    else if (path[2].equals("sa6"))
                        modem.sa6Values[1] = s;
                    else {
                        MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2]
                                + "' not handled");
                    }
                } else {
                    MainFrame.writeInLog("maximum not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                }
            } else if ((pathLoc == 3) && (path[3].equals("minimum")) && (path[0].equals("modem"))) {
                // Minimum text fills index 0 of the same arrays that the maximum branch fills at
                // index 1, so a setting's range is complete once both tags are read, in either
                // order.
                if (path[1].equals("serial_link")) {
                    if (path[2].equals("time_out_on_serial"))
                        modem.timeOutOnSerialValues[0] = s;
                    else if (path[2].equals("alarm_buffer_length"))
                        modem.alarmBufferSizeValues[0] = s;
                    else {
                        MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + "/" + path[2]
                                + "' not handled");
                    }
                } else if (path[1].equals("radio_link")) {
                    if (path[2].equals("duration_carrier"))
                        modem.durationCarrierValues[0] = s;
                    else {
                        MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");
                    }
                } else if (path[1].equals("operating")) {
                    if (path[2].equals("iteration_number"))
                        modem.iterationNumberValues[0] = s;
                    else if (path[2].equals("repeater_number"))
                        modem.repeaterNumberValues[0] = s;
                    else if (path[2].equals("interscanning_time"))
                        modem.interscanningTimeValues[0] = s;
                    else if (path[2].equals("radio_scanning_time"))
                        modem.radioScanningTimeValues[0] = s;
                    else if (path[2].equals("inactivity_time"))
                        modem.inactivityTimeValues[0] = s;
                    else {
                        MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");
                    }
                } else if (path[1].equals("network")) {
                    if (path[2].equals("network_number"))
                        modem.networkNumberValues[0] = s;
                    else if (path[2].equals("client_id"))
                        modem.clientIdValues[0] = s;
                    else if (path[2].equals("client_number"))
                        modem.clientNumberValues[0] = s;
                    else if (path[2].equals("network_config"))
                        modem.networkConfigValues[0] = s;
                    else if (path[2].equals("default_client"))
                        modem.defaultSecuredClientValues[0] = s;
                    else {
                        MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");
                    }
                } else if (path[1].equals("input_output")) {
                    if (path[2].equals("logic_port_configuration"))
                        modem.logicPortCfgValues[0] = s;
                    else if (path[2].equals("logic_ports_value"))
                        modem.logicPortsValueValues[0] = s;
                    else if (path[2].equals("telemetry_server_time"))
                        modem.telemetrySrvTimeValues[0] = s;
                    else if (path[2].equals("telemetry_client_time"))
                        modem.telemetryClientTimeValues[0] = s;
                    else if (path[2].equals("sa1"))
                        modem.sa1Values[0] = s;
                    else if (path[2].equals("sa2"))
                        modem.sa2Values[0] = s;
                    else if (path[2].equals("sa3"))
                        modem.sa3Values[0] = s;
                    else if (path[2].equals("sa4"))
                        modem.sa4Values[0] = s;
                    else if (path[2].equals("sa5"))
                        modem.sa5Values[0] = s;
                    else if (path[2].equals("sa6"))
                        modem.sa6Values[0] = s;
                    else {
                        MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");
                    }
                } else {
                    MainFrame.writeInLog("minimum not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
                }
            } else if ((pathLoc == 3) && (path[3].equals("address")) && (path[0].equals("modem"))) {
                // On r?cup?re l'adresse pour chaque mot
                if (path[1].equals("serial_link")) {
                    // Address text is kept as read, one string per setting, with the same
                    // tag-to-field name mapping as the keyword and default handling.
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
                    else {
                        MainFrame.writeInLog("address found in '" + path[0] + "/" + path[1] + "/" + path[2]
                                + "' not handled");
                    }
                } else if (path[1].equals("radio_link")) {
                    if (path[2].equals("transmission_rate"))
                        modem.transmissionRateAddress = s;
                    else if (path[2].equals("radio_channel"))
                        modem.radioChannelAddress = s;
                    else if (path[2].equals("RF_output_power"))
                        modem.RFOutputPowerAddress = s;
                    else if (path[2].equals("duration_carrier"))
                        modem.durationCarrierAddress = s;
                    else if (path[2].equals("frequency_subband"))
                        modem.frequencySubBandAddress = s;
                    else if (path[2].equals("radio_channel_2"))
                        modem.radioChannel2Address = s;
                    else {
                        MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");
                    }
                } else if (path[1].equals("operating")) {
                    if (path[2].equals("operating_mode"))
                        modem.operatingModeAddress = s;
                    else if (path[2].equals("auto_repeat"))
                        modem.autoRepeatAddress = s;
                    else if (path[2].equals("standby"))
                        modem.standbyAddress = s;
                    else if (path[2].equals("iteration_number"))
                        modem.iterationNumberAddress = s;
                    else if (path[2].equals("repeater_number")) {
                        modem.repeaterNumberAddress = s;
                    } else if (path[2].equals("interscanning_time")) {
                        modem.interscanningTimeAddress = s;
                    } else if (path[2].equals("radio_scanning_time")) {
                        modem.radioScanningTimeAddress = s;
                    } else if (path[2].equals("inactivity_time"))
                        modem.inactivityTimeAddress = s;
                    else {
                        MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");
                    }
                } else if (path[1].equals("network")) {
                    if (path[2].equals("network_number"))
                        modem.networkNumberAddress = s;
                    else if (path[2].equals("client_id"))
                        modem.clientIdAddress = s;
                    else if (path[2].equals("client_number"))
                        modem.clientNumberAddress = s;
                    else if (path[2].equals("network_config"))
                        modem.networkConfigAddress = s;
                    else if (path[2].equals("config_client_id"))
                        modem.networkClientIdAddress = s;
                    else if (path[2].equals("config_CR"))
                        modem.networkCrAddress = s;
                    else if (path[2].equals("config_header"))
                        modem.networkBssCompatibleAddress = s;
                    else if (path[2].equals("config_Ack"))
                        modem.networkAckRequiredAddress = s;
                    else if (path[2].equals("config_Ret"))
                        modem.networkSendOkAddress = s;
                    else if (path[2].equals("config_header_2"))
                        modem.networkHeader2Address = s;
                    else if (path[2].equals("default_client"))
                        modem.defaultSecuredClientAddress = s;
                    else {
                        MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");
                    }
                } else if (path[1].equals("input_output")) {
                    if (path[2].equals("logic_port_configuration"))
                        modem.logicPortCfgAddress = s;
                    else if (path[2].equals("logic_ports_value"))
                        modem.logicPortsValueAddress = s;
                    else if (path[2].equals("configuration"))
                        modem.configurationAddress = s;
                    else if (path[2].equals("telemetry_server_time"))
                        modem.telemetrySrvTimeAddress = s;
                    else if (path[2].equals("telemetry_client_time"))
                        modem.telemetryClientTimeAddress = s;
                    else if (path[2].equals("sa1"))
                        modem.sa1Address = s;
                    else if (path[2].equals("sa2"))
                        modem.sa2Address = s;
                    else if (path[2].equals("sa3"))
                        modem.sa3Address = s;
                    else if (path[2].equals("sa4"))
                        modem.sa4Address = s;
                    else if (path[2].equals("sa5"))
                        modem.sa5Address = s;
                    else if (path[2].equals("sa6"))
                        modem.sa6Address = s;
                    else {
                        MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");
                    }
                } else {
                    MainFrame.writeInLog("address not found for " + path[2]);
                }
            } else if ((pathLoc == 3) && (path[2].equals("register")) && (path[1].equals("hayes")) && (path[0].equals("modem"))) {
                // name and description text go to the current register's slot, nbRegister-1, set
                // up when the register tag opened.
                if (path[3].equals("name"))
                    modem.registersName[nbRegister - 1] = s;
                else if (path[3].equals("value"))
                    modem.registersValues[nbRegister - 1] = s;
                else if (path[3].equals("description"))
                    modem.registersDescription[nbRegister - 1] = s;
                else {
                    MainFrame.writeInLog("field '" + path[3] + "' not recognize " + "in modem/hayes/register");
                }
            } else if ((pathLoc == 4) && (path[4].equals("data")) && (path[3].equals("copy_to_slave")) && (path[2].equals("peer_to_peer")) && (path[1].equals("tools")) && (path[0].equals("modem"))) {
                // Text of a copy_to_slave data tag: the nearest data slot's counter gives the
                // entry number, and the array is created with valuesArraySize slots on first use
                // so that endElement can cut it later.
                for (pos = processingCur;
                        (pos >= 0) && !processingLabel[pos].equals("data");
                        pos--) {
                }
                i = processingIndic[pos];
                if (modem.dataToCopyFromMasterForAcquisition == null) {
                    modem.dataToCopyFromMasterForAcquisition = new String [modem.valuesArraySize];
                }
                // Example: the third data tag has counter 3 and fills index 2, so the list holds
                // at most valuesArraySize entries.
                modem.dataToCopyFromMasterForAcquisition[i-1] = s;
            } else if ((pathLoc == 4) && (path[4].equals("data")) && (path[3].equals("copy_to_client")) && (path[2].equals("network")) && (path[1].equals("tools")) && (path[0].equals("modem"))) {
                for (pos = processingCur;
                        (pos >= 0) && !processingLabel[pos].equals("data");
                        pos--) {
                }
                i = processingIndic[pos];
                if (modem.dataToCopyFromServerForAcquisition == null) {
                    modem.dataToCopyFromServerForAcquisition = new String [modem.valuesArraySize];
                }
                modem.dataToCopyFromServerForAcquisition[i-1] = s;
            } else if ((pathLoc == 5) && (path[4].equals("data")) && (path[2].equals("peer_to_peer")) && (path[1].equals("tools")) && (path[0].equals("modem"))) {
                // Text inside a data tag's name or value child under reset_master or reset_slave
                // (pathLoc 5): the data counter picks the ConfigAcquisition entry, which is
                // created on first use.
                if (path[3].equals("reset_master")) {
                    for (pos = processingCur;
                            (pos >= 0) && !processingLabel[pos].equals("data");
                            pos--) {
                    }
                    i = processingIndic[pos];
                    if (modem.dataMasterToResetForAcquisition == null) {
                        modem.dataMasterToResetForAcquisition = new ConfigAcquisition [modem.valuesArraySize];
                    }
                    // Entries are created one at a time, when text first arrives for a data
                    // number, so a data tag without text leaves its entry null.
                    if (modem.dataMasterToResetForAcquisition[i-1] == null) {
                        modem.dataMasterToResetForAcquisition[i-1] = new ConfigAcquisition();
                    }
                    ConfigAcquisition obj = modem.dataMasterToResetForAcquisition[i-1];

                    if (path[5].equals("name")) {
                        obj.name = s;
                    } else if (path[5].equals("value")) {
                        // For value children a second scan finds the nearest value slot. Its
                        // counter is the 1-based position within this data tag, because value
                        // slots are cleared whenever a data tag closes.
                        for (pos = processingCur;
                                (pos >= 0) && !processingLabel[pos].equals("value");
                                pos--) {
                        }
                        k = processingIndic[pos];
                        if (obj.values == null) {
                            // Each entry holds up to 100 values, the size endElement assumes when
                            // it cuts them.
                            obj.values = new String [100];
                        }
                        obj.values[k-1] = s;
                    } else {
                        MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_master field");
                    }
                } else if (path[3].equals("reset_slave")) {
                    for (pos = processingCur;
                            (pos >= 0) && !processingLabel[pos].equals("data");
                            pos--) {
                    }
                    i = processingIndic[pos];
                    if (modem.dataSlaveToResetForAcquisition == null) {
                        modem.dataSlaveToResetForAcquisition = new ConfigAcquisition [modem.valuesArraySize];
                    }
                    if (modem.dataSlaveToResetForAcquisition[i-1] == null) {
                        modem.dataSlaveToResetForAcquisition[i-1] = new ConfigAcquisition();
                    }
                    ConfigAcquisition obj = modem.dataSlaveToResetForAcquisition[i-1];

                    if (path[5].equals("name")) {
                        obj.name = s;
                    } else if (path[5].equals("value")) {
                        for (pos = processingCur;
                                (pos >= 0) && !processingLabel[pos].equals("value");
                                pos--) {
                        }
                        k = processingIndic[pos];
                        if (obj.values == null) {
                            obj.values = new String [100];
                        }
                        obj.values[k-1] = s;
                    } else {
                        MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_slave field");
                    }
                } else {
                    MainFrame.writeInLog("problem in modem/tools/peer_to_peer/.../data");
                }
            } else if ((pathLoc == 5) && (path[4].equals("data")) && (path[2].equals("network")) && (path[1].equals("tools")) && (path[0].equals("modem"))) {
                // Same handling as the peer_to_peer branch above, for the reset_server and
                // reset_client lists under modem/tools/network.
                if (path[3].equals("reset_server")) {
                    for (pos = processingCur;
                            (pos >= 0) && !processingLabel[pos].equals("data");
                            pos--) {
                    }
                    i = processingIndic[pos];
                    if (modem.dataServerToResetForAcquisition == null) {
                        modem.dataServerToResetForAcquisition = new ConfigAcquisition [modem.valuesArraySize];
                    }
                    if (modem.dataServerToResetForAcquisition[i-1] == null) {
                        modem.dataServerToResetForAcquisition[i-1] = new ConfigAcquisition();
                    }
                    ConfigAcquisition obj = modem.dataServerToResetForAcquisition[i-1];

                    if (path[5].equals("name")) {
                        obj.name = s;
                    } else if (path[5].equals("value")) {
                        for (pos = processingCur;
                                (pos >= 0) && !processingLabel[pos].equals("value");
                                pos--) {
                        }
                        k = processingIndic[pos];
                        if (obj.values == null) {
                            obj.values = new String [100];
                        }
                        obj.values[k-1] = s;
                    } else {
                        MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_server field");
                    }
                } else if (path[3].equals("reset_client")) {
                    for (pos = processingCur;
                            (pos >= 0) && !processingLabel[pos].equals("data");
                            pos--) {
                    }
                    i = processingIndic[pos];
                    if (modem.dataClientToResetForAcquisition == null) {
                        modem.dataClientToResetForAcquisition = new ConfigAcquisition [modem.valuesArraySize];
                    }
                    if (modem.dataClientToResetForAcquisition[i-1] == null) {
                        modem.dataClientToResetForAcquisition[i-1] = new ConfigAcquisition();
                    }
                    ConfigAcquisition obj = modem.dataClientToResetForAcquisition[i-1];

                    if (path[5].equals("name")) {
                        obj.name = s;
                    } else if (path[5].equals("value")) {
                        for (pos = processingCur;
                                (pos >= 0) && !processingLabel[pos].equals("value");
                                pos--) {
                        }
                        k = processingIndic[pos];
                        if (obj.values == null) {
                            obj.values = new String [100];
                        }
                        obj.values[k-1] = s;
                    } else {
                        MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_client field");
                    }
                } else {
                    MainFrame.writeInLog("problem in modem/tools/network/.../data");
                }
            } else if ((pathLoc == 4) && (path[0].equals("modem")) && (path[1].equals("tools")) && (path[2].equals("basic_peer_config")) && (path[3].equals("operating_mode"))) {
                // Operating-mode tags: key and default are single strings, while each value tag
                // fills the slot of a preallocated list indexed by its counter minus 1.
                if (path[4].equals("key"))
                    modem.peerOperatingKey = s;
                else if (path[4].equals("default"))
                    modem.peerOperatingDefault = s;
                else if (path[4].equals("value"))
                    modem.peerOperatingModes[processingIndic[processingCur] - 1] = s;
                else {
                    MainFrame.writeInLog("field '" + path[4] + "' not recognize "
                            + "in modem/tools/basic_peer_config/operating_mode");
                }
            } else if ((pathLoc == 4) && (path[0].equals("modem")) && (path[1].equals("tools")) && (path[2].equals("basic_network_config")) && (path[3].equals("operating_mode"))) {
                if (path[4].equals("key"))
                    modem.networkOperatingKey = s;
                else if (path[4].equals("default"))
                    modem.networkOperatingDefault = s;
                else if (path[4].equals("value"))
                    modem.networkOperatingModes[processingIndic[processingCur] - 1] = s;
                else {
                    MainFrame.writeInLog("field '" + path[4] + "' not recognize "
                            + "in modem/tools/basic_network_config/operating_mode");
                }
            } else if ((pathLoc == 5) && (path[0].equals("modem")) && (path[1].equals("tools")) && (path[2].equals("basic_peer_config")) && (path[3].equals("default_configuration")) && (path[4].equals("field"))) {
                // Each field tag under default_configuration becomes one key/value pair. Its
                // counter locates the pair, which is created on first use, and the key and value
                // children fill its two halves.
                for (pos = processingCur;
                        (pos >= 0) && !processingLabel[pos].equals("field");
                        pos--) {
                }
                // Example: the second field tag has counter 2, so its key and value go into entry
                // 1. The peerDefaultConfigData array itself must already exist, since it is not
                // created here.
                k = processingIndic[pos];
                if (modem.peerDefaultConfigData[k-1] == null) {
                    modem.peerDefaultConfigData[k-1] = new StringWithKey();
                }
                if (path[5].equals("key")) {
                    modem.peerDefaultConfigData[k-1].setKey(s);
                } else if (path[5].equals("value")) {
                    modem.peerDefaultConfigData[k-1].setValue(s);
                } else {
                    MainFrame.writeInLog("field '" + path[5] + "' not recognize "
                            + "in modem/tools/basic_peer_config/default_configuration/field");
                }
            } else if ((pathLoc == 5) && (path[0].equals("modem")) && (path[1].equals("tools")) && (path[2].equals("basic_network_config")) && (path[3].equals("default_configuration")) && (path[4].equals("field"))) {
                for (pos = processingCur;
                        (pos >= 0) && !processingLabel[pos].equals("field");
                        pos--) {
                }
                k = processingIndic[pos];
                if (modem.networkDefaultConfigData[k-1] == null) {
                    modem.networkDefaultConfigData[k-1] = new StringWithKey();
                }
                if (path[5].equals("key")) {
                    modem.networkDefaultConfigData[k-1].setKey(s);
                } else if (path[5].equals("value")) {
                    modem.networkDefaultConfigData[k-1].setValue(s);
                } else {
                    MainFrame.writeInLog("field '" + path[5] + "' not recognize "
                            + "in modem/tools/basic_network_config/default_configuration/field");
                }
            } else {
                // Text that no branch claims is logged with the current depth and its length,
                // which shows stray text that does not start with a newline.
                MainFrame.writeInLog("not recognized '" + s + "' with pathLoc = " + pathLoc);
                MainFrame.writeInLog("string length = " + s.length());
            }
        }
    }
}
