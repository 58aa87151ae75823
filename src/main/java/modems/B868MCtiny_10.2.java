package modems;
import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * Driver for one modem type, built around init. init opens the serial link and can put the modem
 * in command mode. It reads the version and serial number, then queries each register that has an
 * address. It can then leave command mode and close the link. Each register has a group of public
 * fields: an Address, a Default that holds the value read back, and either a pair of parallel
 * Real/Coded arrays, a two-entry Values range, or a Max bound.
 */
public class B868MCtiny_10
		extends MtcModem
		implements MtcModemInterface
{
    /* B868MCtiny specific fields */

	// fields

    private ResourceBundle res;

    /**
     * Both are filled by init from the answer to the version question. serialNumber keeps its
     * previous value when that answer has fewer than three "\r\n"-separated lines or no ':' on the
     * third one.
     */
    public StringWithKey version = new StringWithKey();
    public StringWithKey serialNumber = new StringWithKey();

    /**
     * bitRateAddress is a register name. init sends "AT" + address + "?" and expects an answer
     * starting with address + "=". An empty address skips the query and leaves bitRateDefault as
     * it is. The modem answers with a coded value, which is looked up in bitRateCodedValues. The
     * entry at the same index of bitRateRealValues is what gets stored, so the two arrays must
     * have the same length and order.
     */
    public StringWithKey bitRateDefault = new StringWithKey();
    public String bitRateAddress = "";
    public String[] bitRateRealValues;
    public String[] bitRateCodedValues;

    /**
     * Coded-to-real lookup, as for the bit rate. dataBitsRealValues[i] is stored when the modem
     * answers dataBitsCodedValues[i].
     */
    public StringWithKey dataBitsDefault = new StringWithKey();
    public String dataBitsAddress = "";
    public String[] dataBitsRealValues;
    public String[] dataBitsCodedValues;

    /**
     * Coded-to-real lookup. stopBitsRealValues and stopBitsCodedValues are parallel arrays.
     */
    public StringWithKey stopBitsDefault = new StringWithKey();
    public String stopBitsAddress = "";
    public String[] stopBitsRealValues;
    public String[] stopBitsCodedValues;

    /**
     * Coded-to-real lookup. parityRealValues and parityCodedValues must stay index-aligned.
     */
    public StringWithKey parityDefault = new StringWithKey();
    public String parityAddress = "";
    public String[] parityRealValues;
    public String[] parityCodedValues;

    /**
     * Coded-to-real lookup. flowControlRealValues and flowControlCodedValues must stay
     * index-aligned.
     */
    public StringWithKey flowControlDefault = new StringWithKey();
    public String flowControlAddress = "";
    public String[] flowControlRealValues;
    public String[] flowControlCodedValues;

    /**
     * Range register. timeOutOnSerialValues[0] is the inclusive minimum and [1] the inclusive
     * maximum. Both must parse as decimal ints whenever the address is set. The value read is
     * stored as the raw string, not converted.
     */
    public StringWithKey timeOutOnSerialDefault = new StringWithKey();
    public String timeOutOnSerialAddress = "";
    public String[] timeOutOnSerialValues;

    /**
     * Two-entry [min, max] range, both ends inclusive. The accepted answer is stored unconverted
     * in alarmBufferSizeDefault.
     */
    public StringWithKey alarmBufferSizeDefault = new StringWithKey();
    public String alarmBufferSizeAddress = "";
    public String[] alarmBufferSizeValues;

    /**
     * There is no Values array here. The accepted range is 0 to radioChannelMax inclusive, and
     * radioChannelMax must parse as an int when radioChannelAddress is not empty.
     */
    public StringWithKey radioChannelDefault = new StringWithKey();
    public String radioChannelAddress = "";
    public String radioChannelMax = "";

    /**
     * Coded-to-real lookup. Both arrays must be the same length because the rejection log indexes
     * transmissionRateCodedValues with the real-values index.
     */
    public StringWithKey transmissionRateDefault = new StringWithKey();
    public String transmissionRateAddress = "";
    public String[] transmissionRateRealValues;
    public String[] transmissionRateCodedValues;

    /**
     * Coded-to-real lookup. The rejection log reads both arrays with one index, so their lengths
     * must match.
     */
    public StringWithKey RFOutputPowerDefault = new StringWithKey();
    public String RFOutputPowerAddress = "";
    public String[] RFOutputPowerRealValues;
    public String[] RFOutputPowerCodedValues;

    /**
     * Two-entry [min, max] range checked as ints, inclusive at both ends.
     */
    public StringWithKey durationCarrierDefault = new StringWithKey();
    public String durationCarrierAddress = "";
    public String[] durationCarrierValues;

    /**
     * Coded-to-real lookup. The rejection log reads both arrays with one index, so their lengths
     * must match.
     */
    public StringWithKey frequencySubBandDefault = new StringWithKey();
    public String frequencySubBandAddress = "";
    public String[] frequencySubBandRealValues;
    public String[] frequencySubBandCodedValues;

    /**
     * Same layout as radioChannel: the range is 0 to radioChannel2Max inclusive.
     */
    public StringWithKey radioChannel2Default = new StringWithKey();
    public String radioChannel2Address = "";
    public String radioChannel2Max = "";
	
	/**
	 * Coded-to-real lookup. operatingModeCodedValues must be at least as long as
	 * operatingModeRealValues, because the rejection log walks the real array and reads both.
	 */
	public StringWithKey operatingModeDefault = new StringWithKey();
    public String operatingModeAddress = "";
    public String[] operatingModeRealValues;
    public String[] operatingModeCodedValues;

    /**
     * Coded-to-real lookup. The rejection log walks autoRepeatRealValues and reads
     * autoRepeatCodedValues at the same index.
     */
    public StringWithKey autoRepeatDefault = new StringWithKey();
    public String autoRepeatAddress = "";
    public String[] autoRepeatRealValues;
    public String[] autoRepeatCodedValues;

    /**
     * Coded-to-real lookup. The rejection log walks compatibilityRealValues and reads
     * compatibilityCodedValues at the same index.
     */
    public StringWithKey compatibilityDefault = new StringWithKey();
    public String compatibilityAddress = "";
    public String[] compatibilityRealValues;
    public String[] compatibilityCodedValues;

    /**
     * Two-entry [min, max] range, inclusive.
     */
    public StringWithKey iterationNumberDefault = new StringWithKey();
    public String iterationNumberAddress = "";
    public String[] iterationNumberValues;

    /**
     * Two-entry [min, max] range, inclusive.
     */
    public StringWithKey repeaterNumberDefault = new StringWithKey();
    public String repeaterNumberAddress = "";
    public String[] repeaterNumberValues;

    /**
     * Coded-to-real lookup. standbyRealValues and standbyCodedValues are parallel arrays.
     */
    public StringWithKey standbyDefault = new StringWithKey();
    public String standbyAddress = "";
    public String[] standbyRealValues;
    public String[] standbyCodedValues;

    /**
     * Two-entry [min, max] range, inclusive.
     */
    public StringWithKey interscanningTimeDefault = new StringWithKey();
    public String interscanningTimeAddress = "";
    public String[] interscanningTimeValues;

    /**
     * Two-entry [min, max] range, inclusive.
     */
    public StringWithKey radioScanningTimeDefault = new StringWithKey();
    public String radioScanningTimeAddress = "";
    public String[] radioScanningTimeValues;

    /**
     * Two-entry [min, max] range, inclusive.
     */
    public StringWithKey inactivityTimeDefault = new StringWithKey();
    public String inactivityTimeAddress = "";
    public String[] inactivityTimeValues;

    /**
     * Two-entry [min, max] range, inclusive.
     */
    public StringWithKey networkNumberDefault = new StringWithKey();
    public String networkNumberAddress = "";
    public String[] networkNumberValues;

    /**
     * Two-entry [min, max] range, inclusive.
     */
    public StringWithKey clientIdDefault = new StringWithKey();
    public String clientIdAddress = "";
    public String[] clientIdValues;

    /**
     * Two-entry [min, max] range, inclusive.
     */
    public StringWithKey clientNumberDefault = new StringWithKey();
    public String clientNumberAddress = "";
    public String[] clientNumberValues;
	
	/**
	 * Two-entry [min, max] range, inclusive. Both warnings and the range error name
	 * networkConfigAddress so the user can see which register failed.
	 */
	public StringWithKey networkConfigDefault = new StringWithKey();
    public String networkConfigAddress = "";
    public String[] networkConfigValues;
	
	/**
	 * Two-entry [min, max] range, inclusive.
	 */
	public StringWithKey defaultSecuredClientDefault = new StringWithKey();
    public String defaultSecuredClientAddress = "";
    public String[] defaultSecuredClientValues;
	
	/**
	 * Two-entry [min, max] range, inclusive. A missing or mismatched answer to this register makes
	 * init return false, unlike most registers above.
	 */
	public StringWithKey logicPortCfgDefault = new StringWithKey();
    public String logicPortCfgAddress = "";
    public String[] logicPortCfgValues;
	
	/**
	 * Coded-to-real lookup. configurationRealValues and configurationCodedValues are parallel
	 * arrays.
	 */
	public StringWithKey configurationDefault = new StringWithKey();
    public String configurationAddress = "";
    public String[] configurationRealValues;
    public String[] configurationCodedValues;
	
	/**
	 * Filled from the telemetry server time register. A missing or mismatched answer to it makes
	 * init return false.
	 */
	public StringWithKey telemetrySrvTimeDefault = new StringWithKey();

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
			version.setValue(line.substring(beginVersion +2));
			// The quotes in the log show any leading or trailing spaces left after the ": " skip.
			MainFrame.writeInLog("Version found '" + version.getValue() + "'");


			/***  S/R number *******************/
			if(posEnd != -1 )
			{// jump the current line
				// +2 skips the "\r\n" pair. A lone '\r' followed by text would lose that text's
				// first character.
				answer = answer.substring(posEnd+2);

				// jump just after version
				posEnd = answer.indexOf('\r');
				// The line right after the version is skipped too, so the serial number is read
				// from the third line.
				if(posEnd != -1)
				{
					// Same "\r\n" assumption as above. With "V: 2.1\r\nX\r\nSN: 42", answer here
					// becomes "SN: 42".
					answer = answer.substring(posEnd + 2);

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
					if(beginSerialNumber != -1 && answer.length() >= beginSerialNumber+2)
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
				// This block has no length check before the substring, so the answer must be at
				// least as long as address + "=". A shorter answer makes substring throw
				// StringIndexOutOfBoundsException out of init.
				if(answer.substring(0, compar.length()).equals(compar))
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
					// A wrong answer returns false with the link still open, and buildConnectInfo
					// is not called on this path.
					MainFrame.writeInLog("The modem did not answer the port configuration request");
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
				// No length guard here: the answer must be at least address + "=" long, or
				// substring throws.
				if(answer.substring(0, compar.length()).equals(compar))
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
					// A wrong answer returns false with the link left open.
					MainFrame.writeInLog("The modem did not answer the telemetrySrvTime request");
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
				// No length guard: the answer must be at least address + "=" long, or substring
				// throws.
				if(answer.substring(0, compar.length()).equals(compar))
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
					// A wrong answer returns false with the link left open.
					MainFrame.writeInLog("The modem did not answer the telemetryClientTime request");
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
				// No length guard: the answer must be at least address + "=" long, or substring
				// throws.
				if(answer.substring(0, compar.length()).equals(compar))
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
					// A wrong answer returns false with the link left open.
					MainFrame.writeInLog("The modem did not answer the logic port value request");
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
				// No length guard: the answer must be at least sa1Address + "=" long, or substring
				// throws.
				if(answer.substring(0, compar.length()).equals(compar))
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
					// A wrong answer returns false with the link left open.
					MainFrame.writeInLog("The modem did not answer the SA1 request");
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
				// No length guard: the answer must be at least sa2Address + "=" long.
				if(answer.substring(0, compar.length()).equals(compar))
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
					// A wrong answer returns false with the link left open.
					MainFrame.writeInLog("The modem did not answer the SA2 request");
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
				// No length guard: the answer must be at least sa3Address + "=" long.
				if(answer.substring(0, compar.length()).equals(compar))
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
					// A wrong answer returns false with the link left open.
					MainFrame.writeInLog("The modem did not answer the SA3 request");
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
				// No length guard: the answer must be at least sa4Address + "=" long.
				if(answer.substring(0, compar.length()).equals(compar))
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
					// A wrong answer returns false with the link left open.
					MainFrame.writeInLog("The modem did not answer the SA4 request");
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
				// No length guard: the answer must be at least sa5Address + "=" long.
				if(answer.substring(0, compar.length()).equals(compar))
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
					// A wrong answer returns false with the link left open.
					MainFrame.writeInLog("The modem did not answer the SA5 request");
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
				// No length guard: the answer must be at least sa6Address + "=" long.
				if(answer.substring(0, compar.length()).equals(compar))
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
					// A wrong answer returns false with the link left open.
					MainFrame.writeInLog("The modem did not answer the SA6 request");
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
						// Example: with radioChannelMax "9", the answers 0 through 9 are accepted
						// and -1 or 10 are rejected.
						if( valInt >= 0 && valInt <= valMax)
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
						// Inclusive range 0 to radioChannel2Max.
						if( valInt >= 0 && valInt <= valMax)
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
							final String msg = res.getString("bit_rate_bad_value_") + val + res.getString("_found_in_the_modem");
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
	}
