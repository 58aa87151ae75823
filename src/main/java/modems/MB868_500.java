/*
 * Represents one radio modem model and keeps its configuration in memory, exchanging AT commands
 * with it over a serial port. A constructor must run first: it finds the modem's entry in
 * MainFrame.data.modemArray, sizes every value table from that entry, and ends the program when no
 * entry matches. init(File) then parses a settings file with a ParseMB868_500Config handler bound
 * to this modem. init(boolean, boolean, boolean) puts the modem in command mode, reads its version
 * and queries each register that has an address, turning coded answers into readable values. The
 * keyword and address lookups translate between readable values, coded values and registers;
 * windows and the two default-configuration writers use them to send changed settings back with AT
 * commands.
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

import window.MB868_500Window;

/**
 *  MB868_500 Modem
 */
public class MB868_500 extends MtcModem implements MtcModemInterface {
	/**
	 * Message bundle for every dialog text and title below. Its base name is "modems." plus
	 * MainFrame.data.bundleName, so each language bundle must hold every key read in this class,
	 * or ResourceBundle.getString throws MissingResourceException.
	 */
	private ResourceBundle res;
	/**
	 * Modem type used as the title of most dialogs and returned by toString and getType; it starts
	 * as "???" and can be set through setType or its key in setDataFromKeyword.
	 */
	public StringWithKey type = new StringWithKey();
	/**
	 * Firmware version; init stores here the text found two characters after the first colon of
	 * the version answer. Its key is fixed by both constructors so that the keyword lookups can
	 * reach it.
	 */
	public StringWithKey version = new StringWithKey();
	/**
	 * Handled only by getDataFromKeyword, setDataFromKeyword and getCodedFromKeyword; it has no
	 * address field, so init never queries it and the address lookups never see it.
	 */
	public StringWithKey frequencyDefault = new StringWithKey();
	public StringWithKey bitRateDefault = new StringWithKey();
	/**
	 * Each ...Address field holds the register name placed after "AT" in queries and writes, for
	 * example "ATS200?" for an address "S200". An empty address makes init skip the query and keep
	 * the value from the settings file. A dotted form "REG.MASK" is picked up by getDotAddresses,
	 * and updateByteFields then takes the field from the masked bits of register REG.
	 */
	public String bitRateAddress = "";						// @ of bit rate
	/**
	 * Parallel tables: the coded value the modem reports at index i stands for the readable value
	 * at index i of the matching RealValues array. defaultInit sizes both to valuesArraySize and
	 * fills them with empty strings; every RealValues/CodedValues pair below follows this layout.
	 */
	public String[] bitRateRealValues;
	public String[] bitRateCodedValues;
	public StringWithKey dataBitsDefault = new StringWithKey();
	public String dataBitsAddress = "";					// @ of data bit
	public String[] dataBitsRealValues;
	public String[] dataBitsCodedValues;
	public StringWithKey stopBitsDefault = new StringWithKey();
	public String stopBitsAddress = "";					// @ of number of stop bits
	public String[] stopBitsRealValues;
	public String[] stopBitsCodedValues;
	public StringWithKey parityDefault = new StringWithKey();
	public String parityAddress = "";					// @ of parity
	public String[] parityRealValues;
	public String[] parityCodedValues;
	public StringWithKey flowControlDefault = new StringWithKey();
	public String flowControlAddress = "";				// @ of flow control
	public String[] flowControlRealValues;
	public String[] flowControlCodedValues;
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	public String timeOutOnSerialAddress = "";			// @ of time out value
	public String timeOutOnSerialUnit = "";
	/**
	 * Two-element range tables, used by every ...Values field without a coded twin: [0] holds the
	 * minimum and [1] the maximum as decimal text, and init and checkValueFromKeyword accept
	 * values between them inclusive.
	 */
	public String[] timeOutOnSerialValues;
	public StringWithKey fillingRateDefault = new StringWithKey();
	public String fillingRateAddress = "";				// @ of filling rate
	public String[] fillingRateValues;
	public StringWithKey transmissionRateDefault = new StringWithKey();
	public String transmissionRateAddress = "";			// @ of transmission rate
	public String[] transmissionRateRealValues;
	public String[] transmissionRateCodedValues;
	public String transmissionRateUnit = "";
	public StringWithKey radioChannelDefault = new StringWithKey();
	public String radioChannelAddress = "";				// @ of radio channel
	/**
	 * Channel count as decimal text. Valid channels run from 0 to this value excluded;
	 * getValuesFromKeyword lists them, checkValueFromKeyword enforces it, and getNbChannel returns
	 * it as an int, or 0 when it is not a number.
	 */
	public String radioChannelMax = "";
	public StringWithKey durationCarrierDefault = new StringWithKey();
	public String durationCarrierAddress = ""; 			// @ of carrier duration
	public String[] durationCarrierValues;
	public String durationCarrierUnit = "msec";
	public StringWithKey operatingModeDefault = new StringWithKey();
	public String operatingModeAddress = "";			// @ of operating mode
	public String[] operatingModeRealValues;
	public String[] operatingModeCodedValues;
	public StringWithKey autoRepeatDefault = new StringWithKey();
	public String autoRepeatAddress = "";
	public String[] autoRepeatRealValues;
	public String[] autoRepeatCodedValues;
	public StringWithKey iterationNumberDefault = new StringWithKey();
	public String iterationNumberAddress = "";			// @ of number of iteration
	public String[] iterationNumberValues;
	public StringWithKey networkNumberDefault = new StringWithKey();
	public String networkNumberAddress = "";			// @ of net work number
	public String[] networkNumberValues;
	public StringWithKey clientIdDefault = new StringWithKey();
	public String clientIdAddress = "";					// @ of client identifier
	public String[] clientIdValues;
	public StringWithKey clientNumberDefault = new StringWithKey();
	public String clientNumberAddress = "";
	public String[] clientNumberValues;
	public StringWithKey networkConfigDefault = new StringWithKey();
	public String networkConfigAddress = "";			// @ of net work configuration
	public String[] networkConfigRealValues;
	public String[] networkConfigCodedValues;
	public StringWithKey networkCompatibleDefault = new StringWithKey();
	public String networkCompatibleAddress = "";		// @ of net work compatibility
	public String[] networkCompatibleRealValues;
	public String[] networkCompatibleCodedValues;
	public StringWithKey networkClientIdDefault = new StringWithKey();
	public String networkClientIdAddress = "";			// @ of net work client identifier
	public String[] networkClientIdRealValues;
	public String[] networkClientIdCodedValues;
	public StringWithKey networkCrDefault = new StringWithKey();
	public String networkCrAddress = "";
	public String[] networkCrRealValues;
	public String[] networkCrCodedValues;
	public StringWithKey defaultSecuredClientDefault = new StringWithKey();
	public String defaultSecuredClientAddress = "";		// @ of default (slave) secured client
	public String[] defaultSecuredClientValues;
	/**
	 * Returned unchanged by getDataServerToResetForAcquisition and its client twin below; nothing
	 * in this class assigns either array, so they stay null unless set from outside.
	 */
	public ConfigAcquisition[] dataServerToResetForAcquisition;
	public ConfigAcquisition[] dataClientToResetForAcquisition;
	/**
	 * Sized valuesArraySize and filled with empty strings by defaultInit;
	 * getServerDataToCopyForAcquisition returns this same array.
	 */
	public String[] dataToCopyFromServerForAcquisition;
	public String peerOperatingKey = "";
	/**
	 * Returned by getPeerDefaultMode and, for the network twin, by getNetworkDefaultMode. The mode
	 * lists below are read through getPeerOperatingModes and getNetworkOperatingModes, which
	 * prepend the current mode.
	 */
	public String peerOperatingDefault = "";
	public String[] peerOperatingModes;
	public String networkOperatingKey = "";
	public String networkOperatingDefault = "";
	public String[] networkOperatingModes;
	/**
	 * Target settings for setPeerDefaultConfig and setNetworkDefaultConfig: each element's key
	 * names a setting and its value is the readable value to apply. defaultInit creates the arrays
	 * with null elements, so every element must be set before either method runs.
	 */
	public StringWithKey[] peerDefaultConfigData;	// default configuration data @ peer level
	public StringWithKey[] networkDefaultConfigData;// default configuration @ network level
	/**
	 * Parallel register tables indexed together, sized from nb_max_registers of the modem's config
	 * entry and prefilled with empty strings by defaultInit.
	 */
	public String[] registersName;
	public String[] registersValues;
	public String[] registersDescription;

   /**
	* MB868_500
	* Constructor with the attached port
	* @param MtcPort p, the port attached to the modem
	*/
	 public MB868_500(MtcPort p) {
		 // The superclass stores the port; init opens it if needed and sends every AT command
		 // through it.
		 super(p);
		res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
		// Placeholders until the parser or setDataFromKeyword supplies real text; dialogs raised
		// before then carry "???" as their title.
		type.setValue("???");
		version.setValue("???");
		// The version key is fixed here rather than read from the file, so getDataFromKeyword and
		// setDataFromKeyword can always match it.
		version.setKey("- version -");
		// Find the position of this modem type in modemArray and save it in posInConfig
		boolean found = false;
		// On a match the loop breaks with posInConfig left at the matching index, which every
		// later MainFrame.data.modemArray[getPosInConfig()] lookup depends on; without a match
		// posInConfig ends equal to the array length.
		for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length;
			posInConfig++)
		{
			// This constructor picks the entry by its fixed type string, while the file
			// constructor matches the file's extension against each entry's fileExtension.
			if ( MainFrame.data.modemArray[posInConfig].type.equals("M/B868-power"))
			{
				found = true;
				break;
			}
		}
		// Without an entry there are no sizes for the tables, so the user is told and the program
		// ends with status 8 before posInConfig can be used out of range.
		if (found == false)				// type has not been found in the configuration
		{
			String mess = res.getString("MB868_500_modem_type");
			Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, mess,
				res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
				null, options, options[0]);
			System.exit(8);
		}
		// Both sizes must be set before defaultInit, which allocates every value and register
		// table with them.
		valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
		registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;
		defaultInit();
	 }

	/**
	 * MB868_500 constructor with parameters
	 * @param String nameFile
	 * @param long len, length of nameFile
	 */
	public MB868_500(String nameFile, long len){
		// Builds the modem for a saved settings file: the superclass receives the file name, and
		// the config entry is chosen from the file's extension.
		super(nameFile);
		res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
		type.setValue("???");
		version.setValue("???");
		version.setKey("- version -");
		
		boolean found = false;
		// getExtension comes from the superclass; String.equals is used, so the extension must
		// match an entry's fileExtension exactly, case included.
		String currExtension = getExtension(nameFile);
		for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length;
			posInConfig++)
		{
			if ( MainFrame.data.modemArray[posInConfig].fileExtension.equals(
				currExtension) == true)
			{
				found = true;
				break;
			}
		}
		// Unknown extension: the message names it and the program ends with status 8, as in the
		// port constructor.
		if (found == false)
		{
			String mess = res.getString("modem_type_");
			mess = mess + currExtension;
			mess = mess + res.getString("_not_declared_by_the");
			mess = mess + res.getString("exit");
			Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, mess, res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options,
				options[0]);
			System.exit(8);
		}
		valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
		registersArraySize =
			MainFrame.data.modemArray[posInConfig].nb_max_registers;
		// getFileName returns nameFile from here on; setFileName can replace it.
		fileName = nameFile;
		// A non-empty file is taken as saved already; an empty one (len 0) is logged and flagged
		// shallBeSaved.
		if (len != 0)
			shallBeSaved = false;
		else
		{
			MainFrame.writeInLog("the file is empty");
			shallBeSaved = true;
		}
		defaultInit();
	}// end of constructor

	/**
	 * Allocates every table with the sizes taken from the config entry: enumerated tables get
	 * valuesArraySize slots, range tables exactly two, register tables registersArraySize. It must
	 * run after both sizes are set, which both constructors do just before calling it.
	 */
	private void defaultInit() {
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
		transmissionRateRealValues = new String[valuesArraySize];
		transmissionRateCodedValues = new String[valuesArraySize];
		operatingModeRealValues = new String[valuesArraySize];
		operatingModeCodedValues = new String[valuesArraySize];
		autoRepeatRealValues = new String[valuesArraySize];
		autoRepeatCodedValues = new String[valuesArraySize];
		networkConfigRealValues = new String[valuesArraySize];
		networkConfigCodedValues = new String[valuesArraySize];
		networkCompatibleRealValues = new String[valuesArraySize];
		networkCompatibleCodedValues = new String[valuesArraySize];
		networkClientIdRealValues = new String[valuesArraySize];
		networkClientIdCodedValues = new String[valuesArraySize];
		networkCrRealValues = new String[valuesArraySize];
		networkCrCodedValues = new String[valuesArraySize];
		dataToCopyFromServerForAcquisition = new String[valuesArraySize];
		peerOperatingModes = new String[valuesArraySize];
		networkOperatingModes = new String[valuesArraySize];
		// Empty strings rather than null keep equals calls and FindValue searches safe on unused
		// slots; getPeerOperatingModes, for one, calls equals on each mode.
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
			transmissionRateRealValues[i] = "";
			transmissionRateCodedValues[i] = "";
			operatingModeRealValues[i] = "";
			operatingModeCodedValues[i] = "";
			autoRepeatRealValues[i] = "";
			autoRepeatCodedValues[i] = "";
			dataToCopyFromServerForAcquisition[i] = "";
			networkConfigRealValues[i]="";
			networkConfigCodedValues[i]="";
			networkCompatibleRealValues[i]="";
			networkCompatibleCodedValues[i]="";
			networkClientIdRealValues[i]="";
			networkClientIdCodedValues[i]="";
			networkCrRealValues[i]="";
			networkCrCodedValues[i]="";
			peerOperatingModes[i] = "";
			networkOperatingModes[i] = "";
		}
		// Empty range bounds make any Integer.parseInt on them throw NumberFormatException until
		// real bounds are set; the getMax...Id methods turn that case into -1, while init and
		// checkValueFromKeyword let it propagate.
		timeOutOnSerialValues = new String[2];
		fillingRateValues = new String[2];
		durationCarrierValues = new String[2];
		iterationNumberValues = new String[2]; //two => [0]min, [1]max
		networkNumberValues = new String[2];
		clientIdValues = new String[2]; // min and max
		clientNumberValues = new String[2];
		defaultSecuredClientValues = new String[2];
		for (int i = 0; i < 2; i++)
		{
			timeOutOnSerialValues[i] = "";
			fillingRateValues[i] = "";
			durationCarrierValues[i] = "";
			iterationNumberValues[i] = "";
			networkNumberValues[i] = "";
			clientIdValues[i] = "";
			clientNumberValues[i] = "";
			defaultSecuredClientValues[i] = "";
		}
		registersName = new String[registersArraySize];
		registersValues = new String[registersArraySize];
		registersDescription = new String[registersArraySize];
		for (int i = 0; i < registersArraySize; i++)
		{
			registersName[i] = "";
			registersValues[i] = "";
			registersDescription[i] = "";
		}
		// Only the arrays are created here; their elements stay null.
		peerDefaultConfigData= new StringWithKey[valuesArraySize];
		networkDefaultConfigData= new StringWithKey[valuesArraySize];
	}

	/**
	 * init MB868_500
	 * Description : open the port if it is not already done,
	 * set the modem to Hayes mode and read its registers
	 * Return : false if the modem can not be initialized, true else
	 */
	public boolean init(boolean toHayes, boolean fromHayes, boolean closePort) {
		// Returns false only when the port cannot be opened, command mode is not acknowledged, or
		// the version question goes unanswered; in the last two cases the port is closed first.
		// Failed register queries afterwards only show dialogs, so a true result does not mean
		// every setting was read. A non-numeric answer to a range register throws
		// NumberFormatException out of this method.
		MainFrame.writeInLog("MB868_500::init");
		// Open the port
		if (port.port.isOpen() == false)
		{
			// The port is opened only when closed, so a port another user left open is reused. An
			// open failure returns false before any command is sent, with a log line but no
			// dialog.
			MainFrame.writeInLog("Open port " + port.name);
			try {
				port.port.open();
			} catch (IOException e) {
				MainFrame.writeInLog("can not open port " + port.name);
				return false;
			}
			// Refreshes the connection display after the port state changes; each close path below
			// does the same.
			MainFrame.buildConnectInfo();
		}	// end if port not open
		// The entry found by the constructor supplies every command string, acknowledgement and
		// timeout used below.
		ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];
		String mess;
		if (toHayes == true)// Go to Hayes mode	
		{
			String  szCommand, szAnswer;
			int timeOut;
			ConfigAnswer ans;
			// toHayes lets a caller skip this step when the modem is already in command mode, for
			// example right after a previous init.
			szCommand = mdmCfg.command.toHayesMessage;
			timeOut = mdmCfg.timeOut.toHayes;
			MainFrame.writeInLog("To mode Hayes, send '" + szCommand +
				"' (timeout " + timeOut + ")");
			// A null answer means nothing came back within the toHayes timeout: the user is
			// warned, the port is closed and init stops.
			szAnswer  = port.handleMessage(szCommand, false, timeOut, true);
			if (szAnswer == null)			// no answer received
			{
				mess = res.getString("can_not_initialize") + getType();
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
				try {
					port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();
				return false;
			}
			// The answer is accepted when it begins with ack1 or with ack2; an empty ack never
			// matches, because its length must be over zero. Example: ack1 "OK" and answer
			// "OK\r\n" give length 4 ≥ 2 and a prefix "OK", so initialization goes on; an answer
			// "ERROR" matches neither, and the port is closed with false returned.
			ans = MainFrame.data.modemArray[posInConfig].answer;
			String ans1 = ans.ack1;
			String ans2 = ans.ack2;
			boolean longEnough1 = (szAnswer.length() >= ans1.length() &&
								   ans1.length() > 0);
			boolean longEnough2 = (szAnswer.length() >= ans2.length() &&
								   ans2.length() > 0);
			boolean beginEq1 = false;
			boolean beginEq2 = false;
			if (longEnough1)
				beginEq1 = szAnswer.substring(0, ans1.length()).equals(ans1);
			if (longEnough2)
				beginEq2 = szAnswer.substring(0, ans2.length()).equals(ans2);
			if (beginEq1 || beginEq2)
			{
				MainFrame.writeInLog("message received : '" + szAnswer +
					"' - initialization done");
			}
			else
			{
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
		}	// end if (toHayes == true)
		// Ask modem version
		//AT question to ask version or type 
		  String szVersionQuestion;
		  // An empty version command skips version reading; version then keeps "???" or whatever
		  // the settings file gave it.
		  szVersionQuestion = mdmCfg.command.askVersionMessage;
		  if (szVersionQuestion.equals("")) {
			MainFrame.writeInLog("Can not ask version");
		  }else{
			  int timeOut = mdmCfg.timeOut.version;
			  String szAnswer;
			  szAnswer = port.handleMessage(szVersionQuestion, true, timeOut, true);
			  // Unlike a failed register query further down, an unanswered version question aborts
			  // init and closes the port.
			  if (szAnswer == null)  {      			// no answer received
					mess = res.getString("no_answer_to_") + szVersionQuestion +
						res.getString("_question");
				  Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				  JOptionPane.showOptionDialog(null, mess, getType(),
					  JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					  null, options, options[0]);
				  try {
					  port.port.close();
				  } catch (IOException e) {
					  MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				  }
				  MainFrame.buildConnectInfo();
				  return false;
			  }
			  // Character 13 is carriage return; the first line is the text before it, or the
			  // whole answer when there is none.
			  int beginVersion = szAnswer.indexOf(':');
			  int posEnd = szAnswer.indexOf(13);
			  String line;
			  if (posEnd != -1)
				  line = szAnswer.substring(0, posEnd);
			  else
				  line = szAnswer;
			  // beginVersion + 2 skips the colon and the space after it. A line with no colon is
			  // only logged, and the version keeps its previous value.
			  beginVersion = line.indexOf(':');
			  if (beginVersion != -1 && line.length() >= beginVersion + 2) {
				  version.setValue(line.substring(beginVersion + 2));
				  MainFrame.writeInLog("Version found '" + version.getValue() + "'");
			  } else
				  MainFrame.writeInLog("Version not recognized : '" + line + "'");
			  // Each step skips the carriage return and one more character (posEnd + 2); Math.min
			  // keeps substring within bounds when the answer ends there. Example: "A: v1\r\nB:
			  // x\r\nC: 42" gives version "v1", then leaves "B: x\r\nC: 42", then "C: 42", so the
			  // third line holds the serial number "42", which is only logged.
			  if (posEnd != -1) {
				szAnswer = szAnswer.substring(Math.min(posEnd + 2, szAnswer.length()));
				posEnd = szAnswer.indexOf(13);
				if (posEnd != -1) {
					szAnswer = szAnswer.substring(Math.min(posEnd + 2, szAnswer.length()));
					posEnd = szAnswer.indexOf(13);
					if (posEnd != -1)
						line = szAnswer.substring(0, posEnd);
					else
						line = szAnswer;
					// Same colon rule as the version: the text begins two characters after the
					// colon, skipping ": ".
					int beginSerialNumber = line.indexOf(':');
					if (beginSerialNumber != -1 &&
							line.length() >= beginSerialNumber + 2) {
						String serie = line.substring(beginSerialNumber + 2);
						MainFrame.writeInLog("S/R number found : '" + serie + "'");
					} else
						MainFrame.writeInLog("S/R number not recognized : '" +
								line + "' does not contain ': [version]'");
				}
			  }
		  } //if (szVersionQuestion.equals("")) {...} else {...}
		  // Every register query below waits with this same hayes timeout.
		  int timeOut = mdmCfg.timeOut.hayes;
	// AT question  to ask auto-repeat : addr    ==> updates autoRepeatDefault
		if (autoRepeatAddress.equals("")   == false)
		{
			String szQuestion, szAnswer, val;
			int begin = 0, pos = 0;
			// Query format is "AT", the address, then "?"; with an address "S200" the modem is
			// asked "ATS200?" and must answer "S200=" followed by the value.
			szQuestion = "AT" + autoRepeatAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No Answer
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to_auto1");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}// if (szAnswer == null)
	//      --* Check the answer
			else
			{
				// The answer must start with the address followed by "="; an answer too short for
				// that, or naming another register, only raises a warning, and autoRepeatDefault
				// keeps its previous value.
				String compar = autoRepeatAddress + "=";
				if (szAnswer.length() < compar.length())
				{		
					mess = res.getString("The_modem_did_not16");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}// if (szAnswer.length() < compar.length())
				else
				{
	//              -- Check the name of the received register
					if ((szAnswer.substring(0, compar.length())).equals(compar)
														== false)
					{		
						mess = res.getString("The_modem_did_not16");
						Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess, getType(),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					}// if (!szAnswer.substring(0,compar.length()).equals(compar))
	//              -- Convert the value of the register into a index of
	//                    autoRepeatRealValues and autoRepeatCodedValues
					else
					{
						// The value is everything after the address and "=", for example "3" from
						// "S200=3". It is a coded value and is replaced by the readable value
						// stored at the same index of the parallel tables.
						val = szAnswer.substring(autoRepeatAddress.length() + 1);
						pos = MainFrame.FindValue(val, autoRepeatCodedValues);
						if (pos != -1)	// the value is found at pos
						{
							autoRepeatDefault.setValue(autoRepeatRealValues[pos]);
						}
						else
						{
							// Unknown coded value: the readable values are written to the log to
							// help fix the settings file, an error is shown and the default stays
							// unchanged.
							mess = res.getString("auto_repeat_bad_value") + val +
								res.getString("_found_in_the_modem");
							for (int i = 0; i < autoRepeatRealValues.length; i++)
							{	
								MainFrame.writeInLog("autoRepeatRealValues[" +
									i + "] = " + autoRepeatRealValues[i]);
							}
							Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(null, mess,
																  res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, options, options[0]);
						}
					}// if (szAnswer.substring(...).equals(compar)) ... else
				}// if (szAnswer.length() < compar.length()) ... else
			}// if (szAnswer == null) ... else
		}// if (!autoRepeatAddress.equals(""))
		else
			MainFrame.writeInLog("No address given for auto-repeat, default value used");
	//AT question to ask bitRate : addr into bitRateDefault
		if (bitRateAddress.equals("")   == false)
		{
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Bit rate uses the same question, prefix check and coded-to-readable lookup as
			// auto-repeat; any failure leaves bitRateDefault as it was before init.
			szQuestion = "AT" + bitRateAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to_bit_rate");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
			}// if (szAnswer == null)
	//      --* Check if answer is about bit rate   
			else
			{
				String compar = bitRateAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not1");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}// if (szAnswer.length() < compar.length())
				else if (szAnswer.substring(0,compar.length()).equals(compar)
															== true)
	//          -- Save bit rate value received
				{
					// When init(File) created the port, port.bitRateDefault is this same object,
					// so a value set below is seen by the port as well.
					val = szAnswer.substring(bitRateAddress.length() + 1);
					pos = MainFrame.FindValue(val, bitRateCodedValues);
					if (pos != -1)	// the value is found at pos
					{
						bitRateDefault.setValue(bitRateRealValues[pos]);
					}
					else
					{
						mess = res.getString("bit_rate_bad_value_")	+ val +
								res.getString("_found_in_the_modem");
						for (int i = 0; i < bitRateRealValues.length; i++)
						{
							MainFrame.writeInLog("bitRateRealValues[" + i + "] = "+
								bitRateRealValues[i]);
						}
						Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null, options, options[0]);
						
					}
				}// if (szAnswer.substring(0,compar.length()).equals(compar)==true)
				else
				{		
					mess = res.getString("The_modem_did_not1");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
			}// if (szAnswer == null) ... else
		}// if (!bitRateAddress.equals("")   == false)
		else
			MainFrame.writeInLog("No address given for bit rate, default value used");
	//--------------------client id --------------------------------//
		
		if (clientIdAddress.equals("")   == false)
		{
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Client id is a range field: the answer is read as a decimal integer and kept only
			// between clientIdValues[0] and clientIdValues[1] inclusive.
			szQuestion = "AT" + clientIdAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{	
				mess = res.getString("no_answer_to_client_id");
				Object [] options =
						{MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
						
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
	
								null, options, options[0]);
			}// if (szAnswer == null)
	//      --* Check if answer is about client id   
			else
			{
				String compar = clientIdAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not") +
						res.getString("client_id_request");
							
					Object [] options =
						{MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}// if (szAnswer.length() < compar.length())
				else if (szAnswer.substring(0,compar.length()).equals(compar)
															== true)
	//          -- Save client id value received
				{
					val = szAnswer.substring(clientIdAddress.length() + 1);
	//              -- Compare value to the allowed range
					int valInt = Integer.parseInt(val);
					// Bounds come from the settings file. A non-numeric answer or bound throws
					// NumberFormatException, which nothing here catches, so it leaves init.
					int valMin = Integer.parseInt(clientIdValues[0]);
					int valMax = Integer.parseInt(clientIdValues[1]);
					if (valInt >= valMin && valInt <= valMax)
					{
						clientIdDefault.setValue(val);
					} else
					{
						mess = res.getString("client_id_bad_value_")+val +
						res.getString("_found_in_the_modem_")+clientIdValues[1] +
						res.getString("and_")+clientIdValues[0];
							
						Object [] options =
							{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,
							null, options, options[0] );
						}
				} else
				{
					mess = res.getString("The_modem_did_not") +
						res.getString("client_id_request");
							
					Object [] options =
						{MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
	// * if (szAnswer == null) ... else
		}//if (! client id End
		else
				MainFrame.writeInLog("No address given for client id, default value used");

	//-------------------client id End----------------------------------------------//
	//------------------------Client Number--------------------------------------
		if (clientNumberAddress.equals("")== false)
		{
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Client number follows the client id pattern, checked against the clientNumberValues
			// bounds.
			szQuestion = "AT" + clientNumberAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to_client1");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}// if (szAnswer == null)
	//      --* Check if answer is about client number   
			else
			{
				String compar = clientNumberAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not") +
						res.getString("client_number_request");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}// if (szAnswer.length() < compar.length())
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
	//          -- Save client number value received
				{
					val = szAnswer.substring(clientNumberAddress.length() + 1);
					// Example: bounds "1" and "10", address "S210" and answer "S210=4" give val
					// "4"; 1 ≤ 4 ≤ 10, so clientNumberDefault becomes "4", while "12" would only
					// raise the error dialog.
					int valInt = Integer.parseInt(val);          
					int valMin = Integer.parseInt(clientNumberValues[0]);
					int valMax = Integer.parseInt(clientNumberValues[1]);
					if (valInt >= valMin && valInt <= valMax)
					{
						clientNumberDefault.setValue(val);
						
					}
					else
					{
						mess = res.getString("client_number_bad")+val +
						res.getString("_found_in_the_modem_")+clientNumberValues[1] +
						res.getString("and_")+clientNumberValues[0];
							
						Object [] options =
							{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,
							null, options, options[0] );
						
					}
				}// if (szAnswer.substring(0,compar.length()).equals(compar)==true)
				else
				{		
					mess = res.getString("The_modem_did_not") +
						res.getString("client_number_request");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			} // if (szAnswer == null) ... else
		}//if (!clientNumberAddress.equals(""))
		else
			MainFrame.writeInLog("No address given for client number, default value used");
	
	//-----------------------------------------------------------------------
	// AT question to ask data bits : addr	==>updates dataBitsDefault
		if (dataBitsAddress.equals("")   == false)
		{
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Data bits are enumerated: the coded answer is looked up in dataBitsCodedValues, and
			// the readable value at the same index becomes dataBitsDefault.
			szQuestion = "AT" + dataBitsAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to_data_bits");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}// if (szAnswer == null)
	//      --* Check if answer is about data bits   
			else
			{
				String compar = dataBitsAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not2");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}// if (szAnswer.length() < compar.length())
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
	//          -- Save data bits value received
				{
					val = szAnswer.substring(dataBitsAddress.length() + 1);
					pos = MainFrame.FindValue(val, dataBitsCodedValues);
					if (pos != -1)	// the value is found at pos
					{
						dataBitsDefault.setValue(dataBitsRealValues[pos]);
					}
					else
					{
						mess = res.getString("data_bits_bad_value_") + val +
							res.getString("_found_in_the_modem");
						for (int i = 0; i < dataBitsRealValues.length; i++)
						{
							MainFrame.writeInLog("dataBitsRealValues[" + i + "] = "+
							dataBitsRealValues[i]);
						}
						Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null, options, options[0]);
					}
				}// if (szAnswer.substring(0,compar.length()).equals(compar)==true)
				else
				{		
					mess = res.getString("The_modem_did_not2");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
			}// if (szAnswer == null) ... else
		} else
			MainFrame.writeInLog("No address given for data bits, default value used");
//------------------------Duration carrier----------------------------------------------------
	// AT question to ask duration carrier : addr	==>updates durationCarrierDefault
		if (durationCarrierAddress.equals("")  == false)
		{
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Carrier duration is a range field checked inclusively against durationCarrierValues.
			szQuestion = "AT" + durationCarrierAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to_duration");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}// if (szAnswer == null)
	//      --* Check if answer is about duration carrier   
			else
			{
				String compar = durationCarrierAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not3");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}// if (szAnswer.length() < compar.length())
	//          -- Save duration carrier value received
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
				{
					val = szAnswer.substring(durationCarrierAddress.length() + 1);
	//              -- Compare value to the allowed range
					int valInt = Integer.parseInt(val);
					// The value is read in the unit named by durationCarrierUnit; no conversion
					// happens before the range check.
					int valMin = Integer.parseInt(durationCarrierValues[0]);
					int valMax = Integer.parseInt(durationCarrierValues[1]);
					if (valInt >= valMin && valInt <= valMax)
					{
						durationCarrierDefault.setValue(val);
					}
					else
					{
						mess = res.getString("duration_carrier_bad")+val +
							res.getString("_found_in_the_modem_")+durationCarrierValues[1] +
							res.getString("and_")+durationCarrierValues[0]+")";
							
						Object [] options =
							{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,
							null, options, options[0] );
					}
				}// if (szAnswer.substring(0,compar.length()).equals(compar)==true)
				else
				{
					mess = res.getString("The_modem_did_not3");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
			}// if (szAnswer == null) ... else
		}//if (!AddressDuration
		else
			MainFrame.writeInLog("No address given for duration carrier, default value used");

//--------------------------------Duration End--------------------------------------------------------------
// --  filling rate
		if (fillingRateAddress.equals("")   == false)
		{
			String szQuestion, szAnswer;
			int begin = 0, pos = 0;
			// Filling rate is a range field checked inclusively against fillingRateValues; on
			// success the text received is stored unchanged.
			szQuestion = "AT" + fillingRateAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
			if (szAnswer == null)
			{			
				mess = res.getString("no_answer_to_filling1");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}
	//      --* Check if answer is about filling rate   
			else
			{
				String compar = fillingRateAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not9");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
					//-- Save filling rate value received
				{
					String val = szAnswer.substring(fillingRateAddress.length() + 1);
					int valInt = Integer.parseInt(val);         
					int valMin = Integer.parseInt(fillingRateValues[0]);
					int valMax = Integer.parseInt(fillingRateValues[1]);
					if (valInt >= valMin && valInt <= valMax)
					{
						fillingRateDefault.setValue(val);
					} else
					{
						mess = res.getString("filling_rate_bad")+val +
							res.getString("_found_in_the_modem_")+fillingRateValues[1] +
							res.getString("and_")+fillingRateValues[0]+")";
						Object [] options =
							{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,
							null, options, options[0] );
					}
				} else
				{		
					mess = res.getString("The_modem_did_not9");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
			}							// if (szAnswer == null) ... else
		}//if (!fillingRate
		else
			MainFrame.writeInLog("No address given for filling rate, default value used");
		
		//filling End-----------------------------------------
	// AT question to ask  flow control : addr	==> updates flowControlDefault
		if (flowControlAddress.equals("")   == false)
		{
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Flow control is enumerated; the readable value stored here is the one
			// updateInitSerialData later checks against the port's allowed values.
			szQuestion = "AT" + flowControlAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to_flow");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}// if (szAnswer == null)
	//      --* Check if answer is about flow control   
			else
			{
				String compar = flowControlAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not4");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}// if (szAnswer.length() < compar.length())
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
	//          -- Save flow control value received
				{
					val = szAnswer.substring(flowControlAddress.length() + 1);
					pos = MainFrame.FindValue(val, flowControlCodedValues);
					if (pos != -1)	// the value is found at pos
					{
						flowControlDefault.setValue(flowControlRealValues[pos]);
					}
					else
					{
						mess = res.getString("flowControl_bad_value") +val+
							res.getString("_found_in_the_modem");
						for (int i = 0; i < flowControlRealValues.length; i++)
						{
							MainFrame.writeInLog("flowControlRealValues["+i+
																"] = "+flowControlRealValues[i]);
						}
						Object [] options =
										{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null, options, options[0]);
					}
				}// if (szAnswer.substring(0,compar.length).equals(compar)==true)
				else
				{		
					mess = res.getString("The_modem_did_not4");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
			}// if (szAnswer == null) ... else
		}// if
		else
			MainFrame.writeInLog("No address given for flow control, default value used");
	//AT question to ask number of iterations: addr	==>updates iterationNumberDefault
		if (iterationNumberAddress.equals("")   == false)
		{
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Iteration number is a range field checked inclusively against iterationNumberValues.
			szQuestion = "AT" + iterationNumberAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to_iteration");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}									// if (szAnswer == null)
	//      --* Check if answer is about number of iterations   
			else
			{
				String compar = iterationNumberAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not") +
						res.getString("iteration_number");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
	//          -- Save value received
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
				{
					val = szAnswer.substring(iterationNumberAddress.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(iterationNumberValues[0]);
					int valMax = Integer.parseInt(iterationNumberValues[1]);
					if (valInt >= valMin && valInt <= valMax)
					{
						iterationNumberDefault.setValue(val);
					}
					else
					{
						mess = res.getString("iteration_number_bad") +val+
							res.getString("_found_in_the_modem_")+iterationNumberValues[1]
							+res.getString("and_")+iterationNumberValues[0];
						Object [] options =
										{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null, options, options[0]);
					}
	
				}// if (szAnswer.substring(0,compar.length).equals(compar)==true)
				else
				{
					mess = res.getString("The_modem_did_not") +
							res.getString("iteration_number");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}				// if (szAnswer == null) ... else
		}								// if
		else
			MainFrame.writeInLog("No address given for iteration number, default value used");
	
	//AT question to ask network configuration : addr	==>updates networkConfigDefault    
		if (networkConfigAddress.equals("")   == false)
		{
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Network configuration is enumerated and translated through networkConfigCodedValues.
			szQuestion = "AT" + networkConfigAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to1");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}// if (szAnswer == null)
	//      --* Check if answer is about network configuration   
			else
			{
				String compar = networkConfigAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not") +
						res.getString("network_configuration");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}// if (szAnswer.length() < compar.length())
	//          -- Save value received
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
				{
					val = szAnswer.substring(networkConfigAddress.length() + 1);
					pos = MainFrame.FindValue(val, networkConfigCodedValues);
					if (pos != -1)	// the value is found at pos                  
					{
						networkConfigDefault.setValue(networkConfigRealValues[pos]);
					}
					else
					{
						mess = res.getString("networkConfig_bad") + val +
							res.getString("_found_in_the_modem");
						for (int i = 0; i < networkConfigRealValues.length;
																			i++)
						{	
							MainFrame.writeInLog("networkConfigRealValues[" +
								i + "] = " + networkConfigRealValues[i]);
						}
						Object [] options =
									{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null, options, options[0]);
					}
				}// if (szAnswer.substring(0,compar.length).equals(compar)==true)
				else
				{		
					mess = res.getString("The_modem_did_not") +
						res.getString("network_configuration");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
			}							// if (szAnswer == null) ... else
		}									// if
		else
			MainFrame.writeInLog("No address given for network configuration, default value used");
	//AT question to ask network number : addr	==>updates networkNumberDefault
		if (networkNumberAddress.equals("")   == false)
		{
	
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Network number is a range field; getNetworkId returns the StringWithKey updated
			// here.
			szQuestion = "AT" + networkNumberAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
			// No answer     
			if (szAnswer == null)
			{
				mess = res.getString("no_answer_to_network");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}// if (szAnswer == null)
	//      --* Check if answer is about network number   
			else
			{
				String compar = networkNumberAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not") +
						res.getString("network_number");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}// if (szAnswer.length() < compar.length())
	//          -- Save value received
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
				{
					val = szAnswer.substring(networkNumberAddress.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(networkNumberValues[0]);
					int valMax = Integer.parseInt(networkNumberValues[1]);
					if (valInt >= valMin && valInt <= valMax)
					{
						networkNumberDefault.setValue(val);
					}
					else
					{
						mess = res.getString("network_number_bad")+ val +
								res.getString("_found_in_the_modem_")+networkNumberValues[1] 
								+res.getString("and_")+networkNumberValues[0];
						Object [] options =
										{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null, options, options[0]);
					}
				}// if (szAnswer.substring(0,compar.length).equals(compar)==true)
				else
				{		
					mess = res.getString("The_modem_did_not") +
								res.getString("network_number");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
			}							// if (szAnswer == null) ... else
		}									// if
		else
			MainFrame.writeInLog("No address given for network number, default value used");
	//------------------Secured client------------------------------------------------------    
	//AT question to ask (defaut secured) client : addr	==> defaultSecuredClientDefault    
		if (defaultSecuredClientAddress.equals("")   == false)
		{
			String szQuestion, szAnswer, val= "" ;
			int begin = 0, pos = 0;
			// Default secured client is a range field; getDefaultDest later parses the value
			// stored here, falling back to 0.
			szQuestion = "AT" + defaultSecuredClientAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to_default_secured_client");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}// if (szAnswer == null)
	//      --* Check if answer is about default secured client   
			else
			{
				String compar = defaultSecuredClientAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not") +
									res.getString("default_secured_client");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}// if (szAnswer.length() < compar.length())
	//          -- Save value received
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
				{
					val = szAnswer.substring(defaultSecuredClientAddress.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(defaultSecuredClientValues[0]);
					int valMax = Integer.parseInt(defaultSecuredClientValues[1]);
					if (valInt >= valMin && valInt <= valMax) 
					{
						defaultSecuredClientDefault.setValue(val);
						
					} else
					{
						mess = res.getString("default_secured_client_bad")+ val + 
								res.getString("_found_in_the_modem_") +defaultSecuredClientValues[1]
								+res.getString("and_")  +defaultSecuredClientValues[0];
						Object [] options =
										{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null, options, options[0]);
					}
				}
				
				// if (szAnswer.substring(0,compar.length).equals(compar)==true)
				else
				{		
					mess = res.getString("The_modem_did_not") +
									res.getString("default_secured_client");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
			}
			// if (szAnswer == null) ... else
		} else
			MainFrame.writeInLog("No address given for default secured client, default value used");
	
	//---------------------------------------------------------------------------------------    
	//AT question to ask operating mode : addr	==>updates operatingModeDefault
		if (operatingModeAddress.equals("")   == false)
		{
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Operating mode is enumerated. The readable value stored here drives isServer,
			// isClient, isAddressed and the first slot of the mode lists.
			szQuestion = "AT" + operatingModeAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to_operating");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}									// if (szAnswer == null)
	//      --* Check if answer is about operating mode   
			else
			{
				String compar = operatingModeAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not5");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}								// if (szAnswer.length() < compar.length())
	//          -- Save operating mode value received
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
				{
					val = szAnswer.substring(operatingModeAddress.length() + 1);
					pos = MainFrame.FindValue(val, operatingModeCodedValues);
					if (pos != -1)	// the value is found at pos
					{
						operatingModeDefault.setValue(operatingModeRealValues[pos]);
					}
					else
					{
						// Both the readable and the coded value of each slot are logged, so the
						// unmatched answer can be compared with the table.
						mess = res.getString("operating_mode_bad") + val +
							res.getString("_found_in_the_modem");
						for (int i = 0; i < operatingModeRealValues.length; i++)
						{
							MainFrame.writeInLog("operatingModeRealValues[" + i +
								"] = " + operatingModeRealValues[i]+
								" ("+operatingModeCodedValues[i]+")");
						}
						Object [] options =
										{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null, options, options[0]);
					}
				}// if (szAnswer.substring(0,compar.length).equals(compar)==true)
				else
				{
					mess = res.getString("The_modem_did_not5");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
			}									// if (szAnswer == null) ... else
		}// if
		else
			MainFrame.writeInLog("No address given for operating mode, default value used");
	//	AT question to ask parity : addr	==>updates parityDefault
		if (parityAddress.equals("") == false)
		{
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Parity is enumerated and translated through parityCodedValues.
			szQuestion = "AT" + parityAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to_parity");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}									// if (szAnswer == null)
	//      --* Check if answer is about parity   
			else
			{
				String compar = parityAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not6");               
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}									// if (szAnswer.length() < compar.length())
	//          -- Save parity value received
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
				{
					val = szAnswer.substring(parityAddress.length() + 1);
					pos = MainFrame.FindValue(val, parityCodedValues);
					if (pos != -1)
					{
						parityDefault.setValue(parityRealValues[pos]);
					} else
					{
						mess = res.getString("parity_bad_value_") + val +
							res.getString("_found_in_the_modem");
						for (int i = 0; i < parityRealValues.length; i++)
						{
							MainFrame.writeInLog("parityRealValues[" + i + "] = "+
							parityRealValues[i]);
						}
						Object [] options =
										{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null, options, options[0]);
					}
				}// if (szAnswer.substring(0,compar.length).equals(compar)==true)
				else
				{
					mess = res.getString("The_modem_did_not6");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
			}							// if (szAnswer == null) ... else
		}								// if
		else
			MainFrame.writeInLog("No address given for parity, default value used");
	//AT question to ask radio channel : addr	==>updates radioChannelDefault
		if (radioChannelAddress.equals("")   == false)
		{
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Radio channel has no minimum table; its range is fixed below as 0 up to
			// radioChannelMax excluded.
			szQuestion = "AT" + radioChannelAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to_radio");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}									// if (szAnswer == null)
	//      --* Check if answer is about radio channel   
			else
			{
				String compar = radioChannelAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not7");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}								// if (szAnswer.length() < compar.length())
	//          -- Save radio channel value received
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
				{
					val = szAnswer.substring(radioChannelAddress.length() + 1);
					// Radio channels run from 0 to radioChannelMax excluded. radioChannelMax must
					// be a decimal integer, or parseInt throws out of init.
					int valInt = Integer.parseInt(val);
					// Example: radioChannelMax "8" keeps answers "0" to "7" and reports "8" as out
					// of range.
					int valMax = Integer.parseInt(radioChannelMax);
					if (valInt >= 0 && valInt < valMax)
					{
						radioChannelDefault.setValue(val);
					} else
					{
						mess = res.getString("radio_channel_bad") + val +
							res.getString("_found_in_the_modem_")+radioChannelMax +               
										" )";                          
						Object [] options =
							{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null, options, options[0]);
					}
				}// if (szAnswer.substring(0,compar.length).equals(compar)==true)
				else
				{
					mess = res.getString("The_modem_did_not7");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
			}													// if (szAnswer == null) ... else
		}																	// if (!radioChannelAddress.equals(""))
		else
			MainFrame.writeInLog("No address given for radio channel, default value used");
	//AT question to ask stop bits : addr	==>updates stopBitsDefault
	
		if (stopBitsAddress.equals("")   == false)
		{
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Stop bits are enumerated; updateInitSerialData later copies the readable value
			// stored here to the port.
			szQuestion = "AT" + stopBitsAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to_stop_bits");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}						// if (szAnswer == null)
	//      --* Check if answer is about stop bits  
			else
			{
				String compar = stopBitsAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not8");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}	// if (szAnswer.length() < compar.length())
	//          -- Save stop bits value received
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
				{
					val = szAnswer.substring(stopBitsAddress.length() + 1);
					pos = MainFrame.FindValue(val, stopBitsCodedValues);
					if (pos != -1)	// the value is found at pos
					{
						stopBitsDefault.setValue(stopBitsRealValues[pos]);
					}
					else
					{
						mess = res.getString("The_stop_bits_value_") + val +
							res.getString("_found_in_the_modem");
						for (int i = 0; i < stopBitsRealValues.length; i++)
						{
							MainFrame.writeInLog("stopBitsRealValues[" + i + "] = "+
							stopBitsRealValues[i]);
						}
						Object [] options =
										{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null, options, options[0]);
					}
				}// if (szAnswer.substring(0,compar.length).equals(compar)==true)
				else
				{
					mess = res.getString("The_modem_did_not8");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
			} // if (szAnswer == null) ... else
		} // if (!stopBitsAddress.equals(""))
		else
			MainFrame.writeInLog("No address given for stop bits, default value used");
	
	//	 AT question to ask time out on serial : addr	==>updates timeOutOnSerialDefault
		if (timeOutOnSerialAddress.equals("")   == false)
		{
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Time out on serial is a range field checked inclusively against
			// timeOutOnSerialValues.
			szQuestion = "AT" + timeOutOnSerialAddress + "?"; 
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to_time_out");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}									// if (szAnswer == null)
	//      --* Check if answer is about time out on serial   
			else
			{
				String compar = timeOutOnSerialAddress + "=";
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not") +
								res.getString("time_out_on_serial");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}					// if (szAnswer.length() < compar.length())
	//          -- Save time out value received
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
				{
					val = szAnswer.substring(timeOutOnSerialAddress.length() + 1);
					int valInt = Integer.parseInt(val);         
					int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
					int valMax = Integer.parseInt(timeOutOnSerialValues[1]);
					if (valInt >= valMin && valInt <= valMax)
					{
						timeOutOnSerialDefault.setValue(val);
					}
					else
					{
						mess = res.getString("time_out_on_serial1")+ val +
						res.getString("_found_in_the_modem_")+timeOutOnSerialValues[1] +
						res.getString("and_")+timeOutOnSerialValues[0];
						Object [] options =
										{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null, options, options[0]);
					}
				}								// if (szAnswer.substring(0,compar.length).equals(compar)==true)
				else
				{
					mess = res.getString("The_modem_did_not") +
														res.getString("time_out_on_serial");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
			}									// if (szAnswer == null) ... else
		}								// if (!timeOutOnSerialAddress.equals(""))    
		else
			MainFrame.writeInLog("No address given for time out on serial, default value used");
	// AT question to ask transmission rate : addr ==> updates transmissionRateDefault
		if (transmissionRateAddress.equals("")   == false)
		{
			String szQuestion, szAnswer, val = "";
			int begin = 0, pos = 0;
			// Transmission rate is enumerated and translated through transmissionRateCodedValues;
			// this is the last register query.
			szQuestion = "AT" + transmissionRateAddress + "?";
			szAnswer = port.handleMessage(szQuestion, true, timeOut, true);
	//      --* No answer      
			if (szAnswer == null)
			{		
				mess = res.getString("no_answer_to2");
				Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, mess, getType(),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			}									// if (szAnswer == null)
	//      --* Check if answer is about transmission rate   
			else
			{
				String compar = transmissionRateAddress + "=";
	
				if (szAnswer.length() < compar.length())// too short
				{
					mess = res.getString("The_modem_did_not17");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}								// if (szAnswer.length() < compar.length())
	//          -- Save value received
				else if (szAnswer.substring(0,compar.length()).equals(compar)
														== true)
				{
					val = szAnswer.substring(transmissionRateAddress.length() + 1);
	
					pos = MainFrame.FindValue(val, transmissionRateCodedValues);                 
					if (pos != -1) {
						transmissionRateDefault.setValue(transmissionRateRealValues[pos]);
					}
					else
					{
						mess = res.getString("transmission_rate_bad")+ val +
							res.getString("_found_in_the_modem");
						for (int i = 0; i < transmissionRateRealValues.length; i++)
						{
							MainFrame.writeInLog("transmissionRateRealValues[" + i +
								"] = " + transmissionRateRealValues[i]);
						}
						Object [] options =
										{MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, mess,
							res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null, options, options[0]);
									}
								}										// if (szAnswer.substring(0,compar.length).equals(compar)==true)
				else
				{
					mess = res.getString("The_modem_did_not17");
					Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, mess, getType(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
				}
			}  // if else
		} //               if (!transmissionRateAddress.equals(""))        
		else
			MainFrame.writeInLog("No address given for transmission rate, default value used");
	// Update bytes fields
		updateByteFields();
	// Change to the mode specified in config file (optionnal)
		if (fromHayes == true)
		{
			// Reached after every query and after updateByteFields has derived the dotted fields
			// from the values just read. An empty command only logs a warning and the modem stays
			// in command mode.
			mess = mdmCfg.command.toOperatingModeMessage;
			if (mess.equals("") == true)
			{
				MainFrame.writeInLog("WARNING : register not tested nor used");
			}
			else
			{
				// A missing acknowledgement is only logged; init still goes on and can return
				// true.
				String szAnswer = port.handleMessage(mess, true,
					mdmCfg.timeOut.fromHayes, true);
				if (szAnswer == null)
				{
					MainFrame.writeInLog("Warning - Reset mode not acknowledged");
				}
			}
		}   // if (fromHayes == true)
		// Closing is optional so that callers can keep sending commands on the open port.
		if (closePort == true)
		{
			MainFrame.writeInLog("Close the port '" + port.name + "'");
			try {
				port.port.close();
			} catch (IOException e) {
				MainFrame.writeInLog("Error closing port '" + 
					port.name + "' : " + e.getMessage());
			}
			MainFrame.buildConnectInfo();
		}
		// Reached whether or not the single register queries succeeded.
		return true;
	}
	/**
	 * init a MB868_500 modem with data in a file
	 * @param File file - the file to parse
	 * @return true if the file is readed without error
	 */
	public boolean init(File file) 
	{
		// The handler receives this modem so parsed settings can be stored in its fields.
		// MainFrame.parser is shared and rewired on every call, so two parses must not overlap.
		ParseMB868_500Config handler = new ParseMB868_500Config(this);
		MainFrame.parser.setContentHandler(handler);
		// The parser reports its errors and warnings to this modem, as registered here.
		MainFrame.parser.setErrorHandler(this);
		FileReader r = null;
		try
		{
		// A missing file returns false with a log line and no dialog.
		r = new FileReader(file.getAbsolutePath());
		}
		catch (FileNotFoundException e) 
		{
			MainFrame.writeInLog("error creating FileReader");
			return false;
		}
		InputSource src = new InputSource(r);
		try {
		// IO errors return false, but a SAX error shows a dialog and ends the program with status
		// 3, so callers never see false for malformed XML.
		MainFrame.parser.parse(src);
		} 
		catch (IOException e){
			MainFrame.writeInLog("IO error in parse : " + e.getMessage());
			return false;
		}
		catch (SAXException e){
			String Message = res.getString("SAX_error_in3");
			Message = Message + e.getMessage();
			Message = Message + res.getString("_so_exit");
			Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, Message,
			res.getString("CONFIGURATION"),
			JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options,
			options[0] );
			System.exit(3);
		}
		// Only when no port is attached: a default port named "COM" is created and given the
		// defaults just parsed.
		if (port == null)// Attached port not found or not set
		{
		// Create the port
		port = new MtcPort("COM");
		// use default parameters found in the modem config file
		port.bitRateDefault = bitRateDefault;
		// These assignments share objects rather than copy them: the port and this modem then hold
		// the same StringWithKey and array instances, so a later setValue on either side changes
		// both.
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
		// True once parsing finished without IO error; it does not check that any particular field
		// was present in the file.
		return true;
	}

	/**
	 * setModemReset
	 * Description : the point is to cause a cold reset
	 * Return : pass if the message is validated, fail else
	 */
	public boolean setModemReset() 
	{
		// The lock on this object is required by wait below, which would otherwise throw
		// IllegalMonitorStateException; it also keeps two resets of the same modem from
		// interleaving.
		synchronized (this)
		{
			ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
			int iTimeOutHayes, iWaitReset;
			String szHayesCmd, szResetModem;
			// Go to Hayes mode, then send the reset command
			iTimeOutHayes = mdmCfg.timeOut.hayes;
			szHayesCmd = mdmCfg.command.toHayesMessage;
			szResetModem = mdmCfg.command.resetModemMessage;
			// Command mode first, then the reset command; either failing returns false at once.
			// The boolean flags are passed unchanged to MtcPort.setSpecificRegister.
			if (port.setSpecificRegister(true, szHayesCmd, false, iTimeOutHayes,
				true, false) == false)
				return false;
			if (port.setSpecificRegister(false, szResetModem, true, iTimeOutHayes,
				true, true) == false)
				return false;
			// The fromHayes timeout also serves as the pause that lets the modem restart; wait
			// releases the lock while it runs.
			iWaitReset = mdmCfg.timeOut.fromHayes;
			try
			{
				// wait takes milliseconds, and a value of 0 waits until another thread notifies
				// this object. An interrupt ends the pause early, and true is still returned.
				wait(iWaitReset);
			}
			catch (InterruptedException e) {}
			catch (IllegalMonitorStateException e) {}
		}						// synchronized(this)
		return true;
	}	// end of setModemReset
	/**
	 * updateInitSerialData
	 * Description : copy the stop bits and flow control of the modem to its port
	 */
	public void updateInitSerialData() 
	{
		// The modem's readable stop bits value must appear in the port's allowed values, otherwise
		// the program shows an error and ends with status 9. Flow control is checked the same way,
		// and only then is the port reconfigured.
		int pos = MainFrame.FindValue(stopBitsDefault.getValue(),
			getPort().stopBitsValues);
		if (pos == -1)
		{	
			String mess = res.getString("The_stop_bits_value_") +
				stopBitsDefault.getValue() + res.getString("_got_in_the_MB868_500");
			mess = mess + res.getString("is_not_allowed_on") + getPort().name;
			Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, mess,
				res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
				null, options, options[0]);
			System.exit(9);
		}
		else 
			getPort().stopBitsDefault.setValue( stopBitsDefault.getValue());
		pos = MainFrame.FindValue(flowControlDefault.getValue(),
			getPort().flowControlValues);
		if (pos == -1)
		{ 
			String mess = res.getString("The_flow_control") +
				flowControlDefault.getValue() + 
				res.getString("_got_in_the_MB868_500");
			mess = mess + res.getString("is_not_allowed_on") + getPort().name;
			Object [] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, mess,
				res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
				null, options, options[0]);
			System.exit(9);
		}
		else 
			getPort().flowControlDefault.setValue(flowControlDefault.getValue());
		// Applies both copied values to the port in a single call after both checks passed.
		getPort().updateSerialPort();
	}

	public String getFileName(){
		 return fileName;
	 }

	public void setFileName(String s){
		 fileName = s;
	 }

	public MtcPort getPort(){
		 return port;
	 }

	public void setPort(MtcPort p){
		 port = p;
	 }

	public int getPosInConfig(){
		 return posInConfig;
	 }

	public void setPosInConfig(int position){
		 posInConfig = position;
	 }

	/**
	 * Used as the title of most warning dialogs and as toString.
	 */
	public String getType(){
		 return type.getValue();
	 }

	public void setType(String s){
		 type.setValue(s);
	 }

	/**
	 * These key getters let setPeerDefaultConfig and setNetworkDefaultConfig spot the five serial
	 * settings that must also be applied to the port.
	 */
	public String getBitRateKey(){
		 return bitRateDefault.getKey();
	 }
	
	public String getDataBitsKey(){
		 return dataBitsDefault.getKey();
	 }
	
	public String getStopBitsKey(){
		 return stopBitsDefault.getKey();
	 }
	
	public String getParityKey(){
		 return parityDefault.getKey();
	 }
	
	public String getFlowControlKey(){
		 return flowControlDefault.getKey();
	 }
	public String[] getPeerOperatingModes() 
	{
		// Returns the modes one slot later, with slot 0 set to the mode equal to the current
		// operating mode, or null when none matches. Example: modes {"a","b"} and current "b" give
		// {"b","a","b"}; with several equal entries slot 0 still holds that same text.
		String[] tab = new String[peerOperatingModes.length+1];
		for (int i=1; i<tab.length; i++) 
		{
			tab[i] = peerOperatingModes[i-1];
			if (tab[i].equals(operatingModeDefault.getValue())) 
				tab[0] = tab[i];
		}
		return tab;
	}
	public String[] getNetworkOperatingModes() 
	{
		// Same layout as getPeerOperatingModes, built from networkOperatingModes and compared with
		// the same operating mode.
		String[] tab = new String[networkOperatingModes.length+1];
		for (int i=1; i<tab.length; i++) 
		{
			tab[i] = networkOperatingModes[i-1];
			if (tab[i].equals(operatingModeDefault.getValue())) 
				tab[0] = tab[i];
		}
		return tab;
	}
	public int[] getScanning(String str)
	{
		// This modem provides no scanning data; the argument is not read.
		return null;
	}
	public String getHayesCommand() {
		// Falls back to the register form of the command when the message form is empty in the
		// config entry.
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		String resu = modemCfg.command.toHayesMessage;
		if (resu.equals("")) resu = modemCfg.command.toHayesRegister;
		return resu;
	}
	public boolean isServer() {
		// Case-insensitive substring test: a mode such as "Server" or "network server" counts as
		// server.
		String resu = operatingModeDefault.getValue();
		return resu.toLowerCase().indexOf("server")!=-1;
	}
	public boolean isClient() {
		// Same test with "client"; a mode naming both words makes isServer and isClient both true.
		String resu = operatingModeDefault.getValue();
		return resu.toLowerCase().indexOf("client")!=-1;
	}
	public boolean shallAddHeader() {
		// Fixed answers: no header is added, and this modem is neither master nor slave; its roles
		// come from isServer, isClient and isAddressed instead.
		return false;
	}
	public boolean isMaster()
	{
		return false;
	}
	public boolean isSlave()
	{
		return false;
	}
	public int isAddressed() 
	{
		// Returns the client id when the mode text contains "addressed" in any case, else -1. A
		// client id that is not a decimal integer is logged and also gives -1.
		String resu = operatingModeDefault.getValue();
		int clientId = -1;
		if (resu.toLowerCase().indexOf("addressed")!=-1) 
		{
			try 
			{	
				clientId = Integer.parseInt(clientIdDefault.getValue());
			} 
			catch (Exception e) 
			{	
				MainFrame.writeInLog("Can not return int from string '"+
					clientIdDefault.getValue()+"'");
				clientId = -1;
			}
		}
		return clientId;
	}
	public int getNbChannel() 
	{
		// 0 when radioChannelMax is empty or not a decimal integer, with a log line.
		int resu = 0;
		try 
		{
			resu = Integer.parseInt(radioChannelMax);
		} 
		catch (Exception e) 
		{	
			MainFrame.writeInLog("Can not convert '"+radioChannelMax+
				"' into an integer");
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
		return null;
	}
	public StringWithKey getCurrentTransmissionRate()
	{
		return null;
	}
	public StringWithKey getNetworkId()
	{
		return networkNumberDefault;
	}
	public int getMaxNetworkId() 
	{
		// -1 when the maximum network number is missing or not a decimal integer; the exception is
		// swallowed silently.
		int resu = -1;
		try 
		{	
			resu = Integer.parseInt(networkNumberValues[1]);
		} 
		catch (Exception e) 
		{
		}
		return resu;
	}
	public int getMaxClientId()
	{
		// Reads the same bound as getMaxClientCount, clientNumberValues[1]; -1 on parse failure.
		int resu = -1;
		try 
		{	
			resu = Integer.parseInt(clientNumberValues[1]);
		} 
		catch (Exception e) 
		{
		}
		return resu;
	}
	public int getMaxAddressedId() 
	{
		// Maximum addressed id comes from the client id range bound; -1 on parse failure.
		int resu = -1;
		try 
		{	
			resu = Integer.parseInt(clientIdValues[1]);
		} 
		catch (Exception e) 
		{
		}
		return resu;
	}
	public int getMaxClientCount() 
	{
		// Same value as getMaxClientId.
		int resu = -1;
		try 
		{	
			resu = Integer.parseInt(clientNumberValues[1]);
		} 
		catch (Exception e) 
		{
		}
		return resu;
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
	public String getNetworkChar()
	{
		// A null compatibility value or any value other than "numeric header" gives the network
		// mark from the config entry; "numeric header" gives an empty mark.
		String s = networkCompatibleDefault.getValue(); 
		if (s==null)
			return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
		if (s.equals("numeric header"))
			return "";
		else
			return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
	}
	public int getDefaultDest() 
	{
		// 0 when the default secured client is empty or not a decimal integer.
		String defDest = defaultSecuredClientDefault.getValue();
		int dest;
		try 
		{	
			dest = Integer.parseInt(defDest);
		} 
		catch (Exception e) 
		{
			dest = 0;
		}
		return dest;
	}
	public String getClientId()
	{
		return clientIdDefault.getValue();
	}
	public int getClientIdFromMsg(String s)
	{
		// The message is not read: the result is the current client id parsed, and a non-numeric
		// id throws NumberFormatException to the caller.
		return Integer.parseInt(getClientId());
	}
	public String getClientQuantity()
	{
		return clientNumberDefault.getValue();
	}
	public String[] getMasterDataToCopyForAcquisition()
	{
		// Master/slave acquisition data does not apply to this modem: these three methods return
		// null, while the server and client variants below return the fields.
		return null;
	}
	public ConfigAcquisition[] getDataSlaveToResetForAcquisition()
	{
		return null;
	}
	public ConfigAcquisition[] getDataMasterToResetForAcquisition()
	{
		return null;
	}
	public String[] getServerDataToCopyForAcquisition()
	{
		// Returns the field itself, so callers editing the array change this modem's table.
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
	public void updateByteFields()
	{
		// Derives each dotted field from its whole register: the register value is masked and
		// shifted down, then stored as a readable or plain number. init calls it after all
		// queries; the address accessors below do the lookups.
		String[] dotAddresses = getDotAddresses();
		for (int i=0; i<dotAddresses.length; i++)
		{
			String dotAddr = dotAddresses[i];
			// getDotAddresses only returns addresses containing a dot, so dotPos is never -1 here.
			int dotPos = dotAddr.indexOf(".");
			String addr = dotAddr.substring(0, dotPos);
			// Whole register value from the field whose address equals the part before the dot.
			// When no field has that plain address the result is null, both parses below fail, and
			// the entry is skipped with a log line.
			String valStr = getValueFromAddress(addr);
			int wholeVal = 0;
			try
			{
				wholeVal = Integer.parseInt(valStr);
			}
			catch (Exception e)
			{
				// Not an integer: it may be a real value to translate
				// into its coded value
				String codedStr = getCodedValueFromAddress(addr, valStr);
				// A readable value such as "on" is first turned into its coded form; a field
				// without coded tables gives null, which fails this parse too.
				try
				{
					wholeVal = Integer.parseInt(codedStr);
				}
				catch (Exception ex)
				{
					MainFrame.writeInLog("Can not find a real or a coded value");
					continue;
				}
			}
			// The part after the dot is a decimal bit mask and must be non-zero, since the loop
			// below only stops on an odd mask.
			int byteMask = Integer.parseInt(dotAddr.substring(dotPos + 1));
			int coded = wholeVal & byteMask;
			// Shift the masked bits down to the lowest position
			while (byteMask % 2 == 0)
			{
				// Each halving moves the field one bit down. Example: value 45 (101101) and mask
				// 12 (1100) give 45 & 12 = 12; then 6 with mask 6, then 3 with mask 3, which is
				// odd, so coded is 3.
				coded /= 2;
				byteMask /= 2;
			}
			// Lookups use the full dotted address, so the dotted field's own tables decide between
			// an enumerated and a plain numeric result.
			String[] codedArray = getCodedValuesFromAddress(dotAddr);
			String[] realArray = getRealValuesFromAddress(dotAddr);
			// Enumerated values
			if (realArray != null)
			{
				// Example: coded 3 with coded values {"1","3"} and readable values {"on","off"}
				// stores "off"; a coded value not listed is stored as the number itself.
				int pos = MainFrame.FindValue(""+coded, codedArray);
				if ( pos != -1)
					setValueFromAddress(dotAddr, realArray[pos]);
				else
					setValueFromAddress(dotAddr, ""+coded);
			}
			// Values from min to max
			else
			{
				// A null readable table marks a range field, whose extracted number is stored as
				// text.
				setValueFromAddress(dotAddr, ""+coded);
			}
		}
	}
	public String[] getDotAddresses() 
	{
		// Room for 100 entries, more than the 21 address fields checked below, so the buffer
		// cannot overflow; the result is trimmed to the count found and keeps this fixed order.
		String[] addr = new String[100];
		int posAddr = 0;
		// Search every field to find a dot
		// 1) Search a dot in a field address
		int pos = autoRepeatAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = autoRepeatAddress;
			posAddr++;
		}
		pos = bitRateAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = bitRateAddress;
			posAddr++;
		}
		pos = clientIdAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = clientIdAddress;
			posAddr++;
		}
		pos = clientNumberAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = clientNumberAddress;
			posAddr++;
		}
		pos = dataBitsAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = dataBitsAddress;
			posAddr++;
		}
		pos = durationCarrierAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = durationCarrierAddress;
			posAddr++;
		}
		pos = fillingRateAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = fillingRateAddress;
			posAddr++;
		}
		pos = flowControlAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = flowControlAddress;
			posAddr++;
		}
		pos = iterationNumberAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = iterationNumberAddress;
			posAddr++;
		}
		pos = networkClientIdAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = networkClientIdAddress;
			posAddr++;
		}
		pos = networkCompatibleAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = networkCompatibleAddress;
			posAddr++;
		}
		pos = networkConfigAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = networkConfigAddress;
			posAddr++;
		}
		pos = networkCrAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = networkCrAddress;
			posAddr++;
		}
		pos = networkNumberAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = networkNumberAddress;
			posAddr++;
		}
		pos = defaultSecuredClientAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = defaultSecuredClientAddress;
			posAddr++;
		}
		pos = operatingModeAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = operatingModeAddress;
			posAddr++;
		}
		pos = parityAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = parityAddress;
			posAddr++;
		}
		pos = radioChannelAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = radioChannelAddress;
			posAddr++;
		}
		pos = stopBitsAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = stopBitsAddress;
			posAddr++;
		}
		pos = timeOutOnSerialAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = timeOutOnSerialAddress;
			posAddr++;
		}
		pos = transmissionRateAddress.indexOf(".");
		if (pos != -1) 
		{
			addr[posAddr] = transmissionRateAddress;
			posAddr++;
		}
		// Copying to an exact-size array lets callers loop over length without meeting null slots.
		String[] resArray = new String[posAddr];
		for (int i=0; i<posAddr; i++) 
			resArray[i] = addr[i];
		return resArray;
	}

		public String getValueFromAddress(String addr) 
		{
			// Compares addr with the address fields in this fixed order and returns the current
			// value of the first match; if two fields share an address, the earlier one wins.
			if (addr.equals(autoRepeatAddress) == true) 
				return autoRepeatDefault.getValue();
			else if (addr.equals(bitRateAddress) == true)
				return bitRateDefault.getValue();
			else if (addr.equals(clientIdAddress) == true)
				return clientIdDefault.getValue();
			else if (addr.equals(clientNumberAddress) == true)
				return clientNumberDefault.getValue();
			else if (addr.equals(dataBitsAddress) == true)
				return dataBitsDefault.getValue();
			else if (addr.equals(defaultSecuredClientAddress) == true)
				return defaultSecuredClientDefault.getValue();
			else if (addr.equals(durationCarrierAddress) == true) 
				return durationCarrierDefault.getValue();
			else if (addr.equals(fillingRateAddress) == true) 
				return fillingRateDefault.getValue();
			else if(addr.equals(flowControlAddress) == true)
				return flowControlDefault.getValue();
			else if (addr.equals(iterationNumberAddress) == true) 
				return iterationNumberDefault.getValue();
			else if (addr.equals(networkClientIdAddress) == true) 
				return networkClientIdDefault.getValue();
			else if (addr.equals(networkCompatibleAddress) == true) 
				return networkCompatibleDefault.getValue();
			else if (addr.equals(networkConfigAddress) == true) 
				return networkConfigDefault.getValue();
			else if (addr.equals(networkCrAddress) == true)
				return networkCrDefault.getValue();
			else if (addr.equals(networkNumberAddress) == true)
				return networkNumberDefault.getValue();
			else if (addr.equals(operatingModeAddress) == true)
				return operatingModeDefault.getValue();
			else if (addr.equals(parityAddress) == true)
				return parityDefault.getValue();
			else if (addr.equals(radioChannelAddress) == true)
				return radioChannelDefault.getValue();
			else if (addr.equals(stopBitsAddress) == true)
				return stopBitsDefault.getValue();
			else if (addr.equals(timeOutOnSerialAddress) == true)
				return timeOutOnSerialDefault.getValue();
			else if (addr.equals(transmissionRateAddress) == true)
				return transmissionRateDefault.getValue();
			else{
					// Unknown addresses are logged and give null, which updateByteFields handles
					// by skipping the entry.
					MainFrame.writeInLog("MB868_500::getValueFromAddress - @ '" + addr + 
									"' not found in MB868_500 modem");
					return null;
				}
		}


	public String getCodedValueFromAddress(String addr, String realValue){
		// Translates a readable value into the modem's code for enumerated fields, using the same
		// index in the parallel tables. Range fields give null because their values are sent
		// unchanged; an unlisted readable value is logged and also gives null.
		if (addr.equals(autoRepeatAddress) == true) 
		{
			int pos = MainFrame.FindValue(realValue, autoRepeatRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
					"' not found");
				return null;
			}
			return autoRepeatCodedValues[pos];
		}
		else if (addr.equals(bitRateAddress) == true)
		{
			int pos = MainFrame.FindValue(realValue, bitRateRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" +
					realValue + "' not found");
				return null;
			}
			return bitRateCodedValues[pos];
		}
		else if (addr.equals(clientIdAddress) == true)
			return null;
		else if (addr.equals(clientNumberAddress) == true)
			return null;
		else if (addr.equals(dataBitsAddress) == true)
		{
			int pos = MainFrame.FindValue(realValue, dataBitsRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" +
					realValue + "' not found");
				return null;
			}
			return dataBitsCodedValues[pos];
		}
		else if (addr.equals(defaultSecuredClientAddress) == true)
			return null;
		else if (addr.equals(durationCarrierAddress) == true) 
			return null;
		else if (addr.equals(fillingRateAddress) == true) 
			return null;
		else if(addr.equals(flowControlAddress) == true)
		{
			int pos = MainFrame.FindValue(realValue, flowControlRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
					"' not found");
				return null;
			}
			return flowControlCodedValues[pos];
		}
		else if (addr.equals(iterationNumberAddress) == true) 
			return null;
		else if (addr.equals(networkClientIdAddress) == true) 
		{
			int pos = MainFrame.FindValue(realValue, networkClientIdRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
					"' not found");
				return null;
			}
			return networkClientIdCodedValues[pos];
		}
		else if (addr.equals(networkCompatibleAddress) == true) 
		{
			int pos = MainFrame.FindValue(realValue, networkCompatibleRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
					"' not found");
				return null;
			}
			return networkCompatibleCodedValues[pos];
		}
		else if (addr.equals(networkConfigAddress) == true) 
		{
			int pos = MainFrame.FindValue(realValue, networkConfigRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
					"' not found");
				return null;
			}
			return networkConfigCodedValues[pos];
		}
		else if (addr.equals(networkCrAddress) == true)
		{
			int pos = MainFrame.FindValue(realValue, networkCrRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
					"' not found");
				return null;
			}
			return networkCrCodedValues[pos];
		}
		else if (addr.equals(networkNumberAddress) == true)
			return null;
		else if (addr.equals(operatingModeAddress) == true)
		{
			int pos = MainFrame.FindValue(realValue, operatingModeRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
					"' not found");
				return null;
			}
			return operatingModeCodedValues[pos];
		}
		else if (addr.equals(parityAddress) == true)
		{
			int pos = MainFrame.FindValue(realValue, parityRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
					"' not found");
				return null;
			}
			return parityCodedValues[pos];
		}
		else if (addr.equals(radioChannelAddress) == true)
			return null;
		else if (addr.equals(stopBitsAddress) == true)
		{
			int pos = MainFrame.FindValue(realValue, stopBitsRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
					"' not found");
				return null;
			}
			return stopBitsCodedValues[pos];
		}
		else if (addr.equals(timeOutOnSerialAddress) == true)
			return null;
		else if (addr.equals(transmissionRateAddress) == true)
		{
			int pos = MainFrame.FindValue(realValue, transmissionRateRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue +
					"' not found");
				return null;
			}
			return transmissionRateCodedValues[pos];
		}
		else{
			MainFrame.writeInLog("MB868_500::getCodedFromKeyword - "+
			"Address '" + addr + "' not found in MB868_500 modem");
			return null;
		}
	}
	
	public String[] getRealValuesFromAddress(String addr){
		// Returns the readable table of an enumerated field, or null for a range field or unknown
		// address; updateByteFields relies on null to store the extracted number directly.
		if (addr.equals(autoRepeatAddress) == true) 
			return autoRepeatRealValues;
		else if (addr.equals(bitRateAddress) == true)
			return bitRateRealValues;
		else if (addr.equals(clientIdAddress) == true)
			return null;
		else if (addr.equals(clientNumberAddress) == true)
			return null;
		else if (addr.equals(dataBitsAddress) == true)
			return dataBitsRealValues;
		else if (addr.equals(defaultSecuredClientAddress) == true)
			return null;
		else if (addr.equals(durationCarrierAddress) == true) 
			return null;
		else if (addr.equals(fillingRateAddress) == true) 
			return null;
		else if(addr.equals(flowControlAddress) == true)
			return flowControlRealValues;
		else if (addr.equals(iterationNumberAddress) == true) 
			return null;
		else if (addr.equals(networkClientIdAddress) == true) 
			return networkClientIdRealValues;
		else if (addr.equals(networkCompatibleAddress) == true) 
			return networkCompatibleRealValues;
		else if (addr.equals(networkConfigAddress) == true)     
			return networkConfigRealValues;
		else if (addr.equals(networkCrAddress) == true)
			return networkCrRealValues;
		else if (addr.equals(networkNumberAddress) == true)
			return null;                                        
		else if (addr.equals(operatingModeAddress) == true)
			return operatingModeRealValues;
		else if (addr.equals(parityAddress) == true)
			return parityRealValues;
		else if (addr.equals(radioChannelAddress) == true)
			return null;
		else if (addr.equals(stopBitsAddress) == true)
			return stopBitsRealValues;
		else if (addr.equals(timeOutOnSerialAddress) == true)
			return null;
		else if (addr.equals(transmissionRateAddress) == true)
			return transmissionRateRealValues;
		else{
			MainFrame.writeInLog("MB868_500::getRealValuesFromKeyword - "+
			"Address '" + addr + "' not found in MB868_500 modem");
			return null;
		}
	}
	
	public String[] getCodedValuesFromAddress(String addr){
		// Coded twin of getRealValuesFromAddress with the same order and the same null cases.
		if (addr.equals(autoRepeatAddress) == true) 
			return autoRepeatCodedValues;
		else if (addr.equals(bitRateAddress) == true)
			return bitRateCodedValues;
		else if (addr.equals(clientIdAddress) == true)
			return null;
		else if (addr.equals(clientNumberAddress) == true)
			return null;
		else if (addr.equals(dataBitsAddress) == true)
			return dataBitsCodedValues;
		else if (addr.equals(defaultSecuredClientAddress) == true)  
			return null;
		else if (addr.equals(durationCarrierAddress) == true) 
			return null;
		else if (addr.equals(fillingRateAddress) == true) 
			return null;
		else if(addr.equals(flowControlAddress) == true)
			return flowControlCodedValues;
		else if (addr.equals(iterationNumberAddress) == true) 
			return null;
		else if (addr.equals(networkClientIdAddress) == true) 
			return networkClientIdCodedValues;
		else if (addr.equals(networkCompatibleAddress) == true)
			return networkCompatibleCodedValues;
		else if (addr.equals(networkConfigAddress) == true) 
			return networkConfigCodedValues;
		else if (addr.equals(networkCrAddress) == true)
			return networkCrCodedValues;
		else if (addr.equals(networkNumberAddress) == true)
			return null;                                       
		else if (addr.equals(operatingModeAddress) == true)
			return operatingModeCodedValues;
		else if (addr.equals(parityAddress) == true)
			return parityCodedValues;
		else if (addr.equals(radioChannelAddress) == true)
			return null;
		else if (addr.equals(stopBitsAddress) == true)
			return stopBitsCodedValues;
		else if (addr.equals(timeOutOnSerialAddress) == true)
			return null;
		else if (addr.equals(transmissionRateAddress) == true)
			return transmissionRateCodedValues;
		else{
			MainFrame.writeInLog("MB868_500::getCodedValuesFromKeyword - "+
			"Address '" + addr + "' not found in MB868_500 modem");
			return null;
		}
	}
	
	public void setValueFromAddress(String addr, String realVal){
		// Stores realVal into the first field whose address equals addr, in the same order as
		// getValueFromAddress; unknown addresses are only logged.
		if (addr.equals(autoRepeatAddress) == true)
			autoRepeatDefault.setValue(realVal);
		else if (addr.equals(bitRateAddress) == true)
			bitRateDefault.setValue(realVal);
		else if (addr.equals(clientIdAddress) == true)
			clientIdDefault.setValue(realVal);
		else if (addr.equals(clientNumberAddress) == true)
			clientNumberDefault.setValue(realVal);
		else if (addr.equals(dataBitsAddress) == true)
			dataBitsDefault.setValue(realVal);
		else if (addr.equals(defaultSecuredClientAddress) == true)
			defaultSecuredClientDefault.setValue(realVal);
		else if (addr.equals(durationCarrierAddress) == true)
			durationCarrierDefault.setValue(realVal);
		else if (addr.equals(fillingRateAddress) == true)
			fillingRateDefault.setValue(realVal);
		else if(addr.equals(flowControlAddress) == true)
			flowControlDefault.setValue(realVal);
		else if (addr.equals(iterationNumberAddress) == true)
			iterationNumberDefault.setValue(realVal);
		else if (addr.equals(networkClientIdAddress) == true)
			networkClientIdDefault.setValue(realVal);
		else if (addr.equals(networkCompatibleAddress) == true)
			networkCompatibleDefault.setValue(realVal);
		else if (addr.equals(networkConfigAddress) == true)
			networkConfigDefault.setValue(realVal);
		else if (addr.equals(networkCrAddress) == true)
			networkCrDefault.setValue(realVal);
		else if (addr.equals(networkNumberAddress) == true)
			networkNumberDefault.setValue(realVal);
		else if (addr.equals(operatingModeAddress) == true)
			operatingModeDefault.setValue(realVal);
		else if (addr.equals(parityAddress) == true)
			parityDefault.setValue(realVal);
		else if (addr.equals(radioChannelAddress) == true)
			radioChannelDefault.setValue(realVal);
		else if (addr.equals(stopBitsAddress) == true)
			stopBitsDefault.setValue(realVal);
		else if (addr.equals(timeOutOnSerialAddress) == true)
			timeOutOnSerialDefault.setValue(realVal);
		else if (addr.equals(transmissionRateAddress) == true)
			transmissionRateDefault.setValue(realVal);
		else{
			MainFrame.writeInLog("MB868_500::setValueFromAddress - "+
			"@ '" + addr + "' not found in MB868_500 modem");
		}
	}
	
	/** 
	* createModemWindow
	* Description : create, place and show the window of this modem
	*/
	public void createModemWindow(MainFrame frm, String nameWnd, boolean putInTreeFlag) {
		// Geometry and colours come from the modem's config entry, with the global defaults in
		// MainFrame.data as fallback.
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		MB868_500Window wndMdm= new MB868_500Window(frm, frm.windowDesk, nameWnd, modemCfg.icon, this);
		wndMdm.shallBePutInTree = putInTreeFlag;
		// The window is made visible before init below sets its bounds and colours.
		wndMdm.setVisible(true);
		int x = modemCfg.coord_X;
		int y = modemCfg.coord_Y;
		int h =modemCfg.height;
		int w =modemCfg.width;
		// Set window parameters
		if (h == 0 && w == 0)
		{
			// Height and width both zero mean the entry gives no geometry, so all four values, x
			// and y included, come from the global defaults.
			x = MainFrame.data.modemWndX;
			y = MainFrame.data.modemWndY;
			h = MainFrame.data.modemWndHeight;
			w = MainFrame.data.modemWndWidth;
		}
		// An empty colour text in the entry falls back to the global modem colour.
		String bckColor = modemCfg.backgroundColor;
		if (bckColor.equals("")) 
			bckColor = MainFrame.data.colorModemBackground;
		String forColor = modemCfg.foregroundColor;
		if (forColor.equals("")) 
			forColor = MainFrame.data.colorModemForeground;
		// y is moved below the desktop toolbar; note that init takes the height before the width.
		wndMdm.init(x, y+MainFrame.data.desktopToolBarHeight,h,w,MainFrame.toColor(bckColor,"win.3d.backgroundColor"),MainFrame.toColor(forColor,"win.3d.lightColor"));
		// Added on layer 1 of the desktop and registered in MainFrame's window list.
		frm.windowDesk.add(wndMdm, new Integer(1));
		frm.putInWindowList(wndMdm);
	}

	/**
	 * writeModem
	 * Description : does nothing
	 */
	private void writeModem(){
	}
	public String getDataFromKeyword(String k)
	{
		// Returns the current value of the first field whose key equals k, in this fixed order;
		// type and version are reachable too. Unknown keys are logged and give null, which callers
		// comparing with equals must not receive.
		if (k.equals(autoRepeatDefault.getKey())) 
			return autoRepeatDefault.getValue();
		if (k.equals(bitRateDefault.getKey())) 
			return bitRateDefault.getValue();
		if (k.equals(clientIdDefault.getKey())) 
			return clientIdDefault.getValue();
		if (k.equals(clientNumberDefault.getKey())) 
			return clientNumberDefault.getValue();
		if (k.equals(dataBitsDefault.getKey())) 
			return dataBitsDefault.getValue();
		if (k.equals(defaultSecuredClientDefault.getKey())) 
			return defaultSecuredClientDefault.getValue();
		if (k.equals(durationCarrierDefault.getKey())) 
			return durationCarrierDefault.getValue();
		if (k.equals(fillingRateDefault.getKey())) 
			return fillingRateDefault.getValue();
		if (k.equals(flowControlDefault.getKey())) 
			return flowControlDefault.getValue();
		if (k.equals(frequencyDefault.getKey())) 
			return frequencyDefault.getValue();
		if (k.equals(iterationNumberDefault.getKey())) 
			return iterationNumberDefault.getValue();
		if (k.equals(networkClientIdDefault.getKey())) 
			return networkClientIdDefault.getValue();
		if (k.equals(networkCompatibleDefault.getKey())) 
			return networkCompatibleDefault.getValue();
		if (k.equals(networkClientIdDefault.getKey())) 
			return networkClientIdDefault.getValue();
		if (k.equals(networkConfigDefault.getKey())) 
			return networkConfigDefault.getValue();
		if (k.equals(networkCrDefault.getKey())) 
			return networkCrDefault.getValue();
		if (k.equals(networkNumberDefault.getKey())) 
			return networkNumberDefault.getValue();
		if (k.equals(operatingModeDefault.getKey())) 
			return operatingModeDefault.getValue();
		if (k.equals(parityDefault.getKey())) 
			return parityDefault.getValue();
		if (k.equals(radioChannelDefault.getKey())) 
			return radioChannelDefault.getValue();
		if (k.equals(stopBitsDefault.getKey())) 
			return stopBitsDefault.getValue();
		if (k.equals(timeOutOnSerialDefault.getKey())) 
			return timeOutOnSerialDefault.getValue();
		if (k.equals(transmissionRateDefault.getKey())) 
			return transmissionRateDefault.getValue();
		// Type and version are read-only in the other keyword lookups but readable and writable
		// here.
		if (k.equals(type.getKey())) 
			return type.getValue();
		if (k.equals(version.getKey())) 
			return version.getValue();
		// Reached only when no key matched; the log names the key for diagnosis.
		MainFrame.writeInLog(
		"MB868_500::getDataFromKeyword - key '" + k + 
			"' not found in MB868_500 modem");
		return null;
	}
	public void setDataFromKeyword(String k, String d)
	{
		// Sets the current value of the first field whose key equals k; the value is stored as
		// given, with no table or range check, and unknown keys are only logged.
		if (k.equals(autoRepeatDefault.getKey())) 
			autoRepeatDefault.setValue(d);
		else if (k.equals(bitRateDefault.getKey())) 
			bitRateDefault.setValue(d);
		else if (k.equals(clientIdDefault.getKey())) 
			clientIdDefault.setValue(d);
		else if (k.equals(clientNumberDefault.getKey())) 
			clientNumberDefault.setValue(d);
		else if (k.equals(dataBitsDefault.getKey())) 
			dataBitsDefault.setValue(d);
		else if (k.equals(defaultSecuredClientDefault.getKey())) 
			defaultSecuredClientDefault.setValue(d);
		else if (k.equals(durationCarrierDefault.getKey())) 
			durationCarrierDefault.setValue(d);
		else if (k.equals(fillingRateDefault.getKey())) 
			fillingRateDefault.setValue(d);
		else if (k.equals(flowControlDefault.getKey())) 
			flowControlDefault.setValue(d);
		else if (k.equals(frequencyDefault.getKey())) 
			frequencyDefault.setValue(d);
		else if (k.equals(iterationNumberDefault.getKey())) 
			iterationNumberDefault.setValue(d);
		else if (k.equals(networkClientIdDefault.getKey())) 
			networkClientIdDefault.setValue(d);
		else if (k.equals(networkCompatibleDefault.getKey())) 
			networkCompatibleDefault.setValue(d);
		else if (k.equals(networkConfigDefault.getKey())) 
			networkConfigDefault.setValue(d);
		else if (k.equals(networkCrDefault.getKey())) 
			networkCrDefault.setValue(d);
		else if (k.equals(networkNumberDefault.getKey())) 
			networkNumberDefault.setValue(d);
		else if (k.equals(operatingModeDefault.getKey())) 
			operatingModeDefault.setValue(d);
		else if (k.equals(parityDefault.getKey())) 
			parityDefault.setValue(d);
		else if (k.equals(radioChannelDefault.getKey())) 
			radioChannelDefault.setValue(d);
		else if (k.equals(stopBitsDefault.getKey())) 
			stopBitsDefault.setValue(d);
		else if (k.equals(timeOutOnSerialDefault.getKey())) 
			timeOutOnSerialDefault.setValue(d);
		else if (k.equals(transmissionRateDefault.getKey())) 
			transmissionRateDefault.setValue(d);
		else if (k.equals(type.getKey())) 
			type.setValue(d);
		else if (k.equals(version.getKey())) 
			version.setValue(d);
		else 
		{
			MainFrame.writeInLog("MB868_500::setDataFromKeyword - key '"+
				k + "' not found in MB868_500 modem");
		}
	}
	public String[] getValuesFromKeyword(String k){
		// Returns the allowed values for a key: readable tables for enumerated fields and the
		// two-slot [min, max] tables for range fields, so callers must know which kind they get.
		if (k.equals(autoRepeatDefault.getKey())) 
			return autoRepeatRealValues;
		if (k.equals(bitRateDefault.getKey())) 
			return bitRateRealValues;
		// For range fields the returned array is the bounds pair, not a list of choices.
		if (k.equals(clientIdDefault.getKey())) 
			return clientIdValues;
		if (k.equals(clientNumberDefault.getKey())) 
			return clientNumberValues;
		if (k.equals(dataBitsDefault.getKey())) 
			return dataBitsRealValues;
		if (k.equals(defaultSecuredClientDefault.getKey())) 
			return defaultSecuredClientValues;
		if (k.equals(durationCarrierDefault.getKey())) 
			return durationCarrierValues;
		if (k.equals(fillingRateDefault.getKey())) 
			return fillingRateValues;
		if (k.equals(flowControlDefault.getKey())) 
			return flowControlRealValues;
		if (k.equals(iterationNumberDefault.getKey())) 
			return iterationNumberValues;
		if (k.equals(networkClientIdDefault.getKey())) 
			return networkClientIdRealValues;
		if (k.equals(networkCompatibleDefault.getKey())) 
			return networkCompatibleRealValues;
		if (k.equals(networkConfigDefault.getKey())) 
			return networkConfigRealValues;
		if (k.equals(networkCrDefault.getKey())) 
			return networkCrRealValues;
		if (k.equals(networkNumberDefault.getKey())) 
			return networkNumberValues;
		if (k.equals(operatingModeDefault.getKey())) 
			return operatingModeRealValues;
		if (k.equals(parityDefault.getKey())) 
			return parityRealValues;
		if (k.equals(radioChannelDefault.getKey())) 
		{
			// Builds the channel list on each call; radioChannelMax "4" gives {"0","1","2","3"},
			// and a non-numeric maximum throws NumberFormatException.
			int tabLen = Integer.parseInt(radioChannelMax);
			String[] array = new String[tabLen];
			for (int i=0; i<tabLen; i++) 
				array[i] = Integer.toString(i);
			return array;
		}
		if (k.equals(stopBitsDefault.getKey())) 
			return stopBitsRealValues;
		if (k.equals(timeOutOnSerialDefault.getKey())) 
		{
			// Time out, type and version have no choice list; each logs and returns null.
			MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			return null;
		}
		if (k.equals(transmissionRateDefault.getKey())) 
			return transmissionRateRealValues;
		if (k.equals(type.getKey())) 
		{
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		if (k.equals(version.getKey())) 
		{
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		MainFrame.writeInLog("MB868_500::getValuesFromKeyword - key '"+
			k+"' not found in MB868_500 modem");
		return null;
	}
	public String[] getCodedValuesFromKeyword(String k)
	{
		// Coded tables per key; range fields, time out, type and version give null, the last three
		// with a log line.
		if (k.equals(autoRepeatDefault.getKey())) return autoRepeatCodedValues;
		if (k.equals(bitRateDefault.getKey())) return bitRateCodedValues;
		if (k.equals(clientIdDefault.getKey())) return null;
		if (k.equals(clientNumberDefault.getKey())) return null;
		if (k.equals(dataBitsDefault.getKey())) return dataBitsCodedValues;
		if (k.equals(defaultSecuredClientDefault.getKey())) 
			return null;
		if (k.equals(durationCarrierDefault.getKey())) 
			return null;
		if (k.equals(fillingRateDefault.getKey())) 
			return null;
		if (k.equals(flowControlDefault.getKey())) 
			return flowControlCodedValues;
		if (k.equals(iterationNumberDefault.getKey())) 
			return null;
		if (k.equals(networkClientIdDefault.getKey()))
			return networkClientIdCodedValues; 
		if (k.equals(networkCompatibleDefault.getKey())) 
			return networkCompatibleCodedValues;
		if (k.equals(networkConfigDefault.getKey())) 
			return networkConfigCodedValues;
		if (k.equals(networkCrDefault.getKey())) 
			return networkCrCodedValues;
		if (k.equals(networkNumberDefault.getKey())) 
			return null;
		if (k.equals(operatingModeDefault.getKey())) 
			return operatingModeCodedValues;
		if (k.equals(parityDefault.getKey())) 
			return parityCodedValues;
		if (k.equals(radioChannelDefault.getKey())) 
			return null;
		if (k.equals(stopBitsDefault.getKey())) 
			return stopBitsCodedValues;
		if (k.equals(timeOutOnSerialDefault.getKey())){
			MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			return null;
		}
		if (k.equals(transmissionRateDefault.getKey())) 
			return transmissionRateCodedValues;
		if (k.equals(type.getKey())){
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		if (k.equals(version.getKey())){
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		MainFrame.writeInLog("MB868_500::getCodedValuesFromKeyword - key '"+
			k+"' not found in MB868_500 modem");
		return null;
	}
	public String getAddressFromKeyword(String k)
	{
		// Maps a key to its register address, the name written after "AT"; type and version have
		// none and give null with a log line.
		if (k.equals(autoRepeatDefault.getKey())) 
			return autoRepeatAddress;
		if (k.equals(bitRateDefault.getKey())) 
			return bitRateAddress;
		if (k.equals(clientIdDefault.getKey())) 
			return clientIdAddress;
		if (k.equals(clientNumberDefault.getKey())) 
			return clientNumberAddress;
		if (k.equals(dataBitsDefault.getKey())) 
			return dataBitsAddress;
		if (k.equals(defaultSecuredClientDefault.getKey())) 
			return defaultSecuredClientAddress;
		if (k.equals(durationCarrierDefault.getKey())) 
			return durationCarrierAddress;
		if (k.equals(fillingRateDefault.getKey())) 
			return fillingRateAddress;
		if (k.equals(flowControlDefault.getKey())) 
			return flowControlAddress;
		if (k.equals(iterationNumberDefault.getKey())) 
			return iterationNumberAddress;
		if (k.equals(networkClientIdDefault.getKey())) 
			return networkClientIdAddress;
		if (k.equals(networkCompatibleDefault.getKey())) 
			return networkCompatibleAddress;
		if (k.equals(networkConfigDefault.getKey()))
			return networkConfigAddress; 
		if (k.equals(networkCrDefault.getKey())) 
			return networkCrAddress;
		if (k.equals(networkNumberDefault.getKey())) 
			return networkNumberAddress;
		if (k.equals(operatingModeDefault.getKey())) 
			return operatingModeAddress;
		if (k.equals(parityDefault.getKey())) 
			return parityAddress;
		if (k.equals(radioChannelDefault.getKey())) 
			return radioChannelAddress;
		if (k.equals(stopBitsDefault.getKey())) 
			return stopBitsAddress;
		if (k.equals(timeOutOnSerialDefault.getKey())) 
			return timeOutOnSerialAddress;
		if (k.equals(transmissionRateDefault.getKey())) 
			return transmissionRateAddress;
		if (k.equals(type.getKey()))
		{
			// Type and version are not modem registers, so no address exists for them.
			MainFrame.writeInLog("type address shall never be asked");
			return null;
		}
		if (k.equals(version.getKey()))
		{
			MainFrame.writeInLog("version address shall never be asked");
			return null;
		}
		MainFrame.writeInLog("MB868_500::getAddressFromKeyword - key '"+
			k+"' not found in MB868_500 modem");
		return null;
	}
	public String getCodedFromKeyword(String k, String value) 
	{
		// Translates a readable value into the modem's code for the key. Range keys, frequency,
		// type and version give null, and an unlisted readable value is logged and also gives
		// null; callers such as setPeerDefaultConfig then send the readable value itself.
		if (k.equals(autoRepeatDefault.getKey())) 
		{
			int pos = MainFrame.FindValue(value, autoRepeatRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("keyword '" + k + "' : real value '" + value +
					"' not found");
				return null;
			}
			return autoRepeatCodedValues[pos];
		}
		else if (k.equals(bitRateDefault.getKey())) 
		{
			int pos = MainFrame.FindValue(value, bitRateRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("keyword '" + k + "' : real value '" + value +
					"' not found");
				return null;
			}
			return bitRateCodedValues[pos];
		}
		else if (k.equals(clientIdDefault.getKey())) 
		{
			// Client id and the other range fields are sent as typed, so no code is returned.
			return null;
		}
		else if (k.equals(clientNumberDefault.getKey())) 
		{
			return null;
		}
		else if (k.equals(dataBitsDefault.getKey())) 
		{
			int pos = MainFrame.FindValue(value, dataBitsRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("keyword '" + k + "' : real value '" + value +
					"' not found");
				return null;
			}
			return dataBitsCodedValues[pos];
		}
		else if (k.equals(defaultSecuredClientDefault.getKey())) 
		{
			return null;
		}
		else if (k.equals(durationCarrierDefault.getKey())) 
		{
			return null;
		}
		else if (k.equals(fillingRateDefault.getKey())) 
		{
			return null;
		}
		else if (k.equals(flowControlDefault.getKey())) 
		{
			int pos = MainFrame.FindValue(value, flowControlRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("keyword '" + k + "' : real value '" + value +
					"' not found");
				return null;
			}
			return flowControlCodedValues[pos];
		}
		else if (k.equals(frequencyDefault.getKey())) 
		{
			return null;
		}
		else if (k.equals(iterationNumberDefault.getKey())) 
		{
			return null;
		}
		else if (k.equals(networkClientIdDefault.getKey())) 
		{
			int pos = MainFrame.FindValue(value, networkClientIdRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("keyword '" + k + "' : real value '" + value +
					"' not found");
				return null;
			}
			return networkClientIdCodedValues[pos];
		}
		else if (k.equals(networkCompatibleDefault.getKey())) 
		{
			int pos = MainFrame.FindValue(value, networkCompatibleRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("keyword '" + k + "' : real value '" + value +
					"' not found");
				return null;
			}
			return networkCompatibleCodedValues[pos];
		}
		else if (k.equals(networkConfigDefault.getKey())) 
		{
			int pos = MainFrame.FindValue(value, networkConfigRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("keyword '" + k + "' : real value '" + value +
					"' not found");
				return null;
			}
			return networkConfigCodedValues[pos];
		}
		else if (k.equals(networkCrDefault.getKey())) 
		{
			int pos = MainFrame.FindValue(value, networkCrRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("keyword '" + k + "' : real value '" + value +
					"' not found");
				return null;
			}
			return networkCrCodedValues[pos];
		}
		else if (k.equals(networkNumberDefault.getKey())) 
		{
			return null;
		}
		else if (k.equals(operatingModeDefault.getKey())) 
		{
			int pos = MainFrame.FindValue(value, operatingModeRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("keyword '" + k + "' : real value '" + value +
					"' not found");
				return null;
			}
			return operatingModeCodedValues[pos];
		}
		else if (k.equals(parityDefault.getKey())) 
		{
			int pos = MainFrame.FindValue(value, parityRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("keyword '" + k + "' : real value '" + value +
					"' not found");
				return null;
			}
			return parityCodedValues[pos];
		}
		else if (k.equals(radioChannelDefault.getKey())) 
		{
			return null;
		}
		else if (k.equals(stopBitsDefault.getKey())) 
		{
			int pos = MainFrame.FindValue(value, stopBitsRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("keyword '" + k + "' : real value '" + value +
					"' not found");
				return null;
			}
			return stopBitsCodedValues[pos];
		}
		else if (k.equals(timeOutOnSerialDefault.getKey())) 
		{
			return null;
		}
		else if (k.equals(transmissionRateDefault.getKey())) 
		{
			int pos = MainFrame.FindValue(value, transmissionRateRealValues);
			if (pos == -1) 
			{
				MainFrame.writeInLog("keyword '" + k + "' : real value '" + value +
					"' not found");
				return null;
			}
			return transmissionRateCodedValues[pos];
		}
		else if (k.equals(type.getKey())) 
		{
			return null;
		}
		else if (k.equals(version.getKey())) 
		{
			return null;
		}
		else{
			MainFrame.writeInLog("MB868_500::getCodedFromKeyword - key '"+
			k + "' not found in MB868_500 modem");
			return null;
		}
	}
	public boolean checkValueFromKeyword(String k, String value) 
	{
		int min, max;
		// The value is parsed before the key is examined, so non-numeric text throws
		// NumberFormatException even for keys not handled here. Ranges are inclusive, except the
		// radio channel, whose maximum is excluded.
		int test = Integer.parseInt(value);
		if (k.equals(clientIdDefault.getKey())) 
		{
			min = Integer.parseInt(clientIdValues[0]);
			max = Integer.parseInt(clientIdValues[1]);
			return (test >= min && test <= max);
		}
		else if (k.equals(clientNumberDefault.getKey())) 
		{
			min = Integer.parseInt(clientNumberValues[0]);
			max = Integer.parseInt(clientNumberValues[1]);
			return (test >= min && test <= max);
		}
		else if (k.equals(defaultSecuredClientDefault.getKey())) 
		{
			min = Integer.parseInt(defaultSecuredClientValues[0]);
			max = Integer.parseInt(defaultSecuredClientValues[1]);
			return (test >= min && test <= max);
		}
		else if (k.equals(durationCarrierDefault.getKey())) 
		{
			min = Integer.parseInt(durationCarrierValues[0]);
			max = Integer.parseInt(durationCarrierValues[1]);
			return (test >= min && test <= max);
		}
		else if (k.equals(fillingRateDefault.getKey())) 
		{
			min = Integer.parseInt(fillingRateValues[0]);
			max = Integer.parseInt(fillingRateValues[1]);
			return (test >= min && test <= max);
		}
		else if (k.equals(iterationNumberDefault.getKey())) 
		{
			min = Integer.parseInt(iterationNumberValues[0]);
			max = Integer.parseInt(iterationNumberValues[1]);
			return (test >= min && test <= max);
		}
		else if (k.equals(networkNumberDefault.getKey())) 
		{
			min = Integer.parseInt(networkNumberValues[0]);
			max = Integer.parseInt(networkNumberValues[1]);
			return (test >= min && test <= max);
		}
		else if (k.equals(radioChannelDefault.getKey())) 
		{
			// Radio channel accepts 0 to radioChannelMax excluded, as getValuesFromKeyword
			// lists.
			min = 0;
			max = Integer.parseInt(radioChannelMax);
			return (test >= min && test < max);
		}
		else if (k.equals(timeOutOnSerialDefault.getKey())) 
		{
			min = Integer.parseInt(timeOutOnSerialValues[0]);
			max = Integer.parseInt(timeOutOnSerialValues[1]);
			return (test >= min && test <= max);
		}
		else 
		{
			MainFrame.writeInLog("MB868_500::checkValueFromKeyword does not handle '"+
			k + "' data : can not check the value");
			// Keys without a numeric range, including enumerated ones, are reported as invalid.
			return false;
		}
	}
	public int getMinFromKeyword(String k) 
	{
		// Lower bound per range key: 0 for the radio channel, 0 with a log line for keys not
		// handled.
		if (k.equals(clientIdDefault.getKey())) 
			return Integer.parseInt(clientIdValues[0]);
		else if (k.equals(clientNumberDefault.getKey())) 
			return Integer.parseInt(clientNumberValues[0]);
		else if (k.equals(defaultSecuredClientDefault.getKey())) 
			return Integer.parseInt(defaultSecuredClientValues[0]);
		else if (k.equals(durationCarrierDefault.getKey())) 
			return Integer.parseInt(durationCarrierValues[0]);
		else if (k.equals(fillingRateDefault.getKey())) 
			return Integer.parseInt(fillingRateValues[0]);
		else if (k.equals(iterationNumberDefault.getKey())) 
			return Integer.parseInt(iterationNumberValues[0]);
		else if (k.equals(networkNumberDefault.getKey())) 
			return Integer.parseInt(networkNumberValues[0]);
		else if (k.equals(radioChannelDefault.getKey())) 
			return 0;
		else if (k.equals(timeOutOnSerialDefault.getKey())) 
			return Integer.parseInt(timeOutOnSerialValues[0]);
		else 
		{
			MainFrame.writeInLog("MB868_500::getMinFromKeyword does not handle '"+
			k + "' data : can not check the value");
			return 0;
		}
	}
	public int getMaxFromKeyword(String k) 
	{
		// Upper bound per range key. For the radio channel it returns radioChannelMax, which
		// checkValueFromKeyword treats as excluded.
		if (k.equals(clientIdDefault.getKey())) 
			return Integer.parseInt(clientIdValues[1]);
		else if (k.equals(clientNumberDefault.getKey())) 
			return Integer.parseInt(clientNumberValues[1]);
		else if (k.equals(defaultSecuredClientDefault.getKey())) 
			return Integer.parseInt(defaultSecuredClientValues[1]);
		else if (k.equals(durationCarrierDefault.getKey())) 
			return Integer.parseInt(durationCarrierValues[1]);
		else if (k.equals(fillingRateDefault.getKey())) 
			return Integer.parseInt(fillingRateValues[1]);
		else if (k.equals(iterationNumberDefault.getKey())) 
			return Integer.parseInt(iterationNumberValues[1]);
		else if (k.equals(networkNumberDefault.getKey())) 
			return Integer.parseInt(networkNumberValues[1]);
		else if (k.equals(radioChannelDefault.getKey())) 
			return Integer.parseInt(radioChannelMax);
		else if (k.equals(timeOutOnSerialDefault.getKey())) 
			return Integer.parseInt(timeOutOnSerialValues[1]);
		else 
		{
			MainFrame.writeInLog("MB868_500::getMaxFromKeyword does not handle '"+
			k + "' data : can not check the value");
			return 0;
		}
	}
	public boolean setPeerDefaultConfig() 
	{
		// Writes every peer default that differs from the current value, stopping at the first
		// command that gets no answer or no acknowledgement and returning false; settings written
		// before that stay written. Each key must be known to getDataFromKeyword, because its null
		// result would make the comparison throw.
		StringWithKey field = null;
		String currVal = null;
		String defaultVal = null;
		ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
		ConfigAnswer ans = cfgMdm.answer;
		int timeOut = cfgMdm.timeOut.hayes;
		String command = null;
		String answer = null;
		boolean serialPortChanged = false;
	//Set every field of peerDefaultConfigData whose value differs from the current one
	for (
			int i = 0; 
			i < peerDefaultConfigData.length; 
			i ++
	)   
	{	
		// The element must not be null; defaultInit leaves all elements null.
		field = peerDefaultConfigData[i];
		currVal = getDataFromKeyword(field.getKey());
		defaultVal = field.getValue();
		// Settings already at their default are skipped, so calling this again sends nothing for
		// them.
		if (!currVal.equals(defaultVal)) 
		{
			timeOut = cfgMdm.timeOut.hayes;
			String register = getAddressFromKeyword(field.getKey());
			// Range fields give null here, so their readable value is sent as it is.
			String val = getCodedFromKeyword(field.getKey(), defaultVal);
			if(val==null)
				val = defaultVal;
			// Write format is "AT", register, "=", value; for register "S200" and coded "3" the
			// command is "ATS200=3".
			command = "AT"+register+"="+val;
			answer = port.handleMessage(command, true, timeOut, true);
			// No answer: a warning dialog is shown and the remaining settings are not sent.
			if (answer == null) 
			{	
				String msg = "no answer received to '";
				msg = msg + command + "' command";
				Object [] options = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(
					null, 
					msg, 
					res.getString("DEFAULT_CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION, 
					JOptionPane.WARNING_MESSAGE, 
					null, 
					options, 
					options[0]
				);
				// Current values of the fields are not updated here; only the port receives the
				// serial settings below.
				return false;
			}
			// Check the answer
			String ans1 = cfgMdm.answer.ack1;
			// Same acknowledgement test as in init: the answer must begin with a non-empty ack1 or
			// ack2.
			String ans2 = cfgMdm.answer.ack2;
			boolean longEnough1 = (answer.length() >= ans1.length() && 
								  ans1.length() > 0);
			
			boolean longEnough2 = (answer.length() >= ans2.length() && 
								  ans2.length() > 0);
			boolean beginEq1 = false;
			boolean beginEq2 = false;
			if (longEnough1)
				beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
			if (longEnough2)
				beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
			if (beginEq1 || beginEq2)
			{
				MainFrame.writeInLog(
					"message received : '" + 
					answer + 
					"' - initialization done"
				);
			}
			else
			{
				// A rejected write returns false without a dialog and without closing the port.
				MainFrame.writeInLog("The modem answered a problem");
				return false;
			}
			//specific cases
			if (field.getKey().equals(getBitRateKey())) {
				// Serial settings change how the modem talks on the line, so the port is
				// reconfigured at once, before the next command goes out at the old settings.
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
	// After a serial change the port's window shows stale settings, so it is found by its title
	// and closed.
	if (serialPortChanged) {
		MainFrame.writeInLog("Close the port window");
		String title = MainFrame.data.portWndTitle + port.name;
		int posWnd = MainFrame.FindWindowInList(title);
		if(posWnd != -1){
			// The window is looked up by the port window title prefix plus the port name; a
			// missing window is only logged.
			MainFrame.getWindow(posWnd).dispose();
		}
		else{
			MainFrame.writeInLog("portWindow '"+title+"' not found");
		}
	}
	// True once every differing setting has been written and acknowledged.
	return true;
}
	public boolean setNetworkDefaultConfig() 
	{
		// Same algorithm as setPeerDefaultConfig, driven by networkDefaultConfigData; the same
		// null-element and known-key preconditions apply.
		StringWithKey field = null;
		String currVal = null;
		String defaultVal = null;
		ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
		ConfigAnswer ans = cfgMdm.answer;
		int timeOut = cfgMdm.timeOut.hayes;
		String command = null;
		String answer = null;
		boolean serialPortChanged = false;

		//Set every field according to StringWithKey field networkDefaultConfigData
		for (int i=0; i<networkDefaultConfigData.length; i++)
		{
			field = networkDefaultConfigData[i];
			currVal = getDataFromKeyword(field.getKey());
			defaultVal = field.getValue();
			// Only settings that differ from their current value produce a command.
			if (!currVal.equals(defaultVal)) {
				timeOut = cfgMdm.timeOut.hayes;
				String register = getAddressFromKeyword(field.getKey());
				String val = getCodedFromKeyword(field.getKey(), defaultVal);
				if(val==null) val = defaultVal;
				command = "AT"+register+"="+val;
				answer = port.handleMessage(command, true, timeOut, true);
				if (answer == null) {
					String msg = "no answer received to '";
					msg = msg + command + "' command";
					Object [] options =
						{ MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg,
						res.getString("DEFAULT_CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null, options, options[0]);
					// The first unanswered command stops the loop; earlier writes are not undone.
					return false;
				}

				// Check the answer
				String ans1 = cfgMdm.answer.ack1;
				String ans2 = cfgMdm.answer.ack2;
				boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
				boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
				boolean beginEq1 = false;
				boolean beginEq2 = false;
				if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
				if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
				if(beginEq1 || beginEq2)
				{
					MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
				}
				else
				{
					MainFrame.writeInLog("The modem answered a problem");
					// A rejected write also stops the loop and returns false without a dialog.
					return false;
				}

				//specific cases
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

		// As in the peer method, the port window is closed after any serial setting changed.
		if (serialPortChanged) {
			MainFrame.writeInLog("Close the port window");
			String title = MainFrame.data.portWndTitle + port.name;
			int posWnd = MainFrame.FindWindowInList(title);
			if(posWnd != -1){
				MainFrame.getWindow(posWnd).dispose();
			}
			else{
				MainFrame.writeInLog("portWindow '"+title+"' not found");
			}
		}
		return true;
	}
	
	public String toString() {
		// The modem's type text, "???" until it is set.
		return getType();
	}
}
