package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Each setting is a StringWithKey holding its key and current value, plus value lists filled in
 * from outside this class. The four keyword methods below test the same keys, so a new setting
 * needs a branch in each. A key matched by two fields always resolves to the earlier branch.
 */
public class MCV2 extends MtcModem implements MtcModemInterface {
  public StringWithKey type = new StringWithKey();
  public StringWithKey version = new StringWithKey();
  public StringWithKey serialNumber = new StringWithKey();
  public StringWithKey frequencyDefault = new StringWithKey();
  /**
   * Like the other value arrays, this stays null until it is assigned from outside, and the
   * lookups return it as it is until then.
   */
  public String[] frequencyRealValues;
  public String[] frequencyCodedValues;
  public StringWithKey bitRateDefault = new StringWithKey();
  public String[] bitRateRealValues;
  public String[] bitRateCodedValues;
  public StringWithKey dataBitsDefault = new StringWithKey();
  public String[] dataBitsRealValues;
  public String[] dataBitsCodedValues;
  public StringWithKey stopBitsDefault = new StringWithKey();
  public String[] stopBitsRealValues;
  public String[] stopBitsCodedValues;
  public StringWithKey parityDefault = new StringWithKey();
  public String[] parityRealValues;
  public String[] parityCodedValues;
  public StringWithKey flowControlDefault = new StringWithKey();
  public String[] flowControlRealValues;
  public String[] flowControlCodedValues;
  public StringWithKey timeOutOnSerialDefault = new StringWithKey();
  public StringWithKey serialLinkDefault = new StringWithKey();
  public String[] serialLinkRealValues;
  public String[] serialLinkCodedValues;
  public StringWithKey serialLink2Default = new StringWithKey();
  public String[] serialLink2RealValues;
  public String[] serialLink2CodedValues;
  public StringWithKey fillingRateDefault = new StringWithKey();
  public String[] fillingRateValues;
  public StringWithKey transmissionRateDefault = new StringWithKey();
  public String[] transmissionRateRealValues;
  public String[] transmissionRateCodedValues;
  public StringWithKey radioChannelDefault = new StringWithKey();
  /**
   * Read with Integer.parseInt when the radio channel list is built. It must hold a non-negative
   * decimal integer by then, or that call throws NumberFormatException or
   * NegativeArraySizeException.
   */
  public String radioChannelMax = "";
  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String[] durationCarrierValues;
  public StringWithKey radioChannel2Default = new StringWithKey();
  public String radioChannel2Max = "";
  public StringWithKey operatingModeDefault = new StringWithKey();
  public String[] operatingModeRealValues;
  public String[] operatingModeCodedValues;
  public StringWithKey autoRepeatDefault = new StringWithKey();
  public String[] autoRepeatRealValues;
  public String[] autoRepeatCodedValues;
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
  public String[] frameFormatCodedValues;
  public StringWithKey networkClientIdDefault = new StringWithKey();
  public String[] networkClientIdRealValues;
  public String[] networkClientIdCodedValues;
  public StringWithKey networkCrDefault = new StringWithKey();
  public String[] networkCrRealValues;
  public String[] networkCrCodedValues;
  public StringWithKey logicPortCfgDefault = new StringWithKey();
  public String[] logicPortCfgValues;
  public StringWithKey analogPortCfgDefault = new StringWithKey();
  public String[] analogPortCfgValues;
  public StringWithKey configurationDefault = new StringWithKey();
  public String[] configurationRealValues;
  public String[] configurationCodedValues;
  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public String[] telemetrySrvTimeValues;
  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public String[] telemetryClientTimeValues;
  public StringWithKey numberOfCopyDefault = new StringWithKey();
  public String[] numberOfCopyValues;
  public StringWithKey logicPortsValueDefault = new StringWithKey();
  public String[] logicPortsValueValues;

  /**
   * Returns the current value of the setting whose key equals the argument. The argument must not
   * be null, since equals is called on it.
   */
  public String getDataFromKeyword(String key) {
    if (key.equals(analogPortCfgDefault.getKey()))
      return analogPortCfgDefault.getValue();
    if (key.equals(autoRepeatDefault.getKey()))
      return autoRepeatDefault.getValue();
    if (key.equals(bitRateDefault.getKey()))
      return bitRateDefault.getValue();
    if (key.equals(clientIdDefault.getKey()))
      return clientIdDefault.getValue();
    if (key.equals(clientNumberDefault.getKey()))
      return clientNumberDefault.getValue();
    if (key.equals(configurationDefault.getKey()))
      return configurationDefault.getValue();
    if (key.equals(dataBitsDefault.getKey()))
      return dataBitsDefault.getValue();
    if (key.equals(durationCarrierDefault.getKey()))
      return durationCarrierDefault.getValue();
    if (key.equals(fillingRateDefault.getKey()))
      return fillingRateDefault.getValue();
    if (key.equals(flowControlDefault.getKey()))
      return flowControlDefault.getValue();
    if (key.equals(frameFormatDefault.getKey()))
      return frameFormatDefault.getValue();
    if (key.equals(frequencyDefault.getKey()))
      return frequencyDefault.getValue();
    if (key.equals(iterationNumberDefault.getKey()))
      return iterationNumberDefault.getValue();
    if (key.equals(logicPortCfgDefault.getKey()))
      return logicPortCfgDefault.getValue();
    if (key.equals(logicPortsValueDefault.getKey()))
      return logicPortsValueDefault.getValue();
    if (key.equals(networkClientIdDefault.getKey()))
      return networkClientIdDefault.getValue();
    if (key.equals(networkCrDefault.getKey()))
      return networkCrDefault.getValue();
    if (key.equals(networkNumberDefault.getKey()))
      return networkNumberDefault.getValue();
    if (key.equals(numberOfCopyDefault.getKey()))
      return numberOfCopyDefault.getValue();
    if (key.equals(operatingModeDefault.getKey()))
      return operatingModeDefault.getValue();
    if (key.equals(parityDefault.getKey()))
      return parityDefault.getValue();
    if (key.equals(radioChannelDefault.getKey()))
      return radioChannelDefault.getValue();
    if (key.equals(radioChannel2Default.getKey()))
      return radioChannel2Default.getValue();
    if (key.equals(repeaterNumberDefault.getKey()))
      return repeaterNumberDefault.getValue();
    if (key.equals(serialLinkDefault.getKey()))
      return serialLinkDefault.getValue();
    if (key.equals(serialLink2Default.getKey()))
      return serialLink2Default.getValue();
    if (key.equals(serialNumber.getKey()))
      return serialNumber.getValue();
    if (key.equals(stopBitsDefault.getKey()))
      return stopBitsDefault.getValue();
    if (key.equals(telemetryClientTimeDefault.getKey()))
      return telemetryClientTimeDefault.getValue();
    if (key.equals(telemetrySrvTimeDefault.getKey()))
      return telemetrySrvTimeDefault.getValue();
    if (key.equals(timeOutOnSerialDefault.getKey()))
      return timeOutOnSerialDefault.getValue();
    if (key.equals(transmissionRateDefault.getKey()))
      return transmissionRateDefault.getValue();
    if (key.equals(type.getKey()))
      return type.getValue();
    if (key.equals(version.getKey()))
      return version.getValue();


    // An unknown key is only logged, and null is returned. Callers cannot tell this apart from a
    // known setting whose value is null.
    MainFrame.writeInLog("MCV2::getDataFromKeyword - key '" + key + "' not found in MCV2 modem");
    return null;
  }

  /**
   * The else-if chain stores the value in the first matching setting only. An unknown key changes
   * nothing and is only logged, so a misspelt key fails silently apart from the log.
   */
  public void setDataFromKeyword(String key, String value) {
    if (key.equals(analogPortCfgDefault.getKey()))
      analogPortCfgDefault.setValue(value);
    else if (key.equals(autoRepeatDefault.getKey()))
      autoRepeatDefault.setValue(value);
    else if (key.equals(bitRateDefault.getKey()))
      bitRateDefault.setValue(value);
    else if (key.equals(clientIdDefault.getKey()))
      clientIdDefault.setValue(value);
    else if (key.equals(clientNumberDefault.getKey()))
      clientNumberDefault.setValue(value);
    else if (key.equals(configurationDefault.getKey()))
      configurationDefault.setValue(value);
    else if (key.equals(dataBitsDefault.getKey()))
      dataBitsDefault.setValue(value);
    else if (key.equals(durationCarrierDefault.getKey()))
      durationCarrierDefault.setValue(value);
    else if (key.equals(fillingRateDefault.getKey()))
      fillingRateDefault.setValue(value);
    else if (key.equals(flowControlDefault.getKey()))
      flowControlDefault.setValue(value);
    else if (key.equals(frameFormatDefault.getKey()))
      frameFormatDefault.setValue(value);
    else if (key.equals(frequencyDefault.getKey()))
      frequencyDefault.setValue(value);
    else if (key.equals(iterationNumberDefault.getKey()))
      iterationNumberDefault.setValue(value);
    else if (key.equals(logicPortCfgDefault.getKey()))
      logicPortCfgDefault.setValue(value);
    else if (key.equals(logicPortsValueDefault.getKey()))
      logicPortsValueDefault.setValue(value);
    else if (key.equals(networkClientIdDefault.getKey()))
      networkClientIdDefault.setValue(value);
    else if (key.equals(networkCrDefault.getKey()))
      networkCrDefault.setValue(value);
    else if (key.equals(networkNumberDefault.getKey()))
      networkNumberDefault.setValue(value);
    else if (key.equals(numberOfCopyDefault.getKey()))
      numberOfCopyDefault.setValue(value);
    else if (key.equals(operatingModeDefault.getKey()))
      operatingModeDefault.setValue(value);
    else if (key.equals(parityDefault.getKey()))
      parityDefault.setValue(value);
    else if (key.equals(radioChannelDefault.getKey()))
      radioChannelDefault.setValue(value);
    else if (key.equals(radioChannel2Default.getKey()))
      radioChannel2Default.setValue(value);
    else if (key.equals(repeaterNumberDefault.getKey()))
      repeaterNumberDefault.setValue(value);
    else if (key.equals(serialLinkDefault.getKey()))
      serialLinkDefault.setValue(value);
    else if (key.equals(serialLink2Default.getKey()))
      serialLink2Default.setValue(value);
    else if (key.equals(serialNumber.getKey()))
      serialNumber.setValue(value);
    else if (key.equals(stopBitsDefault.getKey()))
      stopBitsDefault.setValue(value);
    else if (key.equals(telemetryClientTimeDefault.getKey()))
      telemetryClientTimeDefault.setValue(value);
    else if (key.equals(telemetrySrvTimeDefault.getKey()))
      telemetrySrvTimeDefault.setValue(value);
    else if (key.equals(timeOutOnSerialDefault.getKey()))
      timeOutOnSerialDefault.setValue(value);
    else if (key.equals(transmissionRateDefault.getKey()))
      transmissionRateDefault.setValue(value);
    else if (key.equals(type.getKey()))
      type.setValue(value);
    else if (key.equals(version.getKey()))
      version.setValue(value);
    else
      MainFrame.writeInLog("MCV2::setDataFromKeyword - key '" + key + "' not found in MCV2 modem");
  }

  /**
   * Returns the displayable choices for a setting. Where a setting has both real and coded lists,
   * the real list is returned. Arrays are handed out without copying, so a caller that writes into
   * one changes this modem's list.
   */
  public String[] getValuesFromKeyword(String key) {
    if (key.equals(analogPortCfgDefault.getKey()))
      return analogPortCfgValues;
    if (key.equals(autoRepeatDefault.getKey()))
      return autoRepeatRealValues;
    if (key.equals(bitRateDefault.getKey()))
      return bitRateRealValues;
    if (key.equals(clientIdDefault.getKey()))
      return clientIdValues;
    if (key.equals(clientNumberDefault.getKey()))
      return clientNumberValues;
    if (key.equals(configurationDefault.getKey()))
      return configurationRealValues;
    if (key.equals(dataBitsDefault.getKey()))
      return dataBitsRealValues;
    if (key.equals(durationCarrierDefault.getKey()))
      return durationCarrierValues;
    if (key.equals(fillingRateDefault.getKey()))
      return fillingRateValues;
    if (key.equals(flowControlDefault.getKey()))
      return flowControlRealValues;
    if (key.equals(frameFormatDefault.getKey()))
      return frameFormatRealValues;
    if (key.equals(frequencyDefault.getKey()))
      return frequencyRealValues;
    if (key.equals(iterationNumberDefault.getKey()))
      return iterationNumberValues;
    if (key.equals(logicPortCfgDefault.getKey()))
      return logicPortCfgValues;
    if (key.equals(logicPortsValueDefault.getKey()))
      return logicPortsValueValues;
    if (key.equals(networkClientIdDefault.getKey()))
      return networkClientIdRealValues;
    if (key.equals(networkCrDefault.getKey()))
      return networkCrRealValues;
    if (key.equals(networkNumberDefault.getKey()))
      return networkNumberValues;
    if (key.equals(numberOfCopyDefault.getKey()))
      return numberOfCopyValues;
    if (key.equals(operatingModeDefault.getKey()))
      return operatingModeRealValues;
    if (key.equals(parityDefault.getKey()))
      return parityRealValues;
    // Radio channel choices are generated rather than stored: "0" up to max - 1. For example,
    // radioChannelMax "4" gives {"0","1","2","3"}, and "0" gives an empty array. A new array is
    // built on every call.
    if (key.equals(radioChannelDefault.getKey())) {
      int max = Integer.parseInt(radioChannelMax);
      String[] tab = new String[max];
      for (int i =0; i<max; i++)
        tab[i] = Integer.toString(i);
      return tab;
    }
    // The same generation as the first radio channel, bounded by radioChannel2Max instead.
    if (key.equals(radioChannel2Default.getKey())) {
      int max = Integer.parseInt(radioChannel2Max);
      String[] tab = new String[max];
      for (int i =0; i<max; i++)
        tab[i] = Integer.toString(i);
      return tab;
    }
    if (key.equals(repeaterNumberDefault.getKey()))
      return repeaterNumberValues;
    if (key.equals(serialLinkDefault.getKey()))
      return serialLinkRealValues;
    if (key.equals(serialLink2Default.getKey()))
      return serialLink2RealValues;
    // Serial number, serial timeout, type and version have no list of choices. Asking for one logs
    // a message and returns null.
    if (key.equals(serialNumber.getKey())) {
      MainFrame.writeInLog("MCV2::getValuesFromKeyword shall not ask for "+key);
      return null;
    }
    if (key.equals(stopBitsDefault.getKey()))
      return stopBitsRealValues;
    if (key.equals(telemetryClientTimeDefault.getKey()))
      return telemetryClientTimeValues;
    if (key.equals(telemetrySrvTimeDefault.getKey()))
      return telemetrySrvTimeValues;
    if (key.equals(timeOutOnSerialDefault.getKey())) {
      MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
      return null;
    }
    if (key.equals(transmissionRateDefault.getKey()))
      return transmissionRateRealValues;
    if (key.equals(type.getKey())) {
      MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
      return null;
    }
    if (key.equals(version.getKey())) {
      MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
      return null;
    }


    // Null is also returned for an unknown key, with only the log text telling the two cases
    // apart.
    MainFrame.writeInLog("MCV2::getValuesFromKeyword - key '" + key + "' not found in MCV2 modem");
    return null;
  }

  /**
   * Returns the coded form of a setting's choices, or null for settings that keep no coded list.
   * Settings whose choices are used as they are, and the generated radio channels, return null
   * here. A null result therefore says nothing about whether the key exists.
   */
  public String[] getCodedValuesFromKeyword(String key) {
    // Each branch here must test the same key as the matching branch in getValuesFromKeyword. If
    // they differ, a setting's real and coded lists are looked up under different keys.
    if (key.equals(analogPortCfgDefault.getKey()))
      return null;
    if (key.equals(autoRepeatDefault.getKey()))
      return autoRepeatCodedValues;
    if (key.equals(bitRateDefault.getKey()))
      return bitRateCodedValues;
    if (key.equals(clientIdDefault.getKey()))
      return null;
    if (key.equals(clientNumberDefault.getKey()))
      return null;
    if (key.equals(configurationDefault.getKey()))
      return configurationCodedValues;
    if (key.equals(dataBitsDefault.getKey()))
      return dataBitsCodedValues;
    if (key.equals(durationCarrierDefault.getKey()))
      return null;
    if (key.equals(fillingRateDefault.getKey()))
      return null;
    if (key.equals(flowControlDefault.getKey()))
      return flowControlCodedValues;
    if (key.equals(frameFormatDefault.getKey()))
      return frameFormatCodedValues;
    if (key.equals(frequencyDefault.getKey()))
      return frequencyCodedValues;
    if (key.equals(iterationNumberDefault.getKey()))
      return null;
    if (key.equals(logicPortCfgDefault.getKey()))
      return null;
    if (key.equals(logicPortsValueDefault.getKey()))
      return null;
    if (key.equals(networkClientIdDefault.getKey()))
      return networkClientIdCodedValues;
    if (key.equals(networkCrDefault.getKey()))
      return networkCrCodedValues;
    if (key.equals(networkNumberDefault.getKey()))
      return null;
    if (key.equals(numberOfCopyDefault.getKey()))
      return null;
    if (key.equals(operatingModeDefault.getKey()))
      return operatingModeCodedValues;
    if (key.equals(parityDefault.getKey()))
      return parityCodedValues;
    if (key.equals(radioChannelDefault.getKey()))
      return null;
    if (key.equals(radioChannel2Default.getKey()))
      return null;
    if (key.equals(repeaterNumberDefault.getKey()))
      return null;
    if (key.equals(serialLinkDefault.getKey()))
      return serialLinkCodedValues;
    if (key.equals(serialLink2Default.getKey()))
      return serialLink2CodedValues;
    if (key.equals(serialNumber.getKey())) {
      MainFrame.writeInLog("MCV2::getValuesFromKeyword shall not ask for "+key);
      return null;
    }
    if (key.equals(stopBitsDefault.getKey()))
      return stopBitsCodedValues;
    if (key.equals(telemetryClientTimeDefault.getKey()))
      return null;
    if (key.equals(telemetrySrvTimeDefault.getKey()))
      return null;
    if (key.equals(timeOutOnSerialDefault.getKey())) {
      MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
      return null;
    }
    if (key.equals(transmissionRateDefault.getKey()))
      return transmissionRateCodedValues;
    if (key.equals(type.getKey())) {
      MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
      return null;
    }
    if (key.equals(version.getKey())) {
      MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
      return null;
    }
    // Unknown keys end here with a log line. This is the only result of this method that differs
    // from a known setting without coded values, and it differs in the log alone.
    MainFrame.writeInLog("MCV2::getCodedValuesFromKeyword - key '" + key + "' not found in MCV2 modem");
    return null;
  }


}
