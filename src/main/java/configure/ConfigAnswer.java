package configure;

public class ConfigAnswer {
	// Description of answer
	// *********************

		// Final answer
	static final String nullString = "";
	/**
	 * Both replies start as empty strings and the three numbers start at zero until set.
	 */
	public String ack1 = nullString;
	public String ack2 = nullString;
		// Buffer size in the modem
	public int bufferSize = 0;
		// Delay before answer
	public int sleepThread = 0;
		// Time-out in reception
	public int rcvTimeOut = 0;


	public ConfigAnswer () {
	}
}
