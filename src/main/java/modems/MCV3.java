package modems;

import configure.ConfigAcquisition;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * One modem model. Its array sizes come from the entry in MainFrame.data.modemArray that the
 * constructor finds. Each parameter has a default, a register address and its allowed values.
 */
public class MCV3 extends MtcModem implements MtcModemInterface
{
    private ResourceBundle res;

    // modem identification
    public StringWithKey type = new StringWithKey();
    public StringWithKey version = new StringWithKey();
    public StringWithKey serialNumber = new StringWithKey();

    // modem parameters: default value, register address and allowed values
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
    // these data are used when doing acquisition
    public ConfigAcquisition[] dataServerToResetForAcquisition;
    public ConfigAcquisition[] dataClientToResetForAcquisition;
    public String[] dataToCopyFromServerForAcquisition;
    // Operating modes for peer-to-peer and networks
    public String peerOperatingKey = "";
    public String peerOperatingDefault = "";
    public String[] peerOperatingModes;
    public String networkOperatingKey = "";
    public String networkOperatingDefault = "";
    public String[] networkOperatingModes;
    // default configuration data
    public StringWithKey peerDefaultConfigData[];	// used for peer to peer
    public StringWithKey networkDefaultConfigData[];       // used for networks
    // registers
    public String registersName[];
    public String registersValues[];
    public String registersDescription[];


    // the constructor when the modem is created
    public MCV3(MtcPort mtcPort)
    {
        super(mtcPort);

        // set the GUI labels
        res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

        // Placeholder identification. Only version and serial number get a key here; type gets a
        // value only.
        type.setValue("???");
        version.setValue("???");
        version.setKey("- version -");
        serialNumber.setValue("???");
        serialNumber.setKey("- serial number -");

        // adjust posInConfig
        boolean found = false;
        // The loop variable is the posInConfig field itself. After the break it keeps the index of
        // the first entry whose type is "M433MC-V3", and the size lookups below read that entry.
        for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; posInConfig++)
        {
            if (MainFrame.data.modemArray[posInConfig].type.equals("M433MC-V3"))
            {
                found = true;
                break;
            }
        }
        if (!found)
        {
            String t1 = res.getString("MC_V3_modem_type_not");
            // A single button is offered. Its answer is not used, since the program exits right
            // after.
            String [] t2 = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(
                    null,
                    t1,
                    res.getString("CONFIGURATION"),
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE,
                    null,
                    t2,
                    t2[0]);
            // The program ends with status 8 once the dialog is closed. So no half-built modem is
            // returned when the configuration does not declare this type.
            System.exit(8);
        }

        // set the arrays size
        valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
        registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;

        defaultInit();
    }

    // the constructor when the file is opened
    public MCV3(String fName, long fileLen)
    {
        super(fName);

        // set the GUI labels
        res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

        type.setValue("???");
        version.setValue("???");
        version.setKey("- version -");
        serialNumber.setValue("???");
        serialNumber.setKey("- serial number -");

        // adjust posInConfig
        boolean found = false;
        // The extension of fName is the only key used to pick the configuration entry for a file.
        String currExtension = getExtension(fName);
        // Unlike the port constructor, a file is matched by its extension, not by its type name.
        // The first entry with that extension wins.
        for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; posInConfig++)
        {
            if (MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension))
            {
                found = true;
                break;
            }
        }
        if (!found)
        {
            // The message is built from bundle pieces around the unmatched extension and ends with
            // the exit notice.
            String t1 = "" + res.getString("modem_type_") + currExtension + res.getString("_not_declared_by_the") + res.getString("exit");
            String [] t2 = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(
                    null,
                    t1,
                    res.getString("CONFIGURATION"),
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE,
                    null,
                    t2,
                    t2[0]);
            // The exit status is 8 here too, whichever key failed to match.
            System.exit(8);
        }

        // set the arrays size
        valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
        registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;

        fileName = fName;

        // An empty file (length 0) is marked to be saved, so the defaults set up below get written
        // out. A non-empty file starts as unmodified.
        if (fileLen != 0)
        {
            shallBeSaved = false;
        }
        else
        {
            MainFrame.writeInLog("the file is empty");
            shallBeSaved = true;
        }

        defaultInit();
    }

    /**
     * Puts every array in a known state. List entries start as "", never null, so they can be
     * compared or shown without null checks.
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
        frameFormatRealValues = new String[valuesArraySize];
        frameFormatCodedValues = new String[valuesArraySize];
        networkClientIdRealValues = new String[valuesArraySize];
        networkClientIdCodedValues = new String[valuesArraySize];
        networkCrRealValues = new String[valuesArraySize];
        networkCrCodedValues = new String[valuesArraySize];
        configurationRealValues = new String[valuesArraySize];
        configurationCodedValues = new String[valuesArraySize];
        dataToCopyFromServerForAcquisition = new String[valuesArraySize];
        peerOperatingModes = new String[valuesArraySize];
        networkOperatingModes = new String[valuesArraySize];
        // Each RealValues array and its CodedValues partner have the same length, valuesArraySize,
        // so one index reaches both.
        for (int i=0; i<valuesArraySize; i++)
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
            frameFormatRealValues[i] = "";
            frameFormatCodedValues[i] = "";
            networkClientIdRealValues[i] = "";
            networkClientIdCodedValues[i] = "";
            networkCrRealValues[i] = "";
            networkCrCodedValues[i] = "";
            configurationRealValues[i] = "";
            configurationCodedValues[i] = "";
            dataToCopyFromServerForAcquisition[i] = "";
            peerOperatingModes[i] = "";
            networkOperatingModes[i] = "";
        }
        // These parameters always have exactly two entries, whatever the configuration declares.
        timeOutOnSerialValues = new String[2];
        fillingRateValues = new String[2];
        durationCarrierValues = new String[2];
        iterationNumberValues = new String[2];
        repeaterNumberValues = new String[2];
        networkNumberValues = new String[2];
        clientIdValues = new String[2];
        clientNumberValues = new String[2];
        logicPortCfgValues = new String[2];
        analogPortCfgValues = new String[2];
        telemetrySrvTimeValues = new String[2];
        telemetryClientTimeValues = new String[2];
        numberOfCopyValues = new String[2];
        logicPortsValueValues = new String[2];
        for (int i=0; i<2; i++)
        {
            timeOutOnSerialValues[i] = "";
            fillingRateValues[i] = "";
            durationCarrierValues[i] = "";
            iterationNumberValues[i] = "";
            repeaterNumberValues[i] = "";
            networkNumberValues[i] = "";
            clientIdValues[i] = "";
            clientNumberValues[i] = "";
            logicPortCfgValues[i] = "";
            analogPortCfgValues[i] = "";
            telemetrySrvTimeValues[i] = "";
            telemetryClientTimeValues[i] = "";
            numberOfCopyValues[i] = "";
            logicPortsValueValues[i] = "";
        }
        // The register name, value and description arrays have the same length,
        // registersArraySize, so index i describes one register in all three.
        registersName = new String[registersArraySize];
        registersValues = new String[registersArraySize];
        registersDescription = new String[registersArraySize];
        for (int i=0; i<registersArraySize; i++)
        {
            registersName[i] = "";
            registersValues[i] = "";
            registersDescription[i] = "";
        }
        // Only the arrays are allocated. Their StringWithKey elements are still null when this
        // method returns.
        peerDefaultConfigData = new StringWithKey[valuesArraySize];
        networkDefaultConfigData = new StringWithKey[valuesArraySize];
    }

}
