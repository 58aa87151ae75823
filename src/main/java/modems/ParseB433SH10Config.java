/*
 * Reads a modem description through SAX callbacks and writes what it finds into one B433SH10
 * object: keywords, defaults, real/coded value pairs, units, limits, addresses, Hayes registers
 * and tool lists. startDocument resets the shared tracking state. startElement and endElement then
 * keep two things: the chain of open element names in path/pathLoc, and, in
 * processingLabel/processingIndic, a count of repeated siblings that gives each repeated element
 * its 1-based slot in the modem's tables. characters stores text by that path and slot, and
 * endElement cuts each fixed-size table to its filled length when its owner closes. endDocument
 * checks the collected defaults and stops the program on a bad one.
 */
package modems;

import configure.ConfigAcquisition;
import configure.StringWithKey;

/**
 * Class wich scan througth the configuration file for setting the fields of the
 * B433SH10 class The class compares the temporary key value with the keywod
 * value written in the xml file, in order to deduce the coded value and set the
 * default value correctly.
 */
public class ParseB433SH10Config extends ParseModemConfig implements
		org.xml.sax.ContentHandler {
	// Reference on the current modem
	B433SH10 modem;
	/**
	 * Message bundle for every error dialog; its name is "modems." followed by the bundle name
	 * held in mtc.MainFrame.data. Each label key read below must exist in it, or
	 * ResourceBundle.getString throws MissingResourceException.
	 */
	private java.util.ResourceBundle res = java.util.ResourceBundle
			.getBundle("modems.".concat(String
					.valueOf(String.valueOf(mtc.MainFrame.data.bundleName))));
	
	/**
	 * Constructor - obtain a reference to the currently used Modem
	 * 
	 * @param mdm -
	 *            the currently used modem
	 */
	public ParseB433SH10Config(B433SH10 mdm) {
		// Every setter call and table write in the callbacks below goes straight into this modem
		// object.
		modem = mdm;
		// Table sizes come from this modem's entry in the shared modem array. depth bounds how
		// deep path can nest, and depth + length bounds how many label slots startElement can take
		// before it stops the program.
		length = mtc.MainFrame.data.modemArray[mdm.getPosInConfig()].length;
		depth = mtc.MainFrame.data.modemArray[mdm.getPosInConfig()].depth;
		// processingLabel and processingIndic are parallel. Slot i holds an element name and how
		// many siblings of that name have been opened so far under the same parent; that count,
		// minus one, is the index used for repeated elements such as value, data or field.
		processingLabel = new String[depth + length];
		processingIndic = new int[depth + length];
		// path[k] is the name of the open element at depth k, with the root at 0; entries deeper
		// than pathLoc hold the empty string once startDocument has run.
		path = new String[depth];
	}

	/**
	 * Find the keyword and store the retieved values in the correct string
	 * 
	 * @param paths -
	 *            the path of nodes to the current node
	 * @param tailleTab -
	 *            the position of the current node in the path
	 * @param s -
	 *            the value read int the file
	 */
	public void updateKeyword(String[] paths, int tailleTab, String s) {
		// Called from startElement for a key_word attribute, with tailleTab equal to pathLoc, so
		// paths[tailleTab] is the element that carries the attribute. Only depth 2 elements such
		// as modem/serial_link/bit_rate are mapped. Their keyword becomes the key of the default
		// holder whose value the 'default' attribute of the same element fills. Depth 1 is
		// ignored; depth 0 and depth 3 or more reach the final log branch.
		if (tailleTab == 1) {
			// nothing to do at this depth
		} else if (tailleTab == 2) {
			// 2 parametre : dans valeur des... 'keyWord' trouve
			if (paths[0].equals("modem") && paths[1].equals("general")) {
				// Under general, type gets its key here, while its value comes from the element
				// text in characters rather than from a 'default' attribute.
				if (paths[2].equals("type"))
					modem.type.setKey(s);
				else if (paths[2].equals("frequency"))
					modem.frequencyDefault.setKey(s);
				else if (paths[2].equals("radio_rate"))
					modem.transmissionRateDefault.setKey(s);
				else
					mtc.MainFrame.writeInLog("ParseB433SH10Config - not treated - 1");
			} else if (paths[0].equals("modem")
					&& paths[1].equals("frequency_hopping")) {
				// Each frequency hopping parameter only receives its key here; a third-level name
				// not in this list is logged and parsing goes on.
				if (paths[2].equals("channel_table_nb"))
					modem.radioChannelTab.setKey(s);
				else if (paths[2].equals("sync_channel_1"))
					modem.syncChannel1Default.setKey(s);
				else if (paths[2].equals("sync_channel_2"))
					modem.syncChannel2Default.setKey(s);
				else if (paths[2].equals("sync_channel_3"))
					modem.syncChannel3Default.setKey(s);
				else if (paths[2].equals("sync_channel_4"))
					modem.syncChannel4Default.setKey(s);
				else if (paths[2].equals("auto_acquisition"))
					modem.autoAcquisitionDefault.setKey(s);
				else if (paths[2].equals("dwell_timer_length"))
					modem.dwellTimerLengthDefault.setKey(s);
				else
					mtc.MainFrame.writeInLog("ParseB433SH10Config - not treated - 2");
			} else if (paths[0].equals("modem")
					&& paths[1].equals("serial_link")) {
				// buffer_size is keyed on the alarm buffer size holder, the same holder its
				// 'default' attribute fills in startElement.
				if (paths[2].equals("bit_rate"))
					modem.bitRateDefault.setKey(s);
				else if (paths[2].equals("data_bits"))
					modem.dataBitsDefault.setKey(s);
				else if (paths[2].equals("stop_bits"))
					modem.stopBitsDefault.setKey(s);
				else if (paths[2].equals("parity"))
					modem.parityDefault.setKey(s);
				else if (paths[2].equals("time_out_on_serial"))
					modem.timeOutOnSerialDefault.setKey(s);
				else if (paths[2].equals("flow_control"))
					modem.flowControlDefault.setKey(s);
				else if (paths[2].equals("buffer_size"))
					modem.alarmBufferSizeDefault.setKey(s);
				else
					mtc.MainFrame.writeInLog("ParseB433SH10Config - not treated - 3");
			} else if (paths[0].equals("modem") && paths[1].equals("operating")) {
				// recovery_count is stored as the iteration number default, matching the limits
				// table filled in characters.
				if (paths[2].equals("operating_mode"))
					modem.operatingModeDefault.setKey(s);
				else if (paths[2].equals("recovery_count"))
					modem.iterationNumberDefault.setKey(s);
				else
					mtc.MainFrame.writeInLog("ParseB433SH10Config - pb operating");
			} else if (paths[0].equals("modem") && paths[1].equals("network")) {
				// A second level other than the five handled here, such as hayes or tools, falls
				// through this chain without a log entry.
				if (paths[2].equals("network_number"))
					modem.networkNumberDefault.setKey(s);
				else if (paths[2].equals("modem_number"))
					modem.modemNumberDefault.setKey(s);
				else if (paths[2].equals("clients_count"))
					modem.clientsCountDefault.setKey(s);
				else if (paths[2].equals("network_configuration"))
					modem.networkConfigDefault.setKey(s);
				else
					mtc.MainFrame.writeInLog("ParseB433SH10Config - pb network");
			}
			// FIN tailleTab==2
		} else {
			// The keyword is dropped here; nothing on the modem changes.
			mtc.MainFrame.writeInLog("ParseB433SH10Config::updateKeyword  not treated now");
		}
	}

	/**
	 * Called at the beginning of the document - initialize internal variables
	 */
	public void startDocument() throws org.xml.sax.SAXException {
		// Puts the tracking tables back to their start state: slot 0 is both the current and the
		// last used slot.
		processingCur = 0;
		processingEnd = 0;
		for (int i = 0; i < depth + length; i++) {
			// Labels must be non-null strings, because findBefore and endElement call equals on
			// every slot up to the end of the table.
			processingLabel[i] = new String("");
			processingIndic[i] = 0;
		}
		// pathLoc 0 with an empty path[0] is the sign startElement uses to treat the next element
		// as the root.
		pathLoc = 0;
		for (int i = 0; i < depth; i++)
			path[i] = new String("");
		// No element is open yet, so the first startElement does not take the child branch.
		isOpen = false;
	}

	/**
	 * Called at the end of the document
	 */
	public void endDocument() throws org.xml.sax.SAXException {
		// Runs after every endElement, so the operating mode and default configuration tables have
		// already been cut to their filled length. Only values read from the file are checked
		// here.
		mtc.MainFrame.writeInLog("endDocument");
		// Test validity of the currently read values
		// This is only for the Configuration tools files
		String val = null;
		String resu = null;
		// Each peer operating mode is checked against the one peer operating key. A value with a
		// coded form for that key passes and is logged; otherwise it must parse as an integer
		// between the key's minimum and maximum, both inclusive.
		String key = modem.peerOperatingKey;
		for (int i=0; i<modem.peerOperatingModes.length; i++) {
			val = modem.peerOperatingModes[i];
			// A null result is read as "no real-to-coded mapping for this value under this key",
			// which sends the value to the numeric range test.
			resu = modem.getCodedFromKeyword(key, val);
			// Test on values
			if (resu == null) {
				// No function for the value
				// Cannot take min and max if there is no function for the value
				int min = modem.getMinFromKeyword(key);
				// Example: with minimum 0 and maximum 15, "7" passes, while "20" and "abc" both
				// fail and stop the program.
				int max = modem.getMaxFromKeyword(key);
				// So they have to be a number
				int intVal;
				try {
					// parseInt also rejects surrounding spaces, decimal points and numbers outside
					// the int range, so such values fail the same way as words.
					intVal = java.lang.Integer.parseInt(val);
				}
				catch(java.lang.Exception e) {
					// A non-numeric value never passes the range check.
					intVal = 0; min = 1; max = 0;
				}
				// A failure shows a modal error dialog naming the value and the field key, then
				// stops the whole program with exit status 7. Later values are never checked.
				if (intVal < min || intVal > max) { // Display an alert box and exit the application
					String msg;
					// The message puts the bad value and the key between three bundle pieces, so
					// the bundle texts must carry their own spacing.
					msg=String.valueOf((new java.lang.StringBuffer(String.valueOf(res.getString("default_value_unknown")))).append(val).append(res.getString("_in_field")).append(key).append(res.getString("_exit1")));
					// The single button label is taken from the shared answer labels; the dialog
					// result is not read, because the program exits right after.
					Object options[] = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
					javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("B433SH-10_CONFIGURATION"),javax.swing.JOptionPane.DEFAULT_OPTION,javax.swing.JOptionPane.ERROR_MESSAGE,null, options, options[0]);
					System.exit(7);
				}
			}
			else {
				// The value has a Real <-> Coded transformation
				mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("Value '")).append(modem.peerOperatingModes[i]).append("' recognized in field '").append(key).append("'")));
			}
		}
		val = null;
		resu = null;
		// Same check for the network operating modes against the network operating key. Here
		// values with a coded form are accepted without a log entry.
		key = modem.networkOperatingKey;
		for (int i=0; i<modem.networkOperatingModes.length; i++) {
			val = modem.networkOperatingModes[i];
			resu = modem.getCodedFromKeyword(key, val);
			// Test on values
			if (resu == null) {
				// No function for the value
				// Cannot take min and max if there is no function for the value
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				// So they have to be a number
				int intVal;
				try {
					intVal = java.lang.Integer.parseInt(val);
				}
				catch(java.lang.Exception e) {
					// The same forced empty range as for peer modes, so non-numeric text without a
					// coded form always fails.
					intVal = 0; min = 1; max = 0;
				}
				if (intVal < min || intVal > max) { // Display an alert box and exit the application
					String msg;
					msg=String.valueOf((new java.lang.StringBuffer(String.valueOf(res.getString("default_value_unknown")))).append(val).append(res.getString("_in_field")).append(key).append(res.getString("_exit1")));
					Object options[] = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
					javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("B433SH-10_CONFIGURATION"),javax.swing.JOptionPane.DEFAULT_OPTION,javax.swing.JOptionPane.ERROR_MESSAGE,null, options, options[0]);
					// The same exit status 7 is used for the network modes, so a caller cannot
					// tell from the status which list held the bad value.
					System.exit(7);
				}
			}
			else {
				// The value has a Real <-> Coded transformation
			}
		}
		// Peer default configuration entries each carry their own key. Each value is therefore
		// checked against the coding or the limits of its own entry's key, not against a shared
		// key.
		for (int i=0; i<modem.peerDefaultConfigData.length; i++) {
			key = modem.peerDefaultConfigData[i].getKey();
			val = modem.peerDefaultConfigData[i].getValue();
			// Key and value are the texts read from the field/key and field/value elements of the
			// same field entry.
			resu = modem.getCodedFromKeyword(key, val);
			// Test on values
			if (resu == null) {
				// No function for the value
				// Cannot take min and max if there is no function for the value
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				// So they have to be a number
				int intVal;
				try {
					intVal = java.lang.Integer.parseInt(val);
				}
				catch(java.lang.Exception e) {
					intVal = 0; min = 1; max = 0;
				}
				// A value that is neither coded nor within its key's limits stops the program with
				// status 7, as above.
				if (intVal < min || intVal > max) { // Display an alert box and exit the application
					String msg;
					msg=String.valueOf((new java.lang.StringBuffer(String.valueOf(res.getString("default_value_unknown")))).append(val).append(res.getString("_in_field")).append(key).append(res.getString("_exit1")));
					Object options[] = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
					javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("B433SH-10_CONFIGURATION"),javax.swing.JOptionPane.DEFAULT_OPTION,javax.swing.JOptionPane.ERROR_MESSAGE,null, options, options[0]);
					System.exit(7);
				}
			}
			else {
				// The value has a Real <-> Coded transformation
				mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("Value '")).append(val).append("' recognized in field '").append(key).append("'")));
			}
		}
		val = null;
		resu = null;
		// Last pass: network default configuration entries, checked by each entry's own key in the
		// same way.
		for (int i=0; i<modem.networkDefaultConfigData.length; i++) {
			key = modem.networkDefaultConfigData[i].getKey();
			val = modem.networkDefaultConfigData[i].getValue();
			resu = modem.getCodedFromKeyword(key, val);
			// Test on values
			if (resu == null) {
				// No function for the value
				// Cannot take min and max if there is no function for the value
				int min = modem.getMinFromKeyword(key);
				int max = modem.getMaxFromKeyword(key);
				// So they have to be a number
				int intVal;
				try {
					intVal = java.lang.Integer.parseInt(val);
				}
				catch(java.lang.Exception e) {
					intVal = 0; min = 1; max = 0;
				}
				if (intVal < min || intVal > max) { // Display an alert box and exit the application
					String msg;
					// The message has the same layout as the other default checks, so all four
					// passes report a bad value in the same form.
					msg = String.valueOf((new java.lang.StringBuffer(String.valueOf(res.getString("default_value_unknown")))).append(val).append(res.getString("_in_field")).append(key).append(res.getString("_exit1")));
					Object options[] = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
					javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("B433SH-10_CONFIGURATION"),javax.swing.JOptionPane.DEFAULT_OPTION,javax.swing.JOptionPane.ERROR_MESSAGE,null, options, options[0]);
					System.exit(7);
				}
			}
			else {
				// The value has a Real <-> Coded transformation
				mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("Value '")).append(val).append("' recognized in field '").append(key).append("'")));
			}
		}
	}

	/**
	 * Find the "label" position in the processingLabel table, searching
	 * backwards from the end of the table and stopping at the current path
	 * label. Return -1 if the "label" is not found, the position else.
	 * 
	 * @param localName -
	 *            the label currently investigated
	 * @param pathlabel -
	 *            the label at the current position in the path table
	 * 
	 * @return the position of "localName" in the "processingLabel" table, or
	 *         "-1" if it is not found before "pathlabel"
	 */
	private int findBefore(String localName, String pathlabel) {
		// Scans from the last slot toward slot 0, passing the unused trailing slots, which hold
		// the empty string. The first slot equal to localName wins. Reaching the parent's label
		// first means no sibling of that name is still recorded under this parent, so -1 is
		// returned. Example: labels [modem, serial_link, bit_rate, value, "", ...] give 3 for
		// ("value", "bit_rate") and -1 for ("data_bits", "serial_link").
		int returnVal = -1;
		for (int i = processingLabel.length - 1; i >= 0; i--) {
			if (processingLabel[i].equals(localName)) {
				returnVal = i;
				break;
			} else if (processingLabel[i].equals(pathlabel))
				break;
		}
		// -1 tells startElement to give the element a new slot; any other result is the slot to
		// reuse.
		return returnVal;
	}

	/**
	 * Called at the beginning of each element
	 */
	public void startElement(String namespace, String localName,
			String qualifiedName, org.xml.sax.Attributes attr)
			throws org.xml.sax.SAXException {
		// Treatement for "processingLabel" and "path" tables :
		// 1 - at the beginning of the document, we are in the root node, so we
		// have updating the first position in PATH
		// 2 - nothing open, elements are sons of a same node
		// 3 - currently open at processingCur' position
		// 3.1 - last closed element and current one are sons
		// 3.2 - last closed element and current one are not sons
		if (path[pathLoc].equals("")) // premier de tous
		{
			// Root element: path[0] and slot 0 take its name and its count goes from 0 to 1, while
			// pathLoc stays 0.
			path[pathLoc] = localName;
			processingLabel[processingCur] = localName;
			processingIndic[processingCur]++;
		} else if (isOpen) // cas 3 ci-dessus
		{
			// 1 - fermer le precedent sans intervention sur le compteur.
			// 2 - processingCur + 1
			// 3 - premier passage et 3.1) et 3.2) confondus
			// 3.1) cas ouverture d'un fils
			// 3.2) cas ouverture d'un cousin
			processingEnd++;
			// The previous event opened an element that is still open, so this one is its first
			// child. It takes the slot after the last used one, whose count is still 0 and becomes
			// 1.
			processingCur = processingEnd;
			// Checked before the write, so the store never goes past the table. A document with
			// more recorded elements than depth + length slots ends the program with status 1.
			if (processingCur == processingLabel.length) {
				// The log line gives the reached slot and the table size, which tells how many
				// slots the configuration would have needed.
				mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("1 - processingCur = ")).append(processingCur).append(" and arraySize = ").append(processingLabel.length)));
				String msg=String.valueOf((new java.lang.StringBuffer(String.valueOf(res.getString("Configuration_problem")))).append(res.getString("increase_the_maximum")).append(res.getString("that_can_be_found_in")).append(res.getString("for_that_type_of")));
				Object options[] = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
				javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),javax.swing.JOptionPane.DEFAULT_OPTION,javax.swing.JOptionPane.ERROR_MESSAGE,null, options, options[0]);
				System.exit(1);
			}
			// gestion de processingInd, en suivant le meme exemple que le premier 
			processingLabel[processingCur] = localName;
			processingIndic[processingCur]++;
			// The child is one level deeper than its parent.
			pathLoc++;
			// The same guard for nesting deeper than path allows: an error dialog, then exit
			// status 1.
			if (pathLoc == path.length) {
				String msg=String.valueOf((new java.lang.StringBuffer(String.valueOf(res.getString("Configuration_problem")))).append(res.getString("increase_the_maximum1")).append(res.getString("that_can_be_found_in")).append(res.getString("for_that_type_of")));
				Object options[] = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
				javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),javax.swing.JOptionPane.DEFAULT_OPTION,javax.swing.JOptionPane.ERROR_MESSAGE,null, options, options[0]);
				System.exit(1);
			}
			// From here path[pathLoc] names the new child, which the attribute branches below
			// test.
			path[pathLoc] = localName;
		} else
		// premier de dombre retourner dans l'arbre
		{
			// The previous event closed an element, so this one is a sibling of it under
			// path[pathLoc], which endElement left as the parent's name. findBefore looks for an
			// earlier sibling of the same name still recorded under that parent.
			int retIndic = findBefore(localName, path[pathLoc]);
			// gestion du cas 3.1)
			if (retIndic != -1) {
				// Repeated sibling: its slot is reused and its count raised. For example, the
				// third value element under one parameter gets count 3 and is written to index 2
				// of its table.
				processingCur = retIndic;
				processingIndic[processingCur]++;
				// pathLoc moves from the parent back down to this element's depth; processingEnd
				// is left where it was.
				pathLoc++;
				path[pathLoc] = localName;
			} else // gestion du cas 3.2)
			{
				// 1 - processingEnd + 1
				// 2 - processingCur equivaut
				// 3 - mettre a jour processingInd
				// 4 - mettre a jour pathCur, sauf que son index ne change pas
				processingEnd++;
				// First sibling with this name under the parent: it takes a new slot after the
				// last used one, with count 1.
				processingCur = processingEnd;
				// The same slot overflow guard as for a first child, with exit status 1.
				if (processingCur == processingLabel.length) {
					mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("2 - processingCur = ")).append(processingCur).append(" and arraySize = ").append(processingLabel.length)));
					String msg=String.valueOf((new java.lang.StringBuffer(String.valueOf(res.getString("Configuration_problem")))).append(res.getString("increase_the_maximum")).append(res.getString("that_can_be_found_in")).append(res.getString("for_that_type_of")));
					Object options[] = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
					javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),javax.swing.JOptionPane.DEFAULT_OPTION,javax.swing.JOptionPane.ERROR_MESSAGE,null, options, options[0]);
					System.exit(1);
				}
				// gestion de processingInd, en suivant le meme exemple que le
				// premier 
				processingLabel[processingCur] = localName;
				processingIndic[processingCur]++;
				pathLoc++;
				// The same depth guard as for a first child; it is checked before path is written.
				if (pathLoc == path.length) {
					String msg=String.valueOf((new java.lang.StringBuffer(String.valueOf(res.getString("Configuration_problem")))).append(res.getString("increase_the_maximum1")).append(res.getString("that_can_be_found_in")).append(res.getString("for_that_type_of")));
					Object options[] = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
					javax.swing.JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),javax.swing.JOptionPane.DEFAULT_OPTION,javax.swing.JOptionPane.ERROR_MESSAGE,null, options, options[0]);
					System.exit(1);
				}
				path[pathLoc] = localName;
			}
		}
		// maj du nombre de register si besoin est.
		if (path[0].equals("modem") && path[1].equals("hayes") && path[2].equals("register") && pathLoc == 2) {
			nbRegister++;
		}
		// processing of the tag's attributes.
		for (int i = 0; i < attr.getLength(); i++) {
			// Values of attributes default, real and coded are stored in the
			// table index by processingIndic[processingCur], which is the
			// current branche and the current node value
			if (attr.getLocalName(i).equals("key_word")) {
				// Keyword attributes are passed with the current depth, so only elements at depth
				// 2 are mapped; others are logged by updateKeyword.
				updateKeyword(path, pathLoc, attr.getValue(i));
			}
			// the attribute contain a default value
			else if (attr.getLocalName(i).equals("default")) {
				// A 'default' attribute on a depth 2 element fills the value of the same holder
				// whose key updateKeyword sets. general/type has no branch here and is only
				// logged.
				if (path[0].equals("modem") && path[1].equals("general")) {
					if (path[2].equals("frequency"))
						modem.frequencyDefault.setValue(attr.getValue(i));
					else if (path[2].equals("radio_rate")) {
						// radio_rate defaults go to the transmission rate holder; its unit comes
						// later from a unit child element.
						modem.transmissionRateDefault.setValue(attr.getValue(i));
					} else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("attr not recognized for path '")).append(path[2]).append("'")));
				} else if (path[0].equals("modem") && path[1].equals("frequency_hopping")) {
					if (path[2].equals("channel_table_nb"))
						modem.radioChannelTab.setValue(attr.getValue(i));
					else if (path[2].equals("sync_channel_1"))
						modem.syncChannel1Default.setValue(attr.getValue(i));
					else if (path[2].equals("sync_channel_2"))
						modem.syncChannel2Default.setValue(attr.getValue(i));
					else if (path[2].equals("sync_channel_3"))
						modem.syncChannel3Default.setValue(attr.getValue(i));
					else if (path[2].equals("sync_channel_4"))
						modem.syncChannel4Default.setValue(attr.getValue(i));
					else if (path[2].equals("auto_acquisition"))
						modem.autoAcquisitionDefault.setValue(attr.getValue(i));
					else if (path[2].equals("dwell_timer_length"))
						modem.dwellTimerLengthDefault.setValue(attr.getValue(i));
					else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("attr not recognized for path '")).append(path[2]).append("'")));
				} else if (path[0].equals("modem") && path[1].equals("serial_link")) {
					// Serial link defaults include buffer_size, stored in the alarm buffer size
					// holder.
					if (path[2].equals("bit_rate"))
						modem.bitRateDefault.setValue(attr.getValue(i));
					else if (path[2].equals("data_bits"))
						modem.dataBitsDefault.setValue(attr.getValue(i));
					else if (path[2].equals("stop_bits"))
						modem.stopBitsDefault.setValue(attr.getValue(i));
					else if (path[2].equals("parity"))
						modem.parityDefault.setValue(attr.getValue(i));
					else if (path[2].equals("time_out_on_serial"))
						modem.timeOutOnSerialDefault.setValue(attr.getValue(i));
					else if (path[2].equals("flow_control"))
						modem.flowControlDefault.setValue(attr.getValue(i));
					else if (path[2].equals("buffer_size"))
						modem.alarmBufferSizeDefault.setValue(attr.getValue(i));
					else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("attr not recognized for path '")).append(path[2]).append("'")));
				} else if (path[0].equals("modem") && path[1].equals("operating")) {
					// Under operating, recovery_count fills the iteration number default.
					if (path[2].equals("operating_mode"))
						modem.operatingModeDefault.setValue(attr.getValue(i));
					else if (path[2].equals("recovery_count"))
						modem.iterationNumberDefault.setValue(attr.getValue(i));
					else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("attr not recognized for path '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("'")));
				} else if (path[0].equals("modem") && path[1].equals("network")) {
					// Under network, all four parameters take a default; only modem_number and
					// network_configuration also have real/coded tables.
					if (path[2].equals("network_number"))
						modem.networkNumberDefault.setValue(attr.getValue(i));
					else if (path[2].equals("modem_number"))
						modem.modemNumberDefault.setValue(attr.getValue(i));
					else if (path[2].equals("clients_count"))
						modem.clientsCountDefault.setValue(attr.getValue(i));
					else if (path[2].equals("network_configuration"))
						modem.networkConfigDefault.setValue(attr.getValue(i));
					else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("attr not recognized for path '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("'")));
				} else
					mtc.MainFrame.writeInLog("path not recognized for 'default' attribute");
			}
			// the attribute contain a real value
			else if (attr.getLocalName(i).equals("real")) {
				// only the values balise has attribute real.
				if (path[0].equals("modem") && path[3].equals("value")) {
					// 'real' and 'coded' attributes are read only on a value element at the fourth
					// level. The current slot's count minus one is the element's position among
					// its value siblings. The real and the coded text of one element therefore
					// land at the same index of the paired tables.
					if (path[1].equals("frequency_hopping")) {
						if (path[2].equals("channel_table_nb"))
							modem.radioChannelRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("auto_acquisition"))
							modem.autoAcquisitionRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else
							mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("Real path[2] not found '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("'")));
					} else if (path[1].equals("serial_link")) {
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
							mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("Real path[2] not found '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("'")));
					} else if (path[1].equals("operating")) {
						// operating_mode is the only operating parameter with a real/coded table
						// pair.
						if (path[2].equals("operating_mode"))
							modem.operatingModeRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else
							mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("Real path[2] not found '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("'")));
					} else if (path[1].equals("network")) {
						// Under network, only modem_number and network_configuration have paired
						// tables; other names are logged.
						if (path[2].equals("modem_number"))
							modem.modemNumberRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("network_configuration"))
							modem.networkConfigRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else
							mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("Real path[2] not found '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("'")));
					} else {
						// A second level without real tables, such as general or hayes, is logged
						// here and the attribute is ignored.
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("modem/")).append(path[1]).append("/.../value/Coded : '").append("' not found")));
					}
				} else {
					mtc.MainFrame.writeInLog("path not recognized for 'real' attribute");
				}
			}
			// the attribute contain a coded value
			else if (attr.getLocalName(i).equals("coded")) {
				// only in values balise.
				if (path[0].equals("modem") && path[3].equals("value")) {
					// Coded values follow the real values branch by branch, at the same index, so
					// each pair stays aligned.
					if (path[1].equals("frequency_hopping")) {
						if (path[2].equals("channel_table_nb"))
							modem.radioChannelCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("auto_acquisition"))
							modem.autoAcquisitionCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else
							mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("Coded path[2] not found '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("'")));
					} else if (path[1].equals("serial_link")) {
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
							mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("Coded path[2] not found '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("'")));
					} else if (path[1].equals("operating")) {
						if (path[2].equals("operating_mode"))
							modem.operatingModeCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else
							mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("Coded path[2] not found '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("'")));
					} else if (path[1].equals("network")) {
						if (path[2].equals("modem_number"))
							modem.modemNumberCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if (path[2].equals("network_configuration"))
							modem.networkConfigCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else
							mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("Coded path[2] not found '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("'")));
					} else {
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("modem/")).append(path[1]).append("/.../value/Coded : '").append("' not found")));
					}
				} else {
					mtc.MainFrame.writeInLog("path not recognized for 'coded' attribute");
				}
			} else {
				// Any other attribute name is logged with its position in the attribute list and
				// otherwise ignored.
				mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer(String.valueOf(i))).append(" attributes cases : unknown attribute '").append(attr.getLocalName(i)).append("'")));
			}
		}
		// An element is now open with no close since. The next startElement treats its element as
		// a child, and the next endElement treats its element as a leaf.
		if (!isOpen)
			isOpen = true;
	}

	/**
	 * Called at the end of an Element
	 */
	public void endElement(String namespace, String simpleName,
			String qualifiedName) throws org.xml.sax.SAXException {
		// processing of tables more precisely than the XML way, in the case
		// where only part of the table is used
		// and real&coded "tableaux" will not have the same non-void len,
		// therefore they won't be considere as parallele tables !!!!
		if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("frequency_hopping")) {
			// These branches run while path still names the closing element; path[pathLoc] is
			// cleared only after them, so that order matters. When a depth 2 parameter closes, its
			// real and coded tables are cut to the number of entries up to the last non-empty real
			// value.
			if (path[2].equals("channel_table_nb")) {
				int j;
				// j counts down from valuesArraySize while the entry before it is empty. Example:
				// with valuesArraySize 10 and real values at indexes 0 to 3, j ends at 4. Every
				// real entry up to valuesArraySize must be a non-null string for equals to run.
				for (j = modem.valuesArraySize; j > 0 && modem.radioChannelRealValues[j - 1].equals(""); j--)
					;

				// The coded table is cut to the length found for the real table, so the pair keeps
				// one index per value element.
				String[] newvaluesReal = new String[j];
				String[] newvaluesCoded = new String[j];

				for (int i = 0; i < j; i++) {
					newvaluesReal[i] = modem.radioChannelRealValues[i];
					newvaluesCoded[i] = modem.radioChannelCodedValues[i];
				}
				// The modem's fields are pointed at new, shorter arrays; any other holder of the
				// old arrays still sees the full-size ones.
				modem.radioChannelRealValues = newvaluesReal;
				modem.radioChannelCodedValues = newvaluesCoded;
			} else if (path[2].equals("auto_acquisition")) {
				int j;
				// The same cut for the auto acquisition pair, driven by its real table.
				for (j = modem.valuesArraySize; j > 0 && modem.autoAcquisitionRealValues[j - 1].equals(""); j--)
					;

				String[] newvaluesReal = new String[j];
				String[] newvaluesCoded = new String[j];

				for (int i = 0; i < j; i++) {
					newvaluesReal[i] = modem.autoAcquisitionRealValues[i];
					newvaluesCoded[i] = modem.autoAcquisitionCodedValues[i];
				}
				modem.autoAcquisitionRealValues = newvaluesReal;
				modem.autoAcquisitionCodedValues = newvaluesCoded;
			}
		} else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("serial_link")) {
			// Serial link pairs are cut the same way; time_out_on_serial and buffer_size have no
			// real/coded tables and are not touched.
			if (path[2].equals("bit_rate")) {
				int j;
				for (j = modem.valuesArraySize; j > 0 && modem.bitRateRealValues[j - 1].equals(""); j--)
					;

				String[] newvaluesReal = new String[j];
				String[] newvaluesCoded = new String[j];

				for (int i = 0; i < j; i++) {
					newvaluesReal[i] = modem.bitRateRealValues[i];
					newvaluesCoded[i] = modem.bitRateCodedValues[i];
				}
				modem.bitRateRealValues = newvaluesReal;
				modem.bitRateCodedValues = newvaluesCoded;
			} else if (path[2].equals("data_bits")) {
				int j;
				for (j = modem.valuesArraySize; j > 0 && modem.dataBitsRealValues[j - 1].equals(""); j--)
					;

				String[] newvaluesReal = new String[j];
				String[] newvaluesCoded = new String[j];

				for (int i = 0; i < j; i++) {
					newvaluesReal[i] = modem.dataBitsRealValues[i];
					newvaluesCoded[i] = modem.dataBitsCodedValues[i];
				}
				modem.dataBitsRealValues = newvaluesReal;
				modem.dataBitsCodedValues = newvaluesCoded;
			} else if (path[2].equals("stop_bits")) {
				int j;
				for (j = modem.valuesArraySize; j > 0 && modem.stopBitsRealValues[j - 1].equals(""); j--)
					;

				String[] newvaluesReal = new String[j];
				String[] newvaluesCoded = new String[j];

				for (int i = 0; i < j; i++) {
					newvaluesReal[i] = modem.stopBitsRealValues[i];
					newvaluesCoded[i] = modem.stopBitsCodedValues[i];
				}
				modem.stopBitsRealValues = newvaluesReal;
				modem.stopBitsCodedValues = newvaluesCoded;
			} else if (path[2].equals("parity")) {
				int j;
				for (j = modem.valuesArraySize; j > 0 && modem.parityRealValues[j - 1].equals(""); j--)
					;

				String[] newvaluesReal = new String[j];
				String[] newvaluesCoded = new String[j];

				for (int i = 0; i < j; i++) {
					newvaluesReal[i] = modem.parityRealValues[i];
					newvaluesCoded[i] = modem.parityCodedValues[i];
				}
				modem.parityRealValues = newvaluesReal;
				modem.parityCodedValues = newvaluesCoded;
			} else if (path[2].equals("flow_control")) {
				int j;
				for (j = modem.valuesArraySize; j > 0 && modem.flowControlRealValues[j - 1].equals(""); j--)
					;

				String[] newvaluesReal = new String[j];
				String[] newvaluesCoded = new String[j];

				for (int i = 0; i < j; i++) {
					newvaluesReal[i] = modem.flowControlRealValues[i];
					newvaluesCoded[i] = modem.flowControlCodedValues[i];
				}
				modem.flowControlRealValues = newvaluesReal;
				modem.flowControlCodedValues = newvaluesCoded;
			}
		} else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("operating")) {
			// operating_mode is the only pair under operating.
			if (path[2].equals("operating_mode")) {
				int j;
				for (j = modem.valuesArraySize; j > 0 && modem.operatingModeRealValues[j - 1].equals(""); j--)
					;

				String[] newvaluesReal = new String[j];
				String[] newvaluesCoded = new String[j];

				for (int i = 0; i < j; i++) {
					newvaluesReal[i] = modem.operatingModeRealValues[i];
					newvaluesCoded[i] = modem.operatingModeCodedValues[i];
				}
				modem.operatingModeRealValues = newvaluesReal;
				modem.operatingModeCodedValues = newvaluesCoded;
			}
		} else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("network")) {
			// Under network, modem_number and network_configuration are the pairs to cut.
			if (path[2].equals("modem_number")) {
				int j;
				for (j = modem.valuesArraySize; j > 0 && modem.modemNumberRealValues[j - 1].equals(""); j--)
					;

				String[] newvaluesReal = new String[j];
				String[] newvaluesCoded = new String[j];

				for (int i = 0; i < j; i++) {
					newvaluesReal[i] = modem.modemNumberRealValues[i];
					newvaluesCoded[i] = modem.modemNumberCodedValues[i];
				}
				modem.modemNumberRealValues = newvaluesReal;
				modem.modemNumberCodedValues = newvaluesCoded;
			} else if (path[2].equals("network_configuration")) {
				int j;
				for (j = modem.valuesArraySize; j > 0 && modem.networkConfigRealValues[j - 1].equals(""); j--)
					;

				String[] newvaluesReal = new String[j];
				String[] newvaluesCoded = new String[j];

				for (int i = 0; i < j; i++) {
					newvaluesReal[i] = modem.networkConfigRealValues[i];
					newvaluesCoded[i] = modem.networkConfigCodedValues[i];
				}
				modem.networkConfigRealValues = newvaluesReal;
				modem.networkConfigCodedValues = newvaluesCoded;
			}
		} else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("hayes") && path[2].equals("register")) {
			// cas des registres hayes : les tables sont reduites a la fermeture
			// de l'element hayes
		} else if (pathLoc == 1 && path[0].equals("modem") && path[1].equals("hayes")) {
			// Closing hayes: the register tables are cut to nbRegister, the number of register
			// elements seen. Example: three registers give tables of length 3 holding indexes 0 to
			// 2.
			String[] newregistersName = new String[nbRegister];
			String[] newregistersValues = new String[nbRegister];
			String[] newregistersDescription = new String[nbRegister];

			for (int i = 0; i < nbRegister; i++) {
				newregistersName[i] = modem.registersName[i];
				newregistersValues[i] = modem.registersValues[i];
				newregistersDescription[i] = modem.registersDescription[i];
			}
			modem.registersName = newregistersName;
			modem.registersValues = newregistersValues;
			modem.registersDescription = newregistersDescription;
		} else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools")
				&& path[2].equals("peer_to_peer")) {
			// Closing copy_to_slave: the text list filled by characters is cut after its last
			// entry that is neither null nor empty. A null list, where no data text was read, is
			// left null.
			if (path[3].equals("copy_to_slave")) {
				if (modem.dataToCopyFromMasterForAcquisition != null) {
					int j;
					for (j = modem.valuesArraySize; j > 0 && (modem.dataToCopyFromMasterForAcquisition[j - 1] == null || modem.dataToCopyFromMasterForAcquisition[j - 1].equals("")); j--)
						;
					String[] newArray = new String[j];
					for (int i = 0; i < j; i++)
						newArray[i] = modem.dataToCopyFromMasterForAcquisition[i];
					modem.dataToCopyFromMasterForAcquisition = newArray;
				}
			} else if (path[3].equals("reset_master")) {
				if (modem.dataMasterToResetForAcquisition != null) {
					// The same trailing trim for the reset lists, which hold ConfigAcquisition
					// objects; a null entry marks a data element that got no text.
					int j;
					for (j = modem.valuesArraySize; j > 0 && (modem.dataMasterToResetForAcquisition[j - 1] == null || modem.dataMasterToResetForAcquisition[j - 1].equals("")); j--)
						;
					ConfigAcquisition[] newArray = new ConfigAcquisition[j];
					for (int i = 0; i < j; i++)
						newArray[i] = modem.dataMasterToResetForAcquisition[i];
					modem.dataMasterToResetForAcquisition = newArray;
				}
			} else if (path[3].equals("reset_slave")) {
				if (modem.dataSlaveToResetForAcquisition != null) {
					int j;
					for (j = modem.valuesArraySize; j > 0 && (modem.dataSlaveToResetForAcquisition[j - 1] == null || modem.dataSlaveToResetForAcquisition[j - 1].equals("")); j--)
						;
					ConfigAcquisition[] newArray = new ConfigAcquisition[j];
					for (int i = 0; i < j; i++)
						newArray[i] = modem.dataSlaveToResetForAcquisition[i];
					modem.dataSlaveToResetForAcquisition = newArray;
				}
			} else {
				mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("field not found '")).append(path[3]).append("'")));
			}
		} else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools")
				&& path[2].equals("network")) {
			if (path[3].equals("copy_to_client")) {
				// Network tool lists are trimmed exactly like the peer tool lists.
				if (modem.dataToCopyFromServerForAcquisition != null) {
					int j;
					for (j = modem.valuesArraySize; j > 0 && (modem.dataToCopyFromServerForAcquisition[j - 1] == null || modem.dataToCopyFromServerForAcquisition[j - 1].equals("")); j--)
						;
					String[] newArray = new String[j];
					for (int i = 0; i < j; i++)
						newArray[i] = modem.dataToCopyFromServerForAcquisition[i];
					modem.dataToCopyFromServerForAcquisition = newArray;
				}
			} else if (path[3].equals("reset_server")) {
				if (modem.dataServerToResetForAcquisition != null) {
					int j;
					for (j = modem.valuesArraySize; j > 0 && (modem.dataServerToResetForAcquisition[j - 1] == null || modem.dataServerToResetForAcquisition[j - 1].equals("")); j--)
						;
					ConfigAcquisition[] newArray = new ConfigAcquisition[j];
					for (int i = 0; i < j; i++)
						newArray[i] = modem.dataServerToResetForAcquisition[i];
					modem.dataServerToResetForAcquisition = newArray;
				}
			} else if (path[3].equals("reset_client")) {
				if (modem.dataClientToResetForAcquisition != null) {
					int j;
					for (j = modem.valuesArraySize; j > 0 && (modem.dataClientToResetForAcquisition[j - 1] == null || modem.dataClientToResetForAcquisition[j - 1].equals("")); j--)
						;
					ConfigAcquisition[] newArray = new ConfigAcquisition[j];
					for (int i = 0; i < j; i++)
						newArray[i] = modem.dataClientToResetForAcquisition[i];
					modem.dataClientToResetForAcquisition = newArray;
				}
			} else {
				mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("field not found '")).append(path[3]).append("'")));
			}
		} else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools")
				&& path[2].equals("peer_to_peer") && path[4].equals("data")) {
			// Closing a data element under reset_master or reset_slave trims that one entry's
			// values array, not the list.
			if (path[3].equals("reset_master")) {
				int iRef;
				// processingCur is the data element's own slot or the slot of one of its children,
				// so this backward search stops at the data slot.
				for (iRef = processingCur; iRef >= 0 && !processingLabel[iRef].equals("data"); iRef--)
					;
				// The data slot's count is the 1-based ordinal of this data element, so i - 1
				// selects its ConfigAcquisition in the list.
				int i = processingIndic[iRef];
				ConfigAcquisition currentObj = modem.dataMasterToResetForAcquisition == null ? null : modem.dataMasterToResetForAcquisition[i - 1];
				if (currentObj != null) {
				int j;
				// The values array is created with 100 slots in characters and is cut after its
				// last non-empty entry. Example: values at indexes 0 and 1 give an array of length
				// 2.
				for (j = 100; j > 0 && currentObj.values[j - 1].equals(""); j--)
					;
				String[] newArray = new String[j];
				for (int k = 0; k < j; k++)
					newArray[k] = currentObj.values[k];
				modem.dataMasterToResetForAcquisition[i - 1].values = newArray;
				}
			} else if (path[3].equals("reset_slave")) {
				int iRef;
				for (iRef = processingCur; iRef >= 0 && !processingLabel[iRef].equals("data"); iRef--)
					;
				int i = processingIndic[iRef];
				ConfigAcquisition currentObj = modem.dataSlaveToResetForAcquisition == null ? null : modem.dataSlaveToResetForAcquisition[i - 1];
				if (currentObj != null) {
				int j;
				for (j = 100; j > 0 && currentObj.values[j - 1].equals(""); j--)
					;
				String[] newArray = new String[j];
				for (int k = 0; k < j; k++)
					newArray[k] = currentObj.values[k];
				modem.dataSlaveToResetForAcquisition[i - 1].values = newArray;
				}
			}
		} else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools")
				&& path[2].equals("network") && path[4].equals("data")) {
			// Network reset entries get the same per-data trim as the peer reset entries.
			if (path[3].equals("reset_server")) {
				int iRef;
				for (iRef = processingCur; iRef >= 0 && !processingLabel[iRef].equals("data"); iRef--)
					;
				int i = processingIndic[iRef];
				ConfigAcquisition currentObj = modem.dataServerToResetForAcquisition == null ? null : modem.dataServerToResetForAcquisition[i - 1];
				if (currentObj != null) {
				int j;
				for (j = 100; j > 0 && currentObj.values[j - 1].equals(""); j--)
					;
				String[] newArray = new String[j];
				for (int k = 0; k < j; k++)
					newArray[k] = currentObj.values[k];
				modem.dataServerToResetForAcquisition[i - 1].values = newArray;
				}
			} else if (path[3].equals("reset_client")) {
				int iRef;
				for (iRef = processingCur; iRef >= 0 && !processingLabel[iRef].equals("data"); iRef--)
					;
				int i = processingIndic[iRef];
				ConfigAcquisition currentObj = modem.dataClientToResetForAcquisition == null ? null : modem.dataClientToResetForAcquisition[i - 1];
				if (currentObj != null) {
				int j;
				for (j = 100; j > 0 && currentObj.values[j - 1].equals(""); j--)
					;
				String[] newArray = new String[j];
				for (int k = 0; k < j; k++)
					newArray[k] = currentObj.values[k];
				modem.dataClientToResetForAcquisition[i - 1].values = newArray;
				}
			}
		} else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools")
				&& path[2].equals("basic_peer_config") && path[3].equals("operating_mode")) {
			// Trim the table of ""
			int j;
			// Closing basic_peer_config/operating_mode: the mode list is cut to its filled length,
			// then the mode read from default must be among the remaining entries.
			String msgE = null;
			for (j = modem.valuesArraySize; j > 0 && modem.peerOperatingModes[j - 1].equals(""); j--)
				;

			String[] newArray = new String[j];
			for (int k = 0; k < j; k++) {
				newArray[k] = modem.peerOperatingModes[k];
			}
			modem.peerOperatingModes = newArray;
			// Test if the default value exists in the files
			int pos = mtc.MainFrame.FindValue(modem.peerOperatingDefault, modem.peerOperatingModes);
	        if (pos == -1) {
	        	msgE = String.valueOf((new java.lang.StringBuffer(String.valueOf(res.getString("default_value")))).append(modem.peerOperatingDefault).append(res.getString("_unknown_among")).append(res.getString("check_the_cfg_file")));
				Object options[] = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
				javax.swing.JOptionPane.showOptionDialog(null,msgE,res.getString("CONFIGURATION"),javax.swing.JOptionPane.DEFAULT_OPTION,javax.swing.JOptionPane.ERROR_MESSAGE,null, options, options[0]);
	            System.exit(6);
	        }
		} else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools")
				&& path[2].equals("basic_network_config") && path[3].equals("operating_mode")) {
			// Trim the table of ""
			int j;
			String msgE = null;
			// The network mode list gets the same trim and the same default check, with the same
			// exit status 6.
			for (j = modem.valuesArraySize;
				 j > 0 && modem.networkOperatingModes[j - 1].equals("");
				 j--)
				;
			String[] newArray = new String[j];
			for (int k = 0; k < j; k++) {
				newArray[k] = modem.networkOperatingModes[k];
			}
			modem.networkOperatingModes = newArray;
			// Test if the default value exists in the files
			int pos = mtc.MainFrame.FindValue(modem.networkOperatingDefault, modem.networkOperatingModes);
	        if (pos == -1) {
	        	msgE = String.valueOf((new java.lang.StringBuffer(String.valueOf(res.getString("default_value")))).append(modem.networkOperatingDefault).append(res.getString("_unknown_among")).append(res.getString("check_the_cfg_file")));
				Object options[] = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
				javax.swing.JOptionPane.showOptionDialog(null,msgE,res.getString("CONFIGURATION"),javax.swing.JOptionPane.DEFAULT_OPTION,javax.swing.JOptionPane.ERROR_MESSAGE,null, options, options[0]);
	            System.exit(6);
	        }
		} else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools")
				&& path[2].equals("basic_peer_config") && path[3].equals("default_configuration")) {
			// Trim the trailing null entries
			int j;
			// Default configuration entries are cut after the last non-null entry; characters
			// creates each entry when its field's key or value text is read.
			for (j = modem.valuesArraySize; j > 0 && modem.peerDefaultConfigData[j - 1] == null; j--)
				;
			StringWithKey[] newArray = new StringWithKey[j];
			for (int k = 0; k < j; k++)
				newArray[k] = modem.peerDefaultConfigData[k];
			modem.peerDefaultConfigData = newArray;
		} else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools")
				&& path[2].equals("basic_network_config") && path[3].equals("default_configuration")) {
			// Trim the trailing null entries
			int j;
			// The same trim for the network default configuration entries.
			for (j = modem.valuesArraySize; j > 0 && modem.networkDefaultConfigData[j - 1] == null; j--)
				;
			StringWithKey[] newArray = new StringWithKey[j];
			for (int k = 0; k < j; k++)
				newArray[k] = modem.networkDefaultConfigData[k];
			modem.networkDefaultConfigData = newArray;
		}

		// end of modifiable tables
		path[pathLoc] = "";
		pathLoc--;
		// A close that follows another close ends a parent. Slots after it, which hold its
		// children, are cleared back to the slot with this name, which becomes the current and the
		// last used slot, so the next group of children counts from 1 again. A close right after
		// its own open ends a leaf: its slot is kept so that a following sibling of the same name
		// finds it and keeps counting.
		if (!isOpen) {
			for (int i = processingEnd; i >= 0; i--) {
				if (processingLabel[i].equals(simpleName)) {
					// on le retrouve
					processingEnd = i;
					processingCur = processingEnd;
					break;
				}
				// Clearing both label and count keeps findBefore from matching a child of an
				// earlier parent.
				processingLabel[i] = "";
				processingIndic[i] = 0;
			}
		} else
			isOpen = false;
	}

	/**
	 * Called when there is data between the beginning of an Element and it's
	 * end
	 */
	public void characters(char[] buf, int offset, int len)
			throws org.xml.sax.SAXException {
		// Only the range from offset to offset + len of buf belongs to this call.
		String s = new String(buf, offset, len);
		// text chunks starting with a newline are the indentation between
		// tags and are skipped
		if (buf[offset] != '\n') {
			// Label of the current slot, which is the element that holds this text; only the
			// general branch reads it.
			String currentRead = processingLabel[processingCur];
			// Text is routed by depth and path in a single if-else chain, so only the first
			// matching branch takes it. At depth 2 under general, only type takes element text.
			if (pathLoc == 2 && path[1].equals("general") && path[0].equals("modem")) {
				if (currentRead.equals("type"))
					modem.type.setValue(s);
				else
					mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("not recognized : '")).append(s).append("'")));
			} else
			// cas des values
			if (pathLoc == 3 && path[3].equals("value") && path[0]
					.equals("modem")) {
				// Value text at depth 3 is kept only under hayes/register, in the most recently
				// opened register's slot at nbRegister - 1; value text under other parents is
				// logged.
				if (path[1].equals("hayes")) {
					if (path[2].equals("register")) {
						modem.registersValues[nbRegister - 1] = s;
					} else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("not recognized in hayes : '")).append(s).append("'")));
				} else
					mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("values not processed in ")).append(path[1]).append("/").append(path[2])));
			} else
			// cas des unites
			if (pathLoc == 3 && path[3].equals("unit") && path[0]
					.equals("modem")) {
				// Unit text at depth 3 fills the unit string of the frequency, the radio rate, the
				// dwell timer length or the serial time-out.
				if (path[1].equals("general")) {
					if (path[2].equals("frequency"))
						modem.frequencyUnit = s;
					else if (path[2].equals("radio_rate")) {
						modem.transmissionRateUnit = s;
					} else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("unit found in '")).append(path[1]).append("/").append(path[2]).append("' not handled")));
				} else if (path[1].equals("frequency_hopping")) {
					if (path[2].equals("dwell_timer_length"))
						modem.dwellTimerLengthUnit = s;
					else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("unit found in '")).append(path[1]).append("/").append(path[2]).append("' not handled -1-")));
				} else if (path[1].equals("serial_link")) {
					if (path[2].equals("time_out_on_serial"))
						modem.timeOutOnSerialUnit = s;
					else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("unit found in '")).append(path[1]).append("/").append(path[2]).append("' not handled -1-")));
				} else {
					mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("unit not found for '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("'")));
				}
			} else
			// cas des computed value maximum
			if (pathLoc == 3 && path[3].equals("maximum") && path[0]
					.equals("modem")) {
				// Maximum text goes to index 1 of the parameter's limits table; minimum text,
				// below, goes to index 0.
				if (path[1].equals("frequency_hopping")) {
					if (path[2].equals("sync_channel_1"))
						modem.syncChannel1Values[1] = s;
					else if (path[2].equals("sync_channel_2"))
						modem.syncChannel2Values[1] = s;
					else if (path[2].equals("sync_channel_3"))
						modem.syncChannel3Values[1] = s;
					else if (path[2].equals("sync_channel_4")) {
						modem.syncChannel4Values[1] = s;
					} else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("maximum found in '")).append(path[2]).append("' not handled")));
				} else if (path[1].equals("serial_link")) {
					if (path[2].equals("buffer_size"))
						modem.alarmBufferSizeValues[1] = s;
					else if (path[2].equals("time_out_on_serial"))
						modem.timeOutOnSerialValues[1] = s;
					else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("maximum found in '")).append(path[2]).append("' not handled")));
				} else if (path[1].equals("operating")) {
					if (path[2].equals("recovery_count"))
						modem.iterationNumberValues[1] = s;
					else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("maximum found for '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("' not handled")));
				} else if (path[1].equals("network")) {
					if (path[2].equals("network_number"))
						modem.networkNumberValues[1] = s;
					else if (path[2].equals("clients_count"))
						modem.clientsCountValues[1] = s;
					else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("maximum found for '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("' not handled")));
				} else {
					mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("maximum not found for '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("'")));
				}
			} else
			// cas des computed value minimum
			if (pathLoc == 3 && path[3].equals("minimum") && path[0]
					.equals("modem")) {
				// Index 0 holds the minimum, paired with the maximum at index 1 of the same table.
				if (path[1].equals("frequency_hopping")) {
					if (path[2].equals("sync_channel_1"))
						modem.syncChannel1Values[0] = s;
					else if (path[2].equals("sync_channel_2"))
						modem.syncChannel2Values[0] = s;
					else if (path[2].equals("sync_channel_3"))
						modem.syncChannel3Values[0] = s;
					else if (path[2].equals("sync_channel_4")) {
						modem.syncChannel4Values[0] = s;
					} else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("minimum found in '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("' not handled")));
				} else if (path[1].equals("serial_link")) {
					if (path[2].equals("buffer_size"))
						modem.alarmBufferSizeValues[0] = s;
					else if (path[2].equals("time_out_on_serial")) {
						modem.timeOutOnSerialValues[0] = s;
					} else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("minimum found in '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("' not handled")));
				} else if (path[1].equals("operating")) {
					if (path[2].equals("recovery_count"))
						modem.iterationNumberValues[0] = s;
					else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("minimum found in '")).append(path[0]).append("/").append(path[1]).append(path[2]).append("' not handled")));
				} else if (path[1].equals("network")) {
					if (path[2].equals("network_number"))
						modem.networkNumberValues[0] = s;
					else if (path[2].equals("clients_count"))
						modem.clientsCountValues[0] = s;
					else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("minimum found in '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("' not handled")));
				} else {
					mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("minimum not found for '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("'")));
				}
			}
			// cas des address
			else if (pathLoc == 3 && path[3].equals("address") && path[0]
					.equals("modem"))
				if (path[1].equals("frequency_hopping")) {
					// Address text is kept as read, one string per parameter, with no parsing.
					if (path[2].equals("channel_table_nb")) {
						modem.radioChannelAddress = s;
					} else if (path[2].equals("sync_channel_1")) {
						modem.syncChannel1Address = s;
					} else if (path[2].equals("sync_channel_2")) {
						modem.syncChannel2Address = s;
					} else if (path[2].equals("sync_channel_3")) {
						modem.syncChannel3Address = s;
					} else if (path[2].equals("sync_channel_4")) {
						modem.syncChannel4Address = s;
					} else if (path[2].equals("auto_acquisition")) {
						modem.autoAcquisitionAddress = s;
					} else if (path[2].equals("dwell_timer_length")) {
						modem.dwellTimerLengthAddress = s;
					} else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("address found in '")).append(path[2]).append("' not handled")));
				} else if (path[1].equals("serial_link")) {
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
					} else if (path[2].equals("buffer_size")) {
						modem.alarmBufferSizeAddress = s;
					} else if (path[2].equals("time_out_on_serial")) {
						modem.timeOutOnSerialAddress = s;
					} else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("address found in '")).append(path[0]).append("/").append(path[1]).append("/").append(path[2]).append("' not handled")));
				} else if (path[1].equals("operating")) {
					if (path[2].equals("operating_mode")) {
						modem.operatingModeAddress = s;
					} else if (path[2].equals("recovery_count")) {
						modem.iterationNumberAddress = s;
					} else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("address found in '")).append(path[1]).append("/").append(path[2]).append("' not handled")));
				} else if (path[1].equals("network")) {
					if (path[2].equals("network_number")) {
						modem.networkNumberAddress = s;
					} else if (path[2].equals("modem_number")) {
						modem.modemNumberAddress = s;
					} else if (path[2].equals("clients_count")) {
						modem.clientsCountAddress = s;
					} else if (path[2].equals("network_configuration")) {
						modem.networkConfigAddress = s;
					} else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("address found in '")).append(path[1]).append("/").append(path[2]).append("' not handled")));
				} else {
					mtc.MainFrame.writeInLog("address not found for ".concat(String.valueOf(path[2])));
				}
			else if (pathLoc == 3 && path[2].equals("register") && path[1]
					.equals("hayes") && path[0].equals("modem")) { // cas special
																// des registers
																// hayes.
				if (path[3].equals("name")) {
					// Register name, value and description go to index nbRegister - 1, which is
					// the register most recently opened under hayes.
					modem.registersName[nbRegister - 1] = s;
				} else if (path[3].equals("value")) {
					modem.registersValues[nbRegister - 1] = s;
				} else if (path[3].equals("description"))
					modem.registersDescription[nbRegister - 1] = s;
				else
					mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("field '")).append(path[3]).append("' not recognize ").append("in modem/hayes/register")));
			} else if (pathLoc == 4 && path[4].equals("data") && path[3]
					.equals("copy_to_slave") && path[2]
					.equals("peer_to_peer") && path[1]
					.equals("tools") && path[0]
					.equals("modem")) {
				int j;
				// The backward search from the current slot finds the data element's own slot; its
				// count is the 1-based ordinal of this data element under copy_to_slave.
				for (j = processingCur; j >= 0 && !processingLabel[j].equals("data"); j--)
					;
				int i = processingIndic[j];
				// The list is created on the first data text with valuesArraySize entries;
				// endElement cuts it after its last filled entry when copy_to_slave closes.
				if (modem.dataToCopyFromMasterForAcquisition == null)
					modem.dataToCopyFromMasterForAcquisition = new String[modem.valuesArraySize];
				modem.dataToCopyFromMasterForAcquisition[i - 1] = s;
			} else if (pathLoc == 4 && path[4].equals("data") && path[3]
					.equals("copy_to_client") && path[2]
					.equals("network") && path[1]
					.equals("tools") && path[0]
					.equals("modem")) {
				// The same ordinal lookup for data elements under copy_to_client.
				int j;
				for (j = processingCur; j >= 0 && !processingLabel[j].equals("data"); j--)
					;
				int i = processingIndic[j];
				// The client copy list is created on first use with valuesArraySize entries, like
				// the slave copy list.
				if (modem.dataToCopyFromServerForAcquisition == null)
					modem.dataToCopyFromServerForAcquisition = new String[modem.valuesArraySize];
				modem.dataToCopyFromServerForAcquisition[i - 1] = s;
			} else if (pathLoc == 5 && path[4].equals("data") && path[2]
					.equals("peer_to_peer") && path[1]
					.equals("tools") && path[0]
					.equals("modem")) {
				// Depth 5 is a name or value child of the ordinal-th data element under
				// reset_master or reset_slave. The list, and the ConfigAcquisition for that data
				// element, are created on first use.
				if (path[3].equals("reset_master")) {
					int j;
					for (j = processingCur; j >= 0 && !processingLabel[j].equals("data"); j--)
						;
					int i = processingIndic[j];
					if (modem.dataMasterToResetForAcquisition == null)
						modem.dataMasterToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
					if (modem.dataMasterToResetForAcquisition[i - 1] == null)
						modem.dataMasterToResetForAcquisition[i - 1] = new ConfigAcquisition();
					ConfigAcquisition currentObj = modem.dataMasterToResetForAcquisition[i - 1];
					if (path[5].equals("name"))
						currentObj.name = s;
					else if (path[5].equals("value")) {
						int iRef;
						// The value's own ordinal among its value siblings picks its slot in the
						// entry's 100-entry values array; counts restart for each data element
						// because its children's slots are cleared when it closes. Example: the
						// second value of the third data element goes to values[1] of list entry
						// 2.
						for (iRef = processingCur; iRef >= 0 && !processingLabel[iRef].equals("value"); iRef--)
							;
						int k = processingIndic[iRef];
						if (currentObj.values == null)
							currentObj.values = new String[100];
						currentObj.values[k - 1] = s;
					} else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("field '")).append(path[5]).append("' not known in ").append("reset_master field")));
				} else if (path[3].equals("reset_slave")) {
					mtc.MainFrame.writeInLog("reset_slave");
					int j;
					for (j = processingCur; j >= 0 && !processingLabel[j].equals("data"); j--)
						;
					int i = processingIndic[j];
					if (modem.dataSlaveToResetForAcquisition == null)
						modem.dataSlaveToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
					if (modem.dataSlaveToResetForAcquisition[i - 1] == null)
						modem.dataSlaveToResetForAcquisition[i - 1] = new ConfigAcquisition();
					ConfigAcquisition currentObj = modem.dataSlaveToResetForAcquisition[i - 1];
					if (path[5].equals("name"))
						currentObj.name = s;
					else if (path[5].equals("value")) {
						int iRef;
						for (iRef = processingCur; iRef >= 0 && !processingLabel[iRef].equals("value"); iRef--)
							;
						int k = processingIndic[iRef];
						if (currentObj.values == null)
							currentObj.values = new String[100];
						currentObj.values[k - 1] = s;
					} else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("field '")).append(path[5]).append("' not known in ").append("reset_slave field")));
				} else {
					mtc.MainFrame.writeInLog("problem in modem/tools/peer_to_peer/.../data");
				}
			} else if (pathLoc == 5 && path[4].equals("data") && path[2]
					.equals("network") && path[1]
					.equals("tools") && path[0]
					.equals("modem")) {
				// Network reset entries are filled the same way as the peer reset entries.
				if (path[3].equals("reset_server")) {
					int j;
					for (j = processingCur; j >= 0 && !processingLabel[j].equals("data"); j--)
						;
					int i = processingIndic[j];
					if (modem.dataServerToResetForAcquisition == null)
						modem.dataServerToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
					if (modem.dataServerToResetForAcquisition[i - 1] == null)
						modem.dataServerToResetForAcquisition[i - 1] = new ConfigAcquisition();
					ConfigAcquisition currentObj = modem.dataServerToResetForAcquisition[i - 1];
					if (path[5].equals("name"))
						currentObj.name = s;
					else if (path[5].equals("value")) {
						int iRef;
						for (iRef = processingCur; iRef >= 0 && !processingLabel[iRef].equals("value"); iRef--)
							;
						int k = processingIndic[iRef];
						if (currentObj.values == null)
							currentObj.values = new String[100];
						currentObj.values[k - 1] = s;
					} else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("field '")).append(path[5]).append("' not known in ").append("reset_server field")));
				} else if (path[3].equals("reset_client")) {
					int j;
					for (j = processingCur; j >= 0 && !processingLabel[j].equals("data"); j--)
						;
					int i = processingIndic[j];
					if (modem.dataClientToResetForAcquisition == null)
						modem.dataClientToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
					if (modem.dataClientToResetForAcquisition[i - 1] == null)
						modem.dataClientToResetForAcquisition[i - 1] = new ConfigAcquisition();
					ConfigAcquisition currentObj = modem.dataClientToResetForAcquisition[i - 1];
					if (path[5].equals("name"))
						currentObj.name = s;
					else if (path[5].equals("value")) {
						int iRef;
						for (iRef = processingCur; iRef >= 0 && !processingLabel[iRef].equals("value"); iRef--)
							;
						int k = processingIndic[iRef];
						if (currentObj.values == null)
							currentObj.values = new String[100];
						currentObj.values[k - 1] = s;
					} else
						mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("field '")).append(path[5]).append("' not known in ").append("reset_client field")));
				} else {
					mtc.MainFrame.writeInLog("problem in modem/tools/network/.../data");
				}
			} else if (pathLoc == 4 && path[0].equals("modem") && path[1]
					.equals("tools") && path[2]
					.equals("basic_peer_config") && path[3]
					.equals("operating_mode")) {
				// Depth 4 under basic_peer_config/operating_mode: key and default are single
				// strings, and each value element is stored at its ordinal minus one.
				if (path[4].equals("key"))
					modem.peerOperatingKey = s;
				else if (path[4].equals("default"))
					modem.peerOperatingDefault = s;
				else if (path[4].equals("value")) {
					modem.peerOperatingModes[processingIndic[processingCur] - 1] = s;
				} else
					mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("field '")).append(path[4]).append("' not recognize ").append("in modem/tools/basic_peer_config/operating_mode")));
			} else if (pathLoc == 4 && path[0].equals("modem") && path[1]
					.equals("tools") && path[2]
					.equals("basic_network_config") && path[3]
					.equals("operating_mode")) {
				// The same layout for basic_network_config/operating_mode, filling the network
				// key, default and mode list.
				if (path[4].equals("key"))
					modem.networkOperatingKey = s;
				else if (path[4].equals("default"))
					modem.networkOperatingDefault = s;
				else if (path[4].equals("value")) {
					modem.networkOperatingModes[processingIndic[processingCur] - 1] = s;
				} else
					mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("field '")).append(path[4]).append("' not recognize ").append("in modem/tools/basic_network_config/operating_mode")));
			} else if (pathLoc == 5 && path[0].equals("modem") && path[1]
					.equals("tools") && path[2]
					.equals("basic_peer_config") && path[3]
					.equals("default_configuration") && path[4]
					.equals("field")) {
				// Depth 5 is the key or the value of the ordinal-th field element; its
				// StringWithKey entry is created on first text. Example: the value of the second
				// field sets the value of entry 1.
				int j;
				for (j = processingCur; j >= 0 && !processingLabel[j].equals("field"); j--)
					;
				int k = processingIndic[j];
				if (modem.peerDefaultConfigData[k - 1] == null)
					modem.peerDefaultConfigData[k - 1] = new StringWithKey();
				if (path[5].equals("key"))
					modem.peerDefaultConfigData[k - 1].setKey(s);
				else if (path[5].equals("value")) {
					modem.peerDefaultConfigData[k - 1].setValue(s);
				} else
					mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("field '")).append(path[5]).append("' not recognize ").append("in modem/tools/basic_peer_config/default_configuration").append("/field")));
			} else if (pathLoc == 5 && path[0].equals("modem") && path[1]
					.equals("tools") && path[2]
					.equals("basic_network_config") && path[3]
					.equals("default_configuration") && path[4]
					.equals("field")) {
				// The same handling for network default configuration fields.
				int j;
				for (j = processingCur; j >= 0 && !processingLabel[j].equals("field"); j--)
					;
				int k = processingIndic[j];
				if (modem.networkDefaultConfigData[k - 1] == null)
					modem.networkDefaultConfigData[k - 1] = new StringWithKey();
				if (path[5].equals("key"))
					modem.networkDefaultConfigData[k - 1].setKey(s);
				else if (path[5].equals("value")) {
					modem.networkDefaultConfigData[k - 1].setValue(s);
				} else
					mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("field '")).append(path[5]).append("' not recognize ").append("in modem/tools/basic_network_config/default_configuration").append("/field")));
			} else {
				// Any other text not starting with a newline is logged with the current depth and
				// its length, and otherwise ignored.
				mtc.MainFrame.writeInLog(String.valueOf((new java.lang.StringBuffer("not recognized '")).append(s).append("' with pathLoc = ").append(pathLoc)));
				mtc.MainFrame.writeInLog("string length = ".concat(String.valueOf(s.length())));
			}
		}
	}
	
}
