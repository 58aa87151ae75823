package modems;

import configure.ConfigAcquisition;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * Holds the configurable parameters of this modem. Most parameters form a group: a default with
 * its key, an address, and either a pair of real and coded value arrays of equal length or a
 * single value array. Some groups also have a unit.
 */
public class MB868MC_500
    extends MtcModem
    implements MtcModemInterface {
  private ResourceBundle res;

  public StringWithKey     type = new StringWithKey();
  public StringWithKey     version = new StringWithKey();
  public StringWithKey     serialNumber = new StringWithKey();

  public StringWithKey     frequencyDefault = new StringWithKey();
  public String            frequencyUnit = "";

  public StringWithKey     bitRateDefault = new StringWithKey();
  public String            bitRateAddress = "";
  /**
   * Real and coded arrays are always allocated together with valuesArraySize entries each, so an
   * index valid in one is valid in the other.
   */
  public String[]          bitRateRealValues;
  public String[]          bitRateCodedValues;

  public StringWithKey     dataBitsDefault = new StringWithKey();
  public String            dataBitsAddress = "";
  public String[]          dataBitsRealValues;
  public String[]          dataBitsCodedValues;

  public StringWithKey     stopBitsDefault = new StringWithKey();
  public String            stopBitsAddress = "";
  public String[]          stopBitsRealValues;
  public String[]          stopBitsCodedValues;

  public StringWithKey     parityDefault = new StringWithKey();
  public String            parityAddress = "";
  public String[]          parityRealValues;
  public String[]          parityCodedValues;

  public StringWithKey     flowControlDefault = new StringWithKey();
  public String            flowControlAddress = "";
  public String[]          flowControlRealValues;
  public String[]          flowControlCodedValues;

  public StringWithKey     timeOutOnSerialDefault = new StringWithKey();
  public String            timeOutOnSerialAddress = "";
  public String            timeOutOnSerialUnit = "";
  /**
   * Value arrays without a real/coded pair are always allocated with exactly two entries, whatever
   * the configured sizes.
   */
  public String[]          timeOutOnSerialValues;

  public StringWithKey     serialLinkDefault = new StringWithKey();
  public String            serialLinkAddress = "";
  public String[]          serialLinkRealValues;
  public String[]          serialLinkCodedValues;

  public StringWithKey     fillingRateDefault = new StringWithKey();
  public String            fillingRateAddress = "";
  public String[]          fillingRateValues;

  public StringWithKey     transmissionRateDefault = new StringWithKey();
  public String            transmissionRateAddress = "";
  public String[]          transmissionRateRealValues;
  public String[]          transmissionRateCodedValues;
  public String            transmissionRateUnit = "";

  public StringWithKey     RFOutputPowerDefault = new StringWithKey();
  public String            RFOutputPowerAddress = "";
  public String[]          RFOutputPowerRealValues;
  public String[]          RFOutputPowerCodedValues;
  public String            RFOutputPowerUnit = "";

  public StringWithKey     radioChannelDefault = new StringWithKey();
  public String            radioChannelAddress = "";
  public String            radioChannelMax = "";

  public StringWithKey     durationCarrierDefault = new StringWithKey();
  public String            durationCarrierAddress = "";
  public String[]          durationCarrierValues;
  /**
   * This unit and the two telemetry units are preset here; every other unit starts empty.
   */
  public String            durationCarrierUnit = "msec";

  public StringWithKey     radioChannel2Default = new StringWithKey();
  public String            radioChannel2Address = "";
  public String            radioChannel2Max = "";


  public StringWithKey     operatingModeDefault = new StringWithKey();
  public String            operatingModeAddress = "";
  public String[]          operatingModeRealValues;
  public String[]          operatingModeCodedValues;

  public StringWithKey     autoRepeatDefault = new StringWithKey();
  public String            autoRepeatAddress = "";
  public String[]          autoRepeatRealValues;
  public String[]          autoRepeatCodedValues;

  public StringWithKey     compatibilityDefault = new StringWithKey();
  public String            compatibilityAddress = "";
  public String[]          compatibilityRealValues;
  public String[]          compatibilityCodedValues;

  public StringWithKey     iterationNumberDefault = new StringWithKey();
  public String            iterationNumberAddress = "";
  public String[]          iterationNumberValues;

  public StringWithKey     repeaterNumberDefault = new StringWithKey();
  public String            repeaterNumberAddress = "";
  public String[]          repeaterNumberValues;

  public StringWithKey     standbyDefault = new StringWithKey();
  public String            standbyAddress = "";
  public String[]          standbyRealValues;
  public String[]          standbyCodedValues;



  public StringWithKey     networkNumberDefault = new StringWithKey();
  public String            networkNumberAddress = "";
  public String[]          networkNumberValues;

  public StringWithKey     clientIdDefault = new StringWithKey();
  public String            clientIdAddress = "";
  public String[]          clientIdValues;

  public StringWithKey     clientNumberDefault = new StringWithKey();
  public String            clientNumberAddress = "";
  public String[]          clientNumberValues;

  public StringWithKey     networkConfigDefault = new StringWithKey();
  public String            networkConfigAddress = "";
  public String[]          networkConfigValues;

  public StringWithKey     networkClientIdDefault = new StringWithKey();
  public String            networkClientIdAddress = "";
  public String[]          networkClientIdRealValues;
  public String[]          networkClientIdCodedValues;

  public StringWithKey     networkCrDefault = new StringWithKey();
  public String            networkCrAddress = "";
  public String[]          networkCrRealValues;
  public String[]          networkCrCodedValues;

  public StringWithKey     networkBssCompatibleDefault = new StringWithKey();
  public String            networkBssCompatibleAddress = "";
  public String[]          networkBssCompatibleRealValues;
  public String[]          networkBssCompatibleCodedValues;

  public StringWithKey     networkAckRequiredDefault = new StringWithKey();
  public String            networkAckRequiredAddress = "";
  public String[]          networkAckRequiredRealValues;
  public String[]          networkAckRequiredCodedValues;

  public StringWithKey     networkSendOkDefault = new StringWithKey();
  public String            networkSendOkAddress = "";
  public String[]          networkSendOkRealValues;
  public String[]          networkSendOkCodedValues;

  public StringWithKey     networkHeader2Default = new StringWithKey();
  public String            networkHeader2Address = "";
  public String[]          networkHeader2RealValues;
  public String[]          networkHeader2CodedValues;

  public StringWithKey     defaultSecuredClientDefault = new StringWithKey();
  public String            defaultSecuredClientAddress = "";
  public String[]          defaultSecuredClientValues;

  public StringWithKey     logicPortCfgDefault = new StringWithKey();
  public String            logicPortCfgAddress = "";
  public String[]          logicPortCfgValues;

  public StringWithKey     configurationDefault = new StringWithKey();
  public String            configurationAddress = "";
  public String[]          configurationRealValues;
  public String[]          configurationCodedValues;

  public StringWithKey     telemetrySrvTimeDefault = new StringWithKey();
  public String            telemetrySrvTimeAddress = "";
  public String[]          telemetrySrvTimeValues;
  public String            telemetrySrvTimeUnit = "second";

  public StringWithKey     telemetryClientTimeDefault = new StringWithKey();
  public String            telemetryClientTimeAddress = "";
  public String[]          telemetryClientTimeValues;
  public String            telemetryClientTimeUnit = "second";

  public StringWithKey     logicPortsValueDefault = new StringWithKey();
  public String            logicPortsValueAddress = "";
  public String[]          logicPortsValueValues;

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
   * Neither constructor allocates these two arrays, so they are null until assigned.
   */
  public ConfigAcquisition [] dataServerToResetForAcquisition;
  public ConfigAcquisition [] dataClientToResetForAcquisition;
  public String []           dataToCopyFromServerForAcquisition;

  public String peerOperatingKey = "";
  public String peerOperatingDefault = "";
  public String [] peerOperatingModes;

  public String networkOperatingKey = "";
  public String networkOperatingDefault = "";
  public String [] networkOperatingModes;

  /**
   * Allocated with valuesArraySize slots whose elements stay null. The String arrays, by contrast,
   * are filled with "".
   */
  public StringWithKey[ ] peerDefaultConfigData;
  public StringWithKey[ ] networkDefaultConfigData;

  public String[] registersName;
  public String[] registersValues;
  public String[] registersDescription;

  /**
   * Builds the model for a modem reached through a port. Its configuration entry is looked up by
   * the type name.
   */
  public MB868MC_500(MtcPort port) {
    super(port);

    // The bundle name depends on the selected language. getBundle throws MissingResourceException
    // if no such bundle exists.
    res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

    // Placeholder values. Only version and serial number get a key here; type keeps whatever key
    // StringWithKey starts with.
    type.setValue("???");
    version.setValue("???");
    version.setKey("- version -");
    serialNumber.setValue("???");
    serialNumber.setKey("- serial number -");

    boolean found = false;
    // posInConfig is the inherited field. After the break it indexes the first matching entry, and
    // later code reads the sizes from that entry.
    for (posInConfig = 0;  posInConfig < MainFrame.data.modemArray.length; posInConfig++) {
      if(MainFrame.data.modemArray[posInConfig].type.equals("M/B868MC-power")){
        found = true;
        break;
      }
    }
    // Without a matching entry there are no sizes to read. The modal dialog blocks until
    // dismissed, then System.exit(8) stops the JVM, so nothing below runs with posInConfig equal
    // to the array length.
    if(!found) {
      String msg = res.getString("MB868MC_modem_type_not");
      String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
      JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.ERROR_MESSAGE, null, options, options[0]);
      System.exit(8);
    }

    // The sizes must be set before defaultInit, which allocates every sized array from them. A
    // size of zero yields empty arrays.
    valuesArraySize              = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
    registersArraySize           = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;

    defaultInit();
  }

  /**
   * Builds the model from a configuration file. The entry is matched by the file's extension
   * instead of a type name. A len of zero marks an empty file.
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
    String currExtension = getExtension(file);
    // The first entry with a matching extension wins, and later duplicates are ignored. The
    // comparison is case-sensitive.
    for (posInConfig = 0;  posInConfig < MainFrame.data.modemArray.length; posInConfig++) {
      if(MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension)){
        found = true;
        break;
      }
    }
    // Same exit path as the port constructor, except that the message names the unmatched
    // extension.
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

    valuesArraySize              = MainFrame.data.modemArray[posInConfig].nb_max_values;
    registersArraySize           = MainFrame.data.modemArray[posInConfig].nb_max_registers;

      fileName    = file;
    // A non-empty file starts as not needing a save. An empty file is logged and flagged so that
    // it will be saved.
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

    // Calling this again replaces every array and discards any values already stored.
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

    // Every slot holds "" rather than null, so callers can compare or concatenate entries without
    // null checks.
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

    // Register arrays are sized from nb_max_registers, independently of the value arrays.
    registersName = new String [registersArraySize];
    registersValues = new String [registersArraySize];
    registersDescription = new String [registersArraySize] ;

    for (int j = 0; j < registersArraySize; j++) {
      registersName[j] = "";
      registersValues[j] = "";
      registersDescription[j] = "";
    }

    // Only the slots are created here. Each element stays null until assigned, so readers must
    // check for null.
    peerDefaultConfigData = new StringWithKey[valuesArraySize];
    networkDefaultConfigData = new StringWithKey[valuesArraySize];

    }


}
