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

import window.MB868V2Window;

/**
 * Most parameters follow the same layout: a StringWithKey holding the current value and its file
 * keyword, an address string used to build AT commands, and either parallel real/coded lists or a
 * two-element [min, max] range. Methods match a parameter by comparing a keyword with each
 * holder's key, or an address with each address field, in a fixed order where the first match
 * wins.
 */
public class MB868V2 extends MtcModem implements MtcModemInterface {

  /**
   * Localised texts for every dialog and for parts of the log. It is loaded from "modems." plus
   * MainFrame.data.bundleName, and getString throws MissingResourceException for a key the bundle
   * lacks.
   */
  private ResourceBundle res;

  // ---- General description --------------------

  public StringWithKey type = new StringWithKey();
  /**
   * Gets the keyword "- version -" in both constructors so getDataFromKeyword and
   * setDataFromKeyword can reach it; its value is "???" until init reads the modem's answer.
   */
  public StringWithKey version = new StringWithKey();
  /**
   * Keyword "- serial number -" is set in the constructors. The value starts as "???" and is
   * replaced only when init finds a "label: value" third line in the version answer; toString
   * returns it.
   */
  public StringWithKey serialNumber = new StringWithKey();
  /**
   * Reached only through the keyword methods; no register address is kept for it, so init never
   * queries it from the modem.
   */
  public StringWithKey frequencyDefault = new StringWithKey();
  public String frequencyUnit = "";

  // ---- Serial port parameters --------------------

  public StringWithKey bitRateDefault = new StringWithKey();
  /**
   * An empty address makes init skip the register and log that the default is kept. An address
   * containing "." is a bit field inside a whole register, which getDotAddresses collects and
   * updateByteFields decodes after all registers are read.
   */
  public String bitRateAddress = "";
  /**
   * Human-readable values; bitRateCodedValues holds, at the same index, the string the modem uses.
   * After defaultInit both arrays have valuesArraySize entries, and slots not given a value stay
   * "".
   */
  public String[] bitRateRealValues;
  /**
   * Looked up by MainFrame.FindValue on a modem reply; the index found selects the matching entry
   * of bitRateRealValues, so the two arrays must stay aligned entry by entry.
   */
  public String[] bitRateCodedValues;

  public StringWithKey dataBitsDefault = new StringWithKey();
  /**
   * Queried in init like the bit rate; a reply is accepted only when its coded value occurs in
   * dataBitsCodedValues.
   */
  public String dataBitsAddress = "";
  /**
   * Also handed to a newly created port by init(File) as its allowed data-bits list, so the port
   * and this modem then share the same array object.
   */
  public String[] dataBitsRealValues;
  public String[] dataBitsCodedValues;

  public StringWithKey stopBitsDefault = new StringWithKey();
  /**
   * Its real value is checked against the port's allowed list in updateInitSerialData, where a
   * mismatch ends the process.
   */
  public String stopBitsAddress = "";
  public String[] stopBitsRealValues;
  public String[] stopBitsCodedValues;

  public StringWithKey parityDefault = new StringWithKey();
  /**
   * Queried and decoded through the coded/real lists in init; a change written by the
   * default-configuration methods is copied into the port's parity default.
   */
  public String parityAddress = "";
  public String[] parityRealValues;
  public String[] parityCodedValues;

  public StringWithKey flowControlDefault = new StringWithKey();
  /**
   * Also checked in updateInitSerialData against the port's flow-control list before the port is
   * updated.
   */
  public String flowControlAddress = "";
  public String[] flowControlRealValues;
  public String[] flowControlCodedValues;

  public StringWithKey timeOutOnSerialDefault = new StringWithKey();
  /**
   * Range-checked in init with timeOutOnSerialValues; getValuesFromKeyword and
   * getCodedValuesFromKeyword refuse this keyword with a log line and null.
   */
  public String timeOutOnSerialAddress = "";
  /**
   * Unit text only; no method of this class reads it.
   */
  public String timeOutOnSerialUnit = "";
  /**
   * Two entries, [0] the minimum and [1] the maximum, stored as decimal strings and read with
   * Integer.parseInt; an entry still "" makes that parse throw NumberFormatException.
   */
  public String[] timeOutOnSerialValues;

  public StringWithKey fillingRateDefault = new StringWithKey();
  /**
   * Range-checked in init with fillingRateValues, inclusive at both ends.
   */
  public String fillingRateAddress = "";
  /**
   * [min, max] as decimal strings, like every two-element range array of this class.
   */
  public String[] fillingRateValues;

  public StringWithKey transmissionRateDefault = new StringWithKey();
  /**
   * Read from the modem and mapped through the coded list; getCurrentTransmissionRate does not use
   * it and returns null.
   */
  public String transmissionRateAddress = "";
  public String[] transmissionRateRealValues;
  public String[] transmissionRateCodedValues;
  /**
   * Unit text kept with the parameter; no method here reads it.
   */
  public String transmissionRateUnit = "";

  public StringWithKey radioChannelDefault = new StringWithKey();
  /**
   * The reply must be a decimal channel number, checked against radioChannelMax in init.
   */
  public String radioChannelAddress = "";
  /**
   * Number of channels as a decimal string, not the highest channel: valid channels run from 0 to
   * this value minus one. It also sizes the array getScanning returns and the list
   * getValuesFromKeyword builds.
   */
  public String radioChannelMax = "";

  public StringWithKey durationCarrierDefault = new StringWithKey();
  /**
   * Range-checked in init with durationCarrierValues.
   */
  public String durationCarrierAddress = "";
  public String[] durationCarrierValues;
  /**
   * Fixed unit text, not read by any method here.
   */
  public String durationCarrierUnit = "msec";

  public StringWithKey operatingModeDefault = new StringWithKey();
  /**
   * Its value drives isServer, isClient and isAddressed by substring tests, and the operating-mode
   * lists mark the entry equal to it.
   */
  public String operatingModeAddress = "";
  public String[] operatingModeRealValues;
  public String[] operatingModeCodedValues;

  public StringWithKey autoRepeatDefault = new StringWithKey();
  /**
   * Coded reply of this register is mapped to autoRepeatRealValues in init.
   */
  public String autoRepeatAddress = "";
  public String[] autoRepeatRealValues;
  public String[] autoRepeatCodedValues;

  public StringWithKey iterationNumberDefault = new StringWithKey();
  /**
   * Range-checked in init with iterationNumberValues.
   */
  public String iterationNumberAddress = "";
  public String[] iterationNumberValues;

  public StringWithKey standbyDefault = new StringWithKey();
  /**
   * Coded reply of this register is mapped to standbyRealValues in init.
   */
  public String standbyAddress = "";
  public String[] standbyRealValues;
  public String[] standbyCodedValues;

  // ---- Network client parameters --------------------

  public StringWithKey networkNumberDefault = new StringWithKey();
  /**
   * Range-checked in init; getNetworkId returns the holder itself and getMaxNetworkId the upper
   * bound of networkNumberValues.
   */
  public String networkNumberAddress = "";
  public String[] networkNumberValues;

  public StringWithKey clientIdDefault = new StringWithKey();
  /**
   * Range-checked in init with clientIdValues; isAddressed parses the stored value as the client
   * id.
   */
  public String clientIdAddress = "";
  public String[] clientIdValues;

  public StringWithKey clientNumberDefault = new StringWithKey();
  /**
   * Range-checked in init with clientNumberValues, whose upper bound getMaxClientId and
   * getMaxClientCount both return.
   */
  public String clientNumberAddress = "";
  public String[] clientNumberValues;

  public StringWithKey frameFormatDefault = new StringWithKey();
  /**
   * Coded reply is mapped to frameFormatRealValues in init.
   */
  public String frameFormatAddress = "";
  public String[] frameFormatRealValues;
  public String[] frameFormatCodedValues;

  // ---- Network global parameters --------------------

  public StringWithKey networkClientIdDefault = new StringWithKey();
  /**
   * Not queried in init; its holder is set only through the keyword and address setters.
   * shallAddHeader compares its value with one exact text.
   */
  public String networkClientIdAddress = "";
  public String[] networkClientIdRealValues;
  public String[] networkClientIdCodedValues;

  public StringWithKey networkCrDefault = new StringWithKey();
  /**
   * Not queried in init; handled by the keyword, address and bit-field methods only.
   */
  public String networkCrAddress = "";
  public String[] networkCrRealValues;
  public String[] networkCrCodedValues;

  public StringWithKey networkBssCompatibleDefault = new StringWithKey();
  /**
   * Not queried in init; getNetworkChar chooses between an empty string and the configured network
   * mark from its value.
   */
  public String networkBssCompatibleAddress = "";
  public String[] networkBssCompatibleRealValues;
  public String[] networkBssCompatibleCodedValues;

  public StringWithKey networkAckRequiredDefault = new StringWithKey();
  /**
   * Not queried in init; reachable through keyword, address and bit-field lookups.
   */
  public String networkAckRequiredAddress = "";
  public String[] networkAckRequiredRealValues;
  public String[] networkAckRequiredCodedValues;

  public StringWithKey networkSendOkDefault = new StringWithKey();
  /**
   * Not queried in init; reachable through keyword, address and bit-field lookups.
   */
  public String networkSendOkAddress = "";
  public String[] networkSendOkRealValues;
  public String[] networkSendOkCodedValues;

  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  /**
   * Unlike the other registers, a missing or malformed reply for this address makes init close the
   * port and return false.
   */
  public String defaultSecuredClientAddress = "";
  /**
   * [min, max] used in init, checkValueFromKeyword and getMinFromKeyword/getMaxFromKeyword.
   */
  public String[] defaultSecuredClientValues;

  // ---- Network server specific parameters --------------------

  public StringWithKey logicPortCfgDefault = new StringWithKey();
  /**
   * Range-checked in init with logicPortCfgValues.
   */
  public String logicPortCfgAddress = "";
  public String[] logicPortCfgValues;

  public StringWithKey configurationDefault = new StringWithKey();
  /**
   * Coded reply is mapped to configurationRealValues in init.
   */
  public String configurationAddress = "";
  public String[] configurationRealValues;
  public String[] configurationCodedValues;

  // ---- Telemetry parameters --------------------

  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  /**
   * Range-checked in init with telemetrySrvTimeValues.
   */
  public String telemetrySrvTimeAddress = "";
  public String[] telemetrySrvTimeValues;
  /**
   * Unit text only; not read by any method here.
   */
  public String telemetrySrvTimeUnit = "second";

  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  /**
   * Range-checked in init with telemetryClientTimeValues.
   */
  public String telemetryClientTimeAddress = "";
  public String[] telemetryClientTimeValues;
  /**
   * Unit text only; not read by any method here.
   */
  public String telemetryClientTimeUnit = "second";

  public StringWithKey logicPortsValueDefault = new StringWithKey();
  /**
   * Range-checked in init with logicPortsValueValues.
   */
  public String logicPortsValueAddress = "";
  public String[] logicPortsValueValues;

  // ---- Logic ports parameters --------------------

  public StringWithKey ea1Default = new StringWithKey();
  /**
   * First of five analog ports handled alike: each has an address, a [min, max] range and a
   * holder, and init range-checks each one separately.
   */
  public String ea1Address = "";
  /**
   * [min, max] for the first analog port, parsed in init and in the keyword range methods.
   */
  public String[] ea1Values;

  public StringWithKey ea2Default = new StringWithKey();
  /**
   * Second analog port, handled exactly like ea1Address.
   */
  public String ea2Address = "";
  public String[] ea2Values;

  public StringWithKey ea3Default = new StringWithKey();
  /**
   * Third analog port, handled exactly like ea1Address.
   */
  public String ea3Address = "";
  public String[] ea3Values;

  public StringWithKey ea4Default = new StringWithKey();
  /**
   * Fourth analog port, handled exactly like ea1Address.
   */
  public String ea4Address = "";
  public String[] ea4Values;

  public StringWithKey ea5Default = new StringWithKey();
  /**
   * Fifth analog port, handled exactly like ea1Address.
   */
  public String ea5Address = "";
  public String[] ea5Values;

  /**
   * Returned as they are by getDataServerToResetForAcquisition and
   * getDataClientToResetForAcquisition; this class never allocates these two arrays, so they stay
   * null until assigned from outside.
   */
  public ConfigAcquisition[] dataServerToResetForAcquisition;
  public ConfigAcquisition[] dataClientToResetForAcquisition;
  /**
   * Allocated with valuesArraySize "" entries in defaultInit and returned by
   * getServerDataToCopyForAcquisition.
   */
  public String[] dataToCopyFromServerForAcquisition;
  /**
   * Keyword and default of the peer-to-peer operating mode; getPeerDefaultMode returns the default
   * text.
   */
  public String peerOperatingKey = "";
  public String peerOperatingDefault = "";
  /**
   * Mode names offered for peer operation; getPeerOperatingModes returns them behind an extra
   * first slot. defaultInit fills every slot with "" so the equals test there never meets null.
   */
  public String[] peerOperatingModes;
  /**
   * Keyword and default of the network operating mode; getNetworkDefaultMode returns the default
   * text.
   */
  public String networkOperatingKey = "";
  public String networkOperatingDefault = "";
  /**
   * Mode names offered for network operation, read by getNetworkOperatingModes with the same ""
   * filling as the peer list.
   */
  public String[] networkOperatingModes;

  /**
   * Keyword/default pairs written back by setPeerDefaultConfig. defaultInit only allocates the
   * array, so every slot is null until filled, and the loop there calls getKey on each slot.
   */
  public StringWithKey[] peerDefaultConfigData;
  /**
   * Keyword/default pairs written back by setNetworkDefaultConfig, allocated in defaultInit with
   * null slots.
   */
  public StringWithKey[] networkDefaultConfigData;

  // ---- Register information --------------------

  public String[] registersName;    // Register names
  /**
   * Parallel to registersName and registersDescription, all three sized registersArraySize and
   * filled with "" in defaultInit.
   */
  public String[] registersValues;  // Register values
  public String[] registersDescription; // Register description

  /**
   * Builds a modem bound to an open or closable serial port. It finds the configuration entry by
   * its exact type text, sizes the tables from that entry and allocates them with defaultInit; a
   * missing entry ends the program.
   */
  public MB868V2(MtcPort prt) {

    super(prt);
    // The bundle name comes from the global data, so MainFrame.data must already be loaded when a
    // modem is built.
    res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
    type.setValue("???");
    version.setValue("???");
    // These keys are the keyword texts the keyword lookups compare against, so they must be set
    // before any of those lookups.
    version.setKey("- version -");
    serialNumber.setValue("???");
    serialNumber.setKey("- serial number -");
    boolean found = false;
    // The loop uses the inherited field posInConfig as its counter, so after a match it holds the
    // index of the modem's configuration entry, which every later method reads.
    for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; posInConfig++) {
      // Exact, case-sensitive match on the type text; the first entry with this type wins if the
      // configuration lists it twice.
      if (MainFrame.data.modemArray[posInConfig].type.equals("M/B868-power V2")) {
        found = true;
        break;
      }
    }
    if (!found) {

      // the modem type is missing from the configuration: tell the user and stop

      String msg = res.getString("MB868_V2_modem_type_not");
      // Only the first localised answer text is offered, so the dialog has a single button.
      String[] options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};

      JOptionPane.showOptionDialog(null, msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.ERROR_MESSAGE,
              null, options, options[0]);
      // Ends the whole program with status 8; nothing after this runs when no entry matched, so
      // the code below can rely on posInConfig being a valid index.
      System.exit(8);
    }

    // Table sizes come from the configuration entry and must be set before defaultInit, which
    // allocates every real/coded list with valuesArraySize slots and the register arrays with
    // registersArraySize slots.
    valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
    registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;
    defaultInit();

  } // END OF CONSTRUCTOR


  /**
   * Builds a modem for a saved file. The entry is chosen by file extension instead of type text;
   * len is the file length, and 0 marks the new object as needing to be saved.
   */
  public MB868V2(String name, long len) {
    super(name);
    res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
    type.setValue("???");
    version.setValue("???");
    version.setKey("- version -");
    serialNumber.setValue("???");
    serialNumber.setKey("- serial number -");
    boolean found = false;
    // getExtension is inherited. The extension is compared with each entry's fileExtension by
    // exact equality, the first match winning.
    String currExtension = getExtension(name);
    for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; posInConfig++) {
      if (MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension)) {
        found = true;
        break;
      }
    }
    if (!found) {

      // no modem type is declared for this file extension: tell the user and stop

      String msg = res.getString("modem_type_") +
              currExtension + res.getString("_not_declared_by_the") +
              res.getString("exit");
      // One-button dialog; like the port constructor, status 8 ends the program when no entry
      // declares this extension.
      String[] options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};

      JOptionPane.showOptionDialog(null, msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.ERROR_MESSAGE,
              null, options, options[0]);
      // Exits with status 8, so the sizing below never reads a posInConfig left at
      // modemArray.length.
      System.exit(8);
    }

    // Same sizing as the port constructor; here the field is read directly instead of through
    // getPosInConfig, with the same result.
    valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
    registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;

    // fileName is an inherited field that getFileName and setFileName expose.
    fileName = name;
    // A file with content is taken as already saved. An empty file (len 0) is logged and flagged
    // so the program will write it, since the object holds only defaults.
    if (len != 0) {
      shallBeSaved = false;
    } else {
      MainFrame.writeInLog("the file is empty");
      shallBeSaved = true;
    }
    defaultInit();

  } // END OF CONSTRUCTOR


  /**
   * Allocates every value table and fills it with "" so that later lookups, equals calls and log
   * lines do not meet null entries. valuesArraySize and registersArraySize must already be set;
   * with a size of 0 the lists are empty and FindValue can find nothing.
   */
  private void defaultInit() {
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
    operatingModeRealValues = new String[valuesArraySize];
    operatingModeCodedValues = new String[valuesArraySize];
    autoRepeatRealValues = new String[valuesArraySize];
    autoRepeatCodedValues = new String[valuesArraySize];
    standbyRealValues = new String[valuesArraySize];
    standbyCodedValues = new String[valuesArraySize];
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
    // One pass fills all the lists of the same length in parallel, which keeps real and coded
    // lists aligned slot by slot.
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
      transmissionRateRealValues[i] = "";
      transmissionRateCodedValues[i] = "";
      operatingModeRealValues[i] = "";
      operatingModeCodedValues[i] = "";
      autoRepeatRealValues[i] = "";
      autoRepeatCodedValues[i] = "";
      standbyRealValues[i] = "";
      standbyCodedValues[i] = "";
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

    // Ranges always have exactly two slots, [0] for the minimum and [1] for the maximum, whatever
    // the configuration size.
    timeOutOnSerialValues = new String[2];
    fillingRateValues = new String[2];
    durationCarrierValues = new String[2];
    iterationNumberValues = new String[2];
    networkNumberValues = new String[2];
    clientIdValues = new String[2];
    clientNumberValues = new String[2];
    defaultSecuredClientValues = new String[2];
    logicPortCfgValues = new String[2];
    telemetrySrvTimeValues = new String[2];
    telemetryClientTimeValues = new String[2];
    logicPortsValueValues = new String[2];
    ea1Values = new String[2];
    ea2Values = new String[2];
    ea3Values = new String[2];
    ea4Values = new String[2];
    ea5Values = new String[2];

    // Both range slots start as ""; Integer.parseInt on "" throws, so a range must be filled
    // before init reads a register that has an address.
    for (int i = 0; i < 2; i++) {
      timeOutOnSerialValues[i] = "";
      fillingRateValues[i] = "";
      durationCarrierValues[i] = "";
      iterationNumberValues[i] = "";
      networkNumberValues[i] = "";
      clientIdValues[i] = "";
      clientNumberValues[i] = "";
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

    // Register arrays are sized by registersArraySize from the configuration, independently of the
    // value lists.
    registersName = new String[registersArraySize];  // Nom des registres
    registersValues = new String[registersArraySize];  // valeurs des registres
    registersDescription = new String[registersArraySize];
    for (int i = 0; i < registersArraySize; i++) {
      registersName[i] = "";  // Nom des registres
      registersValues[i] = "";  // valeurs des registres
      registersDescription[i] = "";
    }

    // Only the arrays are created; their slots stay null until the default pairs are filled in
    // from outside.
    peerDefaultConfigData = new StringWithKey[valuesArraySize];
    networkDefaultConfigData = new StringWithKey[valuesArraySize];

  }


  /*************************************************************************************/
  /* init()
   * /**********************************************************************************
   */
  public boolean init(boolean toHayes, boolean fromHayes, boolean closePort)
  {
    // Open the port
    if (!port.port.isOpen())
    {
      // Start of the modem read sequence. The port is opened if needed, then three optional phases
      // run in order: switch to command mode when toHayes is set, read version and serial number,
      // and query each register with an address. After that the bit fields are decoded, the modem
      // is returned to operating mode when fromHayes is set, and the port is closed when closePort
      // is set. false is returned only for an open failure, a failed command-mode switch, a
      // missing version answer or a failed default-secured-client read; every other register
      // problem shows a dialog and the read goes on.
      MainFrame.writeInLog("Open port " + port.name);
      try
      {
        // An IOException here only logs and returns false; no dialog is shown and the connection
        // display is not rebuilt because the port state did not change.
        port.port.open();
      }
      catch (IOException e)
      {
        MainFrame.writeInLog("can not open port " + port.name);
        return false;
      }
      // Update the port state : open
      MainFrame.buildConnectInfo();
    }

    // Read values needed for init
    ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];

    // Each failure branch below closes the port and then calls MainFrame.buildConnectInfo, so the
    // displayed connection state matches the real port state.
    if (toHayes)
    {// DEB toHayes
      // The command text and its timeout both come from the configuration entry found by the
      // constructor.
      String toHayesCmd = mdmCfg.command.toHayesMessage;
      int toHayesTimeout = mdmCfg.timeOut.toHayes;
      MainFrame.writeInLog("To mode Hayes, send '" + toHayesCmd + "' (timeout "
          + toHayesTimeout + ")");

      // A null answer means the modem sent nothing usable within toHayesTimeout; any non-null text
      // is then checked against the acknowledgement prefixes.
      String answer = port.handleMessage(toHayesCmd, false, toHayesTimeout,
          true);
      // The dialog shows serialNumber, which is still "???" unless an earlier read filled it in.
      if (answer == null)
      {// No answer to toHayes command
        String msg = res.getString("can_not_initialize")
            + serialNumber.getValue();
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
        try
        {
          // A close failure is only logged; the method still returns false because the switch to
          // command mode already failed.
          port.port.close();
        }
        catch (IOException e)
        {
          MainFrame.writeInLog("Error in port.close : " + e.getMessage());
        }
        // Update the port state
        MainFrame.buildConnectInfo();
        return false;
      }

      // handle answer
      // get Answer Header
      ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
      // The answer is accepted when it begins with ack1 or with ack2. An empty acknowledgement
      // never matches, because its length test fails, so two empty acks refuse every answer.
      // Example: ack1 "OK", answer "OK\r\n": 4 >= 2, the first two characters equal "OK", so
      // beginEq1 is true.
      String ans1 = ans.ack1;
      String ans2 = ans.ack2;
      boolean longEnough1 = false, longEnough2 = false;
      boolean beginEq1 = false, beginEq2 = false;
      // compare beginning of answer and ack1
      if ((answer.length() >= ans1.length()) && (ans1.length() > 0))
      {
        // Needed so the substring below never reads past the end of a shorter answer.
        longEnough1 = true;
      }
      if ((answer.length() >= ans2.length()) && (ans2.length() > 0))
      {
        longEnough2 = true;
      }
      if (longEnough1)
      {
        // Prefix test only; any text after the acknowledgement is ignored.
        beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
      }
      if (longEnough2)
      {
        beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
      }
      // With neither prefix matching, the port is closed without a user dialog; only the log
      // records the refused answer.
      if (!beginEq1 && !beginEq2)
      {
        MainFrame.writeInLog("The modem answered a problem");
        MainFrame.writeInLog("NO MANAGED YET : set connected = false");
        // todo : message to user
        try
        {
          port.port.close();
        }
        catch (IOException e)
        {
          MainFrame.writeInLog("Error in port.close : " + e.getMessage());
        }
        // Update the port state : close
        MainFrame.buildConnectInfo();
        return false;
      }
      // ACK OK
      MainFrame.writeInLog("message received : '" + answer
          + "' - initialization done");
    }// FIN toHayes

    // ASK VERSION AND SERIAL NUMBER
    String cmd = mdmCfg.command.askVersionMessage;
    // An empty version command skips both the version and the serial number, which then keep
    // "???".
    if (cmd.equals(""))
    {// No question to be asked
      MainFrame.writeInLog("Can not ask version");
    }
    else
    {
      // The version answer gets its own timeout from the configuration, separate from the register
      // timeout used below.
      String answer =
          port.handleMessage(cmd, true, mdmCfg.timeOut.version, true);
      // A missing version answer is fatal for this read: the port is closed and the method returns
      // false before any register is queried.
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_") + cmd
            + res.getString("_question");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
        try
        {
          port.port.close();
        }
        catch (IOException e)
        {
          MainFrame.writeInLog("Error in port.close : " + e.getMessage());
        }
        // Update the port state
        MainFrame.buildConnectInfo();
        return false;
      }// No answer

      // Extract Header version and S/N from reply
      String line;
      // The ':' is searched again in the first line below. With no ':' at all,
      // indexOf gives -1 and the version below starts at index 1.
      int beginVersion = answer.indexOf(':');
      // find the end of the first line
      int posEnd = answer.indexOf('\r');
      // Only the text up to the first carriage return is searched for the version; without any
      // carriage return the whole answer is used.
      if (posEnd != -1)
      {
        line = answer.substring(0, posEnd); // line always contains the
        // version and maybe at the
        // end the serial number
      }
      else
      {
        line = answer;
      }

      beginVersion = line.indexOf(':');
      // The version is the text from two characters after the ':' to the end of the line, skipping
      // ": ". Example line "Version: 2.1": ':' at 7, so the text from 9 is "2.1". Math.min keeps
      // the start inside the line, so "Version:" gives "".
      version.setValue(line.substring(Math.min(beginVersion + 2, line.length())));
      MainFrame.writeInLog("Version found '" + version.getValue() + "'");

      // S/N : rest of the third line
      if (posEnd != -1)
      {// At least 1 line of info
        // find the second CR.
        answer = answer.substring(Math.min(posEnd + 2, answer.length())); // 1 for the CR and 1 for the
        // following new line
        posEnd = answer.indexOf('\r');
        // Each skip jumps two characters past the carriage return, the CR and the following LF, so
        // lines must end with CR LF. Example "V: 1\r\nX\r\nSN: 123": after two skips the text is
        // "SN: 123".
        if (posEnd != -1)
        {
          // find the third CR.
          answer = answer.substring(Math.min(posEnd + 2, answer.length())); // 1 for the CR and 1 for
          // the following new line
          posEnd = answer.indexOf('\r');
          // The third line ends at the next carriage return, or at the end of the answer when none
          // is left.
          if (posEnd != -1)
          {
            line = answer.substring(0, posEnd);
          }
          else
          {
            line = answer;
          }
          // look for the first ':'
          int beginSerialNumber = line.indexOf(':');
          // Requires room for ": " after the colon so the substring cannot throw. Example "SN:
          // 123": colon at 2, 7 >= 4, so the serial is "123"; "SN:" (length 3, 3 < 4) is logged as
          // not recognised.
          if ((beginSerialNumber != -1)
              && (line.length() >= beginSerialNumber + 2))
          {
            String serie = line.substring(beginSerialNumber + 2);
            MainFrame.writeInLog("S/R number found : '" + serie + "'");
            serialNumber.setValue(serie);
          }
          else
          {
            MainFrame.writeInLog("S/R number not recognized : '" + line
                + "' does not contain ': [version]'");
          }
        }
      }
    }

    // Read the registers from the modem
    int timeOut = mdmCfg.timeOut.hayes;

    // Analog Port 1
    if (!ea1Address.equals(""))
    {
      // The query pattern shared by every register read: send "AT<address>?" and expect a reply
      // that starts with "<address>=". Example address "R7": the command is "ATR7?" and a reply
      // "R7=15" yields the value "15".
      cmd = "AT" + ea1Address + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      // The boolean arguments are the same for every register query in this method, so the replies
      // are handled alike.
      String answer = port.handleMessage(cmd, true, timeOut, true);
      // A missing answer only warns; the analog port keeps its earlier value and the read goes on
      // to the next register.
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_ea1");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = ea1Address + "=";
        if (answer.length() >= compar.length())
        {
          // The reply prefix must repeat the queried address followed by "="; a reply for another
          // register falls to the warning below.
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(ea1Address.length() + 1);
            // Integer.parseInt throws NumberFormatException on a non-numeric value or on a range
            // slot still "", and init does not catch it, so it propagates to the caller.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(ea1Values[0]);
            int valMax = Integer.parseInt(ea1Values[1]);

            // The range is inclusive at both ends. Example ea1Values {"0", "255"}: "255" is
            // stored, "256" or "-1" is refused with an error dialog.
            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              // The message names the maximum first and then the minimum.
              String msg = (res.getString("analog_port_cfg_bad") + val
                  + res.getString("_found_in_the_modem_") + ea1Values[1]
                  + res.getString("and_") + ea1Values[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              // Only an in-range value replaces the stored one; on any failure above the previous
              // value stays.
              ea1Default.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            // Same warning text as for a short reply, so the user cannot tell the two cases apart
            // from the dialog.
            String msg = res.getString("The_modem_did_not")
                + res.getString("analog_port");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("analog_port");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !ea1Address.equals("")
    else
    {// No Address for register
      // With no address the current value, from the file or the configuration, is kept and the
      // user is not told.
      MainFrame.writeInLog("No address given for ea1, default value used");
      // No warning to the user
    }

    // Analog Port 2
    if (!ea2Address.equals(""))
    {
      // Second analog port, same query, prefix test and inclusive range check as the first, using
      // ea2Values.
      cmd = "AT" + ea2Address + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_ea2");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = ea2Address + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(ea2Address.length() + 1);
            // Example ea2Values {"10", "20"}: a reply of "15" is stored, "9" or "21" brings the
            // range dialog.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(ea2Values[0]);
            int valMax = Integer.parseInt(ea2Values[1]);

            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("analog_port_cfg_bad") + val
                  + res.getString("_found_in_the_modem_") + ea2Values[1]
                  + res.getString("and_") + ea2Values[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              // Stored only when inside [min, max]; otherwise the former value stays.
              ea2Default.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("analog_port");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("analog_port");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !ea2Address.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for ea2, default value used");
      // No warning to the user
    }

    // Analog Port 3
    if (!ea3Address.equals(""))
    {
      // Third analog port, read exactly like the first with ea3Values as its range.
      cmd = "AT" + ea3Address + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_ea3");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = ea3Address + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(ea3Address.length() + 1);
            // A non-numeric value throws here and ends init with the exception.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(ea3Values[0]);
            int valMax = Integer.parseInt(ea3Values[1]);

            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("analog_port_cfg_bad") + val
                  + res.getString("_found_in_the_modem_") + ea3Values[1]
                  + res.getString("and_") + ea3Values[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              // Replaced only on an in-range reply.
              ea3Default.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("analog_port");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("analog_port");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !ea3Address.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for ea3, default value used");
      // No warning to the user
    }

    // Analog Port 4
    if (!ea4Address.equals(""))
    {
      // Fourth analog port, read exactly like the first with ea4Values as its range.
      cmd = "AT" + ea4Address + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_ea4");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = ea4Address + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(ea4Address.length() + 1);
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(ea4Values[0]);
            int valMax = Integer.parseInt(ea4Values[1]);

            // Inclusive on both ends: a value equal to ea4Values[0] or ea4Values[1] is accepted.
            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("analog_port_cfg_bad") + val
                  + res.getString("_found_in_the_modem_") + ea4Values[1]
                  + res.getString("and_") + ea4Values[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              ea4Default.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("analog_port");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("analog_port");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !ea4Address.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for ea4, default value used");
      // No warning to the user
    }

    // Analog Port 5
    if (!ea5Address.equals(""))
    {
      // Fifth analog port, read exactly like the first with ea5Values as its range.
      cmd = "AT" + ea5Address + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_ea5");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = ea5Address + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(ea5Address.length() + 1);
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(ea5Values[0]);
            int valMax = Integer.parseInt(ea5Values[1]);

            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("analog_port_cfg_bad") + val
                  + res.getString("_found_in_the_modem_") + ea5Values[1]
                  + res.getString("and_") + ea5Values[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              // Replaced only on an in-range reply.
              ea5Default.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("analog_port");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("analog_port");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !ea5Address.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for ea5, default value used");
      // No warning to the user
    }

    // ****** Auto-repeat and standby *****
    // Auto-repeat
    if (!autoRepeatAddress.equals(""))
    {// continue only if address is given
      // Coded-list pattern: the value after "<address>=" is searched in the coded list, and the
      // real value at the same index is stored. Example coded {"0", "1"} with real {"off", "on"}:
      // reply "R4=1" finds index 1 and stores "on".
      cmd = "AT" + autoRepeatAddress + "?";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_auto1");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = autoRepeatAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            String val = answer.substring(autoRepeatAddress.length() + 1);
            // search for value in list : autoRepeatCodedValues
            pos = MainFrame.FindValue(val, autoRepeatCodedValues);
            // FindValue gives -1 when the coded value is not in the list; otherwise its index also
            // selects the real value.
            if (pos != -1)
            {// value found
              autoRepeatDefault.setValue(autoRepeatRealValues[pos]);
            }
            else
            {// Value not found
              String msg = (res.getString("auto_repeat_bad_value") + val + res
                  .getString("_found_in_the_modem"));
              // On an unknown code every real value is logged, including the "" slots left over
              // from defaultInit.
              for (int i = 0; i < autoRepeatRealValues.length; i++)
                MainFrame.writeInLog("autoRepeatRealValues[" + i + "] = "
                    + autoRepeatRealValues[i]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not16");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not16");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !autoRepeatAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for auto-repeat, default value used");
      // No warning to the user
    }
    // ***** standby ******
    if (!standbyAddress.equals(""))
    {// continue only if address is given
      // Standby uses the coded-list pattern with standbyCodedValues and standbyRealValues.
      cmd = "AT" + standbyAddress + "?";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_standby1");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = standbyAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            String val = answer.substring(standbyAddress.length() + 1);
            // search for value in list : standbyCodedValues
            pos = MainFrame.FindValue(val, standbyCodedValues);
            // A code not present in the list leaves standbyDefault unchanged and shows an error
            // dialog.
            if (pos != -1)
            {// value found
              standbyDefault.setValue(standbyRealValues[pos]);
            }
            else
            {// Value not found
              String msg = (res.getString("standby_bad_value") + val + res
                  .getString("_found_in_the_modem"));
              for (int i = 0; i < standbyRealValues.length; i++)
                MainFrame.writeInLog("standbyRealValues[" + i + "] = "
                    + standbyRealValues[i]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not21");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not21");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !standbyAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for auto-repeat, default value used");
      // No warning to the user
    }

    // ****** Bit rate *****
    if (!bitRateAddress.equals(""))
    {// continue only if address is given
      // Bit rate uses the coded-list pattern; when init(File) gave bitRateDefault to a new port,
      // the value stored here is also what the port sees.
      cmd = "AT" + bitRateAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_bit_rate");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = bitRateAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(bitRateAddress.length() + 1);
            // search for value in list : bitRateCodedValues
            pos = MainFrame.FindValue(val, bitRateCodedValues);
            // Only a listed code changes the stored bit rate; the serial port settings are not
            // touched here.
            if (pos != -1)
            {// value found
              bitRateDefault.setValue(bitRateRealValues[pos]);
            }
            else
            {// Value not found
              String msg = (res.getString("bit_rate_bad_value_") + val + res
                  .getString("_found_in_the_modem"));
              for (int i = 0; i < bitRateRealValues.length; i++)
                MainFrame.writeInLog("bitRateRealValues[" + i + "] = "
                    + bitRateRealValues[i]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not1");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not1");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !bitRateAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for bit rate, default value used");
      // No warning to the user
    }

    // ****** client id *****
    if (!clientIdAddress.equals(""))
    {// continue only if address is given
      // Client id uses the range pattern with clientIdValues.
      cmd = "AT" + clientIdAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_client_id");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = clientIdAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(clientIdAddress.length() + 1);
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(clientIdValues[0]);
            int valMax = Integer.parseInt(clientIdValues[1]);

            // Example clientIdValues {"1", "254"}: "254" is stored, "0" and "255" bring the error
            // dialog.
            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("client_id_bad_value_") + val + res
                  .getString("_found_in_the_modem_") + clientIdValues[1] + res
                  .getString("and_") + clientIdValues[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              clientIdDefault.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("client_id_request");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("client_id_request");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !clientIdAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for client id, default value used");
      // No warning to the user
    }

    // ****** frameFormat *****
    if (!frameFormatAddress.equals(""))
    {// continue only if address is given
      // Frame format uses the coded-list pattern with frameFormatCodedValues and
      // frameFormatRealValues.
      cmd = "AT" + frameFormatAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to1");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = frameFormatAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(frameFormatAddress.length() + 1);
            // search for value in list : frameFormatCodedValues
            pos = MainFrame.FindValue(val, frameFormatCodedValues);
            if (pos != -1)
            {// value found
              frameFormatDefault.setValue(frameFormatRealValues[pos]);
            }
            else
            {// Value not found
              String msg = (res.getString("frameFormat_bad_value") + val + res
                  .getString("_found_in_the_modem"));
              for (int i = 0; i < frameFormatRealValues.length; i++)
                MainFrame.writeInLog("frameFormatRealValues[" + i + "] = "
                    + frameFormatRealValues[i]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("client_id");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("client_id");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !frameFormatAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for client id transmission, default value used");
      // No warning to the user
    }
    // *** clientNumber ***
    if (!clientNumberAddress.equals(""))
    {// continue only if address is given
      // Client number uses the range pattern with clientNumberValues.
      cmd = "AT" + clientNumberAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_client1");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = clientNumberAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(clientNumberAddress.length() + 1);
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(clientNumberValues[0]);
            int valMax = Integer.parseInt(clientNumberValues[1]);

            // Inclusive bounds; the message lists max before min.
            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("client_number_bad") + val + res
                  .getString("_found_in_the_modem_") + clientNumberValues[1]
                  + res.getString("and_") + clientNumberValues[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              clientNumberDefault.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("client_number_request");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("client_number_request");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !clientNumberAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for client number, default value used");
      // No warning to the user
    }
    // ** port configuration **
    if (!configurationAddress.equals(""))
    {// continue only if address is given
      // Configuration uses the coded-list pattern; its missing-answer message repeats the exact
      // command sent.
      cmd = "AT" + configurationAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_") + cmd + res.getString("_question");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = configurationAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(configurationAddress.length() + 1);
            // search for value in list : configurationCodedValues
            pos = MainFrame.FindValue(val, configurationCodedValues);
            if (pos != -1)
            {// value found
              configurationDefault.setValue(configurationRealValues[pos]);
            }
            else
            {// Value not found
              String msg = (res.getString("configuration_bad") + val + res
                  .getString("_found_in_the_modem"));
              for (int i = 0; i < configurationRealValues.length; i++)
                MainFrame.writeInLog("configurationRealValues[" + i + "] = "
                    + configurationRealValues[i]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("configuration_request");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("configuration_request");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !configurationAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for configuration, default value used");
      // No warning to the user
    }
    // **** data bits ****
    if (!dataBitsAddress.equals(""))
    {// continue only if address is given
      // Data bits use the coded-list pattern with dataBitsCodedValues and dataBitsRealValues.
      cmd = "AT" + dataBitsAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_data_bits");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = dataBitsAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(dataBitsAddress.length() + 1);
            // search for value in list : dataBitsCodedValues
            pos = MainFrame.FindValue(val, dataBitsCodedValues);
            if (pos != -1)
            {// value found
              dataBitsDefault.setValue(dataBitsRealValues[pos]);
            }
            else
            {// Value not found
              String msg = (res.getString("data_bits_bad_value_") + val + res
                  .getString("_found_in_the_modem"));
              for (int i = 0; i < dataBitsRealValues.length; i++)
                MainFrame.writeInLog("dataBitsRealValues[" + i + "] = "
                    + dataBitsRealValues[i]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not2");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not2");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !dataBitsAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for data bits, default value used");
      // No warning to the user
    }

    // *** DefaultSecuredClient ****
    if (!defaultSecuredClientAddress.equals(""))
    {// continue only if address is given
      // Stricter than the other registers: a missing or malformed reply closes the port and
      // returns false at once, skipping every later register, the bit-field decoding and the
      // closing steps.
      cmd = "AT" + defaultSecuredClientAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        MainFrame.writeInLog("no answer to default secured client");
        try
        {
          port.port.close();
        }
        catch (IOException e)
        {
          MainFrame.writeInLog("Error in port.close : " + e.getMessage());
        }
        // Update the port state
        MainFrame.buildConnectInfo();
        return false;
      }// answer null
      // check format "<address>=<value>"
      String compar = defaultSecuredClientAddress + "=";
      // The length test runs first, so the substring is reached only when the reply is long enough
      // to hold "<address>=".
      if ((answer.length() < compar.length())
          || !answer.substring(0, compar.length()).equals(compar))
      {// parameter name is not correct
        MainFrame.writeInLog("The modem did not answer the default secured client number request");
        // Closes the port and returns without a dialog. The failure appears only in the log.
        try
        {
          port.port.close();
        }
        catch (IOException e)
        {
          MainFrame.writeInLog("Error in port.close : " + e.getMessage());
        }
        // Update the port state
        MainFrame.buildConnectInfo();
        return false;
      }// bad parameter name
      // Get the value
      val = answer.substring(defaultSecuredClientAddress.length() + 1);
      // A non-numeric value throws NumberFormatException here, out of init.
      int valInt = Integer.parseInt(val);
      int valMin = Integer.parseInt(defaultSecuredClientValues[0]);
      int valMax = Integer.parseInt(defaultSecuredClientValues[1]);

      // Out-of-range values are only logged, with no dialog, and the stored value stays as it was.
      if ((valInt < valMin) || (valInt > valMax))
      {// bad value
        MainFrame.writeInLog("default secured client bad value '" + val
            + "' found in the modem ( < " + defaultSecuredClientValues[1]
            + " and > " + defaultSecuredClientValues[0]);
        // No warning to the user

      }
      else
      {// Store Value
        defaultSecuredClientDefault.setValue(val);

      }

    }// fin if !defaultSecuredClientAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for default secured client, default value used");
      // No warning to the user
    }

    // **** Duration carrier ****
    if (!durationCarrierAddress.equals(""))
    {// continue only if address is given
      // Duration carrier uses the range pattern with durationCarrierValues.
      cmd = "AT" + durationCarrierAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_duration");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = durationCarrierAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(durationCarrierAddress.length() + 1);
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(durationCarrierValues[0]);
            int valMax = Integer.parseInt(durationCarrierValues[1]);

            // Example durationCarrierValues {"10", "500"}: "10" and "500" are stored, "501" is
            // refused.
            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("duration_carrier_bad") + val + res
                  .getString("_found_in_the_modem_") + durationCarrierValues[1]
                  + res.getString("and_") + durationCarrierValues[0] + ")");
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              durationCarrierDefault.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not3");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not3");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !durationCarrierAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for duration carrier, default value used");
      // No warning to the user
    }

    // ****** filling rate
    // *****
    if (!fillingRateAddress.equals(""))
    {// continue only if address is given
      // Filling rate uses the range pattern with fillingRateValues.
      cmd = "AT" + fillingRateAddress + "?";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_filling1");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = fillingRateAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            String val = answer.substring(fillingRateAddress.length() + 1);

            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(fillingRateValues[0]);
            int valMax = Integer.parseInt(fillingRateValues[1]);

            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("filling_rate_bad") + val + res
                  .getString("_found_in_the_modem_") + fillingRateValues[1]
                  + res.getString("and_") + fillingRateValues[0] + ")");
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              fillingRateDefault.setValue(val);
            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not9");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not9");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }

      } // fin if answer null
    }// fin if !fillingRateAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for filling rate, default value used");
      // No warning to the user
    }// fin no register

    // ****** Flow control
    // *****
    if (!flowControlAddress.equals(""))
    {// continue only if address is given
      // Flow control uses the coded-list pattern with flowControlCodedValues and
      // flowControlRealValues.
      cmd = "AT" + flowControlAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_flow");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = flowControlAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(flowControlAddress.length() + 1);
            // search for value in list : flowControlCodedValues
            pos = MainFrame.FindValue(val, flowControlCodedValues);
            if (pos != -1)
            {// value found
              flowControlDefault.setValue(flowControlRealValues[pos]);
            }
            else
            {// Value not found
              String msg = (res.getString("flowControl_bad_value") + val + res
                  .getString("_found_in_the_modem"));
              for (int i = 0; i < flowControlRealValues.length; i++)
                MainFrame.writeInLog("flowControlRealValues[" + i + "] = "
                    + flowControlRealValues[i]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not4");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not4");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !flowControlAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for flow control, default value used");
      // No warning to the user
    }

    // ****** iteration number
    // *****
    if (!iterationNumberAddress.equals(""))
    {// continue only if address is given
      // Iteration number uses the range pattern with iterationNumberValues.
      cmd = "AT" + iterationNumberAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_iteration");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = iterationNumberAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(iterationNumberAddress.length() + 1);
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(iterationNumberValues[0]);
            int valMax = Integer.parseInt(iterationNumberValues[1]);

            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("iteration_number_bad") + val + res
                  .getString("_found_in_the_modem_") + iterationNumberValues[1]
                  + res.getString("and_") + iterationNumberValues[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              iterationNumberDefault.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("iteration_number");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("iteration_number");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !iterationNumberAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for iteration number, default value used");
      // No warning to the user
    }

    // *** Logic port configuration ****
    if (!logicPortCfgAddress.equals(""))
    {// continue only if address is given
      // Logic port configuration uses the range pattern with logicPortCfgValues.
      cmd = "AT" + logicPortCfgAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_logic");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = logicPortCfgAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(logicPortCfgAddress.length() + 1);
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(logicPortCfgValues[0]);
            int valMax = Integer.parseInt(logicPortCfgValues[1]);

            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("logic_port_config_bad") + val + res
                  .getString("_found_in_the_modem_") + logicPortCfgValues[1]
                  + res.getString("and_") + logicPortCfgValues[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              logicPortCfgDefault.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("logic_port");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("logic_port");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !logicPortCfgAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for logic port configuration, default value used");
      // No warning to the user
    }

    // *** Logic port value ***
    if (!logicPortsValueAddress.equals(""))
    {// continue only if address is given
      // Logic ports value uses the range pattern with logicPortsValueValues.
      cmd = "AT" + logicPortsValueAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_logic1");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = logicPortsValueAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(logicPortsValueAddress.length() + 1);
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(logicPortsValueValues[0]);
            int valMax = Integer.parseInt(logicPortsValueValues[1]);

            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("logic_ports_value_bad") + val + res
                  .getString("_found_in_the_modem_") + logicPortsValueValues[1]
                  + res.getString("and_") + logicPortsValueValues[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              logicPortsValueDefault.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("logic_ports_value1");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("logic_ports_value1");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !logicPortsValueAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for logic ports value, default value used");
      // No warning to the user
    }

    // **** Network Number ***
    if (!networkNumberAddress.equals(""))
    {// continue only if address is given
      // Network number uses the range pattern with networkNumberValues.
      cmd = "AT" + networkNumberAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_network");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = networkNumberAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(networkNumberAddress.length() + 1);
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(networkNumberValues[0]);
            int valMax = Integer.parseInt(networkNumberValues[1]);

            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("network_number_bad") + val + res
                  .getString("_found_in_the_modem_") + networkNumberValues[1]
                  + res.getString("and_") + networkNumberValues[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              networkNumberDefault.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("network_number");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("network_number");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !networkNumberAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for network number, default value used");
      // No warning to the user
    }

    // *** Operating mode ***
    if (!operatingModeAddress.equals(""))
    {// continue only if address is given
      // Operating mode uses the coded-list pattern; the stored real value later drives isServer,
      // isClient and isAddressed.
      cmd = "AT" + operatingModeAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_operating");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = operatingModeAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(operatingModeAddress.length() + 1);
            // search for value in list : operatingModeCodedValues
            pos = MainFrame.FindValue(val, operatingModeCodedValues);
            if (pos != -1)
            {// value found
              operatingModeDefault.setValue(operatingModeRealValues[pos]);
            }
            else
            {// Value not found
              String msg = (res.getString("operating_mode_bad") + val + res
                  .getString("_found_in_the_modem"));
              // Here each real value is logged together with its code, which helps spot a list
              // whose entries are out of step.
              for (int i = 0; i < operatingModeRealValues.length; i++)
                MainFrame.writeInLog("operatingModeRealValues[" + i + "] = "
                    + operatingModeRealValues[i] + " ("
                    + operatingModeCodedValues[i] + ")");
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not5");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not5");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !operatingModeAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for operating mode, default value used");
      // No warning to the user
    }

    // *** parity ***

    if (!parityAddress.equals(""))
    {// continue only if address is given
      // Parity uses the coded-list pattern with parityCodedValues and parityRealValues.
      cmd = "AT" + parityAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_parity");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = parityAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(parityAddress.length() + 1);
            // search for value in list : parityCodedValues
            pos = MainFrame.FindValue(val, parityCodedValues);
            if (pos != -1)
            {// value found
              parityDefault.setValue(parityRealValues[pos]);
            }
            else
            {// Value not found
              String msg = (res.getString("parity_bad_value_") + val + res
                  .getString("_found_in_the_modem"));
              for (int i = 0; i < parityRealValues.length; i++)
                MainFrame.writeInLog("parityRealValues[" + i + "] = "
                    + parityRealValues[i]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not6");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not6");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !parityAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for parity, default value used");
      // No warning to the user
    }
    // *** stop bits ***
    if (!stopBitsAddress.equals(""))
    {// continue only if address is given
      // Stop bits use the coded-list pattern; the stored value is the one updateInitSerialData
      // later checks against the port.
      cmd = "AT" + stopBitsAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_stop_bits");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = stopBitsAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(stopBitsAddress.length() + 1);
            // search for value in list : stopBitsCodedValues
            pos = MainFrame.FindValue(val, stopBitsCodedValues);
            if (pos != -1)
            {// value found
              stopBitsDefault.setValue(stopBitsRealValues[pos]);
            }
            else
            {// Value not found
              String msg = (res.getString("The_stop_bits_value_") + val + res
                  .getString("_found_in_the_modem"));
              for (int i = 0; i < stopBitsRealValues.length; i++)
                MainFrame.writeInLog("stopBitsRealValues[" + i + "] = "
                    + stopBitsRealValues[i]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not8");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not8");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !stopBitsAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for stop bits, default value used");
      // No warning to the user
    }

    // ***** telemetryClientTime ******
    if (!telemetryClientTimeAddress.equals(""))
    {// continue only if address is given
      // Telemetry client time uses the range pattern with telemetryClientTimeValues.
      cmd = "AT" + telemetryClientTimeAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_telemetry");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = telemetryClientTimeAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(telemetryClientTimeAddress.length() + 1);
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(telemetryClientTimeValues[0]);
            int valMax = Integer.parseInt(telemetryClientTimeValues[1]);

            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("telemetry_client_time1") + val + res
                  .getString("_found_in_the_modem_")
                  + telemetryClientTimeValues[1]
                  + res.getString("and_")
                  + telemetryClientTimeValues[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              telemetryClientTimeDefault.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("telemetry_client_time");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("telemetry_client_time");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !telemetryClientTimeAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for telemetry client time, default value used");
      // No warning to the user
    }
    // ***** telemetrySrvTime ******
    if (!telemetrySrvTimeAddress.equals(""))
    {// continue only if address is given
      // Telemetry server time uses the range pattern with telemetrySrvTimeValues.
      cmd = "AT" + telemetrySrvTimeAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_telemetry1");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = telemetrySrvTimeAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(telemetrySrvTimeAddress.length() + 1);
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(telemetrySrvTimeValues[0]);
            int valMax = Integer.parseInt(telemetrySrvTimeValues[1]);

            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("telemetry_server_time1") + val + res
                  .getString("_found_in_the_modem_") + telemetrySrvTimeValues[1]
                  + res.getString("and_") + telemetrySrvTimeValues[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              telemetrySrvTimeDefault.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("telemetry_server_time");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("telemetry_server_time");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !telemetrySrvTimeAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for telemetry server time, default value used");
      // No warning to the user
    }
    // ****** timeOutOnSerial *****
    if (!timeOutOnSerialAddress.equals(""))
    {// continue only if address is given
      // Time-out on serial uses the range pattern with timeOutOnSerialValues.
      cmd = "AT" + timeOutOnSerialAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_time_out");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = timeOutOnSerialAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(timeOutOnSerialAddress.length() + 1);
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
            int valMax = Integer.parseInt(timeOutOnSerialValues[1]);

            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              String msg = (res.getString("time_out_on_serial1") + val + res
                  .getString("_found_in_the_modem_") + timeOutOnSerialValues[1]
                  + res.getString("and_") + timeOutOnSerialValues[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              timeOutOnSerialDefault.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not")
                + res.getString("time_out_on_serial");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not")
              + res.getString("time_out_on_serial");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !timeOutOnSerialAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for time out on serial, default value used");
      // No warning to the user
    }

    // ***** transmissionRate *****
    if (!transmissionRateAddress.equals(""))
    {// continue only if address is given
      // Transmission rate uses the coded-list pattern with transmissionRateCodedValues and
      // transmissionRateRealValues.
      cmd = "AT" + transmissionRateAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to2");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = transmissionRateAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(transmissionRateAddress.length() + 1);
            // search for value in list : transmissionRateCodedValues
            pos = MainFrame.FindValue(val, transmissionRateCodedValues);
            if (pos != -1)
            {// value found
              transmissionRateDefault.setValue(transmissionRateRealValues[pos]);
            }
            else
            {// Value not found
              String msg = (res.getString("transmission_rate_bad") + val + res
                  .getString("_found_in_the_modem"));
              for (int i = 0; i < transmissionRateRealValues.length; i++)
                MainFrame.writeInLog("transmissionRateRealValues[" + i + "] = "
                    + transmissionRateRealValues[i]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not17");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not17");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !transmissionRateAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for transmission rate, default value used");
      // No warning to the user
    }

    // ****** radioChannel
    // *********************************************************************************
    if (!radioChannelAddress.equals(""))
    {// continue only if address is given
      // Radio channel is range-checked against 0 and the channel count instead of a [min, max]
      // array.
      cmd = "AT" + radioChannelAddress + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_radio");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = radioChannelAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(radioChannelAddress.length() + 1);
            int valInt = Integer.parseInt(val);
            // radioChannelMax must be a decimal string here, or NumberFormatException leaves init.
            int valMax = Integer.parseInt(radioChannelMax);

            // radioChannelMax is the channel count. For example, with radioChannelMax "15",
            // channels 0 to 14 are stored and 15 or -1 is refused.
            if ((valInt < 0) || (valInt >= valMax))
            {// not in the range
              // The message gives only the channel count as the bound.
              String msg = (res.getString("radio_channel_bad") + val + res
                  .getString("_found_in_the_modem_") + radioChannelMax + " )");
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              radioChannelDefault.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            String msg = res.getString("The_modem_did_not7");
            String[] options =
            { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, msg, this.getType(),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
          }
        }
        else
        {// answer is too short
          String msg = res.getString("The_modem_did_not7");
          String[] options =
          { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog(null, msg, this.getType(),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options[0]);
        }
      }// fin if answer null
    }// fin if !radioChannelAddress.equals("")
    else
    {// No Address for register
      MainFrame.writeInLog("No address given for radio channel, default value used");
      // No warning to the user
    }// fin no register

    // *** update byte fields ***
    updateByteFields();
    // The bit fields have just been decoded from the whole register values read above, so this
    // step runs last among the reads. With fromHayes set, the configured operating-mode command is
    // sent; an empty command or a missing reply is only logged, and the method goes on.
    if (fromHayes)
    {
      // To operating mode
      String msg = mdmCfg.command.toOperatingModeMessage;
      if (msg.equals(""))
      {// Warning
        MainFrame.writeInLog("WARNING : register not tested nor used");
        // NEED TO BE COMPLETED
      }
      else
      {
        String answer = port.handleMessage(msg, true, mdmCfg.timeOut.fromHayes,
            true);
        if (answer == null)
        {
          MainFrame.writeInLog("Warning - Reset mode not acknowledged");
          // NEED TO BE COMPLETED
        }
      }
    }

    // Close the port if needed
    if (closePort)
    {
      // With closePort false the port stays open, so the caller can send further commands without
      // reopening.
      MainFrame.writeInLog("Close the port '" + port.name + "'");
      try
      {
        port.port.close();
      }
      catch (IOException e)
      {
        MainFrame.writeInLog("Error closing port '" + port.name + "' : "
            + e.getMessage());
      }
      // Update the port state
      MainFrame.buildConnectInfo();
    }
    // true even when single registers failed: those failures were shown in dialogs and their
    // holders kept their earlier values.
    return true;
  }
  

  //****************** FUNCTION ***************//
// method for reading the configuration of the modem from the XML file
  public boolean init(File xmlFile)
    {

      // instanciation of MB868V2's parser
	  ParseMB868V2Config myParser = new ParseMB868V2Config(this);

      // link between the parser and the general parser
      mtc.MainFrame.parser.setContentHandler(myParser);
      // MainFrame.parser is shared by the program, so each call replaces its content and error
      // handlers; the handler built here receives this modem and gets the parse events of the
      // file.
      mtc.MainFrame.parser.setErrorHandler(this);

      // open the file
	  FileReader inputF = null;
      try 
	  {
        // A missing file only logs and returns false; no dialog is shown.
        inputF = new FileReader(xmlFile.getAbsolutePath());
      } catch(FileNotFoundException e)
		  {
			mtc.MainFrame.writeInLog("error creating FileReader");
			return false;
      }
      // The reader stays open for the parse that follows; the InputSource reads the characters
      // from it.
      InputSource inputS = new InputSource(inputF);
		
		// parsing of the file
		try 
		{
			// An IOException returns false, while a SAXException shows an error dialog and ends
			// the program with status 3.
			mtc.MainFrame.parser.parse(inputS);
		} catch(IOException e) {
				mtc.MainFrame.writeInLog("IO error in parse : " + e.getMessage());
				return false;
				}
			catch(SAXException e) {
			    // display a message
			    String msg = res.getString("SAX_error_in_MB868V2") + e.getMessage() + res.getString("_so_exit");
				String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	 
				System.exit(3);
				}
	
		// With no port attached, a port named "COM" is created and receives this modem's serial
		// defaults and real value lists. These are reference assignments, so the port and this
		// modem share the same holder and array objects, and a later setValue on either side is
		// seen by both.
		if (this.port == null)
		{
			//Getting the requested port.
			this.port = new MtcPort("COM");

			// update the default settings
			this.port.bitRateDefault = this.bitRateDefault;
			// The port is given the real values, not the coded ones, as its allowed bit rates.
			this.port.bitRateValues = this.bitRateRealValues;
			this.port.dataBitsDefault = this.dataBitsDefault;
			this.port.dataBitsValues = this.dataBitsRealValues;
			this.port.flowControlDefault = this.flowControlDefault;
			this.port.flowControlValues = this.flowControlRealValues;
			this.port.parityDefault = this.parityDefault;
			this.port.parityValues = this.parityRealValues;
			this.port.stopBitsDefault = this.stopBitsDefault;
			this.port.stopBitsValues = this.stopBitsRealValues;
		}
		
		return true;
    }

  // switch the modem to Hayes mode, then send the reset command
  public boolean setModemReset()
    {
	// The monitor of this object is needed for the wait below; Object.wait throws
	// IllegalMonitorStateException without it. Switches the modem to command mode, sends the reset
	// command, then pauses; false is returned as soon as either command fails.
	synchronized(this) {

		// Timeouts and both commands come from this modem's configuration entry, read at call
		// time.
		ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];

		int iTimeOutHayes = mdmCfg.timeOut.hayes;
		String szHayesCmd = mdmCfg.command.toHayesMessage;
		String szResetModem = mdmCfg.command.resetModemMessage;

		// command to hayes
		if (!port.setSpecificRegister( true, szHayesCmd, false,
						iTimeOutHayes, true, false))
		{
			// Without the switch to command mode the reset command is not sent.
			return false;
		}

		// command to reset modem
		if (!port.setSpecificRegister( false, szResetModem, true,
						iTimeOutHayes, true, true))
		{
			// A failed reset returns false without the waiting pause.
			return false;
		}

		// wait during reset...
		int iWaitReset = mdmCfg.timeOut.fromHayes;
		// The pause lasts up to fromHayes milliseconds; a notify on this object or an interrupt
		// ends it early, and the interrupt is swallowed.
		try
		{
			this.wait(iWaitReset);
		}
		catch(InterruptedException e){}
		catch(IllegalMonitorStateException e){}

		// command sent correctly
   }

    // true means both commands were accepted by setSpecificRegister and the pause has ended.
    return true;
    }
  /**
   * Copies this modem's stop bits and flow control into the port's defaults, then applies the port
   * settings. Each value must appear in the port's allowed list; if not, an error dialog is shown
   * and the program ends with status 9, before the port is updated.
   */
  public void updateInitSerialData()
  {
         
      int pos;
      
      // The search is on real values, since the port lists hold real values.
      pos = MainFrame.FindValue(this.stopBitsDefault.getValue(), getPort().stopBitsValues);
       if (pos== -1)
       {
           String msg = res.getString("The_stop_bits_value_") + this.stopBitsDefault.getValue()
           				+ res.getString("_got_in_the_MB868V2") + res.getString("is_not_allowed_on")
           				+ getPort().name;
           String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
           JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
           // Status 9 distinguishes this configuration conflict from the exits in the constructors
           // and in init(File).
           System.exit(9);
       }
       else
       {
            // If the port shares this holder, as after init(File), this setValue changes nothing
            // visible.
            getPort().stopBitsDefault.setValue( this.stopBitsDefault.getValue() );
       }
       
       // Same check for flow control, against the port's flow-control list.
       pos = MainFrame.FindValue(this.flowControlDefault.getValue(), getPort().flowControlValues);
       if (pos== -1)
       {
           String msg = res.getString("The_flow_control") + this.flowControlDefault.getValue()
           				+ res.getString("_got_in_the_MB868V2") + res.getString("is_not_allowed_on")
           				+ getPort().name;
           String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
           JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
           System.exit(9);
       }
       else
       {
            getPort().flowControlDefault.setValue( this.flowControlDefault.getValue() );
       }
       
       // Called only after both values passed their checks, so the port is never reconfigured with
       // a refused value.
       getPort().updateSerialPort();
  }
  
  /* ****************** ACCESSORS & MUTATORS *********************** */
  
  public String getFileName(){ return this.fileName; }
  /**
   * Changes only the stored name; the file itself is not renamed.
   */
  public void setFileName(String name)
  {
  	this.fileName = name;
  	}
  
  /**
   * The same port object this modem uses, not a copy.
   */
  public MtcPort getPort()
  {
	return this.port;
	}

  /**
   * Replaces the port used by every later command; the port's defaults are not synchronised here.
   */
  public void setPort(MtcPort newPort)
  {
	this.port = newPort;
	}

  /**
   * posInConfig indexes MainFrame.data.modemArray; setPosInConfig changes which configuration
   * entry every later method reads.
   */
  public int getPosInConfig(){ return this.posInConfig; }
  public void setPosInConfig(int position) { this.posInConfig = position; }
  
  /**
   * The type holder starts as "???" and changes only through setType or setDataFromKeyword.
   */
  public String getType() { return this.type.getValue(); }
  public void setType(String newType)
  {
    this.type.setValue(newType);
   }
  /**
   * These key getters let the default-configuration methods recognise serial-port parameters among
   * the default pairs.
   */
  public String getBitRateKey()
  {
    return this.bitRateDefault.getKey();
  }
  
  public String getDataBitsKey()
  {
    return this.dataBitsDefault.getKey();
  }
  
  public String getStopBitsKey()
  {
    return this.stopBitsDefault.getKey();
  }
  
  public String getParityKey()
  {
    return this.parityDefault.getKey();
  }
  
  public String getFlowControlKey()
  {
    return this.flowControlDefault.getKey();
  }
  
  /**
   * Returns the peer modes with one extra first slot. Slot 0 holds the listed mode equal to the
   * current operating mode, or null when none is equal; slots 1..n copy the list. Example list
   * {"A", "B"} with current mode "B" gives {"B", "A", "B"}. With several equal entries the last
   * one fills slot 0, and a current value of "" matches any unused slot.
   */
  public String[] getPeerOperatingModes()
  {
    String [] tab = new String[this.peerOperatingModes.length + 1];
    
    tab[0] = null;
    
    // Index i of the result holds entry i-1 of the list, so the copy is shifted by one.
    for (int i = 1; i < tab.length; i++)
    {
         tab[i] = this.peerOperatingModes[i-1];
        
         // Is the default mode of this modem 
         if (tab[i].equals(operatingModeDefault.getValue()))
         {
             tab[0] = tab[i];
        }
   }
    return tab;
  }
  
  /**
   * Same layout as getPeerOperatingModes, built from networkOperatingModes and also compared with
   * the current operating mode.
   */
  public String[] getNetworkOperatingModes()
  {
    String [] tab = new String[this.networkOperatingModes.length + 1];
    
    tab[0] = null;
    
    for (int i = 1; i < tab.length; i++)
    {
         tab[i] = this.networkOperatingModes[i-1];
        
         // Is the default mode of this modem 
         if (tab[i].equals(operatingModeDefault.getValue()))
         {
             tab[0] = tab[i];
        }
   }
    return tab;
  }
  
    /**
     * Splits a channel list into an int array with one slot per channel of radioChannelMax. Pieces
     * are read up to each ";", and the next piece starts two characters after it, so separators
     * are taken as "; ". Example "3; 7; 12" with max "15" gives 3, 7, 12 and twelve zeros.
     */
    public int[] getScanning(String scan)
    {
        int pos = -1;
        String tmp = scan;
        // A non-numeric radioChannelMax throws NumberFormatException here; "0" gives an empty
        // array.
        int max = Integer.parseInt(this.radioChannelMax);
        int []array = new int[max];
        
        for (int i = 0; i < max ; i++)
        {
            // The text after the last separator is the final piece, read whole.
            pos = tmp.indexOf(";");
            // Last channel
            String str;
            if (pos == -1)
            {
                str = tmp;
            }
            else
            {
                str = tmp.substring(0, pos);
            }
            
            // A piece that is not a number becomes 0 instead of stopping the parse.
            try
            {
                array[i] = Integer.parseInt(str);
            } 
            catch (Exception e)
            {
                array[i] = 0;
            }
            
            
            // Skips ";" and the character after it. Example "3;7": pos 1, the rest from index 3 is
            // "", so the second slot becomes 0 and the loop ends; more pieces than channels are
            // ignored.
            if (pos != -1 && tmp.length() >= pos+2)
            {
                tmp = tmp.substring(pos+2);
            }
            else
            {
                // We have to fill the rest of the array with zero
                for (int j = i + 1; j < max ; j++)
                {
                    array[j] = 0;
                }
                break;
            }
        }        
        
        return array;
    }
    
	/**
	 * Prefers the configured command-mode message, falling back to the command-mode register text
	 * when the message is empty.
	 */
	public String getHayesCommand()
	{
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()]; 
		String resu = modemCfg.command.toHayesMessage;
		
		if (resu.equals(""))
		{
			resu = modemCfg.command.toHayesRegister;
		}
		
		return resu;
	}

    /**
     * Case-insensitive substring test on the current operating mode. Example "Network Server"
     * gives true; a mode containing both "server" and "client" makes isServer and isClient both
     * true.
     */
    public boolean isServer()
    {
        String resu = this.operatingModeDefault.getValue();
        return (resu.toLowerCase().indexOf("server") != -1);
    }
    
    /**
     * Same test as isServer with "client".
     */
    public boolean isClient()
    {
        String resu = this.operatingModeDefault.getValue();
        return (resu.toLowerCase().indexOf("client") != -1);
    }
	
	/**
	 * Exact, case-sensitive comparison with "begin with client ID"; each call also writes the
	 * result to the log.
	 */
	public boolean shallAddHeader()
	{
		boolean resW = this.networkClientIdDefault.getValue().equals("begin with client ID");
		
		mtc.MainFrame.writeInLog("shallAddHeader = " + resW);
		return resW;
	}
	
	/**
	 * Master/slave roles are never reported for this modem.
	 */
	public boolean isMaster()
	{
		return false;
	}
	
	public boolean isSlave()
	{
		return false;
	}

    /**
     * Gives the client id only when the operating mode contains "addressed", ignoring case;
     * otherwise -1. Example mode "Addressed client" with client id "12" gives 12; a non-numeric id
     * is logged and gives -1.
     */
    public int isAddressed()
    {
        String resu = this.operatingModeDefault.getValue();
        int clientId = -1;
        
        if (resu.toLowerCase().indexOf("addressed") != -1)
        {
            try
            {
                clientId = Integer.parseInt(this.clientIdDefault.getValue());
            } catch(Exception e){ MainFrame.writeInLog("Can not return int from string '" + this.clientIdDefault.getValue() + "'");
                clientId = -1;
            }
        }
        return clientId;
    }
	
    /**
     * Channel count from radioChannelMax, or 0 when it is not a number, which is logged.
     */
    public int getNbChannel()
	{
		int resu = 0;
                try
                {
                    resu = Integer.parseInt(this.radioChannelMax);
                } catch(Exception e) { MainFrame.writeInLog("Can not convert '" + this.radioChannelMax + "' into an integer"); }
		return resu;
	}

    // Return the current operating mode of the modem
    public StringWithKey getCurrentMode() 
	{
		// Returns the live holder, so a caller's setValue changes this modem's operating mode.
		return this.operatingModeDefault;
	}

    // Provides the channel id for radios that include more than one channel
    public StringWithKey getCurrentChannel()
	{
		// Live holder of the current radio channel, shared with the caller.
		return this.radioChannelDefault;
	}

    /**
     * Neither compatibility nor transmission rate is exposed through these getters; both return
     * null.
     */
    public StringWithKey getCurrentCompatibility() 
	{ 
		return null;
	}
	
	public StringWithKey getCurrentTransmissionRate()
	{
		return null;
	}

    // Return the network number of the modem
    public StringWithKey getNetworkId() {
		// Live holder of the network number.
		return this.networkNumberDefault;
	}

    /**
     * Upper bound of networkNumberValues, or -1 when it is missing or not a number.
     */
    public int getMaxNetworkId()
	{
		int resu = -1;
                try
                {
                    resu = Integer.parseInt(this.networkNumberValues[1]);
                } catch(Exception e) {}
		return resu;
	}

    /**
     * Returns the upper bound of clientNumberValues, like getMaxClientCount, or -1 on a parse
     * failure.
     */
    public int getMaxClientId()
	{
		int resu = -1;
                try
                {
                    resu = Integer.parseInt(this.clientNumberValues[1]);
                } catch(Exception e) {}
		return resu;
	}

    /**
     * Upper bound of clientIdValues, or -1 on a parse failure.
     */
    public int getMaxAddressedId()
	{
		int resu = -1;
                try
                {
                    resu = Integer.parseInt(this.clientIdValues[1]);
                } catch(Exception e) {}
		return resu;
	}

    // Return the max # of clients
	public int getMaxClientCount()
	{
		// Same source as getMaxClientId: slot 1 of clientNumberValues.
		int resu = -1;
                try
                {
                    resu = Integer.parseInt(this.clientNumberValues[1]);
                } catch(Exception e) {}
		return resu;
	}

    /**
     * Keyword under which the client id is stored and looked up.
     */
    public String getClientIdKey()
    {
        return this.clientIdDefault.getKey();
    }

    // Return the default operating mode for peer-to-peer operations.
    public String getPeerDefaultMode()
	{
		// Default texts kept as given to peerOperatingDefault and networkOperatingDefault.
		return this.peerOperatingDefault;
	}

    // Return the default operating mode for network operations.
    public String getNetworkDefaultMode()
	{
		return this.networkOperatingDefault;
	}

    /**
     * Returns "" only when the compatibility value is exactly "numeric header"; every other value,
     * null included, gives the configured networkMark.
     */
    public String getNetworkChar()
	{
		String s = this.networkBssCompatibleDefault.getValue();
		
		if (s == null)
		{
			return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
		}
		else if (s.equals("numeric header"))
		{
			return "";
		}
		else return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
	}

    /**
     * Default destination is the default secured client parsed as an int, or 0 when it is not a
     * number.
     */
    public int getDefaultDest() {
        String defDest = this.defaultSecuredClientDefault.getValue();
        int dest;
        
        try
        {
            dest = Integer.parseInt(defDest);
        }catch(Exception e) { dest = 0; }
        
		return dest;
	}
    
    public String getClientId()
    {
       return this.clientIdDefault.getValue();
    }

    /**
     * No client id is ever extracted from a message for this modem.
     */
    public int getClientIdFromMsg(String s)
    {
        return -1;
    }
    
    /**
     * Current client number as held in its holder.
     */
    public String getClientQuantity()
    {
       return this.clientNumberDefault.getValue();
    }

    /**
     * Master/slave acquisition data does not apply; these three methods return null.
     */
    public String[] getMasterDataToCopyForAcquisition()
    {
         return null;
     }

  public ConfigAcquisition[] getDataSlaveToResetForAcquisition()
  {
     return null;
   }
  
  public ConfigAcquisition[] getDataMasterToResetForAcquisition()
  {
      return null;
  }
    
  /**
   * The array from defaultInit, whose slots are "" unless filled from outside.
   */
  public String[] getServerDataToCopyForAcquisition()
  {
       return dataToCopyFromServerForAcquisition;
   }

  /**
   * These two arrays are never allocated in this class, so they are null unless set from outside.
   */
  public ConfigAcquisition[] getDataClientToResetForAcquisition()
  {
     return this.dataClientToResetForAcquisition;
   }

  public ConfigAcquisition[] getDataServerToResetForAcquisition()
  {
     return this.dataServerToResetForAcquisition;
   }
    
  
  /**
   * Decodes every bit-field address "R.M". The whole value of register R is taken from the field
   * whose address is exactly "R", converted to a number (directly, or through its coded value),
   * masked with decimal M and shifted down to bit 0. The result is mapped to a real value when the
   * dotted field has a list, and stored in that field.
   */
  private void updateByteFields()
  {
      String []addresses = getDotAddresses();
     
      for (int i = 0 ; i < addresses.length ; i++)
      {
          String dotAddr = addresses[i];
          
          // Every entry contains "." because getDotAddresses kept only such addresses.
          int dotPos = dotAddr.indexOf(".");
          String addr = dotAddr.substring(0, dotPos);
          // The lookup needs an exact address match, so the whole register must also be declared
          // as a separate, undotted field.
          String valStr = getValueFromAddress(addr);
          
          
          
          int wholeVal = 0;
          
          try
          {
            // A numeric stored value is used as it is; otherwise it is a real value that must
            // first be turned back into its code.
            wholeVal = Integer.parseInt(valStr);
          }
          catch (Exception e)
          {	
        	 // Maps the real value of the whole register back to its code, which must then be
        	 // numeric.
        	 valStr = this.getCodedValueFromAddress(addr, valStr);
        	 try
        	 {
        		 wholeVal = Integer.parseInt(valStr);
        	 }
        	 catch (Exception ex)
        	 {
        		 //we cannot found any value
        		 MainFrame.writeInLog("Can not find a real or a coded value");
        		 // A field with neither a numeric value nor a numeric code is skipped; the other
        		 // fields are still decoded.
        		 continue;
        	 }
          }
          
          // The part after the dot is a decimal mask. Example "R10.12": mask 12, binary 1100,
          // selects bits 2 and 3.
          int byteMask = Integer.parseInt(dotAddr.substring(dotPos + 1));
          int coded = wholeVal & byteMask;
      

          // Divides value and mask by 2 until the mask's lowest bit is set, shifting the field
          // down to bit 0. Example: whole 45 (101101) & 12 gives 12; 12/2=6 with mask 6, 6/2=3
          // with mask 3 (odd), so the field value is 3.
          while ((byteMask % 2) == 0)
          {
              coded = coded/2;
              byteMask /= 2;
          }
          
          // Now search if there is a correspondance with its real value 
          
          String [] codedArray = getCodedValuesFromAddress(dotAddr);
          // Lists are found by the full dotted address, so the bit field has its own real/coded
          // lists, separate from the whole register.
          String [] realArray = getRealValuesFromAddress(dotAddr);
          
          if (realArray != null)
          {
              // The numeric code is turned back to text to match the stored coded strings.
              // Example: coded {"0", "3"} with real {"off", "on"}: 3 is at index 1, so "on" is
              // stored.
              int pos = MainFrame.FindValue("" + coded, codedArray);
              
              if (pos != -1)
              {
                  setValueFromAddress(dotAddr, realArray[pos]);
              }
              else
              {
                  // A code missing from the list is stored as the bare number.
                  setValueFromAddress(dotAddr, "" + coded);
              }
          }
          else
          {
              // Range-type fields have no real list and keep the number itself.
              setValueFromAddress(dotAddr, "" + coded);
          }
          
      }
      
  }

  /**
   * Collects, in a fixed order, each address field that contains "."; the order sets the order in
   * which updateByteFields decodes them.
   */
  public String[] getDotAddresses()
  {
  	// At most 34 address fields are checked, so 100 slots cannot overflow.
  	String []addr = new String[100];
  	int posAddr = 0;
  	int pos;
  	
  	pos = autoRepeatAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = autoRepeatAddress;
  		posAddr++;
  	}
  	
  	pos = standbyAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = standbyAddress;
  		posAddr++;
  	}
  	
  	pos = bitRateAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = bitRateAddress;
  		posAddr++;
  	}

  	pos = clientIdAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = clientIdAddress;
  		posAddr++;
  	}

  	pos = clientNumberAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = clientNumberAddress;
  		posAddr++;
  	}

  	pos = configurationAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = configurationAddress;
  		posAddr++;
  	}

  	pos = dataBitsAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = dataBitsAddress;
  		posAddr++;
  	}

  	pos = defaultSecuredClientAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = defaultSecuredClientAddress;
  		posAddr++;
  	}

  	pos = durationCarrierAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = durationCarrierAddress;
  		posAddr++;
  	}

  	pos = ea1Address.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = ea1Address;
  		posAddr++;
  	}

  	pos = ea2Address.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = ea2Address;
  		posAddr++;
  	}

  	pos = ea3Address.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = ea3Address;
  		posAddr++;
  	}

  	pos = ea4Address.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = ea4Address;
  		posAddr++;
  	}

  	pos = ea5Address.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = ea5Address;
  		posAddr++;
  	}

  	pos = fillingRateAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = fillingRateAddress;
  		posAddr++;
  	}

  	pos = flowControlAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = flowControlAddress;
  		posAddr++;
  	}

  	pos = frameFormatAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = frameFormatAddress;
  		posAddr++;
  	}

  	pos = iterationNumberAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = iterationNumberAddress;
  		posAddr++;
  	}

  	pos = logicPortCfgAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = logicPortCfgAddress;
  		posAddr++;
  	}

  	pos = logicPortsValueAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = logicPortsValueAddress;
  		posAddr++;
  	}

  	pos = networkAckRequiredAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = networkAckRequiredAddress;
  		posAddr++;
  	}

  	pos = networkBssCompatibleAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = networkBssCompatibleAddress;
  		posAddr++;
  	}

  	pos = networkClientIdAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = networkClientIdAddress;
  		posAddr++;
  	}

  	pos = networkCrAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = networkCrAddress;
  		posAddr++;
  	}

  	pos = networkNumberAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = networkNumberAddress;
  		posAddr++;
  	}

  	pos = networkSendOkAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = networkSendOkAddress;
  		posAddr++;
  	}

  	pos = operatingModeAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = operatingModeAddress;
  		posAddr++;
  	}

  	pos = parityAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = parityAddress;
  		posAddr++;
  	}

  	pos = radioChannelAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = radioChannelAddress;
  		posAddr++;
  	}

  	pos = stopBitsAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = stopBitsAddress;
  		posAddr++;
  	}

  	pos = telemetryClientTimeAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = telemetryClientTimeAddress;
  		posAddr++;
  	}

  	pos = telemetrySrvTimeAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = telemetrySrvTimeAddress;
  		posAddr++;
  	}

  	pos = timeOutOnSerialAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = timeOutOnSerialAddress;
  		posAddr++;
  	}

  	pos = transmissionRateAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = transmissionRateAddress;
  		posAddr++;
  	}
  	
  	// The result has exactly as many entries as dotted addresses, and is empty when none are
  	// dotted.
  	String [] resArray = new String[posAddr];
  	for (int i = 0 ; i < posAddr; i++)
  	{
  		resArray[i] = addr[i];
  	}
  	
  	return resArray;
  }

	/**
	 * Get default value from modem address
	 * 
	 * @param Address: address to translate
	 * @return: value or null if error
	 */
	public String getValueFromAddress(String Address) {
		// First exact match wins. When several addresses are left "", an empty argument matches
		// the first of them, here the auto-repeat address.
		if (Address.equals(autoRepeatAddress)) {
			return autoRepeatDefault.getValue();
		}
		if (Address.equals(standbyAddress)) {
			return standbyDefault.getValue();
		}
		if (Address.equals(bitRateAddress)) {
			return bitRateDefault.getValue();
		}
		if (Address.equals(clientIdAddress)) {
			return clientIdDefault.getValue();
		}
		if (Address.equals(clientNumberAddress)) {
			return clientNumberDefault.getValue();
		}
		if (Address.equals(configurationAddress)) {
			return configurationDefault.getValue();
		}
		if (Address.equals(dataBitsAddress)) {
			return dataBitsDefault.getValue();
		}
		if (Address.equals(defaultSecuredClientAddress)) {
			return defaultSecuredClientDefault.getValue();
		}
		if (Address.equals(durationCarrierAddress)) {
			return durationCarrierDefault.getValue();
		}
		if (Address.equals(ea1Address)) {
			return ea1Default.getValue();
		}
		if (Address.equals(ea2Address)) {
			return ea2Default.getValue();
		}
		if (Address.equals(ea3Address)) {
			return ea3Default.getValue();
		}
		if (Address.equals(ea4Address)) {
			return ea4Default.getValue();
		}
		if (Address.equals(ea5Address)) {
			return ea5Default.getValue();
		}
		if (Address.equals(fillingRateAddress)) {
			return fillingRateDefault.getValue();
		}
		if (Address.equals(flowControlAddress)) {
			return flowControlDefault.getValue();
		}
		if (Address.equals(frameFormatAddress)) {
			return frameFormatDefault.getValue();
		}
		if (Address.equals(iterationNumberAddress)) {
			return iterationNumberDefault.getValue();
		}
		if (Address.equals(logicPortCfgAddress)) {
			return logicPortCfgDefault.getValue();
		}
		if (Address.equals(logicPortsValueAddress)) {
			return logicPortsValueDefault.getValue();
		}
		if (Address.equals(networkAckRequiredAddress)) {
			return networkAckRequiredDefault.getValue();
		}
		if (Address.equals(networkBssCompatibleAddress)) {
			return networkBssCompatibleDefault.getValue();
		}
		if (Address.equals(networkClientIdAddress)) {
			return networkClientIdDefault.getValue();
		}
		if (Address.equals(networkCrAddress)) {
			return networkCrDefault.getValue();
		}
		if (Address.equals(networkSendOkAddress)) {
			return networkSendOkDefault.getValue();
		}
		if (Address.equals(networkNumberAddress)) {
			return networkNumberDefault.getValue();
		}
		if (Address.equals(operatingModeAddress)) {
			return operatingModeDefault.getValue();
		}
		if (Address.equals(parityAddress)) {
			return parityDefault.getValue();
		}
		if (Address.equals(radioChannelAddress)) {
			return radioChannelDefault.getValue();
		}
		if (Address.equals(stopBitsAddress)) {
			return stopBitsDefault.getValue();
		}
		if (Address.equals(telemetryClientTimeAddress)) {
			return telemetryClientTimeDefault.getValue();
		}
		if (Address.equals(telemetrySrvTimeAddress)) {
			return telemetrySrvTimeDefault.getValue();
		}
		if (Address.equals(timeOutOnSerialAddress)) {
			return timeOutOnSerialDefault.getValue();
		}
		if (Address.equals(transmissionRateAddress)) {
			return transmissionRateDefault.getValue();
		}
		// Address not found
		MainFrame.writeInLog("MB868V2::getValueFromAddress - @ '"+Address+"' not found in MB868V2 modem");
		// null for an unknown address, after a log line naming it.
		return null;
	}

	/**
	 * Get coded value from modem address and real value
	 * 
	 * @param Address   : address to translate
	 * @param realValue : real value
	 * @return: Coded value, or null if the address has no coded values or on error
	 */
	public String getCodedValueFromAddress(String Address, String realValue) {
		// Turns a real value into the modem's code for list-type fields. Range-type fields return
		// null with no log, and a real value missing from the list returns null with a log line.
		// Example: real "on" at index 1 of autoRepeatRealValues returns autoRepeatCodedValues[1].
		if (Address.equals(autoRepeatAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, autoRepeatRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return autoRepeatCodedValues[index];
		}
		if (Address.equals(standbyAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, standbyRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return standbyCodedValues[index];
		}
		if (Address.equals(bitRateAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, bitRateRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return bitRateCodedValues[index];
		}
		// Range fields carry no code list, so there is nothing to translate.
		if (Address.equals(clientIdAddress)) {
			return null;
		}
		if (Address.equals(clientNumberAddress)) {
			return null;
		}
		if (Address.equals(configurationAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, configurationRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return configurationCodedValues[index];
		}
		if (Address.equals(dataBitsAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, dataBitsRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return dataBitsCodedValues[index];
		}
		if (Address.equals(defaultSecuredClientAddress)) {
			return null;
		}
		if (Address.equals(durationCarrierAddress)) {
			return null;
		}
		if (Address.equals(ea1Address)) {
			return null;
		}
		if (Address.equals(ea2Address)) {
			return null;
		}
		if (Address.equals(ea3Address)) {
			return null;
		}
		if (Address.equals(ea4Address)) {
			return null;
		}
		if (Address.equals(ea5Address)) {
			return null;
		}
		if (Address.equals(fillingRateAddress)) {
			return null;
		}
		if (Address.equals(flowControlAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, flowControlRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return flowControlCodedValues[index];
		}
		if (Address.equals(frameFormatAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, frameFormatRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return frameFormatCodedValues[index];
		}
		if (Address.equals(iterationNumberAddress)) {
			return null;
		}
		if (Address.equals(logicPortCfgAddress)) {
			return null;
		}
		if (Address.equals(logicPortsValueAddress)) {
			return null;
		}
		if (Address.equals(networkAckRequiredAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, networkAckRequiredRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return networkAckRequiredCodedValues[index];
		}
		if (Address.equals(networkBssCompatibleAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, networkBssCompatibleRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return networkBssCompatibleCodedValues[index];
		}
		if (Address.equals(networkClientIdAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, networkClientIdRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return networkClientIdCodedValues[index];
		}
		if (Address.equals(networkCrAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, networkCrRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return networkCrCodedValues[index];
		}
		if (Address.equals(networkSendOkAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, networkSendOkRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return networkSendOkCodedValues[index];
		}
		if (Address.equals(networkNumberAddress)) {
			return null;
		}
		if (Address.equals(operatingModeAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, operatingModeRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return operatingModeCodedValues[index];
		}
		if (Address.equals(parityAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, parityRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return parityCodedValues[index];
		}
		if (Address.equals(radioChannelAddress)) {
			return null;
		}
		if (Address.equals(stopBitsAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, stopBitsRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return stopBitsCodedValues[index];
		}
		if (Address.equals(telemetryClientTimeAddress)) {
			return null;
		}
		if (Address.equals(telemetrySrvTimeAddress)) {
			return null;
		}
		if (Address.equals(timeOutOnSerialAddress)) {
			return null;
		}
		if (Address.equals(transmissionRateAddress)) {
			int index;
			index = MainFrame.FindValue(realValue, transmissionRateRealValues);
			if (index == -1) {
				MainFrame.writeInLog("Address '"+Address+"' : real value '"+realValue+"' not found");
				return null;
			}
			return transmissionRateCodedValues[index];
		}
		// Address not found
		MainFrame.writeInLog("MB868V2::getCodedFromAddress - Address '"+Address+"' not found in MB868V2 modem");
		// Reached only when no address field equals the argument.
		return null;
	}

	/**
	 * Get real values list from modem address
	 * 
	 * @param Address: modem address
	 * @return: Real values list, or null if the address has no real values list or on error
	 */
	public String[] getRealValuesFromAddress(String Address) {
		// Returns the live array, so a caller's change to it changes this modem's list; range
		// fields give null.
		if (Address.equals(autoRepeatAddress)) {
			return autoRepeatRealValues;
		}
		if (Address.equals(standbyAddress)) {
			return standbyRealValues;
		}
		if (Address.equals(bitRateAddress)) {
			return bitRateRealValues;
		}
		if (Address.equals(clientIdAddress)) {
			return null;
		}
		if (Address.equals(clientNumberAddress)) {
			return null;
		}
		if (Address.equals(configurationAddress)) {
			return configurationRealValues;
		}
		if (Address.equals(dataBitsAddress)) {
			return dataBitsRealValues;
		}
		if (Address.equals(defaultSecuredClientAddress)) {
			return null;
		}
		if (Address.equals(durationCarrierAddress)) {
			return null;
		}
		if (Address.equals(ea1Address)) {
			return null;
		}
		if (Address.equals(ea2Address)) {
			return null;
		}
		if (Address.equals(ea3Address)) {
			return null;
		}
		if (Address.equals(ea4Address)) {
			return null;
		}
		if (Address.equals(ea5Address)) {
			return null;
		}
		if (Address.equals(fillingRateAddress)) {
			return null;
		}
		if (Address.equals(flowControlAddress)) {
			return flowControlRealValues;
		}
		if (Address.equals(frameFormatAddress)) {
			return frameFormatRealValues;
		}
		if (Address.equals(iterationNumberAddress)) {
			return null;
		}
		if (Address.equals(logicPortCfgAddress)) {
			return null;
		}
		if (Address.equals(logicPortsValueAddress)) {
			return null;
		}
		if (Address.equals(networkAckRequiredAddress)) {
			return networkAckRequiredRealValues;
		}
		if (Address.equals(networkBssCompatibleAddress)) {
			return networkBssCompatibleRealValues;
		}
		if (Address.equals(networkClientIdAddress)) {
			return networkClientIdRealValues;
		}
		if (Address.equals(networkCrAddress)) {
			return networkCrRealValues;
		}
		if (Address.equals(networkNumberAddress)) {
			return null;
		}
		if (Address.equals(networkSendOkAddress)) {
			return networkSendOkRealValues;
		}
		if (Address.equals(operatingModeAddress)) {
			return operatingModeRealValues;
		}
		if (Address.equals(parityAddress)) {
			return parityRealValues;
		}
		if (Address.equals(radioChannelAddress)) {
			return null;
		}
		if (Address.equals(stopBitsAddress)) {
			return stopBitsRealValues;
		}
		if (Address.equals(telemetryClientTimeAddress)) {
			return null;
		}
		if (Address.equals(telemetrySrvTimeAddress)) {
			return null;
		}
		if (Address.equals(timeOutOnSerialAddress)) {
			return null;
		}
		if (Address.equals(transmissionRateAddress)) {
			return transmissionRateRealValues;
		}
		// Address not found
		MainFrame.writeInLog("MB868V2::getRealValuesFromAddress - Address '"+Address+"' not found in MB868V2 modem");
		return null;
	}
   

	/**
	 * Counterpart of getRealValuesFromAddress, returning the coded list or null in the same order
	 * of tests.
	 */
	public String[] getCodedValuesFromAddress(String addr) {
		if (addr.equals(autoRepeatAddress))
			return autoRepeatCodedValues;
		if (addr.equals(standbyAddress))
			return standbyCodedValues;
		if (addr.equals(bitRateAddress))
			return bitRateCodedValues;
		if (addr.equals(clientIdAddress))
			return null;
		if (addr.equals(clientNumberAddress))
			return null;
		if (addr.equals(configurationAddress))
			return configurationCodedValues;
		if (addr.equals(dataBitsAddress))
			return dataBitsCodedValues;
		if (addr.equals(defaultSecuredClientAddress))
			return null;
		if (addr.equals(durationCarrierAddress))
			return null;
		if (addr.equals(ea1Address))
			return null;
		if (addr.equals(ea2Address))
			return null;
		if (addr.equals(ea3Address))
			return null;
		if (addr.equals(ea4Address))
			return null;
		if (addr.equals(ea5Address))
			return null;
		if (addr.equals(fillingRateAddress))
			return null;
		if (addr.equals(flowControlAddress))
			return flowControlCodedValues;
		if (addr.equals(frameFormatAddress))
			return frameFormatCodedValues;
		if (addr.equals(iterationNumberAddress))
			return null;
		if (addr.equals(logicPortCfgAddress))
			return null;
		if (addr.equals(logicPortsValueAddress))
			return null;
		if (addr.equals(networkAckRequiredAddress))
			return networkAckRequiredCodedValues;
		if (addr.equals(networkBssCompatibleAddress))
			return networkBssCompatibleCodedValues;
		if (addr.equals(networkClientIdAddress))
			return networkClientIdCodedValues;
		if (addr.equals(networkCrAddress))
			return networkCrCodedValues;
		if (addr.equals(networkNumberAddress))
			return null;
		if (addr.equals(networkSendOkAddress))
			return networkSendOkCodedValues;
		if (addr.equals(operatingModeAddress))
			return operatingModeCodedValues;
		if (addr.equals(parityAddress))
			return parityCodedValues;
		if (addr.equals(radioChannelAddress))
			return null;
		if (addr.equals(stopBitsAddress))
			return stopBitsCodedValues;
		if (addr.equals(telemetryClientTimeAddress))
			return null;
		if (addr.equals(telemetrySrvTimeAddress))
			return null;
		if (addr.equals(timeOutOnSerialAddress))
			return null;
		if (addr.equals(transmissionRateAddress))
			return transmissionRateCodedValues;

		// Logged, then null, for an address no field carries.
		MainFrame.writeInLog("MB868V2::getCodedValuesFromAddress - Address '" + addr + "' not found in MB868V2 modem");
		return null;
	}

	/**
	 * Stores a value in the first field whose address equals addr; an else-if chain, so at most
	 * one holder changes. Unknown addresses are only logged.
	 */
	public void setValueFromAddress(String addr, String realVal) {
		// With several empty addresses, an empty addr always updates the auto-repeat holder.
		if (addr.equals(autoRepeatAddress))
			autoRepeatDefault.setValue(realVal);
		else if (addr.equals(standbyAddress))
			standbyDefault.setValue(realVal);
		else if (addr.equals(bitRateAddress))
			bitRateDefault.setValue(realVal);
		else if (addr.equals(clientIdAddress))
			clientIdDefault.setValue(realVal);
		else if (addr.equals(clientNumberAddress))
			clientNumberDefault.setValue(realVal);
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
		else if (addr.equals(fillingRateAddress))
			fillingRateDefault.setValue(realVal);
		else if (addr.equals(flowControlAddress))
			flowControlDefault.setValue(realVal);
		else if (addr.equals(frameFormatAddress))
			frameFormatDefault.setValue(realVal);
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
		else if (addr.equals(operatingModeAddress))
			operatingModeDefault.setValue(realVal);
		else if (addr.equals(parityAddress))
			parityDefault.setValue(realVal);
		else if (addr.equals(radioChannelAddress))
			radioChannelDefault.setValue(realVal);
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

 		else MainFrame.writeInLog("MB868V2::setValueFromAddress - @ '" + addr + "' not found in MB868V2 modem");
	}

	/**
	 * Creates and shows this modem's window on the desktop, sized from the configuration entry or
	 * from the global defaults, and registers it in the program's window list.
	 */
	public void createModemWindow(MainFrame frm, String title, boolean update) {
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		// The window gets this modem and reads its values from it.
		MB868V2Window wnd = new MB868V2Window(frm, frm.windowDesk, title, modemCfg.icon, this);
		// Tells the window whether to enter itself in the tree, as the caller requests.
		wnd.shallBePutInTree = update;
		// The window is made visible before it is positioned and coloured by init below.
		wnd.setVisible(true);

		int x = modemCfg.coord_X;
		int y = modemCfg.coord_Y;
		int height = modemCfg.height;
		int width = modemCfg.width;
		// Height and width both 0 mean the entry gives no geometry, so all four values come from
		// the global modem-window settings.
		if ((height == 0) && (width == 0)) {
			x = MainFrame.data.modemWndX;
			y = MainFrame.data.modemWndY;
			height = MainFrame.data.modemWndHeight;
			width = MainFrame.data.modemWndWidth;
		}
		String bckColor = modemCfg.backgroundColor;
		// An empty colour in the entry falls back to the global modem colours.
		if (bckColor.equals(""))
			bckColor = MainFrame.data.colorModemBackground;
		String forColor = modemCfg.foregroundColor;
		if (forColor.equals(""))
			forColor = MainFrame.data.colorModemForeground;
		// y is pushed down by the desktop toolbar height; init takes height before width, and the
		// second string of each toColor call is the fallback colour key.
		wnd.init(x, y + MainFrame.data.desktopToolBarHeight, height, width, MainFrame.toColor(bckColor, "win.3d.backgroundColor"), MainFrame.toColor(forColor, "win.3d.lightColor"));
		// The Integer argument is the constraint passed to windowDesk for this window.
		frm.windowDesk.add(wnd, new Integer(1));
		// Entered in the window list so MainFrame.FindWindowInList can find it later by title.
		frm.putInWindowList(wnd);
	}

	/**
	 * Returns the value of the holder whose key equals keyword, testing every parameter plus
	 * frequency, serial number, type and version; first match wins, and null means no key matched.
	 */
	public String getDataFromKeyword(String keyword) {
		if (keyword.equals(autoRepeatDefault.getKey()))
			return autoRepeatDefault.getValue();
		if (keyword.equals(standbyDefault.getKey()))
			return standbyDefault.getValue();
		if (keyword.equals(bitRateDefault.getKey()))
			return bitRateDefault.getValue();
		if (keyword.equals(clientIdDefault.getKey()))
			return clientIdDefault.getValue();
		if (keyword.equals(clientNumberDefault.getKey()))
			return clientNumberDefault.getValue();
		if (keyword.equals(configurationDefault.getKey()))
			return configurationDefault.getValue();
		if (keyword.equals(dataBitsDefault.getKey()))
			return dataBitsDefault.getValue();
		if (keyword.equals(defaultSecuredClientDefault.getKey()))
			return defaultSecuredClientDefault.getValue();
		if (keyword.equals(durationCarrierDefault.getKey()))
			return durationCarrierDefault.getValue();
		if (keyword.equals(ea1Default.getKey()))
			return ea1Default.getValue();
		if (keyword.equals(ea2Default.getKey()))
			return ea2Default.getValue();
		if (keyword.equals(ea3Default.getKey()))
			return ea3Default.getValue();
		if (keyword.equals(ea4Default.getKey()))
			return ea4Default.getValue();
		if (keyword.equals(ea5Default.getKey()))
			return ea5Default.getValue();
		if (keyword.equals(fillingRateDefault.getKey()))
			return fillingRateDefault.getValue();
		if (keyword.equals(flowControlDefault.getKey()))
			return flowControlDefault.getValue();
		if (keyword.equals(frameFormatDefault.getKey()))
			return frameFormatDefault.getValue();
		if (keyword.equals(frequencyDefault.getKey()))
			return frequencyDefault.getValue();
		if (keyword.equals(iterationNumberDefault.getKey()))
			return iterationNumberDefault.getValue();
		if (keyword.equals(logicPortCfgDefault.getKey()))
			return logicPortCfgDefault.getValue();
		if (keyword.equals(logicPortsValueDefault.getKey()))
			return logicPortsValueDefault.getValue();
		if (keyword.equals(networkAckRequiredDefault.getKey()))
			return networkAckRequiredDefault.getValue();
		if (keyword.equals(networkBssCompatibleDefault.getKey()))
			return networkBssCompatibleDefault.getValue();
		if (keyword.equals(networkClientIdDefault.getKey()))
			return networkClientIdDefault.getValue();
		if (keyword.equals(networkCrDefault.getKey()))
			return networkCrDefault.getValue();
		if (keyword.equals(networkNumberDefault.getKey()))
			return networkNumberDefault.getValue();
		if (keyword.equals(networkSendOkDefault.getKey()))
			return networkSendOkDefault.getValue();
		if (keyword.equals(operatingModeDefault.getKey()))
			return operatingModeDefault.getValue();
		if (keyword.equals(parityDefault.getKey()))
			return parityDefault.getValue();
		if (keyword.equals(radioChannelDefault.getKey()))
			return radioChannelDefault.getValue();
		if (keyword.equals(serialNumber.getKey()))
			return serialNumber.getValue();
		if (keyword.equals(stopBitsDefault.getKey()))
			return stopBitsDefault.getValue();
		if (keyword.equals(telemetryClientTimeDefault.getKey()))
			return telemetryClientTimeDefault.getValue();
		if (keyword.equals(telemetrySrvTimeDefault.getKey()))
			return telemetrySrvTimeDefault.getValue();
		if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return timeOutOnSerialDefault.getValue();
		if (keyword.equals(transmissionRateDefault.getKey()))
			return transmissionRateDefault.getValue();
		if (keyword.equals(type.getKey()))
			return type.getValue();
		if (keyword.equals(version.getKey()))
			return version.getValue();
		// Logged with the key, then null is returned.
		MainFrame.writeInLog("MB868V2::getDataFromKeyword - key '" + keyword + "' not found in MB868V2 modem");
		return null;
	}
	
	/**
	 * Set the data in the field that correspond to the keyword.
	 * @param keyword the file keyword in ascii
	 * @param data the data corresponding to the keyword
	 */
	public void setDataFromKeyword(String keyword, String data) {
		// Writes data into the first holder whose key matches; unknown keys are only logged. No
		// check against ranges or lists is made here.
		if (keyword.equals(autoRepeatDefault.getKey())) autoRepeatDefault.setValue(data);
		else if (keyword.equals(standbyDefault.getKey())) standbyDefault.setValue(data);
		else if (keyword.equals(bitRateDefault.getKey())) bitRateDefault.setValue(data);
		else if (keyword.equals(clientIdDefault.getKey())) clientIdDefault.setValue(data);
		else if (keyword.equals(clientNumberDefault.getKey())) clientNumberDefault.setValue(data);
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
		else if (keyword.equals(frameFormatDefault.getKey())) frameFormatDefault.setValue(data);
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
		else if (keyword.equals(operatingModeDefault.getKey())) operatingModeDefault.setValue(data);
		else if (keyword.equals(parityDefault.getKey())) parityDefault.setValue(data);
		else if (keyword.equals(radioChannelDefault.getKey())) radioChannelDefault.setValue(data);
		else if (keyword.equals(serialNumber.getKey())) serialNumber.setValue(data);
		else if (keyword.equals(stopBitsDefault.getKey())) stopBitsDefault.setValue(data);
		else if (keyword.equals(telemetryClientTimeDefault.getKey())) telemetryClientTimeDefault.setValue(data);
		else if (keyword.equals(telemetrySrvTimeDefault.getKey())) telemetrySrvTimeDefault.setValue(data);
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) timeOutOnSerialDefault.setValue(data);
		else if (keyword.equals(transmissionRateDefault.getKey())) transmissionRateDefault.setValue(data);
		else if (keyword.equals(type.getKey())) type.setValue(data);
		else if (keyword.equals(version.getKey())) version.setValue(data);
		else {
			// An unmatched keyword leaves every holder unchanged.
			MainFrame.writeInLog("MB868V2::setDataFromKeyword - key '" + keyword + "' not found in MB868V2 modem");
		}
	}


	/**
	 * Fill the field that needs to be asked to the modem
	 * @return an array with the differents values in string format
	 */
	public String[] getValuesFromKeyword(String keyword) {
		// array and tabLen are used only by the radio-channel branch.
		String[] array;
		int tabLen;
		// Returns the values a user may choose: the real list for list-type fields, the
		// two-element [min, max] array for range fields, or a built list for the radio channel.
		// Serial number, time-out on serial, type and version are refused with a log line and
		// null.
		if (keyword.equals(autoRepeatDefault.getKey())) return autoRepeatRealValues;
		if (keyword.equals(standbyDefault.getKey())) return standbyRealValues;
		else if (keyword.equals(bitRateDefault.getKey())) return bitRateRealValues;
		else if (keyword.equals(clientIdDefault.getKey())) return clientIdValues;
		else if (keyword.equals(clientNumberDefault.getKey())) return clientNumberValues;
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
		else if (keyword.equals(frameFormatDefault.getKey())) return frameFormatRealValues;
		else if (keyword.equals(iterationNumberDefault.getKey())) return iterationNumberValues;
		else if (keyword.equals(logicPortCfgDefault.getKey())) return logicPortCfgValues;
		else if (keyword.equals(logicPortsValueDefault.getKey())) return logicPortsValueValues;
		else if (keyword.equals(networkAckRequiredDefault.getKey())) return networkAckRequiredRealValues;
		else if (keyword.equals(networkBssCompatibleDefault.getKey())) return networkBssCompatibleRealValues;
		else if (keyword.equals(networkClientIdDefault.getKey())) return networkClientIdRealValues;
		else if (keyword.equals(networkCrDefault.getKey())) return networkCrRealValues;
		else if (keyword.equals(networkNumberDefault.getKey())) return networkNumberValues;
		else if (keyword.equals(networkSendOkDefault.getKey())) return networkSendOkRealValues;
		else if (keyword.equals(operatingModeDefault.getKey())) return operatingModeRealValues;
		else if (keyword.equals(parityDefault.getKey())) return parityRealValues;
		else if (keyword.equals(radioChannelDefault.getKey())) {
			// channels 0 .. radioChannelMax - 1
			tabLen = Integer.parseInt(radioChannelMax);
			// Builds "0" to "max-1". Example radioChannelMax "4" gives {"0", "1", "2", "3"}; a
			// non-numeric count throws NumberFormatException.
			array = new String[tabLen];
			for (int i = 0 ; i < tabLen; i++) {
				array[i] = Integer.toString(i);
			}
			return array;
		}
		else if (keyword.equals(serialNumber.getKey())) {
			// The serial number is read from the modem, never chosen, so no list is given.
			MainFrame.writeInLog("MB868V2::getValuesFromKeyword shall not ask for "+keyword);
			return null;
		}
		else if (keyword.equals(stopBitsDefault.getKey())) return stopBitsRealValues;
		else if (keyword.equals(telemetryClientTimeDefault.getKey())) return telemetryClientTimeValues;
		else if (keyword.equals(telemetrySrvTimeDefault.getKey())) return telemetrySrvTimeValues;
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
			// Refused here although checkValueFromKeyword and the min/max methods do handle this
			// keyword's range.
			MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(transmissionRateDefault.getKey())) return transmissionRateRealValues;
		else if (keyword.equals(type.getKey())) {
			// Type and version come from the modem or the file, so no choice list exists for them.
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(version.getKey())) {
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		else {
			// Falls through to the null below after logging.
			MainFrame.writeInLog("MB868V2::getValuesFromKeyword - key '" + keyword + "' not found in MB868V2 modem");
		}
		return null;
	}

	/**
	 * Fill the coded field 
	 * @return an array with the differents values in string format
	 */
	public String[] getCodedValuesFromKeyword(String keyword) {
		// Coded lists for list-type keywords; range keywords, radio channel, serial number,
		// time-out on serial, type and version give null.
		if (keyword.equals(autoRepeatDefault.getKey())) return autoRepeatCodedValues;
		if (keyword.equals(standbyDefault.getKey())) return standbyCodedValues;
		else if (keyword.equals(bitRateDefault.getKey())) return bitRateCodedValues;
		else if (keyword.equals(clientIdDefault.getKey())) return null;
		else if (keyword.equals(clientNumberDefault.getKey())) return null;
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
		else if (keyword.equals(frameFormatDefault.getKey())) return frameFormatCodedValues;
		else if (keyword.equals(iterationNumberDefault.getKey())) return null;
		else if (keyword.equals(logicPortCfgDefault.getKey())) return null;
		else if (keyword.equals(logicPortsValueDefault.getKey())) return null;
		else if (keyword.equals(networkAckRequiredDefault.getKey())) return networkAckRequiredCodedValues;
		else if (keyword.equals(networkBssCompatibleDefault.getKey())) return networkBssCompatibleCodedValues;
		else if (keyword.equals(networkClientIdDefault.getKey())) return networkClientIdCodedValues;
		else if (keyword.equals(networkCrDefault.getKey())) return networkCrCodedValues;
		else if (keyword.equals(networkNumberDefault.getKey())) return null;
		else if (keyword.equals(networkSendOkDefault.getKey())) return networkSendOkCodedValues;
		else if (keyword.equals(operatingModeDefault.getKey())) return operatingModeCodedValues;
		else if (keyword.equals(parityDefault.getKey())) return parityCodedValues;
		else if (keyword.equals(radioChannelDefault.getKey())) return null;
		else if (keyword.equals(serialNumber.getKey())) {
			// Same refusal as in getValuesFromKeyword, with that method's name in the log text.
			MainFrame.writeInLog("MB868V2::getValuesFromKeyword shall not ask for "+keyword);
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
		else if (keyword.equals(type.getKey())) {
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(version.getKey())) {
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		else {
			// Unknown keyword is logged, then null.
			MainFrame.writeInLog("MB868V2::getCodedValuesFromKeyword - key '" + keyword + "' not found in MB868V2 modem");
		}
		return null;
	}

	/**
	 * Maps a keyword to the register address used in AT commands. Serial number, type and version
	 * have no address and give null after a log line, as does an unknown key; a known key can also
	 * give "" when its address is unset.
	 */
	@Override
	public String getAddressFromKeyword(String key)
		{

		String address;


		// bridges : begin
		if (key.equals(autoRepeatDefault.getKey())) { address = autoRepeatAddress; }
		else if (key.equals(standbyDefault.getKey())) { address = standbyAddress; }
		else if (key.equals(bitRateDefault.getKey())) { address = bitRateAddress; }
		else if (key.equals(clientIdDefault.getKey())) { address = clientIdAddress; }
		else if (key.equals(clientNumberDefault.getKey())) { address = clientNumberAddress; }
		else if (key.equals(configurationDefault.getKey())) { address = configurationAddress; }
		else if (key.equals(dataBitsDefault.getKey())) { address = dataBitsAddress; }
		else if (key.equals(defaultSecuredClientDefault.getKey())) { address = defaultSecuredClientAddress; }
		else if (key.equals(durationCarrierDefault.getKey())) { address = durationCarrierAddress; }
		else if (key.equals(ea1Default.getKey())) { address = ea1Address; }
		else if (key.equals(ea2Default.getKey())) { address = ea2Address; }
		else if (key.equals(ea3Default.getKey())) { address = ea3Address; }
		else if (key.equals(ea4Default.getKey())) { address = ea4Address; }
		else if (key.equals(ea5Default.getKey())) { address = ea5Address; }
		else if (key.equals(fillingRateDefault.getKey())) { address = fillingRateAddress; }
		else if (key.equals(flowControlDefault.getKey())) { address = flowControlAddress; }
		else if (key.equals(frameFormatDefault.getKey())) { address = frameFormatAddress; }
		else if (key.equals(iterationNumberDefault.getKey())) { address = iterationNumberAddress; }
		else if (key.equals(logicPortCfgDefault.getKey())) { address = logicPortCfgAddress; }
		else if (key.equals(logicPortsValueDefault.getKey())) { address = logicPortsValueAddress; }
		else if (key.equals(networkAckRequiredDefault.getKey())) { address = networkAckRequiredAddress; }
		else if (key.equals(networkBssCompatibleDefault.getKey())) { address = networkBssCompatibleAddress; }
		else if (key.equals(networkClientIdDefault.getKey())) { address = networkClientIdAddress; }
		else if (key.equals(networkCrDefault.getKey())) { address = networkCrAddress; }
		else if (key.equals(networkNumberDefault.getKey())) { address = networkNumberAddress; }
		else if (key.equals(networkSendOkDefault.getKey())) { address = networkSendOkAddress; }
		else if (key.equals(operatingModeDefault.getKey())) { address = operatingModeAddress; }
		else if (key.equals(parityDefault.getKey())) { address = parityAddress; }
		else if (key.equals(radioChannelDefault.getKey())) { address = radioChannelAddress; }
		else if (key.equals(serialNumber.getKey())) { MainFrame.writeInLog("serial_number address shall never been asked"); address = null; }
		else if (key.equals(stopBitsDefault.getKey())) { address = stopBitsAddress; }
		else if (key.equals(telemetryClientTimeDefault.getKey())) { address = telemetryClientTimeAddress; }
		else if (key.equals(telemetrySrvTimeDefault.getKey())) { address = telemetrySrvTimeAddress; }
		else if (key.equals(timeOutOnSerialDefault.getKey())) { address = timeOutOnSerialAddress; }
		else if (key.equals(transmissionRateDefault.getKey())) { address = transmissionRateAddress; }
		else if (key.equals(type.getKey())) { MainFrame.writeInLog("type address shall never be asked"); address = null; }
		else if (key.equals(version.getKey())) { MainFrame.writeInLog("version address shall never be asked"); address = null; }
		else // should not occur
			{
			// The key matched no holder of this modem.
			MainFrame.writeInLog("MB868V2::getAddressFromKeyword - key '" + key + "' not found in MB868V2 modem");

			address = null;
			}
		// bridges : end

		return address;
		}


	/**
	 * Maps a keyword and a real value to the modem code. List-type keywords search the real list;
	 * range keywords and the descriptive ones give null silently, which callers take as "send the
	 * value unchanged".
	 */
	@Override
	public String getCodedFromKeyword(String key, String value)
		{
		String coded;

		int index;

		// bridges : begin
		if (key.equals(autoRepeatDefault.getKey()))
			{
			// Example: value "on" at index 1 of autoRepeatRealValues gives
			// autoRepeatCodedValues[1]; a value not listed is logged and gives null.
			index = MainFrame.FindValue(value, autoRepeatRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = autoRepeatCodedValues[index];
				}
			}
		else if (key.equals(standbyDefault.getKey()))
			{
			index = MainFrame.FindValue(value, standbyRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = standbyCodedValues[index];
				}
			}
		else if (key.equals(bitRateDefault.getKey()))
			{
			index = MainFrame.FindValue(value, bitRateRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = bitRateCodedValues[index];
				}
			}
		else if (key.equals(clientIdDefault.getKey())) { coded = null; }
		else if (key.equals(clientNumberDefault.getKey())) { coded = null; }
		else if (key.equals(configurationDefault.getKey()))
			{
			index = MainFrame.FindValue(value, configurationRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = configurationCodedValues[index];
				}
			}
		else if (key.equals(dataBitsDefault.getKey()))
			{
			index = MainFrame.FindValue(value, dataBitsRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = dataBitsCodedValues[index];
				}
			}
		else if (key.equals(defaultSecuredClientDefault.getKey())) { coded = null; }
		else if (key.equals(durationCarrierDefault.getKey())) { coded = null; }
		else if (key.equals(ea1Default.getKey())) { coded = null; }
		else if (key.equals(ea2Default.getKey())) { coded = null; }
		else if (key.equals(ea3Default.getKey())) { coded = null; }
		else if (key.equals(ea4Default.getKey())) { coded = null; }
		else if (key.equals(ea5Default.getKey())) { coded = null; }
		else if (key.equals(fillingRateDefault.getKey())) { coded = null; }
		else if (key.equals(flowControlDefault.getKey()))
			{
			index = MainFrame.FindValue(value, flowControlRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = flowControlCodedValues[index];
				}
			}
		else if (key.equals(frameFormatDefault.getKey()))
			{
			index = MainFrame.FindValue(value, frameFormatRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = frameFormatCodedValues[index];
				}
			}
		else if (key.equals(iterationNumberDefault.getKey())) { coded = null; }
		else if (key.equals(logicPortCfgDefault.getKey())) { coded = null; }
		else if (key.equals(logicPortsValueDefault.getKey())) { coded = null; }
		else if (key.equals(networkAckRequiredDefault.getKey()))
			{
			index = MainFrame.FindValue(value, networkAckRequiredRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = networkAckRequiredCodedValues[index];
				}
			}
		else if (key.equals(networkBssCompatibleDefault.getKey()))
			{
			index = MainFrame.FindValue(value, networkBssCompatibleRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = networkBssCompatibleCodedValues[index];
				}
			}
		else if (key.equals(networkClientIdDefault.getKey()))
			{
			index = MainFrame.FindValue(value, networkClientIdRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = networkClientIdCodedValues[index];
				}
			}
		else if (key.equals(networkCrDefault.getKey()))
			{
			index = MainFrame.FindValue(value, networkCrRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = networkCrCodedValues[index];
				}
			}
		else if (key.equals(networkNumberDefault.getKey())) { coded = null; }
		else if (key.equals(networkSendOkDefault.getKey()))
			{
			index = MainFrame.FindValue(value, networkSendOkRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = networkSendOkCodedValues[index];
				}
			}
		else if (key.equals(operatingModeDefault.getKey()))
			{
			index = MainFrame.FindValue(value, operatingModeRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = operatingModeCodedValues[index];
				}
			}
		else if (key.equals(parityDefault.getKey()))
			{
			index = MainFrame.FindValue(value, parityRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = parityCodedValues[index];
				}
			}
		else if (key.equals(radioChannelDefault.getKey())) { coded = null; }
		else if (key.equals(serialNumber.getKey())) { coded = null; }
		else if (key.equals(stopBitsDefault.getKey()))
			{
			index = MainFrame.FindValue(value, stopBitsRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = stopBitsCodedValues[index];
				}
			}
		else if (key.equals(telemetryClientTimeDefault.getKey())) { coded = null; }
		else if (key.equals(telemetrySrvTimeDefault.getKey())) { coded = null; }
		else if (key.equals(timeOutOnSerialDefault.getKey())) { coded = null; }
		else if (key.equals(transmissionRateDefault.getKey()))
			{
			index = MainFrame.FindValue(value, transmissionRateRealValues);
			if (index == -1)
				{
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + value + "' not found");
				coded = null;
				}
			else
				{
				coded = transmissionRateCodedValues[index];
				}
			}
		else if (key.equals(type.getKey())) { coded = null; }
		else if (key.equals(version.getKey())) { coded = null; }
		else // should not occur
			{
			// An unknown key is the only case that logs besides a missing real value.
			MainFrame.writeInLog("MB868V2::getCodedFromKeyword - key '" + key + "' not found in MB868V2 modem");

			coded = null;
			}
		// bridges : end

		return coded;
		}


    /**
     * Checks a value against the range of a range-type keyword: inclusive [min, max] for most, 0
     * to radioChannelMax minus one for the channel. List-type and unknown keywords give false
     * after a log line.
     */
    public boolean checkValueFromKeyword(String keyword, String value){

      // The value is parsed before any keyword test, so a non-numeric value throws
      // NumberFormatException even for keywords handled by lists.
      int valuei = Integer.parseInt(value);
      int mini;
      int maxi;

      if (keyword.equals(clientIdDefault.getKey())){
        mini = Integer.parseInt(clientIdValues[0]);
        maxi = Integer.parseInt(clientIdValues[1]);
        // Example clientIdValues {"1", "254"}: 254 gives true, 255 gives false.
        return (valuei >= mini && valuei <= maxi);
      }
      else{
        if (keyword.equals(clientNumberDefault.getKey())){
          mini = Integer.parseInt(clientNumberValues[0]);
          maxi = Integer.parseInt(clientNumberValues[1]);
          return (valuei >= mini && valuei <= maxi);
        }
        else{
          if (keyword.equals(defaultSecuredClientDefault.getKey())){
            mini = Integer.parseInt(defaultSecuredClientValues[0]);
            maxi = Integer.parseInt(defaultSecuredClientValues[1]);
            return (valuei >= mini && valuei <= maxi);
          }
          else{
            if (keyword.equals(durationCarrierDefault.getKey())){
              mini = Integer.parseInt(durationCarrierValues[0]);
              maxi = Integer.parseInt(durationCarrierValues[1]);
              return (valuei >= mini && valuei <= maxi);
            }
            else{
              if (keyword.equals(ea1Default.getKey())){
                mini = Integer.parseInt(ea1Values[0]);
                maxi = Integer.parseInt(ea1Values[1]);
                return (valuei >= mini && valuei <= maxi);
              }
              else{
                if (keyword.equals(ea2Default.getKey())){
                  mini = Integer.parseInt(ea2Values[0]);
                  maxi = Integer.parseInt(ea2Values[1]);
                  return (valuei >= mini && valuei <= maxi);
                }
                else{
                  if (keyword.equals(ea3Default.getKey())){
                    mini = Integer.parseInt(ea3Values[0]);
                    maxi = Integer.parseInt(ea3Values[1]);
                    return (valuei >= mini && valuei <= maxi);
                  }
                  else{
                    if (keyword.equals(ea4Default.getKey())){
                      mini = Integer.parseInt(ea4Values[0]);
                      maxi = Integer.parseInt(ea4Values[1]);
                      return (valuei >= mini && valuei <= maxi);
                    }
                    else{
                      if (keyword.equals(ea5Default.getKey())){
                        mini = Integer.parseInt(ea5Values[0]);
                        maxi = Integer.parseInt(ea5Values[1]);
                        return (valuei >= mini && valuei <= maxi);
                      }
                      else{
                        if (keyword.equals(fillingRateDefault.getKey())){
                          mini = Integer.parseInt(fillingRateValues[0]);
                          maxi = Integer.parseInt(fillingRateValues[1]);
                          return (valuei >= mini && valuei <= maxi);
                        }
                        else{
                          if (keyword.equals(iterationNumberDefault.getKey())){
                            mini = Integer.parseInt(iterationNumberValues[0]);
                            maxi = Integer.parseInt(iterationNumberValues[1]);
                            return (valuei >= mini && valuei <= maxi);
                          }
                          else{
                            if (keyword.equals(logicPortCfgDefault.getKey())){
                              mini = Integer.parseInt(logicPortCfgValues[0]);
                              maxi = Integer.parseInt(logicPortCfgValues[1]);
                              return (valuei >= mini && valuei <= maxi);
                            }
                            else{
                              if (keyword.equals(logicPortsValueDefault.getKey())){
                                mini = Integer.parseInt(logicPortsValueValues[0]);
                                maxi = Integer.parseInt(logicPortsValueValues[1]);
                                return (valuei >= mini && valuei <= maxi);
                              }
                              else{
                                if (keyword.equals(networkNumberDefault.getKey())){
                                  mini = Integer.parseInt(networkNumberValues[0]);
                                  maxi = Integer.parseInt(networkNumberValues[1]);
                                  return (valuei >= mini && valuei <= maxi);
                                }
                                else{
                                  if (keyword.equals(radioChannelDefault.getKey())){
                                    mini = 0;
                                    maxi = Integer.parseInt(radioChannelMax);
                                    // Upper bound exclusive: with radioChannelMax "15", 14 is
                                    // valid and 15 is not.
                                    return (valuei >= mini && valuei < maxi);
                                  }
                                  else{
                                    if (keyword.equals(telemetryClientTimeDefault.getKey())){
                                      mini = Integer.parseInt(telemetryClientTimeValues[0]);
                                      maxi = Integer.parseInt(telemetryClientTimeValues[1]);
                                      return (valuei >= mini && valuei <= maxi);
                                    }
                                    else{
                                      if (keyword.equals(telemetrySrvTimeDefault.getKey())){
                                        mini = Integer.parseInt(telemetrySrvTimeValues[0]);
                                        maxi = Integer.parseInt(telemetrySrvTimeValues[1]);
                                        return (valuei >= mini && valuei <= maxi);
                                      }
                                      else{
                                        if (keyword.equals(timeOutOnSerialDefault.getKey())){
                                          mini = Integer.parseInt(timeOutOnSerialValues[0]);
                                          maxi = Integer.parseInt(timeOutOnSerialValues[1]);
                                          return (valuei >= mini && valuei <= maxi);
                                        }
                                        else{
                                          //this keyword is not known, so it can not be valid
                                          MainFrame.writeInLog("MB868V2::checkValueFromKeyword does not handle '"+keyword+"' data : can not check the value");
                                          // false also covers list-type keywords such as bit rate,
                                          // whose values are checked against their lists
                                          // elsewhere.
                                          return false;
                                        }//if is not timeOutOnSerialDefault.getKey()
                                      }//if is not telemetrySrvTimeDefault.getKey()
                                    }//if is not telemetryClientTimeDefault.getKey()
                                  }//if is not radioChannelDefault.getKey()
                                }//if is not networkNumberDefault.getKey()
                              }//if is not logicPortsValueDefault.getKey()
                            }//if is not logicPortCfgDefault.getKey()
                          }//if is not iterationNumberDefault.getKey()
                        }//if is not fillingRateDefault.getKey()
                      }//if is not ea5Default.getKey()
                    }//if is not ea4Default.getKey()
                  }//if is not ea3Default.getKey()
                }//if is not ea2Default.getKey()
              }//if is not ea1Default.getKey()
            }//if is not durationCarrierDefault.getKey()
          }//if is not defaultSecuredClientDefault.getKey()
        }//if is not clientNumberDefault.getKey()
      }//if is not clientIdDefault.getKey()
    }//method

    /**
     * Lower bound of a range keyword, parsed from slot 0 of its range; the radio channel always
     * gives 0.
     */
    public int getMinFromKeyword(String keyword){

      if (keyword.equals(clientIdDefault.getKey())){
        return Integer.parseInt(clientIdValues[0]);
      }
      else{
        if (keyword.equals(clientNumberDefault.getKey())){
          return Integer.parseInt(clientNumberValues[0]);
        }
        else{
          if (keyword.equals(defaultSecuredClientDefault.getKey())){
            return Integer.parseInt(defaultSecuredClientValues[0]);
          }
          else{
            if (keyword.equals(durationCarrierDefault.getKey())){
              return Integer.parseInt(durationCarrierValues[0]);
            }
            else{
              if (keyword.equals(ea1Default.getKey())){
                return Integer.parseInt(ea1Values[0]);
              }
              else{
                if (keyword.equals(ea2Default.getKey())){
                  return Integer.parseInt(ea2Values[0]);
                }
                else{
                  if (keyword.equals(ea3Default.getKey())){
                    return Integer.parseInt(ea3Values[0]);
                  }
                  else{
                    if (keyword.equals(ea4Default.getKey())){
                      return Integer.parseInt(ea4Values[0]);
                    }
                    else{
                      if (keyword.equals(ea5Default.getKey())){
                        return Integer.parseInt(ea5Values[0]);
                      }
                      else{
                        if (keyword.equals(fillingRateDefault.getKey())){
                          return Integer.parseInt(fillingRateValues[0]);
                        }
                        else{
                          if (keyword.equals(iterationNumberDefault.getKey())){
                            return Integer.parseInt(iterationNumberValues[0]);
                          }
                          else{
                            if (keyword.equals(logicPortCfgDefault.getKey())){
                              return Integer.parseInt(logicPortCfgValues[0]);
                            }
                            else{
                              if (keyword.equals(logicPortsValueDefault.getKey())){
                                return Integer.parseInt(logicPortsValueValues[0]);
                              }
                              else{
                                if (keyword.equals(networkNumberDefault.getKey())){
                                  return Integer.parseInt(networkNumberValues[0]);
                                }
                                else{
                                  if (keyword.equals(radioChannelDefault.getKey())){
                                    return 0;
                                  }
                                  else{
                                    if (keyword.equals(telemetryClientTimeDefault.getKey())){
                                      return Integer.parseInt(telemetryClientTimeValues[0]);
                                    }
                                    else{
                                      if (keyword.equals(telemetrySrvTimeDefault.getKey())){
                                        return Integer.parseInt(telemetrySrvTimeValues[0]);
                                      }
                                      else{
                                        if (keyword.equals(timeOutOnSerialDefault.getKey())){
                                          return Integer.parseInt(timeOutOnSerialValues[0]);
                                        }
                                        else{
                                          //this keyword is not known
                                          MainFrame.writeInLog("MB868V2::getMinFromKeyword does not handle '"+keyword+"' data : can not check the value");
                                          // 0 for an unknown keyword, the same as the radio
                                          // channel minimum, so a caller cannot tell the two apart
                                          // by value.
                                          return 0;
                                        }//if is not timeOutOnSerialDefault.getKey()
                                      }//if is not telemetrySrvTimeDefault.getKey()
                                    }//if is not telemetryClientTimeDefault.getKey()
                                  }//if is not radioChannelDefault.getKey()
                                }//if is not networkNumberDefault.getKey()
                              }//if is not logicPortsValueDefault.getKey()
                            }//if is not logicPortCfgDefault.getKey()
                          }//if is not iterationNumberDefault.getKey()
                        }//if is not fillingRateDefault.getKey()
                      }//if is not ea5Default.getKey()
                    }//if is not ea4Default.getKey()
                  }//if is not ea3Default.getKey()
                }//if is not ea2Default.getKey()
              }//if is not ea1Default.getKey()
            }//if is not durationCarrierDefault.getKey()
          }//if is not defaultSecuredClientDefault.getKey()
        }//if is not clientNumberDefault.getKey()
      }//if is not clientIdDefault.getKey()
    }//method


    /**
     * Upper bound of a range keyword from slot 1 of its range. For the radio channel it returns
     * the channel count itself, one more than the highest channel checkValueFromKeyword accepts;
     * example "15" gives 15 while 14 is the highest valid channel.
     */
    public int getMaxFromKeyword(String keyword){

      if (keyword.equals(clientIdDefault.getKey())){
        return Integer.parseInt(clientIdValues[1]);
      }
      else{
        if (keyword.equals(clientNumberDefault.getKey())){
          return Integer.parseInt(clientNumberValues[1]);
        }
        else{
          if (keyword.equals(durationCarrierDefault.getKey())){
            return Integer.parseInt(durationCarrierValues[1]);
          }
          else{
            if (keyword.equals(ea1Default.getKey())){
              return Integer.parseInt(ea1Values[1]);
            }
            else{
              if (keyword.equals(ea2Default.getKey())){
                return Integer.parseInt(ea2Values[1]);
              }
              else{
                if (keyword.equals(ea3Default.getKey())){
                  return Integer.parseInt(ea3Values[1]);
                }
                else{
                  if (keyword.equals(ea4Default.getKey())){
                    return Integer.parseInt(ea4Values[1]);
                  }
                  else{
                    if (keyword.equals(ea5Default.getKey())){
                      return Integer.parseInt(ea5Values[1]);
                    }
                    else{
                      if (keyword.equals(defaultSecuredClientDefault.getKey())){
                        return Integer.parseInt(defaultSecuredClientValues[1]);
                      }
                      else{
                        if (keyword.equals(fillingRateDefault.getKey())){
                          return Integer.parseInt(fillingRateValues[1]);
                        }
                        else{
                          if (keyword.equals(iterationNumberDefault.getKey())){
                            return Integer.parseInt(iterationNumberValues[1]);
                          }
                          else{
                            if (keyword.equals(logicPortCfgDefault.getKey())){
                              return Integer.parseInt(logicPortCfgValues[1]);
                            }
                            else{
                              if (keyword.equals(logicPortsValueDefault.getKey())){
                                return Integer.parseInt(logicPortsValueValues[1]);
                              }
                              else{
                                if (keyword.equals(networkNumberDefault.getKey())){
                                  return Integer.parseInt(networkNumberValues[1]);
                                }
                                else{
                                  if (keyword.equals(radioChannelDefault.getKey())){
                                    return Integer.parseInt(radioChannelMax);
                                  }
                                  else{
                                    if (keyword.equals(telemetryClientTimeDefault.getKey())){
                                      return Integer.parseInt(telemetryClientTimeValues[1]);
                                    }
                                    else{
                                      if (keyword.equals(telemetrySrvTimeDefault.getKey())){
                                        return Integer.parseInt(telemetrySrvTimeValues[1]);
                                      }
                                      else{
                                        if (keyword.equals(timeOutOnSerialDefault.getKey())){
                                          return Integer.parseInt(timeOutOnSerialValues[1]);
                                        }
                                        else{
                                          //this keyword is not known
                                          MainFrame.writeInLog("MB868V2::getMaxFromKeyword does not handle '"+keyword+"' data : can not check the value");
                                          // 0 for an unknown keyword after a log line.
                                          return 0;
                                        }//if is not timeOutOnSerialDefault.getKey()
                                      }//if is not telemetrySrvTimeDefault.getKey()
                                    }//if is not telemetryClientTimeDefault.getKey()
                                  }//if is not radioChannelDefault.getKey()
                                }//if is not networkNumberDefault.getKey()
                              }//if is not logicPortsValueDefault.getKey()
                            }//if is not logicPortCfgDefault.getKey()
                          }//if is not iterationNumberDefault.getKey()
                        }//if is not fillingRateDefault.getKey()
                      }//if is not defaultSecuredClientDefault.getKey()
                    }//if is not ea5Default.getKey()
                  }//if is not ea4Default.getKey()
                }//if is not ea3Default.getKey()
              }//if is not ea2Default.getKey()
            }//if is not ea1Default.getKey()
          }//if is not durationCarrierDefault.getKey()
        }//if is not clientNumberDefault.getKey()
      }//if is not clientIdDefault.getKey()
    }//method


    /**
     * Writes each peer default that differs from the current value to the modem with
     * "AT<address>=<code>", stopping at the first missing or refused answer. Entries already
     * written before a failure stay written. A changed serial parameter is applied to the port at
     * once, and if any changed, the port's window is closed at the end.
     */
    public boolean setPeerDefaultConfig(){

      StringWithKey cparam = null;
      String currentValue = null;
      String defaultValue = null;
      ConfigModem mdmcfg = MainFrame.data.modemArray[getPosInConfig()];
      ConfigAnswer ansM = mdmcfg.answer;
      int portMsTimeout = mdmcfg.timeOut.hayes;
      String msg = null;
      String msgR = null;
      boolean portHasChanged = false;

      // Each slot of peerDefaultConfigData must hold a pair; a null slot throws
      // NullPointerException at getKey below.
      for (int i = 0; i < peerDefaultConfigData.length; i++ ){
        cparam = peerDefaultConfigData[i];
        // Current value is looked up by the pair's keyword; an unknown keyword gives null and the
        // equals below then throws.
        currentValue = getDataFromKeyword(cparam.getKey());
        defaultValue = cparam.getValue();
        // Only differing values are sent, so when every default already matches, no command goes
        // out and true is returned.
        if (currentValue.equals(defaultValue) == false){
          portMsTimeout = mdmcfg.timeOut.hayes;
          // An empty address yields the command "AT=<code>", since the address is not checked
          // here.
          String reg = getAddressFromKeyword(cparam.getKey());
          // The default is stored as a real value and is translated to the modem's code when the
          // keyword has a list.
          String codedDefaultValue = getCodedFromKeyword(cparam.getKey(), defaultValue);
          // no coding known for this keyword: send the raw default value
          if (codedDefaultValue == null){
            // Range keywords have no code, so their default is sent as written.
            codedDefaultValue = defaultValue;
          }
          // Example: address "R5", default "on" coded "1" gives "ATR5=1".
          msg = "AT"+reg+"="+codedDefaultValue;

          // Same register timeout as the reads in init, taken again for each entry.
          msgR = port.handleMessage(msg, true, portMsTimeout, true);
          // A missing answer shows a warning naming the exact command and returns false, leaving
          // the later defaults unsent.
          if (msgR == null){
            String mess = "no answer received to '"+msg+"' command";
            String mess2 = MainFrame.data.dialogWndAnswerValid[0];
            final String[] options = {mess2};
            JOptionPane.showOptionDialog(
            null,
            mess,
            res.getString("DEFAULT_CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null,
            options,
            options[0]);

            return false;
          }//if the message is null

          // see if it's a good answer
          String strToCompare = null;
          boolean ok1 = false;
          boolean ok2 = false;

          strToCompare = mdmcfg.answer.ack1;
          // Same acceptance rule as init: the answer must begin with ack1 or ack2, and an empty
          // acknowledgement never matches.
          boolean lengthOk1 = (msgR.length() >= strToCompare.length() && strToCompare.length() > 0);
          strToCompare = mdmcfg.answer.ack2;
          boolean lengthOk2 = (msgR.length() >= strToCompare.length() && strToCompare.length() > 0);

          if (lengthOk1){
              strToCompare = mdmcfg.answer.ack1;
              ok1 = msgR.substring(0, strToCompare.length()).equals(strToCompare);
          }
          if (lengthOk2){
            strToCompare = mdmcfg.answer.ack2;
            ok2 = msgR.substring(0, strToCompare.length()).equals(strToCompare);
          }

          // Only an acknowledged write touches the port; this modem's own holder is not updated
          // here, unless it is shared with the port.
          if (ok1 || ok2){
            MainFrame.writeInLog("message received : '"+msgR+"' - initialization done");
            //si le changement concerne une option de port, il faut changer aussi les valeurs par defaut du port
            if (cparam.getKey().equals(getBitRateKey())){
              // The port takes the new bit rate right away, so the next command goes out at the
              // rate the modem now uses.
              portHasChanged = true;//bittRate
              port.bitRateDefault.setValue( defaultValue);
              port.updateSerialPort();
            }//si parm est bittRate key
            else{
              if (cparam.getKey().equals(getDataBitsKey())){
                // Same immediate port update for data bits.
                portHasChanged = true;
                port.dataBitsDefault.setValue( defaultValue);
                port.updateSerialPort();
              }//if parm est dataBits key
              else{
                if (cparam.getKey().equals(getStopBitsKey())){
                  // Same immediate port update for stop bits.
                  portHasChanged = true;
                  port.stopBitsDefault.setValue( defaultValue);
                  port.updateSerialPort();
                }//if parm est stop bits key
                else{
                  if (cparam.getKey().equals(getParityKey())){
                    // Same immediate port update for parity.
                    portHasChanged = true;
                    port.parityDefault.setValue( defaultValue);
                    port.updateSerialPort();
                  }//if parm est parity key
                  else{
                    if (cparam.getKey().equals(getFlowControlKey())){
                      // Same immediate port update for flow control.
                      portHasChanged = true;
                      port.flowControlDefault.setValue( defaultValue);
                      port.updateSerialPort();
                    }//if parm est flowControl key
                  }
                }
              }
            }

          }
          else{
            // A refused answer stops the loop and returns false, after logging only; no dialog is
            // shown.
            MainFrame.writeInLog("The modem answered a problem");
            return false;
          }
        }//if currentValue != defaultValue
      }//for
      // Set when at least one serial parameter changed; the port window is looked up by its title
      // and disposed so it no longer shows the old settings.
      if (portHasChanged){
        MainFrame.writeInLog("Close the port window");
        String portWndTitle = MainFrame.data.portWndTitle+port.name;
        // -1 means no open window has this title; that case is only logged.
        int posWnd = MainFrame.FindWindowInList(portWndTitle);
        if (posWnd != -1){
          MainFrame.getWindow(posWnd).dispose();
        }
        else{
          MainFrame.writeInLog("portWindow '"+portWndTitle+"' not found");
        }
      }
      return true;
    }

    /**
     * Same write-back as setPeerDefaultConfig, driven by networkDefaultConfigData instead of the
     * peer pairs.
     */
    public boolean setNetworkDefaultConfig(){

      StringWithKey cparam = null;
      String currentValue = null;
      String defaultValue = null;
      ConfigModem mdmcfg = MainFrame.data.modemArray[getPosInConfig()];
      ConfigAnswer ansM = mdmcfg.answer;
      int portMsTimeout = mdmcfg.timeOut.hayes;
      String msg = null;
      String msgR = null;
      boolean portHasChanged = false;

      // A null slot in networkDefaultConfigData throws at getKey, as in the peer version.
      for (int i = 0; i < networkDefaultConfigData.length; i++ ){
        cparam = networkDefaultConfigData[i];
        currentValue = getDataFromKeyword(cparam.getKey());
        defaultValue = cparam.getValue();
        // Unchanged values are skipped, so only the differences are sent to the modem.
        if (currentValue.equals(defaultValue) == false){
          portMsTimeout = mdmcfg.timeOut.hayes;
          String reg = getAddressFromKeyword(cparam.getKey());
          // Code lookup with the raw default used when the keyword has no list.
          String codedDefaultValue = getCodedFromKeyword(cparam.getKey(), defaultValue);
          // no coding known for this keyword: send the raw default value
          if (codedDefaultValue == null){
            codedDefaultValue = defaultValue;
          }
          // Example: address "R9", range keyword with default "3" gives "ATR9=3".
          msg = "AT"+reg+"="+codedDefaultValue;

          msgR = port.handleMessage(msg, true, portMsTimeout, true);
          // No answer shows the command in a warning dialog and ends the method with false.
          if (msgR == null){
            String mess = "no answer received to '"+msg+"' command";
            String mess2 = MainFrame.data.dialogWndAnswerValid[0];
            final String[] options = {mess2};
            JOptionPane.showOptionDialog(
            null,
            mess,
            res.getString("DEFAULT_CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null,
            options,
            options[0]);

            return false;
          }//if the message is null

          // see if it's a good answer
          String strToCompare = null;
          boolean ok1 = false;
          boolean ok2 = false;

          strToCompare = mdmcfg.answer.ack1;
          // Empty acknowledgements are never counted as a match here either.
          boolean lengthOk1 = (msgR.length() >= strToCompare.length() && strToCompare.length() > 0);
          strToCompare = mdmcfg.answer.ack2;
          boolean lengthOk2 = (msgR.length() >= strToCompare.length() && strToCompare.length() > 0);

          if (lengthOk1){
              strToCompare = mdmcfg.answer.ack1;
              ok1 = msgR.substring(0, strToCompare.length()).equals(strToCompare);
          }
          if (lengthOk2){
            strToCompare = mdmcfg.answer.ack2;
            ok2 = msgR.substring(0, strToCompare.length()).equals(strToCompare);
          }

          // Acknowledged: serial parameters among the defaults are copied into the port and
          // applied at once.
          if (ok1 || ok2){
            MainFrame.writeInLog("message received : '"+msgR+"' - initialization done");
            //si le changement concerne une option de port, il faut changer aussi les valeurs par defaut du port
            if (cparam.getKey().equals(getBitRateKey())){
              portHasChanged = true;//bittRate
              port.bitRateDefault.setValue( defaultValue);
              port.updateSerialPort();
            }//si parm est bittRate key
            else{
              if (cparam.getKey().equals(getDataBitsKey())){
                portHasChanged = true;
                port.dataBitsDefault.setValue( defaultValue);
                port.updateSerialPort();
              }//if parm est dataBits key
              else{
                if (cparam.getKey().equals(getStopBitsKey())){
                  portHasChanged = true;
                  port.stopBitsDefault.setValue( defaultValue);
                  port.updateSerialPort();
                }//if parm est stop bits key
                else{
                  if (cparam.getKey().equals(getParityKey())){
                    portHasChanged = true;
                    port.parityDefault.setValue( defaultValue);
                    port.updateSerialPort();
                  }//if parm est parity key
                  else{
                    if (cparam.getKey().equals(getFlowControlKey())){
                      portHasChanged = true;
                      port.flowControlDefault.setValue( defaultValue);
                      port.updateSerialPort();
                    }//if parm est flowControl key
                  }
                }
              }
            }

          }
          else{
            // Refused answer: logged, false, and the remaining defaults are not sent.
            MainFrame.writeInLog("The modem answered a problem");
            return false;
          }
        }//if currentValue != defaultValue
      }//for
      // The port window is closed only when a serial setting changed during this call.
      if (portHasChanged){
        MainFrame.writeInLog("Close the port window");
        String portWndTitle = MainFrame.data.portWndTitle+port.name;
        int posWnd = MainFrame.FindWindowInList(portWndTitle);
        if (posWnd != -1){
          MainFrame.getWindow(posWnd).dispose();
        }
        else{
          MainFrame.writeInLog("portWindow '"+portWndTitle+"' not found");
        }
      }
      return true;
    }

    /**
     * Shows the serial number, "???" until it has been read from the modem or set from a file.
     */
    public String toString(){
      return serialNumber.getValue();
    }
} // END OF CLASS
