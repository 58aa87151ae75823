package modems;

import configure.StringWithKey;

import mtc.MainFrame;

/**
 * The MCV2 modem. Declares the default, address, and value-table fields for each
 * configurable modem parameter, and provides lookups that map an address to its
 * default value, a real value to its coded value, and an address to its list of
 * real values.
 */
public class MCV2 extends MtcModem implements MtcModemInterface
{
    /**
     * Each parameter has a Default, an Address and, when its values are chosen from a fixed list,
     * a pair of RealValues and CodedValues arrays. The arrays have no initializer, so they stay
     * null until assigned. Each lookup method below tests these addresses in its own copy of the
     * same order.
     */
    public  StringWithKey frequencyDefault = new StringWithKey();
    public  String frequencyAddress = "";
    public  String []frequencyRealValues;
    public  String []frequencyCodedValues;
    public  StringWithKey bitRateDefault = new StringWithKey();
    public  String bitRateAddress = "";
    public  String [] bitRateRealValues;
    public  String [] bitRateCodedValues;
    public  StringWithKey dataBitsDefault = new StringWithKey();
    public  String dataBitsAddress = "";
    public  String [] dataBitsRealValues;
    public  String [] dataBitsCodedValues;
    public  StringWithKey stopBitsDefault = new StringWithKey();
    public  String stopBitsAddress = "";
    public  String [] stopBitsRealValues;
    public  String [] stopBitsCodedValues;
    public  StringWithKey parityDefault = new StringWithKey();
    public  String parityAddress = "";
    public  String [] parityRealValues;
    public  String [] parityCodedValues;
    public  StringWithKey flowControlDefault = new StringWithKey();
    public  String flowControlAddress = "";
    public  String [] flowControlRealValues;
    public  String [] flowControlCodedValues;
    /**
     * timeOutOnSerial, fillingRate, radioChannel, durationCarrier, radioChannel2, iterationNumber,
     * repeaterNumber, networkNumber, clientId, clientNumber, the port configurations, the
     * telemetry times, numberOfCopy and logicPortsValue have no value tables. The lookup methods
     * return null for them.
     */
    public  StringWithKey timeOutOnSerialDefault = new StringWithKey();
    public  String timeOutOnSerialAddress = "";
    public  StringWithKey serialLinkDefault = new StringWithKey();
    public  String serialLinkAddress = "";
    public  String [] serialLinkRealValues;
    public  String [] serialLinkCodedValues;
    public  StringWithKey serialLink2Default = new StringWithKey();
    public  String serialLink2Address = "";
    public  String [] serialLink2RealValues;
    public  String [] serialLink2CodedValues;
    public  StringWithKey fillingRateDefault = new StringWithKey();
    public  String fillingRateAddress = "";
    public  StringWithKey transmissionRateDefault = new StringWithKey();
    public  String transmissionRateAddress = "";
    public  String []transmissionRateRealValues;
    public  String []transmissionRateCodedValues;
    public  StringWithKey radioChannelDefault = new StringWithKey();
    public  String radioChannelAddress = "";
    public  StringWithKey durationCarrierDefault = new StringWithKey();
    public  String durationCarrierAddress = "";
    public  StringWithKey radioChannel2Default = new StringWithKey();
    public  String radioChannel2Address = "";
    public  StringWithKey operatingModeDefault = new StringWithKey();
    public  String operatingModeAddress = "";
    public  String []operatingModeRealValues;
    public  String []operatingModeCodedValues;
    public  StringWithKey autoRepeatDefault = new StringWithKey();
    public  String autoRepeatAddress = "";
    /**
     * Every parameter declared with tables must also appear in the matching branches of
     * getCodedValueFromAddress and getRealValuesFromAddress, otherwise its tables are never
     * reached.
     */
    public  String[]   autoRepeatRealValues;
    public  String[]   autoRepeatCodedValues;
    public  StringWithKey iterationNumberDefault = new StringWithKey();
    public  String iterationNumberAddress = "";
    public  StringWithKey repeaterNumberDefault = new StringWithKey();
    public  String repeaterNumberAddress = "";
    public  StringWithKey networkNumberDefault = new StringWithKey();
    public  String networkNumberAddress = "";
    public  StringWithKey clientIdDefault = new StringWithKey();
    public  String clientIdAddress = "";
    public  StringWithKey clientNumberDefault = new StringWithKey();
    public  String clientNumberAddress = "";
    public  StringWithKey frameFormatDefault = new StringWithKey();
    public  String frameFormatAddress = "";
    public  String []frameFormatRealValues;
    public  String []frameFormatCodedValues;
    public  StringWithKey networkClientIdDefault = new StringWithKey();
    public  String networkClientIdAddress = "";
    public  String[] networkClientIdRealValues;
    public  String[] networkClientIdCodedValues;
    public  StringWithKey networkCrDefault = new StringWithKey();
    public  String networkCrAddress = "";
    public  String[]  networkCrRealValues;
    public  String[]  networkCrCodedValues;
    public  StringWithKey logicPortCfgDefault = new StringWithKey();
    public  String logicPortCfgAddress = "";
    public  StringWithKey analogPortCfgDefault = new StringWithKey();
    public  String analogPortCfgAddress = "";
    public  StringWithKey configurationDefault = new StringWithKey();
    public  String configurationAddress = "";
    public  String[] configurationRealValues;
    public  String[] configurationCodedValues;
    public  StringWithKey telemetrySrvTimeDefault = new StringWithKey();
    public  String telemetrySrvTimeAddress = "";
    public  StringWithKey telemetryClientTimeDefault = new StringWithKey();
    public  String telemetryClientTimeAddress = "";
    public  StringWithKey numberOfCopyDefault = new StringWithKey();
    public  String numberOfCopyAddress = "";
    public  StringWithKey logicPortsValueDefault = new StringWithKey();
    public  String logicPortsValueAddress = "";

    /**
     * Returns the default value of the parameter whose address matches. The address must not be
     * null, since equals is called on it and would throw NullPointerException. An unknown address
     * is logged and gives null.
     */
    public String getValueFromAddress(String adress)
    {
        // Addresses that are never assigned keep the same initial value, so they all match the
        // same query. The first test wins, which here is analogPortCfg, so the order of these
        // tests decides the result whenever two addresses are equal.
        if(adress.equals(analogPortCfgAddress))     return analogPortCfgDefault.getValue();
        if(adress.equals(autoRepeatAddress))        return autoRepeatDefault.getValue();
        if(adress.equals(bitRateAddress))           return bitRateDefault.getValue();
        if(adress.equals(clientIdAddress))          return clientIdDefault.getValue();
        if(adress.equals(clientNumberAddress))      return clientNumberDefault.getValue();
        if(adress.equals(configurationAddress))     return configurationDefault.getValue();
        if(adress.equals(dataBitsAddress))          return dataBitsDefault.getValue();
        if(adress.equals(durationCarrierAddress))   return durationCarrierDefault.getValue();
        if(adress.equals(fillingRateAddress))       return fillingRateDefault.getValue();
        if(adress.equals(flowControlAddress))       return flowControlDefault.getValue();
        if(adress.equals(frameFormatAddress))       return frameFormatDefault.getValue();
        if(adress.equals(frequencyAddress))         return frequencyDefault.getValue();
        if(adress.equals(iterationNumberAddress))   return iterationNumberDefault.getValue();
        if(adress.equals(logicPortCfgAddress))      return logicPortCfgDefault.getValue();
        if(adress.equals(logicPortsValueAddress))   return logicPortsValueDefault.getValue();
        if(adress.equals(networkClientIdAddress))   return networkClientIdDefault.getValue();
        if(adress.equals(networkCrAddress))         return networkCrDefault.getValue();
        if(adress.equals(networkNumberAddress))     return networkNumberDefault.getValue();
        if(adress.equals(numberOfCopyAddress))      return numberOfCopyDefault.getValue();
        if(adress.equals(operatingModeAddress))     return operatingModeDefault.getValue();
        if(adress.equals(parityAddress))            return parityDefault.getValue();
        if(adress.equals(radioChannel2Address))     return radioChannel2Default.getValue();
        if(adress.equals(radioChannelAddress))      return radioChannelDefault.getValue();
        if(adress.equals(repeaterNumberAddress))    return repeaterNumberDefault.getValue();
        if(adress.equals(serialLink2Address))       return serialLink2Default.getValue();
        if(adress.equals(serialLinkAddress))        return  serialLinkDefault.getValue();
        if(adress.equals(stopBitsAddress))          return stopBitsDefault.getValue();
        if(adress.equals(telemetryClientTimeAddress)) return telemetryClientTimeDefault.getValue();
        if(adress.equals(telemetrySrvTimeAddress))  return telemetrySrvTimeDefault.getValue();
        if(adress.equals(timeOutOnSerialAddress))   return timeOutOnSerialDefault.getValue();
        if(adress.equals(transmissionRateAddress))  return transmissionRateDefault.getValue();
        // A null result from this point means no field matched the address, not that the matching
        // default was empty.
        MainFrame.writeInLog("MCV2::getValueFromAddress - @ '"+adress+"' not found in MCV2 modem");
        return null;
    }

    /**
     * Converts a real value into the value the modem stores, for parameters that have a table. A
     * null result means one of three things: the parameter has no table, the real value is not in
     * its table, or the address is unknown. Only the last two are logged, and a caller cannot tell
     * the three apart from the return value.
     */
    public String getCodedValueFromAddress(String adress, String realvalue)
    {
        int pos;

        // Parameters with no real/coded tables return null here without logging, because their
        // value is used as given rather than looked up.
        if(adress.equals(analogPortCfgAddress))     return null;
        if(adress.equals(autoRepeatAddress))
        {
            // The real and coded arrays are parallel: the position found among the real values
            // picks the coded value at that same position. For example, with real values {"1200",
            // "9600"} and coded values {"0", "1"}, the real value "9600" is found at position 1
            // and gives "1". The coded array must therefore be at least as long as the real one,
            // or a match near its end throws ArrayIndexOutOfBoundsException.
            pos = MainFrame.FindValue(realvalue, autoRepeatRealValues);
            // A result of -1 means the real value is not in the table. The failure is logged and
            // returns null rather than falling through to the other addresses.
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return autoRepeatCodedValues[pos];
        }
        if(adress.equals(bitRateAddress))
        {
            pos = MainFrame.FindValue(realvalue, bitRateRealValues);
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return bitRateCodedValues[pos];
        }
        if(adress.equals(clientIdAddress))          return null;
        if(adress.equals(clientNumberAddress))      return null;
        if(adress.equals(configurationAddress))
        {
            pos = MainFrame.FindValue(realvalue, configurationRealValues);
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return configurationCodedValues[pos];
        }
        if(adress.equals(dataBitsAddress))
        {
            pos = MainFrame.FindValue(realvalue, dataBitsRealValues);
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return dataBitsCodedValues[pos];
        }
        if(adress.equals(durationCarrierAddress))   return null;
        if(adress.equals(fillingRateAddress))       return null;
        if(adress.equals(flowControlAddress))
        {
            pos = MainFrame.FindValue(realvalue, flowControlRealValues);
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return flowControlCodedValues[pos];
        }
        if(adress.equals(frameFormatAddress))
        {
            pos = MainFrame.FindValue(realvalue, frameFormatRealValues);
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return frameFormatCodedValues[pos];
        }
        if(adress.equals(frequencyAddress))
        {
            pos = MainFrame.FindValue(realvalue, frequencyRealValues);
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return frequencyCodedValues[pos];
        }
        if(adress.equals(iterationNumberAddress))   return null;
        if(adress.equals(logicPortCfgAddress))      return null;
        if(adress.equals(logicPortsValueAddress))   return null;
        if(adress.equals(networkClientIdAddress))
        {
            pos = MainFrame.FindValue(realvalue, networkClientIdRealValues);
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return networkClientIdCodedValues[pos];
        }
        if(adress.equals(networkCrAddress))
        {
            pos = MainFrame.FindValue(realvalue, networkCrRealValues);
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return networkCrCodedValues[pos];
        }
        if(adress.equals(networkNumberAddress))     return null;
        if(adress.equals(numberOfCopyAddress))      return null;
        if(adress.equals(operatingModeAddress))
        {
            pos = MainFrame.FindValue(realvalue, operatingModeRealValues);
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return operatingModeCodedValues[pos];
        }
        if(adress.equals(parityAddress))
        {
            pos = MainFrame.FindValue(realvalue, parityRealValues);
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return parityCodedValues[pos];
        }
        if(adress.equals(radioChannel2Address))     return null;
        if(adress.equals(radioChannelAddress))      return null;
        if(adress.equals(repeaterNumberAddress))    return null;
        if(adress.equals(serialLink2Address))
        {
            pos = MainFrame.FindValue(realvalue, serialLink2RealValues);
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return serialLink2CodedValues[pos];
        }
        if(adress.equals(serialLinkAddress))
        {
            pos = MainFrame.FindValue(realvalue, serialLinkRealValues);
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return serialLinkCodedValues[pos];
        }
        if(adress.equals(stopBitsAddress))
        {
            pos = MainFrame.FindValue(realvalue, stopBitsRealValues);
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return stopBitsCodedValues[pos];
        }
        if(adress.equals(telemetryClientTimeAddress)) return null;
        if(adress.equals(telemetrySrvTimeAddress))   return null;
        if(adress.equals(timeOutOnSerialAddress))   return null;
        if(adress.equals(transmissionRateAddress))
        {
            pos = MainFrame.FindValue(realvalue, transmissionRateRealValues);
            if(pos == -1)
            {
                MainFrame.writeInLog("Address '"+adress+"' : real value '"+realvalue+"' not found");
                return null;
            }
            else return transmissionRateCodedValues[pos];
        }
        // This is reached only when no address matched. Unlike the cases above, this failure is
        // logged.
        MainFrame.writeInLog("MCV2::getCodedFromAddress - Address '"+adress+"' not found in MCV2 modem");
        return null;

    }

    /**
     * Returns the list of real values the given parameter may take, or null for parameters that
     * have no table. The array returned is the field itself, not a copy, so a caller that changes
     * its elements changes the table used by getCodedValueFromAddress.
     */
    public String[] getRealValuesFromAddress(String adress)
    {
        // Table-less parameters return null just as an unknown address does. Only the unknown
        // address is logged, so callers should treat null as "free value" rather than as an error.
        if(adress.equals(analogPortCfgAddress))     return null;
        if(adress.equals(autoRepeatAddress))        return  autoRepeatRealValues;
        if(adress.equals(bitRateAddress))           return  bitRateRealValues;
        if(adress.equals(clientIdAddress))          return null;
        if(adress.equals(clientNumberAddress))      return null;
        if(adress.equals(configurationAddress))     return configurationRealValues;
        if(adress.equals(dataBitsAddress))          return dataBitsRealValues;
        if(adress.equals(durationCarrierAddress))   return null;
        if(adress.equals(fillingRateAddress))       return null;
        if(adress.equals(flowControlAddress))       return  flowControlRealValues;
        if(adress.equals(frameFormatAddress))       return frameFormatRealValues;
        if(adress.equals(frequencyAddress))         return frequencyRealValues;
        if(adress.equals(iterationNumberAddress))   return null;
        if(adress.equals(logicPortCfgAddress))      return null;
        if(adress.equals(logicPortsValueAddress))   return null;
        if(adress.equals(networkClientIdAddress))   return networkClientIdRealValues;
        if(adress.equals(networkCrAddress))         return networkCrRealValues;
        if(adress.equals(networkNumberAddress))     return null;
        if(adress.equals(numberOfCopyAddress))      return null;
        if(adress.equals(operatingModeAddress))     return operatingModeRealValues;
        if(adress.equals(parityAddress))            return parityRealValues;
        if(adress.equals(radioChannel2Address))     return null;
        if(adress.equals(radioChannelAddress))      return null;
        if(adress.equals(repeaterNumberAddress))    return  null;
        if(adress.equals(serialLink2Address))       return serialLink2RealValues;
        if(adress.equals(serialLinkAddress))        return serialLinkRealValues;
        if(adress.equals(stopBitsAddress))          return stopBitsRealValues;
        if(adress.equals(telemetryClientTimeAddress)) return null;
        if(adress.equals(telemetrySrvTimeAddress))  return null;
        if(adress.equals(timeOutOnSerialAddress))   return null;
        if(adress.equals(transmissionRateAddress))  return transmissionRateRealValues;
        // Reached only when no address matched, so an unknown address returns null in the same way
        // as a table-less parameter.
        MainFrame.writeInLog("MCV2::getRealValuesFromAddress - Address '"+adress+"' not found in MCV2 modem");
        return null;
    }
}
