/*
 * Supplies the German user-interface texts for the modem configuration program as a fixed table of
 * key and text pairs, which the standard Java resource-bundle lookup reads through getContents.
 * Code elsewhere asks the bundle for a text by its key and gets back the string stored beside that
 * key. Many texts are fragments meant to be joined around a value read from a modem or a
 * configuration file, so their quote marks and spaces are part of the stored text. No state
 * changes after class loading; the lookup map is built once from the table on first use.
 */
package modems;

import java.util.ListResourceBundle;

/**
 * Gets all of its lookup behaviour from ListResourceBundle: on the first key request the
 * superclass calls getContents once, copies every pair into a hash map, and answers later requests
 * from that map. A key absent here is looked up in any parent bundle, and getString throws
 * MissingResourceException if no bundle has it. Keys match exactly and case-sensitively, so "AND_"
 * (" UND >") and "and_" (" und > ") are separate entries. "DEFAULT_CONFIGURATION" and "DEFAULT
 * CONFIGURATION" are also separate keys, but both give "DEFAULT KONFIGURATION", so either spelling
 * resolves.
 */
public class ResDe extends ListResourceBundle {
	/**
	 * Each row is one pair: the key in column 0 and its text in column 1. The array is created as
	 * String[][], so storing anything but a String in it throws ArrayStoreException at run time. A
	 * null key or text makes the superclass throw NullPointerException when it builds its map.
	 * When a key occurs more than once, the map keeps the later row. For example,
	 * "network_configuration" is first "Abfrage Netzwerk-Konfiguration zurücksetzen" and later
	 * "Abfrage Netzwerkkonfiguration", so lookups return the second text. Texts that end in an
	 * opening quote pair with ones that start with a closing quote, so "bit_rate_bad_value_", then
	 * 9600, then "_found_in_the_modem" read "unzulässiger Wert für Bitrate '9600' in Modem
	 * gefunden".
	 */
	static final Object[][] contents = new String[][] {
		{ "LC433_CONFIGURATION", "M/B433LC KONFIGURATION" },
		{ "MCV2_CONFIGURATION", "M433MC-V2 KONFIGURATION" },
		{ "MCV3_CONFIGURATION", "M433MC-V3 KONFIGURATION" },
        { "MCV5_CONFIGURATION", "M433MC-V5 KONFIGURATION" },
        { "M433MC_integra_CONFIGURATION", "M433MC-integra KONFIGURATION" },
		{ "MB868V2_CONFIGURATION", "M/B868-power V2 KONFIGURATION" },
		{ "MB868MC_CONFIGURATION", "M/B868MC-power KONFIGURATION" },
		{ "B868MCTINY_CONFIGURATION", "B868MC-tiny KONFIGURATION" },
		{ "B900SS-20_CONFIGURATION", "B 900SS-20 KONFIGURATION" },
		{ "B900SS-500_CONFIGURATION", "M/B900-power KONFIGURATION" },
		{ "B433MCSmart_CONFIGURATION", "B 433MC Smart KONFIGURATION" },
		{ "B433SS-10_CONFIGURATION", "B 433SS-10 KONFIGURATION" },
		{ "B433SH-10_CONFIGURATION", "B 433SH-10 KONFIGURATION" },
		{ "AddLINK_CONFIGURATION", "B 868-tiny KONFIGURATION" },
		{ "B868MCtiny_10_CONFIGURATION", "B 868MC-tiny/10 KONFIGURATION" },
		{ "B868MCtiny_40_CONFIGURATION", "B 868MC-tiny/40 KONFIGURATION" },
		{ "MB868-500_CONFIGURATION", "M/B868-power KONFIGURATION" },
		{ "DEFAULT_CONFIGURATION", "DEFAULT KONFIGURATION" },
		{ "DEFAULT CONFIGURATION", "DEFAULT KONFIGURATION" },
		{ "AddLink868_modem_type", "Modemtyp B 868-tiny ist der Software nicht bekannt, also beenden" }, //$NON-NLS-1$
		{ "B868MCtiny_10_modem_type", "B 868MC-tiny/10 board type not known by the software, so exit" }, //$NON-NLS-1$
		{ "B868MCtiny_40_modem_type", "B 868MC-tiny/40 board type not known by the software, so exit" }, //$NON-NLS-1$
		{ "M433MC_integra_modem_type", "Modemtyp M433MC-integra ist der Software nicht bekannt, also beenden" }, //$NON-NLS-1$
		{ "CONFIGURATION", "KONFIGURATION" }, //$NON-NLS-1$
		{ "modem_type_", "Modemtyp '" }, //$NON-NLS-1$
		{ "_not_declared_by_the", "' nicht deklariert von der Softwarekonfiguration, " }, //$NON-NLS-1$
		{ "exit", "Beended" }, //$NON-NLS-1$
		{ "can_not_initialize", "Modem kann nicht initialisiert werden '" }, //$NON-NLS-1$
		{ "_initialization_done", "' - Initialisierung abgeschlossen" }, //$NON-NLS-1$
		{ "no_answer_to_", "Keine Antwort auf '" }, //$NON-NLS-1$
		{ "_question", "' Frage" }, //$NON-NLS-1$
		{ "no_answer_to_alarm", "keine Antwort auf Abfrage der Alarmpuffergröße" }, //$NON-NLS-1$
		{ "The_modem_did_not", "Das Modem antwortete nicht auf den " }, //$NON-NLS-1$
		{ "alarm_buffer_size", "Abfrage der Alarmpuffergröße" }, //$NON-NLS-1$
		{ "alarm_buffer_size_bad", "unzulässiger Wert für Alarmpuffergröße '" }, //$NON-NLS-1$
		{ "_found_in_the_modem_", "' in Modem gefunden ( < " }, //$NON-NLS-1$
		{ "and_", " und > " }, //$NON-NLS-1$
		{ "analog_input_EA1_bad", "Analogeingang EA1: unzulässiger Wert '" }, //$NON-NLS-1$
		{ "analog_input_EA2_bad", "Analogeingang EA2: unzulässiger Wert '" }, //$NON-NLS-1$
		{ "analog_output_SA1_bad", "Analogausgang SA1: unzulässiger Wert '" }, //$NON-NLS-1$
		{ "analog_output_SA2_bad", "Analogausgang SA2: unzulässiger Wert '" }, //$NON-NLS-1$
		{ "no_answer_to_bit_rate", "Keine Antwort auf Abfrage der Bitrate" }, //$NON-NLS-1$
		{ "The_modem_did_not1", "Modem hat nicht auf Bitrate geantwortet" }, //$NON-NLS-1$
		{ "bit_rate_bad_value_", "unzulässiger Wert für Bitrate '" }, //$NON-NLS-1$
		{ "_found_in_the_modem", "' in Modem gefunden" }, //$NON-NLS-1$
		{ "no_answer_to_client_id", "keine Antwort auf Client-ID-Abfrage" }, //$NON-NLS-1$
		{ "client_id_request", "Client-ID-Abfrage" }, //$NON-NLS-1$
		{ "client_id_bad_value_", "unzulässiger Wert für Client-ID '" }, //$NON-NLS-1$
		{ "no_answer_to_data_bits", "Keine Antwort auf Datenbit-Abfrage" }, //$NON-NLS-1$
		{ "The_modem_did_not2", "Modem hat nicht auf Datenbits geantwortet" }, //$NON-NLS-1$
		{ "The_modem_did_not2a","Modem hat nicht auf digitale Port Konfiguration geantwortet" }, //$NON-NLS-1$
		{ "data_bits_bad_value_", "unzulässiger Wert für Datenbits '" }, //$NON-NLS-1$
		{ "digital_port_cfg_bad_value_", "unzulässiger Wert für digitale Port Konfiguration '" }, //$NON-NLS-1$
		{ "S263_The_modem_did_not", "Das Modem antwortete nicht auf den Befehl Konfiguration der E/A-Ports" }, //$NON-NLS-1$
		{ "S263_no_answer", "keine Antwort auf den Befehl Konfiguration der E/A-Ports" }, //$NON-NLS-1$
		{ "S263_bad_value", "unzulässiger Wert für Konfiguration der E/A-Ports '" }, //$NON-NLS-1$
		{ "no_answer_to_duration", "keine Antwort auf Trägerdauer-Abfrage" }, //$NON-NLS-1$
		{ "The_modem_did_not3", "Modem hat nicht auf Trägerdauer geantwortet" }, //$NON-NLS-1$
		{ "duration_carrier_bad", "unzulässiger Wert für Trägerdauer '" }, //$NON-NLS-1$
		{ "no_answer_to_flow", "keine Antwort auf Abfrage der Flusskontrolle" }, //$NON-NLS-1$
		{ "The_modem_did_not4", "Modem hat nicht auf Flusskontrolle geantwortet" }, //$NON-NLS-1$
		{ "flowControl_bad_value", "unzulässiger Wert für Flusskontrolle '" }, //$NON-NLS-1$
		{ "no_answer_to_iteration", "keine Antwort auf Abfrage des Wiederholungswertes" }, //$NON-NLS-1$
		{ "iteration_number", "Abfrage Wiederholungswert" }, //$NON-NLS-1$
		{ "iteration_number_bad", "unzulässiger Wert für Wiederholungswert '" }, //$NON-NLS-1$
		{ "logic_port_cfg_bad", "unzulässiger Wert für Logik-Port-Konfiguration '" }, //$NON-NLS-1$
		{ "logic_port_value_bad", "unzulässiger Wert für Logik-Port '" }, //$NON-NLS-1$
		{ "no_answer_to_network", "keine Antwort auf Abfrage der Netzwerknummer" }, //$NON-NLS-1$
		{ "network_number", "Abfrage Netzwerknummer" }, //$NON-NLS-1$
		{ "network_number_bad", "unzulässiger Wert für Netzwerknummer '" }, //$NON-NLS-1$
		{ "no_answer_to_default_secured_client", "keine Antwort auf Standard Client-Abfrage" }, //$NON-NLS-1$
		{ "default_secured_client", "Standard Client-Abfrage" }, //$NON-NLS-1$
		{ "default_secured_client_bad", "Unzulässiger Wert bei Standard Client '" }, //$NON-NLS-1$
		{ "no_answer_to_operating", "keine Antwort auf Betriebsmodus-Abfrage" }, //$NON-NLS-1$
		{ "no_answer_to_network_client_ID", "no answer to network client ID" }, //$NON-NLS-1$
		{ "no_answer_to_network_CR", "no answer to network CR" }, //$NON-NLS-1$
		{ "no_answer_to_network_BSS_compatible", "no answer to network BxxxSS compatibility" }, //$NON-NLS-1$
		{ "no_answer_to_ack_required", "no answer to ack required" }, //$NON-NLS-1$
		{ "no_answer_to_send_ok", "no answer to send OK" }, //$NON-NLS-1$
		{ "no_answer_to_special_speed", "no answer to special speed" }, //$NON-NLS-1$
		{ "The_modem_did_not5", "Modem hat nicht auf Betriebsmodus geantwortet" }, //$NON-NLS-1$
		{ "The_modem_did_not5a", "The modem did not answer the network client ID" }, //$NON-NLS-1$
		{ "The_modem_did_not5b", "The modem did not answer the network CR" }, //$NON-NLS-1$
		{ "The_modem_did_not5c", "The modem did not answer the network BxxxSS compatibility" }, //$NON-NLS-1$
		{ "The_modem_did_not5d", "The modem did not answer the network ack required" }, //$NON-NLS-1$
		{ "The_modem_did_not5e", "The modem did not answer the network send OK" }, //$NON-NLS-1$
		{ "The_modem_did_not5f", "The modem did not answer the special speed" }, //$NON-NLS-1$
		{ "operating_mode_bad", "unzulässiger Wert für Betriebsmodus '" }, //$NON-NLS-1$
		{ "network_client_ID_bad", "network client ID bad value '" }, //$NON-NLS-1$
		{ "network_CR_bad", "network CR bad value '" }, //$NON-NLS-1$
		{ "network_BXX_compatible_bad", "network BxxxSS compatibility bad value '" }, //$NON-NLS-1$
		{ "network_ack_required_bad", "network ack required bad value '" }, //$NON-NLS-1$
		{ "network_send_ok_bad", "network send OK bad value '" }, //$NON-NLS-1$
		{ "special_speed_bad", "special speed bad value '" }, //$NON-NLS-1$
		{ "no_answer_to_parity", "keine Antwort auf Paritäts-Abfrage" }, //$NON-NLS-1$
		{ "The_modem_did_not6", "Modem hat nicht auf Parität geantwortet" }, //$NON-NLS-1$
		{ "parity_bad_value_", "unzulässiger Wert für Parität '" }, //$NON-NLS-1$
		{ "no_answer_to_radio", "keine Antwort auf Funkkanal-Abfrage" }, //$NON-NLS-1$
		{ "The_modem_did_not7", "keine Antwort auf Funkkanal-Abfrage" }, //$NON-NLS-1$
		{ "The_modem_did_not7a", "keine Antwort auf dynamischer Funkkanal-Abfrage" }, //$NON-NLS-1$
		{ "radio_channel_bad", "unzulässiger Wert für Funkkanal '" }, //$NON-NLS-1$
		{ "no_answer_to_stop_bits", "keine Antwort auf Stoppbit-Abfrage" }, //$NON-NLS-1$
		{ "The_modem_did_not8", "Modem hat nicht auf Stoppbits geantwortet" }, //$NON-NLS-1$
		{ "no_answer_to_time_out", "keine Antwort auf Abfrage der Zeitauslösung seriell" }, //$NON-NLS-1$
		{ "time_out_on_serial", "Abfrage der Zeitauslösung seriell" }, //$NON-NLS-1$
		{ "time_out_on_serial1", "unzulässiger Wert für Zeitauslösung seriell '" }, //$NON-NLS-1$
		{ "Warning_Reset_mode", "Warnung - 'Modus zurücksetzen' nicht bestätigt" }, //$NON-NLS-1$
		{ "SAX_error_in" , "SAX-Fehler bei Syntaxprüfung in B 868-tiny : " }, //$NON-NLS-1$
		{ "SAX_error_in_B868MCtiny_10", "SAX error in B 868MC-tiny/10 parse : " }, //$NON-NLS-1$
		{ "SAX_error_in_B868MCtiny_40", "SAX error in B 868MC-tiny/40 parse : " }, //$NON-NLS-1$
		{ "_so_exit" , ", also beenden" }, //$NON-NLS-1$
		{ "The_stop_bits_value_" , "Der Stoppbitwert '" }, //$NON-NLS-1$
		{ "_got_in_the" , "' aus dem Modem B 868-tiny " }, //$NON-NLS-1$
		{ "is_not_allowed_on" , "ist nicht zulässig am Port '" }, //$NON-NLS-1$
		{ "The_flow_control" , "Der Flusskontrollwert '" }, //$NON-NLS-1$
		{ "_got_in_the_AddLink" , "' aus dem Modem B 868-tiny " }, //$NON-NLS-1$
		{ "Smart_433_modem_type", "Modemtyp B 433MC Smart ist der Software nicht bekannt, also beenden" }, //$NON-NLS-1$
		{ "Smart_S2_modem_type", "Modemtyp B 433MC Smart S2 ist der Software nicht bekannt, also beenden" }, //$NON-NLS-1$
		{ "no_answer_to_filling", "keine Antwort auf Abfrage der Füllrate" }, //$NON-NLS-1$
		{ "The_modem_did_not9", "Modem hat nicht auf die Füllrate geantwortet" }, //$NON-NLS-1$
		{ "filling_rate_bad", "unzulässiger Wert für Füllrate '" }, //$NON-NLS-1$
		{ "no_answer_to_radio1", "keine Antwort auf Abfrage für Funkkanal 2" }, //$NON-NLS-1$
		{ "The_modem_did_not10", "Modem hat nicht auf Funkkanal 2 geantwortet" }, //$NON-NLS-1$
		{ "radio_channel_2_bad", "unzulässiger Wert für Funkkanal 2  '" }, //$NON-NLS-1$
		{ "stop_bits_bad_value_", "unzulässiger Wert für Stoppbits '" }, //$NON-NLS-1$
		{ "SAX_error_in1", "SAX-Fehler bei Syntaxprüfung in B 433MC Smart: " }, //$NON-NLS-1$
		{ "SAX_error_in4", "SAX-Fehler bei Syntaxprüfung in B 433MC Smart S2: " }, //$NON-NLS-1$
		{ "_got_in_the1", "' aus dem Modem B 433MC Smart" }, //$NON-NLS-1$
		{ "B900SS_20_modem_type", "Modemtyp B 900SS-20 ist der Software nicht bekannt, " }, //$NON-NLS-1$
		{ "B433SS_10_modem_type", "Modemtyp B 433SS-10 ist der Software nicht bekannt, " }, //$NON-NLS-1$
		{ "B433SH_10_modem_type", "Modemtyp B 433SH-10 ist der Software nicht bekannt, " }, //$NON-NLS-1$
		{ "no_answer_to_auto", "keine Antwort auf Abfrage der Auto-Akquisition" }, //$NON-NLS-1$
		{ "auto_acquisition_bad", "unzulässiger Wert für Auto-Akquisition '" }, //$NON-NLS-1$
		{ "network_config_bad", "unzulässiger Wert für Netzwerk-Konfiguration '" }, //$NON-NLS-1$
		{ "The_modem_did_not11", "Modem hat nicht auf Auto-Akquisition geantwortet" }, //$NON-NLS-1$
		{ "no_answer_to_client", "keine Antwort auf Abfrage der Client-Hinzufügung" }, //$NON-NLS-1$
		{ "client_addition", "Abfrage Client-Hinzufügung" }, //$NON-NLS-1$
		{ "message_received_", "Meldung erhalten: '" }, //$NON-NLS-1$
		{ "client_addition_bad", "unzulässiger Wert für Client-Hinzufügung '" }, //$NON-NLS-1$
		{ "no_answer_to_clients", "keine Antwort auf Abfrage der Clientanzahl" }, //$NON-NLS-1$
		{ "clients_count_request", "Abfrage Clientanzahl" }, //$NON-NLS-1$
		{ "S254_clients_count_bad", "Bad value for clients count request " }, //$NON-NLS-1$
		{ "no_answer_to_dwell", "keine Antwort auf Abfrage der Verweildauer" }, //$NON-NLS-1$
		{ "dwell_timer_length", "Verweildauer" }, //$NON-NLS-1$
		{ "no_answer_to_modem", "keine Antwort auf Abfrage der Modemnummer" }, //$NON-NLS-1$
		{ "The_modem_did_not12", "Modem hat nicht auf Modemnummer geantwortet" }, //$NON-NLS-1$
		{ "Modem_number_bad", "unzulässiger Wert für Modemnummer '" }, //$NON-NLS-1$
		{ "no_answer_to_the_nw_cfg", "keine Antwort auf Abfrage Netzwerk-Konfiguration zurücksetzen" }, //$NON-NLS-1$
		{ "network_configuration", "Abfrage Netzwerk-Konfiguration zurücksetzen" }, //$NON-NLS-1$
		{ "no_answer_to_the_reset", "keine Antwort auf Abfrage Netzwerknummer zurücksetzen" }, //$NON-NLS-1$
		{ "reset_network_number", "Abfrage Netzwerknummer zurücksetzen" }, //$NON-NLS-1$
		{ "reset_network_number1", "unzulässiger Wert für Netzwerknummer zurücksetzen '" }, //$NON-NLS-1$
		{ "no_answer_to_the_last", "keine Antwort auf Abfrage letzte RSSI-Stufe" }, //$NON-NLS-1$
		{ "last_RSSI_level", "Abfrage letzte RSSI-Stufe" }, //$NON-NLS-1$
		{ "last_RSSI_level_bad", "unzulässiger Wert für letzte RSSI-Stufe '" }, //$NON-NLS-1$
		{ "_found_in_the_modem1", "' im Modem gefunden - beenden" }, //$NON-NLS-1$
		{ "no_answer_to_sync", "keine Antwort auf Abfrage Sync-Kanal 1" }, //$NON-NLS-1$
		{ "first_freq_reserved", "erste Freq reserviert für Sync-Abfrage" }, //$NON-NLS-1$
		{ "first_freq_for_sync", "unzulässiger Wert für erste Sync-Freq '" }, //$NON-NLS-1$
		{ "no_answer_to_sync1", "keine Antwort auf Abfrage für Sync-Kanal 2" }, //$NON-NLS-1$
		{ "second_freq_reserved", "zweite Freq reserviert für Sync-Abfrage" }, //$NON-NLS-1$
		{ "second_freq_for_sync", "unzulässiger Wert für zweite Sync-Freq '" }, //$NON-NLS-1$
		{ "no_answer_to_sync2", "keine Antwort auf Abfrage für Sync-Kanal 3" }, //$NON-NLS-1$
		{ "third_freq_reserved", "dritte Freq reserviert für Sync-Abfrage" }, //$NON-NLS-1$
		{ "third_freq_for_sync", "unzulässiger Wert für dritte Sync-Freq '" }, //$NON-NLS-1$
		{ "no_answer_to_sync3", "keine Antwort auf Abfrage für Sync-Kanal 4" }, //$NON-NLS-1$
		{ "fourth_freq_reserved", "vierte Freq reserviert für Sync-Abfrage" }, //$NON-NLS-1$
		{ "fourth_freq_for_sync", "unzulässiger Wert für vierte Sync-Freq '" }, //$NON-NLS-1$
		{ "SAX_error_in_B433SH10", "SAX-Fehler bei Syntaxprüfung in B 433SH10: " }, //$NON-NLS-1$
		{ "no_answer_to_client1", "keine Antwort auf Clientnummer-Abfrage" }, //$NON-NLS-1$
		{ "channel_tab_request", "Kanalregister-Abfrage" }, //$NON-NLS-1$
		{ "channel_tab_bad_value", "unzulässiger Wert Kanalregister '" }, //$NON-NLS-1$
		{ "and_0_", " und > 0 )" }, //$NON-NLS-1$
		{ "sync_channel_1_bad", "unzulässiger Wert für Sync-Kanal 1 '" }, //$NON-NLS-1$
		{ "sync_channel_2_bad", "unzulässiger Wert für Sync-Kanal 2 '" }, //$NON-NLS-1$
		{ "sync_channel_3_bad", "unzulässiger Wert für Sync-Kanal 3 '" }, //$NON-NLS-1$
		{ "sync_channel_4_bad", "unzulässiger Wert für Sync-Kanal 4 '" }, //$NON-NLS-1$
		{ "SAX_error_in_B433SS10", "SAX-Fehler bei Syntaxprüfung in B 433SS10: " }, //$NON-NLS-1$
		{ "SAX_error_in_B900SS20", "SAX-Fehler bei Syntaxprüfung in B 900SS20: " }, //$NON-NLS-1$
		{ "B900SS_500_modem_type", "Modemtyp M/B900-power ist der Software nicht bekannt, " }, //$NON-NLS-1$
		{ "no_answer_to", "keine Antwort auf Abfrage zum Akquisitionsmodus" }, //$NON-NLS-1$
		{ "acquisition_mode", "Akquisitionsmodus" }, //$NON-NLS-1$
		{ "acquisitionMode_bad", "unzulässiger Wert für Akquisitionsmodus '" }, //$NON-NLS-1$
		{ "client_count_request", "Abfrage Clientanzahl" }, //$NON-NLS-1$
		{ "The_modem_did_not13", "Modem hat Kompatibilität nicht beantwortet" }, //$NON-NLS-1$
		{ "compatibility_bad", "unzulässiger Wert für Kompatibilität '" }, //$NON-NLS-1$
		{ "SAX_error_in2", "SAX-Fehler bei Syntaxprüfung in M/B900-power : " }, //$NON-NLS-1$
		{ "LC_433_modem_type_not", "Modemtyp M/B433LC ist der Software nicht bekannt, beenden" }, //$NON-NLS-1$
		{ "_found_in_the_modem2", "' im Modem gefunden, also beenden" }, //$NON-NLS-1$
		{ "no_answer_to_waiting", "keine Antwort auf Abfrage für wartenden Träger" }, //$NON-NLS-1$
		{ "The_modem_did_not14", "Modem hat nicht auf wartenden Träger geantwortet" }, //$NON-NLS-1$
		{ "waiting_carrier_bad", "unzulässiger Wert für wartenden Träger '" }, //$NON-NLS-1$
		{ "no_answer_to_time_out1", "keine Antwort auf Abfrage für Zeitauslösung seriell" }, //$NON-NLS-1$
		{ "The_modem_did_not15", "Modem hat nicht auf Zeitauslösung seriell geantwortet" }, //$NON-NLS-1$
		{ "AND_", " UND >" }, //$NON-NLS-1$
		{ "no_answer_to_scanning", "keine Antwort auf Abfrage Statusformatabtastung" }, //$NON-NLS-1$
		{ "scanning_status", "Statusformatabtastung" }, //$NON-NLS-1$
		{ "bad_scanning_status", "unzulässiger Wert für Statusformatabtastung '" }, //$NON-NLS-1$
		{ "_got_in_the_LC433", "' aus dem Modem M/B433LC " }, //$NON-NLS-1$
		{ "MB868_500_modem_type", "Modemtyp M/B868-power ist der Software nicht bekannt, beenden" }, //$NON-NLS-1$
		{ "no_answer_to_auto1", "keine Antwort auf Abfrage Auto-Wiederholung" }, //$NON-NLS-1$
		{ "The_modem_did_not16", "Modem hat nicht auf Auto-Wiederholung geantwortet" }, //$NON-NLS-1$
		{ "auto_repeat_bad_value", "unzulässiger Wert für Auto-Wiederholung '" }, //$NON-NLS-1$
		{ "no_answer_to_compatibility", "no answer to compatibility command" }, //$NON-NLS-1$
		{ "The_modem_did_compatibility", "The modem did not answer the compatibility" }, //$NON-NLS-1$
		{ "The_modem_did_not_compatibility", "Das Modem antwortete nicht auf die Kompatibilitätsabfrage" }, //$NON-NLS-1$
		{ "compatibility_bad_value", "compatibility bad value '" }, //$NON-NLS-1$
		{ "no_answer_to_standby1", "no answer to StandBy hardware command" }, //$NON-NLS-1$
		{ "The_modem_did_not21", "The modem did not answer the StandBy hardware" }, //$NON-NLS-1$
		{ "standby_bad_value", "StandBy hardware bad value '" }, //$NON-NLS-1$
		{ "no_answer_to_interscanning", "No answer to interscanning time command" }, //$NON-NLS-1$
		{ "interscanning_status", "Interscanning time command" }, //$NON-NLS-1$
		{ "bad_interscanning_status", "Interscanning time command bad value '" }, //$NON-NLS-1$
		{ "no_answer_to_radioscanning", "No answer to radio scanning time command" }, //$NON-NLS-1$
		{ "radioscanning_status", "Radio scanning time command" }, //$NON-NLS-1$
		{ "bad_radioscanning_status", "Radio scanning time command bad value'" }, //$NON-NLS-1$
		{ "no_answer_to_inactivity", "No answer to Inactivity time during standby mode" }, //$NON-NLS-1$
		{ "inactivity_status", "Inactivity time during standby mode command" }, //$NON-NLS-1$
		{ "bad_inactivity_status", "Inactivity time during standby mode command bad value'" }, //$NON-NLS-1$
		{ "S264_bad_value", "Telemetry server standby time bad value '" }, //$NON-NLS-1$
		{ "S265_bad_value", "Telemetry client standby time bad value '" }, //$NON-NLS-1$
		{ "S281_bad_value", "SA1 (Analog Output 1) command bad value '" }, //$NON-NLS-1$
		{ "S282_bad_value", "SA2 (Analog Output 2) command bad value '" }, //$NON-NLS-1$
		{ "S283_bad_value", "SA3 (Analog Output 3) command bad value '" }, //$NON-NLS-1$
		{ "S284_bad_value", "SA4 (Analog Output 4) command bad value '" }, //$NON-NLS-1$
		{ "S285_bad_value", "SA5 (Analog Output 5) command bad value '" }, //$NON-NLS-1$
		{ "S286_bad_value", "SA6 (Analog Output 6) command bad value '" }, //$NON-NLS-1$
		{ "client_number_request", "Abfrage Clientnummer" }, //$NON-NLS-1$
		{ "client_number_bad", "unzulässiger Wert für Clientnummer '" }, //$NON-NLS-1$
		{ "no_answer_to_filling1", "keine Antwort auf Abfrage für Füllrate" }, //$NON-NLS-1$
		{ "no_answer_to1", "keine Antwort auf Abfrage für Rahmenformat" }, //$NON-NLS-1$
		{ "network_configuration", "Abfrage Netzwerkkonfiguration" }, //$NON-NLS-1$
		{ "networkConfig_bad", "unzulässiger Wert für Netzwerkkonfiguration '" }, //$NON-NLS-1$
		{ "no_answer_to2", "keine Antwort auf Abfrage für Übertragungsrate" }, //$NON-NLS-1$
		{ "The_modem_did_not17", "keine Antwort auf Abfrage für Übertragungsrate" }, //$NON-NLS-1$
		{ "transmission_rate_bad", "unzulässiger Wert für Übertragungsrate '" }, //$NON-NLS-1$
		{ "SAX_error_in3", "SAX-Fehler bei Syntaxprüfung in M/B868-power: " }, //$NON-NLS-1$
		{ "_got_in_the_MB868_500", "' aus Modem M/B868-power " }, //$NON-NLS-1$
		{ "MC_V2_modem_type_not", "Modemtyp M433MC-V2 ist der Software nicht bekannt, beenden" }, //$NON-NLS-1$
		{ "modem_type_not_known", "Modemtyp ist der Software nicht bekannt, beenden" }, //$NON-NLS-1$
		{ "no_answer_to_analog", "keine Antwort auf Abfrage für Analog-Port-Konfiguration" }, //$NON-NLS-1$
		{ "no_answer_to_ea1", "keine Antwort auf Abfrage für ea1" }, //$NON-NLS-1$
		{ "no_answer_to_ea2", "keine Antwort auf Abfrage für ea2" }, //$NON-NLS-1$
		{ "no_answer_to_ea3", "keine Antwort auf Abfrage für ea3" }, //$NON-NLS-1$
		{ "no_answer_to_ea4", "keine Antwort auf Abfrage für ea4" }, //$NON-NLS-1$
		{ "no_answer_to_ea5", "keine Antwort auf Abfrage für ea5" }, //$NON-NLS-1$
		{ "no_answer_to_ea6", "keine Antwort auf Abfrage für ea6" }, //$NON-NLS-1$
		{ "no_answer_to_ea7", "keine Antwort auf Abfrage für ea7" }, //$NON-NLS-1$
		{ "no_answer_to_ea8", "keine Antwort auf Abfrage für ea8" }, //$NON-NLS-1$
		{ "no_answer_to_esa7", "keine Antwort auf Abfrage für esa7" }, //$NON-NLS-1$
		{ "no_answer_to_esa8", "keine Antwort auf Abfrage für esa8" }, //$NON-NLS-1$
		{ "analog_port", "Abfrage Analog-Port-Konfiguration" }, //$NON-NLS-1$
		{ "analog_port_cfg_bad", "unzulässiger Wert für Analog-Port-Konfiguration '" }, //$NON-NLS-1$
		{ "no_answer_to_client_id1", "keine Antwort auf Abfrage für Client-ID-Übertragung" }, //$NON-NLS-1$
		{ "client_id", "Abfrage Client-ID-Übertragung" }, //$NON-NLS-1$
		{ "client_id1", "unzulässiger Wert für Client-ID-Übertragung '" }, //$NON-NLS-1$
		{ "configuration_request", "Abfrage Konfiguration" }, //$NON-NLS-1$
		{ "configuration_bad", "unzulässiger Wert für Konfiguration '" }, //$NON-NLS-1$
		{ "no_answer_to_frequency", "keine Antwort auf Frequenz-Abfrage" }, //$NON-NLS-1$
		{ "The_modem_did_not18", "Modem hat nicht auf Frequenz geantwortet" }, //$NON-NLS-1$
		{ "frequency_bad_value_", "unzulässiger Wert für Frequenz '" }, //$NON-NLS-1$
		{ "no_answer_to_logic", "keine Antwort auf Abfrage für Logik-Port-Konfiguration" }, //$NON-NLS-1$
		{ "logic_port", "Abfrage Logik-Port-Konfiguration" }, //$NON-NLS-1$
		{ "logic_port_config_bad", "unzulässiger Wert für Logic-Port-Konfiguration '" }, //$NON-NLS-1$
		{ "no_answer_to_logic1", "keine Antwort auf Abfrage für Logik-Port-Wert" }, //$NON-NLS-1$
		{ "logic_ports_value", "Abfrage Logik-Port-Wert" }, //$NON-NLS-1$
		{ "logic_ports_value_bad", "unzulässiger Wert für Logik-Port-Wert '" }, //$NON-NLS-1$
		{ "no_answer_to_number_of", "keine Antwort auf Abfrage für Kopienummer" }, //$NON-NLS-1$
		{ "number_of_copy", "Abfrage Kopienummer" }, //$NON-NLS-1$
		{ "number_of_copy_bad", "unzulässiger Wert für Kopienummer '" }, //$NON-NLS-1$
		{ "no_answer_to_repeater", "keine Antwort auf Abfrage für Repeater" }, //$NON-NLS-1$
		{ "repeater_request", "Abfrage Repeater" }, //$NON-NLS-1$
		{ "repeater_bad_value_", "unzulässiger Wert für Repeater '" }, //$NON-NLS-1$
		{ "no_answer_to_serial", "keine Antwort auf Abfrage für serielle Verbindung" }, //$NON-NLS-1$
		{ "The_modem_did_not19", "Modem hat nicht auf serielle Verbindung geantwortet" }, //$NON-NLS-1$
		{ "serial_link_bad_value", "unzulässiger Wert für serielle Verbindung '" }, //$NON-NLS-1$
		{ "no_answer_to_serial1", "keine Antwort auf Abfrage für serielle Verbindung 2" }, //$NON-NLS-1$
		{ "The_modem_did_not20", "Modem hat nicht auf serielle Verbindung 2 geantwortet" }, //$NON-NLS-1$
		{ "serial_link_2_bad", "unzulässiger Wert für serielle Verbindung 2 '" }, //$NON-NLS-1$
		{ "no_answer_to_telemetry", "keine Antwort auf Abfrage für Clientzeit-Telemetrie" }, //$NON-NLS-1$
		{ "telemetry_client_time", "Abfrage Clientzeit-Telemetrie" }, //$NON-NLS-1$
		{ "telemetry_client_time1", "unzulässiger Wert für Clientzeit-Telemetrie '" }, //$NON-NLS-1$
		{ "_exit", " - beenden" }, //$NON-NLS-1$
		{ "no_answer_to_telemetry1", "keine Antwort auf Abfrage für Serverzeit-Telemetrie" }, //$NON-NLS-1$
		{ "telemetry_server_time", "Abfrage Serverzeit-Telemetrie" }, //$NON-NLS-1$
		{ "telemetry_server_time1", "unzulässiger Wert für Serverzeit-Telemetrie '" }, //$NON-NLS-1$
		{ "no_answer_to_radio", "keine Antwort auf Abfrage für Funkkanal" }, //$NON-NLS-1$
		{ "SAX_error_in_MCV2", "SAX-Fehler bei Syntaxprüfung in M433MC-V2: " }, //$NON-NLS-1$
		{ "_got_in_the_MCV2", "' aus dem Modem M433MC-V2 " }, //$NON-NLS-1$
		{ "MC_V3_modem_type_not", "Modemtyp M433MC-V3 ist der Software nicht bekannt, beenden" }, //$NON-NLS-1$
		{ "MC_V5_modem_type_not", "Modemtyp M433MC-V5 ist der Software nicht bekannt, beenden" }, //$NON-NLS-1$
        { "M433MC_integra_modem_type_not", "Modemtyp M433MC-integra ist der Software nicht bekannt, beenden" }, //$NON-NLS-1$
		{ "MB868_V2_modem_type_not", "Typ M/B868-power V2 ist der Software nicht bekannt, beenden" }, //$NON-NLS-1$
		{ "MB868MC_modem_type_not", "Typ M/B868MC-power ist der Software nicht bekannt, beenden" }, //$NON-NLS-1$
		{ "MB868MC_modem_type_not", "Typ M/B868MC-power ist der Software nicht bekannt, beenden" }, //$NON-NLS-1$
		{ "B868MCtiny_modem_type_not", "Typ B868MC-tiny ist der Software nicht bekannt, beenden" }, //$NON-NLS-1$
		{ "frameFormat_bad_value" , "unzulässiger Wert für Rahmenformat '" }, //$NON-NLS-1$
		{ "logic_ports_value1" , "Logik-Port-Wert" }, //$NON-NLS-1$
		{ "SAX_error_in_MCV3", "SAX-Fehler bei Syntaxprüfung in M433MC-V3 : " }, //$NON-NLS-1$
		{ "SAX_error_in_MCV5", "SAX-Fehler bei Syntaxprüfung in M433MC-V5 : " }, //$NON-NLS-1$
		{ "SAX_error_in_M433MC_integra", "SAX-Fehler bei Syntaxprüfung in M433MC-integra : " }, //$NON-NLS-1$
		{ "SAX_error_in_M868V2", "SAX-Fehler bei Syntaxprüfung in M/B868-power V2 : " }, //$NON-NLS-1$
		{ "SAX_error_in_MB868V2", "SAX-Fehler bei Syntaxprüfung in M/B868-power V2 : " }, //$NON-NLS-1$
		{ "SAX_error_in_MB868MC_500", "SAX-Fehler bei Syntaxprüfung in M/B868MC-power : " }, //$NON-NLS-1$
		{ "SAX_error_in_B868MCtiny_10", "SAX-Fehler bei Syntaxprüfung in B868MC-tiny/10 : " }, //$NON-NLS-1$
		{ "SAX_error_in_B868MCtiny_40", "SAX-Fehler bei Syntaxprüfung in B868MC-tiny/40 : " }, //$NON-NLS-1$
		{ "_got_in_the_MCV3", "' aus Modem M433MC-V3 " }, //$NON-NLS-1$
		{ "_got_in_the_MCV5", "' aus Modem M433MC-V5 " }, //$NON-NLS-1$
		{ "_got_in_the_M433MC_integra", "' aus Modem M433MC-integra " }, //$NON-NLS-1$
		{ "_got_in_the_MB868V2", "' aus Modem M/B868-power V2 " }, //$NON-NLS-1$
		{ "_got_in_the_MB868MC_500", "' aus Modem M/B868MC-power " }, //$NON-NLS-1$
		{ "_got_in_the_B868MCtiny_10", "' aus Modem B868MC-tiny/10 " }, //$NON-NLS-1$
		{ "_got_in_the_B868MCtiny_40", "' aus Modem B868MC-tiny/40 " }, //$NON-NLS-1$
		{ "_got_in_the_B433SH10", "' got in the B 433SH-10 modem " }, //$NON-NLS-1$
		{ "Configuration_problem", "Konfigurationsproblem : " }, //$NON-NLS-1$
		{ "increase_the_maximum", "Höchstzahl untergeordneter Elemente erhöhen " }, //$NON-NLS-1$
		{ "that_can_be_found_in", "die in der Konfigurationsdatei für diesen " }, //$NON-NLS-1$
		{ "for_that_type_of", " Modemtyp vorkommen können" }, //$NON-NLS-1$
		{ "increase_the_maximum1", "Höchstzahl der Ebenen für diesen " }, //$NON-NLS-1$
		{ "for_that_type_of1", " Modemtyp erhöhen - beenden" }, //$NON-NLS-1$
		{ "default_value_unknown", "Standardwert unbekannt '" }, //$NON-NLS-1$
		{ "_in_field", "' in Feld '" }, //$NON-NLS-1$
		{ "_exit1", "' - BEENDEN" }, //$NON-NLS-1$
		{ "default_value", "Standardwert '" }, //$NON-NLS-1$
		{ "_unknown_among", "' unbekannt in den Standardwerten -\n" }, //$NON-NLS-1$
		{ "check_the_cfg_file", "Konfigurationsdatei prüfen - BEENDEN" }, //$NON-NLS-1$
        { "no_answer_to_auto_acquisition", "No answer to auto-acquisition mode" }, //$NON-NLS-1$
        { "auto_acquisition_bad_value", "Auto-acquisition wrong value" }, //$NON-NLS-1$
        { "no_answer_to_standby_mode", "No answer to Standby mode" }, //$NON-NLS-1$
        { "standby_mode_bad_value", "Standby mode wrong value" }, //$NON-NLS-1$
        { "no_answer_to_output_power", "No answer to RF output power" }, //$NON-NLS-1$
        { "The_modem_did_not_output_power", "The modem does not answered for RF output power" }, //$NON-NLS-1$
        { "output_power_bad", "RF output power wrong value '" }, //$NON-NLS-1$
        { "no_answer_to_frequency_subband", "No answer to Frequency SubBand" }, //$NON-NLS-1$
        { "The_modem_did_not_frequency_subband", "The modem does not answered for Frequency SubBand" }, //$NON-NLS-1$
        { "frequency_subband_bad", "Frequency SubBand wrong value '" }, //$NON-NLS-1$
        
	};

	/**
	 * Called by ListResourceBundle the first time it needs this bundle's map, and again whenever
	 * code calls it directly. It returns the same shared static array on every call rather than a
	 * copy. The superclass reads the rows only while building its map, so later changes to the
	 * array's elements are not seen by bundle lookups that already built the map. Within this
	 * bundle, each key maps to exactly one text after duplicates collapse. The returned rows are
	 * visited in order, which is why a repeated key takes the value from its last row. The order
	 * of the other rows does not affect lookups.
	 */
	public Object[][] getContents() {
		// Hands over the table unchanged; the key type check and the null check happen later,
		// inside the superclass while it fills its map.
		return contents;
	}
}
