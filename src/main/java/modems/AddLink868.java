/*
 * Models one radio modem type for the configuration tool: each setting is kept as a keyed value,
 * plus the register address, allowed range or coded/real value tables used to read and write it.
 * Both constructors bind the object to its entry in MainFrame.data.modemArray and size the tables
 * through defaultInit, so that step must come before either init. init(File) parses a description
 * with a SAX handler bound to this object. init(boolean, boolean, boolean) opens the port, enters
 * command mode, reads version, serial number and every register that has an address, and keeps
 * values that pass their checks. The keyword methods give other code one lookup by key, and
 * setPeerDefaultConfig uses them to write defaults back.
 */
package modems;

import configure.ConfigAcquisition;
import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import ports.MtcPort;

import window.AddLink868Window;

/**
 * Holds the state of one modem of this type: current values in StringWithKey fields, register
 * addresses as plain strings, and value tables. Every keyword method compares a key against the
 * key of each StringWithKey field in turn, so the keys set on these fields are what ties the
 * tables, addresses and values together.
 */
public class AddLink868 extends MtcModem implements MtcModemInterface
{
	/**
	 * Message bundle for dialogs and some log text. It is chosen by MainFrame.data.bundleName, so
	 * the bundle "modems.<bundleName>" must exist before either constructor runs.
	 */
	private ResourceBundle res;
	
	/**
	 * Identity fields start at "???" so dialogs and toString show a placeholder until init reads
	 * the modem or a keyword setter fills them. version and serialNumber get fixed keys in both
	 * constructors; type keeps whatever key StringWithKey starts with.
	 */
	public StringWithKey type = new StringWithKey();
	public StringWithKey version = new StringWithKey();
	public StringWithKey serialNumber = new StringWithKey();
	/**
	 * frequencyDefault has no address field, so init never queries it; it is reachable only
	 * through getDataFromKeyword and setDataFromKeyword.
	 */
	public StringWithKey frequencyDefault = new StringWithKey();
	public String frequencyUnit = "";
	public StringWithKey bitRateDefault = new StringWithKey();
	/**
	 * For coded settings such as bit rate, RealValues and CodedValues are parallel arrays: the
	 * modem reports entry i of CodedValues and the user sees entry i of RealValues. The Address
	 * string is the register queried with "AT<address>?"; an empty address makes init skip that
	 * setting.
	 */
	public String bitRateAddress = "", bitRateRealValues[], bitRateCodedValues[];
	public StringWithKey dataBitsDefault = new StringWithKey();
	public String dataBitsAddress = "", dataBitsRealValues[], dataBitsCodedValues[];
	public StringWithKey stopBitsDefault = new StringWithKey();
	public String stopBitsAddress = "", stopBitsRealValues[], stopBitsCodedValues[];
	public StringWithKey parityDefault = new StringWithKey();
	public String parityAddress = "", parityRealValues[], parityCodedValues[];
	public StringWithKey flowControlDefault = new StringWithKey();
	public String flowControlAddress = "", flowControlRealValues[], flowControlCodedValues[];
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	/**
	 * Ranged settings keep a two-element Values array, with index 0 the lowest and index 1 the
	 * highest allowed value as numeric text; both bounds are inclusive in init and in
	 * checkValueFromKeyword.
	 */
	public String timeOutOnSerialAddress = "", timeOutOnSerialUnit = "", timeOutOnSerialValues[];
	public StringWithKey alarmBufferSizeDefault = new StringWithKey();
	public String alarmBufferSizeAddress = "", alarmBufferSizeValues[];
	public StringWithKey radioChannelDefault = new StringWithKey();
	/**
	 * radioChannelMax is an exclusive upper bound: channels 0 up to radioChannelMax minus one are
	 * accepted, so a value of "4" allows 0, 1, 2 and 3.
	 */
	public String radioChannelAddress = "", radioChannelMax = "";
	public StringWithKey durationCarrierDefault = new StringWithKey();
	/**
	 * durationCarrierUnit is the only unit preset here; frequencyUnit and timeOutOnSerialUnit
	 * start empty.
	 */
	public String durationCarrierAddress = "", durationCarrierValues[], durationCarrierUnit = "msec";
	public StringWithKey operatingModeDefault = new StringWithKey();
	public String operatingModeAddress = "", operatingModeRealValues[], operatingModeCodedValues[];
	public StringWithKey iterationNumberDefault = new StringWithKey();
	public String iterationNumberAddress = "", iterationNumberValues[];
	public StringWithKey networkNumberDefault = new StringWithKey();
	public String networkNumberAddress = "", networkNumberValues[];
	public StringWithKey clientIdDefault = new StringWithKey();
	public String clientIdAddress = "", clientIdValues[];
	public StringWithKey logicCfgDefault = new StringWithKey();
	public String logicCfgAddress = "", logicCfgValues[];
	public StringWithKey logicValDefault = new StringWithKey();
	public String logicValAddress = "", logicValValues[];
	public StringWithKey analogOut1Default = new StringWithKey();
	public String analogOut1Address = "", analogOut1Values[];
	public StringWithKey analogOut2Default = new StringWithKey();
	public String analogOut2Address = "", analogOut2Values[];
	public StringWithKey analogIn1Default = new StringWithKey();
	public String analogIn1Address = "", analogIn1Values[];
	public StringWithKey analogIn2Default = new StringWithKey();
	public String analogIn2Address = "", analogIn2Values[];
	/**
	 * defaultInit does not allocate these four arrays, so their getters return null until
	 * something assigns them.
	 */
	public ConfigAcquisition dataMasterToResetForAcquisition[], dataSlaveToResetForAcquisition[], dataClientToResetForAcquisition[], dataServerToResetForAcquisition[];
	/**
	 * Both arrays are allocated by defaultInit with valuesArraySize empty strings and are handed
	 * out by reference through their getters.
	 */
	public String dataToCopyFromMasterForAcquisition[], dataToCopyFromServerForAcquisition[];
	/**
	 * Peer and network operating settings: the key names a mode field, the default names the
	 * starting mode, and the modes arrays list the choices offered; getPeerOperatingModes and
	 * getNetworkOperatingModes build on the arrays.
	 */
	public String peerOperatingKey = "";
	public String peerOperatingDefault = "";
	public String peerOperatingModes[];
	public String networkOperatingKey = "";
	public String networkOperatingDefault = "";
	public String networkOperatingModes[];
	/**
	 * Each entry pairs a keyword with the default value that setPeerDefaultConfig writes to the
	 * modem when the current value differs.
	 */
	public StringWithKey peerDefaultConfigData[];
	public StringWithKey networkDefaultConfigData[];
	/**
	 * Three parallel arrays, sized by registersArraySize in defaultInit, holding a name, a value
	 * and a description per register slot.
	 */
	public String registersName[], registersValues[], registersDescription[];

	/**
	 * Builds the object for a live modem on port p. It looks up the configuration entry whose type
	 * is "B 868-tiny", takes the table sizes from it, and allocates all tables.
	 */
	public AddLink868(MtcPort p)
	{
		super(p);

		// The bundle must be loaded first, because the error dialog below reads its texts.
		res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
		type.setValue("???");
		version.setValue("???");
		version.setKey("- version -");
		serialNumber.setValue("???");
		serialNumber.setKey("- serial number -");

		// The loop leaves posInConfig at the matching entry, and getPosInConfig relies on it for
		// the rest of this object's life. With duplicate entries of the same type, the first one
		// wins.
		boolean found = false;
		for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; posInConfig++)
		{
			if (MainFrame.data.modemArray[posInConfig].type.equals("B 868-tiny"))
			{
				found = true;
				break;
			}
		}
		// Without a matching entry, the object cannot size its tables, so the program shows an
		// error and exits with status 8 instead of returning a half-built object.
		if (found == false)
		{
			String msg = res.getString("AddLink868_modem_type");
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, msg,
					res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
					options, options[0]);
			System.exit(8);
		}

		// Both sizes must be set before defaultInit, which allocates every per-value and
		// per-register array from them; a size of 0 yields empty arrays.
		valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
		registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;
		defaultInit();
	}

	/**
	 * Builds the object for a saved configuration file. The configuration entry is chosen by the
	 * file's extension rather than by type, and len is the file length used to decide whether the
	 * data must be saved.
	 */
	public AddLink868(String file, long len)
	{
		super(file);
		res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
		type.setValue("???");
		version.setValue("???");
		version.setKey("- version -");
		serialNumber.setValue("???");
		serialNumber.setKey("- serial number -");
		
		boolean found = false;
		// The extension is matched exactly against each entry's fileExtension; the first matching
		// entry wins, and no match ends the program with status 8 after a dialog.
		String currExtension = getExtension(file);
		for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; posInConfig++)
		{
			if (MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension))
			{
				found = true;
				break;
			}
		}
		if (found == false)
		{
			String msg = res.getString("modem_type_") +
				currExtension + res.getString("_not_declared_by_the") +
				res.getString("exit");
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, msg,
					res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
					options, options[0]);
			System.exit(8);
		}

		valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
		registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;

		// A non-empty file is taken as already saved; an empty one (len 0) is logged and flagged
		// so that its data will be written out.
		fileName = file;
		if (len != 0)
		{
			shallBeSaved = false;
		}
		else
		{
			MainFrame.writeInLog("the file is empty");
			shallBeSaved = true;
		}
		defaultInit();
	}
	
	/**
	 * Allocates every value table so later code can index and compare entries without null checks.
	 * Coded/real tables get valuesArraySize slots, ranged settings get a two-element [min, max]
	 * pair, and register tables get registersArraySize slots.
	 */
	private void defaultInit()
	{
		bitRateRealValues = new String[valuesArraySize];
		bitRateCodedValues = new String[valuesArraySize];
		dataBitsRealValues = new String[valuesArraySize];
		dataBitsCodedValues = new String[valuesArraySize];
		stopBitsRealValues = new String[valuesArraySize];
		stopBitsCodedValues = new String[valuesArraySize];
		parityRealValues = new String[valuesArraySize];
		parityCodedValues = new String[valuesArraySize];
		flowControlRealValues = new String[valuesArraySize];
		flowControlCodedValues = new String[valuesArraySize];
		operatingModeRealValues = new String[valuesArraySize];
		operatingModeCodedValues = new String[valuesArraySize];
		dataToCopyFromMasterForAcquisition = new String[valuesArraySize];
		dataToCopyFromServerForAcquisition = new String[valuesArraySize];
		peerOperatingModes = new String[valuesArraySize];
		networkOperatingModes = new String[valuesArraySize];

		// Filling with "" lets FindValue searches and equals calls in getPeerOperatingModes run
		// over unused slots without hitting null.
		for (int i = 0; i < valuesArraySize; i++)
		{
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
			operatingModeRealValues[i] = "";
			operatingModeCodedValues[i] = "";
			dataToCopyFromMasterForAcquisition[i] = "";
			dataToCopyFromServerForAcquisition[i] = "";
			peerOperatingModes[i] = "";
			networkOperatingModes[i] = "";
		}
		// These two-slot arrays hold the bounds read later as Integer.parseInt(x[0]) for the
		// minimum and x[1] for the maximum, so both slots must hold numeric text before init or
		// any range check runs.
		alarmBufferSizeValues = new String[2];
		timeOutOnSerialValues = new String[2];
		durationCarrierValues = new String[2];
		iterationNumberValues = new String[2];
		networkNumberValues = new String[2];
		clientIdValues = new String[2];
		logicCfgValues = new String[2];
		logicValValues = new String[2];
		analogIn1Values = new String[2];
		analogIn2Values = new String[2];
		analogOut1Values = new String[2];
		analogOut2Values = new String[2];
		for (int i = 0; i < 2; i++)
		{
			alarmBufferSizeValues[i] = "";
			timeOutOnSerialValues[i] = "";
			durationCarrierValues[i] = "";
			iterationNumberValues[i] = "";
			networkNumberValues[i] = "";
			clientIdValues[i] = "";
			logicCfgValues[i] = "";
			logicValValues[i] = "";
			analogIn1Values[i] = "";
			analogIn2Values[i] = "";
			analogOut1Values[i] = "";
			analogOut2Values[i] = "";
		}

		// Register tables are sized separately from value tables because the configuration entry
		// gives its own nb_max_registers.
		registersName = new String[registersArraySize];
		registersValues = new String[registersArraySize];
		registersDescription = new String[registersArraySize];
		for (int i = 0; i < registersArraySize; i++)
		{
			registersName[i] = "";
			registersValues[i] = "";
			registersDescription[i] = "";
		}

		// These two arrays are allocated with null entries. setPeerDefaultConfig reads the key of
		// every entry, so every slot must be filled before it runs.
		peerDefaultConfigData = new StringWithKey[valuesArraySize];
		networkDefaultConfigData = new StringWithKey[valuesArraySize];
	}

	/**
	 * Reads the modem's current settings into this object. Steps run in a fixed order: open the
	 * port if needed, optionally enter command mode, ask the version, query each register that has
	 * an address, derive dotted fields, optionally return to operating mode, and optionally close.
	 * Analog and logic port registers are strict: no answer or a wrong reply closes the port and
	 * returns false. The other registers only warn and keep their previous value.
	 */
	public boolean init(boolean toHayes, boolean fromHayes, boolean closePort)
	{
		String msg, cmd, answer, val = "";
		String options[];
		int begin = 0, pos = 0, timeOut;
    
		MainFrame.writeInLog("AddLink868::init");
    
		// initialize modems with :
		//      - modems.command.toHayesMessage
		//      - modems.askVersion (modems.command.askVersionMessage)

		// Open port if closed
		if (!port.port.isOpen())
		{
			// Opening happens only when the port is closed, so a caller that keeps the port open
			// between calls skips this step; a failure returns false before anything is sent.
			MainFrame.writeInLog("Open port " + port.name);
			try
			{
				port.port.open();
			} catch (IOException ie)
			{
				MainFrame.writeInLog("can not open port " + port.name);
				return false;
			}
			// buildConnectInfo is called after every open and every close of the port in this
			// class.
			MainFrame.buildConnectInfo();
		}

		// Set modem mode to Hayes
		ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];
		// With toHayes false, the caller must already have put the modem in command mode; the
		// queries below are sent as is.
		if (toHayes)
		{
			String toHayesCmd = mdmCfg.command.toHayesMessage;
			int toHayesTimeout = mdmCfg.timeOut.toHayes;
			MainFrame.writeInLog("To mode Hayes, send '" + toHayesCmd+ "' (timeout " + toHayesTimeout + ")");
			answer = port.handleMessage(toHayesCmd, false, toHayesTimeout, true);
			// No answer to the command-mode message closes the port, since nothing else can be
			// read, and reports failure.
			if (answer == null)
			{
				msg = res.getString("can_not_initialize");
				String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(),
						JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				// Close the port
				try
				{
					port.port.close();
				} catch (IOException ie)
				{
					MainFrame.writeInLog("Error in port.close : "	+ ie.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{
				// answer = '\r\n'.mdmCfg.ack[0]
				ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
				// The reply counts as an acknowledgement only if it starts with ack1 or ack2; an
				// empty acknowledgement string never matches, because longEnough requires a length
				// above zero. For example, with ack1 "OK", the reply "OK\r\n" is accepted.
				String ans1 = ans.ack1, ans2 = ans.ack2;
				boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
				boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
				boolean beginEq1 = false;
				boolean beginEq2 = false;

				if (longEnough1)
					beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
				if (longEnough2)
					beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

				// Any other reply closes the port and returns false, so later queries never run
				// against a modem that refused command mode.
				if ((beginEq1 == true) || (beginEq2 == true))
				{
					MainFrame.writeInLog("message received : '" + answer + res.getString("_initialization_done"));
				}
				else
				{
					MainFrame.writeInLog("The modem answered a problem");
							MainFrame.writeInLog("NO MANAGED YET : set connected = false");
							// Close the port
					try
					{
						port.port.close();
					} catch (IOException ie)
					{
						MainFrame.writeInLog("Error in port.close : "+ ie.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			}
		} // end toHayes

		// Ask version
		cmd = mdmCfg.command.askVersionMessage;
		// An empty version command skips both version and serial number reading, leaving them at
		// "???", and the register queries still run.
		if (cmd.equals(""))
		{
			MainFrame.writeInLog("Can not ask version");
		}
		else
		{
			// The version reply is expected to span several lines. The first line gives the
			// version and the third line gives the serial number; the second line is skipped.
			answer = port.handleMessage(cmd, true, mdmCfg.timeOut.version, true);
			if (answer == null)
			{
				msg = res.getString("no_answer_to_") + cmd + res.getString("_question");
				String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(),
						JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null,
						options1, options1[0]);
				// Close the port
				try
				{
					port.port.close();
				} catch (IOException ie)
				{
					MainFrame.writeInLog("Error in port.close : "+ ie.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			} else
			{
				// Compute the modem's version and S/R number

				int beginVersion = answer.indexOf(':');
				// The version reply is read as CR-terminated lines. For a first line "X: v", the
				// value starts two characters after the colon, giving "v". With no ':' on the
				// first line, the version is only logged.
				int posEnd = answer.indexOf(0x0d);
				String line;
				if (posEnd != -1)
					line = answer.substring(0, posEnd);
				else
					line = answer;
				if ((beginVersion != -1) && (line.length() >= beginVersion + 2))
					version.setValue( line.substring(beginVersion + 2));
				else
					MainFrame.writeInLog("Version not recognized : '" + line + "'");
				MainFrame.writeInLog("Version found '" + version.getValue() + "'");

				// posEnd + 2 steps over the CR and the character after it, so the remaining text
				// starts at the next line; Math.min keeps the index within the string when the CR
				// is the last character.
				if (posEnd != -1)
					answer = answer.substring(Math.min(posEnd + 2, answer.length()));

				// Finds the end of the second line. If it has no CR, there is no third line, so
				// the serial number is neither read nor logged and keeps its previous value.
				posEnd = answer.indexOf(0x0d);

				if (posEnd != -1)
				{
					// Worked example: for "A: 1\r\nB\r\nC: 2", the version is "1". answer then
					// becomes "B\r\nC: 2", this step drops "B\r\n" to leave "C: 2", and the serial
					// number read below is "2".
					answer = answer.substring(Math.min(posEnd + 2, answer.length()));
					posEnd = answer.indexOf(0x0d);

					if (posEnd != -1)
					{
						line = answer.substring(0, posEnd);
					} else
					{
						line = answer;
					}

					// The colon is searched in answer, which starts at the same character as line,
					// so the same index is valid in both when the colon lies on this line.
					int beginSerialNumber = answer.indexOf(':');
					// beginSerialNumber + 2 skips the colon and the space after it; the length
					// check stops substring from failing when the colon sits at the end of the
					// line.
					if ( (beginSerialNumber != -1)
							&& (line.length() >= beginSerialNumber + 2) )
					{
						String serie = line.substring(beginSerialNumber + 2);
						MainFrame.writeInLog("S/R number found : '" + serie + "'");
						serialNumber.setValue(serie);
					}
					else
					{
						MainFrame.writeInLog("S/R number not recognized : '" + line + "' does not contain ': [version]'");
					}
				}
			}
		}

		// Every register query below reuses the version time-out; no per-register time-out exists.
		timeOut = mdmCfg.timeOut.version;

		// Alarm buffer size
		if (! alarmBufferSizeAddress.equals(""))
		{
			// Each query has the form "AT" + address + "?". The reply must begin with the address
			// followed by "=", and the rest of the reply is the value; for address X and reply
			// "X=5", val is "5". Resetting val, begin and pos keeps one query's leftovers out of
			// the next.
			cmd = "AT" + alarmBufferSizeAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				msg = res.getString("no_answer_to_alarm");
				options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			}
			else
			{
				// Unlike the analog and logic queries, a missing or malformed reply here only
				// shows a warning, and init goes on with alarmBufferSizeDefault unchanged.
				String compar = alarmBufferSizeAddress + "=";
	
				// Checking the length first keeps substring from throwing on a reply shorter than
				// the expected prefix.
				if (answer.length() < compar.length())
				{
					msg = res.getString("The_modem_did_not") + res.getString("alarm_buffer_size") ;
					options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else if (answer.substring(0, compar.length()).equals(compar))
				{
					// answer = 'ATAddress=Value[_Mask]'
					val = answer.substring(alarmBufferSizeAddress.length() + 1);
	
					// Check if value is between alarmBufferSize[0] and alarmBufferSize[1]
					int valInt = Integer.parseInt(val);
					// Both bounds are parsed on every call, so alarmBufferSizeValues must hold
					// numeric text by now; the reply value must be numeric too.
					int valMin = Integer.parseInt(alarmBufferSizeValues[0]);
					int valMax = Integer.parseInt(alarmBufferSizeValues[1]);
	
					// Bounds are inclusive: with a range of 1 to 10, both 1 and 10 are stored,
					// while 11 shows an error dialog and the previous value stays.
					if ((valInt >= valMin) && (valInt <= valMax))
					{
						alarmBufferSizeDefault.setValue(val);
					}
					else
					{
						// The message lists the maximum before the minimum, matching the order of
						// the texts that surround them.
						msg = res.getString("alarm_buffer_size_bad") + val + res.getString("_found_in_the_modem_")
						+ alarmBufferSizeValues[1] + res.getString("and_") + alarmBufferSizeValues[0] + " )";
						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				}
				else
				{
					msg = res.getString("The_modem_did_not") + res.getString("alarm_buffer_size") ;
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(),
							JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null,
							options1, options1[0]);
				}
			}
		}
		else
		{
			MainFrame.writeInLog("No address given for alarm buffer size configuration, default value used");
		}

		// For AddLink868, Asynchronous analogIn inputs
		if (! analogIn1Address.equals(""))
		{
			// Analog input 1 is strict: a missing or malformed reply closes the port and returns
			// false, and the registers after it in this method are not read.
			cmd = "AT" + analogIn1Address + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				MainFrame.writeInLog("no answer to analog input EA1 request");
				// Close port
				try
				{
					port.port.close();
				} catch (IOException ie)
				{
					MainFrame.writeInLog("Error in port.close : "+ ie.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{
				//  answer ="ATAddress=Value"
				String compar = analogIn1Address + "=";
	
				// A reply shorter than compar is taken as a wrong answer.
				if ((answer.length() >= compar.length()) && answer.substring(0, compar.length()).equals(compar))
				{
					// An in-range value is stored; an out-of-range one only shows an error dialog
					// and does not stop init.
					val = answer.substring(analogIn1Address.length() + 1);
					// Check if value is between analogIn1Values[0] and analogIn1Values[1]
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(analogIn1Values[0]);
					int valMax = Integer.parseInt(analogIn1Values[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
						analogIn1Default.setValue(val);
					}
					else
					{
						msg = res.getString("analog_input_EA1_bad") + val + res.getString("_found_in_the_modem_")
						+ analogIn1Values[1] + res.getString("and_") + analogIn1Values[0] ;
						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				}
				else
				{
					MainFrame.writeInLog("The modem did not answer the analog in EA1 request");
					// Closes the port and rebuilds the connection info before returning false.
					try
					{
						port.port.close();
					} catch (IOException ie)
					{
						MainFrame.writeInLog("Error in port.close : "+ ie.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			} // end if (answer == null)
		}
		else
		{
			MainFrame.writeInLog("No address given for analog in EA1, default value used");
		}
		if (! analogIn2Address.equals(""))
		{
			// Same strict handling as analog input 1: failure to get a well-formed reply closes
			// the port and aborts init.
			cmd = "AT" + analogIn2Address + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				MainFrame.writeInLog("no answer to analog input EA2 request");
				//  Close port
				try
				{
					port.port.close();
				} catch (IOException ie)
				{
					MainFrame.writeInLog("Error in port.close : "+ ie.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{
				//  answer ="ATAddress=Value"
				String compar = analogIn2Address + "=";
	
				if ((answer.length() >= compar.length()) && answer.substring(0, compar.length()).equals(compar))
				{
					val = answer.substring(analogIn2Address.length() + 1);
	
					// Check if value is between analogIn2Values[0] and analogIn2Values[1]
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(analogIn2Values[0]);
					int valMax = Integer.parseInt(analogIn2Values[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
						analogIn2Default.setValue(val);
					}
					else
					{
						msg = res.getString("analog_input_EA2_bad") + val + res.getString("_found_in_the_modem_")
						+ analogIn2Values[1] + res.getString("and_") + analogIn2Values[0] ;
						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				}
				else
				{
					MainFrame.writeInLog("The modem did not answer the analog input EA2 request");
					try
					{
						port.port.close();
					} catch (IOException ie)
					{
						MainFrame.writeInLog("Error in port.close : "+ ie.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			} // end if (answer == null)
		}
		else
		{
			MainFrame.writeInLog("No address given for analog input EA2 value, default value used");
		}
		if (! analogOut1Address.equals(""))
		{
			// Analog output 1 follows the strict pattern: no answer or a wrong prefix closes the
			// port and returns false.
			cmd = "AT" + analogOut1Address + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				MainFrame.writeInLog("no answer to analog output SA1 request");
				// Close port
				try
				{
					port.port.close();
				} catch (IOException ie)
				{
					MainFrame.writeInLog("Error in port.close : "+ ie.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{
				//  answer ="ATAddress=Value"
				String compar = analogOut1Address + "=";
	
				if ((answer.length() >= compar.length()) && answer.substring(0, compar.length()).equals(compar))
				{
					val = answer.substring(analogOut1Address.length() + 1);
					// Check if value is between analogOut1Values[0] and analogOut1Values[1]
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(analogOut1Values[0]);
					int valMax = Integer.parseInt(analogOut1Values[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
						analogOut1Default.setValue(val);
					}
					else
					{
						msg = res.getString("analog_output_SA1_bad") + val + res.getString("_found_in_the_modem_")
						+ analogOut1Values[1] + res.getString("and_") + analogOut1Values[0] ;
						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				}
				else
				{
					MainFrame.writeInLog("The modem did not answer the analog" + "output SA1 request");
					try
					{
						port.port.close();
					} catch (IOException ie)
					{
						MainFrame.writeInLog("Error in port.close : "+ ie.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			} // end if (answer == null)
		}
		else
		{
			MainFrame.writeInLog("No address given for analog output EA1, default value used");
		}
		if (! analogOut2Address.equals(""))
		{
			// Last strict analog query; after it, the bit rate and the settings that follow go
			// back to warning only.
			cmd = "AT" + analogOut2Address + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				MainFrame.writeInLog("no answer to analog output SA2 request");
				// Close port
				try
				{
					port.port.close();
				} catch (IOException ie)
				{
					MainFrame.writeInLog("Error in port.close : "+ ie.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{
				//  answer ="ATAddress=Value"
				String compar = analogOut2Address + "=";
	
				if ((answer.length() >= compar.length()) && answer.substring(0, compar.length()).equals(compar))
				{
					val = answer.substring(analogOut2Address.length() + 1);
					// Check if value is between analogOut2Values[0] and analogOut2Values[1]
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(analogOut2Values[0]);
					int valMax = Integer.parseInt(analogOut2Values[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
						analogOut2Default.setValue(val);
					}
					else
					{
						msg = res.getString("analog_output_SA2_bad") + val + res.getString("_found_in_the_modem_")
						+ analogOut2Values[1] + res.getString("and_") + analogOut2Values[0] ;
						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				}
				else
				{
					MainFrame.writeInLog("The modem did not answer the analog output SA2 request");
					try
					{
						port.port.close();
					} catch (IOException ie)
					{
						MainFrame.writeInLog("Error in port.close : "+ ie.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			} // end if (answer == null)
		}
		else
		{
			MainFrame.writeInLog("No address given for analog output SA2 value, default value used");
		}

		// For AddLink868, configure the bit rate of the RS232
		if (! bitRateAddress.equals(""))
		{
			// Bit rate is a coded setting: the modem reports a code, which is turned into the
			// displayed value through the parallel coded and real arrays.
			cmd = "AT" + bitRateAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				msg = res.getString("no_answer_to_bit_rate");
				options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			}
			else
			{
				String compar = bitRateAddress + "=";

				if (answer.length() < compar.length())
				{
					msg = res.getString("The_modem_did_not1");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				} else if (answer.substring(0, compar.length()).equals(compar))
				{
					// answer = 'ATAddress=Value[_Mask]'
					val = answer.substring(bitRateAddress.length() + 1);
					// FindValue gives the index of the reported code in bitRateCodedValues, -1
					// when absent, and the same index selects the real value. For example, a code
					// found at index 2 stores bitRateRealValues[2].
					pos = MainFrame.FindValue(val, bitRateCodedValues);
					if (pos != -1)
					{
						bitRateDefault.setValue(bitRateRealValues[pos]);
					} else
					{
						msg = res.getString("bit_rate_bad_value_") + val + res.getString("_found_in_the_modem");
						// When the code is unknown, every real value is logged so the log shows
						// what was expected, and bitRateDefault keeps its previous value.
						for (int i = 0; i < bitRateRealValues.length; i++)
							MainFrame.writeInLog("bitRateRealValues[" + i + "] = " + bitRateRealValues[i]);

						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,	res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,	JOptionPane.ERROR_MESSAGE, null, options1, options1[0]);
					}
				}
				else
				{
					msg = res.getString("The_modem_did_not1");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				}
			}
		} else
		{	
			MainFrame.writeInLog("No address given for bit rate, default value used");
		}

		// clientIdAddress
		if (! clientIdAddress.equals(""))
		{
			// Client id is a ranged setting checked against clientIdValues; a failed or malformed
			// query only warns.
			cmd = "AT" + clientIdAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				msg = res.getString("no_answer_to_client_id");
				options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			}
			else
			{
				String compar = clientIdAddress + "=";
	
				if (answer.length() < compar.length())
				{
					msg = res.getString("The_modem_did_not") + res.getString("client_id_request") ;
					options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else if (answer.substring(0, compar.length()).equals(compar))
				{
					// answer ="ATAddress=Value"
					val = answer.substring(clientIdAddress.length() + 1);
	
					// Check if value is between clientIdValues[0] and clientIdValues[1]
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(clientIdValues[0]);
					int valMax = Integer.parseInt(clientIdValues[1]);
	
					if ((valInt >= valMin) && (valInt <= valMax))
					{
						clientIdDefault.setValue(val);
					}
					else
					{
						msg = res.getString("client_id_bad_value_") + val + res.getString("_found_in_the_modem_")
						+ clientIdValues[1] + res.getString("and_") + clientIdValues[0];
						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				}
				else
				{
					msg = res.getString("The_modem_did_not") + res.getString("client_id_request") ;
					options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		}
		else
		{
			MainFrame.writeInLog("No address given for client id, default value used");
		}
	
		// Configure data bits
		if (! dataBitsAddress.equals(""))
		{
			// Data bits use the same code-to-real mapping as the bit rate, through
			// dataBitsCodedValues and dataBitsRealValues.
			cmd = "AT" + dataBitsAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				msg = res.getString("no_answer_to_data_bits");
				String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
			} else
			{
				String compar = dataBitsAddress + "=";
	
				if (answer.length() < compar.length())
				{
					msg = res.getString("The_modem_did_not2");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				} else if (answer.substring(0, compar.length()).equals(compar))
				{
					// answer = 'ATaddress=Value[_Mask]'
					val = answer.substring(dataBitsAddress.length() + 1);
					// An index of -1 means the modem's code is not in the table; dataBitsDefault
					// then stays as it was.
					pos = MainFrame.FindValue(val, dataBitsCodedValues);
					if (pos != -1)
					{
						dataBitsDefault.setValue(dataBitsRealValues[pos]);
					} else
					{
						msg = res.getString("data_bits_bad_value_") + val + res.getString("_found_in_the_modem");
						for (int i = 0; i < dataBitsRealValues.length; i++)
							MainFrame.writeInLog("dataBitsRealValues[" + i + "] = " + dataBitsRealValues[i]);

						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				} else
				{
					msg = res.getString("The_modem_did_not2");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				}
			}
		} else
		{
			MainFrame.writeInLog("No address given for data bits, default value used");
		}
	
		// For AddLink868 : duration of carrier (in ms)
		if (! durationCarrierAddress.equals(""))
		{
			// Carrier duration is a ranged setting with inclusive bounds from
			// durationCarrierValues.
			cmd = "AT" + durationCarrierAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				msg = res.getString("no_answer_to_duration");
				options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			}
			else
			{
				String compar = durationCarrierAddress + "=";
	
				if (answer.length() < compar.length())
				{
					msg = res.getString("The_modem_did_not3");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				}
				else if (answer.substring(0, compar.length()).equals(compar))
				{
					// answer ="ATAddress=Value"
					val = answer.substring(durationCarrierAddress.length() + 1);
	    
					// Check if value is between durationCarrierValues[0] and durationCarrierValues[1]
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(durationCarrierValues[0]);
					int valMax = Integer.parseInt(durationCarrierValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
						durationCarrierDefault.setValue(val);
					}
					else
					{
						msg = res.getString("duration_carrier_bad") + val + res.getString("_found_in_the_modem_")
						+ durationCarrierValues[1] + res.getString("and_") + durationCarrierValues[0] + ")";
						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				}
				else
				{
					msg = res.getString("The_modem_did_not3");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				}
			}
		} else
		{
			MainFrame.writeInLog("No address given for duration carrier, default value used");
		}
	
		// Configure flow control
		if (! flowControlAddress.equals(""))
		{
			// Flow control uses the coded/real mapping; its result is later checked against the
			// port's own allowed values by updateInitSerialData.
			cmd = "AT" + flowControlAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				msg = res.getString("no_answer_to_flow");
				String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
			} else
			{
				String compar = flowControlAddress + "=";
	
				if (answer.length() < compar.length())
				{
					msg = res.getString("The_modem_did_not4");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				} else if (answer.substring(0, compar.length()).equals(compar))
				{
					// answer = 'ATaddress=Value[_Mask]'
					val = answer.substring(flowControlAddress.length() + 1);
					pos = MainFrame.FindValue(val, flowControlCodedValues);
					if (pos != -1)
					{
						flowControlDefault.setValue(flowControlRealValues[pos]);
					} else
					{
						msg = res.getString("flowControl_bad_value")+ val+ res.getString("_found_in_the_modem");
						for (int i = 0; i < flowControlRealValues.length; i++)
							MainFrame.writeInLog("flowControlRealValues[" + i + "] = " + flowControlRealValues[i]);

						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				} else
				{
					msg = res.getString("The_modem_did_not4");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				}
			}
		} else
		{
			MainFrame.writeInLog("No address given for flow control, default value used");
		}

		// For AddLink868, iteration number
		if (! iterationNumberAddress.equals(""))
		{
			// Iteration number is a ranged setting; any failure here only warns.
			cmd = "AT" + iterationNumberAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				msg = res.getString("no_answer_to_iteration");
				options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			}
			else
			{
				String compar = iterationNumberAddress + "=";
	
				if (answer.length() < compar.length())
				{
					msg = res.getString("The_modem_did_not") + res.getString("iteration_number") ;
					options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else if (answer.substring(0, compar.length()).equals(compar))
				{
					// answer ="ATAddress=Value"
					val = answer.substring(iterationNumberAddress.length() + 1);
	    
					// Check if value is between iterationNumberValues[0] and iterationNumberValues[1]
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(iterationNumberValues[0]);
					int valMax = Integer.parseInt(iterationNumberValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
						iterationNumberDefault.setValue(val);
					}
					else
					{
						msg = res.getString("iteration_number_bad") + val + res.getString("_found_in_the_modem_")
						+ iterationNumberValues[1] + res.getString("and_") + iterationNumberValues[0];
						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				}
				else
				{
					msg = res.getString("The_modem_did_not") + res.getString("iteration_number") ;
					options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		}
		else
		{
			MainFrame.writeInLog("No address given for iteration number, default value used");
		}

		// For AddLink868, logic port configuration
		if (! logicCfgAddress.equals("") )
		{
			// Logic port configuration is strict: no answer or a wrong prefix closes the port and
			// returns false.
			cmd = "AT" + logicCfgAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				MainFrame.writeInLog("no answer to logic port cfg request");
				// Close the port
				try
				{
					port.port.close();
				} catch (IOException ie)
				{
					MainFrame.writeInLog("Error in port.close : "+ ie.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{
				// answer ="ATAddress=Value"
				String compar = logicCfgAddress + "=";
	
				if ((answer.length() >= compar.length()) && answer.substring(0, compar.length()).equals(compar))
				{
					val = answer.substring(logicCfgAddress.length() + 1);
					// Check if value is between logicCfgValue[0] and logicCfgValue[1]
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(logicCfgValues[0]);
					int valMax = Integer.parseInt(logicCfgValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
						logicCfgDefault.setValue(val);
					}
					else
					{
						msg = res.getString("logic_port_cfg_bad") + val + res.getString("_found_in_the_modem_")
						+ logicCfgValues[1] + res.getString("and_") + logicCfgValues[0] ;
						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				}
				else
				{
					MainFrame.writeInLog("The modem did not answer the logic port configuration request");
					try
					{
						port.port.close();
					} catch (IOException ie)
					{
						MainFrame.writeInLog("Error in port.close : "+ ie.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			} // end if (answer == null)
		}
		else
		{
			MainFrame.writeInLog("No address given for logic port configuration, default value used");
		}

		// For AddLink868, logic port value
		if (! logicValAddress.equals("") )
		{
			// Logic port value is strict like its configuration query.
			cmd = 	"AT" + logicValAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				MainFrame.writeInLog("no answer to logic port value request");
				// Close the port
				try
				{
					port.port.close();
				} catch (IOException ie)
				{
					MainFrame.writeInLog("Error in port.close : "+ ie.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			else
			{
				// answer ="ATAddress=Value"
				String compar = logicValAddress + "=";
	
				if ((answer.length() >= compar.length()) && answer.substring(0, compar.length()).equals(compar))
				{
					val = answer.substring(logicValAddress.length() + 1);
	
					// Check if value is between logicValValue[0] and logicValValue[1]
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(logicValValues[0]);
					int valMax = Integer.parseInt(logicValValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
						logicValDefault.setValue(val);
					}
					else
					{
						msg = res.getString("logic_port_value_bad") + val + res.getString("_found_in_the_modem_")
						+ logicValValues[1] + res.getString("and_") + logicValValues[0] ;
						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				}
				else
				{
					MainFrame.writeInLog("The modem did not answer the logic port value request");
					try
					{
						port.port.close();
					} catch (IOException ie)
					{
						MainFrame.writeInLog("Error in port.close : "+ ie.getMessage());
					}
					MainFrame.buildConnectInfo();
					return false;
				}
			} // end if (answer == null)
		}
		else
		{
			MainFrame.writeInLog("No address given for logic port value, default value used");
		}
		// networkNumberAddress
		if (! networkNumberAddress.equals(""))
		{
			// Network number is ranged; the same array later gives getMaxNetworkId its upper
			// bound.
			cmd = "AT" + networkNumberAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				msg = res.getString("no_answer_to_network");
				options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			}
			else
			{
				String compar = networkNumberAddress + "=";
	
				if (answer.length() < compar.length())
				{
					msg = res.getString("The_modem_did_not") + res.getString("network_number") ;
					options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else if (answer.substring(0, compar.length()).equals(compar))
				{
					// answer ="ATAddress=Value"
					val = answer.substring(networkNumberAddress.length() + 1);
	
					// Check if value is between networkNumberValues[0] and networkNumberValues[1]
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(networkNumberValues[0]);
					int valMax = Integer.parseInt(networkNumberValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
						networkNumberDefault.setValue(val);
					}
					else
					{
						msg = res.getString("network_number_bad") + val + res.getString("_found_in_the_modem_")
						+ networkNumberValues[1] + res.getString("and_")
						+ networkNumberValues[0];
						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				}
				else
				{
					msg = res.getString("The_modem_did_not") + res.getString("network_number") ;
					options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		}
		else
		{
			MainFrame.writeInLog("No address given for network number, default value used");
		}
	
		// Configure operating mode
		if (! operatingModeAddress.equals(""))
		{
			// Operating mode is coded. The real value stored here drives isServer, isClient,
			// isMaster, isSlave and isAddressed, and the first slot of the arrays built by the
			// operating-mode getters.
			cmd = "AT" + operatingModeAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				msg = res.getString("no_answer_to_operating");
				String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
			} else
			{
				String compar = operatingModeAddress + "=";
	
				if (answer.length() < compar.length())
				{
					msg = res.getString("The_modem_did_not5");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				} else if (answer.substring(0, compar.length()).equals(compar))
				{
					// answer = 'ATaddress=Value[_Mask]'
					val = answer.substring(operatingModeAddress.length() + 1);
					// The stored text is the real mode name, not the modem's code, so the role
					// tests that search it for words work on names.
					pos = MainFrame.FindValue(val, operatingModeCodedValues);
					if (pos != -1)
					{
						operatingModeDefault.setValue(operatingModeRealValues[pos]);
					} else
					{
						msg = res.getString("operating_mode_bad") + val + res.getString("_found_in_the_modem");
						// This log line also shows each code next to its real value, which the
						// other coded settings do not.
						for (int i = 0; i < operatingModeRealValues.length; i++)
							MainFrame.writeInLog("operatingModeRealValues[" + i + "] = "+ operatingModeRealValues[i]+ " ("+ operatingModeCodedValues[i]+ ")");

						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				} else
				{
					msg = res.getString("The_modem_did_not5");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				}
			}
		} else
		{
			MainFrame.writeInLog("No address given for operating mode, default value used");
		}
	
		// Configure parity
		
		if (! parityAddress.equals(""))
		{
			// Parity is coded like the other serial settings.
			cmd = "AT" + parityAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				msg = res.getString("no_answer_to_parity");
				String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
			} else
			{
				String compar = parityAddress + "=";
	
				if (answer.length() < compar.length())
				{
					msg = res.getString("The_modem_did_not6");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				} else if (answer.substring(0, compar.length()).equals(compar))
				{
					// answer = 'ATAddress=Value[_Mask]'
					val = answer.substring(parityAddress.length() + 1);
					pos = MainFrame.FindValue(val, parityCodedValues);
					if (pos != -1)
					{
						parityDefault.setValue(parityRealValues[pos]);
					} else
					{
						msg = res.getString("parity_bad_value_") + val + res.getString("_found_in_the_modem");
						for (int i = 0; i < parityRealValues.length; i++)
							MainFrame.writeInLog("parityRealValues[" + i + "] = " + parityRealValues[i]);

						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,	res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,	JOptionPane.ERROR_MESSAGE, null, options1, options1[0]);
					}
				} else
				{
					msg = res.getString("The_modem_did_not6");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				}
			}
		} else
		{
			MainFrame.writeInLog("No address given for parity, default value used");
		}

		// radioChannelAddress
		if (! radioChannelAddress.equals(""))
		{
			// Radio channel has no two-element range; it is checked against 0 and radioChannelMax.
			cmd = "AT" + radioChannelAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				msg = res.getString("no_answer_to_radio");
				options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			}
			else
			{
				String compar = radioChannelAddress + "=";
	
				if (answer.length() < compar.length())
				{
					msg = res.getString("The_modem_did_not7");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				}
				else if (answer.substring(0, compar.length()).equals(compar))
				{
					// answer ="ATAddress=Value"
					val = answer.substring(radioChannelAddress.length() + 1);
	    
					// Check if value is between 0 and maxRadioChannel
					int valInt = Integer.parseInt(val);
					// Channels run from 0 to radioChannelMax excluded, with no separate minimum.
					int valMax = Integer.parseInt(radioChannelMax);
					// The upper bound is exclusive: with radioChannelMax "8", channels 0 to 7 are
					// stored and 8 is refused.
					if ((valInt >= 0) && (valInt < valMax))
					{
						radioChannelDefault.setValue(val);
					}
					else
					{
						msg = res.getString("radio_channel_bad") + val + res.getString("_found_in_the_modem_")
						+ radioChannelMax + " )";
						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				}
				else
				{
					msg = res.getString("The_modem_did_not7");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(),JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				}
			}
		} else
		{	
			MainFrame.writeInLog("No address given for radio channel, default value used");
		}

		// Configure stop bits
		
		if (! stopBitsAddress.equals(""))
		{
			// Stop bits are coded; the real value kept here is later checked against the port's
			// allowed values by updateInitSerialData.
			cmd = "AT" + stopBitsAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				msg = res.getString("no_answer_to_stop_bits");
				String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
			} else
			{
				String compar = stopBitsAddress + "=";
	
				if (answer.length() < compar.length())
				{
					msg = res.getString("The_modem_did_not8");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				} else if (answer.substring(0, compar.length()).equals(compar))
				{
					// answer = 'ATAddress=Value[_Mask]'
					val = answer.substring(stopBitsAddress.length() + 1);
					pos = MainFrame.FindValue(val, stopBitsCodedValues);
					if (pos != -1)
					{
						stopBitsDefault.setValue(stopBitsRealValues[pos]);
					} else
					{
						msg = res.getString("The_stop_bits_value_") + val + res.getString("_found_in_the_modem");
						for (int i = 0; i < stopBitsRealValues.length; i++)
							MainFrame.writeInLog("stopBitsRealValues[" + i + "] = "	+ stopBitsRealValues[i]);

						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				} else
				{
					msg = res.getString("The_modem_did_not8");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				}
			}
		} else
		{
			MainFrame.writeInLog("No address given for stop bits, default value used");
		}
	
		// Configure time-out on serial
		if (! timeOutOnSerialAddress.equals(""))
		{
			// Time-out on serial is ranged, and a failure only warns.
			cmd = "AT" + timeOutOnSerialAddress + "?";
			val = "";
			begin = 0; pos = 0;
	
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null)
			{
				msg = res.getString("no_answer_to_time_out");
				String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
			} else
			{
				String compar = timeOutOnSerialAddress + "=";
	
				if (answer.length() < compar.length())
				{
					msg = res.getString("The_modem_did_not") + res.getString("time_out_on_serial") ;
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				} else if (answer.substring(0, compar.length()).equals(compar))
				{
					// answer = 'ATAddress=Value[_Mask]'
					val = answer.substring(timeOutOnSerialAddress.length() + 1);
	    
					// Check if value is between serialTimeOut[0] and serialTimeOut[1]
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
					int valMax = Integer.parseInt(timeOutOnSerialValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
						timeOutOnSerialDefault.setValue(val);
					} else
					{
						msg = res.getString("time_out_on_serial1") + val + res.getString("_found_in_the_modem_")
						+ timeOutOnSerialValues[1] + res.getString("and_")
						+ timeOutOnSerialValues[0];
						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options1,
								options1[0]);
					}
				} else
				{
					msg = res.getString("The_modem_did_not") + res.getString("time_out_on_serial") ;
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				}
			}
		} else
		{
			MainFrame.writeInLog("No address given for time out on serial, default value used");
		}
		// Runs after every register has been read, because dotted fields are derived from the
		// value of their base register.
		updateByteFields();

		// Set modem back to operating mode
		if (fromHayes)
		{
			// Do not care about answer
			cmd = mdmCfg.command.toOperatingModeMessage;

			// An empty return command leaves the modem in command mode and only logs a warning.
			if (cmd.equals(""))
			{
				MainFrame.writeInLog("WARNING : register not tested nor used");
			}
			else
			{
				// A missing answer only shows a warning; init still succeeds, because all values
				// were already read.
				answer = port.handleMessage(cmd, true, mdmCfg.timeOut.fromHayes, true);
				if (answer == null)
				{
					msg = res.getString("Warning_Reset_mode");
					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
				}
			}
		}

		// Close port if demanded
		if (closePort)
		{
			// Closing is optional so that a caller can send further commands on the same open
			// port.
			MainFrame.writeInLog("Close the port '" + port.name + "'");
			try
			{
				port.port.close();
			} catch (IOException ie)
			{
				MainFrame.writeInLog("Error closing port '" + port.name
						+ "' : " + ie.getMessage());
			}
			MainFrame.buildConnectInfo();
		}

		// true means the command-mode exchange and the strict queries succeeded; values of lenient
		// queries may still be the previous ones.
		return true;
	}

	/**
	 * Loads this modem's settings from a description file. It installs a content handler built for
	 * this object on the shared MainFrame.parser, with this object as error handler, then parses.
	 * It returns false on a missing file or I/O error and ends the program on a SAX error.
	 */
	public boolean init(File file)
	{
		ParseAddLink868Config handler = new ParseAddLink868Config(this);
    
		// MainFrame.parser is shared, so its handlers are replaced here on each call, and a later
		// parse by other code must install its own.
		MainFrame.parser.setContentHandler(handler);
		MainFrame.parser.setErrorHandler(this);

		FileReader reader = null;
		try
		{
			reader = new FileReader(file.getAbsolutePath());
		} catch (FileNotFoundException e)
		{
			MainFrame.writeInLog("error creating FileReader");
			return false;
		}

		// InputSource wraps the reader so the SAX parser reads characters from the file.
		InputSource src = new InputSource(reader);

		try
		{
			MainFrame.parser.parse(src);
		} catch (IOException e)
		{
			MainFrame.writeInLog("IO error in parse : " + e.getMessage());
			return false;
		} catch (SAXException err1)
		{
			String msg = res.getString("SAX_error_in") + err1.getMessage() + res.getString("_so_exit");
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION")
				,JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
			// A malformed description ends the program with status 3 after the dialog, so no
			// partly filled modem survives.
			System.exit(3);
		}

		// Assume there is only one serial port : com
		if (port == null)
		{
			port = new MtcPort("COM");
			
			// These are reference assignments: the new port and this modem share the same
			// StringWithKey objects and arrays, so a later setValue on either side is seen by
			// both.
			port.bitRateDefault = bitRateDefault;
			port.bitRateValues = bitRateRealValues;
			port.dataBitsDefault = dataBitsDefault;
			port.dataBitsValues = dataBitsRealValues;
			port.flowControlDefault = flowControlDefault;
			port.flowControlValues = flowControlRealValues;
			port.parityDefault = parityDefault;
			port.parityValues = parityRealValues;
			port.stopBitsDefault = stopBitsDefault;
			port.stopBitsValues = stopBitsRealValues;
			
		}
		return true;
	}

	/**
	 * Sends the command-mode message, then the reset command, and waits for the modem to restart.
	 * The whole sequence holds this object's lock, so two resets on the same object cannot
	 * interleave. It returns false as soon as either command fails.
	 */
	public boolean setModemReset()
	{
		synchronized (this)
		{
			ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
			int iTimeOutHayes = mdmCfg.timeOut.hayes;
			
			String szHayesCmd = mdmCfg.command.toHayesMessage;
			String szResetModem = mdmCfg.command.resetModemMessage;

			// The Hayes time-out bounds both commands; the reset is sent only after command mode
			// is confirmed.
			if (port.setSpecificRegister(true, szHayesCmd, false, iTimeOutHayes, true, false) == false)
			{
				return false;
			}

			if (port.setSpecificRegister(false, szResetModem, true, iTimeOutHayes, true, true) == false)
			{
				return false;
			}

			// wait releases the lock while it pauses for the fromHayes time-out in milliseconds;
			// an interrupt or a missing monitor ends the pause early and is ignored, and true is
			// still returned. A time-out of 0 makes wait block until notified.
			int iWaitReset = mdmCfg.timeOut.fromHayes;
			try
			{
				wait(iWaitReset);
			} catch (InterruptedException ie)
			{
			} catch (IllegalMonitorStateException ee)
			{
			}
			return true;
		}
	}

	/**
	 * Copies the modem's stop bits and flow control values to the port and reconfigures it. Each
	 * value must appear among the port's allowed values; otherwise the program shows an error and
	 * exits with status 9.
	 */
	public void updateInitSerialData()
	{
		// first check if flowControl and stopBits are correct for MtcPort port's
		// and update MtcPort port
    
		// Check stop bits
		int pos = MainFrame.FindValue(stopBitsDefault.getValue(), getPort().stopBitsValues);
    
		// FindValue returns -1 when the modem's value is not among the port's values, and that is
		// treated as fatal, not skipped.
		if (pos == -1) 
		{
			String msg = res.getString("The_stop_bits_value_") + stopBitsDefault.getValue() + res.getString("_got_in_the")
				+ res.getString("is_not_allowed_on") + getPort().name + res.getString("_so_exit");
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, msg,res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
			// Exit code 9 marks a serial setting the port cannot take, and the same code is used
			// for flow control below.
			System.exit(9);
		}
		else
			getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());
    
		// Check flow control
		pos = MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues);
    
		if (pos == -1)
		{
			String msg = res.getString("The_flow_control") + flowControlDefault.getValue() + res.getString("_got_in_the_AddLink")
				+ res.getString("is_not_allowed_on") + getPort().name + res.getString("_so_exit");
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, msg,res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
			System.exit(9);
		}
		else
			getPort().flowControlDefault.setValue(flowControlDefault.getValue());
    
		// Update the serial port
		getPort().updateSerialPort();
	}

	/** GETTER and SETTER functions **/
	public String getFileName()
	{
		return fileName;
	}
	public void setFileName(String f)
	{
		fileName = f;
	}
	public MtcPort getPort()
	{
		return port;
	}
	public void setPort(MtcPort p)
	{
		port = p;
	}
	/**
	 * posInConfig indexes MainFrame.data.modemArray and is set by the constructors' search loops.
	 */
	public int getPosInConfig()
	{
		return posInConfig;
	}
	public void setPosInConfig(int i)
	{
		posInConfig = i;
	}
	/**
	 * Also serves as the title of every warning dialog in init, so it reads "???" unless a type
	 * was set.
	 */
	public String getType()
	{
		return type.getValue();
	}
	public void setType(String t)
	{
		type.setValue(t);
	}

	/**
	 * These key getters let setPeerDefaultConfig spot serial settings by key and mirror them onto
	 * the port.
	 */
	public String getBitRateKey()
	{
		return bitRateDefault.getKey();
	}

	public String getDataBitsKey()
	{
		return dataBitsDefault.getKey();
	}

	public String getStopBitsKey()
	{
		return stopBitsDefault.getKey();
	}

	public String getParityKey()
	{
		return parityDefault.getKey();
	}

	public String getFlowControlKey()
	{
		return flowControlDefault.getKey();
	}

	/**
	 * Returns the peer modes with one extra slot in front that holds the current mode when it is
	 * among them, and null otherwise. For modes ["a","b"] and current mode "b", the result is
	 * ["b","a","b"]. If the same name occurs twice, the later match sets slot 0, which gives the
	 * same text.
	 */
	public String[] getPeerOperatingModes()
	{
		// Every entry of peerOperatingModes must be non-null for the equals call below;
		// defaultInit fills them with "".
		String tab[] = new String[peerOperatingModes.length + 1]; 

		for (int i = 1 ; i < tab.length ; i++)
		{
			tab[i] = peerOperatingModes[i-1];
			if (tab[i].equals(operatingModeDefault.getValue()))
				tab[0] = tab[i];
		}
	
		return tab;
	}

	/**
	 * Same layout as getPeerOperatingModes over networkOperatingModes; setting slot 0 to null only
	 * makes explicit the default that Java already gives.
	 */
	public String[] getNetworkOperatingModes()
	{
		String tab[] = new String[networkOperatingModes.length + 1]; 

		tab[0] = null;
	
		for (int i = 1 ; i < tab.length ; i++)
		{
			tab[i] = networkOperatingModes[i-1];
			if (tab[i].equals(operatingModeDefault.getValue()))
				tab[0] = tab[i];
		}

		return tab;
	}


	public int[] getScanning(String scan)
	{
		/** Not used : return null */
		return null;
	}

	/**
	 * Prefers the configured Hayes message and falls back to toHayesRegister when the message is
	 * empty.
	 */
	public String getHayesCommand()
	{
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		String resu = modemCfg.command.toHayesMessage;
		if (resu.equals(""))
			resu = modemCfg.command.toHayesRegister;
		return resu;
	}
	
	/**
	 * Role tests look for a word anywhere in the lower-cased current mode name, so a name such as
	 * "Server A" counts as a server; a name holding two role words passes both tests.
	 */
	public boolean isServer()
	{
		String resu = operatingModeDefault.getValue();
		return (resu.toLowerCase().indexOf("server") != -1);
	}

	public boolean isClient()
	{
		String resu = operatingModeDefault.getValue();
		return (resu.toLowerCase().indexOf("client") != -1);
	}

	public boolean shallAddHeader()
	{
		return false;
	}

	public boolean isMaster()
	{
		String resu = operatingModeDefault.getValue();
		return (resu.toLowerCase().indexOf("master") != -1);
	}

	public boolean isSlave()
	{
		String resu = operatingModeDefault.getValue();
		return (resu.toLowerCase().indexOf("slave") != -1);
	}

	/**
	* return -1 if the modem is not "addressed" or the client Id
	*/
	public int isAddressed()
	{
		// Only modes whose name contains "addressed" report a client id; every other mode, and a
		// client id that is not an integer, give -1.
		String resu = operatingModeDefault.getValue();
		int clientId = -1;
		if (resu.toLowerCase().indexOf("addressed") != -1)
		{
			try
			{
				clientId = Integer.parseInt(clientIdDefault.getValue());
			}
			catch (Exception ee)
			{
				MainFrame.writeInLog("Can not return int from string '"+clientIdDefault.getValue()+"'");
				clientId = -1;
			}
		}
		return clientId;
	}


	/**
	 * Returns the number of channels, the exclusive upper bound, or 0 when radioChannelMax is not
	 * an integer.
	 */
	public int getNbChannel()
	{
		int resu = 0;
		try
		{
			resu = Integer.parseInt(radioChannelMax);
		}
		catch (Exception e)
		{
			MainFrame.writeInLog("Can not convert '" + radioChannelMax	+ "' into an integer");
		}
		return resu;
	}

	public StringWithKey getCurrentMode()
	{
		return operatingModeDefault;
	}

	public StringWithKey getCurrentChannel()
	{
		return radioChannelDefault;
	}

	public StringWithKey getCurrentCompatibility()
	{
		/** Return null : not used in AddLink */
		return null;
	}
	
	public StringWithKey getCurrentTransmissionRate()
	{
		/** Return null : not used in AddLink modem */
		return null;
	}
	
	public StringWithKey getNetworkId()
	{
		return networkNumberDefault;
	}

	/**
	 * Upper bound of the network number range, or -1 when it cannot be parsed.
	 */
	public int getMaxNetworkId()
	{
		int resu = -1;
		try
		{
			resu = Integer.parseInt(networkNumberValues[1]);
		}
		catch (Exception eee)
		{
		}
		return resu;
	}

	/**
	 * Fixed -1 for this modem, as are getMaxClientCount and getClientIdFromMsg.
	 */
	public int getMaxClientId()
	{
		return -1;
	}

	/**
	 * Upper bound of the client id range, read as the highest address; -1 when it cannot be
	 * parsed.
	 */
	public int getMaxAddressedId()
	{
		int resu = -1;
		try
		{
			resu = Integer.parseInt(clientIdValues[1]);
		}
		catch (Exception eee)
		{
		}
		return resu;
	}

	public int getMaxClientCount()
	{
		return -1;
	}


	public String getClientIdKey()
	{
		return clientIdDefault.getKey();
	}

	public String getPeerDefaultMode()
	{
		return peerOperatingDefault;
	}

	public String getNetworkDefaultMode()
	{
		return networkOperatingDefault;
	}

	/**
	 * Reads networkMark from the modem's configuration entry on each call.
	 */
	public String getNetworkChar()
	{
		return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
	}

	/**
	 * Always 0 for this modem type.
	 */
	public int getDefaultDest()
	{
		return 0;
	}

	public String getClientId()
	{
		return clientIdDefault.getValue();
	}
	
	public int getClientIdFromMsg(String message)
	{
		return -1;
	}

	public String getClientQuantity()
	{
		return null;
	}

	/**
	 * The four acquisition getters return the arrays themselves, so callers see and share the same
	 * objects.
	 */
	public ConfigAcquisition[] getDataMasterToResetForAcquisition()
	{
		return dataMasterToResetForAcquisition;
	}

	public ConfigAcquisition[] getDataSlaveToResetForAcquisition()
	{
		return dataSlaveToResetForAcquisition;
	}

	public String[] getMasterDataToCopyForAcquisition()
	{
		return dataToCopyFromMasterForAcquisition;
	}

	public String[] getServerDataToCopyForAcquisition()
	{
		return dataToCopyFromServerForAcquisition;
	}

	public ConfigAcquisition[] getDataClientToResetForAcquisition()
	{
		return dataClientToResetForAcquisition;
	}

	public ConfigAcquisition[] getDataServerToResetForAcquisition()
	{
		return dataServerToResetForAcquisition;
	}

	/**
	 * Derives values for dotted addresses of the form "base.mask". For each one it takes the whole
	 * value of the base register, keeps the bits under the mask, shifts them down to bit 0, and
	 * stores either the matching real value or the raw number. Entries whose whole value cannot be
	 * found as an integer, directly or through the coded lookup, are logged and skipped.
	 */
	public void updateByteFields()
	{
		String dotAddresses[] = getDotAddresses();
		String dotAddr, addr, valStr;
		int wholeVal, byteMask, dotPos, coded, pos;
		String codedArray[];
		String realArray[];

		// Each dotted address must contain a ".", since dotPos is used for the split without a
		// check; getDotAddresses returns only such addresses.
		for (int i = 0 ; i < dotAddresses.length ; i++)
		{
			dotAddr = dotAddresses[i];
			dotPos = dotAddr.indexOf(".");
			addr = dotAddr.substring(0, dotPos);
			
			// Find the Whole value of the address
			valStr = getValueFromAddress(addr);
			
			try
			{
				// A numeric stored value is used directly; otherwise the value is treated as a
				// real value and turned into its code before parsing.
				wholeVal = Integer.parseInt(valStr);
			}
			catch (Exception eee)
			{
				valStr = getCodedValueFromAddress(addr, valStr);
				try
				{
					wholeVal = Integer.parseInt(valStr);
				}
				catch (Exception ee)
				{
					MainFrame.writeInLog("Can not find a real or a coded value");
					continue;
				}
			}

			// Find the mask of the dotted byte
			byteMask = Integer.parseInt(dotAddr.substring(dotPos+1));

			// the coded value of the dotted byte is :
			coded = wholeVal & byteMask;

			// shift the masked value right until the lowest bit of the mask is reached
			while ((byteMask % 2) == 0)
			{
				// Dividing the mask and the value together shifts both right until the mask's
				// lowest set bit reaches bit 0. For example, with whole value 13 and mask 12, 13 &
				// 12 gives 12; two halvings bring the mask to 3 and the value to 3.
				byteMask /= 2;
				coded /= 2;
			}

			// coded is the coded value
			
			// Find the real value of the byte => need the arrayValues...
			codedArray = getCodedValuesFromAddress(dotAddr);
			// The real table may be null, in which case the raw shifted number is stored as is.
			realArray = getRealValuesFromAddress(dotAddr);

			// find the coded value in the codedArray
			if (realArray != null)
			{
				// The shifted number is searched as text among the codes; a hit stores the real
				// value at the same index, and a miss stores the number itself.
				pos = MainFrame.FindValue(""+coded, codedArray);
				if (pos != -1)
					setValueFromAddress(dotAddr, realArray[pos]);
				else
					setValueFromAddress(dotAddr, ""+coded);
			}
			else
				setValueFromAddress(dotAddr, ""+coded);
		} // for (int i = ...
	}


	/**
	 * Collects the addresses that contain a "." into a buffer of 100 slots, then copies the used
	 * part into an exact-size array. Only the alarm buffer size address is tested, so the result
	 * has zero or one entry.
	 */
	public String[] getDotAddresses()
	{
		String addr[] = new String[100];
		int posAddr = 0;
		int pos = 0;
		String[] resArray;

		pos = alarmBufferSizeAddress.indexOf(".");
		if (pos != -1)
		{
			addr[posAddr] = alarmBufferSizeAddress;
			posAddr++;
		}

		// Copying to posAddr slots means callers get no trailing nulls and can loop over the
		// length.
		resArray = new String[posAddr];
		for (int i = 0 ; i < posAddr ; i++)
			resArray[i] = addr[i];

		return resArray;
	}

	public String getValueFromAddress(String addr)
	{
		return null;
	}

	public String getCodedValueFromAddress(String addr, String realValue)
	{
		return null;
	}

	public String[] getRealValuesFromAddress(String addr)
	{
		return null;
	}

	public String[] getCodedValuesFromAddress(String addr)
	{
		return null;
	}

	public void setValueFromAddress(String addr, String realVal)
	{
	}

	/**
	 * Opens this modem's window on the desktop, sized and coloured from its configuration entry,
	 * with global defaults where the entry is blank. willBeSaved is passed to the window as its
	 * shallBePutInTree flag.
	 */
	public void createModemWindow(MainFrame frm, String title, boolean willBeSaved)
	{
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];

		// 1 - Create the modem window
		AddLink868Window wnd 
				= new AddLink868Window(frm, frm.windowDesk, title, modemCfg.icon, this);
		wnd.shallBePutInTree = willBeSaved;
		wnd.setVisible(true);

		// Geometry comes from the configuration entry unless both height and width are 0; then all
		// four values come from the global modem window defaults, so a single zero dimension is
		// kept as is.
		int x = modemCfg.coord_X;
		int y = modemCfg.coord_Y;
		int height = modemCfg.height;
		int width = modemCfg.width;

		if ((height == 0) && (width == 0))
		{
			x = MainFrame.data.modemWndX;
			y = MainFrame.data.modemWndY;
			height = MainFrame.data.modemWndHeight;
			width = MainFrame.data.modemWndWidth;
		}

		// An empty colour string falls back to the global modem colours; toColor also gets a named
		// fallback colour as its second argument.
		String bckColor = modemCfg.backgroundColor;
		if (bckColor.equals(""))
			bckColor = MainFrame.data.colorModemBackground;
		String forColor = modemCfg.foregroundColor;
		if (forColor.equals(""))
			forColor = MainFrame.data.colorModemForeground;
		
		// The window is shifted down by the desktop toolbar height so y counts from below the
		// toolbar; note the call passes height before width.
		wnd.init(x, y + MainFrame.data.desktopToolBarHeight, height, width
				,MainFrame.toColor(bckColor, "win.3d.backgroundColor")
				,MainFrame.toColor(forColor, "win.3d.lightColor"));

		// 2 - Add the modem to the desktop
		frm.windowDesk.add(wnd, new Integer(1));

		// 3 - Put the window in the window list
		frm.putInWindowList(wnd);
	}

	/**
	* Return the value from the keyword
	* Return null if this keyword is not defined.
	*/
	public String getDataFromKeyword(String keyword)
	{
		// Keys are compared in a fixed order and the first field whose key equals the keyword
		// wins, so if two fields shared a key the later one would be unreachable. An unknown
		// keyword is logged and gives null.
		if (keyword.equals(alarmBufferSizeDefault.getKey()))
			return alarmBufferSizeDefault.getValue();
		else if (keyword.equals(analogIn1Default.getKey()))
			return analogIn1Default.getValue();
		else if (keyword.equals(analogIn2Default.getKey()))
			return analogIn2Default.getValue();
		else if (keyword.equals(analogOut1Default.getKey()))
			return analogOut1Default.getValue();
		else if (keyword.equals(analogOut2Default.getKey()))
			return analogOut2Default.getValue();
		else if (keyword.equals(bitRateDefault.getKey()))
			return bitRateDefault.getValue();
		else if (keyword.equals(clientIdDefault.getKey()))
			return clientIdDefault.getValue();
		else if (keyword.equals(dataBitsDefault.getKey()))
			return dataBitsDefault.getValue();
		else if (keyword.equals(durationCarrierDefault.getKey()))
			return durationCarrierDefault.getValue();
		else if (keyword.equals(flowControlDefault.getKey()))
			return flowControlDefault.getValue();
		else if (keyword.equals(frequencyDefault.getKey()))
			return frequencyDefault.getValue();
		else if (keyword.equals(iterationNumberDefault.getKey()))
			return iterationNumberDefault.getValue();
		else if (keyword.equals(logicCfgDefault.getKey()))
			return logicCfgDefault.getValue();
		else if (keyword.equals(logicValDefault.getKey()))
			return logicValDefault.getValue();
		else if (keyword.equals(networkNumberDefault.getKey()))
			return networkNumberDefault.getValue();
		else if (keyword.equals(operatingModeDefault.getKey()))
			return operatingModeDefault.getValue();
		else if (keyword.equals(parityDefault.getKey()))
			return parityDefault.getValue();
		else if (keyword.equals(radioChannelDefault.getKey()))
			return radioChannelDefault.getValue();
		else if (keyword.equals(serialNumber.getKey()))
			return serialNumber.getValue();
		else if (keyword.equals(stopBitsDefault.getKey()))
			return stopBitsDefault.getValue();
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return timeOutOnSerialDefault.getValue();
		else if (keyword.equals(type.getKey()))
			return type.getValue();
		else if (keyword.equals(version.getKey()))
			return version.getValue();
		else
		{
			MainFrame.writeInLog("AddLink868::getDataFromKeyword - key '"+keyword+"' not found in AddLink868 modem");
			return null;
		}
	}

	/**
	* Set the value from the keyword
	*/
	public void setDataFromKeyword(String keyword, String data)
	{
		// Uses the same key order as getDataFromKeyword; an unknown keyword is only logged and
		// nothing changes. No range or table check is done here.
		if (keyword.equals(alarmBufferSizeDefault.getKey()))
			alarmBufferSizeDefault.setValue(data);
		else if (keyword.equals(analogIn1Default.getKey()))
			analogIn1Default.setValue(data);
		else if (keyword.equals(analogIn2Default.getKey()))
			analogIn2Default.setValue(data);
		else if (keyword.equals(analogOut1Default.getKey()))
			analogOut1Default.setValue(data);
		else if (keyword.equals(analogOut2Default.getKey()))
			analogOut2Default.setValue(data);
		else if (keyword.equals(bitRateDefault.getKey()))
			bitRateDefault.setValue(data);
		else if (keyword.equals(clientIdDefault.getKey()))
			clientIdDefault.setValue(data);
		else if (keyword.equals(dataBitsDefault.getKey()))
			dataBitsDefault.setValue(data);
		else if (keyword.equals(durationCarrierDefault.getKey()))
			durationCarrierDefault.setValue(data);
		else if (keyword.equals(flowControlDefault.getKey()))
			flowControlDefault.setValue(data);
		else if (keyword.equals(frequencyDefault.getKey()))
			frequencyDefault.setValue(data);
		else if (keyword.equals(iterationNumberDefault.getKey()))
			iterationNumberDefault.setValue(data);
		else if (keyword.equals(logicCfgDefault.getKey()))
			logicCfgDefault.setValue(data);
		else if (keyword.equals(logicValDefault.getKey()))
			logicValDefault.setValue(data);
		else if (keyword.equals(networkNumberDefault.getKey()))
			networkNumberDefault.setValue(data);
		else if (keyword.equals(operatingModeDefault.getKey()))
			operatingModeDefault.setValue(data);
		else if (keyword.equals(parityDefault.getKey()))
			parityDefault.setValue(data);
		else if (keyword.equals(radioChannelDefault.getKey()))
			radioChannelDefault.setValue(data);
		else if (keyword.equals(serialNumber.getKey()))
			serialNumber.setValue(data);
		else if (keyword.equals(stopBitsDefault.getKey()))
			stopBitsDefault.setValue(data);
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
			timeOutOnSerialDefault.setValue(data);
		else if (keyword.equals(type.getKey()))
			type.setValue(data);
		else if (keyword.equals(version.getKey()))
			version.setValue(data);
		else
		{
			MainFrame.writeInLog("AddLink868::setDataFromKeyword - key '"+keyword+"' not found in AddLink868 modem");
		}
	}

	/**
	* Return array of possible values to be assigned to the keyword
	* Return null if this keyword is not defined.
	*/
	public String[] getValuesFromKeyword(String keyword)
	{
		// Returns the choices for a keyword: the [min, max] pair for ranged settings, the real
		// value table for coded ones, and a generated list for the radio channel. Arrays are
		// returned by reference, so changing them changes this modem's tables. Identity keys and
		// unknown keys give null.
		String[] array;
		int tabLen;
		
		// frequencyDefault is absent from this chain, so its keyword falls through to the
		// unknown-key log and null.
		if (keyword.equals(alarmBufferSizeDefault.getKey()))
			return alarmBufferSizeValues;
		else if (keyword.equals(analogIn1Default.getKey()))
			return analogIn1Values;
		else if (keyword.equals(analogIn2Default.getKey()))
			return analogIn2Values;
		else if (keyword.equals(analogOut1Default.getKey()))
			return analogOut1Values;
		else if (keyword.equals(analogOut2Default.getKey()))
			return analogOut2Values;
		else if (keyword.equals(bitRateDefault.getKey()))
			return bitRateRealValues;
		else if (keyword.equals(clientIdDefault.getKey()))
			return clientIdValues;
		else if (keyword.equals(dataBitsDefault.getKey()))
			return dataBitsRealValues;
		else if (keyword.equals(durationCarrierDefault.getKey()))
			return durationCarrierValues;
		else if (keyword.equals(flowControlDefault.getKey()))
			return flowControlRealValues;
		else if (keyword.equals(iterationNumberDefault.getKey()))
			return iterationNumberValues;
		else if (keyword.equals(logicCfgDefault.getKey()))
			return logicCfgValues;
		else if (keyword.equals(logicValDefault.getKey()))
			return logicValValues;
		else if (keyword.equals(networkNumberDefault.getKey()))
			return networkNumberValues;
		else if (keyword.equals(operatingModeDefault.getKey()))
			return operatingModeRealValues;
		else if (keyword.equals(parityDefault.getKey()))
			return parityRealValues;
		else if (keyword.equals(radioChannelDefault.getKey()))
		{
			// Builds a fresh list of channel numbers: radioChannelMax "3" gives ["0","1","2"],
			// matching the exclusive bound used in the checks.
			tabLen = Integer.parseInt(radioChannelMax);
			array = new String[tabLen];
			for (int i = 0 ; i < tabLen ; i++)
				array[i] = Integer.toString(i);
			return array;
		}
		else if (keyword.equals(serialNumber.getKey()))
		{
			MainFrame.writeInLog("AddLink868::getValuesFromKeyword shall not ask for " + keyword);
			return null;
		}
		else if (keyword.equals(stopBitsDefault.getKey()))
			return stopBitsRealValues;
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
		{
			MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(type.getKey()))
		{
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(version.getKey()))
		{
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		else
		{
			MainFrame.writeInLog("AddLink868::getValuesFromKeyword - key '"+keyword+"' not found in AddLink868 modem");
			return null;
		}
	}

	/**
	* Return array of possible codes for values to be assigned to the keyword
	* Return null if there are no codes associated to the keyword.
	*/
	public String[] getCodedValuesFromKeyword(String keyword)
	{
		// Only the six coded settings, bit rate, data bits, flow control, operating mode, parity
		// and stop bits, return a code table; every other known key gives null, which callers read
		// as having no codes.
		if (keyword.equals(alarmBufferSizeDefault.getKey()))
			return null;
		else if (keyword.equals(analogIn1Default.getKey()))
			return null;
		else if (keyword.equals(analogIn2Default.getKey()))
			return null;
		else if (keyword.equals(analogOut1Default.getKey()))
			return null;
		else if (keyword.equals(analogOut2Default.getKey()))
			return null;
		else if (keyword.equals(bitRateDefault.getKey()))
			return bitRateCodedValues;
		else if (keyword.equals(clientIdDefault.getKey()))
			return null;
		else if (keyword.equals(dataBitsDefault.getKey()))
			return dataBitsCodedValues;
		else if (keyword.equals(durationCarrierDefault.getKey()))
			return null;
		else if (keyword.equals(flowControlDefault.getKey()))
			return flowControlCodedValues;
		else if (keyword.equals(iterationNumberDefault.getKey()))
			return null;
		else if (keyword.equals(logicCfgDefault.getKey()))
			return null;
		else if (keyword.equals(logicValDefault.getKey()))
			return null;
		else if (keyword.equals(networkNumberDefault.getKey()))
			return null;
		else if (keyword.equals(operatingModeDefault.getKey()))
			return operatingModeCodedValues;
		else if (keyword.equals(parityDefault.getKey()))
			return parityCodedValues;
		else if (keyword.equals(radioChannelDefault.getKey()))
			return null;
		else if (keyword.equals(serialNumber.getKey()))
		{
			MainFrame.writeInLog("AddLink868::getValuesFromKeyword shall not ask for " + keyword);
			return null;
		}
		else if (keyword.equals(stopBitsDefault.getKey()))
			return stopBitsCodedValues;
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
		{
			MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(type.getKey()))
		{
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(version.getKey()))
		{
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		else
		{
			MainFrame.writeInLog("AddLink868::getCodedValuesFromKeyword - key '"+keyword+"' not found in AddLink868 modem");
			return null;
		}
	}

	/**
	* Return modem's address in modem for the keyword
	*/
	public String getAddressFromKeyword(String keyword)
	{
		// Gives the register address for a keyword, possibly empty; identity keys have no register
		// and give null after a log line.
		if (keyword.equals(alarmBufferSizeDefault.getKey()))
			return alarmBufferSizeAddress;
		else if (keyword.equals(analogIn1Default.getKey()))
			return analogIn1Address;
		else if (keyword.equals(analogIn2Default.getKey()))
			return analogIn2Address;
		else if (keyword.equals(analogOut1Default.getKey()))
			return analogOut1Address;
		else if (keyword.equals(analogOut2Default.getKey()))
			return analogOut2Address;
		else if (keyword.equals(bitRateDefault.getKey()))
			return bitRateAddress;
		else if (keyword.equals(clientIdDefault.getKey()))
			return clientIdAddress;
		else if (keyword.equals(dataBitsDefault.getKey()))
			return dataBitsAddress;
		else if (keyword.equals(durationCarrierDefault.getKey()))
			return durationCarrierAddress;
		else if (keyword.equals(flowControlDefault.getKey()))
			return flowControlAddress;
		else if (keyword.equals(iterationNumberDefault.getKey()))
			return iterationNumberAddress;
		else if (keyword.equals(logicCfgDefault.getKey()))
			return logicCfgAddress;
		else if (keyword.equals(logicValDefault.getKey()))
			return logicValAddress;
		else if (keyword.equals(networkNumberDefault.getKey()))
			return networkNumberAddress;
		else if (keyword.equals(operatingModeDefault.getKey()))
			return operatingModeAddress;
		else if (keyword.equals(parityDefault.getKey()))
			return parityAddress;
		else if (keyword.equals(radioChannelDefault.getKey()))
			return radioChannelAddress;
		else if (keyword.equals(serialNumber.getKey()))
		{
			MainFrame.writeInLog("serial_number address shall never been asked");
			return null;
		}
		else if (keyword.equals(stopBitsDefault.getKey()))
			return stopBitsAddress;
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return timeOutOnSerialAddress;
		else if (keyword.equals(type.getKey()))
		{
			MainFrame.writeInLog("type address shall never be asked");
			return null;
		}
		else if (keyword.equals(version.getKey()))
		{
			MainFrame.writeInLog("version address shall never be asked");
			return null;
		}
		else
		{
			MainFrame.writeInLog("AddLink868::getAddressFromKeyword - key '"+keyword+"' not found in AddLink868 modem");
			return null;
		}
	}

	/**
	* Return coded value of the given whole value for keyword
	*/
	public String getCodedFromKeyword(String keyword, String fieldValue)
	{
		// Turns a displayed value into the code the modem expects, through the index it has in the
		// real table. Settings without codes give null, and so does a real value not found in its
		// table, after a log line.
		int pos;

		if (keyword.equals(alarmBufferSizeDefault.getKey()))
			return null;
		else if (keyword.equals(analogIn1Default.getKey()))
			return null;
		else if (keyword.equals(analogIn2Default.getKey()))
			return null;
		else if (keyword.equals(analogOut1Default.getKey()))
			return null;
		else if (keyword.equals(analogOut2Default.getKey()))
			return null;
		else if (keyword.equals(bitRateDefault.getKey()))
		{
			// The code returned is the entry at the same index in the coded array, so both arrays
			// must stay in step.
			pos = MainFrame.FindValue(fieldValue, bitRateRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			return bitRateCodedValues[pos];
		}
		else if (keyword.equals(clientIdDefault.getKey()))
			return null;
		else if (keyword.equals(dataBitsDefault.getKey()))
		{
			pos = MainFrame.FindValue(fieldValue, dataBitsRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			return dataBitsCodedValues[pos];
		}
		else if (keyword.equals(durationCarrierDefault.getKey()))
			return null;
		else if (keyword.equals(flowControlDefault.getKey()))
		{
			pos = MainFrame.FindValue(fieldValue, flowControlRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			return flowControlCodedValues[pos];
		}
		else if (keyword.equals(iterationNumberDefault.getKey()))
			return null;
		else if (keyword.equals(logicCfgDefault.getKey()))
			return null;
		else if (keyword.equals(logicValDefault.getKey()))
			return null;
		else if (keyword.equals(networkNumberDefault.getKey()))
			return null;
		else if (keyword.equals(operatingModeDefault.getKey()))
		{
			pos = MainFrame.FindValue(fieldValue, operatingModeRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			return operatingModeCodedValues[pos];
		}
		else if (keyword.equals(parityDefault.getKey()))
		{
			pos = MainFrame.FindValue(fieldValue, parityRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			return parityCodedValues[pos];
		}
		else if (keyword.equals(radioChannelDefault.getKey()))
			return null;
		else if (keyword.equals(serialNumber.getKey()))
			return null;
		else if (keyword.equals(stopBitsDefault.getKey()))
		{
			pos = MainFrame.FindValue(fieldValue, stopBitsRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			return stopBitsCodedValues[pos];
		}
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return null;
		else if (keyword.equals(type.getKey()))
			return null;
		else if (keyword.equals(version.getKey()))
			return null;
		else
		{
			MainFrame.writeInLog("AddLink868::getCodedFromKeyword - key '"+keyword+"' not found in AddLink868 modem");
			return null;
		}
	}

	/**
	 * Checks a numeric value against the range of a ranged keyword, bounds inclusive except the
	 * radio channel's exclusive maximum. Coded and identity keywords are not handled: they log and
	 * return false.
	 */
	public boolean checkValueFromKeyword(String keyword, String fieldValue) 
	{
		int test, min, max;
		
		// fieldValue is parsed before the keyword is matched, so it must be an integer whatever
		// the keyword.
		test = Integer.parseInt(fieldValue);
		if (keyword.equals(alarmBufferSizeDefault.getKey()))
		{
			min = Integer.parseInt(alarmBufferSizeValues[0]);
			max = Integer.parseInt(alarmBufferSizeValues[1]);
			return ((test >= min) && (test <= max));
		}
		else if (keyword.equals(analogIn1Default.getKey()))
		{
			min = Integer.parseInt(analogIn1Values[0]);
			max = Integer.parseInt(analogIn1Values[1]);
			return ((test >= min) && (test <= max));
		}
		else if (keyword.equals(analogIn2Default.getKey()))
		{
			min = Integer.parseInt(analogIn2Values[0]);
			max = Integer.parseInt(analogIn2Values[1]);
			return ((test >= min) && (test <= max));
		}
		else if (keyword.equals(analogOut1Default.getKey()))
		{
			min = Integer.parseInt(analogOut1Values[0]);
			max = Integer.parseInt(analogOut1Values[1]);
			return ((test >= min) && (test <= max));
		}
		else if (keyword.equals(analogOut2Default.getKey()))
		{
			min = Integer.parseInt(analogOut2Values[0]);
			max = Integer.parseInt(analogOut2Values[1]);
			return ((test >= min) && (test <= max));
		}
		else if (keyword.equals(clientIdDefault.getKey()))
		{
			min = Integer.parseInt(clientIdValues[0]);
			max = Integer.parseInt(clientIdValues[1]);
			return ((test >= min) && (test <= max));
		}
		else if (keyword.equals(durationCarrierDefault.getKey()))
		{
			min = Integer.parseInt(durationCarrierValues[0]);
			max = Integer.parseInt(durationCarrierValues[1]);
			return ((test >= min) && (test <= max));
		}
		else if (keyword.equals(iterationNumberDefault.getKey()))
		{
			min = Integer.parseInt(iterationNumberValues[0]);
			max = Integer.parseInt(iterationNumberValues[1]);
			return ((test >= min) && (test <= max));
		}
		else if (keyword.equals(logicCfgDefault.getKey()))
		{
			min = Integer.parseInt(logicCfgValues[0]);
			max = Integer.parseInt(logicCfgValues[1]);
			return ((test >= min) && (test <= max));
		}
		else if (keyword.equals(logicValDefault.getKey()))
		{
			min = Integer.parseInt(logicValValues[0]);
			max = Integer.parseInt(logicValValues[1]);
			return ((test >= min) && (test <= max));
		}
		else if (keyword.equals(networkNumberDefault.getKey()))
		{
			min = Integer.parseInt(networkNumberValues[0]);
			max = Integer.parseInt(networkNumberValues[1]);
			return ((test >= min) && (test <= max));
		}
		else if (keyword.equals(radioChannelDefault.getKey()))
		{
			// Radio channels run from 0 up to radioChannelMax excluded.
			min = 0;
			max = Integer.parseInt(radioChannelMax);
			return ((test >= min) && (test < max));
		}
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
		{
			min = Integer.parseInt(timeOutOnSerialValues[0]);
			max = Integer.parseInt(timeOutOnSerialValues[1]);
			return ((test >= min) && (test <= max));
		}
		
		// Reached only when no branch matched; false here means the value could not be checked,
		// not that it was checked and found out of range.
		MainFrame.writeInLog("AddLink868::checkValueFromKeyword does not handle '"+keyword+"' data : can not check the value");
		return false;
	}

	/**
	 * Lower bound of a ranged keyword; the radio channel gives 0, and any keyword not handled is
	 * logged and also gives 0.
	 */
	public int getMinFromKeyword(String keyword)
	{
		if (keyword.equals(alarmBufferSizeDefault.getKey()))
		{
			return Integer.parseInt(alarmBufferSizeValues[0]);
		}
		else if (keyword.equals(analogIn1Default.getKey()))
		{
			return Integer.parseInt(analogIn1Values[0]);
		}
		else if (keyword.equals(analogIn2Default.getKey()))
		{
			return Integer.parseInt(analogIn2Values[0]);
		}
		else if (keyword.equals(analogOut1Default.getKey()))
		{
			return Integer.parseInt(analogOut1Values[0]);
		}
		else if (keyword.equals(analogOut2Default.getKey()))
		{
			return Integer.parseInt(analogOut2Values[0]);
		}
		else if (keyword.equals(clientIdDefault.getKey()))
		{
			return Integer.parseInt(clientIdValues[0]);
		}
		else if (keyword.equals(durationCarrierDefault.getKey()))
		{
			return Integer.parseInt(durationCarrierValues[0]);
		}
		else if (keyword.equals(iterationNumberDefault.getKey()))
		{
			return Integer.parseInt(iterationNumberValues[0]);
		}
		else if (keyword.equals(logicCfgDefault.getKey()))
		{
			return Integer.parseInt(logicCfgValues[0]);
		}
		else if (keyword.equals(logicValDefault.getKey()))
		{
			return Integer.parseInt(logicValValues[0]);
		}
		else if (keyword.equals(networkNumberDefault.getKey()))
		{
			return Integer.parseInt(networkNumberValues[0]);
		}
		else if (keyword.equals(radioChannelDefault.getKey()))
		{
			return 0;
		}
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
		{
			return Integer.parseInt(timeOutOnSerialValues[0]);
		}
		
		MainFrame.writeInLog("AddLink868::getMinFromKeyword does not handle '"+keyword+"' data : can not return the min");
		return 0;
	}

	/**
	 * Upper bound of a ranged keyword; unknown keywords are logged and give 0.
	 */
	public int getMaxFromKeyword(String keyword)
	{
		if (keyword.equals(alarmBufferSizeDefault.getKey()))
		{
			return Integer.parseInt(alarmBufferSizeValues[1]);
		}
		else if (keyword.equals(analogIn1Default.getKey()))
		{
			return Integer.parseInt(analogIn1Values[1]);
		}
		else if (keyword.equals(analogIn2Default.getKey()))
		{
			return Integer.parseInt(analogIn2Values[1]);
		}
		else if (keyword.equals(analogOut1Default.getKey()))
		{
			return Integer.parseInt(analogOut1Values[1]);
		}
		else if (keyword.equals(analogOut2Default.getKey()))
		{
			return Integer.parseInt(analogOut2Values[1]);
		}
		else if (keyword.equals(clientIdDefault.getKey()))
		{
			return Integer.parseInt(clientIdValues[1]);
		}
		else if (keyword.equals(durationCarrierDefault.getKey()))
		{
			return Integer.parseInt(durationCarrierValues[1]);
		}
		else if (keyword.equals(iterationNumberDefault.getKey()))
		{
			return Integer.parseInt(iterationNumberValues[1]);
		}
		else if (keyword.equals(logicCfgDefault.getKey()))
		{
			return Integer.parseInt(logicCfgValues[1]);
		}
		else if (keyword.equals(logicValDefault.getKey()))
		{
			return Integer.parseInt(logicValValues[1]);
		}
		else if (keyword.equals(networkNumberDefault.getKey()))
		{
			return Integer.parseInt(networkNumberValues[1]);
		}
		else if (keyword.equals(radioChannelDefault.getKey()))
		{
			// For the radio channel this returns radioChannelMax itself, which is one more than
			// the highest channel that checkValueFromKeyword accepts.
			return Integer.parseInt(radioChannelMax);
		}
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
		{
			return Integer.parseInt(timeOutOnSerialValues[1]);
		}
		
		MainFrame.writeInLog("AddLink868::getMaxFromKeyword does not handle '"+keyword+"' data : can not return the max");
		return 0;
	}

	/**
	 * Writes each default in peerDefaultConfigData whose value differs from the current one. The
	 * command is "AT" + address + "=" + value, using the code when the keyword has one. Every
	 * write must be acknowledged; the first failure returns false and leaves earlier writes in
	 * place. Serial settings are mirrored onto the port as they change, and the port window is
	 * closed at the end if any of them changed.
	 */
	public boolean setPeerDefaultConfig()
	{
		StringWithKey field = null;
		String currVal = null, defaultVal = null;
		ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
		ConfigAnswer ans = cfgMdm.answer;
		int timeOut = cfgMdm.timeOut.hayes;
		String command = null, answer = null;
		boolean serialPortChanged = false;

		// Every slot of peerDefaultConfigData must hold an entry whose key getDataFromKeyword
		// knows, since its result is compared with equals.
		for (int i = 0 ; i < peerDefaultConfigData.length ; i++)
		{
			field = peerDefaultConfigData[i];
			currVal = getDataFromKeyword(field.getKey());
			defaultVal = field.getValue();

			// Entries already at their default send nothing, so a second call right after a
			// successful one sends no commands.
			if (! currVal.equals(defaultVal))
			{
				// Write the default value in the modem register
				timeOut = cfgMdm.timeOut.hayes;
				String register = getAddressFromKeyword(field.getKey());
				// A null code means the keyword has no code table, so the raw default is sent; a
				// ranged value such as "5" goes out as "AT" + address + "=5".
				String val = getCodedFromKeyword(field.getKey(), defaultVal);
				if (val == null)
					val = defaultVal;
				
				// Each write uses the Hayes time-out, which is reset on every pass.
				command = "AT" + register+ "=" + val;

				answer = port.handleMessage(command, true, timeOut, true);
				if (answer == null)
				{
					String msg = "no answer received to '" + command + "' command";
					String[] options2 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg,	res.getString("DEFAULT_CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options2,
							options2[0]);
					return false;
				}
				else
				{
					// answer shall begin with ACK1 or ACK2
					String ans1 = cfgMdm.answer.ack1, ans2 = cfgMdm.answer.ack2;
					// Same acknowledgement rule as in init: the reply must start with a non-empty
					// ack1 or ack2.
					boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
					boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
					boolean beginEq1 = false;
					boolean beginEq2 = false;
	
					if (longEnough1)
						beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
					if (longEnough2)
						beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
	
					if ((beginEq1 == true) || (beginEq2 == true))
					{
						MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
					}
					else
					{
						MainFrame.writeInLog("The modem answered a problem");
						// A refusal returns false without a dialog, unlike a missing answer above.
						return false;
					}
				}
				
				// if a serial register changed (bit rate, data bits ...)
				// update the port member
				if (field.getKey().equals(getBitRateKey()))
				{
					// The port is reconfigured right after each serial setting changes, so the
					// next command goes out with the settings the modem now uses.
					serialPortChanged = true;
					port.bitRateDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
				else if (field.getKey().equals(getDataBitsKey()))
				{
					serialPortChanged = true;
					port.dataBitsDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
				else if (field.getKey().equals(getStopBitsKey()))
				{
					serialPortChanged = true;
					port.stopBitsDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
				else if (field.getKey().equals(getParityKey()))
				{
					serialPortChanged = true;
					port.parityDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
				else if (field.getKey().equals(getFlowControlKey()))
				{
					serialPortChanged = true;
					port.flowControlDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
			}
		}

		// The port window shows the old settings after a change, so it is disposed if found in the
		// window list, and only logged if not.
		if (serialPortChanged)
		{
			MainFrame.writeInLog("Close the port window");
			// The window is found by its title, built from portWndTitle followed by the port name.
			String title = new String(MainFrame.data.portWndTitle+port.name);

			int posWnd = MainFrame.FindWindowInList(title);
			if (posWnd != -1)
				MainFrame.getWindow(posWnd).dispose();
			else
				MainFrame.writeInLog("portWindow '" + title	+ "' not found");
		}

		return true;
	}

	/**
	 * Returns true without sending anything, so callers see success for network defaults.
	 */
	public boolean setNetworkDefaultConfig()
	{
		return true;
	}

	/**
	 * Shows the serial number, which stays "???" until init or setDataFromKeyword sets it.
	 */
	public String toString()
	{
		return serialNumber.getValue();
	}
}
