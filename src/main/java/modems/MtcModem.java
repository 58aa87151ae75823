package modems;

import mtc.MainFrame;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

import ports.MtcPort;

/**
 * Common part of the modem classes. It holds the port the modem sits on, or the file it was
 * read from, the position of the modem type in MainFrame.data.modemArray and the sizes of the
 * value and register arrays. It is the error handler of the parser when a modem file is read,
 * and it finds the type of the modem connected on a port.
 */
public abstract class MtcModem implements ErrorHandler {

	/**
	 * port the modem sits on; null for a modem built from a file until init(File) gives it one
	 */
	protected MtcPort port;

	/**
	 * position of the modem type in MainFrame.data.modemArray
	 */
	protected int posInConfig;

	/**
	 * size of the value arrays (nb_max_values of the modem type)
	 */
	protected int valuesArraySize;

	/**
	 * size of the register arrays (nb_max_registers of the modem type)
	 */
	protected int registersArraySize;

	/**
	 * file the modem has been read from, "" for a modem found on a port
	 */
	protected String fileName = "";

	/**
	 * true if the modem has been built from an empty file, which shall then be saved
	 */
	protected boolean shallBeSaved;

	/**
	 * Builds a modem found on the given port.
	 */
	protected MtcModem(MtcPort mtcPort) {
		port = mtcPort;
	}

	/**
	 * Builds a modem from the given file; the port stays null.
	 */
	protected MtcModem(String file) {
		fileName = file;
	}

	/**
	 * Get the extension of the given name
	 * @param name file name
	 * @return the lower-case extension, or null if there is none
	 */
	protected String getExtension(String name) {
		String ext = null;
		int i = name.lastIndexOf('.');
		if (i > 0 && i < (name.length() - 1)) {
			ext = name.substring(i + 1).toLowerCase();
		}
		return ext;
	}

	/**
	 * Asks the modem on the given port for its type. The port is open and the modem answers
	 * commands (MtcPort.tryConfig has sent the basic and check messages). The ask type message of
	 * the auto-configuration is sent with a CR, and the answer is compared with the names of the
	 * configured modems: the longest name contained in the answer wins, so "B 433MC Smart S2" is
	 * not taken for "B 433MC Smart".
	 * @param mtcPort port of the modem
	 * @return [0] the type of the configured modem, null if no name matches;
	 * [1] the answer of the modem, "" if it did not answer
	 */
	public static String[] FindType(MtcPort mtcPort) {
		String[] currType = new String[2];
		String answer = mtcPort.handleMessage(MainFrame.data.autoConfig.askTypeMessage, true,
			MainFrame.data.autoConfig.basicTimeOut, true);
		if (answer == null) {
			MainFrame.writeInLog("MtcModem::FindType no answer on port '" + mtcPort.name + "'");
			currType[1] = "";
			return currType;
		}
		currType[1] = answer.trim();

		int nameLength = 0;
		for (int i = 0; i < MainFrame.data.modemArray.length; i++) {
			String[] names = MainFrame.data.modemArray[i].name;
			for (int j = 0; j < names.length; j++) {
				if (names[j] != null && names[j].length() > nameLength
					&& currType[1].indexOf(names[j]) >= 0) {
					nameLength = names[j].length();
					currType[0] = MainFrame.data.modemArray[i].type;
				}
			}
		}
		MainFrame.writeInLog("MtcModem::FindType answer '" + currType[1] + "' : type '"
			+ currType[0] + "'");
		return currType;
	}

	/**Error handler to report errors and warnings.
	 *@param exc
	 *parse error
	 */
	public void warning(SAXParseException exc) {
		MainFrame.writeInLog("WARNING : " + exc.getMessage() + " (" +
			exc.getLineNumber() + "," + exc.getColumnNumber() + ")");
	}

	/**Error handler to report errors and warnings.
	 *@param exc
	 *parse error
	 */
	public void error(SAXParseException exc) {
		MainFrame.writeInLog("ERROR : " + exc.getMessage() + " (" +
			exc.getLineNumber() + "," + exc.getColumnNumber() + ")");
	}

	/**Error handler to report errors and warnings.
	 *@param exc
	 *parse error
	 */
	public void fatalError(SAXParseException exc) {
		MainFrame.writeInLog("FATAL : " + exc.getMessage() + " (" +
			exc.getLineNumber() + "," + exc.getColumnNumber() + ")");
	}
}
