package modems;
import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * Class <i>B868MCtiny_10</i> handles the B868MCtiny modems.
 */
public class B868MCtiny_10 extends MtcModem implements MtcModemInterface {

/**
 * Supplies the DEFAULT_CONFIGURATION text used as the title of the no-answer dialog.
 */
private ResourceBundle res;

//——MODEM PARAMETERS——

    /** serial number of the modem */
    public StringWithKey serialNumber = new StringWithKey();

    /** time out on serial port default */
    public StringWithKey timeOutOnSerialDefault = new StringWithKey();
    /** time out on serial port min and max value*/
    public String timeOutOnSerialValues[];

    /** alarm buffer size default */
    public StringWithKey alarmBufferSizeDefault = new StringWithKey();
    /** alarm buffer size min and max value - used for checkValueFromKeyword */
    public String alarmBufferSizeValues[];

    /** radio channel default */
    public StringWithKey radioChannelDefault = new StringWithKey();
    /** radio channel max value */
    public String radioChannelMax = "";

    /** carrier duration default */
    public StringWithKey durationCarrierDefault = new StringWithKey();
    /** carrier duration min and max value - used for checkValueFromKeyword */
    public String durationCarrierValues[];

    /** radio channel 2 default */
    public StringWithKey radioChannel2Default = new StringWithKey();
    /** radio channel 2 max value */
    public String radioChannel2Max = "";

    /** iteration number default */
    public StringWithKey iterationNumberDefault = new StringWithKey();
    /** iteration number min and max value - used for checkValueFromKeyword */
    public String iterationNumberValues[];

    /** repeater number default */
    public StringWithKey repeaterNumberDefault = new StringWithKey();
    /** repeater number min and max value - used for checkValueFromKeyword */
    public String repeaterNumberValues[];

    /** interscanning time default */
    public StringWithKey interscanningTimeDefault = new StringWithKey();
    /** interscanning time min and max value - used for checkValueFromKeyword */
    public String interscanningTimeValues[];

    /** radio scanning time default */
    public StringWithKey radioScanningTimeDefault = new StringWithKey();
    /** radio scanning time min and max value - used for checkValueFromKeyword */
    public String radioScanningTimeValues[];

    /** inactivity time default */
    public StringWithKey inactivityTimeDefault = new StringWithKey();
    /** inactivity time min and max value - used for checkValueFromKeyword */
    public String inactivityTimeValues[];

    /** network number default */
    public StringWithKey networkNumberDefault = new StringWithKey();
    /** network number min and max value - used for checkValueFromKeyword */
    public String networkNumberValues[];

    /** client id default */
    public StringWithKey clientIdDefault = new StringWithKey();
    /** client id min and max value - used for checkValueFromKeyword */
    public String clientIdValues[];

    /** client number default */
    public StringWithKey clientNumberDefault = new StringWithKey();
    /** client number min and max value - used for checkValueFromKeyword */
    public String clientNumberValues[];

    /** Network config default */
    public StringWithKey networkConfigDefault = new StringWithKey();
    /** network config min and max value - used for checkValueFromKeyword */
    public String networkConfigValues[];

    /** default secured client default */
    public StringWithKey defaultSecuredClientDefault = new StringWithKey();
    /** default secured client min and max value - used for checkValueFromKeyword */
    public String defaultSecuredClientValues[];

    /** logic port configuration default */
    public StringWithKey logicPortCfgDefault = new StringWithKey();
    /** logic port configuration min and max value - used for checkValueFromKeyword */
    public String logicPortCfgValues[];

    /** telemetry service time default */
    public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
    /** telemetry service min and max value - used for checkValueFromKeyword */
    public String telemetrySrvTimeValues[];

    /** telemetry client time default */
    public StringWithKey telemetryClientTimeDefault = new StringWithKey();
    /** telemetry client min and max value - used for checkValueFromKeyword */
    public String telemetryClientTimeValues[];

    /** logic ports value default */
    public StringWithKey logicPortsValueDefault = new StringWithKey();
    /** logic ports value min and max value - used for checkValueFromKeyword */
    public String logicPortsValueValues[];

    /** sa1 default */
    public StringWithKey sa1Default = new StringWithKey();
    /** sa1 min and max value - used for checkValueFromKeyword */
    public String sa1Values[];

    /** sa2 default */
    public StringWithKey sa2Default = new StringWithKey();
    /** sa2 min and max value - used for checkValueFromKeyword */
    public String sa2Values[];

    /** sa3 default */
    public StringWithKey sa3Default = new StringWithKey();
    /** sa3 min and max value - used for checkValueFromKeyword */
    public String sa3Values[];

    /** sa4 default */
    public StringWithKey sa4Default = new StringWithKey();
    /** sa4 min and max value - used for checkValueFromKeyword */
    public String sa4Values[];

    /** sa5 default */
    public StringWithKey sa5Default = new StringWithKey();
    /** sa5 min and max value - used for checkValueFromKeyword */
    public String sa5Values[];

    /** sa6 default */
    public StringWithKey sa6Default = new StringWithKey();
    /** sa6 min and max value - used for checkValueFromKeyword */
    public String sa6Values[];

    //——OTHER——

    /** peer default configuration */
    public StringWithKey peerDefaultConfigData[];

    /**
     * This function tests a value with its associated keyword
     * @param keyword is the used keyword
     * @param fieldValue is the value which can be tested
     * @return true if the <b>fieldValue</b> string seems to be coherent with the <b>keyword</b>
     * @return false if the <b>fieldValue</b> string does not seem to be coherent with the <b>keyword</b>
     */
    public boolean checkValueFromKeyword(String keyword, String fieldValue)
    {
        // Parsing happens before the keyword is matched. A value that is null, empty or not a
        // decimal int therefore throws NumberFormatException even for an unknown keyword, and
        // never reaches the log branch.
        int test = Integer.parseInt(fieldValue);

        // The first matching key wins, so if two defaults share a key, the earlier branch decides.
        // Every range is inclusive at both ends, with index 0 as min and index 1 as max. A range
        // array that is still null or shorter than two entries throws instead of returning false.
        if(keyword.equals(alarmBufferSizeDefault.getKey()))
        {
            int min = Integer.parseInt(alarmBufferSizeValues[0]);
            int max = Integer.parseInt(alarmBufferSizeValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(clientIdDefault.getKey()))
        {
            int min = Integer.parseInt(clientIdValues[0]);
            int max = Integer.parseInt(clientIdValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(clientNumberDefault.getKey()))
        {
            int min = Integer.parseInt(clientNumberValues[0]);
            int max = Integer.parseInt(clientNumberValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(networkConfigDefault.getKey()))
        {
            int min = Integer.parseInt(networkConfigValues[0]);
            int max = Integer.parseInt(networkConfigValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(defaultSecuredClientDefault.getKey()))
        {
            int min = Integer.parseInt(defaultSecuredClientValues[0]);
            int max = Integer.parseInt(defaultSecuredClientValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(durationCarrierDefault.getKey()))
        {
             int min = Integer.parseInt(durationCarrierValues[0]);
             int max = Integer.parseInt(durationCarrierValues[1]);
             return (test >= min && test <= max);
        }
        else if(keyword.equals(iterationNumberDefault.getKey()))
        {
             int min = Integer.parseInt(iterationNumberValues[0]);
             int max = Integer.parseInt(iterationNumberValues[1]);
             return (test >= min && test <= max);
        }
        else if(keyword.equals(interscanningTimeDefault.getKey()))
        {
            int min = Integer.parseInt(interscanningTimeValues[0]);
            int max = Integer.parseInt(interscanningTimeValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(radioScanningTimeDefault.getKey()))
        {
            int min = Integer.parseInt(radioScanningTimeValues[0]);
            int max = Integer.parseInt(radioScanningTimeValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(inactivityTimeDefault.getKey()))
        {
            int min = Integer.parseInt(inactivityTimeValues[0]);
            int max = Integer.parseInt(inactivityTimeValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(logicPortCfgDefault.getKey()))
        {
            int min = Integer.parseInt(logicPortCfgValues[0]);
            int max = Integer.parseInt(logicPortCfgValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(logicPortsValueDefault.getKey()))
        {
            int min = Integer.parseInt(logicPortsValueValues[0]);
            int max = Integer.parseInt(logicPortsValueValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(telemetrySrvTimeDefault.getKey()))
        {
            int min = Integer.parseInt(telemetrySrvTimeValues[0]);
            int max = Integer.parseInt(telemetrySrvTimeValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(telemetryClientTimeDefault.getKey()))
        {
            int min = Integer.parseInt(telemetryClientTimeValues[0]);
            int max = Integer.parseInt(telemetryClientTimeValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(sa1Default.getKey()))
        {
            int min = Integer.parseInt(sa1Values[0]);
            int max = Integer.parseInt(sa1Values[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(sa2Default.getKey()))
        {
            int min = Integer.parseInt(sa2Values[0]);
            int max = Integer.parseInt(sa2Values[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(sa3Default.getKey()))
        {
            int min = Integer.parseInt(sa3Values[0]);
            int max = Integer.parseInt(sa3Values[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(sa4Default.getKey()))
        {
            int min = Integer.parseInt(sa4Values[0]);
            int max = Integer.parseInt(sa4Values[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(sa5Default.getKey()))
        {
            int min = Integer.parseInt(sa5Values[0]);
            int max = Integer.parseInt(sa5Values[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(sa6Default.getKey()))
        {
            int min = Integer.parseInt(sa6Values[0]);
            int max = Integer.parseInt(sa6Values[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(networkNumberDefault.getKey()))
        {
            int min = Integer.parseInt(networkNumberValues[0]);
            int max = Integer.parseInt(networkNumberValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(radioChannelDefault.getKey()))
        {
            // Radio channels have a fixed lower bound of 0 and only a configurable max. With
            // radioChannelMax = "15", the values 0..15 pass and 16 fails. Parsing throws
            // NumberFormatException until radioChannelMax holds a number.
            int min = 0;    //min value is 0 for B868MCtiny
            int max = Integer.parseInt(radioChannelMax);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(radioChannel2Default.getKey()))
        {
            // Same rule as the first radio channel, but bounded by radioChannel2Max.
            int min = 0;    //min value is 0 for B868MCtiny
            int max = Integer.parseInt(radioChannel2Max);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(repeaterNumberDefault.getKey()))
        {
            int min = Integer.parseInt(repeaterNumberValues[0]);
            int max = Integer.parseInt(repeaterNumberValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(timeOutOnSerialDefault.getKey()))
        {
            int min = Integer.parseInt(timeOutOnSerialValues[0]);
            int max = Integer.parseInt(timeOutOnSerialValues[1]);
            return (test >= min && test <= max);
        }
        else
        {
            // An unknown keyword returns false, the same result as an out-of-range value. Only
            // this log line tells the two cases apart.
            MainFrame.writeInLog("B868MCtiny_10::checkValueFromKeyword does not handle '" + keyword + "' data : can not check the value");
            return(false);
        }
    }

    /**
     * This function returns the min value for the keyword
     * @param keyword is the used keyword
     * @return the min value for the <b>keyword</b>
     * @return 0 if unknown keyword. A message is written in the log.
     */
    public int getMinFromKeyword(String keyword)
    {
        // The branch order differs from checkValueFromKeyword, which only matters if two defaults
        // share a key. All bounds are parsed on every call, so a non-numeric entry throws
        // NumberFormatException here.
        if(keyword.equals(alarmBufferSizeDefault.getKey()))
            return Integer.parseInt(alarmBufferSizeValues[0]);
        else if(keyword.equals(clientIdDefault.getKey()))
            return Integer.parseInt(clientIdValues[0]);
        else if(keyword.equals(clientNumberDefault.getKey()))
            return Integer.parseInt(clientNumberValues[0]);
        else if(keyword.equals(networkConfigDefault.getKey()))
            return Integer.parseInt(networkConfigValues[0]);
        else if(keyword.equals(defaultSecuredClientDefault.getKey()))
            return Integer.parseInt(defaultSecuredClientValues[0]);
        else if(keyword.equals(durationCarrierDefault.getKey()))
            return Integer.parseInt(durationCarrierValues[0]);
        else if(keyword.equals(iterationNumberDefault.getKey()))
            return Integer.parseInt(iterationNumberValues[0]);
        else if(keyword.equals(repeaterNumberDefault.getKey()))
            return Integer.parseInt(repeaterNumberValues[0]);
        else if(keyword.equals(interscanningTimeDefault.getKey()))
            return Integer.parseInt(interscanningTimeValues[0]);
        else if(keyword.equals(radioScanningTimeDefault.getKey()))
            return Integer.parseInt(radioScanningTimeValues[0]);
        else if(keyword.equals(inactivityTimeDefault.getKey()))
            return Integer.parseInt(inactivityTimeValues[0]);
        else if(keyword.equals(logicPortCfgDefault.getKey()))
            return Integer.parseInt(logicPortCfgValues[0]);
        else if(keyword.equals(logicPortsValueDefault.getKey()))
            return Integer.parseInt(logicPortsValueValues[0]);
        else if(keyword.equals(telemetrySrvTimeDefault.getKey()))
            return Integer.parseInt(telemetrySrvTimeValues[0]);
        else if(keyword.equals(telemetryClientTimeDefault.getKey()))
            return Integer.parseInt(telemetryClientTimeValues[0]);
        else if(keyword.equals(sa1Default.getKey()))
            return Integer.parseInt(sa1Values[0]);
        else if(keyword.equals(sa2Default.getKey()))
            return Integer.parseInt(sa2Values[0]);
        else if(keyword.equals(sa3Default.getKey()))
            return Integer.parseInt(sa3Values[0]);
        else if(keyword.equals(sa4Default.getKey()))
            return Integer.parseInt(sa4Values[0]);
        else if(keyword.equals(sa5Default.getKey()))
            return Integer.parseInt(sa5Values[0]);
        else if(keyword.equals(sa6Default.getKey()))
            return Integer.parseInt(sa6Values[0]);
        else if(keyword.equals(networkNumberDefault.getKey()))
            return Integer.parseInt(networkNumberValues[0]);        
        else if(keyword.equals(radioChannelDefault.getKey()))
            return (0);     //min value is 0 for B868MCtiny 
        else if(keyword.equals(radioChannel2Default.getKey()))
            return (0);     //min value is 0 for B868MCtiny
        else if(keyword.equals(timeOutOnSerialDefault.getKey()))
        {
            return Integer.parseInt(timeOutOnSerialValues[0]);
        }
        else
        {
            MainFrame.writeInLog("B868MCtiny_10::getMinFromKeyword does not handle '" + keyword + "' data : can not return the min");
            // 0 is also the real min of both radio channels, so callers cannot tell an unknown
            // keyword from a genuine 0 without the log.
            return(0);
        }
    }

    /**
     * This function returns the max value for the keyword
     * @param keyword is the used keyword
     * @return the max value for the <b>keyword</b>
     * @return 0 if unknown keyword. A message is written in the log.
     */
    public int getMaxFromKeyword(String keyword)
    {
        // Reads index 1 of each range array, the same slot checkValueFromKeyword uses as the
        // inclusive upper bound.
        if(keyword.equals(alarmBufferSizeDefault.getKey()))
            return Integer.parseInt(alarmBufferSizeValues[1]);
        else if(keyword.equals(clientIdDefault.getKey()))
            return Integer.parseInt(clientIdValues[1]);
        else if(keyword.equals(clientNumberDefault.getKey()))
            return Integer.parseInt(clientNumberValues[1]);
        else if(keyword.equals(networkConfigDefault.getKey()))
            return Integer.parseInt(networkConfigValues[1]);
        else if(keyword.equals(defaultSecuredClientDefault.getKey()))
            return Integer.parseInt(defaultSecuredClientValues[1]);
        else if(keyword.equals(durationCarrierDefault.getKey()))
            return Integer.parseInt(durationCarrierValues[1]);
        else if(keyword.equals(iterationNumberDefault.getKey()))
            return Integer.parseInt(iterationNumberValues[1]);
        else if(keyword.equals(repeaterNumberDefault.getKey()))
            return Integer.parseInt(repeaterNumberValues[1]);
        else if(keyword.equals(interscanningTimeDefault.getKey()))
            return Integer.parseInt(interscanningTimeValues[1]);
        else if(keyword.equals(radioScanningTimeDefault.getKey()))
            return Integer.parseInt(radioScanningTimeValues[1]);
        else if(keyword.equals(inactivityTimeDefault.getKey()))
            return Integer.parseInt(inactivityTimeValues[1]);
        else if(keyword.equals(logicPortCfgDefault.getKey()))
            return Integer.parseInt(logicPortCfgValues[1]);
        else if(keyword.equals(logicPortsValueDefault.getKey()))
            return Integer.parseInt(logicPortsValueValues[1]);
        else if(keyword.equals(telemetrySrvTimeDefault.getKey()))
            return Integer.parseInt(telemetrySrvTimeValues[1]);
        else if(keyword.equals(telemetryClientTimeDefault.getKey()))
            return Integer.parseInt(telemetryClientTimeValues[1]);
        else if(keyword.equals(sa1Default.getKey()))
            return Integer.parseInt(sa1Values[1]);
        else if(keyword.equals(sa2Default.getKey()))
            return Integer.parseInt(sa2Values[1]);
        else if(keyword.equals(sa3Default.getKey()))
            return Integer.parseInt(sa3Values[1]);
        else if(keyword.equals(sa4Default.getKey()))
            return Integer.parseInt(sa4Values[1]);
        else if(keyword.equals(sa5Default.getKey()))
            return Integer.parseInt(sa5Values[1]);
        else if(keyword.equals(sa6Default.getKey()))
            return Integer.parseInt(sa6Values[1]);
        else if(keyword.equals(networkNumberDefault.getKey()))
            return Integer.parseInt(networkNumberValues[1]);
        else if(keyword.equals(radioChannelDefault.getKey()))
            return Integer.parseInt(radioChannelMax);
        else if(keyword.equals(radioChannel2Default.getKey()))
            return Integer.parseInt(radioChannel2Max);
        else if(keyword.equals(timeOutOnSerialDefault.getKey()))
            return Integer.parseInt(timeOutOnSerialValues[1]);
        else
        {
            MainFrame.writeInLog("B868MCtiny_10::getMaxFromKeyword does not handle '" + keyword + "' data : can not return the max");
            // 0 for an unknown keyword can pass for a real max; only the log shows the difference.
            return(0);
        }
    }

    /**
    * This function will configure the peer default parameters.
    * These modems need a particular procedure.
    * @return true if all is correct, false if there is a pb.
    */
    public boolean setPeerDefaultConfig()
    {
       StringWithKey field = null;
       String currVal = null;
       String defaultVal = null;
       // getPosInConfig() must be a valid index into modemArray. The ack strings and the Hayes
       // timeout used below come from this entry.
       ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
       ConfigAnswer ans = cfgMdm.answer;
       int timeOut = cfgMdm.timeOut.hayes;

       String command = null;

       String register;
       String val;
       String answer = null;

       String msg;
       String options[] = null;

       String ans1;
       String ans2;

       boolean longEnough1;     //Is the message received long enough to make the comparaison with ans1?
       boolean longEnough2;     //Is the message received long enough to make the comparaison with ans2?
       boolean beginEq1;        //Is the message received starting with ans1?
       boolean beginEq2;        //Is the message received starting with ans2?

       //Used to know if we have to close the serial port window after this function
       boolean serialPortChanged = false;

       // Fields are written in array order and the loop stops at the first failure. Earlier writes
       // already accepted by the modem stay applied, and the method then returns false.
       for(int i = 0; i < peerDefaultConfigData.length; i++)
       {
           field = peerDefaultConfigData[i];
           // Only fields whose current value differs from the default get a command, so a modem
           // already at its defaults receives nothing. A null current value throws on equals.
           currVal = getDataFromKeyword(field.getKey());
           defaultVal = field.getValue();

           //Each current value and default values are compared. And if they are different, we have to change it
           if(!currVal.equals(defaultVal))
           {
               timeOut = cfgMdm.timeOut.hayes;
               register = getAddressFromKeyword(field.getKey());
               // Sends the coded form of the default when the keyword has one, and otherwise sends
               // the default text itself.
               val = getCodedFromKeyword(field.getKey(), defaultVal);
               if(val == null)
                   val = defaultVal;
               // For example, register "X" and a coded value "5" give the command "ATX=5".
               command = "AT" + register + "=" + val;

               // A null answer means no reply arrived within timeOut. The user is then warned in a
               // modal dialog and the whole procedure stops.
               answer = port.handleMessage(command, true, timeOut, true);
               if(answer == null)
               {
                   msg = "no answer received to '" + command + "' command";
                   // The dialog has a single button whose label is the first entry of
                   // dialogWndAnswerValid. The choice is not read; the dialog only blocks until
                   // dismissed.
                   options = new String[1];
                   options[0] = MainFrame.data.dialogWndAnswerValid[0];

                     JOptionPane.showOptionDialog(null, msg,
                                res.getString("DEFAULT_CONFIGURATION"),
                                JOptionPane.DEFAULT_OPTION,
                                JOptionPane.WARNING_MESSAGE,
                                null, options, options[0]);
                    return(false);
               }

               // The reply is accepted when it starts with either acknowledgement string. Extra
               // text after the prefix is ignored.
               ans1 = cfgMdm.answer.ack1;
               ans2 = cfgMdm.answer.ack2;

               // The length checks keep substring from throwing on a short reply. An empty ack
               // string never matches, which turns that alternative off. If both are empty, every
               // reply counts as a failure.
               longEnough1 = (answer.length() >= ans1.length() && ans1.length()>0);
               longEnough2 = (answer.length() >= ans2.length() && ans2.length()>0);

               beginEq1 = false;
               beginEq2 = false;
               if(longEnough1)
                   beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
               if(longEnough2)
                   beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
               // A rejected reply stops the loop with only a log entry and no dialog, unlike the
               // no-answer case.
               if (!(beginEq1 || beginEq2))
               {
                      MainFrame.writeInLog("The modem answered a problem");
                      return(false);
               }
               else
               {
                   MainFrame.writeInLog("message received : '"+answer+"' - initialization done");

                   //Data field will be updated so that they will be used in the portWindow
                   if(field.getKey().equals(getBitRateKey()))
                   {
                       serialPortChanged = true;
                       port.bitRateDefault.setValue(defaultVal);
                       port.updateSerialPort();
                   }
                   else if(field.getKey().equals(getDataBitsKey()))
                   {
                       serialPortChanged = true;
                       port.dataBitsDefault.setValue(defaultVal);
                       port.updateSerialPort();
                   }
                   else if(field.getKey().equals(getStopBitsKey()))
                   {
                       serialPortChanged = true;
                       port.stopBitsDefault.setValue(defaultVal);
                       port.updateSerialPort();
                   }
                   else if(field.getKey().equals(getParityKey()))
                   {
                       serialPortChanged = true;
                       port.parityDefault.setValue(defaultVal);
                       port.updateSerialPort();
                   }
                   else if(field.getKey().equals(getFlowControlKey()))
                   {
                       serialPortChanged = true;
                       port.flowControlDefault.setValue(defaultVal);
                       port.updateSerialPort();
                   }
               }
           }
       }
       // The port window is closed so it does not keep showing the old serial settings. This step
       // is reached only on success; an early return false leaves it open even when settings were
       // already changed.
       if(serialPortChanged)
       {
           MainFrame.writeInLog("Close the port window");
           // The title must be built exactly as the window was registered, or it is not found and
           // only a log line is written.
           String title = MainFrame.data.portWndTitle + port.name;
           int posWnd = MainFrame.FindWindowInList(title);
           if(posWnd != -1)
               MainFrame.getWindow(posWnd).dispose();
           else
               MainFrame.writeInLog("portWindow '" + title + "' not found");

       }
       return(true);
    }
    
    /**
     * This function will configure the default parameters of the network (peer and all the others)
     * These modems do not need a particular procedure.
     * @return true if all is correct, false if there is a pb.
     */
    public boolean setNetworkDefaultConfig()
    {
           // No network-wide step exists for this modem, so this always reports success.
           return(true);
    }

    /**
    * This function returns the serial number of the modem
    * @return the B868MCtiny instance seen as a String
    */
    public String toString()
    {
        // The modem is shown by its serial number value, so lists that use toString display that
        // value.
        return(serialNumber.getValue());
    }

}
