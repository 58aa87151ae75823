package window;

import javax.swing.JDesktopPane;

import modems.MCV3;
import modems.MtcModemInterface;

import mtc.MainFrame;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * window dedicated to the MCV3 modem. MCV3 declares the fields of MCV2, so the MCV2 window's
 * panels, checks and file handling serve it; only fillDocument, which reads the fields through
 * the modem class, is its own.
 */
public class MCV3Window extends MCV2Window {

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
		super(pFrame, pDesktop, pFileName, pIconName);
		modem = (MCV3) mdm;
	}

	@Override
	public MtcModemInterface getModem() { return modem; }

	/**
	* writes the modem's fields under the root "modem", in the sections ParseMCV3Config reads
	*/
	@Override
	protected void fillDocument(DocumentImpl doc, Element root) {

		//............................................................
		// general information

		Element level1, level2, level3;
		Text text;

		level1 = doc.createElement("general");
		root.appendChild(level1);

		// writes type

		level2 = doc.createElement("type");
		// Each parameter element carries the default value in "default" and its keyword in
		// "key_word", both taken from the same Default pair.
		level2.setAttribute("key_word", modem.type.getKey() );
		level1.appendChild(level2);

		text = doc.createTextNode(modem.getType( ) );
		level2.appendChild(text);

		// frequency section

		level2 = doc.createElement("frequency");
		level2.setAttribute("default", modem.frequencyDefault.getValue());
		level2.setAttribute("key_word", modem.frequencyDefault.getKey());
		level1.appendChild(level2);

		// Real and coded arrays are parallel. The loop runs over the real array and reads the
		// coded one at the same index, so the coded array must be at least as long. This holds for
		// every value list below.
		for( int i=0; i<modem.frequencyRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.frequencyRealValues[i]);
			level3.setAttribute("coded", modem.frequencyCodedValues[i]);
			level2.appendChild(level3);
		}

		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.frequencyUnit);
		level3.appendChild(text);
		level2.appendChild(level3);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.frequencyAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		//............................................................
		// serial link panel

		level1 = doc.createElement("serial_link");
		root.appendChild(level1);

		// bit rate

		level2 = doc.createElement("bit_rate");
		level2.setAttribute("default", modem.bitRateDefault.getValue());
		level2.setAttribute("key_word", modem.bitRateDefault.getKey());
		level1.appendChild(level2);

		for( int i=0; i<modem.bitRateRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.bitRateRealValues[i]);
			level3.setAttribute("coded", modem.bitRateCodedValues[i]);
			level2.appendChild(level3);
		}

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.bitRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// data bits

		level2 = doc.createElement("data_bits");
		level2.setAttribute("default", modem.dataBitsDefault.getValue());
		level2.setAttribute("key_word", modem.dataBitsDefault.getKey());
		level1.appendChild(level2);

		for( int i=0; i<modem.dataBitsRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.dataBitsRealValues[i]);
			level3.setAttribute("coded", modem.dataBitsCodedValues[i]);
			level2.appendChild(level3);
		}

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.dataBitsAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// stop bits

		level2 = doc.createElement("stop_bits");
		level2.setAttribute("default", modem.stopBitsDefault.getValue());
		level2.setAttribute("key_word", modem.stopBitsDefault.getKey());
		level1.appendChild(level2);

		for( int i=0; i<modem.stopBitsRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.stopBitsRealValues[i]);
			level3.setAttribute("coded", modem.stopBitsCodedValues[i]);
			level2.appendChild(level3);
		}

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.stopBitsAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// parity

		level2 = doc.createElement("parity");
		level2.setAttribute("default", modem.parityDefault.getValue());
		level2.setAttribute("key_word", modem.parityDefault.getKey());
		level1.appendChild(level2);

		for( int i=0; i<modem.parityRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.parityRealValues[i]);
			level3.setAttribute("coded", modem.parityCodedValues[i]);
			level2.appendChild(level3);
		}

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.parityAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// flow control

		level2 = doc.createElement("flow_control");
		level2.setAttribute("default", modem.flowControlDefault.getValue());
		level2.setAttribute("key_word", modem.flowControlDefault.getKey());
		level1.appendChild(level2);

		for( int i=0; i<modem.flowControlRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.flowControlRealValues[i]);
			level3.setAttribute("coded", modem.flowControlCodedValues[i]);
			level2.appendChild(level3);
		}

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.flowControlAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// time out on serial link

		level2 = doc.createElement("time_out_on_serial");
		level2.setAttribute("default", modem.timeOutOnSerialDefault.getValue());
		level2.setAttribute("key_word", modem.timeOutOnSerialDefault.getKey());
		level1.appendChild(level2);

		// min

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		// Range arrays hold the minimum at index 0 and the maximum at index 1, so they need at
		// least two entries.
		text = doc.createTextNode(modem.timeOutOnSerialValues[0]);
		level3.appendChild(text);

		// max

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.timeOutOnSerialValues[1]);
		level3.appendChild(text);

		// unit

		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.timeOutOnSerialUnit);
		level3.appendChild(text);
		level2.appendChild(level3);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.timeOutOnSerialAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// serial_link_in_use

		level2 = doc.createElement("serial_link_in_use");
		level2.setAttribute("default", modem.serialLinkDefault.getValue());
		level2.setAttribute("key_word", modem.serialLinkDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.serialLinkAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.serialLinkRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.serialLinkRealValues[i]);
			level3.setAttribute("coded", modem.serialLinkCodedValues[i]);
			level2.appendChild(level3);
		}

		// serial_link_2

		level2 = doc.createElement("serial_link_2");
		level2.setAttribute("default", modem.serialLink2Default.getValue());
		level2.setAttribute("key_word", modem.serialLink2Default.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.serialLink2Address);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.serialLink2RealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.serialLink2RealValues[i]);
			level3.setAttribute("coded", modem.serialLink2CodedValues[i]);
			level2.appendChild(level3);
		}

		// serial_link_filling_rate

		level2 = doc.createElement("filling_rate");
		level2.setAttribute("default", modem.fillingRateDefault.getValue());
		level2.setAttribute("key_word", modem.fillingRateDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.fillingRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		level3 = doc.createElement("minimum");
		text = doc.createTextNode(modem.fillingRateValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);

		level3 = doc.createElement("maximum");
		text = doc.createTextNode(modem.fillingRateValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);

		//............................................................
		// radio link panel

		level1 = doc.createElement("radio_link");
		root.appendChild(level1);

		// transmission_rate

		level2 = doc.createElement("transmission_rate");
		level2.setAttribute("default", modem.transmissionRateDefault.getValue());
		level2.setAttribute("key_word", modem.transmissionRateDefault.getKey());
		level1.appendChild(level2);

		for( int i=0; i<modem.transmissionRateRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.transmissionRateRealValues[i]);
			level3.setAttribute("coded", modem.transmissionRateCodedValues[i]);
			level2.appendChild(level3);
		}

		// unit

		level3 = doc.createElement("unit");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.transmissionRateUnit);
		level3.appendChild(text);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.transmissionRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// radio_channel

		level2 = doc.createElement("radio_channel");
		level2.setAttribute("default", modem.radioChannelDefault.getValue());
		level2.setAttribute("key_word", modem.radioChannelDefault.getKey());
		level1.appendChild(level2);

		// maximum

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.radioChannelMax);
		level3.appendChild(text);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.radioChannelAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// duration_carrier

		level2 = doc.createElement("duration_carrier");
		level2.setAttribute("default", modem.durationCarrierDefault.getValue());
		level2.setAttribute("key_word", modem.durationCarrierDefault.getKey());
		level1.appendChild(level2);

		// minimum

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.durationCarrierValues[0]);
		level3.appendChild(text);

		// maximum

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.durationCarrierValues[1]);
		level3.appendChild(text);

		// unit

		level3 = doc.createElement("unit");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.durationCarrierUnit);
		level3.appendChild(text);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.durationCarrierAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// radio_channel 2

		level2 = doc.createElement("radio_channel_2");
		level2.setAttribute("default", modem.radioChannel2Default.getValue());
		level2.setAttribute("key_word", modem.radioChannel2Default.getKey());
		level1.appendChild(level2);

		// maximum

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.radioChannel2Max);
		level3.appendChild(text);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.radioChannel2Address);
		level3.appendChild(text);
		level2.appendChild(level3);

		//............................................................
		// operating panel

		level1 = doc.createElement("operating");
		root.appendChild(level1);

		// operating mode

		level2 = doc.createElement("operating_mode");
		level2.setAttribute("default", modem.operatingModeDefault.getValue());
		level2.setAttribute("key_word", modem.operatingModeDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.operatingModeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.operatingModeRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.operatingModeRealValues[i]);
			level3.setAttribute("coded", modem.operatingModeCodedValues[i]);
			level2.appendChild(level3);
		}

		// auto_repeat

		level2 = doc.createElement("auto_repeat");
		level2.setAttribute("default", modem.autoRepeatDefault.getValue());
		level2.setAttribute("key_word", modem.autoRepeatDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.autoRepeatAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.autoRepeatRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.autoRepeatRealValues[i]);
			level3.setAttribute("coded", modem.autoRepeatCodedValues[i]);
			level2.appendChild(level3);
		}

		// iteration_number

		level2 = doc.createElement("iteration_number");
		level2.setAttribute("default", modem.iterationNumberDefault.getValue());
		level2.setAttribute("key_word", modem.iterationNumberDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.iterationNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// minimum

		level3 = doc.createElement("minimum");
		text = doc.createTextNode(modem.iterationNumberValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);

		// maximum

		level3 = doc.createElement("maximum");
		text = doc.createTextNode(modem.iterationNumberValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);

		// repeater_number

		level2 = doc.createElement("repeater_number");
		level2.setAttribute("default", modem.repeaterNumberDefault.getValue());
		level2.setAttribute("key_word", modem.repeaterNumberDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.repeaterNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// minimum

		level3 = doc.createElement("minimum");
		text = doc.createTextNode(modem.repeaterNumberValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);

		// maximum

		level3 = doc.createElement("maximum");
		text = doc.createTextNode(modem.repeaterNumberValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);

		//............................................................
		// network panel

		level1 = doc.createElement("network");
		root.appendChild(level1);

		// network_number

		level2 = doc.createElement("network_number");
		level2.setAttribute("default", modem.networkNumberDefault.getValue());
		level2.setAttribute("key_word", modem.networkNumberDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// minimum

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.networkNumberValues[0]);
		level3.appendChild(text);

		// maximum

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.networkNumberValues[1]);
		level3.appendChild(text);

		// client_id

		level2 = doc.createElement("client_id");
		level2.setAttribute("default", modem.clientIdDefault.getValue());
		level2.setAttribute("key_word", modem.clientIdDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.clientIdAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// minimum

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.clientIdValues[0]);
		level3.appendChild(text);

		// maximum

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.clientIdValues[1]);
		level3.appendChild(text);

		// client_number

		level2 = doc.createElement("client_number");
		level2.setAttribute("default", modem.clientNumberDefault.getValue());
		level2.setAttribute("key_word", modem.clientNumberDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.clientNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// minimum

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.clientNumberValues[0]);
		level3.appendChild(text);

		// maximum

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.clientNumberValues[1]);
		level3.appendChild(text);

		// frame_format

		level2 = doc.createElement("frame_format");
		level2.setAttribute("default", modem.frameFormatDefault.getValue());
		level2.setAttribute("key_word", modem.frameFormatDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.frameFormatAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.frameFormatRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.frameFormatRealValues[i]);
			level3.setAttribute("coded", modem.frameFormatCodedValues[i]);
			level2.appendChild(level3);
		}

		// config_client_id

		level2 = doc.createElement("config_client_id");
		level2.setAttribute("default", modem.networkClientIdDefault.getValue());
		level2.setAttribute("key_word", modem.networkClientIdDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkClientIdAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.networkClientIdRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("coded", modem.networkClientIdCodedValues[i]);
			level3.setAttribute("real", modem.networkClientIdRealValues[i]);
			level2.appendChild(level3);
		}

		// CR

		level2 = doc.createElement("config_CR");
		level2.setAttribute("default", modem.networkCrDefault.getValue());
		level2.setAttribute("key_word", modem.networkCrDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkCrAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.networkCrRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("coded", modem.networkCrCodedValues[i]);
			level3.setAttribute("real", modem.networkCrRealValues[i]);
			level2.appendChild(level3);
		}

		//............................................................
		// InOut panel

		level1 = doc.createElement("input_output");
		root.appendChild(level1);

		// logic_port_configuration

		level2 = doc.createElement("logic_port_configuration");
		level2.setAttribute("default", modem.logicPortCfgDefault.getValue());
		level2.setAttribute("key_word", modem.logicPortCfgDefault.getKey());
		level1.appendChild(level2);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.logicPortCfgAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// min

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.logicPortCfgValues[0]);
		level3.appendChild(text);

		// max

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.logicPortCfgValues[1]);
		level3.appendChild(text);

		// analog_port_configuration

		level2 = doc.createElement("analog_port_configuration");
		level2.setAttribute("default", modem.analogPortCfgDefault.getValue());
		level2.setAttribute("key_word", modem.analogPortCfgDefault.getKey());
		level1.appendChild(level2);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.analogPortCfgAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// min

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.analogPortCfgValues[0]);
		level3.appendChild(text);

		// max

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.analogPortCfgValues[1]);
		level3.appendChild(text);

		// configuration

		level2 = doc.createElement("configuration");
		level2.setAttribute("default", modem.configurationDefault.getValue());
		level2.setAttribute("key_word", modem.configurationDefault.getKey());
		level1.appendChild(level2);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.configurationAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.configurationRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.configurationRealValues[i]);
			level3.setAttribute("coded", modem.configurationCodedValues[i]);
			level2.appendChild(level3);
		}

		// telemetry_server_time

		level2 = doc.createElement("telemetry_server_time");
		level2.setAttribute("default", modem.telemetrySrvTimeDefault.getValue());
		level2.setAttribute("key_word", modem.telemetrySrvTimeDefault.getKey());
		level1.appendChild(level2);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.telemetrySrvTimeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// unit

		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.telemetrySrvTimeUnit);
		level3.appendChild(text);
		level2.appendChild(level3);

		// min

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.telemetrySrvTimeValues[0]);
		level3.appendChild(text);

		// max

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.telemetrySrvTimeValues[1]);
		level3.appendChild(text);

		// telemetry_client_time

		level2 = doc.createElement("telemetry_client_time");
		level2.setAttribute("default", modem.telemetryClientTimeDefault.getValue());
		level2.setAttribute("key_word", modem.telemetryClientTimeDefault.getKey());
		level1.appendChild(level2);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.telemetryClientTimeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// unit

		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.telemetryClientTimeUnit);
		level3.appendChild(text);
		level2.appendChild(level3);

		// min

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.telemetryClientTimeValues[0]);
		level3.appendChild(text);

		// max

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.telemetryClientTimeValues[1]);
		level3.appendChild(text);

		// number_of_copy

		level2 = doc.createElement("number_of_copy");
		level2.setAttribute("default", modem.numberOfCopyDefault.getValue());
		level2.setAttribute("key_word", modem.numberOfCopyDefault.getKey());
		level1.appendChild(level2);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.numberOfCopyAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// min

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.numberOfCopyValues[0]);
		level3.appendChild(text);

		// max

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.numberOfCopyValues[1]);
		level3.appendChild(text);

		// logic_ports_value

		level2 = doc.createElement("logic_ports_value");
		level2.setAttribute("default", modem.logicPortsValueDefault.getValue());
		level2.setAttribute("key_word", modem.logicPortsValueDefault.getKey());
		level1.appendChild(level2);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.logicPortsValueAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// min

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.logicPortsValueValues[0]);
		level3.appendChild(text);

		// max

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.logicPortsValueValues[1]);
		level3.appendChild(text);

		//............................................................
		// tools panel

		level1 = doc.createElement("tools");
		root.appendChild(level1);

		// level1 still holds "tools" from here on. So basic_peer_config and basic_network_config
		// end up inside tools, next to network, and not under the root.
		level2 = doc.createElement("network");
		level3 = doc.createElement("reset_server");

		// A null acquisition list is skipped and leaves an empty element.
		if( modem.dataServerToResetForAcquisition != null ) {
			for( int i=0; i<modem.dataServerToResetForAcquisition.length; i++) {
				Element level4 = doc.createElement("data");
				Element level5 = doc.createElement("name");
				text = doc.createTextNode(modem.dataServerToResetForAcquisition[i].name);
				level5.appendChild(text);
				level4.appendChild(level5);
				String[] tab = modem.dataServerToResetForAcquisition[i].values;
				for( int j=0; j<tab.length; j++) {
					level5 = doc.createElement("value");
					text = doc.createTextNode(tab[j]);
					level5.appendChild(text);
					level4.appendChild(level5);
				}
				level3.appendChild(level4);
			}
		}

		level2.appendChild(level3);

		level3 = doc.createElement("reset_client");

		if( modem.dataClientToResetForAcquisition != null ) {
			for( int i=0; i<modem.dataClientToResetForAcquisition.length; i++) {
				Element level4 = doc.createElement("data");
				Element level5 = doc.createElement("name");
				text = doc.createTextNode(modem.dataClientToResetForAcquisition[i].name);
				level5.appendChild(text);
				level4.appendChild(level5);
				String[] tab = modem.dataClientToResetForAcquisition[i].values;
				for( int j=0; j<tab.length; j++) {
					level5 = doc.createElement("value");
					text = doc.createTextNode(tab[j]);
					level5.appendChild(text);
					level4.appendChild(level5);
				}
				level3.appendChild(level4);
			}
		}

		level2.appendChild(level3);

		level3 = doc.createElement("copy_to_client");

		if( modem.dataToCopyFromServerForAcquisition != null ) {
			for( int i=0; i<modem.dataToCopyFromServerForAcquisition.length; i++) {
				Element level4 = doc.createElement("data");
				text = doc.createTextNode(modem.dataToCopyFromServerForAcquisition[i]);
				level4.appendChild(text);
				level3.appendChild(level4);
			}
		}

		level2.appendChild(level3);
		level1.appendChild(level2);

		//............................................................
		// basic serial panel

		level2 = doc.createElement("basic_peer_config");

		// operating mode

		level3 = doc.createElement("operating_mode");

		// key

		Element level4 = doc.createElement("key");
		text = doc.createTextNode(modem.peerOperatingKey);
		level4.appendChild(text);
		level3.appendChild(level4);

		// default

		level4 = doc.createElement("default");
		text = doc.createTextNode(modem.peerOperatingDefault);
		level4.appendChild(text);
		level3.appendChild(level4);

		// values

		if( modem.peerOperatingModes != null ) {
			for( int i=0; i<modem.peerOperatingModes.length; i++) {
				level4 = doc.createElement("value");
				text = doc.createTextNode(modem.peerOperatingModes[i]);
				level4.appendChild(text);
				level3.appendChild(level4);
			}
		}

		level2.appendChild(level3);

		// default configuration

		level3 = doc.createElement("default_configuration");

		if( modem.peerDefaultConfigData != null ) {
			for( int i=0; i<modem.peerDefaultConfigData.length; i++) {
				level4 = doc.createElement("field");
				Element level5 = doc.createElement("key");
				text = doc.createTextNode(modem.peerDefaultConfigData[i].getKey());
				level5.appendChild(text);
				level4.appendChild(level5);
				level5 = doc.createElement("value");
				text = doc.createTextNode(modem.peerDefaultConfigData[i].getValue());
				level5.appendChild(text);
				level4.appendChild(level5);
				level3.appendChild(level4);
			}
		}

		level2.appendChild(level3);
		level1.appendChild(level2);

		//............................................................
		// basic network panel

		level2 = doc.createElement("basic_network_config");

		// operating mode

		level3 = doc.createElement("operating_mode");

		// key

		level4 = doc.createElement("key");
		text = doc.createTextNode(modem.networkOperatingKey);
		level4.appendChild(text);
		level3.appendChild(level4);

		// default

		level4 = doc.createElement("default");
		text = doc.createTextNode(modem.networkOperatingDefault);
		level4.appendChild(text);
		level3.appendChild(level4);

		// Unlike the peer lists, the network operating modes and default configuration are read
		// without a null check, so they must be set before saving.
		for( int i=0; i<modem.networkOperatingModes.length; i++) {
			level4 = doc.createElement("value");
			text = doc.createTextNode(modem.networkOperatingModes[i]);
			level4.appendChild(text);
			level3.appendChild(level4);
		}

		level2.appendChild(level3);

		// default configuration

		level3 = doc.createElement("default_configuration");

		for( int i=0; i<modem.networkDefaultConfigData.length; i++) {
			level4 = doc.createElement("field");
			Element level5 = doc.createElement("key");
			text = doc.createTextNode(modem.networkDefaultConfigData[i].getKey());
			level5.appendChild(text);
			level4.appendChild(level5);
			level5 = doc.createElement("value");
			text = doc.createTextNode(modem.networkDefaultConfigData[i].getValue());
			level5.appendChild(text);
			level4.appendChild(level5);
			level3.appendChild(level4);
		}

		level2.appendChild(level3);
		level1.appendChild(level2);

		//............................................................
		// Hayes panel

		level1 = doc.createElement("hayes");
		root.appendChild(level1);

		// Register names, values and descriptions are parallel arrays indexed by register. Values
		// and descriptions need at least as many entries as names.
		for( int i=0; i<modem.registersName.length; i++) {
			level2 = doc.createElement("register");
			level1.appendChild(level2);
			level3 = doc.createElement("name");
			level2.appendChild(level3);
			text = doc.createTextNode(modem.registersName[i]);
			level3.appendChild(text);
			level3 = doc.createElement("value");
			level2.appendChild(level3);
			text = doc.createTextNode(modem.registersValues[i]);
			level3.appendChild(text);
			level3 = doc.createElement("description");
			level2.appendChild(level3);
			text = doc.createTextNode(modem.registersDescription[i]);
			level3.appendChild(text);
		}
	}

}
