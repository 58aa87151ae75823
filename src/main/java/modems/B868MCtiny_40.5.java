package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Describes one modem model as a set of keyword-addressed parameters. Each parameter is a
 * StringWithKey holding its key and default, plus its allowed values. The three getters below map
 * a keyword to that parameter's value list, coded list or address.
 */
public class B868MCtiny_40 extends MtcModem implements MtcModemInterface {
    /**
     * type, version and serialNumber identify the unit rather than configure it. All three getters
     * log and return null for their keys instead of serving a list or address.
     */
    public StringWithKey type = new StringWithKey();
    public StringWithKey version = new StringWithKey();
    public StringWithKey serialNumber = new StringWithKey();
    public StringWithKey bitRateDefault = new StringWithKey();
    /**
     * Parameters with both a Real and a Coded array hand out the Real one from
     * getValuesFromKeyword and the Coded one from getCodedValuesFromKeyword.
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
    public StringWithKey alarmBufferSizeDefault = new StringWithKey();
    /**
     * Parameters with a single Values array have no coded counterpart. getCodedValuesFromKeyword
     * returns null for them.
     */
    public String[] alarmBufferSizeValues;
    public StringWithKey radioChannelDefault = new StringWithKey();
    /**
     * Must hold a decimal integer before the radio channel list is requested, because
     * getValuesFromKeyword parses it with Integer.parseInt. Left as "", the parse throws
     * NumberFormatException.
     */
    public String radioChannelMax = "";
    public StringWithKey transmissionRateDefault = new StringWithKey();
    public String[] transmissionRateRealValues;
    public StringWithKey RFOutputPowerDefault = new StringWithKey();
    public String[] RFOutputPowerRealValues;
    public StringWithKey durationCarrierDefault = new StringWithKey();
    public String[] durationCarrierValues;
    public StringWithKey frequencySubBandDefault = new StringWithKey();
    public String[] frequencySubBandRealValues;
    public StringWithKey radioChannel2Default = new StringWithKey();
    /**
     * Same rule as radioChannelMax: it must be set to a decimal integer before the second channel
     * list is requested.
     */
    public String radioChannel2Max = "";
    public StringWithKey operatingModeDefault = new StringWithKey();
    public String[] operatingModeRealValues;
    public String[] operatingModeCodedValues;
    public StringWithKey autoRepeatDefault = new StringWithKey();
    public String[] autoRepeatRealValues;
    public String[] autoRepeatCodedValues;
    public StringWithKey iterationNumberDefault = new StringWithKey();
    public String[] iterationNumberValues;
    public StringWithKey repeaterNumberDefault = new StringWithKey();
    public String[] repeaterNumberValues;
    public StringWithKey standbyDefault = new StringWithKey();
    public String[] standbyRealValues;
    public String[] standbyCodedValues;
    public StringWithKey interscanningTimeDefault = new StringWithKey();
    public String[] interscanningTimeValues;
    public StringWithKey radioScanningTimeDefault = new StringWithKey();
    public String[] radioScanningTimeValues;
    public StringWithKey inactivityTimeDefault = new StringWithKey();
    public String[] inactivityTimeValues;
    public StringWithKey networkNumberDefault = new StringWithKey();
    public String[] networkNumberValues;
    public StringWithKey clientIdDefault = new StringWithKey();
    public String[] clientIdValues;
    public StringWithKey clientNumberDefault = new StringWithKey();
    public String[] clientNumberValues;
    public StringWithKey networkConfigDefault = new StringWithKey();
    public String[] networkConfigValues;
    public StringWithKey networkClientIdDefault = new StringWithKey();
    public String[] networkClientIdRealValues;
    public StringWithKey networkCrDefault = new StringWithKey();
    public String[] networkCrRealValues;
    public StringWithKey networkBssCompatibleDefault = new StringWithKey();
    public String[] networkBssCompatibleRealValues;
    public StringWithKey networkAckRequiredDefault = new StringWithKey();
    public String[] networkAckRequiredRealValues;
    public StringWithKey networkSendOkDefault = new StringWithKey();
    public String[] networkSendOkRealValues;
    public StringWithKey networkHeader2Default = new StringWithKey();
    public String[] networkHeader2RealValues;
    public StringWithKey defaultSecuredClientDefault = new StringWithKey();
    public String[] defaultSecuredClientValues;
    public StringWithKey logicPortCfgDefault = new StringWithKey();
    public String[] logicPortCfgValues;
    public StringWithKey configurationDefault = new StringWithKey();
    public String[] configurationRealValues;
    public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
    public String[] telemetrySrvTimeValues;
    public StringWithKey telemetryClientTimeDefault = new StringWithKey();
    public String[] telemetryClientTimeValues;
    public StringWithKey logicPortsValueDefault = new StringWithKey();
    public String[] logicPortsValueValues;
    public StringWithKey sa1Default = new StringWithKey();
    public String[] sa1Values;
    public StringWithKey sa2Default = new StringWithKey();
    public String[] sa2Values;
    public StringWithKey sa3Default = new StringWithKey();
    public String[] sa3Values;
    public StringWithKey sa4Default = new StringWithKey();
    public String[] sa4Values;
    public StringWithKey sa5Default = new StringWithKey();
    public String[] sa5Values;
    public StringWithKey sa6Default = new StringWithKey();
    public String[] sa6Values;

/**
 * Returns the selectable values for a parameter keyword. The keyword must not be null, since every
 * test calls keyword.equals. Keys are compared in the order written, so if two parameters ever
 * share a key, the earlier branch wins. For stored lists the field itself is returned, not a copy,
 * so a caller that writes into the array changes this modem's list.
 */
@Override
    public String[] getValuesFromKeyword(String keyword) {
        String[] result = null;
        // Shared by both radio channel branches to hold the parsed channel count.
        int l=0;
        if (keyword.equals(alarmBufferSizeDefault.getKey())) {
            result = alarmBufferSizeValues; 
        } else if (keyword.equals(bitRateDefault.getKey())) {
            result = bitRateRealValues;
        } else if (keyword.equals(clientIdDefault.getKey())) {
            result = clientIdValues;
        } else if (keyword.equals(clientNumberDefault.getKey())) {
            result = clientNumberValues;
        } else if (keyword.equals(networkConfigDefault.getKey())) {
            result = networkConfigValues;
        } else if (keyword.equals(networkClientIdDefault.getKey())) {
            result = networkClientIdRealValues; 
        } else if (keyword.equals(networkCrDefault.getKey())) {
            result = networkCrRealValues;
        } else if (keyword.equals(networkBssCompatibleDefault.getKey())) {
            result = networkBssCompatibleRealValues;
        } else if (keyword.equals(networkAckRequiredDefault.getKey())) {
            result = networkAckRequiredRealValues;
        } else if (keyword.equals(networkSendOkDefault.getKey())) {
            result = networkSendOkRealValues;
        } else if (keyword.equals(networkHeader2Default.getKey())) {
            result = networkHeader2RealValues;
        } else if (keyword.equals(defaultSecuredClientDefault.getKey())) {
            result = defaultSecuredClientValues;
        } else if (keyword.equals(dataBitsDefault.getKey())) {
            result = dataBitsRealValues;
        } else if (keyword.equals(durationCarrierDefault.getKey())) {
            result = durationCarrierValues;
        } else if (keyword.equals(flowControlDefault.getKey())) {
            result = flowControlRealValues;
        } else if (keyword.equals(iterationNumberDefault.getKey())) {
            result = iterationNumberValues;
        } else if (keyword.equals(interscanningTimeDefault.getKey())) {
            result = interscanningTimeValues;
        } else if (keyword.equals(radioScanningTimeDefault.getKey())) {
            result = radioScanningTimeValues;
        } else if (keyword.equals(inactivityTimeDefault.getKey())) {
            result = inactivityTimeValues;
        } else if (keyword.equals(logicPortCfgDefault.getKey())) {
            result = logicPortCfgValues;
        } else if (keyword.equals(logicPortsValueDefault.getKey())) {
            result = logicPortsValueValues;
        } else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
            result = telemetrySrvTimeValues;
        } else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
            result = telemetryClientTimeValues;
        } else if (keyword.equals(sa1Default.getKey())) {
            result = sa1Values;
        } else if (keyword.equals(sa2Default.getKey())) {
            result = sa2Values;
        } else if (keyword.equals(sa3Default.getKey())) {
            result = sa3Values;
        } else if (keyword.equals(sa4Default.getKey())) {
            result = sa4Values;
        } else if (keyword.equals(sa5Default.getKey())) {
            result = sa5Values;
        } else if (keyword.equals(sa6Default.getKey())) {
            result = sa6Values;
        } else if (keyword.equals(networkNumberDefault.getKey())) {
            result = networkNumberValues;   
        } else if (keyword.equals(operatingModeDefault.getKey())) {
            result = operatingModeRealValues;
        } else if (keyword.equals(autoRepeatDefault.getKey())) {
            result = autoRepeatRealValues;
        } else if (keyword.equals(standbyDefault.getKey())) {
            result = standbyRealValues;
        } else if (keyword.equals(parityDefault.getKey())) {
            result = parityRealValues;
        } else if (keyword.equals(radioChannelDefault.getKey())) {
            // channels are listed as 0 .. radioChannelMax-1
            l = Integer.parseInt(radioChannelMax);
            // The count comes from radioChannelMax. With "4" the result is {"0", "1", "2", "3"},
            // "0" gives an empty array, and a negative count throws NegativeArraySizeException
            // here. A fresh array is built on each call.
            result = new String[l];
            for (int i=0;i<l;i++)
                result[i] = Integer.toString(i);
        } else if (keyword.equals(radioChannel2Default.getKey())) {
            // Built the same way as the first channel list, but from radioChannel2Max. With "2"
            // the result is {"0", "1"}.
            l = Integer.parseInt(radioChannel2Max);
            result = new String[l];
            for (int i=0;i<l;i++)
                result[i] = Integer.toString(i);
        } else if (keyword.equals(repeaterNumberDefault.getKey())) {
            result = repeaterNumberValues;
        } else if (keyword.equals(serialNumber.getKey())) {
            // serialNumber has no value list. The call is logged and null is returned.
            MainFrame.writeInLog("B868MCtiny_40::getValuesFromKeyword shall not ask for "+keyword);   
        } else if (keyword.equals(stopBitsDefault.getKey())) {
            result = stopBitsRealValues;
        } else if (keyword.equals(timeOutOnSerialDefault.getKey())) { 
            // timeOutOnSerial offers no value list here, although getAddressFromKeyword does give
            // it an address.
            MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
        } else if (keyword.equals(transmissionRateDefault.getKey())) {
            result = transmissionRateRealValues;
        } else if (keyword.equals(RFOutputPowerDefault.getKey())) {
            result = RFOutputPowerRealValues;
        } else if (keyword.equals(frequencySubBandDefault.getKey())) {
            result = frequencySubBandRealValues;
        } else if (keyword.equals(configurationDefault.getKey())) {
            result = configurationRealValues;   
        } else if (keyword.equals(type.getKey())) { 
            MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
        } else if (keyword.equals(version.getKey())) { 
            MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
        } else {
            // An unknown keyword is logged and yields null. A caller cannot tell this apart from a
            // known parameter whose list field was never filled.
            MainFrame.writeInLog("B868MCtiny_40::getValuesFromKeyword - key '"+keyword+"' not found in B868MCtiny_40 modem");
        }
        // Null here means one of three things: an unknown key, a key that must not be asked, or a
        // list field still unset.
        return result;
    }    
    
/**
 * Returns the coded form matching getValuesFromKeyword for the same keyword. The same non-null
 * keyword rule and first-match order apply. Null is returned for parameters without a coded table,
 * for keys that must not be asked and for unknown keys alike.
 */
@Override
    public String[] getCodedValuesFromKeyword(String keyword) {
        String[] result = null;
        if (keyword.equals(alarmBufferSizeDefault.getKey())) {
            // No coded table for this parameter, so callers get null even though the keyword is
            // known.
            result = null;   
        } else if (keyword.equals(bitRateDefault.getKey())) {
            result = bitRateCodedValues;
        } else if (keyword.equals(clientIdDefault.getKey())) {
            result = null;
        } else if (keyword.equals(clientNumberDefault.getKey())) {
            result = null;
        } else if (keyword.equals(networkConfigDefault.getKey())) {
            result = null;
        } else if (keyword.equals(networkClientIdDefault.getKey())) {
            result = networkClientIdCodedValues;
        } else if (keyword.equals(networkCrDefault.getKey())) {
            result = networkCrCodedValues;
        } else if (keyword.equals(networkBssCompatibleDefault.getKey())) {
            result = networkBssCompatibleCodedValues;
        } else if (keyword.equals(networkAckRequiredDefault.getKey())) {
            result = networkAckRequiredCodedValues;
        } else if (keyword.equals(networkSendOkDefault.getKey())) {
            result = networkSendOkCodedValues;
        } else if (keyword.equals(networkHeader2Default.getKey())) {
            result = networkHeader2CodedValues;
        } else if (keyword.equals(defaultSecuredClientDefault.getKey())) {
            result = null;
        } else if (keyword.equals(dataBitsDefault.getKey())) {
            result = dataBitsCodedValues;
        } else if (keyword.equals(durationCarrierDefault.getKey())) {
            result = null;
        } else if (keyword.equals(flowControlDefault.getKey())) {
            result = flowControlCodedValues;
        } else if (keyword.equals(iterationNumberDefault.getKey())) {
            result = null;
        } else if (keyword.equals(repeaterNumberDefault.getKey())) {
            result = null;
        }
        else if (keyword.equals(interscanningTimeDefault.getKey())) {
            result = null;
        } else if (keyword.equals(radioScanningTimeDefault.getKey())) {
            result = null;
        } else if (keyword.equals(inactivityTimeDefault.getKey())) {
            result = null;
        } else if (keyword.equals(logicPortCfgDefault.getKey())) {
            result = null;
        } else if (keyword.equals(logicPortsValueDefault.getKey())) {
            result = null;
        } else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
            result = null;
        } else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
            result = null;
        } else if (keyword.equals(sa1Default.getKey())) {
            result = null;
        } else if (keyword.equals(sa2Default.getKey())) {
            result = null;
        } else if (keyword.equals(sa3Default.getKey())) {
            result = null;
        } else if (keyword.equals(sa4Default.getKey())) {
            result = null;
        } else if (keyword.equals(sa5Default.getKey())) {
            result = null;
        } else if (keyword.equals(sa6Default.getKey())) {
            result = null;
        } else if (keyword.equals(networkNumberDefault.getKey())) {
            result = null;   
        } else if (keyword.equals(operatingModeDefault.getKey())) {
            result = operatingModeCodedValues;
        } else if (keyword.equals(autoRepeatDefault.getKey())) {
            result = autoRepeatCodedValues;
        } else if (keyword.equals(standbyDefault.getKey())) {
            result = standbyCodedValues;
        } else if (keyword.equals(parityDefault.getKey())) {
            result = parityCodedValues;
        } else if (keyword.equals(radioChannelDefault.getKey())) {
            // Both radio channel lists are generated from a count, and neither has a coded table.
            result = null;
        } else if (keyword.equals(radioChannel2Default.getKey())) {
            result = null;
        } else if (keyword.equals(serialNumber.getKey())) {
            // serialNumber is logged and returns null, as in getValuesFromKeyword.
            MainFrame.writeInLog("B868MCtiny_40::getValuesFromKeyword shall not ask for "+keyword);   
        } else if (keyword.equals(stopBitsDefault.getKey())) {
            result = stopBitsCodedValues;
        } else if (keyword.equals(timeOutOnSerialDefault.getKey())) { 
            // timeOutOnSerial offers no coded list, matching getValuesFromKeyword.
            MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
        } else if (keyword.equals(configurationDefault.getKey())) {
            result = configurationCodedValues;  
        } else if (keyword.equals(type.getKey())) { 
            MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
        } else if (keyword.equals(version.getKey())) { 
            MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
        } else {
            MainFrame.writeInLog("B868MCtiny_40::getCodedValuesFromKeyword - key '"+keyword+"' not found in B868MCtiny_40 modem");
        }
        return result;
    }      
    
/**
 * Returns the address field for a parameter keyword. Keywords are matched in order, as in the two
 * methods above, and the keyword must not be null. Unlike those methods, timeOutOnSerial returns
 * an address here. Only serialNumber, type, version and unknown keys log and return null.
 */
@Override    
    public String getAddressFromKeyword(String keyword) {
        String result = null;
        if (keyword.equals(alarmBufferSizeDefault.getKey())) {
            result = alarmBufferSizeAddress;
        } else if (keyword.equals(bitRateDefault.getKey())) {
            result = bitRateAddress;
        } else if (keyword.equals(clientIdDefault.getKey())) {
            result = clientIdAddress;
        } else if (keyword.equals(clientNumberDefault.getKey())) {
            result = clientNumberAddress;
        } else if (keyword.equals(networkConfigDefault.getKey())) {
            result = networkConfigAddress;
        } else if (keyword.equals(networkClientIdDefault.getKey())) {
            result = networkClientIdAddress;
        } else if (keyword.equals(networkCrDefault.getKey())) {
            result = networkCrAddress;
        } else if (keyword.equals(networkBssCompatibleDefault.getKey())) {
            result = networkBssCompatibleAddress;
        } else if (keyword.equals(networkAckRequiredDefault.getKey())) {
            result = networkAckRequiredAddress;
        } else if (keyword.equals(networkSendOkDefault.getKey())) {
            result = networkSendOkAddress;
        } else if (keyword.equals(networkHeader2Default.getKey())) {
            result = networkHeader2Address;
        } else if (keyword.equals(defaultSecuredClientDefault.getKey())) {
            result = defaultSecuredClientAddress;
        } else if (keyword.equals(dataBitsDefault.getKey())) {
            result = dataBitsAddress;
        } else if (keyword.equals(durationCarrierDefault.getKey())) {
            result = durationCarrierAddress;
        } else if (keyword.equals(flowControlDefault.getKey())) {
            result = flowControlAddress;
        } else if (keyword.equals(iterationNumberDefault.getKey())) {
            result = iterationNumberAddress;
        } else if (keyword.equals(interscanningTimeDefault.getKey())) {
            result = interscanningTimeAddress;
        } else if (keyword.equals(radioScanningTimeDefault.getKey())) {
            result = radioScanningTimeAddress;
        } else if (keyword.equals(inactivityTimeDefault.getKey())) {
            result = inactivityTimeAddress;
        } else if (keyword.equals(logicPortCfgDefault.getKey())) {
            result = logicPortCfgAddress;
        } else if (keyword.equals(logicPortsValueDefault.getKey())) {
            result = logicPortsValueAddress;
        } else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
            result = telemetrySrvTimeAddress;
        } else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
            result = telemetryClientTimeAddress;
        } else if (keyword.equals(sa1Default.getKey())) {
            result = sa1Address;
        } else if (keyword.equals(sa2Default.getKey())) {
            result = sa2Address;
        } else if (keyword.equals(sa3Default.getKey())) {
            result = sa3Address;
        } else if (keyword.equals(sa4Default.getKey())) {
            result = sa4Address;
        } else if (keyword.equals(sa5Default.getKey())) {
            result = sa5Address;
        } else if (keyword.equals(sa6Default.getKey())) {
            result = sa6Address;
        } else if (keyword.equals(networkNumberDefault.getKey())) {
            result = networkNumberAddress;
        } else if (keyword.equals(operatingModeDefault.getKey())) {
            result = operatingModeAddress;    
        } else if (keyword.equals(autoRepeatDefault.getKey())) {
            result = autoRepeatAddress; 
        } else if (keyword.equals(standbyDefault.getKey())) {
            result = standbyAddress;
        } else if (keyword.equals(parityDefault.getKey())) {
            result = parityAddress;
        } else if (keyword.equals(radioChannelDefault.getKey())) {
            result = radioChannelAddress;
        } else if (keyword.equals(radioChannel2Default.getKey())) {
            result = radioChannel2Address;
        } else if (keyword.equals(repeaterNumberDefault.getKey())) {
            result = repeaterNumberAddress;
        } else if (keyword.equals(serialNumber.getKey())) {
            // serialNumber has no address. The call is logged and null is returned.
            MainFrame.writeInLog("serial_number address shall never been asked");
        } else if (keyword.equals(stopBitsDefault.getKey())) {
            result = stopBitsAddress;
        } else if (keyword.equals(timeOutOnSerialDefault.getKey())) { 
            // timeOutOnSerial can be located by address even though both list getters refuse it.
            result = timeOutOnSerialAddress;
        } else if (keyword.equals(transmissionRateDefault.getKey())) {
            result = transmissionRateAddress;
        } else if (keyword.equals(RFOutputPowerDefault.getKey())) {
            result = RFOutputPowerAddress;
        } else if (keyword.equals(frequencySubBandDefault.getKey())) {
            result = frequencySubBandAddress;
        } else if (keyword.equals(configurationDefault.getKey())) {
            result = configurationAddress;    
        } else if (keyword.equals(type.getKey())) { 
            MainFrame.writeInLog("type address shall never be asked");
        } else if (keyword.equals(version.getKey())) { 
            MainFrame.writeInLog("version address shall never be asked");
        } else {
            // An unknown keyword is logged and yields null, so callers must check the result
            // before using it as an address.
            MainFrame.writeInLog("B868MCtiny_40::getAddressFromKeyword - key '"+keyword+"' not found in B868MCtiny_40 modem");
        }
        return result;
    }   
}
