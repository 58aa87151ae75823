package configure;

public class ConfigAcquisition {
	// Description of a data for acquisition
	public static final int arraySize = 100;	// Array size for values

	static final String nullString = "";

		// Correspond to the tag
	public String name;
		// Correspond to the values
	public String values[] = new String[arraySize];


	/**
	 * Fills every slot with an empty string, so no element of values is ever null; name has no
	 * initializer and stays null.
	 */
	public ConfigAcquisition () {
		for (int i = 0; i < arraySize; i++) 
			values[i] = nullString;
	}
}
