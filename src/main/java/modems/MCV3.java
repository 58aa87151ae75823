/*
 * Holds the whole configuration of one radio modem model, tied to one entry of
 * MainFrame.data.modemArray. Each parameter has a StringWithKey with its keyword and current
 * value, and a register address. It also has either parallel real/coded value lists or a two-slot
 * minimum/maximum array. init(File) gives this object to a ParseMCV3Config handler on the shared
 * SAX parser. init(boolean, boolean, boolean) then queries the modem over the port with
 * "AT<address>?", maps coded replies back to real values and splits bit-masked fields. The keyword
 * methods read and write fields by key, and the two default-config methods write differing values
 * back with "AT<address>=<value>".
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

import window.MCV3Window;

/**
 * The fields port, posInConfig, fileName, shallBeSaved, valuesArraySize and registersArraySize are
 * assigned in this class but declared nowhere in it, so they come from MtcModem. Both constructors
 * must set the two sizes before defaultInit allocates the arrays with them.
 */
public class MCV3 extends MtcModem implements MtcModemInterface
{
    /**
     * Loaded in each constructor from "modems." plus MainFrame.data.bundleName. Every dialog text
     * and title in this class is looked up here, and ResourceBundle.getString throws
     * MissingResourceException for a key the bundle does not contain.
     */
    private ResourceBundle res;

    // modem identification
    public StringWithKey type = new StringWithKey();
    /**
     * Version and serial number start as "???". They change only when init(boolean, boolean,
     * boolean) can parse the modem's reply to the version question, or through setDataFromKeyword,
     * so "???" means neither has happened.
     */
    public StringWithKey version = new StringWithKey();
    /**
     * toString returns this value, so the modem appears as its serial number wherever it is turned
     * into text. Its key "- serial number -" is also accepted by getDataFromKeyword and
     * setDataFromKeyword.
     */
    public StringWithKey serialNumber = new StringWithKey();

    // modem parameters: default value, register address and allowed values
    public StringWithKey frequencyDefault = new StringWithKey();
    /**
     * Register addresses start empty, and an empty address makes init(boolean, boolean, boolean)
     * skip that parameter and keep its current value. An address of the form "register.mask" marks
     * a bit field inside a larger register; getDotAddresses lists such addresses and
     * updateByteFields fills them.
     */
    public String frequencyAddress = "";
    public String frequencyUnit = "";
    /**
     * Real and coded arrays are parallel: real[i] is the text shown and kept in the Default field,
     * and coded[i] is what the register holds. With real {"9600", "19200"} and coded {"3", "4"}, a
     * reply of "4" stores "19200", and writing "9600" sends "3".
     */
    public String[] frequencyRealValues;
    public String[] frequencyCodedValues;
    public StringWithKey bitRateDefault = new StringWithKey();
    public String bitRateAddress = "";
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
    public String timeOutOnSerialUnit = "";
    /**
     * Two-slot arrays like this one hold a range instead of a list. Slot 0 is the minimum and slot
     * 1 the maximum, both as text and both inclusive in every check that reads them. defaultInit
     * gives them exactly two empty slots.
     */
    public String[] timeOutOnSerialValues;
    public StringWithKey serialLinkDefault = new StringWithKey();
    public String serialLinkAddress = "";
    public String[] serialLinkRealValues;
    public String[] serialLinkCodedValues;
    public StringWithKey serialLink2Default = new StringWithKey();
    public String serialLink2Address = "";
    public String[] serialLink2RealValues;
    public String[] serialLink2CodedValues;
    public StringWithKey fillingRateDefault = new StringWithKey();
    public String fillingRateAddress = "";
    public String[] fillingRateValues;
    public StringWithKey transmissionRateDefault = new StringWithKey();
    public String transmissionRateAddress = "";
    public String[] transmissionRateRealValues;
    public String[] transmissionRateCodedValues;
    /**
     * Only written to the log, next to the rate, by writeModem.
     */
    public String transmissionRateUnit = "";
    public StringWithKey radioChannelDefault = new StringWithKey();
    public String radioChannelAddress = "";
    /**
     * Exclusive upper bound on the radio channel, held as text. init(boolean, boolean, boolean)
     * sets it from the transmission rate just before the channel is queried. While it is still
     * empty, every Integer.parseInt on it throws NumberFormatException; getNbChannel catches that
     * and reports 0.
     */
    public String radioChannelMax = "";
    public StringWithKey durationCarrierDefault = new StringWithKey();
    public String durationCarrierAddress = "";
    public String[] durationCarrierValues;
    /**
     * These unit strings are used as labels in writeModem's log lines.
     */
    public String durationCarrierUnit = "msec";
    public StringWithKey radioChannel2Default = new StringWithKey();
    public String radioChannel2Address = "";
    /**
     * Exclusive upper bound for the second radio channel. Unlike radioChannelMax, this class never
     * derives it from another setting, so it keeps its initial empty text unless something outside
     * sets it.
     */
    public String radioChannel2Max = "";
    public StringWithKey operatingModeDefault = new StringWithKey();
    public String operatingModeAddress = "";
    public String[] operatingModeRealValues;
    public String[] operatingModeCodedValues;
    public StringWithKey autoRepeatDefault = new StringWithKey();
    public String autoRepeatAddress = "";
    public String[] autoRepeatRealValues;
    public String[] autoRepeatCodedValues;
    public StringWithKey iterationNumberDefault = new StringWithKey();
    public String iterationNumberAddress = "";
    public String[] iterationNumberValues;
    public StringWithKey repeaterNumberDefault = new StringWithKey();
    public String repeaterNumberAddress = "";
    public String[] repeaterNumberValues;
    public StringWithKey networkNumberDefault = new StringWithKey();
    public String networkNumberAddress = "";
    public String[] networkNumberValues;
    public StringWithKey clientIdDefault = new StringWithKey();
    public String clientIdAddress = "";
    public String[] clientIdValues;
    public StringWithKey clientNumberDefault = new StringWithKey();
    public String clientNumberAddress = "";
    public String[] clientNumberValues;
    public StringWithKey frameFormatDefault = new StringWithKey();
    public String frameFormatAddress = "";
    public String[] frameFormatRealValues;
    public String[] frameFormatCodedValues;
    public StringWithKey networkClientIdDefault = new StringWithKey();
    public String networkClientIdAddress = "";
    public String[] networkClientIdRealValues;
    public String[] networkClientIdCodedValues;
    public StringWithKey networkCrDefault = new StringWithKey();
    public String networkCrAddress = "";
    public String[] networkCrRealValues;
    public String[] networkCrCodedValues;
    public StringWithKey logicPortCfgDefault = new StringWithKey();
    public String logicPortCfgAddress = "";
    public String[] logicPortCfgValues;
    public StringWithKey analogPortCfgDefault = new StringWithKey();
    public String analogPortCfgAddress = "";
    public String[] analogPortCfgValues;
    public StringWithKey configurationDefault = new StringWithKey();
    public String configurationAddress = "";
    public String[] configurationRealValues;
    public String[] configurationCodedValues;
    public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
    public String telemetrySrvTimeAddress = "";
    public String[] telemetrySrvTimeValues;
    public String telemetrySrvTimeUnit = "second";
    public StringWithKey telemetryClientTimeDefault = new StringWithKey();
    public String telemetryClientTimeAddress = "";
    public String[] telemetryClientTimeValues;
    public String telemetryClientTimeUnit = "second";
    public StringWithKey numberOfCopyDefault = new StringWithKey();
    public String numberOfCopyAddress = "";
    public String[] numberOfCopyValues;
    public StringWithKey logicPortsValueDefault = new StringWithKey();
    public String logicPortsValueAddress = "";
    public String[] logicPortsValueValues;
    // these data are used when doing acquisition
    public ConfigAcquisition[] dataServerToResetForAcquisition;
    /**
     * Neither reset list is assigned in this class, so the matching getters return whatever
     * another object stored here, or null.
     */
    public ConfigAcquisition[] dataClientToResetForAcquisition;
    /**
     * defaultInit gives this valuesArraySize empty strings, and getServerDataToCopyForAcquisition
     * returns the array itself, so callers also see the empty padding slots.
     */
    public String[] dataToCopyFromServerForAcquisition;
    // Operating modes for peer-to-peer and networks
    public String peerOperatingKey = "";
    /**
     * The peer and network default modes are plain strings returned by getPeerDefaultMode and
     * getNetworkDefaultMode; nothing here checks them against the mode lists.
     */
    public String peerOperatingDefault = "";
    /**
     * Operating-mode texts offered for each topology. getPeerOperatingModes and
     * getNetworkOperatingModes return these lists with the current mode added in front.
     */
    public String[] peerOperatingModes;
    public String networkOperatingKey = "";
    public String networkOperatingDefault = "";
    public String[] networkOperatingModes;
    // default configuration data
    public StringWithKey peerDefaultConfigData[];	// used for peer to peer
    /**
     * Both default-config arrays get valuesArraySize slots in defaultInit but no entries.
     * setPeerDefaultConfig and setNetworkDefaultConfig call getKey on every slot, so every slot
     * must hold an entry before those methods run.
     */
    public StringWithKey networkDefaultConfigData[];       // used for networks
    // registers
    public String registersName[];
    /**
     * Register tables sized by registersArraySize and filled with empty strings. writeModem treats
     * the first empty name as the end of the table, so names must be packed from index 0.
     */
    public String registersValues[];
    public String registersDescription[];


    // the constructor when the modem is created
    public MCV3(MtcPort mtcPort)
    {
        // Port-based constructor: MtcModem receives the port, and the model is fixed to the
        // "M433MC-V3" table entry instead of being derived from anything read.
        super(mtcPort);

        // set the GUI labels
        res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

        // Placeholders until the modem or a file supplies values. Only version and serial number
        // get keys here, so type keeps whatever key a new StringWithKey starts with.
        type.setValue("???");
        version.setValue("???");
        version.setKey("- version -");
        serialNumber.setValue("???");
        serialNumber.setKey("- serial number -");

        // adjust posInConfig
        boolean found = false;
        // Linear search over the configured modem types, using the inherited posInConfig as the
        // loop variable. On a match it is left pointing at that entry; with no match it ends equal
        // to the array length.
        for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; posInConfig++)
        {
            if (MainFrame.data.modemArray[posInConfig].type.equals("M433MC-V3"))
            {
                found = true;
                break;
            }
        }
        // Nothing below can run without the table entry, since array sizes, commands, timeouts and
        // window settings all come from it.
        if (!found)
        {
            String msg = res.getString("MC_V3_modem_type_not");
            String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(
                    null,
                    msg,
                    res.getString("CONFIGURATION"),
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE,
                    null,
                    options,
                    options[0]);
            // System.exit ends the whole application with status 8 once the user closes the modal
            // dialog.
            System.exit(8);
        }

        // set the arrays size
        valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
        registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;

        defaultInit();
    }

    // the constructor when the file is opened
    public MCV3(String fName, long fileLen)
    {
        // File-based constructor: the model is identified by the file name's extension instead of
        // a fixed type name.
        super(fName);

        // set the GUI labels
        res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);

        type.setValue("???");
        version.setValue("???");
        version.setKey("- version -");
        serialNumber.setValue("???");
        serialNumber.setKey("- serial number -");

        // adjust posInConfig
        boolean found = false;
        // getExtension comes from MtcModem. Its result is compared exactly with each entry's
        // fileExtension, so it must match the table text character for character.
        String currExtension = getExtension(fName);
        for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; posInConfig++)
        {
            if (MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension))
            {
                found = true;
                break;
            }
        }
        if (!found)
        {
            // The message puts the unknown extension between bundle texts, so the user sees which
            // extension has no entry.
            String msg = "" + res.getString("modem_type_") + currExtension + res.getString("_not_declared_by_the") + res.getString("exit");
            String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(
                    null,
                    msg,
                    res.getString("CONFIGURATION"),
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE,
                    null,
                    options,
                    options[0]);
            // Exits with the same status 8 as the port-based constructor.
            System.exit(8);
        }

        // set the arrays size
        valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
        registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;

        // fileName is stored only after a table entry was found, so a file of an unknown type
        // never gets this far.
        fileName = fName;

        // fileLen is only compared with 0. An empty file marks the modem as needing to be saved,
        // and any other length marks it as not yet changed.
        if (fileLen != 0)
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
     * Allocates every value array and fills it with empty strings. Lookups, equals calls and
     * FindValue searches in this class therefore meet "" instead of null. The two default-config
     * arrays are the exception and stay full of null.
     */
    private void defaultInit()
    {
        frequencyRealValues = new String[valuesArraySize];
        frequencyCodedValues = new String[valuesArraySize];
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
        serialLinkRealValues = new String[valuesArraySize];
        serialLinkCodedValues = new String[valuesArraySize];
        serialLink2RealValues = new String[valuesArraySize];
        serialLink2CodedValues = new String[valuesArraySize];
        transmissionRateRealValues = new String[valuesArraySize];
        transmissionRateCodedValues = new String[valuesArraySize];
        operatingModeRealValues = new String[valuesArraySize];
        operatingModeCodedValues = new String[valuesArraySize];
        autoRepeatRealValues = new String[valuesArraySize];
        autoRepeatCodedValues = new String[valuesArraySize];
        frameFormatRealValues = new String[valuesArraySize];
        frameFormatCodedValues = new String[valuesArraySize];
        networkClientIdRealValues = new String[valuesArraySize];
        networkClientIdCodedValues = new String[valuesArraySize];
        networkCrRealValues = new String[valuesArraySize];
        networkCrCodedValues = new String[valuesArraySize];
        configurationRealValues = new String[valuesArraySize];
        configurationCodedValues = new String[valuesArraySize];
        dataToCopyFromServerForAcquisition = new String[valuesArraySize];
        peerOperatingModes = new String[valuesArraySize];
        networkOperatingModes = new String[valuesArraySize];
        // With valuesArraySize 16, for example, each list holds 16 empty strings until real
        // entries are written over some of them.
        for (int i=0; i<valuesArraySize; i++)
        {
            frequencyRealValues[i] = "";
            frequencyCodedValues[i] = "";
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
            serialLinkRealValues[i] = "";
            serialLinkCodedValues[i] = "";
            serialLink2RealValues[i] = "";
            serialLink2CodedValues[i] = "";
            transmissionRateRealValues[i] = "";
            transmissionRateCodedValues[i] = "";
            operatingModeRealValues[i] = "";
            operatingModeCodedValues[i] = "";
            autoRepeatRealValues[i] = "";
            autoRepeatCodedValues[i] = "";
            frameFormatRealValues[i] = "";
            frameFormatCodedValues[i] = "";
            networkClientIdRealValues[i] = "";
            networkClientIdCodedValues[i] = "";
            networkCrRealValues[i] = "";
            networkCrCodedValues[i] = "";
            configurationRealValues[i] = "";
            configurationCodedValues[i] = "";
            dataToCopyFromServerForAcquisition[i] = "";
            peerOperatingModes[i] = "";
            networkOperatingModes[i] = "";
        }
        // Range parameters always get exactly two slots, minimum then maximum. Integer.parseInt
        // throws NumberFormatException on these empty defaults, so every range check needs both
        // slots holding numbers.
        timeOutOnSerialValues = new String[2];
        fillingRateValues = new String[2];
        durationCarrierValues = new String[2];
        iterationNumberValues = new String[2];
        repeaterNumberValues = new String[2];
        networkNumberValues = new String[2];
        clientIdValues = new String[2];
        clientNumberValues = new String[2];
        logicPortCfgValues = new String[2];
        analogPortCfgValues = new String[2];
        telemetrySrvTimeValues = new String[2];
        telemetryClientTimeValues = new String[2];
        numberOfCopyValues = new String[2];
        logicPortsValueValues = new String[2];
        for (int i=0; i<2; i++)
        {
            timeOutOnSerialValues[i] = "";
            fillingRateValues[i] = "";
            durationCarrierValues[i] = "";
            iterationNumberValues[i] = "";
            repeaterNumberValues[i] = "";
            networkNumberValues[i] = "";
            clientIdValues[i] = "";
            clientNumberValues[i] = "";
            logicPortCfgValues[i] = "";
            analogPortCfgValues[i] = "";
            telemetrySrvTimeValues[i] = "";
            telemetryClientTimeValues[i] = "";
            numberOfCopyValues[i] = "";
            logicPortsValueValues[i] = "";
        }
        // Register tables use their own size from the table entry, independent of valuesArraySize.
        registersName = new String[registersArraySize];
        registersValues = new String[registersArraySize];
        registersDescription = new String[registersArraySize];
        for (int i=0; i<registersArraySize; i++)
        {
            registersName[i] = "";
            registersValues[i] = "";
            registersDescription[i] = "";
        }
        peerDefaultConfigData = new StringWithKey[valuesArraySize];
        networkDefaultConfigData = new StringWithKey[valuesArraySize];
    }


	
	
	/**
	 * Initialize the modem
	 * @param toHayes enter modem in Hayes mode
	 * @param fromHayes exit modem from Hayes mode
	 * @param closePort close the port
	 */
	// POST : return false if error, true if OK
	public boolean init(boolean toHayes, boolean fromHayes, boolean closePort)
	{
		// The port is opened only if it is closed, and the connection display is rebuilt after
		// opening. A failed open returns false before any command is sent.
		if( !port.port.isOpen() )
		{
			MainFrame.writeInLog("Open port "+port.name);

			try {
				port.port.open();
			}
			catch(java.io.IOException e) {
				MainFrame.writeInLog("can not open port "+port.name);
				return(false);
			}
			MainFrame.buildConnectInfo();
		}

		// Every command text and timeout used below is read from this table entry.
		ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];

		if( toHayes )
		{
			// The mode-switch command has its own timeout, timeOut.toHayes, rather than the
			// general hayes timeout used later for register queries. It is also the only send here
			// whose second handleMessage argument is false.
			String toHayesCmd = mdmCfg.command.toHayesMessage;
			int toHayesTimeout = mdmCfg.timeOut.toHayes;

			MainFrame.writeInLog("To mode Hayes, send '"+toHayesCmd+"' (timeout "+toHayesTimeout+")");

			String answer = port.handleMessage(toHayesCmd, false, toHayesTimeout, true);
			// A null reply is handled as no reply: a warning titled with the modem type is shown,
			// the port is closed again, and init returns false, so the next call starts from a
			// closed port.
			if( answer == null )
			{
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

			// The reply counts as an acknowledgement when it begins with ack1 or ack2 from the
			// table entry.
			ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
			String ans1 = ans.ack1;
			String ans2 = ans.ack2;
			boolean longEnough1 = false;
			boolean longEnough2 = false;
			boolean beginEq1 = false;
			boolean beginEq2 = false;
			// The length tests keep substring from throwing and make an empty acknowledgement text
			// never match. With ack1 "OK", the reply "OK\r\n" passes, "O" is too short, and
			// "ERROR" fails the comparison.
			if( answer.length() >= ans1.length() && ans1.length() > 0 ) longEnough1 = true;
			if( answer.length() >= ans2.length() && ans2.length() > 0 ) longEnough2 = true;
			if( longEnough1 ) beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
			if( longEnough2 ) beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
			// If neither acknowledgement matches, the port is closed and init returns false.
			// Unlike the no-reply case, the user sees no dialog, only log lines.
			if(!beginEq1 && !beginEq2)
			{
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

		// An empty askVersionMessage skips the version exchange, leaving version and serial number
		// at their previous values, and init goes on to the register queries.
		String cmd = mdmCfg.command.askVersionMessage;
		if( cmd.equals("") ) MainFrame.writeInLog("Can not ask version");
		else
		{
			// The version question uses its own timeout, timeOut.version. A null reply aborts init
			// with the port closed, so none of the register queries run.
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
			// The colon is searched in the whole reply, but the version is cut from the first
			// line, starting two characters after the colon. For "ver: 1.2\r\nx\r\nsn: 77" the
			// colon is at 3 and '\r' at 8, so the line is "ver: 1.2" and version becomes "1.2". A
			// first colon beyond the first line always fails the length test and is logged.
			int posEnd = answer.indexOf('\r');
			String line = null;
			if( posEnd != -1 ) line = answer.substring(0, posEnd);
			else line = answer;
			// When exactly one character follows the colon, substring returns "" and the version
			// becomes empty rather than being reported as not recognized.
			if( beginVersion != -1 && line.length() >= beginVersion+2 ) version.setValue(line.substring(beginVersion+2));
			else MainFrame.writeInLog("Version not recognized : '" + line + "'");
			MainFrame.writeInLog("Version found '" + version.getValue() + "'");

			// get serial number, found after ': ' on the third line
			if( posEnd != -1 )
			{
				// skip the first line (+2 for '\r\n')
				answer = answer.substring(Math.min(posEnd+2, answer.length()));

				// The skip just above assumes lines end in "\r\n" and drops two characters past
				// the '\r', and Math.min keeps the cut inside the text. In the example, the first
				// skip leaves "x\r\nsn: 77" and the second skip, below, leaves "sn: 77".
				posEnd = answer.indexOf('\r');
				if( posEnd != -1 )
				{
					// skip the second line (+2 for '\r\n')
					answer = answer.substring(Math.min(posEnd+2, answer.length()));

					// The third line ends at the next '\r' or at the end of the text. "sn: 77" has
					// no '\r', so all of the remaining text is the line.
					posEnd = answer.indexOf('\r');
					if( posEnd != -1 ) line = answer.substring(0, posEnd);
					else line = answer;

						// The serial number also starts two characters after the colon, so "sn:
						// 77" gives "77". A reply with fewer than three lines leaves the serial
						// number unchanged.
						int beginSerialNumber = line.indexOf(':');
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
			// Every register query below follows one pattern. It is skipped when the address is
			// empty; otherwise "AT" + address + "?" is sent and a reply starting with the address
			// and '=' is expected. Transmission rate and radio channel are queried last, and
			// networkClientId and networkCr are not queried at all. A failed query never stops
			// init: it shows a dialog and keeps the old value.
			cmd = "AT" + analogPortCfgAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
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
				// The expected prefix is the address followed by '='. A reply shorter than that
				// cannot contain it, and testing the length first keeps the substring call below
				// from throwing.
				String compar = analogPortCfgAddress + "=";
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
						// The value is everything after the prefix. Any trailing characters left
						// in the reply become part of it, and would make the numeric parse below
						// fail.
						val = answer.substring(analogPortCfgAddress.length()+1);
						// Integer.parseInt throws NumberFormatException for a non-numeric reply or
						// for an empty bound slot. Nothing in init catches it, so such a reply
						// ends init with that exception and the port stays open.
						int valInt = Integer.parseInt(val);
						int valMin = Integer.parseInt(analogPortCfgValues[0]);
						int valMax = Integer.parseInt(analogPortCfgValues[1]);
						// With analogPortCfgValues {"0", "7"}, a reply of "7" is stored and "8" is
						// rejected, because both bounds are inclusive.
						if( valInt >= valMin && valInt <= valMax )
						{
							// Range values are stored exactly as read, with no translation between
							// coded and real values.
							analogPortCfgDefault.setValue(val);
						}
						else
						{
							// bad value found
							String msg = res.getString("analog_port_cfg_bad")
								+ val + res.getString("_found_in_the_modem_")
								+ analogPortCfgValues[1] + res.getString("and_")
								+ analogPortCfgValues[0];
							// The message built above names the rejected value, then slot 1 (the
							// maximum), then slot 0 (the minimum). The field keeps its previous
							// value.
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
			// Auto-repeat is a list-type query: the reply is looked up among the coded values, and
			// the real value at the same index is stored.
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
						// The code treats -1 from FindValue as the only miss. With coded {"0",
						// "1"} and real {"off", "on"}, a reply ending in "=1" finds index 1 and
						// stores "on".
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
							// On a miss, every real value is written to the log, empty padding
							// slots included, before the error dialog; the dialog itself names
							// only the rejected value.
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
			// The bit rate result also reaches the port when init(File) created it, because the
			// port and this modem then hold the same StringWithKey object.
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
						// A coded bit rate not in the list leaves bitRateDefault unchanged, so the
						// port settings derived from it stay as they were.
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
			// Client id is range-checked against clientIdValues. getClientId and isAddressed read
			// the stored value back.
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
						// With clientIdValues {"1", "30"}, a reply of "0" is rejected and the
						// field keeps its previous value, while "30" is accepted.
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
			// Frame format is list-type. Its warnings, like those of most range fields, combine
			// the shared "The_modem_did_not" text with a suffix for the field.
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
						// The frame format reply is matched against frameFormatCodedValues;
						// getCodedFromKeyword does the reverse translation when a value is written
						// back.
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
			// Client number is a range parameter. Its maximum, clientNumberValues[1], is also what
			// getMaxClientId and getMaxClientCount return.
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
						// With clientNumberValues {"1", "16"}, a reply of "16" is stored because
						// the maximum is inclusive, and "17" brings up the error dialog.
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
			// Unlike the other register queries, a missing reply here names the command itself in
			// the warning, using the same texts as the version question.
			cmd = "AT" + configurationAddress + "?";
			String val = "";
			int begin = 0, pos = 0;
			String answer = port.handleMessage(cmd, true, timeOut, true);
			if( answer == null )
			{
				String msg = res.getString("no_answer_to_") + cmd + res.getString("_question");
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
						// A configuration reply such as "=2" is stored as configurationRealValues
						// at the index where "2" sits among the coded values.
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
			// Data bits is one of the serial settings that setPeerDefaultConfig and
			// setNetworkDefaultConfig also push into the port when they change it.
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
						// Data bits share their real value array with the port when init(File)
						// created the port, so the values offered there are these same strings.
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
			// Duration carrier is a range parameter; writeModem logs it with durationCarrierUnit
			// and its two bounds.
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
						// With durationCarrierValues {"10", "500"}, a reply of "250" is stored and
						// "5" is rejected.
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
			// Filling rate is range-checked against fillingRateValues. getCodedFromKeyword returns
			// null for it, so writes send the number as typed.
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
						// With fillingRateValues {"0", "100"}, the bounds 0 and 100 are both
						// accepted.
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
			// Flow control is list-type. Its stored real value must also be among the port's
			// allowed values when updateInitSerialData runs, or the application exits.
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
						// The flow control texts offered to the port are the real values, so the
						// port compares real texts, not coded ones.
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
			// Frequency is list-type; writeModem logs it with frequencyUnit and every real/coded
			// pair.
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
						// A frequency reply that is not a coded value logs all frequency real
						// values and keeps the previous frequency.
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
			// Iteration number is a range parameter checked against iterationNumberValues.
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
						// With iterationNumberValues {"1", "5"}, a reply of "3" is stored as "3"
						// with no translation.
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
			// Logic port configuration is range-checked like the analog one, but against
			// logicPortCfgValues.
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
						// Both logic port bounds come from text. An empty slot throws
						// NumberFormatException here, even for a reply that would be in range.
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
			// Logic ports value has its own range array, logicPortsValueValues, separate from the
			// configuration's.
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
						// With logicPortsValueValues {"0", "255"}, any byte value reply is stored
						// and "256" is rejected.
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
			// Network number is a range parameter; getMaxNetworkId reports its maximum, and
			// getNetworkId returns the field itself.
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
						// With networkNumberValues {"0", "63"}, a reply of "64" is rejected and
						// the field keeps its previous number.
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
			// Number of copies is a range parameter checked against numberOfCopyValues.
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
						// With numberOfCopyValues {"1", "3"}, only the replies 1, 2 and 3 are
						// stored.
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
			// Operating mode is list-type. Its stored real text drives isServer, isClient and
			// isAddressed through substring tests, so the wording of the real values decides those
			// roles.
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
						// The operating mode text found here also fills slot 0 of the lists
						// returned by getPeerOperatingModes and getNetworkOperatingModes.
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
							// Unlike the other list fields, this miss log pairs each real value
							// with its coded value in parentheses.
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
			// Parity is list-type and is one of the serial settings shared with the port.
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
						// Parity replies are matched as text, so a reply "2" and a coded value
						// "02" do not match.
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
			// The second radio channel is checked against 0 and radioChannel2Max, upper bound
			// excluded. It does not depend on the transmission rate.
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
						int valMax = Integer.parseInt(radioChannel2Max);
						// With radioChannel2Max "8", replies 0 to 7 are stored and 8 is rejected.
						// An empty radioChannel2Max makes parseInt throw before the comparison.
						if( valInt >= 0 && valInt < valMax ) radioChannel2Default.setValue(val);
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
			// Repeater number is a range parameter checked against repeaterNumberValues.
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
						// With repeaterNumberValues {"0", "4"}, a reply of "4" is stored and "-1"
						// is rejected.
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
			// The serial link setting is list-type, queried before serial link 2.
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
						// The serial link reply is translated through serialLinkCodedValues into
						// the real text kept in serialLinkDefault.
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
			// Serial link 2 uses its own address and arrays, independent of the first serial link.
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
						// A miss here leaves serialLink2Default unchanged and logs
						// serialLink2RealValues.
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
			// Stop bits is list-type. updateInitSerialData later requires the stored real value to
			// be one the port allows.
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
						// The stop bits texts stored here are also what updateInitSerialData
						// searches for in the port's stopBitsValues.
						pos = MainFrame.FindValue(val, stopBitsCodedValues);
						if( pos != -1 )
						{
							stopBitsDefault.setValue(stopBitsRealValues[pos]);
						}
						else
						{
							// bad value found
							String msg = res.getString("The_stop_bits_value_")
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
			// Telemetry client time is a range parameter checked against
			// telemetryClientTimeValues.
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
						// With telemetryClientTimeValues {"1", "60"}, a reply of "60" is kept and
						// "0" is rejected.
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
			// Telemetry server time has its own range array, independent of the client one.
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
						// The server time bounds are read from telemetrySrvTimeValues on every
						// call, so an empty slot throws here.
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
			// The serial timeout is read and range-checked here, although getValuesFromKeyword
			// refuses to list its values.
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
						// With timeOutOnSerialValues {"0", "250"}, replies from 0 to 250 are
						// stored.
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
			// Transmission rate is read just before the radio channel, because the channel bound
			// is derived from it.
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
						// The stored value is the real text, and the channel bound below compares
						// that text, so the real list must use exactly the texts tested there.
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
		// Must run after the transmission rate query and before the radio channel query, which
		// checks against radioChannelMax. Rate "20" gives channels 0 to 9 and "full compatible"
		// gives 0 to 7. Any other text is only logged and leaves radioChannelMax as it was,
		// possibly empty.
		if( trVal.equals("20") ) radioChannelMax = "10";
		else if( trVal.equals("40") ) radioChannelMax = "9";
		else if( trVal.equals("full compatible") ) radioChannelMax = "8";
		else MainFrame.writeInLog("MCV3 : Transmission rate '"+trVal+"' unknown");

		// ask for the radio channel
		if( !radioChannelAddress.equals("") )
		{
			// If the step above left radioChannelMax empty, a matching reply makes the parse of
			// the bound throw NumberFormatException.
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
						// Radio channel is accepted from 0 up to radioChannelMax excluded. With
						// transmission rate "40" the limit is 9, so "8" is kept and "9" is
						// rejected.
						int valMax = Integer.parseInt(radioChannelMax);
						if( valInt >= 0 && valInt < valMax ) radioChannelDefault.setValue(val);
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
			// By now updateByteFields has split every "register.mask" field out of the values just
			// read. With fromHayes set, toOperatingModeMessage is sent with the fromHayes timeout.
			// An empty message or a missing reply is only logged, and init still succeeds.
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
			// The port is closed only when asked. A close error is logged, and init still returns
			// true.
			MainFrame.writeInLog("Close the port '" + port.name + "'");
			try {
				port.port.close();
			}
			catch(java.io.IOException e) {
				MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
			}

			MainFrame.buildConnectInfo();
		}

		// true means only that the port opened and the mode switch and version steps passed;
		// individual register queries may have failed with just a dialog.
		return(true);
	}

  /**
   * Parses a modem description file with the shared MainFrame.parser. Installing this object as
   * the error handler requires it to implement the SAX ErrorHandler callbacks, which this class
   * inherits because it defines none of them.
   */
  public boolean init(File file) {
	  ParseMCV3Config handler = new ParseMCV3Config(this);
	  //initialization of the parser
	  MainFrame.parser.setContentHandler(handler);
	  // Both handlers stay installed on the shared parser after this call, so any later parse must
	  // install its own.
	  MainFrame.parser.setErrorHandler(this);
    FileReader reader = null;
    // A file that cannot be opened returns false before parsing, with the handlers already
    // installed.
    try { reader = new FileReader(file.getAbsolutePath()); }
    catch (FileNotFoundException e2) {
      MainFrame.writeInLog("error creating FileReader");
      return false;
    }
    InputSource src = new InputSource(reader);
    try {
      // parse blocks until the whole document has been handled, so every field the handler sets is
      // in place when it returns.
      MainFrame.parser.parse(src);
    }
    catch (IOException e3) {
      // An I/O error is logged and returns false, while a SAX error below ends the application.
      MainFrame.writeInLog("IO error in parse : "+e3.getMessage());
      return false;
    }
    catch (SAXException e4) {
      String msg = res.getString("SAX_error_in_MCV3")+e4.getMessage()+res.getString("_so_exit");
      String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,              null, options, options[0]);
      // Exits with status 3 once the user closes the dialog.
      System.exit(3);
    }

	  // Without a port, a new one named "COM" is created and given the modem's serial Default
	  // fields and real lists by reference. The port and this modem then share the same
	  // StringWithKey objects and arrays, so a change made through either one is seen by both.
	  if (port==null) {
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
	  // Reaching here means the file was read and parsed; the modem itself has not been contacted.
	  return true;
  }

  /**
   * Sends the command-mode message, then the reset message, then waits for the fromHayes time. If
   * either send fails, the method returns false at once without waiting.
   */
  public boolean setModemReset() {
    
	  // The lock on this object is required because wait may only be called by the thread that
	  // holds it.
	  synchronized(this) { 
   		ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
  	int iTimeOutHayes = mdmCfg.timeOut.hayes;
  	String szHayesCmd = mdmCfg.command.toHayesMessage;
  	String szResetModem = mdmCfg.command.resetModemMessage;
      //first OperatingToHayes
  	if (!port.setSpecificRegister(true, szHayesCmd, false, iTimeOutHayes, true, false)) {
  		return false;
  	}
  	if (!port.setSpecificRegister(false, szResetModem, true, iTimeOutHayes, true, true)) {
  		return false;
  	}
	  int iWaitReset = mdmCfg.timeOut.fromHayes;
		// wait(millis) pauses for timeOut.fromHayes milliseconds unless notified first. A timeout
		// of 0 waits until some thread calls notify on this object. An interruption ends the wait
		// early, and the method still returns true.
		try { wait(iWaitReset); } catch (InterruptedException e1) {} 
		catch (IllegalMonitorStateException e) {}

		return true;
	  }
  }

  /**
   * Copies the modem's stop bits and flow control into the port after checking that the port
   * offers them. A value the port does not allow shows a dialog and then ends the application with
   * status 9. Stop bits are checked and set before flow control is checked, and updateSerialPort
   * runs once at the end.
   */
  public void updateInitSerialData() {
    int pos = MainFrame.FindValue(stopBitsDefault.getValue(), getPort().stopBitsValues);
    if (pos==-1) {
      // modem fixed parameters not included in valid user choices for a given port
      String msg = res.getString("The_stop_bits_value_")+stopBitsDefault.getValue()+res.getString("_got_in_the_MCV3")
          +res.getString("is_not_allowed_on")+getPort().name;
      String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                null, options, options[0]);
      System.exit(9);
    } else
      getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());
    // If the port still holds the objects shared in init(File), each setValue here writes a
    // field's own value back onto itself.
    pos = MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues);
    if (pos==-1) {
      // same conflict as for stop bits
      String msg = res.getString("The_flow_control")+flowControlDefault.getValue()+res.getString("_got_in_the_MCV3")
          +res.getString("is_not_allowed_on")+getPort().name;
      String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                null, options, options[0]);
      System.exit(9);
    } else
      getPort().flowControlDefault.setValue(flowControlDefault.getValue());
    // Called only after both values have passed their checks, so the port is never updated with
    // only one of them.
    getPort().updateSerialPort();
  }

  public String getFileName() { return fileName; }

  public void setFileName(String f) { fileName = f; }

  /**
   * Replacing the port through setPort ends the object sharing set up in init(File); the new port
   * shares nothing with this modem unless the caller arranged it.
   */
  public MtcPort getPort() { return port; }

  public void setPort(MtcPort p) { port = p; }

  /**
   * posInConfig indexes MainFrame.data.modemArray. Every command, timeout and window setting is
   * read through it, so setPosInConfig switches all of them together.
   */
  public int getPosInConfig() { return posInConfig; }
  
  public void setPosInConfig(int i) {posInConfig = i;}

  /**
   * Returns "???" until a type is set; the init dialogs use it as their title.
   */
  public String getType() { return type.getValue(); }

  public void setType(String t) { type.setValue(t); }
  
  /**
   * These five key getters let the default-config methods recognise which written fields are
   * serial-port settings.
   */
  public String getBitRateKey() {return bitRateDefault.getKey(); }
  
  public String getDataBitsKey() {return dataBitsDefault.getKey(); }
  
  public String getStopBitsKey() {return stopBitsDefault.getKey(); }
  
  public String getParityKey() {return parityDefault.getKey(); }
  
  public String getFlowControlKey() {return flowControlDefault.getKey(); }

  /**
   * Returns the peer list with one extra slot in front, holding the entry equal to the current
   * operating mode, or null when none matches. With modes {"A", "B", ""} and current mode "B", the
   * result is {"B", "A", "B", ""}. Padding slots are copied too, and when several entries match,
   * the last one fills slot 0.
   */
  public String[] getPeerOperatingModes() {
  	String[] tab = new String[peerOperatingModes.length+1];
  	tab[0]=null;
  	for (int i=1; i<tab.length; i++) {
  		tab[i] = peerOperatingModes[i-1];
  		// equals is called on every entry, so none may be null; defaultInit's empty strings meet
  		// that rule.
  		if (tab[i].equals(operatingModeDefault.getValue())) tab[0]=tab[i];
  	}
  	return tab;
  }

  /**
   * Same layout as getPeerOperatingModes, built from networkOperatingModes. An empty current mode
   * matches the "" padding and puts "" in slot 0.
   */
  public String[] getNetworkOperatingModes() {
  	String[] tab = new String[networkOperatingModes.length+1];
  	tab[0]=null;
  	for (int i=1; i<tab.length; i++) {
  		tab[i] = networkOperatingModes[i-1]; 
  		if (tab[i].equals(operatingModeDefault.getValue())) tab[0]=tab[i];
  	}
  	return tab;
  }
  
  /**
   * Turns a text list "a; b; c" into an int array with radioChannelMax slots. After each item the
   * ';' and one more character are dropped, so items are expected to be separated by ';' plus one
   * character. Items that are not integers become 0, items past the last slot are ignored, and
   * once the text runs out the remaining slots are set to 0.
   */
  public int[] getScanning(String scan) {
  	String tmp = scan;
  	int pos = -1;
  	// radioChannelMax must hold a number here; empty text throws NumberFormatException before the
  	// array exists.
  	int max = Integer.parseInt(radioChannelMax);
  	int[] array = new int[max];
  	for (int i=0; i<max; i++) {
  		pos = tmp.indexOf(";");
  		String str;
  		if (pos==-1) str = tmp;
  		else str = tmp.substring(0, pos);
  		try {
  			array[i] = Integer.parseInt(str);
  		} catch (Exception e) {
  			array[i] = 0;
  		}
  		// Trace with "3; 5; 7" and 10 slots: slot 0 gets 3 and the text becomes "5; 7", then slot
  		// 1 gets 5 and the text becomes "7". Slot 2 finds no ';', takes "7" and empties the text.
  		// Slot 3 fails to parse "", and the test 0 >= 1 fails, so slots 3 to 9 are set to 0.
  		if (tmp.length()>=(pos+2)) tmp = (pos==-1) ? "" : tmp.substring(pos+2); 
  		else {
  			for (int j=i; j<max; j++) array[j]=0;
  			break;
  		} 	
  	}
  	return array;
  }

/**
 * Prefers toHayesMessage, and falls back to toHayesRegister only when the message text is empty.
 */
public String getHayesCommand() {
	    ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		String resu = modemCfg.command.toHayesMessage;
		if (resu.equals("")) resu = modemCfg.command.toHayesRegister;
		return resu;
}

/**
 * Role tests are case-insensitive substring checks on the operating mode's real text. A mode
 * containing both "server" and "client" makes isServer and isClient both true.
 */
public boolean isServer() {
	String resu = operatingModeDefault.getValue();
	return (resu.toLowerCase().indexOf("server")!=-1);
}

public boolean isClient() {
	String resu = operatingModeDefault.getValue();
	return (resu.toLowerCase().indexOf("client")!=-1);
}

/**
 * This model has no header and no master or slave role, so these three methods give fixed answers.
 */
public boolean shallAddHeader() {
	return false;
}

public boolean isMaster() {
	return false;
}

public boolean isSlave() {
	return false;
}

public int isAddressed() {
	int clientId=-1;
	String resu = operatingModeDefault.getValue();
	// Example: mode "Addressed client" with client id "12" returns 12. A non-numeric id is logged
	// and gives -1, the same result as a mode that is not addressed.
	int pos= resu.toLowerCase().indexOf("addressed");
	if (pos!=-1) {
		//en mode addressed l'élément possède un identifiant numérique ; sinon on renvoie -1
		try {
			clientId = Integer.parseInt(clientIdDefault.getValue());
		} catch (Exception e) {
			MainFrame.writeInLog("Can not return int from string '"+clientIdDefault.getValue()+"'");
			clientId = -1;
		}
	}
	
	return clientId;
}

/**
 * The channel count equals the exclusive bound radioChannelMax. It is 0 when that text is empty or
 * not a number.
 */
public int getNbChannel() {
	int resu=0;
	try {
		resu = Integer.parseInt(radioChannelMax);
	}
	catch (Exception e) {
		MainFrame.writeInLog("Can not convert '"+radioChannelMax+"' into an integer");
	}
	
	return resu;
}

public StringWithKey getCurrentMode() { return operatingModeDefault; } 

public StringWithKey getCurrentChannel() { return radioChannelDefault; } 

/**
 * Compatibility is not a parameter of this model, so callers get null.
 */
public StringWithKey getCurrentCompatibility() { return null; }

public StringWithKey getCurrentTransmissionRate() { return transmissionRateDefault; }

public StringWithKey getNetworkId() {return networkNumberDefault; }

/**
 * Each max getter parses slot 1 of a range array and returns -1 when it is not a number.
 * getMaxClientId and getMaxClientCount both read clientNumberValues, while getMaxAddressedId reads
 * clientIdValues.
 */
public int getMaxNetworkId() {
	int resu= -1;
	try {
		resu = Integer.parseInt(networkNumberValues[1]);
	} catch (Exception e) {
	}
	return resu;
}

public int getMaxClientId() {
	int resu= -1;
	try {
		resu = Integer.parseInt(clientNumberValues[1]);
	} catch (Exception e) {
	}
	return resu;
}

public int getMaxAddressedId() {
	int resu= -1;
	try {
		resu = Integer.parseInt(clientIdValues[1]);
	} catch (Exception e) {
	}
	return resu;
}

public int getMaxClientCount() {
	int resu= -1;
	try {
		resu = Integer.parseInt(clientNumberValues[1]);
	} catch (Exception e) {
	}
	return resu;
}

public String getClientIdKey() { return clientIdDefault.getKey(); }

public String getPeerDefaultMode() { return peerOperatingDefault; }

public String getNetworkDefaultMode() { return networkOperatingDefault; }

/**
 * The network mark text comes from the modem's table entry, not from the device.
 */
public String getNetworkChar() {
	return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
}

/**
 * Fixed answers: destination 0, and -1 from getClientIdFromMsg whatever the message.
 */
public int getDefaultDest() {
	return 0;
}

public String getClientId() {
	return clientIdDefault.getValue();
}

public int getClientIdFromMsg(String msg) {
	return -1;
}

public String getClientQuantity() {
	return clientNumberDefault.getValue();
}

/**
 * The master and slave acquisition lists do not apply to this model; only the server and client
 * lists are returned.
 */
public String[] getMasterDataToCopyForAcquisition() { return null; } 

public ConfigAcquisition[] getDataSlaveToResetForAcquisition() { return null; }

public ConfigAcquisition[] getDataMasterToResetForAcquisition() { return null; }

public String[] getServerDataToCopyForAcquisition() { return dataToCopyFromServerForAcquisition; } 

public ConfigAcquisition[] getDataClientToResetForAcquisition() { return dataClientToResetForAcquisition; }

public ConfigAcquisition[] getDataServerToResetForAcquisition() { return dataServerToResetForAcquisition; }

// extracts the masked bits of each "address.mask" field from its whole register value
private void updateByteFields() {
	// Must run after the whole registers have been read, since each bit field is cut from the
	// value of the field whose address is the part before the dot.
	String[] dotAddresses = getDotAddresses();
	for (int i=0; i<dotAddresses.length; i++) {
		String dotAddr = dotAddresses[i];
		int dotPos = dotAddr.indexOf(".");
		// For "S5.12" the whole-register address is "S5". getValueFromAddress looks for a field
		// whose address equals it exactly, and returns null with a log line when none does.
		String addr = dotAddr.substring(0, dotPos);
		String val = getValueFromAddress(addr);
		int intValue=0;
		try {
			// The whole-register value is normally a number. When it is a real text instead,
			// getCodedValueFromAddress turns it into its coded number. If neither parse works, the
			// bit field is logged and skipped, keeping its value.
			intValue = Integer.parseInt(val);
		}
		catch (Exception e) {
			val = getCodedValueFromAddress(addr, val);
			try {
				intValue = Integer.parseInt(val);
			}
			catch (Exception ex) {
				MainFrame.writeInLog("Can not find a real or a coded value");
				continue;
			}
		}
		// The mask after the dot is decimal, and the loop shifts the masked bits down to bit 0.
		// Value 45 (101101) with mask 12 (1100) gives 45 & 12 = 12, then 6 with mask 6, then 3
		// with mask 3, which is odd, so the field value is 3. The mask must be nonzero, because
		// halving 0 never makes it odd and the loop would not end.
		int bitMask = Integer.parseInt(dotAddr.substring(dotPos+1));
		int resu = intValue & bitMask;
		while (bitMask%2 == 0) {
			resu = resu/2;
			bitMask = bitMask/2;
		}
		String[] codedArray = getCodedValuesFromAddress(dotAddr);
		String[] array = getRealValuesFromAddress(dotAddr);
		// List-type bit fields translate the number through their coded/real pair, and store the
		// bare number when it is not a coded value. Range-type fields have a null real list, so
		// they store the number directly.
		if (array!=null) {
			int pos = MainFrame.FindValue(resu+"", codedArray);
			if (pos!=-1) setValueFromAddress(dotAddr, array[pos]);
			else setValueFromAddress(dotAddr, resu+"");
		}
		else setValueFromAddress(dotAddr, resu+"");
	}	
}

/**
 * Collects, in a fixed order, every address that contains a dot. The 100-slot buffer is larger
 * than the 31 addresses tested, so it cannot overflow.
 */
public String[] getDotAddresses() {
	String[] addr = new String[100];
	int posAddr=0;
	int pos = analogPortCfgAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = analogPortCfgAddress;
		posAddr++;
	}
	pos = autoRepeatAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = autoRepeatAddress;
		posAddr++;
	}
	pos = bitRateAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = bitRateAddress;
		posAddr++;
	}
	pos = clientIdAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = clientIdAddress;
		posAddr++;
	}
	pos = clientNumberAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = clientNumberAddress;
		posAddr++;
	}
	pos = configurationAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = configurationAddress;
		posAddr++;
	}
	pos = dataBitsAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = dataBitsAddress;
		posAddr++;
	}
	pos = durationCarrierAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = durationCarrierAddress;
		posAddr++;
	}
	pos = fillingRateAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = fillingRateAddress;
		posAddr++;
	}
	pos = flowControlAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = flowControlAddress;
		posAddr++;
	}
	pos = frameFormatAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = frameFormatAddress;
		posAddr++;
	}
	pos = frequencyAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = frequencyAddress;
		posAddr++;
	}
	pos = iterationNumberAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = iterationNumberAddress;
		posAddr++;
	}
	pos = logicPortCfgAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = logicPortCfgAddress;
		posAddr++;
	}
	pos = logicPortsValueAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = logicPortsValueAddress;
		posAddr++;
	}
	pos = networkClientIdAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = networkClientIdAddress;
		posAddr++;
	}
	pos = networkCrAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = networkCrAddress;
		posAddr++;
	}
	pos = networkNumberAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = networkNumberAddress;
		posAddr++;
	}
	pos = numberOfCopyAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = numberOfCopyAddress;
		posAddr++;
	}
	pos = operatingModeAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = operatingModeAddress;
		posAddr++;
	}
	pos = parityAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = parityAddress;
		posAddr++;
	}
	pos = radioChannel2Address.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = radioChannel2Address;
		posAddr++;
	}
	pos = radioChannelAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = radioChannelAddress;
		posAddr++;
	}
	pos = repeaterNumberAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = repeaterNumberAddress;
		posAddr++;
	}
	pos = serialLink2Address.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = serialLink2Address;
		posAddr++;
	}
	pos = serialLinkAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = serialLinkAddress;
		posAddr++;
	}
	pos = stopBitsAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = stopBitsAddress;
		posAddr++;
	}
	pos = telemetryClientTimeAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = telemetryClientTimeAddress;
		posAddr++;
	}
	pos = telemetrySrvTimeAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = telemetrySrvTimeAddress;
		posAddr++;
	}
	pos = timeOutOnSerialAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = timeOutOnSerialAddress;
		posAddr++;
	}
	pos = transmissionRateAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = transmissionRateAddress;
		posAddr++;
	}
	// The result is trimmed to the number of dot addresses found, so an empty array means no bit
	// fields.
	String[] resArray = new String[posAddr];
	for (int i=0; i<posAddr; i++) {
		resArray[i] = addr[i];
	}
	return resArray;
}


  /**
   * Maps an address to the current value of the first field whose address equals it, in the order
   * written. Unset addresses are "", so asking for "" returns the value of the first field still
   * without an address. Two fields sharing an address always resolve to the earlier one.
   */
  public String getValueFromAddress(String addr)
  {
    if (addr.equals(analogPortCfgAddress)) return analogPortCfgDefault.getValue();
    if (addr.equals(autoRepeatAddress)) return autoRepeatDefault.getValue();
    if (addr.equals(bitRateAddress)) return bitRateDefault.getValue();
    if (addr.equals(clientIdAddress)) return clientIdDefault.getValue();
    if (addr.equals(clientNumberAddress)) return clientNumberDefault.getValue();
    if (addr.equals(configurationAddress)) return configurationDefault.getValue();
    if (addr.equals(dataBitsAddress)) return dataBitsDefault.getValue();
    if (addr.equals(durationCarrierAddress)) return durationCarrierDefault.getValue();
    if (addr.equals(fillingRateAddress)) return fillingRateDefault.getValue();
    if (addr.equals(flowControlAddress)) return flowControlDefault.getValue();
    if (addr.equals(frameFormatAddress)) return frameFormatDefault.getValue();
    if (addr.equals(frequencyAddress)) return frequencyDefault.getValue();
    if (addr.equals(iterationNumberAddress)) return iterationNumberDefault.getValue();
    if (addr.equals(logicPortCfgAddress)) return logicPortCfgDefault.getValue();
    if (addr.equals(logicPortsValueAddress)) return logicPortsValueDefault.getValue();
    if (addr.equals(networkClientIdAddress)) return networkClientIdDefault.getValue();
    if (addr.equals(networkCrAddress)) return networkCrDefault.getValue();
    if (addr.equals(networkNumberAddress)) return networkNumberDefault.getValue();
    if (addr.equals(numberOfCopyAddress)) return numberOfCopyDefault.getValue();
    if (addr.equals(operatingModeAddress)) return operatingModeDefault.getValue();
    if (addr.equals(parityAddress)) return parityDefault.getValue();
    if (addr.equals(radioChannel2Address)) return radioChannel2Default.getValue();
    if (addr.equals(radioChannelAddress)) return radioChannelDefault.getValue();
    if (addr.equals(repeaterNumberAddress)) return repeaterNumberDefault.getValue();
    if (addr.equals(serialLink2Address)) return serialLink2Default.getValue();
    if (addr.equals(serialLinkAddress)) return serialLinkDefault.getValue();
    if (addr.equals(stopBitsAddress)) return stopBitsDefault.getValue();
    if (addr.equals(telemetryClientTimeAddress)) return telemetryClientTimeDefault.getValue();
    if (addr.equals(telemetrySrvTimeAddress)) return telemetrySrvTimeDefault.getValue();
    if (addr.equals(timeOutOnSerialAddress)) return timeOutOnSerialDefault.getValue();
    if (addr.equals(transmissionRateAddress)) return transmissionRateDefault.getValue();
    
    MainFrame.writeInLog("MCV3::getValueFromAddress - @ '" + addr + "' not found in MCV3 modem");
    
    return null;
  }


  /**
   * Translates a real value to its coded value by address. Range-type fields return null;
   * list-type fields return the coded value at the index of the real one. An unknown real value or
   * address returns null with a log line, and in updateByteFields that null makes the number parse
   * fail, so the bit field is skipped.
   */
  public String getCodedValueFromAddress(String addr, String realValue)
  {
    //----------------------------------
    if (addr.equals(analogPortCfgAddress)) return null;
    //----------------------------------
    if (addr.equals(autoRepeatAddress))
    {
      int pos = MainFrame.FindValue(realValue, autoRepeatRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return autoRepeatCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(bitRateAddress))
    {
      int pos = MainFrame.FindValue(realValue, bitRateRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return bitRateCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(clientIdAddress)) return null;
    //----------------------------------
    if (addr.equals(clientNumberAddress)) return null;
    //----------------------------------
    if (addr.equals(configurationAddress))
    {
      int pos = MainFrame.FindValue(realValue, configurationRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return configurationCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(dataBitsAddress))
    {
      int pos = MainFrame.FindValue(realValue, dataBitsRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return dataBitsCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(durationCarrierAddress)) return null;
    //----------------------------------
    if (addr.equals(fillingRateAddress)) return null;
    //----------------------------------
    if (addr.equals(flowControlAddress))
    {
      int pos = MainFrame.FindValue(realValue, flowControlRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return flowControlCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(frameFormatAddress))
    {
      int pos = MainFrame.FindValue(realValue, frameFormatRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return frameFormatCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(frequencyAddress))
    {
      int pos = MainFrame.FindValue(realValue, frequencyRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return frequencyCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(iterationNumberAddress)) return null;
    //----------------------------------
    if (addr.equals(logicPortCfgAddress)) return null;
    //----------------------------------
    if (addr.equals(logicPortsValueAddress)) return null;
    //----------------------------------
    if (addr.equals(networkClientIdAddress))
    {
      int pos = MainFrame.FindValue(realValue, networkClientIdRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return networkClientIdCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(networkCrAddress))
    {
      int pos = MainFrame.FindValue(realValue, networkCrRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return networkCrCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(networkNumberAddress)) return null;
    //----------------------------------
    if (addr.equals(numberOfCopyAddress)) return null;
    //----------------------------------
    if (addr.equals(operatingModeAddress))
    {
      int pos = MainFrame.FindValue(realValue, operatingModeRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return operatingModeCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(parityAddress))
    {
      int pos = MainFrame.FindValue(realValue, parityRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return parityCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(radioChannel2Address)) return null;
    //----------------------------------
    if (addr.equals(radioChannelAddress)) return null;
    //----------------------------------
    if (addr.equals(repeaterNumberAddress)) return null;
    //----------------------------------
    if (addr.equals(serialLink2Address))
    {
      int pos = MainFrame.FindValue(realValue, serialLink2RealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return serialLink2CodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(serialLinkAddress))
    {
      int pos = MainFrame.FindValue(realValue, serialLinkRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return serialLinkCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(stopBitsAddress))
    {
      int pos = MainFrame.FindValue(realValue, stopBitsRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return stopBitsCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(telemetryClientTimeAddress)) return null;
    //----------------------------------
    if (addr.equals(telemetrySrvTimeAddress)) return null;
    //----------------------------------
    if (addr.equals(timeOutOnSerialAddress)) return null;
    //----------------------------------
    if (addr.equals(transmissionRateAddress))
    {
      int pos = MainFrame.FindValue(realValue, transmissionRateRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return transmissionRateCodedValues[pos];
      }
    }
    //----------------------------------
    MainFrame.writeInLog("MCV3::getCodedFromAddress - Address '" + addr + "' not found in MCV3 modem");
    return null;
  }


  /**
   * Returns the real list for list-type addresses and null for range-type ones, so a null result
   * also tells a caller that the field has no list.
   */
  public String[] getRealValuesFromAddress(String addr)
  {
    if (addr.equals(analogPortCfgAddress)) return null;
    if (addr.equals(autoRepeatAddress)) return autoRepeatRealValues;
    if (addr.equals(bitRateAddress)) return bitRateRealValues;
    if (addr.equals(clientIdAddress)) return null;
    if (addr.equals(clientNumberAddress)) return null;
    if (addr.equals(configurationAddress)) return configurationRealValues;
    if (addr.equals(dataBitsAddress)) return dataBitsRealValues;
    if (addr.equals(durationCarrierAddress)) return null;
    if (addr.equals(fillingRateAddress)) return null;
    if (addr.equals(flowControlAddress)) return flowControlRealValues;
    if (addr.equals(frameFormatAddress)) return frameFormatRealValues;
    if (addr.equals(frequencyAddress)) return frequencyRealValues;
    if (addr.equals(iterationNumberAddress)) return null;
    if (addr.equals(logicPortCfgAddress)) return null;
    if (addr.equals(logicPortsValueAddress)) return null;
    if (addr.equals(networkClientIdAddress)) return networkClientIdRealValues;
    if (addr.equals(networkCrAddress)) return networkCrRealValues;
    if (addr.equals(networkNumberAddress)) return null;
    if (addr.equals(numberOfCopyAddress)) return null;
    if (addr.equals(operatingModeAddress)) return operatingModeRealValues;
    if (addr.equals(parityAddress)) return parityRealValues;
    if (addr.equals(radioChannel2Address)) return null;
    if (addr.equals(radioChannelAddress)) return null;
    if (addr.equals(repeaterNumberAddress)) return null;
    if (addr.equals(serialLink2Address)) return serialLink2RealValues;
    if (addr.equals(serialLinkAddress)) return serialLinkRealValues;
    if (addr.equals(stopBitsAddress)) return stopBitsRealValues;
    if (addr.equals(telemetryClientTimeAddress)) return null;
    if (addr.equals(telemetrySrvTimeAddress)) return null;
    if (addr.equals(timeOutOnSerialAddress)) return null;
    if (addr.equals(transmissionRateAddress)) return transmissionRateRealValues;
    
    MainFrame.writeInLog("MCV3::getRealValuesFromAddress - Address '" + addr + "' not found in MCV3 modem");
    return null;
  }
   
    
    
    /**
     * Coded counterpart of getRealValuesFromAddress, returning null for the same range-type
     * addresses; the two arrays returned for one address are parallel.
     */
    public String[] getCodedValuesFromAddress(String addr)
    {
    	if (addr.equals(analogPortCfgAddress) == true) return null;
    	if (addr.equals(autoRepeatAddress) == true) return autoRepeatCodedValues;
    	if (addr.equals(bitRateAddress) == true) return bitRateCodedValues;
    	if (addr.equals(clientIdAddress) == true) return null;
    	if (addr.equals(clientNumberAddress) == true) return null;
    	if (addr.equals(configurationAddress) == true) return configurationCodedValues;
    	if (addr.equals(dataBitsAddress) == true) return dataBitsCodedValues;
    	if (addr.equals(durationCarrierAddress) == true) return null;
    	if (addr.equals(fillingRateAddress) == true) return null;
    	if (addr.equals(flowControlAddress) == true) return flowControlCodedValues;
    	if (addr.equals(frameFormatAddress) == true) return frameFormatCodedValues;
    	if (addr.equals(frequencyAddress) == true) return frequencyCodedValues;
    	if (addr.equals(iterationNumberAddress) == true) return null;
    	if (addr.equals(logicPortCfgAddress) == true) return null;
    	if (addr.equals(logicPortsValueAddress) == true) return null;
    	if (addr.equals(networkClientIdAddress)) return networkClientIdCodedValues;
    	if (addr.equals(networkCrAddress)) return networkCrCodedValues;
    	if (addr.equals(networkNumberAddress) == true) return null;
    	if (addr.equals(numberOfCopyAddress) == true) return null;
    	if (addr.equals(operatingModeAddress) == true) return operatingModeCodedValues;
    	if (addr.equals(parityAddress) == true) return parityCodedValues;
    	if (addr.equals(radioChannel2Address) == true) return null;
    	if (addr.equals(radioChannelAddress) == true) return null;
    	if (addr.equals(repeaterNumberAddress) == true) return null;
    	if (addr.equals(serialLink2Address) == true) return serialLink2CodedValues;
    	if (addr.equals(serialLinkAddress) == true) return serialLinkCodedValues;
    	if (addr.equals(stopBitsAddress) == true) return stopBitsCodedValues;
    	if (addr.equals(telemetryClientTimeAddress) == true) return null;
    	if (addr.equals(telemetrySrvTimeAddress) == true) return null;
    	if (addr.equals(timeOutOnSerialAddress) == true) return null;
    	if (addr.equals(transmissionRateAddress) == true) return transmissionRateCodedValues;
    		
    	MainFrame.writeInLog("MCV3::getCodedValuesFromAddress - Address '" + addr + "' not found in MCV3 modem");
    	
    	return null;
    }
    
 
  
  	
    /**
     * Stores the value in the first field whose address matches. No translation or range check is
     * done, so callers must pass a real value.
     */
    public void  setValueFromAddress(String addr, String realVal)
    {
    	if      (addr.equals(analogPortCfgAddress) == true) 		analogPortCfgDefault.setValue(realVal); 
    	else if (addr.equals(autoRepeatAddress) == true) 			autoRepeatDefault.setValue(realVal);
    	else if (addr.equals(bitRateAddress) == true) 				bitRateDefault.setValue(realVal);	
    	else if (addr.equals(clientIdAddress) == true) 			    clientIdDefault.setValue(realVal);
    	else if (addr.equals(clientNumberAddress) == true) 			clientNumberDefault.setValue(realVal);   
    	else if (addr.equals(configurationAddress) == true) 		configurationDefault.setValue(realVal);  
    	else if (addr.equals(dataBitsAddress) == true) 				dataBitsDefault.setValue(realVal);  
    	else if (addr.equals(durationCarrierAddress) == true) 		durationCarrierDefault.setValue(realVal);
    	else if (addr.equals(fillingRateAddress) == true) 			fillingRateDefault.setValue(realVal);
    	else if (addr.equals(flowControlAddress) == true) 			flowControlDefault.setValue(realVal);
    	else if (addr.equals(frameFormatAddress) == true) 			frameFormatDefault.setValue(realVal);
    	else if (addr.equals(frequencyAddress) == true) 			frequencyDefault.setValue(realVal);
    	else if (addr.equals(iterationNumberAddress) == true) 		iterationNumberDefault.setValue(realVal);
    	else if (addr.equals(logicPortCfgAddress) == true) 			logicPortCfgDefault.setValue(realVal);
    	else if (addr.equals(logicPortsValueAddress) == true) 		logicPortsValueDefault.setValue(realVal);
    	else if (addr.equals(networkClientIdAddress) == true)     	networkClientIdDefault.setValue(realVal);
    	else if (addr.equals(networkCrAddress) == true) 			networkCrDefault.setValue(realVal);	
    	else if (addr.equals(networkNumberAddress) == true) 		networkNumberDefault.setValue(realVal);
    	else if (addr.equals(numberOfCopyAddress) == true) 			numberOfCopyDefault.setValue(realVal);	
    	else if (addr.equals(operatingModeAddress) == true) 		operatingModeDefault.setValue(realVal);
  		else if (addr.equals(parityAddress) == true)				parityDefault.setValue(realVal);
  		else if (addr.equals(radioChannel2Address) == true)			radioChannel2Default.setValue(realVal);
   		else if (addr.equals(radioChannelAddress) == true)			radioChannelDefault.setValue(realVal);
    	else if (addr.equals(repeaterNumberAddress) == true)		repeaterNumberDefault.setValue(realVal);
    	else if (addr.equals(serialLink2Address) == true)			serialLink2Default.setValue(realVal);
    	else if (addr.equals(serialLinkAddress) == true) 			serialLinkDefault.setValue(realVal);
     	else if (addr.equals(stopBitsAddress) == true) 				stopBitsDefault.setValue(realVal);
     	else if (addr.equals(telemetryClientTimeAddress) == true) 	telemetryClientTimeDefault.setValue(realVal);
     	else if (addr.equals(telemetrySrvTimeAddress) == true) 		telemetrySrvTimeDefault.setValue(realVal);
    	else if (addr.equals(timeOutOnSerialAddress) == true) 		timeOutOnSerialDefault.setValue(realVal);
    	else if (addr.equals(transmissionRateAddress) == true) 		transmissionRateDefault.setValue(realVal);
  		else
  		    MainFrame.writeInLog("MCV3::setValueFromAddress - @ '" + addr + "' not found in MCV3 modem"); 
	}
    	
    /**
     * Builds and shows the modem window using the table entry's icon, position, size and colours,
     * falling back to application-wide settings.
     */
    public void createModemWindow(MainFrame frm, String title, boolean update)
    {
        
        ConfigModem 		modemCfg = 	MainFrame.data.modemArray[getPosInConfig()];
        MCV3Window		wnd = new 	MCV3Window(frm, frm.windowDesk, title, modemCfg.icon, this);
      
      	// The window is made visible before init gives it its bounds and colours.
      	wnd.shallBePutInTree = update;
    	wnd.setVisible(true);
    	int x = modemCfg.coord_X;
    	int y = modemCfg.coord_Y;
    	int height = modemCfg.height;
    	int width = modemCfg.width;
 	
     	// The global geometry replaces the entry's only when both height and width are 0, and in
     	// that case the entry's x and y are replaced as well.
     	if ((height == 0) && (width == 0))
    	{
    		x = MainFrame.data.modemWndX;
         	y = MainFrame.data.modemWndY;
        	height = MainFrame.data.modemWndHeight;
        	width = MainFrame.data.modemWndWidth;
     	}
    	
    	// An empty colour text in the table entry falls back to the application's modem colour,
    	// for background and foreground separately.
    	String bckColor = modemCfg.backgroundColor;
    	if (bckColor.equals(""))
    		bckColor = MainFrame.data.colorModemBackground;
    	
    	String forColor = modemCfg.foregroundColor;
    	if (forColor.equals(""))
    		forColor = MainFrame.data.colorModemForeground;
    	
    	// The y position is moved down by the desktop toolbar height, so stored coordinates are
    	// measured from below the toolbar.
    	wnd.init(x, y + MainFrame.data.desktopToolBarHeight, height, width,
    			       MainFrame.toColor(bckColor, "win.3d.backgroundColor"), MainFrame.toColor(forColor, "win.3d.lightColor"));
    	
         // The window is added to the desktop pane at layer 1 and then registered in the frame's
         // window list.
         frm.windowDesk.add(wnd, new Integer(1));
        frm.putInWindowList(wnd);
    }
    
	/**
	 * Dumps identity, serial and radio settings and the register table to the log. The
	 * StringWithKey fields are joined into the text through their toString.
	 */
	private void writeModem()
	{
			
			MainFrame.writeInLog("*********************************************");
			MainFrame.writeInLog("Modem " + type + " - " + version + " (n\u00b0 " + serialNumber + ")");
		
			MainFrame.writeInLog("--------> frequency " + frequencyDefault + " " + frequencyUnit + " (@" + frequencyAddress + ")");
			for (int i=0; i<frequencyRealValues.length; i++)
					MainFrame.writeInLog("frequencyValues[" + i + "] = " + frequencyRealValues[i] + " (" + frequencyCodedValues[i] + ")");
				
			MainFrame.writeInLog("SERIAL LINK");
			MainFrame.writeInLog("--------> bit rate " + bitRateDefault + " (@" + bitRateAddress + ")");
			for (int i=0; i<bitRateRealValues.length; i++)
				MainFrame.writeInLog("bitRateValues[" + i + "] = " + bitRateRealValues[i] + " (" + bitRateCodedValues[i] + ")");
			MainFrame.writeInLog("--------> data bits " + dataBitsDefault + " (@" + dataBitsAddress + ")");
			for (int i=0; i<dataBitsRealValues.length; i++)
				MainFrame.writeInLog("dataBitsValues[" + i + "] = " + dataBitsRealValues[i] + " (" + dataBitsCodedValues[i] + ")");
			MainFrame.writeInLog("--------> stop bits " + stopBitsDefault + " (@" + stopBitsAddress + ")");
			for (int i=0; i<stopBitsRealValues.length; i++)
				MainFrame.writeInLog("stopBitsValues[" + i + "] = " + stopBitsRealValues[i] + " (" + stopBitsCodedValues[i] + ")");
			MainFrame.writeInLog("--------> parity " + parityDefault + " (@" + parityAddress + ")");
			for (int i=0; i<parityRealValues.length; i++)
				MainFrame.writeInLog("parityValues[" + i + "] = " + parityRealValues[i] + " (" + parityCodedValues[i] + ")");
			MainFrame.writeInLog("--------> flow control " + flowControlDefault + " (@" + flowControlAddress + ")");
			for (int i=0; i<flowControlRealValues.length; i++)
				MainFrame.writeInLog("flowControlValues[" + i + "] = " + flowControlRealValues[i] + " (" + flowControlCodedValues[i] + ")");
			
			MainFrame.writeInLog("RADIO LINK");
			MainFrame.writeInLog("--------> transmission rate " + transmissionRateDefault + " " + transmissionRateUnit + " (@" + transmissionRateAddress + ")");
			for (int i=0; i<transmissionRateRealValues.length; i++)
				MainFrame.writeInLog("transmission_rate[" + i + "] = " + transmissionRateRealValues[i] + " (" + transmissionRateCodedValues[i] + ")");
			
			MainFrame.writeInLog("--------> radio channel " + radioChannelDefault + " ( < " + radioChannelMax + " ) (@" + radioChannelAddress + ")");
			MainFrame.writeInLog("--------> duration_carrier " + durationCarrierDefault + " " + durationCarrierUnit + " (@" + durationCarrierAddress + ")");
			MainFrame.writeInLog("             between " + durationCarrierValues[0] + " and " + durationCarrierValues[1]);
			
			MainFrame.writeInLog("--------> time_out_on_serial " + timeOutOnSerialDefault + " " + timeOutOnSerialUnit + " (@" + timeOutOnSerialAddress + ")");
			MainFrame.writeInLog("             between " + timeOutOnSerialValues[0] + " and " + timeOutOnSerialValues[1]);

			
			MainFrame.writeInLog("REGISTERS");
			boolean endRegisters = false;
			// The loop stops at the first empty name. defaultInit fills names with "", so a table
			// nobody filled logs "break when i = 0".
			for (int i = 0; i < registersName.length; i++)
			{
        	    if (registersName[i].equals("") == true)
        	    {
        		    MainFrame.writeInLog("break when i = " + String.valueOf(i));
        		    break;
        	    }
        	  
        	    MainFrame.writeInLog("register '" + registersName[i] + "' ( " + registersDescription[i] + " ) = " + registersValues[i]);
		    }
      	    MainFrame.writeInLog("END");
	}

    /**
     * Returns the current value of the field whose key equals the keyword, testing fields in a
     * fixed order, with the first match winning; the identity fields are included. An unknown key
     * is logged and gives null. setPeerDefaultConfig calls equals on that result, so every
     * default-config key must be known here.
     */
    public String getDataFromKeyword(String key) {
        if (key.equals(analogPortCfgDefault.getKey())) {
            return analogPortCfgDefault.getValue();
        }
        if (key.equals(autoRepeatDefault.getKey())) {
            return autoRepeatDefault.getValue();
        }
        if (key.equals(bitRateDefault.getKey())) {
            return bitRateDefault.getValue();
        }
        if (key.equals(clientIdDefault.getKey())) {
            return clientIdDefault.getValue();
        }
        if (key.equals(clientNumberDefault.getKey())) {
            return clientNumberDefault.getValue();
        }
        if (key.equals(configurationDefault.getKey())) {
            return configurationDefault.getValue();
        }
        if (key.equals(dataBitsDefault.getKey())) {
            return dataBitsDefault.getValue();
        }
        if (key.equals(durationCarrierDefault.getKey())) {
            return durationCarrierDefault.getValue();
        }
        if (key.equals(fillingRateDefault.getKey())) {
            return fillingRateDefault.getValue();
        }
        if (key.equals(flowControlDefault.getKey())) {
            return flowControlDefault.getValue();
        }
        if (key.equals(frameFormatDefault.getKey())) {
            return frameFormatDefault.getValue();
        }
        if (key.equals(frequencyDefault.getKey())) {
            return frequencyDefault.getValue();
        }
        if (key.equals(iterationNumberDefault.getKey())) {
            return iterationNumberDefault.getValue();
        }
        if (key.equals(logicPortCfgDefault.getKey())) {
            return logicPortCfgDefault.getValue();
        }
        if (key.equals(logicPortsValueDefault.getKey())) {
            return logicPortsValueDefault.getValue();
        }
        if (key.equals(networkClientIdDefault.getKey())) {
            return networkClientIdDefault.getValue();
        }
        if (key.equals(networkCrDefault.getKey())) {
            return networkCrDefault.getValue();
        }
        if (key.equals(networkNumberDefault.getKey())) {
            return networkNumberDefault.getValue();
        }
        if (key.equals(numberOfCopyDefault.getKey())) {
            return numberOfCopyDefault.getValue();
        }
        if (key.equals(operatingModeDefault.getKey())) {
            return operatingModeDefault.getValue();
        }
        if (key.equals(parityDefault.getKey())) {
            return parityDefault.getValue();
        }
        if (key.equals(radioChannelDefault.getKey())) {
            return radioChannelDefault.getValue();
        }
        if (key.equals(radioChannel2Default.getKey())) {
            return radioChannel2Default.getValue();
        }
        if (key.equals(repeaterNumberDefault.getKey())) {
            return repeaterNumberDefault.getValue();
        }
        if (key.equals(serialLinkDefault.getKey())) {
            return serialLinkDefault.getValue();
        }
        if (key.equals(serialLink2Default.getKey())) {
            return serialLink2Default.getValue();
        }
        if (key.equals(serialNumber.getKey())) {
            return serialNumber.getValue();
        }
        if (key.equals(stopBitsDefault.getKey())) {
            return stopBitsDefault.getValue();
        }
        if (key.equals(telemetryClientTimeDefault.getKey())) {
            return telemetryClientTimeDefault.getValue();
        }
        if (key.equals(telemetrySrvTimeDefault.getKey())) {
            return telemetrySrvTimeDefault.getValue();
        }
        if (key.equals(timeOutOnSerialDefault.getKey())) {
            return timeOutOnSerialDefault.getValue();
        }
        if (key.equals(transmissionRateDefault.getKey())) {
            return transmissionRateDefault.getValue();
        }
        if (key.equals(type.getKey())) {
            return type.getValue();
        }
        if (key.equals(version.getKey())) {
            return version.getValue();
        }
        MainFrame.writeInLog("MCV3::getDataFromKeyword - key '" + key + "' not found in MCV3 modem");
        return null;
    }

    /**
     * Writer counterpart of getDataFromKeyword, with the same keys and order. Values are stored
     * unchecked, so range and list checks must be done before calling it.
     */
    public void setDataFromKeyword(String key, String data) {
        if (key.equals(analogPortCfgDefault.getKey())) {
            analogPortCfgDefault.setValue(data);
        } else if (key.equals(autoRepeatDefault.getKey())) {
            autoRepeatDefault.setValue(data);
        } else if (key.equals(bitRateDefault.getKey())) {
            bitRateDefault.setValue(data);
        } else if (key.equals(clientIdDefault.getKey())) {
            clientIdDefault.setValue(data);
        } else if (key.equals(clientNumberDefault.getKey())) {
            clientNumberDefault.setValue(data);
        } else if (key.equals(configurationDefault.getKey())) {
            configurationDefault.setValue(data);
        } else if (key.equals(dataBitsDefault.getKey())) {
            dataBitsDefault.setValue(data);
        } else if (key.equals(durationCarrierDefault.getKey())) {
            durationCarrierDefault.setValue(data);
        } else if (key.equals(fillingRateDefault.getKey())) {
            fillingRateDefault.setValue(data);
        } else if (key.equals(flowControlDefault.getKey())) {
            flowControlDefault.setValue(data);
        } else if (key.equals(frameFormatDefault.getKey())) {
            frameFormatDefault.setValue(data);
        } else if (key.equals(frequencyDefault.getKey())) {
            frequencyDefault.setValue(data);
        } else if (key.equals(iterationNumberDefault.getKey())) {
            iterationNumberDefault.setValue(data);
        } else if (key.equals(logicPortCfgDefault.getKey())) {
            logicPortCfgDefault.setValue(data);
        } else if (key.equals(logicPortsValueDefault.getKey())) {
            logicPortsValueDefault.setValue(data);
        } else if (key.equals(networkClientIdDefault.getKey())) {
            networkClientIdDefault.setValue(data);
        } else if (key.equals(networkCrDefault.getKey())) {
            networkCrDefault.setValue(data);
        } else if (key.equals(networkNumberDefault.getKey())) {
            networkNumberDefault.setValue(data);
        } else if (key.equals(numberOfCopyDefault.getKey())) {
            numberOfCopyDefault.setValue(data);
        } else if (key.equals(operatingModeDefault.getKey())) {
            operatingModeDefault.setValue(data);
        } else if (key.equals(parityDefault.getKey())) {
            parityDefault.setValue(data);
        } else if (key.equals(radioChannelDefault.getKey())) {
            radioChannelDefault.setValue(data);
        } else if (key.equals(radioChannel2Default.getKey())) {
            radioChannel2Default.setValue(data);
        } else if (key.equals(repeaterNumberDefault.getKey())) {
            repeaterNumberDefault.setValue(data);
        } else if (key.equals(serialLinkDefault.getKey())) {
            serialLinkDefault.setValue(data);
        } else if (key.equals(serialLink2Default.getKey())) {
            serialLink2Default.setValue(data);
        } else if (key.equals(serialNumber.getKey())) {
            serialNumber.setValue(data);
        } else if (key.equals(stopBitsDefault.getKey())) {
            stopBitsDefault.setValue(data);
        } else if (key.equals(telemetryClientTimeDefault.getKey())) {
            telemetryClientTimeDefault.setValue(data);
        } else if (key.equals(telemetrySrvTimeDefault.getKey())) {
            telemetrySrvTimeDefault.setValue(data);
        } else if (key.equals(timeOutOnSerialDefault.getKey())) {
            timeOutOnSerialDefault.setValue(data);
        } else if (key.equals(transmissionRateDefault.getKey())) {
            transmissionRateDefault.setValue(data);
        } else if (key.equals(type.getKey())) {
            type.setValue(data);
        } else if (key.equals(version.getKey())) {
            version.setValue(data);
        } else {
            MainFrame.writeInLog("MCV3::setDataFromKeyword - key '" + key + "' not found in MCV3 modem");
        }
    }

    /**
     * Returns the choices for a keyword: the real list for list-type fields, the [min, max] pair
     * for range fields, or generated channel numbers for both radio channels. Identity keys and
     * the serial timeout are refused with a log line and null.
     */
    public String[] getValuesFromKeyword(String key) {
        if (key.equals(analogPortCfgDefault.getKey())) {
            return analogPortCfgValues;
        }
        if (key.equals(autoRepeatDefault.getKey())) {
            return autoRepeatRealValues;
        }
        if (key.equals(bitRateDefault.getKey())) {
            return bitRateRealValues;
        }
        if (key.equals(clientIdDefault.getKey())) {
            return clientIdValues;
        }
        if (key.equals(clientNumberDefault.getKey())) {
            return clientNumberValues;
        }
        if (key.equals(configurationDefault.getKey())) {
            return configurationRealValues;
        }
        if (key.equals(dataBitsDefault.getKey())) {
            return dataBitsRealValues;
        }
        if (key.equals(durationCarrierDefault.getKey())) {
            return durationCarrierValues;
        }
        if (key.equals(fillingRateDefault.getKey())) {
            return fillingRateValues;
        }
        if (key.equals(flowControlDefault.getKey())) {
            return flowControlRealValues;
        }
        if (key.equals(frameFormatDefault.getKey())) {
            return frameFormatRealValues;
        }
        if (key.equals(frequencyDefault.getKey())) {
            return frequencyRealValues;
        }
        if (key.equals(iterationNumberDefault.getKey())) {
            return iterationNumberValues;
        }
        if (key.equals(logicPortCfgDefault.getKey())) {
            return logicPortCfgValues;
        }
        if (key.equals(logicPortsValueDefault.getKey())) {
            return logicPortsValueValues;
        }
        if (key.equals(networkClientIdDefault.getKey())) {
            return networkClientIdRealValues;
        }
        if (key.equals(networkCrDefault.getKey())) {
            return networkCrRealValues;
        }
        if (key.equals(networkNumberDefault.getKey())) {
            return networkNumberValues;
        }
        if (key.equals(numberOfCopyDefault.getKey())) {
            return numberOfCopyValues;
        }
        if (key.equals(operatingModeDefault.getKey())) {
            return operatingModeRealValues;
        }
        if (key.equals(parityDefault.getKey())) {
            return parityRealValues;
        }
        if (key.equals(radioChannelDefault.getKey())) {
            // channels 0 .. radioChannelMax - 1
            String[] values = new String[Integer.parseInt(radioChannelMax)];
            // A new array is built on every call. An empty bound makes the parse just above throw
            // NumberFormatException before any slot is filled.
            for (int i = 0; i < values.length; i++) {
                values[i] = Integer.toString(i);
            }
            return values;
        }
        if (key.equals(radioChannel2Default.getKey())) {
            String[] values = new String[Integer.parseInt(radioChannel2Max)];
            for (int i = 0; i < values.length; i++) {
                values[i] = Integer.toString(i);
            }
            return values;
        }
        if (key.equals(repeaterNumberDefault.getKey())) {
            return repeaterNumberValues;
        }
        if (key.equals(serialLinkDefault.getKey())) {
            return serialLinkRealValues;
        }
        if (key.equals(serialLink2Default.getKey())) {
            return serialLink2RealValues;
        }
        if (key.equals(serialNumber.getKey())) {
            MainFrame.writeInLog("MCV3::getValuesFromKeyword shall not ask for " + String.valueOf(key));
            return null;
        }
        if (key.equals(stopBitsDefault.getKey())) {
            return stopBitsRealValues;
        }
        if (key.equals(telemetryClientTimeDefault.getKey())) {
            return telemetryClientTimeValues;
        }
        if (key.equals(telemetrySrvTimeDefault.getKey())) {
            return telemetrySrvTimeValues;
        }
        if (key.equals(timeOutOnSerialDefault.getKey())) {
            MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
            return null;
        }
        if (key.equals(transmissionRateDefault.getKey())) {
            return transmissionRateRealValues;
        }
        if (key.equals(type.getKey())) {
            MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
            return null;
        }
        if (key.equals(version.getKey())) {
            MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
            return null;
        }
        MainFrame.writeInLog("MCV3::getValuesFromKeyword - key '" + key + "' not found in MCV3 modem");
        return null;
    }

    /**
     * Coded lists exist only for list-type fields. Every range field and both radio channels
     * return null without logging, and the identity and timeout keys log as they do in
     * getValuesFromKeyword.
     */
    public String[] getCodedValuesFromKeyword(String key) {
        if (key.equals(analogPortCfgDefault.getKey())) {
            return null;
        }
        if (key.equals(autoRepeatDefault.getKey())) {
            return autoRepeatCodedValues;
        }
        if (key.equals(bitRateDefault.getKey())) {
            return bitRateCodedValues;
        }
        if (key.equals(clientIdDefault.getKey())) {
            return null;
        }
        if (key.equals(clientNumberDefault.getKey())) {
            return null;
        }
        if (key.equals(configurationDefault.getKey())) {
            return configurationCodedValues;
        }
        if (key.equals(dataBitsDefault.getKey())) {
            return dataBitsCodedValues;
        }
        if (key.equals(durationCarrierDefault.getKey())) {
            return null;
        }
        if (key.equals(fillingRateDefault.getKey())) {
            return null;
        }
        if (key.equals(flowControlDefault.getKey())) {
            return flowControlCodedValues;
        }
        if (key.equals(frameFormatDefault.getKey())) {
            return frameFormatCodedValues;
        }
        if (key.equals(frequencyDefault.getKey())) {
            return frequencyCodedValues;
        }
        if (key.equals(iterationNumberDefault.getKey())) {
            return null;
        }
        if (key.equals(logicPortCfgDefault.getKey())) {
            return null;
        }
        if (key.equals(logicPortsValueDefault.getKey())) {
            return null;
        }
        if (key.equals(networkClientIdDefault.getKey())) {
            return networkClientIdCodedValues;
        }
        if (key.equals(networkCrDefault.getKey())) {
            return networkCrCodedValues;
        }
        if (key.equals(networkNumberDefault.getKey())) {
            return null;
        }
        if (key.equals(numberOfCopyDefault.getKey())) {
            return null;
        }
        if (key.equals(operatingModeDefault.getKey())) {
            return operatingModeCodedValues;
        }
        if (key.equals(parityDefault.getKey())) {
            return parityCodedValues;
        }
        if (key.equals(radioChannelDefault.getKey())) {
            return null;
        }
        if (key.equals(radioChannel2Default.getKey())) {
            return null;
        }
        if (key.equals(repeaterNumberDefault.getKey())) {
            return null;
        }
        if (key.equals(serialLinkDefault.getKey())) {
            return serialLinkCodedValues;
        }
        if (key.equals(serialLink2Default.getKey())) {
            return serialLink2CodedValues;
        }
        if (key.equals(serialNumber.getKey())) {
            MainFrame.writeInLog("MCV3::getValuesFromKeyword shall not ask for " + String.valueOf(key));
            return null;
        }
        if (key.equals(stopBitsDefault.getKey())) {
            return stopBitsCodedValues;
        }
        if (key.equals(telemetryClientTimeDefault.getKey())) {
            return null;
        }
        if (key.equals(telemetrySrvTimeDefault.getKey())) {
            return null;
        }
        if (key.equals(timeOutOnSerialDefault.getKey())) {
            MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
            return null;
        }
        if (key.equals(transmissionRateDefault.getKey())) {
            return transmissionRateCodedValues;
        }
        if (key.equals(type.getKey())) {
            MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
            return null;
        }
        if (key.equals(version.getKey())) {
            MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
            return null;
        }
        MainFrame.writeInLog("MCV3::getCodedValuesFromKeyword - key '" + key + "' not found in MCV3 modem");
        return null;
    }

    /* ******************************************************************
     *                       UTILITY FUNCTIONS                         **
     * ******************************************************************/

    /**
     * get a modem register's configuration address from its keyword
     * @param _keyword modem parameter's keyword
     * @return modem's register address
     */
    public String getAddressFromKeyword (String _keyword) {
        // An unset address comes back as "", not null; null is returned only for identity keys and
        // unknown keywords.
        if (_keyword.equals(analogPortCfgDefault.getKey()))
            return analogPortCfgAddress;

        if (_keyword.equals(autoRepeatDefault.getKey()))
            return autoRepeatAddress;

        if (_keyword.equals(bitRateDefault.getKey()))
            return bitRateAddress;

        if (_keyword.equals(clientIdDefault.getKey()))
            return clientIdAddress;

        if (_keyword.equals(clientNumberDefault.getKey()))
            return clientNumberAddress;

        if (_keyword.equals(configurationDefault.getKey()))
            return configurationAddress;

        if (_keyword.equals(dataBitsDefault.getKey()))
            return dataBitsAddress;

        if (_keyword.equals(durationCarrierDefault.getKey()))
            return durationCarrierAddress;

        if (_keyword.equals(fillingRateDefault.getKey()))
            return fillingRateAddress;

        if (_keyword.equals(flowControlDefault.getKey()))
            return flowControlAddress;

        if (_keyword.equals(frameFormatDefault.getKey()))
            return frameFormatAddress;

        if (_keyword.equals(frequencyDefault.getKey()))
            return frequencyAddress;

        if (_keyword.equals(iterationNumberDefault.getKey()))
            return iterationNumberAddress;

        if (_keyword.equals(logicPortCfgDefault.getKey()))
            return logicPortCfgAddress;

        if (_keyword.equals(logicPortsValueDefault.getKey()))
            return logicPortsValueAddress;

        if (_keyword.equals(networkClientIdDefault.getKey()))
            return networkClientIdAddress;

        if (_keyword.equals(networkCrDefault.getKey()))
            return networkCrAddress;

        if (_keyword.equals(networkNumberDefault.getKey()))
            return networkNumberAddress;

        if (_keyword.equals(numberOfCopyDefault.getKey()))
            return numberOfCopyAddress;

        if (_keyword.equals(operatingModeDefault.getKey()))
            return operatingModeAddress;

        if (_keyword.equals(parityDefault.getKey()))
            return parityAddress;

        if (_keyword.equals(radioChannelDefault.getKey()))
            return radioChannelAddress;

        if (_keyword.equals(radioChannel2Default.getKey()))
            return radioChannel2Address;

        if (_keyword.equals(repeaterNumberDefault.getKey()))
            return repeaterNumberAddress;

        if (_keyword.equals(serialLinkDefault.getKey()))
            return serialLinkAddress;

        if (_keyword.equals(serialLink2Default.getKey()))
            return serialLink2Address;

        if (_keyword.equals(serialNumber.getKey())) {
            MainFrame.writeInLog("serial_number address shall never been asked");
            return null;
        }

        if (_keyword.equals(stopBitsDefault.getKey()))
            return stopBitsAddress;

        if (_keyword.equals(telemetryClientTimeDefault.getKey()))
            return telemetryClientTimeAddress;

        if (_keyword.equals(telemetrySrvTimeDefault.getKey()))
            return telemetrySrvTimeAddress;

        if (_keyword.equals(timeOutOnSerialDefault.getKey()))
            return timeOutOnSerialAddress;

        if (_keyword.equals(transmissionRateDefault.getKey()))
            return transmissionRateAddress;

        if (_keyword.equals(type.getKey())){
            MainFrame.writeInLog("type address shall never be asked");
            return null;
        }

        if (_keyword.equals(version.getKey())){
            MainFrame.writeInLog("version address shall never be asked");
            return null;
        }

        MainFrame.writeInLog("MCV3::getAddressFromKeyword - key '" + _keyword + "' not found in MCV3 modem");
        return null;
    }

    /**
     * get a modem's register value from the related keyword and its real (human-readable) value
     * @param _keyword keyword which identifies the modem's register
     * @param _real value given as a string from user input, and which will be converted to the modem format
     * @return coded modem value which can be written in a register (as a string)
     */
    public String getCodedFromKeyword (String _keyword, String _real){

        // Range-type keywords, the radio channels and identity keys return null because their
        // values are written as typed. setPeerDefaultConfig relies on that and sends the real
        // value when null comes back.
        if (_keyword.equals(analogPortCfgDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(autoRepeatDefault.getKey())) {
            // A real value that is not in the list also returns null, so a caller cannot tell a
            // rejected list value from a range field.
            int index = MainFrame.FindValue (_real, autoRepeatRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }
            return autoRepeatCodedValues[index];
        }

        if (_keyword.equals(bitRateDefault.getKey())) {
            int index = MainFrame.FindValue (_real, bitRateRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }
            return bitRateCodedValues[index];
        }

        if (_keyword.equals(clientIdDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(clientNumberDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(configurationDefault.getKey())) {
            int index = MainFrame.FindValue (_real, configurationRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }
            return configurationCodedValues[index];
        }

        if (_keyword.equals(dataBitsDefault.getKey())) {

            int index = MainFrame.FindValue (_real, dataBitsRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return dataBitsCodedValues[index];
        }

        if (_keyword.equals(durationCarrierDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(fillingRateDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(flowControlDefault.getKey())) {

            int index = MainFrame.FindValue (_real, flowControlRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return flowControlCodedValues[index];
        }

        if (_keyword.equals(frameFormatDefault.getKey())) {

            int index = MainFrame.FindValue (_real, frameFormatRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return frameFormatCodedValues[index];
        }

        if (_keyword.equals(frequencyDefault.getKey())) {

            int index = MainFrame.FindValue (_real, frequencyRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return frequencyCodedValues[index];
        }

        if (_keyword.equals(iterationNumberDefault.getKey())) {
        	return null;
        }

        if (_keyword.equals(logicPortCfgDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(logicPortsValueDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(networkClientIdDefault.getKey())) {

            int index = MainFrame.FindValue (_real, networkClientIdRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return networkClientIdCodedValues[index];
        }

        if (_keyword.equals(networkCrDefault.getKey())) {

            int index = MainFrame.FindValue (_real, networkCrRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return networkCrCodedValues[index];
        }

        if (_keyword.equals(networkNumberDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(numberOfCopyDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(operatingModeDefault.getKey())) {

            // Example: if operatingModeRealValues[1] equals the given text,
            // operatingModeCodedValues[1] is returned as the value to write.
            int index = MainFrame.FindValue (_real, operatingModeRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return operatingModeCodedValues[index];
        }

        if (_keyword.equals(parityDefault.getKey())) {

            int index = MainFrame.FindValue (_real, parityRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return parityCodedValues[index];
        }

        if (_keyword.equals(radioChannelDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(radioChannel2Default.getKey())) {
            return null;
        }

        if (_keyword.equals(repeaterNumberDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(serialLinkDefault.getKey())) {

            int index = MainFrame.FindValue (_real, serialLinkRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return serialLinkCodedValues[index];
        }

        if (_keyword.equals(serialLink2Default.getKey())) {

            int index = MainFrame.FindValue (_real, serialLink2RealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return serialLink2CodedValues[index];
        }

        if (_keyword.equals(serialNumber.getKey())) {
            return null;
        }

        if (_keyword.equals(stopBitsDefault.getKey())) {

            int index = MainFrame.FindValue (_real, stopBitsRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return stopBitsCodedValues[index];
        }

        if (_keyword.equals(telemetryClientTimeDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(telemetrySrvTimeDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(timeOutOnSerialDefault.getKey())) {
            return null;
        }

        if (_keyword.equals(transmissionRateDefault.getKey())) {

            int index = MainFrame.FindValue (_real, transmissionRateRealValues);
            if (index == -1) {
                MainFrame.writeInLog ("keyword '" + _keyword + "' : real value '" + _real + "' not found");
                return null;
            }

            return transmissionRateCodedValues[index];
        }

        if (_keyword.equals(type.getKey())) {
            return null;
        }

        if (_keyword.equals(version.getKey())) {
            return null;
        }

        MainFrame.writeInLog ("MCV3::getCodedFromKeyword - key '" + _keyword + "' not found in MCV3 modem");
        return null;
    }

    /**
     * Range check for a typed value. fieldValue is parsed before the keyword is looked at, so a
     * non-numeric entry throws NumberFormatException even for keywords this method does not
     * handle.
     */
    public boolean checkValueFromKeyword(String keyword, String fieldValue) {
        int min;
        int max;
        int test = Integer.parseInt(fieldValue);

        if (keyword.equals(analogPortCfgDefault.getKey())) {
            min = Integer.parseInt(analogPortCfgValues[0]);
            max = Integer.parseInt(analogPortCfgValues[1]);

            // Bounds are inclusive here: with analogPortCfgValues {"0", "7"}, 0 and 7 pass and 8
            // fails.
            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(clientIdDefault.getKey())) {
            min = Integer.parseInt(clientIdValues[0]);
            max = Integer.parseInt(clientIdValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(clientNumberDefault.getKey())) {
            min = Integer.parseInt(clientNumberValues[0]);
            max = Integer.parseInt(clientNumberValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(durationCarrierDefault.getKey())) {
            min = Integer.parseInt(durationCarrierValues[0]);
            max = Integer.parseInt(durationCarrierValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(fillingRateDefault.getKey())) {
            min = Integer.parseInt(fillingRateValues[0]);
            max = Integer.parseInt(fillingRateValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(iterationNumberDefault.getKey())) {
            min = Integer.parseInt(iterationNumberValues[0]);
            max = Integer.parseInt(iterationNumberValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(logicPortCfgDefault.getKey())) {
            min = Integer.parseInt(logicPortCfgValues[0]);
            max = Integer.parseInt(logicPortCfgValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(logicPortsValueDefault.getKey())) {
            min = Integer.parseInt(logicPortsValueValues[0]);
            max = Integer.parseInt(logicPortsValueValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(networkNumberDefault.getKey())) {
            min = Integer.parseInt(networkNumberValues[0]);
            max = Integer.parseInt(networkNumberValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(numberOfCopyDefault.getKey())) {
            min = Integer.parseInt(numberOfCopyValues[0]);
            max = Integer.parseInt(numberOfCopyValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(radioChannelDefault.getKey())) {
            // Radio channels have no stored minimum, so 0 is the floor. With radioChannelMax "15",
            // the range is 0..14.
            min = 0;
            max = Integer.parseInt(radioChannelMax);

            return ((test >= min) && (test < max))? true : false;
        }

        else if (keyword.equals(radioChannel2Default.getKey())) {
            min = 0;
            max = Integer.parseInt(radioChannel2Max);

            return ((test >= min) && (test < max))? true : false;
        }

        else if (keyword.equals(repeaterNumberDefault.getKey())) {
            min = Integer.parseInt(repeaterNumberValues[0]);
            max = Integer.parseInt(repeaterNumberValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
            min = Integer.parseInt(telemetryClientTimeValues[0]);
            max = Integer.parseInt(telemetryClientTimeValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
            min = Integer.parseInt(telemetrySrvTimeValues[0]);
            max = Integer.parseInt(telemetrySrvTimeValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
            min = Integer.parseInt(timeOutOnSerialValues[0]);
            max = Integer.parseInt(timeOutOnSerialValues[1]);

            return ((test >= min) && (test <= max))? true : false;
        }

        else {
            // List-type and identity keywords reach this branch and get false, so they are never
            // range-checked here.
            MainFrame.writeInLog("MCV3::checkValueFromKeyword does not handle '"+keyword+"' data : can not check the value");
            return false;
        }
    }

    /**
     * Lower bound of a range keyword as an int, with radio channels starting at 0. An unhandled
     * keyword is logged and returns 0, which a caller cannot tell from a real minimum of 0.
     */
    public int getMinFromKeyword(String keyword) {
        if (keyword.equals(analogPortCfgDefault.getKey())) {
            return Integer.parseInt(analogPortCfgValues[0]);
        }

        else if (keyword.equals(clientIdDefault.getKey())) {
            return Integer.parseInt(clientIdValues[0]);
        }

        else if (keyword.equals(clientNumberDefault.getKey())) {
            return Integer.parseInt(clientNumberValues[0]);
        }

        else if (keyword.equals(durationCarrierDefault.getKey())) {
            return Integer.parseInt(durationCarrierValues[0]);
        }

        else if (keyword.equals(fillingRateDefault.getKey())) {
            return Integer.parseInt(fillingRateValues[0]);
        }

        else if (keyword.equals(iterationNumberDefault.getKey())) {
            return Integer.parseInt(iterationNumberValues[0]);
        }

        else if (keyword.equals(logicPortCfgDefault.getKey())) {
            return Integer.parseInt(logicPortCfgValues[0]);
        }

        else if (keyword.equals(logicPortsValueDefault.getKey())) {
            return Integer.parseInt(logicPortsValueValues[0]);
        }

        else if (keyword.equals(networkNumberDefault.getKey())) {
            return Integer.parseInt(networkNumberValues[0]);
        }

        else if (keyword.equals(numberOfCopyDefault.getKey())) {
            return Integer.parseInt(numberOfCopyValues[0]);
        }

        else if (keyword.equals(radioChannelDefault.getKey())) {
            return 0;
        }

        else if (keyword.equals(radioChannel2Default.getKey())) {
            return 0;
        }

        else if (keyword.equals(repeaterNumberDefault.getKey())) {
            return Integer.parseInt(repeaterNumberValues[0]);
        }

        else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
            return Integer.parseInt(telemetryClientTimeValues[0]);
        }

        else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
            return Integer.parseInt(telemetrySrvTimeValues[0]);
        }

        else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
            return Integer.parseInt(timeOutOnSerialValues[0]);
        }

        else {
            MainFrame.writeInLog("MCV3::getMinFromKeyword does not handle '"+keyword+"' data : can not check the value");
            return 0;
        }
    }

    /**
     * Upper bound of a range keyword. For radio channels it returns the exclusive bound itself:
     * with radioChannelMax "9" it gives 9, although checkValueFromKeyword rejects 9. For every
     * other keyword the returned maximum is accepted.
     */
    public int getMaxFromKeyword(String keyword) {
        if (keyword.equals(analogPortCfgDefault.getKey())) {
            return Integer.parseInt(analogPortCfgValues[1]);
        }

        else if (keyword.equals(clientIdDefault.getKey())) {
            return Integer.parseInt(clientIdValues[1]);
        }

        else if (keyword.equals(clientNumberDefault.getKey())) {
            return Integer.parseInt(clientNumberValues[1]);
        }

        else if (keyword.equals(durationCarrierDefault.getKey())) {
            return Integer.parseInt(durationCarrierValues[1]);
        }

        else if(keyword.equals(fillingRateDefault.getKey())) {
            return Integer.parseInt(fillingRateValues[1]);
        }

        else if (keyword.equals(iterationNumberDefault.getKey())) {
            return Integer.parseInt(iterationNumberValues[1]);
        }

        else if (keyword.equals(logicPortCfgDefault.getKey())) {
            return Integer.parseInt(logicPortCfgValues[1]);
        }

        else if (keyword.equals(logicPortsValueDefault.getKey())) {
            return Integer.parseInt(logicPortsValueValues[1]);
        }

        else if (keyword.equals(networkNumberDefault.getKey())) {
            return Integer.parseInt(networkNumberValues[1]);
        }

        else if (keyword.equals(numberOfCopyDefault.getKey())) {
            return Integer.parseInt(numberOfCopyValues[1]);
        }

        else if (keyword.equals(radioChannelDefault.getKey())) {
            return Integer.parseInt(radioChannelMax);
        }

        else if (keyword.equals(radioChannel2Default.getKey())) {
            return Integer.parseInt(radioChannel2Max);
        }

        else if (keyword.equals(repeaterNumberDefault.getKey())) {
            return Integer.parseInt(repeaterNumberValues[1]);
        }

        else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
            return Integer.parseInt(telemetryClientTimeValues[1]);
        }

        else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
            return Integer.parseInt(telemetrySrvTimeValues[1]);
        }

        else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
            return Integer.parseInt(timeOutOnSerialValues[1]);
        }

        else {
            MainFrame.writeInLog("MCV3::getMaxFromKeyword does not handle '"+keyword+"' data : can not check the value");
            return 0;
        }
    }

    /**
     * Brings the modem in line with peerDefaultConfigData. Each entry whose current value differs
     * from its default is written with "AT" + address + "=" + value and must be acknowledged. The
     * first missing or unacknowledged reply returns false, and the writes already made stay in
     * effect.
     */
    public boolean setPeerDefaultConfig() {
        StringWithKey field = null;
        String currVal = null;
        String defaultVal = null;

        ConfigModem cfgMdm = MainFrame.data.modemArray[this.getPosInConfig()];
        ConfigAnswer ans = cfgMdm.answer;
        int timeOut = cfgMdm.timeOut.hayes;

        String command = null;
        String answer = null;

        boolean serialPortChanged = false;

        for (int i = 0; i < peerDefaultConfigData.length; i++) {
            field = peerDefaultConfigData[i];
            currVal = getDataFromKeyword(field.getKey());
            defaultVal = field.getValue();

            // Entries that already match are skipped and send no command. currVal must not be
            // null, so every key must be known to getDataFromKeyword.
            if (!currVal.equals(defaultVal)) {
                timeOut = cfgMdm.timeOut.hayes;

                String register = getAddressFromKeyword(field.getKey());

                // List-type defaults are converted to their coded value; when getCodedFromKeyword
                // returns null, the default is sent as typed. Example: a default client id "5"
                // with address "S3" sends "ATS3=5".
                String val = getCodedFromKeyword(field.getKey(), defaultVal);
                if (val == null) {
                    val = defaultVal;
                }

                // send command
                command = "AT"+register+"="+val;
                // Every write uses the same hayes timeout from the table entry.
                answer = port.handleMessage(command, true, timeOut, true);

                if (answer == null) {
                    String msg = "no answer received to '"+command+"' command";
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
    
                    JOptionPane.showOptionDialog(null, msg,
                                                 res.getString("DEFAULT_CONFIGURATION"),
                                                 JOptionPane.DEFAULT_OPTION,
                                                 JOptionPane.WARNING_MESSAGE,
                                                 null,
                                                 options,
                                                 options[0]);
                    return false;
                }

                // Same acknowledgement rule as in init: the reply must begin with ack1 or ack2,
                // and an empty one never matches.
                String ans1 = cfgMdm.answer.ack1;
                String ans2 = cfgMdm.answer.ack2;

                boolean longEnough1 = false;
                boolean longEnough2 = false;
                boolean beginEq1 = false;
                boolean beginEq2 = false;

                // the answer is accepted if it begins with one of the two acknowledgements
                longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
                longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);

                if (longEnough1) {
                    beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                }
                if (longEnough2) {
                    beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                }
    
                if (!(beginEq1 || beginEq2)) {
                    MainFrame.writeInLog("The modem answered a problem");
                    return false;
                }
                else 
                    MainFrame.writeInLog("message received : '"+answer+"' - initialization done");

                // check if the port has to be updated
                if (field.getKey().equals(getBitRateKey())) {
                    // Serial settings also change the PC side. The port's default is set to the
                    // new value and updateSerialPort is called right away, before the next command
                    // goes out, so later writes use the settings just given to the modem.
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
        // After any serial change, the port window found by portWndTitle plus the port name is
        // disposed. If that window is not in the list, this is only logged.
        if (serialPortChanged) {
            // close window port
            MainFrame.writeInLog("Close the port window");

            String title = MainFrame.data.portWndTitle+port.name;
            int posWnd = MainFrame.FindWindowInList(title);

            if (posWnd != -1) {
                MainFrame.getWindow(posWnd).dispose();
            }
            else {
                MainFrame.writeInLog("portWindow '"+title+"' not found");
            }
        }
        // Returns true once every differing entry was written and acknowledged, and also when no
        // entry differed.
        return true;
    }

    /**
     * Same write-and-acknowledge sequence as setPeerDefaultConfig, driven by
     * networkDefaultConfigData. The two methods share no code, so a change to one has to be made
     * in the other as well.
     */
    public boolean setNetworkDefaultConfig() {
        StringWithKey field = null;
        String currVal = null;
        String defaultVal = null;

        ConfigModem cfgMdm = MainFrame.data.modemArray[this.getPosInConfig()];
        ConfigAnswer ans = cfgMdm.answer;
        int timeOut = cfgMdm.timeOut.hayes;

        String command = null;
        String answer = null;

        boolean serialPortChanged = false;

        for (int i = 0; i < networkDefaultConfigData.length; i++) {
            field = networkDefaultConfigData[i];
            currVal = getDataFromKeyword(field.getKey());
            defaultVal = field.getValue();

            // As in the peer version, only entries that differ are written, so each slot and key
            // must be valid.
            if (!currVal.equals(defaultVal)) {
                timeOut = cfgMdm.timeOut.hayes;

                String register = getAddressFromKeyword(field.getKey());

                String val = getCodedFromKeyword(field.getKey(), defaultVal);
                if (val == null) {
                    val = defaultVal;
                }

                // send command
                command = "AT"+register+"="+val;
                answer = port.handleMessage(command, true, timeOut, true);

                if (answer == null) {
                    String msg = "no answer received to '"+command+"' command";
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
    
                    JOptionPane.showOptionDialog(null, msg,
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

                boolean longEnough1 = false;
                boolean longEnough2 = false;
                boolean beginEq1 = false;
                boolean beginEq2 = false;
  
                // the answer is accepted if it begins with one of the two acknowledgements
                longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
                longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
  
                if (longEnough1) {
                    beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                }
                if (longEnough2) {
                    beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                }
  
                if (!(beginEq1 || beginEq2)) {
                    MainFrame.writeInLog("The modem answered a problem");
                    return false;
                }
                else 
                    MainFrame.writeInLog("message received : '"+answer+"' - initialization done");

                // check if the port has to be updated
                if (field.getKey().equals(getBitRateKey())) {
                    // Serial settings update the port here too, with one updateSerialPort call for
                    // each changed setting.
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
        if (serialPortChanged) {
            // close window port
            MainFrame.writeInLog("Close the port window");
  
            String title = MainFrame.data.portWndTitle+port.name;
            int posWnd = MainFrame.FindWindowInList(title);
  
            if (posWnd != -1) {
                MainFrame.getWindow(posWnd).dispose();
            }
            else {
                MainFrame.writeInLog("portWindow '"+title+"' not found");
            }
        }
        return true;
    }

    /**
     * The modem's text form is its serial number, which is "???" until one is read or set.
     */
    public String toString() {
        return serialNumber.getValue();
    }
}
