/*
 * Holds the English versions of the same port and modem messages in a ListResourceBundle whose
 * table is returned by getContents and read by key through the base class. The values join into
 * sentences. For example, "The bit rate '" + 9600 + "' found by autoConfiguration " + "is not
 * accepted for the port '" + COM1 + "' : EXIT" reads as one line.
 */
package ports;

import java.util.ListResourceBundle;

/**
 * Uses the same keys as ResDe and ResFra, so loading a different one of these classes changes only
 * the language of each message, not the keys that callers pass.
 */
public class ResEn extends ListResourceBundle {

    /**
     * Some values carry line breaks. The_modem_answer0 followed by a reply, then The_modem_answer1
     * and the command, gives two lines such as "The modem answered : OK" and "to : AT".
     * The_stop_bits_1 and The_flow_control_none already contain the first characters inside the
     * quote, 1 and none, so only the rest of the sentence is appended after them.
     */
    static final Object[][] contents = new String[][] {
        {"SAX_error_in_Port", "SAX error in Port parse : "},
        {"_exit", " - exit"},
        {"CONFIGURATION", "CONFIGURATION"},
        {"CONNECTION", "CONNECTION"},
        // -------------------------------------------------
        // MtcPort
        // -------------------------------------------------
        {"Error_with_port_", "Error with port '"},
        {"Error_in_MtcPort_wait1", "Error in MtcPort.wait : "},
        {"Can_not_test_bit_rate", "Can not test bit rate = "},
        {"_exit1", " : exit"},
        {"Can_not_test_parity_", "Can not test parity = "},
        {"Can_not_test_data", "Can not test data bits = "},
        {"interrupted_n", "interrupted...\n"},
        {"_the_other_ports_will", "( the other ports will remain not connected )"},
        {"AUTOCONFIGURATION", "AUTOCONFIGURATION"},
        {"The_bit_rate_", "The bit rate '"},
        {"_found_by", "' found by autoConfiguration "},
        {"is_not_accepted_for", "is not accepted for the port '"},
        {"_EXIT", "' : EXIT"},
        {"The_data_bits_", "The data bits '"},
        {"The_parity_", "The parity '"},
        {"The_stop_bits_1", "The stop bits '1"},
        {"The_flow_control_none", "The flow control 'none"},
        {"no_modem_associated", "no modem associated because can not get info : exit MTC"},
        {"Reset_modem_ack_", "Reset modem ack : '"},
        {"_exit_MTC", "' : exit MTC"},
        {"modem_type_", "modem type '"},
        {"_not_known_by_the", "' not known by the software, exit"},
        {"no_modem_associated1", "no modem associated because can not get info"},
        {"default_config_file", "default config file for current modem not found"},
        {"The_modem_", "The modem '"},
        {"_can_not", "' can not "},
        {"be_initialized", "be initialized"},
        {"Error_in_port_close_", "Error in port.close : "},
        {"Can_not_test_stop", "Can not test stop bits = "},
        {"Can_not_test", "Can not test flowControl = "},
        {"can_not_open_port", "can not open port "},
        {"The_port_will_remain", "The port will remain open : can not close"},
        {"CLOSE_PORT", "CLOSE PORT"},
        {"MtcPort4", "MtcPort::getDataFromKeyword - key '"},
        {"_not_found_in_MtcPort", "' not found in MtcPort port : EXIT"},
        {"MtcPort_can_not_check", "MtcPort can not check '"},
        {"_because_keyword_", "' because keyword '"},
        {"_not_found", "' not found"},
        {"_EXIT1", " : EXIT "},
        {"Cannot_change_an", "Cannot change an unknown line : EXIT"},
        {"Configuration_problem", "Configuration problem : "},
        {"increase_the_maximum", "increase the maximum number of children "},
        {"that_can_be_found_in", "that can be found in the configuration file"},
        {"for_that_type_of", " for that type of modem"},
        {"increase_the_maximum1", "increase the maximum number of levels "},
        {"the_port_", "The port '"},
        {"_is_opened_by", " is opened by another program\n"},
        {"please_close_it", "Please, close it and restart the "},
        {"auto_configuration_on", "auto configuration on that port"},
        {"The_modem_type_is_", "The modem type is '"},
        {"_but_it_is_not", "' but it is not defined "},
        {"as_possible_in_the", "as possible in the configuration file.\n"},
        {"EXIT", "Please update it. EXIT"},
        {"MODEM_TYPE", "MODEM TYPE"},
        {"The_modem_did_not", "The modem did not answer : "},
        {"The_modem_answer0", "The modem answered : "},
        {"The_modem_answer1", "\nto : "}
    }; // end

    /**
     * Returns the static table as it is. The base class reads it once, on the first lookup, into
     * its own map.
     */
    public Object[][] getContents() {
        return contents;
    }
} // end ResEn
