package dialog;

import java.util.ListResourceBundle;

/**
 * this class is the German version of catalog <br>
 * it gives back all the message of the application
 * 
 */
public class ResDe extends ListResourceBundle {
    
  /**
   * The ( key , messages ) peers
   */
  static final Object[][] contents = {
    //language German
    {"There_are_two_many","Zu viele Fragen im gleichen Panel - Abbruch"},{"CONFIGURATION","KONFIGURATION"},
    {"There_are_too_many","Zu viele Fragen im gleichen Panel - Abbruch"},
    
    {"The_file_","Die Datei '"},
    {"_does_not_have_a","' hat keine g\u00fcltige Erweiterung"},
    {"The_file_does_not","Die Datei hat keine g\u00fcltige Erweiterung: "},
    {"expected"," erwartet"},
    {"BROWSER","BROWSER"},{"SAVE_AS_","SPEICHERN UNTER..."}, {"OPEN","OFFEN"},
    {"NEW","NEU"},

    {"Tree_not_found_exit","Verzeichnisbaum nicht gefunden- Abbruch"},
    {"There_are_not_enough","Es gibt nicht gen\u00fcgend angeschlossende Ports "},
    {"to_establish_any","um einen Dialog aufzubauen"},
    {"DIALOG_WINDOW","DIALOG FENSTER"},
    
    {"_already_exists_use","' existiert bereits, verwenden Sie das OPEN Menue"},//msg with name
    {"WARNING_NEW_MENU","WARNUNG - NEUES MENUE"},//title

    {"_can_not_be_writen","' kann nicht beschrieben werden"},//msg with name
    {"_can_not_be_created","' kann nicht erstellt werden"},
    {"ERROR_NEW_MENU","ERROR - NEUES MENUE"},//title

    {"there_is_no_window","kein Fenster selektiert: zum Speichern zuerst ein Fenster selektieren"},//msg
    {"SAVE_THE_SELECTED","SPEICHERN DES SELEKTIERTEN FENSTERS"},//title

    {"Aport_can_not_be","Ein Port kann nicht gespeichert werden"},//msg
    {"PORT_SAVING","PORT SPEICHERUNG"},//title

    {"Adialog_can_not_be","Dieser Dialog kann nicht gespeichert werden"},//msg
    {"DIALOG_SAVING","DIALOG SPEICHERN"},//title

    {"_already_exists_do","' existiert bereits. \u00dcberschreiben?"},//msg with name
    {"SAVE_AS_MENU","WARNUNG - SPEICHERN ALS MENUE"},//title
    {"The_file_does_not1","Die Datei existiert nicht, "},//msg
    {"do_you_want_to_create","soll sie erstellt werden?"},//msg suite
    {"The_file_can_not_be","Die Datei kann nicht erstellt werden"},//msgError

    {"Event_source_not","Eventquelle nicht gefunden"},
    {"A","Ein "},{"modem_can_not_be"," Modem kann nicht mit einer "},
    {"configuration_file"," Konfigurationsdatei konfiguriert werden"},
    {"Make_sure_a_modem_is","\u00dcberpr\u00fcfen sie ob ein Modem am Port '"},
        {"_and_the","' angeschlossen ist und die Autokonfiguration "},
        {"launched","wird gestartet"},
    {"AutoConfiguration","Auto-Konfiguration erfolgreich abgeschlossen: File-Konfiguration m\u00f6glich"},
    {"The_port_","Die Schnittstelle '"},{"_is_not_connected","' ist nicht angeschlossen"},
    {"SCANNING","SCANNEN"},
    {"The_two_ports_are", "Die beiden Ports sind identisch: kein Dialog m\u00f6glich"},
    {"Serial_port_choice", "Auswahl des seriellen Ports"},
    {"Fatal_error_the_port", "Fataler Fehler : der ausgew\u00e4hlte Port ist nicht in der Liste - Abbruch"},
    {"The_first_port_chosen", "Der erste gew\u00e4hlte Port '"},
    {"Chosen_port", "Ausgew\u00e4hlter Port"},
    {"The_second_port", "Der zweite gew\u00e4hlte Port '"},
    {"_is_connected_but_the", "' ist angeschlossen, aber das Modem ist nicht definiert - Abbruch"},
    {"the_port_chosen_is", "der gew\u00e4hlte Port ist nicht in der Liste - Abbruch"},
    {"The_port_chosen_", "Ausgew\u00e4hlter Port '"},
    {"The_port_chosen_is", "Der gew\u00e4hlte Port ist nicht in der Liste - Abbruch"},
    {"auto_configuration", "Die Autokonfiguration kann einige Minuten dauern"},
    {"AUTO_CONFIGURATION", "AUTO-KONFIGURATION"},
    {"An_autodetection_is", "Eine automatische Erkennung l\u00e4uft bereits.\n"},
    {"retry_later", "Versuchen Sie es sp\u00e4ter"},
    {"AUTODETECTION", "AUTOMATISCHE ERKENNUNG"},
    {"The_new_auto", "Die neue Auto-Konfiguration des Ports '"},
    {"_may_take_a_few", "' kann einige Minuten dauern"},
    {"AUTO_CONFIGURATION1","AUTO-KONFIGURATION"},
    {"there_is_no_connected","Kein angeschlossener Port zum scannen"},
    {"scanning_tool","SCANNING TOOL"},
    {"all_the_ports","Alle Ports sind angeschlossen\n"},
    {"to_config_them","Benutzen Sie das Modem-Konfigurationstool um diese zu konfiguieren"},
    {"port_cfg","PORT KONFIGURATION"},
    {"there_is_no_valid","Kein g\u00fcltiger Port"},
  };
  
  /**
   * gives the language peers
   * 
   * @return the (key, message) peers
   */
  public Object[][] getContents() {
    // ListResourceBundle calls this to fill its lookup table, and the shared static array is
    // returned directly. Every key a caller asks for must appear in this table, or getString
    // throws MissingResourceException. Entries that end with "\n", such as "An_autodetection_is"
    // and "all_the_ports", make the fragment appended after them start on a new line of the
    // dialog.
    return contents;
  }
    
}
