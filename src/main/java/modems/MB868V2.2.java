package modems;
import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * This class defines the MB868v2 modem specific object. The common part is in
 * the mother class "MtcModem".
 *
 */

public class MB868V2 extends MtcModem implements MtcModemInterface
{

  // local registers and information
  private ResourceBundle res; // ressource bundle for multiple language
  // support

  public StringWithKey version = new StringWithKey();
  /**
   * Filled from the third line of the version answer. It keeps its earlier content when that line
   * has no ': ' part, and the no-answer message of the command-mode step shows whatever it holds
   * at that time.
   */
  public StringWithKey serialNumber = new StringWithKey();
  /**
   * Holds the real value, taken from bitRateRealValues at the index where the modem's coded answer
   * was found in bitRateCodedValues.
   */
  public StringWithKey bitRateDefault = new StringWithKey();
  /**
   * Register name sent as "AT" + address + "?". An empty string skips the read and keeps
   * bitRateDefault as it is.
   */
  public String bitRateAddress = "";
  /**
   * Parallel to bitRateCodedValues: index i of one array names the same setting as index i of the
   * other. It must be at least as long as the coded array, or a match near the end throws
   * ArrayIndexOutOfBoundsException.
   */
  public String[] bitRateRealValues;
  /**
   * Compared as strings with the text after '=' in the modem answer. "05" and "5" are different
   * entries here.
   */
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
  /**
   * Read as a range: index 0 is the lower bound and index 1 the upper bound, both parsed with
   * Integer.parseInt on every read. It therefore needs at least two numeric entries whenever
   * timeOutOnSerialAddress is set.
   */
  public String[] timeOutOnSerialValues;
  public StringWithKey fillingRateDefault = new StringWithKey();
  public String fillingRateAddress = "";
  /**
   * Same two-entry lower/upper range rule as timeOutOnSerialValues.
   */
  public String[] fillingRateValues;
  // User Parameters Setting
  public StringWithKey transmissionRateDefault = new StringWithKey();
  public String transmissionRateAddress = "";
  public String[] transmissionRateRealValues;
  public String[] transmissionRateCodedValues;
  public StringWithKey radioChannelDefault = new StringWithKey();
  public String radioChannelAddress = "";
  /**
   * Upper bound of the radio channel. The lower bound is always 0 in init(). The bound is parsed
   * with Integer.parseInt, so it must be numeric whenever radioChannelAddress is set.
   */
  public String radioChannelMax = "";
  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String durationCarrierAddress = "";
  /**
   * Two-entry lower/upper range, both bounds inclusive.
   */
  public String[] durationCarrierValues;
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
  /**
   * Two-entry lower/upper range, both bounds inclusive.
   */
  public String[] iterationNumberValues;
  public StringWithKey standbyDefault = new StringWithKey();
  public String standbyAddress = "";
  public String[] standbyRealValues;
  public String[] standbyCodedValues;
  // Identification Parameters Setting
  public StringWithKey networkNumberDefault = new StringWithKey();
  public String networkNumberAddress = "";
  /**
   * Two-entry lower/upper range, both bounds inclusive.
   */
  public String[] networkNumberValues;
  public StringWithKey clientIdDefault = new StringWithKey();
  public String clientIdAddress = "";
  /**
   * Two-entry lower/upper range, both bounds inclusive.
   */
  public String[] clientIdValues;
  public StringWithKey clientNumberDefault = new StringWithKey();
  public String clientNumberAddress = "";
  /**
   * Two-entry lower/upper range, both bounds inclusive.
   */
  public String[] clientNumberValues;
  public StringWithKey frameFormatDefault = new StringWithKey();
  public String frameFormatAddress = "";
  public String[] frameFormatRealValues;
  public String[] frameFormatCodedValues;
  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  public String defaultSecuredClientAddress = "";
  /**
   * Two-entry lower/upper range. A value outside it is only logged, with no dialog.
   */
  public String[] defaultSecuredClientValues;
  // Port-specific Parameters Setting
  public StringWithKey logicPortCfgDefault = new StringWithKey();
  public String logicPortCfgAddress = "";
  /**
   * Two-entry lower/upper range, both bounds inclusive.
   */
  public String[] logicPortCfgValues;
  public StringWithKey configurationDefault = new StringWithKey();
  public String configurationAddress = "";
  public String[] configurationRealValues;
  public String[] configurationCodedValues;
  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public String telemetrySrvTimeAddress = "";
  /**
   * Two-entry lower/upper range, both bounds inclusive.
   */
  public String[] telemetrySrvTimeValues;
  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public String telemetryClientTimeAddress = "";
  /**
   * Two-entry lower/upper range, both bounds inclusive.
   */
  public String[] telemetryClientTimeValues;
  public StringWithKey logicPortsValueDefault = new StringWithKey();
  public String logicPortsValueAddress = "";
  /**
   * Two-entry lower/upper range, both bounds inclusive.
   */
  public String[] logicPortsValueValues;
  public StringWithKey ea1Default = new StringWithKey();
  public String ea1Address = "";
  /**
   * Two-entry lower/upper range for the first analog port. The same layout holds for ea2Values to
   * ea5Values.
   */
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

  /*************************************************************************************/
  /* init()
   * /**********************************************************************************
   */
  public boolean init(boolean toHayes, boolean fromHayes, boolean closePort)
  {
    // Open the port
    if (!port.port.isOpen())
    {
      // The port is opened only when it is not already open. This lets init() run again on a port
      // left open by an earlier call with closePort false.
      MainFrame.writeInLog("Open port " + port.name);
      try
      {
        port.port.open();
      }
      catch (IOException e)
      {
        // Only a log line is written here, with no dialog, and the connect info is not rebuilt
        // because the port state did not change.
        MainFrame.writeInLog("can not open port " + port.name);
        return false;
      }
      // Update the port state : open
      MainFrame.buildConnectInfo();
    }

    // Read values needed for init
    ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];

    // When toHayes is false, init() assumes the modem already accepts the "AT" queries below.
    if (toHayes)
    {// DEB toHayes
      String toHayesCmd = mdmCfg.command.toHayesMessage;
      int toHayesTimeout = mdmCfg.timeOut.toHayes;
      MainFrame.writeInLog("To mode Hayes, send '" + toHayesCmd + "' (timeout "
          + toHayesTimeout + ")");

      // Uses the command-mode timeout from the configuration rather than the register timeout used
      // further down. A null answer is taken as no answer at all.
      String answer = port.handleMessage(toHayesCmd, false, toHayesTimeout,
          true);
      if (answer == null)
      {// No answer to toHayes command
        // The serial number shown here comes from an earlier init() run, because this run has not
        // read it yet.
        String msg = res.getString("can_not_initialize")
            + serialNumber.getValue();
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        // The dialog is modal, so init() waits here until the user clicks the single option before
        // closing the port.
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
        try
        {
          // The port is closed before returning so that a failed init does not leave it open. A
          // close error is only logged.
          port.port.close();
        }
        catch (IOException e)
        {
          MainFrame.writeInLog("Error in port.close : " + e.getMessage());
        }
        // Update the port state
        MainFrame.buildConnectInfo();
        // The version and registers are not read when the modem did not enter command mode.
        return false;
      }

      // handle answer
      // get Answer Header
      ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
      // This is the same configuration entry as mdmCfg. ack1 and ack2 are two accepted beginnings
      // of the answer.
      String ans1 = ans.ack1;
      String ans2 = ans.ack2;
      // An acknowledgement counts only when it is non-empty and the answer is at least as long as
      // it. This keeps substring below within bounds, and it means an empty ack never matches.
      // When both acks are empty, every answer is refused.
      boolean longEnough1 = false, longEnough2 = false;
      boolean beginEq1 = false, beginEq2 = false;
      // compare beginning of answer and ack1
      if ((answer.length() >= ans1.length()) && (ans1.length() > 0))
      {
        longEnough1 = true;
      }
      if ((answer.length() >= ans2.length()) && (ans2.length() > 0))
      {
        longEnough2 = true;
      }
      if (longEnough1)
      {
        // Only the beginning of the answer is compared, so trailing text does not matter. For
        // example, with ack1 "OK", an answer "OK\r\n" matches.
        beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
      }
      if (longEnough2)
      {
        beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
      }
      // Either acknowledgement is enough. The answer is refused only when neither one matches.
      if (!beginEq1 && !beginEq2)
      {
        MainFrame.writeInLog("The modem answered a problem");
        MainFrame.writeInLog("NO MANAGED YET : set connected = false");
        // todo : message to user
        try
        {
          // The port is closed and init() returns false, just as when no answer comes, but no
          // dialog is shown.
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
    // An empty ask-version command skips version and serial number, which keep their earlier
    // values. Register reads still go on.
    if (cmd.equals(""))
    {// No question to be asked
      MainFrame.writeInLog("Can not ask version");
    }
    else
    {
      // Uses the version timeout from the configuration. A null answer closes the port and ends
      // init() with false.
      String answer =
          port.handleMessage(cmd, true, mdmCfg.timeOut.version, true);
      if (answer == null)
      {
        // The message is built from two resource strings with the command text between them.
        String msg = res.getString("no_answer_to_") + cmd
            + res.getString("_question");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        // The dialog is modal, so the port is closed only after the user confirms it.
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
      // The ':' is searched in the whole answer, not just the first line. With no ':' at all,
      // indexOf gives -1 and the version below starts at index 1.
      int beginVersion = answer.indexOf(':');
      // find the end of the first line
      int posEnd = answer.indexOf('\r');
      // The first line ends at the first CR. When the answer has no CR, the whole answer is used
      // as the line and the serial number step is skipped.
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

      // Skips the ':' and the character after it. For example, "Version: 1.2" has its ':' at index
      // 7, so substring(9) gives "1.2".
      version.setValue(line.substring(beginVersion + 2));
      MainFrame.writeInLog("Version found '" + version.getValue() + "'");

      // S/N : rest of the third line
      if (posEnd != -1)
      {// At least 1 line of info
        // find the second CR.
        answer = answer.substring(posEnd + 2); // 1 for the CR and 1 for the
        // following new line
        posEnd = answer.indexOf('\r');
        // The step before this skipped a CR plus one more character, taken as the LF. The second
        // line is skipped the same way, so only the third line is read for the serial number.
        if (posEnd != -1)
        {
          // find the third CR.
          answer = answer.substring(posEnd + 2); // 1 for the CR and 1 for
          // the following new line
          posEnd = answer.indexOf('\r');
          // The third line may end the answer without a CR, in which case the rest of the answer
          // is taken as the line.
          if (posEnd != -1)
          {
            // The line is taken up to its CR. Nothing after the third line is read.
            line = answer.substring(0, posEnd);
          }
          else
          {
            line = answer;
          }
          // look for the first ':'
          int beginSerialNumber = line.indexOf(':');
          // The line must contain a ':' and be long enough for the 2-character skip. For example,
          // "SN: 123" has its ':' at 2 and a length of 7, so the serial number is "123". For "SN:
          // ", the length 4 equals 2 + 2, so an empty serial number is stored.
          if ((beginSerialNumber != -1)
              && (line.length() >= beginSerialNumber + 2))
          {
            String serie = line.substring(beginSerialNumber + 2);
            MainFrame.writeInLog("S/R number found : '" + serie + "'");
            serialNumber.setValue(serie);
          }
          else
          {
            // An unrecognised serial number line is only logged. serialNumber keeps its earlier
            // value and init() goes on.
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
      // Every register query below uses mdmCfg.timeOut.hayes. Each query is sent and answered
      // before the next one starts, so the order of the blocks sets the order on the line.
      cmd = "AT" + ea1Address + "?";
      String val = "";
      int begin = 0;
      int pos = 0;
      // A null answer shows a dialog and the read moves on to the next register. ea1Default keeps
      // its earlier value.
      String answer = port.handleMessage(cmd, true, timeOut, true);
      if (answer == null)
      {
        String msg = res.getString("no_answer_to_ea1");
        String[] options =
        { MainFrame.data.dialogWndAnswerValid[0] };
        // Like every dialog below, this one is modal, so each failing register pauses init() until
        // the user clicks.
        JOptionPane.showOptionDialog(null, msg, this.getType(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
      }
      else
      {
        // check format "<address>=<value>"
        String compar = ea1Address + "=";
        // The length is checked first so that the substring in the next test cannot throw
        // StringIndexOutOfBoundsException on a short answer.
        if (answer.length() >= compar.length())
        {
          // The answer must echo the queried register. For example, a query "ATS5?" is answered
          // "S5=12", and "S5=" is compared here.
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(ea1Address.length() + 1);
            // Everything after the '=' is parsed as one number. For "S5=12" this gives 12.
            // Trailing characters or a non-numeric value make Integer.parseInt throw
            // NumberFormatException, which is not caught in init().
            int valInt = Integer.parseInt(val);
            // The bounds come from the configuration and are parsed again on each read. An empty
            // or non-numeric bound also throws NumberFormatException.
            int valMin = Integer.parseInt(ea1Values[0]);
            int valMax = Integer.parseInt(ea1Values[1]);

            // Both bounds are inclusive. For example, with bounds 0 and 255, 255 is stored and 256
            // is refused.
            if ((valInt < valMin) || (valInt > valMax))
            {// not in the range
              // The message names the upper bound before the lower bound.
              String msg = (res.getString("analog_port_cfg_bad") + val
                  + res.getString("_found_in_the_modem_") + ea1Values[1]
                  + res.getString("and_") + ea1Values[0]);
              String[] options =
              { MainFrame.data.dialogWndAnswerValid[0] };
              // Out-of-range values are shown as errors under the CONFIGURATION title. Missing or
              // malformed answers are shown as warnings under the modem type.
              JOptionPane.showOptionDialog(null, msg,
                  res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
            else
            {// Store Value
              // The value is stored only when it is in range. Otherwise ea1Default keeps the value
              // it had before init().
              ea1Default.setValue(val);

            }
          }
          else
          {// parameter name is not correct
            // A wrong register name and a too-short answer give the same message.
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
      // An empty address is a normal case here. It is logged and no dialog is shown.
      MainFrame.writeInLog("No address given for ea1, default value used");
      // No warning to the user
    }

    // Analog Port 2
    if (!ea2Address.equals(""))
    {
      // Same read as analog port 1, using ea2Address and the ea2Values range.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(ea2Values[0]);
            int valMax = Integer.parseInt(ea2Values[1]);

            // The ea2Values bounds are inclusive.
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
              // An out-of-range or unreadable value leaves ea2Default unchanged.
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
      // Same read as analog port 1, using ea3Address and the ea3Values range.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(ea3Values[0]);
            int valMax = Integer.parseInt(ea3Values[1]);

            // The ea3Values bounds are inclusive.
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
              // An out-of-range or unreadable value leaves ea3Default unchanged.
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
      // Same read as analog port 1, using ea4Address and the ea4Values range.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(ea4Values[0]);
            int valMax = Integer.parseInt(ea4Values[1]);

            // The ea4Values bounds are inclusive.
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
              // An out-of-range or unreadable value leaves ea4Default unchanged.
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
      // Same read as analog port 1, using ea5Address and the ea5Values range.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(ea5Values[0]);
            int valMax = Integer.parseInt(ea5Values[1]);

            // The ea5Values bounds are inclusive.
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
              // An out-of-range or unreadable value leaves ea5Default unchanged.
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
      // The coded-value registers below are not checked against a range. Instead, the modem's code
      // is looked up in a table and turned into the real value.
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
            // -1 is taken as not found. Otherwise pos indexes both autoRepeatCodedValues and
            // autoRepeatRealValues.
            if (pos != -1)
            {// value found
              // The real value is stored, not the code the modem sent. For example, with coded
              // {"0","1"} and real {"off","on"}, an answer ending in "=1" stores "on".
              autoRepeatDefault.setValue(autoRepeatRealValues[pos]);
            }
            else
            {// Value not found
              String msg = (res.getString("auto_repeat_bad_value") + val + res
                  .getString("_found_in_the_modem"));
              // The accepted real values are logged to help match the configuration with what the
              // modem reports.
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
      // Same table lookup as auto-repeat, using standbyCodedValues and standbyRealValues.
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
            // -1 is taken as not found. Otherwise pos is an index valid for both standby arrays.
            if (pos != -1)
            {// value found
              // Stores the real value at the index where the code was found.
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
      // Same table lookup, using bitRateCodedValues and bitRateRealValues.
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
            // -1 is taken as not found. Otherwise pos indexes both bit rate arrays.
            if (pos != -1)
            {// value found
              // Stores the real value. bitRateDefault keeps its earlier content when no code
              // matches.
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
      // Range-checked read, using clientIdValues as lower and upper bound.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(clientIdValues[0]);
            int valMax = Integer.parseInt(clientIdValues[1]);

            // Both bounds are inclusive.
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
              // An out-of-range or unreadable value leaves clientIdDefault unchanged.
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
      // Table lookup, using frameFormatCodedValues and frameFormatRealValues.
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
            // -1 is taken as not found. Otherwise pos indexes both frame format arrays.
            if (pos != -1)
            {// value found
              // Stores the real value matching the modem's code.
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
      // Range-checked read, using clientNumberValues as lower and upper bound.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(clientNumberValues[0]);
            int valMax = Integer.parseInt(clientNumberValues[1]);

            // Both bounds are inclusive.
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
              // An out-of-range or unreadable value leaves clientNumberDefault unchanged.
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
      // Table lookup, using configurationCodedValues and configurationRealValues.
      cmd = "AT" + configurationAddress + "?";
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
        String compar = configurationAddress + "=";
        if (answer.length() >= compar.length())
        {
          if (answer.substring(0, compar.length()).equals(compar))
          {
            // Get the value
            val = answer.substring(configurationAddress.length() + 1);
            // search for value in list : configurationCodedValues
            pos = MainFrame.FindValue(val, configurationCodedValues);
            // -1 is taken as not found. Otherwise pos indexes both configuration arrays.
            if (pos != -1)
            {// value found
              // Stores the real value matching the modem's code.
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
      // Table lookup, using dataBitsCodedValues and dataBitsRealValues.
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
            // -1 is taken as not found. Otherwise pos indexes both data bits arrays.
            if (pos != -1)
            {// value found
              // Stores the real value matching the modem's code.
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
      // Unlike the other registers, this read can end init(). No answer closes the port and
      // returns false, and a malformed answer also returns false. Neither case shows a dialog.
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
        // The registers after this one are not read, and the mode switch and the port close at the
        // end are skipped.
        return false;
      }// answer null
      // check format "<address>=<value>"
      String compar = defaultSecuredClientAddress + "=";
      // With ||, substring runs only when the answer is long enough, so a short answer cannot
      // throw here.
      if ((answer.length() < compar.length())
          || !answer.substring(0, compar.length()).equals(compar))
      {// parameter name is not correct
        MainFrame.writeInLog("The modem did not answer the default secured client number request");
        // Returns at once without a dialog. The failure appears only in the log.
        return false;
      }// bad parameter name
      // Get the value
      val = answer.substring(defaultSecuredClientAddress.length() + 1);
      // Throws NumberFormatException when the text after '=' is not an integer.
      int valInt = Integer.parseInt(val);
      int valMin = Integer.parseInt(defaultSecuredClientValues[0]);
      int valMax = Integer.parseInt(defaultSecuredClientValues[1]);

      // Both bounds are inclusive. An out-of-range value is only logged, and init() goes on.
      if ((valInt < valMin) || (valInt > valMax))
      {// bad value
        MainFrame.writeInLog("default secured client bad value '" + val
            + "' found in the modem ( < " + defaultSecuredClientValues[1]
            + " and > " + defaultSecuredClientValues[0]);
        // No warning to the user

      }
      else
      {// Store Value
        // defaultSecuredClientDefault is changed only by an in-range value.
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
      // Range-checked read, using durationCarrierValues as lower and upper bound.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(durationCarrierValues[0]);
            int valMax = Integer.parseInt(durationCarrierValues[1]);

            // Both bounds are inclusive.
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
              // An out-of-range or unreadable value leaves durationCarrierDefault unchanged.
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
      // Range-checked read, using fillingRateValues as lower and upper bound.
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

            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(fillingRateValues[0]);
            int valMax = Integer.parseInt(fillingRateValues[1]);

            // Both bounds are inclusive.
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
              // An out-of-range or unreadable value leaves fillingRateDefault unchanged.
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
      // Table lookup, using flowControlCodedValues and flowControlRealValues.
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
            // -1 is taken as not found. Otherwise pos indexes both flow control arrays.
            if (pos != -1)
            {// value found
              // Stores the real value matching the modem's code.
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
      // Range-checked read, using iterationNumberValues as lower and upper bound.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(iterationNumberValues[0]);
            int valMax = Integer.parseInt(iterationNumberValues[1]);

            // Both bounds are inclusive.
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
              // An out-of-range or unreadable value leaves iterationNumberDefault unchanged.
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
      // Range-checked read, using logicPortCfgValues as lower and upper bound.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(logicPortCfgValues[0]);
            int valMax = Integer.parseInt(logicPortCfgValues[1]);

            // Both bounds are inclusive.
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
              // An out-of-range or unreadable value leaves logicPortCfgDefault unchanged.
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
      // Range-checked read, using logicPortsValueValues as lower and upper bound.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(logicPortsValueValues[0]);
            int valMax = Integer.parseInt(logicPortsValueValues[1]);

            // Both bounds are inclusive.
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
              // An out-of-range or unreadable value leaves logicPortsValueDefault unchanged.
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
      // Range-checked read, using networkNumberValues as lower and upper bound.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(networkNumberValues[0]);
            int valMax = Integer.parseInt(networkNumberValues[1]);

            // Both bounds are inclusive.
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
              // An out-of-range or unreadable value leaves networkNumberDefault unchanged.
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
      // Table lookup, using operatingModeCodedValues and operatingModeRealValues.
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
            // -1 is taken as not found. Otherwise pos indexes both operating mode arrays.
            if (pos != -1)
            {// value found
              // Stores the real value matching the modem's code.
              operatingModeDefault.setValue(operatingModeRealValues[pos]);
            }
            else
            {// Value not found
              String msg = (res.getString("operating_mode_bad") + val + res
                  .getString("_found_in_the_modem"));
              // Logs each real value with its code, so operatingModeCodedValues must be at least
              // as long as operatingModeRealValues.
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
      // Table lookup, using parityCodedValues and parityRealValues.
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
            // -1 is taken as not found. Otherwise pos indexes both parity arrays.
            if (pos != -1)
            {// value found
              // Stores the real value matching the modem's code.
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
      // Table lookup, using stopBitsCodedValues and stopBitsRealValues.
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
            // -1 is taken as not found. Otherwise pos indexes both stop bits arrays.
            if (pos != -1)
            {// value found
              // Stores the real value matching the modem's code.
              stopBitsDefault.setValue(stopBitsRealValues[pos]);
            }
            else
            {// Value not found
              String msg = (res.getString("bit_rate_bad_value_") + val + res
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
      // Range-checked read, using telemetryClientTimeValues as lower and upper bound.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(telemetryClientTimeValues[0]);
            int valMax = Integer.parseInt(telemetryClientTimeValues[1]);

            // Both bounds are inclusive.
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
              // An out-of-range or unreadable value leaves telemetryClientTimeDefault unchanged.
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
      // Range-checked read, using telemetrySrvTimeValues as lower and upper bound.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(telemetrySrvTimeValues[0]);
            int valMax = Integer.parseInt(telemetrySrvTimeValues[1]);

            // Both bounds are inclusive.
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
              // An out-of-range or unreadable value leaves telemetrySrvTimeDefault unchanged.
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
      // Range-checked read, using timeOutOnSerialValues as lower and upper bound.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
            int valMax = Integer.parseInt(timeOutOnSerialValues[1]);

            // Both bounds are inclusive.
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
              // An out-of-range or unreadable value leaves timeOutOnSerialDefault unchanged.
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
      // Table lookup, using transmissionRateCodedValues and transmissionRateRealValues.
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
            // -1 is taken as not found. Otherwise pos indexes both transmission rate arrays.
            if (pos != -1)
            {// value found
              // Stores the real value matching the modem's code.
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
      // Range-checked read with a fixed lower bound of 0 and radioChannelMax as the upper bound.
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
            // Throws NumberFormatException when the text after '=' is not an integer.
            int valInt = Integer.parseInt(val);
            // radioChannelMax is parsed on each read, so an empty or non-numeric value throws
            // NumberFormatException here.
            int valMax = Integer.parseInt(radioChannelMax);

            // Both bounds are inclusive. For example, with radioChannelMax "15", channels 0 to 15
            // are stored and 16 or -1 is refused.
            if ((valInt < 0) || (valInt > valMax))
            {// not in the range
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
              // An out-of-range or unreadable value leaves radioChannelDefault unchanged.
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
    // The return to operating mode is sent only after every register has been read, because the
    // "AT" queries above are sent while the modem is still in command mode.
    if (fromHayes)
    {
      // To operating mode
      String msg = mdmCfg.command.toOperatingModeMessage;
      // An empty command sends nothing and only logs a warning. init() still returns true.
      if (msg.equals(""))
      {// Warning
        MainFrame.writeInLog("WARNING : register not tested nor used");
        // NEED TO BE COMPLETED
      }
      else
      {
        // Uses the fromHayes timeout from the configuration.
        String answer = port.handleMessage(msg, true, mdmCfg.timeOut.fromHayes,
            true);
        if (answer == null)
        {
          // A missing acknowledgement is only logged. It does not change the result of init().
          MainFrame.writeInLog("Warning - Reset mode not acknowledged");
          // NEED TO BE COMPLETED
        }
      }
    }

    // Close the port if needed
    if (closePort)
    {
      // With closePort false, the port stays open for the caller, and a later init() skips the
      // open step.
      MainFrame.writeInLog("Close the port '" + port.name + "'");
      try
      {
        port.port.close();
      }
      catch (IOException e)
      {
        // A close error is only logged. init() still returns true, and the connect info is rebuilt
        // anyway.
        MainFrame.writeInLog("Error closing port '" + port.name + "' : "
            + e.getMessage());
      }
      // Update the port state
      MainFrame.buildConnectInfo();
    }
    // True means only that the port was open, that the command-mode, version and default secured
    // client steps did not fail, and that the end of the register reads was reached. Other
    // register values may still hold their earlier content.
    return true;
  }
}
