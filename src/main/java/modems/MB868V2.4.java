package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Holds one modem's settings as parallel fields: an address string, a default, and for enumerated
 * settings a pair of real/coded value arrays. The three lookup methods below match an incoming
 * address against these fields, so every address added here must also be added to each method that
 * should know it.
 */
public class MB868V2 extends MtcModem implements MtcModemInterface {

	// addresses
	public StringWithKey bitRateDefault = new StringWithKey();
	/**
	 * Addresses start as "", so any address left unset matches a lookup for "" at whichever check
	 * comes first in each method. Addresses must stay distinct, because each lookup returns on the
	 * first match.
	 */
	public String bitRateAddress = "";
	/**
	 * Each RealValues array pairs index by index with its CodedValues array: the coded value at
	 * index i encodes the real value at index i. A coded array shorter than its real array throws
	 * ArrayIndexOutOfBoundsException when a real value near the end is looked up. Both stay null
	 * until assigned.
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
	/**
	 * timeOutOnSerial is the only serial setting without value arrays, so it is free-form in every
	 * lookup.
	 */
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	public String timeOutOnSerialAddress = "";

	/**
	 * Radio settings group. Only transmissionRate, operatingMode, autoRepeat and standby have
	 * value tables.
	 */
	public StringWithKey fillingRateDefault = new StringWithKey();
	public String fillingRateAddress = "";
	public StringWithKey transmissionRateDefault = new StringWithKey();
	public String transmissionRateAddress = "";
	public String[] transmissionRateRealValues;
	public String[] transmissionRateCodedValues;
	public StringWithKey radioChannelDefault = new StringWithKey();
	public String radioChannelAddress = "";
	public StringWithKey durationCarrierDefault = new StringWithKey();
	public String durationCarrierAddress = "";
	public StringWithKey operatingModeDefault = new StringWithKey();
	public String operatingModeAddress = "";
	public String[] operatingModeRealValues;
	public String[] operatingModeCodedValues;
	public StringWithKey autoRepeatDefault = new StringWithKey();
	public String autoRepeatAddress = "";
	public String[] autoRepeatRealValues;
	public String[] autoRepeatCodedValues;
	public StringWithKey iterationNumberDefault = new StringWithKey();
	public String iterationNumberAddress = "";
	public StringWithKey standbyDefault = new StringWithKey();
	public String standbyAddress = "";
	public String[] standbyRealValues;
	public String[] standbyCodedValues;

	/**
	 * Network settings group. networkNumber, clientId, clientNumber, defaultSecuredClient and
	 * logicPortCfg are free-form and have no value tables.
	 */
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
	public String defaultSecuredClientAddress = "";
	public StringWithKey logicPortCfgDefault = new StringWithKey();
	public String logicPortCfgAddress = "";

	/**
	 * Configuration and telemetry group. Only configuration is enumerated. The telemetry times,
	 * logicPortsValue and ea1 to ea5 are free-form.
	 */
	public StringWithKey configurationDefault = new StringWithKey();
	public String configurationAddress = "";
	public String[] configurationRealValues;
	public String[] configurationCodedValues;
	public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
	public String telemetrySrvTimeAddress = "";
	public StringWithKey telemetryClientTimeDefault = new StringWithKey();
	public String telemetryClientTimeAddress = "";
	public StringWithKey logicPortsValueDefault = new StringWithKey();
	public String logicPortsValueAddress = "";
	public StringWithKey ea1Default = new StringWithKey();
	public String ea1Address = "";
	public StringWithKey ea2Default = new StringWithKey();
	public String ea2Address = "";
	public StringWithKey ea3Default = new StringWithKey();
	public String ea3Address = "";
	public StringWithKey ea4Default = new StringWithKey();
	public String ea4Address = "";
	public StringWithKey ea5Default = new StringWithKey();
	public String ea5Address = "";

	/**
	 * Get default value from modem address
	 * 
	 * @param Address: address to translate
	 * @return: value or null if error
	 */
	public String getValueFromAddress(String Address) {
		// Address must not be null, since equals is called on it. The checks run in a fixed order
		// and the first equal address wins. For settings whose addresses were never assigned, ""
		// matches autoRepeatAddress first. An unknown address is logged and gives null, but null
		// can also come from a default that holds no value, so the log is the only way to tell the
		// two apart.
		if (Address.equals(autoRepeatAddress)) {
			return autoRepeatDefault.getValue();
		}
		if (Address.equals(standbyAddress)) {
			return standbyDefault.getValue();
		}
		if (Address.equals(bitRateAddress)) {
			return bitRateDefault.getValue();
		}
		if (Address.equals(clientIdAddress)) {
			return clientIdDefault.getValue();
		}
		if (Address.equals(clientNumberAddress)) {
			return clientNumberDefault.getValue();
		}
		if (Address.equals(configurationAddress)) {
			return configurationDefault.getValue();
		}
		if (Address.equals(dataBitsAddress)) {
			return dataBitsDefault.getValue();
		}
		if (Address.equals(defaultSecuredClientAddress)) {
			return defaultSecuredClientDefault.getValue();
		}
		if (Address.equals(durationCarrierAddress)) {
			return durationCarrierDefault.getValue();
		}
		if (Address.equals(ea1Address)) {
			return ea1Default.getValue();
		}
		if (Address.equals(ea2Address)) {
			return ea2Default.getValue();
		}
		if (Address.equals(ea3Address)) {
			return ea3Default.getValue();
		}
		if (Address.equals(ea4Address)) {
			return ea4Default.getValue();
		}
		if (Address.equals(ea5Address)) {
			return ea5Default.getValue();
		}
		if (Address.equals(fillingRateAddress)) {
			return fillingRateDefault.getValue();
		}
		if (Address.equals(flowControlAddress)) {
			return flowControlDefault.getValue();
		}
		if (Address.equals(frameFormatAddress)) {
			return frameFormatDefault.getValue();
		}
		if (Address.equals(iterationNumberAddress)) {
			return iterationNumberDefault.getValue();
		}
		if (Address.equals(logicPortCfgAddress)) {
			return logicPortCfgDefault.getValue();
		}
		if (Address.equals(logicPortsValueAddress)) {
			return logicPortsValueDefault.getValue();
		}
		if (Address.equals(networkAckRequiredAddress)) {
			return networkAckRequiredDefault.getValue();
		}
		if (Address.equals(networkBssCompatibleAddress)) {
			return networkBssCompatibleDefault.getValue();
		}
		if (Address.equals(networkClientIdAddress)) {
			return networkClientIdDefault.getValue();
		}
		if (Address.equals(networkCrAddress)) {
			return networkCrDefault.getValue();
		}
		if (Address.equals(networkSendOkAddress)) {
			return networkSendOkDefault.getValue();
		}
		if (Address.equals(networkNumberAddress)) {
			return networkNumberDefault.getValue();
		}
		if (Address.equals(operatingModeAddress)) {
			return operatingModeDefault.getValue();
		}
		if (Address.equals(parityAddress)) {
			return parityDefault.getValue();
		}
		if (Address.equals(radioChannelAddress)) {
			return radioChannelDefault.getValue();
		}
		if (Address.equals(stopBitsAddress)) {
			return stopBitsDefault.getValue();
		}
		if (Address.equals(telemetryClientTimeAddress)) {
			return telemetryClientTimeDefault.getValue();
		}
		if (Address.equals(telemetrySrvTimeAddress)) {
			return telemetrySrvTimeDefault.getValue();
		}
		if (Address.equals(timeOutOnSerialAddress)) {
			return timeOutOnSerialDefault.getValue();
		}
		if (Address.equals(transmissionRateAddress)) {
			return transmissionRateDefault.getValue();
		}
		// Address not found
		MainFrame.writeInLog("MB868V2::getValueFromAddress - @ '"+Address+"' not found in MB868V2 modem");
		return null;
	}

	/**
	 * Get coded value from modem address and real value
	 * 
	 * @param Address   : address to translate
	 * @param realValue : real value
	 * @return: Coded value, or null if the address has no coded values or on error
	 */
	public String getCodedValueFromAddress(String Address, String realValue) {
		// Only enumerated settings translate a real value to a coded one. Free-form settings
		// return null without logging, while unknown addresses and unlisted real values return
		// null and write a log line. A caller therefore cannot tell "no coding needed" from
		// "failed" by the return value alone. Address must not be null.
		if (Address.equals(autoRepeatAddress)) {
			int index;
			// FindValue gives -1 when realValue is not in the list. Any other result indexes the
			// paired coded array. For example, with real values {"9600", "19200"} and coded values
			// {"0", "1"}, "19200" gives index 1 and the method returns "1".
			index = MainFrame.FindValue(realValue, autoRepeatRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			// Relies on autoRepeatCodedValues being at least as long as autoRepeatRealValues. The
			// same rule holds for every RealValues/CodedValues pair below.
			return autoRepeatCodedValues[index];
		}
		if (Address.equals(standbyAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, standbyRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return standbyCodedValues[index];
		}
		if (Address.equals(bitRateAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, bitRateRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return bitRateCodedValues[index];
		}
		// Free-form setting: it has no coded table, so the caller must use the real value as it
		// is. This null is returned without a log entry, and the same holds for every bare null
		// return below.
		if (Address.equals(clientIdAddress)) {
			return null;
		}
		if (Address.equals(clientNumberAddress)) {
			return null;
		}
		if (Address.equals(configurationAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, configurationRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return configurationCodedValues[index];
		}
		if (Address.equals(dataBitsAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, dataBitsRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return dataBitsCodedValues[index];
		}
		if (Address.equals(defaultSecuredClientAddress)) {
			return null;
		}
		if (Address.equals(durationCarrierAddress)) {
			return null;
		}
		if (Address.equals(ea1Address)) {
			return null;
		}
		if (Address.equals(ea2Address)) {
			return null;
		}
		if (Address.equals(ea3Address)) {
			return null;
		}
		if (Address.equals(ea4Address)) {
			return null;
		}
		if (Address.equals(ea5Address)) {
			return null;
		}
		// fillingRate has no value arrays at all, so it is handled as free-form here and in
		// getRealValuesFromAddress.
		if (Address.equals(fillingRateAddress)) {
			return null;
		}
		if (Address.equals(flowControlAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, flowControlRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return flowControlCodedValues[index];
		}
		if (Address.equals(frameFormatAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, frameFormatRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return frameFormatCodedValues[index];
		}
		if (Address.equals(iterationNumberAddress)) {
			return null;
		}
		if (Address.equals(logicPortCfgAddress)) {
			return null;
		}
		if (Address.equals(logicPortsValueAddress)) {
			return null;
		}
		if (Address.equals(networkAckRequiredAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, networkAckRequiredRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return networkAckRequiredCodedValues[index];
		}
		if (Address.equals(networkBssCompatibleAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, networkBssCompatibleRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return networkBssCompatibleCodedValues[index];
		}
		if (Address.equals(networkClientIdAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, networkClientIdRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return networkClientIdCodedValues[index];
		}
		if (Address.equals(networkCrAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, networkCrRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return networkCrCodedValues[index];
		}
		if (Address.equals(networkSendOkAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, networkSendOkRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return networkSendOkCodedValues[index];
		}
		if (Address.equals(networkNumberAddress)) {
			return null;
		}
		if (Address.equals(operatingModeAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, operatingModeRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return operatingModeCodedValues[index];
		}
		if (Address.equals(parityAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, parityRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return parityCodedValues[index];
		}
		if (Address.equals(radioChannelAddress)) {
			return null;
		}
		if (Address.equals(stopBitsAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, stopBitsRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return stopBitsCodedValues[index];
		}
		if (Address.equals(telemetryClientTimeAddress)) {
			return null;
		}
		if (Address.equals(telemetrySrvTimeAddress)) {
			return null;
		}
		if (Address.equals(timeOutOnSerialAddress)) {
			return null;
		}
		// Transmission rate is enumerated, unlike fillingRate and radioChannel, which have no
		// value arrays.
		if (Address.equals(transmissionRateAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, transmissionRateRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return transmissionRateCodedValues[index];
		}
		// Address not found
		MainFrame.writeInLog("MB868V2::getCodedFromAddress - Address '"+Address+"' not found in MB868V2 modem");
		return null;
	}

	/**
	 * Get real values list from modem address
	 * 
	 * @param Address: modem address
	 * @return: Real values list, or null if the address has no real values list or on error
	 */
	public String[] getRealValuesFromAddress(String Address) {
		// Returns the stored array itself, so changes a caller makes to it change this modem's
		// table. Free-form settings return null without logging, and unknown addresses return null
		// with a log line. An enumerated setting whose array was never assigned also returns null,
		// with nothing logged. Address must not be null.
		if (Address.equals(autoRepeatAddress)) {
			return autoRepeatRealValues;
		}
		if (Address.equals(standbyAddress)) {
			return standbyRealValues;
		}
		if (Address.equals(bitRateAddress)) {
			return bitRateRealValues;
		}
		// Free-form setting with no list of allowed values. The caller should offer free entry
		// instead of a choice list.
		if (Address.equals(clientIdAddress)) {
			return null;
		}
		if (Address.equals(clientNumberAddress)) {
			return null;
		}
		if (Address.equals(configurationAddress)) {
			return configurationRealValues;
		}
		if (Address.equals(dataBitsAddress)) {
			return dataBitsRealValues;
		}
		if (Address.equals(defaultSecuredClientAddress)) {
			return null;
		}
		if (Address.equals(durationCarrierAddress)) {
			return null;
		}
		if (Address.equals(ea1Address)) {
			return null;
		}
		if (Address.equals(ea2Address)) {
			return null;
		}
		if (Address.equals(ea3Address)) {
			return null;
		}
		if (Address.equals(ea4Address)) {
			return null;
		}
		if (Address.equals(ea5Address)) {
			return null;
		}
		if (Address.equals(fillingRateAddress)) {
			return null;
		}
		if (Address.equals(flowControlAddress)) {
			return flowControlRealValues;
		}
		if (Address.equals(frameFormatAddress)) {
			return frameFormatRealValues;
		}
		if (Address.equals(iterationNumberAddress)) {
			return null;
		}
		if (Address.equals(logicPortCfgAddress)) {
			return null;
		}
		if (Address.equals(logicPortsValueAddress)) {
			return null;
		}
		if (Address.equals(networkAckRequiredAddress)) {
			return networkAckRequiredRealValues;
		}
		if (Address.equals(networkBssCompatibleAddress)) {
			return networkBssCompatibleRealValues;
		}
		if (Address.equals(networkClientIdAddress)) {
			return networkClientIdRealValues;
		}
		if (Address.equals(networkCrAddress)) {
			return networkCrRealValues;
		}
		// In this method networkNumberAddress is checked before networkSendOkAddress, the reverse
		// of getValueFromAddress. If both held the same address, the two methods would resolve it
		// to different settings.
		if (Address.equals(networkNumberAddress)) {
			return null;
		}
		if (Address.equals(networkSendOkAddress)) {
			return networkSendOkRealValues;
		}
		if (Address.equals(operatingModeAddress)) {
			return operatingModeRealValues;
		}
		if (Address.equals(parityAddress)) {
			return parityRealValues;
		}
		if (Address.equals(radioChannelAddress)) {
			return null;
		}
		if (Address.equals(stopBitsAddress)) {
			return stopBitsRealValues;
		}
		if (Address.equals(telemetryClientTimeAddress)) {
			return null;
		}
		if (Address.equals(telemetrySrvTimeAddress)) {
			return null;
		}
		if (Address.equals(timeOutOnSerialAddress)) {
			return null;
		}
		if (Address.equals(transmissionRateAddress)) {
			return transmissionRateRealValues;
		}
		// Address not found
		MainFrame.writeInLog("MB868V2::getRealValuesFromAddress - Address '"+Address+"' not found in MB868V2 modem");
		return null;
	}

}
