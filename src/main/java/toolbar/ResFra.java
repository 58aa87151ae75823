/*
 * Supplies the French text for the toolbar's messages as a fixed key-to-string table served by
 * ListResourceBundle. It is used when the bundle name from MainFrame.data.bundleName, appended to
 * "toolbar." by PrintButton and SaveButton, equals this class's simple name.
 */
package toolbar;

import java.util.ListResourceBundle;

/**
 * Has no parent bundle, so each key the buttons ask for must appear in this table or getString
 * throws MissingResourceException.
 */
public class ResFra extends ListResourceBundle 
{
    
    /**
     * The keys are the same as in Res; only the values are French. Accented characters such as é
     * and à are compiled from source, so the source encoding given to the compiler must match the
     * file. PrintButton's failure dialog joins PrintButton_enabled and _EXIT into "PrintButton
     * permis mais param null : incohérence - FIN", titled "IMPRIMER - BARRE D'OUTILS" from
     * PRINT_TOOLBAR. Values that open or close with a quote are halves of a quoted phrase.
     */
    static final Object[][] contents = new String[][]{
                        // modem auto-configuration
            {"auto_configuration",              "L'auto configuration peut prendre plusieurs minutes"},
            {"AUTO_CONFIGURATION",              "AUTO CONFIGURATION"},
            // modem select
            {"TO_DO_reconfigure",             "A FAIRE : reconfigurer le port '"},
            {"TO_DO",                          "A FAIRE"},
            // modem configuration
            {"An_autodetection_is",           "Une autoconfiguration est déjà en cours\n"},
            {"retry_later",                     "re-essayez plus tard"},
            {"AUTODETECTION",                   "AUTO-CONFIGURATION"},
            // modem configuration
            {"The_new_auto"  ,                  "La nouvelle auto configuration du port '"},
            {"_may_take_a_few",                 "' peut prendre plusieurs minutes"},
            {"AUTO_CONFIGURATION1",             "AUTO-CONFIGURATION"},
            // close
            {"The_window_to_close_"  ,          "La fenêtre à fermer '"},
            {"_does_not_exist",                "' n'existe pas"},
            {"CLOSE",                           "FERMER"},
            // print
            {"PrintButton_enabled",             "PrintButton permis mais param null : incohérence "},
            {"_EXIT",                           "- FIN"},
            {"PRINT_TOOLBAR",                   "IMPRIMER - BARRE D'OUTILS"},
            // save    
            {"Save_button_enabled",             "SaveButton permis mais param null : incohérence "},
            {"SAVE_TOOLBAR",                    "SAUVEGARDER - BARRE D'OUTILS"},
            // scanning
            {"port_",                           "port '"},
            {"_not_found_in_list",              "' non trouvé dans la liste"},
            {"SCANNING_TOOL",                   "OUTIL DE SCANNING"},
            {"ScanningButton_from",             "ScanningButton de la fenêtre du modem : port '"},
            {"ERROR",                           "ERREUR"},
            {"ScanningButton2",                 "ScanningButton::updateState( '"},
            {"_nothing_defined",                "' ) : rien n'est défini"},
            {"Modem_not_found_for",             "Modem non trouvé pour le port '"},
            {"SCAN_TOOL",                       "OUTIL DE SCANNING"},
            // terminal
            {"TerminalButton_from",             "TerminalButton de la fenêtre du modem : port '"},
            {"TerminalButton1",                 "TerminalButton::updateState( '"},
            {"Can_not_find_port_",              "Impossible de trouver le port '"},
            {"_EXIT1",                          "' : EXIT"},
            {"TOOLBAR",                         "BARRE D'OUTILS"},
            // terminal configuration
            {"TerminalConfigButton1",           "TerminalConfigButton de la fenêtre du modem : port '"},
            {"TerminalConfigButton2",           "TerminalConfigButton::updateState( '"},
            {"TerminalConfigButton3",           "TerminalConfigButton ne peut pas ouvrir "},
            {"TerminalConfigWindow",            "TerminalConfigWindow pour le port '"},
            // error 
            {"Can_not_create_a_tool",           "Ne peut pas créer un bouton dans la barre d'outils "},
            {"for_the_action_",                 "pour l'action '"},
            {"_ncheck_your",                    "' :\nvérifiez le "},
            {"configuration_file",              "fichier de configuration, champ 'configuration/toolbar/"},
            {"tool_use_",                       "tool/use'"},
            {"CONFIGURATION",                   "CONFIGURATION"},
    };
    
    /**
     * Provides the table the base class indexes by key; every inner array must be one key followed
     * by one value.
     */
    public Object[][] getContents() 
    {
        // Returns the shared static array itself rather than a copy.
        return contents;
    }
}
