/*
 * Reads a modem configuration XML document through SAX callbacks and copies its keys, defaults,
 * ranges, addresses, value tables, register lists and tool data into the SmartS2 object given to
 * the constructor. startElement tracks the open element path in path and pathLoc, plus a slot
 * table in processingLabel and processingIndic whose counters number repeated same-named siblings,
 * so each repeated value, data or field element fills the next array index. characters stores
 * element text by that path, endElement cuts over-sized arrays to their filled length and unwinds
 * the slot table, and endDocument checks defaults against the modem's keyword tables.
 * startDocument must run first to reset the shared state, and configuration errors show a dialog
 * and end the process.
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
 * The tracking state used below (path, pathLoc, processingLabel, processingIndic, processingCur,
 * processingEnd, isOpen, nbRegister, length, depth) is not declared in this class, so it comes
 * from ParseModemConfig; only the methods here give it meaning.
 */
public class ParseSmartS2Config extends ParseModemConfig
		implements ContentHandler {
/**
 * Supplies every dialog message and title built below; as an instance field initializer it is
 * looked up when the handler is constructed, so a missing bundle fails at construction rather than
 * during parsing.
 */
private ResourceBundle res = ResourceBundle.getBundle("modems."+MainFrame.data.bundleName);

/**
 * Target of every parsed value: handlers write straight into its public fields and arrays, and the
 * value tables, register arrays, mode lists and default configuration arrays are indexed here
 * without being allocated, so the modem must already hold them with room for valuesArraySize
 * entries.
 */
SmartS2 modem;

	/**
	 * Sizes the tracking arrays from the modem's entry in the shared configuration table; the
	 * constructor must run before startDocument, which only clears these arrays and never
	 * allocates them.
	 */
	public ParseSmartS2Config(SmartS2 mdm) {
		modem = mdm;
		
		length = MainFrame.data.modemArray[mdm.getPosInConfig()].length;
		depth = MainFrame.data.modemArray[mdm.getPosInConfig()].depth;

		// path gets one entry per nesting level, and the slot table gets depth + length entries so
		// that it can hold the open branch plus closed siblings kept for counting; for example
		// depth 6 and length 20 give a path of 6 and slot arrays of 26, and exceeding either ends
		// the process with status 1 in startElement.
		processingLabel = new String[depth + length];
		processingIndic = new int[depth + length];
		path = new String[depth];
	}

	/**
	 * Stores a key_word attribute as the key of the matching default object. maxPos is the depth
	 * index of the element carrying the attribute, so 2 means modem/<group>/<field>: for example
	 * key_word on modem/serial_link/parity sets the key of parityDefault. Depth 1, a group
	 * element, is ignored, deeper elements are only logged, and at depth 2 a group other than the
	 * six handled ones is ignored without a log entry.
	 */
	public void updateKeyword(String[] path, int maxPos, String s) {
		switch (maxPos) {
		case 1:
			break;
		case 2:
			// Each group branch requires the root to be modem and then picks the target from the
			// field name in path[2]; a field not listed in its group is written to the log and
			// leaves the modem untouched.
			if (path[0].equals("modem") && path[1].equals("general")) {
				if (path[2].equals("type")) {
					modem.type.setKey(s);
				} else if (path[2].equals("frequency")) {
					modem.frequencyDefault.setKey(s);
				} else {
					MainFrame
							.writeInLog("ParseB433MCSmartConfig - not treated - 1");
				}
			} else if (path[0].equals("modem") && path[1].equals("serial_link")) {
				if (path[2].equals("bit_rate")) {
					modem.bitRateDefault.setKey(s);
				} else if (path[2].equals("data_bits")) {
					modem.dataBitsDefault.setKey(s);
				} else if (path[2].equals("stop_bits")) {
					modem.stopBitsDefault.setKey(s);
				} else if (path[2].equals("parity")) {
					modem.parityDefault.setKey(s);
				} else if (path[2].equals("flow_control")) {
					modem.flowControlDefault.setKey(s);
				} else if (path[2].equals("time_out_on_serial")) {
					modem.timeOutOnSerialDefault.setKey(s);
				} else if (path[2].equals("filling_rate")) {
					modem.fillingRateDefault.setKey(s);
				} else if (path[2].equals("special_serial_speed")) {
					modem.specialSpeedDefault.setKey(s);
				} else {
					MainFrame.writeInLog("ParseSmartS2Config - not treated - 2");
				}
			} else if (path[0].equals("modem") && path[1].equals("radio_link")) {
				if (path[2].equals("radio_channel")) {
					modem.radioChannelDefault.setKey(s);
				} else if (path[2].equals("duration_carrier")) {
					modem.durationCarrierDefault.setKey(s);
				} else if (path[2].equals("radio_channel_2")) {
					modem.radioChannel2Default.setKey(s);
				} else if (path[2].equals("dynamic_channel")) {
					modem.dynamicChannelDefault.setKey(s);
				} else {
					MainFrame.writeInLog("ParseSmartS2Config - not treated - 3");
				}
			}
			else if (path[0].equals("modem") && path[1].equals("operating")) {
				if (path[2].equals("operating_mode")) {
					modem.operatingModeDefault.setKey(s);
				} else if (path[2].equals("auto_repeat")) {
					modem.autoRepeatDefault.setKey(s);
				} else if (path[2].equals("compatibility")) {
					modem.compatibilityDefault.setKey(s);
				} else if (path[2].equals("iteration_number")) {
					modem.iterationNumberDefault.setKey(s);
				} else if (path[2].equals("repeater_number")) {
					modem.repeaterNumberDefault.setKey(s);
				} else {
					MainFrame.writeInLog("ParseSmartS2Config - pb operating");
				}
			} 
			else if (path[0].equals("modem") && path[1].equals("network")) {
				if (path[2].equals("network_number")) {
					modem.networkNumberDefault.setKey(s);
				} else if (path[2].equals("client_id")) {
					modem.clientIdDefault.setKey(s);
				} else if (path[2].equals("client_number")) {
					modem.clientNumberDefault.setKey(s);
				} else if (path[2].equals("frame_format")) {
					modem.frameFormatDefault.setKey(s);
				} else if (path[2].equals("config_client_id")) {
					modem.networkClientIdDefault.setKey(s);
				} else if (path[2].equals("config_CR")) {
					modem.networkCrDefault.setKey(s);
				} else if (path[2].equals("config_BSS")) {
					modem.networkBssCompatibleDefault.setKey(s);
				} else if (path[2].equals("config_Ack")) {
					modem.networkAckRequiredDefault.setKey(s);
				} else if (path[2].equals("config_Ret")) {
					modem.networkSendOkDefault.setKey(s);
				} else if (path[2].equals("default_client")) {
					modem.defaultSecuredClientDefault.setKey(s);
				} else {
					MainFrame.writeInLog("ParseSmartS2Config - pb network");
				}
			} 
			else if (path[0].equals("modem") && path[1].equals("input_output")) {
				if (path[2].equals("digital_port_configuration")) {
					modem.digitalPortCfgDefault.setKey(s);
				} else if (path[2].equals("configuration")) {
					modem.configurationDefault.setKey(s);
				} else if (path[2].equals("telemetry_server_time")) {
					modem.telemetrySrvTimeDefault.setKey(s);
				} else if (path[2].equals("telemetry_client_time")) {
					modem.telemetryClientTimeDefault.setKey(s);
				} else if (path[2].equals("digital_ports_value")) {
					modem.digitalPortsValueDefault.setKey(s);
				} else {
					MainFrame.writeInLog("ParseSmartS2Config - pb input_output");
				}
			} 
			// Without this break control would fall into default and log the key as untreated.
			break;
		default:
			MainFrame.writeInLog("ParseSmartS2Config::updateKeyword not treated now");
			break;
		}
	}
	
	/**
	 * Clears all parse state before the first element: counters go back to slot 0 and every label
	 * and counter is emptied, because findBefore and the sibling counting treat an empty label and
	 * a zero count as an unused slot.
	 */
	public void startDocument() throws SAXException {
		processingCur = 0;
		processingEnd = 0;
		for (int i = 0; i < depth + length; i++) {
			processingLabel[i] = "";
			processingIndic[i] = 0;
		}
		// Blanking path matters because startElement recognises the root only by path[0] being
		// empty at pathLoc 0.
		pathLoc = 0;
		for (int i = 0; i < depth; i++)
			path[i] = "";
		// Starting with isOpen false is harmless, as the root goes through the empty-path branch
		// and never looks at isOpen.
		isOpen = false;
	}

	// Checks that every operating mode and default configuration value
	// is either a known keyword value or within the allowed range
	public void endDocument() throws SAXException {
		// Runs after the whole file has been read, so the keys, modes and default lists have been
		// filled and cut by endElement. A value passes when the key maps it to a coded value, or
		// when it parses as an integer between the key's min and max. Any failure shows an error
		// and exits with status 7.
		String val = null;
		// Every peer operating mode is checked against the single key read from
		// basic_peer_config/operating_mode/key; by now the mode list has been cut to the number of
		// value elements, so no empty trailing slot is checked.
		String key = modem.peerOperatingKey;
		for (int i = 0; i < modem.peerOperatingModes.length; i++) {
			val = modem.peerOperatingModes[i];
			// A non-null coded value means the key's keyword table knows the text as it stands, so
			// no range check is needed.
			String resu = modem.getCodedFromKeyword(key, val);
			if (resu == null) {
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				int intVal;
				try {
					intVal = Integer.parseInt(val);
				} catch (Exception e) {
					// Forcing min above max makes the range test below fail for any text that is
					// not an integer; for example val "abc" becomes intVal 0 with min 1 and max 0,
					// and 0 < 1 rejects it.
					intVal = 0; min = 1; max = 0;
				}
				// A numeric value passes only inside the key's inclusive range: with min 0 and max
				// 15, "15" passes and "16" fails.
				if (intVal < min || intVal > max) {
					String msg = res.getString("default_value_unknown")
						+val+res.getString("_in_field")
						+key+res.getString("_exit1");
					// The dialog offers a single button, the first valid answer text of the shared
					// data, and the process ends as soon as the user closes it, so later values
					// are not checked.
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg,
							res.getString("B433MCSmart_CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					System.exit(7);
				}
			} else {
				// Recognised values are logged for tracing; a numeric value accepted through the
				// range check is not logged.
				MainFrame.writeInLog("Value '"+modem.peerOperatingModes[i]
						+"' recognized in field '"+key+"'");
			}
		}
		val = null;
		// Same check for the network modes against the key read from
		// basic_network_config/operating_mode/key; unlike the peer loop, a recognised value is not
		// logged here.
		key = modem.networkOperatingKey;
		for (int i = 0; i < modem.networkOperatingModes.length; i++) {
			val = modem.networkOperatingModes[i];
			String resu = modem.getCodedFromKeyword(key, val);
			if (resu == null) {
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				int intVal;
				try {
					intVal = Integer.parseInt(val);
				} catch (Exception e) {
					intVal = 0; min = 1; max = 0;
				}
				if (intVal < min || intVal > max) {
					String msg = res.getString("default_value_unknown")
						+val+res.getString("_in_field")
						+key+res.getString("_exit1");
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg,
							res.getString("B433MCSmart_CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					System.exit(7);
				}
			}
		}
		// Each default configuration entry carries its own key, so the key changes per entry here,
		// whereas the two loops above use one key for the whole list.
		for (int i = 0; i < modem.peerDefaultConfigData.length; i++) {
			key = modem.peerDefaultConfigData[i].getKey();
			val = modem.peerDefaultConfigData[i].getValue();
			// key and value come from the key and value children of one field element, paired by
			// that field's occurrence number in characters.
			String resu = modem.getCodedFromKeyword(key, val);
			if (resu == null) {
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				int intVal;
				try {
					intVal = Integer.parseInt(val);
				} catch (Exception e) {
					intVal = 0; min = 1; max = 0;
				}
				if (intVal < min || intVal > max) {
					String msg = res.getString("default_value_unknown")
						+val+res.getString("_in_field")
						+key+res.getString("_exit1");
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg,
							res.getString("B433MCSmart_CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					System.exit(7);
				}
			} else {
				MainFrame.writeInLog("Value '"+val+"' recognized in field '"+key+"'");
			}
		}
		val = null;
		// Same check for the network default configuration entries, also one key per entry.
		for (int i = 0; i < modem.networkDefaultConfigData.length; i++) {
			key = modem.networkDefaultConfigData[i].getKey();
			val = modem.networkDefaultConfigData[i].getValue();
			String resu = modem.getCodedFromKeyword(key, val);
			if (resu == null) {
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				int intVal;
				try {
					intVal = Integer.parseInt(val);
				} catch (Exception e) {
					intVal = 0; min = 1; max = 0;
				}
				if (intVal < min || intVal > max) {
					String msg = res.getString("default_value_unknown")
						+val+res.getString("_in_field")
						+key+res.getString("_exit1");
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(null, msg,
							res.getString("B433MCSmart_CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					System.exit(7);
				}
			} else {
				MainFrame.writeInLog("Value '"+val+"' recognized in field '"+key+"'");
			}
		}
	}

/**
 * Finds the slot of an earlier same-named sibling. It scans the slot table from its last entry
 * down, passing the empty slots above processingEnd, and returns the first index labelled
 * localName; reaching the slot labelled with the parent name, passed as path, stops the scan with
 * -1, so a same-named element under another parent is never reused. For example labels [modem,
 * serial_link, bit_rate, value] with localName value and parent bit_rate return 3.
 */
private int findBefore(String localName, String path) {
int returnVal = -1;
int i = processingLabel.length - 1;
while (i >= 0 ) {
	if (processingLabel[i].equals(localName)) {
		returnVal = i;
		break;
	}
	else if (processingLabel[i].equals(path)) break;
	i--;
}
return returnVal;
}

	/**
	 * Places the new element in the path and slot table, then handles its attributes. isOpen tells
	 * which case applies: true means the previous event was a start, so this element is a first
	 * child and takes a new slot; false means a sibling has just closed, so findBefore may return
	 * that sibling's slot and its counter goes up. processingIndic[processingCur] thus holds the
	 * 1-based occurrence of the element among same-named siblings, which the attribute and text
	 * handlers use as an array index.
	 */
	public void startElement(String namespace, String localName,
			String qualifiedName, Attributes attr) throws SAXException {
		// Only the root finds an empty path entry; at every later start pathLoc points at an open
		// parent whose name is still set.
		if (path[pathLoc].equals("")) {
			path[pathLoc] = localName;
			processingLabel[processingCur] = localName;
			processingIndic[processingCur]++;
		} else {
			if (isOpen) {
				// A first child takes a fresh slot just past processingEnd; slots above
				// processingEnd always have an empty label and a zero count, so the counter
				// becomes 1.
				processingEnd++;
				processingCur = processingEnd;
				// Reaching the array length means more slots are needed than depth + length
				// provide, which ends the process with status 1 before the array is written out of
				// bounds.
				if (processingCur == processingLabel.length) {
					MainFrame.writeInLog("1 - processingCur = "+processingCur
							+" and arraySize = "+processingLabel.length);
		 		 	String msg = res.getString("Configuration_problem")
		 		 		+res.getString("increase_the_maximum")
		 		 		+res.getString("that_can_be_found_in")
		 		 		+res.getString("for_that_type_of");
		 		 	String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
		 		 	JOptionPane.showOptionDialog(null, msg,
		 		 			res.getString("CONFIGURATION"),
		 		 			JOptionPane.DEFAULT_OPTION,
		 		 			JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		 		 	System.exit(1);
				}
				processingLabel[processingCur] = localName;
				processingIndic[processingCur]++;
				pathLoc++;
				// pathLoc equal to path.length means the element sits deeper than depth levels;
				// this also exits with status 1 before path is indexed past its end.
				if (pathLoc == path.length) {
		 		 	String msg = res.getString("Configuration_problem")
			 		 	+res.getString("increase_the_maximum1")
			 		 	+res.getString("that_can_be_found_in")
			 		 	+res.getString("for_that_type_of");
		 		 	String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
		 		 	JOptionPane.showOptionDialog(null, msg,
		 		 			res.getString("CONFIGURATION"),
		 		 			JOptionPane.DEFAULT_OPTION,
		 		 			JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		 		 	System.exit(1);
				}
				path[pathLoc] = localName;
			} else {
				// Here path[pathLoc] is the parent, because endElement has already blanked the
				// closed sibling's entry and stepped pathLoc back to it.
				int retIndic = findBefore(localName, path[pathLoc]);
				if (retIndic != -1) {
					// Reusing the sibling's slot keeps its label and raises its count; for example
					// the second value under bit_rate gets count 2 and later fills index 1 of the
					// value tables.
					processingCur = retIndic;
					processingIndic[processingCur]++;
					// No depth check is needed in this branch, as the sibling already sat at this
					// same depth.
					pathLoc++;
					path[pathLoc] = localName;
				} else {
					// A sibling with a name not yet seen under this parent gets a fresh slot with
					// count 1, exactly as a first child does.
					processingEnd++;
					processingCur = processingEnd;
					if (processingCur == processingLabel.length) {
						MainFrame.writeInLog("2 - processingCur = "+processingCur
								+" and arraySize = "+processingLabel.length);
						String msg = res.getString("Configuration_problem")
							+res.getString("increase_the_maximum")
							+res.getString("that_can_be_found_in")
							+res.getString("for_that_type_of");
		 		 		String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
		 		 		JOptionPane.showOptionDialog(null, msg,
		 		 				res.getString("CONFIGURATION"),
		 		 				JOptionPane.DEFAULT_OPTION,
		 		 				JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		 		 		System.exit(1);
					}
					processingLabel[processingCur] = localName;
					processingIndic[processingCur]++;
					pathLoc++;
					if (pathLoc == path.length) {
		 		 		String msg = res.getString("Configuration_problem")
			 		 		+res.getString("increase_the_maximum1")
			 		 		+res.getString("that_can_be_found_in")
			 		 		+res.getString("for_that_type_of");
		 		 		String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
		 		 		JOptionPane.showOptionDialog(null, msg,
		 		 				res.getString("CONFIGURATION"),
		 		 				JOptionPane.DEFAULT_OPTION,
		 		 				JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		 		 		System.exit(1);
					}
					path[pathLoc] = localName;
				}
			}
		}
		// Counts register elements only at their own start, where pathLoc is 2, and not at the
		// starts of their children, which share path[2]; nbRegister - 1 is then the index that
		// characters uses for the register being read.
		if (path[0].equals("modem") && path[1].equals("hayes") &&
				path[2].equals("register") && pathLoc == 2) nbRegister++;
		// 'key_word' and 'default' attributes are both treated.
		for (int i = 0; i < attr.getLength(); i++) {
			// The current depth index decides in updateKeyword whether the key is stored, so only
			// key_word on depth-2 field elements sets a key.
			if (attr.getLocalName(i).equals("key_word")) {
				updateKeyword(path, pathLoc, attr.getValue(i));
			} else if (attr.getLocalName(i).equals("default")) {
				// Sets the value half of the same default objects whose keys key_word sets; the
				// target is picked from path[1] and path[2] only, and in the general group only
				// frequency takes a default this way.
				if (path[0].equals("modem") && path[1].equals("general")) {
					if (path[2].equals("frequency")) {
						modem.frequencyDefault.setValue(attr.getValue(i));
					} else {
						MainFrame
								.writeInLog("attr not recognized for path '"+path[2]+"'");
					}
				} else if (path[0].equals("modem") && path[1].equals("serial_link")) {
					if (path[2].equals("bit_rate")) {
						modem.bitRateDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("data_bits")) {
						modem.dataBitsDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("stop_bits")) {
						modem.stopBitsDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("parity")) {
						modem.parityDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("flow_control")) {
						modem.flowControlDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("time_out_on_serial")) {
						modem.timeOutOnSerialDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("filling_rate")) {
						modem.fillingRateDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("special_serial_speed")) {
						modem.specialSpeedDefault.setValue(attr.getValue(i));
					} else {
						MainFrame.writeInLog("attr not recognized for path '"+path[2]+"'");
					}
				} else if (path[0].equals("modem") && path[1].equals("radio_link")) {
					if (path[2].equals("radio_channel")) {
						modem.radioChannelDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("duration_carrier")) {
						modem.durationCarrierDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("radio_channel_2")) {
						modem.radioChannel2Default.setValue(attr.getValue(i));
					} else if (path[2].equals("dynamic_channel")) {
						modem.dynamicChannelDefault.setValue(attr.getValue(i));
					} else {
						MainFrame.writeInLog("attr not recognized for path '"+path[2]+"'");
					}
				} else if (path[0].equals("modem") && path[1].equals("operating")) {
					if (path[2].equals("operating_mode")) {
						modem.operatingModeDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("auto_repeat")) {
						modem.autoRepeatDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("compatibility")) {
						modem.compatibilityDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("iteration_number")) {
						modem.iterationNumberDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("repeater_number")) {
						modem.repeaterNumberDefault.setValue(attr.getValue(i));
					} else {
						MainFrame.writeInLog("attr not recognized for path '"+
								path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
				} else if (path[0].equals("modem") && path[1].equals("network")) {
					if (path[2].equals("network_number")) {
						modem.networkNumberDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("client_id")) {
						modem.clientIdDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("client_number")) {
						modem.clientNumberDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("frame_format")) {
						modem.frameFormatDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("config_client_id")) {
						modem.networkClientIdDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("config_CR")) {
						modem.networkCrDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("config_BSS")) {
						modem.networkBssCompatibleDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("config_Ack")) {
						modem.networkAckRequiredDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("config_Ret")) {
						modem.networkSendOkDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("default_client")) {
						modem.defaultSecuredClientDefault.setValue(attr.getValue(i));
					} else {
						MainFrame.writeInLog("attr not recognized for path '"+
								path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
				} else if (path[0].equals("modem") && path[1].equals("input_output")) {
					if (path[2].equals("digital_port_configuration")) {
						modem.digitalPortCfgDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("configuration")) {
						modem.configurationDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("telemetry_server_time")) {
						modem.telemetrySrvTimeDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("telemetry_client_time")) {
						modem.telemetryClientTimeDefault.setValue(attr.getValue(i));
					} else if (path[2].equals("digital_ports_value")) {
						modem.digitalPortsValueDefault.setValue(attr.getValue(i));
					} else {
						MainFrame.writeInLog("attr not recognized for path '"+
								path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
				} else {
					MainFrame.writeInLog("path not recognized for 'default' attribute");
				}
			} else if (attr.getLocalName(i).equals("real")) {
				// real attributes belong to value elements at depth index 3 under a field, and
				// path[3] is read at any depth, so path needs at least four entries. The table
				// index is the value element's occurrence count minus one, so the nth value fills
				// index n-1.
				if (path[0].equals("modem") && path[3].equals("value")) {
					if (path[1].equals("serial_link")) {
						if (path[2].equals("bit_rate")) {
							// Only fields that have a table of allowed values appear here; range
							// fields such as time_out_on_serial take minimum and maximum text in
							// characters instead.
							modem.bitRateRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("data_bits")) {
							modem.dataBitsRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("stop_bits")) {
							modem.stopBitsRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("parity")) {
							modem.parityRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("flow_control")) {
							modem.flowControlRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("special_serial_speed")) {
							modem.specialSpeedRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else MainFrame.writeInLog("Real path[2] not found '"+
								path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else if (path[1].equals("operating")) {
						if (path[2].equals("operating_mode")) {
							modem.operatingModeRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("auto_repeat")) {
							modem.autoRepeatRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("compatibility")) {
							modem.compatibilityRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else MainFrame.writeInLog("Real path[2] not found '"+
								path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else if (path[1].equals("network")) {
						if (path[2].equals("frame_format")) {
							modem.frameFormatRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("config_client_id")) {
							modem.networkClientIdRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("config_CR")) {
							modem.networkCrRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("config_BSS")) {
							modem.networkBssCompatibleRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("config_Ack")) {
							modem.networkAckRequiredRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("config_Ret")) {
							modem.networkSendOkRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else MainFrame.writeInLog("Real path[2] not found '"+
								path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else if (path[1].equals("input_output")) {
						if (path[2].equals("configuration")) {
							modem.configurationRealValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else MainFrame.writeInLog("Real path[2] not found '"+
								path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else {
						MainFrame.writeInLog("modem/"+path[1]+"/.../value/Coded : '"+"' not found");
					}
				} else {
					MainFrame.writeInLog("path not recognized for 'real' attribute");
				}
			} else if (attr.getLocalName(i).equals("coded")) {
				// Mirrors the real branch with the same index, so a real value and its coded value
				// from one value element stay paired; for example <value real="2400" coded="1"/>
				// as the second value stores both at index 1.
				if (path[0].equals("modem") && path[3].equals("value")) {
					if (path[1].equals("serial_link")) {
						if (path[2].equals("bit_rate")) {
							modem.bitRateCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("data_bits")) {
							modem.dataBitsCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("stop_bits")) {
							modem.stopBitsCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("parity")) {
							modem.parityCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("flow_control")) {
							modem.flowControlCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("special_serial_speed")) {
							modem.specialSpeedCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else MainFrame.writeInLog("Coded path[2] not found '"+
								path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else if (path[1].equals("operating")) {
						if (path[2].equals("operating_mode")) {
							modem.operatingModeCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("auto_repeat")) {
							modem.autoRepeatCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("compatibility")) {
							modem.compatibilityCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else MainFrame.writeInLog("Coded path[2] not found '"+
								path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else if (path[1].equals("network")) {
						if (path[2].equals("frame_format")) {
							modem.frameFormatCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("config_client_id")) {
							modem.networkClientIdCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("config_CR")) {
							modem.networkCrCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("config_BSS")) {
							modem.networkBssCompatibleCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("config_Ack")) {
							modem.networkAckRequiredCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else if (path[2].equals("config_Ret")) {
							modem.networkSendOkCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else MainFrame.writeInLog("Coded path[2] not found '"+
								path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else if (path[1].equals("input_output")) {
						if (path[2].equals("configuration")) {
							modem.configurationCodedValues[processingIndic[processingCur]-1] =
								attr.getValue(i);
						} else MainFrame.writeInLog("Coded path[2] not found '"+
								path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else {
						MainFrame.writeInLog("modem/"+path[1]+"/.../value/Coded : '"+"' not found");
					}
				} else {
					MainFrame.writeInLog("path not recognized for 'coded' attribute");
				}
			} else {
				// The attribute's position is logged with its name so that an unexpected attribute
				// can be located within the element.
				MainFrame.writeInLog(i
						+ " attributes cases : unknown attribute '"
						+ attr.getLocalName(i) + "'");
			}
		}
		// Records that the last event was a start: the next startElement then treats its element
		// as a child, and the next endElement knows the closing element had no child elements.
		if (!isOpen)
			isOpen = true;
	}

	// ########################################################################################
	public void endElement(String namespace, String simpleName,
			String qualifiedName) throws SAXException {

		// pathLoc still holds the depth index of the element being closed, as it is only
		// decremented at the end of this method; depth 2 here means a field element such as
		// modem/serial_link/bit_rate has closed after all of its value children.
		if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("serial_link")) {
			if (path[2].equals("bit_rate")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				// The real table is expected to hold valuesArraySize non-null entries, with empty
				// strings where no value was read; counting back over trailing empty entries gives
				// the number of value elements, so a size of 16 with three values cuts both tables
				// to 3.
				while (i > 0 && modem.bitRateRealValues[i - 1].equals("")) {
					i--;
				}
				// The coded table is cut to the length found from the real table, so each kept
				// coded entry stays at the same index as its real partner.
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.bitRateRealValues[j];
					arrayCoded[j] = modem.bitRateCodedValues[j];
				}
				modem.bitRateRealValues = arrayReal;
				modem.bitRateCodedValues = arrayCoded;
			}
			else if (path[2].equals("data_bits")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.dataBitsRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.dataBitsRealValues[j];
					arrayCoded[j] = modem.dataBitsCodedValues[j];
				}
				modem.dataBitsRealValues = arrayReal;
				modem.dataBitsCodedValues = arrayCoded;
			}
			else if (path[2].equals("stop_bits")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.stopBitsRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.stopBitsRealValues[j];
					arrayCoded[j] = modem.stopBitsCodedValues[j];
				}
				modem.stopBitsRealValues = arrayReal;
				modem.stopBitsCodedValues = arrayCoded;
			}
			else if (path[2].equals("parity")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.parityRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.parityRealValues[j];
					arrayCoded[j] = modem.parityCodedValues[j];
				}
				modem.parityRealValues = arrayReal;
				modem.parityCodedValues = arrayCoded;
			}
			else if (path[2].equals("flow_control")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.flowControlRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.flowControlRealValues[j];
					arrayCoded[j] = modem.flowControlCodedValues[j];
				}
				modem.flowControlRealValues = arrayReal;
				modem.flowControlCodedValues = arrayCoded;
			}
			else if (path[2].equals("special_serial_speed")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.specialSpeedRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.specialSpeedRealValues[j];
					arrayCoded[j] = modem.specialSpeedCodedValues[j];
				}
				modem.specialSpeedRealValues = arrayReal;
				modem.specialSpeedCodedValues = arrayCoded;
			} 
		}
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("operating")) {
			// In the operating group only operating_mode, auto_repeat and compatibility have value
			// tables; iteration_number and repeater_number use a minimum and maximum and are left
			// as they are.
			if (path[2].equals("operating_mode")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.operatingModeRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.operatingModeRealValues[j];
					arrayCoded[j] = modem.operatingModeCodedValues[j];
				}
				modem.operatingModeRealValues = arrayReal;
				modem.operatingModeCodedValues = arrayCoded;
			}
			else if (path[2].equals("auto_repeat")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.autoRepeatRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.autoRepeatRealValues[j];
					arrayCoded[j] = modem.autoRepeatCodedValues[j];
				}
				modem.autoRepeatRealValues = arrayReal;
				modem.autoRepeatCodedValues = arrayCoded;
			}
			else if (path[2].equals("auto_repeat")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.autoRepeatRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.autoRepeatRealValues[j];
					arrayCoded[j] = modem.autoRepeatCodedValues[j];
				}
				modem.autoRepeatRealValues = arrayReal;
				modem.autoRepeatCodedValues = arrayCoded;
			}
			else if (path[2].equals("compatibility")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.compatibilityRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.compatibilityRealValues[j];
					arrayCoded[j] = modem.compatibilityCodedValues[j];
				}
				modem.compatibilityRealValues = arrayReal;
				modem.compatibilityCodedValues = arrayCoded;
			}
		}
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("network")) {
			// In the network group only frame_format and the config_ fields have value tables;
			// network_number, client_id, client_number and default_client use ranges and are not
			// cut.
			if (path[2].equals("frame_format")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.frameFormatRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.frameFormatRealValues[j];
					arrayCoded[j] = modem.frameFormatCodedValues[j];
				}
				modem.frameFormatRealValues = arrayReal;
				modem.frameFormatCodedValues = arrayCoded;
			}
			else if (path[2].equals("config_client_id")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.networkClientIdRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.networkClientIdRealValues[j];
					arrayCoded[j] = modem.networkClientIdCodedValues[j];
				}
				modem.networkClientIdRealValues = arrayReal;
				modem.networkClientIdCodedValues = arrayCoded;
			}
			else if (path[2].equals("config_CR")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.networkCrRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.networkCrRealValues[j];
					arrayCoded[j] = modem.networkCrCodedValues[j];
				}
				modem.networkCrRealValues = arrayReal;
				modem.networkCrCodedValues = arrayCoded;
			}
			else if (path[2].equals("config_BSS")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.networkBssCompatibleRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.networkBssCompatibleRealValues[j];
					arrayCoded[j] = modem.networkBssCompatibleCodedValues[j];
				}
				modem.networkBssCompatibleRealValues = arrayReal;
				modem.networkBssCompatibleCodedValues = arrayCoded;
			}
			else if (path[2].equals("config_Ack")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.networkAckRequiredRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.networkAckRequiredRealValues[j];
					arrayCoded[j] = modem.networkAckRequiredCodedValues[j];
				}
				modem.networkAckRequiredRealValues = arrayReal;
				modem.networkAckRequiredCodedValues = arrayCoded;
			}
			else if (path[2].equals("config_Ret")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.networkSendOkRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.networkSendOkRealValues[j];
					arrayCoded[j] = modem.networkSendOkCodedValues[j];
				}
				modem.networkSendOkRealValues = arrayReal;
				modem.networkSendOkCodedValues = arrayCoded;
			}
		}
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("input_output")) {
			// In input_output only configuration has a value table; the other fields take a range
			// and an address from characters.
			if (path[2].equals("configuration")) {
				// This function is used to resize the tables that have
				// been overdimensioned for similar fields processing
				int i = modem.valuesArraySize;
				while (i > 0 && modem.configurationRealValues[i - 1].equals("")) {
					i--;
				}
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.configurationRealValues[j];
					arrayCoded[j] = modem.configurationCodedValues[j];
				}
				modem.configurationRealValues = arrayReal;
				modem.configurationCodedValues = arrayCoded;
			}
		} else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("hayes")
				&& path[2].equals("register")) {

		} else if (pathLoc == 1 && path[0].equals("modem") && path[1].equals("hayes")) {
			// Closing hayes itself, at depth 1, cuts the three register arrays to nbRegister, the
			// number of register starts counted; closing a single register does nothing, since
			// characters has already filled its entries.
			String[] arrayName = new String[nbRegister];
			String[] arrayValue = new String[nbRegister];
			String[] arrayDesc = new String[nbRegister];
			for (int i = 0; i < nbRegister; i++) {
				arrayName[i] = modem.registersName[i];
				arrayValue[i] = modem.registersValues[i];
				arrayDesc[i] = modem.registersDescription[i];
			}
			modem.registersName = arrayName;
			modem.registersValues = arrayValue;
			modem.registersDescription = arrayDesc;
		} else if (pathLoc == 3 && path[0].equals("modem") && 
				path[1].equals("tools") && path[2].equals("peer_to_peer")) {
			// Closing copy_to_slave cuts the data array that characters creates on the first data
			// text; if no data text was seen the array is still null and stays so.
			if (path[3].equals("copy_to_slave")) {
				if (modem.dataToCopyFromMasterForAcquisition != null) {
					int i = modem.valuesArraySize;
					// Trailing entries that are null or empty are dropped, so three data elements
					// in an array of valuesArraySize entries leave an array of three.
					while (i > 0 && (modem.dataToCopyFromMasterForAcquisition[i-1] == null ||
						modem.dataToCopyFromMasterForAcquisition[i-1].equals(""))) {
						i--;
					}
					String[] array = new String[i];
					for (int j = 0; j < i; j++) {
						array[j] = modem.dataToCopyFromMasterForAcquisition[j];
					}
					modem.dataToCopyFromMasterForAcquisition = array;
				}	
			} 
			else if (path[3].equals("reset_master")) {
				// The reset tables are cut the same way; their entries stay null until characters
				// receives text under the matching data element.
				if (modem.dataMasterToResetForAcquisition != null) {
					int i = modem.valuesArraySize;
					while (i > 0 && (modem.dataMasterToResetForAcquisition[i-1] == null ||
						modem.dataMasterToResetForAcquisition[i-1].equals(""))) {
						i--;
					}
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for (int j = 0; j < i; j++) {
						array[j] = modem.dataMasterToResetForAcquisition[j];
					}
					modem.dataMasterToResetForAcquisition = array;
				}	
			} 
			else if (path[3].equals("reset_slave")) {
				if (modem.dataSlaveToResetForAcquisition != null) {
					int i = modem.valuesArraySize;
					while (i > 0 && (modem.dataSlaveToResetForAcquisition[i-1] == null ||
						modem.dataSlaveToResetForAcquisition[i-1].equals(""))) {
						i--;
					}
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for (int j = 0; j < i; j++) {
						array[j] = modem.dataSlaveToResetForAcquisition[j];
					}
					modem.dataSlaveToResetForAcquisition = array;
				}	
			} 
			else MainFrame.writeInLog("field not found '"+path[3]+"'");
		} else if (pathLoc == 3 && path[0].equals("modem") && 
				path[1].equals("tools") && path[2].equals("network")) {
			// Same cutting for the network tools, with copy_to_client and the server and client
			// reset tables.
			if (path[3].equals("copy_to_client")) {
				if (modem.dataToCopyFromServerForAcquisition != null) {
					int i = modem.valuesArraySize;
					while (i > 0 && (modem.dataToCopyFromServerForAcquisition[i-1] == null ||
						modem.dataToCopyFromServerForAcquisition[i-1].equals(""))) {
						i--;
					}
					String[] array = new String[i];
					for (int j = 0; j < i; j++) {
						array[j] = modem.dataToCopyFromServerForAcquisition[j];
					}
					modem.dataToCopyFromServerForAcquisition = array;
				}	
			} 
			else if (path[3].equals("reset_server")) {
				// As for the peer tables, a reset table that received no data text stays null.
				if (modem.dataServerToResetForAcquisition != null) {
					int i = modem.valuesArraySize;
					while (i > 0 && (modem.dataServerToResetForAcquisition[i-1] == null ||
						modem.dataServerToResetForAcquisition[i-1].equals(""))) {
						i--;
					}
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for (int j = 0; j < i; j++) {
						array[j] = modem.dataServerToResetForAcquisition[j];
					}
					modem.dataServerToResetForAcquisition = array;
				}	
			} 
			else if (path[3].equals("reset_client")) {
				if (modem.dataClientToResetForAcquisition != null) {
					int i = modem.valuesArraySize;
					while (i > 0 && (modem.dataClientToResetForAcquisition[i-1] == null ||
						modem.dataClientToResetForAcquisition[i-1].equals(""))) {
						i--;
					}
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for (int j = 0; j < i; j++) {
						array[j] = modem.dataClientToResetForAcquisition[j];
					}
					modem.dataClientToResetForAcquisition = array;
				}	
			} 
			else MainFrame.writeInLog("field not found '"+path[3]+"'");
		}
		else if (pathLoc == 3 && path[0].equals("modem") && 
			path[1].equals("tools") && path[2].equals("basic_peer_config") && 
			path[3].equals("operating_mode")) {
			// Closing basic_peer_config/operating_mode cuts the mode list to the number of value
			// children read; because this runs at the close, the key, default and value texts have
			// all been stored.
			int i = modem.valuesArraySize;
			while (i > 0 && modem.peerOperatingModes[i - 1].equals("")) i--;
			String[] array = new String[i];
			for (int j = 0; j < i; j++) {
				array[j] = modem.peerOperatingModes[j];
			}
			modem.peerOperatingModes = array;
			// A result of -1 from MainFrame.FindValue means the default text is not among the
			// listed modes, which ends the process with status 6 before endDocument is reached.
			int pos = MainFrame.FindValue(modem.peerOperatingDefault, modem.peerOperatingModes);
			if (pos == -1) {
				String msgE = res.getString("default_value")
					+modem.peerOperatingDefault+res.getString("_unknown_among")
					+res.getString("check_the_cfg_file");
 				String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
 				JOptionPane.showOptionDialog(null, msgE,
 		 				res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
 		 				JOptionPane.ERROR_MESSAGE, null, options, options[0]);
 		 		System.exit(6);
			}
		} 
		else if (pathLoc == 3 && path[0].equals("modem") && 
			path[1].equals("tools") && path[2].equals("basic_network_config") && 
			path[3].equals("operating_mode")) {
			// Same cut and default check for the network operating modes, also ending with status
			// 6 when the default is not listed.
			int i = modem.valuesArraySize;
			while (i > 0 && modem.networkOperatingModes[i - 1].equals("")) i--;
			String[] array = new String[i];
			for (int j = 0; j < i; j++) {
				array[j] = modem.networkOperatingModes[j];
			}
			modem.networkOperatingModes = array;
			// The network default is checked only against the network mode list, never against the
			// peer list.
			int pos = MainFrame.FindValue(modem.networkOperatingDefault, modem.networkOperatingModes);
			if (pos == -1) {
				String msgE = res.getString("default_value")
					+modem.networkOperatingDefault+res.getString("_unknown_among")
					+res.getString("check_the_cfg_file");
 				String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
 				JOptionPane.showOptionDialog(null, msgE,
 		 				res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
 		 				JOptionPane.ERROR_MESSAGE, null, options, options[0]);
 		 		System.exit(6);
			}
		}
		else if (pathLoc == 3 && path[0].equals("modem") && 
			path[1].equals("tools") && path[2].equals("basic_peer_config") && 
			path[3].equals("default_configuration")) {
			// Entries are created only when text arrives under a field element, so trailing null
			// slots mark unused room; for example 3 fields with valuesArraySize 16 leave an array
			// of 3.
			int j = modem.valuesArraySize;
			while (j > 0 && modem.peerDefaultConfigData[j - 1] == null) j--;
			StringWithKey[] array = new StringWithKey[j];
			for (int k = 0; k < j; k++) {
				array[k] = modem.peerDefaultConfigData[k];
			}
			modem.peerDefaultConfigData = array;
		}
		else if (pathLoc == 3 && path[0].equals("modem") && 
			path[1].equals("tools") && path[2].equals("basic_network_config") && 
			path[3].equals("default_configuration")) {
			// Same cut for the network default configuration, done when its default_configuration
			// element closes.
			int j = modem.valuesArraySize;
			while (j > 0 && modem.networkDefaultConfigData[j - 1] == null) j--;
			StringWithKey[] array = new StringWithKey[j];
			for (int k = 0; k < j; k++) {
				array[k] = modem.networkDefaultConfigData[k];
			}
			modem.networkDefaultConfigData = array;
		}
		else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") &&
				path[2].equals("peer_to_peer") && path[4].equals("data")) {
			if (path[3].equals("reset_master")) {
				// The data element's occurrence number is found by walking down from the current
				// slot to the nearest slot labelled data; when data closes, processingCur still
				// points at the slot of its last child, such as a value.
				int pos = processingCur;
				while (pos >= 0 && !processingLabel[pos].equals("data")) pos--;
				int i = processingIndic[pos];
				// Nothing is cut when no text created the table yet.
				ConfigAcquisition cfg = modem.dataMasterToResetForAcquisition == null ? null : modem.dataMasterToResetForAcquisition[i-1];
				if (cfg != null) {
				// 100 is the fixed size characters gives each values array; walking back over
				// trailing entries equal to the empty string leaves one entry per value child.
				int j = 100;
				while (j > 0 && cfg.values[j-1].equals("")) {
					j--;
				}
				String[] array = new String[j];
				for (int k = 0; k < j; k++) {
					array[k] = cfg.values[k];
				}
				// The shortened copy replaces the entry's values array in place, so the
				// ConfigAcquisition object itself is kept.
				modem.dataMasterToResetForAcquisition[i-1].values = array;
				}
			}
			else if (path[3].equals("reset_slave")) {
				// Same lookup and cut for the slave reset entries.
				int pos = processingCur;
				while (pos >= 0 && !processingLabel[pos].equals("data")) pos--;
				int i = processingIndic[pos];
				ConfigAcquisition cfg = modem.dataSlaveToResetForAcquisition == null ? null : modem.dataSlaveToResetForAcquisition[i-1];
				if (cfg != null) {
				int j = 100;
				while (j > 0 && cfg.values[j-1].equals("")) {
					j--;
				}
				String[] array = new String[j];
				for (int k = 0; k < j; k++) {
					array[k] = cfg.values[k];
				}
				modem.dataSlaveToResetForAcquisition[i-1].values = array;
				}
			}
		}
		else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && 
				path[2].equals("network") && path[4].equals("data")) {
			// The network reset tables are handled exactly as the peer ones, locating the data
			// occurrence through the nearest data slot.
			if (path[3].equals("reset_server")) {
				int pos = processingCur;
				while (pos >= 0 && !processingLabel[pos].equals("data")) pos--;
				int i = processingIndic[pos];
				ConfigAcquisition cfg = modem.dataServerToResetForAcquisition == null ? null : modem.dataServerToResetForAcquisition[i-1];
				if (cfg != null) {
				int j = 100;
				while (j > 0 && cfg.values[j-1].equals("")) {
					j--;
				}
				String[] array = new String[j];
				for (int k = 0; k < j; k++) {
					array[k] = cfg.values[k];
				}
				modem.dataServerToResetForAcquisition[i-1].values = array;
				}
			}
			else if (path[3].equals("reset_client")) {
				int pos = processingCur;
				while (pos >= 0 && !processingLabel[pos].equals("data")) pos--;
				int i = processingIndic[pos];
				ConfigAcquisition cfg = modem.dataClientToResetForAcquisition == null ? null : modem.dataClientToResetForAcquisition[i-1];
				if (cfg != null) {
				int j = 100;
				while (j > 0 && cfg.values[j-1].equals("")) {
					j--;
				}
				String[] array = new String[j];
				for (int k = 0; k < j; k++) {
					array[k] = cfg.values[k];
				}
				modem.dataClientToResetForAcquisition[i-1].values = array;
				}
			}
		}
		// The closed element's path entry is blanked and pathLoc steps back to its parent, which
		// is what the sibling branch of startElement and findBefore rely on.
		path[pathLoc] = "";
		pathLoc--;
		// When the previous event was also an end, the closing element had children: every slot
		// above it, down to the slot labelled with its own name, is cleared, so the counters of
		// its children restart at 1 under the next element of this name. A leaf close only resets
		// isOpen and keeps its slot, so a same-named sibling can find it and count on.
		if (!isOpen) {
			for (int i = processingEnd; i >= 0; i--) {
				if (processingLabel[i].equals(simpleName)) {
					processingEnd = i;
					processingCur = processingEnd;
					break;
				}
				processingLabel[i] = "";
				processingIndic[i] = 0;
			}
		} else {
			// Leaving processingCur on the leaf's slot is what lets a following same-named
			// sibling, or the data and value lookups in characters and endElement, still find that
			// slot and its count.
			isOpen = false;
		}
	}

	// ########################################################################################
	public void characters(char[] buf, int offset, int len)
			throws SAXException {
		// Stores element text into the modem according to the current path and depth; text that
		// matches no case is logged with its length.
		String s = new String(buf, offset, len);
		// Chunks that start with a newline, such as the indentation between elements in a
		// multi-line layout, are skipped without a log entry.
		if (buf[offset] != '\n') {
			// currentRead is the label of the current slot; it is used only for the general/type
			// check below.
			String currentRead = processingLabel[processingCur];
			// At depth 2 only the text of modem/general/type is kept, as the type value of the
			// modem.
			if (pathLoc == 2 && path[1].equals("general") && path[0].equals("modem")) {
				if (currentRead.equals("type")) {
					modem.type.setValue(s);
				} else {
					MainFrame.writeInLog("not recognized : '" + s + "'");
				}
			} else if (pathLoc == 3 && path[3].equals("value")
					&& path[0].equals("modem")) {
				// At depth 3 a value element's text is used only under hayes/register; value
				// tables elsewhere come from the real and coded attributes instead.
				if (path[1].equals("hayes")) {
					if (path[2].equals("register")) {
						// nbRegister was raised at the register's start, so nbRegister - 1 indexes
						// the register being read; the third register writes index 2.
						modem.registersValues[nbRegister-1] = s;
					} else {
						MainFrame.writeInLog("not recognized in hayes : '"+s+"'");
					}
				} else {
					MainFrame.writeInLog("values not processed in "+ path[1]+"/"+path[2]);
				}
			} else if (pathLoc == 3 && path[3].equals("unit") && path[0].equals("modem")) {
				// A unit is kept for only three fields, frequency, time_out_on_serial and
				// duration_carrier, each in its own string.
				if (path[1].equals("general")) {
					if (path[2].equals("frequency")) {
						modem.frequencyUnit = s;
					}
					else {
						MainFrame.writeInLog("unit found in '"+path[1]+"/"+path[2]+"' not handled");
					}
				} else if (path[1].equals("serial_link")) {
					if (path[2].equals("time_out_on_serial")) {
						modem.timeOutOnSerialUnit = s;
					}
					else {
						MainFrame.writeInLog("unit found in '"+path[1]+"/"+path[2]+"' not handled -1-");
					}

				} else if (path[1].equals("radio_link")) {
					if (path[2].equals("duration_carrier")) {
						modem.durationCarrierUnit = s;
					}
					else {
						MainFrame.writeInLog("unit found in '"+path[1]+"/"+path[2]+"' not handled -2-");
					}

				} else {		
					MainFrame.writeInLog("unit not found for '"+path[0]+"/"+path[1]+"/"+path[2]+"'");
				}
			} else if (pathLoc == 3 && path[3].equals("maximum")
					&& path[0].equals("modem")) {
				// A maximum goes to index 1 of the field's two-entry range array, or to a separate
				// Max string for the radio channel fields; minimum below uses index 0.
				if (path[1].equals("serial_link")) {
					if (path[2].equals("time_out_on_serial")) {
						modem.timeOutOnSerialValues[1] = s;
					} else if (path[2].equals("filling_rate")) {
						modem.fillingRateValues[1] = s;
					}
					else {
						MainFrame.writeInLog("maximum found in '"+path[2]+"' not handled");
					}
				} else if (path[1].equals("radio_link")) {
					if (path[2].equals("radio_channel")) {
						modem.radioChannelMax = s;
					} else if (path[2].equals("duration_carrier")) {
						modem.durationCarrierValues[1] = s;
					} else if (path[2].equals("radio_channel_2")) {
						modem.radioChannel2Max = s;
					} else if (path[2].equals("dynamic_channel")) {
						modem.dynamicChannelMax = s;
					}
					else {
						MainFrame.writeInLog("maximum found for '"+
								path[0]+"/"+path[1]+"/"+path[2]+"' not handled");
					}
				} 
				else if (path[1].equals("operating")) {
					if (path[2].equals("iteration_number")) {
						modem.iterationNumberValues[1] = s;
					} else if (path[2].equals("repeater_number")) {
						modem.repeaterNumberValues[1] = s;
					}
					else {
						MainFrame.writeInLog("maximum found for '"+
								path[0]+"/"+path[1]+"/"+path[2]+"' not handled");
					}
				} 
				else if (path[1].equals("network")) {
					if (path[2].equals("network_number")) {
						modem.networkNumberValues[1] = s;
					} else if (path[2].equals("client_id")) {
						modem.clientIdValues[1] = s;
					} else if (path[2].equals("client_number")) {
						modem.clientNumberValues[1] = s;
					} else if (path[2].equals("default_client")) {
						modem.defaultSecuredClientValues[1] = s;
					}
					else {
						MainFrame.writeInLog("maximum found for '"+
								path[0]+"/"+path[1]+"/"+path[2]+"' not handled");
					}
				} 
				else if (path[1].equals("input_output")) {
					if (path[2].equals("digital_port_configuration")) {
						modem.digitalPortCfgValues[1] = s;
					} else if (path[2].equals("telemetry_server_time")) {
						modem.telemetrySrvTimeValues[1] = s;
					} else if (path[2].equals("telemetry_client_time")) {
						modem.telemetryClientTimeValues[1] = s;
					} else if (path[2].equals("digital_ports_value")) {
						modem.digitalPortsValueValues[1] = s;
					}
					else {
						MainFrame.writeInLog("maximum found for '"+
								path[0]+"/"+path[1]+"/"+path[2]+"' not handled");
					}
				} 
				else {
					MainFrame.writeInLog("maximum not found for '"+
							path[0]+"/"+path[1]+"/"+path[2]+"'");
				}
			} else if (pathLoc == 3 && path[3].equals("minimum")
					&& path[0].equals("modem")) {
				// A minimum fills index 0 of the same range arrays; the radio channel fields have
				// no minimum handled here.
				if (path[1].equals("serial_link")) {
					if (path[2].equals("time_out_on_serial")) {
						modem.timeOutOnSerialValues[0] = s;
					} else if (path[2].equals("filling_rate")) {
						modem.fillingRateValues[0] = s;
					}
					else {
						MainFrame.writeInLog("minimum found in '"+path[0]+"/"+
								path[1]+"/"+path[2]+"' not handled");
					}
				} else if (path[1].equals("radio_link")) {
					if (path[2].equals("duration_carrier")) {
						modem.durationCarrierValues[0] = s;
					}
					else {
						MainFrame.writeInLog("minimum found in '"+path[0]+"/"+
								path[1]+path[2]+"' not handled");
					}
				} 
				else if (path[1].equals("operating")) {
					if (path[2].equals("iteration_number")) {
						modem.iterationNumberValues[0] = s;
					} else if (path[2].equals("repeater_number")) {
						modem.repeaterNumberValues[0] = s;
					}
					else {
						MainFrame.writeInLog("minimum found in '"+path[0]+"/"+
								path[1]+path[2]+"' not handled");
					}
				} 
				else if (path[1].equals("network")) {
					if (path[2].equals("network_number")) {
						modem.networkNumberValues[0] = s;
					} else if (path[2].equals("client_id")) {
						modem.clientIdValues[0] = s;
					} else if (path[2].equals("client_number")) {
						modem.clientNumberValues[0] = s;
					} else if (path[2].equals("default_client")) {
						modem.defaultSecuredClientValues[0] = s;
					}
					else {
						MainFrame.writeInLog("minimum found in '"+path[0]+"/"+
								path[1]+path[2]+"' not handled");
					}
				} 
				else if (path[1].equals("input_output")) {
					if (path[2].equals("digital_port_configuration")) {
						modem.digitalPortCfgValues[0] = s;
					} else if (path[2].equals("telemetry_server_time")) {
						modem.telemetrySrvTimeValues[0] = s;
					} else if (path[2].equals("telemetry_client_time")) {
						modem.telemetryClientTimeValues[0] = s;
					} else if (path[2].equals("digital_ports_value")) {
						modem.digitalPortsValueValues[0] = s;
					}
					else {
						MainFrame.writeInLog("minimum found in '"+path[0]+"/"+
								path[1]+path[2]+"' not handled");
					}
				} 
				else {
					MainFrame.writeInLog("minimum not found for '"+
							path[0]+"/"+path[1]+"/"+path[2]+"'");
				}
			} else if (pathLoc == 3 && path[3].equals("address")
					&& path[0].equals("modem")) {
				// Each field's address text is stored as is in its own string, one per field of
				// every group.
				if (path[1].equals("serial_link")) {
					if (path[2].equals("bit_rate")) {
						modem.bitRateAddress = s;
					} else if (path[2].equals("data_bits")) {
						modem.dataBitsAddress = s;
					} else if (path[2].equals("stop_bits")) {
						modem.stopBitsAddress = s;
					} else if (path[2].equals("parity")) {
						modem.parityAddress = s;
					} else if (path[2].equals("flow_control")) {
						modem.flowControlAddress = s;
					} else if (path[2].equals("time_out_on_serial")) {
						modem.timeOutOnSerialAddress = s;
					} else if (path[2].equals("filling_rate")) {
						modem.fillingRateAddress = s;
					} else if (path[2].equals("special_serial_speed")) {
						modem.specialSpeedAddress = s;
					}
					else {
						MainFrame.writeInLog("address found in '"+path[0]+"/"+
								path[1]+"/"+path[2]+"' not handled");
					}
				} else if (path[1].equals("radio_link")) {
					if (path[2].equals("radio_channel")) {
						modem.radioChannelAddress = s;
					} else if (path[2].equals("duration_carrier")) {
						modem.durationCarrierAddress = s;
					} else if (path[2].equals("radio_channel_2")) {
						modem.radioChannel2Address = s;
					} else if (path[2].equals("dynamic_channel")) {
						modem.dynamicChannelAddress = s;
					}
					else {
						MainFrame.writeInLog("address found in '"+path[1]+"/"+
								path[2]+"' not handled");
					}
				} 
				else if (path[1].equals("operating")) {
					if (path[2].equals("operating_mode")) {
						modem.operatingModeAddress = s;
					} else if (path[2].equals("auto_repeat")) {
						modem.autoRepeatAddress = s;
					} else if (path[2].equals("compatibility")) {
						modem.compatibilityAddress = s;
					} else if (path[2].equals("iteration_number")) {
						modem.iterationNumberAddress = s;
					} else if (path[2].equals("repeater_number")) {
						modem.repeaterNumberAddress = s;
					}
					else {
						MainFrame.writeInLog("address found in '"+path[1]+"/"+
								path[2]+"' not handled");
					}
				} 
				else if (path[1].equals("network")) {
					if (path[2].equals("network_number")) {
						modem.networkNumberAddress = s;
					} else if (path[2].equals("client_id")) {
						modem.clientIdAddress = s;
					} else if (path[2].equals("client_number")) {
						modem.clientNumberAddress = s;
					} else if (path[2].equals("frame_format")) {
						modem.frameFormatAddress = s;
					} else if (path[2].equals("config_client_id")) {
						modem.networkClientIdAddress = s;
					} else if (path[2].equals("config_CR")) {
						modem.networkCrAddress = s;
					} else if (path[2].equals("config_BSS")) {
						modem.networkBssCompatibleAddress = s;
					} else if (path[2].equals("config_Ack")) {
						modem.networkAckRequiredAddress = s;
					} else if (path[2].equals("config_Ret")) {
						modem.networkSendOkAddress = s;
					} else if (path[2].equals("default_client")) {
						modem.defaultSecuredClientAddress = s;
					}
					else {
						MainFrame.writeInLog("address found in '"+path[1]+"/"+
								path[2]+"' not handled");
					}
				} 
				else if (path[1].equals("input_output")) {
					if (path[2].equals("digital_port_configuration")) {
						modem.digitalPortCfgAddress = s;
					} else if (path[2].equals("configuration")) {
						modem.configurationAddress = s;
					} else if (path[2].equals("telemetry_server_time")) {
						modem.telemetrySrvTimeAddress = s;
					} else if (path[2].equals("telemetry_client_time")) {
						modem.telemetryClientTimeAddress = s;
					} else if (path[2].equals("digital_ports_value")) {
						modem.digitalPortsValueAddress = s;
					}
					else {
						MainFrame.writeInLog("address found in '"+path[1]+"/"+
								path[2]+"' not handled");
					}
				}
				else {
					MainFrame.writeInLog("address not found for " + path[2]);
				}
			} else if (pathLoc == 3 && path[2].equals("register")
					&& path[1].equals("hayes") && path[0].equals("modem")) {
				// Each child of a register fills the same index, nbRegister - 1, of its array, so
				// name and description stay paired by register.
				if (path[3].equals("name")) {
					modem.registersName[nbRegister-1] = s;
				} else if (path[3].equals("value")) {
					modem.registersValues[nbRegister-1] = s;
				} else if (path[3].equals("description")) {
					modem.registersDescription[nbRegister-1] = s;
				} else MainFrame.writeInLog("field '"+path[3]+"' not recognize "+
							"in modem/hayes/register");
			} else if (pathLoc == 4 && path[4].equals("data") 
					&& path[3].equals("copy_to_slave")
					&& path[2].equals("peer_to_peer") && path[1].equals("tools")
					&& path[0].equals("modem")) {
				// The data element's occurrence number picks the entry: the second data under
				// copy_to_slave stores its text at index 1.
				int pos = processingCur;
				while (pos >= 0 && !processingLabel[pos].equals("data")) pos--;
				int i = processingIndic[pos];
				// The array is created on the first data text with valuesArraySize entries and cut
				// when copy_to_slave closes.
				if (modem.dataToCopyFromMasterForAcquisition == null)
					modem.dataToCopyFromMasterForAcquisition = new String[modem.valuesArraySize];
				modem.dataToCopyFromMasterForAcquisition[i-1] = s;
			} else if (pathLoc == 4 && path[4].equals("data") 
					&& path[3].equals("copy_to_client")
					&& path[2].equals("network") && path[1].equals("tools")
					&& path[0].equals("modem")) {
				// Same handling for copy_to_client, again indexed by the data occurrence number.
				int pos = processingCur;
				while (pos >= 0 && !processingLabel[pos].equals("data")) pos--;
				int i = processingIndic[pos];
				if (modem.dataToCopyFromServerForAcquisition == null)
					modem.dataToCopyFromServerForAcquisition = new String[modem.valuesArraySize];
				modem.dataToCopyFromServerForAcquisition[i-1] = s;
			} 
			else if (pathLoc == 4 && path[0].equals("modem") && 
				path[1].equals("tools") && path[2].equals("basic_peer_config") && 
				path[3].equals("operating_mode")) {
				// key and default are single strings, while each value child fills the next mode
				// slot by its own occurrence count.
				if (path[4].equals("key")) {
					modem.peerOperatingKey = s;
				}
				else if (path[4].equals("default")) {
					modem.peerOperatingDefault = s;
				}
				else if (path[4].equals("value")) {
					// The modes array is expected to exist already with room for every value; it
					// is cut when operating_mode closes and then checked in endElement and
					// endDocument.
					modem.peerOperatingModes[processingIndic[processingCur]-1] = s;
				}
				else {		
					MainFrame.writeInLog("field '"+path[4]+"' not recognize "+
							"in modem/tools/basic_peer_config/operating_mode");
				}
			}		
			else if (pathLoc == 4 && path[0].equals("modem") && 
				path[1].equals("tools") && path[2].equals("basic_network_config") && 
				path[3].equals("operating_mode")) {
				if (path[4].equals("key")) {
					modem.networkOperatingKey = s;
				}
				else if (path[4].equals("default")) {
					modem.networkOperatingDefault = s;
				}
				else if (path[4].equals("value")) {
					modem.networkOperatingModes[processingIndic[processingCur]-1] = s;
				}
				else {		
					MainFrame.writeInLog("field '"+path[4]+"' not recognize "+
							"in modem/tools/basic_network_config/operating_mode");
				}
			}
			else if (pathLoc == 5 && path[4].equals("data") 
					&& path[2].equals("peer_to_peer")
					&& path[1].equals("tools") && path[0].equals("modem")) {
				// Text under reset_master/data/name or data/value: the outer data count picks the
				// ConfigAcquisition entry, created on its first text, and for value children the
				// nearest value slot's count picks the position in its values array; the second
				// value of the first data writes values[1] of entry 0.
				if (path[3].equals("reset_master")) {
					int pos = processingCur;
					while (pos >= 0 && !processingLabel[pos].equals("data")) pos--;
					int i = processingIndic[pos];
					if (modem.dataMasterToResetForAcquisition == null)
						modem.dataMasterToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
					// The entry is made by whichever child text comes first, so name and value may
					// appear in either order.
					if (modem.dataMasterToResetForAcquisition[i-1] == null)
						modem.dataMasterToResetForAcquisition[i-1] = new ConfigAcquisition();
					ConfigAcquisition obj = modem.dataMasterToResetForAcquisition[i-1];
					if (path[5].equals("name")) {
						obj.name = s;
					}
					else if (path[5].equals("value")) {
						// pos is reused to find the value slot, which lies above the data slot in
						// the table.
						pos = processingCur;
						while (pos >= 0 && !processingLabel[pos].equals("value")) pos--;
						int k = processingIndic[pos];
						// The values array gets a fixed 100 entries, cut when the data element
						// closes.
						if (obj.values == null) obj.values = new String[100];
						obj.values[k-1] = s;
					}
					else {
						MainFrame.writeInLog("field '"+path[5]+"' not known in "+
							"reset_master field");
					}
				} else if (path[3].equals("reset_slave")) {
					// Same handling for reset_slave, with its own table of entries.
					int pos = processingCur;
					while (pos >= 0 && !processingLabel[pos].equals("data")) pos--;
					int i = processingIndic[pos];
					if (modem.dataSlaveToResetForAcquisition == null)
						modem.dataSlaveToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
					if (modem.dataSlaveToResetForAcquisition[i-1] == null)
						modem.dataSlaveToResetForAcquisition[i-1] = new ConfigAcquisition();
					ConfigAcquisition obj = modem.dataSlaveToResetForAcquisition[i-1];
					if (path[5].equals("name")) {
						obj.name = s;
					}
					else if (path[5].equals("value")) {
						pos = processingCur;
						while (pos >= 0 && !processingLabel[pos].equals("value")) pos--;
						int k = processingIndic[pos];
						if (obj.values == null) obj.values = new String[100];
						obj.values[k-1] = s;
					}
					else {
						MainFrame.writeInLog("field '"+path[5]+"' not known in "+
							"reset_slave field");
					}
				} else MainFrame.writeInLog("problem in modem/tools/peer_to_peer/.../data");
			}
			else if (pathLoc == 5 && path[4].equals("data") 
					&& path[2].equals("network")
					&& path[1].equals("tools") && path[0].equals("modem")) {
				// The network reset_server and reset_client data are handled like the peer reset
				// data, each in its own table.
				if (path[3].equals("reset_server")) {
					int pos = processingCur;
					while (pos >= 0 && !processingLabel[pos].equals("data")) pos--;
					int i = processingIndic[pos];
					if (modem.dataServerToResetForAcquisition == null)
						modem.dataServerToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
					if (modem.dataServerToResetForAcquisition[i-1] == null)
						modem.dataServerToResetForAcquisition[i-1] = new ConfigAcquisition();
					ConfigAcquisition obj = modem.dataServerToResetForAcquisition[i-1];
					if (path[5].equals("name")) {
						obj.name = s;
					}
					else if (path[5].equals("value")) {
						pos = processingCur;
						while (pos >= 0 && !processingLabel[pos].equals("value")) pos--;
						int k = processingIndic[pos];
						if (obj.values == null) obj.values = new String[100];
						obj.values[k-1] = s;
					}
					else {
						MainFrame.writeInLog("field '"+path[5]+"' not known in "+
							"reset_server field");
					}
				} else if (path[3].equals("reset_client")) {
					int pos = processingCur;
					while (pos >= 0 && !processingLabel[pos].equals("data")) pos--;
					int i = processingIndic[pos];
					if (modem.dataClientToResetForAcquisition == null)
						modem.dataClientToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
					if (modem.dataClientToResetForAcquisition[i-1] == null)
						modem.dataClientToResetForAcquisition[i-1] = new ConfigAcquisition();
					ConfigAcquisition obj = modem.dataClientToResetForAcquisition[i-1];
					if (path[5].equals("name")) {
						obj.name = s;
					}
					else if (path[5].equals("value")) {
						pos = processingCur;
						while (pos >= 0 && !processingLabel[pos].equals("value")) pos--;
						int k = processingIndic[pos];
						if (obj.values == null) obj.values = new String[100];
						obj.values[k-1] = s;
					}
					else {
						MainFrame.writeInLog("field '"+path[5]+"' not known in "+
							"reset_client field");
					}
				} else MainFrame.writeInLog("problem in modem/tools/network/.../data");
			}
			else if (pathLoc == 5 && path[0].equals("modem") && 
				path[1].equals("tools") && path[2].equals("basic_peer_config") && 
				path[3].equals("default_configuration") && path[4].equals("field")) {
				// The field element's count picks the entry; key and value children fill it in
				// either order, and the StringWithKey is made by whichever text comes first.
				int pos = processingCur;
				while (pos >= 0 && !processingLabel[pos].equals("field")) pos--;
				int k = processingIndic[pos];
				// The table itself is expected to exist with valuesArraySize slots; only the
				// entries are created here.
				if (modem.peerDefaultConfigData[k-1] == null) 
					modem.peerDefaultConfigData[k-1] = new StringWithKey();
				if (path[5].equals("key")) {
					modem.peerDefaultConfigData[k-1].setKey(s);
				}
				else if (path[5].equals("value")) {
					modem.peerDefaultConfigData[k-1].setValue(s);
				}
				else {
					MainFrame.writeInLog("field '"+path[5]+"' not recognize "+
						"in modem/tools/basic_peer_config/default_configuration/field");
				}
			}
			else if (pathLoc == 5 && path[0].equals("modem") && 
				path[1].equals("tools") && path[2].equals("basic_network_config") && 
				path[3].equals("default_configuration") && path[4].equals("field")) {
				// Same handling for the network default configuration fields.
				int pos = processingCur;
				while (pos >= 0 && !processingLabel[pos].equals("field")) pos--;
				int k = processingIndic[pos];
				if (modem.networkDefaultConfigData[k-1] == null) 
					modem.networkDefaultConfigData[k-1] = new StringWithKey();
				if (path[5].equals("key")) {
					modem.networkDefaultConfigData[k-1].setKey(s);
				}
				else if (path[5].equals("value")) {
					modem.networkDefaultConfigData[k-1].setValue(s);
				}
				else {
					MainFrame.writeInLog("field '"+path[5]+"' not recognize "+
						"in modem/tools/basic_network_config/default_configuration/field");
				}
			}
			else {
				// Text in any other place is logged together with the current depth index and its
				// length, to help find where it sits.
				MainFrame.writeInLog("not recognized '" + s+"' with pathLoc = "+pathLoc);
				MainFrame.writeInLog("string length = " + s.length());
			}
		} // else do nothing
	}

}
