package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Describes one modem model. Each setting is a StringWithKey default, and each setting chosen from
 * a list also has a pair of arrays: RealValues holds the readable choices and CodedValues holds
 * the matching coded forms at the same index.
 */
public class B868MCtiny_40 extends MtcModem implements MtcModemInterface
{

  /*************************************************************************************************
   * FIELDS
   *************************************************************************************************/

  public StringWithKey type = new StringWithKey();
  public StringWithKey version = new StringWithKey();
  public StringWithKey serialNumber = new StringWithKey(); 
  public StringWithKey bitRateDefault = new StringWithKey(); 
  /**
   * Pairing rule for every RealValues/CodedValues pair: entry i of one matches entry i of the
   * other, so the coded array must be at least as long as the real one. Otherwise a match near the
   * end of the real array throws ArrayIndexOutOfBoundsException when the coded array is read.
   */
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
  /**
   * Settings with no value arrays, like this one, have no coding table. getCodedFromKeyword
   * returns null for them whatever value is passed.
   */
  public StringWithKey timeOutOnSerialDefault = new StringWithKey();
 
  public StringWithKey alarmBufferSizeDefault = new StringWithKey();
  
  public StringWithKey radioChannelDefault = new StringWithKey();
 
  public StringWithKey transmissionRateDefault = new StringWithKey(); 
  public String[] transmissionRateRealValues;
  public String[] transmissionRateCodedValues;
  public StringWithKey RFOutputPowerDefault = new StringWithKey();  
  public String[] RFOutputPowerRealValues;
  public String[] RFOutputPowerCodedValues;
  
  public StringWithKey durationCarrierDefault = new StringWithKey();
  
  public StringWithKey frequencySubBandDefault = new StringWithKey();      
  public String[] frequencySubBandRealValues;
  public String[] frequencySubBandCodedValues;
 
  public StringWithKey radioChannel2Default = new StringWithKey();
  
  public StringWithKey operatingModeDefault = new StringWithKey();
  public String[] operatingModeRealValues;
  public String[] operatingModeCodedValues;
  public StringWithKey autoRepeatDefault = new StringWithKey();
  public String[] autoRepeatRealValues;
  public String[] autoRepeatCodedValues;
  
  public StringWithKey iterationNumberDefault = new StringWithKey();
  
  public StringWithKey repeaterNumberDefault = new StringWithKey();
  public StringWithKey standbyDefault = new StringWithKey();
  public String[] standbyRealValues;
  public String[] standbyCodedValues;
  public StringWithKey interscanningTimeDefault = new StringWithKey();
  public StringWithKey radioScanningTimeDefault = new StringWithKey();
  public StringWithKey inactivityTimeDefault = new StringWithKey();

  
  public StringWithKey networkNumberDefault = new StringWithKey();
  public StringWithKey clientIdDefault = new StringWithKey();
  public StringWithKey clientNumberDefault = new StringWithKey();
  public StringWithKey networkConfigDefault = new StringWithKey();
  public StringWithKey networkClientIdDefault = new StringWithKey();
  public String[] networkClientIdRealValues;
  public String[] networkClientIdCodedValues;
  public StringWithKey networkCrDefault = new StringWithKey();
  public String[] networkCrRealValues;
  public String[] networkCrCodedValues;
  
  public StringWithKey networkBssCompatibleDefault = new StringWithKey();
  public String[] networkBssCompatibleRealValues;
  public String[] networkBssCompatibleCodedValues;
  public StringWithKey networkAckRequiredDefault = new StringWithKey();
  public String[] networkAckRequiredRealValues;
  public String[] networkAckRequiredCodedValues;
  public StringWithKey networkSendOkDefault = new StringWithKey();
  public String[] networkSendOkRealValues;
  public String[] networkSendOkCodedValues;
  public StringWithKey networkHeader2Default = new StringWithKey();
  public String[] networkHeader2RealValues;
  public String[] networkHeader2CodedValues;
  
  public StringWithKey defaultSecuredClientDefault = new StringWithKey();

  public StringWithKey logicPortCfgDefault = new StringWithKey();
  public StringWithKey configurationDefault = new StringWithKey();
  public String[] configurationRealValues;
  public String[] configurationCodedValues;

  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public StringWithKey logicPortsValueDefault = new StringWithKey();
  public StringWithKey sa1Default = new StringWithKey();
  public StringWithKey sa2Default = new StringWithKey();
  public StringWithKey sa3Default = new StringWithKey();
  public StringWithKey sa4Default = new StringWithKey();
  public StringWithKey sa5Default = new StringWithKey();
  public StringWithKey sa6Default = new StringWithKey();

  /*************************************************************************************************
   * getCodedFromKeyword
   *************************************************************************************************/

  public String getCodedFromKeyword(String mStringKey, String mStringRealValue) {
    // Turns a readable value into its coded form for the setting named by mStringKey. A null
    // result covers three cases: the setting has no coding table, the value is not in the table,
    // or the key is unknown. Only the last two are logged, so callers cannot tell them apart from
    // the return value alone.
    String _returnValue = null;
    int ii;

    // mStringKey must not be null, since equals is called on it here and would throw
    // NullPointerException. Branches are tried in order and the first key that matches wins. If
    // two fields ever share a key, the earlier branch hides the later one. A field whose key is
    // null never matches, because String.equals(null) is false.
    if(mStringKey.equals(alarmBufferSizeDefault.getKey())) {
      // No table for this setting, so null is returned on purpose and nothing is logged. The same
      // holds for every branch below that only sets null.
      _returnValue = null;
    }
    else if(mStringKey.equals(bitRateDefault.getKey())) {
      // mStringRealValue is used only in branches like this one. For settings without a table it
      // is ignored and may hold anything.
      ii = MainFrame.FindValue(mStringRealValue, bitRateRealValues);
      // -1 marks a value missing from the table. The value is logged and null is returned, so an
      // unlisted value never reaches the coded array. For example, with real values {"A","B"} and
      // coded values {"x","y"}, "B" gives index 1 and returns "y", while "C" gives -1, logs, and
      // returns null.
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	// The index comes from bitRateRealValues but is used on bitRateCodedValues, so it depends on
	// the pairing rule for the two arrays. Every table branch below follows the same pattern.
	_returnValue = bitRateCodedValues[ii];
      }
    }
    else if(mStringKey.equals(clientIdDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(clientNumberDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(networkConfigDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(networkClientIdDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, networkClientIdRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = networkClientIdCodedValues[ii];
      }
    }
    else if(mStringKey.equals(networkCrDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, networkCrRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = networkCrCodedValues[ii];
      }
    }
    else if(mStringKey.equals(networkBssCompatibleDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, networkBssCompatibleRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = networkBssCompatibleCodedValues[ii];
      }
    }
    else if(mStringKey.equals(networkAckRequiredDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, networkAckRequiredRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = networkAckRequiredCodedValues[ii];
      }
    }
    else if(mStringKey.equals(networkSendOkDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, networkSendOkRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = networkSendOkCodedValues[ii];
      }
    }
    else if(mStringKey.equals(networkHeader2Default.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, networkHeader2RealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = networkHeader2CodedValues[ii];
      }
    }
    else if(mStringKey.equals(defaultSecuredClientDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(dataBitsDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, dataBitsRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = dataBitsCodedValues[ii];
      }
    }
    else if(mStringKey.equals(durationCarrierDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(flowControlDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, flowControlRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = flowControlCodedValues[ii];
      }
    }
    else if(mStringKey.equals(iterationNumberDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(interscanningTimeDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(radioScanningTimeDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(inactivityTimeDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(logicPortCfgDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(logicPortsValueDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(telemetrySrvTimeDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(telemetryClientTimeDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(sa1Default.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(sa2Default.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(sa3Default.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(sa4Default.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(sa5Default.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(sa6Default.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(networkNumberDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(operatingModeDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, operatingModeRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = operatingModeCodedValues[ii];
      }
    }
    else if(mStringKey.equals(autoRepeatDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, autoRepeatRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = autoRepeatCodedValues[ii];
      }
    }
    else if(mStringKey.equals(standbyDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, standbyRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = standbyCodedValues[ii];
      }
    }
    else if(mStringKey.equals(parityDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, parityRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = parityCodedValues[ii];
      }
    }
    else if(mStringKey.equals(radioChannelDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(radioChannel2Default.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(repeaterNumberDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(serialNumber.getKey())) {
      // This branch matches the key of the serialNumber field itself, not a ...Default field like
      // most others. type and version are matched the same way further down.
      _returnValue = null;
    }
    else if(mStringKey.equals(stopBitsDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, stopBitsRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = stopBitsCodedValues[ii];
      }
    }
    else if(mStringKey.equals(timeOutOnSerialDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(transmissionRateDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, transmissionRateRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = transmissionRateCodedValues[ii];
      }
    }
    else if(mStringKey.equals(RFOutputPowerDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, RFOutputPowerRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = RFOutputPowerCodedValues[ii];
      }
    }
    else if(mStringKey.equals(frequencySubBandDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, frequencySubBandRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = frequencySubBandCodedValues[ii];
      }
    }
    else if(mStringKey.equals(configurationDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, configurationRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = configurationCodedValues[ii];
      }
    }
    else if(mStringKey.equals(type.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(version.getKey())) {
      _returnValue = null;
    }
    else {
      // Reached only when no field's key equals mStringKey. This is the one case logged as an
      // unknown key, not as an unknown value.
      MainFrame.writeInLog("B868MCtiny_40::getCodedFromKeyword - " + "key '"+mStringKey+"' not found in B868MCtiny_40 modem");
      _returnValue = null;
    }
    // A single exit point. Every branch sets _returnValue, which starts as null, so a branch that
    // forgets to set it still returns null.
    return _returnValue;
  }
}
