/*
 * Models one radio modem that is configured with AT commands over a serial port. It holds the
 * modem's identity, serial settings and radio settings as key/value pairs, along with parallel
 * tables of real and coded values. A constructor finds the modem's entry in
 * MainFrame.data.modemArray, by type string or by file extension, and keeps its index in
 * posInConfig. It then sizes every table through defaultInit. init(File) passes an XML file to the
 * shared parser with a ParseLC433Config handler bound to this object; init(boolean, boolean,
 * boolean) reads each register whose address is set and maps coded answers back to real values.
 * The keyword methods let windows and setPeerDefaultConfig read, list, convert, range-check and
 * write any setting by its key.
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

import window.LC433Window;

public class LC433 extends MtcModem implements MtcModemInterface
{
	// LC433 identity
	private ResourceBundle res;
	/**
	 * The value stays "???" until setType or setDataFromKeyword changes it. getType and toString
	 * return it, so it is the title of init's warning dialogs.
	 */
	public StringWithKey type = new StringWithKey();
	/**
	 * Both constructors fix the key to "- version -". The value is replaced from the modem's
	 * answer in init, but only when an ask-version command is configured.
	 */
	public StringWithKey version = new StringWithKey();
	public StringWithKey frequencyDefault = new StringWithKey();
	public String frequencyUnit = "";
	public StringWithKey operatingModeDefault = new StringWithKey();
	/**
	 * Parallel with operatingModeCodedValues: entry i of one table matches entry i of the other.
	 * getCodedFromKeyword depends on this to turn a real value into its coded form.
	 */
	public String[]operatingModeRealValues;
	public String[]operatingModeCodedValues;
	// LC433 serial port configuration
	public StringWithKey bitRateDefault = new StringWithKey();
	/**
	 * Register address used to query and write the bit rate; an empty string makes init skip the
	 * query. An address that contains '.' is also returned by getDotAddresses and decoded as a bit
	 * field by updateByteFields.
	 */
	public String bitRateAddress = "";
	/**
	 * Real values shown to the user; bitRateCodedValues holds, at the same index, what the modem
	 * reports or expects. defaultInit sizes both tables to valuesArraySize and fills them with
	 * empty strings, so unused tail slots hold "".
	 */
	public String[]bitRateRealValues;
	public String[]bitRateCodedValues;
	/**
	 * Data-bit setting: its default, address and parallel real/coded tables follow the same rules
	 * as the bit-rate group.
	 */
	public StringWithKey dataBitsDefault = new StringWithKey();
	public String dataBitsAddress = "";
	public String[]dataBitsRealValues;
	public String[]dataBitsCodedValues;
	/**
	 * Stop-bit setting, same layout as the bit-rate group; updateInitSerialData copies its value
	 * to the port.
	 */
	public StringWithKey stopBitsDefault = new StringWithKey();
	public String stopBitsAddress = "";
	public String[]stopBitsRealValues;
	public String[]stopBitsCodedValues;
	/**
	 * Parity setting, same layout as the bit-rate group.
	 */
	public StringWithKey parityDefault = new StringWithKey();
	public String parityAddress = "";
	public String[]parityRealValues;
	public String[]parityCodedValues;
	// LC433 Radio configuration
	public StringWithKey transmissionRateDefault = new StringWithKey();
	/**
	 * Holds a plain channel number, not a coded value; getCurrentChannel hands out this object
	 * itself.
	 */
	public StringWithKey radioChannelDefault = new StringWithKey();
	public String radioChannelAddress = "";
	/**
	 * Kept as text and parsed each time it is used. Channels 0 up to this value minus one are
	 * accepted, and the value also sizes the arrays built by getScanning and getValuesFromKeyword.
	 */
	public String radioChannelMax = "";
	/**
	 * Serial time-out setting: a plain number checked against the two-entry range table below
	 * rather than against a coded table.
	 */
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	public String timeOutOnSerialAddress = "";
	public String[]timeOutOnSerialValues;	// minimum then maximum values
	public String timeOutOnSerialUnit = "msec";
	/**
	 * Carrier duration setting, checked inclusively against durationCarrierValues.
	 */
	public StringWithKey durationCarrierDefault = new StringWithKey();
	public String durationCarrierAddress = "";
	public String[]durationCarrierValues;	// minimum then maximum values
	public String durationCarrierUnit = "msec";
	/**
	 * Waiting-carrier setting, checked inclusively against waitingCarrierValues in init only.
	 */
	public StringWithKey waitingCarrierDefault = new StringWithKey();
	public String waitingCarrierAddress = "";
	public String[]waitingCarrierValues;	// minimum then maximum values
	public String waitingCarrierUnit = "msec";
	/**
	 * Address of the scanning-status register. Its current format is stored in
	 * scanStatusFormatDefault and mapped through the two format tables.
	 */
	public String scanStatusAddress = "";
	public StringWithKey scanStatusFormatDefault = new StringWithKey();
	public String[]scanStatusFormatRealValues;
	public String[]scanStatusFormatCodedValues;
	// peer
	public String peerOperatingKey = "";
	/**
	 * Returned unchanged by getPeerDefaultMode.
	 */
	public String peerOperatingDefault = "";
	/**
	 * Listed by getPeerOperatingModes, which puts the entry that matches operatingModeDefault in
	 * front.
	 */
	public String[]peerOperatingModes;
	/**
	 * Key/value pairs walked by setPeerDefaultConfig. defaultInit allocates this array with null
	 * elements, and that method dereferences every element, so each slot must be filled before it
	 * runs.
	 */
	public StringWithKey[]peerDefaultConfigData;
	// array for the registers
	public String[]registersName;
	public String[]registersValues;
	public String[]registersDescription;

	/**
	 * Builds the modem for a port. It scans the configuration table for the entry whose type is
	 * "M/B433LC"; if none exists it shows an error dialog and ends the program with status 8.
	 * Otherwise it sizes the tables from that entry.
	 */
	public LC433(MtcPort p)
	{
		super(p);
		// The bundle name comes from global data, so MainFrame.data must be loaded before any
		// LC433 is built. Every later dialog text is read from res.
		res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
		type.setValue("???");
		version.setValue("???");
		version.setKey("- version -");
		boolean found = false;
		// When the loop breaks, posInConfig stays on the matching index. getPosInConfig, and every
		// method that reads the configuration entry, depend on that index.
		posInConfig = 0;
		while (posInConfig < MainFrame.data.modemArray.length)
		{
			if (MainFrame.data.modemArray[posInConfig].type.equals("M/B433LC"))
			{
				found = true;
				break;
			}
			posInConfig++;
		}
		if (!found)
		{
			String msg = res.getString("LC_433_modem_type_not");
			String[]options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit(8);
		}
		// Both sizes must be set before defaultInit, which allocates every table from them.
		valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
		registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;
		defaultInit();
	}
	/** LC433 constructor
	*	from data in the given file
	*	len is 0 if the config file is empty
	*/
	public LC433(String file, long len)
	{
		// Builds the modem from a configuration file. The entry is chosen by the file's extension
		// instead of by type, and the first entry whose fileExtension equals it is used.
		super(file);
		res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
		type.setValue("???");
		version.setValue("???");
		version.setKey("- version -");
		boolean found = false;
		// Without a matching extension the code shows an error dialog that names the extension and
		// ends the program with status 8, as the port constructor does.
		String currExtension = getExtension(file);
		posInConfig = 0;
		while (posInConfig < MainFrame.data.modemArray.length)
		{
			if (MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension))
			{
				found = true;
				break;
			}
			posInConfig++;
		}
		if (!found)
		{
			String msg = res.getString("modem_type_") + currExtension + res.getString("_not_declared_by_the") + res.getString("exit");
			String[]options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit(8);
		}
		valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
		registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;
		// set the file
		fileName = file;
		// reset the flag shallBeSaved
		if (len == 0)
		{
			// A zero length marks an empty file. shallBeSaved is set true for it and false for any
			// other length.
			MainFrame.writeInLog("the file is empty");
			shallBeSaved = true;
		}
		else shallBeSaved = false;
		defaultInit();
	}
	/**
	 * Allocates every value table with valuesArraySize slots and every register table with
	 * registersArraySize slots, and fills them with empty strings. In a freshly built object,
	 * lookups such as MainFrame.FindValue and the equals calls in getPeerOperatingModes therefore
	 * find "" rather than null.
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
		scanStatusFormatRealValues = new String[valuesArraySize];
		scanStatusFormatCodedValues = new String[valuesArraySize];
		peerOperatingModes = new String[valuesArraySize];
		operatingModeRealValues = new String[valuesArraySize];
		operatingModeCodedValues = new String[valuesArraySize];
		for (int i = 0 ; i < valuesArraySize ; i++)
		{
			bitRateRealValues[i] = "";
			bitRateCodedValues[i] = "";
			dataBitsRealValues[i] = "";
			dataBitsCodedValues[i] = "";
			stopBitsRealValues[i] = "";
			stopBitsCodedValues[i] = "";
			parityRealValues[i] = "";
			parityCodedValues[i] = "";
			scanStatusFormatRealValues[i] = "";
			scanStatusFormatCodedValues[i] = "";
			peerOperatingModes[i] = "";
			operatingModeRealValues[i] = "";
			operatingModeCodedValues[i] = "";
		}
		// The range tables hold exactly two entries: index 0 is the minimum and index 1 the
		// maximum. init, checkValueFromKeyword, getMinFromKeyword and getMaxFromKeyword all read
		// them by position.
		durationCarrierValues = new String[2];
		waitingCarrierValues = new String[2];
		timeOutOnSerialValues = new String[2];
		for (int i = 0 ; i < 2 ; i++)
		{
			durationCarrierValues[i] = "";
			waitingCarrierValues[i] = "";
			timeOutOnSerialValues[i] = "";
		}
		registersName = new String[registersArraySize];
		registersValues = new String[registersArraySize];
		registersDescription = new String[registersArraySize];
		for (int i = 0 ; i < registersArraySize ; i++)
		{
			registersName[i] = "";
			registersValues[i] = "";
			registersDescription[i] = "";
		}
		// Unlike the other tables, these elements are left null.
		peerDefaultConfigData = new StringWithKey[valuesArraySize];
	}

	/** read and initialize the modem
	* @param toHayes		if set then send the "to Hayes" message
	* @param fromHayes	if set then send the "from Hayes" message to restore the network modem
	* @param closePort	if set then close the port "port"
	* @return boolean		if no error has occurred
	*/
	public boolean init(boolean toHayes, boolean fromHayes, boolean closePort)
	{
		// Runs its steps in a fixed order: open the port if needed, switch to Hayes mode, ask the
		// version, read each configured register, decode bit fields, optionally leave Hayes mode,
		// and optionally close the port. It returns false only if the port cannot be opened, the
		// Hayes switch gets no answer or a bad one, or the version question gets no answer. A
		// failed register read only shows a dialog, and the remaining steps still run.
		ConfigModem thisModem;
		MainFrame.writeInLog("LC433::init");
		// The port is opened only when it is closed, so a caller that keeps it open between calls
		// skips this step and the buildConnectInfo refresh.
		if (!port.port.isOpen())
		{
			MainFrame.writeInLog("Open port " + port.name);
			try
			{
				port.port.open();
			}
			catch (IOException e)
			{
				MainFrame.writeInLog("can not open port " + port.name);
				return false;
			}
			MainFrame.buildConnectInfo();
		}

		thisModem = MainFrame.data.modemArray[posInConfig];
		String cmd;	// command to send to the modem
		String answer;	// modem answer to the command
		int timeOut;
		// first step : modem switches to HAYES mode
		if (toHayes)
		{
			// The switch message and its timeout come from the configuration entry that the
			// constructor found.
			String toHayesCmd = thisModem.command.toHayesMessage;
			int toHayesTimeout = thisModem.timeOut.toHayes;
			MainFrame.writeInLog("To mode Hayes, send '" + toHayesCmd + "' (timeout " + toHayesTimeout + ")");
			answer = port.handleMessage(toHayesCmd,false,toHayesTimeout,true);
			if (answer == null)
			{
				String msg = res.getString("can_not_initialize") + String.valueOf(toString());
				String []options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				try{port.port.close();}catch(IOException e){MainFrame.writeInLog("Error in port.close : " + String.valueOf(e.getMessage()));}
				MainFrame.buildConnectInfo();
				return false;
			}
			// An answer passes if it starts with ack1 or ack2. An empty acknowledgement string
			// never matches, because its length must be above zero. Example: ack1 "OK", ack2 ""
			// and answer "OK\r" give longEnough1 true and beginEq1 true, so initialization goes
			// on.
			ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
			String ans1 = ans.ack1;
			String ans2 = ans.ack2;
			boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
			boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
			boolean beginEq1 = false;
			boolean beginEq2 = false;
			if (longEnough1) beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
			if (longEnough2) beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
			if ((beginEq1)||(beginEq2)) MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
			else
			{
				MainFrame.writeInLog("The modem answered a problem");
				MainFrame.writeInLog("NO MANAGED YET : set connected = false");
				try{port.port.close();}catch(IOException e){MainFrame.writeInLog("Error in port.close : " + String.valueOf(e.getMessage()));}
				MainFrame.buildConnectInfo();
				return false;
			}
		}
		// second step : Ask the LC433 version
		cmd = thisModem.command.askVersionMessage;
		if (cmd.equals(""))
		{
			MainFrame.writeInLog("Can not ask version");
		}
		else
		{
			answer = port.handleMessage(cmd,true,thisModem.timeOut.version,true);
			if (answer == null)
			{
				String msg = res.getString("no_answer_to_") + String.valueOf(cmd) + res.getString("_question");
				String []options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				try{port.port.close();}catch(IOException e){MainFrame.writeInLog("Error in port.close : " + String.valueOf(e.getMessage()));}
				MainFrame.buildConnectInfo();
				return false;
			}
			String line;
			// The version is taken from the first line of the answer, the text before the first
			// carriage return. Example: answer "ABC V 1.2\rOK" gives beginVersion 3, line "ABC V
			// 1.2" and version "1.2". beginVersion is an index into the whole answer, so a " V "
			// found only after the first line fails the length test and the ':' rule is tried
			// instead.
			int beginVersion = answer.indexOf(" V ");
			int posEnd = answer.indexOf('\r');
			if(posEnd!=-1)
			{
				line = answer.substring(0,posEnd);
				MainFrame.writeInLog("first line '" + line + "'");
			}
			else
			{
				line = answer;
				MainFrame.writeInLog("first line etc '" + line + "'");
			}
			if (beginVersion != -1 && line.length() >= beginVersion+3) version.setValue(line.substring(beginVersion+3));
			else
			{
				// Otherwise the version starts two characters after ':', skipping the colon and
				// one space. Without a ':' on the first line, the version is only logged.
				beginVersion = answer.indexOf(':');
				if (beginVersion != -1 && line.length() >= beginVersion+2) version.setValue(line.substring(beginVersion+2));
				else MainFrame.writeInLog("Version not recognized : '" + line + "'");
			}
			MainFrame.writeInLog("Version found '" + version.getValue() + "'");
		}
		// Every register query below uses the Hayes-mode timeout from the configuration entry.
		timeOut = thisModem.timeOut.hayes;
		// third step : get the actual bit rate
		if (!bitRateAddress.equals(""))
		{
			// Each register step follows the same pattern. It sends "AT" + address + "?", expects
			// an answer that starts with the address minus its first character followed by '=',
			// and takes the text after that prefix as the value. Example: address "S1" sends
			// "ATS1?" and expects prefix "1="; answer "1=4" yields val "4", because the prefix has
			// the same length as the address.
			cmd = "AT" + bitRateAddress + "?";
			String val="";
			int begin=0,pos=0;
			answer = port.handleMessage(cmd,true,timeOut,true);
			if (answer == null)
			{
				String msg = res.getString("no_answer_to_bit_rate");
				String []options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
			}
			else
			{
				// A prefix that is too short or does not match only shows a warning.
				// bitRateDefault keeps whatever value it already had, from the file or the empty
				// default.
				String compar = bitRateAddress.substring(1)+"=";
				if (answer.length() < compar.length())
				{
					String msg = res.getString("The_modem_did_not1");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
				else if (answer.substring(0,compar.length()).equals(compar))
				{
					// The value is everything after the prefix, so any trailing text in the answer
					// stays part of val and must also appear in the coded table for the lookup to
					// succeed.
					val = answer.substring(bitRateAddress.length());
					// The coded value is mapped back through the parallel tables: its index in
					// bitRateCodedValues selects the real value at the same index. If it is not
					// listed, both tables are logged side by side and the current default is kept.
					pos = MainFrame.FindValue(val,bitRateCodedValues);
					if (pos != -1) bitRateDefault.setValue(bitRateRealValues[pos]);
					else
					{
						String msg = res.getString("bit_rate_bad_value_") + val + res.getString("_found_in_the_modem2");
						for (int i=0 ; i < bitRateRealValues.length ; i++) MainFrame.writeInLog("bitRateRealValues[" + i + "] = " + bitRateRealValues[i] + " (" + bitRateCodedValues[i] + ")");
						String []options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
					}
				}
				else
				{
					String msg = res.getString("The_modem_did_not1");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
			}
		}
		else MainFrame.writeInLog("No address given for bit rate, default value used");
		// fourth step : get the actual data bits
		if (!dataBitsAddress.equals(""))
		{
			// Same query pattern as the bit rate, using the data-bit tables. An unknown coded
			// value logs only the real table before the error dialog.
			cmd = "AT" + dataBitsAddress + "?";
			String val="";
			int begin=0,pos=0;
			answer = port.handleMessage(cmd,true,timeOut,true);
			if (answer == null)
			{
				String msg = res.getString("no_answer_to_data_bits");
				String []options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
			}
			else
			{
				String compar = dataBitsAddress.substring(1)+"=";
				if (answer.length() < compar.length())
				{
					String msg = res.getString("The_modem_did_not2");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
				else if (answer.substring(0,compar.length()).equals(compar))
				{
					val = answer.substring(dataBitsAddress.length());
					pos = MainFrame.FindValue(val,dataBitsCodedValues);
					if (pos != -1) dataBitsDefault.setValue(dataBitsRealValues[pos]);
					else
					{
						String msg = res.getString("data_bits_bad_value_") + val + res.getString("_found_in_the_modem");
						for (int i=0 ; i < dataBitsRealValues.length ; i++)MainFrame.writeInLog("dataBitsRealValues[" + i + "] = " + dataBitsRealValues[i]);
						String []options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
					}
				}
				else
				{
					String msg = res.getString("The_modem_did_not2");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
			}
		}
		else MainFrame.writeInLog("No address given for data bits, default value used");
		// fifth step : get the actual stop bits
		if (!stopBitsAddress.equals(""))
		{
			// Same pattern for stop bits. The real value stored here is the one
			// updateInitSerialData later pushes to the port.
			cmd = "AT" + stopBitsAddress + "?";
			String val="";
			int begin=0,pos=0;
			answer = port.handleMessage(cmd,true,timeOut,true);
			if (answer == null)
			{
				String msg = res.getString("no_answer_to_stop_bits");
				String []options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
			}
			else
			{
				String compar = stopBitsAddress.substring(1)+"=";
				if (answer.length() < compar.length())
				{
					String msg = res.getString("The_modem_did_not8");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
				else if (answer.substring(0,compar.length()).equals(compar))
				{
					val = answer.substring(stopBitsAddress.length());
					pos = MainFrame.FindValue(val,stopBitsCodedValues);
					if (pos != -1) stopBitsDefault.setValue(stopBitsRealValues[pos]);
					else
					{
						String msg = res.getString("The_stop_bits_value_") + val + res.getString("_found_in_the_modem");
						for (int i=0 ; i < stopBitsRealValues.length ; i++) MainFrame.writeInLog("stopBitsRealValues[" + i + "] = " + stopBitsRealValues[i]);
						String []options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
					}
				}
				else
				{
					String msg = res.getString("The_modem_did_not8");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
			}
		}
		else MainFrame.writeInLog("No address given for stop bits, default value used");
		// sixth step : get the actual parity
		if (!parityAddress.equals(""))
		{
			// Same pattern for parity, mapped through parityCodedValues to parityRealValues.
			cmd = "AT" + parityAddress + "?";
			String val="";
			int begin=0,pos=0;
			answer = port.handleMessage(cmd,true,timeOut,true);
			if (answer == null)
			{
				String msg = res.getString("no_answer_to_parity");
				String []options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
			}
			else
			{
				String compar = parityAddress.substring(1)+"=";
				if (answer.length() < compar.length())
				{
					String msg = res.getString("The_modem_did_not6");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
				else if (answer.substring(0,compar.length()).equals(compar))
				{
					val = answer.substring(parityAddress.length());
					pos = MainFrame.FindValue(val,parityCodedValues);
					if (pos != -1) parityDefault.setValue(parityRealValues[pos]);
					else
					{
						String msg = res.getString("parity_bad_value_") + val + res.getString("_found_in_the_modem");
						for (int i=0 ; i < parityRealValues.length ; i++) MainFrame.writeInLog("parityRealValues[" + i + "] = " + parityRealValues[i]);
						String []options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
					}
				}
				else
				{
					String msg = res.getString("The_modem_did_not6");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
			}
		}
		else MainFrame.writeInLog("No address given for parity, default value used");
		// step seven : get the actual Radio channel
		if (!radioChannelAddress.equals(""))
		{
			// Radio channel query. The answer is a plain channel number, checked against
			// radioChannelMax rather than looked up in a coded table.
			cmd = "AT" + radioChannelAddress + "?";
			String val="";
			int begin=0,pos=0;
			answer = port.handleMessage(cmd,true,timeOut,true);
			if (answer == null)
			{
				String msg = res.getString("no_answer_to_radio");
				String []options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
			}
			else
			{
				String compar = radioChannelAddress.substring(1)+"=";
				if (answer.length() < compar.length())
				{
					String msg = res.getString("The_modem_did_not7");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
				else if (answer.substring(0,compar.length()).equals(compar))
				{
					val = answer.substring(radioChannelAddress.length());
					// The channel is a plain number, not a coded value. It is accepted from 0 to
					// radioChannelMax excluded; otherwise the default is kept and an error is
					// shown.
					int valInt = Integer.parseInt(val);
					// Example: radioChannelMax "16" accepts answers 0 to 15 and rejects 16,
					// keeping the previous channel.
					int valMax = Integer.parseInt(radioChannelMax);
					if ((valInt >=0)&&(valInt < valMax)) radioChannelDefault.setValue(val);
					else
					{
						String msg = res.getString("radio_channel_bad") + val + res.getString("_found_in_the_modem_") + radioChannelMax+" )";
						String []options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
					}
				}
				else
				{
					String msg = res.getString("The_modem_did_not7");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
			}
		}
		else MainFrame.writeInLog("No address given for radio channel, default value used");
		// step eight : get the actual duration carrier
		if (!durationCarrierAddress.equals(""))
		{
			// Carrier duration query. Unlike the channel, its range in durationCarrierValues is
			// inclusive at both ends.
			cmd = "AT" + durationCarrierAddress + "?";
			String val="";
			int begin=0,pos=0;
			answer = port.handleMessage(cmd,true,timeOut,true);
			if (answer == null)
			{
				String msg = res.getString("no_answer_to_duration");
				String []options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
			}
			else
			{
				String compar = durationCarrierAddress.substring(1)+"=";
				if (answer.length() < compar.length())
				{
					String msg = res.getString("The_modem_did_not3");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
				else if (answer.substring(0,compar.length()).equals(compar))
				{
					val = answer.substring(durationCarrierAddress.length());
					// Example: range {"10","500"} accepts 10 and 500 and rejects 501, which keeps
					// the previous default and shows the bounds, maximum first.
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(durationCarrierValues[0]);
					int valMax = Integer.parseInt(durationCarrierValues[1]);
					if ((valInt >= valMin)&&(valInt <= valMax)) durationCarrierDefault.setValue(val);
					else
					{
						String msg = res.getString("duration_carrier_bad") + val + res.getString("_found_in_the_modem_") + durationCarrierValues[1] + res.getString("and_") + durationCarrierValues[0] +")";
						String []options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
					}
				}
				else
				{
					String msg = res.getString("The_modem_did_not3");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
			}
		}
		else MainFrame.writeInLog("No address given for duration carrier, default value used");
		// step nine : get the actual waiting carrier
		if (!waitingCarrierAddress.equals(""))
		{
			// Waiting-carrier query, with the same inclusive range check against
			// waitingCarrierValues.
			cmd = "AT" + waitingCarrierAddress + "?";
			String val="";
			int begin=0,pos=0;
			answer = port.handleMessage(cmd,true,timeOut,true);
			if (answer == null)
			{
				String msg = res.getString("no_answer_to_waiting");
				String []options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
			}
			else
			{
				String compar = waitingCarrierAddress.substring(1)+"=";
				if (answer.length() < compar.length())
				{
					String msg = res.getString("The_modem_did_not14");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
				else if (answer.substring(0,compar.length()).equals(compar))
				{
					val = answer.substring(waitingCarrierAddress.length());
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(waitingCarrierValues[0]);
					int valMax = Integer.parseInt(waitingCarrierValues[1]);
					if ((valInt >= valMin)&&(valInt <= valMax)) waitingCarrierDefault.setValue(val);
					else
					{
						String msg = res.getString("waiting_carrier_bad") + val + res.getString("_found_in_the_modem_") + waitingCarrierValues[1] + res.getString("and_") + waitingCarrierValues[0];
						String []options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
					}
				}
				else
				{
					String msg = res.getString("The_modem_did_not14");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
			}
		}
		else MainFrame.writeInLog("No address given for waiting carrier, default value used");
		// step ten : get the actual time out on serial
		if (!timeOutOnSerialAddress.equals(""))
		{
			// Serial time-out query, with the same inclusive range check against
			// timeOutOnSerialValues.
			cmd = "AT" + timeOutOnSerialAddress + "?";
			String val="";
			int begin=0,pos=0;
			answer = port.handleMessage(cmd,true,timeOut,true);
			if (answer == null)
			{
				String msg =  res.getString("no_answer_to_time_out1");
				String []options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
			}
			else
			{
				String compar = timeOutOnSerialAddress.substring(1)+"=";
				if (answer.length() < compar.length())
				{
					String msg =  res.getString("The_modem_did_not15");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
				else if (answer.substring(0,compar.length()).equals(compar))
				{
					val = answer.substring(timeOutOnSerialAddress.length());
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
					int valMax = Integer.parseInt(timeOutOnSerialValues[1]);
					if ((valInt >= valMin)&&(valInt <= valMax)) timeOutOnSerialDefault.setValue(val);
					else
					{
						String msg = res.getString("time_out_on_serial1") + val + res.getString("_found_in_the_modem_") + timeOutOnSerialValues[1] + res.getString("AND_") + timeOutOnSerialValues[0];
						String []options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
					}
				}
				else
				{
					String msg =  res.getString("The_modem_did_not15");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
			}
		}
		else MainFrame.writeInLog("No address given for time out on serial, default value used");
		// step eleven : get the scanning status format
		if (!scanStatusAddress.equals(""))
		{
			// Scanning-status format query, mapped through the coded and real format tables the
			// same way as the bit rate.
			cmd = "AT" + scanStatusAddress + "?";
			String val="";
			int begin=0,pos=0;
			answer = port.handleMessage(cmd,true,timeOut,true);
			if (answer == null)
			{
				String msg = res.getString("no_answer_to_scanning");
				String []options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
			}
			else
			{
				String compar = scanStatusAddress.substring(1)+"=";
				if (answer.length() < compar.length())
				{
					String msg = res.getString("The_modem_did_not") + res.getString("scanning_status");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
				else if (answer.substring(0,compar.length()).equals(compar))
				{
					// get the value read at the end of the message
					val = answer.substring(scanStatusAddress.length());
					pos = MainFrame.FindValue(val,scanStatusFormatCodedValues);
					if (pos != -1) scanStatusFormatDefault.setValue(scanStatusFormatRealValues[pos]);
					else
					{
						String msg = res.getString("bad_scanning_status") + val + res.getString("_found_in_the_modem2");
						for (int i=0 ; i < scanStatusFormatRealValues.length ; i++) MainFrame.writeInLog("scanStatusFormatRealValues[" + i + "] = " + scanStatusFormatRealValues[i] + " (" + scanStatusFormatCodedValues[i] + ")");
						String []options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
					}
				}
				else
				{
					String msg = res.getString("The_modem_did_not") + res.getString("scanning_status");
					String []options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				}
			}
		}
		else MainFrame.writeInLog("No address given for scanning status, default value used");

		// Bit-field decoding runs only after every register step has had its chance to update the
		// defaults.
		updateByteFields();
		
		// Leaving Hayes mode is best effort. An empty message or a missing answer is only logged
		// and does not change the result.
		if (fromHayes)
		{
			String msg = thisModem.command.toOperatingModeMessage;
			if (msg.equals("")) MainFrame.writeInLog("WARNING : register not tested nor used");
			else
			{
				answer = port.handleMessage(msg,true,thisModem.timeOut.fromHayes,true);
				if (answer == null) MainFrame.writeInLog("Warning - Reset mode not acknowledged");
			}
		}
		// close the port
		if (closePort)
		{
			// A failure to close is only logged; the method still returns true.
			MainFrame.writeInLog("Close the port '" + port.name + "'");
			try
			{
				port.port.close();
			}
			catch (IOException e)
			{
				MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
			}
			MainFrame.buildConnectInfo();
		}
		return true;
	}

	/**
	 * Loads the modem description from an XML file. Before parsing, the shared MainFrame.parser
	 * gets a ParseLC433Config handler bound to this modem and this object as its error handler. It
	 * returns false if the file cannot be opened or if parsing fails with an I/O or SAX error.
	 */
	public boolean init(File file)
	{
		ParseLC433Config handler = new ParseLC433Config(this);
		// The parser is shared, so its content handler must be replaced before each parse.
		// Otherwise events would reach whichever handler was set last.
		MainFrame.parser.setContentHandler(handler);
		MainFrame.parser.setErrorHandler(this);
		FileReader reader = null;
		try
		{
			reader = new FileReader(file.getAbsolutePath());
		}
		catch (FileNotFoundException e)
		{
			MainFrame.writeInLog("error creating FileReader");
			return false;
		}
		InputSource src = new InputSource(reader);

		try
		{
			MainFrame.parser.parse(src);
		}
		catch (IOException e)
		{
			MainFrame.writeInLog("IO error in parse : " + String.valueOf(e.getMessage()));
			return false;
		}
		catch (SAXException e)
		{
			MainFrame.writeInLog("SAX error in LC433 parse : " + String.valueOf(e.getMessage()));
			return false;
		}
		// create a default port sharing the modem serial data if none is set
		if (port == null)
		{
			// A port built here shares the modem's serial StringWithKey objects and real-value
			// arrays by reference. A setting changed through either object is therefore seen by
			// the other.
			port = new MtcPort("COM");
			port.bitRateDefault = bitRateDefault;
			port.bitRateValues = bitRateRealValues;
			port.dataBitsDefault = dataBitsDefault;
			port.dataBitsValues = dataBitsRealValues;
			port.parityDefault = parityDefault;
			port.parityValues = parityRealValues;
			port.stopBitsDefault = stopBitsDefault;
			port.stopBitsValues = stopBitsRealValues;
		}
		return true;
	}

	/**
	 * Sends nothing to the modem and reports success.
	 */
	public boolean setModemReset()
	{
		return true;
	}

	/** Update the port data relative to the LC433 configuration
	| that are : stop bits value
	*/
	public void updateInitSerialData()
	{
		// Copies the modem's stop-bit setting to its port and reapplies the port settings. The
		// value must appear in the port's own stop-bit list; otherwise the code shows an error
		// dialog and ends the program with status 9.
		int pos = MainFrame.FindValue(stopBitsDefault.getValue(),getPort().stopBitsValues);
		if (pos == -1)
		{
			String msg = res.getString("The_stop_bits_value_") + stopBitsDefault.getValue() + res.getString("_got_in_the_LC433") + res.getString("is_not_allowed_on") + getPort().name;
			String []options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
			System.exit(9);
		}
		else
		{
			getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());
		}
		getPort().updateSerialPort();
	}

	/****************** Get and Set Methods *****************/
	public String getFileName() {return fileName;}
	public void setFileName(String f) {fileName = f;}
	public MtcPort getPort() {return port;}
	public void setPort(MtcPort p) {port = p;}
	public int getPosInConfig() {return posInConfig;}	
	public void setPosInConfig(int i) {posInConfig = i;}	
	public String getType() {return type.getValue();}
	public void setType(String t) {type.setValue(t);}
	/**********************************************/
	public String getBitRateKey() {return bitRateDefault.getKey();}
	public String getDataBitsKey() {return dataBitsDefault.getKey();}
	public String getStopBitsKey() {return stopBitsDefault.getKey();}
	public String getParityKey() {return parityDefault.getKey();}
	public String getFlowControlKey() {return null;}

	/**
	 * Returns the peer modes preceded by one extra slot, which holds the entry equal to
	 * operatingModeDefault's value, or null if none matches; when several entries match, the last
	 * one is kept.
	 */
	public String[]getPeerOperatingModes()
	{
		String[]tab = new String[peerOperatingModes.length+1];
		tab[0] = null;
		for (int i=1 ; i < tab.length ; i++)
		{
			tab[i] = peerOperatingModes[i-1];
			// Example: modes {"a","b"} with current mode "b" give {"b","a","b"}. Empty padding
			// entries from defaultInit are copied into the result too.
			if (tab[i].equals(operatingModeDefault.getValue())) tab[0] = tab[i];
		}
		return tab;
	}

	/** Get the list of available network operating modes */
	public String[]getNetworkOperatingModes()
	{
		return null;
	}
	/** Get each modem status after a scanning command.
	* @param scan	string constituted of all possible status
	* @return int[]	array of status in integer format
	*/
	public int[]getScanning(String scan)
	{
		// Decodes one status per radio channel into an array of radioChannelMax entries. A ';'
		// anywhere selects the text form; otherwise each character after the first is read as one
		// status in binary form.
		String tmp = scan;
		int pos=-1;
		// radioChannelMax must parse as an integer. Its value fixes the array size whatever the
		// length of the answer.
		int max = Integer.parseInt(radioChannelMax);
		int [] array = new int [max];
		pos = tmp.indexOf(";");
		if (pos != -1)	// ASCII format
		{
			// Text form: fields are split at ';' and an unreadable field becomes 0. The last field
			// ends the list and the remaining slots are zeroed. Example: max 4 and "3;7;x" give
			// {3,7,0,0}. Fields beyond max are ignored.
			for (int i=0 ; i < max ; i++)
			{
				String str;
				pos = tmp.indexOf(";");
				if (pos == -1) str = tmp;
				else str = tmp.substring(0,pos);
				try { array[i] = Integer.parseInt(str); }
				catch (Exception e){MainFrame.writeInLog("LC433::getScanning - can not read answer"); array[i]=0;}
				// Without a further ';' the current field was the last one, so the rest of the
				// array is cleared and returned at once.
				if (pos == -1)	// end of the list
				{
					for (int j=i+1 ; j < max ; j++) array[j]=0;
					return array;
				}
				else tmp = tmp.substring((pos+1));
			}
		}
		else	// binary format
		{
			// Binary form: status i is the code of character i+1, so the first character is
			// skipped. The loop stops at max entries or at the end of the string, whichever comes
			// first. Example: a 3-character string fills only slots 0 and 1, and the other slots
			// keep Java's default 0.
			for (int i=0 ; (i<max)&&((i+1)<tmp.length()) ; i++)
			{
				char c = tmp.charAt(i+1);
				array[i] = c;
			}
			MainFrame.writeInLog("array build with binary format");
		}
		return array;
	}

	// return the Hayes command that succeds in the Hayes mode
	public String getHayesCommand()
	{
		// Prefers the configured to-Hayes message and falls back to the to-Hayes register when the
		// message is empty.
		ConfigModem thisModem = MainFrame.data.modemArray[getPosInConfig()];
		String resu = thisModem.command.toHayesMessage;
		if (resu.equals("")) resu = thisModem.command.toHayesRegister;
		return resu;
	}
	// true if it is a server. On a LC433 there is no server property
	public boolean isServer() {return false;}
	// true if it is a client. On a LC433 there is no client property
	public boolean isClient(){return false;}
	public boolean shallAddHeader(){return false;}
	public boolean isMaster(){return false;}
	public boolean isSlave(){return false;}
	public int isAddressed(){return -1;}
	/**
	 * Returns radioChannelMax as an integer, or 0 with a log line if it is not a number.
	 * getMaxFromKeyword, by contrast, lets the NumberFormatException propagate.
	 */
	public int getNbChannel()
	{
		int resu = 0;
		try{
		resu = Integer.parseInt(radioChannelMax);
		}catch(Exception e){MainFrame.writeInLog("Can not convert '" +radioChannelMax+ "' into an integer");}
		return resu;
	}
	/** Get the current operating mode */
	public StringWithKey getCurrentMode()
	{
		// Builds a new object with the fixed value "transparent" on each call, so changing it has
		// no effect on the modem.
		StringWithKey retVal = new StringWithKey();
		retVal.setValue("transparent");
		retVal.setKey("- oper -");
		return retVal;
	}
	/** get current radio channel */
	public StringWithKey getCurrentChannel()
	{
		// Returns the field itself, so a caller's setValue changes this modem's channel.
		return radioChannelDefault;
	}
	/** Get current compatibility mode */
	public StringWithKey getCurrentCompatibility()
	{
		return null;
	}
	/** Get current transmission rate */
	public StringWithKey getCurrentTransmissionRate()
	{
		return null;
	}

	/** get current Network Id */
	public StringWithKey getNetworkId()
	{
		return new StringWithKey();
	}
	/** get the maximum Network Id value */
	public int getMaxNetworkId()
	{
		return -1;
	}
	/** get the maximum Client Id value */
	public int getMaxClientId()
	{
		return -1;
	}
	/** get the maximum Addressed Id value */
	public int getMaxAddressedId()
	{
		return -1;
	}
	/** get the maximum number of client for a server */
	public int getMaxClientCount()
	{
		return -1;
	}
	/** get the Client Id key word */
	public String getClientIdKey()
	{
		return null;
	}
	/** get peer default mode */
	public String getPeerDefaultMode(){return peerOperatingDefault;}
	/** get network default mode */
	public String getNetworkDefaultMode(){return null;}
	// get the client id address char
	public String getNetworkChar(){return null;}
	// return the default destination address or an invalid address
	public int getDefaultDest(){return 0;}
	// get the Client Id in a String format, or null
	public String getClientId()
	{
		return null;
	}
	// return a client Id from a client message, or -1 if no client Id
	public int getClientIdFromMsg(String s)
	{
		return -1;
	}
	/** Get the client quantity */
	public String getClientQuantity()
	{
		return null;
	}

	public String[]getMasterDataToCopyForAcquisition()
	{
		return new String[0];
	}
	public ConfigAcquisition[] getDataSlaveToResetForAcquisition()
	{
		return new ConfigAcquisition[0];
	}
	public ConfigAcquisition[] getDataMasterToResetForAcquisition()
	{
		return new ConfigAcquisition[0];
	}
	public String[]getServerDataToCopyForAcquisition()
	{
		return new String[0];
	}
	public ConfigAcquisition[] getDataClientToResetForAcquisition()
	{
		return new ConfigAcquisition[0];
	}
	public ConfigAcquisition[] getDataServerToResetForAcquisition()
	{
		return new ConfigAcquisition[0];
	}
	// update byte fields
	public void updateByteFields()
	{
		// Decodes bit fields written as "register.mask" dot addresses, with the mask in decimal.
		// For each address the whole register value is read as an integer, from
		// getValueFromAddress or, if that is not a number, from getCodedValueFromAddress. If
		// neither parses, the address is logged and skipped.
		String[]dotAddresses = getDotAddresses();
		for (int i=0 ; i < dotAddresses.length ; i++)
		{
			String dotAddr = dotAddresses[i];
			// getDotAddresses returns only addresses that contain '.', so dotPos is never -1 here.
			int dotPos = dotAddr.indexOf(".");
			// get the register
			String addr = dotAddr.substring(0,dotPos);
			// get the whole value in an integer form
			String valStr = getValueFromAddress(addr);	//try to get the whole value as a real value
			int wholeVal = 0;
			try
			{
				// Integer.parseInt(null) throws NumberFormatException, so a null from
				// getValueFromAddress is handled by this catch like any non-numeric text.
				wholeVal = Integer.parseInt(valStr);
			}
			catch (Exception e)
			{
				String codedStr = getCodedValueFromAddress(addr,valStr);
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
			// get the byte mask
			int byteMask = Integer.parseInt(dotAddr.substring(dotPos+1));
			// The bit field value is the result of the AND operator between the whole value and the mask
			int coded = wholeVal & byteMask;
			// The next step is the bit field value scaling to turn it into a coded value
			for ( ; byteMask % 2 == 0 ; byteMask /= 2)
			{
				// Halving the value once per trailing zero bit of the mask shifts the field down
				// to bit 0. The loop stops at the mask's lowest set bit.
				coded /= 2;
			}
			// The value tables are looked up by the full dot address, not by the register alone,
			// so each bit field can have its own tables.
			String[]codedArray = getCodedValuesFromAddress(dotAddr);
			String[]realArray = getRealValuesFromAddress(dotAddr);
			// If a real table exists, the field is stored as its real value when the coded number
			// is listed and as the raw number otherwise. Without a real table the raw number is
			// stored.
			if (realArray != null)	// coded and real arrays exist
			{
				int pos = MainFrame.FindValue(""+coded, codedArray);
				if (pos != -1)	// the field value has been found
				{
					setValueFromAddress(dotAddr,realArray[pos]);	// set the real value on the data structure
				}
				else	// the field value has not been found, the coded value will be set on the data structure
				{
					setValueFromAddress(dotAddr,""+coded);	// set the coded value on the data structure
				}
			}
			else	// no array available, the coded value will be set on the data structure
			{
				setValueFromAddress(dotAddr,""+coded);	// set the coded value on the data structure
			}
		}
	}

	/** returns an array of dot addresses */
	public String[]getDotAddresses()
	{
		// Collects the dot addresses. Only bitRateAddress is examined, so the result has zero or
		// one entry. The 100-slot buffer is trimmed to the number found.
		String []addr = new String[100];
		int posAddr=0;
		int pos = bitRateAddress.indexOf(".");
		if (pos != -1)
		{
			addr[posAddr] = bitRateAddress;
			posAddr++;
		}
		String []resArray = new String[posAddr];
		for (int i=0 ; i < posAddr ; i++)
		{
			resArray[i] = addr[i];
		}
		return resArray;
	}
	/**
	 * The address hooks used by updateByteFields: the getters here return null and
	 * setValueFromAddress stores nothing.
	 */
	public String getValueFromAddress(String addr)
	{
		return null;
	}
	public String getCodedValueFromAddress(String addr, String realValue)
	{
		return null;
	}
	public String[]getRealValuesFromAddress(String addr)
	{
		return null;
	}
	public String[]getCodedValuesFromAddress(String addr)
	{
		return null;
	}
	public void setValueFromAddress(String addr, String realVal)
	{
	}

	/** Create the LC433Window for this modem and put it on the desktop.
	* @param frm		MainFrame
	*/
	public void createModemWindow(MainFrame frm, String title, boolean update)
	{
		// Creates and shows the modem window. Position and size come from the configuration entry;
		// only when both height and width are 0 are the global modem-window defaults used for all
		// four values. Empty colour strings fall back to the global modem colours.
		ConfigModem thisModem = MainFrame.data.modemArray[getPosInConfig()];
		LC433Window wnd = new LC433Window(frm, frm.windowDesk, title, thisModem.icon, this);
		wnd.shallBePutInTree = update;
		wnd.setVisible(true);
		int x = thisModem.coord_X;
		int y = thisModem.coord_Y;
		int height = thisModem.height;
		int width = thisModem.width;
		if ((height == 0) && (width == 0))	// modem defines no window size
		{
			x = MainFrame.data.modemWndX;
			y = MainFrame.data.modemWndY;
			height = MainFrame.data.modemWndHeight;
			width = MainFrame.data.modemWndWidth;
		}
		String bckColor = thisModem.backgroundColor;
		if (bckColor.equals("")) bckColor = MainFrame.data.colorModemBackground;
		String forColor = thisModem.foregroundColor;
		if (forColor.equals("")) forColor = MainFrame.data.colorModemForeground;
		// y is offset by the desktop tool-bar height. The colour strings are converted by
		// MainFrame.toColor, each with its own fallback name.
		wnd.init(x, y+MainFrame.data.desktopToolBarHeight, height, width, MainFrame.toColor(bckColor,"win.3d.backgroundColor"), MainFrame.toColor(forColor,"win.3d.lightColor"));
		// The window is added to the desktop with the Integer 1 constraint and then registered in
		// the frame's window list.
		frm.windowDesk.add(wnd, new Integer(1));
		frm.putInWindowList(wnd);
	}

	/**
	 * Reads a setting by key. The keyword is compared with each field's key in a fixed order and
	 * the first match wins, so fields that share a key resolve to the earlier one. An unknown key
	 * is logged and yields null; a null keyword throws NullPointerException.
	 */
	public String getDataFromKeyword(String keyword)
	{
		if (keyword.equals(bitRateDefault.getKey())) return bitRateDefault.getValue();
		else if (keyword.equals(dataBitsDefault.getKey())) return dataBitsDefault.getValue();
		else if (keyword.equals(durationCarrierDefault.getKey())) return durationCarrierDefault.getValue();
		else if (keyword.equals(frequencyDefault.getKey())) return frequencyDefault.getValue();
		else if (keyword.equals(operatingModeDefault.getKey())) return operatingModeDefault.getValue();
		else if (keyword.equals(parityDefault.getKey())) return parityDefault.getValue();
		else if (keyword.equals(radioChannelDefault.getKey())) return radioChannelDefault.getValue();
		else if (keyword.equals(scanStatusFormatDefault.getKey())) return scanStatusFormatDefault.getValue();
		else if (keyword.equals(stopBitsDefault.getKey())) return stopBitsDefault.getValue();
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) return timeOutOnSerialDefault.getValue();
		else if (keyword.equals(transmissionRateDefault.getKey())) return transmissionRateDefault.getValue();
		else if (keyword.equals(type.getKey())) return type.getValue();
		else if (keyword.equals(version.getKey())) return version.getValue();
		else if (keyword.equals(waitingCarrierDefault.getKey())) return waitingCarrierDefault.getValue();
		else{
			MainFrame.writeInLog("key '" + keyword + "' not found in LC433 modem");
			return null;
		}
	}
	/**
	 * Writes a setting by key, with the same order and first-match rule as getDataFromKeyword; an
	 * unknown key is only logged. No range or table check is made here.
	 */
	public void setDataFromKeyword(String keyword, String data)
	{
		if (keyword.equals(bitRateDefault.getKey())) bitRateDefault.setValue(data);
		else if (keyword.equals(dataBitsDefault.getKey())) dataBitsDefault.setValue(data);
		else if (keyword.equals(durationCarrierDefault.getKey())) durationCarrierDefault.setValue(data);
		else if (keyword.equals(frequencyDefault.getKey())) frequencyDefault.setValue(data);
		else if (keyword.equals(operatingModeDefault.getKey())) operatingModeDefault.setValue(data);
		else if (keyword.equals(parityDefault.getKey())) parityDefault.setValue(data);
		else if (keyword.equals(radioChannelDefault.getKey())) radioChannelDefault.setValue(data);
		else if (keyword.equals(scanStatusFormatDefault.getKey())) scanStatusFormatDefault.setValue(data);
		else if (keyword.equals(stopBitsDefault.getKey())) stopBitsDefault.setValue(data);
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) timeOutOnSerialDefault.setValue(data);
		else if (keyword.equals(transmissionRateDefault.getKey())) transmissionRateDefault.setValue(data);
		else if(keyword.equals(type.getKey())) type.setValue(data);
		else if (keyword.equals(version.getKey())) version.setValue(data);
		else if (keyword.equals(waitingCarrierDefault.getKey())) waitingCarrierDefault.setValue(data);
		else MainFrame.writeInLog("key '" + keyword + "' not found in LC433 modem");
	}
	/**
	 * Lists the allowed real values for a key. Table-backed keys return the internal arrays
	 * themselves, so changing an element changes the modem's table. Ranged and identity keys
	 * return null, some with a log line, and the frequency key falls through to the not-found log.
	 */
	public String[]getValuesFromKeyword(String keyword)
	{
		if (keyword.equals(bitRateDefault.getKey())) return bitRateRealValues;
		else if (keyword.equals(dataBitsDefault.getKey())) return dataBitsRealValues;
		else if (keyword.equals(durationCarrierDefault.getKey())) return null;
		else if (keyword.equals(operatingModeDefault.getKey())) return operatingModeRealValues;
		else if (keyword.equals(parityDefault.getKey())) return parityRealValues;
		else if (keyword.equals(radioChannelDefault.getKey()))
		{
			// The channel list is rebuilt on each call as "00" followed by the number. Example:
			// radioChannelMax "3" gives {"000","001","002"}.
			int tabLen = Integer.parseInt(radioChannelMax);
			String[]array = new String[tabLen];
			for (int i=0 ; i < tabLen ; i++) array[i] = "00"+Integer.toString(i);
			return array;
		}
		else if (keyword.equals(scanStatusFormatDefault.getKey())) return scanStatusFormatRealValues;
		else if (keyword.equals(stopBitsDefault.getKey())) return stopBitsRealValues;
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) {MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!"); return null;}
		else if (keyword.equals(transmissionRateDefault.getKey())) return null;
		else if (keyword.equals(type.getKey())) {MainFrame.writeInLog("type SHALL NOT BE ASKED !!!"); return null;}
		else if (keyword.equals(version.getKey())) {MainFrame.writeInLog("version SHALL NOT BE ASKED !!!"); return null;}
		else if (keyword.equals(waitingCarrierDefault.getKey())) {MainFrame.writeInLog("waitingCarrier SHALL NOT BE ASKED !!!"); return null;}
		else
		{
			MainFrame.writeInLog("key '" + keyword + "' not found in LC433 modem");
			return null;
		}
	}
	/**
	 * Coded counterpart of getValuesFromKeyword: it returns the internal coded table for the same
	 * table-backed keys. The channel and the ranged settings have no coded table and return null.
	 */
	public String[]getCodedValuesFromKeyword(String keyword)
	{
		if (keyword.equals(bitRateDefault.getKey())) return bitRateCodedValues;
		else if (keyword.equals(dataBitsDefault.getKey())) return dataBitsCodedValues;
		else if (keyword.equals(durationCarrierDefault.getKey())) return null;
		else if (keyword.equals(operatingModeDefault.getKey())) return operatingModeCodedValues;
		else if (keyword.equals(parityDefault.getKey())) return parityCodedValues;
		else if (keyword.equals(radioChannelDefault.getKey())) return null;
		else if (keyword.equals(scanStatusFormatDefault.getKey())) return scanStatusFormatCodedValues;
		else if (keyword.equals(stopBitsDefault.getKey())) return stopBitsCodedValues;
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) {MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!"); return null;}
		else if (keyword.equals(transmissionRateDefault.getKey())) return null;
		else if (keyword.equals(type.getKey())) {MainFrame.writeInLog("type SHALL NOT BE ASKED !!!"); return null;}
		else if (keyword.equals(version.getKey())) {MainFrame.writeInLog("version SHALL NOT BE ASKED !!!"); return null;}
		else if (keyword.equals(waitingCarrierDefault.getKey())) {MainFrame.writeInLog("waitingCarrier SHALL NOT BE ASKED !!!"); return null;}
		else
		{
			MainFrame.writeInLog("LC433::getCodedValuesFromKeyword - key '" + keyword + "' not found in LC433 modem");
			return null;
		}
	}
	/**
	 * Returns the register address used to query or write a setting. Operating mode and frequency
	 * are not listed and fall through to the not-found log and null; the transmission rate returns
	 * null without a log line.
	 */
	public String getAddressFromKeyword(String keyword)
	{
		if (keyword.equals(bitRateDefault.getKey())) return bitRateAddress;
		else if (keyword.equals(dataBitsDefault.getKey())) return dataBitsAddress;
		else if (keyword.equals(durationCarrierDefault.getKey())) return durationCarrierAddress;
		else if (keyword.equals(parityDefault.getKey())) return parityAddress;
		else if (keyword.equals(radioChannelDefault.getKey())) return radioChannelAddress;
		else if (keyword.equals(scanStatusFormatDefault.getKey())) return scanStatusAddress;
		else if (keyword.equals(stopBitsDefault.getKey())) return stopBitsAddress;
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) return timeOutOnSerialAddress;
		else if (keyword.equals(transmissionRateDefault.getKey())) return null;
		else if (keyword.equals(type.getKey())) {MainFrame.writeInLog("type address shall never be asked"); return null;}
		else if (keyword.equals(version.getKey())) {MainFrame.writeInLog("version address shall never be asked"); return null;}
		else if (keyword.equals(waitingCarrierDefault.getKey())) return waitingCarrierAddress;
		else
		{
			MainFrame.writeInLog("key '" + keyword + "' not found in LC433 modem");
			return null;
		}
	}
	/**
	 * Converts a real value to the modem's coded form. It finds the value's index in the real
	 * table and returns the coded entry at the same index. Keys without tables, and real values
	 * missing from their table, give null, and setPeerDefaultConfig then sends the real value
	 * unchanged.
	 */
	public String getCodedFromKeyword(String keyword, String fieldValue)
	{
		int pos = -1;
		if (keyword.equals(bitRateDefault.getKey()))
		{
			// Example: if bitRateRealValues[2] is "9600" and bitRateCodedValues[2] is "4", then
			// "9600" becomes "4".
			pos = MainFrame.FindValue(fieldValue, bitRateRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return null;
			}
			return bitRateCodedValues[pos];
		}
		else if (keyword.equals(dataBitsDefault.getKey()))
		{
			pos = MainFrame.FindValue(fieldValue, dataBitsRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return null;
			}
			return dataBitsCodedValues[pos];
		}
		else if (keyword.equals(durationCarrierDefault.getKey()))
		{
			MainFrame.writeInLog("Coded value for duration carrier shall never be asked");
			return null;
		}
		else if (keyword.equals(operatingModeDefault.getKey()))
		{
			pos = MainFrame.FindValue(fieldValue, operatingModeRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return null;
			}
			return operatingModeCodedValues[pos];
		}
		else if (keyword.equals(parityDefault.getKey()))
		{
			pos = MainFrame.FindValue(fieldValue, parityRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return null;
			}
			return parityCodedValues[pos];
		}
		else if (keyword.equals(radioChannelDefault.getKey())) return null;
		else if (keyword.equals(scanStatusFormatDefault.getKey()))
		{
			pos = MainFrame.FindValue(fieldValue, scanStatusFormatRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return null;
			}
			return scanStatusFormatCodedValues[pos];
		}
		else if (keyword.equals(stopBitsDefault.getKey()))
		{
			pos = MainFrame.FindValue(fieldValue, stopBitsRealValues);
			if (pos == -1)
			{
				MainFrame.writeInLog("keyword '" + keyword + "' : real value '" + fieldValue + "' not found");
				return null;
			}
			return stopBitsCodedValues[pos];
		}
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) return null;
		else if (keyword.equals(transmissionRateDefault.getKey())) return null;
		else if (keyword.equals(type.getKey()))
		{
			MainFrame.writeInLog("Coded value for type shall never be asked");
			return null;
		}
		else if (keyword.equals(version.getKey()))
		{
			MainFrame.writeInLog("Coded value for version shall never be asked");
			return null;
		}
		else if (keyword.equals(waitingCarrierDefault.getKey()))
		{
			MainFrame.writeInLog("Coded value for waiting carrier shall never be asked");
			return null;
		}
		else
		{
			MainFrame.writeInLog("LC433::getCodedFromKeyword - key '" + keyword + "' not found in LC433 modem");
			return null;
		}
	}

	/** check if a value is in authorised range or not
	* @param fieldValue	the value as a String
	* @return boolean if value is authorized
	*/
	public boolean checkValueFromKeyword(String keyword, String fieldValue)
	{
		// The value is parsed before the key is examined, so non-numeric text throws
		// NumberFormatException whatever the key.
		int test = Integer.parseInt(fieldValue);
		if (keyword.equals(durationCarrierDefault.getKey()))
		{
			// Duration and serial time-out ranges are inclusive at both ends, matching the checks
			// in init.
			int min = Integer.parseInt(durationCarrierValues[0]);
			int max = Integer.parseInt(durationCarrierValues[1]);
			return ((test >= min)&&(test <= max));
		}
		else if (keyword.equals(radioChannelDefault.getKey()))
		{
			// Channel range is 0 to radioChannelMax excluded, as in init.
			int min = 0;
			int max = Integer.parseInt (radioChannelMax);
			return ((test >= min)&&(test < max));
		}
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
		{
			int min = Integer.parseInt(timeOutOnSerialValues[0]);
			int max = Integer.parseInt(timeOutOnSerialValues[1]);
			return ((test >= min)&&(test <= max));
		}
		else
		{
			// Any other key, waiting carrier included, ends the program with status 6 after the
			// dialog.
			String msg = "LC433::checkValueFromKeyword does not handle '" + keyword + "' data : can not check the value, so exit";
			String[]options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit(6);
			return false;
		}
	}

	/**
	 * Lower bounds by key: index 0 of the range tables, or 0 for the channel. Any other key shows
	 * a dialog and gives 0 without exiting, unlike checkValueFromKeyword.
	 */
	public int getMinFromKeyword(String keyword)
	{
		if (keyword.equals(durationCarrierDefault.getKey()))
		{
			return Integer.parseInt(durationCarrierValues[0]);
		}
		else if (keyword.equals(radioChannelDefault.getKey())) return 0;
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
		{
			return Integer.parseInt(timeOutOnSerialValues[0]);
		}
		else
		{
			String msg = "LC433::getMinFromKeyword does not handle '" + keyword + "' data : can not return the min, so return 0";
			String[]options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			return 0;
		}
	}

	/** get the maximum authorised value for a keyword
	* @param keyword	the data key word
	* @return int the maximum value, or 0 if the keyword is not handled
	*/
	public int getMaxFromKeyword(String keyword)
	{
		if (keyword.equals(durationCarrierDefault.getKey()))
		{
			return Integer.parseInt(durationCarrierValues[1]);
		}
		else if (keyword.equals(radioChannelDefault.getKey()))
		{
			// The channel maximum returned here is radioChannelMax itself, a value that
			// checkValueFromKeyword and init treat as excluded.
			return Integer.parseInt (radioChannelMax);
		}
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))
		{
			return Integer.parseInt(timeOutOnSerialValues[1]);
		}
		else
		{
			String msg = "LC433::getMaxFromKeyword does not handle '" + keyword + "' data : can not return the max, so return 0";
			String[]options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			return 0;
		}
	}

	/**
	 * Sets the modem's settings back to the defaults in peerDefaultConfigData over the port as it
	 * is; this method does not open it. For each entry whose current value differs, it writes the
	 * register, requires an acknowledgement and mirrors serial settings onto the port. It returns
	 * false at the first missing or rejected answer, leaving the settings already written in
	 * place.
	 */
	public boolean setPeerDefaultConfig()
	{
		StringWithKey field = null;
		String currVal = null;
		String defaultVal = null;
		ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
		ConfigAnswer ans = cfgMdm.answer;
		int timeOut = cfgMdm.timeOut.hayes;
		String command = null;
		String answer = null;	// answer from the peer
		boolean serialPortChanged = false;
		for (int i=0 ; i < peerDefaultConfigData.length ; i++)
		{
			field = peerDefaultConfigData[i];
			// currVal comes from getDataFromKeyword, which returns null for a key this modem does
			// not know.
			currVal = getDataFromKeyword(field.getKey());
			defaultVal = field.getValue();
			if (!currVal.equals(defaultVal))	// value have to be set to default
			{
				timeOut = cfgMdm.timeOut.hayes;
				String register = getAddressFromKeyword(field.getKey());
				// get the correct value of defaultVal
				String val = getCodedFromKeyword(field.getKey(), defaultVal);
				if (val == null) val = defaultVal;
				// Example: a bit-rate default of "9600" with coded value "4" and register "S1"
				// sends "ATS1=4". A key without a coded table, such as the channel, sends its real
				// value.
				command = "AT" + register + "=" + val;
				answer = port.handleMessage(command,true,timeOut,true);
				if (answer == null)
				{
					String msg = "no answer received to '" + command +"' command";
					String[]options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					return false;
				}
				// Same acknowledgement rule as in init: the answer must start with a non-empty
				// ack1 or ack2.
				String ans1 = cfgMdm.answer.ack1;
				String ans2 = cfgMdm.answer.ack2;
				boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
				boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
				boolean beginEq1 = false;
				boolean beginEq2 = false;
				if (longEnough1) beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
				if (longEnough2) beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
				if ((beginEq1) || (beginEq2)) MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
				else
				{
					MainFrame.writeInLog("The modem answered a problem");
					return false;
				}
				// Once the modem accepts a new serial setting, the port is reconfigured to match
				// at once. Later commands in this loop therefore go out with the new setting.
				if (field.getKey().equals(getBitRateKey()))
				{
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
		// If any serial setting changed, the port window, found by its title, is disposed; a
		// missing window is only logged.
		if (serialPortChanged)
		{
			MainFrame.writeInLog("Close the port window");
			String title = MainFrame.data.portWndTitle + String.valueOf(port.name);
			int posWnd = MainFrame.FindWindowInList(title);
			if (posWnd != -1) MainFrame.getWindow(posWnd).dispose();
			else MainFrame.writeInLog("portWindow '" + title + "' not found");
		}
		return true;
	}
	public boolean setNetworkDefaultConfig()
	{
		return true;
	}

	/**
	 * Prints as the type value, which init appends to its can-not-initialize message.
	 */
	public String toString() {return getType();}
}
