/*
 * Displays serial traffic in a read-only styled text pane, coloring text by origin: modem, user,
 * or system notes about either. init builds the pane, the colored attributes and the document, and
 * must run before setText. setText splits each incoming string at line breaks, either real CR/LF
 * characters or bracketed [0x0D]/[0x0A] markers, and writes each piece with an optional CR, LF or
 * CRLF label. The ask/is/cmp/incr methods forward requests from the receive thread to the
 * TxRxPanelInterface given at construction. setText, getText and resetText synchronize on the
 * panel, so inserts, reads and clears do not interleave.
 */
package serial;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.rtf.RTFEditorKit;

import mtc.MainFrame;
import mtc.PanelWithParent;

import window.WindowPattern;

public class ReceivePanel extends PanelWithParent implements MouseListener  
{
    JTextPane textPane = new JTextPane();
    private JScrollPane pane = null;
    
    private RTFEditorKit        editorKit         = null;
    private DefaultStyledDocument styledDoc       = null;
        
    private MutableAttributeSet fromModemAttribute = null; // attributeSet for displaying text from the modem
    private MutableAttributeSet fromUsersAttribute = null; // attributeSet for displaying text from the user
    private MutableAttributeSet fromSystemModemAttribute = null; // attributeSet for displaying text from the system witn modem info
    private MutableAttributeSet fromSystemUserAttribute = null; // attributeSet for displaying text from the system witn user info
    
    int nbLineVisible;  // nb of line wanted to be displayed by the JScrolledPane
    /**
     * Used with nbLineVisible to size the scroll pane when init gets no explicit width or height.
     */
    int nbMaxCharPerLine;
    static final String nullString = "";

    private String name;
    private TxRxPanelInterface txrxPanelUpdater;
    /**
     * When true, every setText call clears the document first, so only the latest message shows;
     * otherwise text is appended at the end.
     */
    private boolean erasePrevious;

    public ReceivePanel(MainFrame frm,
                        WindowPattern wnd,
                        TxRxPanelInterface panel,
                        int nbLine,
                        int nbChar,
                        String lbl,
                        boolean del)
    {
        super(frm, wnd);
        txrxPanelUpdater          = panel;
        nbLineVisible             = nbLine;
        nbMaxCharPerLine          = nbChar;
        name                      = lbl;
        erasePrevious             = del;
    }

    /**
     * If any step of jbInit throws, init logs it and returns false; on success jbInit returns
     * true.
     */
    public boolean init(int height, int width) {
        boolean resu;
        try {
            resu = jbInit(height, width);
        }
        catch (Exception e){
            MainFrame.writeInLog("error in ReceivePanel::jbInit");
            resu = false;
        }
        
        return resu;
    }
    
    private boolean jbInit(int height, int width) throws Exception {

        setBackground (MainFrame.toColor(MainFrame.data.colorReceiveBackground, "win.3d.backgroundColor"));
        
        editorKit = new RTFEditorKit();
        
        textPane.setEditorKit(editorKit);
        
        // init attributes with the configured colors
        fromModemAttribute = new SimpleAttributeSet();
	StyleConstants.setForeground(fromModemAttribute, MainFrame.toColor(MainFrame.data.colorFromModem, null));
	
	fromUsersAttribute = new SimpleAttributeSet();
	StyleConstants.setForeground(fromUsersAttribute, MainFrame.toColor(MainFrame.data.colorFromUser, null));
	
	fromSystemModemAttribute = new SimpleAttributeSet();
	StyleConstants.setForeground(fromSystemModemAttribute, MainFrame.toColor(MainFrame.data.colorFromSystemModem, null));
	
	fromSystemUserAttribute = new SimpleAttributeSet();
	StyleConstants.setForeground(fromSystemUserAttribute, MainFrame.toColor(MainFrame.data.colorFromSystemUser, null));
	
	// init document
	styledDoc = new DefaultStyledDocument();
        // The document starts with the configured initial text, in the user color.
        styledDoc.insertString(0, MainFrame.data.peerWndReceiveInit, fromUsersAttribute);
        
        textPane.setDocument(styledDoc);
        textPane.setEditable(false);
        textPane.setBackground (MainFrame.toColor(MainFrame.data.colorReceiveForeground, "win.3d.backgroundColor"));
	textPane.setBorder(BorderFactory.createLineBorder(Color.white));
	
	pane = new JScrollPane(textPane);
	// A zero width or zero height falls back to a size based on about 8 pixels per character and
	// 19 per line. For example, 80 characters and 10 lines give 640 x 190.
	if (width == 0 || (height == 0)) {
	    pane.setPreferredSize(new Dimension(nbMaxCharPerLine*8, nbLineVisible*19));
	}
	else {
	    pane.setPreferredSize(new Dimension(width, height));
	}
        pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
	
	// ATTENTION : trick to force the display
	int widthRect = 3;
	int heightRect = 3;
	int xRect = textPane.getSize().width - widthRect;
	int yRect = textPane.getSize().height - heightRect;
	Rectangle invisibleRect = new Rectangle (xRect, yRect, widthRect, heightRect);
	textPane.scrollRectToVisible (invisibleRect);
	
        add(pane);

	pane.repaint();

	// add MouseListener on textPane !
	textPane.addMouseListener(this);

	return true;
    }

    /**
     * To enable the receiveTask
     */
    public void askToEnableReceive() {
        txrxPanelUpdater.askToEnableReceive();
    }

    /**
     * To disable the receiveTask
     */
    public void askToDisableReceive() {
        txrxPanelUpdater.askToDisableReceive();
    }

    /** 
     * The receiveTask want to know the state of TxRxPanel::receive
     */
    public boolean isReceiveEnable() {
        return txrxPanelUpdater.isReceiveEnable();
    }

    /** 
     * The receiveTask want to know the state of TxRxPanel::send
     */
    public boolean isSendEnable() {
        return txrxPanelUpdater.isSendEnable();
    }

    /**
     * To enable the sendTask
     */
    public void askToEnableSend() {
        txrxPanelUpdater.askToEnableSend();
    }

    /**
     * To disable the sendTask
     */
    public void askToDisableSend() {
        txrxPanelUpdater.askToDisableSend();
    }
    /**
     * The receiveTask write to the receiveTask textArea
     */
    public void setText(String s,
                        boolean isFromModem)
    {
        // A lenMsg of 0 means no character-count note is appended after the text.
        setText(s, isFromModem, 0);
    }
    /**
     * The receiveTask write to the receiveTask textArea
     */
    public synchronized void setText(String s,
                        boolean isFromModem,
		      int lenMsg)
    {
        // offset is where the next insert goes: 0 after clearing, otherwise the end of the
        // document.
        int offset = 0;
        if (erasePrevious) {
            try {
                styledDoc.remove(0, styledDoc.getLength());
            }
            catch (BadLocationException e) {
                MainFrame.writeInLog("Can not remove in doc from pos 0, length ".concat(String.valueOf(styledDoc.getLength())));
            }
            offset = 0;
        }
        else {
            offset = styledDoc.getLength();
        }
        
        try {
            String tmp = s;
            
	    // Each of the four break kinds is located by its first position in the remaining text, or
	    // -1 if absent. Each pass takes whichever break comes first, writes the text before it in
	    // the origin color, writes a break, and continues after that break.
	    int posLF = tmp.indexOf('\n');
	    
	    // The lowercase spelling (that of MainFrame.translation) is also tried.
	    int pos0x0D = tmp.indexOf("[0x0D]");
	    if (pos0x0D == -1)
		pos0x0D = tmp.indexOf("[0x0d]");

	    int posCR = tmp.indexOf('\r');
	    
	    int pos0x0A = tmp.indexOf("[0x0A]");
	    if (pos0x0A == -1)
		pos0x0A = tmp.indexOf("[0x0a]");

	    // crlfFound is recomputed in each CR branch before it is used.
	    boolean  crlfFound = (posLF == (posCR+1));
	    boolean  crlfOxFound = (pos0x0A == (pos0x0D+6));
	    
	    int loop = 0;
	    while (true) {
		// When no break is left, the rest is written in the origin color. If lenMsg is non-zero
		// and the updater wants counts, a note such as "[12 char]\n" follows in the system-modem
		// color, and the loop ends.
		if ( !((posLF != -1) ||
		       (posCR != -1) ||
		       (pos0x0A != -1) ||
		       (pos0x0D != -1))
		    ) {
		    
		    if (isFromModem) {
			styledDoc.insertString(offset, tmp, fromModemAttribute);
		    }
		    else {
			styledDoc.insertString(offset, tmp, fromUsersAttribute);
		    }
		    if ((lenMsg != 0) && (txrxPanelUpdater.isNbcharVisible())) {
                    offset = styledDoc.getLength();
                        String str = String.valueOf((new StringBuffer("[")).append(lenMsg).append(" char]\n"));
			styledDoc.insertString(offset, str, fromSystemModemAttribute);
		    }

		    // wait(10) pauses up to 10 ms and releases this panel's lock meanwhile, so other
		    // synchronized calls can run.
		    try {
			wait(10);
		    } catch (InterruptedException ie) {
			MainFrame.writeInLog("InterruptedException : ".concat(String.valueOf(ie)));
		    }
		    break;
		}
		// LF wins when it comes before every other break that is present; each clause holds if LF
		// is earlier or that other break is absent. For example, "a\nb" writes "a", then a break,
		// and leaves "b".
		if ((((posLF < posCR) && (posLF != -1)) || (posCR == -1)) &&
		    (((posLF < pos0x0A) && (posLF != -1)) || (pos0x0A == -1)) &&
		    (((posLF < pos0x0D) && (posLF != -1)) || (pos0x0D == -1))) {
		    
		    String sub = tmp.substring(0, posLF);
		    if (isFromModem) {
			styledDoc.insertString(offset, sub, fromModemAttribute);
		    }
		    else {
			styledDoc.insertString(offset, sub, fromUsersAttribute);
		    }
		    offset = styledDoc.getLength();
		    // With CR/LF display on, the break becomes an "LF" label plus a newline, in the system
		    // color of the origin; otherwise only a newline is written, in the system-modem color.
		    if (txrxPanelUpdater.isCrLfVisible()) {
			if (isFromModem) {
			    styledDoc.insertString(offset, "LF\n", fromSystemModemAttribute);
			}
			else {
			    styledDoc.insertString(offset, "LF\n", fromSystemUserAttribute);
			}
		    }
		    else {
			styledDoc.insertString(offset, "\n", fromSystemModemAttribute);
		    }
		    offset = styledDoc.getLength();
		    tmp = tmp.substring(posLF + 1, tmp.length());
		}
		else if ((((pos0x0A < posCR) && (pos0x0A != -1)) || (posCR == -1)) &&
			 (((pos0x0A < posLF) && (pos0x0A != -1)) || (posLF == -1)) &&
			 (((pos0x0A < pos0x0D) && (pos0x0A != -1)) || (pos0x0D == -1))) { 

		    String sub = tmp.substring(0, pos0x0A);
		    if (isFromModem) {
			styledDoc.insertString(offset, sub, fromModemAttribute);
		    }
		    else {
			styledDoc.insertString(offset, sub, fromUsersAttribute);
		    }
		    offset = styledDoc.getLength();
		    if (txrxPanelUpdater.isCrLfVisible()) {
			if (isFromModem) {
			    styledDoc.insertString(offset, "LF\n", fromSystemModemAttribute);
			}
			else {
			    styledDoc.insertString(offset, "LF\n", fromSystemUserAttribute);
			}
		    }
		    else {
			styledDoc.insertString(offset, "\n", fromSystemModemAttribute);
		    }
		    offset = styledDoc.getLength();
		    // Skips the six characters of the marker.
		    tmp = tmp.substring(pos0x0A + 6, tmp.length());
		}
		else if ((((posCR < posLF) && (posCR != -1)) || (posLF == -1)) &&
			 (((posCR < pos0x0A) && (posCR != -1)) || (pos0x0A == -1)) &&
			 (((posCR < pos0x0D) && (posCR != -1)) || (pos0x0D == -1))) { 

		    String sub = tmp.substring(0, posCR);
		    if (isFromModem) {
			styledDoc.insertString(offset, sub, fromModemAttribute);
		    }
		    else {
			styledDoc.insertString(offset, sub, fromUsersAttribute);
		    }
		    offset = styledDoc.getLength();
		    // A CR directly followed by LF counts as a CRLF pair.
		    crlfFound = (posLF == (posCR+1));
		    if (txrxPanelUpdater.isCrLfVisible()) {
			if (crlfFound) {
			    if (isFromModem) {
				styledDoc.insertString(offset, "CRLF\n", fromSystemModemAttribute);
			    }
			    else {
				styledDoc.insertString(offset, "CRLF\n", fromSystemUserAttribute);
			    }
			    // The LF is skipped too, so it is not written again as its own break. For example,
			    // "ok\r\nx" (posCR 2, posLF 3) gives one CRLF label and leaves "x".
			    posCR += 1; // move to LF in order to proceed
			}
			else {
			    if (isFromModem) {
				styledDoc.insertString(offset, "CR\n", fromSystemModemAttribute);
			    }
			    else {
				styledDoc.insertString(offset, "CR\n", fromSystemUserAttribute);
			    }
			}				
		    }
		    else {
			// For a pair with display off, nothing is written here; the following LF is left in
			// tmp and its branch supplies the newline.
			if (!crlfFound) {
			    styledDoc.insertString(offset, "\n", fromSystemModemAttribute);
			}
		    }
		    offset = styledDoc.getLength();
		    tmp = tmp.substring(posCR + 1, tmp.length());
		}
		else if ((((pos0x0D < posLF) && (pos0x0D != -1)) || (posLF == -1)) &&
			 (((pos0x0D < pos0x0A) && (pos0x0D != -1)) || (pos0x0A == -1)) &&
			 (((pos0x0D < posCR) && (pos0x0D != -1)) || (posCR == -1))) { 

		    String sub = tmp.substring(0, pos0x0D);
		    if (isFromModem) {
			styledDoc.insertString(offset, sub, fromModemAttribute);
		    }
		    else {
			styledDoc.insertString(offset, sub, fromUsersAttribute);
		    }
		    offset = styledDoc.getLength();
		    crlfFound = (pos0x0A == (pos0x0D+6));
		    if (txrxPanelUpdater.isCrLfVisible()) {
			if (crlfFound) {
			    if (isFromModem) {
				styledDoc.insertString(offset, "CRLF\n", fromSystemModemAttribute);
			    }
			    else {
				styledDoc.insertString(offset, "CRLF\n", fromSystemUserAttribute);
			    }
			    // Moving to the [0x0A] makes the substring below drop both markers. For example,
			    // "a[0x0D][0x0A]b" has pos0x0D 1, which moves to 7, so tmp becomes "b".
			    pos0x0D += 6; // move to LF in order to proceed
			}
			else {
			    if (isFromModem) {
				styledDoc.insertString(offset, "CR\n", fromSystemModemAttribute);
			    }
			    else {
				styledDoc.insertString(offset, "CR\n", fromSystemUserAttribute);
			    }
			}				
		    }
		    else {
			if (!crlfFound) {
			    styledDoc.insertString(offset, "\n", fromSystemModemAttribute);
			}
		    }
		    offset = styledDoc.getLength();
		    tmp = tmp.substring(pos0x0D + 6, tmp.length());
		}

		// update the values
		posLF = tmp.indexOf('\n');
		posCR = tmp.indexOf('\r');
		pos0x0D = tmp.indexOf("[0x0D]");
		if (pos0x0D == -1)
		    pos0x0D = tmp.indexOf("[0x0d]");
		pos0x0A = tmp.indexOf("[0x0A]");
		if (pos0x0A == -1)
		    pos0x0A = tmp.indexOf("[0x0a]");
	    }
        }
        catch(BadLocationException e) {
            MainFrame.writeInLog(String.valueOf((new StringBuffer("Modem can not insert '")).append(s).append("' at pos ").append(offset)));
        }
	
	// ATTENTION : trick to force the display
	int widthRect = 3;
	int heightRect = 3;
	int xRect = textPane.getSize().width - widthRect;
	int yRect = textPane.getSize().height - heightRect;
	Rectangle invisibleRect = new Rectangle (xRect, yRect, widthRect, heightRect);
	textPane.scrollRectToVisible (invisibleRect);
	textPane.repaint();
    }

    /**
     * Returns the whole document, including the initial text and any break labels. It logs the
     * result, and returns "" if reading fails.
     */
    public synchronized String getText() {
        String msg = "";
        try {
            msg = styledDoc.getText(0, styledDoc.getLength());
        }
        catch(BadLocationException e) {
            MainFrame.writeInLog("ReceivePanel.getText failed");
        }
        MainFrame.writeInLog(String.valueOf((new StringBuffer("ReceivePanel.getText() returns '")).append(msg).append("'")));
        return msg;
    }

    synchronized void resetText() {
        try {
            styledDoc.remove(0, styledDoc.getLength());
        }
        catch(BadLocationException e) {
            MainFrame.writeInLog("ReceivePanel::resetText failed");
        }
    }

    public void cmpWithMsgSent(int msgId, String msg) {
        txrxPanelUpdater.cmpWithMsgSent(msgId, msg);
    }

    /**
     * Forwards to the updater's stoForReceiveDisplay.
     */
    public void stoForDialogDisplay(String msg) {
        txrxPanelUpdater.stoForReceiveDisplay(msg);
    }

    public void incrData(int nbErr, int nbCharRcv, String s, boolean toAdd) {
        txrxPanelUpdater.incrData(nbErr, nbCharRcv, s, toAdd);
    }

    /**
     * Text added this way is shown as coming from the user, with no character count.
     */
    public void addToPanel(String s) {
        setText(s, false);
    }

    public void clearTextFields() {
        resetText();
    }
    
    public void mouseClicked (MouseEvent ev) {} 

    public void mouseEntered (MouseEvent ev) {} 

    public void mouseExited (MouseEvent ev) {} 

    public void mousePressed (MouseEvent ev) {} 

    public void mouseReleased (MouseEvent ev) {} 

}
