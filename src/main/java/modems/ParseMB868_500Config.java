/*
 * Reads an MB868_500 modem description from an XML file through SAX callbacks and fills the
 * modem's keys, defaults, value lists, limits, units, addresses, registers and tool data, then
 * checks the defaults once the document ends. startElement pushes each element name onto
 * path/pathLoc and gives it a slot in processingLabel/processingIndic, whose counter is the
 * 1-based occurrence number of that name among its siblings. The real and coded attributes and the
 * text handled in characters use that counter as their array index. endElement cuts the fixed-size
 * arrays down to their filled prefix when a list closes, and clears the counters of the closed
 * element's children. endDocument then checks every default against the modem's coded values or
 * numeric limits, and a fatal inconsistency shows a modal dialog and exits the process.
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
 * All state lives in inherited fields and is shared by the callbacks. The parser must call
 * startDocument before the first element. The isOpen flag carries one bit between calls: whether
 * the most recent event was an element start (true) or an element end (false).
 */
public class ParseMB868_500Config extends ParseModemConfig
	implements ContentHandler
{
	/**
	 * Localized texts for the error dialogs. The bundle base name is built from the shared
	 * application data, so a missing bundle fails when the object is built, and a missing key
	 * fails when a dialog message is assembled, both with ResourceBundle's
	 * MissingResourceException.
	 */
	private ResourceBundle res = ResourceBundle.getBundle("modems."+MainFrame.data.bundleName);

	/**
	 * Receives every key, default, value list, unit, limit, address and register read from the
	 * file. endDocument validates the defaults through this modem's own lookup methods.
	 */
	MB868_500 modem;

	/**
	 * Sizes the tracking arrays from this modem's entry in the shared modem table. path holds one
	 * name per nesting level, so depth bounds how deep elements may nest. The label and counter
	 * arrays get depth + length slots, one for each element name that can be alive at the same
	 * time. startElement exits the program when either bound is reached.
	 */
	public ParseMB868_500Config(MB868_500 mdm)
	{
		modem = mdm;
		length = MainFrame.data.modemArray[mdm.getPosInConfig()].length;
		depth = MainFrame.data.modemArray[mdm.getPosInConfig()].depth;
		processingLabel = new String[depth + length];
		processingIndic = new int[depth + length];
		path = new String[depth];;
	}

	/**
	 * Stores a key_word attribute as the key of the matching default object. maxPos is the
	 * caller's pathLoc, so only elements at depth 2, that is modem/<section>/<field>, are handled.
	 * Depth 1 is ignored without a log line, and any deeper level is only logged. Example:
	 * <bit_rate key_word="K"> under modem/serial_link sets bitRateDefault's key to K.
	 */
	public void updateKeyword(String[] path, int maxPos, String s)
	{
		if (maxPos == 1)
		{
		}
		else if (maxPos == 2)
		{
			// Sections are tested in turn. A depth-2 element in any other section, such as hayes,
			// falls through this chain with nothing stored and nothing logged.
			if (path[0].equals("modem") &&  path[1].equals("general"))
			{
				// Under general, only type and frequency take a key. The value of type comes later
				// from the element text in characters.
				if (path[2].equals("type"))
					modem.type.setKey(s);
				else if (path[2].equals("frequency"))
					modem.frequencyDefault.setKey(s);
				else
					MainFrame.writeInLog("ParseMB868_500Config - not treated - 1");
			}
			else if (path[0].equals("modem") &&  path[1].equals("serial_link"))
			{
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
				else if (path[2].equals("filling_rate"))
					modem.fillingRateDefault.setKey(s);
				else
					MainFrame.writeInLog("ParseMB868_500Config - not treated - 2");
			}
			else if (path[0].equals("modem") &&  path[1].equals("radio_link"))
			{
				if (path[2].equals("transmission_rate"))
					modem.transmissionRateDefault.setKey(s);
				else if (path[2].equals("radio_channel"))
					modem.radioChannelDefault.setKey(s);
				else if (path[2].equals("duration_carrier"))
					modem.durationCarrierDefault.setKey(s);
				else
					MainFrame.writeInLog("ParseMB868_500Config - not treated - 3");
			}
			else if (path[0].equals("modem") &&  path[1].equals("operating"))
			{
				if (path[2].equals("operating_mode"))
					modem.operatingModeDefault.setKey(s);
				else if (path[2].equals("auto_repeat"))
					modem.autoRepeatDefault.setKey(s);
				else if (path[2].equals("iteration_number"))
					modem.iterationNumberDefault.setKey(s);
				else
					MainFrame.writeInLog("ParseMB868_500Config - pb operating");
			}
			else if (path[0].equals("modem") &&  path[1].equals("network"))
			{
				if (path[2].equals("network_number"))
					modem.networkNumberDefault.setKey(s);
				else if (path[2].equals("client_id"))
					modem.clientIdDefault.setKey(s);
				else if (path[2].equals("client_number"))
					modem.clientNumberDefault.setKey(s);
				else if (path[2].equals("network_config"))
					modem.networkConfigDefault.setKey(s);
				else if (path[2].equals("config_compatible"))
					modem.networkCompatibleDefault.setKey(s);
				else if (path[2].equals("config_client_id"))
					modem.networkClientIdDefault.setKey(s);
				else if (path[2].equals("config_CR"))
					modem.networkCrDefault.setKey(s);
				else if (path[2].equals("default_client"))
					modem.defaultSecuredClientDefault.setKey(s);
				else
					MainFrame.writeInLog("ParseMB868_500Config - pb network");
			}
		}
		else
		{
			MainFrame.writeInLog("ParseMB868_500Config::updateKeyword not treated now");
		}
	}

	/**
	 * Blanks every label and zeroes every counter, so findBefore and endElement, which compare
	 * labels with element names, start without history. The counters must start at zero because
	 * startElement increments them to produce 1-based occurrence numbers.
	 */
	public void startDocument()
		throws SAXException
	{
		processingCur = 0;
		processingEnd = 0;
		for(int i = 0; i <depth + length ; i++)
		{
			processingLabel[i] = "";
			processingIndic[i] = 0;
		}

		// pathLoc 0 with a blank path[0] is the state that startElement recognizes as the root not
		// being opened yet.
		pathLoc = 0;
		for(int i = 0; i < depth; i++)
		{
			path[i] = "";
		}
		isOpen = false;
	}

	/**
	 * Runs after endElement has trimmed every list, so each loop sees only filled entries. A value
	 * is first looked up among the modem's coded values for its key. If that lookup returns null,
	 * the value must parse as an integer within the key's minimum and maximum. A value failing
	 * both checks stops the program with status 7, after an error dialog that names the value and
	 * the key.
	 */
	public void endDocument()
		throws SAXException
	{
		String val = null;
		// Each operating-mode list shares a single key, read from the key element of its tool
		// section. Default-configuration entries, checked further down, carry one key each.
		String key = modem.peerOperatingKey;
		String resu = null;
		for (int i = 0; i < modem.peerOperatingModes.length; i ++)
		{
			val = modem.peerOperatingModes[i];
			// A null result sends val to the numeric range check below. Any other result counts as
			// recognized and is only logged.
			resu =  modem.getCodedFromKeyword(key, val);
			if (resu == null)
			{
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				int intVal = 0;
				try 
				{
					// A value that is not a number never passes. For example, limits 1..255
					// reject "abc" and "300" but accept "12".
					intVal = Integer.parseInt(val);
				}
				catch (Exception e) { 
					intVal = 0; min = 1; max = 0;
				}				
				// Both bounds are inclusive. With limits 0..7, the values 0 and 7 pass and 8
				// fails.
				if ((intVal < min) || (intVal > max))
				{
					String msg = ""+res.getString("default_value_unknown")+val+res.getString("_in_field")+key+res.getString("_exit1");
					String[] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					JOptionPane.showOptionDialog( 
						null,
						msg,
						""+res.getString("MB868-500_CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE,
						null,
						options,
						options[0]);
					// The option dialog is modal, so the process exits with status 7 only after
					// the user confirms the single button.
					System.exit(7);
				}
			}
			else
				MainFrame.writeInLog(""+"Value '"+modem.peerOperatingModes[i]+"' recognized in field '"+key+"'");
		}
		val = null;
		key = modem.networkOperatingKey;
		resu = null;
		// The network operating modes get the same two-step check as the peer modes, except that
		// recognized values are not logged.
		for (int i = 0; i < modem.networkOperatingModes.length; i ++)
		{
			val = modem.networkOperatingModes[i];
			resu =  modem.getCodedFromKeyword(key, val);
			if (resu == null)
			{
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				int intVal = 0;
				try 
				{
					intVal = Integer.parseInt(val);
				}
				catch (Exception e) { 
					intVal = 0; min = 1; max = 0;
				}				
				if ((intVal < min) || (intVal > max))
				{
					String msg = ""+res.getString("default_value_unknown")+val+res.getString("_in_field")+key+res.getString("_exit1");
					String[] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					JOptionPane.showOptionDialog( 
						null,
						msg,
						""+res.getString("MB868-500_CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE,
						null,
						options,
						options[0]);
					System.exit(7);
				}
			}
		}
		// Each peer default-configuration entry pairs its own key and value, taken from the key
		// and value children of default_configuration/field. The check is the same as for the
		// operating modes.
		for (int i = 0; i < modem.peerDefaultConfigData.length; i ++)
		{
			key = modem.peerDefaultConfigData[i].getKey();
			val = modem.peerDefaultConfigData[i].getValue();
			resu =  modem.getCodedFromKeyword(key, val);
			if (resu == null)
			{
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				int intVal = 0;
				try 
				{
					intVal = Integer.parseInt(val);
				}
				catch (Exception e) { 
					intVal = 0; min = 1; max = 0;
				}				
				if ((intVal < min) || (intVal > max))
				{
					String msg = ""+res.getString("default_value_unknown")+val+res.getString("_in_field")+key+res.getString("_exit1");
					String[] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					JOptionPane.showOptionDialog( 
						null,
						msg,
						""+res.getString("MB868-500_CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE,
						null,
						options,
						options[0]);
					System.exit(7);
				}
			}
			else
				MainFrame.writeInLog(""+"Value '"+val+"' recognized in field '"+key+"'");
		}
		val = null;
		// Network default-configuration entries go through exactly the same check as the peer
		// entries.
		for (int i = 0; i < modem.networkDefaultConfigData.length; i ++)
		{
			key = modem.networkDefaultConfigData[i].getKey();
			val = modem.networkDefaultConfigData[i].getValue();
			resu =  modem.getCodedFromKeyword(key, val);
			if (resu == null)
			{
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				int intVal = 0;
				try 
				{
					intVal = Integer.parseInt(val);
				}
				catch (Exception e) { 
					intVal = 0; min = 1; max = 0;
				}				
				if ((intVal < min) || (intVal > max))
				{
					String msg = ""+res.getString("default_value_unknown")+val+res.getString("_in_field")+key+res.getString("_exit1");
					String[] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					JOptionPane.showOptionDialog( 
						null,
						msg,
						""+res.getString("MB868-500_CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE,
						null,
						options,
						options[0]);
					System.exit(7);
				}
			}
			else
				MainFrame.writeInLog(""+"Value '"+val+"' recognized in field '"+key+"'");
		}
	}

	// Searches backwards for localName, stopping at the label of the enclosing path element
	private int findBefore(String localName, String path)
	{
		// -1 tells startElement that this parent has no earlier child of the same name, so a new
		// slot is needed.
		int returnVal = -1;
		// Scanning from the top of the array is harmless. Slots above processingEnd are blank,
		// cleared by startDocument or by endElement when their owner closed, so they never match a
		// real element name.
		for (int i = processingLabel.length - 1; i >= 0; i --)
		{
			if (processingLabel[i].equals(localName))
			{
				returnVal = i;
				break;
			}
			// Reaching the enclosing element's own label ends the search. This stops a child from
			// reusing the slot of a same-named element under a different parent.
			if (processingLabel[i].equals(path))
				break;
		}
		return returnVal;
	}

	/**
	 * Pushes the element onto path, assigns it a counter slot, and then routes its attributes by
	 * path. Example with <bit_rate><value/><value/></bit_rate>: the first value opens a new slot
	 * with counter 1. After that value closes, the second value finds the slot through findBefore
	 * and raises the counter to 2, so its real and coded attributes go to index 1.
	 */
	public void startElement(String namespace,String localName,String qualifiedName,Attributes attr)
		throws SAXException
	{
		// A blank entry at the current level occurs for the root element, while pathLoc is still
		// 0. The root takes slot 0, and pathLoc stays where it is.
		if (path[pathLoc].equals(""))
		{

			path[pathLoc] = localName;			
			processingLabel[processingCur] = localName;
			processingIndic[processingCur] ++;
		}
		else
		{
			// isOpen true means the previous event opened the parent, so this element is the
			// parent's first child and gets a fresh slot after processingEnd.
			if (isOpen)
			{
				processingEnd++;
				processingCur = processingEnd;
				// Reaching the end of the label array means more element names are alive at once
				// than depth + length allows. The program stops with status 1 after a dialog
				// asking for the maximum to be raised.
				if (processingCur == processingLabel.length)
				{
					MainFrame.writeInLog("1 - processingCur = "+processingCur+" and arraySize = "+processingLabel.length);
					String msg = ""+res.getString("Configuration_problem")+res.getString("increase_the_maximum")
							+res.getString("that_can_be_found_in")+res.getString("for_that_type_of1");
					String[] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					JOptionPane.showOptionDialog( 
						null,
						msg,
						""+res.getString("CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE,
						null,
						options,
						options[0]);
					System.exit(1);
				}
				processingLabel[processingCur] = localName;
				processingIndic[processingCur] ++;
				pathLoc ++;
				// pathLoc equal to path.length means the elements nest deeper than depth levels,
				// which also ends the program with status 1.
				if (pathLoc == path.length)
				{
					String msg = ""+res.getString("Configuration_problem")+res.getString("increase_the_maximum1")
									+ res.getString("that_can_be_found_in")+res.getString("for_that_type_of1");
					String[] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					JOptionPane.showOptionDialog( 
						null,
						msg,
						""+res.getString("CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE,
						null,
						options,
						options[0]);
					System.exit(1);
				}
				path[pathLoc] = localName;
			}
			else
			{
				// A sibling has just closed, so look for an earlier sibling with this name under
				// the same parent. Reusing its slot continues the occurrence count instead of
				// restarting it.
				int retIndic = findBefore(localName, path[pathLoc]);
				if (retIndic != -1)
				{
					processingCur = retIndic;
					processingIndic[processingCur] ++;
					pathLoc ++;
					path[pathLoc] = localName;
				}
				else
				{
					// No earlier sibling of this name exists, so a new slot is appended and its
					// counter goes from 0 to 1.
					processingEnd++;
					processingCur = processingEnd;
					if (processingCur == processingLabel.length)
					{
						MainFrame.writeInLog("2 - processingCur = "+processingCur+" and arraySize = "+processingLabel.length);
						String msg = ""+res.getString("Configuration_problem")+res.getString("increase_the_maximum")
								+res.getString("that_can_be_found_in")+res.getString("for_that_type_of1");
						String[] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						JOptionPane.showOptionDialog( 
							null,
							msg,
							""+res.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
						System.exit(1);
					}
					processingLabel[processingCur] = localName;
					processingIndic[processingCur] ++;
					pathLoc ++;
					if (pathLoc == path.length)
					{
						String msg = ""+res.getString("Configuration_problem")+res.getString("increase_the_maximum1")
										+ res.getString("that_can_be_found_in")+res.getString("for_that_type_of1");
						String[] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						JOptionPane.showOptionDialog( 
							null,
							msg,
							""+res.getString("CONFIGURATION"),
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

		// Counts register elements as they open. The name, value and description text of each
		// register arrives afterwards and is written at index nbRegister - 1. Closing hayes later
		// cuts the register arrays to this count.
		if (path[0].equals("modem") && path[1].equals("hayes") && path[2].equals("register") && (pathLoc == 2))
			nbRegister ++;

		// The attribute name selects the action. key_word sets a default's key, default sets its
		// value, real and coded fill the parallel value-list arrays at the occurrence index, and
		// any other name is logged.
		for (int i = 0; i < attr.getLength(); i ++)
		{
			if (attr.getLocalName(i).equals("key_word"))
			{
				updateKeyword(path, pathLoc, attr.getValue(i));
			}
			else if (attr.getLocalName(i).equals("default"))
			{
				// The default attribute is taken only from modem/<section>/<field> elements. Under
				// general only frequency accepts it, because type gets its value from element text
				// in characters.
				if (path[0].equals("modem") && path[1].equals("general"))
				{
					if (path[2].equals("frequency"))
						modem.frequencyDefault.setValue(attr.getValue(i));
					else
						MainFrame.writeInLog(""+"attr not recognized for path '"+path[2]+"'");
				}
				else if (path[0].equals("modem") && path[1].equals("serial_link"))
				{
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
					else if (path[2].equals("filling_rate"))
						modem.fillingRateDefault.setValue(attr.getValue(i));
					else
						MainFrame.writeInLog(""+"attr not recognized for path '"+path[2]+"'");
				}
				else if (path[0].equals("modem") && path[1].equals("radio_link"))
				{
					if (path[2].equals("transmission_rate"))
						modem.transmissionRateDefault.setValue(attr.getValue(i));
					else if (path[2].equals("radio_channel"))
						modem.radioChannelDefault.setValue(attr.getValue(i));
					else if (path[2].equals("duration_carrier"))
						modem.durationCarrierDefault.setValue(attr.getValue(i));
					else
						MainFrame.writeInLog(""+"attr not recognized for path '"+path[2]+"'");
				}
				else if (path[0].equals("modem") && path[1].equals("operating"))
				{
					if (path[2].equals("operating_mode"))
						modem.operatingModeDefault.setValue(attr.getValue(i));
					else if (path[2].equals("auto_repeat"))
						modem.autoRepeatDefault.setValue(attr.getValue(i));
					else if (path[2].equals("iteration_number"))
						modem.iterationNumberDefault.setValue(attr.getValue(i));
					else
						MainFrame.writeInLog(""+"attr not recognized for path '"+path[0]+"/"+path[1]+"/"+path[2]+"'");
				}
				else if (path[0].equals("modem") && path[1].equals("network"))
				{
					if (path[2].equals("network_number"))
						modem.networkNumberDefault.setValue(attr.getValue(i));
					else if (path[2].equals("client_id"))
						modem.clientIdDefault.setValue(attr.getValue(i));
					else if (path[2].equals("client_number"))
						modem.clientNumberDefault.setValue(attr.getValue(i));
					else if (path[2].equals("network_config"))
						modem.networkConfigDefault.setValue(attr.getValue(i));
					else if (path[2].equals("config_compatible"))
						modem.networkCompatibleDefault.setValue(attr.getValue(i));
					else if (path[2].equals("config_client_id"))
						modem.networkClientIdDefault.setValue(attr.getValue(i));
					else if (path[2].equals("config_CR"))
						modem.networkCrDefault.setValue(attr.getValue(i));
					else if (path[2].equals("default_client"))
						modem.defaultSecuredClientDefault.setValue(attr.getValue(i));
					else
						MainFrame.writeInLog(""+"attr not recognized for path '"+path[0]+"/"+path[1]+"/"+path[2]+"'");
				}
				else
					MainFrame.writeInLog("path not recognized for 'default' attribute");
			}
			else if (attr.getLocalName(i).equals("real"))
			{
				// real and coded come from modem/<section>/<field>/value elements. The index is
				// the counter of the current value slot minus one, so the n-th value element fills
				// entry n-1. A value element's real and coded attributes share one index, which
				// keeps the two arrays paired.
				if (path[0].equals("modem") && path[3].equals("value"))
				{
					if (path[1].equals("serial_link"))
					{
						if (path[2].equals("bit_rate"))
							modem.bitRateRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("data_bits"))
							modem.dataBitsRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("stop_bits"))
							modem.stopBitsRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("parity"))
							modem.parityRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("flow_control"))
							modem.flowControlRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else
							MainFrame.writeInLog(""+"Real path[2] not found '"+path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else if (path[1].equals("radio_link"))
					{
						if (path[2].equals("transmission_rate"))
							modem.transmissionRateRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else
							MainFrame.writeInLog(""+"Real path[2] not found '"+path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else if (path[1].equals("operating"))
					{
						if (path[2].equals("operating_mode"))
							modem.operatingModeRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("auto_repeat"))
							modem.autoRepeatRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else
							MainFrame.writeInLog(""+"Real path[2] not found '"+path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else if (path[1].equals("network"))
					{
						if (path[2].equals("network_config"))
							modem.networkConfigRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_compatible"))
							modem.networkCompatibleRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_client_id"))
							modem.networkClientIdRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_CR"))
							modem.networkCrRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else
							MainFrame.writeInLog(""+"Real path[2] not found '"+path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else MainFrame.writeInLog("modem/"+path[1]+"/.../value/Coded : '"+"' not found");
				}
				else
					MainFrame.writeInLog("path not recognized for 'real' attribute");
			}
			else if (attr.getLocalName(i).equals("coded"))
			{
				// Uses the same path routing and index as real, so each coded entry sits beside
				// the real entry of the same value element.
				if (path[0].equals("modem") && path[3].equals("value"))
				{
					if (path[1].equals("serial_link"))
					{
						if (path[2].equals("bit_rate"))
							modem.bitRateCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("data_bits"))
							modem.dataBitsCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("stop_bits"))
							modem.stopBitsCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("parity"))
							modem.parityCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("flow_control"))
							modem.flowControlCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else
							MainFrame.writeInLog(""+"Coded path[2] not found '"+path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else if (path[1].equals("radio_link"))
					{
						if (path[2].equals("transmission_rate"))
							modem.transmissionRateCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else
							MainFrame.writeInLog(""+"Coded path[2] not found '"+path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else if (path[1].equals("operating"))
					{
						if (path[2].equals("operating_mode"))
							modem.operatingModeCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("auto_repeat"))
							modem.autoRepeatCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else
							MainFrame.writeInLog(""+"Coded path[2] not found '"+path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else if (path[1].equals("network"))
					{
						if (path[2].equals("network_config"))
							modem.networkConfigCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_compatible"))
							modem.networkCompatibleCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_client_id"))
							modem.networkClientIdCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_CR"))
							modem.networkCrCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else
							MainFrame.writeInLog(""+"Coded path[2] not found '"+path[0]+"/"+path[1]+"/"+path[2]+"'");
					}
					else MainFrame.writeInLog("modem/"+path[1]+"/.../value/Coded : '"+"' not found");
				}
				else
					MainFrame.writeInLog("path not recognized for 'coded' attribute");
			}
			else
				MainFrame.writeInLog(i+" attributes cases : unknown attribute '"+attr.getLocalName(i)+"'");
		}
		// Records that the last event was a start. The next startElement then treats its element
		// as a first child, and the next endElement knows the element had no children to clear.
		if (!isOpen)
			isOpen = true;
	}

	/**
	 * Besides trimming lists, closing operating_mode checks the chosen default, and closing a data
	 * element trims its value list. Every element is then popped from path. Each trim loop counts
	 * down from valuesArraySize and stops above the last non-empty entry. For example, with a size
	 * of 10 and entries 0 to 3 filled, i ends at 4 and four-entry copies replace the arrays. Empty
	 * entries before the last filled one are kept.
	 */
	public void endElement(String namespace, String simpleName, String qualifiedName)
		throws SAXException
	{
		// Closing a list element: shrink the value arrays to the entries actually filled in
		if ((pathLoc == 2) && path[0].equals("modem") && path[1].equals("serial_link"))
		{
			if (path[2].equals("bit_rate"))
			{
				int i;
				// Only the real array decides the length, and the coded array is cut to the same
				// length so the pairs stay aligned. Calling equals on each scanned entry requires
				// the real array to hold non-null strings up to valuesArraySize.
				for (i = modem.valuesArraySize; (i > 0); i--)
					if (!modem.bitRateRealValues[i-1].equals(""))
						break;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j ++)
				{
					arrayReal[j] = modem.bitRateRealValues[j];
					arrayCoded[j] = modem.bitRateCodedValues[j];
				}
				modem.bitRateRealValues = arrayReal;
				modem.bitRateCodedValues = arrayCoded;
			}
			else if (path[2].equals("data_bits"))
			{
				int i;
				for (i = modem.valuesArraySize; (i > 0); i--)
					if (!modem.dataBitsRealValues[i-1].equals(""))
						break;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j ++)
				{
					arrayReal[j] = modem.dataBitsRealValues[j];
					arrayCoded[j] = modem.dataBitsCodedValues[j];
				}
				modem.dataBitsRealValues = arrayReal;
				modem.dataBitsCodedValues = arrayCoded;
			}
			else if (path[2].equals("stop_bits"))
			{
				int i;
				for (i = modem.valuesArraySize; (i > 0); i--)
					if (!modem.stopBitsRealValues[i-1].equals(""))
						break;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j ++)
				{
					arrayReal[j] = modem.stopBitsRealValues[j];
					arrayCoded[j] = modem.stopBitsCodedValues[j];
				}
				modem.stopBitsRealValues = arrayReal;
				modem.stopBitsCodedValues = arrayCoded;
			}
			else if (path[2].equals("parity"))
			{
				int i;
				for (i = modem.valuesArraySize; (i > 0); i--)
					if (!modem.parityRealValues[i-1].equals(""))
						break;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j ++)
				{
					arrayReal[j] = modem.parityRealValues[j];
					arrayCoded[j] = modem.parityCodedValues[j];
				}
				modem.parityRealValues = arrayReal;
				modem.parityCodedValues = arrayCoded;
			}
			else if (path[2].equals("flow_control"))
			{
				int i;
				for (i = modem.valuesArraySize; (i > 0); i--)
					if (!modem.flowControlRealValues[i-1].equals(""))
						break;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j ++)
				{
					arrayReal[j] = modem.flowControlRealValues[j];
					arrayCoded[j] = modem.flowControlCodedValues[j];
				}
				modem.flowControlRealValues = arrayReal;
				modem.flowControlCodedValues = arrayCoded;
			}
		}
		else if ((pathLoc == 2) && path[0].equals("modem") && path[1].equals("radio_link"))
		{
			if (path[2].equals("transmission_rate"))
			{
				int i;
				for (i = modem.valuesArraySize; (i > 0); i--)
					if (!modem.transmissionRateRealValues[i-1].equals(""))
						break;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j ++)
				{
					arrayReal[j] = modem.transmissionRateRealValues[j];
					arrayCoded[j] = modem.transmissionRateCodedValues[j];
				}
				modem.transmissionRateRealValues = arrayReal;
				modem.transmissionRateCodedValues = arrayCoded;
			}
		}
		else if ((pathLoc == 2) && path[0].equals("modem") && path[1].equals("operating"))
		{
			if (path[2].equals("operating_mode"))
			{
				int i;
				for (i = modem.valuesArraySize; (i > 0); i--)
					if (!modem.operatingModeRealValues[i-1].equals(""))
						break;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j ++)
				{
					arrayReal[j] = modem.operatingModeRealValues[j];
					arrayCoded[j] = modem.operatingModeCodedValues[j];
				}
				modem.operatingModeRealValues = arrayReal;
				modem.operatingModeCodedValues = arrayCoded;
			}
			else if (path[2].equals("auto_repeat"))
			{
				int i;
				for (i = modem.valuesArraySize; (i > 0); i--)
					if (!modem.autoRepeatRealValues[i-1].equals(""))
						break;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j ++)
				{
					arrayReal[j] = modem.autoRepeatRealValues[j];
					arrayCoded[j] = modem.autoRepeatCodedValues[j];
				}
				modem.autoRepeatRealValues = arrayReal;
				modem.autoRepeatCodedValues = arrayCoded;
			}
		}
		else if ((pathLoc == 2) && path[0].equals("modem") && path[1].equals("network"))
		{
			if (path[2].equals("network_config"))
			{
				int i;
				for (i = modem.valuesArraySize; (i > 0); i--)
					if (!modem.networkConfigRealValues[i-1].equals(""))
						break;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j ++)
				{
					arrayReal[j] = modem.networkConfigRealValues[j];
					arrayCoded[j] = modem.networkConfigCodedValues[j];
				}
				modem.networkConfigRealValues = arrayReal;
				modem.networkConfigCodedValues = arrayCoded;
			}
			else if (path[2].equals("config_compatible"))
			{
				int i;
				for (i = modem.valuesArraySize; (i > 0); i--)
					if (!modem.networkCompatibleRealValues[i-1].equals(""))
						break;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j ++)
				{
					arrayReal[j] = modem.networkCompatibleRealValues[j];
					arrayCoded[j] = modem.networkCompatibleCodedValues[j];
				}
				modem.networkCompatibleRealValues = arrayReal;
				modem.networkCompatibleCodedValues = arrayCoded;
			}
			else if (path[2].equals("config_client_id"))
			{
				int i;
				for (i = modem.valuesArraySize; (i > 0); i--)
					if (!modem.networkClientIdRealValues[i-1].equals(""))
						break;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j ++)
				{
					arrayReal[j] = modem.networkClientIdRealValues[j];
					arrayCoded[j] = modem.networkClientIdCodedValues[j];
				}
				modem.networkClientIdRealValues = arrayReal;
				modem.networkClientIdCodedValues = arrayCoded;
			}
			else if (path[2].equals("config_CR"))
			{
				int i;
				for (i = modem.valuesArraySize; (i > 0); i--)
					if (!modem.networkCrRealValues[i-1].equals(""))
						break;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j ++)
				{
					arrayReal[j] = modem.networkCrRealValues[j];
					arrayCoded[j] = modem.networkCrCodedValues[j];
				}
				modem.networkCrRealValues = arrayReal;
				modem.networkCrCodedValues = arrayCoded;
			}
		}
		else if ((pathLoc == 2) && path[0].equals("modem") && path[1].equals("hayes") && path[2].equals("register"))
	  	{
	  	}
		else if ((pathLoc == 1) && path[0].equals("modem") && path[1].equals("hayes"))
	  	{
			// Closing hayes (pathLoc 1) copies the first nbRegister names, values and descriptions
			// into arrays of exactly that size. After three register elements, each new array has
			// length 3.
			String[] arrayName = new String[nbRegister];
			String[] arrayValue = new String[nbRegister];
			String[] arrayDesc = new String[nbRegister];
			for (int i = 0; i < nbRegister; i++)
			{
				arrayName[i] = modem.registersName[i];
				arrayValue[i] = modem.registersValues[i];
				arrayDesc[i] = modem.registersDescription[i];
			}
			modem.registersName = arrayName;
			modem.registersValues = arrayValue;
			modem.registersDescription = arrayDesc;
	  	}
		else if ((pathLoc == 3) && path[0].equals("modem")
			&& path[1].equals("tools") && path[2].equals("network"))
		{
			if (path[3].equals("copy_to_client"))
			{
				// These tool lists are allocated lazily in characters, so they stay null when the
				// file has no data for them, and the null test then skips trimming. When searching
				// for the last filled slot, null entries are passed over like empty ones.
				if (modem.dataToCopyFromServerForAcquisition != null)
				{
					int i;
					for (i = modem.valuesArraySize; (i > 0); i--)
						if ((modem.dataToCopyFromServerForAcquisition[i-1] != null) &&
							!modem.dataToCopyFromServerForAcquisition[i-1].equals(""))
							break;
					String[] array = new String[i];
					for (int j = 0; j < i; j ++)
						array[j] = modem.dataToCopyFromServerForAcquisition[j];
					modem.dataToCopyFromServerForAcquisition = array;
				}
			}
			else if (path[3].equals("reset_server"))
			{
				if (modem.dataServerToResetForAcquisition != null)
				{
					int i;
					for (i = modem.valuesArraySize; (i > 0); i--)
						if ((modem.dataServerToResetForAcquisition[i-1] != null) &&
							!modem.dataServerToResetForAcquisition[i-1].equals(""))
							break;
					// The reset lists hold one ConfigAcquisition per data element. They are
					// trimmed after the last entry that is neither null nor equal to the empty
					// string.
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for (int j = 0; j < i; j ++)
						array[j] = modem.dataServerToResetForAcquisition[j];
					modem.dataServerToResetForAcquisition = array;
				}
			}
			else if (path[3].equals("reset_client"))
			{
				if (modem.dataClientToResetForAcquisition != null)
				{
					int i;
					for (i = modem.valuesArraySize; (i > 0); i--)
						if ((modem.dataClientToResetForAcquisition[i-1] != null) &&
							!modem.dataClientToResetForAcquisition[i-1].equals(""))
							break;
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for (int j = 0; j < i; j ++)
						array[j] = modem.dataClientToResetForAcquisition[j];
					modem.dataClientToResetForAcquisition = array;
				}
			}
			else
				MainFrame.writeInLog(""+"field not found '"+path[3]+"'");
		}
		else if ((pathLoc == 3) && path[0].equals("modem") && path[1].equals("tools")
			&& path[2].equals("basic_peer_config") && path[3].equals("operating_mode"))
		{
			int i;
			for (i = modem.valuesArraySize; (i > 0); i--)
				if (!modem.peerOperatingModes[i-1].equals(""))
					break;
			String[] array = new String[i];
			for (int j = 0; j < i; j ++)
				array[j] = modem.peerOperatingModes[j];
			modem.peerOperatingModes = array;
			// Checking at the close of operating_mode means the key, default and value children
			// have all been read, whatever their order. The default must appear in the trimmed
			// list. If FindValue returns -1, a dialog names the default and the program exits with
			// status 6.
			int pos = MainFrame.FindValue(modem.peerOperatingDefault, modem.peerOperatingModes);
			if (pos == -1)
			{
				String msgE = ""+res.getString("default_value")+modem.peerOperatingDefault+
						res.getString("_unknown_among")+res.getString("check_the_cfg_file");
				String[] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				JOptionPane.showOptionDialog( 
					null,
					msgE,
					""+res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE,
					null,
					options,
					options[0]);
				System.exit(6);
			}
		}
		else if ((pathLoc == 3) && path[0].equals("modem") && path[1].equals("tools")
			&& path[2].equals("basic_network_config") && path[3].equals("operating_mode"))
		{
			int i;
			for (i = modem.valuesArraySize; (i > 0); i--)
				if (!modem.networkOperatingModes[i-1].equals(""))
					break;
			String[] array = new String[i];
			for (int j = 0; j < i; j ++)
				array[j] = modem.networkOperatingModes[j];
			modem.networkOperatingModes = array;
			// The network operating modes get the same trimming and default check as the peer
			// modes, with the same exit status 6.
			int pos = MainFrame.FindValue(modem.networkOperatingDefault, modem.networkOperatingModes);
			if (pos == -1)
			{
				String msgE = ""+res.getString("default_value")+modem.networkOperatingDefault+
						res.getString("_unknown_among")+res.getString("check_the_cfg_file");
				String[] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				JOptionPane.showOptionDialog( 
					null,
					msgE,
					""+res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE,
					null,
					options,
					options[0]);
				System.exit(6);
			}
		}
		else if ((pathLoc == 3) && path[0].equals("modem") && path[1].equals("tools")
			&& path[2].equals("basic_peer_config") && path[3].equals("default_configuration"))
		{
			int i;
			for (i = modem.valuesArraySize; (i > 0); i--)
				if (modem.peerDefaultConfigData[i-1] != null)
					break;
			StringWithKey[] array = new StringWithKey[i];
			for (int j = 0; j < i; j ++)
				array[j] = modem.peerDefaultConfigData[j];
			modem.peerDefaultConfigData = array;
		}
		else if ((pathLoc == 3) && path[0].equals("modem") && path[1].equals("tools")
			&& path[2].equals("basic_network_config") && path[3].equals("default_configuration"))
		{
			int i;
			for (i = modem.valuesArraySize; (i > 0); i--)
				if (modem.networkDefaultConfigData[i-1] != null)
					break;
			StringWithKey[] array = new StringWithKey[i];
			for (int j = 0; j < i; j ++)
				array[j] = modem.networkDefaultConfigData[j];
			modem.networkDefaultConfigData = array;
		}
		else if ((pathLoc == 4) && path[0].equals("modem") && path[1].equals("tools")
			&& path[2].equals("network") && path[4].equals("data"))

		{
			// Closing a data element under tools/network. processingCur still points at the data
			// slot or at one of its children, so walking down to the nearest data label yields
			// this element's occurrence number, which selects the ConfigAcquisition to trim.
			if (path[3].equals("reset_server"))
			{
				int pos;
				for (pos =  processingCur; (pos >= 0) && (!processingLabel[pos].equals("data")); pos --)
					;
				int i = processingIndic[pos];
				// A null list means no text was read under any reset_server data, so there is
				// nothing to trim.
				ConfigAcquisition cfg = modem.dataServerToResetForAcquisition == null ? null : modem.dataServerToResetForAcquisition[i-1];
				if (cfg != null) {
				int j;
				// The 100 matches the size of the values array allocated in characters. The loop
				// keeps the prefix up to the last non-empty entry; with entries 0 to 2 filled, j
				// ends at 3.
				for (j = 100; (j > 0); j--)
				{
					if (!cfg.values[j-1].equals(""))
						break;
				}
				String[] array = new String[j];
				for (int k = 0; k < j; k ++)
					array[k] = cfg.values[k];
				modem.dataServerToResetForAcquisition[i-1].values = array;
				}
			}
			else if (path[3].equals("reset_client"))
			{
				int pos;
				for (pos =  processingCur; (pos >= 0) && (!processingLabel[pos].equals("data")); pos --)
					;
				int i = processingIndic[pos];
				// Same handling as reset_server, applied to the reset_client list.
				ConfigAcquisition cfg = modem.dataClientToResetForAcquisition == null ? null : modem.dataClientToResetForAcquisition[i-1];
				if (cfg != null) {
				int j;
				for (j = 100; (j > 0); j--)
				{
					if (!cfg.values[j-1].equals(""))
						break;
				}
				String[] array = new String[j];
				for (int k = 0; k < j; k ++)
					array[k] = cfg.values[k];
				modem.dataClientToResetForAcquisition[i-1].values = array;
				}
			}
		}

		// Pops one level. Blanking the name makes the parent's entry the top of path again, and
		// startElement reads that entry as the current parent.
		path[pathLoc] = "";
		pathLoc --;
		// If children opened since this element started, their slots and any deeper ones are
		// cleared from processingEnd down to this element's own slot. That slot keeps its counter,
		// so a later sibling with the same name continues counting. Example: closing bit_rate
		// blanks the value slot above it, so values under the next field start again at 1. For a
		// leaf, only the flag is reset.
		if (!isOpen)
		{
			int i;
			for (i = processingEnd; i >= 0; i --)
			{
				if (processingLabel[i].equals(simpleName))
				{
					processingEnd = i;
					processingCur = processingEnd;
					break;
				}
				processingLabel[i] = "";
				processingIndic[i] = 0;
			}
		}
		else
			isOpen = false;
	}

	/**
	 * Stores element text in the modem, with the target chosen by pathLoc and the names on path.
	 * Each call assigns its own chunk. A chunk whose first character is a newline, such as
	 * line-break indentation between elements, is ignored, while a chunk such as 9600 is
	 * processed.
	 */
	public void characters(char[] buf,int offset,int len)
		throws SAXException
	{
		String s = new String(buf,offset,len);
		if (buf[offset] != '\n')
		{
			// Label of the innermost open element. It is consulted only for the general section;
			// the other branches read path.
			String currentRead = processingLabel[processingCur];			
			if ((pathLoc == 2) && path[1].equals("general") && path[0].equals("modem"))
			{
				if (currentRead.equals("type"))
				{
					modem.type.setValue(s);
				}
				else
					MainFrame.writeInLog(""+"not recognized : '"+s+"'");
			}
			else if ((pathLoc == 3) && path[3].equals("value") && path[0].equals("modem"))
			{
				// This branch is tested before the register branch below, so text of
				// modem/hayes/register/value is stored here, at the index of the register opened
				// last. Value text in other sections is only logged, because their values come
				// from the real and coded attributes.
				if (path[1].equals("hayes"))
				{
					if (path[2].equals("register"))
					{
						modem.registersValues[nbRegister-1] = s;
					}
					else
						MainFrame.writeInLog(""+"not recognized in hayes : '"+s+"'");
				}
				else
				MainFrame.writeInLog(""+"values not processed in "+path[1]+"/"+path[2]);
			}
			else if ((pathLoc == 3) && path[3].equals("unit") && path[0].equals("modem"))
			{
				// Units are kept as plain strings, and only three fields take one:
				// time_out_on_serial, transmission_rate and duration_carrier.
				if (path[1].equals("serial_link"))
				{
					if (path[2].equals("time_out_on_serial"))
					{
						modem.timeOutOnSerialUnit = s;
					}
					else
						MainFrame.writeInLog(""+"unit found in '"+path[1]+"/"+path[2]+"' not handled -1-");
				}
				else if (path[1].equals("radio_link"))
				{
					if (path[2].equals("transmission_rate"))
					{
						modem.transmissionRateUnit = s;
					}
					else if (path[2].equals("duration_carrier"))
					{
						modem.durationCarrierUnit = s;
					}
					else
						MainFrame.writeInLog(""+"unit found in '"+path[1]+"/"+path[2]+"' not handled -2-");
				}
				else MainFrame.writeInLog(""+"unit not found for '"+path[0]+"/"+path[1]+"/"+path[2]+"'");
			}
			else if ((pathLoc == 3) && path[3].equals("maximum") && path[0].equals("modem"))
			{
				// Maximum text goes to index 1 of the field's two-entry range array, and minimum
				// text to index 0. radio_channel has only a maximum, kept in a string of its own.
				if (path[1].equals("serial_link"))
				{
					if (path[2].equals("time_out_on_serial"))
						modem.timeOutOnSerialValues[1] = s;
					else if (path[2].equals("filling_rate"))
						modem.fillingRateValues[1] = s;
					else
						MainFrame.writeInLog(""+"maximum found in '"+path[2]+"' not handled");
				}
				else if (path[1].equals("radio_link"))
				{
					if (path[2].equals("radio_channel"))
						modem.radioChannelMax = s;
					else if (path[2].equals("duration_carrier"))
						modem.durationCarrierValues[1] = s;
					else
						MainFrame.writeInLog(""+"maximum found for '"+path[0]+"/"+path[1]+"/"+path[2]+"' not handled");
				}
				else if (path[1].equals("operating"))
				{
					if (path[2].equals("iteration_number"))
						modem.iterationNumberValues[1] = s;
					else
						MainFrame.writeInLog(""+"maximum found for '"+path[0]+"/"+path[1]+"/"+path[2]+"' not handled");
				}
				else if (path[1].equals("network"))
				{
					if (path[2].equals("network_number"))
						modem.networkNumberValues[1] = s;
					else if (path[2].equals("client_id"))
						modem.clientIdValues[1] = s;
					else if (path[2].equals("client_number"))
						modem.clientNumberValues[1] = s;
					else if (path[2].equals("default_client"))
						modem.defaultSecuredClientValues[1] = s;
					else
						MainFrame.writeInLog(""+"maximum found for '"+path[0]+"/"+path[1]+"/"+path[2]+"' not handled");
				}
				else
					MainFrame.writeInLog(""+"maximum not found for '"+path[0]+"/"+path[1]+"/"+path[2]+"'");
			}
			else if ((pathLoc == 3) && path[3].equals("minimum") && path[0].equals("modem"))
			{
				if (path[1].equals("serial_link"))
				{
					if (path[2].equals("time_out_on_serial"))
						modem.timeOutOnSerialValues[0] = s;
					else if (path[2].equals("filling_rate"))
						modem.fillingRateValues[0] = s;
					else
						MainFrame.writeInLog("minimum found in '"+path[0]+"/"+path[1]+"/"+path[2]+"' not handled");
				}
				else if (path[1].equals("radio_link"))
				{
					if (path[2].equals("duration_carrier"))
						modem.durationCarrierValues[0] = s;
					else
						MainFrame.writeInLog("minimum found in '"+path[0]+"/"+path[1]+path[2]+"' not handled");
				}
				else if (path[1].equals("operating"))
				{
					if (path[2].equals("iteration_number"))
						modem.iterationNumberValues[0] = s;
					else
						MainFrame.writeInLog("minimum found in '"+path[0]+"/"+path[1]+path[2]+"' not handled");
				}
				else if (path[1].equals("network"))
				{
					if (path[2].equals("network_number"))
						modem.networkNumberValues[0] = s;
					else if (path[2].equals("client_id"))
						modem.clientIdValues[0] = s;
					else if (path[2].equals("client_number"))
						modem.clientNumberValues[0] = s;
					else if (path[2].equals("default_client"))
						modem.defaultSecuredClientValues[0] = s;
					else
						MainFrame.writeInLog("minimum found in '"+path[0]+"/"+path[1]+path[2]+"' not handled");
				}
				else
					MainFrame.writeInLog(""+"minimum not found for '"+path[0]+"/"+path[1]+"/"+path[2]+"'");
			}
			else if ((pathLoc == 3) && path[3].equals("address") && path[0].equals("modem"))
			{
				// Each field's address text is stored in its own string field on the modem. Fields
				// of the general section have no address branch.
				if (path[1].equals("serial_link"))
				{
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
						modem.timeOutOnSerialAddress =s;
					else if (path[2].equals("filling_rate"))
						modem.fillingRateAddress = s;
					else
						MainFrame.writeInLog(""+"address found in '"+path[0]+"/"+path[1]+"/"+path[2]+"' not handled");
				}
				else if (path[1].equals("radio_link"))
				{
					if (path[2].equals("transmission_rate"))
						modem.transmissionRateAddress = s;
					else if (path[2].equals("radio_channel"))
						modem.radioChannelAddress =s;
					else if (path[2].equals("duration_carrier"))
						modem.durationCarrierAddress = s;
					else
						MainFrame.writeInLog(""+"address found in '"+path[1]+"/"+path[2]+"' not handled");
				}
				else if (path[1].equals("operating"))
				{
					if (path[2].equals("operating_mode"))
						modem.operatingModeAddress = s;
					else if (path[2].equals("auto_repeat"))
						modem.autoRepeatAddress = s;
					else if (path[2].equals("iteration_number"))
						modem.iterationNumberAddress =s;
					else
						MainFrame.writeInLog(""+"address found in '"+path[1]+"/"+path[2]+"' not handled");
				}
				else if (path[1].equals("network"))
				{
					if (path[2].equals("network_number"))
						modem.networkNumberAddress = s;
					else if (path[2].equals("client_id"))
						modem.clientIdAddress = s;
					else if (path[2].equals("client_number"))
						modem.clientNumberAddress = s;
					else if (path[2].equals("network_config"))
						modem.networkConfigAddress = s;
					else if (path[2].equals("config_compatible"))
						modem.networkCompatibleAddress =s;
					else if (path[2].equals("config_client_id"))
						modem.networkClientIdAddress =s;
					else if (path[2].equals("config_CR"))
						modem.networkCrAddress =s;
					else if (path[2].equals("default_client"))
						modem.defaultSecuredClientAddress =s;
					else
						MainFrame.writeInLog(""+"address found in '"+path[1]+"/"+path[2]+"' not handled");
				}
				else
					MainFrame.writeInLog("address not found for "+path[2]);
			}

			else if ((pathLoc == 3) && (path[2].equals("register") && (path[1].equals("hayes")) && path[0].equals("modem")))
			{
				// A register's name and description are written at index nbRegister - 1, the
				// register opened last. Its value text is caught by the earlier value branch.
				if (path[3].equals("name"))
				{
					modem.registersName[nbRegister-1] = s;
				}
				else if (path[3].equals("value"))
				{
					modem.registersValues[nbRegister-1] = s;
				}
				else if (path[3].equals("description"))
				{
					modem.registersDescription[nbRegister-1] = s;
				}
				else
					MainFrame.writeInLog(""+"field '"+path[3]+"' not recognize "+"in "+"modem/hayes/register");
			}

			else if ((pathLoc == 4) && path[4].equals("data") && path[3].equals("copy_to_client")
				&& path[2].equals("network") && path[1].equals("tools") && path[0].equals("modem"))
			{
				// The data occurrence number comes from walking down from processingCur to the
				// nearest data label. On first use the list is allocated with valuesArraySize
				// slots, and the text of the n-th data element goes to entry n-1.
				int j;
				for (j =  processingCur; (j >= 0) && (!processingLabel[j].equals("data")); j --)
					;
				int i = processingIndic[j];
				if (modem.dataToCopyFromServerForAcquisition == null)
					modem.dataToCopyFromServerForAcquisition = new String[modem.valuesArraySize];
				modem.dataToCopyFromServerForAcquisition[i-1] = s;
			}

			else if ((pathLoc == 4) && path[0].equals("modem") && path[1].equals("tools")
				&& path[2].equals("basic_peer_config") && path[3].equals("operating_mode"))
			{
				// Handles the key, default and value children of the peer operating_mode. Each
				// value element writes at its own occurrence index; endElement later trims this
				// list and checks the default against it.
				if (path[4].equals("key"))
				{
					modem.peerOperatingKey = s;
				}
				else if (path[4].equals("default"))
				{
					modem.peerOperatingDefault = s;
				}
				else if (path[4].equals("value"))
				{
					modem.peerOperatingModes[processingIndic[processingCur] - 1] = s;
				}
				else
				{
					MainFrame.writeInLog(""+"field '"+path[4]+"' not recognize "+"in "+"modem/tools/basic_peer_config/operating_mode");
				}
			}
			else if ((pathLoc == 4) && path[0].equals("modem") && path[1].equals("tools")
				&& path[2].equals("basic_network_config") && path[3].equals("operating_mode"))
			{
				// Same handling for the network operating_mode: its key, its default, and a list
				// filled by occurrence index.
				if (path[4].equals("key"))
				{
					modem.networkOperatingKey = s;
				}
				else if (path[4].equals("default"))
				{
					modem.networkOperatingDefault = s;
				}
				else if (path[4].equals("value"))
				{
					modem.networkOperatingModes[processingIndic[processingCur] - 1] = s;
				}
				else
				{
					MainFrame.writeInLog(""+"field '"+path[4]+"' not recognize "+"in "+"modem/tools/basic_network_config/operating_mode");
				}
			}
			else if ((pathLoc == 5) && path[4].equals("data") && path[2].equals("network") && path[1].equals("tools") && path[0].equals("modem"))
			{
				// Each data element under reset_server or reset_client owns one ConfigAcquisition,
				// created on the first text seen inside it. The name child sets its name. Each
				// value child is written into a 100-slot array at that value's occurrence index,
				// found by walking down to the nearest value label.
				if (path[3].equals("reset_server"))
				{
					int j;
					for (j =  processingCur; (j >= 0) && (!processingLabel[j].equals("data")); j --)
						;
					int i = processingIndic[j];
					if (modem.dataServerToResetForAcquisition == null)
						modem.dataServerToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
					if (modem.dataServerToResetForAcquisition[i-1] == null)
						modem.dataServerToResetForAcquisition[i-1] = new ConfigAcquisition();
					ConfigAcquisition obj = modem.dataServerToResetForAcquisition[i-1];
					if (path[5].equals("name"))
					{
						obj.name = s;
					}
					else if (path[5].equals("value"))
					{
						int pos;
						for (pos =  processingCur; (pos >= 0) && (!processingLabel[pos].equals("value")); pos --)
							;
						int k = processingIndic[pos];
						if (obj.values == null)
							obj.values = new String[100];
						obj.values[k-1] = s;
					}
					else
						MainFrame.writeInLog(""+"field '"+path[5]+"' not known in "+"reset_server field");
				}
				else if (path[3].equals("reset_client"))
				{
					int j;
					for (j =  processingCur; (j >= 0) && (!processingLabel[j].equals("data")); j --)
						;
					int i = processingIndic[j];
					if (modem.dataClientToResetForAcquisition == null)
						modem.dataClientToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
					if (modem.dataClientToResetForAcquisition[i-1] == null)
						modem.dataClientToResetForAcquisition[i-1] = new ConfigAcquisition();
					ConfigAcquisition obj = modem.dataClientToResetForAcquisition[i-1];
					if (path[5].equals("name"))
					{
						obj.name = s;
					}
					else if (path[5].equals("value"))
					{
						int pos;
						for (pos =  processingCur; (pos >= 0) && (!processingLabel[pos].equals("value")); pos --)
							;
						int k = processingIndic[pos];
						if (obj.values == null)
							obj.values = new String[100];
						obj.values[k-1] = s;
					}
					else
						MainFrame.writeInLog(""+"field '"+path[5]+"' not known in "+"reset_client field");
				}
				else
					MainFrame.writeInLog("problem in modem/tools/network/.../data");
			}
			else if ((pathLoc == 5) && path[0].equals("modem") && path[1].equals("tools")
					&& path[2].equals("basic_peer_config") && path[3].equals("default_configuration")
					&& path[4].equals("field"))
			{
				// Each field element under default_configuration becomes one StringWithKey at the
				// field's occurrence index, created on its first text. The key and value children
				// fill it in either order.
				int j;
				for (j =  processingCur; (j >= 0) && (!processingLabel[j].equals("field")); j --)
					;
				int k = processingIndic[j];
				if (modem.peerDefaultConfigData[k-1] == null)
					modem.peerDefaultConfigData[k-1] = new StringWithKey();
				if (path[5].equals("key"))
					modem.peerDefaultConfigData[k-1].setKey(s);
				else if (path[5].equals("value"))
					modem.peerDefaultConfigData[k-1].setValue(s);
				else
					MainFrame.writeInLog(""+"field '"+path[5]+"' not recognize "+"in "+"modem/tools/basic_peer_config/default_configuration/field");
			}
			else if ((pathLoc == 5) && path[0].equals("modem") && path[1].equals("tools")
					&& path[2].equals("basic_network_config") && path[3].equals("default_configuration")
					&& path[4].equals("field"))
			{
				int j;
				for (j =  processingCur; (j >= 0) && (!processingLabel[j].equals("field")); j --)
					;
				int k = processingIndic[j];
				if (modem.networkDefaultConfigData[k-1] == null)
					modem.networkDefaultConfigData[k-1] = new StringWithKey();
				if (path[5].equals("key"))
					modem.networkDefaultConfigData[k-1].setKey(s);
				else if (path[5].equals("value"))
					modem.networkDefaultConfigData[k-1].setValue(s);
				else
					MainFrame.writeInLog(""+"field '"+path[5]+"' not recognize "+"in "+"modem/tools/basic_network_config/default_configuration/field");
			}
			else
			{
				// Text at an unhandled path, including whitespace that does not begin with a
				// newline, is only logged together with its depth and length.
				MainFrame.writeInLog("not recognized '"+s+"' with pathLoc = "+pathLoc);
				MainFrame.writeInLog("string length = "+s.length());
			}
		}
	}
}
