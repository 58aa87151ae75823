package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * MB868 Dual Protocol Radio Modem version 2.0 modem description.
 * 
 * Each parameter is kept with its keyword, its default value and
 * the list of its real and coded values.
 */
public class MB868V2 extends MtcModem implements MtcModemInterface {

	// Variables Definition
	public StringWithKey type = new StringWithKey();
	public StringWithKey version = new StringWithKey();
	public StringWithKey serialNumber = new StringWithKey();
	public StringWithKey frequencyDefault = new StringWithKey();
	public StringWithKey bitRateDefault = new StringWithKey();
	/**
	 * The value arrays have no initialiser and stay null until assigned elsewhere, while every
	 * StringWithKey field starts as a fresh object.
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
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	public StringWithKey fillingRateDefault = new StringWithKey();
	public String[] fillingRateValues;
	public StringWithKey transmissionRateDefault = new StringWithKey();
	public String[] transmissionRateRealValues;
	public String[] transmissionRateCodedValues;
	public StringWithKey radioChannelDefault = new StringWithKey();
	/**
	 * Starts empty and no keyword in setDataFromKeyword assigns it, so it must be set directly
	 * before the radio channel list is asked for.
	 */
	public String radioChannelMax = "";
	public StringWithKey durationCarrierDefault = new StringWithKey();
	public String[] durationCarrierValues;
	public StringWithKey operatingModeDefault = new StringWithKey();
	public String[] operatingModeRealValues;
	public String[] operatingModeCodedValues;
	public StringWithKey autoRepeatDefault = new StringWithKey();
	public String[] autoRepeatRealValues;
	public String[] autoRepeatCodedValues;
	public StringWithKey iterationNumberDefault = new StringWithKey();
	public String[] iterationNumberValues;
	public StringWithKey standbyDefault = new StringWithKey();
	public String[] standbyRealValues;
	public String[] standbyCodedValues;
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
	public String[] defaultSecuredClientValues;
	public StringWithKey logicPortCfgDefault = new StringWithKey();
	public String[] logicPortCfgValues;
	public StringWithKey configurationDefault = new StringWithKey();
	public String[] configurationRealValues;
	public String[] configurationCodedValues;
	public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
	public String[] telemetrySrvTimeValues;
	public StringWithKey telemetryClientTimeDefault = new StringWithKey();
	public String[] telemetryClientTimeValues;
	public StringWithKey logicPortsValueDefault = new StringWithKey();
	public String[] logicPortsValueValues;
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
	
	/**
	 * Set the data in the field that correspond to the keyword.
	 * @param keyword the file keyword in ascii
	 * @param data the data corresponding to the keyword
	 */
	public void setDataFromKeyword(String keyword, String data) {
		// Keywords are compared with equals in this fixed order and the first match wins, so if
		// two fields held the same key only the earlier one would ever be set. A null keyword
		// throws NullPointerException here.
		if (keyword.equals(autoRepeatDefault.getKey())) autoRepeatDefault.setValue(data);
		else if (keyword.equals(standbyDefault.getKey())) standbyDefault.setValue(data);
		else if (keyword.equals(bitRateDefault.getKey())) bitRateDefault.setValue(data);
		else if (keyword.equals(clientIdDefault.getKey())) clientIdDefault.setValue(data);
		else if (keyword.equals(clientNumberDefault.getKey())) clientNumberDefault.setValue(data);
		else if (keyword.equals(configurationDefault.getKey())) configurationDefault.setValue(data);
		else if (keyword.equals(dataBitsDefault.getKey())) dataBitsDefault.setValue(data);
		else if (keyword.equals(defaultSecuredClientDefault.getKey())) defaultSecuredClientDefault.setValue(data);
		else if (keyword.equals(durationCarrierDefault.getKey())) durationCarrierDefault.setValue(data);
		else if (keyword.equals(ea1Default.getKey())) ea1Default.setValue(data);
		else if (keyword.equals(ea2Default.getKey())) ea2Default.setValue(data);
		else if (keyword.equals(ea3Default.getKey())) ea3Default.setValue(data);
		else if (keyword.equals(ea4Default.getKey())) ea4Default.setValue(data);
		else if (keyword.equals(ea5Default.getKey())) ea5Default.setValue(data);
		else if (keyword.equals(fillingRateDefault.getKey())) fillingRateDefault.setValue(data);
		else if (keyword.equals(flowControlDefault.getKey())) flowControlDefault.setValue(data);
		else if (keyword.equals(frameFormatDefault.getKey())) frameFormatDefault.setValue(data);
		else if (keyword.equals(frequencyDefault.getKey())) frequencyDefault.setValue(data);
		else if (keyword.equals(iterationNumberDefault.getKey())) iterationNumberDefault.setValue(data);
		else if (keyword.equals(logicPortCfgDefault.getKey())) logicPortCfgDefault.setValue(data);
		else if (keyword.equals(logicPortsValueDefault.getKey())) logicPortsValueDefault.setValue(data);
		else if (keyword.equals(networkAckRequiredDefault.getKey())) networkAckRequiredDefault.setValue(data);
		else if (keyword.equals(networkBssCompatibleDefault.getKey())) networkBssCompatibleDefault.setValue(data);
		else if (keyword.equals(networkClientIdDefault.getKey())) networkClientIdDefault.setValue(data);
		else if (keyword.equals(networkCrDefault.getKey())) networkCrDefault.setValue(data);
		else if (keyword.equals(networkNumberDefault.getKey())) networkNumberDefault.setValue(data);
		else if (keyword.equals(networkSendOkDefault.getKey())) networkSendOkDefault.setValue(data);
		else if (keyword.equals(operatingModeDefault.getKey())) operatingModeDefault.setValue(data);
		else if (keyword.equals(parityDefault.getKey())) parityDefault.setValue(data);
		else if (keyword.equals(radioChannelDefault.getKey())) radioChannelDefault.setValue(data);
		else if (keyword.equals(serialNumber.getKey())) serialNumber.setValue(data);
		else if (keyword.equals(stopBitsDefault.getKey())) stopBitsDefault.setValue(data);
		else if (keyword.equals(telemetryClientTimeDefault.getKey())) telemetryClientTimeDefault.setValue(data);
		else if (keyword.equals(telemetrySrvTimeDefault.getKey())) telemetrySrvTimeDefault.setValue(data);
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) timeOutOnSerialDefault.setValue(data);
		else if (keyword.equals(transmissionRateDefault.getKey())) transmissionRateDefault.setValue(data);
		else if (keyword.equals(type.getKey())) type.setValue(data);
		else if (keyword.equals(version.getKey())) version.setValue(data);
		else {
			// An unknown keyword is only logged; no field changes and nothing is thrown, so the
			// caller cannot tell from this method that the data was dropped.
			MainFrame.writeInLog("MB868V2::setDataFromKeyword - key '" + keyword + "' not found in MB868V2 modem");
		}
	}


	/**
	 * Fill the field that needs to be asked to the modem
	 * @return an array with the differents values in string format
	 */
	public String[] getValuesFromKeyword(String keyword) {
		String[] array;
		int tabLen;
		// Each array field is returned as is, not copied, so a caller that changes an element
		// changes this modem description for everyone. A field never assigned comes back as null,
		// the same as an unknown keyword.
		if (keyword.equals(autoRepeatDefault.getKey())) return autoRepeatRealValues;
		if (keyword.equals(standbyDefault.getKey())) return standbyRealValues;
		else if (keyword.equals(bitRateDefault.getKey())) return bitRateRealValues;
		else if (keyword.equals(clientIdDefault.getKey())) return clientIdValues;
		else if (keyword.equals(clientNumberDefault.getKey())) return clientNumberValues;
		else if (keyword.equals(configurationDefault.getKey())) return configurationRealValues;
		else if (keyword.equals(dataBitsDefault.getKey())) return dataBitsRealValues;
		else if (keyword.equals(defaultSecuredClientDefault.getKey())) return defaultSecuredClientValues;
		else if (keyword.equals(durationCarrierDefault.getKey())) return durationCarrierValues;
		else if (keyword.equals(ea1Default.getKey())) return ea1Values;
		else if (keyword.equals(ea2Default.getKey())) return ea2Values;
		else if (keyword.equals(ea3Default.getKey())) return ea3Values;
		else if (keyword.equals(ea4Default.getKey())) return ea4Values;
		else if (keyword.equals(ea5Default.getKey())) return ea5Values;
		else if (keyword.equals(fillingRateDefault.getKey())) return fillingRateValues;
		else if (keyword.equals(flowControlDefault.getKey())) return flowControlRealValues;
		else if (keyword.equals(frameFormatDefault.getKey())) return frameFormatRealValues;
		else if (keyword.equals(iterationNumberDefault.getKey())) return iterationNumberValues;
		else if (keyword.equals(logicPortCfgDefault.getKey())) return logicPortCfgValues;
		else if (keyword.equals(logicPortsValueDefault.getKey())) return logicPortsValueValues;
		else if (keyword.equals(networkAckRequiredDefault.getKey())) return networkAckRequiredRealValues;
		else if (keyword.equals(networkBssCompatibleDefault.getKey())) return networkBssCompatibleRealValues;
		else if (keyword.equals(networkClientIdDefault.getKey())) return networkClientIdRealValues;
		else if (keyword.equals(networkCrDefault.getKey())) return networkCrRealValues;
		else if (keyword.equals(networkNumberDefault.getKey())) return networkNumberValues;
		else if (keyword.equals(networkSendOkDefault.getKey())) return networkSendOkRealValues;
		else if (keyword.equals(operatingModeDefault.getKey())) return operatingModeRealValues;
		else if (keyword.equals(parityDefault.getKey())) return parityRealValues;
		else if (keyword.equals(radioChannelDefault.getKey())) {
			// channels 0 .. radioChannelMax - 1
			tabLen = Integer.parseInt(radioChannelMax);
			// With radioChannelMax "4" the list is {"0","1","2","3"}. "0" gives an empty array, a
			// negative value throws NegativeArraySizeException, and the initial empty string makes
			// parseInt throw NumberFormatException.
			array = new String[tabLen];
			for (int i = 0 ; i < tabLen; i++) {
				array[i] = Integer.toString(i);
			}
			return array;
		}
		else if (keyword.equals(serialNumber.getKey())) {
			// The serial number has no list of choices, so null is returned and the request is
			// logged.
			MainFrame.writeInLog("MB868V2::getValuesFromKeyword shall not ask for "+keyword);
			return null;
		}
		else if (keyword.equals(stopBitsDefault.getKey())) return stopBitsRealValues;
		else if (keyword.equals(telemetryClientTimeDefault.getKey())) return telemetryClientTimeValues;
		else if (keyword.equals(telemetrySrvTimeDefault.getKey())) return telemetrySrvTimeValues;
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
			// Read-only entries return null like an unknown keyword, so a null result alone does
			// not say which case happened.
			MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(transmissionRateDefault.getKey())) return transmissionRateRealValues;
		else if (keyword.equals(type.getKey())) {
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(version.getKey())) {
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		else {
			MainFrame.writeInLog("MB868V2::getValuesFromKeyword - key '" + keyword + "' not found in MB868V2 modem");
		}
		// Reached only after the unknown-keyword log line, since every matching branch above
		// returns.
		return null;
	}

	/**
	 * Fill the coded field 
	 * @return an array with the differents values in string format
	 */
	public String[] getCodedValuesFromKeyword(String keyword) {
		// The real and coded lists for a keyword come from separate fields; nothing here checks
		// that they have the same length.
		if (keyword.equals(autoRepeatDefault.getKey())) return autoRepeatCodedValues;
		if (keyword.equals(standbyDefault.getKey())) return standbyCodedValues;
		else if (keyword.equals(bitRateDefault.getKey())) return bitRateCodedValues;
		else if (keyword.equals(clientIdDefault.getKey())) return null;
		else if (keyword.equals(clientNumberDefault.getKey())) return null;
		else if (keyword.equals(configurationDefault.getKey())) return configurationCodedValues;
		else if (keyword.equals(dataBitsDefault.getKey())) return dataBitsCodedValues;
		else if (keyword.equals(defaultSecuredClientDefault.getKey())) return null;
		else if (keyword.equals(durationCarrierDefault.getKey())) return null;
		else if (keyword.equals(ea1Default.getKey())) return null;
		else if (keyword.equals(ea2Default.getKey())) return null;
		else if (keyword.equals(ea3Default.getKey())) return null;
		else if (keyword.equals(ea4Default.getKey())) return null;
		else if (keyword.equals(ea5Default.getKey())) return null;
		else if (keyword.equals(fillingRateDefault.getKey())) return null;
		else if (keyword.equals(flowControlDefault.getKey())) return flowControlCodedValues;
		else if (keyword.equals(frameFormatDefault.getKey())) return frameFormatCodedValues;
		else if (keyword.equals(iterationNumberDefault.getKey())) return null;
		else if (keyword.equals(logicPortCfgDefault.getKey())) return null;
		else if (keyword.equals(logicPortsValueDefault.getKey())) return null;
		else if (keyword.equals(networkAckRequiredDefault.getKey())) return networkAckRequiredCodedValues;
		else if (keyword.equals(networkBssCompatibleDefault.getKey())) return networkBssCompatibleCodedValues;
		else if (keyword.equals(networkClientIdDefault.getKey())) return networkClientIdCodedValues;
		else if (keyword.equals(networkCrDefault.getKey())) return networkCrCodedValues;
		else if (keyword.equals(networkNumberDefault.getKey())) return null;
		else if (keyword.equals(networkSendOkDefault.getKey())) return networkSendOkCodedValues;
		else if (keyword.equals(operatingModeDefault.getKey())) return operatingModeCodedValues;
		else if (keyword.equals(parityDefault.getKey())) return parityCodedValues;
		else if (keyword.equals(radioChannelDefault.getKey())) return null;
		else if (keyword.equals(serialNumber.getKey())) {
			// Same refusal as in getValuesFromKeyword: the serial number has no coded list and the
			// request is only logged.
			MainFrame.writeInLog("MB868V2::getValuesFromKeyword shall not ask for "+keyword);
			return null;
		}
		else if (keyword.equals(stopBitsDefault.getKey())) return stopBitsCodedValues;
		else if (keyword.equals(telemetryClientTimeDefault.getKey())) return null;
		else if (keyword.equals(telemetrySrvTimeDefault.getKey())) return null;
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
			// Read-only entries give null with a log line, the same as an unknown keyword below.
			MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(transmissionRateDefault.getKey())) return transmissionRateCodedValues;
		else if (keyword.equals(type.getKey())) {
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(version.getKey())) {
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		else {
			MainFrame.writeInLog("MB868V2::getCodedValuesFromKeyword - key '" + keyword + "' not found in MB868V2 modem");
		}
		// Reached only after the unknown-keyword log line, since every matching branch above
		// returns.
		return null;
	}


}
