package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Device description for the SmartS2 modem. Each setting pairs a StringWithKey default with a
 * register address string. Enumerated settings also have a RealValues/CodedValues array pair. All
 * three lookups below match a caller's keyword against the StringWithKey keys, in the same
 * alphabetical order.
 */
public class SmartS2 extends MtcModem implements MtcModemInterface{


	public StringWithKey type = new StringWithKey();
	public StringWithKey version = new StringWithKey();
	public StringWithKey serialNumber = new StringWithKey();
	public StringWithKey frequencyDefault = new StringWithKey();
	public StringWithKey bitRateDefault = new StringWithKey();
	public String bitRateAddress = "";
	/**
	 * Parallel with bitRateCodedValues: the real value at index i is written as the coded value at
	 * index i, so both arrays need the same length and order. This holds for every
	 * RealValues/CodedValues pair here. Neither array has an initializer, so each stays null until
	 * assigned.
	 */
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
	public StringWithKey fillingRateDefault = new StringWithKey();
	public String fillingRateAddress = "";
	public StringWithKey radioChannelDefault = new StringWithKey();
	public String radioChannelAddress = "";
	public StringWithKey durationCarrierDefault = new StringWithKey();
	public String durationCarrierAddress = "";
	public StringWithKey radioChannel2Default = new StringWithKey();
	public String radioChannel2Address = "";
	public StringWithKey operatingModeDefault = new StringWithKey();
	public String operatingModeAddress = "";
	public String[] operatingModeRealValues;
	public String[] operatingModeCodedValues;
	public StringWithKey autoRepeatDefault = new StringWithKey();
	public String autoRepeatAddress = "";
	public String[] autoRepeatRealValues;
	public String[] autoRepeatCodedValues;
	public StringWithKey compatibilityDefault = new StringWithKey();
	public String compatibilityAddress = "";
	public String[] compatibilityRealValues;
	public String[] compatibilityCodedValues;
	public StringWithKey iterationNumberDefault = new StringWithKey();
	public String iterationNumberAddress = "";
	public StringWithKey repeaterNumberDefault = new StringWithKey();
	public String repeaterNumberAddress = "";
	public StringWithKey networkNumberDefault = new StringWithKey();
	public String networkNumberAddress = "";
	public StringWithKey clientIdDefault = new StringWithKey();
	public String clientIdAddress = "";
	public StringWithKey clientNumberDefault = new StringWithKey();
	public String clientNumberAddress = "";
	public StringWithKey frameFormatDefault = new StringWithKey();
	public String frameFormatAddress = "";
	public String[] frameFormatRealValues;
	public String[] frameFormatCodedValues;
	public StringWithKey networkClientIdDefault = new StringWithKey();
	public String networkClientIdAddress = "";
	public String[] networkClientIdRealValues;
	public String[] networkClientIdCodedValues;
	public StringWithKey networkCrDefault = new StringWithKey();
	public String networkCrAddress = "";
	public String[] networkCrRealValues;
	public String[] networkCrCodedValues;
	public StringWithKey networkBssCompatibleDefault = new StringWithKey();
	public String networkBssCompatibleAddress = "";
	public String[] networkBssCompatibleRealValues;
	public String[] networkBssCompatibleCodedValues;
	public StringWithKey networkAckRequiredDefault = new StringWithKey();
	public String networkAckRequiredAddress = "";
	public String[] networkAckRequiredRealValues;
	public String[] networkAckRequiredCodedValues;
	public StringWithKey networkSendOkDefault = new StringWithKey();
	public String networkSendOkAddress = "";
	public String[] networkSendOkRealValues;
	public String[] networkSendOkCodedValues;
	public StringWithKey defaultSecuredClientDefault = new StringWithKey();
	public String defaultSecuredClientAddress= "";
	public StringWithKey digitalPortCfgDefault = new StringWithKey();
	public String digitalPortCfgAddress = "";
	public StringWithKey configurationDefault = new StringWithKey();
	public String configurationAddress = "";
	public String[] configurationRealValues;
	public String[] configurationCodedValues;
	public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
	public String telemetrySrvTimeAddress = "";
	public StringWithKey telemetryClientTimeDefault = new StringWithKey();
	public String telemetryClientTimeAddress = "";
	public StringWithKey digitalPortsValueDefault = new StringWithKey();
	public String digitalPortsValueAddress = "";

 /*
  * getCodedValuesFromKeyword
  * @param keyword : keyword as "frequency", or "bitRate"...
  * @return corresponding coded values
  */
	public String[] getCodedValuesFromKeyword(String keyword){
		// Matching is first hit wins: if two fields ever carry the same key, only the earlier
		// branch is reachable. A null keyword throws NullPointerException because equals is called
		// on it. The returned array is the field itself, so a caller that modifies it changes this
		// modem's table.
		if      (keyword.equals(autoRepeatDefault.getKey()))            return autoRepeatCodedValues;
		else if (keyword.equals(bitRateDefault.getKey()))               return bitRateCodedValues;
		else if (keyword.equals(clientIdDefault.getKey()))              return null;
		else if (keyword.equals(clientNumberDefault.getKey()))          return null;
		else if (keyword.equals(compatibilityDefault.getKey()))         return compatibilityCodedValues;
		else if (keyword.equals(configurationDefault.getKey()))         return configurationCodedValues;
		else if (keyword.equals(dataBitsDefault.getKey()))              return dataBitsCodedValues;
		else if (keyword.equals(defaultSecuredClientDefault.getKey()))  return null;
		else if (keyword.equals(digitalPortCfgDefault.getKey()))        return null;
		else if (keyword.equals(digitalPortsValueDefault.getKey()))     return null;
		else if (keyword.equals(durationCarrierDefault.getKey()))       return null;
		else if (keyword.equals(fillingRateDefault.getKey()))           return null;
		else if (keyword.equals(flowControlDefault.getKey()))           return flowControlCodedValues;
		else if (keyword.equals(frameFormatDefault.getKey()))           return frameFormatCodedValues;
		else if (keyword.equals(iterationNumberDefault.getKey()))       return null;
		else if (keyword.equals(networkAckRequiredDefault.getKey()))    return networkAckRequiredCodedValues;
		else if (keyword.equals(networkBssCompatibleDefault.getKey()))  return networkBssCompatibleCodedValues;
		else if (keyword.equals(networkClientIdDefault.getKey()))       return networkClientIdCodedValues;
		else if (keyword.equals(networkCrDefault.getKey()))             return networkCrCodedValues;
		else if (keyword.equals(networkNumberDefault.getKey()))         return null;
		else if (keyword.equals(networkSendOkDefault.getKey()))         return networkSendOkCodedValues;
		else if (keyword.equals(operatingModeDefault.getKey()))         return operatingModeCodedValues;
		else if (keyword.equals(parityDefault.getKey()))                return parityCodedValues;
		else if (keyword.equals(radioChannelDefault.getKey()))          return null;
		else if (keyword.equals(radioChannel2Default.getKey()))         return null;
		else if (keyword.equals(repeaterNumberDefault.getKey()))        return null;
		else if (keyword.equals(serialNumber.getKey())){
			// serialNumber has no address and no coded table, so asking for its coded values is
			// logged as a misuse.
			MainFrame.writeInLog("B433MCSmart::getValuesFromKeyword shall not ask for "+keyword);
			return null;
		}
		else if (keyword.equals(stopBitsDefault.getKey()))              return stopBitsCodedValues;
		else if (keyword.equals(telemetryClientTimeDefault.getKey()))   return null;
		else if (keyword.equals(telemetrySrvTimeDefault.getKey()))      return null;
		else if (keyword.equals(timeOutOnSerialDefault.getKey())){
			// timeOutOnSerial has an address, which getAddressFromKeyword does return, but no
			// coded table, so only this lookup treats it as a misuse.
			MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(type.getKey())){
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(version.getKey())){
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		else {
			// Unknown keys are logged with the keyword so a mismatch between configuration keys
			// and this class can be traced.
			MainFrame.writeInLog("SmartS2::getCodedValuesFromKeyword - key '"+keyword+"' not found in SmartS2 modem");
			return null;
		}
	}

 /*
  * getAddressFromKeyword
  * @param keyword : keyword as "frequency", or "bitRate"...
  * @return corresponding address
  */
	public String getAddressFromKeyword(String keyword){

		// Returns the empty string for any address field never assigned, since every address field
		// starts as "". The result is null only for serialNumber, type, version and unknown keys,
		// so callers must check for both.
		if      (keyword.equals(autoRepeatDefault.getKey()))            return autoRepeatAddress;
		else if (keyword.equals(bitRateDefault.getKey()))               return bitRateAddress;
		else if (keyword.equals(clientIdDefault.getKey()))              return clientIdAddress;
		else if (keyword.equals(clientNumberDefault.getKey()))          return clientNumberAddress;
		else if (keyword.equals(compatibilityDefault.getKey()))         return compatibilityAddress;
		else if (keyword.equals(configurationDefault.getKey()))         return  configurationAddress;
		else if (keyword.equals(dataBitsDefault.getKey()))              return dataBitsAddress;
		else if (keyword.equals(defaultSecuredClientDefault.getKey()))  return  defaultSecuredClientAddress;
		else if (keyword.equals(digitalPortCfgDefault.getKey()))        return digitalPortCfgAddress;
		else if (keyword.equals(digitalPortsValueDefault.getKey()))     return digitalPortsValueAddress;
		else if (keyword.equals(durationCarrierDefault.getKey()))       return durationCarrierAddress;
		else if (keyword.equals(fillingRateDefault.getKey()))           return fillingRateAddress;
		else if (keyword.equals(flowControlDefault.getKey()))           return flowControlAddress;
		else if (keyword.equals(frameFormatDefault.getKey()))           return frameFormatAddress;
		else if (keyword.equals(iterationNumberDefault.getKey()))       return iterationNumberAddress;
		else if (keyword.equals(networkAckRequiredDefault.getKey()))    return networkAckRequiredAddress;
		else if (keyword.equals(networkBssCompatibleDefault.getKey()))  return networkBssCompatibleAddress;
		else if (keyword.equals(networkClientIdDefault.getKey()))       return networkClientIdAddress;
		else if (keyword.equals(networkCrDefault.getKey()))             return networkCrAddress;
		else if (keyword.equals(networkNumberDefault.getKey()))         return networkNumberAddress;
		else if (keyword.equals(networkSendOkDefault.getKey()))         return networkSendOkAddress;
		else if (keyword.equals(operatingModeDefault.getKey()))         return operatingModeAddress;
		else if (keyword.equals(parityDefault.getKey()))                return parityAddress;
		else if (keyword.equals(radioChannelDefault.getKey()))          return radioChannelAddress;
		else if (keyword.equals(radioChannel2Default.getKey()))         return radioChannel2Address;
		else if (keyword.equals(repeaterNumberDefault.getKey()))        return repeaterNumberAddress;
		else if (keyword.equals(serialNumber.getKey())){
			// serialNumber, type and version have no address field, so they never map to a
			// register and are logged as misuse.
			MainFrame.writeInLog("serial_number address shall never been asked");
			return null;
		}
		else if (keyword.equals(stopBitsDefault.getKey()))              return stopBitsAddress;
		else if (keyword.equals(telemetryClientTimeDefault.getKey()))   return telemetryClientTimeAddress;
		else if (keyword.equals(telemetrySrvTimeDefault.getKey()))      return telemetrySrvTimeAddress;
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))       return timeOutOnSerialAddress;
		else if (keyword.equals(type.getKey())){
			MainFrame.writeInLog("type address shall never be asked");
			return null;
		}
		else if(keyword.equals(version.getKey())){
			MainFrame.writeInLog("version address shall never be asked");
			return null;
		}
		else {
			// Unknown keys are logged with the keyword and return null.
			MainFrame.writeInLog("SmartS2::getAddressFromKeyword - key '"+keyword+"' not found in SmartS2 modem");
			return null;
		}
	}
 /*
  * getCodedFromKeyword
  * @param keyword : keyword as "frequency", or "bitRate"...
  * @param fieldValue real value to convert
  * @return corresponding coded value
  */
	public String getCodedFromKeyword(String keyword, String fieldValue){
		// Index of fieldValue in the matching RealValues array, reused to index the CodedValues
		// array of the same setting.
		int pos;
		// Each enumerated setting does the same thing: find fieldValue among the real values, then
		// return the coded value at that same index. For example, with real values {"1200","2400"}
		// and coded values {"0","1"}, "2400" gives pos 1 and returns "1". If the coded array is
		// shorter than the real one, a match past its end throws ArrayIndexOutOfBoundsException.
		if      (keyword.equals(autoRepeatDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,autoRepeatRealValues);
			// A value that is not in the table is logged together with its keyword and yields
			// null. No fallback to the default is attempted.
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return autoRepeatCodedValues[pos];
		}
		else if (keyword.equals(bitRateDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,bitRateRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return bitRateCodedValues[pos];
		}
		else if (keyword.equals(clientIdDefault.getKey()))              return null;
		else if (keyword.equals(clientNumberDefault.getKey()))          return null;
		else if (keyword.equals(compatibilityDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,compatibilityRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return compatibilityCodedValues[pos];
		}
		else if (keyword.equals(configurationDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,configurationRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return configurationCodedValues[pos];
		}
		else if (keyword.equals(dataBitsDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,dataBitsRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return dataBitsCodedValues[pos];
		}
		else if (keyword.equals(defaultSecuredClientDefault.getKey()))  return null;
		else if (keyword.equals(digitalPortCfgDefault.getKey()))        return null;
		else if (keyword.equals(digitalPortsValueDefault.getKey()))     return null;
		else if (keyword.equals(durationCarrierDefault.getKey()))       return null;
		else if (keyword.equals(fillingRateDefault.getKey()))           return null;
		else if (keyword.equals(flowControlDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,flowControlRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return flowControlCodedValues[pos];
		}
		else if (keyword.equals(frameFormatDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,frameFormatRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return frameFormatCodedValues[pos];
		}
		else if (keyword.equals(frequencyDefault.getKey()))             return null;
		else if (keyword.equals(iterationNumberDefault.getKey()))       return null;
		else if (keyword.equals(networkAckRequiredDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,networkAckRequiredRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return networkAckRequiredCodedValues[pos];
		}
		else if (keyword.equals(networkBssCompatibleDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,networkBssCompatibleRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return networkBssCompatibleCodedValues[pos];
		}
		else if (keyword.equals(networkClientIdDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,networkClientIdRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return networkClientIdCodedValues[pos];
		}
		else if (keyword.equals(networkCrDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,networkCrRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return networkCrCodedValues[pos];
		}
		else if (keyword.equals(networkNumberDefault.getKey()))         return null;
		else if (keyword.equals(networkSendOkDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,networkSendOkRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return networkSendOkCodedValues[pos];
		}
		else if (keyword.equals(operatingModeDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,operatingModeRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return operatingModeCodedValues[pos];
		}
		else if (keyword.equals(parityDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,parityRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return parityCodedValues[pos];
		}
		else if (keyword.equals(radioChannelDefault.getKey()))          return null;
		else if (keyword.equals(radioChannel2Default.getKey()))         return null;
		else if (keyword.equals(repeaterNumberDefault.getKey()))        return null;
		else if (keyword.equals(serialNumber.getKey()))                 return null;
		else if (keyword.equals(stopBitsDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,stopBitsRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return stopBitsCodedValues[pos];
		}
		else if (keyword.equals(telemetryClientTimeDefault.getKey()))   return null;
		else if (keyword.equals(telemetrySrvTimeDefault.getKey()))      return null;
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))       return null;
		else if (keyword.equals(type.getKey()))                         return null;
		else if (keyword.equals(version.getKey()))                      return null;
		else {
			// Only keys that match no branch at all reach here. Known free-value or read-only keys
			// return null earlier without a log line.
			MainFrame.writeInLog("SmartS2::getCodedFromKeyword - key '"+keyword+"' not found in SmartS2 modem");
			return null;
		}
	}
}
