/*
 * Models one configurable radio modem as a set of settings, each kept as a current value with its
 * key, a register address and either parallel real/coded lists or a [min, max] pair. A constructor
 * finds the modem's entry in MainFrame.data.modemArray and sizes every array through defaultInit.
 * init(File) hands an XML file to a ParseMCV2Config content handler built on this object, while
 * init(boolean, boolean, boolean) reads the settings from the device with AT<address>? queries
 * over the MtcPort. Keyword and address lookups map a setting's key or register to its value,
 * lists, bounds or coded form, and setPeerDefaultConfig or setNetworkDefaultConfig write differing
 * values back with AT<address>=<value>.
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

import window.MCV2Window;

/**
 * Every setting follows one pattern: a StringWithKey named ...Default whose key identifies the
 * setting and whose value is its current real value, a ...Address string naming its register, and
 * either two parallel ...RealValues/...CodedValues lists or one two-entry ...Values array. The
 * first kind is a list setting, where the user picks a real value and the modem stores its code;
 * the second is a range setting, where the value is a plain integer checked against index 0 as
 * minimum and index 1 as maximum. The long if-chains further down dispatch on exactly these
 * groups.
 */
public class MCV2 extends MtcModem implements MtcModemInterface {

    /**
     * Localised message bundle loaded from "modems." plus MainFrame.data.bundleName in both
     * constructors; most dialog texts below are fetched from it by key, and
     * ResourceBundle.getString throws MissingResourceException for a key the bundle lacks.
     */
    private ResourceBundle res;

    //--------------------------------------------------------------------------------------------
    // Serial port

    public StringWithKey	type 				= new StringWithKey();
    /**
     * version and serialNumber start as "???" and get fixed keys in the constructors;
     * init(boolean, boolean, boolean) overwrites their values from the device's answer to the
     * version question, and getDataFromKeyword returns them by those keys.
     */
    public StringWithKey	version 			= new StringWithKey();
    public StringWithKey	serialNumber 		= new StringWithKey();

    // frequency

    public StringWithKey		frequencyDefault 	= new StringWithKey();
    /**
     * Register address used to build the AT read and write commands. An empty string means no
     * address is configured, so init skips the read and keeps the current value; an address
     * containing a dot, in the form "register.mask", names a bit field that updateByteFields
     * decodes from the whole register.
     */
    public String		    	frequencyAddress 	= "";
    public String				frequencyUnit		= "";
    /**
     * frequencyRealValues and frequencyCodedValues are parallel: index i pairs a value shown to
     * the user with the code the modem stores, so a FindValue position found in one array is read
     * in the other. defaultInit gives both valuesArraySize slots filled with empty strings.
     */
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
    /**
     * Range setting: timeOutOnSerialValues holds exactly two strings, index 0 the minimum and
     * index 1 the maximum, both accepted when init and checkValueFromKeyword check a value against
     * them.
     */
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
    /**
     * A channel count, not the highest channel: valid channels run from 0 to radioChannelMax - 1.
     * init derives it from the transmission rate, and getScanning, getValuesFromKeyword,
     * checkValueFromKeyword and getMaxFromKeyword parse it with Integer.parseInt, so it has to
     * hold a decimal integer by the time they run.
     */
    public String				radioChannelMax			= "";
    public StringWithKey		durationCarrierDefault 	= new StringWithKey();
    public String		    	durationCarrierAddress 	= "";
    public String[]				durationCarrierValues;
    /**
     * durationCarrierUnit starts as "msec"; writeModem appends it to the logged carrier duration.
     * The telemetry units below likewise start with fixed texts.
     */
    public String				durationCarrierUnit		= "msec";

    //--------------------------------------------------------------------------------------------
    // Network

    public StringWithKey		radioChannel2Default 	= new StringWithKey();
    public String		    	radioChannel2Address 	= "";
    /**
     * Channel count for the second radio channel, with 0 as the lowest channel like
     * radioChannelMax; init does not derive it, so the range check and getValuesFromKeyword parse
     * whatever value it holds.
     */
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
     * The acquisition reset tables are not allocated by defaultInit; they stay null until
     * assigned, and the matching getters return the fields themselves.
     */
    public ConfigAcquisition[]	dataClientToResetForAcquisition;
    /**
     * Allocated by defaultInit with valuesArraySize empty strings and returned by
     * getServerDataToCopyForAcquisition without copying.
     */
    public String[]				dataToCopyFromServerForAcquisition;

    /**
     * peerOperatingDefault and networkOperatingDefault are returned as they stand by
     * getPeerDefaultMode and getNetworkDefaultMode.
     */
    public String		peerOperatingKey 		= "";
    public String		peerOperatingDefault 	= "";
    /**
     * Mode lists read by getPeerOperatingModes, which prefixes the current operating mode when it
     * is one of them; defaultInit fills every slot with "".
     */
    public String[]		peerOperatingModes;

    public String		networkOperatingKey 	= "";
    public String		networkOperatingDefault = "";
    public String[]		networkOperatingModes;

    /**
     * Each entry pairs a setting key with the value setPeerDefaultConfig or
     * setNetworkDefaultConfig should give it; the loops there walk every slot up to the array
     * length.
     */
    public StringWithKey[]	peerDefaultConfigData;
    public StringWithKey[]	networkDefaultConfigData;


    //--------------------------------------------------------------------------------------------
// extended registers

    public String[] registersName;
    /**
     * registersName, registersValues and registersDescription are parallel and sized to
     * registersArraySize; writeModem treats the first empty name as the end of the used entries.
     */
    public String[] registersValues;
    public String[] registersDescription;


    //--------------------------------------------------------------------------------------------
// constructors

    public MCV2(MtcPort port) {
        // Constructor for a modem attached to a live port. The configuration entry is found by the
        // exact, case-sensitive type text "M433MC-V2", not by any file extension.
        super(port);
        this.res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

        // Placeholder values until init reads the real ones from the device; only version and
        // serial number receive keys here, type gets none in this constructor.
        this.type.setValue("???");
        this.version.setValue("???");
        this.version.setKey("- version -");

        this.serialNumber.setValue("???");
        this.serialNumber.setKey("- serial number -");


        //check if we know the modem or not
        boolean nouToAdd = true;

        int modemsLen = MainFrame.data.modemArray.length;


        // The loop variable is the field posInConfig itself, so after a match it holds the entry's
        // index; with no match it ends equal to modemsLen, which is why the exit below has to come
        // before posInConfig is used as an index.
        for (this.posInConfig = 0; this.posInConfig < modemsLen; this.posInConfig++) {

            if (MainFrame.data.modemArray[this.posInConfig].type.equals("M433MC-V2")) {

                nouToAdd = false;

                break;
            }


        }
        // An unknown type ends the whole program with status 8 once the user has dismissed the
        // error dialog, so nothing after this block runs in that case.
        if (nouToAdd) {

            String msg = this.res.getString("MC_V2_modem_type_not");
            String[] options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, this.res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);


            System.exit(8);
        }

        // Array capacities come from the matched entry: valuesArraySize bounds every real/coded
        // list and registersArraySize the register tables. defaultInit must run after these two
        // assignments because it allocates with them.
        this.valuesArraySize = MainFrame.data.modemArray[this.getPosInConfig()].nb_max_values;
        this.registersArraySize = MainFrame.data.modemArray[this.getPosInConfig()].nb_max_registers;


        this.defaultInit();

    }

    //----------------------------------------------------------------------
    public MCV2(String file, long len) {

        // Constructor for a modem loaded from a file. The configuration entry is the first one
        // whose fileExtension equals getExtension(file); no type text is compared.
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


        // Same search as in the port constructor: posInConfig keeps the matching index, or ends at
        // modemsLen when no extension matches.
        for (this.posInConfig = 0; this.posInConfig < modemsLen; this.posInConfig++) {

            if (MainFrame.data.modemArray[this.posInConfig].fileExtension.equals(currExtension)) {

                nouToAdd = false;

                break;

            }


        }


        // An unknown extension shows the "modem_type_not_known" dialog and ends the program with
        // status 8, the same status as an unknown type.
        if (nouToAdd) {

            String msg = this.res.getString("modem_type_not_known");
            String[] options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, this.res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);


            System.exit(8);
        }

        // Indexing with posInConfig is in range here because the exit above removed the no-match
        // case.
        this.valuesArraySize = MainFrame.data.modemArray[this.posInConfig].nb_max_values;
        this.registersArraySize = MainFrame.data.modemArray[this.posInConfig].nb_max_registers;

        this.fileName = file;


        // len is the file length given by the caller: a non-empty file marks the modem as already
        // saved, while an empty one is logged and flagged shallBeSaved so it is treated as
        // unsaved.
        if (len != 0) {
            this.shallBeSaved = false;
        } else {

            MainFrame.writeInLog("the file is empty");

            this.shallBeSaved = true;
        }

        // Both constructors finish the same way, allocating all arrays only after the sizes are
        // known.
        this.defaultInit();

    }

    //--------------------------------------------------------------------------------------------
    private void defaultInit() {


        // Allocates every list array before anything writes to it; each list gets valuesArraySize
        // slots, so the real and coded arrays of one setting always have equal lengths and a
        // FindValue index from one is valid in the other.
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

            // Empty strings instead of nulls let equals and FindValue run on any slot; unused
            // slots therefore show up as "" entries in the lists and in getPeerOperatingModes'
            // result.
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


        // Range arrays always have two entries, index 0 the minimum and index 1 the maximum,
        // whatever valuesArraySize is.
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


        // The register tables use their own size, registersArraySize, taken from the same
        // configuration entry.
        this.registersName = new String[this.registersArraySize];

        this.registersValues = new String[this.registersArraySize];

        this.registersDescription = new String[this.registersArraySize];
        for (int i = 0; i < this.registersArraySize; i++) {

            this.registersName[i] = "";

            this.registersValues[i] = "";

            this.registersDescription[i] = "";
        }

        // The default-configuration tables get valuesArraySize slots but no StringWithKey objects;
        // their entries stay null here.
        this.peerDefaultConfigData = new StringWithKey[this.valuesArraySize];
        this.networkDefaultConfigData = new StringWithKey[this.valuesArraySize];

    }


  // Opens the port if needed, reads the version, the serial number and every register whose
  // address is known, and keeps the values found as defaults.
  // toHayes means that the modem is first put in Hayes mode.
  // fromHayes means that at the end the operating mode message is sent to the modem.
  // closePort means that the port is closed at the end.

  public boolean init(boolean toHayes,boolean fromHayes, boolean closePort) { 

    //  *******   Open and check the port  ************************************************
    
    if (!port.port.isOpen()) {
      // The port is opened only when it is closed, so a caller that passes closePort = false can
      // reuse the open port in the next call; a failure to open returns false before anything is
      // sent.
      MainFrame.writeInLog("Open port "+port.name);
      try {
        port.port.open();
      } catch (IOException e) {
        MainFrame.writeInLog("can not open port "+port.name);
        return false;
      }
      // buildConnectInfo is called after each open or close in this method, keeping the connection
      // information in step with the port state.
      MainFrame.buildConnectInfo();
    }

  //  **************   Set the element MCV2 in Hayes mode, if requested  *******************

    ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];
    // mdmCfg is the entry found by the constructor; every command text and time-out used below
    // comes from it.
    if (toHayes) {
      String toHayesCmd= mdmCfg.command.toHayesMessage;
      int toHayesTimeout= mdmCfg.timeOut.toHayes;
      MainFrame.writeInLog("To mode Hayes, send '"+toHayesCmd+"' (timeout "+toHayesTimeout+")");
      // handleMessage gives null when nothing arrives within the time-out; that case warns the
      // user, closes the port and returns false, so init goes on only after an acknowledged switch
      // to Hayes mode.
      String answer=port.handleMessage(toHayesCmd,false,toHayesTimeout,true); // debug
      if (answer == null) {
        // no answer: warn the user, close the port and give up
        String msg=res.getString("can_not_initialize")+serialNumber.getValue()+"'";
        String[] options={MainFrame.data.dialogWndAnswerValid[0]};
        // Warning dialogs use getType() as their title, so they show "???" until a type value is
        // set.
        JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        try {
          port.port.close();
        } catch (IOException e) {
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else {
        ConfigAnswer ans= MainFrame.data.modemArray[posInConfig].answer;
        String ans1=ans.ack1;
        String ans2=ans.ack2;
        // An acknowledgement matches when the answer starts with ack1 or ack2. An empty ack string
        // never matches, and an answer shorter than the ack is refused before substring runs. For
        // example, with ack1 "OK" the answer "OK\r\n" is accepted and "ERROR" is not.
        boolean longEnough1= (answer.length() >= ans1.length()) && (ans1.length()>0);
        boolean longEnough2= (answer.length() >= ans2.length()) && (ans2.length()>0);
        boolean beginEq1= false;
        boolean beginEq2=false;
        if (longEnough1) {beginEq1= answer.substring(0,ans1.length()).equals(ans1);}
        if (longEnough2) {beginEq2= answer.substring(0,ans2.length()).equals(ans2);}
        // Neither acknowledgement matched: the port is closed and init returns false without any
        // register being read.
        if ( ! (beginEq1 || beginEq2) ) {
          // the modem answered a problem code
          MainFrame.writeInLog("The modem answered a problem");
          MainFrame.writeInLog("NO MANAGED YET : set connected = false");
          try {
            port.port.close();
          } catch (IOException e) {
            MainFrame.writeInLog("Error in port.close : "+e.getMessage());
          }
          MainFrame.buildConnectInfo();
          return false;
        }
        MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
      }
    }

    // we are now in Hayes mode

    //  *****************  Get version and serial number from the modem *****************

      String cmd = mdmCfg.command.askVersionMessage;
      // An empty askVersionMessage skips the version and serial-number step entirely, and version
      // and serialNumber keep "???".
      if (cmd.equals("")) {
        MainFrame.writeInLog("Can not ask version");
      }
      else {
        String answer=port.handleMessage(cmd,true,mdmCfg.timeOut.version,true); // debug
        // Unlike a failed register read, a missing answer to the version question aborts init and
        // closes the port.
        if (answer==null) { // no answer to the version question
          String msg=res.getString("no_answer_to_")+cmd+res.getString("_question");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          // try to close the port
          try {
            port.port.close();
          } catch (IOException e) {
            MainFrame.writeInLog("Error in port.close : "+e.getMessage());
          }
          MainFrame.buildConnectInfo();
          return false;  
        }
        else {
          int beginVersion,posEnd;
          // The first line, up to the first '\r', holds the version after a colon and one more
          // character; the second line is skipped and the third holds the serial number the same
          // way. Each step skips two characters, matching "\r\n" line ends. For example "V:
          // 2.1\r\nX\r\nN: 77\r\n" gives version "2.1" and serial number "77".
          beginVersion=answer.indexOf(':');
          posEnd=answer.indexOf('\r');
          String line;
          if (posEnd != -1) line=answer.substring(0,posEnd);
          else line=answer;
          // The length test keeps substring in range: a line that ends right after the colon, such
          // as "V:", is logged as not recognized and version keeps its previous value.
          if ((beginVersion != -1) && (line.length() >= beginVersion+2)) version.setValue(line.substring(beginVersion+2));
          else MainFrame.writeInLog("Version not recognized : '"+line+"'");
          MainFrame.writeInLog("Version found '"+version.getValue()+"'");
          if (posEnd != -1) {
            // Math.min keeps the cut inside the answer when '\r' is its last character, leaving an
            // empty rest instead of throwing StringIndexOutOfBoundsException.
            answer=answer.substring(Math.min(posEnd+2,answer.length()));
            posEnd=answer.indexOf('\r');
            if (posEnd != -1) {
              answer=answer.substring(Math.min(posEnd+2,answer.length()));
              posEnd=answer.indexOf('\r');
              if (posEnd != -1) line=answer.substring(0,posEnd);
              else line=answer;
              int beginSerialNumber= line.indexOf(':');
              // A third line without a colon, or one ending right after it, leaves serialNumber at
              // its previous value and is only logged.
              if ((beginSerialNumber != -1) && (line.length() >= beginSerialNumber+2) )  {
                String serie= line.substring(beginSerialNumber+2);
                MainFrame.writeInLog("S/R number found : '"+serie+"'");
                serialNumber.setValue(serie);
              }
              else {
                MainFrame.writeInLog("S/R number not recognized : '"+line+"' does not contain ': [version]'");
              }
            }
          }
        } // else not answer = null in the question about version
      }

    //  **********************  Changeable persistent values  *********************

      // Each register with a known address is read with "AT<address>?"; a valid value found
      // replaces the default one, otherwise the user is warned and the default value is kept.

      int timeOut= mdmCfg.timeOut.hayes;
      // Analog port configuration is a range setting: the answer has to start with "<address>=",
      // the rest is parsed as an int and kept only if it lies between analogPortCfgValues[0] and
      // [1], both included. For example, with bounds "0" and "3", an answer "<address>=2" stores
      // "2", while "<address>=5" shows an error and leaves the previous value. Every read uses the
      // Hayes time-out from the configuration entry.
      if (!analogPortCfgAddress.equals("")) {
        cmd= "AT"+analogPortCfgAddress+"?";
        String val="";int begin=0,pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          // No answer to one register is only a warning: init goes on with the next register and
          // keeps this setting's current value.
          String msg=res.getString("no_answer_to_analog");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=analogPortCfgAddress+"=";
          // Answers shorter than the "<address>=" prefix are refused here before substring, which
          // would otherwise throw StringIndexOutOfBoundsException.
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("analog_port");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              // The value is everything after the prefix; it and both bounds have to be decimal
              // integers for Integer.parseInt.
              val=answer.substring(analogPortCfgAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(analogPortCfgValues[0]);
              int valMax=Integer.parseInt(analogPortCfgValues[1]);

              if (valInt >= valMin && valInt <= valMax) {
                analogPortCfgDefault.setValue(val);
              }
              else {
                // The error message names the value found, then the maximum and then the minimum;
                // the setting keeps its previous value.
                String msg=res.getString("analog_port_cfg_bad")+val+res.getString("_found_in_the_modem_")+analogPortCfgValues[1]+res.getString("and_")+
                        analogPortCfgValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("analog_port");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for analog port configuration, default value used");
      }

      // Auto-repeat is a list setting: the code after "<address>=" is searched in
      // autoRepeatCodedValues and the real value at the same index becomes the current value. For
      // example, with coded list {"0","1"} and real list {"off","on"}, the answer "<address>=1"
      // would store "on".
      if (!autoRepeatAddress.equals("")) {
        cmd="AT"+autoRepeatAddress+"?";
        int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_auto1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=autoRepeatAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not16");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              String val=answer.substring(autoRepeatAddress.length()+1);
              pos=MainFrame.FindValue(val,autoRepeatCodedValues);
              if (pos != -1) {
                autoRepeatDefault.setValue(autoRepeatRealValues[pos]);
              }
              else {
                // An unknown code logs every known real value so the device answer can be compared
                // with the configured list; the dialog is an error rather than a warning and the
                // setting keeps its previous value.
                String msg=res.getString("auto_repeat_bad_value")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<autoRepeatRealValues.length;i++) {
                  MainFrame.writeInLog("autoRepeatRealValues["+i+"] = "+autoRepeatRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not16");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if receied answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for auto-repeat, default value used");
      }

      // Bit rate is a list setting read like auto-repeat; the read changes only bitRateDefault and
      // does not reconfigure the open port.
      if (!bitRateAddress.equals("")) {
        cmd="AT"+bitRateAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_bit_rate");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=bitRateAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not1");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(bitRateAddress.length()+1);
              // The stored value is the real one, so later writes go through getCodedFromKeyword
              // to turn it back into the code sent to the modem.
              pos=MainFrame.FindValue(val,bitRateCodedValues);
              if (pos != -1) {
                bitRateDefault.setValue(bitRateRealValues[pos]);
              }
              else {
                String msg=res.getString("bit_rate_bad_value_")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<bitRateRealValues.length;i++) {
                  MainFrame.writeInLog("bitRateRealValues["+i+"] = "+bitRateRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not1");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for bit rate, default value used");
      }

      // Client id is a range setting checked against clientIdValues; the stored value is what
      // isAddressed parses, and getMaxAddressedId reads the upper bound of the same array.
      if (!clientIdAddress.equals("")) {
        cmd="AT"+clientIdAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_client_id");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=clientIdAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("client_id_request");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(clientIdAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(clientIdValues[0]);
              int valMax=Integer.parseInt(clientIdValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                clientIdDefault.setValue(val);
              }
              else {
                String msg=res.getString("client_id_bad_value_")+val+res.getString("_found_in_the_modem_")+clientIdValues[1]+res.getString("and_")+
                        clientIdValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("client_id_request");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for client id, default value used");
      }

      // Frame format is a list setting; getCodedValueFromAddress can later turn the stored real
      // value back into the code read here.
      if (!frameFormatAddress.equals("")) {
        cmd="AT"+frameFormatAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_client_id1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=frameFormatAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("client_id");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(frameFormatAddress.length()+1);
              pos=MainFrame.FindValue(val,frameFormatCodedValues);
              if (pos != -1) {
                frameFormatDefault.setValue(frameFormatRealValues[pos]);
              }
              else {
                String msg=res.getString("client_id1")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<frameFormatRealValues.length;i++) {
                  MainFrame.writeInLog("frameFormatRealValues["+i+"] = "+frameFormatRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("client_id");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for client id transmission, default value used");
      }

      // Client number is a range setting; getClientQuantity returns the value stored here, and
      // getMaxClientId and getMaxClientCount both read clientNumberValues[1].
      if (!clientNumberAddress.equals("")) {
        cmd="AT"+clientNumberAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_client1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=clientNumberAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("client_number_request");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(clientNumberAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(clientNumberValues[0]);
              int valMax=Integer.parseInt(clientNumberValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                clientNumberDefault.setValue(val);
              }
              else {
                String msg=res.getString("client_number_bad")+val+res.getString("_found_in_the_modem_")+clientNumberValues[1]+res.getString("and_")+clientNumberValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("client_number_request");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for client number, default value used");
      }

      // Configuration is a list setting; when no answer arrives, the warning message includes the
      // command text itself, as with the version question.
      if (!configurationAddress.equals("")) {
        cmd="AT"+configurationAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_")+cmd+res.getString("_question");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=configurationAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("configuration_request");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(configurationAddress.length()+1);
              pos=MainFrame.FindValue(val,configurationCodedValues);
              if (pos != -1) {
                configurationDefault.setValue(configurationRealValues[pos]);
              }
              else {
                String msg=res.getString("configuration_bad")+val+res.getString("_found_in_the_modem1");
                for (int i=0;i<configurationRealValues.length;i++) {
                  MainFrame.writeInLog("configurationRealValues["+i+"] = "+configurationRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("configuration_request");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for configuration, default value used");
      }

      // Data bits is a list setting; its real-value array is the one init(File) hands to a newly
      // created port as that port's allowed values.
      if (!dataBitsAddress.equals("")) {
        cmd="AT"+dataBitsAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_data_bits");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=dataBitsAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not2");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(dataBitsAddress.length()+1);
              pos=MainFrame.FindValue(val,dataBitsCodedValues);
              if (pos != -1) {
                dataBitsDefault.setValue(dataBitsRealValues[pos]);
              }
              else {
                String msg=res.getString("data_bits_bad_value_")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<dataBitsRealValues.length;i++) {
                  MainFrame.writeInLog("dataBitsRealValues["+i+"] = "+dataBitsRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not2");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for data bits, default value used");
      }

      // Carrier duration is a range setting, logged with the unit "msec" by writeModem; the value
      // must lie within durationCarrierValues[0] and [1] inclusive.
      if (!durationCarrierAddress.equals("")) {
        cmd="AT"+durationCarrierAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_duration");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=durationCarrierAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not3");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(durationCarrierAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(durationCarrierValues[0]);
              int valMax=Integer.parseInt(durationCarrierValues[1]);

              if (valInt >= valMin && valInt <= valMax) {
                durationCarrierDefault.setValue(val);
              }
              else {
                String msg=res.getString("duration_carrier_bad")+val+res.getString("_found_in_the_modem_")+durationCarrierValues[1]+res.getString("and_")+
                        durationCarrierValues[0]+")";
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not3");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for duration carrier, default value used");
      }

      // Filling rate is a range setting checked against fillingRateValues; out-of-range answers
      // show an error and keep the previous value.
      if (!fillingRateAddress.equals("")) {
        cmd="AT"+fillingRateAddress+"?";
        int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_filling1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=fillingRateAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not9");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              String val=answer.substring(fillingRateAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(fillingRateValues[0]);
              int valMax=Integer.parseInt(fillingRateValues[1]);

              if (valInt >= valMin && valInt <= valMax) {
                fillingRateDefault.setValue(val);
              }
              else {
                String msg=res.getString("filling_rate_bad")+val+res.getString("_found_in_the_modem_")+fillingRateValues[1]+res.getString("and_")+fillingRateValues[0]+")";
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not9");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for filling rate, default value used");
      }

      // Flow control is a list setting; updateInitSerialData later requires the stored real value
      // to appear in the port's own flow-control list.
      if (!flowControlAddress.equals("")) {
        cmd="AT"+flowControlAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_flow");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=flowControlAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not4");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(flowControlAddress.length()+1);
              pos=MainFrame.FindValue(val,flowControlCodedValues);
              if (pos != -1) {
                flowControlDefault.setValue(flowControlRealValues[pos]);
              }
              else {
                String msg=res.getString("flowControl_bad_value")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<flowControlRealValues.length;i++) {
                  MainFrame.writeInLog("flowControlRealValues["+i+"] = "+flowControlRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not4");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for flow control, default value used");
      }

      // Frequency is a list setting; writeModem logs it with frequencyUnit and each real/coded
      // pair.
      if (!frequencyAddress.equals("")) {
        cmd="AT"+frequencyAddress+"?";
        int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_frequency");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=frequencyAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not18");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              String val=answer.substring(frequencyAddress.length()+1);
              pos=MainFrame.FindValue(val,frequencyCodedValues);
              if (pos != -1) {
                frequencyDefault.setValue(frequencyRealValues[pos]);
              }
              else {
                String msg=res.getString("frequency_bad_value_")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<frequencyRealValues.length;i++) {
                  MainFrame.writeInLog("frequencyRealValues["+i+"] = "+frequencyRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not18");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for frequency, default value used");
      }

      // Iteration number is a range setting checked inclusively against iterationNumberValues.
      if (!iterationNumberAddress.equals("")) {
        cmd="AT"+iterationNumberAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_iteration");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=iterationNumberAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("iteration_number");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(iterationNumberAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(iterationNumberValues[0]);
              int valMax=Integer.parseInt(iterationNumberValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                iterationNumberDefault.setValue(val);
              }
              else {
                String msg=res.getString("iteration_number_bad")+val+res.getString("_found_in_the_modem_")+iterationNumberValues[1]+res.getString("and_")+
                        iterationNumberValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("iteration_number");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for iteration number, default value used");
      }

      // Logic port configuration is a range setting checked inclusively against
      // logicPortCfgValues.
      if (!logicPortCfgAddress.equals("")) {
        cmd="AT"+logicPortCfgAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_logic");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=logicPortCfgAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("logic_port");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(logicPortCfgAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(logicPortCfgValues[0]);
              int valMax=Integer.parseInt(logicPortCfgValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                logicPortCfgDefault.setValue(val);
              }
              else {
                String msg=res.getString("logic_port_config_bad")+val+res.getString("_found_in_the_modem_")+logicPortCfgValues[1]+res.getString("and_")+
                        logicPortCfgValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("logic_port");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for logic port configuration, default value used");
      }
      // Logic ports value is a range setting checked inclusively against logicPortsValueValues.
      if (!logicPortsValueAddress.equals("")) {
        cmd="AT"+logicPortsValueAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_logic1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=logicPortsValueAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("logic_ports_value");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(logicPortsValueAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(logicPortsValueValues[0]);
              int valMax=Integer.parseInt(logicPortsValueValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                logicPortsValueDefault.setValue(val);
              }
              else {
                String msg=res.getString("logic_ports_value_bad")+val+res.getString("_found_in_the_modem_")+logicPortsValueValues[1]+res.getString("and_")+
                        logicPortsValueValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("logic_ports_value");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for logic ports value, default value used");
      }
      // Network number is a range setting; getNetworkId returns the StringWithKey filled here and
      // getMaxNetworkId the upper bound from networkNumberValues[1].
      if (!networkNumberAddress.equals("")) {
        cmd="AT"+networkNumberAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_network");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=networkNumberAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("network_number");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(networkNumberAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(networkNumberValues[0]);
              int valMax=Integer.parseInt(networkNumberValues[1]);

              if (valInt >= valMin && valInt <= valMax) {
                networkNumberDefault.setValue(val);
              }
              else {
                String msg=res.getString("network_number_bad")+val+res.getString("_found_in_the_modem_")+networkNumberValues[1]+res.getString("and_")+
                        networkNumberValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("network_number");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for network number, default value used");
      }

      // Number of copies is a range setting checked inclusively against numberOfCopyValues.
      if (!numberOfCopyAddress.equals("")) {
        cmd="AT"+numberOfCopyAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_number_of");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=numberOfCopyAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("number_of_copy");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(numberOfCopyAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(numberOfCopyValues[0]);
              int valMax=Integer.parseInt(numberOfCopyValues[1]);

              if (valInt >= valMin && valInt <= valMax) {
                numberOfCopyDefault.setValue(val);
              }
              else {
                String msg=res.getString("number_of_copy_bad")+val+res.getString("_found_in_the_modem_")+numberOfCopyValues[1]+res.getString("and_")+
                        numberOfCopyValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("number_of_copy");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if receied answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for number of copy, default value used");
      }

      // Operating mode is a list setting, and its real value is what isServer, isClient and
      // isAddressed search for "server", "client" and "addressed", so this read decides how those
      // methods answer.
      if (!operatingModeAddress.equals("")) {
        String val="";
        cmd="AT"+operatingModeAddress+"?";
        int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_operating");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=operatingModeAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not5");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(operatingModeAddress.length()+1);
              pos=MainFrame.FindValue(val,operatingModeCodedValues);
              if (pos != -1) {
                operatingModeDefault.setValue(operatingModeRealValues[pos]);
              }
              else {
                String msg=res.getString("operating_mode_bad")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<operatingModeRealValues.length;i++) {
                  // Unlike the other lists, the failure log prints each coded value next to its
                  // real one.
                  MainFrame.writeInLog("operatingModeRealValues["+i+"] = "+operatingModeRealValues[i]+" ("+operatingModeCodedValues[i]+")");
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not5");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for operating mode, default value used");
      }

      // Parity is a list setting; like bit rate, the read changes only parityDefault and not the
      // open port.
      if (!parityAddress.equals("")) {
        cmd="AT"+parityAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_parity");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=parityAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not6");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(parityAddress.length()+1);
              pos=MainFrame.FindValue(val,parityCodedValues);
              if (pos != -1) {
                parityDefault.setValue(parityRealValues[pos]);
              }
              else {
                String msg=res.getString("parity_bad_value_")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<parityRealValues.length;i++) {
                  MainFrame.writeInLog("parityRealValues["+i+"] = "+parityRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not6");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for parity, default value used");
      }

      // Radio channel 2 has no list or bounds array: 0 is the lowest accepted value and
      // radioChannel2Max is excluded, so with a count of "4" the answers 0 to 3 are kept and 4 is
      // refused.
      if (!radioChannel2Address.equals("")) {
        String val="";
        cmd="AT"+radioChannel2Address+"?";
        int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_radio1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=radioChannel2Address+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not10");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(radioChannel2Address.length()+1);
              int valInt=Integer.parseInt(val);
              int valMax=Integer.parseInt(radioChannel2Max);
              if (valInt >= 0 && valInt < valMax) {
                radioChannel2Default.setValue(val);
              }
              else {
                String msg=res.getString("radio_channel_2_bad")+val+res.getString("_found_in_the_modem_")+radioChannel2Max+" )";
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not10");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for radio channel 2, default value used");
      }

      // Repeater number is a range setting checked inclusively against repeaterNumberValues.
      if (!repeaterNumberAddress.equals("")) {
        cmd="AT"+repeaterNumberAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_repeater");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=repeaterNumberAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("repeater_request");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(repeaterNumberAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(repeaterNumberValues[0]);
              int valMax=Integer.parseInt(repeaterNumberValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                repeaterNumberDefault.setValue(val);
              }
              else {
                String msg=res.getString("repeater_bad_value_")+val+res.getString("_found_in_the_modem_")+repeaterNumberValues[1]+res.getString("and_")+
                        repeaterNumberValues[0];
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("repeater_request");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for repeater, default value used");
      }

      // Serial link type is a list setting read like the other lists.
      if (!serialLinkAddress.equals("")) {
        cmd="AT"+serialLinkAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_serial");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=serialLinkAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not19");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(serialLinkAddress.length()+1);
              pos=MainFrame.FindValue(val,serialLinkCodedValues);
              if (pos != -1) {
                serialLinkDefault.setValue(serialLinkRealValues[pos]);
              }
              else {
                String msg=res.getString("serial_link_bad_value")+val+res.getString("_found_in_the_modem1");
                for (int i=0;i<serialLinkRealValues.length;i++) {
                  MainFrame.writeInLog("serialLinkRealValues["+i+"] = "+serialLinkRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not19");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for serial link, default value used");
      }

      // The second serial link type has its own address and real/coded lists, independent of the
      // first.
      if (!serialLink2Address.equals("")) {
        cmd="AT"+serialLink2Address+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_serial1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=serialLink2Address+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not20");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(serialLink2Address.length()+1);
              pos=MainFrame.FindValue(val,serialLink2CodedValues);
              if (pos != -1) {
                serialLink2Default.setValue(serialLink2RealValues[pos]);
              }
              else {
                String msg=res.getString("serial_link_2_bad")+val+res.getString("_found_in_the_modem1");
                for (int i=0;i<serialLink2RealValues.length;i++) {
                  MainFrame.writeInLog("serialLink2RealValues["+i+"] = "+serialLink2RealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not20");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for serial link 2, default value used");
      }

      // Stop bits is a list setting; updateInitSerialData later requires the stored real value to
      // appear in the port's stop-bits list.
      if (!stopBitsAddress.equals("")) {
        cmd="AT"+stopBitsAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_stop_bits");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=stopBitsAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not8");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(stopBitsAddress.length()+1);
              pos=MainFrame.FindValue(val,stopBitsCodedValues);
              if (pos != -1) {
                stopBitsDefault.setValue(stopBitsRealValues[pos]);
              }
              else {
                String msg=res.getString("The_stop_bits_value_")+val+res.getString("_found_in_the_modem1");
                for (int i=0;i<stopBitsRealValues.length;i++) {
                  MainFrame.writeInLog("stopBitsRealValues["+i+"] = "+stopBitsRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not8");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for stop bits, default value used");
      }

      // Telemetry client time is a range setting, in seconds according to telemetryClientTimeUnit,
      // checked inclusively against telemetryClientTimeValues.
      if (!telemetryClientTimeAddress.equals("")) {
        cmd="AT"+telemetryClientTimeAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_telemetry");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=telemetryClientTimeAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("telemetry_client_time");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(telemetryClientTimeAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(telemetryClientTimeValues[0]);
              int valMax=Integer.parseInt(telemetryClientTimeValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                telemetryClientTimeDefault.setValue(val);
              }
              else {
                String msg=res.getString("telemetry_client_time1")+val+res.getString("_found_in_the_modem_")+telemetryClientTimeValues[1]+res.getString("and_")+telemetryClientTimeValues[0]+res.getString("_exit");
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("telemetry_client_time");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for telemetry client time, default value used");
      }

      // Telemetry server time is a range setting checked inclusively against
      // telemetrySrvTimeValues.
      if (!telemetrySrvTimeAddress.equals("")) {
        cmd="AT"+telemetrySrvTimeAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_telemetry1");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=telemetrySrvTimeAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("telemetry_server_time");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(telemetrySrvTimeAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(telemetrySrvTimeValues[0]);
              int valMax=Integer.parseInt(telemetrySrvTimeValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                telemetrySrvTimeDefault.setValue(val);
              }
              else {
                String msg=res.getString("telemetry_server_time1")+val+res.getString("_found_in_the_modem_")+telemetrySrvTimeValues[1]+res.getString("and_")+telemetrySrvTimeValues[0]+res.getString("_exit");
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              // This message joins the bundle text with a literal English phrase rather than a
              // bundle key.
              String msg=res.getString("The_modem_did_not")+"telemetry server time request";
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for telemetry server time, default value used");
      }

      // Time-out on serial is read and range-checked here, although getValuesFromKeyword and
      // getCodedValuesFromKeyword refuse to give its values.
      if (!timeOutOnSerialAddress.equals("")) {
        cmd="AT"+timeOutOnSerialAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_time_out");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=timeOutOnSerialAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not")+res.getString("time_out_on_serial");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(timeOutOnSerialAddress.length()+1);
              int valInt=Integer.parseInt(val);
              int valMin=Integer.parseInt(timeOutOnSerialValues[0]);
              int valMax=Integer.parseInt(timeOutOnSerialValues[1]);
              if (valInt >= valMin && valInt <= valMax) {
                timeOutOnSerialDefault.setValue(val);
              }
              else {
                String msg=res.getString("time_out_on_serial1")+val+res.getString("_found_in_the_modem_")+timeOutOnSerialValues[1]+res.getString("and_")+timeOutOnSerialValues[0]+res.getString("_exit");
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not")+res.getString("time_out_on_serial");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for time out on serial, default value used");
      }

      // The transmission rate is read after all other registers except the radio channel because
      // its result decides radioChannelMax just below, which bounds the channel check.
      if (!transmissionRateAddress.equals("")) {
        cmd="AT"+transmissionRateAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to2");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=transmissionRateAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not17");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(transmissionRateAddress.length()+1);
              pos=MainFrame.FindValue(val,transmissionRateCodedValues);
              if (pos != -1) {
                transmissionRateDefault.setValue(transmissionRateRealValues[pos]);
              }
              else {
                String msg=res.getString("transmission_rate_bad")+val+res.getString("_found_in_the_modem");
                for (int i=0;i<transmissionRateRealValues.length;i++) {
                  MainFrame.writeInLog("transmissionRateRealValues["+i+"] = "+transmissionRateRealValues[i]);
                }
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not17");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for transmission rate, default value used");
      }

      // find the radio channel max

      String trVal=transmissionRateDefault.getValue();
      
      // Only the real values "20" and "40" are mapped, to channel counts "10" and "9"; any other
      // rate, including one never set, leaves radioChannelMax as it was and is only logged.
      if (      trVal.equals("20")) radioChannelMax="10";
      else if ( trVal.equals("40")) radioChannelMax="9";
      else {
        MainFrame.writeInLog("MCV2 : Transmission rate '"+trVal+"' unknown");
      }

      // Same prefix checks as the other reads, but the bound comes from the radioChannelMax
      // derived just above instead of a values array.
      if (!radioChannelAddress.equals("")) {
        cmd="AT"+radioChannelAddress+"?";
        String val="";int begin=0; int pos=0;
        String answer=port.handleMessage(cmd,true,timeOut,true); // debug
        if (answer==null) {
          String msg=res.getString("no_answer_to_radio");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else {
          String compar=radioChannelAddress+"=";
          if (answer.length() < compar.length() ) {
            String msg=res.getString("The_modem_did_not7");
            String[] options={MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
          else {
            if ( answer.substring(0,compar.length()).equals(compar)) {
              val=answer.substring(radioChannelAddress.length()+1);
              int valInt=Integer.parseInt(val);
              // The lowest channel is fixed at 0 and radioChannelMax is the channel count, itself
              // excluded. For example, with rate "40" an answer of 8 is kept and 9 is refused.
              int valMax=Integer.parseInt(radioChannelMax);
              if (valInt >= 0 && valInt < valMax) {
                radioChannelDefault.setValue(val);
              }
              else {
                String msg=res.getString("radio_channel_bad")+val+res.getString("_found_in_the_modem_")+radioChannelMax+" )";
                String[] options={MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
              }
            } // end if received answer equal to question
            else {
              String msg=res.getString("The_modem_did_not7");
              String[] options={MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,getType(), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
            } // end else of if received answer equal to question
          } // end ok if not too short answer
        } // end if answer = null
      } // end address given
      else {
        MainFrame.writeInLog("No address given for radio channel, default value used");
      }

    // updateByteFields has to follow all reads: it rebuilds every "address.mask" sub-field from
    // the whole-register value just stored, so an earlier call would decode older values.
    updateByteFields();

    //  ******************** Send the operating mode message, if fromHayes ***********************

    if (fromHayes) {
      // Leaving Hayes mode is best effort: an empty command only logs a warning, the answer text
      // is not checked and a missing answer is only logged, so none of these makes init fail.
      String msg=mdmCfg.command.toOperatingModeMessage;
      if (msg.equals("")) {
        MainFrame.writeInLog("WARNING : register not tested nor used");
      }
      else {
        String answer=port.handleMessage(msg,true,mdmCfg.timeOut.fromHayes,true); // debug
        // no test in the returned message
        if (answer == null) {
          MainFrame.writeInLog("Warning - Reset mode not acknowledged");
        }
      }
    }

    // The port is closed only on request, and a failed close is logged, not returned; init returns
    // true once the reads are done, even if some registers gave warnings or errors.
    if (closePort) {
      MainFrame.writeInLog("Close the port '"+port.name+"'");
      try {
        port.port.close();
      } catch (IOException e1) {
        MainFrame.writeInLog("Error closing port '"+port.name+"' : "+e1.getMessage());
      }
      MainFrame.buildConnectInfo();
    }
    return true;
  } // end init

/**
 * Loads the settings from an XML file: a new ParseMCV2Config receives the SAX events for this
 * object and this object handles parse errors. A missing file or an I/O error returns false, while
 * a SAX error shows a dialog and ends the program with status 3.
 */
public boolean init(File file){
	ParseMCV2Config pmv2 = new ParseMCV2Config(this);
	// The parser is a shared static instance; its content and error handlers are replaced before
	// each parse, so the handlers of an earlier modem no longer receive events.
	mtc.MainFrame.parser.setContentHandler(pmv2);
	mtc.MainFrame.parser.setErrorHandler(this);
	try{
		FileReader frd = null;
		try{
			frd = new FileReader(file.getAbsolutePath());
		}
		catch(FileNotFoundException fne){
			mtc.MainFrame.writeInLog("error creating FileReader");
			return false;
		}
		InputSource si = new InputSource(frd);
		mtc.MainFrame.parser.parse(si);
	}
	catch(IOException ioe){
		mtc.MainFrame.writeInLog("IO error in parse : " + ioe.getMessage());
		return false;
	}
	catch(SAXException sae){
		String[] options = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
		JOptionPane.showOptionDialog(null, res.getString("SAX_error_in_MCV2") + sae.getMessage() +
									res.getString("_exit"),
									res.getString("CONFIGURATION"),
									JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		System.exit(3);
	}
	// A modem built from a file may have no port; a "COM" port is then created and given the same
	// StringWithKey objects and real-value arrays as this modem, so a later setValue on either
	// side is visible to both.
	if(port == null){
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
	return true;
}

/**
 * Puts the modem in Hayes mode, sends the reset command, and waits fromHayes milliseconds; either
 * failed command returns false at once. Object.wait needs the monitor of this, which the
 * synchronized block provides, and it releases that monitor while waiting. An interrupt only
 * shortens the wait and the method still returns true; a fromHayes value of 0 makes wait block
 * until another thread notifies this object.
 */
public boolean setModemReset(){
	synchronized(this){
	    ConfigModem mdmCfg = mtc.MainFrame.data.modemArray[getPosInConfig()];
	    int iTimeOutHayes = mdmCfg.timeOut.hayes;
	    String szHayesCmd = mdmCfg.command.toHayesMessage;
	    String szResetModem = mdmCfg.command.resetModemMessage;
	    if(!port.setSpecificRegister(true, szHayesCmd, false, iTimeOutHayes, true, false)){
		    return false;
	    }
	    if(!port.setSpecificRegister(false, szResetModem, true, iTimeOutHayes, true, true)){
		    return false;
	    }
		int iWaitReset = mdmCfg.timeOut.fromHayes;
		try{
			wait(iWaitReset); // wait for reset
		}
		catch(InterruptedException ie){}
		catch(IllegalMonitorStateException ils){}
	}
	return true;
}

/**
 * Copies the stop bits and flow control read from the modem onto the connected port after checking
 * that the port allows each one; an unsupported value ends the program with status 9. Only these
 * two settings are checked and copied here.
 */
public void updateInitSerialData(){
	// tester les données de vitesse de manière à bloquer l'application si une données n'est pas correcte
	// get the right info depending on connected serial port
	int pos = mtc.MainFrame.FindValue(stopBitsDefault.getValue(), getPort().stopBitsValues);
	// FindValue gives -1 when the modem's stop-bits value is not in the port's list of allowed
	// values.
	if(pos == -1){
		String[] options = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, res.getString("The_stop_bits_value_") + stopBitsDefault.getValue() +
										res.getString("_got_in_the_MCV2") +
										res.getString("is_not_allowed_on") +
										getPort().name,
										res.getString("CONFIGURATION"),
										JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit(9);
	}
	else{
		getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());
	}
	pos = mtc.MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues);
	if(pos == -1){
		String[] options = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, res.getString("The_flow_control") + flowControlDefault.getValue() +
										res.getString("_got_in_the_MCV2") +
										res.getString("is_not_allowed_on") +
										getPort().name,
										res.getString("CONFIGURATION"),
										JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit(9);
	}
	else{
		getPort().flowControlDefault.setValue(flowControlDefault.getValue());
	}
	// The port is reconfigured once, after both values are set.
	getPort().updateSerialPort();
}

public String getFileName(){
	return fileName;
}

public void setFileName(String f){
	fileName = f;
}

public MtcPort getPort(){
	return port;
}

public void setPort(MtcPort p){
	port = p;
}

public int getPosInConfig(){
	return posInConfig;
}

public void setPosInConfig(int i){
	posInConfig = i;
}

/**
 * The type text is kept in a StringWithKey so getDataFromKeyword and setDataFromKeyword can also
 * reach it by key.
 */
public java.lang.String getType() {
  return type.getValue();
}

public void setType(java.lang.String t) {
  type.setValue(t);
}

/**
 * These key getters let setPeerDefaultConfig and setNetworkDefaultConfig recognise the five serial
 * settings that also have to be applied to the port.
 */
public String getBitRateKey(){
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

public String getFlowControlKey(){
  return flowControlDefault.getKey();
}

/**
 * @return the peer modes, preceded by the current mode if it is one of them (else null)
 */
public String[] getPeerOperatingModes() {
	// Builds a copy one longer than peerOperatingModes: slot 0 receives the current operating mode
	// when some entry equals it, otherwise stays null, and slots 1 to n copy the list. For
	// example, with modes {"A","B"} and current mode "B" the result is {"B","A","B"}. Slots still
	// holding the "" from defaultInit are copied too.
	String[] tab= new String[peerOperatingModes.length+1];
	tab[0]=null;
	for(int i=1;i<tab.length;i++){
		tab[i]=peerOperatingModes[i-1];
		if(tab[i].equals(operatingModeDefault.getValue()))tab[0]=tab[i];
	}
	return tab;
}

/**
 * @return the network modes, preceded by the current mode if it is one of them (else null)
 */
public String[] getNetworkOperatingModes() {
	// Same construction over networkOperatingModes; with a current mode "C" that is not listed,
	// slot 0 stays null and the rest is a plain copy.
	String[] tab= new String[networkOperatingModes.length+1];
	tab[0]=null;
	for(int i=1;i<tab.length;i++){
		tab[i]=networkOperatingModes[i-1];
		if(tab[i].equals(operatingModeDefault.getValue()))tab[0]=tab[i];
	}
	return tab;
}

/**
 * Splits a "; " separated channel list into radioChannelMax values, missing ones set to 0.
 */
public int[] getScanning(String scan) {
	// Reads up to radioChannelMax numbers separated by a semicolon and one more character, as in
	// "; ". Tracing "1; 3; 5" with radioChannelMax "4": the pieces give 1, 3 and 5, the rest
	// becomes "" and fails to parse, so the result is {1, 3, 5, 0}. Numbers beyond the count are
	// ignored, and radioChannelMax must parse as an integer.
	String tmp=scan;
	int pos=-1;
	int max=Integer.parseInt(radioChannelMax);
	int[] array=new int[max];
	for(int i=0; i<max ; i++){
		pos=tmp.indexOf(";");
		String str;
		if(pos==-1){
			str=tmp;
		}
		else{
			str=tmp.substring(0,pos);
		}
		try{
			// Any piece that is not an integer, including an empty one, becomes 0.
			array[i]=Integer.parseInt(str);
		}
		catch(Exception e){
			array[i]=0;
		}
		// When the separator is the last character, or the rest is empty, every slot from the
		// current one onward is set to 0 and scanning stops.
		if(tmp.length()<pos+2)
		{
			for(int j=i; j<max;j++){
				array[j]=0;
			}
			break;
		}
		// With no separator left, the rest becomes empty, so the next pass parses "" and stores 0.
		tmp=(pos==-1)?"":tmp.substring(pos+2);
	}
	return array;
}

public String getHayesCommand() {
	// Prefers the full toHayesMessage and falls back to toHayesRegister only when the message is
	// empty.
	ConfigModem modemCfg = mtc.MainFrame.data.modemArray[getPosInConfig()];
	String resu = modemCfg.command.toHayesMessage;
	if(resu.equals("")){
		resu = modemCfg.command.toHayesRegister;
	}
	return resu;
}

public boolean isServer() {
	// Case-insensitive substring test on the real operating-mode value, so a mode such as "Server
	// addressed" counts as server; a mode naming both words would make isServer and isClient both
	// true.
	String resu = operatingModeDefault.getValue();
	return (resu.toLowerCase().indexOf("server") != -1);
}

public boolean isClient() {
	String resu = operatingModeDefault.getValue();
	return (resu.toLowerCase().indexOf("client") != -1);
}

/**
 * Fixed answers for interface methods that have no setting behind them in this modem: no header,
 * and neither master nor slave.
 */
public boolean shallAddHeader() {
 return false;
}

public boolean isMaster() {
	return false;
}

public boolean isSlave() {
	return false;
}

/**
 * @return the client id in addressed mode, -1 otherwise
 */
public int isAddressed() {
	// Returns the client id only when the operating mode contains "addressed"; -1 means either a
	// different mode or a client id that does not parse, and the caller sees both cases the same
	// way.
	String resu = operatingModeDefault.getValue();
	int clientId = -1;
	if(resu.toLowerCase().indexOf("addressed") != -1){
		try {
			clientId = Integer.parseInt(clientIdDefault.getValue());
		} catch (Exception e) {
			mtc.MainFrame.writeInLog("Can not return int from string '" + clientIdDefault.getValue() + "'");
			clientId = -1;
		}
	}
	return clientId;
}

public int getNbChannel() {
	// Returns 0 instead of throwing when radioChannelMax is not a number, for example while it is
	// still the empty initial value.
	int resu = 0;
	try {
		resu = Integer.parseInt(radioChannelMax);
	} catch (Exception e) {
		mtc.MainFrame.writeInLog("Can not convert '" + radioChannelMax + "' into an integer");
	}
	return resu;
}

public StringWithKey getCurrentMode() {
	return operatingModeDefault;
}

public StringWithKey getCurrentChannel() {
	return radioChannelDefault;
}

/**
 * No StringWithKey is given for compatibility or transmission rate through these calls, so callers
 * have to accept null here.
 */
public StringWithKey getCurrentCompatibility() {
	return null;
}

public StringWithKey getCurrentTransmissionRate() {
	return null;
}

public StringWithKey getNetworkId() {
	return networkNumberDefault;
}

public int getMaxNetworkId() {
	// The maxima are parsed from index 1 of the range arrays; -1 reports a value that does not
	// parse, such as the "" left by defaultInit.
	int resu=-1;
	try{
		resu=Integer.parseInt(networkNumberValues[1]);
	}catch(Exception e){
	}
	return resu;
}

public int getMaxClientId() {
	int resu=-1;
	try{
		resu=Integer.parseInt(clientNumberValues[1]);
	}catch(Exception e){
	}
	return resu;
}

public int getMaxAddressedId() {
	int resu=-1;
	try{
		resu=Integer.parseInt(clientIdValues[1]);
	}catch(Exception e){
	}
	return resu;
}

public int getMaxClientCount() {
	int resu=-1;
	try{
		// Reads the same element as getMaxClientId, so the two always return the same number.
		resu=Integer.parseInt(clientNumberValues[1]);
	}catch(Exception e){
	}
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

public String getNetworkChar() {
	// The network mark comes from the configuration entry, not from the device.
	return mtc.MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
}

public int getDefaultDest() {
	return 0;
}

public String getClientId() {
	return clientIdDefault.getValue();
}

/**
 * Fixed answer: this class does not extract a client id from a message.
 */
public int getClientIdFromMsg(String msg) {
	return -1;
}

public String getClientQuantity() {
	return clientNumberDefault.getValue();
}

/**
 * The master/slave acquisition data is null for this modem; the server and client getters below
 * return the fields themselves, so callers share those arrays.
 */
public String[] getMasterDataToCopyForAcquisition() {
	return null;
}

public ConfigAcquisition[] getDataSlaveToResetForAcquisition() {
	return null;
}

public ConfigAcquisition[] getDataMasterToResetForAcquisition() {
	return null;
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

/**
 * Decodes bit-field settings: for each "register.mask" address, the whole register's value is
 * fetched by the part before the dot, masked, shifted down to bit 0, and stored in the sub-field,
 * turned into its real value when a coded list matches.
 */
public void updateByteFields() {
	// update all byte fields using the new selected configuration
	String[] dotAddresses = getDotAddresses();
	for(int i=0;i<dotAddresses.length;i++){
		String dotAddr = dotAddresses[i];
		int dotPos = dotAddr.indexOf(".");
		String addr = dotAddr.substring(0,dotPos);
		// The whole register is found by the exact text before the dot, so some other setting has
		// to carry that plain address; its current value may be a number or a real value that is
		// first turned back into its code.
		String strWhole = getValueFromAddress(addr); // give whole address real or coded
		int wholeVal = 0;
		try {
			wholeVal = Integer.parseInt(strWhole);
		} catch (Exception e) {
			// A non-numeric real value is mapped to its code; if that still does not parse, this
			// sub-field is skipped and the loop goes on with the next one.
			strWhole = getCodedValueFromAddress(addr,strWhole); // give the coded value
			try {
				wholeVal = Integer.parseInt(strWhole);
			} catch (Exception e1) {
				mtc.MainFrame.writeInLog("Can not find a real or a coded value");
				continue;
			}
		}
		// The mask is the decimal number after the dot. Mask 12 (binary 1100) on whole value 13
		// (1101) keeps 12, and halving both until the mask is odd gives mask 3 and coded 3, so the
		// masked bits end at bit 0.
		int byteMask = Integer.parseInt(dotAddr.substring(dotPos+1));
		int coded = (wholeVal & byteMask);
		// shift the masked bits down to bit 0
		while(byteMask%2 == 0){
			byteMask = byteMask / 2;
			coded = coded / 2;
		}
		String[] codedArray = getCodedValuesFromAddress(dotAddr);
		String[] realArray = getRealValuesFromAddress(dotAddr);
		// Range sub-fields have no real list and store the raw number; list sub-fields store the
		// matching real value, or the raw number when no code matches.
		if(realArray != null){
			int pos = mtc.MainFrame.FindValue(coded+"", codedArray);
			if(pos != -1){
				setValueFromAddress(dotAddr, realArray[pos]);
			}
			else{
				setValueFromAddress(dotAddr, coded+"");
			}
		}
		else{
			setValueFromAddress(dotAddr, coded+"");
		}
	}
}

/**
 * @return the addresses of the form "address.mask"
 */
public String[] getDotAddresses() {
	// Collects, in a fixed order, every address containing a dot into a scratch array of 100, then
	// copies the used part into an exact-size result. With 31 addresses checked the scratch size
	// is not exceeded; an address without a dot, including an empty one, is left out.
	String[] addr = new String[100];
	int posAddr = 0;
	int pos = -1;
	pos = analogPortCfgAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = analogPortCfgAddress;
		posAddr++;
	}
	pos = autoRepeatAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = autoRepeatAddress;
		posAddr++;
	}
	pos = bitRateAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = bitRateAddress;
		posAddr++;
	}
	pos = clientIdAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = clientIdAddress;
		posAddr++;
	}
	pos = clientNumberAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = clientNumberAddress;
		posAddr++;
	}
	pos = configurationAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = configurationAddress;
		posAddr++;
	}
	pos = dataBitsAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = dataBitsAddress;
		posAddr++;
	}
	pos = durationCarrierAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = durationCarrierAddress;
		posAddr++;
	}
	pos = fillingRateAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = fillingRateAddress;
		posAddr++;
	}
	pos = flowControlAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = flowControlAddress;
		posAddr++;
	}
	pos = frameFormatAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = frameFormatAddress;
		posAddr++;
	}
	pos = frequencyAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = frequencyAddress;
		posAddr++;
	}
	pos = iterationNumberAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = iterationNumberAddress;
		posAddr++;
	}
	pos = logicPortCfgAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = logicPortCfgAddress;
		posAddr++;
	}
	pos = logicPortsValueAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = logicPortsValueAddress;
		posAddr++;
	}
	pos = networkClientIdAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = networkClientIdAddress;
		posAddr++;
	}
	pos = networkCrAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = networkCrAddress;
		posAddr++;
	}
	pos = networkNumberAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = networkNumberAddress;
		posAddr++;
	}
	pos = numberOfCopyAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = numberOfCopyAddress;
		posAddr++;
	}
	pos = operatingModeAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = operatingModeAddress;
		posAddr++;
	}
	pos = parityAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = parityAddress;
		posAddr++;
	}
	pos = radioChannel2Address.indexOf(".");
	if(pos != -1){
		addr[posAddr] = radioChannel2Address;
		posAddr++;
	}
	pos = radioChannelAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = radioChannelAddress;
		posAddr++;
	}
	pos = repeaterNumberAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = repeaterNumberAddress;
		posAddr++;
	}
	pos = serialLink2Address.indexOf(".");
	if(pos != -1){
		addr[posAddr] = serialLink2Address;
		posAddr++;
	}
	pos = serialLinkAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = serialLinkAddress;
		posAddr++;
	}
	pos = stopBitsAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = stopBitsAddress;
		posAddr++;
	}
	pos = telemetryClientTimeAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = telemetryClientTimeAddress;
		posAddr++;
	}
	pos = telemetrySrvTimeAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = telemetrySrvTimeAddress;
		posAddr++;
	}
	pos = timeOutOnSerialAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = timeOutOnSerialAddress;
		posAddr++;
	}
	pos = transmissionRateAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = transmissionRateAddress;
		posAddr++;
	}
	String[] resArray = new String[posAddr];
	for(int i=0;i<posAddr;i++){
		resArray[i] = addr[i];
	}
	return resArray;
}

    public String getValueFromAddress(String adress)
    {
        // Tests addresses in a fixed order and returns the first match, so when two settings share
        // an address the earlier one wins; an address known to none is logged and gives null.
        // Passing "" matches the first setting whose address is unset.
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
        MainFrame.writeInLog("MCV2::getValueFromAddress - @ '"+adress+"' not found in MCV2 modem");
        return null;
    }

    public String getCodedValueFromAddress(String adress, String realvalue)
    {
        int pos;

        // Range settings have no coding and return null; list settings map the real value to the
        // code at the same index, returning null and logging when the value is not listed. A null
        // result therefore means either no coding or an unlisted value.
        if(adress.equals(analogPortCfgAddress))     return null;
        if(adress.equals(autoRepeatAddress))
        {
            pos = MainFrame.FindValue(realvalue, autoRepeatRealValues);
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
        MainFrame.writeInLog("MCV2::getCodedFromAddress - Address '"+adress+"' not found in MCV2 modem");
        return null;

    }

    public String[] getRealValuesFromAddress(String adress)
    {
        // Returns the real-value array of a list setting itself, not a copy, or null for range
        // settings and unknown addresses; updateByteFields uses that null to store the raw number.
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
        MainFrame.writeInLog("MCV2::getRealValuesFromAddress - Address '"+adress+"' not found in MCV2 modem");
        return null;
    }
   
	/** retourne le codage en chaï¿½ne de la prop dont on donne l'@ en paramï¿½tre
	 * @param addr string qui contient une adresse, exemple "00 01"
	 * @return ${@link String}[] correspondant à l'adresse passée en param
	 */
public String[] getCodedValuesFromAddress(String addr) {
	
	// Same address order and null convention as getRealValuesFromAddress, for the coded arrays;
	// taken together, equal indexes of the two results give a code and its real value.
	if (addr.equals(analogPortCfgAddress)) {
		return null;
	} else if (addr.equals(autoRepeatAddress)) {
			return autoRepeatCodedValues;
	} else if (addr.equals(bitRateAddress)) {
			return bitRateCodedValues;
	} else if (addr.equals(clientIdAddress)) {
			return null;
	} else if (addr.equals(clientNumberAddress)) {
			return null;
	} else if (addr.equals(configurationAddress)) {
			return configurationCodedValues;
	} else if (addr.equals(dataBitsAddress)) {
			return dataBitsCodedValues;
	} else if (addr.equals(durationCarrierAddress)) {
			return null;
	} else if (addr.equals(fillingRateAddress)) {
			return null;
	} else if (addr.equals(flowControlAddress)) {
			return flowControlCodedValues;
	} else if (addr.equals(frameFormatAddress)) {
			return frameFormatCodedValues;
	} else if (addr.equals(frequencyAddress)) {
			return frequencyCodedValues;
	} else if (addr.equals(iterationNumberAddress)) {
			return null;
	} else if (addr.equals(logicPortCfgAddress)) {
			return null;
	} else if (addr.equals(logicPortsValueAddress)) {
			return null;
	} else if (addr.equals(networkClientIdAddress)) {
			return networkClientIdCodedValues;
	} else if (addr.equals(networkCrAddress)) {
			return networkCrCodedValues;
	} else if (addr.equals(networkNumberAddress)) {
			return null;
	} else if (addr.equals(numberOfCopyAddress)) {
			return null;
	} else if (addr.equals(operatingModeAddress)) {
			return operatingModeCodedValues;
	} else if (addr.equals(parityAddress)) {
			return parityCodedValues;
	} else if (addr.equals(radioChannel2Address)) {
			return null;
	} else if (addr.equals(radioChannelAddress)) {
			return null;
	} else if (addr.equals(repeaterNumberAddress)) {
			return null;
	} else if (addr.equals(serialLink2Address)) {
			return serialLink2CodedValues;
	} else if (addr.equals(serialLinkAddress)) {
			return serialLinkCodedValues;
	} else if (addr.equals(stopBitsAddress)) {
			return stopBitsCodedValues;
	} else if (addr.equals(telemetryClientTimeAddress)) {
			return null;
	} else if (addr.equals(telemetrySrvTimeAddress)) {
			return null;
	} else if (addr.equals(timeOutOnSerialAddress)) {
			return null;
	} else if (addr.equals(transmissionRateAddress)) {
			return transmissionRateCodedValues;
	} else {
		MainFrame.writeInLog("MCV2::getCodedValuesFromAddress - Address '"+addr+"' not found in MCV2 modem");
		return null;
	}
	
}



       
 
   
	/** donne une valeur en chaï¿½ne ï¿½ la propriï¿½tï¿½ dï¿½signï¿½e par l'@ en paramï¿½tre
	 * @param addr ${@link String} correspondant à une adresse, exemple "00 01"
	 * @param realVal ${@link String} correspondant à la valeur réelle associée à l'adresse, 
	 * exemple "4800" pour bit_rate
	 */
	public void setValueFromAddress(String addr, String realVal) {

		// The first matching address wins and only that setting changes; an unknown address is
		// logged and nothing is stored.
		if (addr.equals(analogPortCfgAddress)) {
			analogPortCfgDefault.setValue(realVal);
		} else if (addr.equals(autoRepeatAddress)) {
			autoRepeatDefault.setValue(realVal);
		} else if (addr.equals(bitRateAddress)) {
			bitRateDefault.setValue(realVal);
		} else if (addr.equals(clientIdAddress)) {
			clientIdDefault.setValue(realVal);
		} else if (addr.equals(clientNumberAddress)) {
			clientNumberDefault.setValue(realVal);
		} else if (addr.equals(configurationAddress)) {
			configurationDefault.setValue(realVal);
		} else if (addr.equals(dataBitsAddress)) {
			dataBitsDefault.setValue(realVal);
		} else if (addr.equals(durationCarrierAddress)) {
			durationCarrierDefault.setValue(realVal);
		} else if (addr.equals(fillingRateAddress)) {
			fillingRateDefault.setValue(realVal);
		} else if (addr.equals(flowControlAddress)) {
			flowControlDefault.setValue(realVal);
		} else if (addr.equals(frameFormatAddress)) {
			frameFormatDefault.setValue(realVal);
		} else if (addr.equals(frequencyAddress)) {
			frequencyDefault.setValue(realVal);
		} else if (addr.equals(iterationNumberAddress)) {
			iterationNumberDefault.setValue(realVal);
		} else if (addr.equals(logicPortCfgAddress)) {
			logicPortCfgDefault.setValue(realVal);
		} else if (addr.equals(logicPortsValueAddress)) {
			logicPortsValueDefault.setValue(realVal);
		} else if (addr.equals(networkClientIdAddress)) {
			networkClientIdDefault.setValue(realVal);
		} else if (addr.equals(networkCrAddress)) {
			networkCrDefault.setValue(realVal);
		} else if (addr.equals(networkNumberAddress)) {
			networkNumberDefault.setValue(realVal);
		} else if (addr.equals(numberOfCopyAddress)) {
			numberOfCopyDefault.setValue(realVal);
		} else if (addr.equals(operatingModeAddress)) {
			operatingModeDefault.setValue(realVal);
		} else if (addr.equals(parityAddress)) {
			parityDefault.setValue(realVal);
		} else if (addr.equals(radioChannel2Address)) {
			radioChannel2Default.setValue(realVal);
		} else if (addr.equals(radioChannelAddress)) {
			radioChannelDefault.setValue(realVal);
		} else if (addr.equals(repeaterNumberAddress)) {
			repeaterNumberDefault.setValue(realVal);
		} else if (addr.equals(serialLink2Address)) {
			serialLink2Default.setValue(realVal);
		} else if (addr.equals(serialLinkAddress)) {
			serialLinkDefault.setValue(realVal);
		} else if (addr.equals(stopBitsAddress)) {
			stopBitsDefault.setValue(realVal);
		} else if (addr.equals(telemetryClientTimeAddress)) {
			telemetryClientTimeDefault.setValue(realVal);
		} else if (addr.equals(telemetrySrvTimeAddress)) {
			telemetrySrvTimeDefault.setValue(realVal);
		} else if (addr.equals(timeOutOnSerialAddress)) {
			timeOutOnSerialDefault.setValue(realVal);
		} else if (addr.equals(transmissionRateAddress)) {
			transmissionRateDefault.setValue(realVal);
		} else {
			MainFrame.writeInLog("MCV2::setValueFromAddress - @ '"+addr+"' not found in MCV2 modem");
		}	
	}
   
	/** @see MtcModemInterface
    */
   public void createModemWindow(MainFrame frm, String title, boolean update) {
      // Builds and shows an MCV2Window for this modem, then places it using the geometry saved in
      // the modem's configuration entry.
      ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()]; 
	  MCV2Window wnd; 
		 
      wnd = new MCV2Window(frm, frm.windowDesk, title, modemCfg.icon, this);
      wnd.shallBePutInTree = update;
      wnd.setVisible(true);
     
      int x=modemCfg.coord_X;
      int y=modemCfg.coord_Y;
      int height=modemCfg.height;
      int width=modemCfg.width;
      // A height and width both 0 mean no saved geometry, so the global default position and size
      // replace all four values, x and y included.
      if( (height == 0) && (width == 0) ) {
         x=MainFrame.data.modemWndX;
         y=MainFrame.data.modemWndY;
         height=MainFrame.data.modemWndHeight;
         width=MainFrame.data.modemWndWidth;
      }
      String bckColor=modemCfg.backgroundColor;
      // An empty colour text in the configuration entry falls back to the global modem colours.
      if( bckColor.equals("")) { bckColor=MainFrame.data.colorModemBackground; }
      String forColor=modemCfg.foregroundColor;
      if( forColor.equals("")) {  forColor=MainFrame.data.colorModemForeground; }
     
      // The window is placed below the desktop toolbar by adding the toolbar height to y.
      wnd.init(x,y+MainFrame.data.desktopToolBarHeight,height,width,
      MainFrame.toColor(bckColor,"win.3d.backgroundColor"),MainFrame.toColor(forColor,"win.3d.lightColor") ) ;
      // The window is added on layer 1 of the desktop and registered in the frame's window list.
      frm.windowDesk.add(wnd,new Integer(1));
      frm.putInWindowList(wnd);
   }
   
   /**
    * Ecrit dans le logFile toutes les propriï¿½tï¿½s du modem.
    */
   private void writeModem() {
      
      // Dumps the settings with their addresses and allowed values to the log; the StringWithKey
      // fields are concatenated directly, so their toString decides what is printed.
      MainFrame.writeInLog("*********************************************");
		MainFrame.writeInLog("Modem "+type+" - "+version+" (n\u00b0 " + serialNumber + ")");
		MainFrame.writeInLog("--------> frequency " + frequencyDefault + " " + frequencyUnit + " (@" + frequencyAddress + ")");
	
		for (int i = 0; i < frequencyRealValues.length; i++) { 
			MainFrame.writeInLog("frequencyValues["+i+"] = " + frequencyRealValues[i] + " (" + frequencyCodedValues[i] + ")");
		}
		MainFrame.writeInLog( "SERIAL LINK" );
		MainFrame.writeInLog("--------> bit rate " + bitRateDefault + " (@" + bitRateAddress+")");
	
		for (int i = 0; i < bitRateRealValues.length; i++) { 
			MainFrame.writeInLog("bitRateValues["+i+"] = " + bitRateRealValues[i] + " (" + bitRateCodedValues[i] + ")");
		}
		MainFrame.writeInLog("--------> data bits " + dataBitsDefault + " (@" + dataBitsAddress+")");
	
		for (int i = 0; i < dataBitsRealValues.length; i++) { 
			MainFrame.writeInLog("dataBitsValues["+i+"] = " + dataBitsRealValues[i] + " (" + dataBitsCodedValues[i] + ")");
		}
		MainFrame.writeInLog("--------> stop bits " + stopBitsDefault + " (@" + stopBitsAddress+")");
	
		for (int i = 0; i < stopBitsRealValues.length; i++) { 
			MainFrame.writeInLog("stopBitsValues["+i+"] = " + stopBitsRealValues[i] + " (" + stopBitsCodedValues[i] + ")");
		}
		MainFrame.writeInLog("--------> parity " + parityDefault + " (@" + parityAddress+")");
	
		for (int i = 0; i < parityRealValues.length; i++) { 
			MainFrame.writeInLog("parityValues["+i+"] = " + parityRealValues[i] + " (" + parityCodedValues[i] + ")");
		}
		MainFrame.writeInLog("--------> flow control " + flowControlDefault + " (@" + flowControlAddress+")");
	
		for (int i = 0; i < flowControlRealValues.length; i++) { 
			MainFrame.writeInLog("flowControlValues["+i+"] = " + flowControlRealValues[i] + " (" + flowControlCodedValues[i] + ")");
		}
		MainFrame.writeInLog( "RADIO LINK" );
		MainFrame.writeInLog("--------> transmission rate " + transmissionRateDefault + " " + transmissionRateUnit + " (@" + transmissionRateAddress+")");
	
		for (int i = 0; i < transmissionRateRealValues.length; i++) { 
			MainFrame.writeInLog("transmission_rate["+i+"] = " + transmissionRateRealValues[i] + " (" + transmissionRateCodedValues[i] + ")");
		}
		MainFrame.writeInLog("--------> radio channel " + radioChannelDefault + " ( < "+radioChannelMax+" ) (@" + radioChannelAddress+")");
		MainFrame.writeInLog("--------> duration_carrier " + durationCarrierDefault + " " + durationCarrierUnit + " (@" + durationCarrierAddress+")");
		MainFrame.writeInLog("             between "+durationCarrierValues[0]+" and "+durationCarrierValues[1]);
		MainFrame.writeInLog("--------> time_out_on_serial " + timeOutOnSerialDefault + " " + timeOutOnSerialUnit + " (@" + timeOutOnSerialAddress+")");
		MainFrame.writeInLog("             between "+timeOutOnSerialValues[0]+" and "+timeOutOnSerialValues[1]);
		MainFrame.writeInLog("REGISTERS");
		boolean endRegisters = false;
		// Stops at the first empty register name, since unused entries hold the "" set by
		// defaultInit; the index where it stopped is logged.
		for (int i = 0; i < registersName.length; i++) {
			if( registersName[i].equals("") ) {
				MainFrame.writeInLog("break when i = "+i);
				break;
			}
			MainFrame.writeInLog("register "+"'"+registersName[i]+"' ( "+registersDescription[i]+" ) = "+registersValues[i]);
		}
	
		MainFrame.writeInLog("END");
		
	}

  public String getDataFromKeyword(String key) {
    // Matches the key against each setting's StringWithKey key in a fixed order and returns the
    // first match's current value; serialNumber, type and version can be read this way too. An
    // unknown key is logged and gives null.
    if (key.equals(analogPortCfgDefault.getKey()))
      return analogPortCfgDefault.getValue();
    if (key.equals(autoRepeatDefault.getKey()))
      return autoRepeatDefault.getValue();
    if (key.equals(bitRateDefault.getKey()))
      return bitRateDefault.getValue();
    if (key.equals(clientIdDefault.getKey()))
      return clientIdDefault.getValue();
    if (key.equals(clientNumberDefault.getKey()))
      return clientNumberDefault.getValue();
    if (key.equals(configurationDefault.getKey()))
      return configurationDefault.getValue();
    if (key.equals(dataBitsDefault.getKey()))
      return dataBitsDefault.getValue();
    if (key.equals(durationCarrierDefault.getKey()))
      return durationCarrierDefault.getValue();
    if (key.equals(fillingRateDefault.getKey()))
      return fillingRateDefault.getValue();
    if (key.equals(flowControlDefault.getKey()))
      return flowControlDefault.getValue();
    if (key.equals(frameFormatDefault.getKey()))
      return frameFormatDefault.getValue();
    if (key.equals(frequencyDefault.getKey()))
      return frequencyDefault.getValue();
    if (key.equals(iterationNumberDefault.getKey()))
      return iterationNumberDefault.getValue();
    if (key.equals(logicPortCfgDefault.getKey()))
      return logicPortCfgDefault.getValue();
    if (key.equals(logicPortsValueDefault.getKey()))
      return logicPortsValueDefault.getValue();
    if (key.equals(networkClientIdDefault.getKey()))
      return networkClientIdDefault.getValue();
    if (key.equals(networkCrDefault.getKey()))
      return networkCrDefault.getValue();
    if (key.equals(networkNumberDefault.getKey()))
      return networkNumberDefault.getValue();
    if (key.equals(numberOfCopyDefault.getKey()))
      return numberOfCopyDefault.getValue();
    if (key.equals(operatingModeDefault.getKey()))
      return operatingModeDefault.getValue();
    if (key.equals(parityDefault.getKey()))
      return parityDefault.getValue();
    if (key.equals(radioChannelDefault.getKey()))
      return radioChannelDefault.getValue();
    if (key.equals(radioChannel2Default.getKey()))
      return radioChannel2Default.getValue();
    if (key.equals(repeaterNumberDefault.getKey()))
      return repeaterNumberDefault.getValue();
    if (key.equals(serialLinkDefault.getKey()))
      return serialLinkDefault.getValue();
    if (key.equals(serialLink2Default.getKey()))
      return serialLink2Default.getValue();
    if (key.equals(serialNumber.getKey()))
      return serialNumber.getValue();
    if (key.equals(stopBitsDefault.getKey()))
      return stopBitsDefault.getValue();
    if (key.equals(telemetryClientTimeDefault.getKey()))
      return telemetryClientTimeDefault.getValue();
    if (key.equals(telemetrySrvTimeDefault.getKey()))
      return telemetrySrvTimeDefault.getValue();
    if (key.equals(timeOutOnSerialDefault.getKey()))
      return timeOutOnSerialDefault.getValue();
    if (key.equals(transmissionRateDefault.getKey()))
      return transmissionRateDefault.getValue();
    if (key.equals(type.getKey()))
      return type.getValue();
    if (key.equals(version.getKey()))
      return version.getValue();


    MainFrame.writeInLog("MCV2::getDataFromKeyword - key '" + key + "' not found in MCV2 modem");
    return null;
  }

  public void setDataFromKeyword(String key, String value) {
    // Mirror of getDataFromKeyword: the first setting whose key matches takes the value as given,
    // with no list or range check; an unknown key is only logged.
    if (key.equals(analogPortCfgDefault.getKey()))
      analogPortCfgDefault.setValue(value);
    else if (key.equals(autoRepeatDefault.getKey()))
      autoRepeatDefault.setValue(value);
    else if (key.equals(bitRateDefault.getKey()))
      bitRateDefault.setValue(value);
    else if (key.equals(clientIdDefault.getKey()))
      clientIdDefault.setValue(value);
    else if (key.equals(clientNumberDefault.getKey()))
      clientNumberDefault.setValue(value);
    else if (key.equals(configurationDefault.getKey()))
      configurationDefault.setValue(value);
    else if (key.equals(dataBitsDefault.getKey()))
      dataBitsDefault.setValue(value);
    else if (key.equals(durationCarrierDefault.getKey()))
      durationCarrierDefault.setValue(value);
    else if (key.equals(fillingRateDefault.getKey()))
      fillingRateDefault.setValue(value);
    else if (key.equals(flowControlDefault.getKey()))
      flowControlDefault.setValue(value);
    else if (key.equals(frameFormatDefault.getKey()))
      frameFormatDefault.setValue(value);
    else if (key.equals(frequencyDefault.getKey()))
      frequencyDefault.setValue(value);
    else if (key.equals(iterationNumberDefault.getKey()))
      iterationNumberDefault.setValue(value);
    else if (key.equals(logicPortCfgDefault.getKey()))
      logicPortCfgDefault.setValue(value);
    else if (key.equals(logicPortsValueDefault.getKey()))
      logicPortsValueDefault.setValue(value);
    else if (key.equals(networkClientIdDefault.getKey()))
      networkClientIdDefault.setValue(value);
    else if (key.equals(networkCrDefault.getKey()))
      networkCrDefault.setValue(value);
    else if (key.equals(networkNumberDefault.getKey()))
      networkNumberDefault.setValue(value);
    else if (key.equals(numberOfCopyDefault.getKey()))
      numberOfCopyDefault.setValue(value);
    else if (key.equals(operatingModeDefault.getKey()))
      operatingModeDefault.setValue(value);
    else if (key.equals(parityDefault.getKey()))
      parityDefault.setValue(value);
    else if (key.equals(radioChannelDefault.getKey()))
      radioChannelDefault.setValue(value);
    else if (key.equals(radioChannel2Default.getKey()))
      radioChannel2Default.setValue(value);
    else if (key.equals(repeaterNumberDefault.getKey()))
      repeaterNumberDefault.setValue(value);
    else if (key.equals(serialLinkDefault.getKey()))
      serialLinkDefault.setValue(value);
    else if (key.equals(serialLink2Default.getKey()))
      serialLink2Default.setValue(value);
    else if (key.equals(serialNumber.getKey()))
      serialNumber.setValue(value);
    else if (key.equals(stopBitsDefault.getKey()))
      stopBitsDefault.setValue(value);
    else if (key.equals(telemetryClientTimeDefault.getKey()))
      telemetryClientTimeDefault.setValue(value);
    else if (key.equals(telemetrySrvTimeDefault.getKey()))
      telemetrySrvTimeDefault.setValue(value);
    else if (key.equals(timeOutOnSerialDefault.getKey()))
      timeOutOnSerialDefault.setValue(value);
    else if (key.equals(transmissionRateDefault.getKey()))
      transmissionRateDefault.setValue(value);
    else if (key.equals(type.getKey()))
      type.setValue(value);
    else if (key.equals(version.getKey()))
      version.setValue(value);
    else
      MainFrame.writeInLog("MCV2::setDataFromKeyword - key '" + key + "' not found in MCV2 modem");
  }

  public String[] getValuesFromKeyword(String key) {
    // Returns what a user may choose from: the real-value list of a list setting, the two-entry
    // [min, max] array of a range setting, or a generated list for radio channels.
    if (key.equals(analogPortCfgDefault.getKey()))
      return analogPortCfgValues;
    if (key.equals(autoRepeatDefault.getKey()))
      return autoRepeatRealValues;
    if (key.equals(bitRateDefault.getKey()))
      return bitRateRealValues;
    if (key.equals(clientIdDefault.getKey()))
      return clientIdValues;
    if (key.equals(clientNumberDefault.getKey()))
      return clientNumberValues;
    if (key.equals(configurationDefault.getKey()))
      return configurationRealValues;
    if (key.equals(dataBitsDefault.getKey()))
      return dataBitsRealValues;
    if (key.equals(durationCarrierDefault.getKey()))
      return durationCarrierValues;
    if (key.equals(fillingRateDefault.getKey()))
      return fillingRateValues;
    if (key.equals(flowControlDefault.getKey()))
      return flowControlRealValues;
    if (key.equals(frameFormatDefault.getKey()))
      return frameFormatRealValues;
    if (key.equals(frequencyDefault.getKey()))
      return frequencyRealValues;
    if (key.equals(iterationNumberDefault.getKey()))
      return iterationNumberValues;
    if (key.equals(logicPortCfgDefault.getKey()))
      return logicPortCfgValues;
    if (key.equals(logicPortsValueDefault.getKey()))
      return logicPortsValueValues;
    if (key.equals(networkClientIdDefault.getKey()))
      return networkClientIdRealValues;
    if (key.equals(networkCrDefault.getKey()))
      return networkCrRealValues;
    if (key.equals(networkNumberDefault.getKey()))
      return networkNumberValues;
    if (key.equals(numberOfCopyDefault.getKey()))
      return numberOfCopyValues;
    if (key.equals(operatingModeDefault.getKey()))
      return operatingModeRealValues;
    if (key.equals(parityDefault.getKey()))
      return parityRealValues;
    if (key.equals(radioChannelDefault.getKey())) {
      // Channel lists are built fresh from the count, so radioChannelMax "9" gives the strings "0"
      // to "8".
      int max = Integer.parseInt(radioChannelMax);
      String[] tab = new String[max];
      for (int i =0; i<max; i++)
        tab[i] = Integer.toString(i);
      return tab;
    }
    if (key.equals(radioChannel2Default.getKey())) {
      int max = Integer.parseInt(radioChannel2Max);
      String[] tab = new String[max];
      for (int i =0; i<max; i++)
        tab[i] = Integer.toString(i);
      return tab;
    }
    if (key.equals(repeaterNumberDefault.getKey()))
      return repeaterNumberValues;
    if (key.equals(serialLinkDefault.getKey()))
      return serialLinkRealValues;
    if (key.equals(serialLink2Default.getKey()))
      return serialLink2RealValues;
    // Settings with no choice list (serial number, time-out on serial, type, version) are logged
    // and give null.
    if (key.equals(serialNumber.getKey())) {
      MainFrame.writeInLog("MCV2::getValuesFromKeyword shall not ask for "+key);
      return null;
    }
    if (key.equals(stopBitsDefault.getKey()))
      return stopBitsRealValues;
    if (key.equals(telemetryClientTimeDefault.getKey()))
      return telemetryClientTimeValues;
    if (key.equals(telemetrySrvTimeDefault.getKey()))
      return telemetrySrvTimeValues;
    if (key.equals(timeOutOnSerialDefault.getKey())) {
      MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
      return null;
    }
    if (key.equals(transmissionRateDefault.getKey()))
      return transmissionRateRealValues;
    if (key.equals(type.getKey())) {
      MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
      return null;
    }
    if (key.equals(version.getKey())) {
      MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
      return null;
    }


    MainFrame.writeInLog("MCV2::getValuesFromKeyword - key '" + key + "' not found in MCV2 modem");
    return null;
  }

  public String[] getCodedValuesFromKeyword(String key) {
    // Coded arrays exist only for list settings; range settings and radio channels give null, and
    // serialNumber, timeOutOnSerial, type and version are also logged.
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
    if (key.equals(configurationDefault.getKey()))
      return configurationCodedValues;
    if (key.equals(dataBitsDefault.getKey()))
      return dataBitsCodedValues;
    if (key.equals(durationCarrierDefault.getKey()))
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
    if (key.equals(networkClientIdDefault.getKey()))
      return networkClientIdCodedValues;
    if (key.equals(networkCrDefault.getKey()))
      return networkCrCodedValues;
    if (key.equals(networkNumberDefault.getKey()))
      return null;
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
      MainFrame.writeInLog("MCV2::getValuesFromKeyword shall not ask for "+key);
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
    MainFrame.writeInLog("MCV2::getCodedValuesFromKeyword - key '" + key + "' not found in MCV2 modem");
    return null;
  }
	
	
	
	public String getAddressFromKeyword(String key) {
		// retString starts as "" but every branch assigns it, so the result is an address
		// (possibly "" when none is configured) or null for serial number, type, version and
		// unknown keys.
		String retString = "";

		if (key.equals(analogPortCfgDefault.getKey())) {
			retString = analogPortCfgAddress;
		}
		else if (key.equals(autoRepeatDefault.getKey())) {
			retString = autoRepeatAddress;
		}
		else if (key.equals(bitRateDefault.getKey())) {
			retString = bitRateAddress;
		}
		else if (key.equals(clientIdDefault.getKey())) {
			retString = clientIdAddress;
		}
		else if (key.equals(clientNumberDefault.getKey())) {
			retString = clientNumberAddress;
		}
		else if (key.equals(configurationDefault.getKey())) {
			retString = configurationAddress;
		}
		else if (key.equals(dataBitsDefault.getKey())) {
			retString = dataBitsAddress;
		}
		else if (key.equals(durationCarrierDefault.getKey())) {
			retString = durationCarrierAddress;
		}
		else if (key.equals(fillingRateDefault.getKey())) {
			retString = fillingRateAddress;
		}
		else if (key.equals(flowControlDefault.getKey())) {
			retString = flowControlAddress;
		}
		else if (key.equals(frameFormatDefault.getKey())) {
			retString = frameFormatAddress;
		}
		else if (key.equals(frequencyDefault.getKey())) {
			retString = frequencyAddress;
		}
		else if (key.equals(iterationNumberDefault.getKey())) {
			retString = iterationNumberAddress;
		}
		else if (key.equals(logicPortCfgDefault.getKey())) {
			retString = logicPortCfgAddress;
		}
		else if (key.equals(logicPortsValueDefault.getKey())) {
			retString = logicPortsValueAddress;
		}
		else if (key.equals(networkClientIdDefault.getKey())) {
			retString = networkClientIdAddress;
		}
		else if (key.equals(networkCrDefault.getKey())) {
			retString = networkCrAddress;
		}
		else if (key.equals(networkNumberDefault.getKey())) {
			retString = networkNumberAddress;
		}
		else if (key.equals(numberOfCopyDefault.getKey())) {
			retString = numberOfCopyAddress;
		}
		else if (key.equals(operatingModeDefault.getKey())) {
			retString = operatingModeAddress;
		}
		else if (key.equals(parityDefault.getKey())) {
			retString = parityAddress;
		}
		else if (key.equals(radioChannelDefault.getKey())) {
			retString = radioChannelAddress;
		}
		else if (key.equals(radioChannel2Default.getKey())) {
			retString = radioChannel2Address;
		}
		else if (key.equals(repeaterNumberDefault.getKey())) {
			retString = repeaterNumberAddress;
		}
		else if (key.equals(serialLinkDefault.getKey())) {
			retString = serialLinkAddress;
		}
		else if (key.equals(serialLink2Default.getKey())) {
			retString = serialLink2Address;
		}
		else if (key.equals(serialNumber.getKey())) {
			MainFrame.writeInLog("serial_number address shall never been asked");
			retString = null;
		}
		else if (key.equals(stopBitsDefault.getKey())) {
			retString = stopBitsAddress;
		}
		else if (key.equals(telemetryClientTimeDefault.getKey())) {
			retString = telemetryClientTimeAddress;
		}
		else if (key.equals(telemetrySrvTimeDefault.getKey())) {
			retString = telemetrySrvTimeAddress;
		}
		else if (key.equals(timeOutOnSerialDefault.getKey())) {
			retString = timeOutOnSerialAddress;
		}
		else if (key.equals(transmissionRateDefault.getKey())) {
			retString = transmissionRateAddress;
		}
		else if (key.equals(type.getKey())) {
			MainFrame.writeInLog("type address shall never be asked");
			retString = null;
		}
		else if (key.equals(version.getKey())) {
			MainFrame.writeInLog("version address shall never be asked");
			retString = null;
		}
		else {
			// Unknown key: log the problem
			MainFrame.writeInLog("MCV2::getAddressFromKeyword - key '" + key + "' not found in MCV2 modem");
			retString = null;
		}
		
		return retString;
	}
	
	
	
	public String getCodedFromKeyword(String key, String value) {
		// Turns a real value into the code the modem expects; null means either a setting without
		// coding or a value not in its list, and the default-config writers then send the value
		// unchanged.
		String retString = "";
		int i;


		if (key.equals(analogPortCfgDefault.getKey())) {
			// No coded values
			retString = null;
		}
		else if (key.equals(autoRepeatDefault.getKey())) {
			i = MainFrame.FindValue(value, autoRepeatRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = autoRepeatCodedValues[i];
			}
		}
		else if (key.equals(bitRateDefault.getKey())) {
			i = MainFrame.FindValue(value, bitRateRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = bitRateCodedValues[i];
			}
		}
		else if (key.equals(clientIdDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(clientNumberDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(configurationDefault.getKey())) {
			i = MainFrame.FindValue(value, configurationRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = configurationCodedValues[i];
			}
		}
		else if (key.equals(dataBitsDefault.getKey())) {
			i = MainFrame.FindValue(value, dataBitsRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = dataBitsCodedValues[i];
			}
		}
		else if (key.equals(durationCarrierDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(fillingRateDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(flowControlDefault.getKey())) {
			i = MainFrame.FindValue(value, flowControlRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = flowControlCodedValues[i];
			}
		}
		else if (key.equals(frameFormatDefault.getKey())) {
			i = MainFrame.FindValue(value, frameFormatRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = frameFormatCodedValues[i];
			}
		}
		else if (key.equals(frequencyDefault.getKey())) {
			i = MainFrame.FindValue(value, frequencyRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = frequencyCodedValues[i];
			}
		}
		else if (key.equals(iterationNumberDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(logicPortCfgDefault.getKey())) {
			// No coded values
			retString = null;
		}
		else if (key.equals(logicPortsValueDefault.getKey())) {
			// No coded values
			retString = null;
		}
		else if (key.equals(networkClientIdDefault.getKey())) {
			i = MainFrame.FindValue(value, networkClientIdRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = networkClientIdCodedValues[i];
			}
		}
		else if (key.equals(networkCrDefault.getKey())) {
			i = MainFrame.FindValue(value, networkCrRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = networkCrCodedValues[i];
			}
		}
		else if (key.equals(networkNumberDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(numberOfCopyDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(operatingModeDefault.getKey())) {
			i = MainFrame.FindValue(value, operatingModeRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = operatingModeCodedValues[i];
			}
		}
		else if (key.equals(parityDefault.getKey())) {
			i = MainFrame.FindValue(value, parityRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = parityCodedValues[i];
			}
		}
		else if (key.equals(radioChannelDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(radioChannel2Default.getKey())) {
			retString = null;
		}
		else if (key.equals(repeaterNumberDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(serialLinkDefault.getKey())) {
			i = MainFrame.FindValue(value, serialLinkRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = serialLinkCodedValues[i];
			}
		}
		else if (key.equals(serialLink2Default.getKey())) {
			i = MainFrame.FindValue(value, serialLink2RealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = serialLink2CodedValues[i];
			}
		}
		else if (key.equals(serialNumber.getKey())) {
			retString = null;
		}
		else if (key.equals(stopBitsDefault.getKey())) {
			i = MainFrame.FindValue(value, stopBitsRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = stopBitsCodedValues[i];
			}
		}
		else if (key.equals(telemetryClientTimeDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(telemetrySrvTimeDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(timeOutOnSerialDefault.getKey())) {
			retString = null;
		}
		else if (key.equals(transmissionRateDefault.getKey())) {
			i = MainFrame.FindValue(value, transmissionRateRealValues);
			if (i == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				retString = null;
			} 
			else {
				retString = transmissionRateCodedValues[i];
			}
		}
		else if (key.equals(type.getKey())) {
			retString = null;
		}
		else if (key.equals(version.getKey())) {
			retString = null;
		}
		else {
			// Unknown key: log the problem
			MainFrame.writeInLog("MCV2::getCodedFromKeyword - key '" + key + "' not found in MCV2 modem");
			retString = null;
		}

		return retString;
	}

	public boolean checkValueFromKeyword(String keyword, String fieldValue) {
		// fieldValue is parsed before the key is looked at, so it has to be a decimal integer
		// whatever the key. Bounds are included at both ends: a range {"1","5"} accepts 1 and 5
		// and refuses 6.
		int test = Integer.parseInt(fieldValue);
		int min, max;

		if (keyword.equals(analogPortCfgDefault.getKey())) {
			min = Integer.parseInt(analogPortCfgValues[0]);
			max = Integer.parseInt(analogPortCfgValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(clientIdDefault.getKey())) {
			min = Integer.parseInt(clientIdValues[0]);
			max = Integer.parseInt(clientIdValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(clientNumberDefault.getKey())) {
			min = Integer.parseInt(clientNumberValues[0]);
			max = Integer.parseInt(clientNumberValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(durationCarrierDefault.getKey())) {
			min = Integer.parseInt(durationCarrierValues[0]);
			max = Integer.parseInt(durationCarrierValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(fillingRateDefault.getKey())) {
			min = Integer.parseInt(fillingRateValues[0]);
			max = Integer.parseInt(fillingRateValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(iterationNumberDefault.getKey())) {
			min = Integer.parseInt(iterationNumberValues[0]);
			max = Integer.parseInt(iterationNumberValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(logicPortCfgDefault.getKey())) {
			min = Integer.parseInt(logicPortCfgValues[0]);
			max = Integer.parseInt(logicPortCfgValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(logicPortsValueDefault.getKey())) {
			min = Integer.parseInt(logicPortsValueValues[0]);
			max = Integer.parseInt(logicPortsValueValues[1]);
			return !(test < min || test > max);
		}		
		if (keyword.equals(networkNumberDefault.getKey())) {
			min = Integer.parseInt(networkNumberValues[0]);
			max = Integer.parseInt(networkNumberValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(numberOfCopyDefault.getKey())) {
			min = Integer.parseInt(numberOfCopyValues[0]);
			max = Integer.parseInt(numberOfCopyValues[1]);
			return !(test < min || test > max);
		}
		// Radio channels have no values array: the minimum is fixed at 0 and the channel count is
		// parsed from radioChannelMax or radioChannel2Max, which is itself excluded.
		if (keyword.equals(radioChannelDefault.getKey())) {
			min = 0;
			max = Integer.parseInt(radioChannelMax);
			return !(test < min || test >= max);
		}
		if (keyword.equals(radioChannel2Default.getKey())) {
			min = 0;
			max = Integer.parseInt(radioChannel2Max);
			return !(test < min || test >= max);
		}
		if (keyword.equals(repeaterNumberDefault.getKey())) {
			min = Integer.parseInt(repeaterNumberValues[0]);
			max = Integer.parseInt(repeaterNumberValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(telemetryClientTimeDefault.getKey())) {
			min = Integer.parseInt(telemetryClientTimeValues[0]);
			max = Integer.parseInt(telemetryClientTimeValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
			min = Integer.parseInt(telemetrySrvTimeValues[0]);
			max = Integer.parseInt(telemetrySrvTimeValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(timeOutOnSerialDefault.getKey())) {
			min = Integer.parseInt(timeOutOnSerialValues[0]);
			max = Integer.parseInt(timeOutOnSerialValues[1]);
			return !(test < min || test > max);
		}

		// List settings are not range-checked here: they fall through to this log and return
		// false.
		MainFrame.writeInLog("MCV2::checkValueFromKeyword " + "does not handle '" + keyword + "' data : can not check the value");
		return false;
	}

	public int getMinFromKeyword(String keyword) {
		// 0 is returned both for radio channels, whose lowest value is fixed, and for keys this
		// method does not handle, so the result alone does not tell them apart.
		if (keyword.equals(analogPortCfgDefault.getKey()))
			return Integer.parseInt(analogPortCfgValues[0]);
		if (keyword.equals(clientIdDefault.getKey()))
			return Integer.parseInt(clientIdValues[0]);
		if (keyword.equals(clientNumberDefault.getKey()))
			return Integer.parseInt(clientNumberValues[0]);
		if (keyword.equals(durationCarrierDefault.getKey()))
			return Integer.parseInt(durationCarrierValues[0]);
		if (keyword.equals(fillingRateDefault.getKey()))
			return Integer.parseInt(fillingRateValues[0]);
		if (keyword.equals(iterationNumberDefault.getKey()))
			return Integer.parseInt(iterationNumberValues[0]);
		if (keyword.equals(logicPortCfgDefault.getKey()))
			return Integer.parseInt(logicPortCfgValues[0]);
		if (keyword.equals(logicPortsValueDefault.getKey()))
			return Integer.parseInt(logicPortsValueValues[0]);
		if (keyword.equals(networkNumberDefault.getKey()))
			return Integer.parseInt(networkNumberValues[0]);
		if (keyword.equals(numberOfCopyDefault.getKey()))
			return Integer.parseInt(numberOfCopyValues[0]);
		if (keyword.equals(radioChannelDefault.getKey()))
			return 0;
		if (keyword.equals(radioChannel2Default.getKey()))
			return 0;
		if (keyword.equals(repeaterNumberDefault.getKey()))
			return Integer.parseInt(repeaterNumberValues[0]);
		if (keyword.equals(telemetryClientTimeDefault.getKey()))
			return Integer.parseInt(telemetryClientTimeValues[0]);
		if (keyword.equals(telemetrySrvTimeDefault.getKey()))
			return Integer.parseInt(telemetrySrvTimeValues[0]);
		if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return Integer.parseInt(timeOutOnSerialValues[0]);

		MainFrame.writeInLog("MCV2::getMinFromKeyword " + "does not handle '" + keyword + "' data : can not check the value");
		return 0;
	}

	public int getMaxFromKeyword(String keyword) {
		// For radio channels the result is the channel count itself, one above the highest valid
		// channel, unlike the included maxima of the range settings.
		if (keyword.equals(analogPortCfgDefault.getKey()))
			return Integer.parseInt(analogPortCfgValues[1]);
		if (keyword.equals(clientIdDefault.getKey()))
			return Integer.parseInt(clientIdValues[1]);
		if (keyword.equals(clientNumberDefault.getKey()))
			return Integer.parseInt(clientNumberValues[1]);
		if (keyword.equals(durationCarrierDefault.getKey()))
			return Integer.parseInt(durationCarrierValues[1]);
		if (keyword.equals(fillingRateDefault.getKey()))
			return Integer.parseInt(fillingRateValues[1]);
		if (keyword.equals(iterationNumberDefault.getKey()))
			return Integer.parseInt(iterationNumberValues[1]);
		if (keyword.equals(logicPortCfgDefault.getKey()))
			return Integer.parseInt(logicPortCfgValues[1]);
		if (keyword.equals(logicPortsValueDefault.getKey()))
			return Integer.parseInt(logicPortsValueValues[1]);
		if (keyword.equals(networkNumberDefault.getKey()))
			return Integer.parseInt(networkNumberValues[1]);
		if (keyword.equals(numberOfCopyDefault.getKey()))
			return Integer.parseInt(numberOfCopyValues[1]);
		if (keyword.equals(radioChannelDefault.getKey()))
			return Integer.parseInt(radioChannelMax);
		if (keyword.equals(radioChannel2Default.getKey()))
			return Integer.parseInt(radioChannel2Max);
		if (keyword.equals(repeaterNumberDefault.getKey()))
			return Integer.parseInt(repeaterNumberValues[1]);
		if (keyword.equals(telemetryClientTimeDefault.getKey()))
			return Integer.parseInt(telemetryClientTimeValues[1]);
		if (keyword.equals(telemetrySrvTimeDefault.getKey()))
			return Integer.parseInt(telemetrySrvTimeValues[1]);
		if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return Integer.parseInt(timeOutOnSerialValues[1]);

		MainFrame.writeInLog("MCV2::getMaxFromKeyword " + "does not handle '" + keyword + "' data : can not check the value");
		return 0;
	}

	public boolean setPeerDefaultConfig() {
		// Writes the peer default configuration: for every entry whose value differs from the
		// current one it sends "AT<address>=<value>" and checks the acknowledgement. It stops at
		// the first missing or refused answer and returns false, leaving the writes already made
		// in place.
		StringWithKey field = null;
		String currVal = null;
		String defaultVal = null;
		String command = null;
		String answer = null;
		String register;
		String val;
		int timeOut;
		String ans1, ans2;
		boolean longEnough1, longEnough2;
		boolean beginEq1, beginEq2;

		boolean serialPortChanged = false;

		ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
		ConfigAnswer ans = cfgMdm.answer;
		timeOut = cfgMdm.timeOut.hayes;
		for (int i = 0; i < peerDefaultConfigData.length; i++) {
			field = peerDefaultConfigData[i];

			// currVal comes from getDataFromKeyword and is compared with equals, so each entry's
			// key has to be one that method knows; entries already at their value send nothing.
			currVal = getDataFromKeyword(field.getKey());
			defaultVal = field.getValue();
			if (!currVal.equals(defaultVal)) {
				timeOut = cfgMdm.timeOut.hayes;
				register = getAddressFromKeyword(field.getKey());
				// The code is sent when the setting has one, otherwise the value itself goes out;
				// for example a register "S3" whose value has code "4" gives "ATS3=4".
				val = getCodedFromKeyword(field.getKey(), defaultVal);
				if (val == null)
					val = defaultVal;
				command = "AT" + register + "=" + val;

				answer = port.handleMessage(command, true, timeOut, true);

				if (answer == null) {
					String message = "no answer received to '" + command + "' command";
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, message, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					return false;
				}

				// Same acknowledgement test as in init: the answer has to start with a non-empty
				// ack1 or ack2.
				ans1 = cfgMdm.answer.ack1;
				ans2 = cfgMdm.answer.ack2;
				longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
				longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
				beginEq1 = false;
				beginEq2 = false;
				if (longEnough1)
					beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
				if (longEnough2)
					beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

				if (!beginEq1 && !beginEq2) {
					MainFrame.writeInLog("The modem answered a problem");
					return false;
				} else {
					MainFrame.writeInLog("message received : '" + answer + "' - initialization done");

					// update the current port if a serial setting changed
					if (field.getKey().equals(getBitRateKey())) {
						serialPortChanged = true;
						port.bitRateDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getDataBitsKey())) {
						serialPortChanged = true;
						port.dataBitsDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getStopBitsKey())) {
						serialPortChanged = true;
						port.stopBitsDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getParityKey())) {
						serialPortChanged = true;
						port.parityDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getFlowControlKey())) {
						serialPortChanged = true;
						port.flowControlDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
				}
			}
		}

		// close the port window
		if (serialPortChanged) {
			// The port window, found by the title portWndTitle plus the port name, is disposed
			// once at the end when any serial setting changed; a missing window is only logged.
			MainFrame.writeInLog("Close the port window");
			String title = MainFrame.data.portWndTitle + port.name;
			int posWnd = MainFrame.FindWindowInList(title);
			if ( posWnd != -1 ) {
				MainFrame.getWindow(posWnd).dispose();
			}
			else
				MainFrame.writeInLog("portWindow '" + title + "' not found");
		}
				
		return true;
	}

	public boolean setNetworkDefaultConfig() {
		// Same procedure as setPeerDefaultConfig over networkDefaultConfigData; only the no-answer
		// dialog differs, taking its title from the DEFAULT_CONFIGURATION bundle entry.
		StringWithKey field = null;
		String currVal = null;
		String defaultVal = null;
		String command = null;
		String answer = null;
		String register;
		String val;
		int timeOut;
		String ans1, ans2;
		boolean longEnough1, longEnough2;
		boolean beginEq1, beginEq2;

		boolean serialPortChanged = false;

		ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
		ConfigAnswer ans = cfgMdm.answer;
		timeOut = cfgMdm.timeOut.hayes;

		for (int i = 0; i < networkDefaultConfigData.length; i++) {
			field = networkDefaultConfigData[i];

			currVal = getDataFromKeyword(field.getKey());
			defaultVal = field.getValue();
			// An entry whose value already equals the current one is skipped, so repeating the
			// call after a success sends nothing for those entries.
			if (!currVal.equals(defaultVal)) {
				timeOut = cfgMdm.timeOut.hayes;
				register = getAddressFromKeyword(field.getKey());
				val = getCodedFromKeyword(field.getKey(), defaultVal);
				if (val == null)
					val = defaultVal;
				command = "AT" + register + "=" + val;

				answer = port.handleMessage(command, true, timeOut, true);

				if (answer == null) {
					String message = "no answer received to '" + command + "' command";
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, message, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					return false;
				}

				ans1 = cfgMdm.answer.ack1;
				ans2 = cfgMdm.answer.ack2;
				longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
				longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
				beginEq1 = false;
				beginEq2 = false;
				if (longEnough1)
					beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
				if (longEnough2)
					beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

				if (!beginEq1 && !beginEq2) {
					MainFrame.writeInLog("The modem answered a problem");
					return false;
				} else {
					MainFrame.writeInLog("message received : '" + answer + "' - initialization done");

					// update the current port if a serial setting changed
					if (field.getKey().equals(getBitRateKey())) {
						serialPortChanged = true;
						port.bitRateDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getDataBitsKey())) {
						serialPortChanged = true;
						port.dataBitsDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getStopBitsKey())) {
						serialPortChanged = true;
						port.stopBitsDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getParityKey())) {
						serialPortChanged = true;
						port.parityDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getFlowControlKey())) {
						serialPortChanged = true;
						port.flowControlDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
				}
			}
		}

		// close the port window
		if (serialPortChanged) {
			MainFrame.writeInLog("Close the port window");
			String title = MainFrame.data.portWndTitle + port.name;
			int posWnd = MainFrame.FindWindowInList(title);
			if ( posWnd != -1 ) {
				MainFrame.getWindow(posWnd).dispose();
			}
			else
				MainFrame.writeInLog("portWindow '" + title + "' not found");
		}
				
		return true;
	}
	
	/**
	 * @return The serial number of the modem
	 */
	public String toString() {
		// The serial number alone stands for the modem when it is turned into text, so "???"
		// appears until init reads it or setDataFromKeyword sets it.
		return serialNumber.getValue();
	}
}
