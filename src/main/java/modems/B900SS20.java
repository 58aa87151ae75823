/*
 * Models one radio modem type as parameters, each a StringWithKey (key plus current value) with an
 * AT register address and either a [min, max] pair or parallel real/coded tables. Both
 * constructors pick the matching ConfigModem entry, by a fixed type name or by file extension, and
 * size every table from it. init(File) runs the shared SAX parser with a ParseB900SS20Config
 * handler bound to this object; init(boolean, boolean, boolean) then queries the live modem one
 * "AT<address>?" at a time, skipping any parameter whose address is still empty. Keyword methods
 * let other code read, write, check and translate any parameter by its key, and the two
 * default-config methods write values back to the modem and keep the port's serial settings in
 * step.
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

import window.B900SS20Window;

/**
 * Extends MtcModem, which supplies port, posInConfig, valuesArraySize, registersArraySize,
 * fileName, shallBeSaved and getExtension as used here; init(File) also passes this object to the
 * parser as its error handler, so one of its supertypes must fill that role.
 */
public class B900SS20 extends MtcModem implements	MtcModemInterface {

	/**
	 * Localized message bundle, loaded per instance from "modems." plus the configured bundle
	 * name; dialog titles and most dialog texts come from it, the no-answer text in the
	 * default-config methods being the exception.
	 */
	private java.util.ResourceBundle res;

	//	Parameters of modem
	public StringWithKey		type = new StringWithKey();
	/**
	 * Version and serialNumber get fixed keys in both constructors, so getDataFromKeyword can find
	 * them before any configuration is read; type only gets the value "???" until setType or
	 * setDataFromKeyword changes it.
	 */
	public StringWithKey		version = new StringWithKey();
	public StringWithKey		serialNumber = new StringWithKey();
	/**
	 * Read and written by key through getDataFromKeyword and setDataFromKeyword, but init never
	 * queries it from the modem.
	 */
	public StringWithKey		frequencyDefault = new StringWithKey();
	public String				frequencyUnit = "";
	public StringWithKey		transmissionRateDefault = new StringWithKey();
	public String				transmissionRateUnit = "";
	/**
	 * Current radio channel; accepted values run from 0 up to, but not including, the integer in
	 * radioChannelMax, both when read from the modem and in checkValueFromKeyword.
	 */
	public StringWithKey		radioChannelTab = new StringWithKey();
	public String				radioChannelAddress = "";
	/**
	 * Kept as text and parsed with Integer.parseInt wherever needed; getNbChannel turns a bad
	 * value into 0, while init, getValuesFromKeyword, checkValueFromKeyword and getMaxFromKeyword
	 * let NumberFormatException propagate.
	 */
	public String				radioChannelMax = "";
	public StringWithKey		syncChannel1Default = new StringWithKey();
	public String				syncChannel1Address = "";
	/**
	 * Two-element [min, max] bounds, both inclusive, stored as decimal strings; the same layout
	 * holds for every other two-slot values array. defaultInit fills them with "", which parseInt
	 * rejects, so they need real bounds before any range check runs.
	 */
	public String[]				syncChannel1Values;
	public StringWithKey		syncChannel2Default = new StringWithKey();
	public String				syncChannel2Address = "";
	public String[]				syncChannel2Values;
	public StringWithKey		syncChannel3Default = new StringWithKey();
	public String				syncChannel3Address = "";
	public String[]				syncChannel3Values;
	public StringWithKey		syncChannel4Default = new StringWithKey();
	public String				syncChannel4Address = "";
	public String[]				syncChannel4Values;
	public StringWithKey		autoAcquisitionDefault = new StringWithKey();
	public String				autoAcquisitionAddress = "";
	/**
	 * Real and coded tables are parallel: entry i of the real table is the value kept in the
	 * matching default field, and entry i of the coded table is the form the modem sends in its
	 * answers and receives in default-config commands. defaultInit sizes both with
	 * valuesArraySize.
	 */
	public String[]				autoAcquisitionRealValues;
	public String[]				autoAcquisitionCodedValues;
	public StringWithKey		dwellTimerLengthDefault = new StringWithKey();
	public String				dwellTimerLengthAddress = "";
	public String				dwellTimerLengthUnit = "";
	public StringWithKey		bitRateDefault = new StringWithKey();
	public String				bitRateAddress = "";
	public String[]				bitRateRealValues;
	public String[]				bitRateCodedValues;

	public StringWithKey		dataBitsDefault = new StringWithKey();
	public String				dataBitsAddress = "";
	public String[]				dataBitsRealValues;
	public String[]				dataBitsCodedValues;

	public StringWithKey		parityDefault = new StringWithKey();
	public String				parityAddress = "";
	public String[]				parityRealValues;
	public String[]				parityCodedValues;

	public StringWithKey		timeOutOnSerialDefault = new StringWithKey();
	public String				timeOutOnSerialAddress = "";
	public String				timeOutOnSerialUnit = "";
	public String[]				timeOutOnSerialValues;

	public StringWithKey		alarmBufferSizeDefault = new StringWithKey();
	public String				alarmBufferSizeAddress = "";
	public String[]				alarmBufferSizeValues;

	public StringWithKey		operatingModeDefault = new StringWithKey();
	public String				operatingModeAddress = "";
	public String[]				operatingModeRealValues;
	public String[]				operatingModeCodedValues;

	public StringWithKey		iterationNumberDefault = new StringWithKey();
	public String				iterationNumberAddress = "";
	public String[]				iterationNumberValues;

	public StringWithKey		standbyModeDefault = new StringWithKey();
	public String				standbyModeAddress = "";
	public String[]				standbyModeRealValues;
	public String[]				standbyModeCodedValues;

	public StringWithKey		networkNumberDefault = new StringWithKey();
	public String				networkNumberAddress = "";
	public String[]				networkNumberValues;

	public StringWithKey		modemNumberDefault = new StringWithKey();
	public String				modemNumberAddress = "";
	public String[]				modemNumberRealValues;
	public String[]				modemNumberCodedValues;

	public StringWithKey		clientsCountDefault = new StringWithKey();
	public String				clientsCountAddress = "";
	public String[]				clientsCountValues;

	public StringWithKey		clientAdditionDefault = new StringWithKey();
	public String				clientAdditionAddress = "";
	public String[]				clientAdditionValues;

	/**
	 * Returned unchanged by the acquisition getters near the end; nothing in this class assigns
	 * the four ConfigAcquisition arrays, so they stay null until set from outside.
	 */
	public ConfigAcquisition[]	dataMasterToResetForAcquisition;
	public ConfigAcquisition[]	dataSlaveToResetForAcquisition;
	/**
	 * Sized with valuesArraySize and filled with "" by defaultInit, like its server counterpart
	 * below.
	 */
	public String[]				dataToCopyFromMasterForAcquisition;

	public ConfigAcquisition[] 	dataServerToResetForAcquisition;
	public ConfigAcquisition[]	dataClientToResetForAcquisition;
	public String[]				dataToCopyFromServerForAcquisition;

	//	to choose the peer operating mode
	public String				peerOperatingKey = "";
	/**
	 * Default mode name and list of mode names for peer operation; getPeerOperatingModes returns
	 * this list with the current operating mode placed in front.
	 */
	public String				peerOperatingDefault = "";
	public String[]				peerOperatingModes;

	//	to choose the network operating mode
	public String				networkOperatingKey = "";
	/**
	 * Network counterpart of the peer mode fields, read by getNetworkDefaultMode and
	 * getNetworkOperatingModes.
	 */
	public String				networkOperatingDefault = "";
	public String[]				networkOperatingModes;

	//	to reset Big900SS to default parameters for the peer mode
	public StringWithKey[] 		peerDefaultConfigData;
	//	to reset Big900SS to default parameters for the network mode
	public StringWithKey[] 		networkDefaultConfigData;
	//	general registers
	public String[] 			registersName;
	/**
	 * Register name, value and description are parallel arrays sized registersArraySize, with
	 * every entry set to "" by defaultInit.
	 */
	public String[]				registersValues;
	public String[]				registersDescription;

	/**
	 * Builds a modem bound to a live port. The configuration entry is chosen by the fixed type
	 * "B 900SS-20". When it is absent, a dialog is shown and the program exits with status 8.
	 */
	public B900SS20(MtcPort mtcPort) {
		super(mtcPort);
		// Needs MainFrame.data loaded already; ResourceBundle.getBundle throws
		// MissingResourceException when no bundle matches the name.
		res = ResourceBundle.getBundle("modems."+MainFrame.data.bundleName);
		type.setValue("???");
		version.setValue("???");
		version.setKey("- version -");
		serialNumber.setValue("???");
		serialNumber.setKey("- serial number -");
		boolean found = false;
		// The loop counter is the inherited posInConfig field itself, so after the break it holds
		// the index of the first entry whose type is "B 900SS-20"; every later
		// modemArray[getPosInConfig()] lookup depends on that index.
		for(posInConfig = 0; posInConfig < MainFrame.data.modemArray.length ; posInConfig++) {
			if(MainFrame.data.modemArray[posInConfig].type.equals("B 900SS-20")) {
				found = true;
				break;
			}
		}
		if(!found) {
			String msg = res.getString("B900SS_20_modem_type") + res.getString("exit");
			// The dialog offers a single button taken from dialogWndAnswerValid[0]; its result is
			// not read, so however it is closed the program goes on to exit.
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(
				null,
				msg,
				res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null,
				options,
				options[0]);

			// With no match, posInConfig equals the array length; exiting here keeps that value
			// from ever being used as an index.
			int exitStatus = 8;
		 	System.exit(exitStatus);				
		}
		// Both sizes come from the chosen entry and must be set before defaultInit, which
		// allocates every value and register array with them.
		valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
		registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;

		defaultInit();
	}

	/**
	 * Builds a modem for a saved file. The configuration entry is the first one whose
	 * fileExtension equals the extension getExtension returns for the file name. len is the file
	 * length: zero marks the object to be saved, any other value marks it as not needing a save.
	 */
	public B900SS20(String file, long len) {
		super(file);
		res = ResourceBundle.getBundle("modems."+MainFrame.data.bundleName);
		type.setValue("???");
		version.setValue("???");
		version.setKey("- version -");
		serialNumber.setValue("???");
		serialNumber.setKey("- serial number -");
		boolean found = false;
		String currExtension = getExtension(file);
		for(posInConfig = 0; posInConfig < MainFrame.data.modemArray.length ; posInConfig++) {
			if(MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension)) {
				found = true;
				break;
			}
		}
		// Same exit path as the port constructor, but the message names the extension that no
		// entry declares.
		if(!found) {
			String msg = res.getString("modem_type_")+currExtension+res.getString("_not_declared_by_the")
				+res.getString("exit");
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(
				null,
				msg,
				res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null,
				options,
				options[0]);

			int exitStatus = 8;
		 	System.exit(exitStatus);				
		}

		// Uses posInConfig directly, which holds the same index getPosInConfig returns.
		valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
		registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;
		fileName = file;
		// Example: a newly created empty file passes len 0, is logged as empty and ends with
		// shallBeSaved true.
		if(len != 0) {
			shallBeSaved = false;
		}
		else {
			MainFrame.writeInLog("the file is empty");
			shallBeSaved = true;
		}
		// Called last so the sizes read just above are already in place when the arrays are
		// allocated.
		defaultInit();

	}

	/**
	 * Allocates every table with the sizes chosen by the constructor and fills most entries with
	 * "", so later equals calls on entries, as in getPeerOperatingModes, meet strings rather than
	 * nulls. Called last in both constructors; calling it again would replace every loaded table
	 * with fresh arrays.
	 */
	private void defaultInit() {

		autoAcquisitionRealValues = new String[valuesArraySize];
		autoAcquisitionCodedValues = new String[valuesArraySize];
		bitRateRealValues = new String[valuesArraySize];
		bitRateCodedValues = new String[valuesArraySize];
		dataBitsRealValues = new String[valuesArraySize];
		dataBitsCodedValues = new String[valuesArraySize];
		parityRealValues = new String[valuesArraySize];
		parityCodedValues = new String[valuesArraySize];

		operatingModeRealValues = new String[valuesArraySize];
		operatingModeCodedValues = new String[valuesArraySize];
		standbyModeRealValues = new String[valuesArraySize];
		standbyModeCodedValues = new String[valuesArraySize];
		modemNumberRealValues = new String[valuesArraySize];
		modemNumberCodedValues = new String[valuesArraySize];

		dataToCopyFromMasterForAcquisition = new String[valuesArraySize];
		dataToCopyFromServerForAcquisition = new String[valuesArraySize];

		peerOperatingModes = new String[valuesArraySize];
		networkOperatingModes = new String[valuesArraySize];

		for(int i = 0; i < valuesArraySize; i++) {
			bitRateRealValues[i] = "";
			bitRateCodedValues[i] = "";
			dataBitsRealValues[i] = "";
			dataBitsCodedValues[i] = "";
			parityRealValues[i] = "";
			parityCodedValues[i] = "";

			operatingModeRealValues[i] = "";
			operatingModeCodedValues[i] = "";
			standbyModeRealValues[i] = "";
			standbyModeCodedValues[i] = "";
			modemNumberRealValues[i] = "";
			modemNumberCodedValues[i] = "";

			dataToCopyFromMasterForAcquisition[i] = "";
			dataToCopyFromServerForAcquisition[i] = "";

			peerOperatingModes[i] = "";
			networkOperatingModes[i] = "";
		}
		// Bounds arrays always have exactly two slots, index 0 for the minimum and index 1 for the
		// maximum, whatever valuesArraySize is.
		syncChannel1Values = new String[2];
		syncChannel2Values = new String[2];
		syncChannel3Values = new String[2];
		syncChannel4Values = new String[2];
		timeOutOnSerialValues = new String[2];
		alarmBufferSizeValues = new String[2];
		iterationNumberValues = new String[2];
		networkNumberValues = new String[2];
		clientsCountValues = new String[2];
		clientAdditionValues = new String[2];

		for(int i = 0; i < 2; i++) {
			syncChannel1Values[i] = "";
			syncChannel2Values[i] = "";
			syncChannel3Values[i] = "";
			syncChannel4Values[i] = "";
			timeOutOnSerialValues[i] = "";
			alarmBufferSizeValues[i] = "";
			iterationNumberValues[i] = "";
			networkNumberValues[i] = "";
			clientsCountValues[i] = "";
			clientAdditionValues[i] = "";
		}
		
		registersName = new String[registersArraySize];
		registersValues = new String[registersArraySize];
		registersDescription = new String[registersArraySize];
		for(int i = 0; i < registersArraySize; i++) {
			registersName[i] = "";
			registersValues[i] = "";
			registersDescription[i] = "";
		}
		// These slots stay null here; setPeerDefaultConfig and setNetworkDefaultConfig call getKey
		// on every slot, so each one must be filled before either method runs.
		peerDefaultConfigData = new StringWithKey[valuesArraySize];
		networkDefaultConfigData = new StringWithKey[valuesArraySize];
	}

	/**
	 * Reads the live modem's current settings into this object. Returns false when the port cannot
	 * be opened, when the Hayes switch gets no answer or an answer matching neither
	 * acknowledgement, or when the version query gets no answer or one lacking getType(); those
	 * last cases close the port first. A failed parameter query only shows a dialog, so the method
	 * still returns true. The three flags choose whether to enter Hayes mode first, send the
	 * operating-mode command last, and close the port at the end.
	 */
	public boolean init(boolean toHayes, boolean fromHayes, boolean closePort) {
		
		//	check if port is open, and open it if necessary
		if(!port.port.isOpen()) {
			// Opening here lets init run on a closed port; buildConnectInfo is called after every
			// open and close in this method.
			MainFrame.writeInLog("Open port " + port.name);
			try {
				port.port.open();
			}
			catch(IOException e) {
				MainFrame.writeInLog("can not open port " + port.name);
				return false;
			}
			MainFrame.buildConnectInfo();
		}
		// mdmCfg supplies the command strings and timeouts for every exchange below.
		ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];
		String toHayesCmd = "";
		int toHayesTimeout = 0;
		if(toHayes) {
			//  To mode hayes
			toHayesCmd = mdmCfg.command.toHayesMessage;
			toHayesTimeout = mdmCfg.timeOut.toHayes;
			
			MainFrame.writeInLog("To mode Hayes, send '"+toHayesCmd+"' (timeout "+toHayesTimeout+")");
			String answer = port.handleMessage(toHayesCmd, false, toHayesTimeout, true);
			// A null answer from handleMessage is handled as no reply: the user is warned, the
			// port is closed and init reports failure.
			if(answer == null) {
				String msg = res.getString("can_not_initialize") + serialNumber.getValue();
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
				try {
					port.port.close();
				}
				catch(IOException e) {
					MainFrame.writeInLog("Error in port.close : "+e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}

			// The modem accepts when its answer starts with ack1 or ack2; an empty ack never
			// matches because longEnough requires a length above zero. Example: ack1 "OK" and
			// answer "OK\r" give longEnough1 true and substring(0, 2) equal to "OK", so init goes
			// on.
			ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
			String ans1 = ans.ack1;
			String ans2 = ans.ack2;
			boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
			boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);

			boolean beginEq1 = false;
			boolean beginEq2 = false;
			
			if(longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
			if(longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
			
			if(!beginEq1 && !beginEq2) {
				MainFrame.writeInLog("The modem answered a problem");
				// A wrong acknowledgement closes the port and fails exactly as a missing answer
				// does, but only writes to the log.
				MainFrame.writeInLog("NO MANAGED YET : set connected = false");
				try {
					port.port.close();
				}
				catch(IOException e) {
					MainFrame.writeInLog("Error in port.close : "+e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
		}

		//	ask the version
		String cmd = mdmCfg.command.askVersionMessage;
		if(cmd.equals("")) {
			MainFrame.writeInLog("Can not ask version");
			// nothing to do !
		}
		else {
			//	ask for the version
			String answer = port.handleMessage(cmd, true, mdmCfg.timeOut.version, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_")+cmd+res.getString("_question");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
				try {
					port.port.close();
				}
				catch(IOException e) {
					MainFrame.writeInLog("Error in port.close : "+e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			//	analyze the answer
			int iType = answer.indexOf(getType());
			if(iType < 0) {
				// the modem type is not in the answer
				try {
					port.port.close();
				}
				catch(IOException e) {
					MainFrame.writeInLog("Error in port.close : "+e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			// The version is the text starting two characters after the first ':', cut at the
			// first '\r'. Example: answer "T: 2.1\rOK" gives beginVersion 1, posEnd 6, line "T:
			// 2.1", and version "2.1". Without a ':' the previous version value stays and only a
			// log line is written.
			int beginVersion = answer.indexOf(':');
			int posEnd = answer.indexOf('\r');
			String line;
			if(posEnd != -1) {
				line = answer.substring(0, posEnd);
			}
			else
				line = answer;
			if(beginVersion != -1 && line.length() >= beginVersion+2)
				version.setValue(line.substring(beginVersion+2));
			else
				MainFrame.writeInLog("Version not recognized : '" + line + "'");
			MainFrame.writeInLog("Version found '" + version.getValue() + "'");
		}

		//	initializations
		//	Alarm Buffer Size
		int timeOut = mdmCfg.timeOut.hayes;
		// Every parameter block follows one pattern: send "AT" + address + "?", require the answer
		// to start with address + "=", and take everything after that prefix as the value.
		// Example: address "S5" sends "ATS5?", and an answer "S5=12" yields "12". A null answer, a
		// short answer or a wrong prefix shows a warning and leaves the default unchanged; an
		// empty address skips the query with a log line.
		if(!alarmBufferSizeAddress.equals("")) {
			cmd = "AT"+alarmBufferSizeAddress+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_alarm");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = alarmBufferSizeAddress+"=";
				// The length test comes first so the prefix substring cannot throw
				// StringIndexOutOfBoundsException on a short answer.
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("alarm_buffer_size");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("alarm_buffer_size");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the alarm buffer size
					val = answer.substring(alarmBufferSizeAddress.length()+1);
					// Range-checked blocks parse with Integer.parseInt, so a value that is not a
					// plain integer throws NumberFormatException out of init. Bounds are
					// inclusive: with bounds "1" and "10", an answer of 10 is stored and 11 shows
					// the error dialog.
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(alarmBufferSizeValues[0]);
					int valMax = Integer.parseInt(alarmBufferSizeValues[1]);
					if(valInt >= valMin && valInt <= valMax)
						alarmBufferSizeDefault.setValue(val);
					else {
						// The message lists the maximum before the minimum, as every range message
						// in this method does.
						String msg = res.getString("alarm_buffer_size_bad")+val
							+res.getString("_found_in_the_modem_")+alarmBufferSizeValues[1]
							+res.getString("and_")+alarmBufferSizeValues[0]+" )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for alarm buffer size configuration, default value used");
		}

		//	Bit rate
		if(!bitRateAddress.equals("")) {
			cmd = "AT"+bitRateAddress+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_bit_rate");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = bitRateAddress+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not1");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not1");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the bit rate
					val = answer.substring(bitRateAddress.length()+1);
					pos = MainFrame.FindValue(val, bitRateCodedValues);
					if(pos != -1)
						bitRateDefault.setValue(bitRateRealValues[pos]);
					else {
						String msg = res.getString("bit_rate_bad_value_")+val+res.getString("_found_in_the_modem");
						for(int i =0; i < bitRateRealValues.length; i++) {
							MainFrame.writeInLog("bitRateRealValues["+i+"] = "+bitRateRealValues[i]);
						}
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for bit rate, default value used");
		}
		
		//	Client addition
		if(!clientAdditionAddress.equals("")) {
			cmd = "AT"+clientAdditionAddress+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_client");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = clientAdditionAddress+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("client_addition");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("client_addition");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the client addition
					val = answer.substring(clientAdditionAddress.length()+1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(clientAdditionValues[0]);
					int valMax = Integer.parseInt(clientAdditionValues[1]);
					if(valInt >= valMin && valInt <= valMax)
						clientAdditionDefault.setValue(val);
					else {
						String msg = res.getString("client_addition_bad")+val+res.getString("_found_in_the_modem_")
							+clientAdditionValues[1]+res.getString("and_")
							+clientAdditionValues[0]+" )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for client addition configuration, default value used");
		}

		//	Clients count
		if(!clientsCountAddress.equals("")) {
			cmd = "AT"+clientsCountAddress+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_clients");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = clientsCountAddress+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("clients_count_request");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("clients_count_request");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the clients count
					val = answer.substring(clientsCountAddress.length()+1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(clientsCountValues[0]);
					int valMax = Integer.parseInt(clientsCountValues[1]);
					if(valInt >= valMin && valInt <= valMax)
						clientsCountDefault.setValue(val);
					else {
						String msg = res.getString("client_id_bad_value_")+val+res.getString("_found_in_the_modem_")
							+clientsCountValues[1]+res.getString("and_")
							+clientsCountValues[0]+" )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for clients count, default value used");
		}

		//	Channel tab
		if(!radioChannelAddress.equals("")) {
			cmd = "AT"+radioChannelAddress+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_client1");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = radioChannelAddress+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("channel_tab_request");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("channel_tab_request");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the radio channel
					val = answer.substring(radioChannelAddress.length()+1);
					int valInt = Integer.parseInt(val);
					// The radio channel range always starts at 0 and ends before radioChannelMax.
					int valMin = 0;
					int valMax = Integer.parseInt(radioChannelMax);
					// With radioChannelMax "16", answers 0 to 15 are stored and 16 shows the error
					// dialog.
					if(valInt >= valMin && valInt < valMax)
						radioChannelTab.setValue(val);
					else {
						String msg = res.getString("channel_tab_bad_value")+val+res.getString("_found_in_the_modem_")
							+radioChannelMax+res.getString("and_0_");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for channel tab, default value used");
		}
		
		//	data bits
		if(!dataBitsAddress.equals("")) {
			cmd = "AT"+dataBitsAddress+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_data_bits");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = dataBitsAddress+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not2");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not2");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the data bits
					val = answer.substring(dataBitsAddress.length()+1);
					pos = MainFrame.FindValue(val, dataBitsCodedValues);
					if(pos != -1)
						dataBitsDefault.setValue(dataBitsRealValues[pos]);
					else {
						String msg = res.getString("data_bits_bad_value_")+val+res.getString("_found_in_the_modem");
						for(int i =0; i < dataBitsRealValues.length; i++) {
							MainFrame.writeInLog("dataBitsRealValues["+i+"] = "+dataBitsRealValues[i]);
						}
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for data bits, default value used");
		}
		
		//	dwell timer length
		if(!dwellTimerLengthAddress.equals("")) {
			cmd = "AT"+dwellTimerLengthAddress+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_dwell");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = dwellTimerLengthAddress+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("dwell_timer_length");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("dwell_timer_length");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the dwell timer length
					val = answer.substring(dwellTimerLengthAddress.length()+1);
					dwellTimerLengthDefault.setValue(val);
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for dwell timer length, default value used");
		}

		//	iteration number
		if(!iterationNumberAddress.equals("")) {
			cmd = "AT"+iterationNumberAddress+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_iteration");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = iterationNumberAddress+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("iteration_number");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("iteration_number");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the iteration number
					val = answer.substring(iterationNumberAddress.length()+1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(iterationNumberValues[0]);
					int valMax = Integer.parseInt(iterationNumberValues[1]);
					if(valInt >= valMin && valInt <= valMax)
						iterationNumberDefault.setValue(val);
					else {
						String msg = res.getString("iteration_number_bad")+val+res.getString("_found_in_the_modem_")
							+iterationNumberValues[1]+res.getString("and_")
							+iterationNumberValues[0]+" )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for iteration number, default value used");
		}

		//	modem number
		if(!modemNumberAddress.equals("")) {
			cmd = "AT"+modemNumberAddress+"?";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_modem");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = modemNumberAddress+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not12");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not12");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the modem number
					String val = answer.substring(modemNumberAddress.length()+1);
					pos = MainFrame.FindValue(val, modemNumberCodedValues);
					if(pos != -1)
						modemNumberDefault.setValue(modemNumberRealValues[pos]);
					else {
						String msg = res.getString("Modem_number_bad")+val+res.getString("_found_in_the_modem");
						for(int i =0; i < modemNumberRealValues.length; i++) {
							MainFrame.writeInLog("frequencyRealValues["+i+"] = "+modemNumberRealValues[i]);
						}
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for modem number, default value used");
		}

		//	network number
		if(!networkNumberAddress.equals("")) {
			cmd = "AT"+networkNumberAddress+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_network");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = networkNumberAddress+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("network_number");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("network_number");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the network number
					val = answer.substring(networkNumberAddress.length()+1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(networkNumberValues[0]);
					int valMax = Integer.parseInt(networkNumberValues[1]);
					if(valInt >= valMin && valInt <= valMax)
						networkNumberDefault.setValue(val);
					else {
						String msg = res.getString("network_number_bad")+val+res.getString("_found_in_the_modem_")
							+networkNumberValues[1]+res.getString("and_")
							+networkNumberValues[0]+" )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for network number, default value used");
		}

		//	operating mode
		if(!operatingModeAddress.equals("")) {
			cmd = "AT"+operatingModeAddress+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_operating");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = operatingModeAddress+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not5");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not5");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the operating mode
					val = answer.substring(operatingModeAddress.length()+1);
					pos = MainFrame.FindValue(val, operatingModeCodedValues);
					if(pos != -1)
						operatingModeDefault.setValue(operatingModeRealValues[pos]);
					else {
						String msg = res.getString("operating_mode_bad")+val+res.getString("_found_in_the_modem");
						for(int i =0; i < operatingModeRealValues.length; i++) {
							MainFrame.writeInLog("operatingModeRealValues["+i+"] = "+operatingModeRealValues[i]
							+ " ("+operatingModeCodedValues[i] + ")");
						}
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for operating mode, default value used");
		}

		//parity
		if(!parityAddress.equals("")) {
			cmd = "AT"+parityAddress+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_parity");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = parityAddress+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not6");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not6");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the parity
					val = answer.substring(parityAddress.length()+1);
					pos = MainFrame.FindValue(val, parityCodedValues);
					if(pos != -1)
						parityDefault.setValue(parityRealValues[pos]);
					else {
						String msg = res.getString("parity_bad_value_")+val+res.getString("_found_in_the_modem");
						for(int i =0; i < parityRealValues.length; i++) {
							MainFrame.writeInLog("parityRealValues["+i+"] = "+parityRealValues[i]);
						}
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for parity, default value used");
		}
		//	sync 1
		if(!syncChannel1Address.equals("")) {
			cmd = "AT"+syncChannel1Address+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_sync");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = syncChannel1Address+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("first_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("first_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the first sync channel
					val = answer.substring(syncChannel1Address.length()+1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(syncChannel1Values[0]);
					int valMax = Integer.parseInt(syncChannel1Values[1]);
					if(valInt >= valMin && valInt <= valMax)
						syncChannel1Default.setValue(val);
					else {
						String msg = res.getString("first_freq_for_sync")+val+res.getString("_found_in_the_modem_")
							+syncChannel1Values[1]+res.getString("and_")
							+syncChannel1Values[0]+" )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for first sync freq, default value used");
		}
		//	sync 2
		if(!syncChannel2Address.equals("")) {
			cmd = "AT"+syncChannel2Address+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_sync1");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = syncChannel2Address+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("second_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("second_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the second sync channel
					val = answer.substring(syncChannel2Address.length()+1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(syncChannel2Values[0]);
					int valMax = Integer.parseInt(syncChannel2Values[1]);
					if(valInt >= valMin && valInt <= valMax)
						syncChannel2Default.setValue(val);
					else {
						String msg = res.getString("second_freq_for_sync")+val+res.getString("_found_in_the_modem_")
							+syncChannel2Values[1]+res.getString("and_")
							+syncChannel2Values[0]+" )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for second sync freq, default value used");
		}
		//	sync 3
		if(!syncChannel3Address.equals("")) {
			cmd = "AT"+syncChannel3Address+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_sync2");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = syncChannel3Address+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("third_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("third_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the third sync channel
					val = answer.substring(syncChannel3Address.length()+1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(syncChannel3Values[0]);
					int valMax = Integer.parseInt(syncChannel3Values[1]);
					if(valInt >= valMin && valInt <= valMax)
						syncChannel3Default.setValue(val);
					else {
						String msg = res.getString("third_freq_for_sync")+val+res.getString("_found_in_the_modem_")
							+syncChannel3Values[1]+res.getString("and_")
							+syncChannel3Values[0]+" )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for third sync freq, default value used");
		}
		//	sync 4
		if(!syncChannel4Address.equals("")) {
			cmd = "AT"+syncChannel4Address+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_sync3");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = syncChannel4Address+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("fourth_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("fourth_freq_reserved");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the fourth sync channel
					val = answer.substring(syncChannel4Address.length()+1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(syncChannel4Values[0]);
					int valMax = Integer.parseInt(syncChannel4Values[1]);
					if(valInt >= valMin && valInt <= valMax)
						syncChannel4Default.setValue(val);
					else {
						String msg = res.getString("fourth_freq_for_sync")+val+res.getString("_found_in_the_modem_")
							+syncChannel4Values[1]+res.getString("and_")
							+syncChannel4Values[0]+" )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for fourth sync freq, default value used");
		}
		//	time out on serial
		if(!timeOutOnSerialAddress.equals("")) {
			cmd = "AT"+timeOutOnSerialAddress+"?";
			String val = "";
			int begin = 0;
			int pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if(answer == null) {
				String msg = res.getString("no_answer_to_time_out");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(
					null,
					msg,
					getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
			}
			else {
				//	look for = and take the part after
				String compar = timeOutOnSerialAddress+"=";
				if(answer.length() < compar.length()) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("time_out_on_serial");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else if(!answer.substring(0, compar.length()).equals(compar)) {
					String msg = res.getString("The_modem_did_not")
						+res.getString("time_out_on_serial");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
				}
				else {
					//	take the time out on serial
					val = answer.substring(timeOutOnSerialAddress.length()+1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
					int valMax = Integer.parseInt(timeOutOnSerialValues[1]);
					if(valInt >= valMin && valInt <= valMax)
						timeOutOnSerialDefault.setValue(val);
					else {
						String msg = res.getString("time_out_on_serial1")+val
							+res.getString("_found_in_the_modem_")+timeOutOnSerialValues[1]
							+res.getString("and_")+timeOutOnSerialValues[0]+" )";
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(
							null,
							msg,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("No address given for time out on serial, default value used");
		}
		
		// Runs after every query block, so the dotted-address fields are derived only after all
		// values have been read.
		updateByteFields();

		// An empty operating-mode command is only logged; a missing answer is logged too, and
		// neither changes the return value.
		if(fromHayes) {
			String msg = mdmCfg.command.toOperatingModeMessage;
			if(msg.equals("")) {
				//	register not used nor tested
				MainFrame.writeInLog("WARNING : register not tested nor used");
			}
			else {
				//send commands
				String answer = port.handleMessage(msg, true, mdmCfg.timeOut.fromHayes, true);
				if(answer == null) {
					MainFrame.writeInLog("Warning - Reset mode not acknowledged");
				}
			}
		}

		// With closePort false the port stays open after init for further exchanges.
		if(closePort) {
			MainFrame.writeInLog("Close the port '"+port.name+"'");
			try {
				port.port.close();
			}
			catch(IOException e) {
				MainFrame.writeInLog("Error closing port '"+port.name+"' : "+e.getMessage());
			}
			MainFrame.buildConnectInfo();
		}

		// Reaching here means the port opened and any Hayes and version steps passed; failed
		// parameter queries do not change this result.
		return true;	
	}

	/**
	 * Loads configuration from an XML file: installs a new ParseB900SS20Config bound to this
	 * object as the shared parser's content handler and this object as its error handler, then
	 * parses. A missing file or an IO error returns false; a SAXException shows a dialog and exits
	 * with status 3.
	 */
	public boolean init(File file) {
		ParseB900SS20Config handler = new  ParseB900SS20Config(this);
		// The parser is shared through MainFrame, so its handlers are replaced on each call and
		// events go to the handler installed last.
		MainFrame.parser.setContentHandler(handler);
		MainFrame.parser.setErrorHandler(this);
		FileReader reader = null;
		try {
			reader = new FileReader(file.getAbsolutePath());
		}
		catch(FileNotFoundException e) {
			MainFrame.writeInLog("error creating FileReader");
			return false;
		}
		InputSource src = new InputSource(reader);

		try {
			MainFrame.parser.parse(src);
		}
		catch(IOException e){
			MainFrame.writeInLog("IO error in parse : "+e.getMessage());
			return false;
		}
		catch(SAXException e) {
			String msg = res.getString("SAX_error_in_B900SS20")+e.getMessage()
				+res.getString("_so_exit");
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(
				null,
				msg,
				res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null,
				options,
				options[0]);
			System.exit(3);
		}

		// When no port is attached, one named "COM" is created and given this modem's own defaults
		// and real tables. These are shared references, so later changes to bitRateDefault,
		// dataBitsDefault or parityDefault are seen by the port too.
		if(port == null) {
			port = new MtcPort("COM");
			//	serial settings from the B900SS20
			port.bitRateDefault = bitRateDefault;
			port.bitRateValues = bitRateRealValues;
			port.dataBitsDefault = dataBitsDefault;
			port.dataBitsValues = dataBitsRealValues;
			port.parityDefault = parityDefault;
			port.parityValues = parityRealValues;
		}
		return true;
	}


	/**
	 * Delegates to the port, whose settings objects are this modem's own after init(File) created
	 * the port.
	 */
	public void updateInitSerialData() {
		getPort().updateSerialPort();
	}



	/**
	 * Sends the Hayes command and then the reset command through setSpecificRegister, returning
	 * false at the first refusal, then waits fromHayes milliseconds. Object.wait releases this
	 * object's monitor while waiting and, with a timeout of 0, waits until notified. Interruption
	 * and monitor errors are ignored, so the method returns true after any wake-up.
	 */
	public boolean setModemReset() {
		// wait must be called while holding the monitor of this, which this block provides.
		synchronized(this) {
			ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
			int iTimeOutHayes = mdmCfg.timeOut.hayes;
			String szHayesCmd = mdmCfg.command.toHayesMessage;
			String szResetModem = mdmCfg.command.resetModemMessage;
			
			// send the Hayes command
			if(!port.setSpecificRegister(true, szHayesCmd, false, iTimeOutHayes, true, false))
				return false;

			//send the reset command
			if(!port.setSpecificRegister(false, szResetModem, true, iTimeOutHayes, true, true))
				return false;

			int iWaitReset = mdmCfg.timeOut.fromHayes;
			try {wait(iWaitReset);}
			catch(InterruptedException e){}
			catch(IllegalMonitorStateException e){}

			return true;
		}
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String newFileName) {
		fileName = newFileName;
	}

	public MtcPort getPort() {
		return port;
	}

	public void setPort(MtcPort mtcPort) {
		port = mtcPort;
	}

	public int getPosInConfig(){
		return posInConfig;
	}

	public void setPosInConfig(int pos) {
		posInConfig = pos;
	}

	/**
	 * Returns the type value, "???" until something sets it; init matches version answers against
	 * it.
	 */
	public String getType() {
		return type.getValue();
	}

	public void setType(String typeName) {
		type.setValue(typeName);
	}

	public String getBitRateKey() {
		return bitRateDefault.getKey();
	}

	public String getDataBitsKey() {
		return dataBitsDefault.getKey();
	}

	/**
	 * Returning null means the key tests in the default-config methods never match stop bits or
	 * flow control, since equals(null) is false.
	 */
	public String getStopBitsKey() {
		return null;
	}
	public String getParityKey() {
		return parityDefault.getKey();
	}
	public String getFlowControlKey() {
		return null;
	}

	//	computes the array to return in order to display the default mode first in the list
	public String[] getPeerOperatingModes() {
		String[] tab = new String[peerOperatingModes.length+1];
		for(int i=1; i < tab.length; i++) {
			tab[i] = peerOperatingModes[i-1];
			if(tab[i].equals(operatingModeDefault.getValue())) {
				tab[0] = tab[i];
			}
		}
		return tab;
	}
	/**
	 * Same layout as the peer version, over the network list and matched against the same current
	 * operating mode.
	 */
	public String[] getNetworkOperatingModes() {
		String[] tab = new String[networkOperatingModes.length+1];
		for(int i=1; i < tab.length; i++) {
			tab[i] = networkOperatingModes[i-1];
			if(tab[i].equals(operatingModeDefault.getValue())) {
				tab[0] = tab[i];
			}
		}
		return tab;
	}

	public int[] getScanning(String scan) {
		return null;	
	}

	/**
	 * Prefers the Hayes message and falls back to the register form when the message is empty.
	 */
	public String getHayesCommand() {
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		String resu = modemCfg.command.toHayesMessage;
		if(resu.equals("")) {
			resu = modemCfg.command.toHayesRegister;
		}
		return resu;
	}

	/**
	 * Mode tests search the current real operating mode, lower-cased, for a word, so several can
	 * hold at once. Example: a mode "Client addressed" makes isClient true and lets isAddressed
	 * return the modem number.
	 */
	public boolean isServer() {
		String resu = operatingModeDefault.getValue();
		return resu.toLowerCase().indexOf("server") != -1;
	}
	public boolean isClient() {
		String resu = operatingModeDefault.getValue();
		return resu.toLowerCase().indexOf("client") != -1;
	}
	public boolean shallAddHeader() {
		return true;
	}
	public boolean isMaster() {
		String resu = operatingModeDefault.getValue();
		return resu.toLowerCase().indexOf("master") != -1;
	}
	public boolean isSlave() {
		String resu = operatingModeDefault.getValue();
		return resu.toLowerCase().indexOf("slave") != -1;
	}
	/**
	 * Returns -1 unless the mode contains "addressed"; then returns the modem number parsed as an
	 * int, or -1 when that value is not numeric.
	 */
	public int isAddressed() {
		String resu = operatingModeDefault.getValue();
		int clientId = -1;
		if(resu.toLowerCase().indexOf("addressed") != -1) {
			try {
				clientId = Integer.parseInt(modemNumberDefault.getValue());
			}
			catch(Exception e) {
				MainFrame.writeInLog("Can not return int from string '"+modemNumberDefault.getValue()+"'");
				clientId = -1;
			}
		}
		return clientId;
	}
	/**
	 * Returns 0 and logs when radioChannelMax is not an integer.
	 */
	public int getNbChannel() {
		int resu = 0;
		try {
			resu = Integer.parseInt(radioChannelMax);
		}
		catch(Exception e) {
			MainFrame.writeInLog("Can not convert '"+radioChannelMax+"' into an integer");
		}
		return resu;
	}

	//	commands
	public StringWithKey getCurrentMode() {
		// The command getters return the live StringWithKey objects, so setValue on a result
		// changes this modem's value directly.
		return operatingModeDefault;
	}
	public StringWithKey getCurrentChannel() {
		return radioChannelTab;
	}
	public StringWithKey getCurrentCompatibility() {
		return null;
	}
	public StringWithKey getCurrentTransmissionRate() {
		return null;	
	}
	public StringWithKey getNetworkId() {
		return networkNumberDefault;
	}
	/**
	 * Returns -1 when the maximum cannot be parsed; the exception is discarded without a log line.
	 */
	public int getMaxNetworkId() {
		int resu = -1;
		try {
			resu = Integer.parseInt(networkNumberValues[1]);
		}
		catch(Exception e) {}
		return resu;
	}
	/**
	 * getMaxClientId and getMaxClientCount both read the clients count maximum, so they always
	 * return the same number.
	 */
	public int getMaxClientId() {
		int resu = -1;
		try {
			resu = Integer.parseInt(clientsCountValues[1]);
		}
		catch(Exception e) {}
		return resu;
	}
	public int getMaxAddressedId() {
		return -1;
	}
	public int getMaxClientCount() {
		int resu = -1;
		try {
			resu = Integer.parseInt(clientsCountValues[1]);
		}
		catch(Exception e) {}
		return resu;
	}
	public String getClientIdKey() {
		return modemNumberDefault.getKey();
	}
	public String getNetworkChar() {
		return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
	}
	public int getDefaultDest() {
		return 0;
	}

	/**
	 * Maps the current real modem number back to its code. The value must be in
	 * modemNumberRealValues: a position of -1 makes the array access throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getClientId() {
		String val = modemNumberDefault.getValue();
		int pos = MainFrame.FindValue(val, modemNumberRealValues);
		return modemNumberCodedValues[pos];
	}

	public String getPeerDefaultMode() {
		return peerOperatingDefault;
	}
	public String getNetworkDefaultMode() {
		return networkOperatingDefault;
	}

	/**
	 * Extracts the client id that follows the modem number address in a message, skipping one
	 * character after the address, normally the '='; the id ends at whichever of '\r' or '[' comes
	 * first. Example: address "X" and message "X=7[" give begin 0, end2 3 and no '\r', so id "7"
	 * and result 7. Returns -1 when the address or both terminators are missing; a non-numeric id
	 * throws NumberFormatException.
	 */
	public int getClientIdFromMsg(String message) {
		String addr = modemNumberAddress;
		String id = null;
		int begin = message.indexOf(addr);
		int end1 = message.indexOf("\r", begin);
		int end2 = message.indexOf("[", begin);
		int val = -1;
		if(begin != -1 && (end1 != -1 || end2 != -1)) {
			//	the id ends at the first of '\r' or '['
			if(end1 != -1) {
				if(end2 > end1 || end2 == -1) {
					id = message.substring(begin+addr.length()+1, end1);
				}
				else {
					id = message.substring(begin+addr.length()+1, end2);
				}
			}
			else {
				if(end2 == -1) {
					return val;
				}
				else {
					id = message.substring(begin+addr.length()+1, end2);
				}
			}
			val = Integer.parseInt(id);
		}
		return val;
	}

	public String getClientQuantity() {
		return clientsCountDefault.getValue();
	}

	/**
	 * These getters return the arrays themselves, so a caller that changes an entry changes this
	 * modem's data.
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

	/**
	 * For each dotted address "register.mask", obtains the register's whole integer value, keeps
	 * the bits selected by the decimal mask and shifts them down until the mask's lowest set bit
	 * is bit 0. Example: value 182 and mask 48 give 182 & 48 = 48, then four halvings of both give
	 * coded 3 with mask 3. The result is stored as the real value found for that code, or as the
	 * bare number when the code is not in the table or there is no table.
	 */
	public void updateByteFields() {
		String[] dotAddresses = getDotAddresses();
		//	loop on dot addresses
		for(int i=0; i < dotAddresses.length; i++) {
			String dotAddr = dotAddresses[i];
			int dotPos = dotAddr.indexOf(".");
			//	get the address of the register
			String addr = dotAddr.substring(0, dotPos);
			//	get the real value
			String valStr = getValueFromAddress(addr);
			int wholeVal = 0;
			//	get the value from the string (first try the real value, second the coded value)
			try {
				// A real value that is not a number is looked up as a code next; when neither
				// parses, the address is logged and skipped. With the address helpers in this
				// class returning null, every dotted address reaches that skip.
				wholeVal = Integer.parseInt(valStr);
			} catch (Exception e) {
				String codedStr = getCodedValueFromAddress(addr, valStr);
				try {
					wholeVal = Integer.parseInt(codedStr);
				}
				catch(Exception ex) {
					MainFrame.writeInLog("Can not find a real or a coded value");
					continue;
				}
			}
			// A mask of 0 would never leave the halving loop, since 0 % 2 is 0, so a mask must not
			// be 0.
			int byteMask = Integer.parseInt(dotAddr.substring(dotPos+1));
			//	get the coded value
			int coded = wholeVal & byteMask;
			while(byteMask%2 == 0) {
				byteMask = byteMask/2;
				coded = coded/2;
			}
			//	get coded and real values for this register
			String[] codedArray = getCodedValuesFromAddress(dotAddr);
			String[] realArray = getRealValuesFromAddress(dotAddr);
			//	if there are coded and real values, find the index for the coded value
			if(realArray != null) {
				// The lookup uses the decimal text of the shifted value, for example "3".
				int pos = MainFrame.FindValue(coded+"", codedArray);
				//	the coded value is used when it is not in the table
				if(pos != -1) {
					setValueFromAddress(dotAddr, realArray[pos]);
				}
				else {
					setValueFromAddress(dotAddr, coded+"");
				}
			}
			//	else set the coded value
			else {
				setValueFromAddress(dotAddr, coded+"");
			}
		}
	}

	/**
	 * Collects addresses that contain a dot; only the alarm buffer size address is examined, so
	 * the result has zero or one entry. The 100-slot scratch array is trimmed to the exact count
	 * before returning.
	 */
	public String[] getDotAddresses() {
		String[] addr = new String[100];
		int posAddr = 0;

		int pos = alarmBufferSizeAddress.indexOf(".");
		if(pos != -1) {
			addr[posAddr] = alarmBufferSizeAddress;
			posAddr++;
		}

		String[] resArray = new String[posAddr];
		for(int i=0; i < posAddr; i++) {
			resArray[i] = addr[i];
		}
		return resArray;
	}

	/**
	 * return the real value (or the coded value) corresponding to the register address
	 *	@param	addr	the address of the register
	 *	@return the value at address <code>addr</code>
	 */
	public String getValueFromAddress(String addr) {
		return null;
	}

	/**
	 * Returns null here, which updateByteFields treats as no coded value.
	 */
	public String getCodedValueFromAddress(String addr, String realValue) {
		return null;
	}

	/**
	 * return the real values of the register
	 */
	public String[] getRealValuesFromAddress(String addr) {
		return null;
	}

	/**
	 * return the coded values of the register
	 */
	public String[] getCodedValuesFromAddress(String addr) {
		return null;
	}

	/**
	 * The body is empty, so values computed by updateByteFields are not kept by this class.
	 */
	public void setValueFromAddress(String addr, String realVal) {
	}

	/**
	 * Builds, places and registers the B900SS20Window. Position and size come from the modem's
	 * ConfigModem entry unless both height and width are 0, in which case all four come from
	 * global defaults. Empty colour strings fall back to the global modem colours, and the y
	 * coordinate is shifted down by the desktop toolbar height.
	 */
	public void createModemWindow(MainFrame frm, String title, boolean update) {

		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];

		B900SS20Window wnd = new B900SS20Window(frm, frm.windowDesk, title, modemCfg.icon, this);
		// The update flag is passed on as shallBePutInTree before the window is shown.
		wnd.shallBePutInTree = update;
		wnd.setVisible(true);
		int x = modemCfg.coord_X;
		int y = modemCfg.coord_Y;
		int height = modemCfg.height;
		int width = modemCfg.width;
		if(height == 0 && width == 0) {
			x = MainFrame.data.modemWndX;
			y = MainFrame.data.modemWndY;
			height = MainFrame.data.modemWndHeight;
			width = MainFrame.data.modemWndWidth;
		}
		String bckColor = modemCfg.backgroundColor;
		if(bckColor.equals("")) {
			bckColor = MainFrame.data.colorModemBackground;
		}
		String forColor = modemCfg.foregroundColor;
		if(forColor.equals("")) {
			forColor = MainFrame.data.colorModemForeground;
		}
		// Note the argument order: height comes before width.
		wnd.init(x, y+MainFrame.data.desktopToolBarHeight, height, width, 
			MainFrame.toColor(bckColor, "win.3d.backgroundColor"),
			MainFrame.toColor(forColor, "win.3d.lightColor"));
		// The window is added to the desk with an Integer 1 constraint and then recorded in the
		// frame's window list.
		frm.windowDesk.add(wnd, new Integer(1));
		frm.putInWindowList(wnd);
	}

	/**
	 * Maps a key to the current value of the first field whose key equals it, in the order
	 * written, so if two fields share a key the earlier one wins. Unknown keys are logged and give
	 * null.
	 */
	public String getDataFromKeyword(String keyword) {
		if(keyword.equals(alarmBufferSizeDefault.getKey())) {
			return alarmBufferSizeDefault.getValue();			}
		else
		if(keyword.equals(bitRateDefault.getKey())) {
			return bitRateDefault.getValue();			}
		else
		if(keyword.equals(clientAdditionDefault.getKey())) {
			return clientAdditionDefault.getValue();			}
		else
		if(keyword.equals(clientsCountDefault.getKey())) {
			return clientsCountDefault.getValue();			}
		else
		if(keyword.equals(dataBitsDefault.getKey())) {
			return dataBitsDefault.getValue();			}
		else
		if(keyword.equals(dwellTimerLengthDefault.getKey())) {
			return dwellTimerLengthDefault.getValue();			}
		else
		if(keyword.equals(frequencyDefault.getKey())) {
			return frequencyDefault.getValue();			}
		else
		if(keyword.equals(iterationNumberDefault.getKey())) {
			return iterationNumberDefault.getValue();			}
		else
		if(keyword.equals(modemNumberDefault.getKey())) {
			return modemNumberDefault.getValue();			}
		else
		if(keyword.equals(networkNumberDefault.getKey())) {
			return networkNumberDefault.getValue();			}
		else
		if(keyword.equals(operatingModeDefault.getKey())) {
			return operatingModeDefault.getValue();			}
		else
		if(keyword.equals(parityDefault.getKey())) {
			return parityDefault.getValue();			}
		else
		if(keyword.equals(radioChannelTab.getKey())) {
			return radioChannelTab.getValue();			}
		else
		if(keyword.equals(serialNumber.getKey())) {
			return serialNumber.getValue();			}
		else
		if(keyword.equals(syncChannel1Default.getKey())) {
			return syncChannel1Default.getValue();			}
		else
		if(keyword.equals(syncChannel2Default.getKey())) {
			return syncChannel2Default.getValue();			}
		else
		if(keyword.equals(syncChannel3Default.getKey())) {
			return syncChannel3Default.getValue();			}
		else
		if(keyword.equals(syncChannel4Default.getKey())) {
			return syncChannel4Default.getValue();			}
		else
		if(keyword.equals(timeOutOnSerialDefault.getKey())) {
			return timeOutOnSerialDefault.getValue();			}
		else
		if(keyword.equals(transmissionRateDefault.getKey())) {
			return transmissionRateDefault.getValue();			}
		else
		if(keyword.equals(type.getKey())) {
			return type.getValue();			}
		else
		if(keyword.equals(version.getKey())) {
			return version.getValue();			}
		else {
			MainFrame.writeInLog("B900SS20::getDataFromKeyword - key '"
				+ keyword
				+ "' not found in B900SS20 modem");
			return null;
		}
	}

	/**
	 * Writes a value by key with the same order and matching as getDataFromKeyword, without any
	 * range or table check; unknown keys are only logged.
	 */
	public void setDataFromKeyword(String keyword, String data) {
		if(keyword.equals(alarmBufferSizeDefault.getKey())) {
			alarmBufferSizeDefault.setValue(data);			}
		else
		if(keyword.equals(bitRateDefault.getKey())) {
			bitRateDefault.setValue(data);			}
		else
		if(keyword.equals(clientAdditionDefault.getKey())) {
			clientAdditionDefault.setValue(data);			}
		else
		if(keyword.equals(clientsCountDefault.getKey())) {
			clientsCountDefault.setValue(data);			}
		else
		if(keyword.equals(dataBitsDefault.getKey())) {
			dataBitsDefault.setValue(data);			}
		else
		if(keyword.equals(dwellTimerLengthDefault.getKey())) {
			dwellTimerLengthDefault.setValue(data);			}
		else
		if(keyword.equals(frequencyDefault.getKey())) {
			frequencyDefault.setValue(data);			}
		else
		if(keyword.equals(iterationNumberDefault.getKey())) {
			iterationNumberDefault.setValue(data);			}
		else
		if(keyword.equals(modemNumberDefault.getKey())) {
			modemNumberDefault.setValue(data);			}
		else
		if(keyword.equals(networkNumberDefault.getKey())) {
			networkNumberDefault.setValue(data);			}
		else
		if(keyword.equals(operatingModeDefault.getKey())) {
			operatingModeDefault.setValue(data);			}
		else
		if(keyword.equals(parityDefault.getKey())) {
			parityDefault.setValue(data);			}
		else
		if(keyword.equals(radioChannelTab.getKey())) {
			radioChannelTab.setValue(data);			}
		else
		if(keyword.equals(serialNumber.getKey())) {
			serialNumber.setValue(data);			}
		else
		if(keyword.equals(syncChannel1Default.getKey())) {
			syncChannel1Default.setValue(data);			}
		else
		if(keyword.equals(syncChannel2Default.getKey())) {
			syncChannel2Default.setValue(data);			}
		else
		if(keyword.equals(syncChannel3Default.getKey())) {
			syncChannel3Default.setValue(data);			}
		else
		if(keyword.equals(syncChannel4Default.getKey())) {
			syncChannel4Default.setValue(data);			}
		else
		if(keyword.equals(timeOutOnSerialDefault.getKey())) {
			timeOutOnSerialDefault.setValue(data);			}
		else
		if(keyword.equals(transmissionRateDefault.getKey())) {
			transmissionRateDefault.setValue(data);			}
		else
		if(keyword.equals(type.getKey())) {
			type.setValue(data);			}
		else
		if(keyword.equals(version.getKey())) {
			version.setValue(data);			}
		else {
			MainFrame.writeInLog("B900SS20::setDataFromKeyword - key '"
				+ keyword
				+ "' not found in B900SS20 modem");
		}
	}

	/**
	 * Returns the choices for a key: the [min, max] pair for range fields, the real table for
	 * table fields, and a fresh list of channel numbers for the radio channel. Keys with no
	 * choices here, such as the dwell timer, frequency and transmission rate, reach the
	 * unknown-key log and give null.
	 */
	public String[] getValuesFromKeyword(String keyword) {
		if(keyword.equals(alarmBufferSizeDefault.getKey())) {
			return alarmBufferSizeValues;			}
		else
		if(keyword.equals(bitRateDefault.getKey())) {
			return bitRateRealValues;			}
		else
		if(keyword.equals(clientAdditionDefault.getKey())) {
			return clientAdditionValues;			}
		else
		if(keyword.equals(clientsCountDefault.getKey())) {
			return clientsCountValues;			}
		else
		if(keyword.equals(dataBitsDefault.getKey())) {
			return dataBitsRealValues;			}
		else
		if(keyword.equals(iterationNumberDefault.getKey())) {
			return iterationNumberValues;			}
		else
		if(keyword.equals(modemNumberDefault.getKey())) {
			return modemNumberRealValues;			}
		else
		if(keyword.equals(networkNumberDefault.getKey())) {
			return networkNumberValues;			}
		else
		if(keyword.equals(operatingModeDefault.getKey())) {
			return operatingModeRealValues;			}
		else
		if(keyword.equals(parityDefault.getKey())) {
			return parityRealValues;			}
		else
		if(keyword.equals(radioChannelTab.getKey())) {
			// Example: radioChannelMax "4" gives {"0","1","2","3"}, matching the half-open range
			// used by the checks.
			int tabLen = Integer.parseInt(radioChannelMax);
			String[] array = new String[tabLen];
			for(int i=0; i<tabLen; i++) {
				array[i] = Integer.toString(i);			}
			return array;			}
		else
		if(keyword.equals(serialNumber.getKey())) {
			MainFrame.writeInLog("B900SS20::getValuesFromKeyword shall not ask for " + keyword);
			return null; 			}
		else
		if(keyword.equals(syncChannel1Default.getKey())) {
			return syncChannel1Values;			}
		else
		if(keyword.equals(syncChannel2Default.getKey())) {
			return syncChannel2Values;			}
		else
		if(keyword.equals(syncChannel3Default.getKey())) {
			return syncChannel3Values;			}
		else
		if(keyword.equals(syncChannel4Default.getKey())) {
			return syncChannel4Values;			}
		else
		if(keyword.equals(timeOutOnSerialDefault.getKey())) {
			return timeOutOnSerialValues;			}
		else
		if(keyword.equals(type.getKey())) {
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null; 			}
		else
		if(keyword.equals(version.getKey())) {
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null; 			}
		else {
			MainFrame.writeInLog("B900SS20::getValuesFromKeyword - key '"
				+ keyword
				+ "' not found in B900SS20 modem");
			return null;
		}
	}

	/**
	 * Returns the coded table for the five table fields and null for range fields and the radio
	 * channel, which have no codes.
	 */
	public String[] getCodedValuesFromKeyword(String keyword) {
		if(keyword.equals(alarmBufferSizeDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(bitRateDefault.getKey())) {
			return bitRateCodedValues;		}
		else
		if(keyword.equals(clientAdditionDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(clientsCountDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(dataBitsDefault.getKey())) {
			return dataBitsCodedValues;		}
		else
		if(keyword.equals(iterationNumberDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(modemNumberDefault.getKey())) {
			return modemNumberCodedValues;		}
		else
		if(keyword.equals(networkNumberDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(operatingModeDefault.getKey())) {
			return operatingModeCodedValues;		}
		else
		if(keyword.equals(parityDefault.getKey())) {
			return parityCodedValues;		}
		else
		if(keyword.equals(radioChannelTab.getKey())) {
			return null;		}
		else
		if(keyword.equals(serialNumber.getKey())) {
			MainFrame.writeInLog("B900SS20::getValuesFromKeyword shall not ask for " + keyword);
			return null; 		}
		else
		if(keyword.equals(syncChannel1Default.getKey())) {
			return null;		}
		else
		if(keyword.equals(syncChannel2Default.getKey())) {
			return null;		}
		else
		if(keyword.equals(syncChannel3Default.getKey())) {
			return null;		}
		else
		if(keyword.equals(syncChannel4Default.getKey())) {
			return null;		}
		else
		if(keyword.equals(timeOutOnSerialDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(type.getKey())) {
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null; 		}
		else
		if(keyword.equals(version.getKey())) {
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null; 		}
		else {
			MainFrame.writeInLog("B900SS20::getCodedValuesFromKeyword - key '"
				+ keyword
				+ "' not found in B900SS20 modem");
			return null;
		}
	}

	/**
	 * Gives the register address used to build AT commands for a key; serial number, type,
	 * version, frequency and transmission rate have none and give null after a log line.
	 */
	public String getAddressFromKeyword(String keyword) {
		if(keyword.equals(alarmBufferSizeDefault.getKey())) {
			return alarmBufferSizeAddress;			}
		else
		if(keyword.equals(bitRateDefault.getKey())) {
			return bitRateAddress;			}
		else
		if(keyword.equals(clientAdditionDefault.getKey())) {
			return clientAdditionAddress;			}
		else
		if(keyword.equals(clientsCountDefault.getKey())) {
			return clientsCountAddress;			}
		else
		if(keyword.equals(dataBitsDefault.getKey())) {
			return dataBitsAddress;			}
		else
		if(keyword.equals(dwellTimerLengthDefault.getKey())) {
			return dwellTimerLengthAddress;			}
		else
		if(keyword.equals(iterationNumberDefault.getKey())) {
			return iterationNumberAddress;			}
		else
		if(keyword.equals(modemNumberDefault.getKey())) {
			return modemNumberAddress;			}
		else
		if(keyword.equals(networkNumberDefault.getKey())) {
			return networkNumberAddress;			}
		else
		if(keyword.equals(operatingModeDefault.getKey())) {
			return operatingModeAddress;			}
		else
		if(keyword.equals(parityDefault.getKey())) {
			return parityAddress;			}
		else
		if(keyword.equals(radioChannelTab.getKey())) {
			return radioChannelAddress;			}
		else
		if(keyword.equals(syncChannel1Default.getKey())) {
			return syncChannel1Address;			}
		else
		if(keyword.equals(syncChannel2Default.getKey())) {
			return syncChannel2Address;			}
		else
		if(keyword.equals(syncChannel3Default.getKey())) {
			return syncChannel3Address;			}
		else
		if(keyword.equals(syncChannel4Default.getKey())) {
			return syncChannel4Address;			}
		else
		if(keyword.equals(timeOutOnSerialDefault.getKey())) {
			return timeOutOnSerialAddress;			}
		else {
			MainFrame.writeInLog("B900SS20::getAddressFromKeyword - key '"
				+ keyword
				+ "' not found in B900SS20 modem");
			return null;
		}
	}

	/**
	 * Translates a real value into the code the modem expects, for the five table fields only, by
	 * finding its index in the real table. Example: real {"9600","19200"}, coded {"0","1"} and
	 * value "19200" give "1". Every other known key gives null, which the default-config methods
	 * take as "send the value unchanged"; an unknown real value also gives null after a log line.
	 */
	public String getCodedFromKeyword(String keyword, String fieldValue) {
		if(keyword.equals(alarmBufferSizeDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(bitRateDefault.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, bitRateRealValues);
			if(pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else {
				return bitRateCodedValues[pos];
			}
		}
		else
		if(keyword.equals(clientAdditionDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(clientsCountDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(dataBitsDefault.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, dataBitsRealValues);
			if(pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else {
				return dataBitsCodedValues[pos];
			}
		}
		else
		if(keyword.equals(dwellTimerLengthDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(frequencyDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(iterationNumberDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(modemNumberDefault.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, modemNumberRealValues);
			if(pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else {
				return modemNumberCodedValues[pos];
			}
		}
		else
		if(keyword.equals(networkNumberDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(operatingModeDefault.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, operatingModeRealValues);
			if(pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else {
				return operatingModeCodedValues[pos];
			}
		}
		else
		if(keyword.equals(parityDefault.getKey())) {
			int pos = MainFrame.FindValue(fieldValue, parityRealValues);
			if(pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else {
				return parityCodedValues[pos];
			}
		}
		else
		if(keyword.equals(radioChannelTab.getKey())) {
			return null;		}
		else
		if(keyword.equals(serialNumber.getKey())) {
			return null;		}
		else
		if(keyword.equals(syncChannel1Default.getKey())) {
			return null;		}
		else
		if(keyword.equals(syncChannel2Default.getKey())) {
			return null;		}
		else
		if(keyword.equals(syncChannel3Default.getKey())) {
			return null;		}
		else
		if(keyword.equals(syncChannel4Default.getKey())) {
			return null;		}
		else
		if(keyword.equals(timeOutOnSerialDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(transmissionRateDefault.getKey())) {
			return null;		}
		else
		if(keyword.equals(type.getKey())) {
			return null;		}
		else
		if(keyword.equals(version.getKey())) {
			return null;		}
		else {
			MainFrame.writeInLog("B900SS20::getCodedFromKeyword - key '"
				+ keyword
				+ "' not found in B900SS20 modem");
			return null;
		}
	}

	/**
	 * fieldValue is parsed before the keyword is matched, so a non-numeric value throws
	 * NumberFormatException even for keys that are not checked. Bounds are inclusive, except
	 * radioChannelMax, and unhandled keys give false.
	 */
	public boolean checkValueFromKeyword(String keyword, String fieldValue) {
		int test = Integer.parseInt(fieldValue);
		if(keyword.equals(alarmBufferSizeDefault.getKey())) {
			int min = Integer.parseInt(alarmBufferSizeValues[0]);
			int max = Integer.parseInt(alarmBufferSizeValues[1]);
			return test >= min && test <= max;
		}
		else
		if(keyword.equals(clientAdditionDefault.getKey())) {
			int min = Integer.parseInt(clientAdditionValues[0]);
			int max = Integer.parseInt(clientAdditionValues[1]);
			return test >= min && test <= max;
		}
		else
		if(keyword.equals(clientsCountDefault.getKey())) {
			int min = Integer.parseInt(clientsCountValues[0]);
			int max = Integer.parseInt(clientsCountValues[1]);
			return test >= min && test <= max;
		}
		else
		if(keyword.equals(iterationNumberDefault.getKey())) {
			int min = Integer.parseInt(iterationNumberValues[0]);
			int max = Integer.parseInt(iterationNumberValues[1]);
			return test >= min && test <= max;
		}
		else
		if(keyword.equals(networkNumberDefault.getKey())) {
			int min = Integer.parseInt(networkNumberValues[0]);
			int max = Integer.parseInt(networkNumberValues[1]);
			return test >= min && test <= max;
		}
		else
		if(keyword.equals(radioChannelTab.getKey())) {
			int min = 0;
			int max = Integer.parseInt(radioChannelMax);
			return test >= min && test < max;
		}
		else
		if(keyword.equals(syncChannel1Default.getKey())) {
			int min = Integer.parseInt(syncChannel1Values[0]);
			int max = Integer.parseInt(syncChannel1Values[1]);
			return test >= min && test <= max;
		}
		else
		if(keyword.equals(syncChannel2Default.getKey())) {
			int min = Integer.parseInt(syncChannel2Values[0]);
			int max = Integer.parseInt(syncChannel2Values[1]);
			return test >= min && test <= max;
		}
		else
		if(keyword.equals(syncChannel3Default.getKey())) {
			int min = Integer.parseInt(syncChannel3Values[0]);
			int max = Integer.parseInt(syncChannel3Values[1]);
			return test >= min && test <= max;
		}
		else
		if(keyword.equals(syncChannel4Default.getKey())) {
			int min = Integer.parseInt(syncChannel4Values[0]);
			int max = Integer.parseInt(syncChannel4Values[1]);
			return test >= min && test <= max;
		}
		else
		if(keyword.equals(timeOutOnSerialDefault.getKey())) {
			int min = Integer.parseInt(timeOutOnSerialValues[0]);
			int max = Integer.parseInt(timeOutOnSerialValues[1]);
			return test >= min && test <= max;
		}
		else
		{
			MainFrame.writeInLog("B900SS20::checkValueFromKeyword does not handle '"
				+ keyword
				+ "' data : can not check the value");
			return false;
		}
	}

	/**
	 * Unhandled keys give 0 after a log line, the same result as the radio channel's real minimum,
	 * so callers cannot tell the two apart by the return value.
	 */
	public int getMinFromKeyword(String keyword) {
		if(keyword.equals(alarmBufferSizeDefault.getKey())) {
			return Integer.parseInt(alarmBufferSizeValues[0]);		}
		else
		if(keyword.equals(clientAdditionDefault.getKey())) {
			return Integer.parseInt(clientAdditionValues[0]);		}
		else
		if(keyword.equals(clientsCountDefault.getKey())) {
			return Integer.parseInt(clientsCountValues[0]);		}
		else
		if(keyword.equals(iterationNumberDefault.getKey())) {
			return Integer.parseInt(iterationNumberValues[0]);		}
		else
		if(keyword.equals(networkNumberDefault.getKey())) {
			return Integer.parseInt(networkNumberValues[0]);		}
		else
		if(keyword.equals(radioChannelTab.getKey())) {
			return 0;		}
		else
		if(keyword.equals(syncChannel1Default.getKey())) {
			return Integer.parseInt(syncChannel1Values[0]);		}
		else
		if(keyword.equals(syncChannel2Default.getKey())) {
			return Integer.parseInt(syncChannel2Values[0]);		}
		else
		if(keyword.equals(syncChannel3Default.getKey())) {
			return Integer.parseInt(syncChannel3Values[0]);		}
		else
		if(keyword.equals(syncChannel4Default.getKey())) {
			return Integer.parseInt(syncChannel4Values[0]);		}
		else
		if(keyword.equals(timeOutOnSerialDefault.getKey())) {
			return Integer.parseInt(timeOutOnSerialValues[0]);		}
		else {
			MainFrame.writeInLog("B900SS20::getMinFromKeyword does not handle '"
				+ keyword
				+ "' data : can not return the min");
			return 0;
		}
	}

	/**
	 * For the radio channel this returns radioChannelMax itself, one above the highest channel
	 * checkValueFromKeyword accepts; with "16" it returns 16 while the last valid channel is 15.
	 */
	public int getMaxFromKeyword(String keyword) {
		if(keyword.equals(alarmBufferSizeDefault.getKey())) {
			return Integer.parseInt(alarmBufferSizeValues[1]);		}
		else
		if(keyword.equals(clientAdditionDefault.getKey())) {
			return Integer.parseInt(clientAdditionValues[1]);		}
		else
		if(keyword.equals(clientsCountDefault.getKey())) {
			return Integer.parseInt(clientsCountValues[1]);		}
		else
		if(keyword.equals(iterationNumberDefault.getKey())) {
			return Integer.parseInt(iterationNumberValues[1]);		}
		else
		if(keyword.equals(networkNumberDefault.getKey())) {
			return Integer.parseInt(networkNumberValues[1]);		}
		else
		if(keyword.equals(radioChannelTab.getKey())) {
			return Integer.parseInt(radioChannelMax);		}
		else
		if(keyword.equals(syncChannel1Default.getKey())) {
			return Integer.parseInt(syncChannel1Values[1]);		}
		else
		if(keyword.equals(syncChannel2Default.getKey())) {
			return Integer.parseInt(syncChannel2Values[1]);		}
		else
		if(keyword.equals(syncChannel3Default.getKey())) {
			return Integer.parseInt(syncChannel3Values[1]);		}
		else
		if(keyword.equals(syncChannel4Default.getKey())) {
			return Integer.parseInt(syncChannel4Values[1]);		}
		else
		if(keyword.equals(timeOutOnSerialDefault.getKey())) {
			return Integer.parseInt(timeOutOnSerialValues[1]);		}
		else {
			MainFrame.writeInLog("B900SS20::getMaxFromKeyword does not handle '"
				+ keyword
				+ "' data : can not return the max");
			return 0;
		}
	}

	/**
	 * Writes each peer default that differs from the current value to the modem as "AT" + address
	 * + "=" + code, using the real value when there is no code. Each write must be acknowledged
	 * with ack1 or ack2; the first missing or wrong answer returns false, leaving earlier writes
	 * in place. The current values in this object are not updated by these writes.
	 */
	public boolean setPeerDefaultConfig() {
		StringWithKey field = null;
		String currVal = null;
		String defaultVal = null;
		ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
		ConfigAnswer ans = cfgMdm.answer;
		int timeOut = cfgMdm.timeOut.hayes;

		String command = null;
		String answer = null;
		boolean serialPortChanged = false;

		for( int i=0; i < peerDefaultConfigData.length; i++) {
			field = peerDefaultConfigData[i];
			currVal = getDataFromKeyword(field.getKey());
			defaultVal = field.getValue();
			// Values already equal to their default are skipped, so no command is sent for them.
			if(currVal.equals(defaultVal)) {
				continue;
			}
			else {
				timeOut = cfgMdm.timeOut.hayes;
				String register = getAddressFromKeyword(field.getKey());
				// Example: the bit rate key with default "19200", code "1" and address "S1" sends
				// "ATS1=1"; for a range field the code is null and the default itself is sent.
				String val = getCodedFromKeyword(field.getKey(), defaultVal);
				if(val == null) {
					val = defaultVal;
				}
				command = "AT"+register+"="+val;
				answer = port.handleMessage(command, true, timeOut, true);
				if(answer == null) {
					String msg = "no answer received to '"+command+"' command";
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						res.getString("DEFAULT_CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
					return false;
				}
				// Same prefix rule as in init: the answer must start with a non-empty ack1 or
				// ack2.
				String ans1 = cfgMdm.answer.ack1;
				String ans2 = cfgMdm.answer.ack2;
				boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
				boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);

				boolean beginEq1 = false;
				boolean beginEq2 = false;
				
				if(longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
				if(longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
				
				if(!beginEq1 && !beginEq2) {
					MainFrame.writeInLog("The modem answered a problem");
					return false;
				}
				MainFrame.writeInLog("message received : '"+answer+"' - initialization done");

				// After the modem accepts a serial setting, the same value is set on the port and
				// updateSerialPort applies it, so later exchanges use the setting just written.
				// Only bit rate, data bits and parity can match here, since the stop-bits and
				// flow-control keys are null.
				if(field.getKey().equals(getBitRateKey())) {
					serialPortChanged = true;
					port.bitRateDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
				else
				if(field.getKey().equals(getDataBitsKey())) {
					serialPortChanged = true;
					port.dataBitsDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
				else
				if(field.getKey().equals(getStopBitsKey())) {
					serialPortChanged = true;
					port.stopBitsDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
				else
				if(field.getKey().equals(getParityKey())) {
					serialPortChanged = true;
					port.parityDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
				else
				if(field.getKey().equals(getFlowControlKey())) {
					serialPortChanged = true;
					port.flowControlDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
			}
		}
		// When any serial setting changed, the window titled portWndTitle plus the port name is
		// looked up and disposed; a missing window is only logged.
		if(serialPortChanged) {
			MainFrame.writeInLog("Close the port window");
			String title = MainFrame.data.portWndTitle+port.name;
			int posWnd = MainFrame.FindWindowInList(title);
			if(posWnd != -1) {
				MainFrame.getWindow(posWnd).dispose();
			} else {
				MainFrame.writeInLog("portWindow '"+title+"' not found");
			}
		}
		return true;
	}

	/**
	 * Same write-and-acknowledge sequence as setPeerDefaultConfig, over networkDefaultConfigData
	 * instead, with the same early false on the first failed write.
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

		for( int i=0; i < networkDefaultConfigData.length; i++) {
			field = networkDefaultConfigData[i];
			currVal = getDataFromKeyword(field.getKey());
			defaultVal = field.getValue();
			if(currVal.equals(defaultVal)) {
				continue;
			}
			else {
				timeOut = cfgMdm.timeOut.hayes;
				String register = getAddressFromKeyword(field.getKey());
				String val = getCodedFromKeyword(field.getKey(), defaultVal);
				if(val == null) {
					val = defaultVal;
				}
				command = "AT"+register+"="+val;
				answer = port.handleMessage(command, true, timeOut, true);
				if(answer == null) {
					String msg = "no answer received to '"+command+"' command";
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(
						null,
						msg,
						res.getString("DEFAULT_CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						options[0]);
					return false;
				}
				String ans1 = cfgMdm.answer.ack1;
				String ans2 = cfgMdm.answer.ack2;
				boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
				boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);

				boolean beginEq1 = false;
				boolean beginEq2 = false;
				
				if(longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
				if(longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
				
				if(!beginEq1 && !beginEq2) {
					MainFrame.writeInLog("The modem answered a problem");
					return false;
				}
				MainFrame.writeInLog("message received : '"+answer+"' - initialization done");

				if(field.getKey().equals(getBitRateKey())) {
					serialPortChanged = true;
					port.bitRateDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
				else
				if(field.getKey().equals(getDataBitsKey())) {
					serialPortChanged = true;
					port.dataBitsDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
				else
				if(field.getKey().equals(getStopBitsKey())) {
					serialPortChanged = true;
					port.stopBitsDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
				else
				if(field.getKey().equals(getParityKey())) {
					serialPortChanged = true;
					port.parityDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
				else
				if(field.getKey().equals(getFlowControlKey())) {
					serialPortChanged = true;
					port.flowControlDefault.setValue(defaultVal);
					port.updateSerialPort();
				}
			}
		}
		if(serialPortChanged) {
			MainFrame.writeInLog("Close the port window");
			String title = MainFrame.data.portWndTitle+port.name;
			int posWnd = MainFrame.FindWindowInList(title);
			if(posWnd != -1) {
				MainFrame.getWindow(posWnd).dispose();
			} else {
				MainFrame.writeInLog("portWindow '"+title+"' not found");
			}
		}
		return true;
	}

	/**
	 * Shows the serial number, which is "???" until one is set.
	 */
	public String toString() {
		return serialNumber.getValue();
	}

}
