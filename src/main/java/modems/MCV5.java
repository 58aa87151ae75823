/*
 * Keeps the full configuration of one radio modem and keeps it in step with the device through AT
 * commands. A constructor finds the modem's row in MainFrame.data.modemArray and sizes every value
 * table from it. init(File) then runs the XML description through ParseMCV5Config. init(boolean,
 * boolean, boolean) queries each register with "AT<address>?" and stores what the device reports.
 * Every parameter is a StringWithKey plus an address and either parallel real/coded lists or a
 * two-entry range, and the keyword, address and range lookups below each walk all of them by hand.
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

import window.MCV5Window;

/**
 * Every device parameter is a set of public fields that other classes can read and replace. A
 * StringWithKey named ...Default carries the keyword and the current value. ...Address is the
 * register name sent after "AT". A parameter then has either ...RealValues/...CodedValues, two
 * parallel lists in which index i pairs a displayed value with the value the device uses, or a
 * two-entry ...Values array read as [minimum, maximum]. The methods read these fields directly
 * every time, so an assignment from outside takes effect at the next call.
 */
@SuppressWarnings("StringConcatenationMissingWhitespace")
public class MCV5 extends MtcModem implements MtcModemInterface
{

    /**
     * Localised texts for every dialog and some log lines. Each constructor loads it from the
     * bundle "modems." plus MainFrame.data.bundleName before anything else. That order matters
     * because even the constructors' exit paths read dialog texts from it.
     */
    private ResourceBundle res;

    /**
     * Modem type text, returned by getType and used as the title of most warning dialogs in init.
     * It reads "???" until setType or setDataFromKeyword replaces it.
     */
    public StringWithKey type = new StringWithKey();

    /**
     * Version text reported by the device. init takes it from the first line of the answer to the
     * version request. The constructors give it the keyword "- version -" so the keyword getters
     * and setters can reach it.
     */
    public StringWithKey version = new StringWithKey();
    /**
     * Serial number taken by init from the third line of the version answer. It starts as "???"
     * with the keyword "- serial number -", and toString returns it. The no-answer warning in init
     * quotes it, so that warning may show "???".
     */
    public StringWithKey serialNumber = new StringWithKey();

    /**
     * Frequency parameter. The current value is kept in real form, looked up from the coded answer
     * of the device. frequencyAddress is the register queried with "AT" + address + "?". The real
     * and coded lists below are parallel, so the real value at index i belongs to the coded value
     * at index i.
     */
    public StringWithKey frequencyDefault = new StringWithKey();
    public String frequencyAddress = "";
    /**
     * Unit text, only written to the log by writeModem; no value is converted with it.
     */
    public String frequencyUnit = "";
    /**
     * Both lists are allocated by defaultInit with valuesArraySize entries and padded with empty
     * strings. Slots the configuration does not fill stay "" rather than null.
     */
    public String[] frequencyRealValues;
    public String[] frequencyCodedValues;

    /**
     * Serial bit rate in real form. When init(File) has to create the port, it hands the port this
     * same StringWithKey and the real-value list. The port and the modem then share one object, so
     * a setValue through either side is seen by both.
     */
    public StringWithKey bitRateDefault = new StringWithKey();
    public String bitRateAddress = "";
    public String[] bitRateRealValues;
    public String[] bitRateCodedValues;

    /**
     * Data bits, stop bits, parity and flow control follow the bit-rate pattern. The coded answer
     * is turned into a real value, and the objects are passed by reference to a port created in
     * init(File). updateInitSerialData later copies stop bits and flow control into the port and
     * checks them against its allowed lists.
     */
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
     * Range parameter: the device value is stored as read, without coding. getValuesFromKeyword
     * refuses this keyword and returns null, while checkValueFromKeyword and
     * getMin/getMaxFromKeyword still handle it.
     */
    public StringWithKey timeOutOnSerialDefault = new StringWithKey();
    public String timeOutOnSerialAddress = "";
    public String timeOutOnSerialUnit = "";

    /**
     * Two entries. Index 0 is the inclusive minimum and index 1 the inclusive maximum. Both are
     * parsed with Integer.parseInt at every check, so they must stay decimal strings.
     */
    public String[] timeOutOnSerialValues;

    /**
     * Serial link settings, read as coded values and stored in real form. Their lists are parallel
     * and padded like the others.
     */
    public StringWithKey serialLinkDefault = new StringWithKey();
    public String serialLinkAddress = "";
    public String[] serialLinkRealValues;
    public String[] serialLinkCodedValues;

    public StringWithKey serialLink2Default = new StringWithKey();
    public String serialLink2Address = "";
    public String[] serialLink2RealValues;
    public String[] serialLink2CodedValues;

    /**
     * Filling rate, a range parameter whose [min, max] sits in fillingRateValues.
     */
    public StringWithKey fillingRateDefault = new StringWithKey();
    public String fillingRateAddress = "";
    public String[] fillingRateValues;

    /**
     * Transmission rate in real form. init derives radioChannelMax from it right after reading it:
     * "20" gives "10", "40" gives "9" and "40 full compatible" gives "8". Any other text leaves
     * the maximum as it was.
     */
    public StringWithKey transmissionRateDefault = new StringWithKey();
    public String transmissionRateAddress = "";
    public String[] transmissionRateRealValues;
    public String[] transmissionRateCodedValues;
    /**
     * Unit text, only written to the log by writeModem.
     */
    public String transmissionRateUnit = "";

    /**
     * Radio channel number stored as read, with no value list. Its valid range runs from 0 up to
     * radioChannelMax, and the maximum itself is excluded.
     */
    public StringWithKey radioChannelDefault = new StringWithKey();
    public String radioChannelAddress = "";
    /**
     * Channel count as a decimal string. It starts empty and init sets it from the transmission
     * rate. getScanning, getValuesFromKeyword, the range checks and getMaxFromKeyword all parse
     * it, so it must hold a number before they run. Only getNbChannel falls back to 0 on a parse
     * failure.
     */
    public String radioChannelMax = "";

    /**
     * Carrier duration, shown with durationCarrierUnit ("msec" by default) in the log only.
     * durationCarrierValues is an inclusive [min, max] range.
     */
    public StringWithKey durationCarrierDefault = new StringWithKey();
    public String durationCarrierAddress = "";
    public String[] durationCarrierValues;
    public String durationCarrierUnit = "msec";

    /**
     * Second radio channel, checked against 0 and radioChannel2Max in the same way as the first
     * channel. No method in this class assigns radioChannel2Max after its empty initializer, so it
     * must be set from outside before any check parses it.
     */
    public StringWithKey radioChannel2Default = new StringWithKey();
    public String radioChannel2Address = "";
    public String radioChannel2Max = "";

    /**
     * Operating mode in real form. isServer, isClient and isAddressed search its lower-cased text
     * for "server", "client" and "addressed". getPeerOperatingModes and getNetworkOperatingModes
     * put the matching entry first in the lists they build.
     */
    public StringWithKey operatingModeDefault = new StringWithKey();
    public String operatingModeAddress = "";
    public String[] operatingModeRealValues;
    public String[] operatingModeCodedValues;

    /**
     * Auto-repeat and compatibility are list parameters: coded on the device, stored and shown in
     * real form.
     */
    public StringWithKey autoRepeatDefault = new StringWithKey();
    public String autoRepeatAddress = "";
    public String[] autoRepeatRealValues;
    public String[] autoRepeatCodedValues;

    public StringWithKey compatibilityDefault = new StringWithKey();
    public String compatibilityAddress = "";
    public String[] compatibilityRealValues;
    public String[] compatibilityCodedValues;

    /**
     * Iteration, repeater and network numbers are range parameters whose bounds are the two
     * entries of their ...Values arrays.
     */
    public StringWithKey iterationNumberDefault = new StringWithKey();
    public String iterationNumberAddress = "";
    public String[] iterationNumberValues;

    public StringWithKey repeaterNumberDefault = new StringWithKey();
    public String repeaterNumberAddress = "";
    public String[] repeaterNumberValues;

    /**
     * Network number: getNetworkId returns this StringWithKey itself and getMaxNetworkId parses
     * networkNumberValues[1].
     */
    public StringWithKey networkNumberDefault = new StringWithKey();
    public String networkNumberAddress = "";
    public String[] networkNumberValues;

    /**
     * Client identifier, a range parameter. isAddressed parses its value, getClientId returns it
     * and getMaxAddressedId returns clientIdValues[1].
     */
    public StringWithKey clientIdDefault = new StringWithKey();
    public String clientIdAddress = "";
    public String[] clientIdValues;

    /**
     * Client count. getClientQuantity returns its value, and getMaxClientId and getMaxClientCount
     * both parse clientNumberValues[1].
     */
    public StringWithKey clientNumberDefault = new StringWithKey();
    public String clientNumberAddress = "";
    public String[] clientNumberValues;

    /**
     * Frame format, a list parameter read by init like the other coded fields.
     */
    public StringWithKey frameFormatDefault = new StringWithKey();
    public String frameFormatAddress = "";
    public String[] frameFormatRealValues;
    public String[] frameFormatCodedValues;

    /**
     * The five network fields below are never queried by init. They change only through the
     * keyword or address setters, or through the dotted-address pass in updateByteFields.
     * shallAddHeader is true only when networkClientIdDefault holds exactly "begin with client
     * ID".
     */
    public StringWithKey networkClientIdDefault = new StringWithKey();
    public String networkClientIdAddress = "";
    public String[] networkClientIdRealValues;
    public String[] networkClientIdCodedValues;

    public StringWithKey networkCrDefault = new StringWithKey();
    public String networkCrAddress = "";
    public String[] networkCrRealValues;
    public String[] networkCrCodedValues;

    /**
     * getNetworkChar returns "" when this holds "numeric header" and the configured network mark
     * for any other value.
     */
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

    /**
     * Default secured client, a range parameter. getDefaultDest parses its value and returns 0
     * when that fails. In init it is the only register read whose failures end the whole method
     * with false.
     */
    public StringWithKey defaultSecuredClientDefault = new StringWithKey();
    public String defaultSecuredClientAddress = "";
    public String[] defaultSecuredClientValues;

    /**
     * Logic and analog port configuration, both range parameters. analogPortCfgAddress is the
     * first address tested by getDotAddresses and every address lookup, so it wins in
     * getValueFromAddress when several fields share a register.
     */
    public StringWithKey logicPortCfgDefault = new StringWithKey();
    public String logicPortCfgAddress = "";
    public String[] logicPortCfgValues;

    public StringWithKey analogPortCfgDefault = new StringWithKey();
    public String analogPortCfgAddress = "";
    public String[] analogPortCfgValues;

    /**
     * Configuration parameter, a list read whose no-answer dialog in init quotes the exact
     * command.
     */
    public StringWithKey configurationDefault = new StringWithKey();
    public String configurationAddress = "";
    public String[] configurationRealValues;
    public String[] configurationCodedValues;

    /**
     * Telemetry times are range parameters, with "second" as a unit that is never used in any
     * check.
     */
    public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
    public String telemetrySrvTimeAddress = "";

    public String[] telemetrySrvTimeValues;
    public String telemetrySrvTimeUnit = "second";

    public StringWithKey telemetryClientTimeDefault = new StringWithKey();
    public String telemetryClientTimeAddress = "";

    public String[] telemetryClientTimeValues;
    public String telemetryClientTimeUnit = "second";

    /**
     * Copy count and logic port value, both range parameters.
     */
    public StringWithKey numberOfCopyDefault = new StringWithKey();
    public String numberOfCopyAddress = "";

    public String[] numberOfCopyValues;

    public StringWithKey logicPortsValueDefault = new StringWithKey();
    public String logicPortsValueAddress = "";

    public String[] logicPortsValueValues;

    /**
     * esa7 and esa8 are range parameters read like the analog inputs. Their "volts" unit is not
     * used by any check or conversion.
     */
    public StringWithKey esa7Default = new StringWithKey();
    public String esa7Address = "";

    public String[] esa7Values;
    public String esa7Unit = "volts";

    public StringWithKey esa8Default = new StringWithKey();
    public String esa8Address = "";

    public String[] esa8Values;
    public String esa8Unit = "volts";

    /**
     * The eight inputs ea1 to ea8 share one shape: a value read as an integer and accepted only
     * inside its inclusive [min, max] range. All eight are read first in init, in number order.
     */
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
     * Lists returned as they are by the acquisition getters. Callers receive the arrays
     * themselves, not copies, so changes they make show up here. Of the six, only
     * dataToCopyFromServerForAcquisition is allocated in this class.
     */
    public ConfigAcquisition[] dataMasterToResetForAcquisition;
    public ConfigAcquisition[] dataSlaveToResetForAcquisition;
    public String[] dataToCopyFromMasterForAcquisition;

    public ConfigAcquisition[] dataServerToResetForAcquisition;
    public ConfigAcquisition[] dataClientToResetForAcquisition;
    public String[] dataToCopyFromServerForAcquisition;

    /**
     * peerOperatingDefault and networkOperatingDefault are returned by getPeerDefaultMode and
     * getNetworkDefaultMode. The two mode lists get valuesArraySize empty entries in defaultInit.
     */
    public String peerOperatingKey = "";
    public String peerOperatingDefault = "";
    public String[] peerOperatingModes;

    public String networkOperatingKey = "";
    public String networkOperatingDefault = "";
    public String[] networkOperatingModes;

    /**
     * Key/value pairs naming a configuration to apply: setPeerDefaultConfig and
     * setNetworkDefaultConfig read each entry's key and target value. defaultInit allocates
     * valuesArraySize slots but fills none. Both methods dereference every slot, so each one must
     * be set before they run.
     */
    public StringWithKey[] peerDefaultConfigData;
    public StringWithKey[] networkDefaultConfigData;

    /**
     * Parallel register tables of registersArraySize entries, all "" after defaultInit. writeModem
     * logs them in order and stops at the first empty name, so filled entries must come first.
     */
    public String[] registersName;
    public String[] registersValues;
    public String[] registersDescription;

    // constructor by creation
    public MCV5(MtcPort port)
    {
        // Builds a modem attached to a port. It fixes the configuration row by the exact type
        // string, reads the table sizes from that row, then allocates every table through
        // defaultInit. The order matters because defaultInit sizes its arrays from valuesArraySize
        // and registersArraySize, which are set only just before it.
        super(port);

        // Loaded before the row search, since the search's failure branch needs the bundle for the
        // dialog text and title.
        res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

        // type, version and serialNumber start at "???" so dialogs and toString have text before
        // init reads anything. Only version and serialNumber get keys here.
        type.setValue("???");

        version.setValue("???");
        version.setKey("- version -");

        serialNumber.setValue("???");
        serialNumber.setKey("- serial number -");

        // The loop uses the inherited posInConfig as its counter, so after a break it holds the
        // index of the matching row. With no match it ends at the array length, but the process
        // exits before that index is used.
        boolean found = false;
        for(posInConfig=0;posInConfig<MainFrame.data.modemArray.length;posInConfig++)
        {
            if(MainFrame.data.modemArray[posInConfig].type.equals("M433MC-V5"))
            {
                found = true;
                break;
            }
        }
        if(!found)
        {
            String msg = res.getString("MC_V5_modem_type_not");
            String[] option = {MainFrame.data.dialogWndAnswerValid[0]};
            // The dialog blocks until dismissed and then the process exits with status 8. A modem
            // object is therefore never returned when the configuration lacks this type.
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, option, option[0]);
            System.exit(8);
        }

        // Both sizes come from the matched row: valuesArraySize bounds each real/coded list and
        // registersArraySize the register tables.
        valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
        registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;

        defaultInit(); // initialize of default values
    }

    /**
     * Builds a modem from a saved file. The configuration row is chosen by the file's extension
     * instead of the type string. len, the file length, decides shallBeSaved: a non-empty file
     * needs no save, while an empty one is logged and marked to be saved.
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
        // getExtension is inherited. The comparison with each row's fileExtension uses
        // String.equals, so it is exact and case-sensitive.
        String currExtension = getExtension(file);
        for(posInConfig=0;posInConfig<MainFrame.data.modemArray.length;posInConfig++)
        {
            if(MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension))
            {
                found = true;
                break;
            }
        }
        if(!found)
        {

            // The message wraps the unknown extension between bundle texts and adds the exit
            // notice. The exit status 8 matches the other constructor.
            String msg = res.getString("modem_type_") + currExtension + res.getString("_not_declared_by_the") + res.getString("exit");
            String[] option = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, option, option[0]);
            System.exit(8);

        }

        valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
        registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;

        // Stored as given; getFileName and setFileName read and replace it later.
        fileName = file;

        // len is compared only with zero, so any other value, negative included, counts as a
        // non-empty file.
        if(len!=0)
           shallBeSaved=false; // no problem : nothing to save
        else
        {
           MainFrame.writeInLog("the file is empty");
           shallBeSaved=true; // problem, something to be save
        }

        defaultInit(); // initialize of default values
    }

    /**
     * Allocates every value table once its size is known. List parameters get valuesArraySize
     * slots, range parameters exactly two slots and register tables registersArraySize. Every slot
     * is set to "" so that equality tests and string joins on slots the configuration leaves
     * unfilled see an empty string rather than null. With a size of zero the loops do nothing and
     * the arrays are empty.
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
        // Only this acquisition list is allocated here. The other five stay null until assigned
        // from outside.
        dataToCopyFromServerForAcquisition = new String[valuesArraySize]; // avoid to set null on some index of array

        // The mode lists are padded like the value lists, so getPeerOperatingModes can call equals
        // on every slot even when the configuration defines fewer modes.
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

        // Range tables always have two entries. Every check and getMin/getMaxFromKeyword read
        // index 0 as the minimum and index 1 as the maximum.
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

        // Register tables use their own size from the configuration row, independent of
        // valuesArraySize.
        registersName = new String[registersArraySize];
        registersValues = new String[registersArraySize];
        registersDescription = new String[registersArraySize];

        for(int i=0; i<registersArraySize; i++)
        {
            registersName[i] = "";
            registersValues[i]  = "";
            registersDescription[i] = "";
        }

        // Allocated with null slots; both default-configuration methods need every slot filled
        // before they are called.
        peerDefaultConfigData = new StringWithKey[valuesArraySize];
        networkDefaultConfigData = new StringWithKey[valuesArraySize];

    }


  /**
   * Brings the stored configuration in line with the device. In order, it opens the port if
   * needed, optionally switches to command mode and checks the acknowledgement, and asks for
   * version and serial number. It then queries each register, derives radioChannelMax and reads
   * the channel, splits dotted addresses, and optionally returns to operating mode and closes the
   * port. It returns false on a port that cannot open, a missing or refused command-mode answer,
   * no version answer, or a failed default-secured-client read. Any other failed register read
   * only shows a dialog.
   */
  public boolean init(boolean toHayes, boolean fromHayes, boolean closePort) {
    int pos, posEnd, i, timeOut, begin;
    int val, valMin, valMax;
    String msg, msg1, answer, line, val1, cmd;
    int beginVersion, beginSerialNumber;
    String serie, compar;
    String[] options;

    // open the port if needed
    if(!port.port.isOpen()) {
      // A closed port is opened here. An IOException ends init with false before any command is
      // sent. A successful open is followed by MainFrame.buildConnectInfo, which is also called
      // after every close below.
      MainFrame.writeInLog("Open port " + port.name);
      try {
        port.port.open();
      } catch(IOException ioe) {
        MainFrame.writeInLog("can not open port " + port.name);
        return false;
      }
      MainFrame.buildConnectInfo();
    }

    // The row picked by the constructor supplies every command text, timeout and acknowledgement
    // string used in the rest of the method.
    ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];

    // With toHayes false, the switch to command mode is skipped and the commands below are sent as
    // they are.
    if(toHayes) {
      msg = mdmCfg.command.toHayesMessage;
      timeOut = mdmCfg.timeOut.toHayes;

      MainFrame.writeInLog("To mode Hayes, send '" + msg + "' (timeout " + timeOut + ")");
      // A null answer is treated as no reply within timeOut. A warning quoting the serial number
      // (possibly still "???") is shown, the port is closed and init returns false.
      answer = port.handleMessage(msg, false, timeOut, true);
      if(answer == null) {
        msg = res.getString("can_not_initialize") + serialNumber.getValue();
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
        try {
          port.port.close();
        } catch(IOException e) {
          MainFrame.writeInLog("Error in port.close : " + e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else {
	// The answer is accepted when it begins with either ack1 or ack2 from the configuration. An
	// empty ack string never matches, because longEnough also requires it to be non-empty. With
	// ack1 "OK" and ack2 "", the answer "OK" passes and "ERROR" fails. If both are empty, every
	// answer fails.
	String ans1 = mdmCfg.answer.ack1;
	String ans2 = mdmCfg.answer.ack2;
	boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
	boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
	boolean beginEq1 = false;
	boolean beginEq2 = false;
	if(longEnough1)
	  beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
	if(longEnough2)
	  beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
        // On a refused answer the port is closed, the connection info rebuilt and false returned;
        // no field has been changed yet.
        if((!beginEq1) && (!beginEq2)) {
          MainFrame.writeInLog("The modem answered a problem");
          MainFrame.writeInLog("NO MANAGED YET : set connected = false");
          try {
            port.port.close();
          } catch(IOException e) {
            MainFrame.writeInLog("Error in port.close : " + e.getMessage());
          }
          MainFrame.buildConnectInfo();
          return false;
        }
        else
          MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
      }
    }

    // An empty version command skips the version and serial read, and both keep their earlier
    // values ("???" on a new object). The register reads still follow.
    cmd = mdmCfg.command.askVersionMessage;
    if(cmd.equals("")) {
      MainFrame.writeInLog("Can not ask version");
    }
    else {
      timeOut = mdmCfg.timeOut.version;
      // A missing answer here closes the port and returns false, so the register queries never run
      // without a version reply. A reply that cannot be parsed only leaves fields unchanged.
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg1 = res.getString("no_answer_to_") + cmd +
          res.getString("_question");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg1, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
        try {
          port.port.close();
        } catch(IOException e) {
          MainFrame.writeInLog("Error in port.close : " + e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else {
        // the modem answered something
        // Don't want here another message window even with an error
        beginVersion = answer.indexOf(':');
        // Only the text before the first carriage return (char 13) is examined for the version.
        // With no carriage return the whole answer is used, and the serial-number part below is
        // skipped.
        posEnd = answer.indexOf((char) 13);
        if(posEnd != -1) line = answer.substring(0, posEnd);
        else line = answer;

        // The version starts two characters after the first ':' of the whole answer, skipping the
        // colon and one separator: "V: 2.1" gives "2.1". When that ':' is not on the first line,
        // or is its last character, the version is only logged.
        if((beginVersion != -1) && (line.length() >= beginVersion + 2))
          version.setValue(line.substring(beginVersion + 2));
        else
          MainFrame.writeInLog("Version not recognized : '" + line + "'");
        MainFrame.writeInLog("Version found '" + version.getValue() + "'");

        // the rest of the answer must be something like :
        // <cr><lf>OS NUMBER: [number]<cr><lf>S/R NUMBER: [number]<cr><lf>
        if(posEnd != -1) {
          // posEnd + 2 steps over the CR and the single character after it, expected to be LF. A
          // CR that ends the answer leaves it empty.
          answer = answer.substring(Math.min(posEnd + 2, answer.length()));
          // After the first line is dropped, the next carriage return ends the OS NUMBER line,
          // which is skipped without being stored. The serial number comes from the line after it,
          // up to its own carriage return or the end of the answer. A reply with fewer line breaks
          // leaves serialNumber unchanged.
          posEnd = answer.indexOf((char) 13);
          if(posEnd != -1) {
            answer = answer.substring(Math.min(posEnd + 2, answer.length()));
            posEnd = answer.indexOf((char) 13);
            if(posEnd != -1) line = answer.substring(0, posEnd);
            else line = answer;

            // As with the version, the value begins two characters after the colon: "S/R NUMBER:
            // 12345" yields "12345". A line without a colon, or whose colon is its last character,
            // only logs. A colon followed by exactly one character stores an empty serial number.
            beginSerialNumber = line.indexOf(':');
            if((beginSerialNumber != -1) && (line.length() >= (beginSerialNumber + 2))) {
              serie = line.substring(beginSerialNumber+2);
              MainFrame.writeInLog("S/R number found : '" + serie + "'");
              serialNumber.setValue(serie);
            }
            else {
              MainFrame.writeInLog("S/R number not recognized : '" + line +
                              "' does not contain ': [version]'");
            }
          }
        }
      }
    }

    // ************************
    //      READ PARAMETERS
    //  Message : AT+XXX?
    //  Answer :  +XXX=[value]
    // ************************
    timeOut = mdmCfg.timeOut.hayes;

    // Every register read below follows one pattern. An empty address skips the register with a
    // log line and keeps the configured value. Otherwise "AT" + address + "?" is sent with the
    // hayes timeout, and the answer must start with address + "=". Everything after that prefix,
    // to the end of the answer, is the value. No answer, a short answer or a wrong prefix each
    // show a warning and keep the old value, and the method goes on to the next register.
    if(!(ea1Address.equals(""))) {
      cmd = "AT" + ea1Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea1Address + "=";
        // The length test comes before substring, so an answer shorter than the prefix cannot
        // throw StringIndexOutOfBoundsException. Such answers get the same warning as a wrong
        // prefix.
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            // The value is all text after the address and "=", so the answer must end right after
            // the number. parseInt accepts only an optional sign and decimal digits. Anything else
            // throws NumberFormatException, which no handler in init catches.
            val1 = answer.substring(ea1Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea1Values[0]);
            valMax = Integer.parseInt(ea1Values[1]);
            // Both bounds are inclusive. With ea1Values ["0", "255"], the answer "+XXX=255" is
            // stored and "+XXX=256" raises the error dialog, while ea1Default keeps its value. The
            // bounds are parsed at each read, so range slots left "" by defaultInit make parseInt
            // throw once a well-formed answer arrives.
            if((val >= valMin) && (val <= valMax)) {
              ea1Default.setValue(val1);
            }
            else {
              // The error text joins bundle texts with the bad value and then the range, maximum
              // first and minimum second. ea2 to ea8, esa7, esa8 and the analog port configuration
              // use the same analog_port_cfg_bad key.
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea1Values[1] + res.getString("and_") +
                     ea1Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea1, default value used");
    }

    // ea2 is read like ea1, against ea2Values. On success ea2Default receives the text after the
    // prefix as received, not the parsed number, so "+XXX=007" is stored as "007" even though it
    // was checked as 7.
    if(!(ea2Address.equals(""))) {
      cmd = "AT" + ea2Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea2");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea2Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(ea2Address.length() + 1);
            val = Integer.parseInt(val1);
            // The minimum and maximum are parsed again at every read, so changes made to ea2Values
            // by the configuration between two init calls take effect at the next read.
            valMin = Integer.parseInt(ea2Values[0]);
            valMax = Integer.parseInt(ea2Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea2Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea2Values[1] + res.getString("and_") +
                     ea2Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea2, default value used");
    }

    // ea3 uses the same command, prefix test and inclusive range. Its no-answer dialog has its own
    // key, no_answer_to_ea3, while the short-answer and wrong-prefix dialogs share the analog_port
    // texts with the other inputs.
    if(!(ea3Address.equals(""))) {
      cmd = "AT" + ea3Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea3");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea3Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(ea3Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea3Values[0]);
            valMax = Integer.parseInt(ea3Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea3Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea3Values[1] + res.getString("and_") +
                     ea3Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea3, default value used");
    }

    // For ea4, as for every range read, a value that parses but falls outside [ea4Values[0],
    // ea4Values[1]] gets an error dialog. Its title is the CONFIGURATION bundle text, not the
    // modem type that titles the warnings.
    if(!(ea4Address.equals(""))) {
      cmd = "AT" + ea4Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea4");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea4Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(ea4Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea4Values[0]);
            valMax = Integer.parseInt(ea4Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea4Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea4Values[1] + res.getString("and_") +
                     ea4Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea4, default value used");
    }

    // A failure on ea5 never stops the reads that follow; they keep the fixed order of this method
    // whatever happens to one register.
    if(!(ea5Address.equals(""))) {
      cmd = "AT" + ea5Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea5");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea5Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(ea5Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea5Values[0]);
            valMax = Integer.parseInt(ea5Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea5Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea5Values[1] + res.getString("and_") +
                     ea5Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea5, default value used");
    }

    // Negative readings pass when the configured minimum allows them, because parseInt reads a
    // leading minus sign. With ea6Values ["-10", "10"], the answer "+XXX=-3" is stored.
    if(!(ea6Address.equals(""))) {
      cmd = "AT" + ea6Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea6");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea6Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(ea6Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea6Values[0]);
            valMax = Integer.parseInt(ea6Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea6Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea6Values[1] + res.getString("and_") +
                     ea6Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea6, default value used");
    }

    // A dotted ea7 address is sent as it is inside the query, and the prefix test uses the dotted
    // form too. updateByteFields later replaces ea7Default with the masked sub-value of the
    // register before the dot.
    if(!(ea7Address.equals(""))) {
      cmd = "AT" + ea7Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea7");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea7Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(ea7Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea7Values[0]);
            valMax = Integer.parseInt(ea7Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea7Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea7Values[1] + res.getString("and_") +
                     ea7Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea7, default value used");
    }

    // ea8 is the last of the eight inputs. Its empty-address log line names the input, so the log
    // shows which one was skipped.
    if(!(ea8Address.equals(""))) {
      cmd = "AT" + ea8Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea8");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea8Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(ea8Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea8Values[0]);
            valMax = Integer.parseInt(ea8Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea8Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea8Values[1] + res.getString("and_") +
                     ea8Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea8, default value used");
    }


    // The analog port configuration is a range read like the inputs. Its no-answer dialog uses the
    // key no_answer_to_analog, which the esa7 and esa8 reads below reuse.
    if(!(analogPortCfgAddress.equals(""))) {
      cmd = "AT" + analogPortCfgAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_analog");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = analogPortCfgAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(analogPortCfgAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(analogPortCfgValues[0]);
            valMax = Integer.parseInt(analogPortCfgValues[1]);
            // The stored text is the untouched value after the prefix; only the range check uses
            // the parsed number.
            if((val >= valMin) && (val <= valMax)) {
              analogPortCfgDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     analogPortCfgValues[1] + res.getString("and_") +
                     analogPortCfgValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for analog port configuration,"
                      + " default value used");
    }

    // esa7 and esa8 reuse every analog port text, the no-answer one included. Their empty-address
    // log lines read the same as the analog port configuration's, so the log alone does not tell
    // which of the three was skipped.
    if(!(esa7Address.equals(""))) {
      cmd = "AT" + esa7Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_analog");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = esa7Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(esa7Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(esa7Values[0]);
            valMax = Integer.parseInt(esa7Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              esa7Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     esa7Values[1] + res.getString("and_") +
                     esa7Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for analog port configuration,"
                      + " default value used");
    }

    // esa8 is checked against esa8Values only; its unit plays no part, and the stored value is the
    // raw integer text.
    if(!(esa8Address.equals(""))) {
      cmd = "AT" + esa8Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_analog");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = esa8Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(esa8Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(esa8Values[0]);
            valMax = Integer.parseInt(esa8Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              esa8Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     esa8Values[1] + res.getString("and_") +
                     esa8Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for analog port configuration,"
                      + " default value used");
    }

    // List parameters differ from range ones after the prefix test. The received text is looked up
    // among the coded values with MainFrame.FindValue, and on a hit the real value at the same
    // index is stored, so the field holds the displayed form. If autoRepeatCodedValues[2] equals
    // the received text, autoRepeatDefault takes autoRepeatRealValues[2].
    if(!(autoRepeatAddress.equals(""))) {
      cmd = "AT" + autoRepeatAddress + "?";
      pos = 0;
      begin = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_auto1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = autoRepeatAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not16");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(autoRepeatAddress.length() + 1);
            pos = MainFrame.FindValue(val1, autoRepeatCodedValues);
            // A lookup miss (-1) logs every real value for comparison and shows an error dialog;
            // the field keeps its previous value.
            if(pos != -1) {
              autoRepeatDefault.setValue(autoRepeatRealValues[pos]);
            }
            else {
              msg = res.getString("auto_repeat_bad_value") + val1 +
                    res.getString("_found_in_the_modem");
              // The log loop covers the whole array, including the empty padding slots from
              // defaultInit.
              for(i = 0; i < autoRepeatRealValues.length; i++)
                MainFrame.writeInLog("autoRepeatRealValues[" + i + "] = " +
                                autoRepeatRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not16");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for auto-repeat, default value used");
    }

    // The bit rate read updates only the StringWithKey; updateSerialPort is not called here. When
    // init(File) created the port, the port shares this object, so the port object sees the new
    // value at once.
    if(!(bitRateAddress.equals(""))) {
      cmd = "AT" + bitRateAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_bit_rate");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = bitRateAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not1");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(bitRateAddress.length() + 1);
            // The real value stored must match exactly one of bitRateRealValues, which is what
            // setPeerDefaultConfig and getCodedFromKeyword later look up to turn it back into a
            // coded value.
            pos = MainFrame.FindValue(val1, bitRateCodedValues);
            if(pos != -1) {
              bitRateDefault.setValue(bitRateRealValues[pos]);
            }
            else {
              msg = res.getString("bit_rate_bad_value_") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < bitRateRealValues.length; i++)
                MainFrame.writeInLog("bitRateRealValues[" + i + "] = " +
                                bitRateRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not1");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for bit rate, default value used");
    }

    // The client identifier is a range read. isAddressed later parses the stored text, so it
    // receives either a value that passed this check or one set through the keyword methods.
    if(!(clientIdAddress.equals(""))) {
      cmd = "AT" + clientIdAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_client_id");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = clientIdAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("client_id_request");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(clientIdAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(clientIdValues[0]);
            valMax = Integer.parseInt(clientIdValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              clientIdDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("client_id_bad_value_") + val1 +
                     res.getString("_found_in_the_modem_") +
                     clientIdValues[1] + res.getString("and_") +
                     clientIdValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("client_id_request");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for client id, default value used");
    }

    // Frame format is a list read. Its warnings are built from the bundle keys no_answer_to1 and
    // client_id, and a miss logs frameFormatRealValues.
    if(!(frameFormatAddress.equals(""))) {
      cmd = "AT" + frameFormatAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = frameFormatAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("client_id");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(frameFormatAddress.length() + 1);
            pos = MainFrame.FindValue(val1, frameFormatCodedValues);
            if(pos != -1) {
              frameFormatDefault.setValue(frameFormatRealValues[pos]);
            }
            else {
              msg = res.getString("frameFormat_bad_value") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < frameFormatRealValues.length; i++)
                MainFrame.writeInLog("frameFormatRealValues[" + i + "] = " +
                                frameFormatRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("client_id");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for client id transmission,"
                      + " default value used");
    }

    // Client count: an inclusive range against clientNumberValues, whose maximum getMaxClientId
    // and getMaxClientCount also return.
    if(!(clientNumberAddress.equals(""))) {
      cmd = "AT" + clientNumberAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_client1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = clientNumberAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("client_number_request");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(clientNumberAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(clientNumberValues[0]);
            valMax = Integer.parseInt(clientNumberValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              clientNumberDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("client_number_bad") + val1 +
                     res.getString("_found_in_the_modem_") +
                     clientNumberValues[1] + res.getString("and_") +
                     clientNumberValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("client_number_request");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for client number,"
                      + " default value used");
    }

    // Compatibility is a list read. getCurrentCompatibility returns this same StringWithKey, so
    // holders of that object see the new real value without asking again.
    if(!(compatibilityAddress.equals(""))) {
      cmd = "AT" + compatibilityAddress + "?";
      val1 = "";
      pos = 0;
      begin = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = compatibilityAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not13");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(compatibilityAddress.length() + 1);
            pos = MainFrame.FindValue(val1, compatibilityCodedValues);
            if(pos != -1) {
              compatibilityDefault.setValue(compatibilityRealValues[pos]);
            }
            else {
              msg = res.getString("compatibility_bad") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < compatibilityRealValues.length; i++)
                MainFrame.writeInLog("compatibilityRealValues[" + i + "] = " +
                                compatibilityRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not13");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for compatibility,"
                      + " default value used");
    }

    // Configuration is a list read. It is the only register read whose no-answer dialog quotes the
    // exact command sent, built from no_answer_to_, cmd and _question.
    if(!(configurationAddress.equals(""))) {
      cmd = "AT" + configurationAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_") + cmd + res.getString("_question");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = configurationAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("configuration_request");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(configurationAddress.length() + 1);
            pos = MainFrame.FindValue(val1, configurationCodedValues);
            if(pos != -1) {
              configurationDefault.setValue(configurationRealValues[pos]);
            }
            else {
              msg = res.getString("configuration_bad") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < configurationRealValues.length; i++)
                MainFrame.writeInLog("configurationRealValues[" + i + "] = " +
                                configurationRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("configuration_request");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for configuration,"
                      + " default value used");
    }

    // Data bits, a list read. The stored real value is what setPeerDefaultConfig compares with its
    // target and copies to the port when the two differ.
    if(!(dataBitsAddress.equals(""))) {
      cmd = "AT" + dataBitsAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_data_bits");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = dataBitsAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not2");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(dataBitsAddress.length() + 1);
            pos = MainFrame.FindValue(val1, dataBitsCodedValues);
            if(pos != -1) {
              dataBitsDefault.setValue(dataBitsRealValues[pos]);
            }
            else {
              msg = res.getString("data_bits_bad_value_") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < dataBitsRealValues.length; i++)
                MainFrame.writeInLog("dataBitsRealValues[" + i + "] = " +
                                dataBitsRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not2");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for data bits,"
                      + " default value used");
    }

    // The default secured client read is strict. No answer closes the port, rebuilds the
    // connection info and returns false. An answer without the expected prefix logs and returns
    // false with the port left open. A value outside the inclusive range is only logged. None of
    // its outcomes shows a dialog.
    if(!(defaultSecuredClientAddress.equals(""))) {
      cmd = "AT" + defaultSecuredClientAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        MainFrame.writeInLog("no answer to default secured client");
        try {
          port.port.close();
        } catch(IOException e) {
          MainFrame.writeInLog("Error in port.close : " + e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return(false);
      }
      else {
        compar = defaultSecuredClientAddress + "=";
        // Both failure cases are tested together. || short-circuits, so substring runs only when
        // the answer is at least as long as the prefix.
        if((answer.length() < compar.length()) ||
           !answer.substring(0, compar.length()).equals(compar)) {
          MainFrame.writeInLog("The modem did not answer the default secured client number request");
          return(false);
        }
        else {
          val1 = answer.substring(defaultSecuredClientAddress.length() + 1);
          val = Integer.parseInt(val1);
          valMin = Integer.parseInt(defaultSecuredClientValues[0]);
          valMax = Integer.parseInt(defaultSecuredClientValues[1]);
          // Inclusive on both ends, like the other range reads; the stored text is the value as
          // received.
          if((val >= valMin) && (val <= valMax)) {
            defaultSecuredClientDefault.setValue(val1);
          }
          else MainFrame.writeInLog("default secured client bad value '" + val1 +
                          "' found in the modem ( < " +
                          defaultSecuredClientValues[1] +
                          " and > " +
                          defaultSecuredClientValues[0]);
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for default secured client,"
                      + " default value used");
    }

    // Carrier duration: an inclusive range. Its error text adds a closing parenthesis after the
    // minimum, as the filling rate one does.
    if(!(durationCarrierAddress.equals(""))) {
      cmd = "AT" + durationCarrierAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_duration");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = durationCarrierAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not3");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(durationCarrierAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(durationCarrierValues[0]);
            valMax = Integer.parseInt(durationCarrierValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              durationCarrierDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("duration_carrier_bad") + val1 +
                     res.getString("_found_in_the_modem_") +
                     durationCarrierValues[1] + res.getString("and_") +
                     durationCarrierValues[0] + ")";
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not3");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for duration carrier,"
                      + " default value used");
    }

    // val1 is not cleared before this read, but the success path assigns it before use, so the
    // previous register's value is never checked here.
    if(!(fillingRateAddress.equals(""))) {
      cmd = "AT" + fillingRateAddress + "?";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_filling1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = fillingRateAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not9");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(fillingRateAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(fillingRateValues[0]);
            valMax = Integer.parseInt(fillingRateValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              fillingRateDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("filling_rate_bad") + val1 +
                     res.getString("_found_in_the_modem_") +
                     fillingRateValues[1] + res.getString("and_") +
                     fillingRateValues[0] + ")";
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not9");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for filling rate,"
                      + " default value used");
    }

    // Flow control, a list read. updateInitSerialData later requires the stored real value to be
    // in the port's own flow-control list and exits the program with status 9 when it is not.
    if(!(flowControlAddress.equals(""))) {
      cmd = "AT" + flowControlAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_flow");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = flowControlAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not4");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(flowControlAddress.length() + 1);
            pos = MainFrame.FindValue(val1, flowControlCodedValues);
            if(pos != -1) {
              flowControlDefault.setValue(flowControlRealValues[pos]);
            }
            else {
              msg = res.getString("flowControl_bad_value") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < flowControlRealValues.length; i++)
                MainFrame.writeInLog("flowControlRealValues[" + i + "] = " +
                                flowControlRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not4");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for flow control,"
                      + " default value used");
    }

    // Frequency is a list read like the others. Its miss logs frequencyRealValues, and
    // frequencyUnit is not involved.
    if(!(frequencyAddress.equals(""))) {
      cmd = "AT" + frequencyAddress + "?";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_frequency");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = frequencyAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not18");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(frequencyAddress.length() + 1);
            pos = MainFrame.FindValue(val1, frequencyCodedValues);
            if(pos != -1) {
              frequencyDefault.setValue(frequencyRealValues[pos]);
            }
            else {
              msg = res.getString("frequency_bad_value_") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < frequencyRealValues.length; i++)
                MainFrame.writeInLog("frequencyRealValues[" + i + "] = " +
                                frequencyRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not18");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for frequency, default value used");
    }

    // Iteration number: an inclusive range read against iterationNumberValues.
    if(!(iterationNumberAddress.equals(""))) {
      cmd = "AT" + iterationNumberAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_iteration");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = iterationNumberAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("iteration_number");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(iterationNumberAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(iterationNumberValues[0]);
            valMax = Integer.parseInt(iterationNumberValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              iterationNumberDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("iteration_number_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     iterationNumberValues[1] + res.getString("and_") +
                     iterationNumberValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("iteration_number");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for iteration number, default value used");
    }

    // Logic port configuration: an inclusive range read. Its warnings use the logic_port text and
    // its error the logic_port_config_bad text.
    if(!(logicPortCfgAddress.equals(""))) {
      cmd = "AT" + logicPortCfgAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_logic");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = logicPortCfgAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("logic_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(logicPortCfgAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(logicPortCfgValues[0]);
            valMax = Integer.parseInt(logicPortCfgValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              logicPortCfgDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("logic_port_config_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     logicPortCfgValues[1] + res.getString("and_") +
                     logicPortCfgValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("logic_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for logic port configuration,"
                      + " default value used");
    }

    // Logic ports value: an inclusive range read with its own bundle keys, no_answer_to_logic1 and
    // logic_ports_value_bad.
    if(!(logicPortsValueAddress.equals(""))) {
      cmd = "AT" + logicPortsValueAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_logic1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = logicPortsValueAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("logic_ports_value1");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(logicPortsValueAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(logicPortsValueValues[0]);
            valMax = Integer.parseInt(logicPortsValueValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              logicPortsValueDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("logic_ports_value_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     logicPortsValueValues[1] + res.getString("and_") +
                     logicPortsValueValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("logic_ports_value1");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for logic ports value,"
                      + " default value used");
    }

    // Network number: an inclusive range read. getNetworkId hands out this StringWithKey and
    // getMaxNetworkId parses the maximum of the same range.
    if(!(networkNumberAddress.equals(""))) {
      cmd = "AT" + networkNumberAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_network");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = networkNumberAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("network_number");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(networkNumberAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(networkNumberValues[0]);
            valMax = Integer.parseInt(networkNumberValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              networkNumberDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("network_number_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     networkNumberValues[1] + res.getString("and_") +
                     networkNumberValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("network_number");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for network number,"
                      + " default value used");
    }

    // Copy count: an inclusive range read against numberOfCopyValues.
    if(!(numberOfCopyAddress.equals(""))) {
      cmd = "AT" + numberOfCopyAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_number_of");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = numberOfCopyAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("number_of_copy");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(numberOfCopyAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(numberOfCopyValues[0]);
            valMax = Integer.parseInt(numberOfCopyValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              numberOfCopyDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("number_of_copy_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     numberOfCopyValues[1] + res.getString("and_") +
                     numberOfCopyValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("number_of_copy");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for number of copy,"
                      + " default value used");
    }

    // Operating mode, a list read. The stored real text decides isServer, isClient and
    // isAddressed, so a change here changes how those tests answer.
    if(!(operatingModeAddress.equals(""))) {
      cmd = "AT" + operatingModeAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_operating");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = operatingModeAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not5");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(operatingModeAddress.length() + 1);
            pos = MainFrame.FindValue(val1, operatingModeCodedValues);
            if(pos != -1) {
              operatingModeDefault.setValue(operatingModeRealValues[pos]);
            }
            else {
              msg = res.getString("operating_mode_bad") + val1 +
                    res.getString("_found_in_the_modem");
              // On a miss each real value is logged with its coded value in parentheses, unlike
              // the other list reads, which log only the real values.
              for(i = 0; i < operatingModeRealValues.length; i++)
                MainFrame.writeInLog("operatingModeRealValues[" + i + "] = " +
                                operatingModeRealValues[i] + " (" +
                                operatingModeCodedValues[i] + ")");
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not5");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for operating mode,"
                      + " default value used");
    }

    // Parity, a list read; setPeerDefaultConfig copies a changed parity into the port and calls
    // updateSerialPort.
    if(!(parityAddress.equals(""))) {
      cmd = "AT" + parityAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_parity");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = parityAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not6");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(parityAddress.length() + 1);
            pos = MainFrame.FindValue(val1, parityCodedValues);
            if(pos != -1) {
              parityDefault.setValue(parityRealValues[pos]);
            }
            else {
              msg = res.getString("parity_bad_value_") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < parityRealValues.length; i++)
                MainFrame.writeInLog("parityRealValues[" + i + "] = " +
                                parityRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not6");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for parity,"
                      + " default value used");
    }

    // Radio channel 2 uses 0 as lower bound and radioChannel2Max as upper bound, itself excluded,
    // not tied to the transmission rate; the range message shows only the maximum.
    if(!(radioChannel2Address.equals(""))) {
      // The upper bound is parsed from radioChannel2Max, so that field must hold a number by the
      // time a well-formed answer arrives.
      cmd = "AT" + radioChannel2Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_radio1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = radioChannel2Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not10");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(radioChannel2Address.length() + 1);
            val = Integer.parseInt(val1);
            valMax = Integer.parseInt(radioChannel2Max);
            valMin = 0;
            if((val >= valMin) && (val < valMax)) {
              radioChannel2Default.setValue(val1);
            }
            else {
              msg1 = res.getString("radio_channel_2_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     radioChannel2Max + " )";
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not10");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for radio channel 2,"
                      + " default value used");
    }

    // Repeater number: an inclusive range read against repeaterNumberValues.
    if(!(repeaterNumberAddress.equals(""))) {
      cmd = "AT" + repeaterNumberAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_repeater");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = repeaterNumberAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("repeater_request");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(repeaterNumberAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(repeaterNumberValues[0]);
            valMax = Integer.parseInt(repeaterNumberValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              repeaterNumberDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("repeater_bad_value_") + val1 +
                     res.getString("_found_in_the_modem_") +
                     repeaterNumberValues[1] + res.getString("and_") +
                     repeaterNumberValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("repeater_request");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for repeater,"
                      + " default value used");
    }

    // First serial link setting, a list read with its own lists serialLinkRealValues and
    // serialLinkCodedValues.
    if(!(serialLinkAddress.equals(""))) {
      cmd = "AT" + serialLinkAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_serial");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = serialLinkAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not19");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(serialLinkAddress.length() + 1);
            pos = MainFrame.FindValue(val1, serialLinkCodedValues);
            if(pos != -1) {
              serialLinkDefault.setValue(serialLinkRealValues[pos]);
            }
            else {
              msg = res.getString("serial_link_bad_value") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < serialLinkRealValues.length; i++)
                MainFrame.writeInLog("serialLinkRealValues[" + i + "] = " +
                                serialLinkRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not19");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for serial link,"
                      + " default value used");
    }

    // Second serial link setting, read the same way with serialLink2 lists. The two links are
    // independent, and either may be skipped by leaving its address empty.
    if(!(serialLink2Address.equals(""))) {
      cmd = "AT" + serialLink2Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_serial1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = serialLink2Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not20");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(serialLink2Address.length() + 1);
            pos = MainFrame.FindValue(val1, serialLink2CodedValues);
            if(pos != -1) {
              serialLink2Default.setValue(serialLink2RealValues[pos]);
            }
            else {
              msg = res.getString("serial_link_2_bad") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < serialLink2RealValues.length; i++)
                MainFrame.writeInLog("serialLink2RealValues[" + i + "] = " +
                                serialLink2RealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not20");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for serial link 2,"
                      + " default value used");
    }

    // Stop bits, a list read. updateInitSerialData later requires the stored real value to be in
    // the port's stop-bits list and otherwise exits with status 9.
    if(!(stopBitsAddress.equals(""))) {
      cmd = "AT" + stopBitsAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_stop_bits");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = stopBitsAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not8");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(stopBitsAddress.length() + 1);
            pos = MainFrame.FindValue(val1, stopBitsCodedValues);
            if(pos != -1) {
              stopBitsDefault.setValue(stopBitsRealValues[pos]);
            }
            else {
              msg = res.getString("The_stop_bits_value_") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < stopBitsRealValues.length; i++)
                MainFrame.writeInLog("stopBitsRealValues[" + i + "] = " +
                                stopBitsRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not8");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for stop bits,"
                      + " default value used");
    }

    // Telemetry client time: an inclusive range read. Its error text starts with the
    // telemetry_client_time1 key.
    if(!(telemetryClientTimeAddress.equals(""))) {
      cmd = "AT" + telemetryClientTimeAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_telemetry");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = telemetryClientTimeAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("telemetry_client_time");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(telemetryClientTimeAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(telemetryClientTimeValues[0]);
            valMax = Integer.parseInt(telemetryClientTimeValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              telemetryClientTimeDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("telemetry_client_time1") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     telemetryClientTimeValues[1] + res.getString("and_") +
                     telemetryClientTimeValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("telemetry_client_time");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for telemetry client time,"
                      + " default value used");
    }

    // Telemetry server time: an inclusive range read, using the telemetry_server_time keys.
    if(!(telemetrySrvTimeAddress.equals(""))) {
      cmd = "AT" + telemetrySrvTimeAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_telemetry1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = telemetrySrvTimeAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("telemetry_server_time");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(telemetrySrvTimeAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(telemetrySrvTimeValues[0]);
            valMax = Integer.parseInt(telemetrySrvTimeValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              telemetrySrvTimeDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("telemetry_server_time1") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     telemetrySrvTimeValues[1] + res.getString("and_") +
                     telemetrySrvTimeValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("telemetry_server_time");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for telemetry server time,"
                      + " default value used");
    }

    // Serial timeout: an inclusive range read. Although getValuesFromKeyword refuses this keyword,
    // init still checks the device value against timeOutOnSerialValues.
    if(!(timeOutOnSerialAddress.equals(""))) {
      cmd = "AT" + timeOutOnSerialAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_time_out");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = timeOutOnSerialAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("time_out_on_serial");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(timeOutOnSerialAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(timeOutOnSerialValues[0]);
            valMax = Integer.parseInt(timeOutOnSerialValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              timeOutOnSerialDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("time_out_on_serial1") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     timeOutOnSerialValues[1] + res.getString("and_") +
                     timeOutOnSerialValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("time_out_on_serial");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for time out on serial,"
                      + " default value used");
    }

    // The transmission rate must be read before the radio-channel derivation that follows, which
    // tests the real value stored here.
    if(!(transmissionRateAddress.equals(""))) {
      cmd = "AT" + transmissionRateAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to2");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = transmissionRateAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not17");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(transmissionRateAddress.length() + 1);
            pos = MainFrame.FindValue(val1, transmissionRateCodedValues);
            if(pos != -1) {
              transmissionRateDefault.setValue(transmissionRateRealValues[pos]);
            }
            else {
              msg = res.getString("transmission_rate_bad") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < transmissionRateRealValues.length; i++)
                MainFrame.writeInLog("transmissionRateRealValues[" + i + "] = " +
                                transmissionRateRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not17");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for transmission rate,"
                      + " default value used");
    }

    // the highest radio channel depends on the transmission rate
    if(transmissionRateDefault.getValue().equals("20")) {
      // Exact string comparison on the real value. For "40" the maximum becomes "9", so channels 0
      // to 8 are valid. Any other text, including an old value left by a failed read above, keeps
      // the previous maximum and only logs.
      radioChannelMax = "10";
    }
    else if(transmissionRateDefault.getValue().equals("40")) {
      radioChannelMax = "9";
    }
    else if(transmissionRateDefault.getValue().equals("40 full compatible")) {
      radioChannelMax = "8";
    }
    else MainFrame.writeInLog("MCV5 : Transmission rate '" +
		    transmissionRateDefault.getValue() + "' unknown");

    // The radio channel is read last because its bound depends on the radioChannelMax just set.
    // Read earlier, it would be checked against an old or empty maximum.
    if(!(radioChannelAddress.equals(""))) {
      cmd = "AT" + radioChannelAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_radio");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = radioChannelAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not7");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(radioChannelAddress.length() + 1);
            val = Integer.parseInt(val1);
            // The bounds are 0 and the maximum derived above, itself excluded: at rate "40" a
            // channel of 8 is stored and 9 is rejected.
            valMax = Integer.parseInt(radioChannelMax);
            valMin = 0;
            if((val >= valMin) && (val < valMax)) {
              radioChannelDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("radio_channel_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     radioChannelMax + " )";
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not7");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for radio channel,"
                      + " default value used");
    }

    // Runs after every register read because it recomputes the dotted-address fields from the
    // values just stored. Run earlier, a later read of a dotted field would overwrite its masked
    // result.
    updateByteFields();

    // With fromHayes, the configured return-to-operating-mode command is sent. An empty command is
    // only logged, and a missing answer is logged as a warning without changing the result.
    if(fromHayes) {
      msg = mdmCfg.command.toOperatingModeMessage;
      if(msg.equals(""))
        MainFrame.writeInLog("WARNING : register not tested nor used");
      else {
        answer = port.handleMessage(msg, true, mdmCfg.timeOut.fromHayes, true);
        if(answer == null)
          MainFrame.writeInLog("Warning - Reset mode not acknowledged");
      }
    }

    // With closePort, the port is closed even when it was already open before init. A close error
    // is logged and init still returns true.
    if(closePort) {
      MainFrame.writeInLog("Close the port '" + port.name + "'");
      try {
        port.port.close();
      } catch(IOException e) {
        MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
      }
      MainFrame.buildConnectInfo();
    }

    // Reaching here means the required steps succeeded. Failed reads of individual registers do
    // not change this result.
    return true;
  }

    /*************************************************************************************
     * Init method. Reads the properties of the modem in the XML description file of the modem
     * (parsed by the ParseMCV5Config class).
     */
    public boolean init(File fileName) {

        // Reads the XML description of the modem. A ParseMCV5Config built with this instance
        // becomes the content handler of the shared MainFrame.parser, and this object its error
        // handler. It returns false when the file cannot be opened or read. A SAX error shows a
        // dialog and exits with status 3.
        ParseMCV5Config MCV5Parse;

        MCV5Parse = new ParseMCV5Config(this);
        // MainFrame.parser is shared, so these two calls replace whatever handlers a previous
        // caller installed, and the next parse by anyone else must set its own.
        MainFrame.parser.setContentHandler(MCV5Parse);
        MainFrame.parser.setErrorHandler(this);
        FileReader reader = null;

        try {
            // The file is opened by its absolute path. A missing file is logged and gives false
            // before the parser is touched.
            reader = new FileReader(fileName.getAbsolutePath());
        } catch (FileNotFoundException e) {
            MainFrame.writeInLog("error creating FileReader");
            return false;
        }
        InputSource src = new InputSource(reader);
        try {
            MainFrame.parser.parse(src);
        } catch (IOException e) {
            MainFrame.writeInLog("IO error in parse : " + e.getMessage());
            return false;
        } catch (SAXException e) {
            String[] Buttons = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, res.getString("SAX_error_in_MCV5") + e.getMessage() + res.getString("_so_exit"),
                    res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, Buttons, Buttons[0]);
            System.exit(3);
        } // end try block

        // When no port is attached yet, a COM port object is created and given the modem's serial
        // StringWithKey objects and real-value lists by reference, not copies. Later changes to
        // either side's values are then seen by both. An existing port is left as it is.
        if (port == null) {
            port = new MtcPort("COM");
            port.bitRateDefault = bitRateDefault;
            port.bitRateValues = bitRateRealValues;
            port.dataBitsDefault = dataBitsDefault;
            port.dataBitsValues = dataBitsRealValues;
            port.flowControlDefault = flowControlDefault;
            port.flowControlValues = flowControlRealValues;
            port.parityDefault = parityDefault;
            port.parityValues = parityRealValues;
            port.stopBitsDefault = stopBitsDefault;
            port.stopBitsValues = stopBitsRealValues;
        }
        // True is returned once parsing finishes; the parsed values are not checked here.
        return true;
    }

    /**************************************************
     * update the internal serial data modem.
     */
    public void updateInitSerialData() {
        // Pushes the modem's stop bits and flow control into the attached port, then applies them
        // with updateSerialPort. Each value must be in the port's own list for that setting.
        // Otherwise an error dialog naming the port is shown and the process exits with status 9
        // before updateSerialPort runs. Bit rate, data bits and parity are not touched.
        int pos;

        pos = MainFrame.FindValue(stopBitsDefault.getValue(), getPort().stopBitsValues);
        if (pos == -1) {
            String[] Buttons = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, res.getString("The_stop_bits_value_") + stopBitsDefault.getValue() + res.getString("_got_in_the_MCV5")
                    + res.getString("is_not_allowed_on") + getPort().name, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
                    Buttons, Buttons[0]);
            System.exit(9);
        } else
            getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());

        pos = MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues);
        if (pos == -1) {
            String[] Buttons = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, res.getString("The_flow_control") + flowControlDefault.getValue() + res.getString("_got_in_the_MCV5")
                    + res.getString("is_not_allowed_on") + getPort().name, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
                    Buttons, Buttons[0]);
            System.exit(9);
        } else
            getPort().flowControlDefault.setValue(flowControlDefault.getValue());

        // Called only after both values were accepted and copied, so the port applies a consistent
        // pair.
        getPort().updateSerialPort();
    }

    /**********************************************
     * set the modem in reset state.
     */
    public boolean setModemReset() {
        // Resets the device in two steps: the command-mode message, then the reset message, each
        // sent through port.setSpecificRegister with the hayes timeout. A false from either step
        // returns false at once. After the reset it waits timeOut.fromHayes milliseconds before
        // returning true.
        String szHayesCmd, szResetModem;
        boolean result;

        // The monitor must be held for wait below, which otherwise throws
        // IllegalMonitorStateException. It also stops two resets on this object from interleaving
        // their commands.
        synchronized (this) {
            ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
            int iTimeOutHayes = mdmCfg.timeOut.hayes;

            /* perform hayes message on com port */
            szHayesCmd = mdmCfg.command.toHayesMessage;
            result = port.setSpecificRegister(true, szHayesCmd, false, iTimeOutHayes, true, false);
            if (!result)
                return (false);

            szResetModem = mdmCfg.command.resetModemMessage;
            result = port.setSpecificRegister(false, szResetModem, true, iTimeOutHayes, true, true);
            if (!result)
                return (false);
            int iWaitReset = mdmCfg.timeOut.fromHayes;
            try {
                // Object.wait takes milliseconds and may return early if another thread calls
                // notify on this object. A value of 0 waits until such a notify. Interruption and
                // monitor errors are swallowed, and the method still returns true.
                wait(iWaitReset);
            } catch (InterruptedException e1) {
            } catch (java.lang.IllegalMonitorStateException ex) {
            }
        }
        return true;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String _fileName) {
        fileName = _fileName;
    }

    public MtcPort getPort() {
        return port;
    }

    public void setPort(MtcPort _port) {
        port = _port;
    }

    /**
     * posInConfig indexes MainFrame.data.modemArray. Every method that reads commands, timeouts or
     * acknowledgements goes through it, so setPosInConfig switches all of them to another row.
     */
    public int getPosInConfig() {
        return posInConfig;
    }

    public void setPosInConfig(int _posInConfig) {
        posInConfig = _posInConfig;
    }

    /**
     * The type value, used as the title of most warning dialogs in init.
     */
    public String getType() {
        return type.getValue();
    }

    public void setType(String _type) {
        type.setValue(_type);
    }

    /**
     * These key getters let the default-configuration methods recognise the five serial settings
     * by keyword and copy them to the port.
     */
    public String getBitRateKey() {
        return bitRateDefault.getKey();
    }

    public String getDataBitsKey() {
        return dataBitsDefault.getKey();
    }

    public String getStopBitsKey() {
        return stopBitsDefault.getKey();
    }

    public String getParityKey() {
        return parityDefault.getKey();
    }

    public String getFlowControlKey() {
        return flowControlDefault.getKey();
    }

    /*************************************************************
     * Return the operating modes, with the current default mode (or null) in first position.
     */
    public String[] getPeerOperatingModes() {
        // Builds a list one longer than peerOperatingModes. Slot 0 receives the entry equal to the
        // current operating mode, or stays null when none matches; the rest is a copy in order.
        // When several entries match, the last one wins. Modes ["a", "b", ""] with current mode
        // "b" give ["b", "a", "b", ""], and a current mode of "" would match a padding slot.
        String[] tab = new String[peerOperatingModes.length + 1];
        tab[0] = null;
        for (int i = 1; i < tab.length; i++) {
            tab[i] = peerOperatingModes[i - 1];
            if (tab[i].equals(operatingModeDefault.getValue()))
                tab[0] = tab[i];
        }
        return tab;
    }

    public String[] getNetworkOperatingModes() {
        // Same layout as getPeerOperatingModes, taken from networkOperatingModes but matched
        // against the same operatingModeDefault.
        String[] tab = new String[networkOperatingModes.length + 1];
        tab[0] = null;
        for (int i = 1; i < tab.length; i++) {
            tab[i] = networkOperatingModes[i - 1];
            if (tab[i].equals(operatingModeDefault.getValue()))
                tab[0] = tab[i];
        }
        return tab;
    }

    /**
     * returns the channel list read from the param scan (a set of channels separated by "; "),
     * the remaining entries set to 0
     */
    public int[] getScanning(String scan) {
        // Parses a scan list of channel numbers, separated by a semicolon and one space, into
        // radioChannelMax entries. Each pass takes the text before the next ';' and stores its
        // integer, or 0 if it does not parse, then drops the separator and one more character. For
        // "3; 5; 7" with a maximum of 10, the passes store 3, 5 and 7, the next finds empty text
        // and stores 0, and the rest is filled with 0: [3, 5, 7, 0, 0, 0, 0, 0, 0, 0].
        String tmp = scan;
        String str;
        int pos = -1;
        int max = Integer.parseInt(radioChannelMax);
        // Sized by the channel count, so channels in the text beyond that count are ignored. An
        // empty or non-numeric radioChannelMax makes parseInt throw before anything is read.
        int[] array = new int[max];

        for (int i = 0; i < max; i++) {
            pos = tmp.indexOf(";");
            if (pos == -1)
                str = tmp;
            else
                str = tmp.substring(0, pos);
            try {

                array[i] = Integer.parseInt(str);
            } catch (Exception e) {
                array[i] = 0;
            }
            // With pos at -1 this test holds only for empty text. With a separator found, it holds
            // when fewer than two characters follow the value, and the remaining slots from i on
            // are zeroed.
            if (tmp.length() < pos + 2) {
                for (int j = i; j < max; j++)
                    array[j] = 0;
                break;
            } else if (pos == -1)
                // last channel read: the next pass ends the list
                tmp = "";
            else
                tmp = tmp.substring(pos + 2);
        }
        return array;
    }

    /**
     * returns the hayes message of the modem configuration, or its hayes register command when the message is empty
     */
    public String getHayesCommand() {
        // Prefers the configured command-mode message and falls back to its register form when the
        // message is empty.
        ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
        String resu = modemCfg.command.toHayesMessage;
        if (resu.equals(""))
            resu = modemCfg.command.toHayesRegister;
        return resu;
    }

    /**
     * Case-insensitive substring test, so any mode text containing "server" counts, wherever the
     * word appears.
     */
    public boolean isServer() {
        String resu = operatingModeDefault.getValue();
        if (resu.toLowerCase().indexOf("server") != -1)
            return true;
        else
            return false;
    }

    /**
     * Same test for "client". A mode containing both words makes isServer and isClient true
     * together.
     */
    public boolean isClient() {
        String resu = operatingModeDefault.getValue();
        if (resu.toLowerCase().indexOf("client") != -1)
            return true;
        else
            return false;
    }

    /**
     * Exact, case-sensitive comparison; any other text, including "" before a read, gives false.
     * The result is logged at each call.
     */
    public boolean shallAddHeader() {
        boolean resW;

        resW = networkClientIdDefault.getValue().equals("begin with client ID");

        MainFrame.writeInLog("shallAddHeader = " + resW);
        return resW;
    }

    /**
     * This modem never reports a master or slave role; both tests always return false.
     */
    public boolean isMaster() {
        return false;
    }

    public boolean isSlave() {
        return false;
    }

    /**
     * Returns the client identifier as an int when the mode text contains "addressed" in any case.
     * It returns -1 when the mode does not, or when the identifier is not a number; the second
     * case is also logged.
     */
    public int isAddressed() {
        String resu = operatingModeDefault.getValue();
        int clientId;
        if (resu.toLowerCase().indexOf("addressed") != -1) {
            try {
                clientId = Integer.parseInt(clientIdDefault.getValue());
            } catch (Exception e) {
                clientId = -1;
                MainFrame.writeInLog("Can not return int from string '" + clientIdDefault.getValue() + "'");
            }
        } else
            clientId = -1;
        return clientId;
    }

    /*============= methods for hayesAT remote building =====================*/

    public int getNbChannel() {
        // The channel count as an int, or 0 with a log line when radioChannelMax is empty or not a
        // number.
        int resu = 0;
        try {
            resu = Integer.parseInt(radioChannelMax);
        } catch (Exception e) {
            MainFrame.writeInLog("Can not convert '" + radioChannelMax + "' into an integer");
        }
        return resu;
    }

    /**
     * These getters return the live field objects, not copies, so a caller's setValue changes this
     * modem's configuration directly.
     */
    public StringWithKey getCurrentMode() {
        return operatingModeDefault;
    }

    public StringWithKey getCurrentChannel() {
        return radioChannelDefault;
    }

    public StringWithKey getCurrentCompatibility() {
        return compatibilityDefault;
    }

    public StringWithKey getCurrentTransmissionRate() {
        return transmissionRateDefault;
    }

    public StringWithKey getNetworkId() {
        return networkNumberDefault;
    }

    /**
     * Gives -1 when the maximum is missing or not a number; the exception is dropped without
     * logging.
     */
    public int getMaxNetworkId() {
        int resu = -1;
        try {
            resu = Integer.parseInt(networkNumberValues[1]);
        } catch (Exception e) {
        }
        ;

        return resu;
    }

    /**
     * Reads the same entry, clientNumberValues[1], as getMaxClientCount, with -1 on failure.
     */
    public int getMaxClientId() {
        int resu = -1;
        try {
            resu = Integer.parseInt(clientNumberValues[1]);
        } catch (Exception e) {
        }
        ;
        return resu;
    }

    /**
     * The addressed-mode maximum comes from the client identifier range, not from the client
     * count.
     */
    public int getMaxAddressedId() {
        int resu = -1;
        try {
            resu = Integer.parseInt(clientIdValues[1]);
        } catch (Exception e) {
        }
        ;
        return resu;
    }

    public int getMaxClientCount() {
        int resu = -1;
        try {
            resu = Integer.parseInt(clientNumberValues[1]);
        } catch (Exception e) {
        }
        ;
        return resu;
    }
    
    public String getClientIdKey() {
        return clientIdDefault.getKey();
    }
    
    public String getPeerDefaultMode() {
        return peerOperatingDefault;
    }
    
    public String getNetworkDefaultMode() {
        return networkOperatingDefault;
    }

    /**
     * "" is returned only for "numeric header". Any other value, or null, gives the network mark
     * from the configuration row.
     */
    public String getNetworkChar() {
        String bssValue;
        bssValue = networkBssCompatibleDefault.getValue();
        if (bssValue == null)
            return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
        else if (bssValue.equals("numeric header"))
            return "";
        else
            return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
    }

    /**
     * Gives 0 when the value is not an integer, for example "" or "???".
     */
    public int getDefaultDest() {
        String defDest;
        int dest;
        defDest = defaultSecuredClientDefault.getValue();
        try {
            dest = Integer.parseInt(defDest);
        } catch (Exception e) {
            dest = 0;
        }
        return dest;
    }

    public String getClientId() {
        return clientIdDefault.getValue();
    }

    /* Always -1 for this modem. */
    public int getClientIdFromMsg(String msg) {
        // Constant, whatever the message contains.
        return -1;
    }

    public String getClientQuantity() {
        return clientNumberDefault.getValue();
    }

    /**
     * These six getters hand out the arrays themselves; entries changed by a caller change here
     * too.
     */
    public String[] getMasterDataToCopyForAcquisition() {
        return dataToCopyFromMasterForAcquisition;
    }

    public ConfigAcquisition[] getDataSlaveToResetForAcquisition() {
        return dataSlaveToResetForAcquisition;
    }

    public ConfigAcquisition[] getDataMasterToResetForAcquisition() {
        return dataMasterToResetForAcquisition;
    }

    public String[] getServerDataToCopyForAcquisition() {
        return dataToCopyFromServerForAcquisition;
    }

    public ConfigAcquisition[] getDataClientToResetForAcquisition() {
        return dataClientToResetForAcquisition;
    }

    public ConfigAcquisition[] getDataServerToResetForAcquisition() {
        return dataServerToResetForAcquisition;
    }


    /**************************************************************************
     * special update of the nodes with dot addresses ("address.mask").
     * - make the masking of the value of the address (mask and shift)
     * - set the masked value, as a real value when one matches its coded value
     */
    private void updateByteFields() {
        String dotAddr;
        int posDot;
        String addr;
        int wholeVal;
        int iMask;
        String valStr;
        String[] dotAddresses;
        String[] codedValues;
        String[] realValues;
        int pos;
        int coded;
        String codedStr;

        // Each dotted address, "register.mask", names a bit field inside another parameter's
        // register. The register part selects the whole value through getValueFromAddress, and the
        // decimal mask selects the bits. Only a field whose own address equals the register part
        // exactly supplies that value. With none, both lookups give null, parsing fails, and the
        // entry is skipped with a log line.
        dotAddresses = getDotAddresses();

        for (int i = 0; i < dotAddresses.length; i++) {
            dotAddr = dotAddresses[i];

            posDot = dotAddr.indexOf(".");
            // Every entry from getDotAddresses contains a dot, so posDot is never -1 here.
            addr = dotAddr.substring(0, posDot);

            valStr = getValueFromAddress(addr);

            wholeVal = 0;

            try {
                // A numeric stored value is used directly. Otherwise the stored real value is
                // turned back into its coded form for the base register, and that coded form must
                // be numeric.
                wholeVal = Integer.parseInt(valStr);
            } catch (Exception e) {
                // try the coded value
                codedStr = getCodedValueFromAddress(addr, valStr);
                try {
                    wholeVal = Integer.parseInt(codedStr);
                } catch (Exception ex) {
                    MainFrame.writeInLog("Can not find a real or a coded value");
                    continue;
                }
            }

            // make the mask
            iMask = Integer.parseInt(dotAddr.substring(posDot + 1));
            // The AND keeps the masked bits. The loop halves mask and value together until the
            // mask's lowest bit is 1, which moves the field down to bit 0. With a whole value of
            // 180 (binary 10110100) and mask 48 (110000), 180 AND 48 is 48; four halvings bring
            // the mask to 3 and the result to 3.
            coded = wholeVal & iMask;
            while ((iMask % 2) == 0) {
                iMask /= 2;
                coded /= 2;
            }
            // When the dotted field has a value list, the extracted number is translated to its
            // real form if it matches a coded entry. On no match, or for range fields without
            // lists, the number itself is stored as text.
            codedValues = getCodedValuesFromAddress(dotAddr);
            realValues = getRealValuesFromAddress(dotAddr);
            if (realValues != null) {
                // convert to a real value
                pos = MainFrame.FindValue("" + coded, codedValues);
                // setValueFromAddress receives the dotted address, so the result lands in the
                // dotted field, not in the base register's field.
                if (pos != -1)
                    setValueFromAddress(dotAddr, realValues[pos]);
                else
                    setValueFromAddress(dotAddr, "" + coded);
            } else
                setValueFromAddress(dotAddr, "" + coded);

        } // endfor dotAddr (i)
    } // updateByteFields




	/**
	 * Collects, in a fixed order, every address field that contains a dot; updateByteFields
	 * processes them in that order. The 100-slot scratch array is larger than the number of fields
	 * tested, and the result is trimmed to the entries found, so it is empty when no address is
	 * dotted.
	 */
	public String[] getDotAddresses()
	{
		String[] addr=new String[100];
		int posAddr=0;
		int pos=analogPortCfgAddress.indexOf(".");
		if (pos!=-1)
		{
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
		// The copy keeps only the filled slots, so callers never see null entries.
		String[] resArray=new String[posAddr];
		for (int i=0;i<posAddr;i++) resArray[i]=addr[i];
		return resArray;
	}
	/**
	 * Returns the current value of the field whose address equals addr. Fields are tested in a
	 * fixed order and the first match wins, which matters when fields share an address; an empty
	 * addr matches the first field whose address is empty. An unknown address is logged and gives
	 * null, which sends updateByteFields to its coded-value path.
	 */
	public String getValueFromAddress(String addr)
	{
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
		MainFrame.writeInLog("MCV5::getValueFromAddress - @ '"+addr+"' not found in MCV5 modem");
		return null;
	}
	
	
	
	/**
	 *  return the real values of an address
	 *@param  String modemAddr : modem adress
	 *@return the real values, null if there are none or the address is unknown
	 */
	public String[] getRealValuesFromAddress(String modemAddr) {
		// the first matching address wins, so the order of the checks matters
		if (modemAddr.equals(analogPortCfgAddress)) {
			// Range and free-number fields give null, which tells updateByteFields to store the
			// extracted number as it is.
			return null;
		} else if (modemAddr.equals(autoRepeatAddress)) {
			return autoRepeatRealValues;
		} else if (modemAddr.equals(bitRateAddress)) {
			return bitRateRealValues;
		} else if (modemAddr.equals(clientIdAddress)) {
			return null;
		} else if (modemAddr.equals(clientNumberAddress)) {
			return null;
		} else if (modemAddr.equals(compatibilityAddress)) {
			return compatibilityRealValues;
		} else if (modemAddr.equals(configurationAddress)) {
			return configurationRealValues;
		} else if (modemAddr.equals(dataBitsAddress)) {
			return dataBitsRealValues;
		} else if (modemAddr.equals(defaultSecuredClientAddress)) {
			return null;
		} else if (modemAddr.equals(durationCarrierAddress)) {
			return null;
		} else if (modemAddr.equals(ea1Address)) {
			return null;
		} else if (modemAddr.equals(ea2Address)) {
			return null;
		} else if (modemAddr.equals(ea3Address)) {
			return null;
		} else if (modemAddr.equals(ea4Address)) {
			return null;
		} else if (modemAddr.equals(ea5Address)) {
			return null;
		} else if (modemAddr.equals(ea6Address)) {
			return null;
		} else if (modemAddr.equals(ea7Address)) {
			return null;
		} else if (modemAddr.equals(ea8Address)) {
			return null;
		} else if (modemAddr.equals(esa7Address)) {
			return null;
		} else if (modemAddr.equals(esa8Address)) {
			return null;
		} else if (modemAddr.equals(fillingRateAddress)) {
			return null;
		} else if (modemAddr.equals(flowControlAddress)) {
			return flowControlRealValues;
		} else if (modemAddr.equals(frameFormatAddress)) {
			return frameFormatRealValues;
		} else if (modemAddr.equals(frequencyAddress)) {
			return frequencyRealValues;
		} else if (modemAddr.equals(iterationNumberAddress)) {
			return null;
		} else if (modemAddr.equals(logicPortCfgAddress)) {
			return null;
		} else if (modemAddr.equals(logicPortsValueAddress)) {
			return null;
		} else if (modemAddr.equals(networkAckRequiredAddress)) {
			return networkAckRequiredRealValues;
		} else if (modemAddr.equals(networkBssCompatibleAddress)) {
			return networkBssCompatibleRealValues;
		} else if (modemAddr.equals(networkClientIdAddress)) {
			return networkClientIdRealValues;
		} else if (modemAddr.equals(networkCrAddress)) {
			return networkCrRealValues;
		} else if (modemAddr.equals(networkNumberAddress)) {
			return null;
		} else if (modemAddr.equals(networkSendOkAddress)) {
			return networkSendOkRealValues;
		} else if (modemAddr.equals(numberOfCopyAddress)) {
			return null;
		} else if (modemAddr.equals(operatingModeAddress)) {
			return operatingModeRealValues;
		} else if (modemAddr.equals(parityAddress)) {
			return parityRealValues;
		} else if (modemAddr.equals(radioChannel2Address)) {
			return null;
		} else if (modemAddr.equals(radioChannelAddress)) {
			return null;
		} else if (modemAddr.equals(repeaterNumberAddress)) {
			return null;
		} else if (modemAddr.equals(serialLink2Address)) {
			return serialLink2RealValues;
		} else if (modemAddr.equals(serialLinkAddress)) {
			return serialLinkRealValues;
		} else if (modemAddr.equals(stopBitsAddress)) {
			return stopBitsRealValues;
		} else if (modemAddr.equals(telemetryClientTimeAddress)) {
			return null;
		} else if (modemAddr.equals(telemetrySrvTimeAddress)) {
			return null;
		} else if (modemAddr.equals(timeOutOnSerialAddress)) {
			return null;
		} else if (modemAddr.equals(transmissionRateAddress)) {
			return transmissionRateRealValues;
		}

		MainFrame.writeInLog("MCV5::getRealValuesFromAddress - Address '" + modemAddr + "' not found in MCV5 modem");
		return null;
	}

	/**
	 *  return coded values from an address
	 *@param  String modemAddr : modem adress
	 *@return the internal coded values, null if there are none or the address is unknown
	 */
	public String[] getCodedValuesFromAddress(String modemAddr) {
		// the first matching address wins, so the order of the checks matters
		if (modemAddr.equals(analogPortCfgAddress)) {
			// Null for fields without a coded list. For list fields the array returned is parallel
			// to the one getRealValuesFromAddress gives for the same address.
			return null;
		} else if (modemAddr.equals(autoRepeatAddress)) {
			return autoRepeatCodedValues;
		} else if (modemAddr.equals(bitRateAddress)) {
			return bitRateCodedValues;
		} else if (modemAddr.equals(clientIdAddress)) {
			return null;
		} else if (modemAddr.equals(clientNumberAddress)) {
			return null;
		} else if (modemAddr.equals(compatibilityAddress)) {
			return compatibilityCodedValues;
		} else if (modemAddr.equals(configurationAddress)) {
			return configurationCodedValues;
		} else if (modemAddr.equals(dataBitsAddress)) {
			return dataBitsCodedValues;
		} else if (modemAddr.equals(defaultSecuredClientAddress)) {
			return null;
		} else if (modemAddr.equals(durationCarrierAddress)) {
			return null;
		} else if (modemAddr.equals(ea1Address)) {
			return null;
		} else if (modemAddr.equals(ea2Address)) {
			return null;
		} else if (modemAddr.equals(ea3Address)) {
			return null;
		} else if (modemAddr.equals(ea4Address)) {
			return null;
		} else if (modemAddr.equals(ea5Address)) {
			return null;
		} else if (modemAddr.equals(ea6Address)) {
			return null;
		} else if (modemAddr.equals(ea7Address)) {
			return null;
		} else if (modemAddr.equals(ea8Address)) {
			return null;
		} else if (modemAddr.equals(esa7Address)) {
			return null;
		} else if (modemAddr.equals(esa8Address)) {
			return null;
		} else if (modemAddr.equals(fillingRateAddress)) {
			return null;
		} else if (modemAddr.equals(flowControlAddress)) {
			return flowControlCodedValues;
		} else if (modemAddr.equals(frameFormatAddress)) {
			return frameFormatCodedValues;
		} else if (modemAddr.equals(frequencyAddress)) {
			return frequencyCodedValues;
		} else if (modemAddr.equals(iterationNumberAddress)) {
			return null;
		} else if (modemAddr.equals(logicPortCfgAddress)) {
			return null;
		} else if (modemAddr.equals(logicPortsValueAddress)) {
			return null;
		} else if (modemAddr.equals(networkAckRequiredAddress)) {
			return networkAckRequiredCodedValues;
		} else if (modemAddr.equals(networkBssCompatibleAddress)) {
			return networkBssCompatibleCodedValues;
		} else if (modemAddr.equals(networkClientIdAddress)) {
			return networkClientIdCodedValues;
		} else if (modemAddr.equals(networkCrAddress)) {
			return networkCrCodedValues;
		} else if (modemAddr.equals(networkNumberAddress)) {
			return null;
		} else if (modemAddr.equals(networkSendOkAddress)) {
			return networkSendOkCodedValues;
		} else if (modemAddr.equals(numberOfCopyAddress)) {
			return null;
		} else if (modemAddr.equals(operatingModeAddress)) {
			return operatingModeCodedValues;
		} else if (modemAddr.equals(parityAddress)) {
			return parityCodedValues;
		} else if (modemAddr.equals(radioChannel2Address)) {
			return null;
		} else if (modemAddr.equals(radioChannelAddress)) {
			return null;
		} else if (modemAddr.equals(repeaterNumberAddress)) {
			return null;
		} else if (modemAddr.equals(serialLink2Address)) {
			return serialLink2CodedValues;
		} else if (modemAddr.equals(serialLinkAddress)) {
			return serialLinkCodedValues;
		} else if (modemAddr.equals(stopBitsAddress)) {
			return stopBitsCodedValues;
		} else if (modemAddr.equals(telemetryClientTimeAddress)) {
			return null;
		} else if (modemAddr.equals(telemetrySrvTimeAddress)) {
			return null;
		} else if (modemAddr.equals(timeOutOnSerialAddress)) {
			return null;
		} else if (modemAddr.equals(transmissionRateAddress)) {
			return transmissionRateCodedValues;
		}

		MainFrame.writeInLog("MCV5::getCodedValuesFromAddress - Address '" + modemAddr + "' not found in MCV5 modem");
		return null;
	}	
	
	
	/**
	 *  return coded value from address and a real value
	 *@param  String modemAddr : modem adress
	 *@param  String realValue : value filled by user in field
	 *@return the coded value as String, null if not found
	 */
	public String getCodedValueFromAddress(String modemAddr, String realValue) {
		// the first matching address wins, so the order of the checks matters
		if (modemAddr.equals(analogPortCfgAddress)) {
			// Only list fields can translate. Range fields give null without a log line. A list
			// field whose real value is not found logs the address and value. If realValue equals
			// bitRateRealValues[3], the result is bitRateCodedValues[3].
			return null;
		} else if (modemAddr.equals(autoRepeatAddress)) {
			int idx = MainFrame.FindValue(realValue, autoRepeatRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return autoRepeatCodedValues[idx];
			}	
		} else if (modemAddr.equals(bitRateAddress)) {
			int idx = MainFrame.FindValue(realValue, bitRateRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return bitRateCodedValues[idx];
			}	
		} else if (modemAddr.equals(clientIdAddress)) {
			return null;
		} else if (modemAddr.equals(clientNumberAddress)) {
			return null;
		} else if (modemAddr.equals(compatibilityAddress)) {
			int idx = MainFrame.FindValue(realValue, compatibilityRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return compatibilityCodedValues[idx];
			}	
		} else if (modemAddr.equals(configurationAddress)) {
			int idx = MainFrame.FindValue(realValue, configurationRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return configurationCodedValues[idx];
			}	
		} else if (modemAddr.equals(dataBitsAddress)) {
			int idx = MainFrame.FindValue(realValue, dataBitsRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return dataBitsCodedValues[idx];
			}	
		} else if (modemAddr.equals(defaultSecuredClientAddress)) {
			return null;
		} else if (modemAddr.equals(durationCarrierAddress)) {
			return null;
		} else if (modemAddr.equals(ea1Address)) {
			return null;
		} else if (modemAddr.equals(ea2Address)) {
			return null;
		} else if (modemAddr.equals(ea3Address)) {
			return null;
		} else if (modemAddr.equals(ea4Address)) {
			return null;
		} else if (modemAddr.equals(ea5Address)) {
			return null;
		} else if (modemAddr.equals(ea6Address)) {
			return null;
		} else if (modemAddr.equals(ea7Address)) {
			return null;
		} else if (modemAddr.equals(ea8Address)) {
			return null;
		} else if (modemAddr.equals(esa7Address)) {
			return null;
		} else if (modemAddr.equals(esa8Address)) {
			return null;
		} else if (modemAddr.equals(fillingRateAddress)) {
			return null;
		} else if (modemAddr.equals(flowControlAddress)) {
			int idx = MainFrame.FindValue(realValue, flowControlRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return flowControlCodedValues[idx];
			}	
		} else if (modemAddr.equals(frameFormatAddress)) {
			int idx = MainFrame.FindValue(realValue, frameFormatRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return frameFormatCodedValues[idx];
			}	
		} else if (modemAddr.equals(frequencyAddress)) {
			int idx = MainFrame.FindValue(realValue, frequencyRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return frequencyCodedValues[idx];
			}	
		} else if (modemAddr.equals(iterationNumberAddress)) {
			return null;
		} else if (modemAddr.equals(logicPortCfgAddress)) {
			return null;
		} else if (modemAddr.equals(logicPortsValueAddress)) {
			return null;
		} else if (modemAddr.equals(networkAckRequiredAddress)) {
			int idx = MainFrame.FindValue(realValue, networkAckRequiredRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return networkAckRequiredCodedValues[idx];
			}	
		} else if (modemAddr.equals(networkBssCompatibleAddress)) {
			int idx = MainFrame.FindValue(realValue, networkBssCompatibleRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return networkBssCompatibleCodedValues[idx];
			}	
		} else if (modemAddr.equals(networkClientIdAddress)) {
			int idx = MainFrame.FindValue(realValue, networkClientIdRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return networkClientIdCodedValues[idx];
			}	
		} else if (modemAddr.equals(networkCrAddress)) {
			int idx = MainFrame.FindValue(realValue, networkCrRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return networkCrCodedValues[idx];
			}	
		} else if (modemAddr.equals(networkSendOkAddress)) {
			int idx = MainFrame.FindValue(realValue, networkSendOkRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return networkSendOkCodedValues[idx];
			}	
		} else if (modemAddr.equals(networkNumberAddress)) {
			return null;
		} else if (modemAddr.equals(numberOfCopyAddress)) {
			return null;
		} else if (modemAddr.equals(operatingModeAddress)) {
			int idx = MainFrame.FindValue(realValue, operatingModeRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return operatingModeCodedValues[idx];
			}	
		} else if (modemAddr.equals(parityAddress)) {
			int idx = MainFrame.FindValue(realValue, parityRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return parityCodedValues[idx];
			}	
		} else if (modemAddr.equals(radioChannel2Address)) {
			return null;
		} else if (modemAddr.equals(radioChannelAddress)) {
			return null;
		} else if (modemAddr.equals(repeaterNumberAddress)) {
			return null;
		} else if (modemAddr.equals(serialLink2Address)) {
			int idx = MainFrame.FindValue(realValue, serialLink2RealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return serialLink2CodedValues[idx];
			}	
		} else if (modemAddr.equals(serialLinkAddress)) {
			int idx = MainFrame.FindValue(realValue, serialLinkRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return serialLinkCodedValues[idx];
			}	
		} else if (modemAddr.equals(stopBitsAddress)) {
			int idx = MainFrame.FindValue(realValue, stopBitsRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return stopBitsCodedValues[idx];
			}	
		} else if (modemAddr.equals(telemetryClientTimeAddress)) {
			return null;
		} else if (modemAddr.equals(telemetrySrvTimeAddress)) {
			return null;
		} else if (modemAddr.equals(timeOutOnSerialAddress)) {
			return null;
		} else if (modemAddr.equals(transmissionRateAddress)) {
			int idx = MainFrame.FindValue(realValue, transmissionRateRealValues);
			if (idx == -1) {
				MainFrame.writeInLog("Address '" + modemAddr + "' : real value '" + realValue + "' not found");
				return null;
			} else {
				return transmissionRateCodedValues[idx];
			}	
		}

		// ERREUR
		MainFrame.writeInLog("MCV5::getCodedFromAddress - Address '" + modemAddr + "' not found in MCV5 modem");
		return null;
	}	

  /**
   * Sets the value of the parameter whose address is the given one.
   *
   * @param addr String
   * @param realVal String
   */
  public void setValueFromAddress(String addr, String realVal) {
    // Writes into the first field whose address equals addr, tested in a fixed order. The value is
    // stored as given, with no range or list check, and an unknown address only logs.
    if (addr.equals(analogPortCfgAddress))
      analogPortCfgDefault.setValue(realVal);
    else if (addr.equals(autoRepeatAddress))
      autoRepeatDefault.setValue(realVal);
    else if (addr.equals(bitRateAddress))
      bitRateDefault.setValue(realVal);
    else if (addr.equals(clientIdAddress))
      clientIdDefault.setValue(realVal);
    else if (addr.equals(clientNumberAddress))
      clientNumberDefault.setValue(realVal);
    else if (addr.equals(compatibilityAddress))
      compatibilityDefault.setValue(realVal);
    else if (addr.equals(configurationAddress))
      configurationDefault.setValue(realVal);
    else if (addr.equals(dataBitsAddress))
      dataBitsDefault.setValue(realVal);
    else if (addr.equals(defaultSecuredClientAddress))
      defaultSecuredClientDefault.setValue(realVal);
    else if (addr.equals(durationCarrierAddress))
      durationCarrierDefault.setValue(realVal);
    else if (addr.equals(ea1Address))
      ea1Default.setValue(realVal);
    else if (addr.equals(ea2Address))
      ea2Default.setValue(realVal);
    else if (addr.equals(ea3Address))
      ea3Default.setValue(realVal);
    else if (addr.equals(ea4Address))
      ea4Default.setValue(realVal);
    else if (addr.equals(ea5Address))
      ea5Default.setValue(realVal);
    else if (addr.equals(ea6Address))
      ea6Default.setValue(realVal);
    else if (addr.equals(ea7Address))
      ea7Default.setValue(realVal);
    else if (addr.equals(ea8Address))
      ea8Default.setValue(realVal);
    else if (addr.equals(esa7Address))
      esa7Default.setValue(realVal);
    else if (addr.equals(esa8Address))
      esa8Default.setValue(realVal);
    else if (addr.equals(fillingRateAddress))
      fillingRateDefault.setValue(realVal);
    else if (addr.equals(flowControlAddress))
      flowControlDefault.setValue(realVal);
    else if (addr.equals(frameFormatAddress))
      frameFormatDefault.setValue(realVal);
    else if (addr.equals(frequencyAddress))
      frequencyDefault.setValue(realVal);
    else if (addr.equals(iterationNumberAddress))
      iterationNumberDefault.setValue(realVal);
    else if (addr.equals(logicPortCfgAddress))
      logicPortCfgDefault.setValue(realVal);
    else if (addr.equals(logicPortsValueAddress))
      logicPortsValueDefault.setValue(realVal);
    else if (addr.equals(networkAckRequiredAddress))
      networkAckRequiredDefault.setValue(realVal);
    else if (addr.equals(networkBssCompatibleAddress))
      networkBssCompatibleDefault.setValue(realVal);
    else if (addr.equals(networkClientIdAddress))
      networkClientIdDefault.setValue(realVal);
    else if (addr.equals(networkCrAddress))
      networkCrDefault.setValue(realVal);
    else if (addr.equals(networkNumberAddress))
      networkNumberDefault.setValue(realVal);
    else if (addr.equals(networkSendOkAddress))
      networkSendOkDefault.setValue(realVal);
    else if (addr.equals(numberOfCopyAddress))
      numberOfCopyDefault.setValue(realVal);
    else if (addr.equals(operatingModeAddress))
      operatingModeDefault.setValue(realVal);
    else if (addr.equals(parityAddress))
      parityDefault.setValue(realVal);
    else if (addr.equals(radioChannel2Address))
      radioChannel2Default.setValue(realVal);
    else if (addr.equals(radioChannelAddress))
      radioChannelDefault.setValue(realVal);
    else if (addr.equals(repeaterNumberAddress))
      repeaterNumberDefault.setValue(realVal);
    else if (addr.equals(serialLink2Address))
      serialLink2Default.setValue(realVal);
    else if (addr.equals(serialLinkAddress))
      serialLinkDefault.setValue(realVal);
    else if (addr.equals(stopBitsAddress))
      stopBitsDefault.setValue(realVal);
    else if (addr.equals(telemetryClientTimeAddress))
      telemetryClientTimeDefault.setValue(realVal);
    else if (addr.equals(telemetrySrvTimeAddress))
      telemetrySrvTimeDefault.setValue(realVal);
    else if (addr.equals(timeOutOnSerialAddress))
      timeOutOnSerialDefault.setValue(realVal);
    else if (addr.equals(transmissionRateAddress))
      transmissionRateDefault.setValue(realVal);
    else
      MainFrame.writeInLog("MCV5::setValueFromAddress - @ '" + addr +
                           "' not found in MCV5 modem");
  }

  /**
   * creation of the window corresponding to this modem
   * @param frm MainFrame: parent frame
   * @param title String: title of the window to be created
   * @param update boolean: whether the window shall be put in the tree
   */
  public void createModemWindow(MainFrame frm, String title, boolean update) {
    // Opens the editing window for this modem with the geometry and colours from its configuration
    // row, falling back to the MainFrame.data defaults.
    ConfigModem modemCfg = MainFrame.data.modemArray[this.getPosInConfig()];
    MCV5Window wnd = new MCV5Window(frm, frm.windowDesk, title, modemCfg.icon,
                                    this);
    wnd.shallBePutInTree = update;
    // The window is made visible before init places and colours it.
    wnd.setVisible(true);
    // on dessince la fenêtre
    int x = modemCfg.coord_X;
    int y = modemCfg.coord_Y;
    int height = modemCfg.height;
    int width = modemCfg.width;
    // The row's geometry is used unless both height and width are 0. In that case all four values,
    // position included, come from the global modem-window defaults. A row with only one of them 0
    // keeps its own.
    if ( (height == 0) && (width == 0)) {
      x = MainFrame.data.modemWndX;
      y = MainFrame.data.modemWndY;
      height = MainFrame.data.modemWndHeight;
      width = MainFrame.data.modemWndWidth;
    }
    // Empty colour names fall back to the global modem colours before MainFrame.toColor converts
    // them.
    String bckColor = modemCfg.backgroundColor;
    if (bckColor.equals(""))
      bckColor = MainFrame.data.colorModemBackground;
    String forColor = modemCfg.foregroundColor;
    if (forColor.equals(""))
      forColor = MainFrame.data.colorModemForeground;
    // The y position is shifted down by the desktop toolbar height.
    wnd.init(x, (y + MainFrame.data.desktopToolBarHeight), height, width,
             MainFrame.toColor(bckColor, "win.3d.backgroundColor"),
             MainFrame.toColor(forColor, "win.3d.lightColor"));
    // Added to the desktop on layer 1 and registered in the window list, where lookups by title
    // such as FindWindowInList search.
    frm.windowDesk.add(wnd, new Integer(1));
    frm.putInWindowList(wnd);
  }

  /**
   * writes this object to the log file:
   * the modem is written on one line
   * and then each parameter is written with its value, its address
   * and its predefined values
   * modem:
   * type, version, serialNumber, frequencyDefault,
   * frequencyAddress, frequencyUnit, frequencyRealValues,
   * frequencyCodedValues
   * serial link:
   * bitRateDefault, bitRateAddress, dataBitsDefault,
   * dataBitsAddress, stopBitsDefault, stopBitsAddress,
   * parityDefault, parityAddress, flowControlDefault,
   * flowControlAddress, bitRateRealValues, bitRateCodedValues,
   * dataBitsRealValues, dataBitsCodedValues, stopBitsRealValues,
   * stopBitsCodedValues, parityRealValues, parityCodedValues,
   * flowControlRealValues, flowControlCodedValues
   * radio link:
   * transmissionRateDefault, transmissionRateAddress,
   * transmissionRateUnit, transmissionRateRealValues,
   * transmissionRateCodedValues, radioChannelDefault,
   * radioChannelAddress, radioChannelMax, durationCarrierValues,
   * durationCarrierUnit, durationCarrierDefault,
   * timeOutOnSerialDefault, timeOutOnSerialUnit,
   * timeOutOnSerialAddress and timeOutOnSerialValues
   * dedicated registers:
   * registersName, registersValues, registersDescription
   */
  private void writeModem() {
    // Writes the main parameters to the log in three parts: serial link, radio link and registers.
    // It indexes each coded list with the real list's index, relying on both lists having the same
    // length, as defaultInit makes them.
    MainFrame.writeInLog("*********************************************");
    MainFrame.writeInLog("Modem " + type + " - " + version + " (n° " +
                         serialNumber + ")");
    MainFrame.writeInLog("--------> frequency " + frequencyDefault + " " +
                         frequencyUnit + " (@" + frequencyAddress + ")");
    for (int i = 0; i < frequencyRealValues.length; i++)
      MainFrame.writeInLog("frequencyValues[" + i + "] = " +
                           frequencyRealValues[i] + " (" +
                           frequencyCodedValues[i] + ")");
    MainFrame.writeInLog("SERIAL LINK");
    MainFrame.writeInLog("--------> bit rate " + bitRateDefault + " (@" +
                         bitRateAddress + ")");
    for (int i = 0; i < bitRateRealValues.length; i++)
      MainFrame.writeInLog("bitRateValues[" + i + "] = " +
                           bitRateRealValues[i] + " (" + bitRateCodedValues[i] +
                           ")");
    MainFrame.writeInLog("--------> data bits " + dataBitsDefault + " (@" +
                         dataBitsAddress + ")");
    for (int i = 0; i < dataBitsRealValues.length; i++)
      MainFrame.writeInLog("dataBitsValues[" + i + "] = " +
                           dataBitsRealValues[i] + " (" +
                           dataBitsCodedValues[i] + ")");
    MainFrame.writeInLog("--------> stop bits " + stopBitsDefault + " (@" +
                         stopBitsAddress + ")");
    for (int i = 0; i < stopBitsRealValues.length; i++)
      MainFrame.writeInLog("stopBitsValues[" + i + "] = " +
                           stopBitsRealValues[i] + " (" +
                           stopBitsCodedValues[i] + ")");
    MainFrame.writeInLog("--------> parity " + parityDefault + " (@" +
                         parityAddress + ")");
    for (int i = 0; i < parityRealValues.length; i++)
      MainFrame.writeInLog("parityValues[" + i + "] = " +
                           parityRealValues[i] + " (" + parityCodedValues[i] +
                           ")");
    MainFrame.writeInLog("--------> flow control " + flowControlDefault +
                         " (@" + flowControlAddress + ")");
    for (int i = 0; i < flowControlRealValues.length; i++)
      MainFrame.writeInLog("flowControlValues[" + i + "] = " +
                           flowControlRealValues[i] + " (" +
                           flowControlCodedValues[i] + ")");
    MainFrame.writeInLog("RADIO LINK");
    MainFrame.writeInLog("--------> transmission rate " +
                         transmissionRateDefault + " " + transmissionRateUnit +
                         " (@" + transmissionRateAddress + ")");
    for (int i = 0; i < transmissionRateRealValues.length; i++)
      MainFrame.writeInLog("transmission_rate[" + i + "] = " +
                           transmissionRateRealValues[i] + " (" +
                           transmissionRateCodedValues[i] + ")");
    MainFrame.writeInLog("--------> radio channel " +
                         radioChannelDefault + " ( < " + radioChannelMax +
                         " ) (@" + radioChannelAddress + ")");
    MainFrame.writeInLog("--------> duration_carrier " +
                         durationCarrierDefault + " " + durationCarrierUnit +
                         " (@" + durationCarrierAddress + ")");
    // Range entries print as "between min and max" from slots 0 and 1.
    MainFrame.writeInLog("             between " + durationCarrierValues[0] +
                         " and " + durationCarrierValues[1]);
    MainFrame.writeInLog("--------> time_out_on_serial " +
                         timeOutOnSerialDefault + " " + timeOutOnSerialUnit +
                         " (@" + timeOutOnSerialAddress + ")");
    MainFrame.writeInLog("             between " + timeOutOnSerialValues[0] +
                         " and " + timeOutOnSerialValues[1]);
    MainFrame.writeInLog("REGISTERS");
    boolean endRegisters = false;
    // Stops at the first empty register name, so entries after a gap are never logged.
    for (int i = 0; i < registersName.length; i++) {
      // WHEN WE FIND A BLANK STRING INTO THE ARRAY WE STOP THE LOOP
      if (registersName[i].equals("")) {
        MainFrame.writeInLog("break when i = " + i);
        break;
      }
      MainFrame.writeInLog("register '" + registersName[i] + "' ( " +
                           registersDescription[i] + " ) = " +
                           registersValues[i]);
    }
    MainFrame.writeInLog("END");

  }

  /**
   * Returns the current value of the field whose key equals keyword, tested in a fixed order so
   * that the first match wins. Besides the parameters it covers serialNumber, type and version. An
   * unknown keyword is logged and gives null.
   */
  public String getDataFromKeyword(String keyword) {
    if (keyword.equals(analogPortCfgDefault.getKey())) {
      return analogPortCfgDefault.getValue();
    }
    if (keyword.equals(autoRepeatDefault.getKey())) {
      return autoRepeatDefault.getValue();
    }
    if (keyword.equals(bitRateDefault.getKey())) {
      return bitRateDefault.getValue();
    }
    if (keyword.equals(clientIdDefault.getKey())) {
      return clientIdDefault.getValue();
    }
    if (keyword.equals(clientNumberDefault.getKey())) {
      return clientNumberDefault.getValue();
    }
    if (keyword.equals(compatibilityDefault.getKey())) {
      return compatibilityDefault.getValue();
    }
    if (keyword.equals(configurationDefault.getKey())) {
      return configurationDefault.getValue();
    }
    if (keyword.equals(dataBitsDefault.getKey())) {
      return dataBitsDefault.getValue();
    }
    if (keyword.equals(this.defaultSecuredClientDefault.getKey())) {
      return this.defaultSecuredClientDefault.getValue();
    }
    if (keyword.equals(durationCarrierDefault.getKey())) {
      return durationCarrierDefault.getValue();
    }
    if (keyword.equals(ea1Default.getKey())) {
      return ea1Default.getValue();
    }
    if (keyword.equals(ea2Default.getKey())) {
      return ea2Default.getValue();
    }
    if (keyword.equals(ea3Default.getKey())) {
      return ea3Default.getValue();
    }
    if (keyword.equals(ea4Default.getKey())) {
      return ea4Default.getValue();
    }
    if (keyword.equals(ea5Default.getKey())) {
      return ea5Default.getValue();
    }
    if (keyword.equals(ea6Default.getKey())) {
      return ea6Default.getValue();
    }
    if (keyword.equals(ea7Default.getKey())) {
      return ea7Default.getValue();
    }
    if (keyword.equals(ea8Default.getKey())) {
      return ea8Default.getValue();
    }
    if (keyword.equals(esa7Default.getKey())) {
      return esa7Default.getValue();
    }
    if (keyword.equals(esa8Default.getKey())) {
      return esa8Default.getValue();
    }
    if (keyword.equals(fillingRateDefault.getKey())) {
      return fillingRateDefault.getValue();
    }
    if (keyword.equals(flowControlDefault.getKey())) {
      return flowControlDefault.getValue();
    }
    if (keyword.equals(frameFormatDefault.getKey())) {
      return frameFormatDefault.getValue();
    }
    if (keyword.equals(this.frequencyDefault.getKey())) {
      return this.frequencyDefault.getValue();
    }
    if (keyword.equals(iterationNumberDefault.getKey())) {
      return iterationNumberDefault.getValue();
    }
    if (keyword.equals(logicPortCfgDefault.getKey())) {
      return logicPortCfgDefault.getValue();
    }
    if (keyword.equals(logicPortsValueDefault.getKey())) {
      return logicPortsValueDefault.getValue();
    }
    if (keyword.equals(networkAckRequiredDefault.getKey())) {
      return networkAckRequiredDefault.getValue();
    }
    if (keyword.equals(networkBssCompatibleDefault.getKey())) {
      return networkBssCompatibleDefault.getValue();
    }
    if (keyword.equals(networkClientIdDefault.getKey())) {
      return networkClientIdDefault.getValue();
    }
    if (keyword.equals(networkCrDefault.getKey())) {
      return networkCrDefault.getValue();
    }
    if (keyword.equals(networkNumberDefault.getKey())) {
      return networkNumberDefault.getValue();
    }
    if (keyword.equals(networkSendOkDefault.getKey())) {
      return networkSendOkDefault.getValue();
    }
    if (keyword.equals(numberOfCopyDefault.getKey())) {
      return numberOfCopyDefault.getValue();
    }
    if (keyword.equals(operatingModeDefault.getKey())) {
      return operatingModeDefault.getValue();
    }
    if (keyword.equals(parityDefault.getKey())) {
      return parityDefault.getValue();
    }
    if (keyword.equals(this.radioChannelDefault.getKey())) {
      return this.radioChannelDefault.getValue();
    }
    if (keyword.equals(this.radioChannel2Default.getKey())) {
      return this.radioChannel2Default.getValue();
    }
    if (keyword.equals(repeaterNumberDefault.getKey())) {
      return repeaterNumberDefault.getValue();
    }
    if (keyword.equals(serialLinkDefault.getKey())) {
      return serialLinkDefault.getValue();
    }
    if (keyword.equals(serialLink2Default.getKey())) {
      return serialLink2Default.getValue();
    }
    // The serial number can be read by keyword although getValuesFromKeyword and
    // getAddressFromKeyword refuse it.
    if (keyword.equals(serialNumber.getKey())) {
      return serialNumber.getValue();
    }
    if (keyword.equals(stopBitsDefault.getKey())) {
      return stopBitsDefault.getValue();
    }
    if (keyword.equals(telemetryClientTimeDefault.getKey())) {
      return telemetryClientTimeDefault.getValue();
    }
    if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
      return telemetrySrvTimeDefault.getValue();
    }
    if (keyword.equals(timeOutOnSerialDefault.getKey())) {
      return timeOutOnSerialDefault.getValue();
    }
    if (keyword.equals(transmissionRateDefault.getKey())) {
      return transmissionRateDefault.getValue();
    }
    if (keyword.equals(type.getKey())) {
      return type.getValue();
    }
    if (keyword.equals(version.getKey())) {
      return version.getValue();
    }
    MainFrame.writeInLog(
      "MCV5::getDataFromKeyword - key '" + keyword + "' not found in MCV5 modem");
    return null;
  }

  /**
   * Sets the value of the first field whose key matches, with no list or range check; an unknown
   * key only logs. Changing the transmission rate this way does not recompute radioChannelMax,
   * which init alone derives.
   */
  public void setDataFromKeyword(final String keyword, final String data) {
    if (keyword.equals(analogPortCfgDefault.getKey())) {
      analogPortCfgDefault.setValue(data);

    } else if (keyword.equals(autoRepeatDefault.getKey())) {
      autoRepeatDefault.setValue(data);

    } else if (keyword.equals(bitRateDefault.getKey())) {
      bitRateDefault.setValue(data);

    } else if (keyword.equals(clientIdDefault.getKey())) {
      clientIdDefault.setValue(data);

    } else if (keyword.equals(clientNumberDefault.getKey())) {
      clientNumberDefault.setValue(data);

    } else if (keyword.equals(compatibilityDefault.getKey())) {
      compatibilityDefault.setValue(data);

    } else if (keyword.equals(configurationDefault.getKey())) {
      configurationDefault.setValue(data);

    } else if (keyword.equals(dataBitsDefault.getKey())) {
      dataBitsDefault.setValue(data);

    } else if (keyword.equals(this.defaultSecuredClientDefault.getKey())) {
      this.defaultSecuredClientDefault.setValue(data);

    } else if (keyword.equals(durationCarrierDefault.getKey())) {
      durationCarrierDefault.setValue(data);

    } else if (keyword.equals(ea1Default.getKey())) {
      ea1Default.setValue(data);

    } else if (keyword.equals(ea2Default.getKey())) {
      ea2Default.setValue(data);

    } else if (keyword.equals(ea3Default.getKey())) {
      ea3Default.setValue(data);

    } else if (keyword.equals(ea4Default.getKey())) {
      ea4Default.setValue(data);

    } else if (keyword.equals(ea5Default.getKey())) {
      ea5Default.setValue(data);

    } else if (keyword.equals(ea6Default.getKey())) {
      ea6Default.setValue(data);

    } else if (keyword.equals(ea7Default.getKey())) {
      ea7Default.setValue(data);

    } else if (keyword.equals(ea8Default.getKey())) {
      ea8Default.setValue(data);

    } else if (keyword.equals(esa7Default.getKey())) {
      esa7Default.setValue(data);

    } else if (keyword.equals(esa8Default.getKey())) {
      esa8Default.setValue(data);

    } else if (keyword.equals(fillingRateDefault.getKey())) {
      fillingRateDefault.setValue(data);

    } else if (keyword.equals(flowControlDefault.getKey())) {
      flowControlDefault.setValue(data);

    } else if (keyword.equals(frameFormatDefault.getKey())) {
      frameFormatDefault.setValue(data);

    } else if (keyword.equals(this.frequencyDefault.getKey())) {
      this.frequencyDefault.setValue(data);

    } else if (keyword.equals(iterationNumberDefault.getKey())) {
      iterationNumberDefault.setValue(data);

    } else if (keyword.equals(logicPortCfgDefault.getKey())) {
      logicPortCfgDefault.setValue(data);

    } else if (keyword.equals(logicPortsValueDefault.getKey())) {
      logicPortsValueDefault.setValue(data);

    } else if (keyword.equals(networkAckRequiredDefault.getKey())) {
      networkAckRequiredDefault.setValue(data);

    } else if (keyword.equals(networkBssCompatibleDefault.getKey())) {
      networkBssCompatibleDefault.setValue(data);

    } else if (keyword.equals(networkClientIdDefault.getKey())) {
      networkClientIdDefault.setValue(data);

    } else if (keyword.equals(networkCrDefault.getKey())) {
      networkCrDefault.setValue(data);

    } else if (keyword.equals(networkNumberDefault.getKey())) {
      networkNumberDefault.setValue(data);

    } else if (keyword.equals(networkSendOkDefault.getKey())) {
      networkSendOkDefault.setValue(data);

    } else if (keyword.equals(numberOfCopyDefault.getKey())) {
      numberOfCopyDefault.setValue(data);

    } else if (keyword.equals(operatingModeDefault.getKey())) {
      operatingModeDefault.setValue(data);

    } else if (keyword.equals(parityDefault.getKey())) {
      parityDefault.setValue(data);

    } else if (keyword.equals(this.radioChannelDefault.getKey())) {
      this.radioChannelDefault.setValue(data);

    } else if (keyword.equals(this.radioChannel2Default.getKey())) {
      this.radioChannel2Default.setValue(data);

    } else if (keyword.equals(repeaterNumberDefault.getKey())) {
      repeaterNumberDefault.setValue(data);

    } else if (keyword.equals(serialLinkDefault.getKey())) {
      serialLinkDefault.setValue(data);

    } else if (keyword.equals(serialLink2Default.getKey())) {
      serialLink2Default.setValue(data);

    } else if (keyword.equals(serialNumber.getKey())) {
      serialNumber.setValue(data);

    } else if (keyword.equals(stopBitsDefault.getKey())) {
      stopBitsDefault.setValue(data);

    } else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
      telemetryClientTimeDefault.setValue(data);

    } else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
      telemetrySrvTimeDefault.setValue(data);

    } else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
      timeOutOnSerialDefault.setValue(data);

    } else if (keyword.equals(transmissionRateDefault.getKey())) {
      transmissionRateDefault.setValue(data);

    } else if (keyword.equals(type.getKey())) {
      type.setValue(data);

    } else if (keyword.equals(version.getKey())) {
      version.setValue(data);

    } else {
      MainFrame.writeInLog(
        "MCV5::setDataFromKeyword - key '" + keyword + "' not found in MCV5 modem");
    }
  }

  /**
   * Returns what a user may choose. List fields give their real-value list, range fields their
   * two-entry [min, max] array, and the two radio channels a freshly built list of channel
   * numbers. Serial number, serial timeout, type and version are refused with a log line and null.
   */
  public String[] getValuesFromKeyword(final String keyword) {
    if (keyword.equals(analogPortCfgDefault.getKey())) {
      return analogPortCfgValues;
    }
    if (keyword.equals(autoRepeatDefault.getKey())) {
      return autoRepeatRealValues;
    }
    if (keyword.equals(bitRateDefault.getKey())) {
      return bitRateRealValues;
    }
    if (keyword.equals(clientIdDefault.getKey())) {
      return clientIdValues;
    }
    if (keyword.equals(clientNumberDefault.getKey())) {
      return clientNumberValues;
    }
    if (keyword.equals(compatibilityDefault.getKey())) {
      return compatibilityRealValues;
    }
    if (keyword.equals(configurationDefault.getKey())) {
      return configurationRealValues;
    }
    if (keyword.equals(dataBitsDefault.getKey())) {
      return dataBitsRealValues;
    }
    if (keyword.equals(this.defaultSecuredClientDefault.getKey())) {
      return this.defaultSecuredClientValues;
    }
    if (keyword.equals(durationCarrierDefault.getKey())) {
      return durationCarrierValues;
    }
    if (keyword.equals(ea1Default.getKey())) {
      return ea1Values;
    }
    if (keyword.equals(ea2Default.getKey())) {
      return ea2Values;
    }
    if (keyword.equals(ea3Default.getKey())) {
      return ea3Values;
    }
    if (keyword.equals(ea4Default.getKey())) {
      return ea4Values;
    }
    if (keyword.equals(ea5Default.getKey())) {
      return ea5Values;
    }
    if (keyword.equals(ea6Default.getKey())) {
      return ea6Values;
    }
    if (keyword.equals(ea7Default.getKey())) {
      return ea7Values;
    }
    if (keyword.equals(ea8Default.getKey())) {
      return ea8Values;
    }
    if (keyword.equals(esa7Default.getKey())) {
      return esa7Values;
    }
    if (keyword.equals(esa8Default.getKey())) {
      return esa8Values;
    }
    if (keyword.equals(fillingRateDefault.getKey())) {
      return fillingRateValues;
    }
    if (keyword.equals(flowControlDefault.getKey())) {
      return flowControlRealValues;
    }
    if (keyword.equals(frameFormatDefault.getKey())) {
      return frameFormatRealValues;
    }
    if (keyword.equals(this.frequencyDefault.getKey())) {
      return frequencyRealValues;
    }
    if (keyword.equals(iterationNumberDefault.getKey())) {
      return iterationNumberValues;
    }
    if (keyword.equals(logicPortCfgDefault.getKey())) {
      return logicPortCfgValues;
    }
    if (keyword.equals(logicPortsValueDefault.getKey())) {
      return logicPortsValueValues;
    }
    if (keyword.equals(networkAckRequiredDefault.getKey())) {
      return networkAckRequiredRealValues;
    }
    if (keyword.equals(networkBssCompatibleDefault.getKey())) {
      return networkBssCompatibleRealValues;
    }
    if (keyword.equals(networkClientIdDefault.getKey())) {
      return networkClientIdRealValues;
    }
    if (keyword.equals(networkCrDefault.getKey())) {
      return networkCrRealValues;
    }
    if (keyword.equals(networkNumberDefault.getKey())) {
      return networkNumberValues;
    }
    if (keyword.equals(networkSendOkDefault.getKey())) {
      return networkSendOkRealValues;
    }
    if (keyword.equals(numberOfCopyDefault.getKey())) {
      return numberOfCopyValues;
    }
    if (keyword.equals(operatingModeDefault.getKey())) {
      return operatingModeRealValues;
    }
    if (keyword.equals(parityDefault.getKey())) {
      return parityRealValues;
    }
    // Radio channels are offered as "0" .. max-1
    if (keyword.equals(this.radioChannelDefault.getKey())) {
      // With radioChannelMax "9" the list runs from "0" to "8". A maximum of "0" gives an empty
      // array, and a negative one makes the allocation throw NegativeArraySizeException.
      final int tabLen = Integer.parseInt(radioChannelMax);
      final String[] array = new String[tabLen];
      for (int i = 0; i < tabLen; i++) {
        array[i] = Integer.toString(i);
      }
      return array;
    }
    if (keyword.equals(this.radioChannel2Default.getKey())) {
      final int tabLen = Integer.parseInt(radioChannel2Max);
      final String[] array = new String[tabLen];
      for (int i = 0; i < tabLen; i++) {
        array[i] = Integer.toString(i);
      }
      return array;
    }
    if (keyword.equals(repeaterNumberDefault.getKey())) {
      return repeaterNumberValues;
    }
    if (keyword.equals(serialLinkDefault.getKey())) {
      return serialLinkRealValues;
    }
    if (keyword.equals(serialLink2Default.getKey())) {
      return serialLink2RealValues;
    }
    if (keyword.equals(serialNumber.getKey())) {
      MainFrame.writeInLog(
        "MCV5::getValuesFromKeyword shall not ask for " + keyword);
      return null;
    }
    if (keyword.equals(stopBitsDefault.getKey())) {
      return stopBitsRealValues;
    }
    if (keyword.equals(telemetryClientTimeDefault.getKey())) {
      return telemetryClientTimeValues;
    }
    if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
      return telemetrySrvTimeValues;
    }
    if (keyword.equals(timeOutOnSerialDefault.getKey())) {
      MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
      return null;
    }
    if (keyword.equals(transmissionRateDefault.getKey())) {
      return transmissionRateRealValues;
    }
    if (keyword.equals(type.getKey())) {
      MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
      return null;
    }
    if (keyword.equals(version.getKey())) {
      MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
      return null;
    }
    MainFrame.writeInLog(
      "MCV5::getValuesFromKeyword - key '" + keyword + "' not found in MCV5 modem");
    return null;
  }

	/**
	 * The coded list for list fields and null for every other known key. Only serialNumber,
	 * timeOutOnSerial, type and version add a log line, and the serialNumber line names
	 * getValuesFromKeyword.
	 */
	public String[] getCodedValuesFromKeyword(String key) {
		if (key.equals(analogPortCfgDefault.getKey()))
			return null;
		if (key.equals(autoRepeatDefault.getKey()))
			return autoRepeatCodedValues;
		if (key.equals(bitRateDefault.getKey()))
			return bitRateCodedValues; 
		if (key.equals(clientIdDefault.getKey()))
			return null; 
		if (key.equals(clientNumberDefault.getKey()))
			return null; 
		if (key.equals(compatibilityDefault.getKey()))
			return compatibilityCodedValues; 
		if (key.equals(configurationDefault.getKey()))
			return configurationCodedValues; 
		if (key.equals(dataBitsDefault.getKey()))
			return dataBitsCodedValues; 
		if (key.equals(defaultSecuredClientDefault.getKey()))
			return null; 
		if (key.equals(durationCarrierDefault.getKey()))
			return null; 
		if (key.equals(ea1Default.getKey()))
			return null; 
		if (key.equals(ea2Default.getKey()))
			return null; 
		if (key.equals(ea3Default.getKey()))
			return null; 
		if (key.equals(ea4Default.getKey()))
			return null; 
		if (key.equals(ea5Default.getKey()))
			return null; 
		if (key.equals(ea6Default.getKey()))
			return null; 
		if (key.equals(ea7Default.getKey()))
			return null; 
		if (key.equals(ea8Default.getKey()))
			return null; 
		if (key.equals(esa7Default.getKey()))
			return null; 
		if (key.equals(esa8Default.getKey()))
			return null; 
		if (key.equals(fillingRateDefault.getKey()))
			return null; 
		if (key.equals(flowControlDefault.getKey()))
			return flowControlCodedValues; 
		if (key.equals(frameFormatDefault.getKey()))
			return frameFormatCodedValues; 
		if (key.equals(frequencyDefault.getKey()))
			return frequencyCodedValues; 
		if (key.equals(iterationNumberDefault.getKey()))
			return null; 
		if (key.equals(logicPortCfgDefault.getKey()))
			return null; 
		if (key.equals(logicPortsValueDefault.getKey()))
			return null; 
		if (key.equals(networkAckRequiredDefault.getKey()))
			return networkAckRequiredCodedValues; 
		if (key.equals(networkBssCompatibleDefault.getKey()))
			return networkBssCompatibleCodedValues; 
		if (key.equals(networkClientIdDefault.getKey()))
			return networkClientIdCodedValues; 
		if (key.equals(networkCrDefault.getKey()))
			return networkCrCodedValues; 
		if (key.equals(networkNumberDefault.getKey()))
			return null; 
		if (key.equals(networkSendOkDefault.getKey()))
			return networkSendOkCodedValues; 
		if (key.equals(numberOfCopyDefault.getKey()))
			return null; 
		if (key.equals(operatingModeDefault.getKey()))
			return operatingModeCodedValues; 
		if (key.equals(parityDefault.getKey()))
			return parityCodedValues; 
		if (key.equals(radioChannelDefault.getKey()))
			return null; 
		if (key.equals(radioChannel2Default.getKey()))
			return null; 
		if (key.equals(repeaterNumberDefault.getKey()))
			return null; 
		if (key.equals(serialLinkDefault.getKey()))
			return serialLinkCodedValues; 
		if (key.equals(serialLink2Default.getKey()))
			return serialLink2CodedValues; 
		if (key.equals(serialNumber.getKey())) {
			MainFrame.writeInLog("MCV5::getValuesFromKeyword shall not ask for " + key);
			return null; 
		}
		if (key.equals(stopBitsDefault.getKey()))
			return stopBitsCodedValues; 
		if (key.equals(telemetryClientTimeDefault.getKey()))
			return null; 
		if (key.equals(telemetrySrvTimeDefault.getKey()))
			return null; 
		if (key.equals(timeOutOnSerialDefault.getKey())) {
			MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!"); 
			return null;
		} 
		if (key.equals(transmissionRateDefault.getKey()))
			return transmissionRateCodedValues; 
		if (key.equals(type.getKey())) {
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		} 
		if (key.equals(version.getKey())) {
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		} 
		MainFrame.writeInLog("MCV5::getCodedValuesFromKeyword - key '" + key
				+ "' not found in MCV5 modem");
		return null;
	}

	/**
	 * Returns the register address for a key, which may be "" for a parameter without an address.
	 * Serial number, type and version have no address and give null with a log line.
	 */
	public String getAddressFromKeyword(String key) {
		if (key.equals(analogPortCfgDefault.getKey()))
			return this.analogPortCfgAddress; 
		if (key.equals(autoRepeatDefault.getKey()))
			return this.autoRepeatAddress; 
		if (key.equals(bitRateDefault.getKey()))
			return this.bitRateAddress; 
		if (key.equals(clientIdDefault.getKey()))
			return this.clientIdAddress; 
		if (key.equals(clientNumberDefault.getKey()))
			return this.clientNumberAddress; 
		if (key.equals(compatibilityDefault.getKey()))
			return this.compatibilityAddress; 
		if (key.equals(configurationDefault.getKey()))
			return this.configurationAddress; 
		if (key.equals(dataBitsDefault.getKey()))
			return this.dataBitsAddress; 
		if (key.equals(defaultSecuredClientDefault.getKey()))
			return this.defaultSecuredClientAddress; 
		if (key.equals(durationCarrierDefault.getKey()))
			return this.durationCarrierAddress; 
		if (key.equals(ea1Default.getKey()))
			return this.ea1Address; 
		if (key.equals(ea2Default.getKey()))
			return this.ea2Address; 
		if (key.equals(ea3Default.getKey()))
			return this.ea3Address; 
		if (key.equals(ea4Default.getKey()))
			return this.ea4Address; 
		if (key.equals(ea5Default.getKey()))
			return this.ea5Address; 
		if (key.equals(ea6Default.getKey()))
			return this.ea6Address; 
		if (key.equals(ea7Default.getKey()))
			return this.ea7Address; 
		if (key.equals(ea8Default.getKey()))
			return this.ea8Address; 
		if (key.equals(esa7Default.getKey()))
			return this.esa7Address; 
		if (key.equals(esa8Default.getKey()))
			return this.esa8Address; 
		if (key.equals(fillingRateDefault.getKey()))
			return this.fillingRateAddress; 
		if (key.equals(flowControlDefault.getKey()))
			return this.flowControlAddress; 
		if (key.equals(frameFormatDefault.getKey()))
			return this.frameFormatAddress; 
		if (key.equals(frequencyDefault.getKey()))
			return this.frequencyAddress; 
		if (key.equals(iterationNumberDefault.getKey()))
			return this.iterationNumberAddress; 
		if (key.equals(logicPortCfgDefault.getKey()))
			return this.logicPortCfgAddress; 
		if (key.equals(logicPortsValueDefault.getKey()))
			return this.logicPortsValueAddress; 
		if (key.equals(networkAckRequiredDefault.getKey()))
			return this.networkAckRequiredAddress; 
		if (key.equals(networkBssCompatibleDefault.getKey()))
			return this.networkBssCompatibleAddress; 
		if (key.equals(networkClientIdDefault.getKey()))
			return this.networkClientIdAddress; 
		if (key.equals(networkCrDefault.getKey()))
			return this.networkCrAddress; 
		if (key.equals(networkNumberDefault.getKey()))
			return this.networkNumberAddress; 
		if (key.equals(networkSendOkDefault.getKey()))
			return this.networkSendOkAddress; 
		if (key.equals(numberOfCopyDefault.getKey()))
			return this.numberOfCopyAddress; 
		if (key.equals(operatingModeDefault.getKey()))
			return this.operatingModeAddress; 
		if (key.equals(parityDefault.getKey()))
			return this.parityAddress; 
		if (key.equals(radioChannelDefault.getKey()))
			return this.radioChannelAddress; 
		if (key.equals(radioChannel2Default.getKey()))
			return this.radioChannel2Address; 
		if (key.equals(repeaterNumberDefault.getKey()))
			return this.repeaterNumberAddress; 
		if (key.equals(serialLinkDefault.getKey()))
			return this.serialLinkAddress; 
		if (key.equals(serialLink2Default.getKey()))
			return this.serialLink2Address; 
		if (key.equals(serialNumber.getKey())) {
			MainFrame.writeInLog("serial_number address shall never been asked");
			return null;
		} 
		if (key.equals(stopBitsDefault.getKey()))
			return this.stopBitsAddress; 
		if (key.equals(telemetryClientTimeDefault.getKey()))
			return this.telemetryClientTimeAddress; 
		if (key.equals(telemetrySrvTimeDefault.getKey()))
			return this.telemetrySrvTimeAddress; 
		if (key.equals(timeOutOnSerialDefault.getKey()))
			return this.timeOutOnSerialAddress; 
		if (key.equals(transmissionRateDefault.getKey()))
			return this.transmissionRateAddress; 
		if (key.equals(type.getKey())) {
			MainFrame.writeInLog("type address shall never be asked");
			return null;
		} 
		if (key.equals(version.getKey())) {
			MainFrame.writeInLog("version address shall never be asked");
			return null;
		} 
		MainFrame.writeInLog("MCV5::getAddressFromKeyword - key '" + key
				+ "' not found in MCV5 modem");
		return null;
	}

  /** This method is used to get the value as asked by the modem (coded value) from
   * the value as displayed for the end-user
   * @param  keyword parameter for which we want the coded value 
   * @param  fieldValue value as displayed for the end-user
   * @return  value as asked by the modem (coded value)
   */
  public String getCodedFromKeyword(String keyword, String fieldValue)
  {
  	/**
  	 * Keywords whose value does not need any transcoding return null
  	 */
  	  if(keyword.equals(analogPortCfgDefault.getKey())) { return null; }
  	  // A list field turns the displayed value into the coded one by index. A value missing from
  	  // the list is logged and returns null, the same result as a field that needs no translation.
  	  // setPeerDefaultConfig then sends the displayed value unchanged.
  	  if(keyword.equals(autoRepeatDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, autoRepeatRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return autoRepeatCodedValues[index];
  	  }
  	  if(keyword.equals(bitRateDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, bitRateRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return bitRateCodedValues[index];
  	  }
  	  if(keyword.equals(clientIdDefault.getKey())) { return null; }
  	  if(keyword.equals(clientNumberDefault.getKey())) { return null; }
  	  if(keyword.equals(compatibilityDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, compatibilityRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return compatibilityCodedValues[index];
  	  }
  	  if(keyword.equals(configurationDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, configurationRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return configurationCodedValues[index];
  	  }
  	  if(keyword.equals(dataBitsDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, dataBitsRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return dataBitsCodedValues[index];
  	  }
  	  if(keyword.equals(defaultSecuredClientDefault.getKey())) { return null; }
  	  if(keyword.equals(durationCarrierDefault.getKey())) { return null; }
  	  if(keyword.equals(ea1Default.getKey())) { return null; }
  	  if(keyword.equals(ea2Default.getKey())) { return null; }
  	  if(keyword.equals(ea3Default.getKey())) { return null; }
  	  if(keyword.equals(ea4Default.getKey())) { return null; }
  	  if(keyword.equals(ea5Default.getKey())) { return null; }
  	  if(keyword.equals(ea6Default.getKey())) { return null; }
  	  if(keyword.equals(ea7Default.getKey())) { return null; }
  	  if(keyword.equals(ea8Default.getKey())) { return null; }
  	  if(keyword.equals(esa7Default.getKey())) { return null; }
  	  if(keyword.equals(esa8Default.getKey())) { return null; }
  	  if(keyword.equals(fillingRateDefault.getKey())) { return null; }
  	  if(keyword.equals(flowControlDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, flowControlRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return flowControlCodedValues[index];
  	  }
  	  if(keyword.equals(frameFormatDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, frameFormatRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return frameFormatCodedValues[index];
  	  }
  	  if(keyword.equals(frequencyDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, frequencyRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return frequencyCodedValues[index];
  	  }
  	  if(keyword.equals(iterationNumberDefault.getKey())) { return null; }
  	  if(keyword.equals(logicPortCfgDefault.getKey())) { return null; }
  	  if(keyword.equals(logicPortsValueDefault.getKey())) { return null; }

  	  if(keyword.equals(networkAckRequiredDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, networkAckRequiredRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return networkAckRequiredCodedValues[index];
  	  }
  	  if(keyword.equals(networkBssCompatibleDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, networkBssCompatibleRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return networkBssCompatibleCodedValues[index];
  	  }
  	  if(keyword.equals(networkClientIdDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, networkClientIdRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return networkClientIdCodedValues[index];
  	  }
  	  if(keyword.equals(networkCrDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, networkCrRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return networkCrCodedValues[index];
  	  }
  	  if(keyword.equals(networkNumberDefault.getKey())) { return null; }
  	  if(keyword.equals(networkSendOkDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, networkSendOkRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return networkSendOkCodedValues[index];
  	  }
  	  if(keyword.equals(numberOfCopyDefault.getKey())) { return null; }
  	  if(keyword.equals(operatingModeDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, operatingModeRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return operatingModeCodedValues[index];
  	  }
  	  if(keyword.equals(parityDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, parityRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return parityCodedValues[index];
  	  }
  	  if(keyword.equals(radioChannelDefault.getKey())) { return null; }
  	  if(keyword.equals(radioChannel2Default.getKey())) { return null; }
  	  if(keyword.equals(repeaterNumberDefault.getKey())) { return null; }
  	  if(keyword.equals(serialLinkDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, serialLinkRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return serialLinkCodedValues[index];
  	  }
  	  if(keyword.equals(serialLink2Default.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, serialLink2RealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return serialLink2CodedValues[index];
  	  }
  	  if(keyword.equals(serialNumber.getKey())) { return null; }
  	  if(keyword.equals(stopBitsDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, stopBitsRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return stopBitsCodedValues[index];
  	  }
  	  if(keyword.equals(telemetryClientTimeDefault.getKey())) { return null; }
  	  if(keyword.equals(telemetrySrvTimeDefault.getKey())) { return null; }
  	  if(keyword.equals(timeOutOnSerialDefault.getKey())) { return null; }
  	  if(keyword.equals(transmissionRateDefault.getKey()))
  	  {
  	    int index = MainFrame.FindValue(fieldValue, transmissionRateRealValues);
  	    if(index == -1)
  	    {
  	      MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
  	      return null;
  	    }
  	    return transmissionRateCodedValues[index];
  	  }
  	  if(keyword.equals(type.getKey())) { return null; }
  	  if(keyword.equals(version.getKey())) { return null; }
  	  MainFrame.writeInLog("MCV5::getCodedFromKeyword - key '"+keyword+"' not found in MCV5 modem");
	  return null;
  }

  /** This method is used to check the validity of the value as asked by the modem (coded value) from
   * a keyword
   * @param  keyword parameter for which we want to check the value 
   * @param  fieldValue value as displayed for the end-user
   * @return  true if the test succeeds
   */

  public boolean checkValueFromKeyword(String keyword, String fieldValue)
  {
  	/**
  	 * The fieldValue is checked against the [min, max] range of the keyword
  	 */
  	  int test = 0;
  	  int min_val = 0;
  	  int max_val = 0;
  	  // fieldValue is parsed before the keyword is examined, so a non-numeric value throws
  	  // NumberFormatException for every keyword, list keywords included. Range keywords then test
  	  // inclusively against [Values[0], Values[1]]. Keys without a range are logged and give
  	  // false.
  	  test = Integer.parseInt(fieldValue);
  	  // With analogPortCfgValues ["0", "3"], "3" passes and "4" fails.
  	  if(keyword.equals(analogPortCfgDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(analogPortCfgValues[0]);
  	    max_val = Integer.parseInt(analogPortCfgValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(clientIdDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(clientIdValues[0]);
  	    max_val = Integer.parseInt(clientIdValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(clientNumberDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(clientNumberValues[0]);
  	    max_val = Integer.parseInt(clientNumberValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(defaultSecuredClientDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(defaultSecuredClientValues[0]);
  	    max_val = Integer.parseInt(defaultSecuredClientValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(durationCarrierDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(durationCarrierValues[0]);
  	    max_val = Integer.parseInt(durationCarrierValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea1Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea1Values[0]);
  	    max_val = Integer.parseInt(ea1Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea2Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea2Values[0]);
  	    max_val = Integer.parseInt(ea2Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea3Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea3Values[0]);
  	    max_val = Integer.parseInt(ea3Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea4Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea4Values[0]);
  	    max_val = Integer.parseInt(ea4Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea5Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea5Values[0]);
  	    max_val = Integer.parseInt(ea5Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea6Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea6Values[0]);
  	    max_val = Integer.parseInt(ea6Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea7Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea7Values[0]);
  	    max_val = Integer.parseInt(ea7Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(ea8Default.getKey()))
  	  {
  		min_val = Integer.parseInt(ea8Values[0]);
  	    max_val = Integer.parseInt(ea8Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(esa7Default.getKey()))
  	  {
  		min_val = Integer.parseInt(esa7Values[0]);
  	    max_val = Integer.parseInt(esa7Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(esa8Default.getKey()))
  	  {
  		min_val = Integer.parseInt(esa8Values[0]);
  	    max_val = Integer.parseInt(esa8Values[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(fillingRateDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(fillingRateValues[0]);
  	    max_val = Integer.parseInt(fillingRateValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(iterationNumberDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(iterationNumberValues[0]);
  	    max_val = Integer.parseInt(iterationNumberValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(logicPortCfgDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(logicPortCfgValues[0]);
  	    max_val = Integer.parseInt(logicPortCfgValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(logicPortsValueDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(logicPortsValueValues[0]);
  	    max_val = Integer.parseInt(logicPortsValueValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(networkNumberDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(networkNumberValues[0]);
  	    max_val = Integer.parseInt(networkNumberValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(numberOfCopyDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(numberOfCopyValues[0]);
  	    max_val = Integer.parseInt(numberOfCopyValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(radioChannelDefault.getKey()))
  	  {
  		// The radio channels have no stored minimum. The lower bound is fixed at 0 and the upper
  		// bound comes from radioChannelMax, which must hold a decimal string by this point or
  		// parseInt throws NumberFormatException. For example, with a maximum of "15", channels 0
  		// to 14 pass and -1 or 15 fail.
  		min_val = 0;
  	    max_val = Integer.parseInt(radioChannelMax);
  	    if ((test >= min_val) && (test < max_val)) { return true; }
  	    else { return false; }
  	  }
  	  // The second channel uses the same exclusive upper bound, taken from radioChannel2Max.
  	  if(keyword.equals(radioChannel2Default.getKey()))
  	  {
  		min_val = 0;
  	    max_val = Integer.parseInt(radioChannel2Max);
  	    if ((test >= min_val) && (test < max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(repeaterNumberDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(repeaterNumberValues[0]);
  	    max_val = Integer.parseInt(repeaterNumberValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(telemetryClientTimeDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(telemetryClientTimeValues[0]);
  	    max_val = Integer.parseInt(telemetryClientTimeValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(telemetrySrvTimeDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(telemetrySrvTimeValues[0]);
  	    max_val = Integer.parseInt(telemetrySrvTimeValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  if(keyword.equals(timeOutOnSerialDefault.getKey()))
  	  {
  		min_val = Integer.parseInt(timeOutOnSerialValues[0]);
  	    max_val = Integer.parseInt(timeOutOnSerialValues[1]);
  	    if ((test >= min_val) && (test <= max_val)) { return true; }
  	    else { return false; }
  	  }
  	  MainFrame.writeInLog("MCV5::checkValueFromKeyword does not handle '"+keyword+"' data : can not check the value");
  	  return false;
  }

    public int getMinFromKeyword(String keyword)
    {
        // Lower bound of a range keyword; the radio channels always start at 0. Unknown keywords
        // log and give 0.
        if (keyword.equals(analogPortCfgDefault.getKey()))
            return (Integer.parseInt(analogPortCfgValues[0]));
        else if (keyword.equals(clientIdDefault.getKey()))
            return (Integer.parseInt(clientIdValues[0]));
        else if (keyword.equals(clientNumberDefault.getKey()))
            return (Integer.parseInt(clientNumberValues[0]));
        else if (keyword.equals(defaultSecuredClientDefault.getKey()))
            return (Integer.parseInt(defaultSecuredClientValues[0]));
        else if (keyword.equals(durationCarrierDefault.getKey()))
            return (Integer.parseInt(durationCarrierValues[0]));
        else if (keyword.equals(ea1Default.getKey()))
            return (Integer.parseInt(ea1Values[0]));
        else if (keyword.equals(ea2Default.getKey()))
            return (Integer.parseInt(ea2Values[0]));
        else if (keyword.equals(ea3Default.getKey()))
            return (Integer.parseInt(ea3Values[0]));
        else if (keyword.equals(ea4Default.getKey()))
            return (Integer.parseInt(ea4Values[0]));
        else if (keyword.equals(ea5Default.getKey()))
            return (Integer.parseInt(ea5Values[0]));
        else if (keyword.equals(ea6Default.getKey()))
            return (Integer.parseInt(ea6Values[0]));
        else if (keyword.equals(ea7Default.getKey()))
            return (Integer.parseInt(ea7Values[0]));
        else if (keyword.equals(ea8Default.getKey()))
            return (Integer.parseInt(ea8Values[0]));
        else if (keyword.equals(esa7Default.getKey()))
            return (Integer.parseInt(esa7Values[0]));
        else if (keyword.equals(esa8Default.getKey()))
            return (Integer.parseInt(esa8Values[0]));
        else if (keyword.equals(fillingRateDefault.getKey()))
            return (Integer.parseInt(fillingRateValues[0]));
        else if (keyword.equals(iterationNumberDefault.getKey()))
            return (Integer.parseInt(iterationNumberValues[0]));
        else if (keyword.equals(logicPortCfgDefault.getKey()))
            return (Integer.parseInt(logicPortCfgValues[0]));
        else if (keyword.equals(logicPortsValueDefault.getKey()))
            return (Integer.parseInt(logicPortsValueValues[0]));
        else if (keyword.equals(networkNumberDefault.getKey()))
            return (Integer.parseInt(networkNumberValues[0]));
        else if (keyword.equals(numberOfCopyDefault.getKey()))
            return (Integer.parseInt(numberOfCopyValues[0]));
        else if (keyword.equals(radioChannelDefault.getKey())) // get Min
            return 0;
        else if (keyword.equals(radioChannel2Default.getKey())) // get Min
            return 0;
        else if (keyword.equals(repeaterNumberDefault.getKey()))
            return (Integer.parseInt(repeaterNumberValues[0]));
        else if (keyword.equals(telemetryClientTimeDefault.getKey()))
            return (Integer.parseInt(telemetryClientTimeValues[0]));
        else if (keyword.equals(telemetrySrvTimeDefault.getKey()))
            return (Integer.parseInt(telemetrySrvTimeValues[0]));
        else if (keyword.equals(timeOutOnSerialDefault.getKey()))
            return (Integer.parseInt(timeOutOnSerialValues[0]));
        else
        {
            MainFrame.writeInLog("MCV5::getMinFromKeyword does not handle '" + keyword + "' data : can not check the value");
            return 0;
        }
    }

    public int getMaxFromKeyword(String keyword)
    {
        // Upper bound of a range keyword. For radio channels it returns the channel count, which
        // checkValueFromKeyword excludes: with a count of 10 the highest valid channel is 9. Other
        // keywords return an inclusive maximum. Unknown keywords log and give 0.
        if (keyword.equals(analogPortCfgDefault.getKey()))
            return (Integer.parseInt(analogPortCfgValues[1]));
        else if (keyword.equals(clientIdDefault.getKey()))
            return (Integer.parseInt(clientIdValues[1]));
        else if (keyword.equals(clientNumberDefault.getKey()))
            return (Integer.parseInt(clientNumberValues[1]));
        else if (keyword.equals(durationCarrierDefault.getKey()))
            return (Integer.parseInt(durationCarrierValues[1]));
        else if (keyword.equals(ea1Default.getKey()))
            return (Integer.parseInt(ea1Values[1]));
        else if (keyword.equals(ea2Default.getKey()))
            return (Integer.parseInt(ea2Values[1]));
        else if (keyword.equals(ea3Default.getKey()))
            return (Integer.parseInt(ea3Values[1]));
        else if (keyword.equals(ea4Default.getKey()))
            return (Integer.parseInt(ea4Values[1]));
        else if (keyword.equals(ea5Default.getKey()))
            return (Integer.parseInt(ea5Values[1]));
        else if (keyword.equals(ea6Default.getKey()))
            return (Integer.parseInt(ea6Values[1]));
        else if (keyword.equals(ea7Default.getKey()))
            return (Integer.parseInt(ea7Values[1]));
        else if (keyword.equals(ea8Default.getKey()))
            return (Integer.parseInt(ea8Values[1]));
        else if (keyword.equals(esa7Default.getKey()))
            return (Integer.parseInt(esa7Values[1]));
        else if (keyword.equals(esa8Default.getKey()))
            return (Integer.parseInt(esa8Values[1]));
        else if (keyword.equals(defaultSecuredClientDefault.getKey()))
            return (Integer.parseInt(defaultSecuredClientValues[1]));
        else if (keyword.equals(fillingRateDefault.getKey()))
            return (Integer.parseInt(fillingRateValues[1]));
        else if (keyword.equals(iterationNumberDefault.getKey()))
            return (Integer.parseInt(iterationNumberValues[1]));
        else if (keyword.equals(logicPortCfgDefault.getKey()))
            return (Integer.parseInt(logicPortCfgValues[1]));
        else if (keyword.equals(logicPortsValueDefault.getKey()))
            return (Integer.parseInt(logicPortsValueValues[1]));
        else if (keyword.equals(networkNumberDefault.getKey()))
            return (Integer.parseInt(networkNumberValues[1]));
        else if (keyword.equals(numberOfCopyDefault.getKey()))
            return (Integer.parseInt(numberOfCopyValues[1]));
        else if (keyword.equals(radioChannelDefault.getKey()))
            return (Integer.parseInt(radioChannelMax));
        else if (keyword.equals(radioChannel2Default.getKey()))
            return (Integer.parseInt(radioChannel2Max));
        else if (keyword.equals(repeaterNumberDefault.getKey()))
            return (Integer.parseInt(repeaterNumberValues[1]));
        else if (keyword.equals(telemetryClientTimeDefault.getKey()))
            return (Integer.parseInt(telemetryClientTimeValues[1]));
        else if (keyword.equals(telemetrySrvTimeDefault.getKey()))
            return (Integer.parseInt(telemetrySrvTimeValues[1]));
        else if (keyword.equals(timeOutOnSerialDefault.getKey()))
            return (Integer.parseInt(timeOutOnSerialValues[1]));
        else
        {
            MainFrame.writeInLog("MCV5::getMaxFromKeyword does not handle '" + keyword + "' data : can not check the value");
            return 0;
        }
    }

    public boolean setPeerDefaultConfig()
    {
        // Applies peerDefaultConfigData to the device. Each pair whose target differs from the
        // current value gets "AT" + address + "=" + coded value, or the displayed value when no
        // coding applies, and the acknowledgement is checked. The first missing or refused answer
        // returns false and leaves earlier commands applied. Apart from the port's serial
        // settings, no field value is written here, so getDataFromKeyword reports the old value
        // until init reads the device again.
        StringWithKey field = null;
        String currVal = null;
        String defaultVal = null;
        ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
        ConfigAnswer ans = cfgMdm.answer;
        int timeOut = cfgMdm.timeOut.hayes;
        String command = null, answer = null, register = null, val = null;
        boolean serialPortChanged = false;

        for (int i=0;i<peerDefaultConfigData.length;i++)
        {
            field = peerDefaultConfigData[i];
            currVal = getDataFromKeyword(field.getKey());
            defaultVal = field.getValue();
            // Only entries whose current text differs are sent, so a second call after a full
            // success sends nothing.
            if (!currVal.equals(defaultVal))
            {
                // timeOut is read again for every changed entry, but from the same row each time.
                timeOut = cfgMdm.timeOut.hayes;
                register = getAddressFromKeyword(field.getKey());
                val = getCodedFromKeyword(field.getKey(),defaultVal);
                if (val ==null)
                    val = defaultVal;
                // With a key whose real value "19200" maps to a coded "5" and address "+XXX", the
                // command is "AT+XXX=5".
                command = "AT"+register+"="+val;
                answer = port.handleMessage(command,true,timeOut,true);
                // No answer shows a warning quoting the command and returns false. The port window
                // is not closed, even when a serial setting was already changed earlier in the
                // loop.
                if (answer == null)
                {
                    String s = "no answer received to '" + command + "' command";
                    String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, s, res.getString("DEFAULT_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.WARNING_MESSAGE, null,
                            options, options[0]);

                    return false;
                }

// verify that the answer is OK
                String ans1 = cfgMdm.answer.ack1;
                // Same acknowledgement rule as init: the answer must begin with a non-empty ack1
                // or ack2.
                String ans2 = cfgMdm.answer.ack2;
                boolean longEnough1 = answer.length() >= ans1.length() && ans1.length()>0;
                boolean longEnough2 = answer.length() >= ans2.length() && ans2.length()>0;
                boolean beginEq1 = false;
                boolean beginEq2 = false;
                if (longEnough1)
                    beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
                if (longEnough2)
                    beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
                if (!beginEq1 && !beginEq2)
                {
                    MainFrame.writeInLog("The modem answered a problem");
                    return(false);
                }
                MainFrame.writeInLog("message received : '"+answer+ "' - initialization done");

//several parameters are part of the communication serial port parameters
                if (field.getKey().equals(getBitRateKey()))
                {
                    // A changed serial setting is copied into the port's own object and applied at
                    // once with updateSerialPort, so the remaining commands in the loop are sent
                    // with the new settings.
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.bitRateDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getDataBitsKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.dataBitsDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getStopBitsKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.stopBitsDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getParityKey()))
                {
                    serialPortChanged = true;
                    // set the new value in the serial object
                    (port.parityDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getFlowControlKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.flowControlDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
            }
        }
        // After the loop, any serial change closes the port window, found by its title: the
        // configured prefix followed by the port name. A missing window is only logged.
        if (serialPortChanged)
        {   // implique la réouverture du port
// ici on ferme la fenêtre
            MainFrame.writeInLog("Close the port window");
            String title = String.valueOf(MainFrame.data.portWndTitle) +
                                String.valueOf(port.name);
            int posWnd = MainFrame.FindWindowInList(title);
            if (posWnd != -1)
                {
                    MainFrame.getWindow(posWnd).dispose();
                }
            else
                MainFrame.writeInLog("portWindow '"+title+"' not found");
        }
        return(true);
    }

    /**
     * Same procedure as setPeerDefaultConfig, applied to networkDefaultConfigData, with the same
     * stop conditions, port updates and window closing.
     */
    public boolean setNetworkDefaultConfig()
    {
        StringWithKey field = null;
        String currVal = null;
        String defaultVal = null;
        ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
        ConfigAnswer ans = cfgMdm.answer;
        int timeOut = cfgMdm.timeOut.hayes;
        String command = null, answer = null, register = null, val = null;
        boolean serialPortChanged = false;

        for (int i=0;i<networkDefaultConfigData.length;i++)
        {
            field = networkDefaultConfigData[i];
            currVal = getDataFromKeyword(field.getKey());
            defaultVal = field.getValue();
            // Values that differ only in case or spacing count as different, so such an entry is
            // sent again.
            if (!currVal.equals(defaultVal))
            {
                timeOut = cfgMdm.timeOut.hayes;
                register = getAddressFromKeyword(field.getKey());
                val = getCodedFromKeyword(field.getKey(),defaultVal);
                if (val ==null)
                    val = defaultVal;
                command = "AT"+register+"="+val;
                answer = port.handleMessage(command,true,timeOut,true);
                if (answer == null)
                {
                    String s = "no answer received to '" + command + "' command";
                    String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, s, res.getString("DEFAULT_CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.WARNING_MESSAGE, null,
                            options, options[0]);

                    return false;
                }

// verify that the answer is OK
                String ans1 = cfgMdm.answer.ack1;
                String ans2 = cfgMdm.answer.ack2;
                boolean longEnough1 = answer.length() >= ans1.length() && ans1.length()>0;
                boolean longEnough2 = answer.length() >= ans2.length() && ans2.length()>0;
                boolean beginEq1 = false;
                boolean beginEq2 = false;
                if (longEnough1)
                    beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
                if (longEnough2)
                    beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
                if (!beginEq1 && !beginEq2)
                {
                    MainFrame.writeInLog("The modem answered a problem");
                    return(false);
                }
                MainFrame.writeInLog("message received : '"+answer+ "' - initialization done");

//several parameters are part of the communication serial port parameters
                if (field.getKey().equals(getBitRateKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.bitRateDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getDataBitsKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.dataBitsDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getStopBitsKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.stopBitsDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getParityKey()))
                {
                    serialPortChanged = true;
                    // set the new value in the serial object
                    (port.parityDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
                else if (field.getKey().equals(getFlowControlKey()))
                {
                    serialPortChanged = true;
                    //set the new value in the serial object
                    (port.flowControlDefault).setValue(defaultVal);
                    port.updateSerialPort();
                }
            }
        }
        if (serialPortChanged)
        {   // implique la réouverture du port
// ici on ferme la fenêtre
            MainFrame.writeInLog("Close the port window");
            String title = String.valueOf(MainFrame.data.portWndTitle) +
                                String.valueOf(port.name);
            int posWnd = MainFrame.FindWindowInList(title);
            if (posWnd != -1)
                {
                    MainFrame.getWindow(posWnd).dispose();
                }
            else
                MainFrame.writeInLog("portWindow '"+title+"' not found");
        }
        return(true);
    }

    /**
     * The serial number is the object's text form: "???" until init or a keyword setter replaces
     * it.
     */
    public String toString()
    {
        return(serialNumber.getValue());
    }
}
