package modems;

import configure.ConfigAcquisition;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * Modem configuration model for the type whose configuration entry is "M433MC-V5". The fatal-error
 * message joins resource fragments with no separator, so any spacing must come from the bundle
 * texts; the suppressed warning covers that.
 */
@SuppressWarnings("StringConcatenationMissingWhitespace")
public class MCV5 extends MtcModem implements MtcModemInterface
{

    private ResourceBundle res;

    public StringWithKey type = new StringWithKey();

    public StringWithKey version = new StringWithKey();
    public StringWithKey serialNumber = new StringWithKey();

    public StringWithKey frequencyDefault = new StringWithKey();
    public String frequencyAddress = "";
    public String frequencyUnit = "";
    public String[] frequencyRealValues;
    public String[] frequencyCodedValues;

    public StringWithKey bitRateDefault = new StringWithKey();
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
    public String timeOutOnSerialUnit = "";

    public String[] timeOutOnSerialValues;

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
    public String[] fillingRateValues;

    public StringWithKey transmissionRateDefault = new StringWithKey();
    public String transmissionRateAddress = "";
    public String[] transmissionRateRealValues;
    public String[] transmissionRateCodedValues;
    public String transmissionRateUnit = "";

    public StringWithKey radioChannelDefault = new StringWithKey();
    public String radioChannelAddress = "";
    public String radioChannelMax = "";

    public StringWithKey durationCarrierDefault = new StringWithKey();
    public String durationCarrierAddress = "";
    public String[] durationCarrierValues;
    /**
     * Display unit only. It does not scale durationCarrierValues.
     */
    public String durationCarrierUnit = "msec";

    public StringWithKey radioChannel2Default = new StringWithKey();
    public String radioChannel2Address = "";
    public String radioChannel2Max = "";

    public StringWithKey operatingModeDefault = new StringWithKey();
    public String operatingModeAddress = "";
    public String[] operatingModeRealValues;
    public String[] operatingModeCodedValues;

    public StringWithKey autoRepeatDefault = new StringWithKey();
    public String autoRepeatAddress = "";
    public String[] autoRepeatRealValues;
    public String[] autoRepeatCodedValues;

    public StringWithKey compatibilityDefault = new StringWithKey();
    public String compatibilityAddress = "";
    public String[] compatibilityRealValues;
    public String[] compatibilityCodedValues;

    public StringWithKey iterationNumberDefault = new StringWithKey();
    public String iterationNumberAddress = "";
    public String[] iterationNumberValues;

    public StringWithKey repeaterNumberDefault = new StringWithKey();
    public String repeaterNumberAddress = "";
    public String[] repeaterNumberValues;

    public StringWithKey networkNumberDefault = new StringWithKey();
    public String networkNumberAddress = "";
    public String[] networkNumberValues;

    public StringWithKey clientIdDefault = new StringWithKey();
    public String clientIdAddress = "";
    public String[] clientIdValues;

    public StringWithKey clientNumberDefault = new StringWithKey();
    public String clientNumberAddress = "";
    public String[] clientNumberValues;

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
    public String[] defaultSecuredClientValues;

    public StringWithKey logicPortCfgDefault = new StringWithKey();
    public String logicPortCfgAddress = "";
    public String[] logicPortCfgValues;

    public StringWithKey analogPortCfgDefault = new StringWithKey();
    public String analogPortCfgAddress = "";
    public String[] analogPortCfgValues;

    public StringWithKey configurationDefault = new StringWithKey();
    public String configurationAddress = "";
    public String[] configurationRealValues;
    public String[] configurationCodedValues;

    public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
    public String telemetrySrvTimeAddress = "";

    public String[] telemetrySrvTimeValues;
    /**
     * Display unit only. It is not applied to telemetrySrvTimeValues.
     */
    public String telemetrySrvTimeUnit = "second";

    public StringWithKey telemetryClientTimeDefault = new StringWithKey();
    public String telemetryClientTimeAddress = "";

    public String[] telemetryClientTimeValues;
    public String telemetryClientTimeUnit = "second";

    public StringWithKey numberOfCopyDefault = new StringWithKey();
    public String numberOfCopyAddress = "";

    public String[] numberOfCopyValues;

    public StringWithKey logicPortsValueDefault = new StringWithKey();
    public String logicPortsValueAddress = "";

    public String[] logicPortsValueValues;

    public StringWithKey esa7Default = new StringWithKey();
    public String esa7Address = "";

    public String[] esa7Values;
    public String esa7Unit = "volts";

    public StringWithKey esa8Default = new StringWithKey();
    public String esa8Address = "";

    public String[] esa8Values;
    public String esa8Unit = "volts";

    public StringWithKey ea1Default = new StringWithKey();
    public String ea1Address = "";

    public String[] ea1Values;

    public StringWithKey ea2Default = new StringWithKey();
    public String ea2Address = "";

    public String[] ea2Values;

    public StringWithKey ea3Default = new StringWithKey();
    public String ea3Address = "";

    public String[] ea3Values;

    public StringWithKey ea4Default = new StringWithKey();
    public String ea4Address = "";

    public String[] ea4Values;

    public StringWithKey ea5Default = new StringWithKey();
    public String ea5Address = "";

    public String[] ea5Values;

    public StringWithKey ea6Default = new StringWithKey();
    public String ea6Address = "";

    public String[] ea6Values;

    public StringWithKey ea7Default = new StringWithKey();
    public String ea7Address = "";

    public String[] ea7Values;

    public StringWithKey ea8Default = new StringWithKey();
    public String ea8Address = "";

    public String[] ea8Values;

    /**
     * Master/slave and server/client reset lists are kept apart so each operating mode can be
     * reset for acquisition on its own.
     */
    public ConfigAcquisition[] dataMasterToResetForAcquisition;
    public ConfigAcquisition[] dataSlaveToResetForAcquisition;
    public String[] dataToCopyFromMasterForAcquisition;

    public ConfigAcquisition[] dataServerToResetForAcquisition;
    public ConfigAcquisition[] dataClientToResetForAcquisition;
    public String[] dataToCopyFromServerForAcquisition;

    public String peerOperatingKey = "";
    public String peerOperatingDefault = "";
    public String[] peerOperatingModes;

    public String networkOperatingKey = "";
    public String networkOperatingDefault = "";
    public String[] networkOperatingModes;

    /**
     * One entry per value slot, sized from valuesArraySize in defaultInit.
     */
    public StringWithKey[] peerDefaultConfigData;
    public StringWithKey[] networkDefaultConfigData;

    public String[] registersName;
    public String[] registersValues;
    public String[] registersDescription;

    // constructor by creation
    public MCV5(MtcPort port)
    {
        super(port);

        // The bundle is chosen from the application's configured bundle name, so a missing bundle
        // makes getBundle throw MissingResourceException before any modem lookup. It has to be
        // loaded first because the error dialog texts come from it.
        res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

        // "???" marks a value not yet read from a device or file. Unlike version and serial
        // number, type gets no key here.
        type.setValue("???");

        version.setValue("???");
        version.setKey("- version -");

        serialNumber.setValue("???");
        serialNumber.setKey("- serial number -");

        boolean found = false;
        // posInConfig is a field and the loop uses it as its index. After a break it keeps the
        // index of the matching modemArray entry, which the size lookups further down depend on.
        for(posInConfig=0;posInConfig<MainFrame.data.modemArray.length;posInConfig++)
        {
            // Exact, case-sensitive match on the configured type string. The first matching entry
            // wins if several share it.
            if(MainFrame.data.modemArray[posInConfig].type.equals("M433MC-V5"))
            {
                found = true;
                break;
            }
        }
        if(!found)
        {
            String status = res.getString("MC_V5_modem_type_not");
            String[] option = {MainFrame.data.dialogWndAnswerValid[0]};
            // The dialog blocks until dismissed and offers a single button, taken from the first
            // configured valid-answer label.
            JOptionPane.showOptionDialog(null, status, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, option, option[0]);
            // The lookup below needs a valid posInConfig, and exit is the only path when nothing
            // matched. Without it posInConfig would equal modemArray.length and the array read
            // would throw.
            System.exit(8);
        }

        // The sizes come from the matched configuration entry and control how many slots every
        // variable-length table gets in defaultInit.
        valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
        registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;

        // This must stay after both sizes are read, because defaultInit sizes every
        // variable-length array from them.
        defaultInit(); // initialize of default values
    }

    /**
     * Builds the model for an existing file. The modem type is found from the file's extension
     * rather than from a port.
     */
    public MCV5(String file, long len)
    {
        super(file);

        res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

        type.setValue("???");

        version.setValue("???");
        version.setKey("- version -");

        serialNumber.setValue("???");
        serialNumber.setKey("- serial number -");

        boolean found = false;
        String currExtension = getExtension(file);
        for(posInConfig=0;posInConfig<MainFrame.data.modemArray.length;posInConfig++)
        {
            // The configuration entry is chosen by exact, case-sensitive equality with the
            // extension of the given file name, not by the modem type string.
            if(MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension))
            {
                found = true;
                break;
            }
        }
        if(!found)
        {

            // The extension is placed between two bundle fragments as is, so an empty extension
            // gives a message with nothing between them.
            String status = res.getString("modem_type_") + currExtension + res.getString("_not_declared_by_the") + res.getString("exit");
            String[] option = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, status, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, option, option[0]);
            // Without this exit, posInConfig would equal modemArray.length and the next line would
            // throw ArrayIndexOutOfBoundsException.
            System.exit(8);

        }

        valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
        registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;

        // Stored only after a configuration entry has matched, because a failed match ends the
        // process first.
        fileName = file;

        // A len of zero is treated as an empty file: it is logged and the model is flagged to be
        // saved. Any other value, negative included, leaves it unflagged.
        if(len!=0)
           shallBeSaved=false; // no problem : nothing to save
        else
        {
           MainFrame.writeInLog("the file is empty");
           shallBeSaved=true; // problem, something to be save
        }

        // This must run after the size fields are set. The fileName and shallBeSaved assignments
        // above are not used by it.
        defaultInit(); // initialize of default values
    }

    /**
     * Allocates the value and register tables and fills each slot with "", so readers get empty
     * strings instead of null. A zero size gives empty arrays, and a negative size throws
     * NegativeArraySizeException.
     */
    private void defaultInit()
    {

        frequencyRealValues = new String[valuesArraySize];
        frequencyCodedValues = new String[valuesArraySize];
        bitRateRealValues = new String[valuesArraySize];
        bitRateCodedValues = new String[valuesArraySize];
        dataBitsRealValues = new String[valuesArraySize];
        dataBitsCodedValues = new String[valuesArraySize];
        stopBitsRealValues = new String[valuesArraySize];
        stopBitsCodedValues = new String[valuesArraySize];
        parityRealValues = new String[valuesArraySize];
        parityCodedValues = new String[valuesArraySize];
        flowControlRealValues = new String[valuesArraySize];
        flowControlCodedValues = new String[valuesArraySize];
        serialLinkRealValues = new String[valuesArraySize];
        serialLinkCodedValues = new String[valuesArraySize];
        serialLink2RealValues = new String[valuesArraySize];
        serialLink2CodedValues = new String[valuesArraySize];
        transmissionRateRealValues = new String[valuesArraySize];
        transmissionRateCodedValues = new String[valuesArraySize];
        operatingModeRealValues = new String[valuesArraySize];
        operatingModeCodedValues = new String[valuesArraySize];
        autoRepeatRealValues = new String[valuesArraySize];
        autoRepeatCodedValues = new String[valuesArraySize];
        compatibilityRealValues = new String[valuesArraySize];
        compatibilityCodedValues = new String[valuesArraySize];
        frameFormatRealValues = new String[valuesArraySize];
        frameFormatCodedValues = new String[valuesArraySize];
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
        configurationRealValues = new String[valuesArraySize];
        configurationCodedValues = new String[valuesArraySize];
        // The acquisition arrays at the top of the class and dataToCopyFromMasterForAcquisition
        // are not allocated here. They stay null until assigned elsewhere.
        dataToCopyFromServerForAcquisition = new String[valuesArraySize]; // avoid to set null on some index of array

        peerOperatingModes = new String[valuesArraySize];
        networkOperatingModes = new String[valuesArraySize];

        for(int i = 0; i<valuesArraySize; i++)
        {
            frequencyRealValues[i] = "";
            frequencyCodedValues[i] = "";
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
            serialLinkRealValues[i] = "";
            serialLinkCodedValues[i] = "";
            serialLink2RealValues[i] = "";
            serialLink2CodedValues[i] = "";
            transmissionRateRealValues[i] = "";
            transmissionRateCodedValues[i] = "";
            operatingModeRealValues[i] = "";
            operatingModeCodedValues[i] = "";
            autoRepeatRealValues[i] = "";
            autoRepeatCodedValues[i] = "";
            compatibilityRealValues[i] = "";
            compatibilityCodedValues[i] = "";
            frameFormatRealValues[i] = "";
            frameFormatCodedValues[i] = "";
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
            configurationRealValues[i] = "";
            configurationCodedValues[i] = "";
            dataToCopyFromServerForAcquisition[i] = ""; // avoid null on some index of array
            peerOperatingModes[i] = "";
            networkOperatingModes[i] = "";
        }

        // These tables always have exactly two entries, whatever the configuration sizes are. Any
        // index above 1 is out of bounds.
        timeOutOnSerialValues = new String[2];
        fillingRateValues = new String[2];
        durationCarrierValues = new String[2];
        iterationNumberValues = new String[2];
        repeaterNumberValues = new String[2];
        networkNumberValues = new String[2];
        clientIdValues = new String[2];
        clientNumberValues = new String[2];
        defaultSecuredClientValues = new String[2];
        logicPortCfgValues = new String[2];
        analogPortCfgValues = new String[2];
        telemetrySrvTimeValues = new String[2];
        telemetryClientTimeValues = new String[2];
        numberOfCopyValues = new String[2];
        logicPortsValueValues = new String[2];
        esa7Values = new String[2];
        esa8Values = new String[2];
        ea1Values = new String[2];
        ea2Values = new String[2];
        ea3Values = new String[2];
        ea4Values = new String[2];
        ea5Values = new String[2];
        ea6Values = new String[2];
        ea7Values = new String[2];
        ea8Values = new String[2];

        for(int i=0;i<2;i++)
        {
            timeOutOnSerialValues[i] = "";
            fillingRateValues[i] = "";
            durationCarrierValues[i] = "";
            iterationNumberValues[i] = "";
            repeaterNumberValues[i] = "";
            networkNumberValues[i] = "";
            clientIdValues[i] = "";
            clientNumberValues[i] = "";
            defaultSecuredClientValues[i] = "";
            logicPortCfgValues[i] = "";
            analogPortCfgValues[i] = "";
            telemetrySrvTimeValues[i] = "";
            telemetryClientTimeValues[i] = "";
            numberOfCopyValues[i] = "";
            logicPortsValueValues[i] = "";
            esa7Values[i] = "";
            esa8Values[i] = "";
            ea1Values[i] = "";
            ea2Values[i] = "";
            ea3Values[i] = "";
            ea4Values[i] = "";
            ea5Values[i] = "";
            ea6Values[i] = "";
            ea7Values[i] = "";
            ea8Values[i] = "";
        }

        // The register tables use the separate nb_max_registers limit, so their length can differ
        // from that of the value tables.
        registersName = new String[registersArraySize];
        registersValues = new String[registersArraySize];
        registersDescription = new String[registersArraySize];

        for(int i=0; i<registersArraySize; i++)
        {
            registersName[i] = "";
            registersValues[i]  = "";
            registersDescription[i] = "";
        }

        // Unlike the other tables, these are allocated but their entries are left null. Each slot
        // must be assigned or null-checked before use.
        peerDefaultConfigData = new StringWithKey[valuesArraySize];
        networkDefaultConfigData = new StringWithKey[valuesArraySize];

    }

}
