/*
 * Reads one modem's XML description through SAX callbacks and fills the fields of the
 * M433MC_integra instance given to the constructor. Attributes supply keywords, defaults and
 * real/coded value pairs, and element text supplies units, limits, addresses, Hayes registers and
 * the copy and reset data lists. startElement pushes each element name onto a path stack and keeps
 * a flat label table whose counters number repeated same-named siblings, which tells characters
 * and the attribute code where they are and which array slot to write. endElement cuts the
 * fixed-size arrays down to the slots actually filled and pops the stack, and endDocument checks
 * the peer operating modes and peer default fields against the modem's keyword tables.
 * startDocument must run first because it clears the shared stack and counters, and an overflow or
 * a rejected default shows an error dialog and ends the process.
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
 * Parser state lives in inherited fields shared by all callbacks. path[0..pathLoc] holds the names
 * of the open elements, with the root at 0. processingLabel keeps one slot per open element plus
 * the slots of siblings already closed at each level, and processingIndic[k] counts how many
 * elements named processingLabel[k] have opened under the same parent so far, starting at 1.
 * processingCur is the slot of the current element, processingEnd the highest slot in use, and
 * isOpen is true when the last event was a start with no matching end yet.
 */
public class ParseM433MC_integraConfig extends ParseModemConfig
														implements ContentHandler {

	/**
	 * Localized texts for every error dialog, taken from the bundle named by
	 * MainFrame.data.bundleName inside the modems package. ResourceBundle.getString throws
	 * MissingResourceException when a key is absent, so each dialog needs all of its keys present
	 * in that bundle.
	 */
	private ResourceBundle res =
		ResourceBundle.getBundle("modems."+MainFrame.data.bundleName);

	/**
	 * Receives every value read. Most of its arrays are written by index and never allocated here,
	 * so the RealValues, CodedValues and operating-mode arrays must already exist with at least
	 * valuesArraySize slots, and the Values arrays with two slots (minimum at 0, maximum at 1).
	 * The trailing-slot scans in endElement call equals on each real-value slot, so unused slots
	 * must hold non-null strings.
	 */
	M433MC_integra modem;

	/**
	 * Sizes the stacks from this modem's entry in MainFrame.data.modemArray, found at the modem's
	 * getPosInConfig index, so parsing can begin as soon as startDocument has cleared them.
	 */
	public ParseM433MC_integraConfig( M433MC_integra mdm ) {
		modem = mdm;
		length = MainFrame.data.modemArray[modem.getPosInConfig()].length;
		depth = MainFrame.data.modemArray[modem.getPosInConfig()].depth;
		// The label table needs room for the open elements plus the closed siblings kept for
		// numbering, hence depth + length slots. startElement stops the program when either table
		// would overflow.
		processingLabel = new String[depth + length];
		processingIndic = new int[depth + length];
		// One slot per nesting level. A file nested deeper than depth levels, counting the root,
		// triggers the overflow dialog in startElement.
		path = new String[depth];
	}

	/**
	 * Stores a key_word attribute as the key half of the matching default holder. path is the
	 * open-element stack and maxPos the index of the innermost element, so only elements three
	 * levels deep (modem/group/parameter, maxPos 2) are handled. For example, a key_word on
	 * modem/serial_link/parity arrives with maxPos 2 and reaches parityDefault.setKey.
	 */
	public void updateKeyword( String[] path, int maxPos, String s ) {
		// A key_word on the element directly under the root (maxPos 1) is accepted and dropped
		// without a log entry.
		if( maxPos == 1) {
			;
		} else if( maxPos == 2) {
			// All five groups require the root to be named modem. A group name not in this chain
			// falls through with no log entry, while an unknown parameter inside a known group is
			// logged.
			if( path[0].equals("modem") && path[1].equals("general") ) {
				if( path[2].equals("type") ) {
					modem.type.setKey(s);
				} else if( path[2].equals("frequency") ) {
					modem.frequencyDefault.setKey(s);
				} else {
					MainFrame.writeInLog("ParseM433MC_integraConfig - not treated - 1");
				}
			} else if( path[0].equals("modem") && path[1].equals("serial_link") ) {
				if( path[2].equals("bit_rate") ) {
					modem.bitRateDefault.setKey(s);
				} else if( path[2].equals("data_bits") ) {
					modem.dataBitsDefault.setKey(s);
				} else if( path[2].equals("stop_bits") ) {
					modem.stopBitsDefault.setKey(s);
				} else if( path[2].equals("parity") ) {
					modem.parityDefault.setKey(s);
				} else if( path[2].equals("flow_control") ) {
					modem.flowControlDefault.setKey(s);
				} else if( path[2].equals("time_out_on_serial") ) {
					modem.timeOutOnSerialDefault.setKey(s);
				} else if( path[2].equals("serial_link_2") ) {
					modem.serialLink2Default.setKey(s);
				} else if( path[2].equals("alarm_buffer_length") ) {
					modem.alarmBufferSizeDefault.setKey(s);
				} else {
					MainFrame.writeInLog("ParseM433MC_integraConfig - not treated - 2");
				}
			} else if( path[0].equals("modem") && path[1].equals("radio_link") ) {
				if( path[2].equals("transmission_rate") ) {
					modem.transmissionRateDefault.setKey(s);
				} else if( path[2].equals("radio_channel") ) {
					modem.radioChannelDefault.setKey(s);
				} else if( path[2].equals("RF_output_power") ) {
					modem.RFOutputPowerDefault.setKey(s);
				} else if( path[2].equals("duration_carrier") ) {
					modem.durationCarrierDefault.setKey(s);
				} else if( path[2].equals("frequency_subband") ) {
					modem.frequencySubBandDefault.setKey(s);
				} else if( path[2].equals("radio_channel_2") ) {
					modem.radioChannel2Default.setKey(s);
				} else {
					MainFrame.writeInLog("ParseM433MC_integraConfig - not treated - 3");
				}
			} else if( path[0].equals("modem") && path[1].equals("operating") ) {
				if( path[2].equals("operating_mode") ) {
					modem.operatingModeDefault.setKey(s);
				} else if( path[2].equals("auto_repeat") ) {
					modem.autoRepeatDefault.setKey(s);
				} else if( path[2].equals("compatibility") ) {
					modem.compatibilityDefault.setKey(s);
				} else if( path[2].equals("iteration_number") ) {
					modem.iterationNumberDefault.setKey(s);
				} else if( path[2].equals("repeater_number") ) {
					modem.repeaterNumberDefault.setKey(s);
				} else if( path[2].equals("standby") ) {
					modem.standbyDefault.setKey(s);
				} else if( path[2].equals("interscanning_time") ) {
					modem.interscanningTimeDefault.setKey(s);
				} else if( path[2].equals("radio_scanning_time") ) {
					modem.radioScanningTimeDefault.setKey(s);
				} else if( path[2].equals("inactivity_time") ) {
					modem.inactivityTimeDefault.setKey(s);
				} else {
					MainFrame.writeInLog("ParseM433MC_integraConfig - pb operating");
				}
			} else if( path[0].equals("modem") && path[1].equals("network") ) {
				if( path[2].equals("network_number") ) {
					modem.networkNumberDefault.setKey(s);
				} else if( path[2].equals("client_id") ) {
					modem.clientIdDefault.setKey(s);
				} else if( path[2].equals("client_number") ) {
					modem.clientNumberDefault.setKey(s);
				} else if( path[2].equals("network_config") ) {
					modem.networkConfigDefault.setKey(s);
				} else if( path[2].equals("config_client_id") ) {
					modem.networkClientIdDefault.setKey(s);
				} else if( path[2].equals("config_CR") ) {
					modem.networkCrDefault.setKey(s);
				} else if( path[2].equals("config_header") ) {
					modem.networkBssCompatibleDefault.setKey(s);
				} else if( path[2].equals("config_Ack") ) {
					modem.networkAckRequiredDefault.setKey(s);
				} else if( path[2].equals("config_Ret") ) {
					modem.networkSendOkDefault.setKey(s);
				} else if( path[2].equals("config_header_2") ) {
					modem.networkHeader2Default.setKey(s);
				} else if( path[2].equals("default_client") ) {
					modem.defaultSecuredClientDefault.setKey(s);
				} else {
					MainFrame.writeInLog("ParseM433MC_integraConfig - pb network");
				}
			}
		} else {		
			// Keywords at any depth other than 1 or 2 reach only the log.
			MainFrame.writeInLog("ParseM433MC_integraConfig::updateKeyword not treated now");
		}
	}

	/**
	 * Must run before the first startElement. startElement recognizes the root by finding
	 * path[pathLoc] empty, and findBefore and endElement rely on unused label slots holding the
	 * empty string and zero counters.
	 */
	public void startDocument( ) throws SAXException {
		processingCur = 0;
		processingEnd = 0;
		for( int i = 0; i < depth + length; i++ ) {
			processingLabel[i] = "";
			processingIndic[i] = 0;
		}
		// pathLoc 0 with path[0] empty routes the first startElement into its root branch.
		pathLoc = 0;
		for( int i = 0; i < depth; i++ ) {
			path[i] = "";
		}
		// No element is open yet. Only the root start sets the flag, because the root branch never
		// reads it.
		isOpen = false;
	}

	/**
	 * Runs once after the whole file, so it sees the lists already trimmed by endElement. Every
	 * peer operating mode is checked against the single peerOperatingKey, and every peer default
	 * field against its own key. A value passes when the modem maps it to a coded form or, failing
	 * that, when it parses as an integer inside that keyword's minimum and maximum. Otherwise an
	 * error dialog names the value and field, and the process exits with status 7.
	 */
	public void endDocument( ) throws SAXException {
		String key, val, resu;
		int intVal, min, max;

		key = modem.peerOperatingKey;
		for(int i = 0; i < modem.peerOperatingModes.length; i++) {
			val = modem.peerOperatingModes[i];
			// A non-null coded form means the keyword lists this value explicitly. The numeric
			// range test is then skipped, and the value is only logged as recognized.
			resu = modem.getCodedFromKeyword(key,val);
			if( resu == null ) {
				min = modem.getMinFromKeyword(key);
				max = modem.getMaxFromKeyword(key);
				// Text that is not an integer never passes. For example, with a minimum of 1 and
				// a maximum of 15, "7" passes and "abc" ends the program.
				try {
					 intVal = Integer.parseInt(val);
				} catch ( Exception e ){
					intVal = 0; min = 1; max = 0;
				}
				if( intVal < min || intVal > max ) {
					String msg = new String( res.getString("default_value_unknown")
											+ val
											+ res.getString("_in_field")
											+ key
											+ res.getString("_exit1"));
					// The dialog's only button uses the first localized answer text. However the
					// dialog is closed, the exit that follows ends the program.
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.
									showOptionDialog(null,
													msg,
													res.getString("M433MC_integra_CONFIGURATION"),
													JOptionPane.DEFAULT_OPTION,
													JOptionPane.ERROR_MESSAGE,
													null,
													options,
													options[0]);
					// Status 7 is used only by this check. startElement exits with 1 when a table
					// overflows, and endElement exits with 6 when an operating-mode default is not
					// among the listed modes.
					System.exit(7);
				}
			} else {
				MainFrame.writeInLog(
					"Value '" + modem.peerOperatingModes[i] +
					"' recognized in field '" + key + "'" );
			}
		}

		// Same acceptance rule, applied to the StringWithKey pairs read from
		// basic_peer_config/default_configuration. The key is read per entry, so each field can be
		// checked against a different keyword. Trailing null slots were dropped when
		// default_configuration closed.
		for(int i = 0; i < modem.peerDefaultConfigData.length; i++) {
			key = modem.peerDefaultConfigData[i].getKey();
			val = modem.peerDefaultConfigData[i].getValue();
			resu = modem.getCodedFromKeyword(key,val);
			if( resu == null ) {
				min = modem.getMinFromKeyword(key);
				max = modem.getMaxFromKeyword(key);
				try {
					 intVal = Integer.parseInt(val);
				} catch ( Exception e ){
					intVal = 0; min = 1; max = 0;
				}
				if( intVal < min || intVal > max ) {
					String msg = new String( res.getString("default_value_unknown")
											+ val
											+ res.getString("_in_field")
											+ key
											+ res.getString("_exit1"));
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.
									showOptionDialog(null,
													msg,
													res.getString("M433MC_integra_CONFIGURATION"),
													JOptionPane.DEFAULT_OPTION,
													JOptionPane.ERROR_MESSAGE,
													null,
													options,
													options[0]);
					System.exit(7);
				}
			} else {
				MainFrame.writeInLog(
					"Value '" + val +
					"' recognized in field '" + key + "'" );
			}
		}

	}

	/**
	 * Looks for an earlier sibling with the same name. It scans the label table from the top down
	 * and returns the index of the first label equal to localName, or -1 as soon as it meets a
	 * label equal to path, the parent's name. Slots above processingEnd are empty, and endElement
	 * clears the labels of children of closed siblings, so in practice only the current parent's
	 * earlier children are seen. Example: with labels [..., bit_rate, value], a second value
	 * returns the value slot, while a first parity under serial_link reaches serial_link and
	 * returns -1.
	 */
	private int findBefore( String localName, String path ) {
		int returnVal = -1;
		loop: {
			for( int i = processingLabel.length - 1; i >= 0; i--) {
				if( processingLabel[i].equals(localName) ) {
					returnVal = i;
					break loop;
				} else if( processingLabel[i].equals(path) ){
					break loop;
				}
			}
		}
		return returnVal;
	}

	/**
	 * Updates the element stack and label table, then applies the element's attributes. There are
	 * three cases: the root (its path slot is empty); a first child of the element just opened
	 * (isOpen true), which always takes a new slot; and a child following a closed sibling (isOpen
	 * false), which reuses the slot of an earlier same-named sibling and raises its count, or
	 * takes a new slot.
	 */
	@Override
	public void startElement(
		String namespace,
		String localName,
		String qualifiedName,
		Attributes attr ) throws SAXException {

		int retIndic;
		int i;

		// Only the document root finds its path slot empty, because every other start writes a
		// name at pathLoc + 1. The root takes label slot 0, which startDocument left as
		// processingCur, with count 1.
		if( path[pathLoc].equals("")) {
			path[pathLoc] = localName;
			processingLabel[processingCur] = localName;
			processingIndic[processingCur]++;
		} else {
			// The previous event was a start, so this element is the first child of the one just
			// opened. No earlier sibling can exist, and a new slot above processingEnd is taken.
			if( isOpen ) {
				processingEnd++;
				processingCur = processingEnd;
				// Valid slots run from 0 to depth + length - 1. Reaching the array length means
				// the file needs more open elements plus kept siblings than the configured limits
				// allow, so the program stops with status 1 after the dialog.
				if( processingCur == processingLabel.length ) {
					MainFrame.writeInLog(
							"1 - processingCur = "+processingCur+" and arraySize = "+processingLabel.length);
					String msg = new String( res.getString("Configuration_problem")
											+ res.getString("increase_the_maximum")
											+ res.getString("that_can_be_found_in")
											+ res.getString("for_that_type_of"));
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.
									showOptionDialog(null,
													msg,
													res.getString("CONFIGURATION"),
													JOptionPane.DEFAULT_OPTION,
													JOptionPane.ERROR_MESSAGE,
													null,
													options,
													options[0]);
					System.exit(1);
				}
				processingLabel[processingCur] = localName;
				processingIndic[processingCur]++;
				pathLoc++;
				// path has depth slots, so nesting one level deeper than that stops the program
				// the same way, with the message built from the increase_the_maximum1 key.
				if( pathLoc == path.length ) {
					String msg = new String( res.getString("Configuration_problem")
											+ res.getString("increase_the_maximum1")
											+ res.getString("that_can_be_found_in")
											+ res.getString("for_that_type_of"));
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.
									showOptionDialog(null,
													msg,
													res.getString("CONFIGURATION"),
													JOptionPane.DEFAULT_OPTION,
													JOptionPane.ERROR_MESSAGE,
													null,
													options,
													options[0]);
					System.exit(1);
				}
				path[pathLoc] = localName;
			} else {

				// A sibling has just closed, and path[pathLoc] still names the parent here. Search
				// for an earlier same-named sibling so its count continues.
				retIndic = findBefore( localName, path[pathLoc] );
				if( retIndic != -1 ) {
					// Reusing the slot makes processingIndic the 1-based ordinal of this element
					// among same-named siblings. For example, the third value under one parameter
					// leaves the count at 3, and later writes go to index 2.
					processingCur = retIndic;
					processingIndic[processingCur]++;
					pathLoc++;
					path[pathLoc] = localName;

				} else {
					// First element of this name under the parent, so it gets a new slot. Its
					// count becomes 1 because slots above processingEnd hold zero, either from
					// startDocument or from the clearing in endElement.
					processingEnd++;
					processingCur = processingEnd;
					if( processingCur == processingLabel.length ) {
						MainFrame.writeInLog(
								"2 - processingCur = "+processingCur+" and arraySize = "+processingLabel.length);
						String msg =
							new String( res.getString("Configuration_problem")
										 + res.getString("increase_the_maximum")
										 + res.getString("that_can_be_found_in")
										 + res.getString("for_that_type_of"));
						String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.
									showOptionDialog(null,
													 msg,
													 res.getString("CONFIGURATION"),
													 JOptionPane.DEFAULT_OPTION,
													 JOptionPane.ERROR_MESSAGE,
													 null,
													 options,
													 options[0]);
						System.exit(1);
					}
					processingLabel[processingCur] = localName;
					processingIndic[processingCur]++;
					pathLoc++;
					if( pathLoc == path.length ) {
						String msg =
							new String( res.getString("Configuration_problem")
										 + res.getString("increase_the_maximum1")
										 + res.getString("that_can_be_found_in")
										 + res.getString("for_that_type_of"));
						String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.
									showOptionDialog(null,
													 msg,
													 res.getString("CONFIGURATION"),
													 JOptionPane.DEFAULT_OPTION,
													 JOptionPane.ERROR_MESSAGE,
													 null,
													 options,
													 options[0]);
						System.exit(1);
					}
					path[pathLoc] = localName;
				}
			}
		}

		// Counts Hayes registers as each modem/hayes/register element opens (pathLoc is 2 after
		// the push). characters writes the name, value and description at nbRegister - 1, and
		// closing hayes cuts the register arrays to nbRegister.
		if(	path[0].equals("modem")
			 &&	path[1].equals("hayes")
			 &&	path[2].equals("register")
			 &&	pathLoc == 2 ) {
				nbRegister++;
		}

		// Attributes are handled after the push, so path, pathLoc and processingCur already
		// describe this element.
		for( i = 0; i < attr.getLength(); i++) {
			if( attr.getLocalName(i).equals("key_word") ) {
				// The keyword and the default attribute fill the two halves of one holder per
				// parameter: setKey here, setValue in the default branch below.
				updateKeyword(path, pathLoc, attr.getValue(i) );
			} else if( attr.getLocalName(i).equals("default") ) {
				if( path[0].equals("modem")
					 &&	path[1].equals("general") ) {
					// In general, only frequency takes its default from an attribute. The type
					// element gets its value from element text in characters.
					if( path[2].equals("frequency") ) {
						modem.frequencyDefault.setValue(attr.getValue(i));
					} else {
						MainFrame.writeInLog(
							"attr not recognized for path '" + path[2] + "'");
					}
				} else if( path[0].equals("modem")
					 &&	path[1].equals("serial_link") ) {
					if( path[2].equals("bit_rate") ) {
						modem.bitRateDefault.setValue(attr.getValue(i));
					} else if( path[2].equals("data_bits") ) {
						modem.dataBitsDefault.setValue(attr.getValue(i));
					} else if( path[2].equals("stop_bits") ) {
						modem.stopBitsDefault.setValue(attr.getValue(i));
					} else if( path[2].equals("parity") ) {
						modem.parityDefault.setValue(attr.getValue(i));
					} else if( path[2].equals("flow_control") ) {
						modem.flowControlDefault.setValue(attr.getValue(i));
					} else if( path[2].equals("time_out_on_serial") ) {
						modem.timeOutOnSerialDefault.setValue(attr.getValue(i));
					} else if( path[2].equals("serial_link_2") ) {
						modem.serialLink2Default.setValue(attr.getValue(i));
					} else if( path[2].equals("alarm_buffer_length") ) {
						modem.alarmBufferSizeDefault.setValue(attr.getValue(i));
					} else {
						MainFrame.writeInLog(
							"attr not recognized for path '" + path[2] + "'");
					}
				} else if( path[0].equals("modem")
					 &&	path[1].equals("radio_link") ) {
					if( path[2].equals("transmission_rate") ) {
						modem.transmissionRateDefault.setValue(attr.getValue(i));
					} else if( path[2].equals("radio_channel") ) {
						modem.radioChannelDefault.setValue(attr.getValue(i));
					} else if( path[2].equals("RF_output_power") ) {
						modem.RFOutputPowerDefault.setValue(attr.getValue(i));
					} else if( path[2].equals("duration_carrier") ) {
						modem.durationCarrierDefault.setValue(attr.getValue(i));
					} else if( path[2].equals("frequency_subband") ) {
						modem.frequencySubBandDefault.setValue(attr.getValue(i));
					} else if( path[2].equals("radio_channel_2") ) {
						modem.radioChannel2Default.setValue(attr.getValue(i));
					} else {
						MainFrame.writeInLog(
							"attr not recognized for path '" + path[2] + "'");
					}
				} else if( path[0].equals("modem")
					 &&	path[1].equals("operating") ) {
					if( path[2].equals("operating_mode") ) {
						modem.operatingModeDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("auto_repeat") ) {
						modem.autoRepeatDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("compatibility") ) {
						modem.compatibilityDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("iteration_number") ) {
						modem.iterationNumberDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("repeater_number") ) {
						modem.repeaterNumberDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("standby") ) {
						modem.standbyDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("interscanning_time") ) {
						modem.interscanningTimeDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("radio_scanning_time") ) {
						modem.radioScanningTimeDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("inactivity_time") ) {
						modem.inactivityTimeDefault.setValue(attr.getValue(i));
					} else {
						MainFrame.writeInLog(
							"attr not recognized for path '" + path[0]
								+ "/" + path[1]
								+ "/" + path[2] + "'");
					}
				} else if( path[0].equals("modem")
					 &&	path[1].equals("network") ) {
					if( path[2].equals("network_number") ) {
						modem.networkNumberDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("client_id") ) {
						modem.clientIdDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("client_number") ) {
						modem.clientNumberDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("network_config") ) {
						modem.networkConfigDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("config_client_id") ) {
						modem.networkClientIdDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("config_CR") ) {
						modem.networkCrDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("config_header") ) {
						modem.networkBssCompatibleDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("config_Ack") ) {
						modem.networkAckRequiredDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("config_Ret") ) {
						modem.networkSendOkDefault.setValue(attr.getValue(i));
					} else
					if( path[2].equals("config_header_2") ) {
						modem.networkHeader2Default.setValue(attr.getValue(i));
					} else
					if( path[2].equals("default_client") ) {
						modem.defaultSecuredClientDefault.setValue(attr.getValue(i));
					} else {
						MainFrame.writeInLog(
							"attr not recognized for path '" + path[0]
								+ "/" + path[1]
								+ "/" + path[2] + "'");
					}
				}
			} else if( attr.getLocalName(i).equals("real") ) {
				if( path[0].equals("modem") && path[3].equals("value") ) {
					// Only parameters that carry a list of values appear here. Any other parameter
					// with a real attribute reaches only the log.
					if( path[1].equals("serial_link") ) {
						if( path[2].equals("bit_rate") ) {
							modem.bitRateRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("data_bits") ) {
							modem.dataBitsRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("stop_bits") ) {
							modem.stopBitsRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("parity") ) {
							modem.parityRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("flow_control") ) {
							modem.flowControlRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("serial_link_2") ) {
							modem.serialLink2RealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else {
							MainFrame.writeInLog( "Real path[2] not found '" 
							+ path[0] + "/" 
							+ path[1] + "/" 
							+ path[2] + "'");
						}
					} else
					if( path[1].equals("radio_link") ){
						if( path[2].equals("transmission_rate") ) {
							modem.transmissionRateRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("RF_output_power") ) {
							modem.RFOutputPowerRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("frequency_subband") ) {
							modem.frequencySubBandRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else {
							MainFrame.writeInLog( "Real path[2] not found '" 
							+ path[0] + "/" 
							+ path[1] + "/" 
							+ path[2] + "'");
						}
					} else
					if( path[1].equals("operating") ){
						if( path[2].equals("operating_mode") ) {
							modem.operatingModeRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("auto_repeat") ) {
							modem.autoRepeatRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("compatibility") ) {
							modem.compatibilityRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("standby") ) {
							modem.standbyRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else {
							MainFrame.writeInLog( "Real path[2] not found '" 
							+ path[0] + "/" 
							+ path[1] + "/" 
							+ path[2] + "'");
						}
					} else
					if( path[1].equals("network") ){
						 if( path[2].equals("config_client_id") ) {
							modem.networkClientIdRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						 } else
						 if( path[2].equals("config_CR") ) {
							modem.networkCrRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						 } else
						 if( path[2].equals("config_header") ) {
							modem.networkBssCompatibleRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						 } else
						 if( path[2].equals("config_Ack") ) {
							modem.networkAckRequiredRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						 } else
						 if( path[2].equals("config_Ret") ) {
							modem.networkSendOkRealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						 } else
						 if( path[2].equals("config_header_2") ) {
							modem.networkHeader2RealValues[processingIndic[processingCur]-1] = attr.getValue(i);
						 } else {
							MainFrame.writeInLog( "Real path[2] not found '" 
							+ path[0] + "/" 
							+ path[1] + "/" 
							+ path[2] + "'");
						 }
					} else {
						MainFrame.writeInLog( "modem/" + path[1] + "/.../value/Coded : '"
						+ "' not found");
					}
				} else {
					MainFrame.writeInLog( "path not recognized for 'real' attribute");
				}
			} else if( attr.getLocalName(i).equals("coded") ) {
				if( path[0].equals("modem") && path[3].equals("value") ) {
					if( path[1].equals("serial_link") ) {
						if( path[2].equals("bit_rate") ) {
							modem.bitRateCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("data_bits") ) {
							modem.dataBitsCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("stop_bits") ) {
							modem.stopBitsCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("parity") ) {
							modem.parityCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("flow_control") ) {
							modem.flowControlCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("serial_link_2") ) {
							modem.serialLink2CodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else {
							MainFrame.writeInLog( "Coded path[2] not found '" 
							+ path[0] + "/" 
							+ path[1] + "/" 
							+ path[2] + "'");
						}
					} else
					if( path[1].equals("radio_link") ){
						if( path[2].equals("transmission_rate") ) {
							modem.transmissionRateCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("RF_output_power") ) {
							modem.RFOutputPowerCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("frequency_subband") ) {
							modem.frequencySubBandCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else {
							MainFrame.writeInLog( "Coded path[2] not found '" 
							+ path[0] + "/" 
							+ path[1] + "/" 
							+ path[2] + "'");
						}
					} else
					if( path[1].equals("operating") ){
						if( path[2].equals("operating_mode") ) {
							modem.operatingModeCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("auto_repeat") ) {
							modem.autoRepeatCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("compatibility") ) {
							modem.compatibilityCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else
						if( path[2].equals("standby") ) {
							modem.standbyCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						} else {
							MainFrame.writeInLog( "Coded path[2] not found '" 
							+ path[0] + "/" 
							+ path[1] + "/" 
							+ path[2] + "'");
						}
					} else
					if( path[1].equals("network") ){
						 if( path[2].equals("config_client_id") ) {
							modem.networkClientIdCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						 } else
						 if( path[2].equals("config_CR") ) {
							modem.networkCrCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						 } else
						 if( path[2].equals("config_header") ) {
							modem.networkBssCompatibleCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						 } else
						 if( path[2].equals("config_Ack") ) {
							modem.networkAckRequiredCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						 } else
						 if( path[2].equals("config_Ret") ) {
							modem.networkSendOkCodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						 } else
						 if( path[2].equals("config_header_2") ) {
							modem.networkHeader2CodedValues[processingIndic[processingCur]-1] = attr.getValue(i);
						 } else {
							MainFrame.writeInLog( "Coded path[2] not found '" 
							+ path[0] + "/" 
							+ path[1] + "/" 
							+ path[2] + "'");
						 }
					} else {
						MainFrame.writeInLog( "modem/" + path[1] + "/.../value/Coded : '"
						+ "' not found");
					}
				} else {
					MainFrame.writeInLog( "path not recognized for 'coded' attribute");
				}
			} else {
				// Any other attribute name is logged with its position and otherwise ignored.
				MainFrame.writeInLog( ""+i+" attributes cases : unknown attribute '"
					+ attr.getLocalName(i) + "'"
					);
			}
		}
		// Records that an element is open. The next startElement then treats its element as a
		// first child, and the next endElement treats its element as a leaf.
		if( !isOpen ) {
			isOpen = true;
		}

	}

	/**
	 * Runs while pathLoc still indexes the element being closed. It first finalizes the arrays
	 * this element filled, then pops the stack, then prunes the label table. Finalizing means
	 * replacing a fixed-size array (valuesArraySize slots, or 100 for a data entry's values) with
	 * a copy that keeps only the slots up to the last filled one.
	 */
	@Override
	public void endElement(
						String namespace,
						String simpleName,
						String qualifiedName
						) throws SAXException {

		// pathLoc 2 in these groups means a parameter element is closing after all of its value
		// children. Only the real array is scanned for trailing empty strings, and the coded array
		// is cut to the same length so the pairs stay aligned. Example: with valuesArraySize 16
		// and three values read, i ends at 3 and both arrays become 3 slots long.
		if( pathLoc == 2
					&& path[0].equals("modem")
					&& path[1].equals("serial_link") ) {
			if( path[2].equals("bit_rate") ) {
				int i;
				// The empty loop body counts down past trailing empty slots. An empty slot before
				// the last filled one is kept.
				for( i = modem.valuesArraySize;
					 i > 0 && modem.bitRateRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.bitRateRealValues[j];
					arrayCoded[j] = modem.bitRateCodedValues[j];
				}
				// After the swap, the array length equals the number of slots up to the last
				// filled one. A parameter with no value children ends with zero-length arrays.
				modem.bitRateRealValues = arrayReal;
				modem.bitRateCodedValues = arrayCoded;

			} else if( path[2].equals("data_bits") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.dataBitsRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.dataBitsRealValues[j];
					arrayCoded[j] = modem.dataBitsCodedValues[j];
				}
				modem.dataBitsRealValues = arrayReal;
				modem.dataBitsCodedValues = arrayCoded;

			} else if( path[2].equals("stop_bits") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.stopBitsRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.stopBitsRealValues[j];
					arrayCoded[j] = modem.stopBitsCodedValues[j];
				}
				modem.stopBitsRealValues = arrayReal;
				modem.stopBitsCodedValues = arrayCoded;

			} else if( path[2].equals("parity") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.parityRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.parityRealValues[j];
					arrayCoded[j] = modem.parityCodedValues[j];
				}
				modem.parityRealValues = arrayReal;
				modem.parityCodedValues = arrayCoded;

			} else if( path[2].equals("flow_control") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.flowControlRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.flowControlRealValues[j];
					arrayCoded[j] = modem.flowControlCodedValues[j];
				}
				modem.flowControlRealValues = arrayReal;
				modem.flowControlCodedValues = arrayCoded;

			} else if( path[2].equals("serial_link_2") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.serialLink2RealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.serialLink2RealValues[j];
					arrayCoded[j] = modem.serialLink2CodedValues[j];
				}
				modem.serialLink2RealValues = arrayReal;
				modem.serialLink2CodedValues = arrayCoded;

			}
		} else if( pathLoc == 2
					&& path[0].equals("modem")
					&& path[1].equals("radio_link") ) {
			if( path[2].equals("transmission_rate") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.transmissionRateRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.transmissionRateRealValues[j];
					arrayCoded[j] = modem.transmissionRateCodedValues[j];
				}
				modem.transmissionRateRealValues = arrayReal;
				modem.transmissionRateCodedValues = arrayCoded;

			} else if( path[2].equals("RF_output_power") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.RFOutputPowerRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.RFOutputPowerRealValues[j];
					arrayCoded[j] = modem.RFOutputPowerCodedValues[j];
				}
				modem.RFOutputPowerRealValues = arrayReal;
				modem.RFOutputPowerCodedValues = arrayCoded;

			} else if( path[2].equals("frequency_subband") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.frequencySubBandRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.frequencySubBandRealValues[j];
					arrayCoded[j] = modem.frequencySubBandCodedValues[j];
				}
				modem.frequencySubBandRealValues = arrayReal;
				modem.frequencySubBandCodedValues = arrayCoded;

			}
		} else if( pathLoc == 2
					&& path[0].equals("modem")
					&& path[1].equals("operating") ) {
			if( path[2].equals("operating_mode") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.operatingModeRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.operatingModeRealValues[j];
					arrayCoded[j] = modem.operatingModeCodedValues[j];
				}
				modem.operatingModeRealValues = arrayReal;
				modem.operatingModeCodedValues = arrayCoded;

			} else if( path[2].equals("auto_repeat") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.autoRepeatRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.autoRepeatRealValues[j];
					arrayCoded[j] = modem.autoRepeatCodedValues[j];
				}
				modem.autoRepeatRealValues = arrayReal;
				modem.autoRepeatCodedValues = arrayCoded;

			} else if( path[2].equals("compatibility") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.compatibilityRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.compatibilityRealValues[j];
					arrayCoded[j] = modem.compatibilityCodedValues[j];
				}
				modem.compatibilityRealValues = arrayReal;
				modem.compatibilityCodedValues = arrayCoded;

			} else if( path[2].equals("standby") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.standbyRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.standbyRealValues[j];
					arrayCoded[j] = modem.standbyCodedValues[j];
				}
				modem.standbyRealValues = arrayReal;
				modem.standbyCodedValues = arrayCoded;

			}
		} else if( pathLoc == 2
					&& path[0].equals("modem")
					&& path[1].equals("network") ) {
			if( path[2].equals("config_client_id") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.networkClientIdRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.networkClientIdRealValues[j];
					arrayCoded[j] = modem.networkClientIdCodedValues[j];
				}
				modem.networkClientIdRealValues = arrayReal;
				modem.networkClientIdCodedValues = arrayCoded;

			} else if( path[2].equals("config_CR") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.networkCrRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.networkCrRealValues[j];
					arrayCoded[j] = modem.networkCrCodedValues[j];
				}
				modem.networkCrRealValues = arrayReal;
				modem.networkCrCodedValues = arrayCoded;

			} else if( path[2].equals("config_header") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.networkBssCompatibleRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.networkBssCompatibleRealValues[j];
					arrayCoded[j] = modem.networkBssCompatibleCodedValues[j];
				}
				modem.networkBssCompatibleRealValues = arrayReal;
				modem.networkBssCompatibleCodedValues = arrayCoded;

			} else if( path[2].equals("config_Ack") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.networkAckRequiredRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.networkAckRequiredRealValues[j];
					arrayCoded[j] = modem.networkAckRequiredCodedValues[j];
				}
				modem.networkAckRequiredRealValues = arrayReal;
				modem.networkAckRequiredCodedValues = arrayCoded;

			} else if( path[2].equals("config_Ret") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.networkSendOkRealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.networkSendOkRealValues[j];
					arrayCoded[j] = modem.networkSendOkCodedValues[j];
				}
				modem.networkSendOkRealValues = arrayReal;
				modem.networkSendOkCodedValues = arrayCoded;

			} else if( path[2].equals("config_header_2") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.networkHeader2RealValues[i-1].equals("");
					 i-- );
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];

				for( int j = 0; j < i; j++ ) {
					arrayReal[j] = modem.networkHeader2RealValues[j];
					arrayCoded[j] = modem.networkHeader2CodedValues[j];
				}
				modem.networkHeader2RealValues = arrayReal;
				modem.networkHeader2CodedValues = arrayCoded;

			}
		} else if( pathLoc == 2
					&& path[0].equals("modem")
					&& path[1].equals("hayes")
					&& path[2].equals("register") ) {
//			Nothing to do here
		} else if( pathLoc == 1
					&& path[0].equals("modem")
					&& path[1].equals("hayes") ) {
				// Closing hayes (pathLoc 1) cuts the three register arrays to nbRegister, the
				// number of register elements opened. Example: four registers read leave 4-slot
				// name, value and description arrays, whatever their original size.
				String[] arrayName = new String[nbRegister];
				String[] arrayValue = new String[nbRegister];
				String[] arrayDesc = new String[nbRegister];
				for( int i = 0; i < nbRegister; i++ ) {
					arrayName[i] = modem.registersName[i];
					arrayValue[i] = modem.registersValues[i];
					arrayDesc[i] = modem.registersDescription[i];
				}
				modem.registersName = arrayName;
				modem.registersValues = arrayValue;
				modem.registersDescription = arrayDesc;
		} else if( pathLoc == 3
					&& path[0].equals("modem")
					&& path[1].equals("tools")
					&& path[2].equals("peer_to_peer") ) {
			// copy_to_slave closes after its data entries. Trailing slots that are null, or hold
			// the empty string, are dropped.
			if( path[3].equals("copy_to_slave") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && ( modem.dataToCopyFromMasterForAcquisition[i-1] == null ||
					 			modem.dataToCopyFromMasterForAcquisition[i-1].equals("")
					 		  );
					 i-- );
				String[] array = new String[i];
				for( int j = 0; j < i; j++ ) {
					array[j] = modem.dataToCopyFromMasterForAcquisition[j];
				}
				modem.dataToCopyFromMasterForAcquisition = array;
			} else if( path[3].equals("reset_master") ) {
				// The reset lists are created by characters on the first name or value text, so a
				// reset element with no such text leaves the list null. The list is then left
				// null.
				if( modem.dataMasterToResetForAcquisition != null ) {
					int i;
					for( i = modem.valuesArraySize;
						 i > 0 && (	modem.dataMasterToResetForAcquisition[i-1] == null ||
						 			modem.dataMasterToResetForAcquisition[i-1].equals("")
						 		  );
						 i-- );
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for( int j = 0; j < i; j++ ) {
						array[j] = modem.dataMasterToResetForAcquisition[j];
					}
					modem.dataMasterToResetForAcquisition = array;
				}
			} else if( path[3].equals("reset_slave") ) {
				if( modem.dataSlaveToResetForAcquisition != null ) {
					int i;
					for( i = modem.valuesArraySize;
						 i > 0 && (	modem.dataSlaveToResetForAcquisition[i-1] == null ||
						 			modem.dataSlaveToResetForAcquisition[i-1].equals("")
						 		  );
						 i-- );
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for( int j = 0; j < i; j++ ) {
						array[j] = modem.dataSlaveToResetForAcquisition[j];
					}
					modem.dataSlaveToResetForAcquisition = array;
				}
			} else {
				MainFrame.writeInLog( "field not found '" + path[3] + "'");
			}
		} else if( pathLoc == 3
					&& path[0].equals("modem")
					&& path[1].equals("tools")
					&& path[2].equals("network") ) {
			if( path[3].equals("copy_to_client") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && ( modem.dataToCopyFromServerForAcquisition[i-1] == null ||
					 			modem.dataToCopyFromServerForAcquisition[i-1].equals("")
					 		  );
					 i-- );
				String[] array = new String[i];
				for( int j = 0; j < i; j++ ) {
					array[j] = modem.dataToCopyFromServerForAcquisition[j];
				}
				modem.dataToCopyFromServerForAcquisition = array;
			} else if( path[3].equals("reset_server") ) {
				if( modem.dataServerToResetForAcquisition != null ) {
					int i;
					for( i = modem.valuesArraySize;
						 i > 0 && (	modem.dataServerToResetForAcquisition[i-1] == null ||
						 			modem.dataServerToResetForAcquisition[i-1].equals("")
						 		  );
						 i-- );
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for( int j = 0; j < i; j++ ) {
						array[j] = modem.dataServerToResetForAcquisition[j];
					}
					modem.dataServerToResetForAcquisition = array;
				}
			} else if( path[3].equals("reset_client") ) {
				if( modem.dataClientToResetForAcquisition != null ) {
					int i;
					for( i = modem.valuesArraySize;
						 i > 0 && (	modem.dataClientToResetForAcquisition[i-1] == null ||
						 			modem.dataClientToResetForAcquisition[i-1].equals("")
						 		  );
						 i-- );
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for( int j = 0; j < i; j++ ) {
						array[j] = modem.dataClientToResetForAcquisition[j];
					}
					modem.dataClientToResetForAcquisition = array;
				}
			} else {
				MainFrame.writeInLog( "field not found '" + path[3] + "'");
			}
		} else if( pathLoc == 4
					&& path[0].equals("modem")
					&& path[1].equals("tools")
					&& path[2].equals("peer_to_peer")
					&& path[4].equals("data") ) {
			// A data entry under reset_master or reset_slave is closing. characters gives its
			// values array 100 slots when first needed, and here the array is cut after its last
			// slot that is not the empty string.
			if( path[3].equals("reset_master") ) {
				int pos;
				// Walks down from processingCur to this entry's own data label. That label's count
				// is the 1-based ordinal of the entry, so the second data gives i = 2 and list
				// slot 1.
				for( pos = processingCur;
					 pos >= 0 && !processingLabel[pos].equals("data");
					 pos--);
				int i = processingIndic[pos];
				// cfg is null when the list or this entry was never created, meaning the entry had
				// no name or value text. The trim is then skipped.
				ConfigAcquisition cfg = modem.dataMasterToResetForAcquisition == null ? null : modem.dataMasterToResetForAcquisition[i-1];
				if (cfg != null) {
				int j;
				for( j = 100;
					j > 0 && cfg.values[j-1].equals("");
					j--);
				String[] array = new String[j];
				for( int k = 0; k < j; k++ ) {
					array[k] = cfg.values[k];
				}
				// cfg and this slot hold the same object, so the entry keeps its name and only its
				// values array is replaced.
				modem.dataMasterToResetForAcquisition[i-1].values = array;
				}
			} else if( path[3].equals("reset_slave") ) {
				int pos;
				for( pos = processingCur;
					 pos >= 0 && !processingLabel[pos].equals("data");
					 pos--);
				int i = processingIndic[pos];
				ConfigAcquisition cfg = modem.dataSlaveToResetForAcquisition == null ? null : modem.dataSlaveToResetForAcquisition[i-1];
				if (cfg != null) {
				int j;
				for( j = 100;
					j > 0 && cfg.values[j-1].equals("");
					j--);
				String[] array = new String[j];
				for( int k = 0; k < j; k++ ) {
					array[k] = cfg.values[k];
				}
				modem.dataSlaveToResetForAcquisition[i-1].values = array;
				}
			}
		} else if( pathLoc == 4
					&& path[0].equals("modem")
					&& path[1].equals("tools")
					&& path[2].equals("network")
					&& path[4].equals("data") ) {
			// Same per-entry trim for data entries under reset_server and reset_client.
			if( path[3].equals("reset_server") ) {
				int pos;
				for( pos = processingCur;
					 pos >= 0 && !processingLabel[pos].equals("data");
					 pos--);
				int i = processingIndic[pos];
				ConfigAcquisition cfg = modem.dataServerToResetForAcquisition == null ? null : modem.dataServerToResetForAcquisition[i-1];
				if (cfg != null) {
				int j;
				for( j = 100;
					j > 0 && cfg.values[j-1].equals("");
					j--);
				String[] array = new String[j];
				for( int k = 0; k < j; k++ ) {
					array[k] = cfg.values[k];
				}
				modem.dataServerToResetForAcquisition[i-1].values = array;
				}
			} else if( path[3].equals("reset_client") ) {
				int pos;
				for( pos = processingCur;
					 pos >= 0 && !processingLabel[pos].equals("data");
					 pos--);
				int i = processingIndic[pos];
				ConfigAcquisition cfg = modem.dataClientToResetForAcquisition == null ? null : modem.dataClientToResetForAcquisition[i-1];
				if (cfg != null) {
				int j;
				for( j = 100;
					j > 0 && cfg.values[j-1].equals("");
					j--);
				String[] array = new String[j];
				for( int k = 0; k < j; k++ ) {
					array[k] = cfg.values[k];
				}
				modem.dataClientToResetForAcquisition[i-1].values = array;
				}
			}
		} else if( pathLoc == 3
					&& path[0].equals("modem")
					&& path[1].equals("tools")
					&& path[2].equals("basic_peer_config")
					&& path[3].equals("operating_mode") ) {
			// Closing basic_peer_config/operating_mode trims the mode list. The text of its
			// default child must then match one of the listed modes, since a result of -1 from
			// FindValue is handled as not found and ends the program with status 6.
			if( path[3].equals("operating_mode") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.peerOperatingModes[i-1].equals("");
					 i-- );
				String[] array = new String[i];
				for( int j = 0; j < i; j++ ) {
					array[j] = modem.peerOperatingModes[j];
				}
				modem.peerOperatingModes = array;
				int pos = MainFrame.FindValue(modem.peerOperatingDefault,
											  modem.peerOperatingModes);
				if( pos == -1 ) {
					String msgE = new String( res.getString("default_value")
											 +modem.peerOperatingDefault+res.getString("_unknown_among")
											 +res.getString("check_the_cfg_file"));
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.
									showOptionDialog(null,
													msgE,
													res.getString("CONFIGURATION"),
													JOptionPane.DEFAULT_OPTION,
													JOptionPane.ERROR_MESSAGE,
													null,
													options,
													options[0]);
					System.exit(6);
				}
			}
		} else if( pathLoc == 3
					&& path[0].equals("modem")
					&& path[1].equals("tools")
					&& path[2].equals("basic_network_config")
					&& path[3].equals("operating_mode") ) {
			// Same check for the network operating modes, using networkOperatingDefault.
			if( path[3].equals("operating_mode") ) {
				int i;
				for( i = modem.valuesArraySize;
					 i > 0 && modem.networkOperatingModes[i-1].equals("");
					 i-- );
				String[] array = new String[i];
				for( int j = 0; j < i; j++ ) {
					array[j] = modem.networkOperatingModes[j];
				}
				modem.networkOperatingModes = array;
				int pos = MainFrame.FindValue(modem.networkOperatingDefault,
											  modem.networkOperatingModes);
				if( pos == -1 ) {
					String msgE = new String( res.getString("default_value")
											 +modem.networkOperatingDefault+res.getString("_unknown_among")
											 +res.getString("check_the_cfg_file"));
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.
									showOptionDialog(null,
													msgE,
													res.getString("CONFIGURATION"),
													JOptionPane.DEFAULT_OPTION,
													JOptionPane.ERROR_MESSAGE,
													null,
													options,
													options[0]);
					System.exit(6);
				}
			}
		} else if( pathLoc == 3
					&& path[0].equals("modem")
					&& path[1].equals("tools")
					&& path[2].equals("basic_peer_config") ) {
			// The peer default fields are StringWithKey objects created per field element in
			// characters. Slots never reached stay null and are dropped from the end, so
			// endDocument can call getKey on every remaining entry.
			if( path[3].equals("default_configuration") ) {
				int j;
				for( j = modem.valuesArraySize;
					 j > 0 && modem.peerDefaultConfigData[j-1] == null ;
					 j-- );
				StringWithKey[] array = new StringWithKey[j];
				for( int k = 0; k < j; k++ ) {
					array[k] = modem.peerDefaultConfigData[k];
				}
				modem.peerDefaultConfigData = array;
			}
		} else if( pathLoc == 3
					&& path[0].equals("modem")
					&& path[1].equals("tools")
					&& path[2].equals("basic_network_config") ) {
			// Same trim for the network default fields, which endDocument does not check.
			if( path[3].equals("default_configuration") ) {
				int j;
				for( j = modem.valuesArraySize;
					 j > 0 && modem.networkDefaultConfigData[j-1] == null ;
					 j-- );
				StringWithKey[] array = new StringWithKey[j];
				for( int k = 0; k < j; k++ ) {
					array[k] = modem.networkDefaultConfigData[k];
				}
				modem.networkDefaultConfigData = array;
			}
		}

		// Pop the stack. Clearing the slot matters because the root test in startElement looks for
		// an empty slot, and a later sibling writes its name at this index.
		path[pathLoc] = "";
		pathLoc--;

		// This element had children (isOpen false). The labels and counts of its children, and of
		// anything above it, are discarded, while the element's own slot and count are kept so a
		// later same-named sibling continues the numbering. Example: closing bit_rate with labels
		// [..., bit_rate, value, ...] clears everything above bit_rate and moves processingEnd and
		// processingCur back to bit_rate's slot.
		if( !isOpen ) {
			for( int i = processingEnd; i >= 0 ; i-- ) {
				if( processingLabel[i].equals(simpleName) ) {
					processingEnd = i;
					processingCur = processingEnd;
					break;
				}
				processingLabel[i] = "";
				processingIndic[i] = 0;
			}
		} else {
			// A leaf keeps its slot so findBefore can find and count the next same-named sibling.
			// Resetting the flag sends the next startElement down the sibling branch.
			isOpen = false;
		}
	}

	/**
	 * Routes element text by stack depth and path names. Single texts become scalar fields (type,
	 * units, addresses), minimum and maximum go to slots 0 and 1 of the parameter's Values array,
	 * and text inside repeated elements (register, data, value, field) is written at that
	 * element's 1-based count minus one. Each call assigns its text, replacing anything an earlier
	 * call stored in the same place.
	 */
	@Override
	public void characters(char[] buf,
						   int offset,
						   int len) throws SAXException {
		String s = new String(buf, offset, len);
		// Chunks that begin with a newline are skipped, which covers indentation between elements
		// written one per line. Text that starts with a space or tab is not skipped and goes
		// through the routing below.
		if( buf[offset] == '\n') {
			return;
		}
		// processingCur is the slot of the innermost open element, so currentRead is its name.
		// Only the general branch uses it.
		String currentRead = processingLabel[processingCur];
		if( pathLoc == 2
			&& path[1].equals("general")
			&& path[0].equals("modem")) {
			if( currentRead.equals("type") ) {
				modem.type.setValue(s);
			} else {
				MainFrame.writeInLog("not recognized : '" + s + "'");
			}
		} else if( pathLoc == 3
			&& path[3].equals("value")
			&& path[0].equals("modem") ) {
			if( path[1].equals("hayes") )  {
				if( path[2].equals("register") ) {
					// nbRegister was raised when the enclosing register opened, so nbRegister - 1
					// is that register's slot.
					modem.registersValues[nbRegister-1] = s;
				} else {
					MainFrame.writeInLog("not recognized in hayes : '" + s + "'");
				}
			} else {
				MainFrame.writeInLog("values not processed in "
								+ path[1]
								+ "/" + path[2]);
			}
		} else if( pathLoc == 3
			&& path[3].equals("unit")
			&& path[0].equals("modem") ) {
			// Units are stored as plain text for the parameters listed, and any other place is
			// logged.
			if( path[1].equals("general") )  {
				if( path[2].equals("frequency") ) {
					modem.frequencyUnit = s;
				} else {
					MainFrame.writeInLog("unit found in '"
						+ path[1] + "/" + path[2] + "' not handled");
				}
			} else if( path[1].equals("serial_link") )  {
				if( path[2].equals("time_out_on_serial") ) {
					modem.timeOutOnSerialUnit = s;
				} else {
					MainFrame.writeInLog("unit found in '"
						+ path[1] + "/" + path[2] + "' not handled -1-");
				}
			} else if( path[1].equals("radio_link") )  {
				if( path[2].equals("transmission_rate") ) {
					modem.transmissionRateUnit = s;
				} else if ( path[2].equals("RF_output_power") ) {
					modem.RFOutputPowerUnit = s;
				} else if( path[2].equals("duration_carrier") ) {
					modem.durationCarrierUnit = s;
				} else {
					MainFrame.writeInLog("unit found in '"
						+ path[1] + "/" + path[2] + "' not handled -2-");
				}
			} else {
				MainFrame.writeInLog("unit not found for '"
						+ path[0]
						+ "/" + path[1]
						+ "/" + path[2] + "'");
			}
		} else if( pathLoc == 3
			&& path[3].equals("maximum")
			&& path[0].equals("modem") ) {
			// Maxima go to slot 1 of each two-slot Values array, and for the two radio channels to
			// their own Max fields. Example: an iteration_number with minimum 1 and maximum 15
			// ends with iterationNumberValues[0] = "1" and [1] = "15".
			if( path[1].equals("serial_link") )  {
				if( path[2].equals("time_out_on_serial") ) {
					modem.timeOutOnSerialValues[1] = s;
				} else if( path[2].equals("alarm_buffer_length") ) {
					modem.alarmBufferSizeValues[1] = s;
				} else {
					MainFrame.writeInLog("maximum found in '"
						+ path[2]
						+ "' not handled");
				}
			} else if( path[1].equals("radio_link") )  {
				if( path[2].equals("radio_channel") ) {
					modem.radioChannelMax = s;
				} else if( path[2].equals("duration_carrier") ) {
					modem.durationCarrierValues[1] = s;
				} else if( path[2].equals("radio_channel_2") ) {
					modem.radioChannel2Max = s;
				} else {
					MainFrame.writeInLog("maximum found for '"
						+ path[0]
						+ "/" + path[1]
						+ "/" + path[2]
						+ "' not handled");
				}
			} else if( path[1].equals("operating") )  {
					if( path[2].equals("iteration_number") ) {
						modem.iterationNumberValues[1] = s;
					} else if( path[2].equals("repeater_number") ) {
						modem.repeaterNumberValues[1] = s;
					} else if( path[2].equals("interscanning_time") ) {
						modem.interscanningTimeValues[1] = s;
					} else if( path[2].equals("radio_scanning_time") ) {
						modem.radioScanningTimeValues[1] = s;
					} else if( path[2].equals("inactivity_time") ) {
						modem.inactivityTimeValues[1] = s;
					} else {
						MainFrame.writeInLog("maximum found for '"
							+ path[0]
							+ "/" + path[1]
							+ "/" + path[2]
							+ "' not handled");
					}
			} else if( path[1].equals("network") )  {
					if( path[2].equals("network_number") ) {
						modem.networkNumberValues[1] = s;
					} else if( path[2].equals("client_id") ) {
						modem.clientIdValues[1] = s;
					} else if( path[2].equals("client_number") ) {
						modem.clientNumberValues[1] = s;
					} else if( path[2].equals("network_config") ) {
						modem.networkConfigValues[1] = s;
					} else if( path[2].equals("default_client") ) {
						modem.defaultSecuredClientValues[1] = s;
					} else {
						MainFrame.writeInLog("maximum found for '"
							+ path[0]
							+ "/" + path[1]
							+ "/" + path[2]
							+ "' not handled");
				}
			}
		} else if( pathLoc == 3
			&& path[3].equals("minimum")
			&& path[0].equals("modem") ) {
			// Minima go to slot 0, pairing with the maxima stored above.
			if( path[1].equals("serial_link") )  {
				if( path[2].equals("time_out_on_serial") ) {
					modem.timeOutOnSerialValues[0] = s;
				} else if( path[2].equals("alarm_buffer_length") ) {
					modem.alarmBufferSizeValues[0] = s;
				} else {
					MainFrame.writeInLog("minimum found in '"
						+ path[0]
						+ "/" + path[1]
						+ "/" + path[2]
						+ "' not handled");
				}
			} else if( path[1].equals("radio_link") )  {
				if( path[2].equals("duration_carrier") ) {
					modem.durationCarrierValues[0] = s;
				} else {
					MainFrame.writeInLog("minimum found in '"
						+ path[0]
						+ "/" + path[1]
						+ "" + path[2]
						+ "' not handled");
				}
			} else if( path[1].equals("operating") )  {
					if( path[2].equals("iteration_number") ) {
						modem.iterationNumberValues[0] = s;
					} else if( path[2].equals("repeater_number") ) {
						modem.repeaterNumberValues[0] = s;
					} else if( path[2].equals("interscanning_time") ) {
						modem.interscanningTimeValues[0] = s;
					} else if( path[2].equals("radio_scanning_time") ) {
						modem.radioScanningTimeValues[0] = s;
					} else if( path[2].equals("inactivity_time") ) {
						modem.inactivityTimeValues[0] = s;
					} else {
						MainFrame.writeInLog("minimum found in '"
							+ path[0]
							+ "/" + path[1]
							+ path[2]
							+ "' not handled");
					}
			} else if( path[1].equals("network") ) {
					if( path[2].equals("network_number") ) {
						modem.networkNumberValues[0] = s;
					} else if( path[2].equals("client_id") ) {
						modem.clientIdValues[0] = s;
					} else if( path[2].equals("client_number") ) {
						modem.clientNumberValues[0] = s;
					} else if( path[2].equals("network_config") ) {
						modem.networkConfigValues[0] = s;
					} else if( path[2].equals("default_client") ) {
						modem.defaultSecuredClientValues[0] = s;
					} else {
						MainFrame.writeInLog("minimum found in '"
							+ path[0]
							+ "/" + path[1]
							+ path[2]
							+ "' not handled");
					}
			}
		} else if( pathLoc == 3
			&& path[3].equals("address")
			&& path[0].equals("modem") ) {
			// Address text is kept per parameter as a string.
			if( path[1].equals("serial_link") )  {
				if( path[2].equals("bit_rate") ) {
					modem.bitRateAddress = s;
				} else if( path[2].equals("data_bits") ) {
					modem.dataBitsAddress = s;
				} else if( path[2].equals("stop_bits") ) {
					modem.stopBitsAddress = s;
				} else if( path[2].equals("parity") ) {
					modem.parityAddress = s;
				} else if( path[2].equals("flow_control") ) {
					modem.flowControlAddress = s;
				} else if( path[2].equals("time_out_on_serial") ) {
					modem.timeOutOnSerialAddress = s;
				} else if( path[2].equals("serial_link_2") ) {
					modem.serialLink2Address = s;
				} else if( path[2].equals("alarm_buffer_length") ) {
					modem.alarmBufferSizeAddress = s;
				} else {
					MainFrame.writeInLog("address found in '"
						+ path[0]
						+ "/" + path[1]
						+ "/" + path[2]
						+ "' not handled");
				}
			} else if( path[1].equals("radio_link") )  {
				if( path[2].equals("transmission_rate") ) {
					modem.transmissionRateAddress = s;
				} else if( path[2].equals("radio_channel") ) {
					modem.radioChannelAddress = s;
				} else if( path[2].equals("RF_output_power") ) {
					modem.RFOutputPowerAddress = s;
				} else if( path[2].equals("duration_carrier") ) {
					modem.durationCarrierAddress = s;
				} else if( path[2].equals("frequency_subband") ) {
					modem.frequencySubBandAddress = s;
				} else if( path[2].equals("radio_channel_2") ) {
					modem.radioChannel2Address = s;
				} else {
					MainFrame.writeInLog("address found in '"
						+ path[1]
						+ "/" + path[2]
						+ "' not handled");
				}
			} else if( path[1].equals("operating") )  {
					if( path[2].equals("operating_mode") ) {
						modem.operatingModeAddress = s;
					} else
					if( path[2].equals("auto_repeat") ) {
						modem.autoRepeatAddress = s;
					} else
					if( path[2].equals("compatibility") ) {
						modem.compatibilityAddress = s;
					} else
					if( path[2].equals("standby") ) {
						modem.standbyAddress = s;
					} else
					if( path[2].equals("iteration_number") ) {
						modem.iterationNumberAddress = s;
					} else
					if( path[2].equals("repeater_number") ) {
						modem.repeaterNumberAddress = s;
					} else
					if( path[2].equals("interscanning_time") ) {
						modem.interscanningTimeAddress = s;
					} else
					if( path[2].equals("radio_scanning_time") ) {
						modem.radioScanningTimeAddress = s;
					} else
					if( path[2].equals("inactivity_time") ) {
						modem.inactivityTimeAddress = s;
					} else {
						MainFrame.writeInLog("address found in '"
							+ path[1]
							+ "/" + path[2]
							+ "' not handled");
			}
			} else if( path[1].equals("network") )  {
					if( path[2].equals("network_number") ) {
						modem.networkNumberAddress = s;
					} else if( path[2].equals("client_id") ) {
						modem.clientIdAddress = s;
					} else if( path[2].equals("client_number") ) {
						modem.clientNumberAddress = s;
					} else if( path[2].equals("network_config") ) {
						modem.networkConfigAddress = s;
					} else if( path[2].equals("config_client_id") ) {
						modem.networkClientIdAddress = s;
					} else if( path[2].equals("config_CR") ) {
						modem.networkCrAddress = s;
					} else if( path[2].equals("config_header") ) {
						modem.networkBssCompatibleAddress = s;
					} else if( path[2].equals("config_Ack") ) {
						modem.networkAckRequiredAddress = s;
					} else if( path[2].equals("config_Ret") ) {
						modem.networkSendOkAddress = s;
					} else if( path[2].equals("config_header_2") ) {
						modem.networkHeader2Address = s;
					} else if( path[2].equals("default_client") ) {
						modem.defaultSecuredClientAddress = s;
					} else {
						MainFrame.writeInLog("address found in '"
							+ path[1]
							+ "/" + path[2]
							+ "' not handled");
			}
			}
		} else if( pathLoc == 3
			&& path[2].equals("register")
			&& path[1].equals("hayes")
			&& path[0].equals("modem") ) {
			// name and description go to the slot of the register opened most recently, nbRegister
			// - 1.
			if( path[3].equals("name") ) {
				modem.registersName[nbRegister-1] = s;
			} else	if( path[3].equals("value") ) {
				modem.registersValues[nbRegister-1] = s;
			} else if( path[3].equals("description") ) {
				modem.registersDescription[nbRegister-1] = s;
			} else {
				MainFrame.writeInLog("field '" + path[3] + "' not recognize "
										+ "in modem/hayes/register");
			}
		} else if( pathLoc == 4
					&& path[4].equals("data")
					&& path[3].equals("copy_to_slave")
					&& path[2].equals("peer_to_peer")
					&& path[1].equals("tools")
					&& path[0].equals("modem") ) {
			// Text directly inside a copy_to_slave data entry. processingCur is the data slot
			// itself, so the walk stops at once and its count gives the index. The list is
			// allocated with valuesArraySize slots on first use, and endElement trims it when
			// copy_to_slave closes.
			int j;
			for( j = processingCur;
				 j >= 0 && !processingLabel[j].equals("data");
				 j-- );
			int i = processingIndic[j];
			if( modem.dataToCopyFromMasterForAcquisition == null ){
				modem.dataToCopyFromMasterForAcquisition
					= new String[modem.valuesArraySize];
			}
			modem.dataToCopyFromMasterForAcquisition[i-1] = s;
		} else if( pathLoc == 4
					&& path[4].equals("data")
					&& path[3].equals("copy_to_client")
					&& path[2].equals("network")
					&& path[1].equals("tools")
					&& path[0].equals("modem") ) {
			// Same for copy_to_client data entries under tools/network.
			int j;
			for( j = processingCur;
				 j >= 0 && !processingLabel[j].equals("data");
				 j-- );
			int i = processingIndic[j];
			if( modem.dataToCopyFromServerForAcquisition == null ) {
				modem.dataToCopyFromServerForAcquisition
					= new String[modem.valuesArraySize];
			}
			modem.dataToCopyFromServerForAcquisition[i-1] = s;
		} else if( pathLoc == 5
					&& path[4].equals("data")
					&& path[2].equals("peer_to_peer")
					&& path[1].equals("tools")
					&& path[0].equals("modem") ) {
			// Text inside a name or value child of a reset data entry (pathLoc 5). The entry index
			// comes from the nearest data label below processingCur, and the value index from the
			// nearest value label. Example: text in the third value of the second data entry
			// writes values[2] of list slot 1.
			if( path[3].equals("reset_master") ) {
				int j;
				for( j = processingCur;
					 j >= 0 && !processingLabel[j].equals("data");
					 j-- );
				int i = processingIndic[j];
				if( modem.dataMasterToResetForAcquisition == null ){
					modem.dataMasterToResetForAcquisition
						= new ConfigAcquisition[modem.valuesArraySize];
				}
				// Entries are created on their first text, whether name or value, so a data entry
				// without any text leaves its slot null.
				if( modem.dataMasterToResetForAcquisition[i-1] == null ) {
					modem.dataMasterToResetForAcquisition[i-1] 
						= new ConfigAcquisition();
				}
				ConfigAcquisition obj = modem.dataMasterToResetForAcquisition[i-1];
				if(path[5].equals("name") ) {
					obj.name = s;
				} else if(path[5].equals("value") ) {
					int k;
					for( k = processingCur;
						 k >= 0 && !processingLabel[k].equals("value");
						 k-- );
					int pos = processingIndic[k];
					// Each entry holds at most 100 values, and endElement cuts the array when the
					// data element closes.
					if( obj.values == null )
						obj.values = new String[100];
					obj.values[pos-1] = s;
				} else {
					MainFrame.writeInLog("field '" + path[5] + "' not known in "
										+ "reset_master field");
				}
			} else if( path[3].equals("reset_slave") ) {
				int j;
				for( j = processingCur;
					 j >= 0 && !processingLabel[j].equals("data");
					 j-- );
				int i = processingIndic[j];
				if( modem.dataSlaveToResetForAcquisition == null ){
					modem.dataSlaveToResetForAcquisition
						= new ConfigAcquisition[modem.valuesArraySize];
				}
				if( modem.dataSlaveToResetForAcquisition[i-1] == null ) {
					modem.dataSlaveToResetForAcquisition[i-1] 
						= new ConfigAcquisition();
				}
				ConfigAcquisition obj = modem.dataSlaveToResetForAcquisition[i-1];
				if(path[5].equals("name") ) {
					obj.name = s;
				} else if(path[5].equals("value") ) {
					int k;
					for( k = processingCur;
						 k >= 0 && !processingLabel[k].equals("value");
						 k-- );
					int pos = processingIndic[k];
					if( obj.values == null )
						obj.values = new String[100];
					obj.values[pos-1] = s;
				} else {
					MainFrame.writeInLog("field '" + path[5] + "' not known in "
										+ "reset_slave field");
				}
			} else {
				MainFrame.writeInLog( "problem in modem/tools/peer_to_peer/.../data" );
			}
		} else if( pathLoc == 5
					&& path[4].equals("data")
					&& path[2].equals("network")
					&& path[1].equals("tools")
					&& path[0].equals("modem") ) {
			if( path[3].equals("reset_server") ) {
				int j;
				for( j = processingCur;
					 j >= 0 && !processingLabel[j].equals("data");
					 j-- );
				int i = processingIndic[j];
				if( modem.dataServerToResetForAcquisition == null ){
					modem.dataServerToResetForAcquisition
						= new ConfigAcquisition[modem.valuesArraySize];
				}
				if( modem.dataServerToResetForAcquisition[i-1] == null ) {
					modem.dataServerToResetForAcquisition[i-1] 
						= new ConfigAcquisition();
				}
				ConfigAcquisition obj = modem.dataServerToResetForAcquisition[i-1];
				if(path[5].equals("name") ) {
					obj.name = s;
				} else if(path[5].equals("value") ) {
					int k;
					for( k = processingCur;
						 k >= 0 && !processingLabel[k].equals("value");
						 k-- );
					int pos = processingIndic[k];
					if( obj.values == null )
						obj.values = new String[100];
					obj.values[pos-1] = s;
				} else {
					MainFrame.writeInLog("field '" + path[5] + "' not known in "
										+ "reset_server field");
				}
			} else if( path[3].equals("reset_client") ) {
				int j;
				for( j = processingCur;
					 j >= 0 && !processingLabel[j].equals("data");
					 j-- );
				int i = processingIndic[j];
				if( modem.dataClientToResetForAcquisition == null ){
					modem.dataClientToResetForAcquisition
						= new ConfigAcquisition[modem.valuesArraySize];
				}
				if( modem.dataClientToResetForAcquisition[i-1] == null ) {
					modem.dataClientToResetForAcquisition[i-1] 
						= new ConfigAcquisition();
				}
				ConfigAcquisition obj = modem.dataClientToResetForAcquisition[i-1];
				if(path[5].equals("name") ) {
					obj.name = s;
				} else if(path[5].equals("value") ) {
					int k;
					for( k = processingCur;
						 k >= 0 && !processingLabel[k].equals("value");
						 k-- );
					int pos = processingIndic[k];
					if( obj.values == null )
						obj.values = new String[100];
					obj.values[pos-1] = s;
				} else {
					MainFrame.writeInLog("field '" + path[5] + "' not known in "
										+ "reset_client field");
				}
			} else {
				MainFrame.writeInLog( "problem in modem/tools/network/.../data" );
			}
		} else if( pathLoc == 4
					&& path[0].equals("modem")
					&& path[1].equals("tools")
					&& path[2].equals("basic_peer_config") 
					&& path[3].equals("operating_mode") ) {
			// key and default are single texts. Each value element stores a mode at its ordinal
			// minus one, because processingCur is that value element here. peerOperatingModes must
			// already have valuesArraySize slots.
			if(path[4].equals("key") ) {
				modem.peerOperatingKey = s;
			} else if(path[4].equals("default") ) {
				modem.peerOperatingDefault = s;
			} else if(path[4].equals("value") ) {
				int pos = processingIndic[processingCur];
				modem.peerOperatingModes[pos-1] = s;
			} else {
				MainFrame.writeInLog("field '" + path[4] + "' not recognize "
										+ "in modem/tools/basic_peer_config/operating_mode");
			}
		} else if( pathLoc == 4
					&& path[0].equals("modem")
					&& path[1].equals("tools")
					&& path[2].equals("basic_network_config") 
					&& path[3].equals("operating_mode") ) {
			// Same routing for basic_network_config/operating_mode, filling the network key,
			// default and modes.
			if(path[4].equals("key") ) {
				modem.networkOperatingKey = s;
			} else if(path[4].equals("default") ) {
				modem.networkOperatingDefault = s;
			} else if(path[4].equals("value") ) {
				int pos = processingIndic[processingCur];
				modem.networkOperatingModes[pos-1] = s;
			} else {
				MainFrame.writeInLog("field '" + path[4] + "' not recognize "
										+ "in modem/tools/basic_network_config/operating_mode");
			}
		} else if( pathLoc == 5
					&& path[0].equals("modem")
					&& path[1].equals("tools")
					&& path[2].equals("basic_peer_config") 
					&& path[3].equals("default_configuration") 
					&& path[4].equals("field") ) {
			// Each field element gets one StringWithKey, found through the nearest field label and
			// created on its first key or value text. Example: the key and value texts of the
			// second field fill peerDefaultConfigData[1].
			int j;
			for( j = processingCur;
				 j >= 0 && !processingLabel[j].equals("field");
				 j-- );
			int k = processingIndic[j];
			if(modem.peerDefaultConfigData[k-1] == null ) {
				modem.peerDefaultConfigData[k-1] = new StringWithKey();
			} 
			if(path[5].equals("key") ) {
				modem.peerDefaultConfigData[k-1].setKey(s);
			} else if(path[5].equals("value") ) {
				modem.peerDefaultConfigData[k-1].setValue(s);
			} else {
				MainFrame.writeInLog("field '" + path[5] + "' not recognize "
										+ "in modem/tools/basic_peer_config/default_configuration"
										+ "/field");
			}
		} else if( pathLoc == 5
					&& path[0].equals("modem")
					&& path[1].equals("tools")
					&& path[2].equals("basic_network_config") 
					&& path[3].equals("default_configuration") 
					&& path[4].equals("field") ) {
			// Same for the network default fields.
			int j;
			for( j = processingCur;
				 j >= 0 && !processingLabel[j].equals("field");
				 j-- );
			int k = processingIndic[j];
			if(modem.networkDefaultConfigData[k-1] == null ) {
				modem.networkDefaultConfigData[k-1] = new StringWithKey();
			} 
			if(path[5].equals("key") ) {
				modem.networkDefaultConfigData[k-1].setKey(s);
			} else if(path[5].equals("value") ) {
				modem.networkDefaultConfigData[k-1].setValue(s);
			} else {
				MainFrame.writeInLog("field '" + path[5] + "' not recognize "
										+ "in modem/tools/basic_network_config/default_configuration"
										+ "/field");
			}
		} else {
			// Text anywhere else is logged with its depth and length. The length helps spot
			// unexpected whitespace or split chunks.
			MainFrame.writeInLog("not recognized '" + s + "'"
			+ " with pathLoc = " + pathLoc);
			MainFrame.writeInLog("string length = "+String.valueOf(s.length()));
		}
	}

}
