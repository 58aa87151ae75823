package modems;

import configure.ConfigAcquisition;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * Modem model whose config entry is found by the type "M433MC-V2" or by file extension. It holds,
 * per setting, a default, an address and the allowed values, in Real/Coded pairs or two-entry
 * arrays.
 */
public class MCV2 extends MtcModem implements MtcModemInterface {

    /**
     * Messages and dialog titles are read from this bundle, chosen by MainFrame.data.bundleName.
     */
    private ResourceBundle res;

    //--------------------------------------------------------------------------------------------
    // Serial port

    public StringWithKey	type 				= new StringWithKey();
    public StringWithKey	version 			= new StringWithKey();
    public StringWithKey	serialNumber 		= new StringWithKey();

    // frequency

    public StringWithKey		frequencyDefault 	= new StringWithKey();
    public String		    	frequencyAddress 	= "";
    public String				frequencyUnit		= "";
    public String[]		    	frequencyRealValues;
    public String[]		    	frequencyCodedValues;

    // bitrate

    public StringWithKey		bitRateDefault 		= new StringWithKey();
    public String		    	bitRateAddress 		= "";
    public String[]		    	bitRateRealValues;
    public String[]		    	bitRateCodedValues;

    // data bits

    public StringWithKey		dataBitsDefault 	= new StringWithKey();
    public String		    	dataBitsAddress 	= "";
    public String[]		    	dataBitsRealValues;
    public String[]		    	dataBitsCodedValues;

    // stop bits

    public StringWithKey		stopBitsDefault 	= new StringWithKey();
    public String		    	stopBitsAddress 	= "";
    public String[]		    	stopBitsRealValues;
    public String[]		    	stopBitsCodedValues;

    // parity

    public StringWithKey		parityDefault 		= new StringWithKey();
    public String		    	parityAddress 		= "";
    public String[]		    	parityRealValues;
    public String[]		    	parityCodedValues;

    // flow control

    public StringWithKey		flowControlDefault 	= new StringWithKey();
    public String		    	flowControlAddress 	= "";
    public String[]		    	flowControlRealValues;
    public String[]		    	flowControlCodedValues;

    // time out on serial
    public StringWithKey		timeOutOnSerialDefault 	= new StringWithKey();
    public String		    	timeOutOnSerialAddress 	= "";
    public String				timeOutOnSerialUnit		= "";
    public String[]		    	timeOutOnSerialValues;

    // serial link type

    public StringWithKey		serialLinkDefault 	= new StringWithKey();
    public String		    	serialLinkAddress 	= "";
    public String[]		    	serialLinkRealValues;
    public String[]		    	serialLinkCodedValues;

    // serial link type 2

    public StringWithKey		serialLink2Default 	= new StringWithKey();
    public String		    	serialLink2Address 	= "";
    public String[]		    	serialLink2RealValues;
    public String[]		    	serialLink2CodedValues;

    // filling rate

    public StringWithKey		fillingRateDefault 	= new StringWithKey();
    public String		    	fillingRateAddress 	= "";
    public String[]				fillingRateValues;

    //--------------------------------------------------------------------------------------------
    // Transmission

    public StringWithKey		transmissionRateDefault = new StringWithKey();
    public String		    	transmissionRateAddress = "";
    public String[]		    	transmissionRateRealValues;
    public String[]		    	transmissionRateCodedValues;
    public String				transmissionRateUnit	= "";
    public StringWithKey		radioChannelDefault 	= new StringWithKey();
    public String		    	radioChannelAddress 	= "";
    public String				radioChannelMax			= "";
    public StringWithKey		durationCarrierDefault 	= new StringWithKey();
    public String		    	durationCarrierAddress 	= "";
    public String[]				durationCarrierValues;
    /**
     * Unlike frequencyUnit and timeOutOnSerialUnit, which start empty, this unit is preset.
     */
    public String				durationCarrierUnit		= "msec";

    //--------------------------------------------------------------------------------------------
    // Network

    public StringWithKey		radioChannel2Default 	= new StringWithKey();
    public String		    	radioChannel2Address 	= "";
    public String				radioChannel2Max		= "";
    public StringWithKey		operatingModeDefault 		= new StringWithKey();
    public String		    	operatingModeAddress 		= "";
    public String[]		    	operatingModeRealValues;
    public String[]		    	operatingModeCodedValues;
    public StringWithKey		autoRepeatDefault 		= new StringWithKey();
    public String		    	autoRepeatAddress 		= "";
    public String[]		    	autoRepeatRealValues;
    public String[]		    	autoRepeatCodedValues;
    public StringWithKey		iterationNumberDefault 	= new StringWithKey();
    public String		    	iterationNumberAddress 	= "";
    public String[]				iterationNumberValues;
    // Repeater
    public StringWithKey		repeaterNumberDefault 	= new StringWithKey();
    public String		    	repeaterNumberAddress 	= "";
    public String[]				repeaterNumberValues;
    public StringWithKey		networkNumberDefault 	= new StringWithKey();
    public String		    	networkNumberAddress 	= "";
    public String[]				networkNumberValues;

    public StringWithKey		clientIdDefault 	= new StringWithKey();
    public String		    	clientIdAddress 	= "";
    public String[]				clientIdValues;
    public StringWithKey		clientNumberDefault = new StringWithKey();
    public String		    	clientNumberAddress = "";
    public String[]				clientNumberValues;
    public StringWithKey		frameFormatDefault = new StringWithKey();
    public String		    	frameFormatAddress = "";
    public String[]				frameFormatRealValues;
    public String[]		    	frameFormatCodedValues;
    public StringWithKey		networkClientIdDefault = new StringWithKey();
    public String		    	networkClientIdAddress = "";
    public String[]				networkClientIdRealValues;
    public String[]		    	networkClientIdCodedValues;
    public StringWithKey		networkCrDefault = new StringWithKey();
    public String		    	networkCrAddress = "";
    public String[]				networkCrRealValues;
    public String[]		    	networkCrCodedValues;
    public StringWithKey		logicPortCfgDefault = new StringWithKey();
    public String		    	logicPortCfgAddress = "";
    public String[]				logicPortCfgValues;
    public StringWithKey		analogPortCfgDefault = new StringWithKey();
    public String		    	analogPortCfgAddress = "";
    public String[]				analogPortCfgValues;
    public StringWithKey		configurationDefault = new StringWithKey();
    public String		    	configurationAddress = "";
    public String[]				configurationRealValues;
    public String[]				configurationCodedValues;
    public StringWithKey		telemetrySrvTimeDefault = new StringWithKey();
    public String		    	telemetrySrvTimeAddress = "";
    public String[]				telemetrySrvTimeValues;
    /**
     * Both telemetry time units are preset to "second", while the other units start empty.
     */
    public String				telemetrySrvTimeUnit	= "second";
    public StringWithKey		telemetryClientTimeDefault = new StringWithKey();
    public String		    	telemetryClientTimeAddress = "";
    public String[]				telemetryClientTimeValues;
    public String				telemetryClientTimeUnit	= "second";
    public StringWithKey		numberOfCopyDefault = new StringWithKey();
    public String		    	numberOfCopyAddress = "";
    public String[]				numberOfCopyValues;
    public StringWithKey		logicPortsValueDefault = new StringWithKey();
    public String		    	logicPortsValueAddress = "";
    public String[]				logicPortsValueValues;



    //--------------------------------------------------------------------------------------------
    // for acquisition

    public ConfigAcquisition[]	dataServerToResetForAcquisition;
    /**
     * Neither reset array is allocated in defaultInit; both stay null after construction.
     */
    public ConfigAcquisition[]	dataClientToResetForAcquisition;
    public String[]				dataToCopyFromServerForAcquisition;

    public String		peerOperatingKey 		= "";
    public String		peerOperatingDefault 	= "";
    public String[]		peerOperatingModes;

    public String		networkOperatingKey 	= "";
    public String		networkOperatingDefault = "";
    public String[]		networkOperatingModes;

    public StringWithKey[]	peerDefaultConfigData;
    public StringWithKey[]	networkDefaultConfigData;


    //--------------------------------------------------------------------------------------------
// extended registers

    public String[] registersName;
    public String[] registersValues;
    public String[] registersDescription;


    //--------------------------------------------------------------------------------------------
// constructors

    public MCV2(MtcPort port) {
        super(port);
        // getBundle throws MissingResourceException if no bundle named "modems." plus bundleName
        // exists, so the constructor fails before any other setup.
        this.res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

        // "???" stays visible until real values replace it, so an unread modem shows placeholders
        // rather than blanks.
        this.type.setValue("???");
        this.version.setValue("???");
        // The keys for version and serialNumber are set here; the key for type is not.
        this.version.setKey("- version -");

        this.serialNumber.setValue("???");
        this.serialNumber.setKey("- serial number -");


        //check if we know the modem or not
        boolean nouToAdd = true;

        int modemsLen = MainFrame.data.modemArray.length;


        // The loop counter is the field posInConfig itself, so after a break it keeps the index of
        // the matching config entry. Without a match it ends equal to modemsLen, which is not a
        // valid index.
        for (this.posInConfig = 0; this.posInConfig < modemsLen; this.posInConfig++) {

            // Only the first entry whose type equals "M433MC-V2" is used. Later duplicates are
            // never reached.
            if (MainFrame.data.modemArray[this.posInConfig].type.equals("M433MC-V2")) {

                nouToAdd = false;

                break;
            }


        }
        if (nouToAdd) {

            // This constructor uses its own message key for an unknown modem; the file constructor
            // uses modem_type_not_known.
            String msg = this.res.getString("MC_V2_modem_type_not");
            String[] options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            // The dialog has no parent frame and blocks until the single option is chosen.
            JOptionPane.showOptionDialog(null, msg, this.res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);


            // Exits the whole JVM with status 8 after the dialog is closed. The lines below index
            // modemArray with posInConfig and rely on this call never returning; if it did,
            // posInConfig would equal modemsLen and the access would go out of bounds.
            System.exit(8);
        }

        this.valuesArraySize = MainFrame.data.modemArray[this.getPosInConfig()].nb_max_values;
        this.registersArraySize = MainFrame.data.modemArray[this.getPosInConfig()].nb_max_registers;


        // Must run after both sizes are set, since defaultInit sizes its arrays from
        // valuesArraySize and registersArraySize. If either were zero, the arrays would be empty;
        // if negative, allocation would throw NegativeArraySizeException.
        this.defaultInit();

    }

    //----------------------------------------------------------------------
    public MCV2(String file, long len) {

        // The file-based constructor; len is the file's length and decides shallBeSaved below.
        super(file);

        this.res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

        this.type.setValue("???");
        this.version.setValue("???");
        this.version.setKey("- version -");

        this.serialNumber.setValue("???");
        this.serialNumber.setKey("- serial number -");


        //check if we know the modem or not

        boolean nouToAdd = true;
        String currExtension = this.getExtension(file);

        int modemsLen = MainFrame.data.modemArray.length;


        for (this.posInConfig = 0; this.posInConfig < modemsLen; this.posInConfig++) {

            // The modem is identified by the file's extension, not by its type string. The first
            // config entry with an equal extension wins.
            if (MainFrame.data.modemArray[this.posInConfig].fileExtension.equals(currExtension)) {

                nouToAdd = false;

                break;

            }


        }


        if (nouToAdd) {

            String msg = this.res.getString("modem_type_not_known");
            String[] options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, this.res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);


            // Same exit as in the port constructor. The indexing with posInConfig just below is
            // valid only because an unknown extension never gets past this point.
            System.exit(8);
        }

        this.valuesArraySize = MainFrame.data.modemArray[this.posInConfig].nb_max_values;
        this.registersArraySize = MainFrame.data.modemArray[this.posInConfig].nb_max_registers;

        // The file name is stored here in addition to being passed to the superclass constructor.
        this.fileName = file;


        // Only a length of exactly zero marks the configuration as needing a save. Any other
        // value, including a negative one, clears the flag.
        if (len != 0) {
            this.shallBeSaved = false;
        } else {

            MainFrame.writeInLog("the file is empty");

            this.shallBeSaved = true;
        }

        // Same ordering as in the port constructor: the sizes and shallBeSaved are set before the
        // arrays are built.
        this.defaultInit();

    }

    //--------------------------------------------------------------------------------------------
    private void defaultInit() {


        // Each Real/Coded pair is allocated with the same size, so index i in one array lines up
        // with index i in the other.
        this.frequencyRealValues = new String[this.valuesArraySize];
        this.frequencyCodedValues = new String[this.valuesArraySize];

        this.bitRateRealValues = new String[this.valuesArraySize];
        this.bitRateCodedValues = new String[this.valuesArraySize];

        this.dataBitsRealValues = new String[this.valuesArraySize];
        this.dataBitsCodedValues = new String[this.valuesArraySize];

        this.stopBitsRealValues = new String[this.valuesArraySize];
        this.stopBitsCodedValues = new String[this.valuesArraySize];

        this.parityRealValues = new String[this.valuesArraySize];
        this.parityCodedValues = new String[this.valuesArraySize];

        this.flowControlRealValues = new String[this.valuesArraySize];
        this.flowControlCodedValues = new String[this.valuesArraySize];

        this.serialLinkRealValues = new String[this.valuesArraySize];
        this.serialLinkCodedValues = new String[this.valuesArraySize];

        this.serialLink2RealValues = new String[this.valuesArraySize];
        this.serialLink2CodedValues = new String[this.valuesArraySize];

        this.transmissionRateRealValues = new String[this.valuesArraySize];
        this.transmissionRateCodedValues = new String[this.valuesArraySize];

        this.operatingModeRealValues = new String[this.valuesArraySize];
        this.operatingModeCodedValues = new String[this.valuesArraySize];

        this.autoRepeatRealValues = new String[this.valuesArraySize];
        this.autoRepeatCodedValues = new String[this.valuesArraySize];

        this.frameFormatRealValues = new String[this.valuesArraySize];
        this.frameFormatCodedValues = new String[this.valuesArraySize];

        this.networkClientIdRealValues = new String[this.valuesArraySize];
        this.networkClientIdCodedValues = new String[this.valuesArraySize];

        this.networkCrRealValues = new String[this.valuesArraySize];
        this.networkCrCodedValues = new String[this.valuesArraySize];

        this.configurationRealValues = new String[this.valuesArraySize];
        this.configurationCodedValues = new String[this.valuesArraySize];

        this.dataToCopyFromServerForAcquisition = new String[this.valuesArraySize];

        this.peerOperatingModes = new String[this.valuesArraySize];
        this.networkOperatingModes = new String[this.valuesArraySize];

        //and initialize them with empty string

        for (int i = 0; i < this.valuesArraySize; i++) {

            // Every element starts as "" rather than null, so code reading these arrays before
            // they are filled sees empty strings.
            this.frequencyRealValues[i] = "";
            this.frequencyCodedValues[i] = "";

            this.bitRateRealValues[i] = "";
            this.bitRateCodedValues[i] = "";

            this.dataBitsRealValues[i] = "";
            this.dataBitsCodedValues[i] = "";

            this.stopBitsRealValues[i] = "";
            this.stopBitsCodedValues[i] = "";

            this.parityRealValues[i] = "";
            this.parityCodedValues[i] = "";

            this.flowControlRealValues[i] = "";
            this.flowControlCodedValues[i] = "";

            this.serialLinkRealValues[i] = "";
            this.serialLinkCodedValues[i] = "";

            this.serialLink2RealValues[i] = "";
            this.serialLink2CodedValues[i] = "";

            this.transmissionRateRealValues[i] = "";
            this.transmissionRateCodedValues[i] = "";

            this.operatingModeRealValues[i] = "";
            this.operatingModeCodedValues[i] = "";

            this.autoRepeatRealValues[i] = "";
            this.autoRepeatCodedValues[i] = "";

            this.frameFormatRealValues[i] = "";
            this.frameFormatCodedValues[i] = "";

            this.networkClientIdRealValues[i] = "";
            this.networkClientIdCodedValues[i] = "";

            this.networkCrRealValues[i] = "";
            this.networkCrCodedValues[i] = "";

            this.configurationRealValues[i] = "";
            this.configurationCodedValues[i] = "";

            this.dataToCopyFromServerForAcquisition[i] = "";

            this.peerOperatingModes[i] = "";
            this.networkOperatingModes[i] = "";
        }


        // These arrays are fixed at two entries, independent of nb_max_values in the config.
        this.timeOutOnSerialValues = new String[2];
        this.fillingRateValues = new String[2];
        this.durationCarrierValues = new String[2];

        this.iterationNumberValues = new String[2];
        this.repeaterNumberValues = new String[2];
        this.networkNumberValues = new String[2];

        this.clientIdValues = new String[2];
        this.clientNumberValues = new String[2];

        this.logicPortCfgValues = new String[2];
        this.analogPortCfgValues = new String[2];

        this.telemetrySrvTimeValues = new String[2];
        this.telemetryClientTimeValues = new String[2];

        this.numberOfCopyValues = new String[2];

        this.logicPortsValueValues = new String[2];

        for (int i = 0; i < 2; i++) {

            this.timeOutOnSerialValues[i] = "";
            this.fillingRateValues[i] = "";
            this.durationCarrierValues[i] = "";

            this.iterationNumberValues[i] = "";
            this.repeaterNumberValues[i] = "";
            this.networkNumberValues[i] = "";

            this.clientIdValues[i] = "";
            this.clientNumberValues[i] = "";

            this.logicPortCfgValues[i] = "";
            this.analogPortCfgValues[i] = "";

            this.telemetrySrvTimeValues[i] = "";
            this.telemetryClientTimeValues[i] = "";

            this.numberOfCopyValues[i] = "";
            this.logicPortsValueValues[i] = "";
        }


        // The register arrays are sized from nb_max_registers, not nb_max_values. The three arrays
        // share one size so a register's name, value and description use the same index.
        this.registersName = new String[this.registersArraySize];

        this.registersValues = new String[this.registersArraySize];

        this.registersDescription = new String[this.registersArraySize];
        for (int i = 0; i < this.registersArraySize; i++) {

            this.registersName[i] = "";

            this.registersValues[i] = "";

            this.registersDescription[i] = "";
        }

        // Only the arrays are allocated here. Unlike the string arrays above, their elements stay
        // null.
        this.peerDefaultConfigData = new StringWithKey[this.valuesArraySize];
        this.networkDefaultConfigData = new StringWithKey[this.valuesArraySize];

    }

}
