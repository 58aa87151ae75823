package configure;

public class ConfigPanel {
	// Description of a modem panel
	// ****************************
	static final int valuesArraySize = 100;	// Array size for values
	static final String nullString = "";

	public String title = nullString;
	public String tooltip = nullString;
	public String icon = nullString;
	/**
	 * 100 slots, all null until filled; title, tooltip and icon start empty.
	 */
	public ConfigDataPanel dataSet[] = new ConfigDataPanel[valuesArraySize];
}
