package modems;
import configure.ConfigModem;
import configure.StringWithKey;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * MCV5 reads this modem's identity and configuration registers over the inherited port. init can
 * first switch the modem to Hayes mode, then reads the version and S/R number. It queries each
 * register whose address is set with "AT" + address + "?" and stores accepted answers in the
 * matching Default fields. It can end by sending the operating mode command and closing the port.
 */
public class MCV5 extends MtcModem implements MtcModemInterface {

  /**
   * Every dialog text in init comes from this bundle. init reads it only on failure paths, so a
   * clean run never touches it, but the first reported problem needs it set.
   */
  private ResourceBundle res;

  /**
   * Set by init to the part of the first answer line after the colon and one separator; left
   * unchanged when the version command is empty.
   */
  public StringWithKey version = new StringWithKey();
  /**
   * Set by init from the S/R line of the version answer. An answer with fewer than two CR
   * characters, or an unrecognised line, leaves it unchanged.
   */
  public StringWithKey serialNumber = new StringWithKey();

  /**
   * Every setting below uses one of three layouts. Coded settings have RealValues and CodedValues
   * arrays, ranged settings have a Values array holding the minimum then the maximum, and the two
   * radio channels have a Max string with 0 as fixed minimum. In all of them an empty Address
   * means init does not query the modem and the Default keeps the value it already has.
   */
  public StringWithKey frequencyDefault = new StringWithKey();
  /**
   * Becomes the query "AT" + address + "?", and the answer must start with address + "=".
   */
  public String frequencyAddress = "";
  /**
   * Parallel to frequencyCodedValues: the entry at the index where the modem's code is found is
   * the value stored in frequencyDefault, so both arrays need the same order and length.
   */
  public String frequencyRealValues[];
  /**
   * Matched against the raw text after "="; a code not in this array leaves frequencyDefault
   * unchanged and raises an error dialog.
   */
  public String frequencyCodedValues[];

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
  /**
   * Two entries parsed as int, [0] the minimum and [1] the maximum, both inclusive: with
   * {"0","255"} an answer of 255 is kept and 256 is rejected. Every other Values array read as a
   * range follows the same layout.
   */
  public String timeOutOnSerialValues[];

  public StringWithKey serialLinkDefault = new StringWithKey();
  public String serialLinkAddress = "";
  public String serialLinkRealValues[];
  public String serialLinkCodedValues[];

  public StringWithKey serialLink2Default = new StringWithKey();
  public String serialLink2Address = "";
  public String serialLink2RealValues[];
  public String serialLink2CodedValues[];

  public StringWithKey fillingRateDefault = new StringWithKey();
  public String fillingRateAddress = "";
  public String fillingRateValues[];

  public StringWithKey transmissionRateDefault = new StringWithKey();
  public String transmissionRateAddress = "";
  /**
   * The real value stored in transmissionRateDefault is compared with "20", "40" and "40 full
   * compatible" to pick radioChannelMax. Entries meant to select a channel limit must be spelled
   * exactly that way.
   */
  public String transmissionRateRealValues[];
  public String transmissionRateCodedValues[];

  public StringWithKey radioChannelDefault = new StringWithKey();
  public String radioChannelAddress = "";
  /**
   * Overwritten by init from the transmission rate just before the radio channel is read, then
   * parsed with Integer.parseInt, so it has to hold a decimal number by that point.
   */
  public String radioChannelMax = "";

  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String durationCarrierAddress = "";
  public String durationCarrierValues[];

  public StringWithKey radioChannel2Default = new StringWithKey();
  public String radioChannel2Address = "";
  /**
   * Upper inclusive bound for radio channel 2, with the lower bound fixed at 0; init does not
   * derive it from the transmission rate.
   */
  public String radioChannel2Max = "";

  public StringWithKey operatingModeDefault = new StringWithKey();
  public String operatingModeAddress = "";
  /**
   * When the modem's code is unknown, init logs each of these entries together with the coded
   * entry at the same index, so operatingModeCodedValues must be at least as long.
   */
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

  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  /**
   * Address of the one register whose failed read makes init return false; its block in init shows
   * the exits.
   */
  public String defaultSecuredClientAddress = "";
  public String defaultSecuredClientValues[];

  public StringWithKey logicPortCfgDefault = new StringWithKey();
  public String logicPortCfgAddress = "";
  public String logicPortCfgValues[];

  public StringWithKey analogPortCfgDefault = new StringWithKey();
  public String analogPortCfgAddress = "";
  public String analogPortCfgValues[];

  public StringWithKey configurationDefault = new StringWithKey();
  public String configurationAddress = "";
  public String configurationRealValues[];
  public String configurationCodedValues[];

  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public String telemetrySrvTimeAddress = "";
  public String telemetrySrvTimeValues[];

  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public String telemetryClientTimeAddress = "";
  public String telemetryClientTimeValues[];

  public StringWithKey numberOfCopyDefault = new StringWithKey();

  /**
   * Returns false only when the port cannot be opened, when the Hayes switch gets no answer or a
   * wrong acknowledgement, when the version query gets no answer, or when the default secured
   * client read fails. A malformed number in a ranged read throws instead of returning. Every
   * other problem only shows a dialog or writes a log line, and init still returns true. toHayes
   * sends the switch command first, fromHayes sends the operating mode command after the reads,
   * and closePort closes the port before returning true. The early false returns close the port
   * too, except after a failed open and after the default secured client prefix check.
   */
  public boolean init(boolean toHayes, boolean fromHayes, boolean closePort) {
    int pos, posEnd, i, timeOut, begin;
    int val, valMin, valMax;
    String msg, msg1, answer, line, val1, cmd;
    int beginVersion, beginSerialNumber;
    String serie, compar;
    String[] options;

    // open the port if needed
    if(!port.port.isOpen()) {
      MainFrame.writeInLog("Open port " + port.name);
      try {
        // A failed open is only logged, with no dialog and no buildConnectInfo, and init returns
        // false before sending anything.
        port.port.open();
      } catch(IOException ioe) {
        MainFrame.writeInLog("can not open port " + port.name);
        return false;
      }
      // Reached only when this call opened the port; a port that is already open is used as it is.
      MainFrame.buildConnectInfo();
    }

    // posInConfig selects this modem's entry; every command, acknowledgement and timeout used
    // below is taken from it.
    ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];

    if(toHayes) {
      msg = mdmCfg.command.toHayesMessage;
      timeOut = mdmCfg.timeOut.toHayes;

      MainFrame.writeInLog("To mode Hayes, send '" + msg + "' (timeout " + timeOut + ")");
      // This is the only message sent with false as the second argument; the version query and
      // every register query pass true.
      answer = port.handleMessage(msg, false, timeOut, true);
      if(answer == null) {
        // This dialog comes before the version query, so serialNumber still holds whatever it held
        // before init was called, not a number read from the modem now connected.
        msg = res.getString("can_not_initialize") + serialNumber.getValue();
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        // showOptionDialog is modal, so init waits here until the user presses the single button,
        // labelled with the first entry of dialogWndAnswerValid. Each rejected register below
        // raises its own dialog the same way, so one session can ask for many clicks before init
        // returns.
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
        // The port is closed whether or not this call opened it, and buildConnectInfo runs after
        // the attempt even if close threw.
        try {
          port.port.close();
        } catch(IOException e) {
          MainFrame.writeInLog("Error in port.close : " + e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else {
	String ans1 = mdmCfg.answer.ack1;
	String ans2 = mdmCfg.answer.ack2;
	// A prefix is enough, so with ack1 "OK" an answer of "OK" followed by CR LF is accepted. An
	// empty acknowledgement string never matches anything, so leaving both ack1 and ack2 empty
	// makes every Hayes switch fail.
	boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
	boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
	boolean beginEq1 = false;
	boolean beginEq2 = false;
	if(longEnough1)
	  beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
	if(longEnough2)
	  beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
        // A wrong acknowledgement is handled like no answer, closing the port and returning false,
        // but without a dialog; only the log records it.
        if((!beginEq1) && (!beginEq2)) {
          MainFrame.writeInLog("The modem answered a problem");
          MainFrame.writeInLog("NO MANAGED YET : set connected = false");
          try {
            port.port.close();
          } catch(IOException e) {
            MainFrame.writeInLog("Error in port.close : " + e.getMessage());
          }
          MainFrame.buildConnectInfo();
          return false;
        }
        else
          MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
      }
    }

    // An empty version command skips both the version and the serial number, and init goes
    // straight to the registers.
    cmd = mdmCfg.command.askVersionMessage;
    if(cmd.equals("")) {
      MainFrame.writeInLog("Can not ask version");
    }
    else {
      timeOut = mdmCfg.timeOut.version;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer to the version query is fatal in the same way as for the Hayes switch: a dialog,
      // the port closed, and false returned.
      if(answer == null) {
        msg1 = res.getString("no_answer_to_") + cmd +
          res.getString("_question");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg1, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
        try {
          port.port.close();
        } catch(IOException e) {
          MainFrame.writeInLog("Error in port.close : " + e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else {
        // the modem answered something
        // Don't want here another message window even with an error
        beginVersion = answer.indexOf(':');
        // Only the text before the first CR is the version line. Without any CR the whole answer
        // is used, and the serial number parse below is skipped, leaving serialNumber as it was.
        posEnd = answer.indexOf((char) 13);
        if(posEnd != -1) line = answer.substring(0, posEnd);
        else line = answer;

        // The version starts two characters after the first ':' of the whole answer, skipping the
        // colon and one separator: "V: 2.1" gives "2.1". That ':' has to be on the first line and
        // must not be its last character, otherwise substring throws
        // StringIndexOutOfBoundsException. When the answer has no ':' at all, the index is -1 and
        // only the first character of the line is dropped.
        version.setValue(line.substring(beginVersion + 2));
        MainFrame.writeInLog("Version found '" + version.getValue() + "'");

        // the rest of the answer must be something like :
        // <cr><lf>OS NUMBER: [number]<cr><lf>S/R NUMBER: [number]<cr><lf>
        if(posEnd != -1) {
          // posEnd + 2 steps over the CR and the single character after it, expected to be LF. The
          // CR must not be the last character of the answer, since substring would then start past
          // the end and throw.
          answer = answer.substring(posEnd + 2);
          posEnd = answer.indexOf((char) 13);
          if(posEnd != -1) {
            // This second step drops the OS number line without reading it; only the S/R line that
            // follows reaches serialNumber.
            answer = answer.substring(posEnd + 2);
            posEnd = answer.indexOf((char) 13);
            if(posEnd != -1) line = answer.substring(0, posEnd);
            else line = answer;

            beginSerialNumber = line.indexOf(':');
            // The length test keeps substring in range by requiring that the ':' does not end the
            // line. "S/R NUMBER: 42" stores "42", "S/R NUMBER: " stores an empty serial, and "S/R
            // NUMBER:" goes to the log below.
            if((beginSerialNumber != -1) && (line.length() >= (beginSerialNumber + 2))) {
              serie = line.substring(beginSerialNumber+2);
              MainFrame.writeInLog("S/R number found : '" + serie + "'");
              serialNumber.setValue(serie);
            }
            else {
              // An unrecognised line is only logged; serialNumber keeps its previous value and
              // init still goes on to the registers.
              MainFrame.writeInLog("S/R number not recognized : '" + line +
                              "' does not contain ': [version]'");
            }
          }
        }
      }
    }

    // ************************
    //      READ PARAMETERS
    //  Message : AT+XXX?
    //  Answer :  +XXX=[value]
    // ************************
    timeOut = mdmCfg.timeOut.hayes;

    // Template for every ranged read below. The text after "=" is parsed with Integer.parseInt and
    // must lie between ea1Values[0] and ea1Values[1], both inclusive and parsed the same way. The
    // raw text is stored, not the parsed number, so "+XXX=07" stores "07" and "+XXX=+5" stores
    // "+5". An empty value, a space, or any other character that is not part of a decimal integer
    // makes parseInt throw NumberFormatException. init does not catch it, so the remaining
    // registers and the port handling at the end are skipped. Every other failure shows a dialog
    // and moves on to the next register.
    if(!(ea1Address.equals(""))) {
      cmd = "AT" + ea1Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // Unlike the Hayes switch and the version query, no answer here is not fatal: after the
      // dialog, init goes on with the next register and ea1Default keeps its value.
      if(answer == null) {
        msg = res.getString("no_answer_to_ea1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea1Address + "=";
        // Besides choosing the dialog, this test keeps the substring below inside the answer. A
        // short answer and a wrong prefix end with the same message.
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            // Address length + 1 is the index just after "=": with "+XXX" and the answer "+XXX=12"
            // it is 4 + 1 = 5, so val1 is "12".
            val1 = answer.substring(ea1Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea1Values[0]);
            valMax = Integer.parseInt(ea1Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea1Default.setValue(val1);
            }
            else {
              // The maximum, ea1Values[1], is put into the text before the minimum, ea1Values[0].
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea1Values[1] + res.getString("and_") +
                     ea1Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              // An out-of-range value gets an error dialog titled with the CONFIGURATION text
              // rather than getType(), and ea1Default is left unchanged.
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea1, default value used");
    }

    // Same ranged read as ea1, with ea2Address, ea2Values and ea2Default. Like every ea block, its
    // short-answer, wrong-prefix and range dialogs use the analog port texts; only the no-answer
    // key names ea2.
    if(!(ea2Address.equals(""))) {
      cmd = "AT" + ea2Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea2");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea2Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(ea2Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea2Values[0]);
            valMax = Integer.parseInt(ea2Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea2Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea2Values[1] + res.getString("and_") +
                     ea2Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea2, default value used");
    }

    // Ranged read for ea3 under the ea1 rules; bounds come from ea3Values[0] and ea3Values[1], and
    // a rejected value leaves ea3Default as it was.
    if(!(ea3Address.equals(""))) {
      cmd = "AT" + ea3Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea3");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea3Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(ea3Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea3Values[0]);
            valMax = Integer.parseInt(ea3Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea3Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea3Values[1] + res.getString("and_") +
                     ea3Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea3, default value used");
    }

    // Ranged read for ea4 under the ea1 rules, bounded by ea4Values; only no answer is reported
    // with an ea4-specific key.
    if(!(ea4Address.equals(""))) {
      cmd = "AT" + ea4Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea4");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea4Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(ea4Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea4Values[0]);
            valMax = Integer.parseInt(ea4Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea4Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea4Values[1] + res.getString("and_") +
                     ea4Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea4, default value used");
    }

    // Ranged read for ea5 under the ea1 rules, bounded by ea5Values; a value outside them keeps
    // ea5Default unchanged.
    if(!(ea5Address.equals(""))) {
      cmd = "AT" + ea5Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea5");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea5Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(ea5Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea5Values[0]);
            valMax = Integer.parseInt(ea5Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea5Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea5Values[1] + res.getString("and_") +
                     ea5Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea5, default value used");
    }

    // Ranged read for ea6 under the ea1 rules, bounded by ea6Values.
    if(!(ea6Address.equals(""))) {
      cmd = "AT" + ea6Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea6");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea6Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(ea6Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea6Values[0]);
            valMax = Integer.parseInt(ea6Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea6Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea6Values[1] + res.getString("and_") +
                     ea6Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea6, default value used");
    }

    // Ranged read for ea7 under the ea1 rules, bounded by ea7Values.
    if(!(ea7Address.equals(""))) {
      cmd = "AT" + ea7Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea7");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea7Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(ea7Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea7Values[0]);
            valMax = Integer.parseInt(ea7Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea7Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea7Values[1] + res.getString("and_") +
                     ea7Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea7, default value used");
    }

    // Ranged read for ea8 under the ea1 rules, bounded by ea8Values; it is the last of the ea
    // blocks before the analog port configuration.
    if(!(ea8Address.equals(""))) {
      cmd = "AT" + ea8Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_ea8");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = ea8Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(ea8Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(ea8Values[0]);
            valMax = Integer.parseInt(ea8Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              ea8Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     ea8Values[1] + res.getString("and_") +
                     ea8Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for ea8, default value used");
    }


    // Ranged read into analogPortCfgDefault, bounded by analogPortCfgValues[0] and [1]; its
    // no-answer key and its empty-address log line are shared with the esa7 and esa8 blocks.
    if(!(analogPortCfgAddress.equals(""))) {
      cmd = "AT" + analogPortCfgAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_analog");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = analogPortCfgAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(analogPortCfgAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(analogPortCfgValues[0]);
            valMax = Integer.parseInt(analogPortCfgValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              analogPortCfgDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     analogPortCfgValues[1] + res.getString("and_") +
                     analogPortCfgValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for analog port configuration,"
                      + " default value used");
    }

    // Ranged read for esa7 with esa7Values as bounds. Its dialog keys and its empty-address log
    // line are the same as those of the analog port configuration block, so only the order in
    // which they appear tells the two apart.
    if(!(esa7Address.equals(""))) {
      cmd = "AT" + esa7Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_analog");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = esa7Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(esa7Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(esa7Values[0]);
            valMax = Integer.parseInt(esa7Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              esa7Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     esa7Values[1] + res.getString("and_") +
                     esa7Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for analog port configuration,"
                      + " default value used");
    }

    // Ranged read for esa8 with esa8Values as bounds, using the same shared texts as esa7 and the
    // analog port configuration.
    if(!(esa8Address.equals(""))) {
      cmd = "AT" + esa8Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_analog");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = esa8Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("analog_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(esa8Address.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(esa8Values[0]);
            valMax = Integer.parseInt(esa8Values[1]);
            if((val >= valMin) && (val <= valMax)) {
              esa8Default.setValue(val1);
            }
            else {
              msg1 = res.getString("analog_port_cfg_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     esa8Values[1] + res.getString("and_") +
                     esa8Values[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("analog_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for analog port configuration,"
                      + " default value used");
    }

    // Template for every coded read below. The text after "=" is looked up in
    // autoRepeatCodedValues with MainFrame.FindValue. Any result other than -1 is used as an index
    // into autoRepeatRealValues, and that entry is stored. The two arrays therefore have to stay
    // parallel: with coded {"0","1"} and real {"off","on"}, the answer "+XXX=1" stores "on". When
    // no code matches, the real values are logged, an error dialog is shown and autoRepeatDefault
    // keeps its value.
    if(!(autoRepeatAddress.equals(""))) {
      cmd = "AT" + autoRepeatAddress + "?";
      pos = 0;
      begin = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_auto1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = autoRepeatAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not16");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(autoRepeatAddress.length() + 1);
            // val1 is everything after "=", so any character the port leaves at the end of the
            // answer becomes part of the code that has to match.
            pos = MainFrame.FindValue(val1, autoRepeatCodedValues);
            if(pos != -1) {
              autoRepeatDefault.setValue(autoRepeatRealValues[pos]);
            }
            else {
              msg = res.getString("auto_repeat_bad_value") + val1 +
                    res.getString("_found_in_the_modem");
              // Only the real values are logged, so the log does not show which codes the modem
              // would have had to send.
              for(i = 0; i < autoRepeatRealValues.length; i++)
                MainFrame.writeInLog("autoRepeatRealValues[" + i + "] = " +
                                autoRepeatRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not16");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for auto-repeat, default value used");
    }

    // Coded read into bitRateDefault through the bitRateCodedValues and bitRateRealValues pair,
    // following the auto-repeat rules.
    if(!(bitRateAddress.equals(""))) {
      cmd = "AT" + bitRateAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_bit_rate");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = bitRateAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not1");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(bitRateAddress.length() + 1);
            pos = MainFrame.FindValue(val1, bitRateCodedValues);
            if(pos != -1) {
              bitRateDefault.setValue(bitRateRealValues[pos]);
            }
            else {
              msg = res.getString("bit_rate_bad_value_") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < bitRateRealValues.length; i++)
                MainFrame.writeInLog("bitRateRealValues[" + i + "] = " +
                                bitRateRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not1");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for bit rate, default value used");
    }

    // Ranged read into clientIdDefault with clientIdValues[0] and [1] as inclusive bounds; an
    // out-of-range id keeps the previous value.
    if(!(clientIdAddress.equals(""))) {
      cmd = "AT" + clientIdAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_client_id");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = clientIdAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("client_id_request");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(clientIdAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(clientIdValues[0]);
            valMax = Integer.parseInt(clientIdValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              clientIdDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("client_id_bad_value_") + val1 +
                     res.getString("_found_in_the_modem_") +
                     clientIdValues[1] + res.getString("and_") +
                     clientIdValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("client_id_request");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for client id, default value used");
    }

    // Coded read into frameFormatDefault through the frameFormatCodedValues and
    // frameFormatRealValues pair.
    if(!(frameFormatAddress.equals(""))) {
      cmd = "AT" + frameFormatAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = frameFormatAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("client_id");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(frameFormatAddress.length() + 1);
            pos = MainFrame.FindValue(val1, frameFormatCodedValues);
            if(pos != -1) {
              frameFormatDefault.setValue(frameFormatRealValues[pos]);
            }
            else {
              msg = res.getString("frameFormat_bad_value") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < frameFormatRealValues.length; i++)
                MainFrame.writeInLog("frameFormatRealValues[" + i + "] = " +
                                frameFormatRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("client_id");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for client id transmission,"
                      + " default value used");
    }

    // Ranged read into clientNumberDefault, bounded by clientNumberValues.
    if(!(clientNumberAddress.equals(""))) {
      cmd = "AT" + clientNumberAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_client1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = clientNumberAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("client_number_request");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(clientNumberAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(clientNumberValues[0]);
            valMax = Integer.parseInt(clientNumberValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              clientNumberDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("client_number_bad") + val1 +
                     res.getString("_found_in_the_modem_") +
                     clientNumberValues[1] + res.getString("and_") +
                     clientNumberValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("client_number_request");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for client number,"
                      + " default value used");
    }

    // Coded read into compatibilityDefault through the compatibility pair; an unknown code logs
    // the real values and keeps the default.
    if(!(compatibilityAddress.equals(""))) {
      cmd = "AT" + compatibilityAddress + "?";
      val1 = "";
      pos = 0;
      begin = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = compatibilityAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not13");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(compatibilityAddress.length() + 1);
            pos = MainFrame.FindValue(val1, compatibilityCodedValues);
            if(pos != -1) {
              compatibilityDefault.setValue(compatibilityRealValues[pos]);
            }
            else {
              msg = res.getString("compatibility_bad") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < compatibilityRealValues.length; i++)
                MainFrame.writeInLog("compatibilityRealValues[" + i + "] = " +
                                compatibilityRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not13");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for compatibility,"
                      + " default value used");
    }

    // Coded read into configurationDefault through the configuration pair.
    if(!(configurationAddress.equals(""))) {
      cmd = "AT" + configurationAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_data_bits");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = configurationAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("configuration_request");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(configurationAddress.length() + 1);
            pos = MainFrame.FindValue(val1, configurationCodedValues);
            if(pos != -1) {
              configurationDefault.setValue(configurationRealValues[pos]);
            }
            else {
              msg = res.getString("configuration_bad") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < configurationRealValues.length; i++)
                MainFrame.writeInLog("configurationRealValues[" + i + "] = " +
                                configurationRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("configuration_request");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for configuration,"
                      + " default value used");
    }

    // Coded read into dataBitsDefault through the dataBits pair.
    if(!(dataBitsAddress.equals(""))) {
      cmd = "AT" + dataBitsAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_data_bits");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = dataBitsAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not2");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(dataBitsAddress.length() + 1);
            pos = MainFrame.FindValue(val1, dataBitsCodedValues);
            if(pos != -1) {
              dataBitsDefault.setValue(dataBitsRealValues[pos]);
            }
            else {
              msg = res.getString("data_bits_bad_value_") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < dataBitsRealValues.length; i++)
                MainFrame.writeInLog("dataBitsRealValues[" + i + "] = " +
                                dataBitsRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not2");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for data bits,"
                      + " default value used");
    }

    // This is the only register read whose failure ends init. No answer closes the port, calls
    // buildConnectInfo and returns false. A short answer or a wrong prefix returns false at once,
    // with the port still open and without buildConnectInfo. In both cases the registers read
    // above this block have already stored their values, and the ones below are not read at all.
    // An out-of-range value is only logged, with no dialog, and init carries on.
    if(!(defaultSecuredClientAddress.equals(""))) {
      cmd = "AT" + defaultSecuredClientAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        MainFrame.writeInLog("no answer to default secured client");
        try {
          port.port.close();
        } catch(IOException e) {
          MainFrame.writeInLog("Error in port.close : " + e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return(false);
      }
      else {
        compar = defaultSecuredClientAddress + "=";
        if((answer.length() < compar.length()) ||
           !answer.substring(0, compar.length()).equals(compar)) {
          MainFrame.writeInLog("The modem did not answer the default secured client number request");
          return(false);
        }
        else {
          val1 = answer.substring(defaultSecuredClientAddress.length() + 1);
          // A value that is not a decimal integer throws NumberFormatException here as well,
          // ending init with the port still open.
          val = Integer.parseInt(val1);
          valMin = Integer.parseInt(defaultSecuredClientValues[0]);
          valMax = Integer.parseInt(defaultSecuredClientValues[1]);
          if((val >= valMin) && (val <= valMax)) {
            defaultSecuredClientDefault.setValue(val1);
          }
          else MainFrame.writeInLog("default secured client bad value '" + val1 +
                          "' found in the modem ( < " +
                          defaultSecuredClientValues[1] +
                          " and > " +
                          defaultSecuredClientValues[0]);
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for default secured client,"
                      + " default value used");
    }

    // Ranged read into durationCarrierDefault, bounded by durationCarrierValues; the range message
    // appends ")" after the minimum.
    if(!(durationCarrierAddress.equals(""))) {
      cmd = "AT" + durationCarrierAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_duration");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = durationCarrierAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not3");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(durationCarrierAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(durationCarrierValues[0]);
            valMax = Integer.parseInt(durationCarrierValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              durationCarrierDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("duration_carrier_bad") + val1 +
                     res.getString("_found_in_the_modem_") +
                     durationCarrierValues[1] + res.getString("and_") +
                     durationCarrierValues[0] + ")";
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not3");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for duration carrier,"
                      + " default value used");
    }

    // Ranged read into fillingRateDefault, bounded by fillingRateValues.
    if(!(fillingRateAddress.equals(""))) {
      cmd = "AT" + fillingRateAddress + "?";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_filling1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = fillingRateAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not9");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(fillingRateAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(fillingRateValues[0]);
            valMax = Integer.parseInt(fillingRateValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              fillingRateDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("filling_rate_bad") + val1 +
                     res.getString("_found_in_the_modem_") +
                     fillingRateValues[1] + res.getString("and_") +
                     fillingRateValues[0] + ")";
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not9");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for filling rate,"
                      + " default value used");
    }

    // Coded read into flowControlDefault through the flowControl pair.
    if(!(flowControlAddress.equals(""))) {
      cmd = "AT" + flowControlAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_flow");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = flowControlAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not4");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(flowControlAddress.length() + 1);
            pos = MainFrame.FindValue(val1, flowControlCodedValues);
            if(pos != -1) {
              flowControlDefault.setValue(flowControlRealValues[pos]);
            }
            else {
              msg = res.getString("flowControl_bad_value") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < flowControlRealValues.length; i++)
                MainFrame.writeInLog("flowControlRealValues[" + i + "] = " +
                                flowControlRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not4");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for flow control,"
                      + " default value used");
    }

    // Coded read into frequencyDefault through the frequency arrays described at their
    // declaration.
    if(!(frequencyAddress.equals(""))) {
      cmd = "AT" + frequencyAddress + "?";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_frequency");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = frequencyAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not18");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(frequencyAddress.length() + 1);
            pos = MainFrame.FindValue(val1, frequencyCodedValues);
            if(pos != -1) {
              frequencyDefault.setValue(frequencyRealValues[pos]);
            }
            else {
              msg = res.getString("frequency_bad_value_") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < frequencyRealValues.length; i++)
                MainFrame.writeInLog("frequencyRealValues[" + i + "] = " +
                                frequencyRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not18");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for frequency, default value used");
    }

    // Ranged read into iterationNumberDefault, bounded by iterationNumberValues.
    if(!(iterationNumberAddress.equals(""))) {
      cmd = "AT" + iterationNumberAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_iteration");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = iterationNumberAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("iteration_number");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(iterationNumberAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(iterationNumberValues[0]);
            valMax = Integer.parseInt(iterationNumberValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              iterationNumberDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("iteration_number_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     iterationNumberValues[1] + res.getString("and_") +
                     iterationNumberValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("iteration_number");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for iteration number, default value used");
    }

    // Ranged read into logicPortCfgDefault, bounded by logicPortCfgValues.
    if(!(logicPortCfgAddress.equals(""))) {
      cmd = "AT" + logicPortCfgAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_logic");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = logicPortCfgAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("logic_port");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(logicPortCfgAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(logicPortCfgValues[0]);
            valMax = Integer.parseInt(logicPortCfgValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              logicPortCfgDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("logic_port_config_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     logicPortCfgValues[1] + res.getString("and_") +
                     logicPortCfgValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("logic_port");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for logic port configuration,"
                      + " default value used");
    }

    // Ranged read into logicPortsValueDefault, bounded by logicPortsValueValues[0] and [1].
    if(!(logicPortsValueAddress.equals(""))) {
      cmd = "AT" + logicPortsValueAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_logic1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = logicPortsValueAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("logic_ports_value1");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(logicPortsValueAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(logicPortsValueValues[0]);
            valMax = Integer.parseInt(logicPortsValueValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              logicPortsValueDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("logic_ports_value_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     logicPortsValueValues[1] + res.getString("and_") +
                     logicPortsValueValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("logic_ports_value1");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for logic ports value,"
                      + " default value used");
    }

    // Ranged read into networkNumberDefault, bounded by networkNumberValues.
    if(!(networkNumberAddress.equals(""))) {
      cmd = "AT" + networkNumberAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_network");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = networkNumberAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("network_number");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(networkNumberAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(networkNumberValues[0]);
            valMax = Integer.parseInt(networkNumberValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              networkNumberDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("network_number_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     networkNumberValues[1] + res.getString("and_") +
                     networkNumberValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("network_number");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for network number,"
                      + " default value used");
    }

    // Ranged read into numberOfCopyDefault, bounded by numberOfCopyValues.
    if(!(numberOfCopyAddress.equals(""))) {
      cmd = "AT" + numberOfCopyAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_number_of");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = numberOfCopyAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("number_of_copy");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(numberOfCopyAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(numberOfCopyValues[0]);
            valMax = Integer.parseInt(numberOfCopyValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              numberOfCopyDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("number_of_copy_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     numberOfCopyValues[1] + res.getString("and_") +
                     numberOfCopyValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("number_of_copy");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for number of copy,"
                      + " default value used");
    }

    // Coded read into operatingModeDefault; unlike the other coded reads, its failure log prints
    // each code beside its real value.
    if(!(operatingModeAddress.equals(""))) {
      cmd = "AT" + operatingModeAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_operating");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = operatingModeAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not5");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(operatingModeAddress.length() + 1);
            pos = MainFrame.FindValue(val1, operatingModeCodedValues);
            if(pos != -1) {
              operatingModeDefault.setValue(operatingModeRealValues[pos]);
            }
            else {
              msg = res.getString("operating_mode_bad") + val1 +
                    res.getString("_found_in_the_modem");
              // This loop reads operatingModeCodedValues at every index of the real array. The
              // coded array must therefore be at least as long, or ArrayIndexOutOfBoundsException
              // ends init from inside this error path.
              for(i = 0; i < operatingModeRealValues.length; i++)
                MainFrame.writeInLog("operatingModeRealValues[" + i + "] = " +
                                operatingModeRealValues[i] + " (" +
                                operatingModeCodedValues[i] + ")");
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not5");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for operating mode,"
                      + " default value used");
    }

    // Coded read into parityDefault through the parity pair.
    if(!(parityAddress.equals(""))) {
      cmd = "AT" + parityAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_parity");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = parityAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not6");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(parityAddress.length() + 1);
            pos = MainFrame.FindValue(val1, parityCodedValues);
            if(pos != -1) {
              parityDefault.setValue(parityRealValues[pos]);
            }
            else {
              msg = res.getString("parity_bad_value_") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < parityRealValues.length; i++)
                MainFrame.writeInLog("parityRealValues[" + i + "] = " +
                                parityRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not6");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for parity,"
                      + " default value used");
    }

    // Radio channel 2 uses 0 as lower bound and radioChannel2Max as upper bound, both inclusive
    // and not tied to the transmission rate; the range message shows only the maximum.
    if(!(radioChannel2Address.equals(""))) {
      cmd = "AT" + radioChannel2Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_radio1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = radioChannel2Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not10");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(radioChannel2Address.length() + 1);
            val = Integer.parseInt(val1);
            valMax = Integer.parseInt(radioChannel2Max);
            // With the lower bound fixed at 0, a negative channel parses without error and is then
            // rejected by the range test.
            valMin = 0;
            if((val >= valMin) && (val <= valMax)) {
              radioChannel2Default.setValue(val1);
            }
            else {
              msg1 = res.getString("radio_channel_2_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     radioChannel2Max + " )";
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not10");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for radio channel 2,"
                      + " default value used");
    }

    // Ranged read into repeaterNumberDefault, bounded by repeaterNumberValues.
    if(!(repeaterNumberAddress.equals(""))) {
      cmd = "AT" + repeaterNumberAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_repeater");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = repeaterNumberAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("repeater_request");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(repeaterNumberAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(repeaterNumberValues[0]);
            valMax = Integer.parseInt(repeaterNumberValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              repeaterNumberDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("repeater_bad_value_") + val1 +
                     res.getString("_found_in_the_modem_") +
                     repeaterNumberValues[1] + res.getString("and_") +
                     repeaterNumberValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("repeater_request");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for repeater,"
                      + " default value used");
    }

    // Coded read into serialLinkDefault through the serialLink pair.
    if(!(serialLinkAddress.equals(""))) {
      cmd = "AT" + serialLinkAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_serial");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = serialLinkAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not19");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(serialLinkAddress.length() + 1);
            pos = MainFrame.FindValue(val1, serialLinkCodedValues);
            if(pos != -1) {
              serialLinkDefault.setValue(serialLinkRealValues[pos]);
            }
            else {
              msg = res.getString("serial_link_bad_value") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < serialLinkRealValues.length; i++)
                MainFrame.writeInLog("serialLinkRealValues[" + i + "] = " +
                                serialLinkRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not19");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for serial link,"
                      + " default value used");
    }

    // Coded read into serialLink2Default through the serialLink2 pair.
    if(!(serialLink2Address.equals(""))) {
      cmd = "AT" + serialLink2Address + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_serial1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = serialLink2Address + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not20");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(serialLink2Address.length() + 1);
            pos = MainFrame.FindValue(val1, serialLink2CodedValues);
            if(pos != -1) {
              serialLink2Default.setValue(serialLink2RealValues[pos]);
            }
            else {
              msg = res.getString("serial_link_2_bad") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < serialLink2RealValues.length; i++)
                MainFrame.writeInLog("serialLink2RealValues[" + i + "] = " +
                                serialLink2RealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not20");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for serial link 2,"
                      + " default value used");
    }

    // Coded read into stopBitsDefault through the stopBits pair.
    if(!(stopBitsAddress.equals(""))) {
      cmd = "AT" + stopBitsAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_stop_bits");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = stopBitsAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not8");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(stopBitsAddress.length() + 1);
            pos = MainFrame.FindValue(val1, stopBitsCodedValues);
            if(pos != -1) {
              stopBitsDefault.setValue(stopBitsRealValues[pos]);
            }
            else {
              msg = res.getString("bit_rate_bad_value_") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < stopBitsRealValues.length; i++)
                MainFrame.writeInLog("stopBitsRealValues[" + i + "] = " +
                                stopBitsRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not8");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for stop bits,"
                      + " default value used");
    }

    // Ranged read into telemetryClientTimeDefault, bounded by telemetryClientTimeValues.
    if(!(telemetryClientTimeAddress.equals(""))) {
      cmd = "AT" + telemetryClientTimeAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_telemetry");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = telemetryClientTimeAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("telemetry_client_time");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(telemetryClientTimeAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(telemetryClientTimeValues[0]);
            valMax = Integer.parseInt(telemetryClientTimeValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              telemetryClientTimeDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("telemetry_client_time1") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     telemetryClientTimeValues[1] + res.getString("and_") +
                     telemetryClientTimeValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("telemetry_client_time");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for telemetry client time,"
                      + " default value used");
    }

    // Ranged read into telemetrySrvTimeDefault, bounded by telemetrySrvTimeValues.
    if(!(telemetrySrvTimeAddress.equals(""))) {
      cmd = "AT" + telemetrySrvTimeAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_telemetry1");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = telemetrySrvTimeAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("telemetry_server_time");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(telemetrySrvTimeAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(telemetrySrvTimeValues[0]);
            valMax = Integer.parseInt(telemetrySrvTimeValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              telemetrySrvTimeDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("telemetry_server_time1") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     telemetrySrvTimeValues[1] + res.getString("and_") +
                     telemetrySrvTimeValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("telemetry_server_time");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for telemetry server time,"
                      + " default value used");
    }

    // Ranged read into timeOutOnSerialDefault, bounded by timeOutOnSerialValues.
    if(!(timeOutOnSerialAddress.equals(""))) {
      cmd = "AT" + timeOutOnSerialAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_time_out");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = timeOutOnSerialAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not") +
                res.getString("time_out_on_serial");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(timeOutOnSerialAddress.length() + 1);
            val = Integer.parseInt(val1);
            valMin = Integer.parseInt(timeOutOnSerialValues[0]);
            valMax = Integer.parseInt(timeOutOnSerialValues[1]);
            if((val >= valMin) && (val <= valMax)) {
              timeOutOnSerialDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("time_out_on_serial1") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     timeOutOnSerialValues[1] + res.getString("and_") +
                     timeOutOnSerialValues[0];
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not") +
                  res.getString("time_out_on_serial");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for time out on serial,"
                      + " default value used");
    }

    // This read must stay ahead of the radio channel block. The real value it stores in
    // transmissionRateDefault chooses radioChannelMax just below. If the address is empty, the
    // modem does not answer or the code is unknown, the maximum is chosen from whatever
    // transmissionRateDefault held before.
    if(!(transmissionRateAddress.equals(""))) {
      cmd = "AT" + transmissionRateAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to2");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = transmissionRateAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not17");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(transmissionRateAddress.length() + 1);
            pos = MainFrame.FindValue(val1, transmissionRateCodedValues);
            if(pos != -1) {
              transmissionRateDefault.setValue(transmissionRateRealValues[pos]);
            }
            else {
              msg = res.getString("transmission_rate_bad") + val1 +
                    res.getString("_found_in_the_modem");
              for(i = 0; i < transmissionRateRealValues.length; i++)
                MainFrame.writeInLog("transmissionRateRealValues[" + i + "] = " +
                                transmissionRateRealValues[i]);
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not17");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for transmission rate,"
                      + " default value used");
    }

    // the highest radio channel depends on the transmission rate
    if(transmissionRateDefault.getValue().equals("20")) {
      // The comparison is on the stored real value, not on the modem's code, so these strings must
      // match entries of transmissionRateRealValues exactly. "20" gives a top channel of 10, "40"
      // gives 9 and "40 full compatible" gives 8.
      radioChannelMax = "10";
    }
    else if(transmissionRateDefault.getValue().equals("40")) {
      radioChannelMax = "9";
    }
    else if(transmissionRateDefault.getValue().equals("40 full compatible")) {
      radioChannelMax = "8";
    }
    else MainFrame.writeInLog("MCV5 : Transmission rate '" +
		    transmissionRateDefault.getValue() + "' unknown");

    // When the rate matched none of the three strings, radioChannelMax keeps its earlier content.
    // On an object where nothing has set it, that is still "". Integer.parseInt below then throws
    // NumberFormatException as soon as the modem answers with the expected prefix and a numeric
    // value.
    if(!(radioChannelAddress.equals(""))) {
      cmd = "AT" + radioChannelAddress + "?";
      val1 = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      if(answer == null) {
        msg = res.getString("no_answer_to_radio");
        options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else {
        compar = radioChannelAddress + "=";
        if(answer.length() < compar.length()) {
          msg = res.getString("The_modem_did_not7");
          options = new String[1];
          options[0] = MainFrame.data.dialogWndAnswerValid[0];
          JOptionPane.showOptionDialog(null, msg, getType(),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        else {
          if(answer.substring(0, compar.length()).equals(compar)) {
            val1 = answer.substring(radioChannelAddress.length() + 1);
            val = Integer.parseInt(val1);
            // The bounds are 0 and the maximum derived above, both inclusive: at rate "40" a
            // channel of 9 is stored and 10 is rejected.
            valMax = Integer.parseInt(radioChannelMax);
            valMin = 0;
            if((val >= valMin) && (val <= valMax)) {
              radioChannelDefault.setValue(val1);
            }
            else {
              msg1 = res.getString("radio_channel_bad") +
                     val1 +
                     res.getString("_found_in_the_modem_") +
                     radioChannelMax + " )";
              options = new String[1];
              options[0] = MainFrame.data.dialogWndAnswerValid[0];
              JOptionPane.showOptionDialog(null, msg1,
                                           res.getString("CONFIGURATION"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, options, options[0]);
            }
          }
          else {
            msg = res.getString("The_modem_did_not7");
            options = new String[1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(null, msg, getType(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
          }
        }
      }
    }
    else {
      MainFrame.writeInLog("No address given for radio channel,"
                      + " default value used");
    }

    // Runs whether the reads above succeeded or not; registers that were skipped or rejected still
    // hold their earlier Default values at this point.
    updateByteFields();

    // Sent even when several reads were rejected. Unlike the Hayes switch, an empty command or no
    // answer is only logged and does not change the result.
    if(fromHayes) {
      msg = mdmCfg.command.toOperatingModeMessage;
      if(msg.equals(""))
        MainFrame.writeInLog("WARNING : register not tested nor used");
      else {
        answer = port.handleMessage(msg, true, mdmCfg.timeOut.fromHayes, true);
        if(answer == null)
          MainFrame.writeInLog("Warning - Reset mode not acknowledged");
      }
    }

    // With closePort false the port stays open for the caller. A close error is only logged,
    // buildConnectInfo still runs, and init returns true.
    if(closePort) {
      MainFrame.writeInLog("Close the port '" + port.name + "'");
      try {
        port.port.close();
      } catch(IOException e) {
        MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
      }
      MainFrame.buildConnectInfo();
    }

    // true means only that the fatal steps passed; individual registers may have been rejected
    // through dialogs and kept their earlier values.
    return true;
  }
}
