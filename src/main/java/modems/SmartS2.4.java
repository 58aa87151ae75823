package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Describes one modem model as a set of parameters. Each parameter has an address string and a
 * default, and some also have a pair of lists that translate readable values into the form the
 * modem stores. The four lookup methods below each list the same addresses, so a parameter added
 * or removed must be changed in all four.
 */
public class SmartS2 extends MtcModem implements MtcModemInterface{
/**
 * Every address starts as an empty string. Until it is assigned, a lookup for "" will match the
 * first still-empty address in each method's if-chain.
 */
public StringWithKey bitRateDefault = new StringWithKey();
public String bitRateAddress = "";
/**
 * The real and coded arrays of one parameter are read in parallel. An index found in the real
 * array is used directly in the coded array, so both need the same length and order. They stay
 * null until assigned.
 */
public String [] bitRateRealValues;
public String [] bitRateCodedValues;
public StringWithKey dataBitsDefault = new StringWithKey();
public String dataBitsAddress = "";
public String [] dataBitsRealValues;
public String [] dataBitsCodedValues;
public StringWithKey stopBitsDefault = new StringWithKey();
public String stopBitsAddress = "";
public String [] stopBitsRealValues;
public String [] stopBitsCodedValues;
public StringWithKey parityDefault = new StringWithKey();
public String parityAddress = "";
public String [] parityRealValues;
public String [] parityCodedValues;
public StringWithKey flowControlDefault = new StringWithKey();
public String flowControlAddress = "";
public String [] flowControlRealValues;
public String [] flowControlCodedValues;
public StringWithKey timeOutOnSerialDefault = new StringWithKey();
public String timeOutOnSerialAddress = "";
public StringWithKey fillingRateDefault = new StringWithKey();
public String fillingRateAddress = "";
public StringWithKey specialSpeedDefault = new StringWithKey();
public String specialSpeedAddress = "";
public String [] specialSpeedRealValues;
public String [] specialSpeedCodedValues;
public StringWithKey radioChannelDefault = new StringWithKey();
public String radioChannelAddress = "";
public StringWithKey durationCarrierDefault = new StringWithKey();
public String durationCarrierAddress = "";
public StringWithKey radioChannel2Default = new StringWithKey();
public String radioChannel2Address = "";
public StringWithKey dynamicChannelDefault = new StringWithKey();
public String dynamicChannelAddress = "";
public StringWithKey operatingModeDefault = new StringWithKey();
public String operatingModeAddress = "";
public String [] operatingModeRealValues;
public String [] operatingModeCodedValues;
public StringWithKey autoRepeatDefault = new StringWithKey();
public String autoRepeatAddress = "";
public String [] autoRepeatRealValues;
public String [] autoRepeatCodedValues;
public StringWithKey compatibilityDefault = new StringWithKey();
public String compatibilityAddress = "";
public String [] compatibilityRealValues;
public String [] compatibilityCodedValues;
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
public String [] frameFormatRealValues;
public String [] frameFormatCodedValues;
public StringWithKey networkClientIdDefault = new StringWithKey();
public String networkClientIdAddress = "";
public String [] networkClientIdRealValues;
public String [] networkClientIdCodedValues;
public StringWithKey networkCrDefault = new StringWithKey();
public String networkCrAddress = "";
public String [] networkCrRealValues;
public String [] networkCrCodedValues;
public StringWithKey networkBssCompatibleDefault = new StringWithKey();
public String networkBssCompatibleAddress = "";
public String [] networkBssCompatibleRealValues;
public String [] networkBssCompatibleCodedValues;
public StringWithKey networkAckRequiredDefault = new StringWithKey();
public String networkAckRequiredAddress = "";
public String [] networkAckRequiredRealValues;
public String [] networkAckRequiredCodedValues;
public StringWithKey networkSendOkDefault = new StringWithKey();
public String networkSendOkAddress = "";
public String [] networkSendOkRealValues;
public String [] networkSendOkCodedValues;
public StringWithKey defaultSecuredClientDefault = new StringWithKey();
public String defaultSecuredClientAddress = "";
public StringWithKey digitalPortCfgDefault = new StringWithKey();
public String digitalPortCfgAddress = "";
public StringWithKey configurationDefault = new StringWithKey();
public String configurationAddress = "";
public String [] configurationRealValues;
public String [] configurationCodedValues;
public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
public String telemetrySrvTimeAddress = "";
public StringWithKey telemetryClientTimeDefault = new StringWithKey();
public String telemetryClientTimeAddress = "";
public StringWithKey digitalPortsValueDefault = new StringWithKey();
public String digitalPortsValueAddress = "";

/**
 * Returns the current default for the parameter at this address. A null address throws
 * NullPointerException, because equals is called on it.
 */
public String getValueFromAddress(String addr){
	// The first matching address wins, checked in this alphabetical order. If two parameters share
	// an address, the later one can never be reached from here.
	if (addr.equals(autoRepeatAddress )){
		    return autoRepeatDefault.getValue();
	    }
	if (addr.equals(bitRateAddress )){
		    return bitRateDefault.getValue();
	    }
	if (addr.equals(clientIdAddress )){
		    return clientIdDefault.getValue();
	    }
	if (addr.equals(clientNumberAddress )){
		    return clientNumberDefault.getValue();
	    }
	if (addr.equals(compatibilityAddress )){
		    return compatibilityDefault.getValue();
	    }
	if (addr.equals(configurationAddress )){
		    return configurationDefault.getValue();
	    }
	if (addr.equals(dataBitsAddress )){
		    return dataBitsDefault.getValue();
	    }
	if (addr.equals(defaultSecuredClientAddress )){
		    return defaultSecuredClientDefault.getValue();
	    }
	if (addr.equals(digitalPortCfgAddress )){
		    return digitalPortCfgDefault.getValue();
	    }
	if (addr.equals(digitalPortsValueAddress )){
		    return digitalPortsValueDefault.getValue();
	    }
	if (addr.equals(durationCarrierAddress )){
		    return durationCarrierDefault.getValue();
	    }
	if (addr.equals(dynamicChannelAddress )){
		    return dynamicChannelDefault.getValue();
	    }
	if (addr.equals(fillingRateAddress )){
		    return fillingRateDefault.getValue();
	    }
	if (addr.equals(flowControlAddress )){
		    return flowControlDefault.getValue();
	    }
	if (addr.equals(frameFormatAddress )){
		    return frameFormatDefault.getValue();
	    }
	if (addr.equals(iterationNumberAddress )){
		    return iterationNumberDefault.getValue();
	    }
	if (addr.equals(networkAckRequiredAddress )){
		    return networkAckRequiredDefault.getValue();
	    }
	if (addr.equals(networkBssCompatibleAddress )){
		    return networkBssCompatibleDefault.getValue();
	    }
	if (addr.equals(networkClientIdAddress )){
		    return networkClientIdDefault.getValue();
	    }
	if (addr.equals(networkCrAddress )){
		    return networkCrDefault.getValue();
	    }
	if (addr.equals(networkNumberAddress )){
		    return networkNumberDefault.getValue();
	    }
	if (addr.equals(networkSendOkAddress )){
		    return networkSendOkDefault.getValue();
	    }
	if (addr.equals(operatingModeAddress )){
		    return operatingModeDefault.getValue();
	    }
	if (addr.equals(parityAddress )){
		    return parityDefault.getValue();
	    }
	if (addr.equals(radioChannel2Address )){
		    return radioChannel2Default.getValue();
	    }
	if (addr.equals(radioChannelAddress )){
		    return radioChannelDefault.getValue();
	    }
	if (addr.equals(repeaterNumberAddress )){
		    return repeaterNumberDefault.getValue();
	    }
	if (addr.equals(specialSpeedAddress )){
		    return specialSpeedDefault.getValue();
	    }
	if (addr.equals(stopBitsAddress )){
		    return stopBitsDefault.getValue();
	    }
	if (addr.equals(telemetryClientTimeAddress )){
		    return telemetryClientTimeDefault.getValue();
	    }
	if (addr.equals(telemetrySrvTimeAddress )){
		    return telemetrySrvTimeDefault.getValue();
	    }
	if (addr.equals(timeOutOnSerialAddress )){
		    return timeOutOnSerialDefault.getValue();
	    }
	// An unknown address is logged and gives null, so callers cannot tell it apart from a
	// parameter whose default is null.
	MainFrame.writeInLog("SmartS2::getValueFromAddress - @ '"+addr+"' not found in SmartS2 modem");
	return null;
}

// Maps a real value to its coded form; addresses without value lists give null
public String getCodedValueFromAddress(String addr, String realValue){
	int pos; 
	// A position returned by FindValue in the real array selects the coded entry. For example,
	// position 2 returns the coded array's entry at index 2, so that array needs at least 3
	// entries or the lookup throws.
	if (addr.equals(autoRepeatAddress )){
		 pos = MainFrame.FindValue(realValue,autoRepeatRealValues);
		// -1 means the value is not in the real list. It is logged and gives null rather than
		// falling back to the default.
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return autoRepeatCodedValues[pos];
	    }
	if (addr.equals(bitRateAddress )){
		 pos = MainFrame.FindValue(realValue,bitRateRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return bitRateCodedValues[pos];
	    }
	// Parameters without value lists return null without logging. Null therefore means one of
	// three things: no list (silent), a value not in the list (logged), or an unknown address
	// (logged).
	if (addr.equals(clientIdAddress )){
		    return null;
	    }
	if (addr.equals(clientNumberAddress )){
		    return null;
	    }
	if (addr.equals(compatibilityAddress )){
		 pos = MainFrame.FindValue(realValue,compatibilityRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return compatibilityCodedValues[pos];
	    }
	if (addr.equals(configurationAddress )){
		 pos = MainFrame.FindValue(realValue,configurationRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return configurationCodedValues[pos];
	    }
	if (addr.equals(dataBitsAddress )){
		 pos = MainFrame.FindValue(realValue,dataBitsRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return dataBitsCodedValues[pos];
	    }
	if (addr.equals(defaultSecuredClientAddress )){
		    return null;
	    }
	if (addr.equals(digitalPortCfgAddress )){
		    return null;
	    }
	if (addr.equals(digitalPortsValueAddress )){
		    return null;
	    }
	if (addr.equals(durationCarrierAddress )){
		    return null;
	    }
	if (addr.equals(dynamicChannelAddress )){
		    return null;
	    }
	if (addr.equals(fillingRateAddress )){
		    return null;
	    }
	if (addr.equals(flowControlAddress )){
		 pos = MainFrame.FindValue(realValue,flowControlRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return flowControlCodedValues[pos];
	    }
	if (addr.equals(frameFormatAddress )){
		 pos = MainFrame.FindValue(realValue,frameFormatRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return frameFormatCodedValues[pos];
	    }
	if (addr.equals(iterationNumberAddress )){
		    return null;
	    }
	if (addr.equals(networkAckRequiredAddress )){
		 pos = MainFrame.FindValue(realValue,networkAckRequiredRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return networkAckRequiredCodedValues[pos];
	    }
	if (addr.equals(networkBssCompatibleAddress )){
		 pos = MainFrame.FindValue(realValue,networkBssCompatibleRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return networkBssCompatibleCodedValues[pos];
	    }
	if (addr.equals(networkClientIdAddress )){
		 pos = MainFrame.FindValue(realValue,networkClientIdRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return networkClientIdCodedValues[pos];
	    }
	if (addr.equals(networkCrAddress )){
		 pos = MainFrame.FindValue(realValue,networkCrRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return networkCrCodedValues[pos];
	    }
	if (addr.equals(networkNumberAddress )){
		    return null;
	    }
	if (addr.equals(networkSendOkAddress )){
		 pos = MainFrame.FindValue(realValue,networkSendOkRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return networkSendOkCodedValues[pos];
	    }
	if (addr.equals(operatingModeAddress )){
		 pos = MainFrame.FindValue(realValue,operatingModeRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return operatingModeCodedValues[pos];
	    }
	if (addr.equals(parityAddress )){
		 pos = MainFrame.FindValue(realValue,parityRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return parityCodedValues[pos];
	    }
	if (addr.equals(radioChannel2Address )){
		    return null;
	    }
	if (addr.equals(radioChannelAddress )){
		    return null;
	    }
	if (addr.equals(repeaterNumberAddress )){
		    return null;
	    }
	if (addr.equals(specialSpeedAddress )){
		 pos = MainFrame.FindValue(realValue,specialSpeedRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return specialSpeedCodedValues[pos];
	    }
	if (addr.equals(stopBitsAddress )){
		 pos = MainFrame.FindValue(realValue,stopBitsRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return stopBitsCodedValues[pos];
	    }
	if (addr.equals(telemetryClientTimeAddress )){
		    return null;
	    }
	if (addr.equals(telemetrySrvTimeAddress )){
		    return null;
	    }
	if (addr.equals(timeOutOnSerialAddress )){
		    return null;
	    }
	// The test order here matches getValueFromAddress. Changing it in only one method can make a
	// duplicate or empty address resolve to different parameters in each.
	MainFrame.writeInLog("SmartS2::getCodedValueFromAddress - @ '"+addr+"' not found in SmartS2 modem");
	return null;
}

/**
 * Returns the list of accepted readable values for an address, or null if the parameter has none.
 * The field's own array is returned, not a copy, so a caller that writes into it changes the table
 * used by getCodedValueFromAddress.
 */
public String[] getRealValuesFromAddress(String addr){
	if (addr.equals(autoRepeatAddress )){
		    return autoRepeatRealValues;
		}
	if (addr.equals(bitRateAddress )){
		    return bitRateRealValues;
		}
	// Free-valued parameters return null here as well, which matches their null result in
	// getCodedValueFromAddress and getCodedValuesFromAddress.
	if (addr.equals(clientIdAddress )){
		    return null;
		}
	if (addr.equals(clientNumberAddress )){
		    return null;
		}
	if (addr.equals(compatibilityAddress )){
		    return compatibilityRealValues;
		}
	if (addr.equals(configurationAddress )){
		    return configurationRealValues;
		}
	if (addr.equals(dataBitsAddress )){
		    return dataBitsRealValues;
		}
	if (addr.equals(defaultSecuredClientAddress )){
		    return null;
		}
	if (addr.equals(digitalPortCfgAddress )){
		    return null;
		}
	if (addr.equals(digitalPortsValueAddress )){
		    return null;
		}
	if (addr.equals(durationCarrierAddress )){
		    return null;
		}
	if (addr.equals(dynamicChannelAddress )){
		    return null;
		}
	if (addr.equals(fillingRateAddress )){
		    return null;
		}
	if (addr.equals(flowControlAddress )){
		    return flowControlRealValues;
		}
	if (addr.equals(frameFormatAddress )){
		    return frameFormatRealValues;
		}
	if (addr.equals(iterationNumberAddress )){
		    return null;
		}
	if (addr.equals(networkAckRequiredAddress )){
		    return networkAckRequiredRealValues;
		}
	if (addr.equals(networkBssCompatibleAddress )){
		    return networkBssCompatibleRealValues;
		}
	if (addr.equals(networkClientIdAddress )){
		    return networkClientIdRealValues;
		}
	if (addr.equals(networkCrAddress )){
		    return networkCrRealValues;
		}
	if (addr.equals(networkNumberAddress )){
		    return null;
		}
	if (addr.equals(networkSendOkAddress )){
		    return networkSendOkRealValues;
		}
	if (addr.equals(operatingModeAddress )){
		    return operatingModeRealValues;
		}
	if (addr.equals(parityAddress )){
		    return parityRealValues;
		}
	if (addr.equals(radioChannel2Address )){
		    return null;
		}
	if (addr.equals(radioChannelAddress )){
		    return null;
		}
	if (addr.equals(repeaterNumberAddress )){
		    return null;
		}
	if (addr.equals(specialSpeedAddress )){
		    return specialSpeedRealValues;
		}
	if (addr.equals(stopBitsAddress )){
		    return stopBitsRealValues;
		}
	if (addr.equals(telemetryClientTimeAddress )){
		    return null;
		}
	if (addr.equals(telemetrySrvTimeAddress )){
		    return null;
		}
	if (addr.equals(timeOutOnSerialAddress )){
		    return null;
		}
	// Only an unknown address is logged. A known parameter without a list gives the same null
	// silently.
	MainFrame.writeInLog("SmartS2::getRealValuesFromAddress - @ '"+addr+"' not found in SmartS2 modem");
	return null;
}

/**
 * Returns the coded list that runs parallel to getRealValuesFromAddress for the same address.
 * Index i in one corresponds to index i in the other. As above, the array itself is returned, so
 * changes to it affect this modem.
 */
public String[] getCodedValuesFromAddress(String addr){
	if (addr.equals(autoRepeatAddress )){
		    return autoRepeatCodedValues;
		}
	if (addr.equals(bitRateAddress )){
		    return bitRateCodedValues;
		}
	if (addr.equals(clientIdAddress )){
		    return null;
		}
	if (addr.equals(clientNumberAddress )){
		    return null;
		}
	if (addr.equals(compatibilityAddress )){
		    return compatibilityCodedValues;
		}
	if (addr.equals(configurationAddress )){
		    return configurationCodedValues;
		}
	if (addr.equals(dataBitsAddress )){
		    return dataBitsCodedValues;
		}
	if (addr.equals(defaultSecuredClientAddress )){
		    return null;
		}
	if (addr.equals(digitalPortCfgAddress )){
		    return null;
		}
	if (addr.equals(digitalPortsValueAddress )){
		    return null;
		}
	if (addr.equals(durationCarrierAddress )){
		    return null;
		}
	if (addr.equals(dynamicChannelAddress )){
		    return null;
		}
	if (addr.equals(fillingRateAddress )){
		    return null;
		}
	if (addr.equals(flowControlAddress )){
		    return flowControlCodedValues;
		}
	if (addr.equals(frameFormatAddress )){
		    return frameFormatCodedValues;
		}
	if (addr.equals(iterationNumberAddress )){
		    return null;
		}
	if (addr.equals(networkAckRequiredAddress )){
		    return networkAckRequiredCodedValues;
		}
	if (addr.equals(networkBssCompatibleAddress )){
		    return networkBssCompatibleCodedValues;
		}
	if (addr.equals(networkClientIdAddress )){
		    return networkClientIdCodedValues;
		}
	if (addr.equals(networkCrAddress )){
		    return networkCrCodedValues;
		}
	if (addr.equals(networkNumberAddress )){
		    return null;
		}
	if (addr.equals(networkSendOkAddress )){
		    return networkSendOkCodedValues;
		}
	if (addr.equals(operatingModeAddress )){
		    return operatingModeCodedValues;
		}
	if (addr.equals(parityAddress )){
		    return parityCodedValues;
		}
	if (addr.equals(radioChannel2Address )){
		    return null;
		}
	if (addr.equals(radioChannelAddress )){
		    return null;
		}
	if (addr.equals(repeaterNumberAddress )){
		    return null;
		}
	if (addr.equals(specialSpeedAddress )){
		    return specialSpeedCodedValues;
		}
	if (addr.equals(stopBitsAddress )){
		    return stopBitsCodedValues;
		}
	if (addr.equals(telemetryClientTimeAddress )){
		    return null;
		}
	if (addr.equals(telemetrySrvTimeAddress )){
		    return null;
		}
	if (addr.equals(timeOutOnSerialAddress )){
		    return null;
		}
	// Null from here is either an unknown address (logged) or a parameter without a coded list
	// (not logged).
	MainFrame.writeInLog("SmartS2::getCodedValuesFromAddress - @ '"+addr+"' not found in SmartS2 modem");
	return null;
}


}
