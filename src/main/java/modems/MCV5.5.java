package modems;

import mtc.MainFrame;

/**
 * This modem description holds one address per setting. Settings with a fixed choice list also get
 * a pair of parallel arrays that map the value shown to the user to the coded value. The lookups
 * below dispatch on the address string.
 */
public class MCV5 extends MtcModem implements MtcModemInterface {
	/**
	 * Addresses are matched with String.equals against the caller's address, in the order of the
	 * if-chains below. If two fields hold the same string, the later branch can never be reached.
	 */
	public String frequencyAddress = "";
	public String bitRateAddress = "";
	public String dataBitsAddress = "";
	public String stopBitsAddress = "";
	public String parityAddress = "";
	public String flowControlAddress = "";
	public String timeOutOnSerialAddress = "";
	public String serialLinkAddress = "";
	public String serialLink2Address = "";
	public String fillingRateAddress = "";
	public String transmissionRateAddress = "";
	public String radioChannelAddress = "";
	public String durationCarrierAddress = "";
	public String radioChannel2Address = "";
	public String operatingModeAddress = "";
	public String autoRepeatAddress = "";
	public String compatibilityAddress = "";
	public String iterationNumberAddress = "";
	public String repeaterNumberAddress = "";
	public String networkNumberAddress = "";
	public String clientIdAddress = "";
	public String clientNumberAddress = "";
	public String frameFormatAddress = "";
	public String networkClientIdAddress = "";
	public String networkCrAddress = "";
	public String networkBssCompatibleAddress = "";
	public String networkAckRequiredAddress = "";
	public String networkSendOkAddress = "";
	public String defaultSecuredClientAddress = "";
	public String logicPortCfgAddress = ""; 
	public String analogPortCfgAddress = "";    
	public String configurationAddress = ""; 

	/**
	 * These addresses, and also analogPortCfg, logicPortCfg, clientId, clientNumber,
	 * defaultSecuredClient, durationCarrier, fillingRate, iterationNumber, networkNumber,
	 * radioChannel, radioChannel2, repeaterNumber and timeOutOnSerial, have no value tables. Every
	 * lookup returns null for them without logging.
	 */
	public String telemetrySrvTimeAddress = "";	
	public String telemetryClientTimeAddress = ""; 
	public String numberOfCopyAddress = ""; 
	public String logicPortsValueAddress = "";
	public String esa7Address = "";
	public String esa8Address = "";
	public String ea1Address = "";
	public String ea2Address = "";
	public String ea3Address = "";
	public String ea4Address = "";
	public String ea5Address = "";
	public String ea6Address = "";
	public String ea7Address = "";
	public String ea8Address = "";
	
	/**
	 * list of real values of the frequency
	 */ 
	public String[] frequencyRealValues;
	/**
	 * list of coded values of the frequency
	 */ 
	public String[] frequencyCodedValues;  
	/**
	 * Each RealValues array pairs by index with its CodedValues array, so entry i of one maps to
	 * entry i of the other. The coded array must be at least as long as the real one, or a match
	 * near its end throws ArrayIndexOutOfBoundsException. None of these arrays is initialised in
	 * this class, so each stays null until assigned.
	 */
	public String[] bitRateRealValues;
	public String[] bitRateCodedValues;
	public String[] dataBitsRealValues;
	public String[] dataBitsCodedValues;
	/**
	 * list of real values of the stop bits
	 */ 
	public String[] stopBitsRealValues;
	/**
	 * list of coded values of the stop bits
	 */ 
	public String[] stopBitsCodedValues;
	/**
	 * list of real values of the parity
	 */ 
	public String[] parityRealValues;
	/**
	 * list of coded values of the parity
	 */ 
	public String[] parityCodedValues;
	/**
	 * list of real values of the flow control
	 */ 
	public String[] flowControlRealValues;
	/**
	 * list of coded values of the flow control
	 */ 
	public String[] flowControlCodedValues;
	/**
	 * list of real values of the serialLink
	 */ 
	public String[] serialLinkRealValues;
	/**
	 * list of coded values of the serialLink
	 */ 
	public String[] serialLinkCodedValues;
	/**
	 * list of real values of the serialLink2
	 */ 
	public String[] serialLink2RealValues;
	/**
	 * list of coded values of the serialLink2
	 */ 
	public String[] serialLink2CodedValues;
	/**
	 * list of real values of the transmission rate
	 */ 
	public String[] transmissionRateRealValues;
	/**
	 * list of coded values of the transmission rate
	 */ 
	public String[] transmissionRateCodedValues;
	/**
	 * list of real values of the operating mode
	 */ 
	public String[] operatingModeRealValues;
	/**
	 * list of coded values of the operating mode
	 */ 
	public String[] operatingModeCodedValues;
	/**
	 * list of real values of the auto-repeat
	 */ 
	public String[] autoRepeatRealValues;
	/**
	 * list of coded values of the auto-repeat
	 */ 
	public String[] autoRepeatCodedValues;
	/**
	 * list of real values of the compatibility
	 */ 
	public String[] compatibilityRealValues;
	/**
	 * list of coded values of the compatibility
	 */ 
	public String[] compatibilityCodedValues;
	/**
	 * list of real values of the frame format
	 */ 
	public String[] frameFormatRealValues;
	/**
	 * list of coded values of the frame format
	 */ 
	public String[] frameFormatCodedValues; 
	/**
	 * list of real values of the network clientID
	 */ 
	public String[] networkClientIdRealValues;
	/**
	 * list of coded values of the network clientID
	 */ 
	public String[] networkClientIdCodedValues; 
	/**
	 * list of real values of the network CR
	 */ 
	public String[] networkCrRealValues;
	/**
	 * list of coded values of the network CR
	 */ 
	public String[] networkCrCodedValues;	 
	/**
	 * list of real values of the network BSS compatible
	 */ 
	public String[] networkBssCompatibleRealValues;
	/**
	 * list of coded values of the network BSS compatible
	 */ 
	public String[] networkBssCompatibleCodedValues; 
	/**
	 * list of real values of the network Ack required
	 */ 
	public String[] networkAckRequiredRealValues;
	/**
	 * list of coded values of the network Ack required
	 */ 
	public String[] networkAckRequiredCodedValues; 
	/**
	 * list of real values of the network Send Ok
	 */ 
	public String[] networkSendOkRealValues;
	/**
	 * list of coded values of the network Send Ok
	 */ 
	public String[] networkSendOkCodedValues; 
	/**
	 * list of real values of the configuration
	 */ 
	public String[] configurationRealValues;
	/**
	 * list of coded values of the configuration
	 */ 
	public String[] configurationCodedValues; 
	
	
	
	/**
	 *  return the real values of an address
	 *@param  String modemAddr : modem adress
	 *@return the real values, null if there are none or the address is unknown
	 */
	public String[] getRealValuesFromAddress(String modemAddr) {
		// the first matching address wins, so the order of the checks matters
		if (modemAddr.equals(analogPortCfgAddress)) {
			// A null modemAddr throws NullPointerException at this first equals call. A null
			// return has two meanings: a known address that has no value list, or no matching
			// address at all. Only the second case is logged.
			return null;
		} else if (modemAddr.equals(autoRepeatAddress)) {
			return autoRepeatRealValues;
		} else if (modemAddr.equals(bitRateAddress)) {
			return bitRateRealValues;
		} else if (modemAddr.equals(clientIdAddress)) {
			return null;
		} else if (modemAddr.equals(clientNumberAddress)) {
			return null;
		} else if (modemAddr.equals(compatibilityAddress)) {
			return compatibilityRealValues;
		} else if (modemAddr.equals(configurationAddress)) {
			return configurationRealValues;
		} else if (modemAddr.equals(dataBitsAddress)) {
			return dataBitsRealValues;
		} else if (modemAddr.equals(defaultSecuredClientAddress)) {
			return null;
		} else if (modemAddr.equals(durationCarrierAddress)) {
			return null;
		} else if (modemAddr.equals(ea1Address)) {
			return null;
		} else if (modemAddr.equals(ea2Address)) {
			return null;
		} else if (modemAddr.equals(ea3Address)) {
			return null;
		} else if (modemAddr.equals(ea4Address)) {
			return null;
		} else if (modemAddr.equals(ea5Address)) {
			return null;
		} else if (modemAddr.equals(ea6Address)) {
			return null;
		} else if (modemAddr.equals(ea7Address)) {
			return null;
		} else if (modemAddr.equals(ea8Address)) {
			return null;
		} else if (modemAddr.equals(esa7Address)) {
			return null;
		} else if (modemAddr.equals(esa8Address)) {
			return null;
		} else if (modemAddr.equals(fillingRateAddress)) {
			return null;
		} else if (modemAddr.equals(flowControlAddress)) {
			return flowControlRealValues;
		} else if (modemAddr.equals(frameFormatAddress)) {
			return frameFormatRealValues;
		} else if (modemAddr.equals(frequencyAddress)) {
			return frequencyRealValues;
		} else if (modemAddr.equals(iterationNumberAddress)) {
			return null;
		} else if (modemAddr.equals(logicPortCfgAddress)) {
			return null;
		} else if (modemAddr.equals(logicPortsValueAddress)) {
			return null;
		} else if (modemAddr.equals(networkAckRequiredAddress)) {
			return networkAckRequiredRealValues;
		} else if (modemAddr.equals(networkBssCompatibleAddress)) {
			return networkBssCompatibleRealValues;
		} else if (modemAddr.equals(networkClientIdAddress)) {
			return networkClientIdRealValues;
		} else if (modemAddr.equals(networkCrAddress)) {
			return networkCrRealValues;
		} else if (modemAddr.equals(networkNumberAddress)) {
			return null;
		} else if (modemAddr.equals(networkSendOkAddress)) {
			return networkSendOkRealValues;
		} else if (modemAddr.equals(numberOfCopyAddress)) {
			return null;
		} else if (modemAddr.equals(operatingModeAddress)) {
			return operatingModeRealValues;
		} else if (modemAddr.equals(parityAddress)) {
			return parityRealValues;
		} else if (modemAddr.equals(radioChannel2Address)) {
			return null;
		} else if (modemAddr.equals(radioChannelAddress)) {
			return null;
		} else if (modemAddr.equals(repeaterNumberAddress)) {
			return null;
		} else if (modemAddr.equals(serialLink2Address)) {
			return serialLink2RealValues;
		} else if (modemAddr.equals(serialLinkAddress)) {
			return serialLinkRealValues;
		} else if (modemAddr.equals(stopBitsAddress)) {
			return stopBitsRealValues;
		} else if (modemAddr.equals(telemetryClientTimeAddress)) {
			return null;
		} else if (modemAddr.equals(telemetrySrvTimeAddress)) {
			return null;
		} else if (modemAddr.equals(timeOutOnSerialAddress)) {
			return null;
		} else if (modemAddr.equals(transmissionRateAddress)) {
			return transmissionRateRealValues;
		}

		// This is reached only when no address field equals modemAddr. The null returned here
		// looks the same as the null for a known address without a table, so this log line is the
		// only trace of the difference.
		MainFrame.writeInLog("MCV5::getRealValuesFromAddress - Address '" + modemAddr + "' not found in MCV5 modem");
		return null;
	}

	/**
	 *  return coded values from an address
	 *@param  String modemAddr : modem adress
	 *@return the internal coded values, null if there are none or the address is unknown
	 */
	public String[] getCodedValuesFromAddress(String modemAddr) {
		// the first matching address wins, so the order of the checks matters
		if (modemAddr.equals(analogPortCfgAddress)) {
			// This follows getRealValuesFromAddress branch for branch, so for the same address the
			// two arrays returned stay index-aligned. A branch added to or removed from one method
			// needs the same change in the other and in getCodedValueFromAddress.
			return null;
		} else if (modemAddr.equals(autoRepeatAddress)) {
			return autoRepeatCodedValues;
		} else if (modemAddr.equals(bitRateAddress)) {
			return bitRateCodedValues;
		} else if (modemAddr.equals(clientIdAddress)) {
			return null;
		} else if (modemAddr.equals(clientNumberAddress)) {
			return null;
		} else if (modemAddr.equals(compatibilityAddress)) {
			return compatibilityCodedValues;
		} else if (modemAddr.equals(configurationAddress)) {
			return configurationCodedValues;
		} else if (modemAddr.equals(dataBitsAddress)) {
			return dataBitsCodedValues;
		} else if (modemAddr.equals(defaultSecuredClientAddress)) {
			return null;
		} else if (modemAddr.equals(durationCarrierAddress)) {
			return null;
		} else if (modemAddr.equals(ea1Address)) {
			return null;
		} else if (modemAddr.equals(ea2Address)) {
			return null;
		} else if (modemAddr.equals(ea3Address)) {
			return null;
		} else if (modemAddr.equals(ea4Address)) {
			return null;
		} else if (modemAddr.equals(ea5Address)) {
			return null;
		} else if (modemAddr.equals(ea6Address)) {
			return null;
		} else if (modemAddr.equals(ea7Address)) {
			return null;
		} else if (modemAddr.equals(ea8Address)) {
			return null;
		} else if (modemAddr.equals(esa7Address)) {
			return null;
		} else if (modemAddr.equals(esa8Address)) {
			return null;
		} else if (modemAddr.equals(fillingRateAddress)) {
			return null;
		} else if (modemAddr.equals(flowControlAddress)) {
			return flowControlCodedValues;
		} else if (modemAddr.equals(frameFormatAddress)) {
			return frameFormatCodedValues;
		} else if (modemAddr.equals(frequencyAddress)) {
			return frequencyCodedValues;
		} else if (modemAddr.equals(iterationNumberAddress)) {
			return null;
		} else if (modemAddr.equals(logicPortCfgAddress)) {
			return null;
		} else if (modemAddr.equals(logicPortsValueAddress)) {
			return null;
		} else if (modemAddr.equals(networkAckRequiredAddress)) {
			return networkAckRequiredCodedValues;
		} else if (modemAddr.equals(networkBssCompatibleAddress)) {
			return networkBssCompatibleCodedValues;
		} else if (modemAddr.equals(networkClientIdAddress)) {
			return networkClientIdCodedValues;
		} else if (modemAddr.equals(networkCrAddress)) {
			return networkCrCodedValues;
		} else if (modemAddr.equals(networkNumberAddress)) {
			return null;
		} else if (modemAddr.equals(networkSendOkAddress)) {
			return networkSendOkCodedValues;
		} else if (modemAddr.equals(numberOfCopyAddress)) {
			return null;
		} else if (modemAddr.equals(operatingModeAddress)) {
			return operatingModeCodedValues;
		} else if (modemAddr.equals(parityAddress)) {
			return parityCodedValues;
		} else if (modemAddr.equals(radioChannel2Address)) {
			return null;
		} else if (modemAddr.equals(radioChannelAddress)) {
			return null;
		} else if (modemAddr.equals(repeaterNumberAddress)) {
			return null;
		} else if (modemAddr.equals(serialLink2Address)) {
			return serialLink2CodedValues;
		} else if (modemAddr.equals(serialLinkAddress)) {
			return serialLinkCodedValues;
		} else if (modemAddr.equals(stopBitsAddress)) {
			return stopBitsCodedValues;
		} else if (modemAddr.equals(telemetryClientTimeAddress)) {
			return null;
		} else if (modemAddr.equals(telemetrySrvTimeAddress)) {
			return null;
		} else if (modemAddr.equals(timeOutOnSerialAddress)) {
			return null;
		} else if (modemAddr.equals(transmissionRateAddress)) {
			return transmissionRateCodedValues;
		}

		MainFrame.writeInLog("MCV5::getCodedValuesFromAddress - Address '" + modemAddr + "' not found in MCV5 modem");
		return null;
	}	
	
	
	/**
	 *  return coded value from address and a real value
	 *@param  String modemAddr : modem adress
	 *@param  String realValue : value filled by user in field
	 *@return the coded value as String, null if not found
	 */
	public String getCodedValueFromAddress(String modemAddr, String realValue) {
		// the first matching address wins, so the order of the checks matters
		if (modemAddr.equals(analogPortCfgAddress)) {
			// This translates a single user value to its coded form. Here a null result can also
			// mean that the value is missing from the list of a known address, and that case is
			// logged with both the address and the value.
			return null;
		} else if (modemAddr.equals(autoRepeatAddress)) {
			// FindValue gives the index of realValue in the real list, or -1 when it is absent,
			// and -1 is the only miss value checked. The found index is used directly on the coded
			// array, which relies on the two arrays being parallel.
			int idx = MainFrame.FindValue(realValue, autoRepeatRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return autoRepeatCodedValues[idx];
			}	
		} else if (modemAddr.equals(bitRateAddress)) {
			// For example, with bitRateRealValues {"1200","9600"} and bitRateCodedValues
			// {"0","1"}, "9600" is found at index 1 and "1" is returned.
			int idx = MainFrame.FindValue(realValue, bitRateRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return bitRateCodedValues[idx];
			}	
		} else if (modemAddr.equals(clientIdAddress)) {
			return null;
		} else if (modemAddr.equals(clientNumberAddress)) {
			return null;
		} else if (modemAddr.equals(compatibilityAddress)) {
			int idx = MainFrame.FindValue(realValue, compatibilityRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return compatibilityCodedValues[idx];
			}	
		} else if (modemAddr.equals(configurationAddress)) {
			int idx = MainFrame.FindValue(realValue, configurationRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return configurationCodedValues[idx];
			}	
		} else if (modemAddr.equals(dataBitsAddress)) {
			int idx = MainFrame.FindValue(realValue, dataBitsRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return dataBitsCodedValues[idx];
			}	
		} else if (modemAddr.equals(defaultSecuredClientAddress)) {
			return null;
		} else if (modemAddr.equals(durationCarrierAddress)) {
			return null;
		} else if (modemAddr.equals(ea1Address)) {
			return null;
		} else if (modemAddr.equals(ea2Address)) {
			return null;
		} else if (modemAddr.equals(ea3Address)) {
			return null;
		} else if (modemAddr.equals(ea4Address)) {
			return null;
		} else if (modemAddr.equals(ea5Address)) {
			return null;
		} else if (modemAddr.equals(ea6Address)) {
			return null;
		} else if (modemAddr.equals(ea7Address)) {
			return null;
		} else if (modemAddr.equals(ea8Address)) {
			return null;
		} else if (modemAddr.equals(esa7Address)) {
			return null;
		} else if (modemAddr.equals(esa8Address)) {
			return null;
		} else if (modemAddr.equals(fillingRateAddress)) {
			return null;
		} else if (modemAddr.equals(flowControlAddress)) {
			int idx = MainFrame.FindValue(realValue, flowControlRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return flowControlCodedValues[idx];
			}	
		} else if (modemAddr.equals(frameFormatAddress)) {
			int idx = MainFrame.FindValue(realValue, frameFormatRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return frameFormatCodedValues[idx];
			}	
		} else if (modemAddr.equals(frequencyAddress)) {
			int idx = MainFrame.FindValue(realValue, frequencyRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return frequencyCodedValues[idx];
			}	
		} else if (modemAddr.equals(iterationNumberAddress)) {
			return null;
		} else if (modemAddr.equals(logicPortCfgAddress)) {
			return null;
		} else if (modemAddr.equals(logicPortsValueAddress)) {
			return null;
		} else if (modemAddr.equals(networkAckRequiredAddress)) {
			int idx = MainFrame.FindValue(realValue, networkAckRequiredRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return networkAckRequiredCodedValues[idx];
			}	
		} else if (modemAddr.equals(networkBssCompatibleAddress)) {
			int idx = MainFrame.FindValue(realValue, networkBssCompatibleRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return networkBssCompatibleCodedValues[idx];
			}	
		} else if (modemAddr.equals(networkClientIdAddress)) {
			int idx = MainFrame.FindValue(realValue, networkClientIdRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return networkClientIdCodedValues[idx];
			}	
		} else if (modemAddr.equals(networkCrAddress)) {
			int idx = MainFrame.FindValue(realValue, networkCrRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return networkCrCodedValues[idx];
			}	
		} else if (modemAddr.equals(networkSendOkAddress)) {
			// In this method networkSendOk is tested before networkNumber, the reverse of the two
			// lookups above. This only changes the result if both fields hold the same address.
			int idx = MainFrame.FindValue(realValue, networkSendOkRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return networkSendOkCodedValues[idx];
			}	
		} else if (modemAddr.equals(networkNumberAddress)) {
			return null;
		} else if (modemAddr.equals(numberOfCopyAddress)) {
			return null;
		} else if (modemAddr.equals(operatingModeAddress)) {
			int idx = MainFrame.FindValue(realValue, operatingModeRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return operatingModeCodedValues[idx];
			}	
		} else if (modemAddr.equals(parityAddress)) {
			int idx = MainFrame.FindValue(realValue, parityRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return parityCodedValues[idx];
			}	
		} else if (modemAddr.equals(radioChannel2Address)) {
			return null;
		} else if (modemAddr.equals(radioChannelAddress)) {
			return null;
		} else if (modemAddr.equals(repeaterNumberAddress)) {
			return null;
		} else if (modemAddr.equals(serialLink2Address)) {
			int idx = MainFrame.FindValue(realValue, serialLink2RealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return serialLink2CodedValues[idx];
			}	
		} else if (modemAddr.equals(serialLinkAddress)) {
			int idx = MainFrame.FindValue(realValue, serialLinkRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return serialLinkCodedValues[idx];
			}	
		} else if (modemAddr.equals(stopBitsAddress)) {
			int idx = MainFrame.FindValue(realValue, stopBitsRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return stopBitsCodedValues[idx];
			}	
		} else if (modemAddr.equals(telemetryClientTimeAddress)) {
			return null;
		} else if (modemAddr.equals(telemetrySrvTimeAddress)) {
			return null;
		} else if (modemAddr.equals(timeOutOnSerialAddress)) {
			return null;
		} else if (modemAddr.equals(transmissionRateAddress)) {
			int idx = MainFrame.FindValue(realValue, transmissionRateRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return transmissionRateCodedValues[idx];
			}	
		}

		// ERREUR
		MainFrame.writeInLog("MCV5::getCodedFromAddress - Address '" + modemAddr + "' not found in MCV5 modem");
		// This is reached only for an address that no field matches. A real value that is not
		// found returns earlier, inside its own branch.
		return null;
	}	
}
