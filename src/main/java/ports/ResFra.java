/*
 * Supplies the French texts for the port and modem messages as a ListResourceBundle: getContents
 * hands the static table to the base class, which answers lookups by key. The keys are the same as
 * in ResDe and ResEn, and only the values change. The values keep the same quote, space and
 * newline layout, so fragments joined in the same order still form a sentence, such as "Le débit
 * '" + 9600 + "' trouvé par l'auto-configuration " + "n'est pas valide pour le port '" + COM1 + "'
 * : FIN".
 */
package ports;

import java.util.ListResourceBundle;

/**
 * En:  french
 * Fr:  français
 */
public class ResFra extends ListResourceBundle {

    /**
     * Rows are {key, text} pairs. The values are not MessageFormat patterns: they contain no {0}
     * placeholders, and apostrophes such as the one in d'ouvrir are plain characters. Callers
     * therefore only concatenate them. Passing these strings through MessageFormat would treat the
     * single quotes as quoting marks and drop them.
     */
    static final Object[][] contents = new String[][] {

        {"SAX_error_in_Port", "Erreur de lecture du fichier de configuration du port : "},
        {"_exit", " - fin"},
        {"CONFIGURATION", "CONFIGURATION"},
        {"CONNECTION", "CONNECTION"},
        // -------------------------------------------------
        // MtcPort
        // -------------------------------------------------
        {"Error_with_port_", "Erreur sur le port '"},
        {"Error_in_MtcPort_wait1", "Erreur dans MtcPort.wait : "},
        {"Can_not_test_bit_rate", "Impossible de tester le débit = "},
        {"_exit1", " : fin"},
        {"Can_not_test_parity_", "Impossible de tester la parité = "},
        {"Can_not_test_data", "Impossible de tester le nombre de bits de données = "},
        {"interrupted_n", "interrompu ...\n"},
        {"_the_other_ports_will", "( les autres ports seront déconnectés )"},
        {"AUTOCONFIGURATION", "AUTOCONFIGURATION"},
        {"The_bit_rate_", "Le débit '"},
        {"_found_by", "' trouvé par l'auto-configuration "},
        {"is_not_accepted_for", "n'est pas valide pour le port '"},
        {"_EXIT", "' : FIN"},
        {"The_data_bits_", "Le nombre de bits de données '"},
        {"The_parity_", "La parité '"},
        {"The_stop_bits_1", "Le nombre de bits de stop '1"},
        {"The_flow_control_none", "Le contrôle de flux 'none"},
        {"no_modem_associated", "Pas de modem associé parce que l'information n'est pas accessible : FIN"},
        {"Reset_modem_ack_", "Acquittement de réinitialisation du modem : '"},
        {"_exit_MTC", "' : FIN"},
        {"modem_type_", "type de modem '"},
        {"_not_known_by_the", "' inconnu du programme, FIN"},
        {"no_modem_associated1", "Pas de modem associé parce que l'information n'est pas accessible"},
        {"default_config_file", "Fichier de configuration pour modem courant non trouvé"},
        {"The_modem_", "Le modem '"},
        {"_can_not", "' ne peut pas "},
        {"be_initialized", "être initialisé"},
        {"Error_in_port_close_", "Erreur dans port.close : "},
        {"Can_not_test_stop", "Impossible de tester le nombre de bits de stop = "},
        {"Can_not_test", "Impossible de tester le contrôle de flux = "},
        {"can_not_open_port", "Impossible d'ouvrir le port "},
        {"The_port_will_remain", "Le port restera ouvert : impossible de le fermer"},
        {"CLOSE_PORT", "FERMER LE PORT"},
        {"MtcPort4", "MtcPort::getDataFromKeyword - clef '"},
        {"_not_found_in_MtcPort", "' non trouvée dans le port MtcPort : FIN"},
        {"MtcPort_can_not_check", "Le port ne peut vérifier '"},
        {"_because_keyword_", "' parce que le mot-clef '"},
        {"_not_found", "' n'est pas défini"},
        {"_EXIT1", " : FIN "},
        {"Cannot_change_an", "Impossible de modifier une ligne non définie : FIN"},
        {"Configuration_problem", "Problème de configuration : "},
        {"increase_the_maximum", "Augmenter le nombre maximum de fils "},
        {"that_can_be_found_in", "que l'on peut trouver dans le fichier de configuration"},
        {"for_that_type_of", " pour ce type de modem"},
        {"increase_the_maximum1", "Augmenter le nombre maximum de niveaux "},
        {"the_port_", "Le port '"},
        {"_is_opened_by", " est ouvert par une autre application\n"},
        {"please_close_it", "Merci de le fermer et de redémarrer "},
        {"auto_configuration_on", "auto configuration sur ce port"},
        {"The_modem_type_is_", "Le type du modem est '"},
        {"_but_it_is_not", "' mais il n'est pas défini "},
        {"as_possible_in_the", "dans le fichier de configuration.\n"},
        {"EXIT", "Merci de le mettre à jour. FIN"},
        {"MODEM_TYPE", "TYPE DU MODEM"},
        {"The_modem_did_not", "Le modem n'a pas répondu à : "},
        {"The_modem_answer0", "Le modem a répondu : "},
        {"The_modem_answer1", "\nà : "}

    }; // end

    /**
     * ListResourceBundle loads this table lazily in a synchronized method that returns early once
     * its map exists. Concurrent first lookups therefore build the map only once, and this method
     * is not called again for that instance.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, so every ResFra instance reads the same rows.
        return contents;
    }
} // end ResFra
