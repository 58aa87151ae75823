package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Holds the MCV5 parameter table: a StringWithKey default per parameter, plus, for many, the
 * address string and the list of coded values. Lookups by keyword match against each default's
 * key.
 */
public class MCV5 extends MtcModem implements MtcModemInterface {
	/**
	 * type, version and serialNumber are matched by key in both lookups, but neither lookup gives
	 * anything usable for them: each logs and returns null.
	 */
	public StringWithKey type = new StringWithKey();
	public StringWithKey version = new StringWithKey();
	public StringWithKey serialNumber = new StringWithKey();

	public StringWithKey frequencyDefault = new StringWithKey();
	/**
	 * Address fields start as "" so an address lookup for an unset parameter returns "" rather
	 * than null.
	 */
	public String frequencyAddress = "";
	/**
	 * Coded-value arrays have no initializer and stay null until assigned. A matched key can still
	 * get null from getCodedValuesFromKeyword.
	 */
	public String[] frequencyCodedValues;

	public StringWithKey bitRateDefault = new StringWithKey();
	public String bitRateAddress = "";
	public String[] bitRateCodedValues;

	public StringWithKey dataBitsDefault = new StringWithKey();
	public String dataBitsAddress = "";
	public String[] dataBitsCodedValues;

	public StringWithKey stopBitsDefault = new StringWithKey();
	public String stopBitsAddress = "";
	public String[] stopBitsCodedValues;

	public StringWithKey parityDefault = new StringWithKey();
	public String parityAddress = "";
	public String[] parityCodedValues;

	public StringWithKey flowControlDefault = new StringWithKey();
	public String flowControlAddress = "";
	public String[] flowControlCodedValues;

	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	public String timeOutOnSerialAddress = "";

	public StringWithKey serialLinkDefault = new StringWithKey();
	public String serialLinkAddress = "";
	public String[] serialLinkCodedValues;

	public StringWithKey serialLink2Default = new StringWithKey();
	public String serialLink2Address = "";
	public String[] serialLink2CodedValues;

	public StringWithKey fillingRateDefault = new StringWithKey();
	public String fillingRateAddress = "";

	public StringWithKey transmissionRateDefault = new StringWithKey();
	public String transmissionRateAddress = "";
	public String[] transmissionRateCodedValues;

	public StringWithKey radioChannelDefault = new StringWithKey();
	public String radioChannelAddress = "";

	public StringWithKey durationCarrierDefault = new StringWithKey();
	public String durationCarrierAddress = "";

	public StringWithKey radioChannel2Default = new StringWithKey();
	public String radioChannel2Address = "";

	public StringWithKey operatingModeDefault = new StringWithKey();
	public String operatingModeAddress = "";
	public String[] operatingModeCodedValues;

	public StringWithKey autoRepeatDefault = new StringWithKey();
	public String autoRepeatAddress = "";
	public String[] autoRepeatCodedValues;

	public StringWithKey compatibilityDefault = new StringWithKey();
	public String compatibilityAddress = "";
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
	public String[] frameFormatCodedValues;

	public StringWithKey networkClientIdDefault = new StringWithKey();
	public String networkClientIdAddress = "";
	public String[] networkClientIdCodedValues;

	public StringWithKey networkCrDefault = new StringWithKey();
	public String networkCrAddress = "";
	public String[] networkCrCodedValues;

	public StringWithKey networkBssCompatibleDefault = new StringWithKey();
	public String networkBssCompatibleAddress = "";
	public String[] networkBssCompatibleCodedValues;

	public StringWithKey networkAckRequiredDefault = new StringWithKey();
	public String networkAckRequiredAddress = "";
	public String[] networkAckRequiredCodedValues;

	public StringWithKey networkSendOkDefault = new StringWithKey();
	public String[] networkSendOkCodedValues;

	/**
	 * From here on, parameters declare only a default in this class. getAddressFromKeyword still
	 * reads an address field for each of them.
	 */
	public StringWithKey defaultSecuredClientDefault = new StringWithKey();

	public StringWithKey logicPortCfgDefault = new StringWithKey();

	public StringWithKey analogPortCfgDefault = new StringWithKey();

	public StringWithKey configurationDefault = new StringWithKey();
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

	/**
	 * Maps a parameter keyword to its coded-value list. Null comes back for parameters listed with
	 * no coded values, for the logged identity keys and timeOutOnSerial, and for unknown keys.
	 * Callers cannot tell these apart by the result alone. A null key throws NullPointerException
	 * at the first equals call.
	 */
	public String[] getCodedValuesFromKeyword(String key) {
		// Checks run top to bottom and the first match wins. If two StringWithKey fields carry the
		// same key, the later branch is never reached.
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
		if (key.equals(compatibilityDefault.getKey()))
			return compatibilityCodedValues; 
		if (key.equals(configurationDefault.getKey()))
			return configurationCodedValues; 
		if (key.equals(dataBitsDefault.getKey()))
			return dataBitsCodedValues; 
		if (key.equals(defaultSecuredClientDefault.getKey()))
			return null; 
		if (key.equals(durationCarrierDefault.getKey()))
			return null; 
		if (key.equals(ea1Default.getKey()))
			return null; 
		if (key.equals(ea2Default.getKey()))
			return null; 
		if (key.equals(ea3Default.getKey()))
			return null; 
		if (key.equals(ea4Default.getKey()))
			return null; 
		if (key.equals(ea5Default.getKey()))
			return null; 
		if (key.equals(ea6Default.getKey()))
			return null; 
		if (key.equals(ea7Default.getKey()))
			return null; 
		if (key.equals(ea8Default.getKey()))
			return null; 
		if (key.equals(esa7Default.getKey()))
			return null; 
		if (key.equals(esa8Default.getKey()))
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
		if (key.equals(networkAckRequiredDefault.getKey()))
			return networkAckRequiredCodedValues; 
		if (key.equals(networkBssCompatibleDefault.getKey()))
			return networkBssCompatibleCodedValues; 
		if (key.equals(networkClientIdDefault.getKey()))
			return networkClientIdCodedValues; 
		if (key.equals(networkCrDefault.getKey()))
			return networkCrCodedValues; 
		if (key.equals(networkNumberDefault.getKey()))
			return null; 
		if (key.equals(networkSendOkDefault.getKey()))
			return networkSendOkCodedValues; 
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
		// serialNumber is a read-only identity value with no coded values. Asking for it is logged
		// as a caller error.
		if (key.equals(serialNumber.getKey())) {
			MainFrame.writeInLog("MCV5::getValuesFromKeyword shall not ask for " + key);
			return null; 
		}
		if (key.equals(stopBitsDefault.getKey()))
			return stopBitsCodedValues; 
		if (key.equals(telemetryClientTimeDefault.getKey()))
			return null; 
		if (key.equals(telemetrySrvTimeDefault.getKey()))
			return null; 
		// timeOutOnSerial has an address but no coded-value array. Asking for its coded values is
		// logged, while getAddressFromKeyword serves it normally.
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
		// Only keys that match no field reach here. Matched keys that return null are silent
		// unless they log above.
		MainFrame.writeInLog("MCV5::getCodedValuesFromKeyword - key '" + key
				+ "' not found in MCV5 modem");
		return null;
	}

	/**
	 * Maps a parameter keyword to its address string. It follows the same first-match order and
	 * null-key behaviour as getCodedValuesFromKeyword. Unlike that method, every writable
	 * parameter has an address branch here, including those whose coded values are null.
	 */
	public String getAddressFromKeyword(String key) {
		if (key.equals(analogPortCfgDefault.getKey()))
			return this.analogPortCfgAddress; 
		if (key.equals(autoRepeatDefault.getKey()))
			return this.autoRepeatAddress; 
		if (key.equals(bitRateDefault.getKey()))
			return this.bitRateAddress; 
		if (key.equals(clientIdDefault.getKey()))
			return this.clientIdAddress; 
		if (key.equals(clientNumberDefault.getKey()))
			return this.clientNumberAddress; 
		if (key.equals(compatibilityDefault.getKey()))
			return this.compatibilityAddress; 
		if (key.equals(configurationDefault.getKey()))
			return this.configurationAddress; 
		if (key.equals(dataBitsDefault.getKey()))
			return this.dataBitsAddress; 
		if (key.equals(defaultSecuredClientDefault.getKey()))
			return this.defaultSecuredClientAddress; 
		if (key.equals(durationCarrierDefault.getKey()))
			return this.durationCarrierAddress; 
		if (key.equals(ea1Default.getKey()))
			return this.ea1Address; 
		if (key.equals(ea2Default.getKey()))
			return this.ea2Address; 
		if (key.equals(ea3Default.getKey()))
			return this.ea3Address; 
		if (key.equals(ea4Default.getKey()))
			return this.ea4Address; 
		if (key.equals(ea5Default.getKey()))
			return this.ea5Address; 
		if (key.equals(ea6Default.getKey()))
			return this.ea6Address; 
		if (key.equals(ea7Default.getKey()))
			return this.ea7Address; 
		if (key.equals(ea8Default.getKey()))
			return this.ea8Address; 
		if (key.equals(esa7Default.getKey()))
			return this.esa7Address; 
		if (key.equals(esa8Default.getKey()))
			return this.esa8Address; 
		if (key.equals(fillingRateDefault.getKey()))
			return this.fillingRateAddress; 
		if (key.equals(flowControlDefault.getKey()))
			return this.flowControlAddress; 
		if (key.equals(frameFormatDefault.getKey()))
			return this.frameFormatAddress; 
		if (key.equals(frequencyDefault.getKey()))
			return this.frequencyAddress; 
		if (key.equals(iterationNumberDefault.getKey()))
			return this.iterationNumberAddress; 
		if (key.equals(logicPortCfgDefault.getKey()))
			return this.logicPortCfgAddress; 
		if (key.equals(logicPortsValueDefault.getKey()))
			return this.logicPortsValueAddress; 
		if (key.equals(networkAckRequiredDefault.getKey()))
			return this.networkAckRequiredAddress; 
		if (key.equals(networkBssCompatibleDefault.getKey()))
			return this.networkBssCompatibleAddress; 
		if (key.equals(networkClientIdDefault.getKey()))
			return this.networkClientIdAddress; 
		if (key.equals(networkCrDefault.getKey()))
			return this.networkCrAddress; 
		if (key.equals(networkNumberDefault.getKey()))
			return this.networkNumberAddress; 
		if (key.equals(networkSendOkDefault.getKey()))
			return this.networkSendOkAddress; 
		if (key.equals(numberOfCopyDefault.getKey()))
			return this.numberOfCopyAddress; 
		if (key.equals(operatingModeDefault.getKey()))
			return this.operatingModeAddress; 
		if (key.equals(parityDefault.getKey()))
			return this.parityAddress; 
		if (key.equals(radioChannelDefault.getKey()))
			return this.radioChannelAddress; 
		if (key.equals(radioChannel2Default.getKey()))
			return this.radioChannel2Address; 
		if (key.equals(repeaterNumberDefault.getKey()))
			return this.repeaterNumberAddress; 
		if (key.equals(serialLinkDefault.getKey()))
			return this.serialLinkAddress; 
		if (key.equals(serialLink2Default.getKey()))
			return this.serialLink2Address; 
		// Identity values have no address. Requesting one is logged and null is returned, so a
		// caller that writes by address must skip these keys.
		if (key.equals(serialNumber.getKey())) {
			MainFrame.writeInLog("serial_number address shall never been asked");
			return null;
		} 
		if (key.equals(stopBitsDefault.getKey()))
			return this.stopBitsAddress; 
		if (key.equals(telemetryClientTimeDefault.getKey()))
			return this.telemetryClientTimeAddress; 
		if (key.equals(telemetrySrvTimeDefault.getKey()))
			return this.telemetrySrvTimeAddress; 
		// This key returns its address, although the coded-value lookup logs it as never to be
		// asked.
		if (key.equals(timeOutOnSerialDefault.getKey()))
			return this.timeOutOnSerialAddress; 
		if (key.equals(transmissionRateDefault.getKey()))
			return this.transmissionRateAddress; 
		if (key.equals(type.getKey())) {
			MainFrame.writeInLog("type address shall never be asked");
			return null;
		} 
		if (key.equals(version.getKey())) {
			MainFrame.writeInLog("version address shall never be asked");
			return null;
		} 
		// Unknown keys return null here, while known but unset addresses return "". A caller can
		// use that difference to tell a bad keyword from a missing address.
		MainFrame.writeInLog("MCV5::getAddressFromKeyword - key '" + key
				+ "' not found in MCV5 modem");
		return null;
	}

}
