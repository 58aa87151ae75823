/*
 * Reads an XML description of an MB868MC_500 modem through SAX callbacks and stores keywords,
 * defaults, real/coded value tables, units, limits, addresses, Hayes registers and tool data in
 * the modem given to the constructor. startElement and endElement keep the chain of open elements
 * in path/pathLoc. They also count repeated same-named siblings in
 * processingLabel/processingIndic, and that count becomes the array index for each repeated
 * element. Attributes are handled in startElement and element text in characters, while endElement
 * shrinks the modem's fixed-size arrays to their filled length. endDocument then checks operating
 * modes and default configuration values, and bad data ends the program after an error dialog.
 */
package modems;

import configure.ConfigAcquisition;
import configure.StringWithKey;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * The parse state used below (path, pathLoc, processingLabel, processingIndic, processingCur,
 * processingEnd, isOpen, nbRegister, depth, length) is inherited rather than declared here. One
 * instance stays bound to one modem for its whole life.
 */
public class ParseMB868MC_500Config extends ParseModemConfig
implements ContentHandler {
	/**
	 * Messages for the error dialogs come from the bundle named "modems." plus
	 * MainFrame.data.bundleName. The bundle is resolved once, when the parser is built, so a later
	 * change of bundleName does not reach an existing parser.
	 */
	private ResourceBundle res = ResourceBundle.getBundle (
			"modems."+MainFrame.data.bundleName);

	/**
	 * Target of every handler. Values are written straight into its fields and keyword holders, so
	 * a parse changes this modem in place.
	 */
	MB868MC_500 modem;

	/**
	 * Sizes come from the modem's entry in MainFrame.data.modemArray at index getPosInConfig(), so
	 * that entry must exist before construction. path gets one slot per nesting level (depth), and
	 * the label/counter arrays get depth+length slots; for example, depth 6 and length 20 give 26
	 * slots.
	 */
	public ParseMB868MC_500Config (MB868MC_500 mdm) {
		modem = mdm;
		length = MainFrame.data.modemArray[mdm.getPosInConfig()].length;
		depth = MainFrame.data.modemArray[mdm.getPosInConfig()].depth;
		// processingLabel holds the names of the open ancestors plus each distinct sibling name
		// seen under an open parent. processingIndic runs parallel to it and counts how many times
		// that name has appeared under its current parent.
		processingLabel = new String[depth+length];
		processingIndic = new int [depth+length];
		path = new String[depth];
	}

	/**
	 * Binds a key_word attribute to the keyword holder of the setting named by path[0..2]. maxPos
	 * is the caller's pathLoc, so only settings at depth 2 (modem/section/setting) are bound.
	 * Keywords under sections not listed here, such as hayes or tools, are skipped without a log
	 * entry.
	 */
	public void updateKeyword (String [] path, int maxPos, String s) {
		switch (maxPos) {
		// A key_word on an element at depth 1 is accepted and ignored.
		case 1:
			break;
		// At depth 2, path[0..2] are all filled, because startElement sets path[pathLoc] before
		// calling here.
		case 2:
			// In the general section only type and frequency take a keyword. type later gets its
			// value from element text, and frequency gets its value from a default attribute.
			if (path[0].equals("modem") && path[1].equals("general")) {
				if (path[2].equals("type"))
					modem.type.setKey(s);
				else if (path[2].equals("frequency"))
					modem.frequencyDefault.setKey(s);
				else
					MainFrame.writeInLog ("ParseMB868MC_500Config - not treated - 1");
			}
			else
			if (path[0].equals("modem") && path[1].equals("serial_link")) {
				if (path[2].equals("bit_rate"))
					modem.bitRateDefault.setKey(s);
				else if (path[2].equals("data_bits"))
					modem.dataBitsDefault.setKey(s);
				else if (path[2].equals("stop_bits"))
					modem.stopBitsDefault.setKey(s);
				else if (path[2].equals("parity"))
					modem.parityDefault.setKey(s);
				else if (path[2].equals("flow_control"))
					modem.flowControlDefault.setKey(s);
				else if (path[2].equals("time_out_on_serial"))
					modem.timeOutOnSerialDefault.setKey(s);
				else if (path[2].equals("serial_link_in_use"))
					modem.serialLinkDefault.setKey(s);
				else if (path[2].equals("filling_rate"))
					modem.fillingRateDefault.setKey(s);
				else
					MainFrame.writeInLog ("ParseMB868MC_500Config - not treated - 2");
			}
			else
			if (path[0].equals("modem") && path[1].equals("radio_link")) {
				if (path[2].equals("transmission_rate"))
					modem.transmissionRateDefault.setKey(s);
				else if (path[2].equals("RF_output_power"))
					modem.RFOutputPowerDefault.setKey(s);
				else if (path[2].equals("radio_channel"))
					modem.radioChannelDefault.setKey(s);
				else if (path[2].equals("duration_carrier"))
					modem.durationCarrierDefault.setKey(s);
				else if (path[2].equals("radio_channel_2"))
					modem.radioChannel2Default.setKey(s);
				else
					MainFrame.writeInLog ("ParseMB868MC_500Config - not treated - 3");
			}
			else
			if (path[0].equals("modem") && path[1].equals("operating")) {
				if (path[2].equals("operating_mode"))
					modem.operatingModeDefault.setKey(s);
				else if (path[2].equals("auto_repeat"))
					modem.autoRepeatDefault.setKey(s);
				else if (path[2].equals("compatibility"))
					modem.compatibilityDefault.setKey(s);
				else if (path[2].equals("iteration_number"))
					modem.iterationNumberDefault.setKey(s);
				else if (path[2].equals("repeater_number"))
					modem.repeaterNumberDefault.setKey(s);
				else if (path[2].equals("standby"))
					modem.standbyDefault.setKey(s);
				else
					MainFrame.writeInLog ("ParseMB868MC_500Config - pb operating");
			}
			else
			if (path[0].equals("modem") && path[1].equals("network")) {
				if (path[2].equals("network_number"))
					modem.networkNumberDefault.setKey(s);
				else if (path[2].equals("client_id"))
					modem.clientIdDefault.setKey(s);
				else if (path[2].equals("client_number"))
					modem.clientNumberDefault.setKey(s);
				else if (path[2].equals("network_config"))
					modem.networkConfigDefault.setKey(s);
				else if (path[2].equals("config_client_id"))
					modem.networkClientIdDefault.setKey(s);
				else if (path[2].equals("config_CR"))
					modem.networkCrDefault.setKey(s);
				else if (path[2].equals("config_header"))
					modem.networkBssCompatibleDefault.setKey(s);
				else if (path[2].equals("config_Ack"))
					modem.networkAckRequiredDefault.setKey(s);
				else if (path[2].equals("config_Ret"))
					modem.networkSendOkDefault.setKey(s);
				else if (path[2].equals("config_header_2"))
					modem.networkHeader2Default.setKey(s);
				else if (path[2].equals("default_client"))
					modem.defaultSecuredClientDefault.setKey(s);
				else
					MainFrame.writeInLog ("ParseMB868MC_500Config - pb network");
			}
			else
			if (path[0].equals("modem") && path[1].equals("input_output")) {
				if (path[2].equals("logic_port_configuration"))
					modem.logicPortCfgDefault.setKey(s);
				else if (path[2].equals("configuration"))
					modem.configurationDefault.setKey(s);
				else if (path[2].equals("telemetry_server_time"))
					modem.telemetrySrvTimeDefault.setKey(s);
				else if (path[2].equals("telemetry_client_time"))
					modem.telemetryClientTimeDefault.setKey(s);
				else if (path[2].equals("logic_ports_value"))
					modem.logicPortsValueDefault.setKey(s);
				else if (path[2].equals("ea1"))
					modem.ea1Default.setKey(s);
				else if (path[2].equals("ea2"))
					modem.ea2Default.setKey(s);
				else if (path[2].equals("ea3"))
					modem.ea3Default.setKey(s);
				else if (path[2].equals("ea4"))
					modem.ea4Default.setKey(s);
				else if (path[2].equals("ea5"))
					modem.ea5Default.setKey(s);
				else
					MainFrame.writeInLog ("ParseMB868MC_500Config - pb input_output");
			}
			break;
		// Keywords at depth 0, or at depth 3 and deeper, only leave a log entry.
		default:
			MainFrame.writeInLog ("ParseMB868MC_500Config::updateKeyword not treated now");
		}
	}

	/**
	 * Resets the parse state so the same parser can be run again over a document. nbRegister is
	 * not reset here.
	 */
	public void startDocument () throws SAXException {
		processingCur = 0;
		processingEnd = 0;
		// Clearing every label to "" matters: findBefore and the trim loop in endElement compare
		// labels with equals and treat "" as a free slot.
		for (int i=0; i<depth+length; i++) {
			processingLabel[i] = "";
			processingIndic[i] = 0;
		}
		// pathLoc 0 with path[0] equal to "" is what sends the first startElement into the root
		// branch.
		pathLoc = 0;
		for (int i=0; i<depth; i++)
			path[i]="";
		// isOpen false means that no element has just been opened.
		isOpen = false;
	}

	/**
	 * Called after every endElement trim, so the arrays checked here already have their final
	 * lengths. Every operating mode and every default configuration value must either have a coded
	 * form for its keyword or be an integer inside that keyword's range; otherwise the program
	 * ends with status 7.
	 */
	public void endDocument () throws SAXException {
		String val = null;

		// Peer operating modes are all checked against the single keyword read from the key
		// element of basic_peer_config/operating_mode.
		String key = modem.peerOperatingKey;
		for (int i=0; i<modem.peerOperatingModes.length; i++) {
			val = modem.peerOperatingModes[i];
			// A non-null coded form means val is one of the listed values for key. Only a null
			// leads on to the numeric range check below.
			String resu = modem.getCodedFromKeyword(key, val);
			// The range check applies only to values that have no coded entry for the keyword.
			if (resu == null) {
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				int intVal = 0;
				boolean isNumber = true;
				// A value that is not a number is rejected, whatever min and max are.
				try {
					intVal = Integer.parseInt(val);
				} catch(Exception e) {isNumber = false;}
				// The range is inclusive. With min 0 and max 15, "15" passes, "16" fails, and "7"
				// passes even though it has no coded entry.
				if (!isNumber || (intVal < min) || (intVal > max)) {
					String msg = res.getString("default_value_unknown")+val+
							res.getString("_in_field")+key+res.getString("_exit1");
					// The dialog offers a single answer button taken from
					// MainFrame.data.dialogWndAnswerValid.
					String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg,
							res.getString("MB868MC_CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null,
							options, options[0]);
					// Reached once the modal dialog is dismissed, however it is closed, so parsing
					// never continues past a bad value.
					System.exit(7);
				}
			}
		}
		val = null;
		// Same check for the network operating modes, using the key read from
		// basic_network_config/operating_mode.
		key = modem.networkOperatingKey;
		for (int i=0; i<modem.networkOperatingModes.length; i++) {
			val = modem.networkOperatingModes[i];
			String resu = modem.getCodedFromKeyword(key, val);
			if (resu == null) {
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				int intVal = 0;
				boolean isNumber = true;
				try {
					intVal = Integer.parseInt(val);
				} catch(Exception e) {isNumber = false;}
				if (!isNumber || (intVal < min) || (intVal > max)) {
					String msg = res.getString("default_value_unknown")+val+
							res.getString("_in_field")+key+res.getString("_exit1");
					String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg,
							res.getString("MB868MC_CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null,
							options, options[0]);
					System.exit(7);
				}
			}
		}
		// Each default configuration field carries its own key, so each key/value pair is checked
		// against its own keyword table. getKey is called on every entry, which relies on
		// endElement having cut the trailing null slots.
		for (int i=0; i<modem.peerDefaultConfigData.length; i++) {
			key = modem.peerDefaultConfigData[i].getKey();
			val = modem.peerDefaultConfigData[i].getValue();
			String resu = modem.getCodedFromKeyword(key, val);
			if (resu == null) {
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				int intVal = 0;
				boolean isNumber = true;
				try {
					intVal = Integer.parseInt(val);
				} catch(Exception e) {isNumber = false;}
				if (!isNumber || (intVal < min) || (intVal > max)) {
					String msg = res.getString("default_value_unknown")+val+
							res.getString("_in_field")+key+res.getString("_exit1");
					String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg,
							res.getString("MB868MC_CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null,
							options, options[0]);
					System.exit(7);
				}
			}
		}
		val = null;
		// Same per-field check for the network default configuration.
		for (int i=0; i<modem.networkDefaultConfigData.length; i++) {
			key = modem.networkDefaultConfigData[i].getKey();
			val = modem.networkDefaultConfigData[i].getValue();
			String resu = modem.getCodedFromKeyword(key, val);
			if (resu == null) {
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				int intVal = 0;
				boolean isNumber = true;
				try {
					intVal = Integer.parseInt(val);
				} catch(Exception e) {isNumber = false;}
				if (!isNumber || (intVal < min) || (intVal > max)) {
					String msg = res.getString("default_value_unknown")+val+
							res.getString("_in_field")+key+res.getString("_exit1");
					String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg,
							res.getString("MB868MC_CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null,
							options, options[0]);
					System.exit(7);
				}
			}
		}
	}

	/**
	 * Returns the slot of an earlier sibling named localName under the current parent, or -1. The
	 * scan runs down from the last slot; free "" slots never match, and meeting the parent's label
	 * (path) ends the search, so same-named elements under other ancestors are not counted.
	 * Example: slots [modem, serial_link, bit_rate, value] with parent "bit_rate" give 3 for
	 * "value", while "unit" passes slot 3, stops at slot 2 and gives -1.
	 */
	private int findBefore (String localName, String path) {
		int returnVal = -1;

		for (int i=processingLabel.length-1; i>=0; i--)
			if (processingLabel[i].equals(localName)) {
				returnVal = i;
				break;
			} else
				if (processingLabel[i].equals(path))
					break;
		return (returnVal);
	}

	/**
	 * Chooses the counter slot in one of three cases: the root element, a first child (the
	 * previous event was a start, so isOpen is true), or a later sibling (the previous event was
	 * an end). The chosen slot's counter is the element's 1-based position among same-named
	 * siblings, and the real/coded and characters code use it as an array index.
	 */
	public void startElement (String namespace, String localName, String qualifiedName, Attributes attr) throws SAXException {
		// Only the root takes this branch. After startDocument path[0] is "", and from then on
		// endElement steps pathLoc back to a parent level that is still filled.
		if (path[pathLoc].equals("")) {
			path[pathLoc] = localName;
			processingLabel[processingCur] = localName;
			processingIndic[processingCur] += 1;
		}
		else
			if (isOpen) {
				// processingEnd is the highest slot in use, so the fresh slot comes right after
				// it.
				processingEnd += 1;
				processingCur = processingEnd;
				// The bound is checked before the write, so running past processingLabel.length
				// shows the dialog and ends with status 1 instead of throwing.
				if (processingCur == processingLabel.length) {
					MainFrame.writeInLog (
							"1 - processingCur = "+processingCur+" and arraySize = "+
									processingLabel.length);
					String msg = res.getString("Configuration_problem")
							+res.getString("increase_the_maximum")
							+res.getString("that_can_be_found_in")
							+res.getString("for_that_type_of1");
					String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, res.getString("MB868MC_CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null,
							options, options[0]);
					System.exit(1);
				}
				processingLabel[processingCur] = localName;
				// A fresh slot holds 0, cleared by startDocument or by the trim loop in
				// endElement, so this makes the count 1.
				processingIndic[processingCur] += 1;
				pathLoc += 1;
				// pathLoc reaching path.length means the nesting is deeper than depth allows; the
				// program ends with status 1.
				if (pathLoc == path.length) {
					String msg = res.getString("Configuration_problem")
							+res.getString("increase_the_maximum1")
							+res.getString("that_can_be_found_in")
							+res.getString("for_that_type_of1");
					String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, res.getString("MB868MC_CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null,
							options, options[0]);
					System.exit(1);
				}
				path[pathLoc] = localName;
			}
			else {
				// The previous event was an end tag, so the new element is a sibling of an element
				// just closed. If a slot for the same name already exists at this level, it is
				// reused.
				int retIndic = findBefore (localName, path[pathLoc]);
				if (retIndic != -1) {
					// Reusing the slot raises the count. For example, the third value under one
					// bit_rate sets processingIndic to 3 and therefore writes index 2.
					// processingEnd is not moved.
					processingCur = retIndic;
					processingIndic[processingCur] += 1;
					// No depth check is needed here, because a sibling of the same name already
					// reached this level and passed the check when it was first opened.
					pathLoc += 1;
					path[pathLoc] = localName;
				}
				else {
					// A sibling with a name not yet seen at this level gets its own fresh slot,
					// with the same bound checks as a first child.
					processingEnd += 1;
					processingCur = processingEnd;
					if (processingCur == processingLabel.length) {
						MainFrame.writeInLog (
								"2 - processingCur = "+processingCur+" and arraySize = "+
										processingLabel.length);
						String msg = res.getString("Configuration_problem")
								+res.getString("increase_the_maximum")
								+res.getString("that_can_be_found_in")
								+res.getString("for_that_type_of1");
						String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null,
								options, options[0]);
						System.exit(1);
					}
					processingLabel[processingCur] = localName;
					processingIndic[processingCur] += 1;
					pathLoc += 1;
					if (pathLoc == path.length) {
						String msg = res.getString("Configuration_problem")
								+res.getString("increase_the_maximum1")
								+res.getString("that_can_be_found_in")
								+res.getString("for_that_type_of1");
						String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null,
								options, options[0]);
						System.exit(1);
					}
					path[pathLoc] = localName;
				}
			}
		// Each register element directly under modem/hayes adds one to nbRegister. As a result the
		// register being read is at index nbRegister-1 in characters, and endElement cuts the
		// register arrays to this count.
		if (path[0].equals("modem") && path[1].equals("hayes") &&
				path[2].equals("register") && pathLoc == 2) {
			nbRegister += 1;
		}
		// Attributes are dispatched by local name: key_word binds a keyword, default sets a
		// default value, and real and coded each fill one entry of a value table. Any other name
		// is only logged.
		for (int i = 0; i < attr.getLength(); i++) {
			if (attr.getLocalName(i).equals("key_word")) {
				// Called once per key_word attribute, with the path as it stands after this
				// element was pushed.
				updateKeyword (path, pathLoc, attr.getValue(i));
			}
			else {
				if (attr.getLocalName(i).equals("default")) {
					// default attributes use the same modem/section/setting path as key_word, but
					// in general only frequency takes one.
					if (path[0].equals("modem") && path[1].equals("general")) {
						if (path[2].equals("frequency"))
							modem.frequencyDefault.setValue(attr.getValue(i));
						else
							MainFrame.writeInLog("attr not recognized for path '"+path[2]+"'");
					}
					else
					if (path[0].equals("modem") && path[1].equals("serial_link")) {
						if (path[2].equals("bit_rate"))
							modem.bitRateDefault.setValue(attr.getValue(i));
						else if (path[2].equals("data_bits"))
							modem.dataBitsDefault.setValue(attr.getValue(i));
						else if (path[2].equals("stop_bits"))
							modem.stopBitsDefault.setValue(attr.getValue(i));
						else if (path[2].equals("parity"))
							modem.parityDefault.setValue(attr.getValue(i));
						else if (path[2].equals("flow_control"))
							modem.flowControlDefault.setValue(attr.getValue(i));
						else if (path[2].equals("time_out_on_serial"))
							modem.timeOutOnSerialDefault.setValue(attr.getValue(i));
						else if (path[2].equals("serial_link_in_use"))
							modem.serialLinkDefault.setValue(attr.getValue(i));
						else if (path[2].equals("filling_rate"))
							modem.fillingRateDefault.setValue(attr.getValue(i));
						else
							MainFrame.writeInLog("attr not recognized for path '"+path[2]+"'");
					}
					else
					if (path[0].equals("modem") && path[1].equals("radio_link")) {
						if (path[2].equals("transmission_rate"))
							modem.transmissionRateDefault.setValue(attr.getValue(i));
						else if (path[2].equals("RF_output_power"))
							modem.RFOutputPowerDefault.setValue(attr.getValue(i));
						else if (path[2].equals("radio_channel"))
							modem.radioChannelDefault.setValue(attr.getValue(i));
						else if (path[2].equals("duration_carrier"))
							modem.durationCarrierDefault.setValue(attr.getValue(i));
						else if (path[2].equals("radio_channel_2"))
							modem.radioChannel2Default.setValue(attr.getValue(i));
						else
							MainFrame.writeInLog("attr not recognized for path '"+path[2]+"'");
					}
					else
					if (path[0].equals("modem") && path[1].equals("operating")) {
						if (path[2].equals("operating_mode"))
							modem.operatingModeDefault.setValue(attr.getValue(i));
						else if (path[2].equals("auto_repeat"))
							modem.autoRepeatDefault.setValue(attr.getValue(i));
						else if (path[2].equals("compatibility"))
							modem.compatibilityDefault.setValue(attr.getValue(i));
						else if (path[2].equals("iteration_number"))
							modem.iterationNumberDefault.setValue(attr.getValue(i));
						else if (path[2].equals("repeater_number"))
							modem.repeaterNumberDefault.setValue(attr.getValue(i));
						else if (path[2].equals("standby"))
							modem.standbyDefault.setValue(attr.getValue(i));
						else
							MainFrame.writeInLog("attr not recognized for path '"+path[0]+"/"
									+path[1]+"/"+path[2]+"'");
					}
					else
					if (path[0].equals("modem") && path[1].equals("network")) {
						if (path[2].equals("network_number"))
							modem.networkNumberDefault.setValue(attr.getValue(i));
						else if (path[2].equals("client_id"))
							modem.clientIdDefault.setValue(attr.getValue(i));
						else if (path[2].equals("client_number"))
							modem.clientNumberDefault.setValue(attr.getValue(i));
						else if (path[2].equals("network_config"))
							modem.networkConfigDefault.setValue(attr.getValue(i));
						else if (path[2].equals("config_client_id"))
							modem.networkClientIdDefault.setValue(attr.getValue(i));
						else if (path[2].equals("config_CR"))
							modem.networkCrDefault.setValue(attr.getValue(i));
						else if (path[2].equals("config_header"))
							modem.networkBssCompatibleDefault.setValue(attr.getValue(i));
						else if (path[2].equals("config_Ack"))
							modem.networkAckRequiredDefault.setValue(attr.getValue(i));
						else if (path[2].equals("config_Ret"))
							modem.networkSendOkDefault.setValue(attr.getValue(i));
						else if (path[2].equals("config_header_2"))
							modem.networkHeader2Default.setValue(attr.getValue(i));
						else if (path[2].equals("default_client"))
							modem.defaultSecuredClientDefault.setValue(attr.getValue(i));
						else
							MainFrame.writeInLog("attr not recognized for path '"+path[0]+"/"
									+path[1]+"/"+path[2]+"'");
					}
					else
					if (path[0].equals("modem") && path[1].equals("input_output")) {
						if (path[2].equals("logic_port_configuration"))
							modem.logicPortCfgDefault.setValue(attr.getValue(i));
						else if (path[2].equals("configuration"))
							modem.configurationDefault.setValue(attr.getValue(i));
						else if (path[2].equals("telemetry_server_time"))
							modem.telemetrySrvTimeDefault.setValue(attr.getValue(i));
						else if (path[2].equals("telemetry_client_time"))
							modem.telemetryClientTimeDefault.setValue(attr.getValue(i));
						else if (path[2].equals("logic_ports_value"))
							modem.logicPortsValueDefault.setValue(attr.getValue(i));
						else if (path[2].equals("ea1"))
							modem.ea1Default.setValue(attr.getValue(i));
						else if (path[2].equals("ea2"))
							modem.ea2Default.setValue(attr.getValue(i));
						else if (path[2].equals("ea3"))
							modem.ea3Default.setValue(attr.getValue(i));
						else if (path[2].equals("ea4"))
							modem.ea4Default.setValue(attr.getValue(i));
						else if (path[2].equals("ea5"))
							modem.ea5Default.setValue(attr.getValue(i));
						else
							MainFrame.writeInLog("attr not recognized for path '"+path[0]+"/"
									+path[1]+"/"+path[2]+"'");
					}
					else
						MainFrame.writeInLog("path not recognized for 'default' attribute");
				}
				else {
					// real and coded sit on a value element four levels down, for example
					// modem/serial_link/bit_rate/value, and the value element's sibling counter
					// gives the index. The second value under bit_rate has processingIndic 2, so
					// its real string goes to bitRateRealValues[1].
					if (attr.getLocalName(i).equals("real")) {
						// path[3] is "" unless an element is open at depth 3, because endElement
						// clears each level it closes.
						if (path[0].equals("modem") && path[3].equals("value")) {
							if (path[1].equals("serial_link")) {
								if (path[2].equals("bit_rate"))
									modem.bitRateRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else if (path[2].equals("data_bits"))
									modem.dataBitsRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else if (path[2].equals("stop_bits"))
									modem.stopBitsRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else if (path[2].equals("parity"))
									modem.parityRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else if (path[2].equals("flow_control"))
									modem.flowControlRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else if (path[2].equals("serial_link_in_use"))
									modem.serialLinkRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else
									MainFrame.writeInLog ("Real path[2] not found '"+
											path[0]+"/"+path[1]+"/"+path[2]+"'");
							}
							else if (path[1].equals("radio_link")) {
								if (path[2].equals("transmission_rate"))
									modem.transmissionRateRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else if (path[2].equals("RF_output_power"))
									modem.RFOutputPowerRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else
									MainFrame.writeInLog ("Real path[2] not found '"+
											path[0]+"/"+path[1]+"/"+path[2]+"'");
							}
							else if (path[1].equals("operating")) {
								if (path[2].equals("operating_mode"))
									modem.operatingModeRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else if (path[2].equals("auto_repeat"))
									modem.autoRepeatRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else if (path[2].equals("compatibility"))
									modem.compatibilityRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else if (path[2].equals("standby"))
									modem.standbyRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else
									MainFrame.writeInLog ("Real path[2] not found '"+
											path[0]+"/"+path[1]+"/"+path[2]+"'");
							}
							else if (path[1].equals("network")) {
								if (path[2].equals("config_client_id"))
									modem.networkClientIdRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else if (path[2].equals("config_CR"))
									modem.networkCrRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else if (path[2].equals("config_header"))
									modem.networkBssCompatibleRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else if (path[2].equals("config_Ack"))
									modem.networkAckRequiredRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else if (path[2].equals("config_Ret"))
									modem.networkSendOkRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else if (path[2].equals("config_header_2"))
									modem.networkHeader2RealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else
									MainFrame.writeInLog ("Real path[2] not found '"+
											path[0]+"/"+path[1]+"/"+path[2]+"'");
							}
							else if (path[1].equals("input_output")) {
								if (path[2].equals("configuration"))
									modem.configurationRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
								else
									MainFrame.writeInLog ("Real path[2] not found '"+
											path[0]+"/"+path[1]+"/"+path[2]+"'");
							}
							else MainFrame.writeInLog ("modem/"+path[1]+
									"/.../value/Coded : '"+"' not found");
						} else {
							MainFrame.writeInLog("path not recognized for 'real' attribute");
						}
					} else {
						// coded fills the array paired with the real array at the same index, so a
						// value element with both attributes yields one real/coded pair.
						if (attr.getLocalName (i).equals("coded")) {
							if (path[0].equals("modem") && path[3].equals("value")) {
								if (path[1].equals("serial_link")) {
									if (path[2].equals("bit_rate"))
										modem.bitRateCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else if (path[2].equals("data_bits"))
										modem.dataBitsCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else if (path[2].equals("stop_bits"))
										modem.stopBitsCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else if (path[2].equals("parity"))
										modem.parityCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else if (path[2].equals("flow_control"))
										modem.flowControlCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else if (path[2].equals("serial_link_in_use"))
										modem.serialLinkCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else
										MainFrame.writeInLog ("Coded path[2] not found '"+
												path[0]+"/"+path[1]+"/"+path[2]+"'");
								}
								else if (path[1].equals("radio_link")) {
									if (path[2].equals("transmission_rate"))
										modem.transmissionRateCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else if (path[2].equals("RF_output_power"))
										modem.RFOutputPowerCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else
										MainFrame.writeInLog ("Coded path[2] not found '"+
												path[0]+"/"+path[1]+"/"+path[2]+"'");
								}
								else if (path[1].equals("operating")) {
									if (path[2].equals("operating_mode"))
										modem.operatingModeCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else if (path[2].equals("auto_repeat"))
										modem.autoRepeatCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else if (path[2].equals("compatibility"))
										modem.compatibilityCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else if (path[2].equals("standby"))
										modem.standbyCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else
										MainFrame.writeInLog ("Coded path[2] not found '"+
												path[0]+"/"+path[1]+"/"+path[2]+"'");
								}
								else if (path[1].equals("network")) {
									if (path[2].equals("config_client_id"))
										modem.networkClientIdCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else if (path[2].equals("config_CR"))
										modem.networkCrCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else if (path[2].equals("config_header"))
										modem.networkBssCompatibleCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else if (path[2].equals("config_Ack"))
										modem.networkAckRequiredCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else if (path[2].equals("config_Ret"))
										modem.networkSendOkCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else if (path[2].equals("config_header_2"))
										modem.networkHeader2CodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else
										MainFrame.writeInLog ("Coded path[2] not found '"+
												path[0]+"/"+path[1]+"/"+path[2]+"'");
								}
								else if (path[1].equals("input_output")) {
									if (path[2].equals("configuration"))
										modem.configurationCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
									else
										MainFrame.writeInLog ("Coded path[2] not found '"+
												path[0]+"/"+path[1]+"/"+path[2]+"'");
								}
								else MainFrame.writeInLog ("modem/"+path[1]+
										"/.../value/Coded : '"+"' not found");
							} else
								MainFrame.writeInLog("path not recognized for 'coded' attribute");
						}
						else MainFrame.writeInLog(i+" attributes cases : unknown attribute '"+
								attr.getLocalName (i)+"'");
					}
				}
			}
		}
		// Records that the last event was a start tag. The next startElement then treats its
		// element as a first child, and the next endElement knows the closing element had no child
		// elements.
		if (!isOpen) isOpen = true;
	}

	/**
	 * Runs while path[pathLoc] still names the closing element, so the pathLoc tests below match
	 * its level: 1 for a section, 2 for a setting, 3 or 4 for tools entries. Arrays filled inside
	 * the element are cut to their used length before the level is popped.
	 */
	public void endElement (String namespace, String simpleName, String qualifiedName) throws SAXException {
		// Closing modem/hayes copies the three register arrays into arrays of exactly nbRegister
		// entries; for example, 4 registers read give arrays of length 4.
		if (pathLoc == 1 && path[0].equals("modem") &&path[1].equals("hayes")) {
			String [] arrayName = new String [nbRegister];
			String [] arrayValue = new String [nbRegister];
			String [] arrayDesc = new String [nbRegister];
			for (int i=0; i<nbRegister; i++) {
				arrayName[i] = modem.registersName[i];
				arrayValue[i] = modem.registersValues[i];
				arrayDesc[i] = modem.registersDescription[i];
			}
			modem.registersName = arrayName;
			modem.registersValues = arrayValue;
			modem.registersDescription = arrayDesc;
		}
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("serial_link")) {
			// The value arrays have valuesArraySize slots. Counting back from the end over ""
			// entries gives the number used: with a size of 10 and three value elements, i ends at
			// 3. The coded array is cut to the same length as the real one, which keeps the pairs
			// aligned by index.
			int i = modem.valuesArraySize;
			if (path[2].equals("bit_rate")) {
				// Only trailing empty slots are dropped; the scan stops at the first filled slot
				// found from the end.
				while ((i>0) && (modem.bitRateRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.bitRateRealValues[j];
					arrayCoded[j] = modem.bitRateCodedValues[j];
				}
				modem.bitRateRealValues = arrayReal;
				modem.bitRateCodedValues = arrayCoded;
			}
			else if (path[2].equals("data_bits")) {
				while ((i>0) && (modem.dataBitsRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.dataBitsRealValues[j];
					arrayCoded[j] = modem.dataBitsCodedValues[j];
				}
				modem.dataBitsRealValues = arrayReal;
				modem.dataBitsCodedValues = arrayCoded;
			}
			else if (path[2].equals("stop_bits")) {
				while ((i>0) && (modem.stopBitsRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.stopBitsRealValues[j];
					arrayCoded[j] = modem.stopBitsCodedValues[j];
				}
				modem.stopBitsRealValues = arrayReal;
				modem.stopBitsCodedValues = arrayCoded;
			}
			else if (path[2].equals("parity")) {
				while ((i>0) && (modem.parityRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.parityRealValues[j];
					arrayCoded[j] = modem.parityCodedValues[j];
				}
				modem.parityRealValues = arrayReal;
				modem.parityCodedValues = arrayCoded;
			}
			else if (path[2].equals("flow_control")) {
				while ((i>0) && (modem.flowControlRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.flowControlRealValues[j];
					arrayCoded[j] = modem.flowControlCodedValues[j];
				}
				modem.flowControlRealValues = arrayReal;
				modem.flowControlCodedValues = arrayCoded;
			}
			else if (path[2].equals("serial_link_in_use")) {
				while ((i>0) && (modem.serialLinkRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.serialLinkRealValues[j];
					arrayCoded[j] = modem.serialLinkCodedValues[j];
				}
				modem.serialLinkRealValues = arrayReal;
				modem.serialLinkCodedValues = arrayCoded;
			}
		}
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("radio_link")) {
			// Same trimming, applied to the radio_link value tables.
			int i = modem.valuesArraySize;
			if (path[2].equals("transmission_rate")) {
				while ((i>0) && (modem.transmissionRateRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.transmissionRateRealValues[j];
					arrayCoded[j] = modem.transmissionRateCodedValues[j];
				}
				modem.transmissionRateRealValues = arrayReal;
				modem.transmissionRateCodedValues = arrayCoded;
			}
			else if (path[2].equals("RF_output_power")) {
				while ((i>0) && (modem.RFOutputPowerRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.RFOutputPowerRealValues[j];
					arrayCoded[j] = modem.RFOutputPowerCodedValues[j];
				}
				modem.RFOutputPowerRealValues = arrayReal;
				modem.RFOutputPowerCodedValues = arrayCoded;
			}
		}
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("operating")) {
			// Same trimming, applied to the operating value tables.
			int i = modem.valuesArraySize;
			if (path[2].equals("operating_mode")) {
				while ((i>0) && (modem.operatingModeRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.operatingModeRealValues[j];
					arrayCoded[j] = modem.operatingModeCodedValues[j];
				}
				modem.operatingModeRealValues = arrayReal;
				modem.operatingModeCodedValues = arrayCoded;
			}
			else if (path[2].equals("auto_repeat")) {
				while ((i>0) && (modem.autoRepeatRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.autoRepeatRealValues[j];
					arrayCoded[j] = modem.autoRepeatCodedValues[j];
				}
				modem.autoRepeatRealValues = arrayReal;
				modem.autoRepeatCodedValues = arrayCoded;
			}
			else if (path[2].equals("compatibility")) {
				while ((i>0) && (modem.compatibilityRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.compatibilityRealValues[j];
					arrayCoded[j] = modem.compatibilityCodedValues[j];
				}
				modem.compatibilityRealValues = arrayReal;
				modem.compatibilityCodedValues = arrayCoded;
			}
			else if (path[2].equals("standby")) {
				while ((i>0) && (modem.standbyRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.standbyRealValues[j];
					arrayCoded[j] = modem.standbyCodedValues[j];
				}
				modem.standbyRealValues = arrayReal;
				modem.standbyCodedValues = arrayCoded;
			}
		}
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("network")) {
			// Same trimming, applied to the network value tables.
			int i = modem.valuesArraySize;
			if (path[2].equals("config_client_id")) {
				while ((i>0) && (modem.networkClientIdRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.networkClientIdRealValues[j];
					arrayCoded[j] = modem.networkClientIdCodedValues[j];
				}
				modem.networkClientIdRealValues = arrayReal;
				modem.networkClientIdCodedValues = arrayCoded;
			}
			else if (path[2].equals("config_CR")) {
				while ((i>0) && (modem.networkCrRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.networkCrRealValues[j];
					arrayCoded[j] = modem.networkCrCodedValues[j];
				}
				modem.networkCrRealValues = arrayReal;
				modem.networkCrCodedValues = arrayCoded;
			}
			else if (path[2].equals("config_header")) {
				while ((i>0) && (modem.networkBssCompatibleRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.networkBssCompatibleRealValues[j];
					arrayCoded[j] = modem.networkBssCompatibleCodedValues[j];
				}
				modem.networkBssCompatibleRealValues = arrayReal;
				modem.networkBssCompatibleCodedValues = arrayCoded;
			}
			else if (path[2].equals("config_Ack")) {
				while ((i>0) && (modem.networkAckRequiredRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.networkAckRequiredRealValues[j];
					arrayCoded[j] = modem.networkAckRequiredCodedValues[j];
				}
				modem.networkAckRequiredRealValues = arrayReal;
				modem.networkAckRequiredCodedValues = arrayCoded;
			}
			else if (path[2].equals("config_Ret")) {
				while ((i>0) && (modem.networkSendOkRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.networkSendOkRealValues[j];
					arrayCoded[j] = modem.networkSendOkCodedValues[j];
				}
				modem.networkSendOkRealValues = arrayReal;
				modem.networkSendOkCodedValues = arrayCoded;
			}
			else if (path[2].equals("config_header_2")) {
				while ((i>0) && (modem.networkHeader2RealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.networkHeader2RealValues[j];
					arrayCoded[j] = modem.networkHeader2CodedValues[j];
				}
				modem.networkHeader2RealValues = arrayReal;
				modem.networkHeader2CodedValues = arrayCoded;
			}
		}
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("input_output")) {
			// Same trimming; in input_output only configuration has a value table.
			int i = modem.valuesArraySize;
			if (path[2].equals("configuration")) {
				while ((i>0) && (modem.configurationRealValues[i-1].equals("")))
					i--;
				String [] arrayReal = new String [i];
				String [] arrayCoded = new String [i];
				for (int j=0; j<i; j++) {
					arrayReal[j] = modem.configurationRealValues[j];
					arrayCoded[j] = modem.configurationCodedValues[j];
				}
				modem.configurationRealValues = arrayReal;
				modem.configurationCodedValues = arrayCoded;
			}
		}
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("hayes") &&
				path[2].equals("register")) {
		}
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") &&
				path[2].equals("network")) {
			// characters allocates tool data lists only on first use, so a list is still null if
			// no data text was read, and then nothing is trimmed. Trailing null and "" entries are
			// dropped.
			if (path[3].equals("copy_to_client")) {
				if (modem.dataToCopyFromServerForAcquisition != null) {
					int i = modem.valuesArraySize;
					while ((i>0) && ((modem.dataToCopyFromServerForAcquisition[i-1] == null) ||
							(modem.dataToCopyFromServerForAcquisition[i-1].equals("")))) {
						i--;
					}
					String [] array = new String [i];
					for (int j=0; j<i; j++) {
						array[j] = modem.dataToCopyFromServerForAcquisition[j];
					}
					modem.dataToCopyFromServerForAcquisition = array;
				}
			}
			else if (path[3].equals("reset_server")) {
				if (modem.dataServerToResetForAcquisition != null) {
					int i = modem.valuesArraySize;
					while ((i>0) && ((modem.dataServerToResetForAcquisition[i-1] == null) ||
							(modem.dataServerToResetForAcquisition[i-1].equals("")))) {
						i--;
					}
					// Same trimming for the reset_server list of ConfigAcquisition entries.
					ConfigAcquisition [] array = new ConfigAcquisition [i];
					for (int j=0; j<i; j++) {
						array[j] = modem.dataServerToResetForAcquisition[j];
					}
					modem.dataServerToResetForAcquisition = array;
				}
			}
			else if (path[3].equals("reset_client")) {
				if (modem.dataClientToResetForAcquisition != null) {
					int i = modem.valuesArraySize;
					while ((i>0) && ((modem.dataClientToResetForAcquisition[i-1] == null) ||
							(modem.dataClientToResetForAcquisition[i-1].equals("")))) {
						i--;
					}
					ConfigAcquisition [] array = new ConfigAcquisition [i];
					for (int j=0; j<i; j++) {
						array[j] = modem.dataClientToResetForAcquisition[j];
					}
					modem.dataClientToResetForAcquisition = array;
				}
			}
			else MainFrame.writeInLog ("field not found '"+path[3]+"'");
		}
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") &&
				path[2].equals("basic_peer_config") &&
				path[3].equals("operating_mode")) {
			// The peer operating modes are cut to their filled count before the default is looked
			// up among them.
			int i = modem.valuesArraySize;
			while ((i>0) && (modem.peerOperatingModes[i-1].equals("")))
				i--;
			String [] array = new String [i];
			for (int j=0; j<i; j++) {
				array[j] = modem.peerOperatingModes[j];
			}
			modem.peerOperatingModes = array;
			// The default read from the default element must be one of the listed modes.
			// MainFrame.FindValue returning -1 means it is not, and the program ends with status 6
			// after the dialog.
			int pos = MainFrame.FindValue(modem.peerOperatingDefault, modem.peerOperatingModes);
			if (pos == -1) {
				String msgE = res.getString("default_value")+
						modem.peerOperatingDefault+res.getString("_unknown_among")+
						res.getString("check_the_cfg_file");
				String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msgE, res.getString("CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE, null,
						options, options[0]);
				System.exit(6);
			}
		}
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") &&
				path[2].equals("basic_network_config") &&
				path[3].equals("operating_mode")) {
			int i = modem.valuesArraySize;
			while ((i>0) && (modem.networkOperatingModes[i-1].equals("")))
				i--;
			String [] array = new String [i];
			for (int j=0; j<i; j++) {
				array[j] = modem.networkOperatingModes[j];
			}
			modem.networkOperatingModes = array;
			int pos = MainFrame.FindValue(modem.networkOperatingDefault, modem.networkOperatingModes);
			if (pos == -1) {
				String msgE = res.getString("default_value")+
						modem.networkOperatingDefault+res.getString("_unknown_among")+
						res.getString("check_the_cfg_file");
				String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msgE, res.getString("CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE, null,
						options, options[0]);
				System.exit(6);
			}
		}
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") &&
				path[2].equals("basic_peer_config") &&
				path[3].equals("default_configuration")) {
			// characters creates default configuration fields on demand, so unused slots stay
			// null; the trailing ones are cut here.
			int j = modem.valuesArraySize;
			// null marks an unused slot here, because these entries are objects and not strings.
			while ((j>0) && (modem.peerDefaultConfigData[j-1] == null)) {
				j--;
			}
			StringWithKey [] array = new StringWithKey [j];
			for (int k=0; k<j; k++) {
				array[k] = modem.peerDefaultConfigData[k];
			}
			modem.peerDefaultConfigData = array;
		}
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") &&
				path[2].equals("basic_network_config") &&
				path[3].equals("default_configuration")) {
			int j = modem.valuesArraySize;
			while ((j>0) && (modem.networkDefaultConfigData[j-1] == null)) {
				j--;
			}
			StringWithKey [] array = new StringWithKey [j];
			for (int k=0; k<j; k++) {
				array[k] = modem.networkDefaultConfigData[k];
			}
			modem.networkDefaultConfigData = array;
		}
		else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") &&
				path[2].equals("network") &&
				path[4].equals("data")) {
			// Closing a data element under reset_server: its position among the data siblings
			// picks the ConfigAcquisition whose values array gets trimmed.
			if (path[3].equals("reset_server")) {
				int j;
				// Walks down from the current slot, the last child of this data element, to the
				// nearest slot labelled data; that slot's counter is this data element's 1-based
				// position.
				for (j=processingCur; j>=0; j--) {
					if (processingLabel[j].equals("data"))
						break;
				}
				// i is 1-based, so the matching entry is at i-1.
				int i = processingIndic[j];
				// The list or the entry is null when no name or value text was read for it, and in
				// that case nothing is trimmed.
				ConfigAcquisition cfg = modem.dataServerToResetForAcquisition == null ? null : modem.dataServerToResetForAcquisition[i-1];
				if (cfg != null) {
				// 100 is the length characters gives every values array, so the scan starts at its
				// last slot and stops at the last non-empty one.
				int k=100;
				while ((k>0) && (cfg.values[k-1].equals(""))) {
					k--;
				}
				String [] array = new String [k];
				for (j=0; j<k; j++) {
					array[j] = cfg.values[j];
				}
				// The trimmed copy replaces the entry's values array in place.
				modem.dataServerToResetForAcquisition[i-1].values = array;
				}
			}
			else if (path[3].equals("reset_client")) {
				// Same lookup and trimming for a data element under reset_client.
				int j;
				for (j=processingCur; j>=0; j--) {
					if (processingLabel[j].equals("data"))
						break;
				}
				int i = processingIndic[j];
				ConfigAcquisition cfg = modem.dataClientToResetForAcquisition == null ? null : modem.dataClientToResetForAcquisition[i-1];
				if (cfg != null) {
				int k=100;
				while ((k>0) && (cfg.values[k-1].equals(""))) {
					k--;
				}
				String [] array = new String [k];
				for (j=0; j<k; j++) {
					array[j] = cfg.values[j];
				}
				modem.dataClientToResetForAcquisition[i-1].values = array;
				}
			}
		}
		// Pops the closed level. Clearing it to "" keeps the deeper path entries empty, and the
		// path[3] and path[4] tests elsewhere rely on that.
		path[pathLoc] = "";
		pathLoc -= 1;
		// isOpen false here means the closing element had child elements. Their counter slots,
		// from processingEnd down to the closing element's own slot, are cleared so that the
		// children of a later sibling start counting from zero. The closing element's own slot and
		// count are kept for its later siblings; a leaf only resets isOpen.
		if (!isOpen) {
			for (int i=processingEnd; i>=0; i--) {
				// Example: with slots [.., bit_rate(5), address(6), value(7)] when bit_rate
				// closes, slots 7 and 6 are cleared and processingEnd and processingCur become 5.
				if (processingLabel[i].equals(simpleName)) {
					processingEnd = i;
					processingCur = processingEnd;
					break;
				} else {
					processingLabel[i] = "";
					processingIndic[i] = 0;
				}
			}
		}
		else isOpen = false;
	}

	/**
	 * Stores element text according to pathLoc and path, or according to the current slot label in
	 * the general section. Text of repeated elements is indexed by the sibling counter of the
	 * nearest enclosing element with the matching name.
	 */
	public void characters (char[] buf, int offset, int len) throws SAXException {
		String s = new String (buf, offset, len);

		// A text chunk that starts with a newline is dropped as a whole before dispatch, as
		// happens with the indentation between elements in a file laid out one element per line.
		if (buf[offset] == '\n') {
			return;
		}
		// After startElement, processingCur points at the slot of the element just opened, so this
		// is the name of the element holding the text.
		String currentRead = processingLabel[processingCur];
		// Text directly inside modem/general/<setting>; only type is stored.
		if ((pathLoc == 2) && (path[1].equals("general")) &&
				(path[0].equals("modem"))) {
			if (currentRead.equals("type"))
				modem.type.setValue(s);
			else {
				MainFrame.writeInLog ("not recognized : '"+s+"'");
			}
		}
		/*
		 * Values of the modem, then unit, maximum, minimum and address fields
		 */
		else if ((pathLoc == 3) && path[3].equals("value") && path[0].equals("modem")) {
			if (path[1].equals("hayes")) {
				// nbRegister was raised when this register started, so nbRegister-1 indexes the
				// current register. The registers arrays must already have room for it.
				if (path[2].equals("register"))
					modem.registersValues[nbRegister-1] = s;
				else
					MainFrame.writeInLog ("not recognized in hayes : '"+s+"'");
			} else
				MainFrame.writeInLog ("values not processed in "+path[1]+"/"+
						path[2]);
		}
		else if ((pathLoc == 3) && path[3].equals("unit") && path[0].equals("modem")) {
			// Units are a single string per setting.
			if (path[1].equals("general")) {
				if (path[2].equals("frequency"))
					modem.frequencyUnit = s;
				else MainFrame.writeInLog ("unit found in '"+path[1]+"/"+path[2]+
						"' not handled");
			}
			else
			if (path[1].equals("serial_link")) {
				if (path[2].equals("time_out_on_serial"))
					modem.timeOutOnSerialUnit = s;
				else MainFrame.writeInLog ("unit found in '"+path[1]+"/"+path[2]+
						"' not handled -1-");
			}
			else
			if (path[1].equals("radio_link")) {
				if (path[2].equals("transmission_rate"))
					modem.transmissionRateUnit = s;
				else if (path[2].equals("RF_output_power"))
					modem.RFOutputPowerUnit = s;
				else if (path[2].equals("duration_carrier"))
					modem.durationCarrierUnit = s;
				else MainFrame.writeInLog ("unit found in '"+path[1]+"/"+path[2]+
						"' not handled -2-");
			}
			else
			if (path[1].equals("input_output")) {
				if (path[2].equals("telemetry_server_time"))
					modem.telemetrySrvTimeUnit = s;
				else if (path[2].equals("telemetry_client_time"))
					modem.telemetryClientTimeUnit = s;
				else MainFrame.writeInLog ("unit found in '"+path[1]+"/"+path[2]+
						"' not handled -2-");
			}
			else MainFrame.writeInLog ("unit not found for '"+path[0]+"/"+
					path[1]+"/"+path[2]+"'");
		}
		else if ((pathLoc == 3) && path[3].equals("maximum") && path[0].equals("modem")) {
			// For range settings, index 1 of the matching Values array holds the maximum and index
			// 0 holds the minimum. The two radio channels instead keep their maximum in separate
			// Max fields.
			if (path[1].equals("serial_link")) {
				// time_out_on_serial and filling_rate keep their limits as a {minimum, maximum}
				// pair.
				if (path[2].equals("time_out_on_serial"))
					modem.timeOutOnSerialValues[1] = s;
				else if (path[2].equals("filling_rate"))
					modem.fillingRateValues[1] = s;
				else MainFrame.writeInLog ("maximum found in '"+path[2]+"' not handled");
			}
			else
			if (path[1].equals("radio_link")) {
				if (path[2].equals("radio_channel"))
					modem.radioChannelMax = s;
				else if (path[2].equals("duration_carrier"))
					modem.durationCarrierValues[1] = s;
				else if (path[2].equals("radio_channel_2"))
					modem.radioChannel2Max = s;
				else MainFrame.writeInLog ("maximum found for '"+path[0]+"/"+
						path[1]+"/"+path[2]+"' not handled");
			}
			else
			if (path[1].equals("operating")) {
				if (path[2].equals("iteration_number"))
					modem.iterationNumberValues[1] = s;
				else if (path[2].equals("repeater_number"))
					modem.repeaterNumberValues[1] = s;
				else MainFrame.writeInLog ("maximum found for '"+path[0]+"/"+
						path[1]+"/"+path[2]+"' not handled");
			}
			else
			if (path[1].equals("network")) {
				if (path[2].equals("network_number"))
					modem.networkNumberValues[1] = s;
				else if (path[2].equals("client_id"))
					modem.clientIdValues[1] = s;
				else if (path[2].equals("client_number"))
					modem.clientNumberValues[1] = s;
				else if (path[2].equals("network_config"))
					modem.networkConfigValues[1] = s;
				else if (path[2].equals("default_client"))
					modem.defaultSecuredClientValues[1] = s;
				else MainFrame.writeInLog ("maximum found for '"+path[0]+"/"+
						path[1]+"/"+path[2]+"' not handled");
			}
			else
			if (path[1].equals("input_output")) {
				if (path[2].equals("logic_port_configuration"))
					modem.logicPortCfgValues[1] = s;
				else if (path[2].equals("telemetry_server_time"))
					modem.telemetrySrvTimeValues[1] = s;
				else if (path[2].equals("telemetry_client_time"))
					modem.telemetryClientTimeValues[1] = s;
				else if (path[2].equals("logic_ports_value"))
					modem.logicPortsValueValues[1] = s;
				else if (path[2].equals("ea1"))
					modem.ea1Values[1] = s;
				else if (path[2].equals("ea2"))
					modem.ea2Values[1] = s;
				else if (path[2].equals("ea3"))
					modem.ea3Values[1] = s;
				else if (path[2].equals("ea4"))
					modem.ea4Values[1] = s;
				else if (path[2].equals("ea5"))
					modem.ea5Values[1] = s;
				else MainFrame.writeInLog ("maximum found for '"+path[0]+"/"+
						path[1]+"/"+path[2]+"' not handled");
			}
			else MainFrame.writeInLog ("maximum not found for '"+path[0]+"/"+
					path[1]+"/"+path[2]+"'");
		}
		else if ((pathLoc == 3) && path[3].equals("minimum") && path[0].equals("modem")) {
			// The minimum goes to index 0 of the same arrays whose index 1 the maximum fills.
			if (path[1].equals("serial_link")) {
				if (path[2].equals("time_out_on_serial"))
					modem.timeOutOnSerialValues[0] = s;
				else if (path[2].equals("filling_rate"))
					modem.fillingRateValues[0] = s;
				else MainFrame.writeInLog ("minimum found in '"+path[0]+"/"+
						path[1]+"/"+path[2]+"' not handled");
			}
			else
			if (path[1].equals("radio_link")) {
				if (path[2].equals("duration_carrier"))
					modem.durationCarrierValues[0] = s;
				else MainFrame.writeInLog ("minimum found in '"+path[0]+"/"+
						path[1]+path[2]+"' not handled");
			}
			else
			if (path[1].equals("operating")) {
				if (path[2].equals("iteration_number"))
					modem.iterationNumberValues[0] = s;
				else if (path[2].equals("repeater_number"))
					modem.repeaterNumberValues[0] = s;
				else MainFrame.writeInLog ("minimum found in '"+path[0]+"/"+
						path[1]+path[2]+"' not handled");
			}
			else
			if (path[1].equals("network")) {
				if (path[2].equals("network_number"))
					modem.networkNumberValues[0] = s;
				else if (path[2].equals("client_id"))
					modem.clientIdValues[0] = s;
				else if (path[2].equals("client_number"))
					modem.clientNumberValues[0] = s;
				else if (path[2].equals("network_config"))
					modem.networkConfigValues[0] = s;
				else if (path[2].equals("default_client"))
					modem.defaultSecuredClientValues[0] = s;
				else MainFrame.writeInLog ("minimum found in '"+path[0]+"/"+
						path[1]+path[2]+"' not handled");
			}
			else
			if (path[1].equals("input_output")) {
				if (path[2].equals("logic_port_configuration"))
					modem.logicPortCfgValues[0] = s;
				else if (path[2].equals("telemetry_server_time"))
					modem.telemetrySrvTimeValues[0] = s;
				else if (path[2].equals("telemetry_client_time"))
					modem.telemetryClientTimeValues[0] = s;
				else if (path[2].equals("logic_ports_value"))
					modem.logicPortsValueValues[0] = s;
				else if (path[2].equals("ea1"))
					modem.ea1Values[0] = s;
				else if (path[2].equals("ea2"))
					modem.ea2Values[0] = s;
				else if (path[2].equals("ea3"))
					modem.ea3Values[0] = s;
				else if (path[2].equals("ea4"))
					modem.ea4Values[0] = s;
				else if (path[2].equals("ea5"))
					modem.ea5Values[0] = s;
				else MainFrame.writeInLog ("minimum found in '"+path[0]+"/"+
						path[1]+path[2]+"' not handled");
			}
			else MainFrame.writeInLog ("minimum not found for '"+path[0]+"/"+
					path[1]+"/"+path[2]+"'");
		}
		else if ((pathLoc == 3) && path[3].equals("address") && path[0].equals("modem")) {
			// Address text is stored as it is, one string per setting.
			if (path[1].equals("serial_link")) {
				if (path[2].equals("bit_rate"))
					modem.bitRateAddress = s;
				else if (path[2].equals("data_bits"))
					modem.dataBitsAddress = s;
				else if (path[2].equals("stop_bits"))
					modem.stopBitsAddress = s;
				else if (path[2].equals("parity"))
					modem.parityAddress = s;
				else if (path[2].equals("flow_control"))
					modem.flowControlAddress = s;
				else if (path[2].equals("time_out_on_serial"))
					modem.timeOutOnSerialAddress = s;
				else if (path[2].equals("serial_link_in_use"))
					modem.serialLinkAddress = s;
				else if (path[2].equals("filling_rate"))
					modem.fillingRateAddress = s;
				else MainFrame.writeInLog ("address found in '"+path[0]+"/"+
						path[1]+"/"+path[2]+"' not handled");
			}
			else
			if (path[1].equals("radio_link")) {
				if (path[2].equals("transmission_rate"))
					modem.transmissionRateAddress = s;
				else if (path[2].equals("RF_output_power"))
					modem.RFOutputPowerAddress = s;
				else if (path[2].equals("radio_channel"))
					modem.radioChannelAddress = s;
				else if (path[2].equals("duration_carrier"))
					modem.durationCarrierAddress = s;
				else if (path[2].equals("radio_channel_2"))
					modem.radioChannel2Address = s;
				else MainFrame.writeInLog ("address found in '"+path[1]+"/"+
						path[2]+"' not handled");
			}
			else
			if (path[1].equals("operating")) {
				if (path[2].equals("operating_mode"))
					modem.operatingModeAddress = s;
				else if (path[2].equals("auto_repeat"))
					modem.autoRepeatAddress = s;
				else if (path[2].equals("compatibility"))
					modem.compatibilityAddress = s;
				else if (path[2].equals("iteration_number"))
					modem.iterationNumberAddress = s;
				else if (path[2].equals("repeater_number"))
					modem.repeaterNumberAddress = s;
				else if (path[2].equals("standby"))
					modem.standbyAddress = s;
				else MainFrame.writeInLog ("address found in '"+path[1]+"/"+
						path[2]+"' not handled");
			}
			else
			if (path[1].equals("network")) {
				if (path[2].equals("network_number"))
					modem.networkNumberAddress = s;
				else if (path[2].equals("client_id"))
					modem.clientIdAddress = s;
				else if (path[2].equals("client_number"))
					modem.clientNumberAddress = s;
				else if (path[2].equals("network_config"))
					modem.networkConfigAddress = s;
				else if (path[2].equals("config_client_id"))
					modem.networkClientIdAddress = s;
				else if (path[2].equals("config_CR"))
					modem.networkCrAddress = s;
				else if (path[2].equals("config_header"))
					modem.networkBssCompatibleAddress = s;
				else if (path[2].equals("config_Ack"))
					modem.networkAckRequiredAddress = s;
				else if (path[2].equals("config_Ret"))
					modem.networkSendOkAddress = s;
				else if (path[2].equals("config_header_2"))
					modem.networkHeader2Address = s;
				else if (path[2].equals("default_client"))
					modem.defaultSecuredClientAddress = s;
				else MainFrame.writeInLog ("address found in '"+path[1]+"/"+
						path[2]+"' not handled");
			}
			else
			if (path[1].equals("input_output")) {
				if (path[2].equals("logic_port_configuration"))
					modem.logicPortCfgAddress = s;
				else if (path[2].equals("configuration"))
					modem.configurationAddress = s;
				else if (path[2].equals("telemetry_server_time"))
					modem.telemetrySrvTimeAddress = s;
				else if (path[2].equals("telemetry_client_time"))
					modem.telemetryClientTimeAddress = s;
				else if (path[2].equals("logic_ports_value"))
					modem.logicPortsValueAddress = s;
				else if (path[2].equals("ea1"))
					modem.ea1Address = s;
				else if (path[2].equals("ea2"))
					modem.ea2Address = s;
				else if (path[2].equals("ea3"))
					modem.ea3Address = s;
				else if (path[2].equals("ea4"))
					modem.ea4Address = s;
				else if (path[2].equals("ea5"))
					modem.ea5Address = s;
				else MainFrame.writeInLog ("address found in '"+path[1]+"/"+
						path[2]+"' not handled");
			}
			else MainFrame.writeInLog ("address not found for "+path[2]);
		}
		else if ((pathLoc == 3) && path[2].equals("register") &&
				path[1].equals("hayes") && path[0].equals("modem")) {
			// Name and description of the current register go to index nbRegister-1 of their
			// arrays.
			if (path[3].equals("name"))
				modem.registersName[nbRegister-1] = s;
			else if (path[3].equals("value"))
				modem.registersValues[nbRegister-1] = s;
			else if (path[3].equals("description"))
				modem.registersDescription[nbRegister-1] = s;
			else MainFrame.writeInLog ("field '"+path[3]+"' not recognize "+
					"in modem/hayes/register");
		}
		else if ((pathLoc == 4) && path[4].equals("data") &&
				path[3].equals("copy_to_client") && path[2].equals("network") &&
				path[1].equals("tools") && path[0].equals("modem")) {
			// Text of a copy_to_client data element. Its position among the data siblings is found
			// from the nearest data slot.
			int j;
			for (j=processingCur; j>=0; j--) {
				if (processingLabel[j].equals("data"))
					break;
			}
			// i is the 1-based position of this data element, so it is written at i-1.
			int i = processingIndic[j];
			// The list is allocated on first use with valuesArraySize slots, so positions must
			// stay within that size. endElement on copy_to_client later cuts it to the filled
			// length.
			if (modem.dataToCopyFromServerForAcquisition == null) {
				modem.dataToCopyFromServerForAcquisition = 
						new String [modem.valuesArraySize];
			}
			modem.dataToCopyFromServerForAcquisition[i-1] = s;
		}
		else if ((pathLoc == 4) && path[0].equals("modem") &&
				path[1].equals("tools") &&
				path[2].equals("basic_peer_config") &&
				path[3].equals("operating_mode")) {
			// key names the keyword table used in endDocument, and default must match one of the
			// values when operating_mode closes. Each value element fills the mode slot given by
			// its sibling position; peerOperatingModes is not allocated here, so the modem must
			// already supply it.
			if (path[4].equals("key"))
				modem.peerOperatingKey = s;
			else if (path[4].equals("default"))
				modem.peerOperatingDefault = s;
			else if (path[4].equals("value"))
				modem.peerOperatingModes[processingIndic[processingCur]-1] = s;
			else MainFrame.writeInLog ("field '"+path[4]+"' not recognize "+
					"in modem/tools/basic_peer_config/operating_mode");
		}
		else if ((pathLoc == 4) && path[0].equals("modem") &&
				path[1].equals("tools") &&
				path[2].equals("basic_network_config") &&
				path[3].equals("operating_mode")) {
			// Same handling for network operating modes, which endDocument checks with
			// networkOperatingKey.
			if (path[4].equals("key"))
				modem.networkOperatingKey = s;
			else if (path[4].equals("default"))
				modem.networkOperatingDefault = s;
			else if (path[4].equals("value"))
				modem.networkOperatingModes[processingIndic[processingCur]-1] = s;
			else MainFrame.writeInLog ("field '"+path[4]+"' not recognize "+
					"in modem/tools/basic_network_config/operating_mode");
		}
		else if ((pathLoc == 5) && path[4].equals("data") &&
				path[2].equals("network") &&
				path[1].equals("tools") && path[0].equals("modem")) {
			// Text of a name or value element inside a reset_server data element. The data
			// position selects the ConfigAcquisition, and both the list and the entry are created
			// on first use.
			if (path[3].equals("reset_server")) {
				int j;
				for (j=processingCur; j>=0; j--) {
					if (processingLabel[j].equals("data"))
						break;
				}
				// Found from the nearest data slot below the current one; 1-based, so the entry is
				// at i-1.
				int i = processingIndic[j];
				if (modem.dataServerToResetForAcquisition == null) {
					modem.dataServerToResetForAcquisition = 
							new ConfigAcquisition [modem.valuesArraySize];
				}
				// The entry may already exist from an earlier name or value of the same data
				// element, and is then reused.
				if (modem.dataServerToResetForAcquisition[i-1] == null) {
					modem.dataServerToResetForAcquisition[i-1] = 
							new ConfigAcquisition();
				}
				ConfigAcquisition obj = modem.dataServerToResetForAcquisition[i-1];
				if (path[5].equals("name"))
					obj.name = s;
				else if (path[5].equals("value")) {
					// For value, the nearest value slot's counter gives the value's position
					// inside this data element. The third value of the second data element goes to
					// entry 1, at values[2].
					for (j=processingCur; j>=0; j--) {
						if (processingLabel[j].equals("value"))
							break;
					}
					int k = processingIndic[j];
					if (obj.values == null) {
						// Each ConfigAcquisition gets room for 100 values; endElement on data cuts
						// it to the filled part.
						obj.values = new String [100];
					}
					// k is 1-based, hence k-1.
					obj.values[k-1] = s;
				} else MainFrame.writeInLog ("field '"+path[5]+"' not known in "+
						"reset_server field");
			}
			else if (path[3].equals("reset_client")) {
				int j;
				for (j=processingCur; j>=0; j--) {
					if (processingLabel[j].equals("data"))
						break;
				}
				int i = processingIndic[j];
				if (modem.dataClientToResetForAcquisition == null) {
					modem.dataClientToResetForAcquisition = 
							new ConfigAcquisition [modem.valuesArraySize];
				}
				if (modem.dataClientToResetForAcquisition[i-1] == null) {
					modem.dataClientToResetForAcquisition[i-1] = 
							new ConfigAcquisition();
				}
				ConfigAcquisition obj = modem.dataClientToResetForAcquisition[i-1];
				if (path[5].equals("name"))
					obj.name = s;
				else if (path[5].equals("value")) {
					for (j=processingCur; j>=0; j--) {
						if (processingLabel[j].equals("value"))
							break;
					}
					int k = processingIndic[j];
					if (obj.values == null) {
						obj.values = new String [100];
					}
					obj.values[k-1] = s;
				} else MainFrame.writeInLog ("field '"+path[5]+"' not known in "+
						"reset_client field");
			}
			else MainFrame.writeInLog ("problem in modem/tools/network/.../data");
		}
		else if ((pathLoc == 5) && path[0].equals("modem") &&
				path[1].equals("tools") &&
				path[2].equals("basic_peer_config") &&
				path[3].equals("default_configuration") &&
				path[4].equals("field")) {
			// The field's position among its field siblings picks the StringWithKey entry, which
			// is created on the first key or value text.
			int j;
			for (j=processingCur; j>=0; j--) {
				if (processingLabel[j].equals("field"))
					break;
			}
			// k is the 1-based field position, so the entry sits at k-1 of peerDefaultConfigData.
			int k = processingIndic[j];
			if (modem.peerDefaultConfigData[k-1] == null) {
				modem.peerDefaultConfigData[k-1] = new StringWithKey();
			}
			// The key and value elements of one field fill the same entry, in either order.
			if (path[5].equals("key"))
				modem.peerDefaultConfigData[k-1].setKey(s);
			else if (path[5].equals("value"))
				modem.peerDefaultConfigData[k-1].setValue(s);
			else MainFrame.writeInLog ("field '"+path[5]+"' not recognize "+
					"in modem/tools/basic_peer_config/default_configuration/field");
		}
		else if ((pathLoc == 5) && path[0].equals("modem") &&
				path[1].equals("tools") &&
				path[2].equals("basic_network_config") &&
				path[3].equals("default_configuration") &&
				path[4].equals("field")) {
			int j;
			for (j=processingCur; j>=0; j--) {
				if (processingLabel[j].equals("field"))
					break;
			}
			// Same position lookup for the network default configuration entries.
			int k = processingIndic[j];
			if (modem.networkDefaultConfigData[k-1] == null) {
				modem.networkDefaultConfigData[k-1] = new StringWithKey();
			}
			if (path[5].equals("key"))
				modem.networkDefaultConfigData[k-1].setKey(s);
			else if (path[5].equals("value"))
				modem.networkDefaultConfigData[k-1].setValue(s);
			else MainFrame.writeInLog ("field '"+path[5]+"' not recognize "+
					"in modem/tools/basic_network_config/default_configuration/field");
		}
		else {
			// Text that matches no handled path is only logged, together with its length.
			MainFrame.writeInLog ("not recognized '"+s+"' with pathLoc = "+pathLoc);
			MainFrame.writeInLog ("string length = "+s.length());
		}
	}
}
