/*
 * Models one radio modem's configuration as keyed current values, register addresses, parallel
 * real/coded value tables and two-element min/max ranges, all sized from the matching entry in
 * MainFrame.data.modemArray. A constructor locates that entry and calls defaultInit. init(File)
 * then hands the object to a ParseM433MC_integraConfig SAX handler, and init(boolean, boolean,
 * boolean) reads the live settings by sending "AT" + address + "?" per register and mapping each
 * reply to a real value or range-checking it. Keyword methods turn a key into its value, address,
 * value table, coded value or bounds, and setPeerDefaultConfig uses them to write differing
 * defaults back as "AT" + address + "=" + coded.
 */
package modems;

import configure.ConfigAcquisition;
import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import ports.MtcPort;

import window.M433MC_integraWindow;

/**
 * The M433MC_integra modem class. It declares the configuration fields and the
 * constructors, and sets up the default value arrays.
 */
public class M433MC_integra extends MtcModem implements MtcModemInterface {
    /**
     * Loaded in both constructors from the bundle "modems." + MainFrame.data.bundleName. Every
     * dialog text and several log texts in this class come from it through getString, which throws
     * MissingResourceException for a key the bundle lacks.
     */
    private ResourceBundle res;     // to access localized messages

    // configuration values as defined in the configuration file
    public StringWithKey    type = new StringWithKey();
    /**
     * version and serialNumber get their keys in the constructors, so getDataFromKeyword and
     * setDataFromKeyword can match them. Their values stay "???" until init(boolean, boolean,
     * boolean) parses the version reply.
     */
    public StringWithKey    version = new StringWithKey();
    public StringWithKey    serialNumber = new StringWithKey();
    /**
     * Most parameters below follow one layout: a StringWithKey holding the keyword and the current
     * value; an Address string naming the register that init queries as "AT" + address + "?"; and
     * either a Real/Coded pair of equal-length arrays, where index i of one matches index i of the
     * other, or a two-element Values array with the minimum at [0] and the maximum at [1] as
     * decimal strings. When the address equals "", init skips that parameter and keeps the current
     * value.
     */
    public StringWithKey    frequencyDefault = new StringWithKey();
    public String           frequencyUnit = "";
    /**
     * bitRateDefault is also handed by reference to a port created in init(File).
     * setPeerDefaultConfig copies a new bit rate into the port's own default after the modem
     * accepts it.
     */
    public StringWithKey    bitRateDefault = new StringWithKey();
    public String           bitRateAddress = "";
    /**
     * Allocated by defaultInit with valuesArraySize slots, each first set to "". init maps a coded
     * reply to a real value by finding the reply's index in bitRateCodedValues and reading the
     * same index here. getCodedFromKeyword runs the same lookup in the other direction.
     */
    public String[]         bitRateRealValues;
    public String[]         bitRateCodedValues;
    public StringWithKey    dataBitsDefault = new StringWithKey();
    public String           dataBitsAddress = "";
    public String[]         dataBitsRealValues;
    public String[]         dataBitsCodedValues;
    public StringWithKey    stopBitsDefault = new StringWithKey();
    public String           stopBitsAddress = "";
    public String[]         stopBitsRealValues;
    public String[]         stopBitsCodedValues;
    public StringWithKey    parityDefault = new StringWithKey();
    public String           parityAddress = "";
    public String[]         parityRealValues;
    public String[]         parityCodedValues;
    public StringWithKey    flowControlDefault = new StringWithKey();
    public String           flowControlAddress = "";
    public String[]         flowControlRealValues;
    public String[]         flowControlCodedValues;
    public StringWithKey    timeOutOnSerialDefault = new StringWithKey();
    public String           timeOutOnSerialAddress = "";
    public String           timeOutOnSerialUnit = "";
    /**
     * Two-element range, [0] minimum and [1] maximum, compared inclusively by init,
     * checkValueFromKeyword and the min/max getters. getValuesFromKeyword and
     * getCodedValuesFromKeyword refuse this key and return null.
     */
    public String[]         timeOutOnSerialValues;
    public StringWithKey    serialLink2Default = new StringWithKey();
    public String           serialLink2Address = "";
    public String[]         serialLink2RealValues;
    public String[]         serialLink2CodedValues;
    public StringWithKey    alarmBufferSizeDefault = new StringWithKey();
    public String           alarmBufferSizeAddress = "";
    public String[]         alarmBufferSizeValues;
    public StringWithKey    radioChannelDefault = new StringWithKey();
    public String           radioChannelAddress = "";
    /**
     * Exclusive upper bound of the radio channel. Valid channels run from 0 to radioChannelMax -
     * 1. getValuesFromKeyword builds that list, getNbChannel returns the bound itself, and
     * getMaxFromKeyword returns it unchanged, unlike the inclusive maxima of the other range
     * parameters.
     */
    public String           radioChannelMax = "";
    public StringWithKey    transmissionRateDefault = new StringWithKey();
    public String           transmissionRateAddress = "";
    public String[]         transmissionRateRealValues;
    public String[]         transmissionRateCodedValues;
    public String           transmissionRateUnit = "KBps";
    public StringWithKey    RFOutputPowerDefault = new StringWithKey();
    public String           RFOutputPowerAddress = "";
    public String[]         RFOutputPowerRealValues;
    public String[]         RFOutputPowerCodedValues;
    public String           RFOutputPowerUnit = "mW";
    public StringWithKey    durationCarrierDefault = new StringWithKey();
    public String           durationCarrierAddress = "";
    public String[]         durationCarrierValues;
    public String           durationCarrierUnit = "msec";
    public StringWithKey    frequencySubBandDefault = new StringWithKey();
    public String           frequencySubBandAddress = "";
    public String[]         frequencySubBandRealValues;
    public String[]         frequencySubBandCodedValues;
    public StringWithKey    radioChannel2Default = new StringWithKey();
    public String           radioChannel2Address = "";
    public String           radioChannel2Max = "";
    public StringWithKey    operatingModeDefault = new StringWithKey();
    public String           operatingModeAddress = "";
    public String[]         operatingModeRealValues;
    public String[]         operatingModeCodedValues;
    public StringWithKey    autoRepeatDefault = new StringWithKey();
    public String           autoRepeatAddress = "";
    public String[]         autoRepeatRealValues;
    public String[]         autoRepeatCodedValues;
    public StringWithKey    compatibilityDefault = new StringWithKey();
    public String           compatibilityAddress = "";
    public String[]         compatibilityRealValues;
    public String[]         compatibilityCodedValues;
    /**
     * Set by init from the compatibility register, true only when the reply value is exactly "2".
     * While it is true, init skips most register queries and keeps their current values.
     * Transmission rate instead takes the real value matching coded "3". defaultInit resets it to
     * false, so a fresh object queries everything.
     */
    public boolean          bCompatibilityLC;
    public StringWithKey    iterationNumberDefault = new StringWithKey();
    public String           iterationNumberAddress = "";
    public String[]         iterationNumberValues;
    public StringWithKey    repeaterNumberDefault = new StringWithKey();
    public String           repeaterNumberAddress = "";
    public String[]         repeaterNumberValues;
    public StringWithKey    standbyDefault = new StringWithKey();
    public String           standbyAddress = "";
    public String[]         standbyRealValues;
    public String[]         standbyCodedValues;
    public StringWithKey    interscanningTimeDefault = new StringWithKey();
    public String           interscanningTimeAddress = "";
    public String[]         interscanningTimeValues;
    public StringWithKey    radioScanningTimeDefault = new StringWithKey();
    public String           radioScanningTimeAddress = "";
    public String[]         radioScanningTimeValues;
    public StringWithKey    inactivityTimeDefault = new StringWithKey();
    public String           inactivityTimeAddress = "";
    public String[]         inactivityTimeValues;
    public StringWithKey    networkNumberDefault = new StringWithKey();
    public String           networkNumberAddress = "";
    public String[]         networkNumberValues;
    public StringWithKey    clientIdDefault = new StringWithKey();
    public String           clientIdAddress = "";
    public String[]         clientIdValues;
    public StringWithKey    clientNumberDefault = new StringWithKey();
    public String           clientNumberAddress = "";
    public String[]         clientNumberValues;
    public StringWithKey    networkConfigDefault = new StringWithKey();
    public String           networkConfigAddress = "";
    public String[]         networkConfigValues;
    public StringWithKey    networkClientIdDefault = new StringWithKey();
    public String           networkClientIdAddress = "";
    public String[]         networkClientIdRealValues;
    public String[]         networkClientIdCodedValues;
    public StringWithKey    networkCrDefault = new StringWithKey();
    public String           networkCrAddress = "";
    public String[]         networkCrRealValues;
    public String[]         networkCrCodedValues;
    public StringWithKey    networkBssCompatibleDefault = new StringWithKey();
    public String           networkBssCompatibleAddress = "";
    public String[]         networkBssCompatibleRealValues;
    public String[]         networkBssCompatibleCodedValues;
    public StringWithKey    networkAckRequiredDefault = new StringWithKey();
    public String           networkAckRequiredAddress = "";
    public String[]         networkAckRequiredRealValues;
    public String[]         networkAckRequiredCodedValues;
    public StringWithKey    networkSendOkDefault = new StringWithKey();
    public String           networkSendOkAddress = "";
    public String[]         networkSendOkRealValues;
    public String[]         networkSendOkCodedValues;
    public StringWithKey    networkHeader2Default = new StringWithKey();
    public String           networkHeader2Address = "";
    public String[]         networkHeader2RealValues;
    public String[]         networkHeader2CodedValues;
    public StringWithKey    defaultSecuredClientDefault = new StringWithKey();
    public String           defaultSecuredClientAddress = "";
    public String[]         defaultSecuredClientValues;

    // data to manage acquisition mode parameters
    public ConfigAcquisition[]  dataMasterToResetForAcquisition;
    public ConfigAcquisition[]  dataSlaveToResetForAcquisition;
    /**
     * Allocated by defaultInit with valuesArraySize slots set to "".
     * getMasterDataToCopyForAcquisition and getServerDataToCopyForAcquisition return these arrays
     * directly, not copies.
     */
    public String[]             dataToCopyFromMasterForAcquisition;
    public ConfigAcquisition[]  dataServerToResetForAcquisition;
    public ConfigAcquisition[]  dataClientToResetForAcquisition;
    public String[]             dataToCopyFromServerForAcquisition;

    // data to manage reinit mode parameters
    public String   peerOperatingKey = "";
    public String   peerOperatingDefault = "";
    public String[] peerOperatingModes;
    public String   networkOperatingKey = "";
    public String   networkOperatingDefault = "";
    public String[] networkOperatingModes;

    // default configuration data to manage modem reconfiguration
    public StringWithKey[]  peerDefaultConfigData;
    public StringWithKey[]  networkDefaultConfigData;

    // data to manage the modem with the keywords (registers) tab
    public String[]         registersName;
    public String[]         registersValues;
    public String[]         registersDescription;


    /**
     * Constructor used when the modem is connected on a port.
     * @param p  the port the modem is connected to
     */
    public M433MC_integra(MtcPort p) {

        // Connected-modem constructor. After super(p), it finds the modemArray entry whose type is
        // "M433MC-integra", takes the array sizes from that entry and allocates everything through
        // defaultInit.
        super(p);

        // load the localized messages
        res = ResourceBundle.getBundle("modems.".concat(String.valueOf(
            String.valueOf(MainFrame.data.bundleName))));

        // strings for undefined values
        type.setValue("???");
        // type keeps no key here, only the "???" placeholder value. getType, used as the title of
        // every warning dialog in init, returns that placeholder until a value is stored.
        version.setValue("???");
        version.setKey("- version -");
        serialNumber.setValue("???");
        serialNumber.setKey("- serial number -");

        // find the modem's position in the table by its type
        boolean found = false;
        // The loop runs on the posInConfig field itself, so break leaves posInConfig at the
        // matching entry. Every later lookup through getPosInConfig depends on it. When nothing
        // matches, the loop ends at modemArray.length, which is why the separate found flag is
        // needed.
        for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; ++posInConfig)
            if (MainFrame.data.modemArray[posInConfig].type.equals("M433MC-integra")) {
                found = true;
                break;
            }

        // check that the modem is declared
        if (!found) {
            // A missing declaration is fatal. The modal dialog has a single button taken from
            // dialogWndAnswerValid[0], and System.exit(8) then ends the whole JVM, so the sizes
            // and defaultInit below run only when the entry was found.
            String msg = res.getString("M433MC_integra_modem_type");
            String[] options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                null,   // don't use a custom Icon
                options,    // titles of buttons
                options[0]);    // default button
            System.exit(8);
        }

        // set the array sizes for the values and the registers
        valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
        // Both sizes must be set before defaultInit, because every Real/Coded array, every
        // operating-mode list and the register arrays are allocated from them. A size of 0 yields
        // empty arrays.
        registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;

        // init the arrays
        defaultInit();

    }


    /**
     * Constructor used when reading a config file.
     * <p>If the file cannot be read (empty, no such file, no read access)
     * shallBeSaved is set to true (so that a config file will be later written
     * when (if) the data is acquired from the modem).
     * @param file      the configuration file (its extension is used to locate
     *                  the modem description in the global data table)
     * @param fLength   the length of the file (set to 0 if the file is not readable)
     */
    public M433MC_integra(String file, long fLength) {

        // File-based constructor. It finds the modemArray entry by the file extension instead of
        // the modem type, records the file name and decides from the length whether the
        // configuration must be written later.
        super(file);

        // load the localized messages
        res = ResourceBundle.getBundle("modems.".concat(String.valueOf(
            String.valueOf(MainFrame.data.bundleName))));

        // strings for undefined values in the config file
        type.setValue("???");
        version.setValue("???");
        version.setKey("- version -");
        serialNumber.setValue("???");
        serialNumber.setKey("- serial number -");

        // find the modem's position in the table
        boolean found = false;
        // getExtension is called on the file string, and its result must equal a modemArray
        // entry's fileExtension exactly (String.equals is case-sensitive). The first entry that
        // matches sets posInConfig.
        String currExtension = getExtension(file);
        for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; ++posInConfig)
            if (MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension)) {
                found = true;
                break;
            }

        // check that the modem is declared
        if (!found) {
            // "Modem type <currExtension> is currently not declared by the program. Exiting..."
            String msg = String.valueOf(new StringBuffer(String.valueOf(
                String.valueOf(res.getString("modem_type_")))).append(currExtension).append(
                res.getString("_not_declared_by_the")).append(res.getString("exit")
                ));
            // The message is the localized "modem_type_" text, then the unmatched extension, then
            // the "_not_declared_by_the" and "exit" texts. The dialog and System.exit(8) follow,
            // as in the port constructor.
            String[] options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                null,   // don't use a custom Icon
                options,    // titles of buttons
                options[0]);    // default button
            System.exit(8);
        }

        // set the array sizes for the values and the registers
        valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
        registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;

        // fileName is stored before defaultInit and is returned by getFileName. shallBeSaved is
        // then true only when fLength is 0, so a file of any non-zero length is treated as read.
        fileName = file;

        // set the shallBeSaved flag
        if (fLength != 0)   // file is not empty and was read
            shallBeSaved = false;
        else {      // add warning message in log if the file is empty
            MainFrame.writeInLog("the file is empty");
            shallBeSaved = true;
        }

        // init the arrays
        defaultInit();

    }


    /**
     * Init the arrays of the parameters values and the default configuration data.
     */
    private void defaultInit() {

        // real and coded values for each modifiable parameter
        bitRateRealValues = new String[valuesArraySize];
        // Each Real array and its Coded partner get the same length, valuesArraySize, so an index
        // found in one is always in range for the other.
        bitRateCodedValues = new String[valuesArraySize];
        dataBitsRealValues = new String[valuesArraySize];
        dataBitsCodedValues = new String[valuesArraySize];
        stopBitsRealValues = new String[valuesArraySize];
        stopBitsCodedValues = new String[valuesArraySize];
        parityRealValues = new String[valuesArraySize];
        parityCodedValues = new String[valuesArraySize];
        flowControlRealValues = new String[valuesArraySize];
        flowControlCodedValues = new String[valuesArraySize];
        serialLink2RealValues = new String[valuesArraySize];
        serialLink2CodedValues = new String[valuesArraySize];
        transmissionRateRealValues = new String[valuesArraySize];
        transmissionRateCodedValues = new String[valuesArraySize];
        RFOutputPowerRealValues = new String[valuesArraySize];
        RFOutputPowerCodedValues = new String[valuesArraySize];
        frequencySubBandRealValues = new String[valuesArraySize];
        frequencySubBandCodedValues = new String[valuesArraySize];
        operatingModeRealValues = new String[valuesArraySize];
        operatingModeCodedValues = new String[valuesArraySize];
        autoRepeatRealValues = new String[valuesArraySize];
        autoRepeatCodedValues = new String[valuesArraySize];
        compatibilityRealValues = new String[valuesArraySize];
        compatibilityCodedValues = new String[valuesArraySize];
        standbyRealValues = new String[valuesArraySize];
        standbyCodedValues = new String[valuesArraySize];
        networkClientIdRealValues = new String[valuesArraySize];
        networkClientIdCodedValues = new String[valuesArraySize];
        networkCrRealValues = new String[valuesArraySize];
        networkCrCodedValues = new String[valuesArraySize];
        networkBssCompatibleRealValues = new String[valuesArraySize];
        networkBssCompatibleCodedValues = new String[valuesArraySize];
        networkAckRequiredRealValues = new String[valuesArraySize];
        networkAckRequiredCodedValues = new String[valuesArraySize];
        networkSendOkRealValues = new String[valuesArraySize];
        networkSendOkCodedValues = new String[valuesArraySize];
        networkHeader2RealValues = new String[valuesArraySize];
        networkHeader2CodedValues = new String[valuesArraySize];

        // data to manage acquisition mode parameters
        dataToCopyFromMasterForAcquisition = new String[valuesArraySize];
        // The two acquisition copy lists share the valuesArraySize length of the value tables.
        dataToCopyFromServerForAcquisition = new String[valuesArraySize];

        // data to manage reinit mode parameters
        peerOperatingModes = new String[valuesArraySize];
        // The operating-mode lists are sized like the value tables. getPeerOperatingModes and
        // getNetworkOperatingModes then return arrays one slot longer.
        networkOperatingModes = new String[valuesArraySize];

        // default values
        for (int i = 0; i < valuesArraySize; i++) {
            // Every slot is set to "" rather than left null. Later code calls equals on these
            // elements, for example getPeerOperatingModes on each peerOperatingModes entry, and
            // would throw NullPointerException on a null slot.
            bitRateRealValues[i] = "";
            bitRateCodedValues[i] = "";
            dataBitsRealValues[i] = "";
            dataBitsCodedValues[i] = "";
            stopBitsRealValues[i] = "";
            stopBitsCodedValues[i] = "";
            parityRealValues[i] = "";
            parityCodedValues[i] = "";
            flowControlRealValues[i] = "";
            flowControlCodedValues[i] = "";
            serialLink2RealValues[i] = "";
            serialLink2CodedValues[i] = "";
            transmissionRateRealValues[i] = "";
            transmissionRateCodedValues[i] = "";
            RFOutputPowerRealValues[i] = "";
            RFOutputPowerCodedValues[i] = "";
            frequencySubBandRealValues[i] = "";
            frequencySubBandCodedValues[i] = "";
            operatingModeRealValues[i] = "";
            operatingModeCodedValues[i] = "";
            autoRepeatRealValues[i] = "";
            autoRepeatCodedValues[i] = "";
            compatibilityRealValues[i] = "";
            compatibilityCodedValues[i] = "";
            standbyRealValues[i] = "";
            standbyCodedValues[i] = "";
            networkClientIdRealValues[i] = "";
            networkClientIdCodedValues[i] = "";
            networkCrRealValues[i] = "";
            networkCrCodedValues[i] = "";
            networkBssCompatibleRealValues[i] = "";
            networkBssCompatibleCodedValues[i] = "";
            networkAckRequiredRealValues[i] = "";
            networkAckRequiredCodedValues[i] = "";
            networkSendOkRealValues[i] = "";
            networkSendOkCodedValues[i] = "";
            networkHeader2RealValues[i] = "";
            networkHeader2CodedValues[i] = "";

            // data to manage acquisition mode parameters
            dataToCopyFromMasterForAcquisition[i] = "";
            dataToCopyFromServerForAcquisition[i] = "";

            // data to manage reinit mode parameters
            peerOperatingModes[i] = "";
            networkOperatingModes[i] = "";
        }

        // same with real values for number range parameters
        alarmBufferSizeValues = new String[2];
        // Range parameters always get exactly two slots: [0] minimum and [1] maximum. init,
        // checkValueFromKeyword and getMin/getMaxFromKeyword read these indexes with
        // Integer.parseInt, so both must hold decimal integers before any of those calls.
        timeOutOnSerialValues = new String[2];
        durationCarrierValues = new String[2];
        iterationNumberValues = new String[2];
        repeaterNumberValues = new String[2];
        interscanningTimeValues = new String[2];
        radioScanningTimeValues = new String[2];
        inactivityTimeValues = new String[2];
        networkNumberValues = new String[2];
        clientIdValues = new String[2];
        clientNumberValues = new String[2];
        networkConfigValues = new String[2];
        defaultSecuredClientValues = new String[2];
        // Both bounds start as "". Integer.parseInt("") throws NumberFormatException, so a range
        // must be filled before any check reads it.
        for (int j = 0; j < 2; j++) {
            alarmBufferSizeValues[j] = "";
            timeOutOnSerialValues[j] = "";
            durationCarrierValues[j] = "";
            iterationNumberValues[j] = "";
            repeaterNumberValues[j] = "";
            interscanningTimeValues[j] = "";
            radioScanningTimeValues[j] = "";
            inactivityTimeValues[j] = "";
            networkNumberValues[j] = "";
            clientIdValues[j] = "";
            clientNumberValues[j] = "";
            networkConfigValues[j] = "";
            defaultSecuredClientValues[j] = "";
        }

        // data to manage the modem on the keywords (registers) tab
        registersName = new String[registersArraySize];
        // The register arrays use registersArraySize, a size independent of valuesArraySize. All
        // three arrays are filled with "" in the loop below.
        registersValues = new String[registersArraySize];
        registersDescription = new String[registersArraySize];
        for (int j = 0; j < registersArraySize; j++) {
            registersName[j] = "";
            registersValues[j] = "";
            registersDescription[j] = "";
        }

        // default configuration data to manage modem reconfiguration
        peerDefaultConfigData = new StringWithKey[valuesArraySize];
        // The slots stay null here. The default configuration has to be stored in them before
        // setPeerDefaultConfig runs.
        networkDefaultConfigData = new StringWithKey[valuesArraySize];

        // Starting with the flag false makes the first init query every register. Only a
        // compatibility reply of "2" turns the skipping on.
        bCompatibilityLC = false;

    } // defaultInit()



	/**
	 * Opens the port if needed, optionally switches the modem to Hayes mode, reads its version
	 * and configuration registers, then optionally returns to operating mode and closes the port.
	 */
	public boolean init(boolean toHayes, boolean fromHayes, boolean closePort) {

		// Reads the modem's live settings into the Default fields. Open, command-mode and version
		// failures return false, and all but the open failure drop DTR and close the port first.
		// After that, a missing, short, mismatched or unmapped reply for a single register only
		// shows a dialog and keeps the old value, and the method goes on to the next register. It
		// returns true once every register step has run, even if some of them failed.
		MainFrame.writeInLog("M433MC_integra::init");
		int timeOut;
		String msg, cmd, val, val1, answer;

		// The port is opened only when it is not already open, so a caller can keep the port open
		// between calls by passing closePort false. An interrupted sleep after opening returns
		// false right away.
		if (!port.port.isOpen()) {
			MainFrame.writeInLog("Open port " + port.name);
			try {
				port.port.open();
				try { Thread.currentThread(); Thread.sleep(500); }
				catch( InterruptedException e ) {
					msg = ResourceBundle.getBundle("window."+MainFrame.data.bundleName).getString("error_sleep") + e.getMessage();
					MainFrame.writeInLog(msg);
					return false;
				}
				port.port.setDTR(true);
				try { Thread.currentThread(); Thread.sleep(500); }
				catch( InterruptedException e ) {
					msg = ResourceBundle.getBundle("window."+MainFrame.data.bundleName).getString("error_sleep") + e.getMessage();
					MainFrame.writeInLog(msg);
					return false;
				}
			}
			catch (IOException e) {
				// On an open failure, nothing is sent and none of the Default fields change.
				MainFrame.writeInLog("can not open port " + port.name);
				return false;
			}
			// buildConnectInfo is called after each open or close of the port in this method, so
			// the connection information is refreshed every time that state changes.
			MainFrame.buildConnectInfo();
		}
		// Every command string and timeout used below comes from this modemArray entry, selected
		// by the posInConfig set in the constructor.
		ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];
		if (toHayes) {
		// ------------------------------------------------------------------
			String toHayesCmd = mdmCfg.command.toHayesMessage;
			int toHayesTimeout = mdmCfg.timeOut.toHayes;
			MainFrame.writeInLog("To mode Hayes, send '" + toHayesCmd + "' (timeout " + toHayesTimeout + ")");
			// handleMessage returning null is treated as no answer at all. Any non-null reply is
			// then checked against the configured acknowledgements.
			answer = port.handleMessage(toHayesCmd, false, toHayesTimeout, true);
			// Can not connect
			if (answer == null) {
				msg = res.getString("can_not_initialize");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				try {
					port.port.setDTR(false);
					port.port.close();
				} catch (IOException e) { MainFrame.writeInLog("Error in port.close : " + e.getMessage()); }
				MainFrame.buildConnectInfo();
				return false;
			}
			// can be connected, check the reply
			else {
				ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
				String ans1 = ans.ack1;
				String ans2 = ans.ack2;
				// A reply is accepted when it begins with ack1 or ack2. The length tests keep
				// substring in range, and an acknowledgement of length 0 never matches. Example:
				// ack1 "OK" and reply "OK\r": longEnough1 is true, substring(0, 2) is "OK", so the
				// reply is accepted.
				boolean longEnough1 = (((answer.length() >= ans1.length()) && (ans1.length() > 0)) ? true : false);
				boolean longEnough2 = (((answer.length() >= ans2.length()) && (ans2.length() > 0)) ? true : false);
				boolean beginEq1 = false, beginEq2 = false;
				if (longEnough1)
					beginEq1 = (answer.substring(0, ans1.length()).equals(ans1) ? true : false);
				if (longEnough2)
					beginEq2 = (answer.substring(0, ans2.length()).equals(ans2) ? true : false);

				// Only an accepted reply lets the read continue. Any other reply drops DTR, closes
				// the port and returns false, so none of the register values below are read.
				if (beginEq1 || beginEq2)
					MainFrame.writeInLog("message received : '" + answer + res.getString("_initialization_done"));
				else {
					MainFrame.writeInLog("The modem answered a problem");
					MainFrame.writeInLog("NO MANAGED YET : set connected = false");
					try {
						port.port.setDTR(false);
						port.port.close();
					} catch (IOException e) {
						MainFrame.writeInLog("Error in port.close : " + e.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			}
		}

		// ------------------------------------------------------------------
		cmd = mdmCfg.command.askVersionMessage;
		// When askVersionMessage equals "", the version query is skipped and version and
		// serialNumber keep their current values, "???" right after construction.
		if (cmd.equals("")) {
			MainFrame.writeInLog("Can not ask version");
		}
		else {
			answer = port.handleMessage(cmd, true, mdmCfg.timeOut.version, true);
			// Can not connect
			if (answer == null) {
				msg = res.getString("no_answer_to_") + cmd + res.getString("_question");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				try {
					port.port.setDTR(false);
					port.port.close();
				} catch (IOException e) { MainFrame.writeInLog("Error in port.close : " + e.getMessage()); }
				MainFrame.buildConnectInfo();
				return false;
			}
			// can be connected, check the reply
			else {
				// The version is the text after ": " on the first line, which ends at the first
				// carriage return (0xd). Example: the reply "V: 1.0\r\nabc\r\nS: 42" gives
				// beginVersion 1 and posEnd 6, so val is "V: 1.0" and the version is
				// val.substring(3), "1.0". A first line without a colon leaves version unchanged
				// and only logs.
				int beginVersion = answer.indexOf(':');
				int posEnd = answer.indexOf((char) 0xd);
				int beginSerialNumber;
				if (posEnd != -1)
					val = answer.substring(0, posEnd);
				else
					val = answer;
				if ((beginVersion != -1) && (val.length() >= beginVersion + 2))
					version.setValue(val.substring(beginVersion + 2));
				else
					MainFrame.writeInLog("Version not recognized : '" + val + "'");
				MainFrame.writeInLog("Version found '" + version.getValue() + "'");
				// S/R number
				if (posEnd != -1) {
					// Each step drops one line: the carriage return plus the one character after
					// it. Math.min keeps substring in range when the reply ends right after the
					// carriage return. Continuing the example, the first step leaves "abc\r\nS:
					// 42" and the second leaves "S: 42", so the serial number is read from the
					// third line as "42".
					answer = answer.substring(Math.min(posEnd + 2, answer.length()));
					posEnd = answer.indexOf((char) 0xd);
					if (posEnd != -1) {
						answer = answer.substring(Math.min(posEnd + 2, answer.length()));
						posEnd = answer.indexOf((char) 0xd);
						if (posEnd != -1)
							val = answer.substring(0, posEnd);
						else
							val = answer;
						beginSerialNumber = answer.indexOf(':');
						if ((beginSerialNumber != -1) && (val.length() >= (beginSerialNumber + 2))) {
							String serie = val.substring(beginSerialNumber + 2);
							MainFrame.writeInLog("S/R number found : '" + serie + "'");
							serialNumber.setValue(serie);
						}
						else
							MainFrame.writeInLog(
								"S/R number not recognized : '" + val + "' does not contain ': [version]'");
					}
				}
			}
		}

		// ------------------------------------------------------------------
		timeOut = mdmCfg.timeOut.version;
		// Compatibility is read before every other register because its reply sets
		// bCompatibilityLC, which gates most later queries. Each query below sends "AT" + address
		// + "?" with the version timeout. It accepts only a reply that starts with address + "="
		// and takes everything after the "=" as the value. Example: address "R7" sends "ATR7?",
		// and a reply "R7=2" gives "2".
		if (!compatibilityAddress.equals("")) {
			val = "";
			int begin = 0;
			int i = 0;
			int pos = 0;
			cmd = "AT" + compatibilityAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// compatibility Mode
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_compatibility");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = compatibilityAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not_compatibility");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						// The flag is set from the raw reply before the value is mapped. A reply
						// of "2" therefore switches later queries off even when "2" is missing
						// from compatibilityCodedValues and the lookup below fails.
						val = answer.substring(compatibilityAddress.length() + 1);
						if (val.equals("2")) {
							bCompatibilityLC = true;
						}
						else {
							bCompatibilityLC = false;
						}
						// The coded reply is located in compatibilityCodedValues, and the real
						// value at the same index becomes compatibilityDefault, which
						// getCurrentCompatibility returns. An unmapped reply logs both tables and
						// shows an error dialog, and the old value stays.
						pos = MainFrame.FindValue(val, compatibilityCodedValues);
						if (pos != -1)
							compatibilityDefault.setValue(compatibilityRealValues[pos]);
						else {
							msg = res.getString("compatibility_bad_value") + val
								+ res.getString("_found_in_the_modem");
							for (i = 0; i < compatibilityRealValues.length; i++)
								MainFrame.writeInLog("operatingModeRealValues[" + i + "] = "
									+ compatibilityRealValues[i] + " (" + compatibilityCodedValues[i] + ")");
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_compatibility");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for compatibility mode, default value used");

		// ------------------------------------------------------------------
		int pos;
		// The query is skipped both when the address equals "" and when bCompatibilityLC is set.
		// Both cases take the else branch below, which chooses the real value for coded "3"
		// instead of reading the modem.
		if (!transmissionRateAddress.equals("") && !bCompatibilityLC) {
			// Transmission rate
			val1 = "";
			int begin = 0;
			int i = 0;
			int pos1 = 0;
			cmd = "AT" + transmissionRateAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// transmission rate
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to2");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = transmissionRateAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not17");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(transmissionRateAddress.length() + 1);
						// Example of the mapping: if transmissionRateCodedValues[1] is "2" and
						// transmissionRateRealValues[1] is "19.2", a reply value "2" stores "19.2"
						// in transmissionRateDefault, the value getCurrentTransmissionRate
						// returns.
						pos1 = MainFrame.FindValue(val1, transmissionRateCodedValues);
						if (pos1 != -1)
							transmissionRateDefault.setValue(transmissionRateRealValues[pos1]);
						else {
							msg = res.getString("transmission_rate_bad") + val1
								+ res.getString("_found_in_the_modem");
							for (i = 0; i < transmissionRateRealValues.length; i++)
								MainFrame.writeInLog("transmissionRateRealValues[" + i + "] = "
									+ transmissionRateRealValues[i] + " (" + transmissionRateCodedValues[i] + ")");
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not17");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
			}
		else {
			// The fallback looks up the coded value "3" in the table. If the table lacks it,
			// transmissionRateDefault keeps its current value. The log line is written in both
			// cases.
			val1 = "3";
			pos = MainFrame.FindValue(val1, transmissionRateCodedValues);
			if (pos != -1)
				transmissionRateDefault.setValue(transmissionRateRealValues[pos]);
			MainFrame.writeInLog("No address given for transmission Rate, default value used");
		}

		// ------------------------------------------------------------------
		if (!alarmBufferSizeAddress.equals("") && !bCompatibilityLC) {
			// Alarm buffer size
			val1 = "";
			// Alarm buffer size is a range parameter: the reply has to be a decimal integer within
			// alarmBufferSizeValues, bounds included.
			int begin = 0;
			pos = 0;
			cmd = "AT" + alarmBufferSizeAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// alarm buffer size
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_alarm");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = alarmBufferSizeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("alarm_buffer_size");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(alarmBufferSizeAddress.length() + 1);
						// The reply and both bounds go through Integer.parseInt, which throws
						// NumberFormatException for a non-numeric reply or an unfilled bound, and
						// init does not catch it. Example: bounds "0" and "10" with reply "X=12"
						// give 12 > 10, so an error dialog shows and the current value stays.
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(alarmBufferSizeValues[0]);
						int valMax = Integer.parseInt(alarmBufferSizeValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							alarmBufferSizeDefault.setValue(val1);
						else {
							// The message names the upper bound before the lower one and ends with
							// " )".
							msg = res.getString("alarm_buffer_size_bad") + val1
								+ res.getString("_found_in_the_modem_") + alarmBufferSizeValues[1]
								+ res.getString("and_") + alarmBufferSizeValues[0] + " )";
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("alarm_buffer_size");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for alarm buffer size configuration, default value used");
		}

		// ------------------------------------------------------------------
		if (!bitRateAddress.equals("")) {
			// Bit rate, like data bits, duration carrier, parity, radio channel, stop bits,
			// time-out on serial and serial link 2, is queried whatever bCompatibilityLC says.
			// Only an address equal to "" skips it.
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + bitRateAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// Can not connect
			if (answer == null) {
				msg = res.getString("no_answer_to_bit_rate");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			// can be connected, check the reply
			else {
				String compar = bitRateAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not1");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(bitRateAddress.length() + 1);
						// The coded reply is turned into the real bit rate by shared index. That
						// real value is what a port created in init(File) sees, because that port
						// shares this StringWithKey object.
						pos = MainFrame.FindValue(val1, bitRateCodedValues);
						if (pos != -1)
							bitRateDefault.setValue(bitRateRealValues[pos]);
						else {
							msg = res.getString("bit_rate_bad_value_") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < bitRateRealValues.length; i++)
								MainFrame.writeInLog("bitRateRealValues[" + i + "] = " + bitRateRealValues[i]);
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not1");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for bit rate, default value used");

		// ------------------------------------------------------------------
		// client definitions
		if (!clientIdAddress.equals("") && !bCompatibilityLC) {
			// The client id read here is what isAddressed parses and what getClientId returns, so
			// an out-of-range reply leaves both of them on the old value.
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + clientIdAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// client id
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_client_id");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = clientIdAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("client_id_request");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(clientIdAddress.length() + 1);
						// Checked against clientIdValues inclusively. The upper bound
						// clientIdValues[1] is also what getMaxAddressedId reports.
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(clientIdValues[0]);
						int valMax = Integer.parseInt(clientIdValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							clientIdDefault.setValue(val1);
						else {
							msg = res.getString("client_id_bad_value_") + val1
								+ res.getString("_found_in_the_modem_") + clientIdValues[1]
								+ res.getString("and_") + clientIdValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("client_id_request");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for client id, default value used");

		// ------------------------------------------------------------------
		if (!clientNumberAddress.equals("") && !bCompatibilityLC) {
			// Client number is a range parameter that is skipped in compatibility mode. Its stored
			// value is what getClientQuantity returns.
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + clientNumberAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// client Number
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_clients");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = clientNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("clients_count_request");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(clientNumberAddress.length() + 1);
						// Checked against clientNumberValues, whose upper bound is also what
						// getMaxClientId and getMaxClientCount return.
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(clientNumberValues[0]);
						int valMax = Integer.parseInt(clientNumberValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							clientNumberDefault.setValue(val1);
						else {
							msg = res.getString("S254_clients_count_bad") + val1
								+ res.getString("_found_in_the_modem_") + clientNumberValues[1]
								+ res.getString("and_") + clientNumberValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("clients_count_request");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for client Number, default value used");

		// ------------------------------------------------------------------
		if (!networkConfigAddress.equals("") && !bCompatibilityLC) {
			// Network configuration follows the range pattern. Unlike the other messages, the ones
			// here name the queried address, so the log and dialog show which register failed.
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + networkConfigAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// client networkConfig
			if (answer == null) { // Can not connect
				// A failed query leaves networkConfigDefault unchanged, so getDataFromKeyword
				// keeps returning the configured value.
				msg = res.getString("no_answer_to_the_nw_cfg") + " '" + networkConfigAddress
					+ "'";
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = networkConfigAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not")
						+ res.getString("network_configuration") + " '"
						+ networkConfigAddress + "'";
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(networkConfigAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(networkConfigValues[0]);
						int valMax = Integer.parseInt(networkConfigValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							networkConfigDefault.setValue(val1);
						else {
							msg = res.getString("network_config_bad")
								+ networkConfigAddress + "=" + val1
								+ res.getString("_found_in_the_modem_") + networkConfigValues[1]
								+ res.getString("and_") + networkConfigValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not")
							+ res.getString("network_configuration") + " '" + networkConfigAddress + "'";
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for network Config, default value used");

		// ------------------------------------------------------------------
		if (!defaultSecuredClientAddress.equals("") && !bCompatibilityLC) {
			// The default secured client read here is what getDefaultDest parses, and
			// getDefaultDest falls back to 0 when that value is not an integer.
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + defaultSecuredClientAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// client defaultSecuredClient
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_default_secured_client");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = defaultSecuredClientAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("default_secured_client");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(defaultSecuredClientAddress.length() + 1);
						// An accepted reply replaces the value. A value outside
						// defaultSecuredClientValues only shows a dialog.
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(defaultSecuredClientValues[0]);
						int valMax = Integer.parseInt(defaultSecuredClientValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							defaultSecuredClientDefault.setValue(val1);
						else {
							msg = res.getString("default_secured_client_bad") + val1
								+ res.getString("_found_in_the_modem_") + defaultSecuredClientValues[1]
								+ res.getString("and_") + defaultSecuredClientValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("default_secured_client");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for defaultSecuredClient, default value used");

		// ------------------------------------------------------------------
		if (!dataBitsAddress.equals("")) {
			// serial Link
			val1 = "";
			// Data bits are read even in compatibility mode. The mapped real value becomes
			// dataBitsDefault, which setPeerDefaultConfig compares against the peer default and
			// may rewrite.
			int begin = 0;
			pos = 0;
			cmd = "AT" + dataBitsAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// data bits
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_data_bits");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = dataBitsAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not2");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(dataBitsAddress.length() + 1);
						// The real value is taken from the same index as the matching coded value.
						// An unmapped reply logs every dataBitsRealValues entry to help find the
						// mismatch.
						pos = MainFrame.FindValue(val1, dataBitsCodedValues);
						if (pos != -1)
							dataBitsDefault.setValue(dataBitsRealValues[pos]);
						else {
							msg = res.getString("data_bits_bad_value_") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < dataBitsRealValues.length; i++)
								MainFrame.writeInLog("dataBitsRealValues[" + i + "] = " + dataBitsRealValues[i]);
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not2");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null,
							msg,
							this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for data bits, default value used");

		// ------------------------------------------------------------------
		if (!durationCarrierAddress.equals("")) {
			// duration Carrier
			val1 = "";
			// Duration carrier is a range parameter and is read even in compatibility mode.
			int begin = 0;
			pos = 0;
			cmd = "AT" + durationCarrierAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// duration carrier
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_duration");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = durationCarrierAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not3");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(durationCarrierAddress.length() + 1);
						// The check is inclusive on both ends. Example: bounds "10" and "500"
						// accept a reply value of "10" or "500" and refuse "501".
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(durationCarrierValues[0]);
						int valMax = Integer.parseInt(durationCarrierValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							durationCarrierDefault.setValue(val1);
						else {
							msg = res.getString("duration_carrier_bad") + val1
								+ res.getString("_found_in_the_modem_") + durationCarrierValues[1]
								+ res.getString("and_") + durationCarrierValues[0] + ")";
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not3");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null,
							msg,
							this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for duration carrier, default value used");

		// ------------------------------------------------------------------
		if (!flowControlAddress.equals("") && !bCompatibilityLC) {
			// flow control
			val1 = "";
			// Flow control is skipped in compatibility mode. The real value stored here is what
			// updateInitSerialData later checks against the port's allowed flow control values.
			int begin = 0;
			pos = 0;
			cmd = "AT" + flowControlAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// flow control
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_flow");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = flowControlAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not4");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(flowControlAddress.length() + 1);
						// Real value by shared index. An unmapped reply logs flowControlRealValues
						// and keeps the old value.
						pos = MainFrame.FindValue(val1, flowControlCodedValues);
						if (pos != -1)
							flowControlDefault.setValue(flowControlRealValues[pos]);
						else {
							msg = res.getString("flowControl_bad_value") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < flowControlRealValues.length; i++)
								MainFrame.writeInLog("flowControlRealValues[" + i + "] = " + flowControlRealValues[i]);
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not4");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for flow control, default value used");

		// ------------------------------------------------------------------
		if (!iterationNumberAddress.equals("") && !bCompatibilityLC) {
			// Iteration number
			val1 = "";
			// Iteration number follows the inclusive range pattern and is skipped in compatibility
			// mode.
			int begin = 0;
			pos = 0;
			cmd = "AT" + iterationNumberAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// iteration number
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_iteration");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = iterationNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("iteration_number");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(iterationNumberAddress.length() + 1);
						// Example: bounds "1" and "5" with reply "X=0" give 0 < 1, so an error
						// dialog shows and iterationNumberDefault keeps its value.
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(iterationNumberValues[0]);
						int valMax = Integer.parseInt(iterationNumberValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							iterationNumberDefault.setValue(val1);
						else {
							msg = res.getString("iteration_number_bad") + val1
								+ res.getString("_found_in_the_modem_") + iterationNumberValues[1]
								+ res.getString("and_") + iterationNumberValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("iteration_number");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for iteration number, default value used");

		// ------------------------------------------------------------------
		if (!repeaterNumberAddress.equals("") && !bCompatibilityLC) {
			// repeater number
			val1 = "";
			// Repeater number follows the inclusive range pattern and is skipped in compatibility
			// mode.
			int begin = 0;
			pos = 0;
			cmd = "AT" + repeaterNumberAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// repeater number
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_repeater");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = repeaterNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("repeater_request");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(repeaterNumberAddress.length() + 1);
						// A non-numeric reply makes Integer.parseInt throw here, and the exception
						// leaves init.
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(repeaterNumberValues[0]);
						int valMax = Integer.parseInt(repeaterNumberValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							repeaterNumberDefault.setValue(val1);
						else {
							msg = res.getString("repeater_bad_value_") + val1
								+ res.getString("_found_in_the_modem_") + repeaterNumberValues[1]
								+ res.getString("and_") + repeaterNumberValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("repeater_request");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for repeater number, default value used");

		// ------------------------------------------------------------------
		if (!standbyAddress.equals("") && !bCompatibilityLC) {
			// standby
			val1 = "";
			// Standby is an enumerated parameter, skipped in compatibility mode. Its reply is
			// mapped through standbyCodedValues and standbyRealValues.
			int begin = 0;
			pos = 0;
			cmd = "AT" + standbyAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// standby
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_standby1");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = standbyAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not4");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(standbyAddress.length() + 1);
						// Only an exact match in standbyCodedValues replaces the value. Anything
						// else shows the bad-value dialog.
						pos = MainFrame.FindValue(val1, standbyCodedValues);
						if (pos != -1)
							standbyDefault.setValue(standbyRealValues[pos]);
						else {
							msg = res.getString("standby_bad_value") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < standbyRealValues.length; i++)
								MainFrame.writeInLog("standbyRealValues[" + i + "] = " + standbyRealValues[i]);
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not21");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for standby, default value used");

		// ------------------------------------------------------------------
		if (!interscanningTimeAddress.equals("") && !bCompatibilityLC) {
			// Interscanning time
			val1 = "";
			// Interscanning time follows the inclusive range pattern and is skipped in
			// compatibility mode.
			int begin = 0;
			pos = 0;
			cmd = "AT" + interscanningTimeAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// Interscanning status
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_interscanning");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = interscanningTimeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("interscanning_status");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(interscanningTimeAddress.length() + 1);
						// Bounds come from interscanningTimeValues, the same pair that
						// checkValueFromKeyword and getMin/getMaxFromKeyword use for this key.
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(interscanningTimeValues[0]);
						int valMax = Integer.parseInt(interscanningTimeValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							interscanningTimeDefault.setValue(val1);
						else {
							msg = res.getString("bad_interscanning_status") + val1
								+ res.getString("_found_in_the_modem_") + interscanningTimeValues[1]
								+ res.getString("and_") + interscanningTimeValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("interscanning_status");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for interscanning time, default value used");

		// ------------------------------------------------------------------
		if (!radioScanningTimeAddress.equals("") && !bCompatibilityLC) {
			// Radio Scanning time
			val1 = "";
			// Radio scanning time follows the inclusive range pattern and is skipped in
			// compatibility mode.
			int begin = 0;
			pos = 0;
			cmd = "AT" + radioScanningTimeAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// Radio Scanning status
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_radioscanning");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = radioScanningTimeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("radioscanning_status");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(radioScanningTimeAddress.length() + 1);
						// Accepted replies are stored as the raw reply string, not as the parsed
						// integer, so a reply such as "007" is kept with its leading zeros.
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(radioScanningTimeValues[0]);
						int valMax = Integer.parseInt(radioScanningTimeValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							radioScanningTimeDefault.setValue(val1);
						else {
							msg = res.getString("bad_radioscanning_status") + val1
								+ res.getString("_found_in_the_modem_") + radioScanningTimeValues[1]
								+ res.getString("and_") + radioScanningTimeValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("radioscanning_status");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for Radio scanning time, default value used");

		// ------------------------------------------------------------------
		if (!inactivityTimeAddress.equals("") && !bCompatibilityLC) {
			// Inactivity time
			val1 = "";
			// Inactivity time follows the inclusive range pattern and is skipped in compatibility
			// mode.
			int begin = 0;
			pos = 0;
			cmd = "AT" + inactivityTimeAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// Inactivity status
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_inactivity");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = inactivityTimeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("inactivity_status");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(inactivityTimeAddress.length() + 1);
						// Bounds come from inactivityTimeValues. Example: bounds "0" and "255"
						// accept the reply value "255".
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(inactivityTimeValues[0]);
						int valMax = Integer.parseInt(inactivityTimeValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							inactivityTimeDefault.setValue(val1);
						else {
							msg = res.getString("bad_inactivity_status") + val1
								+ res.getString("_found_in_the_modem_") + inactivityTimeValues[1]
								+ res.getString("and_") + inactivityTimeValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("inactivity_status");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for Inactivity time, default value used");

		// ------------------------------------------------------------------
		if (!networkNumberAddress.equals("") && !bCompatibilityLC) {
			// network number
			val1 = "";
			// The network number read here is what getNetworkId returns. getMaxNetworkId reports
			// the upper bound of networkNumberValues.
			int begin = 0;
			pos = 0;
			cmd = "AT" + networkNumberAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// Network Number
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_network");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = networkNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("network_number");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(networkNumberAddress.length() + 1);
						// Range check on networkNumberValues, bounds included. A rejected value
						// leaves networkNumberDefault unchanged.
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(networkNumberValues[0]);
						int valMax = Integer.parseInt(networkNumberValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							networkNumberDefault.setValue(val1);
						else {
							msg = res.getString("network_number_bad") + val1
								+ res.getString("_found_in_the_modem_") + networkNumberValues[1]
								+ res.getString("and_") + networkNumberValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("network_number");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for network number, default value used");

		// ------------------------------------------------------------------
		if (!operatingModeAddress.equals("") && !bCompatibilityLC) {
			// operating mode
			val1 = "";
			// The operating mode read here drives isServer, isClient, isMaster, isSlave and
			// isAddressed. Those methods search the real value for substrings, so the real names
			// in operatingModeRealValues decide how the rest of the program classifies the modem.
			int begin = 0;
			pos = 0;
			cmd = "AT" + operatingModeAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// operating mode
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_operating");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = operatingModeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not5");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(operatingModeAddress.length() + 1);
						// Coded reply to real mode by shared index. An unmapped reply logs each
						// real and coded pair.
						pos = MainFrame.FindValue(val1, operatingModeCodedValues);
						if (pos != -1)
							operatingModeDefault.setValue(operatingModeRealValues[pos]);
						else {
							msg = res.getString("operating_mode_bad") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < operatingModeRealValues.length; i++)
								MainFrame.writeInLog("operatingModeRealValues[" + i + "] = "
									+ operatingModeRealValues[i] + " (" + operatingModeCodedValues[i] + ")");
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not5");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for operating mode, default value used");

		// ------------------------------------------------------------------
		if (!autoRepeatAddress.equals("") && !bCompatibilityLC) {
			// Auto repeat is enumerated and skipped in compatibility mode. The coded reply maps to
			// autoRepeatRealValues by shared index.
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + autoRepeatAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// auto repeat mode
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_auto1");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = autoRepeatAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not16");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(autoRepeatAddress.length() + 1);
						// An unmapped reply logs every real and coded pair and keeps
						// autoRepeatDefault.
						pos = MainFrame.FindValue(val1, autoRepeatCodedValues);
						if (pos != -1)
							autoRepeatDefault.setValue(autoRepeatRealValues[pos]);
						else {
							msg = res.getString("auto_repeat_bad_value") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < autoRepeatRealValues.length; i++)
								MainFrame.writeInLog("operatingModeRealValues[" + i + "] = "
									+ autoRepeatRealValues[i] + " (" + autoRepeatCodedValues[i] + ")");
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not16");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for auto-repeat mode, default value used");

		// ------------------------------------------------------------------

		if (!parityAddress.equals("")) {
			// parity
			val1 = "";
			// Parity is read even in compatibility mode and mapped through parityCodedValues. The
			// result is compared by setPeerDefaultConfig, which may rewrite it and reconfigure the
			// port.
			int begin = 0;
			pos = 0;
			cmd = "AT" + parityAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_parity");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = parityAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not6");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(parityAddress.length() + 1);
						// Real value by shared index. An unmapped reply logs parityRealValues.
						pos = MainFrame.FindValue(val1, parityCodedValues);
						if (pos != -1)
							parityDefault.setValue(parityRealValues[pos]);
						else {
							msg = res.getString("parity_bad_value_") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < parityRealValues.length; i++)
								MainFrame.writeInLog("parityRealValues[" + i + "] = " + parityRealValues[i]);
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not6");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for parity, default value used");

		// ------------------------------------------------------------------
		if (!radioChannelAddress.equals("")) {
			// channel
			val1 = "";
			// Radio channel is read even in compatibility mode. The accepted value is what
			// getCurrentChannel returns.
			int begin = 0;
			pos = 0;
			cmd = "AT" + radioChannelAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// channel
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_radio");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = radioChannelAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not7");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(radioChannelAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						// The radio channel range always starts at 0; only the upper end comes
						// from radioChannelMax. A negative reply or one from the maximum up is
						// refused and the default is kept.
						int valMax = Integer.parseInt(radioChannelMax);
						if ((valI1 >= 0) && (valI1 < valMax))
							radioChannelDefault.setValue(val1);
						else {
							msg = res.getString("radio_channel_bad") + val1
								+ res.getString("_found_in_the_modem_") + radioChannelMax + " )";
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not7");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for radio channel, default value used");

		// ------------------------------------------------------------------
		if (!radioChannel2Address.equals("") && !bCompatibilityLC) {
			// channel
			val1 = "";
			// Second radio channel, skipped in compatibility mode, with the same half-open range 0
			// to radioChannel2Max - 1 as the first channel. Its value is what getCurrentChannel2
			// returns.
			int begin = 0;
			pos = 0;
			cmd = "AT" + radioChannel2Address + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// channel
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_radio1");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = radioChannel2Address + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not10");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(radioChannel2Address.length() + 1);
						// Example: radioChannel2Max "4" accepts replies 0 to 3 and refuses "4". A
						// non-numeric maximum throws NumberFormatException from parseInt.
						int valI1 = Integer.parseInt(val1);
						int valMax = Integer.parseInt(radioChannel2Max);
						if ((valI1 >= 0) && (valI1 < valMax))
							radioChannel2Default.setValue(val1);
						else {
							msg = res.getString("radio_channel_2_bad") + val1
								+ res.getString("_found_in_the_modem_") + radioChannel2Max + " )";
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not10");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for radio channel 2, default value used");

		// ------------------------------------------------------------------
		if (!stopBitsAddress.equals("")) {
			// stop bits
			val1 = "";
			// Stop bits are read even in compatibility mode. The real value stored here is checked
			// by updateInitSerialData against the port's stopBitsValues.
			int begin = 0;
			pos = 0;
			cmd = "AT" + stopBitsAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_stop_bits");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = stopBitsAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not8");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(stopBitsAddress.length() + 1);
						// Real value by shared index. An unmapped reply logs stopBitsRealValues
						// and keeps the old value.
						pos = MainFrame.FindValue(val1, stopBitsCodedValues);
						if (pos != -1)
							stopBitsDefault.setValue(stopBitsRealValues[pos]);
						else {
							msg = res.getString("The_stop_bits_value_") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < stopBitsRealValues.length; i++)
								MainFrame.writeInLog("stopBitsRealValues[" + i + "] = " + stopBitsRealValues[i]);
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not8");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for stop bits, default value used");

		// ------------------------------------------------------------------
		if (!timeOutOnSerialAddress.equals("")) {
			// time out on serial link
			val1 = "";
			// Time-out on serial follows the inclusive range pattern and is read even in
			// compatibility mode, although the keyword value-list methods refuse this key.
			int begin = 0;
			pos = 0;
			cmd = "AT" + timeOutOnSerialAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// Time out on serial status
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_time_out");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = timeOutOnSerialAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("time_out_on_serial");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(timeOutOnSerialAddress.length() + 1);
						// Bounds from timeOutOnSerialValues. A rejected reply shows an error
						// dialog and changes nothing.
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
						int valMax = Integer.parseInt(timeOutOnSerialValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							timeOutOnSerialDefault.setValue(val1);
						else {
							msg = res.getString("time_out_on_serial1") + val1
								+ res.getString("_found_in_the_modem_") + timeOutOnSerialValues[1]
								+ res.getString("and_") + timeOutOnSerialValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("time_out_on_serial");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for time out on serial, default value used");

		// ------------------------------------------------------------------
		if (!serialLink2Address.equals("")) {
			// serial Link2
			val1 = "";
			// Serial link 2 is the last register read. It is enumerated and is queried even in
			// compatibility mode.
			int begin = 0;
			pos = 0;
			cmd = "AT" + serialLink2Address + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// serial Link2
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_serial1");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = serialLink2Address + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not20");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(serialLink2Address.length() + 1);
						// Coded reply to real value by shared index. An unmapped reply logs
						// serialLink2RealValues.
						pos = MainFrame.FindValue(val1, serialLink2CodedValues);
						if (pos != -1)
							serialLink2Default.setValue(serialLink2RealValues[pos]);
						else {
							msg = res.getString("serial_link_2_bad") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < serialLink2RealValues.length; i++)
								MainFrame.writeInLog("serialLink2RealValues[" + i + "] = " + serialLink2RealValues[i]);
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not20");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for serialLink2, default value used");

		// Runs after every register read, so the bit fields packed in dotted addresses are decoded
		// from the values just obtained. See updateByteFields.
		updateByteFields();

		// back to operating mode
		if (fromHayes) {
			// Leaving command mode is requested only when fromHayes is set. An empty
			// toOperatingModeMessage only logs a warning.
			msg = mdmCfg.command.toOperatingModeMessage;
			if (msg.equals("")) {
				MainFrame.writeInLog("WARNING : register not tested nor used");
			}
			else {
				// A missing answer here only shows a warning. The method still returns true,
				// because the values have already been read.
				answer = port.handleMessage(msg, true, mdmCfg.timeOut.fromHayes, true);
				if (answer == null) {
					msg = res.getString("Warning_Reset_mode");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(
						null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
			}
		}
		// DTR is dropped before closing, the same order used on every error path above. A close
		// failure is only logged.
		if (closePort) {
			MainFrame.writeInLog("Close the port '" + port.name + "'");
			try {
				port.port.setDTR(false);
				port.port.close();
			}
			catch (IOException e) {
				MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
			}
			MainFrame.buildConnectInfo();
		}
		return true;
	}

  	public boolean init(File configFile)
    {
      	FileReader MtcModemConfigFileReader;
      	// The parser is the shared MainFrame.parser, so each call replaces its content and error
      	// handlers. Both are set before parse, so SAX events and errors go to the handler bound to
      	// this modem and to this object.
      	ParseM433MC_integraConfig utilGestionnaireM433MC_integraConfig = new ParseM433MC_integraConfig(this);

       	MainFrame.parser.setContentHandler(utilGestionnaireM433MC_integraConfig);
       	MainFrame.parser.setErrorHandler(this);
       	MtcModemConfigFileReader = null;
      	try
      	{
           	// A missing file returns false before anything is parsed, and the current field values
           	// stay.
           	MtcModemConfigFileReader = new FileReader(configFile.getAbsolutePath());
      	}
 		catch(FileNotFoundException FnfEX)
      	{
			MainFrame.writeInLog("error creating FileReader");
          	return false;
      	}
      	InputSource utilSourceM433MC_integraConfig = new InputSource(MtcModemConfigFileReader);

      	try
      	{
           	// An IOException returns false. A SAXException shows a dialog and ends the JVM with
           	// System.exit(3), so a malformed file never returns from this method.
           	MainFrame.parser.parse(utilSourceM433MC_integraConfig);
       	}
       	catch(IOException IOEx)
       	{
           	MainFrame.writeInLog("IO error in parse : "+IOEx.getMessage());
           	return false;
       	} 
       	catch (SAXException e) 
		{
			String Msg = res.getString("SAX_error_in_M433MC_integra") + e.getMessage()
					+ res.getString("_so_exit");
			String Buttons[] = { MainFrame.data.dialogWndAnswerValid[0] };

			JOptionPane.showOptionDialog(null, Msg, res
					.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null, Buttons, Buttons[0]);
			System.exit(3);
		}
		// A modem built from a file has no port yet. The new MtcPort receives this modem's
		// StringWithKey objects and Real arrays by reference, not copies, so a later setValue on
		// either side is seen by both, and the port's allowed values are exactly this modem's real
		// values.
		if (port == null) {
			port = new MtcPort("COM");
			port.bitRateDefault = this.bitRateDefault;    
			port.bitRateValues = this.bitRateRealValues; 
			
			port.dataBitsDefault = this.dataBitsDefault;   
			port.dataBitsValues = this.dataBitsRealValues; 
			
			port.flowControlDefault = this.flowControlDefault;   
			port.flowControlValues = this.flowControlRealValues;
			
			port.parityDefault = this.parityDefault;   
			port.parityValues = this.parityRealValues;  
			
			port.stopBitsDefault = this.stopBitsDefault;  
			port.stopBitsValues = this.stopBitsRealValues; 
		}
       	return true;
  	}
  	public boolean setModemReset()
  	{
	 	synchronized(this)
	  	{
		  // Holds this object's monitor for the whole sequence, which this.wait requires. It sends
		  // toHayesMessage, then resetModemMessage, both with the command-mode timeout, and
		  // returns false as soon as either setSpecificRegister call fails.
		  int iTimeOutHayes;
		  String szHayesCmd, szResetModem;
		
		  ConfigModem CurrentModemConfig = MainFrame.data.modemArray[getPosInConfig()];
		   
		  iTimeOutHayes = CurrentModemConfig.timeOut.hayes;
		  szHayesCmd    = CurrentModemConfig.command.toHayesMessage;
		  szResetModem  = CurrentModemConfig.command.resetModemMessage;
		
		  if (!port.setSpecificRegister
		        (true, szHayesCmd, false, iTimeOutHayes, true,
		         false)) return false; 

		  if (!port.setSpecificRegister
		        (false, szResetModem, true, iTimeOutHayes, true,
		         true)) return false;   
		  
		  // wait releases the monitor and pauses for the fromHayes timeout in milliseconds, or
		  // until notify or an interrupt. A timeout of 0 means Object.wait waits until notified.
		  // An interrupt is swallowed, and the method still returns true.
		  int iWaitReset = CurrentModemConfig.timeOut.fromHayes;  
		  try { this.wait(iWaitReset); }
		  catch(InterruptedException e){}
		  catch (IllegalMonitorStateException e) {}

	   	  return true;
	  }
  	}
  	public void updateInitSerialData()
  	{
	  	// Checks that the current stop bits and flow control are allowed by the port. A value
	  	// missing from the port's lists shows a dialog and ends the JVM with System.exit(9).
	  	// Otherwise it copies both values into the port and applies them with updateSerialPort.
	  	// When the port shares these StringWithKey objects, as after init(File), the copy writes
	  	// each value onto itself.
	  	int pos;
	  	String Msg, Buttons[];
	  	
	    pos = MainFrame.FindValue(this.stopBitsDefault.getValue(), getPort().stopBitsValues);
	    if(pos == -1)
	    {
	 	    Msg = res.getString("The_stop_bits_value_") + this.stopBitsDefault.getValue()
	        		+ res.getString("_got_in_the") + res.getString("is_not_allowed_on")
	        		+ getPort().name + res.getString("_so_exit");
	      	Buttons = new String[1];
	      	Buttons[0] = MainFrame.data.dialogWndAnswerValid[0];
	      	JOptionPane.showOptionDialog(null,Msg,res.getString("CONFIGURATION"),
	                                   JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, Buttons, Buttons[0]);
	      	System.exit(9);
	    }
	    else getPort().stopBitsDefault.setValue( this.stopBitsDefault.getValue());  
	    
	    pos = MainFrame.FindValue(this.flowControlDefault.getValue(), getPort().flowControlValues);
	    if(pos == -1)
	    {
	      	Msg = res.getString("The_flow_control")
	      		+ this.flowControlDefault.getValue() + res.getString("_got_in_the_AddLink")
				+ res.getString("is_not_allowed_on") + getPort().name
				+ res.getString("_so_exit");
	      	Buttons = new String[1];
	      	Buttons[0] = MainFrame.data.dialogWndAnswerValid[0];
	      	JOptionPane.showOptionDialog(null,Msg,res.getString("CONFIGURATION"),
	                                   JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, Buttons, Buttons[0]);
	      	System.exit(9);
	    }
	    else getPort().flowControlDefault.setValue(this.flowControlDefault.getValue());
	    getPort().updateSerialPort();  
  	}
  	public String getFileName(){return this.fileName;}
  	public void   setFileName(String f){this.fileName=f;}
	  public MtcPort getPort() {return this.port;}
	  public void setPort(MtcPort p) {this.port = p;}
	  public int getPosInConfig() {return this.posInConfig;}
	  public void setPosInConfig(int i) {this.posInConfig = i;}
  	
	  /**
	   * Returns "???" until a type is stored. init uses it as the title of its warning dialogs.
	   */
	  public String getType() {return this.type.getValue();}
	  public void setType(String t) {this.type.setValue(t);}
	  public String getBitRateKey() {return this.bitRateDefault.getKey();}
	  public String getDataBitsKey() {return this.dataBitsDefault.getKey();}
	  public String getStopBitsKey() {return this.stopBitsDefault.getKey();}
	  public String getParityKey() {return this.parityDefault.getKey();}
	  public String getFlowControlKey() {return this.flowControlDefault.getKey();}
	  public String[] getPeerOperatingModes() 
	  {
		  // The result is one slot longer than peerOperatingModes. Slot 0 holds the mode equal to
		  // operatingModeDefault's value, or stays null when none matches. Example: modes "A", "B"
		  // with current "B" give "B", "A", "B".
		  String tab[] = new String[this.peerOperatingModes.length+1];
		  for (int i = 1; i < tab.length; i++) { 
			  tab[i]=peerOperatingModes[i-1];
			  if (tab[i].equals(this.operatingModeDefault.getValue())) tab[0] = tab[i];
		  }
		  return tab;
	  }
	  public String[] getNetworkOperatingModes() 
	  {
		  // Same layout as getPeerOperatingModes: slot 0 is the current mode or null, and slots 1
		  // onward copy networkOperatingModes in order.
		  String tab[] = new String[this.networkOperatingModes.length+1];
		  tab[0]=null;
		  for (int i = 1; i < tab.length; i++) { 
			  tab[i]=networkOperatingModes[i-1];
			  
			  if (tab[i].equals(this.operatingModeDefault.getValue())) tab[0] = tab[i];
		  }
		 
		  return tab;
	  }
	  /**
	   * Returns null for any argument.
	   */
	  public int[] getScanning(String scan) {return null;}
	  public String getHayesCommand() 
	  {
		    ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];

		    // When toHayesMessage equals "", toHayesRegister is returned instead.
		    String resu =  modemCfg.command.toHayesMessage ;
		    if(resu.equals("") ) resu = modemCfg.command.toHayesRegister;
		    return resu;
	  }
	  public boolean isServer()
	  {
		  // A case-insensitive substring test on the operating mode's real value. Example: "Server
		  // mode" gives true. A mode name containing both "server" and "client" would make
		  // isServer and isClient both true.
		  String resu = this.operatingModeDefault.getValue();
		  return (resu.toLowerCase().indexOf("server") != -1);
	  }
	  public boolean isClient()
	  {
		  String resu = this.operatingModeDefault.getValue();
		  return (resu.toLowerCase().indexOf("client") != -1);
	  }
	  public boolean shallAddHeader()
	  {
		  // Exact, case-sensitive comparison of the current real value with the literal "begin
		  // with client ID". Any other spelling gives false.
		  boolean resW = this.networkClientIdDefault.getValue().equals("begin with client ID");
		  MainFrame.writeInLog("shallAddHeader = "+resW);
		  return resW;
	  }
	  public boolean isMaster()
	  {
		  // Like isServer, this looks for "master" in the lowercased operating mode.
		  String resu = this.operatingModeDefault.getValue();
		  return (resu.toLowerCase().indexOf("master") != -1);
	  }
	  
	  public boolean isSlave()
	  {
		  // Looks for "slave" in the lowercased operating mode.
		  String resu = this.operatingModeDefault.getValue();
		  return (resu.toLowerCase().indexOf("slave") != -1);
	  }
	  public int isAddressed() 
	  {
		  // Returns the client id only when the mode contains "addressed". A non-addressed mode or
		  // an id that does not parse as an integer gives -1.
		  String resu = this.operatingModeDefault.getValue();
		  int clientId = -1;
		  if(resu.toLowerCase().indexOf("addressed") != -1 ) {
			  try { clientId = Integer.parseInt(this.clientIdDefault.getValue()); }
			  catch(Exception e) { MainFrame.writeInLog("Can not return int from string '" 
					  						+ this.clientIdDefault.getValue() +"'");
					  						clientId = -1;
			  };
		  }
		  return clientId;
	  }
	  public int getNbChannel() 
	  { 
		  // The count of radio channels, which is radioChannelMax. A value that is not an integer
		  // is logged and gives 0.
		  int resu = 0;
		  try { resu = Integer.parseInt(this.radioChannelMax);	  }
		  catch(Exception e) { MainFrame.writeInLog("Can not convert '" 
          		+ this.radioChannelMax
          		+ "' into an integer");
		  	};
		  return resu;
	  }
	  public int getNbChannel2() 
	  { 
		  // The same conversion for radioChannel2Max, with 0 when it fails.
		  int resu = 0;
		  try { resu = Integer.parseInt(this.radioChannel2Max);	  }
		  catch(Exception e) { MainFrame.writeInLog("Can not convert '" 
          		+ this.radioChannel2Max
          		+ "' into an integer");
		  	};
		  return resu;
	  }
	  public StringWithKey getCurrentMode() {return this.operatingModeDefault;}
	  public StringWithKey getCurrentChannel() {return this.radioChannelDefault;}
	  public StringWithKey getCurrentChannel2() {return this.radioChannel2Default;}
	  public StringWithKey getCurrentCompatibility() {return this.compatibilityDefault;}
	  public StringWithKey getCurrentTransmissionRate() {return this.transmissionRateDefault;}
	  public StringWithKey getNetworkId() {return this.networkNumberDefault;}
	  public int getMaxNetworkId() { 
		  // The upper bound of networkNumberValues. A bound that does not parse gives -1 silently.
		  int resu = -1;
		  try { resu = Integer.parseInt(this.networkNumberValues[1]); }
		  catch(Exception e) {};
		  return resu;
	  }
	  public int getMaxClientId() {		  
		  // Reads the same bound, clientNumberValues[1], as getMaxClientCount, so both always
		  // return the same number.
		  int resu = -1;
		  try { resu = Integer.parseInt(this.clientNumberValues[1]); }
		  catch(Exception e) {};
		  return resu;
	  }
	  public int getMaxAddressedId() {
		  // Uses the client id upper bound, not the client count. An unparsable bound gives -1.
		  int resu = -1;
		  try { resu = Integer.parseInt(this.clientIdValues[1]); }
		  catch(Exception e) {};
		  return resu;
	  }
	  public int getMaxClientCount() 
	  {
		  int resu = -1;
		  try { resu = Integer.parseInt(this.clientNumberValues[1]); }
		  catch(Exception e){ };
		  return resu;
	  }
	  public String getClientIdKey() {return this.clientIdDefault.getKey();}
	  public String getPeerDefaultMode() {return this.peerOperatingDefault;}
	  public String getNetworkDefaultMode() {return this.networkOperatingDefault;}
	  /**
	   * Reads the networkMark command string from this modem's modemArray entry on every call.
	   */
	  public String getNetworkChar(){return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;}
	  
	  public int getDefaultDest()
	  {
		  // A value that does not parse as an integer, including the "" a fresh StringWithKey may
		  // hold, gives destination 0.
		  String defDest = this.defaultSecuredClientDefault.getValue();
		  int dest;
		  try {dest = Integer.parseInt(defDest);}
		  catch(Exception e) {dest = 0;};
		  return dest;
	  }
	  public String getClientId(){return this.clientIdDefault.getValue();}
	  /**
	   * Returns -1 for any message.
	   */
	  public int getClientIdFromMsg(String s){return -1;}
	  public ConfigAcquisition[] getDataMasterToResetForAcquisition(){return this.dataMasterToResetForAcquisition;}
	  public ConfigAcquisition[] getDataSlaveToResetForAcquisition(){return this.dataSlaveToResetForAcquisition;}
	  public String getClientQuantity() {return this.clientNumberDefault.getValue();}
	  public String[] getMasterDataToCopyForAcquisition () {return this.dataToCopyFromMasterForAcquisition;}
	  public String[] getServerDataToCopyForAcquisition () {return this.dataToCopyFromServerForAcquisition;}
	  public ConfigAcquisition[] getDataClientToResetForAcquisition(){return this.dataClientToResetForAcquisition;}
	  public ConfigAcquisition[] getDataServerToResetForAcquisition(){return this.dataServerToResetForAcquisition;}
	  public void updateByteFields()
	  {
		  // Each dotted address has the form register.mask, where the mask is a decimal integer.
		  // The register value is masked and shifted down to the mask's lowest set bit, then
		  // mapped to a real value when a table exists. Example: mask 12 (1100) and register value
		  // 13 (1101) give 13 & 12 = 12, halved twice to 3, and "3" is then looked up in the coded
		  // table.
		  String dotAddr[] = getDotAddresses();
		  String addr;
		  int dotPos, wholeVal=0, byteMask, coded, pos;
		  String[] codedArray, realArray;
		  String valStr, codedStr;
		  
		  for (int i = 0; i < dotAddr.length; i++) {
			  dotPos = dotAddr[i].indexOf(".");
			  addr = dotAddr[i].substring(0, dotPos);
			  valStr = getValueFromAddress(addr);
			  // The whole-register value comes from getValueFromAddress on the part before the
			  // dot. If that does not parse, it comes from getCodedValueFromAddress. When neither
			  // yields an integer, the entry is logged and skipped.
			  try { wholeVal = Integer.parseInt(valStr); }
			  catch(Exception e) { 
				  codedStr = getCodedValueFromAddress(addr,valStr);
				  try {wholeVal = Integer.parseInt(codedStr); }
				  catch(Exception e2) {MainFrame.writeInLog("Can not find a real or a coded value");continue;};
			  }
			  byteMask = Integer.parseInt(dotAddr[i].substring(dotPos+1));
			  // The mask must be non-zero: for 0, the halving loop below never meets an odd value
			  // and does not end.
			  coded = wholeVal & byteMask;
			  // shift the masked bits down to the mask's lowest set bit
			  while((byteMask % 2) == 0) {
				  byteMask = byteMask/2;
				  coded = coded / 2;
			  }
			  codedArray = getCodedValuesFromAddress(dotAddr[i]);
			  realArray = getRealValuesFromAddress(dotAddr[i]);
			  // With a real-value table, the coded bits are translated through it, falling back to
			  // the raw number when absent. Without one, the raw number is stored.
			  // setValueFromAddress stores only the network client id and logs any other address.
			  if(realArray != null) {
				  pos = MainFrame.FindValue("" + coded, codedArray);
				  if (pos != -1) setValueFromAddress(dotAddr[i], realArray[pos]);
				  else setValueFromAddress(dotAddr[i], "" + coded);
			  } else {
			   setValueFromAddress(dotAddr[i], "" + coded);
			  }
		  }
	  }
	  public String[] getDotAddresses(){
	  	// Only the ten address fields listed below are scanned, so at most ten entries are found
	  	// and the 100-slot buffer always suffices. The result is trimmed to the exact count and
	  	// keeps this fixed order.
	  	String addr[] = new String[100];
	  	int pos,posAddr=0;
	  	pos = this.alarmBufferSizeAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.alarmBufferSizeAddress;
	  	pos = this.clientNumberAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.clientNumberAddress;
	  	pos = this.networkConfigAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.networkConfigAddress;
	  	pos = this.networkClientIdAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.networkClientIdAddress;
	  	pos = this.networkCrAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.networkCrAddress;
	  	pos = this.networkBssCompatibleAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.networkBssCompatibleAddress;
	  	pos = this.networkAckRequiredAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.networkAckRequiredAddress;
	  	pos = this.networkSendOkAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.networkSendOkAddress;
	  	pos = this.networkHeader2Address.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.networkHeader2Address;
	  	pos = this.defaultSecuredClientAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.defaultSecuredClientAddress;
	  	String resArray[] = new String[posAddr];
	  	for (int i = 0; i< posAddr; i++) {
	  		resArray[i] = addr[i];
	  	}
	  	return resArray;
	  }
	  /**
	   * Returns null for every address, so in updateByteFields Integer.parseInt always throws and
	   * the coded-value path is taken.
	   */
	  public String getValueFromAddress(String addr) {
		  return null;  
	  }
	  public String getCodedValueFromAddress(String addr,String realValue) {
		  // Only the network client id address is handled: its real value is turned into the coded
		  // value at the same index. An unknown real value or any other address is logged and
		  // gives null.
		  if (addr.equals(this.networkClientIdAddress)) {
			int pos = MainFrame.FindValue(realValue,this.networkClientIdRealValues);
			if(pos == -1) {
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return this.networkClientIdCodedValues[pos];
		} else { MainFrame.writeInLog("M433MC_integra::getCodedValueFromAddress - Address '" + addr + "' not found in M433MC_integra board"); return null;}
	 }
	  public String[] getRealValuesFromAddress(String addr) {
			  // The first matching comparison wins, so if two of these address fields hold the
			  // same string, the earlier one's table is returned. Unmatched addresses, dotted
			  // range parameters included, give null and a log line.
			  if (addr.equals(this.networkClientIdAddress)) {
				  return this.networkClientIdRealValues;
			  } else if (addr.equals(this.networkCrAddress)) {
				  return this.networkCrRealValues;
			  } else if (addr.equals(this.networkBssCompatibleAddress)) {
				  return this.networkBssCompatibleRealValues;
			  } else if (addr.equals(this.networkAckRequiredAddress)) {
				  return this.networkAckRequiredRealValues;
			  } else if (addr.equals(this.networkSendOkAddress)) {
				  return this.networkSendOkRealValues;
			  } else if (addr.equals(this.networkHeader2Address)) {
				  return this.networkHeader2RealValues;
			 }
			 MainFrame.writeInLog("M433MC_integra::getRealValuesFromAddress - Address '" + addr + "' not found in M433MC_integra board");
			 return null;
	 	}
	  public String[] getCodedValuesFromAddress(String addr) {
		  // Mirrors getRealValuesFromAddress with the same six addresses in the same order, so
		  // both methods return partner arrays for any given address.
		  if (addr.equals(this.networkClientIdAddress)) {
			  return this.networkClientIdCodedValues;
		  } else if (addr.equals(this.networkCrAddress)) {
			  return this.networkCrCodedValues;
		  } else if (addr.equals(this.networkBssCompatibleAddress)) {
			  return this.networkBssCompatibleCodedValues;
		  } else if (addr.equals(this.networkAckRequiredAddress)) {
			  return this.networkAckRequiredCodedValues;
		  } else if (addr.equals(this.networkSendOkAddress)) {
			  return this.networkSendOkCodedValues;
		  } else if (addr.equals(this.networkHeader2Address)) {
			  return this.networkHeader2CodedValues;
		 }
		 MainFrame.writeInLog("M433MC_integra::getCodedValuesFromAddress - Address '" + addr + "' not found in M433MC_integra board");
		 return null;
	 	}
	  public void setValueFromAddress(String addr,String realVal) {
		  // Only networkClientIdDefault can be set through an address. Every other address is
		  // logged and ignored.
		  if(addr.equals(this.networkClientIdAddress)){
				this.networkClientIdDefault.setValue(realVal);
		 } else 
			 MainFrame.writeInLog("M433MC_integra::setValueFromAddress - @ '" + addr + "' not found in M433MC_integra modem");
	 }
	  
	  public void createModemWindow(MainFrame frm,String title,boolean put_in_tree) {
	        // Builds and shows this modem's window, then applies geometry and colours from the
	        // modemArray entry, falling back to the global MainFrame.data defaults.
	        ConfigModem CurrentModemConfig = MainFrame.data.modemArray[getPosInConfig()];

	    	M433MC_integraWindow WndModem = new M433MC_integraWindow(frm,frm.windowDesk,title,CurrentModemConfig.icon,this);
		    WndModem.shallBePutInTree = put_in_tree;
		    WndModem.setVisible(true);

	        int x = CurrentModemConfig.coord_X;
	        int y = CurrentModemConfig.coord_Y;
	        int  iHeight = CurrentModemConfig.height;
	        int  iWidth = CurrentModemConfig.width; 

	        // The global window geometry is used only when both height and width are 0. A single
	        // non-zero dimension keeps all four entry values.
	        if((iHeight == 0) && (iWidth == 0))
	        {
	         	x = MainFrame.data.modemWndX;
	         	y = MainFrame.data.modemWndY;
	         	iHeight = MainFrame.data.modemWndHeight;
	         	iWidth  = MainFrame.data.modemWndWidth;
	        }      
	        String szBackgroundColor = CurrentModemConfig.backgroundColor;
	        if(szBackgroundColor.equals("")) szBackgroundColor = MainFrame.data.colorModemBackground;
	        String szForegroundColor = CurrentModemConfig.foregroundColor;
	        if(szForegroundColor.equals("")) szForegroundColor = MainFrame.data.colorModemForeground;

	        // The window is shifted down by the desktop toolbar height. A colour string equal to
	        // "" was replaced by the global modem colour before being converted here.
	        WndModem.init(x,y + MainFrame.data.desktopToolBarHeight,iHeight,iWidth,
	                               MainFrame.toColor(szBackgroundColor,"win.3d.backgroundColor"),MainFrame.toColor(szForegroundColor,"win.3d.lightColor"));

	        // Added to windowDesk with Integer 1 as its constraint and registered in the window
	        // list. setEnabledField runs last, after init has applied size and colours.
	        frm.windowDesk.add(WndModem,  new Integer(1));
	        frm.putInWindowList(WndModem);
	        
	        WndModem.setEnabledField();
	  }

	
	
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
		
		// Keys are compared top to bottom and the first field whose key equals the argument wins,
		// so if two fields shared a key, the later one could never be read through this method.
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
		
			
		// An unknown key is logged and gives null. setPeerDefaultConfig calls equals on this
		// result, so every key it passes must be one listed above.
		mtc.MainFrame.writeInLog("M433MC_integra::getDataFromKeyword" + " - key '" + key
				+ "' not found in M433MC_integra modem");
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
			// Each key sets at most one field because of the else-if chain, and the data is stored
			// without any range or table check. An unknown key is only logged.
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
			// Builds a fresh list of channel numbers from 0 to max - 1. Example: radioChannelMax
			// "3" gives "0", "1", "2". A maximum of "0" gives an empty array, a negative one
			// throws NegativeArraySizeException, and a non-numeric one throws
			// NumberFormatException.
			int max = Integer.parseInt(radioChannelMax);
			String[] localValues = new String[max];
			for(int i = 0; i< max; i++)
				localValues[i] = Integer.toString(i);

			return localValues;
		}
		// RADIO CHANNEL 2
		else if (key.equals(radioChannel2Default.getKey())) 
		{			
			// The same list is built for the second radio channel from radioChannel2Max.
			int max = Integer.parseInt(radioChannel2Max);
			String[] localValues = new String[max];
			for(int i = 0; i< max; i++)
				localValues[i] = Integer.toString(i);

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
			// Enumerated keys return their Real arrays and range keys return their two-element
			// bounds array, so a caller must know which kind a key is. Serial number, time-out on
			// serial, type and version are refused with null and a log line.
			mtc.MainFrame.writeInLog("M433MC_integra::getValuesFromKeyword"
					+ " shall not ask for " + key);				// never ask for serialNumber
			return null;
		}
			
		// STOP BITS
		else if (key.equals(stopBitsDefault.getKey())) 
			return stopBitsRealValues;
		
		// TIMEOUT ON SERIAL : CANNOT BE ASKED
		else if (key.equals(timeOutOnSerialDefault.getKey())) 
		{
			mtc.MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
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
			mtc.MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		
		// MODEM VERSION : CANNOT BE ASKED
		else if (key.equals(version.getKey())) 
		{
			mtc.MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		
		// Keys with no branch above reach this point, frequency among them, and give null, the
		// same result as the refused keys.
		mtc.MainFrame.writeInLog("M433MC_integra::getValuesFromKeyword"
				+ " - key '" + key + "' not found in M433MC_integra modem");
		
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
			// Range keys, radio channels included, also return null, so a null result alone does
			// not tell an unknown key from a parameter without a coded table.
			mtc.MainFrame.writeInLog("M433MC_integra::getValuesFromKeyword"
					+ " shall not ask for " + key);			// never ask for serialNumber 
			return null;
		}
			
		// STOP BITS
		else if (key.equals(stopBitsDefault.getKey())) 
			return stopBitsCodedValues;
		
		// TIMEOUT ON SERIAL : CANNOT BE ASKED
		else if (key.equals(timeOutOnSerialDefault.getKey())) 
		{
			mtc.MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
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
			mtc.MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		
		// MODEM VERSION : CANNOT BE ASKED
		else if (key.equals(version.getKey())) 
		{
			mtc.MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
			
		// Transmission rate, RF output power and frequency sub band have no branch here and end up
		// at this log line, even though getCodedFromKeyword maps them through their coded tables.
		mtc.MainFrame.writeInLog("M433MC_integra::getCodedValuesFromKeyword"
				+ " - key '" + key + "' not found in M433MC_integra modem");
		return null;
	}

	
	// this method retur, the address as defined in the modem for a given keyword
	public String getAddressFromKeyword(String key) {
		// return the address corresponding to the keyword
		if (key.equals(alarmBufferSizeDefault.getKey())) return alarmBufferSizeAddress;
		// A plain chain of checks where the first equal key returns its address string.
		// setPeerDefaultConfig builds "AT" + address + "=" + value from this result. Frequency has
		// no branch and falls through to null.
		if (key.equals(bitRateDefault.getKey())) return bitRateAddress;
		if (key.equals(clientIdDefault.getKey())) return clientIdAddress;
		if (key.equals(clientNumberDefault.getKey())) return clientNumberAddress;
		if (key.equals(networkConfigDefault.getKey())) return networkConfigAddress;
		if (key.equals(networkClientIdDefault.getKey())) return networkClientIdAddress;
		if (key.equals(networkCrDefault.getKey())) return networkCrAddress;
		if (key.equals(networkBssCompatibleDefault.getKey())) return networkBssCompatibleAddress;
		if (key.equals(networkAckRequiredDefault.getKey())) return networkAckRequiredAddress;
		if (key.equals(networkSendOkDefault.getKey())) return networkSendOkAddress;
		if (key.equals(networkHeader2Default.getKey())) return networkHeader2Address;
		if (key.equals(defaultSecuredClientDefault.getKey())) return defaultSecuredClientAddress;
		if (key.equals(dataBitsDefault.getKey())) return dataBitsAddress;
		if (key.equals(durationCarrierDefault.getKey())) return durationCarrierAddress;
		if (key.equals(flowControlDefault.getKey())) return flowControlAddress;
		if (key.equals(iterationNumberDefault.getKey())) return iterationNumberAddress;
		if (key.equals(interscanningTimeDefault.getKey())) return interscanningTimeAddress;
		if (key.equals(radioScanningTimeDefault.getKey())) return radioScanningTimeAddress;
		if (key.equals(inactivityTimeDefault.getKey())) return inactivityTimeAddress;
		if (key.equals(networkNumberDefault.getKey())) return networkNumberAddress;
		if (key.equals(operatingModeDefault.getKey())) return operatingModeAddress;
		if (key.equals(autoRepeatDefault.getKey())) return autoRepeatAddress;
		if (key.equals(compatibilityDefault.getKey())) return compatibilityAddress;
		if (key.equals(standbyDefault.getKey())) return standbyAddress;
		if (key.equals(parityDefault.getKey())) return parityAddress;
		if (key.equals(radioChannelDefault.getKey())) return radioChannelAddress;
		if (key.equals(radioChannel2Default.getKey())) return radioChannel2Address;
		if (key.equals(repeaterNumberDefault.getKey())) return repeaterNumberAddress;
		if (key.equals(serialLink2Default.getKey())) return serialLink2Address;
		// Serial number, and further down type and version, have no register address: they give
		// null with a log line instead of an address.
		if (key.equals(serialNumber.getKey())) {
			MainFrame.writeInLog("serial_number address shall never been asked");
			return null;
		} 

		if (key.equals(stopBitsDefault.getKey())) return stopBitsAddress;
		if (key.equals(timeOutOnSerialDefault.getKey())) return timeOutOnSerialAddress;
		if (key.equals(transmissionRateDefault.getKey())) return transmissionRateAddress;
		if (key.equals(RFOutputPowerDefault.getKey())) return RFOutputPowerAddress;
		if (key.equals(frequencySubBandDefault.getKey())) return frequencySubBandAddress;
		if (key.equals(type.getKey())) {
			MainFrame.writeInLog("type address shall never be asked");
			return null;
		} 
		if (key.equals(version.getKey())) {
			MainFrame.writeInLog("version address shall never be asked");
			return null;
		} 
		// An unmatched key gives null. The command setPeerDefaultConfig builds from it would then
		// contain the text "null".
		MainFrame.writeInLog("M433MC_integra::getAddressFromKeyword - key '"+key+"' not found in M433MC_integra modem");
		return null;
	} // getAddressFromKeyword
	
	// get the Coded value from the found St variable
	public String getCodedFromKeyword(String key, String realValue) {
		// return null if keyword is found but not real value
		if (key.equals(alarmBufferSizeDefault.getKey()))	return null; // no real value
		// Enumerated keys map a real value to the coded value at the same index. Example: if
		// bitRateRealValues[2] is "9600" and bitRateCodedValues[2] is "3", the real value "9600"
		// gives "3". An unknown real value is logged and gives null.
		if (key.equals(bitRateDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, bitRateRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return bitRateCodedValues[i];
		}
		// Range keys return null because they have no coded table. setPeerDefaultConfig then sends
		// the real value itself.
		if (key.equals(clientIdDefault.getKey())) return null; // no real value
		if (key.equals(clientNumberDefault.getKey())) return null; // no real value
		if (key.equals(networkConfigDefault.getKey())) return null; // no real value
		if (key.equals(networkClientIdDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, networkClientIdRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return networkClientIdCodedValues[i];
		}
		if (key.equals(networkCrDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, networkCrRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return networkCrCodedValues[i];
		}
		if (key.equals(networkBssCompatibleDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, networkBssCompatibleRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return networkBssCompatibleCodedValues[i];
		}
		if (key.equals(networkAckRequiredDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, networkAckRequiredRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return networkAckRequiredCodedValues[i];
		}
		if (key.equals(networkSendOkDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, networkSendOkRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return networkSendOkCodedValues[i];
		}
		if (key.equals(networkHeader2Default.getKey())) {
			int i=MainFrame.FindValue(realValue, networkHeader2RealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return networkHeader2CodedValues[i];
		}
		if (key.equals(defaultSecuredClientDefault.getKey())) return null; // no real value
		if (key.equals(dataBitsDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, dataBitsRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return dataBitsCodedValues[i];
		}
		if (key.equals(durationCarrierDefault.getKey())) return null; // no real value
		if (key.equals(flowControlDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, flowControlRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return flowControlCodedValues[i];
		}
		if (key.equals(iterationNumberDefault.getKey())) return null; // no real value
		if (key.equals(interscanningTimeDefault.getKey())) return null; // no real value
		if (key.equals(radioScanningTimeDefault.getKey())) return null; // no real value
		if (key.equals(inactivityTimeDefault.getKey())) return null; // no real value
		if (key.equals(networkNumberDefault.getKey())) return null; // no real value
		if (key.equals(operatingModeDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, operatingModeRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return operatingModeCodedValues[i];
		}
		if (key.equals(autoRepeatDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, autoRepeatRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return autoRepeatCodedValues[i];
		}
		if (key.equals(compatibilityDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, compatibilityRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return compatibilityCodedValues[i];
		}
		if (key.equals(standbyDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, standbyRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return standbyCodedValues[i];
		}
		if (key.equals(parityDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, parityRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return parityCodedValues[i];
		}
		if (key.equals(radioChannelDefault.getKey())) return null; // no real value
		if (key.equals(radioChannel2Default.getKey())) return null; // no real value
		if (key.equals(repeaterNumberDefault.getKey())) return null; // no real value
		if (key.equals(serialLink2Default.getKey())) {
			int i=MainFrame.FindValue(realValue, serialLink2RealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return serialLink2CodedValues[i];
		}
		if (key.equals(serialNumber.getKey())) return null; // no real value
		if (key.equals(stopBitsDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, stopBitsRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return stopBitsCodedValues[i];
		}
		if (key.equals(timeOutOnSerialDefault.getKey())) return null; // no real value
		if (key.equals(transmissionRateDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, transmissionRateRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return transmissionRateCodedValues[i];
		}
		if (key.equals(RFOutputPowerDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, RFOutputPowerRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return RFOutputPowerCodedValues[i];
		}
		if (key.equals(frequencySubBandDefault.getKey())) {
			int i=MainFrame.FindValue(realValue, frequencySubBandRealValues);
			if (i==-1) {
				MainFrame.writeInLog( "keyword '"+key+"' : real value '"+realValue+"' not found");
				return null;
			} 
			return frequencySubBandCodedValues[i];
		}
		// Type and version also give null. Any other key is logged below and gives null as well.
		if (key.equals(type.getKey())) return null; // no real value
		if (key.equals(version.getKey())) return null; // no real value

		MainFrame.writeInLog( "M433MC_integra::getCodedFromKeyword - key '"+key+"' not found in M433MC_integra modem");
		return null;
	}

  public boolean checkValueFromKeyword(String keyword, String fieldValue)
  {
    // fieldValue is parsed before the keyword is examined, so non-numeric input throws
    // NumberFormatException even for keywords this method does not handle.
    int min, max, test = Integer.parseInt(fieldValue);

    if (keyword.equals(alarmBufferSizeDefault.getKey()))
    {
      min = Integer.parseInt(alarmBufferSizeValues[0]);
      max = Integer.parseInt(alarmBufferSizeValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(clientIdDefault.getKey()))
    {
      min = Integer.parseInt(clientIdValues[0]);
      max = Integer.parseInt(clientIdValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(clientNumberDefault.getKey()))
    {
      min = Integer.parseInt(clientNumberValues[0]);
      max = Integer.parseInt(clientNumberValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(networkConfigDefault.getKey()))
    {
      min = Integer.parseInt(networkConfigValues[0]);
      max = Integer.parseInt(networkConfigValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(defaultSecuredClientDefault.getKey()))
    {
      min = Integer.parseInt(defaultSecuredClientValues[0]);
      max = Integer.parseInt(defaultSecuredClientValues[1]);
      return (test >= min && test <= max);
    }

    else if (keyword.equals(durationCarrierDefault.getKey()))
    {
      min = Integer.parseInt(durationCarrierValues[0]);
      max = Integer.parseInt(durationCarrierValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(iterationNumberDefault.getKey()))
    {
      min = Integer.parseInt(iterationNumberValues[0]);
      max = Integer.parseInt(iterationNumberValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(interscanningTimeDefault.getKey()))
    {
      min = Integer.parseInt(interscanningTimeValues[0]);
      max = Integer.parseInt(interscanningTimeValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(radioScanningTimeDefault.getKey()))
    {
      min = Integer.parseInt(radioScanningTimeValues[0]);
      max = Integer.parseInt(radioScanningTimeValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(inactivityTimeDefault.getKey()))
    {
      min = Integer.parseInt(inactivityTimeValues[0]);
      max = Integer.parseInt(inactivityTimeValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(networkNumberDefault.getKey()))
    {
      min = Integer.parseInt(networkNumberValues[0]);
      max = Integer.parseInt(networkNumberValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(radioChannelDefault.getKey()))
    {
      // Radio channels use the half-open range from 0 to the maximum minus 1, while every other
      // parameter here includes both bounds.
      min = 0;
      max = Integer.parseInt(radioChannelMax);
      return (test >= min && test < max);
    }
    else if (keyword.equals(radioChannel2Default.getKey()))
    {
      min = 0;
      max = Integer.parseInt(radioChannel2Max);
      return (test >= min && test < max);
    }
    else if (keyword.equals(repeaterNumberDefault.getKey()))
    {
      min = Integer.parseInt(repeaterNumberValues[0]);
      max = Integer.parseInt(repeaterNumberValues[1]);
      return (test >= min && test <= max);
    }
    else if (keyword.equals(timeOutOnSerialDefault.getKey()))
    {
      min = Integer.parseInt(timeOutOnSerialValues[0]);
      max = Integer.parseInt(timeOutOnSerialValues[1]);
      return (test >= min && test <= max);
    }

    // not found
    MainFrame.writeInLog("M433MC_integra::checkValueFromKeyword does not handle '" +
        keyword + "' data : can not check the value");
    // An unhandled keyword gives false, the same result as an out-of-range value, with only the
    // log line to tell them apart.
    return false;
  }

  public int getMinFromKeyword(String keyword)
  {
    // Returns [0] of the keyword's range and 0 for radio channels. An unhandled keyword also gives
    // 0, which cannot be told apart from a real minimum of 0.
    if (keyword.equals(alarmBufferSizeDefault.getKey())) return Integer.parseInt(
            alarmBufferSizeValues[0]);
    else if (keyword.equals(clientIdDefault.getKey())) return Integer.parseInt(
            clientIdValues[0]);
    else if (keyword.equals(clientNumberDefault.getKey())) return Integer.parseInt(
            clientNumberValues[0]);
    else if (keyword.equals(networkConfigDefault.getKey())) return Integer.parseInt(
            networkConfigValues[0]);
    else if (keyword.equals(defaultSecuredClientDefault.getKey())) return Integer.parseInt(
            defaultSecuredClientValues[0]);

    else if (keyword.equals(durationCarrierDefault.getKey())) return Integer.parseInt(
            durationCarrierValues[0]);
    else if (keyword.equals(iterationNumberDefault.getKey())) return Integer.parseInt(
            iterationNumberValues[0]);
    else if (keyword.equals(repeaterNumberDefault.getKey())) return Integer.parseInt(
            repeaterNumberValues[0]);
    else if (keyword.equals(interscanningTimeDefault.getKey())) return Integer.parseInt(
            interscanningTimeValues[0]);
    else if (keyword.equals(radioScanningTimeDefault.getKey())) return Integer.parseInt(
            radioScanningTimeValues[0]);
    else if (keyword.equals(inactivityTimeDefault.getKey())) return Integer.parseInt(
            inactivityTimeValues[0]);
    else if (keyword.equals(networkNumberDefault.getKey())) return Integer.parseInt(
            networkNumberValues[0]);
    else if (keyword.equals(radioChannelDefault.getKey())) return 0;
    else if (keyword.equals(radioChannel2Default.getKey())) return 0;
    else if (keyword.equals(timeOutOnSerialDefault.getKey())) return Integer.parseInt(
            timeOutOnSerialValues[0]);

    // not found
    MainFrame.writeInLog("M433MC_integra::getMinFromKeyword does not handle '" +
        keyword + "' data : can not return the min");
    // 0 here means an unhandled keyword, but it is also a valid minimum for several parameters.
    return 0;
  }

  public int getMaxFromKeyword(String keyword)
  {
    // Returns [1] of the keyword's range. For radio channels it returns the exclusive maximum, one
    // more than the highest valid channel.
    if (keyword.equals(alarmBufferSizeDefault.getKey())) return Integer.parseInt(
            alarmBufferSizeValues[1]);
    else if (keyword.equals(clientIdDefault.getKey())) return Integer.parseInt(
            clientIdValues[1]);
    else if (keyword.equals(clientNumberDefault.getKey())) return Integer.parseInt(
            clientNumberValues[1]);
    else if (keyword.equals(networkConfigDefault.getKey())) return Integer.parseInt(
            networkConfigValues[1]);
    else if (keyword.equals(defaultSecuredClientDefault.getKey())) return Integer.parseInt(
            defaultSecuredClientValues[1]);

    else if (keyword.equals(durationCarrierDefault.getKey())) return Integer.parseInt(
            durationCarrierValues[1]);
    else if (keyword.equals(iterationNumberDefault.getKey())) return Integer.parseInt(
            iterationNumberValues[1]);
    else if (keyword.equals(repeaterNumberDefault.getKey())) return Integer.parseInt(
            repeaterNumberValues[1]);
    else if (keyword.equals(interscanningTimeDefault.getKey())) return Integer.parseInt(
            interscanningTimeValues[1]);
    else if (keyword.equals(radioScanningTimeDefault.getKey())) return Integer.parseInt(
            radioScanningTimeValues[1]);
    else if (keyword.equals(inactivityTimeDefault.getKey())) return Integer.parseInt(
            inactivityTimeValues[1]);
    else if (keyword.equals(networkNumberDefault.getKey())) return Integer.parseInt(
            networkNumberValues[1]);
    else if (keyword.equals(radioChannelDefault.getKey())) return Integer.parseInt(radioChannelMax);
    else if (keyword.equals(radioChannel2Default.getKey())) return Integer.parseInt(radioChannel2Max);
    else if (keyword.equals(timeOutOnSerialDefault.getKey())) return Integer.parseInt(timeOutOnSerialValues[1]);

    // not found
    MainFrame.writeInLog("M433MC_integra::getMaxFromKeyword does not handle '" +
        keyword + "' data : can not return the max");

    // An unhandled keyword gives 0 after logging.
    return 0;
  }

  // return true if ok
  public boolean setPeerDefaultConfig()
  {
    // Writes each peer default that differs from the current value to the modem, one "AT" +
    // register + "=" + value command at a time, reconfiguring the serial port after a serial
    // setting changes. It stops at the first missing or rejected answer and returns false, and
    // writes already acknowledged stay in effect. The current Default fields are never updated
    // here.
    StringWithKey field = null;
    String currVal = null;
    String defaultVal = null;
    ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
    ConfigAnswer ans = cfgMdm.answer;
    int timeOut = cfgMdm.timeOut.hayes;
    String command = null, answer = null;
    boolean serialPortChanged = false;
    // set the peer initial configuration
    for (int i = 0; i < peerDefaultConfigData.length; i++)
    {
      // Each slot must hold a StringWithKey: a null slot makes getKey throw NullPointerException.
      field = peerDefaultConfigData[i];
      // getDataFromKeyword gives null for an unknown key, and the equals call below then throws
      // NullPointerException, so every key in the peer defaults must be one that method handles.
      currVal = getDataFromKeyword(field.getKey());
      defaultVal = field.getValue(); // same value as in default configuration

      if (!currVal.equals(defaultVal))
      {
        timeOut = cfgMdm.timeOut.hayes;

        String register = getAddressFromKeyword(field.getKey());
        // The coded value is sent when the key has a table. Range keys and unknown real values
        // fall back to the default text itself. Example: the bit rate default "9600" with coded
        // "3" and register "R1" gives the command "ATR1=3".
        String val = getCodedFromKeyword(field.getKey(), defaultVal);
        if (val == null) val = defaultVal;

        command = "AT" + register + "=" + val;

        // These writes use the command-mode timeout, not the version timeout that init uses for
        // reads.
        answer = port.handleMessage(command, true, timeOut, true);
        if (answer == null)
        {
          String msg = "no answer received to '" + command + "' command";
          String[] options = {MainFrame.data.dialogWndAnswerValid[0]};

          JOptionPane.showOptionDialog(
              null, // parent
              msg, // text to be displayed
              res.getString("DEFAULT_CONFIGURATION"), // title
              JOptionPane.DEFAULT_OPTION, // default option pane
              JOptionPane.WARNING_MESSAGE, // type
              null, // use LAF image
              options, // button titles
              options[0]); // default button

          // A missing answer stops the loop here, after the warning dialog. Settings written
          // earlier are not undone.
          return false;
        }
        String ans1 = cfgMdm.answer.ack1;
        String ans2 = cfgMdm.answer.ack2;
        boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0),
                longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0),
                beginEq1 = false, beginEq2 = false;

        if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
        if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
        // The same prefix test as in init: the answer must start with a non-empty ack1 or ack2, or
        // the method returns false.
        if (!beginEq1 && !beginEq2)
        {
          MainFrame.writeInLog("The modem answered a problem");
          return false;
        }
        MainFrame.writeInLog("message received : '" + answer + "' - initialization done");

        // update the serial port with good value if serial port parameters are changed
        if (field.getKey().equals(getBitRateKey()))
        {
          // The port is switched only after the modem acknowledged the new value, so the command
          // itself goes out with the old serial settings and every later command in the loop uses
          // the new ones. The flag makes the port window close once the loop ends.
          serialPortChanged = true;
          port.bitRateDefault.setValue(defaultVal);
          port.updateSerialPort();
        }
        else if (field.getKey().equals(getDataBitsKey()))
        {
          serialPortChanged = true;
          port.dataBitsDefault.setValue(defaultVal);
          port.updateSerialPort();
        }
        else if (field.getKey().equals(getStopBitsKey()))
        {
          serialPortChanged = true;
          port.stopBitsDefault.setValue(defaultVal);
          port.updateSerialPort();
        }
        else if (field.getKey().equals(getParityKey()))
        {
          serialPortChanged = true;
          port.parityDefault.setValue(defaultVal);
          port.updateSerialPort();
        }
        else if (field.getKey().equals(getFlowControlKey()))
        {
          serialPortChanged = true;
          port.flowControlDefault.setValue(defaultVal);
          port.updateSerialPort();
        }
      }
    }
    // The port window is looked up by the title portWndTitle + port name and disposed. If it is
    // not open, this is only logged.
    if (serialPortChanged)
    {
      MainFrame.writeInLog("Close the port window");
      // close port window
      String title = MainFrame.data.portWndTitle + port.name;
      int posWnd = MainFrame.FindWindowInList(title);
      if (posWnd != -1) MainFrame.getWindow(posWnd).dispose();
      else MainFrame.writeInLog("portWindow '" + title + "' not found");
    }

    return true;
  }

  public boolean setNetworkDefaultConfig()
  {
    // Returns true without sending anything to the modem.
    return true;
  }

  public String toString()
  {
    // The serial number's current value, "???" until init reads it or it is set through
    // setDataFromKeyword.
    return serialNumber.getValue();
  }
} // class M433MC_integra
