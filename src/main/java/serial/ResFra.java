package serial;

import java.util.ListResourceBundle;

/**
 * Different strings used in the dialogs
 */
public class ResFra extends ListResourceBundle {
  /**
   * the strings used in the serial package.
   */
  static final Object[][] contents = {
    {"The_message_to_send", "Le message \u00e0 envoyer est vide : pas d'envoi"},
    { "NO_SEND", "NON ENVOYE"},
    { "Can_not_send_", "Ne peut pas envoyer '"},
    { "_it_would_turn_the", "' : cela passerait le modem "},
    { "into_HAYES_mode", "en mode commande Hayes"},
    { "error_in", "error in TxRxCheckPanel::jbInit : "},
    { "_exit", " - FIN"},
    { "CONFIGURATION", "CONFIGURATION"},
    { "Max_errors_reached", "Nombre maximum d'erreurs atteint"},
    { "Error_at_reception_on", "Erreur \u00e0 la r\u00e9ception du message '"},
    { "_nSTOP_the_continuous", "'\nArr\u00eat de l'envoi permanent"},
    { "RECEPTION_CHECK", "VERIFICATION DE LA RECEPTION"},
    { "An_error_at_reception", "Erreur \u00e0 la r\u00e9ception du caract\u00e8re '"},
    { "_waited_", "' - attendu '"},
    { "_in_the", "' dans le "},
    { "th_msg_sent_n", "e message envoy\u00e9\n"},
    { "STOP_the_continuous", "Arr\u00eat de l'envoi permanent"},
    { "Do_you_continue", "Voulez-vous continuer ?"},
    { "errors_", "erreurs : "},
    { "Max_nb_error_reached", "Nombre maximum d'erreurs atteint"},
    { "Apermanent_send_is", "Un envoi permanent est en cours, l'arr\u00eater aant d'effacer"},
    { "Clear_panel", "Panneau effacer"},
    { "Please_clear_also", "Merci d'effacer aussi le partie envoi "},
    { "_on_the_other", " sur l'autre PC afin que la comparaison reste coh\u00e9rente"},
    { "dialog_", "DIALOGUE"},
    { "the_message_can_not", "Le message ne peut pas \u00eatre envoy\u00e9 : "},
    { "check_that_the_port", "verifier que le port est connect\u00e9"},
    { "Click_on_STOP_but_no", "Pas d'envoi permanent en cours"},
    { "STOP_action", "action STOP"},
    { "nb_msg_sent_", "nombre de messages envoy\u00e9s : "},
    { "The_frequency_shall", "La fr\u00e9quence doit \u00eatre sup\u00e9rieure \u00e0 "},
    { "Unknown_frequency_set", "Fr\u00e9quence inconnue, mise par d\u00e9faut \u00e0 1000"},
    { "FREQUENCY", "FREQUENCE"},
    { "error_in_TxRxPanel", "erreur dans TxRxPanel::jbInit : "},
    { "modem", "modem"},
  };
  
  /**
   * get the list of strings
   */
  public Object[][] getContents() {
      // Returns the static key and text pairs. ListResourceBundle reads them to answer getString,
      // and a missing key throws MissingResourceException.
      return contents;
  }
}
