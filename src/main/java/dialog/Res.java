/*
 * Supplies the English message catalog as a ListResourceBundle: a static table of key/message
 * pairs handed to the bundle machinery through getContents. OpenPortPanel loads its bundle with
 * ResourceBundle.getBundle("dialog." + MainFrame.data.bundleName), so this class is the catalog
 * used when that name resolves to Res. Many entries are fragments, not whole sentences, and
 * callers concatenate them around runtime values. For example, "A" + modemType +
 * "modem_can_not_be" + windowType + "configuration_file", with types X and Y, gives "A X modem can
 * not be configured with a Y configuration file". Fragments that start or end with an apostrophe
 * pair up to quote a port or file name.
 */
package dialog;

import java.util.ListResourceBundle;

/**
 * this class is the English version of catalog <br>
 * it gives back all the message of the application
 */
public class Res extends ListResourceBundle{
  
  /**
   * The ( key , messages ) peers
   */
  static final Object[][] contents = {
    //english language
    {"There_are_two_many","There are too many questions in the same panel - exit"},{"CONFIGURATION","CONFIGURATION"},
    {"There_are_too_many","There are too many questions in the same panel - exit"},
    
    {"The_file_","The file '"},{"_does_not_have_a","' does not have a valid extension"},
    {"The_file_does_not","The file does not have a valid extension : "},{"expected"," expected"},
    {"BROWSER","BROWSER"},{"SAVE_AS_","SAVE AS..."}, {"OPEN","OPEN"},{"NEW","NEW"},
    
    {"Tree_not_found_exit","Tree not found - exit"},
    
    {"There_are_not_enough","There are not enough connected ports "},
    {"to_establish_any","to establish any dialog"},
    {"DIALOG_WINDOW","DIALOG WINDOW"},

    {"_already_exists_use","' already exists, use the OPEN menu"},//msg with name
    {"WARNING_NEW_MENU","WARNING - NEW MENU"},//title

    {"_can_not_be_writen","' can not be writen"},//msg with name
    {"_can_not_be_created","' can not be created"},
    {"ERROR_NEW_MENU","ERROR - NEW MENU"},//title

    {"there_is_no_window","there is no window selected : select one to save first"},//msg
    {"SAVE_THE_SELECTED","SAVE THE SELECTED WINDOW"},//title

    {"Aport_can_not_be","A port can not be saved"},//msg
    {"PORT_SAVING","PORT SAVING"},//title

    {"Adialog_can_not_be","This window can not be saved"},//msg
    {"DIALOG_SAVING","DIALOG SAVING"},//title

    {"_already_exists_do","' already exists, do you want to overwrite ?"},//msg with name
    {"SAVE_AS_MENU","WARNING - SAVE AS MENU"},//title
    {"The_file_does_not1","The file does not exist, "},//msg
    {"do_you_want_to_create","do you want to create it ?"},//msg suite
    {"The_file_can_not_be","The file can not be created"},//msgError

    {"Event_source_not","Event source not found"},
    {"A","A "},{"modem_can_not_be"," modem can not be configured with a "},
    {"configuration_file"," configuration file"},
    {"Make_sure_a_modem_is","Make sure a modem is plugged on port '"},
    {"_and_the","' and the autoconfiguration will be "},
    {"launched","launched"},
    {"AutoConfiguration","AutoConfiguration succeeded : can be file-configured"},
    {"The_port_","The port '"},{"_is_not_connected","' is not connected"},
    {"SCANNING","SCANNING"},
    {"The_two_ports_are", "The two ports are identical : no dialog possible"},
    {"Serial_port_choice", "Serial port choice"},
    {"Fatal_error_the_port", "Fatal error : the port chosen is not in the list - exit"},
    {"The_first_port_chosen", "The first port chosen '"},
    {"Chosen_port", "Chosen port"},
    {"The_second_port", "The second port chosen '"},
    {"_is_connected_but_the", "' is connected but the modem is not defined - exit"},
    {"the_port_chosen_is", "the port chosen is not in the list - exit"},
    {"The_port_chosen_", "The port chosen '"},
    {"The_port_chosen_is", "The port chosen is not in the list - exit"},
    {"auto_configuration", "auto configuration may take a few minutes"},
    {"AUTO_CONFIGURATION", "AUTO CONFIGURATION"},
    {"An_autodetection_is", "An autodetection is already running,\n"},
    {"retry_later", "retry later"},
    {"AUTODETECTION", "AUTODETECTION"},
    {"The_new_auto", "The new auto configuration of port '"},
    {"_may_take_a_few", "' may take a few minutes"},
    {"AUTO_CONFIGURATION1","AUTO-CONFIGURATION"},
    {"there_is_no_connected","There is no connected port to scan"},
    {"scanning_tool","SCANNING TOOL"},
    {"all_the_ports","All the ports are connected\n"},
    {"to_config_them","To configure them, use the modem configuration tool"},
    {"port_cfg","PORT CONFIGURATION"},
    {"there_is_no_valid","There is no valid port"}
  };

  /**
   * gives the language peers
   * 
   * @return the ( key, message ) peers
   */
  public Object[][] getContents() {
    // ListResourceBundle calls this to build its lookup table, and getString then searches that
    // table by the first element of each pair. The static array itself is returned, so every
    // instance shares one table. A key that is missing here makes getString throw
    // MissingResourceException at the call site, so every key a caller uses, such as
    // "CONFIGURATION" or "launched", must be present.
    return contents;
  }
  
}
