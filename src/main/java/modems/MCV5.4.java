package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Each setting is a pair of public fields: XDefault holds the value and XAddress names where it
 * lives. getDotAddresses and getValueFromAddress list every pair by hand, so the three lists must
 * stay in step.
 */
public class MCV5 extends MtcModem implements MtcModemInterface
{
	/**
	 * Addresses start empty, so a pair counts only once its address is set; only addresses
	 * containing a dot are listed by getDotAddresses.
	 */
	public StringWithKey	frequencyDefault=new StringWithKey();
	public String	frequencyAddress="";

	public StringWithKey          bitRateDefault=new StringWithKey();
	public String                bitRateAddress="";

	public StringWithKey       dataBitsDefault=new StringWithKey();
	public String             dataBitsAddress="";

	public StringWithKey       stopBitsDefault=new StringWithKey();
	public String             stopBitsAddress="";

	public StringWithKey         parityDefault=new StringWithKey();
	public String               parityAddress="";

	public StringWithKey    flowControlDefault=new StringWithKey();
	public String          flowControlAddress="";

	public StringWithKey timeOutOnSerialDefault=new StringWithKey();
	public String       timeOutOnSerialAddress="";

	public StringWithKey    serialLinkDefault=new StringWithKey();
	public String          serialLinkAddress="";

	public StringWithKey    serialLink2Default=new StringWithKey();
	public String          serialLink2Address="";

	public StringWithKey    fillingRateDefault=new StringWithKey();
	public String          fillingRateAddress="";

	public StringWithKey transmissionRateDefault=new StringWithKey();
	public String       transmissionRateAddress="";

	public StringWithKey radioChannelDefault=new StringWithKey();
	public String       radioChannelAddress="";

	public StringWithKey durationCarrierDefault=new StringWithKey();
	public String       durationCarrierAddress="";

	public StringWithKey radioChannel2Default=new StringWithKey();
	public String       radioChannel2Address="";

	public StringWithKey operatingModeDefault=new StringWithKey();
	public String       operatingModeAddress="";

	public StringWithKey autoRepeatDefault=new StringWithKey();
	public String       autoRepeatAddress="";

	public StringWithKey compatibilityDefault=new StringWithKey();
	public String       compatibilityAddress="";

	public StringWithKey    iterationNumberDefault=new StringWithKey();
	public String          iterationNumberAddress="";

	public StringWithKey repeaterNumberDefault=new StringWithKey();
	public String       repeaterNumberAddress="";

	public StringWithKey networkNumberDefault=new StringWithKey();
	public String       networkNumberAddress="";

	public StringWithKey clientIdDefault=new StringWithKey();
	public String       clientIdAddress="";

	public StringWithKey clientNumberDefault=new StringWithKey();
	public String       clientNumberAddress="";

	public StringWithKey frameFormatDefault=new StringWithKey();
	public String       frameFormatAddress="";

	public StringWithKey networkClientIdDefault=new StringWithKey();
	public String       networkClientIdAddress="";

	public StringWithKey networkCrDefault=new StringWithKey();
	public String       networkCrAddress="";

	public StringWithKey    networkBssCompatibleDefault=new StringWithKey();
	public String          networkBssCompatibleAddress="";

	public StringWithKey    networkAckRequiredDefault=new StringWithKey();
	public String          networkAckRequiredAddress="";

	public StringWithKey    networkSendOkDefault=new StringWithKey();
	public String          networkSendOkAddress="";

	public StringWithKey defaultSecuredClientDefault=new StringWithKey();
	public String       defaultSecuredClientAddress="";

	public StringWithKey logicPortCfgDefault=new StringWithKey();
	public String       logicPortCfgAddress="";

	public StringWithKey analogPortCfgDefault=new StringWithKey();
	public String       analogPortCfgAddress="";

	public StringWithKey configurationDefault=new StringWithKey();
	public String       configurationAddress="";

	public StringWithKey telemetrySrvTimeDefault=new StringWithKey();
	public String       telemetrySrvTimeAddress="";

	public StringWithKey telemetryClientTimeDefault=new StringWithKey();
	public String       telemetryClientTimeAddress="";

	public StringWithKey numberOfCopyDefault=new StringWithKey();
	public String       numberOfCopyAddress="";

	public StringWithKey logicPortsValueDefault=new StringWithKey();
	public String       logicPortsValueAddress="";

	public StringWithKey esa7Default=new StringWithKey();
	public String       esa7Address="";

	public StringWithKey esa8Default=new StringWithKey();
	public String       esa8Address="";

	/**
	 * The ea1 to ea8 pairs follow the same pattern as the named settings and appear in both
	 * methods in numeric order, between durationCarrier and esa7.
	 */
	public StringWithKey	    ea1Default=new StringWithKey();
	public String             ea1Address="";
	public StringWithKey 	    ea2Default=new StringWithKey();
	public String             ea2Address="";
	public StringWithKey 	    ea3Default=new StringWithKey();
	public String             ea3Address="";
	public StringWithKey 	    ea4Default=new StringWithKey();
	public String             ea4Address="";
	public StringWithKey 	    ea5Default=new StringWithKey();
	public String             ea5Address="";
	public StringWithKey 	    ea6Default=new StringWithKey();
	public String             ea6Address="";
	public StringWithKey 	    ea7Default=new StringWithKey();
	public String             ea7Address="";
	public StringWithKey 	    ea8Default=new StringWithKey();
	public String             ea8Address="";




	/**
	 * Collects, in a fixed alphabetical order of field names, every address that contains a dot;
	 * addresses without one, including fields still at their initial empty string, are left out. A
	 * new address field has to be added here and in getValueFromAddress, or it is skipped in one
	 * of them.
	 */
	public String[] getDotAddresses()
	{
		// 100 slots leave room for all 46 address fields even if every one qualifies; adding more
		// than 100 fields would overflow this array.
		String[] addr=new String[100];
		int posAddr=0;
		int pos=analogPortCfgAddress.indexOf(".");
		if (pos!=-1)
		{
			// posAddr counts how many addresses have been stored so far and is the next free slot;
			// every branch below stores and increments in the same way.
			addr[posAddr]=analogPortCfgAddress;
			posAddr++;
		}
		pos=autoRepeatAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=autoRepeatAddress;
			posAddr++;
		}
		pos=bitRateAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=bitRateAddress;
			posAddr++;
		}
		pos=clientIdAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=clientIdAddress;
			posAddr++;
		}
		pos=clientNumberAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=clientNumberAddress;
			posAddr++;
		}
		pos=compatibilityAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=compatibilityAddress;
			posAddr++;
		}

		pos=configurationAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=configurationAddress;
			posAddr++;
		}

		pos=dataBitsAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=dataBitsAddress;
			posAddr++;
		}

		pos=defaultSecuredClientAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=defaultSecuredClientAddress;
			posAddr++;
		}

		pos=durationCarrierAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=durationCarrierAddress;
			posAddr++;
		}
		// The ea addresses are checked in numeric order, so they keep that order within the
		// returned array.
		pos=ea1Address.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=ea1Address;
			posAddr++;
		}
		pos=ea2Address.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=ea2Address;
			posAddr++;
		}
		pos=ea3Address.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=ea3Address;
			posAddr++;
		}
		pos=ea4Address.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=ea4Address;
			posAddr++;
		}
		pos=ea5Address.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=ea5Address;
			posAddr++;
		}
		pos=ea6Address.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=ea6Address;
			posAddr++;
		}
		pos=ea7Address.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=ea7Address;
			posAddr++;
		}
		pos=ea8Address.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=ea8Address;
			posAddr++;
		}
		// esa7 and esa8 follow the ea entries because the whole list is ordered alphabetically by
		// field name.
		pos=esa7Address.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=esa7Address;
			posAddr++;
		}
		pos=esa8Address.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=esa8Address;
			posAddr++;
		}
		pos=fillingRateAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=fillingRateAddress;
			posAddr++;
		}
		pos=flowControlAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=flowControlAddress;
			posAddr++;
		}
		pos=frameFormatAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]= frameFormatAddress;
			posAddr++;
		}
		pos=frequencyAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=frequencyAddress;
			posAddr++;
		}
		pos=iterationNumberAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=iterationNumberAddress;
			posAddr++;
		}
		pos=logicPortCfgAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]= logicPortCfgAddress;
			posAddr++;
		}
		pos=logicPortsValueAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=logicPortsValueAddress;
			posAddr++;
		}
		pos=networkAckRequiredAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=networkAckRequiredAddress;
			posAddr++;
		}
		pos=networkBssCompatibleAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=networkBssCompatibleAddress;
			posAddr++;
		}
		pos=networkClientIdAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=networkClientIdAddress;
			posAddr++;
		}
		pos=networkCrAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]= networkCrAddress;
			posAddr++;
		}
		pos=networkNumberAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]= networkNumberAddress;
			posAddr++;
		}
		pos=networkSendOkAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]= networkSendOkAddress;
			posAddr++;
		}
		pos=numberOfCopyAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=numberOfCopyAddress;
			posAddr++;
		}
		pos=operatingModeAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=operatingModeAddress;
			posAddr++;
		}
		pos=parityAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]= parityAddress;
			posAddr++;
		}
		pos=radioChannel2Address.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]= radioChannel2Address;
			posAddr++;
		}
		pos=radioChannelAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]= radioChannelAddress;
			posAddr++;
		}
		pos=repeaterNumberAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]= repeaterNumberAddress;
			posAddr++;
		}
		pos=serialLink2Address.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=serialLink2Address;
			posAddr++;
		}
		pos=serialLinkAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=serialLinkAddress;
			posAddr++;
		}
		pos=stopBitsAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=stopBitsAddress;
			posAddr++;
		}
		pos=telemetryClientTimeAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=telemetryClientTimeAddress;
			posAddr++;
		}
		pos=telemetrySrvTimeAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=telemetrySrvTimeAddress;
			posAddr++;
		}
		pos=timeOutOnSerialAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=timeOutOnSerialAddress;
			posAddr++;
		}
		pos=transmissionRateAddress.indexOf(".");
		if (pos!=-1)
		{
			addr[posAddr]=transmissionRateAddress;
			posAddr++;
		}
		// Trims to the number actually found so callers never see null padding; with no dotted
		// addresses the result is an empty array, not null.
		String[] resArray=new String[posAddr];
		// Copies only the filled prefix; later slots of addr were never written and hold null.
		for (int i=0;i<posAddr;i++) resArray[i]=addr[i];
		return resArray;
	}
	/**
	 * Returns the value of the default paired with the address equal to addr. Checks run top to
	 * bottom and the first match wins, so if two fields share an address only the earlier one's
	 * value is ever returned. The order here differs slightly from getDotAddresses (networkSendOk
	 * is tested before networkNumber). A null addr throws NullPointerException because addr is the
	 * receiver of equals.
	 */
	public String getValueFromAddress(String addr)
	{
		// Unset addresses stay at their initial empty string, so an empty addr matches here first
		// whenever analogPortCfgAddress was never set, and returns that default instead of
		// reaching the not-found path.
		if (addr.equals(analogPortCfgAddress)==true) return analogPortCfgDefault.getValue();
		if (addr.equals(autoRepeatAddress)==true) return autoRepeatDefault.getValue();
		if (addr.equals(bitRateAddress)==true) return bitRateDefault.getValue();
		if (addr.equals(clientIdAddress)==true) return clientIdDefault.getValue();
		if (addr.equals(clientNumberAddress)==true) return clientNumberDefault.getValue();
		if (addr.equals(compatibilityAddress)==true) return compatibilityDefault.getValue();
		if (addr.equals(configurationAddress)==true) return configurationDefault.getValue();
		if (addr.equals(dataBitsAddress)==true) return dataBitsDefault.getValue();
		if (addr.equals(defaultSecuredClientAddress)==true) return defaultSecuredClientDefault.getValue();
		if (addr.equals(durationCarrierAddress)==true) return durationCarrierDefault.getValue();
		if (addr.equals(ea1Address)==true) return ea1Default.getValue();
		if (addr.equals(ea2Address)==true) return ea2Default.getValue();
		if (addr.equals(ea3Address)==true) return ea3Default.getValue();
		if (addr.equals(ea4Address)==true) return ea4Default.getValue();
		if (addr.equals(ea5Address)==true) return ea5Default.getValue();
		if (addr.equals(ea6Address)==true) return ea6Default.getValue();
		if (addr.equals(ea7Address)==true) return ea7Default.getValue();
		// Trailing whitespace after this line has no effect; the comparisons continue in the same
		// alphabetical order.
		if (addr.equals(ea8Address)==true) return ea8Default.getValue();		
		if (addr.equals(esa7Address)==true) return esa7Default.getValue();
		if (addr.equals(esa8Address)==true) return esa8Default.getValue();
		if (addr.equals(fillingRateAddress)==true) return fillingRateDefault.getValue();
		if (addr.equals(flowControlAddress)==true) return flowControlDefault.getValue();
		if (addr.equals(frameFormatAddress)==true) return frameFormatDefault.getValue();
		if (addr.equals(frequencyAddress)==true) return frequencyDefault.getValue();
		if (addr.equals(iterationNumberAddress)==true) return iterationNumberDefault.getValue();
		if (addr.equals( logicPortCfgAddress)==true) return logicPortCfgDefault.getValue();
		if (addr.equals(logicPortsValueAddress)==true) return logicPortsValueDefault.getValue();
		if (addr.equals(networkAckRequiredAddress)==true) return networkAckRequiredDefault.getValue();
		if (addr.equals(networkBssCompatibleAddress)==true) return networkBssCompatibleDefault.getValue();
		if (addr.equals(networkClientIdAddress)==true) return networkClientIdDefault.getValue();
		if (addr.equals(networkCrAddress)==true) return networkCrDefault.getValue();
		if (addr.equals(networkSendOkAddress)==true) return networkSendOkDefault.getValue();
		if (addr.equals(networkNumberAddress)==true) return networkNumberDefault.getValue();
		if (addr.equals(numberOfCopyAddress)==true) return numberOfCopyDefault.getValue();
		if (addr.equals(operatingModeAddress)==true) return operatingModeDefault.getValue();
		if (addr.equals(parityAddress)==true) return parityDefault.getValue();
		if (addr.equals(radioChannel2Address)==true) return radioChannel2Default.getValue();
		if (addr.equals(radioChannelAddress)==true) return radioChannelDefault.getValue();
		if (addr.equals(repeaterNumberAddress)==true) return repeaterNumberDefault.getValue();
		if (addr.equals(serialLink2Address)==true) return serialLink2Default.getValue();
		if (addr.equals(serialLinkAddress)==true) return serialLinkDefault.getValue();
		if (addr.equals(stopBitsAddress)==true) return stopBitsDefault.getValue();
		if (addr.equals(telemetryClientTimeAddress)==true) return telemetryClientTimeDefault.getValue();
		if (addr.equals(telemetrySrvTimeAddress)==true) return telemetrySrvTimeDefault.getValue();
		if (addr.equals(timeOutOnSerialAddress)==true) return timeOutOnSerialDefault.getValue();
		if (addr.equals(transmissionRateAddress)==true) return transmissionRateDefault.getValue();
		// Unknown addresses are logged and yield null rather than an exception, so callers must
		// check for null.
		MainFrame.writeInLog("MCV5::getValueFromAddress - @ '"+addr+"' not found in MCV5 modem");
		return null;
	}
}
