package modems;
import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * Holds the settings of one modem and reads them back over the serial port with AT queries. Each
 * setting has a ...Default with the current value and an ...Address naming the register to query;
 * an empty address means the register is never queried and the default is kept. A setting also has
 * either parallel ...RealValues/...CodedValues tables, a two-element ...Values range, or a ...Max
 * upper bound.
 */
public class M433MC_integra extends MtcModem implements MtcModemInterface {
	private ResourceBundle res;

	// modem version
	public StringWithKey version = new StringWithKey();
	/**
	 * Set only when the third line of the version reply contains a colon.
	 */
	public StringWithKey serialNumber = new StringWithKey();

	/**
	 * bitRateCodedValues[i] is what the modem reports and bitRateRealValues[i] is what gets stored
	 * in bitRateDefault, so the two arrays must keep the same order.
	 */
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

	/**
	 * timeOutOnSerialValues[0] is the minimum and [1] the maximum, as decimal strings. A reply
	 * outside them is reported and not stored.
	 */
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	public String timeOutOnSerialAddress = "";
	public String[] timeOutOnSerialValues;

	public StringWithKey serialLink2Default = new StringWithKey();
	public String serialLink2Address = "";
	public String[] serialLink2RealValues;
	public String[] serialLink2CodedValues;

	public StringWithKey alarmBufferSizeDefault = new StringWithKey();
	public String alarmBufferSizeAddress = "";
	public String[] alarmBufferSizeValues;

	/**
	 * radioChannelMax is a decimal string; the accepted range is 0 up to this value, inclusive.
	 */
	public StringWithKey radioChannelDefault = new StringWithKey();
	public String radioChannelAddress = "";
	public String radioChannelMax = "";

	public StringWithKey transmissionRateDefault = new StringWithKey();
	public String transmissionRateAddress = "";
	public String[] transmissionRateRealValues;
	public String[] transmissionRateCodedValues;

	public StringWithKey durationCarrierDefault = new StringWithKey();
	public String durationCarrierAddress = "";
	public String[] durationCarrierValues;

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


	public boolean bCompatibilityLC; // true when the compatibility mode read from the modem is "2" (LC)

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

	public StringWithKey defaultSecuredClientDefault = new StringWithKey();
	public String defaultSecuredClientAddress = "";
	public String[] defaultSecuredClientValues;

	/**
	 * Opens the port if needed, optionally switches the modem to Hayes mode, reads its version
	 * and configuration registers, then optionally returns to operating mode and closes the port.
	 */
	public boolean init(boolean toHayes, boolean fromHayes, boolean closePort) {

		MainFrame.writeInLog("M433MC_integra::init");
		int timeOut;
		String msg, cmd, val, val1, answer;

		// The port is opened only if it is not already open, so a caller that kept it open with
		// closePort false can call again. After opening, and again after raising DTR, the method
		// waits 500 ms before anything is sent.
		if (!port.port.isOpen()) {
			MainFrame.writeInLog("Open port " + port.name);
			try {
				port.port.open();
				try { Thread.currentThread(); Thread.sleep(500); }
				catch( InterruptedException e ) {
					// An interrupt during a pause ends init with false, with the port left open.
					msg = res.getString("error_sleep") + e.getMessage();
					MainFrame.writeInLog(msg);
					return false;
				}
				port.port.setDTR(true);
				try { Thread.currentThread(); Thread.sleep(500); }
				catch( InterruptedException e ) {
					msg = res.getString("error_sleep") + e.getMessage();
					MainFrame.writeInLog(msg);
					return false;
				}
			}
			catch (IOException e) {
				// If opening fails, nothing else is tried and buildConnectInfo is not called.
				MainFrame.writeInLog("can not open port " + port.name);
				return false;
			}
			// buildConnectInfo is called after every open and every close in this method.
			MainFrame.buildConnectInfo();
		}
		// posInConfig selects this modem's entry in the shared configuration. That entry supplies
		// the commands, the timeouts and the expected acknowledgements.
		ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];
		if (toHayes) {
		// ------------------------------------------------------------------
			String toHayesCmd = mdmCfg.command.toHayesMessage;
			// Each phase takes its own timeout from the configuration: the Hayes switch, the
			// version query and the return to operating mode.
			int toHayesTimeout = mdmCfg.timeOut.toHayes;
			MainFrame.writeInLog("To mode Hayes, send '" + toHayesCmd + "' (timeout " + toHayesTimeout + ")");
			// A null reply is treated as no answer within the timeout.
			answer = port.handleMessage(toHayesCmd, false, toHayesTimeout, true);
			// Can not connect
			if (answer == null) {
				msg = res.getString("can_not_initialize");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				// showOptionDialog with a null parent is modal, so each failure stops this method
				// until the user confirms. A modem that answers no register produces one dialog
				// per register.
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				// When Hayes mode cannot be reached, DTR is dropped and the port closed whatever
				// closePort says, so the next init starts by reopening it.
				try {
					port.port.setDTR(false);
					port.port.close();
				} catch (IOException e) { MainFrame.writeInLog("Error in port.close : " + e.getMessage()); }
				MainFrame.buildConnectInfo();
				return false;
			}
			// can be connected, check the reply
			else {
				// ack1 and ack2 are alternatives; either one at the start of the reply accepts the
				// switch.
				ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
				String ans1 = ans.ack1;
				String ans2 = ans.ack2;
				// An acknowledgement only counts when it is non-empty and the reply starts with
				// it, so an empty ack1 or ack2 can never match. With ack1 "OK", a reply "OK\r\n"
				// passes and "ERROR" does not.
				boolean longEnough1 = (((answer.length() >= ans1.length()) && (ans1.length() > 0)) ? true : false);
				boolean longEnough2 = (((answer.length() >= ans2.length()) && (ans2.length() > 0)) ? true : false);
				boolean beginEq1 = false, beginEq2 = false;
				if (longEnough1)
					beginEq1 = (answer.substring(0, ans1.length()).equals(ans1) ? true : false);
				if (longEnough2)
					beginEq2 = (answer.substring(0, ans2.length()).equals(ans2) ? true : false);

				if (beginEq1 || beginEq2)
					MainFrame.writeInLog("message received : '" + answer + res.getString("_initialization_done"));
				else {
					// A reply matching neither acknowledgement is handled like no reply: the port
					// is closed and init returns false.
					MainFrame.writeInLog("The modem answered a problem");
					MainFrame.writeInLog("NO MANAGED YET : set connected = false");
					try {
						port.port.setDTR(false);
						port.port.close();
					} catch (IOException e) {
						MainFrame.writeInLog("Error in port.close : " + e.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			}
		}

		// ------------------------------------------------------------------
		cmd = mdmCfg.command.askVersionMessage;
		// An empty version command skips the version and serial-number reads without failing init.
		if (cmd.equals("")) {
			MainFrame.writeInLog("Can not ask version");
		}
		else {
			answer = port.handleMessage(cmd, true, mdmCfg.timeOut.version, true);
			// Can not connect
			if (answer == null) {
				// With no reply to the version query the port is closed and init fails. The
				// register reads below differ: a missing reply there only shows a warning and the
				// next register is tried.
				msg = res.getString("no_answer_to_") + cmd + res.getString("_question");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				try {
					port.port.setDTR(false);
					port.port.close();
				} catch (IOException e) { MainFrame.writeInLog("Error in port.close : " + e.getMessage()); }
				MainFrame.buildConnectInfo();
				return false;
			}
			// can be connected, check the reply
			else {
				// The first line holds the version after a colon and one separator character. For
				// "Version: 2.10" the colon is at index 7 and the version starts at index 9,
				// giving "2.10". The colon is searched in the whole answer, so it has to sit on
				// the first line.
				int beginVersion = answer.indexOf(':');
				// (char) 0xd is carriage return. Without one, the whole answer is taken as the
				// version line and no serial number is looked for.
				int posEnd = answer.indexOf((char) 0xd);
				int beginSerialNumber;
				if (posEnd != -1)
					val = answer.substring(0, posEnd);
				else
					val = answer;
				version.setValue(val.substring(beginVersion + 2));
				MainFrame.writeInLog("Version found '" + version.getValue() + "'");
				// S/R number
				if (posEnd != -1) {
					// posEnd + 2 skips the CR and the one character after it, the LF of a CR LF
					// pair. The serial number comes from the third line: this skip drops the
					// version line and the next one drops the line after it.
					answer = answer.substring(posEnd + 2);
					posEnd = answer.indexOf((char) 0xd);
					if (posEnd != -1) {
						answer = answer.substring(posEnd + 2);
						posEnd = answer.indexOf((char) 0xd);
						if (posEnd != -1)
							val = answer.substring(0, posEnd);
						else
							val = answer;
						// val is a prefix of answer, so a colon index found in answer also points
						// into val when the colon is on that line. The number is taken from two
						// characters after the colon, so "S/N: 1234" gives "1234".
						beginSerialNumber = answer.indexOf(':');
						if ((beginSerialNumber != -1) && (answer.length() >= (beginSerialNumber + 2))) {
							String serie = val.substring(beginSerialNumber + 2);
							MainFrame.writeInLog("S/R number found : '" + serie + "'");
							serialNumber.setValue(serie);
						}
						else
							MainFrame.writeInLog(
								"S/R number not recognized : '" + val + "' does not contain ': [version]'");
					}
				}
			}
		}

		// ------------------------------------------------------------------
		timeOut = mdmCfg.timeOut.version;
		// The compatibility register is read before every other register because the flag it sets
		// decides which of the later reads run. If the address is empty, the reply is missing or
		// it lacks the expected prefix, bCompatibilityLC keeps whatever value it already had, from
		// an earlier call or its default of false.
		if (!compatibilityAddress.equals("")) {
			val = "";
			int begin = 0;
			int i = 0;
			int pos = 0;
			// Every register is queried as "AT" + address + "?" and the reply must start with
			// address + "=". With address "S5" the command is "ATS5?", and a reply "S5=3" yields
			// the value "3".
			cmd = "AT" + compatibilityAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// compatibility Mode
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_compatibility");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = compatibilityAddress + "=";
				// This length test keeps the substring below from throwing when the reply is
				// shorter than the expected prefix.
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not_compatibility");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						// Everything after the '=' is the value. Nothing is trimmed here, so any
						// characters left at the end of the reply take part in the lookup below.
						val = answer.substring(compatibilityAddress.length() + 1);
						if (val.equals("2")) {
							bCompatibilityLC = true;
						}
						else {
							// Any value other than "2" clears the flag, including one that is not
							// in the coded table. In that case the later reads still run even
							// though an error dialog follows.
							bCompatibilityLC = false;
						}
						// Coded and real arrays are parallel: the index of the coded value the
						// modem returned selects the real value that is stored. FindValue gives -1
						// when the value is absent, and then compatibilityDefault keeps its
						// earlier value.
						pos = MainFrame.FindValue(val, compatibilityCodedValues);
						if (pos != -1)
							compatibilityDefault.setValue(compatibilityRealValues[pos]);
						else {
							msg = res.getString("compatibility_bad_value") + val
								+ res.getString("_found_in_the_modem");
							// This loop reads compatibilityCodedValues with the length of
							// compatibilityRealValues, so the coded array must be at least as long
							// as the real one. The same holds for the other coded/real logging
							// loops.
							for (i = 0; i < compatibilityRealValues.length; i++)
								MainFrame.writeInLog("operatingModeRealValues[" + i + "] = "
									+ compatibilityRealValues[i] + " (" + compatibilityCodedValues[i] + ")");
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_compatibility");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for compatibility mode, default value used");

		// ------------------------------------------------------------------
		int pos;
		// Transmission rate is only queried outside LC mode. Otherwise the else branch stores the
		// real value whose coded value is "3", so LC mode and an empty address end the same way.
		// The log line there names a missing address in both cases.
		if (!transmissionRateAddress.equals("") && !bCompatibilityLC) {
			// Transmission rate
			val1 = "";
			int begin = 0;
			int i = 0;
			int pos1 = 0;
			cmd = "AT" + transmissionRateAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// transmission rate
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to2");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = transmissionRateAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not17");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(transmissionRateAddress.length() + 1);
						pos1 = MainFrame.FindValue(val1, transmissionRateCodedValues);
						if (pos1 != -1)
							transmissionRateDefault.setValue(transmissionRateRealValues[pos1]);
						else {
							msg = res.getString("transmission_rate_bad") + val1
								+ res.getString("_found_in_the_modem");
							for (i = 0; i < transmissionRateRealValues.length; i++)
								MainFrame.writeInLog("transmissionRateRealValues[" + i + "] = "
									+ transmissionRateRealValues[i] + " (" + transmissionRateCodedValues[i] + ")");
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not17");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
			}
		else {
			// The coded value "3" is looked up, not used as an index, so the stored real value
			// follows the order of the coded table. If "3" is not in transmissionRateCodedValues,
			// transmissionRateDefault is left unchanged.
			val1 = "3";
			pos = MainFrame.FindValue(val1, transmissionRateCodedValues);
			if (pos != -1)
				transmissionRateDefault.setValue(transmissionRateRealValues[pos]);
			MainFrame.writeInLog("No address given for transmission Rate, default value used");
		}

		// ------------------------------------------------------------------
		if (!alarmBufferSizeAddress.equals("") && !bCompatibilityLC) {
			// Alarm buffer size
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + alarmBufferSizeAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// alarm buffer size
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_alarm");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = alarmBufferSizeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("alarm_buffer_size");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(alarmBufferSizeAddress.length() + 1);
						// Range-checked registers must answer a decimal integer. Anything else
						// makes parseInt throw NumberFormatException, which nothing in init
						// catches. init then ends at that point with no dialog, the port is left
						// as it is and no later register is read; the same holds for every
						// parseInt below.
						int valI1 = Integer.parseInt(val1);
						// alarmBufferSizeValues holds the minimum at [0] and the maximum at [1],
						// both inclusive and both decimal strings. With {"0","100"} a reply of 100
						// is kept and 101 is refused, and the default keeps its earlier value.
						int valMin = Integer.parseInt(alarmBufferSizeValues[0]);
						int valMax = Integer.parseInt(alarmBufferSizeValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							alarmBufferSizeDefault.setValue(val1);
						else {
							// The message names the maximum before the minimum; the other range
							// checks below build it the same way.
							msg = res.getString("alarm_buffer_size_bad") + val1
								+ res.getString("_found_in_the_modem_") + alarmBufferSizeValues[1]
								+ res.getString("and_") + alarmBufferSizeValues[0] + " )";
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("alarm_buffer_size");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for alarm buffer size configuration, default value used");
		}

		// ------------------------------------------------------------------
		if (!bitRateAddress.equals("")) {
			val1 = "";
			int begin = 0;
			pos = 0;
			// Bit rate is read in every mode. Like data bits, carrier duration, parity, radio
			// channel, stop bits, serial time-out and serial link 2, it is not skipped when
			// bCompatibilityLC is set.
			cmd = "AT" + bitRateAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// Can not connect
			if (answer == null) {
				msg = res.getString("no_answer_to_bit_rate");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			// can be connected, check the reply
			else {
				String compar = bitRateAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not1");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(bitRateAddress.length() + 1);
						pos = MainFrame.FindValue(val1, bitRateCodedValues);
						if (pos != -1)
							bitRateDefault.setValue(bitRateRealValues[pos]);
						else {
							msg = res.getString("bit_rate_bad_value_") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < bitRateRealValues.length; i++)
								MainFrame.writeInLog("bitRateRealValues[" + i + "] = " + bitRateRealValues[i]);
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not1");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for bit rate, default value used");

		// ------------------------------------------------------------------
		// client definitions
		if (!clientIdAddress.equals("") && !bCompatibilityLC) {
			// Client, network, scanning, standby, mode and repeat registers from here on are
			// skipped in LC mode. Skipped registers keep their existing defaults.
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + clientIdAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// client id
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_client_id");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = clientIdAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("client_id_request");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(clientIdAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(clientIdValues[0]);
						int valMax = Integer.parseInt(clientIdValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							clientIdDefault.setValue(val1);
						else {
							msg = res.getString("client_id_bad_value_") + val1
								+ res.getString("_found_in_the_modem_") + clientIdValues[1]
								+ res.getString("and_") + clientIdValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("client_id_request");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for client id, default value used");

		// ------------------------------------------------------------------
		if (!clientNumberAddress.equals("") && !bCompatibilityLC) {
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + clientNumberAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// client Number
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_clients");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = clientNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("clients_count_request");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(clientNumberAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(clientNumberValues[0]);
						int valMax = Integer.parseInt(clientNumberValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							clientNumberDefault.setValue(val1);
						else {
							msg = res.getString("S254_clients_count_bad") + val1
								+ res.getString("_found_in_the_modem_") + clientNumberValues[1]
								+ res.getString("and_") + clientNumberValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("clients_count_request");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for client Number, default value used");

		// ------------------------------------------------------------------
		if (!networkConfigAddress.equals("") && !bCompatibilityLC) {
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + networkConfigAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// client networkConfig
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_the_nw_cfg") + " '" + networkConfigAddress
					+ "'";
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = networkConfigAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not")
						+ res.getString("network_configuration") + " '"
						+ networkConfigAddress + "'";
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(networkConfigAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(networkConfigValues[0]);
						int valMax = Integer.parseInt(networkConfigValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							networkConfigDefault.setValue(val1);
						else {
							msg = res.getString("network_config_bad")
								+ networkConfigAddress + "=" + val1
								+ res.getString("_found_in_the_modem_") + networkConfigValues[1]
								+ res.getString("and_") + networkConfigValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not")
							+ res.getString("network_configuration") + " '" + networkConfigAddress + "'";
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for network Config, default value used");

		// ------------------------------------------------------------------
		if (!defaultSecuredClientAddress.equals("") && !bCompatibilityLC) {
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + defaultSecuredClientAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// client defaultSecuredClient
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_default_secured_client");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = defaultSecuredClientAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("default_secured_client");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(defaultSecuredClientAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(defaultSecuredClientValues[0]);
						int valMax = Integer.parseInt(defaultSecuredClientValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							defaultSecuredClientDefault.setValue(val1);
						else {
							msg = res.getString("default_secured_client_bad") + val1
								+ res.getString("_found_in_the_modem_") + defaultSecuredClientValues[1]
								+ res.getString("and_") + defaultSecuredClientValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("default_secured_client");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for defaultSecuredClient, default value used");

		// ------------------------------------------------------------------
		if (!dataBitsAddress.equals("")) {
			// serial Link
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + dataBitsAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// data bits
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_data_bits");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = dataBitsAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not2");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(dataBitsAddress.length() + 1);
						pos = MainFrame.FindValue(val1, dataBitsCodedValues);
						if (pos != -1)
							dataBitsDefault.setValue(dataBitsRealValues[pos]);
						else {
							msg = res.getString("data_bits_bad_value_") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < dataBitsRealValues.length; i++)
								MainFrame.writeInLog("dataBitsRealValues[" + i + "] = " + dataBitsRealValues[i]);
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not2");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null,
							msg,
							this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for data bits, default value used");

		// ------------------------------------------------------------------
		if (!durationCarrierAddress.equals("")) {
			// duration Carrier
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + durationCarrierAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// duration carrier
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_duration");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = durationCarrierAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not3");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(durationCarrierAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(durationCarrierValues[0]);
						int valMax = Integer.parseInt(durationCarrierValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							durationCarrierDefault.setValue(val1);
						else {
							msg = res.getString("duration_carrier_bad") + val1
								+ res.getString("_found_in_the_modem_") + durationCarrierValues[1]
								+ res.getString("and_") + durationCarrierValues[0] + ")";
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not3");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null,
							msg,
							this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for duration carrier, default value used");

		// ------------------------------------------------------------------
		if (!flowControlAddress.equals("") && !bCompatibilityLC) {
			// flow control
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + flowControlAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// flow control
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_flow");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = flowControlAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not4");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(flowControlAddress.length() + 1);
						pos = MainFrame.FindValue(val1, flowControlCodedValues);
						if (pos != -1)
							flowControlDefault.setValue(flowControlRealValues[pos]);
						else {
							msg = res.getString("flowControl_bad_value") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < flowControlRealValues.length; i++)
								MainFrame.writeInLog("flowControlRealValues[" + i + "] = " + flowControlRealValues[i]);
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not4");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for flow control, default value used");

		// ------------------------------------------------------------------
		if (!iterationNumberAddress.equals("") && !bCompatibilityLC) {
			// Iteration number
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + iterationNumberAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// iteration number
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_iteration");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = iterationNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("iteration_number");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(iterationNumberAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(iterationNumberValues[0]);
						int valMax = Integer.parseInt(iterationNumberValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							iterationNumberDefault.setValue(val1);
						else {
							msg = res.getString("iteration_number_bad") + val1
								+ res.getString("_found_in_the_modem_") + iterationNumberValues[1]
								+ res.getString("and_") + iterationNumberValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("iteration_number");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for iteration number, default value used");

		// ------------------------------------------------------------------
		if (!repeaterNumberAddress.equals("") && !bCompatibilityLC) {
			// repeater number
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + repeaterNumberAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// repeater number
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_repeater");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = repeaterNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("repeater_request");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(repeaterNumberAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(repeaterNumberValues[0]);
						int valMax = Integer.parseInt(repeaterNumberValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							repeaterNumberDefault.setValue(val1);
						else {
							msg = res.getString("repeater_bad_value_") + val1
								+ res.getString("_found_in_the_modem_") + repeaterNumberValues[1]
								+ res.getString("and_") + repeaterNumberValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("repeater_request");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for repeater number, default value used");

		// ------------------------------------------------------------------
		if (!standbyAddress.equals("") && !bCompatibilityLC) {
			// standby
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + standbyAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// standby
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_standby1");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = standbyAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not4");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(standbyAddress.length() + 1);
						pos = MainFrame.FindValue(val1, standbyCodedValues);
						if (pos != -1)
							standbyDefault.setValue(standbyRealValues[pos]);
						else {
							msg = res.getString("standby_bad_value") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < standbyRealValues.length; i++)
								MainFrame.writeInLog("standbyRealValues[" + i + "] = " + standbyRealValues[i]);
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not21");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for standby, default value used");

		// ------------------------------------------------------------------
		if (!interscanningTimeAddress.equals("") && !bCompatibilityLC) {
			// Interscanning time
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + interscanningTimeAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// Interscanning status
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_interscanning");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = interscanningTimeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("interscanning_status");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(interscanningTimeAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(interscanningTimeValues[0]);
						int valMax = Integer.parseInt(interscanningTimeValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							interscanningTimeDefault.setValue(val1);
						else {
							msg = res.getString("bad_interscanning_status") + val1
								+ res.getString("_found_in_the_modem_") + interscanningTimeValues[1]
								+ res.getString("and_") + interscanningTimeValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("interscanning_status");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for interscanning time, default value used");

		// ------------------------------------------------------------------
		if (!radioScanningTimeAddress.equals("") && !bCompatibilityLC) {
			// Radio Scanning time
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + radioScanningTimeAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// Radio Scanning status
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_radioscanning");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = radioScanningTimeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("radioscanning_status");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(radioScanningTimeAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(radioScanningTimeValues[0]);
						int valMax = Integer.parseInt(radioScanningTimeValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							radioScanningTimeDefault.setValue(val1);
						else {
							msg = res.getString("bad_radioscanning_status") + val1
								+ res.getString("_found_in_the_modem_") + radioScanningTimeValues[1]
								+ res.getString("and_") + radioScanningTimeValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("radioscanning_status");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for Radio scanning time, default value used");

		// ------------------------------------------------------------------
		if (!inactivityTimeAddress.equals("") && !bCompatibilityLC) {
			// Inactivity time
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + inactivityTimeAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// Inactivity status
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_inactivity");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = inactivityTimeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("inactivity_status");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(inactivityTimeAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(inactivityTimeValues[0]);
						int valMax = Integer.parseInt(inactivityTimeValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							inactivityTimeDefault.setValue(val1);
						else {
							msg = res.getString("bad_inactivity_status") + val1
								+ res.getString("_found_in_the_modem_") + inactivityTimeValues[1]
								+ res.getString("and_") + inactivityTimeValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("inactivity_status");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for Inactivity time, default value used");

		// ------------------------------------------------------------------
		if (!networkNumberAddress.equals("") && !bCompatibilityLC) {
			// network number
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + networkNumberAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// Network Number
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_network");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = networkNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("network_number");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(networkNumberAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(networkNumberValues[0]);
						int valMax = Integer.parseInt(networkNumberValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							networkNumberDefault.setValue(val1);
						else {
							msg = res.getString("network_number_bad") + val1
								+ res.getString("_found_in_the_modem_") + networkNumberValues[1]
								+ res.getString("and_") + networkNumberValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("network_number");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for network number, default value used");

		// ------------------------------------------------------------------
		if (!operatingModeAddress.equals("") && !bCompatibilityLC) {
			// operating mode
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + operatingModeAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// operating mode
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_operating");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = operatingModeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not5");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(operatingModeAddress.length() + 1);
						pos = MainFrame.FindValue(val1, operatingModeCodedValues);
						if (pos != -1)
							operatingModeDefault.setValue(operatingModeRealValues[pos]);
						else {
							msg = res.getString("operating_mode_bad") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < operatingModeRealValues.length; i++)
								MainFrame.writeInLog("operatingModeRealValues[" + i + "] = "
									+ operatingModeRealValues[i] + " (" + operatingModeCodedValues[i] + ")");
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not5");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for operating mode, default value used");

		// ------------------------------------------------------------------
		if (!autoRepeatAddress.equals("") && !bCompatibilityLC) {
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + autoRepeatAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// auto repeat mode
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_auto1");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = autoRepeatAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not16");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(autoRepeatAddress.length() + 1);
						pos = MainFrame.FindValue(val1, autoRepeatCodedValues);
						if (pos != -1)
							autoRepeatDefault.setValue(autoRepeatRealValues[pos]);
						else {
							msg = res.getString("auto_repeat_bad_value") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < autoRepeatRealValues.length; i++)
								MainFrame.writeInLog("operatingModeRealValues[" + i + "] = "
									+ autoRepeatRealValues[i] + " (" + autoRepeatCodedValues[i] + ")");
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not16");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for auto-repeat mode, default value used");

		// ------------------------------------------------------------------

		if (!parityAddress.equals("")) {
			// parity
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + parityAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_parity");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = parityAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not6");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(parityAddress.length() + 1);
						pos = MainFrame.FindValue(val1, parityCodedValues);
						if (pos != -1)
							parityDefault.setValue(parityRealValues[pos]);
						else {
							msg = res.getString("parity_bad_value_") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < parityRealValues.length; i++)
								MainFrame.writeInLog("parityRealValues[" + i + "] = " + parityRealValues[i]);
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not6");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for parity, default value used");

		// ------------------------------------------------------------------
		if (!radioChannelAddress.equals("")) {
			// channel
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + radioChannelAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// channel
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_radio");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = radioChannelAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not7");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(radioChannelAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						// The radio channel range always starts at 0; only the upper end comes
						// from radioChannelMax. A negative reply or one above the maximum is
						// refused and the default is kept.
						int valMax = Integer.parseInt(radioChannelMax);
						if ((valI1 >= 0) && (valI1 <= valMax))
							radioChannelDefault.setValue(val1);
						else {
							msg = res.getString("radio_channel_bad") + val1
								+ res.getString("_found_in_the_modem_") + radioChannelMax + " )";
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not7");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for radio channel, default value used");

		// ------------------------------------------------------------------
		if (!radioChannel2Address.equals("") && !bCompatibilityLC) {
			// channel
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + radioChannel2Address + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// channel
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_radio1");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = radioChannel2Address + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not10");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(radioChannel2Address.length() + 1);
						int valI1 = Integer.parseInt(val1);
						int valMax = Integer.parseInt(radioChannel2Max);
						if ((valI1 >= 0) && (valI1 <= valMax))
							radioChannel2Default.setValue(val1);
						else {
							msg = res.getString("radio_channel_2_bad") + val1
								+ res.getString("_found_in_the_modem_") + radioChannel2Max + " )";
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not10");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for radio channel 2, default value used");

		// ------------------------------------------------------------------
		if (!stopBitsAddress.equals("")) {
			// stop bits
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + stopBitsAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_stop_bits");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = stopBitsAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not8");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(stopBitsAddress.length() + 1);
						pos = MainFrame.FindValue(val1, stopBitsCodedValues);
						if (pos != -1)
							stopBitsDefault.setValue(stopBitsRealValues[pos]);
						else {
							msg = res.getString("bit_rate_bad_value_") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < stopBitsRealValues.length; i++)
								MainFrame.writeInLog("stopBitsRealValues[" + i + "] = " + stopBitsRealValues[i]);
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not8");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for stop bits, default value used");

		// ------------------------------------------------------------------
		if (!timeOutOnSerialAddress.equals("")) {
			// time out on serial link
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + timeOutOnSerialAddress + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// Time out on serial status
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_time_out");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = timeOutOnSerialAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
						res.getString("time_out_on_serial");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(timeOutOnSerialAddress.length() + 1);
						int valI1 = Integer.parseInt(val1);
						int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
						int valMax = Integer.parseInt(timeOutOnSerialValues[1]);
						if ((valI1 >= valMin) && (valI1 <= valMax))
							timeOutOnSerialDefault.setValue(val1);
						else {
							msg = res.getString("time_out_on_serial1") + val1
								+ res.getString("_found_in_the_modem_") + timeOutOnSerialValues[1]
								+ res.getString("and_") + timeOutOnSerialValues[0];
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not") +
							res.getString("time_out_on_serial");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for time out on serial, default value used");

		// ------------------------------------------------------------------
		if (!serialLink2Address.equals("")) {
			// serial Link2
			val1 = "";
			int begin = 0;
			pos = 0;
			cmd = "AT" + serialLink2Address + "?";
			answer = port.handleMessage(cmd, true, timeOut, true);
			// serial Link2
			if (answer == null) { // Can not connect
				msg = res.getString("no_answer_to_serial1");
				String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, this.getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
			}
			else {
				String compar = serialLink2Address + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not20");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
				else {
					if (answer.substring(0, compar.length()).equals(compar)) {
						val1 = answer.substring(serialLink2Address.length() + 1);
						pos = MainFrame.FindValue(val1, serialLink2CodedValues);
						if (pos != -1)
							serialLink2Default.setValue(serialLink2RealValues[pos]);
						else {
							msg = res.getString("serial_link_2_bad") + val1
								+ res.getString("_found_in_the_modem");
							for (int i = 0; i < serialLink2RealValues.length; i++)
								MainFrame.writeInLog("serialLink2RealValues[" + i + "] = " + serialLink2RealValues[i]);
							String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
							JOptionPane.showOptionDialog(null,
								msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, tabValue, tabValue[0]);
						}
					}
					else {
						msg = res.getString("The_modem_did_not20");
						String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getType(),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
					}
				}
			}
		}
		else
			MainFrame.writeInLog("No address given for serialLink2, default value used");

		// Called after all reads, whether each one succeeded or not. A register whose read failed
		// or was skipped keeps the value it had before this call.
		updateByteFields();

		// back to operating mode
		if (fromHayes) {
			// An empty operating-mode command leaves the modem where the reads left it. Only a
			// warning is logged and init still returns true.
			msg = mdmCfg.command.toOperatingModeMessage;
			if (msg.equals("")) {
				MainFrame.writeInLog("WARNING : register not tested nor used");
			}
			else {
				answer = port.handleMessage(msg, true, mdmCfg.timeOut.fromHayes, true);
				// A missing reply here only warns; the method still closes the port if asked and
				// returns true.
				if (answer == null) {
					msg = res.getString("Warning_Reset_mode");
					String[] tabValue = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(
						null, msg, this.getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, tabValue, tabValue[0]);
				}
			}
		}
		// The port is closed here only on request, even if the return to operating mode failed.
		// DTR is dropped before close, as in the failure paths above.
		if (closePort) {
			MainFrame.writeInLog("Close the port '" + port.name + "'");
			try {
				port.port.setDTR(false);
				port.port.close();
			}
			catch (IOException e) {
				// A close error is only logged and does not change the result.
				MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
			}
			MainFrame.buildConnectInfo();
		}
		// true means the port was open, any requested Hayes switch was acknowledged and any
		// version query was answered. Failures on single registers show dialogs but do not change
		// this result.
		return true;
	}

}
