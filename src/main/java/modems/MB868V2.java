package modems;

import configure.ConfigAcquisition;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * This is the modem model whose configuration entry is "M/B868-power V2". For each parameter it
 * holds the default, an address string and the allowed values, with Real/Coded pairs where shown
 * values and stored codes differ.
 */
public class MB868V2 extends MtcModem implements MtcModemInterface {

  private ResourceBundle res;

  // ---- General description --------------------

  public StringWithKey type = new StringWithKey();
  public StringWithKey version = new StringWithKey();
  public StringWithKey serialNumber = new StringWithKey();
  public StringWithKey frequencyDefault = new StringWithKey();
  public String frequencyUnit = "";

  // ---- Serial port parameters --------------------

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
   * The unit defaults stay as set here unless a caller assigns them.
   */
  public String durationCarrierUnit = "msec";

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

  public StringWithKey standbyDefault = new StringWithKey();
  public String standbyAddress = "";
  public String[] standbyRealValues;
  public String[] standbyCodedValues;

  // ---- Network client parameters --------------------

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

  // ---- Network global parameters --------------------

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

  // ---- Network server specific parameters --------------------

  public StringWithKey logicPortCfgDefault = new StringWithKey();
  public String logicPortCfgAddress = "";
  public String[] logicPortCfgValues;

  public StringWithKey configurationDefault = new StringWithKey();
  public String configurationAddress = "";
  public String[] configurationRealValues;
  public String[] configurationCodedValues;

  // ---- Telemetry parameters --------------------

  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public String telemetrySrvTimeAddress = "";
  public String[] telemetrySrvTimeValues;
  public String telemetrySrvTimeUnit = "second";

  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public String telemetryClientTimeAddress = "";
  public String[] telemetryClientTimeValues;
  public String telemetryClientTimeUnit = "second";

  public StringWithKey logicPortsValueDefault = new StringWithKey();
  public String logicPortsValueAddress = "";
  public String[] logicPortsValueValues;

  // ---- Logic ports parameters --------------------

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

  /**
   * These acquisition arrays are not allocated by either constructor, so they stay null until
   * something else assigns them.
   */
  public ConfigAcquisition[] dataServerToResetForAcquisition;
  public ConfigAcquisition[] dataClientToResetForAcquisition;
  public String[] dataToCopyFromServerForAcquisition;
  public String peerOperatingKey = "";
  public String peerOperatingDefault = "";
  public String[] peerOperatingModes;
  public String networkOperatingKey = "";
  public String networkOperatingDefault = "";
  public String[] networkOperatingModes;

  public StringWithKey[] peerDefaultConfigData;
  public StringWithKey[] networkDefaultConfigData;

  // ---- Register information --------------------

  public String[] registersName;    // Register names
  public String[] registersValues;  // Register values
  public String[] registersDescription; // Register description

  /**
   * This constructor is for a modem reached through a port; it looks up its configuration entry by
   * model name.
   */
  public MB868V2(MtcPort prt) {

    super(prt);
    // The bundle is picked from the configured bundle name. ResourceBundle.getBundle throws
    // MissingResourceException when no such bundle exists.
    res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
    // Only version and serial number get a key; type keeps a value with no key.
    type.setValue("???");
    version.setValue("???");
    version.setKey("- version -");
    serialNumber.setValue("???");
    serialNumber.setKey("- serial number -");
    boolean found = false;
    // posInConfig is the inherited field, not a local, so after the break it keeps the index of
    // the matching configuration entry for the rest of the object's life. Replacing it with a
    // local loop variable would lose that index.
    for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; posInConfig++) {
      // This constructor finds its configuration entry by the exact model string, while the file
      // constructor finds it by extension.
      if (MainFrame.data.modemArray[posInConfig].type.equals("M/B868-power V2")) {
        found = true;
        break;
      }
    }
    // When nothing matches, the loop leaves posInConfig equal to modemArray.length. The exit below
    // is what keeps the following lines from indexing past the end.
    if (!found) {

      // the modem type is missing from the configuration: tell the user and stop

      String msg = res.getString("MB868_V2_modem_type_not");
      // The dialog offers a single button, the first entry of dialogWndAnswerValid, so that array
      // must not be empty.
      String[] options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};

      JOptionPane.showOptionDialog(null, msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.ERROR_MESSAGE,
              null, options, options[0]);
      // Status 8 ends the whole JVM here, and no exception reaches the caller. showOptionDialog
      // blocks first, so the message is seen before the process stops.
      System.exit(8);
    }

    // The sizes must be set before defaultInit, because every table it allocates takes its length
    // from them.
    valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
    registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;
    defaultInit();

  } // END OF CONSTRUCTOR


  /**
   * This constructor is for a modem described by a file; the extension of name selects the
   * configuration entry and len is its length.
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
    String currExtension = getExtension(name);
    for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; posInConfig++) {
      // The match is an exact, case-sensitive string comparison. A null extension matches no entry
      // and ends in the exit below.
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
      String[] options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};

      JOptionPane.showOptionDialog(null, msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.ERROR_MESSAGE,
              null, options, options[0]);
      System.exit(8);
    }

    valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
    registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;

    fileName = name;
    // A zero length marks the file as empty, and shallBeSaved is set so the object is flagged for
    // saving. A non-empty file starts unflagged.
    if (len != 0) {
      shallBeSaved = false;
    } else {
      MainFrame.writeInLog("the file is empty");
      shallBeSaved = true;
    }
    defaultInit();

  } // END OF CONSTRUCTOR


  /**
   * This replaces every value and register table with a fresh array filled with empty strings, so
   * no element is null. A zero size gives empty arrays, and a negative size throws
   * NegativeArraySizeException.
   */
  private void defaultInit() {
    // Each Real/Coded pair gets the same length, so any index valid in one is valid in its
    // partner.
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

    // These tables always hold exactly two entries, whatever the configured valuesArraySize.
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

    // The three register arrays share registersArraySize, so one index addresses the name, value
    // and description of the same register.
    registersName = new String[registersArraySize];  // Nom des registres
    registersValues = new String[registersArraySize];  // valeurs des registres
    registersDescription = new String[registersArraySize];
    for (int i = 0; i < registersArraySize; i++) {
      registersName[i] = "";  // Nom des registres
      registersValues[i] = "";  // valeurs des registres
      registersDescription[i] = "";
    }

    // Unlike the other tables, these two arrays are allocated but their elements stay null.
    // Callers must fill them or check for null before use.
    peerDefaultConfigData = new StringWithKey[valuesArraySize];
    networkDefaultConfigData = new StringWithKey[valuesArraySize];

  }

} // END OF CLASS
