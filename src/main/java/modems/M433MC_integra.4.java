package modems;
import configure.StringWithKey;

/**
 * Each parameter pairs a StringWithKey default (key plus current value) with optional option
 * arrays, and the four lookup methods dispatch by comparing the given key with each field's
 * getKey(). A null key throws NullPointerException from key.equals in every method. The arrays
 * have no initializer and stay null until assigned, and a null array is handed back as is.
 */
public class M433MC_integra extends MtcModem implements MtcModemInterface 
{	
	/** CONFIGURATION ***********/		
	
	// FREQUENCY
	public StringWithKey frequencyDefault = new StringWithKey();
	
	/** Communication Port **************************************/
	// BIT RATE
	public StringWithKey bitRateDefault = new StringWithKey();
	/**
	 * For each Real/Coded pair, getValuesFromKeyword returns the Real array and
	 * getCodedValuesFromKeyword the Coded array for the same key.
	 */
	public String bitRateRealValues[];
	public String bitRateCodedValues[];

	// DATA BITS
	public StringWithKey dataBitsDefault = new StringWithKey();
	public String dataBitsRealValues[];
	public String dataBitsCodedValues[];
	
	// STOP BITS
	public StringWithKey stopBitsDefault = new StringWithKey();
	public String stopBitsRealValues[];
	public String stopBitsCodedValues[];
	
	// PARITY
	public StringWithKey parityDefault = new StringWithKey();
	public String parityRealValues[];
	public String parityCodedValues[];
	
	// FLOW CONTROL
	public StringWithKey flowControlDefault = new StringWithKey();
	public String flowControlRealValues[];
	public String flowControlCodedValues[];		
	
	// TIMEOUT ON SERIAL
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();

	// SERIAL LINK 2
	public StringWithKey serialLink2Default = new StringWithKey();
	public String serialLink2RealValues[];
	public String serialLink2CodedValues[];
		
	// ALARM BUFFER SIZE
	public StringWithKey alarmBufferSizeDefault = new StringWithKey();
	/**
	 * Parameters with a single Values array have no coded form: getCodedValuesFromKeyword returns
	 * null for their keys without logging.
	 */
	public String alarmBufferSizeValues[];
		
	/** Radio parameters ****************************************/		
	// RADIO CHANNEL
	public StringWithKey radioChannelDefault = new StringWithKey();
	/**
	 * Stays "" until assigned. getValuesFromKeyword runs Integer.parseInt on it for the radio
	 * channel key, so by then it must hold a decimal integer, or NumberFormatException is thrown.
	 */
	public String radioChannelMax = "";
	
	// TRANSMISSION RATE
	public StringWithKey transmissionRateDefault = new StringWithKey();
	/**
	 * Transmission rate, RF output power and frequency sub band have only Real arrays.
	 * getCodedValuesFromKeyword has no branch for them, so their keys reach its "not found" log
	 * and get null.
	 */
	public String transmissionRateRealValues[];

	// RFOUTPUT POWER
	public StringWithKey RFOutputPowerDefault = new StringWithKey();
	public String RFOutputPowerRealValues[];
	
	// DURATION CARRIER
	public StringWithKey durationCarrierDefault = new StringWithKey();
	public String durationCarrierValues[];
	
	// FREQUENCY SUB BAND
	public StringWithKey frequencySubBandDefault = new StringWithKey();
	public String frequencySubBandRealValues[];		
	
	/** Operating mode parameters ****************************************/		
	// RADIO CHANNEL 2
	public StringWithKey radioChannel2Default = new StringWithKey();
	/**
	 * Same rule as radioChannelMax, read for the radio channel 2 key.
	 */
	public String radioChannel2Max = "";		
	
	// OPERATING MODE
	public StringWithKey operatingModeDefault = new StringWithKey();
	public String operatingModeRealValues[];
	public String operatingModeCodedValues[];
	
	// AUTO REPEAT
	public StringWithKey autoRepeatDefault = new StringWithKey();
	public String autoRepeatRealValues[];
	public String autoRepeatCodedValues[];
	
	// COMPATIBILITY
	public StringWithKey compatibilityDefault = new StringWithKey();
	public String compatibilityRealValues[];
	public String compatibilityCodedValues[];
	
	// ITERATION NUMBER
	public StringWithKey iterationNumberDefault = new StringWithKey();
	public String iterationNumberValues[];
	
	// REPEATER NUMBER
	public StringWithKey repeaterNumberDefault = new StringWithKey();
	public String repeaterNumberValues[];
	
	// STANDBY
	public StringWithKey standbyDefault = new StringWithKey();
	public String standbyRealValues[];
	public String standbyCodedValues[];
	
	// INTERSCANNING TIME
	public StringWithKey interscanningTimeDefault = new StringWithKey();
	public String interscanningTimeValues[];
	
	// RADIO SCANNING TIME
	public StringWithKey radioScanningTimeDefault = new StringWithKey();
	public String radioScanningTimeValues[];			
		
	// INACTIVITY TIME
	public StringWithKey inactivityTimeDefault = new StringWithKey();
	public String inactivityTimeValues[];			
		
	// NETWORK NUMBER
	public StringWithKey networkNumberDefault = new StringWithKey();
	public String networkNumberValues[];				
		
	// CLIENT ID
	public StringWithKey clientIdDefault = new StringWithKey();
	public String clientIdValues[];			
				
	// CLIENT NUMBER
	public StringWithKey clientNumberDefault = new StringWithKey();
	public String clientNumberValues[];	
				
	// NETWORK CONFIGURATION
	public StringWithKey networkConfigDefault = new StringWithKey();
	public String networkConfigValues[];
	/**
	 * The network sub-parameters below each have a Real/Coded pair, unlike networkConfigValues,
	 * whose key gets null from getCodedValuesFromKeyword.
	 */
	public StringWithKey networkClientIdDefault = new StringWithKey();
	public String networkClientIdRealValues[];
	public String networkClientIdCodedValues[];
	public StringWithKey networkCrDefault = new StringWithKey();
	public String networkCrRealValues[];
	public String networkCrCodedValues[];
	public StringWithKey networkBssCompatibleDefault = new StringWithKey();
	public String networkBssCompatibleRealValues[];
	public String networkBssCompatibleCodedValues[];
	public StringWithKey networkAckRequiredDefault = new StringWithKey();
	public String networkAckRequiredRealValues[];
	public String networkAckRequiredCodedValues[];
	public StringWithKey networkSendOkDefault = new StringWithKey();
	public String networkSendOkRealValues[];
	public String networkSendOkCodedValues[];
	public StringWithKey networkHeader2Default = new StringWithKey();
	public String networkHeader2RealValues[];
	public String networkHeader2CodedValues[];
				
	// DEFAUT SECURED CLIENT
	public StringWithKey defaultSecuredClientDefault = new StringWithKey();
	public String defaultSecuredClientValues[];
				
	/** MODEM STATUS *********/	
	public StringWithKey type = new StringWithKey();
	/**
	 * getDataFromKeyword and setDataFromKeyword serve type, version and serialNumber, but both
	 * values methods refuse them with a log line and null.
	 */
	public StringWithKey version = new StringWithKey();
	
	// SERIAL NUMBER
	public StringWithKey serialNumber = new StringWithKey();

	
	
	/***************************************************************************************
	 * specific function getDataFromKeyword() 
	 * 
	 * it does : return the default parameter for the given keyword. 
	 * 
	 **************************************************************************************/	
	public String getDataFromKeyword(String key)
	{
		/** CONFIGURATION *****************************/

		// ALARM BUFFER SIZE
		if (key.equals(alarmBufferSizeDefault.getKey())) 
			return alarmBufferSizeDefault.getValue();

		// BIT RATE
		if (key.equals(bitRateDefault.getKey())) 
			return bitRateDefault.getValue();

		// CLIENT ID
		if (key.equals(clientIdDefault.getKey())) 
			return clientIdDefault.getValue();
			
		// CLIENT NUMBER
		if (key.equals(clientNumberDefault.getKey())) 
			return clientNumberDefault.getValue();
		
		// NETWORK CONFIGURATION
		if (key.equals(networkConfigDefault.getKey())) 
			return networkConfigDefault.getValue();
		// NETWORK CLIENT ID
		if (key.equals(networkClientIdDefault.getKey())) 
			return networkClientIdDefault.getValue();
		// NETWORK Cr
		if (key.equals(networkCrDefault.getKey())) 
			return networkCrDefault.getValue();
		// NETWORK COMPATIBLE
		if (key.equals(networkBssCompatibleDefault.getKey())) 
			return networkBssCompatibleDefault.getValue();
		// NETWORK ACKNOWLEDGEMENT REQUIRED
		if (key.equals(networkAckRequiredDefault.getKey())) 
			return networkAckRequiredDefault.getValue();
		// NETWORK SEND OK
		if (key.equals(networkSendOkDefault.getKey())) 
			return networkSendOkDefault.getValue();
		// NETWORK HEADER 2
		if (key.equals(networkHeader2Default.getKey())) 
			return networkHeader2Default.getValue();
					
		// DEFAULT SECURED CLIENT
		if (key.equals(defaultSecuredClientDefault.getKey())) 
			return defaultSecuredClientDefault.getValue();
					
		// DATA BITS
		if (key.equals(dataBitsDefault.getKey())) 
			return dataBitsDefault.getValue();

		// DURATION CARRIER
		if (key.equals(durationCarrierDefault.getKey())) 
			return durationCarrierDefault.getValue();
					
		// FLOW CONTROL
		if (key.equals(flowControlDefault.getKey())) 
			return flowControlDefault.getValue();

		// FREQUENCY
		if (key.equals(frequencyDefault.getKey())) 
			return frequencyDefault.getValue();

		// ITERATION NUMBER
		if (key.equals(iterationNumberDefault.getKey())) 
			return iterationNumberDefault.getValue();
			
		// REPEATER NUMBER
		if (key.equals(repeaterNumberDefault.getKey())) 
			return repeaterNumberDefault.getValue();
			
		// INTERSCANNING TIME
		if (key.equals(interscanningTimeDefault.getKey())) 
			return interscanningTimeDefault.getValue();

		// RADIO SCANNING TIME
		if (key.equals(radioScanningTimeDefault.getKey())) 
			return radioScanningTimeDefault.getValue();
		
		// INACTIVITY TIME
		if (key.equals(inactivityTimeDefault.getKey())) 
			return inactivityTimeDefault.getValue();
		
		// NETWORK NUMBER
		if (key.equals(networkNumberDefault.getKey())) 
			return networkNumberDefault.getValue();
		
		// OPERATING MODE
		if (key.equals(operatingModeDefault.getKey())) 
			return operatingModeDefault.getValue();
					
		// AUTO REPEAT
		if (key.equals(autoRepeatDefault.getKey())) 
			return autoRepeatDefault.getValue();
					
		// COMPATIBILITY
		if (key.equals(compatibilityDefault.getKey())) 
			return compatibilityDefault.getValue();
					
		// STANDBY
		if (key.equals(standbyDefault.getKey())) 
			return standbyDefault.getValue();
					
		// PARITY
		if (key.equals(parityDefault.getKey())) 
			return parityDefault.getValue();
		
		// RADIO CHANNEL
		if (key.equals(radioChannelDefault.getKey())) 
			return radioChannelDefault.getValue();	
		// RADIO CHANNEL 2
		if (key.equals(radioChannel2Default.getKey())) 
			return radioChannel2Default.getValue();
		
		// SERIAL NUMBER
		if (key.equals(serialNumber.getKey())) 
			return serialNumber.getValue();
		
		// STOP BITS
		if (key.equals(stopBitsDefault.getKey())) 
			return stopBitsDefault.getValue();
		
		// TIMEOUT ON SERIAL
		if (key.equals(timeOutOnSerialDefault.getKey())) 
			return timeOutOnSerialDefault.getValue();
		
		// SERIAL LINK 2
		if (key.equals(serialLink2Default.getKey())) 
			return serialLink2Default.getValue();
		
		// TRANSMISSION RATE
		if (key.equals(transmissionRateDefault.getKey())) 
			return transmissionRateDefault.getValue();
		
		// RFOUTPUT POWER
		if (key.equals(RFOutputPowerDefault.getKey())) 
			return RFOutputPowerDefault.getValue();
		
		// FREQUENCY SUB BAND
		if (key.equals(frequencySubBandDefault.getKey())) 
			return frequencySubBandDefault.getValue();
		
		/*** MODEM STATUS *****************************************/
		// MODEM TYPE
		if (key.equals(type.getKey())) 
			return type.getValue();
		
		// MODEM VERSION
		if (key.equals(version.getKey())) 
			return version.getValue();
		
			
		// Reached only when no field's key equals key. Because every test returns, the earliest
		// field in this order wins if two fields share a key. The frequency key is answered here,
		// though the values methods have no branch for it.
		mtc.MainFrame.writeInLog("M433MC_integra::getDataFromKeyword" + " - key '" + key
				+ "' not found in M433MC_integra modem");
		// Null means the key is unknown, so callers must check before using the result.
		return null;
	}

	
	
	/***************************************************************************************
	 * specific function setDataFromKeyword()
	 * 
	 * it does : put data into the default field of the given keyword. 
	 * 
	 **************************************************************************************/	
	public void setDataFromKeyword(String key, String data)
	{
		/** CONFIGURATION *****************************/

		// ALARM BUFFER SIZE
		if (key.equals(alarmBufferSizeDefault.getKey())) 
			alarmBufferSizeDefault.setValue(data);
		
		// BIT RATE
		else if (key.equals(bitRateDefault.getKey())) 
			bitRateDefault.setValue(data);

		// CLIENT ID
		else if (key.equals(clientIdDefault.getKey())) 
			clientIdDefault.setValue(data);
			
		// CLIENT NUMBER
		else if (key.equals(clientNumberDefault.getKey())) 
			clientNumberDefault.setValue(data);
		
		// NETWORK CONFIGURATION
		else if (key.equals(networkConfigDefault.getKey())) 
			networkConfigDefault.setValue(data);
		// NETWORK CLIENT ID
		else if (key.equals(networkClientIdDefault.getKey())) 
			networkClientIdDefault.setValue(data);
		// NETWORK Cr
		else if (key.equals(networkCrDefault.getKey())) 
			networkCrDefault.setValue(data);
		// NETWORK COMPATIBLE
		else if (key.equals(networkBssCompatibleDefault.getKey())) 
			networkBssCompatibleDefault.setValue(data);
		// NETWORK ACKNOWLEDGEMENT REQUIRED
		else if (key.equals(networkAckRequiredDefault.getKey())) 
			networkAckRequiredDefault.setValue(data);
		// NETWORK SEND OK
		else if (key.equals(networkSendOkDefault.getKey())) 
			networkSendOkDefault.setValue(data);
		// NETWORK HEADER 2
		else if (key.equals(networkHeader2Default.getKey())) 
			networkHeader2Default.setValue(data);
					
		// DEFAULT SECURED CLIENT
		else if (key.equals(defaultSecuredClientDefault.getKey())) 
			defaultSecuredClientDefault.setValue(data);
					
		// DATA BITS
		else if (key.equals(dataBitsDefault.getKey())) 
			dataBitsDefault.setValue(data);

		// DURATION CARRIER
		else if (key.equals(durationCarrierDefault.getKey())) 
			durationCarrierDefault.setValue(data);
					
		// FLOW CONTROL
		else if (key.equals(flowControlDefault.getKey())) 
			flowControlDefault.setValue(data);

		// FREQUENCY
		else if (key.equals(frequencyDefault.getKey())) 
			frequencyDefault.setValue(data);

		// ITERATION NUMBER
		else if (key.equals(iterationNumberDefault.getKey())) 
			iterationNumberDefault.setValue(data);
			
		// INTERSCANNING TIME
		else if (key.equals(interscanningTimeDefault.getKey())) 
			interscanningTimeDefault.setValue(data);

		// RADIO SCANNING TIME
		else if (key.equals(radioScanningTimeDefault.getKey())) 
			radioScanningTimeDefault.setValue(data);
		
		else if (key.equals(inactivityTimeDefault.getKey())) 
			inactivityTimeDefault.setValue(data);
		
		// NETWORK NUMBER
		else if (key.equals(networkNumberDefault.getKey())) 
			networkNumberDefault.setValue(data);
		
		// OPERATING MODE
		else if (key.equals(operatingModeDefault.getKey())) 
			operatingModeDefault.setValue(data);
					
		// AUTO REPEAT
		else if (key.equals(autoRepeatDefault.getKey())) 
			autoRepeatDefault.setValue(data);
					
		// COMPATIBILITY
		else if (key.equals(compatibilityDefault.getKey())) 
			compatibilityDefault.setValue(data);
					
		// STANDBY
		else if (key.equals(standbyDefault.getKey())) 
			standbyDefault.setValue(data);
					
		// PARITY
		else if (key.equals(parityDefault.getKey())) 
			parityDefault.setValue(data);
		
		// RADIO CHANNEL
		else if (key.equals(radioChannelDefault.getKey())) 
			radioChannelDefault.setValue(data);
		// RADIO CHANNEL 2
		else if (key.equals(radioChannel2Default.getKey())) 
			radioChannel2Default.setValue(data);
		
		// REPEATER NUMBER
		else if (key.equals(repeaterNumberDefault.getKey())) 
			repeaterNumberDefault.setValue(data);
		
		// SERIAL LINK 2
		else if (key.equals(serialLink2Default.getKey())) 
			serialLink2Default.setValue(data);

		// SERIAL NUMBER
		else if (key.equals(serialNumber.getKey())) 
			serialNumber.setValue(data);
		
		// STOP BITS
		else if (key.equals(stopBitsDefault.getKey())) 
			stopBitsDefault.setValue(data);
		
		// TIMEOUT ON SERIAL
		else if (key.equals(timeOutOnSerialDefault.getKey())) 
			timeOutOnSerialDefault.setValue(data); 
		
		// TRANSMISSION RATE
		else if (key.equals(transmissionRateDefault.getKey())) 
			transmissionRateDefault.setValue(data); 
		
		// RFOUTPUT POWER
		else if (key.equals(RFOutputPowerDefault.getKey())) 
			RFOutputPowerDefault.setValue(data); 
		
		// FREQUENCY SUB BAND
		else if (key.equals(frequencySubBandDefault.getKey())) 
			frequencySubBandDefault.setValue(data); 
		
		/*** MODEM STATUS *****************************************/
		// MODEM TYPE
		else if (key.equals(type.getKey())) 
			type.setValue(data);

		// MODEM VERSION
		else if (key.equals(version.getKey())) 
			version.setValue(data);		
		
		else 
		{
			// An unknown key is only logged. Nothing is stored and no exception is thrown, so a
			// caller cannot tell from the return that the value was dropped. In this else-if
			// chain, only the first field whose key matches is set.
			mtc.MainFrame.writeInLog("M433MC_integra::setDataFromKeyword" + " - key '" + key
			+ "' not found in M433MC_integra modem");
		}
	}

	
	
	/***************************************************************************************
	 * specific function getValuesFromKeyword()
	 * 
	 *   Return the values array of the parameters specified by the keyword 'key'.
	 * 
	 **************************************************************************************/
	public String[] getValuesFromKeyword(String key)
	{
		/** CONFIGURATION *****************************/

		// ALARM BUFFER SIZE
		if (key.equals(alarmBufferSizeDefault.getKey())) 
			return alarmBufferSizeValues;
		
		// Bit Rate
		else if (key.equals(bitRateDefault.getKey())) 
			return bitRateRealValues;

		// CLIENT ID
		else if (key.equals(clientIdDefault.getKey())) 
			return clientIdValues;
			
		// CLIENT NUMBER
		else if (key.equals(clientNumberDefault.getKey())) 
			return clientNumberValues;
		
		// NETWORK CONFIGURATION
		else if (key.equals(networkConfigDefault.getKey())) 
			return networkConfigValues;
		// NETWORK CLIENT ID
		else if (key.equals(networkClientIdDefault.getKey())) 
			return networkClientIdRealValues;
		// NETWORK Cr
		else if (key.equals(networkCrDefault.getKey())) 
			return networkCrRealValues;
		// NETWORK COMPATIBLE
		else if (key.equals(networkBssCompatibleDefault.getKey())) 
			return networkBssCompatibleRealValues;
		// NETWORK ACKNOWLEDGEMENT REQUIRED
		else if (key.equals(networkAckRequiredDefault.getKey())) 
			return networkAckRequiredRealValues;
		// NETWORK SEND OK
		else if (key.equals(networkSendOkDefault.getKey())) 
			return networkSendOkRealValues;
		// NETWORK HEADER 2
		else if (key.equals(networkHeader2Default.getKey())) 
			return networkHeader2RealValues;
					
		// DEFAULT SECURED CLIENT
		else if (key.equals(defaultSecuredClientDefault.getKey())) 
			return defaultSecuredClientValues;
					
		// DATA BITS
		else if (key.equals(dataBitsDefault.getKey())) 
			return dataBitsRealValues;

		// CARRIER DURATION
		else if (key.equals(durationCarrierDefault.getKey())) 
			return durationCarrierValues;
					
		// FLOW CONTROL
		else if (key.equals(flowControlDefault.getKey())) 
			return flowControlRealValues;

		// Frequency : CANNOT BE ASKED

		// ITERATION NUMBER
		else if (key.equals(iterationNumberDefault.getKey())) 
			return iterationNumberValues;
			
		// INTERSCANNING TIME
		else if (key.equals(interscanningTimeDefault.getKey())) 
			return interscanningTimeValues;

		// RADIO SCANNING TIME
		else if (key.equals(radioScanningTimeDefault.getKey())) 
			return radioScanningTimeValues;
		
		// INACTIVITY TIME
		else if (key.equals(inactivityTimeDefault.getKey())) 
			return inactivityTimeValues;
		
		// NETWORK NUMBER
		else if (key.equals(networkNumberDefault.getKey())) 
			return networkNumberValues;
		
		// OPERATING MODE
		else if (key.equals(operatingModeDefault.getKey())) 
			return operatingModeRealValues;
					
		// AUTO REPEAT
		else if (key.equals(autoRepeatDefault.getKey())) 
			return autoRepeatRealValues;
					
		// COMPATIBILITY
		else if (key.equals(compatibilityDefault.getKey())) 
			return compatibilityRealValues;
					
		// STANDBY
		else if (key.equals(standbyDefault.getKey())) 
			return standbyRealValues;
					
		// PARITY
		else if (key.equals(parityDefault.getKey())) 
			return parityRealValues;
		
		// RADIO CHANNEL
		else if (key.equals(radioChannelDefault.getKey())) 
		{			
			// The choices are generated, not stored: "0" up to max - 1. For example,
			// radioChannelMax "4" gives {"0","1","2","3"}.
			int max = Integer.parseInt(radioChannelMax);
			// A max of 0 yields an empty array. A negative max throws NegativeArraySizeException
			// here.
			String[] localValues = new String[max];
			for(int i = 0; i< max; i++)
				localValues[i] = Integer.toString(i);

			// A new array is built on every call, so a caller may change it freely. The other
			// branches return the field arrays themselves, so writes into those change this
			// modem's tables.
			return localValues;
		}
		// RADIO CHANNEL 2
		else if (key.equals(radioChannel2Default.getKey())) 
		{			
			// Same generation as the radio channel branch, bounded by radioChannel2Max. For
			// example, "3" gives {"0","1","2"}.
			int max = Integer.parseInt(radioChannel2Max);
			String[] localValues = new String[max];
			for(int i = 0; i< max; i++)
				localValues[i] = Integer.toString(i);

			// A new array on every call, as above.
			return localValues;
		}
		
		// REPEATER NUMBER
		else if (key.equals(repeaterNumberDefault.getKey())) 
			return repeaterNumberValues;
		
		// SERIAL LINK 2
		else if (key.equals(serialLink2Default.getKey())) 
			return serialLink2RealValues;
		
		// SERIAL NUMBER : CANNOT BE ASKED
		else if (key.equals(serialNumber.getKey())) 
		{
			// The serial number has no list of choices. The key is known, but the caller gets the
			// same null as for an unknown key, and only the log text tells them apart.
			mtc.MainFrame.writeInLog("M433MC_integra::getValuesFromKeyword"
					+ " shall not ask for " + key);				// never ask for serialNumber
			// getDataFromKeyword and setDataFromKeyword still read and write the serial number.
			return null;
		}
			
		// STOP BITS
		else if (key.equals(stopBitsDefault.getKey())) 
			return stopBitsRealValues;
		
		// TIMEOUT ON SERIAL : CANNOT BE ASKED
		else if (key.equals(timeOutOnSerialDefault.getKey())) 
		{
			// Timeout on serial has no option arrays. Its value is reached only through
			// getDataFromKeyword and setDataFromKeyword.
			mtc.MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			// The same null as an unknown key, so the caller must check for null.
			return null;
		}	
		
		// TRANSMISSION RATE
		else if (key.equals(transmissionRateDefault.getKey())) 
			return transmissionRateRealValues;
		
		// RFOUTPUT POWER
		else if (key.equals(RFOutputPowerDefault.getKey())) 
			return RFOutputPowerRealValues;
		
		// FREQUENCY SUB BAND
		else if (key.equals(frequencySubBandDefault.getKey())) 
			return frequencySubBandRealValues;
		
		/*** MODEM STATUS *****************************************/
		
		// MODEM TYPE : CANNOT BE ASKED
		else if (key.equals(type.getKey())) 
		{
			// The modem type is status, not a choosable setting, so no list exists for it.
			mtc.MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			// The same null as an unknown key, so the caller must check for null.
			return null;
		}
		
		// MODEM VERSION : CANNOT BE ASKED
		else if (key.equals(version.getKey())) 
		{
			// The modem version is status, not a choosable setting, so no list exists for it.
			mtc.MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			// The same null as an unknown key, so the caller must check for null.
			return null;
		}
		
		// Keys with no branch above end here, the frequency key included.
		mtc.MainFrame.writeInLog("M433MC_integra::getValuesFromKeyword"
				+ " - key '" + key + "' not found in M433MC_integra modem");
		
		// Null here and null from a refused key look the same to the caller. Only the log line
		// differs.
		return null;
	}
		
	

	/***************************************************************************************
	 * specific function getCodedValuesFromKeyword() 
	 * 
	 * It returns the array of coded values for the parameter given by key. 
	 * 
	 **************************************************************************************/
	public String[] getCodedValuesFromKeyword(String key)
	{		
		/** CONFIGURATION *****************************/

		// ALARM BUFFER SIZE
		if (key.equals(alarmBufferSizeDefault.getKey())) 
			return null;

		// Bit Rate
		else if (key.equals(bitRateDefault.getKey()))
			return bitRateCodedValues;

		// CLIENT ID
		else if (key.equals(clientIdDefault.getKey())) 
			return null;
			
		// CLIENT NUMBER
		else if (key.equals(clientNumberDefault.getKey())) 
			return null;
		
		// NETWORK CONFIGURATION
		else if (key.equals(networkConfigDefault.getKey())) 
			return null;
		// NETWORK CLIENT ID
		else if (key.equals(networkClientIdDefault.getKey())) 
			return networkClientIdCodedValues;
		// NETWORK Cr
		else if (key.equals(networkCrDefault.getKey())) 
			return networkCrCodedValues;
		// NETWORK COMPATIBLE
		else if (key.equals(networkBssCompatibleDefault.getKey())) 
			return networkBssCompatibleCodedValues;
		// NETWORK ACKNOWLEDGEMENT REQUIRED
		else if (key.equals(networkAckRequiredDefault.getKey())) 
			return networkAckRequiredCodedValues;
		// NETWORK SEND OK
		else if (key.equals(networkSendOkDefault.getKey())) 
			return networkSendOkCodedValues;
		// NETWORK HEADER 2
		else if (key.equals(networkHeader2Default.getKey())) 
			return networkHeader2CodedValues;
					
		// DEFAULT SECURED CLIENT
		else if (key.equals(defaultSecuredClientDefault.getKey())) 
			return null;
					
		// DATA BITS
		else if (key.equals(dataBitsDefault.getKey())) 
			return dataBitsCodedValues;

		// CARRIER DURATION
		else if (key.equals(durationCarrierDefault.getKey())) 
			return null;
					
		// FLOW CONTROL
		else if (key.equals(flowControlDefault.getKey())) 
			return flowControlCodedValues;

		// Frequency : CANNOT BE ASKED

		// ITERATION NUMBER
		else if (key.equals(iterationNumberDefault.getKey())) 
			return null;
			
		// REPEATER NUMBER
		else if (key.equals(repeaterNumberDefault.getKey())) 
			return null;
				
		// INTERSCANNING TIME
		else if (key.equals(interscanningTimeDefault.getKey())) 
			return null;

		// RADIO SCANNING TIME
		else if (key.equals(radioScanningTimeDefault.getKey())) 
			return null;
			
		// INACTIVITY TIME
		else if (key.equals(inactivityTimeDefault.getKey())) 
			return null;
		
		// NETWORK NUMBER
		else if (key.equals(networkNumberDefault.getKey())) 
			return null;		
		
		// OPERATING MODE
		else if (key.equals(operatingModeDefault.getKey())) 
			return operatingModeCodedValues;
					
		// AUTO REPEAT
		else if (key.equals(autoRepeatDefault.getKey())) 
			return autoRepeatCodedValues;
					
		// COMPATIBILITY
		else if (key.equals(compatibilityDefault.getKey())) 
			return compatibilityCodedValues;
					
		// STANDBY
		else if (key.equals(standbyDefault.getKey())) 
			return standbyCodedValues;
					
		// PARITY
		else if (key.equals(parityDefault.getKey())) 
			return parityCodedValues;
		
		// RADIO CHANNEL
		else if (key.equals(radioChannelDefault.getKey())) 
			return null;
		
		// RADIO CHANNEL 2
		else if (key.equals(radioChannel2Default.getKey())) 
			return null;
				
		// SERIAL NUMBER : CANNOT BE ASKED
		else if (key.equals(serialNumber.getKey())) 
		{
			// The serial number is refused here just as in getValuesFromKeyword.
			mtc.MainFrame.writeInLog("M433MC_integra::getValuesFromKeyword"
					+ " shall not ask for " + key);			// never ask for serialNumber 
			// The same null as for parameters that have no coded form.
			return null;
		}
			
		// STOP BITS
		else if (key.equals(stopBitsDefault.getKey())) 
			return stopBitsCodedValues;
		
		// TIMEOUT ON SERIAL : CANNOT BE ASKED
		else if (key.equals(timeOutOnSerialDefault.getKey())) 
		{
			// Timeout on serial has no coded array, just as it has no real one.
			mtc.MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			// The same null as for an unknown key.
			return null;
		}	
		
		// SERIAL LINK 2
		else if (key.equals(serialLink2Default.getKey())) 
			return serialLink2CodedValues;
		
		// TRANSMISSION RATE : CANNOT BE ASKED
		
		// RFOUTPUT POWER : CANNOT BE ASKED

		// FREQUENCY SUB BAND : CANNOT BE ASKED

		/*** MODEM STATUS **************************************************/
		// MODEM TYPE : CANNOT BE ASKED
		else if (key.equals(type.getKey())) 
		{
			// The modem type is refused in both values methods.
			mtc.MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			// The same null as for an unknown key.
			return null;
		}
		
		// MODEM VERSION : CANNOT BE ASKED
		else if (key.equals(version.getKey())) 
		{
			// The modem version is refused in both values methods.
			mtc.MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			// The same null as for an unknown key.
			return null;
		}
			
		// Besides unknown keys, this also logs the frequency, transmission rate, RF output power
		// and frequency sub band keys, which have no branch here.
		mtc.MainFrame.writeInLog("M433MC_integra::getCodedValuesFromKeyword"
				+ " - key '" + key + "' not found in M433MC_integra modem");
		// Null is returned in three cases: for parameters with no coded form (no log), for refused
		// keys (logged) and for keys without a branch (logged). Callers must handle null in every
		// case.
		return null;
	}

		
}
