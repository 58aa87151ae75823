/*
 * Holds the English texts for the serial panels, a ListResourceBundle under the same 35 keys as
 * the other bundles in this package. Callers pick it by name through
 * ResourceBundle.getBundle("serial." + bundleName). Its values match Res except for
 * "Click_on_STOP_but_no", which here is the longer "Click on STOP but no permanent send running".
 * Fragment values such as "Error at reception on msg '" and "'\nSTOP the continuous send" are
 * meant to be joined around message text, so their quotes, spaces and newline are part of the
 * output.
 */
package serial;

import java.util.ListResourceBundle;

/**
 * Different strings used in the dialogs
 */
public class ResEn extends ListResourceBundle {
  /**
   * the strings used in the serial package.
   */
  static final Object[][] contents = {
    {"The_message_to_send", "The message to send is empty : not sent"},
    { "NO_SEND", "NO SEND"},
    { "Can_not_send_", "Can not send '"},
    { "_it_would_turn_the", "' : it would turn the modem "},
    { "into_HAYES_mode", "into HAYES mode"},
    { "error_in", "error in TxRxCheckPanel::jbInit : "},
    { "_exit", " - exit"},
    { "CONFIGURATION", "CONFIGURATION"},
    { "Max_errors_reached", "Max errors reached"},
    { "Error_at_reception_on", "Error at reception on msg '"},
    { "_nSTOP_the_continuous", "'\nSTOP the continuous send"},
    { "RECEPTION_CHECK", "RECEPTION CHECK"},
    { "An_error_at_reception", "An error at reception on char '"},
    { "_waited_", "' - waited '"},
    { "_in_the", "' in the "},
    { "th_msg_sent_n", "th msg sent\n"},
    { "STOP_the_continuous", "STOP the continuous send"},
    { "Do_you_continue", "Do you want to continue ?"},
    { "errors_", "errors : "},
    { "Max_nb_error_reached", "Max nb error reached"},
    { "Apermanent_send_is", "A permanent send is running, stop it before clear"},
    { "Clear_panel", "Clear panel"},
    { "Please_clear_also", "Please clear also the send part "},
    { "_on_the_other", " on the other PC so that the comparison remains coherent"},
    { "dialog_", "DIALOG"},
    { "the_message_can_not", "The message can not be sent : "},
    { "check_that_the_port", "check that the port is connected"},
    { "Click_on_STOP_but_no", "Click on STOP but no permanent send running"},
    { "STOP_action", "STOP action"},
    { "nb_msg_sent_", "nb msg sent : "},
    { "The_frequency_shall", "The frequency shall be greater than "},
    { "Unknown_frequency_set", "Unknown frequency, set to default 1000"},
    { "FREQUENCY", "FREQUENCY"},
    { "error_in_TxRxPanel", "error in TxRxPanel::jbInit : "},
    { "modem", "modem"},
  };
  
  /**
   * get the list of strings
   */
  public Object[][] getContents() {
      // Returns the static table itself. ListResourceBundle builds its lookup from these pairs.
      return contents;
  }
}
