package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Holds the configurable parameters of an MB868V2 modem and translates a parameter key into its
 * address or into a coded value. Each parameter is a StringWithKey default plus an address string.
 * Parameters with a fixed set of choices also carry a real-value array and a coded-value array.
 */
public class MB868V2 extends MtcModem implements MtcModemInterface
    {
    // bridges settings config : begin
    public StringWithKey type = new StringWithKey();
    public StringWithKey version = new StringWithKey();
    public StringWithKey serialNumber = new StringWithKey();
    public StringWithKey bitRateDefault = new StringWithKey();
    /**
     * Addresses start as "", so an unconfigured address comes back from getAddressFromKeyword as
     * "", not null.
     */
    public String bitRateAddress = "";
    /**
     * Real and coded arrays are parallel: the entry at index i of one pairs with index i of the
     * other. Both stay null until assigned.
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
    public StringWithKey timeOutOnSerialDefault = new StringWithKey();
    public String timeOutOnSerialAddress = "";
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
	public StringWithKey configurationDefault = new StringWithKey();
    public String configurationAddress = "";
    public String[] configurationRealValues;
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
	 * Returns the address for a parameter key. Keys are tested in a fixed order and the first
	 * match wins, so if two parameters shared a key, the earlier branch would shadow the later
	 * one. The key must not be null because key.equals is called on it. Returns null, after
	 * logging, only for type, version, serialNumber and unknown keys.
	 */
	@Override
	public String getAddressFromKeyword(String key)
		{

		// Every branch assigns this, so the single return always sees a value.
		String address;


		// bridges : begin
		if (key.equals(autoRepeatDefault.getKey())) { address = autoRepeatAddress; }
		else if (key.equals(standbyDefault.getKey())) { address = standbyAddress; }
		else if (key.equals(bitRateDefault.getKey())) { address = bitRateAddress; }
		else if (key.equals(clientIdDefault.getKey())) { address = clientIdAddress; }
		else if (key.equals(clientNumberDefault.getKey())) { address = clientNumberAddress; }
		else if (key.equals(configurationDefault.getKey())) { address = configurationAddress; }
		else if (key.equals(dataBitsDefault.getKey())) { address = dataBitsAddress; }
		else if (key.equals(defaultSecuredClientDefault.getKey())) { address = defaultSecuredClientAddress; }
		else if (key.equals(durationCarrierDefault.getKey())) { address = durationCarrierAddress; }
		else if (key.equals(ea1Default.getKey())) { address = ea1Address; }
		else if (key.equals(ea2Default.getKey())) { address = ea2Address; }
		else if (key.equals(ea3Default.getKey())) { address = ea3Address; }
		else if (key.equals(ea4Default.getKey())) { address = ea4Address; }
		else if (key.equals(ea5Default.getKey())) { address = ea5Address; }
		else if (key.equals(fillingRateDefault.getKey())) { address = fillingRateAddress; }
		else if (key.equals(flowControlDefault.getKey())) { address = flowControlAddress; }
		else if (key.equals(frameFormatDefault.getKey())) { address = frameFormatAddress; }
		else if (key.equals(iterationNumberDefault.getKey())) { address = iterationNumberAddress; }
		else if (key.equals(logicPortCfgDefault.getKey())) { address = logicPortCfgAddress; }
		else if (key.equals(logicPortsValueDefault.getKey())) { address = logicPortsValueAddress; }
		else if (key.equals(networkAckRequiredDefault.getKey())) { address = networkAckRequiredAddress; }
		else if (key.equals(networkBssCompatibleDefault.getKey())) { address = networkBssCompatibleAddress; }
		else if (key.equals(networkClientIdDefault.getKey())) { address = networkClientIdAddress; }
		else if (key.equals(networkCrDefault.getKey())) { address = networkCrAddress; }
		else if (key.equals(networkNumberDefault.getKey())) { address = networkNumberAddress; }
		else if (key.equals(networkSendOkDefault.getKey())) { address = networkSendOkAddress; }
		else if (key.equals(operatingModeDefault.getKey())) { address = operatingModeAddress; }
		else if (key.equals(parityDefault.getKey())) { address = parityAddress; }
		else if (key.equals(radioChannelDefault.getKey())) { address = radioChannelAddress; }
		else if (key.equals(serialNumber.getKey())) { MainFrame.writeInLog("serial_number address shall never been asked"); address = null; }
		else if (key.equals(stopBitsDefault.getKey())) { address = stopBitsAddress; }
		else if (key.equals(telemetryClientTimeDefault.getKey())) { address = telemetryClientTimeAddress; }
		else if (key.equals(telemetrySrvTimeDefault.getKey())) { address = telemetrySrvTimeAddress; }
		else if (key.equals(timeOutOnSerialDefault.getKey())) { address = timeOutOnSerialAddress; }
		else if (key.equals(transmissionRateDefault.getKey())) { address = transmissionRateAddress; }
		else if (key.equals(type.getKey())) { MainFrame.writeInLog("type address shall never be asked"); address = null; }
		else if (key.equals(version.getKey())) { MainFrame.writeInLog("version address shall never be asked"); address = null; }
		else // should not occur
			{
			// The key is logged verbatim so a misspelled or unregistered key can be traced.
			MainFrame.writeInLog("MB868V2::getAddressFromKeyword - key '" + key + "' not found in MB868V2 modem");

			address = null;
			}
		// bridges : end

		return address;
		}


	/**
	 * Converts a user-facing value into the form written to the modem. For parameters with value
	 * lists, the value's position in the real array selects the coded entry at the same position.
	 * Parameters without lists, the identity fields and unknown keys all return null. Only the
	 * unknown-key and value-not-found cases write to the log, so a null return alone does not tell
	 * them apart. The key must not be null.
	 */
	@Override
	public String getCodedFromKeyword(String key, String value)
		{
		String coded;

		// Only set and read inside branches that use a value list.
		int index;

		// bridges : begin
		if (key.equals(autoRepeatDefault.getKey()))
			{
			// FindValue returns -1 when the value is absent, otherwise its position in the real
			// array.
			index = MainFrame.FindValue(value, autoRepeatRealValues);
			// A value outside the list is logged and yields null instead of an index error.
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				// The coded array must be at least as long as the real array and in the same
				// order. For example, a value found at index 2 returns autoRepeatCodedValues[2]. A
				// shorter coded array would throw ArrayIndexOutOfBoundsException here.
				coded = autoRepeatCodedValues[index];
				}
			}
		else if (key.equals(standbyDefault.getKey()))
			{
			index = MainFrame.FindValue(value, standbyRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = standbyCodedValues[index];
				}
			}
		else if (key.equals(bitRateDefault.getKey()))
			{
			// The same lookup as auto repeat, against the bit rate lists. Position in the real
			// list picks the coded entry.
			index = MainFrame.FindValue(value, bitRateRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = bitRateCodedValues[index];
				}
			}
		else if (key.equals(clientIdDefault.getKey())) { coded = null; }
		else if (key.equals(clientNumberDefault.getKey())) { coded = null; }
		else if (key.equals(configurationDefault.getKey()))
			{
			index = MainFrame.FindValue(value, configurationRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = configurationCodedValues[index];
				}
			}
		else if (key.equals(dataBitsDefault.getKey()))
			{
			index = MainFrame.FindValue(value, dataBitsRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = dataBitsCodedValues[index];
				}
			}
		else if (key.equals(defaultSecuredClientDefault.getKey())) { coded = null; }
		else if (key.equals(durationCarrierDefault.getKey())) { coded = null; }
		else if (key.equals(ea1Default.getKey())) { coded = null; }
		else if (key.equals(ea2Default.getKey())) { coded = null; }
		else if (key.equals(ea3Default.getKey())) { coded = null; }
		else if (key.equals(ea4Default.getKey())) { coded = null; }
		else if (key.equals(ea5Default.getKey())) { coded = null; }
		else if (key.equals(fillingRateDefault.getKey())) { coded = null; }
		else if (key.equals(flowControlDefault.getKey()))
			{
			// Flow control uses its own parallel pair. Reordering one array without the other
			// silently sends the wrong code.
			index = MainFrame.FindValue(value, flowControlRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = flowControlCodedValues[index];
				}
			}
		else if (key.equals(frameFormatDefault.getKey()))
			{
			index = MainFrame.FindValue(value, frameFormatRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = frameFormatCodedValues[index];
				}
			}
		else if (key.equals(iterationNumberDefault.getKey())) { coded = null; }
		else if (key.equals(logicPortCfgDefault.getKey())) { coded = null; }
		else if (key.equals(logicPortsValueDefault.getKey())) { coded = null; }
		else if (key.equals(networkAckRequiredDefault.getKey()))
			{
			// Each network flag below has its own pair of lists, and the same pairing rule holds
			// for each.
			index = MainFrame.FindValue(value, networkAckRequiredRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = networkAckRequiredCodedValues[index];
				}
			}
		else if (key.equals(networkBssCompatibleDefault.getKey()))
			{
			index = MainFrame.FindValue(value, networkBssCompatibleRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = networkBssCompatibleCodedValues[index];
				}
			}
		else if (key.equals(networkClientIdDefault.getKey()))
			{
			index = MainFrame.FindValue(value, networkClientIdRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = networkClientIdCodedValues[index];
				}
			}
		else if (key.equals(networkCrDefault.getKey()))
			{
			index = MainFrame.FindValue(value, networkCrRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = networkCrCodedValues[index];
				}
			}
		else if (key.equals(networkNumberDefault.getKey())) { coded = null; }
		else if (key.equals(networkSendOkDefault.getKey()))
			{
			index = MainFrame.FindValue(value, networkSendOkRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = networkSendOkCodedValues[index];
				}
			}
		else if (key.equals(operatingModeDefault.getKey()))
			{
			index = MainFrame.FindValue(value, operatingModeRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = operatingModeCodedValues[index];
				}
			}
		else if (key.equals(parityDefault.getKey()))
			{
			// The parity lookup requires parityCodedValues to mirror the order of
			// parityRealValues.
			index = MainFrame.FindValue(value, parityRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = parityCodedValues[index];
				}
			}
		else if (key.equals(radioChannelDefault.getKey())) { coded = null; }
		else if (key.equals(serialNumber.getKey())) { coded = null; }
		else if (key.equals(stopBitsDefault.getKey()))
			{
			index = MainFrame.FindValue(value, stopBitsRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = stopBitsCodedValues[index];
				}
			}
		else if (key.equals(telemetryClientTimeDefault.getKey())) { coded = null; }
		else if (key.equals(telemetrySrvTimeDefault.getKey())) { coded = null; }
		else if (key.equals(timeOutOnSerialDefault.getKey())) { coded = null; }
		else if (key.equals(transmissionRateDefault.getKey()))
			{
			// The transmission rate lookup follows the same pattern; a missing value gives null
			// and a log line.
			index = MainFrame.FindValue(value, transmissionRateRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = transmissionRateCodedValues[index];
				}
			}
		else if (key.equals(type.getKey())) { coded = null; }
		else if (key.equals(version.getKey())) { coded = null; }
		else // should not occur
			{
			// This is reached only when the key matches no parameter of this modem. Free-value
			// parameters never get here, because each has its own null branch above.
			MainFrame.writeInLog("MB868V2::getCodedFromKeyword - key '" + key + "' not found in MB868V2 modem");

			coded = null;
			}
		// bridges : end

		return coded;
		}

    }
