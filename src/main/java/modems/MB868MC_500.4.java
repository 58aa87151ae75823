package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Settings of the MB868MC_500 modem. Each setting has an address string and a StringWithKey
 * holding its value. Settings chosen from a list also have parallel arrays of real values and
 * coded values. The three lookups below map an address to one of these.
 */
public class MB868MC_500 extends MtcModem implements MtcModemInterface
{
	public StringWithKey bitRateDefault = new StringWithKey();
	/**
	 * Stays "" until assigned. While several addresses are still "", they all compare equal, so
	 * the lookups can only reach the first of them in branch order.
	 */
	public String bitRateAddress = "";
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
	public StringWithKey serialLinkDefault = new StringWithKey();
	public String serialLinkAddress = "";
	public String[] serialLinkRealValues;
	public String[] serialLinkCodedValues;
	public StringWithKey fillingRateDefault = new StringWithKey();
	public String fillingRateAddress = "";
	public StringWithKey transmissionRateDefault = new StringWithKey();
	public String transmissionRateAddress = "";
	public String[] transmissionRateRealValues;
	public String[] transmissionRateCodedValues;
	public StringWithKey RFOutputPowerDefault = new StringWithKey();
	public String RFOutputPowerAddress = "";
	public String[] RFOutputPowerRealValues;
	public String[] RFOutputPowerCodedValues;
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
	public StringWithKey compatibilityDefault = new StringWithKey();
	public String compatibilityAddress = "";
	public String[] compatibilityRealValues;
	public StringWithKey iterationNumberDefault = new StringWithKey();
	public String iterationNumberAddress = "";
	public StringWithKey repeaterNumberDefault = new StringWithKey();
	public String repeaterNumberAddress = "";
	public StringWithKey standbyDefault = new StringWithKey();
	public String standbyAddress = "";
	public StringWithKey networkNumberDefault = new StringWithKey();
	public String networkNumberAddress = "";
	public StringWithKey clientIdDefault = new StringWithKey();
	public String clientIdAddress = "";
	public StringWithKey clientNumberDefault = new StringWithKey();
	public String clientNumberAddress = "";
	public StringWithKey networkConfigDefault = new StringWithKey();
	public String networkConfigAddress = "";
	public StringWithKey networkClientIdDefault = new StringWithKey();
	public String networkClientIdAddress = "";
	public StringWithKey networkCrDefault = new StringWithKey();
	public String networkCrAddress = "";
	public StringWithKey networkBssCompatibleDefault = new StringWithKey();
	public String networkBssCompatibleAddress = "";
	public StringWithKey networkAckRequiredDefault = new StringWithKey();
	public String networkAckRequiredAddress = "";
	public StringWithKey networkSendOkDefault = new StringWithKey();
	public String networkSendOkAddress = "";
	public StringWithKey networkHeader2Default = new StringWithKey();
	public String networkHeader2Address = "";
	public StringWithKey defaultSecuredClientDefault = new StringWithKey();
	public String defaultSecuredClientAddress = "";
	public StringWithKey logicPortCfgDefault = new StringWithKey();
	public String logicPortCfgAddress = "";
	public StringWithKey configurationDefault = new StringWithKey();
	public String configurationAddress = "";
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
	 * Returns the value held for the setting at this address, or null when no setting uses it. An
	 * unknown address is also logged.
	 */
	public String getValueFromAddress(String addr)
	{
		// The first matching branch wins. Every address field starts as "", so until addresses are
		// assigned, an empty addr matches autoRepeatAddress. If two fields share one address, the
		// earlier branch always answers for both. A null addr throws NullPointerException here.
		if (addr.equals(autoRepeatAddress)) return autoRepeatDefault.getValue();
		else if (addr.equals(bitRateAddress)) return bitRateDefault.getValue();
		else if (addr.equals(standbyAddress)) return standbyDefault.getValue(); // Standby
		else if (addr.equals(clientIdAddress)) return clientIdDefault.getValue();
		else if (addr.equals(clientNumberAddress)) return clientNumberDefault.getValue();
		else if (addr.equals(compatibilityAddress)) return compatibilityDefault.getValue();
		else if (addr.equals(configurationAddress)) return configurationDefault.getValue();
		else if (addr.equals(dataBitsAddress)) return dataBitsDefault.getValue();
		else if (addr.equals(defaultSecuredClientAddress)) return defaultSecuredClientDefault.getValue();
		else if (addr.equals(durationCarrierAddress)) return durationCarrierDefault.getValue();
		else if (addr.equals(ea1Address)) return ea1Default.getValue();
		else if (addr.equals(ea2Address)) return ea2Default.getValue();
		else if (addr.equals(ea3Address)) return ea3Default.getValue();
		else if (addr.equals(ea4Address)) return ea4Default.getValue();
		else if (addr.equals(ea5Address)) return ea5Default.getValue();
		else if (addr.equals(fillingRateAddress)) return fillingRateDefault.getValue();
		else if (addr.equals(flowControlAddress)) return flowControlDefault.getValue();
		else if (addr.equals(networkConfigAddress)) return networkConfigDefault.getValue(); // Configuration du réseau
		else if (addr.equals(iterationNumberAddress)) return iterationNumberDefault.getValue();
		else if (addr.equals(logicPortCfgAddress)) return logicPortCfgDefault.getValue();
		else if (addr.equals(logicPortsValueAddress)) return logicPortsValueDefault.getValue();
		else if (addr.equals(networkAckRequiredAddress)) return networkAckRequiredDefault.getValue();
		else if (addr.equals(networkBssCompatibleAddress)) return networkBssCompatibleDefault.getValue();
		else if (addr.equals(networkClientIdAddress)) return networkClientIdDefault.getValue();
		else if (addr.equals(networkCrAddress)) return networkCrDefault.getValue();
		else if (addr.equals(networkSendOkAddress)) return networkSendOkDefault.getValue();
		else if (addr.equals(networkNumberAddress)) return networkNumberDefault.getValue();
		else if (addr.equals(networkHeader2Address)) return networkHeader2Default.getValue();
		else if (addr.equals(operatingModeAddress)) return operatingModeDefault.getValue();
		else if (addr.equals(parityAddress)) return parityDefault.getValue();
		else if (addr.equals(radioChannel2Address)) return radioChannel2Default.getValue();
		else if (addr.equals(radioChannelAddress)) return radioChannelDefault.getValue();
		else if (addr.equals(repeaterNumberAddress)) return repeaterNumberDefault.getValue();
		else if (addr.equals(serialLinkAddress)) return serialLinkDefault.getValue();
		else if (addr.equals(stopBitsAddress)) return stopBitsDefault.getValue();
		else if (addr.equals(telemetryClientTimeAddress)) return telemetryClientTimeDefault.getValue();
		else if (addr.equals(telemetrySrvTimeAddress)) return telemetrySrvTimeDefault.getValue();
		else if (addr.equals(timeOutOnSerialAddress)) return timeOutOnSerialDefault.getValue();
		else if (addr.equals(transmissionRateAddress)) return transmissionRateDefault.getValue();
		else if (addr.equals(RFOutputPowerAddress)) return RFOutputPowerDefault.getValue();
		else
		{
			// The message names the class and method so the log entry can be traced without a
			// stack trace.
			MainFrame.writeInLog("MB868MC_500::getValueFromAddress - @ '" + addr + "' not found in MB868MC_500 modem");
		}
		return null;
	}

	// Conversion d'une valeur réelle en une valeur à stocker dans le modem
	public String getCodedValueFromAddress(String addr, String realValue)
	{
		// A null result has three causes: the setting has no lookup table, the real value is not
		// in its table, or the address is unknown. Only the last two are logged.
		int pos;
		if (addr.equals(autoRepeatAddress))
		{
			// Real and coded values are parallel arrays: the index found in the real array picks
			// the coded entry, so both arrays must keep the same length and order. With real
			// values {"9600","19200"} and coded values {"0","1"}, "19200" is found at index 1 and
			// "1" is returned. A coded array shorter than the real one throws
			// ArrayIndexOutOfBoundsException.
			pos = MainFrame.FindValue(realValue, autoRepeatRealValues);
			// FindValue signals a miss with -1. Checking before indexing avoids reading coded[-1].
			// The miss is logged and gives the same null as an unknown address.
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return autoRepeatCodedValues[pos];
		}
		else if (addr.equals(bitRateAddress))
		{
			pos = MainFrame.FindValue(realValue, bitRateRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return bitRateCodedValues[pos];
		}
		else if (addr.equals(standbyAddress)) // Standby
		{
			pos = MainFrame.FindValue(realValue, standbyRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return standbyCodedValues[pos];
		}
		else if (addr.equals(clientIdAddress))
		{
			// Settings without a lookup table return null without logging, as do the similar
			// branches below. A caller cannot tell a free-form setting from a failed lookup by the
			// result alone.
			return null;
		}
		else if (addr.equals(clientNumberAddress))
		{
			return null;
		}
		else if (addr.equals(compatibilityAddress))
		{
			pos = MainFrame.FindValue(realValue, compatibilityRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return compatibilityCodedValues[pos];
		}
		else if (addr.equals(configurationAddress))
		{
			pos = MainFrame.FindValue(realValue, configurationRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return configurationCodedValues[pos];
		}
		else if (addr.equals(dataBitsAddress))
		{
			pos = MainFrame.FindValue(realValue, dataBitsRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return dataBitsCodedValues[pos];
		}
		else if (addr.equals(defaultSecuredClientAddress))
		{
			return null;
		}
		else if (addr.equals(durationCarrierAddress))
		{
			return null;
		}
		else if (addr.equals(ea1Address))
		{
			return null;
		}
		else if (addr.equals(ea2Address))
		{
			return null;
		}
		else if (addr.equals(ea3Address))
		{
			return null;
		}
		else if (addr.equals(ea4Address))
		{
			return null;
		}
		else if (addr.equals(ea5Address))
		{
			return null;
		}
		else if (addr.equals(fillingRateAddress))
		{
			return null;
		}
		else if (addr.equals(flowControlAddress))
		{
			pos = MainFrame.FindValue(realValue, flowControlRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return flowControlCodedValues[pos];
		}
		else if (addr.equals(networkConfigAddress)) // Configuration du réseau
		{
			return null;
		}
		else if (addr.equals(iterationNumberAddress))
		{
			return null;
		}
		else if (addr.equals(logicPortCfgAddress))
		{
			return null;
		}
		else if (addr.equals(logicPortsValueAddress))
		{
			return null;
		}
		else if (addr.equals(networkAckRequiredAddress))
		{
			pos = MainFrame.FindValue(realValue, networkAckRequiredRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return networkAckRequiredCodedValues[pos];
		}
		else if (addr.equals(networkBssCompatibleAddress))
		{
			pos = MainFrame.FindValue(realValue, networkBssCompatibleRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return networkBssCompatibleCodedValues[pos];
		}
		else if (addr.equals(networkClientIdAddress))
		{
			pos = MainFrame.FindValue(realValue, networkClientIdRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return networkClientIdCodedValues[pos];
		}
		else if (addr.equals(networkCrAddress))
		{
			pos = MainFrame.FindValue(realValue, networkCrRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return networkCrCodedValues[pos];
		}
		else if (addr.equals(networkSendOkAddress))
		{
			pos = MainFrame.FindValue(realValue, networkSendOkRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return networkSendOkCodedValues[pos];
		}
		else if (addr.equals(networkNumberAddress))
		{
			return null;
		}
		else if (addr.equals(networkHeader2Address))
		{
			pos = MainFrame.FindValue(realValue, networkHeader2RealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return networkHeader2CodedValues[pos];
		}
		else if (addr.equals(operatingModeAddress))
		{
			pos = MainFrame.FindValue(realValue, operatingModeRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return operatingModeCodedValues[pos];
		}
		else if (addr.equals(parityAddress))
		{
			pos = MainFrame.FindValue(realValue, parityRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return parityCodedValues[pos];
		}
		else if (addr.equals(radioChannel2Address))
		{
			return null;
		}
		else if (addr.equals(radioChannelAddress))
		{
			return null;
		}
		else if (addr.equals(repeaterNumberAddress))
		{
			return null;
		}
		else if (addr.equals(serialLinkAddress))
		{
			pos = MainFrame.FindValue(realValue, serialLinkRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return serialLinkCodedValues[pos];
		}
		else if (addr.equals(stopBitsAddress))
		{
			pos = MainFrame.FindValue(realValue, stopBitsRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return stopBitsCodedValues[pos];
		}
		else if (addr.equals(telemetryClientTimeAddress))
		{
			return null;
		}
		else if (addr.equals(telemetrySrvTimeAddress))
		{
			return null;
		}
		else if (addr.equals(timeOutOnSerialAddress))
		{
			return null;
		}
		else if (addr.equals(transmissionRateAddress))
		{
			pos = MainFrame.FindValue(realValue, transmissionRateRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return transmissionRateCodedValues[pos];
		}
		else if (addr.equals(RFOutputPowerAddress))
		{
			pos = MainFrame.FindValue(realValue, RFOutputPowerRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return RFOutputPowerCodedValues[pos];
		}
		else
		{
			// Unknown address: it is logged, then falls through to the shared null return below.
			MainFrame.writeInLog("MB868MC_500::getCodedValueFromAddress - Address '" + addr + "' not found in MB868MC_500 modem");
		}
		return null;
	}

	/**
	 * Returns the table of allowed real values, or null for a setting without a table or an
	 * unknown address. Only the unknown address is logged. The array returned is the field itself,
	 * so a caller that changes it also changes what getCodedValueFromAddress finds.
	 */
	public String[] getRealValuesFromAddress(String addr)
	{
		// Branch order here puts networkNumberAddress before networkSendOkAddress, unlike the
		// other two lookups. This matters only if both fields hold the same address.
		if (addr.equals(autoRepeatAddress)) return autoRepeatRealValues;
		else if (addr.equals(bitRateAddress)) return bitRateRealValues;
		else if (addr.equals(standbyAddress)) return standbyRealValues; // Standby
		else if (addr.equals(clientIdAddress)) return null;
		else if (addr.equals(clientNumberAddress)) return null;
		else if (addr.equals(compatibilityAddress)) return compatibilityRealValues;
		else if (addr.equals(configurationAddress)) return configurationRealValues;
		else if (addr.equals(dataBitsAddress)) return dataBitsRealValues;
		else if (addr.equals(defaultSecuredClientAddress)) return null;
		else if (addr.equals(durationCarrierAddress)) return null;
		else if (addr.equals(ea1Address)) return null;
		else if (addr.equals(ea2Address)) return null;
		else if (addr.equals(ea3Address)) return null;
		else if (addr.equals(ea4Address)) return null;
		else if (addr.equals(ea5Address)) return null;
		else if (addr.equals(fillingRateAddress)) return null;
		else if (addr.equals(flowControlAddress)) return flowControlRealValues;
		else if (addr.equals(networkConfigAddress)) return null; // Configuration du réseau
		else if (addr.equals(iterationNumberAddress)) return null;
		else if (addr.equals(logicPortCfgAddress)) return null;
		else if (addr.equals(logicPortsValueAddress)) return null;
		else if (addr.equals(networkAckRequiredAddress)) return networkAckRequiredRealValues;
		else if (addr.equals(networkBssCompatibleAddress)) return networkBssCompatibleRealValues;
		else if (addr.equals(networkClientIdAddress)) return networkClientIdRealValues;
		else if (addr.equals(networkCrAddress)) return networkCrRealValues;
		else if (addr.equals(networkNumberAddress)) return null;
		else if (addr.equals(networkSendOkAddress)) return networkSendOkRealValues;
		else if (addr.equals(networkHeader2Address)) return networkHeader2RealValues;
		else if (addr.equals(operatingModeAddress)) return operatingModeRealValues;
		else if (addr.equals(parityAddress)) return parityRealValues;
		else if (addr.equals(radioChannel2Address)) return null;
		else if (addr.equals(radioChannelAddress)) return null;
		else if (addr.equals(repeaterNumberAddress)) return null;
		else if (addr.equals(serialLinkAddress)) return serialLinkRealValues;
		else if (addr.equals(stopBitsAddress)) return stopBitsRealValues;
		else if (addr.equals(telemetryClientTimeAddress)) return null;
		else if (addr.equals(telemetrySrvTimeAddress)) return null;
		else if (addr.equals(timeOutOnSerialAddress)) return null;
		else if (addr.equals(transmissionRateAddress)) return transmissionRateRealValues;
		else if (addr.equals(RFOutputPowerAddress)) return RFOutputPowerRealValues;
		else
		{
			MainFrame.writeInLog("MB868MC_500::getRealValuesFromAddress - Address '" + addr + "' not found in MB868MC_500 modem");
		}
		return null;
	}
}
