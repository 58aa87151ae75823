package modems;

import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

public class MCV2 extends MtcModem implements MtcModemInterface {
	private ResourceBundle res;

	/**
	 * The serial number of the modem
	 */
	public StringWithKey serialNumber = new StringWithKey();

	/**
	 * The time out on the serial line
	 */
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	/**
	 * The possible values of the time out
	 */
	public String[] timeOutOnSerialValues;

	/**
	 * The filling rate of the modem
	 */
	public StringWithKey fillingRateDefault = new StringWithKey();
	/**
	 * The possible values of the filling rate
	 */
	public String[] fillingRateValues;

	/**
	 * The radio channel of the modem
	 */
	public StringWithKey radioChannelDefault = new StringWithKey();
	/**
	 * Upper bound for the first radio channel, held as text and parsed on each check; it must hold
	 * a decimal integer before any range check, since the empty initial value makes parsing throw.
	 */
	public String radioChannelMax = "";

	/**
	 * The duration of a carrier
	 */
	public StringWithKey durationCarrierDefault = new StringWithKey();
	/**
	 * The possible values of the duration of a carrier
	 */
	public String[] durationCarrierValues;

	/**
	 * The second radio channel of the modem
	 */
	public StringWithKey radioChannel2Default = new StringWithKey();
	public String radioChannel2Max = "";

	/**
	 * The iteration number
	 */
	public StringWithKey iterationNumberDefault = new StringWithKey();
	/**
	 * The possible values of the iteration number
	 */
	public String[] iterationNumberValues;

	/**
	 * The repeater number
	 */
	public StringWithKey repeaterNumberDefault = new StringWithKey();
	/**
	 * The possible values of the repeater number
	 */
	public String[] repeaterNumberValues;

	/**
	 * The network number
	 */
	public StringWithKey networkNumberDefault = new StringWithKey();
	/**
	 * The possible values of the network number
	 */
	public String[] networkNumberValues;

	/**
	 * The client Id
	 */
	public StringWithKey clientIdDefault = new StringWithKey();
	/**
	 * The possible values of the client Id
	 */
	public String[] clientIdValues;

	/**
	 * The client number
	 */
	public StringWithKey clientNumberDefault = new StringWithKey();
	/**
	 * The possible values of the client number
	 */
	public String[] clientNumberValues;

	/**
	 * The logical port configuration
	 */
	public StringWithKey logicPortCfgDefault = new StringWithKey();
	/**
	 * The possible values of the logical port configuration
	 */
	public String[] logicPortCfgValues;

	/**
	 * The analog port configuration
	 */
	public StringWithKey analogPortCfgDefault = new StringWithKey();
	/**
	 * The possible values of the analog port configuration
	 */
	public String[] analogPortCfgValues;

	/**
	 * The telemetry server time
	 */
	public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
	/**
	 * The possible values of the telemetry server time
	 */
	public String[] telemetrySrvTimeValues;

	/**
	 * The telemetry client time
	 */
	public StringWithKey telemetryClientTimeDefault = new StringWithKey();
	/**
	 * The possible values of the telemetry client time
	 */
	public String[] telemetryClientTimeValues;

	/**
	 * The number of copies to send
	 */
	public StringWithKey numberOfCopyDefault = new StringWithKey();
	/**
	 * The possible values of the number of copies to send
	 */
	public String[] numberOfCopyValues;

	/**
	 * The logical ports 
	 */
	public StringWithKey logicPortsValueDefault = new StringWithKey();
	/**
	 * The possible values of the logical ports
	 */
	public String[] logicPortsValueValues;
	

	/**
	 * The list of data to configure when configuring the modem as a peer,
	 * with their default values
	 */
	public StringWithKey[] peerDefaultConfigData;

	/**
	 * The list of data to configure when configuring the modem as a network,
	 * with their default values
	 */
	public StringWithKey[] networkDefaultConfigData;

	/**
	 * Checks an entered value against the range for its keyword, with both ends inclusive. Each
	 * values array holds the minimum at index 0 and the maximum at index 1, as decimal strings;
	 * with {"1","10"}, 10 passes and 11 fails. A non-numeric fieldValue or bound throws
	 * NumberFormatException instead of returning false.
	 */
	public boolean checkValueFromKeyword(String keyword, String fieldValue) {
		int test = Integer.parseInt(fieldValue);
		int min, max;

		if (keyword.equals(analogPortCfgDefault.getKey())) {
			min = Integer.parseInt(analogPortCfgValues[0]);
			max = Integer.parseInt(analogPortCfgValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(clientIdDefault.getKey())) {
			min = Integer.parseInt(clientIdValues[0]);
			max = Integer.parseInt(clientIdValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(clientNumberDefault.getKey())) {
			min = Integer.parseInt(clientNumberValues[0]);
			max = Integer.parseInt(clientNumberValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(durationCarrierDefault.getKey())) {
			min = Integer.parseInt(durationCarrierValues[0]);
			max = Integer.parseInt(durationCarrierValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(fillingRateDefault.getKey())) {
			min = Integer.parseInt(fillingRateValues[0]);
			max = Integer.parseInt(fillingRateValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(iterationNumberDefault.getKey())) {
			min = Integer.parseInt(iterationNumberValues[0]);
			max = Integer.parseInt(iterationNumberValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(logicPortCfgDefault.getKey())) {
			min = Integer.parseInt(logicPortCfgValues[0]);
			max = Integer.parseInt(logicPortCfgValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(logicPortsValueDefault.getKey())) {
			min = Integer.parseInt(logicPortsValueValues[0]);
			max = Integer.parseInt(logicPortsValueValues[1]);
			return !(test < min || test > max);
		}		
		if (keyword.equals(networkNumberDefault.getKey())) {
			min = Integer.parseInt(networkNumberValues[0]);
			max = Integer.parseInt(networkNumberValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(numberOfCopyDefault.getKey())) {
			min = Integer.parseInt(numberOfCopyValues[0]);
			max = Integer.parseInt(numberOfCopyValues[1]);
			return !(test < min || test > max);
		}
		// Radio channels have no values array: the minimum is fixed at 0 and the maximum is parsed
		// from radioChannelMax.
		if (keyword.equals(radioChannelDefault.getKey())) {
			min = 0;
			max = Integer.parseInt(radioChannelMax);
			return !(test < min || test > max);
		}
		if (keyword.equals(radioChannel2Default.getKey())) {
			min = 0;
			max = Integer.parseInt(radioChannel2Max);
			return !(test < min || test > max);
		}
		if (keyword.equals(repeaterNumberDefault.getKey())) {
			min = Integer.parseInt(repeaterNumberValues[0]);
			max = Integer.parseInt(repeaterNumberValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(telemetryClientTimeDefault.getKey())) {
			min = Integer.parseInt(telemetryClientTimeValues[0]);
			max = Integer.parseInt(telemetryClientTimeValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
			min = Integer.parseInt(telemetrySrvTimeValues[0]);
			max = Integer.parseInt(telemetrySrvTimeValues[1]);
			return !(test < min || test > max);
		}
		if (keyword.equals(timeOutOnSerialDefault.getKey())) {
			min = Integer.parseInt(timeOutOnSerialValues[0]);
			max = Integer.parseInt(timeOutOnSerialValues[1]);
			return !(test < min || test > max);
		}

		// An unknown keyword is logged and reported as out of range, so callers reject the value
		// rather than accept it unchecked.
		MainFrame.writeInLog("MCV2::checkValueFromKeyword " + "does not handle '" + keyword + "' data : can not check the value");
		return false;
	}

	/**
	 * Returns the lower bound used by checkValueFromKeyword for the same keyword. An unknown
	 * keyword is logged and yields 0, which cannot be told apart from a real minimum of 0.
	 */
	public int getMinFromKeyword(String keyword) {
		if (keyword.equals(analogPortCfgDefault.getKey()))
			return Integer.parseInt(analogPortCfgValues[0]);
		if (keyword.equals(clientIdDefault.getKey()))
			return Integer.parseInt(clientIdValues[0]);
		if (keyword.equals(clientNumberDefault.getKey()))
			return Integer.parseInt(clientNumberValues[0]);
		if (keyword.equals(durationCarrierDefault.getKey()))
			return Integer.parseInt(durationCarrierValues[0]);
		if (keyword.equals(fillingRateDefault.getKey()))
			return Integer.parseInt(fillingRateValues[0]);
		if (keyword.equals(iterationNumberDefault.getKey()))
			return Integer.parseInt(iterationNumberValues[0]);
		if (keyword.equals(logicPortCfgDefault.getKey()))
			return Integer.parseInt(logicPortCfgValues[0]);
		if (keyword.equals(logicPortsValueDefault.getKey()))
			return Integer.parseInt(logicPortsValueValues[0]);
		if (keyword.equals(networkNumberDefault.getKey()))
			return Integer.parseInt(networkNumberValues[0]);
		if (keyword.equals(numberOfCopyDefault.getKey()))
			return Integer.parseInt(numberOfCopyValues[0]);
		if (keyword.equals(radioChannelDefault.getKey()))
			return 0;
		if (keyword.equals(radioChannel2Default.getKey()))
			return 0;
		if (keyword.equals(repeaterNumberDefault.getKey()))
			return Integer.parseInt(repeaterNumberValues[0]);
		if (keyword.equals(telemetryClientTimeDefault.getKey()))
			return Integer.parseInt(telemetryClientTimeValues[0]);
		if (keyword.equals(telemetrySrvTimeDefault.getKey()))
			return Integer.parseInt(telemetrySrvTimeValues[0]);
		if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return Integer.parseInt(timeOutOnSerialValues[0]);

		MainFrame.writeInLog("MCV2::getMinFromKeyword " + "does not handle '" + keyword + "' data : can not check the value");
		return 0;
	}

	/**
	 * Returns the upper bound used by checkValueFromKeyword for the same keyword. An unknown
	 * keyword is logged and yields 0.
	 */
	public int getMaxFromKeyword(String keyword) {
		if (keyword.equals(analogPortCfgDefault.getKey()))
			return Integer.parseInt(analogPortCfgValues[1]);
		if (keyword.equals(clientIdDefault.getKey()))
			return Integer.parseInt(clientIdValues[1]);
		if (keyword.equals(clientNumberDefault.getKey()))
			return Integer.parseInt(clientNumberValues[1]);
		if (keyword.equals(durationCarrierDefault.getKey()))
			return Integer.parseInt(durationCarrierValues[1]);
		if (keyword.equals(fillingRateDefault.getKey()))
			return Integer.parseInt(fillingRateValues[1]);
		if (keyword.equals(iterationNumberDefault.getKey()))
			return Integer.parseInt(iterationNumberValues[1]);
		if (keyword.equals(logicPortCfgDefault.getKey()))
			return Integer.parseInt(logicPortCfgValues[1]);
		if (keyword.equals(logicPortsValueDefault.getKey()))
			return Integer.parseInt(logicPortsValueValues[1]);
		if (keyword.equals(networkNumberDefault.getKey()))
			return Integer.parseInt(networkNumberValues[1]);
		if (keyword.equals(numberOfCopyDefault.getKey()))
			return Integer.parseInt(numberOfCopyValues[1]);
		if (keyword.equals(radioChannelDefault.getKey()))
			return Integer.parseInt(radioChannelMax);
		if (keyword.equals(radioChannel2Default.getKey()))
			return Integer.parseInt(radioChannel2Max);
		if (keyword.equals(repeaterNumberDefault.getKey()))
			return Integer.parseInt(repeaterNumberValues[1]);
		if (keyword.equals(telemetryClientTimeDefault.getKey()))
			return Integer.parseInt(telemetryClientTimeValues[1]);
		if (keyword.equals(telemetrySrvTimeDefault.getKey()))
			return Integer.parseInt(telemetrySrvTimeValues[1]);
		if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return Integer.parseInt(timeOutOnSerialValues[1]);

		MainFrame.writeInLog("MCV2::getMaxFromKeyword " + "does not handle '" + keyword + "' data : can not check the value");
		return 0;
	}

	/**
	 * Writes each peer default that differs from the modem's current value as an AT command, in
	 * array order. It stops with false at the first missing or unacknowledged answer, and fields
	 * written before that stay written.
	 */
	public boolean setPeerDefaultConfig() {
		StringWithKey field = null;
		String currVal = null;
		String defaultVal = null;
		String command = null;
		String answer = null;
		String register;
		String val;
		int timeOut;
		String ans1, ans2;
		boolean longEnough1, longEnough2;
		boolean beginEq1, beginEq2;

		boolean serialPortChanged = false;

		ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
		ConfigAnswer ans = cfgMdm.answer;
		timeOut = cfgMdm.timeOut.hayes;
		for (int i = 0; i < peerDefaultConfigData.length; i++) {
			field = peerDefaultConfigData[i];

			currVal = getDataFromKeyword(field.getKey());
			defaultVal = field.getValue();
			// Fields already at their default send nothing, so a fully configured modem gets no
			// commands. getDataFromKeyword must not return null here.
			if (!currVal.equals(defaultVal)) {
				timeOut = cfgMdm.timeOut.hayes;
				register = getAddressFromKeyword(field.getKey());
				// When the keyword has no coded form, the plain default value is sent. For a
				// register address R and value 5, the command is "ATR=5".
				val = getCodedFromKeyword(field.getKey(), defaultVal);
				if (val == null)
					val = defaultVal;
				command = "AT" + register + "=" + val;

				answer = port.handleMessage(command, true, timeOut, true);

				if (answer == null) {
					String message = "no answer received to '" + command + "' command";
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, message, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					return false;
				}

				ans1 = cfgMdm.answer.ack1;
				ans2 = cfgMdm.answer.ack2;
				// An answer is accepted when it begins with ack1 or ack2. The length test keeps
				// substring in range, and an empty ack never matches, so with both acks empty
				// every answer fails.
				longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
				longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
				beginEq1 = false;
				beginEq2 = false;
				if (longEnough1)
					beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
				if (longEnough2)
					beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

				if (!beginEq1 && !beginEq2) {
					MainFrame.writeInLog("The modem answered a problem");
					return false;
				} else {
					MainFrame.writeInLog("message received : '" + answer + "' - initialization done");

					// update the current port if a serial setting changed
					if (field.getKey().equals(getBitRateKey())) {
						serialPortChanged = true;
						port.bitRateDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getDataBitsKey())) {
						serialPortChanged = true;
						port.dataBitsDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getStopBitsKey())) {
						serialPortChanged = true;
						port.stopBitsDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getParityKey())) {
						serialPortChanged = true;
						port.parityDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getFlowControlKey())) {
						serialPortChanged = true;
						port.flowControlDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
				}
			}
		}

		// close the port window
		if (serialPortChanged) {
			MainFrame.writeInLog("Close the port window");
			String title = MainFrame.data.portWndTitle + port.name;
			int posWnd = MainFrame.FindWindowInList(title);
			if ( posWnd != -1 ) {
				MainFrame.getWindow(posWnd).dispose();
			}
			else
				MainFrame.writeInLog("portWindow '" + title + "' not found");
		}
				
		return true;
	}

	/**
	 * Same steps as setPeerDefaultConfig, over networkDefaultConfigData. The dialog shown on a
	 * missing answer takes its title from the resource bundle instead of the modem type.
	 */
	public boolean setNetworkDefaultConfig() {
		StringWithKey field = null;
		String currVal = null;
		String defaultVal = null;
		String command = null;
		String answer = null;
		String register;
		String val;
		int timeOut;
		String ans1, ans2;
		boolean longEnough1, longEnough2;
		boolean beginEq1, beginEq2;

		boolean serialPortChanged = false;

		ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
		ConfigAnswer ans = cfgMdm.answer;
		timeOut = cfgMdm.timeOut.hayes;

		for (int i = 0; i < networkDefaultConfigData.length; i++) {
			field = networkDefaultConfigData[i];

			currVal = getDataFromKeyword(field.getKey());
			defaultVal = field.getValue();
			// Fields already at their default are skipped. getDataFromKeyword must not return null
			// here.
			if (!currVal.equals(defaultVal)) {
				timeOut = cfgMdm.timeOut.hayes;
				register = getAddressFromKeyword(field.getKey());
				val = getCodedFromKeyword(field.getKey(), defaultVal);
				if (val == null)
					val = defaultVal;
				command = "AT" + register + "=" + val;

				answer = port.handleMessage(command, true, timeOut, true);

				if (answer == null) {
					String message = "no answer received to '" + command + "' command";
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, message, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					return false;
				}

				ans1 = cfgMdm.answer.ack1;
				ans2 = cfgMdm.answer.ack2;
				// Same acknowledgement rule as for peer defaults: the answer must begin with a
				// non-empty ack1 or ack2.
				longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
				longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
				beginEq1 = false;
				beginEq2 = false;
				if (longEnough1)
					beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
				if (longEnough2)
					beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

				if (!beginEq1 && !beginEq2) {
					MainFrame.writeInLog("The modem answered a problem");
					return false;
				} else {
					MainFrame.writeInLog("message received : '" + answer + "' - initialization done");

					// update the current port if a serial setting changed
					if (field.getKey().equals(getBitRateKey())) {
						serialPortChanged = true;
						port.bitRateDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getDataBitsKey())) {
						serialPortChanged = true;
						port.dataBitsDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getStopBitsKey())) {
						serialPortChanged = true;
						port.stopBitsDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getParityKey())) {
						serialPortChanged = true;
						port.parityDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
					else if (field.getKey().equals(getFlowControlKey())) {
						serialPortChanged = true;
						port.flowControlDefault.setValue(defaultVal);
						port.updateSerialPort();
					}
				}
			}
		}

		// close the port window
		if (serialPortChanged) {
			MainFrame.writeInLog("Close the port window");
			String title = MainFrame.data.portWndTitle + port.name;
			int posWnd = MainFrame.FindWindowInList(title);
			if ( posWnd != -1 ) {
				MainFrame.getWindow(posWnd).dispose();
			}
			else
				MainFrame.writeInLog("portWindow '" + title + "' not found");
		}
				
		return true;
	}
	
	/**
	 * @return The serial number of the modem
	 */
	public String toString() {
		return serialNumber.getValue();
	}
}
