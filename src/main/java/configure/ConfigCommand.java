/*
 * Holds one modem's command strings as plain public fields, each starting as the shared empty
 * nullString so an unset command reads as "" rather than null. The only non-string field is the
 * network character count.
 */
package configure;

public class ConfigCommand {
	// Description of modem Hayes commands
	// ***********************************

	static final String nullString = "";
    
		// Correspond to the tag
	public String formatSet = nullString;
	/**
	 * Message and Register strings are separate fields for each operation, and nothing here checks
	 * that both halves of an operation are filled. A message set without its register stays "".
	 */
	public String formatGet = nullString;
	public String autoRepeatMessage = nullString;
	public String autoRepeatRegister = nullString;
	public String askVersionMessage = nullString;
	public String askVersionRegister = nullString;
	public String toHayesMessage = nullString;
	public String toHayesRegister = nullString;
	public String toTransparentModeMessage = nullString;
	public String toTransparentModeRegister = nullString;
	public String initScanningMessage = nullString;
	public String scanningMessage = nullString;
	public String scanningRegister = nullString;
	public String toMasterModeMessage = nullString;
	public String toMasterModeRegister = nullString;
	public String toSlaveModeMessage = nullString;
	public String toSlaveModeRegister = nullString;
	public String toAcquisitionModeMessage = nullString;
	public String toAcquisitionModeRegister = nullString;
	public String toOperatingModeMessage = nullString;
	public String toOperatingModeRegister = nullString;
	public String resetModemMessage = nullString;
	public String resetModemRegister = nullString;
		// Correspond to the attribute
	public String networkMark = nullString;
	/**
	 * networkCharNb is an int starting at 0, while networkMark is a string. Nothing in this class
	 * ties the count to the mark's length.
	 */
	public int networkCharNb = 0;
    
}
