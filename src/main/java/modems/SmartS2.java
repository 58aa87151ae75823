package modems;

import configure.ConfigAcquisition;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * Smart S2 modem model. Each parameter has a StringWithKey default and an address string, and most
 * also have one or two arrays of allowed values. The first constructor is for a new file, the
 * second for an existing file.
 */
public class SmartS2 extends MtcModem implements MtcModemInterface{

  private ResourceBundle res;
  public StringWithKey type = new StringWithKey();
  public StringWithKey version = new StringWithKey();
  public StringWithKey serialNumber = new StringWithKey();
  public StringWithKey frequencyDefault = new StringWithKey();
  public String frequencyUnit="";

  public StringWithKey bitRateDefault = new StringWithKey();
  public String bitRateAddress = "";
  public String bitRateRealValues[];
  public String bitRateCodedValues[];

  public StringWithKey dataBitsDefault = new StringWithKey();
  public String dataBitsAddress = "";
  public String dataBitsRealValues[];
  public String dataBitsCodedValues[];

  public StringWithKey stopBitsDefault = new StringWithKey();
  public String stopBitsAddress = "";
  public String stopBitsRealValues[];
  public String stopBitsCodedValues[];

  public StringWithKey parityDefault = new StringWithKey();
  public String parityAddress = "";
  public String parityRealValues[];
  public String parityCodedValues[];

  public StringWithKey flowControlDefault = new StringWithKey();
  public String flowControlAddress = "";
  public String flowControlRealValues[];
  public String flowControlCodedValues[];

  public StringWithKey timeOutOnSerialDefault = new StringWithKey();
  public String timeOutOnSerialAddress = "";
  public String timeOutOnSerialUnit = "";
  public String timeOutOnSerialValues[];

  public StringWithKey fillingRateDefault = new StringWithKey();
  public String fillingRateAddress = "";
  public String fillingRateValues[];

  public StringWithKey specialSpeedDefault = new StringWithKey();
  public String specialSpeedAddress = "";
  public String specialSpeedRealValues[];
  public String specialSpeedCodedValues[];

  public StringWithKey radioChannelDefault = new StringWithKey();
  public String radioChannelAddress = "";
  public String radioChannelMax = "";

  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String durationCarrierAddress = "";
  public String durationCarrierValues[];
  public String durationCarrierUnit = "msec";

  public StringWithKey radioChannel2Default = new StringWithKey();
  public String radioChannel2Address = "";
  public String radioChannel2Max = "";

  public StringWithKey dynamicChannelDefault = new StringWithKey();
  public String dynamicChannelAddress = "";
  public String dynamicChannelMax = "";

  public StringWithKey operatingModeDefault = new StringWithKey();
  public String operatingModeAddress = "";
  public String operatingModeRealValues[];
  public String operatingModeCodedValues[];

  public StringWithKey autoRepeatDefault = new StringWithKey();
  public String autoRepeatAddress = "";
  public String autoRepeatRealValues[];
  public String autoRepeatCodedValues[];

  public StringWithKey compatibilityDefault = new StringWithKey();
  public String compatibilityAddress = "";
  public String compatibilityRealValues[];
  public String compatibilityCodedValues[];

  public StringWithKey iterationNumberDefault = new StringWithKey();
  public String iterationNumberAddress = "";
  public String iterationNumberValues[];

  public StringWithKey repeaterNumberDefault = new StringWithKey();
  public String repeaterNumberAddress = "";
  public String repeaterNumberValues[];

  public StringWithKey networkNumberDefault = new StringWithKey();
  public String networkNumberAddress = "";
  public String networkNumberValues[];

  public StringWithKey clientIdDefault = new StringWithKey();
  public String clientIdAddress = "";
  public String clientIdValues[];

  public StringWithKey clientNumberDefault = new StringWithKey();
  public String clientNumberAddress = "";
  public String clientNumberValues[];

  public StringWithKey frameFormatDefault = new StringWithKey();
  public String frameFormatAddress = "";
  public String frameFormatRealValues[];
  public String frameFormatCodedValues[];

  public StringWithKey networkClientIdDefault = new StringWithKey();
  public String networkClientIdAddress = "";
  public String networkClientIdRealValues[];
  public String networkClientIdCodedValues[];

  public StringWithKey networkCrDefault = new StringWithKey();
  public String networkCrAddress = "";
  public String networkCrRealValues[];
  public String networkCrCodedValues[];

  public StringWithKey networkBssCompatibleDefault = new StringWithKey();
  public String networkBssCompatibleAddress = "";
  public String networkBssCompatibleRealValues[];
  public String networkBssCompatibleCodedValues[];

  public StringWithKey networkAckRequiredDefault = new StringWithKey();
  public String networkAckRequiredAddress = "";
  public String networkAckRequiredRealValues[];
  public String networkAckRequiredCodedValues[];

  public StringWithKey networkSendOkDefault = new StringWithKey();
  public String networkSendOkAddress = "";
  public String networkSendOkRealValues[];
  public String networkSendOkCodedValues[];

  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  public String defaultSecuredClientAddress = "";
  public String defaultSecuredClientValues[];

  public StringWithKey digitalPortCfgDefault = new StringWithKey();
  public String digitalPortCfgAddress = "";
  public String digitalPortCfgValues[];

  public StringWithKey configurationDefault = new StringWithKey();
  public String configurationAddress = "";
  public String configurationRealValues[];
  public String configurationCodedValues[];

  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public String telemetrySrvTimeAddress = "";
  public String telemetrySrvTimeValues[];
  public String telemetrySrvTimeUnit="second";

  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public String telemetryClientTimeAddress = "";
  public String telemetryClientTimeValues[];
  public String telemetryClientTimeUnit="second";


  public StringWithKey digitalPortsValueDefault = new StringWithKey();
  public String digitalPortsValueAddress = "";
  public String digitalPortsValueValues[];


  /**
   * Not allocated by defaultInit(). They are null after either constructor.
   */
  public ConfigAcquisition dataMasterToResetForAcquisition[];
  public ConfigAcquisition dataSlaveToResetForAcquisition[];

  public String dataToCopyFromMasterForAcquisition[];
  public ConfigAcquisition dataServerToResetForAcquisition[];
  public ConfigAcquisition dataClientToResetForAcquisition[];
  public String dataToCopyFromServerForAcquisition[];

  public String peerOperatingKey = "";
  public String peerOperatingDefault = "";
  public String peerOperatingModes[];
  public String networkOperatingKey= "";
  public String networkOperatingDefault = "";
  public String networkOperatingModes[];

  public StringWithKey peerDefaultConfigData[];
  public StringWithKey networkDefaultConfigData[];

  public String registersName[];

  public String registersValues[];

  public String registersDescription[];

	/**
	 * Fills every per-parameter array with empty strings so no slot is null. Calling it again
	 * replaces all arrays and discards earlier contents. The ConfigAcquisition arrays and
	 * dataToCopyFromMasterForAcquisition are not allocated here and stay null after construction.
	 */
	private void defaultInit () { // initialise the value and register arrays with empty strings

    int i;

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
    specialSpeedRealValues = new String[valuesArraySize];
    specialSpeedCodedValues = new String[valuesArraySize];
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
    dataToCopyFromServerForAcquisition = new String[valuesArraySize];
    peerOperatingModes = new String[valuesArraySize];
    networkOperatingModes = new String[valuesArraySize];

    // All arrays in this loop share valuesArraySize, so one index covers them all. A size of 0
    // leaves them empty.
    for (i=0;i<valuesArraySize;i++){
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
      specialSpeedRealValues[i] = "";
      specialSpeedCodedValues[i] = "";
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
      dataToCopyFromServerForAcquisition[i] = "";
      peerOperatingModes[i] = "";
      networkOperatingModes[i] = "";
    }

    // These arrays always have exactly two slots, independent of valuesArraySize from the
    // configuration.
    timeOutOnSerialValues = new String[2];
    fillingRateValues = new String[2];
    durationCarrierValues = new String[2];
    iterationNumberValues = new String[2];
    repeaterNumberValues = new String[2];
    networkNumberValues = new String[2];
    clientIdValues = new String[2];
    clientNumberValues = new String[2];
    defaultSecuredClientValues = new String[2];
    digitalPortCfgValues = new String[2];
    telemetrySrvTimeValues = new String[2];
    telemetryClientTimeValues = new String[2];
    digitalPortsValueValues = new String[2];

    for (i=0;i<2;i++){
      timeOutOnSerialValues[i] = "";
      fillingRateValues[i] = "";
      durationCarrierValues[i] = "";
      iterationNumberValues[i] = "";
      repeaterNumberValues[i] = "";
      networkNumberValues[i] = "";
      clientIdValues[i] = "";
      clientNumberValues[i] = "";
      defaultSecuredClientValues[i] = "";
      digitalPortCfgValues[i] = "";
      telemetrySrvTimeValues[i] = "";
      telemetryClientTimeValues[i] = "";
      digitalPortsValueValues[i] = "";
    }

		// Register arrays are sized by registersArraySize, a separate limit from valuesArraySize.
		// The three arrays share that length.
		registersName = new String[registersArraySize];
    registersValues = new String[registersArraySize];
    registersDescription = new String[registersArraySize];

    for (i=0;i<registersArraySize;i++){
			registersName[i] = "";
      registersValues[i] = "";
      registersDescription[i] = "";
    }

    // These two arrays are allocated, but their elements are left null, unlike the string arrays
    // above. Callers must set an entry before reading it.
    peerDefaultConfigData = new StringWithKey[valuesArraySize];
    networkDefaultConfigData = new StringWithKey[valuesArraySize];
  }

  // for new file
  public SmartS2(MtcPort theMtcPort){

    super(theMtcPort);

		boolean isModemTypeFound = false;

		// The bundle name comes from MainFrame.data.bundleName. ResourceBundle.getBundle throws
		// MissingResourceException if no bundle matches.
		res = ResourceBundle.getBundle("modems."+ MainFrame.data.bundleName);
    // type, version and serialNumber start as "???". Only version and serialNumber get a display
    // key here.
    type.setValue("???");
    version.setValue("???");
    version.setKey("- version -");
    serialNumber.setValue("???");
    serialNumber.setKey("- serial number -");

    // The break leaves posInConfig on the first entry whose type matches, so any later duplicates
    // are ignored. With no match it ends equal to the array length, and the exit below keeps that
    // index from being used.
    for (posInConfig = 0 ;posInConfig<MainFrame.data.modemArray.length;posInConfig++){
      // A new file always selects the entry whose type equals this fixed string, whatever port is
      // passed in.
      if (MainFrame.data.modemArray[posInConfig].type.equals("B 433MC Smart S2")) {
        isModemTypeFound = true;
        break;
      }
    }

    if (! isModemTypeFound) {
      String message = res.getString("Smart_S2_modem_type");
      String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(null,message,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
      // showOptionDialog blocks until the user answers, then the whole program ends with status 8.
      // Nothing after this line runs without a matching entry.
      System.exit(8);
    }
    // Both sizes must be set before defaultInit() runs, because every configurable array is
    // allocated from them. Moving defaultInit() above these two lines would size the arrays from
    // whatever values the fields held before.
    valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
    registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;

    defaultInit();

  }

  // for existing file
  public SmartS2(String theFileName, long theFileLength){

    super(theFileName);

		boolean isModemTypeFound = false;

		res = ResourceBundle.getBundle("modems."+ MainFrame.data.bundleName);
    type.setValue("???");
    version.setValue("???");
    version.setKey("- version -");
    serialNumber.setValue("???");
    serialNumber.setKey("- serial number -");

    // The extension picks the configuration entry, so two files with the same extension get the
    // same sizes.
    String currExtension = getExtension(theFileName);

    // Same search as the new-file constructor, but keyed on the file extension. The first entry
    // with an equal extension wins.
    for (posInConfig = 0 ;posInConfig<MainFrame.data.modemArray.length;posInConfig++){
      if (MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension)) {
        isModemTypeFound = true;
        break;
      }
    }

    if (! isModemTypeFound) {
      String message = res.getString("modem_type_")+currExtension+res.getString("_not_declared_by_the")+res.getString("exit");
      String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(null,message,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
      // Ends the program with status 8 once the user has closed the dialog. An undeclared
      // extension never reaches the sizing lines below.
      System.exit(8);
    }

    // These sizes come from the matched configuration entry and must be read before defaultInit()
    // below. If defaultInit() ran first, the arrays would get the wrong length.
    valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
    registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;

    // fileName is assigned only in this constructor. The new-file constructor leaves it as set by
    // the superclass.
    fileName = theFileName;
    // A non-empty file starts with shallBeSaved false. A zero-length file is logged and flagged so
    // it gets written out.
    if (theFileLength != 0){
      shallBeSaved = false;
		}

    else {
      MainFrame.writeInLog("the file is empty");
      shallBeSaved = true;
    }

    defaultInit();
  }

}
