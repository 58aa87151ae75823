package modems;
import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.util.ResourceBundle;

import mtc.MainFrame;

/**
 * MCV3 modem. Each parameter has a Default holding its current value and an Address naming its
 * register. It also has either parallel RealValues/CodedValues arrays, or a Values array whose
 * elements 0 and 1 are the inclusive minimum and maximum. The radio channels use a Max string
 * instead. An empty address means init does not query that register and its default stays as it
 * is.
 */
public class MCV3 extends MtcModem implements MtcModemInterface
{
	/**
	 * Source of the text for the dialogs and messages shown by init.
	 */
	private ResourceBundle res;
// general information

	// version
	public StringWithKey version = new StringWithKey();

	// serial number
	public StringWithKey serialNumber = new StringWithKey();

// values: current value, register address and allowed values

	// frequency
	public StringWithKey frequencyDefault = new StringWithKey();
	public String frequencyAddress = "";
	/**
	 * Parallel arrays: entry i of the Coded array is the register value shown to the user as entry
	 * i of the Real array.
	 */
	public String[] frequencyRealValues;
	public String[] frequencyCodedValues;

	// bit rate
	public StringWithKey bitRateDefault = new StringWithKey();
	public String bitRateAddress = "";
	public String[] bitRateRealValues;
	public String[] bitRateCodedValues;

	// data bits
	public StringWithKey dataBitsDefault = new StringWithKey();
	public String dataBitsAddress = "";
	public String[] dataBitsRealValues;
	public String[] dataBitsCodedValues;

	// stop bits
	public StringWithKey stopBitsDefault = new StringWithKey();
	public String stopBitsAddress = "";
	public String[] stopBitsRealValues;
	public String[] stopBitsCodedValues;

	// parity
	public StringWithKey parityDefault = new StringWithKey();
	public String parityAddress = "";
	public String[] parityRealValues;
	public String[] parityCodedValues;

	// flow control
	public StringWithKey flowControlDefault = new StringWithKey();
	public String flowControlAddress = "";
	public String[] flowControlRealValues;
	public String[] flowControlCodedValues;

	// time-out on serial
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	public String timeOutOnSerialAddress = "";
	/**
	 * Element 0 is the minimum and element 1 the maximum accepted, both as decimal strings.
	 */
	public String[] timeOutOnSerialValues;

	// serial link
	public StringWithKey serialLinkDefault = new StringWithKey();
	public String serialLinkAddress = "";
	public String[] serialLinkRealValues;
	public String[] serialLinkCodedValues;

	// serial link2
	public StringWithKey serialLink2Default = new StringWithKey();
	public String serialLink2Address = "";
	public String[] serialLink2RealValues;
	public String[] serialLink2CodedValues;

	// filling rate
	public StringWithKey fillingRateDefault = new StringWithKey();
	public String fillingRateAddress = "";
	public String[] fillingRateValues;

	// transmission rate
	public StringWithKey transmissionRateDefault = new StringWithKey();
	public String transmissionRateAddress = "";
	public String[] transmissionRateRealValues;
	public String[] transmissionRateCodedValues;

	// radio channel
	public StringWithKey radioChannelDefault = new StringWithKey();
	public String radioChannelAddress = "";
	/**
	 * Upper bound for the radio channel. init sets it from the transmission rate, and the lower
	 * bound is 0.
	 */
	public String radioChannelMax = "";

	// duration carrier
	public StringWithKey durationCarrierDefault = new StringWithKey();
	public String durationCarrierAddress = "";
	public String[] durationCarrierValues;

	// radio channel2
	public StringWithKey radioChannel2Default = new StringWithKey();
	public String radioChannel2Address = "";
	/**
	 * Upper bound for radio channel 2. The lower bound is 0.
	 */
	public String radioChannel2Max = "";

	// operating mode
	public StringWithKey operatingModeDefault = new StringWithKey();
	public String operatingModeAddress = "";
	public String[] operatingModeRealValues;
	public String[] operatingModeCodedValues;

	// auto repeat
	public StringWithKey autoRepeatDefault = new StringWithKey();
	public String autoRepeatAddress = "";
	public String[] autoRepeatRealValues;
	public String[] autoRepeatCodedValues;

	// iteration number
	public StringWithKey iterationNumberDefault = new StringWithKey();
	public String iterationNumberAddress = "";
	public String[] iterationNumberValues;

	// repeater number
	public StringWithKey repeaterNumberDefault = new StringWithKey();
	public String repeaterNumberAddress = "";
	public String[] repeaterNumberValues;

	// network number
	public StringWithKey networkNumberDefault = new StringWithKey();
	public String networkNumberAddress = "";
	public String[] networkNumberValues;

	// client id
	public StringWithKey clientIdDefault = new StringWithKey();
	public String clientIdAddress = "";
	public String[] clientIdValues;

	// client number
	public StringWithKey clientNumberDefault = new StringWithKey();
	public String clientNumberAddress = "";
	public String[] clientNumberValues;

	// frame format
	public StringWithKey frameFormatDefault = new StringWithKey();
	public String frameFormatAddress = "";
	public String[] frameFormatRealValues;
	public String[] frameFormatCodedValues;

	// logic port configuration
	public StringWithKey logicPortCfgDefault = new StringWithKey();
	public String logicPortCfgAddress = "";
	public String[] logicPortCfgValues;

	// analog port configuration
	public StringWithKey analogPortCfgDefault = new StringWithKey();
	public String analogPortCfgAddress = "";
	public String[] analogPortCfgValues;

	// configuration
	public StringWithKey configurationDefault = new StringWithKey();
	public String configurationAddress = "";
	public String[] configurationRealValues;
	public String[] configurationCodedValues;

	// telemetry server time
	public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
	public String telemetrySrvTimeAddress = "";
	public String[] telemetrySrvTimeValues;

	// telemetry client time
	public StringWithKey telemetryClientTimeDefault = new StringWithKey();
	public String telemetryClientTimeAddress = "";
	public String[] telemetryClientTimeValues;

	// number of copy
	public StringWithKey numberOfCopyDefault = new StringWithKey();
	public String numberOfCopyAddress = "";
	public String[] numberOfCopyValues;

	// logic ports value
	public StringWithKey logicPortsValueDefault = new StringWithKey();
	public String logicPortsValueAddress = "";
	public String[] logicPortsValueValues;

// end of values

	
	
	/**
	 * Initialize the modem
	 * @param toHayes enter modem in Hayes mode
	 * @param fromHayes exit modem from Hayes mode
	 * @param closePort close the port
	 */
	// POST : return false if error, true if OK
	public boolean init(boolean toHayes, boolean fromHayes, boolean closePort)
	{
		// The port is opened only if it is closed, so init may be called on a port that is already
		// open. buildConnectInfo runs only after a new open.
		if( !port.port.isOpen() )
		{
			MainFrame.writeInLog("Open port "+port.name);

			try {
				port.port.open();
			}
			catch(java.io.IOException e) {
				MainFrame.writeInLog("can not open port "+port.name);
				// A failed open only logs and returns false, without a dialog.
				return(false);
			}
			MainFrame.buildConnectInfo();
		}

		// posInConfig selects this modem's entry in the global configuration. Its command strings
		// and timeouts drive every exchange below.
		ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];

		if( toHayes )
		{
			String toHayesCmd = mdmCfg.command.toHayesMessage;
			int toHayesTimeout = mdmCfg.timeOut.toHayes;

			MainFrame.writeInLog("To mode Hayes, send '"+toHayesCmd+"' (timeout "+toHayesTimeout+")");

			// If the Hayes-entry command gets no reply, the port is closed and false is returned,
			// whatever closePort says. The dialog is modal, so the close happens only after the
			// user dismisses it.
			String answer = port.handleMessage(toHayesCmd, false, toHayesTimeout, true);
			if( answer == null )
			{
				// serialNumber still holds the value from before this call here, because it is
				// read only later from the version reply.
				String msg = res.getString("can_not_initialize") + serialNumber.getValue();
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
				try { port.port.close(); }
				catch(java.io.IOException e) {
					MainFrame.writeInLog("Error in port.close : "+e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return(false);
			}

			ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
			String ans1 = ans.ack1;
			String ans2 = ans.ack2;
			boolean longEnough1 = false;
			boolean longEnough2 = false;
			boolean beginEq1 = false;
			boolean beginEq2 = false;
			// A reply is accepted when it begins with ack1 or ack2. An empty ack string never
			// matches, so with both empty every reply is rejected. With ack1 "OK", the reply
			// "OK\r\n" matches on its first two characters.
			if( answer.length() >= ans1.length() && ans1.length() > 0 ) longEnough1 = true;
			if( answer.length() >= ans2.length() && ans2.length() > 0 ) longEnough2 = true;
			if( longEnough1 ) beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
			if( longEnough2 ) beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
			if(!beginEq1 && !beginEq2)
			{
				// An unrecognized reply also closes the port and returns false, but shows no
				// dialog.
				MainFrame.writeInLog("The modem answered a problem");
				MainFrame.writeInLog("NO MANAGED YET : set connected = false");
				
				try { port.port.close(); }
				catch(java.io.IOException e) {
					MainFrame.writeInLog("Error in port.close : "+e.getMessage());
				}
				MainFrame.buildConnectInfo();

				return(false);
			}
			else
			{
				MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
			}
		}

		String cmd = mdmCfg.command.askVersionMessage;
		// An empty askVersionMessage skips both the version and the serial-number read. init still
		// goes on with the register queries.
		if( cmd.equals("") ) MainFrame.writeInLog("Can not ask version");
		else
		{
			// If the version question gets no reply, the port is closed and false is returned,
			// whatever closePort says.
			String answer = port.handleMessage(cmd, true, mdmCfg.timeOut.version, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_") + cmd + res.getString("_question");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
				
				try { port.port.close(); }
				catch(java.io.IOException e) {
					MainFrame.writeInLog("Error in port.close : "+e.getMessage());
				}
				MainFrame.buildConnectInfo();

				return(false);
			}

			// get version, found after ': ' on the first line
			int beginVersion = answer.indexOf(':');
			int posEnd = answer.indexOf('\r');
			String line = null;
			if( posEnd != -1 ) line = answer.substring(0, posEnd);
			else line = answer;
			version.setValue(line.substring(beginVersion+2));
			MainFrame.writeInLog("Version found '" + version.getValue() + "'");

			// get serial number, found after ': ' on the third line
			if( posEnd != -1 )
			{
				// skip the first line (+2 for '\r\n')
				answer = answer.substring(posEnd+2);

				// The serial number is read only when the reply has at least two '\r' line ends. A
				// shorter reply leaves serialNumber unchanged.
				posEnd = answer.indexOf('\r');
				if( posEnd != -1 )
				{
					// skip the second line (+2 for '\r\n')
					answer = answer.substring(posEnd+2);

					posEnd = answer.indexOf('\r');
					if( posEnd != -1 ) line = answer.substring(0, posEnd);
					else line = answer;

						int beginSerialNumber = line.indexOf(':');
						// The length test keeps substring from throwing. A line that ends right
						// after ": " gives an empty serial number. For "SN: 0042" the colon is at
						// 2, so the serial number is "0042".
						if( beginSerialNumber != -1 && line.length() >= beginSerialNumber+2 )
						{
							String serie = line.substring(beginSerialNumber+2);
							MainFrame.writeInLog("S/R number found : '" + serie + "'");
							serialNumber.setValue(serie);
						}
						else MainFrame.writeInLog("S/R number not recognized : '" + line + "' does not contain ': [version]'");
				}
			}
		}

		// find time out
		int timeOut = mdmCfg.timeOut.hayes;

		// ask for the analog port configuration
		if( !analogPortCfgAddress.equals("") )
		{
			// Every register is queried as "AT<address>?" with the Hayes timeout, and the reply is
			// expected to be "<address>=<value>". For address "S200" and reply "S200=3" the value
			// taken is "3".
			cmd = "AT" + analogPortCfgAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			// From here on, a missing or malformed reply only shows a warning and keeps the
			// current default. init does not stop and still returns true.
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_analog");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = analogPortCfgAddress + "=";
				// This check runs before the substring, so a reply shorter than "<address>=" gives
				// a warning instead of a StringIndexOutOfBoundsException.
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not")
						+ res.getString("analog_port");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(analogPortCfgAddress.length()+1);
						// Integer.parseInt throws NumberFormatException for a value that is not a
						// plain decimal integer, including one with leading or trailing spaces.
						int valInt = Integer.parseInt(val);
						// Range-checked parameters keep the inclusive minimum in element 0 and the
						// maximum in element 1 of their Values array. With {"0","3"}, the values 0
						// to 3 are accepted. The error message lists the maximum before the
						// minimum.
						int valMin = Integer.parseInt(analogPortCfgValues[0]);
						int valMax = Integer.parseInt(analogPortCfgValues[1]);
						if( valInt >= valMin && valInt <= valMax )
						{
							analogPortCfgDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("analog_port_cfg_bad")
								+ val + res.getString("_found_in_the_modem_")
								+ analogPortCfgValues[1] + res.getString("and_")
								+ analogPortCfgValues[0];
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not")
							+ res.getString("analog_port");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for analog port configuration, default value used");

		// ask for the Auto-repeat
		if( !autoRepeatAddress.equals("") )
		{
			cmd = "AT" + autoRepeatAddress + "?";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_auto1");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = autoRepeatAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not16");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						String val = answer.substring(autoRepeatAddress.length()+1);
						// Listed parameters map a coded register value to a displayed value by
						// position. The index FindValue finds in the Coded array selects the same
						// index in the Real array, so both arrays must stay parallel and of equal
						// length. The default is set only when the code is listed.
						pos = MainFrame.FindValue(val, autoRepeatCodedValues);
						if( pos != -1 )
						{
							autoRepeatDefault.setValue(autoRepeatRealValues[pos]);
						}
						else
						{
							// bad value found
							String msg = res.getString("auto_repeat_bad_value")
								+ val + res.getString("_found_in_the_modem");
							// The accepted values are logged so the rejected code can be compared
							// with them.
							for(int i=0; i<autoRepeatRealValues.length; i++)
								MainFrame.writeInLog("autoRepeatRealValues["+ i + "] = " + autoRepeatRealValues[i]);
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not16");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for auto-repeat, default value used");

		// ask for the bit rate
		if( !bitRateAddress.equals("") )
		{
			cmd = "AT" + bitRateAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_bit_rate");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = bitRateAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not1");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(bitRateAddress.length()+1);
						pos = MainFrame.FindValue(val, bitRateCodedValues);
						if( pos != -1 )
						{
							bitRateDefault.setValue(bitRateRealValues[pos]);
						}
						else
						{
							// bad value found
							String msg = res.getString("bit_rate_bad_value_")
								+ val + res.getString("_found_in_the_modem");
							for(int i=0; i<bitRateRealValues.length; i++)
								MainFrame.writeInLog("bitRateRealValues["+ i + "] = " + bitRateRealValues[i]);
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not1");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for bit rate, default value used");

		// ask for the client id
		if( !clientIdAddress.equals("") )
		{
			cmd = "AT" + clientIdAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_client_id");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = clientIdAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not")
						+ res.getString("client_id_request");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(clientIdAddress.length()+1);
						int valInt = Integer.parseInt(val);
						int valMin = Integer.parseInt(clientIdValues[0]);
						int valMax = Integer.parseInt(clientIdValues[1]);
						if( valInt >= valMin && valInt <= valMax )
						{
							clientIdDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("client_id_bad_value_")
								+ val + res.getString("_found_in_the_modem_")
								+ clientIdValues[1] + res.getString("and_")
								+ clientIdValues[0];
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not")
							+ res.getString("client_id_request");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for client id, default value used");

		// ask for the frame format (client id on transmission)
		if( !frameFormatAddress.equals("") )
		{
			cmd = "AT" + frameFormatAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to1");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = frameFormatAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not")
						+ res.getString("client_id");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(frameFormatAddress.length()+1);
						pos = MainFrame.FindValue(val, frameFormatCodedValues);
						if( pos != -1 )
						{
							frameFormatDefault.setValue(frameFormatRealValues[pos]);
						}
						else
						{
							// bad value found
							String msg = res.getString("frameFormat_bad_value")
								+ val + res.getString("_found_in_the_modem");
							for(int i=0; i<frameFormatRealValues.length; i++)
								MainFrame.writeInLog("frameFormatRealValues["+ i + "] = " + frameFormatRealValues[i]);
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not")
							+ res.getString("client_id");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for client id transmission, default value used");

		// ask for the client number
		if( !clientNumberAddress.equals("") )
		{
			cmd = "AT" + clientNumberAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_client1");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = clientNumberAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not")
						+ res.getString("client_number_request");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(clientNumberAddress.length()+1);
						int valInt = Integer.parseInt(val);
						int valMin = Integer.parseInt(clientNumberValues[0]);
						int valMax = Integer.parseInt(clientNumberValues[1]);
						if( valInt >= valMin && valInt <= valMax )
						{
							clientNumberDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("client_number_bad")
								+ val + res.getString("_found_in_the_modem_")
								+ clientNumberValues[1] + res.getString("and_")
								+ clientNumberValues[0];
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not")
							+ res.getString("client_number_request");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for client number, default value used");

		// ask for the configuration
		if( !configurationAddress.equals("") )
		{
			cmd = "AT" + configurationAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_data_bits");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = configurationAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not")
						+ res.getString("configuration_request");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(configurationAddress.length()+1);
						pos = MainFrame.FindValue(val, configurationCodedValues);
						if( pos != -1 )
						{
							configurationDefault.setValue(configurationRealValues[pos]);
						}
						else
						{
							// bad value found
							String msg = res.getString("configuration_bad")
								+ val + res.getString("_found_in_the_modem");
							for(int i=0; i<configurationRealValues.length; i++)
								MainFrame.writeInLog("configurationRealValues["+ i + "] = " + configurationRealValues[i]);
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not")
							+ res.getString("configuration_request");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for configuration, default value used");

		// ask for the data bits
		if( !dataBitsAddress.equals("") )
		{
			cmd = "AT" + dataBitsAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_data_bits");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = dataBitsAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not2");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(dataBitsAddress.length()+1);
						pos = MainFrame.FindValue(val, dataBitsCodedValues);
						if( pos != -1 )
						{
							dataBitsDefault.setValue(dataBitsRealValues[pos]);
						}
						else
						{
							// bad value found
							String msg = res.getString("data_bits_bad_value_")
								+ val + res.getString("_found_in_the_modem");
							for(int i=0; i<dataBitsRealValues.length; i++)
								MainFrame.writeInLog("dataBitsRealValues["+ i + "] = " + dataBitsRealValues[i]);
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not2");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for data bits, default value used");

		// ask for the duration carrier
		if( !durationCarrierAddress.equals("") )
		{
			cmd = "AT" + durationCarrierAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_duration");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = durationCarrierAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not3");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(durationCarrierAddress.length()+1);
						int valInt = Integer.parseInt(val);
						int valMin = Integer.parseInt(durationCarrierValues[0]);
						int valMax = Integer.parseInt(durationCarrierValues[1]);
						if( valInt >= valMin && valInt <= valMax )
						{
							durationCarrierDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("duration_carrier_bad")
								+ val + res.getString("_found_in_the_modem_")
								+ durationCarrierValues[1] + res.getString("and_")
								+ durationCarrierValues[0] + ")";
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not3");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for duration carrier, default value used");

		// ask for the filling rate
		if( !fillingRateAddress.equals("") )
		{
			cmd = "AT" + fillingRateAddress + "?";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_filling1");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = fillingRateAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not9");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						String val = answer.substring(fillingRateAddress.length()+1);
						int valInt = Integer.parseInt(val);
						int valMin = Integer.parseInt(fillingRateValues[0]);
						int valMax = Integer.parseInt(fillingRateValues[1]);
						if( valInt >= valMin && valInt <= valMax )
						{
							fillingRateDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("filling_rate_bad")
								+ val + res.getString("_found_in_the_modem_")
								+ fillingRateValues[1] + res.getString("and_")
								+ fillingRateValues[0] + ")";
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not9");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for filling rate, default value used");

		// ask for the flow control
		if( !flowControlAddress.equals("") )
		{
			cmd = "AT" + flowControlAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_flow");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = flowControlAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not4");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(flowControlAddress.length()+1);
						pos = MainFrame.FindValue(val, flowControlCodedValues);
						if( pos != -1 )
						{
							flowControlDefault.setValue(flowControlRealValues[pos]);
						}
						else
						{
							// bad value found
							String msg = res.getString("flowControl_bad_value")
								+ val + res.getString("_found_in_the_modem");
							for(int i=0; i<flowControlRealValues.length; i++)
								MainFrame.writeInLog("flowControlRealValues["+ i + "] = " + flowControlRealValues[i]);
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not4");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for flow control, default value used");

		// ask for the frequency
		if( !frequencyAddress.equals("") )
		{
			cmd = "AT" + frequencyAddress + "?";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_frequency");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = frequencyAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not18");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						String val = answer.substring(frequencyAddress.length()+1);
						pos = MainFrame.FindValue(val, frequencyCodedValues);
						if( pos != -1 )
						{
							frequencyDefault.setValue(frequencyRealValues[pos]);
						}
						else
						{
							// bad value found
							String msg = res.getString("frequency_bad_value_")
								+ val + res.getString("_found_in_the_modem");
							for(int i=0; i<frequencyRealValues.length; i++)
								MainFrame.writeInLog("frequencyRealValues["+ i + "] = " + frequencyRealValues[i]);
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not18");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for frequency, default value used");

		// ask for iteration number
		if( !iterationNumberAddress.equals("") )
		{
			cmd = "AT" + iterationNumberAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_iteration");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = iterationNumberAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not")
						+ res.getString("iteration_number");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(iterationNumberAddress.length()+1);
						int valInt = Integer.parseInt(val);
						int valMin = Integer.parseInt(iterationNumberValues[0]);
						int valMax = Integer.parseInt(iterationNumberValues[1]);
						if( valInt >= valMin && valInt <= valMax )
						{
							iterationNumberDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("iteration_number_bad")
								+ val + res.getString("_found_in_the_modem_")
								+ iterationNumberValues[1] + res.getString("and_")
								+ iterationNumberValues[0];
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not")
							+ res.getString("iteration_number");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for iteration number, default value used");

		// ask for logic port configuration
		if( !logicPortCfgAddress.equals("") )
		{
			cmd = "AT" + logicPortCfgAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_logic");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = logicPortCfgAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not")
						+ res.getString("logic_port");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
						{
						val = answer.substring(logicPortCfgAddress.length()+1);
						int valInt = Integer.parseInt(val);
						int valMin = Integer.parseInt(logicPortCfgValues[0]);
						int valMax = Integer.parseInt(logicPortCfgValues[1]);
						if( valInt >= valMin && valInt <= valMax )
						{
							logicPortCfgDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("logic_port_config_bad")
								+ val + res.getString("_found_in_the_modem_")
								+ logicPortCfgValues[1] + res.getString("and_")
								+ logicPortCfgValues[0];
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not")
							+ res.getString("logic_port");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for logic port configuration, default value used");

		// ask for logic ports value
		if( !logicPortsValueAddress.equals("") )
		{
			cmd = "AT" + logicPortsValueAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_logic1");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = logicPortsValueAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not")
						+ res.getString("logic_ports_value1");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
						{
						val = answer.substring(logicPortsValueAddress.length()+1);
						int valInt = Integer.parseInt(val);
						int valMin = Integer.parseInt(logicPortsValueValues[0]);
						int valMax = Integer.parseInt(logicPortsValueValues[1]);
						if( valInt >= valMin && valInt <= valMax )
						{
							logicPortsValueDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("logic_ports_value_bad")
								+ val + res.getString("_found_in_the_modem_")
								+ logicPortsValueValues[1] + res.getString("and_")
								+ logicPortsValueValues[0];
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not")
							+ res.getString("logic_ports_value1");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for logic ports value, default value used");

		// ask for network number
		if( !networkNumberAddress.equals("") )
		{
			cmd = "AT" + networkNumberAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_network");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = networkNumberAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not")
						+ res.getString("network_number");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(networkNumberAddress.length()+1);
						int valInt = Integer.parseInt(val);
						int valMin = Integer.parseInt(networkNumberValues[0]);
						int valMax = Integer.parseInt(networkNumberValues[1]);
						if( valInt >= valMin && valInt <= valMax )
						{
							networkNumberDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("network_number_bad")
								+ val + res.getString("_found_in_the_modem_")
								+ networkNumberValues[1] + res.getString("and_")
								+ networkNumberValues[0];
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not")
							+ res.getString("network_number");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for network number, default value used");

		// ask for number of copy
		if( !numberOfCopyAddress.equals("") )
		{
			cmd = "AT" + numberOfCopyAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_number_of");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = numberOfCopyAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not")
						+ res.getString("number_of_copy");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(numberOfCopyAddress.length()+1);
						int valInt = Integer.parseInt(val);
						int valMin = Integer.parseInt(numberOfCopyValues[0]);
						int valMax = Integer.parseInt(numberOfCopyValues[1]);
						if( valInt >= valMin && valInt <= valMax )
						{
							numberOfCopyDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("number_of_copy_bad")
								+ val + res.getString("_found_in_the_modem_")
								+ numberOfCopyValues[1] + res.getString("and_")
								+ numberOfCopyValues[0];
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not")
							+ res.getString("number_of_copy");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for number of copy, default value used");

		// ask for operating mode
		if( !operatingModeAddress.equals("") )
		{
			cmd = "AT" + operatingModeAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_operating");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = operatingModeAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not5");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(operatingModeAddress.length()+1);
						pos = MainFrame.FindValue(val, operatingModeCodedValues);
						if( pos != -1 )
						{
							operatingModeDefault.setValue(operatingModeRealValues[pos]);
						}
						else
						{
							// bad value found
							String msg = res.getString("operating_mode_bad")
								+ val + res.getString("_found_in_the_modem");
							// This reads operatingModeCodedValues at every index of
							// operatingModeRealValues, so the coded array must be at least as long
							// as the real one.
							for(int i=0; i<operatingModeRealValues.length; i++)
								MainFrame.writeInLog("operatingModeRealValues["+ i + "] = "
								+ operatingModeRealValues[i] + " (" + operatingModeCodedValues[i] + ")");
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not5");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for operating mode, default value used");

		// ask for the parity
		if( !parityAddress.equals("") )
		{
			cmd = "AT" + parityAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_parity");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = parityAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not6");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(parityAddress.length()+1);
						pos = MainFrame.FindValue(val, parityCodedValues);
						if( pos != -1 )
						{
							parityDefault.setValue(parityRealValues[pos]);
						}
						else
						{
							// bad value found
							String msg = res.getString("parity_bad_value_")
								+ val + res.getString("_found_in_the_modem");
							for(int i=0; i<parityRealValues.length; i++)
								MainFrame.writeInLog("parityRealValues["+ i + "] = " + parityRealValues[i]);
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not6");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for parity, default value used");

		// ask for the radio channel2
		if( !radioChannel2Address.equals("") )
		{
			cmd = "AT" + radioChannel2Address + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_radio1");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = radioChannel2Address + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not10");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(radioChannel2Address.length()+1);
						int valInt = Integer.parseInt(val);
						// Radio channel 2 has a fixed lower bound of 0 and takes its upper bound
						// from radioChannel2Max, not from a [min, max] array. init never changes
						// radioChannel2Max.
						int valMax = Integer.parseInt(radioChannel2Max);
						if( valInt >= 0 && valInt <= valMax ) radioChannel2Default.setValue(val);
						else
						{
							// bad value found
							String msg = res.getString("radio_channel_2_bad")
								+ val + res.getString("_found_in_the_modem_")
								+ radioChannel2Max + " )";
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not10");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for radio channel 2, default value used");

		// ask for repeater number
		if( !repeaterNumberAddress.equals("") )
		{
			cmd = "AT" + repeaterNumberAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_repeater");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = repeaterNumberAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not")
						+ res.getString("repeater_request");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(repeaterNumberAddress.length()+1);
						int valInt = Integer.parseInt(val);
						int valMin = Integer.parseInt(repeaterNumberValues[0]);
						int valMax = Integer.parseInt(repeaterNumberValues[1]);
						if( valInt >= valMin && valInt <= valMax )
						{
							repeaterNumberDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("repeater_bad_value_")
								+ val + res.getString("_found_in_the_modem_")
								+ repeaterNumberValues[1] + res.getString("and_")
								+ repeaterNumberValues[0];
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not")
							+ res.getString("repeater_request");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for repeater, default value used");

		// ask for the serial link
		if( !serialLinkAddress.equals("") )
		{
			cmd = "AT" + serialLinkAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_serial");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = serialLinkAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not19");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(serialLinkAddress.length()+1);
						pos = MainFrame.FindValue(val, serialLinkCodedValues);
						if( pos != -1 )
						{
							serialLinkDefault.setValue(serialLinkRealValues[pos]);
						}
						else
						{
							// bad value found
							String msg = res.getString("serial_link_bad_value")
								+ val + res.getString("_found_in_the_modem");
							for(int i=0; i<serialLinkRealValues.length; i++)
								MainFrame.writeInLog("serialLinkRealValues["+ i + "] = " + serialLinkRealValues[i]);
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not19");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for serial link, default value used");

		// ask for the serial link2
		if( !serialLink2Address.equals("") )
		{
			cmd = "AT" + serialLink2Address + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_serial1");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = serialLink2Address + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not20");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(serialLink2Address.length()+1);
						pos = MainFrame.FindValue(val, serialLink2CodedValues);
						if( pos != -1 )
						{
							serialLink2Default.setValue(serialLink2RealValues[pos]);
						}
						else
						{
							// bad value found
							String msg = res.getString("serial_link_2_bad")
								+ val + res.getString("_found_in_the_modem");
							for(int i=0; i<serialLink2RealValues.length; i++)
								MainFrame.writeInLog("serialLink2RealValues["+ i + "] = " + serialLink2RealValues[i]);
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not20");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for serial link 2, default value used");

		// ask for the stop bits
		if( !stopBitsAddress.equals("") )
		{
			cmd = "AT" + stopBitsAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_stop_bits");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = stopBitsAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not8");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(stopBitsAddress.length()+1);
						pos = MainFrame.FindValue(val, stopBitsCodedValues);
						if( pos != -1 )
						{
							stopBitsDefault.setValue(stopBitsRealValues[pos]);
						}
						else
						{
							// bad value found
							String msg = res.getString("bit_rate_bad_value_")
								+ val + res.getString("_found_in_the_modem");
							for(int i=0; i<stopBitsRealValues.length; i++)
								MainFrame.writeInLog("stopBitsRealValues["+ i + "] = " + stopBitsRealValues[i]);
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not8");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for stop bits, default value used");

		// ask for telemetry client time
		if( !telemetryClientTimeAddress.equals("") )
		{
			cmd = "AT" + telemetryClientTimeAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_telemetry");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = telemetryClientTimeAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not")
						+ res.getString("telemetry_client_time");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(telemetryClientTimeAddress.length()+1);
						int valInt = Integer.parseInt(val);
						int valMin = Integer.parseInt(telemetryClientTimeValues[0]);
						int valMax = Integer.parseInt(telemetryClientTimeValues[1]);
						if( valInt >= valMin && valInt <= valMax )
						{
							telemetryClientTimeDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("telemetry_client_time1")
								+ val + res.getString("_found_in_the_modem_")
								+ telemetryClientTimeValues[1] + res.getString("and_")
								+ telemetryClientTimeValues[0];
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not")
							+ res.getString("telemetry_client_time");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for telemetry client time, default value used");

		// ask for telemetry server time
		if( !telemetrySrvTimeAddress.equals("") )
		{
			cmd = "AT" + telemetrySrvTimeAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_telemetry1");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = telemetrySrvTimeAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not")
						+ res.getString("telemetry_server_time");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(telemetrySrvTimeAddress.length()+1);
						int valInt = Integer.parseInt(val);
						int valMin = Integer.parseInt(telemetrySrvTimeValues[0]);
						int valMax = Integer.parseInt(telemetrySrvTimeValues[1]);
						if( valInt >= valMin && valInt <= valMax )
						{
							telemetrySrvTimeDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("telemetry_server_time1")
								+ val + res.getString("_found_in_the_modem_")
								+ telemetrySrvTimeValues[1] + res.getString("and_")
								+ telemetrySrvTimeValues[0];
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not")
							+ res.getString("telemetry_server_time");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for telemetry server time, default value used");

		// ask for the time out on serial
		if( !timeOutOnSerialAddress.equals("") )
		{
			cmd = "AT" + timeOutOnSerialAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_time_out");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = timeOutOnSerialAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not")
						+ res.getString("time_out_on_serial");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(timeOutOnSerialAddress.length()+1);
						int valInt = Integer.parseInt(val);
						int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
						int valMax = Integer.parseInt(timeOutOnSerialValues[1]);
						if( valInt >= valMin && valInt <= valMax )
						{
							timeOutOnSerialDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("time_out_on_serial1")
								+ val + res.getString("_found_in_the_modem_")
								+ timeOutOnSerialValues[1] + res.getString("and_")
								+ timeOutOnSerialValues[0];
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not")
							+ res.getString("time_out_on_serial");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for time out on serial, default value used");

		// ask for the transmission rate
		if( !transmissionRateAddress.equals("") )
		{
			cmd = "AT" + transmissionRateAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to2");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = transmissionRateAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not17");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(transmissionRateAddress.length()+1);
						pos = MainFrame.FindValue(val, transmissionRateCodedValues);
						if( pos != -1 )
						{
							transmissionRateDefault.setValue(transmissionRateRealValues[pos]);
						}
						else
						{
							// bad value found
							String msg = res.getString("transmission_rate_bad")
								+ val + res.getString("_found_in_the_modem");
							for(int i=0; i<transmissionRateRealValues.length; i++)
								MainFrame.writeInLog("transmissionRateRealValues["+ i + "] = " + transmissionRateRealValues[i]);
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not17");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for transmission rate, default value used");

		// the highest radio channel depends on the transmission rate
		String trVal = transmissionRateDefault.getValue();
		// The highest radio channel is derived from the transmission rate just read, so this must
		// stay after the transmission-rate query and before the radio-channel query. "20" gives
		// 10, "40" gives 9 and "full compatible" gives 8. Any other value only logs and leaves
		// radioChannelMax as it was, which is the empty string unless something set it earlier.
		if( trVal.equals("20") ) radioChannelMax = "10";
		else if( trVal.equals("40") ) radioChannelMax = "9";
		else if( trVal.equals("full compatible") ) radioChannelMax = "8";
		else MainFrame.writeInLog("MCV3 : Transmission rate '"+trVal+"' unknown");

		// ask for the radio channel
		if( !radioChannelAddress.equals("") )
		{
			cmd = "AT" + radioChannelAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_radio");
				String [] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
					javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
			else
			{
				String compar = radioChannelAddress + "=";
				if( answer.length() < compar.length() )
				{
					String msg = res.getString("The_modem_did_not7");
					String [] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
						javax.swing.JOptionPane.DEFAULT_OPTION,
						javax.swing.JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
				else
				{
					if( answer.substring(0, compar.length()).equals(compar) )
					{
						val = answer.substring(radioChannelAddress.length()+1);
						int valInt = Integer.parseInt(val);
						// Radio channel is accepted from 0 to radioChannelMax inclusive. With
						// transmission rate "40" the limit is 9, so "9" is kept and "10" is
						// rejected.
						int valMax = Integer.parseInt(radioChannelMax);
						if( valInt >= 0 && valInt <= valMax ) radioChannelDefault.setValue(val);
						else
						{
							// bad value found
							String msg = res.getString("radio_channel_bad")
								+ val + res.getString("_found_in_the_modem_")
								+ radioChannelMax + " )";
							String [] options = new String[1];
							options[0] = MainFrame.data.dialogWndAnswerValid[0];
							javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
								javax.swing.JOptionPane.DEFAULT_OPTION,
								javax.swing.JOptionPane.ERROR_MESSAGE,
								null, options, options[0]);
						}
					}
					else
					{
						// first part of the answer does not match
						String msg = res.getString("The_modem_did_not7");
						String [] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						javax.swing.JOptionPane.showOptionDialog(null,msg,getType(),
							javax.swing.JOptionPane.DEFAULT_OPTION,
							javax.swing.JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
					}
				}
			}
		}
		else MainFrame.writeInLog("No address given for radio channel, default value used");

		// update the byte from their fields

		updateByteFields();

		// reset to use the new parameters
		if( fromHayes )
		{
			// Sent only when fromHayes is set. An empty command is skipped with a warning, and a
			// missing reply is only logged, so init still returns true.
			String msg = mdmCfg.command.toOperatingModeMessage;
			if( msg.equals("") ) MainFrame.writeInLog("WARNING : register not tested nor used");
			else
			{
				String answer = port.handleMessage(msg, true, mdmCfg.timeOut.fromHayes, true);
				if( answer == null ) MainFrame.writeInLog("Warning - Reset mode not acknowledged");
			}
		}

		// close the port
		if( closePort )
		{
			// Closing is optional so that a caller can keep using the open port. A close error is
			// only logged.
			MainFrame.writeInLog("Close the port '" + port.name + "'");
			try {
				port.port.close();
			}
			catch(java.io.IOException e) {
				MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
			}

			MainFrame.buildConnectInfo();
		}

		// Reached after all queries whatever their outcome. Only the port open, the Hayes-entry
		// check and the version question can return false.
		return(true);
	}
}
