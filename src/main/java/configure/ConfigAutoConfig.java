package configure;

public class ConfigAutoConfig {
	// Description of modem auto configuration
	// ***************************************

	static final int valuesArraySize = 100;		// Array size for bitRate...
    
		// Correspond to the tag
	static final String nullString = "";
	public String basicMessage = nullString;
	public String checkMessage = nullString;
	public String askTypeMessage = nullString;
	public String initModeMessage = nullString;
		// Correspond to the values
	public int basicTimeOut;
	public String bitRate[];
	public String parity[];
	public String dataBits[];
    
    
    /**
     * Each array gets 100 slots, all null until filled; unlike the message fields, the elements
     * are not preset to empty strings. basicTimeOut defaults to zero.
     */
    public ConfigAutoConfig() {
    	bitRate = new String[valuesArraySize];
    	parity = new String[valuesArraySize];
    	dataBits = new String[valuesArraySize];
	}
}
