package mtc;

import java.util.ListResourceBundle;

/**
 * French message bundle. Callers fetch each text by key, so a key must stay spelled exactly as
 * callers use it; a renamed key is no longer found by ResourceBundle lookups.
 */
public class ResFra extends ListResourceBundle {
    /**
     * The array is created as String[][], so storing anything other than a String in it throws
     * ArrayStoreException even though the declared type is Object[][].
     */
    final static Object[][] contents = new String[][] {

        {"launch_auto_config", "Voulez-vous lancer l'auto-configuration ?" },
        {"CHECK",              "VERIFICATION"},

        {"This_will_interrupt",      "Cela interrompra l'autoconfiguration\n"},
        {"_It_may_take_a_while",     "(Mais attend la fin de la configuration courante)\n"},
        {"are_you_sure_",            "êtes-vous sûr ?"},
        {"Interrupt",                "Interrompu ..."},
        
        {"This_will_stop_the",     "Cela arrêtera l'application : êtes-vous sûr ?"},
        
        {"try_to_delete_a",        "essai de suppression d'une fenêtre non trouvée"},
        
        {"same_port_name",           "même nom de port"},
        
        {"ERROR",                    "ERREUR"},
        {"INTERNAL_ERROR",           "ERREUR INTERNE"},
        {"Internal_problem",         "Problème interne: windowList dans le menu "},
        {"not_coherent_with",        " pas cohérent avec la liste interne des fenêtres"},
    
        {"CONFIGURATION",            "CONFIGURATION"},
        {"Can_not_write_in_the",     "Impossible d'écrire dans le journal"},
        {"LOG_FILE",                 "FICHIER JOURNAL"},
        {"Begin_file_mtc_xml",         "Fichier 'mtc.xml' non trouvé dans le répertoire courant"},
        {"Begin_file_config_xml",         "Fichier 'configuration.xml' non trouvé dans le répertoire courant"},
        {"error_in_new",             "Erreur dans la commande new XMLReader : "},
        {"error_access_",            "Erreur d'accès : "},
        {"error_instantiation_",     "Erreur d'instantiation : "},
    
        {"IO_error_in_parse_",       "Erreur E/S dans parse : "},
        {"SAX_error_in",             "Erreur SAX dans ParseLang parse : "},
        {"Can_not_define_the_L",     "Impossible de définir le L&F '"},
        {"LF",                       "L&F"},
        {"Can_not_change_the_L",     "Impossible de changer le L&F"},
        {"SAX_error_in_English",   "Erreur SAX dans English parse : "},
        {"_can_not_create_log",  " : impossible de créer le fichier journal"},
        {"Your_new_language_is_", "Votre nouvelle langue est '"},
        {"You_will_have_to_open", "Vous devrez rouvrir les fenêtres\n"},
        {"Do_you_really_want_to", "Voulez-vous vraiment continuer ? "},
        {"TRANSLATION",           "TRADUCTION"},

        {"Your_new_level_is_",      "Votre nouveau niveau est '"},
        {"You_will_have_to",        "Vous devrez relancer l'autoconfiguration\n"},
        {"Configuration_file",      "Fichier de configuration pour le niveau '"},
        {"_not_found",              "' pas trouvé"},
        
        {"CHANGE_LEVEL",            "CHANGEMENT DE NIVEAU"},
        {"Internal_error",          "Erreur interne, barre de progression non reconnue, exit"},
        {"CONFIGURE",               "CONFIGURE"},
        {"File_",                   "Fichier '"},
        {"_not_found_exit",         "' non trouvé : exit"},
        {"_not_a_file_exit",        "' n'est pas un fichier : exit"},
    
        {"the_dialog_wnd_shall",    "La fenêtre de dialogue doit être fermée "},
        {"before_any_menu_is",      "avant qu'un menu ne soit activé"},
        {"MAIN_FRAME",              "FENËTRE PRINCIPALE"},
        {"error_in_close_the",      "Erreur à la fermeture du journal"},
    
        {"default_config_file",     "Fichier de configuration par défaut pour modem M433MC-V2 non trouvé"},
        {"default_config_file1",     "Fichier de configuration par défaut pour modem M433MC-V3 non trouvé"},
        {"default_config_file2",   "Fichier de configuration par défaut pour modem M/B433LC non trouvé"},
        {"default_config_file3",   "Fichier de configuration par défaut pour modem B 900SS20 non trouvé"},
        {"default_config_file3a",   "Fichier de configuration par défaut pour modem M/B900-power "},
        {"not_found",   "non trouvé"},
        {"default_config_file4",   "Fichier de configuration par défaut pour modem B 433MC Smart "},
        {"default_config_file4a",   "Fichier de configuration par défaut pour modem B 433MC Smart S2 "},
        {"default_config_file5",   "Fichier de configuration par défaut pour modem B 433SS10 "},
        {"default_config_file6",   "Fichier de configuration par défaut pour modem B 433SH10 "},
        {"default_config_file7",   "Fichier de configuration par défaut pour modem B 868-tiny "},
        {"default_config_file8",   "Fichier de configuration par défaut pour modem M/B868-power non trouvé"},
        {"default_config_file9",   "Fichier de configuration par défaut pour modem M/B868-power V2 non trouvé"},
        {"default_config_file10",   "Fichier de configuration par défaut pour modem M/B868MC-power non trouvé"},
        {"default_config_file11",   "Fichier de configuration par défaut pour modem M433MC-integra non trouvé"},
        
        {"Internal_error_in",        "Erreur interne dans la liste des ports : exit "},

        {"_can_not_be_read",         "' ne peut pas être lu"},
        {"WARNING_OPEN_MENU",        "MENU OUVRIR"},
        {"Afile_is_required_",       "Attend un fichier, '"},
        {"_is_a_directory",          "' est un répertoire"},
        {"The_file_does_not",        "Le fichier n'existe pas, utilisez le menu NOUVEAU"},
        {"_nCheck_the",            "\nVérification du fichier de configuration.\nEXIT"},
        {"before_any_tree",          "avant qu'un élément de l'arbre ne soit activé"},
        {"NEXT_ACTION",              "PROCHAINE ACTION"},
        {"basic_level",              "Niveau basique : La configuration des modems n'est pas accessible,\nUtiliser le mode avancé"},
        {"Pb_end_in_tree",           "Problème dans la construction de l'arbre, exit"},
        {"the_port_does_not",        "Le port n'existe pas"},
        {"file_node_no",             "noeud 'fichier' : pas de popupMenu"},
        {"POPUP",                    "POPUP"},
        {"file_not_found_",          "fichier non trouvé : "},
        {"File_to_long",             "Fichier trop long "},
        {"Can_not_read_write",       "Impossible de lire et écrire"},
        {"SAVE_AS_",                 "ENREGISTER SOUS..."},
        {"SAVE",                     "ENREGISTRER"},
        {"OPEN",                     "OUVRIR..."},
        
        {"The_file_",                "Le fichier '"},
        {"_already_exists_do",       "' existe déjà, voulez-vous l'écraser ?"},
        {"SAVE_AS_MENU",             "MENU ENREGISTRER SOUS..."},
        {"The_file_does_not1",          "Le fichier n'existe pas, "},
        {"do_you_want_to_create",     "Voulez-vous le créer ?"},
        {"The_file_can_not_be",      "Le fichier ne peut être créé"},
        {"_can_not_be_writen",       "' ne peut pas être modifié"},

        {"Assign_a_",                "Configurer avec un fichier .'"},
        {"_to_a_",                   "') un modem '"},
        {"_modem_is_not",            "' est impossible"},
        {"ASSIGN_ERROR",             "ERROR D'ASSIGNATION"},
        {"Modem_window_created1",    "Fenêtre de modem créée mais non mise dans la liste"},
        {"ASSIGN_FILE",              "ASSIGNATION"},
        {"File_window_created",      "Fenêtre d'un fichier créée mais non mise dans la liste"},
        
        {"Modem_type_",              "Type de modem '"},
        {"_not_recognized",          "' non reconnu"},
        {"ASSIGN",                   "ASSIGNATION"},
        {"auto_configuration",       "L'auto-configuration peut prendre quelques minutes"},
        {"AUTO_CONFIGURATION",       "AUTO CONFIGURATION"},
        
        {"Can_not_assign_a_file",            "Un fichier ne peut être assigné à un port non connecté"},
        {"Internal_problem_port",            "Problème interne : le port est connecté "},
        {"but_no_modem_is",                  "mais le modem n'est pas défini"},
        {"An_autodetection_is",              "Une autodetection est déjà en cours,\n"},
        {"retry_later",                      "recommencez plus tard"},
        {"AUTODETECTION",                    "AUTODETECTION"},
        {"The_new_auto",                     "La nouvelle auto-configuration du port '"},
        {"_may_take_a_few",                  "' peut prendre plusieurs minutes"},
        {"Manufacturer__",                   "Le constructeur '"},
        {"_not_found",                       "' n'est pas défini "},
        {"Micro__",                          "Le micro '"},
        {"in_configuration_file",            "dans le fichier de configuration - EXIT"},
        {"AUTO_CONFIGURATION1",                                "AUTO-CONFIGURATION"},
        {"Receive_init_string",              "Chaîne de réception initiale trop longue: exit"},
        {"Send_init_string_too",             "Chaîne d'envoi initiale trop longue : exit"},
        {"The_default_file",                 "L'extension par défaut  '"},
        {"_is_not_compatible",               "' est incompatible avec "},
        {"the_modem_extension_",             " l'extension définie pour le modem '"},
        {"No_bit_rate_value_for",            "Définir des valeurs de vitesse série pour l'auto-configuration"},
        {"No_parity_value_for",              "Définir des valeurs de parité pour l'auto-configuration"},
        {"No_data_bits_value",               "Définir des valeurs de nombre de bits de données pour l'auto-configuration"},
        {"the_port_extension_",              " l'extension pour le port '"},
        {"The_key_for_",                     "Le mot-clef pour '"},
        {"_is_not_well_defined",             "' n'est pas bien défini pour le modem "},
        {"_panel",                           ", paneau "},
        {"_line",                            ", ligne "},
        {"_is_not_well_defined1",            "' n'est pas bien défini pour le port "},
        {"_panel_line",                      ", paneau, ligne "},
        {"The_buffer_size_is",                    "La taille du buffer est nulle pour le modem '"},
        {"_in_n_",                           "' dans\n'"},
        {"_nchange_it_and",                 "' :\nmodifiez-la et relancez l'application"},
        {"Configuration_error",                    "Erreur de configuration"},
        {"The_modem_shall_have",                   "Le modem devrait avoir été créé avant"},
        {"The_value_given_by",                     "La valeur donnée par le champ '"},
        {"_n_shall_belong_to",                     "'\n doit appartenir à { 'label', 'editable', "},
        {"_list_found_",                     "'list' } - valeur trouvée : '"},
        {"_nchange_it_and1",                 "' : \nmodifiez-la et relancez l'application"},

        {"FileChooser.lookInLabelText",           "Regarder dans:"},
        {"FileChooser.fileNameLabelText",         "Nom du fichier:"},
        {"FileChooser.filesOfTypeLabelText",      "Type des fichiers:"},
        {"FileChooser.upFolderToolTipText",       "Remonter d'un niveau"},
        {"FileChooser.upFolderAccessibleName",    "Remonter"},
        {"FileChooser.homeFolderToolTipText",     "Home"},
        {"FileChooser.homeFolderAccessibleName",  "Home"},
        {"FileChooser.newFolderToolTipText",      "Créer un nouveau répertoire"},
        {"FileChooser.newFolderAccessibleName",   "Nouveau répertoire"},
        {"FileChooser.listViewButtonToolTipText", "Liste"},
        {"FileChooser.listViewButtonAccessibleName", "Liste"},
        {"FileChooser.detailsViewButtonToolTipText", "Détails"},
        {"FileChooser.detailsViewButtonAccessibleName", "Détails"},
{"No_dialog_can_be",            "Aucun dialogue ne peut être établi : "},
{"there_are_no_comp",           "il n'y a pas deux modems connectés compatibles"},
{"_so_try_the_remote",          " - essai de dialogue distant"},
{"PEER_TO_PEER",                "DIALOGUE POINT-A-POINT"},
{"_not_translated_same",        "même noms de ports"},
{"DEFAULT_",                    "DEFAUT : "},
{"No_port_connected_can",       "Aucun port connecté, un dialogue ne peut pas être établi"},
{"PEER_CONFIG",                 "CONFIGURATION POINT-A-POINT"},
{"No_dialog_has_been",          "Aucun dialogue n'a été configuré, "},
{"use_the_configuration",       "utiliser le menu configuration"},
{"CONFIGURATION_ERROR",         "ERREUR DE CONFIGURATION"},
{"The_user_level_",             "The niveau d'utilisation '"},
{"_is_not_defined_check",       "' n'est pas défini - vérifiez les fichiers de configuration"},
{"LEVEL", "NIVEAU"},

    };
    /**
     * Returns the shared array itself, not a copy. The bundle reads it when it loads its entries.
     */
    public Object[][] getContents() { return contents; }
}
