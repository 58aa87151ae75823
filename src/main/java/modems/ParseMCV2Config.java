/*
 * Fills an MCV2 modem object from an XML configuration read through SAX callbacks, then checks
 * what was read. startElement tracks the chain of open elements in path and keeps a table of
 * element labels with occurrence counts, and it routes key_word, default, real and coded
 * attributes into modem fields. characters stores element text by the same path, and endElement
 * cuts the modem's fixed-size arrays down to the entries actually filled. endDocument checks
 * operating modes and default configuration values against the modem's coded lookup or numeric
 * range. startDocument must run first because it resets the path, table, cursor and isOpen flag
 * that every other callback reads and writes. Fatal problems show an error dialog and end the
 * process with status 1, 6 or 7.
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

/*****************************************************
*                                                    *
* Class allowing to parse MCV2 modem data.           *
*                                                    *
******************************************************/

public class ParseMCV2Config extends ParseModemConfig implements ContentHandler {
	// Resources for language
	private ResourceBundle res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
	// Modem to be filled.
	MCV2 modem;

	/** Constructor of the current class.
	 *  @param mdm MCV2 object to be filled.
	 */
	public ParseMCV2Config(MCV2 mdm) {
		// The sizes come from the configuration entry at the modem's position in
		// MainFrame.data.modemArray. path gets one slot per nesting level, so depth is the deepest
		// nesting allowed. The label table gets depth plus length slots for the element entries
		// alive at one time. Going past either limit ends the process in startElement, so these
		// two numbers must cover the largest file that will be read.
		super();
		// Backups needed parameters
		modem = mdm;
		length = MainFrame.data.modemArray[modem.getPosInConfig()].length;
		depth = MainFrame.data.modemArray[modem.getPosInConfig()].depth;
		// Initializes arrays
		processingLabel = new String[depth + length];
		// processingLabel and processingIndic are parallel arrays. Entry i names an element and
		// counts how often that name has been opened under its current parent. For example, the
		// third value element under one field leaves count 3, and that count later becomes array
		// index 2 when the value is stored.
		processingIndic = new int[depth + length];
		// path[k] names the open element at nesting level k. Slots deeper than the current level
		// hold "", so a test such as path[3].equals("value") simply fails at a shallower level
		// instead of matching a stale name.
		path = new String[depth];
	}  // Constructor

	/** Method called each time a "key_word" attribute is found. Function must decompose the associated path to know what field to fill.
	 *  @param path Location of the keyword in the DOM tree.
	 *  @param pathLoc Last position in the array 'path' to be considered.
	 *  @param keyword Keyword found in the file configuration.
	 */
	public void updateKeyword(String[] path, int pathLoc, String keyword) {
		// Possible comparison
		switch (pathLoc) {
			// Only pathLoc 2 carries a keyword that is kept; that is an element three levels down,
			// such as modem/serial_link/bit_rate. Level 1 is ignored without a log entry, and
			// every other level, 0 included, falls through to the log in default.
			case 1 : // Nothing expected at this level
				break;
			// The keyword becomes the key of the matching default-value field, so key_word on
			// modem/radio_link/radio_channel sets the key of radioChannelDefault. Its value comes
			// separately from the default attribute in startElement. An unknown field name inside
			// a known section is logged. An unknown section, or a root other than modem, is
			// skipped without any log entry.
			case 2 : if (path[0].equals("modem")) {
					if (path[1].equals("general")) {
						if (path[2].equals("type")) modem.type.setKey(keyword);
						else if (path[2].equals("frequency")) modem.frequencyDefault.setKey(keyword);
						else MainFrame.writeInLog("ParseMCV2Config - not treated - 1");
					} else if (path[1].equals("serial_link")) {
						if (path[2].equals("bit_rate")) modem.bitRateDefault.setKey(keyword);
						else if (path[2].equals("data_bits")) modem.dataBitsDefault.setKey(keyword);
						else if (path[2].equals("stop_bits")) modem.stopBitsDefault.setKey(keyword);
						else if (path[2].equals("parity")) modem.parityDefault.setKey(keyword);
						else if (path[2].equals("flow_control")) modem.flowControlDefault.setKey(keyword);
						else if (path[2].equals("time_out_on_serial")) modem.timeOutOnSerialDefault.setKey(keyword);
						else if (path[2].equals("serial_link_in_use")) modem.serialLinkDefault.setKey(keyword);
						else if (path[2].equals("serial_link_2")) modem.serialLink2Default.setKey(keyword);
						else if (path[2].equals("filling_rate")) modem.fillingRateDefault.setKey(keyword);
						else MainFrame.writeInLog("ParseMCV2Config - pb serial_link");
					} else if (path[1].equals("radio_link")) {
						if (path[2].equals("transmission_rate")) modem.transmissionRateDefault.setKey(keyword);
						else if (path[2].equals("radio_channel")) modem.radioChannelDefault.setKey(keyword);
						else if (path[2].equals("duration_carrier")) modem.durationCarrierDefault.setKey(keyword);
						else if (path[2].equals("radio_channel_2")) modem.radioChannel2Default.setKey(keyword);
						else MainFrame.writeInLog("ParseMCV2Config - pb radio_link");
					} else if (path[1].equals("operating")) {
						if (path[2].equals("operating_mode")) modem.operatingModeDefault.setKey(keyword);
						else if (path[2].equals("auto_repeat")) modem.autoRepeatDefault.setKey(keyword);
						else if (path[2].equals("iteration_number")) modem.iterationNumberDefault.setKey(keyword);
						else if (path[2].equals("repeater_number")) modem.repeaterNumberDefault.setKey(keyword);
						else MainFrame.writeInLog("ParseMCV2Config - pb operating");
					} else if (path[1].equals("network")) {
						if (path[2].equals("network_number")) modem.networkNumberDefault.setKey(keyword);
						else if (path[2].equals("client_id")) modem.clientIdDefault.setKey(keyword);
						else if (path[2].equals("client_number")) modem.clientNumberDefault.setKey(keyword);
						else if (path[2].equals("frame_format")) modem.frameFormatDefault.setKey(keyword);
						else if (path[2].equals("config_client_id")) modem.networkClientIdDefault.setKey(keyword);
						else if (path[2].equals("config_CR")) modem.networkCrDefault.setKey(keyword);
						else MainFrame.writeInLog("ParseMCV2Config - pb network");
					} else if (path[1].equals("input_output")) {
						if (path[2].equals("logic_port_configuration")) modem.logicPortCfgDefault.setKey(keyword);
						else if (path[2].equals("analog_port_configuration")) modem.analogPortCfgDefault.setKey(keyword);
						else if (path[2].equals("configuration")) modem.configurationDefault.setKey(keyword);
						else if (path[2].equals("telemetry_server_time")) modem.telemetrySrvTimeDefault.setKey(keyword);
						else if (path[2].equals("telemetry_client_time")) modem.telemetryClientTimeDefault.setKey(keyword);
						else if (path[2].equals("number_of_copy")) modem.numberOfCopyDefault.setKey(keyword);
						else if (path[2].equals("logic_ports_value")) modem.logicPortsValueDefault.setKey(keyword);
						else MainFrame.writeInLog("ParseMCV2Config - pb input_output");
					}
				}
				break;
			default : MainFrame.writeInLog("ParseMCV2Config::updateKeyword not treated now");
				break;
		}
	}  // updateKeyword(String[],int,String)

	/** Method called when parsing document beginning.	 
	 */
	@Override
	public void startDocument() throws SAXException {
		// Initialization
		processingCur = 0;
		processingEnd = 0;

		// Resets arrays values
		for (int i = 0; i < (depth + length); i++) {
			// Every slot is reset to "" and 0 rather than left null. startElement, findBefore and
			// endElement call equals on labels and path slots without null checks, and a count of
			// 0 lets the first opening raise it to 1.
			processingLabel[i] = "";
			processingIndic[i] = 0;
		}

		// With pathLoc 0 and path[0] empty, the first startElement takes its root branch and
		// writes table slot 0.
		pathLoc = 0;
		for (int i = 0; i < depth; i++)
			path[i] = "";

		// isOpen is true while the last event was a startElement that has not yet been closed.
		// startElement uses it to tell a first child from a following sibling. endElement uses it
		// to tell a leaf from an element that had children.
		isOpen = false;
	}   // startDocument()

	/** Method called when parsing document end.
	 *  Checks that operating modes and default configuration values are known or within their limits; exits otherwise.
	 */
	@Override
	public void endDocument() throws SAXException {
        // Four checks follow, each in the same form. Each value is first looked up as a coded
        // entry under its key. Only when that lookup returns null is the value parsed as an
        // integer and compared with the key's minimum and maximum. A failure shows a dialog naming
        // the value and key, then exits with status 7. The arrays were trimmed in endElement when
        // their elements closed, so trailing unused slots are not visited.
        String val=null, key, resu;
		int stdVal, max, min;
		
		// All peer operating modes are checked under the single key read from
		// modem/tools/basic_peer_config/operating_mode/key in characters.
		key = modem.peerOperatingKey;
		for (int num = 0; num < modem.peerOperatingModes.length; num++) {
	    	val = modem.peerOperatingModes[num];
    	    // Example: a mode "3" with no coded entry under a key whose range is 1 to 5 passes
    	    // through the numeric test. A mode "9" under the same key ends the process.
    	    resu = modem.getCodedFromKeyword(key, val);
			if (resu == null) {
				min = modem.getMinFromKeyword(key);
				max = modem.getMaxFromKeyword(key);
				try {
					// A missing or non-numeric value never passes. Example: min 1, max 10 rejects
					// "abc" and accepts "5".
					stdVal = Integer.parseInt(val);
				} catch (Exception e) {
					// Setting min to 1 and max to 0 makes the range empty, so the test below
					// rejects the placeholder 0 in the same way as any other out-of-range number.
					stdVal = 0; min = 1; max = 0;
				}
				if ((stdVal < min) || (stdVal > max)) {
					String msgE = res.getString("default_value_unknown") + val + res.getString("_in_field") + key + res.getString("_exit1");
					String[] options={MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msgE,res.getString("MCV2_CONFIGURATION"), 
									JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE, null, options, options[0]);
	    			// Exit status 7 is used for every failed value check in this method.
	    			// startElement exits with status 1 on overflow, and endElement exits with
	    			// status 6 for an unknown operating-mode default.
	    			System.exit(7);
				}
			}
		}
		
		val = null;
		// This is the same check for the network operating modes, under the key read from
		// basic_network_config/operating_mode/key.
		key = modem.networkOperatingKey;
		for (int num = 0; num < modem.networkOperatingModes.length; num++) {
	    	val = modem.networkOperatingModes[num];
    	    resu = modem.getCodedFromKeyword(key, val);
			if (resu == null) {
				min = modem.getMinFromKeyword(key);
				max = modem.getMaxFromKeyword(key);
				try {
					stdVal = Integer.parseInt(val);
				} catch (Exception e) {
					stdVal = 0; min = 1; max = 0;
				}
				if ((stdVal < min) || (stdVal > max)) {
					String msgE = res.getString("default_value_unknown") + val + res.getString("_in_field") + key + res.getString("_exit1");
					String[] options={MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msgE,res.getString("MCV2_CONFIGURATION"), 
									JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE, null, options, options[0]);
	    			System.exit(7);
				}
			}
		}

		// Default configuration entries each carry their own key, so every value is checked
		// against its own field. For example, an entry with key K and value "12" passes only if
		// getCodedFromKeyword(K, "12") is non-null, or if 12 lies between K's minimum and maximum.
		for (int num = 0; num < modem.peerDefaultConfigData.length; num++) {
			key = modem.peerDefaultConfigData[num].getKey();
			val = modem.peerDefaultConfigData[num].getValue();
    	    resu = modem.getCodedFromKeyword(key, val);
			if (resu == null) {
				min = modem.getMinFromKeyword(key);
				max = modem.getMaxFromKeyword(key);
				try {
					stdVal = Integer.parseInt(val);
				} catch (Exception e) {
					stdVal = 0; min = 1; max = 0;
				}
				if ((stdVal < min) || (stdVal > max)) {
					String msgE = res.getString("default_value_unknown") + val + res.getString("_in_field") + key + res.getString("_exit1");
					String[] options={MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msgE,res.getString("MCV2_CONFIGURATION"), 
									JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE, null, options, options[0]);
	    			System.exit(7);
				}
			}
		}
		
		val = null;
		// This is the same per-entry check for the network default configuration, filled from
		// basic_network_config/default_configuration/field.
		for (int num = 0; num < modem.networkDefaultConfigData.length; num++) {
			key = modem.networkDefaultConfigData[num].getKey();
			val = modem.networkDefaultConfigData[num].getValue();
    	    resu = modem.getCodedFromKeyword(key, val);
			if (resu == null) {
				min = modem.getMinFromKeyword(key);
				max = modem.getMaxFromKeyword(key);
				try {
					stdVal = Integer.parseInt(val);
				} catch (Exception e) {
					stdVal = 0; min = 1; max = 0;
				}
				if ((stdVal < min) || (stdVal > max)) {
					String msgE = res.getString("default_value_unknown") + val + res.getString("_in_field") + key + res.getString("_exit1");
					String[] options={MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msgE,res.getString("MCV2_CONFIGURATION"), 
									JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE, null, options, options[0]);
	    			System.exit(7);
				}
			}
		}
	}   // endDocument()
	
	/** Private method used to check if an element is already visited. 
	 * @param localName Name of the element researched.
	 * @param path Last element that must be checked.
	 */
	private int findBefore(String localName, String path) {
		// Walks the label table backwards from its last slot and returns the index of the nearest
		// entry named localName. It gives -1 as soon as it reaches the entry named by the path
		// parameter, which is the parent of the element being opened. Blank slots at the end never
		// match and are passed over. Example: with entries [modem, general, type], a reopened type
		// is found at index 2, while a new frequency meets general first and gets -1.
		int returnVal = -1;
		for (int i = processingLabel.length - 1; i >= 0; i--) {
			if (processingLabel[i].equals(localName)) {
				returnVal = i;
				break;
			} else if (processingLabel[i].equals(path)) {
				break;
			}
		}
		return returnVal;
	} //findBefore(String, String)

	/** Method called when parsing element beginning.
	 *  Checks if element is already visited and construct the matrix used to link path to processing position. Searches also attribute "key_word" and calls updateKeyword.
     *  @param namespace Namespace of the element currently parsed.
	 *  @param localName Name of the element currently parsed in the file.
	 *  @param qualifiedName Possible qualifiedName.
	 *  @param attr Attributes associated to the element.	
	 */
	public void startElement (String namespace,
					String localName,
					String qualifiedName,
					Attributes attr)
					 throws SAXException {
		// Three cases set processingCur and the path. path[pathLoc] is empty only for the root
		// element, since endElement clears a level just as it steps back to a parent that is still
		// open. Otherwise isOpen marks a first child, and its absence marks a sibling that follows
		// a closed element.
		if (path[pathLoc].equals("")) {
			// Case of the label 'path[pathLoc]' is not already found.
			path[pathLoc] = localName;
			// The root takes slot 0, which startDocument left with label "" and count 0, so its
			// count becomes 1.
			processingLabel[processingCur] = localName;
			processingIndic[processingCur]++;
		} else {
			// The previous event opened the current element, so this is its first child. A slot is
			// appended after processingEnd; every slot above processingEnd is blank, so the count
			// rises from 0 to 1. The nesting level then goes one deeper.
			if (isOpen) {// Not found (case of a children tag that must be appended)
				processingEnd++;
				processingCur = processingEnd;
				// Reaching the table length means more element entries are alive at once than
				// depth plus length allows. A dialog is shown and the process exits with status 1.
				if (processingCur == processingLabel.length) {
					MainFrame.writeInLog("1 - processingCur = "+processingCur+" and arraySize = "+processingLabel.length);
					String msg = res.getString("Configuration_problem") + res.getString("increase_the_maximum") + res.getString("that_can_be_found_in") + res.getString("for_that_type_of");
					String[] options={MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), 
									JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,
									null,options,options[0]);
					System.exit(1);
				}
				processingLabel[processingCur] = localName;
				processingIndic[processingCur]++;
				pathLoc++;
				// pathLoc equal to path.length would index past the deepest level the
				// configuration allows, so the process ends with status 1.
				if (pathLoc == path.length) {
					String msg = res.getString("Configuration_problem") + res.getString("increase_the_maximum1") + res.getString("that_can_be_found_in") + res.getString("for_that_type_of");
					String[] options={MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), 
									JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,
									null,options,options[0]);
					System.exit(1);
				}
				path[pathLoc] = localName;
			} else {
				// Searches existence before current level.
				int retIndic = findBefore(localName, path[pathLoc]);
				// This is a following sibling. If an earlier sibling with the same name under the
				// same parent still has an entry, that entry is reused and its count grows. For
				// example, the second value under bit_rate reaches count 2 and fills index 1 of
				// the value arrays.
				if (retIndic != -1) { // Found
					processingCur = retIndic;
					processingIndic[processingCur]++;
					pathLoc++;
					path[pathLoc] = localName;
				} else {// Not found (case of a children tag that must be appended)
					// No same-named sibling was found, so a slot is appended as for a first child,
					// under the same two size limits.
					processingEnd++;
					processingCur = processingEnd;
					if (processingCur == processingLabel.length) {
						MainFrame.writeInLog("2 - processingCur = "+processingCur+" and arraySize = "+processingLabel.length);
						String msg = res.getString("Configuration_problem") + res.getString("increase_the_maximum") + res.getString("that_can_be_found_in") + res.getString("for_that_type_of");
						String[] options={MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), 
										JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,
										null,options,options[0]);
						System.exit(1);
					}
					processingLabel[processingCur] = localName;
					processingIndic[processingCur]++;
					pathLoc++;
					if (pathLoc == path.length) {
						String msg = res.getString("Configuration_problem") + res.getString("increase_the_maximum1") + res.getString("that_can_be_found_in") + res.getString("for_that_type_of");
						String[] options={MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"), 
										JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,
										null,options,options[0]);
						System.exit(1);
					}
					path[pathLoc] = localName;
				}
			}
		}
	  
		// Analysis of the path to retain data
		if (path[0].equals("modem")) {
			// Each register element directly under modem/hayes raises nbRegister before its
			// children arrive. That lets characters store name, value and description at index
			// nbRegister - 1 for the register being read, and lets endElement cut the register
			// arrays to this count.
			if (path[1].equals("hayes")) {
				if (path[2].equals("register")) {
					if (pathLoc == 2) {
						nbRegister++;
					}
				}
			}
		}

		// Searches and analyzes eventual attributes.
		for(int indexAttr=0; indexAttr<attr.getLength(); indexAttr++) {
			// Four attribute names are handled, and any other is only logged with its position.
			// Tests on slots deeper than pathLoc cannot match stale names because those slots hold
			// "".
			if (attr.getLocalName(indexAttr).equals("key_word")) {
			    // Puts data in structure
			    updateKeyword(path, pathLoc, attr.getValue(indexAttr));
			} else if (attr.getLocalName(indexAttr).equals("default")) {
				// The default attribute sets the value of a field's default setting, the
				// counterpart of the key set by key_word. For example, default="9600" on
				// modem/serial_link/bit_rate goes to bitRateDefault. Under general, only frequency
				// takes a default; any other field there is logged.
				if (path[0].equals("modem")) {
					if (path[1].equals("general")) {
						if (path[2].equals("frequency")) {
							modem.frequencyDefault.setValue(attr.getValue(indexAttr));
						} else {
							MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
						}
					} else if (path[1].equals("serial_link")) {
						if (path[2].equals("bit_rate")) {
							modem.bitRateDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("data_bits")) {
							modem.dataBitsDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("stop_bits")) {
							modem.stopBitsDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("parity")) {
							modem.parityDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("flow_control")) {
							modem.flowControlDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("time_out_on_serial")) {
							modem.timeOutOnSerialDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("serial_link_in_use")) {
							modem.serialLinkDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("serial_link_2")) {
							modem.serialLink2Default.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("filling_rate")) {
							modem.fillingRateDefault.setValue(attr.getValue(indexAttr));
						} else {
							MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
						}
					} else if (path[1].equals("radio_link")) {
						if (path[2].equals("transmission_rate")) {
							modem.transmissionRateDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("radio_channel")) {
							modem.radioChannelDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("duration_carrier")) {
							modem.durationCarrierDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("radio_channel_2")) {
							modem.radioChannel2Default.setValue(attr.getValue(indexAttr));
						} else {
							MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
						}
					} else if (path[1].equals("operating")) {
						if (path[2].equals("operating_mode")) {
							modem.operatingModeDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("auto_repeat")) {
							modem.autoRepeatDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("iteration_number")) {
							modem.iterationNumberDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("repeater_number")) {
							modem.repeaterNumberDefault.setValue(attr.getValue(indexAttr));
						} else {
							MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
						}
					} else if (path[1].equals("network")) {
						if (path[2].equals("network_number")) {
							modem.networkNumberDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("client_id")) {
							modem.clientIdDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("client_number")) {
							modem.clientNumberDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("frame_format")) {
							modem.frameFormatDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("config_client_id")) {
							modem.networkClientIdDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("config_CR")) {
							modem.networkCrDefault.setValue(attr.getValue(indexAttr));
						} else {
							MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
						}
					} else if (path[1].equals("input_output")) {
						if (path[2].equals("logic_port_configuration")) {
							modem.logicPortCfgDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("analog_port_configuration")) {
							modem.analogPortCfgDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("configuration")) {
							modem.configurationDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("telemetry_server_time")) {
							modem.telemetrySrvTimeDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("telemetry_client_time")) {
							modem.telemetryClientTimeDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("number_of_copy")) {
							modem.numberOfCopyDefault.setValue(attr.getValue(indexAttr));
						} else if (path[2].equals("logic_ports_value")) {
							modem.logicPortsValueDefault.setValue(attr.getValue(indexAttr));
						} else {
							MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
						}
					} else {
						MainFrame.writeInLog("path not recognized for 'default' attribute");
					}
				} else {
					MainFrame.writeInLog("path not recognized for 'default' attribute");
				}
			} else if (attr.getLocalName(indexAttr).equals("real")) {
				// The real and coded attributes are read from a value element at level 3, such as
				// modem/serial_link/parity/value. They are stored at the value element's count
				// minus one, so the n-th value of a field fills slot n - 1 of both its Real and
				// Coded arrays, which stay paired by index.
				if (path[0].equals("modem")) {
					if (path[3].equals("value")) {
						if (path[1].equals("general")) {
							if (path[2].equals("frequency")) {
								modem.frequencyRealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else {
								MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
							}
						} else if (path[1].equals("serial_link")) {
							if (path[2].equals("bit_rate")) {
								// Example: the third value under bit_rate has count 3 at
								// processingCur, so its real text goes to bitRateRealValues[2].
								modem.bitRateRealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("data_bits")) {
								modem.dataBitsRealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("stop_bits")) {
								modem.stopBitsRealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("parity")) {
								modem.parityRealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("flow_control")) {
								modem.flowControlRealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("serial_link_in_use")) {
								modem.serialLinkRealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("serial_link_2")) {
								modem.serialLink2RealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else {
								MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
							}
						} else if (path[1].equals("radio_link")) {
							if (path[2].equals("transmission_rate")) {
								modem.transmissionRateRealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else {
								MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
							}
						} else if (path[1].equals("operating")) {
							if (path[2].equals("operating_mode")) {
								modem.operatingModeRealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("auto_repeat")) {
								modem.autoRepeatRealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else {
								MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
							}
						} else if (path[1].equals("network")) {
							if (path[2].equals("frame_format")) {
								modem.frameFormatRealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("config_client_id")) {
								modem.networkClientIdRealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("config_CR")) {
								modem.networkCrRealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else {
								MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
							}
						} else if (path[1].equals("input_output")) {
							if (path[2].equals("configuration")) {
								modem.configurationRealValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else {
								MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
							}
						} else {
							MainFrame.writeInLog("modem/" + path[1] + "/.../value/Coded : '" + "' not found");
						}
					} else {
						MainFrame.writeInLog("path not recognized for 'real' attribute");
					}
				} else {
					MainFrame.writeInLog("path not recognized for 'real' attribute");
				}
			} else if (attr.getLocalName(indexAttr).equals("coded")) {
				// The coded attribute mirrors real and fills the Coded array at the same index, so
				// a real value and its coded form share one position. endElement later cuts both
				// arrays to the length of the filled part of the Real array.
				if (path[0].equals("modem")) {
					if (path[3].equals("value")) {
						if (path[1].equals("general")) {
							if (path[2].equals("frequency")) {
								modem.frequencyCodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else {
								MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
							}
						} else if (path[1].equals("serial_link")) {
							if (path[2].equals("bit_rate")) {
								// Example: the second value under bit_rate stores its coded text
								// in bitRateCodedValues[1], next to its real text in
								// bitRateRealValues[1].
								modem.bitRateCodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("data_bits")) {
								modem.dataBitsCodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("stop_bits")) {
								modem.stopBitsCodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("parity")) {
								modem.parityCodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("flow_control")) {
								modem.flowControlCodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("serial_link_in_use")) {
								modem.serialLinkCodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("serial_link_2")) {
								modem.serialLink2CodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else {
								MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
							}
						} else if (path[1].equals("radio_link")) {
							if (path[2].equals("transmission_rate")) {
								modem.transmissionRateCodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else {
								MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
							}
						} else if (path[1].equals("operating")) {
							if (path[2].equals("operating_mode")) {
								modem.operatingModeCodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("auto_repeat")) {
								modem.autoRepeatCodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else {
								MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
							}
						} else if (path[1].equals("network")) {
							if (path[2].equals("frame_format")) {
								modem.frameFormatCodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("config_client_id")) {
								modem.networkClientIdCodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else if (path[2].equals("config_CR")) {
								modem.networkCrCodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else {
								MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
							}
						} else if (path[1].equals("input_output")) {
							if (path[2].equals("configuration")) {
								modem.configurationCodedValues[processingIndic[processingCur]-1] = attr.getValue(indexAttr);
							} else {
								MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
							}
						} else {
							MainFrame.writeInLog("modem/" + path[1] + "/.../value/Coded : '" + "' not found");
						}
					} else {
						MainFrame.writeInLog("path not recognized for 'coded' attribute");
					}
				} else {
					MainFrame.writeInLog("path not recognized for 'coded' attribute");
				}
			} else {
				// Unknown attributes change nothing in the modem, and parsing goes on with the
				// next attribute.
				MainFrame.writeInLog(indexAttr+" attributes cases : unknown attribute '"+attr.getLocalName(indexAttr)+"'");
			}
		}
		// isOpen is set only after the attributes are handled. A child started next then sees
		// isOpen and appends itself as a first child, while endElement clears the flag when this
		// element closes.
		if (!isOpen) isOpen = true;
	}  // startElement(String,String,String,Attributes)

	/** Method called when parsing element end.
	 *  @param namespace Namespace of the element currently parsed.
	 *  @param simpleName Name of the element currently parsed in the file.
	 *  @param qualifiedName Possible qualifiedName.
	 */
	@Override
	public void endElement(String namespace, String simpleName, String qualifiedName) throws SAXException {
		int i;
		// Trimming happens here while path still names the closing element and pathLoc is its
		// level; the level is cleared only near the end. Which arrays are trimmed depends on that
		// level: 1 for hayes, 2 for fields with value lists, 3 for tools sections and 4 for reset
		// data.
		if (pathLoc == 1) {
			if (path[0].equals("modem")) {
				// When modem/hayes closes, the three register arrays are cut to the nbRegister
				// registers counted in startElement. For example, 3 registers leave arrays of
				// length 3 whatever their earlier capacity was.
				if (path[1].equals("hayes")) {
					// Keeps only the number of registers
					String[] arrayName = new String[nbRegister];
					String[] arrayValue = new String[nbRegister];
					String[] arrayDesc = new String[nbRegister];
					for (i=0; i<nbRegister; i++) {
						arrayName[i] = modem.registersName[i];
						arrayValue[i] = modem.registersValues[i];
						arrayDesc[i] = modem.registersDescription[i];
					}
					modem.registersName = arrayName;
					modem.registersValues = arrayValue;
					modem.registersDescription = arrayDesc;
				}
			}
		} else if (pathLoc == 2) {
			if (path[0].equals("modem")) {
				if (path[1].equals("general")) {
					if (path[2].equals("frequency")) {
						// Counts down from valuesArraySize past the trailing "" real values. For
						// example, a capacity of 16 with values at 0 to 3 stops at i = 4, so both
						// arrays become length 4. The Coded array is cut to the Real array's
						// length so the pairs stay aligned.
						for (i=modem.valuesArraySize; (i>0) && (modem.frequencyRealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.frequencyRealValues[j];
							arrayCoded[j] = modem.frequencyCodedValues[j];
						}
						modem.frequencyRealValues = arrayReal;
						modem.frequencyCodedValues = arrayCoded;
					}
				} else if (path[1].equals("serial_link")) {
					if (path[2].equals("bit_rate")) {
						// Each of the following fields is trimmed in the same way: the filled part
						// of its Real array sets the length of both arrays.
						for (i=modem.valuesArraySize; (i>0) && (modem.bitRateRealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.bitRateRealValues[j];
							arrayCoded[j] = modem.bitRateCodedValues[j];
						}
						modem.bitRateRealValues = arrayReal;
						modem.bitRateCodedValues = arrayCoded;
					} else if (path[2].equals("data_bits")) {
						for (i=modem.valuesArraySize; (i>0) && (modem.dataBitsRealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.dataBitsRealValues[j];
							arrayCoded[j] = modem.dataBitsCodedValues[j];
						}
						modem.dataBitsRealValues = arrayReal;
						modem.dataBitsCodedValues = arrayCoded;
					} else if (path[2].equals("stop_bits")) {
						for (i=modem.valuesArraySize; (i>0) && (modem.stopBitsRealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.stopBitsRealValues[j];
							arrayCoded[j] = modem.stopBitsCodedValues[j];
						}
						modem.stopBitsRealValues = arrayReal;
						modem.stopBitsCodedValues = arrayCoded;
					} else if (path[2].equals("parity")) {
						for (i=modem.valuesArraySize; (i>0) && (modem.parityRealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.parityRealValues[j];
							arrayCoded[j] = modem.parityCodedValues[j];
						}
						modem.parityRealValues = arrayReal;
						modem.parityCodedValues = arrayCoded;
					} else if (path[2].equals("flow_control")) {
						for (i=modem.valuesArraySize; (i>0) && (modem.flowControlRealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.flowControlRealValues[j];
							arrayCoded[j] = modem.flowControlCodedValues[j];
						}
						modem.flowControlRealValues = arrayReal;
						modem.flowControlCodedValues = arrayCoded;
					} else if (path[2].equals("serial_link_in_use")) {
						for (i=modem.valuesArraySize; (i>0) && (modem.serialLinkRealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.serialLinkRealValues[j];
							arrayCoded[j] = modem.serialLinkCodedValues[j];
						}
						modem.serialLinkRealValues = arrayReal;
						modem.serialLinkCodedValues = arrayCoded;
					} else if (path[2].equals("serial_link_2")) {
						for (i=modem.valuesArraySize; (i>0) && (modem.serialLink2RealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.serialLink2RealValues[j];
							arrayCoded[j] = modem.serialLink2CodedValues[j];
						}
						modem.serialLink2RealValues = arrayReal;
						modem.serialLink2CodedValues = arrayCoded;
					}
				} else if (path[1].equals("radio_link")) {
					if (path[2].equals("transmission_rate")) {
						for (i=modem.valuesArraySize; (i>0) && (modem.transmissionRateRealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.transmissionRateRealValues[j];
							arrayCoded[j] = modem.transmissionRateCodedValues[j];
						}
						modem.transmissionRateRealValues = arrayReal;
						modem.transmissionRateCodedValues = arrayCoded;
					}
				} else if (path[1].equals("operating")) {
					if (path[2].equals("operating_mode")) {
						for (i=modem.valuesArraySize; (i>0) && (modem.operatingModeRealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.operatingModeRealValues[j];
							arrayCoded[j] = modem.operatingModeCodedValues[j];
						}
						modem.operatingModeRealValues = arrayReal;
						modem.operatingModeCodedValues = arrayCoded;
					} else if (path[2].equals("auto_repeat")) {
						for (i=modem.valuesArraySize; (i>0) && (modem.autoRepeatRealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.autoRepeatRealValues[j];
							arrayCoded[j] = modem.autoRepeatCodedValues[j];
						}
						modem.autoRepeatRealValues = arrayReal;
						modem.autoRepeatCodedValues = arrayCoded;
					}
				} else if (path[1].equals("network")) {
					if (path[2].equals("frame_format")) {
						for (i=modem.valuesArraySize; (i>0) && (modem.frameFormatRealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.frameFormatRealValues[j];
							arrayCoded[j] = modem.frameFormatCodedValues[j];
						}
						modem.frameFormatRealValues = arrayReal;
						modem.frameFormatCodedValues = arrayCoded;
					} else if (path[2].equals("config_client_id")) {
						for (i=modem.valuesArraySize; (i>0) && (modem.networkClientIdRealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.networkClientIdRealValues[j];
							arrayCoded[j] = modem.networkClientIdCodedValues[j];
						}
						modem.networkClientIdRealValues = arrayReal;
						modem.networkClientIdCodedValues = arrayCoded;
					} else if (path[2].equals("config_CR")) {
						for (i=modem.valuesArraySize; (i>0) && (modem.networkCrRealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.networkCrRealValues[j];
							arrayCoded[j] = modem.networkCrCodedValues[j];
						}
						modem.networkCrRealValues = arrayReal;
						modem.networkCrCodedValues = arrayCoded;
					}
				} else if (path[1].equals("input_output")) {
					if (path[2].equals("configuration")) {
						for (i=modem.valuesArraySize; (i>0) && (modem.configurationRealValues[i-1].equals("")); i--);
						String[] arrayReal = new String[i];
						String[] arrayCoded = new String[i];
						for (int j=0; j<i; j++) {
							arrayReal[j] = modem.configurationRealValues[j];
							arrayCoded[j] = modem.configurationCodedValues[j];
						}
						modem.configurationRealValues = arrayReal;
						modem.configurationCodedValues = arrayCoded;
					}
				}
			}
		} else if (pathLoc == 3) {
			if (path[0].equals("modem")) {
				if (path[1].equals("tools")) {
					if (path[2].equals("network")) {
						if (path[3].equals("copy_to_client")) {
							// copy_to_client data is created lazily in characters, so the array
							// may still be null if no data text was read. Both null and "" count
							// as unused trailing slots.
							if (modem.dataToCopyFromServerForAcquisition != null) {
								for (i=modem.valuesArraySize; (i>0) && 
										((modem.dataToCopyFromServerForAcquisition[i-1] == null) || (modem.dataToCopyFromServerForAcquisition[i-1].equals("")));
										i--);
								String[] array = new String[i];
								for (int j=0; j<i; j++) {
									array[j] = modem.dataToCopyFromServerForAcquisition[j];
								}
								modem.dataToCopyFromServerForAcquisition = array;
							}
						} else if (path[3].equals("reset_server")) {
							// The reset_server and reset_client arrays are also created on first
							// text in characters, so they are trimmed only when they exist.
							// Trailing slots that are null are left out.
							if (modem.dataServerToResetForAcquisition != null) {
								for (i=modem.valuesArraySize; (i>0) && 
										((modem.dataServerToResetForAcquisition[i-1] == null) || (modem.dataServerToResetForAcquisition[i-1].equals("")));
										i--);
								ConfigAcquisition[] array = new ConfigAcquisition[i];
								for (int j=0; j<i; j++) {
									array[j] = modem.dataServerToResetForAcquisition[j];
								}
								modem.dataServerToResetForAcquisition = array;
							}
						} else if (path[3].equals("reset_client")) {
							if (modem.dataClientToResetForAcquisition != null) {
								for (i=modem.valuesArraySize; (i>0) && 
										((modem.dataClientToResetForAcquisition[i-1] == null) || (modem.dataClientToResetForAcquisition[i-1].equals("")));
										i--);
								ConfigAcquisition[] array = new ConfigAcquisition[i];
								for (int j=0; j<i; j++) {
									array[j] = modem.dataClientToResetForAcquisition[j];
								}
								modem.dataClientToResetForAcquisition = array;
							}
						} else {
							MainFrame.writeInLog("field not found '" + path[3] + "'");
						}
					} else if (path[2].equals("basic_peer_config")) {
						if (path[3].equals("operating_mode")) {
							// Trims the peer operating modes, then requires the default mode read
							// from operating_mode/default to be one of them. If
							// MainFrame.FindValue returns -1, a dialog is shown and the process
							// exits with status 6. The check runs at this point because key,
							// default and every value are children of this element, so all of them
							// have been read.
							for (i=modem.valuesArraySize; (i>0) && (modem.peerOperatingModes[i-1].equals("")); i--);
							String[] array = new String[i];
							for (int j=0; j<i; j++) {
								array[j] = modem.peerOperatingModes[j];
							}
							modem.peerOperatingModes = array;
							
							// Checks presence of default value among possibilities
							int pos = MainFrame.FindValue(modem.peerOperatingDefault, modem.peerOperatingModes);
							if (pos == -1) {
								String msgE = res.getString("default_value") + modem.peerOperatingDefault + res.getString("_unknown_among") + res.getString("check_the_cfg_file");
								String[] options={MainFrame.data.dialogWndAnswerValid[0]};
								JOptionPane.showOptionDialog(null,msgE,res.getString("CONFIGURATION"), 
												JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                        		System.exit(6);
                        	}
						}
					} else if (path[2].equals("basic_network_config")) {
						if (path[3].equals("operating_mode")) {
							// This is the same trim and default check for the network operating
							// modes.
							for (i=modem.valuesArraySize; (i>0) && (modem.networkOperatingModes[i-1].equals("")); i--);
							String[] array = new String[i];
							for (int j=0; j<i; j++) {
								array[j] = modem.networkOperatingModes[j];
							}
							modem.networkOperatingModes = array;
							
							// Checks presence of default value among possibilities
							int pos = MainFrame.FindValue(modem.networkOperatingDefault, modem.networkOperatingModes);
							if (pos == -1) {
								String msgE = res.getString("default_value") + modem.networkOperatingDefault + res.getString("_unknown_among") + res.getString("check_the_cfg_file");
								String[] options={MainFrame.data.dialogWndAnswerValid[0]};
								JOptionPane.showOptionDialog(null,msgE,res.getString("CONFIGURATION"), 
												JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                        		System.exit(6);
                        	}
						}
					} 
				}
			}				
			// default_configuration entries are StringWithKey objects created on their first text
			// in characters. Unused slots are therefore null, and the scan stops after the last
			// slot that was created.
			if ((path[0].equals("modem")) && (path[1].equals("tools")) && (path[2].equals("basic_peer_config")) && (path[3].equals("default_configuration"))) {
				for (i=modem.valuesArraySize; (i>0) && (modem.peerDefaultConfigData[i-1] == null); i--);
				StringWithKey[] array = new StringWithKey[i];
				for (int j=0; j<i; j++) {
					array[j] = modem.peerDefaultConfigData[j];
				}
				modem.peerDefaultConfigData = array;
			}
			// This is the same trim for the network default configuration entries.
			if ((path[0].equals("modem")) && (path[1].equals("tools")) && (path[2].equals("basic_network_config")) && (path[3].equals("default_configuration"))) {
				for (i=modem.valuesArraySize; (i>0) && (modem.networkDefaultConfigData[i-1] == null); i--);
				StringWithKey[] array = new StringWithKey[i];
				for (int j=0; j<i; j++) {
					array[j] = modem.networkDefaultConfigData[j];
				}
				modem.networkDefaultConfigData = array;
			}
		} else if (pathLoc == 4) {
			if (path[0].equals("modem")) {
				if (path[1].equals("tools")) {
					// When a data element under modem/tools/network/reset_server or reset_client
					// closes, its values array is cut after the last non-empty value. The array
					// was allocated with 100 slots in characters.
					if ((path[2].equals("network")) && (path[4].equals("data"))) {
						if (path[3].equals("reset_server")) {
							// processingCur still points at the last child entry opened inside
							// this data element, so scanning back reaches the data entry. Its
							// count is the data element's 1-based position; for example, the
							// second data under reset_server has count 2 and maps to slot 1.
							int pos = processingCur;
							while ((pos>=0) && (!processingLabel[pos].equals("data"))) pos--;
							int indiceData = processingIndic[pos];
							ConfigAcquisition cfg = modem.dataServerToResetForAcquisition == null ? null : modem.dataServerToResetForAcquisition[indiceData-1];
							if (cfg != null) {
							// The value 100 matches the capacity that characters gives a values
							// array, so the scan starts at its last slot.
							for (i=100; (i>0) && (cfg.values[i-1].equals("")); i--);
							String[] array = new String[i];
							for (int j=0; j<i; j++) {
								array[j] = cfg.values[j];
							}
							modem.dataServerToResetForAcquisition[indiceData-1].values = array;
							}
						} else if (path[3].equals("reset_client")) {
							int pos = processingCur;
							while ((pos>=0) && (!processingLabel[pos].equals("data"))) pos--;
							int indiceData = processingIndic[pos];
							ConfigAcquisition cfg = modem.dataClientToResetForAcquisition == null ? null : modem.dataClientToResetForAcquisition[indiceData-1];
							if (cfg != null) {
							for (i=100; (i>0) && (cfg.values[i-1].equals("")); i--);
							String[] array = new String[i];
							for (int j=0; j<i; j++) {
								array[j] = cfg.values[j];
							}
							modem.dataClientToResetForAcquisition[indiceData-1].values = array;
							}
						}
					}
				}
			}
		}

		// The level is cleared before stepping back, which keeps every path slot past pathLoc
		// empty. The deeper comparisons in the other callbacks rely on that.
		path[pathLoc] = "";
		pathLoc--;

		// When isOpen is false the closing element had children, because the last event was a
		// child's end. Entries from processingEnd back to the nearest entry with this element's
		// name are blanked, so counts of those names restart under the next same-named parent. The
		// element's own entry stays, so its count can grow if a same-named sibling follows.
		if (!isOpen) {
			for (i=processingEnd; i>=0; i--) {
				// Example: closing the first data under reset_server erases its value entry and
				// keeps the data entry. The second data then gets count 2, and its values count
				// again from 1.
				if (processingLabel[i].equals(simpleName)) {
					// Found : this level and its under levels are erased.
					processingEnd = i;
					processingCur = processingEnd;
					return;
				}
				// Not found : it has to be erased.
				processingLabel[i] = "";
				processingIndic[i] = 0;
			}
		} else {
			// A leaf has just closed, so its entry is kept as it is. findBefore can then find it
			// and count a same-named sibling that follows.
			isOpen = false;
		}
	}   // endElement(String,String,String)

	/** Method called with the character data of an element. This method procedes to the filling of the fields.
	 *  @param buf Data contained between beginning and end of a given element.
	 *  @param offset Position of the first character 
	 *  @param len Length of the data to be read
	 */
	public void characters (char[] buf, int offset, int len) throws SAXException {
 		// SAX passes the text between tags through this method. The text goes to the field named
 		// by path, at level pathLoc, which is the level of the innermost open element.
 		String s = new String(buf, offset, len);
		// Text chunks that begin with a newline, such as a line break between tags, are ignored.
		if (buf[offset] == '\n') return;

		// currentRead is the label of the element this text belongs to; the type check below reads
		// it instead of path[2].
		String currentRead = processingLabel[processingCur];
		// At level 2, text is expected only for modem/general/type; any other level-2 text under
		// modem/general is logged.
		if ((pathLoc == 2) && (path[1].equals("general")) && (path[0].equals("modem"))) {
			if (currentRead.equals("type")) {
				modem.type.setValue(s);
			} else {
				MainFrame.writeInLog("not recognized : '" + s + "'");
			}
		} else if ((pathLoc == 3) && (path[3].equals("value")) && (path[0].equals("modem"))) {
			if (path[1].equals("hayes")) {
				if (path[2].equals("register")) {
					// nbRegister - 1 is the register now open, because startElement counted it
					// when its element started.
					modem.registersValues[nbRegister-1] = s;
				} else {
					MainFrame.writeInLog("not recognized in hayes : '" + s + "'");
				}
			} else {
				MainFrame.writeInLog("values not processed in " + path[1] + "/" + path[2]);
			}
		} else if ((pathLoc == 3) && (path[3].equals("unit")) && (path[0].equals("modem"))) {
			if (path[1].equals("general")) {
				if (path[2].equals("frequency")) modem.frequencyUnit = s;
				else MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled");
			} else if (path[1].equals("serial_link")) {
				if (path[2].equals("time_out_on_serial")) modem.timeOutOnSerialUnit = s;
				else MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled -1-");
			} else if (path[1].equals("radio_link")) {
				if (path[2].equals("transmission_rate")) modem.transmissionRateUnit = s;
				else if (path[2].equals("duration_carrier")) modem.durationCarrierUnit = s;
				else MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled -2-");
			} else if (path[1].equals("input_output")) {
				if (path[2].equals("telemetry_server_time")) modem.telemetrySrvTimeUnit = s;
				else if (path[2].equals("telemetry_client_time")) modem.telemetryClientTimeUnit = s;
				else if (path[2].equals("esa7")) modem.telemetrySrvTimeUnit = s;
				else if (path[2].equals("ea8")) modem.telemetryClientTimeUnit = s;
				else MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled -2-");
			} else {
				MainFrame.writeInLog("unit not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
			}
		} else if ((pathLoc == 3) && (path[3].equals("maximum")) && (path[0].equals("modem"))) {
			// The Values arrays hold a range as [minimum, maximum]: maximum text goes to index 1,
			// and the minimum branch below writes index 0. radio_channel and radio_channel_2
			// instead keep only a separate maximum string.
			if (path[1].equals("serial_link")) {
				if (path[2].equals("time_out_on_serial")) modem.timeOutOnSerialValues[1] = s;
				else if (path[2].equals("filling_rate")) modem.fillingRateValues[1] = s;
				else MainFrame.writeInLog("maximum found in '" + path[2] + "' not handled");
			} else if (path[1].equals("radio_link")) {
				if (path[2].equals("radio_channel")) modem.radioChannelMax = s;
				else if (path[2].equals("duration_carrier")) modem.durationCarrierValues[1] = s;
				else if (path[2].equals("radio_channel_2")) modem.radioChannel2Max = s;
				else MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2]+ "' not handled");
			} else if (path[1].equals("operating")) {
				if (path[2].equals("iteration_number")) modem.iterationNumberValues[1] = s;
				else if (path[2].equals("repeater_number")) modem.repeaterNumberValues[1] = s;
				else MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2]+ "' not handled");
			} else if (path[1].equals("network")) {
				if (path[2].equals("network_number")) modem.networkNumberValues[1] = s;
				else if (path[2].equals("client_id")) modem.clientIdValues[1] = s;
				else if (path[2].equals("client_number")) modem.clientNumberValues[1] = s;
				else MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2]+ "' not handled");
			} else if (path[1].equals("input_output")) {
				if (path[2].equals("logic_port_configuration")) modem.logicPortCfgValues[1] = s;
				else if (path[2].equals("analog_port_configuration")) modem.analogPortCfgValues[1] = s;
				else if (path[2].equals("telemetry_server_time")) modem.telemetrySrvTimeValues[1] = s;
				else if (path[2].equals("telemetry_client_time")) modem.telemetryClientTimeValues[1] = s;
				else if (path[2].equals("number_of_copy")) modem.numberOfCopyValues[1] = s;
				else if (path[2].equals("logic_ports_value")) modem.logicPortsValueValues[1] = s;
				else MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2]+ "' not handled");
			} else {
				MainFrame.writeInLog("maximum not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
			}
		} else if ((pathLoc == 3) && (path[3].equals("minimum")) && (path[0].equals("modem"))) {
			// Minimum text fills index 0 of the same arrays whose index 1 holds the maximum.
			if (path[1].equals("serial_link")) {
				if (path[2].equals("time_out_on_serial")) modem.timeOutOnSerialValues[0] = s;
				else if (path[2].equals("filling_rate")) modem.fillingRateValues[0] = s;
				else MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");
			} else if (path[1].equals("radio_link")) {
				if (path[2].equals("duration_carrier")) modem.durationCarrierValues[0] = s;
				else MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");
			} else if (path[1].equals("operating")) {
				if (path[2].equals("iteration_number")) modem.iterationNumberValues[0] = s;
				else if (path[2].equals("repeater_number")) modem.repeaterNumberValues[0] = s;
				else MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");
			} else if (path[1].equals("network")) {
				if (path[2].equals("network_number")) modem.networkNumberValues[0] = s;
				else if (path[2].equals("client_id")) modem.clientIdValues[0] = s;
				else if (path[2].equals("client_number")) modem.clientNumberValues[0] = s;
				else MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");
			} else if (path[1].equals("input_output")) {
				if (path[2].equals("logic_port_configuration")) modem.logicPortCfgValues[0] = s;
				else if (path[2].equals("analog_port_configuration")) modem.analogPortCfgValues[0] = s;
				else if (path[2].equals("telemetry_server_time")) modem.telemetrySrvTimeValues[0] = s;
				else if (path[2].equals("telemetry_client_time")) modem.telemetryClientTimeValues[0] = s;
				else if (path[2].equals("number_of_copy")) modem.numberOfCopyValues[0] = s;
				else if (path[2].equals("logic_ports_value")) modem.logicPortsValueValues[0] = s;
				else MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled");
			} else {
				MainFrame.writeInLog("minimum not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
			}
		} else if ((pathLoc == 3) && (path[3].equals("address")) && (path[0].equals("modem"))) {
			// Address text is stored unchanged as a string in the matching field, one field per
			// setting.
			if (path[1].equals("general")) {
				if (path[2].equals("frequency")) modem.frequencyAddress = s;
				else MainFrame.writeInLog("address found in '" + path[2] + "' not handled");
			} else if (path[1].equals("serial_link")) {
				if (path[2].equals("bit_rate")) modem.bitRateAddress = s;
				else if (path[2].equals("data_bits")) modem.dataBitsAddress = s;
				else if (path[2].equals("stop_bits")) modem.stopBitsAddress = s;
				else if (path[2].equals("parity")) modem.parityAddress = s;
				else if (path[2].equals("flow_control")) modem.flowControlAddress = s;
				else if (path[2].equals("time_out_on_serial")) modem.timeOutOnSerialAddress = s;
				else if (path[2].equals("serial_link_in_use")) modem.serialLinkAddress = s;
				else if (path[2].equals("serial_link_2")) modem.serialLink2Address = s;
				else if (path[2].equals("filling_rate")) modem.fillingRateAddress = s;
				else MainFrame.writeInLog("address found in '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled");
			} else if (path[1].equals("radio_link")) {
				if (path[2].equals("transmission_rate")) modem.transmissionRateAddress = s;
				else if (path[2].equals("radio_channel")) modem.radioChannelAddress = s;
				else if (path[2].equals("duration_carrier")) modem.durationCarrierAddress = s;
				else if (path[2].equals("radio_channel_2")) modem.radioChannel2Address = s;
				else MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");
			} else if (path[1].equals("operating")) {
				if (path[2].equals("operating_mode")) modem.operatingModeAddress = s;
				else if (path[2].equals("auto_repeat")) modem.autoRepeatAddress = s;
				else if (path[2].equals("iteration_number")) modem.iterationNumberAddress = s;
				else if (path[2].equals("repeater_number")) modem.repeaterNumberAddress = s;
				else MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");
			} else if (path[1].equals("network")) {
				if (path[2].equals("network_number")) modem.networkNumberAddress = s;
				else if (path[2].equals("client_id")) modem.clientIdAddress = s;
				else if (path[2].equals("client_number")) modem.clientNumberAddress = s;
				else if (path[2].equals("frame_format")) modem.frameFormatAddress = s;
				else if (path[2].equals("config_client_id")) modem.networkClientIdAddress = s;
				else if (path[2].equals("config_CR")) modem.networkCrAddress = s;
				else MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");
			} else if (path[1].equals("input_output")) {
				if (path[2].equals("logic_port_configuration")) modem.logicPortCfgAddress = s;
				else if (path[2].equals("analog_port_configuration")) modem.analogPortCfgAddress = s;
				else if (path[2].equals("configuration")) modem.configurationAddress = s;
				else if (path[2].equals("telemetry_server_time")) modem.telemetrySrvTimeAddress = s;
				else if (path[2].equals("telemetry_client_time")) modem.telemetryClientTimeAddress = s;
				else if (path[2].equals("number_of_copy")) modem.numberOfCopyAddress = s;
				else if (path[2].equals("logic_ports_value")) modem.logicPortsValueAddress = s;
				else MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");
			} else {
				MainFrame.writeInLog("address not found for " + path[2]);
			}
		} else if ((pathLoc == 3) && (path[2].equals("register")) && (path[1].equals("hayes")) && (path[0].equals("modem"))) {
			// Register children fill the register at index nbRegister - 1, so name, value and
			// description of one register share an index.
			if (path[3].equals("name")) {
				modem.registersName[nbRegister-1] = s;
			} else if (path[3].equals("value")) {
				modem.registersValues[nbRegister-1] = s;
			} else if (path[3].equals("description")) {
				modem.registersDescription[nbRegister-1] = s;
			} else {
				MainFrame.writeInLog("field '" + path[3] + "' not recognize in modem/hayes/register");
			}
		} else if ((pathLoc == 4) && (path[4].equals("data")) && (path[3].equals("copy_to_client")) && (path[2].equals("network")) && (path[1].equals("tools")) && (path[0].equals("modem"))) {
			// The nearest data entry at or before processingCur gives the data element's 1-based
			// position.
			int pos = processingCur;
			while ((pos>=0) && (!processingLabel[pos].equals("data"))) pos--;
			int indiceData = processingIndic[pos];
			// The copy_to_client array is created on first use with valuesArraySize slots. The
			// text of the second data element then goes to slot 1.
			if (modem.dataToCopyFromServerForAcquisition == null) modem.dataToCopyFromServerForAcquisition = new String[modem.valuesArraySize];
			modem.dataToCopyFromServerForAcquisition[indiceData-1] = s;
		} else if ((pathLoc == 4) && (path[0].equals("modem")) && (path[1].equals("tools")) && (path[2].equals("basic_peer_config")) && (path[3].equals("operating_mode"))) {
			// The key, default and values of the peer operating modes are read here. Each value
			// element's own count picks its slot in peerOperatingModes.
			if (path[4].equals("key")) modem.peerOperatingKey = s;						
			else if (path[4].equals("default")) modem.peerOperatingDefault = s;						
			else if (path[4].equals("value")) modem.peerOperatingModes[processingIndic[processingCur]-1] = s;
			else {
				MainFrame.writeInLog("field '" + path[4] + "' not recognize in modem/tools/basic_peer_config/operating_mode");
			}
		} else if ((pathLoc == 4) && (path[0].equals("modem")) && (path[1].equals("tools")) && (path[2].equals("basic_network_config")) && (path[3].equals("operating_mode"))) {
			if (path[4].equals("key")) modem.networkOperatingKey = s;						
			else if (path[4].equals("default")) modem.networkOperatingDefault = s;						
			else if (path[4].equals("value")) modem.networkOperatingModes[processingIndic[processingCur]-1] = s;
			else {
				MainFrame.writeInLog("field '" + path[4] + "' not recognize in modem/tools/basic_network_config/operating_mode");
			}
		} else if ((pathLoc == 5) && (path[4].equals("data")) && (path[2].equals("network")) && (path[1].equals("tools")) && (path[0].equals("modem"))) {
			// Text at level 5 inside network/reset_server/data or network/reset_client/data is
			// handled here. The count of the enclosing data element picks a ConfigAcquisition
			// slot, and the object in that slot is created on demand.
			if (path[3].equals("reset_server")) {
				int pos = processingCur;
				while ((pos>=0) && (!processingLabel[pos].equals("data"))) pos--;
				int indiceData = processingIndic[pos];
				if (modem.dataServerToResetForAcquisition == null) modem.dataServerToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
				if (modem.dataServerToResetForAcquisition[indiceData-1] == null) modem.dataServerToResetForAcquisition[indiceData-1] = new ConfigAcquisition();
				ConfigAcquisition obj = modem.dataServerToResetForAcquisition[indiceData-1];
				if (path[5].equals("name")) {
					obj.name = s;
				} else if (path[5].equals("value")) {
					// Scanning back for value from processingCur finds the value element being
					// read. Its count is its position within this data element, because endElement
					// blanked the value entry when the previous data element closed.
					int pos2 = processingCur;
					while ((pos2>=0) && (!processingLabel[pos2].equals("value"))) pos2--;
					int indiceValue = processingIndic[pos2];				
					// The values array has 100 slots; endElement cuts it after the last non-empty
					// entry when the data element closes.
					if (obj.values == null) obj.values = new String[100];
					obj.values[indiceValue-1] = s;
				} else {
					MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_server field");
				}
			} else if (path[3].equals("reset_client")) {
				// reset_client follows the same rules as reset_server: a data slot is created on
				// demand, and name or value is stored by its count.
				int pos = processingCur;
				while ((pos>=0) && (!processingLabel[pos].equals("data"))) pos--;
				int indiceData = processingIndic[pos];				
				if (modem.dataClientToResetForAcquisition == null) modem.dataClientToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
				if (modem.dataClientToResetForAcquisition[indiceData-1] == null) modem.dataClientToResetForAcquisition[indiceData-1] = new ConfigAcquisition();
				ConfigAcquisition obj = modem.dataClientToResetForAcquisition[indiceData-1];
				if (path[5].equals("name")) {
					obj.name = s;
				} else if (path[5].equals("value")) {
					int pos2 = processingCur;
					while ((pos2>=0) && (!processingLabel[pos2].equals("value"))) pos2--;
					int indiceValue = processingIndic[pos2];				
					if (obj.values == null) obj.values = new String[100];
					obj.values[indiceValue-1] = s;
				} else {
					MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_client field");
				}
			} else {
				MainFrame.writeInLog("problem in modem/tools/network/.../data");
			}
		} else if ((pathLoc == 5) && (path[0].equals("modem")) && (path[1].equals("tools")) && (path[2].equals("basic_peer_config")) && (path[3].equals("default_configuration")) && (path[4].equals("field"))) {
			// Finds field index
			int pos = processingCur;
			while ((pos>=0) && (!processingLabel[pos].equals("field"))) pos--;
			// The field entry's count is the 1-based position of this field under
			// default_configuration. A StringWithKey is created on first text, so the key and
			// value of one field land in the same object.
			int indiceField = processingIndic[pos];
			if (modem.peerDefaultConfigData[indiceField-1] == null) modem.peerDefaultConfigData[indiceField-1] = new StringWithKey();
			if (path[5].equals("key")) {
				modem.peerDefaultConfigData[indiceField-1].setKey(s);
			} else if (path[5].equals("value")) {
				modem.peerDefaultConfigData[indiceField-1].setValue(s);
			} else {
				MainFrame.writeInLog("field '" + path[5] + "' not recognize in modem/tools/basic_peer_config/default_configuration/field");
			}
		} else if ((pathLoc == 5) && (path[0].equals("modem")) && (path[1].equals("tools")) && (path[2].equals("basic_network_config")) && (path[3].equals("default_configuration")) && (path[4].equals("field"))) {
			// Finds field index
			int pos = processingCur;
			while ((pos>=0) && (!processingLabel[pos].equals("field"))) pos--;
			// This is the same per-field handling for the network default configuration.
			int indiceField = processingIndic[pos];		
			if (modem.networkDefaultConfigData[indiceField-1] == null) modem.networkDefaultConfigData[indiceField-1] = new StringWithKey();
			if (path[5].equals("key")) {
				modem.networkDefaultConfigData[indiceField-1].setKey(s);
			} else if (path[5].equals("value")) {
				modem.networkDefaultConfigData[indiceField-1].setValue(s);
			} else {
				MainFrame.writeInLog("field '" + path[5] + "' not recognize in modem/tools/basic_network_config/default_configuration/field");
			}
		} else {
			// Text not matched by any case above is only logged together with pathLoc and its
			// length; nothing in the modem changes.
			MainFrame.writeInLog("not recognized '"+s+"' with pathLoc = "+pathLoc);
			MainFrame.writeInLog("string length = "+s.length());
		}
	}  // characters(char[],int,int)
	
}  // class ParseMCV2Config
