/*
 * Describes one program entry: name and manufacturer, serial baud rate and parity as strings,
 * memory and buffer sizes, a time-out, an expected answer, and name and keyword arrays.
 */
package configure;

public class ConfigMicroProgram {
	// Description of a modem or microcontroler program
	// ************************************************
	static final String nullString = "";

    public String name = nullString;
    public String manufacturer = nullString;
    public String baudRate = nullString;
    public String parity = nullString;
    public String[] fieldName;
    public String[] fieldKeyword;
    public int microMemorySize = 0;
    public int microBufferSize = 0;
    public int timeOut = 0;
    public String answer = nullString;

    
    /**
     * Both arrays get ConfigData.arraySize (100) null slots, so changing that constant resizes
     * them together with the ConfigData arrays.
     */
    public ConfigMicroProgram() {
    	fieldName = new String[ConfigData.arraySize];
    	fieldKeyword = new String[ConfigData.arraySize];
	}
}
