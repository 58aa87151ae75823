package modems;
import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * Configuration data for the B868MCtiny_40 modem.
 * <p>Checks the values of the modem's parameters against their limits
 * and sets the default configuration into the peer modem.
 */
public class B868MCtiny_40 extends MtcModem implements MtcModemInterface {
	/** Resource bundle for internationalization. */
	private ResourceBundle res;
	/** Serial number of this modem. */
	public StringWithKey serialNumber = new StringWithKey();
	/**
	 * Default time-out on the serial link.
	 */
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	/** Min and max of the time-out on the serial link. */
	public String[] timeOutOnSerialValues;
	/**
	 * Size of the alarm buffer.
	 */
	public StringWithKey alarmBufferSizeDefault = new StringWithKey();
	/** Min and max of the size of the alarm buffer. */
	public String[] alarmBufferSizeValues;
	/** Channel used for the RF communication. */
	public StringWithKey radioChannelDefault = new StringWithKey();
	/** Channel maximum for the RF communication. */
	public String radioChannelMax = "";
	/** 
	 * Default duration of the carrier.
	 */
	public StringWithKey durationCarrierDefault = new StringWithKey();
	/**
	 * Min and max of the duration of the carrier.
	 */
	public String[] durationCarrierValues;
	/**
	 * Second radio channel.
	 */
	public StringWithKey radioChannel2Default = new StringWithKey();
	/**
	 * Maximum of the second radio channel.
	 */
	public String radioChannel2Max = "";
	/**
	 * Default number of iterations.
	 */
	public StringWithKey iterationNumberDefault = new StringWithKey();
	/**
	 * Min and max of the number of iterations.
	 */
	public String[] iterationNumberValues;
	/**
	 * Number of repeater for the RF transmissions.
	 */
	public StringWithKey repeaterNumberDefault = new StringWithKey();
	/** Number of repeater values. */
	public String[] repeaterNumberValues;
	/** Default interscanning time. */
	public StringWithKey interscanningTimeDefault = new StringWithKey();
	/** Min and max of the interscanning time. */
	public String[] interscanningTimeValues;
	/** Default radio scanning time. */
	public StringWithKey radioScanningTimeDefault = new StringWithKey();
	/** Min and max of the radio scanning time. */
	public String[] radioScanningTimeValues;
	/**
	 * Default inactivity time.
	 */
	public StringWithKey inactivityTimeDefault = new StringWithKey();
	/**
	 * Min and max of the inactivity time.
	 */
	public String[] inactivityTimeValues;
	/**
	 * Default network number.
	 */
	public StringWithKey networkNumberDefault = new StringWithKey();
	/** Min and max of the network number. */
	public String[] networkNumberValues;
	/**
	 * Default client id.
	 */
	public StringWithKey clientIdDefault = new StringWithKey();
	/**
	 * Min and max of the client id.
	 */
	public String[] clientIdValues;
	/** Default client number. */
	public StringWithKey clientNumberDefault = new StringWithKey();
	/** Min and max of the client number. */
	public String[] clientNumberValues;
	/**
	 * Network configuration.
	 */
	public StringWithKey networkConfigDefault = new StringWithKey();
	/** Network configuration values. */
	public String[] networkConfigValues;
	/**
	 * Default secured client.
	 */
	public StringWithKey defaultSecuredClientDefault = new StringWithKey();
	/**
	 * Min and max of the default secured client.
	 */
	public String[] defaultSecuredClientValues;
	/** 
	 * Configuration of the logic port.
	 */
	public StringWithKey logicPortCfgDefault = new StringWithKey();
	/** The configuration of the logic port values. */
	public String[] logicPortCfgValues;
	/**
	 * Time slot for the telemetry service.
	 */
	public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
	/**
	 * The time slot for telemetry service values.
	 */
	public String[] telemetrySrvTimeValues;
	/**
	 * Time slot for the telemetry client.
	 */
	public StringWithKey telemetryClientTimeDefault = new StringWithKey();
	/**
	 * The time slot for telemetry client values.
	 */
	public String[] telemetryClientTimeValues;
	/**
	 * Default value of the logic ports.
	 */
	public StringWithKey logicPortsValueDefault = new StringWithKey();
	/**
	 * Min and max of the value of the logic ports.
	 */
	public String[] logicPortsValueValues;
	/**
	 * Default SA1 value.
	 */
	public StringWithKey sa1Default = new StringWithKey();
	/**
	 * Min and max of the SA1 value.
	 */
	public String[] sa1Values;
	/**
	 * Default SA2 value.
	 */
	public StringWithKey sa2Default = new StringWithKey();
	/**
	 * Min and max of the SA2 value.
	 */
	public String[] sa2Values;
	/**
	 * Default SA3 value.
	 */
	public StringWithKey sa3Default = new StringWithKey();
	/**
	 * Min and max of the SA3 value.
	 */
	public String[] sa3Values;
	/**
	 * Default SA4 value.
	 */
	public StringWithKey sa4Default = new StringWithKey();
	/**
	 * Min and max of the SA4 value.
	 */
	public String[] sa4Values;
	/**
	 * Default SA5 value.
	 */
	public StringWithKey sa5Default = new StringWithKey();
	/**
	 * Min and max of the SA5 value.
	 */
	public String[] sa5Values;
	/**
	 * Default SA6 value.
	 */
	public StringWithKey sa6Default = new StringWithKey();
	/**
	 * Min and max of the SA6 value.
	 */
	public String[] sa6Values;
	/**
	 * Default configuration to set into the peer modem.
	 */
	public StringWithKey[] peerDefaultConfigData;
	
	/** {@inheritDoc} */
	public boolean checkValueFromKeyword(String keyword, String fieldValue) {
		int min;
		int max;
		// The field value is parsed before any keyword is matched, so a non-numeric value throws
		// NumberFormatException here even for a keyword this class does not handle.
		int test = Integer.parseInt(fieldValue);
		// Keywords are tried in order and the first field whose key matches decides; a keyword
		// shared by two fields is always checked against the earlier one.
		if (keyword.equals(alarmBufferSizeDefault.getKey())  == true) {
			min = Integer.parseInt(alarmBufferSizeValues[0]);
			max = Integer.parseInt(alarmBufferSizeValues[1]);
			// Both bounds are inclusive, and every ...Values array holds the min at index 0 and
			// the max at index 1; e.g. with {"1","10"} the values 1 and 10 pass, while 0 and 11
			// fail.
			return (test >= min && test <= max);
		}
		if (keyword.equals(clientIdDefault.getKey())  == true) {
			min = Integer.parseInt(clientIdValues[0]);
			max = Integer.parseInt(clientIdValues[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(clientNumberDefault.getKey())  == true) {
			min = Integer.parseInt(clientNumberValues[0]);
			max = Integer.parseInt(clientNumberValues[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(networkConfigDefault.getKey())  == true) {
			min = Integer.parseInt(networkConfigValues[0]);
			max = Integer.parseInt(networkConfigValues[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(defaultSecuredClientDefault.getKey())  == true) {
			min = Integer.parseInt(defaultSecuredClientValues[0]);
			max = Integer.parseInt(defaultSecuredClientValues[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(durationCarrierDefault.getKey())  == true) {
			min = Integer.parseInt(durationCarrierValues[0]);
			max = Integer.parseInt(durationCarrierValues[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(iterationNumberDefault.getKey())  == true) {
			min = Integer.parseInt(iterationNumberValues[0]);
			max = Integer.parseInt(iterationNumberValues[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(interscanningTimeDefault.getKey())  == true) {
			min = Integer.parseInt(interscanningTimeValues[0]);
			max = Integer.parseInt(interscanningTimeValues[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(radioScanningTimeDefault.getKey())  == true) {
			min = Integer.parseInt(radioScanningTimeValues[0]);
			max = Integer.parseInt(radioScanningTimeValues[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(inactivityTimeDefault.getKey())  == true) {
			min = Integer.parseInt(inactivityTimeValues[0]);
			max = Integer.parseInt(inactivityTimeValues[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(logicPortCfgDefault.getKey())  == true) {
			min = Integer.parseInt(logicPortCfgValues[0]);
			max = Integer.parseInt(logicPortCfgValues[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(logicPortsValueDefault.getKey())  == true) {
			min = Integer.parseInt(logicPortsValueValues[0]);
			max = Integer.parseInt(logicPortsValueValues[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(telemetrySrvTimeDefault.getKey())  == true) {
			min = Integer.parseInt(telemetrySrvTimeValues[0]);
			max = Integer.parseInt(telemetrySrvTimeValues[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(telemetryClientTimeDefault.getKey())  == true) {
			min = Integer.parseInt(telemetryClientTimeValues[0]);
			max = Integer.parseInt(telemetryClientTimeValues[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(sa1Default.getKey())  == true) {
			min = Integer.parseInt(sa1Values[0]);
			max = Integer.parseInt(sa1Values[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(sa2Default.getKey())  == true) {
			min = Integer.parseInt(sa2Values[0]);
			max = Integer.parseInt(sa2Values[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(sa3Default.getKey())  == true) {
			min = Integer.parseInt(sa3Values[0]);
			max = Integer.parseInt(sa3Values[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(sa4Default.getKey())  == true) {
			min = Integer.parseInt(sa4Values[0]);
			max = Integer.parseInt(sa4Values[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(sa5Default.getKey())  == true) {
			min = Integer.parseInt(sa5Values[0]);
			max = Integer.parseInt(sa5Values[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(sa6Default.getKey())  == true) {
			min = Integer.parseInt(sa6Values[0]);
			max = Integer.parseInt(sa6Values[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(networkNumberDefault.getKey())  == true) {
			min = Integer.parseInt(networkNumberValues[0]);
			max = Integer.parseInt(networkNumberValues[1]);
			return (test >= min && test <= max);
		}
		// The radio channels have no stored minimum: the lower bound is always 0 and only the max
		// string is parsed, so a negative channel is rejected.
		if (keyword.equals(radioChannelDefault.getKey())  == true) {
			min = 0;
			max = Integer.parseInt(radioChannelMax);
			return (test >= min && test <= max);
		}
		if (keyword.equals(radioChannel2Default.getKey())  == true) {
			min = 0;
			max = Integer.parseInt(radioChannel2Max);
			return (test >= min && test <= max);
		}

		if (keyword.equals(repeaterNumberDefault.getKey())  == true) {
			min = Integer.parseInt(repeaterNumberValues[0]);
			max = Integer.parseInt(repeaterNumberValues[1]);
			return (test >= min && test <= max);
		}
		if (keyword.equals(timeOutOnSerialDefault.getKey())  == true) {
			min = Integer.parseInt(timeOutOnSerialValues[0]);
			max = Integer.parseInt(timeOutOnSerialValues[1]);
			return (test >= min && test <= max);
		}
			
		// Other
		MainFrame.writeInLog("B868MCtiny_40::checkValueFromKeyword does not handle '"+ keyword + "'" + " data : can not check the value");
		// An unknown keyword is logged and reported as out of range rather than thrown.
		return false;
	}
	
	/** {@inheritDoc} */
	public int getMinFromKeyword(String keyword) {
		if (keyword.equals(alarmBufferSizeDefault.getKey())  == true) return Integer.parseInt(alarmBufferSizeValues[0]);
		if (keyword.equals(clientIdDefault.getKey())  == true) return Integer.parseInt(clientIdValues[0]);
		if (keyword.equals(clientNumberDefault.getKey())  == true) return Integer.parseInt(clientNumberValues[0]);
		if (keyword.equals(networkConfigDefault.getKey())  == true) return Integer.parseInt(networkConfigValues[0]);
		if (keyword.equals(defaultSecuredClientDefault.getKey())  == true) return Integer.parseInt(defaultSecuredClientValues[0]);
		if (keyword.equals(durationCarrierDefault.getKey())  == true) return Integer.parseInt(durationCarrierValues[0]);
		if (keyword.equals(iterationNumberDefault.getKey())  == true) return Integer.parseInt(iterationNumberValues[0]);
		if (keyword.equals(repeaterNumberDefault.getKey())  == true) return Integer.parseInt(repeaterNumberValues[0]);
		if (keyword.equals(interscanningTimeDefault.getKey())  == true) return Integer.parseInt(interscanningTimeValues[0]);
		if (keyword.equals(radioScanningTimeDefault.getKey())  == true) return Integer.parseInt(radioScanningTimeValues[0]);
		if (keyword.equals(inactivityTimeDefault.getKey())  == true) return Integer.parseInt(inactivityTimeValues[0]);
		if (keyword.equals(logicPortCfgDefault.getKey())  == true) return Integer.parseInt(logicPortCfgValues[0]);
		if (keyword.equals(logicPortsValueDefault.getKey())  == true) return Integer.parseInt(logicPortsValueValues[0]);
		if (keyword.equals(telemetrySrvTimeDefault.getKey())  == true) return Integer.parseInt(telemetrySrvTimeValues[0]);
		if (keyword.equals(telemetryClientTimeDefault.getKey())  == true) return Integer.parseInt(telemetryClientTimeValues[0]);
		if (keyword.equals(sa1Default.getKey())  == true) return Integer.parseInt(sa1Values[0]);
		if (keyword.equals(sa2Default.getKey())  == true) return Integer.parseInt(sa2Values[0]);
		if (keyword.equals(sa3Default.getKey())  == true) return Integer.parseInt(sa3Values[0]);
		if (keyword.equals(sa4Default.getKey())  == true) return Integer.parseInt(sa4Values[0]);
		if (keyword.equals(sa5Default.getKey())  == true) return Integer.parseInt(sa5Values[0]);
		if (keyword.equals(sa6Default.getKey())  == true) return Integer.parseInt(sa6Values[0]);
		if (keyword.equals(networkNumberDefault.getKey())  == true) return Integer.parseInt(networkNumberValues[0]);
		// Must stay 0 to agree with the lower bound used by checkValueFromKeyword.
		if (keyword.equals(radioChannelDefault.getKey())  == true) return 0;
		if (keyword.equals(radioChannel2Default.getKey())  == true) return 0;
		if (keyword.equals(timeOutOnSerialDefault.getKey())  == true) return Integer.parseInt(timeOutOnSerialValues[0]);
		// Other
		MainFrame.writeInLog("B868MCtiny_40::getMinFromKeyword does not handle '"+ keyword + "'" + " data : can not return the min");
		// An unknown keyword gives 0, the same value returned for a real minimum of 0, so callers
		// cannot tell the two apart from the result alone.
		return 0;
	}
	
	/** {@inheritDoc} */
	public int getMaxFromKeyword(String keyword) {
		if (keyword.equals(alarmBufferSizeDefault.getKey())  == true) return Integer.parseInt(alarmBufferSizeValues[1]);
		if (keyword.equals(clientIdDefault.getKey())  == true) return Integer.parseInt(clientIdValues[1]);
		if (keyword.equals(clientNumberDefault.getKey())  == true) return Integer.parseInt(clientNumberValues[1]);
		if (keyword.equals(networkConfigDefault.getKey())  == true) return Integer.parseInt(networkConfigValues[1]);
		if (keyword.equals(defaultSecuredClientDefault.getKey())  == true) return Integer.parseInt(defaultSecuredClientValues[1]);
		if (keyword.equals(durationCarrierDefault.getKey())  == true) return Integer.parseInt(durationCarrierValues[1]);
		if (keyword.equals(iterationNumberDefault.getKey())  == true) return Integer.parseInt(iterationNumberValues[1]);
		if (keyword.equals(repeaterNumberDefault.getKey())  == true) return Integer.parseInt(repeaterNumberValues[1]);
		if (keyword.equals(interscanningTimeDefault.getKey())  == true) return Integer.parseInt(interscanningTimeValues[1]);
		if (keyword.equals(radioScanningTimeDefault.getKey())  == true) return Integer.parseInt(radioScanningTimeValues[1]);
		if (keyword.equals(inactivityTimeDefault.getKey())  == true) return Integer.parseInt(inactivityTimeValues[1]);
		if (keyword.equals(logicPortCfgDefault.getKey())  == true) return Integer.parseInt(logicPortCfgValues[1]);
		if (keyword.equals(logicPortsValueDefault.getKey())  == true) return Integer.parseInt(logicPortsValueValues[1]);
		if (keyword.equals(telemetrySrvTimeDefault.getKey())  == true) return Integer.parseInt(telemetrySrvTimeValues[1]);
		if (keyword.equals(telemetryClientTimeDefault.getKey())  == true) return Integer.parseInt(telemetryClientTimeValues[1]);
		if (keyword.equals(sa1Default.getKey())  == true) return Integer.parseInt(sa1Values[1]);
		if (keyword.equals(sa2Default.getKey())  == true) return Integer.parseInt(sa2Values[1]);
		if (keyword.equals(sa3Default.getKey())  == true) return Integer.parseInt(sa3Values[1]);
		if (keyword.equals(sa4Default.getKey())  == true) return Integer.parseInt(sa4Values[1]);
		if (keyword.equals(sa5Default.getKey())  == true) return Integer.parseInt(sa5Values[1]);
		if (keyword.equals(sa6Default.getKey())  == true) return Integer.parseInt(sa6Values[1]);
		if (keyword.equals(networkNumberDefault.getKey())  == true) return Integer.parseInt(networkNumberValues[1]);
		// Must agree with the upper bound used by checkValueFromKeyword for the same keyword.
		if (keyword.equals(radioChannelDefault.getKey())  == true) return Integer.parseInt(radioChannelMax);
		if (keyword.equals(radioChannel2Default.getKey())  == true) return Integer.parseInt(radioChannel2Max);
		if (keyword.equals(timeOutOnSerialDefault.getKey())  == true) return Integer.parseInt(timeOutOnSerialValues[1]);
		// Other
		MainFrame.writeInLog("B868MCtiny_40::getMaxFromKeyword does not handle '"+ keyword + "'" + " data : can not return the max");
		// An unknown keyword gives 0 after logging, the same as a real maximum of 0.
		return 0;
	}
	
	/** {@inheritDoc} */
	public boolean setPeerDefaultConfig() {
		StringWithKey field = null;
		String currVal = null;
		String defaultVal = null;
		// Time-outs and acknowledgement strings come from this modem's entry in the global
		// configuration, found by its position.
		ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
		ConfigAnswer ans = cfgMdm.answer;
		int timeOut = cfgMdm.timeOut.hayes;
		String command = null;
		String answer = null;
		int posWnd;
		boolean serialPortChanged = false;
		/* Configure ALL the fields */
		for (int i=0; i < this.peerDefaultConfigData.length; i++) {
			field = peerDefaultConfigData[i];
			currVal = getDataFromKeyword(	field.getKey());
			defaultVal = field.getValue();
			// Only fields whose current value differs from the default are sent, so a modem
			// already at its defaults receives no command at all.
			if (!currVal.equals(defaultVal)) {
				// the displayed value must be set into the peer (the wireless modem)
				timeOut = cfgMdm.timeOut.hayes;
				String register = getAddressFromKeyword(field.getKey());
				String val = getCodedFromKeyword(field.getKey(), defaultVal);
				// When no coded form exists, the default value is sent as it stands.
				if (val == null) val = defaultVal;
				// E.g. register "S5" and value "12" build the command "ATS5=12".
				command = "AT"+register+"="+val;
				answer = port.handleMessage(command, true, timeOut, true);
				// A missing answer stops the whole run; fields sent before this one stay changed
				// in the modem and are not restored.
				if (answer == null) {
					String msg = "no answer received to '"+command+"' command"; 
					String [] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(	null, 
							msg,
							res.getString("DEFAULT_CONFIGURATION"), 
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE,
							null, 
							options,
							options[0]);
					// The port window is not closed on this path, even if an earlier field already
					// changed the serial settings.
					return false;
				}
				String ans1 = cfgMdm.answer.ack1;
				String ans2 = cfgMdm.answer.ack2;
				// An ack string must be non-empty to count, and the length test keeps substring in
				// range for short answers; if both acks are empty, every answer is rejected.
				boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
				boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
				boolean beginEq1 = false;
				boolean beginEq2 = false;
				if (longEnough1) beginEq1 = (answer.substring(0, ans1.length()).equals(ans1));
				if (longEnough2) beginEq2 = (answer.substring(0, ans2.length()).equals(ans2));
				// The answer only needs to start with one of the two acks; e.g. with ack1 "OK",
				// both "OK" and "OK\r\n" are accepted, while "ERROR" is not.
				if ((beginEq1 == false) && (beginEq2 == false)) {
					MainFrame.writeInLog("The modem answered a problem");
					// As with a missing answer, fields already accepted stay set and the port
					// window is left open.
					return false;
				}
				MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
				// Now, the serial port may be modified : here is the way to update it
				if (field.getKey().equals(getBitRateKey())) {
					// set into the serial port 
					serialPortChanged = true;
					port.bitRateDefault.setValue(defaultVal);
					port.updateSerialPort();
				} else if (field.getKey().equals(getDataBitsKey())) {
					// set into the serial port 
					serialPortChanged = true;
					port.dataBitsDefault.setValue(defaultVal);
					port.updateSerialPort();
				} else if (field.getKey().equals(getStopBitsKey())) {
					// set into the serial port 
					serialPortChanged = true;
					port.stopBitsDefault.setValue(defaultVal);
					port.updateSerialPort();
				} else if (field.getKey().equals(getParityKey())) {
					// set into the serial port 
					serialPortChanged = true;
					port.parityDefault.setValue(defaultVal);
					port.updateSerialPort();
				} else if (field.getKey().equals(getFlowControlKey())) {
					// set into the serial port 
					serialPortChanged = true;
					port.flowControlDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
			}
		}
		// close the port window if its configuration was modified
		if (serialPortChanged) {
			MainFrame.writeInLog("Close the port window");
			String title = MainFrame.data.portWndTitle + port.name;
			// -1 means no open window carries this title; that case is only logged.
			posWnd = MainFrame.FindWindowInList(title);
			if (posWnd != -1) MainFrame.getWindow(posWnd).dispose();
			else MainFrame.writeInLog("portWindow '"+ title + "' not found");
		}
		return true;
	}
	
	/** {@inheritDoc} */
	public boolean setNetworkDefaultConfig() {
		return true;
	}
	
	/** {@inheritDoc} */
	public String toString() {
		// The serial number's value is the text shown for this modem.
		return serialNumber.getValue();
	}
}
