package modems;

import configure.StringWithKey;
import mtc.MainFrame;

/*
 * Configuration fields of the MCV5 modem, with keyword-based access to them:
 * reading and writing each value by key, and retrieving the list of allowed
 * values for each key.
 */
public class MCV5 extends MtcModem implements MtcModemInterface {
  /**
   * Each setting is a StringWithKey holding its key and current value. Most have a parallel array
   * of allowed values. Adding a setting means adding a branch to all three keyword methods;
   * otherwise that key is logged as not found.
   */
  public StringWithKey type = new StringWithKey();
  public StringWithKey version = new StringWithKey();
  public StringWithKey serialNumber = new StringWithKey();
  public StringWithKey frequencyDefault = new StringWithKey();
  /**
   * The arrays stay null until assigned, and getValuesFromKeyword passes that null through
   * unchanged.
   */
  public String[] frequencyRealValues;
  public StringWithKey bitRateDefault = new StringWithKey();
  public String[] bitRateRealValues;
  public StringWithKey dataBitsDefault = new StringWithKey();
  public String[] dataBitsRealValues;
  public StringWithKey stopBitsDefault = new StringWithKey();
  public String[] stopBitsRealValues;
  public StringWithKey parityDefault = new StringWithKey();
  public String[] parityRealValues;
  public StringWithKey flowControlDefault = new StringWithKey();
  public String[] flowControlRealValues;
  /**
   * No values array goes with this setting; asking for its choices logs a message and returns
   * null.
   */
  public StringWithKey timeOutOnSerialDefault = new StringWithKey();
  public StringWithKey serialLinkDefault = new StringWithKey();
  public String[] serialLinkRealValues;
  public StringWithKey serialLink2Default = new StringWithKey();
  public String[] serialLink2RealValues;
  public StringWithKey fillingRateDefault = new StringWithKey();
  public String[] fillingRateValues;
  public StringWithKey transmissionRateDefault = new StringWithKey();
  public String[] transmissionRateRealValues;
  public StringWithKey radioChannelDefault = new StringWithKey();
  /**
   * Holds the channel count as text, not a list; getValuesFromKeyword turns it into the choices at
   * call time.
   */
  public String radioChannelMax = "";
  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String[] durationCarrierValues;
  public StringWithKey radioChannel2Default = new StringWithKey();
  /**
   * Channel count for the second radio channel, read in the same way as radioChannelMax.
   */
  public String radioChannel2Max = "";
  public StringWithKey operatingModeDefault = new StringWithKey();
  public String[] operatingModeRealValues;
  public StringWithKey autoRepeatDefault = new StringWithKey();
  public String[] autoRepeatRealValues;
  public StringWithKey compatibilityDefault = new StringWithKey();
  public String[] compatibilityRealValues;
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
  public StringWithKey frameFormatDefault = new StringWithKey();
  public String[] frameFormatRealValues;
  public StringWithKey networkClientIdDefault = new StringWithKey();
  public String[] networkClientIdRealValues;
  public StringWithKey networkCrDefault = new StringWithKey();
  public String[] networkCrRealValues;
  public StringWithKey networkBssCompatibleDefault = new StringWithKey();
  public String[] networkBssCompatibleRealValues;
  public StringWithKey networkAckRequiredDefault = new StringWithKey();
  public String[] networkAckRequiredRealValues;
  public StringWithKey networkSendOkDefault = new StringWithKey();
  public String[] networkSendOkRealValues;
  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  public String[] defaultSecuredClientValues;
  public StringWithKey logicPortCfgDefault = new StringWithKey();
  public String[] logicPortCfgValues;
  public StringWithKey analogPortCfgDefault = new StringWithKey();
  public String[] analogPortCfgValues;
  public StringWithKey configurationDefault = new StringWithKey();
  public String[] configurationRealValues;
  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public String[] telemetrySrvTimeValues;
  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public String[] telemetryClientTimeValues;

  /**
   * These fields sit apart from the block above, but they follow the same pattern of a
   * key-and-value field with an allowed-values array, and all three keyword methods include them.
   */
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
   * Lookup is an exact, case-sensitive String.equals against each field's key, and the first match
   * returns. If two fields ever share a key, only the one tested earlier can be reached. A null
   * keyword throws NullPointerException. A field whose key is null never matches. An unknown key
   * is logged and gives null.
   */
  public String getDataFromKeyword(String keyword) {
    if (keyword.equals(analogPortCfgDefault.getKey())) {
      return analogPortCfgDefault.getValue();
    }
    if (keyword.equals(autoRepeatDefault.getKey())) {
      return autoRepeatDefault.getValue();
    }
    if (keyword.equals(bitRateDefault.getKey())) {
      return bitRateDefault.getValue();
    }
    if (keyword.equals(clientIdDefault.getKey())) {
      return clientIdDefault.getValue();
    }
    if (keyword.equals(clientNumberDefault.getKey())) {
      return clientNumberDefault.getValue();
    }
    if (keyword.equals(compatibilityDefault.getKey())) {
      return compatibilityDefault.getValue();
    }
    if (keyword.equals(configurationDefault.getKey())) {
      return configurationDefault.getValue();
    }
    if (keyword.equals(dataBitsDefault.getKey())) {
      return dataBitsDefault.getValue();
    }
    // The this. prefix changes nothing here; all branches read fields of this instance.
    if (keyword.equals(this.defaultSecuredClientDefault.getKey())) {
      return this.defaultSecuredClientDefault.getValue();
    }
    if (keyword.equals(durationCarrierDefault.getKey())) {
      return durationCarrierDefault.getValue();
    }
    if (keyword.equals(ea1Default.getKey())) {
      return ea1Default.getValue();
    }
    if (keyword.equals(ea2Default.getKey())) {
      return ea2Default.getValue();
    }
    if (keyword.equals(ea3Default.getKey())) {
      return ea3Default.getValue();
    }
    if (keyword.equals(ea4Default.getKey())) {
      return ea4Default.getValue();
    }
    if (keyword.equals(ea5Default.getKey())) {
      return ea5Default.getValue();
    }
    if (keyword.equals(ea6Default.getKey())) {
      return ea6Default.getValue();
    }
    if (keyword.equals(ea7Default.getKey())) {
      return ea7Default.getValue();
    }
    if (keyword.equals(ea8Default.getKey())) {
      return ea8Default.getValue();
    }
    if (keyword.equals(esa7Default.getKey())) {
      return esa7Default.getValue();
    }
    if (keyword.equals(esa8Default.getKey())) {
      return esa8Default.getValue();
    }
    if (keyword.equals(fillingRateDefault.getKey())) {
      return fillingRateDefault.getValue();
    }
    if (keyword.equals(flowControlDefault.getKey())) {
      return flowControlDefault.getValue();
    }
    if (keyword.equals(frameFormatDefault.getKey())) {
      return frameFormatDefault.getValue();
    }
    if (keyword.equals(this.frequencyDefault.getKey())) {
      return this.frequencyDefault.getValue();
    }
    if (keyword.equals(iterationNumberDefault.getKey())) {
      return iterationNumberDefault.getValue();
    }
    if (keyword.equals(logicPortCfgDefault.getKey())) {
      return logicPortCfgDefault.getValue();
    }
    if (keyword.equals(logicPortsValueDefault.getKey())) {
      return logicPortsValueDefault.getValue();
    }
    if (keyword.equals(networkAckRequiredDefault.getKey())) {
      return networkAckRequiredDefault.getValue();
    }
    if (keyword.equals(networkBssCompatibleDefault.getKey())) {
      return networkBssCompatibleDefault.getValue();
    }
    if (keyword.equals(networkClientIdDefault.getKey())) {
      return networkClientIdDefault.getValue();
    }
    if (keyword.equals(networkCrDefault.getKey())) {
      return networkCrDefault.getValue();
    }
    if (keyword.equals(networkNumberDefault.getKey())) {
      return networkNumberDefault.getValue();
    }
    if (keyword.equals(networkSendOkDefault.getKey())) {
      return networkSendOkDefault.getValue();
    }
    if (keyword.equals(numberOfCopyDefault.getKey())) {
      return numberOfCopyDefault.getValue();
    }
    if (keyword.equals(operatingModeDefault.getKey())) {
      return operatingModeDefault.getValue();
    }
    if (keyword.equals(parityDefault.getKey())) {
      return parityDefault.getValue();
    }
    if (keyword.equals(this.radioChannelDefault.getKey())) {
      return this.radioChannelDefault.getValue();
    }
    if (keyword.equals(this.radioChannel2Default.getKey())) {
      return this.radioChannel2Default.getValue();
    }
    if (keyword.equals(repeaterNumberDefault.getKey())) {
      return repeaterNumberDefault.getValue();
    }
    if (keyword.equals(serialLinkDefault.getKey())) {
      return serialLinkDefault.getValue();
    }
    if (keyword.equals(serialLink2Default.getKey())) {
      return serialLink2Default.getValue();
    }
    if (keyword.equals(serialNumber.getKey())) {
      return serialNumber.getValue();
    }
    if (keyword.equals(stopBitsDefault.getKey())) {
      return stopBitsDefault.getValue();
    }
    if (keyword.equals(telemetryClientTimeDefault.getKey())) {
      return telemetryClientTimeDefault.getValue();
    }
    if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
      return telemetrySrvTimeDefault.getValue();
    }
    if (keyword.equals(timeOutOnSerialDefault.getKey())) {
      return timeOutOnSerialDefault.getValue();
    }
    if (keyword.equals(transmissionRateDefault.getKey())) {
      return transmissionRateDefault.getValue();
    }
    if (keyword.equals(type.getKey())) {
      return type.getValue();
    }
    if (keyword.equals(version.getKey())) {
      return version.getValue();
    }
    // Reached only when no field key equals the keyword; the caller gets null and must not
    // dereference it.
    MainFrame.writeInLog(
      "MCV5::getDataFromKeyword - key '" + keyword + "' not found in MCV5 modem");
    return null;
  }

  /**
   * Uses the same key order as getDataFromKeyword, so a duplicate key resolves to the same field
   * in both methods. The data is stored as given and is not checked against the allowed-values
   * list. An unknown key is only logged, and no field changes.
   */
  public void setDataFromKeyword(final String keyword, final String data) {
    if (keyword.equals(analogPortCfgDefault.getKey())) {
      analogPortCfgDefault.setValue(data);

    } else if (keyword.equals(autoRepeatDefault.getKey())) {
      autoRepeatDefault.setValue(data);

    } else if (keyword.equals(bitRateDefault.getKey())) {
      bitRateDefault.setValue(data);

    } else if (keyword.equals(clientIdDefault.getKey())) {
      clientIdDefault.setValue(data);

    } else if (keyword.equals(clientNumberDefault.getKey())) {
      clientNumberDefault.setValue(data);

    } else if (keyword.equals(compatibilityDefault.getKey())) {
      compatibilityDefault.setValue(data);

    } else if (keyword.equals(configurationDefault.getKey())) {
      configurationDefault.setValue(data);

    } else if (keyword.equals(dataBitsDefault.getKey())) {
      dataBitsDefault.setValue(data);

    } else if (keyword.equals(this.defaultSecuredClientDefault.getKey())) {
      this.defaultSecuredClientDefault.setValue(data);

    } else if (keyword.equals(durationCarrierDefault.getKey())) {
      durationCarrierDefault.setValue(data);

    } else if (keyword.equals(ea1Default.getKey())) {
      ea1Default.setValue(data);

    } else if (keyword.equals(ea2Default.getKey())) {
      ea2Default.setValue(data);

    } else if (keyword.equals(ea3Default.getKey())) {
      ea3Default.setValue(data);

    } else if (keyword.equals(ea4Default.getKey())) {
      ea4Default.setValue(data);

    } else if (keyword.equals(ea5Default.getKey())) {
      ea5Default.setValue(data);

    } else if (keyword.equals(ea6Default.getKey())) {
      ea6Default.setValue(data);

    } else if (keyword.equals(ea7Default.getKey())) {
      ea7Default.setValue(data);

    } else if (keyword.equals(ea8Default.getKey())) {
      ea8Default.setValue(data);

    } else if (keyword.equals(esa7Default.getKey())) {
      esa7Default.setValue(data);

    } else if (keyword.equals(esa8Default.getKey())) {
      esa8Default.setValue(data);

    } else if (keyword.equals(fillingRateDefault.getKey())) {
      fillingRateDefault.setValue(data);

    } else if (keyword.equals(flowControlDefault.getKey())) {
      flowControlDefault.setValue(data);

    } else if (keyword.equals(frameFormatDefault.getKey())) {
      frameFormatDefault.setValue(data);

    } else if (keyword.equals(this.frequencyDefault.getKey())) {
      this.frequencyDefault.setValue(data);

    } else if (keyword.equals(iterationNumberDefault.getKey())) {
      iterationNumberDefault.setValue(data);

    } else if (keyword.equals(logicPortCfgDefault.getKey())) {
      logicPortCfgDefault.setValue(data);

    } else if (keyword.equals(logicPortsValueDefault.getKey())) {
      logicPortsValueDefault.setValue(data);

    } else if (keyword.equals(networkAckRequiredDefault.getKey())) {
      networkAckRequiredDefault.setValue(data);

    } else if (keyword.equals(networkBssCompatibleDefault.getKey())) {
      networkBssCompatibleDefault.setValue(data);

    } else if (keyword.equals(networkClientIdDefault.getKey())) {
      networkClientIdDefault.setValue(data);

    } else if (keyword.equals(networkCrDefault.getKey())) {
      networkCrDefault.setValue(data);

    } else if (keyword.equals(networkNumberDefault.getKey())) {
      networkNumberDefault.setValue(data);

    } else if (keyword.equals(networkSendOkDefault.getKey())) {
      networkSendOkDefault.setValue(data);

    } else if (keyword.equals(numberOfCopyDefault.getKey())) {
      numberOfCopyDefault.setValue(data);

    } else if (keyword.equals(operatingModeDefault.getKey())) {
      operatingModeDefault.setValue(data);

    } else if (keyword.equals(parityDefault.getKey())) {
      parityDefault.setValue(data);

    } else if (keyword.equals(this.radioChannelDefault.getKey())) {
      this.radioChannelDefault.setValue(data);

    } else if (keyword.equals(this.radioChannel2Default.getKey())) {
      this.radioChannel2Default.setValue(data);

    } else if (keyword.equals(repeaterNumberDefault.getKey())) {
      repeaterNumberDefault.setValue(data);

    } else if (keyword.equals(serialLinkDefault.getKey())) {
      serialLinkDefault.setValue(data);

    } else if (keyword.equals(serialLink2Default.getKey())) {
      serialLink2Default.setValue(data);

    } else if (keyword.equals(serialNumber.getKey())) {
      serialNumber.setValue(data);

    } else if (keyword.equals(stopBitsDefault.getKey())) {
      stopBitsDefault.setValue(data);

    } else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
      telemetryClientTimeDefault.setValue(data);

    } else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
      telemetrySrvTimeDefault.setValue(data);

    } else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
      timeOutOnSerialDefault.setValue(data);

    } else if (keyword.equals(transmissionRateDefault.getKey())) {
      transmissionRateDefault.setValue(data);

    } else if (keyword.equals(type.getKey())) {
      type.setValue(data);

    } else if (keyword.equals(version.getKey())) {
      version.setValue(data);

    } else {
      // No field is written in this branch; the call has no effect beyond the log line.
      MainFrame.writeInLog(
        "MCV5::setDataFromKeyword - key '" + keyword + "' not found in MCV5 modem");
    }
  }

  /**
   * Returns the stored array itself, not a copy, so a caller that edits it changes this modem's
   * list. The result is null if that array was never assigned. It is also null after a log entry
   * for serialNumber, timeOutOnSerial, type, version and unknown keys, so callers must check for
   * null before using it.
   */
  public String[] getValuesFromKeyword(final String keyword) {
    if (keyword.equals(analogPortCfgDefault.getKey())) {
      return analogPortCfgValues;
    }
    if (keyword.equals(autoRepeatDefault.getKey())) {
      return autoRepeatRealValues;
    }
    if (keyword.equals(bitRateDefault.getKey())) {
      return bitRateRealValues;
    }
    if (keyword.equals(clientIdDefault.getKey())) {
      return clientIdValues;
    }
    if (keyword.equals(clientNumberDefault.getKey())) {
      return clientNumberValues;
    }
    if (keyword.equals(compatibilityDefault.getKey())) {
      return compatibilityRealValues;
    }
    if (keyword.equals(configurationDefault.getKey())) {
      return configurationRealValues;
    }
    if (keyword.equals(dataBitsDefault.getKey())) {
      return dataBitsRealValues;
    }
    if (keyword.equals(this.defaultSecuredClientDefault.getKey())) {
      return this.defaultSecuredClientValues;
    }
    if (keyword.equals(durationCarrierDefault.getKey())) {
      return durationCarrierValues;
    }
    if (keyword.equals(ea1Default.getKey())) {
      return ea1Values;
    }
    if (keyword.equals(ea2Default.getKey())) {
      return ea2Values;
    }
    if (keyword.equals(ea3Default.getKey())) {
      return ea3Values;
    }
    if (keyword.equals(ea4Default.getKey())) {
      return ea4Values;
    }
    if (keyword.equals(ea5Default.getKey())) {
      return ea5Values;
    }
    if (keyword.equals(ea6Default.getKey())) {
      return ea6Values;
    }
    if (keyword.equals(ea7Default.getKey())) {
      return ea7Values;
    }
    if (keyword.equals(ea8Default.getKey())) {
      return ea8Values;
    }
    if (keyword.equals(esa7Default.getKey())) {
      return esa7Values;
    }
    if (keyword.equals(esa8Default.getKey())) {
      return esa8Values;
    }
    if (keyword.equals(fillingRateDefault.getKey())) {
      return fillingRateValues;
    }
    if (keyword.equals(flowControlDefault.getKey())) {
      return flowControlRealValues;
    }
    if (keyword.equals(frameFormatDefault.getKey())) {
      return frameFormatRealValues;
    }
    if (keyword.equals(this.frequencyDefault.getKey())) {
      return frequencyRealValues;
    }
    if (keyword.equals(iterationNumberDefault.getKey())) {
      return iterationNumberValues;
    }
    if (keyword.equals(logicPortCfgDefault.getKey())) {
      return logicPortCfgValues;
    }
    if (keyword.equals(logicPortsValueDefault.getKey())) {
      return logicPortsValueValues;
    }
    if (keyword.equals(networkAckRequiredDefault.getKey())) {
      return networkAckRequiredRealValues;
    }
    if (keyword.equals(networkBssCompatibleDefault.getKey())) {
      return networkBssCompatibleRealValues;
    }
    if (keyword.equals(networkClientIdDefault.getKey())) {
      return networkClientIdRealValues;
    }
    if (keyword.equals(networkCrDefault.getKey())) {
      return networkCrRealValues;
    }
    if (keyword.equals(networkNumberDefault.getKey())) {
      return networkNumberValues;
    }
    if (keyword.equals(networkSendOkDefault.getKey())) {
      return networkSendOkRealValues;
    }
    if (keyword.equals(numberOfCopyDefault.getKey())) {
      return numberOfCopyValues;
    }
    if (keyword.equals(operatingModeDefault.getKey())) {
      return operatingModeRealValues;
    }
    if (keyword.equals(parityDefault.getKey())) {
      return parityRealValues;
    }
    // Radio channels are offered as "0" .. max-1
    if (keyword.equals(this.radioChannelDefault.getKey())) {
      // radioChannelMax must hold a decimal integer when this key is asked. Integer.parseInt
      // throws NumberFormatException for the initial "" or any non-numeric text, and a negative
      // count makes the array allocation throw NegativeArraySizeException. For example, "4" gives
      // {"0", "1", "2", "3"}, and "0" gives an empty array.
      final int tabLen = Integer.parseInt(radioChannelMax);
      final String[] array = new String[tabLen];
      for (int i = 0; i < tabLen; i++) {
        array[i] = Integer.toString(i);
      }
      return array;
    }
    if (keyword.equals(this.radioChannel2Default.getKey())) {
      // Same rule for radioChannel2Max: it must parse as a non-negative integer. The list is
      // rebuilt on every call, so changes to the returned array are not kept.
      final int tabLen = Integer.parseInt(radioChannel2Max);
      final String[] array = new String[tabLen];
      for (int i = 0; i < tabLen; i++) {
        array[i] = Integer.toString(i);
      }
      return array;
    }
    if (keyword.equals(repeaterNumberDefault.getKey())) {
      return repeaterNumberValues;
    }
    if (keyword.equals(serialLinkDefault.getKey())) {
      return serialLinkRealValues;
    }
    if (keyword.equals(serialLink2Default.getKey())) {
      return serialLink2RealValues;
    }
    // These settings have no choice list, so a request for one is logged and answered with null
    // rather than an array.
    if (keyword.equals(serialNumber.getKey())) {
      MainFrame.writeInLog(
        "MCV5::getValuesFromKeyword shall not ask for " + keyword);
      return null;
    }
    if (keyword.equals(stopBitsDefault.getKey())) {
      return stopBitsRealValues;
    }
    if (keyword.equals(telemetryClientTimeDefault.getKey())) {
      return telemetryClientTimeValues;
    }
    if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
      return telemetrySrvTimeValues;
    }
    if (keyword.equals(timeOutOnSerialDefault.getKey())) {
      // Asking for choices here is treated as a caller error: it is logged and gives null, not an
      // exception.
      MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
      return null;
    }
    if (keyword.equals(transmissionRateDefault.getKey())) {
      return transmissionRateRealValues;
    }
    if (keyword.equals(type.getKey())) {
      // The type is read and written through the other two methods but offers no list of values.
      MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
      return null;
    }
    if (keyword.equals(version.getKey())) {
      // The version likewise has no list of values; only its stored value is reachable.
      MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
      return null;
    }
    // An unknown key is handled like the keys that have no list: a log entry and a null result.
    MainFrame.writeInLog(
      "MCV5::getValuesFromKeyword - key '" + keyword + "' not found in MCV5 modem");
    return null;
  }
}
