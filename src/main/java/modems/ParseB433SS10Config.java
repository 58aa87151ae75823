/*
 * Loads a modem configuration XML document into a B433SS10 object through SAX callbacks, filling
 * keywords, defaults, real/coded value tables, units, minimum/maximum bounds, register addresses,
 * Hayes registers and the tools lists. startElement pushes the element name on the path stack,
 * updates a per-label occurrence counter and handles attributes; characters stores text according
 * to the current path; endElement trims the fixed-size arrays it just filled and pops the path;
 * endDocument checks the imported operating modes and default settings. The path stack and the
 * label/counter arrays are shared by all callbacks, so startDocument must reset them before each
 * parse. An overflowing structure, an unknown default operating mode or an out-of-range default
 * value ends the program after an error dialog, while unrecognized tags and attributes are only
 * logged.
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
 * The parser state used below but not declared here (path, pathLoc, processingLabel,
 * processingIndic, processingCur, processingEnd, isOpen, nbRegister, length, depth) is inherited
 * from ParseModemConfig.
 */
public class ParseB433SS10Config extends ParseModemConfig implements ContentHandler {

	/**
	 * Localized dialog texts, loaded from the bundle under the modems package whose name comes
	 * from MainFrame.data.bundleName.
	 */
	private ResourceBundle res = ResourceBundle.getBundle("modems." + MainFrame.data.bundleName);
	
	/**
	 * Target object; every callback writes its results into fields of this modem.
	 */
	B433SS10 modem;
	
	/**
	 * Constructor
	 *
	 */
	public ParseB433SS10Config(B433SS10 mdm) {
		// Links to B433SS10 params	
		modem = mdm;
		// Init
		length = MainFrame.data.modemArray[mdm.getPosInConfig()].length;
		// depth bounds how deep the path stack can go and length adds extra label slots; both come
		// from this modem's entry in the global modem array.
		depth  = MainFrame.data.modemArray[mdm.getPosInConfig()].depth;
		// One slot per distinct label kept open at once: a label plus the number of times it has
		// started under its current parent.
		processingLabel = new String[depth + length];
		processingIndic = new int[depth + length];
		// path[k] holds the name of the open element at nesting level k, with path[0] the root
		// element.
		path = new String[depth];
	}
	
	/**
	 * updateKeyword()
	 *
	 * Set the keyword of the modem field found at the given path.
	 * @param set_val = keyword to set
	 */
	public void updateKeyword(String[] path, int pathLoc, String set_val) {
		// Only a third-level element (modem/section/field) carries a keyword attribute; pathLoc is
		// the index of the deepest open element, so 2 means path[0..2] are valid.
		if (pathLoc == 1){
			// Nothing to do at that level
		}
		else if (pathLoc == 2){
			// path[2] names the field and the matching modem field receives the keyword through
			// setKey; its value arrives separately through a default attribute or text.
			if ( path[0].equals("modem") && path[1].equals("general")){
				if ( path[2].equals("type") )
					modem.type.setKey(set_val);
				else if ( path[2].equals("frequency") ) 
					modem.frequencyDefault.setKey(set_val);
				else if ( path[2].equals("radio_rate") ) 
					modem.transmissionRateDefault.setKey(set_val);
				else 
					MainFrame.writeInLog("ParseB433SS10Config - not treated - 1");
			}
			else if ( path[0].equals("modem") && path[1].equals("frequency_hopping")){
				// Frequency-hopping fields: channel table and the four synchronization channels
				// plus the dwell timer.
				if ( path[2].equals("channel_table_nb") ) 
					modem.radioChannelTab.setKey(set_val);
				else if ( path[2].equals("sync_channel_1") ) 
					modem.syncChannel1Default.setKey(set_val);
				else if ( path[2].equals("sync_channel_2") ) 
					modem.syncChannel2Default.setKey(set_val);
				else if ( path[2].equals("sync_channel_3") ) 
					modem.syncChannel3Default.setKey(set_val);
				else if ( path[2].equals("sync_channel_4") ) 
					modem.syncChannel4Default.setKey(set_val);
				else if ( path[2].equals("dwell_timer_length") ) 
					modem.dwellTimerLengthDefault.setKey(set_val);
				else 
					MainFrame.writeInLog("ParseB433SS10Config - not treated - 2");
			}
			else if ( path[0].equals("modem") && path[1].equals("serial_link")){
				// Serial link fields; an unknown field name is only logged and parsing continues.
				if ( path[2].equals("bit_rate") ) 
					modem.bitRateDefault.setKey(set_val);
				else if ( path[2].equals("data_bits") ) 
					modem.dataBitsDefault.setKey(set_val);
				else if ( path[2].equals("stop_bits") ) 
					modem.stopBitsDefault.setKey(set_val);
				else if ( path[2].equals("parity") ) 
					modem.parityDefault.setKey(set_val);
				else if ( path[2].equals("alarm_buffer_length") ) 
					modem.alarmBufferSizeDefault.setKey(set_val);
				else if ( path[2].equals("time_out_on_serial") ) 
					modem.timeOutOnSerialDefault.setKey(set_val);
				else 
					MainFrame.writeInLog("ParseB433SS10Config - not treated - 2");
			}
			else if ( path[0].equals("modem") && path[1].equals("operating")){
				// recovery_count keys the iterationNumberDefault field, so names in the file and
				// in the modem differ here.
				if ( path[2].equals("operating_mode") ) 
					modem.operatingModeDefault.setKey(set_val);
				else if ( path[2].equals("recovery_count") ) 
					modem.iterationNumberDefault.setKey(set_val);
				else 
					MainFrame.writeInLog("ParseB433SS10Config - pb operating");
			}
			else if ( path[0].equals("modem") && path[1].equals("network")){
				if ( path[2].equals("network_number") ) 
					modem.networkNumberDefault.setKey(set_val);
				else if ( path[2].equals("modem_number") ) 
					modem.modemNumberDefault.setKey(set_val);
				else if ( path[2].equals("clients_count") ) 
					modem.clientsCountDefault.setKey(set_val);
				else if ( path[2].equals("client_addition") ) 
					modem.clientAdditionDefault.setKey(set_val);
				else 
					MainFrame.writeInLog("ParseB433SS10Config - pb network");
			}
		}
		else{
			// Keywords below the field level are ignored, apart from this log line.
			MainFrame.writeInLog("ParseB433SS10Config::updateKeyword  not treated now");
		}
	}	
	
	/**
	 * startDocument()
	 * Declare that we are on the beginning of the document
	 */
	public void startDocument() throws SAXException {
		// init
		processingCur   = 0;
		// processingCur is the slot of the element being handled and processingEnd the highest
		// slot in use; both start at 0, the root's slot.
		processingEnd   = 0;
		// Labels are reset to empty strings, not null, because findBefore and endElement call
		// equals on every slot they scan.
		for (int i = 0; i < depth + length; i++){
			processingLabel[i]   = "";
			processingIndic[i]   = 0;
		}
		// An empty path[0] is what tells startElement that the next element is the root.
		pathLoc         = 0;
		for (int i = 0; i < depth; i++){
			path[i] = "";
		}
		// No element is open yet; startElement sets this after each start tag and endElement
		// clears it.
		isOpen          = false;
	}
		
	/**
	 * endDocument()
	 * Declare the end of the document
	 * Check the imported operating modes and default values against the allowed values
	 */
	public void endDocument() throws SAXException {
		String resu, key, val;
		int intVal, min, max;

		// Treat the peer operating modes
		val = null;
		// Each operating mode listed in the file is checked against the table of the mode keyword
		// read from key.
		key = modem.peerOperatingKey;
		// peerOperatingModes has already been trimmed to the values read, when the operating_mode
		// element closed.
		for (int i = 0; i < modem.peerOperatingModes.length; i++){
			val = modem.peerOperatingModes[i];
			// Acquire coded value
			resu = modem.getCodedFromKeyword(key, val);
			// Check resu
			if (resu == null){
				// Check the interval - cases before and after
				min = modem.getMinFromKeyword(key);
				// A value that has no coded form is accepted if it is an integer inside the
				// keyword's minimum and maximum.
				max = modem.getMaxFromKeyword(key);
				try{
					// Text that is not an integer never passes the range check.
					intVal = Integer.parseInt(val);
				}
				catch(Exception e){
					// Forcing min above max makes the range test below fail for any text that is
					// not an integer, e.g. "fast" gives 0 < 1.
					intVal = 0; min = 1; max = 0;
				}
				// Example: with min 1 and max 10, "7" passes, while "0" and "12" fail and end the
				// program.
				if (intVal < min || intVal > max){
					// Message
					String s = res.getString("default_value_unknown") + val + res.getString("_in_field") + key + res.getString("_exit1");
					// The dialog offers a single button whose label comes from the first entry of
					// MainFrame.data.dialogWndAnswerValid.
					String[] choix = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,
							/** 0 */						s,
							/** 1 */						res.getString("B433SS-10_CONFIGURATION"),
							/** 2 */						JOptionPane.DEFAULT_OPTION,
							/** 3 */						JOptionPane.ERROR_MESSAGE,
							/** 4 */						null,
							/** 5 */						choix, 
							/** 6 */						choix[0]
					);
					// Exit code 7 marks an invalid imported default value; the dialog is modal, so
					// the exit follows the user's acknowledgement.
					System.exit(7);

				}
			}
			else MainFrame.writeInLog("Value '" + modem.peerOperatingModes[i] + "' recognized in field '" + key + "'");
		}

		// Treat the network operating modes
		val = null;
		// Same check for the network operating modes; unlike the peer loop, accepted values are
		// not logged here.
		key = modem.networkOperatingKey;
		for (int i = 0; i < modem.networkOperatingModes.length; i++){
			val = modem.networkOperatingModes[i];
			// Acquire coded value
			resu = modem.getCodedFromKeyword(key, val);
			// Check resu
			if (resu == null){
				// Check the interval - cases before and after
				min = modem.getMinFromKeyword(key);
				max = modem.getMaxFromKeyword(key);
				try{
					intVal = Integer.parseInt(val);
				}
				catch(Exception e){
					intVal = 0; min = 1; max = 0;
				}
				if (intVal < min || intVal > max){
					// Message
					String s = res.getString("default_value_unknown") + val + res.getString("_in_field") + key + res.getString("_exit1");
					String[] choix = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,
							/** 0 */						s,
							/** 1 */						res.getString("B433SS-10_CONFIGURATION"),
							/** 2 */						JOptionPane.DEFAULT_OPTION,
							/** 3 */						JOptionPane.ERROR_MESSAGE,
							/** 4 */						null,
							/** 5 */						choix, 
							/** 6 */						choix[0]
					);
					System.exit(7);

				}
			}
		}

		// Treat the peer default general configuration
		for (int i = 0; i < modem.peerDefaultConfigData.length; i++){
			// Each default entry carries its own keyword, so the key changes per entry instead of
			// being fixed for the loop.
			key = modem.peerDefaultConfigData[i].getKey();
			val = modem.peerDefaultConfigData[i].getValue();
			// Acquire coded value
			resu = modem.getCodedFromKeyword(key, val);
			// Check resu
			if (resu == null){
				// Check the interval - cases before and after
				min = modem.getMinFromKeyword(key);
				max = modem.getMaxFromKeyword(key);
				try{
					intVal = Integer.parseInt(val);
				}
				catch(Exception e){
					intVal = 0; min = 1; max = 0;
				}
				if (intVal < min || intVal > max){
					// Message
					String s = res.getString("default_value_unknown") + val + res.getString("_in_field") + key + res.getString("_exit1");
					String[] choix = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,
							/** 0 */						s,
							/** 1 */						res.getString("B433SS-10_CONFIGURATION"),
							/** 2 */						JOptionPane.DEFAULT_OPTION,
							/** 3 */						JOptionPane.ERROR_MESSAGE,
							/** 4 */						null,
							/** 5 */						choix, 
							/** 6 */						choix[0]
					);
					System.exit(7);

				}
			}
			else {
				MainFrame.writeInLog("Value '" + val + "' recognized in field '" + key + "'");
			}
		}
		
		// Treat the network default general configuration
		val = null;
		// Same check for the network default configuration entries.
		for (int i = 0; i < modem.networkDefaultConfigData.length; i++){
			key = modem.networkDefaultConfigData[i].getKey();
			val = modem.networkDefaultConfigData[i].getValue();
			// Acquire coded value
			resu = modem.getCodedFromKeyword(key, val);	
			// Check resu
			if (resu == null){
				// Check the interval - cases before and after
				min = modem.getMinFromKeyword(key);
				max = modem.getMaxFromKeyword(key);
				try{
					intVal = Integer.parseInt(val);
				}
				catch(Exception e){
					intVal = 0; min = 1; max = 0;
				}
				if (intVal < min || intVal > max){
					// Message
					String s = res.getString("default_value_unknown") + val + res.getString("_in_field") + key + res.getString("_exit1");
					String[] choix = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,
							/** 0 */						s,
							/** 1 */						res.getString("B433SS-10_CONFIGURATION"),
							/** 2 */						JOptionPane.DEFAULT_OPTION,
							/** 3 */						JOptionPane.ERROR_MESSAGE,
							/** 4 */						null,
							/** 5 */						choix, 
							/** 6 */						choix[0]
					);
					System.exit(7);

				}
			}
			else {
				MainFrame.writeInLog("Value '" + val + "' recognized in field '" + key + "'");
			}
		}
	}
	
	/**
	 * Used in startElement()
	 * Search backwards for the label, stopping at the given path label
	 * @param localName
	 * @return position of the label, or -1 if not found
	 */
	private int findBefore(String localName, String path){
		// -1 tells startElement that the label is new under the current parent.
		int returnVal = -1;

		// Scans from the last slot backwards; unused slots hold empty strings and are passed over.
		for (int i = processingLabel.length - 1; i >= 0; i--){
			// A match means an earlier sibling with the same name, whose slot and counter are
			// reused.
			if ( processingLabel[i].equals(localName) ) {
				returnVal = i;
				break;
			}
			// Reaching the parent's slot ends the search, so a same-named element under another
			// parent is never matched.
			if ( processingLabel[i].equals(path) ) {
				break;
			}
		}
		// Example: slots [modem, serial_link, bit_rate, value] with localName "value" and parent
		// "bit_rate" return 3.
		return returnVal;
	
	}
	
	/**
	 * startElement()
	 * Declare the beginning of an element
	 * @param namespace = not used (namespace = '' usually)
	 * @param localName = start tag name
	 * @param qualifiedName = not used
	 * @param attr = attributes attached to the start tag
	 */	
	public void startElement(String namespace, String localName, String qualifiedName, Attributes attr) throws SAXException {
		// Write the tag to the case of the arrays - they can be filled in with previous run
		int retIndic = -1;

		// Archive the localName in the arrays
		if ( path[pathLoc].equals("") ){
			// Only the root element arrives here: startDocument cleared path[0], and every later
			// element sets a deeper level.
			path[pathLoc] = localName;
			processingLabel[processingCur] = localName;
			processingIndic[processingCur]++;
		}
		else if ( isOpen ){
			// The previous start tag is still open, so this element is its first child: it gets a
			// fresh slot and one more path level.
			processingEnd++;
			processingCur = processingEnd;
			// Overflow of the label slots (depth + length) is fatal, exit code 1.
			if (processingCur == processingLabel.length){
				MainFrame.writeInLog("1 - processingCur = " + processingCur + " and arraySize = " + processingLabel.length);
				String msg = res.getString("Configuration_problem") +
				res.getString("increase_the_maximum") +
				res.getString("that_can_be_found_in") +
				res.getString("for_that_type_of") ;
				String[] choix = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,
						/** 0 */						msg,
						/** 1 */						res.getString("CONFIGURATION"),
						/** 2 */						JOptionPane.DEFAULT_OPTION,
						/** 3 */						JOptionPane.ERROR_MESSAGE,
						/** 4 */						null,
						/** 5 */						choix, 
						/** 6 */						choix[0]
				);
				System.exit(1);
			}
			processingLabel[processingCur] = localName;
			processingIndic[processingCur]++;
			// pathLoc now points at the new element's level; reaching path.length means the file
			// nests deeper than depth allows.
			pathLoc++;
			if (pathLoc == path.length){
				String msg = res.getString("Configuration_problem") +
				res.getString("increase_the_maximum1") +
				res.getString("that_can_be_found_in") +
				res.getString("for_that_type_of");
				String[] choix = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,
						/** 0 */						msg,
						/** 1 */						res.getString("CONFIGURATION"),
						/** 2 */						JOptionPane.DEFAULT_OPTION,
						/** 3 */						JOptionPane.ERROR_MESSAGE,
						/** 4 */						null,
						/** 5 */						choix, 
						/** 6 */						choix[0]
				);
				System.exit(1);
			}
			path[pathLoc] = localName;
		}
		else{
			// The previous element has closed, so this is a sibling of it under path[pathLoc], the
			// parent; look for an earlier sibling with the same label.
			retIndic = findBefore(localName, path[pathLoc]);
			if (retIndic != -1){
				processingCur = retIndic;
				processingIndic[processingCur]++;
				// A repeated sibling reuses the old slot and its counter rises, e.g. the third
				// <value> under bit_rate gets counter 3.
				pathLoc++;
				path[pathLoc] = localName;
			}
			else{
				// First element with this label under the current parent: a new slot with counter
				// 1.
				processingEnd++;
				processingCur = processingEnd;
				if (processingCur == processingLabel.length){
					MainFrame.writeInLog("2 - processingCur = " + processingCur + " and arraySize = " + processingLabel.length);
					String msg = res.getString("Configuration_problem") +
					res.getString("increase_the_maximum") +
					res.getString("that_can_be_found_in") +
					res.getString("for_that_type_of");
					String[] choix = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,
							/** 0 */						msg,
							/** 1 */						res.getString("CONFIGURATION"),
							/** 2 */						JOptionPane.DEFAULT_OPTION,
							/** 3 */						JOptionPane.ERROR_MESSAGE,
							/** 4 */						null,
							/** 5 */						choix, 
							/** 6 */						choix[0]
					);
					System.exit(1);
				}
				processingLabel[processingCur] = localName;
				processingIndic[processingCur]++;
				pathLoc++;
				// Same depth overflow check as in the first-child branch, with a fixed English
				// message instead of the bundle text.
				if (pathLoc == path.length) {
					String msg = "Configuration problem : increase the maximum number of levels that can be found in the configuration file for that type of modem";
					String[] choix = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null,
							/** 0 */						msg,
							/** 1 */						res.getString("CONFIGURATION"),
							/** 2 */						JOptionPane.DEFAULT_OPTION,
							/** 3 */						JOptionPane.ERROR_MESSAGE,
							/** 4 */						null,
							/** 5 */						choix, 
							/** 6 */						choix[0]
					);
					System.exit(1);
				}
				path[pathLoc] = localName;
			}
		}
		
		// Count the Hayes registers found under modem/hayes
		if (path[0].equals("modem") && path[1].equals("hayes") && path[2].equals("register") && pathLoc == 2){
			// Counts each register start, so nbRegister - 1 is the index of the register whose
			// text is being read.
			nbRegister++;
		}
		
		// treat attributes here
		// what can we find in attributes
		for (int i = 0; i < attr.getLength(); i++){
			// A key_word attribute sets the keyword of the field named by the current path.
			if ( attr.getLocalName(i).equals("key_word") ) {
				updateKeyword(path, pathLoc, attr.getValue(i));
			}
			else if ( attr.getLocalName(i).equals("default") ) {
				// general
				if ( path[0].equals("modem") && path[1].equals("general")){
					// A default attribute sets the value of the field's keyword/value pair;
					// modem/general/type gets its value from text instead.
					if ( path[2].equals("frequency") ) 
						modem.frequencyDefault.setValue(attr.getValue(i));
					else if ( path[2].equals("radio_rate") ) 
						modem.transmissionRateDefault.setValue(attr.getValue(i));
					else 
						MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
				}
				else if ( path[0].equals("modem") && path[1].equals("frequency_hopping")){
					if ( path[2].equals("channel_table_nb") ) 
						modem.radioChannelTab.setValue(attr.getValue(i));
					else if ( path[2].equals("sync_channel_1") ) 
						modem.syncChannel1Default.setValue(attr.getValue(i));
					else if ( path[2].equals("sync_channel_2") ) 
						modem.syncChannel2Default.setValue(attr.getValue(i));
					else if ( path[2].equals("sync_channel_3") ) 
						modem.syncChannel3Default.setValue(attr.getValue(i));
					else if ( path[2].equals("sync_channel_4") ) 
						modem.syncChannel4Default.setValue(attr.getValue(i));
					else if ( path[2].equals("dwell_timer_length") ) 
						modem.dwellTimerLengthDefault.setValue(attr.getValue(i));
					else 
						MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
				}
				else if ( path[0].equals("modem") && path[1].equals("serial_link")){
					if ( path[2].equals("bit_rate") ) 
						modem.bitRateDefault.setValue(attr.getValue(i));
					else if ( path[2].equals("data_bits") ) 
						modem.dataBitsDefault.setValue(attr.getValue(i));
					else if ( path[2].equals("stop_bits") ) 
						modem.stopBitsDefault.setValue(attr.getValue(i));
					else if ( path[2].equals("parity") ) 
						modem.parityDefault.setValue(attr.getValue(i));
					else if ( path[2].equals("alarm_buffer_length") ) 
						modem.alarmBufferSizeDefault.setValue(attr.getValue(i));
					else if ( path[2].equals("time_out_on_serial") ) 
						modem.timeOutOnSerialDefault.setValue(attr.getValue(i));
					else 
						MainFrame.writeInLog("attr not recognized for path '" + path[2] + "'");
				}
				else if ( path[0].equals("modem") && path[1].equals("operating")){
					if ( path[2].equals("operating_mode") ) 
						modem.operatingModeDefault.setValue(attr.getValue(i));
					else if ( path[2].equals("recovery_count") ) 
						modem.iterationNumberDefault.setValue(attr.getValue(i));
					else 
						MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
				}
				else if ( path[0].equals("modem") && path[1].equals("network")){
					if ( path[2].equals("network_number") ) 
						modem.networkNumberDefault.setValue(attr.getValue(i));
					else if ( path[2].equals("modem_number") ) 
						modem.modemNumberDefault.setValue(attr.getValue(i));
					else if ( path[2].equals("clients_count") ) 
						modem.clientsCountDefault.setValue(attr.getValue(i));
					else if ( path[2].equals("client_addition") ) 
						modem.clientAdditionDefault.setValue(attr.getValue(i));
					else 
						MainFrame.writeInLog("attr not recognized for path '" + path[0] + "/" + path[1] + "/" + path[2] + "'");
				}
				else 
					MainFrame.writeInLog("path not recognized for 'default' attribute");
			}
			else if ( attr.getLocalName(i).equals("real") ) {
				// real and coded attributes sit on the fourth level, modem/section/field/value;
				// path[3] is only meaningful at that depth.
				if (path[0].equals("modem") && path[3].equals("value")){
					// process
					if (path[1].equals("serial_link")) {
						// The counter of the current <value> slot is 1-based, so the n-th value
						// goes to index n-1 of the field's table.
						if ( path[2].equals("bit_rate") ) 
							modem.bitRateRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if ( path[2].equals("data_bits") ) 
							modem.dataBitsRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if ( path[2].equals("stop_bits") ) 
							modem.stopBitsRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if ( path[2].equals("parity") ) 
							modem.parityRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else 
							MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/"  + path[1] + "/"  + path[2]  + "'");
					}
					else if (path[1].equals("frequency_hopping")) {
						if ( path[2].equals("sync_channel_1") ) 
							modem.syncChannel1RealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if ( path[2].equals("sync_channel_2") ) 
							modem.syncChannel2RealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if ( path[2].equals("sync_channel_3") ) 
							modem.syncChannel3RealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if ( path[2].equals("sync_channel_4") ) 
							modem.syncChannel4RealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else 
							MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/"  + path[1] + "/"  + path[2]  + "'");
					}
					else if (path[1].equals("operating")) {
						if ( path[2].equals("operating_mode") ) 
							modem.operatingModeRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else 
							MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/"  + path[1] + "/"  + path[2]  + "'");
					}
					else if (path[1].equals("network")) {
						if ( path[2].equals("modem_number") ) 
							modem.modemNumberRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else 
							MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/"  + path[1] + "/"  + path[2]  + "'");
					}
					else
						MainFrame.writeInLog(
								"modem" + "/" +
								path[1] + "/" + "..." + "/" +
								"value/" +
								"Coded" + " : '" +
						"' not found"
						);
				}
				else
					MainFrame.writeInLog("path not recognized for 'real' attribute");
			}
			else if ( attr.getLocalName(i).equals("coded") ) {
				// Coded values use the same indexing, so the real and coded entries of one <value>
				// element share an index.
				if (path[0].equals("modem") && path[3].equals("value")){
					// process
					if (path[1].equals("serial_link")) {
						if ( path[2].equals("bit_rate") ) 
							modem.bitRateCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if ( path[2].equals("data_bits") ) 
							modem.dataBitsCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if ( path[2].equals("stop_bits") ) 
							modem.stopBitsCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if ( path[2].equals("parity") ) 
							modem.parityCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else 
							MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/"  + path[1] + "/"  + path[2]  + "'");
					}
					else if (path[1].equals("frequency_hopping")) {
						if ( path[2].equals("sync_channel_1") ) 
							modem.syncChannel1CodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if ( path[2].equals("sync_channel_2") ) 
							modem.syncChannel2CodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if ( path[2].equals("sync_channel_3") ) 
							modem.syncChannel3CodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else if ( path[2].equals("sync_channel_4") ) 
							modem.syncChannel4CodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else 
							MainFrame.writeInLog("Real path[2] not found '" + path[0] + "/"  + path[1] + "/"  + path[2]  + "'");
					}
					else if (path[1].equals("operating")) {
						if ( path[2].equals("operating_mode") ) 
							modem.operatingModeCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else 
							MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/"  + path[1] + "/"  + path[2]  + "'");
					}
					else if (path[1].equals("network")) {
						if ( path[2].equals("modem_number") ) 
							modem.modemNumberCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
						else 
							MainFrame.writeInLog("Coded path[2] not found '" + path[0] + "/"  + path[1] + "/"  + path[2]  + "'");
					}
					else
						MainFrame.writeInLog(
								"modem" + "/" +
								path[1] + "/" + "..." + "/" +
								"value/" +
								"Coded" + " : '" +
						"' not found"
						);
				}
				else
					MainFrame.writeInLog("path not recognized for 'coded' attribute");
			}
			else
				MainFrame.writeInLog(i + " attributes cases : unknown attribute '" + attr.getLocalName(i) + "'");
		}
		// The start tag is now open
		if (!isOpen) isOpen =  true;
	}
	
	/**
	 * endElement()
	 * Declare the end of an element
	 * @param namespace
	 * @param simpleName
	 * @param qualifiedName
	 */
	public void endElement(String namespace, String simpleName, String qualifiedName) throws SAXException {
		int pos;
		
		// At the close of a field the path is still intact (pathLoc 2), so the value tables just
		// filled can be trimmed.
		if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("serial_link")) {
			if ( path[2].equals("bit_rate") ) {
				int i;
				// Finds the count of used entries by skipping trailing empty real values from
				// valuesArraySize down; every entry scanned must be a non-null string.
				for (i = modem.valuesArraySize; i > 0 && modem.bitRateRealValues[i-1].equals(""); i--);
				// Example: valuesArraySize 8 with real values at indexes 0 to 2 gives i = 3 and
				// both tables are cut to 3 entries.
				String[] arrayReal  = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++){
					arrayReal  [j] = modem.bitRateRealValues  [j];
					arrayCoded [j] = modem.bitRateCodedValues [j];
				}
				modem.bitRateRealValues  = arrayReal;
				modem.bitRateCodedValues = arrayCoded;
			}
			else if ( path[2].equals("data_bits") ) {
				int i;
				// The coded table is cut to the length found from the real table, keeping the two
				// tables paired by index.
				for (i = modem.valuesArraySize; i > 0 && modem.dataBitsRealValues[i-1].equals(""); i--);
				String[] arrayReal  = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++){
					arrayReal  [j] = modem.dataBitsRealValues  [j];
					arrayCoded [j] = modem.dataBitsCodedValues [j];
				}
				modem.dataBitsRealValues  = arrayReal;
				modem.dataBitsCodedValues = arrayCoded;
			}
			else if ( path[2].equals("stop_bits") ) {
				int i;
				for (i = modem.valuesArraySize; i > 0 && modem.stopBitsRealValues[i-1].equals(""); i--);
				String[] arrayReal  = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++){
					arrayReal  [j] = modem.stopBitsRealValues [j];
					arrayCoded [j] = modem.stopBitsCodedValues[j];
				}
				modem.stopBitsRealValues  = arrayReal;
				modem.stopBitsCodedValues = arrayCoded;
			}
			else if ( path[2].equals("parity") ) {
				int i;
				for (i = modem.valuesArraySize; i > 0 && modem.parityRealValues[i-1].equals(""); i--);
				String[] arrayReal  = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++){
					arrayReal  [j] = modem.parityRealValues  [j];
					arrayCoded [j] = modem.parityCodedValues [j];
				}
				modem.parityRealValues  = arrayReal;
				modem.parityCodedValues = arrayCoded;
			}
		}
		
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("frequency_hopping")) {
			// Synchronization channel tables are trimmed the same way as the serial link tables.
			if ( path[2].equals("sync_channel_1") ) {
				int i;
				for (i = modem.valuesArraySize; i > 0 && modem.syncChannel1RealValues[i-1].equals(""); i--);
				String[] arrayReal  = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++){
					arrayReal  [j] = modem.syncChannel1RealValues  [j];
					arrayCoded [j] = modem.syncChannel1CodedValues [j];
				}
				modem.syncChannel1RealValues  = arrayReal;
				modem.syncChannel1CodedValues = arrayCoded;
			}
			else if ( path[2].equals("sync_channel_2") ) {
				int i;
				for (i = modem.valuesArraySize; i > 0 && modem.syncChannel2RealValues[i-1].equals(""); i--);
				String[] arrayReal  = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++){
					arrayReal  [j] = modem.syncChannel2RealValues  [j];
					arrayCoded [j] = modem.syncChannel2CodedValues [j];
				}
				modem.syncChannel2RealValues  = arrayReal;
				modem.syncChannel2CodedValues = arrayCoded;
			}
			else if ( path[2].equals("sync_channel_3") ) {
				int i;
				for (i = modem.valuesArraySize; i > 0 && modem.syncChannel3RealValues[i-1].equals(""); i--);
				String[] arrayReal  = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++){
					arrayReal  [j] = modem.syncChannel3RealValues  [j];
					arrayCoded [j] = modem.syncChannel3CodedValues [j];
				}
				modem.syncChannel3RealValues  = arrayReal;
				modem.syncChannel3CodedValues = arrayCoded;
			}
			else if ( path[2].equals("sync_channel_4") ) {
				int i;
				for (i = modem.valuesArraySize; i > 0 && modem.syncChannel4RealValues[i-1].equals(""); i--);
				String[] arrayReal  = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++){
					arrayReal  [j] = modem.syncChannel4RealValues  [j];
					arrayCoded [j] = modem.syncChannel4CodedValues [j];
				}
				modem.syncChannel4RealValues  = arrayReal;
				modem.syncChannel4CodedValues = arrayCoded;
			}
		}
		
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("operating")) {
			// Only operating_mode has value tables in the operating section.
			if ( path[2].equals("operating_mode") ) {
				int i;
				for (i = modem.valuesArraySize; i > 0 && modem.operatingModeRealValues[i-1].equals(""); i--);
				String[] arrayReal  = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++){
					arrayReal  [j] = modem.operatingModeRealValues  [j];
					arrayCoded [j] = modem.operatingModeCodedValues [j];
				}
				modem.operatingModeRealValues  = arrayReal;
				modem.operatingModeCodedValues = arrayCoded;
			}
		}
		
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("network")) {
			// Only modem_number has value tables in the network section.
			if ( path[2].equals("modem_number") ) {
				int i;
				for (i = modem.valuesArraySize; i > 0 && modem.modemNumberRealValues[i-1].equals(""); i--);
				String[] arrayReal  = new String[i];
				String[] arrayCoded = new String[i];
				for (int j = 0; j < i; j++){
					arrayReal  [j] = modem.modemNumberRealValues  [j];
					arrayCoded [j] = modem.modemNumberCodedValues [j];
				}
				modem.modemNumberRealValues  = arrayReal;
				modem.modemNumberCodedValues = arrayCoded;
			}
		}
		
		else if (pathLoc == 2 && path[0].equals("modem") && path[1].equals("hayes") && path[2].equals("register")){
			// Nothing to do at the end of a single register
		}
		
		else if (pathLoc == 1 && path[0].equals("modem") && path[1].equals("hayes"))
		{
			// Closing modem/hayes cuts the register arrays to the number of registers counted in
			// startElement; unused trailing entries are dropped.
			String[] arrayName = new String[nbRegister];
			String[] arrayValue = new String[nbRegister];
			String[] arrayDesc = new String[nbRegister];
			for (int i = 0; i < nbRegister; i++){
				arrayName[i] = modem.registersName[i];
				arrayValue[i] = modem.registersValues[i];
				arrayDesc[i] = modem.registersDescription[i];
			}
			modem.registersName = arrayName;
			modem.registersValues = arrayValue;
			modem.registersDescription = arrayDesc;
		}
		// Specific part - tools
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("peer_to_peer") ){
			// process
			if ( path[3].equals("copy_to_slave") ) {
				// The array exists only if characters stored at least one data text, since it is
				// allocated there on first use.
				if (modem.dataToCopyFromMasterForAcquisition != null) {
					int i;
					// Trailing entries that are null or empty are not counted; the loop stops at
					// the last filled entry.
					for (i = modem.valuesArraySize; i > 0 && (modem.dataToCopyFromMasterForAcquisition[i-1] == null || modem.dataToCopyFromMasterForAcquisition[i-1].equals("")); i--);
					String[] array = new String[i];
					for (int j = 0; j < i; j++){
						array [j] = modem.dataToCopyFromMasterForAcquisition [j];
					}
					modem.dataToCopyFromMasterForAcquisition = array;
				}
			}
			else if ( path[3].equals("reset_master") ) {
				if (modem.dataMasterToResetForAcquisition != null) {
					int i;
					for (i = modem.valuesArraySize; i > 0 && (modem.dataMasterToResetForAcquisition[i-1] == null || modem.dataMasterToResetForAcquisition[i-1].equals("")); i--);
					// Reset lists hold one ConfigAcquisition per data element and are trimmed of
					// trailing null entries.
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for (int j = 0; j < i; j++){
						array [j] = modem.dataMasterToResetForAcquisition [j];
					}
					modem.dataMasterToResetForAcquisition = array;
				}
			}
			else if ( path[3].equals("reset_slave") ) {	
				if (modem.dataSlaveToResetForAcquisition != null) {
					int i;
					for (i = modem.valuesArraySize; i > 0 && (modem.dataSlaveToResetForAcquisition[i-1] == null || modem.dataSlaveToResetForAcquisition[i-1].equals("")); i--);
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for (int j = 0; j < i; j++){
						array [j] = modem.dataSlaveToResetForAcquisition [j];
					}
					modem.dataSlaveToResetForAcquisition = array;
				}
			}
			else{
				MainFrame.writeInLog("field not found '" + path[3] + "'");
			}
		}
		// Specific part - tools
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("network")) {
			// process
			if ( path[3].equals("copy_to_client") ) {
				if (modem.dataToCopyFromServerForAcquisition != null) {
					int i;
					for (i = modem.valuesArraySize; i > 0 && (modem.dataToCopyFromServerForAcquisition[i-1] == null || modem.dataToCopyFromServerForAcquisition[i-1].equals("")); i--);
					String[] array = new String[i];
					for (int j = 0; j < i; j++){
						array [j] = modem.dataToCopyFromServerForAcquisition [j];
					}
					modem.dataToCopyFromServerForAcquisition = array;
				}
			}
			else if ( path[3].equals("reset_server") ) {
				if (modem.dataServerToResetForAcquisition != null) {
					int i;
					for (i = modem.valuesArraySize; i > 0 && (modem.dataServerToResetForAcquisition[i-1] == null || modem.dataServerToResetForAcquisition[i-1].equals("")); i--);
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for (int j = 0; j < i; j++){
						array [j] = modem.dataServerToResetForAcquisition [j];
					}
					modem.dataServerToResetForAcquisition = array;
				}
			}
			else if ( path[3].equals("reset_client") ) {	
				if (modem.dataClientToResetForAcquisition != null) {
					int i;
					for (i = modem.valuesArraySize; i > 0 && (modem.dataClientToResetForAcquisition[i-1] == null || modem.dataClientToResetForAcquisition[i-1].equals("")); i--);
					ConfigAcquisition[] array = new ConfigAcquisition[i];
					for (int j = 0; j < i; j++){
						array [j] = modem.dataClientToResetForAcquisition [j];
					}
					modem.dataClientToResetForAcquisition = array;
				}
			}
			else{
				MainFrame.writeInLog("field not found '" + path[3] + "'");
			}
		}
		else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("peer_to_peer") && path[4].equals("data") ){
			// Answer for retreatement on ConfigAcquisition array
			// In that case to eliminate eventual empty values
			if ( path[3].equals("reset_master") ) {
				// process
				// pos contains value of the 'data' tag corresponding to reset_master tag
				// we seek here the enclosing 'data' tag
				for (pos = processingCur; pos >= 0 && !processingLabel[pos].equals("data"); pos--);
				// The counter of the nearest data slot, found by scanning back from processingCur,
				// is the 1-based index of this data element.
				int i = processingIndic[pos];
				// No list or no entry means this data element carried no text, so there is nothing
				// to trim.
				ConfigAcquisition cfg = modem.dataMasterToResetForAcquisition == null ? null : modem.dataMasterToResetForAcquisition[i - 1];
				if (cfg != null) {
				int j;
				// Starts from 100, the size characters allocates for values, and stops after the
				// last non-empty value.
				for (j = 100; j > 0 && cfg.values[j-1].equals(""); j--);
				String[] array = new String[j];
				for (int k = 0; k < j; k++){
					array [k] = cfg.values [k];
				}
				// Replaces the 100-slot array with one holding only the values read.
				modem.dataMasterToResetForAcquisition [i - 1].values = array;
				}
			}
			else if ( path[3].equals("reset_slave") ) {
				// process
				// pos contains value of the 'data' tag corresponding to reset_slave tag
				// we seek here the enclosing 'data' tag
				for (pos = processingCur; pos >= 0 && !processingLabel[pos].equals("data"); pos--);
				int i = processingIndic[pos];
				ConfigAcquisition cfg = modem.dataSlaveToResetForAcquisition == null ? null : modem.dataSlaveToResetForAcquisition[i - 1];
				if (cfg != null) {
				int j;
				for (j = 100; j > 0 && cfg.values[j-1].equals(""); j--);
				String[] array = new String[j];
				for (int k = 0; k < j; k++){
					array [k] = cfg.values [k];
				}
				modem.dataSlaveToResetForAcquisition [i - 1].values = array;
				}
			}
		}
		else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("network") && path[4].equals("data") ){
			// Answer for retreatement on ConfigAcquisition array
			// In that case to eliminate eventual empty values
			if ( path[3].equals("reset_server") ) {
				// process
				// pos contains value of the 'data' tag corresponding to reset_server tag
				// we seek here the enclosing 'data' tag
				for (pos = processingCur; pos >= 0 && !processingLabel[pos].equals("data"); pos--);
				int i = processingIndic[pos];
				ConfigAcquisition cfg = modem.dataServerToResetForAcquisition == null ? null : modem.dataServerToResetForAcquisition[i - 1];
				if (cfg != null) {
				int j;
				for (j = 100; j > 0 && cfg.values[j-1].equals(""); j--);
				String[] array = new String[j];
				for (int k = 0; k < j; k++){
					array [k] = cfg.values [k];
				}
				modem.dataServerToResetForAcquisition [i - 1].values = array;
				}
			}
			else if ( path[3].equals("reset_client") ) {
				// process
				// pos contains value of the 'data' tag corresponding to reset_client tag
				// we seek here the enclosing 'data' tag
				for (pos = processingCur; pos >= 0 && !processingLabel[pos].equals("data"); pos--);
				int i = processingIndic[pos];
				ConfigAcquisition cfg = modem.dataClientToResetForAcquisition == null ? null : modem.dataClientToResetForAcquisition[i - 1];
				if (cfg != null) {
				int j;
				for (j = 100; j > 0 && cfg.values[j-1].equals(""); j--);
				String[] array = new String[j];
				for (int k = 0; k < j; k++){
					array [k] = cfg.values [k];
				}
				modem.dataClientToResetForAcquisition [i - 1].values = array;
				}
			}
		}
		// Specific part - Basic peer configuration
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("operating_mode")){
			// process
			int i;
			// Trims the list of operating modes so that endDocument and the default check see only
			// modes read from the file.
			for (i = modem.valuesArraySize; i > 0 && modem.peerOperatingModes[i-1].equals(""); i--);
			String[] array = new String[i];
			for (int j = 0; j < i; j++){
				array [j] = modem.peerOperatingModes[j];
			}
			modem.peerOperatingModes = array;
			// Verification
			pos = MainFrame.FindValue(modem.peerOperatingDefault, modem.peerOperatingModes);
			// A -1 from FindValue means the declared default is not among the listed modes; exit
			// code 6 ends the program.
			if (pos == -1){
				String msgE = res.getString("default_value") +
				modem.peerOperatingDefault +
				res.getString("_unknown_among") +
				res.getString("check_the_cfg_file");
				String[] choices = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,
						/** 0 */						msgE,
						/** 1 */						res.getString("CONFIGURATION"),					
						/** 2 */						JOptionPane.DEFAULT_OPTION,
						/** 3 */						JOptionPane.ERROR_MESSAGE,
						/** 4 */						null,
						/** 5 */						choices, 
						/** 6 */						choices[0]
				);
				System.exit(6);
			}
		}
		// Specific part - Basic network configuration
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("operating_mode")){
			// process
			int i;
			for (i = modem.valuesArraySize; i > 0 && modem.networkOperatingModes[i-1].equals(""); i--);
			String[] array = new String[i];
			for (int j = 0; j < i; j++){
				array [j] = modem.networkOperatingModes[j];
			}
			modem.networkOperatingModes = array;
			// Verification
			pos = MainFrame.FindValue(modem.networkOperatingDefault, modem.networkOperatingModes);
			if (pos == -1){
				String msgE = res.getString("default_value") +
				modem.networkOperatingDefault +
				res.getString("_unknown_among") +
				res.getString("check_the_cfg_file");
				String[] choices = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null,
						/** 0 */						msgE,
						/** 1 */						res.getString("CONFIGURATION"),					
						/** 2 */						JOptionPane.DEFAULT_OPTION,
						/** 3 */						JOptionPane.ERROR_MESSAGE,
						/** 4 */						null,
						/** 5 */						choices, 
						/** 6 */						choices[0]
				);
				System.exit(6);
			}
		}
		// Specific part - Basic peer configuration
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("default_configuration")){
			// process
			int j;
			// Default configuration entries are created lazily by characters, so unused slots are
			// null rather than empty strings.
			for (j = modem.valuesArraySize; j > 0 && modem.peerDefaultConfigData[j-1] == null; j--);
			StringWithKey[] array = new StringWithKey[j];
			for (int k = 0; k < j; k++){
				array [k] = modem.peerDefaultConfigData[k];
			}
			modem.peerDefaultConfigData = array;
		}
		// Specific part - Basic network configuration
		else if (pathLoc == 3 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("default_configuration")){
			// process
			int j;
			for (j = modem.valuesArraySize; j > 0 && modem.networkDefaultConfigData[j-1] == null; j--);
			StringWithKey[] array = new StringWithKey[j];
			for (int k = 0; k < j; k++){
				array [k] = modem.networkDefaultConfigData[k];
			}
			modem.networkDefaultConfigData = array;
		}
		
		// We clear the path array here - no interest of those fields now
		path[pathLoc] = "";
		// Pops the path; this element's name was cleared just above so findBefore and later checks
		// do not see it.
		pathLoc--;		
		
		// Check if last for that label
		// Treat end element here
		if (!isOpen){
			// The element had children: every slot above its own is cleared so that counters
			// restart for the next element of this kind.
			pos = processingEnd;
			for (int i = pos; i >= 0; i--){
				// Example: closing general with slots [modem, general, type, frequency] clears
				// frequency and type and leaves processingEnd at general's slot.
				if ( processingLabel[i].equals(simpleName) ){
					processingEnd = i;
					processingCur = processingEnd;
					return;
				}
				else{
					// Clear the field
					processingLabel[i] = "";
					// The return above leaves isOpen false, so the next start tag is treated as a
					// sibling.
					processingIndic[i] = 0;
				}
			}
		}
		else
			isOpen = false;
	}

	/**
	 * characters()
	 * Takes character found in the SAX file and give result
	 * @param buf = characters read
	 * @param offset = start position in buf
	 * @param len = number of characters to use
	 */
	public void characters(char[] buf, int offset, int len) throws SAXException {
		// Builds the text of this chunk only; it is stored as is, without trimming.
		String s = new String(buf, offset, len);
		// process only if the text does not start with a line feed - useless characters
		if ( buf[offset] != '\n' ){
			// Label of the element being handled, equal to path[pathLoc] when the element has just
			// started.
			String currentRead = processingLabel[processingCur];
			
			// Only modem/general/type has text at the third level; its value comes from text and
			// its keyword from the key_word attribute.
			if ( pathLoc == 2 && path[1].equals("general") && path[0].equals("modem")){
				if ( currentRead.equals("type") ) {
					modem.type.setValue(s);
				}
				else
					MainFrame.writeInLog("not recognized : '" + s + "'");
			}
			else if ( pathLoc == 3 && path[3].equals("value") && path[0].equals("modem")){
				// Values found at modem/section/field/value are only stored for Hayes registers;
				// other sections use real/coded attributes.
				if ( path[1].equals("hayes")) {
					if ( path[2].equals("register") ) 
						modem.registersValues[nbRegister - 1] = s;
					else
						MainFrame.writeInLog("not recognized in hayes : '" + s + "'");
				}
				else{
					MainFrame.writeInLog("values not processed in " + path[1] + "/" + path[2]);
				}
			}
			else if ( pathLoc == 3 && path[3].equals("unit") && path[0].equals("modem") ) {
				// unit texts are stored as plain strings on the modem.
				if ( path[1].equals("general")){
					if ( path[2].equals("frequency") ) 
						modem.frequencyUnit = s;
					else if ( path[2].equals("radio_rate") ) 
						modem.transmissionRateUnit = s;
					else 
						MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled");
				}
				else if ( path[1].equals("frequency_hopping")){
					if ( path[2].equals("dwell_timer_length") ) 
						modem.dwellTimerLengthUnit = s;
					else 
						MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled -1-");
				}
				else if ( path[1].equals("serial_link")){
					if ( path[2].equals("time_out_on_serial") ) 
						modem.timeOutOnSerialUnit = s;
					else 
						MainFrame.writeInLog("unit found in '" + path[1] + "/" + path[2] + "' not handled -1-");
				}
				else{
					MainFrame.writeInLog(
							"unit" + " not found for '" + 
							path[0] + "/" + 
							path[1] + "/" + 
							path[2] + "'"
					);
				}
			}
			else if ( pathLoc == 3 && path[3].equals("maximum") && path[0].equals("modem") ) {
				if ( path[1].equals("frequency_hopping")){
					if ( path[2].equals("channel_table_nb") ) 
						modem.radioChannelMax = s;
					else 
						MainFrame.writeInLog("maximum found in '" + path[2] + "' not handled");
				}
				else if ( path[1].equals("serial_link")){
					// Index 1 of a bounds array holds the maximum and index 0 the minimum.
					if ( path[2].equals("alarm_buffer_length") ) 
						modem.alarmBufferSizeValues[1] = s;
					else if ( path[2].equals("time_out_on_serial") ) 
						modem.timeOutOnSerialValues[1] = s;
					else 
						MainFrame.writeInLog("maximum found in '" + path[2] + "' not handled");
				}
				else if ( path[1].equals("operating")){
					if ( path[2].equals("recovery_count") ) 
						modem.iterationNumberValues[1] = s;
					else 
						MainFrame.writeInLog("maximum found for '" + 
								path[0] + "/" + 
								path[1] + "/" + 
								path[2] + "' not handled");
				}
				else if ( path[1].equals("network")){
					if ( path[2].equals("network_number") ) 
						modem.networkNumberValues[1] = s;
					else if ( path[2].equals("clients_count") )
						modem.clientsCountValues[1] = s;
					else if ( path[2].equals("client_addition") )
						modem.clientAdditionValues[1] = s;
					else 
						MainFrame.writeInLog("maximum found for '" + 
								path[0] + "/" +
								path[1] + "/" + 
								path[2] + "' not handled");
				}
				else{
					MainFrame.writeInLog(
							"maximum" + " not found for '" + 
							path[0] + "/" + 
							path[1] + "/" + 
							path[2] + "'"
					);
				}
			}
			else if ( pathLoc == 3 && path[3].equals("minimum") && path[0].equals("modem") ) {
				// Minimum texts fill index 0 of the same bounds arrays.
				if ( path[1].equals("serial_link")){
					if ( path[2].equals("alarm_buffer_length") )
						modem.alarmBufferSizeValues[0] = s;
					else if ( path[2].equals("time_out_on_serial") )
						modem.timeOutOnSerialValues[0] = s;
					else 
						MainFrame.writeInLog("minimum found in '" + 
								path[0] + "/" +
								path[1] + "/" + 
								path[2] + "' not handled");
				}
				else if ( path[1].equals("operating")){
					if ( path[2].equals("recovery_count") )
						modem.iterationNumberValues[0] = s;
					else 
						MainFrame.writeInLog("minimum found in '" + 
								path[0] + "/" +
								path[1] + path[2] + "' not handled");
				}
				else if ( path[1].equals("network")){
					if ( path[2].equals("network_number") ) 
						modem.networkNumberValues[0] = s;
					else if ( path[2].equals("clients_count") ) 
						modem.clientsCountValues[0] = s;
					else if ( path[2].equals("client_addition") ) 
						modem.clientAdditionValues[0] = s;
					else 
						MainFrame.writeInLog("minimum found in '" + 
								path[0] + "/" +
								path[1] + "/" + 
								path[2] + "' not handled");
				}
				else{
					MainFrame.writeInLog(
							"minimum" + " not found for '" + 
							path[0] + "/" +
							path[1] + "/" + 
							path[2] + "'");
				}
			}
			else if ( pathLoc == 3 && path[3].equals("address") && path[0].equals("modem") ) {
				// address texts are stored as strings beside each field.
				if ( path[1].equals("frequency_hopping")){
					if ( path[2].equals("channel_table_nb") ) 
						modem.radioChannelAddress = s;
					else if ( path[2].equals("sync_channel_1") ) 
						modem.syncChannel1Address = s;
					else if ( path[2].equals("sync_channel_2") ) 
						modem.syncChannel2Address = s;
					else if ( path[2].equals("sync_channel_3") ) 
						modem.syncChannel3Address = s;
					else if ( path[2].equals("sync_channel_4") ) 
						modem.syncChannel4Address = s;
					else if ( path[2].equals("dwell_timer_length") ) 
						modem.dwellTimerLengthAddress = s;
					else 
						MainFrame.writeInLog("address found in '" + path[2] + "' not handled");
				}
				else if ( path[1].equals("serial_link")){
					if ( path[2].equals("bit_rate") )
						modem.bitRateAddress = s;
					else if ( path[2].equals("data_bits") )
						modem.dataBitsAddress = s;
					else if ( path[2].equals("stop_bits") )
						modem.stopBitsAddress = s;
					else if ( path[2].equals("parity") )
						modem.parityAddress = s;
					else if ( path[2].equals("alarm_buffer_length") )
						modem.alarmBufferSizeAddress = s;
					else if ( path[2].equals("time_out_on_serial") ) 
						modem.timeOutOnSerialAddress = s;
					else 
						MainFrame.writeInLog(
								"address" + " found in '" + 
								path[0] + "/" +
								path[1] + "/" + 
								path[2] + "' not handled");
				}
				else if ( path[1].equals("operating")){
					if ( path[2].equals("operating_mode") )
						modem.operatingModeAddress = s;
					else if ( path[2].equals("recovery_count") )
						modem.iterationNumberAddress = s;
					else 
						MainFrame.writeInLog("address found in '" + path[1] + "/" + path[2] + "' not handled");
				}
				else if ( path[1].equals("network")){
					if ( path[2].equals("network_number") )
						modem.networkNumberAddress = s;
					else if ( path[2].equals("modem_number") )
						modem.modemNumberAddress = s;
					else if ( path[2].equals("clients_count") )
						modem.clientsCountAddress = s;
					else if ( path[2].equals("client_addition") )
						modem.clientAdditionAddress = s;
					else 
						MainFrame.writeInLog(
								"address" + " found in '" + 
								path[1] + "/" + 
								path[2] + "' not handled");
				}
				else{
					MainFrame.writeInLog(
							"address" + " not found for "
							+ path[2]
					);
				}
			}
			else if ( pathLoc == 3 && path[2].equals("register") && path[1].equals("hayes") && path[0].equals("modem") ) {
				// Register name, value and description share the index of the register currently
				// open, nbRegister - 1.
				if ( path[3].equals("name") ) 
					modem.registersName[nbRegister - 1] = s;
				else if ( path[3].equals("value") ) 
					modem.registersValues[nbRegister - 1] = s;
				else if ( path[3].equals("description") ) 
					modem.registersDescription[nbRegister - 1] = s;
				else
					MainFrame.writeInLog("field '" + path[3] + "' not recognize "
							+ "in " + path[0] + "/" + path[1] + "/" + path[2]);
			}
			// Specific part - tools
			else if (pathLoc == 4 && path[4].equals("data") && path[3].equals("copy_to_slave") && path[2].equals("peer_to_peer") && path[1].equals("tools") && path[0].equals("modem"))
			{
				// process
				int j;
				// we seek here the enclosing 'data' tag
				for (j = processingCur; j >= 0 && !processingLabel[j].equals("data"); j--);
				// The counter of the nearest data slot gives the 1-based index of the data
				// element.
				int i = processingIndic[j];
				// The array is created on first text with valuesArraySize entries and trimmed when
				// copy_to_slave closes.
				if (modem.dataToCopyFromMasterForAcquisition == null)
					modem.dataToCopyFromMasterForAcquisition = new String[modem.valuesArraySize];
				modem.dataToCopyFromMasterForAcquisition[i - 1] = s;
			}
			// Specific part - tools
			else if (pathLoc == 4 && path[4].equals("data") && path[3].equals("copy_to_client") && path[2].equals("network") && path[1].equals("tools") && path[0].equals("modem"))
			{
				// process
				int j;
				// we seek here the enclosing 'data' tag
				for (j = processingCur; j >= 0 && !processingLabel[j].equals("data"); j--);
				int i = processingIndic[j];
				if (modem.dataToCopyFromServerForAcquisition == null)
					modem.dataToCopyFromServerForAcquisition = new String[modem.valuesArraySize];
				modem.dataToCopyFromServerForAcquisition[i - 1] = s;
			}
			// Specific part - tools
			else if (pathLoc == 5 && path[4].equals("data") && path[2].equals("peer_to_peer") && path[1].equals("tools") && path[0].equals("modem")){
				// At the sixth level the text belongs to a name or value element inside a data
				// entry of a reset list.
				if ( path[3].equals("reset_master") ) {
					// process
					int j;
					// j contains value of the 'data' tag corresponding to reset_master tag
					// we seek here the enclosing 'data' tag
					for (j = processingCur; j >= 0 && !processingLabel[j].equals("data"); j--);
					// Index of the enclosing data element; one ConfigAcquisition object is created
					// per data element on first text.
					int i = processingIndic[j];
					if (modem.dataMasterToResetForAcquisition == null)
						modem.dataMasterToResetForAcquisition = new ConfigAcquisition [modem.valuesArraySize];
					if (modem.dataMasterToResetForAcquisition[i - 1] == null)
						modem.dataMasterToResetForAcquisition[i - 1] = new ConfigAcquisition();
					ConfigAcquisition obj = modem.dataMasterToResetForAcquisition[i - 1];
					if ( path[5].equals("name") ) {
						obj.name = s;
					}
					else if ( path[5].equals("value") ) {
						int k;
						// Inside a data entry, several value elements are told apart by the
						// counter of the nearest value slot, which restarts for each data element.
						for (k = processingCur; k >= 0 && !processingLabel[k].equals("value"); k--);
						i = processingIndic[k];
						// Value storage is fixed at 100 entries and trimmed when the data element
						// closes.
						if (obj.values == null)
							obj.values = new String[100];
						obj.values[i - 1] = s;
					}
					else{
						MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_master field");
					}
				}
				else if ( path[3].equals("reset_slave") ) {
					MainFrame.writeInLog("reset_slave");
					// process
					int j;
					// j contains value of the 'data' tag corresponding to reset_slave tag
					// we seek here the enclosing 'data' tag
					for (j = processingCur; j >= 0 && !processingLabel[j].equals("data"); j--);
					int i = processingIndic[j];
					if (modem.dataSlaveToResetForAcquisition == null)
						modem.dataSlaveToResetForAcquisition = new ConfigAcquisition [modem.valuesArraySize];
					if (modem.dataSlaveToResetForAcquisition[i - 1] == null)
						modem.dataSlaveToResetForAcquisition[i - 1] = new ConfigAcquisition();
					ConfigAcquisition obj = modem.dataSlaveToResetForAcquisition[i - 1];
					if ( path[5].equals("name") ) {
						obj.name = s;
					}
					else if ( path[5].equals("value") ) {
						int k;
						for (k = processingCur; k >= 0 && !processingLabel[k].equals("value"); k--);
						i = processingIndic[k];
						if (obj.values == null)
							obj.values = new String[100];
						obj.values[i - 1] = s;
					}
					else{
						MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_slave field");
					}
				}
				else
					MainFrame.writeInLog("problem in modem/tools/peer_to_peer/.../data");
			}
			// Specific part - tools
			else if (pathLoc == 5 && path[4].equals("data") && path[2].equals("network") && path[1].equals("tools") && path[0].equals("modem")){
				if ( path[3].equals("reset_server") ) {
					// process
					int j;
					// j contains value of the 'data' tag corresponding to reset_server tag
					// we seek here the enclosing 'data' tag
					for (j = processingCur; j >= 0 && !processingLabel[j].equals("data"); j--);
					int i = processingIndic[j];
					if (modem.dataServerToResetForAcquisition == null)
						modem.dataServerToResetForAcquisition = new ConfigAcquisition [modem.valuesArraySize];
					if (modem.dataServerToResetForAcquisition[i - 1] == null)
						modem.dataServerToResetForAcquisition[i - 1] = new ConfigAcquisition();
					ConfigAcquisition obj = modem.dataServerToResetForAcquisition[i - 1];
					if ( path[5].equals("name") ) {
						obj.name = s;
					}
					else if ( path[5].equals("value") ) {
						int k;
						for (k = processingCur; k >= 0 && !processingLabel[k].equals("value"); k--);
						i = processingIndic[k];
						if (obj.values == null)
							obj.values = new String[100];
						obj.values[i - 1] = s;
					}
					else{
						MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_server field");
					}
				}
				else if ( path[3].equals("reset_client") ) {
					MainFrame.writeInLog("reset_client");
					// process
					int j;
					// j contains value of the 'data' tag corresponding to reset_client tag
					// we seek here the enclosing 'data' tag
					for (j = processingCur; j >= 0 && !processingLabel[j].equals("data"); j--);
					int i = processingIndic[j];
					if (modem.dataClientToResetForAcquisition == null)
						modem.dataClientToResetForAcquisition = new ConfigAcquisition [modem.valuesArraySize];
					if (modem.dataClientToResetForAcquisition[i - 1] == null)
						modem.dataClientToResetForAcquisition[i - 1] = new ConfigAcquisition();
					ConfigAcquisition obj = modem.dataClientToResetForAcquisition[i - 1];
					if ( path[5].equals("name") ) {
						obj.name = s;
					}
					else if ( path[5].equals("value") ) {
						int k;
						for (k = processingCur; k >= 0 && !processingLabel[k].equals("value"); k--);
						i = processingIndic[k];
						if (obj.values == null)
							obj.values = new String[100];
						obj.values[i - 1] = s;
					}
					else{
						MainFrame.writeInLog("field '" + path[5] + "' not known in " + "reset_client field");
					}
				}
				else
					MainFrame.writeInLog("problem in modem/tools/network/.../data");
			}
			// Specific part - Basic Peer configuration
			else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config") && path[3].equals("operating_mode") ){
				// key, default and value children describe the operating modes; the n-th value
				// goes to index n-1, so peerOperatingModes must already have room for it.
				if ( path[4].equals("key") )
					modem.peerOperatingKey = s;
				else if ( path[4].equals("default") )
					modem.peerOperatingDefault = s;
				else if ( path[4].equals("value") )
					modem.peerOperatingModes[processingIndic[processingCur] - 1] = s;
				else
					MainFrame.writeInLog("field '" + path[4] + "' not recognize "
							+ "in " + path[0] + "/" + path[1] + "/" + path[2] + "/" + path[3]);
			}
			// Specific part - Basic network configuration
			else if (pathLoc == 4 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config") && path[3].equals("operating_mode") ){
				if ( path[4].equals("key") )
					modem.networkOperatingKey = s;
				else if ( path[4].equals("default") )
					modem.networkOperatingDefault = s;
				else if ( path[4].equals("value") )
					modem.networkOperatingModes[processingIndic[processingCur] - 1] = s;
				else
					MainFrame.writeInLog("field '" + path[4] + "' not recognize "
							+ "in " + path[0] + "/" + path[1] + "/" + path[2] + "/" + path[3]);
			}
			// Specific part - tools - Default configuration Peer
			else if (pathLoc == 5 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_peer_config")
					&& path[3].equals("default_configuration") && path[4].equals("field") ){
				int pos;
				for (pos = processingCur; pos >= 0 && !processingLabel[pos].equals("field"); pos--);
				// The counter of the nearest field slot is the 1-based index of the default
				// configuration entry.
				int i = processingIndic[pos];
				// Each entry is created on its first key or value text and trimmed of trailing
				// nulls when default_configuration closes.
				if (modem.peerDefaultConfigData[i - 1] == null)
					modem.peerDefaultConfigData[i - 1] = new StringWithKey();
				if ( path[5].equals("key") )
					modem.peerDefaultConfigData[i - 1].setKey(s);
				else if ( path[5].equals("value") )
					modem.peerDefaultConfigData[i - 1].setValue(s);
				else
					MainFrame.writeInLog("field '" + path[5] + "' not recognize "
							+ "in " + path[0] + "/" + path[1] + "/" + path[2] + "/" + path[3] + "/" + path[4]);
			}
			// Specific part - tools - Default configuration Network
			else if (pathLoc == 5 && path[0].equals("modem") && path[1].equals("tools") && path[2].equals("basic_network_config")
					&& path[3].equals("default_configuration") && path[4].equals("field") ){
				int pos;
				for (pos = processingCur; pos >= 0 && !processingLabel[pos].equals("field"); pos--);
				int i = processingIndic[pos];
				if (modem.networkDefaultConfigData[i - 1] == null)
					modem.networkDefaultConfigData[i - 1] = new StringWithKey();
				if ( path[5].equals("key") )
					modem.networkDefaultConfigData[i - 1].setKey(s);
				else if ( path[5].equals("value") )
					modem.networkDefaultConfigData[i - 1].setValue(s);
				else
					MainFrame.writeInLog("field '" + path[5] + "' not recognize "
							+ "in " + path[0] + "/" + path[1] + "/" + path[2] + "/" + path[3] + "/" + path[4]);
			}
			else{
				// Text found at any other path is logged with its depth and length and otherwise
				// ignored.
				MainFrame.writeInLog("not recognized '" + s + "' with pathLoc = " + pathLoc);
				MainFrame.writeInLog("string length = " + s.length());
			}
		}
	}
}
