package modems;
import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * Parameter table for one modem type: per-keyword bounds for the parameters window, plus routines
 * that push default settings to the device over its serial port.
 */
public class SmartS2 extends MtcModem implements MtcModemInterface {

  public StringWithKey serialNumber = new StringWithKey();

  // table for default values
  public StringWithKey timeOutOnSerialDefault = new StringWithKey();
  /**
   * Each of these value arrays holds the lower bound at index 0 and the upper bound at index 1,
   * both as decimal strings parsed on every call.
   */
  public String[] timeOutOnSerialValues;
  public StringWithKey fillingRateDefault = new StringWithKey();
  public String[] fillingRateValues;
  public StringWithKey radioChannelDefault = new StringWithKey();
  /**
   * Must hold a decimal integer before any range check or getMaxFromKeyword call on the radio
   * channel; the initial empty string makes parseInt throw.
   */
  public String radioChannelMax = "";
  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String [] durationCarrierValues;
  public StringWithKey radioChannel2Default = new StringWithKey();
  public String radioChannel2Max = "";
  public StringWithKey iterationNumberDefault = new StringWithKey();
  public String [] iterationNumberValues;
  public StringWithKey repeaterNumberDefault = new StringWithKey();
  public String [] repeaterNumberValues;
  public StringWithKey networkNumberDefault = new StringWithKey();
  public String [] networkNumberValues;
  public StringWithKey clientIdDefault = new StringWithKey();
  public String [] clientIdValues;
  public StringWithKey clientNumberDefault = new StringWithKey();
  public String [] clientNumberValues;
  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  public String [] defaultSecuredClientValues;
  public StringWithKey digitalPortCfgDefault = new StringWithKey();
  public String [] digitalPortCfgValues;
  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public String [] telemetrySrvTimeValues;
  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public String [] telemetryClientTimeValues;
  public StringWithKey digitalPortsValueDefault = new StringWithKey();
  public String [] digitalPortsValueValues;

  /**
   * Each entry pairs a parameter keyword with the default value to send; getValue() is compared
   * with the modem's current value.
   */
  public StringWithKey [] peerDefaultConfigData;
  public StringWithKey [] networkDefaultConfigData;

  private ResourceBundle res;

  //--------------------------------------------------------------- checkValueFromKeyword
  /** check data value and return a boolean if ok or not 
   *  @param keyword id of the modem parameter  
   *  @param fieldValue value to be checked, as displayed in the text field 
   *  @return false if data is outside of range */
  public boolean checkValueFromKeyword (String keyword, String fieldValue) {
    boolean retour= true;
    int test;
    
    test= Integer.parseInt (fieldValue);
    if (keyword.equals(clientIdDefault.getKey())) {
      int min = Integer.parseInt (clientIdValues [0]);
      int max = Integer.parseInt (clientIdValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(clientNumberDefault.getKey())) {
      int min = Integer.parseInt (clientNumberValues [0]);
      int max = Integer.parseInt (clientNumberValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(defaultSecuredClientDefault.getKey())) {
      int min = Integer.parseInt (defaultSecuredClientValues [0]);
      int max = Integer.parseInt (defaultSecuredClientValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(digitalPortCfgDefault.getKey())) {
      int min = Integer.parseInt (digitalPortCfgValues [0]);
      int max = Integer.parseInt (digitalPortCfgValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(digitalPortsValueDefault.getKey())) {
      int min = Integer.parseInt (digitalPortsValueValues [0]);
      int max = Integer.parseInt (digitalPortsValueValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(durationCarrierDefault.getKey())) {
      int min = Integer.parseInt (durationCarrierValues [0]);
      int max = Integer.parseInt (durationCarrierValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(fillingRateDefault.getKey())) {
      int min = Integer.parseInt (fillingRateValues [0]);
      int max = Integer.parseInt (fillingRateValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(iterationNumberDefault.getKey())) {
      int min = Integer.parseInt (iterationNumberValues [0]);
      int max = Integer.parseInt (iterationNumberValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(networkNumberDefault.getKey())) {
      int min = Integer.parseInt (networkNumberValues [0]);
      int max = Integer.parseInt (networkNumberValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(radioChannelDefault.getKey())) {
      int min = 0;
      int max = Integer.parseInt (radioChannelMax);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(radioChannel2Default.getKey())) {
      int min = 0;
      int max = Integer.parseInt (radioChannel2Max);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(repeaterNumberDefault.getKey())) {
      int min = Integer.parseInt (repeaterNumberValues [0]);
      int max = Integer.parseInt (repeaterNumberValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
      int min = Integer.parseInt (telemetryClientTimeValues [0]);
      int max = Integer.parseInt (telemetryClientTimeValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
      int min = Integer.parseInt (telemetrySrvTimeValues [0]);
      int max = Integer.parseInt (telemetrySrvTimeValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
      int min = Integer.parseInt (timeOutOnSerialValues [0]);
      int max = Integer.parseInt (timeOutOnSerialValues [1]);
      if (test < min || test > max) retour= false;
      
    } else {
      retour= false;
      MainFrame.writeInLog ("SmartS2::checkValueFromKeyword "+
          "does not handle '"+keyword+"' data : can not check the value");
    }
    return retour;
  }

  //-------------------------------------------------- getMinFromKeyword
  /** return minimum value for a specific field of parameters window
   *  return 0 if min not defined
   *  @param keyword key word to identify the field 
   *  @return min or 0 */
  public int getMinFromKeyword (String keyword) {
    int retour= 0;
    
    if (keyword.equals(clientIdDefault.getKey())) {
      retour= Integer.parseInt (clientIdValues [0]);
    } else if (keyword.equals(clientNumberDefault.getKey())) {
      retour= Integer.parseInt (clientNumberValues [0]);
    } else if (keyword.equals(defaultSecuredClientDefault.getKey())) {
      retour= Integer.parseInt (defaultSecuredClientValues [0]);
    } else if (keyword.equals(digitalPortCfgDefault.getKey())) {
      retour= Integer.parseInt (digitalPortCfgValues [0]);
    } else if (keyword.equals(digitalPortsValueDefault.getKey())) {
      retour= Integer.parseInt (digitalPortsValueValues [0]);
    } else if (keyword.equals(durationCarrierDefault.getKey())) {
      retour= Integer.parseInt (durationCarrierValues [0]);
    } else if (keyword.equals(fillingRateDefault.getKey())) {
      retour= Integer.parseInt (fillingRateValues [0]);
    } else if (keyword.equals(iterationNumberDefault.getKey())) {
      retour= Integer.parseInt (iterationNumberValues [0]);
    } else if (keyword.equals(networkNumberDefault.getKey())) {
      retour= Integer.parseInt (networkNumberValues [0]);
    } else if (keyword.equals(radioChannelDefault.getKey())) {
      retour= 0;
    } else if (keyword.equals(radioChannel2Default.getKey())) {
      retour= 0;
    } else if (keyword.equals(repeaterNumberDefault.getKey())) {
      retour= Integer.parseInt (repeaterNumberValues [0]);
    } else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
      retour= Integer.parseInt (telemetryClientTimeValues [0]);
    } else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
      retour= Integer.parseInt (telemetrySrvTimeValues [0]);
    } else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
      retour= Integer.parseInt (timeOutOnSerialValues [0]);
      
    } else {
      retour= 0;
      MainFrame.writeInLog ("SmartS2::getMinFromKeyword "+
          "does not handle '"+keyword+"' data : can not return the min");
    }
    return retour;
  }

  //-------------------------------------------------- getMaxFromKeyword
  /** return maximum value for a specific field of parameters window
   *  return 0 if not defined (can be any value)
   *  @param keyword key word to identify the field 
   *  @return max or 0 */
  public int getMaxFromKeyword (String keyword) {
    int retour= 0;
    
    if (keyword.equals(clientIdDefault.getKey())) {
      retour= Integer.parseInt (clientIdValues [1]);
    } else if (keyword.equals(clientNumberDefault.getKey())) {
      retour= Integer.parseInt (clientNumberValues [1]);
    } else if (keyword.equals(defaultSecuredClientDefault.getKey())) {
      retour= Integer.parseInt (defaultSecuredClientValues [1]);
    } else if (keyword.equals(digitalPortCfgDefault.getKey())) {
      retour= Integer.parseInt (digitalPortCfgValues [1]);
    } else if (keyword.equals(digitalPortsValueDefault.getKey())) {
      retour= Integer.parseInt (digitalPortsValueValues [1]);
    } else if (keyword.equals(durationCarrierDefault.getKey())) {
      retour= Integer.parseInt (durationCarrierValues [1]);
    } else if (keyword.equals(fillingRateDefault.getKey())) {
      retour= Integer.parseInt (fillingRateValues [1]);
    } else if (keyword.equals(iterationNumberDefault.getKey())) {
      retour= Integer.parseInt (iterationNumberValues [1]);
    } else if (keyword.equals(networkNumberDefault.getKey())) {
      retour= Integer.parseInt (networkNumberValues [1]);
    } else if (keyword.equals(radioChannelDefault.getKey())) {
      retour= Integer.parseInt (radioChannelMax);
    } else if (keyword.equals(radioChannel2Default.getKey())) {
      retour= Integer.parseInt (radioChannel2Max);
    } else if (keyword.equals(repeaterNumberDefault.getKey())) {
      retour= Integer.parseInt (repeaterNumberValues [1]);
    } else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
      retour= Integer.parseInt (telemetryClientTimeValues [1]);
    } else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
      retour= Integer.parseInt (telemetrySrvTimeValues [1]);
    } else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
      retour= Integer.parseInt (timeOutOnSerialValues [1]);
      
    } else {
      retour= 0;
      MainFrame.writeInLog ("SmartS2::getMaxFromKeyword "+
          "does not handle '"+keyword+"' data : can not return the max");
    }
    return retour;
  }

  //-------------------------------------------------- setPeerDefaultConfig
  /** set default configuration
   *  @return true if setting is done, false if client does not want to
   *  continue */
  public boolean setPeerDefaultConfig () {
    StringWithKey field= null;
    String currVal= null;
    String defaultVal= null;
    ConfigModem cfgMdm= MainFrame.data.modemArray [getPosInConfig()];
    ConfigAnswer ans= cfgMdm.answer;
    int timeOut= cfgMdm.timeOut.hayes;
    String command= null;
    String answer= null;
    boolean serialPortChanged= false;
    
    // Only entries whose current value differs from the default are sent. The loop stops at the
    // first missing or rejected answer, and commands already accepted stay applied on the modem.
    for (int i= 0; i<peerDefaultConfigData.length; i++) {
      field= peerDefaultConfigData [i];
      currVal= getDataFromKeyword (field.getKey());
      defaultVal= field.getValue();
      // compare current value and default value
      if (! currVal.equals(defaultVal)) {
        timeOut= cfgMdm.timeOut.hayes;
        String register= getAddressFromKeyword (field.getKey());
        String val= getCodedFromKeyword (field.getKey(), defaultVal);
        // When the keyword has no coded form, the default value is sent as it is.
        if (val == null) val= defaultVal;
        // Example: a register "S5" and a value "3" give the command "AT S5=3" without the space.
        command= "AT"+register+"="+val;
        answer= port.handleMessage (command,
            true, timeOut, true);
        // A null answer is treated as no reply within the hayes timeout. The user is warned and
        // the remaining defaults are not sent.
        if (answer == null) {
          String msg= "no answer received to '"+command+"' command";
          String[] options= {MainFrame.data.dialogWndAnswerValid [0]};
          JOptionPane.showOptionDialog(null, msg, getType(),
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.WARNING_MESSAGE, null, options, options [0]);
          return false;
        } 
        // The answer is accepted when it begins with ack1 or ack2; trailing text is ignored. With
        // ack1 "OK", both "OK" and "OK\r\n" match, but "ERROR" does not. An empty acknowledgement
        // string never matches, so if both are empty every answer counts as a failure.
        String ans1 = cfgMdm.answer.ack1;
        String ans2 = cfgMdm.answer.ack2;
        boolean longEnough1= answer.length() >= ans1.length() && ans1.length() > 0;
        boolean longEnough2= answer.length() >= ans2.length() && ans2.length() > 0;
        boolean beginEq1= false;
        boolean beginEq2= false;
        if (longEnough1)  beginEq1 = answer.substring (0, ans1.length()).equals(ans1);
        if (longEnough2) beginEq2 = answer.substring (0, ans2.length()).equals(ans2);
        if (! beginEq1 && ! beginEq2) {
          MainFrame.writeInLog ("The modem answered a problem");
          return false;
        } 
        MainFrame.writeInLog ("message received : '"+answer+"' - initialization done");
        // The local port is switched only after the modem has acknowledged the new setting,
        // because that acknowledgement still arrives with the old line settings. Later commands in
        // the loop then go out with the new settings.
        if (field.getKey().equals(getBitRateKey())) {
          serialPortChanged= true;
          port.bitRateDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getDataBitsKey())) {
          serialPortChanged= true;
          port.dataBitsDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getStopBitsKey())) {
          serialPortChanged= true;
          port.stopBitsDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getParityKey())) {
          serialPortChanged= true;
          port.parityDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getFlowControlKey())) {
          serialPortChanged= true;
          port.flowControlDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        }
      } // value has changed
    }
    // The port window is closed once, after the loop, however many serial settings changed, so
    // that it does not keep showing the old values.
    if (serialPortChanged) { 
      MainFrame.writeInLog ("Close the port window");
      String title= MainFrame.data.portWndTitle + port.name; 
      int posWnd= MainFrame.FindWindowInList (title);
      if (posWnd != -1) {
        MainFrame.getWindow (posWnd).dispose();
      } else {
        MainFrame.writeInLog ("portWindow '"+title+"' not found");
      }
    }
    return true;
  } // setPeerDefaultConfig

  // -------------------------------------------------------- setNetworkDefaultConfig
  /** set default network configuration
   *  @return true if setting is done, false if client does not want to
   *      continue (conf checking) */
  public boolean setNetworkDefaultConfig () {
    StringWithKey field= null;
    String currVal= null;
    String defaultVal= null;
    ConfigModem cfgMdm= MainFrame.data.modemArray [getPosInConfig()];
    ConfigAnswer ans= cfgMdm.answer;
    int timeOut= cfgMdm.timeOut.hayes;
    String command= null;
    String answer= null;
    boolean serialPortChanged= false;
    
    for (int i= 0; i<networkDefaultConfigData.length; i++) {
      field= networkDefaultConfigData [i];
      currVal= getDataFromKeyword (field.getKey());
      defaultVal= field.getValue();
      // compare current value and default value
      if (! currVal.equals(defaultVal)) {
        // Reset on every pass, so each command waits the full hayes timeout.
        timeOut= cfgMdm.timeOut.hayes;
        String register= getAddressFromKeyword (field.getKey());
        String val= getCodedFromKeyword (field.getKey(), defaultVal);
        if (val == null) val= defaultVal;
        command= "AT"+register+"="+val;
        answer= port.handleMessage (command,
            true, timeOut, true);
        if (answer == null) {
          String msg= "no answer received to '"+command+"' command";
          String[] options= {MainFrame.data.dialogWndAnswerValid [0]};
          JOptionPane.showOptionDialog(null, msg,
              res.getString("DEFAULT_CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options [0]);
          return false;
        } 
        String ans1 = cfgMdm.answer.ack1;
        String ans2 = cfgMdm.answer.ack2;
        boolean longEnough1= answer.length() >= ans1.length() && ans1.length() > 0;
        boolean longEnough2= answer.length() >= ans2.length() && ans2.length() > 0;
        boolean beginEq1= false;
        boolean beginEq2= false;
        if (longEnough1)  beginEq1 = answer.substring (0, ans1.length()).equals(ans1);
        if (longEnough2) beginEq2 = answer.substring (0, ans2.length()).equals(ans2);
        if (! beginEq1 && ! beginEq2) {
          MainFrame.writeInLog ("The modem answered a problem");
          return false;
        } 
        MainFrame.writeInLog ("message received : '"+answer+"' - initialization done");
        if (field.getKey().equals(getBitRateKey())) {
          serialPortChanged= true;
          port.bitRateDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getDataBitsKey())) {
          serialPortChanged= true;
          port.dataBitsDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getStopBitsKey())) {
          serialPortChanged= true;
          port.stopBitsDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getParityKey())) {
          serialPortChanged= true;
          port.parityDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getFlowControlKey())) {
          serialPortChanged= true;
          port.flowControlDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        }
      } // value has changed
    }
    if (serialPortChanged) { 
      MainFrame.writeInLog ("Close the port window");
      String title= MainFrame.data.portWndTitle + port.name; 
      int posWnd= MainFrame.FindWindowInList (title);
      if (posWnd != -1) {
        MainFrame.getWindow (posWnd).dispose();
      } else {
        MainFrame.writeInLog ("portWindow '"+title+"' not found");
      }
    }
    return true;
  } // setNetworkDefaultConfig

  //--------------------------------------------------------- toString
  /** return the uniq name of the modem : item displayed in modem list
   *  @return name */
  public String toString() {
    return serialNumber.getValue();
  } // toString
  
}


/***** fin de la classe *****/
