/*
 * French text for the dialog messages, served as a ListResourceBundle: each row of the table pairs
 * a lookup key with its French string. Callers load it through ResourceBundle.getBundle with a
 * "dialog." prefix and fetch strings with getString. Many entries are sentence fragments that only
 * read correctly when joined around a runtime value. For example, ScanPanel builds its warning
 * from "The_port_", then the chosen port name, then "_is_not_connected", which gives "Le port
 * 'COM1' n'est pas connecté" for a port named COM1. The quotes and spaces at the edges of those
 * fragments are therefore part of the message.
 */
package dialog;

import java.util.ListResourceBundle;

//! Ressources localisees francaises
public class ResFra extends ListResourceBundle  {

    //!@name resources
    //@{
    /** held the resources */
    static final Object[][] contents =

	{
	   {"There_are_two_many", "Il y a trop de questions dans le même dialogue - exit" },
	   {"There_are_too_many", "Il y a trop de questions dans le même dialogue - exit" },
	   {"CONFIGURATION", "CONFIGURATION" },
	   {"The_file_", "Le fichier '" },
	   {"_does_not_have_a", "' n'a pas une extension valide" },
	   {"The_file_does_not", "Le fichier n'a pas une extension valide : " },
	   {"expected", " est attendu" },
	   {"BROWSER", "NAVIGATEUR" },
	   {"SAVE_AS_", "ENREGISTRER SOUS..." },
	   {"OPEN", "OUVRIR" },
	   {"NEW", "NOUVEAU" },
	   {"Tree_not_found_exit", "Fenêtre de l'arbre non trouvée - exit" },
	   {"There_are_not_enough", "Il n'y a pas assez de ports connectés " },
	   {"to_establish_any", "pour établir un dialogue" },
	   {"DIALOG_WINDOW", "FENETRE DE DIALOGUE" },
	   {"_already_exists_use", "' existe déjà : utilisez le menu OUVRIR" },
	   {"WARNING_NEW_MENU", "MENU NOUVEAU" },
	   {"_can_not_be_writen", "' ne peut pas être modifié" },
	   {"_can_not_be_created", "' ne peut pas être créé" },
           {"ERROR_NEW_MENU", "ERREUR - MENU NOUVEAU"},
	   {"there_is_no_window", "Il n'y a pas de fenêtre sélectionnée" },
	   {"SAVE_THE_SELECTED", "SAUVEGARDER LA FENETRE SELECTIONNEE" },
	   {"Aport_can_not_be", "Une configuration de port ne peut être sauvegardée" },
	   {"PORT_SAVING", "SAUVEGARDER UN PORT" },
	   {"Adialog_can_not_be", "Cette fenêtre ne peut pas être sauvegardée" },
  	   {"DIALOG_SAVING", "SAUVEGARDER UN DIALOGUE" },
           {"_already_exists_do", "' existe déjà, voulez-vous l'écraser ?"},
           {"SAVE_AS_MENU", "SAUVEGERDER SOUS"},
           {"The_file_does_not1", "Le fichier n'existe pas, "},
           {"do_you_want_to_create", "voulez-vous le créer ?"},
           {"The_file_can_not_be", "Le fichier ne peut être créé"},
           {"Event_source_not", "Le générateur de l'événement n'a pas été trouvé"},
           {"A", "Un modem "},
           {"modem_can_not_be", " ne peut pas être configuré avec un fichier de modem "},
           {"configuration_file", ""},
           {"Make_sure_a_modem_is", "Vérifiez que le modem est connecté au port '"},
           {"_and_the", "' et l'auto configuration sera "},
           {"launched", "lancée"},
           {"AutoConfiguration", "L'autoconfiguration a réussie : un fichier peut être assigné"},
           {"The_port_", "Le port '"},
           {"_is_not_connected", "' n'est pas connecté"},
           {"SCANNING", "SCANNING"},
           {"The_two_ports_are", "Les deux ports sont identiques : dialogue impossible"},
           {"Serial_port_choice", "Chois du port série"},
           {"Fatal_error_the_port", "Erreur fatale : le port choisi n'est pas dans la liste - exit"},
           {"The_first_port_chosen", "Le premier port choisi '"},
           {"Chosen_port", "Port choisi"},
           {"The_second_port", "Le second port choisi '"},
           {"_is_connected_but_the", "' est connecté mais le modem n'est pas défini - exit"},
           {"the_port_chosen_is", "Le port choisi n'est pas dans la liste - exit"},
           {"The_port_chosen_", "Le port choisi '"},
           {"The_port_chosen_is", "Le port choisi n'est pas dans la liste - exit"},
           {"auto_configuration", "L'auto configuration peut prendre quelques minutes"},
           {"AUTO_CONFIGURATION", "AUTO CONFIGURATION"},
           {"An_autodetection_is", "Une auto configuration est déjà en cours,\n"},
           {"retry_later", "re-essayez plus tard"},
           {"AUTODETECTION", "AUTODETECTION"},
           {"The_new_auto", "La nouvelle auto configuration du port '"},
           {"_may_take_a_few", "' peut prendre quelques minutes"},
           {"AUTO_CONFIGURATION1", "AUTO-CONFIGURATION"},
           {"there_is_no_connected", "Il n'y a pas de port à scanner"},
           {"scanning_tool", "OUTIL DE SCANNING"},
           {"all_the_ports", "Tous les ports sont connectés\n"},
           {"to_config_them", "Pour les configurer, utiliser la configuration dui modem"},
           {"port_cfg", "CONFIGURATION DE PORT"},
           {"there_is_no_valid", "Il n'y a pas de port valide"}
	};
    //@}

    //! Return the resources list
    public Object[][] getContents() {
	// The same static array is returned on every call, with no copy made. ListResourceBundle reads
	// it once, on the first lookup, to build its key table. After that, getString answers from
	// that table. A key that is not in the table makes getString throw MissingResourceException,
	// unless a parent bundle supplies that key.
	return contents;
    };

}
