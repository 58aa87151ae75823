package modems;

import configure.ConfigAcquisition;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * Describes the B868MC-tiny/40 modem. Both constructors look up this model's entry in
 * MainFrame.data.modemArray and size every value and register array from it. If no entry is found
 * they end the process instead of building a partial object.
 */
public class B868MCtiny_40 extends MtcModem implements MtcModemInterface {

	/**
	 * Builds the modem for a port. The configuration entry is found by the exact type string
	 * "B868MC-tiny/40".
	 */
	public B868MCtiny_40(MtcPort port) {

		super(port);

		// Must run before the lookup below, because the error branch reads its message and title
		// from res.
		res = ResourceBundle.getBundle("modems."+MainFrame.data.bundleName);

		// init
		type.setValue("???");
		// These "???" values are placeholders until real data replaces them. Only version and
		// serialNumber get a display key here; type keeps its key from the field initializer.
		version.setValue("???");
		version.setKey("- version -");
		serialNumber.setValue("???");
		serialNumber.setKey("- serial number -");

		// posInConfig is the loop variable itself. After a match it holds the matching index;
		// after a miss it equals modemArray.length, which is out of range, so it may only be used
		// when found is true.
		boolean found = false;

		// get the posInConfig variable from the configuration
		for (posInConfig = 0; posInConfig < MainFrame.data.modemArray.length; posInConfig++) {
			if (MainFrame.data.modemArray[posInConfig].type.equals("B868MC-tiny/40")) {
				found = true;
				break;
			}
		}
		if (found) {
			// Both sizes must be set before defaultInit(), which allocates every array with them.
			// A zero size gives empty arrays, and a negative one makes defaultInit throw
			// NegativeArraySizeException.
			valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
			registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;
		}
		else {
			String msg = res.getString("B868MCtiny_40_modem_type");
			// The dialog shows a single button, labelled with the first valid-answer string.
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
					null, options, options[0]);
			// Ends the JVM with status 8 as soon as the dialog closes, so the constructor never
			// returns without a configuration entry.
			System.exit(8);
		}

		// data buffers initialization
		defaultInit();

	} // end of constructor B868MCtiny_40(port)

	/**
	 * Builds the modem from a saved file. Here the configuration entry is matched by the file's
	 * extension, not by the type string. len is the file length and only decides whether the file
	 * must be saved.
	 */
	public B868MCtiny_40(String file, long len) {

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
			// The first entry whose fileExtension equals the extension wins. The comparison is
			// case-sensitive, and if two entries share an extension the later one is never chosen.
			if (MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension)) {
				found = true;
				break;
			}
		}

		if (found) {
			valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
			registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;
		}
		else {
			// The message is built from three resource strings with the unmatched extension
			// inserted after the first one.
			String msg = res.getString("modem_type_") + currExtension + res.getString("_not_declared_by_the")+ res.getString("exit");
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
					null, options, options[0]);
			System.exit(8);
		}

		// Set only after a configuration entry has been found, since the miss branch exits.
		fileName = file;

		// an empty file has to be saved

		if (len != 0) { // the file isn't empty
			// A file with content needs no save until something changes it.
			shallBeSaved = false;
		}
		else {
			MainFrame.writeInLog("the file is empty");
			// A zero-length file is marked for saving so that a complete file gets written back.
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
	public String frequencyUnit = "";

	/**
	 * This is the default baudrate the modem communicates on at powerup.
	 */
	public StringWithKey bitRateDefault = new StringWithKey();
	public String bitRateAddress = "";
	/**
	 * defaultInit() gives each Real/Coded pair the same length, valuesArraySize, so an index that
	 * is valid in one array is valid in its partner.
	 */
	public String[] bitRateRealValues;
	public String[] bitRateCodedValues;

	/**
	 * This is the default data bits number the modem communicates on at powerup.
	 */
	public StringWithKey dataBitsDefault = new StringWithKey();
	public String dataBitsAddress = "";
	public String[] dataBitsRealValues;
	public String[] dataBitsCodedValues;

	/**
	 * This is the default stop bits number the modem communicates on at powerup.
	 */
	public StringWithKey stopBitsDefault = new StringWithKey();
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
	 * Unlike the Real/Coded pairs, this and the other single "Values" arrays always have exactly
	 * two entries, whatever the configuration says.
	 */
	public String[] timeOutOnSerialValues;

	/**
	 * This is the alarm buffer size.
	 */
	public StringWithKey alarmBufferSizeDefault = new StringWithKey();
	public String alarmBufferSizeAddress = "";
	public String[] alarmBufferSizeValues;

	/**
	 * This is the RF radio channel.
	 */
	public StringWithKey radioChannelDefault = new StringWithKey();
	public String radioChannelAddress = "";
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
	public String radioChannel2Max = "";

	/**
	 * This is the operating mode.
	 */
	public StringWithKey operatingModeDefault = new StringWithKey();
	public String operatingModeAddress = "";
	public String[] operatingModeRealValues;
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
	 * defaultInit() does not allocate these four ConfigAcquisition arrays, so they stay null until
	 * assigned.
	 */
	public ConfigAcquisition[] dataMasterToResetForAcquisition;
	public ConfigAcquisition[] dataSlaveToResetForAcquisition;
	public String[] dataToCopyFromMasterForAcquisition;
	public ConfigAcquisition[] dataServerToResetForAcquisition;
	public ConfigAcquisition[] dataClientToResetForAcquisition;
	public String[] dataToCopyFromServerForAcquisition;

	public String peerOperatingKey = "";
	public String peerOperatingDefault = "";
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
		// Every array here is replaced with a fresh one, so any content set before the call is
		// discarded.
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

		// Filling each slot with "" lets callers compare or concatenate entries without null
		// checks. Only the arrays listed here get this treatment.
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

		// These lengths are fixed at 2 and do not depend on the configuration entry.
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
		// The three register arrays share registersArraySize, so entry i of each describes the
		// same register.
		registersValues = new String[registersArraySize];
		registersDescription = new String[registersArraySize];

		// The peer and network default config arrays allocated after this loop are not filled, so
		// each of their valuesArraySize entries is null until assigned.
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


} // end of class B868MCtiny_40
