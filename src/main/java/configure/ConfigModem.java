/*
 * Aggregates the settings for one modem type: display and tree details, window geometry, panels, a
 * file-structure tree, and time-out, command and answer objects owned by the modem.
 */
package configure;

public class ConfigModem {
	// Description of a modem
	// **********************
	static final String nullString = "";
	static final int valuesArraySize = 100;	// Array size for values

	public String type = nullString;
	public String name[];
	public String description = nullString;
	public String fileExtension = nullString;
	public String defaultFile = nullString;
	public String icon = nullString;
	public String treeIcon = nullString;
	public int depth;
	public int length;
	public String treeIconOn = nullString;
	public String treeIconOff = nullString;
	public String backgroundColor = nullString;
	public String foregroundColor = nullString;
	public int coord_X;
	public int coord_Y;
	public int height;
	public int width;
	public int nb_max_values;
	public int nb_max_registers;
	public ConfigPanel[] panelList;
	public int maxLineInPanel = 0;
	/**
	 * cfgFileStructure, timeOut, command and answer are created at construction, so they are never
	 * null on a new ConfigModem. The panelList slots stay null until filled.
	 */
	public ConfigLevel cfgFileStructure = new ConfigLevel();

	public ConfigTimeOut timeOut = new ConfigTimeOut();
	public ConfigCommand command = new ConfigCommand();
	public ConfigAnswer answer = new ConfigAnswer();
	public String micro = nullString;
	public String imageProg = nullString;
	public String fuseHigh = nullString;
	public String fuseLow = nullString;
	public String lock = nullString;
	public String idCode = nullString;
	public String switchMessageProgOn1 = nullString;
	public String switchMessageProgOn2 = nullString;
	public String switchMessageProgOff = nullString;


	/**
	 * name and panelList each get valuesArraySize (100) slots; writing at index 100 or higher
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public ConfigModem () {
		name = new String[valuesArraySize];
		panelList = new ConfigPanel[valuesArraySize];
	}


}
