package configure;

/**
 * Plain holder; label, type and value all start as empty strings, never null.
 */
public class ConfigDataPanel {
	// Description of a data in a configuration panel
	// **********************************************
	static final String nullString = "";

		// Correspond to the tag
	public String label = nullString;
		// Correspond to the attributes
	public String type = nullString;
	public String value = nullString;

}
