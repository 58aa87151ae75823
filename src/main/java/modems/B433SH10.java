/*
 * Keeps the configuration of one B433SH10 modem as keyed string fields. Each field is tied to a
 * register address and either to parallel real and coded value lists or to a two-element min/max
 * range. A constructor finds the modem's entry in MainFrame.data.modemArray and sizes every array
 * through defaultInit; the public addresses, lists and defaults are then filled from outside, for
 * example by the XML handler used in init(File). init(boolean, boolean, boolean) reads live values
 * back with "AT<address>?" queries and then derives dot-addressed sub-fields in updateByteFields.
 * The address and keyword lookups translate between addresses, keys, real and coded values for the
 * window and for the two default-configuration writers.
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

import window.B433SH10Window;

/**
 * Modem model class that keeps every setting as a StringWithKey, whose key identifies the setting
 * for the keyword lookups and whose value holds the current real value. For each setting it adds
 * an address string and value arrays. An address that is empty means "not configured": init skips
 * the query and keeps the default. An address containing a dot names a masked part of another
 * register and is filled by updateByteFields instead of being parsed on its own.
 */
public class B433SH10 extends MtcModem implements MtcModemInterface {

	/**
	 * Localised message bundle, named "modems." plus MainFrame.data.bundleName. It is loaded in
	 * both constructors, so every dialog text below comes from it and a missing key fails as soon
	 * as that dialog is built.
	 */
	private ResourceBundle res;

	// General informations
	public StringWithKey type = new StringWithKey();
	/**
	 * Filled by init from the text after the ':' in the reply to the version command; it keeps
	 * "???" when the modem is not asked or the reply has no usable colon.
	 */
	public StringWithKey version = new StringWithKey();
	/**
	 * Is not set by any query in this class; it changes only through setDataFromKeyword, and
	 * toString returns its value.
	 */
	public StringWithKey serialNumber = new StringWithKey();
	/**
	 * Is reachable only through the keyword methods; no register address is tied to it, so init
	 * never reads it from the modem.
	 */
	public StringWithKey frequencyDefault = new StringWithKey();
	public String frequencyUnit = "";
	/**
	 * Like frequencyDefault, this field is handled only by keyword lookups.
	 * getCurrentTransmissionRate returns null instead of it.
	 */
	public StringWithKey transmissionRateDefault = new StringWithKey();
	public String transmissionRateUnit = "";
	
	// Request fields for receiving a frequency
	public StringWithKey radioChannelTab = new StringWithKey();
	/**
	 * Register name that is sent as "AT" + address + "?", and the reply is expected to start with
	 * address + "=". A dotted form such as "X.mask" makes the field a bit slice of register X.
	 */
	public String radioChannelAddress = "";
	/**
	 * The real and coded arrays are parallel: index i of the coded array is what the modem
	 * reports, and index i of the real array is what is shown and stored. FindValue on one array
	 * gives the index into the other.
	 */
	public String[] radioChannelRealValues;
	public String[] radioChannelCodedValues;
	
	// Request fields for receiving the synchronization channel used by the system
	public StringWithKey syncChannel1Default = new StringWithKey();
	/**
	 * Each sync channel has its own address and a numeric value that must lie within its Values
	 * range.
	 */
	public String syncChannel1Address = "";
	/**
	 * Range pair, where index 0 is the minimum and index 1 is the maximum. init,
	 * checkValueFromKeyword and getMin/MaxFromKeyword parse both as int.
	 */
	public String[] syncChannel1Values;
	public StringWithKey syncChannel2Default = new StringWithKey();
	public String syncChannel2Address = "";
	public String[] syncChannel2Values;
	public StringWithKey syncChannel3Default = new StringWithKey();
	public String syncChannel3Address = "";
	public String[] syncChannel3Values;
	public StringWithKey syncChannel4Default = new StringWithKey();
	public String syncChannel4Address = "";
	public String[] syncChannel4Values;
	
	// Request field for receiving the auto acquisition status
	public StringWithKey autoAcquisitionDefault = new StringWithKey();
	/**
	 * Enumerated field: the reply is translated from coded to real through the two arrays below.
	 */
	public String autoAcquisitionAddress = "";
	public String[] autoAcquisitionRealValues;
	public String[] autoAcquisitionCodedValues;

	// Request field for receiving the dwell timer length duration
	public StringWithKey dwellTimerLengthDefault = new StringWithKey();
	/**
	 * Free numeric field with no range and no value list. init stores whatever follows "=" in the
	 * reply, without checks.
	 */
	public String dwellTimerLengthAddress = "";
	public String dwellTimerLengthUnit = "";
	
	// Request field for receiving the bit rate
	public StringWithKey bitRateDefault = new StringWithKey();
	public String bitRateAddress = "";
	public String[] bitRateRealValues;
	public String[] bitRateCodedValues;

	// Request field for receiving the number of data bits
	public StringWithKey dataBitsDefault = new StringWithKey();
	public String dataBitsAddress = "";
	public String[] dataBitsRealValues;
	public String[] dataBitsCodedValues;

	// Request field for receiving the number of stop bits
	public StringWithKey stopBitsDefault = new StringWithKey();
	public String stopBitsAddress = "";
	public String[] stopBitsRealValues;
	public String[] stopBitsCodedValues;

	// Request field for receiving the parity
	public StringWithKey parityDefault = new StringWithKey();
	public String parityAddress = "";
	public String[] parityRealValues;
	public String[] parityCodedValues;
	
	// Request field for receiving the flow control
	public StringWithKey flowControlDefault = new StringWithKey();
	public String flowControlAddress = "";
	public String[] flowControlRealValues;
	public String[] flowControlCodedValues;
	
	// Request field for receiving the time out on a serial link
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	public String timeOutOnSerialAddress = "";
	public String timeOutOnSerialUnit = "";
	/**
	 * Range pair [min, max] used both to accept the modem's reply and to validate user input.
	 */
	public String[] timeOutOnSerialValues;

	// Request field for receiving the buffer size requested to the modem for the alarm method
	public StringWithKey alarmBufferSizeDefault = new StringWithKey();
	public String alarmBufferSizeAddress = "";
	/**
	 * Range pair [min, max]; the alarm buffer size read from the modem is kept only if it falls
	 * inside.
	 */
	public String[] alarmBufferSizeValues;
	
	// Request field for receiving the operating mode
	public StringWithKey operatingModeDefault = new StringWithKey();
	public String operatingModeAddress = "";
	public String[] operatingModeRealValues;
	public String[] operatingModeCodedValues;
	
	// Request field for receiving the iteration number
	public StringWithKey iterationNumberDefault = new StringWithKey();
	public String iterationNumberAddress = "";
	/**
	 * Range pair [min, max] for the iteration number.
	 */
	public String[] iterationNumberValues;
	
	// Request field for receiving the network number
	public StringWithKey networkNumberDefault = new StringWithKey();
	public String networkNumberAddress = "";
	/**
	 * Range pair [min, max]. Index 1 is also returned by getMaxNetworkId.
	 */
	public String[] networkNumberValues;
	
	// Request field for receiving the modem number
	public StringWithKey modemNumberDefault = new StringWithKey();
	public String modemNumberAddress = "";
	/**
	 * The coded value is what getClientId returns for the current modem number, and the address is
	 * what getClientIdFromMsg searches for in incoming text.
	 */
	public String[] modemNumberRealValues;
	public String[] modemNumberCodedValues;
	
	// Request field for receiving the clients count
	public StringWithKey clientsCountDefault = new StringWithKey();
	public String clientsCountAddress = "";
	/**
	 * Range pair [min, max]. Index 1 is also what getMaxClientId and getMaxClientCount parse.
	 */
	public String[] clientsCountValues;
	
	// Request field for receiving the network configuration
	public StringWithKey networkConfigDefault = new StringWithKey();
	public String networkConfigAddress = "";
	/**
	 * Its real value is compared with "header activated" by shallAddHeader.
	 */
	public String[] networkConfigRealValues;
	public String[] networkConfigCodedValues;
	
	// Master and slave data to reset for acquisition method
	public ConfigAcquisition dataMasterToResetForAcquisition[];
	public ConfigAcquisition dataSlaveToResetForAcquisition[];
	/**
	 * This array is allocated and emptied in defaultInit with valuesArraySize slots.
	 * getMasterDataToCopyForAcquisition returns this array itself.
	 */
	public String dataToCopyFromMasterForAcquisition[];
	
	// Server and client data to reset for acquisition method
	public ConfigAcquisition dataServerToResetForAcquisition[];
	public ConfigAcquisition dataClientToResetForAcquisition[];
	public String dataToCopyFromServerForAcquisition[];

 	// Default peer operating mode to reset at the end
 	public String peerOperatingKey = "";
 	/**
 	 * Returned by getPeerDefaultMode. The modes array below is reordered by getPeerOperatingModes
 	 * for display.
 	 */
 	public String peerOperatingDefault = "";
 	public String[] peerOperatingModes;
 	
 	// Default network operating mode to reset at the end
 	public String networkOperatingKey = "";
 	/**
 	 * Returned by getNetworkDefaultMode.
 	 */
 	public String networkOperatingDefault = "";
 	public String[] networkOperatingModes;

 	// Default peer configuration to reset at the end
 	public StringWithKey[] peerDefaultConfigData;

 	// Default network configuration to reset at the end
 	public StringWithKey[] networkDefaultConfigData;
	
	// All the extra data addresses
	public String registersName[];
	/**
	 * The three register arrays are parallel and have registersArraySize slots; defaultInit sets
	 * every slot to "".
	 */
	public String registersValues[];
	public String registersDescription[];
	
	/** constructor called to create a B-433SH-10 modem object
	 *  (used to create and configure a B-433SH-10 for the first time)
	 *  @param port
	 */
	public B433SH10 (MtcPort port) {
		// The superclass receives the live port. The file-based constructor passes a file name
		// instead, which is why init(File) may later have to build a port itself.
		super(port);
		// The bundle must be loaded before the search below, because a failed search reads its
		// messages.
		res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
		
		// Placeholder values until init or a keyword setter replaces them. The keys set here are
		// what getDataFromKeyword matches for version and serial number.
		type.setValue("???");
		version.setValue("???");
		version.setKey("- version -");
		serialNumber.setValue("???");
		serialNumber.setKey("- serial number -");

		// Linear search of the configured modems for the entry whose type is exactly "B 433SH-10".
		// The index is left in posInConfig, which every later method uses to reach commands,
		// timeouts and answers.
		boolean found = false;
		posInConfig = 0;
		while (posInConfig < MainFrame.data.modemArray.length) {
			if (MainFrame.data.modemArray[posInConfig].type.equals("B 433SH-10")) {				
				found = true;
				break;
			}
			posInConfig ++;
		}
		// Without a matching entry nothing can be sized, so the program shows a dialog and ends
		// with status 8.
		if (!found) {
			String msg = "" + res.getString("B433SH_10_modem_type") +
					res.getString("exit");
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
										 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit(8);
		} else {
			// Both sizes come from the matched entry and must be set before defaultInit, which
			// allocates every list from them.
			valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
			registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;
			defaultInit();
		}
	}

	/** constructor called to create a B-433SH-10 MTC object
	 *  (used to create and configure a file containing all the configuration data)
	 *  @param String filename
	 */
	public B433SH10 (String file, long fileLength) {
		// Modem built from a configuration file name rather than a port. The matching entry is
		// chosen by the file's extension instead of the type text.
		super(file);
		res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
		
		type.setValue("???");
		version.setValue("???");
		version.setKey("- version -");
		serialNumber.setValue("???");
		serialNumber.setKey("- serial number -");

		boolean found = false;
		
		// getExtension is inherited. Example: for a file "a.cfg" the search looks for an entry
		// whose fileExtension equals whatever getExtension returns for that name.
		String currExtension = getExtension(file);
		posInConfig = 0;
		while (posInConfig < MainFrame.data.modemArray.length) {
			if (MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension)) {				
				found = true;
				break;
			}
			posInConfig ++;
		}
		// An unknown extension is fatal, just as in the port constructor, and ends with status 8.
		if (!found) {
			String msg = "" + res.getString("modem_type_") + currExtension +
					res.getString("_not_declared_by_the") +
					res.getString("exit");
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
										 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit(8);
		} else {
			valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
			registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;

			// Here fileName is stored before defaultInit, so the name survives even though
			// defaultInit resets every array.
			fileName = file;
			// An empty file (length 0) has nothing to load, so the object is marked to be saved. A
			// non-empty file starts as unchanged, with shallBeSaved false.
			if (fileLength != 0) {
				shallBeSaved = false;
			} else {
				MainFrame.writeInLog("the file is empty");
				shallBeSaved = true;
			}
			
			defaultInit();
		}
	}

	/** Used to initialize all the B433SH10 fields */
	private void defaultInit() {
		// Allocates every array from the sizes chosen by the constructor and sets each slot to "".
		// Code that later calls equals or FindValue on any slot then never meets a null String.
		int i;
		
		// The value lists all share the length valuesArraySize. Unused trailing slots stay "", and
		// getNbChannel and the getOperatingModes methods count those slots too.
		radioChannelRealValues = new String[valuesArraySize];
		radioChannelCodedValues = new String[valuesArraySize];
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
		autoAcquisitionRealValues = new String[valuesArraySize];
		autoAcquisitionCodedValues = new String[valuesArraySize];
		operatingModeRealValues = new String[valuesArraySize];
		operatingModeCodedValues = new String[valuesArraySize];
		modemNumberRealValues = new String[valuesArraySize];
		modemNumberCodedValues = new String[valuesArraySize];
		networkConfigRealValues = new String[valuesArraySize];
		networkConfigCodedValues = new String[valuesArraySize];
		dataToCopyFromMasterForAcquisition = new String[valuesArraySize];
		dataToCopyFromServerForAcquisition = new String[valuesArraySize];
		peerOperatingModes = new String[valuesArraySize];
		networkOperatingModes = new String[valuesArraySize];
		
		// Each value list is set slot by slot to the empty string.
		for (i=0; i < valuesArraySize; i++) {
			radioChannelRealValues[i] = "";
			radioChannelCodedValues[i] = "";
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
			autoAcquisitionRealValues[i] = "";
			autoAcquisitionCodedValues[i] = "";
			operatingModeRealValues[i] = "";
			operatingModeCodedValues[i] = "";
			modemNumberRealValues[i] = "";
			modemNumberCodedValues[i] = "";			
			networkConfigRealValues[i] = "";
			networkConfigCodedValues[i] = "";			
			dataToCopyFromMasterForAcquisition[i] = "";
			dataToCopyFromServerForAcquisition[i] = "";
			peerOperatingModes[i] = "";
			networkOperatingModes[i] = "";
		}
		// Range fields always get exactly two slots, [min, max], whatever valuesArraySize is.
		syncChannel1Values = new String[2];
		syncChannel2Values = new String[2];
		syncChannel3Values = new String[2];
		syncChannel4Values = new String[2];
		timeOutOnSerialValues = new String[2];
		alarmBufferSizeValues = new String[2];
		iterationNumberValues = new String[2];
		networkNumberValues = new String[2];
		clientsCountValues = new String[2];
		for (i = 0; i < 2; i++) {
			syncChannel1Values[i] = "";
			syncChannel2Values[i] = "";
			syncChannel3Values[i] = "";
			syncChannel4Values[i] = "";
			timeOutOnSerialValues[i] = "";
			alarmBufferSizeValues[i] = "";
			iterationNumberValues[i] = "";
			networkNumberValues[i] = "";
			clientsCountValues[i] = "";
		}

		// Register tables use the separate registersArraySize limit from the modem entry.
		registersName = new String[registersArraySize];
		registersValues = new String[registersArraySize];
		registersDescription = new String[registersArraySize];
		for (i = 0; i < registersArraySize; i++) {
			registersName[i] = "";
			registersValues[i] = "";
			registersDescription[i] = "";
		}

		// Only the array is created here and its entries stay null. Every slot must be given a
		// StringWithKey before setPeerDefaultConfig or setNetworkDefaultConfig runs, since both
		// read the key of each entry.
		peerDefaultConfigData = new StringWithKey[valuesArraySize];
		networkDefaultConfigData = new StringWithKey[valuesArraySize];
	}

	/** Initializes the modem connected to this port.
	 *  Returns a boolean indicating if the operation was successfully done.
	 *  @param boolean toHayes
	 *  @param boolean fromHayes
	 *  @param boolean closePort
	 */
	public boolean init(boolean toHayes, boolean fromHayes, boolean closePort) {
		String msg, answer, cmd ;
		String ans1, ans2;
		boolean beginEq1, beginEq2, longEnough1, longEnough2;
	
	    // The port is opened on demand. If open throws IOException, init stops at once and returns
	    // false without touching any field.
	    if (!port.port.isOpen()) {
	        MainFrame.writeInLog("Open port " + port.name);
			try {
				port.port.open();
			} catch (IOException e) {
				MainFrame.writeInLog("can not open port " + port.name);
				return false;
			}
			// buildConnectInfo is called after every open and close in this class.
			MainFrame.buildConnectInfo();
	     }

		// Commands, timeouts and acknowledgement strings all come from this modem's entry in the
		// shared configuration.
		ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];
		// Command mode is entered only when the caller asks. With toHayes false the caller must
		// have put the modem in that mode already, or the queries below get no usable replies.
		if (toHayes) {
			String toHayesCmd = mdmCfg.command.toHayesMessage;
			int toHayesTimeout = mdmCfg.timeOut.toHayes;
			MainFrame.writeInLog("To mode Hayes, send '" + toHayesCmd + "' (timeout " + toHayesTimeout + ")");
			// The toHayes timeout from the modem entry bounds the wait. A null answer means no
			// reply arrived, so the port is closed and init fails.
			answer = port.handleMessage(toHayesCmd, false, toHayesTimeout, true);
			if (answer == null) {
				msg = res.getString("can_not_initialize");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				try {
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			// A reply is accepted if it begins with ack1 or with ack2. An empty acknowledgement
			// never matches, because longEnough requires a non-zero length. Example: ack1 "OK",
			// ack2 "", reply "OK\r" gives beginEq1 true, so the reply is accepted.
			ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
			ans1 = ans.ack1;
			ans2 = ans.ack2;
			longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
			longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
			beginEq1 = false;
			beginEq2 = false;
			if (longEnough1) beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
			if (longEnough2) beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
			// A reply that matches neither acknowledgement is treated as failure. The port is
			// closed and false is returned before any field is read.
			if ((!beginEq1) && (!beginEq2)) {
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
			MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
		}
		
		// An empty version command skips the version step without failing, and version keeps
		// "???".
		cmd = mdmCfg.command.askVersionMessage;
		if (cmd.equals("")) {
			MainFrame.writeInLog("Can not ask version");
		} else {
			// Unlike the register queries below, a missing version reply is fatal. The port is
			// closed and init returns false.
			answer = port.handleMessage(cmd, true, mdmCfg.timeOut.version, true);
			if (answer == null) {
				msg = "" + res.getString("no_answer_to_") + cmd + res.getString("_question");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				try {
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			// The version is whatever follows the first ':' plus one more character on the first
			// line. Example: reply "V: 1.2\r\nOK" gives beginVersion 1, line "V: 1.2" of length 6
			// ≥ 3, and version "1.2".
			int beginVersion = answer.indexOf(':');
			int posEnd = answer.indexOf('\r');
			String line;
			if (posEnd != -1)
				line = answer.substring(0, posEnd);
			else
				line = answer;
			// The length test guards substring: with the colon as the last character of line,
			// beginVersion + 2 would pass the end of the line, so that case is only logged.
			if (beginVersion != -1 && line.length() >= beginVersion + 2)
				version.setValue(line.substring(beginVersion + 2));
			else
				MainFrame.writeInLog("Version not recognized : '" + line + "'");
			MainFrame.writeInLog("Version found '" + version.getValue() + "'");
		}
		
		int timeOut = mdmCfg.timeOut.version; // all following questions use the same timeout as version question
		
		// Numeric query with a range check. Example: address "R" sends "ATR?"; reply "R=12" gives
		// val "12", which is stored only if alarmBufferSizeValues[0] ≤ 12 ≤
		// alarmBufferSizeValues[1]. From here on a failed query only shows a dialog, and init
		// carries on with the next register.
		if (!alarmBufferSizeAddress.equals("")) {
			cmd = "AT" + alarmBufferSizeAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_alarm");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				// The expected prefix is the address followed by '='. A reply shorter than that
				// prefix is reported separately, so substring never runs past its end.
				String compar = alarmBufferSizeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
								 res.getString("alarm_buffer_size");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					// The value is everything after "address=". For this to work the reply must
					// contain the value alone, and the reply and both range bounds must parse as
					// int.
					val = answer.substring(alarmBufferSizeAddress.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(alarmBufferSizeValues[0]);
					int valMax = Integer.parseInt(alarmBufferSizeValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax)) {
						alarmBufferSizeDefault.setValue(val);
					} else {
						// The bounds appear in the message maximum first, then minimum, in the
						// order taken from the two range slots.
						msg = res.getString("alarm_buffer_size_bad") + val +
								   res.getString("_found_in_the_modem_") + alarmBufferSizeValues[1] +
								   res.getString("and_") + alarmBufferSizeValues[0] + " )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") +
								res.getString("alarm_buffer_size");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for alarm buffer size configuration, default value used");
		}
				
		// Enumerated query: the coded reply is found in autoAcquisitionCodedValues, and the real
		// value at the same index becomes the default. Example: coded ["0","1"], real
		// ["off","on"], reply "addr=1" gives pos 1, so the default becomes "on".
		if (!autoAcquisitionAddress.equals("")) {
			cmd = "AT" + autoAcquisitionAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_auto");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = autoAcquisitionAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not1");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					// The text after '=' is the coded value. Any trailing characters in the reply
					// keep it from matching a list entry.
					val = answer.substring(autoAcquisitionAddress.length() + 1);
					pos = MainFrame.FindValue(val, autoAcquisitionCodedValues);
					if (pos != -1)
						autoAcquisitionDefault.setValue(autoAcquisitionRealValues[pos]);
					else {
						msg = res.getString("auto_acquisition_bad") + val +
								   res.getString("_found_in_the_modem");
						// On an unknown code every real value is logged, so the configured list
						// can be compared with what the modem sent.
						for (int i = 0; i < autoAcquisitionRealValues.length; i++)
							MainFrame.writeInLog("autoAcquisitionRealValues[" + i + "] = " + autoAcquisitionRealValues[i]);
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not11");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for auto-acquisition, default value used");
		}
		
		// Enumerated query for the bit rate, using the same lookup as auto acquisition. The
		// default stored here is later compared by updateInitSerialData and pushed to the port by
		// the default-configuration writers.
		if (!bitRateAddress.equals("")) {
			cmd = "AT" + bitRateAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_bit_rate");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = bitRateAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not1");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					// The coded reply is mapped to a real bit rate. If the code is not in the
					// list, the previous default stays in place.
					val = answer.substring(bitRateAddress.length() + 1);
					pos = MainFrame.FindValue(val, bitRateCodedValues);
					if (pos != -1)
						bitRateDefault.setValue(bitRateRealValues[pos]);
					else {
						msg = res.getString("bit_rate_bad_value_") + val +
								   res.getString("_found_in_the_modem");
						for (int i = 0; i < bitRateRealValues.length; i++)
							MainFrame.writeInLog("bitRateRealValues[" + i + "] = " + bitRateRealValues[i]);
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not1");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for bit rate, default value used");
		}
					
		// Numeric range query for the clients count. The upper bound in clientsCountValues[1] is
		// also what getMaxClientId and getMaxClientCount report.
		if (!clientsCountAddress.equals("")) {
			cmd = "AT" + clientsCountAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_clients");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = clientsCountAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
								res.getString("clients_count_request");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					// The reply and both bounds must parse as int for the range test below.
					val = answer.substring(clientsCountAddress.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(clientsCountValues[0]);
					int valMax = Integer.parseInt(clientsCountValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax)) {
						clientsCountDefault.setValue(val);
					} else {
						msg = res.getString("client_id_bad_value_") + val +
								   res.getString("_found_in_the_modem_") + clientsCountValues[1] +
								   res.getString("and_") + clientsCountValues[0] + " )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") +
								res.getString("clients_count_request");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for clients count, default value used");
		}

		// Enumerated query for the radio channel. The real value is stored in radioChannelTab,
		// which getCurrentChannel returns.
		if (!radioChannelAddress.equals("")) {
			cmd = "AT" + radioChannelAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_auto");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = radioChannelAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not1");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					// The coded reply is mapped to its real channel value by the same index lookup
					// as the other enumerated fields.
					val = answer.substring(radioChannelAddress.length() + 1);
					pos = MainFrame.FindValue(val, radioChannelCodedValues);
					if (pos != -1)
						radioChannelTab.setValue(radioChannelRealValues[pos]);
					else {
						msg = res.getString("radio_channel_bad") + val +
								   res.getString("_found_in_the_modem");
						for (int i = 0; i < radioChannelRealValues.length; i++)
							MainFrame.writeInLog("radioChannelRealValues[" + i + "] = " + radioChannelRealValues[i]);
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not7");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for radio channel, default value used");
		}
			
		// Enumerated query for data bits; the result also drives the port through the
		// default-configuration writers.
		if (!dataBitsAddress.equals("")) {
			cmd = "AT" + dataBitsAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_data_bits");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = dataBitsAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not2");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(dataBitsAddress.length() + 1);
					pos = MainFrame.FindValue(val, dataBitsCodedValues);
					if (pos != -1)
						dataBitsDefault.setValue(dataBitsRealValues[pos]);
					else {
						msg = res.getString("data_bits_bad_value_") + val +
								   res.getString("_found_in_the_modem");
						for (int i = 0; i < dataBitsRealValues.length; i++)
							MainFrame.writeInLog("dataBitsRealValues[" + i + "] = " + dataBitsRealValues[i]);
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not2");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for data bits, default value used");
		}

		// Dwell timer length is taken as sent: any text after "address=" is stored without a list
		// or range check.
		if (!dwellTimerLengthAddress.equals("")) {
			cmd = "AT" + dwellTimerLengthAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_dwell");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = dwellTimerLengthAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
								res.getString("dwell_timer_length");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					// With no validation, even an empty or non-numeric value becomes the default
					// here.
					val = answer.substring(dwellTimerLengthAddress.length() + 1);
					dwellTimerLengthDefault.setValue(val);
				} else {
					msg = res.getString("The_modem_did_not") +
								res.getString("dwell_timer_length");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for dwell timer length, default value used");
		}

		// Enumerated query for flow control. updateInitSerialData later checks this default
		// against the values the port allows.
		if (!flowControlAddress.equals("")) {
			cmd = "AT" + flowControlAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_flow");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = flowControlAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not4");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(flowControlAddress.length() + 1);
					pos = MainFrame.FindValue(val, flowControlCodedValues);
					if (pos != -1)
						flowControlDefault.setValue(flowControlRealValues[pos]);
					else {
						msg = res.getString("flowControl_bad_value") + val +
								   res.getString("_found_in_the_modem");
						for (int i = 0; i < flowControlRealValues.length; i++)
							MainFrame.writeInLog("flowControlRealValues[" + i + "] = " + flowControlRealValues[i]);
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not4");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for flow control, default value used");
		}
			
		// Numeric range query for the iteration number, using the same parsing and bounds as the
		// alarm buffer size.
		if (!iterationNumberAddress.equals("")) {
			cmd = "AT" + iterationNumberAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_iteration");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = iterationNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
								res.getString("iteration_number");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(iterationNumberAddress.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(iterationNumberValues[0]);
					int valMax = Integer.parseInt(iterationNumberValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax)) {
						iterationNumberDefault.setValue(val);
					} else {
						msg = res.getString("iteration_number_bad") + val +
								   res.getString("_found_in_the_modem_") + iterationNumberValues[1] +
								   res.getString("and_") + iterationNumberValues[0] + " )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") +
								res.getString("iteration_number");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else  {
			MainFrame.writeInLog("No address given for iteration number, default value used");
		}

		// Enumerated query for the modem number. The real value stored here is what isAddressed
		// parses and what getClientId maps back to a code.
		if (!modemNumberAddress.equals("")) {
			cmd = "AT" + modemNumberAddress + "?";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_modem");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = modemNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not12");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					// Unlike the other blocks, val is declared here, inside the matching branch
					// only.
					String val = answer.substring(modemNumberAddress.length() + 1);
					pos = MainFrame.FindValue(val, modemNumberCodedValues);
					if (pos != -1)
						modemNumberDefault.setValue(modemNumberRealValues[pos]);
					else {
						msg = res.getString("Modem_number_bad") + val +
								   res.getString("_found_in_the_modem");
						for (int i = 0; i < modemNumberRealValues.length; i++)
							MainFrame.writeInLog("frequencyRealValues[" + i + "] = " + modemNumberRealValues[i]);
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not12");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for modem number, default value used");
		}
		
		// Numeric range query for the network number, whose range also gives getMaxNetworkId.
		if (!networkNumberAddress.equals("")) {
			cmd = "AT" + networkNumberAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_network");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = networkNumberAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
								res.getString("network_number");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(networkNumberAddress.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(networkNumberValues[0]);
					int valMax = Integer.parseInt(networkNumberValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax)) {
						networkNumberDefault.setValue(val);
					} else {
						msg = res.getString("network_number_bad") + val +
								   res.getString("_found_in_the_modem_") + networkNumberValues[1] +
								   res.getString("and_") + networkNumberValues[0] + " )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") +
								res.getString("network_number");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for network number, default value used");
		}
		
		// Enumerated query for the network configuration. Its real value decides shallAddHeader.
		if (!networkConfigAddress.equals("")) {
			cmd = "AT" + networkConfigAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_the_reset");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = networkConfigAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
								res.getString("reset_network_number");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(networkConfigAddress.length() + 1);
					pos = MainFrame.FindValue(val, networkConfigCodedValues);
					if (pos != -1)
						networkConfigDefault.setValue(networkConfigRealValues[pos]);
					else {
						msg = res.getString("network_config_bad") + val +
								   res.getString("_found_in_the_modem");
						for (int i = 0; i < networkConfigRealValues.length; i++)
							MainFrame.writeInLog("networkConfigRealValues[" + i + "] = " + networkConfigRealValues[i]);
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") +
								res.getString("network_configuration");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for network configuration, default value used");
		}
		
		// Enumerated query for the operating mode. The real value is what isServer, isClient,
		// isMaster, isSlave and isAddressed search by substring.
		if (!operatingModeAddress.equals("")) {
			cmd = "AT" + operatingModeAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_operating");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = operatingModeAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not5");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(operatingModeAddress.length() + 1);
					pos = MainFrame.FindValue(val, operatingModeCodedValues);
					if (pos != -1)
						operatingModeDefault.setValue(operatingModeRealValues[pos]);
					else {
						msg = res.getString("operating_mode_bad") + val +
								   res.getString("_found_in_the_modem");
						// The log pairs each real value with its code, so a mismatch with the
						// modem's code is easy to see.
						for (int i = 0; i < operatingModeRealValues.length; i++)
							MainFrame.writeInLog("operatingModeRealValues[" + i + "] = " + operatingModeRealValues[i] +
												 " (" + operatingModeCodedValues[i] + ")");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not5");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for operating mode, default value used");
		}
		
		// Enumerated query for parity, looked up like bit rate and data bits.
		if (!parityAddress.equals("")) {
			cmd = "AT" + parityAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_parity");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = parityAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not6");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(parityAddress.length() + 1);
					pos = MainFrame.FindValue(val, parityCodedValues);
					if (pos != -1)
						parityDefault.setValue(parityRealValues[pos]);
					else {
						msg = res.getString("parity_bad_value_") + val +
								   res.getString("_found_in_the_modem");
						for (int i = 0; i < parityRealValues.length; i++)
							MainFrame.writeInLog("parityRealValues[" + i + "] = " + parityRealValues[i]);
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not6");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for parity, default value used");
		}
		
		// Enumerated query for stop bits. updateInitSerialData requires the stored real value to
		// be one the port accepts.
		if (!stopBitsAddress.equals("")) {
			cmd = "AT" + stopBitsAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_stop_bits");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = stopBitsAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not8");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(stopBitsAddress.length() + 1);
					pos = MainFrame.FindValue(val, stopBitsCodedValues);
					if (pos != -1)
						stopBitsDefault.setValue(stopBitsRealValues[pos]);
					else {
						msg = res.getString("The_stop_bits_value_") + val +
								   res.getString("_found_in_the_modem1");
						for (int i = 0; i < stopBitsRealValues.length; i++)
							MainFrame.writeInLog("stopBitsRealValues[" + i + "] = " + stopBitsRealValues[i]);
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not8");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for stop bits, default value used");
		}
		
		// Numeric range query for the first sync channel. The three channels after it repeat the
		// same steps, each with its own address and range pair.
		if (!syncChannel1Address.equals("")) {
			cmd = "AT" + syncChannel1Address + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_sync");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = syncChannel1Address + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
								res.getString("first_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(syncChannel1Address.length() + 1);
					// The reply and both bounds of syncChannel1Values must parse as int.
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(syncChannel1Values[0]);
					int valMax = Integer.parseInt(syncChannel1Values[1]);
					if ((valInt >= valMin) && (valInt <= valMax)) {
						syncChannel1Default.setValue(val);
					} else {
						msg = res.getString("first_freq_for_sync") + val +
								   res.getString("_found_in_the_modem_") + syncChannel1Values[1] +
								   res.getString("and_") + syncChannel1Values[0] + " )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") +
								res.getString("first_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for first sync freq, default value used");
		}
		
		// Second sync channel, same steps with its own address and range.
		if (!syncChannel2Address.equals("")) {
			cmd = "AT" + syncChannel2Address + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_sync1");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = syncChannel2Address + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
								res.getString("second_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(syncChannel2Address.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(syncChannel2Values[0]);
					int valMax = Integer.parseInt(syncChannel2Values[1]);
					if ((valInt >= valMin) && (valInt <= valMax)) {
						syncChannel2Default.setValue(val);
					} else {
						msg = res.getString("second_freq_for_sync") + val +
								   res.getString("_found_in_the_modem_") + syncChannel2Values[1] +
								   res.getString("and_") + syncChannel2Values[0] + " )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") +
								res.getString("second_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for second sync freq, default value used");
		}
		
		// Third sync channel, same steps with its own address and range.
		if (!syncChannel3Address.equals("")) {
			cmd = "AT" + syncChannel3Address + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_sync2");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = syncChannel3Address + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
								res.getString("third_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(syncChannel3Address.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(syncChannel3Values[0]);
					int valMax = Integer.parseInt(syncChannel3Values[1]);
					if ((valInt >= valMin) && (valInt <= valMax)) {
						syncChannel3Default.setValue(val);
					} else {
						msg = res.getString("third_freq_for_sync") + val +
								   res.getString("_found_in_the_modem_") + syncChannel3Values[1] +
								   res.getString("and_") + syncChannel3Values[0] + " )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") +
								res.getString("third_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for third sync freq, default value used");
		}
		
		// Fourth sync channel, same steps with its own address and range.
		if (!syncChannel4Address.equals("")) {
			cmd = "AT" + syncChannel4Address + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_sync3");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = syncChannel4Address + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
								res.getString("fourth_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(syncChannel4Address.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(syncChannel4Values[0]);
					int valMax = Integer.parseInt(syncChannel4Values[1]);
					if ((valInt >= valMin) && (valInt <= valMax)) {
						syncChannel4Default.setValue(val);
					} else {
						msg = res.getString("fourth_freq_for_sync") + val +
								   res.getString("_found_in_the_modem_") + syncChannel4Values[1] +
								   res.getString("and_") + syncChannel4Values[0] + " )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") +
								res.getString("fourth_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for fourth sync freq, default value used");
		}
		
		// Numeric range query for the serial link time-out, checked against timeOutOnSerialValues.
		if (!timeOutOnSerialAddress.equals("")) {
			cmd = "AT" + timeOutOnSerialAddress + "?";
			String val = "";
			int begin = 0;
			int pos = 0;
			answer = port.handleMessage(cmd, true, timeOut, true);
			if (answer == null) {
				msg = res.getString("no_answer_to_time_out");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
											 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			} else {
				String compar = timeOutOnSerialAddress + "=";
				if (answer.length() < compar.length()) {
					msg = res.getString("The_modem_did_not") +
								res.getString("time_out_on_serial");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				} else if (answer.substring(0, compar.length()).equals(compar)) {
					val = answer.substring(timeOutOnSerialAddress.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
					int valMax = Integer.parseInt(timeOutOnSerialValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax)) {
						timeOutOnSerialDefault.setValue(val);
					} else {
						msg = res.getString("time_out_on_serial1") + val +
								   res.getString("_found_in_the_modem_") + timeOutOnSerialValues[1] +
								   res.getString("and_") + timeOutOnSerialValues[0] + " )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
													 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					}
				} else {
					msg = res.getString("The_modem_did_not") +
								res.getString("time_out_on_serial");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		} else {
			MainFrame.writeInLog("No address given for time out on serial, default value used");
		}
				
		// This must run after all the queries, because dotted fields are cut from the
		// whole-register values just read. Running it earlier would slice stale defaults.
		updateByteFields();

		// Leaves command mode only on request. An empty command or a missing reply is just logged,
		// and init still returns true.
		if (fromHayes) {		
			cmd = mdmCfg.command.toOperatingModeMessage;
			if (cmd.equals(""))
				MainFrame.writeInLog("WARNING : register not tested nor used");
			else {			
				answer = port.handleMessage(cmd, true, mdmCfg.timeOut.fromHayes, true);
				if (answer == null) {
					MainFrame.writeInLog("Warning - Reset mode not acknowledged");
				}
			}
		}
					
		// The port is closed only on request, so a caller that wants to keep talking to the modem
		// passes false.
		if (closePort) {
            MainFrame.writeInLog("Close the port '" + port.name + "'");
			try {
				port.port.close();
			} catch (IOException e) {
                MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
			}
			MainFrame.buildConnectInfo();
		}

		// Reaching this point means the port opened, the acknowledgement matched and the version
		// step passed. Register queries that failed along the way do not change the result.
		return true;
	}

	/** Initializes the modem from an already existing config file.
	 *  Returns a boolean indicating if operation was successfully done
	 *  @param File file
	 */
	public boolean init(File file) {
		// The handler is given this object, so parsing writes straight into these public fields.
		ParseB433SH10Config handler = new ParseB433SH10Config(this);

		// MainFrame.parser is shared, so its content and error handlers are replaced on every
		// call. Two parses must not overlap.
		MainFrame.parser.setContentHandler(handler);
		// Parse errors are reported through this object's SAX error-handler methods.
		MainFrame.parser.setErrorHandler(this);
		
		FileReader reader = null;
		// A missing file is logged and returns false before any parsing starts.
		try {
			reader = new FileReader(file.getAbsolutePath());
		} catch (FileNotFoundException e) {
			MainFrame.writeInLog("error creating FileReader");
			return false;
		}
		// The reader is wrapped as a SAX InputSource so the shared parser can read the file.
		InputSource src = new InputSource(reader);
		try {
			// An IOException during parsing returns false. A SAXException is treated as fatal.
			MainFrame.parser.parse(src);
		}
		catch (IOException e) {
			MainFrame.writeInLog("IO error in parse : " + e.getMessage());
			return false;
		}
		catch (SAXException e) {
			// Malformed configuration cannot be recovered from here, so the user is told and the
			// program exits with status 3.
			String msg = res.getString("SAX_error_in_B433SH10") + e.getMessage() + 
					res.getString("_so_exit");
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
										 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			// exit(3) ends the JVM, so the port set-up below never runs after a SAX error.
			System.exit(3);
		}

		// An object built from a file has no port yet. A default port named "COM" is created and
		// given this modem's serial settings.
		if (port == null) {
			// These assignments share references, not copies. Later changes to bitRateDefault and
			// the other settings through this object are seen by the port, and the port's value
			// lists are the modem's real-value arrays.
			port = new MtcPort("COM");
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
		// The result is true once parsing completes, whether or not a port had to be built.
		return true;
	}

	/** Tells the modem to reinitialize (go from Hayes to operation, and reset)
	 */
	public boolean setModemReset() {
		// Synchronizing on this both serialises resets and holds the monitor that this.wait below
		// needs.
		synchronized (this) {
			// Both the command-mode step and the reset step use the hayes timeout from the modem
			// entry.
			ConfigModem mdmCfg = MainFrame.data.modemArray[this.getPosInConfig()];
			int iTimeOutHayes = mdmCfg.timeOut.hayes;
			String szHayesCmd = mdmCfg.command.toHayesMessage;
			String szResetModem = mdmCfg.command.resetModemMessage;
			// The reset command is sent only if the switch to command mode succeeds. Otherwise
			// false is returned without a reset.
			boolean bSetHayesOK = port.setSpecificRegister(true, szHayesCmd, 
						false, iTimeOutHayes, true, false);
			if(bSetHayesOK) {
				// Sends the configured reset message. A failure here also returns false.
				boolean bResetOK = port.setSpecificRegister(false, szResetModem, 
						true, iTimeOutHayes, true, true);
				if(bResetOK) {
			   		   // Wait needed before to send commands
			   		   int iWaitReset = mdmCfg.timeOut.fromHayes;
			   		   try {
							// Object.wait pauses for up to iWaitReset milliseconds and releases
							// the monitor while it waits. A configured value of 0 would wait until
							// a notify. An interruption just ends the wait early.
							this.wait(iWaitReset);
						} catch (InterruptedException ex) {
						}
				   	   catch (IllegalMonitorStateException ex2) {
				   	   }
			   		   // true means both commands succeeded and the pause after the reset has
			   		   // passed.
			   		   return true;
				} // if(bResetOK)
			} // if(bSetHayesOK)
			// Reached when either command failed.
			return false;
		}
	}


	/**
	 * Copies the modem's stop bits and flow control onto the port, but only after checking that
	 * the port allows each value. A value the port does not list ends the program with status 9
	 * instead of opening the port with bad settings. Only these two settings are checked here, and
	 * updateSerialPort applies them at the end.
	 */
	public void updateInitSerialData() {
		// In case we are given values that are not allowed by the serial port
		// we avoid configuring the COM port with these false values

		int pos = MainFrame.FindValue(stopBitsDefault.getValue(), getPort().stopBitsValues);
		// For stop bits the failure is only logged before the exit, and no dialog is shown.
		if (pos == -1) {
			MainFrame.writeInLog("The stop bits value '" + stopBitsDefault.getValue() + "' got in the B433SH-10 modem " +
								 "is not allowed on port '" + getPort().name);
			System.exit(9);
		} else
			getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());

		// Flow control is checked the same way against the port's list, but the user sees a dialog
		// before the exit.
		pos = MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues);
		if (pos == -1) {
			String msg = res.getString("The_flow_control") + flowControlDefault.getValue() +
					res.getString("_got_in_the_B433SH10") + res.getString("is_not_allowed_on") + getPort().name;
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
										 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit(9);
		} else
			getPort().flowControlDefault.setValue(flowControlDefault.getValue());
		
		// Runs after both values are on the port, so the port is reconfigured once.
		getPort().updateSerialPort();
	}
	
	//
	// Getting & setting information
	//

	public String getFileName() {
		// Set by the file constructor or by setFileName.
		return fileName;
	}

	public void setFileName (String name) {
		fileName = name;
	}

	public MtcPort getPort() {
		return port;
	}

	public void setPort(MtcPort mtcPort) {
		port = mtcPort;
	}
	
	/**
	 * Index into MainFrame.data.modemArray chosen by the constructor. Every configuration lookup
	 * in this class goes through it.
	 */
	public int getPosInConfig() {
		return posInConfig;
	}

	public void setPosInConfig(int position) {
		posInConfig = position;
	}

	/**
	 * Returns the type value, which stays "???" until set. The init dialogs use it as their title.
	 */
	public String getType() {
		return type.getValue();
	}

	public void setType(String typeName) {
		type.setValue(typeName);
	}

	/**
	 * The five key getters below let the default-configuration writers tell whether a field they
	 * changed is a serial-port setting.
	 */
	public String getBitRateKey() {
		return bitRateDefault.getKey();
	}
	
	public String getDataBitsKey() {
		return dataBitsDefault.getKey();
	}
	
	public String getStopBitsKey() {
		return stopBitsDefault.getKey();
	}
	
	public String getParityKey() {
		return parityDefault.getKey();
	}
	
	public String getFlowControlKey() {
		return flowControlDefault.getKey();
	}

	/**
	 * Returns the peer modes with one extra slot at the front holding the mode equal to the
	 * current operating mode, or null when none matches. Example: modes ["a","b"] and current mode
	 * "b" give ["b","a","b"].
	 */
	public String[] getPeerOperatingModes() {
		// The result is one longer than the stored list, so the remaining slots keep their order,
		// shifted by one.
		String[] tab = new String[peerOperatingModes.length + 1];
		for (int i = 1; i < tab.length; i++) {
			tab[i] = peerOperatingModes[i - 1];
			// Every match overwrites slot 0, so the last equal entry wins. With an empty current
			// mode, an empty padding slot also counts as a match.
			if (tab[i].equals(operatingModeDefault.getValue()))
				tab[0] = tab[i];
		}
		return tab;
	}

	/**
	 * Same layout as getPeerOperatingModes, built from the network modes list. The entry is still
	 * matched against operatingModeDefault.
	 */
	public String[] getNetworkOperatingModes() {
		String[] tab = new String[networkOperatingModes.length + 1];
		for (int i = 1; i < tab.length; i++) {
			tab[i] = networkOperatingModes[i - 1];
			if (tab[i].equals(operatingModeDefault.getValue()))
				tab[0] = tab[i];
		}		
		return tab;
	}

	/**
	 * Scanning is not offered for this model, so null is always returned.
	 */
	public int[] getScanning(String scan) {
		return null;
	}

	/**
	 * Prefers the command-mode message. When it is empty, the register form from the same entry is
	 * returned.
	 */
	public String getHayesCommand() {
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		String resu = modemCfg.command.toHayesMessage;
		if (resu.equals("")) {
			resu = modemCfg.command.toHayesRegister;
		}		
		return resu;
	}

	/**
	 * Case-insensitive substring test on the operating mode's real value. Example: "Server mode"
	 * gives true. isClient, isMaster and isSlave test the same value in the same way, so more than
	 * one of them can be true together.
	 */
	public boolean isServer() {
		String resu = operatingModeDefault.getValue();
		return (resu.toLowerCase().indexOf("server") != -1);			
	}

	public boolean isClient() {
		String resu = operatingModeDefault.getValue();
		return (resu.toLowerCase().indexOf("client") != -1);			
	}

	/**
	 * True only for the exact real value "header activated"; each call is logged.
	 */
	public boolean shallAddHeader() {
		boolean resW = networkConfigDefault.getValue().equals("header activated");
		MainFrame.writeInLog("shallAddHeader = " + resW);
		return resW;
	}
	public boolean isMaster() {
		String resu = operatingModeDefault.getValue();
		return (resu.toLowerCase().indexOf("master") != -1);			
	}

	public boolean isSlave() {
		String resu = operatingModeDefault.getValue();
		return (resu.toLowerCase().indexOf("slave") != -1);			
	}
	
	/** returns the id for an addressed modem or -1 if the modem is not
	 *  addressed
	 */
	public int isAddressed() {
		String resu = operatingModeDefault.getValue();
		// A mode whose text contains "addressed" (in any case) returns the modem number as an int.
		// Any other mode returns -1.
		int clientId = -1;
		if (resu.toLowerCase().indexOf("addressed") != -1) {
			try {
				// A modem number that is not an integer is logged and also gives -1.
				clientId = Integer.parseInt(modemNumberDefault.getValue());
			} catch (Exception e) {
				MainFrame.writeInLog("Can not return int from string '" + modemNumberDefault.getValue() + "'");
				clientId = -1;
			}
		}
		return clientId;
	}

	/** Returns the number of radio channel values.
	 */
	public int getNbChannel() {
		// Returns the allocated length valuesArraySize, counting slots that are still empty.
		return radioChannelCodedValues.length;
	}

	/**
	 * Returns the live StringWithKey, so a caller's setValue changes this modem's operating mode
	 * directly.
	 */
	public StringWithKey getCurrentMode() {
		return operatingModeDefault;
	}

	public StringWithKey getCurrentChannel() {
		return radioChannelTab;
	}
	
	/**
	 * This model has no compatibility setting, so null is returned.
	 */
	public StringWithKey getCurrentCompatibility() {
		return null;
	}

	/**
	 * No transmission-rate field is exposed here, so null is returned.
	 */
	public StringWithKey getCurrentTransmissionRate() {
		return null;
	}

	/**
	 * Returns the live network number field, not a copy.
	 */
	public StringWithKey getNetworkId() {
		return networkNumberDefault;
	}
	
 	/**
 	 * Upper bound of the network number range, or -1 when index 1 is missing or not an integer.
 	 */
 	public int getMaxNetworkId() {
 		int resu = -1;
 		try {
 			resu = Integer.parseInt(networkNumberValues[1]);
 		}
 		catch (Exception e) {;}
 		return resu;
 	}

 	/**
 	 * Upper bound of the clients count range. getMaxClientCount below reads the same slot, so both
 	 * always agree.
 	 */
 	public int getMaxClientId() {
 		int resu = -1;
 		try {
 			resu = Integer.parseInt(clientsCountValues[1]);
 		}
 		catch (Exception e) {;}
 		return resu;
 	}

 	/**
 	 * Addressed ids have no maximum here, so -1 is returned.
 	 */
 	public int getMaxAddressedId() {
 		return -1;
 	}

 	public int getMaxClientCount() {
 		int resu = -1;
 		try {
 			resu = Integer.parseInt(clientsCountValues[1]);
 		}
 		catch (Exception e) {;}
 		return resu;
 	}

 	/**
 	 * The client id is carried by the modem number field, so its key is returned.
 	 */
 	public String getClientIdKey() {
		return modemNumberDefault.getKey();
	}

	public String getPeerDefaultMode() {
		return peerOperatingDefault;
	}

 	public String getNetworkDefaultMode() {
 		return networkOperatingDefault;
 	}

 	/**
 	 * Returns the network marker from the modem entry's command settings.
 	 */
 	public String getNetworkChar() {
 		return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
 	}

	/**
	 * Returns 0 as the default destination for this model.
	 */
	public int getDefaultDest() {
		return 0;
	}
		
	/**
	 * Maps the current real modem number back to the code the modem uses, through the parallel
	 * modem number arrays. The current value must be present in modemNumberRealValues.
	 */
	public String getClientId() {
		String val = modemNumberDefault.getValue();
		int pos;
		pos = MainFrame.FindValue(val, modemNumberRealValues);		
		return modemNumberCodedValues[pos];
	}

	/** Extracts a client ID in a string
	 * 
	 * @param message the message containing the modem number address
	 * @return the client ID, or -1 if none is found
	 */	
	public int getClientIdFromMsg(String message) {
		// Finds modemNumberAddress in the message and returns the integer that follows "address=",
		// which ends at the first '\r' or '[' after the address, whichever comes first.
		String addr = modemNumberAddress;
		String id = null;
		// With the address absent, begin is -1 and the method returns -1 no matter what the two
		// searches below find.
		int begin = message.indexOf(addr);
		int end1 = message.indexOf("\r", begin);
		int end2 = message.indexOf("[", begin);
		int val = -1;
		// Without either terminator there is no end to cut at, so -1 is returned.
		if ((begin == -1) || ((end1 == -1) && (end2 == -1)))
			return val;
		// Example: "A=7[x]\r" with address "A" gives begin 0, end1 6 and end2 3; since end2 < end1
		// the id is "7". A '[' before the '\r' ends the number, and so does a missing '['.
		if (end1 != -1) {
			if ((end2 > end1) || (end2 == -1))
				id = message.substring(begin + addr.length() + 1, end1);
			else 
				id = message.substring(begin + addr.length() + 1, end2);
		}
		else {
			// Only '[' terminates the id here.
			if (end2 != -1)
				id = message.substring(begin + addr.length() + 1, end2);
			else
				return val;
		}
		// The text between '=' and the terminator must be an integer. Spaces or other characters
		// there make parseInt throw.
		val = Integer.parseInt(id);
		
		return val;
	}

	/**
	 * Returns the clients count real value as text.
	 */
	public String getClientQuantity() {
		return clientsCountDefault.getValue();
	}
	
	/**
	 * These getters return the arrays themselves, so callers share and can change this modem's
	 * acquisition tables.
	 */
	public String[] getMasterDataToCopyForAcquisition() {
		return dataToCopyFromMasterForAcquisition;
	}

	public ConfigAcquisition[] getDataSlaveToResetForAcquisition() {
		return dataSlaveToResetForAcquisition;
	}

	public ConfigAcquisition[] getDataMasterToResetForAcquisition() {
		return dataMasterToResetForAcquisition;
	}

	public String[] getServerDataToCopyForAcquisition() {
		return dataToCopyFromServerForAcquisition;
	}

	public ConfigAcquisition[] getDataClientToResetForAcquisition() {
		return dataClientToResetForAcquisition;
	}

	public ConfigAcquisition[] getDataServerToResetForAcquisition() {
		return dataServerToResetForAcquisition;
	}

	//
	// Fields update
	//

	/** updates the numeric fields given by their addresses */
	public void updateByteFields() {
		
		// Each dotted address "X.m" names a field that is the bits of register X selected by mask
		// m, shifted down. Example: X holds 13 (binary 1101) and m is 12 (1100), so 13 & 12 = 12;
		// halving while the mask is even gives mask 6 / value 6, then mask 3 / value 3, so the
		// field becomes "3" or the real value coded "3".
		String dotAddr, addr, valStr, codedStr;
		String[] codedArray, realArray;  
		int i, dotPos, byteMask, coded, wholeVal, pos;
		
		// Only addresses that contain a dot are processed. Plain registers were already set
		// directly by init.
		String[] dotAddresses = getDotAddresses();
		for (i=0; i < dotAddresses.length; i++) {
			dotAddr = dotAddresses[i];
			// The part before the dot must be another field's address, since its value is looked
			// up next.
			dotPos = dotAddr.indexOf('.');
			addr = dotAddr.substring(0, dotPos);
			// This gets the whole register's current value. An unknown prefix returns null, which
			// fails both parses below, so the dotted field is then skipped.
			valStr = getValueFromAddress(addr);

			wholeVal = 0;
			// The whole register may hold a plain number, or a real value from a list that must
			// first be turned back into its code.
			try {
				wholeVal = Integer.parseInt(valStr);
			} catch (Exception ex) {
				// A non-numeric real value is turned back into its coded form through the prefix
				// field's own value list.
				codedStr = getCodedValueFromAddress(addr, valStr);
				try {
					wholeVal = Integer.parseInt(codedStr);
				} catch (Exception ex1) {
					MainFrame.writeInLog("Can not find a real or a coded value");
					// When neither the value nor its code is numeric, this dotted field is left
					// unchanged and the loop moves to the next one.
					continue;
				}
			}

			// The mask after the dot must be a positive decimal integer. With 0 the halving loop
			// below would never meet an odd value.
			byteMask = Integer.parseInt(dotAddr.substring(dotPos+1)); 
			// The mask keeps only the bits that belong to this sub-field.
			coded = (wholeVal & byteMask);									
			// Shifts the masked value right until the mask's lowest set bit is at bit 0. Integer
			// division by 2 is a right shift for these non-negative values.
			while (byteMask % 2 == 0) {
				byteMask = byteMask / 2;
				coded = coded / 2;
			}
						
			// Now the full dotted address is used to look up the sub-field's own lists, not the
			// prefix.
			codedArray = getCodedValuesFromAddress(dotAddr);
			realArray = getRealValuesFromAddress(dotAddr);
			// An enumerated sub-field stores the real value whose code matches. An unmatched code,
			// or a numeric sub-field, stores the number itself.
			if (realArray != null) {
				// The extracted number is looked up in text form among the sub-field's coded
				// values.
				pos = MainFrame.FindValue("" + coded, codedArray);
				if (pos != -1) 
					setValueFromAddress(dotAddr, realArray[pos]);
				else
					setValueFromAddress(dotAddr, "" + coded);
			} else {
				// A numeric sub-field has no list, so the extracted number is stored as text.
				setValueFromAddress(dotAddr, "" + coded);
			}
		}
	}

	/** returns the addresses of all the fields that are updated from
	 * a whole number (others)
	 */
	public String[] getDotAddresses() {
		// Twenty addresses are tested, so at most 20 of the 100 slots are used. The result is
		// trimmed to the count found.
		String[] addr = new String[100];
		int posAddr = 0;
		int pos;

		// The addresses are tested in a fixed order, and updateByteFields processes them in that
		// same order.
		pos = alarmBufferSizeAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = alarmBufferSizeAddress;
		pos = autoAcquisitionAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = autoAcquisitionAddress;
		pos = bitRateAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = bitRateAddress;
		pos = clientsCountAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = clientsCountAddress;
		pos = dataBitsAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = dataBitsAddress;
		pos = dwellTimerLengthAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = dwellTimerLengthAddress;
		pos = flowControlAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = flowControlAddress;
		pos = iterationNumberAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = iterationNumberAddress;
		pos = modemNumberAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = modemNumberAddress;
		pos = networkConfigAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = networkConfigAddress;
		pos = networkNumberAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = networkNumberAddress;
		pos = operatingModeAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = operatingModeAddress;
		pos = parityAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = parityAddress;
		pos = radioChannelAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = radioChannelAddress;
		pos = stopBitsAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = stopBitsAddress;
		pos = syncChannel1Address.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = syncChannel1Address;
		pos = syncChannel2Address.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = syncChannel2Address;
		pos = syncChannel3Address.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = syncChannel3Address;
		pos = syncChannel4Address.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = syncChannel4Address;
		pos = timeOutOnSerialAddress.indexOf(".");
		if (pos != -1)
			addr[posAddr++] = timeOutOnSerialAddress;

		// Copies only the filled slots, so callers can loop over the full length with no null
		// entries.
		String[] resArray = new String[posAddr];
		for (int i=0; i<posAddr; i++)
			resArray[i] = addr[i];
		return resArray; 
	}

	/** returns the data associated with the given address
	 * 
	 * @param addr String
	 */
	public String getValueFromAddress(String addr) {
		// Returns the current real value of the field whose address equals addr. The checks are
		// tried in order, so the first field with that address wins.
		if (addr.equals(alarmBufferSizeAddress))
			return alarmBufferSizeDefault.getValue();
		if (addr.equals(autoAcquisitionAddress))
			return autoAcquisitionDefault.getValue();
		if (addr.equals(bitRateAddress))
			return bitRateDefault.getValue();
		if (addr.equals(clientsCountAddress))
			return clientsCountDefault.getValue();
		if (addr.equals(dataBitsAddress))
			return dataBitsDefault.getValue();
		if (addr.equals(dwellTimerLengthAddress))
			return dwellTimerLengthDefault.getValue();
		if (addr.equals(flowControlAddress))
			return flowControlDefault.getValue();
		if (addr.equals(iterationNumberAddress))
			return iterationNumberDefault.getValue();
		if (addr.equals(modemNumberAddress))
			return modemNumberDefault.getValue();
		if (addr.equals(networkConfigAddress))
			return networkConfigDefault.getValue();
		if (addr.equals(networkNumberAddress))
			return networkNumberDefault.getValue();
		if (addr.equals(operatingModeAddress))
			return operatingModeDefault.getValue();
		if (addr.equals(parityAddress))
			return parityDefault.getValue();
		if (addr.equals(radioChannelAddress))
			return radioChannelTab.getValue();
		if (addr.equals(stopBitsAddress))
			return stopBitsDefault.getValue();
		if (addr.equals(syncChannel1Address))
			return syncChannel1Default.getValue();
		if (addr.equals(syncChannel2Address))
			return syncChannel2Default.getValue();
		if (addr.equals(syncChannel3Address))
			return syncChannel3Default.getValue();
		if (addr.equals(syncChannel4Address))
			return syncChannel4Default.getValue();
		if (addr.equals(timeOutOnSerialAddress))
			return timeOutOnSerialDefault.getValue();
		// An address that matches no field is logged and gives null. updateByteFields treats that
		// null as unparsable.
		MainFrame.writeInLog("B433SH10::getValueFromAddress - @ '" + addr + "' not found in B433SH-10 modem");
		return null;
	}

	/** returns the coded value associated with the real given by its address
	 * 
	 * @param addr String
	 * @param realValue String
	 */
	public String getCodedValueFromAddress(String addr, String realValue) {
		int pos;
		// Numeric fields have no coded form, so null is returned for them. The enumerated fields
		// map a real value to the code at the same index.
		if (addr.equals(alarmBufferSizeAddress))
			return null;
		// Example: real ["off","on"] and coded ["0","1"]; realValue "on" gives pos 1 and the
		// result "1". An unknown real value is logged and gives null.
		if (addr.equals(autoAcquisitionAddress)) {
			pos = MainFrame.FindValue(realValue, autoAcquisitionRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
						"' not found");
				return null;
			}
			return autoAcquisitionCodedValues[pos];
		}
		if (addr.equals(bitRateAddress)) {
			pos = MainFrame.FindValue(realValue, bitRateRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
						"' not found");
				return null;
			}
			return bitRateCodedValues[pos];
		}
		if (addr.equals(clientsCountAddress))
			return null;
		if (addr.equals(dataBitsAddress)) {
			pos = MainFrame.FindValue(realValue, dataBitsRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
						"' not found");
				return null;
			}
			return dataBitsCodedValues[pos];
		}
		if (addr.equals(dwellTimerLengthAddress))
			return null;
		if (addr.equals(flowControlAddress)) {
			pos = MainFrame.FindValue(realValue, flowControlRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
						"' not found");
				return null;
			}
			return flowControlCodedValues[pos];
		}
		if (addr.equals(iterationNumberAddress))
			return null;
		if (addr.equals(modemNumberAddress)) {
			pos = MainFrame.FindValue(realValue, modemNumberRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
						"' not found");
				return null;
			}
			return modemNumberCodedValues[pos];
		}
		if (addr.equals(networkConfigAddress)) {
			pos = MainFrame.FindValue(realValue, networkConfigRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
						"' not found");
				return null;
			}
			return networkConfigCodedValues[pos];
		}
		if (addr.equals(networkNumberAddress))
			return null;
		if (addr.equals(operatingModeAddress)) {
			pos = MainFrame.FindValue(realValue, operatingModeRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
						"' not found");
				return null;
			}
			return operatingModeCodedValues[pos];
		}
		if (addr.equals(parityAddress)) {
			pos = MainFrame.FindValue(realValue, parityRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
						"' not found");
				return null;
			}
			return parityCodedValues[pos];
		}
		if (addr.equals(radioChannelAddress)) {
			pos = MainFrame.FindValue(realValue, radioChannelRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
						"' not found");
				return null;
			}
			return radioChannelCodedValues[pos];
		}
		if (addr.equals(stopBitsAddress)) {
			pos = MainFrame.FindValue(realValue, stopBitsRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
						"' not found");
				return null;
			}
			return stopBitsCodedValues[pos];
		}			
		if (addr.equals(syncChannel1Address))
			return null;
		if (addr.equals(syncChannel2Address))
			return null;
		if (addr.equals(syncChannel3Address))
			return null;
		if (addr.equals(syncChannel4Address))
			return null;
		if (addr.equals(timeOutOnSerialAddress))
			return null;
		// Reached only when addr matches none of the twenty field addresses.
		MainFrame.writeInLog("B433SH10::getCodedFromAddress - Address '" + addr + "' not found in B433SH-10 modem");
		return null;
	}

	/** returns the values of the field associated with the address
	 *  (ie handled by the one TextField, else null)
	 * 
	 * @param addr String
	 */
	public String[] getRealValuesFromAddress(String addr) {
		// Returns the live real-value array for enumerated fields and null for numeric ones.
		// updateByteFields uses null to decide whether to store a plain number.
		if (addr.equals(alarmBufferSizeAddress))
			return null;
		if (addr.equals(autoAcquisitionAddress))
			return autoAcquisitionRealValues;
		if (addr.equals(bitRateAddress))
			return bitRateRealValues;
		if (addr.equals(clientsCountAddress))
			return null;
		if (addr.equals(dataBitsAddress))
			return dataBitsRealValues;
		if (addr.equals(dwellTimerLengthAddress))
			return null;
		if (addr.equals(flowControlAddress))
			return flowControlRealValues;
		if (addr.equals(iterationNumberAddress))
			return null;
		if (addr.equals(modemNumberAddress))
			return modemNumberRealValues;
		if (addr.equals(networkConfigAddress))
			return networkConfigRealValues;
		if (addr.equals(networkNumberAddress))
			return null;
		if (addr.equals(operatingModeAddress))
			return operatingModeRealValues;
		if (addr.equals(parityAddress))
			return parityRealValues;
		if (addr.equals(radioChannelAddress))
			return radioChannelRealValues;
		if (addr.equals(stopBitsAddress))
			return stopBitsRealValues;
		if (addr.equals(syncChannel1Address))
			return null;
		if (addr.equals(syncChannel2Address))
			return null;
		if (addr.equals(syncChannel3Address))
			return null;
		if (addr.equals(syncChannel4Address))
			return null;
		if (addr.equals(timeOutOnSerialAddress))
			return null;
		// Unknown addresses are logged and give null, the same result as numeric fields.
		MainFrame.writeInLog("B433SH10::getRealValuesFromAddress - Address '" + addr + "' not found in B433SH-10 modem");
		return null;
	}

	/** returns the coded values of the field associated with the address
	 *  (ie handled by the one TextField, else null)
	 * 
	 * @param addr String
	 */
	public String[] getCodedValuesFromAddress(String addr) {
		// Mirrors getRealValuesFromAddress with the coded arrays, so the two results can always be
		// indexed together.
		if (addr.equals(alarmBufferSizeAddress))
			return null;
		if (addr.equals(autoAcquisitionAddress))
			return autoAcquisitionCodedValues;
		if (addr.equals(bitRateAddress))
			return bitRateCodedValues;
		if (addr.equals(clientsCountAddress))
			return null;
		if (addr.equals(dataBitsAddress))
			return dataBitsCodedValues;
		if (addr.equals(dwellTimerLengthAddress))
			return null;
		if (addr.equals(flowControlAddress))
			return flowControlCodedValues;
		if (addr.equals(iterationNumberAddress))
			return null;
		if (addr.equals(modemNumberAddress))
			return modemNumberCodedValues;
		if (addr.equals(networkConfigAddress))
			return networkConfigCodedValues;
		if (addr.equals(networkNumberAddress))
			return null;
		if (addr.equals(operatingModeAddress))
			return operatingModeCodedValues;
		if (addr.equals(parityAddress))
			return parityCodedValues;
		if (addr.equals(radioChannelAddress))
			return radioChannelCodedValues;
		if (addr.equals(stopBitsAddress))
			return stopBitsCodedValues;
		if (addr.equals(syncChannel1Address))
			return null;
		if (addr.equals(syncChannel2Address))
			return null;
		if (addr.equals(syncChannel3Address))
			return null;
		if (addr.equals(syncChannel4Address))
			return null;
		if (addr.equals(timeOutOnSerialAddress))
			return null;
		MainFrame.writeInLog("B433SH10::getCodedValuesFromAddress - Address '" + addr + "' not found in B433SH-10 modem");
		return null;
	}

	/** sets the given value into the field defined by the address
	 * 
	 * @param addr String
	 * @param realVal String
	 */
	public void setValueFromAddress(String addr, String realVal) {
		// Writes realVal into the first field whose address equals addr. Unmatched addresses are
		// only logged, and nothing is set.
		if (addr.equals(alarmBufferSizeAddress))
			alarmBufferSizeDefault.setValue(realVal);
		else if (addr.equals(autoAcquisitionAddress))
			autoAcquisitionDefault.setValue(realVal);
		else if (addr.equals(bitRateAddress))
			bitRateDefault.setValue(realVal);
		else if (addr.equals(clientsCountAddress))
			clientsCountDefault.setValue(realVal);
		else if (addr.equals(dataBitsAddress))
			dataBitsDefault.setValue(realVal);
		else if (addr.equals(dwellTimerLengthAddress))
			dwellTimerLengthDefault.setValue(realVal);
		else if (addr.equals(flowControlAddress))
			flowControlDefault.setValue(realVal);
		else if (addr.equals(iterationNumberAddress))
			iterationNumberDefault.setValue(realVal);
		else if (addr.equals(modemNumberAddress))
			modemNumberDefault.setValue(realVal);
		else if (addr.equals(networkConfigAddress))
			networkConfigDefault.setValue(realVal);
		else if (addr.equals(networkNumberAddress))
			networkNumberDefault.setValue(realVal);
		else if (addr.equals(operatingModeAddress)) 
			operatingModeDefault.setValue(realVal);
		else if (addr.equals(parityAddress))
			parityDefault.setValue(realVal);
		else if (addr.equals(radioChannelAddress))
			radioChannelTab.setValue(realVal);
		else if (addr.equals(stopBitsAddress))
			stopBitsDefault.setValue(realVal);
		else if (addr.equals(syncChannel1Address))
			syncChannel1Default.setValue(realVal);
		else if (addr.equals(syncChannel2Address))
			syncChannel2Default.setValue(realVal);
		else if (addr.equals(syncChannel3Address))
			syncChannel3Default.setValue(realVal);
		else if (addr.equals(syncChannel4Address))
			syncChannel4Default.setValue(realVal);
		else if (addr.equals(timeOutOnSerialAddress))
			timeOutOnSerialDefault.setValue(realVal);
		else 
			MainFrame.writeInLog("B433SH10::setValueFromAddress - @ '" + addr + "' not found in B433SH-10 modem");
	}

	//
	// Window creation
	//

	/** creates internal window and add it to the desktop */
	public void createModemWindow (MainFrame frm, String title, boolean update) {
		// Geometry and colours come from the modem entry. The global defaults are used when the
		// entry gives neither a height nor a width, or gives an empty colour.
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		// The window receives this modem and reads and edits its fields through the keyword
		// methods.
		B433SH10Window wnd = new B433SH10Window(frm, frm.windowDesk, title, modemCfg.icon, this);
		// Copies the caller's update flag onto the window's shallBePutInTree.
		wnd.shallBePutInTree = update;
		wnd.setVisible(true);
		int x, y, height, width;
		String bckColor, forColor;
		x = modemCfg.coord_X;
		y = modemCfg.coord_Y;
		height = modemCfg.height;
		width = modemCfg.width;
		// The fallback applies only when both are 0. An entry with a width but no height keeps its
		// own values.
		if ((height == 0) && (width == 0)) {
			x = MainFrame.data.modemWndX;
			y = MainFrame.data.modemWndY;
			height = MainFrame.data.modemWndHeight;
			width = MainFrame.data.modemWndWidth;
		}
		// An empty colour string in the entry falls back to the shared modem colour.
		bckColor = modemCfg.backgroundColor;
		if (bckColor.equals(""))
			bckColor = MainFrame.data.colorModemBackground;
		forColor = modemCfg.foregroundColor;
		if (forColor.equals(""))
			forColor = MainFrame.data.colorModemForeground;
		// The window is moved down by the toolbar height. The second argument of toColor names the
		// property used as a fallback colour.
		wnd.init(x, y + MainFrame.data.desktopToolBarHeight, height, width,
				 MainFrame.toColor(bckColor,"win.3d.backgroundColor"),
			     MainFrame.toColor(forColor,"win.3d.lightColor"));
		// The window is added to windowDesk with the constraint Integer 1.
		frm.windowDesk.add(wnd, new Integer(1));
		// The window is also registered in the main frame's list, where lookups such as
		// FindWindowInList can find it.
		frm.putInWindowList(wnd);
	}	

	//
	// Keyword access
	//

	/** returns the data associated with the keyword */
	public String getDataFromKeyword(String keyword) {
		// Matches keyword against each field's key in a fixed order, so the first field with an
		// equal key wins. Unlike the address lookups, this also covers frequency, serial number,
		// transmission rate, type and version.
		if (keyword.equals(alarmBufferSizeDefault.getKey()))
			return alarmBufferSizeDefault.getValue();
		if (keyword.equals(autoAcquisitionDefault.getKey()))
			return autoAcquisitionDefault.getValue();
		if (keyword.equals(bitRateDefault.getKey()))
			return bitRateDefault.getValue();
		if (keyword.equals(clientsCountDefault.getKey()))
			return clientsCountDefault.getValue();
		if (keyword.equals(dataBitsDefault.getKey()))
			return dataBitsDefault.getValue();
		if (keyword.equals(dwellTimerLengthDefault.getKey()))
			return dwellTimerLengthDefault.getValue();
		if (keyword.equals(flowControlDefault.getKey()))
			return flowControlDefault.getValue();
		if (keyword.equals(frequencyDefault.getKey()))
			return frequencyDefault.getValue();
		if (keyword.equals(iterationNumberDefault.getKey()))
			return iterationNumberDefault.getValue();
		if (keyword.equals(modemNumberDefault.getKey()))
			return modemNumberDefault.getValue();
		if (keyword.equals(networkConfigDefault.getKey()))
			return networkConfigDefault.getValue();
		if (keyword.equals(networkNumberDefault.getKey()))
			return networkNumberDefault.getValue();
		if (keyword.equals(operatingModeDefault.getKey()))
			return operatingModeDefault.getValue();
		if (keyword.equals(parityDefault.getKey()))
			return parityDefault.getValue();
		if (keyword.equals(radioChannelTab.getKey()))
			return radioChannelTab.getValue();
		if (keyword.equals(serialNumber.getKey()))
			return serialNumber.getValue();
		if (keyword.equals(stopBitsDefault.getKey()))
			return stopBitsDefault.getValue();
		if (keyword.equals(syncChannel1Default.getKey()))
			return syncChannel1Default.getValue();
		if (keyword.equals(syncChannel2Default.getKey()))
			return syncChannel2Default.getValue();
		if (keyword.equals(syncChannel3Default.getKey()))
			return syncChannel3Default.getValue();
		if (keyword.equals(syncChannel4Default.getKey()))
			return syncChannel4Default.getValue();
		if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return timeOutOnSerialDefault.getValue();
		if (keyword.equals(transmissionRateDefault.getKey()))
			return transmissionRateDefault.getValue();
		if (keyword.equals(type.getKey()))
			return type.getValue();
		if (keyword.equals(version.getKey()))
			return version.getValue();
		// Unknown keys are logged and give null. The default-configuration writers call equals on
		// this result, so every key they use must be one listed here.
		MainFrame.writeInLog("B433SH10::getDataFromKeyword - key '" + keyword + "' not found in B433SH10 modem");
		return null;
	}

	/** sets the given value into the field defined by the given keyword
	 * 
	 * @param keyword String
	 * @param data String
	 */
	public void setDataFromKeyword(String keyword, String data) {
		// Same key set as getDataFromKeyword, except that auto acquisition is tested before alarm
		// buffer size. This matters only if two fields share a key.
		if (keyword.equals(autoAcquisitionDefault.getKey()))
			autoAcquisitionDefault.setValue(data);
		else if (keyword.equals(alarmBufferSizeDefault.getKey()))
			alarmBufferSizeDefault.setValue(data);
		else if (keyword.equals(bitRateDefault.getKey()))
			bitRateDefault.setValue(data);
		else if (keyword.equals(clientsCountDefault.getKey()))
			clientsCountDefault.setValue(data);
		else if (keyword.equals(dataBitsDefault.getKey()))
			dataBitsDefault.setValue(data);
		else if (keyword.equals(dwellTimerLengthDefault.getKey()))
			dwellTimerLengthDefault.setValue(data);
		else if (keyword.equals(flowControlDefault.getKey()))
			flowControlDefault.setValue(data);
		else if (keyword.equals(frequencyDefault.getKey()))
			frequencyDefault.setValue(data);
		else if (keyword.equals(iterationNumberDefault.getKey()))
			iterationNumberDefault.setValue(data);
		else if (keyword.equals(modemNumberDefault.getKey()))
			modemNumberDefault.setValue(data);
		else if (keyword.equals(networkConfigDefault.getKey()))
			networkConfigDefault.setValue(data);
		else if (keyword.equals(networkNumberDefault.getKey()))
			networkNumberDefault.setValue(data);
		else if (keyword.equals(operatingModeDefault.getKey())) 
			operatingModeDefault.setValue(data);
		else if (keyword.equals(parityDefault.getKey()))
			parityDefault.setValue(data);
		else if (keyword.equals(radioChannelTab.getKey()))
			radioChannelTab.setValue(data);
		else if (keyword.equals(serialNumber.getKey()))
			serialNumber.setValue(data);
		else if (keyword.equals(stopBitsDefault.getKey()))
			stopBitsDefault.setValue(data);
		else if (keyword.equals(syncChannel1Default.getKey()))
			syncChannel1Default.setValue(data);
		else if (keyword.equals(syncChannel2Default.getKey()))
			syncChannel2Default.setValue(data);
		else if (keyword.equals(syncChannel3Default.getKey()))
			syncChannel3Default.setValue(data);
		else if (keyword.equals(syncChannel4Default.getKey()))
			syncChannel4Default.setValue(data);
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
			timeOutOnSerialDefault.setValue(data);
		else if (keyword.equals(transmissionRateDefault.getKey()))
			transmissionRateDefault.setValue(data);
		else if (keyword.equals(type.getKey()))
			type.setValue(data);
		else if (keyword.equals(version.getKey()))
			version.setValue(data);
		else 
			MainFrame.writeInLog("B433SH10::setDataFromKeyword - key '" + keyword + "' not found in B433SH10 modem");
	}

	/** returns the values associated with the given keyword (shall return null
	 *  if none) */
	public String[] getValuesFromKeyword(String keyword) {
		// Numeric fields return their two-element [min, max] pair and enumerated fields their
		// real-value list. Dwell timer length, frequency and transmission rate are not listed, so
		// they reach the "not found" log.
		if (keyword.equals(alarmBufferSizeDefault.getKey()))
			return alarmBufferSizeValues;
		if (keyword.equals(autoAcquisitionDefault.getKey()))
			return autoAcquisitionRealValues;
		if (keyword.equals(bitRateDefault.getKey()))
			return bitRateRealValues;
		if (keyword.equals(clientsCountDefault.getKey()))
			return clientsCountValues;
		if (keyword.equals(dataBitsDefault.getKey()))
			return dataBitsRealValues;
		if (keyword.equals(flowControlDefault.getKey()))
			return flowControlRealValues;
		if (keyword.equals(iterationNumberDefault.getKey()))
			return iterationNumberValues;
		if (keyword.equals(modemNumberDefault.getKey()))
			return modemNumberRealValues;
		if (keyword.equals(networkConfigDefault.getKey()))
			return networkConfigRealValues;
		if (keyword.equals(networkNumberDefault.getKey()))
			return networkNumberValues;
		if (keyword.equals(operatingModeDefault.getKey()))
			return operatingModeRealValues;
		if (keyword.equals(parityDefault.getKey()))
			return parityRealValues;
		if (keyword.equals(radioChannelTab.getKey()))
			return radioChannelRealValues;
		// Serial number, type and version are never offered as choices, so asking logs a warning
		// and gives null.
		if (keyword.equals(serialNumber.getKey())) {
			MainFrame.writeInLog("B433SH10::getValuesFromKeyword shall not ask for " + keyword);
			return null; 
		}	
		if (keyword.equals(stopBitsDefault.getKey()))
			return stopBitsRealValues;
		if (keyword.equals(syncChannel1Default.getKey()))
			return syncChannel1Values;
		if (keyword.equals(syncChannel2Default.getKey()))
			return syncChannel2Values;
		if (keyword.equals(syncChannel3Default.getKey()))
			return syncChannel3Values;
		if (keyword.equals(syncChannel4Default.getKey()))
			return syncChannel4Values;
		if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return timeOutOnSerialValues;
		// Type and version are refused the same way as the serial number.
		if (keyword.equals(type.getKey())) {
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;		
		}
		if (keyword.equals(version.getKey())) {
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		MainFrame.writeInLog("B433SH10::getValuesFromKeyword - key '" + keyword + "' not found in B433SH10 modem");
		return null;
	}

	/** returns the coded values associated with the given keyword (shall return null
	 *  if none)
	 */
	public String[] getCodedValuesFromKeyword(String keyword) {
		// Only enumerated fields have coded lists; for numeric fields null is returned, just as it
		// is for unknown keys.
		if (keyword.equals(alarmBufferSizeDefault.getKey()))
			return null;
		if (keyword.equals(autoAcquisitionDefault.getKey()))
			return autoAcquisitionCodedValues;
		if (keyword.equals(bitRateDefault.getKey()))
			return bitRateCodedValues;
		if (keyword.equals(clientsCountDefault.getKey()))
			return null;
		if (keyword.equals(dataBitsDefault.getKey()))
			return dataBitsCodedValues;
		if (keyword.equals(flowControlDefault.getKey()))
			return flowControlCodedValues;
		if (keyword.equals(iterationNumberDefault.getKey()))
			return null;
		if (keyword.equals(modemNumberDefault.getKey()))
			return modemNumberCodedValues;
		if (keyword.equals(networkConfigDefault.getKey()))
			return networkConfigCodedValues;
		if (keyword.equals(networkNumberDefault.getKey()))
			return null;
		if (keyword.equals(operatingModeDefault.getKey()))
			return operatingModeCodedValues;
		if (keyword.equals(parityDefault.getKey()))
			return parityCodedValues;
		if (keyword.equals(radioChannelTab.getKey()))
			return radioChannelCodedValues;
		if (keyword.equals(serialNumber.getKey())) {
			MainFrame.writeInLog("B433SH10::getValuesFromKeyword shall not ask for " + keyword);
			return null; 
		}	
		if (keyword.equals(stopBitsDefault.getKey()))
			return stopBitsCodedValues;
		if (keyword.equals(syncChannel1Default.getKey()))
			return null;
		if (keyword.equals(syncChannel2Default.getKey()))
			return null;
		if (keyword.equals(syncChannel3Default.getKey()))
			return null;
		if (keyword.equals(syncChannel4Default.getKey()))
			return null;
		if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return null;
		if (keyword.equals(type.getKey())) {
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;		
		}
		if (keyword.equals(version.getKey())) {
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		MainFrame.writeInLog("B433SH10::getCodedValuesFromKeyword - key '" + keyword + "' not found in B433SH10 modem");
		return null;
	}
		
	public String getAddressFromKeyword(String key) {
		// Maps a key to its register address. The default-configuration writers use it to build
		// the "AT<address>=<value>" command.
		if (key.equals(alarmBufferSizeDefault.getKey()))
			return alarmBufferSizeAddress;
		if (key.equals(autoAcquisitionDefault.getKey()))
			return autoAcquisitionAddress;
		if (key.equals(bitRateDefault.getKey()))
			return bitRateAddress;
		if (key.equals(clientsCountDefault.getKey()))
			return clientsCountAddress;
		if (key.equals(dataBitsDefault.getKey()))
			return dataBitsAddress;
		if (key.equals(dwellTimerLengthDefault.getKey()))
			return dwellTimerLengthAddress;
		if (key.equals(flowControlDefault.getKey()))
			return flowControlAddress;
		if (key.equals(iterationNumberDefault.getKey()))
			return iterationNumberAddress;
		if (key.equals(modemNumberDefault.getKey()))
			return modemNumberAddress;
		if (key.equals(networkConfigDefault.getKey()))
			return networkConfigAddress;
		if (key.equals(networkNumberDefault.getKey()))
			return networkNumberAddress;
		if (key.equals(operatingModeDefault.getKey()))
			return operatingModeAddress;
		if (key.equals(parityDefault.getKey()))
			return parityAddress;
		if (key.equals(radioChannelTab.getKey()))
			return radioChannelAddress;
		if (key.equals(stopBitsDefault.getKey()))
			return stopBitsAddress;
		if (key.equals(syncChannel1Default.getKey()))
			return syncChannel1Address;
		if (key.equals(syncChannel2Default.getKey()))
			return syncChannel2Address;
		if (key.equals(syncChannel3Default.getKey()))
			return syncChannel3Address;
		if (key.equals(syncChannel4Default.getKey()))
			return syncChannel4Address;
		if (key.equals(timeOutOnSerialDefault.getKey()))
			return timeOutOnSerialAddress;
		MainFrame.writeInLog("B433SH10::getAddressFromKeyword - key '" + key + "' not found in B433SH10 modem");
		return null;
	}
	
	public String getCodedFromKeyword(String key, String fieldValue) {
		int pos;
		
		// Translates a real value to the code sent to the modem. Null means either a numeric field
		// or an unknown real value, and the writers then send the real value as it is.
		if (key.equals(alarmBufferSizeDefault.getKey()))
			return null;
		// Example: real ["off","on"] and coded ["0","1"]; the value "off" gives "0".
		if (key.equals(autoAcquisitionDefault.getKey())) {
			pos = MainFrame.FindValue(fieldValue, autoAcquisitionRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + fieldValue +
						"' not found");
				return null;
			}
			return autoAcquisitionCodedValues[pos];
		}
		if (key.equals(bitRateDefault.getKey())) {
			pos = MainFrame.FindValue(fieldValue, bitRateRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + fieldValue +
						"' not found");
				return null;
			}
			return bitRateCodedValues[pos];
		}
		if (key.equals(clientsCountDefault.getKey()))
			return null;
		if (key.equals(dataBitsDefault.getKey())) {
			pos = MainFrame.FindValue(fieldValue, dataBitsRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + fieldValue +
						"' not found");
				return null;
			}
			return dataBitsCodedValues[pos];
		}
		if (key.equals(dwellTimerLengthDefault.getKey()))
			return null;
		if (key.equals(flowControlDefault.getKey())) {
			pos = MainFrame.FindValue(fieldValue, flowControlRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + fieldValue +
						"' not found");
				return null;
			}
			return flowControlCodedValues[pos];
		}
		if (key.equals(frequencyDefault.getKey()))
			return null;
		if (key.equals(iterationNumberDefault.getKey()))
			return null;
		if (key.equals(modemNumberDefault.getKey())) {
			pos = MainFrame.FindValue(fieldValue, modemNumberRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + fieldValue +
						"' not found");
				return null;
			}
			return modemNumberCodedValues[pos];
		}
		if (key.equals(networkConfigDefault.getKey())) {
			pos = MainFrame.FindValue(fieldValue, networkConfigRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + fieldValue +
						"' not found");
				return null;
			}
			return networkConfigCodedValues[pos];
		}
		if (key.equals(networkNumberDefault.getKey()))
				return null;
		if (key.equals(operatingModeDefault.getKey())) {
			pos = MainFrame.FindValue(fieldValue, operatingModeRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + fieldValue +
						"' not found");
				return null;
			}
			return operatingModeCodedValues[pos];
		}
		if (key.equals(parityDefault.getKey())) {
			pos = MainFrame.FindValue(fieldValue, parityRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + fieldValue +
						"' not found");
				return null;
			}
			return parityCodedValues[pos];
		}
		if (key.equals(radioChannelTab.getKey())) {
			pos = MainFrame.FindValue(fieldValue, radioChannelRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + fieldValue +
						"' not found");
				return null;
			}
			return radioChannelCodedValues[pos];
		}
		if (key.equals(stopBitsDefault.getKey())) {
			pos = MainFrame.FindValue(fieldValue, stopBitsRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '" + key + "' : real value '" + fieldValue +
						"' not found");
				return null;
			}
			return stopBitsCodedValues[pos];
		}
		if (key.equals(serialNumber.getKey()))
			return null;
		if (key.equals(syncChannel1Default.getKey()))
			return null;
		if (key.equals(syncChannel2Default.getKey()))
			return null;
		if (key.equals(syncChannel3Default.getKey()))
			return null;
		if (key.equals(syncChannel4Default.getKey()))
			return null;
		if (key.equals(timeOutOnSerialDefault.getKey()))
			return null;
		if (key.equals(transmissionRateDefault.getKey()))
			return null;
		if (key.equals(type.getKey()))
			return null;
		if (key.equals(version.getKey()))
			return null;
		MainFrame.writeInLog("B433SH10::getCodedFromKeyword - key '" + key + "' not found in B433SH10 modem");
		return null;
	}

	/** Returns true if the given value is ok for the field associated
	 *  with the given keyword. Shall be done only for numeric values.
	 * 	@param key String
	 *  @param fieldValue String
	 */
	public boolean checkValueFromKeyword(String key, String fieldValue) {
		int min, max;
		int test;
		// The value is parsed before the key is looked at, so it must be an integer even for keys
		// handled by neither branch.
		test = Integer.parseInt(fieldValue);
		// Each numeric field accepts min ≤ value ≤ max from its range pair. Example: a range
		// ["1","16"] accepts 16 and rejects 17.
		if (key.equals(alarmBufferSizeDefault.getKey())) {
			min = Integer.parseInt(alarmBufferSizeValues[0]);
			max = Integer.parseInt(alarmBufferSizeValues[1]);
			return (test >= min) && (test <= max);
		}
		if (key.equals(clientsCountDefault.getKey())) {
			min = Integer.parseInt(clientsCountValues[0]);
			max = Integer.parseInt(clientsCountValues[1]);
			return (test >= min) && (test <= max);
		}
		if (key.equals(iterationNumberDefault.getKey())) {
			min = Integer.parseInt(iterationNumberValues[0]);
			max = Integer.parseInt(iterationNumberValues[1]);
			return (test >= min) && (test <= max);
		}
		if (key.equals(networkNumberDefault.getKey())) {
			min = Integer.parseInt(networkNumberValues[0]);
			max = Integer.parseInt(networkNumberValues[1]);
			return (test >= min) && (test <= max);
		}
		if (key.equals(syncChannel1Default.getKey())) {
			min = Integer.parseInt(syncChannel1Values[0]);
			max = Integer.parseInt(syncChannel1Values[1]);
			return (test >= min) && (test <= max);
		}
		if (key.equals(syncChannel2Default.getKey())) {
			min = Integer.parseInt(syncChannel2Values[0]);
			max = Integer.parseInt(syncChannel2Values[1]);
			return (test >= min) && (test <= max);
		}
		if (key.equals(syncChannel3Default.getKey())) {
			min = Integer.parseInt(syncChannel3Values[0]);
			max = Integer.parseInt(syncChannel3Values[1]);
			return (test >= min) && (test <= max);
		}
		if (key.equals(syncChannel4Default.getKey())) {
			min = Integer.parseInt(syncChannel4Values[0]);
			max = Integer.parseInt(syncChannel4Values[1]);
			return (test >= min) && (test <= max);
		}
		if (key.equals(timeOutOnSerialDefault.getKey())) {
			min = Integer.parseInt(timeOutOnSerialValues[0]);
			max = Integer.parseInt(timeOutOnSerialValues[1]);
			return (test >= min) && (test <= max);
		}
		// Keys without a range are logged and always rejected.
		MainFrame.writeInLog("B433SH10::checkValueFromKeyword does not handle '" + key + "' data : can not check the value");
		return false;
	}
		
	/** Returns the min for the given keyword. Shall be done only for numeric values.
	 * 	@param key String
	 */
	public int getMinFromKeyword(String key) {
		int min;
		// Returns the parsed index 0 of the field's range. Keys without a range are logged and
		// give 0.
		if (key.equals(alarmBufferSizeDefault.getKey())) {
			min = Integer.parseInt(alarmBufferSizeValues[0]);
			return min;
		}
		if (key.equals(clientsCountDefault.getKey())) {
			min = Integer.parseInt(clientsCountValues[0]);
			return min;
		}
		if (key.equals(iterationNumberDefault.getKey())) {
			min = Integer.parseInt(iterationNumberValues[0]);
			return min;
		}
		if (key.equals(networkNumberDefault.getKey())) {
			min = Integer.parseInt(networkNumberValues[0]);
			return min;
		}
		if (key.equals(syncChannel1Default.getKey())) {
			min = Integer.parseInt(syncChannel1Values[0]);
			return min;
		}
		if (key.equals(syncChannel2Default.getKey())) {
			min = Integer.parseInt(syncChannel2Values[0]);
			return min;
		}
		if (key.equals(syncChannel3Default.getKey())) {
			min = Integer.parseInt(syncChannel3Values[0]);
			return min;
		}
		if (key.equals(syncChannel4Default.getKey())) {
			min = Integer.parseInt(syncChannel4Values[0]);
			return min;
		}
		if (key.equals(timeOutOnSerialDefault.getKey())) {
			min = Integer.parseInt(timeOutOnSerialValues[0]);
			return min;
		}
		// The value 0 for an unhandled key cannot be told apart from a real minimum of 0.
		MainFrame.writeInLog("B433SH10::getMinFromKeyword does not handle '" + key + "' data : can not return the min");
		return 0;
	}

	/** Returns the max for the given keyword. Shall be done only for numeric values.
	 * 	@param key String
	 */
	public int getMaxFromKeyword(String key) {
		int max;
		// Returns the parsed index 1 of the field's range. Keys without a range are logged and
		// give 0.
		if (key.equals(alarmBufferSizeDefault.getKey())) {
			max = Integer.parseInt(alarmBufferSizeValues[1]);
			return max;
		}
		if (key.equals(clientsCountDefault.getKey())) {
			max = Integer.parseInt(clientsCountValues[1]);
			return max;
		}
		if (key.equals(iterationNumberDefault.getKey())) {
			max = Integer.parseInt(iterationNumberValues[1]);
			return max;
		}
		if (key.equals(networkNumberDefault.getKey())) {
			max = Integer.parseInt(networkNumberValues[1]);
			return max;
		}
		if (key.equals(syncChannel1Default.getKey())) {
			max = Integer.parseInt(syncChannel1Values[1]);
			return max;
		}
		if (key.equals(syncChannel2Default.getKey())) {
			max = Integer.parseInt(syncChannel2Values[1]);
			return max;
		}
		if (key.equals(syncChannel3Default.getKey())) {
			max = Integer.parseInt(syncChannel3Values[1]);
			return max;
		}
		if (key.equals(syncChannel4Default.getKey())) {
			max = Integer.parseInt(syncChannel4Values[1]);
			return max;
		}
		if (key.equals(timeOutOnSerialDefault.getKey())) {
			max = Integer.parseInt(timeOutOnSerialValues[1]);
			return max;
		}
		MainFrame.writeInLog("B433SH10::getMaxFromKeyword does not handle '" + key + "' data : can not return the max");
		return 0;
	}

	/**
	 * This method sends a new default configuration in order to have 
	 * it saved into the modem until the next change of configuration.
	 * 
	 * @return true when successful, false otherwise
	 */
	public boolean setPeerDefaultConfig() {
		// Pushes every peer default that differs from the current value to the modem, one
		// "AT<address>=<value>" command at a time. It stops at the first missing or unacknowledged
		// reply, and settings already written stay applied. The modem must already accept AT
		// commands on an open port, and every entry of peerDefaultConfigData must be set.
		StringWithKey field = null;
		String currVal = null;
		String defaultVal = null;
		
		// The answer strings and the hayes timeout come from this modem's configuration entry.
		ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
		ConfigAnswer ans = cfgMdm.answer;
		int timeOut = cfgMdm.timeOut.hayes;
		String command = null;
		String answer = null;
		boolean serialPortChanged = false;
		
		// Entries are processed in array order, so a serial-port setting changed early affects the
		// commands sent after it.
		for (int i=0; i < peerDefaultConfigData.length; i++) {
			field = peerDefaultConfigData[i];
			// The current value comes from the keyword lookup and must not be null, because equals
			// is called on it next.
			currVal = getDataFromKeyword(field.getKey());
			defaultVal = field.getValue();
			// Values already equal to the default are skipped, so no command is sent and the port
			// is not touched.
			if (!currVal.equals(defaultVal)) {
			
				timeOut = cfgMdm.timeOut.hayes;
				// An empty or unknown address still produces a command, which the modem then has
				// to reject.
				String register = getAddressFromKeyword(field.getKey());
				// Enumerated fields send their code and numeric fields send the value itself.
				// Example: address "R", default "on" and code "1" give the command "ATR=1".
				String val = getCodedFromKeyword(field.getKey(), defaultVal);
				if (val == null)
					val = defaultVal;
				command = "AT" + register + "=" + val;		
				
				// Replies use the same hayes timeout as the reset sequence.
				answer = port.handleMessage(command, true, timeOut, true);
				
				// No reply aborts the remaining entries after a warning, and the method returns
				// false.
				if (answer == null) {
					String msg = "no answer received to '" + command + "' command";
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					return false;			
				}
	
				// Same acknowledgement rule as init: the reply must begin with a non-empty ack1 or
				// ack2.
				String ans1 = cfgMdm.answer.ack1,
	    				ans2 = cfgMdm.answer.ack2;
				boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
				boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
				boolean beginEq1 = false, beginEq2 = false;
				if (longEnough1) beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
				if (longEnough2) beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
				// A rejected command ends the method with false, and no dialog is shown.
				if ((!beginEq1) && (!beginEq2)) {
					MainFrame.writeInLog("The modem answered a problem");
					return false;
				}
				MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
				
				// Update the port data accordingly to new configuration
				
				if (field.getKey().equals(getBitRateKey())) {
					// After the modem changes a serial setting, the host port is set to the same
					// value at once. Otherwise the next command would go out at the old settings
					// and not be understood.
					serialPortChanged = true;
					// The port's field is updated in place; when init(File) built the port, this
					// is the same object as this modem's bitRateDefault.
					port.bitRateDefault.setValue(defaultVal);
					// updateSerialPort runs for each changed serial field, so several changes
					// reconfigure the port several times.
					port.updateSerialPort();
				} else if (field.getKey().equals(getDataBitsKey())) {
					serialPortChanged = true;
					port.dataBitsDefault.setValue(defaultVal);
					port.updateSerialPort();
				} else if (field.getKey().equals(getStopBitsKey())) {
					serialPortChanged = true;
					port.stopBitsDefault.setValue(defaultVal);
					port.updateSerialPort();
				} else if (field.getKey().equals(getParityKey())) {
					serialPortChanged = true;
					port.parityDefault.setValue(defaultVal);
					port.updateSerialPort();
				} else if (field.getKey().equals(getFlowControlKey())) {
					serialPortChanged = true;
					port.flowControlDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
			}
		}

		// If at least one serial port data changed, close the port window.
		if (serialPortChanged) {
			// The port window's shown settings are now stale, so the window is closed if it is
			// open.
			MainFrame.writeInLog("Close the port window");
			String title = MainFrame.data.portWndTitle + port.name;
			// The window is found by its title, which is portWndTitle followed by the port name. A
			// window opened under another title is not found and only a log line is written.
			int posWnd = MainFrame.FindWindowInList(title);
			if (posWnd != -1) {
				MainFrame.getWindow(posWnd).dispose();
			} else
				MainFrame.writeInLog("portWindow '" + title + "' not found");
		}
		
		
		return true;
	}

	/**
	 * Same steps as setPeerDefaultConfig, applied to networkDefaultConfigData: only changed values
	 * are written, serial settings are mirrored onto the port, and the first failure returns
	 * false.
	 */
	public boolean setNetworkDefaultConfig() {
		StringWithKey field = null;
		String currVal = null;
		String defaultVal = null;
		
		ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
		ConfigAnswer ans = cfgMdm.answer;
		int timeOut = cfgMdm.timeOut.hayes;
		String command = null;
		String answer = null;
		boolean serialPortChanged = false;
		
		// Every entry must be set, because its key is read without a null check.
		for (int i=0; i < networkDefaultConfigData.length; i++) {
			field = networkDefaultConfigData[i];
			currVal = getDataFromKeyword(field.getKey());
			defaultVal = field.getValue();
			// The comparison needs a non-null current value, so each key must be one
			// getDataFromKeyword knows.
			if (!currVal.equals(defaultVal)) {
			
				timeOut = cfgMdm.timeOut.hayes;
				String register = getAddressFromKeyword(field.getKey());
				// Coded form when the field has a value list, otherwise the value as stored.
				String val = getCodedFromKeyword(field.getKey(), defaultVal);
				if (val == null)
					val = defaultVal;
				command = "AT" + register + "=" + val;		
				
				// Same timeout and reply handling as the peer version.
				answer = port.handleMessage(command, true, timeOut, true);
				
				if (answer == null) {
					String msg = "no answer received to '" + command + "' command";
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, 
												 JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					return false;			
				}
	
				String ans1 = cfgMdm.answer.ack1,
	    				ans2 = cfgMdm.answer.ack2;
				boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
				boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
				boolean beginEq1 = false, beginEq2 = false;
				if (longEnough1) beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
				if (longEnough2) beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
				// A reply matching neither acknowledgement stops the loop and returns false.
				if ((!beginEq1) && (!beginEq2)) {
					MainFrame.writeInLog("The modem answered a problem");
					return false;
				}
				MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
				
				// Update the port data accordingly to new configuration
				
				if (field.getKey().equals(getBitRateKey())) {
					// Serial settings follow the modem immediately so that later commands in the
					// loop stay readable.
					serialPortChanged = true;
					port.bitRateDefault.setValue(defaultVal);
					port.updateSerialPort();
				} else if (field.getKey().equals(getDataBitsKey())) {
					serialPortChanged = true;
					port.dataBitsDefault.setValue(defaultVal);
					port.updateSerialPort();
				} else if (field.getKey().equals(getStopBitsKey())) {
					serialPortChanged = true;
					port.stopBitsDefault.setValue(defaultVal);
					port.updateSerialPort();
				} else if (field.getKey().equals(getParityKey())) {
					serialPortChanged = true;
					port.parityDefault.setValue(defaultVal);
					port.updateSerialPort();
				} else if (field.getKey().equals(getFlowControlKey())) {
					serialPortChanged = true;
					port.flowControlDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
			}
		}

		// If at least one serial port data changed, close the port window.
		if (serialPortChanged) {
			// The port window is closed only when a serial setting actually changed.
			MainFrame.writeInLog("Close the port window");
			String title = MainFrame.data.portWndTitle + port.name;
			int posWnd = MainFrame.FindWindowInList(title);
			if (posWnd != -1) {
				MainFrame.getWindow(posWnd).dispose();
			} else
				MainFrame.writeInLog("portWindow '" + title + "' not found");
		}
		
		
		return true;	
	}

	/**
	 * The serial number's value serves as the text for this modem, and is "???" until it is set.
	 */
	public String toString() {
		return serialNumber.getValue();
	}
}
