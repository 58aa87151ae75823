package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Configuration model for this modem type. Each parameter is looked up by the key of its
 * StringWithKey field, so both lookup methods must test every field. A field left out of either
 * method falls through to the "not found" log and returns null.
 */
public class M433MC_integra extends MtcModem implements MtcModemInterface {
	
	// defines item in configuatuion list
	public StringWithKey type=new StringWithKey();
	public StringWithKey version=new StringWithKey();
	public StringWithKey serialNumber=new StringWithKey();
	
	/**
	 * Every parameter below follows one pattern: a StringWithKey holding its key and default, and
	 * an address that stays "" until set. A parameter with a fixed set of choices also has two
	 * parallel arrays: real values and coded values. None of the arrays is created here, so both
	 * must be filled before the coded value of that parameter is asked for.
	 */
	public StringWithKey	bitRateDefault=new StringWithKey();
	public String bitRateAddress="";
	/**
	 * Entry i of bitRateRealValues maps to entry i of bitRateCodedValues. Both arrays must keep
	 * the same order, and the coded array must be at least as long, or the index found in the real
	 * array reads the wrong code or runs past the end.
	 */
	public String[]   bitRateRealValues;
	public String[]   bitRateCodedValues;
	
	public StringWithKey			dataBitsDefault	=new StringWithKey();
	public String dataBitsAddress="";
	public String[]   dataBitsRealValues;
	public String[]   dataBitsCodedValues;
	
	public StringWithKey			stopBitsDefault	=new StringWithKey();
	public String stopBitsAddress="";
	public String[]   stopBitsRealValues;
	public String[]   stopBitsCodedValues;
	
	public StringWithKey				parityDefault	=new StringWithKey();
	public String parityAddress="";
	public String[]   parityRealValues;
	public String[]   parityCodedValues;
	
	public StringWithKey		flowControlDefault	=new StringWithKey();
	public String flowControlAddress="";
	public String[]   flowControlRealValues;
	public String[]   flowControlCodedValues;

	/**
	 * Parameters with no value arrays take a free value, and getCodedFromKeyword returns null for
	 * them.
	 */
	public StringWithKey		timeOutOnSerialDefault=new StringWithKey();
	public String timeOutOnSerialAddress="";
	
	public StringWithKey			serialLink2Default=new StringWithKey();
	public String serialLink2Address="";
	public String[]   serialLink2RealValues;
	public String[]   serialLink2CodedValues;

	public StringWithKey		alarmBufferSizeDefault	=new StringWithKey();
	public String alarmBufferSizeAddress="";


	public StringWithKey		radioChannelDefault=new StringWithKey();
	public String radioChannelAddress="";
	public StringWithKey		transmissionRateDefault	=new StringWithKey();
	public String transmissionRateAddress="";
	public String[]   transmissionRateRealValues;
	public String[]   transmissionRateCodedValues;
	
	public StringWithKey	RFOutputPowerDefault=new StringWithKey();
	public String RFOutputPowerAddress="";
	public String[]   RFOutputPowerRealValues;
	public String[]   RFOutputPowerCodedValues;

	public StringWithKey   durationCarrierDefault=new StringWithKey();
	public String durationCarrierAddress="";
	
	public StringWithKey		frequencySubBandDefault=new StringWithKey();
	public String frequencySubBandAddress="";
	public String[]   frequencySubBandRealValues;
	public String[]   frequencySubBandCodedValues;
	
	public StringWithKey			radioChannel2Default=new StringWithKey();
	public String radioChannel2Address="";
	
	public StringWithKey		operatingModeDefault=new StringWithKey();
	public String operatingModeAddress="";
	public String[]   operatingModeRealValues;
	public String[]   operatingModeCodedValues;

	public StringWithKey			autoRepeatDefault=new StringWithKey();
	public String autoRepeatAddress="";
	public String[]   autoRepeatRealValues;
	public String[]   autoRepeatCodedValues;

	public StringWithKey			compatibilityDefault=new StringWithKey();
	public String compatibilityAddress="";
	public String[]   compatibilityRealValues;
	public String[]   compatibilityCodedValues;

	public StringWithKey			iterationNumberDefault=new StringWithKey();
	public String iterationNumberAddress="";

	public StringWithKey				repeaterNumberDefault=new StringWithKey();
	public String repeaterNumberAddress="";

	public StringWithKey					standbyDefault=new StringWithKey();
	public String standbyAddress="";
	public String[]   standbyRealValues;
	public String[]   standbyCodedValues;

	public StringWithKey			interscanningTimeDefault	=new StringWithKey();
	public String interscanningTimeAddress="";

	public StringWithKey			radioScanningTimeDefault	=new StringWithKey();
	public String radioScanningTimeAddress="";

	public StringWithKey				inactivityTimeDefault	=new StringWithKey();
	public String inactivityTimeAddress="";

	public StringWithKey					networkNumberDefault=new StringWithKey();
	public String networkNumberAddress="";

	public StringWithKey							clientIdDefault=new StringWithKey();
	public String clientIdAddress="";

	public StringWithKey						clientNumberDefault=new StringWithKey();
	public String clientNumberAddress="";

	public StringWithKey						networkConfigDefault=new StringWithKey();
	public String networkConfigAddress="";

	public StringWithKey				networkClientIdDefault=new StringWithKey();
	public String networkClientIdAddress="";
	public String[]   networkClientIdRealValues;
	public String[]   networkClientIdCodedValues;

	public StringWithKey							networkCrDefault=new StringWithKey();
	public String networkCrAddress="";
	public String[] networkCrRealValues;

	public StringWithKey					networkBssCompatibleDefault	=new StringWithKey();
	public String networkBssCompatibleAddress="";

	public StringWithKey							networkAckRequiredDefault=new StringWithKey();
	public String networkAckRequiredAddress="";	

	public StringWithKey						networkSendOkDefault=new StringWithKey();
	public String networkSendOkAddress="";
	public StringWithKey				networkHeader2Default=new StringWithKey();
	public String networkHeader2Address="";

	public StringWithKey		defaultSecuredClientDefault=new StringWithKey();
	public String defaultSecuredClientAddress="";

	
	// this method retur, the address as defined in the modem for a given keyword
	public String getAddressFromKeyword(String key) {
		// return the address corresponding to the keyword
		if (key.equals(alarmBufferSizeDefault.getKey())) return alarmBufferSizeAddress;
		// Tests run in this order and the first matching key wins, so every parameter needs its
		// own key. A null key throws NullPointerException on the first equals. A known parameter
		// whose address was never set returns "", not null. Null only comes from the
		// identification fields below or from an unknown key.
		if (key.equals(bitRateDefault.getKey())) return bitRateAddress;
		if (key.equals(clientIdDefault.getKey())) return clientIdAddress;
		if (key.equals(clientNumberDefault.getKey())) return clientNumberAddress;
		if (key.equals(networkConfigDefault.getKey())) return networkConfigAddress;
		if (key.equals(networkClientIdDefault.getKey())) return networkClientIdAddress;
		if (key.equals(networkCrDefault.getKey())) return networkCrAddress;
		if (key.equals(networkBssCompatibleDefault.getKey())) return networkBssCompatibleAddress;
		if (key.equals(networkAckRequiredDefault.getKey())) return networkAckRequiredAddress;
		if (key.equals(networkSendOkDefault.getKey())) return networkSendOkAddress;
		if (key.equals(networkHeader2Default.getKey())) return networkHeader2Address;
		if (key.equals(defaultSecuredClientDefault.getKey())) return defaultSecuredClientAddress;
		if (key.equals(dataBitsDefault.getKey())) return dataBitsAddress;
		if (key.equals(durationCarrierDefault.getKey())) return durationCarrierAddress;
		if (key.equals(flowControlDefault.getKey())) return flowControlAddress;
		if (key.equals(iterationNumberDefault.getKey())) return iterationNumberAddress;
		if (key.equals(interscanningTimeDefault.getKey())) return interscanningTimeAddress;
		if (key.equals(radioScanningTimeDefault.getKey())) return radioScanningTimeAddress;
		if (key.equals(inactivityTimeDefault.getKey())) return inactivityTimeAddress;
		if (key.equals(networkNumberDefault.getKey())) return networkNumberAddress;
		if (key.equals(operatingModeDefault.getKey())) return operatingModeAddress;
		if (key.equals(autoRepeatDefault.getKey())) return autoRepeatAddress;
		if (key.equals(compatibilityDefault.getKey())) return compatibilityAddress;
		if (key.equals(standbyDefault.getKey())) return standbyAddress;
		if (key.equals(parityDefault.getKey())) return parityAddress;
		if (key.equals(radioChannelDefault.getKey())) return radioChannelAddress;
		if (key.equals(radioChannel2Default.getKey())) return radioChannel2Address;
		if (key.equals(repeaterNumberDefault.getKey())) return repeaterNumberAddress;
		if (key.equals(serialLink2Default.getKey())) return serialLink2Address;
		// Serial number, type and version have no address. Asking for one is logged and gives
		// null, the same result as an unknown key.
		if (key.equals(serialNumber.getKey())) {
			MainFrame.writeInLog("serial_number address shall never been asked");
			return null;
		} 

		if (key.equals(stopBitsDefault.getKey())) return stopBitsAddress;
		if (key.equals(timeOutOnSerialDefault.getKey())) return timeOutOnSerialAddress;
		if (key.equals(transmissionRateDefault.getKey())) return transmissionRateAddress;
		if (key.equals(RFOutputPowerDefault.getKey())) return RFOutputPowerAddress;
		if (key.equals(frequencySubBandDefault.getKey())) return frequencySubBandAddress;
		if (key.equals(type.getKey())) {
			MainFrame.writeInLog("type address shall never be asked");
			return null;
		} 
		if (key.equals(version.getKey())) {
			MainFrame.writeInLog("version address shall never be asked");
			return null;
		} 
		// Reached only when no field's key matches.
		MainFrame.writeInLog("M433MC_integra::getAddressFromKeyword - key '"+key+"' not found in M433MC_integra modem");
		return null;
	} // getAddressFromKeyword
	
	// get the Coded value from the found St variable
	public String getCodedFromKeyword(String key, String realValue) {
		// return null if keyword is found but not real value
		if (key.equals(alarmBufferSizeDefault.getKey()))	return null; // no real value
		// Null is returned in four cases: a free-value parameter, an identification field, a real
		// value missing from its list, and an unknown key. Only the last two are logged, so a
		// caller cannot tell them apart from the result alone.
		if (key.equals(bitRateDefault.getKey())) {
			// The index found here is used directly in the coded array; -1 is treated as the real
			// value not being in the list.
			int i=MainFrame.FindValue(realValue, bitRateRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			// A coded array shorter than its real array throws ArrayIndexOutOfBoundsException
			// here.
			return bitRateCodedValues[i];
		}
		// For free-value parameters no lookup is done, so realValue is ignored and null is
		// returned without a log line.
		if (key.equals(clientIdDefault.getKey())) return null; // no real value
		if (key.equals(clientNumberDefault.getKey())) return null; // no real value
		if (key.equals(networkConfigDefault.getKey())) return null; // no real value
		if (key.equals(networkClientIdDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, networkClientIdRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return networkClientIdCodedValues[i];
		}
		if (key.equals(networkCrDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, networkCrRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return networkCrCodedValues[i];
		}
		if (key.equals(networkBssCompatibleDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, networkBssCompatibleRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return networkBssCompatibleCodedValues[i];
		}
		if (key.equals(networkAckRequiredDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, networkAckRequiredRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return networkAckRequiredCodedValues[i];
		}
		if (key.equals(networkSendOkDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, networkSendOkRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return networkSendOkCodedValues[i];
		}
		if (key.equals(networkHeader2Default.getKey())) {
			int i=MainFrame.FindValue(realValue, networkHeader2RealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return networkHeader2CodedValues[i];
		}
		if (key.equals(defaultSecuredClientDefault.getKey())) return null; // no real value
		if (key.equals(dataBitsDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, dataBitsRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return dataBitsCodedValues[i];
		}
		if (key.equals(durationCarrierDefault.getKey())) return null; // no real value
		if (key.equals(flowControlDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, flowControlRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return flowControlCodedValues[i];
		}
		if (key.equals(iterationNumberDefault.getKey())) return null; // no real value
		if (key.equals(interscanningTimeDefault.getKey())) return null; // no real value
		if (key.equals(radioScanningTimeDefault.getKey())) return null; // no real value
		if (key.equals(inactivityTimeDefault.getKey())) return null; // no real value
		if (key.equals(networkNumberDefault.getKey())) return null; // no real value
		if (key.equals(operatingModeDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, operatingModeRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return operatingModeCodedValues[i];
		}
		if (key.equals(autoRepeatDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, autoRepeatRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return autoRepeatCodedValues[i];
		}
		if (key.equals(compatibilityDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, compatibilityRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return compatibilityCodedValues[i];
		}
		if (key.equals(standbyDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, standbyRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return standbyCodedValues[i];
		}
		if (key.equals(parityDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, parityRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return parityCodedValues[i];
		}
		if (key.equals(radioChannelDefault.getKey())) return null; // no real value
		if (key.equals(radioChannel2Default.getKey())) return null; // no real value
		if (key.equals(repeaterNumberDefault.getKey())) return null; // no real value
		if (key.equals(serialLink2Default.getKey())) {
			int i=MainFrame.FindValue(realValue, serialLink2RealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return serialLink2CodedValues[i];
		}
		if (key.equals(serialNumber.getKey())) return null; // no real value
		if (key.equals(stopBitsDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, stopBitsRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return stopBitsCodedValues[i];
		}
		if (key.equals(timeOutOnSerialDefault.getKey())) return null; // no real value
		if (key.equals(transmissionRateDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, transmissionRateRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return transmissionRateCodedValues[i];
		}
		if (key.equals(RFOutputPowerDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, RFOutputPowerRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return RFOutputPowerCodedValues[i];
		}
		if (key.equals(frequencySubBandDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, frequencySubBandRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return frequencySubBandCodedValues[i];
		}
		if (key.equals(type.getKey())) return null; // no real value
		if (key.equals(version.getKey())) return null; // no real value

		// Unknown key: the same null as the cases above, but with a log line naming the key.
		MainFrame.writeInLog( "M433MC_integra::getCodedFromKeyword - key '"+key+"' not found in M433MC_integra modem");
		return null;
	}
}
