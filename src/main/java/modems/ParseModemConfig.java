package modems;

import mtc.MainFrame;

import org.xml.sax.Locator;

/**
 * This parses the file containing the description of the modem :
 * the SAX functions are used to parse the file
 */
public class ParseModemConfig {
	static final String nullString = "";
	String processingLabel[];
	/**
	 * Parallel to processingLabel: entry i counts the label at index i.
	 */
	int processingIndic[];
	int processingCur;
	/**
	 * writeResult treats processingEnd and pathLoc as inclusive last indexes. For example,
	 * processingEnd 2 logs entries 0, 1 and 2, so each array needs at least that many slots.
	 */
	int processingEnd;
	String path[];
	int pathLoc;
	/**
	 * number of registers found
	 */
	int nbRegister = 0;
	boolean isOpen;
	/**
	 * length of the field
	 */
	int length;
	/**
	 * depth of the tree struct
	 */
	int depth;

	/**
	 * The locator is not kept, so log messages carry no file positions.
	 */
	public void setDocumentLocator(Locator loc) {
	} // ParseModemConfig.setDocumentLocator

	/**
	 * These callbacks only log and change no parsing state.
	 */
	public void skippedEntity(String ent) {
		MainFrame.writeInLog("skippedEntity");
	}

	public void processingInstruction(String target, String data) {
		MainFrame.writeInLog("processingInstruction( '" + target + ", '" + data + "' )");
	}

	public void ignorableWhitespace(char[] ch, int start, int length) {
		MainFrame.writeInLog("ignorableWhitespace");
	}

	public void startPrefixMapping(String prefix, String uri) {
		MainFrame.writeInLog("startPrefixMapping( '" + prefix + "', '" + uri + "' )");
	}

	public void endPrefixMapping(String prefix) {
		MainFrame.writeInLog("endPrefixMapping( '" + prefix + "'");
	}

	/**
	 * This writes in the log the result of the parsing
	 */
	private void writeResult() {
		for (int i=0; i <= processingEnd; i++)
		{
			MainFrame.writeInLog("process[" + i + "] = '" + processingLabel[i] + "' : nb = " + processingIndic[i] + ".");
		}

		MainFrame.writeInLog("current : " + processingCur);
		for (int i=0; i <= pathLoc; i++)
		{
			MainFrame.writeInLog("path[" + i + "] = '" + path[i] + "'");
		}

	} // ParseModemConfig.writeResult
} // Class ParseModemConfig
