package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/****************************************************************
 * MCV5
 * This class defines the data and methods for the MCV5 modem
 * It describes all the settings of the modem
 ****************************************************************/
public class MCV5  extends MtcModem implements MtcModemInterface 
{

	/**
	 * The class contains a set of data, descriptors and methods
	 */
  public StringWithKey type = new StringWithKey();
  public StringWithKey version = new StringWithKey();
  public StringWithKey serialNumber = new StringWithKey();
  public StringWithKey frequencyDefault = new StringWithKey();
  /**
   * Each ...RealValues array is read in parallel with the ...CodedValues array of the same name.
   * The entry at index i of the real list is the text shown to the user, and the entry at the same
   * index of the coded list is what getCodedFromKeyword returns. Both arrays must keep the same
   * order, and the coded array must be at least as long as the real one.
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
  /**
   * A ...Values array without a coded twin, like this one, is read by checkValueFromKeyword as a
   * two-entry [min, max] range in decimal, not as a list of choices.
   */
  public String[] timeOutOnSerialValues;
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
   * This field is the inclusive upper bound for the first radio channel and is parsed as a decimal
   * int in checkValueFromKeyword. It must be set before that check runs, since parsing fails on
   * text that is not a number.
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
  public StringWithKey compatibilityDefault = new StringWithKey();
  public String[] compatibilityRealValues;
  public String[] compatibilityCodedValues;
  public StringWithKey iterationNumberDefault = new StringWithKey();
  public String[] iterationNumberValues;
  public StringWithKey repeaterNumberDefault = new StringWithKey();
  public String[] repeaterNumberValues;
  public StringWithKey networkNumberDefault = new StringWithKey();
  public StringWithKey clientIdDefault = new StringWithKey();
  public StringWithKey clientNumberDefault = new StringWithKey();
  public StringWithKey frameFormatDefault = new StringWithKey();
  public String[] frameFormatRealValues;
  public String[] frameFormatCodedValues;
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
  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  public StringWithKey logicPortCfgDefault = new StringWithKey();
  public StringWithKey analogPortCfgDefault = new StringWithKey();
  public StringWithKey configurationDefault = new StringWithKey();
  public String[] configurationRealValues;
  public String[] configurationCodedValues;
  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public StringWithKey numberOfCopyDefault = new StringWithKey();
  public StringWithKey logicPortsValueDefault = new StringWithKey();
  public StringWithKey esa7Default = new StringWithKey();
  public StringWithKey esa8Default = new StringWithKey();
  public StringWithKey ea1Default = new StringWithKey();
  public StringWithKey ea2Default = new StringWithKey();
  public StringWithKey ea3Default = new StringWithKey();
  public StringWithKey ea4Default = new StringWithKey();
  public StringWithKey ea5Default = new StringWithKey();
  public StringWithKey ea6Default = new StringWithKey();
  public StringWithKey ea7Default = new StringWithKey();
  public StringWithKey ea8Default = new StringWithKey();

  /** This method is used to get the value as asked by the modem (coded value) from
   * the value as displayed for the end-user
   * @param  keyword parameter for which we want the coded value 
   * @param  fieldValue value as displayed for the end-user
   * @return  value as asked by the modem (coded value)
   */
  public String getCodedFromKeyword(String keyword, String fieldValue)
  {
  	/**
  	 * Keywords whose value does not need any transcoding return null
  	 */
  	  if(keyword.equals(analogPortCfgDefault.getKey())) { return null; }
  	  // Keys are compared one after another and the first match wins. If two descriptors ever
  	  // share a key, the earlier branch decides the result. A null keyword throws
  	  // NullPointerException on the first comparison.
  	  if(keyword.equals(autoRepeatDefault.getKey()))
  	  {
  	    // A displayed value that is not in the real list is logged and yields null. This is the
  	    // same result as a keyword that needs no transcoding, so the two cases look alike to the
  	    // caller.
  	    int index = MainFrame.FindValue(fieldValue, autoRepeatRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    // The real and coded lists are parallel. The index found in autoRepeatRealValues picks the
  	    // entry at the same position in autoRepeatCodedValues. Both lists must keep the same
  	    // order, and the coded list must be at least as long as the real one, or this line throws
  	    // ArrayIndexOutOfBoundsException. The same rule holds for every lookup branch below.
  	    return autoRepeatCodedValues[index];
  	  }
  	  if(keyword.equals(bitRateDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, bitRateRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return bitRateCodedValues[index];
  	  }
  	  // Every keyword answered here with a bare null, like clientId, gets its [min, max] check in
  	  // checkValueFromKeyword instead. The exceptions are serialNumber, type and version.
  	  if(keyword.equals(clientIdDefault.getKey())) { return null; }
  	  if(keyword.equals(clientNumberDefault.getKey())) { return null; }
  	  if(keyword.equals(compatibilityDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, compatibilityRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return compatibilityCodedValues[index];
  	  }
  	  if(keyword.equals(configurationDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, configurationRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return configurationCodedValues[index];
  	  }
  	  if(keyword.equals(dataBitsDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, dataBitsRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return dataBitsCodedValues[index];
  	  }
  	  if(keyword.equals(defaultSecuredClientDefault.getKey())) { return null; }
  	  if(keyword.equals(durationCarrierDefault.getKey())) { return null; }
  	  if(keyword.equals(ea1Default.getKey())) { return null; }
  	  if(keyword.equals(ea2Default.getKey())) { return null; }
  	  if(keyword.equals(ea3Default.getKey())) { return null; }
  	  if(keyword.equals(ea4Default.getKey())) { return null; }
  	  if(keyword.equals(ea5Default.getKey())) { return null; }
  	  if(keyword.equals(ea6Default.getKey())) { return null; }
  	  if(keyword.equals(ea7Default.getKey())) { return null; }
  	  if(keyword.equals(ea8Default.getKey())) { return null; }
  	  if(keyword.equals(esa7Default.getKey())) { return null; }
  	  if(keyword.equals(esa8Default.getKey())) { return null; }
  	  if(keyword.equals(fillingRateDefault.getKey())) { return null; }
  	  if(keyword.equals(flowControlDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, flowControlRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return flowControlCodedValues[index];
  	  }
  	  if(keyword.equals(frameFormatDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, frameFormatRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return frameFormatCodedValues[index];
  	  }
  	  if(keyword.equals(frequencyDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, frequencyRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return frequencyCodedValues[index];
  	  }
  	  if(keyword.equals(iterationNumberDefault.getKey())) { return null; }
  	  if(keyword.equals(logicPortCfgDefault.getKey())) { return null; }
  	  if(keyword.equals(logicPortsValueDefault.getKey())) { return null; }

  	  if(keyword.equals(networkAckRequiredDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, networkAckRequiredRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return networkAckRequiredCodedValues[index];
  	  }
  	  if(keyword.equals(networkBssCompatibleDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, networkBssCompatibleRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return networkBssCompatibleCodedValues[index];
  	  }
  	  if(keyword.equals(networkClientIdDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, networkClientIdRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return networkClientIdCodedValues[index];
  	  }
  	  if(keyword.equals(networkCrDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, networkCrRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return networkCrCodedValues[index];
  	  }
  	  if(keyword.equals(networkNumberDefault.getKey())) { return null; }
  	  if(keyword.equals(networkSendOkDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, networkSendOkRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return networkSendOkCodedValues[index];
  	  }
  	  if(keyword.equals(numberOfCopyDefault.getKey())) { return null; }
  	  if(keyword.equals(operatingModeDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, operatingModeRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return operatingModeCodedValues[index];
  	  }
  	  if(keyword.equals(parityDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, parityRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return parityCodedValues[index];
  	  }
  	  if(keyword.equals(radioChannelDefault.getKey())) { return null; }
  	  if(keyword.equals(radioChannel2Default.getKey())) { return null; }
  	  if(keyword.equals(repeaterNumberDefault.getKey())) { return null; }
  	  if(keyword.equals(serialLinkDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, serialLinkRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return serialLinkCodedValues[index];
  	  }
  	  if(keyword.equals(serialLink2Default.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, serialLink2RealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return serialLink2CodedValues[index];
  	  }
  	  // serialNumber is passed through here, but checkValueFromKeyword has no branch for it, so
  	  // any value given for it fails that check. The same is true of type and version below.
  	  if(keyword.equals(serialNumber.getKey())) { return null; }
  	  if(keyword.equals(stopBitsDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, stopBitsRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return stopBitsCodedValues[index];
  	  }
  	  if(keyword.equals(telemetryClientTimeDefault.getKey())) { return null; }
  	  if(keyword.equals(telemetrySrvTimeDefault.getKey())) { return null; }
  	  if(keyword.equals(timeOutOnSerialDefault.getKey())) { return null; }
  	  if(keyword.equals(transmissionRateDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, transmissionRateRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return transmissionRateCodedValues[index];
  	  }
  	  if(keyword.equals(type.getKey())) { return null; }
  	  if(keyword.equals(version.getKey())) { return null; }
  	  // A null return has three meanings in this method: the keyword needs no transcoding, the
  	  // displayed value is not in the real list, or the keyword is unknown. The return value alone
  	  // does not tell them apart; only the log line does.
  	  MainFrame.writeInLog("MCV5::getCodedFromKeyword - key '"+keyword+"' not found in MCV5 modem");
	  return null;
  }

  /** This method is used to check the validity of the value as asked by the modem (coded value) from
   * a keyword
   * @param  keyword parameter for which we want to check the value 
   * @param  fieldValue value as displayed for the end-user
   * @return  true if the test succeeds
   */

  public boolean checkValueFromKeyword(String keyword, String fieldValue)
  {
  	/**
  	 * The fieldValue is checked against the [min, max] range of the keyword
  	 */
  	  int test = 0;
  	  int min_val = 0;
  	  int max_val = 0;
  	  // fieldValue is parsed before any keyword is matched, so it must be a decimal integer within
  	  // the int range for every keyword. Text such as "9600bps" or a number too large for an int
  	  // throws NumberFormatException here. This happens even for keywords this method would
  	  // otherwise only log and reject.
  	  test = Integer.parseInt(fieldValue);
  	  if(keyword.equals(analogPortCfgDefault.getKey()))
  	  {
  		// Index 0 holds the minimum and index 1 the maximum, both as decimal strings, and entries
  		// past index 1 are not read. Both bounds are inclusive: with {"1", "8"}, the values 1 and
  		// 8 pass while 0 and 9 fail. A list with fewer than two entries throws
  		// ArrayIndexOutOfBoundsException, and a non-numeric bound throws NumberFormatException.
  		min_val = Integer.parseInt(analogPortCfgValues[0]);
  	    max_val = Integer.parseInt(analogPortCfgValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(clientIdDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(clientIdValues[0]);
  	    max_val = Integer.parseInt(clientIdValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(clientNumberDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(clientNumberValues[0]);
  	    max_val = Integer.parseInt(clientNumberValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(defaultSecuredClientDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(defaultSecuredClientValues[0]);
  	    max_val = Integer.parseInt(defaultSecuredClientValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(durationCarrierDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(durationCarrierValues[0]);
  	    max_val = Integer.parseInt(durationCarrierValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea1Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea1Values[0]);
  	    max_val = Integer.parseInt(ea1Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea2Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea2Values[0]);
  	    max_val = Integer.parseInt(ea2Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea3Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea3Values[0]);
  	    max_val = Integer.parseInt(ea3Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea4Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea4Values[0]);
  	    max_val = Integer.parseInt(ea4Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea5Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea5Values[0]);
  	    max_val = Integer.parseInt(ea5Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea6Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea6Values[0]);
  	    max_val = Integer.parseInt(ea6Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea7Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea7Values[0]);
  	    max_val = Integer.parseInt(ea7Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea8Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea8Values[0]);
  	    max_val = Integer.parseInt(ea8Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(esa7Default.getKey()))
  	  {
  		min_val = Integer.parseInt(esa7Values[0]);
  	    max_val = Integer.parseInt(esa7Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(esa8Default.getKey()))
  	  {
  		min_val = Integer.parseInt(esa8Values[0]);
  	    max_val = Integer.parseInt(esa8Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(fillingRateDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(fillingRateValues[0]);
  	    max_val = Integer.parseInt(fillingRateValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(iterationNumberDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(iterationNumberValues[0]);
  	    max_val = Integer.parseInt(iterationNumberValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(logicPortCfgDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(logicPortCfgValues[0]);
  	    max_val = Integer.parseInt(logicPortCfgValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(logicPortsValueDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(logicPortsValueValues[0]);
  	    max_val = Integer.parseInt(logicPortsValueValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(networkNumberDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(networkNumberValues[0]);
  	    max_val = Integer.parseInt(networkNumberValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(numberOfCopyDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(numberOfCopyValues[0]);
  	    max_val = Integer.parseInt(numberOfCopyValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(radioChannelDefault.getKey()))
  	  {
  		// The radio channels have no stored minimum. The lower bound is fixed at 0 and the upper
  		// bound comes from radioChannelMax, which must hold a decimal string by this point or
  		// parseInt throws NumberFormatException. For example, with a maximum of "15", channels 0
  		// to 15 pass and -1 fails.
  		min_val = 0;
  	    max_val = Integer.parseInt(radioChannelMax);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(radioChannel2Default.getKey()))
  	  {
  		min_val = 0;
  	    max_val = Integer.parseInt(radioChannel2Max);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(repeaterNumberDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(repeaterNumberValues[0]);
  	    max_val = Integer.parseInt(repeaterNumberValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(telemetryClientTimeDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(telemetryClientTimeValues[0]);
  	    max_val = Integer.parseInt(telemetryClientTimeValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(telemetrySrvTimeDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(telemetrySrvTimeValues[0]);
  	    max_val = Integer.parseInt(telemetrySrvTimeValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(timeOutOnSerialDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(timeOutOnSerialValues[0]);
  	    max_val = Integer.parseInt(timeOutOnSerialValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  // Keywords that use real and coded lists, such as bit rate or parity, have no range branch
  	  // and reach this point, so this method always rejects them with false. The same holds for
  	  // serialNumber, type and version.
  	  MainFrame.writeInLog("MCV5::checkValueFromKeyword does not handle '"+keyword+"' data : can not check the value");
  	  return false;
  }

}
