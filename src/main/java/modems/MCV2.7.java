package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
* MCV2 modem
*/
public class MCV2 extends MtcModem implements MtcModemInterface {

	// Specific parameters to this modem -----------------
	// type
	public StringWithKey type = new StringWithKey();
	
	/**
	 * Version and serial number, like type, are read-only identification values. They have no
	 * address field, and both lookup methods return null for them.
	 */
	public StringWithKey version = new StringWithKey();
	
	public StringWithKey serialNumber = new StringWithKey();

	// Frequency
	public StringWithKey frequencyDefault = new StringWithKey();

	/**
	 * Every address starts as "" until configured. getAddressFromKeyword passes that "" through
	 * unchanged, so "" means "not set", unlike null, which means "no such address".
	 */
	public String frequencyAddress = "";

	/**
	 * The real-value and coded-value arrays are parallel: entry i of the real table maps to entry
	 * i of the coded table. The same rule holds for every RealValues/CodedValues pair below. They
	 * start null and must be filled before getCodedFromKeyword is used for that keyword.
	 */
	public String frequencyRealValues[];

	public String frequencyCodedValues[];

	// Bit rate.
	public StringWithKey bitRateDefault = new StringWithKey();

	public String bitRateAddress = "";

	public String bitRateRealValues[];

	public String bitRateCodedValues[];

	// Data bits
	public StringWithKey dataBitsDefault = new StringWithKey();

	public String dataBitsAddress = "";

	public String dataBitsRealValues[];

	public String dataBitsCodedValues[];

	// Stop bits
	public StringWithKey stopBitsDefault = new StringWithKey();

	public String stopBitsAddress = "";

	public String stopBitsRealValues[];

	public String stopBitsCodedValues[];

	// Parity.
	public StringWithKey parityDefault = new StringWithKey();

	public String parityAddress = "";

	public String parityRealValues[];

	public String parityCodedValues[];

	// Flow control
	public StringWithKey flowControlDefault = new StringWithKey();

	public String flowControlAddress = "";

	public String flowControlRealValues[];

	public String flowControlCodedValues[];

	// Time out on serial.
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();

	/**
	 * Timeout on serial has only a default and an address, with no value tables.
	 * getCodedFromKeyword therefore returns null for it.
	 */
	public String timeOutOnSerialAddress = "";

	// Serial link
	public StringWithKey serialLinkDefault = new StringWithKey();

	public String serialLinkAddress = "";

	public String serialLinkRealValues[];

	public String serialLinkCodedValues[];

	// Serial link 2
	public StringWithKey serialLink2Default = new StringWithKey();

	public String serialLink2Address = "";

	public String serialLink2RealValues[];

	public String serialLink2CodedValues[];

	// Filling rate
	public StringWithKey fillingRateDefault = new StringWithKey();

	/**
	 * Filling rate, like the radio channels, counters and times below, takes a free value and so
	 * has no real/coded tables.
	 */
	public String fillingRateAddress = "";
	
	// Transmission Rate
	public StringWithKey transmissionRateDefault = new StringWithKey();

	public String transmissionRateAddress = "";

	public String transmissionRateRealValues[];

	public String transmissionRateCodedValues[];
	
	// Radio channel
	public StringWithKey radioChannelDefault = new StringWithKey();

	public String radioChannelAddress = "";
	
	// Carrier duration
	public StringWithKey durationCarrierDefault = new StringWithKey();

	public String durationCarrierAddress = "";
	
	// Radio channel 2
	public StringWithKey radioChannel2Default = new StringWithKey();

	public String radioChannel2Address = "";
	
	// Operating mode
	public StringWithKey operatingModeDefault = new StringWithKey();

	public String operatingModeAddress = "";

	public String operatingModeRealValues[];

	public String operatingModeCodedValues[];

	// Auto-repeat
	public StringWithKey autoRepeatDefault = new StringWithKey();

	public String autoRepeatAddress = "";

	public String autoRepeatRealValues[];

	public String autoRepeatCodedValues[];
	
	// Iteration number
	public StringWithKey iterationNumberDefault = new StringWithKey();

	public String iterationNumberAddress = "";
	
	// Repeater number
	public StringWithKey repeaterNumberDefault = new StringWithKey();

	public String repeaterNumberAddress = "";
	
	// network number
	public StringWithKey networkNumberDefault = new StringWithKey();

	public String networkNumberAddress = "";
	
	// Client ID
	public StringWithKey clientIdDefault = new StringWithKey();

	public String clientIdAddress = "";
	
	// Client number
	public StringWithKey clientNumberDefault = new StringWithKey();

	public String clientNumberAddress = "";
	
	// Frame format.
	public StringWithKey frameFormatDefault = new StringWithKey();

	public String frameFormatAddress = "";

	public String frameFormatRealValues[];

	public String frameFormatCodedValues[];
	
	// Network Client Id
	public StringWithKey networkClientIdDefault = new StringWithKey();

	public String networkClientIdAddress = "";

	public String networkClientIdRealValues[];

	public String networkClientIdCodedValues[];
	
	// Network CR
	public StringWithKey networkCrDefault = new StringWithKey();

	public String networkCrAddress = "";

	public String networkCrRealValues[];

	public String networkCrCodedValues[];
	
	// Logic port configuration
	public StringWithKey logicPortCfgDefault = new StringWithKey();

	public String logicPortCfgAddress = "";
	
	// Analog port configuration
	public StringWithKey analogPortCfgDefault = new StringWithKey();

	public String analogPortCfgAddress = "";
	
	// Configuration
	public StringWithKey configurationDefault = new StringWithKey();

	public String configurationAddress = "";

	public String configurationRealValues[];

	public String configurationCodedValues[];
	
	// Telemetry server time
	public StringWithKey telemetrySrvTimeDefault = new StringWithKey();

	public String telemetrySrvTimeAddress = "";
	
	// Telemetry client time
	public StringWithKey telemetryClientTimeDefault = new StringWithKey();

	public String telemetryClientTimeAddress = "";
	
	public StringWithKey numberOfCopyDefault = new StringWithKey();

	public String numberOfCopyAddress = "";
	
	public StringWithKey logicPortsValueDefault = new StringWithKey();

	public String logicPortsValueAddress = "";
	
	
	
	/**
	 * Maps a parameter keyword to the modem address where that parameter is stored. It returns
	 * null, after logging, for keys that have no address (type, version, serial number) and for
	 * unknown keys. A keyword whose address was never set returns "" rather than null.
	 */
	public String getAddressFromKeyword(String key) {
		// Every branch below assigns retString, so this initial "" is never what gets returned.
		String retString = "";

		// Branches are tested in order and the first match wins, so if two parameters share a key,
		// the later one can never be reached. A null key throws NullPointerException on the first
		// equals call. This chain and the one in getCodedFromKeyword must list the same keys.
		if (key.equals(analogPortCfgDefault.getKey())) {
			retString = analogPortCfgAddress;
		}
		else if (key.equals(autoRepeatDefault.getKey())) {
			retString = autoRepeatAddress;
		}
		else if (key.equals(bitRateDefault.getKey())) {
			retString = bitRateAddress;
		}
		else if (key.equals(clientIdDefault.getKey())) {
			retString = clientIdAddress;
		}
		else if (key.equals(clientNumberDefault.getKey())) {
			retString = clientNumberAddress;
		}
		else if (key.equals(configurationDefault.getKey())) {
			retString = configurationAddress;
		}
		else if (key.equals(dataBitsDefault.getKey())) {
			retString = dataBitsAddress;
		}
		else if (key.equals(durationCarrierDefault.getKey())) {
			retString = durationCarrierAddress;
		}
		else if (key.equals(fillingRateDefault.getKey())) {
			retString = fillingRateAddress;
		}
		else if (key.equals(flowControlDefault.getKey())) {
			retString = flowControlAddress;
		}
		else if (key.equals(frameFormatDefault.getKey())) {
			retString = frameFormatAddress;
		}
		else if (key.equals(frequencyDefault.getKey())) {
			retString = frequencyAddress;
		}
		else if (key.equals(iterationNumberDefault.getKey())) {
			retString = iterationNumberAddress;
		}
		else if (key.equals(logicPortCfgDefault.getKey())) {
			retString = logicPortCfgAddress;
		}
		else if (key.equals(logicPortsValueDefault.getKey())) {
			retString = logicPortsValueAddress;
		}
		else if (key.equals(networkClientIdDefault.getKey())) {
			retString = networkClientIdAddress;
		}
		else if (key.equals(networkCrDefault.getKey())) {
			retString = networkCrAddress;
		}
		else if (key.equals(networkNumberDefault.getKey())) {
			retString = networkNumberAddress;
		}
		else if (key.equals(numberOfCopyDefault.getKey())) {
			retString = numberOfCopyAddress;
		}
		else if (key.equals(operatingModeDefault.getKey())) {
			retString = operatingModeAddress;
		}
		else if (key.equals(parityDefault.getKey())) {
			retString = parityAddress;
		}
		else if (key.equals(radioChannelDefault.getKey())) {
			retString = radioChannelAddress;
		}
		else if (key.equals(radioChannel2Default.getKey())) {
			retString = radioChannel2Address;
		}
		else if (key.equals(repeaterNumberDefault.getKey())) {
			retString = repeaterNumberAddress;
		}
		else if (key.equals(serialLinkDefault.getKey())) {
			retString = serialLinkAddress;
		}
		else if (key.equals(serialLink2Default.getKey())) {
			retString = serialLink2Address;
		}
		else if (key.equals(serialNumber.getKey())) {
			// Type, version and serial number are identification fields, not writable parameters.
			// Asking for their address is logged as a misuse and yields null.
			MainFrame.writeInLog("serial_number address shall never been asked");
			retString = null;
		}
		else if (key.equals(stopBitsDefault.getKey())) {
			retString = stopBitsAddress;
		}
		else if (key.equals(telemetryClientTimeDefault.getKey())) {
			retString = telemetryClientTimeAddress;
		}
		else if (key.equals(telemetrySrvTimeDefault.getKey())) {
			retString = telemetrySrvTimeAddress;
		}
		else if (key.equals(timeOutOnSerialDefault.getKey())) {
			retString = timeOutOnSerialAddress;
		}
		else if (key.equals(transmissionRateDefault.getKey())) {
			retString = transmissionRateAddress;
		}
		else if (key.equals(type.getKey())) {
			MainFrame.writeInLog("type address shall never be asked");
			retString = null;
		}
		else if (key.equals(version.getKey())) {
			MainFrame.writeInLog("version address shall never be asked");
			retString = null;
		}
		else {
			// Unknown key: log the problem
			MainFrame.writeInLog("MCV2::getAddressFromKeyword - key '" + key + "' not found in MCV2 modem");
			// An unknown key yields null here, the same as the identification fields. Only the log
			// message tells the two apart.
			retString = null;
		}
		
		return retString;
	}
	
	
	
	/**
	 * Translates a user-facing value into the code the modem expects, for one keyword. It returns
	 * null in three cases: the keyword has no coded table, the value is not in the table, or the
	 * keyword is unknown. Only the last two are logged, so a null alone does not tell the caller
	 * which case happened.
	 */
	public String getCodedFromKeyword(String key, String value) {
		// Every branch below assigns retString, so this initial "" is never returned either.
		String retString = "";
		int i;


		// Keywords without RealValues/CodedValues tables always give null here, whatever the value
		// is, and nothing is logged. The caller is expected to use the real value as-is for them.
		if (key.equals(analogPortCfgDefault.getKey())) {
			// No coded values
			retString = null;
		}
		else if (key.equals(autoRepeatDefault.getKey())) {
			// FindValue gives the position of the value in the real-value table, and -1 means it
			// is absent. That same position is then used on the coded-value table, so both tables
			// must stay the same length and in the same order. If the coded table is shorter,
			// indexing it throws ArrayIndexOutOfBoundsException.
			i = MainFrame.FindValue(value, autoRepeatRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = autoRepeatCodedValues[i];
			}
		}
		else if (key.equals(bitRateDefault.getKey())) {
			i = MainFrame.FindValue(value, bitRateRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = bitRateCodedValues[i];
			}
		}
		else if (key.equals(clientIdDefault.getKey())) {
			// Client id has no table of allowed values, so there is nothing to translate.
			retString = null;
		}
		else if (key.equals(clientNumberDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(configurationDefault.getKey())) {
			i = MainFrame.FindValue(value, configurationRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = configurationCodedValues[i];
			}
		}
		else if (key.equals(dataBitsDefault.getKey())) {
			i = MainFrame.FindValue(value, dataBitsRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = dataBitsCodedValues[i];
			}
		}
		else if (key.equals(durationCarrierDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(fillingRateDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(flowControlDefault.getKey())) {
			i = MainFrame.FindValue(value, flowControlRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = flowControlCodedValues[i];
			}
		}
		else if (key.equals(frameFormatDefault.getKey())) {
			i = MainFrame.FindValue(value, frameFormatRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = frameFormatCodedValues[i];
			}
		}
		else if (key.equals(frequencyDefault.getKey())) {
			i = MainFrame.FindValue(value, frequencyRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = frequencyCodedValues[i];
			}
		}
		else if (key.equals(iterationNumberDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(logicPortCfgDefault.getKey())) {
			// No coded values
			retString = null;
		}
		else if (key.equals(logicPortsValueDefault.getKey())) {
			// No coded values
			retString = null;
		}
		else if (key.equals(networkClientIdDefault.getKey())) {
			i = MainFrame.FindValue(value, networkClientIdRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = networkClientIdCodedValues[i];
			}
		}
		else if (key.equals(networkCrDefault.getKey())) {
			i = MainFrame.FindValue(value, networkCrRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = networkCrCodedValues[i];
			}
		}
		else if (key.equals(networkNumberDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(numberOfCopyDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(operatingModeDefault.getKey())) {
			i = MainFrame.FindValue(value, operatingModeRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = operatingModeCodedValues[i];
			}
		}
		else if (key.equals(parityDefault.getKey())) {
			i = MainFrame.FindValue(value, parityRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = parityCodedValues[i];
			}
		}
		else if (key.equals(radioChannelDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(radioChannel2Default.getKey())) {
			retString = null;
		}
		else if (key.equals(repeaterNumberDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(serialLinkDefault.getKey())) {
			i = MainFrame.FindValue(value, serialLinkRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = serialLinkCodedValues[i];
			}
		}
		else if (key.equals(serialLink2Default.getKey())) {
			i = MainFrame.FindValue(value, serialLink2RealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = serialLink2CodedValues[i];
			}
		}
		else if (key.equals(serialNumber.getKey())) {
			// The identification fields have no coded form. Unlike getAddressFromKeyword, asking
			// for them here is not logged.
			retString = null;
		}
		else if (key.equals(stopBitsDefault.getKey())) {
			i = MainFrame.FindValue(value, stopBitsRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = stopBitsCodedValues[i];
			}
		}
		else if (key.equals(telemetryClientTimeDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(telemetrySrvTimeDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(timeOutOnSerialDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(transmissionRateDefault.getKey())) {
			i = MainFrame.FindValue(value, transmissionRateRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = transmissionRateCodedValues[i];
			}
		}
		else if (key.equals(type.getKey())) {
			retString = null;
		}
		else if (key.equals(version.getKey())) {
			retString = null;
		}
		else {
			// Unknown key: log the problem
			MainFrame.writeInLog("MCV2::getCodedFromKeyword - key '" + key + "' not found in MCV2 modem");
			retString = null;
		}

		return retString;
	}
	
	
}
