package modems;
import configure.ConfigModem;
import configure.StringWithKey;

import mtc.MainFrame;

import window.MCV5Window;

/**
 * Holds the parameters of an MCV5 modem. Each parameter is a pair: a ...Default value and the
 * ...Address string that identifies it, and setValueFromAddress uses the address to find which
 * value to update.
 */
public class MCV5 extends MtcModem implements MtcModemInterface {

  /** model of the modem */
  public StringWithKey type = new StringWithKey();

  /** hardware and software version of the model */
  public StringWithKey version = new StringWithKey();

  /** modem's serial number */
  public StringWithKey serialNumber = new StringWithKey();

  /** modem's frequency (by default) */
  public StringWithKey frequencyDefault = new StringWithKey();

  /** modem's frequency address */
  public String frequencyAddress = "";

  /** modem's frequency unit */
  public String frequencyUnit = "";

  /** modem's frequency values, real ones */
  public String[] frequencyRealValues;

  /** modem's frequency values, coded ones */
  public String[] frequencyCodedValues;

  /** Serial link : bit rate (by default) */
  public StringWithKey bitRateDefault = new StringWithKey();

  /** Serial link : bit rate address */
  public String bitRateAddress = "";

  /** Serial link : data bits (by default) */
  public StringWithKey dataBitsDefault = new StringWithKey();

  /** Serial link : data bits address */
  public String dataBitsAddress = "";

  /** Serial link : stop bits (by default) */
  public StringWithKey stopBitsDefault = new StringWithKey();

  /** Serial link : stop bits address */
  public String stopBitsAddress = "";

  /** Serial link : parity (by default) */
  public StringWithKey parityDefault = new StringWithKey();

  /** Serial link : parity address */
  public String parityAddress = "";

  /** Serial link : flow control (by default) */
  public StringWithKey flowControlDefault = new StringWithKey();

  /** Serial link : flow control address */
  public String flowControlAddress = "";

  /** Serial link : time out on serial (by default) */
  public StringWithKey timeOutOnSerialDefault = new StringWithKey();

  /** Serial link : time out on serial address */
  public String timeOutOnSerialAddress = "";

  /** Serial link (by default) */
  public StringWithKey serialLinkDefault = new StringWithKey();

  /** Serial link address */
  public String serialLinkAddress = "";

  /** Second serial link (by default) */
  public StringWithKey serialLink2Default = new StringWithKey();

  /** Second serial link address */
  public String serialLink2Address = "";

  /** Filling rate (by default) */
  public StringWithKey fillingRateDefault = new StringWithKey();

  /** Filling rate address */
  public String fillingRateAddress = "";

  /** Transmission rate (by default) */
  public StringWithKey transmissionRateDefault = new StringWithKey();

  /** Transmission rate address */
  public String transmissionRateAddress = "";

  /** Radio channel (by default) */
  public StringWithKey radioChannelDefault = new StringWithKey();

  /** Radio channel address */
  public String radioChannelAddress = "";

  /** Duration carrier (by default) */
  public StringWithKey durationCarrierDefault = new StringWithKey();

  /** Duration carrier address */
  public String durationCarrierAddress = "";

  /** Use radio channel 2 (by default) */
  public StringWithKey radioChannel2Default = new StringWithKey();

  /** Use radio channel 2 address */
  public String radioChannel2Address = "";

  /** Operating mode (by default) */
  public StringWithKey operatingModeDefault = new StringWithKey();

  /** Operating mode address */
  public String operatingModeAddress = "";

  /** Auto repeat (by default) */
  public StringWithKey autoRepeatDefault = new StringWithKey();

  /** Auto repeat address */
  public String autoRepeatAddress = "";

  /** Compatibility (by default) */
  public StringWithKey compatibilityDefault = new StringWithKey();

  /** Compatibility address */
  public String compatibilityAddress = "";

  /** Iteration number (by default) */
  public StringWithKey iterationNumberDefault = new StringWithKey();

  /** Iteration number address */
  public String iterationNumberAddress = "";

  /** Repeater number (by default) */
  public StringWithKey repeaterNumberDefault = new StringWithKey();

  /** Repeater number address */
  public String repeaterNumberAddress = "";

  /** Network number (by default) */
  public StringWithKey networkNumberDefault = new StringWithKey();

  /** Network number address */
  public String networkNumberAddress = "";

  /** Client id (by default) */
  public StringWithKey clientIdDefault = new StringWithKey();

  /** Client id address */
  public String clientIdAddress = "";

  /** Client number (by default) */
  public StringWithKey clientNumberDefault = new StringWithKey();

  /** Client number address */
  public String clientNumberAddress = "";

  /** Frame format (by default) */
  public StringWithKey frameFormatDefault = new StringWithKey();

  /** Frame format address */
  public String frameFormatAddress = "";

  /** Network Client Id (by Default) */
  public StringWithKey networkClientIdDefault = new StringWithKey();

  /** Network Client Id address */
  public String networkClientIdAddress = "";

  /** Network Cr (by Default) */
  public StringWithKey networkCrDefault = new StringWithKey();

  /** Network Cr address */
  public String networkCrAddress = "";

  /** Network Bss compatible (by Default) */
  public StringWithKey networkBssCompatibleDefault = new StringWithKey();

  /** Network Bss compatible address */
  public String networkBssCompatibleAddress = "";

  /** Network Ack required (by Default) */
  public StringWithKey networkAckRequiredDefault = new StringWithKey();

  /** Network Ack required address */
  public String networkAckRequiredAddress = "";

  /** Network Send Ok (by Default) */
  public StringWithKey networkSendOkDefault = new StringWithKey();

  /** Network Send Ok address */
  public String networkSendOkAddress = "";

  /** Default secured client (by Default) */
  public StringWithKey defaultSecuredClientDefault = new StringWithKey();

  /** Default secured client address */
  public String defaultSecuredClientAddress = "";

  /** Logic port config (by Default) */
  public StringWithKey logicPortCfgDefault = new StringWithKey();

  /** Logic port config address */
  public String logicPortCfgAddress = "";

  /** Analog port config (by Default) */
  public StringWithKey analogPortCfgDefault = new StringWithKey();

  /** Analog port config address */
  public String analogPortCfgAddress = "";

  /** Configuration (by Default) */
  public StringWithKey configurationDefault = new StringWithKey();

  /** Configuration address */
  public String configurationAddress = "";

  /** Configuration of the telemetry server (by Default) */
  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();

  /** configuration of the telemetry server address */
  public String telemetrySrvTimeAddress = "";

  /** Configuration of the telemetry client (by Default) */
  public StringWithKey telemetryClientTimeDefault = new StringWithKey();

  /** configuration of the telemetry client address */
  public String telemetryClientTimeAddress = "";

  /** number of copy of a frame (by Default) */
  public StringWithKey numberOfCopyDefault = new StringWithKey();

  /** number of copy of a frame address */
  public String numberOfCopyAddress = "";

  /** Logic port values (by Default) */
  public StringWithKey logicPortsValueDefault = new StringWithKey();

  /** Logic port values address */
  public String logicPortsValueAddress = "";

  /** ESA7 (by Default) */
  public StringWithKey esa7Default = new StringWithKey();

  /** ESA7 address */
  public String esa7Address = "";

  /**
   * The esa8 and ea1 to ea8 parameters use the same Default/Address pairing as those above, and
   * each is handled by setValueFromAddress.
   */
  public StringWithKey esa8Default = new StringWithKey();
  public String esa8Address = "";

  public StringWithKey ea1Default = new StringWithKey();
  public String ea1Address = "";

  public StringWithKey ea2Default = new StringWithKey();
  public String ea2Address = "";

  public StringWithKey ea3Default = new StringWithKey();
  public String ea3Address = "";

  public StringWithKey ea4Default = new StringWithKey();
  public String ea4Address = "";

  public StringWithKey ea5Default = new StringWithKey();
  public String ea5Address = "";

  public StringWithKey ea6Default = new StringWithKey();
  public String ea6Address = "";

  public StringWithKey ea7Default = new StringWithKey();
  public String ea7Address = "";

  public StringWithKey ea8Default = new StringWithKey();
  public String ea8Address = "";

  /**
   * Sets the value of the parameter whose address is the given one.
   *
   * @param addr String
   * @param realVal String
   */
  public void setValueFromAddress(String addr, String realVal) {
    // The first address that matches wins, so if two fields hold the same address only the earlier
    // branch in this chain gets the value. An address that matches nothing changes no field and is
    // only logged. A null addr throws a NullPointerException here.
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
    // getPosInConfig() must be a valid index into modemArray. The entry found there supplies the
    // icon, the saved geometry and the colours for this window.
    ConfigModem modemCfg = MainFrame.data.modemArray[this.getPosInConfig()];
    MCV5Window wnd = new MCV5Window(frm, frm.windowDesk, title, modemCfg.icon,
                                    this);
    // Set before the window is shown, so the window already knows whether it belongs in the tree
    // when it becomes visible.
    wnd.shallBePutInTree = update;
    wnd.setVisible(true);
    // on dessince la fenêtre
    int x = modemCfg.coord_X;
    int y = modemCfg.coord_Y;
    int height = modemCfg.height;
    int width = modemCfg.width;
    // The saved geometry is replaced only when both height and width are zero. In that case x and
    // y also come from the global defaults, so a zero-sized entry never keeps its own position. If
    // only one of the two is zero, the saved values are kept.
    if ( (height == 0) && (width == 0)) {
      x = MainFrame.data.modemWndX;
      y = MainFrame.data.modemWndY;
      height = MainFrame.data.modemWndHeight;
      width = MainFrame.data.modemWndWidth;
    }
    String bckColor = modemCfg.backgroundColor;
    // An empty colour string means no colour is set for this modem, and the global modem colour is
    // used instead. The same rule applies to the foreground below.
    if (bckColor.equals(""))
      bckColor = MainFrame.data.colorModemBackground;
    String forColor = modemCfg.foregroundColor;
    if (forColor.equals(""))
      forColor = MainFrame.data.colorModemForeground;
    // y is moved down by the toolbar height, so a stored y of 0 lands just below the desktop
    // toolbar. For example, y = 20 with a 30-pixel toolbar gives 50. Note that init takes height
    // before width.
    wnd.init(x, (y + MainFrame.data.desktopToolBarHeight), height, width,
             MainFrame.toColor(bckColor, "win.3d.backgroundColor"),
             MainFrame.toColor(forColor, "win.3d.lightColor"));
    // The Integer(1) constraint is the layer index the window is added at on windowDesk.
    frm.windowDesk.add(wnd, new Integer(1));
    // Registered in the window list only after it is added to the desk.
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
    // Writes the whole modem description to the log, one parameter per block, with the list of
    // allowed values under each one.
    MainFrame.writeInLog("*********************************************");
    MainFrame.writeInLog("Modem " + type + " - " + version + " (n° " +
                         serialNumber + ")");
    MainFrame.writeInLog("--------> frequency " + frequencyDefault + " " +
                         frequencyUnit + " (@" + frequencyAddress + ")");
    // frequencyRealValues has no initial value in this class, so it must be assigned before this
    // runs or the loop throws a NullPointerException. Each coded array is indexed by the length of
    // its real array, so it must be at least as long as that array.
    for (int i = 0; i < frequencyRealValues.length; i++)
      MainFrame.writeInLog("frequencyValues[" + i + "] = " +
                           frequencyRealValues[i] + " (" +
                           frequencyCodedValues[i] + ")");
    MainFrame.writeInLog("SERIAL LINK");
    MainFrame.writeInLog("--------> bit rate " + bitRateDefault + " (@" +
                         bitRateAddress + ")");
    // Same rule for each of the serial link lists below: the ...CodedValues array must have at
    // least as many entries as the matching ...RealValues array, otherwise an
    // ArrayIndexOutOfBoundsException ends the logging.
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
    // radioChannelMax is logged as an upper bound on the channel and is not checked against
    // radioChannelDefault here.
    MainFrame.writeInLog("--------> radio channel " +
                         radioChannelDefault + " ( < " + radioChannelMax +
                         " ) (@" + radioChannelAddress + ")");
    MainFrame.writeInLog("--------> duration_carrier " +
                         durationCarrierDefault + " " + durationCarrierUnit +
                         " (@" + durationCarrierAddress + ")");
    // durationCarrierValues must have at least two entries. Index 0 is logged as the lower bound
    // and index 1 as the upper bound.
    MainFrame.writeInLog("             between " + durationCarrierValues[0] +
                         " and " + durationCarrierValues[1]);
    MainFrame.writeInLog("--------> time_out_on_serial " +
                         timeOutOnSerialDefault + " " + timeOutOnSerialUnit +
                         " (@" + timeOutOnSerialAddress + ")");
    // timeOutOnSerialValues follows the same two-entry lower/upper rule as durationCarrierValues.
    MainFrame.writeInLog("             between " + timeOutOnSerialValues[0] +
                         " and " + timeOutOnSerialValues[1]);
    MainFrame.writeInLog("REGISTERS");
    boolean endRegisters = false;
    // registersName sets how many registers are logged. registersDescription and registersValues
    // must be at least as long as the part of registersName that is actually used.
    for (int i = 0; i < registersName.length; i++) {
      // WHEN WE FIND A BLANK STRING INTO THE ARRAY WE STOP THE LOOP
      if (registersName[i].equals("")) {
        // The index where the loop stops equals the number of registers logged. For example, a
        // break at i = 3 means registers 0 to 2 were written.
        MainFrame.writeInLog("break when i = " + i);
        break;
      }
      MainFrame.writeInLog("register '" + registersName[i] + "' ( " +
                           registersDescription[i] + " ) = " +
                           registersValues[i]);
    }
    // Reached both when the loop breaks on an empty name and when every entry is used, so END
    // always closes the register list.
    MainFrame.writeInLog("END");

  }

}
