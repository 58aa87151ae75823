/*
 * Models one radio modem type in which each setting is a StringWithKey current value plus an AT
 * register address, and either a two-entry min/max table or parallel real and coded value lists. A
 * constructor finds the matching entry in MainFrame.data.modemArray by type name or by file
 * extension and sizes those tables. init(File) parses an XML description with a handler built
 * around this object, and may build a port that shares the serial settings. init(boolean, boolean,
 * boolean) then reads every register whose address is non-empty. The keyword methods map display
 * keys to values, ranges, addresses and codes, and setPeerDefaultConfig uses them to write changed
 * defaults back.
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

import window.B868MCtiny_40Window;

/**
 * Two invariants hold for every setting. Each Real/Coded array pair has the same length,
 * valuesArraySize, and entries at the same index belong together. Each *Values range array has the
 * minimum at index 0 and the maximum at index 1. Every lookup by keyword, every query in init and
 * every check in checkValueFromKeyword relies on both layouts, so a new setting must follow them
 * and be added to each keyword chain.
 */
public class B868MCtiny_40 extends MtcModem implements MtcModemInterface {

	/**
	 * Used when the modem is reached through a live port. The configuration entry is chosen by the
	 * fixed type name rather than by a file, and neither fileName nor shallBeSaved is touched
	 * here.
	 */
	public B868MCtiny_40(MtcPort port) {

		// super(port) runs first, and Java then runs this class's field initializers before the
		// next statement. That is why type, version and serialNumber already hold fresh
		// StringWithKey objects when they are set below.
		super(port);

		// The bundle name comes from the global configuration, so every dialog and log text read
		// from res follows that choice. A bundle that cannot be found makes
		// ResourceBundle.getBundle throw MissingResourceException out of the constructor.
		res = ResourceBundle.getBundle("modems."+MainFrame.data.bundleName);

		// init
		type.setValue("???");
		// '???' marks version and serial number as unknown until init(boolean, boolean, boolean)
		// extracts them from the version reply. The keys set here are what getDataFromKeyword and
		// setDataFromKeyword compare against, so they must stay distinct from every other field's
		// key.
		version.setValue("???");
		version.setKey("- version -");
		serialNumber.setValue("???");
		serialNumber.setKey("- serial number -");

		// The loop below leaves the inherited posInConfig at the first matching entry, because
		// break skips the increment. With no match, posInConfig ends equal to the array length and
		// is not a valid index, which is why found is tracked separately.
		boolean found = false;

		// get the posInConfig variable from the configuration
		for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; posInConfig++) {
			// Matching is an exact, case-sensitive comparison with the literal type string, so the
			// configuration entry must spell the type identically; the first of several equal
			// entries wins.
			if (MainFrame.data.modemArray[posInConfig].type.equals("B868MC-tiny/40")) {
				found = true;
				break;
			}
		}
		if (found) {
			// Both sizes come from the matched entry. valuesArraySize bounds every value list and
			// mode list, and registersArraySize bounds the three register tables that defaultInit
			// allocates, so they must be read before defaultInit runs.
			valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
			registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;
		}
		else {
			// No matching entry is fatal. The dialog blocks until it is dismissed, then the
			// process exits with status 8, so the constructor never returns an object without a
			// configuration entry.
			String msg = res.getString("B868MCtiny_40_modem_type");
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
					null, options, options[0]);
			System.exit(8);
		}

		// data buffers initialization
		defaultInit();

	} // end of constructor B868MCtiny_40(port)

	/**
	 * Used for a modem described by a file. The entry is chosen by the file's extension, and len
	 * decides whether the new object starts out flagged for saving.
	 */
	public B868MCtiny_40(String file, long len) {

		// super(file) receives only the path; the field initializers then run before the code
		// below, as in the port constructor.
		super(file);

		res = ResourceBundle.getBundle("modems."+MainFrame.data.bundleName);

		// init
		type.setValue("???");
		version.setValue("???");
		version.setKey("- version -");
		serialNumber.setValue("???");
		serialNumber.setKey("- serial number -");

		boolean found = false;

		// get the posInConfig variable from the configuration
		String currExtension = getExtension(file);
		for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; posInConfig++) {
			// The extension from the inherited getExtension must equal a configured fileExtension
			// exactly. When two entries share an extension, the first one in modemArray is used.
			if (MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension)) {
				found = true;
				break;
			}
		}

		// Same sizing as in the port constructor; here the entry is read through posInConfig
		// directly instead of getPosInConfig(), which returns the same field.
		if (found) {
			valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
			registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;
		}
		else {
			// The unmatched extension is placed between two bundle texts and followed by the exit
			// notice, so the user sees which extension has no entry before the program ends.
			String msg = res.getString("modem_type_") + currExtension + res.getString("_not_declared_by_the")+ res.getString("exit");
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
					null, options, options[0]);
			// Exit status 8 is the same as in the port constructor, so an unknown file type and an
			// unknown configured type end the program the same way.
			System.exit(8);
		}

		// fileName is only set once an entry has been found, because an unmatched extension exits
		// before this point.
		fileName = file;

		// an empty file has to be saved

		if (len != 0) { // the file isn't empty
			shallBeSaved = false;
		}
		else {
			// Only a length of exactly zero logs and sets shallBeSaved. Every other value,
			// negative ones included, leaves it false.
			MainFrame.writeInLog("the file is empty");
			shallBeSaved = true;
		}

		// data buffers initialization
		defaultInit();

	} // end of constructor B868MCtiny_40(file, len)

	////////////////////////////////////
	//// general instance variables ////
	////////////////////////////////////

	private ResourceBundle res;

	/**
	 * This is the modem type.
	 */
	public StringWithKey type = new StringWithKey();

	/**
	 * This is the modem version from the modem.
	 */
	public StringWithKey version = new StringWithKey();

	/**
	 * This is the modem serial number from the modem.
	 */
	public StringWithKey serialNumber = new StringWithKey();

	/**
	 * This is the frequency the modem works on.
	 */
	public StringWithKey frequencyDefault = new StringWithKey();
	/**
	 * Unit text kept beside the frequency value; nothing in this class reads it.
	 */
	public String frequencyUnit = "";

	/**
	 * This is the default baudrate the modem communicates on at powerup.
	 */
	public StringWithKey bitRateDefault = new StringWithKey();
	/**
	 * Address fields hold the register name of a setting. The initial empty string makes
	 * init(boolean, boolean, boolean) skip the query and keep the current value, and
	 * setPeerDefaultConfig puts the address between 'AT' and '=' when it writes a value.
	 */
	public String bitRateAddress = "";
	/**
	 * Real values are what the user and the port see; coded values are what the register holds.
	 * Both lists share indexes, so bitRateCodedValues[i] is the register form of
	 * bitRateRealValues[i]. defaultInit sizes each one to valuesArraySize and fills it with empty
	 * strings.
	 */
	public String[] bitRateRealValues;
	public String[] bitRateCodedValues;

	/**
	 * This is the default data bits number the modem communicates on at powerup.
	 */
	public StringWithKey dataBitsDefault = new StringWithKey();
	/**
	 * The data-bits address, lists and default follow the same real/coded pairing as bit rate, and
	 * init(File) may hand dataBitsDefault and the real list to a newly built port.
	 */
	public String dataBitsAddress = "";
	public String[] dataBitsRealValues;
	public String[] dataBitsCodedValues;

	/**
	 * This is the default stop bits number the modem communicates on at powerup.
	 */
	public StringWithKey stopBitsDefault = new StringWithKey();
	/**
	 * stopBitsDefault is later checked by updateInitSerialData against the port's own stop-bits
	 * list, so a real value listed here must also be allowed by the port.
	 */
	public String stopBitsAddress = "";
	public String[] stopBitsRealValues;
	public String[] stopBitsCodedValues;

	/**
	 * This is the default parity the modem communicates on at powerup.
	 */
	public StringWithKey parityDefault = new StringWithKey();
	public String parityAddress = "";
	public String[] parityRealValues;
	public String[] parityCodedValues;

	/**
	 * This is the default flow control type the modem communicates on at powerup.
	 */
	public StringWithKey flowControlDefault = new StringWithKey();
	/**
	 * flowControlDefault gets the same port-side check as stop bits in updateInitSerialData.
	 */
	public String flowControlAddress = "";
	public String[] flowControlRealValues;
	public String[] flowControlCodedValues;

	/**
	 * This is the timeout on the serial link.
	 */
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	public String timeOutOnSerialAddress = "";
	public String timeOutOnSerialUnit = "";
	/**
	 * A two-entry range: index 0 is the minimum and index 1 the maximum, both decimal strings
	 * parsed with Integer.parseInt. A blank or non-numeric bound therefore throws
	 * NumberFormatException as soon as a reply or a field value is checked against it.
	 */
	public String[] timeOutOnSerialValues;

	/**
	 * This is the alarm buffer size.
	 */
	public StringWithKey alarmBufferSizeDefault = new StringWithKey();
	public String alarmBufferSizeAddress = "";
	/**
	 * Range table in the same min/max layout, checked when the alarm buffer size is read and in
	 * checkValueFromKeyword.
	 */
	public String[] alarmBufferSizeValues;

	/**
	 * This is the RF radio channel.
	 */
	public StringWithKey radioChannelDefault = new StringWithKey();
	public String radioChannelAddress = "";
	/**
	 * This is a channel count, not the highest channel: valid channels run from 0 to this value
	 * minus one, and getValuesFromKeyword lists exactly those numbers. An empty or non-numeric
	 * string makes those parses throw, while getNbChannel falls back to 0.
	 */
	public String radioChannelMax = "";

	/**
	 * This is the RF default transmission rate.
	 */
	public StringWithKey transmissionRateDefault = new StringWithKey();
	public String transmissionRateAddress = "";
	public String[] transmissionRateRealValues;
	public String[] transmissionRateCodedValues;
	public String transmissionRateUnit = "KBps";

	/**
	 * This is the RF default output power the modem transmits at.
	 */
	public StringWithKey RFOutputPowerDefault = new StringWithKey();
	public String RFOutputPowerAddress = "";
	public String[] RFOutputPowerRealValues;
	public String[] RFOutputPowerCodedValues;
	public String RFOutputPowerUnit = "mW";

	/**
	 * This is the RF default carrier duration.
	 */
	public StringWithKey durationCarrierDefault = new StringWithKey();
	public String durationCarrierAddress = "";
	public String[] durationCarrierValues;
	public String durationCarrierUnit = "msec";

	/**
	 * This is the RF default sub band for the modem transmission.
	 */
	public StringWithKey frequencySubBandDefault = new StringWithKey();
	public String frequencySubBandAddress = "";
	public String[] frequencySubBandRealValues;
	public String[] frequencySubBandCodedValues;

	/**
	 * This is the second RF default radio channel.
	 */
	public StringWithKey radioChannel2Default = new StringWithKey();
	public String radioChannel2Address = "";
	/**
	 * Same counting rule as radioChannelMax, applied to the second channel.
	 */
	public String radioChannel2Max = "";

	/**
	 * This is the operating mode.
	 */
	public StringWithKey operatingModeDefault = new StringWithKey();
	public String operatingModeAddress = "";
	public String[] operatingModeRealValues;
	/**
	 * Coded list of operating modes. The real value chosen from operatingModeRealValues drives
	 * isServer, isClient, isMaster, isSlave and isAddressed.
	 */
	public String[] operatingModeCodedValues;

	/**
	 * This is the activation of the automatic repeat.
	 */
	public StringWithKey autoRepeatDefault = new StringWithKey();
	public String autoRepeatAddress = "";
	public String[] autoRepeatRealValues;
	public String[] autoRepeatCodedValues;

	/**
	 * This is the number of times a message is transmitted.
	 */
	public StringWithKey iterationNumberDefault = new StringWithKey();
	public String iterationNumberAddress = "";
	public String[] iterationNumberValues;

	/**
	 * This is the number of repeaters.
	 */
	public StringWithKey repeaterNumberDefault = new StringWithKey();
	public String repeaterNumberAddress = "";
	public String[] repeaterNumberValues;

	/**
	 * This is the stand-by setting.
	 */
	public StringWithKey standbyDefault = new StringWithKey();
	public String standbyAddress = "";
	public String[] standbyRealValues;
	public String[] standbyCodedValues;

	/**
	 * This is the interscanning time.
	 */
	public StringWithKey interscanningTimeDefault = new StringWithKey();
	public String interscanningTimeAddress = "";
	public String[] interscanningTimeValues;

	/**
	 * This is the radio scanning time.
	 */
	public StringWithKey radioScanningTimeDefault = new StringWithKey();
	public String radioScanningTimeAddress = "";
	public String[] radioScanningTimeValues;

	/**
	 * This is the inactivity time.
	 */
	public StringWithKey inactivityTimeDefault = new StringWithKey();
	public String inactivityTimeAddress = "";
	public String[] inactivityTimeValues;

	/**
	 * This is the identification number of the network.
	 */
	public StringWithKey networkNumberDefault = new StringWithKey();
	public String networkNumberAddress = "";
	public String[] networkNumberValues;

	/**
	 * This is the local identification number of the local modem.
	 */
	public StringWithKey clientIdDefault = new StringWithKey();
	public String clientIdAddress = "";
	public String[] clientIdValues;

	/**
	 * This is the number of client identifications.
	 */
	public StringWithKey clientNumberDefault = new StringWithKey();
	public String clientNumberAddress = "";
	public String[] clientNumberValues;

	/**
	 * This is the configuration of the network.
	 */
	public StringWithKey networkConfigDefault = new StringWithKey();
	public String networkConfigAddress = "";
	public String[] networkConfigValues;

	/**
	 * This is the default client identification number.
	 */
	public StringWithKey networkClientIdDefault = new StringWithKey();
	public String networkClientIdAddress = "";
	public String[] networkClientIdRealValues;
	/**
	 * The six network flag settings from here on are coded lists. Their addresses may carry a
	 * '.mask' suffix, which getDotAddresses collects for updateByteFields.
	 */
	public String[] networkClientIdCodedValues;

	/**
	 * This is the network CR setting.
	 */
	public StringWithKey networkCrDefault = new StringWithKey();
	public String networkCrAddress = "";
	public String[] networkCrRealValues;
	public String[] networkCrCodedValues;

	/**
	 * This is to set or reset the BSS compatibility.
	 */
	public StringWithKey networkBssCompatibleDefault = new StringWithKey();
	public String networkBssCompatibleAddress = "";
	public String[] networkBssCompatibleRealValues;
	public String[] networkBssCompatibleCodedValues;

	/**
	 * This is to set or reset the acknowledgement requirement.
	 */
	public StringWithKey networkAckRequiredDefault = new StringWithKey();
	public String networkAckRequiredAddress = "";
	public String[] networkAckRequiredRealValues;
	public String[] networkAckRequiredCodedValues;

	/**
	 * This is to set or reset the network "SEND_OK" usage.
	 */
	public StringWithKey networkSendOkDefault = new StringWithKey();
	public String networkSendOkAddress = "";
	public String[] networkSendOkRealValues;
	public String[] networkSendOkCodedValues;

	/**
	 * This is to set or reset the header 2 usage.
	 */
	public StringWithKey networkHeader2Default = new StringWithKey();
	public String networkHeader2Address = "";
	public String[] networkHeader2RealValues;
	public String[] networkHeader2CodedValues;

	/**
	 * This is the default secured client.
	 */
	public StringWithKey defaultSecuredClientDefault = new StringWithKey();
	public String defaultSecuredClientAddress = "";
	public String[] defaultSecuredClientValues;

	/**
	 * This is the logic port configuration.
	 */
	public StringWithKey logicPortCfgDefault = new StringWithKey();
	public String logicPortCfgAddress = "";
	public String[] logicPortCfgValues;

	/**
	 * This is the configuration.
	 */
	public StringWithKey configurationDefault = new StringWithKey();
	public String configurationAddress = "";
	public String[] configurationRealValues;
	public String[] configurationCodedValues;

	/**
	 * This is the telemetry default interval time for the server modem.
	 */
	public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
	public String telemetrySrvTimeAddress = "";
	public String[] telemetrySrvTimeValues;

	/**
	 * This is the telemetry default interval time for the client modem.
	 */
	public StringWithKey telemetryClientTimeDefault = new StringWithKey();
	public String telemetryClientTimeAddress = "";
	public String[] telemetryClientTimeValues;

	/**
	 * This is to read the logic ports values.
	 */
	public StringWithKey logicPortsValueDefault = new StringWithKey();
	public String logicPortsValueAddress = "";
	public String[] logicPortsValueValues;

	/**
	 * This is the first SA value.
	 */
	public StringWithKey sa1Default = new StringWithKey();
	public String sa1Address = "";
	public String[] sa1Values;

	/**
	 * This is the second SA value.
	 */
	public StringWithKey sa2Default = new StringWithKey();
	public String sa2Address = "";
	public String[] sa2Values;

	/**
	 * This is the third SA value.
	 */
	public StringWithKey sa3Default = new StringWithKey();
	public String sa3Address = "";
	public String[] sa3Values;

	/**
	 * This is the fourth SA value.
	 */
	public StringWithKey sa4Default = new StringWithKey();
	public String sa4Address = "";
	public String[] sa4Values;

	/**
	 * This is the fifth SA value.
	 */
	public StringWithKey sa5Default = new StringWithKey();
	public String sa5Address = "";
	public String[] sa5Values;

	/**
	 * This is the sixth SA value.
	 */
	public StringWithKey sa6Default = new StringWithKey();
	public String sa6Address = "";
	public String[] sa6Values;

	/**
	 * The acquisition tables are never allocated in this class. They stay null until assigned
	 * elsewhere, and the matching getters return whatever reference is stored.
	 */
	public ConfigAcquisition[] dataMasterToResetForAcquisition;
	public ConfigAcquisition[] dataSlaveToResetForAcquisition;
	/**
	 * Unlike the ConfigAcquisition arrays, these two string lists are allocated by defaultInit
	 * with valuesArraySize empty strings.
	 */
	public String[] dataToCopyFromMasterForAcquisition;
	public ConfigAcquisition[] dataServerToResetForAcquisition;
	public ConfigAcquisition[] dataClientToResetForAcquisition;
	public String[] dataToCopyFromServerForAcquisition;

	/**
	 * Key and default-mode strings for peer and network operation. getPeerDefaultMode and
	 * getNetworkDefaultMode return the defaults unchanged.
	 */
	public String peerOperatingKey = "";
	public String peerOperatingDefault = "";
	/**
	 * Mode lists of valuesArraySize entries, empty strings until filled. getPeerOperatingModes and
	 * getNetworkOperatingModes return copies of them with the current mode put in front.
	 */
	public String[] peerOperatingModes;
	public String networkOperatingKey = "";
	public String networkOperatingDefault = "";
	public String[] networkOperatingModes;

	////////////////////////////////////
	//// Peer default config data ////
	////////////////////////////////////

	public StringWithKey[] peerDefaultConfigData;

	////////////////////////////////////
	//// Network default config data ////
	////////////////////////////////////

	public StringWithKey[] networkDefaultConfigData;

	////////////////////////////////
	//// Specific instance variables ////
	////////////////////////////////

	/**
	 * The names of the registers.
	 */
	public String[] registersName;

	/**
	 * The values of the registers.
	 */
	public String[] registersValues;

	/**
	 * The descriptions of the registers.
	 */
	public String[] registersDescription;

	////////////////////////////////////
	//// end of specific instance variables ////
	////////////////////////////////////

	/**
	 * This is a method to initialize the class arrays to the default value ("").
	 */
	private void defaultInit () {
		// initialization
		bitRateRealValues = new String[valuesArraySize];
		// Every list array takes valuesArraySize, so defaultInit must run after a constructor has
		// read that size from the configuration entry. With a size of 0 every list is empty.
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
		RFOutputPowerRealValues = new String[valuesArraySize];
		RFOutputPowerCodedValues = new String[valuesArraySize];
		frequencySubBandRealValues = new String[valuesArraySize];
		frequencySubBandCodedValues = new String[valuesArraySize];
		operatingModeRealValues = new String[valuesArraySize];
		operatingModeCodedValues = new String[valuesArraySize];
		autoRepeatRealValues = new String[valuesArraySize];
		autoRepeatCodedValues = new String[valuesArraySize];
		standbyRealValues = new String[valuesArraySize];
		standbyCodedValues = new String[valuesArraySize];
		networkClientIdRealValues = new String[valuesArraySize];
		networkClientIdCodedValues = new String[valuesArraySize];
		networkCrRealValues = new String[valuesArraySize];
		networkCrCodedValues = new String[valuesArraySize];
		networkBssCompatibleRealValues = new String[valuesArraySize];
		networkBssCompatibleCodedValues = new String[valuesArraySize];
		networkAckRequiredRealValues = new String[valuesArraySize];
		networkAckRequiredCodedValues = new String[valuesArraySize];
		networkSendOkRealValues = new String[valuesArraySize];
		networkSendOkCodedValues = new String[valuesArraySize];
		networkHeader2RealValues = new String[valuesArraySize];
		networkHeader2CodedValues = new String[valuesArraySize];
		configurationRealValues = new String[valuesArraySize];
		configurationCodedValues = new String[valuesArraySize];
		dataToCopyFromMasterForAcquisition = new String[valuesArraySize];
		dataToCopyFromServerForAcquisition = new String[valuesArraySize];
		peerOperatingModes = new String[valuesArraySize];
		networkOperatingModes = new String[valuesArraySize];

		// Empty strings rather than nulls let code such as getPeerOperatingModes call equals on
		// every slot, including unused ones, without meeting null.
		for (int i = 0; i < valuesArraySize; i++) {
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
			RFOutputPowerRealValues[i] = "";
			RFOutputPowerCodedValues[i] = "";
			frequencySubBandRealValues[i] = "";
			frequencySubBandCodedValues[i] = "";
			operatingModeRealValues[i] = "";
			operatingModeCodedValues[i] = "";
			autoRepeatRealValues[i] = "";
			autoRepeatCodedValues[i] = "";
			standbyRealValues[i] = "";
			standbyCodedValues[i] = "";
			networkClientIdRealValues[i] = "";
			networkClientIdCodedValues[i] = "";
			networkCrRealValues[i] = "";
			networkCrCodedValues[i] = "";
			networkBssCompatibleRealValues[i] = "";
			networkBssCompatibleCodedValues[i] = "";
			networkAckRequiredRealValues[i] = "";
			networkAckRequiredCodedValues[i] = "";
			networkSendOkRealValues[i] = "";
			networkSendOkCodedValues[i] = "";
			networkHeader2RealValues[i] = "";
			networkHeader2CodedValues[i] = "";
			configurationRealValues[i] = "";
			configurationCodedValues[i] = "";
			dataToCopyFromMasterForAcquisition[i] = "";
			dataToCopyFromServerForAcquisition[i] = "";
			peerOperatingModes[i] = "";
			networkOperatingModes[i] = "";
		}

		// The range tables always have two entries, whatever the configuration says: slot 0 holds
		// the minimum and slot 1 the maximum.
		alarmBufferSizeValues = new String[2];
		timeOutOnSerialValues = new String[2];
		durationCarrierValues = new String[2];
		iterationNumberValues = new String[2];
		repeaterNumberValues = new String[2];
		interscanningTimeValues = new String[2];
		radioScanningTimeValues = new String[2];
		inactivityTimeValues = new String[2];
		networkNumberValues = new String[2];
		clientIdValues = new String[2];
		clientNumberValues = new String[2];
		networkConfigValues = new String[2];
		defaultSecuredClientValues = new String[2];
		logicPortCfgValues = new String[2];
		logicPortsValueValues = new String[2];
		telemetrySrvTimeValues = new String[2];
		telemetryClientTimeValues = new String[2];
		sa1Values = new String[2];
		sa2Values = new String[2];
		sa3Values = new String[2];
		sa4Values = new String[2];
		sa5Values = new String[2];
		sa6Values = new String[2];

		// Until real bounds are stored, both slots hold empty strings, and parsing them in init,
		// checkValueFromKeyword, getMinFromKeyword or getMaxFromKeyword throws
		// NumberFormatException.
		for (int i = 0; i < 2; i++) {
			alarmBufferSizeValues[i] = "";
			timeOutOnSerialValues[i] = "";
			durationCarrierValues[i] = "";
			iterationNumberValues[i] = "";
			repeaterNumberValues[i] = "";
			interscanningTimeValues[i] = "";
			radioScanningTimeValues[i] = "";
			inactivityTimeValues[i] = "";
			networkNumberValues[i] = "";
			clientIdValues[i] = "";
			clientNumberValues[i] = "";
			networkConfigValues[i] = "";
			defaultSecuredClientValues[i] = "";
			logicPortCfgValues[i] = "";
			logicPortsValueValues[i] = "";
			telemetrySrvTimeValues[i] = "";
			telemetryClientTimeValues[i] = "";
			sa1Values[i] = "";
			sa2Values[i] = "";
			sa3Values[i] = "";
			sa4Values[i] = "";
			sa5Values[i] = "";
			sa6Values[i] = "";
		}

		// specific
		registersName = new String[registersArraySize];
		// The three register tables are parallel, sized by registersArraySize from the
		// configuration entry, and start out as empty strings. The two default-config arrays
		// allocated next keep null elements until they are filled.
		registersValues = new String[registersArraySize];
		registersDescription = new String[registersArraySize];

		for (int i = 0; i < registersArraySize; i++) {
			registersName[i] = "";
			registersValues[i] = "";
			registersDescription[i] = "";
		}

		// for peer mode
		peerDefaultConfigData = new StringWithKey[valuesArraySize];

		// for network mode
		networkDefaultConfigData = new StringWithKey[valuesArraySize];

	} // end of defaultInit



  /**
   * Initialize the config of the modem
   * @param toHayes send the message to set the Hayes mode
   * @param fromHayes send the message to set operating mode to the modem
   * @param closePort the port is closed at the end of the init if true
   * @return true if the modem answers
   */
  public boolean init(boolean toHayes, boolean fromHayes, boolean closePort) {
    MainFrame.writeInLog("B868MCtiny_410::init");
    // The port is opened only if it is closed. An IOException ends init with false before anything
    // is sent, and buildConnectInfo runs only after a successful open.
    if (!port.port.isOpen()){
      MainFrame.writeInLog("Open port "+port.name);
      try{
        port.port.open();
      }
      catch(IOException e){
        MainFrame.writeInLog("can not open port "+port.name);
        return false;
      }
      MainFrame.buildConnectInfo();
    }
    // Every command, timeout and acknowledgement string used below comes from this modem's entry
    // in the shared modem table.
    ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];
    String cmd, answer;

    // Send the Hayes mode
    if (toHayes){
      // When toHayes is set, the configured switch message is sent first, with its own toHayes
      // timeout rather than the version timeout used by the later queries.
      String toHayesCmd = mdmCfg.command.toHayesMessage;
      int toHayesTimeout = mdmCfg.timeOut.toHayes;
      MainFrame.writeInLog("To mode Hayes, send '"+toHayesCmd+"' (timeout "+toHayesTimeout+")");

      // Writes to the port
      answer = port.handleMessage(toHayesCmd, false, toHayesTimeout, true);

      // No answer : probably a problem with port
      if(answer == null) {
        // A null reply to the mode switch ends init. After the warning the port is closed whatever
        // closePort says, and false is returned.
        String msg = res.getString("can_not_initialize");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);

        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }

      // Verify if the answer is valid
      ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
      // Either acknowledgement counts. An empty ack string can never match, because longEnough
      // also needs a positive length, so at least one acknowledgement must be configured for the
      // switch to pass.
      String ans1 = ans.ack1;
      String ans2 = ans.ack2;
      boolean longEnough1 = answer.length() >= ans1.length() && ans1.length()>0;
      boolean longEnough2 = answer.length() >= ans2.length() && ans2.length()>0;
      boolean beginEq1 = false;
      boolean beginEq2 = false;
      // Only the start of the reply is compared. With ack1 'OK', replies 'OK\r' and 'OK more'
      // pass, while ' OK' and 'ERROR' fail.
      if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
      if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

      // A reply that starts with neither acknowledgement also closes the port unconditionally and
      // returns false.
      if (!beginEq1 && !beginEq2) {
        // The modem answered a problem
        MainFrame.writeInLog("The modem answered a problem");
        MainFrame.writeInLog("NO MANAGED YET : set connected = false");
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      // The quoted reply is followed by a bundle text, so the log shows exactly what the modem
      // sent before the confirmation.
      MainFrame.writeInLog("message received : '"+answer+res.getString("_initialization_done"));
    }

    // Asks the version
    cmd = mdmCfg.command.askVersionMessage;
    // An empty version command skips identification. Version and serial number keep '???', and
    // init goes on with the register queries.
    if(cmd.equals("")) {
      MainFrame.writeInLog("Can not ask version");
    }
    else {
      // The version reply is expected to span several lines. A null reply warns, closes the port
      // and returns false, like a failed mode switch.
      answer = port.handleMessage(cmd, true, mdmCfg.timeOut.version, true);

      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_")+cmd+res.getString("_question");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else {
        // Extracts the version
        int beginVersion = answer.indexOf(':');
        int posEnd = answer.indexOf('\r');
        String line;
        if (posEnd != -1) line=answer.substring(0, posEnd);
        else line = answer;
        // The length test keeps substring inside the line. A line that ends at the colon is logged
        // as not recognised, and one that ends a single character after it gives an empty version.
        if (beginVersion != -1 && line.length() >= beginVersion+2) version.setValue(line.substring(beginVersion+2));
        else MainFrame.writeInLog("Version not recognized : '"+line+"'");
        MainFrame.writeInLog("Version found '"+version.getValue()+"'");
        // Extract the serial number
        if (posEnd != -1) {
          // Skipping to posEnd+2 assumes each line ends with '\r\n', and Math.min keeps the index
          // inside the string when the reply ends just after '\r'. In the example the text drops
          // to 'A\r\nSN: 42', the second line is skipped the same way, and the third line 'SN: 42'
          // gives the serial number '42'.
          answer = answer.substring(Math.min(posEnd+2, answer.length()));
          posEnd = answer.indexOf('\r');
          if (posEnd != -1) {
            answer = answer.substring(Math.min(posEnd+2, answer.length()));
            posEnd = answer.indexOf('\r');
            if (posEnd != -1) line=answer.substring(0, posEnd);
            else line = answer;
            // The serial colon is searched in the remaining text, not only in the line, and the
            // same two-character offset applies. A reply with fewer than three lines leaves
            // serialNumber at '???'.
            int beginSerialNumber = answer.indexOf(':');
            if (beginSerialNumber != -1 && line.length() >= beginSerialNumber+2) {
              String serie = line.substring(beginSerialNumber+2);
              MainFrame.writeInLog("S/R number found : '"+serie+"'");
              serialNumber.setValue(serie);
            }
            else {
              MainFrame.writeInLog("S/R number not recognized : '"+
                                    line+"' does not contain ': [version]'");
            }
          }
        }
      }
    }

    // Every register query below reuses the version timeout, so this one value bounds the wait of
    // each query.
    int timeOut = mdmCfg.timeOut.version;

    // alarm buffer size
    if(!alarmBufferSizeAddress.equals("")) {
      // Queries have the form 'AT' + address + '?'. For example, address 'S200' sends 'ATS200?'
      // and a reply beginning 'S200=' is expected.
      cmd = "AT"+alarmBufferSizeAddress+"?";
      String val="";
      int begin=0,pos=0;
      // First policy group: a missing, short or mismatched reply only shows a warning, and an
      // out-of-range value shows an error and keeps the old default. In both cases init continues
      // and can still return true.
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_alarm");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = alarmBufferSizeAddress+"=";
        // The length check comes first so that the substring comparison below cannot run past the
        // end of a reply shorter than 'address='.
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("alarm_buffer_size");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);

        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          // Everything after 'address=' is taken as the value, so the reply must contain only the
          // number. '12' parses, but '12\r' or '12 OK' makes Integer.parseInt throw
          // NumberFormatException, and init does not catch it.
          val = answer.substring(alarmBufferSizeAddress.length()+1);
          int valInt = Integer.parseInt(val);
          // Both bounds are inclusive: with a range from '1' to '8', 8 is accepted and 9 is
          // rejected.
          int valMin = Integer.parseInt(alarmBufferSizeValues[0]);
          int valMax = Integer.parseInt(alarmBufferSizeValues[1]);
          if (valInt < valMin || valInt > valMax) {
            // A rejected value only shows this error dialog; alarmBufferSizeDefault keeps whatever
            // it held before.
            String msg = res.getString("alarm_buffer_size_bad")+val+
                          res.getString("_found_in_the_modem_")+
                          alarmBufferSizeValues[1]+res.getString("and_")+
                          alarmBufferSizeValues[0]+" )";
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else alarmBufferSizeDefault.setValue(val);
        }
        else {
          // A reply of enough length that starts with another register name ends up here, for
          // example 'S201=4' in answer to a query for 'S200'.
          String msg = res.getString("The_modem_did_not")+res.getString("alarm_buffer_size");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for alarm buffer size configuration, default value used");

    // bitRate
    if(!bitRateAddress.equals("")) {
      // Bit rate is a listed setting. The reply carries a coded value, which is looked up in
      // bitRateCodedValues, and the real value at that index becomes the default. Example: coded
      // {'0','1'} with real {'9600','19200'} turns 'S=1' into '19200'.
      cmd = "AT"+bitRateAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_bit_rate");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = bitRateAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not1");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(bitRateAddress.length()+1);
          // A FindValue result of -1 means the coded value is not in the list. The default then
          // stays as it was, and the whole real list is written to the log, one entry per line.
          pos=MainFrame.FindValue(val, bitRateCodedValues);
          if (pos != -1) bitRateDefault.setValue(bitRateRealValues[pos]);
          else {
            String msg = res.getString("bit_rate_bad_value_")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<bitRateRealValues.length;i++) MainFrame.writeInLog("bitRateRealValues["+i+"] = "+bitRateRealValues[i]);
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not1");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for bit rate, default value used");

    // client Id
    if(!clientIdAddress.equals("")) {
      // Client id is a ranged setting checked against clientIdValues; its upper bound is also what
      // getMaxAddressedId reports.
      cmd = "AT"+clientIdAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_client_id");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = clientIdAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("client_id_request");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);

        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(clientIdAddress.length()+1);
          // A reply of exactly 'address=' leaves an empty value, and Integer.parseInt then throws
          // NumberFormatException out of init.
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(clientIdValues[0]);
          int valMax = Integer.parseInt(clientIdValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("client_id_bad_value_")+val+res.getString("_found_in_the_modem_")+
                                  clientIdValues[1]+res.getString("and_")+
                                  clientIdValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else clientIdDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("client_id_request");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for client id, default value used");

    // Clients.
    if(!clientNumberAddress.equals("")) {
      // The client count bounds in clientNumberValues are the ones getMaxClientId and
      // getMaxClientCount both report.
      cmd = "AT"+clientNumberAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_clients");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = clientNumberAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("clients_count_request");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);

        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(clientNumberAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(clientNumberValues[0]);
          int valMax = Integer.parseInt(clientNumberValues[1]);
          // Out of range leaves clientNumberDefault unchanged, so getClientQuantity keeps
          // returning the earlier value.
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S254_clients_count_bad")+val+
                                ""+res.getString("_found_in_the_modem_")+
                                     clientNumberValues[1]+res.getString("and_")+
                                     clientNumberValues[0]+"";
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else clientNumberDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("clients_count_request");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for client Number, default value used");

    // networkConfig
    if(!networkConfigAddress.equals("")) {
      // The network configuration messages quote the register address itself, so the warning shows
      // which register was asked.
      cmd = "AT"+networkConfigAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_the_nw_cfg")+" '"+networkConfigAddress+"'";
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = networkConfigAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("network_configuration")+
                              " '"+networkConfigAddress+"'";
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          // This address may also carry a '.mask' suffix, which getDotAddresses looks for; the
          // query sends the address text as it stands, including any suffix.
          val = answer.substring(networkConfigAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(networkConfigValues[0]);
          int valMax = Integer.parseInt(networkConfigValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("network_config_bad")+networkConfigAddress+"="+val+""+
                                res.getString("_found_in_the_modem_")+
                                networkConfigValues[1]+res.getString("and_")+
                                networkConfigValues[0]+"";
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else networkConfigDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("network_configuration")+
                              " '"+networkConfigAddress+"'";
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for network Config, default value used");

    // defaultSecuredClient
    if(!defaultSecuredClientAddress.equals("")) {
      // The value read here is what getDefaultDest parses, with 0 as the fallback when it is not a
      // number.
      cmd = "AT"+defaultSecuredClientAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_default_secured_client");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = defaultSecuredClientAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("default_secured_client");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);

        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(defaultSecuredClientAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(defaultSecuredClientValues[0]);
          int valMax = Integer.parseInt(defaultSecuredClientValues[1]);
          // Both bounds come from defaultSecuredClientValues, and an unset bound throws before the
          // comparison is reached.
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("default_secured_client_bad")+val+res.getString("_found_in_the_modem_")+
                                  defaultSecuredClientValues[1]+res.getString("and_")+
                                  defaultSecuredClientValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else defaultSecuredClientDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("default_secured_client");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for defaultSecuredClient, default value used");

    // data bits
    if(!dataBitsAddress.equals("")) {
      // Data bits are coded like bit rate. Only the real value is stored, in dataBitsDefault,
      // which may be the same object the port uses when init(File) built the port.
      cmd = "AT"+dataBitsAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_data_bits");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = dataBitsAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not2");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(dataBitsAddress.length()+1);
          // The coded reply selects the index and the real list gives the stored value, so both
          // lists must have been filled in the same order.
          pos=MainFrame.FindValue(val, dataBitsCodedValues);
          if (pos != -1) dataBitsDefault.setValue(dataBitsRealValues[pos]);
          else {
            String msg = res.getString("data_bits_bad_value_")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<dataBitsRealValues.length;i++) MainFrame.writeInLog("dataBitsRealValues["+i+"] = "+dataBitsRealValues[i]);
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not2");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for data bits, default value used");

    // durationCarrier
    if(!durationCarrierAddress.equals("")) {
      // Carrier duration is ranged. The reply text is stored as received, so '0050' is stored as
      // '0050' even though the range check reads it as 50.
      cmd = "AT"+durationCarrierAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);

      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_duration");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = durationCarrierAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not3");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(durationCarrierAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(durationCarrierValues[0]);
          int valMax = Integer.parseInt(durationCarrierValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("duration_carrier_bad")+val+res.getString("_found_in_the_modem_")+
                                  durationCarrierValues[1]+res.getString("and_")+
                                  durationCarrierValues[0]+")";
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else durationCarrierDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not3");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for duration carrier, default value used");

    // flowControl
    if(!flowControlAddress.equals("")) {
      // Flow control is coded. The real value stored here is later checked by updateInitSerialData
      // against the port's allowed flow-control values before it is applied to the port.
      cmd = "AT"+flowControlAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_flow");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = flowControlAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not4");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(flowControlAddress.length()+1);
          // The stored value is the real form, such as a name from flowControlRealValues, never
          // the coded register form.
          pos=MainFrame.FindValue(val, flowControlCodedValues);
          if (pos != -1) flowControlDefault.setValue(flowControlRealValues[pos]);
          else {
            String msg = res.getString("flowControl_bad_value")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<flowControlRealValues.length;i++) MainFrame.writeInLog("flowControlRealValues["+i+"] = "+flowControlRealValues[i]);
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not4");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for flow control, default value used");

    // iterationNumber
    if(!iterationNumberAddress.equals("")) {
      // Iteration count is ranged by iterationNumberValues; its default changes only when the
      // value lies inside the bounds.
      cmd = "AT"+iterationNumberAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_iteration");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = iterationNumberAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("iteration_number");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(iterationNumberAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(iterationNumberValues[0]);
          int valMax = Integer.parseInt(iterationNumberValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("iteration_number_bad")+val+res.getString("_found_in_the_modem_")+
                                  iterationNumberValues[1]+res.getString("and_")+
                                  iterationNumberValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else iterationNumberDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("iteration_number");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for iteration number, default value used");

    // repeaterNumber
    if(!repeaterNumberAddress.equals("")) {
      // Repeater count uses repeaterNumberValues both here and in checkValueFromKeyword, so both
      // accept the same numbers.
      cmd = "AT"+repeaterNumberAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_repeater");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = repeaterNumberAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("repeater_request");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(repeaterNumberAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(repeaterNumberValues[0]);
          int valMax = Integer.parseInt(repeaterNumberValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("repeater_bad_value_")+val+res.getString("_found_in_the_modem_")+
                                  repeaterNumberValues[1]+res.getString("and_")+
                                  repeaterNumberValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else repeaterNumberDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("repeater_request");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for repeater number, default value used");

    // standby
    if(!standbyAddress.equals("")) {
      // Standby is a coded setting, mapped through standbyCodedValues to standbyRealValues.
      cmd = "AT"+standbyAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_standby1");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = standbyAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not4");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(standbyAddress.length()+1);
          // An unknown coded standby value logs the real list and shows an error, and init
          // continues.
          pos=MainFrame.FindValue(val, standbyCodedValues);
          if (pos != -1) standbyDefault.setValue(standbyRealValues[pos]);
          else {
            String msg = res.getString("standby_bad_value")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<standbyRealValues.length;i++) MainFrame.writeInLog("standbyRealValues["+i+"] = "+standbyRealValues[i]);
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not21");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }

    }
    else MainFrame.writeInLog("No address given for standby, default value used");

    // interscanningTime
    if(!interscanningTimeAddress.equals("")) {
      // Interscanning time, radio scanning time and inactivity time follow the same ranged
      // pattern, each with its own two-entry bounds table.
      cmd = "AT"+interscanningTimeAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_interscanning");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);

      }
      else{
        String compar = interscanningTimeAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("interscanning_status");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(interscanningTimeAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(interscanningTimeValues[0]);
          int valMax = Integer.parseInt(interscanningTimeValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("bad_interscanning_status")+val+res.getString("_found_in_the_modem_")+
                                  interscanningTimeValues[1]+res.getString("and_")+
                                  interscanningTimeValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else interscanningTimeDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("interscanning_status");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for interscanning time, default value used");

    // radioScaningTime
    if(!radioScanningTimeAddress.equals("")) {
      // Radio scanning time is bounded by radioScanningTimeValues; a rejected value keeps the
      // previous default.
      cmd = "AT"+radioScanningTimeAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_radioscanning");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = radioScanningTimeAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("radioscanning_status");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(radioScanningTimeAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(radioScanningTimeValues[0]);
          int valMax = Integer.parseInt(radioScanningTimeValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("bad_radioscanning_status")+val+res.getString("_found_in_the_modem_")+
                                  radioScanningTimeValues[1]+res.getString("and_")+
                                  radioScanningTimeValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else radioScanningTimeDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("radioscanning_status");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for Radio scanning time, default value used");

    // inactivity
    if(!inactivityTimeAddress.equals("")) {
      // Inactivity time is the last of the three timing settings and uses inactivityTimeValues for
      // its bounds.
      cmd = "AT"+inactivityTimeAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_inactivity");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);

      }
      else{
        String compar = inactivityTimeAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("inactivity_status");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(inactivityTimeAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(inactivityTimeValues[0]);
          int valMax = Integer.parseInt(inactivityTimeValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("bad_inactivity_status")+val+res.getString("_found_in_the_modem_")+
                                  inactivityTimeValues[1]+res.getString("and_")+
                                  inactivityTimeValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else inactivityTimeDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("inactivity_status");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for Inactivity time, default value used");

    // logicPortCfg request
    if(!logicPortCfgAddress.equals("")) {
      // A stricter policy starts here. For the logic port configuration, the two telemetry
      // intervals, the logic port value and the six SA registers, a failed query ends init with
      // false, so no later register is read, no operating-mode message is sent and the final close
      // is skipped.
      cmd = "AT"+logicPortCfgAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        // A null reply here always closes the port, whatever closePort says, before returning
        // false; only the wrong-prefix case below looks at closePort.
        String s = "no answer to logic port cfg request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = logicPortCfgAddress+"=";
        // A reply with the wrong start also returns false at once; the port is closed only when
        // closePort is true.
        if (!answer.startsWith(compar)) {
          MainFrame.writeInLog("The modem did not answer the port configuration request");
          if (closePort) closePortOnFailure();
          return false;
        }
        else{
          // A value outside its bounds is not a failure even in this group: an error dialog is
          // shown and init goes on.
          val = answer.substring(logicPortCfgAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(logicPortCfgValues[0]);
          int valMax = Integer.parseInt(logicPortCfgValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("logic_port_cfg_bad")+val+res.getString("_found_in_the_modem_")+
                                  logicPortCfgValues[1]+res.getString("and_")+
                                  logicPortCfgValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            logicPortCfgDefault.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for port configuration, default value used");

    // AT search for value
    if(!configurationAddress.equals("")) {
      // The I/O configuration query uses the warn-and-continue handling of the first group,
      // although it sits among the queries that end init.
      cmd = "AT"+configurationAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        String msg = res.getString("S263_no_answer");
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);

      }
      else{
        String compar = configurationAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("S263_The_modem_did_not");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);

        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(configurationAddress.length()+1);
          // The coded reply is mapped through configurationCodedValues to configurationRealValues
          // in the same way as the other listed settings.
          pos=MainFrame.FindValue(val, configurationCodedValues);
          if (pos != -1) configurationDefault.setValue(configurationRealValues[pos]);
          else {
            String msg = res.getString("S263_bad_value")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<configurationRealValues.length;i++) MainFrame.writeInLog("configurationRealValues["+i+"] = "+configurationRealValues[i]);
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("S263_The_modem_did_not");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for I/O configuration, default value used");

    // Telemetry server (measurements) request
    if(!telemetrySrvTimeAddress.equals("")) {
      // Server telemetry interval: a null reply or a wrong prefix ends init, in the same way as
      // the logic port queries.
      cmd = "AT"+telemetrySrvTimeAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to telemetrySrvTime request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = telemetrySrvTimeAddress+"=";
        // A wrong reply start returns false; the port is closed only when closePort is true.
        if (!answer.startsWith(compar)) {
          MainFrame.writeInLog("The modem did not answer the telemetrySrvTime request");
          if (closePort) closePortOnFailure();
          return false;
        }
        else{
          // Example: with bounds '10' and '3600', a reply 'address=60' stores '60', while
          // 'address=5' shows an error and keeps the old value.
          val = answer.substring(telemetrySrvTimeAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(telemetrySrvTimeValues[0]);
          int valMax = Integer.parseInt(telemetrySrvTimeValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S264_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  telemetrySrvTimeValues[1]+res.getString("and_")+
                                  telemetrySrvTimeValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            telemetrySrvTimeDefault.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for telemetrySrvTime, default value used");

    // Telemetry client (configuration) request
    if(!telemetryClientTimeAddress.equals("")) {
      // Client telemetry interval, read with the same ending rules as the server interval and
      // checked against telemetryClientTimeValues.
      cmd = "AT"+telemetryClientTimeAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to telemetryClientTime request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = telemetryClientTimeAddress+"=";
        // A wrong reply start returns false; the port is closed only when closePort is true.
        if (!answer.startsWith(compar)) {
          MainFrame.writeInLog("The modem did not answer the telemetryClientTime request");
          if (closePort) closePortOnFailure();
          return false;
        }
        else{
          val = answer.substring(telemetryClientTimeAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(telemetryClientTimeValues[0]);
          int valMax = Integer.parseInt(telemetryClientTimeValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S265_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  telemetryClientTimeValues[1]+res.getString("and_")+
                                  telemetryClientTimeValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            telemetryClientTimeDefault.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for telemetryClientTime, default value used");

    // AT search for value
    if(!logicPortsValueAddress.equals("")) {
      // Logic port value request: the reply must start with the address and '=', and the number
      // after it must lie within logicPortsValueValues.
      cmd = "AT"+logicPortsValueAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to logic port value request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = logicPortsValueAddress+"=";
        // A wrong reply start returns false; the port is closed only when closePort is true.
        if (!answer.startsWith(compar)) {
          MainFrame.writeInLog("The modem did not answer the logic port value request");
          if (closePort) closePortOnFailure();
          return false;
        }
        else{
          val = answer.substring(logicPortsValueAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(logicPortsValueValues[0]);
          int valMax = Integer.parseInt(logicPortsValueValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("logic_port_value_bad")+val+res.getString("_found_in_the_modem_")+
                                  logicPortsValueValues[1]+res.getString("and_")+
                                  logicPortsValueValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            logicPortsValueDefault.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for logic port value, default value used");

  // AT search for value
    if(!sa1Address.equals("")) {
      // The six SA queries differ only in register and bounds table. Any one that fails stops
      // init, so a failure on SA1 means SA2 to SA6 and everything after them are not read.
      cmd = "AT"+sa1Address+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to SA1 request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = sa1Address+"=";
        // A wrong reply start returns false; the port is closed only when closePort is true.
        if (!answer.startsWith(compar)) {
          MainFrame.writeInLog("The modem did not answer the SA1 request");
          if (closePort) closePortOnFailure();
          return false;
        }
        else{
          val = answer.substring(sa1Address.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(sa1Values[0]);
          int valMax = Integer.parseInt(sa1Values[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S281_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  sa1Values[1]+res.getString("and_")+
                                  sa1Values[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            sa1Default.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for SA1, default value used");

  // AT search for value
    if(!sa2Address.equals("")) {
      // SA2 follows the SA1 pattern with sa2Values as bounds.
      cmd = "AT"+sa2Address+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to SA2 request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = sa2Address+"=";
        if (!answer.startsWith(compar)) {
          MainFrame.writeInLog("The modem did not answer the SA2 request");
          if (closePort) closePortOnFailure();
          return false;
        }
        else{
          val = answer.substring(sa2Address.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(sa2Values[0]);
          int valMax = Integer.parseInt(sa2Values[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S282_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  sa2Values[1]+res.getString("and_")+
                                  sa2Values[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            sa2Default.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for SA2, default value used");

    // AT search for value
    if(!sa3Address.equals("")) {
      // SA3 follows the same pattern with sa3Values.
      cmd = "AT"+sa3Address+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to SA3 request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = sa3Address+"=";
        if (!answer.startsWith(compar)) {
          MainFrame.writeInLog("The modem did not answer the SA3 request");
          if (closePort) closePortOnFailure();
          return false;
        }
        else{
          val = answer.substring(sa3Address.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(sa3Values[0]);
          int valMax = Integer.parseInt(sa3Values[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S283_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  sa3Values[1]+res.getString("and_")+
                                  sa3Values[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            sa3Default.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for SA3, default value used");

    // AT search for value
    if(!sa4Address.equals("")) {
      // SA4 follows the same pattern with sa4Values.
      cmd = "AT"+sa4Address+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to SA4 request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = sa4Address+"=";
        if (!answer.startsWith(compar)) {
          MainFrame.writeInLog("The modem did not answer the SA4 request");
          if (closePort) closePortOnFailure();
          return false;
        }
        else{
          val = answer.substring(sa4Address.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(sa4Values[0]);
          int valMax = Integer.parseInt(sa4Values[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S284_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  sa4Values[1]+res.getString("and_")+
                                  sa4Values[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            sa4Default.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for SA4, default value used");

  // AT search for value
    if(!sa5Address.equals("")) {
      // SA5 follows the same pattern with sa5Values.
      cmd = "AT"+sa5Address+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to SA5 request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = sa5Address+"=";
        if (!answer.startsWith(compar)) {
          MainFrame.writeInLog("The modem did not answer the SA5 request");
          if (closePort) closePortOnFailure();
          return false;
        }
        else{
          val = answer.substring(sa5Address.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(sa5Values[0]);
          int valMax = Integer.parseInt(sa5Values[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S285_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  sa5Values[1]+res.getString("and_")+
                                  sa5Values[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            sa5Default.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for SA5, default value used");

    // AT search for value
    if(!sa6Address.equals("")) {
      // SA6 is the last query that can end init before the remaining warn-and-continue settings.
      cmd = "AT"+sa6Address+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String s = "no answer to SA6 request";
        MainFrame.writeInLog(s);
        try{
          port.port.close();
        }
        catch(IOException e){
          MainFrame.writeInLog("Error in port.close : "+e.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      else{
        String compar = sa6Address+"=";
        if (!answer.startsWith(compar)) {
          MainFrame.writeInLog("The modem did not answer the SA6 request");
          if (closePort) closePortOnFailure();
          return false;
        }
        else{
          val = answer.substring(sa6Address.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(sa6Values[0]);
          int valMax = Integer.parseInt(sa6Values[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("S286_bad_value")+val+res.getString("_found_in_the_modem_")+
                                  sa6Values[1]+res.getString("and_")+
                                  sa6Values[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          // Default detected is the value found in the modem
          else {
            sa6Default.setValue(val);
          }
        }
      }
    }
    else MainFrame.writeInLog("No address given for SA6, default value used");

    // network
    if(!networkNumberAddress.equals("")) {
      // Network number goes back to the warn-and-continue handling; its upper bound is also
      // returned by getMaxNetworkId.
      cmd = "AT"+networkNumberAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_network");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = networkNumberAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("network_number");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(networkNumberAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(networkNumberValues[0]);
          int valMax = Integer.parseInt(networkNumberValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("network_number_bad")+val+res.getString("_found_in_the_modem_")+
                                  networkNumberValues[1]+res.getString("and_")+
                                  networkNumberValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else networkNumberDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("network_number");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);

        }
      }
    }
    else MainFrame.writeInLog("No address given for network number, default value used");

    // operatingMode
    if(!operatingModeAddress.equals("")) {
      // Operating mode is coded. The stored real value drives isServer, isClient, isMaster,
      // isSlave and isAddressed through substring tests, and sets the first slot of the lists
      // returned by getPeerOperatingModes and getNetworkOperatingModes.
      cmd = "AT"+operatingModeAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_operating");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = operatingModeAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not5");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(operatingModeAddress.length()+1);
          pos=MainFrame.FindValue(val, operatingModeCodedValues);
          if (pos != -1) operatingModeDefault.setValue(operatingModeRealValues[pos]);
          else {
            String msg = res.getString("operating_mode_bad")+val+res.getString("_found_in_the_modem");
            // Each log line pairs a real value with its coded form in parentheses, so the unknown
            // reply can be compared with the whole table.
            for (int i=0;i<operatingModeRealValues.length;i++)
              MainFrame.writeInLog("operatingModeRealValues["+i+"] = "+operatingModeRealValues[i]+
                                    " ("+operatingModeCodedValues[i]+")");
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not5");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for operating mode, default value used");

    // autoRepeat
    if(!autoRepeatAddress.equals("")) {
      // Auto-repeat is coded; an unknown code logs both lists side by side and keeps the previous
      // default.
      cmd = "AT"+autoRepeatAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_auto1");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = autoRepeatAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not16");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(autoRepeatAddress.length()+1);
          pos=MainFrame.FindValue(val, autoRepeatCodedValues);
          if (pos != -1) autoRepeatDefault.setValue(autoRepeatRealValues[pos]);
          else {
            String msg = res.getString("auto_repeat_bad_value")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<autoRepeatRealValues.length;i++)
              MainFrame.writeInLog("operatingModeRealValues["+i+"] = "+autoRepeatRealValues[i]+
                                    " ("+autoRepeatCodedValues[i]+")");
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not16");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for auto-repeat mode, default value used");

    // parity
    if(!parityAddress.equals("")) {
      // Parity is coded; the stored real value is what setPeerDefaultConfig later compares with
      // and, when it changes, copies to the port.
      cmd = "AT"+parityAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_parity");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = parityAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not6");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(parityAddress.length()+1);
          pos=MainFrame.FindValue(val, parityCodedValues);
          if (pos != -1) parityDefault.setValue(parityRealValues[pos]);
          else {
            String msg = res.getString("parity_bad_value_")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<parityRealValues.length;i++) MainFrame.writeInLog("parityRealValues["+i+"] = "+parityRealValues[i]);
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not6");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for parity, default value used");

    // radio channel
    if(!radioChannelAddress.equals("")) {
      // Radio channels are bounded by a count instead of a two-entry table.
      cmd = "AT"+radioChannelAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_radio");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = radioChannelAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not7");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(radioChannelAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMax = Integer.parseInt(radioChannelMax);
          // Example: a maximum of "15" accepts 0 to 14, and rejects -1 and 15.
          if (valInt < 0 || valInt >= valMax) {
            String msg = res.getString("radio_channel_bad")+val+res.getString("_found_in_the_modem_")+
                                  radioChannelMax+" )";
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else radioChannelDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not7");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for radio channel, default value used");


    // radio channel 2
    if(!radioChannel2Address.equals("")) {
      // The second channel is bounded by radioChannel2Max, with the same exclusive upper limit as
      // the first channel.
      cmd = "AT"+radioChannel2Address+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_radio1");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = radioChannel2Address+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not10");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(radioChannel2Address.length()+1);
          int valInt = Integer.parseInt(val);
          int valMax = Integer.parseInt(radioChannel2Max);
          if (valInt < 0 || valInt >= valMax) {
            String msg = res.getString("radio_channel_2_bad")+val+res.getString("_found_in_the_modem_")+
                                  radioChannel2Max+" )";
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
          else radioChannel2Default.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not10");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for radio channel 2, default value used");

    // stop bits
    if(!stopBitsAddress.equals("")) {
      // Stop bits are checked later by updateInitSerialData against the port's own list; a value
      // accepted here but missing there ends the program.
      cmd = "AT"+stopBitsAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_stop_bits");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = stopBitsAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not8");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(stopBitsAddress.length()+1);
          pos=MainFrame.FindValue(val, stopBitsCodedValues);
          if (pos != -1) stopBitsDefault.setValue(stopBitsRealValues[pos]);
          else {
            String msg = res.getString("The_stop_bits_value_")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<stopBitsRealValues.length;i++) MainFrame.writeInLog("stopBitsRealValues["+i+"] = "+stopBitsRealValues[i]);
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not8");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for stop bits, default value used");

    // time out on serial
    if(!timeOutOnSerialAddress.equals("")) {
      // The serial time-out is ranged by timeOutOnSerialValues, though getValuesFromKeyword
      // refuses to list that range.
      cmd = "AT"+timeOutOnSerialAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_time_out");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = timeOutOnSerialAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not")+res.getString("time_out_on_serial");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(timeOutOnSerialAddress.length()+1);
          int valInt = Integer.parseInt(val);
          int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
          int valMax = Integer.parseInt(timeOutOnSerialValues[1]);
          if (valInt < valMin || valInt > valMax) {
            String msg = res.getString("time_out_on_serial1")+val+
                      res.getString("_found_in_the_modem_")+
                      timeOutOnSerialValues[1]+res.getString("and_")+
                      timeOutOnSerialValues[0];
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);

          }
          else timeOutOnSerialDefault.setValue(val);
        }
        else {
          String msg = res.getString("The_modem_did_not")+res.getString("time_out_on_serial");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for time out on serial, default value used");

    // transmission Rate
    if(!transmissionRateAddress.equals("")) {
      // Transmission rate is coded; the stored real value is what getCurrentTransmissionRate
      // returns through transmissionRateDefault.
      cmd = "AT"+transmissionRateAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to2");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = transmissionRateAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not17");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(transmissionRateAddress.length()+1);
          pos=MainFrame.FindValue(val, transmissionRateCodedValues);
          if (pos != -1) transmissionRateDefault.setValue(transmissionRateRealValues[pos]);
          else {
            String msg = res.getString("transmission_rate_bad")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<transmissionRateRealValues.length;i++)
              MainFrame.writeInLog("transmissionRateRealValues["+i+"] = "+transmissionRateRealValues[i]+
                                    " ("+transmissionRateCodedValues[i]+")");
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not17");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for transmission Rate, default value used");

    // RF output power
    if(!RFOutputPowerAddress.equals("")) {
      // RF output power is coded and mapped to its real form the same way.
      cmd = "AT"+RFOutputPowerAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_output_power");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = RFOutputPowerAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not_output_power");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(RFOutputPowerAddress.length()+1);
          pos=MainFrame.FindValue(val, RFOutputPowerCodedValues);
          if (pos != -1) RFOutputPowerDefault.setValue(RFOutputPowerRealValues[pos]);
          else {
            String msg = res.getString("output_power_bad")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<RFOutputPowerRealValues.length;i++)
              MainFrame.writeInLog("RFOutputPowerRealValues["+i+"] = "+RFOutputPowerRealValues[i]+
                                    " ("+RFOutputPowerCodedValues[i]+")");
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not_output_power");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for RF Output Power, default value used");

    // Frequency sub-band
    if(!frequencySubBandAddress.equals("")) {
      // Frequency sub-band is the last register query, also coded.
      cmd = "AT"+frequencySubBandAddress+"?";
      String val="";
      int begin=0,pos=0;
      answer = port.handleMessage(cmd, true, timeOut, true);
      // No answer : probably a problem with port
      if(answer == null) {
        String msg = res.getString("no_answer_to_frequency_subband");
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
      }
      else{
        String compar = frequencySubBandAddress+"=";
        if (answer.length()<compar.length()) {
          String msg = res.getString("The_modem_did_not_frequency_subband");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
        else if (answer.substring(0, compar.length()).equals(compar)) {
          val = answer.substring(frequencySubBandAddress.length()+1);
          pos=MainFrame.FindValue(val, frequencySubBandCodedValues);
          if (pos != -1) frequencySubBandDefault.setValue(frequencySubBandRealValues[pos]);
          else {
            String msg = res.getString("frequency_subband_bad")+val+res.getString("_found_in_the_modem");
            for (int i=0;i<frequencySubBandRealValues.length;i++)
              MainFrame.writeInLog("frequencySubBandRealValues["+i+"] = "+frequencySubBandRealValues[i]+
                                    " ("+frequencySubBandCodedValues[i]+")");
            Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          }
        }
        else {
          String msg = res.getString("The_modem_did_not_frequency_subband");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                             null, options, options[0]);
        }
      }
    }
    else MainFrame.writeInLog("No address given for frequency SubBand, default value used");

    // Runs after all register queries and before the operating-mode message; nothing in it writes
    // to the modem.
    updateByteFields();

    // Send to operating mode
    if (fromHayes){
      // When fromHayes is set, the configured message takes the modem back to operating mode; an
      // empty message only logs a warning.
      String msg = mdmCfg.command.toOperatingModeMessage;
      if (msg.equals(""))
        MainFrame.writeInLog("WARNING : register not tested nor used");
      else{
        answer = port.handleMessage(msg, true, mdmCfg.timeOut.fromHayes, true);

        // A missing reply here shows a warning but does not make init fail, and the port stays
        // open.
        if(answer == null) {
          msg = res.getString("Warning_Reset_mode");
          Object[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);

        }
      }
    }

    // Reaching this point means init returns true, even if some first-group queries went
    // unanswered or were out of range; the port is closed only when closePort asks for it.
    if (closePort){
      MainFrame.writeInLog("Close the port '"+port.name+"'");
      try{
        port.port.close();
      }
      catch(IOException e){
        MainFrame.writeInLog("Error closing port '"+port.name+"' : "+e.getMessage());
      }
      MainFrame.buildConnectInfo();
    }

    return true;

  }

  /**
   * Shared by the wrong-prefix branches. A close error is logged and not passed on, and
   * buildConnectInfo runs whether or not the close succeeded.
   */
  private void closePortOnFailure() {
    try{
      port.port.close();
    }
    catch(IOException e){
      MainFrame.writeInLog("Error in port.close : "+e.getMessage());
    }
    MainFrame.buildConnectInfo();
  }

    //Modem configuration
    public boolean init(File fileName) {
        // Parse modem configuration xml file
        ParseB868MCtiny_40Config handler = new ParseB868MCtiny_40Config(this);

        // The parser is shared through MainFrame, so this call replaces any content handler it
        // had. The handler is built around this object, and passing this as the error handler
        // means this class or its superclass implements org.xml.sax.ErrorHandler.
        MainFrame.parser.setContentHandler(handler);
        MainFrame.parser.setErrorHandler(this);

        FileReader fileReader=null;
        try {
            // A FileNotFoundException is logged and ends init with false before any parsing.
            fileReader=new FileReader(fileName.getAbsolutePath());
          }
          catch (FileNotFoundException e1) {
              MainFrame.writeInLog("error creating FileReader");
           return false;
          }
        InputSource source = new InputSource(fileReader);

        try {
            // An IO error during parsing gives false, while a SAXException is fatal: a dialog,
            // then exit status 3.
            MainFrame.parser.parse(source);
        } catch (IOException e2) {
            MainFrame.writeInLog("IO error in parse : " + e2.getMessage());
            return false;
        } catch (SAXException e4) {
          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog( null,
                                        res.getString("SAX_error_in_B868MCtiny_40")+e4.getMessage()+res.getString("_so_exit"),
                                        res.getString( "CONFIGURATION" ),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        options,
                                        options[0]);
            System.exit(3);
        }

        //Serial port creation - if not already done
        if (port == null) {
            // A port is created only when none exists yet, named 'COM', and it receives the very
            // StringWithKey objects of this modem, so a later setValue on either side is seen by
            // both. The lists passed are the real values, not the coded ones.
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

        // true is also returned when a port already existed and was left as it was.
        return true;
    }

    /**
     * Sends the Hayes-mode command, then the reset command, and returns false at the first one
     * setSpecificRegister rejects. After both it pauses for the fromHayes timeout.
     */
    public boolean setModemReset() {
      boolean flag;
      // wait needs the monitor of this object, which the synchronized block holds. wait releases
      // it during the pause, so other synchronized code on this object can run, and a notify on
      // this object ends the pause early.
      synchronized(this) {
          ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
          int iTimeOutHayes  = mdmCfg.timeOut.hayes;
          String szHayesCmd = mdmCfg.command.toHayesMessage;
          String szResetModem = mdmCfg.command.resetModemMessage;

          // Both steps use the hayes timeout, not the toHayes one used by init.
          flag = port.setSpecificRegister( true, szHayesCmd, false, iTimeOutHayes,true,false);
          if(!flag)
            return(false);

          flag =
            port.setSpecificRegister( false, szResetModem, true, iTimeOutHayes, true, true);
          if(!flag)
            return(false);

          int iWaitReset  = mdmCfg.timeOut.fromHayes;
          try {
              // An interruption is swallowed and the method still returns true, so a caller cannot
              // tell a full pause from a shortened one.
              wait(iWaitReset);
          }
          catch( InterruptedException e ) {
          }
          catch( IllegalMonitorStateException e ) {
          }

          return(true);
      } //End of synchronized block
    }

    public void updateInitSerialData() {//Checks the modem's stop bits and flow control against the port, then applies them
        // The modem's real stop-bits value is looked up in the port's allowed list. A result of -1
        // means the port cannot use that value, and the program exits with status 9 after the
        // dialog.
        int pos = MainFrame.FindValue(stopBitsDefault.getValue(), getPort().stopBitsValues);
        if(pos == -1) {
          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog( null,
                                        res.getString("The_stop_bits_value_")+stopBitsDefault.getValue()+res.getString("_got_in_the")+
                                        res.getString("is_not_allowed_on")+
                                        getPort().name+
                                        res.getString("_so_exit"),
                                        res.getString( "CONFIGURATION" ),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        options,
                                        options[0]);
            System.exit(9);
        }
        else
          getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());

        // Flow control goes through the same lookup, the same dialog pattern and the same exit
        // status.
        pos = MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues);
        if(pos == -1) {
          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog( null,
                                        res.getString("The_flow_control")+flowControlDefault.getValue()+res.getString("_got_in_the_AddLink")+
                                        res.getString("is_not_allowed_on")+
                                        getPort().name+
                                        res.getString("_so_exit"),
                                        res.getString( "CONFIGURATION" ),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        options,
                                        options[0]);
            System.exit(9);
        }
        else
          getPort().flowControlDefault.setValue(flowControlDefault.getValue());

        // updateSerialPort runs only once, after both values passed and were copied. When
        // init(File) built the port, the copies assign a shared object its own value.
        getPort().updateSerialPort();
      }

    public String getFileName() {
        return(fileName);
    }

    public void setFileName(String f) {
        fileName = f;
    }

    public MtcPort getPort() {
        return(port);
    }

    public void setPort(MtcPort p) {
        port = p;
    }

    public int getPosInConfig() {
        return(posInConfig);
    }

    public void setPosInConfig(int i) {
        posInConfig = i;
    }

    public String getType(){
      return type.getValue();
    }

    public void setType(String t){
      type.setValue(t);
    }

    /**
     * These key getters let setPeerDefaultConfig recognise the fields that also change the local
     * serial port.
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

    /**
     * Returns the mode list with one extra slot in front, holding the entry equal to the current
     * operating mode, or null when none matches. Example: modes {'A','B'} with current 'B' give
     * {'B','A','B'}; with several equal entries the last one wins.
     */
    public String[] getPeerOperatingModes() {
        String[] tab = new String[peerOperatingModes.length + 1];

        for(int i=1;i<tab.length;i++) {
          tab[i] = peerOperatingModes[i-1];
          if(tab[i].equals(operatingModeDefault.getValue()))
            tab[0] = tab[i];
        }

        return(tab);
    }

    /**
     * Same layout as getPeerOperatingModes but built from networkOperatingModes; the explicit null
     * in slot 0 remains when no entry matches.
     */
    public String[] getNetworkOperatingModes() {
        String[] tab = new String[networkOperatingModes.length + 1];
        tab[0] = null;

        for(int i=1;i<tab.length;i++) {
          tab[i] = networkOperatingModes[i-1];
          if(tab[i].equals(operatingModeDefault.getValue()))
            tab[0] = tab[i];
        }

        return(tab);
    }

    /**
     * Always returns null for this modem, whatever is asked.
     */
    public int[] getScanning(String scan) {
      return null;
    }

    /**
     * Falls back to the Hayes register command when the Hayes message is empty; either of them may
     * itself be empty.
     */
    public String getHayesCommand() {
      ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
      String resu = modemCfg.command.toHayesMessage;
      if(resu.equals(""))
        resu = modemCfg.command.toHayesRegister;
      return resu;
    }

    /**
     * Case-insensitive substring test on the current operating mode: 'Server addressed' makes
     * isServer true. isClient, isMaster and isSlave test other words the same way, so one mode
     * name can satisfy several of them.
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
     * True only for the exact real value 'begin with client ID'; any other network client id
     * setting, including an empty one, gives false.
     */
    public boolean shallAddHeader() {
      boolean resW=networkClientIdDefault.getValue().equals("begin with client ID");
      MainFrame.writeInLog("shallAddHeader = "+String.valueOf(resW));
      return resW;
    }

    public boolean isMaster() {
      String resu = operatingModeDefault.getValue();
      return (resu.toLowerCase().indexOf("master")!=-1);
    }

    public boolean isSlave() {
      String resu = operatingModeDefault.getValue();
      return (resu.toLowerCase().indexOf("slave")!=-1);
    }

    /**
     * Returns the client id as a number when the mode contains 'addressed', and -1 otherwise. An
     * unparsable client id is logged and also gives -1, so -1 does not tell the two cases apart.
     */
    public int isAddressed() {
      String resu = operatingModeDefault.getValue();
      int clientId=-1;
      if(resu.toLowerCase().indexOf("addressed")!=-1) {
        try {
          clientId = Integer.parseInt(clientIdDefault.getValue());
        }
        catch(Exception e) {
          MainFrame.writeInLog("Can not return int from string '"+clientIdDefault.getValue()+"'");
          clientId = -1;
        }
      }
      return clientId;
    }

    /**
     * Channel count parsed from radioChannelMax; 0 with a log line when it is empty or not a
     * number.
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

    /**
     * Same fallback to 0 for the second channel count.
     */
    public int getNbChannel2() {
      int resu = 0;
      try {
        resu = Integer.parseInt(radioChannel2Max);
      }
      catch(Exception e) {
          MainFrame.writeInLog("Can not convert '"+radioChannel2Max+"' into an integer");
      }
      return resu;
    }

    public StringWithKey getCurrentMode() {
        return(operatingModeDefault);
    }

    public StringWithKey getCurrentChannel() {
        return(radioChannelDefault);
    }

    public StringWithKey getCurrentChannel2() {
        return(radioChannel2Default);
    }

    /**
     * Always null: this modem keeps no compatibility setting.
     */
    public StringWithKey getCurrentCompatibility() {
        return(null);
    }

    public StringWithKey getCurrentTransmissionRate() {
        return(transmissionRateDefault);
    }

    public StringWithKey getNetworkId() {
        return(networkNumberDefault);
    }

    /**
     * Upper bound of the network number, or -1 when the bound is missing or not a number; the
     * parse error is swallowed without logging.
     */
    public int getMaxNetworkId() {
      int resu = -1;
      try {
        resu = Integer.parseInt(networkNumberValues[1]);
      }
      catch(Exception e) {
      }
      return resu;
    }

    /**
     * Reads slot 1 of clientNumberValues, the same slot getMaxClientCount reads.
     */
    public int getMaxClientId() {
      int resu = -1;
      try {
        resu = Integer.parseInt(clientNumberValues[1]);
      }
      catch(Exception e) {
      }
      return resu;
    }

    /**
     * Uses the client id bounds rather than the client count bounds.
     */
    public int getMaxAddressedId() {
      int resu = -1;
      try {
        resu = Integer.parseInt(clientIdValues[1]);
      }
      catch(Exception e) {
      }
      return resu;
    }

    public int getMaxClientCount() {
      int resu = -1;
      try {
        resu = Integer.parseInt(clientNumberValues[1]);
      }
      catch(Exception e) {
      }
      return resu;
    }

    public String getClientIdKey() {
      return clientIdDefault.getKey();
    }

    public String getPeerDefaultMode() {
      return peerOperatingDefault;
    }

    public String getNetworkDefaultMode() {
      return networkOperatingDefault;
    }

    public String getNetworkChar() {
      return(MainFrame.data.modemArray[getPosInConfig()].command.networkMark);
    }

    /**
     * Gives 0 when the default secured client is empty or not a number.
     */
    public int getDefaultDest() {
      String defDest = defaultSecuredClientDefault.getValue();
      int dest;
      try { dest = Integer.parseInt(defDest); }
      catch(Exception e) { dest = 0; }
      return dest;
    }

    public String getClientId() {
      return clientIdDefault.getValue();
    }

    public int getClientIdFromMsg(String msg) {//Not usable for B868MCtiny_40
      return -1;
    }

    public ConfigAcquisition[] getDataMasterToResetForAcquisition() {
      return dataMasterToResetForAcquisition;
    }

    public ConfigAcquisition[] getDataSlaveToResetForAcquisition() {
      return dataSlaveToResetForAcquisition;
    }

    public String getClientQuantity() {
      return clientNumberDefault.getValue();
    }

    public String[] getMasterDataToCopyForAcquisition() {
      return dataToCopyFromMasterForAcquisition;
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
     * For each dotted address from getDotAddresses, reads a base value, keeps the bits named by
     * the number after the dot, shifts them down, and passes the result to setValueFromAddress,
     * translated through the coded list when one exists.
     */
    public void updateByteFields(){
      String addr[] = getDotAddresses();

      for(int i=0; i<addr.length; i++){
        String dotAddr = addr[i];
        int dotPos = dotAddr.indexOf(".");

        // Example: 'S250.12' splits into the register 'S250' before the dot and the mask '12'
        // after it.
        String addrWithoutDot = dotAddr.substring(0,dotPos);
        // As written in this class, getValueFromAddress and getCodedValueFromAddress both return
        // null. Both parses therefore throw NumberFormatException, and the address is logged and
        // skipped.
        String valueReal = getValueFromAddress(addrWithoutDot);
        int value = 0;
        try {
          value = Integer.parseInt(valueReal);
        }
        catch(Exception e) {
          String valueCoded = getCodedValueFromAddress(addrWithoutDot, valueReal);
          try {
            value = Integer.parseInt(valueCoded);
          }
          catch(Exception e2) {
            MainFrame.writeInLog("Can not find a real or a coded value");
            continue;
          }
        }

        String bit = dotAddr.substring(dotPos+1);
        // The mask is parsed as a decimal number, and a non-numeric mask throws out of the method.
        // Example: value 45 (binary 101101) masked by 12 (binary 1100) gives 12, and two halvings
        // bring the mask to 3 and the value to 3. The mask must be nonzero, because 0 stays even
        // and the halving loop would not end.
        int bitPos = Integer.parseInt(bit);

        //Keep only the bits of the mask
        value &= bitPos;

        //Then shift it to the right
        while(bitPos%2==0) { //Divide by two until the lowest bit of the mask is reached
          value /= 2;
          bitPos /= 2;
        }

        // The value lists are looked up with the full dotted address. When a real list exists and
        // the number is one of its coded values, the matching real value is stored; otherwise the
        // number itself is stored.
        String codedValues[]=getCodedValuesFromAddress(dotAddr);
        String realValues[]=getRealValuesFromAddress(dotAddr);

        if(realValues!=null){
          int pos = MainFrame.FindValue(""+value, codedValues);
          if(pos!=-1)
            setValueFromAddress(dotAddr, realValues[pos]);
          else
            setValueFromAddress(dotAddr, ""+value);
        }
        else
          setValueFromAddress(dotAddr, ""+value);
      }
    }

    /**
     * Collects, in a fixed order, those of ten address fields that contain a '.'. Example: if only
     * networkCrAddress is dotted, as 'X.4', the result is {'X.4'}. The 100-slot buffer is trimmed
     * to the number of addresses found.
     */
    public String[] getDotAddresses(){
      String[] addr=new String[100];
      int posAddr=0;

      int pos = alarmBufferSizeAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = alarmBufferSizeAddress;
        posAddr++;
      }

      pos = clientNumberAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = clientNumberAddress;
        posAddr++;
      }

      pos = networkConfigAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = networkConfigAddress;
        posAddr++;
      }

      pos = networkClientIdAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = networkClientIdAddress;
        posAddr++;
      }

      pos = networkCrAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = networkCrAddress;
        posAddr++;
      }

      pos = networkBssCompatibleAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = networkBssCompatibleAddress;
        posAddr++;
      }

      pos = networkAckRequiredAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = networkAckRequiredAddress;
        posAddr++;
      }

      pos = networkSendOkAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = networkSendOkAddress;
        posAddr++;
      }

      pos = networkHeader2Address.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = networkHeader2Address;
        posAddr++;
      }

      pos = defaultSecuredClientAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = defaultSecuredClientAddress;
        posAddr++;
      }

      String resArray[]=new String[posAddr];
      for(int i=0;i<posAddr;i++)
        resArray[i] = addr[i];
      return resArray;
    }

    /**
     * Always null here, which sends updateByteFields to the coded-value fallback.
     */
    public String getValueFromAddress(String addr){
      return null;
    }

    /**
     * Always null here as well, so updateByteFields gives up on the address.
     */
    public String getCodedValueFromAddress(String addr, String realValue){
      return null;
    }

    /**
     * Compares the full address with the six network flag addresses in order and returns that
     * flag's real values. An empty addr equals any empty address field, so the first empty one is
     * returned. Unmatched addresses are logged and give null.
     */
    public String[] getRealValuesFromAddress(String addr){
      if(addr.equals(networkClientIdAddress))
        return networkClientIdRealValues;
      else if(addr.equals(networkCrAddress))
        return networkCrRealValues;
      else if(addr.equals(networkBssCompatibleAddress))
        return networkBssCompatibleRealValues;
      else if(addr.equals(networkAckRequiredAddress))
        return networkAckRequiredRealValues;
      else if(addr.equals(networkSendOkAddress))
        return networkSendOkRealValues;
      else if(addr.equals(networkHeader2Address))
        return networkHeader2RealValues;

      MainFrame.writeInLog("B868MCtiny_40::getRealValuesFromAddress - Address '"+addr+"' not found in B868MCtiny_40 board");
      return null;
    }

    /**
     * Parallel to getRealValuesFromAddress, returning the coded list of the same field, so indexes
     * found in one list line up with the other.
     */
    public String[] getCodedValuesFromAddress(String addr){
      if(addr.equals(networkClientIdAddress))
        return networkClientIdCodedValues;
      else if(addr.equals(networkCrAddress))
        return networkCrCodedValues;
      else if(addr.equals(networkBssCompatibleAddress))
        return networkBssCompatibleCodedValues;
      else if(addr.equals(networkAckRequiredAddress))
        return networkAckRequiredCodedValues;
      else if(addr.equals(networkSendOkAddress))
        return networkSendOkCodedValues;
      else if(addr.equals(networkHeader2Address))
        return networkHeader2CodedValues;

      MainFrame.writeInLog("B868MCtiny_40::getCodedValuesFromAddress - Address '"+addr+"' not found in B868MCtiny_40 board");
      return null;
    }

    public void setValueFromAddress(String addr, String realVal){}//Nothing to set for this modem

	/**
	 * Builds the window for this modem, shows it, then places and colours it from the
	 * configuration entry, or from global defaults where the entry is blank, and registers it with
	 * the desktop and the window list.
	 */
	public void createModemWindow(MainFrame frm1, String title, boolean shallBePutInTree)
	{
		int x, y, height, width;
		ConfigModem cModem = MainFrame.data.modemArray[getPosInConfig()];

		B868MCtiny_40Window wndB868MCtiny_40 = new B868MCtiny_40Window(frm1, frm1.windowDesk, title, cModem.icon, this);
		wndB868MCtiny_40.shallBePutInTree = shallBePutInTree;
		wndB868MCtiny_40.setVisible(true);
		x = cModem.coord_X;
		y = cModem.coord_Y;
		height = cModem.height;
		width = cModem.width;
		// The global geometry replaces all four values only when both height and width are 0; a
		// single zero is kept as it is.
		if ((height == 0) && (width == 0))
		{
			x = MainFrame.data.modemWndX;
			y = MainFrame.data.modemWndY;
			height = MainFrame.data.modemWndHeight;
			width = MainFrame.data.modemWndWidth;
		}
		String bckColor = cModem.backgroundColor;
		// An empty colour string falls back to the global modem colour; toColor gets a
		// look-and-feel key as its second argument.
		if (bckColor.equals(""))
		{
			bckColor = MainFrame.data.colorModemBackground;
		}
		String forColor = cModem.foregroundColor;
		if (forColor.equals(""))
		{
			forColor = MainFrame.data.colorModemForeground;
		}
		// y is moved down by the height of the desktop tool bar.
		wndB868MCtiny_40.init(x, y + MainFrame.data.desktopToolBarHeight, height, width,
							 MainFrame.toColor(bckColor, "win.3d.backgroundColor"), // color background
				 			 MainFrame.toColor(forColor, "win.3d.lightColor")); // color foreground
		// The window is added on layer 1 of the desktop before it joins the window list.
		frm1.windowDesk.add(wndB868MCtiny_40, new Integer(1));
		frm1.putInWindowList(wndB868MCtiny_40);
	}

	/**
	 * Linear if/else search over the keys. The first field whose key equals the argument wins, so
	 * fields that share a key are reached only through the earliest one in this order. Unknown
	 * keys are logged and give null.
	 */
	public String getDataFromKeyword(String key)
	{
		if (key.equals(alarmBufferSizeDefault.getKey()))
			return alarmBufferSizeDefault.getValue();
		else if (key.equals(bitRateDefault.getKey()))
			return bitRateDefault.getValue();
		else if (key.equals(clientIdDefault.getKey()))
			return clientIdDefault.getValue();
		else if (key.equals(clientNumberDefault.getKey()))
			return clientNumberDefault.getValue();
		else if (key.equals(networkConfigDefault.getKey()))
			return networkConfigDefault.getValue();
		else if (key.equals(networkClientIdDefault.getKey()))
			return networkClientIdDefault.getValue();
		else if (key.equals(networkCrDefault.getKey()))
			return networkCrDefault.getValue();
		else if (key.equals(networkBssCompatibleDefault.getKey()))
			return networkBssCompatibleDefault.getValue();
		else if (key.equals(networkAckRequiredDefault.getKey()))
			return networkAckRequiredDefault.getValue();
		else if (key.equals(networkSendOkDefault.getKey()))
			return networkSendOkDefault.getValue();
		else if (key.equals(networkHeader2Default.getKey()))
			return networkHeader2Default.getValue();
		else if (key.equals(defaultSecuredClientDefault.getKey()))
			return defaultSecuredClientDefault.getValue();
		else if (key.equals(dataBitsDefault.getKey()))
			return dataBitsDefault.getValue();
		else if (key.equals(durationCarrierDefault.getKey()))
			return durationCarrierDefault.getValue();
		else if (key.equals(flowControlDefault.getKey()))
			return flowControlDefault.getValue();
		else if (key.equals(frequencyDefault.getKey()))
			return frequencyDefault.getValue();
		else if (key.equals(iterationNumberDefault.getKey()))
			return iterationNumberDefault.getValue();
		else if (key.equals(repeaterNumberDefault.getKey()))
			return repeaterNumberDefault.getValue();
		else if (key.equals(interscanningTimeDefault.getKey()))
			return interscanningTimeDefault.getValue();
		else if (key.equals(radioScanningTimeDefault.getKey()))
			return radioScanningTimeDefault.getValue();
		else if (key.equals(inactivityTimeDefault.getKey()))
			return inactivityTimeDefault.getValue();
		else if (key.equals(logicPortCfgDefault.getKey()))
			return logicPortCfgDefault.getValue();
		else if (key.equals(logicPortsValueDefault.getKey()))
			return logicPortsValueDefault.getValue();
		else if (key.equals(telemetrySrvTimeDefault.getKey()))
			return telemetrySrvTimeDefault.getValue();
		else if (key.equals(telemetryClientTimeDefault.getKey()))
			return telemetryClientTimeDefault.getValue();
		else if (key.equals(sa1Default.getKey()))
			return sa1Default.getValue();
		else if (key.equals(sa2Default.getKey()))
			return sa2Default.getValue();
		else if (key.equals(sa3Default.getKey()))
			return sa3Default.getValue();
		else if (key.equals(sa4Default.getKey()))
			return sa4Default.getValue();
		else if (key.equals(sa5Default.getKey()))
			return sa5Default.getValue();
		else if (key.equals(sa6Default.getKey()))
			return sa6Default.getValue();
		else if (key.equals(networkNumberDefault.getKey()))
			return networkNumberDefault.getValue();
		else if (key.equals(operatingModeDefault.getKey()))
			return operatingModeDefault.getValue();
		else if (key.equals(autoRepeatDefault.getKey()))
			return autoRepeatDefault.getValue();
		else if (key.equals(standbyDefault.getKey()))
			return standbyDefault.getValue();
		else if (key.equals(parityDefault.getKey()))
			return parityDefault.getValue();
		else if (key.equals(radioChannelDefault.getKey()))
			return radioChannelDefault.getValue();
		else if (key.equals(radioChannel2Default.getKey()))
			return radioChannel2Default.getValue();
		else if (key.equals(serialNumber.getKey()))
			return serialNumber.getValue();
		else if (key.equals(stopBitsDefault.getKey()))
			return stopBitsDefault.getValue();
		else if (key.equals(timeOutOnSerialDefault.getKey()))
			return timeOutOnSerialDefault.getValue();
		else if (key.equals(transmissionRateDefault.getKey()))
			return transmissionRateDefault.getValue();
		else if (key.equals(RFOutputPowerDefault.getKey()))
			return RFOutputPowerDefault.getValue();
		else if (key.equals(frequencySubBandDefault.getKey()))
			return frequencySubBandDefault.getValue();
		else if (key.equals(configurationDefault.getKey()))
			return configurationDefault.getValue();
		else if (key.equals(type.getKey()))
			return type.getValue();
		else if (key.equals(version.getKey()))
			return version.getValue();
		else
		{
			MainFrame.writeInLog("B868MCtiny_40::getDataFromKeyword - key '" + key + "' not found in B868MCtiny_40 modem");
		} // if (key...
		return null;
	}

	/**
	 * Mirror of getDataFromKeyword that stores the string as given, with no range or code check;
	 * checkValueFromKeyword is the separate test. Unknown keys are logged and ignored.
	 */
	public void setDataFromKeyword(String key, String val)
	{
		if (key.equals(alarmBufferSizeDefault.getKey()))
			alarmBufferSizeDefault.setValue(val);
		else if (key.equals(bitRateDefault.getKey()))
			bitRateDefault.setValue(val);
		else if (key.equals(clientIdDefault.getKey()))
			clientIdDefault.setValue(val);
		else if (key.equals(clientNumberDefault.getKey()))
			clientNumberDefault.setValue(val);
		else if (key.equals(networkConfigDefault.getKey()))
			networkConfigDefault.setValue(val);
		else if (key.equals(networkClientIdDefault.getKey()))
			networkClientIdDefault.setValue(val);
		else if (key.equals(networkCrDefault.getKey()))
			networkCrDefault.setValue(val);
		else if (key.equals(networkBssCompatibleDefault.getKey()))
			networkBssCompatibleDefault.setValue(val);
		else if (key.equals(networkAckRequiredDefault.getKey()))
			networkAckRequiredDefault.setValue(val);
		else if (key.equals(networkSendOkDefault.getKey()))
			networkSendOkDefault.setValue(val);
		else if (key.equals(networkHeader2Default.getKey()))
			networkHeader2Default.setValue(val);
		else if (key.equals(defaultSecuredClientDefault.getKey()))
			defaultSecuredClientDefault.setValue(val);
		else if (key.equals(dataBitsDefault.getKey()))
			dataBitsDefault.setValue(val);
		else if (key.equals(durationCarrierDefault.getKey()))
			durationCarrierDefault.setValue(val);
		else if (key.equals(flowControlDefault.getKey()))
			flowControlDefault.setValue(val);
		else if (key.equals(frequencyDefault.getKey()))
			frequencyDefault.setValue(val);
		else if (key.equals(iterationNumberDefault.getKey()))
			iterationNumberDefault.setValue(val);
		else if (key.equals(interscanningTimeDefault.getKey()))
			interscanningTimeDefault.setValue(val);
		else if (key.equals(radioScanningTimeDefault.getKey()))
			radioScanningTimeDefault.setValue(val);
		else if (key.equals(inactivityTimeDefault.getKey()))
			inactivityTimeDefault.setValue(val);
		else if (key.equals(logicPortCfgDefault.getKey()))
			logicPortCfgDefault.setValue(val);
		else if (key.equals(logicPortsValueDefault.getKey()))
			logicPortsValueDefault.setValue(val);
		else if (key.equals(telemetrySrvTimeDefault.getKey()))
			telemetrySrvTimeDefault.setValue(val);
		else if (key.equals(telemetryClientTimeDefault.getKey()))
			telemetryClientTimeDefault.setValue(val);
		else if (key.equals(sa1Default.getKey()))
			sa1Default.setValue(val);
		else if (key.equals(sa2Default.getKey()))
			sa2Default.setValue(val);
		else if (key.equals(sa3Default.getKey()))
			sa3Default.setValue(val);
		else if (key.equals(sa4Default.getKey()))
			sa4Default.setValue(val);
		else if (key.equals(sa5Default.getKey()))
			sa5Default.setValue(val);
		else if (key.equals(sa6Default.getKey()))
			sa6Default.setValue(val);
		else if (key.equals(networkNumberDefault.getKey()))
			networkNumberDefault.setValue(val);
		else if (key.equals(operatingModeDefault.getKey()))
			operatingModeDefault.setValue(val);
		else if (key.equals(autoRepeatDefault.getKey()))
			autoRepeatDefault.setValue(val);
		else if (key.equals(standbyDefault.getKey()))
			standbyDefault.setValue(val);
		else if (key.equals(parityDefault.getKey()))
			parityDefault.setValue(val);
		else if (key.equals(radioChannelDefault.getKey()))
			radioChannelDefault.setValue(val);
		else if (key.equals(radioChannel2Default.getKey()))
			radioChannel2Default.setValue(val);
		else if (key.equals(repeaterNumberDefault.getKey()))
			repeaterNumberDefault.setValue(val);
		else if (key.equals(serialNumber.getKey()))
			serialNumber.setValue(val);
		else if (key.equals(stopBitsDefault.getKey()))
			stopBitsDefault.setValue(val);
		else if (key.equals(timeOutOnSerialDefault.getKey()))
			timeOutOnSerialDefault.setValue(val);
		else if (key.equals(transmissionRateDefault.getKey()))
			transmissionRateDefault.setValue(val);
		else if (key.equals(RFOutputPowerDefault.getKey()))
			RFOutputPowerDefault.setValue(val);
		else if (key.equals(frequencySubBandDefault.getKey()))
			frequencySubBandDefault.setValue(val);
		else if (key.equals(configurationDefault.getKey()))
			configurationDefault.setValue(val);
		else if (key.equals(type.getKey()))
			type.setValue(val);
		else if (key.equals(version.getKey()))
			version.setValue(val);
		else
		{
			MainFrame.writeInLog("B868MCtiny_40::setDataFromKeyword - key '" + key + "' not found in B868MCtiny_40 modem");
		} // if (key...
	}

/**
 * Returns the choices for a key: the two-entry [min, max] table for ranged settings, the
 * real-value list for coded ones, or a new list of channel numbers. The stored arrays themselves
 * are returned, so changing an element changes this modem's table.
 */
@Override
    public String[] getValuesFromKeyword(String keyword) {
        String[] result = null;
        // l is only used by the two channel branches.
        int l=0;
        if (keyword.equals(alarmBufferSizeDefault.getKey())) {
            result = alarmBufferSizeValues; 
        } else if (keyword.equals(bitRateDefault.getKey())) {
            result = bitRateRealValues;
        } else if (keyword.equals(clientIdDefault.getKey())) {
            result = clientIdValues;
        } else if (keyword.equals(clientNumberDefault.getKey())) {
            result = clientNumberValues;
        } else if (keyword.equals(networkConfigDefault.getKey())) {
            result = networkConfigValues;
        } else if (keyword.equals(networkClientIdDefault.getKey())) {
            result = networkClientIdRealValues; 
        } else if (keyword.equals(networkCrDefault.getKey())) {
            result = networkCrRealValues;
        } else if (keyword.equals(networkBssCompatibleDefault.getKey())) {
            result = networkBssCompatibleRealValues;
        } else if (keyword.equals(networkAckRequiredDefault.getKey())) {
            result = networkAckRequiredRealValues;
        } else if (keyword.equals(networkSendOkDefault.getKey())) {
            result = networkSendOkRealValues;
        } else if (keyword.equals(networkHeader2Default.getKey())) {
            result = networkHeader2RealValues;
        } else if (keyword.equals(defaultSecuredClientDefault.getKey())) {
            result = defaultSecuredClientValues;
        } else if (keyword.equals(dataBitsDefault.getKey())) {
            result = dataBitsRealValues;
        } else if (keyword.equals(durationCarrierDefault.getKey())) {
            result = durationCarrierValues;
        } else if (keyword.equals(flowControlDefault.getKey())) {
            result = flowControlRealValues;
        } else if (keyword.equals(iterationNumberDefault.getKey())) {
            result = iterationNumberValues;
        } else if (keyword.equals(interscanningTimeDefault.getKey())) {
            result = interscanningTimeValues;
        } else if (keyword.equals(radioScanningTimeDefault.getKey())) {
            result = radioScanningTimeValues;
        } else if (keyword.equals(inactivityTimeDefault.getKey())) {
            result = inactivityTimeValues;
        } else if (keyword.equals(logicPortCfgDefault.getKey())) {
            result = logicPortCfgValues;
        } else if (keyword.equals(logicPortsValueDefault.getKey())) {
            result = logicPortsValueValues;
        } else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
            result = telemetrySrvTimeValues;
        } else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
            result = telemetryClientTimeValues;
        } else if (keyword.equals(sa1Default.getKey())) {
            result = sa1Values;
        } else if (keyword.equals(sa2Default.getKey())) {
            result = sa2Values;
        } else if (keyword.equals(sa3Default.getKey())) {
            result = sa3Values;
        } else if (keyword.equals(sa4Default.getKey())) {
            result = sa4Values;
        } else if (keyword.equals(sa5Default.getKey())) {
            result = sa5Values;
        } else if (keyword.equals(sa6Default.getKey())) {
            result = sa6Values;
        } else if (keyword.equals(networkNumberDefault.getKey())) {
            result = networkNumberValues;   
        } else if (keyword.equals(operatingModeDefault.getKey())) {
            result = operatingModeRealValues;
        } else if (keyword.equals(autoRepeatDefault.getKey())) {
            result = autoRepeatRealValues;
        } else if (keyword.equals(standbyDefault.getKey())) {
            result = standbyRealValues;
        } else if (keyword.equals(parityDefault.getKey())) {
            result = parityRealValues;
        } else if (keyword.equals(radioChannelDefault.getKey())) {
            // channels are listed as 0 .. radioChannelMax-1
            l = Integer.parseInt(radioChannelMax);
            // Example: radioChannelMax '3' gives {'0','1','2'}; '0' gives an empty array, and a
            // non-numeric value throws NumberFormatException.
            result = new String[l];
            for (int i=0;i<l;i++)
                result[i] = Integer.toString(i);
        } else if (keyword.equals(radioChannel2Default.getKey())) {
            l = Integer.parseInt(radioChannel2Max);
            result = new String[l];
            for (int i=0;i<l;i++)
                result[i] = Integer.toString(i);
        } else if (keyword.equals(repeaterNumberDefault.getKey())) {
            result = repeaterNumberValues;
        } else if (keyword.equals(serialNumber.getKey())) {
            // Serial number, serial time-out, type and version have no list of choices: they are
            // logged and null is returned.
            MainFrame.writeInLog("B868MCtiny_40::getValuesFromKeyword shall not ask for "+keyword);   
        } else if (keyword.equals(stopBitsDefault.getKey())) {
            result = stopBitsRealValues;
        } else if (keyword.equals(timeOutOnSerialDefault.getKey())) { 
            MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
        } else if (keyword.equals(transmissionRateDefault.getKey())) {
            result = transmissionRateRealValues;
        } else if (keyword.equals(RFOutputPowerDefault.getKey())) {
            result = RFOutputPowerRealValues;
        } else if (keyword.equals(frequencySubBandDefault.getKey())) {
            result = frequencySubBandRealValues;
        } else if (keyword.equals(configurationDefault.getKey())) {
            result = configurationRealValues;   
        } else if (keyword.equals(type.getKey())) { 
            MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
        } else if (keyword.equals(version.getKey())) { 
            MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
        } else {
            MainFrame.writeInLog("B868MCtiny_40::getValuesFromKeyword - key '"+keyword+"' not found in B868MCtiny_40 modem");
        }
        return result;
    }    
    
/**
 * Coded list for a key: null for ranged or numeric settings, whose register value is the number
 * itself, and the coded array for listed settings, which pairs by index with the list from
 * getValuesFromKeyword.
 */
@Override
    public String[] getCodedValuesFromKeyword(String keyword) {
        String[] result = null;
        if (keyword.equals(alarmBufferSizeDefault.getKey())) {
            result = null;   
        } else if (keyword.equals(bitRateDefault.getKey())) {
            result = bitRateCodedValues;
        } else if (keyword.equals(clientIdDefault.getKey())) {
            result = null;
        } else if (keyword.equals(clientNumberDefault.getKey())) {
            result = null;
        } else if (keyword.equals(networkConfigDefault.getKey())) {
            result = null;
        } else if (keyword.equals(networkClientIdDefault.getKey())) {
            result = networkClientIdCodedValues;
        } else if (keyword.equals(networkCrDefault.getKey())) {
            result = networkCrCodedValues;
        } else if (keyword.equals(networkBssCompatibleDefault.getKey())) {
            result = networkBssCompatibleCodedValues;
        } else if (keyword.equals(networkAckRequiredDefault.getKey())) {
            result = networkAckRequiredCodedValues;
        } else if (keyword.equals(networkSendOkDefault.getKey())) {
            result = networkSendOkCodedValues;
        } else if (keyword.equals(networkHeader2Default.getKey())) {
            result = networkHeader2CodedValues;
        } else if (keyword.equals(defaultSecuredClientDefault.getKey())) {
            result = null;
        } else if (keyword.equals(dataBitsDefault.getKey())) {
            result = dataBitsCodedValues;
        } else if (keyword.equals(durationCarrierDefault.getKey())) {
            result = null;
        } else if (keyword.equals(flowControlDefault.getKey())) {
            result = flowControlCodedValues;
        } else if (keyword.equals(iterationNumberDefault.getKey())) {
            result = null;
        } else if (keyword.equals(repeaterNumberDefault.getKey())) {
            result = null;
        }
        else if (keyword.equals(interscanningTimeDefault.getKey())) {
            result = null;
        } else if (keyword.equals(radioScanningTimeDefault.getKey())) {
            result = null;
        } else if (keyword.equals(inactivityTimeDefault.getKey())) {
            result = null;
        } else if (keyword.equals(logicPortCfgDefault.getKey())) {
            result = null;
        } else if (keyword.equals(logicPortsValueDefault.getKey())) {
            result = null;
        } else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
            result = null;
        } else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
            result = null;
        } else if (keyword.equals(sa1Default.getKey())) {
            result = null;
        } else if (keyword.equals(sa2Default.getKey())) {
            result = null;
        } else if (keyword.equals(sa3Default.getKey())) {
            result = null;
        } else if (keyword.equals(sa4Default.getKey())) {
            result = null;
        } else if (keyword.equals(sa5Default.getKey())) {
            result = null;
        } else if (keyword.equals(sa6Default.getKey())) {
            result = null;
        } else if (keyword.equals(networkNumberDefault.getKey())) {
            result = null;   
        } else if (keyword.equals(operatingModeDefault.getKey())) {
            result = operatingModeCodedValues;
        } else if (keyword.equals(autoRepeatDefault.getKey())) {
            result = autoRepeatCodedValues;
        } else if (keyword.equals(standbyDefault.getKey())) {
            result = standbyCodedValues;
        } else if (keyword.equals(parityDefault.getKey())) {
            result = parityCodedValues;
        } else if (keyword.equals(radioChannelDefault.getKey())) {
            result = null;
        } else if (keyword.equals(radioChannel2Default.getKey())) {
            result = null;
        } else if (keyword.equals(serialNumber.getKey())) {
            MainFrame.writeInLog("B868MCtiny_40::getValuesFromKeyword shall not ask for "+keyword);   
        } else if (keyword.equals(stopBitsDefault.getKey())) {
            result = stopBitsCodedValues;
        } else if (keyword.equals(timeOutOnSerialDefault.getKey())) { 
            MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
        } else if (keyword.equals(configurationDefault.getKey())) {
            result = configurationCodedValues;  
        } else if (keyword.equals(type.getKey())) { 
            MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
        } else if (keyword.equals(version.getKey())) { 
            MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
        } else {
            MainFrame.writeInLog("B868MCtiny_40::getCodedValuesFromKeyword - key '"+keyword+"' not found in B868MCtiny_40 modem");
        }
        return result;
    }      
    
/**
 * Register address for a key, empty when the configuration gave none. timeOutOnSerial has an
 * address here although getValuesFromKeyword refuses it, while serial number, type and version
 * give null.
 */
@Override    
    public String getAddressFromKeyword(String keyword) {
        String result = null;
        if (keyword.equals(alarmBufferSizeDefault.getKey())) {
            result = alarmBufferSizeAddress;
        } else if (keyword.equals(bitRateDefault.getKey())) {
            result = bitRateAddress;
        } else if (keyword.equals(clientIdDefault.getKey())) {
            result = clientIdAddress;
        } else if (keyword.equals(clientNumberDefault.getKey())) {
            result = clientNumberAddress;
        } else if (keyword.equals(networkConfigDefault.getKey())) {
            result = networkConfigAddress;
        } else if (keyword.equals(networkClientIdDefault.getKey())) {
            result = networkClientIdAddress;
        } else if (keyword.equals(networkCrDefault.getKey())) {
            result = networkCrAddress;
        } else if (keyword.equals(networkBssCompatibleDefault.getKey())) {
            result = networkBssCompatibleAddress;
        } else if (keyword.equals(networkAckRequiredDefault.getKey())) {
            result = networkAckRequiredAddress;
        } else if (keyword.equals(networkSendOkDefault.getKey())) {
            result = networkSendOkAddress;
        } else if (keyword.equals(networkHeader2Default.getKey())) {
            result = networkHeader2Address;
        } else if (keyword.equals(defaultSecuredClientDefault.getKey())) {
            result = defaultSecuredClientAddress;
        } else if (keyword.equals(dataBitsDefault.getKey())) {
            result = dataBitsAddress;
        } else if (keyword.equals(durationCarrierDefault.getKey())) {
            result = durationCarrierAddress;
        } else if (keyword.equals(flowControlDefault.getKey())) {
            result = flowControlAddress;
        } else if (keyword.equals(iterationNumberDefault.getKey())) {
            result = iterationNumberAddress;
        } else if (keyword.equals(interscanningTimeDefault.getKey())) {
            result = interscanningTimeAddress;
        } else if (keyword.equals(radioScanningTimeDefault.getKey())) {
            result = radioScanningTimeAddress;
        } else if (keyword.equals(inactivityTimeDefault.getKey())) {
            result = inactivityTimeAddress;
        } else if (keyword.equals(logicPortCfgDefault.getKey())) {
            result = logicPortCfgAddress;
        } else if (keyword.equals(logicPortsValueDefault.getKey())) {
            result = logicPortsValueAddress;
        } else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
            result = telemetrySrvTimeAddress;
        } else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
            result = telemetryClientTimeAddress;
        } else if (keyword.equals(sa1Default.getKey())) {
            result = sa1Address;
        } else if (keyword.equals(sa2Default.getKey())) {
            result = sa2Address;
        } else if (keyword.equals(sa3Default.getKey())) {
            result = sa3Address;
        } else if (keyword.equals(sa4Default.getKey())) {
            result = sa4Address;
        } else if (keyword.equals(sa5Default.getKey())) {
            result = sa5Address;
        } else if (keyword.equals(sa6Default.getKey())) {
            result = sa6Address;
        } else if (keyword.equals(networkNumberDefault.getKey())) {
            result = networkNumberAddress;
        } else if (keyword.equals(operatingModeDefault.getKey())) {
            result = operatingModeAddress;    
        } else if (keyword.equals(autoRepeatDefault.getKey())) {
            result = autoRepeatAddress; 
        } else if (keyword.equals(standbyDefault.getKey())) {
            result = standbyAddress;
        } else if (keyword.equals(parityDefault.getKey())) {
            result = parityAddress;
        } else if (keyword.equals(radioChannelDefault.getKey())) {
            result = radioChannelAddress;
        } else if (keyword.equals(radioChannel2Default.getKey())) {
            result = radioChannel2Address;
        } else if (keyword.equals(repeaterNumberDefault.getKey())) {
            result = repeaterNumberAddress;
        } else if (keyword.equals(serialNumber.getKey())) {
            MainFrame.writeInLog("serial_number address shall never been asked");
        } else if (keyword.equals(stopBitsDefault.getKey())) {
            result = stopBitsAddress;
        } else if (keyword.equals(timeOutOnSerialDefault.getKey())) { 
            result = timeOutOnSerialAddress;
        } else if (keyword.equals(transmissionRateDefault.getKey())) {
            result = transmissionRateAddress;
        } else if (keyword.equals(RFOutputPowerDefault.getKey())) {
            result = RFOutputPowerAddress;
        } else if (keyword.equals(frequencySubBandDefault.getKey())) {
            result = frequencySubBandAddress;
        } else if (keyword.equals(configurationDefault.getKey())) {
            result = configurationAddress;    
        } else if (keyword.equals(type.getKey())) { 
            MainFrame.writeInLog("type address shall never be asked");
        } else if (keyword.equals(version.getKey())) { 
            MainFrame.writeInLog("version address shall never be asked");
        } else {
            MainFrame.writeInLog("B868MCtiny_40::getAddressFromKeyword - key '"+keyword+"' not found in B868MCtiny_40 modem");
        }
        return result;
    }   

  /*************************************************************************************************
   * getCodedFromKeyword
   *************************************************************************************************/

  public String getCodedFromKeyword(String mStringKey, String mStringRealValue) {
    // Translates a real value into its coded form by finding its index in the real list and
    // reading the coded list at that index. Example: real {'9600','19200'} with coded {'0','1'}
    // maps '19200' to '1'. Ranged and fixed keys give null, and so does an unknown real value,
    // which is logged.
    String _returnValue = null;
    int ii;

    if(mStringKey.equals(alarmBufferSizeDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(bitRateDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, bitRateRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = bitRateCodedValues[ii];
      }
    }
    else if(mStringKey.equals(clientIdDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(clientNumberDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(networkConfigDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(networkClientIdDefault.getKey())) {
      // The six network flags are coded the same way; their lists can also be reached by address
      // through getRealValuesFromAddress and getCodedValuesFromAddress.
      ii = MainFrame.FindValue(mStringRealValue, networkClientIdRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = networkClientIdCodedValues[ii];
      }
    }
    else if(mStringKey.equals(networkCrDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, networkCrRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = networkCrCodedValues[ii];
      }
    }
    else if(mStringKey.equals(networkBssCompatibleDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, networkBssCompatibleRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = networkBssCompatibleCodedValues[ii];
      }
    }
    else if(mStringKey.equals(networkAckRequiredDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, networkAckRequiredRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = networkAckRequiredCodedValues[ii];
      }
    }
    else if(mStringKey.equals(networkSendOkDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, networkSendOkRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = networkSendOkCodedValues[ii];
      }
    }
    else if(mStringKey.equals(networkHeader2Default.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, networkHeader2RealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = networkHeader2CodedValues[ii];
      }
    }
    else if(mStringKey.equals(defaultSecuredClientDefault.getKey())) {
      // For ranged keys, setPeerDefaultConfig reads a null result as a signal to send the
      // displayed value unchanged.
      _returnValue = null;
    }
    else if(mStringKey.equals(dataBitsDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, dataBitsRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = dataBitsCodedValues[ii];
      }
    }
    else if(mStringKey.equals(durationCarrierDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(flowControlDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, flowControlRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = flowControlCodedValues[ii];
      }
    }
    else if(mStringKey.equals(iterationNumberDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(interscanningTimeDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(radioScanningTimeDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(inactivityTimeDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(logicPortCfgDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(logicPortsValueDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(telemetrySrvTimeDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(telemetryClientTimeDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(sa1Default.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(sa2Default.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(sa3Default.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(sa4Default.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(sa5Default.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(sa6Default.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(networkNumberDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(operatingModeDefault.getKey())) {
      // The coded operating mode returned here is what setPeerDefaultConfig writes to the
      // operating-mode register.
      ii = MainFrame.FindValue(mStringRealValue, operatingModeRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = operatingModeCodedValues[ii];
      }
    }
    else if(mStringKey.equals(autoRepeatDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, autoRepeatRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = autoRepeatCodedValues[ii];
      }
    }
    else if(mStringKey.equals(standbyDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, standbyRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = standbyCodedValues[ii];
      }
    }
    else if(mStringKey.equals(parityDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, parityRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = parityCodedValues[ii];
      }
    }
    else if(mStringKey.equals(radioChannelDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(radioChannel2Default.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(repeaterNumberDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(serialNumber.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(stopBitsDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, stopBitsRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = stopBitsCodedValues[ii];
      }
    }
    else if(mStringKey.equals(timeOutOnSerialDefault.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(transmissionRateDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, transmissionRateRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = transmissionRateCodedValues[ii];
      }
    }
    else if(mStringKey.equals(RFOutputPowerDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, RFOutputPowerRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = RFOutputPowerCodedValues[ii];
      }
    }
    else if(mStringKey.equals(frequencySubBandDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, frequencySubBandRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = frequencySubBandCodedValues[ii];
      }
    }
    else if(mStringKey.equals(configurationDefault.getKey())) {
      ii = MainFrame.FindValue(mStringRealValue, configurationRealValues);
      if(ii == -1) {
	MainFrame.writeInLog("keyword '"+mStringKey+"' : real value '"+mStringRealValue+"' not found");
	_returnValue = null;
      }
      else {
	_returnValue = configurationCodedValues[ii];
      }
    }
    else if(mStringKey.equals(type.getKey())) {
      _returnValue = null;
    }
    else if(mStringKey.equals(version.getKey())) {
      _returnValue = null;
    }
    else {
      // Unknown keys log the key and give null, just like a known key whose real value is not
      // listed.
      MainFrame.writeInLog("B868MCtiny_40::getCodedFromKeyword - " + "key '"+mStringKey+"' not found in B868MCtiny_40 modem");
      _returnValue = null;
    }
    return _returnValue;
  }
	
	/** {@inheritDoc} */
	public boolean checkValueFromKeyword(String keyword, String fieldValue) {
		int min;
		int max;
		// fieldValue is parsed before the key is looked at, so a non-numeric value throws
		// NumberFormatException even for keys this method does not handle.
		int test = Integer.parseInt(fieldValue);
		if (keyword.equals(alarmBufferSizeDefault.getKey())  == true) {
			min = Integer.parseInt(alarmBufferSizeValues[0]);
			max = Integer.parseInt(alarmBufferSizeValues[1]);
			// Bounds are inclusive: with min 1 and max 8, both 1 and 8 pass, while 0 and 9 fail.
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
		if (keyword.equals(radioChannelDefault.getKey())  == true) {
			min = 0;
			max = Integer.parseInt(radioChannelMax);
			// Channels use the count as an exclusive limit: with radioChannelMax '15', 14 passes
			// and 15 fails.
			return (test >= min && test < max);
		}
		if (keyword.equals(radioChannel2Default.getKey())  == true) {
			min = 0;
			max = Integer.parseInt(radioChannel2Max);
			return (test >= min && test < max);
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
		// Coded or unknown keys are not range-checked: they log and return false, so a listed
		// setting such as bit rate always fails this test.
		return false;
	}
	
	/** {@inheritDoc} */
	public int getMinFromKeyword(String keyword) {
		// Minimum for a ranged key, parsed from slot 0 of its bounds table; channel keys start at
		// 0.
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
		if (keyword.equals(radioChannelDefault.getKey())  == true) return 0;
		if (keyword.equals(radioChannel2Default.getKey())  == true) return 0;
		if (keyword.equals(timeOutOnSerialDefault.getKey())  == true) return Integer.parseInt(timeOutOnSerialValues[0]);
		// Other
		MainFrame.writeInLog("B868MCtiny_40::getMinFromKeyword does not handle '"+ keyword + "'" + " data : can not return the min");
		// Any other key also gives 0, after the log line.
		return 0;
	}
	
	/** {@inheritDoc} */
	public int getMaxFromKeyword(String keyword) {
		// Maximum for a ranged key, parsed from slot 1 of its bounds table; inclusive for every
		// key except the two channel counts.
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
		// The channel count, which checkValueFromKeyword excludes.
		if (keyword.equals(radioChannelDefault.getKey())  == true) return Integer.parseInt(radioChannelMax);
		if (keyword.equals(radioChannel2Default.getKey())  == true) return Integer.parseInt(radioChannel2Max);
		if (keyword.equals(timeOutOnSerialDefault.getKey())  == true) return Integer.parseInt(timeOutOnSerialValues[1]);
		// Other
		MainFrame.writeInLog("B868MCtiny_40::getMaxFromKeyword does not handle '"+ keyword + "'" + " data : can not return the max");
		// Any other key also gives 0, after the log line.
		return 0;
	}
	
	/** {@inheritDoc} */
	public boolean setPeerDefaultConfig() {
		// Walks peerDefaultConfigData and, for each entry whose value differs from the modem's
		// current value, writes it to the modem and, for serial settings, to the local port. Every
		// entry must be filled and carry a key known to getDataFromKeyword, since both results are
		// dereferenced.
		StringWithKey field = null;
		String currVal = null;
		String defaultVal = null;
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
			// Equal values are skipped, so nothing is sent when the modem already holds the
			// default.
			if (!currVal.equals(defaultVal)) {
				// the displayed value must be set into the peer (the wireless modem)
				timeOut = cfgMdm.timeOut.hayes;
				String register = getAddressFromKeyword(field.getKey());
				// Listed settings are sent in coded form; ranged ones have no code, and the
				// displayed value goes out as it is. Example: register 'S200' with coded value '3'
				// sends 'ATS200=3'.
				String val = getCodedFromKeyword(field.getKey(), defaultVal);
				if (val == null) val = defaultVal;
				command = "AT"+register+"="+val;
				answer = port.handleMessage(command, true, timeOut, true);
				// The first missing reply stops the loop with false. Entries already written stay
				// written, so the modem may be left partly configured.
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
					return false;
				}
				String ans1 = cfgMdm.answer.ack1;
				String ans2 = cfgMdm.answer.ack2;
				boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
				boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
				boolean beginEq1 = false;
				boolean beginEq2 = false;
				if (longEnough1) beginEq1 = (answer.substring(0, ans1.length()).equals(ans1));
				if (longEnough2) beginEq2 = (answer.substring(0, ans2.length()).equals(ans2));
				// A reply that starts with neither acknowledgement ends the method with false,
				// without a dialog; an empty acknowledgement string never matches.
				if ((beginEq1 == false) && (beginEq2 == false)) {
					MainFrame.writeInLog("The modem answered a problem");
					return false;
				}
				MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
				// Now, the serial port may be modified : here is the way to update it
				if (field.getKey().equals(getBitRateKey())) {
					// set into the serial port 
					serialPortChanged = true;
					// The local port changes only after the modem's acknowledgement, and each
					// serial change reconfigures the port at once through updateSerialPort.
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
			// Only when at least one serial setting changed is the port's window, found by its
			// title, disposed; a missing window is logged.
			MainFrame.writeInLog("Close the port window");
			// The title is the configured prefix followed by the port name; for example, prefix
			// 'Port ' and name 'COM1' give 'Port COM1'.
			String title = MainFrame.data.portWndTitle + port.name;
			posWnd = MainFrame.FindWindowInList(title);
			if (posWnd != -1) MainFrame.getWindow(posWnd).dispose();
			else MainFrame.writeInLog("portWindow '"+ title + "' not found");
		}
		return true;
	}
	
	/** {@inheritDoc} */
	public boolean setNetworkDefaultConfig() {
		// There is nothing to send for network defaults on this modem, so this always returns
		// true.
		return true;
	}
	
	/** {@inheritDoc} */
	public String toString() {
		// The serial number is this object's string form, '???' until init reads it from the
		// modem.
		return serialNumber.getValue();
	}
} // end of class B868MCtiny_40
