package configure;

/**
 * Holds a name plus crypt type, crypted extension and hexa extension for flash and for eeprom, all
 * starting empty.
 */
public class ConfigFileProgram {
	// Description of a modem or microcontroler for eeprom and flash
	// programming
	// *************************************************************
	static final String nullString = "";

		// Supported control program
	public String name = nullString;
	public String flashCryptType = nullString;
	public String flashCryptExtension = nullString;
	public String flashHexaExtension = nullString;
	public String eepromCryptType = nullString;
	public String eepromCryptExtension = nullString;
	public String eepromHexaExtension = nullString;
}
