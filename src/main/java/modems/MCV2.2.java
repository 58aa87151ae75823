package modems;
import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * For each modem register MCV2 keeps an address, a default and the allowed values. The allowed
 * values are either a coded list with a parallel real list, a two-entry minimum and maximum, or a
 * single maximum as a string.
 */
public class MCV2 extends MtcModem implements MtcModemInterface {
  private ResourceBundle res; 
  public StringWithKey version = new StringWithKey();
  public StringWithKey serialNumber = new StringWithKey();
  public StringWithKey frequencyDefault = new StringWithKey();
  /**
   * An empty address means the register is never asked, and its default stays as set elsewhere.
   */
  public String frequencyAddress = "";
  /**
   * Real values are what the defaults hold. The coded values at the same index are what the modem
   * sends, so both arrays must have the same length and order.
   */
  public String[] frequencyRealValues;
  public String[] frequencyCodedValues;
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
  public StringWithKey flowControlDefault = new StringWithKey();
  public String flowControlAddress = "";
  public String[] flowControlRealValues;
  public String[] flowControlCodedValues;
  public StringWithKey timeOutOnSerialDefault = new StringWithKey();
  public String timeOutOnSerialAddress = "";
  /**
   * Two entries, minimum then maximum, as decimal strings, both inclusive.
   */
  public String[] timeOutOnSerialValues;
  public StringWithKey serialLinkDefault = new StringWithKey();
  public String serialLinkAddress = "";
  public String[] serialLinkRealValues;
  public String[] serialLinkCodedValues;
  public StringWithKey serialLink2Default = new StringWithKey();
  public String serialLink2Address = "";
  public String[] serialLink2RealValues;
  public String[] serialLink2CodedValues;
  public StringWithKey fillingRateDefault = new StringWithKey();
  public String fillingRateAddress = "";
  public String[] fillingRateValues;
  public StringWithKey transmissionRateDefault = new StringWithKey();
  public String transmissionRateAddress = "";
  public String[] transmissionRateRealValues;
  public String[] transmissionRateCodedValues;
  public StringWithKey radioChannelDefault = new StringWithKey();
  public String radioChannelAddress = "";
  /**
   * A decimal string giving the highest radio channel, with 0 as the lowest. init sets it from the
   * transmission rate, and it starts empty.
   */
  public String radioChannelMax = "";
  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String durationCarrierAddress = "";
  public String[] durationCarrierValues;
  public StringWithKey radioChannel2Default = new StringWithKey();
  public String radioChannel2Address = "";
  /**
   * Highest allowed value for radio channel 2 as a decimal string. init reads it but never sets
   * it.
   */
  public String radioChannel2Max = "";
  public StringWithKey operatingModeDefault = new StringWithKey();
  public String operatingModeAddress = "";
  public String[] operatingModeRealValues;
  public String[] operatingModeCodedValues;
  public StringWithKey autoRepeatDefault = new StringWithKey();
  public String autoRepeatAddress = "";
  public String[] autoRepeatRealValues;
  public String[] autoRepeatCodedValues;
  public StringWithKey iterationNumberDefault = new StringWithKey();
  public String iterationNumberAddress = "";
  public String[] iterationNumberValues;
  public StringWithKey repeaterNumberDefault = new StringWithKey();
  public String repeaterNumberAddress = "";
  public String[] repeaterNumberValues;
  public StringWithKey networkNumberDefault = new StringWithKey();
  public String networkNumberAddress = "";
  public String[] networkNumberValues;
  public StringWithKey clientIdDefault = new StringWithKey();
  public String clientIdAddress = "";
  public String[] clientIdValues;
  public StringWithKey clientNumberDefault = new StringWithKey();
  public String clientNumberAddress = "";
  public String[] clientNumberValues;
  public StringWithKey frameFormatDefault = new StringWithKey();
  public String frameFormatAddress = "";
  public String[] frameFormatRealValues;
  public String[] frameFormatCodedValues;
  public StringWithKey logicPortCfgDefault = new StringWithKey();
  public String logicPortCfgAddress = "";
  public String[] logicPortCfgValues;
  public StringWithKey analogPortCfgDefault = new StringWithKey();
  public String analogPortCfgAddress = "";
  public String[] analogPortCfgValues;
  public StringWithKey configurationDefault = new StringWithKey();
  public String configurationAddress = "";
  public String[] configurationRealValues;
  public String[] configurationCodedValues;
  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public String telemetrySrvTimeAddress = "";
  public String[] telemetrySrvTimeValues;
  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public String telemetryClientTimeAddress = "";
  public String[] telemetryClientTimeValues;
  public StringWithKey numberOfCopyDefault = new StringWithKey();
  public String numberOfCopyAddress = "";
  public String[] numberOfCopyValues;
  public StringWithKey logicPortsValueDefault = new StringWithKey();
  public String logicPortsValueAddress = "";
  public String[] logicPortsValueValues;

  // Opens the port if needed, reads the version, the serial number and every register whose
  // address is known, and keeps the values found as defaults.
  // toHayes means that the modem is first put in Hayes mode.
  // fromHayes means that at the end the operating mode message is sent to the modem.
  // closePort means that the port is closed at the end.

  public boolean init(boolean toHayes,boolean fromHayes, boolean closePort) { 

    //  *******   Open and check the port  ************************************************
    
    if (!port.port.isOpen()) {
      // An already open port is reused as it is and not reopened.
      MainFrame.writeInLog("Open port "+port.name);
      try {
        port.port.open();
      } catch (IOException e) {
        MainFrame.writeInLog("can not open port "+port.name);
        return false;
      }
      // buildConnectInfo is called after every change of port state in this method, both after
      // opening and after each close.
      MainFrame.buildConnectInfo();
    }

  //  **************   Set the element MCV2 in Hayes mode, if requested  *******************

    ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];
    // When toHayes is false, the modem must already be in Hayes mode, since every command below is
    // sent as is.
    if (toHayes) {
      String toHayesCmd= mdmCfg.command.toHayesMessage;
      int toHayesTimeout= mdmCfg.timeOut.toHayes;
      MainFrame.writeInLog("To mode Hayes, send '"+toHayesCmd+"' (timeout "+toHayesTimeout+")");
      // The answer is null when nothing arrives within toHayesTimeout.
      String answer=port.handleMessage(toHayesCmd,false,toHayesTimeout,true); // debug
      // No answer came within toHayesTimeout. The message shows serialNumber as it stands before
      // this call, because the serial number is read only later.
      if (answer == null) {
        // no answer: warn the user, close the port and give up
        String msg=res.getString("can_not_initialize")+serialNumber.getValue()+"'";
        // The dialog is modal, and init waits here until the user clicks. A modem that stops
        // answering raises one dialog per register that has an address, each after its own
        // timeout.
        String[] options={MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        try {
          port.port.close();
        } catch (IOException e) {
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else {
        // ack1 and ack2 are the two answers accepted from the modem, taken from the same modem
        // entry as mdmCfg.
        ConfigAnswer ans= MainFrame.data.modemArray[posInConfig].answer;
        String ans1=ans.ack1;
        String ans2=ans.ack2;
        // An acknowledgement counts only if it is non-empty and no longer than the answer. An
        // empty ack1 or ack2 can never match, so with both empty every answer is refused.
        boolean longEnough1= (answer.length() >= ans1.length()) && (ans1.length()>0);
        boolean longEnough2= (answer.length() >= ans2.length()) && (ans2.length()>0);
        boolean beginEq1= false;
        boolean beginEq2=false;
        // Only the start of the answer is compared, so anything after the acknowledgement is
        // allowed. With ack1 "OK", the answer "OK\r\n" passes.
        if (longEnough1) {beginEq1= answer.substring(0,ans1.length()).equals(ans1);}
        if (longEnough2) {beginEq2= answer.substring(0,ans2.length()).equals(ans2);}
        // Neither acknowledgement matched, so the port is closed and init fails. The port is
        // closed even if it was already open before this call.
        if ( ! (beginEq1 || beginEq2) ) {
          // the modem answered a problem code
          MainFrame.writeInLog("The modem answered a problem");
          MainFrame.writeInLog("NO MANAGED YET : set connected = false");
          try {
            port.port.close();
          } catch (IOException e) {
            MainFrame.writeInLog("Error in port.close : "+e.getMessage());
          }
          MainFrame.buildConnectInfo();
          return false;
        }
        MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
      }
    }

    // we are now in Hayes mode

    //  *****************  Get version and serial number from the modem *****************

      String cmd = mdmCfg.command.askVersionMessage;
      // An empty version command skips both the version and the serial number, but init still goes
      // on to the registers.
      if (cmd.equals("")) {
        MainFrame.writeInLog("Can not ask version");
      }
      else {
        String answer=port.handleMessage(cmd,true,mdmCfg.timeOut.version,true); // debug
        // Unlike a failed register read, which only warns and goes on, a missing version answer
        // closes the port and makes init fail.
        if (answer==null) { // no answer to the version question
          String msg=res.getString("no_answer_to_")+cmd+res.getString("_question");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          // try to close the port
          try {
            port.port.close();
          } catch (IOException e) {
            MainFrame.writeInLog("Error in port.close : "+e.getMessage());
          }
          MainFrame.buildConnectInfo();
          return false;  
        }
        else {
          int beginVersion,posEnd;
          beginVersion=answer.indexOf(':');
          posEnd=answer.indexOf('\r');
          String line;
          // An answer without any '\r' is taken whole as the version line.
          if (posEnd != -1) line=answer.substring(0,posEnd);
          else line=answer;
          // beginVersion+2 skips the ':' and the one character after it. For a first line
          // "Version: 3.2" the version becomes "3.2".
          version.setValue(line.substring(beginVersion+2));
          MainFrame.writeInLog("Version found '"+version.getValue()+"'");
          // If the answer holds no '\r', only the version is set, and serialNumber keeps the value
          // it had before this call.
          if (posEnd != -1) {
            // posEnd+2 skips the '\r' and the one character after it, so every line of the version
            // answer is taken to end with a two-character terminator such as "\r\n".
            answer=answer.substring(posEnd+2);
            posEnd=answer.indexOf('\r');
            // The second line of the answer is skipped unread, and the serial number is taken from
            // the third line. For "V: 3.2\r\nX\r\nS/N: 1234" the version is "3.2" and the serial
            // number "1234".
            if (posEnd != -1) {
              answer=answer.substring(posEnd+2);
              posEnd=answer.indexOf('\r');
              if (posEnd != -1) line=answer.substring(0,posEnd);
              else line=answer;
              // Position of ':' in the third line. The serial number starts two characters after
              // it.
              int beginSerialNumber= line.indexOf(':');
              // The length test keeps substring inside the line. A line that ends right after ": "
              // still passes and gives an empty serial number, while a line that ends at ':' is
              // refused.
              if ((beginSerialNumber != -1) && (line.length() >= beginSerialNumber+2) )  {
                String serie= line.substring(beginSerialNumber+2);
                MainFrame.writeInLog("S/R number found : '"+serie+"'");
                serialNumber.setValue(serie);
              }
              else {
                MainFrame.writeInLog("S/R number not recognized : '"+line+"' does not contain ': [version]'");
              }
            }
          }
        } // else not answer = null in the question about version
      }

    //  **********************  Changeable persistent values  *********************

      // Each register with a known address is read with "AT<address>?"; a valid value found
      // replaces the default one, otherwise the user is warned and the default value is kept.

      int timeOut= mdmCfg.timeOut.hayes;
      // Every register read follows this pattern. For an address "R7" the question is "ATR7?", and
      // an answer "R7=5" gives the value "5". Everything after '=' is kept, and for range
      // registers parseInt accepts only an optional sign and digits, so nothing may follow the
      // number.
      if (!analogPortCfgAddress.equals("")) {
        cmd= "AT"+analogPortCfgAddress+"?";
        String val="";int begin=0,pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_analog");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=analogPortCfgAddress+"=";
          // An answer shorter than "address=" cannot hold the prefix. This test keeps the
          // substring below inside the answer.
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("analog_port");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              // analogPortCfgAddress.length()+1 is compar.length(), so the value starts right
              // after the '='.
              val=answer.substring(analogPortCfgAddress.length()+1);
              int valInt=Integer.parseInt(val);
              // Range register: index 0 of analogPortCfgValues is the minimum and index 1 the
              // maximum, both inclusive, and both must parse as int.
              int valMin=Integer.parseInt(analogPortCfgValues[0]);
              int valMax=Integer.parseInt(analogPortCfgValues[1]);

              // A value out of range leaves analogPortCfgDefault unchanged and only raises an
              // error dialog. init goes on and can still return true.
              if (valInt >= valMin && valInt <= valMax) {
                analogPortCfgDefault.setValue(val);
              }
              else {
                String msg=res.getString("analog_port_cfg_bad")+val+res.getString("_found_in_the_modem_")+analogPortCfgValues[1]+res.getString("and_")+
                        analogPortCfgValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("analog_port");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for analog port configuration, default value used");
      }

      // Coded register: the answer is looked up in autoRepeatCodedValues, and the real value at
      // the same index is stored. The coded and real arrays must therefore be parallel, with the
      // same length and order.
      if (!autoRepeatAddress.equals("")) {
        cmd="AT"+autoRepeatAddress+"?";
        int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_auto1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=autoRepeatAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not16");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              String val=answer.substring(autoRepeatAddress.length()+1);
              // FindValue gives -1 when the answer is not in the coded list.
              pos=MainFrame.FindValue(val,autoRepeatCodedValues);
              if (pos != -1) {
                // The real value is stored, not the coded one, so later comparisons with this
                // default must use real values.
                autoRepeatDefault.setValue(autoRepeatRealValues[pos]);
              }
              else {
                String msg=res.getString("auto_repeat_bad_value")+val+res.getString("_found_in_the_modem");
                // Only the real values are logged, so the coded answer in the message can be
                // compared against the accepted range by hand.
                for (int i=0;i<autoRepeatRealValues.length;i++) {
                  MainFrame.writeInLog("autoRepeatRealValues["+i+"] = "+autoRepeatRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not16");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if receied answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for auto-repeat, default value used");
      }

      // Coded register, mapped like auto repeat: bitRateCodedValues[i] stands for
      // bitRateRealValues[i].
      if (!bitRateAddress.equals("")) {
        cmd="AT"+bitRateAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_bit_rate");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=bitRateAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not1");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(bitRateAddress.length()+1);
              pos=MainFrame.FindValue(val,bitRateCodedValues);
              if (pos != -1) {
                bitRateDefault.setValue(bitRateRealValues[pos]);
              }
              else {
                String msg=res.getString("bit_rate_bad_value_")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<bitRateRealValues.length;i++) {
                  MainFrame.writeInLog("bitRateRealValues["+i+"] = "+bitRateRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not1");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for bit rate, default value used");
      }

      // Range register: clientIdValues[0] up to clientIdValues[1], inclusive.
      if (!clientIdAddress.equals("")) {
        cmd="AT"+clientIdAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_client_id");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=clientIdAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("client_id_request");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(clientIdAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(clientIdValues[0]);
              int valMax=Integer.parseInt(clientIdValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                clientIdDefault.setValue(val);
              }
              else {
                String msg=res.getString("client_id_bad_value_")+val+res.getString("_found_in_the_modem_")+clientIdValues[1]+res.getString("and_")+
                        clientIdValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("client_id_request");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for client id, default value used");
      }

      // Coded register: frameFormatCodedValues and frameFormatRealValues must stay parallel.
      if (!frameFormatAddress.equals("")) {
        cmd="AT"+frameFormatAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_client_id1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=frameFormatAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("client_id");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(frameFormatAddress.length()+1);
              pos=MainFrame.FindValue(val,frameFormatCodedValues);
              if (pos != -1) {
                frameFormatDefault.setValue(frameFormatRealValues[pos]);
              }
              else {
                String msg=res.getString("client_id1")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<frameFormatRealValues.length;i++) {
                  MainFrame.writeInLog("frameFormatRealValues["+i+"] = "+frameFormatRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("client_id");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for client id transmission, default value used");
      }

      // Range register: clientNumberValues[0] up to clientNumberValues[1], inclusive.
      if (!clientNumberAddress.equals("")) {
        cmd="AT"+clientNumberAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_client1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=clientNumberAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("client_number_request");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(clientNumberAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(clientNumberValues[0]);
              int valMax=Integer.parseInt(clientNumberValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                clientNumberDefault.setValue(val);
              }
              else {
                String msg=res.getString("client_number_bad")+val+res.getString("_found_in_the_modem_")+clientNumberValues[1]+res.getString("and_")+clientNumberValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("client_number_request");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for client number, default value used");
      }

      // Coded register: configurationCodedValues[i] stands for configurationRealValues[i].
      if (!configurationAddress.equals("")) {
        cmd="AT"+configurationAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_data_bits");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=configurationAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("configuration_request");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(configurationAddress.length()+1);
              pos=MainFrame.FindValue(val,configurationCodedValues);
              if (pos != -1) {
                configurationDefault.setValue(configurationRealValues[pos]);
              }
              else {
                String msg=res.getString("configuration_bad")+val+res.getString("_found_in_the_modem1");
                for (int i=0;i<configurationRealValues.length;i++) {
                  MainFrame.writeInLog("configurationRealValues["+i+"] = "+configurationRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("configuration_request");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for configuration, default value used");
      }

      // Coded register: dataBitsCodedValues and dataBitsRealValues must stay parallel.
      if (!dataBitsAddress.equals("")) {
        cmd="AT"+dataBitsAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_data_bits");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=dataBitsAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not2");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(dataBitsAddress.length()+1);
              pos=MainFrame.FindValue(val,dataBitsCodedValues);
              if (pos != -1) {
                dataBitsDefault.setValue(dataBitsRealValues[pos]);
              }
              else {
                String msg=res.getString("data_bits_bad_value_")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<dataBitsRealValues.length;i++) {
                  MainFrame.writeInLog("dataBitsRealValues["+i+"] = "+dataBitsRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not2");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for data bits, default value used");
      }

      // Range register: durationCarrierValues[0] up to durationCarrierValues[1], inclusive.
      if (!durationCarrierAddress.equals("")) {
        cmd="AT"+durationCarrierAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_duration");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=durationCarrierAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not3");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(durationCarrierAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(durationCarrierValues[0]);
              int valMax=Integer.parseInt(durationCarrierValues[1]);

              if (valInt >= valMin && valInt <= valMax) {
                durationCarrierDefault.setValue(val);
              }
              else {
                String msg=res.getString("duration_carrier_bad")+val+res.getString("_found_in_the_modem_")+durationCarrierValues[1]+res.getString("and_")+
                        durationCarrierValues[0]+")";
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not3");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for duration carrier, default value used");
      }

      // Range register: fillingRateValues[0] up to fillingRateValues[1], inclusive.
      if (!fillingRateAddress.equals("")) {
        cmd="AT"+fillingRateAddress+"?";
        int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_filling1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=fillingRateAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not9");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              String val=answer.substring(fillingRateAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(fillingRateValues[0]);
              int valMax=Integer.parseInt(fillingRateValues[1]);

              if (valInt >= valMin && valInt <= valMax) {
                fillingRateDefault.setValue(val);
              }
              else {
                String msg=res.getString("filling_rate_bad")+val+res.getString("_found_in_the_modem_")+fillingRateValues[1]+res.getString("and_")+fillingRateValues[0]+")";
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not9");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for filling rate, default value used");
      }

      // Coded register: flowControlCodedValues[i] stands for flowControlRealValues[i].
      if (!flowControlAddress.equals("")) {
        cmd="AT"+flowControlAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_flow");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=flowControlAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not4");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(flowControlAddress.length()+1);
              pos=MainFrame.FindValue(val,flowControlCodedValues);
              if (pos != -1) {
                flowControlDefault.setValue(flowControlRealValues[pos]);
              }
              else {
                String msg=res.getString("flowControl_bad_value")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<flowControlRealValues.length;i++) {
                  MainFrame.writeInLog("flowControlRealValues["+i+"] = "+flowControlRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not4");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for flow control, default value used");
      }

      // Coded register: frequencyCodedValues and frequencyRealValues must stay parallel.
      if (!frequencyAddress.equals("")) {
        cmd="AT"+frequencyAddress+"?";
        int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_frequency");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=frequencyAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not18");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              String val=answer.substring(frequencyAddress.length()+1);
              pos=MainFrame.FindValue(val,frequencyCodedValues);
              if (pos != -1) {
                frequencyDefault.setValue(frequencyRealValues[pos]);
              }
              else {
                String msg=res.getString("frequency_bad_value_")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<frequencyRealValues.length;i++) {
                  MainFrame.writeInLog("frequencyRealValues["+i+"] = "+frequencyRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not18");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for frequency, default value used");
      }

      // Range register: iterationNumberValues[0] up to iterationNumberValues[1], inclusive.
      if (!iterationNumberAddress.equals("")) {
        cmd="AT"+iterationNumberAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_iteration");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=iterationNumberAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("iteration_number");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(iterationNumberAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(iterationNumberValues[0]);
              int valMax=Integer.parseInt(iterationNumberValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                iterationNumberDefault.setValue(val);
              }
              else {
                String msg=res.getString("iteration_number_bad")+val+res.getString("_found_in_the_modem_")+iterationNumberValues[1]+res.getString("and_")+
                        iterationNumberValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("iteration_number");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for iteration number, default value used");
      }

      // Range register: logicPortCfgValues[0] up to logicPortCfgValues[1], inclusive.
      if (!logicPortCfgAddress.equals("")) {
        cmd="AT"+logicPortCfgAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_logic");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=logicPortCfgAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("logic_port");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(logicPortCfgAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(logicPortCfgValues[0]);
              int valMax=Integer.parseInt(logicPortCfgValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                logicPortCfgDefault.setValue(val);
              }
              else {
                String msg=res.getString("logic_port_config_bad")+val+res.getString("_found_in_the_modem_")+logicPortCfgValues[1]+res.getString("and_")+
                        logicPortCfgValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("logic_port");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for logic port configuration, default value used");
      }
      // Range register: logicPortsValueValues[0] up to logicPortsValueValues[1], inclusive.
      if (!logicPortsValueAddress.equals("")) {
        cmd="AT"+logicPortsValueAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_logic1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=logicPortsValueAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("logic_ports_value");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(logicPortsValueAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(logicPortsValueValues[0]);
              int valMax=Integer.parseInt(logicPortsValueValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                logicPortsValueDefault.setValue(val);
              }
              else {
                String msg=res.getString("logic_ports_value_bad")+val+res.getString("_found_in_the_modem_")+logicPortsValueValues[1]+res.getString("and_")+
                        logicPortsValueValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("logic_ports_value");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for logic ports value, default value used");
      }
      // Range register: networkNumberValues[0] up to networkNumberValues[1], inclusive.
      if (!networkNumberAddress.equals("")) {
        cmd="AT"+networkNumberAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_network");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=networkNumberAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("network_number");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(networkNumberAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(networkNumberValues[0]);
              int valMax=Integer.parseInt(networkNumberValues[1]);

              if (valInt >= valMin && valInt <= valMax) {
                networkNumberDefault.setValue(val);
              }
              else {
                String msg=res.getString("network_number_bad")+val+res.getString("_found_in_the_modem_")+networkNumberValues[1]+res.getString("and_")+
                        networkNumberValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("network_number");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for network number, default value used");
      }

      // Range register: numberOfCopyValues[0] up to numberOfCopyValues[1], inclusive.
      if (!numberOfCopyAddress.equals("")) {
        cmd="AT"+numberOfCopyAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_number_of");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=numberOfCopyAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("number_of_copy");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(numberOfCopyAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(numberOfCopyValues[0]);
              int valMax=Integer.parseInt(numberOfCopyValues[1]);

              if (valInt >= valMin && valInt <= valMax) {
                numberOfCopyDefault.setValue(val);
              }
              else {
                String msg=res.getString("number_of_copy_bad")+val+res.getString("_found_in_the_modem_")+numberOfCopyValues[1]+res.getString("and_")+
                        numberOfCopyValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("number_of_copy");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if receied answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for number of copy, default value used");
      }

      // Coded register: operatingModeCodedValues[i] stands for operatingModeRealValues[i].
      if (!operatingModeAddress.equals("")) {
        String val="";
        cmd="AT"+operatingModeAddress+"?";
        int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_operating");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=operatingModeAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not5");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(operatingModeAddress.length()+1);
              pos=MainFrame.FindValue(val,operatingModeCodedValues);
              if (pos != -1) {
                operatingModeDefault.setValue(operatingModeRealValues[pos]);
              }
              else {
                String msg=res.getString("operating_mode_bad")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<operatingModeRealValues.length;i++) {
                  // This log also prints the coded value beside each real one, so
                  // operatingModeCodedValues must be at least as long as operatingModeRealValues.
                  MainFrame.writeInLog("operatingModeRealValues["+i+"] = "+operatingModeRealValues[i]+" ("+operatingModeCodedValues[i]+")");
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not5");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for operating mode, default value used");
      }

      // Coded register: parityCodedValues and parityRealValues must stay parallel.
      if (!parityAddress.equals("")) {
        cmd="AT"+parityAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_parity");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=parityAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not6");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(parityAddress.length()+1);
              pos=MainFrame.FindValue(val,parityCodedValues);
              if (pos != -1) {
                parityDefault.setValue(parityRealValues[pos]);
              }
              else {
                String msg=res.getString("parity_bad_value_")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<parityRealValues.length;i++) {
                  MainFrame.writeInLog("parityRealValues["+i+"] = "+parityRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not6");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for parity, default value used");
      }

      // Range register with a fixed minimum of 0 and a maximum taken from radioChannel2Max. Unlike
      // radioChannelMax it is not derived here, so it must already hold a number when this address
      // is set.
      if (!radioChannel2Address.equals("")) {
        String val="";
        cmd="AT"+radioChannel2Address+"?";
        int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_radio1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=radioChannel2Address+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not10");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(radioChannel2Address.length()+1);
              int valInt=Integer.parseInt(val);
              // radioChannel2Max is a string and must parse as int.
              int valMax=Integer.parseInt(radioChannel2Max);
              if (valInt >= 0 && valInt <= valMax) {
                radioChannel2Default.setValue(val);
              }
              else {
                String msg=res.getString("radio_channel_2_bad")+val+res.getString("_found_in_the_modem_")+radioChannel2Max+" )";
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not10");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for radio channel 2, default value used");
      }

      // Range register: repeaterNumberValues[0] up to repeaterNumberValues[1], inclusive.
      if (!repeaterNumberAddress.equals("")) {
        cmd="AT"+repeaterNumberAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_repeater");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=repeaterNumberAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("repeater_request");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(repeaterNumberAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(repeaterNumberValues[0]);
              int valMax=Integer.parseInt(repeaterNumberValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                repeaterNumberDefault.setValue(val);
              }
              else {
                String msg=res.getString("repeater_bad_value_")+val+res.getString("_found_in_the_modem_")+repeaterNumberValues[1]+res.getString("and_")+
                        repeaterNumberValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("repeater_request");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for repeater, default value used");
      }

      // Coded register: serialLinkCodedValues[i] stands for serialLinkRealValues[i].
      if (!serialLinkAddress.equals("")) {
        cmd="AT"+serialLinkAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_serial");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=serialLinkAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not19");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(serialLinkAddress.length()+1);
              pos=MainFrame.FindValue(val,serialLinkCodedValues);
              if (pos != -1) {
                serialLinkDefault.setValue(serialLinkRealValues[pos]);
              }
              else {
                String msg=res.getString("serial_link_bad_value")+val+res.getString("_found_in_the_modem1");
                for (int i=0;i<serialLinkRealValues.length;i++) {
                  MainFrame.writeInLog("serialLinkRealValues["+i+"] = "+serialLinkRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not19");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for serial link, default value used");
      }

      // Coded register: serialLink2CodedValues and serialLink2RealValues must stay parallel.
      if (!serialLink2Address.equals("")) {
        cmd="AT"+serialLink2Address+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_serial1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=serialLink2Address+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not20");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(serialLink2Address.length()+1);
              pos=MainFrame.FindValue(val,serialLink2CodedValues);
              if (pos != -1) {
                serialLink2Default.setValue(serialLink2RealValues[pos]);
              }
              else {
                String msg=res.getString("serial_link_2_bad")+val+res.getString("_found_in_the_modem1");
                for (int i=0;i<serialLink2RealValues.length;i++) {
                  MainFrame.writeInLog("serialLink2RealValues["+i+"] = "+serialLink2RealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not20");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for serial link 2, default value used");
      }

      // Coded register: stopBitsCodedValues[i] stands for stopBitsRealValues[i].
      if (!stopBitsAddress.equals("")) {
        cmd="AT"+stopBitsAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_stop_bits");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=stopBitsAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not8");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(stopBitsAddress.length()+1);
              pos=MainFrame.FindValue(val,stopBitsCodedValues);
              if (pos != -1) {
                stopBitsDefault.setValue(stopBitsRealValues[pos]);
              }
              else {
                String msg=res.getString("bit_rate_bad_value_")+val+res.getString("_found_in_the_modem1");
                for (int i=0;i<stopBitsRealValues.length;i++) {
                  MainFrame.writeInLog("stopBitsRealValues["+i+"] = "+stopBitsRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not8");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for stop bits, default value used");
      }

      // Range register: telemetryClientTimeValues[0] up to telemetryClientTimeValues[1],
      // inclusive.
      if (!telemetryClientTimeAddress.equals("")) {
        cmd="AT"+telemetryClientTimeAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_telemetry");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=telemetryClientTimeAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("telemetry_client_time");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(telemetryClientTimeAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(telemetryClientTimeValues[0]);
              int valMax=Integer.parseInt(telemetryClientTimeValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                telemetryClientTimeDefault.setValue(val);
              }
              else {
                String msg=res.getString("telemetry_client_time1")+val+res.getString("_found_in_the_modem_")+telemetryClientTimeValues[1]+res.getString("and_")+telemetryClientTimeValues[0]+res.getString("_exit");
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("telemetry_client_time");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for telemetry client time, default value used");
      }

      // Range register: telemetrySrvTimeValues[0] up to telemetrySrvTimeValues[1], inclusive.
      if (!telemetrySrvTimeAddress.equals("")) {
        cmd="AT"+telemetrySrvTimeAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_telemetry1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=telemetrySrvTimeAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("telemetry_server_time");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(telemetrySrvTimeAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(telemetrySrvTimeValues[0]);
              int valMax=Integer.parseInt(telemetrySrvTimeValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                telemetrySrvTimeDefault.setValue(val);
              }
              else {
                String msg=res.getString("telemetry_server_time1")+val+res.getString("_found_in_the_modem_")+telemetrySrvTimeValues[1]+res.getString("and_")+telemetrySrvTimeValues[0]+res.getString("_exit");
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+"telemetry server time request";
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for telemetry server time, default value used");
      }

      // Range register: timeOutOnSerialValues[0] up to timeOutOnSerialValues[1], inclusive.
      if (!timeOutOnSerialAddress.equals("")) {
        cmd="AT"+timeOutOnSerialAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_time_out");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=timeOutOnSerialAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("time_out_on_serial");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(timeOutOnSerialAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(timeOutOnSerialValues[0]);
              int valMax=Integer.parseInt(timeOutOnSerialValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                timeOutOnSerialDefault.setValue(val);
              }
              else {
                String msg=res.getString("time_out_on_serial1")+val+res.getString("_found_in_the_modem_")+timeOutOnSerialValues[1]+res.getString("and_")+timeOutOnSerialValues[0]+res.getString("_exit");
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("time_out_on_serial");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for time out on serial, default value used");
      }

      // The transmission rate is read before the radio channel, which breaks the alphabetical
      // order of the other registers. The radio channel limit is derived from the transmission
      // rate, so this block must stay in front of it.
      if (!transmissionRateAddress.equals("")) {
        cmd="AT"+transmissionRateAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to2");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=transmissionRateAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not17");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(transmissionRateAddress.length()+1);
              pos=MainFrame.FindValue(val,transmissionRateCodedValues);
              if (pos != -1) {
                transmissionRateDefault.setValue(transmissionRateRealValues[pos]);
              }
              else {
                String msg=res.getString("transmission_rate_bad")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<transmissionRateRealValues.length;i++) {
                  MainFrame.writeInLog("transmissionRateRealValues["+i+"] = "+transmissionRateRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not17");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for transmission rate, default value used");
      }

      // find the radio channel max

      String trVal=transmissionRateDefault.getValue();
      
      // Rate "20" gives a channel limit of 10 and rate "40" a limit of 9. Any other rate leaves
      // radioChannelMax as it was, so it must already hold a number if radioChannelAddress is set,
      // because the radio channel check below parses it.
      if (      trVal.equals("20")) radioChannelMax="10";
      else if ( trVal.equals("40")) radioChannelMax="9";
      else {
        // An unknown rate is only logged, and the radio channel limit from before is kept.
        MainFrame.writeInLog("MCV2 : Transmission rate '"+trVal+"' unknown");
      }

      // Read last, once radioChannelMax has been set from the transmission rate.
      if (!radioChannelAddress.equals("")) {
        cmd="AT"+radioChannelAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_radio");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=radioChannelAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not7");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              // As in every block, the value is everything after "address=".
              val=answer.substring(radioChannelAddress.length()+1);
              int valInt=Integer.parseInt(val);
              // The lowest channel is fixed at 0 and the highest comes from radioChannelMax. For
              // example, with rate "40" an answer of 9 is kept and 10 is refused.
              int valMax=Integer.parseInt(radioChannelMax);
              if (valInt >= 0 && valInt <= valMax) {
                radioChannelDefault.setValue(val);
              }
              else {
                String msg=res.getString("radio_channel_bad")+val+res.getString("_found_in_the_modem_")+radioChannelMax+" )";
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not7");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for radio channel, default value used");
      }

    // This runs only after every register has been read, so it sees the final defaults, including
    // those kept when a read failed or a value was refused.
    updateByteFields();

    //  ******************** Send the operating mode message, if fromHayes ***********************

    if (fromHayes) {
      // The answer to the operating mode message is not checked for content. Even no answer only
      // writes a warning, and init still returns true.
      String msg=mdmCfg.command.toOperatingModeMessage;
      if (msg.equals("")) {
        MainFrame.writeInLog("WARNING : register not tested nor used");
      }
      else {
        String answer=port.handleMessage(msg,true,mdmCfg.timeOut.fromHayes,true); // debug
        // no test in the returned message
        if (answer == null) {
          MainFrame.writeInLog("Warning - Reset mode not acknowledged");
        }
      }
    }

    // A failure to close is only logged and does not change the returned value.
    if (closePort) {
      MainFrame.writeInLog("Close the port '"+port.name+"'");
      try {
        port.port.close();
      } catch (IOException e1) {
        MainFrame.writeInLog("Error closing port '"+port.name+"' : "+e1.getMessage());
      }
      MainFrame.buildConnectInfo();
    }
    // true means the port was available, the optional Hayes step was acknowledged and, when asked,
    // the version was answered. Failed or refused register reads do not change the result.
    return true;
  } // end init
} // end of class MCV2
