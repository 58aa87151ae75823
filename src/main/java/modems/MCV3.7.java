package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Register map for the MCV3 modem. Each parameter keeps a keyed default, a register address and,
 * for enumerated settings, a table from displayed values to the values written to the modem. The
 * fields are public and start unfilled, and both lookup methods rely on them being populated
 * before use.
 */
public class MCV3 extends MtcModem implements MtcModemInterface
{
	/* *******************************************************************
	 * *                      VARIABLE DECLARATIONS                    **
	 * *******************************************************************/

	public StringWithKey type = new StringWithKey();
	public StringWithKey version = new StringWithKey();
	public StringWithKey serialNumber = new StringWithKey();
	
	// radio
    public StringWithKey frequencyDefault = new StringWithKey();
    /**
     * Addresses start as empty strings, so a keyword whose address was never set yields "" from
     * getAddressFromKeyword, not null. Null there means the keyword has no register or is unknown.
     */
    public String frequencyAddress = "";
    /**
     * Stays null until filled. Each RealValues array pairs index for index with the CodedValues
     * array that follows it.
     */
    public String[] frequencyRealValues;
    public String[] frequencyCodedValues;

    public StringWithKey bitRateDefault = new StringWithKey();
    public String bitRateAddress = "";
    public String[] bitRateRealValues;
    public String[] bitRateCodedValues;

    // serial link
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

    /**
     * There are no real/coded tables here, so getCodedFromKeyword returns null for this keyword
     * instead of translating it. The same holds for every parameter declared with only a default
     * and an address.
     */
    public StringWithKey timeOutOnSerialDefault = new StringWithKey();
    public String timeOutOnSerialAddress = "";

    public StringWithKey serialLinkDefault = new StringWithKey();
    public String serialLinkAddress = "";
    public String[] serialLinkRealValues;
    public String[] serialLinkCodedValues;

    public StringWithKey serialLink2Default = new StringWithKey();
    public String serialLink2Address = "";
    public String[] serialLink2RealValues;
    public String[] serialLink2CodedValues;

    public StringWithKey fillingRateDefault = new StringWithKey();
    public String fillingRateAddress = "";

    public StringWithKey transmissionRateDefault = new StringWithKey();
    public String transmissionRateAddress = "";
    public String[] transmissionRateRealValues;
    public String[] transmissionRateCodedValues;

    // radio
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
    public String[] autoRepeatCodedValues;

    public StringWithKey iterationNumberDefault = new StringWithKey();
    public String iterationNumberAddress = "";

    public StringWithKey repeaterNumberDefault = new StringWithKey();
    public String repeaterNumberAddress = "";

    // Network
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

    // I.O
    public StringWithKey logicPortCfgDefault = new StringWithKey();
    public String logicPortCfgAddress = "";

    public StringWithKey analogPortCfgDefault = new StringWithKey();
    public String analogPortCfgAddress = "";

    public StringWithKey configurationDefault = new StringWithKey();
    public String configurationAddress = "";
    public String[] configurationRealValues;
    public String[] configurationCodedValues;

    public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
    public String telemetrySrvTimeAddress = "";

    public StringWithKey telemetryClientTimeDefault = new StringWithKey();
    public String telemetryClientTimeAddress = "";

    public StringWithKey numberOfCopyDefault = new StringWithKey();
    public String numberOfCopyAddress = "";

    public StringWithKey logicPortsValueDefault = new StringWithKey();
    public String logicPortsValueAddress = "";

    /* ******************************************************************
     *                       UTILITY FUNCTIONS                         **
     * ******************************************************************/

    /**
     * get a modem register's configuration address from its keyword
     * @param _keyword modem parameter's keyword
     * @return modem's register address
     */
    public String getAddressFromKeyword (String _keyword) {
        // Keywords are compared in turn and the first match wins, so if two parameters carried the
        // same key, the one tested earlier would hide the other. _keyword must not be null,
        // because its equals is called directly and would throw NullPointerException. A parameter
        // whose key is null never matches.
        if (_keyword.equals(analogPortCfgDefault.getKey()))
            return analogPortCfgAddress;

        if (_keyword.equals(autoRepeatDefault.getKey()))
            return autoRepeatAddress;

        if (_keyword.equals(bitRateDefault.getKey()))
            return bitRateAddress;

        if (_keyword.equals(clientIdDefault.getKey()))
            return clientIdAddress;

        if (_keyword.equals(clientNumberDefault.getKey()))
            return clientNumberAddress;

        if (_keyword.equals(configurationDefault.getKey()))
            return configurationAddress;

        if (_keyword.equals(dataBitsDefault.getKey()))
            return dataBitsAddress;

        if (_keyword.equals(durationCarrierDefault.getKey()))
            return durationCarrierAddress;

        if (_keyword.equals(fillingRateDefault.getKey()))
            return fillingRateAddress;

        if (_keyword.equals(flowControlDefault.getKey()))
            return flowControlAddress;

        if (_keyword.equals(frameFormatDefault.getKey()))
            return frameFormatAddress;

        if (_keyword.equals(frequencyDefault.getKey()))
            return frequencyAddress;

        if (_keyword.equals(iterationNumberDefault.getKey()))
            return iterationNumberAddress;

        if (_keyword.equals(logicPortCfgDefault.getKey()))
            return logicPortCfgAddress;

        if (_keyword.equals(logicPortsValueDefault.getKey()))
            return logicPortsValueAddress;

        if (_keyword.equals(networkClientIdDefault.getKey()))
            return networkClientIdAddress;

        if (_keyword.equals(networkCrDefault.getKey()))
            return networkCrAddress;

        if (_keyword.equals(networkNumberDefault.getKey()))
            return networkNumberAddress;

        if (_keyword.equals(numberOfCopyDefault.getKey()))
            return numberOfCopyAddress;

        if (_keyword.equals(operatingModeDefault.getKey()))
            return operatingModeAddress;

        if (_keyword.equals(parityDefault.getKey()))
            return parityAddress;

        if (_keyword.equals(radioChannelDefault.getKey()))
            return radioChannelAddress;

        if (_keyword.equals(radioChannel2Default.getKey()))
            return radioChannel2Address;

        if (_keyword.equals(repeaterNumberDefault.getKey()))
            return repeaterNumberAddress;

        if (_keyword.equals(serialLinkDefault.getKey()))
            return serialLinkAddress;

        if (_keyword.equals(serialLink2Default.getKey()))
            return serialLink2Address;

        // The identity fields (serial number, type, version) have no register address. Asking for
        // one is logged and answered with null.
        if (_keyword.equals(serialNumber.getKey())) {
            MainFrame.writeInLog("serial_number address shall never been asked");
            return null;
        }

        if (_keyword.equals(stopBitsDefault.getKey()))
            return stopBitsAddress;

        if (_keyword.equals(telemetryClientTimeDefault.getKey()))
            return telemetryClientTimeAddress;

        if (_keyword.equals(telemetrySrvTimeDefault.getKey()))
            return telemetrySrvTimeAddress;

        if (_keyword.equals(timeOutOnSerialDefault.getKey()))
            return timeOutOnSerialAddress;

        if (_keyword.equals(transmissionRateDefault.getKey()))
            return transmissionRateAddress;

        if (_keyword.equals(type.getKey())){
            MainFrame.writeInLog("type address shall never be asked");
            return null;
        }

        if (_keyword.equals(version.getKey())){
            MainFrame.writeInLog("version address shall never be asked");
            return null;
        }

        // Unknown keywords are logged with the class prefix and answered with null, the same value
        // the identity fields return.
        MainFrame.writeInLog("MCV3::getAddressFromKeyword - key '" + _keyword + "' not found in MCV3 modem");
        return null;
    }

    /**
     * get a modem's register value from the related keyword and its real (human-readable) value
     * @param _keyword keyword which identifies the modem's register
     * @param _real value given as a string from user input, and which will be converted to the modem format
     * @return coded modem value which can be written in a register (as a string)
     */
    public String getCodedFromKeyword (String _keyword, String _real){

        // Keywords with no real/coded tables return null without a log entry, which is the same
        // result a failed lookup gives. A caller cannot tell a value that was not found from a
        // keyword that is not converted here.
        if (_keyword.equals(analogPortCfgDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(autoRepeatDefault.getKey())) {
            int index = MainFrame.FindValue (_real, autoRepeatRealValues);
            // A result of -1 from FindValue means the real value is not in the table. The miss is
            // logged with the keyword and the value, and null is returned rather than a default.
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }
            // Real and coded tables are read as parallel arrays. The index found in
            // autoRepeatRealValues selects the entry in autoRepeatCodedValues, so both must be
            // filled in the same order, and the coded table must be at least as long or this
            // indexing throws ArrayIndexOutOfBoundsException. The same pairing holds for every
            // table-backed keyword below.
            return autoRepeatCodedValues[index];
        }

        if (_keyword.equals(bitRateDefault.getKey())) {
            int index = MainFrame.FindValue (_real, bitRateRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }
            // Example: with bitRateRealValues {"1200", "9600"} and bitRateCodedValues {"0", "1"},
            // the real value "9600" is found at index 1 and "1" is returned.
            return bitRateCodedValues[index];
        }

        if (_keyword.equals(clientIdDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(clientNumberDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(configurationDefault.getKey())) {
            int index = MainFrame.FindValue (_real, configurationRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }
            return configurationCodedValues[index];
        }

        if (_keyword.equals(dataBitsDefault.getKey())) {

            int index = MainFrame.FindValue (_real, dataBitsRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return dataBitsCodedValues[index];
        }

        if (_keyword.equals(durationCarrierDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(fillingRateDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(flowControlDefault.getKey())) {

            int index = MainFrame.FindValue (_real, flowControlRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return flowControlCodedValues[index];
        }

        if (_keyword.equals(frameFormatDefault.getKey())) {

            int index = MainFrame.FindValue (_real, frameFormatRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return frameFormatCodedValues[index];
        }

        if (_keyword.equals(frequencyDefault.getKey())) {

            int index = MainFrame.FindValue (_real, frequencyRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return frequencyCodedValues[index];
        }

        if (_keyword.equals(iterationNumberDefault.getKey())) {
        	return null;
        }

        if (_keyword.equals(logicPortCfgDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(logicPortsValueDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(networkClientIdDefault.getKey())) {

            int index = MainFrame.FindValue (_real, networkClientIdRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return networkClientIdCodedValues[index];
        }

        if (_keyword.equals(networkCrDefault.getKey())) {

            int index = MainFrame.FindValue (_real, networkCrRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return networkCrCodedValues[index];
        }

        if (_keyword.equals(networkNumberDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(numberOfCopyDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(operatingModeDefault.getKey())) {

            int index = MainFrame.FindValue (_real, operatingModeRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return operatingModeCodedValues[index];
        }

        if (_keyword.equals(parityDefault.getKey())) {

            int index = MainFrame.FindValue (_real, parityRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return parityCodedValues[index];
        }

        if (_keyword.equals(radioChannelDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(radioChannel2Default.getKey())) {
            return null;
        }

        if (_keyword.equals(repeaterNumberDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(serialLinkDefault.getKey())) {

            int index = MainFrame.FindValue (_real, serialLinkRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return serialLinkCodedValues[index];
        }

        if (_keyword.equals(serialLink2Default.getKey())) {

            int index = MainFrame.FindValue (_real, serialLink2RealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return serialLink2CodedValues[index];
        }

        // Identity fields have no coded form. Null is returned here without a log entry, unlike in
        // getAddressFromKeyword.
        if (_keyword.equals(serialNumber.getKey())) {
            return null;
        }

        if (_keyword.equals(stopBitsDefault.getKey())) {

            int index = MainFrame.FindValue (_real, stopBitsRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return stopBitsCodedValues[index];
        }

        if (_keyword.equals(telemetryClientTimeDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(telemetrySrvTimeDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(timeOutOnSerialDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(transmissionRateDefault.getKey())) {

            int index = MainFrame.FindValue (_real, transmissionRateRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return transmissionRateCodedValues[index];
        }

        if (_keyword.equals(type.getKey())) {
            return null;
        }

        if (_keyword.equals(version.getKey())) {
            return null;
        }

        // This is reached only when no known keyword matched. It is logged separately from the
        // table-lookup misses above so the two cases can be told apart in the log.
        MainFrame.writeInLog ("MCV3::getCodedFromKeyword - key '" + _keyword + "' not found in MCV3 modem");
        return null;
    }
}
