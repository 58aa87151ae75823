package modems;

import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * An object to manage the MCV5
 */

public class MCV5 extends MtcModem implements MtcModemInterface
{
    private ResourceBundle res;

    public StringWithKey serialNumber = new StringWithKey();

    public StringWithKey timeOutOnSerialDefault = new StringWithKey();
    /**
     * Index 0 holds the minimum and index 1 the maximum, and the same layout applies to every
     * ...Values array below. Both entries must be present, since getMinFromKeyword and
     * getMaxFromKeyword read them by index.
     */
    public String[] timeOutOnSerialValues;

    public StringWithKey fillingRateDefault = new StringWithKey();
    public String[] fillingRateValues;

    public StringWithKey radioChannelDefault = new StringWithKey();
    /**
     * Upper bound for radioChannelDefault as a decimal string; its lower bound is always 0.
     */
    public String radioChannelMax = "";

    public StringWithKey durationCarrierDefault = new StringWithKey();
    public String[] durationCarrierValues;

    public StringWithKey radioChannel2Default = new StringWithKey();
    /**
     * Upper bound for radioChannel2Default as a decimal string; its lower bound is always 0.
     */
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

    public StringWithKey defaultSecuredClientDefault = new StringWithKey();
    public String[] defaultSecuredClientValues;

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

    public StringWithKey esa7Default = new StringWithKey();
    public String[] esa7Values;
    public StringWithKey esa8Default = new StringWithKey();
    public String[] esa8Values;

    public StringWithKey ea1Default = new StringWithKey();
    public String[] ea1Values;
    public StringWithKey ea2Default = new StringWithKey();
    public String[] ea2Values;
    public StringWithKey ea3Default = new StringWithKey();
    public String[] ea3Values;
    public StringWithKey ea4Default = new StringWithKey();
    public String[] ea4Values;
    public StringWithKey ea5Default = new StringWithKey();
    public String[] ea5Values;
    public StringWithKey ea6Default = new StringWithKey();
    public String[] ea6Values;
    public StringWithKey ea7Default = new StringWithKey();
    public String[] ea7Values;
    public StringWithKey ea8Default = new StringWithKey();
    public String[] ea8Values;

    /**
     * Key and default-value pairs that setPeerDefaultConfig compares with the current data and
     * writes to the modem when they differ.
     */
    public StringWithKey peerDefaultConfigData[];
    /**
     * Key and default-value pairs handled the same way by setNetworkDefaultConfig.
     */
    public StringWithKey networkDefaultConfigData[];

    /**
     * Lower bound for the given keyword, read from index 0 of its ...Values array. The two radio
     * channels have a fixed minimum of 0 instead. Keys are tested in order and the first match
     * wins, so two fields sharing a key resolve to the earlier branch.
     */
    public int getMinFromKeyword(String keyword)
    {
        if (keyword.equals(analogPortCfgDefault.getKey()))
            return (Integer.parseInt(analogPortCfgValues[0]));
        else if (keyword.equals(clientIdDefault.getKey()))
            return (Integer.parseInt(clientIdValues[0]));
        else if (keyword.equals(clientNumberDefault.getKey()))
            return (Integer.parseInt(clientNumberValues[0]));
        else if (keyword.equals(defaultSecuredClientDefault.getKey()))
            return (Integer.parseInt(defaultSecuredClientValues[0]));
        else if (keyword.equals(durationCarrierDefault.getKey()))
            return (Integer.parseInt(durationCarrierValues[0]));
        else if (keyword.equals(ea1Default.getKey()))
            return (Integer.parseInt(ea1Values[0]));
        else if (keyword.equals(ea2Default.getKey()))
            return (Integer.parseInt(ea2Values[0]));
        else if (keyword.equals(ea3Default.getKey()))
            return (Integer.parseInt(ea3Values[0]));
        else if (keyword.equals(ea4Default.getKey()))
            return (Integer.parseInt(ea4Values[0]));
        else if (keyword.equals(ea5Default.getKey()))
            return (Integer.parseInt(ea5Values[0]));
        else if (keyword.equals(ea6Default.getKey()))
            return (Integer.parseInt(ea6Values[0]));
        else if (keyword.equals(ea7Default.getKey()))
            return (Integer.parseInt(ea7Values[0]));
        else if (keyword.equals(ea8Default.getKey()))
            return (Integer.parseInt(ea8Values[0]));
        else if (keyword.equals(esa7Default.getKey()))
            return (Integer.parseInt(esa7Values[0]));
        else if (keyword.equals(esa8Default.getKey()))
            return (Integer.parseInt(esa8Values[0]));
        else if (keyword.equals(fillingRateDefault.getKey()))
            return (Integer.parseInt(fillingRateValues[0]));
        else if (keyword.equals(iterationNumberDefault.getKey()))
            return (Integer.parseInt(iterationNumberValues[0]));
        else if (keyword.equals(logicPortCfgDefault.getKey()))
            return (Integer.parseInt(logicPortCfgValues[0]));
        else if (keyword.equals(logicPortsValueDefault.getKey()))
            return (Integer.parseInt(logicPortsValueValues[0]));
        else if (keyword.equals(networkNumberDefault.getKey()))
            return (Integer.parseInt(networkNumberValues[0]));
        else if (keyword.equals(numberOfCopyDefault.getKey()))
            return (Integer.parseInt(numberOfCopyValues[0]));
        else if (keyword.equals(radioChannelDefault.getKey())) // get Min
            return 0;
        else if (keyword.equals(radioChannel2Default.getKey())) // get Min
            return 0;
        else if (keyword.equals(repeaterNumberDefault.getKey()))
            return (Integer.parseInt(repeaterNumberValues[0]));
        else if (keyword.equals(telemetryClientTimeDefault.getKey()))
            return (Integer.parseInt(telemetryClientTimeValues[0]));
        else if (keyword.equals(telemetrySrvTimeDefault.getKey()))
            return (Integer.parseInt(telemetrySrvTimeValues[0]));
        else if (keyword.equals(timeOutOnSerialDefault.getKey()))
            return (Integer.parseInt(timeOutOnSerialValues[0]));
        else
        {
            // An unknown keyword yields 0 from both this method and getMaxFromKeyword, so the
            // range reported for it is 0 to 0.
            MainFrame.writeInLog("MCV5::getMinFromKeyword does not handle '" + keyword + "' data : can not check the value");
            return 0;
        }
    }

    /**
     * Upper bound for the given keyword, read from index 1 of its ...Values array, or from
     * radioChannelMax and radioChannel2Max for the radio channels. Every bound goes through
     * Integer.parseInt, so a stored bound that is not a decimal integer throws
     * NumberFormatException.
     */
    public int getMaxFromKeyword(String keyword)
    {
        if (keyword.equals(analogPortCfgDefault.getKey()))
            return (Integer.parseInt(analogPortCfgValues[1]));
        else if (keyword.equals(clientIdDefault.getKey()))
            return (Integer.parseInt(clientIdValues[1]));
        else if (keyword.equals(clientNumberDefault.getKey()))
            return (Integer.parseInt(clientNumberValues[1]));
        else if (keyword.equals(durationCarrierDefault.getKey()))
            return (Integer.parseInt(durationCarrierValues[1]));
        else if (keyword.equals(ea1Default.getKey()))
            return (Integer.parseInt(ea1Values[1]));
        else if (keyword.equals(ea2Default.getKey()))
            return (Integer.parseInt(ea2Values[1]));
        else if (keyword.equals(ea3Default.getKey()))
            return (Integer.parseInt(ea3Values[1]));
        else if (keyword.equals(ea4Default.getKey()))
            return (Integer.parseInt(ea4Values[1]));
        else if (keyword.equals(ea5Default.getKey()))
            return (Integer.parseInt(ea5Values[1]));
        else if (keyword.equals(ea6Default.getKey()))
            return (Integer.parseInt(ea6Values[1]));
        else if (keyword.equals(ea7Default.getKey()))
            return (Integer.parseInt(ea7Values[1]));
        else if (keyword.equals(ea8Default.getKey()))
            return (Integer.parseInt(ea8Values[1]));
        else if (keyword.equals(esa7Default.getKey()))
            return (Integer.parseInt(esa7Values[1]));
        else if (keyword.equals(esa8Default.getKey()))
            return (Integer.parseInt(esa8Values[1]));
        else if (keyword.equals(defaultSecuredClientDefault.getKey()))
            return (Integer.parseInt(defaultSecuredClientValues[1]));
        else if (keyword.equals(fillingRateDefault.getKey()))
            return (Integer.parseInt(fillingRateValues[1]));
        else if (keyword.equals(iterationNumberDefault.getKey()))
            return (Integer.parseInt(iterationNumberValues[1]));
        else if (keyword.equals(logicPortCfgDefault.getKey()))
            return (Integer.parseInt(logicPortCfgValues[1]));
        else if (keyword.equals(logicPortsValueDefault.getKey()))
            return (Integer.parseInt(logicPortsValueValues[1]));
        else if (keyword.equals(networkNumberDefault.getKey()))
            return (Integer.parseInt(networkNumberValues[1]));
        else if (keyword.equals(numberOfCopyDefault.getKey()))
            return (Integer.parseInt(numberOfCopyValues[1]));
        else if (keyword.equals(radioChannelDefault.getKey()))
            return (Integer.parseInt(radioChannelMax));
        else if (keyword.equals(radioChannel2Default.getKey()))
            return (Integer.parseInt(radioChannel2Max));
        else if (keyword.equals(repeaterNumberDefault.getKey()))
            return (Integer.parseInt(repeaterNumberValues[1]));
        else if (keyword.equals(telemetryClientTimeDefault.getKey()))
            return (Integer.parseInt(telemetryClientTimeValues[1]));
        else if (keyword.equals(telemetrySrvTimeDefault.getKey()))
            return (Integer.parseInt(telemetrySrvTimeValues[1]));
        else if (keyword.equals(timeOutOnSerialDefault.getKey()))
            return (Integer.parseInt(timeOutOnSerialValues[1]));
        else
        {
            MainFrame.writeInLog("MCV5::getMaxFromKeyword does not handle '" + keyword + "' data : can not check the value");
            return 0;
        }
    }

    /**
     * Writes every entry of peerDefaultConfigData whose current value differs from its default,
     * one AT command per entry, and stops at the first missing or refused answer. Returns true
     * only when every needed write was acknowledged.
     */
    public boolean setPeerDefaultConfig()
    {
        StringWithKey field = null;
        String currVal = null;
        String defaultVal = null;
        ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
        ConfigAnswer ans = cfgMdm.answer;
        int timeOut = cfgMdm.timeOut.hayes;
        String command = null, answer = null, register = null, val = null;
        boolean serialPortChanged = false;

        for (int i=0;i<peerDefaultConfigData.length;i++)
        {
            field = peerDefaultConfigData[i];
            currVal = getDataFromKeyword(field.getKey());
            defaultVal = field.getValue();
            // Only fields whose current value differs from the default are sent. A null current
            // value would throw NullPointerException here.
            if (!currVal.equals(defaultVal))
            {
                timeOut = cfgMdm.timeOut.hayes;
                register = getAddressFromKeyword(field.getKey());
                val = getCodedFromKeyword(field.getKey(),defaultVal);
                // A null coded value means the keyword has no coding, so the default is sent as
                // written.
                if (val ==null)
                    val = defaultVal;
                // With register "X" and value "2" this builds "ATX=2".
                command = "AT"+register+"="+val;
                answer = port.handleMessage(command,true,timeOut,true);
                if (answer == null)
                {
                    String s = "no answer received to '" + command + "' command";
                    // The dialog offers a single button taken from dialogWndAnswerValid, so the
                    // user can only acknowledge the failure before false is returned.
                    String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, s, res.getString("DEFAULT_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.WARNING_MESSAGE, null,
                            options, options[0]);

                    // Returns at once. Fields written earlier in this loop, and any serial setting
                    // already applied to the port, keep their new values.
                    return false;
                }

// verify that the answer is OK
                String ans1 = cfgMdm.answer.ack1;
                String ans2 = cfgMdm.answer.ack2;
                // The length test keeps substring from throwing StringIndexOutOfBoundsException
                // when the answer is shorter than the expected acknowledgment.
                boolean longEnough1 = answer.length() >= ans1.length() && ans1.length()>0;
                boolean longEnough2 = answer.length() >= ans2.length() && ans2.length()>0;
                boolean beginEq1 = false;
                boolean beginEq2 = false;
                if (longEnough1)
                    beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
                if (longEnough2)
                    beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
                // An answer is accepted when it starts with ack1 or ack2. For example, with ack1
                // "OK" the answer "OK\r\n" passes while "ERROR" fails. An empty ack string never
                // matches, so with both empty every answer is refused.
                if (!beginEq1 && !beginEq2)
                {
                    MainFrame.writeInLog("The modem answered a problem");
                    // This is the same early exit as a missing answer, but without a dialog: only
                    // the log records the refusal.
                    return(false);
                }
                MainFrame.writeInLog("message received : '"+answer+ "' - initialization done");

//several parameters are part of the communication serial port parameters
                if (field.getKey().equals(getBitRateKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.bitRateDefault).setValue(defaultVal);
                    // The local port is switched only after the modem has acknowledged the change,
                    // so the command and its answer travel at the settings in force when it was
                    // sent. Any later command in this loop goes out at the new setting.
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getDataBitsKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.dataBitsDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getStopBitsKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.stopBitsDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getParityKey()))
                {
                    serialPortChanged = true;
                    // set the new value in the serial object
                    (port.parityDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getFlowControlKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.flowControlDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
            }
        }
        // This is set when bit rate, data bits, stop bits, parity or flow control was written. The
        // port window titled portWndTitle plus the port name is then disposed so it no longer
        // shows the old settings. If no such window is listed, only a log line is written.
        if (serialPortChanged)
        {   // implique la réouverture du port
// ici on ferme la fenêtre
            MainFrame.writeInLog("Close the port window");
            String title = String.valueOf(MainFrame.data.portWndTitle) +
                                String.valueOf(port.name);
            int posWnd = MainFrame.FindWindowInList(title);
            if (posWnd != -1)
                {
                    MainFrame.getWindow(posWnd).dispose();
                }
            else
                MainFrame.writeInLog("portWindow '"+title+"' not found");
        }
        return(true);
    }

    /**
     * Same steps as setPeerDefaultConfig, applied to networkDefaultConfigData, including the
     * serial port update and the port window closing.
     */
    public boolean setNetworkDefaultConfig()
    {
        StringWithKey field = null;
        String currVal = null;
        String defaultVal = null;
        ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
        ConfigAnswer ans = cfgMdm.answer;
        int timeOut = cfgMdm.timeOut.hayes;
        String command = null, answer = null, register = null, val = null;
        boolean serialPortChanged = false;

        for (int i=0;i<networkDefaultConfigData.length;i++)
        {
            field = networkDefaultConfigData[i];
            currVal = getDataFromKeyword(field.getKey());
            defaultVal = field.getValue();
            if (!currVal.equals(defaultVal))
            {
                timeOut = cfgMdm.timeOut.hayes;
                register = getAddressFromKeyword(field.getKey());
                val = getCodedFromKeyword(field.getKey(),defaultVal);
                if (val ==null)
                    val = defaultVal;
                command = "AT"+register+"="+val;
                answer = port.handleMessage(command,true,timeOut,true);
                if (answer == null)
                {
                    String s = "no answer received to '" + command + "' command";
                    String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, s, res.getString("DEFAULT_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.WARNING_MESSAGE, null,
                            options, options[0]);

                    return false;
                }

// verify that the answer is OK
                String ans1 = cfgMdm.answer.ack1;
                String ans2 = cfgMdm.answer.ack2;
                boolean longEnough1 = answer.length() >= ans1.length() && ans1.length()>0;
                boolean longEnough2 = answer.length() >= ans2.length() && ans2.length()>0;
                boolean beginEq1 = false;
                boolean beginEq2 = false;
                if (longEnough1)
                    beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
                if (longEnough2)
                    beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
                if (!beginEq1 && !beginEq2)
                {
                    MainFrame.writeInLog("The modem answered a problem");
                    return(false);
                }
                MainFrame.writeInLog("message received : '"+answer+ "' - initialization done");

//several parameters are part of the communication serial port parameters
                if (field.getKey().equals(getBitRateKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.bitRateDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getDataBitsKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.dataBitsDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getStopBitsKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.stopBitsDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getParityKey()))
                {
                    serialPortChanged = true;
                    // set the new value in the serial object
                    (port.parityDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getFlowControlKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.flowControlDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
            }
        }
        if (serialPortChanged)
        {   // implique la réouverture du port
// ici on ferme la fenêtre
            MainFrame.writeInLog("Close the port window");
            String title = String.valueOf(MainFrame.data.portWndTitle) +
                                String.valueOf(port.name);
            int posWnd = MainFrame.FindWindowInList(title);
            if (posWnd != -1)
                {
                    MainFrame.getWindow(posWnd).dispose();
                }
            else
                MainFrame.writeInLog("portWindow '"+title+"' not found");
        }
        return(true);
    }

    /**
     * Identifies the modem by the value of its serial number field.
     */
    public String toString()
    {
        return(serialNumber.getValue());
    }

} // class MCV5
