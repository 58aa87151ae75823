/*
 * Supplies the German texts for the port and modem messages as a ListResourceBundle. The base
 * class gets the static key/value table through getContents and answers getString or getObject
 * lookups from it. Each value is either a whole message or a fragment. Several values open or
 * close a single quote, or end with a space or newline, so they can be joined around a port name,
 * modem type or setting.
 */
package ports;

import java.util.ListResourceBundle;

/**
 * En:  deutsch
 * Fr:  allemand
 */
public class ResDe extends ListResourceBundle {

    /**
     * Each row is a {key, text} pair, and the keys match those of ResEn and ResFra. A key missing
     * here makes getString throw MissingResourceException unless a parent bundle supplies it. The
     * array is created as String[][], so storing a non-String in a row throws ArrayStoreException
     * even though the field is typed Object[][]. A null key or value makes the base class throw
     * NullPointerException when it loads the table, and for a repeated key the later row wins.
     */
    static final Object[][] contents = new String[][] {

        {"SAX_error_in_Port", "SAX-Fehler in Schlüssel-Syntaxprüfung: "},
        {"_exit", " - Abbruch"},
        {"CONFIGURATION", "KONFIGURATION"},
        {"CONNECTION", "Verbindung"},
        // -------------------------------------------------
        // MtcPort
        // -------------------------------------------------
        {"Error_with_port_", "Fehler beim Port '"},
        {"Error_in_MtcPort_wait1", "Fehler in MtcPort.wait : "},
        {"Can_not_test_bit_rate", "Bitrate kann nicht getestet werden = "},
        {"_exit1", " : Abbruch"},
        {"Can_not_test_parity_", "Parity kann nicht getestet werden = "},
        {"Can_not_test_data", "Datenbits können nicht getestet werden = "},
        {"interrupted_n", "unterbrochen...\n"},
        {"_the_other_ports_will", "( die anderen Ports bleiben nicht angeschlossen)"},
        {"AUTOCONFIGURATION", "AUTOKONFIGURATION"},
        {"The_bit_rate_", "Die Bitrate '"},
        {"_found_by", "' in der Autokonfiguration "},
        {"is_not_accepted_for", "wird nicht akzeptiert für den Port '"},
        {"_EXIT", "' : ABBRUCH"},
        {"The_data_bits_", "Die Datenbits '"},
        {"The_parity_", "Die Parität '"},
        {"The_stop_bits_1", "Die Stopbits '1"},
        {"The_flow_control_none", "Das Handshaking 'none"},
        {"no_modem_associated", "kein Modem zugeordnet, weil keine Info verfügbar: MTC beenden"},
        {"Reset_modem_ack_", "Modembestätigung zurücksetzen: '"},
        {"_exit_MTC", "' : MTC beenden"},
        {"modem_type_", "Modemtyp '"},
        {"_not_known_by_the", "' nicht bekannt, Abbruch"},
        {"no_modem_associated1", "kein Modem zugeordnet, weil keine Info verfügbar"},
        {"default_config_file", "Standardkonfigurationsdatei für Modem nicht gefunden"},
        {"The_modem_", "Das Modem '"},
        {"_can_not", "' kann nicht "},
        {"be_initialized", "initialisiert werden"},
        {"Error_in_port_close_", "Fehler in port.close: "},
        {"Can_not_test_stop", "Stopbits können nicht getestet werden = "},
        {"Can_not_test", "Flusskontrolle kann nicht getestet werden = "},
        {"can_not_open_port", "Port kann nicht geöffnet werden "},
        {"The_port_will_remain", "Der Port bleibt offen: kann nicht geschlossen werden"},
        {"CLOSE_PORT", "PORT SCHLIESSEN"},
        {"MtcPort4", "MtcPort::getDataFromKeyword - Schlüssel '"},
        {"_not_found_in_MtcPort", "' nicht gefunden in MtcPort port: BEENDEN"},
        {"MtcPort_can_not_check", "MtcPort kann nicht prüfen '"},
        {"_because_keyword_", "' weil Schlüsselwort '"},
        {"_not_found", "' nicht defunden"},
        {"_EXIT1", " : BEENDEN "},
        {"Cannot_change_an", "Unbekannte Zeile kann nicht geändert werden: BEENDEN"},
        {"Configuration_problem", "Konfigurationsproblem : "},
        {"increase_the_maximum", "Höchstzahl der untergeordneten Elemente erhöhen "},
        {"that_can_be_found_in", "in der Konfigurationsdatei"},
        {"for_that_type_of", " für diesen Modemtyp"},
        {"increase_the_maximum1", "Höchstzahl der Ebenen erhöhen "},
        {"the_port_", "Der Port '"},
        {"_is_opened_by", " wurde von einer anderen Applikation geöffnet\n"},
        {"please_close_it", "Bitte schließen und Autokonfiguration "},
        {"auto_configuration_on", "für den Port neu starten"},
        {"The_modem_type_is_", "Der Modemtyp '"},
        {"_but_it_is_not", "' ist jedoch in der Konfigurationsdatei "},
        {"as_possible_in_the", "nicht als möglich definiert.\n"},
        {"EXIT", "Bitte aktualisieren. BEENDEN"},
        {"MODEM_TYPE", "MODEMTYP"},
        {"The_modem_did_not", "Das Modem hat nicht geantwortet auf : "},
        {"The_modem_answer0", "Das Modem hat geantwortet : "},
        {"The_modem_answer1", "\nauf : "}
    }; // end

    /**
     * ListResourceBundle calls this on the first lookup and copies the rows into its own map.
     * Later lookups read that map, so changes made to the array afterwards are not seen by a
     * bundle instance that has already loaded.
     */
    public Object[][] getContents() {
        // Returns the one static array shared by every ResDe instance, not a new copy per call.
        return contents;
    }
} // end ResDe
