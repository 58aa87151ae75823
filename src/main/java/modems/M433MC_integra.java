package modems;

import configure.ConfigAcquisition;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * The M433MC_integra modem class. It declares the configuration fields and the
 * constructors, and sets up the default value arrays.
 */
public class M433MC_integra extends MtcModem implements MtcModemInterface {
    /**
     * The bundle name is "modems." followed by MainFrame.data.bundleName, and it is loaded again
     * for every instance.
     */
    private ResourceBundle res;     // to access localized messages

    // configuration values as defined in the configuration file
    public StringWithKey    type = new StringWithKey();
    public StringWithKey    version = new StringWithKey();
    public StringWithKey    serialNumber = new StringWithKey();
    public StringWithKey    frequencyDefault = new StringWithKey();
    public String           frequencyUnit = "";
    public StringWithKey    bitRateDefault = new StringWithKey();
    public String           bitRateAddress = "";
    /**
     * Like the other value arrays, this one is null until defaultInit() runs, and both
     * constructors call defaultInit() as their last step.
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
    public String           radioChannelMax = "";
    public StringWithKey    transmissionRateDefault = new StringWithKey();
    public String           transmissionRateAddress = "";
    public String[]         transmissionRateRealValues;
    public String[]         transmissionRateCodedValues;
    /**
     * Unlike frequencyUnit and timeOutOnSerialUnit, which start empty, this unit and the two below
     * start with fixed text.
     */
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
    /**
     * defaultInit() does not allocate the ConfigAcquisition arrays, so they stay null after
     * construction.
     */
    public ConfigAcquisition[]  dataSlaveToResetForAcquisition;
    public String[]             dataToCopyFromMasterForAcquisition;
    public ConfigAcquisition[]  dataServerToResetForAcquisition;
    public ConfigAcquisition[]  dataClientToResetForAcquisition;
    public String[]             dataToCopyFromServerForAcquisition;

    // data to manage reinit mode parameters
    public String   peerOperatingKey = "";
    public String   peerOperatingDefault = "";
    /**
     * This array and networkOperatingModes are sized by valuesArraySize and filled with empty
     * strings in defaultInit().
     */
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

        // The base class is built from the port before this class loads its messages or looks up
        // the modem table.
        super(p);

        // load the localized messages
        res = ResourceBundle.getBundle("modems.".concat(String.valueOf(
            String.valueOf(MainFrame.data.bundleName))));

        // strings for undefined values
        type.setValue("???");
        // type gets a placeholder value but no key, whereas version and serialNumber get both a
        // value and a key.
        version.setValue("???");
        version.setKey("- version -");
        serialNumber.setValue("???");
        serialNumber.setKey("- serial number -");

        // find the modem's position in the table by its type
        boolean found = false;
        // This search must run after the resource bundle is loaded, because the not-found path
        // reads its messages from res. The first entry whose type equals "M433MC-integra" wins,
        // and break leaves posInConfig on that index. If nothing matches, posInConfig ends equal
        // to the table length and must not be used as an index.
        for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; ++posInConfig)
            if (MainFrame.data.modemArray[posInConfig].type.equals("M433MC-integra")) {
                found = true;
                break;
            }

        // check that the modem is declared
        if (!found) {
            String msg = res.getString("M433MC_integra_modem_type");
            // A single button is offered, so the dialog can only be acknowledged before the
            // program exits.
            String[] options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                null,   // don't use a custom Icon
                options,    // titles of buttons
                options[0]);    // default button
            // The modal dialog returns only once it is closed, and its answer is ignored. The JVM
            // then exits with status 8, so the lookups of posInConfig below never run with an
            // out-of-range index.
            System.exit(8);
        }

        // set the array sizes for the values and the registers
        valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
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

        // The base class is built from the file name before the lookup; the file extension then
        // selects the table entry.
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
        // The extension of the file name is the only key used to find the modem description.
        String currExtension = getExtension(file);
        // This constructor matches on the file extension rather than the type string. If several
        // entries share the extension, the first one is used, and break leaves posInConfig on it.
        for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; ++posInConfig)
            if (MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension)) {
                found = true;
                break;
            }

        // check that the modem is declared
        if (!found) {
            // "Modem type <currExtension> is currently not declared by the program. Exiting..."
            String msg = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(
                String.valueOf(res.getString("modem_type_")))).append(currExtension).append(
                res.getString("_not_declared_by_the")).append(res.getString("exit")
                )));
            // A single button is offered, so the dialog can only be acknowledged before the
            // program exits.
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

        // fileName is assigned only after the extension check, so it is never set for an
        // undeclared modem type, because the process has already exited.
        fileName = file;

        // set the shallBeSaved flag
        if (fLength != 0)   // file is not empty and was read
            shallBeSaved = false;
        else {      // add warning message in log if the file is empty
            MainFrame.writeInLog("the file is empty");
            // Only a length of exactly 0 marks the file as unread. Any other value, even a
            // negative one, counts as read and clears shallBeSaved. With true, the data will be
            // written to a config file once it is acquired from the modem.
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
        // Each Real/Coded pair is allocated with the same length, valuesArraySize, so an index
        // that is valid in one array of a pair is valid in the other.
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
        dataToCopyFromServerForAcquisition = new String[valuesArraySize];

        // data to manage reinit mode parameters
        peerOperatingModes = new String[valuesArraySize];
        networkOperatingModes = new String[valuesArraySize];

        // default values
        for (int i = 0; i < valuesArraySize; i++) {
            // Every slot is filled with an empty string instead of being left null, so reading any
            // entry of these arrays after construction never yields null.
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
        // The bound 2 matches the fixed allocation above, so every range array is filled in full.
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
        registersValues = new String[registersArraySize];
        registersDescription = new String[registersArraySize];
        // With registersArraySize at 0, the three register arrays are empty and this loop does not
        // run.
        for (int j = 0; j < registersArraySize; j++) {
            registersName[j] = "";
            registersValues[j] = "";
            registersDescription[j] = "";
        }

        // default configuration data to manage modem reconfiguration
        peerDefaultConfigData = new StringWithKey[valuesArraySize];
        networkDefaultConfigData = new StringWithKey[valuesArraySize];

        // This is set explicitly so that every call to defaultInit() leaves the flag false,
        // whatever value it held before.
        bCompatibilityLC = false;

    } // defaultInit()


} // class M433MC_integra
