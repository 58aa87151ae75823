/*
 * Models one radio modem type for a configuration tool: for each modem setting it holds the
 * current value, the AT register address and the allowed values, and it talks to the device
 * through an MtcPort. Both constructors find the modem's entry in MainFrame.data.modemArray and
 * size the value tables from it before defaultInit fills them with empty strings. A saved file is
 * loaded through init(File), which hands the parsing to a SAX content handler. Talking to the
 * device goes through init(boolean, boolean, boolean), which switches it to command mode, reads
 * the version and queries each register with "AT<address>?", turning coded answers back into real
 * values. The keyword methods give windows and the default-config routines one lookup by key for
 * values, allowed lists, addresses and coded forms. setPeerDefaultConfig and
 * setNetworkDefaultConfig write differing defaults back with "AT<address>=<value>".
 */
package modems;

import configure.ConfigAcquisition;
import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import ports.MtcPort;

import window.B433SS10Window;

/**
 * Besides the inherited state, each modem setting is a group of public fields declared at the end
 * of the class. The group holds a StringWithKey whose key names the setting and whose value is the
 * current real value, and an AT register address that is empty when the setting is not read from
 * the modem. It also holds either parallel real/coded lists or a two-element [min, max] range. The
 * keyword methods are the one dispatch point that links a key string to those fields, so a new
 * setting needs a branch in each of them.
 */
public class B433SS10 extends MtcModem implements MtcModemInterface {
    
    /**
     * Loaded from the modems package by the bundle name in MainFrame.data when each instance is
     * built. Dialog texts and titles in this class come from it, except the no-answer text of the
     * two default-config routines, which is written inline.
     */
    private ResourceBundle res;
    
    /**
     * Builds a modem reached through mtcPort. The configuration entry is found by the fixed type
     * string "B433SS-10", not by anything read from the device, and the device is not contacted
     * here; init(boolean, boolean, boolean) does that later.
     */
    public B433SS10 (MtcPort mtcPort) {
        super(mtcPort);
        
        this.res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

        // Placeholders shown until init or the file parser supply real values. The version and
        // serial number keys set here are the strings that getDataFromKeyword and
        // setDataFromKeyword compare against, so a caller must pass exactly these strings to reach
        // those two fields.
        this.type.setValue("???");
        this.version.setValue("???");
        this.version.setKey("- version -");
        this.serialNumber.setValue("???");
        this.serialNumber.setKey("- serial number -");
        this.posInConfig = 0;
        
        boolean arrived = false;
        // The first match wins, so duplicate entries resolve to the lowest index. The break leaves
        // posInConfig on the match. Without a match the loop ends with posInConfig equal to the
        // array length, which is why the exit below must come before the array is indexed.
        for(this.posInConfig = 0; this.posInConfig < MainFrame.data.modemArray.length; this.posInConfig++) {
        	if (MainFrame.data.modemArray[posInConfig].type.equals("B433SS-10")) {
        		arrived = true;
        		break;
        	}
        }
        if (!arrived) {
            String msg = res.getString("B433SS_10_modem_type") + res.getString("exit");
            // The dialog has one button, labelled with the first entry of dialogWndAnswerValid, so
            // the user can only acknowledge. Every dialog in this class uses the same one-button
            // form.
            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(
                    null, msg, res.getString("CONFIGURATION"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                    null, tb, tb[0]);
            // Status 8 ends the whole application, not just this modem, so the caller never gets
            // back a half-built instance.
            System.exit(8);
        }
            
        
        // Both sizes come from the matched entry: nb_max_values sizes every real/coded list and
        // every operating-mode list, and nb_max_registers sizes the register tables. defaultInit
        // must run after these two assignments because it allocates with them. A size of zero
        // gives empty arrays, and every loop over them then does nothing.
        this.valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
        this.registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;

        
        defaultInit();
        
    }
    
    
    /**
     * Builds a modem described by a saved file. The configuration entry is chosen by the file's
     * extension instead of the type string, and size is the file length as given by the caller. A
     * size of 0 logs that the file is empty and sets shallBeSaved to true; any other size sets it
     * to false. No file content is read here; init(File) does that.
     */
    public B433SS10 (String fichier, long size) {
        super(fichier);
        
        this.res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

        this.type.setValue("???");
        this.version.setValue("???");
        this.version.setKey("- version -");
        this.serialNumber.setValue("???");
        this.serialNumber.setKey("- serial number -");
        
        boolean arrived = false;
        // The extension is compared with String.equals, so the match with the configured
        // fileExtension is exact and case-sensitive.
        String currExtension = this.getExtension(fichier);
        for (this.posInConfig = 0; this.posInConfig < MainFrame.data.modemArray.length; this.posInConfig++) {
            if (MainFrame.data.modemArray[this.posInConfig].fileExtension.equals(currExtension)) {
                arrived = true;
                break;
            }
        }
        if (!arrived) {
            // Unlike the port constructor, this message names the extension that matched nothing,
            // so the user sees which file type is missing from the configuration.
            String msg =  res.getString("modem_type_") + currExtension + res.getString("_not_declared_by_the") + res.getString("exit");
            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(
                    null, msg, res.getString("CONFIGURATION"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                    null, tb, tb[0]);
            System.exit(8);
        }

        this.valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
        this.registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;
        
        // Kept for getFileName and setFileName; the constructor itself never opens the file.
        this.fileName = fichier;
        if (size != 0)
            this.shallBeSaved = false;
        else {
            MainFrame.writeInLog("the file is empty");
            this.shallBeSaved = true;
        }
        
        defaultInit();
        
    }

    
    /**
     * Allocates every per-setting table and fills the string lists with empty strings. Real and
     * coded lists share valuesArraySize, so index i of a real list pairs with index i of its coded
     * list, and every lookup in this class relies on that pairing. Range settings get two-slot
     * arrays, the register tables get registersArraySize slots, and the two default-config arrays
     * are created with null elements.
     */
    private void defaultInit() {
        
        this.bitRateRealValues = new String[this.valuesArraySize];
        this.bitRateCodedValues = new String[this.valuesArraySize];
        this.dataBitsRealValues = new String[this.valuesArraySize];
        this.dataBitsCodedValues = new String[this.valuesArraySize];
        this.stopBitsRealValues = new String[this.valuesArraySize];
        this.stopBitsCodedValues = new String[this.valuesArraySize];
        this.parityRealValues = new String[this.valuesArraySize];
        this.parityCodedValues = new String[this.valuesArraySize];
        this.operatingModeRealValues = new String[this.valuesArraySize];
        this.operatingModeCodedValues = new String[this.valuesArraySize];
        this.modemNumberRealValues = new String[this.valuesArraySize];
        this.modemNumberCodedValues = new String[this.valuesArraySize];
        this.dataToCopyFromMasterForAcquisition = new String[this.valuesArraySize];
        this.dataToCopyFromServerForAcquisition = new String[this.valuesArraySize];
        this.syncChannel1RealValues = new String[this.valuesArraySize];                         
        this.syncChannel1CodedValues = new String[this.valuesArraySize];                         
        this.syncChannel2RealValues = new String[this.valuesArraySize];                         
        this.syncChannel2CodedValues = new String[this.valuesArraySize];                         
        this.syncChannel3RealValues = new String[this.valuesArraySize];                         
        this.syncChannel3CodedValues = new String[this.valuesArraySize];                         
        this.syncChannel4RealValues = new String[this.valuesArraySize];                         
        this.syncChannel4CodedValues = new String[this.valuesArraySize];                         
        this.peerOperatingModes = new String[this.valuesArraySize];
        this.networkOperatingModes = new String[this.valuesArraySize];
                
        // Filling with empty strings gives every list slot a non-null value, so equals calls on
        // slots, as in getPeerOperatingModes, work even when the configuration sets fewer values
        // than valuesArraySize.
        for (int i=0; i < this.valuesArraySize; i++) {
            this.bitRateRealValues[i] = "";	
            this.bitRateCodedValues[i] = "";
            this.dataBitsRealValues[i] = "";
            this.dataBitsCodedValues[i] = "";
            this.stopBitsRealValues[i] = "";
            this.stopBitsCodedValues[i] = "";
            this.parityRealValues[i] = "";
            this.parityCodedValues[i] = "";
            this.operatingModeRealValues[i] = "";	
            this.operatingModeCodedValues[i] = "";
            this.modemNumberRealValues[i] = "";	
            this.modemNumberCodedValues[i] = "";
            this.dataToCopyFromMasterForAcquisition[i] = "";
            this.dataToCopyFromServerForAcquisition[i] = "";
            this.syncChannel1RealValues[i] = "";
            this.syncChannel1CodedValues[i] = "";
            this.syncChannel2RealValues[i] = "";
            this.syncChannel2CodedValues[i] = "";
            this.syncChannel3RealValues[i] = "";
            this.syncChannel3CodedValues[i] = "";
            this.syncChannel4RealValues[i] = "";
            this.syncChannel4CodedValues[i] = "";
            this.peerOperatingModes[i] = "";
            this.networkOperatingModes[i] = "";
        }

        
        // Range settings use two slots. init, checkValueFromKeyword and the min/max getters read
        // index 0 as the minimum and index 1 as the maximum and parse them with Integer.parseInt.
        // Both slots must therefore hold integer text before any of those runs.
        this.timeOutOnSerialValues = new String[2];
        this.alarmBufferSizeValues = new String[2];
        this.iterationNumberValues = new String[2];
        this.networkNumberValues = new String[2];
        this.clientsCountValues = new String[2];
        this.clientAdditionValues = new String[2];
        
        for (int i=0; i < 2; i++){
            this.timeOutOnSerialValues[i] = "";
            this.alarmBufferSizeValues[i] = "";
            this.iterationNumberValues[i] = "";
            this.networkNumberValues[i] = "";
            this.clientsCountValues[i] = "";
            this.clientAdditionValues[i] = "";
        }
        
        // The register tables have their own size, nb_max_registers, independent of the value
        // lists.
        this.registersName = new String[this.registersArraySize];
        this.registersValues = new String[this.registersArraySize];
        this.registersDescription = new String[this.registersArraySize];
        
        for(int i=0; i< this.registersArraySize; i++) {
        	this.registersName[i] = "";
        	this.registersValues[i] = "";
        	this.registersDescription[i] = "";
        }

        // Only the arrays are created here; their elements stay null. setPeerDefaultConfig and
        // setNetworkDefaultConfig call getKey on every element, so each slot must be filled before
        // either of them runs.
        this.peerDefaultConfigData = new StringWithKey[this.valuesArraySize];
        this.networkDefaultConfigData = new StringWithKey[this.valuesArraySize];
        
    }
    
    
    /**
     * Reads the modem's current settings over the serial port. It opens the port if needed,
     * optionally sends the command-mode message and checks the reply, and asks the version. It
     * then queries each setting whose address is non-empty, decodes bit-field addresses,
     * optionally sends the operating-mode message and optionally closes the port. It returns false
     * when the port cannot be opened, the command-mode step fails or the version question gets no
     * reply. A failed setting query shows a dialog, keeps that setting's previous value and moves
     * on to the next setting.
     */
    public boolean init(boolean toHayes, boolean fromHayes, boolean closePort) {
    	
        String msg ="";
    	
        // The port is opened on demand, so callers may pass a closed port, and a failed open
        // returns false before anything is sent. buildConnectInfo is called after every open and
        // close in this class.
        if (!this.port.port.isOpen()) {
            MainFrame.writeInLog("Open port " + this.port.name);
            try {
    	        this.port.port.open();
            } catch(IOException ex) {
                MainFrame.writeInLog("can not open port " + this.port.name);
                return false;
            }
            MainFrame.buildConnectInfo();
        }
        
        // The entry chosen by the constructor supplies every command string, timeout and
        // acknowledgment used below.
        ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
        
        if (toHayes) {
        	
            // Switching to command mode has its own timeout, toHayes, while the register queries
            // further down reuse the version timeout.
            String toHayesCmd = mdmCfg.command.toHayesMessage;
            int toHayesTimeout = mdmCfg.timeOut.toHayes;
            
            MainFrame.writeInLog("To mode Hayes, send '" + toHayesCmd + "' (timeout " + toHayesTimeout + ")");
            
            // A null answer counts as no reply. The user sees a warning that names the serial
            // number, which is still "???" unless something set it earlier, then the port is
            // closed and init returns false.
            String answer = this.port.handleMessage(toHayesCmd, false, toHayesTimeout, true);
            
            if (answer == null) {
                msg = res.getString("can_not_initialize") + this.serialNumber.getValue();
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
                try {
                    this.port.port.close();
                } catch (IOException ex) {
                    MainFrame.writeInLog("Error in port.close : " + ex.getMessage());
                }
                MainFrame.buildConnectInfo();
                return false;
                
            } else {
                // The reply is accepted when it starts with ack1 or ack2. The length test comes
                // first so that substring cannot throw on a short reply. An empty acknowledgment
                // never matches because longEnough also needs a positive length, so with both
                // empty every reply is refused. Example: ack1 "OK" and reply "OK\r" give
                // longEnough1 true and beginEq1 true.
                ConfigAnswer ans = MainFrame.data.modemArray[this.posInConfig].answer;
                String ans1 = ans.ack1;
                String ans2 = ans.ack2;

                boolean longEnough1 = answer.length() >= ans1.length() && ans1.length() > 0;
                boolean longEnough2 = answer.length() >= ans2.length() && ans2.length() > 0;
                boolean beginEq1 = false;
                boolean beginEq2 = false;
                if (longEnough1) {
                    beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                }
                if (longEnough2) {
                    beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                }
                // A reply matching neither acknowledgment ends init: the port is closed and false
                // is returned, so no register is queried.
                if (!beginEq1 && !beginEq2) {
                    MainFrame.writeInLog("The modem answered a problem");
                    MainFrame.writeInLog("NO MANAGED YET : set connected = false");
                    try {
                        this.port.port.close();
                    } catch (IOException ex) {
                        MainFrame.writeInLog("Error in port.close : " + ex.getMessage());
                    }
                    MainFrame.buildConnectInfo();
                    return false;
                    
                } else {
                    MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
                }
            }
            
        }
        
        
        // An empty askVersionMessage skips the question. The version keeps its previous value,
        // "???" for a new instance, and init goes on to the registers.
        String cmd = mdmCfg.command.askVersionMessage;
        String answer;
        if (cmd.equals("")) {
            MainFrame.writeInLog("Can not ask version");
        }
        else {
            // Unlike a refused acknowledgment, which gives no dialog, a missing version reply
            // shows a warning before the port is closed and false is returned.
            answer = this.port.handleMessage(cmd, true, mdmCfg.timeOut.version, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_") + cmd + res.getString("_question");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
                try {
                    this.port.port.close();
                } catch (IOException ex) {
                    MainFrame.writeInLog("Error in port.close : " + ex.getMessage());
                }
                MainFrame.buildConnectInfo();
                return false;
            }
            else {
                // The version comes from the first line only, up to '\r', and starts two
                // characters after the first ':', which skips the colon and one separator.
                // Example: "Version: 2.1\rOK" gives "2.1". With no ':' on the first line, the
                // version is only logged.
                int beginVersion = answer.indexOf(':');
                // Only the text before the first carriage return is used; without one, the whole
                // answer is the line.
                int posEnd = answer.indexOf('\r');
                
                String line;
                if (posEnd != -1)
                    line = answer.substring(0, posEnd);
                else
                    line = answer;
                // Boundary example: "V: " has ':' at index 1 and length 3, so 3 >= 3 holds and the
                // version becomes the empty string, while "V:" fails the test and is only logged.
                if (beginVersion != -1 && line.length() >= beginVersion + 2)
                    this.version.setValue(line.substring(beginVersion + 2));
                else
                    MainFrame.writeInLog("Version not recognized : '" + line + "'");
                // Logged after both branches, so when the line is not recognized this records the
                // value the version already had, "???" for a new instance.
                MainFrame.writeInLog("Version found '" + version.getValue() + "'");
            }
        }
        // Every register query below reuses the version timeout rather than a timeout of its own.
        int timeOut = mdmCfg.timeOut.version;
        
        
        // Each setting below follows the same pattern. An empty address skips the query with a log
        // line. Otherwise init sends "AT<address>?" and expects a reply starting with
        // "<address>=", whose remaining text is the value. This block checks the value as an
        // integer against alarmBufferSizeValues[0] and [1], both inclusive. Example: address "S3",
        // reply "S3=12" and limits "1".."64" set the default to "12". A refused value or reply
        // leaves the default unchanged and shows a dialog, and init carries on.
        if (!this.alarmBufferSizeAddress.equals("")) {
            cmd = "AT" + this.alarmBufferSizeAddress + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = this.port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_alarm");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                // The prefix test needs both the address and the '='. The length check before it
                // keeps substring from throwing StringIndexOutOfBoundsException on a short reply
                // such as "ERR".
                String compar = this.alarmBufferSizeAddress + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not") + res.getString("alarm_buffer_size");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        // The value is everything after '=' up to the end of the reply; the number
                        // of characters skipped equals compar.length().
                        val = answer.substring(this.alarmBufferSizeAddress.length() + 1);
                        // Integer.parseInt throws NumberFormatException on a non-numeric value or
                        // limit. Nothing in init catches it, so it ends init and passes to the
                        // caller; the same holds for every range setting below.
                        int valInt = Integer.parseInt(val);
                        int valMin = Integer.parseInt(this.alarmBufferSizeValues[0]);
                        int valMax = Integer.parseInt(this.alarmBufferSizeValues[1]);
                        if (valInt >= valMin && valInt <= valMax)
                            alarmBufferSizeDefault.setValue(val);
                        else {
                            // The message lists the maximum, index 1, before the minimum, index 0.
                            // Example: a reply value of 200 with limits "1" and "64" builds a
                            // message carrying 200, then 64, then 1.
                            msg = res.getString("alarm_buffer_size_bad") + val + res.getString("_found_in_the_modem_")
                                + this.alarmBufferSizeValues[1] + res.getString("and_")
                                + this.alarmBufferSizeValues[0] + " )";
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not") + res.getString("alarm_buffer_size");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for alarm buffer size configuration, default value used");
        }

        
        
        // Coded-list setting: the reply holds the coded form, FindValue locates it in
        // bitRateCodedValues, and the default becomes the real value at the same index. Example:
        // coded {"0","1"}, real {"9600","19200"} and reply "<address>=1" set the default to
        // "19200". When the code is not in the list, the error dialog is shown and the default
        // keeps its previous value.
        if (!this.bitRateAddress.equals("")) {
            cmd = "AT" + this.bitRateAddress + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_bit_rate");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.bitRateAddress + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not1");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.bitRateAddress.length() + 1);
                        pos = MainFrame.FindValue(val, this.bitRateCodedValues);
                        if (pos != -1)
                            bitRateDefault.setValue(bitRateRealValues[pos]);
                        else {
                            msg = res.getString("bit_rate_bad_value_") + val + res.getString("_found_in_the_modem");
                            // Every real value is logged, empty slots included, so the log shows
                            // what the configuration allows next to the value the modem gave.
                            for (int i=0; i < this.bitRateRealValues.length; i++)
                                MainFrame.writeInLog("bitRateRealValues[" + i + "] = " + this.bitRateRealValues[i]);
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not1");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for bit rate, default value used");
        }

        
        // Range setting handled exactly like the alarm buffer size, with its limits in
        // clientAdditionValues.
        if (!this.clientAdditionAddress.equals("")) {
            cmd = "AT" + this.clientAdditionAddress + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_client");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.clientAdditionAddress + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not") + res.getString("client_addition");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.clientAdditionAddress.length() + 1);
                        int valInt = Integer.parseInt(val);
                        int valMin = Integer.parseInt(this.clientAdditionValues[0]);
                        int valMax = Integer.parseInt(this.clientAdditionValues[1]);
                        if (valInt >= valMin && valInt <= valMax)
                        	clientAdditionDefault.setValue(val);
                        else {
                            msg = res.getString("client_addition_bad") + val + res.getString("_found_in_the_modem_")
                                + this.clientAdditionValues[1] + res.getString("and_")
                                + this.clientAdditionValues[0] + " )";
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not") + res.getString("client_addition");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for client addition configuration, default value used");
        }

        
        // Range setting with its limits in clientsCountValues. The same maximum is what
        // getMaxClientId and getMaxClientCount return, and getClientQuantity returns the value
        // accepted here.
        if (!this.clientsCountAddress.equals("")) {
            cmd = "AT" + this.clientsCountAddress + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_clients");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.clientsCountAddress + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not") + res.getString("clients_count_request");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.clientsCountAddress.length() + 1);
                        int valInt = Integer.parseInt(val);
                        int valMin = Integer.parseInt(this.clientsCountValues[0]);
                        int valMax = Integer.parseInt(this.clientsCountValues[1]);
                        if (valInt >= valMin && valInt <= valMax)
                        	clientsCountDefault.setValue(val);
                        else {
                            msg = res.getString("client_id_bad_value_") + val + res.getString("_found_in_the_modem_")
                                + this.clientsCountValues[1] + res.getString("and_")
                                + this.clientsCountValues[0] + " )";
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not") + res.getString("clients_count_request");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for clients count, default value used");
        
        }

        
        // The radio channel has no configured minimum. It must lie between 0 and radioChannelMax
        // excluded, and radioChannelMax must parse as an integer.
        if (!this.radioChannelAddress.equals("")) {
            cmd = "AT" + this.radioChannelAddress + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_client1");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.radioChannelAddress + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not") + res.getString("channel_tab_request");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.radioChannelAddress.length() + 1);
                        int valInt = Integer.parseInt(val);
                        int valMin = 0;
                        // Example: radioChannelMax "16" accepts replies 0 to 15, and a reply of 16
                        // shows the error dialog. A non-numeric radioChannelMax throws
                        // NumberFormatException here.
                        int valMax = Integer.parseInt(this.radioChannelMax);
                        if (valInt >= valMin && valInt < valMax)
                        	radioChannelTab.setValue(val);
                        else {
                            msg = res.getString("channel_tab_bad_value") + val + res.getString("_found_in_the_modem_")
                                + this.radioChannelMax + res.getString("and_0_");
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not") + res.getString("channel_tab_request");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for channel tab, default value used");
        }

        
        // Coded-list setting like the bit rate: the coded reply is looked up in
        // dataBitsCodedValues and replaced by the entry of dataBitsRealValues at the same index.
        if (!this.dataBitsAddress.equals("")) {
            cmd = "AT" + this.dataBitsAddress + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_data_bits");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.dataBitsAddress + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not2");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.dataBitsAddress.length() + 1);
                        pos = MainFrame.FindValue(val, this.dataBitsCodedValues);
                        if (pos != -1)
                        	dataBitsDefault.setValue(dataBitsRealValues[pos]);
                        else {
                            msg = res.getString("data_bits_bad_value_") + val + res.getString("_found_in_the_modem");
                            for (int i=0; i < this.dataBitsRealValues.length; i++)
                                MainFrame.writeInLog("dataBitsRealValues[" + i + "] = " + this.dataBitsRealValues[i]);
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not2");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else  {
            MainFrame.writeInLog("No address given for data bits, default value used");
        }
        
        
        // The dwell timer has no list or range, so any text after '=' is stored as the default
        // unchecked, including an empty string when the reply is exactly "<address>=".
        if (!this.dwellTimerLengthAddress.equals("")) {
            cmd = "AT" + this.dwellTimerLengthAddress + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_dwell");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.dwellTimerLengthAddress + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not") + res.getString("dwell_timer_length");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.dwellTimerLengthAddress.length() + 1);
                        	dwellTimerLengthDefault.setValue(val);
                    }
                    else {
                        msg = res.getString("The_modem_did_not") + res.getString("dwell_timer_length");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for dwell timer length, default value used");
        }

        
        // Range setting with its limits in iterationNumberValues, handled like the alarm buffer
        // size.
        if (!this.iterationNumberAddress.equals("")) {
            cmd = "AT" + this.iterationNumberAddress + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_iteration");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.iterationNumberAddress + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not") + res.getString("iteration_number");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.iterationNumberAddress.length() + 1);
                        int valInt = Integer.parseInt(val);
                        int valMin = Integer.parseInt(this.iterationNumberValues[0]);
                        int valMax = Integer.parseInt(this.iterationNumberValues[1]);
                        if (valInt >= valMin && valInt <= valMax)
                        	iterationNumberDefault.setValue(val);
                        else {
                            msg = res.getString("iteration_number_bad") + val + res.getString("_found_in_the_modem_")
                                + this.iterationNumberValues[1] + res.getString("and_")
                                + this.iterationNumberValues[0] + " )";
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not") + res.getString("iteration_number");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for iteration number, default value used");
        }

        
        // Coded-list setting. The real value stored here is the one isAddressed parses, and the
        // one that getClientId maps back to the coded form.
        if (!this.modemNumberAddress.equals("")) {
            cmd = "AT" + this.modemNumberAddress + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_modem");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.modemNumberAddress + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not12");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.modemNumberAddress.length() + 1);
                        pos = MainFrame.FindValue(val, this.modemNumberCodedValues);
                        if (pos != -1)
                        	modemNumberDefault.setValue(modemNumberRealValues[pos]);
                        else {
                            msg = res.getString("Modem_number_bad") + val + res.getString("_found_in_the_modem");
                            for (int i=0; i < this.modemNumberRealValues.length; i++)
                                MainFrame.writeInLog("frequencyRealValues[" + i + "] = " + this.modemNumberRealValues[i]);
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not12");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for modem number, default value used");
        }

        
        // Range setting with its limits in networkNumberValues. Its maximum is also what
        // getMaxNetworkId returns, and getNetworkId hands out the value accepted here.
        if (!this.networkNumberAddress.equals("")) {
            cmd = "AT" + this.networkNumberAddress + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_network");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.networkNumberAddress + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not") + res.getString("network_number");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.networkNumberAddress.length() + 1);
                        int valInt = Integer.parseInt(val);
                        int valMin = Integer.parseInt(this.networkNumberValues[0]);
                        int valMax = Integer.parseInt(this.networkNumberValues[1]);
                        if (valInt >= valMin && valInt <= valMax)
                        	networkNumberDefault.setValue(val);
                        else {
                            msg = res.getString("network_number_bad") + val + res.getString("_found_in_the_modem_")
                                + this.networkNumberValues[1] + res.getString("and_")
                                + this.networkNumberValues[0] + " )";
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not") + res.getString("network_number");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for network number, default value used");
        }

        
        // Coded-list setting. The real value stored here is the text that isServer, isClient,
        // isMaster, isSlave and isAddressed search, and the one that the operating-mode lists put
        // first.
        if (!this.operatingModeAddress.equals("")) {
            cmd = "AT" + this.operatingModeAddress + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_operating");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.operatingModeAddress + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not5");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.operatingModeAddress.length() + 1);
                        pos = MainFrame.FindValue(val, this.operatingModeCodedValues);
                        if (pos != -1)
                        	operatingModeDefault.setValue(operatingModeRealValues[pos]);
                        else {
                            msg = res.getString("operating_mode_bad") + val + res.getString("_found_in_the_modem");
                            // This listing also prints each coded value in parentheses, so it can
                            // be compared directly with the rejected reply.
                            for (int i=0; i < this.operatingModeRealValues.length; i++)
                                MainFrame.writeInLog("operatingModeRealValues[" + i + "] = " + this.operatingModeRealValues[i] + " (" + this.operatingModeCodedValues[i] + ")");
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not5");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for operating mode, default value used");
        }

        
        // Coded-list setting for parity, handled like the bit rate.
        if (!this.parityAddress.equals("")) {
            cmd = "AT" + this.parityAddress + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_parity");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.parityAddress + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not6");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.parityAddress.length() + 1);
                        pos = MainFrame.FindValue(val, this.parityCodedValues);
                        if (pos != -1)
                        	parityDefault.setValue(parityRealValues[pos]);
                        else {
                            msg = res.getString("parity_bad_value_") + val + res.getString("_found_in_the_modem");
                            for (int i=0; i < this.parityRealValues.length; i++)
                                MainFrame.writeInLog("parityRealValues[" + i + "] = " + this.parityRealValues[i]);
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not6");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for parity, default value used");
        }

        
        // Coded-list setting for stop bits. updateInitSerialData later copies the real value
        // accepted here to the port.
        if (!this.stopBitsAddress.equals("")) {
            cmd = "AT" + this.stopBitsAddress + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_stop_bits");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.stopBitsAddress + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not8");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.stopBitsAddress.length() + 1);
                        pos = MainFrame.FindValue(val, this.stopBitsCodedValues);
                        if (pos != -1)
                        	stopBitsDefault.setValue(stopBitsRealValues[pos]);
                        else {
                            msg = res.getString("The_stop_bits_value_") + val + res.getString("_found_in_the_modem1");
                            for (int i=0; i < this.stopBitsRealValues.length; i++)
                                MainFrame.writeInLog("stopBitsRealValues[" + i + "] = " + this.stopBitsRealValues[i]);
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not8");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for stop bits, default value used");
        }
        
        
        // The four sync-channel blocks follow the coded-list pattern of the bit rate and differ
        // only in their address, their real/coded lists and their message keys.
        if (!this.syncChannel1Address.equals("")) {
            cmd = "AT" + this.syncChannel1Address + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_sync");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.syncChannel1Address + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not") + res.getString("first_freq_reserved");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.syncChannel1Address.length() + 1);
                        pos = MainFrame.FindValue(val, this.syncChannel1CodedValues);
                        if (pos != -1)
                        	syncChannel1Default.setValue(syncChannel1RealValues[pos]);
                        else {
                            msg = res.getString("sync_channel_1_bad") + val + res.getString("_found_in_the_modem1");
                            for (int i=0; i < this.syncChannel1RealValues.length; i++)
                                MainFrame.writeInLog("syncChannel1RealValues[" + i + "] = " + this.syncChannel1RealValues[i]);
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not") + res.getString("first_freq_reserved");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for first sync freq, default value used");
        }
        
        
        if (!this.syncChannel2Address.equals("")) {
            cmd = "AT" + this.syncChannel2Address + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_sync1");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.syncChannel2Address + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not") + res.getString("second_freq_reserved");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.syncChannel2Address.length() + 1);
                        pos = MainFrame.FindValue(val, this.syncChannel2CodedValues);
                        if (pos != -1)
                        	syncChannel2Default.setValue(syncChannel2RealValues[pos]);
                        else {
                            msg = res.getString("sync_channel_2_bad") + val + res.getString("_found_in_the_modem1");
                            for (int i=0; i < this.syncChannel2RealValues.length; i++)
                                MainFrame.writeInLog("syncChannel2RealValues[" + i + "] = " + this.syncChannel2RealValues[i]);
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not") + res.getString("second_freq_reserved");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for second sync freq, default value used");
        }
        
        
        if (!this.syncChannel3Address.equals("")) {
            cmd = "AT" + this.syncChannel3Address + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_sync2");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.syncChannel3Address + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not") + res.getString("third_freq_reserved");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.syncChannel3Address.length() + 1);
                        pos = MainFrame.FindValue(val, this.syncChannel3CodedValues);
                        if (pos != -1)
                        	syncChannel3Default.setValue(syncChannel3RealValues[pos]);
                        else {
                            msg = res.getString("sync_channel_3_bad") + val + res.getString("_found_in_the_modem1");
                            for (int i=0; i < this.syncChannel3RealValues.length; i++)
                                MainFrame.writeInLog("syncChannel3RealValues[" + i + "] = " + this.syncChannel3RealValues[i]);
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not") + res.getString("third_freq_reserved");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for third sync freq, default value used");
        }
        
        
        if (!this.syncChannel4Address.equals("")) {
            cmd = "AT" + this.syncChannel4Address + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_sync3");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.syncChannel4Address + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not") + res.getString("fourth_freq_reserved");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.syncChannel4Address.length() + 1);
                        pos = MainFrame.FindValue(val, this.syncChannel4CodedValues);
                        if (pos != -1)
                        	syncChannel4Default.setValue(syncChannel4RealValues[pos]);
                        else {
                            msg = res.getString("sync_channel_4_bad") + val + res.getString("_found_in_the_modem1");
                            for (int i=0; i < this.syncChannel4RealValues.length; i++)
                                MainFrame.writeInLog("syncChannel4RealValues[" + i + "] = " + this.syncChannel4RealValues[i]);
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not") + res.getString("fourth_freq_reserved");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for fourth sync freq, default value used");
        }
        
        
        // Range setting with its limits in timeOutOnSerialValues, handled like the alarm buffer
        // size.
        if (!this.timeOutOnSerialAddress.equals("")) {
            cmd = "AT" + this.timeOutOnSerialAddress + "?";
            String val = "";
            int begin = 0;
            int pos = 0;
            answer = port.handleMessage(cmd, true, timeOut, true);
            if (answer == null) {
                msg = res.getString("no_answer_to_time_out");
                String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                        null, msg, this.getType(),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, tb, tb[0]);
            }
            else {
                String compar = this.timeOutOnSerialAddress + "=";
                if (answer.length() < compar.length()) {
                    msg = res.getString("The_modem_did_not") + res.getString("time_out_on_serial");
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, this.getType(),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                }
                else {
                    if (answer.substring(0, compar.length()).equals(compar)) {
                        val = answer.substring(this.timeOutOnSerialAddress.length() + 1);
                        int valInt = Integer.parseInt(val);
                        int valMin = Integer.parseInt(this.timeOutOnSerialValues[0]);
                        int valMax = Integer.parseInt(this.timeOutOnSerialValues[1]);
                        if (valInt >= valMin && valInt <= valMax)
                        	timeOutOnSerialDefault.setValue(val);
                        else {
                            msg = res.getString("time_out_on_serial1") + val + res.getString("_found_in_the_modem_")
                                + this.timeOutOnSerialValues[1] + res.getString("and_")
                                + this.timeOutOnSerialValues[0] + " )";
                            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                            JOptionPane.showOptionDialog(
                                    null, msg, res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, tb, tb[0]);
                        }
                    }
                    else {
                        msg = res.getString("The_modem_did_not") + res.getString("time_out_on_serial");
                        String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                        JOptionPane.showOptionDialog(
                                null, msg, this.getType(),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, tb, tb[0]);
                    }
                }
            }
        }
        else {
            MainFrame.writeInLog("No address given for time out on serial, default value used");
        }

        
        // Runs after every register read, so that settings held as bit fields of another register
        // are derived from the values just read.
        updateByteFields();
        

        // When requested, the operating-mode message is sent with the fromHayes timeout. An empty
        // message or a missing reply is only logged and does not change the result.
        if (fromHayes) {

            msg = mdmCfg.command.toOperatingModeMessage;
            if (msg.equals("")) {
                MainFrame.writeInLog("WARNING : register not tested nor used");
            }
            else {
                answer = this.port.handleMessage(msg, true, mdmCfg.timeOut.fromHayes , true);
                if (answer == null) {
                    MainFrame.writeInLog("Warning - Reset mode not acknowledged");
                }
            }
        }
        
        // When closePort is false the port stays open for the caller, which suits calls made
        // before setPeerDefaultConfig or other commands that reuse the port.
        if (closePort) {
            MainFrame.writeInLog("Close the port '" + this.port.name + "'");
            try {
                this.port.port.close();
            } catch (IOException ex) {
                MainFrame.writeInLog("Error closing port '" + this.port.name + "' : " + ex.getMessage());
            }
            MainFrame.buildConnectInfo();
        }
        
        
        
        // true means the command-mode step and the version step passed; individual settings may
        // still have been refused with a dialog.
        return true;
        
    }

    
    /**
     * Loads settings from a configuration file. A ParseB433SS10Config handler bound to this modem
     * becomes the shared parser's content handler, with this object as error handler, and then the
     * file is parsed. A missing file or an I/O error returns false, while a SAX error shows a
     * dialog and ends the application with status 3. A modem with no port is then given a new
     * MtcPort named "COM" that carries this modem's serial settings.
     */
    public boolean init(File file) {
        
        String msg ="";
        
        ParseB433SS10Config maParse = new ParseB433SS10Config(this);
        
        // MainFrame.parser is shared, so both handlers are replaced on every call and must be set
        // before parse runs; another parse started elsewhere in between would deliver its events
        // to this modem's handler.
        MainFrame.parser.setContentHandler(maParse);
        MainFrame.parser.setErrorHandler(this);

        FileReader reader = null;
        try {
            // FileReader decodes the file with the platform's default charset.
            reader = new FileReader(file.getAbsolutePath());
        } catch (FileNotFoundException ex) {
        	MainFrame.writeInLog("error creating FileReader");
            return false;
        }
        
        InputSource source = new InputSource(reader);

        try {
        	MainFrame.parser.parse(source);
        } catch (IOException ex) {
            MainFrame.writeInLog("IO error in parse : " + ex.getMessage());
            return false;
        } catch (SAXException ex) {
            msg = res.getString("SAX_error_in_B433SS10") + ex.getMessage() + res.getString("_so_exit");
            String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(
                    null, msg, res.getString("CONFIGURATION"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                    null, tb, tb[0]);
            // Unlike the I/O case, which returns false, a SAX error ends the whole application
            // with status 3 after the dialog.
            System.exit(3);
        }
        
        
        // The port receives this modem's own StringWithKey objects and arrays, not copies. A later
        // setValue on the port's bitRateDefault, dataBitsDefault, parityDefault or stopBitsDefault
        // therefore changes this modem's value as well.
        if (this.port == null) {
            this.port = new MtcPort("COM");
            this.port.bitRateDefault  = this.bitRateDefault;
            this.port.bitRateValues = this.bitRateRealValues;
            this.port.dataBitsDefault  = this.dataBitsDefault;
            this.port.dataBitsValues = this.dataBitsRealValues;
            this.port.parityDefault  = this.parityDefault;
            this.port.parityValues = this.parityRealValues;
            this.port.stopBitsDefault  = this.stopBitsDefault;
            this.port.stopBitsValues = this.stopBitsRealValues;
            
        }
        
        return true;
        
    }

    
    /**
     * Sends the command-mode message and then the reset message, both with the hayes timeout, and
     * returns false as soon as either setSpecificRegister call reports failure, so a failed first
     * step never sends the reset. It then waits for the fromHayes time on this object's monitor.
     * The synchronized block holds that monitor, which is why the wait is legal. A notify on this
     * modem ends the wait early, and an interrupt is swallowed, so the method still returns true.
     */
    public boolean setModemReset() {
        
        synchronized(this) {
            
            ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
            
            
            int iTimeOutHayes = mdmCfg.timeOut.hayes;
            String szHayesCmd = mdmCfg.command.toHayesMessage;
            String szResetModem = mdmCfg.command.resetModemMessage;
            
            if (!this.port.setSpecificRegister(true, szHayesCmd, false, iTimeOutHayes, true, false)) {
                return false;
            }
            
            if (!this.port.setSpecificRegister(false, szResetModem, true, iTimeOutHayes, true, true)) {
                return false;
            }
            
            int iWaitReset = mdmCfg.timeOut.fromHayes;
            try{
                // Object.wait takes milliseconds, and a value of 0 means no time limit, so a
                // fromHayes timeout of 0 blocks until another thread calls notify on this modem.
                this.wait(iWaitReset);
            }
            catch (InterruptedException ex) {
            }
            catch (IllegalMonitorStateException ex2) {
            }
            
            return (true);
            
        }
        
    }

    
    /**
     * Makes the port follow the stop bits value read from the modem and then reconfigures the
     * port. The value must appear in the port's own stopBitsValues list. If it does not, the
     * mismatch is logged and the application ends with status 9, before the port is touched.
     */
    public void updateInitSerialData() {
        
        int pos = MainFrame.FindValue(this.stopBitsDefault.getValue(), this.getPort().stopBitsValues);
        if (pos == -1) {
            MainFrame.writeInLog("The stop bits value '" + this.stopBitsDefault.getValue() + "' got in the MCV3 modem " +
                    "is not allowed on port '" + this.getPort().name);
            System.exit(9);
        } else {
            this.getPort().stopBitsDefault.setValue(this.stopBitsDefault.getValue());
        }

        // Called after the port's stop bits are updated, so the reconfiguration uses the new
        // value; with the values shared by init(File), the setValue changes this modem's field
        // too.
        this.getPort().updateSerialPort();
        
    }

    public String getFileName () {
        return (this.fileName);
    }

    
    public void setFileName (String name) {
        this.fileName = name;
        return;
    }
    
    
    public MtcPort getPort () {
        return(this.port);
    }
    
    
    public void setPort (MtcPort mtcPort) {
        this.port = mtcPort;
        return;
    }

    
    public int getPosInConfig () {
        return(this.posInConfig);
    }

    
    public void setPosInConfig (int position) {
        this.posInConfig = position;
        return;
    }

    
    /**
     * The type value is the title of init's warning dialogs; both constructors set it to "???".
     */
    public String getType () {
        return(this.type.getValue());
    }
    
    
    public void setType (String typeValue) {
        this.type.setValue(typeValue);
        return;
    }


    public String getBitRateKey() {
        return this.bitRateDefault.getKey();
    }
    public String getDataBitsKey() {
        return this.dataBitsDefault.getKey();
    }
    public String getStopBitsKey() {
        return this.stopBitsDefault.getKey();
    }
    public String getParityKey() {
        return this.parityDefault.getKey();
    }
    /**
     * Returning null means that String.equals in the default-config routines is false for this
     * key, so no field is ever treated as flow control.
     */
    public String getFlowControlKey() {
        return null;
    }


    /**
     * Builds a list one slot longer than peerOperatingModes: slots 1 onward copy the modes in
     * order, and slot 0 holds the entry equal to the current operating mode. When no entry
     * matches, slot 0 stays null; when several match, the last one wins. Example: modes {"A","B"}
     * with current mode "B" give {"B","A","B"}.
     */
    public String[] getPeerOperatingModes() {
        String[] tab = new String[this.peerOperatingModes.length + 1];
        for (int i=1; i < tab.length; i++) {
            tab[i] = this.peerOperatingModes[i-1];
            if (tab[i].equals(this.operatingModeDefault.getValue())) {
                tab[0] = tab[i]; 
            }
        }
        return tab;
    }
    /**
     * Same construction as getPeerOperatingModes over networkOperatingModes, matched against the
     * same current operating mode.
     */
    public String[] getNetworkOperatingModes() {
        String[] tab = new String[this.networkOperatingModes.length + 1];
        for (int i=1; i < tab.length; i++) {
            tab[i] = this.networkOperatingModes[i-1];
            if (tab[i].equals(this.operatingModeDefault.getValue())) {
                tab[0] = tab[i]; 
            }
        }
        return tab;
    }
    
    
    public int[] getScanning(String scan){
        return null;
    }

    
    /**
     * The configured toHayesMessage is preferred, and toHayesRegister is returned only when the
     * message is empty.
     */
    public String getHayesCommand() {
        String resu;
        ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
        resu = modemCfg.command.toHayesMessage;
        if (resu.equals("")) {
            resu = modemCfg.command.toHayesRegister;
        }
        return resu;
    }

    
    /**
     * The four role tests search the current operating mode's real value, case-insensitively, for
     * a fixed word ("server", "client", "master" or "slave"). Example: a mode "Server-Peer" makes
     * isServer true. A mode text holding two of these words makes both tests true, so callers
     * cannot treat the roles as exclusive.
     */
    public boolean isServer() {
        
        String resu = this.operatingModeDefault.getValue();
        return ((resu.toLowerCase().indexOf("server")!=-1) ? true : false);
        
    }
    
    
    public boolean isClient() {
        
        String resu = this.operatingModeDefault.getValue();
        return ((resu.toLowerCase().indexOf("client")!=-1) ? true : false);

    }
    

    public boolean shallAddHeader() {
        return(false);
        
    }
    
    
    /**
     * Same lower-case substring test as isServer, searching for "master".
     */
    public boolean isMaster() {
        
        String resu = this.operatingModeDefault.getValue();
        return ((resu.toLowerCase().indexOf("master")!=-1) ? true : false);
        
    }
    
    
    /**
     * Same lower-case substring test as isServer, searching for "slave".
     */
    public boolean isSlave() {
        
        String resu = this.operatingModeDefault.getValue();
        return ((resu.toLowerCase().indexOf("slave")!=-1) ? true : false);
        
    }
    
    
    /**
     * Returns -1 unless the current operating mode contains "addressed" in any case. In that case
     * it returns the current modem number parsed as an integer. A non-numeric modem number is
     * logged and also gives -1, so -1 cannot tell those two cases apart.
     */
    public int isAddressed() {
        
        String resu = this.operatingModeDefault.getValue();
        int clientId = -1;
        
        if (resu.toLowerCase().indexOf("addressed")!=-1) {
            try {
                clientId = Integer.parseInt(this.modemNumberDefault.getValue());
            }
            catch (Exception ex) { 
                MainFrame.writeInLog("Can not return int from string '" + this.modemNumberDefault.getValue() + "'");
                clientId = -1;
            }
        }
        
        return(clientId);
        
    }

    
    /**
     * The channel count is radioChannelMax parsed as an integer. Text that does not parse is
     * logged and gives 0.
     */
    public int getNbChannel() {
        
        int resu = 0;
        
        try {
            resu = Integer.parseInt(this.radioChannelMax);
        }
        catch (Exception ex) {
            MainFrame.writeInLog("Can not convert '" + this.radioChannelMax + "' into an integer");
        }
        
        return(resu);
        
    }
    
    
    /**
     * Returns the live field, not a copy, so a caller's setValue changes this modem's current
     * operating mode and with it every role test.
     */
    public StringWithKey getCurrentMode() {
        return this.operatingModeDefault;
    }


    /**
     * Returns the live field, not a copy; a caller's setValue becomes the channel that
     * getDataFromKeyword reports.
     */
    public StringWithKey getCurrentChannel() {
        return this.radioChannelTab;
    }


    public StringWithKey getCurrentCompatibility() {
        return null;
    }


    public StringWithKey getCurrentTransmissionRate() {
        return null;
    }


    /**
     * Returns the live field, not a copy, so changes made through it are seen by
     * getDataFromKeyword and the default-config routines.
     */
    public StringWithKey getNetworkId() {
        return this.networkNumberDefault;
    }


    /**
     * Reads the inclusive maximum from networkNumberValues[1]. Any exception, such as non-numeric
     * text or a missing array, gives -1.
     */
    public int getMaxNetworkId() {
        int resu = -1;
        
        try {
            resu = Integer.parseInt(this.networkNumberValues[1]);
        }
        catch (Exception ex) {
        }
        
        return(resu);
    }


    /**
     * Reads clientsCountValues[1], as getMaxClientCount does, so both methods always return the
     * same number; -1 stands for any parse failure.
     */
    public int getMaxClientId() {
        int resu = -1;
        
        try {
            resu = Integer.parseInt(this.clientsCountValues[1]);
        }
        catch (Exception ex) {
        }
        
        return(resu);
    }


    public int getMaxAddressedId() {
        int resu = -1;
        
        return(resu);
    }


    /**
     * Same source and failure value as getMaxClientId.
     */
    public int getMaxClientCount() {
        int resu = -1;
        
        try {
            resu = Integer.parseInt(this.clientsCountValues[1]);
        }
        catch (Exception ex) {
        }
        
        return(resu);
    }


    public String getClientIdKey() {
        return this.modemNumberDefault.getKey();
    }


    /**
     * Returned as stored; the field starts as the empty string, and nothing in this class assigns
     * it again.
     */
    public String getPeerDefaultMode() {
        return this.peerOperatingDefault;
    }


    public String getNetworkDefaultMode() {
        return this.networkOperatingDefault;
    }
    

    /**
     * The network mark comes straight from the configuration entry's command block.
     */
    public String getNetworkChar() {
        return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
    }
    
    
    public int getDefaultDest() {
        return 0;
    }


    /**
     * Maps the current real modem number back to its coded form by index. Example: real {"1","2"},
     * coded {"01","02"} and current value "2" give "02".
     */
    public String getClientId() {
        
        String val = this.modemNumberDefault.getValue();
        int  pos = MainFrame.FindValue(val, this.modemNumberRealValues);
        return (this.modemNumberCodedValues[pos]);
        
    }
    
    
    /**
     * Finds the modem-number address in a message and parses the text after the character that
     * follows it, the '=' of "<address>=<id>". The text ends at '\r' or '[', whichever comes
     * first. Example: address "S5" and message "S5=12\r" give 12, while "S5=7[x]\r" gives 7. A
     * missing address or a missing terminator gives -1, and non-digit id text makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getClientIdFromMsg(String szMessage) {
    	
        final String szAddress = this.modemNumberAddress;

        String szClientId = null;
        int begin         = 0;
        int end1         = 0;
        int end2         = 0;
        
        int iClientId    = -1;
        
        begin = szMessage.indexOf(szAddress);
        // Both terminators are searched from the address onward, so an earlier '\r' or '[' in the
        // message does not cut the id short. A begin of -1 is checked just below, before any
        // substring.
        end1 = szMessage.indexOf("\r", begin);
        end2 = szMessage.indexOf("[", begin);

        if (begin==-1 || (end1==-1 && end2==-1)) {
            return iClientId;
        }
        else {
        	// the id ends at whichever of '\r' or '[' comes first
        	if (end1 != -1)
        		if (end2 > end1 || end2 == -1)
        			szClientId = (szMessage.substring(begin + szAddress.length() +1, end1));
        		else
        			szClientId = (szMessage.substring(begin + szAddress.length() + 1, end2));
        	else if (end2 != -1)
        		szClientId = (szMessage.substring(begin + szAddress.length() + 1, end2));
        	else
        		return iClientId;
            iClientId = Integer.parseInt(szClientId);
            
            return iClientId;
        }
        
    }
    
    
    /**
     * Returns the client count accepted by init or set through a keyword, as text and without
     * parsing.
     */
    public String getClientQuantity() {
        
        return this.clientsCountDefault.getValue();
        
    }
    
    
    /**
     * The acquisition getters return the field arrays themselves, so a caller's changes to their
     * elements show up in this modem. The two copy lists are allocated by defaultInit, while the
     * four reset arrays stay null unless other code assigns them.
     */
    public String[] getMasterDataToCopyForAcquisition(){
        
        return this.dataToCopyFromMasterForAcquisition;
        
    }
    
    
    public ConfigAcquisition[] getDataSlaveToResetForAcquisition(){
        
        return this.dataSlaveToResetForAcquisition;
        
    }
    
    
    public ConfigAcquisition[] getDataMasterToResetForAcquisition(){
        return this.dataMasterToResetForAcquisition;
        
    }
    

    public String[] getServerDataToCopyForAcquisition(){
        
        return this.dataToCopyFromServerForAcquisition;
        
    }
    

    public ConfigAcquisition[] getDataClientToResetForAcquisition(){
        return this.dataClientToResetForAcquisition;
        
    }
    

    public ConfigAcquisition[] getDataServerToResetForAcquisition(){
        
        return this.dataServerToResetForAcquisition;
        
    }
    

    
    public void updateByteFields() {
        
    	String[] dotAddr = this.getDotAddresses();
    	
    	for(int i=0; i<dotAddr.length; i++) {
    		
            String addr = dotAddr[i];
            // getDotAddresses returns only addresses that contain '.', so posDot is never -1 here
            // and the substring cannot throw for a missing dot.
            int posDot = addr.indexOf(".");
            String fin = addr.substring(0, posDot);
            String value = this.getValueFromAddress(fin);
            int val = 0;
            try {
                // The register text is tried first as a number, then through its coded form. When
                // both fail, the address is skipped with a log line and the loop moves on to the
                // next dotted address.
                val = Integer.parseInt(value);
            } catch(Exception ex) {
                value = this.getCodedValueFromAddress(fin, value);
                try {
                    val = Integer.parseInt(value);
                } catch(Exception ex2) {
                    MainFrame.writeInLog("Can not find a real or a coded value");
                    continue;
                }
            }
            // The mask must be a non-zero integer. A non-numeric mask throws NumberFormatException
            // out of the method, and a mask of 0 stays even under halving, so the loop below would
            // never end.
            int mask = Integer.parseInt(addr.substring(posDot + 1));
            val = val & mask;
            // shift the masked value down to the lowest bit of the mask
            while (mask % 2 == 0) {
                mask /= 2;
                val /= 2;
            }
            String[] codedValues = this.getCodedValuesFromAddress(addr);
            String[] realValues = this.getRealValuesFromAddress(addr);
            // Without a real-value list, the number is stored as it is. With one, a number missing
            // from the coded list is also stored raw rather than refused.
            if (realValues != null) {
                int pos = MainFrame.FindValue(val + "", codedValues);
                if (pos != -1) {
                    this.setValueFromAddress(addr, realValues[pos]);
                } else {
                    this.setValueFromAddress(addr, val + "");
                }
            } else {
                this.setValueFromAddress(addr, val + "");
            }
        }
        
    }


    /**
     * Collects the addresses that contain a '.', checking alarmBufferSizeAddress alone. The
     * 100-slot scratch array is cut down to the count found, so the result has zero or one
     * element.
     */
    public String[] getDotAddresses() {
    	
    	String[] addr = new String[100];
    	int i = 0;
        
        int pos;
        pos = this.alarmBufferSizeAddress.indexOf(".");
        if (pos != -1) {
        	addr[i] = this.alarmBufferSizeAddress;
        	i++;
        }
        
        String[] resu = new String[i];
        for (int j=0; j<i; j++) {
        	resu[j] = addr[j];
        }
        
    	return resu;
    }

    
    public String getValueFromAddress(String addr) {
		return null;
    }

    
    public String getCodedValueFromAddress(String addr, String value) {
    	return null;
    }
    
    
    public String[] getRealValuesFromAddress(String addr) {
		return null;
    }

    
    public String[] getCodedValuesFromAddress(String addr) {
        return null;
    }
    

    public void setValueFromAddress(String addr, String value) {
    }


    
    /**
     * Opens a window for this modem. Position and size come from the configuration entry, but when
     * both height and width are 0, all four values come from the application-wide modem window
     * defaults instead. Empty colour strings fall back to the global modem colours. The y
     * coordinate is shifted down by the desktop toolbar height. The window is added to windowDesk
     * with the constraint Integer 1 and recorded in the window list.
     */
    public void createModemWindow(MainFrame frm, String title, boolean update) {

        ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];

        B433SS10Window wnd = new B433SS10Window(frm, frm.windowDesk, title, modemCfg.icon, this);
        // update decides whether the window is put into the tree; it is set before setVisible so
        // the flag is in place when the window first shows.
        wnd.shallBePutInTree = update;
        wnd.setVisible(true);
        
        int x = modemCfg.coord_X;
        int y = modemCfg.coord_Y;
        int height = modemCfg.height;
        int width = modemCfg.width;
        
        // Both dimensions must be 0 to use the global defaults. A configured position paired with
        // one non-zero dimension is kept as configured, even if the other dimension is 0.
        if (height == 0 && width == 0) {
    
            x = MainFrame.data.modemWndX;
            y = MainFrame.data.modemWndY;
            height = MainFrame.data.modemWndHeight;
            width = MainFrame.data.modemWndWidth;

        }
        
        // An empty configured colour means the global modem colour is used; a non-empty one is
        // passed to toColor unchanged.
        String bckColor = modemCfg.backgroundColor;
        if (bckColor.equals("")) {

            bckColor = MainFrame.data.colorModemBackground;

        }
        
        String forColor = modemCfg.foregroundColor;
        if (forColor.equals("")) {

            forColor = MainFrame.data.colorModemForeground;

        }
        
        // The dimensions are passed as height then width, the order init is called with here.
        wnd.init(x, y + MainFrame.data.desktopToolBarHeight, height, width, MainFrame.toColor(bckColor, "win.3d.backgroundColor"), MainFrame.toColor(forColor, "win.3d.lightColor"));
        frm.windowDesk.add(wnd, new Integer(1));
        frm.putInWindowList(wnd);

    }
    
    
    /**
     * Maps a setting key to its current value by comparing it with each field's key in a fixed
     * order; the first equal key wins, so two fields sharing a key always resolve to the one
     * tested first. Frequency and transmission rate are reachable here even though init never
     * reads them. An unknown key is logged and gives null, and the default-config routines call
     * equals on the result.
     */
    public String getDataFromKeyword(String keyword) {
    	
    	
    	if (keyword.equals(alarmBufferSizeDefault.getKey()))
    		return(this.alarmBufferSizeDefault.getValue());

    	else if (keyword.equals(bitRateDefault.getKey()))
    		return(this.bitRateDefault.getValue());

    	else if (keyword.equals(clientAdditionDefault.getKey()))
    		return(this.clientAdditionDefault.getValue());

    	else if (keyword.equals(clientsCountDefault.getKey()))
    		return(this.clientsCountDefault.getValue());

    	else if (keyword.equals(dataBitsDefault.getKey()))
    		return(this.dataBitsDefault.getValue());

    	else if (keyword.equals(dwellTimerLengthDefault.getKey()))
    		return(this.dwellTimerLengthDefault.getValue());

    	else if (keyword.equals(frequencyDefault.getKey()))
    		return(this.frequencyDefault.getValue());

    	else if (keyword.equals(iterationNumberDefault.getKey()))
    		return(this.iterationNumberDefault.getValue());

    	else if (keyword.equals(modemNumberDefault.getKey()))
    		return(this.modemNumberDefault.getValue());

    	else if (keyword.equals(networkNumberDefault.getKey()))
    		return(this.networkNumberDefault.getValue());

    	else if (keyword.equals(operatingModeDefault.getKey()))
    		return(this.operatingModeDefault.getValue());

    	else if (keyword.equals(parityDefault.getKey()))
    		return(this.parityDefault.getValue());

    	else if (keyword.equals(radioChannelTab.getKey()))
    		return(this.radioChannelTab.getValue());

    	else if (keyword.equals(serialNumber.getKey()))
    		return(this.serialNumber.getValue());

    	else if (keyword.equals(stopBitsDefault.getKey()))
    		return(this.stopBitsDefault.getValue());

    	else if (keyword.equals(syncChannel1Default.getKey()))
    		return(this.syncChannel1Default.getValue());

    	else if (keyword.equals(syncChannel2Default.getKey()))
    		return(this.syncChannel2Default.getValue());

    	else if (keyword.equals(syncChannel3Default.getKey()))
    		return(this.syncChannel3Default.getValue());

    	else if (keyword.equals(syncChannel4Default.getKey()))
    		return(this.syncChannel4Default.getValue());

    	else if (keyword.equals(timeOutOnSerialDefault.getKey()))
    		return(this.timeOutOnSerialDefault.getValue());

    	else if (keyword.equals(transmissionRateDefault.getKey()))
    		return(this.transmissionRateDefault.getValue());

    	else if (keyword.equals(type.getKey()))
    		return(this.type.getValue());

    	else if (keyword.equals(version.getKey()))
    		return(this.version.getValue());

    	else {
    		MainFrame.writeInLog("B433SS10::getDataFromKeyword - key '" + keyword + "' not found in B433SS10 modem");
    		return(null);
    	}

    }

    
    /**
     * Stores text under a setting key, following the same branch order as getDataFromKeyword. The
     * text is stored unchecked, since range checks live in checkValueFromKeyword and list checks
     * in the callers. An unknown key is logged and changes nothing.
     */
    public void setDataFromKeyword(String keyword, String data) {
    	
    	
    	if (keyword.equals(alarmBufferSizeDefault.getKey()))
    		this.alarmBufferSizeDefault.setValue(data);

    	else if (keyword.equals(bitRateDefault.getKey()))
    		this.bitRateDefault.setValue(data);

    	else if (keyword.equals(clientAdditionDefault.getKey()))
    		this.clientAdditionDefault.setValue(data);

    	else if (keyword.equals(clientsCountDefault.getKey()))
    		this.clientsCountDefault.setValue(data);

    	else if (keyword.equals(dataBitsDefault.getKey()))
    		this.dataBitsDefault.setValue(data);

    	else if (keyword.equals(dwellTimerLengthDefault.getKey()))
    		this.dwellTimerLengthDefault.setValue(data);

    	else if (keyword.equals(frequencyDefault.getKey()))
    		this.frequencyDefault.setValue(data);

    	else if (keyword.equals(iterationNumberDefault.getKey()))
    		this.iterationNumberDefault.setValue(data);

    	else if (keyword.equals(modemNumberDefault.getKey()))
    		this.modemNumberDefault.setValue(data);

    	else if (keyword.equals(networkNumberDefault.getKey()))
    		this.networkNumberDefault.setValue(data);

    	else if (keyword.equals(operatingModeDefault.getKey()))
    		this.operatingModeDefault.setValue(data);

    	else if (keyword.equals(parityDefault.getKey()))
    		this.parityDefault.setValue(data);

    	else if (keyword.equals(radioChannelTab.getKey()))
    		this.radioChannelTab.setValue(data);

    	else if (keyword.equals(serialNumber.getKey()))
    		this.serialNumber.setValue(data);

    	else if (keyword.equals(stopBitsDefault.getKey()))
    		this.stopBitsDefault.setValue(data);

    	else if (keyword.equals(syncChannel1Default.getKey()))
    		this.syncChannel1Default.setValue(data);

    	else if (keyword.equals(syncChannel2Default.getKey()))
    		this.syncChannel2Default.setValue(data);

    	else if (keyword.equals(syncChannel3Default.getKey()))
    		this.syncChannel3Default.setValue(data);

    	else if (keyword.equals(syncChannel4Default.getKey()))
    		this.syncChannel4Default.setValue(data);

    	else if (keyword.equals(timeOutOnSerialDefault.getKey()))
    		this.timeOutOnSerialDefault.setValue(data);

    	else if (keyword.equals(transmissionRateDefault.getKey()))
    		this.transmissionRateDefault.setValue(data);

    	else if (keyword.equals(type.getKey()))
    		this.type.setValue(data);

    	else if (keyword.equals(version.getKey()))
    		this.version.setValue(data);

    	else {

    		MainFrame.writeInLog("B433SS10::setDataFromKeyword - key '" + keyword + "' not found in B433SS10 modem");

    	}

    }

    
    /**
     * Returns the allowed values for a setting key. Coded-list settings get their real-value list,
     * and range settings get their two-slot [min, max] array. The radio channel gets a fresh list
     * "0" to radioChannelMax minus 1. Serial number, type and version are refused with a log line.
     * Dwell timer, frequency and transmission rate have no branch and fall to the unknown case.
     * Apart from the radio channel, the returned arrays are the fields themselves, not copies.
     */
    public String[] getValuesFromKeyword(String keyword) {
    	
    	
    	if (keyword.equals(alarmBufferSizeDefault.getKey()))
    		return(this.alarmBufferSizeValues);

    	else if (keyword.equals(bitRateDefault.getKey()))
    		return(this.bitRateRealValues);

    	else if (keyword.equals(clientAdditionDefault.getKey()))
    		return(this.clientAdditionValues);

    	else if (keyword.equals(clientsCountDefault.getKey()))
    		return(this.clientsCountValues);

    	else if (keyword.equals(dataBitsDefault.getKey()))
    		return(this.dataBitsRealValues);

    	else if (keyword.equals(iterationNumberDefault.getKey()))
    		return(this.iterationNumberValues);

    	else if (keyword.equals(modemNumberDefault.getKey()))
    		return(this.modemNumberRealValues);

    	else if (keyword.equals(networkNumberDefault.getKey()))
    		return(this.networkNumberValues);

    	else if (keyword.equals(operatingModeDefault.getKey()))
    		return(this.operatingModeRealValues);

    	else if (keyword.equals(parityDefault.getKey()))
    		return(this.parityRealValues);

    	else if (keyword.equals(radioChannelTab.getKey())) {
    		// Example: radioChannelMax "4" gives {"0","1","2","3"}. Non-numeric text throws
    		// NumberFormatException, and a negative number throws NegativeArraySizeException.
    		int tabLen = Integer.parseInt(this.radioChannelMax);
    		String[] tab = new String[tabLen];
    		for (int i=0; i<tabLen; i++)
    			tab[i] = Integer.toString(i); 
    		return(tab);
    	}

    	else if (keyword.equals(serialNumber.getKey())) {
    		MainFrame.writeInLog("B433SS10::getValuesFromKeyword shall not ask for " + keyword);
    		return(null);
    	}

    	else if (keyword.equals(stopBitsDefault.getKey()))
    		return(this.stopBitsRealValues);

    	else if (keyword.equals(syncChannel1Default.getKey()))
    		return(this.syncChannel1RealValues);

    	else if (keyword.equals(syncChannel2Default.getKey()))
    		return(this.syncChannel2RealValues);

    	else if (keyword.equals(syncChannel3Default.getKey()))
    		return(this.syncChannel3RealValues);

    	else if (keyword.equals(syncChannel4Default.getKey()))
    		return(this.syncChannel4RealValues);

    	else if (keyword.equals(timeOutOnSerialDefault.getKey()))
    		return(this.timeOutOnSerialValues);

    	else if (keyword.equals(type.getKey())) {
    		MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
    		return(null);
    	}

    	else if (keyword.equals(version.getKey())) {
    		MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
    		return(null);
    	}
    	else {
    		MainFrame.writeInLog("B433SS10::getValuesFromKeyword - key '" + keyword + "' not found in B433SS10 modem");
    		return(null);
    	}
    	
    }

    
    /**
     * Returns the coded list that pairs, index for index, with the real list from
     * getValuesFromKeyword. Range settings and the radio channel get null, because their values
     * are sent as they are. Dwell timer, frequency and transmission rate have no branch and end in
     * the logged unknown case, which also returns null.
     */
    public String[] getCodedValuesFromKeyword(String keyword) {
		
    	
		if (keyword.equals(alarmBufferSizeDefault.getKey()))
			return(null);

		else if (keyword.equals(bitRateDefault.getKey()))
			return(this.bitRateCodedValues);

		else if (keyword.equals(clientAdditionDefault.getKey()))
			return(null);

		else if (keyword.equals(clientsCountDefault.getKey()))
			return(null);

		else if (keyword.equals(dataBitsDefault.getKey()))
			return(this.dataBitsCodedValues);

		else if (keyword.equals(iterationNumberDefault.getKey()))
			return(null);

		else if (keyword.equals(modemNumberDefault.getKey()))
			return(this.modemNumberCodedValues);

		else if (keyword.equals(networkNumberDefault.getKey()))
			return(null);

		else if (keyword.equals(operatingModeDefault.getKey()))
			return(this.operatingModeCodedValues);

		else if (keyword.equals(parityDefault.getKey()))
			return(this.parityCodedValues);

		else if (keyword.equals(radioChannelTab.getKey()))
			return(null);

		else if (keyword.equals(serialNumber.getKey())) {
			MainFrame.writeInLog("B433SS10::getValuesFromKeyword shall not ask for " + keyword);
			return(null);
		}

		else if (keyword.equals(stopBitsDefault.getKey()))
			return(this.stopBitsCodedValues);

		else if (keyword.equals(syncChannel1Default.getKey()))
			return(this.syncChannel1CodedValues);

		else if (keyword.equals(syncChannel2Default.getKey()))
			return(this.syncChannel2CodedValues);

		else if (keyword.equals(syncChannel3Default.getKey()))
			return(this.syncChannel3CodedValues);

		else if (keyword.equals(syncChannel4Default.getKey()))
			return(this.syncChannel4CodedValues);

		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return(null);

		else if (keyword.equals(type.getKey())) {
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return(null);
		}

		else if (keyword.equals(version.getKey())) {
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return(null);
		}

		else {

			MainFrame.writeInLog("B433SS10::getCodedValuesFromKeyword - key '" + keyword + "' not found in B433SS10 modem");
			return(null);

		}

    }

    
    /**
     * Returns the AT register address of a setting. An empty string means init does not query that
     * setting. Serial number, type, version, frequency and transmission rate have no address and
     * end in the logged unknown case with null.
     */
    public String getAddressFromKeyword(String keyword) {
		
    	
		if (keyword.equals(alarmBufferSizeDefault.getKey()))
			return(this.alarmBufferSizeAddress);

		else if (keyword.equals(bitRateDefault.getKey()))
			return(this.bitRateAddress);

		else if (keyword.equals(clientAdditionDefault.getKey()))
			return(this.clientAdditionAddress);

		else if (keyword.equals(clientsCountDefault.getKey()))
			return(this.clientsCountAddress);

		else if (keyword.equals(dataBitsDefault.getKey()))
			return(this.dataBitsAddress);

		else if (keyword.equals(dwellTimerLengthDefault.getKey()))
			return(this.dwellTimerLengthAddress);

		else if (keyword.equals(iterationNumberDefault.getKey()))
			return(this.iterationNumberAddress);

		else if (keyword.equals(modemNumberDefault.getKey()))
			return(this.modemNumberAddress);

		else if (keyword.equals(networkNumberDefault.getKey()))
			return(this.networkNumberAddress);

		else if (keyword.equals(operatingModeDefault.getKey()))
			return(this.operatingModeAddress);

		else if (keyword.equals(parityDefault.getKey()))
			return(this.parityAddress);

		else if (keyword.equals(radioChannelTab.getKey()))
			return(this.radioChannelAddress);

		else if (keyword.equals(stopBitsDefault.getKey()))
			return(this.stopBitsAddress);

		else if (keyword.equals(syncChannel1Default.getKey()))
			return(this.syncChannel1Address);

		else if (keyword.equals(syncChannel2Default.getKey()))
			return(this.syncChannel2Address);

		else if (keyword.equals(syncChannel3Default.getKey()))
			return(this.syncChannel3Address);

		else if (keyword.equals(syncChannel4Default.getKey()))
			return(this.syncChannel4Address);

		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return(this.timeOutOnSerialAddress);

		else {

			MainFrame.writeInLog("B433SS10::getAddressFromKeyword - key '" + keyword + "' not found in B433SS10 modem");
			return(null);

		}
		
    }

    
    /**
     * Turns a real value into the coded form the modem expects by finding its index in the real
     * list and returning the coded entry at the same index. Example: real {"9600","19200"} with
     * coded {"0","1"} turns "19200" into "1". Null comes back both for settings without a coded
     * list and for a real value missing from the list. The default-config routines react the same
     * way to either case and send the real value as it is.
     */
    public String getCodedFromKeyword(String keyword, String fieldValue) {
		
    	
		if (keyword.equals(alarmBufferSizeDefault.getKey()))
			return(null);

		else if (keyword.equals(bitRateDefault.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, this.bitRateRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return(null);
			}
			return(this.bitRateCodedValues[pos]);
		}

		else if (keyword.equals(clientAdditionDefault.getKey()))
			return(null);

		else if (keyword.equals(clientsCountDefault.getKey()))
			return(null);

		else if (keyword.equals(dataBitsDefault.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, this.dataBitsRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return(null);
			}
			return(this.dataBitsCodedValues[pos]);
		}

		else if (keyword.equals(dwellTimerLengthDefault.getKey()))
			return(null);

		else if (keyword.equals(frequencyDefault.getKey()))
			return(null);

		else if (keyword.equals(iterationNumberDefault.getKey()))
			return(null);

		else if (keyword.equals(modemNumberDefault.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, this.modemNumberRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return(null);
			}
			return(this.modemNumberCodedValues[pos]);
		}

		else if (keyword.equals(networkNumberDefault.getKey()))
			return(null);

		else if (keyword.equals(operatingModeDefault.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, this.operatingModeRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return(null);
			}
			return(this.operatingModeCodedValues[pos]);
		}

		else if (keyword.equals(parityDefault.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, this.parityRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return(null);
			}
			return(this.parityCodedValues[pos]);
		}

		else if (keyword.equals(stopBitsDefault.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, this.stopBitsRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return(null);
			}
			return(this.stopBitsCodedValues[pos]);
		}

		else if (keyword.equals(radioChannelTab.getKey()))
			return(null);

		else if (keyword.equals(serialNumber.getKey()))
			return(null);

		else if (keyword.equals(syncChannel1Default.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, this.syncChannel1RealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return(null);
			}
			return(this.syncChannel1CodedValues[pos]);
		}

		else if (keyword.equals(syncChannel2Default.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, this.syncChannel2RealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return(null);
			}
			return(this.syncChannel2CodedValues[pos]);
		}

		else if (keyword.equals(syncChannel3Default.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, this.syncChannel3RealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return(null);
			}
			return(this.syncChannel3CodedValues[pos]);
		}

		else if (keyword.equals(syncChannel4Default.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, this.syncChannel4RealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return(null);
			}
			return(this.syncChannel4CodedValues[pos]);
		}

		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return(null);

		else if (keyword.equals(transmissionRateDefault.getKey()))
			return(null);

		else if (keyword.equals(type.getKey()))
			return(null);

		else if (keyword.equals(version.getKey()))
			return(null);

		else {

			MainFrame.writeInLog("B433SS10::getCodedFromKeyword - key '" + keyword + "' not found in B433SS10 modem");
			return(null);

		}
		
    }

    
    /**
     * Inclusive range check for range fields. fieldValue is parsed before the keyword is examined,
     * so a non-integer throws NumberFormatException whatever the keyword. The radio channel
     * accepts 0 to radioChannelMax excluded, and an unhandled keyword gives false.
     */
    public boolean checkValueFromKeyword(String keyword, String fieldValue) {
		
        int min, max, test;
        test = Integer.parseInt(fieldValue);
        
		if (keyword.equals(alarmBufferSizeDefault.getKey())) {
            min = Integer.parseInt(this.alarmBufferSizeValues[0]);
            max = Integer.parseInt(this.alarmBufferSizeValues[1]);
            // Example: limits "1" and "64" accept "1" and "64" and refuse "0" and "65".
            if (test >= min && test <= max) {
                return(true);
            }
            return(false);
        }
		else if (keyword.equals(clientAdditionDefault.getKey())) {
            min = Integer.parseInt(this.clientAdditionValues[0]);
            max = Integer.parseInt(this.clientAdditionValues[1]);
            if (test >= min && test <= max) {
                return(true);
            }
            return(false);
        }
		else if (keyword.equals(clientsCountDefault.getKey())) {
            min = Integer.parseInt(this.clientsCountValues[0]);
            max = Integer.parseInt(this.clientsCountValues[1]);
            if (test >= min && test <= max) {
                return(true);
            }
            return(false);
        }
		else if (keyword.equals(iterationNumberDefault.getKey())) {
            min = Integer.parseInt(this.iterationNumberValues[0]);
            max = Integer.parseInt(this.iterationNumberValues[1]);
            if (test >= min && test <= max) {
                return(true);
            }
            return(false);
        }
		else if (keyword.equals(networkNumberDefault.getKey())) {
            min = Integer.parseInt(this.networkNumberValues[0]);
            max = Integer.parseInt(this.networkNumberValues[1]);
            if (test >= min && test <= max) {
                return(true);
            }
            return(false);
        }
        else if (keyword.equals(radioChannelTab.getKey())) {
            min = 0;
            max = Integer.parseInt(this.radioChannelMax);
            if (test >= min && test < max) {
                return(true);
            }
            return(false);
        }
        else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
            min = Integer.parseInt(this.timeOutOnSerialValues[0]);
            max = Integer.parseInt(this.timeOutOnSerialValues[1]);
            if (test >= min && test <= max) {
                return(true);
            }
            return(false);
        }
        MainFrame.writeInLog("B433SS10::checkValueFromKeyword does not handle '" + keyword + "' data : can not check the value");
        return(false);
    }

    
    /**
     * Returns the parsed minimum of a range setting, or 0 for the radio channel. An unhandled
     * keyword is logged and also returns 0, so a 0 result alone does not show that the keyword was
     * handled.
     */
    public int getMinFromKeyword(String keyword) {
		
        if (keyword.equals(alarmBufferSizeDefault.getKey())) {
            return(Integer.parseInt(this.alarmBufferSizeValues[0]));
        }
        else if (keyword.equals(clientAdditionDefault.getKey())) {
            return(Integer.parseInt(this.clientAdditionValues[0]));
        }
        else if (keyword.equals(clientsCountDefault.getKey())) {
            return(Integer.parseInt(this.clientsCountValues[0]));
        }
        else if (keyword.equals(iterationNumberDefault.getKey())) {
            return(Integer.parseInt(this.iterationNumberValues[0]));
        }
        else if (keyword.equals(networkNumberDefault.getKey())) {
            return(Integer.parseInt(this.networkNumberValues[0]));
        }
        else if (keyword.equals(radioChannelTab.getKey())) {
            return(0);
        }
        else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
            return(Integer.parseInt(this.timeOutOnSerialValues[0]));
        }
        MainFrame.writeInLog("B433SS10::getMinFromKeyword does not handle '" + keyword + "' data : can not return the min");
        return(0);
        
    }

    
    /**
     * Returns the parsed maximum of a range setting. For the radio channel it returns
     * radioChannelMax itself, the exclusive bound, so with "16" it returns 16 while
     * checkValueFromKeyword accepts at most 15. An unhandled keyword is logged and returns 0.
     */
    public int getMaxFromKeyword(String keyword) {
		
        if (keyword.equals(alarmBufferSizeDefault.getKey())) {
            return(Integer.parseInt(this.alarmBufferSizeValues[1]));
        }
        else if (keyword.equals(clientAdditionDefault.getKey())) {
            return(Integer.parseInt(this.clientAdditionValues[1]));
        }
        else if (keyword.equals(clientsCountDefault.getKey())) {
            return(Integer.parseInt(this.clientsCountValues[1]));
        }
        else if (keyword.equals(iterationNumberDefault.getKey())) {
            return(Integer.parseInt(this.iterationNumberValues[1]));
        }
        else if (keyword.equals(networkNumberDefault.getKey())) {
            return(Integer.parseInt(this.networkNumberValues[1]));
        }
        else if (keyword.equals(radioChannelTab.getKey())) {
            return(Integer.parseInt(this.radioChannelMax));
        }
        else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
            return(Integer.parseInt(this.timeOutOnSerialValues[1]));
        }
        MainFrame.writeInLog("B433SS10::setMaxFromKeyword does not handle '" + keyword + "' data : can not return the max");
        return(0);
        
    }

    
    /**
     * Sends each peer default that differs from the current value to the modem as
     * "AT<address>=<value>". The value is turned into its coded form when the setting has a list,
     * and sent as it is otherwise. Every write must be acknowledged with a reply starting with
     * ack1 or ack2. No reply shows a dialog, a refusal only logs, and either stops the routine
     * with false while earlier writes stay in effect. A write to a serial-line setting also
     * reconfigures the port at once, and the port's window is closed at the end if that happened.
     */
    public boolean setPeerDefaultConfig() {

    	StringWithKey field    = null;
    	String currVal   = null;
    	String defaultVal = null;
        
        ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
    	
        ConfigAnswer ans = cfgMdm.answer;
    	
    	int timeOut               = cfgMdm.timeOut.hayes;
    	
    	String command            = null;
        String answer             = null;
        String register 		  = null;
        String val 				  = null;
        
    	boolean serialPortChanged = false;
    	
    	// Each element must be non-null with a key that getDataFromKeyword knows, because equals
    	// is called on both the element and the value that lookup returns.
    	for(int i=0; i<this.peerDefaultConfigData.length; i++) {
    		field = this.peerDefaultConfigData[i];
    		currVal = this.getDataFromKeyword(field.getKey());
    		defaultVal = field.getValue();

    		// Both sides are real values, so a field already at its default sends nothing; a modem
    		// already fully at its defaults gets no command and the method returns true.
    		if (!currVal.equals(defaultVal)) {
    			
    	    	timeOut = cfgMdm.timeOut.hayes;
    			
            	register = this.getAddressFromKeyword(field.getKey());

            	// Null means the setting has no coded list or the real value is not in it, and in
            	// both cases the real value is sent unchanged.
            	val = this.getCodedFromKeyword(field.getKey(), defaultVal);
            	if (val==null)
            		val = defaultVal;
            		
            	// Example: address "S3" with coded value "1" gives the command "ATS3=1". The
            	// modem's current-value fields are not updated after a write.
            	command = "AT" + register + "=" + val;
            	
            	answer = this.port.handleMessage(command, true, timeOut, true);
            	
            	if (answer == null) {
                    String msg = "no answer received to '" + command + "' command";
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, res.getString("DEFAULT_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                    return false;
                } else {
                	
                    String ans1 = cfgMdm.answer.ack1;
                    String ans2 = cfgMdm.answer.ack2;

                    // Same acknowledgment rule as init: the reply must start with a non-empty ack1
                    // or ack2, and the length check comes first so substring cannot throw.
                    boolean longEnough1 = answer.length() >= ans1.length() && ans1.length() > 0;
                    boolean longEnough2 = answer.length() >= ans2.length() && ans2.length() > 0;
                    boolean beginEq1 = false;
                    boolean beginEq2 = false;
                    
                    if (longEnough1) {
                        beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                    }
                    
                    if (longEnough2) {
                        beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                    }
                    
                    if (!beginEq1 && !beginEq2) {
                    	MainFrame.writeInLog("The modem answered a problem");
                        return(false);
                        
                    } else {
                        MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
                    }
                }
            	
            	// The port is reconfigured only after the modem has acknowledged the new line
            	// setting, so the acknowledgment is still read with the old settings and later
            	// commands use the new ones.
            	if (field.getKey().equals(this.getBitRateKey())) {
            		serialPortChanged = true;
            		// When the port was created by init(File), its setting objects are this
            		// modem's own, so this setValue also changes this modem's current bit rate;
            		// the same holds for the data bits, stop bits and parity below.
            		this.port.bitRateDefault.setValue(defaultVal);
            		this.port.updateSerialPort();   		
            	}
            	else if (field.getKey().equals(this.getDataBitsKey())) {
            		serialPortChanged = true;
            		this.port.dataBitsDefault.setValue(defaultVal);
            		this.port.updateSerialPort();   		
            	}
            	else if (field.getKey().equals(this.getStopBitsKey())) {
            		serialPortChanged = true;
            		this.port.stopBitsDefault.setValue(defaultVal);
            		this.port.updateSerialPort();   		
            	}
            	else if (field.getKey().equals(this.getParityKey())) {
            		serialPortChanged = true;
            		this.port.parityDefault.setValue(defaultVal);
            		this.port.updateSerialPort();   		
            	}
            	else if (field.getKey().equals(this.getFlowControlKey())) {
            		serialPortChanged = true;
            		this.port.flowControlDefault.setValue(defaultVal);
            		this.port.updateSerialPort();   		
            	}
            	
    		}
    		
    	}
    	
    	// The port window is found by its title, the configured port-window title followed by the
    	// port name. When no such window is open, the miss is logged and the method still returns
    	// true.
    	if (serialPortChanged) {
    		
    		MainFrame.writeInLog("Close the port window");
    		
    		String title = MainFrame.data.portWndTitle + this.port.name;
    		
            int posWnd = MainFrame.FindWindowInList(title);
            
            if (posWnd != -1) {
    			MainFrame.getWindow(posWnd).dispose();
    		}
    		else {
    			MainFrame.writeInLog("portWindow '" + title + "' not found");
    		}
    	}
    	
    	return true;
    	
    }
    
    
    /**
     * Same procedure as setPeerDefaultConfig, walking networkDefaultConfigData instead; the same
     * preconditions on the elements, the same acknowledgment rule and the same port and window
     * handling apply.
     */
    public boolean setNetworkDefaultConfig() {
    	
    	StringWithKey field    = null;
    	String currVal   = null;
    	String defaultVal = null;
        
        ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
    	
        ConfigAnswer ans = cfgMdm.answer;
    	
    	int timeOut               = cfgMdm.timeOut.hayes;
    	
    	String command            = null;
        String answer             = null;
        String register 		  = null;
        String val 				  = null;
        
    	boolean serialPortChanged = false;
    	
    	// Each element must be set, with a key that getDataFromKeyword knows, before this loop
    	// runs.
    	for(int i=0; i<this.networkDefaultConfigData.length; i++) {
    		field = this.networkDefaultConfigData[i];
    		currVal = this.getDataFromKeyword(field.getKey());
    		defaultVal = field.getValue();

    		if (!currVal.equals(defaultVal)) {
    			
    	    	timeOut = cfgMdm.timeOut.hayes;
    			
            	register = this.getAddressFromKeyword(field.getKey());
            		
            	val = this.getCodedFromKeyword(field.getKey(), defaultVal);
            	if (val==null)
            		val = defaultVal;
            		
            	command = "AT" + register + "=" + val;
            	
            	answer = this.port.handleMessage(command, true, timeOut, true);
            	
            	if (answer == null) {
                    String msg = "no answer received to '" + command + "' command";
                    String tb[] = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(
                            null, msg, res.getString("DEFAULT_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null, tb, tb[0]);
                    return false;
                    
                } else {
                	
                    String ans1 = cfgMdm.answer.ack1;
                    String ans2 = cfgMdm.answer.ack2;

                    boolean longEnough1 = answer.length() >= ans1.length() && ans1.length() > 0;
                    boolean longEnough2 = answer.length() >= ans2.length() && ans2.length() > 0;
                    boolean beginEq1 = false;
                    boolean beginEq2 = false;
                    
                    if (longEnough1) {
                        beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                    }
                    
                    if (longEnough2) {
                        beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                    }
                    
                    if (!beginEq1 && !beginEq2) {
                    	MainFrame.writeInLog("The modem answered a problem");
                        return(false);
                        
                    } else {
                        MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
                    }
                }
            	
            	// As in the peer routine, the port is reconfigured only after the modem
            	// acknowledged the new serial-line setting.
            	if (field.getKey().equals(this.getBitRateKey())) {
            		serialPortChanged = true;
            		this.port.bitRateDefault.setValue(defaultVal);
            		this.port.updateSerialPort();   		
            	}
            	else if (field.getKey().equals(this.getDataBitsKey())) {
            		serialPortChanged = true;
            		this.port.dataBitsDefault.setValue(defaultVal);
            		this.port.updateSerialPort();   		
            	}
            	else if (field.getKey().equals(this.getStopBitsKey())) {
            		serialPortChanged = true;
            		this.port.stopBitsDefault.setValue(defaultVal);
            		this.port.updateSerialPort();   		
            	}
            	else if (field.getKey().equals(this.getParityKey())) {
            		serialPortChanged = true;
            		this.port.parityDefault.setValue(defaultVal);
            		this.port.updateSerialPort();   		
            	}
            	else if (field.getKey().equals(this.getFlowControlKey())) {
            		serialPortChanged = true;
            		this.port.flowControlDefault.setValue(defaultVal);
            		this.port.updateSerialPort();   		
            	}
            	
    		}
    		
    	}
    	
    	if (serialPortChanged) {
    		
    		MainFrame.writeInLog("Close the port window");
    		
    		String title = MainFrame.data.portWndTitle + this.port.name;
    		
            int posWnd = MainFrame.FindWindowInList(title);
            
            if (posWnd != -1) {
    			MainFrame.getWindow(posWnd).dispose();
    		}
    		else {
    			MainFrame.writeInLog("portWindow '" + title + "' not found");
    		}
    	}
    	
    	return true;
    	
    }
    

    /**
     * The serial number text stands for the modem wherever it is printed; it stays "???" until the
     * parser or setDataFromKeyword changes it.
     */
    public String toString() {
        return (this.serialNumber.getValue());
    }

   
    
    
    /**
     * The four reset arrays are never allocated in this class, so their getters return null until
     * other code assigns them.
     */
    public ConfigAcquisition[] dataServerToResetForAcquisition;

    public ConfigAcquisition[] dataMasterToResetForAcquisition;
    
    public ConfigAcquisition[] dataClientToResetForAcquisition;
    
    public ConfigAcquisition[] dataSlaveToResetForAcquisition;
    
    /**
     * Allocated by defaultInit with valuesArraySize empty strings and returned directly by the two
     * copy getters.
     */
    public String[] dataToCopyFromServerForAcquisition;

    public String[] dataToCopyFromMasterForAcquisition;
    
    /**
     * Key/value pairs for identification. The constructors set the version and serial number keys,
     * while type keeps the key StringWithKey starts with.
     */
    public StringWithKey type = new StringWithKey();
    public StringWithKey version = new StringWithKey();
    public StringWithKey serialNumber = new StringWithKey();

    /**
     * peerOperatingModes and networkOperatingModes are allocated by defaultInit with
     * valuesArraySize empty slots. The two default strings are what getPeerDefaultMode and
     * getNetworkDefaultMode return.
     */
    public String peerOperatingKey = "";
    public String peerOperatingDefault = "";
    public String[] peerOperatingModes;
    public String networkOperatingKey = "";
    public String networkOperatingDefault = "";
    public String[] networkOperatingModes;
    
    /**
     * Filled elsewhere with key/value pairs, the key naming a setting and the value its default,
     * and walked by the two default-config routines.
     */
    public StringWithKey[] peerDefaultConfigData;

    public StringWithKey[] networkDefaultConfigData;

    /**
     * Frequency and transmission rate are reachable through the keyword get and set methods but
     * have no address, so init never reads them from the modem.
     */
    public StringWithKey frequencyDefault = new StringWithKey();
    public String frequencyUnit = "";

    public StringWithKey transmissionRateDefault = new StringWithKey();
    public String transmissionRateUnit = "";

    /**
     * Current radio channel as text, checked against radioChannelMax when init reads it.
     */
    public StringWithKey radioChannelTab = new StringWithKey();
    public String radioChannelAddress = "";
    /**
     * radioChannelMax is kept as text and parsed at each use. It is the length of the generated
     * channel list, one more than the highest channel accepted.
     */
    public String radioChannelMax = "";

    /**
     * Each sync channel pairs a current real value with parallel real/coded lists, index i of one
     * matching index i of the other.
     */
    public StringWithKey syncChannel1Default = new StringWithKey();
    public String syncChannel1Address = "";
    public String[] syncChannel1RealValues;
    public String[] syncChannel1CodedValues;

    public StringWithKey syncChannel2Default = new StringWithKey();
    public String syncChannel2Address = "";
    public String[] syncChannel2RealValues;
    public String[] syncChannel2CodedValues;

    public StringWithKey syncChannel3Default = new StringWithKey();
    public String syncChannel3Address = "";
    public String[] syncChannel3RealValues;
    public String[] syncChannel3CodedValues;

    public StringWithKey syncChannel4Default = new StringWithKey();
    public String syncChannel4Address = "";
    public String[] syncChannel4RealValues;
    public String[] syncChannel4CodedValues;
    
    /**
     * The dwell timer has no value list or range; init stores whatever text the modem returns.
     */
    public StringWithKey dwellTimerLengthDefault = new StringWithKey();
    public String dwellTimerLengthAddress = "";
    public String dwellTimerLengthUnit = "";
    
    /**
     * The bit rate, data bits, stop bits and parity defaults and real lists are handed to a port
     * created in init(File), so those objects may be shared with the port.
     */
    public StringWithKey bitRateDefault = new StringWithKey();
    public String bitRateAddress = "";
    public String[] bitRateRealValues;
    public String[] bitRateCodedValues;

    public StringWithKey dataBitsDefault = new StringWithKey();
    public String dataBitsAddress = "";
    public String[] dataBitsRealValues;
    public String[] dataBitsCodedValues;

    public StringWithKey stopBitsDefault = new StringWithKey();
    public String stopBitsAddress = "";
    public String[] stopBitsRealValues;
    public String[] stopBitsCodedValues;

    public StringWithKey parityDefault = new StringWithKey();
    public String parityAddress = "";
    public String[] parityRealValues;
    public String[] parityCodedValues;
    
    /**
     * Range setting: timeOutOnSerialValues holds the minimum at index 0 and the maximum at index
     * 1.
     */
    public StringWithKey timeOutOnSerialDefault = new StringWithKey();
    public String timeOutOnSerialAddress = "";
    public String timeOutOnSerialUnit = "";
    public String[] timeOutOnSerialValues;

    public StringWithKey alarmBufferSizeDefault = new StringWithKey();
    public String alarmBufferSizeAddress = "";
    public String[] alarmBufferSizeValues;
    
    /**
     * The operating mode's real value drives the role tests and the order of the operating-mode
     * lists.
     */
    public StringWithKey operatingModeDefault = new StringWithKey();
    public String operatingModeAddress = "";
    public String[] operatingModeRealValues;
    public String[] operatingModeCodedValues;

    public StringWithKey iterationNumberDefault = new StringWithKey();
    public String iterationNumberAddress = "";
    public String[] iterationNumberValues;

    public StringWithKey networkNumberDefault = new StringWithKey();
    public String networkNumberAddress = "";
    public String[] networkNumberValues;

    /**
     * The modem number drives isAddressed, getClientId and getClientIdFromMsg, whose address is
     * also used to find the id inside messages.
     */
    public StringWithKey modemNumberDefault = new StringWithKey();
    public String modemNumberAddress = "";
    public String[] modemNumberRealValues;
    public String[] modemNumberCodedValues;

    /**
     * Range settings for clients. clientsCountValues[1] is also the value behind getMaxClientId
     * and getMaxClientCount.
     */
    public StringWithKey clientsCountDefault = new StringWithKey();
    public String clientsCountAddress = "";
    public String[] clientsCountValues;
    
    public StringWithKey clientAdditionDefault = new StringWithKey();
    public String clientAdditionAddress = "";
    public String[] clientAdditionValues; 
    
    /**
     * Sized by nb_max_registers and filled with empty strings by defaultInit.
     */
    public String[] registersName;
    public String[] registersValues;
    public String[] registersDescription;

}
