package window;

import javax.swing.JDesktopPane;

import modems.AddLink868;
import modems.MtcModemInterface;

import mtc.MainFrame;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Element;

/**
 * window dedicated to the AddLink868 modem ("B 868-tiny"). The panels, the buttons (reset modem
 * included), the bit rate and time out checks and the file handling are those of the MCV2
 * window; the checks of the MCV2 fields this modem lacks (transmission rate, second channel)
 * never apply. Only the file content is its own.
 */
public class AddLink868Window extends MCV2Window {

	private AddLink868 modem;	// modem corresponding to this window

	/**
	* constructor
	* 	@param pFrame- reference to main frame
	*	@param pDesktop- the desktop pane on which the window shall be drawn
	*	@param pFileName- the setting file set in this window
	*	@param pIconName- the icon displayed with the name of this window
	*	@param mdm- the AddLink868 shown in this window
	*/
	public AddLink868Window(MainFrame pFrame, JDesktopPane pDesktop, String pFileName, String pIconName, MtcModemInterface mdm) {
		super(pFrame, pDesktop, pFileName, pIconName);
		modem = (AddLink868) mdm;
	}

	@Override
	public MtcModemInterface getModem() { return modem; }

	/**
	* writes the modem's fields under the root "modem", in the sections ParseAddLink868Config reads
	*/
	@Override
	protected void fillDocument(DocumentImpl doc, Element root) {

		Element level1, level2;

		// general information
		level1 = child(doc, root, "general", null);
		level2 = child(doc, level1, "type", modem.type.getValue());
		level2.setAttribute("key_word", modem.type.getKey());
		level2 = field(doc, level1, "frequency", modem.frequencyDefault);
		child(doc, level2, "unit", modem.frequencyUnit);

		// serial link
		level1 = child(doc, root, "serial_link", null);
		listField(doc, level1, "bit_rate", modem.bitRateDefault, modem.bitRateAddress, modem.bitRateRealValues, modem.bitRateCodedValues);
		listField(doc, level1, "data_bits", modem.dataBitsDefault, modem.dataBitsAddress, modem.dataBitsRealValues, modem.dataBitsCodedValues);
		listField(doc, level1, "stop_bits", modem.stopBitsDefault, modem.stopBitsAddress, modem.stopBitsRealValues, modem.stopBitsCodedValues);
		listField(doc, level1, "parity", modem.parityDefault, modem.parityAddress, modem.parityRealValues, modem.parityCodedValues);
		listField(doc, level1, "flow_control", modem.flowControlDefault, modem.flowControlAddress, modem.flowControlRealValues, modem.flowControlCodedValues);
		level2 = rangeField(doc, level1, "time_out_on_serial", modem.timeOutOnSerialDefault, modem.timeOutOnSerialAddress, modem.timeOutOnSerialValues);
		child(doc, level2, "unit", modem.timeOutOnSerialUnit);
		rangeField(doc, level1, "alarm_buffer_length", modem.alarmBufferSizeDefault, modem.alarmBufferSizeAddress, modem.alarmBufferSizeValues);

		// radio link
		level1 = child(doc, root, "radio_link", null);
		level2 = field(doc, level1, "radio_channel", modem.radioChannelDefault);
		child(doc, level2, "address", modem.radioChannelAddress);
		child(doc, level2, "maximum", modem.radioChannelMax);
		level2 = rangeField(doc, level1, "duration_carrier", modem.durationCarrierDefault, modem.durationCarrierAddress, modem.durationCarrierValues);
		child(doc, level2, "unit", modem.durationCarrierUnit);

		// operating
		level1 = child(doc, root, "operating", null);
		listField(doc, level1, "operating_mode", modem.operatingModeDefault, modem.operatingModeAddress, modem.operatingModeRealValues, modem.operatingModeCodedValues);
		rangeField(doc, level1, "iteration_number", modem.iterationNumberDefault, modem.iterationNumberAddress, modem.iterationNumberValues);

		// network
		level1 = child(doc, root, "network", null);
		rangeField(doc, level1, "network_number", modem.networkNumberDefault, modem.networkNumberAddress, modem.networkNumberValues);
		rangeField(doc, level1, "client_id", modem.clientIdDefault, modem.clientIdAddress, modem.clientIdValues);

		// inputs and outputs
		level1 = child(doc, root, "input_output", null);
		rangeField(doc, level1, "logic_configuration", modem.logicCfgDefault, modem.logicCfgAddress, modem.logicCfgValues);
		rangeField(doc, level1, "logic_value", modem.logicValDefault, modem.logicValAddress, modem.logicValValues);
		rangeField(doc, level1, "first_out_analog", modem.analogOut1Default, modem.analogOut1Address, modem.analogOut1Values);
		rangeField(doc, level1, "second_out_analog", modem.analogOut2Default, modem.analogOut2Address, modem.analogOut2Values);
		rangeField(doc, level1, "first_in_analog", modem.analogIn1Default, modem.analogIn1Address, modem.analogIn1Values);
		rangeField(doc, level1, "second_in_analog", modem.analogIn2Default, modem.analogIn2Address, modem.analogIn2Values);

		// tools
		level1 = child(doc, root, "tools", null);
		level2 = child(doc, level1, "peer_to_peer", null);
		resetList(doc, level2, "reset_master", modem.dataMasterToResetForAcquisition);
		resetList(doc, level2, "reset_slave", modem.dataSlaveToResetForAcquisition);
		copyList(doc, level2, "copy_to_slave", modem.dataToCopyFromMasterForAcquisition);
		level2 = child(doc, level1, "network", null);
		resetList(doc, level2, "reset_server", modem.dataServerToResetForAcquisition);
		resetList(doc, level2, "reset_client", modem.dataClientToResetForAcquisition);
		copyList(doc, level2, "copy_to_client", modem.dataToCopyFromServerForAcquisition);
		basicConfig(doc, level1, "basic_peer_config", modem.peerOperatingKey, modem.peerOperatingDefault, modem.peerOperatingModes, modem.peerDefaultConfigData);
		basicConfig(doc, level1, "basic_network_config", modem.networkOperatingKey, modem.networkOperatingDefault, modem.networkOperatingModes, modem.networkDefaultConfigData);

		hayes(doc, root, modem.registersName, modem.registersValues, modem.registersDescription);
	}
}
