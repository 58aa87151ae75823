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

import window.B868MCtiny_10Window;

/**
 * Configuration model for one modem type. Each setting has a default, a register address, and
 * either a table of allowed values or a pair of "Real"/"Coded" tables; the tables are sized from
 * the matching entry in MainFrame.data.modemArray.
 */
public class B868MCtiny_10 extends MtcModem implements MtcModemInterface {

  /**
   * Loaded from "modems." plus the configured bundle name; getBundle throws
   * MissingResourceException if no such bundle exists, so construction fails before any dialog can
   * be shown.
   */
  private ResourceBundle res;


  // definition des champs avec leur valeur par defaut
  // a gere par l'application
  public StringWithKey type = new StringWithKey();
  public StringWithKey version = new StringWithKey();
  public StringWithKey serialNumber = new StringWithKey();
  // acces direct
  public StringWithKey frequencyDefault = new StringWithKey();
  public String frequencyUnit = "";
  // acces via tableau
  public StringWithKey bitRateDefault = new StringWithKey();
  public String bitRateAddress = "";
  /**
   * Each "Real"/"Coded" pair is created with the same length in defaultInit, so an index valid in
   * one is valid in the other.
   */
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
  /**
   * Tables without a "Real"/"Coded" pair are created with a fixed length of 2, independent of the
   * modem entry's size limits.
   */
  public String[] timeOutOnSerialValues;
  public StringWithKey alarmBufferSizeDefault = new StringWithKey();
  public String alarmBufferSizeAddress = "";
  public String[] alarmBufferSizeValues;
  public StringWithKey radioChannelDefault = new StringWithKey();
  public String radioChannelAddress = "";
  public String radioChannelMax = "";
  public StringWithKey transmissionRateDefault = new StringWithKey();
  public String transmissionRateAddress = "";
  public String[] transmissionRateRealValues;
  public String[] transmissionRateCodedValues;
  public String transmissionRateUnit = "KBps";
  public StringWithKey RFOutputPowerDefault = new StringWithKey();
  public String RFOutputPowerAddress = "";
  public String[] RFOutputPowerRealValues;
  public String[] RFOutputPowerCodedValues;
  public String RFOutputPowerUnit = "mW";
  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String durationCarrierAddress = "";
  public String[] durationCarrierValues;
  public String durationCarrierUnit = "msec";
  public StringWithKey frequencySubBandDefault = new StringWithKey();
  public String frequencySubBandAddress = "";
  public String[] frequencySubBandRealValues;
  public String[] frequencySubBandCodedValues;
  // zone de code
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
  public StringWithKey standbyDefault = new StringWithKey();
  public String standbyAddress = "";
  public String[] standbyRealValues;
  public String[] standbyCodedValues;
  public StringWithKey interscanningTimeDefault = new StringWithKey();
  public String interscanningTimeAddress = "";
  public String[] interscanningTimeValues;
  public StringWithKey radioScanningTimeDefault = new StringWithKey();
  public String radioScanningTimeAddress = "";
  public String[] radioScanningTimeValues;
  public StringWithKey inactivityTimeDefault = new StringWithKey();
  public String inactivityTimeAddress = "";
  public String[] inactivityTimeValues;
  public StringWithKey networkNumberDefault = new StringWithKey();
  public String networkNumberAddress = "";
  public String[] networkNumberValues;
  public StringWithKey clientIdDefault = new StringWithKey();
  public String clientIdAddress = "";
  public String[] clientIdValues;
  public StringWithKey clientNumberDefault = new StringWithKey();
  public String clientNumberAddress = "";
  public String[] clientNumberValues;
  public StringWithKey networkConfigDefault = new StringWithKey();
  public String networkConfigAddress = "";
  public String[] networkConfigValues;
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
  public StringWithKey networkHeader2Default = new StringWithKey();
  public String networkHeader2Address = "";
  public String[] networkHeader2RealValues;
  public String[] networkHeader2CodedValues;
  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  public String defaultSecuredClientAddress = "";
  public String[] defaultSecuredClientValues;
  public StringWithKey logicPortCfgDefault = new StringWithKey();
  public String logicPortCfgAddress = "";
  public String[] logicPortCfgValues;
  public StringWithKey configurationDefault = new StringWithKey();
  public String configurationAddress = "";
  public String[] configurationRealValues;
  public String[] configurationCodedValues;
  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public String telemetrySrvTimeAddress = "";
  public String[] telemetrySrvTimeValues;
  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public String telemetryClientTimeAddress = "";
  public String[] telemetryClientTimeValues;
  public StringWithKey logicPortsValueDefault = new StringWithKey();
  public String logicPortsValueAddress = "";
  public String[] logicPortsValueValues;
  public StringWithKey sa1Default = new StringWithKey();
  public String sa1Address = "";
  public String[] sa1Values;
  public StringWithKey sa2Default = new StringWithKey();
  public String sa2Address = "";
  public String[] sa2Values;
  public StringWithKey sa3Default = new StringWithKey();
  public String sa3Address = "";
  public String[] sa3Values;
  public StringWithKey sa4Default = new StringWithKey();
  public String sa4Address = "";
  public String[] sa4Values;
  public StringWithKey sa5Default = new StringWithKey();
  public String sa5Address = "";
  public String[] sa5Values;
  public StringWithKey sa6Default = new StringWithKey();
  public String sa6Address = "";
  public String[] sa6Values;
  // PORT_ACQ
  public ConfigAcquisition[] dataMasterToResetForAcquisition;
  public ConfigAcquisition[] dataSlaveToResetForAcquisition;
  public String[] dataToCopyFromMasterForAcquisition;
  public ConfigAcquisition[] dataServerToResetForAcquisition;
  public ConfigAcquisition[] dataClientToResetForAcquisition;
  public String[] dataToCopyFromServerForAcquisition;
  // peer modes
  public String peerOperatingKey = "";
  public String peerOperatingDefault = "";
  public String[] peerOperatingModes;
  // network modes
  public String networkOperatingKey = "";
  public String networkOperatingDefault = "";
  public String[] networkOperatingModes;
  // default config data
  public StringWithKey[] peerDefaultConfigData;
  public StringWithKey[] networkDefaultConfigData;

  // register definition
  public String[] registersName;
  public String[] registersValues;
  public String[] registersDescription;
  


    /**
     * Builds the model for a configuration file; len is the file length, and zero marks the file
     * as needing a save.
     */
    public B868MCtiny_10(String file, long len) {
    super(file);
    // String.valueOf on a null bundle name gives "null", so the lookup would ask for "modems.null"
    // rather than throw here.
    res = ResourceBundle.getBundle("modems.".concat(String.valueOf(MainFrame.data.bundleName)));
    type.setValue("???");
    version.setValue("???");
    // Only version and serialNumber get a key here; type keeps whatever key StringWithKey starts
    // with.
    version.setKey("- version -");
    serialNumber.setValue("???");
    serialNumber.setKey("- serial number -");

    boolean found = false;
    String currExtension = getExtension(file);
    // After the loop, posInConfig is the index of the first entry whose extension matches, and
    // later code reads its size limits through it.
    posInConfig = 0;

    // search modem type in the list
    while (posInConfig < MainFrame.data.modemArray.length) {
      // Exact, case-sensitive match; an empty modemArray skips the loop and lands in the not-found
      // branch.
      if (MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension)) {
      found = true;
      break;
      } else
      posInConfig++;
    }
    if (!found) {
      // modem type is not supported
      String msg = String.valueOf(new StringBuffer(String.valueOf(res.getString("modem_type_"))).append(currExtension).append(res.getString("_not_declared_by_the")).append(res.getString("exit")));
      String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
      // The call blocks until the single button or the window close is used.
      JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
      // Ends the whole JVM with status 8, so the constructor never returns with an unmatched
      // posInConfig.
      System.exit(8);
    }
    // Must be set before defaultInit, which sizes every table from these two values; a negative
    // value would make it throw NegativeArraySizeException.
    valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
    registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;
    fileName = file;
    if (len != 0L)
      shallBeSaved = false;
    else {
      MainFrame.writeInLog("the file is empty");
      // Forcing a save makes sure an existing but zero-length file gets written with the defaults.
      shallBeSaved = true; // empty file (exists but zero length)
    }
    defaultInit();
    } 

  /**
   * Builds the model for a modem reached through a port; the entry is found by its type name, not
   * by a file extension, and fileName and shallBeSaved are left as the superclass sets them.
   */
  public B868MCtiny_10(MtcPort p) {
    super(p);
    res = ResourceBundle.getBundle("modems.".concat(String.valueOf(MainFrame.data.bundleName)));
    type.setValue("???");
    version.setValue("???");
    version.setKey("- version -");
    serialNumber.setValue("???");
    serialNumber.setKey("- serial number -");

    boolean found = false;
    posInConfig = 0;
    // search modem type in the list
    while (posInConfig < MainFrame.data.modemArray.length) {
      // The type must match this string exactly, including case, the hyphen and the slash.
      if (MainFrame.data.modemArray[posInConfig].type.equals("B868MC-tiny/10")) {
        found = true;
        break;
      } else
        posInConfig++;
    }
    if (!found) {
      // modem type is not supported
      String msg = res.getString("B868MCtiny_10_modem_type");
      String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
      JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
      System.exit(8);
    }
    // Reads the size limits of the entry found above; defaultInit depends on both being set first.
    valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
    registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;
    defaultInit();
  }

  /**
   * Creates every table at its size and fills String slots with "" so readers see empty text, not
   * null. Called once per constructor, after the size limits are known; calling it again discards
   * all loaded values.
   */
  private void defaultInit()
  {	// arrays creation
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
		configurationRealValues = new String[valuesArraySize];
		configurationCodedValues = new String[valuesArraySize];
		// These two copy lists are sized like the value tables, while the ConfigAcquisition reset
		// arrays are not created here and stay null.
		dataToCopyFromMasterForAcquisition = new String[valuesArraySize];
		dataToCopyFromServerForAcquisition = new String[valuesArraySize];
    peerOperatingModes = new String[valuesArraySize];
    networkOperatingModes = new String[valuesArraySize];
  		// arrays init 
  		for (int i=0; i < valuesArraySize ; i++) {		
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
  			configurationRealValues[i] = ""; 
  			configurationCodedValues[i] = "";
  			dataToCopyFromMasterForAcquisition[i] = ""; 
  			dataToCopyFromServerForAcquisition[i] = ""; 
        peerOperatingModes[i] = "";
        networkOperatingModes[i] = "";
  		}		
  		// arrays creation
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
  		logicPortCfgValues = new String[2];
  		logicPortsValueValues = new String[2];
  		telemetrySrvTimeValues = new String[2];
  		telemetryClientTimeValues = new String[2];
  		sa1Values = new String[2];
  		sa2Values = new String[2];
  		sa3Values = new String[2];
  		sa4Values = new String[2];
  		sa5Values = new String[2];
  		sa6Values = new String[2];
  		// arrays init
  		for (int i=0; i < 2 ; i++) {		
  			alarmBufferSizeValues[i] = ""; 
  			timeOutOnSerialValues[i] = ""; 
  			durationCarrierValues[i] = ""; 
  			iterationNumberValues[i] = ""; 
  			repeaterNumberValues[i] = ""; 
  			interscanningTimeValues[i] = ""; 
  			radioScanningTimeValues[i] = ""; 
  			inactivityTimeValues[i] = ""; 
  			networkNumberValues[i] = ""; 
  			clientIdValues[i] = ""; 
  			clientNumberValues[i] = ""; 
  			networkConfigValues[i] = ""; 
  			defaultSecuredClientValues[i] = ""; 
  			logicPortCfgValues[i] = ""; 
  			logicPortsValueValues[i] = ""; 
  			telemetrySrvTimeValues[i] = ""; 
  			telemetryClientTimeValues[i] = ""; 
  			sa1Values[i] = ""; 
  			sa2Values[i] = ""; 
  			sa3Values[i] = ""; 
  			sa4Values[i] = ""; 
  			sa5Values[i] = ""; 
  			sa6Values[i] = ""; 
  		}	
  		// registers array creation and init
  		registersName = new String[registersArraySize];	
  		registersValues = new String[registersArraySize];	
  		registersDescription = new String[registersArraySize];	
  		for (int i=0; i < registersArraySize; i++) {		
  			registersName[i] = "";
  			registersValues[i] ="";
  			registersDescription[i] = "";
  		}		
  		// config arrays creation
  		peerDefaultConfigData = new StringWithKey[valuesArraySize];
  		networkDefaultConfigData = new StringWithKey[valuesArraySize];
  	}


	/* init function */
	
    public boolean init(boolean toConfig, boolean fromConfig, boolean closeAfter)
	{
		MainFrame.writeInLog("B868MCtiny_10::init");

		// The link may already be open from an earlier call. It is opened only when closed, so a
		// second init on an open link sends no open request.
		if(!port.port.isOpen())
		{  // open the port is it's not opened
			MainFrame.writeInLog("Open port " + port.name);
			try {
				
				// If opening fails, init returns false before any message goes to the modem.
				// Connect info is not rebuilt because nothing changed.
				port.port.open(); // we open the link
			} catch (IOException e) {
				
				MainFrame.writeInLog("can not open port " + port.name);
				return false;
			}
			// Runs only after a successful open, so the displayed connection state follows the
			// real one.
			MainFrame.buildConnectInfo();// change connect info
		}

		// get modem configuration
		ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];

		// When toConfig is false, no entry message is sent. The queries below then go out in
		// whatever mode the modem is in at that moment.
		if (toConfig)
		{// to config mode
			// send the message to enter in config mode (set parameters)
			String toConfigCmd = mdmCfg.command.toHayesMessage;

			// read allowed time for enter config
			int toHayesTimeout = mdmCfg.timeOut.toHayes;

			// The timeout is logged with the command so a slow modem can be told apart from a
			// silent one.
			MainFrame.writeInLog("To mode Hayes, send '" + toConfigCmd + "' (timeout " + toHayesTimeout + ")");

			// we send message to device and wait for answer
			String answer = port.handleMessage(toConfigCmd, false,toHayesTimeout, true);
			// A null answer means nothing arrived within toHayesTimeout. This is fatal: warn,
			// close the link, return false.
			if(answer == null)
			{// no answer from the device
				String msg = res.getString("can_not_initialize");
				// showOptionDialog is modal with a null parent. init blocks here until the single
				// button from dialogWndAnswerValid[0] is pressed. The same holds for every dialog
				// below.
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);

				try {// try to close the port
					
					// A close failure is only logged. init still returns false below.
					port.port.close();
				} catch (IOException e) {
					
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				// change connect info
				MainFrame.buildConnectInfo();
				// buildConnectInfo has already run, so the display shows the closed link before
				// the caller sees false.
				return false;
			}// end if answer == null

			// Same ConfigAnswer as mdmCfg.answer, reached again through the global array.
			ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;

			// the answer must be formalized by modem manufacturer (to Hayes
			// mode)
			String ans1 = ans.ack1;
			// ack2 is an alternative to ack1; matching either one is enough.
			String ans2 = ans.ack2;
			// Both flags start false, so an empty ack string can never count as a match.
			boolean bAck1 = false;
			boolean bAck2 = false;

			// check the first acknowledgment message
			if ((answer.length() >= ans1.length()) && (ans1.length() > 0))
			{
				// Prefix test. For example, ack1 "OK" matches the answers "OK" and "OK\r\n" but
				// not " OK". The length guard above keeps substring from throwing on a short
				// answer.
				bAck1 = answer.substring(0, ans1.length()).equals(ans1);
			}

			// check the second acknowledgment message
			if ((answer.length() >= ans2.length()) && (ans2.length() > 0))
			{
				// Same prefix test for the second acknowledgement. With both ack strings empty,
				// this step always fails.
				bAck2 = answer.substring(0, ans2.length()).equals(ans2);
			}

			// if there's no "ack1" or "ack2" it's really bad
			if (!bAck1 && !bAck2)
			{// answer with an error!!!!!!!!!!!!!!!
				// Neither acknowledgement matched. Unlike the null case, no dialog is shown here;
				// the failure appears only in the log.
				MainFrame.writeInLog("The modem answered a problem");
				MainFrame.writeInLog("NO MANAGED YET : set connected = false");

				try {// try to close the port
					
					// The link is closed so the next init starts from the open step.
					port.port.close();
				} catch (IOException e) {
					
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}

				MainFrame.buildConnectInfo();
				// Connect info was rebuilt just above, after the close.
				return false;
			}
			// we consider there's no error
			MainFrame.writeInLog("message received : '" + answer + res.getString("_initialization_done"));
		}// end if(toConfig)

		/* get the hardware version and serial number if configured */
		// get the command to ask version
		String cmd = mdmCfg.command.askVersionMessage;
		// An empty askVersionMessage skips both the version and the serial number. Both fields
		// keep their values and init goes on to the registers.
		if( cmd.equals(""))
		{// no command defined
			// This is not an error. init continues with the register queries.
			MainFrame.writeInLog("Can not ask version");
		}
		else
		{// version question defined in configuration
			// ask version
			String answer = port.handleMessage(cmd, true, mdmCfg.timeOut.version,true);

			// check answer
			if (answer == null)
			{// no answer
				
				// A silent modem at this point is fatal, like a missing command-mode
				// acknowledgement: warn, close, return false.
				String msg = res.getString("no_answer_to_") + cmd + res.getString("_question");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,options, options[0]);
				// The close runs after the dialog is dismissed, so the link stays open while the
				// warning is shown.
				try {// try to close the port
					port.port.close();
				} catch (IOException e) {
					
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				// build connect info
				MainFrame.buildConnectInfo();
				// Connect info was rebuilt after the close.
				return false;
			}// end if (answer == null)
			
			// get the version information
			// the ":" must not change
			int beginVersion = answer.indexOf(':');

			// find the '\r' end of the first answers line.
			int posEnd = answer.indexOf('\r');
			// The answer is read as lines separated by "\r\n". The first line carries the version
			// after ": ".
			String line ;

			// get the line containing the version -> answer
			if(posEnd != -1 )
			{
				// The ':' index was taken in the whole answer but is applied to this first line,
				// so the first ':' of the answer must fall in the first line. Example: "V:
				// 2.1\r\nX\r\nSN: 42" gives ':' at 1, and version = substring(3) = "2.1".
				line = answer.substring(0,posEnd);
			}
			else
			{// no \r found
				// A single-line answer is used whole. The serial number step below is then skipped
				// because posEnd is -1.
				line = answer;
			}
			// set  version field
			if(beginVersion != -1 && line.length() >= beginVersion +2)
				version.setValue(line.substring(beginVersion +2));
			else
				MainFrame.writeInLog("Version not recognized : '" + line + "'");
			// The quotes in the log show any leading or trailing spaces left after the ": " skip.
			MainFrame.writeInLog("Version found '" + version.getValue() + "'");


			/***  S/R number *******************/
			if(posEnd != -1 )
			{// jump the current line
				// +2 skips the "\r\n" pair. A lone '\r' followed by text would lose that text's
				// first character.
				answer = answer.substring(Math.min(posEnd+2, answer.length()));

				// jump just after version
				posEnd = answer.indexOf('\r');
				// The line right after the version is skipped too, so the serial number is read
				// from the third line.
				if(posEnd != -1)
				{
					// Same "\r\n" assumption as above. With "V: 2.1\r\nX\r\nSN: 42", answer here
					// becomes "SN: 42".
					answer = answer.substring(Math.min(posEnd + 2, answer.length()));

					// get the line containing the serial number -> answer
					posEnd = answer.indexOf('\r');
					if(posEnd != -1)
					{
						// Only the text up to the next '\r' is kept. Further lines of the answer
						// are ignored.
						line = answer.substring(0,posEnd);
					}
					else
					{// no \r found
						// The third line is the last one, with no terminator, so it is used whole.
						line = answer;
					}

					// get the begin serial number
					int beginSerialNumber = answer.indexOf(':');

					// test if we can found information 
					if(beginSerialNumber != -1 && line.length() >= beginSerialNumber+2)
					{// normal case
						// The ':' index comes from answer, which starts with this same line. It is
						// therefore also valid in line as long as the ':' lies within it. +2 skips
						// ": ", so "SN: 42" gives "42".
						String serie = line.substring(beginSerialNumber + 2);
						MainFrame.writeInLog("S/R number found : '" + serie + "'");
						// Set only on a recognized line. Otherwise serialNumber keeps its previous
						// value.
						serialNumber.setValue(serie);
					}
					else
					{// log
						// Only logged. A missing serial number does not stop init.
						MainFrame.writeInLog("S/R number not recognized : '" + line + "' does not contain ': [version]'");
					}
				}
			}
		}						

		
		/* get the configured alarm buffer size if configured */
		int timeOut = mdmCfg.timeOut.version; // timeout is the same as for version
		// From here on, every register uses the same pattern, and all queries reuse the version
		// timeout. Empty address: skipped and logged. No answer or an answer for another register:
		// modal warning titled with getType(), then init moves on. Out-of-range or unknown value:
		// modal error titled CONFIGURATION, and the Default field keeps its previous value.
		if(!alarmBufferSizeAddress.equals(""))
		{// the alarm buffer size address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + alarmBufferSizeAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// For an address "R1" the command is "ATR1?" and the expected answer starts with
			// "R1=".
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// A null answer here only warns. init continues with the next register and can still
			// return true.
			if(answer == null){
				final String msg = res.getString("no_answer_to_alarm");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = alarmBufferSizeAddress + "=";
				// Without this guard, the substring below would throw on an answer shorter than
				// address + "=".
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not") + res.getString("alarm_buffer_size");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					// The answer must start with exactly this register's name and '='. An echo or
					// another register's answer ends up in the warning branch.
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the alarm buffer size value "default" field
						val = answer.substring(alarmBufferSizeAddress.length() +1);

						// test the value is really in the specified values
						int valInt = Integer.parseInt(val);
						// val is everything after '=', including any trailing text. parseInt
						// accepts only a plain decimal int with an optional sign. Anything else
						// throws NumberFormatException, which init does not catch. Example:
						// "R1=12" gives val "12".
						int valMin = Integer.parseInt(alarmBufferSizeValues[0]);
						int valMax = Integer.parseInt(alarmBufferSizeValues[1]);
						// Both ends are inclusive. With Values {"1","10"}, 1 and 10 are accepted,
						// 0 and 11 are rejected.
						if( valInt >= valMin && valInt <=valMax)
						{// value is in the specified values
							// The raw string is stored, so "012" is kept as "012" even though it
							// was compared as 12.
							alarmBufferSizeDefault.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// The message lists the maximum (Values[1]) before the minimum
							// (Values[0]). alarmBufferSizeDefault is left unchanged.
							final String msg = res.getString("alarm_buffer_size_bad") + val + res.getString("_found_in_the_modem_") + alarmBufferSizeValues[1] + res.getString("and_") + alarmBufferSizeValues[0] + " )";
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad answer type
						final String msg = res.getString("The_modem_did_not") + res.getString("alarm_buffer_size");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the alarm buffer size modem control is not enabled -> not checked
			// Not an error. The Default field keeps whatever value it already had.
			MainFrame.writeInLog("No address given for alarm buffer size configuration, default value used");
		}

		
		/* get the configured bit rate if configured */
		if(!bitRateAddress.equals(""))
		{// the bit rate address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + bitRateAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Coded register. For an address "R2", "ATR2?" must come back as "R2=" followed by one
			// of bitRateCodedValues.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure: warn and continue with the next register.
			if(answer == null){
				final String msg = res.getString("no_answer_to_bit_rate");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = bitRateAddress + "=";
				// Guards the prefix substring below against short answers.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not1");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					// An answer for another register is treated like a wrong answer type.
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the bit rate value "default" field
						val = answer.substring(bitRateAddress.length() +1);

						// test the value is really in the values
						pos=MainFrame.FindValue(val, bitRateCodedValues);
						// FindValue returning -1 means val is not one of bitRateCodedValues. The
						// match is on the whole string, including any trailing characters.
						if(pos != -1)
						{
							// The parallel index turns the coded answer into the real value. With
							// coded {"0","1"} and real {"9600","19200"}, the answer "R2=1" stores
							// "19200".
							bitRateDefault.setValue(bitRateRealValues[pos]);
						}
						else
						{// not good value => set the default value used in modem data
							final String msg = res.getString("bit_rate_bad_value_") + val + res.getString("_found_in_the_modem");
							// The accepted real values are logged so they can be compared with the
							// rejected val. bitRateDefault keeps its previous value.
							for(int i=0; i<bitRateRealValues.length; i++)
							{
								MainFrame.writeInLog("bitRateRealValues[" + i + "] = " + bitRateRealValues[i]);
							}
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not1");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the bit rate modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for bit rate, default value used");
		}

		
		/* get the configured client id if configured */
		if(!clientIdAddress.equals(""))
		{// the client id address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + clientIdAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Range register: "AT" + clientIdAddress + "?" must return clientIdAddress + "=" and a
			// decimal int.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init goes on to the next register.
			if(answer == null){
				final String msg = res.getString("no_answer_to_client_id");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = clientIdAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not") + res.getString("client_id_request");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					// Only an answer for this exact register is parsed.
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the client id value "default" field
						val = answer.substring(clientIdAddress.length() +1);

						// test the value is really in the specified values
						int valInt = Integer.parseInt(val);
						// parseInt on val and both bounds throws on any non-decimal text, and that
						// exception escapes init.
						int valMin = Integer.parseInt(clientIdValues[0]);
						int valMax = Integer.parseInt(clientIdValues[1]);
						// Inclusive range [clientIdValues[0], clientIdValues[1]].
						if( valInt >= valMin && valInt <=valMax)
						{// value is in the specified values
							clientIdDefault.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// Maximum before minimum in the message. clientIdDefault keeps its
							// previous value.
							final String msg = res.getString("client_id_bad_value_") + val + res.getString("_found_in_the_modem_") + clientIdValues[1] + res.getString("and_") + clientIdValues[0] ;
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad answer type
						final String msg = res.getString("The_modem_did_not") + res.getString("client_id_request");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the client id modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for client id, default value used");
		}
		

		
		/* get the configured clients count if configured */
		if(!clientNumberAddress.equals(""))
		{// the clients count address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + clientNumberAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Range register for the clients count, same pattern as the client id.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_clients");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = clientNumberAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not") + res.getString("clients_count_request");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the clients value "default" field
						val = answer.substring(clientNumberAddress.length() +1);

						// test the value is really in the specified values
						int valInt = Integer.parseInt(val);
						// A non-decimal val or bound throws NumberFormatException out of init.
						int valMin = Integer.parseInt(clientNumberValues[0]);
						int valMax = Integer.parseInt(clientNumberValues[1]);
						// Inclusive range [clientNumberValues[0], clientNumberValues[1]].
						if( valInt >= valMin && valInt <=valMax)
						{// value is in the specified values
							clientNumberDefault.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// clientNumberDefault keeps its previous value. The message shows the
							// maximum first.
							final String msg = res.getString("S254_clients_count_bad") + val + res.getString("_found_in_the_modem_") + clientNumberValues[1] + res.getString("and_") + clientNumberValues[0] ;
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not") + res.getString("clients_count_request");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the clients count modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for client Number, default value used");
		}
		

		/* get the configured network config if configured */
		if(!networkConfigAddress.equals(""))
		{// the network Config address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + networkConfigAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Range register. The messages here add the address itself because several network
			// settings share similar texts.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			if(answer == null){
				// Soft failure, naming the register queried.
				final String msg = res.getString("no_answer_to_the_nw_cfg") + " '" + networkConfigAddress + "'" ;
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = networkConfigAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not") + res.getString("network_configuration") + " '" + networkConfigAddress + "'" ;
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the network Config value "default" field
						val = answer.substring(networkConfigAddress.length() +1);

						// test the value is really in the specified values
						int valInt = Integer.parseInt(val);
						// A non-decimal val or bound throws NumberFormatException out of init.
						int valMin = Integer.parseInt(networkConfigValues[0]);
						int valMax = Integer.parseInt(networkConfigValues[1]);
						// Inclusive range [networkConfigValues[0], networkConfigValues[1]].
						if( valInt >= valMin && valInt <=valMax)
						{// value is in the specified values
							networkConfigDefault.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// The rejected answer is shown as address=value, then the maximum and
							// minimum. networkConfigDefault is left unchanged.
							final String msg = res.getString("network_config_bad") + networkConfigAddress + "=" + val + res.getString("_found_in_the_modem_") + networkConfigValues[1] + res.getString("and_") + networkConfigValues[0] ;
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not") + res.getString("network_configuration") + " '" + networkConfigAddress + "'" ;
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the Network Config modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for network Config, default value used");
		}		

		
		/* get the configured default secured client if configured */
		if(!defaultSecuredClientAddress.equals(""))
		{// the default secured client address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + defaultSecuredClientAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Range register, same pattern as the client id.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_default_secured_client");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = defaultSecuredClientAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not") + res.getString("default_secured_client");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the default secured client value "default" field
						val = answer.substring(defaultSecuredClientAddress.length() +1);

						// test the value is really in the specified values
						int valInt = Integer.parseInt(val);
						// A non-decimal val or bound throws NumberFormatException out of init.
						int valMin = Integer.parseInt(defaultSecuredClientValues[0]);
						int valMax = Integer.parseInt(defaultSecuredClientValues[1]);
						// Inclusive range [defaultSecuredClientValues[0],
						// defaultSecuredClientValues[1]].
						if( valInt >= valMin && valInt <=valMax)
						{// value is in the specified values
							defaultSecuredClientDefault.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// defaultSecuredClientDefault keeps its previous value.
							final String msg = res.getString("default_secured_client_bad") + val + res.getString("_found_in_the_modem_") + defaultSecuredClientValues[1] + res.getString("and_") + defaultSecuredClientValues[0] ;
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not") + res.getString("default_secured_client");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the default secured client modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for defaultSecuredClient, default value used");
		}
	
		
		/* get the configured data bits if configured */
		if(!dataBitsAddress.equals(""))
		{// the data bits address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + dataBitsAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Coded register: the answer must be one of dataBitsCodedValues.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_data_bits");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = dataBitsAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not2");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the data bits value "default" field
						val = answer.substring(dataBitsAddress.length() +1);

						// test the value is really in the values
						pos=MainFrame.FindValue(val, dataBitsCodedValues);
						// -1 means val is not a known coded value.
						if(pos != -1)
						{
							// Parallel index from the coded list to the real list.
							dataBitsDefault.setValue(dataBitsRealValues[pos]);
						}
						else
						{// not good value => set the default value used in modem data
							final String msg = res.getString("data_bits_bad_value_") + val + res.getString("_found_in_the_modem");
							// Logs the real values only. dataBitsDefault is left unchanged.
							for(int i=0; i<dataBitsRealValues.length; i++)
							{
								MainFrame.writeInLog("dataBitsRealValues[" + i + "] = " + dataBitsRealValues[i]);
							}
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not2");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the data bits modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for data bits, default value used");
		}
		
		
		/* get the configured duration carrier if configured */
		if(!durationCarrierAddress.equals(""))
		{// the duration carrier address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + durationCarrierAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Range register, same pattern as the alarm buffer size.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_duration");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = durationCarrierAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not3");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
						// get the duration carrier value "default" field
						val = answer.substring(durationCarrierAddress.length() +1);

						// test the value is really in the values
						int valInt = Integer.parseInt(val);
						// A non-decimal val or bound throws NumberFormatException out of init.
						int valMin = Integer.parseInt(durationCarrierValues[0]);
						int valMax = Integer.parseInt(durationCarrierValues[1]);
						// Inclusive range [durationCarrierValues[0], durationCarrierValues[1]].
						if( valInt >= valMin && valInt <=valMax)
						{// value is in the specified values
							durationCarrierDefault.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// durationCarrierDefault keeps its previous value.
							final String msg = res.getString("duration_carrier_bad") + val + res.getString("_found_in_the_modem_") + durationCarrierValues[1] + res.getString("and_") + durationCarrierValues[0] + ")";
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not3");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the duration carrier modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for duration carrier, default value used");
		}
		
		
		/* get the configured flow control if configured */
		if(!flowControlAddress.equals(""))
		{// the flow control address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + flowControlAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Coded register: the answer must be one of flowControlCodedValues.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_flow");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = flowControlAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not4");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the flow control value "default" field
						val = answer.substring(flowControlAddress.length() +1);

						// test the value is really in the values
						pos=MainFrame.FindValue(val, flowControlCodedValues);
						// -1 means val is not a known coded value.
						if(pos != -1)
						{
							// Parallel index from the coded list to the real list.
							flowControlDefault.setValue(flowControlRealValues[pos]);
						}
						else
						{// not good value => set the default value used in modem data
							final String msg = res.getString("flowControl_bad_value") + val + res.getString("_found_in_the_modem");
							// flowControlDefault keeps its previous value. The accepted real
							// values go to the log.
							for(int i=0; i<flowControlRealValues.length; i++)
							{
								MainFrame.writeInLog("flowControlRealValues[" + i + "] = " + flowControlRealValues[i]);
							}
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not4");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the FlowControl paramerter control is not enabled -> not checked
			MainFrame.writeInLog("No address given for flow control, default value used");
		}

		
		/* get the configured iteration number if configured */
		if(!iterationNumberAddress.equals(""))
		{// the iteration number address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + iterationNumberAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Range register, same pattern as the client id.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_iteration");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = iterationNumberAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not") + res.getString("iteration_number");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the iteration number value "default" field
						val = answer.substring(iterationNumberAddress.length() +1);

						// test the value is really in the specified values
						int valInt = Integer.parseInt(val);
						// A non-decimal val or bound throws NumberFormatException out of init.
						int valMin = Integer.parseInt(iterationNumberValues[0]);
						int valMax = Integer.parseInt(iterationNumberValues[1]);
						// Inclusive range [iterationNumberValues[0], iterationNumberValues[1]].
						if( valInt >= valMin && valInt <=valMax)
						{// value is in the specified values
							iterationNumberDefault.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// iterationNumberDefault keeps its previous value.
							final String msg = res.getString("iteration_number_bad") + val + res.getString("_found_in_the_modem_") + iterationNumberValues[1] + res.getString("and_") + iterationNumberValues[0] ;
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not") + res.getString("iteration_number");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the iteration number modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for iteration number, default value used");
		}

		
		/* get the configured repeater if configured */
		if(!repeaterNumberAddress.equals(""))
		{// the repeater number address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + repeaterNumberAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Range register, same pattern as the client id.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_repeater");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = repeaterNumberAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not") + res.getString("repeater_request");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the repeater value "default" field
						val = answer.substring(repeaterNumberAddress.length() +1);

						// test the value is really in the specified values
						int valInt = Integer.parseInt(val);
						// A non-decimal val or bound throws NumberFormatException out of init.
						int valMin = Integer.parseInt(repeaterNumberValues[0]);
						int valMax = Integer.parseInt(repeaterNumberValues[1]);
						// Inclusive range [repeaterNumberValues[0], repeaterNumberValues[1]].
						if( valInt >= valMin && valInt <=valMax)
						{// value is in the specified values
							repeaterNumberDefault.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// repeaterNumberDefault keeps its previous value.
							final String msg = res.getString("repeater_bad_value_") + val + res.getString("_found_in_the_modem_") + repeaterNumberValues[1] + res.getString("and_") + repeaterNumberValues[0] ;
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not") + res.getString("repeater_request");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the repeater number modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for repeater number, default value used");
		}
		

		/* get the configured standby if configured */
		if(!standbyAddress.equals(""))
		{// the standby address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + standbyAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Coded register: the answer must be one of standbyCodedValues.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_standby1");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = standbyAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not4");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the standby value "default" field
						val = answer.substring(standbyAddress.length() +1);

						// test the value is really in the specified values
						pos=MainFrame.FindValue(val, standbyCodedValues);
						// -1 means val is not a known coded value.
						if(pos != -1)
						{
							// Parallel index from the coded list to the real list.
							standbyDefault.setValue(standbyRealValues[pos]);
						}
						else
						{// not good value => set the default value used in modem data
							final String msg = res.getString("standby_bad_value") + val + res.getString("_found_in_the_modem");
							// standbyDefault keeps its previous value. The accepted real values go
							// to the log.
							for(int i=0; i<standbyRealValues.length; i++)
							{
								MainFrame.writeInLog("standbyRealValues[" + i + "] = " + standbyRealValues[i]);
							}
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not21");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the standby modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for standby, default value used");
		}

		
		/* get the configured interscanning time if configured */
		if(!interscanningTimeAddress.equals(""))
		{// the interscanning time address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + interscanningTimeAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Range register, same pattern as the client id.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_interscanning");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = interscanningTimeAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not") + res.getString("interscanning_status");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the interscanning time value "default" field
						val = answer.substring(interscanningTimeAddress.length() +1);

						// test the value is really in the specified values
						int valInt = Integer.parseInt(val);
						// A non-decimal val or bound throws NumberFormatException out of init.
						int valMin = Integer.parseInt(interscanningTimeValues[0]);
						int valMax = Integer.parseInt(interscanningTimeValues[1]);
						// Inclusive range [interscanningTimeValues[0],
						// interscanningTimeValues[1]].
						if( valInt >= valMin && valInt <=valMax)
						{// value is in the specified values
							interscanningTimeDefault.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// interscanningTimeDefault keeps its previous value.
							final String msg = res.getString("bad_interscanning_status") + val + res.getString("_found_in_the_modem_") + interscanningTimeValues[1] + res.getString("and_") + interscanningTimeValues[0] ;
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not") + res.getString("interscanning_status");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the interscanning time modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for interscanning time, default value used");
		}		

		
		/* get the configured radio scanning time if configured */
		if(!radioScanningTimeAddress.equals(""))
		{// the radio scanning time address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + radioScanningTimeAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Range register, same pattern as the client id.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_radioscanning");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = radioScanningTimeAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not") + res.getString("radioscanning_status");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the radio scanning time value "default" field
						val = answer.substring(radioScanningTimeAddress.length() +1);

						// test the value is really in the specified values
						int valInt = Integer.parseInt(val);
						// A non-decimal val or bound throws NumberFormatException out of init.
						int valMin = Integer.parseInt(radioScanningTimeValues[0]);
						int valMax = Integer.parseInt(radioScanningTimeValues[1]);
						// Inclusive range [radioScanningTimeValues[0],
						// radioScanningTimeValues[1]].
						if( valInt >= valMin && valInt <=valMax)
						{// value is in the specified values
							radioScanningTimeDefault.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// radioScanningTimeDefault keeps its previous value.
							final String msg = res.getString("bad_radioscanning_status") + val + res.getString("_found_in_the_modem_") + radioScanningTimeValues[1] + res.getString("and_") + radioScanningTimeValues[0] ;
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not") + res.getString("radioscanning_status");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the radio scanning time modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for Radio scanning time, default value used");
		}		
		

		/* get the configured inactivity time if configured */
		if(!inactivityTimeAddress.equals(""))
		{// the inactivity time address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + inactivityTimeAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Range register, same pattern as the client id.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_inactivity");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = inactivityTimeAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not") + res.getString("inactivity_status");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the inactivity time value "default" field
						val = answer.substring(inactivityTimeAddress.length() +1);

						// test the value is really in the specified values
						int valInt = Integer.parseInt(val);
						// A non-decimal val or bound throws NumberFormatException out of init.
						int valMin = Integer.parseInt(inactivityTimeValues[0]);
						int valMax = Integer.parseInt(inactivityTimeValues[1]);
						// Inclusive range [inactivityTimeValues[0], inactivityTimeValues[1]].
						if( valInt >= valMin && valInt <=valMax)
						{// value is in the specified values
							inactivityTimeDefault.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// inactivityTimeDefault keeps its previous value.
							final String msg = res.getString("bad_inactivity_status") + val + res.getString("_found_in_the_modem_") + inactivityTimeValues[1] + res.getString("and_") + inactivityTimeValues[0] ;
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not") + res.getString("inactivity_status");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the inactivity time modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for Inactivity time, default value used");
		}		

		
		/* get the configured logic port configuration if configured */
		if(!logicPortCfgAddress.equals(""))
		{// the Port configure address is defined
			// This register and the ones after it up to SA6 are required. If the modem gives no
			// answer, init closes the link and returns false, with only a log line and no dialog.
			cmd = "AT" + logicPortCfgAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Fatal here, unlike the soft-failure registers above. The remaining registers are not
			// queried.
			if(answer == null){
				MainFrame.writeInLog("no answer to logic port cfg request");
				try {// try to close the port
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				// Connect info is rebuilt after the close so the display matches the closed link.
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{// we have an answer
				String compar = logicPortCfgAddress + "=";
				// An answer shorter than address + "=" is treated like a wrong answer type.
				if(answer.length() >= compar.length() && answer.substring(0, compar.length()).equals(compar))
				{// this is the setting
				// get the port configuration value "default" field
					val = answer.substring(logicPortCfgAddress.length() +1);
					// A non-decimal val or bound throws NumberFormatException out of init.
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(logicPortCfgValues[0]);
					int valMax = Integer.parseInt(logicPortCfgValues[1]);
					// Inclusive range [logicPortCfgValues[0], logicPortCfgValues[1]]. An
					// out-of-range value only shows an error; init goes on.
					if( valInt >= valMin && valInt <=valMax)
					{// value is in the specified values
						logicPortCfgDefault.setValue(val);
					}
					else
					{// not good value => set the default value used in modem data
						// logicPortCfgDefault keeps its previous value.
						final String msg = res.getString("logic_port_cfg_bad") + val + res.getString("_found_in_the_modem_") + logicPortCfgValues[1] + res.getString("and_") + logicPortCfgValues[0] ;
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
					}
				}
				else{// bad anser type
					// A wrong answer closes the link, rebuilds connect info and returns false.
					MainFrame.writeInLog("The modem did not answer the port configuration request");
					try {// try to close the port
						port.port.close();
					} catch (IOException e) {
						MainFrame.writeInLog("Error in port.close : " + e.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			}// end if answer null else
		}
		else{// the logic port configuration modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for port configuration, default value used");
		}

		
		/* get the configuration parameters */
		if(!configurationAddress.equals(""))
		{// the configuration address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + configurationAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Coded register, soft failures only, like the bit rate.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("S263_no_answer");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = configurationAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("S263_The_modem_did_not");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the IO configuration value "default" field
						val = answer.substring(configurationAddress.length() +1);

						// test the value is really in the specified values
						pos=MainFrame.FindValue(val, configurationCodedValues);
						// -1 means val is not a known coded value.
						if(pos != -1)
						{
							// Parallel index from the coded list to the real list.
							configurationDefault.setValue(configurationRealValues[pos]);
						}
						else
						{// not good value => set the default value used in modem data
							final String msg = res.getString("S263_bad_value") + val + res.getString("_found_in_the_modem");
							// configurationDefault keeps its previous value. The accepted real
							// values go to the log.
							for(int i=0; i<configurationRealValues.length; i++)
							{
								MainFrame.writeInLog("configurationRealValues[" + i + "] = " + configurationRealValues[i]);
							}
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad answer type
						final String msg = res.getString("S263_The_modem_did_not");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the I/O configuration modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for I/O configuration, default value used");
		}

		
		/* get the telemetry server time */
		if(!telemetrySrvTimeAddress.equals(""))
		{// the telemetry server time address is defined
			// Required range register: no answer closes the link and returns false.
			cmd = "AT" + telemetrySrvTimeAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Fatal; no dialog, only the log line.
			if(answer == null){
				MainFrame.writeInLog("no answer to telemetrySrvTime request");
				try {// try to close the port
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{// we have an answer
				String compar = telemetrySrvTimeAddress + "=";
				// An answer shorter than address + "=" is treated like a wrong answer type.
				if(answer.length() >= compar.length() && answer.substring(0, compar.length()).equals(compar))
				{// this is the setting
				// get the telemetry server time value "default" field
					val = answer.substring(telemetrySrvTimeAddress.length() +1);
					// A non-decimal val or bound throws NumberFormatException out of init.
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(telemetrySrvTimeValues[0]);
					int valMax = Integer.parseInt(telemetrySrvTimeValues[1]);
					// Inclusive range [telemetrySrvTimeValues[0], telemetrySrvTimeValues[1]]. An
					// out-of-range value is not fatal.
					if( valInt >= valMin && valInt <=valMax)
					{// value is in the specified values
						telemetrySrvTimeDefault.setValue(val);
					}
					else
					{// not good value => set the default value used in modem data
						final String msg = res.getString("S264_bad_value") + val + res.getString("_found_in_the_modem_") + telemetrySrvTimeValues[1] + res.getString("and_") + telemetrySrvTimeValues[0] ;
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
					}
				}
				else{// bad anser type
					// A wrong answer closes the link, rebuilds connect info and returns false.
					MainFrame.writeInLog("The modem did not answer the telemetrySrvTime request");
					try {// try to close the port
						port.port.close();
					} catch (IOException e) {
						MainFrame.writeInLog("Error in port.close : " + e.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			}// end if answer null else
		}
		else{// the telemetry server time modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for telemetrySrvTime, default value used");
		}

		
		/* get the telemetry client time */
		if(!telemetryClientTimeAddress.equals(""))
		{// the telemetry client time address is defined
			// Required range register, same handling as the telemetry server time.
			cmd = "AT" + telemetryClientTimeAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Fatal: close, rebuild connect info, return false.
			if(answer == null){
				MainFrame.writeInLog("no answer to telemetryClientTime request");
				try {// try to close the port
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{// we have an answer
				String compar = telemetryClientTimeAddress + "=";
				// An answer shorter than address + "=" is treated like a wrong answer type.
				if(answer.length() >= compar.length() && answer.substring(0, compar.length()).equals(compar))
				{// this is the setting
				// get the telemetry client time value "default" field
					val = answer.substring(telemetryClientTimeAddress.length() +1);
					// A non-decimal val or bound throws NumberFormatException out of init.
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(telemetryClientTimeValues[0]);
					int valMax = Integer.parseInt(telemetryClientTimeValues[1]);
					// Inclusive range [telemetryClientTimeValues[0],
					// telemetryClientTimeValues[1]].
					if( valInt >= valMin && valInt <=valMax)
					{// value is in the specified values
						telemetryClientTimeDefault.setValue(val);
					}
					else
					{// not good value => set the default value used in modem data
						final String msg = res.getString("S265_bad_value") + val + res.getString("_found_in_the_modem_") + telemetryClientTimeValues[1] + res.getString("and_") + telemetryClientTimeValues[0] ;
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
					}
				}
				else{// bad anser type
					// A wrong answer closes the link, rebuilds connect info and returns false.
					MainFrame.writeInLog("The modem did not answer the telemetryClientTime request");
					try {// try to close the port
						port.port.close();
					} catch (IOException e) {
						MainFrame.writeInLog("Error in port.close : " + e.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			}// end if answer null else
		}
		else{// the telemetry client time modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for telemetryClientTime, default value used");
		}
		
		
		/* get the logic port value */
		if(!logicPortsValueAddress.equals(""))
		{// the Port value address is defined
			// Required range register, same handling as the telemetry server time.
			cmd = "AT" + logicPortsValueAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Fatal: close, rebuild connect info, return false.
			if(answer == null){
				MainFrame.writeInLog("no answer to logic port value request");
				try {// try to close the port
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{// we have an answer
				String compar = logicPortsValueAddress + "=";
				// An answer shorter than address + "=" is treated like a wrong answer type.
				if(answer.length() >= compar.length() && answer.substring(0, compar.length()).equals(compar))
				{// this is the setting
				// get the logic port value "default" field
					val = answer.substring(logicPortsValueAddress.length() +1);
					// A non-decimal val or bound throws NumberFormatException out of init.
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(logicPortsValueValues[0]);
					int valMax = Integer.parseInt(logicPortsValueValues[1]);
					// Inclusive range [logicPortsValueValues[0], logicPortsValueValues[1]].
					if( valInt >= valMin && valInt <=valMax)
					{// value is in the specified values
						logicPortsValueDefault.setValue(val);
					}
					else
					{// not good value => set the default value used in modem data
						final String msg = res.getString("logic_port_value_bad") + val + res.getString("_found_in_the_modem_") + logicPortsValueValues[1] + res.getString("and_") + logicPortsValueValues[0] ;
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
					}
				}
				else{// bad anser type
					// A wrong answer closes the link, rebuilds connect info and returns false.
					MainFrame.writeInLog("The modem did not answer the logic port value request");
					try {// try to close the port
						port.port.close();
					} catch (IOException e) {
						MainFrame.writeInLog("Error in port.close : " + e.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			}// end if answer null else
		}
		else{// the logic port value modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for logic port value, default value used");
		}

		
		/* get the SA1 */
		if(!sa1Address.equals(""))
		{// the SA1 address is defined
			// SA1 to SA6 share one pattern. Each is a required range register checked against its
			// own two-entry Values array.
			cmd = "AT" + sa1Address + "?";
			String val = "";
			int begin=0;
			int pos=0;
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Fatal: close, rebuild connect info, return false.
			if(answer == null){
				MainFrame.writeInLog("no answer to SA1 request");
				try {// try to close the port
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{// we have an answer
				String compar = sa1Address + "=";
				// An answer shorter than address + "=" is treated like a wrong answer type.
				if(answer.length() >= compar.length() && answer.substring(0, compar.length()).equals(compar))
				{// this is the setting
				// get the SA1 value "default" field
					val = answer.substring(sa1Address.length() +1);
					// A non-decimal val or bound throws NumberFormatException out of init.
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(sa1Values[0]);
					int valMax = Integer.parseInt(sa1Values[1]);
					// Inclusive range [sa1Values[0], sa1Values[1]].
					if( valInt >= valMin && valInt <=valMax)
					{// value is in the specified values
						sa1Default.setValue(val);
					}
					else
					{// not good value => set the default value used in modem data
						final String msg = res.getString("S281_bad_value") + val + res.getString("_found_in_the_modem_") + sa1Values[1] + res.getString("and_") + sa1Values[0] ;
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
					}
				}
				else{// bad anser type
					// A wrong answer closes the link, rebuilds connect info and returns false.
					MainFrame.writeInLog("The modem did not answer the SA1 request");
					try {// try to close the port
						port.port.close();
					} catch (IOException e) {
						MainFrame.writeInLog("Error in port.close : " + e.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			}// end if answer null else
		}
		else{// the SA1 modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for SA1, default value used");
		}

		
		/* get the SA2 */
		if(!sa2Address.equals(""))
		{// the SA2 address is defined
			// Required range register, same handling as SA1.
			cmd = "AT" + sa2Address + "?";
			String val = "";
			int begin=0;
			int pos=0;
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Fatal: close, rebuild connect info, return false.
			if(answer == null){
				MainFrame.writeInLog("no answer to SA2 request");
				try {// try to close the port
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{// we have an answer
				String compar = sa2Address + "=";
				// An answer shorter than address + "=" is treated like a wrong answer type.
				if(answer.length() >= compar.length() && answer.substring(0, compar.length()).equals(compar))
				{// this is the setting
				// get the SA2 value "default" field
					val = answer.substring(sa2Address.length() +1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(sa2Values[0]);
					int valMax = Integer.parseInt(sa2Values[1]);
					// Inclusive range [sa2Values[0], sa2Values[1]].
					if( valInt >= valMin && valInt <=valMax)
					{// value is in the specified values
						sa2Default.setValue(val);
					}
					else
					{// not good value => set the default value used in modem data
						final String msg = res.getString("S282_bad_value") + val + res.getString("_found_in_the_modem_") + sa2Values[1] + res.getString("and_") + sa2Values[0] ;
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
					}
				}
				else{// bad anser type
					// A wrong answer closes the link, rebuilds connect info and returns false.
					MainFrame.writeInLog("The modem did not answer the SA2 request");
					try {// try to close the port
						port.port.close();
					} catch (IOException e) {
						MainFrame.writeInLog("Error in port.close : " + e.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			}// end if answer null else
		}
		else{// the SA2 modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for SA2, default value used");
		}

	
		/* get the SA3 */
		if(!sa3Address.equals(""))
		{// the SA3 address is defined
			// Required range register, same handling as SA1.
			cmd = "AT" + sa3Address + "?";
			String val = "";
			int begin=0;
			int pos=0;
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Fatal: close, rebuild connect info, return false.
			if(answer == null){
				MainFrame.writeInLog("no answer to SA3 request");
				try {// try to close the port
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{// we have an answer
				String compar = sa3Address + "=";
				// An answer shorter than address + "=" is treated like a wrong answer type.
				if(answer.length() >= compar.length() && answer.substring(0, compar.length()).equals(compar))
				{// this is the setting
				// get the SA3 value "default" field
					val = answer.substring(sa3Address.length() +1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(sa3Values[0]);
					int valMax = Integer.parseInt(sa3Values[1]);
					// Inclusive range [sa3Values[0], sa3Values[1]].
					if( valInt >= valMin && valInt <=valMax)
					{// value is in the specified values
						sa3Default.setValue(val);
					}
					else
					{// not good value => set the default value used in modem data
						final String msg = res.getString("S283_bad_value") + val + res.getString("_found_in_the_modem_") + sa3Values[1] + res.getString("and_") + sa3Values[0] ;
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
					}
				}
				else{// bad anser type
					// A wrong answer closes the link, rebuilds connect info and returns false.
					MainFrame.writeInLog("The modem did not answer the SA3 request");
					try {// try to close the port
						port.port.close();
					} catch (IOException e) {
						MainFrame.writeInLog("Error in port.close : " + e.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			}// end if answer null else
		}
		else{// the SA3 modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for SA3, default value used");
		}
		
		
		/* get the SA4 */
		if(!sa4Address.equals(""))
		{// the SA4 address is defined
			// Required range register, same handling as SA1.
			cmd = "AT" + sa4Address + "?";
			String val = "";
			int begin=0;
			int pos=0;
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Fatal: close, rebuild connect info, return false.
			if(answer == null){
				MainFrame.writeInLog("no answer to SA4 request");
				try {// try to close the port
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{// we have an answer
				String compar = sa4Address + "=";
				// An answer shorter than address + "=" is treated like a wrong answer type.
				if(answer.length() >= compar.length() && answer.substring(0, compar.length()).equals(compar))
				{// this is the setting
				// get the SA4 value "default" field
					val = answer.substring(sa4Address.length() +1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(sa4Values[0]);
					int valMax = Integer.parseInt(sa4Values[1]);
					// Inclusive range [sa4Values[0], sa4Values[1]].
					if( valInt >= valMin && valInt <=valMax)
					{// value is in the specified values
						sa4Default.setValue(val);
					}
					else
					{// not good value => set the default value used in modem data
						final String msg = res.getString("S284_bad_value") + val + res.getString("_found_in_the_modem_") + sa4Values[1] + res.getString("and_") + sa4Values[0] ;
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
					}
				}
				else{// bad anser type
					// A wrong answer closes the link, rebuilds connect info and returns false.
					MainFrame.writeInLog("The modem did not answer the SA4 request");
					try {// try to close the port
						port.port.close();
					} catch (IOException e) {
						MainFrame.writeInLog("Error in port.close : " + e.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			}// end if answer null else
		}
		else{// the SA4 modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for SA4, default value used");
		}

		
		/* get the SA5 */
		if(!sa5Address.equals(""))
		{// the SA5 address is defined
			// Required range register, same handling as SA1.
			cmd = "AT" + sa5Address + "?";
			String val = "";
			int begin=0;
			int pos=0;
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Fatal: close, rebuild connect info, return false.
			if(answer == null){
				MainFrame.writeInLog("no answer to SA5 request");
				try {// try to close the port
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{// we have an answer
				String compar = sa5Address + "=";
				// An answer shorter than address + "=" is treated like a wrong answer type.
				if(answer.length() >= compar.length() && answer.substring(0, compar.length()).equals(compar))
				{// this is the setting
				// get the SA5 value "default" field
					val = answer.substring(sa5Address.length() +1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(sa5Values[0]);
					int valMax = Integer.parseInt(sa5Values[1]);
					// Inclusive range [sa5Values[0], sa5Values[1]].
					if( valInt >= valMin && valInt <=valMax)
					{// value is in the specified values
						sa5Default.setValue(val);
					}
					else
					{// not good value => set the default value used in modem data
						final String msg = res.getString("S285_bad_value") + val + res.getString("_found_in_the_modem_") + sa5Values[1] + res.getString("and_") + sa5Values[0] ;
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
					}
				}
				else{// bad anser type
					// A wrong answer closes the link, rebuilds connect info and returns false.
					MainFrame.writeInLog("The modem did not answer the SA5 request");
					try {// try to close the port
						port.port.close();
					} catch (IOException e) {
						MainFrame.writeInLog("Error in port.close : " + e.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			}// end if answer null else
		}
		else{// the SA5 modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for SA5, default value used");
		}

		
		/* get the SA6 */
		if(!sa6Address.equals(""))
		{// the SA6 address is defined
			// Required range register, same handling as SA1.
			cmd = "AT" + sa6Address + "?";
			String val = "";
			int begin=0;
			int pos=0;
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Fatal: close, rebuild connect info, return false.
			if(answer == null){
				MainFrame.writeInLog("no answer to SA6 request");
				try {// try to close the port
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{// we have an answer
				String compar = sa6Address + "=";
				// An answer shorter than address + "=" is treated like a wrong answer type.
				if(answer.length() >= compar.length() && answer.substring(0, compar.length()).equals(compar))
				{// this is the setting
				// get the SA6 value "default" field
					val = answer.substring(sa6Address.length() +1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(sa6Values[0]);
					int valMax = Integer.parseInt(sa6Values[1]);
					// Inclusive range [sa6Values[0], sa6Values[1]].
					if( valInt >= valMin && valInt <=valMax)
					{// value is in the specified values
						sa6Default.setValue(val);
					}
					else
					{// not good value => set the default value used in modem data
						final String msg = res.getString("S286_bad_value") + val + res.getString("_found_in_the_modem_") + sa6Values[1] + res.getString("and_") + sa6Values[0] ;
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
					}
				}
				else{// bad anser type
					// A wrong answer closes the link, rebuilds connect info and returns false.
					MainFrame.writeInLog("The modem did not answer the SA6 request");
					try {// try to close the port
						port.port.close();
					} catch (IOException e) {
						MainFrame.writeInLog("Error in port.close : " + e.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			}// end if answer null else
		}
		else{// the SA6 modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for SA6, default value used");
		}
		
		
		/* get the configured network number if configured */
		if(!networkNumberAddress.equals(""))
		{// the network number address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + networkNumberAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Back to soft-failure handling: a missing or wrong answer only warns.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_network");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = networkNumberAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not") + res.getString("network_number");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the network number value "default" field
						val = answer.substring(networkNumberAddress.length() +1);

						// test the value is really in the specified values
						int valInt = Integer.parseInt(val);
						// A non-decimal val or bound throws NumberFormatException out of init.
						int valMin = Integer.parseInt(networkNumberValues[0]);
						int valMax = Integer.parseInt(networkNumberValues[1]);
						// Inclusive range [networkNumberValues[0], networkNumberValues[1]].
						if( valInt >= valMin && valInt <=valMax)
						{// value is in the specified values
							networkNumberDefault.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// networkNumberDefault keeps its previous value.
							final String msg = res.getString("network_number_bad") + val + res.getString("_found_in_the_modem_") + networkNumberValues[1] + res.getString("and_") + networkNumberValues[0] ;
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not") + res.getString("network_number");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the network number B868M control is not enabled -> not checked
			MainFrame.writeInLog("No address given for network number, default value used");
		}
		

		/* get the configured operating mode if configured */
		if(!operatingModeAddress.equals(""))
		{// the oprating modeaddress is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + operatingModeAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Coded register: the answer must be one of operatingModeCodedValues.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_operating");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = operatingModeAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not5");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the operating mode value "default" field
						val = answer.substring(operatingModeAddress.length() +1);

						// test the value is really in the values
						pos=MainFrame.FindValue(val, operatingModeCodedValues);
						// -1 means val is not a known coded value.
						if(pos != -1)
						{
							// Parallel index from the coded list to the real list.
							operatingModeDefault.setValue(operatingModeRealValues[pos]);
						}
						else
						{// not good value => set the default value used in modem data
							final String msg = res.getString("operating_mode_bad") + val + res.getString("_found_in_the_modem");
							for(int i=0; i<operatingModeRealValues.length; i++)
							{
								// Each accepted pair is logged as real (coded), so the rejected
								// val can be compared with the coded column.
								MainFrame.writeInLog("operatingModeRealValues[" + i + "] = " + operatingModeRealValues[i] + " (" + operatingModeCodedValues[i] + ")");
							}
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not5");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the operating mode modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for operating mode, default value used");
		}

		
		/* get the configured auto repeat if configured */
		if(!autoRepeatAddress.equals(""))
		{// the auto repeat address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + autoRepeatAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Coded register, same pattern as the operating mode.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_auto1");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = autoRepeatAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not16");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the auto repeat value "default" field
						val = answer.substring(autoRepeatAddress.length() +1);

						// test the value is really in the values
						pos=MainFrame.FindValue(val, autoRepeatCodedValues);
						// -1 means val is not a known coded value.
						if(pos != -1)
						{
							// Parallel index from the coded list to the real list.
							autoRepeatDefault.setValue(autoRepeatRealValues[pos]);
						}
						else
						{// not good value => set the default value used in modem data
							final String msg = res.getString("auto_repeat_bad_value") + val + res.getString("_found_in_the_modem");
							for(int i=0; i<autoRepeatRealValues.length; i++)
							{
								// Logs real (coded) pairs. autoRepeatDefault keeps its previous
								// value.
								MainFrame.writeInLog("operatingModeRealValues[" + i + "] = " + autoRepeatRealValues[i] + " (" + autoRepeatCodedValues[i] + ")");
							}
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not16");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the AutoRepeat paramerter control is not enabled -> not checked
			MainFrame.writeInLog("No address given for auto-repeat mode, default value used");
		}


		/* get the configured compatibility if configured */
		if(!compatibilityAddress.equals(""))
		{// the compatibility address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + compatibilityAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Coded register, same pattern as the operating mode.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_compatibility");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = compatibilityAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_compatibility");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the compatibility value "default" field
						val = answer.substring(compatibilityAddress.length() +1);

						// test the value is really in the values
						pos=MainFrame.FindValue(val, compatibilityCodedValues);
						// -1 means val is not a known coded value.
						if(pos != -1)
						{
							// Parallel index from the coded list to the real list.
							compatibilityDefault.setValue(compatibilityRealValues[pos]);
						}
						else
						{// not good value => set the default value used in modem data
							final String msg = res.getString("compatibility_bad_value") + val + res.getString("_found_in_the_modem");
							// Logs real (coded) pairs. compatibilityDefault keeps its previous
							// value.
							for(int i=0; i<compatibilityRealValues.length; i++)
							{
								MainFrame.writeInLog("operatingModeRealValues[" + i + "] = " + compatibilityRealValues[i] + " (" + compatibilityCodedValues[i] + ")");
							}
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_compatibility");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the compatibility paramerter control is not enabled -> not checked
			MainFrame.writeInLog("No address given for compatibility mode, default value used");
		}

		
		/* get the configured parity if configured */
		if(!parityAddress.equals(""))
		{// the parity address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + parityAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Coded register, same pattern as the bit rate.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_parity");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = parityAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not6");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the parity value "default" field
						val = answer.substring(parityAddress.length() +1);

						// test the value is really in the values
						pos=MainFrame.FindValue(val, parityCodedValues);
						// -1 means val is not a known coded value.
						if(pos != -1)
						{
							// Parallel index from the coded list to the real list.
							parityDefault.setValue(parityRealValues[pos]);
						}
						else
						{// not good value => set the default value used in modem data
							final String msg = res.getString("parity_bad_value_") + val + res.getString("_found_in_the_modem");
							// parityDefault keeps its previous value. The accepted real values go
							// to the log.
							for(int i=0; i<parityRealValues.length; i++)
							{
								MainFrame.writeInLog("parityRealValues[" + i + "] = " + parityRealValues[i]);
							}
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not6");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the parity modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for parity, default value used");
		}
		

		/* get the configured radio channel if configured */
		if(!radioChannelAddress.equals(""))
		{// the radio channel address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + radioChannelAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Bounded register: the lower bound is fixed at 0 and only the maximum comes from
			// radioChannelMax.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_radio");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = radioChannelAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not7");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the radio channel value "default" field
						val = answer.substring(radioChannelAddress.length() +1);

						// test the value is really in the values
						int valInt = Integer.parseInt(val);
						// radioChannelMax must parse as an int, or NumberFormatException escapes
						// init.
						int valMax = Integer.parseInt(radioChannelMax);
						// Example: with radioChannelMax "9", the answers 0 through 8 are accepted
						// and -1 or 9 are rejected.
						if( valInt >= 0 && valInt < valMax)
						{// value is in the specified values
							radioChannelDefault.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// Only the maximum is shown, since the minimum is always 0.
							// radioChannelDefault keeps its previous value.
							final String msg = res.getString("radio_channel_bad") + val + res.getString("_found_in_the_modem_") + radioChannelMax + " )";
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not7");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the radio channel modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for radio channel, default value used");
		}
		
		
		/* get the configured radio channel 2 if configured */
		if(!radioChannel2Address.equals(""))
		{// the radio channel 2 address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + radioChannel2Address + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Bounded register, 0 to radioChannel2Max inclusive, like the first radio channel.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_radio1");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = radioChannel2Address + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not10");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the radio channel value "default" field
						val = answer.substring(radioChannel2Address.length() +1);

						// test the value is really in the values
						int valInt = Integer.parseInt(val);
						// radioChannel2Max must parse as an int.
						int valMax = Integer.parseInt(radioChannel2Max);
						// Range 0 to radioChannel2Max excluded.
						if( valInt >= 0 && valInt < valMax)
						{// value is in the specified values
							radioChannel2Default.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// radioChannel2Default keeps its previous value.
							final String msg = res.getString("radio_channel_2_bad") + val + res.getString("_found_in_the_modem_") + radioChannel2Max + " )";
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not10");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the radio channel 2 modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for radio channel 2, default value used");
		}		
		
		
		/* get the configured stop bits if configured */
		if(!stopBitsAddress.equals(""))
		{// the stop bits address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + stopBitsAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Coded register: the answer must be one of stopBitsCodedValues.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_stop_bits");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = stopBitsAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not8");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the stop bits value "default" field
						val = answer.substring(stopBitsAddress.length() +1);

						// test the value is really in the values
						pos=MainFrame.FindValue(val, stopBitsCodedValues);
						// -1 means val is not a known coded value.
						if(pos != -1)
						{
							// Parallel index from the coded list to the real list.
							stopBitsDefault.setValue(stopBitsRealValues[pos]);
						}
						else
						{// not good value => set the default value used in modem data
							final String msg = res.getString("The_stop_bits_value_") + val + res.getString("_found_in_the_modem");
							// stopBitsDefault keeps its previous value. The accepted real values
							// go to the log.
							for(int i=0; i<stopBitsRealValues.length; i++)
							{
								MainFrame.writeInLog("stopBitsRealValues[" + i + "] = " + stopBitsRealValues[i]);
							}
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not8");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the stop bits modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for stop bits, default value used");
		}

		
		/* get the configured time out on serial if configured */
		if(!timeOutOnSerialAddress.equals(""))
		{// the time out on serial address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + timeOutOnSerialAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Range register, same pattern as the client id.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_time_out");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = timeOutOnSerialAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not") + res.getString("time_out_on_serial");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the time out on serial value "default" field
						val = answer.substring(timeOutOnSerialAddress.length() +1);

						// test the value is really in the specified values
						int valInt = Integer.parseInt(val);
						// A non-decimal val or bound throws NumberFormatException out of init.
						int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
						int valMax = Integer.parseInt(timeOutOnSerialValues[1]);
						// Inclusive range [timeOutOnSerialValues[0], timeOutOnSerialValues[1]].
						if( valInt >= valMin && valInt <=valMax)
						{// value is in the specified values
							timeOutOnSerialDefault.setValue(val);
						}
						else
						{// not good value => set the default value used in modem data
							// timeOutOnSerialDefault keeps its previous value.
							final String msg = res.getString("time_out_on_serial1") + val + res.getString("_found_in_the_modem_") + timeOutOnSerialValues[1] + res.getString("and_") + timeOutOnSerialValues[0] ;
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad answer type
						final String msg = res.getString("The_modem_did_not") + res.getString("time_out_on_serial");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the time out on serial modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for time out on serial, default value used");
		}

		
		/* get the configured transmission rate if configured */
		if(!transmissionRateAddress.equals(""))
		{// the Transmission rate address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + transmissionRateAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Coded register, same pattern as the operating mode.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to2");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = transmissionRateAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not17");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the Transmission rate value "default" field
						val = answer.substring(transmissionRateAddress.length() +1);

						// test the value is really in the values
						pos=MainFrame.FindValue(val, transmissionRateCodedValues);
						// -1 means val is not a known coded value.
						if(pos != -1)
						{
							// Parallel index from the coded list to the real list.
							transmissionRateDefault.setValue(transmissionRateRealValues[pos]);
						}
						else
						{// not good value => set the default value used in modem data
							final String msg = res.getString("transmission_rate_bad") + val + res.getString("_found_in_the_modem");
							for(int i=0; i<transmissionRateRealValues.length; i++)
							{
								// Logs real (coded) pairs. transmissionRateDefault keeps its
								// previous value.
								MainFrame.writeInLog("transmissionRateRealValues[" + i + "] = " + transmissionRateRealValues[i] + " (" + transmissionRateCodedValues[i] + ")");
							}
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not17");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the Transmission rate modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for transmission Rate, default value used");
		}

		
		/* get the configured RF output power if configured */
		if(!RFOutputPowerAddress.equals(""))
		{// the RF Output Power address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + RFOutputPowerAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Coded register, same pattern as the operating mode.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_output_power");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = RFOutputPowerAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not_output_power");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the RF output power value "default" field
						val = answer.substring(RFOutputPowerAddress.length() +1);

						// test the value is really in the values
						pos=MainFrame.FindValue(val, RFOutputPowerCodedValues);
						// -1 means val is not a known coded value.
						if(pos != -1)
						{
							// Parallel index from the coded list to the real list.
							RFOutputPowerDefault.setValue(RFOutputPowerRealValues[pos]);
						}
						else
						{// not good value => set the default value used in modem data
							final String msg = res.getString("output_power_bad") + val + res.getString("_found_in_the_modem");
							for(int i=0; i<RFOutputPowerRealValues.length; i++)
							{
								// Logs real (coded) pairs. RFOutputPowerDefault keeps its previous
								// value.
								MainFrame.writeInLog("RFOutputPowerRealValues[" + i + "] = " + RFOutputPowerRealValues[i] + " (" + RFOutputPowerCodedValues[i] + ")");
							}
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not_output_power");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the RF output power modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for RF Output Power, default value used");
		}

		
		/* get the configured frequency sub band if configured */
		if(!frequencySubBandAddress.equals(""))
		{// the frequency SubBand address is defined
			// as it's default value we doesn't test some information
			cmd = "AT" + frequencySubBandAddress + "?";
			String val = "";
			int begin=0;
			int pos=0;
			// Last register query, with the same coded pattern as the operating mode.
			// updateByteFields runs only after this one, so it sees every value read above.
			String answer = port.handleMessage(cmd, true, timeOut,true);

			// Soft failure; init continues.
			if(answer == null){
				final String msg = res.getString("no_answer_to_frequency_subband");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);	
			}
			else
			{// we have an answer
				String compar = frequencySubBandAddress + "=";
				// Guards the prefix substring below.
				if(answer.length() < compar.length())
				{
					final String msg = res.getString("The_modem_did_not_frequency_subband");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else
				{// we have the param number
					if(answer.substring(0, compar.length()).equals(compar))
					{// this is the setting
					// get the frequency sub band value "default" field
						val = answer.substring(frequencySubBandAddress.length() +1);

						// test the value is really in the values
						pos=MainFrame.FindValue(val, frequencySubBandCodedValues);
						// -1 means val is not a known coded value.
						if(pos != -1)
						{
							// Parallel index from the coded list to the real list.
							frequencySubBandDefault.setValue(frequencySubBandRealValues[pos]);
						}
						else
						{// not good value => set the default value used in modem data
							final String msg = res.getString("frequency_subband_bad") + val + res.getString("_found_in_the_modem");
							for(int i=0; i<frequencySubBandRealValues.length; i++)
							{
								// Logs real (coded) pairs. frequencySubBandDefault keeps its
								// previous value.
								MainFrame.writeInLog("frequencySubBandRealValues[" + i + "] = " + frequencySubBandRealValues[i] + " (" + frequencySubBandCodedValues[i] + ")");
							}
							String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
						}
					}
					else{// bad anser type
						final String msg = res.getString("The_modem_did_not_frequency_subband");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}
				}
			}// end if answer null else
		}
		else{// the frequency SubBand modem control is not enabled -> not checked
			MainFrame.writeInLog("No address given for frequency SubBand, default value used");
		}

		
		/* update the byte fields */
		updateByteFields();

		
		/* send out message */
		if(fromConfig)
		{// from config
			// get the message to quit from config mode
			String msg = mdmCfg.command.toOperatingModeMessage;
			
			// An empty leave message sends nothing. The modem stays in whatever mode the queries
			// left it in, and only a warning is logged.
			if(msg.equals(""))
			{// no message is defined => won't send any message
				MainFrame.writeInLog("WARNING : register not tested nor used");
			}
			else
				{// send the from Hayes command
				// This step uses the fromHayes timeout, not the version timeout used for the
				// registers.
				String answer = port.handleMessage(msg,true, mdmCfg.timeOut.fromHayes,true);

				// if we have no answer to the reset
				if( answer == null)
				{// show a alert to the user to tell it has to sort himself the modem status
					// A missing answer only warns; init still returns true. The user has to check
					// the modem state.
					msg = res.getString("Warning_Reset_mode");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg,	getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		}// end if(fromConfig)

		// close the port
		if(closeAfter)
		{// user want to close the port after
			// log
			MainFrame.writeInLog("Close the port '" + port.name + "'");
			// Closing happens only when the caller asks for it. Otherwise the link stays open for
			// further calls.
			try {
				port.port.close();
			} catch (IOException e)
			{
				// A close failure is only logged. Connect info is still rebuilt and init still
				// returns true.
				MainFrame.writeInLog("Error closing port '"+ port.name + "' : " + e.getMessage());
			}

			// build connect info
			MainFrame.buildConnectInfo();
		}

		// true means init got through every step. Soft-failure registers may still have failed,
		// with only a dialog shown, and their Default fields then keep their previous values.
		return true;
	}

	/**
	 * Chains the different initialisations
	 */
	public boolean init(File config) {
		ParseB868MCtiny_10Config eventCfg = new ParseB868MCtiny_10Config(this);
		// The parser is shared through MainFrame, so its handlers must be set to this modem's
		// handlers before every parse.
		MainFrame.parser.setContentHandler(eventCfg);
		MainFrame.parser.setErrorHandler(this);
		FileReader fileCfg = null;

		try {
			fileCfg = new FileReader(config.getAbsolutePath());
		} catch (FileNotFoundException e) {
			MainFrame.writeInLog("error creating FileReader");
			return false;
		}
		InputSource inCfg = new InputSource(fileCfg);
		try {
			MainFrame.parser.parse(inCfg);
		} catch (IOException e) {
			MainFrame.writeInLog("IO error in parse : " + e.getMessage());
			return false;
		} catch (SAXException e) {
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null,
				res.getString("SAX_error_in_B868MCtiny_10") + e.getMessage() + res.getString("_so_exit"),
				res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null, options, options[0]);
			// A malformed configuration ends the program with status 3. A missing file or an I/O
			// error only returns false.
			System.exit(3);
		}
		if (port == null) {
			//Creation of port. Must be done only after the configuration file has been read,
			//because speeds, etc. will be set there.
			port = new MtcPort("COM");
			// These assignments share the modem's StringWithKey objects with the port rather than
			// copying them. A later setValue on either side is therefore seen by both.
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
	 * Resets the modem.
	 */
	public boolean setModemReset() {
		// wait() needs this object's monitor; calling it without the monitor would throw
		// IllegalMonitorStateException. While waiting, wait releases the monitor, and a notify on
		// this object ends the wait early.
		synchronized(this) {
			ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];

			int iTimeOutHayes = mdmCfg.timeOut.hayes;
			String szHayesCmd = mdmCfg.command.toHayesMessage;
			String szResetModem = mdmCfg.command.resetModemMessage;

			//AT command
			if(!port.setSpecificRegister(true, szHayesCmd, false, iTimeOutHayes, true, false))
				return false;
			//End of command
			if(!port.setSpecificRegister(false, szResetModem, true, iTimeOutHayes, true, true))
				return false;

			// A value of 0 makes wait block until notified. A negative value throws
			// IllegalArgumentException, which is not caught here.
			int iWaitReset = mdmCfg.timeOut.fromHayes;
			try {
				wait(iWaitReset);
			} catch (InterruptedException e) {
			} catch (IllegalMonitorStateException e) {
			}
			// Returns true once both commands were sent, whether the wait ended by timeout, by
			// notify or by interruption.
			return true;
		}
	}
	
	/**
	 * Checks that the configured stop bits and flow control appear in the port's allowed tables,
	 * and ends the program with status 9 if either does not. When the port was created by init,
	 * the port and the modem share the same objects, so the copies made here change nothing.
	 */
	public void updateInitSerialData() {
		int coded = MainFrame.FindValue(stopBitsDefault.getValue(), getPort().stopBitsValues);
		if (coded == -1) {
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null,
				res.getString("The_stop_bits_value_") + stopBitsDefault.getValue() + res.getString("_got_in_the") +
				res.getString("is_not_allowed_on") + getPort().name + res.getString("_so_exit"),
				res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null, options, options[0]);
			System.exit(9);			
		} else
			getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());
		
		coded = MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues);
		if (coded == -1) {
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null,
				res.getString("The_flow_control") + flowControlDefault.getValue() + res.getString("_got_in_the_AddLink") +
				res.getString("is_not_allowed_on") + getPort().name + res.getString("_so_exit"),
				res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null, options, options[0]);
			System.exit(9);
		} else
			getPort().flowControlDefault.setValue(flowControlDefault.getValue());
		
		getPort().updateSerialPort();		
	}

	/**
	 * @return Returns the fileName.
	 */
	public String getFileName() {
		return fileName;
	}
	/**
	 * @param fileName The fileName to set.
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	/**
	 * @return Returns the port.
	 */
	public MtcPort getPort() {
		return port;
	}
	/**
	 * @param port The port to set.
	 */
	public void setPort(MtcPort port) {
		this.port = port;
	}
	/**
	 * @return Returns the posInConfig.
	 */
	public int getPosInConfig() {
		return posInConfig;
	}
	/**
	 * @param posInConfig The posInConfig to set.
	 */
	public void setPosInConfig(int posInConfig) {
		this.posInConfig = posInConfig;
	}
	/**
	 * @return Returns the type.
	 */
	public String getType() {
		return type.getValue();
	}
	/**
	 * @param type The type to set.
	 */
	public void setType(String type) {
		this.type.setValue( type);
	}
	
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

	
	public String[] getPeerOperatingModes() {
		// Index 0 holds the entry equal to operatingModeDefault, and the modes follow from index
		// 1. With modes {"a","b"} and default "b", the result is {"b","a","b"}. If no entry
		// matches, index 0 stays null. Every mode must be non-null, because equals is called on
		// it.
		String[] tab = new String[peerOperatingModes.length + 1];
		//1st element is the default one
		for (int i = 1; i < tab.length; i++) {
			tab[i] = peerOperatingModes[i-1];
			if (tab[i].equals(operatingModeDefault.getValue())==true)
				tab[0] = tab[i];
		}
		return tab;
	}

	public String[] getNetworkOperatingModes() {
		// Same layout as getPeerOperatingModes, also matched against operatingModeDefault.
		String[] tab = new String[networkOperatingModes.length + 1];
		//1st element is the default one
		tab[0] = null;
		for (int i = 1; i < tab.length; i++) {
			tab[i] = networkOperatingModes[i-1];
			if (tab[i].equals(operatingModeDefault.getValue())==true)
				tab[0] = tab[i];
		}
		return tab;
	}
	
	public int[] getScanning(String scan) {
		return null;
	}
	
	public String getHayesCommand(){
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		String resu = modemCfg.command.toHayesMessage;
		// When toHayesMessage is the empty string, toHayesRegister is used instead.
		if(resu.equals("")==true) {
			resu = modemCfg.command.toHayesRegister; 
		}
		return resu;
	}

	public boolean isServer() {
		String resu = operatingModeDefault.getValue();
		// This is a case-insensitive substring test, so one mode string can satisfy several of
		// isServer, isClient, isMaster and isSlave at the same time.
		return resu.toLowerCase().indexOf("server")!=-1;
	}
	
	public boolean isClient() {
		String resu =  operatingModeDefault.getValue();
		return resu.toLowerCase().indexOf("client")!=-1;
	}
	
	public boolean shallAddHeader() {
		// This is an exact, case-sensitive comparison with the configured real value.
		boolean resW = networkClientIdDefault.getValue().equals("begin with client ID");
		MainFrame.writeInLog("shallAddHeader = " + resW);
		return resW;
	}
	
	public boolean isMaster() {
		String resu = operatingModeDefault.getValue();
		return resu.toLowerCase().indexOf("master")!=-1;
	}
	
	public boolean isSlave() {
		String resu =  operatingModeDefault.getValue();
		return resu.toLowerCase().indexOf("slave")!=-1;
	}
	
	/**
	 * Returns the client id only when the mode contains "addressed". It returns -1 otherwise, or
	 * when the id is not an integer.
	 */
	public int isAddressed() {
		String resu = operatingModeDefault.getValue();
		int clientId = -1;
		if (resu.toLowerCase().indexOf("addressed") != -1) {
			try {
				clientId = Integer.parseInt(clientIdDefault.getValue());
			} catch (Exception e) {
				MainFrame.writeInLog("Can not return int from string '" + clientIdDefault.getValue() + "'");
				clientId = -1;
			}
		}
		return clientId; 
	}

	/**
	 * Returns 0 when the maximum is not an integer.
	 */
	public int getNbChannel() {
		int resu = 0;
		try {
			resu = Integer.parseInt(radioChannelMax);
		} catch (Exception e) {
			MainFrame.writeInLog("Can not convert '" + radioChannelMax + "' into an integer");
		}
		return resu;
	}
	
	public int getNbChannel2() {
		int resu = 0;
		try {
			resu = Integer.parseInt(radioChannel2Max);
		} catch (Exception e) {
			MainFrame.writeInLog("Can not convert '" + radioChannel2Max + "' into an integer");
		}
		return resu;
	}

	public StringWithKey getCurrentMode() {
		return operatingModeDefault;
	}
	public StringWithKey getCurrentChannel() {
		return radioChannelDefault;
	}
	public StringWithKey getCurrentChannel2() {
		return radioChannel2Default;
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
	 * Element 1 is taken as the maximum. The method returns -1 when the array is null, has fewer
	 * than two entries, or holds a non-integer there.
	 */
	public int getMaxNetworkId() {
		int resu = -1;
		try {
			resu = Integer.parseInt(networkNumberValues[1]);
		} catch (Exception e) {
		}
		return resu;
	}
	/**
	 * This reads clientNumberValues, the same array as getMaxClientCount.
	 */
	public int getMaxClientId() {
		int resu = -1;
		try {
			resu = Integer.parseInt(clientNumberValues[1]);
		} catch (Exception e) {
		}
		return resu;
	}
	public int getMaxAddressedId() {
		int resu = -1;
		try {
			resu = Integer.parseInt(clientIdValues[1]);
		} catch (Exception e) {
		}
		return resu;
	}
	public int getMaxClientCount() {
		int resu = -1;
		try {
			resu = Integer.parseInt(clientNumberValues[1]);
		} catch (Exception e) {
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
	/**
	 * Returns the network mark of the modem command configuration
	 */
	public String getNetworkChar() {
		return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
	}
	/**
	 * Returns 0 when the configured value is not an integer.
	 */
	public int getDefaultDest() {
		String defDest = defaultSecuredClientDefault.getValue();
		int dest;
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
	public int getClientIdFromMsg(String mesg) {
		return -1;
	}

	public ConfigAcquisition[] getDataMasterToResetForAcquisition() {
		return dataMasterToResetForAcquisition;
	}
	public ConfigAcquisition[] getDataSlaveToResetForAcquisition() {
		return dataSlaveToResetForAcquisition;
	}
	public String getClientQuantity() {
		return clientNumberDefault.getValue();
	}
	public String[] getMasterDataToCopyForAcquisition() {
		return dataToCopyFromMasterForAcquisition;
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
	 * Recomputes each field stored in part of a register from the whole register value. The
	 * register value is parsed as an integer first; if that fails, it is translated through the
	 * coded table. Only networkClientIdAddress is written back by setValueFromAddress; other
	 * addresses are logged and left unchanged.
	 */
	public void updateByteFields() {
		String listAddr[] = getDotAddresses();
		for (int i = 0; i < listAddr.length; i++) {
			String dotAddr = listAddr[i];
			int dotPos = dotAddr.indexOf(".");
			// Every entry from getDotAddresses contains a dot, so dotPos is never -1 here and this
			// keeps only the register part.
			String addr = dotAddr.substring(0, dotPos);
			String valStr = getValueFromAddress(addr);
			int wholeVal = 0;
			try {
				wholeVal = Integer.parseInt(valStr);
			} catch (Exception e) {
				//Can not convert to Integer: get the coded value corresponding to the real one
				String codedStr = getCodedValueFromAddress(addr, valStr);
				try {
					wholeVal = Integer.parseInt(codedStr);
				} catch (Exception f) {
					MainFrame.writeInLog("Can not find a real or a coded value");
					// Skips this field and leaves its current value unchanged.
					continue;
				}
			}
			// The text after the dot is the mask, written in decimal. It must be non-zero, or the
			// halving loop below never ends, since 0 % 2 is 0.
			int byteMask = Integer.parseInt(dotAddr.substring(dotPos+1));
			//Apply the mask, then shift the result down to the lowest bit of the mask
			int coded = wholeVal & byteMask;
			for (; byteMask % 2 == 0; byteMask /= 2)
				coded /= 2;
			String codedArray[] = getCodedValuesFromAddress(dotAddr);
			String realArray[] = getRealValuesFromAddress(dotAddr);
			if (realArray != null) {
				// The shifted field is looked up as a decimal string in the coded table, and the
				// same index in the real table gives the stored value. When it is not found, the
				// raw number is stored instead. realArray and codedArray are parallel arrays, so
				// they must have the same length and order.
				int pos = MainFrame.FindValue("" + coded, codedArray);
				if (pos == -1)
					setValueFromAddress(dotAddr, "" + coded);
				else
					setValueFromAddress(dotAddr, realArray[pos]);
			} else
				setValueFromAddress(dotAddr, "" + coded);
		}
	}
	/**
	 * Collects only the address fields that have the "register.mask" form. Empty or dot-free
	 * addresses are skipped. The result holds exactly the collected entries, in field order, so it
	 * is empty when none has a dot.
	 */
	public String[] getDotAddresses() {
		String addr[] = new String[100];
		int posAddr = 0;
		int pos = alarmBufferSizeAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = alarmBufferSizeAddress;
			posAddr++;
		}
		pos = clientNumberAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = clientNumberAddress;
			posAddr++;
		}
		pos = networkConfigAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = networkConfigAddress;
			posAddr++;
		}
		pos = networkClientIdAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = networkClientIdAddress;
			posAddr++;
		}
		pos = networkCrAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = networkCrAddress;
			posAddr++;
		}
		pos = networkBssCompatibleAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = networkBssCompatibleAddress;
			posAddr++;
		}
		pos = networkAckRequiredAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = networkAckRequiredAddress;
			posAddr++;
		}
		pos = networkSendOkAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = networkSendOkAddress;
			posAddr++;
		}
		pos = networkHeader2Address.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = networkHeader2Address;
			posAddr++;
		}
		pos = defaultSecuredClientAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = defaultSecuredClientAddress;
			posAddr++;
		}

		// Trims the scratch array, which holds 100 entries, to the number actually found.
		String resArray[] = new String[posAddr];
		for (int i = 0; i < posAddr; i++)
			resArray[i] = addr[i];
		return resArray;
	}
	public String getValueFromAddress(String addr) {
		return null;
	}
	/**
	 * Only networkClientIdAddress has a real-to-coded translation. Any other address, or a real
	 * value missing from the table, gives null.
	 */
	public String getCodedValueFromAddress(String addr, String realValue) {
		if (addr.equals(networkClientIdAddress)) {
			int pos = MainFrame.FindValue(realValue, networkClientIdRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return networkClientIdCodedValues[pos];			
		} else {
			MainFrame.writeInLog("B868MCtiny_10::getCodedValueFromAddress - " + "Address '" + addr + "' not found in B868MCtiny_10 board");
			return null;
		}
	}
	public String[] getRealValuesFromAddress(String addr) {
		if (addr.equals(networkClientIdAddress))
			return networkClientIdRealValues;
		if (addr.equals(networkCrAddress))
			return networkCrRealValues;
		if (addr.equals(networkBssCompatibleAddress))
			return networkBssCompatibleRealValues;
		if (addr.equals(networkAckRequiredAddress))
			return networkAckRequiredRealValues;
		if (addr.equals(networkSendOkAddress))
			return networkSendOkRealValues;
		if (addr.equals(networkHeader2Address))
			return networkHeader2RealValues;
		MainFrame.writeInLog("B868MCtiny_10::getRealValuesFromAddress - " + "Address '" + addr + "' not found in B868MCtiny_10 board");
		return null;
	}
	public String[] getCodedValuesFromAddress(String addr) {
		if (addr.equals(networkClientIdAddress))
			return networkClientIdCodedValues;
		if (addr.equals(networkCrAddress))
			return networkCrCodedValues;		
		if (addr.equals(networkBssCompatibleAddress))
			return networkBssCompatibleCodedValues;
		if (addr.equals(networkAckRequiredAddress))
			return networkAckRequiredCodedValues;
		if (addr.equals(networkSendOkAddress))
			return networkSendOkCodedValues;
		if (addr.equals(networkHeader2Address))
			return networkHeader2CodedValues;
		MainFrame.writeInLog("B868MCtiny_10::getCodedValuesFromAddress - " + "Address '" + addr + "' not found in B868MCtiny_10 board");
		return null;
	}
	/**
	 * Only networkClientIdAddress is stored; every other address is logged and ignored.
	 */
	public void setValueFromAddress(String addr, String realVal) {
		if (addr.equals(networkClientIdAddress))
			networkClientIdDefault.setValue(realVal);
		else
			MainFrame.writeInLog("B868MCtiny_10::setValueFromAddress - " + "@ '" + addr + "' not found in B868MCtiny_10 modem");
	}
	
	/**
	 * Creation of the modem window associated with this modem configuration.
 	 * @param frm MainFrame: application frame
 	 * @param title String: window title
 	 * @param update boolean: true if the line corresponding to the window shall be firstly added in the modems tree
	 */
	public void createModemWindow(MainFrame frm, String title, boolean update)
	{
		// getPosInConfig() must be a valid index into modemArray, or this throws before any window
		// is created.
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		B868MCtiny_10Window wnd = new B868MCtiny_10Window(frm, frm.windowDesk, title, modemCfg.icon, this);

		// Set before the window is shown and added, so the flag is already in place when the
		// window is registered.
		wnd.shallBePutInTree = update;

		wnd.setVisible(true);
		int x = modemCfg.coord_X;
		int y = modemCfg.coord_Y;
		int height = modemCfg.height;
		int width = modemCfg.width;
		// Both sizes must be zero to fall back to the global defaults, and then position and size
		// are all replaced together. If only one of them is zero, the stored values are kept as
		// they are.
		if (height == 0 && width == 0)
		{	// take default values
			x = MainFrame.data.modemWndX;
			y = MainFrame.data.modemWndY;
			height = MainFrame.data.modemWndHeight;
			width = MainFrame.data.modemWndWidth;
		}
		String bckColor = modemCfg.backgroundColor;
		// An empty string means no colour of this modem's own, so the global modem colour is used.
		// A null colour would throw here.
		if (bckColor.equals("")) bckColor = MainFrame.data.colorModemBackground;
		String forColor = modemCfg.foregroundColor;
		if (forColor.equals("")) forColor = MainFrame.data.colorModemForeground;
		
		// The stored y is shifted down by the toolbar height, so a saved y of 50 with a 30-pixel
		// toolbar opens the window at 80. Note that height is passed before width.
		wnd.init(x, y+MainFrame.data.desktopToolBarHeight, height, width,
				         MainFrame.toColor(bckColor, "win.3d.backgroundColor"),
				         MainFrame.toColor(forColor, "win.3d.lightColor"));

		// Adds the window on layer 1 of the desk. It is then also registered in the frame's window
		// list.
		frm.windowDesk.add(wnd, new Integer(1));		// add the window to the desk
		frm.putInWindowList(wnd);
	}
	
	/**
	 * Returns the value corresponding to a key. This value is stored in a field of the class,
	 * and this field is defined by the key value.
 	 * @param keyword String: key associated with the searched value
 	 * @return String: requested value
	 */
	public String getDataFromKeyword(String keyword)
	{
		// Keys are compared in the order written and the first match wins, so every field's key
		// must be unique. repeaterNumberDefault sits at a different place here than in
		// setDataFromKeyword, so a shared key could make the two methods read and write different
		// fields.
		if (keyword.equals(alarmBufferSizeDefault.getKey())) return alarmBufferSizeDefault.getValue();
		if (keyword.equals(bitRateDefault.getKey())) return bitRateDefault.getValue();
		if (keyword.equals(clientIdDefault.getKey())) return clientIdDefault.getValue();
		if (keyword.equals(clientNumberDefault.getKey())) return clientNumberDefault.getValue();
		if (keyword.equals(networkConfigDefault.getKey())) return networkConfigDefault.getValue();
		if (keyword.equals(networkClientIdDefault.getKey())) return networkClientIdDefault.getValue();
		if (keyword.equals(networkCrDefault.getKey())) return networkCrDefault.getValue();
		if (keyword.equals(networkBssCompatibleDefault.getKey())) return networkBssCompatibleDefault.getValue();
		if (keyword.equals(networkAckRequiredDefault.getKey())) return networkAckRequiredDefault.getValue();
		if (keyword.equals(networkSendOkDefault.getKey())) return networkSendOkDefault.getValue();
		if (keyword.equals(networkHeader2Default.getKey())) return networkHeader2Default.getValue();
		if (keyword.equals(defaultSecuredClientDefault.getKey())) return defaultSecuredClientDefault.getValue();
		if (keyword.equals(dataBitsDefault.getKey())) return dataBitsDefault.getValue();
		if (keyword.equals(durationCarrierDefault.getKey())) return durationCarrierDefault.getValue();
		if (keyword.equals(flowControlDefault.getKey())) return flowControlDefault.getValue();
		if (keyword.equals(frequencyDefault.getKey())) return frequencyDefault.getValue();
		if (keyword.equals(iterationNumberDefault.getKey())) return iterationNumberDefault.getValue();
		if (keyword.equals(repeaterNumberDefault.getKey())) return repeaterNumberDefault.getValue();
		if (keyword.equals(interscanningTimeDefault.getKey())) return interscanningTimeDefault.getValue();
		if (keyword.equals(radioScanningTimeDefault.getKey())) return radioScanningTimeDefault.getValue();
		if (keyword.equals(inactivityTimeDefault.getKey())) return inactivityTimeDefault.getValue();
		if (keyword.equals(logicPortCfgDefault.getKey())) return logicPortCfgDefault.getValue();
		if (keyword.equals(logicPortsValueDefault.getKey())) return logicPortsValueDefault.getValue();
		if (keyword.equals(telemetrySrvTimeDefault.getKey())) return telemetrySrvTimeDefault.getValue();
		if (keyword.equals(telemetryClientTimeDefault.getKey())) return telemetryClientTimeDefault.getValue();
		if (keyword.equals(sa1Default.getKey())) return sa1Default.getValue();
		if (keyword.equals(sa2Default.getKey())) return sa2Default.getValue();
		if (keyword.equals(sa3Default.getKey())) return sa3Default.getValue();
		if (keyword.equals(sa4Default.getKey())) return sa4Default.getValue();
		if (keyword.equals(sa5Default.getKey())) return sa5Default.getValue();
		if (keyword.equals(sa6Default.getKey())) return sa6Default.getValue();
		if (keyword.equals(networkNumberDefault.getKey())) return networkNumberDefault.getValue();
		if (keyword.equals(operatingModeDefault.getKey())) return operatingModeDefault.getValue();
		if (keyword.equals(autoRepeatDefault.getKey())) return autoRepeatDefault.getValue();
		if (keyword.equals(compatibilityDefault.getKey())) return compatibilityDefault.getValue();
		if (keyword.equals(standbyDefault.getKey())) return standbyDefault.getValue();
		if (keyword.equals(parityDefault.getKey())) return parityDefault.getValue();
		if (keyword.equals(radioChannelDefault.getKey())) return radioChannelDefault.getValue();
		if (keyword.equals(radioChannel2Default.getKey())) return radioChannel2Default.getValue();
		if (keyword.equals(serialNumber.getKey())) return serialNumber.getValue();
		if (keyword.equals(stopBitsDefault.getKey())) return stopBitsDefault.getValue();
		if (keyword.equals(timeOutOnSerialDefault.getKey())) return timeOutOnSerialDefault.getValue();
		if (keyword.equals(transmissionRateDefault.getKey())) return transmissionRateDefault.getValue();
		if (keyword.equals(RFOutputPowerDefault.getKey())) return RFOutputPowerDefault.getValue();
		if (keyword.equals(frequencySubBandDefault.getKey())) return frequencySubBandDefault.getValue();
		if (keyword.equals(configurationDefault.getKey())) return configurationDefault.getValue();
		if (keyword.equals(type.getKey())) return type.getValue();
		if (keyword.equals(version.getKey())) return version.getValue();
		MainFrame.writeInLog("B868MCtiny_10::getDataFromKeyword - key '"+keyword+"' not found in B868MCtiny_10 modem");
		// Returns null for an unknown key, after logging it, so callers must handle a null result.
		// A null keyword throws a NullPointerException at the first comparison instead.
		return null;
	}

	/**
	 * Stores the value of a field. This field is determined by a key string.
	 * @param data String: value to be stored
	 * @param keyword key defining the storage field
	 */
	public void setDataFromKeyword(String keyword, String data)
	{
		// Must list the same fields as getDataFromKeyword. A field added to only one of the two
		// methods can be read but not stored, or stored but not read. An unknown key is only
		// logged and nothing is changed.
		if (keyword.equals(alarmBufferSizeDefault.getKey())) alarmBufferSizeDefault.setValue(data);
		else if (keyword.equals(bitRateDefault.getKey())) bitRateDefault.setValue(data);
		else if (keyword.equals(clientIdDefault.getKey())) clientIdDefault.setValue(data);
		else if (keyword.equals(clientNumberDefault.getKey())) clientNumberDefault.setValue(data);
		else if (keyword.equals(networkConfigDefault.getKey())) networkConfigDefault.setValue(data);
		else if (keyword.equals(networkClientIdDefault.getKey())) networkClientIdDefault.setValue(data);
		else if (keyword.equals(networkCrDefault.getKey())) networkCrDefault.setValue(data);
		else if (keyword.equals(networkBssCompatibleDefault.getKey())) networkBssCompatibleDefault.setValue(data);
		else if (keyword.equals(networkAckRequiredDefault.getKey())) networkAckRequiredDefault.setValue(data);
		else if (keyword.equals(networkSendOkDefault.getKey())) networkSendOkDefault.setValue(data);
		else if (keyword.equals(networkHeader2Default.getKey())) networkHeader2Default.setValue(data);
		else if (keyword.equals(defaultSecuredClientDefault.getKey())) defaultSecuredClientDefault.setValue(data);
		else if (keyword.equals(dataBitsDefault.getKey())) dataBitsDefault.setValue(data);
		else if (keyword.equals(durationCarrierDefault.getKey())) durationCarrierDefault.setValue(data);
		else if (keyword.equals(flowControlDefault.getKey())) flowControlDefault.setValue(data);
		else if (keyword.equals(frequencyDefault.getKey())) frequencyDefault.setValue(data);
		else if (keyword.equals(iterationNumberDefault.getKey())) iterationNumberDefault.setValue(data);
		else if (keyword.equals(interscanningTimeDefault.getKey())) interscanningTimeDefault.setValue(data);
		else if (keyword.equals(radioScanningTimeDefault.getKey())) radioScanningTimeDefault.setValue(data);
		else if (keyword.equals(inactivityTimeDefault.getKey())) inactivityTimeDefault.setValue(data);
		else if (keyword.equals(logicPortCfgDefault.getKey())) logicPortCfgDefault.setValue(data);
		else if (keyword.equals(logicPortsValueDefault.getKey())) logicPortsValueDefault.setValue(data);
		else if (keyword.equals(telemetrySrvTimeDefault.getKey())) telemetrySrvTimeDefault.setValue(data);
		else if (keyword.equals(telemetryClientTimeDefault.getKey())) telemetryClientTimeDefault.setValue(data);
		else if (keyword.equals(sa1Default.getKey())) sa1Default.setValue(data);
		else if (keyword.equals(sa2Default.getKey())) sa2Default.setValue(data);
		else if (keyword.equals(sa3Default.getKey())) sa3Default.setValue(data);
		else if (keyword.equals(sa4Default.getKey())) sa4Default.setValue(data);
		else if (keyword.equals(sa5Default.getKey())) sa5Default.setValue(data);
		else if (keyword.equals(sa6Default.getKey())) sa6Default.setValue(data);
		else if (keyword.equals(networkNumberDefault.getKey())) networkNumberDefault.setValue(data);
		else if (keyword.equals(operatingModeDefault.getKey())) operatingModeDefault.setValue(data);
		else if (keyword.equals(autoRepeatDefault.getKey())) autoRepeatDefault.setValue(data);
		else if (keyword.equals(compatibilityDefault.getKey())) compatibilityDefault.setValue(data);
		else if (keyword.equals(standbyDefault.getKey())) standbyDefault.setValue(data);
		else if (keyword.equals(parityDefault.getKey())) parityDefault.setValue(data);
		else if (keyword.equals(radioChannelDefault.getKey())) radioChannelDefault.setValue(data);
		else if (keyword.equals(radioChannel2Default.getKey())) radioChannel2Default.setValue(data);
		else if (keyword.equals(repeaterNumberDefault.getKey())) repeaterNumberDefault.setValue(data);
		else if (keyword.equals(serialNumber.getKey())) serialNumber.setValue(data);
		else if (keyword.equals(stopBitsDefault.getKey())) stopBitsDefault.setValue(data);
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) timeOutOnSerialDefault.setValue(data);
		else if (keyword.equals(transmissionRateDefault.getKey())) transmissionRateDefault.setValue(data);
		else if (keyword.equals(RFOutputPowerDefault.getKey())) RFOutputPowerDefault.setValue(data);
		else if (keyword.equals(frequencySubBandDefault.getKey())) frequencySubBandDefault.setValue(data);
		else if (keyword.equals(configurationDefault.getKey())) configurationDefault.setValue(data);
		else if (keyword.equals(type.getKey())) type.setValue(data);
		else if (keyword.equals(version.getKey())) version.setValue(data);
		else MainFrame.writeInLog("B868MCtiny_10::setDataFromKeyword - key '"+keyword+"' not found in B868MCtiny_10 modem");
	}
  
  /**
   * Maps a configuration keyword to the list of real values it may take. The stored array itself
   * is returned, so a caller writing into it changes this modem's table. null means the keyword is
   * one of the refused keys below or is unknown, and only the log message tells the two apart.
   */
  public String[] getValuesFromKeyword(String keyword) {
    // keyword must not be null, since equals is called on it. Keys are compared in this order and
    // the first match wins, so if two settings share a key, the earlier one here is always
    // returned.
    if (keyword.equals(alarmBufferSizeDefault.getKey()) )
      return alarmBufferSizeValues;
    
    if (keyword.equals(bitRateDefault.getKey()) )
      return bitRateRealValues;
    
    if (keyword.equals(clientIdDefault.getKey()) )
      return clientIdValues;
    
    if (keyword.equals(clientNumberDefault.getKey()) )
      return clientNumberValues;
    
    if (keyword.equals(networkConfigDefault.getKey()) )
      return networkConfigValues;
    
    if (keyword.equals(networkClientIdDefault.getKey()) )
      return networkClientIdRealValues;
    
    if (keyword.equals(networkCrDefault.getKey()) )
      return networkCrRealValues;
    
    if (keyword.equals(networkBssCompatibleDefault.getKey()) )
      return networkBssCompatibleRealValues;
    
    if (keyword.equals(networkAckRequiredDefault.getKey()) )
      return networkAckRequiredRealValues;
    
    if (keyword.equals(networkSendOkDefault.getKey()) )
      return networkSendOkRealValues;
    
    if (keyword.equals(networkHeader2Default.getKey()) )
      return networkHeader2RealValues;
    
    if (keyword.equals(defaultSecuredClientDefault.getKey()) )
      return defaultSecuredClientValues;
    
    if (keyword.equals(dataBitsDefault.getKey()) )
      return dataBitsRealValues;
    
    if (keyword.equals(durationCarrierDefault.getKey()) )
      return durationCarrierValues;
    
    if (keyword.equals(flowControlDefault.getKey()) )
      return flowControlRealValues;
    
    if (keyword.equals(iterationNumberDefault.getKey()) )
      return iterationNumberValues;
    
    if (keyword.equals(interscanningTimeDefault.getKey()) )
      return interscanningTimeValues;
    
    if (keyword.equals(radioScanningTimeDefault.getKey()) )
      return radioScanningTimeValues;
    
    if (keyword.equals(inactivityTimeDefault.getKey()) )
      return inactivityTimeValues;
    
    if (keyword.equals(logicPortCfgDefault.getKey())) 
      return logicPortCfgValues;
    
    if (keyword.equals(logicPortsValueDefault.getKey())) 
      return logicPortsValueValues;
    
    if (keyword.equals(telemetrySrvTimeDefault.getKey())) 
      return telemetrySrvTimeValues;
    
    if (keyword.equals(telemetryClientTimeDefault.getKey())) 
      return telemetryClientTimeValues;
    
    if (keyword.equals(sa1Default.getKey())) 
      return sa1Values;
    
    if (keyword.equals(sa2Default.getKey())) 
      return sa2Values;
    
    if (keyword.equals(sa3Default.getKey())) 
      return sa3Values;
    
    if (keyword.equals(sa4Default.getKey())) 
      return sa4Values;
    
    if (keyword.equals(sa5Default.getKey())) 
      return sa5Values;
    
    if (keyword.equals(sa6Default.getKey())) 
      return sa6Values;
    
    if (keyword.equals(networkNumberDefault.getKey())) 
      return networkNumberValues;
    
    if (keyword.equals(operatingModeDefault.getKey())) 
      return operatingModeRealValues;
    
    if (keyword.equals(autoRepeatDefault.getKey())) 
      return autoRepeatRealValues;
    
    if (keyword.equals(compatibilityDefault.getKey())) 
      return compatibilityRealValues;
    
    if (keyword.equals(standbyDefault.getKey())) 
      return standbyRealValues;
    
    if (keyword.equals(parityDefault.getKey())) 
      return parityRealValues;
    
    // channels are listed as "0" .. max-1
    if (keyword.equals(radioChannelDefault.getKey())) {
      // radioChannelMax must hold a decimal integer by the time this runs. The initial "" makes
      // parseInt throw NumberFormatException, and a negative value makes the array allocation
      // throw. "0" gives an empty list, and "4" gives {"0","1","2","3"}.
      int tabLen = Integer.parseInt(radioChannelMax);
      String[] array = new String[tabLen];
      
      for (int i=0; i<tabLen; i++) 
        array[i] = Integer.toString(i);
      return array; 
    }
   
    if (keyword.equals(radioChannel2Default.getKey())) {
      // The same rule applies to radioChannel2Max. The list is rebuilt on every call, so a new max
      // shows up on the next request.
      int tabLen = Integer.parseInt(radioChannel2Max);
      String[] array = new String[tabLen];
      
      for (int i=0; i<tabLen; i++) 
        array[i] = Integer.toString(i);
      return array; 
    } 
   
    if (keyword.equals(repeaterNumberDefault.getKey()) )
      return repeaterNumberValues;
     
    // serialNumber, type and version are refused in all three lookup methods: each logs and
    // returns null instead of a list or address.
    if (keyword.equals(serialNumber.getKey()) ) {
      MainFrame.writeInLog("B868MCtiny_10::getValuesFromKeyword shall not ask for " + keyword);
      return null;
    }
      
    if (keyword.equals(stopBitsDefault.getKey()) )
      return stopBitsRealValues;
     
    // timeOutOnSerial has no value list, but getAddressFromKeyword still returns an address for
    // it.
    if (keyword.equals(timeOutOnSerialDefault.getKey()) ) {
      MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
      return null;
    }
     
    if (keyword.equals(transmissionRateDefault.getKey()) )
      return transmissionRateRealValues;
     
    if (keyword.equals(RFOutputPowerDefault.getKey()) )
      return RFOutputPowerRealValues;
    
    if (keyword.equals(frequencySubBandDefault.getKey()) )
      return frequencySubBandRealValues;
    
    if (keyword.equals(configurationDefault.getKey()) )
      return configurationRealValues;
    
    if (keyword.equals(type.getKey()) )
      { MainFrame.writeInLog("type SHALL NOT BE ASKED !!!"); return null; }
      
    if (keyword.equals(version.getKey()) ) 
      { MainFrame.writeInLog("version SHALL NOT BE ASKED !!!"); return null; }
      
    // Reached only when no key above matched. The keyword is put in the log so an unknown key can
    // be traced.
    MainFrame.writeInLog("B868MCtiny_10::getValuesFromKeyword - key '" + keyword + "' not found in B868MCtiny_10 modem");
    return null;
  }
  
  /**
   * Returns the coded counterpart of a setting's real values. null comes back for settings listed
   * here without a coded table, for the refused keys and for unknown keys. Only the last two are
   * logged, so a silent null means the keyword matched a setting that has no coded table.
   */
  public String[] getCodedValuesFromKeyword(String keyword) {
    // These settings return null explicitly instead of falling through, so the not-found log at
    // the end is kept for keywords absent from the whole chain.
    if (keyword.equals(alarmBufferSizeDefault.getKey()) )
      return null;
    
    if (keyword.equals(bitRateDefault.getKey()) )
      return bitRateCodedValues;
    
    if (keyword.equals(clientIdDefault.getKey()) )
      return null;
    
    if (keyword.equals(clientNumberDefault.getKey()) )
      return null;
    
    if (keyword.equals(networkConfigDefault.getKey()) )
      return null;
    
    if (keyword.equals(networkClientIdDefault.getKey()) )
      return networkClientIdCodedValues;
    
    if (keyword.equals(networkCrDefault.getKey()) )
      return networkCrCodedValues;
    
    if (keyword.equals(networkBssCompatibleDefault.getKey()) )
      return networkBssCompatibleCodedValues;
    
    if (keyword.equals(networkAckRequiredDefault.getKey()) )
      return networkAckRequiredCodedValues;
    
    if (keyword.equals(networkSendOkDefault.getKey()) )
      return networkSendOkCodedValues;
    
    if (keyword.equals(networkHeader2Default.getKey()) )
      return networkHeader2CodedValues;
    
    if (keyword.equals(defaultSecuredClientDefault.getKey()) )
      return null;
    
    if (keyword.equals(dataBitsDefault.getKey()) )
      return dataBitsCodedValues;
    
    if (keyword.equals(durationCarrierDefault.getKey()) )
      return null;
    
    if (keyword.equals(flowControlDefault.getKey()) )
      return flowControlCodedValues;
    
    if (keyword.equals(iterationNumberDefault.getKey()) )
      return null;
    
    if (keyword.equals(repeaterNumberDefault.getKey()) )
      return null;
     
    if (keyword.equals(interscanningTimeDefault.getKey()) )
      return null;
    
    if (keyword.equals(radioScanningTimeDefault.getKey()) )
      return null;
    
    if (keyword.equals(inactivityTimeDefault.getKey()) )
      return null;
    
    if (keyword.equals(logicPortCfgDefault.getKey())) 
      return null;
     
    if (keyword.equals(logicPortsValueDefault.getKey())) 
      return null; // no coded values
     
    if (keyword.equals(telemetrySrvTimeDefault.getKey())) 
      return null;
     
    if (keyword.equals(telemetryClientTimeDefault.getKey())) 
      return null;
     
    if (keyword.equals(sa1Default.getKey())) 
      return null;
      
    if (keyword.equals(sa2Default.getKey())) 
      return null;
       
    if (keyword.equals(sa3Default.getKey())) 
      return null;
      
    if (keyword.equals(sa4Default.getKey())) 
      return null;
       
    if (keyword.equals(sa5Default.getKey())) 
      return null;
      
    if (keyword.equals(sa6Default.getKey())) 
      return null;
     
    if (keyword.equals(networkNumberDefault.getKey())) 
      return null;
     
    if (keyword.equals(operatingModeDefault.getKey())) 
      return operatingModeCodedValues;
     
    if (keyword.equals(autoRepeatDefault.getKey())) 
      return autoRepeatCodedValues;
     
    if (keyword.equals(compatibilityDefault.getKey())) 
      return compatibilityCodedValues;
     
    if (keyword.equals(standbyDefault.getKey())) 
      return standbyCodedValues;
     
    if (keyword.equals(parityDefault.getKey())) 
      return parityCodedValues;
     
    if (keyword.equals(radioChannelDefault.getKey())) 
      return null;
     
    if (keyword.equals(radioChannel2Default.getKey())) 
      return null;
     
    if (keyword.equals(serialNumber.getKey()) ) {
      MainFrame.writeInLog("B868MCtiny_10::getValuesFromKeyword shall not ask for " + keyword);
      return null;
    }
     
    if (keyword.equals(stopBitsDefault.getKey()) )
      return stopBitsCodedValues;
    
    if (keyword.equals(timeOutOnSerialDefault.getKey()) ) {
      MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
      return null;
    }
    
    if (keyword.equals(configurationDefault.getKey()) )
      return configurationCodedValues;
    
    if (keyword.equals(type.getKey()) )
      { MainFrame.writeInLog("type SHALL NOT BE ASKED !!!"); return null; }
      
    if (keyword.equals(version.getKey()) ) 
      { MainFrame.writeInLog("version SHALL NOT BE ASKED !!!"); return null; }
     
    // Reached only when no key above matched, which includes any setting not listed in this
    // method.
    MainFrame.writeInLog("B868MCtiny_10::getCodedValuesFromKeyword - key '" + keyword + "' not found in B868MCtiny_10 modem");
    return null;
  }
  
  /**
   * Returns the address of the setting named by keyword. The null-keyword rule and first-match
   * order are the same as in getValuesFromKeyword. The same identity keys are refused.
   */
  public String getAddressFromKeyword(String keyword) {
    if (keyword.equals(alarmBufferSizeDefault.getKey()))
      return alarmBufferSizeAddress;
    
    if (keyword.equals(bitRateDefault.getKey()) )
      return bitRateAddress;
    
    if (keyword.equals(clientIdDefault.getKey()) )
      return clientIdAddress; 
    
    if (keyword.equals(clientNumberDefault.getKey()) )
      return clientNumberAddress; 
    
    if (keyword.equals(networkConfigDefault.getKey()) )
      return networkConfigAddress; 
    
    if (keyword.equals(networkClientIdDefault.getKey()) )
      return networkClientIdAddress; 
    
    if (keyword.equals(networkCrDefault.getKey()) )
      return networkCrAddress;  
    
    if (keyword.equals(networkBssCompatibleDefault.getKey()) )
      return networkBssCompatibleAddress; 
    
    if (keyword.equals(networkAckRequiredDefault.getKey()) )
      return networkAckRequiredAddress; 
    
    if (keyword.equals(networkSendOkDefault.getKey()) )
      return networkSendOkAddress; 
    
    if (keyword.equals(networkHeader2Default.getKey()) )
      return networkHeader2Address; 
    
    if (keyword.equals(defaultSecuredClientDefault.getKey()) )
      return defaultSecuredClientAddress; 
    
    if (keyword.equals(dataBitsDefault.getKey()) )
      return dataBitsAddress;
    
    if (keyword.equals(durationCarrierDefault.getKey()) )
      return durationCarrierAddress;
    
    if (keyword.equals(flowControlDefault.getKey()) )
      return flowControlAddress;
    
    if (keyword.equals(iterationNumberDefault.getKey()) )
      return iterationNumberAddress; 
    if (keyword.equals(interscanningTimeDefault.getKey()) )
      return interscanningTimeAddress; 
    if (keyword.equals(radioScanningTimeDefault.getKey()) )
      return radioScanningTimeAddress; 
    if (keyword.equals(inactivityTimeDefault.getKey()) )
      return inactivityTimeAddress; 
    if (keyword.equals(logicPortCfgDefault.getKey())) 
      return logicPortCfgAddress; 
    if (keyword.equals(logicPortsValueDefault.getKey())) 
      return logicPortsValueAddress; 
    if (keyword.equals(telemetrySrvTimeDefault.getKey())) 
      return telemetrySrvTimeAddress; 
    if (keyword.equals(telemetryClientTimeDefault.getKey())) 
      return telemetryClientTimeAddress;
    if (keyword.equals(sa1Default.getKey())) 
      return sa1Address;
    if (keyword.equals(sa2Default.getKey())) 
      return sa2Address; 
    if (keyword.equals(sa3Default.getKey())) 
      return sa3Address; 
    if (keyword.equals(sa4Default.getKey())) 
      return sa4Address; 
    if (keyword.equals(sa5Default.getKey())) 
      return sa5Address; 
    if (keyword.equals(sa6Default.getKey())) 
      return sa6Address; 
    if (keyword.equals(networkNumberDefault.getKey())) 
      return networkNumberAddress; 
    if (keyword.equals(operatingModeDefault.getKey())) 
      return operatingModeAddress; 
    if (keyword.equals(autoRepeatDefault.getKey())) 
      return autoRepeatAddress;
    if (keyword.equals(compatibilityDefault.getKey())) 
      return compatibilityAddress;
    if (keyword.equals(standbyDefault.getKey())) 
      return standbyAddress;
    if (keyword.equals(parityDefault.getKey())) 
      return parityAddress;
    if (keyword.equals(radioChannelDefault.getKey())) 
      return radioChannelAddress; 
    if (keyword.equals(radioChannel2Default.getKey())) 
      return radioChannel2Address;
    if (keyword.equals(repeaterNumberDefault.getKey())) 
      return repeaterNumberAddress;    
    if (keyword.equals(serialNumber.getKey()) ) {
      MainFrame.writeInLog("serial_number address shall never been asked");
      return null;
    }
    if (keyword.equals(stopBitsDefault.getKey()) )
      return stopBitsAddress;
   
    // Unlike in both value lookups, timeOutOnSerial is answered here with its address.
    if (keyword.equals(timeOutOnSerialDefault.getKey()) )
      return timeOutOnSerialAddress;
   
    if (keyword.equals(transmissionRateDefault.getKey()) )
      return transmissionRateAddress;
   
    if (keyword.equals(RFOutputPowerDefault.getKey()) )
      return RFOutputPowerAddress;
      
    if (keyword.equals(frequencySubBandDefault.getKey()) )
      return frequencySubBandAddress;
    
    if (keyword.equals(configurationDefault.getKey()) )
      return configurationAddress; 
    
    if (keyword.equals(type.getKey()) ) {
      MainFrame.writeInLog("type address shall never be asked");
      return null;
    }
    if (keyword.equals(version.getKey()) ) {
      MainFrame.writeInLog("version address shall never be asked");
      return null;
    }
    // Reached only when no key above matched. The result is null, as for the refused keys.
    MainFrame.writeInLog("B868MCtiny_10::getAddressFromKeyword - key '" + keyword + "' not found in B868MCtiny_10 modem");
    return null;
  }

	/**
	 * Turns the real value of a parameter into its coded form, chosen by keyword. Null has three
	 * meanings: the keyword has no coding table, the value is not in the table, or the keyword is
	 * unknown. Only the last two are logged, so callers cannot tell a free-form keyword from a
	 * failed lookup by the result alone. A null key throws NullPointerException.
	 */
	public String getCodedFromKeyword( String key, String realValue )
	{
		// The first key that matches wins. If two fields carry the same key, the later branch is
		// never reached, so the order of this chain matters when keys are added.
		if ( key.equals( this.alarmBufferSizeDefault.getKey() ) )
		{
			// This keyword has no coding table. Null is returned without logging and realValue is
			// ignored, as in every other branch that only returns null.
			return null;
		}
		else if ( key.equals( this.bitRateDefault.getKey() ) )
		{
			// The match is found by MainFrame.FindValue, and -1 means the value was not found. The
			// coded value is never built from realValue itself.
			int realValueIdx = MainFrame.FindValue( realValue, this.bitRateRealValues );
			if ( realValueIdx == -1 )
			{
				// The lookup is logged and returns null instead of throwing, so one bad value does
				// not stop processing of the other keywords.
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				// realValueIdx is at least 0 here, so only the length of the coded array can make
				// this index fail.
				return this.bitRateCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.clientIdDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.clientNumberDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.networkConfigDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.networkClientIdDefault.getKey() ) )
		{
			// The network* keywords that have tables use the same index-aligned lookup as bitRate.
			int realValueIdx = MainFrame.FindValue( realValue, this.networkClientIdRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.networkClientIdCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.networkCrDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.networkCrRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.networkCrCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.networkBssCompatibleDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.networkBssCompatibleRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.networkBssCompatibleCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.networkAckRequiredDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.networkAckRequiredRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.networkAckRequiredCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.networkSendOkDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.networkSendOkRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.networkSendOkCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.networkHeader2Default.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.networkHeader2RealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.networkHeader2CodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.defaultSecuredClientDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.dataBitsDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.dataBitsRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.dataBitsCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.durationCarrierDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.flowControlDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.flowControlRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.flowControlCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.iterationNumberDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.interscanningTimeDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.radioScanningTimeDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.inactivityTimeDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.logicPortCfgDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.logicPortsValueDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.telemetrySrvTimeDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.telemetryClientTimeDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.sa1Default.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.sa2Default.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.sa3Default.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.sa4Default.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.sa5Default.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.sa6Default.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.networkNumberDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.operatingModeDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.operatingModeRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.operatingModeCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.autoRepeatDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.autoRepeatRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.autoRepeatCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.compatibilityDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.compatibilityRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.compatibilityCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.standbyDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.standbyRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.standbyCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.parityDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.parityRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.parityCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.radioChannelDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.radioChannel2Default.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.repeaterNumberDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.serialNumber.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.stopBitsDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.stopBitsRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.stopBitsCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.timeOutOnSerialDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.transmissionRateDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.transmissionRateRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.transmissionRateCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.RFOutputPowerDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.RFOutputPowerRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.RFOutputPowerCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.frequencySubBandDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.frequencySubBandRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.frequencySubBandCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.configurationDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.configurationRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.configurationCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.type.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.version.getKey() ) )
		{
			return null;
		}
		else
		{
			// Reached only when no field's key equals key. The message names this class, so log
			// lines from other modem classes can be told apart.
			MainFrame.writeInLog( "B868MCtiny_10::getCodedFromKeyword - key '" + key + "' not found in B868MCtiny_10 modem" );
			return null;
		}
	}

    /**
     * This function tests a value with its associated keyword
     * @param keyword is the used keyword
     * @param fieldValue is the value which can be tested
     * @return true if the <b>fieldValue</b> string seems to be coherent with the <b>keyword</b>
     * @return false if the <b>fieldValue</b> string does not seem to be coherent with the <b>keyword</b>
     */
    public boolean checkValueFromKeyword(String keyword, String fieldValue)
    {
        // Parsing happens before the keyword is matched. A value that is null, empty or not a
        // decimal int therefore throws NumberFormatException even for an unknown keyword, and
        // never reaches the log branch.
        int test = Integer.parseInt(fieldValue);

        // The first matching key wins, so if two defaults share a key, the earlier branch decides.
        // Every range is inclusive at both ends, with index 0 as min and index 1 as max. A range
        // array that is still null or shorter than two entries throws instead of returning false.
        if(keyword.equals(alarmBufferSizeDefault.getKey()))
        {
            int min = Integer.parseInt(alarmBufferSizeValues[0]);
            int max = Integer.parseInt(alarmBufferSizeValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(clientIdDefault.getKey()))
        {
            int min = Integer.parseInt(clientIdValues[0]);
            int max = Integer.parseInt(clientIdValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(clientNumberDefault.getKey()))
        {
            int min = Integer.parseInt(clientNumberValues[0]);
            int max = Integer.parseInt(clientNumberValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(networkConfigDefault.getKey()))
        {
            int min = Integer.parseInt(networkConfigValues[0]);
            int max = Integer.parseInt(networkConfigValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(defaultSecuredClientDefault.getKey()))
        {
            int min = Integer.parseInt(defaultSecuredClientValues[0]);
            int max = Integer.parseInt(defaultSecuredClientValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(durationCarrierDefault.getKey()))
        {
             int min = Integer.parseInt(durationCarrierValues[0]);
             int max = Integer.parseInt(durationCarrierValues[1]);
             return (test >= min && test <= max);
        }
        else if(keyword.equals(iterationNumberDefault.getKey()))
        {
             int min = Integer.parseInt(iterationNumberValues[0]);
             int max = Integer.parseInt(iterationNumberValues[1]);
             return (test >= min && test <= max);
        }
        else if(keyword.equals(interscanningTimeDefault.getKey()))
        {
            int min = Integer.parseInt(interscanningTimeValues[0]);
            int max = Integer.parseInt(interscanningTimeValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(radioScanningTimeDefault.getKey()))
        {
            int min = Integer.parseInt(radioScanningTimeValues[0]);
            int max = Integer.parseInt(radioScanningTimeValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(inactivityTimeDefault.getKey()))
        {
            int min = Integer.parseInt(inactivityTimeValues[0]);
            int max = Integer.parseInt(inactivityTimeValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(logicPortCfgDefault.getKey()))
        {
            int min = Integer.parseInt(logicPortCfgValues[0]);
            int max = Integer.parseInt(logicPortCfgValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(logicPortsValueDefault.getKey()))
        {
            int min = Integer.parseInt(logicPortsValueValues[0]);
            int max = Integer.parseInt(logicPortsValueValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(telemetrySrvTimeDefault.getKey()))
        {
            int min = Integer.parseInt(telemetrySrvTimeValues[0]);
            int max = Integer.parseInt(telemetrySrvTimeValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(telemetryClientTimeDefault.getKey()))
        {
            int min = Integer.parseInt(telemetryClientTimeValues[0]);
            int max = Integer.parseInt(telemetryClientTimeValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(sa1Default.getKey()))
        {
            int min = Integer.parseInt(sa1Values[0]);
            int max = Integer.parseInt(sa1Values[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(sa2Default.getKey()))
        {
            int min = Integer.parseInt(sa2Values[0]);
            int max = Integer.parseInt(sa2Values[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(sa3Default.getKey()))
        {
            int min = Integer.parseInt(sa3Values[0]);
            int max = Integer.parseInt(sa3Values[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(sa4Default.getKey()))
        {
            int min = Integer.parseInt(sa4Values[0]);
            int max = Integer.parseInt(sa4Values[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(sa5Default.getKey()))
        {
            int min = Integer.parseInt(sa5Values[0]);
            int max = Integer.parseInt(sa5Values[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(sa6Default.getKey()))
        {
            int min = Integer.parseInt(sa6Values[0]);
            int max = Integer.parseInt(sa6Values[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(networkNumberDefault.getKey()))
        {
            int min = Integer.parseInt(networkNumberValues[0]);
            int max = Integer.parseInt(networkNumberValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(radioChannelDefault.getKey()))
        {
            // Radio channels have a fixed lower bound of 0 and only a configurable max. With
            // radioChannelMax = "15", the values 0..14 pass and 15 fails. Parsing throws
            // NumberFormatException until radioChannelMax holds a number.
            int min = 0;    //min value is 0 for B868MCtiny
            int max = Integer.parseInt(radioChannelMax);
            return (test >= min && test < max);
        }
        else if(keyword.equals(radioChannel2Default.getKey()))
        {
            // Same rule as the first radio channel, but bounded by radioChannel2Max.
            int min = 0;    //min value is 0 for B868MCtiny
            int max = Integer.parseInt(radioChannel2Max);
            return (test >= min && test < max);
        }
        else if(keyword.equals(repeaterNumberDefault.getKey()))
        {
            int min = Integer.parseInt(repeaterNumberValues[0]);
            int max = Integer.parseInt(repeaterNumberValues[1]);
            return (test >= min && test <= max);
        }
        else if(keyword.equals(timeOutOnSerialDefault.getKey()))
        {
            int min = Integer.parseInt(timeOutOnSerialValues[0]);
            int max = Integer.parseInt(timeOutOnSerialValues[1]);
            return (test >= min && test <= max);
        }
        else
        {
            // An unknown keyword returns false, the same result as an out-of-range value. Only
            // this log line tells the two cases apart.
            MainFrame.writeInLog("B868MCtiny_10::checkValueFromKeyword does not handle '" + keyword + "' data : can not check the value");
            return(false);
        }
    }

    /**
     * This function returns the min value for the keyword
     * @param keyword is the used keyword
     * @return the min value for the <b>keyword</b>
     * @return 0 if unknown keyword. A message is written in the log.
     */
    public int getMinFromKeyword(String keyword)
    {
        // The branch order differs from checkValueFromKeyword, which only matters if two defaults
        // share a key. All bounds are parsed on every call, so a non-numeric entry throws
        // NumberFormatException here.
        if(keyword.equals(alarmBufferSizeDefault.getKey()))
            return Integer.parseInt(alarmBufferSizeValues[0]);
        else if(keyword.equals(clientIdDefault.getKey()))
            return Integer.parseInt(clientIdValues[0]);
        else if(keyword.equals(clientNumberDefault.getKey()))
            return Integer.parseInt(clientNumberValues[0]);
        else if(keyword.equals(networkConfigDefault.getKey()))
            return Integer.parseInt(networkConfigValues[0]);
        else if(keyword.equals(defaultSecuredClientDefault.getKey()))
            return Integer.parseInt(defaultSecuredClientValues[0]);
        else if(keyword.equals(durationCarrierDefault.getKey()))
            return Integer.parseInt(durationCarrierValues[0]);
        else if(keyword.equals(iterationNumberDefault.getKey()))
            return Integer.parseInt(iterationNumberValues[0]);
        else if(keyword.equals(repeaterNumberDefault.getKey()))
            return Integer.parseInt(repeaterNumberValues[0]);
        else if(keyword.equals(interscanningTimeDefault.getKey()))
            return Integer.parseInt(interscanningTimeValues[0]);
        else if(keyword.equals(radioScanningTimeDefault.getKey()))
            return Integer.parseInt(radioScanningTimeValues[0]);
        else if(keyword.equals(inactivityTimeDefault.getKey()))
            return Integer.parseInt(inactivityTimeValues[0]);
        else if(keyword.equals(logicPortCfgDefault.getKey()))
            return Integer.parseInt(logicPortCfgValues[0]);
        else if(keyword.equals(logicPortsValueDefault.getKey()))
            return Integer.parseInt(logicPortsValueValues[0]);
        else if(keyword.equals(telemetrySrvTimeDefault.getKey()))
            return Integer.parseInt(telemetrySrvTimeValues[0]);
        else if(keyword.equals(telemetryClientTimeDefault.getKey()))
            return Integer.parseInt(telemetryClientTimeValues[0]);
        else if(keyword.equals(sa1Default.getKey()))
            return Integer.parseInt(sa1Values[0]);
        else if(keyword.equals(sa2Default.getKey()))
            return Integer.parseInt(sa2Values[0]);
        else if(keyword.equals(sa3Default.getKey()))
            return Integer.parseInt(sa3Values[0]);
        else if(keyword.equals(sa4Default.getKey()))
            return Integer.parseInt(sa4Values[0]);
        else if(keyword.equals(sa5Default.getKey()))
            return Integer.parseInt(sa5Values[0]);
        else if(keyword.equals(sa6Default.getKey()))
            return Integer.parseInt(sa6Values[0]);
        else if(keyword.equals(networkNumberDefault.getKey()))
            return Integer.parseInt(networkNumberValues[0]);        
        else if(keyword.equals(radioChannelDefault.getKey()))
            return (0);     //min value is 0 for B868MCtiny 
        else if(keyword.equals(radioChannel2Default.getKey()))
            return (0);     //min value is 0 for B868MCtiny
        else if(keyword.equals(timeOutOnSerialDefault.getKey()))
        {
            return Integer.parseInt(timeOutOnSerialValues[0]);
        }
        else
        {
            MainFrame.writeInLog("B868MCtiny_10::getMinFromKeyword does not handle '" + keyword + "' data : can not return the min");
            // 0 is also the real min of both radio channels, so callers cannot tell an unknown
            // keyword from a genuine 0 without the log.
            return(0);
        }
    }

    /**
     * This function returns the max value for the keyword
     * @param keyword is the used keyword
     * @return the max value for the <b>keyword</b>
     * @return 0 if unknown keyword. A message is written in the log.
     */
    public int getMaxFromKeyword(String keyword)
    {
        // Reads index 1 of each range array, the same slot checkValueFromKeyword uses as the
        // inclusive upper bound.
        if(keyword.equals(alarmBufferSizeDefault.getKey()))
            return Integer.parseInt(alarmBufferSizeValues[1]);
        else if(keyword.equals(clientIdDefault.getKey()))
            return Integer.parseInt(clientIdValues[1]);
        else if(keyword.equals(clientNumberDefault.getKey()))
            return Integer.parseInt(clientNumberValues[1]);
        else if(keyword.equals(networkConfigDefault.getKey()))
            return Integer.parseInt(networkConfigValues[1]);
        else if(keyword.equals(defaultSecuredClientDefault.getKey()))
            return Integer.parseInt(defaultSecuredClientValues[1]);
        else if(keyword.equals(durationCarrierDefault.getKey()))
            return Integer.parseInt(durationCarrierValues[1]);
        else if(keyword.equals(iterationNumberDefault.getKey()))
            return Integer.parseInt(iterationNumberValues[1]);
        else if(keyword.equals(repeaterNumberDefault.getKey()))
            return Integer.parseInt(repeaterNumberValues[1]);
        else if(keyword.equals(interscanningTimeDefault.getKey()))
            return Integer.parseInt(interscanningTimeValues[1]);
        else if(keyword.equals(radioScanningTimeDefault.getKey()))
            return Integer.parseInt(radioScanningTimeValues[1]);
        else if(keyword.equals(inactivityTimeDefault.getKey()))
            return Integer.parseInt(inactivityTimeValues[1]);
        else if(keyword.equals(logicPortCfgDefault.getKey()))
            return Integer.parseInt(logicPortCfgValues[1]);
        else if(keyword.equals(logicPortsValueDefault.getKey()))
            return Integer.parseInt(logicPortsValueValues[1]);
        else if(keyword.equals(telemetrySrvTimeDefault.getKey()))
            return Integer.parseInt(telemetrySrvTimeValues[1]);
        else if(keyword.equals(telemetryClientTimeDefault.getKey()))
            return Integer.parseInt(telemetryClientTimeValues[1]);
        else if(keyword.equals(sa1Default.getKey()))
            return Integer.parseInt(sa1Values[1]);
        else if(keyword.equals(sa2Default.getKey()))
            return Integer.parseInt(sa2Values[1]);
        else if(keyword.equals(sa3Default.getKey()))
            return Integer.parseInt(sa3Values[1]);
        else if(keyword.equals(sa4Default.getKey()))
            return Integer.parseInt(sa4Values[1]);
        else if(keyword.equals(sa5Default.getKey()))
            return Integer.parseInt(sa5Values[1]);
        else if(keyword.equals(sa6Default.getKey()))
            return Integer.parseInt(sa6Values[1]);
        else if(keyword.equals(networkNumberDefault.getKey()))
            return Integer.parseInt(networkNumberValues[1]);
        else if(keyword.equals(radioChannelDefault.getKey()))
            return Integer.parseInt(radioChannelMax);
        else if(keyword.equals(radioChannel2Default.getKey()))
            return Integer.parseInt(radioChannel2Max);
        else if(keyword.equals(timeOutOnSerialDefault.getKey()))
            return Integer.parseInt(timeOutOnSerialValues[1]);
        else
        {
            MainFrame.writeInLog("B868MCtiny_10::getMaxFromKeyword does not handle '" + keyword + "' data : can not return the max");
            // 0 for an unknown keyword can pass for a real max; only the log shows the difference.
            return(0);
        }
    }

    /**
    * This function will configure the peer default parameters.
    * These modems need a particular procedure.
    * @return true if all is correct, false if there is a pb.
    */
    public boolean setPeerDefaultConfig()
    {
       StringWithKey field = null;
       String currVal = null;
       String defaultVal = null;
       // getPosInConfig() must be a valid index into modemArray. The ack strings and the Hayes
       // timeout used below come from this entry.
       ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
       ConfigAnswer ans = cfgMdm.answer;
       int timeOut = cfgMdm.timeOut.hayes;

       String command = null;

       String register;
       String val;
       String answer = null;

       String msg;
       String options[] = null;

       String ans1;
       String ans2;

       boolean longEnough1;     //Is the message received long enough to make the comparaison with ans1?
       boolean longEnough2;     //Is the message received long enough to make the comparaison with ans2?
       boolean beginEq1;        //Is the message received starting with ans1?
       boolean beginEq2;        //Is the message received starting with ans2?

       //Used to know if we have to close the serial port window after this function
       boolean serialPortChanged = false;

       // Fields are written in array order and the loop stops at the first failure. Earlier writes
       // already accepted by the modem stay applied, and the method then returns false.
       for(int i = 0; i < peerDefaultConfigData.length; i++)
       {
           field = peerDefaultConfigData[i];
           // Only fields whose current value differs from the default get a command, so a modem
           // already at its defaults receives nothing. A null current value throws on equals.
           currVal = getDataFromKeyword(field.getKey());
           defaultVal = field.getValue();

           //Each current value and default values are compared. And if they are different, we have to change it
           if(!currVal.equals(defaultVal))
           {
               timeOut = cfgMdm.timeOut.hayes;
               register = getAddressFromKeyword(field.getKey());
               // Sends the coded form of the default when the keyword has one, and otherwise sends
               // the default text itself.
               val = getCodedFromKeyword(field.getKey(), defaultVal);
               if(val == null)
                   val = defaultVal;
               // For example, register "X" and a coded value "5" give the command "ATX=5".
               command = "AT" + register + "=" + val;

               // A null answer means no reply arrived within timeOut. The user is then warned in a
               // modal dialog and the whole procedure stops.
               answer = port.handleMessage(command, true, timeOut, true);
               if(answer == null)
               {
                   msg = "no answer received to '" + command + "' command";
                   // The dialog has a single button whose label is the first entry of
                   // dialogWndAnswerValid. The choice is not read; the dialog only blocks until
                   // dismissed.
                   options = new String[1];
                   options[0] = MainFrame.data.dialogWndAnswerValid[0];

                     JOptionPane.showOptionDialog(null, msg,
                                res.getString("DEFAULT_CONFIGURATION"),
                                JOptionPane.DEFAULT_OPTION,
                                JOptionPane.WARNING_MESSAGE,
                                null, options, options[0]);
                    return(false);
               }

               // The reply is accepted when it starts with either acknowledgement string. Extra
               // text after the prefix is ignored.
               ans1 = cfgMdm.answer.ack1;
               ans2 = cfgMdm.answer.ack2;

               // The length checks keep substring from throwing on a short reply. An empty ack
               // string never matches, which turns that alternative off. If both are empty, every
               // reply counts as a failure.
               longEnough1 = (answer.length() >= ans1.length() && ans1.length()>0);
               longEnough2 = (answer.length() >= ans2.length() && ans2.length()>0);

               beginEq1 = false;
               beginEq2 = false;
               if(longEnough1)
                   beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
               if(longEnough2)
                   beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
               // A rejected reply stops the loop with only a log entry and no dialog, unlike the
               // no-answer case.
               if (!(beginEq1 || beginEq2))
               {
                      MainFrame.writeInLog("The modem answered a problem");
                      return(false);
               }
               else
               {
                   MainFrame.writeInLog("message received : '"+answer+"' - initialization done");

                   //Data field will be updated so that they will be used in the portWindow
                   if(field.getKey().equals(getBitRateKey()))
                   {
                       serialPortChanged = true;
                       port.bitRateDefault.setValue(defaultVal);
                       port.updateSerialPort();
                   }
                   else if(field.getKey().equals(getDataBitsKey()))
                   {
                       serialPortChanged = true;
                       port.dataBitsDefault.setValue(defaultVal);
                       port.updateSerialPort();
                   }
                   else if(field.getKey().equals(getStopBitsKey()))
                   {
                       serialPortChanged = true;
                       port.stopBitsDefault.setValue(defaultVal);
                       port.updateSerialPort();
                   }
                   else if(field.getKey().equals(getParityKey()))
                   {
                       serialPortChanged = true;
                       port.parityDefault.setValue(defaultVal);
                       port.updateSerialPort();
                   }
                   else if(field.getKey().equals(getFlowControlKey()))
                   {
                       serialPortChanged = true;
                       port.flowControlDefault.setValue(defaultVal);
                       port.updateSerialPort();
                   }
               }
           }
       }
       // The port window is closed so it does not keep showing the old serial settings. This step
       // is reached only on success; an early return false leaves it open even when settings were
       // already changed.
       if(serialPortChanged)
       {
           MainFrame.writeInLog("Close the port window");
           // The title must be built exactly as the window was registered, or it is not found and
           // only a log line is written.
           String title = MainFrame.data.portWndTitle + port.name;
           int posWnd = MainFrame.FindWindowInList(title);
           if(posWnd != -1)
               MainFrame.getWindow(posWnd).dispose();
           else
               MainFrame.writeInLog("portWindow '" + title + "' not found");

       }
       return(true);
    }
    
    /**
     * This function will configure the default parameters of the network (peer and all the others)
     * These modems do not need a particular procedure.
     * @return true if all is correct, false if there is a pb.
     */
    public boolean setNetworkDefaultConfig()
    {
           // No network-wide step exists for this modem, so this always reports success.
           return(true);
    }

    /**
    * This function returns the serial number of the modem
    * @return the B868MCtiny instance seen as a String
    */
    public String toString()
    {
        // The modem is shown by its serial number value, so lists that use toString display that
        // value.
        return(serialNumber.getValue());
    }
}
