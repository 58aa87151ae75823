/*
 * Supplies English text for the toolbar's messages as a fixed key-to-string table read through
 * ListResourceBundle. PrintButton and SaveButton pick a bundle class by appending
 * MainFrame.data.bundleName to "toolbar.", so this table serves when that name equals this class's
 * simple name. Its keys and values are the same as those in Res, so either configured name
 * produces the same English text.
 */
package toolbar;

import java.util.ListResourceBundle;

/**
 * This is not a locale variant of Res and has no parent bundle. A key absent from this table is
 * therefore not found through any other class, and getString throws MissingResourceException.
 */
public class ResEn extends ListResourceBundle 
{
    
    /**
     * Keys must stay identical across Res, ResDe, ResEn and ResFra, since the buttons request
     * fixed key names whichever bundle is loaded. The array is built as String[][], so a
     * non-String value stored in it throws ArrayStoreException. SaveButton's doAction joins
     * Save_button_enabled and _EXIT into "Save button enabled but param null : inconsistancy -
     * EXIT" under the dialog title "SAVE TOOLBAR" from SAVE_TOOLBAR. Values that end with an
     * opening quote, such as port_, are only the first part of a quoted phrase.
     */
    static final Object[][] contents = new String[][]{
                        // modem auto-configuration
                        {"auto_configuration",              "auto configuration may take a few minutes"},
                        {"AUTO_CONFIGURATION",              "AUTO CONFIGURATION"},
                        // modem select
                        {"TO_DO_reconfigure",             "TO DO : reconfigure port '"},
                        {"TO_DO",                          "TO DO"},
            // modem configuration
                        {"An_autodetection_is",            "An autodetection is already running,\n"},
                        {"retry_later",                     "retry later"},
                        {"AUTODETECTION",                  "AUTODETECTION"},
            // modem configuration
                        {"The_new_auto"  ,                  "The new auto configuration of port '"},
                        {"_may_take_a_few",                 "' may take a few minutes"},
                        {"AUTO_CONFIGURATION1",             "AUTO-CONFIGURATION"},
            // close
                        {"The_window_to_close_"  ,          "The window to close '"},
                        {"_does_not_exist",                "' does not exist"},
                        {"CLOSE",                           "CLOSE"},
            // print
                        {"PrintButton_enabled",                 "PrintButton enabled but param null : inconsistancy "},
                        {"_EXIT",                               "- EXIT"},
                        {"PRINT_TOOLBAR",                       "PRINT TOOLBAR"},
            // save    
                        {"Save_button_enabled",                 "Save button enabled but param null : inconsistancy "},
                        {"SAVE_TOOLBAR",                        "SAVE TOOLBAR"},
            // scanning
                        {"port_",                               "port '"},
                        {"_not_found_in_list",                  "' not found in list"},
                        {"SCANNING_TOOL",                       "SCANNING TOOL"},
                        {"ScanningButton_from",                 "ScanningButton from ModemWindow : port '"},
                        {"ERROR",                               "ERROR"},
                        {"ScanningButton2",                     "ScanningButton::updateState( '"},
                        {"_nothing_defined",                    "' ) : nothing defined"},
                        {"Modem_not_found_for",                 "Modem not found for port '"},
                        {"SCAN_TOOL",                           "SCAN TOOL"},
            // terminal
                        {"TerminalButton_from",                 "TerminalButton from ModemWindow : port '"},
                        {"TerminalButton1",                     "TerminalButton::updateState( '"},
                        {"Can_not_find_port_",                  "Can not find port '"},
                        {"_EXIT1",                              "' : EXIT"},
                        {"TOOLBAR",                             "TOOLBAR"},
            // terminal configuration
                        {"TerminalConfigButton1",               "TerminalConfigButton from ModemWindow : port '"},
                        {"TerminalConfigButton2",               "TerminalConfigButton::updateState( '"},
                        {"TerminalConfigButton3",               "TerminalConfigButton can not open "},
                        {"TerminalConfigWindow",                "TerminalConfigWindow for port '"},
            // error 
                        {"Can_not_create_a_tool",               "Can not create a tool bar button "},
                        {"for_the_action_",                     "for the action '"},
                        {"_ncheck_your",                        "' :\ncheck your "},
                        {"configuration_file",                  "configuration file, field 'configuration/toolbar/"},
                        {"tool_use_",                           "tool/use'"},
                        {"CONFIGURATION",                       "CONFIGURATION"},
    };
    
    /**
     * The base class calls this to build its key map; each inner array must be exactly a key and
     * its value.
     */
    public Object[][] getContents() 
    {
        // Returns the same static array on every call, not a copy.
        return contents;
    }
}
