/*
 * Groups the command strings and reply settings for programming a modem. Each message field starts
 * empty and the time-out starts at 0; this class neither orders nor validates them.
 */
package configure;

public class ConfigModemProgram {
	// Description of modem  and microcontroler program commands
	// *********************************************************
	static final String nullString = "";

	public int timeOut = 0;
	public String answer = nullString;
	public String toHayesMessage = nullString;
	public String askVersionMessage = nullString;
	public String askProgramMode = nullString;
	public String askTypeMicro = nullString;
	public String askClearFlash = nullString;
	public String sendBufferFlash = nullString;
	public String sendBufferEeprom = nullString;
	public String askProtect = nullString;
	public String askEndProgramMode = nullString;
	public String toOperatingModeMessage = nullString;
}
