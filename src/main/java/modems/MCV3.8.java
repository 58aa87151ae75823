package modems;

import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * Modem model whose settings are held as key/value pairs. For the numeric ones, an array of two
 * decimal strings gives the inclusive range; the two default-config arrays are pushed to the modem
 * as AT commands.
 */
public class MCV3 extends MtcModem implements MtcModemInterface
{
    public StringWithKey serialNumber = new StringWithKey();

    public StringWithKey timeOutOnSerialDefault = new StringWithKey();
    /**
     * Numeric range as decimal strings: index 0 is the minimum, index 1 the maximum. The same
     * layout applies to every other ...Values array read by the range methods.
     */
    public String[] timeOutOnSerialValues;

    public StringWithKey fillingRateDefault = new StringWithKey();
    public String[] fillingRateValues;

    public StringWithKey radioChannelDefault = new StringWithKey();
    /**
     * Upper bound only, as a decimal string. The range methods fix the lower bound of this channel
     * at 0.
     */
    public String radioChannelMax = "";

    public StringWithKey durationCarrierDefault = new StringWithKey();
    public String[] durationCarrierValues;

    public StringWithKey radioChannel2Default = new StringWithKey();
    public String radioChannel2Max = "";

    public StringWithKey iterationNumberDefault = new StringWithKey();
    public String[] iterationNumberValues;
    public StringWithKey repeaterNumberDefault = new StringWithKey();
    public String[] repeaterNumberValues;
    public StringWithKey networkNumberDefault = new StringWithKey();
    public String[] networkNumberValues;
    public StringWithKey clientIdDefault = new StringWithKey();
    public String[] clientIdValues;
    public StringWithKey clientNumberDefault = new StringWithKey();
    public String[] clientNumberValues;
    public StringWithKey logicPortCfgDefault = new StringWithKey();
    public String[] logicPortCfgValues;
    public StringWithKey analogPortCfgDefault = new StringWithKey();
    public String[] analogPortCfgValues;
    public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
    public String[] telemetrySrvTimeValues;
    public StringWithKey telemetryClientTimeDefault = new StringWithKey();
    public String[] telemetryClientTimeValues;
    public StringWithKey numberOfCopyDefault = new StringWithKey();
    public String[] numberOfCopyValues;

    public StringWithKey logicPortsValueDefault = new StringWithKey();
    public String[] logicPortsValueValues;

    /**
     * Key/default pairs sent by setPeerDefaultConfig, in array order. Each key must be one that
     * getDataFromKeyword answers with a non-null value.
     */
    public StringWithKey[] peerDefaultConfigData;

    /**
     * Key/default pairs sent by setNetworkDefaultConfig, under the same rules as
     * peerDefaultConfigData.
     */
    public StringWithKey[] networkDefaultConfigData;

    private ResourceBundle res;

    /**
     * Inclusive range check of fieldValue against the limits for keyword. With limits {"1","10"},
     * "10" passes and "11" fails. A non-numeric fieldValue or limit throws NumberFormatException.
     * If two fields share a key, the first branch to match wins.
     */
    public boolean checkValueFromKeyword(String keyword, String fieldValue) {
        int min;
        int max;
        int test = Integer.parseInt(fieldValue);

        if (keyword.equals(analogPortCfgDefault.getKey())) {
            min = Integer.parseInt(analogPortCfgValues[0]);
            max = Integer.parseInt(analogPortCfgValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(clientIdDefault.getKey())) {
            min = Integer.parseInt(clientIdValues[0]);
            max = Integer.parseInt(clientIdValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(clientNumberDefault.getKey())) {
            min = Integer.parseInt(clientNumberValues[0]);
            max = Integer.parseInt(clientNumberValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(durationCarrierDefault.getKey())) {
            min = Integer.parseInt(durationCarrierValues[0]);
            max = Integer.parseInt(durationCarrierValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(fillingRateDefault.getKey())) {
            min = Integer.parseInt(fillingRateValues[0]);
            max = Integer.parseInt(fillingRateValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(iterationNumberDefault.getKey())) {
            min = Integer.parseInt(iterationNumberValues[0]);
            max = Integer.parseInt(iterationNumberValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(logicPortCfgDefault.getKey())) {
            min = Integer.parseInt(logicPortCfgValues[0]);
            max = Integer.parseInt(logicPortCfgValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(logicPortsValueDefault.getKey())) {
            min = Integer.parseInt(logicPortsValueValues[0]);
            max = Integer.parseInt(logicPortsValueValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(networkNumberDefault.getKey())) {
            min = Integer.parseInt(networkNumberValues[0]);
            max = Integer.parseInt(networkNumberValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(numberOfCopyDefault.getKey())) {
            min = Integer.parseInt(numberOfCopyValues[0]);
            max = Integer.parseInt(numberOfCopyValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(radioChannelDefault.getKey())) {
            // Radio channels have no stored minimum, so 0 is the floor. With radioChannelMax "15",
            // the range is 0..15.
            min = 0;
            max = Integer.parseInt(radioChannelMax);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(radioChannel2Default.getKey())) {
            min = 0;
            max = Integer.parseInt(radioChannel2Max);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(repeaterNumberDefault.getKey())) {
            min = Integer.parseInt(repeaterNumberValues[0]);
            max = Integer.parseInt(repeaterNumberValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
            min = Integer.parseInt(telemetryClientTimeValues[0]);
            max = Integer.parseInt(telemetryClientTimeValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
            min = Integer.parseInt(telemetrySrvTimeValues[0]);
            max = Integer.parseInt(telemetrySrvTimeValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
            min = Integer.parseInt(timeOutOnSerialValues[0]);
            max = Integer.parseInt(timeOutOnSerialValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else {
            // Unknown keywords are logged and reported as out of range rather than thrown.
            MainFrame.writeInLog("MCV3::checkValueFromKeyword does not handle '"+keyword+"' data : can not check the value");
            return false;
        }
    }

    /**
     * Lower limit for keyword, read from the same tables as checkValueFromKeyword. Both methods
     * must stay in step, or the shown limit and the checked limit disagree.
     */
    public int getMinFromKeyword(String keyword) {
        if (keyword.equals(analogPortCfgDefault.getKey())) {
            return Integer.parseInt(analogPortCfgValues[0]);
        }

        else if (keyword.equals(clientIdDefault.getKey())) {
            return Integer.parseInt(clientIdValues[0]);
        }

        else if (keyword.equals(clientNumberDefault.getKey())) {
            return Integer.parseInt(clientNumberValues[0]);
        }

        else if (keyword.equals(durationCarrierDefault.getKey())) {
            return Integer.parseInt(durationCarrierValues[0]);
        }

        else if (keyword.equals(fillingRateDefault.getKey())) {
            return Integer.parseInt(fillingRateValues[0]);
        }

        else if (keyword.equals(iterationNumberDefault.getKey())) {
            return Integer.parseInt(iterationNumberValues[0]);
        }

        else if (keyword.equals(logicPortCfgDefault.getKey())) {
            return Integer.parseInt(logicPortCfgValues[0]);
        }

        else if (keyword.equals(logicPortsValueDefault.getKey())) {
            return Integer.parseInt(logicPortsValueValues[0]);
        }

        else if (keyword.equals(networkNumberDefault.getKey())) {
            return Integer.parseInt(networkNumberValues[0]);
        }

        else if (keyword.equals(numberOfCopyDefault.getKey())) {
            return Integer.parseInt(numberOfCopyValues[0]);
        }

        else if (keyword.equals(radioChannelDefault.getKey())) {
            return 0;
        }

        else if (keyword.equals(radioChannel2Default.getKey())) {
            return 0;
        }

        else if (keyword.equals(repeaterNumberDefault.getKey())) {
            return Integer.parseInt(repeaterNumberValues[0]);
        }

        else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
            return Integer.parseInt(telemetryClientTimeValues[0]);
        }

        else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
            return Integer.parseInt(telemetrySrvTimeValues[0]);
        }

        else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
            return Integer.parseInt(timeOutOnSerialValues[0]);
        }

        else {
            // An unknown keyword returns 0, which cannot be told apart from a real minimum of 0
            // except through the log.
            MainFrame.writeInLog("MCV3::getMinFromKeyword does not handle '"+keyword+"' data : can not check the value");
            return 0;
        }
    }

    /**
     * Upper limit for keyword. It mirrors getMinFromKeyword and checkValueFromKeyword branch for
     * branch.
     */
    public int getMaxFromKeyword(String keyword) {
        if (keyword.equals(analogPortCfgDefault.getKey())) {
            return Integer.parseInt(analogPortCfgValues[1]);
        }

        else if (keyword.equals(clientIdDefault.getKey())) {
            return Integer.parseInt(clientIdValues[1]);
        }

        else if (keyword.equals(clientNumberDefault.getKey())) {
            return Integer.parseInt(clientNumberValues[1]);
        }

        else if (keyword.equals(durationCarrierDefault.getKey())) {
            return Integer.parseInt(durationCarrierValues[1]);
        }

        else if(keyword.equals(fillingRateDefault.getKey())) {
            return Integer.parseInt(fillingRateValues[1]);
        }

        else if (keyword.equals(iterationNumberDefault.getKey())) {
            return Integer.parseInt(iterationNumberValues[1]);
        }

        else if (keyword.equals(logicPortCfgDefault.getKey())) {
            return Integer.parseInt(logicPortCfgValues[1]);
        }

        else if (keyword.equals(logicPortsValueDefault.getKey())) {
            return Integer.parseInt(logicPortsValueValues[1]);
        }

        else if (keyword.equals(networkNumberDefault.getKey())) {
            return Integer.parseInt(networkNumberValues[1]);
        }

        else if (keyword.equals(numberOfCopyDefault.getKey())) {
            return Integer.parseInt(numberOfCopyValues[1]);
        }

        else if (keyword.equals(radioChannelDefault.getKey())) {
            return Integer.parseInt(radioChannelMax);
        }

        else if (keyword.equals(radioChannel2Default.getKey())) {
            return Integer.parseInt(radioChannel2Max);
        }

        else if (keyword.equals(repeaterNumberDefault.getKey())) {
            return Integer.parseInt(repeaterNumberValues[1]);
        }

        else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
            return Integer.parseInt(telemetryClientTimeValues[1]);
        }

        else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
            return Integer.parseInt(telemetrySrvTimeValues[1]);
        }

        else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
            return Integer.parseInt(timeOutOnSerialValues[1]);
        }

        else {
            MainFrame.writeInLog("MCV3::getMaxFromKeyword does not handle '"+keyword+"' data : can not check the value");
            // As with the minimum, 0 here may mean an unknown keyword. Check the log.
            return 0;
        }
    }

    /**
     * Sends each peer default that differs from the modem's current value, one AT command per
     * field. It stops at the first missing or rejected answer. Fields already sent stay applied on
     * the modem, and in that case the port window is not closed. Returns true only when every
     * differing field was acknowledged.
     */
    public boolean setPeerDefaultConfig() {
        StringWithKey field = null;
        String currVal = null;
        String defaultVal = null;

        ConfigModem cfgMdm = MainFrame.data.modemArray[this.getPosInConfig()];
        ConfigAnswer ans = cfgMdm.answer;
        int timeOut = cfgMdm.timeOut.hayes;

        String command = null;
        String answer = null;

        boolean serialPortChanged = false;

        for (int i = 0; i < peerDefaultConfigData.length; i++) {
            field = peerDefaultConfigData[i];
            // Compared as strings, so "05" and "5" count as different and cause a resend.
            currVal = getDataFromKeyword(field.getKey());
            defaultVal = field.getValue();

            // Fields already at their default produce no traffic at all.
            if (!currVal.equals(defaultVal)) {
                timeOut = cfgMdm.timeOut.hayes;

                String register = getAddressFromKeyword(field.getKey());

                // When the keyword has no coded form, the raw default is sent as is.
                String val = getCodedFromKeyword(field.getKey(), defaultVal);
                if (val == null) {
                    val = defaultVal;
                }

                // send command
                command = "AT"+register+"="+val;
                // The command looks like "AT" + register + "=" + value. For example, register "X"
                // with value "3" gives "ATX=3".
                answer = port.handleMessage(command, true, timeOut, true);

                if (answer == null) {
                    String msg = "no answer received to '"+command+"' command";
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
    
                    JOptionPane.showOptionDialog(null, msg,
                                                 res.getString("DEFAULT_CONFIGURATION"),
                                                 JOptionPane.DEFAULT_OPTION,
                                                 JOptionPane.WARNING_MESSAGE,
                                                 null,
                                                 options,
                                                 options[0]);
                    return false;
                }

                // An acknowledgement of length 0 never matches. If both are empty, every answer is
                // rejected.
                String ans1 = cfgMdm.answer.ack1;
                String ans2 = cfgMdm.answer.ack2;

                boolean longEnough1 = false;
                boolean longEnough2 = false;
                boolean beginEq1 = false;
                boolean beginEq2 = false;

                // the answer is accepted if it begins with one of the two acknowledgements
                longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
                longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);

                // The length test guards substring. With ack "OK", the answer "O" is too short and
                // is rejected, while "OK\r\n" is accepted as a prefix match.
                if (longEnough1) {
                    beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                }
                if (longEnough2) {
                    beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                }
    
                if (!(beginEq1 || beginEq2)) {
                    MainFrame.writeInLog("The modem answered a problem");
                    return false;
                }
                else 
                    MainFrame.writeInLog("message received : '"+answer+"' - initialization done");

                // check if the port has to be updated
                if (field.getKey().equals(getBitRateKey())) {
                    // The local port is changed only after the modem acknowledged at the old
                    // settings, so the command and its answer both travel at the settings in
                    // effect when it was sent.
                    serialPortChanged = true;
                    port.bitRateDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getDataBitsKey())) {
                    serialPortChanged = true;
                    port.dataBitsDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getStopBitsKey())) {
                    serialPortChanged = true;
                    port.stopBitsDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getParityKey())) {
                    serialPortChanged = true;
                    port.parityDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getFlowControlKey())) {
                    serialPortChanged = true;
                    port.flowControlDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
            }
        }
        // The port window is closed once, after all fields, if any serial parameter changed during
        // this run.
        if (serialPortChanged) {
            // close window port
            MainFrame.writeInLog("Close the port window");

            String title = MainFrame.data.portWndTitle+port.name;
            // -1 means no open window carries this title, so there is nothing to dispose.
            int posWnd = MainFrame.FindWindowInList(title);

            if (posWnd != -1) {
                MainFrame.getWindow(posWnd).dispose();
            }
            else {
                MainFrame.writeInLog("portWindow '"+title+"' not found");
            }
        }
        return true;
    }

    /**
     * Same steps and failure rules as setPeerDefaultConfig, but driven by
     * networkDefaultConfigData.
     */
    public boolean setNetworkDefaultConfig() {
        StringWithKey field = null;
        String currVal = null;
        String defaultVal = null;

        ConfigModem cfgMdm = MainFrame.data.modemArray[this.getPosInConfig()];
        ConfigAnswer ans = cfgMdm.answer;
        int timeOut = cfgMdm.timeOut.hayes;

        String command = null;
        String answer = null;

        boolean serialPortChanged = false;

        for (int i = 0; i < networkDefaultConfigData.length; i++) {
            field = networkDefaultConfigData[i];
            // getDataFromKeyword must return non-null for every key here, or the comparison below
            // throws.
            currVal = getDataFromKeyword(field.getKey());
            defaultVal = field.getValue();

            if (!currVal.equals(defaultVal)) {
                // The timeout is re-read from the modem config for each command.
                timeOut = cfgMdm.timeOut.hayes;

                String register = getAddressFromKeyword(field.getKey());

                // When the keyword has no coded form, the raw default is sent as is.
                String val = getCodedFromKeyword(field.getKey(), defaultVal);
                if (val == null) {
                    val = defaultVal;
                }

                // send command
                command = "AT"+register+"="+val;
                // The command looks like "AT" + register + "=" + value.
                answer = port.handleMessage(command, true, timeOut, true);

                if (answer == null) {
                    String msg = "no answer received to '"+command+"' command";
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
    
                    JOptionPane.showOptionDialog(null, msg,
                                                 res.getString("DEFAULT_CONFIGURATION"),
                                                 JOptionPane.DEFAULT_OPTION,
                                                 JOptionPane.WARNING_MESSAGE,
                                                 null,
                                                 options,
                                                 options[0]);
                    return false;
                }

                // Prefix match against either acknowledgement. An empty acknowledgement never
                // matches.
                String ans1 = cfgMdm.answer.ack1;
                String ans2 = cfgMdm.answer.ack2;

                boolean longEnough1 = false;
                boolean longEnough2 = false;
                boolean beginEq1 = false;
                boolean beginEq2 = false;
  
                // the answer is accepted if it begins with one of the two acknowledgements
                longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
                longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
  
                // The length test keeps substring within the answer.
                if (longEnough1) {
                    beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                }
                if (longEnough2) {
                    beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                }
  
                if (!(beginEq1 || beginEq2)) {
                    MainFrame.writeInLog("The modem answered a problem");
                    return false;
                }
                else 
                    MainFrame.writeInLog("message received : '"+answer+"' - initialization done");

                // check if the port has to be updated
                if (field.getKey().equals(getBitRateKey())) {
                    // The local port follows the modem only after the acknowledgement, read at the
                    // old settings.
                    serialPortChanged = true;
                    port.bitRateDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getDataBitsKey())) {
                    serialPortChanged = true;
                    port.dataBitsDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getStopBitsKey())) {
                    serialPortChanged = true;
                    port.stopBitsDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getParityKey())) {
                    serialPortChanged = true;
                    port.parityDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getFlowControlKey())) {
                    serialPortChanged = true;
                    port.flowControlDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
            }
        }
        // The port window is closed once, after all fields, if any serial parameter changed.
        if (serialPortChanged) {
            // close window port
            MainFrame.writeInLog("Close the port window");
  
            String title = MainFrame.data.portWndTitle+port.name;
            int posWnd = MainFrame.FindWindowInList(title);
  
            if (posWnd != -1) {
                MainFrame.getWindow(posWnd).dispose();
            }
            else {
                MainFrame.writeInLog("portWindow '"+title+"' not found");
            }
        }
        return true;
    }

    /**
     * Lists and labels show this modem by its serial number value.
     */
    public String toString() {
        return serialNumber.getValue();
    }
}
