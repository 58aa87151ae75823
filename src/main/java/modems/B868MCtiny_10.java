package modems;

import configure.ConfigAcquisition;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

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
    res = ResourceBundle.getBundle("modems.".concat(String.valueOf(String.valueOf(MainFrame.data.bundleName))));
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
      String msg = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(res.getString("modem_type_")))).append(currExtension).append(res.getString("_not_declared_by_the")).append(res.getString("exit"))));
      String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
      // -1 and 0 are the Swing DEFAULT_OPTION and ERROR_MESSAGE constants; the call blocks until
      // the single button or the window close is used.
      JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), -1, 0, null, options, options[0]);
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
    res = ResourceBundle.getBundle("modems.".concat(String.valueOf(String.valueOf(MainFrame.data.bundleName))));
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
      JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), -1, 0, null, options, options[0]);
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

}
