/*
 * Fills a modem object from its XML description through SAX callbacks. A path of element names and
 * a table of labels with occurrence counters track the position in the tree, so the n-th repeated
 * element, such as a value, field or data, is stored at index n-1 of a modem array. startElement
 * handles attributes, characters handles text, and endElement trims the fixed-size arrays to the
 * entries filled and checks the default operating modes. endDocument then checks each default
 * against the coded keywords or numeric range of its field and ends the program on the first one
 * that fails.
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
 * ParseB900SS20Config permet de récupérer les données de configuration
 * du b900-ss20 dans le fichier de configuration et ainsi de
 * permettre une configuration facile.
 */
public class ParseB900SS20Config extends ParseModemConfig implements ContentHandler {

    /**
     * resource bundle for the configuration file
     */
    private ResourceBundle res = ResourceBundle.getBundle("modems."
            + MainFrame.data.bundleName);
    /**
     * Modem whose public fields and arrays receive the parsed keys, values, ranges, addresses,
     * registers and tool settings; the constructor also reads the table sizes from this modem's
     * entry in the modem configuration.
     */
    B900SS20 modem;
    /**
     * Constructeur permettant de récupérer le modem qui est configuré.
     *
     * @param modemParam : classe du modem considéré.
     */
    public ParseB900SS20Config(B900SS20 modemParam) {
        modem = modemParam;
        // length and depth are read from the modem type's entry in MainFrame.data.modemArray,
        // found through the modem's position in that array. path holds one element name per
        // nesting level, so depth limits how deep elements may nest. The label and counter tables
        // get depth+length slots, because they keep the labels of the open elements together with
        // those of earlier siblings still in scope. Example: depth 6 and length 20 give a path of
        // 6 names and tables of 26 slots.
        length = MainFrame.data.modemArray[modemParam.getPosInConfig()].length;
        depth  = MainFrame.data.modemArray[modemParam.getPosInConfig()].depth;
        processingLabel = new String[depth+length];
        processingIndic = new int[depth+length];
        path = new String[depth];
    }
    
    /**
     * Stores a key_word attribute as the key of one of the modem's default settings, choosing the
     * setting from path[1] and path[2]; path is the parser's own path array, passed in by
     * startElement. maxPos is the pathLoc of the element carrying the attribute. Only level 2, an
     * element such as modem/serial_link/parity, is handled; level 1 is ignored silently and deeper
     * levels are only logged. A section name in path[1] that no branch below lists is ignored
     * without a log line.
     */
    public void updateKeyword(String[] path,int maxPos,String s) {
        switch (maxPos) {
            case 1 : {
                break;
            }
            case 2 : {
                // In the general section, frequency and radio_rate get only their key here, and
                // their value comes from the default attribute in startElement; type gets its
                // value from the element text in characters.
                if (path[0].equals("modem") && path[1].equals("general")) {
                    if (path[2].equals("type")) {
                        modem.type.setKey(s);
                    } else if (path[2].equals("frequency")) {
                        modem.frequencyDefault.setKey(s);
                    } else if (path[2].equals("radio_rate")) {
                        modem.transmissionRateDefault.setKey(s);
                    } else {
                        MainFrame.writeInLog("ParseB900SS20Config - not treated - 1");
                    }

                } else if (path[0].equals("modem") && path[1].equals("frequency_hopping")) {
                     // Each frequency_hopping setting gets its key here; channel_table_nb is
                     // stored in radioChannelTab, which also takes a default attribute in
                     // startElement, and its maximum and address come from text in characters.
                     if (path[2].equals("channel_table_nb")) {
                        modem.radioChannelTab.setKey(s);
                    } else if (path[2].equals("sync_channel_1")) {
                        modem.syncChannel1Default.setKey(s);
                    } else if (path[2].equals("sync_channel_2")) {
                        modem.syncChannel2Default.setKey(s);
                    } else if (path[2].equals("sync_channel_3")) {
                        modem.syncChannel3Default.setKey(s);
                    } else if (path[2].equals("sync_channel_4")) {
                        modem.syncChannel4Default.setKey(s);
                    } else if (path[2].equals("dwell_timer_length")) {
                        modem.dwellTimerLengthDefault.setKey(s);
                    }  else {
                        MainFrame.writeInLog("ParseB900SS20Config - not treated - 2");
                    }

                } else if (path[0].equals("modem") && path[1].equals("serial_link")) {
                     // Serial link keys; the bit_rate, data_bits and parity defaults choose among
                     // the values whose real and coded forms startElement collects in parallel
                     // arrays, while alarm_buffer_length and time_out_on_serial are bounded by a
                     // minimum and maximum read as text.
                     if (path[2].equals("bit_rate")) {
                        modem.bitRateDefault.setKey(s);
                    } else if (path[2].equals("data_bits")) {
                        modem.dataBitsDefault.setKey(s);
                    } else if (path[2].equals("parity")) {
                        modem.parityDefault.setKey(s);
                    } else if (path[2].equals("alarm_buffer_length")) {
                        modem.alarmBufferSizeDefault.setKey(s);
                    } else if (path[2].equals("time_out_on_serial")) {
                        modem.timeOutOnSerialDefault.setKey(s);
                    }  else {
                        MainFrame.writeInLog("ParseB900SS20Config - not treated - 2");
                    }

                } else if (path[0].equals("modem") && path[1].equals("operating")) {
                    // recovery_count is stored under the iterationNumber names, here and in the
                    // default, minimum, maximum and address handling elsewhere in the parser.
                    if (path[2].equals("operating_mode")) {
                        modem.operatingModeDefault.setKey(s);
                    } else if (path[2].equals("recovery_count")) {
                        modem.iterationNumberDefault.setKey(s);
                    } else {
                        MainFrame.writeInLog("ParseB900SS20Config - pb operating");
                    }

                } else if (path[0].equals("modem") && path[1].equals("network")) {
                    // Network keys; network_number, clients_count and client_addition also get a
                    // minimum and maximum from text in characters, while modem_number has a list
                    // of real and coded values instead.
                    if (path[2].equals("network_number")) {
                        modem.networkNumberDefault.setKey(s);
                    } else if (path[2].equals("modem_number")) {
                        modem.modemNumberDefault.setKey(s);
                    } else if (path[2].equals("clients_count")) {
                        modem.clientsCountDefault.setKey(s);
                    } else if (path[2].equals("client_addition")) {
                        modem.clientAdditionDefault.setKey(s);
                    }  else {
                        MainFrame.writeInLog("ParseB900SS20Config - pb network");
                    }

                }
                break;
            }
            default : {
                // Keywords on elements at level 3 or deeper are not stored anywhere; they only
                // leave this line in the log.
                MainFrame.writeInLog("ParseB900SS20Config::updateKeyword  not treated now");
                break;
            }
        }
        return;
    }

    /**
     * startDocument permet de reéinitialiser les variables avant la lecture du
     * fichier de configuration.
     *
     * @throws SAXException
     */
    public void startDocument ()
    throws SAXException
    {
        // Puts the label table, its counters and the path back to their empty state before the
        // first element. The lookups in this class call equals on these entries, so they must hold
        // "" rather than null, and every counter must start at 0 for the first increment to give
        // 1.
        processingCur = 0;
        processingEnd = 0;
        for(int i=0;i<depth+length;i++) {
            processingLabel[i] = "";
            processingIndic[i] = 0;
        }

        // pathLoc 0 with path[0] empty is the state that startElement recognises as the start of
        // the root element.
        pathLoc = 0;
        for(int i=0;i<depth;i++) {
            path[i] = "";
        }
        // isOpen false means no element has been started without being closed yet.
        isOpen = false;
    }

    /**
     * endDocument contrôle, après la lecture du fichier de configuration,
     * les modes de fonctionnement et les configurations par défaut.
     *
     * @throws SAXException
     */
    public void endDocument ()
    throws SAXException
    {
        String val = null;
        String resu = null;
        String msg,key;
        int min,max,i,intVal;
        Object [] options = null;
                    // Each peer operating mode listed in the file must be valid for the field
                    // named by peerOperatingKey: either a keyword that getCodedFromKeyword turns
                    // into a coded value, or an integer between that key's minimum and maximum.
                    // The loop runs over the array already trimmed when operating_mode closed, so
                    // it sees only the modes read and not the unused places of valuesArraySize.
                    key = modem.peerOperatingKey;
                    for(i=0;i<modem.peerOperatingModes.length;i++) {
                        val = modem.peerOperatingModes[i];
                        // A non-null coded value means the mode is a known keyword, so the numeric
                        // range test is skipped for it.
                        resu = modem.getCodedFromKeyword(key,val);
                        if (resu == null) {
                            // The limits are fetched only for text that is not a keyword, and the
                            // text must then be a decimal integer within them.
                            min = modem.getMinFromKeyword(key);
                            max = modem.getMaxFromKeyword(key);
                            try {
                                // Text that does not parse as an integer, including null, never
                                // passes the range check. Example: with min 1 and max 31, "abc"
                                // stops the program, while "12" passes.
                                intVal = (new Integer(val)).intValue();
                            } catch (Exception e) {
                                // The empty range 1 to 0 is what makes the test below true for any
                                // intVal, whatever the key's own limits are.
                                intVal = 0; min = 1; max = 0;
                            }
                            if (intVal<min || intVal>max) {
                                // The message joins bundle entries with the rejected text and the
                                // key of its field. The dialog offers a single button, the first
                                // answer of MainFrame.data.dialogWndAnswerValid, and blocks until
                                // it is closed; System.exit(7) then ends the program, so none of
                                // the later checks run.
                                msg = res.getString("default_value_unknown")
                                    + val
                                    + res.getString("_in_field")
                                    + key
                                    + res.getString("_exit1");
                                options = new Object[1];
                                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                                JOptionPane.showOptionDialog(
                                        null,
                                        msg,
                                        res.getString("B900SS-20_CONFIGURATION"),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        options,
                                        options[0]);
                                System.exit(7);
                            } // if value to big or too small
                        } else { // the operating mode has been recognized
                            MainFrame.writeInLog("Value '" + modem.peerOperatingModes[i]
                             + "' recognized in field '" + key + "'");
                        } // operating mode recognized
                    } // loop on all operating modes
                    val = null;
                    resu = null;
                    // The network operating modes go through the same test under
                    // networkOperatingKey; unlike the peer loop, a recognised mode is not written
                    // to the log.
                    key = modem.networkOperatingKey;
                    for(i=0;i<modem.networkOperatingModes.length;i++) {
                        val = modem.networkOperatingModes[i];
                        resu = modem.getCodedFromKeyword(key,val);
                        if (resu == null) {
                            min = modem.getMinFromKeyword(key);
                            max = modem.getMaxFromKeyword(key);
                            try {
                                intVal = (new Integer(val)).intValue();
                            } catch (Exception e) {
                                intVal = 0; min = 1; max = 0;
                            }
                            if (intVal<min || intVal>max) {
                                msg = res.getString("default_value_unknown")
                                    + val
                                    + res.getString("_in_field")
                                    + key
                                    + res.getString("_exit1");
                            options = new Object[1];
                            options[0] = MainFrame.data.dialogWndAnswerValid[0];
                            JOptionPane.showOptionDialog(
                                    null,
                                    msg,
                                    res.getString("B900SS-20_CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.ERROR_MESSAGE,
                                    null,
                                    options,
                                    options[0]);
                                System.exit(7);
                            } // if value to big or too small
                        }
                    } // loop on all operating modes
                    // Each peer default field is checked against its own key, so one setting may
                    // be a keyword and the next a plain number. The array was trimmed when
                    // default_configuration closed, so every entry seen here was created in
                    // characters and holds the key and value read from its field.
                    for(i=0;i<modem.peerDefaultConfigData.length;i++) {
                        key = modem.peerDefaultConfigData[i].getKey();
                        val = modem.peerDefaultConfigData[i].getValue();
                        resu = modem.getCodedFromKeyword(key,val);
                        if (resu == null) {
                            min = modem.getMinFromKeyword(key);
                            max = modem.getMaxFromKeyword(key);
                            try {
                                intVal = (new Integer(val)).intValue();
                            } catch (Exception e) {
                                intVal = 0; min = 1; max = 0;
                            }
                            if (intVal<min || intVal>max) {
                                msg = res.getString("default_value_unknown")
                                    + val
                                    + res.getString("_in_field")
                                    + key
                                    + res.getString("_exit1");
                                options = new Object[1];
                                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                                JOptionPane.showOptionDialog(
                                        null,
                                        msg,
                                        res.getString("B900SS-20_CONFIGURATION"),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        options,
                                        options[0]);
                                System.exit(7);
                            } // if value to big or too small
                        } else { // the operating mode has been recognized
                            MainFrame.writeInLog("Value '" + val
                             + "' recognized in field '" + key + "'");
                        } // operating mode recognized
                    } // loop on all default configuration settings
                    val = null;
                    // The network default fields get the same keyword-or-range test, with the same
                    // dialog and exit code 7, and a recognised value is logged.
                    for(i=0;i<modem.networkDefaultConfigData.length;i++) {
                        key = modem.networkDefaultConfigData[i].getKey();
                        val = modem.networkDefaultConfigData[i].getValue();
                        resu = modem.getCodedFromKeyword(key,val);
                        if (resu == null) {
                            min = modem.getMinFromKeyword(key);
                            max = modem.getMaxFromKeyword(key);
                            try {
                                intVal = (new Integer(val)).intValue();
                            } catch (Exception e) {
                                intVal = 0; min = 1; max = 0;
                            }
                            if (intVal<min || intVal>max) {
                                msg = res.getString("default_value_unknown")
                                    + val
                                    + res.getString("_in_field")
                                    + key
                                    + res.getString("_exit1");
                                options = new Object[1];
                                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                                JOptionPane.showOptionDialog(
                                        null,
                                        msg,
                                        res.getString("B900SS-20_CONFIGURATION"),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        options,
                                        options[0]);
                                System.exit(7);
                            } // if value to big or too small
                        } else { // the operating mode has been recognized
                            MainFrame.writeInLog("Value '" + val
                             + "' recognized in field '" + key + "'");
                        } // operating mode recognized
                    } // loop on all default configuration settings
        return;
    }

    /**
     * findBefore permet de retrouver l'élément avant dans le fichier de
     * configuration.
     *
     * @param localName nom du tag.
     * @param path chemin à parcourir.
     * @return returnVal : l'indice de la position de localName si retrouvée,
     *                     -1 sinon.
     */
    private int findBefore (String localName,String path) {
        // Looks back through the label table for an earlier sibling with the same name, so a
        // repeated element reuses its slot and counter. The scan starts at the last slot, where
        // unused slots hold "" and never match, and stops with -1 on reaching the parent's label,
        // passed as path. Example: with labels modem, serial_link, bit_rate, value and path
        // "bit_rate", a second value returns 3, while a first address passes value, stops at
        // bit_rate and returns -1.
        int returnVal = -1;
        for(int i=processingLabel.length-1;i>=0;i--) {
            if (processingLabel[i].equals(localName)) {
                returnVal = i;
                break;
            } else if (processingLabel[i].equals(path)) {
                break;
            }
        }
        return(returnVal);
    }

    /**
     * startElement repère le TAG de la ligne et propriétés associées.
     *
     * @param namespace espace de noms du TAG.
     * @param localName nom local du TAG.
     * @param qualifiedName qualified name of the element.
     * @param attr attributs du TAG.
     * @throws SAXException
     */
    public void startElement (String namespace,String localName,
                              String qualifiedName,Attributes attr)
    throws SAXException
    {
        String msgE = null;
        int i;
        Object [] options = null;
        // An empty entry at pathLoc occurs only before the root element, since startDocument
        // clears the path and each later level is named as soon as pathLoc moves onto it. The root
        // takes slot 0 with count 1 and stays at level 0.
        if (path[pathLoc].equals("")) {
            path[pathLoc] = localName;
            processingLabel[processingCur] = localName;
            processingIndic[processingCur]++;
        } else { // find case
            // isOpen true means the previous event was a startElement, so the new element is a
            // child of the element at pathLoc. A child always gets a fresh slot right after
            // processingEnd, since no sibling of it has been seen yet.
            if (isOpen) {
                processingEnd++;
                processingCur = processingEnd;
                // The check comes before the write at processingCur, which would otherwise fall
                // past the end of the table; a full table shows the configuration dialog and ends
                // the program with exit code 1.
                if (processingCur == processingLabel.length) {
                    MainFrame.writeInLog("1 - processingCur = " + processingCur
                            + " and arraySize = " + processingLabel.length);
                    msgE = res.getString("Configuration_problem")
                                    + res.getString("increase_the_maximum")
                                    + res.getString("that_can_be_found_in")
                                    + res.getString("for_that_type_of");
                                options = new Object[1];
                                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                                JOptionPane.showOptionDialog(
                                        null,
                                        msgE,
                                        res.getString("CONFIGURATION"),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        options,
                                        options[0]);
                    System.exit(1);
                }
                // Slots beyond processingEnd are left at "" and 0 by startDocument and by the
                // cleanup in endElement, so the increment gives the new element a count of 1.
                processingLabel[processingCur] = localName;
                processingIndic[processingCur]++;
                // pathLoc reaching path.length means elements nest deeper than depth; the dialog,
                // built from partly different bundle keys, again ends the program with exit code 1
                // before path is written out of bounds.
                pathLoc++;
                if (pathLoc == path.length) {
                    msgE = res.getString("Configuration_problem")
                                    + res.getString("increase_the_maximum1")
                                    + res.getString("that_can_be_found_in")
                                    + res.getString("for_that_type_of");
                                options = new Object[1];
                                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                                JOptionPane.showOptionDialog(
                                        null,
                                        msgE,
                                        res.getString("CONFIGURATION"),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        options,
                                        options[0]);
                    System.exit(1);
                }
                path[pathLoc] = localName;
            } else {
                // isOpen false means an earlier sibling has just closed and endElement has moved
                // pathLoc back to the parent, whose name findBefore uses as the place to stop its
                // search.
                int retIndic = findBefore(localName,path[pathLoc]);
                if (retIndic != -1) {
                    // The same name as an earlier sibling reuses that slot and raises its counter,
                    // which is then the 1-based position of this element among its siblings of
                    // that name. Example: the third value element under bit_rate leaves the
                    // counter at 3, and its attributes are stored at index 2.
                    processingCur = retIndic;
                    processingIndic[processingCur]++;
                    pathLoc++;
                    path[pathLoc] = localName;
                } else {
                    // A name not yet seen under this parent takes the next free slot after
                    // processingEnd, with the same two overflow checks as a child element.
                    processingEnd++;
                    processingCur = processingEnd;
                    if (processingCur == processingLabel.length) {
                        MainFrame.writeInLog("2 - processingCur = " + processingCur
                            + " and arraySize = " + processingLabel.length);
                                msgE = res.getString("Configuration_problem")
                                    + res.getString("increase_the_maximum")
                                    + res.getString("that_can_be_found_in")
                                    + res.getString("for_that_type_of");
                                options = new Object[1];
                                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                                JOptionPane.showOptionDialog(
                                        null,
                                        msgE,
                                        res.getString("CONFIGURATION"),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        options,
                                        options[0]);
                        System.exit(1);
                    }
                    processingLabel[processingCur] = localName;
                    processingIndic[processingCur]++;
                    pathLoc++;
                    if (pathLoc == path.length) {
                        msgE = res.getString("Configuration_problem")
                                    + res.getString("increase_the_maximum1")
                                    + res.getString("that_can_be_found_in")
                                    + res.getString("for_that_type_of");
                                options = new Object[1];
                                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                                JOptionPane.showOptionDialog(
                                        null,
                                        msgE,
                                        res.getString("CONFIGURATION"),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        options,
                                        options[0]);
                        System.exit(1);
                    }
                    path[pathLoc] = localName;
                }
            } // isOpen
        } // find
        // Counts each register element directly under modem/hayes; nbRegister is then the 1-based
        // number of the register being read and indexes the register arrays in characters, and
        // endElement cuts those arrays to it when hayes closes.
        if (path[0].equals("modem") && path[1].equals("hayes") &&
        path[2].equals("register") && pathLoc == 2) {
            nbRegister++;
        }

        for (i=0;i<attr.getLength();i++) {
            if (attr.getLocalName(i).equals("key_word")) {
                // pathLoc is passed as maxPos, so only a key_word attribute on an element at level
                // 2 sets a key.
                updateKeyword(path,pathLoc,attr.getValue(i));
            } else if (attr.getLocalName(i).equals("default")) {
                // The default attribute is matched on path[0] to path[2] only, so the level of the
                // element carrying it is not checked; it gives the value half of a default setting
                // whose key half comes from key_word.
                if (path[0].equals("modem") && path[1].equals("general")) {
                    if (path[2].equals("frequency")) {
                        modem.frequencyDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("radio_rate")) {
                        modem.transmissionRateDefault.setValue(attr.getValue(i));
                    } else {
                        MainFrame.writeInLog("attr not recognized for path '"
                           + path[2] + "'");
                    }
                } else if (path[0].equals("modem") && path[1].equals("frequency_hopping")) {
                    if (path[2].equals("channel_table_nb")) {
                        modem.radioChannelTab.setValue(attr.getValue(i));
                    } else if (path[2].equals("sync_channel_1")) {
                        modem.syncChannel1Default.setValue(attr.getValue(i));
                    } else if (path[2].equals("sync_channel_2")) {
                        modem.syncChannel2Default.setValue(attr.getValue(i));
                    } else if (path[2].equals("sync_channel_3")) {
                        modem.syncChannel3Default.setValue(attr.getValue(i));
                    } else if (path[2].equals("sync_channel_4")) {
                        modem.syncChannel4Default.setValue(attr.getValue(i));
                    } else if (path[2].equals("dwell_timer_length")) {
                        modem.dwellTimerLengthDefault.setValue(attr.getValue(i));
                    } else {
                        MainFrame.writeInLog("attr not recognized for path '"
                           + path[2] + "'");
                    }
                } else if (path[0].equals("modem") && path[1].equals("serial_link")) {
                    if (path[2].equals("bit_rate")) {
                        modem.bitRateDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("data_bits")) {
                        modem.dataBitsDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("parity")) {
                        modem.parityDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("alarm_buffer_length")) {
                        modem.alarmBufferSizeDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("time_out_on_serial")) {
                        modem.timeOutOnSerialDefault.setValue(attr.getValue(i));
                    }  else {
                        MainFrame.writeInLog("attr not recognized for path '"
                           + path[2] + "'");
                    }
                } else if (path[0].equals("modem") && path[1].equals("operating")) {
                    if (path[2].equals("operating_mode")) {
                        modem.operatingModeDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("recovery_count")) {
                        modem.iterationNumberDefault.setValue(attr.getValue(i));
                    }  else {
                        MainFrame.writeInLog("attr not recognized for path '"
                           + path[0] + "/" + path[1] + "/" + path[2] + "'");
                    }
                } else if (path[0].equals("modem") && path[1].equals("network")) {
                    if (path[2].equals("network_number")) {
                        modem.networkNumberDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("modem_number")) {
                        modem.modemNumberDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("clients_count")) {
                        modem.clientsCountDefault.setValue(attr.getValue(i));
                    } else if (path[2].equals("client_addition")) {
                        modem.clientAdditionDefault.setValue(attr.getValue(i));
                    }  else {
                        MainFrame.writeInLog("attr not recognized for path '"
                           + path[0] + "/" + path[1] + "/" + path[2] + "'");
                    }

                } else {
                    MainFrame.writeInLog("path not recognized for 'default' attribute");
                }
            } else if (attr.getLocalName(i).equals("real")) {
                // real and coded attributes belong to value elements at level 3. The value
                // element's counter minus 1 is the index, so the real and coded attributes of one
                // element land at the same index of the parallel Real and Coded arrays. Example:
                // the second value under modem/serial_link/parity writes parityRealValues[1] and
                // parityCodedValues[1].
                if (path[0].equals("modem") && path[3].equals("value")) {
                    if (path[1].equals("serial_link")) {
                    if (path[2].equals("bit_rate")) {
                            modem.bitRateRealValues[processingIndic[processingCur]-1] =
                                    attr.getValue(i);
                        } else if (path[2].equals("data_bits")) {
                            modem.dataBitsRealValues[processingIndic[processingCur]-1] =
                                    attr.getValue(i);
                        } else if (path[2].equals("parity")) {
                            modem.parityRealValues[processingIndic[processingCur]-1] =
                                    attr.getValue(i);
                        } else {
                            MainFrame.writeInLog("Real path[2] not found '"
                               + path[0] + "/" + path[1] + "/" + path[2] + "'");
                        }
                    } else if (path[1].equals("operating")) {
                    if (path[2].equals("operating_mode")) {
                            modem.operatingModeRealValues[processingIndic[processingCur]-1] =
                                    attr.getValue(i);
                        } else {
                            MainFrame.writeInLog("Real path[2] not found '"
                               + path[0] + "/" + path[1] + "/" + path[2] + "'");
                        }
                    } else if (path[1].equals("network")) {
                    if (path[2].equals("modem_number")) {
                            modem.modemNumberRealValues[processingIndic[processingCur]-1] =
                                    attr.getValue(i);
                        } else {
                            MainFrame.writeInLog("Real path[2] not found '"
                               + path[0] + "/" + path[1] + "/" + path[2] + "'");
                        }
                    } else {
                        MainFrame.writeInLog("modem/" + path[1] + "/.../value/Coded : '"
                           + "' not found");
                    }
                } else {
                    MainFrame.writeInLog("path not recognized for 'real' attribute");
                }
            } else if (attr.getLocalName(i).equals("coded")) {
                // Same indexing as for real, filling the Coded array that endElement later cuts to
                // the length of the matching Real array.
                if (path[0].equals("modem") && path[3].equals("value")) {
                    if (path[1].equals("serial_link")) {
                        if (path[2].equals("bit_rate")) {
                            modem.bitRateCodedValues[processingIndic[processingCur]-1] =
                                    attr.getValue(i);
                        } else if (path[2].equals("data_bits")) {
                            modem.dataBitsCodedValues[processingIndic[processingCur]-1] =
                                    attr.getValue(i);
                        } else if (path[2].equals("parity")) {
                            modem.parityCodedValues[processingIndic[processingCur]-1] =
                                    attr.getValue(i);
                        } else {
                            MainFrame.writeInLog("Coded path[2] not found '"
                               + path[0] + "/" + path[1] + "/" + path[2]  + "'");
                        }
                    } else if (path[1].equals("operating")) {
                    if (path[2].equals("operating_mode")) {
                            modem.operatingModeCodedValues[processingIndic[processingCur]-1] =
                                    attr.getValue(i);
                        } else {
                            MainFrame.writeInLog("Coded path[2] not found '"
                               + path[0] + "/" + path[1] + "/" + path[2] + "'");
                        }
                    } else if (path[1].equals("network")) {
                    if (path[2].equals("modem_number")) {
                            modem.modemNumberCodedValues[processingIndic[processingCur]-1] =
                                    attr.getValue(i);
                        } else {
                            MainFrame.writeInLog("Coded path[2] not found '"
                               + path[0] + "/" + path[1] + "/" + path[2]  + "'");
                        }
                    } else {
                        MainFrame.writeInLog("modem/" + path[1] + "/.../value/Coded : '"
                           + "' not found");
                    }
                } else {
                    MainFrame.writeInLog("path not recognized for 'coded' attribute");
                }
            } else {
                // Any other attribute name is only logged, together with its position in the
                // attribute list.
                MainFrame.writeInLog(String.valueOf(i)
                + " attributes cases : unknown attribute '"
                        + attr.getLocalName(i) + "'");
            }
        }
        // Marks an element as started and not yet closed, which tells the next startElement to
        // treat its element as a child and the next endElement that it closes an element with no
        // children.
        if (!isOpen) {
            isOpen = true;
        } 
        return;
    }

    /**
     * endElement permet d'indiquer la fin d'élément dans le fichier de
     * configuration.
     *
     * @param namespace espace de noms.
     * @param simpleName nom simple.
     * @param qualifiedName nom qualifié.
     * @throws SAXException
     */
    public void endElement (String namespace,String simpleName,String qualifiedName)
    throws SAXException
    {
        int pos,i,j;
        String [] arrayReal,arrayCoded,arrayName,arrayValue,arrayDesc;
        // The blocks below test pathLoc and path before they are popped at the end of this method,
        // so pathLoc here is the level of the element being closed, and path[pathLoc] is its name.
        if (pathLoc == 2 && path[0].equals("modem")&&
                path[1].equals("serial_link")) {
            if (path[2].equals("bit_rate")) {
                // The value arrays have valuesArraySize places and must hold "" rather than null
                // in unused ones, as equals is called on them; the count stops at the last
                // non-empty Real entry, and an empty entry between filled ones is kept. Example:
                // with 10 places and four values read, entries 4 to 9 are "" and both arrays
                // become length 4.
                i = modem.valuesArraySize;
                while (i>0 && modem.bitRateRealValues[i-1].equals("")) {
                    i--;
                }
                arrayReal = new String[i];
                // The Coded array is cut to the Real array's count, so both keep the same length
                // and stay matched index for index.
                arrayCoded = new String[i];
                for(j=0;j<i;j++) {
                    arrayReal[j] = modem.bitRateRealValues[j];
                    arrayCoded[j] = modem.bitRateCodedValues[j];
                }
                modem.bitRateRealValues = arrayReal;
                modem.bitRateCodedValues = arrayCoded;
            } else if (path[2].equals("data_bits")) {
                i = modem.valuesArraySize;
                while (i>0 && modem.dataBitsRealValues[i-1].equals("")) {
                    i--;
                }
                arrayReal = new String[i];
                arrayCoded = new String[i];
                for(j=0;j<i;j++) {
                    arrayReal[j] = modem.dataBitsRealValues[j];
                    arrayCoded[j] = modem.dataBitsCodedValues[j];
                }
                modem.dataBitsRealValues = arrayReal;
                modem.dataBitsCodedValues = arrayCoded;
            } else if (path[2].equals("parity")) {
                i = modem.valuesArraySize;
                while (i>0 && modem.parityRealValues[i-1].equals("")) {
                    i--;
                }
                arrayReal = new String[i];
                arrayCoded = new String[i];
                for(j=0;j<i;j++) {
                    arrayReal[j] = modem.parityRealValues[j];
                    arrayCoded[j] = modem.parityCodedValues[j];
                }
                modem.parityRealValues = arrayReal;
                modem.parityCodedValues = arrayCoded;
            }
        } else if (pathLoc == 2 && path[0].equals("modem") &&
                   path[1].equals("operating")) {
            if (path[2].equals("operating_mode")) {
                // Operating mode values are cut in the same way when operating_mode closes under
                // modem/operating, leaving the real and coded lists the same length.
                i = modem.valuesArraySize;
                while (i>0 && modem.operatingModeRealValues[i-1].equals("")) {
                    i--;
                }
                arrayReal = new String[i];
                arrayCoded = new String[i];
                for(j=0;j<i;j++) {
                    arrayReal[j] = modem.operatingModeRealValues[j];
                    arrayCoded[j] = modem.operatingModeCodedValues[j];
                }
                modem.operatingModeRealValues = arrayReal;
                modem.operatingModeCodedValues = arrayCoded;
            }
        } else if (pathLoc == 2 && path[0].equals("modem")&&
                path[1].equals("network")) {
            if (path[2].equals("modem_number")) {
                // The modem_number values are cut in the same way when modem_number closes under
                // modem/network.
                i = modem.valuesArraySize;
                while (i>0 && modem.modemNumberRealValues[i-1].equals("")) {
                    i--;
                }
                arrayReal = new String[i];
                arrayCoded = new String[i];
                for(j=0;j<i;j++) {
                    arrayReal[j] = modem.modemNumberRealValues[j];
                    arrayCoded[j] = modem.modemNumberCodedValues[j];
                }
                modem.modemNumberRealValues = arrayReal;
                modem.modemNumberCodedValues = arrayCoded;
            }
        } else if (pathLoc == 2 && path[0].equals("modem")&&
                path[1].equals("hayes") && path[2].equals("register")) {
            // registers arrays are resized once the whole hayes element is read
        } else if (pathLoc == 1 && path[0].equals("modem")&&
                path[1].equals("hayes")) {
            // When hayes closes, nbRegister is the number of register elements counted in
            // startElement, and the name, value and description arrays are cut to that length.
            // Example: five registers leave each of the three arrays with length 5.
            arrayName = new String[nbRegister];
            arrayValue = new String[nbRegister];
            arrayDesc = new String[nbRegister];
            for(i=0;i<nbRegister;i++) {
                arrayName[i] = modem.registersName[i];
                arrayValue[i] = modem.registersValues[i];
                arrayDesc[i] = modem.registersDescription[i];
            }
            modem.registersName = arrayName;
            modem.registersValues = arrayValue;
            modem.registersDescription = arrayDesc;
        } else if (pathLoc == 3 && path[0].equals("modem")&&
                path[1].equals("tools") && path[2].equals("peer_to_peer"))  {
            if (path[3].equals("copy_to_slave")) {
                // copy_to_slave is closing; its array is created in characters on the first data
                // text, so it stays null when no data text was read. Trailing entries that are
                // null or "" are dropped, leaving only up to the last data filled.
                if (modem.dataToCopyFromMasterForAcquisition != null) {
                    i = modem.valuesArraySize;
                    while (i>0 &&
                        (modem.dataToCopyFromMasterForAcquisition[i-1] == null ||
                          modem.dataToCopyFromMasterForAcquisition[i-1].equals(""))) {
                        i--;
                    }
                    String[] array = new String[i];
                    for (j=0;j<i;j++) {
                        array[j] = modem.dataToCopyFromMasterForAcquisition[j];
                    }
                    modem.dataToCopyFromMasterForAcquisition = array;
                } // array != null
            } else if (path[3].equals("reset_master")) {
                // reset_master is closing; its entries are ConfigAcquisition objects created in
                // characters, and trailing null entries are dropped so the array ends at the last
                // data that received text.
                if (modem.dataMasterToResetForAcquisition != null) {
                    i = modem.valuesArraySize;
                    while (i>0 &&
                        (modem.dataMasterToResetForAcquisition[i-1] == null ||
                          modem.dataMasterToResetForAcquisition[i-1].equals(""))) {
                        i--;
                    }
                    ConfigAcquisition[] array = new ConfigAcquisition[i];
                    for (j=0;j<i;j++) {
                        array[j] = modem.dataMasterToResetForAcquisition[j];
                    }
                    modem.dataMasterToResetForAcquisition = array;
                } // array != null
            } else if (path[3].equals("reset_slave")) {
                if (modem.dataSlaveToResetForAcquisition != null) {
                    i = modem.valuesArraySize;
                    while (i>0 &&
                        (modem.dataSlaveToResetForAcquisition[i-1] == null ||
                          modem.dataSlaveToResetForAcquisition[i-1].equals(""))) {
                        i--;
                    }
                    ConfigAcquisition[] array = new ConfigAcquisition[i];
                    for (j=0;j<i;j++) {
                        array[j] = modem.dataSlaveToResetForAcquisition[j];
                    }
                    modem.dataSlaveToResetForAcquisition = array;
                } // array != null
            } else {
                MainFrame.writeInLog("field not found '" + path[3] + "'");
            }
        } else if (pathLoc == 3 && path[0].equals("modem")&&
                path[1].equals("tools") && path[2].equals("network"))  {
            if (path[3].equals("copy_to_client")) {
                // The network tool arrays for copy_to_client, reset_server and reset_client are
                // trimmed the same way as their peer_to_peer counterparts.
                if (modem.dataToCopyFromServerForAcquisition != null) {
                    i = modem.valuesArraySize;
                    while (i>0 &&
                        (modem.dataToCopyFromServerForAcquisition[i-1] == null ||
                          modem.dataToCopyFromServerForAcquisition[i-1].equals(""))) {
                        i--;
                    }
                    String[] array = new String[i];
                    for (j=0;j<i;j++) {
                        array[j] = modem.dataToCopyFromServerForAcquisition[j];
                    }
                    modem.dataToCopyFromServerForAcquisition = array;
                } // array != null
            } else if (path[3].equals("reset_server")) {
                if (modem.dataServerToResetForAcquisition != null) {
                    i = modem.valuesArraySize;
                    while (i>0 &&
                        (modem.dataServerToResetForAcquisition[i-1] == null ||
                          modem.dataServerToResetForAcquisition[i-1].equals(""))) {
                        i--;
                    }
                    ConfigAcquisition[] array = new ConfigAcquisition[i];
                    for (j=0;j<i;j++) {
                        array[j] = modem.dataServerToResetForAcquisition[j];
                    }
                    modem.dataServerToResetForAcquisition = array;
                } // array != null
            } else if (path[3].equals("reset_client")) {
                if (modem.dataClientToResetForAcquisition != null) {
                    i = modem.valuesArraySize;
                    while (i>0 &&
                        (modem.dataClientToResetForAcquisition[i-1] == null ||
                          modem.dataClientToResetForAcquisition[i-1].equals(""))) {
                        i--;
                    }
                    ConfigAcquisition[] array = new ConfigAcquisition[i];
                    for (j=0;j<i;j++) {
                        array[j] = modem.dataClientToResetForAcquisition[j];
                    }
                    modem.dataClientToResetForAcquisition = array;
                } // array != null
            } else {
                MainFrame.writeInLog("field not found '" + path[3] + "'");
            }
        } else if (pathLoc == 4 && path[0].equals("modem")&&
                path[1].equals("tools") && 
                path[2].equals("peer_to_peer") && path[4].equals("data"))  {
            if (path[3].equals("reset_master")) {
                // pos starts at processingCur, which still points at the slot of the last element
                // started inside this data, and moves back to the nearest data label. Its counter
                // is the position of this data among its siblings, 1 for the first, and selects
                // the entry to trim.
                pos = processingCur;
                while (pos>=0 && !processingLabel[pos].equals("data")) {
                    pos--;
                }
                i = processingIndic[pos];
                // cfg is null when no text was read at the level below this data, since characters
                // creates the array and each of its entries only when such text arrives.
                ConfigAcquisition cfg =
                modem.dataMasterToResetForAcquisition == null ? null : modem.dataMasterToResetForAcquisition[i-1];
                if (cfg != null) {
                // j starts from 100, the size that characters gives a values array, and moves down
                // past trailing entries equal to ""; an empty entry between filled ones is kept.
                j = 100;
                while (j>0 && cfg.values[j-1].equals("")) {
                    j--;
                } // last element with a value different from nullString
                String [] array = new String[j];
                for(int k=0;k<j;k++) {
                    array[k] = cfg.values[k];
                }
                // The shortened array replaces the entry's values, so its length is the number of
                // values kept for this data.
                modem.dataMasterToResetForAcquisition[i-1].values = array;
                }
            } else if (path[3].equals("reset_slave")) {
                pos = processingCur;
                while (pos>=0 && !processingLabel[pos].equals("data")) {
                    pos--;
                }
                i = processingIndic[pos];
                ConfigAcquisition cfg =
                modem.dataSlaveToResetForAcquisition == null ? null : modem.dataSlaveToResetForAcquisition[i-1];
                if (cfg != null) {
                j = 100;
                while (j>0 && cfg.values[j-1].equals("")) {
                    j--;
                } // last element with a value different from nullString
                String [] array = new String[j];
                for(int k=0;k<j;k++) {
                    array[k] = cfg.values[k];
                }
                modem.dataSlaveToResetForAcquisition[i-1].values = array;
                }
            }
        } else if (pathLoc == 4 && path[0].equals("modem")&&
                path[1].equals("tools") && 
                path[2].equals("network") && path[4].equals("data"))  {
            // Data elements under network/reset_server and network/reset_client are trimmed the
            // same way as those under reset_master and reset_slave.
            if (path[3].equals("reset_server")) {
                pos = processingCur;
                while (pos>=0 && !processingLabel[pos].equals("data")) {
                    pos--;
                }
                i = processingIndic[pos];
                ConfigAcquisition cfg =
                modem.dataServerToResetForAcquisition == null ? null : modem.dataServerToResetForAcquisition[i-1];
                if (cfg != null) {
                j = 100;
                while (j>0 && cfg.values[j-1].equals("")) {
                    j--;
                } // last element with a value different from nullString
                String [] array = new String[j];
                for(int k=0;k<j;k++) {
                    array[k] = cfg.values[k];
                }
                modem.dataServerToResetForAcquisition[i-1].values = array;
                }
            } else if (path[3].equals("reset_client")) {
                pos = processingCur;
                while (pos>=0 && !processingLabel[pos].equals("data")) {
                    pos--;
                }
                i = processingIndic[pos];
                ConfigAcquisition cfg =
                modem.dataClientToResetForAcquisition == null ? null : modem.dataClientToResetForAcquisition[i-1];
                if (cfg != null) {
                j = 100;
                while (j>0 && cfg.values[j-1].equals("")) {
                    j--;
                } // last element with a value different from nullString
                String [] array = new String[j];
                for(int k=0;k<j;k++) {
                    array[k] = cfg.values[k];
                }
                modem.dataClientToResetForAcquisition[i-1].values = array;
                }
            }
        } else if (pathLoc == 3 && path[0].equals("modem")&&
                path[1].equals("tools") && path[2].equals("basic_peer_config") &&
                path[3].equals("operating_mode"))  {
                        // Closing basic_peer_config/operating_mode: peerOperatingModes is trimmed
                        // like the value arrays and must likewise hold "" in its unused places, as
                        // equals is called on them.
                        i = modem.valuesArraySize;
                        while (i>0 && modem.peerOperatingModes[i-1].equals("")) {
                            i--;
                        }
                        String[] array = new String[i];
                        for(j=0;j<i;j++) {
                        array[j] = modem.peerOperatingModes[j];
                        }
                        modem.peerOperatingModes = array;

                        // we check if the default operating mode is correct

                        pos = MainFrame.FindValue(
                                    modem.peerOperatingDefault,
                                    modem.peerOperatingModes);
                        // The default mode, read from the default child, must be found among the
                        // listed modes by MainFrame.FindValue; otherwise a dialog is shown and the
                        // program ends with exit code 6. Checking at the close lets the default
                        // and value children come in any order within operating_mode.
                        if (pos == -1) {
                            String msgE = res.getString("default_value")
                                     + modem.peerOperatingDefault
                                     + res.getString("_unknown_among")
                                     + res.getString("check_the_cfg_file");
                             Object[] options1 = new Object[1];
                             options1[0] = MainFrame.data.dialogWndAnswerValid[0];

                            JOptionPane.showOptionDialog(
                                     null,
                                     msgE,
                                     res.getString("CONFIGURATION"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE,
                                     null,
                                     options1,
                                     options1[0]);

                            System.exit(6);
                        }
                } else if (pathLoc == 3 && path[0].equals("modem")&&
                    path[1].equals("tools") && path[2].equals("basic_network_config") &&
                    path[3].equals("operating_mode"))  {
                            // The network operating modes get the same trimming and the same
                            // default check, using networkOperatingDefault and exit code 6.
                            i = modem.valuesArraySize;
                            while (i>0 && modem.networkOperatingModes[i-1].equals("")) {
                                i--;
                            }
                            String[] array = new String[i];
                            for(j=0;j<i;j++) {
                            array[j] = modem.networkOperatingModes[j];
                            }
                            modem.networkOperatingModes = array;

                            // we check if the default operating mode is correct

                            pos = MainFrame.FindValue(
                                        modem.networkOperatingDefault,
                                        modem.networkOperatingModes);
                            if (pos == -1) {
                                String msgE = res.getString("default_value")
                                         + modem.networkOperatingDefault
                                         + res.getString("_unknown_among")
                                         + res.getString("check_the_cfg_file");
                                Object[] options1 = new Object[1];
                                options1[0] = MainFrame.data.dialogWndAnswerValid[0];

                                JOptionPane.showOptionDialog(
                                        null,
                                        msgE,
                                        res.getString("CONFIGURATION"),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        options1,
                                        options1[0]);

                                System.exit(6);
                            }
        } else if (pathLoc == 3 && path[0].equals("modem")&&
                path[1].equals("tools") &&
                path[2].equals("basic_peer_config") &&
                path[3].equals("default_configuration"))  {
            // The default configuration array ends at the last field that received text;
            // characters creates only its entries, not the array, so unused places are null and
            // trailing ones are dropped here.
            i = modem.valuesArraySize;
            while (i>0 && modem.peerDefaultConfigData[i-1] == null) {
                i--;
            }
            StringWithKey[] array = new StringWithKey[i];
            for(j=0;j<i;j++) {
                array[j] = modem.peerDefaultConfigData[j];
            }
            modem.peerDefaultConfigData = array;
        } else if (pathLoc == 3 && path[0].equals("modem")&&
                path[1].equals("tools") &&
                path[2].equals("basic_network_config") &&
                path[3].equals("default_configuration"))  {
            // The network default configuration array is trimmed the same way, keeping up to the
            // last field that received text.
            i = modem.valuesArraySize;
            while (i>0 && modem.networkDefaultConfigData[i-1] == null) {
                i--;
            }
            StringWithKey[] array = new StringWithKey[i];
            for(j=0;j<i;j++) {
                array[j] = modem.networkDefaultConfigData[j];
            }
            modem.networkDefaultConfigData = array;
        }
        // Pops the closed element. Its path entry goes back to "", which keeps every entry above
        // pathLoc empty, so comparisons on deeper levels made while parsing a shallower element
        // fail instead of matching names left from earlier elements.
        path[pathLoc] = "";
        pathLoc--;
        // After children have closed, isOpen is false and the closing element is a parent: its
        // children's slots are cleared back to its own slot, which keeps its counter for a later
        // sibling of the same name, while the children's counters restart at 1 under that sibling.
        // Example: closing a data element clears its name and value slots, so the values of the
        // next data count from 1 again.
        if (!isOpen) {
            for(i=processingEnd;i>=0;i--) {
                if (processingLabel[i].equals(simpleName)) {
                    processingEnd = i;
                    processingCur = processingEnd;
                    break;
                } else {
                    processingLabel[i] = "";
                    processingIndic[i] = 0;
                }
            }
        } else {
            // isOpen is true only when the closing element had no child; its slot and counter stay
            // so that a following sibling of the same name finds them through findBefore, and
            // isOpen false tells the next startElement to search for such a sibling.
            isOpen = false;
        }
    return;
    }

    /**
     * characters décode les caractères.
     *
     * @param buf tableau de caractères.
     * @param offset indice où commence le caractère qui commence une ligne.
     * @param len nombre de caractères à lire.
     * @throws SAXException
     */
    public void characters (char[] buf,int offset,int len)
    throws SAXException
    {
        String s = new String(buf,offset,len);
        // Text starting with a newline is taken as layout between elements and ignored; any other
        // text is stored as delivered, with no trimming of spaces.
        if (buf[offset] == '\n') {
            return;
        }
        int  i,j;
        // processingCur points at the slot of the last element started, whose label is the name of
        // the element holding this text.
        String currentRead = processingLabel[processingCur];
        
        // Level 2 text is read only for modem/general/type, which gives the type its value, its
        // key coming from the key_word attribute.
        if (pathLoc == 2 && path[1].equals("general") && path[0].equals("modem")) {
            if (currentRead.equals("type")) {
                modem.type.setValue(s);
            } else {
                MainFrame.writeInLog("not recognized : '"
                        + s + "'");
            }
        } else if (pathLoc == 3 && path[3].equals("value") && path[0].equals("modem")) {
            // Text of a register's value child goes to the register counted last in startElement,
            // at index nbRegister-1.
            if (path[1].equals("hayes")) {
                if (path[2].equals("register")) {
                    modem.registersValues[nbRegister-1] = s;
                } else {
                    MainFrame.writeInLog("not recognized in hayes : '"
                            + s + "'");
                }
            } else {
                MainFrame.writeInLog("values not processed in " + path[1]
                                 + "/" + path[2]);
            }
        } else if (pathLoc == 3 && path[3].equals("unit") && path[0].equals("modem")) {
            // unit text is kept as a plain string for each field listed here; units under other
            // fields are only logged.
            if (path[1].equals("general")) {
                if (path[2].equals("frequency")) {
                    modem.frequencyUnit = s;
                } else if (path[2].equals("radio_rate")) {
                    modem.transmissionRateUnit = s;
                } else {
                     MainFrame.writeInLog("unit found in '"
                            + path[1] + "/" + path[2] +"' not handled");
                }
            } else if (path[1].equals("frequency_hopping")) {
                if (path[2].equals("dwell_timer_length")) {
                    modem.dwellTimerLengthUnit = s;
                } else {
                     MainFrame.writeInLog("unit found in '"
                            + path[1] + "/" + path[2] +"' not handled -1-");
                }
            } else if (path[1].equals("serial_link")) {
                if (path[2].equals("time_out_on_serial")) {
                    modem.timeOutOnSerialUnit = s;
                } else {
                     MainFrame.writeInLog("unit found in '"
                            + path[1] + "/" + path[2] +"' not handled -1-");
                }
            } else {
              MainFrame.writeInLog("unit not found for '"
                        + path[0] + "/" + path[1] + "/" + path[2] + "'");
                    
            }

        } else if (pathLoc == 3 && path[3].equals("maximum") && path[0].equals("modem")) {
            // maximum text goes to index 1 of the field's two-entry Values array, and minimum text
            // below goes to index 0; channel_table_nb keeps its maximum in radioChannelMax and has
            // no minimum.
            if (path[1].equals("frequency_hopping")) {
                if (path[2].equals("channel_table_nb")) {
                    modem.radioChannelMax = s;
                } else if (path[2].equals("sync_channel_1")) {
                    modem.syncChannel1Values[1] = s;
                } else if (path[2].equals("sync_channel_2")) {
                    modem.syncChannel2Values[1] = s;
                } else if (path[2].equals("sync_channel_3")) {
                    modem.syncChannel3Values[1] = s;
                } else if (path[2].equals("sync_channel_4")) {
                    modem.syncChannel4Values[1] = s;
                } else {
                     MainFrame.writeInLog("maximum found in '"
                            + path[2] +"' not handled");
                }
            } else if (path[1].equals("serial_link")) {
                if (path[2].equals("alarm_buffer_length")) {
                    modem.alarmBufferSizeValues[1] = s;
                } else if (path[2].equals("time_out_on_serial")) {
                    modem.timeOutOnSerialValues[1] = s;
                } else {
                     MainFrame.writeInLog("maximum found in '"
                            + path[2] +"' not handled");
                }
            } else if (path[1].equals("operating")) {
                if (path[2].equals("recovery_count")) {
                    modem.iterationNumberValues[1] = s;
                } else {
                    MainFrame.writeInLog("maximum found for '"
                            + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");
                }
            } else if (path[1].equals("network")) {
                if (path[2].equals("network_number")) {
                    modem.networkNumberValues[1] = s;
                } else if (path[2].equals("clients_count")) {
                    modem.clientsCountValues[1] = s;
                } else if (path[2].equals("client_addition")) {
                    modem.clientAdditionValues[1] = s;
                } else {
                    MainFrame.writeInLog("maximum found for '" +
                    path[0] +"/" + path[1] + "/"+ path[2] + "' not handled");
                }
            } else {
               MainFrame.writeInLog("maximum not found for '"
                        + path[0] + "/" + path[1] + "/" + path[2] + "'");
            }

        } else if (pathLoc == 3 && path[3].equals("minimum") && path[0].equals("modem")) {
            // minimum text fills index 0 of the same Values arrays whose index 1 the maximum
            // branch fills.
            if (path[1].equals("frequency_hopping")) {
                if (path[2].equals("sync_channel_1")) {
                    modem.syncChannel1Values[0] = s;
                } else if (path[2].equals("sync_channel_2")) {
                    modem.syncChannel2Values[0] = s;
                } else if (path[2].equals("sync_channel_3")) {
                    modem.syncChannel3Values[0] = s;
                } else if (path[2].equals("sync_channel_4")) {
                    modem.syncChannel4Values[0] = s;
                } else {
                     MainFrame.writeInLog("minimum found in '"
                            + path[0] + "/" +  path[1] + "/" + path[2]+"' not handled");
                }
            } else if (path[1].equals("serial_link")) {
                if (path[2].equals("alarm_buffer_length")) {
                    modem.alarmBufferSizeValues[0] = s;
                } else if (path[2].equals("time_out_on_serial")) {
                    modem.timeOutOnSerialValues[0] = s;
                } else {
                     MainFrame.writeInLog("minimum found in '"
                            + path[0] + "/" +  path[1] + "/" + path[2]+"' not handled");
                }
            } else if (path[1].equals("operating")) {
                if (path[2].equals("recovery_count")) {
                    modem.iterationNumberValues[0] = s;
                } else {
                    MainFrame.writeInLog("minimum found in '"
                            + path[0] + "/" + path[1] + path[2] + "' not handled");
                }
            } else if (path[1].equals("network")) {
                if (path[2].equals("network_number")) {
                    modem.networkNumberValues[0] = s;
                } else if (path[2].equals("clients_count")) {
                    modem.clientsCountValues[0] = s;
                } else if (path[2].equals("client_addition")) {
                    modem.clientAdditionValues[0] = s;
                } else {
                    MainFrame.writeInLog("minimum found in '" +
                    path[0] +"/" + path[1] + "/"+ path[2] + "' not handled");
                }
            } else {
                MainFrame.writeInLog("minimum not found for '"
                        + path[0] + "/" + path[1] + "/" + path[2] + "'");
            }

        } else if (pathLoc == 3 && path[3].equals("address") && path[0].equals("modem")) {
            // address text is kept per field as a string, for each field listed below; unknown
            // fields are only logged.
            if (path[1].equals("frequency_hopping")) {
                if (path[2].equals("channel_table_nb")) {
                    modem.radioChannelAddress = s;
                } else if (path[2].equals("sync_channel_1")) {
                    modem.syncChannel1Address = s;
                } else if (path[2].equals("sync_channel_2")) {
                    modem.syncChannel2Address = s;
                } else if (path[2].equals("sync_channel_3")) {
                    modem.syncChannel3Address = s;
                } else if (path[2].equals("sync_channel_4")) {
                    modem.syncChannel4Address = s;
                } else if (path[2].equals("dwell_timer_length")) {
                    modem.dwellTimerLengthAddress = s;
                } else {
                    MainFrame.writeInLog("address found in '" + path[2] + "' not handled");
                }
            } else if (path[1].equals("serial_link")) {
                if (path[2].equals("bit_rate")) {
                    modem.bitRateAddress = s;
                } else if (path[2].equals("data_bits")) {
                    modem.dataBitsAddress = s;
                } else if (path[2].equals("parity")) {
                    modem.parityAddress = s;
                } else if (path[2].equals("alarm_buffer_length")) {
                    modem.alarmBufferSizeAddress = s;
                } else if (path[2].equals("time_out_on_serial")) {
                    modem.timeOutOnSerialAddress = s;
                } else {
                    MainFrame.writeInLog("address found in '"
                            + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");
                }
            } else if (path[1].equals("operating")) {
                if (path[2].equals("operating_mode")) {
                    modem.operatingModeAddress = s;
                } else if (path[2].equals("recovery_count")) {
                    modem.iterationNumberAddress = s;
                } else {
                    MainFrame.writeInLog("address found in '"
                            + path[1] + "/" + path[2] + "' not handled");
                }
            } else if (path[1].equals("network")) {
                if (path[2].equals("network_number")) {
                    modem.networkNumberAddress = s;
                } else if (path[2].equals("modem_number")) {
                    modem.modemNumberAddress = s;
                } else if (path[2].equals("clients_count")) {
                    modem.clientsCountAddress = s;
                } else if (path[2].equals("client_addition")) {
                    modem.clientAdditionAddress = s;
                } else {
                    MainFrame.writeInLog("address found in '" +
                    path[1] + "/"+ path[2] + "' not handled");
                }
            } else {
               MainFrame.writeInLog("address not found for " + path[2]);
            }

        } else if (pathLoc == 3 && path[2].equals("register") &&
                    path[1].equals("hayes") && path[0].equals("modem")) {
            // nbRegister-1 indexes the register started last. Example: text inside the third
            // register, after nbRegister has reached 3, fills index 2 of registersName,
            // registersValues or registersDescription.
            if (path[3].equals("name")) {
                modem.registersName[nbRegister-1] = s;
            } else if (path[3].equals("value")) {
                modem.registersValues[nbRegister-1] = s;
            } else if (path[3].equals("description")) {
                modem.registersDescription[nbRegister-1] = s;
            } else {
                MainFrame.writeInLog("field '" + path[3] + "' not recognize "
                         + "in modem/hayes/register");
            }
        } else if (pathLoc == 4 && path[4].equals("data") &&
                path[3].equals("copy_to_slave") &&
                path[2].equals("peer_to_peer") &&
                path[1].equals("tools") &&
                path[0].equals("modem")) {
            // The position of the enclosing data element among its siblings is found by scanning
            // back from processingCur to the nearest data label, and selects the entry that this
            // text fills.
            j = processingCur;
            while (j>=0 && !processingLabel[j].equals("data")) {
                j--;
            }
            i = processingIndic[j];
            // The array is created on the first data text with valuesArraySize places, so i-1 must
            // stay below that size; endElement trims it when copy_to_slave closes.
            if (modem.dataToCopyFromMasterForAcquisition == null) {
                 modem.dataToCopyFromMasterForAcquisition =
                 new String[modem.valuesArraySize];
            }
            modem.dataToCopyFromMasterForAcquisition[i-1] = s;
        } else if (pathLoc == 4 && path[4].equals("data") &&
                path[3].equals("copy_to_client") &&
                path[2].equals("network") &&
                path[1].equals("tools") &&
                path[0].equals("modem")) {
            // Text of a data directly under network/copy_to_client is stored the same way, in an
            // array created on first use.
            j = processingCur;
            while (j>=0 && !processingLabel[j].equals("data")) {
                j--;
            }
            i = processingIndic[j];
            if (modem.dataToCopyFromServerForAcquisition == null) {
                 modem.dataToCopyFromServerForAcquisition =
                 new String[modem.valuesArraySize];
            }
            modem.dataToCopyFromServerForAcquisition[i-1] = s;
        } else if (pathLoc == 5 && path[4].equals("data") &&
                path[2].equals("peer_to_peer")&&
                path[1].equals("tools") &&
                path[0].equals("modem")) {
            // Text one level under a data of reset_master or reset_slave: a name child sets the
            // entry's name, and each value child sets one of its values.
            if (path[3].equals("reset_master")) {
                j = processingCur;
                while (j>=0 && !processingLabel[j].equals("data")) {
                    j--;
                }
                i = processingIndic[j];
                // The ConfigAcquisition array and each of its entries are created on first use, so
                // a data that never gets text at this level leaves its entry null.
                if (modem.dataMasterToResetForAcquisition == null) {
                    modem.dataMasterToResetForAcquisition =
                    new ConfigAcquisition[modem.valuesArraySize];
                }
                if (modem.dataMasterToResetForAcquisition[i-1] == null) {
                    modem.dataMasterToResetForAcquisition[i-1] =
                    new ConfigAcquisition();
                }
                ConfigAcquisition obj = modem.dataMasterToResetForAcquisition[i-1];
                if (path[5].equals("name")) {
                    obj.name = s;
                } else if (path[5].equals("value")) {
                    // k is the position of this value element within its data, counted afresh for
                    // each data because closing a data clears its children's slots. Example: the
                    // second value of any data writes values[1].
                    int pos = processingCur;
                    while (pos>=0 && !processingLabel[pos].equals("value")) {
                        pos--;
                    }
                    int k = processingIndic[pos];
                    if (obj.values == null) {
                        // values is created with 100 places, the count that endElement starts from
                        // when it trims the array as the data closes.
                        obj.values = new String[100];
                    }
                    obj.values[k-1] = s;
                } else {
                    MainFrame.writeInLog("field '" + path[5] + "' not known in "
                             + "reset_master field");
                }
        
            } else if (path[3].equals("reset_slave")) {
                // Text under reset_slave writes this line to the log each time it arrives, before
                // being stored like reset_master text.
                MainFrame.writeInLog("reset_slave");
                j = processingCur;
                while (j>=0 && !processingLabel[j].equals("data")) {
                    j--;
                }
                i = processingIndic[j];
                if (modem.dataSlaveToResetForAcquisition == null) {
                    modem.dataSlaveToResetForAcquisition =
                    new ConfigAcquisition[modem.valuesArraySize];
                }
                if (modem.dataSlaveToResetForAcquisition[i-1] == null) {
                    modem.dataSlaveToResetForAcquisition[i-1] =
                    new ConfigAcquisition();
                }
                ConfigAcquisition obj = modem.dataSlaveToResetForAcquisition[i-1];
                if (path[5].equals("name")) {
                    obj.name = s;
                } else if (path[5].equals("value")) {
                    int pos = processingCur;
                    while (pos>=0 && !processingLabel[pos].equals("value")) {
                        pos--;
                    }
                    int k = processingIndic[pos];
                    if (obj.values == null) {
                        obj.values = new String[100];
                    }
                    obj.values[k-1] = s;
                } else {
                    MainFrame.writeInLog("field '" + path[5] + "' not known in "
                             + "reset_slave field");
                }
        
            } else {
                MainFrame.writeInLog("problem in modem/tools/peer_to_peer/.../data");
            }
        } else if (pathLoc == 5 && path[4].equals("data") &&
            path[2].equals("network") &&
                    path[1].equals("tools") &&
                    path[0].equals("modem")) {
                // Data text under network/reset_server and network/reset_client is stored like the
                // peer_to_peer reset entries, with the same lazy creation and indexing.
                if (path[3].equals("reset_server")) {
                    j = processingCur;
                    while (j>=0 && !processingLabel[j].equals("data")) {
                        j--;
                    }
                    i = processingIndic[j];
                    if (modem.dataServerToResetForAcquisition == null) {
                        modem.dataServerToResetForAcquisition =
                        new ConfigAcquisition[modem.valuesArraySize];
                    }
                    if (modem.dataServerToResetForAcquisition[i-1] == null) {
                        modem.dataServerToResetForAcquisition[i-1] =
                        new ConfigAcquisition();
                    }
                    ConfigAcquisition obj = modem.dataServerToResetForAcquisition[i-1];
                    if (path[5].equals("name")) {
                        obj.name = s;
                    } else if (path[5].equals("value")) {
                        int pos = processingCur;
                        while (pos>=0 && !processingLabel[pos].equals("value")) {
                            pos--;
                        }
                        int k = processingIndic[pos];
                        if (obj.values == null) {
                            obj.values = new String[100];
                        }
                        obj.values[k-1] = s;
                    } else {
                        MainFrame.writeInLog("field '" + path[5] + "' not known in "
                                 + "reset_master field");
                    }
        
                } else if (path[3].equals("reset_client")) {
                    j = processingCur;
                    while (j>=0 && !processingLabel[j].equals("data")) {
                        j--;
                    }
                    i = processingIndic[j];
                    if (modem.dataClientToResetForAcquisition == null) {
                        modem.dataClientToResetForAcquisition =
                        new ConfigAcquisition[modem.valuesArraySize];
                    }
                    if (modem.dataClientToResetForAcquisition[i-1] == null) {
                        modem.dataClientToResetForAcquisition[i-1] =
                        new ConfigAcquisition();
                    }
                    ConfigAcquisition obj = modem.dataClientToResetForAcquisition[i-1];
                    if (path[5].equals("name")) {
                        obj.name = s;
                    } else if (path[5].equals("value")) {
                        int pos = processingCur;
                        while (pos>=0 && !processingLabel[pos].equals("value")) {
                            pos--;
                        }
                        int k = processingIndic[pos];
                        if (obj.values == null) {
                            obj.values = new String[100];
                        }
                        obj.values[k-1] = s;
                    } else {
                        MainFrame.writeInLog("field '" + path[5] + "' not known in "
                                 + "reset_client field");
                    }
        
                } else {
                    MainFrame.writeInLog("problem in modem/tools/network/.../data");
                }
        } else if (pathLoc == 4 && path[0].equals("modem")&&
                    path[1].equals("tools") &&
                    path[2].equals("basic_peer_config") &&
                    path[3].equals("operating_mode")) {
                        // Under operating_mode, key names the field that endDocument checks the
                        // modes against, default is the mode that FindValue must find among them
                        // when operating_mode closes, and each value child fills the next mode.
                        if (path[4].equals("key")) {
                            modem.peerOperatingKey = s;
                        } else if (path[4].equals("default")) {
                            modem.peerOperatingDefault = s;
                        } else if (path[4].equals("value")) {
                            // processingIndic at processingCur is this value's own count among its
                            // siblings. Example: the fourth value writes peerOperatingModes[3].
                            modem.peerOperatingModes[processingIndic[processingCur]-1] = s;
                        } else {
                            MainFrame.writeInLog("field '" + path[4] + "' not recognize "
                                     + "in modem/tools/basic_peer_config/operating_mode");
                        }
        } else if (pathLoc == 4 && path[0].equals("modem")&&
                    path[1].equals("tools") &&
                    path[2].equals("basic_network_config") &&
                    path[3].equals("operating_mode")) {
                        if (path[4].equals("key")) {
                            modem.networkOperatingKey = s;
                        } else if (path[4].equals("default")) {
                            modem.networkOperatingDefault = s;
                        } else if (path[4].equals("value")) {
                            modem.networkOperatingModes[processingIndic[processingCur]-1] = s;
                        } else {
                            MainFrame.writeInLog("field '" + path[4] + "' not recognize "
                                     + "in modem/tools/basic_network_config/operating_mode");
                        }
        } else if (pathLoc == 5 && path[0].equals("modem")&&
                    path[1].equals("tools") &&
                    path[2].equals("basic_peer_config") &&
                    path[3].equals("default_configuration") &&
                    path[4].equals("field")) {
                        // k is the position of the enclosing field among its siblings, read from
                        // the nearest field label. Only the StringWithKey entry is created here;
                        // the array itself must already be held by the modem with enough places,
                        // and endElement trims its trailing nulls when default_configuration
                        // closes.
                        j = processingCur;
                        while (j>=0 && !processingLabel[j].equals("field")) {
                            j--;
                        }
                        int k = processingIndic[j];
                        if (modem.peerDefaultConfigData[k-1] == null) {
                            modem.peerDefaultConfigData[k-1] = new StringWithKey();
                        }
                        // key and value may come in either order, since each only sets its own
                        // half of the entry; endDocument later checks the value against that key.
                        if (path[5].equals("key")) {
                            modem.peerDefaultConfigData[k-1].setKey(s);
                        } else if (path[5].equals("value")) {
                            modem.peerDefaultConfigData[k-1].setValue(s);
                        } else {
                            MainFrame.writeInLog("field '" + path[5] + "' not recognize "
                                     + "in modem/tools/basic_peer_config/default_configuration"
                                     + "/field");
                        }
        } else if (pathLoc == 5 && path[0].equals("modem")&&
                    path[1].equals("tools") &&
                    path[2].equals("basic_network_config") &&
                    path[3].equals("default_configuration") &&
                    path[4].equals("field")) {
                        j = processingCur;
                        while (j>=0 && !processingLabel[j].equals("field")) {
                            j--;
                        }
                        int k = processingIndic[j];
                        if (modem.networkDefaultConfigData[k-1] == null) {
                            modem.networkDefaultConfigData[k-1] = new StringWithKey();
                        }
                        if (path[5].equals("key")) {
                            modem.networkDefaultConfigData[k-1].setKey(s);
                        } else if (path[5].equals("value")) {
                            modem.networkDefaultConfigData[k-1].setValue(s);
                        } else {
                            MainFrame.writeInLog("field '" + path[5] + "' not recognize "
                                     + "in modem/tools/basic_network_config/default_configuration"
                                     + "/field");
                        }
                } else {
            // Text on any other path is only logged with its level, and nothing is stored.
            MainFrame.writeInLog("not recognized '" + s + "' with pathLoc = "
                    + pathLoc);
        } // not defined path
        return;
    } // characters

} // class ParseB900SS20Config
