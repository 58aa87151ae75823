package modems;

import configure.StringWithKey;
import mtc.MainFrame;

/**
 * Holds every configurable setting of this modem. Each setting has a StringWithKey carrying its
 * key and current value, and usually one or two arrays of allowed choices. All four keyword
 * methods test the same keys in the same order, so a new setting has to be added to each of them
 * to be reachable.
 */
public class MCV3 extends MtcModem implements MtcModemInterface {

    /**
     * type, version and serialNumber carry only a value. The list lookups refuse them and log the
     * request.
     */
    public StringWithKey type = new StringWithKey();
    public StringWithKey version = new StringWithKey();
    public StringWithKey serialNumber = new StringWithKey();
    public StringWithKey frequencyDefault = new StringWithKey();
    /**
     * Settings with a RealValues/CodedValues pair answer getValuesFromKeyword with the real array
     * and getCodedValuesFromKeyword with the coded one. All arrays start as null and are returned
     * as null until assigned.
     */
    public String[] frequencyRealValues;
    public String[] frequencyCodedValues;
    public StringWithKey bitRateDefault = new StringWithKey();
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
    public StringWithKey serialLinkDefault = new StringWithKey();
    public String[] serialLinkRealValues;
    public String[] serialLinkCodedValues;
    public StringWithKey serialLink2Default = new StringWithKey();
    public String[] serialLink2RealValues;
    public String[] serialLink2CodedValues;
    public StringWithKey fillingRateDefault = new StringWithKey();
    /**
     * Settings with a single Values array have no coded list, and getCodedValuesFromKeyword
     * returns null for them.
     */
    public String[] fillingRateValues;
    public StringWithKey transmissionRateDefault = new StringWithKey();
    public String[] transmissionRateRealValues;
    public String[] transmissionRateCodedValues;
    public StringWithKey radioChannelDefault = new StringWithKey();
    /**
     * Decimal count of radio channels, read by getValuesFromKeyword with Integer.parseInt. It must
     * hold a non-negative integer before that key is asked for, or the lookup throws.
     */
    public String radioChannelMax = "";
    public StringWithKey durationCarrierDefault = new StringWithKey();
    public String[] durationCarrierValues;
    public StringWithKey radioChannel2Default = new StringWithKey();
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
    public StringWithKey logicPortCfgDefault = new StringWithKey();
    public String[] logicPortCfgValues;
    public StringWithKey analogPortCfgDefault = new StringWithKey();
    public String[] analogPortCfgValues;
    public StringWithKey configurationDefault = new StringWithKey();
    public String[] configurationRealValues;
    public String[] configurationCodedValues;
    public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
    public String[] telemetrySrvTimeValues;
    public StringWithKey telemetryClientTimeDefault = new StringWithKey();
    public String[] telemetryClientTimeValues;
    public StringWithKey numberOfCopyDefault = new StringWithKey();
    public String[] numberOfCopyValues;
    public StringWithKey logicPortsValueDefault = new StringWithKey();
    public String[] logicPortsValueValues;

    /**
     * Looks up the current value of one setting by its key and returns the first match in this
     * order. If two fields ever share a key, only the earlier one is reachable here and in the two
     * list lookups. A null key throws NullPointerException because key.equals is called first. An
     * unknown key is logged and null is returned, which callers cannot tell from a setting whose
     * value is null.
     */
    public String getDataFromKeyword(String key) {
        if (key.equals(analogPortCfgDefault.getKey())) {
            return analogPortCfgDefault.getValue();
        }
        if (key.equals(autoRepeatDefault.getKey())) {
            return autoRepeatDefault.getValue();
        }
        if (key.equals(bitRateDefault.getKey())) {
            return bitRateDefault.getValue();
        }
        if (key.equals(clientIdDefault.getKey())) {
            return clientIdDefault.getValue();
        }
        if (key.equals(clientNumberDefault.getKey())) {
            return clientNumberDefault.getValue();
        }
        if (key.equals(configurationDefault.getKey())) {
            return configurationDefault.getValue();
        }
        if (key.equals(dataBitsDefault.getKey())) {
            return dataBitsDefault.getValue();
        }
        if (key.equals(durationCarrierDefault.getKey())) {
            return durationCarrierDefault.getValue();
        }
        if (key.equals(fillingRateDefault.getKey())) {
            return fillingRateDefault.getValue();
        }
        if (key.equals(flowControlDefault.getKey())) {
            return flowControlDefault.getValue();
        }
        if (key.equals(frameFormatDefault.getKey())) {
            return frameFormatDefault.getValue();
        }
        if (key.equals(frequencyDefault.getKey())) {
            return frequencyDefault.getValue();
        }
        if (key.equals(iterationNumberDefault.getKey())) {
            return iterationNumberDefault.getValue();
        }
        if (key.equals(logicPortCfgDefault.getKey())) {
            return logicPortCfgDefault.getValue();
        }
        if (key.equals(logicPortsValueDefault.getKey())) {
            return logicPortsValueDefault.getValue();
        }
        if (key.equals(networkClientIdDefault.getKey())) {
            return networkClientIdDefault.getValue();
        }
        if (key.equals(networkCrDefault.getKey())) {
            return networkCrDefault.getValue();
        }
        if (key.equals(networkNumberDefault.getKey())) {
            return networkNumberDefault.getValue();
        }
        if (key.equals(numberOfCopyDefault.getKey())) {
            return numberOfCopyDefault.getValue();
        }
        if (key.equals(operatingModeDefault.getKey())) {
            return operatingModeDefault.getValue();
        }
        if (key.equals(parityDefault.getKey())) {
            return parityDefault.getValue();
        }
        if (key.equals(radioChannelDefault.getKey())) {
            return radioChannelDefault.getValue();
        }
        if (key.equals(radioChannel2Default.getKey())) {
            return radioChannel2Default.getValue();
        }
        if (key.equals(repeaterNumberDefault.getKey())) {
            return repeaterNumberDefault.getValue();
        }
        if (key.equals(serialLinkDefault.getKey())) {
            return serialLinkDefault.getValue();
        }
        if (key.equals(serialLink2Default.getKey())) {
            return serialLink2Default.getValue();
        }
        if (key.equals(serialNumber.getKey())) {
            return serialNumber.getValue();
        }
        if (key.equals(stopBitsDefault.getKey())) {
            return stopBitsDefault.getValue();
        }
        if (key.equals(telemetryClientTimeDefault.getKey())) {
            return telemetryClientTimeDefault.getValue();
        }
        if (key.equals(telemetrySrvTimeDefault.getKey())) {
            return telemetrySrvTimeDefault.getValue();
        }
        if (key.equals(timeOutOnSerialDefault.getKey())) {
            return timeOutOnSerialDefault.getValue();
        }
        if (key.equals(transmissionRateDefault.getKey())) {
            return transmissionRateDefault.getValue();
        }
        if (key.equals(type.getKey())) {
            return type.getValue();
        }
        if (key.equals(version.getKey())) {
            return version.getValue();
        }
        // Reached only when no field's key matches. Null is returned instead of an exception.
        MainFrame.writeInLog("MCV3::getDataFromKeyword - key '" + key + "' not found in MCV3 modem");
        return null;
    }

    /**
     * Stores data into the single setting whose key matches. The else-if chain means at most one
     * field changes even if keys repeat. An unknown key is only logged: nothing is stored and
     * nothing is thrown, so a misspelt key is lost silently apart from the log. A null key throws
     * NullPointerException.
     */
    public void setDataFromKeyword(String key, String data) {
        if (key.equals(analogPortCfgDefault.getKey())) {
            analogPortCfgDefault.setValue(data);
        } else if (key.equals(autoRepeatDefault.getKey())) {
            autoRepeatDefault.setValue(data);
        } else if (key.equals(bitRateDefault.getKey())) {
            bitRateDefault.setValue(data);
        } else if (key.equals(clientIdDefault.getKey())) {
            clientIdDefault.setValue(data);
        } else if (key.equals(clientNumberDefault.getKey())) {
            clientNumberDefault.setValue(data);
        } else if (key.equals(configurationDefault.getKey())) {
            configurationDefault.setValue(data);
        } else if (key.equals(dataBitsDefault.getKey())) {
            dataBitsDefault.setValue(data);
        } else if (key.equals(durationCarrierDefault.getKey())) {
            durationCarrierDefault.setValue(data);
        } else if (key.equals(fillingRateDefault.getKey())) {
            fillingRateDefault.setValue(data);
        } else if (key.equals(flowControlDefault.getKey())) {
            flowControlDefault.setValue(data);
        } else if (key.equals(frameFormatDefault.getKey())) {
            frameFormatDefault.setValue(data);
        } else if (key.equals(frequencyDefault.getKey())) {
            frequencyDefault.setValue(data);
        } else if (key.equals(iterationNumberDefault.getKey())) {
            iterationNumberDefault.setValue(data);
        } else if (key.equals(logicPortCfgDefault.getKey())) {
            logicPortCfgDefault.setValue(data);
        } else if (key.equals(logicPortsValueDefault.getKey())) {
            logicPortsValueDefault.setValue(data);
        } else if (key.equals(networkClientIdDefault.getKey())) {
            networkClientIdDefault.setValue(data);
        } else if (key.equals(networkCrDefault.getKey())) {
            networkCrDefault.setValue(data);
        } else if (key.equals(networkNumberDefault.getKey())) {
            networkNumberDefault.setValue(data);
        } else if (key.equals(numberOfCopyDefault.getKey())) {
            numberOfCopyDefault.setValue(data);
        } else if (key.equals(operatingModeDefault.getKey())) {
            operatingModeDefault.setValue(data);
        } else if (key.equals(parityDefault.getKey())) {
            parityDefault.setValue(data);
        } else if (key.equals(radioChannelDefault.getKey())) {
            radioChannelDefault.setValue(data);
        } else if (key.equals(radioChannel2Default.getKey())) {
            radioChannel2Default.setValue(data);
        } else if (key.equals(repeaterNumberDefault.getKey())) {
            repeaterNumberDefault.setValue(data);
        } else if (key.equals(serialLinkDefault.getKey())) {
            serialLinkDefault.setValue(data);
        } else if (key.equals(serialLink2Default.getKey())) {
            serialLink2Default.setValue(data);
        } else if (key.equals(serialNumber.getKey())) {
            serialNumber.setValue(data);
        } else if (key.equals(stopBitsDefault.getKey())) {
            stopBitsDefault.setValue(data);
        } else if (key.equals(telemetryClientTimeDefault.getKey())) {
            telemetryClientTimeDefault.setValue(data);
        } else if (key.equals(telemetrySrvTimeDefault.getKey())) {
            telemetrySrvTimeDefault.setValue(data);
        } else if (key.equals(timeOutOnSerialDefault.getKey())) {
            timeOutOnSerialDefault.setValue(data);
        } else if (key.equals(transmissionRateDefault.getKey())) {
            transmissionRateDefault.setValue(data);
        } else if (key.equals(type.getKey())) {
            type.setValue(data);
        } else if (key.equals(version.getKey())) {
            version.setValue(data);
        } else {
            MainFrame.writeInLog("MCV3::setDataFromKeyword - key '" + key + "' not found in MCV3 modem");
        }
    }

    /**
     * Returns the list of choices offered for a setting. For settings with a real/coded pair this
     * is always the real list. Stored arrays are returned as the field itself, not a copy, so
     * changing an element changes the modem's list. A null result can mean the array was never
     * assigned, the key is one that has no choices, or the key is unknown. Only the last two are
     * logged.
     */
    public String[] getValuesFromKeyword(String key) {
        if (key.equals(analogPortCfgDefault.getKey())) {
            return analogPortCfgValues;
        }
        if (key.equals(autoRepeatDefault.getKey())) {
            return autoRepeatRealValues;
        }
        if (key.equals(bitRateDefault.getKey())) {
            return bitRateRealValues;
        }
        if (key.equals(clientIdDefault.getKey())) {
            return clientIdValues;
        }
        if (key.equals(clientNumberDefault.getKey())) {
            return clientNumberValues;
        }
        if (key.equals(configurationDefault.getKey())) {
            return configurationRealValues;
        }
        if (key.equals(dataBitsDefault.getKey())) {
            return dataBitsRealValues;
        }
        if (key.equals(durationCarrierDefault.getKey())) {
            return durationCarrierValues;
        }
        if (key.equals(fillingRateDefault.getKey())) {
            return fillingRateValues;
        }
        if (key.equals(flowControlDefault.getKey())) {
            return flowControlRealValues;
        }
        if (key.equals(frameFormatDefault.getKey())) {
            return frameFormatRealValues;
        }
        if (key.equals(frequencyDefault.getKey())) {
            return frequencyRealValues;
        }
        if (key.equals(iterationNumberDefault.getKey())) {
            return iterationNumberValues;
        }
        if (key.equals(logicPortCfgDefault.getKey())) {
            return logicPortCfgValues;
        }
        if (key.equals(logicPortsValueDefault.getKey())) {
            return logicPortsValueValues;
        }
        if (key.equals(networkClientIdDefault.getKey())) {
            return networkClientIdRealValues;
        }
        if (key.equals(networkCrDefault.getKey())) {
            return networkCrRealValues;
        }
        if (key.equals(networkNumberDefault.getKey())) {
            return networkNumberValues;
        }
        if (key.equals(numberOfCopyDefault.getKey())) {
            return numberOfCopyValues;
        }
        if (key.equals(operatingModeDefault.getKey())) {
            return operatingModeRealValues;
        }
        if (key.equals(parityDefault.getKey())) {
            return parityRealValues;
        }
        // Unlike the other settings, the radio channel list is not stored but generated on each
        // call, so callers get a new array every time. With radioChannelMax = "4" the result is
        // {"0", "1", "2", "3"}. radioChannelMax starts as "", which makes Integer.parseInt throw
        // until it is given a number.
        if (key.equals(radioChannelDefault.getKey())) {
            // channels 0 .. radioChannelMax - 1
            String[] values = new String[Integer.parseInt(radioChannelMax)];
            for (int i = 0; i < values.length; i++) {
                values[i] = Integer.toString(i);
            }
            return values;
        }
        if (key.equals(radioChannel2Default.getKey())) {
            // Same construction as the first radio channel: a fresh array is built on every call
            // from radioChannel2Max parsed as a decimal count. The field starts as "", so asking
            // for this key before it is set throws NumberFormatException. A negative count throws
            // NegativeArraySizeException, and "0" gives an empty array rather than null.
            String[] values = new String[Integer.parseInt(radioChannel2Max)];
            for (int i = 0; i < values.length; i++) {
                values[i] = Integer.toString(i);
            }
            return values;
        }
        if (key.equals(repeaterNumberDefault.getKey())) {
            return repeaterNumberValues;
        }
        if (key.equals(serialLinkDefault.getKey())) {
            return serialLinkRealValues;
        }
        if (key.equals(serialLink2Default.getKey())) {
            return serialLink2RealValues;
        }
        // serialNumber, timeOutOnSerial, type and version keep no choice list. Asking for one is
        // logged and answered with null, so callers must handle null here as well as for unknown
        // keys.
        if (key.equals(serialNumber.getKey())) {
            MainFrame.writeInLog("MCV3::getValuesFromKeyword shall not ask for " + String.valueOf(key));
            return null;
        }
        if (key.equals(stopBitsDefault.getKey())) {
            return stopBitsRealValues;
        }
        if (key.equals(telemetryClientTimeDefault.getKey())) {
            return telemetryClientTimeValues;
        }
        if (key.equals(telemetrySrvTimeDefault.getKey())) {
            return telemetrySrvTimeValues;
        }
        if (key.equals(timeOutOnSerialDefault.getKey())) {
            // Null here is deliberate: this setting has a value but no list of choices.
            MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
            return null;
        }
        if (key.equals(transmissionRateDefault.getKey())) {
            return transmissionRateRealValues;
        }
        if (key.equals(type.getKey())) {
            MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
            return null;
        }
        if (key.equals(version.getKey())) {
            MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
            return null;
        }
        MainFrame.writeInLog("MCV3::getValuesFromKeyword - key '" + key + "' not found in MCV3 modem");
        return null;
    }

    /**
     * Returns the coded counterpart list for settings that keep a real/coded pair. Settings with a
     * single list (analogPortCfg, clientId, durationCarrier, fillingRate and the like) and both
     * radio channels return null without any log entry. Only the keys that must not be asked for,
     * and unknown keys, are logged. Nothing here checks that a coded list has the same length as
     * its real list.
     */
    public String[] getCodedValuesFromKeyword(String key) {
        if (key.equals(analogPortCfgDefault.getKey())) {
            // Silent null: this setting has only one list, so there is no coded form to offer.
            return null;
        }
        if (key.equals(autoRepeatDefault.getKey())) {
            return autoRepeatCodedValues;
        }
        if (key.equals(bitRateDefault.getKey())) {
            return bitRateCodedValues;
        }
        if (key.equals(clientIdDefault.getKey())) {
            return null;
        }
        if (key.equals(clientNumberDefault.getKey())) {
            return null;
        }
        if (key.equals(configurationDefault.getKey())) {
            return configurationCodedValues;
        }
        if (key.equals(dataBitsDefault.getKey())) {
            return dataBitsCodedValues;
        }
        if (key.equals(durationCarrierDefault.getKey())) {
            return null;
        }
        if (key.equals(fillingRateDefault.getKey())) {
            return null;
        }
        if (key.equals(flowControlDefault.getKey())) {
            return flowControlCodedValues;
        }
        if (key.equals(frameFormatDefault.getKey())) {
            return frameFormatCodedValues;
        }
        if (key.equals(frequencyDefault.getKey())) {
            return frequencyCodedValues;
        }
        if (key.equals(iterationNumberDefault.getKey())) {
            return null;
        }
        if (key.equals(logicPortCfgDefault.getKey())) {
            return null;
        }
        if (key.equals(logicPortsValueDefault.getKey())) {
            return null;
        }
        if (key.equals(networkClientIdDefault.getKey())) {
            return networkClientIdCodedValues;
        }
        if (key.equals(networkCrDefault.getKey())) {
            return networkCrCodedValues;
        }
        if (key.equals(networkNumberDefault.getKey())) {
            return null;
        }
        if (key.equals(numberOfCopyDefault.getKey())) {
            return null;
        }
        if (key.equals(operatingModeDefault.getKey())) {
            return operatingModeCodedValues;
        }
        if (key.equals(parityDefault.getKey())) {
            return parityCodedValues;
        }
        if (key.equals(radioChannelDefault.getKey())) {
            return null;
        }
        if (key.equals(radioChannel2Default.getKey())) {
            return null;
        }
        if (key.equals(repeaterNumberDefault.getKey())) {
            return null;
        }
        if (key.equals(serialLinkDefault.getKey())) {
            return serialLinkCodedValues;
        }
        if (key.equals(serialLink2Default.getKey())) {
            return serialLink2CodedValues;
        }
        if (key.equals(serialNumber.getKey())) {
            MainFrame.writeInLog("MCV3::getValuesFromKeyword shall not ask for " + String.valueOf(key));
            return null;
        }
        if (key.equals(stopBitsDefault.getKey())) {
            return stopBitsCodedValues;
        }
        if (key.equals(telemetryClientTimeDefault.getKey())) {
            return null;
        }
        if (key.equals(telemetrySrvTimeDefault.getKey())) {
            return null;
        }
        if (key.equals(timeOutOnSerialDefault.getKey())) {
            MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
            return null;
        }
        if (key.equals(transmissionRateDefault.getKey())) {
            return transmissionRateCodedValues;
        }
        if (key.equals(type.getKey())) {
            MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
            return null;
        }
        if (key.equals(version.getKey())) {
            MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
            return null;
        }
        // Unknown key: logged, then null, the same result as a known single-list setting but with
        // a log entry.
        MainFrame.writeInLog("MCV3::getCodedValuesFromKeyword - key '" + key + "' not found in MCV3 modem");
        return null;
    }

}
