package modems;
import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * Configuration model for the MB868V2 modem. Each setting is a keyword with its default value,
 * plus the allowed range used to check values entered for that keyword.
 */
public class MB868V2 extends MtcModem implements MtcModemInterface
{
    private ResourceBundle      res;

    public StringWithKey serialNumber = new StringWithKey();

    /**
     * Each ...Default field pairs a keyword with its default value. The matching ...Values array
     * holds the allowed range as decimal strings: the minimum at index 0 and the maximum at index
     * 1. Both ends are inclusive.
     */
    public StringWithKey timeOutOnSerialDefault = new StringWithKey();
    public String []timeOutOnSerialValues;
    public StringWithKey fillingRateDefault = new StringWithKey();
    public String [] fillingRateValues;
    public StringWithKey radioChannelDefault = new StringWithKey();
    /**
     * The radio channel has no values array. Its range always starts at 0, so only the upper bound
     * is kept, as a decimal string.
     */
    public String radioChannelMax = "";
    public StringWithKey durationCarrierDefault = new StringWithKey();
    public String []durationCarrierValues;
    public StringWithKey iterationNumberDefault = new StringWithKey();
    public String [] iterationNumberValues;
    public StringWithKey networkNumberDefault = new StringWithKey();
    public String [] networkNumberValues;
    public StringWithKey clientIdDefault = new StringWithKey();
    public String [] clientIdValues;
    public StringWithKey clientNumberDefault = new StringWithKey();
    public String [] clientNumberValues;
    public StringWithKey defaultSecuredClientDefault = new StringWithKey();
    public String [] defaultSecuredClientValues;
    public StringWithKey logicPortCfgDefault = new StringWithKey();
    public String [] logicPortCfgValues;
    public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
    public String [] telemetrySrvTimeValues;
    public StringWithKey telemetryClientTimeDefault = new StringWithKey();
    public String [] telemetryClientTimeValues;
    public StringWithKey logicPortsValueDefault = new StringWithKey();
    public String [] logicPortsValueValues;
    public StringWithKey ea1Default = new StringWithKey();
    public String [] ea1Values;
    public StringWithKey ea2Default = new StringWithKey();
    public String [] ea2Values;
    public StringWithKey ea3Default = new StringWithKey();
    public String [] ea3Values;
    public StringWithKey ea4Default = new StringWithKey();
    public String [] ea4Values;
    public StringWithKey ea5Default = new StringWithKey();
    public String [] ea5Values;

    /**
     * Keyword/default pairs that setPeerDefaultConfig and setNetworkDefaultConfig write to the
     * modem, one command per pair, in array order.
     */
    public StringWithKey [] peerDefaultConfigData;
    public StringWithKey [] networkDefaultConfigData;


    /**
     * Returns true when value lies inside the inclusive range of keyword. Example: if
     * clientIdValues is {"1","250"}, then "250" passes and "251" fails. value must be a decimal
     * integer, or parseInt throws NumberFormatException. A keyword with no branch here is logged
     * and reported as invalid.
     */
    public boolean checkValueFromKeyword(String keyword, String value){

      int valuei = Integer.parseInt(value);
      int mini;
      int maxi;

      // Keys are compared in this fixed order and the first match wins. If two defaults ever share
      // a key, the earlier branch decides the range.
      if (keyword.equals(clientIdDefault.getKey())){
        mini = Integer.parseInt(clientIdValues[0]);
        maxi = Integer.parseInt(clientIdValues[1]);
        return (valuei >= mini && valuei <= maxi);
      }
      else{
        if (keyword.equals(clientNumberDefault.getKey())){
          mini = Integer.parseInt(clientNumberValues[0]);
          maxi = Integer.parseInt(clientNumberValues[1]);
          return (valuei >= mini && valuei <= maxi);
        }
        else{
          if (keyword.equals(defaultSecuredClientDefault.getKey())){
            mini = Integer.parseInt(defaultSecuredClientValues[0]);
            maxi = Integer.parseInt(defaultSecuredClientValues[1]);
            return (valuei >= mini && valuei <= maxi);
          }
          else{
            if (keyword.equals(durationCarrierDefault.getKey())){
              mini = Integer.parseInt(durationCarrierValues[0]);
              maxi = Integer.parseInt(durationCarrierValues[1]);
              return (valuei >= mini && valuei <= maxi);
            }
            else{
              if (keyword.equals(ea1Default.getKey())){
                mini = Integer.parseInt(ea1Values[0]);
                maxi = Integer.parseInt(ea1Values[1]);
                return (valuei >= mini && valuei <= maxi);
              }
              else{
                if (keyword.equals(ea2Default.getKey())){
                  mini = Integer.parseInt(ea2Values[0]);
                  maxi = Integer.parseInt(ea2Values[1]);
                  return (valuei >= mini && valuei <= maxi);
                }
                else{
                  if (keyword.equals(ea3Default.getKey())){
                    mini = Integer.parseInt(ea3Values[0]);
                    maxi = Integer.parseInt(ea3Values[1]);
                    return (valuei >= mini && valuei <= maxi);
                  }
                  else{
                    if (keyword.equals(ea4Default.getKey())){
                      mini = Integer.parseInt(ea4Values[0]);
                      maxi = Integer.parseInt(ea4Values[1]);
                      return (valuei >= mini && valuei <= maxi);
                    }
                    else{
                      if (keyword.equals(ea5Default.getKey())){
                        mini = Integer.parseInt(ea5Values[0]);
                        maxi = Integer.parseInt(ea5Values[1]);
                        return (valuei >= mini && valuei <= maxi);
                      }
                      else{
                        if (keyword.equals(fillingRateDefault.getKey())){
                          mini = Integer.parseInt(fillingRateValues[0]);
                          maxi = Integer.parseInt(fillingRateValues[1]);
                          return (valuei >= mini && valuei <= maxi);
                        }
                        else{
                          if (keyword.equals(iterationNumberDefault.getKey())){
                            mini = Integer.parseInt(iterationNumberValues[0]);
                            maxi = Integer.parseInt(iterationNumberValues[1]);
                            return (valuei >= mini && valuei <= maxi);
                          }
                          else{
                            if (keyword.equals(logicPortCfgDefault.getKey())){
                              mini = Integer.parseInt(logicPortCfgValues[0]);
                              maxi = Integer.parseInt(logicPortCfgValues[1]);
                              return (valuei >= mini && valuei <= maxi);
                            }
                            else{
                              if (keyword.equals(logicPortsValueDefault.getKey())){
                                mini = Integer.parseInt(logicPortsValueValues[0]);
                                maxi = Integer.parseInt(logicPortsValueValues[1]);
                                return (valuei >= mini && valuei <= maxi);
                              }
                              else{
                                if (keyword.equals(networkNumberDefault.getKey())){
                                  mini = Integer.parseInt(networkNumberValues[0]);
                                  maxi = Integer.parseInt(networkNumberValues[1]);
                                  return (valuei >= mini && valuei <= maxi);
                                }
                                else{
                                  if (keyword.equals(radioChannelDefault.getKey())){
                                    // The radio channel lower bound is fixed at 0 and is not read
                                    // from configuration.
                                    mini = 0;
                                    maxi = Integer.parseInt(radioChannelMax);
                                    return (valuei >= mini && valuei <= maxi);
                                  }
                                  else{
                                    if (keyword.equals(telemetryClientTimeDefault.getKey())){
                                      mini = Integer.parseInt(telemetryClientTimeValues[0]);
                                      maxi = Integer.parseInt(telemetryClientTimeValues[1]);
                                      return (valuei >= mini && valuei <= maxi);
                                    }
                                    else{
                                      if (keyword.equals(telemetrySrvTimeDefault.getKey())){
                                        mini = Integer.parseInt(telemetrySrvTimeValues[0]);
                                        maxi = Integer.parseInt(telemetrySrvTimeValues[1]);
                                        return (valuei >= mini && valuei <= maxi);
                                      }
                                      else{
                                        if (keyword.equals(timeOutOnSerialDefault.getKey())){
                                          mini = Integer.parseInt(timeOutOnSerialValues[0]);
                                          maxi = Integer.parseInt(timeOutOnSerialValues[1]);
                                          return (valuei >= mini && valuei <= maxi);
                                        }
                                        else{
                                          //this keyword is not known, so it can not be valid
                                          MainFrame.writeInLog("MB868V2::checkValueFromKeyword does not handle '"+keyword+"' data : can not check the value");
                                          // An unknown keyword is reported as out of range, not as
                                          // an error, so callers cannot tell it apart from a
                                          // rejected value except through the log.
                                          return false;
                                        }//if is not timeOutOnSerialDefault.getKey()
                                      }//if is not telemetrySrvTimeDefault.getKey()
                                    }//if is not telemetryClientTimeDefault.getKey()
                                  }//if is not radioChannelDefault.getKey()
                                }//if is not networkNumberDefault.getKey()
                              }//if is not logicPortsValueDefault.getKey()
                            }//if is not logicPortCfgDefault.getKey()
                          }//if is not iterationNumberDefault.getKey()
                        }//if is not fillingRateDefault.getKey()
                      }//if is not ea5Default.getKey()
                    }//if is not ea4Default.getKey()
                  }//if is not ea3Default.getKey()
                }//if is not ea2Default.getKey()
              }//if is not ea1Default.getKey()
            }//if is not durationCarrierDefault.getKey()
          }//if is not defaultSecuredClientDefault.getKey()
        }//if is not clientNumberDefault.getKey()
      }//if is not clientIdDefault.getKey()
    }//method

    /**
     * Returns the lower bound of the keyword's range as an int. It throws NumberFormatException if
     * the stored bound is not a decimal integer.
     */
    public int getMinFromKeyword(String keyword){

      if (keyword.equals(clientIdDefault.getKey())){
        return Integer.parseInt(clientIdValues[0]);
      }
      else{
        if (keyword.equals(clientNumberDefault.getKey())){
          return Integer.parseInt(clientNumberValues[0]);
        }
        else{
          if (keyword.equals(defaultSecuredClientDefault.getKey())){
            return Integer.parseInt(defaultSecuredClientValues[0]);
          }
          else{
            if (keyword.equals(durationCarrierDefault.getKey())){
              return Integer.parseInt(durationCarrierValues[0]);
            }
            else{
              if (keyword.equals(ea1Default.getKey())){
                return Integer.parseInt(ea1Values[0]);
              }
              else{
                if (keyword.equals(ea2Default.getKey())){
                  return Integer.parseInt(ea2Values[0]);
                }
                else{
                  if (keyword.equals(ea3Default.getKey())){
                    return Integer.parseInt(ea3Values[0]);
                  }
                  else{
                    if (keyword.equals(ea4Default.getKey())){
                      return Integer.parseInt(ea4Values[0]);
                    }
                    else{
                      if (keyword.equals(ea5Default.getKey())){
                        return Integer.parseInt(ea5Values[0]);
                      }
                      else{
                        if (keyword.equals(fillingRateDefault.getKey())){
                          return Integer.parseInt(fillingRateValues[0]);
                        }
                        else{
                          if (keyword.equals(iterationNumberDefault.getKey())){
                            return Integer.parseInt(iterationNumberValues[0]);
                          }
                          else{
                            if (keyword.equals(logicPortCfgDefault.getKey())){
                              return Integer.parseInt(logicPortCfgValues[0]);
                            }
                            else{
                              if (keyword.equals(logicPortsValueDefault.getKey())){
                                return Integer.parseInt(logicPortsValueValues[0]);
                              }
                              else{
                                if (keyword.equals(networkNumberDefault.getKey())){
                                  return Integer.parseInt(networkNumberValues[0]);
                                }
                                else{
                                  if (keyword.equals(radioChannelDefault.getKey())){
                                    // Same fixed lower bound as in checkValueFromKeyword.
                                    return 0;
                                  }
                                  else{
                                    if (keyword.equals(telemetryClientTimeDefault.getKey())){
                                      return Integer.parseInt(telemetryClientTimeValues[0]);
                                    }
                                    else{
                                      if (keyword.equals(telemetrySrvTimeDefault.getKey())){
                                        return Integer.parseInt(telemetrySrvTimeValues[0]);
                                      }
                                      else{
                                        if (keyword.equals(timeOutOnSerialDefault.getKey())){
                                          return Integer.parseInt(timeOutOnSerialValues[0]);
                                        }
                                        else{
                                          //this keyword is not known
                                          MainFrame.writeInLog("MB868V2::getMinFromKeyword does not handle '"+keyword+"' data : can not check the value");
                                          // An unknown keyword returns 0. This cannot be told
                                          // apart from a real minimum of 0 without the log entry.
                                          return 0;
                                        }//if is not timeOutOnSerialDefault.getKey()
                                      }//if is not telemetrySrvTimeDefault.getKey()
                                    }//if is not telemetryClientTimeDefault.getKey()
                                  }//if is not radioChannelDefault.getKey()
                                }//if is not networkNumberDefault.getKey()
                              }//if is not logicPortsValueDefault.getKey()
                            }//if is not logicPortCfgDefault.getKey()
                          }//if is not iterationNumberDefault.getKey()
                        }//if is not fillingRateDefault.getKey()
                      }//if is not ea5Default.getKey()
                    }//if is not ea4Default.getKey()
                  }//if is not ea3Default.getKey()
                }//if is not ea2Default.getKey()
              }//if is not ea1Default.getKey()
            }//if is not durationCarrierDefault.getKey()
          }//if is not defaultSecuredClientDefault.getKey()
        }//if is not clientNumberDefault.getKey()
      }//if is not clientIdDefault.getKey()
    }//method


    /**
     * Returns the upper bound of the keyword's range as an int. It throws NumberFormatException if
     * the stored bound is not a decimal integer. Keys are tested in a different order than in the
     * two methods above, so the keys must stay distinct for all three methods to agree.
     */
    public int getMaxFromKeyword(String keyword){

      if (keyword.equals(clientIdDefault.getKey())){
        return Integer.parseInt(clientIdValues[1]);
      }
      else{
        if (keyword.equals(clientNumberDefault.getKey())){
          return Integer.parseInt(clientNumberValues[1]);
        }
        else{
          if (keyword.equals(durationCarrierDefault.getKey())){
            return Integer.parseInt(durationCarrierValues[1]);
          }
          else{
            if (keyword.equals(ea1Default.getKey())){
              return Integer.parseInt(ea1Values[1]);
            }
            else{
              if (keyword.equals(ea2Default.getKey())){
                return Integer.parseInt(ea2Values[1]);
              }
              else{
                if (keyword.equals(ea3Default.getKey())){
                  return Integer.parseInt(ea3Values[1]);
                }
                else{
                  if (keyword.equals(ea4Default.getKey())){
                    return Integer.parseInt(ea4Values[1]);
                  }
                  else{
                    if (keyword.equals(ea5Default.getKey())){
                      return Integer.parseInt(ea5Values[1]);
                    }
                    else{
                      if (keyword.equals(defaultSecuredClientDefault.getKey())){
                        return Integer.parseInt(defaultSecuredClientValues[1]);
                      }
                      else{
                        if (keyword.equals(fillingRateDefault.getKey())){
                          return Integer.parseInt(fillingRateValues[1]);
                        }
                        else{
                          if (keyword.equals(iterationNumberDefault.getKey())){
                            return Integer.parseInt(iterationNumberValues[1]);
                          }
                          else{
                            if (keyword.equals(logicPortCfgDefault.getKey())){
                              return Integer.parseInt(logicPortCfgValues[1]);
                            }
                            else{
                              if (keyword.equals(logicPortsValueDefault.getKey())){
                                return Integer.parseInt(logicPortsValueValues[1]);
                              }
                              else{
                                if (keyword.equals(networkNumberDefault.getKey())){
                                  return Integer.parseInt(networkNumberValues[1]);
                                }
                                else{
                                  if (keyword.equals(radioChannelDefault.getKey())){
                                    return Integer.parseInt(radioChannelMax);
                                  }
                                  else{
                                    if (keyword.equals(telemetryClientTimeDefault.getKey())){
                                      return Integer.parseInt(telemetryClientTimeValues[1]);
                                    }
                                    else{
                                      if (keyword.equals(telemetrySrvTimeDefault.getKey())){
                                        return Integer.parseInt(telemetrySrvTimeValues[1]);
                                      }
                                      else{
                                        if (keyword.equals(timeOutOnSerialDefault.getKey())){
                                          return Integer.parseInt(timeOutOnSerialValues[1]);
                                        }
                                        else{
                                          //this keyword is not known
                                          MainFrame.writeInLog("MB868V2::getMaxFromKeyword does not handle '"+keyword+"' data : can not check the value");
                                          // An unknown keyword returns 0, so a caller building a
                                          // range from getMin/getMax for it gets 0..0.
                                          return 0;
                                        }//if is not timeOutOnSerialDefault.getKey()
                                      }//if is not telemetrySrvTimeDefault.getKey()
                                    }//if is not telemetryClientTimeDefault.getKey()
                                  }//if is not radioChannelDefault.getKey()
                                }//if is not networkNumberDefault.getKey()
                              }//if is not logicPortsValueDefault.getKey()
                            }//if is not logicPortCfgDefault.getKey()
                          }//if is not iterationNumberDefault.getKey()
                        }//if is not fillingRateDefault.getKey()
                      }//if is not defaultSecuredClientDefault.getKey()
                    }//if is not ea5Default.getKey()
                  }//if is not ea4Default.getKey()
                }//if is not ea3Default.getKey()
              }//if is not ea2Default.getKey()
            }//if is not ea1Default.getKey()
          }//if is not durationCarrierDefault.getKey()
        }//if is not clientNumberDefault.getKey()
      }//if is not clientIdDefault.getKey()
    }//method


    /**
     * Brings every setting in peerDefaultConfigData back to its default by sending one AT command
     * per setting that differs. It stops at the first missing or rejected answer and returns
     * false. Settings already written before that point stay written on the modem. It returns true
     * when every differing setting was accepted, including when none differed.
     */
    public boolean setPeerDefaultConfig(){

      StringWithKey cparam = null;
      String currentValue = null;
      String defaultValue = null;
      // getPosInConfig() must index a valid entry of modemArray. The ack strings and the command
      // timeout come from that entry.
      ConfigModem mdmcfg = MainFrame.data.modemArray[getPosInConfig()];
      ConfigAnswer ansM = mdmcfg.answer;
      int portMsTimeout = mdmcfg.timeOut.hayes;
      String msg = null;
      String msgR = null;
      boolean portHasChanged = false;

      for (int i = 0; i < peerDefaultConfigData.length; i++ ){
        cparam = peerDefaultConfigData[i];
        // getDataFromKeyword must not return null here, since equals is called on its result. Only
        // settings whose current value differs are sent, so a setting already at its default costs
        // no exchange with the modem.
        currentValue = getDataFromKeyword(cparam.getKey());
        defaultValue = cparam.getValue();
        if (currentValue.equals(defaultValue) == false){
          portMsTimeout = mdmcfg.timeOut.hayes;
          String reg = getAddressFromKeyword(cparam.getKey());
          // Some keywords store a value in a different form than the one the modem expects, so the
          // default is converted before sending.
          String codedDefaultValue = getCodedFromKeyword(cparam.getKey(), defaultValue);
          // no coding known for this keyword: send the raw default value
          if (codedDefaultValue == null){
            codedDefaultValue = defaultValue;
          }
          // Builds a register write. Example: with reg "S1" and coded value "5", the command is
          // "ATS1=5".
          msg = "AT"+reg+"="+codedDefaultValue;

          // A null reply means no answer arrived within portMsTimeout. It is shown to the user in
          // a warning dialog that blocks until dismissed, and the remaining settings are not sent.
          msgR = port.handleMessage(msg, true, portMsTimeout, true);
          if (msgR == null){
            String mess = "no answer received to '"+msg+"' command";
            String mess2 = MainFrame.data.dialogWndAnswerValid[0];
            final String[] options = {mess2};
            JOptionPane.showOptionDialog(
            null,
            mess,
            res.getString("DEFAULT_CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null,
            options,
            options[0]);

            return false;
          }//if the message is null

          // see if it's a good answer
          String strToCompare = null;
          boolean ok1 = false;
          boolean ok2 = false;

          strToCompare = mdmcfg.answer.ack1;
          // The reply must be at least as long as the ack so that the substring below cannot
          // throw. An empty ack string never counts as a match; if both acks are empty, every
          // reply is treated as a failure.
          boolean lengthOk1 = (msgR.length() >= strToCompare.length() && strToCompare.length() > 0);
          strToCompare = mdmcfg.answer.ack2;
          boolean lengthOk2 = (msgR.length() >= strToCompare.length() && strToCompare.length() > 0);

          if (lengthOk1){
              strToCompare = mdmcfg.answer.ack1;
              // This is a prefix match. Example: with ack1 "OK", a reply of "OK\r\n" is accepted.
              ok1 = msgR.substring(0, strToCompare.length()).equals(strToCompare);
          }
          if (lengthOk2){
            strToCompare = mdmcfg.answer.ack2;
            ok2 = msgR.substring(0, strToCompare.length()).equals(strToCompare);
          }

          if (ok1 || ok2){
            MainFrame.writeInLog("message received : '"+msgR+"' - initialization done");
            //si le changement concerne une option de port, il faut changer aussi les valeurs par defaut du port
            if (cparam.getKey().equals(getBitRateKey())){
              portHasChanged = true;//bittRate
              port.bitRateDefault.setValue( defaultValue);
              port.updateSerialPort();
            }//si parm est bittRate key
            else{
              if (cparam.getKey().equals(getDataBitsKey())){
                portHasChanged = true;
                port.dataBitsDefault.setValue( defaultValue);
                port.updateSerialPort();
              }//if parm est dataBits key
              else{
                if (cparam.getKey().equals(getStopBitsKey())){
                  portHasChanged = true;
                  port.stopBitsDefault.setValue( defaultValue);
                  port.updateSerialPort();
                }//if parm est stop bits key
                else{
                  if (cparam.getKey().equals(getParityKey())){
                    portHasChanged = true;
                    port.parityDefault.setValue( defaultValue);
                    port.updateSerialPort();
                  }//if parm est parity key
                  else{
                    if (cparam.getKey().equals(getFlowControlKey())){
                      portHasChanged = true;
                      port.flowControlDefault.setValue( defaultValue);
                      port.updateSerialPort();
                    }//if parm est flowControl key
                  }
                }
              }
            }

          }
          else{
            // Any reply that starts with neither ack ends the whole run. The settings after this
            // one are left unchanged.
            MainFrame.writeInLog("The modem answered a problem");
            return false;
          }
        }//if currentValue != defaultValue
      }//for
      // After any serial parameter change, the port window for this port is closed because its
      // displayed settings no longer match the port. If no such window is open, the miss is only
      // logged.
      if (portHasChanged){
        MainFrame.writeInLog("Close the port window");
        String portWndTitle = MainFrame.data.portWndTitle+port.name;
        int posWnd = MainFrame.FindWindowInList(portWndTitle);
        if (posWnd != -1){
          MainFrame.getWindow(posWnd).dispose();
        }
        else{
          MainFrame.writeInLog("portWindow '"+portWndTitle+"' not found");
        }
      }
      return true;
    }

    /**
     * Same procedure as setPeerDefaultConfig, applied to networkDefaultConfigData. It also stops
     * at the first missing or rejected answer, and earlier writes remain on the modem.
     */
    public boolean setNetworkDefaultConfig(){

      StringWithKey cparam = null;
      String currentValue = null;
      String defaultValue = null;
      ConfigModem mdmcfg = MainFrame.data.modemArray[getPosInConfig()];
      ConfigAnswer ansM = mdmcfg.answer;
      int portMsTimeout = mdmcfg.timeOut.hayes;
      String msg = null;
      String msgR = null;
      boolean portHasChanged = false;

      for (int i = 0; i < networkDefaultConfigData.length; i++ ){
        cparam = networkDefaultConfigData[i];
        // getDataFromKeyword must not return null here. Only settings that differ from their
        // default produce a command.
        currentValue = getDataFromKeyword(cparam.getKey());
        defaultValue = cparam.getValue();
        if (currentValue.equals(defaultValue) == false){
          portMsTimeout = mdmcfg.timeOut.hayes;
          String reg = getAddressFromKeyword(cparam.getKey());
          String codedDefaultValue = getCodedFromKeyword(cparam.getKey(), defaultValue);
          // no coding known for this keyword: send the raw default value
          if (codedDefaultValue == null){
            codedDefaultValue = defaultValue;
          }
          // Example: with reg "S1" and coded value "5", the command is "ATS1=5".
          msg = "AT"+reg+"="+codedDefaultValue;

          // A null reply means no answer within portMsTimeout. The user is warned and the run
          // stops at once.
          msgR = port.handleMessage(msg, true, portMsTimeout, true);
          if (msgR == null){
            String mess = "no answer received to '"+msg+"' command";
            String mess2 = MainFrame.data.dialogWndAnswerValid[0];
            final String[] options = {mess2};
            JOptionPane.showOptionDialog(
            null,
            mess,
            res.getString("DEFAULT_CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null,
            options,
            options[0]);

            return false;
          }//if the message is null

          // see if it's a good answer
          String strToCompare = null;
          boolean ok1 = false;
          boolean ok2 = false;

          strToCompare = mdmcfg.answer.ack1;
          // The length checks keep the substring below from throwing on a reply shorter than the
          // ack. An empty ack never matches.
          boolean lengthOk1 = (msgR.length() >= strToCompare.length() && strToCompare.length() > 0);
          strToCompare = mdmcfg.answer.ack2;
          boolean lengthOk2 = (msgR.length() >= strToCompare.length() && strToCompare.length() > 0);

          if (lengthOk1){
              strToCompare = mdmcfg.answer.ack1;
              ok1 = msgR.substring(0, strToCompare.length()).equals(strToCompare);
          }
          if (lengthOk2){
            strToCompare = mdmcfg.answer.ack2;
            ok2 = msgR.substring(0, strToCompare.length()).equals(strToCompare);
          }

          if (ok1 || ok2){
            MainFrame.writeInLog("message received : '"+msgR+"' - initialization done");
            //si le changement concerne une option de port, il faut changer aussi les valeurs par defaut du port
            if (cparam.getKey().equals(getBitRateKey())){
              portHasChanged = true;//bittRate
              port.bitRateDefault.setValue( defaultValue);
              port.updateSerialPort();
            }//si parm est bittRate key
            else{
              if (cparam.getKey().equals(getDataBitsKey())){
                portHasChanged = true;
                port.dataBitsDefault.setValue( defaultValue);
                port.updateSerialPort();
              }//if parm est dataBits key
              else{
                if (cparam.getKey().equals(getStopBitsKey())){
                  portHasChanged = true;
                  port.stopBitsDefault.setValue( defaultValue);
                  port.updateSerialPort();
                }//if parm est stop bits key
                else{
                  if (cparam.getKey().equals(getParityKey())){
                    portHasChanged = true;
                    port.parityDefault.setValue( defaultValue);
                    port.updateSerialPort();
                  }//if parm est parity key
                  else{
                    if (cparam.getKey().equals(getFlowControlKey())){
                      portHasChanged = true;
                      port.flowControlDefault.setValue( defaultValue);
                      port.updateSerialPort();
                    }//if parm est flowControl key
                  }
                }
              }
            }

          }
          else{
            // A reply that starts with neither ack stops the run, and the remaining settings are
            // not sent.
            MainFrame.writeInLog("The modem answered a problem");
            return false;
          }
        }//if currentValue != defaultValue
      }//for
      // A changed serial parameter closes the port window for this port. If no window is found,
      // this is only logged.
      if (portHasChanged){
        MainFrame.writeInLog("Close the port window");
        String portWndTitle = MainFrame.data.portWndTitle+port.name;
        int posWnd = MainFrame.FindWindowInList(portWndTitle);
        if (posWnd != -1){
          MainFrame.getWindow(posWnd).dispose();
        }
        else{
          MainFrame.writeInLog("portWindow '"+portWndTitle+"' not found");
        }
      }
      return true;
    }

    /**
     * Lists the modem by its serial number value.
     */
    public String toString(){
      return serialNumber.getValue();
    }



}
