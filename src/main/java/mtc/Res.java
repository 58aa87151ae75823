/*
 * Supplies the program's English user-interface text as a key-to-string table for Java
 * resource-bundle lookup. Entries cover dialog titles, questions and error messages for
 * configuration, language and level changes, opening and saving files, modem assignment,
 * auto-configuration and peer dialogs, plus file chooser labels. Many values are fragments with an
 * unclosed quote or a leading or trailing space, so they read correctly only when joined around a
 * name, e.g. "File '" + name + "' not found : exit" from the File_ and _not_found_exit entries.
 */
package mtc;

import java.util.ListResourceBundle;

  /**
   * As a bundle class with no locale suffix, Res is the base of its family:
   * ResourceBundle.getBundle falls back to it when no locale-specific class or properties file
   * matches. ListResourceBundle calls getContents when it first needs a key, builds its lookup map
   * from the rows and serves later getString calls from that map.
   */
  public class Res extends ListResourceBundle {
  /**
   * Each row is a {key, text} pair. The array is created as String[][], so every value is a String
   * that getString can return, and storing a non-String into a row would throw
   * ArrayStoreException. Keys are identifiers, not display text: several differ only by a suffix,
   * such as default_config_file3 and default_config_file3a, so a key must be copied exactly. The
   * FileChooser.* keys follow the names Swing's file chooser uses for its label and tooltip
   * defaults.
   */
  static final Object[][] contents = new String[][]{
    { "launch_auto_config",         "Do you want to launch auto-configuration ?"    },

    { "CHECK",                      "CHECK"},
    { "This_will_interrupt",        "This will interrupt the autoconfiguration\n"},
    { "_It_may_take_a_while",       "(It may take a while to end the current configuration)\n"},
    { "are_you_sure_",              "are you sure ?"},
    { "Interrupt",                  "Interrupt ..."},
    { "This_will_stop_the",         "This will stop the program : are you sure ?"},
    { "try_to_delete_a",            "try to delete a window not found"},
    { "same_port_name",             "same port name"},
    { "ERROR",                      "ERROR"},
    { "INTERNAL_ERROR",             "INTERNAL ERROR"},
    { "Internal_problem",           "Internal problem : windowList in menu "},
    { "not_coherent_with",          " not coherent with internal window list"},

    {"CONFIGURATION",               "CONFIGURATION"},
    { "Can_not_write_in_the",       "Can not write in the log file"},
    {"LOG_FILE",                    "LOG FILE"},
    { "Begin_file_mtc_xml",         "File 'mtc.xml' not found in the current directory"},
    { "Begin_file_config_xml",      "File 'configuration.xml' not found in the current directory"},
    { "error_in_new",               "error in new XMLReader : "},
    { "error_access_",              "error access : "},
    { "error_instantiation_",       "error instantiation : "},
    { "IO_error_in_parse_",         "IO error in parse : "},
    { "SAX_error_in",               "SAX error in ParseLang parse : "},
    { "Can_not_define_the_L",       "Can not define the L&F '"},
    { "LF",                         "L&F"},
    { "Can_not_change_the_L",       "Can not change the L&F"},
    { "SAX_error_in_English",       "SAX error in English parse : "},
    { "_can_not_create_log",        " : can not create log file"},
    { "Your_new_language_is_",      "Your new language is '"},
    { "You_will_have_to_open",      "You will have to open the windows again\n"},
    { "Do_you_really_want_to",      "Do you really want to continue ? "},
    { "TRANSLATION",                "TRANSLATION"},

    { "Your_new_level_is_",         "Your new level is '"},
    { "You_will_have_to",           "You will have to autoconfigure the modems again\n"},
    { "Configuration_file",         "Configuration file for level '"},
    { "_not_found",                 "' not found"},
    { "CHANGE_LEVEL",               "CHANGE LEVEL"},

    { "Internal_error",             "Internal error, progress bar not recognized, exit"},

    {"CONFIGURE",                   "CONFIGURE"},
    {"File_",                       "File '"},
    {"_not_found_exit",             "' not found : exit"},
    {"_not_a_file_exit",            "' not a file : exit"},

    {"the_dialog_wnd_shall",        "the dialog wnd shall be closed "},
    {"before_any_menu_is",          "before any menu is activated"},

    {"MAIN_FRAME",                  "MAIN FRAME"},
    { "error_in_close_the",         "error in close the log file"},
    {"default_config_file",         "default config file for M433MC-V2 modem not found"},
    {"default_config_file1",        "default config file for M433MC-V3 modem not found"},
    {"default_config_file2",        "default config file for M/B433LC modem not found"},
    {"default_config_file3",        "default config file for B 900SS20 modem "},
    {"default_config_file3a",       "default config file for M/B900-power modem "},
    {"not_found",                   "not found"},
    {"default_config_file4",        "default config file for B 433MC Smart modem "},
    {"default_config_file4a",       "default config file for B 433MC Smart S2 modem "},
    { "default_config_file5",       "default config file for B 433SS10 modem "},
    { "default_config_file6",       "default config file for B 433SH10 modem "},
    { "default_config_file7",       "default config file for B 868-tiny modem "},
    { "default_config_file8",       "default config file for M/B868-power modem not found"},
    { "default_config_file9",       "default config file for M/B868-power V2 modem not found"},
    {"default_config_file10",       "default config file for M/B868MC-power modem not found"},
    {"default_config_file11",       "default config file for M433MC-integra modem not found"},
    {"Internal_error_in",           "Internal error in port list : exit "},

    { "_can_not_be_read",           "' can not be read"},
    {"WARNING_OPEN_MENU",           "WARNING - OPEN MENU"},
    {"Afile_is_required_",          "A file is required, '"},
    {"_is_a_directory",             "' is a directory"},
    {"The_file_does_not",           "The file does not exist, use the NEW menu"},
    {"_nCheck_the",                 "\nCheck the configuration file.\nEXIT"},

    {"before_any_tree",             "before any tree element is activated"},
    {"NEXT_ACTION",                 "NEXT ACTION"},

    { "basic_level",                "Basic level : modem configuration not available\nPlease use advanced level"},
    { "Pb_end_in_tree",             "Pb end in tree building, exit"},
    { "the_port_does_not",          "The port does not exist"},
    {"tree_problem",                "TREE PROBLEM"},

    {"file_node_no",                "file node : no popupMenu"},
    {"POPUP",                       "POPUP"},

    {"file_not_found_",             "file not found : "},
    {"File_to_long",                "File to long "},
    {"Can_not_read_write",          "Can not read-write"},
    {"SAVE_AS_",                    "SAVE AS..."},
    {"SAVE",                        "SAVE"},
    {"OPEN",                        "OPEN..."},
    {"The_file_",                   "The file '"},
    {"_already_exists_do",          "' already exists, do you want to overwrite ?"},
    {"SAVE_AS_MENU",                "WARNING - SAVE AS MENU"},
    {"The_file_does_not1",          "The file does not exist, "},
    {"do_you_want_to_create",       "do you want to create it ?"},
    {"The_file_can_not_be",         "The file can not be created"},
    {"_can_not_be_writen",          "' can not be writen"},
    { "Assign_a_",                  "Assign a .'"},
    {"_to_a_",                      "') to a '"},
    {"_modem_is_not",               "' modem is not possible"},
    {"ASSIGN_ERROR",                "ASSIGN ERROR"},
    {"Modem_window_created1",       "Modem window created but not recorded in windowList"},

    {"ASSIGN_FILE",                 "ASSIGN FILE"},
    {"File_window_created",         "File window created but not recorded in windowList"},
    {"Modem_type_",                 "Modem type '"},
    {"_not_recognized",             "' not recognized"},
    {"ASSIGN",                      "ASSIGN"},

    {"auto_configuration",          "auto configuration may take a few minutes"},
    {"AUTO_CONFIGURATION",          "AUTO CONFIGURATION"},
    {"Can_not_assign_a_file",       "Can not assign a file to a not connected port"},
    {"Internal_problem_port",       "Internal problem : port connected "},
    {"but_no_modem_is",             "but no modem is defined"},
    { "An_autodetection_is",        "An autodetection is already running,\n"},
    {"retry_later",                 "retry later"},
    {"AUTODETECTION",               "AUTODETECTION"},
    {"The_new_auto",                "The new auto configuration of port '"},
    {"_may_take_a_few",             "' may take a few minutes"},
    {"Manufacturer__",              "Manufacturer '"},
    { "_not_found",                 "' not found "},
    {"in_configuration_file",       "in configuration file - EXIT"},
    { "Micro__",                    "Micro '"},
    { "PROGRAMMATION",              "PROGRAMMING"},
    {"AUTO_CONFIGURATION1",         "AUTO-CONFIGURATION"},
    {"Receive_init_string",         "Receive init string too long for peer : exit"},
    { "Send_init_string_too",       "Send init string too long for dlg : exit"},
    {"The_default_file",            "The default file extension '"},
    { "_is_not_compatible",         "' is not compatible with "},
    {"the_modem_extension_",        " the modem extension '"},
    { "No_bit_rate_value_for",      "No bit rate value for auto-configuration"},
    {"No_parity_value_for",         "No parity value for auto-configuration"},
    {"No_data_bits_value",          "No data bits value for auto-configuration"},
    {"the_port_extension_",         " the port extension '"},

    {"The_key_for_",                "The key for '"},
    {"_is_not_well_defined",        "' is not well defined in modem "},
    {"_panel",                      ", panel "},
    {"_line",                       ", line "},
    {"_is_not_well_defined1",       "' is not well defined in port "},
    {"_panel_line",                 ", panel, line "},

    {"The_buffer_size_is",          "The buffer_size is null for modem '"},
    {"_in_n_",                      "' in\n'"},
    {"_nchange_it_and",             "' :\nchange it and restart"},

    {"Configuration_error",         "Configuration error"},
    {"The_modem_shall_have",        "The modem shall have been created before"},
    {"The_value_given_by",          "The value given by the field '"},
    {"_n_shall_belong_to",          "'\n shall belong to { 'label', 'editable', "},
    { "_list_found_",               "'list' } - found '"},
    {"_nchange_it_and1",            "' : \nchange it and restart"},

    { "FileChooser.lookInLabelText",            "Look in:" },
    { "FileChooser.fileNameLabelText",          "File name:" },
    { "FileChooser.filesOfTypeLabelText",       "Files of type:" },
    { "FileChooser.upFolderToolTipText",        "Up One Level" },
    { "FileChooser.upFolderAccessibleName",     "Up" },
    { "FileChooser.homeFolderToolTipText",      "Home" },
    { "FileChooser.homeFolderAccessibleName",   "Home" },
    { "FileChooser.newFolderToolTipText",       "Create New Folder" },
    { "FileChooser.newFolderAccessibleName",    "New Folder" },
    { "FileChooser.listViewButtonToolTipText",  "List" },
    { "FileChooser.listViewButtonAccessibleName", "List" },
    { "FileChooser.detailsViewButtonToolTipText", "Details" },
    { "FileChooser.detailsViewButtonAccessibleName", "Details" },

    { "No_dialog_can_be",   "No dialog can be established : "},
    { "there_are_no_comp",  "there are no compatible modems connected"},
    { "_so_try_the_remote", " so try the remote mode"},

    { "PEER_TO_PEER",       "PEER TO PEER DIALOG"},
    { "_not_translated_same", "same port name"},
    { "DEFAULT_",           "DEFAULT : "},
    { "No_port_connected_can", "No port connected, can not establish any dialog"},

    { "PEER_CONFIG",        "PEER CONFIG"},
    { "No_dialog_has_been", "No dialog has been configured, "},
    { "use_the_configuration", "use the configuration menu"},

    { "CONFIGURATION_ERROR", "CONFIGURATION ERROR"},
    { "The_user_level_",    "The user level '"},
    { "_is_not_defined_check", "' is not defined - check the configuration file"},
    { "LEVEL",              "LEVEL"}
  };
  /**
   * Returns the static table itself, not a copy; ListResourceBundle only reads it to build its
   * map, and a null key or value in any row would make that load throw NullPointerException.
   */
  public Object[][] getContents() {
    return contents;
  }
  }
