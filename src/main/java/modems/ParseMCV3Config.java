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
 * ParseMCV3Config is the class responsible of parsing
 * the MCV3 configurations following the xml structure
 * defined in MCV3.cfg.dtd.
 */
public class ParseMCV3Config extends ParseModemConfig                                                           implements ContentHandler {

   /**
    * bundle used for error messages.
    */
   private ResourceBundle res = ResourceBundle.getBundle("modems.".concat(String.valueOf(MainFrame.data.bundleName)));
   
   /**
    * modem is the object every handler fills. It is the one given to the constructor.
    */
   MCV3 modem;

   /**
    * Constructor of the parser.
    * @param mdm the modem to fill.
    */
   public ParseMCV3Config(MCV3 mdm) {
      // sets the modem
      modem = mdm;
      // The nesting and element limits come from this modem's entry in MainFrame.data.modemArray.
      // A file that exceeds them ends the program in startElement with exit code 1.
      length = MainFrame.data.modemArray[mdm.getPosInConfig()].length;
      depth = MainFrame.data.modemArray[mdm.getPosInConfig()].depth;
      // There is one label and count slot for each element recorded at once, with depth + length
      // slots in all.
      processingLabel = new String[depth + 
            length];
      processingIndic = new int[depth + 
            length];
      // path holds one element name per nesting level, with path[0] being the root.
      path = new String[depth];
   }

   /**
    * updates field when a key word is found.
    * @param path path along the xml file before this key word
    * was found.
    *
    * @param maxPos index (relative to path) of the last position of the path
    */
   public void updateKeyword(String[] path, int maxPos, String s) {

      // maxPos is pathLoc, the index of the element carrying key_word. Only 2 is mapped, meaning
      // an element three levels down such as modem/serial_link/parity.
      switch (maxPos) {
         // A key_word on an element two levels down is accepted and ignored.
         case 1 :
            {
               //---------------- FOR 2-LEVEL FIELDS ----------------

               // case not treated up to now

               break;
            }
         // Here path[0] to path[2] name the keyed field.
         case 2 :
            {
               //---------------- FOR 3-LEVEL FIELDS ----------------

               // in modem/general
               if (path[0].equals("modem") && path[1].equals("general")) {
                  // in general/type
                  if (path[2].equals("type")) {
                     // writes "key_word" in the key of the field "type"
                     modem.type.setKey(s);
                  // in general/frequency
                  } else if (path[2].equals("frequency")) {
                     // sets the keyword for frequency
                     modem.frequencyDefault.setKey(s);
                  // if nothing was found
                  } else {
                     // An unknown field under general only gets a log line. The parse goes on.
                     MainFrame.writeInLog("ParseMCV3Config - not treated - 1");
                  }
               // in mcv3/serial_link
               } else if (path[0].equals("modem") && 
                     path[1].equals("serial_link")) {
                  // in serial_link/bit_rate
                  if (path[2].equals("bit_rate")) {
                     // sets the keyword for bit_rate
                     modem.bitRateDefault.setKey(s);
                  // in serial_link/data_bits
                  } else if (path[2].equals("data_bits")) {
                     // sets the keyword for data_bits
                     modem.dataBitsDefault.setKey(s);
                  // in serial_link/stop_bits
                  } else if (path[2].equals("stop_bits")) {
                     // sets the keyword for stop_bits
                     modem.stopBitsDefault.setKey(s);
                  // in serial_link/parity
                  } else if (path[2].equals("parity")) {
                     // sets the keyword for parity
                     modem.parityDefault.setKey(s);
                  // in serial_link/flow_control
                  } else if (path[2].equals("flow_control")) {
                     // sets the keyword for flow_control
                     modem.flowControlDefault.setKey(s);
                  // in serial_link/time_out_on_serial
                  } else if (path[2].equals("time_out_on_serial")) {
                     // sets the keyword for time_out_on_serial
                     modem.timeOutOnSerialDefault.setKey(s);
                  // serial_link/serial_link_in_use
                  } else if (path[2].equals("serial_link_in_use")) {
                     // sets the keyword for serial_link_in_use
                     modem.serialLinkDefault.setKey(s);
                  // serial_link/serial_link_2
                  } else if (path[2].equals("serial_link_2")) {
                     // sets the keyword for serial_link_2
                     modem.serialLink2Default.setKey(s);
                  // serial_link/filling_rate
                  } else if (path[2].equals("filling_rate")) {
                     // sets the keyword for filling_rate
                     modem.fillingRateDefault.setKey(s);
                  // not found
                  } else {
                     // An unknown serial_link field is logged and ignored.
                     MainFrame.writeInLog("ParseMCV3Config - not treated - 2");
                  }
               // in mcv3/radio_link
               } else if (path[0].equals("modem") && 
                     path[1].equals("radio_link")) {
                  // in radio_link/transmission_rate
                  if (path[2].equals("transmission_rate")) {
                     // sets the keyword for transmission_rate
                     modem.transmissionRateDefault.setKey(s);
                  // in radio_link/radio_channel
                  } else if (path[2].equals("radio_channel")) {
                     // sets the keyword for radio_channel
                     modem.radioChannelDefault.setKey(s);
                  // in radio_link/duration_carrier
                  } else if (path[2].equals("duration_carrier")) {
                     // sets the keyword for duration_carrier
                     modem.durationCarrierDefault.setKey(s);
                  // in radio_link/radio_channel_2
                  } else if (path[2].equals("radio_channel_2")) {
                     // sets the keyword for radio_channel_2
                     modem.radioChannel2Default.setKey(s);
                  // not found
                  } else {
                     // An unknown radio_link field is logged and ignored.
                     MainFrame.writeInLog("ParseMCV3Config - not treated - 3");
                  }
               // if mcv3/operating
               } else if (path[0].equals("modem") && 
                     path[1].equals("operating")) {
                  // in operating/operating_mode
                  if (path[2].equals("operating_mode")) {
                     // sets the keyword for operating_mode
                     modem.operatingModeDefault.setKey(s);
                  // in operating/auto_repeat
                  } else if (path[2].equals("auto_repeat")) {
                     // sets the keyword for auto_repeat
                     modem.autoRepeatDefault.setKey(s);
                  // in operating/iteration_number
                  } else if (path[2].equals("iteration_number")) {
                     // sets the keyword for iteration_number
                     modem.iterationNumberDefault.setKey(s);
                  // in operating/repeater_number
                  } else if (path[2].equals("repeater_number")) {
                     // sets the keyword for repeater_number
                     modem.repeaterNumberDefault.setKey(s);
                  // anything else
                  } else {
                     // An unknown operating field is logged and ignored.
                     MainFrame.writeInLog("ParseMCV3Config - pb operating");
                  }
               // if mcv3/network
               } else if (path[0].equals("modem") && 
                     path[1].equals("network")) {
                  // in network/network_number
                  if (path[2].equals("network_number")) {
                     // sets the keyword for network_number
                     modem.networkNumberDefault.setKey(s);
                  // in network/client_id
                  } else if (path[2].equals("client_id")) {
                     // sets the keyword for client_id
                     modem.clientIdDefault.setKey(s);
                  // in network/client_number
                  } else if (path[2].equals("client_number")) {
                     // sets the keyword for client_number
                     modem.clientNumberDefault.setKey(s);
                  // in network/frame_format
                  } else if (path[2].equals("frame_format")) {
                     // sets the keyword for frame_format
                     modem.frameFormatDefault.setKey(s);
                  // in network/config_client_id
                  } else if (path[2].equals("config_client_id")) {
                     // sets the keyword for config_client_id
                     modem.networkClientIdDefault.setKey(s);
                  // in network/config_CR
                  } else if (path[2].equals("config_CR")) {
                     // sets the keyword for config_CR
                     modem.networkCrDefault.setKey(s);
                  // anything else
                  } else {
                     // An unknown network field is logged and ignored.
                     MainFrame.writeInLog("ParseMCV3Config - pb network");
                  }
               // if mcv3/input_output
               } else if (path[0].equals("modem") &&
                     path[1].equals("input_output")) {
                  // in input_output/logic_port_configuration
                  if (path[2].equals("logic_port_configuration")) {
                     // sets the keyword for logic_port_configuration
                     modem.logicPortCfgDefault.setKey(s);
                  // in input_output/analog_port_configuration
                  } else if (path[2].equals("analog_port_configuration")) {
                     // sets the keyword for analog_port_configuration
                     modem.analogPortCfgDefault.setKey(s);
                  // in input_output/configuration
                  } else if (path[2].equals("configuration")) {
                     // sets the keyword for configuration
                     modem.configurationDefault.setKey(s);
                  // in input_output/telemetry_server_time
                  } else if (path[2].equals("telemetry_server_time")) {
                     // sets the keyword for telemetry_server_time
                     modem.telemetrySrvTimeDefault.setKey(s);
                  // in input_output/telemetry_client_time
                  } else if (path[2].equals("telemetry_client_time")) {
                     // sets the keyword for telemetry_client_time
                     modem.telemetryClientTimeDefault.setKey(s);
                  // in input_output/number_of_copy
                  } else if (path[2].equals("number_of_copy")) {
                     // sets the keyword for number_of_copy
                     modem.numberOfCopyDefault.setKey(s);
                  // in input_output/logic_ports_value
                  } else if (path[2].equals("logic_ports_value")) {
                     // sets the keyword for logic_ports_value
                     modem.logicPortsValueDefault.setKey(s);
                  // anything else
                  } else {
                     // An unknown input_output field is logged and ignored.
                     MainFrame.writeInLog("ParseMCV3Config - pb input_output");
                  }
               }

               // Other sections at this level are ignored without a log line.
               break;
            }
         // Keys deeper or shallower than three levels are only logged.
         default :
            {
               // other levels are not handled
               MainFrame.writeInLog("ParseMCV3Config::updateKeyword not treated now");
               break;
            }
      	
      }
   }

   /**
    * The beginning of the document.
    * Initializes the parser.
    *
    * @return void
    */
   public void startDocument() throws SAXException {
   	  // Every piece of parse state is reset, so the same parser can read another document.
   	  processingCur = 0;
   	  processingEnd = 0;
   	  for (int i = 0; i < depth + 
            length; i++) {
         // The slots hold the empty string rather than null, because findBefore, endElement and
         // startElement call equals on them.
         processingLabel[i] = "";
   	     processingIndic[i] = 0;
   	  }
   	  pathLoc = 0;
   	  for (int i = 0; i < depth; i++) {
		 // An empty path[0] is how startElement recognises the root element.
		 path[i] = "";   	     
   	  }
   	  // No element is open before the root starts.
   	  isOpen = false;
   }

   /**
    * Called at the end of the xml document.
    * Checks that the default values found in the document are valid,
    * exits otherwise.
    *
    * @throws SAXException
    *
    * @return void
    */
   public void endDocument() throws SAXException {

      // declares the loop variable used in the block
      int i;
      // declares the key used in the parsing
      String key;
      // declares the val used in the parsing
      String val = null;

      // the peer operating modes
      // sets the current key value
      key = modem.peerOperatingKey;

      // This check runs once the whole document has been read, so every list and default read
      // anywhere in the file is checked. Lists whose element appeared were already trimmed in
      // endElement, so their padding slots are not checked.
      for (i = 0; i < modem.peerOperatingModes.length; i++) {
         // sets the current value
         val = modem.peerOperatingModes[i];

         // A null result means val is not one of the coded entries for this key. In that case the
         // value is accepted only as an integer inside the key's minimum and maximum.
         String resu = modem.getCodedFromKeyword(key, val);


         // if resu is null, it means that val is not the real
         // value of a parameter
         if (resu == null) {
            // declares and initializes the variables used
            // in the check of the variable range
            int min = modem.getMinFromKeyword(key);
            // The bounds belong to the key, not to the individual value, so every value under one
            // key shares the same range.
            int max = modem.getMaxFromKeyword(key);
            int intVal;
            // tries to transform val in an integer
            try {
               // A null or non-numeric value ends in the catch and never passes. For example,
               // with min 1 and max 10 the value "abc" ends the program with exit code 7.
               intVal = Integer.parseInt(val);
            } catch (Exception e) {
               intVal = 0; min = 1; max = 0;
            }
            // if integer value found outside the range
            if (intVal < min || intVal > max) {
               // writes the message of unknown value
               String msg = res.getString("default_value_unknown").concat(String.valueOf(val)).concat(res.getString("_in_field")).concat(String.valueOf(key)).concat(res.getString("_exit1"));
               // sets the name of the closing button
               String[] options = new String[] {MainFrame.data.dialogWndAnswerValid[0]};

               // opens a dialog window with the message
               // and a button to close it
               JOptionPane.showOptionDialog(null, msg, res.getString("MCV3_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
               // exits with the proper number
               System.exit(7);
            }
         }
      }

      // the network operating modes
      // sets the current value to null
      val = null;
      // sets the current key value
      key = modem.networkOperatingKey;

      // The network operating modes follow the same rule as the peer modes: either a coded entry
      // or an integer within the key's range.
      for (i = 0; i < modem.networkOperatingModes.length; i++) {
         // sets the current value
         val = modem.networkOperatingModes[i];

         // A null result again means the value is not among the coded entries for
         // networkOperatingKey.
         String resu = modem.getCodedFromKeyword(key, val);


         // if resu is null, it means wanted value is not int the list
         if (resu == null) {
            // declares and initializes the variables used
            // in the check of the variable range
            int min = modem.getMinFromKeyword(key);
            int max = modem.getMaxFromKeyword(key);
            int intVal;
            // tries to transform val in an integer
            try {
               // As above, an unparsable or null value fails the range test.
               intVal = Integer.parseInt(val);
            } catch (Exception e) {
               intVal = 0; min = 1; max = 0;
            }
            // if integer value found outside the range
            if (intVal < min || intVal > max) {
               // writes the message of unknown value
               String msg = res.getString("default_value_unknown").concat(String.valueOf(val)).concat(res.getString("_in_field")).concat(String.valueOf(key)).concat(res.getString("_exit1"));
               // sets the name of the closing button
               String[] options = new String[] {MainFrame.data.dialogWndAnswerValid[0]};

               // opens a dialog window with the message
               // and a button to close it
               JOptionPane.showOptionDialog(null, msg, res.getString("MCV3_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
               // exits with the proper number
               System.exit(7);
            }
         }
      }

      // the peer default configuration data
      // for each field
      for (i = 0; i < modem.peerDefaultConfigData.length; i++) {
         // sets the current key value
         key = modem.peerDefaultConfigData[i].getKey();

         // sets the current value
         val = modem.peerDefaultConfigData[i].getValue();

         // Each default configuration entry carries its own key, so the coded table and the range
         // are looked up per entry.
         String resu = modem.getCodedFromKeyword(key, val);


         // if resu is null, it means that val is not the real
         // value of a parameter
         if (resu == null) {
            // declares and initializes the variables used
            // in the check of the variable range
            int min = modem.getMinFromKeyword(key);
            int max = modem.getMaxFromKeyword(key);
            int intVal;
            // tries to transform val in an integer
            try {
               // A missing or non-numeric value fails the range test.
               intVal = Integer.parseInt(val);
            } catch (Exception e) {
               intVal = 0; min = 1; max = 0;
            }
            // if integer value found outside the range
            if (intVal < min || intVal > max) {
               // writes the message of unknown value
               String msg = res.getString("default_value_unknown").concat(String.valueOf(val)).concat(res.getString("_in_field")).concat(String.valueOf(key)).concat(res.getString("_exit1"));
               // sets the name of the closing button
               String[] options = new String[] {MainFrame.data.dialogWndAnswerValid[0]};

               // opens a dialog window with the message
               // and a button to close it
               JOptionPane.showOptionDialog(null, msg, res.getString("MCV3_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
               // exits with the proper number
               System.exit(7);
            }
         }
      }

      // the network default configuration data
      // sets the current value to null
      val = null;

      // for each field
      for (i = 0; i < modem.networkDefaultConfigData.length; i++) {
         // sets the current key value
         key = modem.networkDefaultConfigData[i].getKey();

         // sets the current value
         val = modem.networkDefaultConfigData[i].getValue();

         // The same per-entry check is applied to the network default configuration.
         String resu = modem.getCodedFromKeyword(key, val);


         // if resu is null, it means that val is not the real
         // value of a parameter
         if (resu == null) {
            // declares and initializes the variables used
            // in the check of the variable range
            int min = modem.getMinFromKeyword(key);
            int max = modem.getMaxFromKeyword(key);
            int intVal;
            // tries to transform val in an integer
            try {
               // A missing or non-numeric value fails the range test.
               intVal = Integer.parseInt(val);
            } catch (Exception e) {
               intVal = 0; min = 1; max = 0;
            }
            // if integer value found outside the range
            if (intVal < min || intVal > max) {
               // writes the message of unknown value
               String msg = res.getString("default_value_unknown").concat(String.valueOf(val)).concat(res.getString("_in_field")).concat(String.valueOf(key)).concat(res.getString("_exit1"));
               // sets the name of the closing button
               String[] options = new String[] {MainFrame.data.dialogWndAnswerValid[0]};

               // opens a dialog window with the message
               // and a button to close it
               JOptionPane.showOptionDialog(null, msg, res.getString("MCV3_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
               // exits with the proper number
               System.exit(7);
            }
         }
      }

   }

   /**
    * Finds the last index where fieldName is located, searching
    * backwards and stopping at location.
    *
    * @param fieldName name of the field to find (for example hayes)
    * @param location name where the search should stop (for example generic)
    *
    * @return index of the fieldName found, -1 if location is reached first
    * or if fieldName is not found
    */
   private int findBefore(String fieldName, String location) {
   	  // sets the return value to -1
   	  int returnVal = -1;
   	  // for each parsed fields
   	  for (int i = processingLabel.length - 1; i >= 0; i--) {
   	  	// if the field was already parsed
   	  	if (processingLabel[i].equals(fieldName)) {
   	  	  // The search runs downward from the top of the arrays, so the first match is the most
   	  	  // recent slot with this name.
   	  	  returnVal = i;
   	  	  break;
   	  	// if the parsing should be stopped
   	  	} else if (processingLabel[i].equals(location)) {
   	  	  // Reaching the parent's label means the current parent has no earlier child of this
   	  	  // name. The caller then allocates a new slot instead of continuing a count that belongs
   	  	  // to another parent's children.
   	  	  break;
   	  	}
   	  }

   	  // -1 is also returned when neither name is present anywhere in the labels.
   	  return returnVal;
   }
   
   /**
    * Called at the beginning of the the element.
    * Updates the parsing path and stores the attributes
    * of the element in the modem.
    *
    * @param namespace name of the space of the element
    * @param localName name of the element
    * @param qualifiedName namespace+name
    * @param attr name/value pairs of the element
    *
    * @throws SAXException
    */
   public void startElement (String namespace, String localName, 
                             String qualifiedName, Attributes attr) throws SAXException {

      // case the parsing is at a level 0
   	  if (path[pathLoc].equals("")) {
   	  	// This branch handles the root element. It takes slot 0 without moving processingEnd and
   	  	// keeps pathLoc at 0. It fires only while path[pathLoc] is still the empty string set by
   	  	// startDocument.
   	  	path[pathLoc] = localName;
   	  	processingLabel[processingCur] = localName;
   	  	// The count becomes 1 because startDocument zeroed every count.
   	  	processingIndic[processingCur]++;
   	  // case the parsing is not closed
   	  } else if (isOpen) {
   	     // increments processingEnd
   	  	processingEnd++;
   	  	// sets processingCur at this level
   	  	processingCur = processingEnd;
   	  	// if the array size has been reached
   	  	if (processingCur == processingLabel.length) {
   	  	   // warns the user with a message
   	  	   MainFrame.writeInLog((("1 - processingCur = ".concat(String.valueOf(processingCur))).concat(" and arraySize = ")).concat(String.valueOf(processingLabel.length)));
   	  	   // sets the message to print
   	  	   String msg = ((String.valueOf(res.getString("Configuration_problem"))).concat(res.getString("increase_the_maximum")).concat(res.getString("that_can_be_found_in")).concat(res.getString("for_that_type_of1")));
   	  	   // sets the name of the closing button
   	  	   String[] options = new String[] {MainFrame.data.dialogWndAnswerValid[0]};

   	  	   // opens a dialog window with the message
   	  	   // and a button to close it
   	  	   JOptionPane.showOptionDialog(null, msg, res.getString("MCV3_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
   	  	   // exits with the proper number
   	  	   System.exit(1);
            }

   	  	// The slot at processingEnd was blanked when its previous owner's parent closed, so its
   	  	// count starts again from 0 and becomes 1 here.
   	  	processingLabel[processingCur] = localName;
	    processingIndic[processingCur]++;

   	    // The depth check follows the increment because pathLoc must stay below path.length before
   	    // path[pathLoc] is written.
   	    pathLoc++;
   	    // if the path size has been reached
   	    if (pathLoc == path.length) {
	      // warns the user with a message
          // sets the message to print			  	   	  	   	  			
   	  	   String msg = ((String.valueOf(res.getString("Configuration_problem"))).concat(res.getString("increase_the_maximum1")).concat(res.getString("that_can_be_found_in")).concat(res.getString("for_that_type_of1")));
   	  	   // sets the name of the closing button
   	  	   String[] options = new String[] {MainFrame.data.dialogWndAnswerValid[0]};

   	  	   // opens a dialog window with the message
   	  	   // and a button to close it
   	  	   JOptionPane.showOptionDialog(null, msg, res.getString("MCV3_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
   	  	   // exits with the proper number
   	  	   System.exit(1);
   	  	}
   	    
   	    path[pathLoc] = localName;			  	   	  	   	  			
   	  	// case the parsing is closed       	
       } else {
   	    // retrieves the index where fieldName has
   	    // already been found
   	    int retIndic = findBefore(localName, path[pathLoc]);
   	    // if the field has already been found
   	    if (retIndic != -1) {
   	      // sets processingCur on this index
   	  	  processingCur = retIndic;
	      // increments the value of processingIndic
   	      processingIndic[processingCur]++; 

   	      // A same-named sibling was found under the current parent, so its slot is reused. The
   	      // count is now the 1-based position of this element among those siblings. For example,
   	      // three value elements under bit_rate share one slot whose count goes 1, 2, 3, and their
   	      // real and coded attributes land at indexes 0, 1 and 2.
   	      pathLoc++;
   	      
   	      // No depth check is needed on this path, because the earlier sibling already stood at
   	      // this depth and passed the check when it was opened.
   	      path[pathLoc] = localName;
   	    // case the field has not been found
   	    } else {
	      // increments processingEnd
   	  	  processingEnd++;
          // sets processingCur at this level
   	  	  processingCur = processingEnd;
		  // if the array size has been reached
   	  	  if (processingCur == processingLabel.length) {
		  	// warns the user with a message
          	MainFrame.writeInLog((("2 - processingCur = ".concat(String.valueOf(processingCur))).concat(" and arraySize = ")).concat(String.valueOf(processingLabel.length)));
          	// sets the message to print
          	String msg = ((String.valueOf(res.getString("Configuration_problem"))).concat(res.getString("increase_the_maximum")).concat(res.getString("that_can_be_found_in")).concat(res.getString("for_that_type_of1")));
          	                          	
		  	// opens a dialog window with the message
          	// and a button to close it
		  	String[] options = new String[] {MainFrame.data.dialogWndAnswerValid[0]};
		  	JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		  	// exits with the proper number
		  	System.exit(1);
          }

   	  	  // This is the first element of this name under the current parent, so it gets a fresh
   	  	  // slot one past processingEnd. The size check above aborts first, so the arrays are
   	  	  // never written past their end.
   	  	  processingLabel[processingCur] = localName;
	      processingIndic[processingCur]++;
   	      pathLoc++;
   	  	  // if the path size has been reached
   	      if (pathLoc == path.length) {
		  	// warns the user with a message
          	// sets the message to print			  	   	  	   	  			
   	  	    String msg = ((String.valueOf(res.getString("Configuration_problem"))).concat(res.getString("increase_the_maximum1")).concat(res.getString("that_can_be_found_in")).concat(res.getString("for_that_type_of1")));
   	  	    // sets the name of the closing button
   	  	    String[] options = new String[] {MainFrame.data.dialogWndAnswerValid[0]};

   	  	    // opens a dialog window with the message
   	  	    // and a button to close it
   	  	    JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
   	  	    // exits with the proper number
   	  	    System.exit(1);

   	      }

   	      // The element becomes the innermost entry of the path, and later handlers dispatch on
   	      // that path.
   	      path[pathLoc] = localName;			  	   	  	   	  			
   	    }

       }

       // if the parsed element is inside hayes/registers
       if (path[0].equals("modem") && 
           path[1].equals("hayes") && 
           path[2].equals("register") && 
           // and if this tag is really a new one (and not within)
           pathLoc == 2) {

          // increments the length of the array
          nbRegister++;

       }


      // for each attribute
      for (int i = 0; i < attr.getLength(); i++) {
      	
         // updates the key for the fields
         if (attr.getLocalName(i).equals("key_word")) {
         	
            // Attributes are read after the path has been updated, so path[pathLoc] is this
            // element. key_word is mapped with pathLoc as the level, which means only elements
            // three levels deep are keyed. The real and coded attributes go to index
            // processingIndic[processingCur] - 1, which is the 0-based position of this value
            // element among its siblings.
            updateKeyword(path, pathLoc, attr.getValue(i));

         // sets the default values
         } else if (attr.getLocalName(i).equals("default")) {

            // in the field modem/general
            if (path[0].equals("modem") && 
                path[1].equals("general")) {
                // in mcv3/general/frequency
                if (path[2].equals("frequency")) {
                   // sets the default frequency
                   modem.frequencyDefault.setValue(attr.getValue(i));
                // other
                } else {
                   MainFrame.writeInLog(("attr not recognized for path '".concat(String.valueOf(path[2]))).concat("'"));
                }
            // in the field modem/serial_link
            } else if (path[0].equals("modem") && 
                       path[1].equals("serial_link")) {
                // in mcv3/serial_link/bit_rate
                if (path[2].equals("bit_rate")) {
                   // sets the default bitRate
                   modem.bitRateDefault.setValue(attr.getValue(i));
                // in mcv3/serial_link/data_bits
                } else if (path[2].equals("data_bits")) {
                   // sets the default dataBits
                   modem.dataBitsDefault.setValue(attr.getValue(i));
                // in mcv3/serial_link/stop_bits
                } else if (path[2].equals("stop_bits")) {
                   // sets the default stopBits
                   modem.stopBitsDefault.setValue(attr.getValue(i));
                // in mcv3/serial_link/parity
                } else if (path[2].equals("parity")) {
                   // sets the default parity
                   modem.parityDefault.setValue(attr.getValue(i));
                // in mcv3/serial_link/flow_control
                } else if (path[2].equals("flow_control")) {
                   // sets the default flowControl
                   modem.flowControlDefault.setValue(attr.getValue(i));
                // in mcv3/serial_link/time_out_on_serial
                } else if (path[2].equals("time_out_on_serial")) {
                   // sets the default timeOutOnSerial
                   modem.timeOutOnSerialDefault.setValue(attr.getValue(i));
                // in mcv3/serial_link/serial_link_in_use
                } else if (path[2].equals("serial_link_in_use")) {
                   // sets the default serialLink
                   modem.serialLinkDefault.setValue(attr.getValue(i));
                // in mcv3/serial_link/serial_link_2
                } else if (path[2].equals("serial_link_2")) {
                   // sets the default serialLink2
                   modem.serialLink2Default.setValue(attr.getValue(i));
                // in mcv3/serial_link/filling_rate
                } else if (path[2].equals("filling_rate")) {
                   // sets the default fillingRate
                   modem.fillingRateDefault.setValue(attr.getValue(i));
                // other
                } else {
                   MainFrame.writeInLog(("attr not recognized for path '".concat(String.valueOf(path[2]))).concat("'"));
                }
            // in the field modem/radio_link
            } else if (path[0].equals("modem") && 
                       path[1].equals("radio_link")) {
                // in mcv3/radio_link/transmission_rate
                if (path[2].equals("transmission_rate")) {
                   // sets the default transmissionRate
                   modem.transmissionRateDefault.setValue(attr.getValue(i));
                // in mcv3/radio_link/radio_channel
                } else if (path[2].equals("radio_channel")) {
                   // sets the default radioChannelDefault
                   modem.radioChannelDefault.setValue(attr.getValue(i));
                // in mcv3/radio_link/duration_carrier
                } else if (path[2].equals("duration_carrier")) {
                   // sets the default durationCarrier
                   modem.durationCarrierDefault.setValue(attr.getValue(i));
                // in mcv3/radio_link/radio_channel_2
                } else if (path[2].equals("radio_channel_2")) {
                   // sets the default radioChannel2
                   modem.radioChannel2Default.setValue(attr.getValue(i));
                // other
                } else {
                   MainFrame.writeInLog(("attr not recognized for path '".concat(String.valueOf(path[2]))).concat("'"));
                }
            // in the field modem/operating
            } else if (path[0].equals("modem") && 
                       path[1].equals("operating")) {
                // in mcv3/operating/operating_mode
                if (path[2].equals("operating_mode")) {
                   // sets the default operatingMode
                   modem.operatingModeDefault.setValue(attr.getValue(i));
                // in mcv3/operating/auto_repeat
                } else if (path[2].equals("auto_repeat")) {
                   // sets the default autoRepeat
                   modem.autoRepeatDefault.setValue(attr.getValue(i));
                // in mcv3/operating/iteration_number
                } else if (path[2].equals("iteration_number")) {
                   // sets the default iterationNumberDefault
                   modem.iterationNumberDefault.setValue(attr.getValue(i));
                // in mcv3/operating/repeater_number
                } else if (path[2].equals("repeater_number")) {
                   // sets the default repeaterNumber
                   modem.repeaterNumberDefault.setValue(attr.getValue(i));
                // other
                } else {
                   MainFrame.writeInLog(("attr not recognized for path '".concat(String.valueOf(path[0])).concat("/").concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
                }
            // in the field modem/network
            } else if (path[0].equals("modem") && 
                       path[1].equals("network")) {
                // in mcv3/network/network_number
                if (path[2].equals("network_number")) {
                   // sets the default networkNumber
                   modem.networkNumberDefault.setValue(attr.getValue(i));
                // in mcv3/network/client_id
                } else if (path[2].equals("client_id")) {
                   // sets the default clientId
                   modem.clientIdDefault.setValue(attr.getValue(i));
                // in mcv3/network/client_number
                } else if (path[2].equals("client_number")) {
                   // sets the default clientNumber
                   modem.clientNumberDefault.setValue(attr.getValue(i));
                // in mcv3/network/frame_format
                } else if (path[2].equals("frame_format")) {
                   // sets the default frameFormat
                   modem.frameFormatDefault.setValue(attr.getValue(i));
                // in mcv3/network/config_client_id
                } else if (path[2].equals("config_client_id")) {
                   // sets the default networkClientId
                   modem.networkClientIdDefault.setValue(attr.getValue(i));
                // in mcv3/network/config_CR
                } else if (path[2].equals("config_CR")) {
                   // sets the default networkCr
                   modem.networkCrDefault.setValue(attr.getValue(i));
                // other
                } else {
                   MainFrame.writeInLog(("attr not recognized for path '".concat(String.valueOf(path[0])).concat("/").concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
                }
            // in the field mcv3/input_output
            } else if (path[0].equals("modem") && 
                       path[1].equals("input_output")) {
                // in mcv3/input_output/logic_port_configuration
                if (path[2].equals("logic_port_configuration")) {
                   // sets the default logicPortCfgDefault
                   modem.logicPortCfgDefault.setValue(attr.getValue(i));
                // in mcv3/input_output/analog_port_configuration
                } else if (path[2].equals("analog_port_configuration")) {
                   // sets the default analogPortCfgDefault
                   modem.analogPortCfgDefault.setValue(attr.getValue(i));
                // in mcv3/input_output/configuration
                } else if (path[2].equals("configuration")) {
                   // sets the default configurationDefault
                   modem.configurationDefault.setValue(attr.getValue(i));
                // in mcv3/input_output/telemetry_server_time
                } else if (path[2].equals("telemetry_server_time")) {
                   // sets the default telemetrySrvTimeDefault
                   modem.telemetrySrvTimeDefault.setValue(attr.getValue(i));
                // in mcv3/input_output/telemetry_client_time
                } else if (path[2].equals("telemetry_client_time")) {
                   // sets the default telemetryClientTimeDefault
                   modem.telemetryClientTimeDefault.setValue(attr.getValue(i));
                // in mcv3/input_output/number_of_copy
                } else if (path[2].equals("number_of_copy")) {
                   // sets the default numberOfCopyDefault
                   modem.numberOfCopyDefault.setValue(attr.getValue(i));
                // in mcv3/input_output/logic_ports_value
                } else if (path[2].equals("logic_ports_value")) {
                   // sets the default logicPortsValueDefault
                   modem.logicPortsValueDefault.setValue(attr.getValue(i));
                // other
                } else {
                   MainFrame.writeInLog(("attr not recognized for path '".concat(String.valueOf(path[0])).concat("/").concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
                }
            // if the path is not expected
            } else {
               MainFrame.writeInLog("path not recognized for 'default' attribute");
            }


         // sets the real values
         } else if (attr.getLocalName(i).equals("real")) {

            // if the field path is modem/xxx/.../value/real
            if (path[0].equals("modem") && 
                path[3].equals("value")) {
                // in general
                if (path[1].equals("general")) {
                   // case path[2] = frequency
                   if (path[2].equals("frequency")) {
                      // sets the real value
                      modem.frequencyRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if path[2] is not expected
                   } else {
                      MainFrame.writeInLog(("Real path[2] not found '".concat(String.valueOf(path[0])).concat("/").concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
                   }
                // in serial_link
                } else if (path[1].equals("serial_link")) {
                   // case path[2] = bit_rate
                   if (path[2].equals("bit_rate")) {
                      // sets the real value
                      modem.bitRateRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // case path[2] = data_bits
                   } else if (path[2].equals("data_bits")) {
                      // sets the real value
                      modem.dataBitsRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // case path[2] = stop_bits
                   } else if (path[2].equals("stop_bits")) {
                      // sets the real value
                      modem.stopBitsRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // case path[2] = parity
                   } else if (path[2].equals("parity")) {
                      // sets the real value
                      modem.parityRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // case path[2] = flow_control
                   } else if (path[2].equals("flow_control")) {
                      // sets the real value
                      modem.flowControlRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // case path[2] = serial_link_in_use
                   } else if (path[2].equals("serial_link_in_use")) {
                      // sets the real value
                      modem.serialLinkRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // case path[2] = serial_link_2
                   } else if (path[2].equals("serial_link_2")) {
                      // sets the real value
                      modem.serialLink2RealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if path[2] is not expected
                   } else {
                      MainFrame.writeInLog(("Real path[2] not found '".concat(String.valueOf(path[0])).concat("/").concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
                   }
                // in radio_link
                } else if (path[1].equals("radio_link")) {
                   // case path[2] = transmission_rate
                   if (path[2].equals("transmission_rate")) {
                      // sets the real value
                      modem.transmissionRateRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if path[2] is not expected
                   } else {
                      MainFrame.writeInLog(("Real path[2] not found '".concat(String.valueOf(path[0])).concat("/").concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
                   }
                // in operating
                } else if (path[1].equals("operating")) {
                   // case path[2] = operating_mode
                   if (path[2].equals("operating_mode")) {
                      // sets the real value
                      modem.operatingModeRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // case path[2] = auto_repeat
                   } else if (path[2].equals("auto_repeat")) {
                      // sets the real value
                      modem.autoRepeatRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if path[2] is not expected
                   } else {
                      MainFrame.writeInLog(("Real path[2] not found '".concat(String.valueOf(path[0])).concat("/").concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
                   }
                // in network
                } else if (path[1].equals("network")) {
                   // case path[2] = frame_format
                   if (path[2].equals("frame_format")) {
                      // sets the real value
                      modem.frameFormatRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // case path[2] = config_client_id
                   } else if (path[2].equals("config_client_id")) {
                      // sets the real value
                      modem.networkClientIdRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // case path[2] = config_CR
                   } else if (path[2].equals("config_CR")) {
                      // sets the real value
                      modem.networkCrRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if path[2] is not expected
                   } else {
                      MainFrame.writeInLog(("Real path[2] not found '".concat(String.valueOf(path[0])).concat("/").concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
                   }
               // in input_output
                } else if (path[1].equals("input_output")) {
                   // case path[2] = configuration
                   if (path[2].equals("configuration")) {
                      // sets the real value
                      modem.configurationRealValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if path[2] is not expected
                   } else {
                      MainFrame.writeInLog(("Real path[2] not found '".concat(String.valueOf(path[0])).concat("/").concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
                   }
                // if path[1] is not expected
                } else {
                   MainFrame.writeInLog(("modem/".concat(String.valueOf(path[1])).concat("/.../value/Coded : '")).concat("' not found"));
                }
            // if path[0] is not modem nor path[3] is not value
            } else {
               MainFrame.writeInLog("path not recognized for 'real' attribute");
            }

         // sets the coded values
         } else if (attr.getLocalName(i).equals("coded")) {

            // if field is modem/xxx/value/coded
            if (path[0].equals("modem") && 
                path[3].equals("value")) {
                // field is modem/general
                if (path[1].equals("general")) {
                   // if field is modem/general/frequency
                   if (path[2].equals("frequency")) {
                      // sets the coded value
                      modem.frequencyCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if not expected
                   } else {
                      MainFrame.writeInLog(("Coded path[2] not found '".concat(String.valueOf(path[2]))).concat("'"));
                   }
                // field is modem/serial_link
                } else if (path[1].equals("serial_link")) {
                   // if field is modem/serial_link/bit_rate
                   if (path[2].equals("bit_rate")) {
                      // sets the coded value
                      modem.bitRateCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if field id modem/serial_link/data_bits
                   } else if (path[2].equals("data_bits")) {
                      // sets the coded value
                      modem.dataBitsCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if field id modem/serial_link/stop_bits
                   } else if (path[2].equals("stop_bits")) {
                      // sets the coded value
                      modem.stopBitsCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if field is modem/serial_link/parity
                   } else if (path[2].equals("parity")) {
                      // sets the coded value
                      modem.parityCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // field is modem/serial_link/flow_control
                   } else if (path[2].equals("flow_control")) {
                      // sets the coded value
                      modem.flowControlCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // case path[2] = serial_link_in_use
                   } else if (path[2].equals("serial_link_in_use")) {
                      // sets the coded value
                      modem.serialLinkCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // case path[2] = serial_link_2
                   } else if (path[2].equals("serial_link_2")) {
                      // sets the coded value
                      modem.serialLink2CodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if not expected
                   } else {
                      MainFrame.writeInLog(("Coded path[2] not found '".concat(String.valueOf(path[0])).concat("/").concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
                   }
                // field is modem/radio_link
                } else if (path[1].equals("radio_link")) {
                   // case path[2] = transmission_rate
                   if (path[2].equals("transmission_rate")) {
                      // sets the coded value
                      modem.transmissionRateCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if not expected
                   } else {
                      MainFrame.writeInLog(("Coded path[2] not found '".concat(String.valueOf(path[0])).concat("/").concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
                   }
                // field is modem/operating
                } else if (path[1].equals("operating")) {
                   // if path[2] is operating_mode
                   if (path[2].equals("operating_mode")) {
                      // sets the coded value
                      modem.operatingModeCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if path[2] is auto_repeat
                   } else if (path[2].equals("auto_repeat")) {
                      // sets the coded value
                      modem.autoRepeatCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if not expected
                   } else {
                      MainFrame.writeInLog(("Coded path[2] not found '".concat(String.valueOf(path[0])).concat("/").concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
                   }
                } else if (path[1].equals("network")) {
                   // if path[2] is frame_format
                   if (path[2].equals("frame_format")) {
                      // sets the coded value
                      modem.frameFormatCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if path[2] is config_client_id
                   } else if (path[2].equals("config_client_id")) {
                      // sets the coded value
                      modem.networkClientIdCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if path[2] is config_CR
                   } else if (path[2].equals("config_CR")) {
                      // sets the coded value
                      modem.networkCrCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if not expected
                   } else {
                      MainFrame.writeInLog(("Coded path[2] not found '".concat(String.valueOf(path[0])).concat("/").concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
                   }
                } else if (path[1].equals("input_output")) {
                   // if path[2] is configuration
                   if (path[2].equals("configuration")) {
                      // sets the coded value
                      modem.configurationCodedValues[processingIndic[processingCur] - 1] = attr.getValue(i);
                   // if not expected
                   } else {
                      MainFrame.writeInLog(("Coded path[2] not found '".concat(String.valueOf(path[0])).concat("/").concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
                   }
                } else {// path[1] is not expected
                   // The empty quotes in this message are part of the logged text as written.
                   MainFrame.writeInLog(("modem/".concat(String.valueOf(path[1])).concat("/.../value/Coded : '")).concat("' not found"));
                }
            // if field is wrong
            } else {
               MainFrame.writeInLog("path not recognized for 'coded' attribute");
            }
         // displays a message with the attribute which is not ok
         } else {
            MainFrame.writeInLog((String.valueOf(i).concat(" attributes cases : unknown attribute '").concat(String.valueOf(attr.getLocalName(i)))).concat("'"));
         }         
      }
      // sets the path as open
   	  if (!isOpen) {
   	  	// This marks the element just started as having no child yet. The next startElement reads
   	  	// the flag to treat its element as a child of this one, with a new slot one level deeper.
   	  	// endElement reads it to tell a leaf from an element whose children's slots must be
   	  	// cleared.
   	  	isOpen = true;
   	  }
   }

   /**
    * Called at the end of the the element.
    * If the element is hayes, hayes registers size is adjusted.
    * If the element is an array containing modem values, the array
    *    is trimmed to the number of entries found.
    *
    * @param namespace name of the space of the element
    * @param simpleName name of the element
    * @param qualifiedName namespace+name
    *
    * @throws SAXException
    */
   public void endElement(String namespace, String simpleName, String qualifiedName) throws SAXException {

       // if the hayes tag has been parsed
       if (pathLoc == 1 && path[0].equals("modem") && 
                                      path[1].equals("hayes")) {
          // for each register, we copy it
          String[] arrayName = new String[nbRegister];
          String[] arrayValue = new String[nbRegister];
          String[] arrayDesc = new String[nbRegister];

          // Only the first nbRegister entries are kept, one for each register element seen. For
          // example, four register elements give arrays of length 4. The register arrays must
          // already be at least nbRegister long.
          for (int i = 0; i < nbRegister; i++) {
          	arrayName[i] = modem.registersName[i];
          	arrayValue[i] = modem.registersValues[i];
          	arrayDesc[i] = modem.registersDescription[i];
          }

          // sets the new arrays in the dataBase
          modem.registersName = arrayName;
          // The values and descriptions are cut to the same length as the names, so index i still
          // refers to the same register in all three arrays.
          modem.registersValues = arrayValue;
          modem.registersDescription = arrayDesc;
       // if field is modem/general        
       } else if (pathLoc == 2 && path[0].equals("modem") && 
                                             path[1].equals("general")) {
    	  // field is modem/general/frequency  
   	      if (path[2].equals("frequency")) {
       	     // updates the frequencyRealValues
       	     // finds the last index used
       	     int i;
       	     // The scan steps back from valuesArraySize past trailing empty strings and ends with
       	     // i one past the last non-empty real value. For example, with valuesArraySize 16 and
       	     // real values filled at indexes 0 to 2, i is 3. Every slot the scan visits must be
       	     // non-null, because equals is called on it.
       	     for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.frequencyRealValues[i - 1].equals(""); i--);
       	     // sets the good size to the array
       	     String[] arrayReal = new String[i];
		     // The coded array is cut to the length of the real array, so a coded value whose real
		     // value is empty at the tail is dropped.
		     String[] arrayCoded = new String[i];
		     
		     // Only the first i entries are copied, and real and coded values keep their pairing
		     // by index.
		     for (int j = 0; j < i; j++) {
		     	arrayReal[j] = modem.frequencyRealValues[j];	
		     	arrayCoded[j] = modem.frequencyCodedValues[j];
		     }
       	  
             // This runs each time modem/general/frequency closes. pathLoc still points at the
             // closing element here, because it is decremented only at the end of this method.
             modem.frequencyRealValues = arrayReal;
             modem.frequencyCodedValues = arrayCoded;
   	      }
       // if field is modem/serial_link        
       } else if (pathLoc == 2 && path[0].equals("modem") && 
                                             path[1].equals("serial_link")) {
    	  // field is modem/serial_link/bit_rate  
   	      if (path[2].equals("bit_rate")) {
       	     // updates the bitRateRealValues
       	     // finds the last index used
       	     int i;
       	     // This applies the same trailing-empty trim to bit_rate, with the real values
       	     // deciding the length.
       	     for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.bitRateRealValues[i - 1].equals(""); i--);
       	     // sets the good size to the array
       	     String[] arrayReal = new String[i];
		     String[] arrayCoded = new String[i];
		     
		     for (int j = 0; j < i; j++) {
		     	arrayReal[j] = modem.bitRateRealValues[j];	
		     	arrayCoded[j] = modem.bitRateCodedValues[j];
		     }
       	  
             // The trimmed arrays replace the padded ones, so their lengths now count only parsed
             // values.
             modem.bitRateRealValues = arrayReal;
             modem.bitRateCodedValues = arrayCoded;
   	      // field is modem/serial_link/data_bits  
   	      } else if (path[2].equals("data_bits")) {
    	  	 // finds the last index used
       	     int i;
       	     // This applies the same trim to data_bits.
       	     for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.dataBitsRealValues[i - 1].equals(""); i--);
       	     // sets the good size to the array
       	     String[] arrayReal = new String[i];
		     String[] arrayCoded = new String[i];
		     
		     for (int j = 0; j < i; j++) {
		     	arrayReal[j] = modem.dataBitsRealValues[j];	
		     	arrayCoded[j] = modem.dataBitsCodedValues[j];
		     }
       	 
             modem.dataBitsRealValues = arrayReal;
             modem.dataBitsCodedValues = arrayCoded;
   	      } else if (path[2].equals("stop_bits")) {
    	  	 // finds the last index used
       	     int i;
       	     // This applies the same trim to stop_bits.
       	     for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.stopBitsRealValues[i - 1].equals(""); i--);
       	     // sets the good size to the array
       	     String[] arrayReal = new String[i];
		     String[] arrayCoded = new String[i];
		     
		     for (int j = 0; j < i; j++) {
		     	arrayReal[j] = modem.stopBitsRealValues[j];	
		     	arrayCoded[j] = modem.stopBitsCodedValues[j];
		     }
       	  
             modem.stopBitsRealValues = arrayReal;
             modem.stopBitsCodedValues = arrayCoded;
   	      } else if (path[2].equals("parity")) {
    	  	 // finds the last index used
       	     int i;
       	     // This applies the same trim to parity.
       	     for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.parityRealValues[i - 1].equals(""); i--);
       	     // sets the good size to the array
       	     String[] arrayReal = new String[i];
		     String[] arrayCoded = new String[i];
		     
		     for (int j = 0; j < i; j++) {
		     	arrayReal[j] = modem.parityRealValues[j];	
		     	arrayCoded[j] = modem.parityCodedValues[j];
		     }
       	  
             modem.parityRealValues = arrayReal;
             modem.parityCodedValues = arrayCoded;
   	      } else if (path[2].equals("flow_control")) {
    	  	 // finds the last index used
       	     int i;
       	     // This applies the same trim to flow_control.
       	     for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.flowControlRealValues[i - 1].equals(""); i--);
       	     // sets the good size to the array
       	     String[] arrayReal = new String[i];
		     String[] arrayCoded = new String[i];
		     
		     for (int j = 0; j < i; j++) {
		     	arrayReal[j] = modem.flowControlRealValues[j];	
		     	arrayCoded[j] = modem.flowControlCodedValues[j];
		     }
       	  
             modem.flowControlRealValues = arrayReal;
             modem.flowControlCodedValues = arrayCoded;
   	      } else if (path[2].equals("serial_link_in_use")) {
    	  	 // finds the last index used
       	     int i;
       	     // This applies the same trim to serial_link_in_use.
       	     for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.serialLinkRealValues[i - 1].equals(""); i--);
       	     // sets the good size to the array
       	     String[] arrayReal = new String[i];
		     String[] arrayCoded = new String[i];
		     
		     for (int j = 0; j < i; j++) {
		     	arrayReal[j] = modem.serialLinkRealValues[j];	
		     	arrayCoded[j] = modem.serialLinkCodedValues[j];
		     }
       	  
             modem.serialLinkRealValues = arrayReal;
             modem.serialLinkCodedValues = arrayCoded;
   	      } else if (path[2].equals("serial_link_2")) {
    	  	 // finds the last index used
       	     int i;
       	     // This applies the same trim to serial_link_2.
       	     for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.serialLink2RealValues[i - 1].equals(""); i--);
       	     // sets the good size to the array
       	     String[] arrayReal = new String[i];
		     String[] arrayCoded = new String[i];
		     
		     for (int j = 0; j < i; j++) {
		     	arrayReal[j] = modem.serialLink2RealValues[j];	
		     	arrayCoded[j] = modem.serialLink2CodedValues[j];
		     }
       	  
             modem.serialLink2RealValues = arrayReal;
             modem.serialLink2CodedValues = arrayCoded;
   	      }
       // if field is modem/radio_link
       } else if (pathLoc == 2 && path[0].equals("modem") && 
                                             path[1].equals("radio_link")) {
       	 // field is modem/radio_link/transmission_rate
       	 if (path[2].equals("transmission_rate")) {
   	        // finds the last index used
       	    int i;
       	    // This applies the same trim to transmission_rate, the only radio_link field with
       	    // value tables.
       	    for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.transmissionRateRealValues[i - 1].equals(""); i--);
       	    // sets the good size to the array
       	    String[] arrayReal = new String[i];
		    String[] arrayCoded = new String[i];
		     
		    for (int j = 0; j < i; j++) {
		 	   arrayReal[j] = modem.transmissionRateRealValues[j];	
		       arrayCoded[j] = modem.transmissionRateCodedValues[j];
		    }
       	  
            modem.transmissionRateRealValues = arrayReal;
            modem.transmissionRateCodedValues = arrayCoded;
       	 }
       // if field is modem/operating
   	   } else if (pathLoc == 2 && path[0].equals("modem") && 
                                             path[1].equals("operating")) {
       	 // field is modem/operating/operating_mode
   	  	 if (path[2].equals("operating_mode")) {
   	  	    // finds the last index used
       	    int i;
       	    // This applies the same trim to operating_mode.
       	    for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.operatingModeRealValues[i - 1].equals(""); i--);
       	    // sets the good size to the array
       	    String[] arrayReal = new String[i];
		    String[] arrayCoded = new String[i];
		     
		    for (int j = 0; j < i; j++) {
		 	   arrayReal[j] = modem.operatingModeRealValues[j];	
		       arrayCoded[j] = modem.operatingModeCodedValues[j];
		    }
       	  
		    modem.operatingModeRealValues = arrayReal;
		    modem.operatingModeCodedValues = arrayCoded;
       	    
   	  	 // field is modem/operating/auto_repeat
   	     } else if (path[2].equals("auto_repeat")) {
       	    // finds the last index used
            int i;
       	    // This applies the same trim to auto_repeat.
       	    for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.autoRepeatRealValues[i - 1].equals(""); i--);
       	    // sets the good size to the array
       	    String[] arrayReal = new String[i];
		    String[] arrayCoded = new String[i];
		     
		    for (int j = 0; j < i; j++) {
		 	   arrayReal[j] = modem.autoRepeatRealValues[j];	
		       arrayCoded[j] = modem.autoRepeatCodedValues[j];
		    }
       	  
		    modem.autoRepeatRealValues = arrayReal;
		    modem.autoRepeatCodedValues = arrayCoded;
         } 
       // if field is modem/network
       } else if (pathLoc == 2 && path[0].equals("modem") && 
                                             path[1].equals("network")) {
    	  	 // field is modem/network/frame_format  
   	  	 if (path[2].equals("frame_format")) {
     	    // finds the last index used
       	    int i;
       	    // This applies the same trim to frame_format.
       	    for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.frameFormatRealValues[i - 1].equals(""); i--);
       	    // sets the good size to the array
       	    String[] arrayReal = new String[i];
		    String[] arrayCoded = new String[i];
		     
		    for (int j = 0; j < i; j++) {
		 	   arrayReal[j] = modem.frameFormatRealValues[j];	
		       arrayCoded[j] = modem.frameFormatCodedValues[j];
		    }
       	  
		    modem.frameFormatRealValues = arrayReal;
		    modem.frameFormatCodedValues = arrayCoded;
   	  	 // field is modem/network/config_client_id  
   	  	 } else if (path[2].equals("config_client_id")) {
       	    // finds the last index used
       	    int i;
       	    // This applies the same trim to config_client_id.
       	    for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.networkClientIdRealValues[i - 1].equals(""); i--);
       	    // sets the good size to the array
       	    String[] arrayReal = new String[i];
		    String[] arrayCoded = new String[i];
		     
		    for (int j = 0; j < i; j++) {
		 	   arrayReal[j] = modem.networkClientIdRealValues[j];	
		       arrayCoded[j] = modem.networkClientIdCodedValues[j];
		    }
       	  
		    modem.networkClientIdRealValues = arrayReal;
		    modem.networkClientIdCodedValues = arrayCoded;
   	  	 // field is modem/network/config_CR  
   	  	 } else if (path[2].equals("config_CR")) {
       	    // finds the last index used
       	    int i;
       	    // This applies the same trim to config_CR.
       	    for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.networkCrRealValues[i - 1].equals(""); i--);
       	    // sets the good size to the array
       	    String[] arrayReal = new String[i];
		    String[] arrayCoded = new String[i];
		     
		    for (int j = 0; j < i; j++) {
		 	   arrayReal[j] = modem.networkCrRealValues[j];	
		       arrayCoded[j] = modem.networkCrCodedValues[j];
		    }
       	  
		    modem.networkCrRealValues = arrayReal;
		    modem.networkCrCodedValues = arrayCoded;
   	  	 }
       // if field is modem/input_output
       } else if (pathLoc == 2 && path[0].equals("modem") && 
                                             path[1].equals("input_output")) {
       	 // field is modem/input_output/configuration  
   	     if (path[2].equals("configuration")) {
     	    // finds the last index used
       	    int i;
       	    // This applies the same trim to input_output configuration.
       	    for (i = modem.valuesArraySize; i > 0 && 
       	                              modem.configurationRealValues[i - 1].equals(""); i--);
       	    // sets the good size to the array
       	    String[] arrayReal = new String[i];
		    String[] arrayCoded = new String[i];
		     
		    for (int j = 0; j < i; j++) {
		 	   arrayReal[j] = modem.configurationRealValues[j];	
		       arrayCoded[j] = modem.configurationCodedValues[j];
		    }
       	  
		    modem.configurationRealValues = arrayReal;
		    modem.configurationCodedValues = arrayCoded;
   	     }
       // if field is modem/hayes/register
       } else if (pathLoc == 2 && path[0].equals("modem") && 
                                             path[1].equals("hayes") && 
                                             path[2].equals("register")) {
          // nothing to do at the end of a register
       // if field is modem/tools/network
       } else if (pathLoc == 3 && path[0].equals("modem") && 
                                               path[1].equals("tools") && 
                                               path[2].equals("network")) {
       	  // if field is modem/tools/network/copy_to_client
   	      if (path[3].equals("copy_to_client")) {
       	     // sets the array in the modem data base
       	     if (modem.dataToCopyFromServerForAcquisition != null) {
       	     	// finds the last index used
       	     	int i;
       	     	// Both null and the empty string count as unused slots here, because the array is
       	     	// allocated on the first data text and may contain gaps at its tail.
       	     	for (i = modem.valuesArraySize; i > 0 && 
       	     	         (modem.dataToCopyFromServerForAcquisition[i - 1] == null || 
       	     	          modem.dataToCopyFromServerForAcquisition[i - 1].equals("")); i--);
       	     	// sets the good size to the array
       	     	String[] array = new String[i];
		     
		     	for (int j = 0; j < i; j++) {
				    array[j] = modem.dataToCopyFromServerForAcquisition[j];
				}
       	  
           	    // The array now holds exactly the data entries up to the last filled one.
           	    modem.dataToCopyFromServerForAcquisition = array;
       	     }
       	  // if field is modem/tools/network/reset_server
   	      } else if (path[3].equals("reset_server")) {
       	    // sets the array in the modem data base
       	    if (modem.dataServerToResetForAcquisition != null) {
       	       // finds the last index used
       	       int i;
       	       // Trailing slots that never received a ConfigAcquisition are dropped. Slots are
       	       // filled only when text arrives inside a data element.
       	       for (i = modem.valuesArraySize; i > 0 && 
       	     	         (modem.dataServerToResetForAcquisition[i - 1] == null || 
       	     	          modem.dataServerToResetForAcquisition[i - 1].equals("")); i--);
       	       // sets the good size to the array
       	       ConfigAcquisition[] array = new ConfigAcquisition[i];
		     
		       for (int j = 0; j < i; j++) {
				  array[j] = modem.dataServerToResetForAcquisition[j];
			   }
       	  
           	   // The trimmed array replaces the one of size valuesArraySize.
           	   modem.dataServerToResetForAcquisition = array;
       	     }
       	  // if field is modem/tools/network/reset_client
   	      } else if (path[3].equals("reset_client")) {
       	    // sets the array in the modem data base
       	    if (modem.dataClientToResetForAcquisition != null) {
       	       // finds the last index used
       	       int i;
       	       // The reset_client list is trimmed the same way as reset_server.
       	       for (i = modem.valuesArraySize; i > 0 && 
       	     	         (modem.dataClientToResetForAcquisition[i - 1] == null || 
       	     	          modem.dataClientToResetForAcquisition[i - 1].equals("")); i--);
       	       // sets the good size to the array
       	       ConfigAcquisition[] array = new ConfigAcquisition[i];
		     
		       for (int j = 0; j < i; j++) {
				  array[j] = modem.dataClientToResetForAcquisition[j];
			   }
       	  
           	   modem.dataClientToResetForAcquisition = array;
       	    }
   	     // if the field is not found      
   	     } else {
              // An unknown child of tools/network is only logged.
              MainFrame.writeInLog(("field not found '".concat(String.valueOf(path[3]))).concat("'"));
       	 }
       // if the end of the basic_peer_config of operating mode is reached
       } else if (pathLoc == 3 && path[0].equals("modem") && 
                                               path[1].equals("tools") && 
                                               path[2].equals("basic_peer_config") && 
                                               path[3].equals("operating_mode")) {
       	   // finds the last index used
           int i;
           // The peer operating modes are trimmed the same way as the value tables. Each visited
           // slot must be non-null.
           for (i = modem.valuesArraySize; i > 0 && 
           	                           modem.peerOperatingModes[i - 1].equals(""); i--);
           // sets the good size to the array
           String[] array = new String[i];
		     
		   for (int j = 0; j < i; j++) {
		      array[j] = modem.peerOperatingModes[j];
		   }
           	  
           // The list is trimmed before FindValue, so the default is searched only among parsed
           // modes. The key, the default and the values are all children of operating_mode, so
           // they are complete when it closes. A default that is not found ends the program with
           // exit code 6.
           modem.peerOperatingModes = array;

           // checks if there is a pb with the default value
           int pos = MainFrame.FindValue(modem.peerOperatingDefault, modem.peerOperatingModes);
        
           // if pos is equal to -1, it means that the default value
           // has not been found
           if (pos == -1) {
           	   // writes the message of unknown value
           	   String msgE = ((String.valueOf(res.getString("default_value")).concat(String.valueOf(modem.peerOperatingDefault))).concat(res.getString("_unknown_among"))).concat(res.getString("check_the_cfg_file"));
               // sets the name of the closing button
               String[] options = new String[] {MainFrame.data.dialogWndAnswerValid[0]};

               // opens a dialog window with the message
               // and a button to close it
               JOptionPane.showOptionDialog(null, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
               // exits with the proper number
               System.exit(6);
           }
       // if the end of the basic_network_config of operating mode is reached
       } else if (pathLoc == 3 && path[0].equals("modem") && 
                                               path[1].equals("tools") && 
                                               path[2].equals("basic_network_config") && 
                                               path[3].equals("operating_mode")) {
       	   // finds the last index used
           int i;
           // This applies the same trim and default check to the network operating modes.
           for (i = modem.valuesArraySize; i > 0 && 
           	                           modem.networkOperatingModes[i - 1].equals(""); i--);
           // sets the good size to the array
           String[] array = new String[i];
		     
		   for (int j = 0; j < i; j++) {
		      array[j] = modem.networkOperatingModes[j];
		   }
           	  
           // The trimmed list is what FindValue searches next.
           modem.networkOperatingModes = array;

           // checks if there is a pb with the default value
           int pos = MainFrame.FindValue(modem.networkOperatingDefault, modem.networkOperatingModes);
        
           // if pos is equal to -1, it means that the default value
           // has not been found
           if (pos == -1) {
           	   // writes the message of unknown value
           	   String msgE = ((String.valueOf(res.getString("default_value")).concat(String.valueOf(modem.networkOperatingDefault))).concat(res.getString("_unknown_among"))).concat(res.getString("check_the_cfg_file"));
               // sets the name of the closing button
               String[] options = new String[] {MainFrame.data.dialogWndAnswerValid[0]};

               // opens a dialog window with the message
               // and a button to close it
               JOptionPane.showOptionDialog(null, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
               // exits with the proper number
               System.exit(6);
           }
       // if the end of the basic_peer_config of default configuration is reached
       } else if (pathLoc == 3 && path[0].equals("modem") && 
                                               path[1].equals("tools") && 
                                               path[2].equals("basic_peer_config") && 
                                               path[3].equals("default_configuration")) {
           // finds the last index used
           int j;
           // Null marks an unused entry here, because entries are created only when the first key
           // or value text of a field arrives. For example, two field elements give an array of
           // length 2.
           for (j = modem.valuesArraySize; j > 0 && 
           	  modem.peerDefaultConfigData[j - 1] == null; j--);
           // sets the good size to the array
           StringWithKey[] array = new StringWithKey[j];
		     
		   for (int k = 0; k < j; k++) {
		      array[k] = modem.peerDefaultConfigData[k];
		   }
           	  
           // The trimmed array is what endDocument later validates.
           modem.peerDefaultConfigData = array;
       // if the end of the basic_network_config of default configuration is reached
       } else if (pathLoc == 3 && path[0].equals("modem") && 
                                               path[1].equals("tools") && 
                                               path[2].equals("basic_network_config") && 
                                               path[3].equals("default_configuration")) {
           // finds the last index used
           int j;
           // This applies the same null-based trim to the network default configuration.
           for (j = modem.valuesArraySize; j > 0 && 
           	  modem.networkDefaultConfigData[j - 1] == null; j--);
           // sets the good size to the array
           StringWithKey[] array = new StringWithKey[j];
		     
		   for (int k = 0; k < j; k++) {
		      array[k] = modem.networkDefaultConfigData[k];
		   }
           	  
           modem.networkDefaultConfigData = array;
       // if field is modem/tools/network/xxx/data
       } else if (pathLoc == 4 && path[0].equals("modem") && 
                                 path[1].equals("tools") && 
                                 path[2].equals("network") && 
                                 path[4].equals("data")) {
           // for reset_server
           if (path[3].equals("reset_server")) {
              	// sets pos to the current processing index
              	int pos = processingCur;
              	// finds first index where field is equal to "data"
              	for (; pos >= 0 && !processingLabel[pos].equals("data"); pos--);
              	// field is the processing indicator where field is equal to
              	// "data"
              	int i = processingIndic[pos];
              	// gets the last data as a configAcquisition
              	ConfigAcquisition cfg = modem.dataServerToResetForAcquisition == null ? null : modem.dataServerToResetForAcquisition[i - 1];
              	// a data element without text leaves nothing to trim
              	if (cfg != null) {

              	                          	
           	    // finds the maximum size found in values
           	    int j;
           	    // The scan starts at 100, which is the fixed size allocated for values in
           	    // characters. cfg is the data element being closed, found through the nearest data
           	    // slot below processingCur, whose count i is its 1-based position.
           	    for (j = 100; j > 0 && 
                cfg.values[j - 1].equals(""); j--);
                   // sets the good size to the array
                   String[] array = new String[j];
		     
		           for (int k = 0; k < j; k++) {
		               array[k] = cfg.values[k];
		           }
			   // sets the copy to the proper value   	  
			   modem.dataServerToResetForAcquisition[i - 1].values = array;
              	}
          // for reset_client
          } else if (path[3].equals("reset_client")) {
        	   // sets pos to the current processing index
              	int pos = processingCur;
              	// finds first index where field is equal to "data"
              	for (; pos >= 0 && !processingLabel[pos].equals("data"); pos--);
              	// field is the processing indicator where field is equal to
              	// "data"
              	int i = processingIndic[pos];
              	// gets the last data as a configAcquisition
              	ConfigAcquisition cfg = modem.dataClientToResetForAcquisition == null ? null : modem.dataClientToResetForAcquisition[i - 1];
              	// a data element without text leaves nothing to trim
              	if (cfg != null) {

                   	                          
			   // finds the maximum size found in values
           	   int j;
           	   // This applies the same 100-slot trim for reset_client, for the data element that
           	   // is closing.
           	   for (j = 100; j > 0 && 
                   cfg.values[j - 1].equals(""); j--);
               
               String[] array = new String[j];
		     
		       for (int k = 0; k < j; k++) {
		          array[k] = cfg.values[k];
		       }
			   // sets the copy to the proper value   	  
			   modem.dataClientToResetForAcquisition[i - 1].values = array;
              	}
           }              		  
       
       }
       
       
      // replaces the path with ""
      path[pathLoc] = "";
      // decrements the position in the path
      pathLoc--;

      // isOpen is false here only when a child closed after this element started. In that case
      // this element had children, and their slots must be dropped. When it is true the element
      // was a leaf, and its slot is kept so that a same-named sibling can reuse it.
      if (!isOpen) {
         // resets the old values in processing after the field has
         // been treated
      	 for (int i = processingEnd; i >= 0; i--) {
            // This scan stops at the closing element's own slot and keeps its label and count, so
            // a later sibling with the same name finds it through findBefore and counts on from
            // there. Every deeper slot is blanked, so the children of the next such sibling start
            // counting from 1 again. For example, closing the second data element clears its name
            // and value slots, and the values of a third data element restart at 1.
            if (processingLabel[i].equals(simpleName)) {
       	       processingEnd = i;
       	       processingCur = processingEnd;
     		   // Returning leaves isOpen false, so when the parent closes next it also clears down
     		   // to its own slot.
     		   return;
     		}
     		
       	    processingLabel[i] = "";
            processingIndic[i] = 0;

         	
     	 }
      } else {
    	// resets open
      	isOpen = false;
      }
   }

   /**
    * Called at the characters of the the element.
    *
    * @param buf character array containing the characters of the xml file
    * @param offset offset for the first character to parse
    * @param len length of the characters to parse
    *
    * @throws SAXException
    */
   public void characters(char[] buf, int offset, int len) throws SAXException {

       // creates the string corresponding to this line
       String s = new String(buf, offset, len);

       // if s does not start with "\n", parses the field
       if (buf[offset] != '\n') {
          // name of the current field
          String currentRead = processingLabel[processingCur];

          // Text that starts with a newline is skipped above as layout between elements.
          // currentRead is the label of the innermost open element, so only text directly inside
          // type is stored for modem/general.
          if (pathLoc == 2 && path[1].equals("general") && 
                              path[0].equals("modem")) {
             // for the field modem/general/type
             if (currentRead.equals("type")) {
                // The text is stored exactly as received, with no trimming.
                modem.type.setValue(s);
             // other	  
             } else {
                MainFrame.writeInLog(("not recognized : '".concat(String.valueOf(s))).concat("'"));    	  	   	  
             }

          // if field is in values                   
          } else if (pathLoc == 3 && path[3].equals("value") && 
                                     path[0].equals("modem")) {
             // field is in modem/hayes            	  
             if (path[1].equals("hayes")) {
                // if field is hayes/register
                if (path[2].equals("register")) {
                   // The index nbRegister - 1 refers to the register element opened most recently.
                   // nbRegister grows in startElement only when a register element itself opens at
                   // pathLoc 2, not when its children open.
                   modem.registersValues[nbRegister - 1] = s;
                // if not expected    
                } else {
                   MainFrame.writeInLog(("not recognized in hayes : '".concat(String.valueOf(s))).concat("'"));
                }
             // if we are in another field
             } else {
                MainFrame.writeInLog(("values not processed in ".concat(String.valueOf(path[1]))).concat("/").concat(String.valueOf(path[2])));
             }
          // finds the field units
          } else if (pathLoc == 3 && path[3].equals("unit") && 
                          path[0].equals("modem")) {
             // field is in modem/general	          
             if (path[1].equals("general")) {
                // field is modem/general/frequency
                if (path[2].equals("frequency")) {
                   // The unit is kept as a plain string beside the field's values.
                   modem.frequencyUnit = s;
                // if field not expected    
                } else {
                   MainFrame.writeInLog(((("unit found in '".concat(String.valueOf(path[1])).concat("/"))
                         .concat(String.valueOf(path[2])).concat("' not handled"))));
                }
             // field is in modem/serial_link
             } else if (path[1].equals("serial_link")) {
                // field is modem/serial_link/time_out_on_serial
                if (path[2].equals("time_out_on_serial")) {
                   modem.timeOutOnSerialUnit = s;
                // if path[2] not expected    
                } else {
                   MainFrame.writeInLog(((("unit found in '".concat(String.valueOf(path[1])).concat("/"))
                         .concat(String.valueOf(path[2])).concat("' not handled -1-"))));
                }
             // field is in modem/radio_link          
             } else if (path[1].equals("radio_link")) {
                // field is transmission_rate
                if (path[2].equals("transmission_rate")) {
                   modem.transmissionRateUnit = s;
                // field is modem/radio_link/duration_carrier	
                } else if (path[2].equals("duration_carrier")) {
                   modem.durationCarrierUnit = s;
                // if path[2] not expected		                	               
                } else  {
                   MainFrame.writeInLog(((("unit found in '".concat(String.valueOf(path[1])).concat("/"))
                         .concat(String.valueOf(path[2])).concat("' not handled -2-"))));
                }
             // field is in modem/input_output
             } else if (path[1].equals("input_output")) {
                // field is telemetry_server_time
                if (path[2].equals("telemetry_server_time")) {
                   modem.telemetrySrvTimeUnit = s;
                // field is telemetry_client_time
                } else if (path[2].equals("telemetry_client_time")) {
                   modem.telemetryClientTimeUnit = s;
                // if path[2] not expected		                	               
                } else {
                   MainFrame.writeInLog(((("unit found in '".concat(String.valueOf(path[1])).concat("/"))
                         .concat(String.valueOf(path[2])).concat("' not handled -2-"))));
                }
             } else {
                MainFrame.writeInLog(((("unit not found for '".concat(String.valueOf(path[0])).concat("/"))
                      .concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'")));
             }
          // checks the maximum value       
          } else if (pathLoc == 3 && path[3].equals("maximum") && 
                              path[0].equals("modem")) {
             // field is in modem/serial_link                   
             if (path[1].equals("serial_link")) {
                // field is in modem/serial_link/time_out_on_serial	          
                if (path[2].equals("time_out_on_serial")) {
                   // The Values arrays keep the minimum at index 0 and the maximum at index 1.
                   modem.timeOutOnSerialValues[1] = s;
                // field is in modem/serial_link/filling_rate		         
                } else if (path[2].equals("filling_rate")) {
                   modem.fillingRateValues[1] = s;
                // if path[2] not expected
                } else {
                   MainFrame.writeInLog(("maximum found in '".concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             // field is in modem/radio_link                             
             } else if (path[1].equals("radio_link")) {
                // field is in modem/radio_link/radio_channel
                if (path[2].equals("radio_channel")) {
                   // radio_channel keeps only a maximum, in a single string, not in a pair.
                   modem.radioChannelMax = s;
                // field is in modem/radio_link/duration_carrier
                } else if (path[2].equals("duration_carrier")) {
                   modem.durationCarrierValues[1] = s;
                // field is in modem/radio_link/radio_channel_2
                } else if (path[2].equals("radio_channel_2")) {
                   // radio_channel_2 likewise keeps only a maximum.
                   modem.radioChannel2Max = s;
                } else {                	
                   MainFrame.writeInLog((("maximum found for '".concat(String.valueOf(path[0])).concat("/"))
                         .concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             // if field is in modem/operating
             } else if (path[1].equals("operating")) {
                // field is in modem/operating/iteration_number
                if (path[2].equals("iteration_number")) {
                   modem.iterationNumberValues[1] = s;
                // field is in modem/operating/repeater_number
                } else if (path[2].equals("repeater_number")) {
                   modem.repeaterNumberValues[1] = s;
                } else {                	
                   MainFrame.writeInLog(((("maximum found for '".concat(String.valueOf(path[0])).concat("/"))
                         .concat(String.valueOf(path[1])).concat("/")).concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             } else if (path[1].equals("network")) {
                if (path[2].equals("network_number")) {
                   modem.networkNumberValues[1] = s;
                } else if (path[2].equals("client_id")) {
                   modem.clientIdValues[1] = s;
                } else if (path[2].equals("client_number")) {
                   modem.clientNumberValues[1] = s;
                } else {                	
                   MainFrame.writeInLog(((("maximum found for '".concat(String.valueOf(path[0])).concat("/"))
                         .concat(String.valueOf(path[1])).concat("/")).concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             } else if (path[1].equals("input_output")) {
                if (path[2].equals("logic_port_configuration")) {
                   modem.logicPortCfgValues[1] = s;
                } else if (path[2].equals("analog_port_configuration")) {
                   modem.analogPortCfgValues[1] = s;
                } else if (path[2].equals("telemetry_server_time")) {
                   modem.telemetrySrvTimeValues[1] = s;
                } else if (path[2].equals("telemetry_client_time")) {
                   modem.telemetryClientTimeValues[1] = s;
                } else if (path[2].equals("number_of_copy")) {
                   modem.numberOfCopyValues[1] = s;
                } else if (path[2].equals("logic_ports_value")) {
                   modem.logicPortsValueValues[1] = s;
                } else {                	
                   MainFrame.writeInLog(((("maximum found for '".concat(String.valueOf(path[0])).concat("/"))
                         .concat(String.valueOf(path[1])).concat("/")).concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             } else {
                MainFrame.writeInLog(((("maximum not found for '".concat(String.valueOf(path[0])).concat("/"))
                      .concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'")));
             }
          // checks the minimum value 
          } else if (pathLoc == 3 && path[3].equals("minimum") && 
                              path[0].equals("modem")) {
             // field is in modem/serial_link
             if (path[1].equals("serial_link")) {
                // field is in mcv3/serial_link/time_out_on_serial
                if (path[2].equals("time_out_on_serial")) {
                   // The minimum goes to index 0, paired with the maximum written at index 1.
                   modem.timeOutOnSerialValues[0] = s;
                // field is in mcv3/serial_link/filling_rate
                } else if (path[2].equals("filling_rate")) {
                   modem.fillingRateValues[0] = s;
                // if not expected
                } else {
                   MainFrame.writeInLog((("minimum found in '".concat(String.valueOf(path[0])).concat("/"))
                         .concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             // if field is in modem/radio_link                                      
             } else if (path[1].equals("radio_link")) {
                // field is in modem/radio_link/duration_carrier
                if (path[2].equals("duration_carrier")) {
                   modem.durationCarrierValues[0] = s;
                // if path[2] is not expected
                } else {
                   MainFrame.writeInLog((("minimum found in '".concat(String.valueOf(path[0])).concat("/"))
                         .concat(String.valueOf(path[1])).concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             // if field is in modem/operating
             } else if (path[1].equals("operating")) {
                if (path[2].equals("iteration_number")) {
                   modem.iterationNumberValues[0] = s;
                // field is in modem/operating/repeater_number
                } else if (path[2].equals("repeater_number")) {
                   modem.repeaterNumberValues[0] = s;
                } else {                	
                   MainFrame.writeInLog((("minimum found in '".concat(String.valueOf(path[0])).concat("/"))
                         .concat(String.valueOf(path[1])).concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             } else if (path[1].equals("network")) {
                if (path[2].equals("network_number")) {
                   modem.networkNumberValues[0] = s;
                } else if (path[2].equals("client_id")) {
                   modem.clientIdValues[0] = s;
                } else if (path[2].equals("client_number")) {
                   modem.clientNumberValues[0] = s;
                } else {                	
                   MainFrame.writeInLog((("minimum found in '".concat(String.valueOf(path[0])).concat("/"))
                         .concat(String.valueOf(path[1])).concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             } else if (path[1].equals("input_output")) {
                if (path[2].equals("logic_port_configuration")) {
                   modem.logicPortCfgValues[0] = s;
                } else if (path[2].equals("analog_port_configuration")) {
                   modem.analogPortCfgValues[0] = s;
                } else if (path[2].equals("telemetry_server_time")) {
                   modem.telemetrySrvTimeValues[0] = s;
                } else if (path[2].equals("telemetry_client_time")) {
                   modem.telemetryClientTimeValues[0] = s;
                } else if (path[2].equals("number_of_copy")) {
                   modem.numberOfCopyValues[0] = s;
                } else if (path[2].equals("logic_ports_value")) {
                   modem.logicPortsValueValues[0] = s;
                } else {                	
                   MainFrame.writeInLog((("minimum found in '".concat(String.valueOf(path[0])).concat("/"))
                         .concat(String.valueOf(path[1])).concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             } else {
                MainFrame.writeInLog((("minimum not found for '".concat(String.valueOf(path[0])).concat("/"))
                      .concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("'"));
             }       	  
          } else if (pathLoc == 3 && path[3].equals("address") && 
                            path[0].equals("modem")) {
             // field is in modem/general                     
             if (path[1].equals("general")) {
                // field is modem/general/frequency
                if (path[2].equals("frequency")) {
                   // The address text is stored as read, with no conversion.
                   modem.frequencyAddress = s;
                // if path[2] is not expected
                } else {
                   MainFrame.writeInLog(("address found in '".concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             // field is in modem/serial_link                        
             } else if (path[1].equals("serial_link")) {
                // field is modem/serial_link/bit_rate
                if (path[2].equals("bit_rate")) {
                   modem.bitRateAddress = s;
                // field is modem/serial_link/data_bits
                } else if (path[2].equals("data_bits")) {
                   modem.dataBitsAddress = s;
                // field is modem/serial_link/stop_bits	
                } else if (path[2].equals("stop_bits")) {
                   modem.stopBitsAddress = s;
                // field is modem/serial_link/parity
                } else if (path[2].equals("parity")) {
                   modem.parityAddress = s;
                // field is modem/serial_link/flow_control
                } else if (path[2].equals("flow_control")) {
                   modem.flowControlAddress = s;
                // field is modem/serial_link/time_out_on_serial
                } else if (path[2].equals("time_out_on_serial")) {
                   modem.timeOutOnSerialAddress = s;
                // field is modem/serial_link/serial_link_in_use
                } else if (path[2].equals("serial_link_in_use")) {
                   modem.serialLinkAddress = s;
                } else if (path[2].equals("serial_link_2")) {
                   modem.serialLink2Address = s;
                // field is modem/serial_link/filling_rate	
                } else if (path[2].equals("filling_rate")) {
                   modem.fillingRateAddress = s;
                // if path[2] is not expected
                } else {
                   MainFrame.writeInLog((("address found in '".concat(String.valueOf(path[0])).concat("/"))
                         .concat(String.valueOf(path[1])).concat("/").concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             // field is in modem/radio_link                      
             } else if (path[1].equals("radio_link")) {
                // field is modem/radio_link/transmission_rate
                if (path[2].equals("transmission_rate")) {
                   modem.transmissionRateAddress = s;
                // field is modem/radio_link/radio_channel
                } else if (path[2].equals("radio_channel")) {
                   modem.radioChannelAddress = s;
                // field in modem/radio_link/duration_carrier
                } else if (path[2].equals("duration_carrier")) {
                   modem.durationCarrierAddress = s;
                // field in modem/radio_link/radio_channel_2
                } else if (path[2].equals("radio_channel_2")) {
                   modem.radioChannel2Address = s;
                // if path[2] is not expected	
                } else {
                   MainFrame.writeInLog((("address found in '".concat(String.valueOf(path[1])).concat("/"))
                         .concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             // field is in modem/operating
             } else if (path[1].equals("operating")) {
                // field is modem/operating/operating_mode
                if (path[2].equals("operating_mode")) {
                   modem.operatingModeAddress = s;
                // field is modem/operating/auto_repeat
                } else if (path[2].equals("auto_repeat")) {
                   modem.autoRepeatAddress = s;
                // field is modem/operating/iteration_number
                } else if (path[2].equals("iteration_number")) {
                   modem.iterationNumberAddress = s;
                // field is modem/operating/repeater_number	
                } else if (path[2].equals("repeater_number")) {
                   modem.repeaterNumberAddress = s;
                // if path[2] is not expected
                } else {
                   MainFrame.writeInLog((("address found in '".concat(String.valueOf(path[1])).concat("/"))
                         .concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             // field is in modem/network                      
             } else if (path[1].equals("network")) {
                // field is network_number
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
                // if path[2] is not expected
                } else {
                   MainFrame.writeInLog((("address found in '".concat(String.valueOf(path[1])).concat("/"))
                         .concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             } else if (path[1].equals("input_output")) {
                if (path[2].equals("logic_port_configuration")) {
                   modem.logicPortCfgAddress = s;
                } else if (path[2].equals("analog_port_configuration")) {
                   modem.analogPortCfgAddress = s;
                } else if (path[2].equals("configuration")) {
                   modem.configurationAddress = s;
                } else if (path[2].equals("telemetry_server_time")) {
                   modem.telemetrySrvTimeAddress = s;
                } else if (path[2].equals("telemetry_client_time")) {
                   modem.telemetryClientTimeAddress = s;    					
                } else if (path[2].equals("number_of_copy")) {
                   modem.numberOfCopyAddress = s;   
                } else if (path[2].equals("logic_ports_value")) {
                   modem.logicPortsValueAddress = s;
                // if path[2] is not expected
                } else {
                   MainFrame.writeInLog((("address found in '".concat(String.valueOf(path[1])).concat("/"))
                         .concat(String.valueOf(path[2]))).concat("' not handled"));
                }
             } else {
                MainFrame.writeInLog("address not found for ".concat(String.valueOf(path[2])));
             }
          // field is hayes/register
          } else if (pathLoc == 3 && path[2].equals("register") && 
                      path[1].equals("hayes") && 
                      path[0].equals("modem")) {
             // field is modem/hayes/register/name                      
             if (path[3].equals("name")) {
                // The name, value and description children of one register all write the same
                // index, nbRegister - 1.
                modem.registersName[nbRegister - 1] = s;
             // field is modem/hayes/register/value  
             } else if (path[3].equals("value")) {	
                modem.registersValues[nbRegister - 1] = s;
             } else if (path[3].equals("description")) {
                modem.registersDescription[nbRegister - 1] = s;
             // other   	       	                  	
             } else {
                MainFrame.writeInLog((("field '".concat(String.valueOf(path[3]))).concat("' not recognize ")).concat("in modem/hayes/register"));
             }
          // if field is network/copy_to_client data
          } else if (pathLoc == 4 && path[4].equals("data") && 
                              path[3].equals("copy_to_client") && 
                              path[2].equals("network") && 
                              path[1].equals("tools") && 
                              path[0].equals("modem")) {

             // sets pos to the current processing index
             int j = processingCur;
             // finds first index where field is equal to "data"
             for (; j >= 0 && 
                 !processingLabel[j].equals("data"); j--);
             // field is the processing indicator where field is equal to
             // "data"
             int i = processingIndic[j];

             // if we are at the beginning of the array 
             if (modem.dataToCopyFromServerForAcquisition == null) {
                // The array is created on the first data text and holds at most valuesArraySize
                // entries. It is trimmed when copy_to_client closes.
                modem.dataToCopyFromServerForAcquisition = new String[modem.valuesArraySize];
             }
             // adds the new data
             modem.dataToCopyFromServerForAcquisition[i - 1] = s;                   	          	                  			   					
              
          // basic_peer_config/operating_mode          	
          } else if (pathLoc == 4 && path[0].equals("modem") && 
                              path[1].equals("tools") && 
                              path[2].equals("basic_peer_config") && 
                              path[3].equals("operating_mode")) {
             // field is modem/tools/basic_peer_config/operating_mode/key
             if (path[4].equals("key")) {
                // The key text is what endDocument later passes to getCodedFromKeyword for every
                // mode.
                modem.peerOperatingKey = s;
             // field is modem/tools/basic_peer_config/operating_mode/default  
             } else if (path[4].equals("default")) {	
                modem.peerOperatingDefault = s;
             // field is modem/tools/basic_peer_config/operating_mode/value
             } else if (path[4].equals("value")) {
                // processingCur is the value element itself, so its count minus 1 gives the
                // 0-based position of this mode in the list.
                modem.peerOperatingModes[processingIndic[processingCur] - 1] = s;	
             // other   	       	                  	
             } else {
                MainFrame.writeInLog((("field '".concat(String.valueOf(path[4]))).concat("' not recognize "))
                      .concat("in modem/tools/basic_peer_config/operating_mode"));
             }
          // basic_network_config/operating_mode          	
          } else if (pathLoc == 4 && path[0].equals("modem") && 
                              path[1].equals("tools") && 
                              path[2].equals("basic_network_config") && 
                              path[3].equals("operating_mode")) {
             // field is modem/tools/basic_network_config/operating_mode/key
             if (path[4].equals("key")) {
                modem.networkOperatingKey = s;
             // field is modem/tools/basic_network_config/operating_mode/default  
             } else if (path[4].equals("default")) {	
                modem.networkOperatingDefault = s;
             // field is modem/tools/basic_network_config/operating_mode/value
             } else if (path[4].equals("value")) {
                // The network operating modes are indexed the same way, by the value element's
                // position.
                modem.networkOperatingModes[processingIndic[processingCur] - 1] = s;	
             // other   	       	                  	
             } else {
                MainFrame.writeInLog((("field '".concat(String.valueOf(path[4]))).concat("' not recognize "))
                      .concat("in modem/tools/basic_network_config/operating_mode"));
             }
          // if field is modem/tools/network/xxx/data             
          } else if (pathLoc == 5 && path[4].equals("data") && 
                             path[2].equals("network") && 
                             path[1].equals("tools") && 
                             path[0].equals("modem")) {
             // if field is modem/tools/network/reset_server/data                   
             if (path[3].equals("reset_server")) {
                // sets pos to the current processing index
                int j = processingCur;
                // finds first index where field is equal to "data"
                for (; j >= 0 && 
                    !processingLabel[j].equals("data"); j--);
                // field is the processing indicator where field is equal to
                // "data"
                int i = processingIndic[j];
                // if we are at the beginning of the array copy 
                if (modem.dataServerToResetForAcquisition == null) {
                   // The array is created lazily on the first text inside any reset_server data
                   // element.
                   modem.dataServerToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
                }
                // if it is the first time we find data
                if (modem.dataServerToResetForAcquisition[i - 1] == null) {
                   // There is one ConfigAcquisition per data element, created on its first text,
                   // so the name and value children of the same data element fill the same object.
                   modem.dataServerToResetForAcquisition[i - 1] = new ConfigAcquisition();
                }
                // gets the current data
                ConfigAcquisition obj = modem.dataServerToResetForAcquisition[i - 1];
                // if field is name
                if (path[5].equals("name")) {
                   // object name is set to s
                   obj.name = s;

                // if field is value
                } else if (path[5].equals("value")) {
                   // sets pos to the current processing index
                   int pos = processingCur;
                   // finds first index where field is equal to "value"
                   for (; pos >= 0 && 
                       !processingLabel[pos].equals("value"); pos--);
                   // field is the processing indicator where field is equal to
                   // "value"
                   int k = processingIndic[pos];              		  
                   // if it is the first time
                   if (obj.values == null) {
                      // Each data element holds up to 100 values. The array is trimmed back from
                      // 100 when the data element closes.
                      obj.values = new String[100];
                   }
                   // k is the position of this value within the current data element, because
                   // value slots are cleared whenever a data element closes. For example, the
                   // first value of the second data element still writes index 0.
                   obj.values[k - 1] = s;                  		  
                // other
                } else {
                   MainFrame.writeInLog((("field '".concat(String.valueOf(path[5]))).concat("' not known in ")).concat("reset_server field"));
                }
             // in the reset_client field data             
             } else if (path[3].equals("reset_client")) {
                // sets pos to the current processing index
                int j = processingCur;
                // finds first index where field is equal to "data"
                for (; j >= 0 && 
                    !processingLabel[j].equals("data"); j--);
                // field is the processing indicator where field is equal to
                // "data"
                int i = processingIndic[j];
                // sets the object ConfigAcquisition
                if (modem.dataClientToResetForAcquisition == null) {
                   // The reset_client array is created on first use, like the reset_server one.
                   modem.dataClientToResetForAcquisition = new ConfigAcquisition[modem.valuesArraySize];
                }
                // One object is created per data element on its first text.
                if (modem.dataClientToResetForAcquisition[i - 1] == null) {
                   modem.dataClientToResetForAcquisition[i- 1] = new ConfigAcquisition();
                }

                // obj collects the name and values for data element i.
                ConfigAcquisition obj = modem.dataClientToResetForAcquisition[i - 1];                   	          	                  			   					
                   
                // The name text overwrites any earlier name for this data element.
                if (path[5].equals("name")) {
                   obj.name = s;
                } else if (path[5].equals("value")) {
                   // sets pos to the current processing index
                   int pos = processingCur;
                   // finds first index where field is equal to "value"
                   for (; pos >= 0 && 
                       !processingLabel[pos].equals("value"); pos--);
                   // field is the processing indicator where field is equal to
                   // "value"
                   int k = processingIndic[pos];              		  
                   // if it is the first time
                   if (obj.values == null) {
                      // This is the same fixed capacity of 100 values used for reset_server.
                      obj.values = new String[100];
                   }
                   // k restarts for each data element, so the values are indexed within their own
                   // data element.
                   obj.values[k - 1] = s;                  		  
                // other
                } else {
                   MainFrame.writeInLog((("field '".concat(String.valueOf(path[5]))).concat("' not known in ")).concat("reset_client field"));
                }           		  
             } else {
                MainFrame.writeInLog("problem in modem/tools/network/.../data");
             }
          // checks default basic_peer_config elements            		                             	
          } else if (pathLoc == 5 && path[0].equals("modem") && 
                              path[1].equals("tools") && 
                              path[2].equals("basic_peer_config") && 
                              path[3].equals("default_configuration") && 
                              path[4].equals("field")) {
             // sets pos to the current processing index
             int j = processingCur;
             // finds first index where field is equal to "field"
             for (; j >= 0 && 
                 !processingLabel[j].equals("field"); j--);
             // field is the processing indicator where field is equal to
             // "field"
             // Note that as only one level fields name is authorized for peerDefaultConfigData,
             // it is the processing indicator which is used (not the index for the data structure)
             int k = processingIndic[j];

             // k is the position of this field element under default_configuration. Whichever of
             // the key or value text comes first creates the entry, and both then write to the
             // same entry.
             if (modem.peerDefaultConfigData[k - 1] == null) {
                modem.peerDefaultConfigData[k - 1] = new StringWithKey();
             }
             // field is modem/tools/basic_peer_config/default_configuration/field/key
             if (path[5].equals("key")) {
                // The key is stored first or second depending on element order. Both children
                // target entry k - 1.
                modem.peerDefaultConfigData[k - 1].setKey(s);
             // field is modem/tools/basic_peer_config/default_configuration/field/value  
             } else if (path[5].equals("value")) {	
                // The value is checked against its key only in endDocument.
                modem.peerDefaultConfigData[k - 1].setValue(s);
             // other   	       	                  	
             } else {
                MainFrame.writeInLog((("field '".concat(String.valueOf(path[5]))).concat("' not recognize "))
                      .concat("in modem/tools/basic_peer_config/default_configuration")
                      .concat("/field"));
             }
          // checks default basic_network_config elements
          } else if (pathLoc == 5 && path[0].equals("modem") && 
                              path[1].equals("tools") && 
                              path[2].equals("basic_network_config") && 
                              path[3].equals("default_configuration") && 
                              path[4].equals("field")) {
             // sets pos to the current processing index
             int j = processingCur;
             // finds first index where field is equal to "field"
             for (; j >= 0 && 
                 !processingLabel[j].equals("field"); j--);
             // field is the processing indicator where field is equal to
             // "field"
             // Note that as only one level fields name is authorized for networkDefaultConfigData,
             // it is the processing indicator which is used (not the index for the data structure)
             int k = processingIndic[j];

             // Network default fields are created and indexed the same way, by the field element's
             // position.
             if (modem.networkDefaultConfigData[k - 1] == null) {
                modem.networkDefaultConfigData[k - 1] = new StringWithKey();
             }
             // field is modem/tools/basic_network_config/default_configuration/field/key
             if (path[5].equals("key")) {
                // The key goes into entry k - 1 of the network defaults.
                modem.networkDefaultConfigData[k - 1].setKey(s);
             // field is modem/tools/basic_network_config/default_configuration/field/value  
             } else if (path[5].equals("value")) {	
                // The value goes into the same entry as its key.
                modem.networkDefaultConfigData[k - 1].setValue(s);
             // other   	       	                  	
             } else {
                MainFrame.writeInLog((("field '".concat(String.valueOf(path[5]))).concat("' not recognize "))
                      .concat("in modem/tools/basic_network_config/default_configuration")
                      .concat("/field"));
             }
          } else {
             // This is reached by text that does not start with a newline and matches none of the
             // paths above, for example indentation that begins with spaces.
             MainFrame.writeInLog((("not recognized '".concat(String.valueOf(s))).concat("' with pathLoc = ")).concat(String.valueOf(pathLoc)));
             // The length is logged so that text made only of blanks can be told apart from real
             // content.
             MainFrame.writeInLog("string length = ".concat(String.valueOf(s.length())));
          }
      }
   }
}
