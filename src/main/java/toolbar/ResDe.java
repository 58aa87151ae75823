/*
 * Supplies the German text for the toolbar's messages as a fixed key-to-string table served by
 * ListResourceBundle. It is chosen when the configured bundle name that PrintButton and SaveButton
 * append to "toolbar." is this class's simple name.
 */
package toolbar;

import java.util.ListResourceBundle;

/**
 * Stands alone with no parent bundle, so every key the buttons request must be present here or
 * getString throws MissingResourceException.
 */
public class ResDe extends ListResourceBundle 
{
    
    /**
     * The keys match those of Res one for one; only the values differ. The accented letters live
     * in Java source, so the compiler's source encoding must match the file's encoding or the text
     * appears garbled. The \n inside two of the values shows as a line break in a JOptionPane
     * message. PrintButton's failure dialog joins PrintButton_enabled and _EXIT into "Button
     * Drucken aktiviert, aber Parameter Null: Inkonsistenz - BEENDEN".
     */
    static final Object[][] contents = new String[][]{
        // modem auto-configuration
			{"auto_configuration",					"Die Autokonfiguration wird einige Minuten in Anspruch nehmen"},
			{"AUTO_CONFIGURATION",					"AUTOKONFIGURATION"},
        // modem select
			{"TO_DO_reconfigure",					"AUFGABE: Port neu konfigurieren '"},
			{"TO_DO",								"AUFGABE"},
        // modem configuration
			{"An_autodetection_is",					"Eine Autodetektion läuft bereits,\n"},
			{"retry_later",							"später nochmal versuchen"},
			{"AUTODETECTION",						"AUTODETEKTION"},
        // modem configuration
			{"The_new_auto",		         		"Die Neukonfiguration des Ports '"},
			{"_may_take_a_few",       				"' kann einige Minuten dauern"},
			{"AUTO_CONFIGURATION1",		    		"AUTOKONFIGURATION"},
        // close
			{"The_window_to_close_",            	"Das zu schließende Fenster '"},
			{"_does_not_exist",          			"' existiert nicht"},
			{"CLOSE",                      			"SCHLIESSEN"},
        // print
			{"PrintButton_enabled",					"Button Drucken aktiviert, aber Parameter Null: Inkonsistenz "},
			{"_EXIT",								"- BEENDEN"},
			{"PRINT_TOOLBAR",						"SYMBOLLEISTE DRUCKEN"},
        // save    
			{"Save_button_enabled",					"Button Speichern aktiviert, aber Parameter Null: Inkonsistenz "},
			{"SAVE_TOOLBAR",						"SYMBOLLEISTE SPEICHERN"},
        // scanning
			{"port_",           					"Port '"},
			{"_not_found_in_list",        			"' nicht gefunden in Liste"},
			{"SCANNING_TOOL",			   			"SCANNING-TOOL"},
			{"ScanningButton_from",					"ScanningButton aus Modemfenster: Port '"},
			{"ERROR",      							"FEHLER"},
			{"ScanningButton2",				        "ScanningButton::updateState( '"},
			{"_nothing_defined",					"' ) : nichts definiert"},
			{"Modem_not_found_for",      			"Modem nicht gefunden für Port '"},
			{"SCAN_TOOL",					  		"SCAN-TOOL"},
        // terminal
			{"TerminalButton_from",					"TerminalButton aus Modemfenster: Port '"},
			{"TerminalButton1",      				"TerminalButton::updateState( '"},
			{"Can_not_find_port_",    				"Port unauffindbar '"},
			{"_EXIT1",                       		"' : BEENDEN"},
			{"TOOLBAR",                       		"TOOLBAR"},
        // terminal configuration
			{"TerminalConfigButton1",				"TerminalConfigButton aus Modemfenster: Port '"},
			{"TerminalConfigButton2",				"TerminalConfigButton::updateState( '"},
			{"TerminalConfigButton3",      			"TerminalConfigButton kann nicht öffnen "},
			{"TerminalConfigWindow",				"TerminalConfigWindow für Port '"},
        // error 
			{"Can_not_create_a_tool",				"Button kann nicht erstellt werden "},
			{"for_the_action_",     				"für die Aktion '"},
			{"_ncheck_your",                        "' :\nPrüfen Sie Ihre "},
			{"configuration_file",                  "Konfigurationsdatei, Feld 'configuration/toolbar/"},
			{"tool_use_",                           "tool/use'"},
			{"CONFIGURATION",		                "KONFIGURATION"},
    };
    
    /**
     * Gives the base class the table it indexes by key on the first lookup.
     */
    public Object[][] getContents() 
    {
        // Hands back the static array itself, not a copy.
        return contents;
    }
}
