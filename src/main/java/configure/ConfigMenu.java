package configure;

/**
 * mnemonic defaults to '\0' and submenuArray to null. valuesArraySize is not applied in this
 * class.
 */
public class ConfigMenu {
	// Description of menu configuration data
	// **************************************
	public static final int valuesArraySize = 100;		// Array size for sub-menu

		// Name of menu (default language)
	public String name = "";
		// Mnemonic of menu
	public char mnemonic = '\0';
		// Action
	public String action = "";
		// Sub menu
	public ConfigMenu[] submenuArray = null;

}
