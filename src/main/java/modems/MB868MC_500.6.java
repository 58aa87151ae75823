package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Holds the settings of one modem, each one reached through its configuration keyword.
 * setDataFromKeyword stores a value, getValuesFromKeyword gives the choices to display, and
 * getCodedValuesFromKeyword gives their coded form. Adding a setting means adding a branch to all
 * three.
 */
public class MB868MC_500 extends MtcModem implements MtcModemInterface {

	/**
	 * Type, version and serial number can be set through setDataFromKeyword, but both lookups log
	 * and return null for them because they have no choice list.
	 */
	public StringWithKey type = new StringWithKey();
	public StringWithKey version = new StringWithKey();
	public StringWithKey serialNumber = new StringWithKey();

	public StringWithKey frequencyDefault = new StringWithKey();
	public StringWithKey bitRateDefault = new StringWithKey();
	
	/** The bit rate real values. */
	public String [] bitRateRealValues;
	
	/** The bit rate coded values. */
	public String [] bitRateCodedValues;
	
	/**
	 * Each setting with real and coded arrays is answered by both lookups: the real array by
	 * getValuesFromKeyword and the coded array by getCodedValuesFromKeyword.
	 */
	public StringWithKey dataBitsDefault= new StringWithKey();
	
	/** The data bits real values. */
	public String [] dataBitsRealValues;
	
	/** The data bits coded values. */
	public String [] dataBitsCodedValues;
	public StringWithKey stopBitsDefault= new StringWithKey();
	
	/** The stop bits real values. */
	public String [] stopBitsRealValues;
	
	/** The stop bits coded values. */
	public String [] stopBitsCodedValues;
	
	public StringWithKey parityDefault= new StringWithKey();

	/** The parity real values. */
	public String [] parityRealValues;
	
	/** The parity coded values. */
	public String [] parityCodedValues;
	
	/** The flow control default. */
	public StringWithKey flowControlDefault= new StringWithKey();
	
	/** The flow control real values. */
	public String [] flowControlRealValues;
	
	/** The flow control coded values. */
	public String [] flowControlCodedValues;
	
	/** The time out on serial default. */
	public StringWithKey timeOutOnSerialDefault= new StringWithKey();
	
	/** The serial link default. */
	public StringWithKey serialLinkDefault= new StringWithKey();
	
	/** The serial link real values. */
	public String [] serialLinkRealValues;
	
	/** The serial link coded values. */
	public String [] serialLinkCodedValues;
	/**
	 * The filling rate has a single values list, so the coded lookup returns null for its key.
	 */
	public StringWithKey fillingRateDefault= new StringWithKey();
	
	/** The filling rate values. */
	public String [] fillingRateValues;
	
	/** The transmission rate default. */
	public StringWithKey transmissionRateDefault= new StringWithKey();
	
	/** The transmission rate real values. */
	public String [] transmissionRateRealValues;
	
	/** The transmission rate coded values. */
	public String [] transmissionRateCodedValues;
	
	/** The RF output power default. */
	public StringWithKey RFOutputPowerDefault= new StringWithKey();
	
	/** The RF output power real values. */
	public String [] RFOutputPowerRealValues;
	
	/** The RF output power coded values. */
	public String [] RFOutputPowerCodedValues;
	
	/** The radio channel default. */
	public StringWithKey radioChannelDefault= new StringWithKey();
	
	/** The radio channel max. */
	public String radioChannelMax="";
	
	/** The duration carrier default. */
	public StringWithKey durationCarrierDefault= new StringWithKey();
	
	/** The duration carrier values. */
	public String [] durationCarrierValues;
	
	/** The radio channel2 default. */
	public StringWithKey radioChannel2Default= new StringWithKey();
	
	/** The radio channel2 max. */
	public String radioChannel2Max="";
	public StringWithKey operatingModeDefault= new StringWithKey();
	
	/** The operating mode real values. */
	public String [] operatingModeRealValues;
	
	/** The operating mode coded values. */
	public String [] operatingModeCodedValues;
	
	/** The auto repeat default. */
	public StringWithKey autoRepeatDefault= new StringWithKey();

	/** The auto repeat real values. */
	public String [] autoRepeatRealValues;
	
	/** The auto repeat coded values. */
	public String [] autoRepeatCodedValues;
	
	/** The compatibility default. */
	public StringWithKey compatibilityDefault= new StringWithKey();

	/** The compatibility real values. */
	public String [] compatibilityRealValues;
	
	/** The compatibility coded values. */
	public String [] compatibilityCodedValues;
	
	/** The iteration number default. */
	public StringWithKey iterationNumberDefault= new StringWithKey();
	/**
	 * There is no coded counterpart, so the coded lookup returns null for the iteration number
	 * key.
	 */
	public String [] iterationNumberValues;
	
	/** The repeater number default. */
	public StringWithKey repeaterNumberDefault= new StringWithKey();
	/**
	 * There is no coded counterpart, so the coded lookup returns null for the repeater number key.
	 */
	public String [] repeaterNumberValues;
	
	/** The standby default. */
	public StringWithKey standbyDefault= new StringWithKey();

	/** The standby real values. */
	public String [] standbyRealValues;
	
	/** The standby coded values. */
	public String [] standbyCodedValues;
	
	/** The network number default. */
	public StringWithKey networkNumberDefault= new StringWithKey();

	/**
	 * The values are offered without a coded form, and the coded lookup returns null.
	 */
	public String [] networkNumberValues;
	
	/** The client id default. */
	public StringWithKey clientIdDefault= new StringWithKey();

	/**
	 * The client id has no coded form, and the coded lookup returns null.
	 */
	public String [] clientIdValues;
	
	/** The client number default. */
	public StringWithKey clientNumberDefault= new StringWithKey();

	/**
	 * The client number has no coded form, and the coded lookup returns null.
	 */
	public String [] clientNumberValues;
	
	/** The network config default. */
	public StringWithKey networkConfigDefault= new StringWithKey();

	/**
	 * The network config has no coded form, and the coded lookup returns null.
	 */
	public String [] networkConfigValues;
	
	/** The network client id default. */
	public StringWithKey networkClientIdDefault= new StringWithKey();
	
	/** The network client id real values. */
	public String [] networkClientIdRealValues;
	
	/** The network client id coded values. */
	public String [] networkClientIdCodedValues;
	
	/** The network cr default. */
	public StringWithKey networkCrDefault= new StringWithKey();
	
	/** The network cr real values. */
	public String [] networkCrRealValues;
	
	/** The network cr coded values. */
	public String [] networkCrCodedValues;
	
	/** The network bss compatible default. */
	public StringWithKey networkBssCompatibleDefault= new StringWithKey();
	
	/** The network bss compatible real values. */
	public String [] networkBssCompatibleRealValues;
	
	/** The network ack required default. */
	public StringWithKey networkAckRequiredDefault= new StringWithKey();
	
	/** The network ack required real values. */
	public String [] networkAckRequiredRealValues;
	
	/** The network send ok default. */
	public StringWithKey networkSendOkDefault= new StringWithKey();
	
	/** The network send ok real values. */
	public String [] networkSendOkRealValues;
	
	/** The network send ok coded values. */
	public String [] networkSendOkCodedValues;
	
	/** The network header2 default. */
	public StringWithKey networkHeader2Default= new StringWithKey();
	
	/** The network header2 real values. */
	public String [] networkHeader2RealValues;
	
	/** The default secured client default. */
	public StringWithKey defaultSecuredClientDefault= new StringWithKey();

	/**
	 * There is a single list only, and the coded lookup returns null.
	 */
	public String [] defaultSecuredClientValues;
	
	/** The logic port cfg default. */
	public StringWithKey logicPortCfgDefault= new StringWithKey();

	/**
	 * There is a single list only, and the coded lookup returns null.
	 */
	public String [] logicPortCfgValues;
	
	/** The configuration default. */
	public StringWithKey configurationDefault= new StringWithKey();
	
	/** The configuration real values. */
	public String [] configurationRealValues;
	
	/** The telemetry srv time default. */
	public StringWithKey telemetrySrvTimeDefault= new StringWithKey();

	/**
	 * The server telemetry time has no coded form, and the coded lookup returns null.
	 */
	public String [] telemetrySrvTimeValues;

	/** The telemetry client time default. */
	public StringWithKey telemetryClientTimeDefault= new StringWithKey();

	/**
	 * The client telemetry time has no coded form, and the coded lookup returns null.
	 */
	public String [] telemetryClientTimeValues;
	
	/** The logic ports value default. */
	public StringWithKey logicPortsValueDefault= new StringWithKey();

	/**
	 * There is a single list only, and the coded lookup returns null.
	 */
	public String [] logicPortsValueValues;

	/** The ea1 default. */
	public StringWithKey ea1Default= new StringWithKey();

	/**
	 * The five ea settings each have one plain list, and the coded lookup returns null for all of
	 * them.
	 */
	public String [] ea1Values;
	
	/** The ea2 default. */
	public StringWithKey ea2Default= new StringWithKey();

	public String [] ea2Values;
	
	/** The ea3 default. */
	public StringWithKey ea3Default= new StringWithKey();

	public String [] ea3Values;
	
	/** The ea4 default. */
	public StringWithKey ea4Default= new StringWithKey();

	public String [] ea4Values;
	
	/** The ea5 default. */
	public StringWithKey ea5Default= new StringWithKey();

	public String [] ea5Values;

	/**
	 * Sets the value of the field matching the keyword.
	 *
	 * @param keyword the keyword
	 * @param data the data
	 */
	public void setDataFromKeyword(String keyword, String data) {
 		// The first key that matches wins, so if two fields share a key, the one tested earlier
 		// takes the data. The keyword must not be null, because equals is called on it. The data
 		// is stored as given, with no check against the matching values list. An unknown key is
 		// only logged, and no field changes.
 		if (keyword.equals(autoRepeatDefault.getKey())) autoRepeatDefault.setValue(data);
		else if (keyword.equals(bitRateDefault.getKey())) bitRateDefault.setValue(data);
		else if (keyword.equals(standbyDefault.getKey())) standbyDefault.setValue(data);
		else if (keyword.equals(clientIdDefault.getKey())) clientIdDefault.setValue(data);
		else if (keyword.equals(clientNumberDefault.getKey())) clientNumberDefault.setValue(data);
		else if (keyword.equals(compatibilityDefault.getKey())) compatibilityDefault.setValue(data);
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
		else if (keyword.equals(networkConfigDefault.getKey())) networkConfigDefault.setValue(data);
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
		else if (keyword.equals(networkHeader2Default.getKey())) networkHeader2Default.setValue(data);
		else if (keyword.equals(operatingModeDefault.getKey())) operatingModeDefault.setValue(data);
		else if (keyword.equals(parityDefault.getKey())) parityDefault.setValue(data);
		else if (keyword.equals(radioChannelDefault.getKey())) radioChannelDefault.setValue(data);
		else if (keyword.equals(radioChannel2Default.getKey())) radioChannel2Default.setValue(data);
		else if (keyword.equals(repeaterNumberDefault.getKey())) repeaterNumberDefault.setValue(data);
		else if (keyword.equals(serialLinkDefault.getKey())) serialLinkDefault.setValue(data);
		else if (keyword.equals(serialNumber.getKey())) serialNumber.setValue(data);
		else if (keyword.equals(stopBitsDefault.getKey())) stopBitsDefault.setValue(data);
		else if (keyword.equals(telemetryClientTimeDefault.getKey())) telemetryClientTimeDefault.setValue(data);
		else if(keyword.equals(telemetrySrvTimeDefault.getKey())) telemetrySrvTimeDefault.setValue(data);
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) timeOutOnSerialDefault.setValue(data);
		else if (keyword.equals(transmissionRateDefault.getKey())) transmissionRateDefault.setValue(data);
		else if (keyword.equals(RFOutputPowerDefault.getKey())) RFOutputPowerDefault.setValue(data);
		else if (keyword.equals(type.getKey())) type.setValue(data);
		else if (keyword.equals(version.getKey())) version.setValue(data);
		else MainFrame.writeInLog("MB868MC_500::setDataFromKeyword - key '"+keyword+"' not found in MB868MC_500 modem");
	}


	/**
	 * Gets the values from keyword.
	 *
	 * @param keyword the keyword
	 * @return the values from keyword
	 */
	public String [] getValuesFromKeyword(String keyword) {
 		// Returns the stored array itself, not a copy, so a caller that edits it changes this
 		// modem's list for every later lookup. Any array never assigned stays null, so a null
 		// return can mean an unknown key, a refused key, or a list that was never loaded.
 		if (keyword.equals(autoRepeatDefault.getKey())) return autoRepeatRealValues;
		else if (keyword.equals(bitRateDefault.getKey())) return bitRateRealValues;
		else if (keyword.equals(standbyDefault.getKey())) return standbyRealValues;
		else if (keyword.equals(clientIdDefault.getKey())) return clientIdValues;
		else if (keyword.equals(clientNumberDefault.getKey())) return clientNumberValues;
		else if (keyword.equals(compatibilityDefault.getKey())) return compatibilityRealValues;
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
		else if (keyword.equals(networkConfigDefault.getKey())) return networkConfigValues;
		else if (keyword.equals(iterationNumberDefault.getKey())) return iterationNumberValues;
		else if (keyword.equals(logicPortCfgDefault.getKey())) return logicPortCfgValues;
		else if (keyword.equals(logicPortsValueDefault.getKey())) return logicPortsValueValues;
		else if (keyword.equals(networkAckRequiredDefault.getKey())) return networkAckRequiredRealValues;
		else if (keyword.equals(networkBssCompatibleDefault.getKey())) return networkBssCompatibleRealValues;
		else if (keyword.equals(networkClientIdDefault.getKey())) return networkClientIdRealValues;
		else if (keyword.equals(networkCrDefault.getKey())) return networkCrRealValues;
		else if (keyword.equals(networkNumberDefault.getKey())) return networkNumberValues;
		else if (keyword.equals(networkSendOkDefault.getKey())) return networkSendOkRealValues;
		else if (keyword.equals(networkHeader2Default.getKey())) return networkHeader2RealValues;
		else if (keyword.equals(operatingModeDefault.getKey())) return operatingModeRealValues;
		else if (keyword.equals(parityDefault.getKey())) return parityRealValues;
		else if (keyword.equals(radioChannelDefault.getKey())) {
			// The channel list is built on each call from radioChannelMax rather than stored.
			// parseInt throws NumberFormatException unless the text is a plain integer, and a
			// negative count makes the array allocation throw.
			int tabLen=Integer.parseInt(radioChannelMax);
			String []array=new String[tabLen];
			// Entries run from 0 up to max minus one, so the max itself is never offered. For
			// example, radioChannelMax "3" gives {"0","1","2"}, and "0" gives an empty array.
			for (int i=0;i<tabLen;i++) {
				array[i]=Integer.toString(i);
			}
			return array;
		}
		else if (keyword.equals(radioChannel2Default.getKey())) {
			// Built the same way as the first channel list, but from radioChannel2Max, so the two
			// channels can have different ranges.
			int tabLen=Integer.parseInt(radioChannel2Max);
			String []array=new String[tabLen];
			for (int i=0;i<tabLen;i++) {
				array[i]=Integer.toString(i);
			}
			return array;
		}
		else if (keyword.equals(repeaterNumberDefault.getKey())) return repeaterNumberValues;
		else if (keyword.equals(serialLinkDefault.getKey())) return serialLinkRealValues;
		else if (keyword.equals(serialNumber.getKey())) {
			// Serial number is a value with no selectable list. The caller gets the same null as
			// for an unknown key; only the log line tells them apart.
			MainFrame.writeInLog("MB868MC_500::getValuesFromKeyword shall not ask for "+keyword);
			return null;
		}
		else if (keyword.equals(stopBitsDefault.getKey())) return stopBitsRealValues;
		else if (keyword.equals(telemetryClientTimeDefault.getKey())) return telemetryClientTimeValues;
		else if (keyword.equals(telemetrySrvTimeDefault.getKey())) return telemetrySrvTimeValues;
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
			// Serial time-out has no list either. It is refused with a log line and null.
			MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(transmissionRateDefault.getKey())) return transmissionRateRealValues;
		else if (keyword.equals(RFOutputPowerDefault.getKey())) return RFOutputPowerRealValues;
		else if (keyword.equals(type.getKey())) {
			// Type is fixed for the modem and has no list to choose from, so it is refused here.
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(version.getKey())) {
			// Version is refused the same way as type.
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		else {
			// Unknown keys are logged and answered with null, never with an exception, so the
			// caller must check for null.
			MainFrame.writeInLog("MB868MC_500::getValuesFromKeyword - key '"+keyword+"' not found in MB868MC_500 modem");
			return null;
		}
	}
	
	/**
	 * Gets the coded values from keyword.
	 *
	 * @param keyword the keyword
	 * @return the coded values from keyword
	 */
	public String [] getCodedValuesFromKeyword(String keyword) {
		// Keys whose values are offered only as one plain list, and the two radio channels, return
		// null here. Each key set in setDataFromKeyword should appear in all three dispatchers so
		// that the lookups stay consistent.
		if (keyword.equals(autoRepeatDefault.getKey())) return autoRepeatCodedValues;
		else if (keyword.equals(bitRateDefault.getKey())) return bitRateCodedValues;
		else if (keyword.equals(standbyDefault.getKey())) return standbyCodedValues;
		else if (keyword.equals(clientIdDefault.getKey())) return null;
		else if (keyword.equals(clientNumberDefault.getKey())) return null;
		else if (keyword.equals(compatibilityDefault.getKey())) return compatibilityCodedValues;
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
		else if (keyword.equals(networkConfigDefault.getKey())) return null;
		else if (keyword.equals(iterationNumberDefault.getKey())) return null;
		else if (keyword.equals(logicPortCfgDefault.getKey())) return null;
		else if (keyword.equals(logicPortsValueDefault.getKey())) return null;
		else if (keyword.equals(networkAckRequiredDefault.getKey())) return networkAckRequiredCodedValues;
		else if (keyword.equals(networkBssCompatibleDefault.getKey())) return networkBssCompatibleCodedValues;
		else if (keyword.equals(networkClientIdDefault.getKey())) return networkClientIdCodedValues;
		else if (keyword.equals(networkCrDefault.getKey())) return networkCrCodedValues;
		else if (keyword.equals(networkNumberDefault.getKey())) return null;
		else if (keyword.equals(networkSendOkDefault.getKey())) return networkSendOkCodedValues;
		else if (keyword.equals(networkHeader2Default.getKey())) return networkHeader2CodedValues;
		else if (keyword.equals(operatingModeDefault.getKey())) return operatingModeCodedValues;
		else if (keyword.equals(parityDefault.getKey())) return parityCodedValues;
		else if (keyword.equals(radioChannelDefault.getKey())) return null;
		else if (keyword.equals(radioChannel2Default.getKey())) return null;
		else if (keyword.equals(repeaterNumberDefault.getKey())) return null;
		else if (keyword.equals(serialLinkDefault.getKey())) return serialLinkCodedValues;
		else if (keyword.equals(serialNumber.getKey())) {
			// Same refusal as in getValuesFromKeyword for the serial number.
			MainFrame.writeInLog("MB868MC_500::getValuesFromKeyword shall not ask for "+keyword);
			return null;
		}
		else if (keyword.equals(stopBitsDefault.getKey())) return stopBitsCodedValues;
		else if (keyword.equals(telemetryClientTimeDefault.getKey())) return null;
		else if (keyword.equals(telemetrySrvTimeDefault.getKey())) return null;
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
			MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(transmissionRateDefault.getKey())) return transmissionRateCodedValues;
		else if (keyword.equals(RFOutputPowerDefault.getKey())) return RFOutputPowerCodedValues;
		else if (keyword.equals(type.getKey())) {
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(version.getKey())) {
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		else MainFrame.writeInLog("MB868MC_500::getCodedValuesFromKeyword - key '"+keyword+"' not found in MB868MC_500 modem");
		// Every matched branch returns before this line, so this line is reached only after an
		// unknown key has been logged.
		return null;
	}
}
