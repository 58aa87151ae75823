/*
 * A SAX handler that fills a DisplayDialogPanel from an XML dialog record. path holds the names of
 * the currently open elements, with pathLoc indexing the deepest one. processingLabel and
 * processingIndic form a flat table of the labels met and how often each was met. isOpen records
 * whether the last event was a start tag, which is how siblings are told apart from first
 * children. Level-1 elements named from_X supply the port names, and level-2 elements named msg_N
 * supply the message number. Text under level-3 sent or received elements is stored in the panel's
 * arrays. Overflowing the 60-slot table or the 10-level depth shows a dialog and exits.
 */
package window;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class ParseDisplayDialog implements ContentHandler {
	private ResourceBundle res;
	final int length = 50;
	final int depth = 10; // maximum depth for the tree structure
	/**
	 * The empty string marks table and path slots that are not in use.
	 */
	static final String nullString = "";
	String[] processingLabel; // store the name of the xml label found
	int[] processingIndic; // count the repetitition of every label in the xml
	int processingCur; // the current index in the array
	int processingEnd; // the index of the last valid element
	String path[]; // keep the last level (depth) value
	int pathLoc; // position in the array of the current path
	boolean isOpen;
	DisplayDialogPanel dialogPanel=null;
	int posMessage;
	
	public ParseDisplayDialog(DisplayDialogPanel panel) {
		// The table size of 60 must match the loops in startDocument, which clear exactly 60
		// slots.
		processingLabel = new String[60];
		processingIndic = new int[60];
		path = new String[depth];
		res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
		dialogPanel = panel;
	}
	/**
	 * Must run before any startElement, because startElement treats an empty path[pathLoc] as the
	 * root.
	 */
	public void startDocument() throws SAXException {
		processingCur = 0;
		processingEnd = 0;
		for (int i=0; i < 60; ++i) {
			processingLabel[i] = nullString;
			processingIndic[i] = 0;
		}
		pathLoc=0;
		for (int i=0; i < depth; ++i)
			path[i] = nullString;
		isOpen = false;
	}
	public void endDocument() throws SAXException {
	}

	// return the posititon of 'str' behind 'path', remember that we can not go upper than this position
	private int findBefore(String str, String path) {
		int retVal = -1;
		for (int i=processingLabel.length - 1; i >= 0 ; --i) {
			if (processingLabel[i].equals(str)) {
				retVal = i;
				break;
			}
			if (processingLabel[i].equals(path)) // we can not go beyond
				break;
		}
		return (retVal);
	}
	public void startElement(String namespace, String localName, String qualifiedName, Attributes attr) throws SAXException {
		// The root element goes into slot 0 and path[0].
		if (this.path[pathLoc].equals("")) {// it's the first one
			this.path[pathLoc] = localName;
			processingLabel[processingCur] = localName;
			++processingIndic[processingCur];
		}
		else {
			// isOpen means the parent was opened with no end tag since, so this element is its
			// first child and gets a fresh slot at the end of the table.
			if (isOpen) {
				++processingEnd;
				processingCur = processingEnd;
				// The table is full once the new index reaches 60: the application shows a dialog
				// and exits with status 1.
				if (processingCur == processingLabel.length) {
					MainFrame.writeInLog("1 - processingCur = "+ processingCur +" and arraySize = "+processingLabel.length);
					String msg = res.getString("Configuration_problem")
						+res.getString("increase_the_maximum")
						+res.getString("that_can_be_found_in")
						+res.getString("for_that_type_of");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					System.exit(1);
				}
				processingLabel[processingCur] = localName;
				++processingIndic[processingCur];
				++pathLoc;
				// Nesting deeper than path.length levels also ends the application.
				if (pathLoc == this.path.length) {
					String msg = res.getString("Configuration_problem")
						+res.getString("increase_the_maximum1")
						+res.getString("that_can_be_found_in")
						+res.getString("for_that_type_of");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					System.exit(1);
				}
				this.path[pathLoc] = localName;
			}
			else {
				// try to match the new with the ancestor, in case of no match return -1
				int retIndic = findBefore(localName, this.path[pathLoc]);
				if (retIndic != -1) {
					processingCur = retIndic; // the current position is the child one
					++processingIndic[processingCur];
					++pathLoc;
					this.path[pathLoc] = localName;
				}
				else {
					++processingEnd;
					processingCur = processingEnd;
					if (processingCur == processingLabel.length) {
						MainFrame.writeInLog("2 - processingCur = "+ processingCur +" and arraySize = "+processingLabel.length);
						String msg = res.getString("Configuration_problem")
						+res.getString("increase_the_maximum")
						+res.getString("that_can_be_found_in")
						+res.getString("for_that_type_of");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
						System.exit(1);
					}
	    
					processingLabel[processingCur] = localName;
					++processingIndic[processingCur];
					++pathLoc;
					if (pathLoc == this.path.length) {
						String msg = res.getString("Configuration_problem")
							+res.getString("increase_the_maximum1")
							+res.getString("that_can_be_found_in")
							+res.getString("for_that_type_of");
						String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
						System.exit(1);
					}
					this.path[pathLoc] = localName;
				}
			}
		}		
		// A level-1 name longer than five characters that starts with "from_" gives a port name:
		// "from_COM1" yields "COM1". The first such name fills port1 and the second fills port2.
		// posMessage is reset to -1 until a msg_ element follows.
		if (pathLoc == 1) {
			if (this.path[1].length() > 5 && this.path[1].substring(0,5).equals("from_")) {
				if (dialogPanel.port1 == null) {
					dialogPanel.port1 = this.path[1].substring(5);
					posMessage = -1;
				}
				else if (dialogPanel.port2 == null) {
					dialogPanel.port2 = this.path[1].substring(5);
					posMessage = -1;
				}
				else
					MainFrame.writeInLog("A third port found in ParseDisplayDialog after '"+dialogPanel.port1+"' and '"+dialogPanel.port2+"'");
			}
		}
		else if (pathLoc == 2 && this.path[2].length() > 4) {
			if (this.path[2].substring(0,4).equals("msg_")) {
				try {
					posMessage = Integer.parseInt(this.path[2].substring(4));
				}
				catch (Exception e) {
					String msg = "Can not get message number from '"+this.path[2]+"' : the file is corrupted, exit";
					JOptionPane.showMessageDialog(dialogPanel, msg, "ERROR", JOptionPane.ERROR_MESSAGE);
					String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(dialogPanel, msg, res.getString("ERROR"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					System.exit(4);
				}
			}
			else
				MainFrame.writeInLog("'"+this.path[2]+"' not recognized");
		}
		// Every start tag leaves isOpen set, so the next end tag knows it closes this same
		// element.
		if (isOpen == false)	
			isOpen = true;
	}

	/**
	 * Clears the deepest path entry and moves up one level. If the previous event was also an end
	 * tag (isOpen false), a parent is closing. Slots after the last one labelled with this name
	 * are then emptied and the table end moves back to it. For example, with dialog, from_A,
	 * msg_0, sent, received, closing msg_0 empties received and sent, leaving the end at 2.
	 */
	public void endElement(String namespace, String simpleName, String qualifiedName) throws SAXException {
		path[pathLoc] = "";
		--pathLoc;
		if (isOpen == false) {
			for (int i=processingEnd; i >= 0; --i) {
				if (processingLabel[i].equals(simpleName)) {
					processingEnd = i;
					processingCur = processingEnd;
					break;
				}
				else {
					processingLabel[i] = nullString;
					processingIndic[i] = 0;
				}
			}
		}
		else
			isOpen = false;
	}

	/**
	 * Text pieces whose first character is a newline are treated as layout between tags and
	 * skipped.
	 */
	public void characters(char[] buf, int offset, int len) throws SAXException {
		String s = new String(buf, offset, len);
		
		if (buf[offset] == '\n') // to be ignore
			return;
		String currentRead = processingLabel[processingCur];
		// Text of dialog/dialog_name becomes the panel title.
		if (pathLoc == 1) {
			if (path[0].equals("dialog") && path[1].equals("dialog_name")) {
				dialogPanel.dialogTitle = s;
			}
		}
		else if (pathLoc == 3 && path[0].equals("dialog")) {
			if (path[1].length() > 5) {
				String checkCom = path[1].substring(0,5);
				if (checkCom.equals("from_")) {
					if (dialogPanel.port1 == null)
						MainFrame.writeInLog("Incoherency : port found but not stored");
					else {
						if (path[2].length() > 4) {
							String checkMsg = path[2].substring(0,4);
							if (checkMsg.equals("msg_")) {
								if (posMessage == -1)
									MainFrame.writeInLog("Incoherency : msgId found but not stored");
								else if (path[3].equals("sent")) {
									// Message numbers are stored in reverse order: with
									// peerWndArraySize 10, msg_0 goes to index 9 and msg_9 to
									// index 0. Sent text goes to send1 while only port1 is known
									// and to send2 once port2 is set. Received text goes to
									// receive2 while only port1 is known and to receive1
									// afterwards.
									if (dialogPanel.port2 == null)
										dialogPanel.send1[MainFrame.data.peerWndArraySize-posMessage-1] = s;
									else
										dialogPanel.send2[MainFrame.data.peerWndArraySize-posMessage-1] = s;
								}
								else if (path[3].equals("received")) {
									if (dialogPanel.port2 == null)
										dialogPanel.receive2[MainFrame.data.peerWndArraySize-posMessage-1] = s;
									else
										dialogPanel.receive1[MainFrame.data.peerWndArraySize-posMessage-1] = s;
								}
								else
									MainFrame.writeInLog("path[3] = '"+path[3]+"' : not recognized");
							}
						}
					}
				}
			}
		}
		else {
			MainFrame.writeInLog("not recognized '"+s+"' with pathLoc = "+pathLoc);
			MainFrame.writeInLog("string length = "+s.length());
		}
	}

	/**
	 * The remaining ContentHandler callbacks do nothing.
	 */
	public void setDocumentLocator(Locator loc) {}

	public void skippedEntity(String ent) {}

	public void processingInstruction(String target, String data) {}

	public void ignorableWhitespace(char[] ch, int start, int length) {}

	public void startPrefixMapping(String prefix, String uri) {}

	public void endPrefixMapping(String prefix) {}
}
