/*
 * Gives the MCV3 modem a window built on the MCV2 window, and writes that modem's configuration
 * into an XML document. The constructor passes the frame, desktop, file and icon to the MCV2
 * constructor, then keeps the modem as an MCV3 so fillDocument can read its public fields
 * directly. fillDocument adds one section element under the root for each group of settings. Each
 * section holds one element per setting with its default, allowed values, unit and address. The
 * modem's register names, values and descriptions come last.
 */
package window;

import javax.swing.JDesktopPane;

import modems.MCV3;
import modems.MtcModemInterface;

import mtc.MainFrame;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Element;

/**
 * window dedicated to the MCV3 modem. MCV3 declares the fields of MCV2, so the MCV2 window's
 * panels, checks and file handling serve it; only fillDocument, which reads the fields through
 * the modem class, is its own.
 */
public class MCV3Window extends MCV2Window {

	/**
	 * Set once in the constructor; the typed reference lets fillDocument read MCV3 fields without
	 * a cast.
	 */
	private MCV3 modem;	// modem corresponding to this window

	/**
	* constructor
	* 	@param pFrame- reference to main frame
	*	@param pDesktop- the desktop pane on which the window shall be drawn
	*	@param pFileName- the setting file set in this window
	*	@param pIconName- the icon displayed with the name of this window
	*	@param mdm- the MCV3 shown in this window
	*/
	public MCV3Window(MainFrame pFrame, JDesktopPane pDesktop, String pFileName, String pIconName, MtcModemInterface mdm) {
		// The MCV2 constructor runs before modem is assigned, so anything it calls that reads
		// modem or getModem still sees null.
		super(pFrame, pDesktop, pFileName, pIconName);
		// A modem of any other class fails here with a ClassCastException, so callers must pass an
		// MCV3.
		modem = (MCV3) mdm;
	}

	/**
	 * Overrides the inherited accessor, so code written against the interface reaches this
	 * window's MCV3.
	 */
	@Override
	public MtcModemInterface getModem() { return modem; }

	/**
	* writes the modem's fields under the root "modem", in the sections ParseMCV3Config reads
	*/
	@Override
	protected void fillDocument(DocumentImpl doc, Element root) {

		// level1 holds the current section and level2 the current setting inside it; each helper's
		// return value is kept so the following children nest under it.
		Element level1, level2;

		// general information
		level1 = child(doc, root, "general", null);
		// The type element carries the display name as its text and the key from modem.type as its
		// key_word attribute.
		level2 = child(doc, level1, "type", modem.getType());
		level2.setAttribute("key_word", modem.type.getKey());
		// values receives both the real and the coded list of the setting; unit and then address
		// follow as plain children.
		level2 = field(doc, level1, "frequency", modem.frequencyDefault);
		values(doc, level2, modem.frequencyRealValues, modem.frequencyCodedValues);
		child(doc, level2, "unit", modem.frequencyUnit);
		child(doc, level2, "address", modem.frequencyAddress);

		// serial link: the values come before the address here
		level1 = child(doc, root, "serial_link", null);
		// Here values come before address and no unit is written, an order kept for bit_rate and
		// the four list settings after it.
		level2 = field(doc, level1, "bit_rate", modem.bitRateDefault);
		values(doc, level2, modem.bitRateRealValues, modem.bitRateCodedValues);
		child(doc, level2, "address", modem.bitRateAddress);
		level2 = field(doc, level1, "data_bits", modem.dataBitsDefault);
		values(doc, level2, modem.dataBitsRealValues, modem.dataBitsCodedValues);
		child(doc, level2, "address", modem.dataBitsAddress);
		level2 = field(doc, level1, "stop_bits", modem.stopBitsDefault);
		values(doc, level2, modem.stopBitsRealValues, modem.stopBitsCodedValues);
		child(doc, level2, "address", modem.stopBitsAddress);
		level2 = field(doc, level1, "parity", modem.parityDefault);
		values(doc, level2, modem.parityRealValues, modem.parityCodedValues);
		child(doc, level2, "address", modem.parityAddress);
		level2 = field(doc, level1, "flow_control", modem.flowControlDefault);
		values(doc, level2, modem.flowControlRealValues, modem.flowControlCodedValues);
		child(doc, level2, "address", modem.flowControlAddress);
		level2 = field(doc, level1, "time_out_on_serial", modem.timeOutOnSerialDefault);
		// The range is a two-entry array: index 0 is written as minimum and index 1 as maximum, so
		// an array shorter than two throws ArrayIndexOutOfBoundsException here.
		child(doc, level2, "minimum", modem.timeOutOnSerialValues[0]);
		child(doc, level2, "maximum", modem.timeOutOnSerialValues[1]);
		child(doc, level2, "unit", modem.timeOutOnSerialUnit);
		child(doc, level2, "address", modem.timeOutOnSerialAddress);
		// listField takes the default, address, real values and coded values in one call, where
		// the expanded calls above pass them separately.
		listField(doc, level1, "serial_link_in_use", modem.serialLinkDefault, modem.serialLinkAddress, modem.serialLinkRealValues, modem.serialLinkCodedValues);
		listField(doc, level1, "serial_link_2", modem.serialLink2Default, modem.serialLink2Address, modem.serialLink2RealValues, modem.serialLink2CodedValues);
		// rangeField takes one values array instead of a real list and a coded list.
		rangeField(doc, level1, "filling_rate", modem.fillingRateDefault, modem.fillingRateAddress, modem.fillingRateValues);

		// radio link
		level1 = child(doc, root, "radio_link", null);
		level2 = field(doc, level1, "transmission_rate", modem.transmissionRateDefault);
		values(doc, level2, modem.transmissionRateRealValues, modem.transmissionRateCodedValues);
		child(doc, level2, "unit", modem.transmissionRateUnit);
		child(doc, level2, "address", modem.transmissionRateAddress);
		// The radio channels get only a maximum, read from a single field rather than from a
		// two-entry array.
		level2 = field(doc, level1, "radio_channel", modem.radioChannelDefault);
		child(doc, level2, "maximum", modem.radioChannelMax);
		child(doc, level2, "address", modem.radioChannelAddress);
		level2 = field(doc, level1, "duration_carrier", modem.durationCarrierDefault);
		child(doc, level2, "minimum", modem.durationCarrierValues[0]);
		child(doc, level2, "maximum", modem.durationCarrierValues[1]);
		child(doc, level2, "unit", modem.durationCarrierUnit);
		child(doc, level2, "address", modem.durationCarrierAddress);
		level2 = field(doc, level1, "radio_channel_2", modem.radioChannel2Default);
		child(doc, level2, "maximum", modem.radioChannel2Max);
		child(doc, level2, "address", modem.radioChannel2Address);

		// operating
		level1 = child(doc, root, "operating", null);
		listField(doc, level1, "operating_mode", modem.operatingModeDefault, modem.operatingModeAddress, modem.operatingModeRealValues, modem.operatingModeCodedValues);
		listField(doc, level1, "auto_repeat", modem.autoRepeatDefault, modem.autoRepeatAddress, modem.autoRepeatRealValues, modem.autoRepeatCodedValues);
		rangeField(doc, level1, "iteration_number", modem.iterationNumberDefault, modem.iterationNumberAddress, modem.iterationNumberValues);
		rangeField(doc, level1, "repeater_number", modem.repeaterNumberDefault, modem.repeaterNumberAddress, modem.repeaterNumberValues);

		// network
		level1 = child(doc, root, "network", null);
		rangeField(doc, level1, "network_number", modem.networkNumberDefault, modem.networkNumberAddress, modem.networkNumberValues);
		rangeField(doc, level1, "client_id", modem.clientIdDefault, modem.clientIdAddress, modem.clientIdValues);
		rangeField(doc, level1, "client_number", modem.clientNumberDefault, modem.clientNumberAddress, modem.clientNumberValues);
		listField(doc, level1, "frame_format", modem.frameFormatDefault, modem.frameFormatAddress, modem.frameFormatRealValues, modem.frameFormatCodedValues);
		listField(doc, level1, "config_client_id", modem.networkClientIdDefault, modem.networkClientIdAddress, modem.networkClientIdRealValues, modem.networkClientIdCodedValues);
		listField(doc, level1, "config_CR", modem.networkCrDefault, modem.networkCrAddress, modem.networkCrRealValues, modem.networkCrCodedValues);

		// inputs and outputs
		level1 = child(doc, root, "input_output", null);
		rangeField(doc, level1, "logic_port_configuration", modem.logicPortCfgDefault, modem.logicPortCfgAddress, modem.logicPortCfgValues);
		rangeField(doc, level1, "analog_port_configuration", modem.analogPortCfgDefault, modem.analogPortCfgAddress, modem.analogPortCfgValues);
		listField(doc, level1, "configuration", modem.configurationDefault, modem.configurationAddress, modem.configurationRealValues, modem.configurationCodedValues);
		// For both telemetry times, address and unit come before minimum and maximum, the reverse
		// of time_out_on_serial and duration_carrier.
		level2 = field(doc, level1, "telemetry_server_time", modem.telemetrySrvTimeDefault);
		child(doc, level2, "address", modem.telemetrySrvTimeAddress);
		child(doc, level2, "unit", modem.telemetrySrvTimeUnit);
		child(doc, level2, "minimum", modem.telemetrySrvTimeValues[0]);
		child(doc, level2, "maximum", modem.telemetrySrvTimeValues[1]);
		level2 = field(doc, level1, "telemetry_client_time", modem.telemetryClientTimeDefault);
		child(doc, level2, "address", modem.telemetryClientTimeAddress);
		child(doc, level2, "unit", modem.telemetryClientTimeUnit);
		child(doc, level2, "minimum", modem.telemetryClientTimeValues[0]);
		child(doc, level2, "maximum", modem.telemetryClientTimeValues[1]);
		rangeField(doc, level1, "number_of_copy", modem.numberOfCopyDefault, modem.numberOfCopyAddress, modem.numberOfCopyValues);
		rangeField(doc, level1, "logic_ports_value", modem.logicPortsValueDefault, modem.logicPortsValueAddress, modem.logicPortsValueValues);

		// tools: the network acquisition, then the basic configurations
		level1 = child(doc, root, "tools", null);
		// The acquisition lists nest in a network element inside tools, while the two basic
		// configurations sit directly under tools.
		level2 = child(doc, level1, "network", null);
		resetList(doc, level2, "reset_server", modem.dataServerToResetForAcquisition);
		resetList(doc, level2, "reset_client", modem.dataClientToResetForAcquisition);
		copyList(doc, level2, "copy_to_client", modem.dataToCopyFromServerForAcquisition);
		// Peer and network use the same helper, each with its own key, default mode, list of modes
		// and default data.
		basicConfig(doc, level1, "basic_peer_config", modem.peerOperatingKey, modem.peerOperatingDefault, modem.peerOperatingModes, modem.peerDefaultConfigData);
		basicConfig(doc, level1, "basic_network_config", modem.networkOperatingKey, modem.networkOperatingDefault, modem.networkOperatingModes, modem.networkDefaultConfigData);

		// The registers go straight under the root, after every section rather than inside one.
		hayes(doc, root, modem.registersName, modem.registersValues, modem.registersDescription);
	}
}
