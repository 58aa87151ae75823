package modems;

import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * Settings of this modem type. Each numeric setting has a default StringWithKey whose key
 * identifies it. Most also have a two-element range array, while the radio channels have only a
 * max string.
 */
public class M433MC_integra extends MtcModem implements MtcModemInterface
{
  private ResourceBundle res;

  public StringWithKey serialNumber = new StringWithKey();
  public StringWithKey timeOutOnSerialDefault = new StringWithKey();
  public String[] timeOutOnSerialValues;
  public StringWithKey radioChannelDefault = new StringWithKey();
  public String radioChannelMax = "";
  public StringWithKey networkNumberDefault = new StringWithKey();
  public String[] networkNumberValues;
  public StringWithKey clientNumberDefault = new StringWithKey();
  public String[] clientNumberValues;
  public StringWithKey clientIdDefault = new StringWithKey();
  public String[] clientIdValues;
  public StringWithKey repeaterNumberDefault = new StringWithKey();
  public String[] repeaterNumberValues;
  public StringWithKey alarmBufferSizeDefault = new StringWithKey();
  public String[] alarmBufferSizeValues;
  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String[] durationCarrierValues;
  public StringWithKey iterationNumberDefault = new StringWithKey();
  public String[] iterationNumberValues;
  public StringWithKey interscanningTimeDefault = new StringWithKey();
  public String[] interscanningTimeValues;
  public StringWithKey radioScanningTimeDefault = new StringWithKey();
  public String[] radioScanningTimeValues;
  public StringWithKey inactivityTimeDefault = new StringWithKey();
  public String[] inactivityTimeValues;
  public StringWithKey networkConfigDefault = new StringWithKey();
  public String[] networkConfigValues;
  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  public String[] defaultSecuredClientValues;
  public StringWithKey radioChannel2Default = new StringWithKey();
  public String radioChannel2Max = "";

  // **************** peer default parameter *****************
  public StringWithKey[] peerDefaultConfigData;

  public boolean checkValueFromKeyword(String keyword, String fieldValue)
  {
    // fieldValue is parsed before the keyword is looked at. A non-numeric value throws
    // NumberFormatException even for a keyword this class does not handle.
    int min, max, test = Integer.parseInt(fieldValue);

    if (keyword.equals(alarmBufferSizeDefault.getKey()))
    {
      // Each range array holds the minimum at index 0 and the maximum at index 1, both as decimal
      // strings. Both bounds are inclusive.
      min = Integer.parseInt(alarmBufferSizeValues[0]);
      max = Integer.parseInt(alarmBufferSizeValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(clientIdDefault.getKey()))
    {
      min = Integer.parseInt(clientIdValues[0]);
      max = Integer.parseInt(clientIdValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(clientNumberDefault.getKey()))
    {
      min = Integer.parseInt(clientNumberValues[0]);
      max = Integer.parseInt(clientNumberValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(networkConfigDefault.getKey()))
    {
      min = Integer.parseInt(networkConfigValues[0]);
      max = Integer.parseInt(networkConfigValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(defaultSecuredClientDefault.getKey()))
    {
      min = Integer.parseInt(defaultSecuredClientValues[0]);
      max = Integer.parseInt(defaultSecuredClientValues[1]);
      return (test >= min && test <= max);
    }

    else if (keyword.equals(durationCarrierDefault.getKey()))
    {
      min = Integer.parseInt(durationCarrierValues[0]);
      max = Integer.parseInt(durationCarrierValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(iterationNumberDefault.getKey()))
    {
      min = Integer.parseInt(iterationNumberValues[0]);
      max = Integer.parseInt(iterationNumberValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(interscanningTimeDefault.getKey()))
    {
      min = Integer.parseInt(interscanningTimeValues[0]);
      max = Integer.parseInt(interscanningTimeValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(radioScanningTimeDefault.getKey()))
    {
      min = Integer.parseInt(radioScanningTimeValues[0]);
      max = Integer.parseInt(radioScanningTimeValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(inactivityTimeDefault.getKey()))
    {
      min = Integer.parseInt(inactivityTimeValues[0]);
      max = Integer.parseInt(inactivityTimeValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(networkNumberDefault.getKey()))
    {
      min = Integer.parseInt(networkNumberValues[0]);
      max = Integer.parseInt(networkNumberValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(radioChannelDefault.getKey()))
    {
      // Radio channels have a fixed minimum of 0. Only their maximum comes from a single string
      // field.
      min = 0;
      max = Integer.parseInt(radioChannelMax);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(radioChannel2Default.getKey()))
    {
      min = 0;
      max = Integer.parseInt(radioChannel2Max);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(repeaterNumberDefault.getKey()))
    {
      min = Integer.parseInt(repeaterNumberValues[0]);
      max = Integer.parseInt(repeaterNumberValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(timeOutOnSerialDefault.getKey()))
    {
      min = Integer.parseInt(timeOutOnSerialValues[0]);
      max = Integer.parseInt(timeOutOnSerialValues[1]);
      return (test >= min && test <= max);
    }

    // not found
    MainFrame.writeInLog("M433MC_integra::checkValueFromKeyword does not handle '" +
        keyword + "' data : can not check the value");
    // Unknown keywords are logged and reported as out of range.
    return false;
  }

  /**
   * Lower bound for a keyword, taken from index 0 of its range array. Both radio channels return
   * 0.
   */
  public int getMinFromKeyword(String keyword)
  {
    if (keyword.equals(alarmBufferSizeDefault.getKey())) return Integer.parseInt(
            alarmBufferSizeValues[0]);
    else if (keyword.equals(clientIdDefault.getKey())) return Integer.parseInt(
            clientIdValues[0]);
    else if (keyword.equals(clientNumberDefault.getKey())) return Integer.parseInt(
            clientNumberValues[0]);
    else if (keyword.equals(networkConfigDefault.getKey())) return Integer.parseInt(
            networkConfigValues[0]);
    else if (keyword.equals(defaultSecuredClientDefault.getKey())) return Integer.parseInt(
            defaultSecuredClientValues[0]);

    else if (keyword.equals(durationCarrierDefault.getKey())) return Integer.parseInt(
            durationCarrierValues[0]);
    else if (keyword.equals(iterationNumberDefault.getKey())) return Integer.parseInt(
            iterationNumberValues[0]);
    else if (keyword.equals(repeaterNumberDefault.getKey())) return Integer.parseInt(
            repeaterNumberValues[0]);
    else if (keyword.equals(interscanningTimeDefault.getKey())) return Integer.parseInt(
            interscanningTimeValues[0]);
    else if (keyword.equals(radioScanningTimeDefault.getKey())) return Integer.parseInt(
            radioScanningTimeValues[0]);
    else if (keyword.equals(inactivityTimeDefault.getKey())) return Integer.parseInt(
            inactivityTimeValues[0]);
    else if (keyword.equals(networkNumberDefault.getKey())) return Integer.parseInt(
            networkNumberValues[0]);
    else if (keyword.equals(radioChannelDefault.getKey())) return 0;
    else if (keyword.equals(radioChannel2Default.getKey())) return 0;
    else if (keyword.equals(timeOutOnSerialDefault.getKey())) return Integer.parseInt(
            timeOutOnSerialValues[0]);

    // not found
    MainFrame.writeInLog("M433MC_integra::getMinFromKeyword does not handle '" +
        keyword + "' data : can not return the min");
    // An unknown keyword is logged and gives 0, the same result a radio channel gives.
    return 0;
  }

  /**
   * Upper bound for a keyword, taken from index 1 of its range array or from the radio channel max
   * strings.
   */
  public int getMaxFromKeyword(String keyword)
  {
    if (keyword.equals(alarmBufferSizeDefault.getKey())) return Integer.parseInt(
            alarmBufferSizeValues[1]);
    else if (keyword.equals(clientIdDefault.getKey())) return Integer.parseInt(
            clientIdValues[1]);
    else if (keyword.equals(clientNumberDefault.getKey())) return Integer.parseInt(
            clientNumberValues[1]);
    else if (keyword.equals(networkConfigDefault.getKey())) return Integer.parseInt(
            networkConfigValues[1]);
    else if (keyword.equals(defaultSecuredClientDefault.getKey())) return Integer.parseInt(
            defaultSecuredClientValues[1]);

    else if (keyword.equals(durationCarrierDefault.getKey())) return Integer.parseInt(
            durationCarrierValues[1]);
    else if (keyword.equals(iterationNumberDefault.getKey())) return Integer.parseInt(
            iterationNumberValues[1]);
    else if (keyword.equals(repeaterNumberDefault.getKey())) return Integer.parseInt(
            repeaterNumberValues[1]);
    else if (keyword.equals(interscanningTimeDefault.getKey())) return Integer.parseInt(
            interscanningTimeValues[1]);
    else if (keyword.equals(radioScanningTimeDefault.getKey())) return Integer.parseInt(
            radioScanningTimeValues[1]);
    else if (keyword.equals(inactivityTimeDefault.getKey())) return Integer.parseInt(
            inactivityTimeValues[1]);
    else if (keyword.equals(networkNumberDefault.getKey())) return Integer.parseInt(
            networkNumberValues[1]);
    else if (keyword.equals(radioChannelDefault.getKey())) return Integer.parseInt(radioChannelMax);
    else if (keyword.equals(radioChannel2Default.getKey())) return Integer.parseInt(radioChannel2Max);
    else if (keyword.equals(timeOutOnSerialDefault.getKey())) return Integer.parseInt(timeOutOnSerialValues[1]);

    // not found
    MainFrame.writeInLog("M433MC_integra::getMaxFromKeyword does not handle '" +
        keyword + "' data : can not return the max");

    // An unknown keyword is logged and gives 0.
    return 0;
  }

  // return true if ok
  public boolean setPeerDefaultConfig()
  {
    StringWithKey field = null;
    String currVal = null;
    String defaultVal = null;
    ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
    ConfigAnswer ans = cfgMdm.answer;
    int timeOut = cfgMdm.timeOut.hayes;
    String command = null, answer = null;
    boolean serialPortChanged = false;
    // set the peer initial configuration
    for (int i = 0; i < peerDefaultConfigData.length; i++)
    {
      field = peerDefaultConfigData[i];
      currVal = getDataFromKeyword(field.getKey());
      defaultVal = field.getValue(); // same value as in default configuration

      if (!currVal.equals(defaultVal))
      {
        // The Hayes timeout is reread before each command.
        timeOut = cfgMdm.timeOut.hayes;

        String register = getAddressFromKeyword(field.getKey());
        String val = getCodedFromKeyword(field.getKey(), defaultVal);
        // Falls back to the raw default when there is no coded form for this keyword.
        if (val == null) val = defaultVal;

        // Only fields whose current value differs from the peer default are sent, one command per
        // field, as "AT" + register + "=" + coded value. For example, register "S2" with coded
        // value "5" gives "AT S2=5" without the space.
        command = "AT" + register + "=" + val;

        answer = port.handleMessage(command, true, timeOut, true);
        if (answer == null)
        {
          String msg = "no answer received to '" + command + "' command";
          String[] options = {MainFrame.data.dialogWndAnswerValid[0]};

          JOptionPane.showOptionDialog(
              null, // parent
              msg, // text to be displayed
              res.getString("DEFAULT_CONFIGURATION"), // title
              JOptionPane.DEFAULT_OPTION, // default option pane
              JOptionPane.WARNING_MESSAGE, // type
              null, // use LAF image
              options, // button titles
              options[0]); // default button

          // Stops at the first unanswered command. Fields already sent stay changed on the modem,
          // and the remaining fields are not sent.
          return false;
        }
        String ans1 = cfgMdm.answer.ack1;
        String ans2 = cfgMdm.answer.ack2;
        // An ack only counts if it is non-empty and no longer than the answer. An empty ack1 or
        // ack2 can never match, so if both are empty every command is reported as a problem.
        boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0),
                longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0),
                beginEq1 = false, beginEq2 = false;

        if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
        if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
        // The answer must start with ack1 or ack2. For example, with ack1 "OK", the answer "OK\r"
        // passes and "ERROR" fails.
        if (!beginEq1 && !beginEq2)
        {
          MainFrame.writeInLog("The modem answered a problem");
          return false;
        }
        MainFrame.writeInLog("message received : '" + answer + "' - initialization done");

        // update the serial port with good value if serial port parameters are changed
        if (field.getKey().equals(getBitRateKey()))
        {
          serialPortChanged = true;
          port.bitRateDefault.setValue(defaultVal);
          port.updateSerialPort();
        }
        else if (field.getKey().equals(getDataBitsKey()))
        {
          serialPortChanged = true;
          port.dataBitsDefault.setValue(defaultVal);
          port.updateSerialPort();
        }
        else if (field.getKey().equals(getStopBitsKey()))
        {
          serialPortChanged = true;
          port.stopBitsDefault.setValue(defaultVal);
          port.updateSerialPort();
        }
        else if (field.getKey().equals(getParityKey()))
        {
          serialPortChanged = true;
          port.parityDefault.setValue(defaultVal);
          port.updateSerialPort();
        }
        else if (field.getKey().equals(getFlowControlKey()))
        {
          serialPortChanged = true;
          port.flowControlDefault.setValue(defaultVal);
          port.updateSerialPort();
        }
      }
    }
    // The port window is closed once, after all fields are sent, if any serial parameter changed.
    // It is found by its title, portWndTitle followed by the port name.
    if (serialPortChanged)
    {
      MainFrame.writeInLog("Close the port window");
      // close port window
      String title = MainFrame.data.portWndTitle + port.name;
      int posWnd = MainFrame.FindWindowInList(title);
      if (posWnd != -1) MainFrame.getWindow(posWnd).dispose();
      else MainFrame.writeInLog("portWindow '" + title + "' not found");
    }

    // Also returned when every field already matched its default and nothing was sent.
    return true;
  }

  public boolean setNetworkDefaultConfig()
  {
    return true;
  }

  public String toString()
  {
    // The serial number value is what lists and logs show for this modem.
    return serialNumber.getValue();
  }
}
