/*
 * Reads an MCV5 modem's XML description through SAX callbacks and copies what it finds into the
 * MCV5 object given to the constructor: field keywords, defaults, real and coded value lists,
 * units, limits, addresses, Hayes registers and the tools tables. startElement pushes element
 * names onto the path stack. It also records in processingLabel and processingIndic how many
 * same-named siblings have started, and that count becomes the array index for attributes and
 * text. endElement cuts oversized arrays to their used length when an element closes, and
 * endDocument checks operating modes and default configurations against the modem's keywords.
 * Capacity overflows and invalid defaults show an error dialog and end the JVM with status 1, 6 or
 * 7.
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
 * ParseMCV5Config class
 *
 */

public class ParseMCV5Config extends ParseModemConfig implements ContentHandler  {

    /**
     * Messages and dialog titles come from a bundle whose base name is "modems." followed by the
     * configured bundle name. The lookup runs as a field initializer, so a missing bundle makes
     * construction fail rather than parsing.
     */
    private ResourceBundle res = ResourceBundle.getBundle("modems.".concat(String.valueOf(MainFrame.data.bundleName)));
    /**
     * Target of every value parsed here; endDocument reads the same object back to validate
     * operating modes and default configurations.
     */
    MCV5 modem;

    // constructor
    /**
     * Constructor.
     *
     * @param mdm        the specific modem for which the analyse of the configuration is
     *                   done
     */
	public ParseMCV5Config(MCV5 mdm) {
		// The parser is bound to one modem for its whole life; startDocument resets only the
		// tracking state, not this reference.
		modem = mdm;
		// Sizing comes from the modem's entry in MainFrame.data.modemArray at the modem's
		// configuration position, so that entry must exist before the parser is built.
		length = MainFrame.data.modemArray[mdm.getPosInConfig()].length;
		// Both values are read once here; the arrays below keep these sizes even if the
		// configuration entry changes later.
		depth = MainFrame.data.modemArray[mdm.getPosInConfig()].depth;
	    // Holds the names of the elements being tracked, one per slot, with capacity depth +
	    // length. startElement stops the program with status 1 when a new slot would reach this
	    // length.
	    processingLabel = new String[depth + length];
	    // Parallel to processingLabel: for each slot, how many elements with that name have
	    // started under the same parent, which is the 1-based ordinal of the latest one.
	    processingIndic = new int[depth + length];
		// Stack of open element names with the root at index 0; pathLoc points at the deepest open
		// name, and depth caps the nesting level.
		path = new String[depth];
		
	} 

// specififcs tasks to be done

	public void updateKeyword(String[]path,int maxPos,String s)	{
		// maxPos is the caller's pathLoc, so only case 2 stores anything. That is an element three
		// levels deep such as modem/serial_link/bit_rate, and its keyword goes into the key of the
		// matching ...Default object. Level 1 is accepted silently and every other level is only
		// logged.
		switch(maxPos) {
		// Section elements such as modem/general carry no keyword that is kept.
		case 1 : {
			break;
			}
		case 2 : {
			// Each section branch compares the field name in path[2]. An unknown field is logged,
			// while a section outside the six listed leaves the keyword unused and writes no log
			// entry.
			if (path[0].equals("modem") && path[1].equals("general")) {
				// type is the only field whose keyword is kept outside a ...Default object; its
				// value is set from element text in characters, not from a default attribute.
				if (path[2].equals("type")) modem.type.setKey(s);
				else if (path[2].equals("frequency")) modem.frequencyDefault.setKey(s);
				else MainFrame.writeInLog("ParseMCV5Config - not treated - 1"); 
			}
			else if (path[0].equals("modem") && path[1].equals("serial_link")) {
				// Each serial_link field gets a keyword, whether its allowed values later come
				// from a value list or from minimum and maximum text.
				if (path[2].equals("bit_rate")) modem.bitRateDefault.setKey(s);
				else if (path[2].equals("data_bits")) modem.dataBitsDefault.setKey(s);
				else if (path[2].equals("stop_bits")) modem.stopBitsDefault.setKey(s);
				else if (path[2].equals("parity")) modem.parityDefault.setKey(s);
				else if (path[2].equals("flow_control")) modem.flowControlDefault.setKey(s);
				else if (path[2].equals("time_out_on_serial")) modem.timeOutOnSerialDefault.setKey(s);
				else if (path[2].equals("serial_link_in_use")) modem.serialLinkDefault.setKey(s);
				else if (path[2].equals("serial_link_2")) modem.serialLink2Default.setKey(s);
				else if (path[2].equals("filling_rate")) modem.fillingRateDefault.setKey(s);
				else MainFrame.writeInLog("ParseMCV5Config - not treated - 2"); 
			}
			else if (path[0].equals("modem") && path[1].equals("radio_link")) {
				// In radio_link, radio_channel_2 gets its own keyword, separate from
				// radio_channel.
				if (path[2].equals("transmission_rate")) modem.transmissionRateDefault.setKey(s);
				else if (path[2].equals("radio_channel")) modem.radioChannelDefault.setKey(s);
				else if (path[2].equals("duration_carrier")) modem.durationCarrierDefault.setKey(s);
				else if (path[2].equals("radio_channel_2")) modem.radioChannel2Default.setKey(s);
				else MainFrame.writeInLog("ParseMCV5Config - not treated - 3"); 
			}
			else if (path[0].equals("modem") && path[1].equals("operating")) {
				if (path[2].equals("operating_mode")) modem.operatingModeDefault.setKey(s);
				else if (path[2].equals("auto_repeat")) modem.autoRepeatDefault.setKey(s);
				else if (path[2].equals("compatibility")) modem.compatibilityDefault.setKey(s);
				else if (path[2].equals("iteration_number")) modem.iterationNumberDefault.setKey(s);
				else if (path[2].equals("repeater_number")) modem.repeaterNumberDefault.setKey(s);
				else MainFrame.writeInLog("ParseMCV5Config - pb operating"); 			
			}
			else if (path[0].equals("modem") && path[1].equals("network")) {
				// The config_* field names map onto differently named objects, for example
				// config_header to networkBssCompatibleDefault and config_Ret to
				// networkSendOkDefault. The same pairing recurs for default, real, coded and
				// address, so renaming one field means changing every branch.
				if (path[2].equals("network_number")) modem.networkNumberDefault.setKey(s);
				else if (path[2].equals("client_id")) modem.clientIdDefault.setKey(s);
				else if (path[2].equals("client_number")) modem.clientNumberDefault.setKey(s);
				else if (path[2].equals("frame_format")) modem.frameFormatDefault.setKey(s);
				else if (path[2].equals("config_client_id")) modem.networkClientIdDefault.setKey(s);
				else if (path[2].equals("config_CR")) modem.networkCrDefault.setKey(s);
				else if (path[2].equals("config_header")) modem.networkBssCompatibleDefault.setKey(s);
				else if (path[2].equals("config_Ack")) modem.networkAckRequiredDefault.setKey(s);
				else if (path[2].equals("config_Ret")) modem.networkSendOkDefault.setKey(s);
				else if (path[2].equals("default_client")) modem.defaultSecuredClientDefault.setKey(s);
				else MainFrame.writeInLog("ParseMCV5Config - pb network"); 			
			}
			else if (path[0].equals("modem") && path[1].equals("input_output")) {
				// input_output carries the port fields; esa7 and esa8 sit beside ea1 to ea8 in the
				// keyword, default, limit and address branches alike.
				if (path[2].equals("logic_port_configuration")) modem.logicPortCfgDefault.setKey(s);
				else if (path[2].equals("analog_port_configuration")) modem.analogPortCfgDefault.setKey(s);
				else if (path[2].equals("configuration")) modem.configurationDefault.setKey(s);
				else if (path[2].equals("telemetry_server_time")) modem.telemetrySrvTimeDefault.setKey(s);
				else if (path[2].equals("telemetry_client_time")) modem.telemetryClientTimeDefault.setKey(s);
				else if (path[2].equals("number_of_copy")) modem.numberOfCopyDefault.setKey(s);
				else if (path[2].equals("logic_ports_value")) modem.logicPortsValueDefault.setKey(s);
				else if (path[2].equals("esa7")) modem.esa7Default.setKey(s);
				else if (path[2].equals("esa8")) modem.esa8Default.setKey(s);
				else if (path[2].equals("ea1")) modem.ea1Default.setKey(s);
				else if (path[2].equals("ea2")) modem.ea2Default.setKey(s);
				else if (path[2].equals("ea3")) modem.ea3Default.setKey(s);
				else if (path[2].equals("ea4")) modem.ea4Default.setKey(s);
				else if (path[2].equals("ea5")) modem.ea5Default.setKey(s);
				else if (path[2].equals("ea6")) modem.ea6Default.setKey(s);
				else if (path[2].equals("ea7")) modem.ea7Default.setKey(s);
				else if (path[2].equals("ea8")) modem.ea8Default.setKey(s);
				else MainFrame.writeInLog("ParseMCV5Config - pb input_output"); 			
			}
			// Without this break control would fall into the default case and log every stored
			// keyword as untreated.
			break;
		}
		// Reached for pathLoc 0 and for any level deeper than 2, such as a key_word attribute
		// placed on a value element.
		default : {
			MainFrame.writeInLog("ParseMCV5Config::updateKeyword not treated now" ); 
			break;
		}
		}
	} 

// content handler

	// generic 
	public void startDocument() throws SAXException {
		// Resets all parse state so one instance can read several documents in turn; processingCur
		// and processingEnd both start at slot 0, which the root element takes.
		processingCur = 0;
		processingEnd = 0;
		// Every slot must hold "" rather than null, because findBefore and endElement call equals
		// on each label they scan.
		for (int i = 0; i < (depth + length); i++) {
			processingLabel[i] = "";
			// Counts restart at zero so the first element of each name gets ordinal 1 when
			// startElement increments it.
			processingIndic[i] = 0;
		}
		// pathLoc 0 with path[0] empty is the state startElement recognises as the root.
		pathLoc = 0;
		for (int i = 0; i < depth; i++) {
			// Empty names also keep the path[n].equals checks in the callbacks from meeting null
			// at levels not yet reached.
			path[i] = "";
		}
		// Nothing is open yet. startElement sets this flag after each start and endElement clears
		// it, which is how the two tell a first child from a following sibling and a leaf from a
		// parent.
		isOpen = false;
	} 

	 /**
	  * Runs after the whole file has been read and trimmed. It checks every operating-mode value
	  * and every default-configuration value against its keyword. A value passes when
	  * getCodedFromKeyword knows it, or when it parses as an integer within the keyword's minimum
	  * and maximum. Text that does not parse never passes. Example: for a range of 1 to 10, "5"
	  * passes, while "12" and "abc" stop the program with status 7.
	  */
	 public void endDocument() throws SAXException {

		// Four passes run in order: peer operating modes, network operating modes, peer default
		// configuration, network default configuration. The first failing value ends the program,
		// so the lists after it are not checked.
		String val = null;
		   String msg;
		   String[] options;
		   // Each operating-mode list is checked under one keyword, read from the key element in
		   // characters, while default-configuration entries carry their own key.
		   String key = modem.peerOperatingKey;
		   // The list was cut in endElement to the entries actually read, so no trailing blank is
		   // checked.
		   for (int i = 0; i < modem.peerOperatingModes.length; i++) {
		      val = modem.peerOperatingModes[i];
		      // A non-null coded result means the keyword's value list contains val, and no range
		      // check is needed.
		      String resu = modem.getCodedFromKeyword(key,val);
		      if (resu == null) {
			// Bounds are fetched only when the value is not in the keyword's list.
			int min = modem.getMinFromKeyword(key);
			int max = modem.getMaxFromKeyword(key);
			int intVal;
			try {
			   // parseInt accepts a leading sign, so text such as "-3" parses and is then compared
			   // with the bounds.
			   intVal = Integer.parseInt(val);
			}
			catch (Exception e) {
			   // With min above max the range is empty, so the comparison below fails whatever
			   // intVal holds.
			   intVal = 0; min = 1; max = 0;
			}
			// Both bounds are inclusive: with min 0 and max 3, "3" passes and "4" fails.
			if (intVal < min || intVal > max) {
			   // The message joins localized fragments around the offending value and the keyword
			   // name.
			   msg = res.getString("default_value_unknown")+val+res.getString("_in_field")+
				     key+res.getString("_exit1");
			   options = new String[1];
			   // The dialog offers a single button labelled with the first shared answer, so
			   // whatever the user picks leads to the exit below.
			   options[0] = MainFrame.data.dialogWndAnswerValid[0];
			   // showOptionDialog is modal, so the exit runs only after the user dismisses the
			   // dialog.
			   JOptionPane.showOptionDialog(null,msg,
						    res.getString("MCV3_CONFIGURATION"),
						    JOptionPane.DEFAULT_OPTION,
						    JOptionPane.ERROR_MESSAGE ,
						    null,options,options[0]);
			   // Status 7 marks an invalid operating mode or default value; this file uses 1 for
			   // capacity overflow and 6 for a default missing from its mode list.
			   System.exit(7);
			} // if out of limits
		      } // if resu
		   } // for i
		   val = null;
		   // The network modes are checked under their own keyword, read from
		   // basic_network_config/operating_mode/key.
		   key = modem.networkOperatingKey;
		   // Same lookup, range test and exit as the peer loop, over networkOperatingModes.
		   for (int i = 0; i < modem.networkOperatingModes.length; i++) {
		      val = modem.networkOperatingModes[i];
		      String resu = modem.getCodedFromKeyword(key,val);
		      if (resu == null) {
			int min = modem.getMinFromKeyword(key);
			int max = modem.getMaxFromKeyword(key);
			int intVal;
			try {
			   intVal = Integer.parseInt(val);
			}
			catch (Exception e) {
			   intVal = 0; min = 1; max = 0;
			}
			if (intVal < min || intVal > max) {
			   msg = res.getString("default_value_unknown")+val+res.getString("_in_field")+
				     key+res.getString("_exit1");
			   options = new String[1];
			   options[0] = MainFrame.data.dialogWndAnswerValid[0];
			   JOptionPane.showOptionDialog(null,msg,
						    res.getString("MCV3_CONFIGURATION"),
						    JOptionPane.DEFAULT_OPTION,
						    JOptionPane.ERROR_MESSAGE ,
						    null,options,options[0]);
			   System.exit(7);			   			   
			}
		      } // if resu
		   }
		// The array was cut in endElement after its last non-null entry, and each entry was
		// created in characters when its key or value text arrived.
		for (int i = 0; i < modem.peerDefaultConfigData.length; i++) {
		   // The entry's own key selects the keyword whose list or range its value must fit, so
		   // entries in one table can be checked against different keywords.
		   key = modem.peerDefaultConfigData[i].getKey();
		   val = modem.peerDefaultConfigData[i].getValue();
		   // A value such as "2" may pass either by being listed under the key or by falling
		   // inside the key's numeric range.
		   String resu = modem.getCodedFromKeyword(key,val);
		   if (resu == null) {
		     int min = modem.getMinFromKeyword(key);
		      int max = modem.getMaxFromKeyword(key);
		      int intVal;
		      try {
			 intVal = Integer.parseInt(val);
		      }
		      catch (Exception e) {
			 intVal = 0; min = 1; max = 0;
		      }
		      // The dialog names the failing entry's key, which is the text read from its key
		      // element.
		      if (intVal < min || intVal > max) {
			 msg = res.getString("default_value_unknown")+val+res.getString("_in_field")+
					   key+res.getString("_exit1");
			 options = new String[1];
			 options[0] = MainFrame.data.dialogWndAnswerValid[0];
			 JOptionPane.showOptionDialog(null,msg,
					      res.getString("MCV3_CONFIGURATION"),
					      JOptionPane.DEFAULT_OPTION,
					      JOptionPane.ERROR_MESSAGE ,
					      null,options,options[0]);
			 System.exit(7);
		      } // if out of limits
		   } // if resu
		 
					
		} // for
		val = null;
		// Same check over the network default configuration, run only when every peer entry
		// passed.
		for (int i = 0; i < modem.networkDefaultConfigData.length; i++) {
		   key = modem.networkDefaultConfigData[i].getKey();
		   // Value text is stored exactly as read, with no trimming, so surrounding spaces make a
		   // number fail parseInt.
		   val = modem.networkDefaultConfigData[i].getValue();
		   String resu = modem.getCodedFromKeyword(key,val);
		   if (resu == null) {
		      int min = modem.getMinFromKeyword(key);
		      int max = modem.getMaxFromKeyword(key);
		      int intVal;
		      try {
			 intVal = Integer.parseInt(val);
		      }
		      catch (Exception e) {
			 intVal = 0; min = 1; max = 0;
		      }
		      if (intVal < min || intVal > max) {
			 msg = res.getString("default_value_unknown")+val+res.getString("_in_field")+
					   key+res.getString("_exit1");
			 options = new String[1];
			 options[0] = MainFrame.data.dialogWndAnswerValid[0];
			 JOptionPane.showOptionDialog(null,msg,
					      res.getString("MCV3_CONFIGURATION"),
					      JOptionPane.DEFAULT_OPTION,
					      JOptionPane.ERROR_MESSAGE ,
					      null,options,options[0]);
			 System.exit(7);
		      } // if out limits
		   } // if resu

		} // for
	    	   
	       	     
	       	    
	    } 

	 

	/**
	 * Finds an earlier slot labelled localName among the current parent's children. It scans
	 * processingLabel from the top down, returns the first slot with that name, and gives -1 if it
	 * first reaches the slot labelled with the parent's name. Example: slots [modem, serial_link,
	 * bit_rate, value] with parent bit_rate and localName value return 3, while localName parity
	 * with parent serial_link and slots [modem, serial_link, bit_rate] returns -1.
	 */
	private int findBefore(String localName,String path) {
		// -1 is returned when the parent's slot or the bottom of the array comes first.
		int returnVal = -1;
		// Unused "" slots above processingEnd are passed over, because neither name compared here
		// is empty.
		for (int i = processingLabel.length-1; i >= 0; i--) {
			if (processingLabel[i].equals(localName)) {
				returnVal = i;
				break;
			} else if (processingLabel[i].equals(path)) {
				break;
			}
		}
		return(returnVal);
	}

	/**
	 * Places the new element in the tracking structures, then handles its attributes, and at the
	 * end marks it open. The root fills path[0] and slot 0. A first child, seen while isOpen is
	 * still set by its parent's start, always gets a new slot. A later sibling reuses an earlier
	 * same-named sibling's slot when findBefore finds one and otherwise gets a new slot. Either
	 * way the slot count is incremented, so processingIndic[processingCur] becomes the element's
	 * 1-based ordinal.
	 */
	public void startElement(String namespace, String localName, String qualifiedName, Attributes attr) throws SAXException {
		
		// Only true for the root, since startDocument leaves path[0] empty with pathLoc 0 and
		// endElement empties each level as it closes.
		if (path[pathLoc].equals("")) {
			path[pathLoc] = localName;
			// processingCur is 0 here after startDocument, so the root always takes slot 0.
			processingLabel[processingCur] = localName;
			processingIndic[processingCur]++;
		} else {
			// isOpen still set means no endElement came since the parent started, so this is the
			// parent's first child and no earlier sibling can share a slot.
			if (isOpen) {
				// New slots are taken directly above processingEnd, which keeps a parent's
				// children above the parent's own slot.
				processingEnd++;
				// processingCur follows the new slot, and the attribute code below indexes value
				// lists by its count.
				processingCur = processingEnd;
				// An index equal to the length would be past the end of processingLabel; the
				// message asks for a larger maximum in the configuration.
				if (processingCur == processingLabel.length) {
					MainFrame.writeInLog("1 - processingCur = "+processingCur+" and arraySize = "+processingLabel.length); 
					String msg = 
						res.getString("Configuration_problem")+
						res.getString("increase_the_maximum")+
						res.getString("that_can_be_found_in")+
						res.getString("for_that_type_of1");
					String[] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					JOptionPane.showOptionDialog(null,msg,
							res.getString("MCV5_CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE ,
							null,options,options[0]);
					// exit ends the JVM at once, so the rest of the document is not parsed.
					System.exit(1);
				}
				// A fresh slot has count 0 after startDocument or after endElement has cleared it,
				// so the increment gives ordinal 1.
				processingLabel[processingCur] = localName;
				processingIndic[processingCur]++;
				// Descends one level; the name is pushed only after the depth check below.
				pathLoc++;
				// pathLoc equal to path.length means the document nests deeper than depth allows,
				// which also ends the program with status 1.
				if (pathLoc == path.length) {
					String msg = 
						res.getString("Configuration_problem")+
						res.getString("increase_the_maximum1")+
						res.getString("that_can_be_found_in")+
						res.getString("for_that_type_of1");
					String[] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];
					JOptionPane.showOptionDialog(null,msg,
							res.getString("MCV5_CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE ,
							null,options,options[0]);
					System.exit(1);
				}
				// Writing after both checks means path never holds more names than depth.
				path[pathLoc] = localName;
			} else {
				// The parent's name is at path[pathLoc] here, because the previous sibling's
				// endElement already moved pathLoc back to the parent.
				int retIndic = findBefore(localName,path[pathLoc]);
				// Example: the second value under bit_rate finds the first one's slot and its
				// count goes from 1 to 2, so its real and coded attributes land at index 1.
				if (retIndic != -1) {
					// processingEnd is left unchanged, so a new child slot for this element still
					// goes above every slot in use.
					processingCur = retIndic;
					processingIndic[processingCur]++;
					pathLoc++;
					path[pathLoc] = localName;
				} else {
					// No same-named sibling has started under this parent, so a new slot is taken
					// with the same capacity checks as for a first child.
					processingEnd++;
					processingCur = processingEnd;
					if (processingCur == processingLabel.length) {
						MainFrame.writeInLog("2 - processingCur = "+processingCur+" and arraySize = "+processingLabel.length); 
						String msg = 
							res.getString("Configuration_problem")+
							res.getString("increase_the_maximum")+
							res.getString("that_can_be_found_in")+
							res.getString("for_that_type_of1");
					    String[] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						JOptionPane.showOptionDialog(null,msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE ,
								null,options,options[0]);
						System.exit(1);
					}
					// The new slot takes this element's name so that later siblings of the same
					// name can find it through findBefore.
					processingLabel[processingCur] = localName;
					processingIndic[processingCur]++;
					pathLoc++;
					if (pathLoc == path.length) {
						String msg = 
							res.getString("Configuration_problem")+
							res.getString("increase_the_maximum1")+
							res.getString("that_can_be_found_in")+
							res.getString("for_that_type_of1");
						String[] options = new String[1];
						options[0] = MainFrame.data.dialogWndAnswerValid[0];
						JOptionPane.showOptionDialog(null,msg,
								res.getString("CONFIGURATION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE ,
								null,options,options[0]);
						System.exit(1);
					}
					path[pathLoc] = localName;
				}
			}
		}

		// start specific part
		if (path[0].equals("modem") && path[1].equals("hayes") && path[2].equals("register") && pathLoc == 2) nbRegister++;
		
		// Before this loop, each register element directly under modem/hayes has raised
		// nbRegister, so nbRegister - 1 indexes the register now open. Attributes are dispatched
		// by local name: key_word goes to updateKeyword, default sets a ...Default value, real and
		// coded fill one entry of a value list, and anything else is logged.
		for (int i = 0; i < attr.getLength(); i++) {
			 // pathLoc is passed as the level, so only keywords on fields three levels deep are
			 // stored.
			 if (attr.getLocalName(i).equals("key_word")) updateKeyword(path,pathLoc,attr.getValue(i));
			else if (attr.getLocalName(i).equals("default")) {
				// default is handled only for fields three levels deep in the six known sections;
				// unlike key_word, an unknown section is logged here.
				if (path[0].equals("modem") && path[1].equals("general")) {
					// In general only frequency takes a default attribute; type gets its value
					// from its text in characters.
					if (path[2].equals("frequency")) modem.frequencyDefault.setValue(attr.getValue(i));
					else MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'"); 
				}
				else if (path[0].equals("modem") && path[1].equals("serial_link")) {
					// Each serial_link field takes a default, including time_out_on_serial and
					// filling_rate, whose allowed values come from limits rather than lists.
					if (path[2].equals("bit_rate")) modem.bitRateDefault.setValue(attr.getValue(i));
					else if (path[2].equals("data_bits")) modem.dataBitsDefault.setValue(attr.getValue(i));
					else if (path[2].equals("stop_bits")) modem.stopBitsDefault.setValue(attr.getValue(i));
					else if (path[2].equals("parity")) modem.parityDefault.setValue(attr.getValue(i));
					else if (path[2].equals("flow_control")) modem.flowControlDefault.setValue(attr.getValue(i));
					else if (path[2].equals("time_out_on_serial")) modem.timeOutOnSerialDefault.setValue(attr.getValue(i));
					else if (path[2].equals("serial_link_in_use")) modem.serialLinkDefault.setValue(attr.getValue(i));
					else if (path[2].equals("serial_link_2")) modem.serialLink2Default.setValue(attr.getValue(i));
					else if (path[2].equals("filling_rate")) modem.fillingRateDefault.setValue(attr.getValue(i));
					else MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'"); 
				}
				else if (path[0].equals("modem") && path[1].equals("radio_link")) {
					if (path[2].equals("transmission_rate")) modem.transmissionRateDefault.setValue(attr.getValue(i));
					else if (path[2].equals("radio_channel")) modem.radioChannelDefault.setValue(attr.getValue(i));
					else if (path[2].equals("duration_carrier")) modem.durationCarrierDefault.setValue(attr.getValue(i));
					else if (path[2].equals("radio_channel_2")) modem.radioChannel2Default.setValue(attr.getValue(i));
					else MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'"); 
				}
				else if (path[0].equals("modem") && path[1].equals("operating")) {
					// Every operating field takes a default, but only the first three have value
					// lists in the real and coded branches.
					if (path[2].equals("operating_mode")) modem.operatingModeDefault.setValue(attr.getValue(i));
					else if (path[2].equals("auto_repeat")) modem.autoRepeatDefault.setValue(attr.getValue(i));
					else if (path[2].equals("compatibility")) modem.compatibilityDefault.setValue(attr.getValue(i));
					else if (path[2].equals("iteration_number")) modem.iterationNumberDefault.setValue(attr.getValue(i));
					else if (path[2].equals("repeater_number")) modem.repeaterNumberDefault.setValue(attr.getValue(i));
					else MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/"+path[1]+"/"+path[2]+"'"); 			
				}
				else if (path[0].equals("modem") && path[1].equals("network")) {
					// Defaults for the config_* fields are stored under their network...
					// counterparts, the same mapping as for keywords.
					if (path[2].equals("network_number")) modem.networkNumberDefault.setValue(attr.getValue(i));
					else if (path[2].equals("client_id")) modem.clientIdDefault.setValue(attr.getValue(i));
					else if (path[2].equals("client_number")) modem.clientNumberDefault.setValue(attr.getValue(i));
					else if (path[2].equals("frame_format")) modem.frameFormatDefault.setValue(attr.getValue(i));
					else if (path[2].equals("config_client_id")) modem.networkClientIdDefault.setValue(attr.getValue(i));
					else if (path[2].equals("config_CR")) modem.networkCrDefault.setValue(attr.getValue(i));
					else if (path[2].equals("config_header")) modem.networkBssCompatibleDefault.setValue(attr.getValue(i));
					else if (path[2].equals("config_Ack")) modem.networkAckRequiredDefault.setValue(attr.getValue(i));
					else if (path[2].equals("config_Ret")) modem.networkSendOkDefault.setValue(attr.getValue(i));
					else if (path[2].equals("default_client")) modem.defaultSecuredClientDefault.setValue(attr.getValue(i));
					else MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/"+path[1]+"/"+path[2]+"'"); 			
				}
				else if (path[0].equals("modem") && path[1].equals("input_output")) {
					if (path[2].equals("logic_port_configuration")) modem.logicPortCfgDefault.setValue(attr.getValue(i));
					else if (path[2].equals("analog_port_configuration")) modem.analogPortCfgDefault.setValue(attr.getValue(i));
					else if (path[2].equals("configuration")) modem.configurationDefault.setValue(attr.getValue(i));
					else if (path[2].equals("telemetry_server_time")) modem.telemetrySrvTimeDefault.setValue(attr.getValue(i));
					else if (path[2].equals("telemetry_client_time")) modem.telemetryClientTimeDefault.setValue(attr.getValue(i));
					else if (path[2].equals("number_of_copy")) modem.numberOfCopyDefault.setValue(attr.getValue(i));
					else if (path[2].equals("logic_ports_value")) modem.logicPortsValueDefault.setValue(attr.getValue(i));
					else if (path[2].equals("ea1")) modem.ea1Default.setValue(attr.getValue(i));
					else if (path[2].equals("ea2")) modem.ea2Default.setValue(attr.getValue(i));
					else if (path[2].equals("ea3")) modem.ea3Default.setValue(attr.getValue(i));
					else if (path[2].equals("ea4")) modem.ea4Default.setValue(attr.getValue(i));
					else if (path[2].equals("ea5")) modem.ea5Default.setValue(attr.getValue(i));
					else if (path[2].equals("ea6")) modem.ea6Default.setValue(attr.getValue(i));
					else if (path[2].equals("ea7")) modem.ea7Default.setValue(attr.getValue(i));
					else if (path[2].equals("ea8")) modem.ea8Default.setValue(attr.getValue(i));
					else if (path[2].equals("esa7")) modem.esa7Default.setValue(attr.getValue(i));
					else if (path[2].equals("esa8")) modem.esa8Default.setValue(attr.getValue(i));
					else MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/"+path[1]+"/"+path[2]+"'"); 			
				}
				else MainFrame.writeInLog("path not recognized for 'default' attribute"); 
			}
			else if (attr.getLocalName(i).equals("real")) {
				// real and coded belong on value elements four levels deep, such as
				// modem/serial_link/parity/value. processingIndic[processingCur] - 1 is that value
				// element's 0-based position among its siblings, so the third value writes index
				// 2.
				if (path[0].equals("modem") && path[3].equals("value")) {
					if (path[1].equals("general")) {
						// In general only frequency has a value list.
						if (path[2].equals("frequency")) modem.frequencyRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/"+path[1]+"/"+path[2]+"'"); 
					}
					else if (path[1].equals("serial_link")) {
						// time_out_on_serial and filling_rate have no lists here; their allowed
						// values come from minimum and maximum text in characters.
						if (path[2].equals("bit_rate")) modem.bitRateRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("data_bits")) modem.dataBitsRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("stop_bits")) modem.stopBitsRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("parity")) modem.parityRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("flow_control")) modem.flowControlRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("serial_link_in_use")) modem.serialLinkRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("serial_link_2")) modem.serialLink2RealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/"+path[1]+"/"+path[2]+"'"); 
					}
					else if (path[1].equals("radio_link")) {
						// In radio_link only transmission_rate has a list; radio_channel and
						// duration_carrier use limits read in characters.
						if (path[2].equals("transmission_rate")) modem.transmissionRateRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/"+path[1]+"/"+path[2]+"'"); 
					}
					else if (path[1].equals("operating")) {
						// In operating, iteration_number and repeater_number have no lists; their
						// bounds come from minimum and maximum text.
						if (path[2].equals("operating_mode")) modem.operatingModeRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("auto_repeat")) modem.autoRepeatRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("compatibility")) modem.compatibilityRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/"+path[1]+"/"+path[2]+"'"); 			
					}
					else if (path[1].equals("network")) {
						// In network, lists exist for frame_format and the config_* fields; the
						// numeric fields use limits.
						if (path[2].equals("frame_format")) modem.frameFormatRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_client_id")) modem.networkClientIdRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_CR")) modem.networkCrRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_header")) modem.networkBssCompatibleRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_Ack")) modem.networkAckRequiredRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_Ret")) modem.networkSendOkRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/"+path[1]+"/"+path[2]+"'"); 
					}
					else if (path[1].equals("input_output")) {
						// In input_output only configuration has a list; the port fields use
						// limits.
						if (path[2].equals("configuration")) modem.configurationRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/"+path[1]+"/"+path[2]+"'"); 
					}
					else MainFrame.writeInLog("modem/"+path[1]+"/.../value/Coded : '" + "' not found"); 
				} 
				else MainFrame.writeInLog("path not recognized for 'real' attribute"); 
			}
			else if (attr.getLocalName(i).equals("coded")) {
				// Same routing and index as the real attribute, so the real and coded entries of
				// one value element share an index and stay paired.
				if (path[0].equals("modem") && path[3].equals("value")) {
					if (path[1].equals("general")) {
						if (path[2].equals("frequency")) modem.frequencyCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else MainFrame.writeInLog("Coded path[2] not found '" + path[2] + "'"); 
					}
					else if (path[1].equals("serial_link")) {
						if (path[2].equals("bit_rate")) modem.bitRateCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("data_bits")) modem.dataBitsCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("stop_bits")) modem.stopBitsCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("parity")) modem.parityCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("flow_control")) modem.flowControlCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("serial_link_in_use")) modem.serialLinkCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("serial_link_2")) modem.serialLink2CodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/"+path[1]+"/"+path[2]+"'"); 
					}
					else if (path[1].equals("radio_link")) {
						if (path[2].equals("transmission_rate")) modem.transmissionRateCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/"+path[1]+"/"+path[2]+"'"); 
					}
					else if (path[1].equals("operating")) {
						if (path[2].equals("operating_mode")) modem.operatingModeCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("auto_repeat")) modem.autoRepeatCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("compatibility")) modem.compatibilityCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/"+path[1]+"/"+path[2]+"'"); 			
					}
					else if (path[1].equals("network")) {
						// The coded lists use the same config_* mapping as the real ones, keeping
						// each pair aligned.
						if (path[2].equals("frame_format")) modem.frameFormatCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_client_id")) modem.networkClientIdCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_CR")) modem.networkCrCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_header")) modem.networkBssCompatibleCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_Ack")) modem.networkAckRequiredCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("config_Ret")) modem.networkSendOkCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/"+path[1]+"/"+path[2]+"'"); 
					}
					else if (path[1].equals("input_output")) {
						if (path[2].equals("configuration")) modem.configurationCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/"+path[1]+"/"+path[2]+"'"); 
					}
					else MainFrame.writeInLog("modem/"+path[1]+"/.../value/Coded : '" + "' not found"); 
				}
				else MainFrame.writeInLog("path not recognized for 'coded' attribute"); 
			}
			else MainFrame.writeInLog(i+" attributes cases : unknown attribute '"+attr.getLocalName(i)+"'");
		}
		// end specific part
		if (!isOpen) isOpen = true;
	}

	/**
	 * Runs the element-specific trimming while path and pathLoc still describe the closing
	 * element, then pops it. For a leaf, with isOpen still set, it only clears the flag and keeps
	 * the leaf's slot and count, so a later same-named sibling continues the numbering. For an
	 * element with children, it clears the children's slots down to the one labelled with the
	 * closing name, which becomes the new top.
	 */
	public void endElement(String namespace, String simpleName, String qualifiedName) throws SAXException {

		// start specific part
		if (pathLoc == 1 && path[0].equals("modem") && path[1].equals("hayes")) {
			// Closing modem/hayes cuts the register arrays to the nbRegister entries counted in
			// startElement.
			String[] arrayName = new String[nbRegister];
			String[] arrayValue = new String[nbRegister];
			String[] arrayDesc = new String[nbRegister];
			// Copies the first nbRegister entries; each original array must be at least that long,
			// since every register wrote index nbRegister - 1 while parsing.
			for (int i = 0; i < nbRegister; i++) {
				arrayName[i] = modem.registersName[i];
				arrayValue[i] = modem.registersValues[i];
				arrayDesc[i] = modem.registersDescription[i];
			}
			// The modem's arrays are replaced rather than shrunk, so any other reference to the
			// old arrays keeps the old length.
			modem.registersName = arrayName;
			modem.registersValues = arrayValue;
			modem.registersDescription = arrayDesc;		
		}
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("general")) {
			if (path[2].equals("frequency")) {
				// Counts back from valuesArraySize past trailing empty strings. Example: capacity
				// 10 with real values at indices 0 to 3 leaves i = 4, and both real and coded
				// arrays are copied to length 4.
				int i = modem.valuesArraySize;
				while (i > 0 && modem.frequencyRealValues[i-1].equals("")) i--;
				// The coded array is cut at the length found for the real one, so each real value
				// keeps its coded partner at the same index.
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.frequencyRealValues[j];
					arrayCoded[j] = modem.frequencyCodedValues[j];
				}
				modem.frequencyRealValues = arrayReal;
				modem.frequencyCodedValues = arrayCoded;
			}
		}
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("serial_link")) {
			// Each serial_link field with value lists is trimmed the same way when its element
			// closes; time_out_on_serial and filling_rate have none.
			if (path[2].equals("bit_rate")) {
				int i = modem.valuesArraySize;
				while (i > 0 && modem.bitRateRealValues[i-1].equals("")) i--;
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
				// The cut length comes from the real list alone; a coded entry past the last real
				// one is dropped.
				int i = modem.valuesArraySize;
				while (i > 0 && modem.dataBitsRealValues[i-1].equals("")) i--;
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
				int i = modem.valuesArraySize;
				while (i > 0 && modem.stopBitsRealValues[i-1].equals("")) i--;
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
				int i = modem.valuesArraySize;
				while (i > 0 && modem.parityRealValues[i-1].equals("")) i--;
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
				int i = modem.valuesArraySize;
				while (i > 0 && modem.flowControlRealValues[i-1].equals("")) i--;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.flowControlRealValues[j];
					arrayCoded[j] = modem.flowControlCodedValues[j];
				}
				modem.flowControlRealValues = arrayReal;
				modem.flowControlCodedValues = arrayCoded;
			}
			else if (path[2].equals("serial_link_in_use")) {
				int i = modem.valuesArraySize;
				while (i > 0 && modem.serialLinkRealValues[i-1].equals("")) i--;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.serialLinkRealValues[j];
					arrayCoded[j] = modem.serialLinkCodedValues[j];
				}
				modem.serialLinkRealValues = arrayReal;
				modem.serialLinkCodedValues = arrayCoded;
			}
			else if (path[2].equals("serial_link_2")) {
				int i = modem.valuesArraySize;
				while (i > 0 && modem.serialLink2RealValues[i-1].equals("")) i--;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.serialLink2RealValues[j];
					arrayCoded[j] = modem.serialLink2CodedValues[j];
				}
				modem.serialLink2RealValues = arrayReal;
				modem.serialLink2CodedValues = arrayCoded;
			}
		}
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("radio_link")) {
			// transmission_rate is the only radio_link field with lists to trim.
			if (path[2].equals("transmission_rate")) {
				int i = modem.valuesArraySize;
				while (i > 0 && modem.transmissionRateRealValues[i-1].equals("")) i--;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.transmissionRateRealValues[j];
					arrayCoded[j] = modem.transmissionRateCodedValues[j];
				}
				modem.transmissionRateRealValues = arrayReal;
				modem.transmissionRateCodedValues = arrayCoded;
			}
		}
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("operating")) {
			// The three listed operating fields are trimmed on close; the numeric ones have
			// nothing to trim.
			if (path[2].equals("operating_mode")) {
				int i = modem.valuesArraySize;
				while (i > 0 && modem.operatingModeRealValues[i-1].equals("")) i--;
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
				int i = modem.valuesArraySize;
				while (i > 0 && modem.autoRepeatRealValues[i-1].equals("")) i--;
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
				int i = modem.valuesArraySize;
				while (i > 0 && modem.compatibilityRealValues[i-1].equals("")) i--;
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
			// The network fields with lists are trimmed under their stored names, so config_header
			// trims networkBssCompatible... and config_Ret trims networkSendOk....
			if (path[2].equals("frame_format")) {
				int i = modem.valuesArraySize;
				while (i > 0 && modem.frameFormatRealValues[i-1].equals("")) i--;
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
				int i = modem.valuesArraySize;
				while (i > 0 && modem.networkClientIdRealValues[i-1].equals("")) i--;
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
				int i = modem.valuesArraySize;
				while (i > 0 && modem.networkCrRealValues[i-1].equals("")) i--;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.networkCrRealValues[j];
					arrayCoded[j] = modem.networkCrCodedValues[j];
				}
				modem.networkCrRealValues = arrayReal;
				modem.networkCrCodedValues = arrayCoded;
			}
			else if (path[2].equals("config_header")) {
				int i = modem.valuesArraySize;
				while (i > 0 && modem.networkBssCompatibleRealValues[i-1].equals("")) i--;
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
				int i = modem.valuesArraySize;
				while (i > 0 && modem.networkAckRequiredRealValues[i-1].equals("")) i--;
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
				int i = modem.valuesArraySize;
				while (i > 0 && modem.networkSendOkRealValues[i-1].equals("")) i--;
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
			// configuration is the only input_output field with lists.
			if (path[2].equals("configuration")) {
				int i = modem.valuesArraySize;
				while (i > 0 && modem.configurationRealValues[i-1].equals("")) i--;
				String[] arrayReal = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++) {
					arrayReal[j] = modem.configurationRealValues[j];
					arrayCoded[j] = modem.configurationCodedValues[j];
				}
				modem.configurationRealValues = arrayReal;
				modem.configurationCodedValues = arrayCoded;
			}
		}
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("hayes") && path[2].equals("register")) {
			//register processed, nothing to do
		}
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("peer_to_peer")) {
			// Closing one of the tools tables cuts the list filled in characters after its last
			// non-null, non-empty entry; a table that received no data text stays null.
			if (path[3].equals("copy_to_slave")) {
				// resize the table, deletion of blank values in fact
				if (modem.dataToCopyFromMasterForAcquisition != null) {
					// Null entries count as blank here because these arrays are allocated empty in
					// characters and written only where data text appears.
					int i = modem.valuesArraySize;
					while (i > 0 && (modem.dataToCopyFromMasterForAcquisition[i-1] == null || modem.dataToCopyFromMasterForAcquisition[i-1].equals(""))) i--;
					// Example: capacity 10 with entries at indices 0 and 1 gives an array of 2.
					String [] array = new String[i];
					for (int j = 0; j < i; j++) {
						array[j] = modem.dataToCopyFromMasterForAcquisition[j];
					}
					modem.dataToCopyFromMasterForAcquisition = array;
				}
			}
			else if (path[3].equals("reset_master")) {
				// resize the table, deletion of blank values in fact
				if (modem.dataMasterToResetForAcquisition != null) {
					// Reset entries are ConfigAcquisition objects; their inner value lists were
					// already cut when each data element closed.
					int i = modem.valuesArraySize;
					while (i > 0 && (modem.dataMasterToResetForAcquisition[i-1] == null || modem.dataMasterToResetForAcquisition[i-1].equals(""))) i--;
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for (int j = 0; j < i; j++) {
						array[j] = modem.dataMasterToResetForAcquisition[j];
					}
					modem.dataMasterToResetForAcquisition = array;
				}
			}
			else if (path[3].equals("reset_slave")) {
				// resize the table, deletion of blank values in fact
				if (modem.dataSlaveToResetForAcquisition != null) {
					int i = modem.valuesArraySize;
					while (i > 0 && (modem.dataSlaveToResetForAcquisition[i-1] == null || modem.dataSlaveToResetForAcquisition[i-1].equals(""))) i--;
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for (int j = 0; j < i; j++) {
						array[j] = modem.dataSlaveToResetForAcquisition[j];
					}
					modem.dataSlaveToResetForAcquisition = array;
				}
			}
			else {
				// An unknown table under peer_to_peer is only logged.
				MainFrame.writeInLog("field not found '" + path[3] + "'"); 
			}
		}
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("network")) {
			// The network tables mirror the peer_to_peer ones: one list of copied data and two
			// reset tables.
			if (path[3].equals("copy_to_client")) {
				// resize the table, deletion of blank values in fact
				if (modem.dataToCopyFromServerForAcquisition != null) {
					int i = modem.valuesArraySize;
					while (i > 0 && (modem.dataToCopyFromServerForAcquisition[i-1] == null || modem.dataToCopyFromServerForAcquisition[i-1].equals(""))) i--;
					String [] array = new String[i];
					for (int j = 0; j < i; j++) {
						array[j] = modem.dataToCopyFromServerForAcquisition[j];
					}
					modem.dataToCopyFromServerForAcquisition = array;
				}
			}
			else if (path[3].equals("reset_server")) {
				// resize the table, deletion of blank values in fact
				if (modem.dataServerToResetForAcquisition != null) {
					int i = modem.valuesArraySize;
					while (i > 0 && (modem.dataServerToResetForAcquisition[i-1] == null || modem.dataServerToResetForAcquisition[i-1].equals(""))) i--;
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for (int j = 0; j < i; j++) {
						array[j] = modem.dataServerToResetForAcquisition[j];
					}
					modem.dataServerToResetForAcquisition = array;
				}
			}
			else if (path[3].equals("reset_client")) {
				// resize the table, deletion of blank values in fact
				if (modem.dataClientToResetForAcquisition != null) {
					int i = modem.valuesArraySize;
					while (i > 0 && (modem.dataClientToResetForAcquisition[i-1] == null || modem.dataClientToResetForAcquisition[i-1].equals(""))) i--;
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for (int j = 0; j < i; j++) {
						array[j] = modem.dataClientToResetForAcquisition[j];
					}
					modem.dataClientToResetForAcquisition = array;
				}
			}
			else {
				MainFrame.writeInLog("field not found '" + path[3] + "'"); 
			}
		}
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("operating_mode")) {
			// Closing basic_peer_config/operating_mode trims the list first, so the membership
			// check below sees only modes actually read.
			int i = modem.valuesArraySize;
			while (i > 0 && modem.peerOperatingModes[i-1].equals("")) i--;
			// Example: capacity 10 with three mode values read gives an array of 3.
			String[] array = new String[i];
			for (int j = 0; j < i; j++) {
				array[j] = modem.peerOperatingModes[j];
			}
			modem.peerOperatingModes = array;
			//check if default in list
			int pos = MainFrame.FindValue(modem.peerOperatingDefault,modem.peerOperatingModes);
			// A default absent from the list ends the program with status 6 after the dialog; a
			// FindValue result of -1 is treated as absent.
			if (pos == -1) {
				String msgE = 
					res.getString("default_value")+
					modem.peerOperatingDefault+
					res.getString("_unknown_among")+
					res.getString("check_the_cfg_file");
				String[] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				JOptionPane.showOptionDialog(null,msgE,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE,
						null,options,options[0]);				
				System.exit(6);
			}
		}
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("operating_mode")) {
			// Same trim and default check for the network operating modes.
			int i = modem.valuesArraySize;
			while (i > 0 && modem.networkOperatingModes[i-1].equals("")) i--;
			String[] array = new String[i];
			for (int j = 0; j < i; j++) {
				array[j] = modem.networkOperatingModes[j];
			}
			modem.networkOperatingModes = array;
			//check if default in list
			int pos = MainFrame.FindValue(modem.networkOperatingDefault,modem.networkOperatingModes);
			// As for the peer modes, the default must appear among the network modes read.
			if (pos == -1) {
				String msgE = 
					res.getString("default_value")+
					modem.networkOperatingDefault+
					res.getString("_unknown_among")+
					res.getString("check_the_cfg_file");
				String[] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];
				JOptionPane.showOptionDialog(null,msgE,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE,
						null,options,options[0]);				
				System.exit(6);
			}
		}
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("default_configuration")) {
			// resize the table, deletion of blank values in fact
			int j = modem.valuesArraySize;
			while (j > 0 && modem.peerDefaultConfigData[j-1] == null) j--;
			// Field entries are created only when their key or value text arrives, so trailing
			// nulls mark unused capacity; the cut array is what endDocument validates.
			StringWithKey[] array = new StringWithKey[j];
			for (int k = 0; k < j; k++) {
				array[k] = modem.peerDefaultConfigData[k];
			}
			modem.peerDefaultConfigData = array;
		} 
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("default_configuration")) {
			// resize the table, deletion of blank values in fact
			int j = modem.valuesArraySize;
			while (j > 0 && modem.networkDefaultConfigData[j-1] == null) j--;
			// Same cut for the network default configuration before endDocument checks it.
			StringWithKey[] array = new StringWithKey[j];
			for (int k = 0; k < j; k++) {
				array[k] = modem.networkDefaultConfigData[k];
			}
			modem.networkDefaultConfigData = array;
		} 
		else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("peer_to_peer") && path[4].equals("data")) {
			if (path[3].equals("reset_master")) {
				// The data element's ordinal is found by walking down from processingCur to the
				// nearest slot labelled data; its count minus one is the table index.
				int i = processingCur;
				while (i >= 0 && !processingLabel[i].equals("data")) i--;
				// Example: closing the second data element of reset_master gives pos 2 and trims
				// entry 1.
				int pos = processingIndic[i];
				// A data element that produced no name or value text leaves the table or its entry
				// null, and nothing is trimmed.
				ConfigAcquisition cfg = modem.dataMasterToResetForAcquisition == null ? null : modem.dataMasterToResetForAcquisition[pos-1];
				if (cfg != null) {
				// 100 is the capacity allocated for values in characters.
				int j = 100;
				while (j > 0 && cfg.values[j-1].equals("")) j--;
				String[] array = new String[j];
				for (int k = 0; k < j; k++) {
					array[k] = cfg.values[k];
				}
				// The cut copy replaces the values of the same entry that cfg refers to.
				modem.dataMasterToResetForAcquisition[pos-1].values = array;
				}
			}
			else if (path[3].equals("reset_slave")) {
				int i = processingCur;
				while (i >= 0 && !processingLabel[i].equals("data")) i--;
				int pos = processingIndic[i];
				ConfigAcquisition cfg = modem.dataSlaveToResetForAcquisition == null ? null : modem.dataSlaveToResetForAcquisition[pos-1];
				if (cfg != null) {
				int j = 100;
				while (j > 0 && cfg.values[j-1].equals("")) j--;
				String[] array = new String[j];
				for (int k = 0; k < j; k++) {
					array[k] = cfg.values[k];
				}
				modem.dataSlaveToResetForAcquisition[pos-1].values = array;
				}
			}
		}
		else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("network") && path[4].equals("data")) {
			// Same trimming of each data element's value list for the server and client reset
			// tables.
			if (path[3].equals("reset_server")) {
				int i = processingCur;
				while (i >= 0 && !processingLabel[i].equals("data")) i--;
				int pos = processingIndic[i];
				ConfigAcquisition cfg = modem.dataServerToResetForAcquisition == null ? null : modem.dataServerToResetForAcquisition[pos-1];
				if (cfg != null) {
				int j = 100;
				while (j > 0 && cfg.values[j-1].equals("")) j--;
				String[] array = new String[j];
				for (int k = 0; k < j; k++) {
					array[k] = cfg.values[k];
				}
				modem.dataServerToResetForAcquisition[pos-1].values = array;
				}
			}
			else if (path[3].equals("reset_client")) {
				int i = processingCur;
				while (i >= 0 && !processingLabel[i].equals("data")) i--;
				int pos = processingIndic[i];
				ConfigAcquisition cfg = modem.dataClientToResetForAcquisition == null ? null : modem.dataClientToResetForAcquisition[pos-1];
				if (cfg != null) {
				int j = 100;
				while (j > 0 && cfg.values[j-1].equals("")) j--;
				String[] array = new String[j];
				for (int k = 0; k < j; k++) {
					array[k] = cfg.values[k];
				}
				modem.dataClientToResetForAcquisition[pos-1].values = array;
				}
			}
		}
		// end specific part
		path[pathLoc] = "";
		// Clearing the name before popping keeps stale names out of deeper levels and leaves
		// path[0] empty again once the root closes.
		pathLoc--;
		// isOpen false means a child closed since this element started, so slots above this
		// element's own belong to its children.
		if (!isOpen) {
			// Example: closing bit_rate with slots [modem, serial_link, bit_rate, value] clears
			// slot 3 and stops at slot 2, which becomes processingEnd and processingCur.
			for (int i = processingEnd; i >= 0; i--) {
				if (processingLabel[i].equals(simpleName) ) {
					processingEnd = i;
					// The kept slot is the closing element's own, and its count survives, so a
					// later same-named sibling under the same parent continues its numbering.
					processingCur = processingEnd;
					break;
				}
				// Cleared slots start again from "" and 0, ready for the next new name.
				processingLabel[i] = "";
				processingIndic[i] = 0;
			}
		} else {
			// A leaf keeps its slot and count so that a following same-named sibling is found by
			// findBefore.
			isOpen = false;
		}
	} 

	/**
	 * Routes each text chunk by pathLoc and the names on the path to field text, units, limits,
	 * addresses, register fields, tools data, operating modes or default-configuration fields.
	 * List positions come from the element ordinals kept in processingIndic, as for attributes.
	 * Each chunk is stored as delivered, with no trimming.
	 */
	public void characters(char[] buf, int offset, int len) throws SAXException {

		String s = new String(buf, offset, len);
		// Chunks whose first character is a newline are skipped; this drops indentation between
		// elements and also any text that begins with a newline.
		if (buf[offset]=='\n') return;
		// Label of the current slot; at pathLoc 2 it is the field element's own name.
		String currentRead = processingLabel[processingCur];
		if (pathLoc == 2 && path[1].equals("general") && path[0].equals("modem")) {
			// type is the only modem/general field whose value is taken from text; other text
			// there is logged.
			if (currentRead.equals("type")) modem.type.setValue(s); 
			else MainFrame.writeInLog("not recognized : '" + s + "'"); 
		} else if (pathLoc == 3 && path[3].equals("value") && path[0].equals("modem")) {
			// At this level only register values are stored; text inside other value elements is
			// logged, as their data comes from the real and coded attributes.
			if (path[1].equals("hayes")) {
				if (path[2].equals("register")) {
					// Registers are counted in startElement, so nbRegister - 1 is the register now
					// open.
					modem.registersValues[nbRegister - 1] = s;
				}
				else MainFrame.writeInLog("not recognized in hayes : '" + s + "'"); 
			}
			else MainFrame.writeInLog("values not processed in " + path[1] + "/" + path[2]); 
		} else if (pathLoc == 3 && path[3].equals("unit") && path[0].equals("modem")) {
			// Units are single strings per field, found for frequency, time_out_on_serial,
			// transmission_rate, duration_carrier and the two telemetry times.
			if (path[1].equals("general")) {
				if (path[2].equals("frequency")) modem.frequencyUnit = s;
				else MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled"); 
			}
			else if (path[1].equals("serial_link")) {
				if (path[2].equals("time_out_on_serial")) modem.timeOutOnSerialUnit = s;
				else MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled -1-"); 
			}
			else if (path[1].equals("radio_link")) {
				if (path[2].equals("transmission_rate")) modem.transmissionRateUnit = s;
				else if (path[2].equals("duration_carrier")) modem.durationCarrierUnit = s;
				else MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled -2-"); 
			}
			else if (path[1].equals("input_output")) {
				if (path[2].equals("telemetry_server_time")) modem.telemetrySrvTimeUnit = s;
				else if (path[2].equals("telemetry_client_time")) modem.telemetryClientTimeUnit = s;
				else MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled -2-"); 
			}
			else MainFrame.writeInLog("unit not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'"); 
		} else if (pathLoc == 3 && path[3].equals("maximum") && path[0].equals("modem")) {
			if (path[1].equals("serial_link")) {
				// A maximum fills index 1 of the field's two-element ...Values array; the minimum
				// branch below fills index 0 of the same array.
				if (path[2].equals("time_out_on_serial")) modem.timeOutOnSerialValues[1] = s;
				else if (path[2].equals("filling_rate")) modem.fillingRateValues[1] = s;
				else MainFrame.writeInLog("maximum found in '" + path[2] + "' not handled"); 
			}
			else if (path[1].equals("radio_link")) {
				// radio_channel and radio_channel_2 keep only a maximum, held in its own string
				// field rather than a pair.
				if (path[2].equals("radio_channel")) modem.radioChannelMax = s;
				else if (path[2].equals("duration_carrier")) modem.durationCarrierValues[1] = s;
				else if (path[2].equals("radio_channel_2")) modem.radioChannel2Max = s;
				else MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled"); 
			}
			else if (path[1].equals("operating")) {
				if (path[2].equals("iteration_number")) modem.iterationNumberValues[1] = s;
				else if (path[2].equals("repeater_number")) modem.repeaterNumberValues[1] = s;
				else MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled"); 
			}
			else if (path[1].equals("network")) {
				// default_client has limits here but no value list, so its default is checked
				// against these bounds.
				if (path[2].equals("network_number")) modem.networkNumberValues[1] = s;
				else if (path[2].equals("client_id")) modem.clientIdValues[1] = s;
				else if (path[2].equals("client_number")) modem.clientNumberValues[1] = s;
				else if (path[2].equals("default_client")) modem.defaultSecuredClientValues[1] = s;
				else MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled"); 
			}
			else if (path[1].equals("input_output")) {
				// Every input_output port field listed here gets a maximum; configuration does
				// not, since it uses a value list.
				if (path[2].equals("logic_port_configuration")) modem.logicPortCfgValues[1] = s;
				else if (path[2].equals("analog_port_configuration")) modem.analogPortCfgValues[1] = s;
				else if (path[2].equals("telemetry_server_time")) modem.telemetrySrvTimeValues[1] = s;
				else if (path[2].equals("telemetry_client_time")) modem.telemetryClientTimeValues[1] = s;
				else if (path[2].equals("number_of_copy")) modem.numberOfCopyValues[1] = s;
				else if (path[2].equals("logic_ports_value")) modem.logicPortsValueValues[1] = s;
				else if (path[2].equals("ea1")) modem.ea1Values[1] = s;
				else if (path[2].equals("ea2")) modem.ea2Values[1] = s;
				else if (path[2].equals("ea3")) modem.ea3Values[1] = s;
				else if (path[2].equals("ea4")) modem.ea4Values[1] = s;
				else if (path[2].equals("ea5")) modem.ea5Values[1] = s;
				else if (path[2].equals("ea6")) modem.ea6Values[1] = s;
				else if (path[2].equals("ea7")) modem.ea7Values[1] = s;
				else if (path[2].equals("ea8")) modem.ea8Values[1] = s;
				else if (path[2].equals("esa7")) modem.esa7Values[1] = s;
				else if (path[2].equals("esa8")) modem.esa8Values[1] = s;
				else MainFrame.writeInLog("maximum found for '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled"); 
			}
			else MainFrame.writeInLog("maximum not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'"); 
		} else if (pathLoc == 3 && path[3].equals("minimum") && path[0].equals("modem")) {
			if (path[1].equals("serial_link")) {
				// Minimum text goes to index 0 of the same arrays the maximum branch fills at
				// index 1.
				if (path[2].equals("time_out_on_serial")) modem.timeOutOnSerialValues[0] = s;
				else if (path[2].equals("filling_rate")) modem.fillingRateValues[0] = s;
				else MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + "/" + path[2] + "' not handled"); 
			}
			else if (path[1].equals("radio_link")) {
				if (path[2].equals("duration_carrier")) modem.durationCarrierValues[0] = s;
				else MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled"); 
			}
			else if (path[1].equals("operating")) {
				if (path[2].equals("iteration_number")) modem.iterationNumberValues[0] = s;
				else if (path[2].equals("repeater_number")) modem.repeaterNumberValues[0] = s;
				else MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled"); 
			}
			else if (path[1].equals("network")) {
				if (path[2].equals("network_number")) modem.networkNumberValues[0] = s;
				else if (path[2].equals("client_id")) modem.clientIdValues[0] = s;
				else if (path[2].equals("client_number")) modem.clientNumberValues[0] = s;
				else if (path[2].equals("default_client")) modem.defaultSecuredClientValues[0] = s;
				else MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled"); 
			}
			else if (path[1].equals("input_output")) {
				if (path[2].equals("logic_port_configuration")) modem.logicPortCfgValues[0] = s;
				else if (path[2].equals("analog_port_configuration")) modem.analogPortCfgValues[0] = s;
				else if (path[2].equals("telemetry_server_time")) modem.telemetrySrvTimeValues[0] = s;
				else if (path[2].equals("telemetry_client_time")) modem.telemetryClientTimeValues[0] = s;
				else if (path[2].equals("number_of_copy")) modem.numberOfCopyValues[0] = s;
				else if (path[2].equals("logic_ports_value")) modem.logicPortsValueValues[0] = s;
				else if (path[2].equals("ea1")) modem.ea1Values[0] = s;
				else if (path[2].equals("ea2")) modem.ea2Values[0] = s;
				else if (path[2].equals("ea3")) modem.ea3Values[0] = s;
				else if (path[2].equals("ea4")) modem.ea4Values[0] = s;
				else if (path[2].equals("ea5")) modem.ea5Values[0] = s;
				else if (path[2].equals("ea6")) modem.ea6Values[0] = s;
				else if (path[2].equals("ea7")) modem.ea7Values[0] = s;
				else if (path[2].equals("ea8")) modem.ea8Values[0] = s;
				else if (path[2].equals("esa7")) modem.esa7Values[0] = s;
				else if (path[2].equals("esa8")) modem.esa8Values[0] = s;
				else MainFrame.writeInLog("minimum found in '" + path[0] + "/" + path[1] + path[2] + "' not handled"); 
			}
			else MainFrame.writeInLog("minimum not found for '" + path[0] + "/" + path[1] + "/" + path[2] + "'"); 
		} else if (pathLoc == 3 && path[3].equals("address") && path[0].equals("modem")) {
			if (path[1].equals("general")) {
				// Each field known to the other branches has one address string here.
				if (path[2].equals("frequency")) modem.frequencyAddress = s;
				else MainFrame.writeInLog("address found in '" + path[2] + "' not handled"); 
			}
			else if (path[1].equals("serial_link")) {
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
			}
			else if (path[1].equals("radio_link")) {
				if (path[2].equals("transmission_rate")) modem.transmissionRateAddress = s;
				else if (path[2].equals("radio_channel")) modem.radioChannelAddress = s;
				else if (path[2].equals("duration_carrier")) modem.durationCarrierAddress = s;
				else if (path[2].equals("radio_channel_2")) modem.radioChannel2Address = s;
				else MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled"); 
			}
			else if (path[1].equals("operating")) {
				if (path[2].equals("operating_mode")) modem.operatingModeAddress = s;
				else if (path[2].equals("auto_repeat")) modem.autoRepeatAddress = s;
				else if (path[2].equals("compatibility")) modem.compatibilityAddress = s;
				else if (path[2].equals("iteration_number")) modem.iterationNumberAddress = s;
				else if (path[2].equals("repeater_number")) modem.repeaterNumberAddress = s;
				else MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled"); 
			}
			else if (path[1].equals("network")) {
				if (path[2].equals("network_number")) modem.networkNumberAddress = s;
				else if (path[2].equals("client_id")) modem.clientIdAddress = s;
				else if (path[2].equals("client_number")) modem.clientNumberAddress = s;
				else if (path[2].equals("frame_format")) modem.frameFormatAddress = s;
				else if (path[2].equals("config_client_id")) modem.networkClientIdAddress = s;
				else if (path[2].equals("config_CR")) modem.networkCrAddress = s;
				else if (path[2].equals("config_header")) modem.networkBssCompatibleAddress = s;
				else if (path[2].equals("config_Ack")) modem.networkAckRequiredAddress = s;
				else if (path[2].equals("config_Ret")) modem.networkSendOkAddress = s;
				else if (path[2].equals("default_client")) modem.defaultSecuredClientAddress = s;
				else MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled"); 
			}
			else if (path[1].equals("input_output")) {
				if (path[2].equals("logic_port_configuration")) modem.logicPortCfgAddress = s;
				else if (path[2].equals("analog_port_configuration")) modem.analogPortCfgAddress = s;
				else if (path[2].equals("configuration")) modem.configurationAddress = s;
				else if (path[2].equals("telemetry_server_time")) modem.telemetrySrvTimeAddress = s;
				else if (path[2].equals("telemetry_client_time")) modem.telemetryClientTimeAddress = s;
				else if (path[2].equals("number_of_copy")) modem.numberOfCopyAddress = s;
				else if (path[2].equals("logic_ports_value")) modem.logicPortsValueAddress = s;
				else if (path[2].equals("esa7")) modem.esa7Address = s;
				else if (path[2].equals("esa8")) modem.esa8Address = s;
				else if (path[2].equals("ea1")) modem.ea1Address = s;
				else if (path[2].equals("ea2")) modem.ea2Address = s;
				else if (path[2].equals("ea3")) modem.ea3Address = s;
				else if (path[2].equals("ea4")) modem.ea4Address = s;
				else if (path[2].equals("ea5")) modem.ea5Address = s;
				else if (path[2].equals("ea6")) modem.ea6Address = s;
				else if (path[2].equals("ea7")) modem.ea7Address = s;
				else if (path[2].equals("ea8")) modem.ea8Address = s;
				else MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled"); 
			}
			else MainFrame.writeInLog("address not found for " + path[2]); 
		} else if (pathLoc == 3 && path[2].equals("register") && path[1].equals("hayes") && path[0].equals("modem")) {
			// A register's name and description are stored at the same nbRegister - 1 index as its
			// value.
			if (path[3].equals("name")) {
				modem.registersName[nbRegister - 1] = s;
			}
			else if (path[3].equals("value")) {
				modem.registersValues[nbRegister - 1] = s;
			}
			else if (path[3].equals("description")) {
				modem.registersDescription[nbRegister - 1] = s;
			}
			else MainFrame.writeInLog("field '" + path[3] + "' not recognize " + 
					"in modem/hayes/register"); 
		} else if (pathLoc == 4 && path[4].equals("data") && path[3].equals("copy_to_slave") && path[2].equals("peer_to_peer") && path[1].equals("tools") && path[0].equals("modem")) {
			// The enclosing data element's ordinal is found by walking down from processingCur to
			// the nearest slot labelled data; the third data element writes index 2.
			int i = processingCur;
			while (i >= 0 && !processingLabel[i].equals("data")) i--;
			int pos = processingIndic[i];
			// The list is created on first use with capacity valuesArraySize and cut to its used
			// length when copy_to_slave closes.
			if (modem.dataToCopyFromMasterForAcquisition == null) {
				modem.dataToCopyFromMasterForAcquisition = new String[modem.valuesArraySize];
			}
			modem.dataToCopyFromMasterForAcquisition[pos-1] = s;							
		} else if (pathLoc == 4 && path[4].equals("data") && path[3].equals("copy_to_client") && path[2].equals("network") && path[1].equals("tools") && path[0].equals("modem")) {
			int i = processingCur;
			while (i >= 0 && !processingLabel[i].equals("data")) i--;
			int pos = processingIndic[i];
			// Same lazy creation for the server copy list, cut when copy_to_client closes.
			if (modem.dataToCopyFromServerForAcquisition == null) {
				modem.dataToCopyFromServerForAcquisition = new String[modem.valuesArraySize];
			}
			modem.dataToCopyFromServerForAcquisition[pos-1] = s;							
		} else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("operating_mode")) {
			// key and default are single strings, while value text fills the mode list at the
			// value element's ordinal minus one.
			if (path[4].equals("key")) modem.peerOperatingKey = s;
			else if (path[4].equals("default")) modem.peerOperatingDefault = s;
			else if (path[4].equals("value")) {
				// processingCur is the value element's own slot here, so its count is its ordinal.
				modem.peerOperatingModes[processingIndic[processingCur] - 1] = s;
			}
			else MainFrame.writeInLog("field '" + path[4] + "' not recognize " + 
			"in modem/tools/basic_peer_config/operating_mode"); 
		} else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("operating_mode")) {
			// The network operating-mode key, default and values use the same layout as the peer
			// ones.
			if (path[4].equals("key")) modem.networkOperatingKey = s;
			else if (path[4].equals("default")) modem.networkOperatingDefault = s;
			else if (path[4].equals("value")) {
				modem.networkOperatingModes[processingIndic[processingCur] - 1] = s;
			}
			else MainFrame.writeInLog("field '" + path[4] + "' not recognize " + 
			"in modem/tools/basic_network_config/operating_mode"); 
		} else if (pathLoc == 5 && path[4].equals("data") && path[2].equals("peer_to_peer") && path[1].equals("tools") && path[0].equals("modem")) {
			// Reset tables hold ConfigAcquisition entries indexed by the data ordinal; the table
			// and each entry are created when their first text arrives.
			if (path[3].equals("reset_master")) {
				int i = processingCur;
				while (i >= 0 && !processingLabel[i].equals("data")) i--;
				int pos = processingIndic[i];
				ConfigAcquisition obj;
				if (modem.dataMasterToResetForAcquisition == null) {
					modem.dataMasterToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
				}
				// The entry is created by whichever of name or value text arrives first, so either
				// order works.
				if (modem.dataMasterToResetForAcquisition[pos-1] == null) {
					modem.dataMasterToResetForAcquisition[pos-1] = new ConfigAcquisition();
				}
				obj = modem.dataMasterToResetForAcquisition[pos-1];
				if (path[5].equals("name")) obj.name = s;
				else if (path[5].equals("value")) {
					// A value inside a data element is indexed by its own ordinal, found the same
					// way; that count restarts for each data element because closing data clears
					// its children's slots.
					i = processingCur;
					while (i >= 0 && !processingLabel[i].equals("value")) i--;
					int pos1 = processingIndic[i];
					if (obj.values == null) {
						// 100 is the fixed capacity that endElement starts from when trimming this
						// list.
						obj.values = new String[100];
					}
					obj.values[pos1-1] = s;							
				}
				else MainFrame.writeInLog("field '" + path[5] + "' not known in " + 
				"reset_master field"); 
			}
			else if (path[3].equals("reset_slave")) {
				// The slave table follows the master scheme exactly.
				int i = processingCur;
				while (i >= 0 && !processingLabel[i].equals("data")) i--;
				int pos = processingIndic[i];
				ConfigAcquisition obj;
				if (modem.dataSlaveToResetForAcquisition == null) {
					modem.dataSlaveToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
				}
				if (modem.dataSlaveToResetForAcquisition[pos-1] == null) {
					modem.dataSlaveToResetForAcquisition[pos-1] = new ConfigAcquisition();
				}
				obj = modem.dataSlaveToResetForAcquisition[pos-1];
				if (path[5].equals("name")) obj.name = s;
				else if (path[5].equals("value")) {
					i = processingCur;
					while (i >= 0 && !processingLabel[i].equals("value")) i--;
					int pos1 = processingIndic[i];
					if (obj.values == null) {
						obj.values = new String[100];
					}
					obj.values[pos1-1] = s;							
				}
				else MainFrame.writeInLog("field '" + path[5] + "' not known in " + 
						"reset_slave field"); 
			}
			else MainFrame.writeInLog("problem in modem/tools/peer_to_peer/.../data");
		} else if (pathLoc == 5 && path[4].equals("data") && path[2].equals("network") && path[1].equals("tools") && path[0].equals("modem")) {
			// Same scheme for the network server and client reset tables.
			if (path[3].equals("reset_server")) {
				int i = processingCur;
				while (i >= 0 && !processingLabel[i].equals("data")) i--;
				int pos = processingIndic[i];
				ConfigAcquisition obj;
				if (modem.dataServerToResetForAcquisition == null) {
					modem.dataServerToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
				}
				if (modem.dataServerToResetForAcquisition[pos-1] == null) {
					modem.dataServerToResetForAcquisition[pos-1] = new ConfigAcquisition();
				}
				obj = modem.dataServerToResetForAcquisition[pos-1];
				if (path[5].equals("name")) obj.name = s;
				else if (path[5].equals("value")) {
					i = processingCur;
					while (i >= 0 && !processingLabel[i].equals("value")) i--;
					int pos1 = processingIndic[i];
					if (obj.values == null) {
						obj.values = new String[100];
					}
					obj.values[pos1-1] = s;							
				}
				else MainFrame.writeInLog("field '" + path[5] + "' not known in " + 
						"reset_server field"); 
			}
			else if (path[3].equals("reset_client")) {
				int i = processingCur;
				while (i >= 0 && !processingLabel[i].equals("data")) i--;
				int pos = processingIndic[i];
				ConfigAcquisition obj;
				if (modem.dataClientToResetForAcquisition == null) {
					modem.dataClientToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
				}
				if (modem.dataClientToResetForAcquisition[pos-1] == null) {
					modem.dataClientToResetForAcquisition[pos-1] = new ConfigAcquisition();
				}
				obj = modem.dataClientToResetForAcquisition[pos-1];
				if (path[5].equals("name")) obj.name = s;
				else if (path[5].equals("value")) {
					i = processingCur;
					while (i >= 0 && !processingLabel[i].equals("value")) i--;
					int pos1 = processingIndic[i];
					if (obj.values == null) {
						obj.values = new String[100];
					}
					obj.values[pos1-1] = s;							
				}
				else MainFrame.writeInLog("field '" + path[5] + "' not known in " + 
						"reset_client field"); 
			}
			else MainFrame.writeInLog("problem in modem/tools/network/.../data");
		} else if (pathLoc == 5 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("default_configuration") && path[4].equals("field")) {
			// Each field element of the default configuration maps to the entry at its ordinal
			// minus one, and key or value text fills that entry.
			int i = processingCur;
			while (i >= 0 && !processingLabel[i].equals("field")) i--;
			int pos = processingIndic[i];
			// peerDefaultConfigData must already be allocated in the modem; unlike the tools
			// tables it is not created here.
			if (modem.peerDefaultConfigData[pos-1] == null) {
				modem.peerDefaultConfigData[pos-1] = new StringWithKey();
			}
			// Key and value may arrive in either order, because whichever comes first creates the
			// entry.
			if (path[5].equals("key")) modem.peerDefaultConfigData[pos-1].setKey(s);
			else if (path[5].equals("value")) modem.peerDefaultConfigData[pos-1].setValue(s);							
			else MainFrame.writeInLog("field '" + path[5] + "' not recognize " + 
					"in modem/tools/basic_peer_config/default_configuration" + "/field");
		} else if (pathLoc == 5 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("default_configuration") && path[4].equals("field")) {
			int i = processingCur;
			while (i >= 0 && !processingLabel[i].equals("field")) i--;
			int pos = processingIndic[i];
			// networkDefaultConfigData must likewise exist before parsing.
			if (modem.networkDefaultConfigData[pos-1] == null) {
				modem.networkDefaultConfigData[pos-1] = new StringWithKey();
			}
			if (path[5].equals("key")) modem.networkDefaultConfigData[pos-1].setKey(s);
			else if (path[5].equals("value")) modem.networkDefaultConfigData[pos-1].setValue(s);							
			else MainFrame.writeInLog("field '" + path[5] + "' not recognize " + 
					"in modem/tools/basic_network_config/default_configuration" + "/field");
		} else {
			// Unmatched text, such as whitespace that does not begin with a newline, is logged
			// with its level and length and otherwise ignored.
			MainFrame.writeInLog("not recognized '" + s + "' with pathLoc = " + pathLoc); 			
			MainFrame.writeInLog("string length = " + s.length()); 
		}
	} 

	 

}
