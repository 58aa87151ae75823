package serial;

import java.util.ListResourceBundle;

/**
 * Different strings used in the dialogs
 */
public class ResDe extends ListResourceBundle {
  /**
   * the strings used in the serial package.
   */
  static final Object[][] contents = {
    {"The_message_to_send", "Die zu sendende Nachricht ist leer: Wurde nicht gesendet"},
    { "NO_SEND", "KEIN SENDEN"},
    { "Can_not_send_", "kann nicht senden '"},
    { "_it_would_turn_the", "' : es w\u00fcrde das Modem "},
    { "into_HAYES_mode", "in HAYES-Modus \u00e4ndern"},
    { "error_in", "Fehler in TxRxCheckPanel::jbInit : "},
    { "_exit", " - Abbruch"},
    { "CONFIGURATION", "KONFIGURATION"},
    { "Max_errors_reached", "Max Fehlerzahl erreicht"},
    { "Error_at_reception_on", "Fehler beim Nachrichtenempfang '"},
    { "_nSTOP_the_continuous", "'\nSTOPP fortlaufendes Senden"},
    { "RECEPTION_CHECK", "EMPFANG PR\u00dcFEN"},
    { "An_error_at_reception", "Fehler beim Empfang von Zeichen '"},
    { "_waited_", "' - gewartet '"},
    { "_in_the", "' im "},
    { "th_msg_sent_n", "Nachricht gesendet\n"},
    { "STOP_the_continuous", "STOPP fortlaufendes Senden"},
    { "Do_you_continue", "Wollen Sie fortfahren?"},
    { "errors_", "Fehler: "},
    { "Max_nb_error_reached", "Max Fehlerzahl erreicht"},
    { "Apermanent_send_is", "Permanentes Senden l\u00e4uft, vor dem L\u00f6schen stoppen"},
    { "Clear_panel", "Panel l\u00f6schen"},
    { "Please_clear_also", "Auch den Sendeteil l\u00f6schen "},
    { "_on_the_other", " auf dem anderen PC, damit der Vergleich koh\u00e4rent bleibt"},
    { "dialog_", "DIALOG"},
    { "the_message_can_not", "Die Nachricht kann nicht gesendet werden: "},
    { "check_that_the_port", "Port-Verbindung pr\u00fcfen"},
    { "Click_on_STOP_but_no", "Kein permanentes Senden aktiv"},
    { "STOP_action", "Aktion STOPPEN"},
    { "nb_msg_sent_", "Anzahl gesendete Nachrichten: "},
    { "The_frequency_shall", "Die Frequenz mu\u00df gr\u00f6\u00dfer als  "},
    { "Unknown_frequency_set", "Unbekannte Frequenz, auf Standardwert 1000 gesetzt"},
    { "FREQUENCY", "FREQUENZ"},
    { "error_in_TxRxPanel", "Fehler in TxRxPanel::jbInit: "},
    { "modem", "Modem"},
  };
  
  /**
   * get the list of strings
   */
  public Object[][] getContents() {
      // Returns the static key and text pairs that ListResourceBundle reads to answer getString. A
      // key that is missing here makes the lookup throw MissingResourceException.
      return contents;
  }
}
