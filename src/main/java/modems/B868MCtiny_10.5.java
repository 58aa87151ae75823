package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Settings of the B868MCtiny_10 modem. Each setting pairs a StringWithKey, whose key is the
 * keyword matched by the lookup methods, with arrays of allowed real values and, for some
 * settings, coded values.
 */
public class B868MCtiny_10 extends MtcModem implements MtcModemInterface {    
  
  /** keywords and corresponding real values */
  public StringWithKey type = new StringWithKey();
  public StringWithKey version = new StringWithKey();
  public StringWithKey serialNumber = new StringWithKey(); 
  
  /**
   * Bit rate, data bits, stop bits, parity and flow control each carry both a real and a coded
   * array. getValuesFromKeyword returns the real one and getCodedValuesFromKeyword the coded one.
   */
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
  
  public StringWithKey alarmBufferSizeDefault = new StringWithKey();
  public String[] alarmBufferSizeValues;
 
  public StringWithKey radioChannelDefault = new StringWithKey();
  /**
   * Kept as text and parsed on every channel-list request. It must be a number by then, or that
   * request throws.
   */
  public String radioChannelMax = "";
  
  public StringWithKey transmissionRateDefault = new StringWithKey();
  public String[] transmissionRateRealValues; 
  
  public StringWithKey RFOutputPowerDefault = new StringWithKey();
  public String[] RFOutputPowerRealValues; 
  
  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String[] durationCarrierValues; 
  
  public StringWithKey frequencySubBandDefault = new StringWithKey();
  public String[] frequencySubBandRealValues;
  
  public StringWithKey radioChannel2Default = new StringWithKey();
  /**
   * Same rule as radioChannelMax, for the second channel list.
   */
  public String radioChannel2Max = "";
  
  public StringWithKey operatingModeDefault = new StringWithKey();
  public String[] operatingModeRealValues; 
  public String[] operatingModeCodedValues; 
  
  public StringWithKey autoRepeatDefault = new StringWithKey();
  public String[] autoRepeatRealValues; 
  
  public StringWithKey compatibilityDefault = new StringWithKey();
  public String[] compatibilityRealValues; 
  
  public StringWithKey iterationNumberDefault = new StringWithKey();
  public String[] iterationNumberValues; 
  
  public StringWithKey repeaterNumberDefault = new StringWithKey();
  public String []repeaterNumberValues;
  
  public StringWithKey standbyDefault = new StringWithKey();
  public String[] standbyRealValues;
  
  public StringWithKey interscanningTimeDefault = new StringWithKey();
  public String[] interscanningTimeValues; 
  
  public StringWithKey radioScanningTimeDefault = new StringWithKey();
  public String[] radioScanningTimeValues; 
  
  public StringWithKey inactivityTimeDefault = new StringWithKey();
  public String[] inactivityTimeValues; 
  
  public StringWithKey networkNumberDefault = new StringWithKey();
  public String[] networkNumberValues;
  
  public StringWithKey clientIdDefault = new StringWithKey();
  public String[] clientIdValues; 
  
  public StringWithKey clientNumberDefault = new StringWithKey();
  public String[] clientNumberValues; 
  
  public StringWithKey networkConfigDefault = new StringWithKey();
  public String[] networkConfigValues; 
  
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
  
  public StringWithKey networkHeader2Default = new StringWithKey();
  public String[] networkHeader2RealValues; 
  
  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  public String[] defaultSecuredClientValues; 
  
  public StringWithKey logicPortCfgDefault = new StringWithKey();
  public String[] logicPortCfgValues; 
  
  public StringWithKey configurationDefault = new StringWithKey();
  public String[] configurationRealValues; 
  
  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public String[] telemetrySrvTimeValues; 
  
  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public String[] telemetryClientTimeValues; 
  
  public StringWithKey logicPortsValueDefault = new StringWithKey();
  public String[] logicPortsValueValues; 
  
  public StringWithKey sa1Default = new StringWithKey();
  public String[] sa1Values; 
  
  public StringWithKey sa2Default = new StringWithKey();
  public String[] sa2Values; 
  
  public StringWithKey sa3Default = new StringWithKey();
  public String[] sa3Values; 
  
  public StringWithKey sa4Default = new StringWithKey();
  public String[] sa4Values; 
  
  public StringWithKey sa5Default = new StringWithKey();
  public String[] sa5Values; 
  
  public StringWithKey sa6Default = new StringWithKey();
  public String[] sa6Values; 
  
  /**
   * Maps a configuration keyword to the list of real values it may take. The stored array itself
   * is returned, so a caller writing into it changes this modem's table. null means the keyword is
   * one of the refused keys below or is unknown, and only the log message tells the two apart.
   */
  public String[] getValuesFromKeyword(String keyword) {
    // keyword must not be null, since equals is called on it. Keys are compared in this order and
    // the first match wins, so if two settings share a key, the earlier one here is always
    // returned.
    if (keyword.equals(alarmBufferSizeDefault.getKey()) )
      return alarmBufferSizeValues;
    
    if (keyword.equals(bitRateDefault.getKey()) )
      return bitRateRealValues;
    
    if (keyword.equals(clientIdDefault.getKey()) )
      return clientIdValues;
    
    if (keyword.equals(clientNumberDefault.getKey()) )
      return clientNumberValues;
    
    if (keyword.equals(networkConfigDefault.getKey()) )
      return networkConfigValues;
    
    if (keyword.equals(networkClientIdDefault.getKey()) )
      return networkClientIdRealValues;
    
    if (keyword.equals(networkCrDefault.getKey()) )
      return networkCrRealValues;
    
    if (keyword.equals(networkBssCompatibleDefault.getKey()) )
      return networkBssCompatibleRealValues;
    
    if (keyword.equals(networkAckRequiredDefault.getKey()) )
      return networkAckRequiredRealValues;
    
    if (keyword.equals(networkSendOkDefault.getKey()) )
      return networkSendOkRealValues;
    
    if (keyword.equals(networkHeader2Default.getKey()) )
      return networkHeader2RealValues;
    
    if (keyword.equals(defaultSecuredClientDefault.getKey()) )
      return defaultSecuredClientValues;
    
    if (keyword.equals(dataBitsDefault.getKey()) )
      return dataBitsRealValues;
    
    if (keyword.equals(durationCarrierDefault.getKey()) )
      return durationCarrierValues;
    
    if (keyword.equals(flowControlDefault.getKey()) )
      return flowControlRealValues;
    
    if (keyword.equals(iterationNumberDefault.getKey()) )
      return iterationNumberValues;
    
    if (keyword.equals(interscanningTimeDefault.getKey()) )
      return interscanningTimeValues;
    
    if (keyword.equals(radioScanningTimeDefault.getKey()) )
      return radioScanningTimeValues;
    
    if (keyword.equals(inactivityTimeDefault.getKey()) )
      return inactivityTimeValues;
    
    if (keyword.equals(logicPortCfgDefault.getKey())) 
      return logicPortCfgValues;
    
    if (keyword.equals(logicPortsValueDefault.getKey())) 
      return logicPortsValueValues;
    
    if (keyword.equals(telemetrySrvTimeDefault.getKey())) 
      return telemetrySrvTimeValues;
    
    if (keyword.equals(telemetryClientTimeDefault.getKey())) 
      return telemetryClientTimeValues;
    
    if (keyword.equals(sa1Default.getKey())) 
      return sa1Values;
    
    if (keyword.equals(sa2Default.getKey())) 
      return sa2Values;
    
    if (keyword.equals(sa3Default.getKey())) 
      return sa3Values;
    
    if (keyword.equals(sa4Default.getKey())) 
      return sa4Values;
    
    if (keyword.equals(sa5Default.getKey())) 
      return sa5Values;
    
    if (keyword.equals(sa6Default.getKey())) 
      return sa6Values;
    
    if (keyword.equals(networkNumberDefault.getKey())) 
      return networkNumberValues;
    
    if (keyword.equals(operatingModeDefault.getKey())) 
      return operatingModeRealValues;
    
    if (keyword.equals(autoRepeatDefault.getKey())) 
      return autoRepeatRealValues;
    
    if (keyword.equals(compatibilityDefault.getKey())) 
      return compatibilityRealValues;
    
    if (keyword.equals(standbyDefault.getKey())) 
      return standbyRealValues;
    
    if (keyword.equals(parityDefault.getKey())) 
      return parityRealValues;
    
    // channels are listed as "0" .. max-1
    if (keyword.equals(radioChannelDefault.getKey())) {
      // radioChannelMax must hold a decimal integer by the time this runs. The initial "" makes
      // parseInt throw NumberFormatException, and a negative value makes the array allocation
      // throw. "0" gives an empty list, and "4" gives {"0","1","2","3"}.
      int tabLen = Integer.parseInt(radioChannelMax);
      String[] array = new String[tabLen];
      
      for (int i=0; i<tabLen; i++) 
        array[i] = Integer.toString(i);
      return array; 
    }
   
    if (keyword.equals(radioChannel2Default.getKey())) {
      // The same rule applies to radioChannel2Max. The list is rebuilt on every call, so a new max
      // shows up on the next request.
      int tabLen = Integer.parseInt(radioChannel2Max);
      String[] array = new String[tabLen];
      
      for (int i=0; i<tabLen; i++) 
        array[i] = Integer.toString(i);
      return array; 
    } 
   
    if (keyword.equals(repeaterNumberDefault.getKey()) )
      return repeaterNumberValues;
     
    // serialNumber, type and version are refused in all three lookup methods: each logs and
    // returns null instead of a list or address.
    if (keyword.equals(serialNumber.getKey()) ) {
      MainFrame.writeInLog("B868MCtiny_10::getValuesFromKeyword shall not ask for " + keyword);
      return null;
    }
      
    if (keyword.equals(stopBitsDefault.getKey()) )
      return stopBitsRealValues;
     
    // timeOutOnSerial has no value list, but getAddressFromKeyword still returns an address for
    // it.
    if (keyword.equals(timeOutOnSerialDefault.getKey()) ) {
      MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
      return null;
    }
     
    if (keyword.equals(transmissionRateDefault.getKey()) )
      return transmissionRateRealValues;
     
    if (keyword.equals(RFOutputPowerDefault.getKey()) )
      return RFOutputPowerRealValues;
    
    if (keyword.equals(frequencySubBandDefault.getKey()) )
      return frequencySubBandRealValues;
    
    if (keyword.equals(configurationDefault.getKey()) )
      return configurationRealValues;
    
    if (keyword.equals(type.getKey()) )
      { MainFrame.writeInLog("type SHALL NOT BE ASKED !!!"); return null; }
      
    if (keyword.equals(version.getKey()) ) 
      { MainFrame.writeInLog("version SHALL NOT BE ASKED !!!"); return null; }
      
    // Reached only when no key above matched. The keyword is put in the log so an unknown key can
    // be traced.
    MainFrame.writeInLog("B868MCtiny_10::getValuesFromKeyword - key '" + keyword + "' not found in B868MCtiny_10 modem");
    return null;
  }
  
  /**
   * Returns the coded counterpart of a setting's real values. null comes back for settings listed
   * here without a coded table, for the refused keys and for unknown keys. Only the last two are
   * logged, so a silent null means the keyword matched a setting that has no coded table.
   */
  public String[] getCodedValuesFromKeyword(String keyword) {
    // These settings return null explicitly instead of falling through, so the not-found log at
    // the end is kept for keywords absent from the whole chain.
    if (keyword.equals(alarmBufferSizeDefault.getKey()) )
      return null;
    
    if (keyword.equals(bitRateDefault.getKey()) )
      return bitRateCodedValues;
    
    if (keyword.equals(clientIdDefault.getKey()) )
      return null;
    
    if (keyword.equals(clientNumberDefault.getKey()) )
      return null;
    
    if (keyword.equals(networkConfigDefault.getKey()) )
      return null;
    
    if (keyword.equals(networkClientIdDefault.getKey()) )
      return networkClientIdCodedValues;
    
    if (keyword.equals(networkCrDefault.getKey()) )
      return networkCrCodedValues;
    
    if (keyword.equals(networkBssCompatibleDefault.getKey()) )
      return networkBssCompatibleCodedValues;
    
    if (keyword.equals(networkAckRequiredDefault.getKey()) )
      return networkAckRequiredCodedValues;
    
    if (keyword.equals(networkSendOkDefault.getKey()) )
      return networkSendOkCodedValues;
    
    if (keyword.equals(networkHeader2Default.getKey()) )
      return networkHeader2CodedValues;
    
    if (keyword.equals(defaultSecuredClientDefault.getKey()) )
      return null;
    
    if (keyword.equals(dataBitsDefault.getKey()) )
      return dataBitsCodedValues;
    
    if (keyword.equals(durationCarrierDefault.getKey()) )
      return null;
    
    if (keyword.equals(flowControlDefault.getKey()) )
      return flowControlCodedValues;
    
    if (keyword.equals(iterationNumberDefault.getKey()) )
      return null;
    
    if (keyword.equals(repeaterNumberDefault.getKey()) )
      return null;
     
    if (keyword.equals(interscanningTimeDefault.getKey()) )
      return null;
    
    if (keyword.equals(radioScanningTimeDefault.getKey()) )
      return null;
    
    if (keyword.equals(inactivityTimeDefault.getKey()) )
      return null;
    
    if (keyword.equals(logicPortCfgDefault.getKey())) 
      return null;
     
    if (keyword.equals(logicPortsValueDefault.getKey())) 
      return null; // no coded values
     
    if (keyword.equals(telemetrySrvTimeDefault.getKey())) 
      return null;
     
    if (keyword.equals(telemetryClientTimeDefault.getKey())) 
      return null;
     
    if (keyword.equals(sa1Default.getKey())) 
      return null;
      
    if (keyword.equals(sa2Default.getKey())) 
      return null;
       
    if (keyword.equals(sa3Default.getKey())) 
      return null;
      
    if (keyword.equals(sa4Default.getKey())) 
      return null;
       
    if (keyword.equals(sa5Default.getKey())) 
      return null;
      
    if (keyword.equals(sa6Default.getKey())) 
      return null;
     
    if (keyword.equals(networkNumberDefault.getKey())) 
      return null;
     
    if (keyword.equals(operatingModeDefault.getKey())) 
      return operatingModeCodedValues;
     
    if (keyword.equals(autoRepeatDefault.getKey())) 
      return autoRepeatCodedValues;
     
    if (keyword.equals(compatibilityDefault.getKey())) 
      return compatibilityCodedValues;
     
    if (keyword.equals(standbyDefault.getKey())) 
      return standbyCodedValues;
     
    if (keyword.equals(parityDefault.getKey())) 
      return parityCodedValues;
     
    if (keyword.equals(radioChannelDefault.getKey())) 
      return null;
     
    if (keyword.equals(radioChannel2Default.getKey())) 
      return null;
     
    if (keyword.equals(serialNumber.getKey()) ) {
      MainFrame.writeInLog("B868MCtiny_10::getValuesFromKeyword shall not ask for " + keyword);
      return null;
    }
     
    if (keyword.equals(stopBitsDefault.getKey()) )
      return stopBitsCodedValues;
    
    if (keyword.equals(timeOutOnSerialDefault.getKey()) ) {
      MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
      return null;
    }
    
    if (keyword.equals(configurationDefault.getKey()) )
      return configurationCodedValues;
    
    if (keyword.equals(type.getKey()) )
      { MainFrame.writeInLog("type SHALL NOT BE ASKED !!!"); return null; }
      
    if (keyword.equals(version.getKey()) ) 
      { MainFrame.writeInLog("version SHALL NOT BE ASKED !!!"); return null; }
     
    // Reached only when no key above matched, which includes any setting not listed in this
    // method.
    MainFrame.writeInLog("B868MCtiny_10::getCodedValuesFromKeyword - key '" + keyword + "' not found in B868MCtiny_10 modem");
    return null;
  }
  
  /**
   * Returns the address of the setting named by keyword. The null-keyword rule and first-match
   * order are the same as in getValuesFromKeyword. The same identity keys are refused.
   */
  public String getAddressFromKeyword(String keyword) {
    if (keyword.equals(alarmBufferSizeDefault.getKey()))
      return alarmBufferSizeAddress;
    
    if (keyword.equals(bitRateDefault.getKey()) )
      return bitRateAddress;
    
    if (keyword.equals(clientIdDefault.getKey()) )
      return clientIdAddress; 
    
    if (keyword.equals(clientNumberDefault.getKey()) )
      return clientNumberAddress; 
    
    if (keyword.equals(networkConfigDefault.getKey()) )
      return networkConfigAddress; 
    
    if (keyword.equals(networkClientIdDefault.getKey()) )
      return networkClientIdAddress; 
    
    if (keyword.equals(networkCrDefault.getKey()) )
      return networkCrAddress;  
    
    if (keyword.equals(networkBssCompatibleDefault.getKey()) )
      return networkBssCompatibleAddress; 
    
    if (keyword.equals(networkAckRequiredDefault.getKey()) )
      return networkAckRequiredAddress; 
    
    if (keyword.equals(networkSendOkDefault.getKey()) )
      return networkSendOkAddress; 
    
    if (keyword.equals(networkHeader2Default.getKey()) )
      return networkHeader2Address; 
    
    if (keyword.equals(defaultSecuredClientDefault.getKey()) )
      return defaultSecuredClientAddress; 
    
    if (keyword.equals(dataBitsDefault.getKey()) )
      return dataBitsAddress;
    
    if (keyword.equals(durationCarrierDefault.getKey()) )
      return durationCarrierAddress;
    
    if (keyword.equals(flowControlDefault.getKey()) )
      return flowControlAddress;
    
    if (keyword.equals(iterationNumberDefault.getKey()) )
      return iterationNumberAddress; 
    if (keyword.equals(interscanningTimeDefault.getKey()) )
      return interscanningTimeAddress; 
    if (keyword.equals(radioScanningTimeDefault.getKey()) )
      return radioScanningTimeAddress; 
    if (keyword.equals(inactivityTimeDefault.getKey()) )
      return inactivityTimeAddress; 
    if (keyword.equals(logicPortCfgDefault.getKey())) 
      return logicPortCfgAddress; 
    if (keyword.equals(logicPortsValueDefault.getKey())) 
      return logicPortsValueAddress; 
    if (keyword.equals(telemetrySrvTimeDefault.getKey())) 
      return telemetrySrvTimeAddress; 
    if (keyword.equals(telemetryClientTimeDefault.getKey())) 
      return telemetryClientTimeAddress;
    if (keyword.equals(sa1Default.getKey())) 
      return sa1Address;
    if (keyword.equals(sa2Default.getKey())) 
      return sa2Address; 
    if (keyword.equals(sa3Default.getKey())) 
      return sa3Address; 
    if (keyword.equals(sa4Default.getKey())) 
      return sa4Address; 
    if (keyword.equals(sa5Default.getKey())) 
      return sa5Address; 
    if (keyword.equals(sa6Default.getKey())) 
      return sa6Address; 
    if (keyword.equals(networkNumberDefault.getKey())) 
      return networkNumberAddress; 
    if (keyword.equals(operatingModeDefault.getKey())) 
      return operatingModeAddress; 
    if (keyword.equals(autoRepeatDefault.getKey())) 
      return autoRepeatAddress;
    if (keyword.equals(compatibilityDefault.getKey())) 
      return compatibilityAddress;
    if (keyword.equals(standbyDefault.getKey())) 
      return standbyAddress;
    if (keyword.equals(parityDefault.getKey())) 
      return parityAddress;
    if (keyword.equals(radioChannelDefault.getKey())) 
      return radioChannelAddress; 
    if (keyword.equals(radioChannel2Default.getKey())) 
      return radioChannel2Address;
    if (keyword.equals(repeaterNumberDefault.getKey())) 
      return repeaterNumberAddress;    
    if (keyword.equals(serialNumber.getKey()) ) {
      MainFrame.writeInLog("serial_number address shall never been asked");
      return null;
    }
    if (keyword.equals(stopBitsDefault.getKey()) )
      return stopBitsAddress;
   
    // Unlike in both value lookups, timeOutOnSerial is answered here with its address.
    if (keyword.equals(timeOutOnSerialDefault.getKey()) )
      return timeOutOnSerialAddress;
   
    if (keyword.equals(transmissionRateDefault.getKey()) )
      return transmissionRateAddress;
   
    if (keyword.equals(RFOutputPowerDefault.getKey()) )
      return RFOutputPowerAddress;
      
    if (keyword.equals(frequencySubBandDefault.getKey()) )
      return frequencySubBandAddress;
    
    if (keyword.equals(configurationDefault.getKey()) )
      return configurationAddress; 
    
    if (keyword.equals(type.getKey()) ) {
      MainFrame.writeInLog("type address shall never be asked");
      return null;
    }
    if (keyword.equals(version.getKey()) ) {
      MainFrame.writeInLog("version address shall never be asked");
      return null;
    }
    // Reached only when no key above matched. The result is null, as for the refused keys.
    MainFrame.writeInLog("B868MCtiny_10::getAddressFromKeyword - key '" + keyword + "' not found in B868MCtiny_10 modem");
    return null;
  }
}
