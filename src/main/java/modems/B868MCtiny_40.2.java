package modems;
import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 *
 * Class for B868MC tiny Modem
 *
 */
public class B868MCtiny_40 extends MtcModem implements MtcModemInterface {

  /**
   * Every user message in init comes from this bundle, so it must be set before init runs.
   */
  private ResourceBundle res;

  // Default values
  public StringWithKey version = new StringWithKey();
  /**
   * Filled from the version reply: version from its first line, the serial number from its third.
   */
  public StringWithKey serialNumber = new StringWithKey();

  // Attributes for this modem
  public StringWithKey bitRateDefault = new StringWithKey();
  /**
   * Each parameter has an address, a default and its allowed values. An empty address means init
   * does not query that register and the default stays as it is. Real and coded arrays are
   * parallel: the value read from the modem is found in the coded array, and the real value at the
   * same index is stored.
   */
  public String bitRateAddress = "", bitRateRealValues [], bitRateCodedValues [];

  public StringWithKey dataBitsDefault = new StringWithKey();
  public String dataBitsAddress = "", dataBitsRealValues [], dataBitsCodedValues [];

  public StringWithKey stopBitsDefault = new StringWithKey();
  public String stopBitsAddress = "", stopBitsRealValues [], stopBitsCodedValues [];

  public StringWithKey parityDefault = new StringWithKey();
  public String parityAddress = "", parityRealValues [], parityCodedValues [];

  public StringWithKey flowControlDefault = new StringWithKey();
  public String flowControlAddress = "", flowControlRealValues [], flowControlCodedValues [];

  public StringWithKey timeOutOnSerialDefault = new StringWithKey();
  /**
   * A Values array holds [min, max] as decimal strings, both inclusive. Both are parsed with
   * Integer.parseInt on each read.
   */
  public String timeOutOnSerialAddress = "", timeOutOnSerialValues [];

  public StringWithKey alarmBufferSizeDefault = new StringWithKey();
  public String alarmBufferSizeAddress = "", alarmBufferSizeValues [];

  public StringWithKey radioChannelDefault = new StringWithKey();
  /**
   * A Max string is the inclusive upper bound of a range that starts at 0.
   */
  public String radioChannelAddress = "", radioChannelMax = "";

  public StringWithKey transmissionRateDefault = new StringWithKey();
  public String transmissionRateAddress = "", transmissionRateRealValues [], transmissionRateCodedValues [];

  public StringWithKey RFOutputPowerDefault = new StringWithKey();
  public String RFOutputPowerAddress = "", RFOutputPowerRealValues [], RFOutputPowerCodedValues [];

  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String durationCarrierAddress = "", durationCarrierValues [];

  public StringWithKey frequencySubBandDefault = new StringWithKey();
  public String frequencySubBandAddress = "", frequencySubBandRealValues [], frequencySubBandCodedValues [];

  public StringWithKey radioChannel2Default = new StringWithKey();
  public String radioChannel2Address = "", radioChannel2Max = "";

  public StringWithKey operatingModeDefault = new StringWithKey();
  public String operatingModeAddress = "", operatingModeRealValues [], operatingModeCodedValues [];

  public StringWithKey autoRepeatDefault = new StringWithKey();
  public String autoRepeatAddress = "", autoRepeatRealValues [], autoRepeatCodedValues [];

  public StringWithKey iterationNumberDefault = new StringWithKey();
  public String iterationNumberAddress = "", iterationNumberValues [];

  public StringWithKey repeaterNumberDefault = new StringWithKey();
  public String repeaterNumberAddress = "", repeaterNumberValues [];

  public StringWithKey standbyDefault = new StringWithKey();
  public String standbyAddress = "", standbyRealValues [], standbyCodedValues [];

  public StringWithKey interscanningTimeDefault = new StringWithKey();
  public String interscanningTimeAddress = "", interscanningTimeValues [];

  public StringWithKey radioScanningTimeDefault = new StringWithKey();
  public String radioScanningTimeAddress = "", radioScanningTimeValues [];

  public StringWithKey inactivityTimeDefault = new StringWithKey();
  public String inactivityTimeAddress = "", inactivityTimeValues [];

  public StringWithKey networkNumberDefault = new StringWithKey();
  public String networkNumberAddress = "", networkNumberValues [];
  /**
   * The client and network registers are all checked against [min, max] ranges.
   */
  public StringWithKey clientIdDefault = new StringWithKey();
  public String clientIdAddress = "", clientIdValues [];
  public StringWithKey clientNumberDefault = new StringWithKey();
  public String clientNumberAddress = "", clientNumberValues [];
  public StringWithKey networkConfigDefault = new StringWithKey();
  public String networkConfigAddress = "", networkConfigValues [];
  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  public String defaultSecuredClientAddress = "", defaultSecuredClientValues [];

  /**
   * The logic port configuration is read in the strict part of init: no answer ends init with
   * false.
   */
  public StringWithKey logicPortCfgDefault = new StringWithKey();
  public String logicPortCfgAddress = "", logicPortCfgValues [];

  /** default value of configuration */
  public StringWithKey configurationDefault = new StringWithKey();
  /** the AT address of configuration */
  public String configurationAddress = "";
  /** real values that the field can take */
  public String[] configurationRealValues;
  /** coded values matching the real values */
  public String[] configurationCodedValues;

  /** default value of telemetry server time (register S264) */
  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  /** the AT address of telemetry server time */
  public String telemetrySrvTimeAddress = "";
  /** min and max values of the register */
  public String[] telemetrySrvTimeValues;

  /** default value of telemetry client time (register S265) */
  public StringWithKey telemetryClientTimeDefault = new StringWithKey();

  /**
   * Initialize the config of the modem
   * @param toHayes send the message to set the Hayes mode
   * @param fromHayes send the message to set operating mode to the modem
   * @param closePort the port is closed at the end of the init if true
   * @return true if the modem answers
   */
  public boolean init(boolean toHayes, boolean fromHayes, boolean closePort) {
    // Order of work: optional switch to Hayes mode, version and serial number, a read-back of
    // every register with a non-empty address in a fixed order, updateByteFields, optional switch
    // back to operating mode, optional close. Most register failures only show a dialog and go on.
    // Failures of the port, the acknowledgement, the version and the strict registers return
    // false.
    MainFrame.writeInLog("B868MCtiny_410::init");
    // The port is opened only when it is closed, so a caller that passed closePort false earlier
    // can call init again on the open port. An open failure returns false with only a log line and
    // no dialog.
    if (!port.port.isOpen()){
      MainFrame.writeInLog("Open port "+port.name);
      try{
        port.port.open();
      }
      catch(IOException e){
        MainFrame.writeInLog("can not open port "+port.name);
        return false;
      }
      // Connect info is rebuilt after every open or close of the port in this method.
      MainFrame.buildConnectInfo();
    }
    // posInConfig must be a valid index into modemArray. That one entry supplies the commands, the
    // timeouts and the acknowledgements used below.
    ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];
    String cmd, answer;

    // Send the Hayes mode
    if (toHayes){
      // The Hayes switch uses its own timeout from the configuration, not the version timeout.
      String toHayesCmd = mdmCfg.command.toHayesMessage;
      int toHayesTimeout = mdmCfg.timeOut.toHayes;
      MainFrame.writeInLog("To mode Hayes, send '"+toHayesCmd+"' (timeout "+toHayesTimeout+")");

      // Writes to the port
      answer = port.handleMessage(toHayesCmd, false, toHayesTimeout, true);

      // No answer : probably a problem with port
      if(answer == null) {
        // A null answer to the Hayes switch is fatal: warning dialog, port closed, false returned.
        String msg = res.getString("can_not_initialize");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);

        // A close failure is only logged. init still returns false, and connect info is rebuilt
        // either way.
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }

      // Verify if the answer is valid
      ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
      // Both acknowledgement strings come from the same configuration entry as mdmCfg.
      String ans1 = ans.ack1;
      String ans2 = ans.ack2;
      // An acknowledgement only counts when it is non-empty and the answer is at least as long as
      // it; substring would throw on a shorter answer. Example: ack1 "OK" and answer "OK\r\n"
      // gives longEnough1 and beginEq1 true.
      boolean longEnough1 = answer.length() >= ans1.length() && ans1.length()>0;
      boolean longEnough2 = answer.length() >= ans2.length() && ans2.length()>0;
      boolean beginEq1 = false;
      boolean beginEq2 = false;
      if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
      if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

      // The answer is accepted when it starts with either acknowledgement. When neither matches,
      // the port is closed and init returns false before any register is read.
      if (!beginEq1 && !beginEq2) {
        // The modem answered a problem
        MainFrame.writeInLog("The modem answered a problem");
        MainFrame.writeInLog("NO MANAGED YET : set connected = false");
        // This close and return mirror the no-answer case, so the port is never left open after a
        // rejected acknowledgement.
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      // The received answer is logged before the register reads start, to help match later log
      // lines to this session.
      MainFrame.writeInLog("message received : '"+answer+res.getString("_initialization_done"));
    }

    // Asks the version
    cmd = mdmCfg.command.askVersionMessage;
    // An empty askVersionMessage skips both the version and the serial number. Both then keep
    // their earlier values, and init goes on.
    if(cmd.equals("")) {
      MainFrame.writeInLog("Can not ask version");
    }
    else {
      // The version query waits for its own configured timeout. A null answer is fatal, like the
      // Hayes switch.
      answer = port.handleMessage(cmd, true, mdmCfg.timeOut.version, true);

      // No answer : probably a problem with port
      if(answer == null) {
        // The dialog names the command that got no answer, so the user sees which query failed.
        String msg = res.getString("no_answer_to_")+cmd+res.getString("_question");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else {
        // Extracts the version
        int beginVersion = answer.indexOf(':');
        int posEnd = answer.indexOf('\r');
        String line;
        // Without any '\r' the whole answer counts as one line, and the serial number is not
        // looked for at all.
        if (posEnd != -1) line=answer.substring(0, posEnd);
        else line = answer;
        version.setValue(line.substring(beginVersion+2));
        MainFrame.writeInLog("Version found '"+version.getValue()+"'");
        // Extract the serial number
        if (posEnd != -1) {
          // The +2 steps over a two-character "\r\n" ending, so the reply must use CR LF. This
          // drops the version line, and the next skip drops one more line, so the serial number is
          // taken from the third line. Example: "V: 3.1\r\nX\r\nSN: 42" gives version "3.1" and
          // serial "42".
          answer = answer.substring(posEnd+2);
          posEnd = answer.indexOf('\r');
          // The serial number is read only when the reply has at least two line endings before it.
          if (posEnd != -1) {
            answer = answer.substring(posEnd+2);
            posEnd = answer.indexOf('\r');
            if (posEnd != -1) line=answer.substring(0, posEnd);
            else line = answer;
            // The ':' index is searched in answer but cut from line. Both start at the same
            // character, so the index matches whenever the ':' sits on the serial line.
            int beginSerialNumber = answer.indexOf(':');
            // Without a ':' the serial number keeps its earlier value and only a log line records
            // the unrecognised line.
            if (beginSerialNumber != -1 && answer.length() >= beginSerialNumber+2) {
              String serie = line.substring(beginSerialNumber+2);
              MainFrame.writeInLog("S/R number found : '"+serie+"'");
              serialNumber.setValue(serie);
            }
            else {
              MainFrame.writeInLog("S/R number not recognized : '"+
                                    line+"' does not contain ': [version]'");
            }
          }
        }
      }
    }

    // Every register query below reuses the version timeout; there is no per-register timeout.
    int timeOut = mdmCfg.timeOut.version;

    // alarm buffer size
    if(!alarmBufferSizeAddress.equals("")) {
      // Register read-back pattern used by every block below: send "AT"+address+"?" and expect a
      // reply that begins with address+"=". Example: address "S200" sends "ATS200?", and a reply
      // "S200=5" gives val "5".
      cmd = "AT"+alarmBufferSizeAddress+"?";
      String val="";
      int begin=0,pos=0;
      // A null answer here only warns. The alarm buffer size keeps its earlier default, and init
      // carries on to the next register.
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_alarm");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        // The reply must echo the address followed by '='. Any other start is treated as not
        // answered.
        String compar = alarmBufferSizeAddress+"=";
        // This length check comes before substring, which would throw on a reply shorter than the
        // prefix.
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("alarm_buffer_size");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);

        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          // val is everything after the '=', so the reply must hold only the decimal number.
          // parseInt throws NumberFormatException on anything else, and that exception leaves
          // init.
          val = answer.substring(alarmBufferSizeAddress.length()+1);
          int valInt = Integer.parseInt(val);
          // Values[0] is the minimum and Values[1] the maximum, both inclusive and both parsed on
          // each call. Example: {"1","10"} accepts 10 and rejects 11.
          int valMin = Integer.parseInt(alarmBufferSizeValues[0]);
          int valMax = Integer.parseInt(alarmBufferSizeValues[1]);
          // An out-of-range value only raises an error dialog; the default keeps its earlier
          // value.
          if (valInt < valMin || valInt > valMax) {
            // The message lists the maximum before the minimum.
            String msg = res.getString("alarm_buffer_size_bad")+val+
                          res.getString("_found_in_the_modem_")+
                          alarmBufferSizeValues[1]+res.getString("and_")+
                          alarmBufferSizeValues[0]+" )";
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else alarmBufferSizeDefault.setValue(val);
        }
        else {
          // A reply with the wrong start gets the same warning as a reply that is too short.
          String msg = res.getString("The_modem_did_not")+res.getString("alarm_buffer_size");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for alarm buffer size configuration, default value used");

    // bitRate
    if(!bitRateAddress.equals("")) {
      // Bit rate uses a lookup instead of a numeric range. The coded value read from the modem
      // must appear in bitRateCodedValues.
      cmd = "AT"+bitRateAddress+"?";
      String val="";
      int begin=0,pos=0;
      // A null answer only warns; the bit rate default stays as it was.
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_bit_rate");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = bitRateAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not1");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(bitRateAddress.length()+1);
          // FindValue gives -1 when val is not found, otherwise an index that is used in the
          // real-values array. Real and coded arrays must therefore have the same length and
          // order. Example: coded {"0","1","2"} with real {"a","b","c"} and reply "X=2" gives "c".
          pos=MainFrame.FindValue(val, bitRateCodedValues);
          // The stored default is the real value, not the coded one the modem returned.
          if (pos != -1) bitRateDefault.setValue(bitRateRealValues[pos]);
          else {
            String msg = res.getString("bit_rate_bad_value_")+val+res.getString("_found_in_the_modem");
            // Every accepted real value is logged, so the log shows what the modem's value was
            // compared against.
            for (int i=0;i<bitRateRealValues.length;i++) MainFrame.writeInLog("bitRateRealValues["+i+"] = "+bitRateRealValues[i]);
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not1");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for bit rate, default value used");

    // client Id
    if(!clientIdAddress.equals("")) {
      // The client id uses a numeric [min, max] range from clientIdValues.
      cmd = "AT"+clientIdAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_client_id");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = clientIdAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("client_id_request");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);

        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(clientIdAddress.length()+1);
          // Like every range check here, a non-numeric reply makes parseInt throw out of init.
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(clientIdValues[0]);
          int valMax = Integer.parseInt(clientIdValues[1]);
          if (valInt < valMin || valInt > valMax) {
            // The message lists clientIdValues[1] before clientIdValues[0].
            String msg = res.getString("client_id_bad_value_")+val+res.getString("_found_in_the_modem_")+
                                  clientIdValues[1]+res.getString("and_")+
                                  clientIdValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else clientIdDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("client_id_request");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for client id, default value used");

    // Clients.
    if(!clientNumberAddress.equals("")) {
      // The client count follows the same range pattern as the client id.
      cmd = "AT"+clientNumberAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_clients");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = clientNumberAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("clients_count_request");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);

        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(clientNumberAddress.length()+1);
          // The inclusive range check is on clientNumberValues[0] to clientNumberValues[1].
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(clientNumberValues[0]);
          int valMax = Integer.parseInt(clientNumberValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S254_clients_count_bad")+val+
                                ""+res.getString("_found_in_the_modem_")+
                                     clientNumberValues[1]+res.getString("and_")+
                                     clientNumberValues[0]+"";
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else clientNumberDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("clients_count_request");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for client Number, default value used");

    // networkConfig
    if(!networkConfigAddress.equals("")) {
      // The network configuration uses a range check. Its messages also show the address, so the
      // user can tell which register was read.
      cmd = "AT"+networkConfigAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_the_nw_cfg")+" '"+networkConfigAddress+"'";
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = networkConfigAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("network_configuration")+
                              " '"+networkConfigAddress+"'";
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(networkConfigAddress.length()+1);
          // A value outside networkConfigValues only raises an error dialog; networkConfigDefault
          // is left unchanged.
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(networkConfigValues[0]);
          int valMax = Integer.parseInt(networkConfigValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("network_config_bad")+networkConfigAddress+"="+val+""+
                                res.getString("_found_in_the_modem_")+
                                networkConfigValues[1]+res.getString("and_")+
                                networkConfigValues[0]+"";
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else networkConfigDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("network_configuration")+
                              " '"+networkConfigAddress+"'";
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for network Config, default value used");

    // defaultSecuredClient
    if(!defaultSecuredClientAddress.equals("")) {
      // The default secured client uses the same range pattern.
      cmd = "AT"+defaultSecuredClientAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_default_secured_client");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = defaultSecuredClientAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("default_secured_client");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);

        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(defaultSecuredClientAddress.length()+1);
          // Bounds come from defaultSecuredClientValues[0] (min) and [1] (max), both inclusive.
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(defaultSecuredClientValues[0]);
          int valMax = Integer.parseInt(defaultSecuredClientValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("default_secured_client_bad")+val+res.getString("_found_in_the_modem_")+
                                  defaultSecuredClientValues[1]+res.getString("and_")+
                                  defaultSecuredClientValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else defaultSecuredClientDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("default_secured_client");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for defaultSecuredClient, default value used");

    // data bits
    if(!dataBitsAddress.equals("")) {
      // Data bits use a lookup: the coded reply must be in dataBitsCodedValues.
      cmd = "AT"+dataBitsAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_data_bits");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = dataBitsAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not2");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(dataBitsAddress.length()+1);
          // The index from the coded array selects the real value, so both arrays must line up.
          pos=MainFrame.FindValue(val, dataBitsCodedValues);
          if (pos != -1) dataBitsDefault.setValue(dataBitsRealValues[pos]);
          else {
            String msg = res.getString("data_bits_bad_value_")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<dataBitsRealValues.length;i++) MainFrame.writeInLog("dataBitsRealValues["+i+"] = "+dataBitsRealValues[i]);
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not2");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for data bits, default value used");

    // durationCarrier
    if(!durationCarrierAddress.equals("")) {
      // The carrier duration uses an inclusive range from durationCarrierValues.
      cmd = "AT"+durationCarrierAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);

      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_duration");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = durationCarrierAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not3");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(durationCarrierAddress.length()+1);
          // A reply such as "X=abc" throws NumberFormatException here instead of showing a dialog.
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(durationCarrierValues[0]);
          int valMax = Integer.parseInt(durationCarrierValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("duration_carrier_bad")+val+res.getString("_found_in_the_modem_")+
                                  durationCarrierValues[1]+res.getString("and_")+
                                  durationCarrierValues[0]+")";
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else durationCarrierDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not3");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for duration carrier, default value used");

    // flowControl
    if(!flowControlAddress.equals("")) {
      // Flow control uses a lookup on flowControlCodedValues.
      cmd = "AT"+flowControlAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_flow");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = flowControlAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not4");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(flowControlAddress.length()+1);
          // Not found (-1) shows an error dialog and leaves flowControlDefault unchanged.
          pos=MainFrame.FindValue(val, flowControlCodedValues);
          if (pos != -1) flowControlDefault.setValue(flowControlRealValues[pos]);
          else {
            String msg = res.getString("flowControl_bad_value")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<flowControlRealValues.length;i++) MainFrame.writeInLog("flowControlRealValues["+i+"] = "+flowControlRealValues[i]);
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not4");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for flow control, default value used");

    // iterationNumber
    if(!iterationNumberAddress.equals("")) {
      // The iteration number uses an inclusive range from iterationNumberValues.
      cmd = "AT"+iterationNumberAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_iteration");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = iterationNumberAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("iteration_number");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(iterationNumberAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(iterationNumberValues[0]);
          int valMax = Integer.parseInt(iterationNumberValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("iteration_number_bad")+val+res.getString("_found_in_the_modem_")+
                                  iterationNumberValues[1]+res.getString("and_")+
                                  iterationNumberValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else iterationNumberDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("iteration_number");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for iteration number, default value used");

    // repeaterNumber
    if(!repeaterNumberAddress.equals("")) {
      // The repeater number uses an inclusive range from repeaterNumberValues.
      cmd = "AT"+repeaterNumberAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_repeater");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = repeaterNumberAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("repeater_request");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(repeaterNumberAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(repeaterNumberValues[0]);
          int valMax = Integer.parseInt(repeaterNumberValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("repeater_bad_value_")+val+res.getString("_found_in_the_modem_")+
                                  repeaterNumberValues[1]+res.getString("and_")+
                                  repeaterNumberValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else repeaterNumberDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("repeater_request");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for repeater number, default value used");

    // standby
    if(!standbyAddress.equals("")) {
      // Standby uses a lookup; the real value at the matching index is stored.
      cmd = "AT"+standbyAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_standby1");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = standbyAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not4");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(standbyAddress.length()+1);
          // standbyCodedValues and standbyRealValues must be the same length and order.
          pos=MainFrame.FindValue(val, standbyCodedValues);
          if (pos != -1) standbyDefault.setValue(standbyRealValues[pos]);
          else {
            String msg = res.getString("standby_bad_value")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<standbyRealValues.length;i++) MainFrame.writeInLog("standbyRealValues["+i+"] = "+standbyRealValues[i]);
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not21");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }

    }
    else MainFrame.writeInLog("No address given for standby, default value used");

    // interscanningTime
    if(!interscanningTimeAddress.equals("")) {
      // The interscanning time uses an inclusive range from interscanningTimeValues.
      cmd = "AT"+interscanningTimeAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_interscanning");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);

      }
      else{
        String compar = interscanningTimeAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("interscanning_status");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(interscanningTimeAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(interscanningTimeValues[0]);
          int valMax = Integer.parseInt(interscanningTimeValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("bad_interscanning_status")+val+res.getString("_found_in_the_modem_")+
                                  interscanningTimeValues[1]+res.getString("and_")+
                                  interscanningTimeValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else interscanningTimeDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("interscanning_status");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for interscanning time, default value used");

    // radioScaningTime
    if(!radioScanningTimeAddress.equals("")) {
      // The radio scanning time uses an inclusive range from radioScanningTimeValues.
      cmd = "AT"+radioScanningTimeAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_radioscanning");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = radioScanningTimeAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("radioscanning_status");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(radioScanningTimeAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(radioScanningTimeValues[0]);
          int valMax = Integer.parseInt(radioScanningTimeValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("bad_radioscanning_status")+val+res.getString("_found_in_the_modem_")+
                                  radioScanningTimeValues[1]+res.getString("and_")+
                                  radioScanningTimeValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else radioScanningTimeDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("radioscanning_status");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for Radio scanning time, default value used");

    // inactivity
    if(!inactivityTimeAddress.equals("")) {
      // The inactivity time uses an inclusive range from inactivityTimeValues.
      cmd = "AT"+inactivityTimeAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_inactivity");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);

      }
      else{
        String compar = inactivityTimeAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("inactivity_status");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(inactivityTimeAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(inactivityTimeValues[0]);
          int valMax = Integer.parseInt(inactivityTimeValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("bad_inactivity_status")+val+res.getString("_found_in_the_modem_")+
                                  inactivityTimeValues[1]+res.getString("and_")+
                                  inactivityTimeValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else inactivityTimeDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("inactivity_status");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for Inactivity time, default value used");

    // logicPortCfg request
    if(!logicPortCfgAddress.equals("")) {
      // From here on, several registers are strict. A missing answer closes the port and ends init
      // with false, and values read earlier stay set.
      cmd = "AT"+logicPortCfgAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        // Only a log line is written here; no dialog is shown before init returns false.
        String s = "no answer to logic port cfg request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = logicPortCfgAddress+"=";
        // A reply with the wrong start also returns false at once, but unlike the no-answer case
        // the port is not closed.
        if (!answer.substring(0, compar.length()).equals(compar)) {
          MainFrame.writeInLog("The modem did not answer the port configuration request");
          return false;
        }
        else{
          val = answer.substring(logicPortCfgAddress.length()+1);
          // A valid reply is stored raw; logicPortCfgDefault holds the number as text and is not
          // mapped through any table.
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(logicPortCfgValues[0]);
          int valMax = Integer.parseInt(logicPortCfgValues[1]);
          // An out-of-range value only shows an error dialog and does not end init.
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("logic_port_cfg_bad")+val+res.getString("_found_in_the_modem_")+
                                  logicPortCfgValues[1]+res.getString("and_")+
                                  logicPortCfgValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            logicPortCfgDefault.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for port configuration, default value used");

    // AT search for value
    if(!configurationAddress.equals("")) {
      // The configuration register goes back to lenient handling: failures warn and init goes on.
      // It uses a coded-to-real lookup.
      cmd = "AT"+configurationAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        String msg = res.getString("S263_no_answer");
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);

      }
      else{
        String compar = configurationAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("S263_The_modem_did_not");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);

        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(configurationAddress.length()+1);
          // The reply is looked up in configurationCodedValues, and the real value at the same
          // index is stored.
          pos=MainFrame.FindValue(val, configurationCodedValues);
          if (pos != -1) configurationDefault.setValue(configurationRealValues[pos]);
          else {
            String msg = res.getString("S263_bad_value")+val+res.getString("_found_in_the_modem");
            // Every accepted real value is logged for comparison with the value the modem gave.
            for (int i=0;i<configurationRealValues.length;i++) MainFrame.writeInLog("configurationRealValues["+i+"] = "+configurationRealValues[i]);
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("S263_The_modem_did_not");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for I/O configuration, default value used");

    // Telemetry server (measurements) request
    if(!telemetrySrvTimeAddress.equals("")) {
      // The telemetry server time is strict: no answer closes the port and returns false.
      cmd = "AT"+telemetrySrvTimeAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to telemetrySrvTime request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = telemetrySrvTimeAddress+"=";
        // A wrong reply start returns false without closing the port.
        if (!answer.substring(0, compar.length()).equals(compar)) {
          MainFrame.writeInLog("The modem did not answer the telemetrySrvTime request");
          return false;
        }
        else{
          val = answer.substring(telemetrySrvTimeAddress.length()+1);
          int valInt = Integer.parseInt(val);
          // telemetrySrvTimeValues holds [min, max] as decimal strings, both inclusive.
          int valMin = Integer.parseInt(telemetrySrvTimeValues[0]);
          int valMax = Integer.parseInt(telemetrySrvTimeValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S264_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  telemetrySrvTimeValues[1]+res.getString("and_")+
                                  telemetrySrvTimeValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            telemetrySrvTimeDefault.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for telemetrySrvTime, default value used");

    // Telemetry client (configuration) request
    if(!telemetryClientTimeAddress.equals("")) {
      // The telemetry client time is strict, like the server time.
      cmd = "AT"+telemetryClientTimeAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to telemetryClientTime request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = telemetryClientTimeAddress+"=";
        // A wrong reply start returns false without closing the port.
        if (!answer.substring(0, compar.length()).equals(compar)) {
          MainFrame.writeInLog("The modem did not answer the telemetryClientTime request");
          return false;
        }
        else{
          val = answer.substring(telemetryClientTimeAddress.length()+1);
          int valInt = Integer.parseInt(val);
          // Bounds are telemetryClientTimeValues[0] and [1], both inclusive.
          int valMin = Integer.parseInt(telemetryClientTimeValues[0]);
          int valMax = Integer.parseInt(telemetryClientTimeValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S265_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  telemetryClientTimeValues[1]+res.getString("and_")+
                                  telemetryClientTimeValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            telemetryClientTimeDefault.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for telemetryClientTime, default value used");

    // AT search for value
    if(!logicPortsValueAddress.equals("")) {
      // The logic port value is strict: no answer closes the port and returns false.
      cmd = "AT"+logicPortsValueAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to logic port value request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = logicPortsValueAddress+"=";
        // A wrong reply start returns false without closing the port.
        if (!answer.substring(0, compar.length()).equals(compar)) {
          MainFrame.writeInLog("The modem did not answer the logic port value request");
          return false;
        }
        else{
          val = answer.substring(logicPortsValueAddress.length()+1);
          // Bounds are logicPortsValueValues[0] and [1], both inclusive.
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(logicPortsValueValues[0]);
          int valMax = Integer.parseInt(logicPortsValueValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("logic_port_value_bad")+val+res.getString("_found_in_the_modem_")+
                                  logicPortsValueValues[1]+res.getString("and_")+
                                  logicPortsValueValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            logicPortsValueDefault.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for logic port value, default value used");

  // AT search for value
    if(!sa1Address.equals("")) {
      // SA1 through SA6 are read one after another with the strict pattern. The first one without
      // an answer stops init, and later ones are not queried.
      cmd = "AT"+sa1Address+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to SA1 request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = sa1Address+"=";
        // A wrong reply start returns false without closing the port.
        if (!answer.substring(0, compar.length()).equals(compar)) {
          MainFrame.writeInLog("The modem did not answer the SA1 request");
          return false;
        }
        else{
          val = answer.substring(sa1Address.length()+1);
          int valInt = Integer.parseInt(val);
          // Bounds are sa1Values[0] and [1], both inclusive.
          int valMin = Integer.parseInt(sa1Values[0]);
          int valMax = Integer.parseInt(sa1Values[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S281_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  sa1Values[1]+res.getString("and_")+
                                  sa1Values[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            sa1Default.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for SA1, default value used");

  // AT search for value
    if(!sa2Address.equals("")) {
      // SA2 follows the same strict pattern as SA1.
      cmd = "AT"+sa2Address+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to SA2 request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = sa2Address+"=";
        if (!answer.substring(0, compar.length()).equals(compar)) {
          MainFrame.writeInLog("The modem did not answer the SA2 request");
          return false;
        }
        else{
          val = answer.substring(sa2Address.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(sa2Values[0]);
          int valMax = Integer.parseInt(sa2Values[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S282_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  sa2Values[1]+res.getString("and_")+
                                  sa2Values[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            sa2Default.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for SA2, default value used");

    // AT search for value
    if(!sa3Address.equals("")) {
      // SA3 follows the same strict pattern as SA1.
      cmd = "AT"+sa3Address+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to SA3 request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = sa3Address+"=";
        if (!answer.substring(0, compar.length()).equals(compar)) {
          MainFrame.writeInLog("The modem did not answer the SA3 request");
          return false;
        }
        else{
          val = answer.substring(sa3Address.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(sa3Values[0]);
          int valMax = Integer.parseInt(sa3Values[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S283_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  sa3Values[1]+res.getString("and_")+
                                  sa3Values[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            sa3Default.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for SA3, default value used");

    // AT search for value
    if(!sa4Address.equals("")) {
      // SA4 follows the same strict pattern as SA1.
      cmd = "AT"+sa4Address+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to SA4 request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = sa4Address+"=";
        if (!answer.substring(0, compar.length()).equals(compar)) {
          MainFrame.writeInLog("The modem did not answer the SA4 request");
          return false;
        }
        else{
          val = answer.substring(sa4Address.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(sa4Values[0]);
          int valMax = Integer.parseInt(sa4Values[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S284_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  sa4Values[1]+res.getString("and_")+
                                  sa4Values[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            sa4Default.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for SA4, default value used");

  // AT search for value
    if(!sa5Address.equals("")) {
      // SA5 follows the same strict pattern as SA1.
      cmd = "AT"+sa5Address+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to SA5 request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = sa5Address+"=";
        if (!answer.substring(0, compar.length()).equals(compar)) {
          MainFrame.writeInLog("The modem did not answer the SA5 request");
          return false;
        }
        else{
          val = answer.substring(sa5Address.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(sa5Values[0]);
          int valMax = Integer.parseInt(sa5Values[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S285_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  sa5Values[1]+res.getString("and_")+
                                  sa5Values[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            sa5Default.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for SA5, default value used");

    // AT search for value
    if(!sa6Address.equals("")) {
      // SA6 follows the same strict pattern as SA1.
      cmd = "AT"+sa6Address+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to SA6 request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = sa6Address+"=";
        if (!answer.substring(0, compar.length()).equals(compar)) {
          MainFrame.writeInLog("The modem did not answer the SA6 request");
          return false;
        }
        else{
          val = answer.substring(sa6Address.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(sa6Values[0]);
          int valMax = Integer.parseInt(sa6Values[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S286_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  sa6Values[1]+res.getString("and_")+
                                  sa6Values[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            sa6Default.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for SA6, default value used");

    // network
    if(!networkNumberAddress.equals("")) {
      // The network number is lenient again: failures warn and init goes on. It uses an inclusive
      // range from networkNumberValues.
      cmd = "AT"+networkNumberAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_network");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = networkNumberAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("network_number");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(networkNumberAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(networkNumberValues[0]);
          int valMax = Integer.parseInt(networkNumberValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("network_number_bad")+val+res.getString("_found_in_the_modem_")+
                                  networkNumberValues[1]+res.getString("and_")+
                                  networkNumberValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else networkNumberDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("network_number");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);

        }
      }
    }
    else MainFrame.writeInLog("No address given for network number, default value used");

    // operatingMode
    if(!operatingModeAddress.equals("")) {
      // The operating mode uses a lookup on operatingModeCodedValues.
      cmd = "AT"+operatingModeAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_operating");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = operatingModeAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not5");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(operatingModeAddress.length()+1);
          pos=MainFrame.FindValue(val, operatingModeCodedValues);
          if (pos != -1) operatingModeDefault.setValue(operatingModeRealValues[pos]);
          else {
            String msg = res.getString("operating_mode_bad")+val+res.getString("_found_in_the_modem");
            // Real and coded values are logged side by side. The loop runs over the real array and
            // indexes the coded array, so the coded array must be at least as long.
            for (int i=0;i<operatingModeRealValues.length;i++)
              MainFrame.writeInLog("operatingModeRealValues["+i+"] = "+operatingModeRealValues[i]+
                                    " ("+operatingModeCodedValues[i]+")");
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not5");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for operating mode, default value used");

    // autoRepeat
    if(!autoRepeatAddress.equals("")) {
      // The auto-repeat mode uses a lookup on autoRepeatCodedValues.
      cmd = "AT"+autoRepeatAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_auto1");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = autoRepeatAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not16");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(autoRepeatAddress.length()+1);
          pos=MainFrame.FindValue(val, autoRepeatCodedValues);
          if (pos != -1) autoRepeatDefault.setValue(autoRepeatRealValues[pos]);
          else {
            String msg = res.getString("auto_repeat_bad_value")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<autoRepeatRealValues.length;i++)
              MainFrame.writeInLog("operatingModeRealValues["+i+"] = "+autoRepeatRealValues[i]+
                                    " ("+autoRepeatCodedValues[i]+")");
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not16");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for auto-repeat mode, default value used");

    // parity
    if(!parityAddress.equals("")) {
      // Parity uses a lookup on parityCodedValues.
      cmd = "AT"+parityAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_parity");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = parityAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not6");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(parityAddress.length()+1);
          pos=MainFrame.FindValue(val, parityCodedValues);
          if (pos != -1) parityDefault.setValue(parityRealValues[pos]);
          else {
            String msg = res.getString("parity_bad_value_")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<parityRealValues.length;i++) MainFrame.writeInLog("parityRealValues["+i+"] = "+parityRealValues[i]);
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not6");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for parity, default value used");

    // radio channel
    if(!radioChannelAddress.equals("")) {
      // The radio channel has no minimum field. The accepted range is 0 to radioChannelMax
      // inclusive.
      cmd = "AT"+radioChannelAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_radio");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = radioChannelAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not7");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(radioChannelAddress.length()+1);
          int valInt = Integer.parseInt(val);
          // radioChannelMax is parsed on every call, so it must hold a decimal number.
          int valMax = Integer.parseInt(radioChannelMax);
          // Example: a maximum of "15" accepts 0 to 15, and rejects -1 and 16.
          if (valInt < 0 || valInt > valMax) {
            String msg = res.getString("radio_channel_bad")+val+res.getString("_found_in_the_modem_")+
                                  radioChannelMax+" )";
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else radioChannelDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not7");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for radio channel, default value used");


    // radio channel 2
    if(!radioChannel2Address.equals("")) {
      // Radio channel 2 is checked the same way, from 0 to radioChannel2Max inclusive.
      cmd = "AT"+radioChannel2Address+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_radio1");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = radioChannel2Address+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not10");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(radioChannel2Address.length()+1);
          int valInt = Integer.parseInt(val);
          int valMax = Integer.parseInt(radioChannel2Max);
          if (valInt < 0 || valInt > valMax) {
            String msg = res.getString("radio_channel_2_bad")+val+res.getString("_found_in_the_modem_")+
                                  radioChannel2Max+" )";
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else radioChannel2Default.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not10");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for radio channel 2, default value used");

    // stop bits
    if(!stopBitsAddress.equals("")) {
      // Stop bits use a lookup on stopBitsCodedValues.
      cmd = "AT"+stopBitsAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_stop_bits");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = stopBitsAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not8");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(stopBitsAddress.length()+1);
          pos=MainFrame.FindValue(val, stopBitsCodedValues);
          if (pos != -1) stopBitsDefault.setValue(stopBitsRealValues[pos]);
          else {
            String msg = res.getString("bit_rate_bad_value_")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<stopBitsRealValues.length;i++) MainFrame.writeInLog("stopBitsRealValues["+i+"] = "+stopBitsRealValues[i]);
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not8");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for stop bits, default value used");

    // time out on serial
    if(!timeOutOnSerialAddress.equals("")) {
      // The serial time-out uses an inclusive range from timeOutOnSerialValues.
      cmd = "AT"+timeOutOnSerialAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_time_out");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = timeOutOnSerialAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("time_out_on_serial");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(timeOutOnSerialAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
          int valMax = Integer.parseInt(timeOutOnSerialValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("time_out_on_serial1")+val+
                      res.getString("_found_in_the_modem_")+
                      timeOutOnSerialValues[1]+res.getString("and_")+
                      timeOutOnSerialValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);

          }
          else timeOutOnSerialDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("time_out_on_serial");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for time out on serial, default value used");

    // transmission Rate
    if(!transmissionRateAddress.equals("")) {
      // The transmission rate uses a lookup. Real and coded values are logged in pairs when the
      // reply is not found.
      cmd = "AT"+transmissionRateAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to2");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = transmissionRateAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not17");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(transmissionRateAddress.length()+1);
          pos=MainFrame.FindValue(val, transmissionRateCodedValues);
          if (pos != -1) transmissionRateDefault.setValue(transmissionRateRealValues[pos]);
          else {
            String msg = res.getString("transmission_rate_bad")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<transmissionRateRealValues.length;i++)
              MainFrame.writeInLog("transmissionRateRealValues["+i+"] = "+transmissionRateRealValues[i]+
                                    " ("+transmissionRateCodedValues[i]+")");
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not17");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for transmission Rate, default value used");

    // RF output power
    if(!RFOutputPowerAddress.equals("")) {
      // RF output power uses a lookup on RFOutputPowerCodedValues.
      cmd = "AT"+RFOutputPowerAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_output_power");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = RFOutputPowerAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not_output_power");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(RFOutputPowerAddress.length()+1);
          pos=MainFrame.FindValue(val, RFOutputPowerCodedValues);
          if (pos != -1) RFOutputPowerDefault.setValue(RFOutputPowerRealValues[pos]);
          else {
            String msg = res.getString("output_power_bad")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<RFOutputPowerRealValues.length;i++)
              MainFrame.writeInLog("RFOutputPowerRealValues["+i+"] = "+RFOutputPowerRealValues[i]+
                                    " ("+RFOutputPowerCodedValues[i]+")");
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not_output_power");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for RF Output Power, default value used");

    // Frequency sub-band
    if(!frequencySubBandAddress.equals("")) {
      // The frequency sub-band uses a lookup on frequencySubBandCodedValues.
      cmd = "AT"+frequencySubBandAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_frequency_subband");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = frequencySubBandAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not_frequency_subband");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(frequencySubBandAddress.length()+1);
          pos=MainFrame.FindValue(val, frequencySubBandCodedValues);
          if (pos != -1) frequencySubBandDefault.setValue(frequencySubBandRealValues[pos]);
          else {
            String msg = res.getString("frequency_subband_bad")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<frequencySubBandRealValues.length;i++)
              MainFrame.writeInLog("frequencySubBandRealValues["+i+"] = "+frequencySubBandRealValues[i]+
                                    " ("+frequencySubBandCodedValues[i]+")");
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not_frequency_subband");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for frequency SubBand, default value used");

    // This runs after every register block, whether or not each one answered, so it sees every
    // default set above, including those left unchanged.
    updateByteFields();

    // Send to operating mode
    if (fromHayes){
      // An empty toOperatingModeMessage only logs a warning, and the modem stays in the mode the
      // reads left it in.
      String msg = mdmCfg.command.toOperatingModeMessage;
      if (msg.equals(""))
        MainFrame.writeInLog("WARNING : register not tested nor used");
      else{
        // The switch back waits for the fromHayes timeout, not the version timeout.
        answer = port.handleMessage(msg, true, mdmCfg.timeOut.fromHayes, true);

        // No answer to the switch back only warns; init still returns true.
        if(answer == null) {
          msg = res.getString("Warning_Reset_mode");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);

        }
      }
    }

    // The port is closed only when closePort is true; otherwise it stays open for the caller.
    if (closePort){
      MainFrame.writeInLog("Close the port '"+port.name+"'");
      try{
        port.port.close();
      }
      catch(IOException e){
        // A close failure is only logged; the return value stays true.
        MainFrame.writeInLog("Error closing port '"+port.name+"' : "+e.getMessage());
      }
      MainFrame.buildConnectInfo();
    }

    // True even when lenient registers got no answer, a bad reply or an out-of-range value. Their
    // defaults then keep their earlier values.
    return true;

  }

}
