package modems;

import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * Driver for this modem type. init() queries every register that has a non-empty address and
 * copies each accepted value into the matching StringWithKey field. After a run the fields hold
 * what the modem reported, or their earlier values where a read failed.
 */
public class MB868MC_500   extends MtcModem  implements MtcModemInterface {

	/**
	 * This bundle supplies the text pieces of every dialog message built in init(). Each key used
	 * there must exist in it, or the lookup throws.
	 */
	private ResourceBundle res;

	public StringWithKey version = new StringWithKey();
	/**
	 * This is filled from the third line of the version answer.
	 */
	public StringWithKey serialNumber = new StringWithKey();

	/**
	 * Each setting is a group of fields sharing a name stem. The Default field holds the value
	 * last accepted from the modem, or its initial value. The Address field names the register.
	 * Either a pair of RealValues/CodedValues arrays or a two-entry Values array of bounds defines
	 * which answers are accepted. An empty Address means init() does not query that register and
	 * only logs that the default is used.
	 */
	public StringWithKey bitRateDefault = new StringWithKey();
	public String bitRateAddress = "";
	/**
	 * Coded registers keep parallel arrays. The index that FindValue finds in the CodedValues
	 * array selects the stored entry in the RealValues array. Both arrays must line up entry for
	 * entry, and RealValues must be at least as long as CodedValues.
	 */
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
	/**
	 * The two entries are numeric bounds stored as text: [0] is the minimum and [1] the maximum,
	 * both inclusive. They are parsed with Integer.parseInt on every read. This layout applies to
	 * every array named ...Values.
	 */
	public String[] timeOutOnSerialValues;

	public StringWithKey serialLinkDefault = new StringWithKey();
	public String serialLinkAddress = "";
	public String[] serialLinkRealValues;
	public String[] serialLinkCodedValues;

	public StringWithKey fillingRateDefault = new StringWithKey();
	public String fillingRateAddress = "";
	public String[] fillingRateValues;

	public StringWithKey transmissionRateDefault = new StringWithKey();
	public String transmissionRateAddress = "";
	public String[] transmissionRateRealValues;
	public String[] transmissionRateCodedValues;

	public StringWithKey RFOutputPowerDefault = new StringWithKey();
	public String RFOutputPowerAddress = "";
	public String[] RFOutputPowerRealValues;
	public String[] RFOutputPowerCodedValues;

	public StringWithKey radioChannelDefault = new StringWithKey();
	public String radioChannelAddress = "";
	/**
	 * This is the inclusive upper bound of the radio channel, kept as text. The lower bound is
	 * fixed at 0.
	 */
	public String radioChannelMax = "";

	public StringWithKey durationCarrierDefault = new StringWithKey();
	public String durationCarrierAddress = "";
	public String[] durationCarrierValues;

	public StringWithKey radioChannel2Default = new StringWithKey();
	public String radioChannel2Address = "";
	public String radioChannel2Max = "";

	public StringWithKey operatingModeDefault = new StringWithKey();
	public String operatingModeAddress = "";
	public String[] operatingModeRealValues;
	/**
	 * On a failed lookup the operating mode log prints operatingModeCodedValues at every index of
	 * operatingModeRealValues. Here both arrays must therefore have the same length.
	 */
	public String[] operatingModeCodedValues;

	public StringWithKey autoRepeatDefault = new StringWithKey();
	public String autoRepeatAddress = "";
	public String[] autoRepeatRealValues;
	public String[] autoRepeatCodedValues;
	
	public StringWithKey compatibilityDefault = new StringWithKey();
	public String compatibilityAddress = "";
	public String[] compatibilityRealValues;
	public String[] compatibilityCodedValues;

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
	/**
	 * Unlike the other registers, a failed read here makes init() return false instead of showing
	 * a dialog.
	 */
	public String[] defaultSecuredClientValues;    

	public StringWithKey logicPortCfgDefault = new StringWithKey();
	public String logicPortCfgAddress = "";
	public String[] logicPortCfgValues;

	public StringWithKey configurationDefault = new StringWithKey();
	public String configurationAddress = "";
	public String[] configurationRealValues;
	public String[] configurationCodedValues;

	public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
	public String telemetrySrvTimeAddress = "";
	public String[] telemetrySrvTimeValues;
	
	public StringWithKey telemetryClientTimeDefault = new StringWithKey();
	public String telemetryClientTimeAddress = "";
	public String[] telemetryClientTimeValues;
	
	public StringWithKey logicPortsValueDefault = new StringWithKey();
	public String logicPortsValueAddress = "";
	public String[] logicPortsValueValues;
	
	public StringWithKey ea1Default = new StringWithKey();
	/**
	 * The value read from this address is range-checked against ea1Values[0] and ea1Values[1].
	 */
	public String ea1Address = "";

	/**
	 * Parameters: toHayes sends toHayesMessage and checks its acknowledgement before reading;
	 * fromHayes sends toOperatingModeMessage afterwards; closePort closes the port at the end. The
	 * method returns false only when the port cannot be opened, the Hayes entry gets no answer or
	 * a wrong one, the version request gets no answer, or the default secured client read fails.
	 * Otherwise it returns true, even if some registers were reported in dialogs.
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

		// The port is opened only if it is closed. A caller that passed closePort=false before can
		// therefore call again on the port it left open.
		if (!port.port.isOpen()) {
			MainFrame.writeInLog("Open port " + port.name);

			try {
				port.port.open();
			} catch (IOException e1) {
				MainFrame.writeInLog("can not open port " + port.name);
				// A failure to open is only logged. No dialog is shown.
				return false;
			}
			// buildConnectInfo is called after every open or close of the port in this method.
			MainFrame.buildConnectInfo();
		}

		// posInConfig selects this modem's entry. All commands, timeouts and acknowledgement
		// strings used below come from it.
		mdmCfg = MainFrame.data.modemArray[posInConfig];

		if (toHayes) {
			String toHayesCmd = mdmCfg.command.toHayesMessage;		// The characters to send to get into the Hayes Mode
			int toHayesTimeout = mdmCfg.timeOut.toHayes;

			MainFrame.writeInLog("To mode Hayes, send '" + toHayesCmd + "' (timeout " + toHayesTimeout + ")");
			// The Hayes entry uses its own timeout, toHayes. It is the only call here that passes
			// false as the second argument.
			answer = port.handleMessage(toHayesCmd, false, toHayesTimeout, true);

			if (answer == null) {
				// serialNumber is only read further down in this call. Here it shows the value
				// left by an earlier init, or the initial value of the StringWithKey.
				msg = res.getString("can_not_initialize") + serialNumber.getValue();
				dialogTitle = getType();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				// showOptionDialog is modal, so init waits at every reported problem until the
				// user closes the dialog. The only button is labelled with
				// dialogWndAnswerValid[0].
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
				ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
				String ans1 = ans.ack1;
				String ans2 = ans.ack2;
				
				// This is a prefix match against the two acknowledgement strings. The length test
				// stops substring from throwing when the answer is shorter than the
				// acknowledgement. An empty acknowledgement never matches, so if both ack1 and
				// ack2 are empty every Hayes entry fails. For example, with ack1 "OK", the answer
				// "OK\r\n" matches and "ERROR" does not.
				boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length()>0));
				boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length()>0));
				boolean beginEq1 = false;
				boolean beginEq2 = false;
				
				if (longEnough1) beginEq1 = (answer.substring(0, ans1.length()).equals(ans1));
				if (longEnough2) beginEq2 = (answer.substring(0, ans2.length()).equals(ans2));
				
				// Either acknowledgement is enough. Any other answer closes the port and ends init
				// with false, just like no answer.
				if (beginEq1 || beginEq2 ) {
					MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
				} else {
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
		// An empty version command skips both the version and the serial number without a dialog.
		// Both keep their previous values, and the register reads still run.
		if (cmd.equals("")) {
			MainFrame.writeInLog("Can not ask version");
		} else {
			answer = port.handleMessage(cmd, true, mdmCfg.timeOut.version, true);
			// Unlike the register reads, a missing version answer ends the whole init: the port is
			// closed and false is returned.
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
			
			// The colon position is taken on the whole answer but applied to the first line; both
			// start at offset 0, so the index is the same in both.
			int beginVersion = answer.indexOf(':');
			String line;

			// The first line ends at the first CR. An answer with no CR is taken whole as the
			// first line.
			int posEnd = answer.indexOf('\r');
			if(posEnd != -1) {
				line = answer.substring(0, posEnd);
			}else {
				line = answer;
			}
			
			// The +2 skips the colon and the one character after it, which is expected to be a
			// space. For example, a first line of "Version: 2.1" stores "2.1".
			version.setValue(line.substring(beginVersion + 2));
			MainFrame.writeInLog("Version found '" + version.getValue() + "'");

			if(posEnd != -1) {
				// the answer holds several lines, each ending with 0x0D, 0x0A
				answer = answer.substring(posEnd + 2);
					
				// The second line is skipped and the third line is the one parsed for the serial
				// number. Every "+ 2" steps past the CR and the LF that end a line. For example,
				// "Version: 2.1\r\nX\r\nS/N: 123\r\n" gives serialNumber "123". If the answer has
				// fewer than three lines, serialNumber keeps its previous value and nothing is
				// logged.
				posEnd = answer.indexOf('\r');
				if(posEnd != -1) {
					answer = answer.substring(posEnd + 2);
					
					posEnd = answer.indexOf('\r');
					if(posEnd != -1) {
						line = answer.substring(0, posEnd);
					}else {
						line = answer;
					}
					
					// S/R number
					int beginSerialNumber = line.indexOf(':');
					// The length check keeps substring(beginSerialNumber + 2) in range. A line
					// that ends right after ": " gives an empty serial number. A line without a
					// colon is only logged, and serialNumber is left as it was.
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
			// Every register read below follows the same pattern. It sends "AT" + address + "?",
			// expects an answer that starts with address + "=", and takes everything after the "="
			// as the value. For example, address "S200" sends "ATS200?", and the answer "S200=3"
			// gives "3". When a read fails, a dialog is shown and init moves on to the next
			// register; the Default field keeps its previous value.
			cmd = "AT" + ea1Address + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			
			// All register reads use timeOut.hayes. The version request and the mode changes use
			// their own timeouts.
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
				// The short-answer test comes before the prefix test so that substring cannot
				// throw. A short answer and a wrong prefix show the same message.
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") + res.getString("analog_port") + " '" + ea1Address + "'";
					dialogTitle = getType();
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, dialogTitle, JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					
					val = answer.substring(ea1Address.length() + 1);
					// Integer.parseInt throws NumberFormatException if the value from the modem,
					// or either bound from the configuration, is not a plain integer. Nothing in
					// this method catches it, so it leaves init and the remaining registers are
					// not read. The same holds for every range-checked register below.
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(ea1Values[0]);
					int valMax = Integer.parseInt(ea1Values[1]);
					
					// Both bounds are inclusive. For example, with bounds "0" and "255", the
					// values 0 and 255 are stored and 256 is rejected. A rejected value leaves
					// ea1Default unchanged.
					if (valInt >= valMin && valInt <= valMax)
						ea1Default.setValue(val);
					else  {
						// The message puts the maximum ([1]) before the minimum ([0]). An
						// out-of-range value gets the "CONFIGURATION" title and the error icon.
						// Communication problems are titled with getType() and use the warning
						// icon.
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
			MainFrame.writeInLog("No address given for ea1, default value used");
		}

		//ea2 - analog port
		if (!ea2Address.equals("")) {
			// Same read and inclusive range check as ea1, using ea2Address and ea2Values.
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
			// Same read and inclusive range check as ea1, using ea3Address and ea3Values.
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
			// Same read and inclusive range check as ea1, using ea4Address and ea4Values.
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
			// Same read and inclusive range check as ea1, using ea5Address and ea5Values.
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
			// Coded register: the answer must match an entry of autoRepeatCodedValues, and the
			// entry at the same index in autoRepeatRealValues is stored.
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
					// FindValue returns -1 when the value is not among the coded values, and an
					// index into the coded array otherwise.
					pos = MainFrame.FindValue(val, autoRepeatCodedValues);
					if (pos != -1) {
						// The Default stores the real form, not the coded form the modem sent.
						autoRepeatDefault.setValue(autoRepeatRealValues[pos]);

					} else  {
						msg = res.getString("auto_repeat_bad_value")  + autoRepeatAddress + "=" + val + res.getString("_found_in_the_modem");

						// Only the accepted real values are logged, to help diagnose a mismatch.
						// The coded value received already appears in the dialog text.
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
			// Coded register: the answer is looked up in standbyCodedValues, and the entry at the
			// same index in standbyRealValues is stored.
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
			// Coded register. For example, with coded values {"0","1"} and real values
			// {"1200","9600"}, the answer "S=1" stores "9600". An unknown code leaves
			// bitRateDefault unchanged.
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
			// Range register: the value must lie between clientIdValues[0] and clientIdValues[1],
			// both inclusive.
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
			// Range register: the bounds come from networkConfigValues[0] and [1].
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
			// Range register: the bounds come from clientNumberValues[0] and [1].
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
			// Coded register, checked against compatibilityCodedValues.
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
			// Coded register, checked against configurationCodedValues.
			cmd = "AT" + configurationAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;

			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_data_bits") + " '" + configurationAddress + "'";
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
			// Coded register, checked against dataBitsCodedValues.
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
			// with no close and no buildConnectInfo. An out-of-range value is only logged, and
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
				// A short answer and a non-matching answer both end init here, with the same log
				// line.
				if (answer.length() < compar.length() || !answer.substring(0, compar.length()).equals(compar)) {
					MainFrame.writeInLog("The modem did not answer the default secured client number request");
					return false;
				}
				val = answer.substring(defaultSecuredClientAddress.length() + 1);
				int valInt = Integer.parseInt(val);
				int valMin = Integer.parseInt(defaultSecuredClientValues[0]);
				int valMax = Integer.parseInt(defaultSecuredClientValues[1]);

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
			// Range register: the bounds come from durationCarrierValues[0] and [1].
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
			// Range register: the bounds come from fillingRateValues[0] and [1].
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
			// Coded register, checked against flowControlCodedValues.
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
			// Range register: the bounds come from iterationNumberValues[0] and [1].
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
			// Range register: the bounds come from logicPortCfgValues[0] and [1].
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
			// Range register: the bounds come from logicPortsValueValues[0] and [1].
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
			// Range register: the bounds come from networkNumberValues[0] and [1].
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
			// Coded register, checked against operatingModeCodedValues.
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
							// Each real value is logged with its code in brackets, so both arrays
							// are indexed by i.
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
			// Coded register, checked against parityCodedValues.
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
			// The lower bound is fixed at 0, and the upper bound is radioChannel2Max, inclusive.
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
					// radioChannel2Max is parsed on every read. Text that is not an integer throws
					// out of init.
					int valMax = Integer.parseInt(radioChannel2Max);

					if (valInt >= 0 && valInt <= valMax) {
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
			// Range register: the bounds come from repeaterNumberValues[0] and [1].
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
			// Coded register, checked against serialLinkCodedValues.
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
			// Coded register, checked against stopBitsCodedValues.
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
						msg = res.getString("bit_rate_bad_value_") + stopBitsAddress + "=" + val + res.getString("_found_in_the_modem");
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
			// Range register: the bounds come from telemetryClientTimeValues[0] and [1].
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
			// Range register: the bounds come from telemetrySrvTimeValues[0] and [1].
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
			// Range register: the bounds come from timeOutOnSerialValues[0] and [1].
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
			// Coded register, checked against transmissionRateCodedValues.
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
			// Coded register, checked against RFOutputPowerCodedValues.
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
			// The lower bound is fixed at 0, and the upper bound is radioChannelMax, inclusive.
			// For example, with "15", channel 15 is stored and 16 is rejected.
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
					int valMax = Integer.parseInt(radioChannelMax);
					if (valInt >= 0 && valInt <= valMax) {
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

		// This runs once every read has been attempted, whatever the outcome. Fields whose read
		// failed still hold their earlier values at this point.
		updateByteFields();

		if (fromHayes) {
			// sets the modem back to the operating mode
			msg = mdmCfg.command.toOperatingModeMessage;

			// If the command is empty, nothing is sent and only a warning is logged.
			if (msg.equals("")) {
				MainFrame.writeInLog("WARNING : register not tested nor used");
			} else {
				// This uses the fromHayes timeout. A missing acknowledgement is only logged, and
				// init still returns true.
				answer = port.handleMessage(msg, true, mdmCfg.timeOut.fromHayes, true);

				if (answer == null) {
					MainFrame.writeInLog("Warning - Reset mode not acknowledged");
				}
			}
		}			

		// Close the port
		if (closePort) {
			// With closePort false the port stays open, so the caller can keep exchanging
			// messages.
			MainFrame.writeInLog("Close the port '" + port.name + "'");
			try {
				port.port.close();
			} catch (IOException e) {
				MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
			}
			MainFrame.buildConnectInfo();
		}
		// Problems with individual registers have already been reported through dialogs or the
		// log. They do not change this result.
		return true;
	}

}
