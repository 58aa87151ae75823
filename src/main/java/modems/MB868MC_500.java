/*
 * Models one radio modem type for the configuration tool. Each setting is kept as three things: a
 * keyed current value (a StringWithKey), the register address used to query it, and either a pair
 * of parallel real/coded lists or a two-element minimum/maximum list. A constructor finds the
 * matching entry in MainFrame.data.modemArray and sizes the lists. init(File) then hands this
 * object to a SAX handler, and init(boolean, boolean, boolean) queries the modem register by
 * register with "AT" + address + "?", after which updateByteFields derives the bit fields. The
 * keyword and address lookups let windows read, convert, check and write any setting by its key,
 * and setPeerDefaultConfig and setNetworkDefaultConfig push default values back with "AT" +
 * address + "=" + value.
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

import window.MB868MC_500Window;

/**
 * Extends MtcModem, from which it inherits port, posInConfig, fileName, shallBeSaved,
 * valuesArraySize and registersArraySize; this class assigns those fields but never declares them.
 * Every setting follows a naming pattern: xxxDefault holds the current value and its key,
 * xxxAddress holds the register name, and xxxRealValues/xxxCodedValues or xxxValues hold the
 * allowed values.
 */
public class MB868MC_500
    extends MtcModem
    implements MtcModemInterface {
  /**
   * Resource bundle named "modems." plus MainFrame.data.bundleName, loaded in each constructor. It
   * supplies every dialog text in this class. ResourceBundle.getString throws
   * MissingResourceException for a missing key, so a renamed key fails at the moment its dialog is
   * built.
   */
  private ResourceBundle res;

  /**
   * Its value titles most warning dialogs through getType and stays "???" until something sets it.
   * Neither constructor sets its key, so getDataFromKeyword reaches it only through whatever key
   * the configuration gives it.
   */
  public StringWithKey     type = new StringWithKey();
  /**
   * The constructors set the key to "- version -". init overwrites the value with the text it
   * finds after the ':' on the first line of the version answer.
   */
  public StringWithKey     version = new StringWithKey();
  /**
   * Keyed "- serial number -". init takes the value from the third line of the version answer, and
   * toString returns it, so the modem shows as "???" until a read succeeds.
   */
  public StringWithKey     serialNumber = new StringWithKey();

  /**
   * Reached only through the keyword getters and setters. It has no register address, so
   * getAddressFromKeyword and getValuesFromKeyword log it as unknown and return null.
   */
  public StringWithKey     frequencyDefault = new StringWithKey();
  public String            frequencyUnit = "";

  /**
   * An enumerated setting: coded value i in bitRateCodedValues stands for real value i in
   * bitRateRealValues. init stores the real value, and getCodedValueFromAddress converts it back
   * before a write. When init(File) creates the port, the port receives this very object, so the
   * two stay in step.
   */
  public StringWithKey     bitRateDefault = new StringWithKey();
  public String            bitRateAddress = "";
  public String[]          bitRateRealValues;
  public String[]          bitRateCodedValues;

  /**
   * An enumerated setting with parallel real/coded lists. Like bit rate, it is handed to a port
   * created in init(File), and setPeerDefaultConfig reconfigures the port when it changes.
   */
  public StringWithKey     dataBitsDefault = new StringWithKey();
  public String            dataBitsAddress = "";
  public String[]          dataBitsRealValues;
  public String[]          dataBitsCodedValues;

  /**
   * An enumerated setting. updateInitSerialData also requires its real value to appear in the
   * port's stopBitsValues, and ends the program otherwise.
   */
  public StringWithKey     stopBitsDefault = new StringWithKey();
  public String            stopBitsAddress = "";
  public String[]          stopBitsRealValues;
  public String[]          stopBitsCodedValues;

  /**
   * An enumerated setting with parallel real/coded lists. The port created in init(File) shares
   * this object and its real list.
   */
  public StringWithKey     parityDefault = new StringWithKey();
  public String            parityAddress = "";
  public String[]          parityRealValues;
  public String[]          parityCodedValues;

  /**
   * An enumerated setting. Like stop bits, updateInitSerialData checks it against the port's
   * allowed list before copying it to the port.
   */
  public StringWithKey     flowControlDefault = new StringWithKey();
  public String            flowControlAddress = "";
  public String[]          flowControlRealValues;
  public String[]          flowControlCodedValues;

  /**
   * A range setting: timeOutOnSerialValues holds {min, max}, both inclusive. getValuesFromKeyword
   * and getCodedValuesFromKeyword refuse this key and return null, while checkValueFromKeyword,
   * getMinFromKeyword and getMaxFromKeyword handle it.
   */
  public StringWithKey     timeOutOnSerialDefault = new StringWithKey();
  public String            timeOutOnSerialAddress = "";
  public String            timeOutOnSerialUnit = "";
  public String[]          timeOutOnSerialValues;

  /**
   * An enumerated setting with parallel real/coded lists, read by init and converted through the
   * address and keyword lookups.
   */
  public StringWithKey     serialLinkDefault = new StringWithKey();
  public String            serialLinkAddress = "";
  public String[]          serialLinkRealValues;
  public String[]          serialLinkCodedValues;

  /**
   * A range setting with a {min, max} list, both ends inclusive. No coded form exists, so the
   * coded lookups return null and writes send the number as it is.
   */
  public StringWithKey     fillingRateDefault = new StringWithKey();
  public String            fillingRateAddress = "";
  public String[]          fillingRateValues;

  /**
   * An enumerated setting. getCurrentTransmissionRate returns this object itself, so a caller that
   * changes it changes the modem's value.
   */
  public StringWithKey     transmissionRateDefault = new StringWithKey();
  public String            transmissionRateAddress = "";
  public String[]          transmissionRateRealValues;
  public String[]          transmissionRateCodedValues;
  public String            transmissionRateUnit = "";

  /**
   * An enumerated setting with parallel real/coded lists, checked in init against the coded list.
   */
  public StringWithKey     RFOutputPowerDefault = new StringWithKey();
  public String            RFOutputPowerAddress = "";
  public String[]          RFOutputPowerRealValues;
  public String[]          RFOutputPowerCodedValues;
  public String            RFOutputPowerUnit = "";

  /**
   * It has no min/max list. radioChannelMax holds the channel count as a string, and the accepted
   * values are 0 to count-1. getScanning, getNbChannel, getValuesFromKeyword and the range checks
   * all parse that count.
   */
  public StringWithKey     radioChannelDefault = new StringWithKey();
  public String            radioChannelAddress = "";
  public String            radioChannelMax = "";

  /**
   * A range setting with a {min, max} list. durationCarrierUnit is a fixed label; no conversion
   * uses it in this class.
   */
  public StringWithKey     durationCarrierDefault = new StringWithKey();
  public String            durationCarrierAddress = "";
  public String[]          durationCarrierValues;
  public String            durationCarrierUnit = "msec";

  /**
   * Follows the same rule as the radio channel: values 0 to radioChannel2Max-1, with no coded
   * form.
   */
  public StringWithKey     radioChannel2Default = new StringWithKey();
  public String            radioChannel2Address = "";
  public String            radioChannel2Max = "";


  /**
   * An enumerated setting. isServer, isClient and isAddressed search its real-value text, and the
   * peer and network mode lists are compared against it.
   */
  public StringWithKey     operatingModeDefault = new StringWithKey();
  public String            operatingModeAddress = "";
  public String[]          operatingModeRealValues;
  public String[]          operatingModeCodedValues;

  /**
   * An enumerated setting, checked in init against autoRepeatCodedValues.
   */
  public StringWithKey     autoRepeatDefault = new StringWithKey();
  public String            autoRepeatAddress = "";
  public String[]          autoRepeatRealValues;
  public String[]          autoRepeatCodedValues;

  /**
   * An enumerated setting. getCurrentCompatibility returns this object itself.
   */
  public StringWithKey     compatibilityDefault = new StringWithKey();
  public String            compatibilityAddress = "";
  public String[]          compatibilityRealValues;
  public String[]          compatibilityCodedValues;

  /**
   * A range setting with a {min, max} list, both ends inclusive.
   */
  public StringWithKey     iterationNumberDefault = new StringWithKey();
  public String            iterationNumberAddress = "";
  public String[]          iterationNumberValues;

  /**
   * A range setting with a {min, max} list, both ends inclusive.
   */
  public StringWithKey     repeaterNumberDefault = new StringWithKey();
  public String            repeaterNumberAddress = "";
  public String[]          repeaterNumberValues;

  /**
   * An enumerated setting with parallel real/coded lists.
   */
  public StringWithKey     standbyDefault = new StringWithKey();
  public String            standbyAddress = "";
  public String[]          standbyRealValues;
  public String[]          standbyCodedValues;



  /**
   * A range setting. getNetworkId returns this object, and getMaxNetworkId parses element 1 of its
   * list.
   */
  public StringWithKey     networkNumberDefault = new StringWithKey();
  public String            networkNumberAddress = "";
  public String[]          networkNumberValues;

  /**
   * A range setting. isAddressed parses its value as the client id when the operating mode
   * mentions "addressed".
   */
  public StringWithKey     clientIdDefault = new StringWithKey();
  public String            clientIdAddress = "";
  public String[]          clientIdValues;

  /**
   * A range setting. Both getMaxClientId and getMaxClientCount parse element 1 of
   * clientNumberValues.
   */
  public StringWithKey     clientNumberDefault = new StringWithKey();
  public String            clientNumberAddress = "";
  public String[]          clientNumberValues;

  /**
   * A range setting with a {min, max} list, both ends inclusive.
   */
  public StringWithKey     networkConfigDefault = new StringWithKey();
  public String            networkConfigAddress = "";
  public String[]          networkConfigValues;

  /**
   * An enumerated setting that init never queries; in this class its value changes only through
   * the setters and updateByteFields. shallAddHeader compares its text exactly.
   */
  public StringWithKey     networkClientIdDefault = new StringWithKey();
  public String            networkClientIdAddress = "";
  public String[]          networkClientIdRealValues;
  public String[]          networkClientIdCodedValues;

  /**
   * An enumerated setting not queried by init. Its value comes from the setters or from
   * updateByteFields when its address carries a ".mask" suffix.
   */
  public StringWithKey     networkCrDefault = new StringWithKey();
  public String            networkCrAddress = "";
  public String[]          networkCrRealValues;
  public String[]          networkCrCodedValues;

  /**
   * An enumerated setting not queried by init. getNetworkChar returns "" when its value is
   * "numeric header" and the configured network mark otherwise.
   */
  public StringWithKey     networkBssCompatibleDefault = new StringWithKey();
  public String            networkBssCompatibleAddress = "";
  public String[]          networkBssCompatibleRealValues;
  public String[]          networkBssCompatibleCodedValues;

  /**
   * An enumerated setting not queried by init; it is still converted by the address and keyword
   * lookups.
   */
  public StringWithKey     networkAckRequiredDefault = new StringWithKey();
  public String            networkAckRequiredAddress = "";
  public String[]          networkAckRequiredRealValues;
  public String[]          networkAckRequiredCodedValues;

  /**
   * An enumerated setting not queried by init, handled like the other network flags.
   */
  public StringWithKey     networkSendOkDefault = new StringWithKey();
  public String            networkSendOkAddress = "";
  public String[]          networkSendOkRealValues;
  public String[]          networkSendOkCodedValues;

  /**
   * An enumerated setting not queried by init, handled like the other network flags.
   */
  public StringWithKey     networkHeader2Default = new StringWithKey();
  public String            networkHeader2Address = "";
  public String[]          networkHeader2RealValues;
  public String[]          networkHeader2CodedValues;

  /**
   * A range setting. init treats a failed read of it more strictly than any other register, and
   * getDefaultDest parses its value, giving 0 when parsing fails.
   */
  public StringWithKey     defaultSecuredClientDefault = new StringWithKey();
  public String            defaultSecuredClientAddress = "";
  public String[]          defaultSecuredClientValues;

  /**
   * A range setting with a {min, max} list, both ends inclusive.
   */
  public StringWithKey     logicPortCfgDefault = new StringWithKey();
  public String            logicPortCfgAddress = "";
  public String[]          logicPortCfgValues;

  /**
   * An enumerated setting with parallel real/coded lists.
   */
  public StringWithKey     configurationDefault = new StringWithKey();
  public String            configurationAddress = "";
  public String[]          configurationRealValues;
  public String[]          configurationCodedValues;

  /**
   * A range setting whose bounds come from telemetrySrvTimeValues. The unit is only a label.
   */
  public StringWithKey     telemetrySrvTimeDefault = new StringWithKey();
  public String            telemetrySrvTimeAddress = "";
  public String[]          telemetrySrvTimeValues;
  public String            telemetrySrvTimeUnit = "second";

  /**
   * A range setting whose bounds come from telemetryClientTimeValues. The unit is only a label.
   */
  public StringWithKey     telemetryClientTimeDefault = new StringWithKey();
  public String            telemetryClientTimeAddress = "";
  public String[]          telemetryClientTimeValues;
  public String            telemetryClientTimeUnit = "second";

  /**
   * A range setting with a {min, max} list, both ends inclusive.
   */
  public StringWithKey     logicPortsValueDefault = new StringWithKey();
  public String            logicPortsValueAddress = "";
  public String[]          logicPortsValueValues;

  /**
   * ea1 through ea5 are five range settings, each with its own {min, max} list and no coded form.
   */
  public StringWithKey     ea1Default = new StringWithKey();
  public String            ea1Address = "";
  public String[]          ea1Values;

  public StringWithKey     ea2Default = new StringWithKey();
  public String            ea2Address = "";
  public String[]          ea2Values;

  public StringWithKey     ea3Default = new StringWithKey();
  public String            ea3Address = "";
  public String[]          ea3Values;

  public StringWithKey     ea4Default = new StringWithKey();
  public String            ea4Address = "";
  public String[]          ea4Values;

  public StringWithKey     ea5Default = new StringWithKey();
  public String            ea5Address = "";
  public String[]          ea5Values;


  /**
   * The three getDataXxxToResetForAcquisition / getServerDataToCopyForAcquisition methods return
   * these as they are. This class never assigns the two ConfigAcquisition arrays, and defaultInit
   * fills the String array with "".
   */
  public ConfigAcquisition [] dataServerToResetForAcquisition;
  public ConfigAcquisition [] dataClientToResetForAcquisition;
  public String []           dataToCopyFromServerForAcquisition;

  /**
   * peerOperatingDefault is what getPeerDefaultMode returns. peerOperatingModes is allocated with
   * valuesArraySize "" entries and read by getPeerOperatingModes.
   */
  public String peerOperatingKey = "";
  public String peerOperatingDefault = "";
  public String [] peerOperatingModes;

  /**
   * The network counterpart of the peer fields, read by getNetworkDefaultMode and
   * getNetworkOperatingModes.
   */
  public String networkOperatingKey = "";
  public String networkOperatingDefault = "";
  public String [] networkOperatingModes;

  /**
   * Each entry pairs a setting key with the value to push. defaultInit allocates both arrays with
   * null slots, and setPeerDefaultConfig / setNetworkDefaultConfig read every slot, so each slot
   * must be filled before those methods run.
   */
  public StringWithKey[ ] peerDefaultConfigData;
  public StringWithKey[ ] networkDefaultConfigData;

  /**
   * Three parallel arrays of registersArraySize entries, indexed alike, each entry initialised to
   * "".
   */
  public String[] registersName;
  public String[] registersValues;
  public String[] registersDescription;

  /**
   * Port-bound constructor. It picks the configuration entry by the fixed type name
   * "M/B868MC-power", not by a file extension, so that entry must exist in
   * MainFrame.data.modemArray.
   */
  public MB868MC_500(MtcPort port) {
    super(port);

    // The bundle is looked up once per instance. If the bundle is missing, getBundle throws
    // MissingResourceException before any field below is set.
    res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

    // Placeholders until init or the parser supplies real values. The keys are set here so that
    // getDataFromKeyword and setDataFromKeyword can find the version and serial number.
    type.setValue("???");
    version.setValue("???");
    version.setKey("- version -");
    serialNumber.setValue("???");
    serialNumber.setKey("- serial number -");

    boolean found = false;
    // Writes the inherited posInConfig directly, so when the loop breaks it holds the index of the
    // first matching entry, which every later lookup of mdmCfg uses.
    for (posInConfig = 0;  posInConfig < MainFrame.data.modemArray.length; posInConfig++) {
      if(MainFrame.data.modemArray[posInConfig].type.equals("M/B868MC-power")){
        found = true;
        break;
      }
    }
    // With no matching entry the modem cannot work. A modal error dialog is shown, then
    // System.exit(8) ends the JVM.
    if(!found) {
      String msg = res.getString("MB868MC_modem_type_not");
      String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
      JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.ERROR_MESSAGE, null, options, options[0]);
      System.exit(8);
    }

    // Both sizes must be set before defaultInit, which allocates every list with these lengths.
    valuesArraySize              = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
    registersArraySize           = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;

    defaultInit();
  }

  /**
   * File-based constructor. len is the file length supplied by the caller; the configuration entry
   * is found by the file's extension instead of the type name.
   */
  public MB868MC_500(String file, long len) {
    super(file);
    res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

    type.setValue("???");
    version.setValue("???");
    version.setKey("- version -");
    serialNumber.setValue("???");
    serialNumber.setKey("- serial number -");

    boolean found = false;
    // getExtension is inherited. Matching is an exact String.equals, so an extension that differs
    // in case is not found.
    String currExtension = getExtension(file);
    for (posInConfig = 0;  posInConfig < MainFrame.data.modemArray.length; posInConfig++) {
      if(MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension)){
        found = true;
        break;
      }
    }
    // An undeclared extension gets a modal dialog and then exit status 8, the same as the other
    // constructor.
    if(!found) {
      String msg = res.getString("modem_type_") +
      currExtension + res.getString("_not_declared_by_the") +
      res.getString("exit");
      String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
      JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.ERROR_MESSAGE, null, options, options[0]);
      System.exit(8);
    }

    // Uses posInConfig directly, which equals getPosInConfig() here; the sizes must be known
    // before defaultInit.
    valuesArraySize              = MainFrame.data.modemArray[posInConfig].nb_max_values;
    registersArraySize           = MainFrame.data.modemArray[posInConfig].nb_max_registers;

      fileName    = file;
    // A non-empty file is treated as already saved. An empty file (len 0) is logged and flagged
    // with shallBeSaved = true.
    if (len != 0) {
      shallBeSaved = false;
    }
    else {
      MainFrame.writeInLog("the file is empty");
      shallBeSaved = true;
    }
    defaultInit();
  }

  // Allocates the value and register arrays and fills them with empty strings.
  private void defaultInit() {

    // Each real list and its coded list are created with the same length, so an index that
    // FindValue returns for one list is valid in the other.
    bitRateRealValues = new String [valuesArraySize];
    bitRateCodedValues = new String [valuesArraySize];
    dataBitsRealValues = new String [valuesArraySize];
    dataBitsCodedValues = new String [valuesArraySize];
    stopBitsRealValues = new String [valuesArraySize];
    stopBitsCodedValues = new String [valuesArraySize];
    parityRealValues = new String [valuesArraySize];
    parityCodedValues = new String [valuesArraySize];
    flowControlRealValues = new String [valuesArraySize];
    flowControlCodedValues = new String [valuesArraySize];
    serialLinkRealValues = new String [valuesArraySize];
    serialLinkCodedValues = new String [valuesArraySize];
    transmissionRateRealValues = new String [valuesArraySize];
    transmissionRateCodedValues = new String [valuesArraySize];
    RFOutputPowerRealValues = new String [valuesArraySize];
    RFOutputPowerCodedValues = new String [valuesArraySize];
    operatingModeRealValues = new String [valuesArraySize];
    operatingModeCodedValues = new String [valuesArraySize];
    autoRepeatRealValues = new String [valuesArraySize];
    autoRepeatCodedValues = new String [valuesArraySize];
    compatibilityRealValues = new String [valuesArraySize];
    compatibilityCodedValues = new String [valuesArraySize];
    standbyRealValues = new String [valuesArraySize];
    standbyCodedValues = new String [valuesArraySize];
    networkClientIdRealValues = new String [valuesArraySize];
    networkClientIdCodedValues = new String [valuesArraySize];
    networkCrRealValues = new String [valuesArraySize];
    networkCrCodedValues = new String [valuesArraySize];
    networkBssCompatibleRealValues = new String [valuesArraySize];
    networkBssCompatibleCodedValues = new String [valuesArraySize];
    networkAckRequiredRealValues = new String [valuesArraySize];
    networkAckRequiredCodedValues = new String [valuesArraySize];
    networkSendOkRealValues = new String [valuesArraySize];
    networkSendOkCodedValues = new String [valuesArraySize];
    networkHeader2RealValues = new String [valuesArraySize];
    networkHeader2CodedValues = new String [valuesArraySize];
    configurationRealValues = new String [valuesArraySize];
    configurationCodedValues = new String [valuesArraySize];
    dataToCopyFromServerForAcquisition = new String [valuesArraySize];
    peerOperatingModes = new String [valuesArraySize];
    networkOperatingModes = new String [valuesArraySize];

    // Unused trailing slots stay "", so loops over .length, such as the logging loops in init,
    // also print these empty entries.
    for (int i = 0; i < valuesArraySize; i++) {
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
      transmissionRateRealValues[i] = "";
      transmissionRateCodedValues[i] = "";
      RFOutputPowerRealValues[i] = "";
      RFOutputPowerCodedValues[i] = "";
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
      dataToCopyFromServerForAcquisition[i] = "";
      peerOperatingModes[i] = "";
      networkOperatingModes[i] = "";
    }

    // These lists always have exactly two slots: index 0 is the inclusive minimum and index 1 the
    // inclusive maximum, as init and checkValueFromKeyword read them. Until the configuration
    // fills them they hold "", and Integer.parseInt("") throws NumberFormatException.
    timeOutOnSerialValues = new String [2];
    fillingRateValues = new String [2];
    durationCarrierValues = new String [2];
    iterationNumberValues = new String [2];
    repeaterNumberValues = new String [2];
    networkNumberValues = new String [2];
    clientIdValues = new String [2];
    clientNumberValues = new String [2];
    networkConfigValues = new String [2];
    defaultSecuredClientValues = new String [2];
    logicPortCfgValues = new String [2];
    telemetrySrvTimeValues = new String [2];
    telemetryClientTimeValues = new String [2];
    logicPortsValueValues = new String [2];
    ea1Values = new String [2];
    ea2Values = new String [2];
    ea3Values = new String [2];
    ea4Values = new String [2];
    ea5Values = new String [2];
    for (int i = 0; i < 2; i++) {
      timeOutOnSerialValues[i] = "";
      fillingRateValues[i] = "";
      durationCarrierValues[i] = "";
      iterationNumberValues[i] = "";
      repeaterNumberValues[i] = "";
      networkNumberValues[i] = "";
      clientIdValues[i] = "";
      clientNumberValues[i] = "";
      networkConfigValues[i] = "";
      defaultSecuredClientValues[i] = "";
      logicPortCfgValues[i] = "";
      telemetrySrvTimeValues[i] = "";
      telemetryClientTimeValues[i] = "";
      logicPortsValueValues[i] = "";
      ea1Values[i] = "";
      ea2Values[i] = "";
      ea3Values[i] = "";
      ea4Values[i] = "";
      ea5Values[i] = "";
    }

    // Parallel arrays: index j in each of the three describes the same register.
    registersName = new String [registersArraySize];
    registersValues = new String [registersArraySize];
    registersDescription = new String [registersArraySize] ;

    for (int j = 0; j < registersArraySize; j++) {
      registersName[j] = "";
      registersValues[j] = "";
      registersDescription[j] = "";
    }

    // Only the array is created; its slots stay null until something outside this method fills
    // them.
    peerDefaultConfigData = new StringWithKey[valuesArraySize];
    networkDefaultConfigData = new StringWithKey[valuesArraySize];

    }



	/**
	 * Returns false only in six places: the port cannot be opened, the Hayes switch is unanswered
	 * or badly acknowledged, the version question is unanswered, or the default secured client
	 * read fails. Any other register failure shows a dialog, keeps the old value and reading goes
	 * on to return true.
	 */
	public boolean init(boolean toHayes, boolean fromHayes, boolean closePort) {
		
		// Reads the modem values and shows a dialog for each value that can not be read or is out of range
		/*
			1) Connect to the port
			2) If (toHayes) -> Shift into mode Hayes
			3) Reads modem values
			4) Converts coded values into real values
			5) If (fromHayes) -> Shift out of mode Hayes
			6) If (closePort) -> Disconnect from the port
		 */
		String cmd, answer = "";
		String msg;
		String dialogTitle;

		int timeOut;
		ConfigModem mdmCfg;

		// Opens the port only when it is closed, so a caller that passed closePort = false earlier
		// can chain calls on the same open port.
		if (!port.port.isOpen()) {
			MainFrame.writeInLog("Open port " + port.name);

			try {
				port.port.open();
			} catch (IOException e1) {
				MainFrame.writeInLog("can not open port " + port.name);
				// This return leaves the port closed and skips buildConnectInfo, since the open
				// never succeeded.
				return false;
			}
			// Called after every open or close in this method, so the connection display follows
			// the port state.
			MainFrame.buildConnectInfo();
		}

		// Commands, timeouts and expected acknowledgements are all taken from this configuration
		// entry.
		mdmCfg = MainFrame.data.modemArray[posInConfig];

		if (toHayes) {
			String toHayesCmd = mdmCfg.command.toHayesMessage;		// The characters to send to get into the Hayes Mode
			int toHayesTimeout = mdmCfg.timeOut.toHayes;

			MainFrame.writeInLog("To mode Hayes, send '" + toHayesCmd + "' (timeout " + toHayesTimeout + ")");
			// The code treats a null answer as no answer within toHayesTimeout.
			answer = port.handleMessage(toHayesCmd, false, toHayesTimeout, true);

			// No answer: a warning dialog appears, then the port is closed and false is returned,
			// so no register is read.
			if (answer == null) {
				msg = res.getString("can_not_initialize") + serialNumber.getValue();
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);

				try {
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			} else {
				// The answer is accepted if it begins with ack1 or with ack2. An empty ack string
				// never matches because of the length > 0 test. For example, with ack1 "OK", the
				// answer "OK\r\n" is accepted and "ERROR" is rejected.
				ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
				String ans1 = ans.ack1;
				String ans2 = ans.ack2;
				
				// The length test comes first so that substring(0, n) cannot throw when the answer
				// is shorter than the ack.
				boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length()>0));
				boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length()>0));
				boolean beginEq1 = false;
				boolean beginEq2 = false;
				
				if (longEnough1) beginEq1 = (answer.substring(0, ans1.length()).equals(ans1));
				if (longEnough2) beginEq2 = (answer.substring(0, ans2.length()).equals(ans2));
				
				if (beginEq1 || beginEq2 ) {
					MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
				} else {
					// An unexpected acknowledgement closes the port and returns false without any
					// dialog, unlike the no-answer case above.
					MainFrame.writeInLog("The modem answered a problem");
					MainFrame.writeInLog("NO MANAGED YET : set connected = false");
					try {
						port.port.close();
					} catch (IOException e) {
						MainFrame.writeInLog("Error in port.close : " + e.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			}
		}

		//Version
		cmd = mdmCfg.command.askVersionMessage;
		// An empty question skips both the version and the serial number, which then stay "???".
		if (cmd.equals("")) {
			MainFrame.writeInLog("Can not ask version");
		} else {
			answer = port.handleMessage(cmd, true, mdmCfg.timeOut.version, true);
			// As with the Hayes step, no answer shows a dialog, closes the port and stops the
			// whole read.
			if (answer == null) {
				msg = res.getString("no_answer_to_") + cmd + res.getString("_question");
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);

				try {
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			
			// The ':' is searched for in the whole answer, but only the first line is kept. For
			// example, "V: 1.0\r\nx\r\nS: 77" gives ':' at 1 and version "1.0", then the serial
			// number "77" from the third line.
			int beginVersion = answer.indexOf(':');
			String line;

			// The first line ends at the first carriage return; without one the whole answer
			// counts as a single line.
			int posEnd = answer.indexOf('\r');
			if(posEnd != -1) {
				line = answer.substring(0, posEnd);
			}else {
				line = answer;
			}
			
			// The value starts two characters after the ':' to skip ": ". The length test keeps
			// substring from throwing when the line ends right after the colon.
			if (beginVersion != -1 && line.length() >= beginVersion + 2) {
				version.setValue(line.substring(beginVersion + 2));
				MainFrame.writeInLog("Version found '" + version.getValue() + "'");
			} else {
				MainFrame.writeInLog("Version not recognized : '" + line + "'");
			}

			if(posEnd != -1) {
				// the answer holds several lines, each ending with 0x0D, 0x0A
				answer = answer.substring(Math.min(posEnd + 2, answer.length()));
					
				// The second line is skipped without being read; only the third line holds the
				// serial number.
				posEnd = answer.indexOf('\r');
				if(posEnd != -1) {
					answer = answer.substring(Math.min(posEnd + 2, answer.length()));
					
					posEnd = answer.indexOf('\r');
					if(posEnd != -1) {
						line = answer.substring(0, posEnd);
					}else {
						line = answer;
					}
					
					// S/R number
					int beginSerialNumber = line.indexOf(':');
					// Uses the same ": " offset as the version. A third line without a ':' is
					// logged and the serial number stays as it was.
					if (beginSerialNumber != -1 && line.length() >= beginSerialNumber + 2) {
						cmd = line.substring(beginSerialNumber + 2);
						MainFrame.writeInLog("S/R number found : '" + cmd + "'");
						serialNumber.setValue(cmd);
	
					} else {
						MainFrame.writeInLog("S/R number not recognized : '" + line + "' does not contain ': [version]'");
					}
				}
			}
		}

		//*************************************************************
		//		READS THE SPECIFIC VALUES
		//*************************************************************
		timeOut = mdmCfg.timeOut.hayes;

		//ea1 - analog port
		if (!ea1Address.equals("")) {
			// Range registers follow one pattern. The query is "AT" + address + "?", and the
			// answer must start with address + "=". The rest is parsed as an int and stored only
			// if it lies within [values[0], values[1]]. Any failure shows a modal dialog, keeps
			// the previous value and moves on. Every query here uses mdmCfg.timeOut.hayes, set
			// just before this block.
			cmd = "AT" + ea1Address + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			// A null result means the modem gave no answer within the Hayes timeout; the dialog
			// names the register address.
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_ea1") + " '" + ea1Address + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				// looks for the configuration
				String compar = ea1Address + "=";
				// An answer shorter than the expected prefix cannot match it; testing the length
				// first keeps the substring below from throwing.
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("analog_port") + " '" + ea1Address + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					
					// val is everything after the '='. Integer.parseInt throws
					// NumberFormatException, which this method does not catch, if that text is not
					// a plain integer.
					val = answer.substring(ea1Address.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(ea1Values[0]);
					int valMax = Integer.parseInt(ea1Values[1]);
					
					// Both bounds are inclusive. For example, with ea1Values {"0", "100"}, an
					// answer of 100 is stored and 101 shows the error dialog.
					if (valInt >= valMin && valInt <= valMax)
						ea1Default.setValue(val);
					else  {
						msg = res.getString("analog_port_cfg_bad")  + ea1Address + "=" + val + res.getString("_found_in_the_modem_")
							+ ea1Values[1] + res.getString("and_")+ ea1Values[0];
						dialogTitle = res.getString("CONFIGURATION");
						
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);					}
					
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("analog_port") + " '" + ea1Address + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
			
		} else {
			// With no address, nothing is sent and the value loaded earlier, for example from the
			// configuration file, is kept.
			MainFrame.writeInLog("No address given for ea1, default value used");
		}

		//ea2 - analog port
		if (!ea2Address.equals("")) {
			// Same range pattern as ea1, checked against ea2Values and stored into ea2Default.
			cmd = "AT" + ea2Address + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_ea2") + " '" + ea2Address + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				// looks for the configuration
				String compar = ea2Address + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("analog_port") + " '" + ea2Address + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					
					val = answer.substring(ea2Address.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(ea2Values[0]);
					int valMax = Integer.parseInt(ea2Values[1]);
					
					if (valInt >= valMin && valInt <= valMax)
						ea2Default.setValue(val);
					else  {
						msg = res.getString("analog_port_cfg_bad")  + ea2Address + "=" + val + res.getString("_found_in_the_modem_")
							+ ea2Values[1] + res.getString("and_")+ ea2Values[0];
						dialogTitle = res.getString("CONFIGURATION");
						
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);					}
					
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("analog_port") + " '" + ea2Address + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
			
		} else {
			MainFrame.writeInLog("No address given for ea2, default value used");
		}

		//ea3 - analog port
		if (!ea3Address.equals("")) {
			// Same range pattern as ea1, checked against ea3Values and stored into ea3Default.
			cmd = "AT" + ea3Address + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_ea3") + " '" + ea3Address + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				// looks for the configuration
				String compar = ea3Address + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("analog_port") + " '" + ea3Address + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					
					val = answer.substring(ea3Address.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(ea3Values[0]);
					int valMax = Integer.parseInt(ea3Values[1]);
					
					if (valInt >= valMin && valInt <= valMax)
						ea3Default.setValue(val);
					else  {
						msg = res.getString("analog_port_cfg_bad")  + ea3Address + "=" + val + res.getString("_found_in_the_modem_")
							+ ea3Values[1] + res.getString("and_")+ ea3Values[0];
						dialogTitle = res.getString("CONFIGURATION");
						
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);					}
					
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("analog_port") + " '" + ea3Address + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for ea3, default value used");
		}

		//ea4 - analog port
		if (!ea4Address.equals("")) {
			// Same range pattern as ea1, checked against ea4Values and stored into ea4Default.
			cmd = "AT" + ea4Address + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_ea4") + " '" + ea4Address + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				// looks for the configuration
				String compar = ea4Address + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("analog_port") + " '" + ea4Address + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					
					val = answer.substring(ea4Address.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(ea4Values[0]);
					int valMax = Integer.parseInt(ea4Values[1]);
					
					if (valInt >= valMin && valInt <= valMax)
						ea4Default.setValue(val);
					else  {
						msg = res.getString("analog_port_cfg_bad")  + ea4Address + "=" + val + res.getString("_found_in_the_modem_")
							+ ea4Values[1] + res.getString("and_")+ ea4Values[0];
						dialogTitle = res.getString("CONFIGURATION");
						
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);					}
					
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("analog_port") + " '" + ea4Address + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for ea4, default value used");
		}

		//ea5 - analog port
		if (!ea5Address.equals("")) {
			// Same range pattern as ea1, checked against ea5Values and stored into ea5Default.
			cmd = "AT" + ea5Address + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_ea5") + " '" + ea5Address + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				// looks for the configuration
				String compar = ea5Address + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("analog_port") + " '" + ea5Address + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					
					val = answer.substring(ea5Address.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(ea5Values[0]);
					int valMax = Integer.parseInt(ea5Values[1]);
					
					if (valInt >= valMin && valInt <= valMax) {
						ea5Default.setValue(val);
					} else  {
						msg = res.getString("analog_port_cfg_bad")  + ea5Address + "=" + val + res.getString("_found_in_the_modem_")
							+ ea5Values[1] + res.getString("and_")+ ea5Values[0];
						dialogTitle = res.getString("CONFIGURATION");
						
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);					}
					
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("analog_port") + " '" + ea5Address + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for ea5, default value used");
		}

		//auto-repeat
		if (!autoRepeatAddress.equals("")) {
			// Enumerated registers follow a second pattern: the text after '=' is looked up in the
			// coded list, and the real value at the same index is stored. For example, with coded
			// {"0", "1"} and real {"off", "on"}, "=1" stores "on", while "=2" logs every real
			// value and shows an error dialog.
			cmd = "AT" + autoRepeatAddress + "?";
			
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_auto1") + " '" + autoRepeatAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				// looks for the configuration
				String val;
				
				String compar = autoRepeatAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not16") + " '" + autoRepeatAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(autoRepeatAddress.length() + 1);
					// FindValue returns -1 when val is not in the list, which sends the code to
					// the error branch.
					pos = MainFrame.FindValue(val, autoRepeatCodedValues);
					if (pos != -1) {
						autoRepeatDefault.setValue(autoRepeatRealValues[pos]);

					} else  {
						msg = res.getString("auto_repeat_bad_value")  + autoRepeatAddress + "=" + val + res.getString("_found_in_the_modem");

						// Every slot is logged, including the "" padding left by defaultInit.
						for(int i = 0; i < autoRepeatRealValues.length; i++) {
							MainFrame.writeInLog("autoRepeatRealValues[" + i + "] = " + autoRepeatRealValues[i]);
						}

						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not16") + " '" + autoRepeatAddress;
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for auto-repeat, default value used");
		}
		
		//standby
		if (!standbyAddress.equals("")) {
			// Same enumerated pattern as auto-repeat, using the standby lists.
			cmd = "AT" + standbyAddress + "?";
			
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_standby1") + " '" + standbyAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				// looks for the configuration
				String val;
				
				String compar = standbyAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not21") + " '" + standbyAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(standbyAddress.length() + 1);
					pos = MainFrame.FindValue(val, standbyCodedValues);
					if (pos != -1) {
						standbyDefault.setValue(standbyRealValues[pos]);

					} else  {
						msg = res.getString("standby_bad_value")  + standbyAddress + "=" + val + res.getString("_found_in_the_modem");

						for(int i = 0; i < standbyRealValues.length; i++) {
							MainFrame.writeInLog("standbyRealValues[" + i + "] = " + standbyRealValues[i]);
						}

						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not21") + " '" + standbyAddress;
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for standby, default value used");
		}
		
		
		//bit rate
		if (!bitRateAddress.equals("")) {
			// Enumerated pattern for the bit rate. When init(File) created the port, the port
			// holds this same StringWithKey, so storing here also changes the port's bit-rate
			// default, although the port itself is not reconfigured here.
			cmd = "AT" + bitRateAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_bit_rate") + " '" + bitRateAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				// looks for the configuration
				String compar = bitRateAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not1") + " '" + bitRateAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					
					val = answer.substring(bitRateAddress.length() + 1);
					pos = MainFrame.FindValue(val, bitRateCodedValues);
					if (pos != -1) {
						bitRateDefault.setValue(bitRateRealValues[pos]);

					} else  {
						msg = res.getString("bit_rate_bad_value_") + bitRateAddress + "=" + val + res.getString("_found_in_the_modem");

						for(int i = 0; i < bitRateRealValues.length; i++) {
							MainFrame.writeInLog("bitRateRealValues[" + i + "] = " + bitRateRealValues[i]);
						}

						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not1") + " '" + bitRateAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for bit rate, default value used");
		}

		// client id
		if (!clientIdAddress.equals("")) {
			// Range pattern for the client id, bounded by clientIdValues.
			cmd = "AT" + clientIdAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {

				msg = res.getString("no_answer_to_client_id") + " '" + clientIdAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = clientIdAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("client_id_request") + " '" + clientIdAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(clientIdAddress.length() + 1);

					
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(clientIdValues[0]);
					int valMax = Integer.parseInt(clientIdValues[1]);
	
					if (valInt >= valMin && valInt <= valMax)
						clientIdDefault.setValue(val);
					else {
						msg = res.getString("client_id_bad_value_")+ clientIdAddress + "=" + val + res.getString("_found_in_the_modem_")
							+ clientIdValues[1] + res.getString("and_")+clientIdValues[0];
						dialogTitle = res.getString("CONFIGURATION");
	
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("client_id_request") + " '" + clientIdAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
	
		} else {
			MainFrame.writeInLog("No address given for client id, default value used");
		}

		// network Config
		if (!networkConfigAddress.equals("")) {
			// Range pattern bounded by networkConfigValues.
			cmd = "AT" + networkConfigAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
	
				msg = res.getString("no_answer_to1") + " '" + networkConfigAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = networkConfigAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("client_id") + " '" + networkConfigAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(networkConfigAddress.length() + 1);

					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(networkConfigValues[0]);
					int valMax = Integer.parseInt(networkConfigValues[1]);
	
					if (valInt >= valMin && valInt <= valMax)
						networkConfigDefault.setValue(val);
					else {
						msg = res.getString("frameFormat_bad_value")+ networkConfigAddress + "=" + val + res.getString("_found_in_the_modem_")
							+ networkConfigValues[1] + res.getString("and_")+ networkConfigValues[0];
						dialogTitle = res.getString("CONFIGURATION");
	
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("client_id") + " '" + networkConfigAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
	
		} else {
			MainFrame.writeInLog("No address given for network Config, default value used");
		}
		// client number
		
		if (!clientNumberAddress.equals("")) {
			// Range pattern bounded by clientNumberValues.
			cmd = "AT" + clientNumberAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
	
				msg = res.getString("no_answer_to_client1") + " '" + clientNumberAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = clientNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("client_number_request") + " '" + clientNumberAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(clientNumberAddress.length() + 1);

					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(clientNumberValues[0]);
					int valMax = Integer.parseInt(clientNumberValues[1]);
	
					if (valInt >= valMin && valInt <= valMax)
						clientNumberDefault.setValue(val);
					else {
						msg = res.getString("client_number_bad")+ clientNumberAddress + "=" + val + res.getString("_found_in_the_modem_")
							+ clientNumberValues[1] + res.getString("and_")+ clientNumberValues[0];
						dialogTitle = res.getString("CONFIGURATION");
	
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("client_number_request") + " '" + clientNumberAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
	
		} else {
			MainFrame.writeInLog("No address given for client number, default value used");
		}
		
		//compatibility
		if (!compatibilityAddress.equals("")) {
			// Enumerated pattern. Its dialogs name neither the register address nor the command.
			cmd = "AT" + compatibilityAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to");
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				// looks for the configuration
				
				String compar = compatibilityAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not13");
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(compatibilityAddress.length() + 1);
					pos = MainFrame.FindValue(val, compatibilityCodedValues);
					if (pos != -1) {
						compatibilityDefault.setValue(compatibilityRealValues[pos]);

					} else  {
						msg = res.getString("compatibility_bad")  + val + res.getString("_found_in_the_modem");

						for(int i = 0; i < compatibilityRealValues.length; i++) {
							MainFrame.writeInLog("compatibilityRealValues[" + i + "] = " + compatibilityRealValues[i]);
						}
						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not13");
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for compatibility, default value used");
		}

		// configuration
		if (!configurationAddress.equals("")) {
			// Enumerated pattern. On no answer the dialog quotes the full command instead of the
			// address.
			cmd = "AT" + configurationAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;

			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_") + cmd + res.getString("_question");
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = configurationAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("configuration_request") + " '" + configurationAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(configurationAddress.length() + 1);
					pos = MainFrame.FindValue(val, configurationCodedValues);
					if (pos != -1) {
						configurationDefault.setValue(configurationRealValues[pos]);

					} else {
						msg = res.getString("configuration_bad") + configurationAddress + "=" + val + res.getString("_found_in_the_modem");

						for(int i = 0; i < configurationRealValues.length; i++) {
							MainFrame.writeInLog("configurationRealValues[" + i + "] = " + configurationRealValues[i]);
						}

						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);

					}

				} else {
					msg = res.getString("The_modem_did_not") + res.getString("configuration_request") + " '" + configurationAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for configuration, default value used");
		}
		
		// data bits
		if (!dataBitsAddress.equals("")) {
			// Enumerated pattern for the data bits; as with the bit rate, the object may be shared
			// with the port.
			cmd = "AT" + dataBitsAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_data_bits") + " '" + dataBitsAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = dataBitsAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not2") + " '" + dataBitsAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(dataBitsAddress.length() + 1);
					pos = MainFrame.FindValue(val, dataBitsCodedValues);
					if (pos != -1) {
						dataBitsDefault.setValue(dataBitsRealValues[pos]);
						
					} else  {
						msg = res.getString("data_bits_bad_value_")  + dataBitsAddress + "=" + val + res.getString("_found_in_the_modem");
						
						for(int i = 0; i < dataBitsRealValues.length; i++) {
							MainFrame.writeInLog("dataBitsRealValues[" + i + "] = " + dataBitsRealValues[i]);
						}
						
						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not2") + " '" + dataBitsAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
			
		} else {
			MainFrame.writeInLog("No address given for data bits, default value used");
		}
		
		// default secured client
		if (!defaultSecuredClientAddress.equals("")) {
			// This register behaves differently from all the others: it shows no dialogs. No
			// answer closes the port and returns false. A missing or wrong prefix returns false
			// and closes the port only when closePort is true. An out-of-range value is only logged, and
			// reading goes on. Returning false here skips every register that follows, the return
			// to operating mode and the final close.
			cmd = "AT" + defaultSecuredClientAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;

			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				MainFrame.writeInLog("no answer to default secured client");
				try {
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			} else {
				String compar = defaultSecuredClientAddress + "=";
				// The two tests are joined with ||, so substring runs only when the answer is long
				// enough for the prefix.
				if (answer.length() < compar.length() || !answer.substring(0, compar.length()).equals(compar)) {
					MainFrame.writeInLog("The modem did not answer the default secured client number request");
					if (closePort) {
						try {
							port.port.close();
						} catch (IOException e) {
							MainFrame.writeInLog("Error in port.close : " + e.getMessage());
						}
						MainFrame.buildConnectInfo();
					}
					return false;
				}
				val = answer.substring(defaultSecuredClientAddress.length() + 1);
				// Parsed without a try, like the range registers above; a non-numeric answer
				// throws out of init.
				int valInt = Integer.parseInt(val);
				int valMin = Integer.parseInt(defaultSecuredClientValues[0]);
				int valMax = Integer.parseInt(defaultSecuredClientValues[1]);

				// An out-of-range value is only logged, and the previous value is kept.
				if (valInt >= valMin && valInt <= valMax)
					defaultSecuredClientDefault.setValue(val);
				else {
					MainFrame.writeInLog("default secured client bad value '" + defaultSecuredClientAddress + "="+val+"' found in the modem ( < " + defaultSecuredClientValues[1]
							+ " and > " + defaultSecuredClientValues[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for default secured client, default value used");
		}
		
		// duration carrier
		if (!durationCarrierAddress.equals("")) {
			// Range pattern bounded by durationCarrierValues.
			cmd = "AT" + durationCarrierAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;

			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_duration") + " '" + durationCarrierAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = durationCarrierAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not3") + " '" + durationCarrierAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {

					val = answer.substring(durationCarrierAddress.length() + 1);

					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(durationCarrierValues[0]);
					int valMax = Integer.parseInt(durationCarrierValues[1]);

					if (valInt >= valMin && valInt <= valMax) 
						durationCarrierDefault.setValue(val);
					else  {
						msg = res.getString("duration_carrier_bad")+ durationCarrierAddress + "'" + "=" + val + res.getString("_found_in_the_modem_")
							+ durationCarrierValues[1] + res.getString("and_")+ durationCarrierValues[0] + ")";
						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not3") + " '" + durationCarrierAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
			
		} else {
			MainFrame.writeInLog("No address given for duration carrier, default value used");
		}
		
		
		// filling rate
		if (!fillingRateAddress.equals("")) {
			// Range pattern bounded by fillingRateValues.
			cmd = "AT" + fillingRateAddress + "?";
			
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_filling1") + " '" + fillingRateAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				// looks for the configuration
				String val;
				
				String compar = fillingRateAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not9") + " '" + fillingRateAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(fillingRateAddress.length() + 1);

					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(fillingRateValues[0]);
					int valMax = Integer.parseInt(fillingRateValues[1]);
					
					if (valInt >= valMin && valInt <= valMax)
						fillingRateDefault.setValue(val);
					else  {
						msg = res.getString("filling_rate_bad")+ fillingRateAddress + "=" + val + res.getString("_found_in_the_modem_")
							+ fillingRateValues[1] + res.getString("and_")+ fillingRateValues[0] + ")";
						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not9") + " '" + fillingRateAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for filling rate, default value used");
		}
		
		// flow control
		if (!flowControlAddress.equals("")) {
			// Enumerated pattern for flow control. updateInitSerialData later checks the stored
			// real value against the port's list.
			cmd = "AT" + flowControlAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_flow") + " '" + flowControlAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				// looks for the configuration
				String compar = flowControlAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not4") + " '" + flowControlAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(flowControlAddress.length() + 1);
					pos = MainFrame.FindValue(val, flowControlCodedValues);
					if (pos != -1) {
						flowControlDefault.setValue(flowControlRealValues[pos]);

					} else  {
						msg = res.getString("flowControl_bad_value")  + flowControlAddress + "=" + val + res.getString("_found_in_the_modem");

						for(int i = 0; i < flowControlRealValues.length; i++) {
							MainFrame.writeInLog("flowControlRealValues[" + i + "] = " + flowControlRealValues[i]);
						}

						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not4") + " '" + flowControlAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for flow control, default value used");
		}
		
		// iteration
		if (!iterationNumberAddress.equals("")) {
			// Range pattern bounded by iterationNumberValues.
			cmd = "AT" + iterationNumberAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
	
				msg = res.getString("no_answer_to_iteration") + " '" + iterationNumberAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = iterationNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("iteration_number") + " '" + iterationNumberAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(iterationNumberAddress.length() + 1);

					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(iterationNumberValues[0]);
					int valMax = Integer.parseInt(iterationNumberValues[1]);
	
					if (valInt >= valMin && valInt <= valMax)
						iterationNumberDefault.setValue(val);
					else {
						msg = res.getString("iteration_number_bad") + iterationNumberAddress + "=" + val + res.getString("_found_in_the_modem_")
							+ iterationNumberValues[1] + res.getString("and_")+iterationNumberValues[0];
						dialogTitle = res.getString("CONFIGURATION");
	
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};

						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("iteration_number") + " '" + iterationNumberAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
	
		} else {
			MainFrame.writeInLog("No address given for iteration number, default value used");
		}
		
		// logic port configuration
		if (!logicPortCfgAddress.equals("")) {
			// Range pattern bounded by logicPortCfgValues.
			cmd = "AT" + logicPortCfgAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;

			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_logic") + " '" + logicPortCfgAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = logicPortCfgAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("logic_port") + " '" + logicPortCfgAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(logicPortCfgAddress.length() + 1);

					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(logicPortCfgValues[0]);
					int valMax = Integer.parseInt(logicPortCfgValues[1]);

					if (valInt >= valMin && valInt <= valMax)
						logicPortCfgDefault.setValue(val);
					else {
						msg = res.getString("logic_port_config_bad")+ logicPortCfgAddress + "=" + val + res.getString("_found_in_the_modem_")
							+ logicPortCfgValues[1] + res.getString("and_")+ logicPortCfgValues[0];
						dialogTitle = res.getString("CONFIGURATION");

						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("logic_port") + " '" + logicPortCfgAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for logic port configuration, default value used");
		}

		// logic ports value configuration
		if (!logicPortsValueAddress.equals("")) {
			// Range pattern bounded by logicPortsValueValues.
			cmd = "AT" + logicPortsValueAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_logic1") + " '" + logicPortsValueAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				// looks for the configuration
				String compar = logicPortsValueAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("logic_ports_value1") + " '" + logicPortsValueAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					
					val = answer.substring(logicPortsValueAddress.length() + 1);

					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(logicPortsValueValues[0]);
					int valMax = Integer.parseInt(logicPortsValueValues[1]);

					if (valInt >= valMin && valInt <= valMax) {
						logicPortsValueDefault.setValue(val);
					} else  {
						msg = res.getString("logic_ports_value_bad")+ logicPortsValueAddress + "=" + val + res.getString("_found_in_the_modem_")
							+ logicPortsValueValues[1] + res.getString("and_")+ logicPortsValueValues[0];
						dialogTitle = res.getString("CONFIGURATION");
						
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("logic_ports_value1") + " '" + logicPortsValueAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for logic ports value, default value used");
		}

		// network number
		if (!networkNumberAddress.equals("")) {
			// Range pattern bounded by networkNumberValues.
			cmd = "AT" + networkNumberAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
	
				msg = res.getString("no_answer_to_network") + " '" + networkNumberAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = networkNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("network_number") + " '" + networkNumberAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(networkNumberAddress.length() + 1);

					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(networkNumberValues[0]);
					int valMax = Integer.parseInt(networkNumberValues[1]);
					if (valInt >= valMin && valInt <= valMax)
						networkNumberDefault.setValue(val);
					else  {
						msg = res.getString("network_number_bad")+ networkNumberAddress + "=" + val + res.getString("_found_in_the_modem_")
							+ networkNumberValues[1] + res.getString("and_")+ networkNumberValues[0];
						dialogTitle = res.getString("CONFIGURATION");
	
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("network_number") + " '" + networkNumberAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
	
		} else {
			MainFrame.writeInLog("No address given for network number, default value used");
		}
		
		//operating mode
		if (!operatingModeAddress.equals("")) {
			// Enumerated pattern for the operating mode, which isServer, isClient and isAddressed
			// later inspect.
			cmd = "AT" + operatingModeAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_operating") + " '" + operatingModeAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = operatingModeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not5") + " '" + operatingModeAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(operatingModeAddress.length() + 1);
					pos = MainFrame.FindValue(val, operatingModeCodedValues);
					if (pos != -1) {
						operatingModeDefault.setValue(operatingModeRealValues[pos]);

					} else  {
						msg = res.getString("operating_mode_bad")  + operatingModeAddress + "=" + val + res.getString("_found_in_the_modem");

						for(int i = 0; i < operatingModeRealValues.length; i++) {
							// Unlike the other enumerated registers, this log pairs each real
							// value with its coded value.
							MainFrame.writeInLog("operatingModeRealValues[" + i + "] = " + operatingModeRealValues[i] + " (" + operatingModeCodedValues[i] + ")");
						}

						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not5") + " '" + operatingModeAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
			
		} else {
			MainFrame.writeInLog("No address given for operating mode, default value used");
		}

		// parity
		if (!parityAddress.equals("")) {
			// Enumerated pattern for the parity, whose object may be shared with the port.
			cmd = "AT" + parityAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;

			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_parity") + " '" + parityAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = parityAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not6") + " '" + parityAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(parityAddress.length() + 1);
					pos = MainFrame.FindValue(val, parityCodedValues);
					if (pos != -1) {
						parityDefault.setValue(parityRealValues[pos]);
						
					} else  {
						msg = res.getString("parity_bad_value_") + parityAddress + "=" + val + res.getString("_found_in_the_modem");

						for(int i = 0; i < parityRealValues.length; i++) {
							MainFrame.writeInLog("parityRealValues[" + i + "] = " + parityRealValues[i]);
						}

						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not6") + " '" + parityAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
			
		} else {
			MainFrame.writeInLog("No address given for parity, default value used");
		}

		// radio channel 2
		if (!radioChannel2Address.equals("")) {
			// The lower bound is fixed at 0, and the upper bound is radioChannel2Max, excluded.
			cmd = "AT" + radioChannel2Address + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_radio1") + " '" + radioChannel2Address + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = radioChannel2Address + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not10") + " '" + radioChannel2Address + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(radioChannel2Address.length() + 1);
					int valInt = Integer.parseInt(val);
					// The count is parsed on each read; an empty or non-numeric radioChannel2Max
					// throws NumberFormatException.
					int valMax = Integer.parseInt(radioChannel2Max);

					if (valInt >= 0 && valInt < valMax) {
						radioChannel2Default.setValue(val);

					} else  {
						msg = res.getString("radio_channel_2_bad")  + radioChannel2Address + "=" + val + res.getString("_found_in_the_modem_")
							+ radioChannel2Max + " )";
						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not10") + " '" + radioChannel2Address + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for radio channel 2, default value used");
		}

		// repeater number
		if (!repeaterNumberAddress.equals("")) {
			// Range pattern bounded by repeaterNumberValues.
			cmd = "AT" + repeaterNumberAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
	
				msg = res.getString("no_answer_to_repeater") + " '" + repeaterNumberAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = repeaterNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("repeater_request") + " '" + repeaterNumberAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(repeaterNumberAddress.length() + 1);

					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(repeaterNumberValues[0]);
					int valMax = Integer.parseInt(repeaterNumberValues[1]);
	
					if (valInt >= valMin && valInt <= valMax)
						repeaterNumberDefault.setValue(val);
					else {
						msg = res.getString("repeater_bad_value_")+ repeaterNumberAddress + "=" + val + res.getString("_found_in_the_modem_")
							+ repeaterNumberValues[1] + res.getString("and_")+repeaterNumberValues[0];
						dialogTitle = res.getString("CONFIGURATION");
	
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("repeater_request") + " '" + repeaterNumberAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
	
		} else {
			MainFrame.writeInLog("No address given for repeater, default value used");
		}
		
		//serial link
		if (!serialLinkAddress.equals("")) {
			// Enumerated pattern for the serial link lists.
			cmd = "AT" + serialLinkAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_serial") + " '" + serialLinkAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = serialLinkAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not19") + " '" + serialLinkAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(serialLinkAddress.length() + 1);
					pos = MainFrame.FindValue(val, serialLinkCodedValues);
					if (pos != -1) {
						serialLinkDefault.setValue(serialLinkRealValues[pos]);
						
					} else  {
						msg = res.getString("serial_link_bad_value")  + serialLinkAddress + "=" + val + res.getString("_found_in_the_modem");

						for(int i = 0; i < serialLinkRealValues.length; i++) {
							MainFrame.writeInLog("serialLinkRealValues[" + i + "] = " + serialLinkRealValues[i]);
						}

						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not19") + " '" + serialLinkAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}			
		} else {
			MainFrame.writeInLog("No address given for serial link, default value used");
		}
		
		// stop bits
		if (!stopBitsAddress.equals("")) {
			// Enumerated pattern for the stop bits, whose stored real value updateInitSerialData
			// later checks.
			cmd = "AT" + stopBitsAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_stop_bits") + " '" + stopBitsAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = stopBitsAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not8") + " '" + stopBitsAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(stopBitsAddress.length() + 1);
					pos = MainFrame.FindValue(val, stopBitsCodedValues);
					if (pos != -1) {
						stopBitsDefault.setValue(stopBitsRealValues[pos]);
					} else  {
						msg = res.getString("The_stop_bits_value_") + stopBitsAddress + "=" + val + res.getString("_found_in_the_modem");
						for(int i = 0; i < stopBitsRealValues.length; i++) {
							MainFrame.writeInLog("stopBitsRealValues[" + i + "] = " + stopBitsRealValues[i]);
						}
						
						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not8") + " '" + stopBitsAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
			
		} else {
			MainFrame.writeInLog("No address given for stop bits, default value used");
		}
		
		// telemetry client time
		if (!telemetryClientTimeAddress.equals("")) {
			// Range pattern bounded by telemetryClientTimeValues.
			cmd = "AT" + telemetryClientTimeAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;

			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_telemetry") + " '" + telemetryClientTimeAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = telemetryClientTimeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("telemetry_client_time") + " '" + telemetryClientTimeAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(telemetryClientTimeAddress.length() + 1);

					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(telemetryClientTimeValues[0]);
					int valMax = Integer.parseInt(telemetryClientTimeValues[1]);

					if (valInt >= valMin && valInt <= valMax) {
						telemetryClientTimeDefault.setValue(val);
					} else  {
						msg = res.getString("telemetry_client_time1") + telemetryClientTimeAddress + "=" + val + res.getString("_found_in_the_modem_")
							+ telemetryClientTimeValues[1] + res.getString("and_")+ telemetryClientTimeValues[0];
						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);					}
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("telemetry_client_time") + " '" + telemetryClientTimeAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for telemetry client time, default value used");
		}

		// telemetry server time
		if (!telemetrySrvTimeAddress.equals("")) {
			// Range pattern bounded by telemetrySrvTimeValues.
			cmd = "AT" + telemetrySrvTimeAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;

			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_telemetry1") + " '" + telemetrySrvTimeAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = telemetrySrvTimeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("telemetry_server_time") + " '" + telemetrySrvTimeAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(telemetrySrvTimeAddress.length() + 1);

					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(telemetrySrvTimeValues[0]);
					int valMax = Integer.parseInt(telemetrySrvTimeValues[1]);

					if (valInt >= valMin && valInt <= valMax) {
						telemetrySrvTimeDefault.setValue(val);
					} else  {
						msg = res.getString("telemetry_server_time1") + telemetrySrvTimeAddress + "=" + val + res.getString("_found_in_the_modem_")
							+ telemetrySrvTimeValues[1] + res.getString("and_")+ telemetrySrvTimeValues[0];
						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("telemetry_server_time") + " '" + telemetrySrvTimeAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for telemetry server time, default value used");
		}

		// time out on serial
		if (!timeOutOnSerialAddress.equals("")) {
			// Range pattern bounded by timeOutOnSerialValues.
			cmd = "AT" + timeOutOnSerialAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_time_out") + " '" + timeOutOnSerialAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = timeOutOnSerialAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("time_out_on_serial") + " '" + timeOutOnSerialAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(timeOutOnSerialAddress.length() + 1);

					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
					int valMax = Integer.parseInt(timeOutOnSerialValues[1]);

					if (valInt >= valMin && valInt <= valMax) 
						timeOutOnSerialDefault.setValue(val);
					else  {
						msg = res.getString("time_out_on_serial1") + timeOutOnSerialAddress + "=" + val + res.getString("_found_in_the_modem_")
							+ timeOutOnSerialValues[1] + res.getString("and_")+ timeOutOnSerialValues[0];
						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
					
				} else {
					msg = res.getString("The_modem_did_not") + res.getString("time_out_on_serial") + " '" + timeOutOnSerialAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for time out on serial, default value used");
		}

		// transmission rate
		if (!transmissionRateAddress.equals("")) {
			// Enumerated pattern for the transmission rate lists.
			cmd = "AT" + transmissionRateAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to2") + " '" + transmissionRateAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = transmissionRateAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not17") + " '" + transmissionRateAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(transmissionRateAddress.length() + 1);
					pos = MainFrame.FindValue(val, transmissionRateCodedValues);
					if (pos != -1) {
						transmissionRateDefault.setValue(transmissionRateRealValues[pos]);

					} else  {
						msg = res.getString("transmission_rate_bad") + transmissionRateAddress + "=" + val + res.getString("_found_in_the_modem");

						for(int i = 0; i < transmissionRateRealValues.length; i++) {
							MainFrame.writeInLog("transmissionRateRealValues[" + i + "] = " + transmissionRateRealValues[i]);
						}
						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not17") + " '" + transmissionRateAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for transmission rate, default value used");
		}

		// RF output power
		if (!RFOutputPowerAddress.equals("")) {
			// Enumerated pattern for the RF output power lists.
			cmd = "AT" + RFOutputPowerAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_output_power") + " '" + RFOutputPowerAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = RFOutputPowerAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not_output_power") + " '" + RFOutputPowerAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(RFOutputPowerAddress.length() + 1);
					pos = MainFrame.FindValue(val, RFOutputPowerCodedValues);
					if (pos != -1) {
						RFOutputPowerDefault.setValue(RFOutputPowerRealValues[pos]);

					} else  {
						msg = res.getString("output_power_bad")  + RFOutputPowerAddress + "=" + val + res.getString("_found_in_the_modem");
						for(int i = 0; i < RFOutputPowerRealValues.length; i++) {
							MainFrame.writeInLog("RFOutputPowerRealValues[" + i + "] = " + RFOutputPowerRealValues[i]);
						}
						dialogTitle = res.getString("CONFIGURATION");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not_output_power") + " '" + RFOutputPowerAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for RF output power, default value used");
		}

		// radio channel
		if (!radioChannelAddress.equals("")) {
			// The lower bound is fixed at 0, and the upper bound is radioChannelMax, excluded.
			// For example, with "15", channel 14 is stored and 15 is rejected.
			cmd = "AT" + radioChannelAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_radio") + " '" + radioChannelAddress + "'";
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = radioChannelAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not7") + " '" + radioChannelAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(radioChannelAddress.length() + 1);

					int valInt = Integer.parseInt(val);
					// The count is parsed here the same way as for the second channel, with the
					// same exception on a bad value.
					int valMax = Integer.parseInt(radioChannelMax);
					if (valInt >= 0 && valInt < valMax) {
						radioChannelDefault.setValue(val);

					} else {
						msg = res.getString("radio_channel_bad") + radioChannelAddress + "=" + val + res.getString("_found_in_the_modem_")
							+ radioChannelMax + " )";
						dialogTitle = res.getString("CONFIGURATION");
						
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not7") + " '" + radioChannelAddress + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for radio channel, default value used");
		}

		// Runs after every register has been read, so bit fields are cut from the freshest whole
		// values. A register whose read failed still takes part, using its older value.
		updateByteFields();

		// Leaving the Hayes mode is optional, so a caller can keep the modem in command mode
		// between calls.
		if (fromHayes) {
			// sets the modem back to the operating mode
			msg = mdmCfg.command.toOperatingModeMessage;

			// An empty operating-mode command sends nothing and only logs a warning.
			if (msg.equals("")) {
				MainFrame.writeInLog("WARNING : register not tested nor used");
			} else {
				// Uses the dedicated fromHayes timeout, not the Hayes register timeout.
				answer = port.handleMessage(msg, true, mdmCfg.timeOut.fromHayes, true);

				// Even with no acknowledgement the method still returns true; the failure is only
				// logged.
				if (answer == null) {
					MainFrame.writeInLog("Warning - Reset mode not acknowledged");
				}
			}
		}			

		// Close the port
		if (closePort) {
			// The port is closed only on request. Errors while closing are logged, and
			// buildConnectInfo refreshes the display either way.
			MainFrame.writeInLog("Close the port '" + port.name + "'");
			try {
				port.port.close();
			} catch (IOException e) {
				MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
			}
			MainFrame.buildConnectInfo();
		}
		return true;
	}
   
   /**
    * Loads settings from an XML file with the shared MainFrame.parser. It returns false on a
    * missing file or an I/O error, and ends the program on malformed XML.
    */
   public boolean init(File fileName) {
	   // The handler receives this instance; the parser is shared, so its content handler is
	   // replaced on every call.
	   ParseMB868MC_500Config xhandler = new ParseMB868MC_500Config(this);
		MainFrame.parser.setContentHandler(xhandler);
		// This object serves as the SAX error handler, so parse errors are reported through the
		// inherited handler methods.
		MainFrame.parser.setErrorHandler(this);
		FileReader reader = null;
		try {
			// FileReader reads with the platform default charset.
			reader = new FileReader(fileName.getAbsolutePath());
		}catch (FileNotFoundException ex){
			MainFrame.writeInLog("error creating FileReader");
			return false;
		}
		InputSource src = new InputSource(reader);
		try {
			MainFrame.parser.parse(src);
		}catch (IOException ex) {
			MainFrame.writeInLog("IO error in parse : " + ex.getMessage());
			return false;
		} catch (SAXException ex) {
			// A SAXException shows a modal error dialog and ends the JVM with status 3; the method
			// does not return in that case.
			String err1 = res.getString("SAX_error_in_MB868MC_500");
			String err = err1 + ex.getMessage() + res.getString("_so_exit");
			String textIconButons[] = new String[] { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, err, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null, textIconButons, textIconButons[0]);
         System.exit(3);
      }
      //set the port default values
      if (port == null) {
         // With no port yet, a "COM" port is created and given the very same StringWithKey objects
         // and arrays. Later changes made through either the modem or the port are then seen by
         // both.
         port = new MtcPort("COM");
         port.bitRateDefault = bitRateDefault;
         port.bitRateValues = bitRateRealValues;
         port.dataBitsDefault  = dataBitsDefault;
         port.dataBitsValues = dataBitsRealValues;
         port.flowControlDefault = flowControlDefault;
         port.flowControlValues = flowControlRealValues;
         port.parityDefault = parityDefault;
         port.parityValues = parityRealValues;
         port.stopBitsDefault = stopBitsDefault;
         port.stopBitsValues  = stopBitsRealValues;
      }
      return true;
   }
   /**
    * Switches the modem to command mode and sends the reset command, then pauses for the fromHayes
    * timeout. It returns false as soon as either command fails.
    */
   public boolean setModemReset() {
      // wait() requires this monitor. While waiting, the monitor is released, and a notify() on
      // this object can end the pause early.
      synchronized(this) {
         // Both commands and both timeouts come from the configuration entry at posInConfig.
         ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
         int iTimeOutHayes = mdmCfg.timeOut.hayes;
         String szHayesCmd = mdmCfg.command.toHayesMessage;
         String szResetModem = mdmCfg.command.resetModemMessage;
         //  send the command set Hayes level or enter command mode
         if (!port.setSpecificRegister(true,szHayesCmd,false,iTimeOutHayes,true,false)) 
            return false;
         //  send the command reset modem
         else if (!port.setSpecificRegister(false,szResetModem,true,iTimeOutHayes,true,true)) 
            return false;
      
         // Reuses the fromHayes timeout as a pause in milliseconds. A value of 0 makes Object.wait
         // wait until notified.
         int iWaitReset = mdmCfg.timeOut.fromHayes;
         try {
            // An InterruptedException is caught and ignored, so an interrupt ends the pause and
            // the method still returns true.
            wait(iWaitReset); //in milliseconds
         }catch (InterruptedException ex) {}
         catch (IllegalMonitorStateException ex) {}
         return true;
      }
   }
 
   /**
    * Copies the modem's stop-bits and flow-control values to the port, then applies them. A value
    * the port does not list ends the program with status 9.
    */
   public void updateInitSerialData() {
      // FindValue returns -1 when the modem's value is absent from the port's allowed stop-bits
      // list.
      int pos = MainFrame.FindValue(stopBitsDefault.getValue(),getPort().stopBitsValues);
      if(pos == -1) {
         String err1 = "";
         err1 = res.getString("The_stop_bits_value_")+stopBitsDefault.getValue()
         		+res.getString("_got_in_the_MB868MC_500")+res.getString("is_not_allowed_on")+getPort().name;
         String textIconButons[] = new String[] { MainFrame.data.dialogWndAnswerValid[0] };
         JOptionPane.showOptionDialog(null, err1,res.getString("CONFIGURATION"),
         	JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
         	null,textIconButons, textIconButons[0]);
         // The JVM stops here, after the dialog, when the stop-bits value cannot be used on this
         // port.
         System.exit(9);
      }
      else
         getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());

      // The same check as above, applied to the flow-control value.
      pos = MainFrame.FindValue(flowControlDefault.getValue(),getPort().flowControlValues);
      if(pos == -1) {
         String err1 = "";
         err1 = res.getString("The_flow_control")+flowControlDefault.getValue()
         		+res.getString("_got_in_the_MB868MC_500")+res.getString("is_not_allowed_on")+getPort().name;
         String textIconButons[] = new String[] { MainFrame.data.dialogWndAnswerValid[0] };
         JOptionPane.showOptionDialog(null, err1,res.getString("CONFIGURATION"),
         	JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
         	null, textIconButons, textIconButons[0]);
         System.exit(9);
      }
      else
         getPort().flowControlDefault.setValue(flowControlDefault.getValue());
        
      // Applies the port's settings once, after both values have been copied.
      getPort().updateSerialPort();
      
   }
   
   public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public MtcPort getPort() {
		return port;
	}
	public void setPort(MtcPort port) {
		this.port = port;
	}
	/**
	 * The index into MainFrame.data.modemArray that every configuration lookup in this class uses.
	 */
	public int getPosInConfig() {
		return posInConfig;
	}
	public void setPosInConfig(int posInConfig) {
		this.posInConfig = posInConfig;
	}
	
	/**
	 * getType supplies the title of most warning dialogs, so it reads "???" until a type is set.
	 */
	public String getType() {
		return type.getValue();
	}
	public void setType(String type) {
		this.type.setValue(type);
	}
	/**
	 * These five key getters let setPeerDefaultConfig and setNetworkDefaultConfig recognise
	 * serial-port settings among the default fields.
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
   /**
    * Returns a list one longer than peerOperatingModes. Slot 0 is the entry equal to the current
    * operating mode, or null if none matches. For example, modes {"a", "b"} with current mode "b"
    * give {"b", "a", "b"}.
    */
   public String[] getPeerOperatingModes() {
      //peerOperatingModes wont take into account the default value
      String[] tab = new String[peerOperatingModes.length+1];
      tab[0] = null;
      for(int i=1;i<tab.length;i++) {
         tab[i] = peerOperatingModes[i-1];
         // The "" padding from defaultInit also takes part, so a current mode of "" puts "" in
         // slot 0.
         if(tab[i].equals(operatingModeDefault.getValue()))
            tab[0] = tab[i];
      }

      return tab;
   }
   /**
    * The network counterpart of getPeerOperatingModes, built the same way from
    * networkOperatingModes.
    */
   public String[] getNetworkOperatingModes() {
      //networkOperatingModes wont take into account the default value
      String[] tab = new String[networkOperatingModes.length+1];
      tab[0] = null;
      for(int i=1;i<tab.length;i++) {
         tab[i] = networkOperatingModes[i-1];
         if(tab[i].equals(operatingModeDefault.getValue()))
            tab[0] = tab[i];
      }

      return tab;
   }
   /**
    * Parses a list of channel numbers separated by a two-character separator into an array sized
    * by radioChannelMax. Text that does not parse counts as 0. For example, with max "4", "3; 5;
    * x" gives {3, 5, 0, 0}.
    */
   public int[] getScanning(String s) {
      //s is a ";" separated list of channel indexes, one per channel
      String tmp = s; //to be a reduced string
      int pos = -1;
      // An empty or non-numeric radioChannelMax throws NumberFormatException here, before any
      // parsing.
      int nbChannel = Integer.parseInt(radioChannelMax);
      int[] array = new int[nbChannel];
      for(int i=0;i<nbChannel;i++) {
         // Without a separator, the rest of the string is taken as the last item, and the
         // remaining slots parse "" and receive 0.
         pos = tmp.indexOf(";");
         String tmp1;
         if (pos == -1)
            tmp1 = tmp;
         else 
            tmp1 = tmp.substring(0, pos);
         try {
            array[i] = Integer.parseInt(tmp1);
         }catch (Exception ex) {
            //can not convert into an int
            array[i] = 0;
         }
         //set value and check that there is another one (the separator takes two characters)
         if(pos == -1 || tmp.length() >= pos+2)
            tmp = (pos == -1) ? "" : tmp.substring(pos+2);
         else {
            // Reached only when a ';' is the last character, leaving no room for the two-character
            // skip. The slots from i onward are zeroed and the loop stops.
            for(int j=i;j<nbChannel;j++) { //ex: n=8 and i reach 4
               array[j] = 0;
            }
            break;
         }
      }
      return array;
   }
   /**
    * Returns the configured command that enters Hayes mode, or the Hayes register name when the
    * message is empty.
    */
   public String getHayesCommand() {
      ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
      String resu = modemCfg.command.toHayesMessage;
      if(resu.equals("")) 
         resu = modemCfg.command.toHayesRegister;
      return resu;
   }
   /**
    * A case-insensitive substring test on the operating mode's real value, so any mode text
    * containing "server" counts.
    */
   public boolean isServer() {
     String resu = operatingModeDefault.getValue();
     return (resu.toLowerCase().indexOf("server") != -1);
   }
   /**
    * A case-insensitive substring test like isServer. A mode text containing both words makes both
    * methods return true.
    */
   public boolean isClient() {
     String resu = operatingModeDefault.getValue();
     return (resu.toLowerCase().indexOf("client") != -1);
   }
   /**
    * An exact, case-sensitive comparison with the real value "begin with client ID"; the result is
    * also logged.
    */
   public boolean shallAddHeader() {
     boolean resW = (networkClientIdDefault.getValue().equals("begin with client ID"));
     MainFrame.writeInLog("shallAddHeader = "+String.valueOf(resW));
     return resW;
   }
   /**
    * This modem type reports neither master nor slave mode.
    */
   public boolean isMaster() {
     return false;
   }
   public boolean isSlave() {
     return false;
   }
   /**
    * Returns the client id as an int when the mode text contains "addressed" in any case, and -1
    * otherwise or when the id does not parse.
    */
   public int isAddressed() {
     String resu = operatingModeDefault.getValue();
      int clientId=-1;
     if((resu.toLowerCase().indexOf("addressed") != -1)){
         try {
            clientId = Integer.parseInt(clientIdDefault.getValue());
         }catch(Exception ex) {
            clientId = -1;
            MainFrame.writeInLog("Can not return int from string '"+clientIdDefault.getValue()+"'");
         }

     }
     return clientId;
   }
   /**
    * Returns the channel count, or 0 (with a log line) when radioChannelMax does not parse.
    */
   public int getNbChannel() {
      int resu = 0;
      try {
         resu = Integer.parseInt(radioChannelMax);
      }catch (Exception ex) {
      	MainFrame.writeInLog("Can not convert '"+radioChannelMax+"' into an integer");
      }
      return resu;
   }
   /**
    * The getCurrentXxx methods return the live StringWithKey, so a caller that sets its value
    * changes this modem directly.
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
    * Element 1 of the {min, max} list is the inclusive maximum; -1 stands for a bound that does
    * not parse, such as the initial "".
    */
   public int getMaxNetworkId() {
      int resu = -1;
      try {
         resu =  Integer.parseInt(networkNumberValues[1]);
      }catch (Exception ex) {}
      return resu;
   }   
   /**
    * Parses the maximum of clientNumberValues, giving -1 when it does not parse.
    */
   public int getMaxClientId() {
      int resu = -1;
      try {
         resu = Integer.parseInt(clientNumberValues[1]);
      }catch (Exception ex) {}
      return resu;
   }
   /**
    * Parses the maximum of clientIdValues, giving -1 when it does not parse.
    */
   public int getMaxAddressedId() {
      int resu = -1;
      try {
         resu = Integer.parseInt(clientIdValues[1]);
      }catch (Exception ex) {}
      return resu;
   }
   /**
    * Reads the same maximum as getMaxClientId.
    */
   public int getMaxClientCount() {
      int resu = -1;
      try {
         resu = Integer.parseInt(clientNumberValues[1]);
      }catch (Exception ex) {}
      return resu;
   }
   public String getClientIdKey() {
      return clientIdDefault.getKey();
   }
   /**
    * Returns the field as it is, "" unless something has assigned it.
    */
   public String getPeerDefaultMode() {
      return peerOperatingDefault;
   }
   public String getNetworkDefaultMode() {
      return networkOperatingDefault;
   }
   /**
    * Only the real value "numeric header" gives an empty marker; any other value, including null,
    * gives the configured network mark.
    */
   public String getNetworkChar() {
      String s = networkBssCompatibleDefault.getValue();
      if (s==null)
         return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
      else if(s.equals("numeric header"))
         return "";
      else
         return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
   }
   /**
    * Returns the default secured client as an int, or 0 when its value does not parse.
    */
   public int getDefaultDest() {
     String defDest = defaultSecuredClientDefault.getValue();
     int dest;
     try {
       dest = Integer.parseInt(defDest);
     } catch (Exception ex) {
       dest = 0;
     }
     return dest;
   }
   public String getClientId() {
     return clientIdDefault.getValue();
   }
   /**
    * Always -1: this modem type takes no client id from a message.
    */
   public int getClientIdFromMsg(String s) {
     return -1;
   }
   public String getClientQuantity() {
     return clientNumberDefault.getValue();
   }
   /**
    * This modem type has no master/slave acquisition data, so these three methods return null.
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
   /**
    * Returns the array itself, not a copy.
    */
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
    * For every address of the form "ADDR.mask", it takes the whole value of the register whose
    * address is "ADDR", keeps the bits in mask, and shifts them down to bit 0. The result is
    * stored under the dotted address. For example, whole value 44 and mask 12 give 44 & 12 = 12,
    * shifted down twice to 3.
    */
   private void updateByteFields() {
      String[] dotAddresses = getDotAddresses();
      for(int i=0;i<dotAddresses.length;i++) {
         // from dotAddres suppress the .8 (ex) part.  bitRateAddress.8 --> bitRateAddress
         String dotAddr = dotAddresses[i];
         int dotPos = dotAddr.indexOf(".");
         // The part before the first dot names the whole register; that register's own address
         // must match it exactly in getValueFromAddress.
         String addr = dotAddr.substring(0, dotPos);
         String valStr = getValueFromAddress(addr);
         int wholeVal = 0;
         try {
            // The whole value is taken as a number when possible. Otherwise it is taken to be a
            // real name such as "on" and converted to its coded number below.
            wholeVal = Integer.parseInt(valStr);
         }catch (Exception ex) {
            // findes the coded value
            String codedStr = getCodedValueFromAddress(addr, valStr);
            try {
               wholeVal = Integer.parseInt(codedStr);
            }catch (Exception ex2) {
               MainFrame.writeInLog("Can not find a real or a coded value");
               // When neither form gives a number, this bit field keeps its old value and the loop
               // moves on.
               continue;
            }
         }
         // dotAddress is the family name a dot and an integer, we must take off this short byte pattern
         // aPattern is saved in a 4 bytes integer
         int byteMask = Integer.parseInt(dotAddr.substring(dotPos+1));
         int coded = wholeVal&byteMask;
         //field shall be align right, take of the last zero of the field
         while(byteMask%2 == 0) {
            byteMask /= 2;
            coded /= 2;
         }
         // The lists are looked up by the full dotted address, so a bit field can have its own
         // real/coded names.
         String[] codedArray = getCodedValuesFromAddress(dotAddr);
         String[] realArray = getRealValuesFromAddress(dotAddr);
         //we tried to find the address which correspond to byte.pattern, save the address is we had one
         if(realArray != null) { //the real value name is stored rather than the coded value
            int pos = MainFrame.FindValue(coded+"",codedArray);
            if (pos != -1)
               setValueFromAddress(dotAddr, realArray[pos]);
            else
               setValueFromAddress(dotAddr, coded+"");            
         }else  //as the previous "real and coded value" case, we should have used the unit read in the address file
            setValueFromAddress(dotAddr, coded+"");            
      }
   }
   /**
    * Returns, in a fixed order, the addresses that contain a '.'. These are the bit fields
    * updateByteFields must derive.
    */
   public String[] getDotAddresses() {
      // Forty addresses are checked below, each filling at most one slot, so 100 slots are always
      // enough.
      String[] addr = new String[100];
      int posAddr = 0;
      int pos = autoRepeatAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = autoRepeatAddress;
         posAddr++;
      }
      pos = bitRateAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = bitRateAddress;
         posAddr++;
      }   
      pos = standbyAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = standbyAddress;
         posAddr++;
      }
      pos = clientIdAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = clientIdAddress;
         posAddr++;
      }
      pos = clientNumberAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = clientNumberAddress;
         posAddr++;
      }
      pos = compatibilityAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = compatibilityAddress;
         posAddr++;
      }
      pos = configurationAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = configurationAddress;
         posAddr++;
      }   
      pos = dataBitsAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = dataBitsAddress;
         posAddr++;
      }
      pos = defaultSecuredClientAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = defaultSecuredClientAddress;
         posAddr++;
      }
      pos = durationCarrierAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = durationCarrierAddress;
         posAddr++;
      }   
      pos = ea1Address.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = ea1Address;
         posAddr++;
      }
      pos = ea2Address.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = ea2Address;
         posAddr++;
      }
      pos = ea3Address.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = ea3Address;
         posAddr++;
      }
      pos = ea4Address.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = ea4Address;
         posAddr++;
      }
      pos = ea5Address.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = ea5Address;
         posAddr++;
      }
      pos = fillingRateAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = fillingRateAddress;
         posAddr++;
      }
      pos = flowControlAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = flowControlAddress;
         posAddr++;
      }
      pos = networkConfigAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = networkConfigAddress;
         posAddr++;
      }   
      pos = iterationNumberAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = iterationNumberAddress;
         posAddr++;
      }   
      pos = logicPortCfgAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = logicPortCfgAddress;
         posAddr++;
      }
      pos = logicPortsValueAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = logicPortsValueAddress;
         posAddr++;
      }
      pos = networkAckRequiredAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = networkAckRequiredAddress;
         posAddr++;
      }
      pos = networkBssCompatibleAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = networkBssCompatibleAddress;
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
      pos = networkNumberAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = networkNumberAddress;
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
      pos = operatingModeAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = operatingModeAddress;
         posAddr++;
      }   
      pos = parityAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = parityAddress;
         posAddr++;
      }   
      pos = radioChannel2Address.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = radioChannel2Address;
         posAddr++;
      }   
      pos = radioChannelAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = radioChannelAddress;
         posAddr++;
      }   
      pos = repeaterNumberAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = repeaterNumberAddress;
         posAddr++;
      }   
      pos = serialLinkAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = serialLinkAddress;
         posAddr++;
      }   
      pos = stopBitsAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = stopBitsAddress;
         posAddr++;
      }   
      pos = telemetryClientTimeAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = telemetryClientTimeAddress;
         posAddr++;
      }   
      pos = telemetrySrvTimeAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = telemetrySrvTimeAddress;
         posAddr++;
      }   
      pos = timeOutOnSerialAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = timeOutOnSerialAddress;
         posAddr++;
      }   
      pos = transmissionRateAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = transmissionRateAddress;
         posAddr++;
      }   
      pos = RFOutputPowerAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = RFOutputPowerAddress;
         posAddr++;
      }   
      // Copies only the filled slots, so the result has no null tail.
      String[] resArray = new String[posAddr];
      for(int i=0;i<posAddr;i++) {
         resArray[i] = addr[i];
      }
      return resArray;
   }

	public String getValueFromAddress(String addr)
	{
		// The first matching branch wins. When two fields share an address, including the ""
		// default of fields left unset, the earlier field in this chain answers.
		if (addr.equals(autoRepeatAddress)) return autoRepeatDefault.getValue();
		else if (addr.equals(bitRateAddress)) return bitRateDefault.getValue();
		else if (addr.equals(standbyAddress)) return standbyDefault.getValue(); // Standby
		else if (addr.equals(clientIdAddress)) return clientIdDefault.getValue();
		else if (addr.equals(clientNumberAddress)) return clientNumberDefault.getValue();
		else if (addr.equals(compatibilityAddress)) return compatibilityDefault.getValue();
		else if (addr.equals(configurationAddress)) return configurationDefault.getValue();
		else if (addr.equals(dataBitsAddress)) return dataBitsDefault.getValue();
		else if (addr.equals(defaultSecuredClientAddress)) return defaultSecuredClientDefault.getValue();
		else if (addr.equals(durationCarrierAddress)) return durationCarrierDefault.getValue();
		else if (addr.equals(ea1Address)) return ea1Default.getValue();
		else if (addr.equals(ea2Address)) return ea2Default.getValue();
		else if (addr.equals(ea3Address)) return ea3Default.getValue();
		else if (addr.equals(ea4Address)) return ea4Default.getValue();
		else if (addr.equals(ea5Address)) return ea5Default.getValue();
		else if (addr.equals(fillingRateAddress)) return fillingRateDefault.getValue();
		else if (addr.equals(flowControlAddress)) return flowControlDefault.getValue();
		else if (addr.equals(networkConfigAddress)) return networkConfigDefault.getValue(); // Configuration du réseau
		else if (addr.equals(iterationNumberAddress)) return iterationNumberDefault.getValue();
		else if (addr.equals(logicPortCfgAddress)) return logicPortCfgDefault.getValue();
		else if (addr.equals(logicPortsValueAddress)) return logicPortsValueDefault.getValue();
		else if (addr.equals(networkAckRequiredAddress)) return networkAckRequiredDefault.getValue();
		else if (addr.equals(networkBssCompatibleAddress)) return networkBssCompatibleDefault.getValue();
		else if (addr.equals(networkClientIdAddress)) return networkClientIdDefault.getValue();
		else if (addr.equals(networkCrAddress)) return networkCrDefault.getValue();
		else if (addr.equals(networkSendOkAddress)) return networkSendOkDefault.getValue();
		else if (addr.equals(networkNumberAddress)) return networkNumberDefault.getValue();
		else if (addr.equals(networkHeader2Address)) return networkHeader2Default.getValue();
		else if (addr.equals(operatingModeAddress)) return operatingModeDefault.getValue();
		else if (addr.equals(parityAddress)) return parityDefault.getValue();
		else if (addr.equals(radioChannel2Address)) return radioChannel2Default.getValue();
		else if (addr.equals(radioChannelAddress)) return radioChannelDefault.getValue();
		else if (addr.equals(repeaterNumberAddress)) return repeaterNumberDefault.getValue();
		else if (addr.equals(serialLinkAddress)) return serialLinkDefault.getValue();
		else if (addr.equals(stopBitsAddress)) return stopBitsDefault.getValue();
		else if (addr.equals(telemetryClientTimeAddress)) return telemetryClientTimeDefault.getValue();
		else if (addr.equals(telemetrySrvTimeAddress)) return telemetrySrvTimeDefault.getValue();
		else if (addr.equals(timeOutOnSerialAddress)) return timeOutOnSerialDefault.getValue();
		else if (addr.equals(transmissionRateAddress)) return transmissionRateDefault.getValue();
		else if (addr.equals(RFOutputPowerAddress)) return RFOutputPowerDefault.getValue();
		else
		{
			// An unknown address is logged and gives null. updateByteFields then cannot parse a
			// number and falls back to the coded lookup.
			MainFrame.writeInLog("MB868MC_500::getValueFromAddress - @ '" + addr + "' not found in MB868MC_500 modem");
		}
		return null;
	}

	// Conversion d'une valeur réelle en une valeur à stocker dans le modem
	public String getCodedValueFromAddress(String addr, String realValue)
	{
		// Returns null in three cases, with no way for the caller to tell them apart: a range
		// field, a real value missing from the list, or an unknown address. Only the last two are
		// logged.
		int pos;
		if (addr.equals(autoRepeatAddress))
		{
			pos = MainFrame.FindValue(realValue, autoRepeatRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return autoRepeatCodedValues[pos];
		}
		else if (addr.equals(bitRateAddress))
		{
			pos = MainFrame.FindValue(realValue, bitRateRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return bitRateCodedValues[pos];
		}
		else if (addr.equals(standbyAddress)) // Standby
		{
			pos = MainFrame.FindValue(realValue, standbyRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return standbyCodedValues[pos];
		}
		else if (addr.equals(clientIdAddress))
		{
			// Numeric fields have no coded form; null tells the caller to use the number as it is.
			return null;
		}
		else if (addr.equals(clientNumberAddress))
		{
			return null;
		}
		else if (addr.equals(compatibilityAddress))
		{
			pos = MainFrame.FindValue(realValue, compatibilityRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return compatibilityCodedValues[pos];
		}
		else if (addr.equals(configurationAddress))
		{
			pos = MainFrame.FindValue(realValue, configurationRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return configurationCodedValues[pos];
		}
		else if (addr.equals(dataBitsAddress))
		{
			pos = MainFrame.FindValue(realValue, dataBitsRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return dataBitsCodedValues[pos];
		}
		else if (addr.equals(defaultSecuredClientAddress))
		{
			return null;
		}
		else if (addr.equals(durationCarrierAddress))
		{
			return null;
		}
		else if (addr.equals(ea1Address))
		{
			return null;
		}
		else if (addr.equals(ea2Address))
		{
			return null;
		}
		else if (addr.equals(ea3Address))
		{
			return null;
		}
		else if (addr.equals(ea4Address))
		{
			return null;
		}
		else if (addr.equals(ea5Address))
		{
			return null;
		}
		else if (addr.equals(fillingRateAddress))
		{
			return null;
		}
		else if (addr.equals(flowControlAddress))
		{
			pos = MainFrame.FindValue(realValue, flowControlRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return flowControlCodedValues[pos];
		}
		else if (addr.equals(networkConfigAddress)) // Configuration du réseau
		{
			return null;
		}
		else if (addr.equals(iterationNumberAddress))
		{
			return null;
		}
		else if (addr.equals(logicPortCfgAddress))
		{
			return null;
		}
		else if (addr.equals(logicPortsValueAddress))
		{
			return null;
		}
		else if (addr.equals(networkAckRequiredAddress))
		{
			pos = MainFrame.FindValue(realValue, networkAckRequiredRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return networkAckRequiredCodedValues[pos];
		}
		else if (addr.equals(networkBssCompatibleAddress))
		{
			pos = MainFrame.FindValue(realValue, networkBssCompatibleRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return networkBssCompatibleCodedValues[pos];
		}
		else if (addr.equals(networkClientIdAddress))
		{
			pos = MainFrame.FindValue(realValue, networkClientIdRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return networkClientIdCodedValues[pos];
		}
		else if (addr.equals(networkCrAddress))
		{
			pos = MainFrame.FindValue(realValue, networkCrRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return networkCrCodedValues[pos];
		}
		else if (addr.equals(networkSendOkAddress))
		{
			pos = MainFrame.FindValue(realValue, networkSendOkRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return networkSendOkCodedValues[pos];
		}
		else if (addr.equals(networkNumberAddress))
		{
			return null;
		}
		else if (addr.equals(networkHeader2Address))
		{
			pos = MainFrame.FindValue(realValue, networkHeader2RealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return networkHeader2CodedValues[pos];
		}
		else if (addr.equals(operatingModeAddress))
		{
			pos = MainFrame.FindValue(realValue, operatingModeRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return operatingModeCodedValues[pos];
		}
		else if (addr.equals(parityAddress))
		{
			pos = MainFrame.FindValue(realValue, parityRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return parityCodedValues[pos];
		}
		else if (addr.equals(radioChannel2Address))
		{
			return null;
		}
		else if (addr.equals(radioChannelAddress))
		{
			return null;
		}
		else if (addr.equals(repeaterNumberAddress))
		{
			return null;
		}
		else if (addr.equals(serialLinkAddress))
		{
			pos = MainFrame.FindValue(realValue, serialLinkRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return serialLinkCodedValues[pos];
		}
		else if (addr.equals(stopBitsAddress))
		{
			pos = MainFrame.FindValue(realValue, stopBitsRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return stopBitsCodedValues[pos];
		}
		else if (addr.equals(telemetryClientTimeAddress))
		{
			return null;
		}
		else if (addr.equals(telemetrySrvTimeAddress))
		{
			return null;
		}
		else if (addr.equals(timeOutOnSerialAddress))
		{
			return null;
		}
		else if (addr.equals(transmissionRateAddress))
		{
			pos = MainFrame.FindValue(realValue, transmissionRateRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return transmissionRateCodedValues[pos];
		}
		else if (addr.equals(RFOutputPowerAddress))
		{
			pos = MainFrame.FindValue(realValue, RFOutputPowerRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return RFOutputPowerCodedValues[pos];
		}
		else
		{
			MainFrame.writeInLog("MB868MC_500::getCodedValueFromAddress - Address '" + addr + "' not found in MB868MC_500 modem");
		}
		return null;
	}

	public String[] getRealValuesFromAddress(String addr)
	{
		// Returns the live real list for enumerated fields and null for range fields;
		// updateByteFields uses the null to keep a raw number.
		if (addr.equals(autoRepeatAddress)) return autoRepeatRealValues;
		else if (addr.equals(bitRateAddress)) return bitRateRealValues;
		else if (addr.equals(standbyAddress)) return standbyRealValues; // Standby
		else if (addr.equals(clientIdAddress)) return null;
		else if (addr.equals(clientNumberAddress)) return null;
		else if (addr.equals(compatibilityAddress)) return compatibilityRealValues;
		else if (addr.equals(configurationAddress)) return configurationRealValues;
		else if (addr.equals(dataBitsAddress)) return dataBitsRealValues;
		else if (addr.equals(defaultSecuredClientAddress)) return null;
		else if (addr.equals(durationCarrierAddress)) return null;
		else if (addr.equals(ea1Address)) return null;
		else if (addr.equals(ea2Address)) return null;
		else if (addr.equals(ea3Address)) return null;
		else if (addr.equals(ea4Address)) return null;
		else if (addr.equals(ea5Address)) return null;
		else if (addr.equals(fillingRateAddress)) return null;
		else if (addr.equals(flowControlAddress)) return flowControlRealValues;
		else if (addr.equals(networkConfigAddress)) return null; // Configuration du réseau
		else if (addr.equals(iterationNumberAddress)) return null;
		else if (addr.equals(logicPortCfgAddress)) return null;
		else if (addr.equals(logicPortsValueAddress)) return null;
		else if (addr.equals(networkAckRequiredAddress)) return networkAckRequiredRealValues;
		else if (addr.equals(networkBssCompatibleAddress)) return networkBssCompatibleRealValues;
		else if (addr.equals(networkClientIdAddress)) return networkClientIdRealValues;
		else if (addr.equals(networkCrAddress)) return networkCrRealValues;
		else if (addr.equals(networkNumberAddress)) return null;
		else if (addr.equals(networkSendOkAddress)) return networkSendOkRealValues;
		else if (addr.equals(networkHeader2Address)) return networkHeader2RealValues;
		else if (addr.equals(operatingModeAddress)) return operatingModeRealValues;
		else if (addr.equals(parityAddress)) return parityRealValues;
		else if (addr.equals(radioChannel2Address)) return null;
		else if (addr.equals(radioChannelAddress)) return null;
		else if (addr.equals(repeaterNumberAddress)) return null;
		else if (addr.equals(serialLinkAddress)) return serialLinkRealValues;
		else if (addr.equals(stopBitsAddress)) return stopBitsRealValues;
		else if (addr.equals(telemetryClientTimeAddress)) return null;
		else if (addr.equals(telemetrySrvTimeAddress)) return null;
		else if (addr.equals(timeOutOnSerialAddress)) return null;
		else if (addr.equals(transmissionRateAddress)) return transmissionRateRealValues;
		else if (addr.equals(RFOutputPowerAddress)) return RFOutputPowerRealValues;
		else
		{
			MainFrame.writeInLog("MB868MC_500::getRealValuesFromAddress - Address '" + addr + "' not found in MB868MC_500 modem");
		}
		return null;
	}

	public String[] getCodedValuesFromAddress(String addr) {
		// The coded counterpart of getRealValuesFromAddress, with the same null rule for range
		// fields and unknown addresses.
		if ( addr.equals(autoRepeatAddress) ) {
			return autoRepeatCodedValues;
		} else if ( addr.equals(bitRateAddress) ) {
			return bitRateCodedValues;
		} else if ( addr.equals(standbyAddress) ) {
			return standbyCodedValues;
		} else if ( addr.equals(clientIdAddress) ) {
			return null;
		} else if ( addr.equals(clientNumberAddress) ) {
			return null;
		} else if ( addr.equals(compatibilityAddress) ) {
			return compatibilityCodedValues;
		} else if ( addr.equals(configurationAddress) ) {
			return configurationCodedValues;
		} else if ( addr.equals(dataBitsAddress) ) {
			return dataBitsCodedValues;
		} else if ( addr.equals(defaultSecuredClientAddress) ) {
			return null;
		} else if ( addr.equals(durationCarrierAddress) ) {
			return null;
		} else if ( addr.equals(ea1Address) ) {
			return null;
		} else if ( addr.equals(ea2Address) ) {
			return null;
		} else if ( addr.equals(ea3Address) ) {
			return null;
		} else if ( addr.equals(ea4Address) ) {
			return null;
		} else if ( addr.equals(ea5Address) ) {
			return null;
		} else if ( addr.equals(fillingRateAddress) ) {
			return null;
		} else if ( addr.equals(flowControlAddress) ) {
			return flowControlCodedValues;
		} else if ( addr.equals(networkConfigAddress) ) {
			return null;
		} else if ( addr.equals(iterationNumberAddress) ) {
			return null;
		} else if ( addr.equals(logicPortCfgAddress) ) {
			return null;
		} else if ( addr.equals(logicPortsValueAddress) ) {
			return null;
		} else if ( addr.equals(networkAckRequiredAddress) ) {
			return networkAckRequiredCodedValues;
		} else if ( addr.equals(networkBssCompatibleAddress) ) {
			return networkBssCompatibleCodedValues;
		} else if ( addr.equals(networkClientIdAddress) ) {
			return networkClientIdCodedValues;
		} else if ( addr.equals(networkCrAddress) ) {
			return networkCrCodedValues;
		} else if ( addr.equals(networkNumberAddress) ) {
			return null;
		} else if ( addr.equals(networkSendOkAddress) ) {
			return networkSendOkCodedValues;
		} else if ( addr.equals(networkHeader2Address) ) {
			return networkHeader2CodedValues;
		} else if ( addr.equals(operatingModeAddress) ) {
			return operatingModeCodedValues;
		} else if ( addr.equals(parityAddress) ) {
			return parityCodedValues;
		} else if ( addr.equals(radioChannel2Address) ) {
			return null;
		} else if ( addr.equals(radioChannelAddress) ) {
			return null;
		} else if ( addr.equals(repeaterNumberAddress) ) {
			return null;
		} else if ( addr.equals(serialLinkAddress) ) {
			return serialLinkCodedValues;
		} else if ( addr.equals(stopBitsAddress) ) {
			return stopBitsCodedValues;
		} else if ( addr.equals(telemetryClientTimeAddress) ) {
			return null;
		} else if ( addr.equals(telemetrySrvTimeAddress) ) {
			return null;
		} else if ( addr.equals(timeOutOnSerialAddress) ) {
			return null;
		} else if ( addr.equals(transmissionRateAddress) ) {
			return transmissionRateCodedValues;
		} else if ( addr.equals(RFOutputPowerAddress) ) {
			return RFOutputPowerCodedValues;
		} else {
			MainFrame.writeInLog("MB868MC_500::getCodedValuesFromAddress - Address '"+addr+"' not found in MB868MC_500 modem");
			return null;
		}
	}

	public void setValueFromAddress(String addr, String realVal) {
		// Stores into the first field whose address matches, with no check against the allowed
		// lists. An unknown address is only logged.
		if ( addr.equals(autoRepeatAddress) ) {
			autoRepeatDefault.setValue(realVal);
		} else if ( addr.equals(bitRateAddress) ) {
			bitRateDefault.setValue(realVal);
		} else if ( addr.equals(standbyAddress) ) {
			standbyDefault.setValue(realVal);
		} else if ( addr.equals(clientIdAddress) ) {
			clientIdDefault.setValue(realVal);
		} else if ( addr.equals(clientNumberAddress) ) {
			clientNumberDefault.setValue(realVal);
		} else if ( addr.equals(compatibilityAddress) ) {
			compatibilityDefault.setValue(realVal);
		} else if ( addr.equals(configurationAddress) ) {
			configurationDefault.setValue(realVal);
		} else if ( addr.equals(dataBitsAddress) ) {
			dataBitsDefault.setValue(realVal);
		} else if ( addr.equals(defaultSecuredClientAddress) ) {
			defaultSecuredClientDefault.setValue(realVal);
		} else if ( addr.equals(durationCarrierAddress) ) {
			durationCarrierDefault.setValue(realVal);
		} else if ( addr.equals(ea1Address) ) {
			ea1Default.setValue(realVal);
		} else if ( addr.equals(ea2Address) ) {
			ea2Default.setValue(realVal);
		} else if ( addr.equals(ea3Address) ) {
			ea3Default.setValue(realVal);
		} else if ( addr.equals(ea4Address) ) {
			ea4Default.setValue(realVal);
		} else if ( addr.equals(ea5Address) ) {
			ea5Default.setValue(realVal);
		} else if ( addr.equals(fillingRateAddress) ) {
			fillingRateDefault.setValue(realVal);
		} else if ( addr.equals(flowControlAddress) ) {
			flowControlDefault.setValue(realVal);
		} else if ( addr.equals(networkConfigAddress) ) {
			networkConfigDefault.setValue(realVal);
		} else if ( addr.equals(iterationNumberAddress) ) {
			iterationNumberDefault.setValue(realVal);
		} else if ( addr.equals(logicPortCfgAddress) ) {
			logicPortCfgDefault.setValue(realVal);
		} else if ( addr.equals(logicPortsValueAddress) ) {
			logicPortsValueDefault.setValue(realVal);
		} else if ( addr.equals(networkAckRequiredAddress) ) {
			networkAckRequiredDefault.setValue(realVal);
		} else if ( addr.equals(networkBssCompatibleAddress) ) {
			networkBssCompatibleDefault.setValue(realVal);
		} else if ( addr.equals(networkClientIdAddress) ) {
			networkClientIdDefault.setValue(realVal);
		} else if ( addr.equals(networkCrAddress) ) {
			networkCrDefault.setValue(realVal);
		} else if ( addr.equals(networkNumberAddress) ) {
			networkNumberDefault.setValue(realVal);
		} else if ( addr.equals(networkSendOkAddress) ) {
			networkSendOkDefault.setValue(realVal);
		} else if ( addr.equals(networkHeader2Address) ) {
			networkHeader2Default.setValue(realVal);
		} else if ( addr.equals(operatingModeAddress) ) {
			operatingModeDefault.setValue(realVal);
		} else if ( addr.equals(parityAddress) ) {
			parityDefault.setValue(realVal);
		} else if ( addr.equals(radioChannel2Address) ) {
			radioChannel2Default.setValue(realVal);
		} else if ( addr.equals(radioChannelAddress) ) {
			radioChannelDefault.setValue(realVal);
		} else if ( addr.equals(repeaterNumberAddress) ) {
			repeaterNumberDefault.setValue(realVal);
		} else if ( addr.equals(serialLinkAddress) ) {
			serialLinkDefault.setValue(realVal);
		} else if ( addr.equals(stopBitsAddress) ) {
			stopBitsDefault.setValue(realVal);
		} else if ( addr.equals(telemetryClientTimeAddress) ) {
			telemetryClientTimeDefault.setValue(realVal);
		} else if ( addr.equals(telemetrySrvTimeAddress) ) {
			telemetrySrvTimeDefault.setValue(realVal);
		} else if ( addr.equals(timeOutOnSerialAddress) ) {
			timeOutOnSerialDefault.setValue(realVal);
		} else if ( addr.equals(transmissionRateAddress) ) {
			transmissionRateDefault.setValue(realVal);
		} else if ( addr.equals(RFOutputPowerAddress) ) {
			RFOutputPowerDefault.setValue(realVal);
		}  else {
			MainFrame.writeInLog("MB868MC_500::setValueFromAddress - @ '"+addr+"' not found in MB868MC_500 modem");
		}
	}

	public void createModemWindow(MainFrame frm, String title, boolean update) {
		// Position, size and colours come from the modem's configuration entry, with desktop-wide
		// defaults as fallback.
		ConfigModem modemCfg = MainFrame.data.modemArray[this.getPosInConfig()];

		MB868MC_500Window wnd = new MB868MC_500Window(
				frm, frm.windowDesk,
				title, modemCfg.icon,
				this
				);
		// Set before the window is shown, from the update argument.
		wnd.shallBePutInTree = update;
		wnd.setVisible(true);
		
		// A stored height and width of both 0 means no geometry was saved, so all four values are
		// taken from the desktop defaults.
		int x = modemCfg.coord_X;
		int y = modemCfg.coord_Y;
		int height = modemCfg.height;
		int width = modemCfg.width;
		// No stored size: fall back to the default modem window geometry
		if ( (height == 0) && (width == 0) ) {
			x = MainFrame.data.modemWndX;
			y = MainFrame.data.modemWndY;
			height = MainFrame.data.modemWndHeight;
			width = MainFrame.data.modemWndWidth;
		}

		// An empty colour string falls back to the desktop colour; toColor also receives a
		// look-and-feel key as a second argument.
		String bckColor = modemCfg.backgroundColor;
		if ( bckColor.equals("") ) {
			bckColor = MainFrame.data.colorModemBackground;
		}
		
		String forColor = modemCfg.foregroundColor;
		if ( forColor.equals("") ) {
			forColor = MainFrame.data.colorModemForeground;
		}
		
		// The y position is pushed down by the desktop toolbar height, so a stored y of 0 sits
		// just below the toolbar.
		wnd.init(
			x, y + MainFrame.data.desktopToolBarHeight, height, width ,
			MainFrame.toColor(bckColor, "win.3d.backgroundColor"),
			MainFrame.toColor(forColor, "win.3d.lightColor")
			);
		
		// The Integer(1) constraint places the window on layer 1 of windowDesk; it is then
		// registered in the frame's window list.
		frm.windowDesk.add(wnd, new Integer(1));
		frm.putInWindowList(wnd);
	}

	public String getDataFromKeyword(String keyword) {
		// Matches the keyword against each field's key in turn, so the first field with that key
		// wins. Unlike the address lookups, it also covers frequency, serial number, type and
		// version; an unknown key gives null.
		if ( keyword.equals(autoRepeatDefault.getKey()) ) {
			return autoRepeatDefault.getValue();
		} else if ( keyword.equals(bitRateDefault.getKey()) ) {
			return bitRateDefault.getValue();
		} else if ( keyword.equals(standbyDefault.getKey()) ) {
			return standbyDefault.getValue();
		} else if ( keyword.equals(clientIdDefault.getKey()) ) {
			return clientIdDefault.getValue();
		} else if ( keyword.equals(clientNumberDefault.getKey()) ) {
			return clientNumberDefault.getValue();
		} else if ( keyword.equals(compatibilityDefault.getKey()) ) {
			return compatibilityDefault.getValue();
		} else if ( keyword.equals(configurationDefault.getKey()) ) {
			return configurationDefault.getValue();
		} else if ( keyword.equals(dataBitsDefault.getKey()) ) {
			return dataBitsDefault.getValue();
		} else if ( keyword.equals(defaultSecuredClientDefault.getKey()) ) {
			return defaultSecuredClientDefault.getValue();
		} else if ( keyword.equals(durationCarrierDefault.getKey()) ) {
			return durationCarrierDefault.getValue();
		} else if ( keyword.equals(ea1Default.getKey()) ) {
			return ea1Default.getValue();
		} else if ( keyword.equals(ea2Default.getKey()) ) {
			return ea2Default.getValue();
		} else if ( keyword.equals(ea3Default.getKey()) ) {
			return ea3Default.getValue();
		} else if ( keyword.equals(ea4Default.getKey()) ) {
			return ea4Default.getValue();
		} else if ( keyword.equals(ea5Default.getKey()) ) {
			return ea5Default.getValue();
		} else if ( keyword.equals(fillingRateDefault.getKey()) ) {
			return fillingRateDefault.getValue();
		} else if ( keyword.equals(flowControlDefault.getKey()) ) {
			return flowControlDefault.getValue();
		} else if ( keyword.equals(networkConfigDefault.getKey()) ) {
			return networkConfigDefault.getValue();
		} else if ( keyword.equals(frequencyDefault.getKey()) ) {
			return frequencyDefault.getValue();
		} else if ( keyword.equals(iterationNumberDefault.getKey()) ) {
			return iterationNumberDefault.getValue();
		} else if ( keyword.equals(logicPortCfgDefault.getKey()) ) {
			return logicPortCfgDefault.getValue();
		} else if ( keyword.equals(logicPortsValueDefault.getKey()) ) {
			return logicPortsValueDefault.getValue();
		} else if ( keyword.equals(networkAckRequiredDefault.getKey()) ) {
			return networkAckRequiredDefault.getValue();
		} else if ( keyword.equals(networkBssCompatibleDefault.getKey()) ) {
			return networkBssCompatibleDefault.getValue();
		} else if ( keyword.equals(networkClientIdDefault.getKey()) ) {
			return networkClientIdDefault.getValue();
		} else if ( keyword.equals(networkCrDefault.getKey()) ) {
			return networkCrDefault.getValue();
		} else if ( keyword.equals(networkNumberDefault.getKey()) ) {
			return networkNumberDefault.getValue();
		} else if ( keyword.equals(networkSendOkDefault.getKey()) ) {
			return networkSendOkDefault.getValue();
		} else if ( keyword.equals(networkHeader2Default.getKey()) ) {
			return networkHeader2Default.getValue();
		} else if ( keyword.equals(operatingModeDefault.getKey()) ) {
			return operatingModeDefault.getValue();
		} else if ( keyword.equals(parityDefault.getKey()) ) {
			return parityDefault.getValue();
		} else if ( keyword.equals(radioChannelDefault.getKey()) ) {
			return radioChannelDefault.getValue();
		} else if ( keyword.equals(radioChannel2Default.getKey()) ) {
			return radioChannel2Default.getValue();
		} else if ( keyword.equals(repeaterNumberDefault.getKey()) ) {
			return repeaterNumberDefault.getValue();
		} else if ( keyword.equals(serialLinkDefault.getKey()) ) {
			return serialLinkDefault.getValue();
		} else if ( keyword.equals(serialNumber.getKey()) ) {
			return serialNumber.getValue();
		} else if ( keyword.equals(stopBitsDefault.getKey()) ) {
			return stopBitsDefault.getValue();
		} else if ( keyword.equals(telemetryClientTimeDefault.getKey()) ) {
			return telemetryClientTimeDefault.getValue();
		} else if ( keyword.equals(telemetrySrvTimeDefault.getKey()) ) {
			return telemetrySrvTimeDefault.getValue();
		} else if ( keyword.equals(timeOutOnSerialDefault.getKey()) ) {
			return timeOutOnSerialDefault.getValue();
		} else if ( keyword.equals(transmissionRateDefault.getKey()) ) {
			return transmissionRateDefault.getValue();
		} else if ( keyword.equals(RFOutputPowerDefault.getKey()) ) {
			return RFOutputPowerDefault.getValue();
		} else if ( keyword.equals(type.getKey()) ) {
			return type.getValue();
		} else if ( keyword.equals(version.getKey()) ) {
			return version.getValue();
		} else {
			MainFrame.writeInLog("MB868MC_500::getDataFromKeyword - key '"+keyword+"' not found in MB868MC_500 modem");
			return null;
		}
	}

	/**
	 * Sets the value of the field matching the keyword.
	 *
	 * @param keyword the keyword
	 * @param data the data
	 */
	public void setDataFromKeyword(String keyword, String data) {
 		// Stores data as it is, with no check against the real list or the {min, max} bounds; an
 		// unknown key is only logged.
 		if (keyword.equals(autoRepeatDefault.getKey())) autoRepeatDefault.setValue(data);
		else if (keyword.equals(bitRateDefault.getKey())) bitRateDefault.setValue(data);
		else if (keyword.equals(standbyDefault.getKey())) standbyDefault.setValue(data);
		else if (keyword.equals(clientIdDefault.getKey())) clientIdDefault.setValue(data);
		else if (keyword.equals(clientNumberDefault.getKey())) clientNumberDefault.setValue(data);
		else if (keyword.equals(compatibilityDefault.getKey())) compatibilityDefault.setValue(data);
		else if (keyword.equals(configurationDefault.getKey())) configurationDefault.setValue(data);
		else if (keyword.equals(dataBitsDefault.getKey())) dataBitsDefault.setValue(data);
		else if (keyword.equals(defaultSecuredClientDefault.getKey())) defaultSecuredClientDefault.setValue(data);
		else if (keyword.equals(durationCarrierDefault.getKey())) durationCarrierDefault.setValue(data);
		else if (keyword.equals(ea1Default.getKey())) ea1Default.setValue(data);
		else if (keyword.equals(ea2Default.getKey())) ea2Default.setValue(data);
		else if (keyword.equals(ea3Default.getKey())) ea3Default.setValue(data);
		else if (keyword.equals(ea4Default.getKey())) ea4Default.setValue(data);
		else if (keyword.equals(ea5Default.getKey())) ea5Default.setValue(data);
		else if (keyword.equals(fillingRateDefault.getKey())) fillingRateDefault.setValue(data);
		else if (keyword.equals(flowControlDefault.getKey())) flowControlDefault.setValue(data);
		else if (keyword.equals(networkConfigDefault.getKey())) networkConfigDefault.setValue(data);
		else if (keyword.equals(frequencyDefault.getKey())) frequencyDefault.setValue(data);
		else if (keyword.equals(iterationNumberDefault.getKey())) iterationNumberDefault.setValue(data);
		else if (keyword.equals(logicPortCfgDefault.getKey())) logicPortCfgDefault.setValue(data);
		else if (keyword.equals(logicPortsValueDefault.getKey())) logicPortsValueDefault.setValue(data);
		else if (keyword.equals(networkAckRequiredDefault.getKey())) networkAckRequiredDefault.setValue(data);
		else if (keyword.equals(networkBssCompatibleDefault.getKey())) networkBssCompatibleDefault.setValue(data);
		else if (keyword.equals(networkClientIdDefault.getKey())) networkClientIdDefault.setValue(data);
		else if (keyword.equals(networkCrDefault.getKey())) networkCrDefault.setValue(data);
		else if (keyword.equals(networkNumberDefault.getKey())) networkNumberDefault.setValue(data);
		else if (keyword.equals(networkSendOkDefault.getKey())) networkSendOkDefault.setValue(data);
		else if (keyword.equals(networkHeader2Default.getKey())) networkHeader2Default.setValue(data);
		else if (keyword.equals(operatingModeDefault.getKey())) operatingModeDefault.setValue(data);
		else if (keyword.equals(parityDefault.getKey())) parityDefault.setValue(data);
		else if (keyword.equals(radioChannelDefault.getKey())) radioChannelDefault.setValue(data);
		else if (keyword.equals(radioChannel2Default.getKey())) radioChannel2Default.setValue(data);
		else if (keyword.equals(repeaterNumberDefault.getKey())) repeaterNumberDefault.setValue(data);
		else if (keyword.equals(serialLinkDefault.getKey())) serialLinkDefault.setValue(data);
		else if (keyword.equals(serialNumber.getKey())) serialNumber.setValue(data);
		else if (keyword.equals(stopBitsDefault.getKey())) stopBitsDefault.setValue(data);
		else if (keyword.equals(telemetryClientTimeDefault.getKey())) telemetryClientTimeDefault.setValue(data);
		else if(keyword.equals(telemetrySrvTimeDefault.getKey())) telemetrySrvTimeDefault.setValue(data);
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) timeOutOnSerialDefault.setValue(data);
		else if (keyword.equals(transmissionRateDefault.getKey())) transmissionRateDefault.setValue(data);
		else if (keyword.equals(RFOutputPowerDefault.getKey())) RFOutputPowerDefault.setValue(data);
		else if (keyword.equals(type.getKey())) type.setValue(data);
		else if (keyword.equals(version.getKey())) version.setValue(data);
		else MainFrame.writeInLog("MB868MC_500::setDataFromKeyword - key '"+keyword+"' not found in MB868MC_500 modem");
	}


	/**
	 * Gets the values from keyword.
	 *
	 * @param keyword the keyword
	 * @return the values from keyword
	 */
	public String [] getValuesFromKeyword(String keyword) {
 		// Returns the real list for enumerated fields and the two-element {min, max} list for
 		// range fields, so the caller must know which kind the keyword is.
 		if (keyword.equals(autoRepeatDefault.getKey())) return autoRepeatRealValues;
		else if (keyword.equals(bitRateDefault.getKey())) return bitRateRealValues;
		else if (keyword.equals(standbyDefault.getKey())) return standbyRealValues;
		else if (keyword.equals(clientIdDefault.getKey())) return clientIdValues;
		else if (keyword.equals(clientNumberDefault.getKey())) return clientNumberValues;
		else if (keyword.equals(compatibilityDefault.getKey())) return compatibilityRealValues;
		else if (keyword.equals(configurationDefault.getKey())) return configurationRealValues;
		else if (keyword.equals(dataBitsDefault.getKey())) return dataBitsRealValues;
		else if (keyword.equals(defaultSecuredClientDefault.getKey())) return defaultSecuredClientValues;
		else if (keyword.equals(durationCarrierDefault.getKey())) return durationCarrierValues;
		else if (keyword.equals(ea1Default.getKey())) return ea1Values;
		else if (keyword.equals(ea2Default.getKey())) return ea2Values;
		else if (keyword.equals(ea3Default.getKey())) return ea3Values;
		else if (keyword.equals(ea4Default.getKey())) return ea4Values;
		else if (keyword.equals(ea5Default.getKey())) return ea5Values;
		else if (keyword.equals(fillingRateDefault.getKey())) return fillingRateValues;
		else if (keyword.equals(flowControlDefault.getKey())) return flowControlRealValues;
		else if (keyword.equals(networkConfigDefault.getKey())) return networkConfigValues;
		else if (keyword.equals(iterationNumberDefault.getKey())) return iterationNumberValues;
		else if (keyword.equals(logicPortCfgDefault.getKey())) return logicPortCfgValues;
		else if (keyword.equals(logicPortsValueDefault.getKey())) return logicPortsValueValues;
		else if (keyword.equals(networkAckRequiredDefault.getKey())) return networkAckRequiredRealValues;
		else if (keyword.equals(networkBssCompatibleDefault.getKey())) return networkBssCompatibleRealValues;
		else if (keyword.equals(networkClientIdDefault.getKey())) return networkClientIdRealValues;
		else if (keyword.equals(networkCrDefault.getKey())) return networkCrRealValues;
		else if (keyword.equals(networkNumberDefault.getKey())) return networkNumberValues;
		else if (keyword.equals(networkSendOkDefault.getKey())) return networkSendOkRealValues;
		else if (keyword.equals(networkHeader2Default.getKey())) return networkHeader2RealValues;
		else if (keyword.equals(operatingModeDefault.getKey())) return operatingModeRealValues;
		else if (keyword.equals(parityDefault.getKey())) return parityRealValues;
		else if (keyword.equals(radioChannelDefault.getKey())) {
			// Builds a fresh list of the channel numbers. For example, radioChannelMax "3" gives
			// {"0", "1", "2"}.
			int tabLen=Integer.parseInt(radioChannelMax);
			String []array=new String[tabLen];
			for (int i=0;i<tabLen;i++) {
				array[i]=Integer.toString(i);
			}
			return array;
		}
		else if (keyword.equals(radioChannel2Default.getKey())) {
			int tabLen=Integer.parseInt(radioChannel2Max);
			String []array=new String[tabLen];
			for (int i=0;i<tabLen;i++) {
				array[i]=Integer.toString(i);
			}
			return array;
		}
		else if (keyword.equals(repeaterNumberDefault.getKey())) return repeaterNumberValues;
		else if (keyword.equals(serialLinkDefault.getKey())) return serialLinkRealValues;
		else if (keyword.equals(serialNumber.getKey())) {
			// These keywords have no list of allowed values; they are logged and give null.
			MainFrame.writeInLog("MB868MC_500::getValuesFromKeyword shall not ask for "+keyword);
			return null;
		}
		else if (keyword.equals(stopBitsDefault.getKey())) return stopBitsRealValues;
		else if (keyword.equals(telemetryClientTimeDefault.getKey())) return telemetryClientTimeValues;
		else if (keyword.equals(telemetrySrvTimeDefault.getKey())) return telemetrySrvTimeValues;
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
			MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(transmissionRateDefault.getKey())) return transmissionRateRealValues;
		else if (keyword.equals(RFOutputPowerDefault.getKey())) return RFOutputPowerRealValues;
		else if (keyword.equals(type.getKey())) {
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(version.getKey())) {
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		else {
			MainFrame.writeInLog("MB868MC_500::getValuesFromKeyword - key '"+keyword+"' not found in MB868MC_500 modem");
			return null;
		}
	}
	
	/**
	 * Gets the coded values from keyword.
	 *
	 * @param keyword the keyword
	 * @return the coded values from keyword
	 */
	public String [] getCodedValuesFromKeyword(String keyword) {
		// Returns coded lists only for enumerated fields; range fields and the refused keywords
		// give null.
		if (keyword.equals(autoRepeatDefault.getKey())) return autoRepeatCodedValues;
		else if (keyword.equals(bitRateDefault.getKey())) return bitRateCodedValues;
		else if (keyword.equals(standbyDefault.getKey())) return standbyCodedValues;
		else if (keyword.equals(clientIdDefault.getKey())) return null;
		else if (keyword.equals(clientNumberDefault.getKey())) return null;
		else if (keyword.equals(compatibilityDefault.getKey())) return compatibilityCodedValues;
		else if (keyword.equals(configurationDefault.getKey())) return configurationCodedValues;
		else if (keyword.equals(dataBitsDefault.getKey())) return dataBitsCodedValues;
		else if (keyword.equals(defaultSecuredClientDefault.getKey())) return null;
		else if (keyword.equals(durationCarrierDefault.getKey())) return null;
		else if (keyword.equals(ea1Default.getKey())) return null;
		else if (keyword.equals(ea2Default.getKey())) return null;
		else if (keyword.equals(ea3Default.getKey())) return null;
		else if (keyword.equals(ea4Default.getKey())) return null;
		else if (keyword.equals(ea5Default.getKey())) return null;
		else if (keyword.equals(fillingRateDefault.getKey())) return null;
		else if (keyword.equals(flowControlDefault.getKey())) return flowControlCodedValues;
		else if (keyword.equals(networkConfigDefault.getKey())) return null;
		else if (keyword.equals(iterationNumberDefault.getKey())) return null;
		else if (keyword.equals(logicPortCfgDefault.getKey())) return null;
		else if (keyword.equals(logicPortsValueDefault.getKey())) return null;
		else if (keyword.equals(networkAckRequiredDefault.getKey())) return networkAckRequiredCodedValues;
		else if (keyword.equals(networkBssCompatibleDefault.getKey())) return networkBssCompatibleCodedValues;
		else if (keyword.equals(networkClientIdDefault.getKey())) return networkClientIdCodedValues;
		else if (keyword.equals(networkCrDefault.getKey())) return networkCrCodedValues;
		else if (keyword.equals(networkNumberDefault.getKey())) return null;
		else if (keyword.equals(networkSendOkDefault.getKey())) return networkSendOkCodedValues;
		else if (keyword.equals(networkHeader2Default.getKey())) return networkHeader2CodedValues;
		else if (keyword.equals(operatingModeDefault.getKey())) return operatingModeCodedValues;
		else if (keyword.equals(parityDefault.getKey())) return parityCodedValues;
		else if (keyword.equals(radioChannelDefault.getKey())) return null;
		else if (keyword.equals(radioChannel2Default.getKey())) return null;
		else if (keyword.equals(repeaterNumberDefault.getKey())) return null;
		else if (keyword.equals(serialLinkDefault.getKey())) return serialLinkCodedValues;
		else if (keyword.equals(serialNumber.getKey())) {
			MainFrame.writeInLog("MB868MC_500::getValuesFromKeyword shall not ask for "+keyword);
			return null;
		}
		else if (keyword.equals(stopBitsDefault.getKey())) return stopBitsCodedValues;
		else if (keyword.equals(telemetryClientTimeDefault.getKey())) return null;
		else if (keyword.equals(telemetrySrvTimeDefault.getKey())) return null;
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
			MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(transmissionRateDefault.getKey())) return transmissionRateCodedValues;
		else if (keyword.equals(RFOutputPowerDefault.getKey())) return RFOutputPowerCodedValues;
		else if (keyword.equals(type.getKey())) {
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(version.getKey())) {
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		else MainFrame.writeInLog("MB868MC_500::getCodedValuesFromKeyword - key '"+keyword+"' not found in MB868MC_500 modem");
		return null;
	}

  public String getAddressFromKeyword(String keyword)
  {
    // Maps a field key to its register address. It returns null, with a log line, for serial
    // number, type, version and any unknown key, including frequency.
    if (keyword.equals(autoRepeatDefault.getKey()))
      return(autoRepeatAddress);

    else
    if (keyword.equals(bitRateDefault.getKey()))
      return(bitRateAddress);

    else
    if (keyword.equals(standbyDefault.getKey()))
      return(standbyAddress);

    else
    if (keyword.equals(clientIdDefault.getKey()))
      return(clientIdAddress);

    else
    if (keyword.equals(clientNumberDefault.getKey()))
      return(clientNumberAddress);

    else
    if (keyword.equals(compatibilityDefault.getKey()))
      return(compatibilityAddress);

    else
    if (keyword.equals(configurationDefault.getKey()))
      return(configurationAddress);

    else
    if (keyword.equals(dataBitsDefault.getKey()))
      return(dataBitsAddress);

    else
    if (keyword.equals(defaultSecuredClientDefault.getKey()))
      return(defaultSecuredClientAddress);

    else
    if (keyword.equals(durationCarrierDefault.getKey()))
      return(durationCarrierAddress);

    else
    if (keyword.equals(ea1Default.getKey()))
      return(ea1Address);

    else
    if (keyword.equals(ea2Default.getKey()))
      return(ea2Address);

    else
    if (keyword.equals(ea3Default.getKey()))
      return(ea3Address);

    else
    if (keyword.equals(ea4Default.getKey()))
      return(ea4Address);

    else
    if (keyword.equals(ea5Default.getKey()))
      return(ea5Address);

    else
    if (keyword.equals(fillingRateDefault.getKey()))
      return(fillingRateAddress);

    else
    if (keyword.equals(flowControlDefault.getKey()))
      return(flowControlAddress);

    else
    if (keyword.equals(networkConfigDefault.getKey()))
      return(networkConfigAddress);

    else
    if (keyword.equals(iterationNumberDefault.getKey()))
      return(iterationNumberAddress);

    else
    if (keyword.equals(logicPortCfgDefault.getKey()))
      return(logicPortCfgAddress);

    else
    if (keyword.equals(logicPortsValueDefault.getKey()))
      return(logicPortsValueAddress);

    else
    if (keyword.equals(networkAckRequiredDefault.getKey()))
      return(networkAckRequiredAddress);

    else
    if (keyword.equals(networkBssCompatibleDefault.getKey()))
      return(networkBssCompatibleAddress);

    else
    if (keyword.equals(networkClientIdDefault.getKey()))
      return(networkClientIdAddress);

    else
    if (keyword.equals(networkCrDefault.getKey()))
      return(networkCrAddress);

    else
    if (keyword.equals(networkNumberDefault.getKey()))
      return(networkNumberAddress);

    else
    if (keyword.equals(networkSendOkDefault.getKey()))
      return(networkSendOkAddress);

    else
    if (keyword.equals(networkHeader2Default.getKey()))
      return(networkHeader2Address);

    else
    if (keyword.equals(operatingModeDefault.getKey()))
      return(operatingModeAddress);

    else
    if (keyword.equals(parityDefault.getKey()))
      return(parityAddress);

    else
    if (keyword.equals(radioChannelDefault.getKey()))
      return(radioChannelAddress);

    else
    if (keyword.equals(radioChannel2Default.getKey()))
      return(radioChannel2Address);

    else
    if (keyword.equals(repeaterNumberDefault.getKey()))
      return(repeaterNumberAddress);

    else
    if (keyword.equals(serialLinkDefault.getKey()))
      return(serialLinkAddress);

    else
    if (keyword.equals(serialNumber.getKey()))
    {
      MainFrame.writeInLog("serial_number address shall never been asked");
      return(null);
    }

    else
    if (keyword.equals(stopBitsDefault.getKey()))
      return(stopBitsAddress);

    else
    if (keyword.equals(telemetryClientTimeDefault.getKey()))
      return(telemetryClientTimeAddress);

    else
    if (keyword.equals(telemetrySrvTimeDefault.getKey()))
      return(telemetrySrvTimeAddress);

    else
    if (keyword.equals(timeOutOnSerialDefault.getKey()))
      return(timeOutOnSerialAddress);

    else
    if (keyword.equals(transmissionRateDefault.getKey()))
      return(transmissionRateAddress);

    else
    if (keyword.equals(RFOutputPowerDefault.getKey()))
      return(RFOutputPowerAddress);

    else
    if (keyword.equals(type.getKey()))
    {
      MainFrame.writeInLog("type address shall never be asked");
      return(null);
    }

    else
    if (keyword.equals(version.getKey()))
    {
      MainFrame.writeInLog("version address shall never be asked");
      return(null);
    }

    MainFrame.writeInLog("MB868MC_500::getAddressFromKeyword - key '"+keyword+"' not found in MB868MC_500 modem");

    return(null);
  }


  public String getCodedFromKeyword(String keyword, String fieldValue)
  {
    // Converts a real value to the coded value sent to the modem. null covers range fields, a real
    // value missing from the list, and unknown keys.
    int idx;


    // The same real-to-coded lookup as getCodedValueFromAddress, but keyed by keyword instead of
    // address.
    if (keyword.equals(autoRepeatDefault.getKey()))
    {
      idx = MainFrame.FindValue(fieldValue, autoRepeatRealValues);
      if (idx == -1)
      {
        MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
        return(null);
      }

      else
        return(autoRepeatCodedValues[idx]);
    }

    else
    if (keyword.equals(bitRateDefault.getKey()))
    {
      idx = MainFrame.FindValue(fieldValue, bitRateRealValues);
      if (idx == -1)
      {
        MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
        return(null);
      }

      else
        return(bitRateCodedValues[idx]);
    }

    else
    if (keyword.equals(standbyDefault.getKey()))
    {
      idx = MainFrame.FindValue(fieldValue, standbyRealValues);
      if (idx == -1)
      {
        MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
        return(null);
      }

      else
        return(standbyCodedValues[idx]);
    }

    else
    if (keyword.equals(clientIdDefault.getKey()))
      return(null);

    else
    if (keyword.equals(clientNumberDefault.getKey()))
      return(null);

    else
    if (keyword.equals(compatibilityDefault.getKey()))
    {
      idx = MainFrame.FindValue(fieldValue, compatibilityRealValues);
      if (idx == -1)
      {
        MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
        return(null);
      }

      else
        return(compatibilityCodedValues[idx]);
    }

    else
    if (keyword.equals(configurationDefault.getKey()))
    {
      idx = MainFrame.FindValue(fieldValue, configurationRealValues);
      if (idx == -1)
      {
        MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
        return(null);
      }

      else
        return(configurationCodedValues[idx]);
    }

    else
    if (keyword.equals(dataBitsDefault.getKey()))
    {
      idx = MainFrame.FindValue(fieldValue, dataBitsRealValues);
      if (idx == -1)
      {
        MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
        return(null);
      }

      else
        return(dataBitsCodedValues[idx]);
    }

    else
    if (keyword.equals(defaultSecuredClientDefault.getKey()))
      return(null);

    else
    if (keyword.equals(durationCarrierDefault.getKey()))
      return(null);

    else
    if (keyword.equals(ea1Default.getKey()))
      return(null);

    else
    if (keyword.equals(ea2Default.getKey()))
      return(null);

    else
    if (keyword.equals(ea3Default.getKey()))
      return(null);

    else
    if (keyword.equals(ea4Default.getKey()))
      return(null);

    else
    if (keyword.equals(ea5Default.getKey()))
      return(null);

    else
    if (keyword.equals(fillingRateDefault.getKey()))
      return(null);

    else
    if (keyword.equals(flowControlDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, flowControlRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(flowControlCodedValues[idx]);
    }

    else
    if (keyword.equals(networkConfigDefault.getKey()))
      return(null);

    else
    if (keyword.equals(iterationNumberDefault.getKey()))
      return(null);

    else
    if (keyword.equals(logicPortCfgDefault.getKey()))
      return(null);

    else
    if (keyword.equals(logicPortsValueDefault.getKey()))
      return(null);

    else
    if (keyword.equals(networkAckRequiredDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, networkAckRequiredRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(networkAckRequiredCodedValues[idx]);
    }

    else
    if (keyword.equals(networkBssCompatibleDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, networkBssCompatibleRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(networkBssCompatibleCodedValues[idx]);
    }

    else
    if (keyword.equals(networkClientIdDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, networkClientIdRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(networkClientIdCodedValues[idx]);
    }

    else
    if (keyword.equals(networkCrDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, networkCrRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(networkCrCodedValues[idx]);
    }

    else
    if (keyword.equals(networkNumberDefault.getKey()))
      return(null);

    else
    if (keyword.equals(networkSendOkDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, networkSendOkRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(networkSendOkCodedValues[idx]);
    }

    else
    if (keyword.equals(networkHeader2Default.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, networkHeader2RealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(networkHeader2CodedValues[idx]);
    }

    else
    if (keyword.equals(operatingModeDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, operatingModeRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(operatingModeCodedValues[idx]);
    }

    else
    if (keyword.equals(parityDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, parityRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(parityCodedValues[idx]);
    }

    else
    if (keyword.equals(radioChannelDefault.getKey()))
      return(null);

    else
    if (keyword.equals(radioChannel2Default.getKey()))
      return(null);

    else
    if (keyword.equals(repeaterNumberDefault.getKey()))
      return(null);

    else
    if (keyword.equals(serialLinkDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, serialLinkRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(serialLinkCodedValues[idx]);
    }

    else
    if (keyword.equals(serialNumber.getKey()))
      return(null);

    else
    if (keyword.equals(stopBitsDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, stopBitsRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(stopBitsCodedValues[idx]);
    }

    else
    if (keyword.equals(telemetryClientTimeDefault.getKey()))
      return(null);

    else
    if (keyword.equals(telemetrySrvTimeDefault.getKey()))
      return(null);

    else
    if (keyword.equals(timeOutOnSerialDefault.getKey()))
      return(null);

    else
    if (keyword.equals(transmissionRateDefault.getKey()))
    {
       idx = MainFrame.FindValue(fieldValue, transmissionRateRealValues);
       if (idx == -1)
       {
         MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
         return(null);
       }

       else
         return(transmissionRateCodedValues[idx]);
    }

    else
    if (keyword.equals(RFOutputPowerDefault.getKey()))
    {
       idx = MainFrame.FindValue(fieldValue, RFOutputPowerRealValues);
       if (idx == -1)
       {
         MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
         return(null);
       }

       else
         return(RFOutputPowerCodedValues[idx]);
    }

    else
    if (keyword.equals(type.getKey()))
      return(null);

    else
    if (keyword.equals(version.getKey()))
      return(null);

    // Range fields, serial number, type and version return null before reaching this line; only
    // truly unknown keys are logged here.
    MainFrame.writeInLog("MB868MC_500::getCodedFromKeyword - key '"+keyword+"' not found in MB868MC_500 modem");
    return(null);
  }


    /******************* TAG : MODEM-SESSION ******************/

    /** on vérifie la valeur entrée dans une fenetre destinee a la session modem
    */

    public boolean  checkValueFromKeyword (String keyword , String fieldValue)
    {
        // The text is parsed before the keyword is examined, so non-numeric input throws
        // NumberFormatException even for a keyword not handled below.
        int  test = Integer.parseInt(fieldValue);

        // Range checks are inclusive at both ends. For example, with clientIdValues {"1", "10"},
        // 10 passes and 11 fails.
        if(keyword.equals(clientIdDefault.getKey()))
        {
            int min = Integer.parseInt(clientIdValues[0]);
            int max = Integer.parseInt(clientIdValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
        
        if(keyword.equals(clientNumberDefault.getKey()))
        {
            int min = Integer.parseInt(clientNumberValues[0]);
            int max = Integer.parseInt(clientNumberValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
        
        if(keyword.equals(networkConfigDefault.getKey()))
        {
            int min = Integer.parseInt(networkConfigValues[0]);
            int max = Integer.parseInt(networkConfigValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
        
        if(keyword.equals(defaultSecuredClientDefault.getKey()))
        {
            int min = Integer.parseInt(defaultSecuredClientValues[0]);
            int max = Integer.parseInt(defaultSecuredClientValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }

        if(keyword.equals(durationCarrierDefault.getKey()))
        {
            int min = Integer.parseInt(durationCarrierValues[0]);
            int max = Integer.parseInt(durationCarrierValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }        

        if(keyword.equals(ea1Default.getKey()))
        {
            int min = Integer.parseInt(ea1Values[0]);
            int max = Integer.parseInt(ea1Values[1]);
            if(test >= min && test <= max) return true;
            return false;
        }

        if(keyword.equals(ea2Default.getKey()))
        {
            int min = Integer.parseInt(ea2Values[0]);
            int max = Integer.parseInt(ea2Values[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
         
        if(keyword.equals(ea3Default.getKey()))
        {
            int min = Integer.parseInt(ea3Values[0]);
            int max = Integer.parseInt(ea3Values[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
         
        if(keyword.equals(ea4Default.getKey()))
        {
            int min = Integer.parseInt(ea4Values[0]);
            int max = Integer.parseInt(ea4Values[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
                     
        if(keyword.equals(ea5Default.getKey()))
        {
            int min = Integer.parseInt(ea5Values[0]);
            int max = Integer.parseInt(ea5Values[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
         
         if(keyword.equals(fillingRateDefault.getKey()))
        {
            int min = Integer.parseInt(fillingRateValues[0]);
            int max = Integer.parseInt(fillingRateValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
        
        if(keyword.equals(iterationNumberDefault.getKey()))
        {
            int min = Integer.parseInt(iterationNumberValues[0]);
            int max = Integer.parseInt(iterationNumberValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        } 
        
        if(keyword.equals(logicPortCfgDefault.getKey()))
        {
            int min = Integer.parseInt(logicPortCfgValues[0]);
            int max = Integer.parseInt(logicPortCfgValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
        
        if(keyword.equals(logicPortsValueDefault.getKey()))
        {
            int min = Integer.parseInt(logicPortsValueValues[0]);
            int max = Integer.parseInt(logicPortsValueValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
        
        if(keyword.equals(networkNumberDefault.getKey()))
        {
            int min = Integer.parseInt(networkNumberValues[0]);
            int max = Integer.parseInt(networkNumberValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }

        // Channels have an exclusive upper bound. With radioChannelMax "8", values 0 to 7 pass and
        // 8 fails.
        if(keyword.equals(radioChannelDefault.getKey()))
        {
            int min = 0;
            int max = Integer.parseInt(radioChannelMax);
            if(test >= min && test < max) return true;
            return false;
        }

        if(keyword.equals(radioChannel2Default.getKey()))
        {
            int min = 0;
            int max = Integer.parseInt(radioChannel2Max);
            if(test >= min && test < max) return true;
            return false;
        }
         
        
        if(keyword.equals(repeaterNumberDefault.getKey()))
        {
            int min = Integer.parseInt(repeaterNumberValues[0]);
            int max = Integer.parseInt(repeaterNumberValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }            

        if(keyword.equals(telemetryClientTimeDefault.getKey()))
        {
            int min = Integer.parseInt(telemetryClientTimeValues[0]);
            int max = Integer.parseInt(telemetryClientTimeValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }          
        
        if(keyword.equals(telemetrySrvTimeDefault.getKey()))
        {
            int min = Integer.parseInt(telemetrySrvTimeValues[0]);
            int max = Integer.parseInt(telemetrySrvTimeValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        } 
        
        if(keyword.equals(timeOutOnSerialDefault.getKey()))
        {
            int min = Integer.parseInt(timeOutOnSerialValues[0]);
            int max = Integer.parseInt(timeOutOnSerialValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }                
        
        // An unhandled keyword, such as any enumerated field, is logged and treated as invalid.
        MainFrame.writeInLog ("MB868MC_500::checkValueFromKeyword does not handle '"+keyword+"' data : can not check the value");
        return false;
    }    



    public int getMinFromKeyword(String keyword)
    {    	
    	// Returns the inclusive lower bound for range keywords, fixed at 0 for both radio
    	// channels. An unhandled keyword is logged and also gives 0.
    	if(keyword.equals(clientIdDefault.getKey()))
    	 return Integer.parseInt(clientIdValues[0]);
         
    	if(keyword.equals(clientNumberDefault.getKey()))
    	 return Integer.parseInt(clientNumberValues[0]);
         
    	if(keyword.equals(networkConfigDefault.getKey()))
       	 return Integer.parseInt(networkConfigValues[0]);        

    	if(keyword.equals(defaultSecuredClientDefault.getKey()))
       	 return Integer.parseInt(defaultSecuredClientValues[0]);
         
        if(keyword.equals(durationCarrierDefault.getKey()))
       	 return Integer.parseInt(durationCarrierValues[0]);   
        
        if(keyword.equals(ea1Default.getKey()))
           	 return Integer.parseInt(ea1Values[0]);    
        
        if(keyword.equals(ea2Default.getKey()))
           	 return Integer.parseInt(ea2Values[0]);  
        
        if(keyword.equals(ea3Default.getKey()))
           	 return Integer.parseInt(ea3Values[0]);  
        
        if(keyword.equals(ea4Default.getKey()))
           	 return Integer.parseInt(ea4Values[0]);  
        
        if(keyword.equals(ea5Default.getKey()))
           	 return Integer.parseInt(ea5Values[0]);  
         
        
        if(keyword.equals(fillingRateDefault.getKey()))
        	 return Integer.parseInt(fillingRateValues[0]);
        
         if(keyword.equals(iterationNumberDefault.getKey()))
        	 return Integer.parseInt(iterationNumberValues[0]);        

         if(keyword.equals(logicPortCfgDefault.getKey()))
        	 return Integer.parseInt(logicPortCfgValues[0]);     
         
         if(keyword.equals(logicPortsValueDefault.getKey()))
        	 return Integer.parseInt(logicPortsValueValues[0]);
         
         if(keyword.equals(networkNumberDefault.getKey()))
        	 return Integer.parseInt(networkNumberValues[0]);
         
         if(keyword.equals(radioChannelDefault.getKey()))
        	 return 0;

         if(keyword.equals(radioChannel2Default.getKey()))
        	 return 0;
         
         if(keyword.equals(repeaterNumberDefault.getKey()))
        	 return Integer.parseInt(repeaterNumberValues[0]);     
         
         if(keyword.equals(telemetryClientTimeDefault.getKey()))
        	 return Integer.parseInt(telemetryClientTimeValues[0]);  
         
         if(keyword.equals(telemetrySrvTimeDefault.getKey()))
        	 return Integer.parseInt(telemetrySrvTimeValues[0]);  
         
         if(keyword.equals(timeOutOnSerialDefault.getKey()))
        	 return Integer.parseInt(timeOutOnSerialValues[0]);  

         MainFrame.writeInLog ("MB868MC_500::getMinFromKeyword does not handle '"+keyword+"' data : can not check the value");
         return 0;
    }        
    

    public int getMaxFromKeyword(String keyword)
    {
        // Returns the inclusive upper bound for range keywords. For the radio channels it returns
        // the channel count, one more than the highest channel checkValueFromKeyword accepts.
        if(keyword.equals(clientIdDefault.getKey()))
        return Integer.parseInt(clientIdValues[1]);
        
        if(keyword.equals(clientNumberDefault.getKey()))
   	 return Integer.parseInt(clientNumberValues[1]);
        
        if(keyword.equals(networkConfigDefault.getKey()))
      	 return Integer.parseInt(networkConfigValues[1]);
        
        if(keyword.equals(durationCarrierDefault.getKey()))
       	 return Integer.parseInt(durationCarrierValues[1]); 
        
        if(keyword.equals(ea1Default.getKey()))
       	 return Integer.parseInt(ea1Values[1]); 
        
        if(keyword.equals(ea2Default.getKey()))
           	 return Integer.parseInt(ea2Values[1]); 
        
        if(keyword.equals(ea3Default.getKey()))
           	 return Integer.parseInt(ea3Values[1]); 
         
        if(keyword.equals(ea4Default.getKey()))
           	 return Integer.parseInt(ea4Values[1]); 
         
        if(keyword.equals(ea5Default.getKey()))
           	 return Integer.parseInt(ea5Values[1]);
        
        if(keyword.equals(defaultSecuredClientDefault.getKey()))
          	 return Integer.parseInt(defaultSecuredClientValues[1]);
         
        if(keyword.equals(fillingRateDefault.getKey()))
       	 return Integer.parseInt(fillingRateValues[1]);
        
        if(keyword.equals(iterationNumberDefault.getKey()))
       	 return Integer.parseInt(iterationNumberValues[1]);   

        if(keyword.equals(logicPortCfgDefault.getKey()))
       	 return Integer.parseInt(logicPortCfgValues[1]);   
        
        if(keyword.equals(logicPortsValueDefault.getKey()))
       	 return Integer.parseInt(logicPortsValueValues[1]);   
        
        if(keyword.equals(networkNumberDefault.getKey()))
       	 return Integer.parseInt(networkNumberValues[1]);   

        if(keyword.equals(radioChannelDefault.getKey()))
       	 return Integer.parseInt(radioChannelMax);
        
        if(keyword.equals(radioChannel2Default.getKey()))
        	 return Integer.parseInt(radioChannel2Max);

        if(keyword.equals(repeaterNumberDefault.getKey()))
       	 return Integer.parseInt(repeaterNumberValues[1]); 
              
        if(keyword.equals(telemetryClientTimeDefault.getKey()))
       	 return Integer.parseInt(telemetryClientTimeValues[1]);   

        if(keyword.equals(telemetrySrvTimeDefault.getKey()))
       	 return Integer.parseInt(telemetrySrvTimeValues[1]);           
       	 
        if(keyword.equals(timeOutOnSerialDefault.getKey()))
       	 return Integer.parseInt(timeOutOnSerialValues[1]);         
        
        // An unhandled keyword is logged and gives 0, which cannot be told apart from a real
        // maximum of 0.
        MainFrame.writeInLog ("MB868MC_500::getMaxFromKeyword does not handle '"+keyword+"' data : can not check the value");
        return 0;
   }


    /** Attention, les noms des variables sont ceux utilises pour la fenetre MODEM SESSION
     *  mais ils sont differents de la façon dont ils sont envoyes au modem
     *
    */

    public boolean setPeerDefaultConfig()
    {
        StringWithKey   field;
        String          currVal;
        String          defaultVal;
        ConfigModem     cfgMdm =  MainFrame.data.modemArray[this.getPosInConfig()];
        ConfigAnswer    ans    =  cfgMdm.answer;
        int             timeOut = cfgMdm.timeOut.hayes;
        String          command = null;
        String          answer  = null;
        String          ans1,ans2;
        boolean         beginEq1 , beginEq2,longEnough1,longEnough2;
        boolean         serialPortChanged = false;

        // Every slot is read, so peerDefaultConfigData must hold no null entry.
        for(int i=0;i<peerDefaultConfigData.length;i++)
        {
            field = peerDefaultConfigData[i];
            // getDataFromKeyword gives null for an unknown key, and the equals call below would
            // then throw; every key in the list must be known here.
            currVal = getDataFromKeyword(field.getKey());
            defaultVal = field.getValue();

            // Only values that differ are sent, so a field already at its default costs no modem
            // exchange.
            if(!(currVal.equals(defaultVal)))
            {
                // Reloaded for each write, so every command gets the full Hayes timeout.
                timeOut = cfgMdm.timeOut.hayes;

                String register = getAddressFromKeyword(field.getKey());
                String val = getCodedFromKeyword(field.getKey(), defaultVal);
                // Range fields have no coded form, and neither does a real value missing from the
                // list; in both cases the text is sent as it is.
                if(val == null)val = defaultVal;

                // For example, address "R" with coded value "3" gives the command "ATR=3".
                command = "AT"+register+"="+val;

                // on envoie la commande au modem
                answer = port.handleMessage(command,true,timeOut,true);

                // No answer shows a warning dialog and returns false; the remaining fields are not
                // written.
                if(answer == null)
                {
                    String  msg = "no answer received to '"+command+"' command";
                    String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"),
                                                                    JOptionPane.DEFAULT_OPTION,
                                                                    JOptionPane.WARNING_MESSAGE,
                                                                    null,
                                                                    options,
                                                                    options[0]);
                    return false;
                }

                // on tente de comparer la reponse avec la reponse attendue

                ans1 = ans.ack1;
                // The same prefix test as the Hayes step of init: the answer must start with a
                // non-empty ack1 or ack2.
                ans2 = ans.ack2;
                longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
                longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
                beginEq1 = false;
                beginEq2 = false;
                if(longEnough1)
                    beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
                if(longEnough2)
                    beginEq2 = answer.substring(0,ans2.length()).equals(ans2);

                // A rejected answer is only logged before returning false; unlike the no-answer
                // case, no dialog is shown.
                if(!beginEq1 && !beginEq2)
                {
                    MainFrame.writeInLog ("The modem answered a problem");
                    return false;
                }
                else
                {
                    MainFrame.writeInLog ("message received : '"+answer+"' - initialization done");
                }

                // A serial-port setting is applied to the port at once, so the next command goes
                // out with the settings the modem now uses.
                if(field.getKey().equals(this.getBitRateKey()))
                {
                    serialPortChanged = true;
                    port.bitRateDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getDataBitsKey()))
                {
                    serialPortChanged = true;
                    port.dataBitsDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getStopBitsKey()))
                {
                    serialPortChanged = true;
                    port.stopBitsDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getParityKey()))
                {
                    serialPortChanged = true;
                    port.parityDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getFlowControlKey()))
                {
                    serialPortChanged = true;
                    port.flowControlDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
            }
        }

        // Once any serial setting has changed, the port window, found by its title, is disposed; a
        // missing window is only logged.
        if(serialPortChanged)
        {
            int posWnd;
            MainFrame.writeInLog ("Close the port window");
            String title = MainFrame.data.portWndTitle+port.name;
            posWnd = MainFrame.FindWindowInList(title);
            if(posWnd != -1)
            {
                MainFrame.getWindow(posWnd).dispose();
            }
            else
            {
                MainFrame.writeInLog ("portWindow '"+title+"' not found");
            }
        } 
        return true;
    }


    /** Attention, les noms des variables sont ceux utilises pour la fenetre MODEM SESSION
     *  mais ils sont differents de la façon dont ils sont envoyes au modem
     *
    */

    public boolean setNetworkDefaultConfig()
    {
        StringWithKey   field;
        String          currVal;
        String          defaultVal;
        ConfigModem     cfgMdm =  MainFrame.data.modemArray[this.getPosInConfig()];
        ConfigAnswer    ans    =  cfgMdm.answer;
        int             timeOut = cfgMdm.timeOut.hayes;
        String          command = null;
        String          answer  = null;
        String          ans1,ans2;
        boolean         beginEq1 , beginEq2,longEnough1,longEnough2;
        boolean         serialPortChanged = false;

        // Every slot is read, so networkDefaultConfigData must hold no null entry.
        for(int i=0;i<networkDefaultConfigData.length;i++)
        {
            field = networkDefaultConfigData[i];
            // The key of each entry must be one getDataFromKeyword knows; a null result would make
            // the equals test below throw.
            currVal = getDataFromKeyword(field.getKey());
            defaultVal = field.getValue();

            // Only values that differ are sent, so a field already at its default costs no modem
            // exchange.
            if(!(currVal.equals(defaultVal)))
            {
                timeOut = cfgMdm.timeOut.hayes;

                String register = getAddressFromKeyword(field.getKey());
                String val = getCodedFromKeyword(field.getKey(), defaultVal);
                // Range fields and real values missing from the list are sent in their written
                // form.
                if(val == null)val = defaultVal;

                // For example, address "R" with coded value "3" gives the command "ATR=3".
                command = "AT"+register+"="+val;

                // on envoie la commande au modem
                answer = port.handleMessage(command,true,timeOut,true);

                // No answer shows a warning dialog and returns false; the remaining fields are not
                // written.
                if(answer == null)
                {
                    String  msg = "no answer received to '"+command+"' command";
                    String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"),
                                                                    JOptionPane.DEFAULT_OPTION,
                                                                    JOptionPane.WARNING_MESSAGE,
                                                                    null,
                                                                    options,
                                                                    options[0]);
                    return false;
                }

                // on tente de comparer la reponse avec la reponse attendue

                ans1 = ans.ack1;
                ans2 = ans.ack2;
                // The answer must begin with a non-empty ack1 or ack2; the length test keeps
                // substring from throwing on short answers.
                longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
                longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
                beginEq1 = false;
                beginEq2 = false;
                if(longEnough1)
                    beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
                if(longEnough2)
                    beginEq2 = answer.substring(0,ans2.length()).equals(ans2);

                // A rejected answer is only logged before returning false; no dialog is shown.
                if(!beginEq1 && !beginEq2)
                {
                    MainFrame.writeInLog ("The modem answered a problem");
                    return false;
                }
                else
                {
                    MainFrame.writeInLog ("message received : '"+answer+"' - initialization done");
                }

                // A serial-port setting is applied to the port at once, so the next command goes
                // out with the new settings.
                if(field.getKey().equals(this.getBitRateKey()))
                {
                    serialPortChanged = true;
                    port.bitRateDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getDataBitsKey()))
                {
                    serialPortChanged = true;
                    port.dataBitsDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getStopBitsKey()))
                {
                    serialPortChanged = true;
                    port.stopBitsDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getParityKey()))
                {
                    serialPortChanged = true;
                    port.parityDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getFlowControlKey()))
                {
                    serialPortChanged = true;
                    port.flowControlDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
            }
        }

        // Once any serial setting has changed, the port window is disposed; it is found by
        // MainFrame.data.portWndTitle followed by the port name.
        if(serialPortChanged)
        {
            int posWnd;
            MainFrame.writeInLog ("Close the port window");
            String title = MainFrame.data.portWndTitle+port.name;
            posWnd = MainFrame.FindWindowInList(title);
            if(posWnd != -1)
            {
                MainFrame.getWindow(posWnd).dispose();
            }
            else
            {
                MainFrame.writeInLog ("portWindow '"+title+"' not found");
            }
        } 
        return true;
    }

    
    /**
     * The serial number names the modem, so it reads "???" until init or a keyword setter supplies
     * one.
     */
    public String toString()
    {
        return serialNumber.getValue();
    }
}
