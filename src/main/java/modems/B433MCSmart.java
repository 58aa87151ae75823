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

import window.B433MCSmartWindow;

/**
 * Modem of type 'B 433MC Smart'. Its settings are read from the modem's registers in Hayes mode,
 * each with 'AT<address>?', and from an XML configuration. Enumerated fields keep parallel real
 * and coded tables, and numeric fields keep a [min, max] pair. Addresses and tables stay empty
 * until filled from the configuration.
 */
public class B433MCSmart extends MtcModem implements MtcModemInterface
{
	private ResourceBundle res;
	/**
	 * Its value is used as the title of this modem's dialogs; it reads '???' until set.
	 */
	public StringWithKey type = new StringWithKey();
	public StringWithKey version = new StringWithKey();
	/** serial number read from the modem */
	public StringWithKey serialNumber = new StringWithKey();
	/**
	 * Frequency has no register address; it is only read and written through the keyword methods.
	 */
	public StringWithKey frequencyDefault = new StringWithKey();
	public String frequencyUnit = "";
	/**
	 * Holds the real value, an entry of bitRateRealValues, together with its label key.
	 */
	public StringWithKey bitRateDefault = new StringWithKey();
	/** register where the bit rate is set */
	public String bitRateAddress = "";
	/** the real bit rate values (ex : 9600, 2400, 1200) */
	public String[] bitRateRealValues;
	/** the coded bit rate values */
	public String[] bitRateCodedValues;
	public StringWithKey dataBitsDefault = new StringWithKey();
	/** register where the data bits quantity is set */
	public String dataBitsAddress = "";
	/** the real data bits values (i.e 8) */
	public String[] dataBitsRealValues;
	/** the coded data bits values */
	public String[] dataBitsCodedValues;
	public StringWithKey stopBitsDefault = new StringWithKey();
	/** register where the stop bits quantity is set */
	public String stopBitsAddress = "";
	/** the real stop bits values (i.e. 1...) */
	public String[] stopBitsRealValues;
	/** the coded stop bits values */
	public String[] stopBitsCodedValues;
	public StringWithKey parityDefault = new StringWithKey();
	/** register where the parity mode is set */
	public String parityAddress = "";
	/** the real parity mode values (i.e. None...) */
	public String[] parityRealValues;
	/** the coded parity mode values */
	public String[] parityCodedValues;
	public StringWithKey flowControlDefault = new StringWithKey();
	/** register where the flow control type is set */
	public String flowControlAddress = "";
	/** the real flow control types (i.e. "Xon/Xoff", ...) */
	public String[] flowControlRealValues;
	/** the coded flow control types */
	public String[] flowControlCodedValues;
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	/** register where the time out on serial line is set */
	public String timeOutOnSerialAddress = "";
	/** unit for the 'Time out on serial line' field (i.e. ms) */
	public String timeOutOnSerialUnit = "";
	/** min and max values for the 'Time out on serial line' field (in an array) */
	public String[] timeOutOnSerialValues;
	public StringWithKey fillingRateDefault = new StringWithKey();
	/** register where the filling rate is set */
	public String fillingRateAddress = "";
	/** min and max values for the 'Filling rate' field (in an array) */
	public String[] fillingRateValues;
	public StringWithKey radioChannelDefault = new StringWithKey();
	/** register where the first radio channel is set */
	public String radioChannelAddress = "";
	/** max value for the 'First radio channel' field */
	public String radioChannelMax = "";
	public StringWithKey durationCarrierDefault = new StringWithKey();
	/** register where the duration (in msec) of the carrier is set */
	public String durationCarrierAddress = "";
	/** min and max values for the 'Duration of the carrier' field (in an array) */
	public String[] durationCarrierValues;
	public String durationCarrierUnit = "msec";
	public StringWithKey radioChannel2Default = new StringWithKey();
	/** register where the second radio channel is set */
	public String radioChannel2Address = "";
	/** max value for the 'Second radio channel' field */
	public String radioChannel2Max = "";
	public StringWithKey operatingModeDefault = new StringWithKey();
	/** register where the operating mode is set */
	public String operatingModeAddress = "";
	/** the real operating modes values */
	public String[] operatingModeRealValues;
	/** the coded operating modes values */
	public String[] operatingModeCodedValues;
	public StringWithKey iterationNumberDefault = new StringWithKey();
	/** register where the iteration number is set */
	public String iterationNumberAddress = "";
	/** min and max values for the iteration number (in an array) */
	public String[] iterationNumberValues;
	public StringWithKey networkNumberDefault = new StringWithKey();
	/** register where the network number is set */
	public String networkNumberAddress = "";
	/** min and max values for the network number (in an array) */
	public String[] networkNumberValues;
	public StringWithKey clientIdDefault = new StringWithKey();
	/** register where the client identifier is set */
	public String clientIdAddress = "";
	/** min and max values for the client identifier (in an array) */
	public String[] clientIdValues;

	/** array of the data to reset on the server for the acquisition mode */
	public ConfigAcquisition[] dataServerToResetForAcquisition;

	/** array of the data to reset on a client for the acquisition mode */
	public ConfigAcquisition[] dataClientToResetForAcquisition;

	/** array of the data to copy on the server for the acquisition mode */
	public String[] dataToCopyFromServerForAcquisition;

	/** 
		code (for the select window) of the peer operating mode, 
		it can be different than getCurrentMode()
	*/
	public String peerOperatingKey = "";
	/** real value of the peer operating mode for this product */
	public String peerOperatingDefault = "";
	/** array of the possible modes for peer to peer mode (one line of text) */
	public String[] peerOperatingModes;
	/** 
		code (for the select window) of the network operating mode, 
		it can be different than getCurrentMode()
	*/
	public String networkOperatingKey = "";
	/** real value of the network operating mode for this product */
	public String networkOperatingDefault = "";
	/** array of the possible modes for networked mode (one line of text) */
	public String[] networkOperatingModes;
	/** array of the real data to write in the peer default configuration mode */
	public StringWithKey[] peerDefaultConfigData;
	/** array of the real data to write in the server default configuration mode */
	public StringWithKey[] networkDefaultConfigData;

	/** array of the name of all the registers */
	public String[] registersName;
	/** array of the hex value of all the registers */
	public String[] registersValues;
	/** array of the string description of all the registers */
	public String[] registersDescription;

/**
 * Creates the modem attached to the given port.
 */
public B433MCSmart(MtcPort mtcPort)
{
	super(mtcPort);
	res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
	
	type.setValue("???");
	version.setValue("???");
	version.setKey("- version -");
	serialNumber.setValue("???");
	serialNumber.setKey("- serial number -");

	boolean bFind = false;
	this.posInConfig = 0;
	// Finds this model's entry in modemArray by its type name. posInConfig keeps that index for
	// every later lookup.
	while (this.posInConfig < MainFrame.data.modemArray.length)
	{
		if (MainFrame.data.modemArray[this.posInConfig].type.equals("B 433MC Smart"))
		{
			bFind = true;
			break;
		}
		this.posInConfig++;
	}
	if (!bFind)
	{
		String str = res.getString("Smart_433_modem_type");
		String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
		JOptionPane.showOptionDialog(null, str,
			res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
			null,			//do not use a custom Icon
			valButton,	//the titles of buttons
			valButton[0]); //default button title
		// Without a matching entry the program ends with status 8 after the dialog.
		System.exit(8);
	}
		
	// defaultInit sizes the arrays from these two values, so they must be set before it runs.
	this.valuesArraySize = MainFrame.data.modemArray[this.getPosInConfig()].nb_max_values;
	this.registersArraySize = MainFrame.data.modemArray[this.getPosInConfig()].nb_max_registers;
	defaultInit();
}

/**
 * Creates the modem from its configuration file, size being the file length.
 */
public B433MCSmart(String fileToOpen, long size)
{
	super(fileToOpen);
	res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
	
	type.setValue("???");
	version.setValue("???");
	version.setKey("- version -");
	serialNumber.setValue("???");
	serialNumber.setKey("- serial number -");

	boolean bFind = false;
	// Here the entry is chosen by the extension of the file name instead of the type name.
	String currExtension = getExtension(fileToOpen);
	this.posInConfig = 0;
	while (this.posInConfig < MainFrame.data.modemArray.length)
	{
		if (MainFrame.data.modemArray[this.posInConfig].fileExtension.equals(currExtension))
		{
			bFind = true;
			break;
		}
		this.posInConfig++;
	}
	if (!bFind)
	{
		String str = res.getString("modem_type_") +
			currExtension + res.getString("_not_declared_by_the") +
			res.getString("exit");
		String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
		JOptionPane.showOptionDialog(null, str,
			res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
			null,			//do not use a custom Icon
			valButton,	//the titles of buttons
			valButton[0]); //default button title
		System.exit(8);
	}
		
	this.valuesArraySize = MainFrame.data.modemArray[this.posInConfig].nb_max_values;
	this.registersArraySize = MainFrame.data.modemArray[this.posInConfig].nb_max_registers;
	this.fileName = fileToOpen;
	// A non-empty file starts unmodified. An empty one (size 0) is logged and marked as needing to
	// be saved.
	if (size != 0)
	{
		this.shallBeSaved = false;
	}
	else
	{
		MainFrame.writeInLog("the file is empty");
		this.shallBeSaved = true;
	}
	defaultInit();
}

/**
 * Allocates every value table and fills it with empty strings, so equals and FindValue never meet
 * null before the configuration is read. Enumerated tables get valuesArraySize slots, numeric
 * ranges get two ([0] min, [1] max), and register tables get registersArraySize slots.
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
	dataToCopyFromServerForAcquisition = new String[valuesArraySize];
	peerOperatingModes = new String[valuesArraySize];
	networkOperatingModes = new String[valuesArraySize];
	for (int i=0; i < valuesArraySize; i++)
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
		dataToCopyFromServerForAcquisition[i] = "";
		peerOperatingModes[i] = "";
		networkOperatingModes[i] = "";
	}
	timeOutOnSerialValues = new String[2];
	fillingRateValues = new String[2];
	durationCarrierValues = new String[2];
	iterationNumberValues = new String[2];
	networkNumberValues = new String[2];
	clientIdValues = new String[2];
	for (int i=0; i<2; i++)
	{
		timeOutOnSerialValues[i] = "";
		fillingRateValues[i] = "";
		durationCarrierValues[i] = "";
		iterationNumberValues[i] = "";
		networkNumberValues[i] = "";
		clientIdValues[i] = "";
	}
	registersName = new String[registersArraySize];
	registersValues = new String[registersArraySize];
	registersDescription = new String[registersArraySize];
	for (int i=0; i<registersArraySize; i++)
	{
		registersName[i] = "";
		registersValues[i] = "";
		registersDescription[i] = "";
	}
	// These two tables keep null entries until they are filled.
	peerDefaultConfigData = new StringWithKey[valuesArraySize];
	networkDefaultConfigData = new StringWithKey[valuesArraySize];
}

/* (non-Javadoc)
 * @see modems.MtcModemInterface#init(boolean, boolean, boolean)
 */
public boolean init(boolean toHayesMode, boolean fromHayesMode, boolean autoClosePort)
{
	// Steps, in order: open the port if needed, optionally enter Hayes mode and check the
	// acknowledgement, read the version and serial number, read each configured register, derive
	// the bit fields, optionally return to operating mode, and optionally close the port. Returns
	// false only when the port cannot be opened, or when entering Hayes mode or asking for the
	// version gets no valid answer.
	MainFrame.writeInLog("B433MCSmart::init");
	
	// The port may already be open from an earlier call, so it is only opened here when closed.
	// buildConnectInfo is called after every open and close in this method.
	if (!port.port.isOpen())
	{
		MainFrame.writeInLog("Open port " + port.name);
		try
		{
			port.port.open();
		}
		catch(IOException e)
		{
			MainFrame.writeInLog("can not open port " + port.name);
			return false;
		}
		MainFrame.buildConnectInfo();				
	}

	ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];
		
	if (toHayesMode)
	{
		String msg = mdmCfg.command.toHayesMessage;
		int timeOut = mdmCfg.timeOut.toHayes;
		MainFrame.writeInLog("To mode Hayes, send '" + msg + "' (timeout " + timeOut + ")");
		String answer = port.handleMessage(msg, false, timeOut, true);
  
		// A null answer means no usable reply came back within timeOut. The port is closed and
		// init fails.
		if (answer == null)
		{
			String str = res.getString("can_not_initialize") + serialNumber.getValue();
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
			try
			{
				port.port.close();
			}
			catch(IOException e)
			{
				MainFrame.writeInLog("Error in port.close : " + e.getMessage());
			}
			MainFrame.buildConnectInfo();				
			return false;
		}
		else
		{
			ConfigAnswer ans = MainFrame.data.modemArray[this.posInConfig].answer;
			String answer1 = ans.ack1;
			String answer2 = ans.ack2;
			// An answer is accepted when it starts with ack1 or ack2; for example, with ack1 'OK',
			// 'OK\r\n' passes. An empty ack string never matches, so if both are empty every
			// answer is rejected.
			boolean answer1Length = ((answer.length() >= answer1.length()) && (answer1.length() > 0)); 
			boolean answer2Length = ((answer.length() >= answer2.length()) && (answer2.length() > 0)); 
			boolean resAnswer1 = false;
			boolean resAnswer2 = false;
			if (answer1Length)
			{
				resAnswer1 = (answer.substring(0, answer1.length())).equals(answer1);
			}  
			if (answer2Length)
			{
				resAnswer2 = (answer.substring(0, answer2.length())).equals(answer2);
			}  
			if (!resAnswer1 && !resAnswer2)
			{
				MainFrame.writeInLog("The modem answered a problem");
				MainFrame.writeInLog("NO MANAGED YET : set connected = false");
				try
				{
					port.port.close();
				}
				catch(IOException e)
				{
					MainFrame.writeInLog("Error in port.close : " + e.getMessage());
				}
				MainFrame.buildConnectInfo();				
				return false;
			}
			MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
		}
	}

	// With no version command configured, version and serial number stay '???' and the register
	// reads below still run.
	String cmd = mdmCfg.command.askVersionMessage;
	if (cmd.equals(""))
	{
		MainFrame.writeInLog("Can not ask version");
	}
	else
	{
		// A missing version answer closes the port and fails init, even when the port was already
		// open before the call.
		String answer = port.handleMessage(cmd, true, mdmCfg.timeOut.version, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_") + cmd + res.getString("_question");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
			try
			{
				port.port.close();
			}
			catch(IOException e)
			{
				MainFrame.writeInLog("Error in port.close : " + e.getMessage());
			}
			MainFrame.buildConnectInfo();				
			return false;
		}

		// Expects the first line as a label, ':' and one space, then the version. Example:
		// 'Version: 2.1\r\n...' gives ligne 'Version: 2.1', and the +2 skips the colon and the
		// space, leaving '2.1'.
		int beginVersion = answer.indexOf(':');
		int posEnd = answer.indexOf('\r');
		String ligne;
		if (posEnd != -1)
		{
			ligne = answer.substring(0, posEnd);
		}
		else
		{
			ligne = answer;
		}
		if ((beginVersion != -1) && (ligne.length() >= beginVersion + 2))
		{
			version.setValue(ligne.substring(beginVersion + 2));
		}
		else
		{
			MainFrame.writeInLog("Version not recognized : '" + ligne + "'");
		}
		MainFrame.writeInLog("Version found '" + version.getValue() + "'");

		// Each line end is taken as '\r' plus one more character (+2), as in '\r\n'. The second
		// line is skipped and the serial number is read from the third. Example: 'Version:
		// 2.1\r\nX\r\nSerial: 123\r\n' gives '123'. With fewer than three lines the serial number
		// stays '???'.
		if (posEnd != -1)
		{
			answer = answer.substring(Math.min(posEnd + 2, answer.length()));
			posEnd = answer.indexOf('\r');
			if (posEnd != -1)
			{
				answer = answer.substring(Math.min(posEnd + 2, answer.length()));
				posEnd = answer.indexOf('\r');
				if (posEnd != -1)
				{
					ligne = answer.substring(0, posEnd);
				}
				else
				{
					ligne = answer;
				}
				// The colon is searched in the rest of the answer but applied to ligne. Both start
				// at the same character, so the index matches as long as the colon lies on the
				// third line.
				int beginSerialNumber = answer.indexOf(':');
				if ((beginSerialNumber != -1) && (ligne.length() >= (beginSerialNumber + 2)))
				{
					String serie = ligne.substring(beginSerialNumber + 2);
					MainFrame.writeInLog("S/R number found : '" + serie + "'");
					serialNumber.setValue(serie);
				}
				else
				{
					MainFrame.writeInLog("S/R number not recognized : '" + ligne + "' does not contain ': [version]'");
				}
			}
		}
	}
    
	/**
	 * UPDATE THE VALUE OF THE DIFFERENT REGISTERS
	 */
    int timeOut = mdmCfg.timeOut.version;
	// Every register below is queried with the version timeout. A block runs only when the
	// configuration gave an address for it. A missing, short or unrecognised answer shows a dialog
	// and keeps the field's current value, and the next register is still queried. None of these
	// failures makes init return false.
	if (!bitRateAddress.equals(""))
	{
		cmd = "AT" + bitRateAddress + "?";
		String val = "";
		int begin = 0;
		int pos = 0;
		String answer = port.handleMessage(cmd, true, timeOut, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_bit_rate");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
		}
		else
		{
			String compar = bitRateAddress + "=";
			// check that the string is long enough to contain 'ATS=', done is just before
			if (answer.length() < compar.length())
			{
				String str = res.getString("The_modem_did_not1");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
			}
			else
			{
				// This is a prefix test: begin is 0 only when the answer starts with '<address>='.
				// Example: address 'S3' sends 'ATS3?', and an answer 'S3=4' leaves val '4'.
				begin = answer.substring(0, compar.length()).indexOf(compar);
				if(begin == 0)
				{
					val = answer.substring(bitRateAddress.length() + 1);
					// The modem answers with the coded value. Its index in bitRateCodedValues
					// selects the real value at the same index, so the two arrays must stay
					// parallel.
					pos = MainFrame.FindValue(val, bitRateCodedValues);
					if(pos != -1)
					{
					    bitRateDefault.setValue(bitRateRealValues[pos]);
					}
					else
					{
						String str = res.getString("bit_rate_bad_value_") + val + res.getString("_found_in_the_modem");
						for (int i=0; i<bitRateRealValues.length; i++)
						{
							MainFrame.writeInLog("bitRateRealValues[" + i +"] = " + bitRateRealValues[i]);
						}			
						String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, str,
							res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null,			//do not use a custom Icon
							valButton,	//the titles of buttons
							valButton[0]); //default button title
					}
				}
				else
				{
					String str = res.getString("The_modem_did_not1");
					String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
				}
			}
		}
	}
	else
	{
		MainFrame.writeInLog("No address given for bit rate, default value used");
	}
	
	if (!clientIdAddress.equals(""))
	{
		cmd = "AT" + clientIdAddress + "?";
		String val = "";
		int begin = 0;
		int pos = 0;
		String answer = port.handleMessage(cmd, true, timeOut, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_client_id");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
		}
		else
		{
			String compar = clientIdAddress + "=";
			// check that the string is long enough to contain 'ATS=', done is just before
			if (answer.length() < compar.length())
			{
				String str = res.getString("The_modem_did_not") + res.getString("client_id_request");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
			}
			else
			{
				begin = answer.substring(0, compar.length()).indexOf(compar);
				if(begin == 0)
				{
					val = answer.substring(clientIdAddress.length() + 1);
					// A non-numeric answer, or a non-numeric bound in clientIdValues, throws
					// NumberFormatException, which leaves init by exception. The range check
					// includes both ends: [0] is the minimum and [1] the maximum.
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(clientIdValues[0]);
					int valMax = Integer.parseInt(clientIdValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
					    clientIdDefault.setValue(val);
					}
					else
					{
						String str = res.getString("client_id_bad_value_") + val +
							res.getString("_found_in_the_modem_") + clientIdValues[1] +
							res.getString("and_") + clientIdValues[0];
						String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, str,
							res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null,			//do not use a custom Icon
							valButton,	//the titles of buttons
							valButton[0]); //default button title
					}
				}
				else
				{
					String str = res.getString("The_modem_did_not") + res.getString("client_id_request");
					String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
				}
			}
		}
	}
	else
	{
		MainFrame.writeInLog("No address given for client id, default value used");
	}
	
	if (!dataBitsAddress.equals(""))
	{
		cmd = "AT" + dataBitsAddress + "?";
		String val = "";
		int begin = 0;
		int pos = 0;
		String answer = port.handleMessage(cmd, true, timeOut, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_data_bits");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
		}
		else
		{
			String compar = dataBitsAddress + "=";
			// check that the string is long enough to contain 'ATS=', done is just before
			if (answer.length() < compar.length())
			{
				String str = res.getString("The_modem_did_not2");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
			}
			else
			{
				begin = answer.substring(0, compar.length()).indexOf(compar);
				if(begin == 0)
				{
					val = answer.substring(dataBitsAddress.length() + 1);
					// The coded answer is mapped to the real value through the parallel dataBits
					// arrays.
					pos = MainFrame.FindValue(val, dataBitsCodedValues);
					if(pos != -1)
					{
					    dataBitsDefault.setValue(dataBitsRealValues[pos]);
					}
					else
					{
						String str = res.getString("data_bits_bad_value_") + val +
							res.getString("_found_in_the_modem");
						for (int i=0; i<dataBitsRealValues.length; i++)
						{
							MainFrame.writeInLog("dataBitsRealValues[" + i +"] = " + dataBitsRealValues[i]);
						}		
						String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, str,
							res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null,			//do not use a custom Icon
							valButton,	//the titles of buttons
							valButton[0]); //default button title
					}
				}
				else
				{
					String str = res.getString("The_modem_did_not2");
					String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
				}
			}
		}
	}
	else
	{
		MainFrame.writeInLog("No address given for data bits, default value used");
	}
	
	if (!durationCarrierAddress.equals(""))
	{
		cmd = "AT" + durationCarrierAddress + "?";
		String val = "";
		int begin = 0;
		int pos = 0;
		String answer = port.handleMessage(cmd, true, timeOut, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_duration");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
		}
		else
		{
			String compar = durationCarrierAddress + "=";
			// check that the string is long enough to contain 'ATS=', done is just before
			if (answer.length() < compar.length())
			{
				String str = res.getString("The_modem_did_not3");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
			}
			else
			{
				begin = answer.substring(0, compar.length()).indexOf(compar);
				if(begin == 0)
				{
					val = answer.substring(durationCarrierAddress.length() + 1);
					// Same numeric range check as the client id, using durationCarrierValues as
					// [min, max].
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(durationCarrierValues[0]);
					int valMax = Integer.parseInt(durationCarrierValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
					    durationCarrierDefault.setValue(val);
					}
					else
					{
						String str = res.getString("duration_carrier_bad") + val +
							res.getString("_found_in_the_modem_") + durationCarrierValues[1] +
							res.getString("and_") + durationCarrierValues[0] + ")";
						String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, str,
							res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null,			//do not use a custom Icon
							valButton,	//the titles of buttons
							valButton[0]); //default button title
					}
				}
				else
				{
					String str = res.getString("The_modem_did_not3");
					String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
				}
			}
		}
	}
	else
	{
		MainFrame.writeInLog("No address given for duration carrier, default value used");
	}
	
	if (!fillingRateAddress.equals(""))
	{
		cmd = "AT" + fillingRateAddress + "?";
		String val = "";
		int begin = 0;
		int pos = 0;
		String answer = port.handleMessage(cmd, true, timeOut, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_filling");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
		}
		else
		{
			String compar = fillingRateAddress + "=";
			// check that the string is long enough to contain 'ATS=', done is just before
			if (answer.length() < compar.length())
			{
				String str = res.getString("The_modem_did_not9");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
			}
			else
			{
				begin = answer.substring(0, compar.length()).indexOf(compar);
				if(begin == 0)
				{
					val = answer.substring(fillingRateAddress.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(fillingRateValues[0]);
					int valMax = Integer.parseInt(fillingRateValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
					    fillingRateDefault.setValue(val);
					}
					else
					{
						String str = res.getString("filling_rate_bad") + val +
							res.getString("_found_in_the_modem_") + fillingRateValues[1] +
							res.getString("and_") + fillingRateValues[0];
						String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, str,
							res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null,			//do not use a custom Icon
							valButton,	//the titles of buttons
							valButton[0]); //default button title
					}
				}
				else
				{
					String str = res.getString("The_modem_did_not9");
					String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
				}
			}
		}
	}
	else
	{
		MainFrame.writeInLog("No address given for filling rate, default value used");
	}
	
	if (!flowControlAddress.equals(""))
	{
		cmd = "AT" + flowControlAddress + "?";
		String val = "";
		int begin = 0;
		int pos = 0;
		String answer = port.handleMessage(cmd, true, timeOut, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_flow");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
		}
		else
		{
			String compar = flowControlAddress + "=";
			// check that the string is long enough to contain 'ATS=', done is just before
			if (answer.length() < compar.length())
			{
				String str = res.getString("The_modem_did_not4");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
			}
			else
			{
				begin = answer.substring(0, compar.length()).indexOf(compar);
				if(begin == 0)
				{
					val = answer.substring(flowControlAddress.length() + 1);
					pos = MainFrame.FindValue(val, flowControlCodedValues);
					if(pos != -1)
					{
					    flowControlDefault.setValue(flowControlRealValues[pos]);
					}
					else
					{
						String str = res.getString("flowControl_bad_value") + val +
							res.getString("_found_in_the_modem");
						for (int i=0; i<flowControlRealValues.length; i++)
						{
							MainFrame.writeInLog("flowControlRealValues[" + i +"] = " + flowControlRealValues[i]);
						}		
						String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, str,
							res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null,			//do not use a custom Icon
							valButton,	//the titles of buttons
							valButton[0]); //default button title
					}
				}
				else
				{
					String str = res.getString("The_modem_did_not4");
					String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
				}
			}
		}
	}
	else
	{
		MainFrame.writeInLog("No address given for flow control, default value used");
	}
	
	if (!iterationNumberAddress.equals(""))
	{
		cmd = "AT" + iterationNumberAddress + "?";
		String val = "";
		int begin = 0;
		int pos = 0;
		String answer = port.handleMessage(cmd, true, timeOut, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_iteration");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
		}
		else
		{
			String compar = iterationNumberAddress + "=";
			// check that the string is long enough to contain 'ATS=', done is just before
			if (answer.length() < compar.length())
			{
				String str = res.getString("The_modem_did_not") + res.getString("iteration_number");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
			}
			else
			{
				begin = answer.substring(0, compar.length()).indexOf(compar);
				if(begin == 0)
				{
					val = answer.substring(iterationNumberAddress.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(iterationNumberValues[0]);
					int valMax = Integer.parseInt(iterationNumberValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
					    iterationNumberDefault.setValue(val);
					}
					else
					{
						String str = res.getString("iteration_number_bad") + val +
							res.getString("_found_in_the_modem_") + iterationNumberValues[1] +
							res.getString("and_") + iterationNumberValues[0];
						String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, str,
							res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null,			//do not use a custom Icon
							valButton,	//the titles of buttons
							valButton[0]); //default button title
					}
				}
				else
				{
					String str = res.getString("The_modem_did_not") + res.getString("iteration_number");
					String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
				}
			}
		}
	}
	else
	{
		MainFrame.writeInLog("No address given for iteration number, default value used");
	}
	
	if (!networkNumberAddress.equals(""))
	{
		cmd = "AT" + networkNumberAddress + "?";
		String val = "";
		int begin = 0;
		int pos = 0;
		String answer = port.handleMessage(cmd, true, timeOut, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_network");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
		}
		else
		{
			String compar = networkNumberAddress + "=";
			// check that the string is long enough to contain 'ATS=', done is just before
			if (answer.length() < compar.length())
			{
				String str = res.getString("The_modem_did_not") + res.getString("network_number");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
			}
			else
			{
				begin = answer.substring(0, compar.length()).indexOf(compar);
				if(begin == 0)
				{
					val = answer.substring(networkNumberAddress.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(networkNumberValues[0]);
					int valMax = Integer.parseInt(networkNumberValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
					    networkNumberDefault.setValue(val);
					}
					else
					{
						String str = res.getString("network_number_bad") + val +
							res.getString("_found_in_the_modem_") + networkNumberValues[1] +
							res.getString("and_") + networkNumberValues[0];
						String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, str,
							res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null,			//do not use a custom Icon
							valButton,	//the titles of buttons
							valButton[0]); //default button title
					}
				}
				else
				{
					String str = res.getString("The_modem_did_not") + res.getString("network_number");
					String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
				}
			}
		}
	}
	else
	{
		MainFrame.writeInLog("No address given for network number, default value used");
	}
	
	if (!operatingModeAddress.equals(""))
	{
		cmd = "AT" + operatingModeAddress + "?";
		String val = "";
		int begin = 0;
		int pos = 0;
		String answer = port.handleMessage(cmd, true, timeOut, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_operating");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
		}
		else
		{
			String compar = operatingModeAddress + "=";
			// check that the string is long enough to contain 'ATS=', done is just before
			if (answer.length() < compar.length())
			{
				String str = res.getString("The_modem_did_not5");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
			}
			else
			{
				begin = answer.substring(0, compar.length()).indexOf(compar);
				if(begin == 0)
				{
					val = answer.substring(operatingModeAddress.length() + 1);
					pos = MainFrame.FindValue(val, operatingModeCodedValues);
					if(pos != -1)
					{
					    operatingModeDefault.setValue(operatingModeRealValues[pos]);
					}
					else
					{
						String str = res.getString("operating_mode_bad") + val +
							res.getString("_found_in_the_modem");
						for (int i=0; i<operatingModeRealValues.length; i++)
						{
							MainFrame.writeInLog("operatingModeRealValues[" + i +"] = " + operatingModeRealValues[i] + " (" + operatingModeCodedValues[i] + ")");
						}						
						String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, str,
							res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null,			//do not use a custom Icon
							valButton,	//the titles of buttons
							valButton[0]); //default button title
					}
				}
				else
				{
					String str = res.getString("The_modem_did_not5");
					String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
				}
			}
		}
	}
	else
	{
		MainFrame.writeInLog("No address given for operating mode, default value used");
	}
	
	if (!parityAddress.equals(""))
	{
		cmd = "AT" + parityAddress + "?";
		String val = "";
		int begin = 0;
		int pos = 0;
		String answer = port.handleMessage(cmd, true, timeOut, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_parity");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
		}
		else
		{
			String compar = parityAddress + "=";
			// check that the string is long enough to contain 'ATS=', done is just before
			if (answer.length() < compar.length())
			{
				String str = res.getString("The_modem_did_not6");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
			}
			else
			{
				begin = answer.substring(0, compar.length()).indexOf(compar);
				if(begin == 0)
				{
					val = answer.substring(parityAddress.length() + 1);
					pos = MainFrame.FindValue(val, parityCodedValues);
					if(pos != -1)
					{
					    parityDefault.setValue(parityRealValues[pos]);
					}
					else
					{
						String str = res.getString("parity_bad_value_") + val +
							res.getString("_found_in_the_modem");
						for (int i=0; i<parityRealValues.length; i++)
						{
							MainFrame.writeInLog("parityRealValues[" + i +"] = " + parityRealValues[i]);
						}		
						String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, str,
							res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null,			//do not use a custom Icon
							valButton,	//the titles of buttons
							valButton[0]); //default button title
					}
				}
				else
				{
					String str = res.getString("The_modem_did_not6");
					String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
				}
			}
		}
	}
	else
	{
		MainFrame.writeInLog("No address given for parity, default value used");
	}
	
	if (!radioChannelAddress.equals(""))
	{
		cmd = "AT" + radioChannelAddress + "?";
		String val = "";
		int begin = 0;
		int pos = 0;
		String answer = port.handleMessage(cmd, true, timeOut, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_radio");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
		}
		else
		{
			String compar = radioChannelAddress + "=";
			// check that the string is long enough to contain 'ATS=', done is just before
			if (answer.length() < compar.length())
			{
				String str = res.getString("The_modem_did_not7");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, str,
					getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null,			//do not use a custom Icon
					valButton,	//the titles of buttons
					valButton[0]); //default button title
			}
			else
			{
				begin = answer.substring(0, compar.length()).indexOf(compar);
				if(begin == 0)
				{
					val = answer.substring(radioChannelAddress.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMax = Integer.parseInt(radioChannelMax);
					// Radio channels have no configured minimum. The accepted range is 0 to
					// radioChannelMax, itself excluded.
					if ((valInt >= 0) && (valInt < valMax))
					{
					    radioChannelDefault.setValue(val);
					}
					else
					{
						String str = res.getString("radio_channel_bad") + val +
							res.getString("_found_in_the_modem_") + radioChannelMax + " )";
						String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, str,
							res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null,			//do not use a custom Icon
							valButton,	//the titles of buttons
							valButton[0]); //default button title
					}
				}
				else
				{
					String str = res.getString("The_modem_did_not7");
					String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
				}
			}
		}
	}
	else
	{
		MainFrame.writeInLog("No address given for radio channel, default value used");
	}
	
	if (!radioChannel2Address.equals(""))
	{
		cmd = "AT" + radioChannel2Address + "?";
		String val = "";
		int begin = 0;
		int pos = 0;
		String answer = port.handleMessage(cmd, true, timeOut, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_radio1");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
		}
		else
		{
			String compar = radioChannel2Address + "=";
			// check that the string is long enough to contain 'ATS=', done is just before
			if (answer.length() < compar.length())
			{
				String str = res.getString("The_modem_did_not10");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, str,
					getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null,			//do not use a custom Icon
					valButton,	//the titles of buttons
					valButton[0]); //default button title
			}
			else
			{
				begin = answer.substring(0, compar.length()).indexOf(compar);
				if(begin == 0)
				{
					val = answer.substring(radioChannel2Address.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMax = Integer.parseInt(radioChannel2Max);
					// Same rule as the first channel, with radioChannel2Max as the upper bound.
					if ((valInt >= 0) && (valInt < valMax))
					{
					    radioChannel2Default.setValue(val);
					}
					else
					{
						String str = res.getString("radio_channel_2_bad") + val +
							res.getString("_found_in_the_modem_") + radioChannel2Max + " )";
						String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, str,
							res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null,			//do not use a custom Icon
							valButton,	//the titles of buttons
							valButton[0]); //default button title
					}
				}
				else
				{
					String str = res.getString("The_modem_did_not10");
					String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
				}
			}
		}
	}
	else
	{
		MainFrame.writeInLog("No address given for radio channel 2, default value used");
	}
	
	if (!stopBitsAddress.equals(""))
	{
		cmd = "AT" + stopBitsAddress + "?";
		String val = "";
		int begin = 0;
		int pos = 0;
		String answer = port.handleMessage(cmd, true, timeOut, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_stop_bits");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
		}
		else
		{
			String compar = stopBitsAddress + "=";
			// check that the string is long enough to contain 'ATS=', done is just before
			if (answer.length() < compar.length())
			{
				String str = res.getString("The_modem_did_not8");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
			}
			else
			{
				begin = answer.substring(0, compar.length()).indexOf(compar);
				if(begin == 0)
				{
					val = answer.substring(stopBitsAddress.length() + 1);
					pos = MainFrame.FindValue(val, stopBitsCodedValues);
					if(pos != -1)
					{
					    stopBitsDefault.setValue(stopBitsRealValues[pos]);
					}
					else
					{
						String str = res.getString("stop_bits_bad_value_") + val +
							res.getString("_found_in_the_modem");
						for (int i=0; i<stopBitsRealValues.length; i++)
						{
							MainFrame.writeInLog("stopBitsRealValues[" + i +"] = " + stopBitsRealValues[i]);
						}		
						String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, str,
							res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null,			//do not use a custom Icon
							valButton,	//the titles of buttons
							valButton[0]); //default button title
					}
				}
				else
				{
					String str = res.getString("The_modem_did_not8");
					String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
				}
			}
		}
	}
	else
	{
		MainFrame.writeInLog("No address given for stop bits, default value used");
	}
	
	if (!timeOutOnSerialAddress.equals(""))
	{
		cmd = "AT" + timeOutOnSerialAddress + "?";
		String val = "";
		int begin = 0;
		int pos = 0;
		String answer = port.handleMessage(cmd, true, timeOut, true);
		if (answer == null)
		{
			String str = res.getString("no_answer_to_time_out");
			String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, str,
				getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
				null,			//do not use a custom Icon
				valButton,	//the titles of buttons
				valButton[0]); //default button title
		}
		else
		{
			String compar = timeOutOnSerialAddress + "=";
			// check that the string is long enough to contain 'ATS=', done is just before
			if (answer.length() < compar.length())
			{
				String str = res.getString("The_modem_did_not") + res.getString("time_out_on_serial");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
			}
			else
			{
				begin = answer.substring(0, compar.length()).indexOf(compar);
				if(begin == 0)
				{
					val = answer.substring(timeOutOnSerialAddress.length() + 1);
					int valInt = Integer.parseInt(val);
					int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
					int valMax = Integer.parseInt(timeOutOnSerialValues[1]);
					if ((valInt >= valMin) && (valInt <= valMax))
					{
					    timeOutOnSerialDefault.setValue(val);
					}
					else
					{
						String str = res.getString("time_out_on_serial1") + val +
							res.getString("_found_in_the_modem_") + timeOutOnSerialValues[1] +
							res.getString("and_") + timeOutOnSerialValues[0];
						String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, str,
							res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
							null,			//do not use a custom Icon
							valButton,	//the titles of buttons
							valButton[0]); //default button title
					}
				}
				else
				{
					String str = res.getString("The_modem_did_not") + res.getString("time_out_on_serial");
					String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, str,
						getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
						null,			//do not use a custom Icon
						valButton,	//the titles of buttons
						valButton[0]); //default button title
				}
			}
		}
	}
	else
	{
		MainFrame.writeInLog("No address given for time out on serial, default value used");
	}

    // Runs after all registers are read, because it derives bit fields from the values just
    // stored.
    this.updateByteFields();

    // Only a null answer is reported here. Any other answer is accepted, and init still returns
    // true.
    if(fromHayesMode)
    {
      // Return the modem to its operating mode (only if we were in Hayes mode)
	    String msg = mdmCfg.command.toOperatingModeMessage;
	    if (msg.equals(""))
	    {
	    	MainFrame.writeInLog("WARNING : register not tested nor used");
	    }
	    else
	    {
		    String answer = port.handleMessage(msg, true, mdmCfg.timeOut.fromHayes, true);
			if (answer == null)
			{
				msg = res.getString("Warning_Reset_mode");
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, msg,
					getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null,			//do not use a custom Icon
					valButton,	//the titles of buttons
					valButton[0]); //default button title
			}
	    }
    }
    // With autoClosePort false the port stays open for the caller, including when this call opened
    // it.
    if (autoClosePort)
	{
    	MainFrame.writeInLog("Close the port '" + port.name + "'");
    	try
    	{
			port.port.close();
		}
		catch(IOException e)
		{
			MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
		}
		MainFrame.buildConnectInfo();
	}
	return true;
}

/* (non-Javadoc)
 * @see modems.MtcModemInterface#init(java.io.File)
 */
public boolean init(File mdmFile)
{
	// MainFrame.parser is shared, so its content handler and error handler are replaced before
	// each parse. This object acts as the error handler.
	ParseB433MCSmartConfig myParseB433MCSmartConfig = new ParseB433MCSmartConfig(this);
	MainFrame.parser.setContentHandler(myParseB433MCSmartConfig);
	MainFrame.parser.setErrorHandler(this);
	FileReader frModem = null;
	try
	{
		frModem = new FileReader(mdmFile.getAbsolutePath());
	}
	catch (FileNotFoundException e)
	{
		MainFrame.writeInLog("error creating FileReader");
		return false;
	}
	InputSource isModem = new InputSource(frModem);
	try
	{
		MainFrame.parser.parse(isModem);
	}
	catch (IOException e)
	{
		MainFrame.writeInLog("IO error in parse : " + e.getMessage());
		return false;
	}
	catch (SAXException e)
	{
		String str = res.getString("SAX_error_in1") +
			e.getMessage() +
			res.getString("_so_exit");
		String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
		JOptionPane.showOptionDialog(null, str,
		res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
			null,			//do not use a custom Icon
			valButton,	//the titles of buttons
			valButton[0]); //default button title
		// A malformed configuration ends the program with status 3 after the dialog, whereas an
		// I/O error only returns false.
		System.exit(3);
	}
	// With no port given, a 'COM' port is created that shares this modem's StringWithKey objects
	// and value arrays by reference. A later setValue on either side is therefore seen by both.
	if (port == null)
	{
		this.port = new MtcPort("COM");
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
 * Puts the modem in Hayes mode, sends the reset command and waits for the modem to restart.
 * @return boolean
 */
public boolean setModemReset()
{
	// wait needs the monitor of this object, hence the synchronized block. The wait releases that
	// monitor, so other code synchronized on this object can run during the delay.
	synchronized(this)
	{
		ConfigModem mdmCfg = MainFrame.data.modemArray[this.getPosInConfig()];
		int iTimeOutHayes = mdmCfg.timeOut.hayes;
		String szHayesCmd = mdmCfg.command.toHayesMessage;
		String szResetModem = mdmCfg.command.resetModemMessage;
		
		// Both steps use the hayes timeout. If entering Hayes mode fails, no reset is sent.
		if (!port.setSpecificRegister(true, szHayesCmd, false, iTimeOutHayes, true, false))
		{
			return false;
		}
		if (!port.setSpecificRegister(false, szResetModem, true, iTimeOutHayes, true, true))
		{
			return false;
		}
		int iWaitReset = mdmCfg.timeOut.fromHayes;
		try
		{
			// Object.wait takes milliseconds; the fromHayes timeout serves as the delay for the
			// modem to restart. A notify on this object or an interrupt ends the wait early, and
			// the method still returns true.
			this.wait(iWaitReset);
		}
		catch(InterruptedException e)
		{
			
		}
		catch(IllegalMonitorStateException e)
		{
			
		}
		return true;
	}
}

/**
 * Copies the stop bits and flow control read from the modem to the local port, after checking that
 * each value is in the port's allowed list. A value that is not allowed ends the program with
 * status 9. Bit rate, data bits and parity are not copied here.
 */
public void updateInitSerialData()
{
	int pos = MainFrame.FindValue(stopBitsDefault.getValue(), getPort().stopBitsValues);
	if (pos == -1)
	{
		String str = res.getString("The_stop_bits_value_") +
			stopBitsDefault.getValue() +
			res.getString("_got_in_the1") + 
			res.getString("is_not_allowed_on") +
			getPort().name + res.getString("_so_exit");
		String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
		JOptionPane.showOptionDialog(null, str,
			res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
			null,			//do not use a custom Icon
			valButton,	//the titles of buttons
			valButton[0]); //default button title
		System.exit(9);
	}
	else
	{
		getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());
	}
	
	pos = MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues);
	if (pos == -1)
	{
		String str = res.getString("The_flow_control") +
			flowControlDefault.getValue() +
			res.getString("_got_in_the1") + 
			res.getString("is_not_allowed_on") +
			getPort().name + res.getString("_so_exit");
		String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
		JOptionPane.showOptionDialog(null, str,
			res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
			null,			//do not use a custom Icon
			valButton,	//the titles of buttons
			valButton[0]); //default button title
		System.exit(9);
	}
	else
	{
		getPort().flowControlDefault.setValue(flowControlDefault.getValue());
	}

	// Applies the copied settings to the serial line.
	getPort().updateSerialPort();
}

/**
 * gets the data file name
 */
public String getFileName()
{
	return fileName;
}

/**
 * sets the data file name
 */
public void setFileName(String newFileName)
{
	fileName = newFileName;
}

/**
 * gets the port used to communicate with this modem
 */
public MtcPort getPort()
{
	return port;
}

/**
 * sets the port used to communicate with this modem
 */
public void setPort(MtcPort newPort)
{
	port = newPort;
}

/**
 * gets the modem configuration position in the modems configuration list
 **/
public int getPosInConfig()
{
	return posInConfig;
}

/**
 * sets the modem configuration position in the modems configuration list
 **/
public void setPosInConfig(int newPosInConfig)
{
	posInConfig = newPosInConfig;
}

/**
 * gets the modem's type
 */
public String getType()
{
	return type.getValue();
}

/**
 * sets the modem's type
 */
public void setType(String newType)
{
	type.setValue(newType);
}

/**
 * gets the bit rate field's key in MainFrame.data.modemArray[getPosInConfig].officialLabel list.
 */
public String getBitRateKey()
{
	return bitRateDefault.getKey();
}

/**
 * gets the data bits field's key in MainFrame.data.modemArray[getPosInConfig].officialLabel list.
 */
public String getDataBitsKey()
{
	return dataBitsDefault.getKey();
}

/**
 * gets the stop bits field's key in MainFrame.data.modemArray[getPosInConfig].officialLabel list.
 */
public String getStopBitsKey()
{
	return stopBitsDefault.getKey();
}
/**
 * gets the parity field's key in MainFrame.data.modemArray[getPosInConfig].officialLabel list.
 */
public String getParityKey()
{
	return parityDefault.getKey();
}

/**
 * gets the flow control field's key in MainFrame.data.modemArray[getPosInConfig].officialLabel list.
 */
public String getFlowControlKey()
{
	return flowControlDefault.getKey();
}

/**
 * gets the possible operating modes when the modem is in peer to peer,
 * the first item being the current mode if it is one of them
 */
public String[] getPeerOperatingModes()
{
	// Slot 0 holds the current mode when it appears in the list, and stays null otherwise; slots
	// 1..n copy the list. Example: modes ['A', 'B'] with current mode 'B' give ['B', 'A', 'B'].
	// Every entry must be non-null, as defaultInit leaves them, because equals is called on each.
	String[] tab = new String[peerOperatingModes.length + 1];
	for (int i=1; i<tab.length; i++)
	{
		tab[i] = peerOperatingModes[i-1];
		if (tab[i].equals(this.operatingModeDefault.getValue()))
		{
			tab[0] = tab[i];
		}
	}
	return tab;
}

/**
 * gets the possible operating modes when the modem is a part of a network, or point to multipoint,
 * the first item being the current mode if it is one of them
 */
public String[] getNetworkOperatingModes()
{
	// Same layout as getPeerOperatingModes, built from networkOperatingModes.
	String[] tab = new String[networkOperatingModes.length + 1];
	for (int i=1; i<tab.length; i++)
	{
		tab[i] = networkOperatingModes[i-1];
		if (tab[i].equals(this.operatingModeDefault.getValue()))
		{
			tab[0] = tab[i];
		}
	}
	return tab;
}

/**
 * reads a string of ';' separated values and returns an array of int,
 * one value per channel (0 when the value can not be read)
 */
public int[] getScanning(String scannedString)
{
	String tmpStr = scannedString;
	String valeur;
	int nb = -1;
	// Fills exactly radioChannelMax slots, so radioChannelMax must be a non-negative number.
	// Example with max 3: '12;x;5;' gives [12, 0, 5]. Once no ';' is left, the last field has
	// been read and the remaining slots stay 0: '7' with max 3 gives [7, 0, 0].
	int max = Integer.parseInt(radioChannelMax);
	int[] tab = new int[max];
	for (int i=0; i<max; i++)
	{
		nb = tmpStr.indexOf(";");
		if (nb == -1)
		{
			valeur = tmpStr;
		}
		else
		{
			valeur = tmpStr.substring(0, nb);
		}
		try
		{
			// Any parse failure, including an empty field, stores 0 for that channel.
			tab[i] = Integer.parseInt(valeur);
		}
		catch(Exception e)
		{
			MainFrame.writeInLog("B433MCSmart::getScanning - can not read answer");
			tab[i] = 0;
		}
		if (nb == -1)
		{
			break;
		}
		tmpStr = tmpStr.substring(nb + 1); //the last ';' character is not kept : tmpStr = "" for the last loop...
	}
	return tab;
}

/**
 * gets the Hayes command or register, used to communicate with the modem in Hayes mode
 */
public String getHayesCommand()
{
	ConfigModem modemCfg = MainFrame.data.modemArray[this.getPosInConfig()];
	String resu = modemCfg.command.toHayesMessage;
	// The register form is used only when no Hayes message is configured.
	if (resu.equals(""))
	{
		resu = modemCfg.command.toHayesRegister;
	}
	return resu;
}

/**
 * Allows us to know if that modem is configured in a server mode.
 */
public boolean isServer()
{
	// Case-insensitive substring match on the real operating mode value. The same rule applies to
	// isClient, isMaster and isSlave, so one mode name can satisfy several of them.
	String resu = this.operatingModeDefault.getValue();
	return resu.toLowerCase().indexOf("server") != -1;
}

/**
 * Allows us to know if that modem is configured in a client mode.
 */
public boolean isClient()
{
	String resu = this.operatingModeDefault.getValue();
	return resu.toLowerCase().indexOf("client") != -1;
}

/**
 * Allows us to know if a header must be added to the message (never for this modem).
 */
public boolean shallAddHeader()
{
	return false;
}

/**
 * Allows us to know if that modem is configured in a master mode.
 */
public boolean isMaster()
{
	String resu = this.operatingModeDefault.getValue();
	return resu.toLowerCase().indexOf("master") != -1;
}

/**
 * Allows us to know if that modem is configured in a slave mode.
 */
public boolean isSlave()
{
	String resu = this.operatingModeDefault.getValue();
	return resu.toLowerCase().indexOf("slave") != -1;
}

/**
 * Allows us to know if that modem is configured in a addressed mode.
 * Returns -1 if this modem is not in the addressed mode,... else returns the client id.
 */
public int isAddressed()
{
	// -1 covers two cases: a mode without 'addressed', and a client id that is not a number.
	String resu = this.operatingModeDefault.getValue();
	int clientId = -1;	//this default value is return if no correct value is found
	if (resu.toLowerCase().indexOf("addressed") != -1)
	{
		try
		{
			clientId = Integer.parseInt(this.clientIdDefault.getValue());
		}
		catch(Exception e)
		{
			MainFrame.writeInLog("Can not return int from string '" + this.clientIdDefault.getValue() + "'");
			clientId = -1;
		}
	}
	return clientId;
}

/**
 * gets the number of channels available for that modem
 */
public int getNbChannel()
{
	// Returns 0 when radioChannelMax is not a number.
	int resu = 0;
	try
	{
		resu = Integer.parseInt(this.radioChannelMax);
	}
	catch(Exception e)
	{
		MainFrame.writeInLog("Can not convert '" + this.radioChannelMax + "' into an integer");
	}
	return resu;
}

public StringWithKey getCurrentMode()
{
	return this.operatingModeDefault;
}

public StringWithKey getCurrentChannel()
{
	return this.radioChannelDefault;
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
	return this.networkNumberDefault;
}

public int getMaxNetworkId()
{
	int resu;
	try
	{
		// [1] is the maximum. Returns -1 when it is not a number.
		resu = Integer.parseInt(this.networkNumberValues[1]);
	}
	catch(Exception e)
	{
		resu = -1;
	}
	return resu;
}

/**
 * not handled by this modem, always -1
 */
public int getMaxClientId()
{
	return -1;
}

public int getMaxAddressedId()
{
	int resu;
	try
	{
		// [1] of clientIdValues is the maximum. Returns -1 when it is not a number.
		resu = Integer.parseInt(this.clientIdValues[1]);
	}
	catch(Exception e)
	{
		resu = -1;
	}
	return resu;
}

public int getMaxClientCount()
{
	return -1;
}

public String getClientIdKey()
{
	return this.clientIdDefault.getKey();
}

public String getPeerDefaultMode()
{
	return this.peerOperatingDefault;
}

public String getNetworkDefaultMode()
{
	return this.networkOperatingDefault;
}

/**
 * allows us to return the character to designate the network mode
 */
public String getNetworkChar()
{
	return MainFrame.data.modemArray[this.getPosInConfig()].command.networkMark;
}

/**
 * allows us to return the character to designate a destination
 */
public int getDefaultDest()
{
	return 0;
}

/**
 * gets current client id
 */
public String getClientId()
{
	return this.clientIdDefault.getValue();
}

/**
 * gets client id from a frame (not handled by this modem, returns -1)
 */
public int getClientIdFromMsg(String newMsg)
{
	return -1;
}

/**
 * allows us to know how many clients are connected to the master
 * (not handled by this modem, returns null)
 */
public String getClientQuantity()
{
	return null;
}

/**
 * allows us to get a table containing the address of the data to reset on the master
 * for data saving on data acquisition mode
 */
public ConfigAcquisition[] getDataMasterToResetForAcquisition()
{
	return null;
}

/**
 * allows us to get a table containing the address of the data to reset on the slave
 * for data saving on data acquisition mode
 */
public ConfigAcquisition[] getDataSlaveToResetForAcquisition()
{
	return null;
}

/**
 * allows us to get a table containing the address of the data to copy from the master
 * on data acquisition mode
 */
public String[] getMasterDataToCopyForAcquisition()
{
	return null;
}

/**
 * allows us to get a table containing the address of the data to copy from the server
 * on data acquisition mode
 */
public String[] getServerDataToCopyForAcquisition()
{
	return this.dataToCopyFromServerForAcquisition;
}

/**
 * allows us to get a table containing the data to reset on a client
 * on data acquisition mode
 */
public ConfigAcquisition[] getDataClientToResetForAcquisition()
{
	return this.dataClientToResetForAcquisition;
}

/**
 * allows us to get a table containing the data to reset on the server
 * on data acquisition mode
 */
public ConfigAcquisition[] getDataServerToResetForAcquisition()
{
	return this.dataServerToResetForAcquisition;
}

/**
 * initializes all the fields composed of bytes (xxx.8)
 */
public void updateByteFields()
{
	// Every entry holds a '.', which getDotAddresses guarantees. The text before the dot is the
	// register address and the text after it is the mask.
	String[] tmpTab = this.getDotAddresses();
	for (int i=0; i < tmpTab.length; i++)
	{
		String dotAddr = tmpTab[i];
		int pos = dotAddr.indexOf(".");
		String addr = dotAddr.substring(0, pos);
		// In this class getValueFromAddress and getCodedValueFromAddress return null, so both
		// parses fail and each entry is logged and skipped. Work is only done here where those
		// lookups return numbers.
		String val = this.getValueFromAddress(addr);
		int value = 0;
		try
		{
			// When the real value is not a number, the coded value from getCodedValueFromAddress
			// is tried. Only when both fail is the entry skipped.
			value = Integer.parseInt(val);
		}
		catch(Exception e)
		{
			String codVal = this.getCodedValueFromAddress(addr, val);
			try
			{
				value = Integer.parseInt(codVal);
			}
			catch(Exception ex)
			{
				MainFrame.writeInLog("Can not find a real or a coded value");
				continue;
			}
		}
		// The part after the dot is a decimal bit mask. Example: '100.12' with a register value of
		// 13 gives 13 & 12 = 12. The loop then halves the mask and the value while the mask is
		// even (mask 12→6→3, value 12→6→3), so the field reads 3. The mask must be non-zero,
		// because 0 stays even and the loop would never end.
		int mask = Integer.parseInt(dotAddr.substring(pos + 1));
		int modifiedValue = value & mask;
		// shift the masked value down to the mask's lowest set bit
		while((mask % 2) == 0)
		{
			mask /= 2;
			modifiedValue = modifiedValue / 2;
		}
		
		String[] tabCod = this.getCodedValuesFromAddress(dotAddr);
		String[] tabReal = this.getRealValuesFromAddress(dotAddr);
		// With a real-values table, the extracted number is looked up in the parallel coded table
		// and replaced by the real value at the same index. An unmatched number, or a field
		// without a table, is stored as the bare number.
		if (tabReal != null)
		{
			int index = MainFrame.FindValue("" + modifiedValue, tabCod);
			if (index != -1)
			{
				this.setValueFromAddress(dotAddr, tabReal[index]);
			}
			else
			{
				this.setValueFromAddress(dotAddr, "" + modifiedValue);
			}
		}
		else
		{
			this.setValueFromAddress(dotAddr, "" + modifiedValue);
		}
	}
}

/**
 * Returns array containing address with '.' such as '100.7'
 */
public String[] getDotAddresses()
{
	// Only the bit rate address is checked for a '.', so the result has zero or one entry. The
	// copy trims the 100-slot buffer to the count found.
	String[] addressesTab = new String[100];
	int i = 0;
	int pos;
	pos = this.bitRateAddress.indexOf(".");
	if (pos != -1)
	{
		addressesTab[i] = this.bitRateAddress;
		i++;
	}
	String[] tmpTab = new String[i];
	for (int j=0; j<i; j++)
	{
		tmpTab[j] = addressesTab[j];
	}
	return tmpTab;
}

/**
 * returns the real value of a field from its address
 */
public String getValueFromAddress(String address)
{
	return null;
}

/**
 * returns the coded value of a field from its address,
 * used when the value does not fit the one in array, but where a conversion
 * is possible with the one in array.
 */
public String getCodedValueFromAddress(String address, String value)
{
	return null;
}

/**
 * returns the real values array of a field from its address
 */
public String[] getRealValuesFromAddress(String address)
{
	return null;
}

/**
 * returns the coded values array of a field from its address
 */
public String[] getCodedValuesFromAddress(String address)
{
	return null;
}

/**
 * sets a field's real value in the modem, from the address of the field
 */
public void setValueFromAddress(String address, String value)
{
	//nothing to do
}

/**
 * creates a modem window corresponding to that type for the wanted modem
 */
public void createModemWindow(MainFrame mainFrame, String winTitle, boolean putInTreeMenu)
{
	ConfigModem modemCfg = MainFrame.data.modemArray[this.getPosInConfig()];
	B433MCSmartWindow win = new B433MCSmartWindow(mainFrame,
		mainFrame.windowDesk, winTitle, modemCfg.icon,
		this);
	win.shallBePutInTree = putInTreeMenu;
	win.setVisible(true);
	int x = modemCfg.coord_X;
	int y = modemCfg.coord_Y;
	int h = modemCfg.height;
	int w = modemCfg.width;
	// Height and width both 0 in the modem entry means it has no stored geometry, so the global
	// modem window position and size are used.
	if ((h == 0) && (w == 0))
	{
		x = MainFrame.data.modemWndX;
		y = MainFrame.data.modemWndY;
		h = MainFrame.data.modemWndHeight;
		w = MainFrame.data.modemWndWidth;
	}
	String bck = modemCfg.backgroundColor;
	// An empty colour falls back to the global modem colour.
	if (bck.equals(""))
	{
		bck = MainFrame.data.colorModemBackground;
	}
	String fore = modemCfg.foregroundColor;
	if (fore.equals(""))
	{
		fore = MainFrame.data.colorModemForeground;
	}
	// y is shifted down by the desktop toolbar height.
	win.init(
		x, y + MainFrame.data.desktopToolBarHeight, h, w,
		MainFrame.toColor(bck, "win.3d.backgroundColor"),
		MainFrame.toColor(fore, "win.3d.lightColor"));
	mainFrame.windowDesk.add(win, new Integer(1));
	mainFrame.putInWindowList(win);
}

/**
 * returns a string from a key
 */
public String getDataFromKeyword(String key)
{
	// Keys are compared in this fixed order and the first match wins, so two fields configured
	// with the same key always resolve to the earlier one. An unknown key is logged and returns
	// null.
	if (key.equals(bitRateDefault.getKey()))
	{
		return this.bitRateDefault.getValue();
	}
	else if (key.equals(clientIdDefault.getKey()))
	{
		return this.clientIdDefault.getValue();
	}
	else if (key.equals(dataBitsDefault.getKey()))
	{
		return this.dataBitsDefault.getValue();
	}
	else if (key.equals(durationCarrierDefault.getKey()))
	{
		return this.durationCarrierDefault.getValue();
	}
	else if (key.equals(fillingRateDefault.getKey()))
	{
		return this.fillingRateDefault.getValue();
	}
	else if (key.equals(flowControlDefault.getKey()))
	{
		return this.flowControlDefault.getValue();
	}
	else if (key.equals(frequencyDefault.getKey()))
	{
		return this.frequencyDefault.getValue();
	}
	else if (key.equals(iterationNumberDefault.getKey()))
	{
		return this.iterationNumberDefault.getValue();
	}
	else if (key.equals(networkNumberDefault.getKey()))
	{
		return this.networkNumberDefault.getValue();
	}
	else if (key.equals(operatingModeDefault.getKey()))
	{
		return this.operatingModeDefault.getValue();
	}
	else if (key.equals(parityDefault.getKey()))
	{
		return this.parityDefault.getValue();
	}
	else if (key.equals(radioChannelDefault.getKey()))
	{
		return this.radioChannelDefault.getValue();
	}
	else if (key.equals(radioChannel2Default.getKey()))
	{
		return this.radioChannel2Default.getValue();
	}
	else if (key.equals(serialNumber.getKey()))
	{
		return this.serialNumber.getValue();
	}
	else if (key.equals(stopBitsDefault.getKey()))
	{
		return this.stopBitsDefault.getValue();
	}
	else if (key.equals(timeOutOnSerialDefault.getKey()))
	{
		return this.timeOutOnSerialDefault.getValue();
	}
	else if (key.equals(type.getKey()))
	{
		return this.type.getValue();
	}
	else if (key.equals(version.getKey()))
	{
		return this.version.getValue();
	}
	else
	{
		MainFrame.writeInLog("B433MCSmart::getDataFromKeyword - key '" + key + "' not found in B433MCSmart modem");
		return null;
	}
}

/**
 * sets a string from a key
 */
public void setDataFromKeyword(String key, String data)
{
	// Same key order as getDataFromKeyword. An unknown key is only logged, and nothing is stored.
	if (key.equals(bitRateDefault.getKey()))
	{
		this.bitRateDefault.setValue(data);
	}
	else if (key.equals(clientIdDefault.getKey()))
	{
		this.clientIdDefault.setValue(data);
	}
	else if (key.equals(dataBitsDefault.getKey()))
	{
		this.dataBitsDefault.setValue(data);
	}
	else if (key.equals(durationCarrierDefault.getKey()))
	{
		this.durationCarrierDefault.setValue(data);
	}
	else if (key.equals(fillingRateDefault.getKey()))
	{
		this.fillingRateDefault.setValue(data);
	}
	else if (key.equals(flowControlDefault.getKey()))
	{
		this.flowControlDefault.setValue(data);
	}
	else if (key.equals(frequencyDefault.getKey()))
	{
		this.frequencyDefault.setValue(data);
	}
	else if (key.equals(iterationNumberDefault.getKey()))
	{
		this.iterationNumberDefault.setValue(data);
	}
	else if (key.equals(networkNumberDefault.getKey()))
	{
		this.networkNumberDefault.setValue(data);
	}
	else if (key.equals(operatingModeDefault.getKey()))
	{
		this.operatingModeDefault.setValue(data);
	}
	else if (key.equals(parityDefault.getKey()))
	{
		this.parityDefault.setValue(data);
	}
	else if (key.equals(radioChannelDefault.getKey()))
	{
		this.radioChannelDefault.setValue(data);
	}
	else if (key.equals(radioChannel2Default.getKey()))
	{
		this.radioChannel2Default.setValue(data);
	}
	else if (key.equals(serialNumber.getKey()))
	{
		this.serialNumber.setValue(data);
	}
	else if (key.equals(stopBitsDefault.getKey()))
	{
		this.stopBitsDefault.setValue(data);
	}
	else if (key.equals(timeOutOnSerialDefault.getKey()))
	{
		this.timeOutOnSerialDefault.setValue(data);
	}
	else if (key.equals(type.getKey()))
	{
		this.type.setValue(data);
	}
	else if (key.equals(version.getKey()))
	{
		this.version.setValue(data);
	}
	else
	{
		MainFrame.writeInLog("B433MCSmart::setDataFromKeyword - key '" + key + "' not found in B433MCSmart modem");
	}
}

/**
 * returns an array of values (i.e min max) from a key
 */
public String[] getValuesFromKeyword(String key)
{
	// Enumerated fields return their real-values table. Numeric fields return their [min, max]
	// pair.
	if (key.equals(bitRateDefault.getKey()))
	{
		return this.bitRateRealValues;
	}
	else if (key.equals(clientIdDefault.getKey()))
	{
		return this.clientIdValues;
	}
	else if (key.equals(dataBitsDefault.getKey()))
	{
		return this.dataBitsRealValues;
	}
	else if (key.equals(durationCarrierDefault.getKey()))
	{
		return this.durationCarrierValues;
	}
	else if (key.equals(fillingRateDefault.getKey()))
	{
		return this.fillingRateValues;
	}
	else if (key.equals(flowControlDefault.getKey()))
	{
		return this.flowControlRealValues;
	}
	else if (key.equals(iterationNumberDefault.getKey()))
	{
		return this.iterationNumberValues;
	}
	else if (key.equals(networkNumberDefault.getKey()))
	{
		return this.networkNumberValues;
	}
	else if (key.equals(operatingModeDefault.getKey()))
	{
		return this.operatingModeRealValues;
	}
	else if (key.equals(parityDefault.getKey()))
	{
		return this.parityRealValues;
	}
	else if (key.equals(radioChannelDefault.getKey()))
	{
		// Lists channels 0 to radioChannelMax - 1; for example, max 3 gives ['0', '1', '2']. A
		// non-numeric max throws NumberFormatException.
		int nb = Integer.parseInt(this.radioChannelMax);
		String[] tab = new String[nb];
		for (int i=0; i<nb; i++)
		{
			tab[i] = Integer.toString(i);
		}
		return tab;
	}
	else if (key.equals(radioChannel2Default.getKey()))
	{
		int nb = Integer.parseInt(this.radioChannel2Max);
		String[] tab = new String[nb];
		for (int i=0; i<nb; i++)
		{
			tab[i] = Integer.toString(i);
		}
		return tab;
	}
	else if (key.equals(serialNumber.getKey()))
	{
		MainFrame.writeInLog("B433MCSmart::getValuesFromKeyword shall not ask for " + key);
		return null;
	}
	else if (key.equals(stopBitsDefault.getKey()))
	{
		return this.stopBitsRealValues;
	}
	else if (key.equals(timeOutOnSerialDefault.getKey()))
	{
		MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
		return null;
	}
	else if (key.equals(type.getKey()))
	{
		MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
		return null;
	}
	else if (key.equals(version.getKey()))
	{
		MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
		return null;
	}
	else
	{
		MainFrame.writeInLog("B433MCSmart::getValuesFromKeyword - key '" + key + "' not found in B433MCSmart modem");
		return null;
	}
}

/**
 * returns an array of coded values from a key
 */
public String[] getCodedValuesFromKeyword(String key)
{
	// Only enumerated fields have coded values. Numeric fields return null.
	if (key.equals(bitRateDefault.getKey()))
	{
		return this.bitRateCodedValues;
	}
	else if (key.equals(clientIdDefault.getKey()))
	{
		return null;
	}
	else if (key.equals(dataBitsDefault.getKey()))
	{
		return this.dataBitsCodedValues;
	}
	else if (key.equals(durationCarrierDefault.getKey()))
	{
		return null;
	}
	else if (key.equals(fillingRateDefault.getKey()))
	{
		return null;
	}
	else if (key.equals(flowControlDefault.getKey()))
	{
		return this.flowControlCodedValues;
	}
	else if (key.equals(iterationNumberDefault.getKey()))
	{
		return null;
	}
	else if (key.equals(networkNumberDefault.getKey()))
	{
		return null;
	}
	else if (key.equals(operatingModeDefault.getKey()))
	{
		return this.operatingModeCodedValues;
	}
	else if (key.equals(parityDefault.getKey()))
	{
		return this.parityCodedValues;
	}
	else if (key.equals(radioChannelDefault.getKey()))
	{
		return null;
	}
	else if (key.equals(radioChannel2Default.getKey()))
	{
		return null;
	}
	else if (key.equals(serialNumber.getKey()))
	{
		MainFrame.writeInLog("B433MCSmart::getValuesFromKeyword shall not ask for " + key);
		return null;
	}
	else if (key.equals(stopBitsDefault.getKey()))
	{
		return this.stopBitsCodedValues;
	}
	else if (key.equals(timeOutOnSerialDefault.getKey()))
	{
		MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
		return null;
	}
	else if (key.equals(type.getKey()))
	{
		MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
		return null;
	}
	else if (key.equals(version.getKey()))
	{
		MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
		return null;
	}
	else
	{
		MainFrame.writeInLog("B433MCSmart::getCodedValuesFromKeyword - key '" + key + "' not found in B433MCSmart modem");
		return null;
	}
}

/**
 * gets the register's address from the field's key
 */
public String getAddressFromKeyword(String key)
{
	if (key.equals(bitRateDefault.getKey()))
	{
		return this.bitRateAddress;
	}
	else if (key.equals(clientIdDefault.getKey()))
	{
		return this.clientIdAddress;
	}
	else if (key.equals(dataBitsDefault.getKey()))
	{
		return this.dataBitsAddress;
	}
	else if (key.equals(durationCarrierDefault.getKey()))
	{
		return this.durationCarrierAddress;
	}
	else if (key.equals(fillingRateDefault.getKey()))
	{
		return this.fillingRateAddress;
	}
	else if (key.equals(flowControlDefault.getKey()))
	{
		return this.flowControlAddress;
	}
	else if (key.equals(iterationNumberDefault.getKey()))
	{
		return this.iterationNumberAddress;
	}
	else if (key.equals(networkNumberDefault.getKey()))
	{
		return this.networkNumberAddress;
	}
	else if (key.equals(operatingModeDefault.getKey()))
	{
		return this.operatingModeAddress;
	}
	else if (key.equals(parityDefault.getKey()))
	{
		return this.parityAddress;
	}
	else if (key.equals(radioChannelDefault.getKey()))
	{
		return this.radioChannelAddress;
	}
	else if (key.equals(radioChannel2Default.getKey()))
	{
		return this.radioChannel2Address;
	}
	else if (key.equals(serialNumber.getKey()))
	{
		MainFrame.writeInLog("serial_number address shall never been asked");
		return null;
	}
	else if (key.equals(stopBitsDefault.getKey()))
	{
		return this.stopBitsAddress;
	}
	else if (key.equals(timeOutOnSerialDefault.getKey()))
	{
		return this.timeOutOnSerialAddress;
	}
	else if (key.equals(type.getKey()))
	{
		MainFrame.writeInLog("type address shall never be asked");
		return null;
	}
	else if (key.equals(version.getKey()))
	{
		MainFrame.writeInLog("version address shall never be asked");
		return null;
	}
	else
	{
		MainFrame.writeInLog("B433MCSmart::getAddressFromKeyword - key '" + key + "' not found in B433MCSmart modem");
		return null;
	}
}

/**
 * gets coded value from a real value and the field's key
 */
public String getCodedFromKeyword(String key, String val)
{
	// Converts a real value to the coded form sent to the modem, through the parallel arrays. null
	// means either a field sent as is or an unknown real value; setPeerDefaultConfig then sends
	// the real value.
	if (key.equals(bitRateDefault.getKey()))
	{
		int index = MainFrame.FindValue(val, this.bitRateRealValues);
		if (index != -1)
		{
			return this.bitRateCodedValues[index];
		}
		else
		{
			MainFrame.writeInLog("keyword '" + key + "' : real value '" + val + "' not found");
			return null;
		}
	}
	else if (key.equals(clientIdDefault.getKey()))
	{
		return null;
	}
	else if (key.equals(dataBitsDefault.getKey()))
	{
		int index = MainFrame.FindValue(val, this.dataBitsRealValues);
		if (index != -1)
		{
			return this.dataBitsCodedValues[index];
		}
		else
		{
			MainFrame.writeInLog("keyword '" + key + "' : real value '" + val + "' not found");
			return null;
		}
	}
	else if (key.equals(durationCarrierDefault.getKey()))
	{
		return null;
	}
	else if (key.equals(fillingRateDefault.getKey()))
	{
		return null;
	}
	else if (key.equals(flowControlDefault.getKey()))
	{
		int index = MainFrame.FindValue(val, this.flowControlRealValues);
		if (index != -1)
		{
			return this.flowControlCodedValues[index];
		}
		else
		{
			MainFrame.writeInLog("keyword '" + key + "' : real value '" + val + "' not found");
			return null;
		}
	}
	else if (key.equals(frequencyDefault.getKey()))
	{
		return null;
	}
	else if (key.equals(iterationNumberDefault.getKey()))
	{
		return null;
	}
	else if (key.equals(networkNumberDefault.getKey()))
	{
		return null;
	}
	else if (key.equals(operatingModeDefault.getKey()))
	{
		int index = MainFrame.FindValue(val, this.operatingModeRealValues);
		if (index != -1)
		{
			return this.operatingModeCodedValues[index];
		}
		else
		{
			MainFrame.writeInLog("keyword '" + key + "' : real value '" + val + "' not found");
			return null;
		}
	}
	else if (key.equals(parityDefault.getKey()))
	{
		int index = MainFrame.FindValue(val, this.parityRealValues);
		if (index != -1)
		{
			return this.parityCodedValues[index];
		}
		else
		{
			MainFrame.writeInLog("keyword '" + key + "' : real value '" + val + "' not found");
			return null;
		}
	}
	else if (key.equals(radioChannelDefault.getKey()))
	{
		return null;
	}
	else if (key.equals(radioChannel2Default.getKey()))
	{
		return null;
	}
	else if (key.equals(serialNumber.getKey()))
	{
		return null;
	}
	else if (key.equals(stopBitsDefault.getKey()))
	{
		int index = MainFrame.FindValue(val, this.stopBitsRealValues);
		if (index != -1)
		{
			return this.stopBitsCodedValues[index];
		}
		else
		{
			MainFrame.writeInLog("keyword '" + key + "' : real value '" + val + "' not found");
			return null;
		}
	}
	else if (key.equals(timeOutOnSerialDefault.getKey()))
	{
		return null;
	}
	else if (key.equals(type.getKey()))
	{
		return null;
	}
	else if (key.equals(version.getKey()))
	{
		return null;
	}
	else
	{
		MainFrame.writeInLog("B433MCSmart::getCodedFromKeyword - key '" + key + "' not found in B433MCSmart modem");
		return null;
	}
}

/**
 * returns whether the string is a valid one for the corresponding field (false if the key could not be found)
 */
public boolean checkValueFromKeyword(String key, String val)
{
	// val is parsed before the key is looked up, so a non-numeric val throws NumberFormatException
	// even for keys this method does not handle. All ranges include both ends, and the radio
	// channels use 0 as their minimum.
	int value = Integer.parseInt(val);
	int min = 0;
	int max = 0;
	
	if (key.equals(clientIdDefault.getKey()))
	{
		min = Integer.parseInt(this.clientIdValues[0]);
		max = Integer.parseInt(this.clientIdValues[1]);
		return ((value >= min) && (value <= max));
	}
	else if (key.equals(durationCarrierDefault.getKey()))
	{
		min = Integer.parseInt(this.durationCarrierValues[0]);
		max = Integer.parseInt(this.durationCarrierValues[1]);
		return ((value >= min) && (value <= max));
	}
	else if (key.equals(fillingRateDefault.getKey()))
	{
		min = Integer.parseInt(this.fillingRateValues[0]);
		max = Integer.parseInt(this.fillingRateValues[1]);
		return ((value >= min) && (value <= max));
	}
	else if (key.equals(iterationNumberDefault.getKey()))
	{
		min = Integer.parseInt(this.iterationNumberValues[0]);
		max = Integer.parseInt(this.iterationNumberValues[1]);
		return ((value >= min) && (value <= max));
	}
	else if (key.equals(networkNumberDefault.getKey()))
	{
		min = Integer.parseInt(this.networkNumberValues[0]);
		max = Integer.parseInt(this.networkNumberValues[1]);
		return ((value >= min) && (value <= max));
	}
	else if (key.equals(radioChannelDefault.getKey()))
	{
		min = 0;
		max = Integer.parseInt(this.radioChannelMax);
		return ((value >= min) && (value < max));
	}
	else if (key.equals(radioChannel2Default.getKey()))
	{
		min = 0;
		max = Integer.parseInt(this.radioChannel2Max);
		return ((value >= min) && (value < max));
	}
	else if (key.equals(timeOutOnSerialDefault.getKey()))
	{
		min = Integer.parseInt(this.timeOutOnSerialValues[0]);
		max = Integer.parseInt(this.timeOutOnSerialValues[1]);
		return ((value >= min) && (value <= max));
	}
	else
	{
		MainFrame.writeInLog("B433MCSmart::checkValueFromKeyword does not handle '" + key + "' data : can not check the value");
		return false;
	}
}

/**
 * returns the corresponding min field (0 if the key could not be found)
 */
public int getMinFromKeyword(String key)
{
	if (key.equals(clientIdDefault.getKey()))
	{
		return Integer.parseInt(this.clientIdValues[0]);
	}
	else if (key.equals(durationCarrierDefault.getKey()))
	{
		return Integer.parseInt(this.durationCarrierValues[0]);
	}
	else if (key.equals(fillingRateDefault.getKey()))
	{
		return Integer.parseInt(this.fillingRateValues[0]);
	}
	else if (key.equals(iterationNumberDefault.getKey()))
	{
		return Integer.parseInt(this.iterationNumberValues[0]);
	}
	else if (key.equals(networkNumberDefault.getKey()))
	{
		return Integer.parseInt(this.networkNumberValues[0]);
	}
	else if (key.equals(radioChannelDefault.getKey()))
	{
		return 0;
	}
	else if (key.equals(radioChannel2Default.getKey()))
	{
		return 0;
	}
	else if (key.equals(timeOutOnSerialDefault.getKey()))
	{
		return Integer.parseInt(this.timeOutOnSerialValues[0]);
	}
	else
	{
		MainFrame.writeInLog("B433MCSmart::getMinFromKeyword does not handle '" + key + "' data : can not return the min");
		return 0;
	}
}

/**
 * returns the corresponding max field (0 if the key could not be found)
 */
public int getMaxFromKeyword(String key)
{
	if (key.equals(clientIdDefault.getKey()))
	{
		return Integer.parseInt(this.clientIdValues[1]);
	}
	else if (key.equals(durationCarrierDefault.getKey()))
	{
		return Integer.parseInt(this.durationCarrierValues[1]);
	}
	else if (key.equals(fillingRateDefault.getKey()))
	{
		return Integer.parseInt(this.fillingRateValues[1]);
	}
	else if (key.equals(iterationNumberDefault.getKey()))
	{
		return Integer.parseInt(this.iterationNumberValues[1]);
	}
	else if (key.equals(networkNumberDefault.getKey()))
	{
		return Integer.parseInt(this.networkNumberValues[1]);
	}
	else if (key.equals(radioChannelDefault.getKey()))
	{
		return Integer.parseInt(this.radioChannelMax);
	}
	else if (key.equals(radioChannel2Default.getKey()))
	{
		return Integer.parseInt(this.radioChannel2Max);
	}
	else if (key.equals(timeOutOnSerialDefault.getKey()))
	{
		return Integer.parseInt(this.timeOutOnSerialValues[1]);
	}
	else
	{
		MainFrame.writeInLog("B433MCSmart::getMaxFromKeyword does not handle '" + key + "' data : can not return the max");
		return 0;
	}
}

/**
 * puts the modem in factory like configuration for the peer operating mode
 */
public boolean setPeerDefaultConfig()
{
	StringWithKey field = null;
	String currVal = null;
	String defaultVal = null;
	ConfigModem cfgMdm = MainFrame.data.modemArray[this.getPosInConfig()];
	ConfigAnswer answer = cfgMdm.answer;
	int timeOut = cfgMdm.timeOut.hayes;
	String str = null;
	String recepVal = null;
	boolean isOpPort = false;
	// Every slot of peerDefaultConfigData must hold a StringWithKey whose key getDataFromKeyword
	// knows. defaultInit leaves the slots null, and a null current value fails on equals.
	for (int i=0; i < this.peerDefaultConfigData.length; i++)
	{
		field = this.peerDefaultConfigData[i];
		currVal =  this.getDataFromKeyword(field.getKey());
		defaultVal = field.getValue();
		// Only fields whose current value differs from the default are written, each as
		// 'AT<address>=<coded value>'. Example: address 'S3' with coded default '2' sends
		// 'ATS3=2'.
		if (!currVal.equals(defaultVal))
		{
			timeOut = cfgMdm.timeOut.hayes;
			String reg = this.getAddressFromKeyword(field.getKey());
			String codVal = this.getCodedFromKeyword(field.getKey(), defaultVal);
			if (codVal == null)
			{
				codVal = defaultVal;
			}
			str = "AT" + reg + "=" + codVal;
			recepVal = port.handleMessage(str, true, timeOut, true);
			// A missing or rejected answer stops the loop and returns false. Writes already done
			// stay in the modem.
			if (recepVal == null)
			{
				String strModem = "no answer received to '" + str + "' command";							
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, strModem,
					getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null,			//do not use a custom Icon
					valButton,	//the titles of buttons
					valButton[0]); //default button title
				return false;
			}
			else
			{
				String answer1 = cfgMdm.answer.ack1;
				String answer2 = cfgMdm.answer.ack2;
				boolean answer1Length = ((recepVal.length() >= answer1.length()) && (answer1.length() > 0)); 
				boolean answer2Length = ((recepVal.length() >= answer2.length()) && (answer2.length() > 0)); 
				boolean resAnswer1 = false;
				boolean resAnswer2 = false;
				if (answer1Length)
				{
					resAnswer1 = (recepVal.substring(0, answer1.length())).equals(answer1);
				}  
				if (answer2Length)
				{
					resAnswer2 = (recepVal.substring(0, answer2.length())).equals(answer2);
				}  
				if (!resAnswer1 && !resAnswer2)
				{
					MainFrame.writeInLog("The modem answered a problem");
					return false;
				}
				else
				{
					MainFrame.writeInLog("message received : '" + recepVal + "' - initialization done");
				}
			}
			// A serial parameter is applied to the local port right after it is written, so the
			// port keeps matching the value just written to the modem.
			if (field.getKey().equals(this.getBitRateKey()))
			{
				isOpPort = true;
				port.bitRateDefault.setValue(defaultVal);
				port.updateSerialPort();
			}
			else if (field.getKey().equals(this.getDataBitsKey()))
			{
				isOpPort = true;
				port.dataBitsDefault.setValue(defaultVal);
				port.updateSerialPort();
			}
			else if (field.getKey().equals(this.getStopBitsKey()))
			{
				isOpPort = true;
				port.stopBitsDefault.setValue(defaultVal);
				port.updateSerialPort();
			}
			else if (field.getKey().equals(this.getParityKey()))
			{
				isOpPort = true;
				port.parityDefault.setValue(defaultVal);
				port.updateSerialPort();
			}
			else if (field.getKey().equals(this.getFlowControlKey()))
			{
				isOpPort = true;
				port.flowControlDefault.setValue(defaultVal);
				port.updateSerialPort();
			}
		}
	}
	// After any serial parameter change, the window titled portWndTitle + port name is disposed if
	// it is open.
	if (isOpPort)
	{
		MainFrame.writeInLog("Close the port window");
		String portWndName = MainFrame.data.portWndTitle + port.name;
		int pos = MainFrame.FindWindowInList(portWndName);
		if (pos != -1)
		{
			MainFrame.getWindow(pos).dispose();
		}
		else
		{
			MainFrame.writeInLog("portWindow '" + portWndName + "' not found");
		}
	}
	return true;
}

/**
 * puts the modem in factory like configuration for the networked operating mode
 */
public boolean setNetworkDefaultConfig()
{
	StringWithKey field = null;
	String currVal = null;
	String defaultVal = null;
	ConfigModem cfgMdm = MainFrame.data.modemArray[this.getPosInConfig()];
	ConfigAnswer answer = cfgMdm.answer;
	int timeOut = cfgMdm.timeOut.hayes;
	String str = null;
	String recepVal = null;
	boolean isOpPort = false;
	for (int i=0; i < this.networkDefaultConfigData.length; i++)
	{
		field = this.networkDefaultConfigData[i];
		currVal =  this.getDataFromKeyword(field.getKey());
		defaultVal = field.getValue();
		// Same steps as setPeerDefaultConfig, applied to networkDefaultConfigData; only the dialog
		// title differs.
		if (!currVal.equals(defaultVal))
		{
			timeOut = cfgMdm.timeOut.hayes;
			String reg = this.getAddressFromKeyword(field.getKey());
			String codVal = this.getCodedFromKeyword(field.getKey(), defaultVal);
			if (codVal == null)
			{
				codVal = defaultVal;
			}
			str = "AT" + reg + "=" + codVal;
			recepVal = port.handleMessage(str, true, timeOut, true);
			if (recepVal == null)
			{
				String strModem = "no answer received to '" + str + "' command";							
				String[] valButton = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null, strModem,
					res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null,			//do not use a custom Icon
					valButton,	//the titles of buttons
					valButton[0]); //default button title
				return false;
			}
			else
			{
				String answer1 = cfgMdm.answer.ack1;
				String answer2 = cfgMdm.answer.ack2;
				boolean answer1Length = ((recepVal.length() >= answer1.length()) && (answer1.length() > 0)); 
				boolean answer2Length = ((recepVal.length() >= answer2.length()) && (answer2.length() > 0)); 
				boolean resAnswer1 = false;
				boolean resAnswer2 = false;
				if (answer1Length)
				{
					resAnswer1 = (recepVal.substring(0, answer1.length())).equals(answer1);
				}  
				if (answer2Length)
				{
					resAnswer2 = (recepVal.substring(0, answer2.length())).equals(answer2);
				}  
				if (!resAnswer1 && !resAnswer2)
				{
					MainFrame.writeInLog("The modem answered a problem");
					return false;
				}
				else
				{
					MainFrame.writeInLog("message received : '" + recepVal + "' - initialization done");
				}
			}
			if (field.getKey().equals(this.getBitRateKey()))
			{
				isOpPort = true;
				port.bitRateDefault.setValue(defaultVal);
				port.updateSerialPort();
			}
			else if (field.getKey().equals(this.getDataBitsKey()))
			{
				isOpPort = true;
				port.dataBitsDefault.setValue(defaultVal);
				port.updateSerialPort();
			}
			else if (field.getKey().equals(this.getStopBitsKey()))
			{
				isOpPort = true;
				port.stopBitsDefault.setValue(defaultVal);
				port.updateSerialPort();
			}
			else if (field.getKey().equals(this.getParityKey()))
			{
				isOpPort = true;
				port.parityDefault.setValue(defaultVal);
				port.updateSerialPort();
			}
			else if (field.getKey().equals(this.getFlowControlKey()))
			{
				isOpPort = true;
				port.flowControlDefault.setValue(defaultVal);
				port.updateSerialPort();
			}
		}
	}
	if (isOpPort)
	{
		MainFrame.writeInLog("Close the port window");
		String portWndName = MainFrame.data.portWndTitle + port.name;
		int pos = MainFrame.FindWindowInList(portWndName);
		if (pos != -1)
		{
			MainFrame.getWindow(pos).dispose();
		}
		else
		{
			MainFrame.writeInLog("portWindow '" + portWndName + "' not found");
		}
	}
	return true;
}

@Override
public String toString()
{
	// Shows the serial number, which reads '???' until init finds one.
	return serialNumber.getValue();
}

}
