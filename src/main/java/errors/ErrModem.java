package errors;

import mtc.MainFrame;

/**
 * This class is thrown when the associated modem returns an error
 */
public class ErrModem extends Exception {
	/**
	 * This function prints out in the log that there was an error during the execution of the function
	 */
	public void printError() {
		// No constructor takes a message, so getMessage() here yields null.
		MainFrame.writeInLog("ErrModem::printError " + getMessage());
	}
} // Class ErrModem
