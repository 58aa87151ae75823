/*
 * Presents and edits the settings of an LC433 modem inside an internal frame of the application,
 * and saves them as XML. init builds the layout: one tab per panel described in the modem's
 * ConfigModem entry, each tab panel initialised with the modem and its index, and a row of four
 * buttons whose action commands ("ModemApply", "ModemReset", "ModemUpdate", "ModemExit") go to
 * this window as its ActionListener. validModifiedValue and validChangeValue compare an old and a
 * new bit rate and time out pair and answer CHANGE_NOW, CHANGE_LATER or CHANGE_ERROR, leaving the
 * pairing rule itself to isBRandTOcompatible. saveWindow rebuilds the modem's description as a
 * DOM, writes it into a file that must already exist, then updates the application tree. The
 * panelList, frame and shallBePutInTree state comes from ModemWindow; panelList is filled by init,
 * and updateWindowFromModem walks it.
 */
package window;

import configure.ConfigModem;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import modems.LC433;
import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.TreeNode;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * window dedicated to the LC433 modem
 */
public class LC433Window extends ModemWindow implements ModemWindowInterface,
	ActionListener {

	//******************************* Attributes*********************************
	/**
	 * correspondence between the strings and the messages according to the Locale (if available. If not, default locale)
	 */
	private ResourceBundle res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
	/**
	 * link with the modem object
	 */
	private LC433 modem;
	
	//******************************** Methods**********************************
	/**
	 * constructor with parameters, reference to the modem link
	 * @param mainFrame reference to the main frame of the application
	 * @param desktop reference to the desktop application
	 * @param lbl label of the window
	 * @param icon icon of the window
	 * @param modem link to the general modem
	 */
	public LC433Window(MainFrame mainFrame, JDesktopPane desktop, String lbl, String icon, MtcModemInterface modem) {
		// The superclass constructor receives the frame, desktop, label and icon; the modem is
		// kept only in this class.
		super(mainFrame, desktop, lbl, icon);
		// The cast narrows the general modem to LC433 so saveWindow can read its LC433 fields;
		// passing any other modem type makes the constructor throw ClassCastException.
		this.modem = (LC433)modem;
	}

	/**
	 * init method from the window interface
	 * @param x upper x left position of the frame
	 * @param y upper y left position of the frame
	 * @param sizeX width of the frame, in pixels
	 * @param sizeY height of the frame, in pixels
	 * @param bak background color of the frame
	 * @param fore foreground color
 	 * @return true if every is OK
	 */
	public boolean init(int x, int y, int sizeX, int sizeY, Color bak, Color fore) {
		// Stays false when jbInit throws, so callers learn of a failed build only through this
		// return value and the log line.
		boolean result = false;
		
		try {
			result = jbInit(x, y, sizeX, sizeY, bak,fore);
		} catch(Exception e) {
			// The exception itself is not logged, only a fixed message naming ModemWindow::jbInit.
			MainFrame.writeInLog("error in ModemWindow::jbInit");
		}
		return result;
	}

	/**
	 * jbInit method from the window interface
	 * @param x upper x left position of the frame
	 * @param y upper y left position of the frame
	 * @param sizeX width of the frame, in pixels
	 * @param sizeY height of the frame, in pixels
	 * @param bak background color of the frame
	 * @param fore foreground color
  	 * @return true if every is OK
	 */
	private boolean jbInit(int x, int y, int sizeX, int sizeY, Color bak, Color fore) {
		// Reused for the three filler panels placed at separate grid cells around the tabbed pane
		// and the button row.
		JPanel jp;

		// get the list of the panels for this modem type
		ConfigModem item = MainFrame.data.modemArray[this.modem.getPosInConfig()];
		// One panel slot per panel description in the configuration entry found at the modem's
		// position in MainFrame.data.modemArray; a zero-length panel list gives a window with an
		// empty tabbed pane.
		this.panelList = new ModemWindowPanel [item.panelList.length];

		GridBagLayout gridBagLayout0 = new GridBagLayout();
		this.getContentPane().setLayout(gridBagLayout0);
		// A single constraints object is reused for every add; GridBagLayout copies the
		// constraints when a component is added, so changing the fields afterwards only affects
		// later components.
		GridBagConstraints gridBagConstraints0  = new GridBagConstraints();
		// fill BOTH with weights 1.0 stay in force for every component, so all cells grow with the
		// frame; only grid position and span change from one add to the next.
		gridBagConstraints0.fill = GridBagConstraints.BOTH;
		gridBagConstraints0.gridx = 0;
		gridBagConstraints0.gridwidth = 1;

		gridBagConstraints0.weightx = 1.0D;
		gridBagConstraints0.weighty = 1.0D;

		// Filler in the background colour at column 0, row 0, the top-left corner of the grid.
		jp = new JPanel();
		jp.setBackground(bak);

		gridBagConstraints0.gridx = 0;
		gridBagConstraints0.gridy = 0;
		gridBagConstraints0.gridheight = 1;
		this.getContentPane().add(jp, gridBagConstraints0);

		JTabbedPane tabP = new JTabbedPane();
		// fore colours the tabbed pane and each panel inside it, while bak colours the fillers and
		// the button row, giving two colour zones.
		tabP.setBackground(fore);

		// The tabbed pane covers columns 1 to 5 and rows 1 to 6: gridx 1 with gridwidth 5 ends at
		// column 5, gridy 1 with gridheight 6 ends at row 6.
		gridBagConstraints0.gridx = 1;
		gridBagConstraints0.gridwidth = 5;
        gridBagConstraints0.gridy = 1;
        gridBagConstraints0.gridheight = 6;
		this.getContentPane().add(tabP, gridBagConstraints0);

		// make the panel for all the fields
		String applicationDirectoryImage = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;
		// For each panel description i, the panel is created, coloured, added as a tab with the
		// description's title, icon and tooltip, and only then given the modem and its index i by
		// init.
		for (int i=0; i<item.panelList.length; i++) {
			this.panelList[i] = new ModemWindowPanel(this.frame,this);
			this.panelList[i].setBackground(fore);
			// The icon path is the application directory joined to the image path and the icon
			// name, with no separator added here, so the configured parts must already carry any
			// separators needed.
			ImageIcon icon = new ImageIcon(applicationDirectoryImage+item.panelList[i].icon);
			tabP.addTab(item.panelList[i].title,icon , this.panelList[i], item.panelList[i].tooltip);
			this.panelList[i].init(this.modem,i);
		}

		// Filler at column 5, row 7, just below the last row of the tabbed pane.
		gridBagConstraints0.gridx = 5;
		gridBagConstraints0.gridwidth = 1;
        gridBagConstraints0.gridy = 7;
        gridBagConstraints0.gridheight = 1;
		jp = new JPanel();
		jp.setBackground(bak);
		this.getContentPane().add(jp, gridBagConstraints0);

		// Button row in the background colour; as a plain JPanel it lays the four buttons out with
		// FlowLayout in the order they are added.
		JPanel jpButton = new JPanel();
		jpButton.setBackground(bak);
		JButton jb  = new JButton(MainFrame.data.modemWndValidLabel);
		// The action command string, not the label, identifies the button to the listener, so
		// labels taken from MainFrame.data can change without touching command handling.
		jb.setActionCommand("ModemApply");
		jb.setToolTipText(MainFrame.data.modemWndValidTooltip);
		jb.addActionListener(this);
		jpButton.add(jb);


		jb  = new JButton(MainFrame.data.modemWndResetLabel);
		jb.setActionCommand("ModemReset");
		jb.setToolTipText(MainFrame.data.modemWndResetTooltip);
		jb.addActionListener(this);
		jpButton.add(jb);

		jb  = new JButton(MainFrame.data.modemWndUpdateLabel);
		jb.setActionCommand("ModemUpdate");
		jb.setToolTipText(MainFrame.data.modemWndUpdateTooltip);
		jb.addActionListener(this);
		jpButton.add(jb);

		// The exit button is the only one of the four without a tooltip.
		jb  = new JButton(MainFrame.data.modemWndExitLabel);
		jb.setActionCommand("ModemExit");
		jb.addActionListener(this);
		jpButton.add(jb);

		// The button row starts at column 0 and spans 7 columns on row 8, wider than the tabbed
		// pane above it.
		gridBagConstraints0.gridx = 0;
		gridBagConstraints0.gridwidth = 7;

        gridBagConstraints0.gridy = 8;
        gridBagConstraints0.gridheight = 1;
		this.getContentPane().add(jpButton, gridBagConstraints0);

		// Last filler at column 6, row 9, the bottom-right corner, so the grid runs from column 0
		// to 6 and from row 0 to 9.
		gridBagConstraints0.gridx = 6;
		gridBagConstraints0.gridwidth = 1;
        gridBagConstraints0.gridy = 9;
        gridBagConstraints0.gridheight = 1;
		jp = new JPanel();
		jp.setBackground(bak);
		this.getContentPane().add(jp, gridBagConstraints0);

		// The superclass init runs after every component is added, with the position, size and
		// background colour; it does not receive fore.
		super.init(x,y,sizeX,sizeY,bak);
		// Any exception above skips this return and is caught in init, which then answers false.
		return true;
	}

	/**
	 * get the modem object linked to this window
	 * @return the modem object
	 */
	public MtcModemInterface getModem() {
		// Returns the modem as stored by the constructor, already narrowed to LC433.
		return this.modem;
	}

	/**
	 * test if a new value could be accepted on a field
	 * @param name name of the field
	 * @param value value of the field
	 * @return code defining if the value could be changed now or later or not...
	 */
	public int validModifiedValue(String name, String value) {
		// Both values are set only inside one of the two named branches; other field names skip
		// all checks.
		int newTimeOut, newBitRate;

		// Every call is logged with its field name and proposed value.
		MainFrame.writeInLog(new StringBuffer("LC433Window::validModifiedValue( ").append(name).append(", ").append(value).append(" )").toString());
		// For a bit rate edit the new bit rate is the proposed value, while the new time out is
		// read from the time out field as currently shown; both old values come from the modem's
		// stored data.
		if (name.equals("- bit rate -")) {
			MainFrame.writeInLog("Change on bit rate");
			int val = 0;
			try {
				// The stored modem value is the old bit rate, parsed as a decimal int.
				val = Integer.parseInt(this.getModem().getDataFromKeyword("- bit rate -"));
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from old bit rate value '").append(this.getModem().getDataFromKeyword("- bit rate -")).append("'").toString());
				// A stored value that does not parse as an int ends the whole application with exit
				// status 5, so stored values must always be plain decimal integers. A displayed
				// value that does not parse is refused with CHANGE_ERROR.
				System.exit(5);
			}
			int oldBitRate = val;
			val = 0;
			try {
				// The proposed bit rate; text that is not a plain decimal int is refused with
				// CHANGE_ERROR.
				val = Integer.parseInt(value);
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from new bit rate value '").append(value).append("'").toString());
				return ModemWindow.CHANGE_ERROR;
			}
			newBitRate = val;
			val = 0;
			try {
				val = Integer.parseInt(this.getModem().getDataFromKeyword("- time out -"));
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from old time out value '").append(this.getModem().getDataFromKeyword("- time out -")).append("'").toString());
				System.exit(5);
			}
			int oldTimeOut = val;
			val = 0;
			// When no time out field is found there is nothing to compare against, so the bit rate
			// is accepted at once.
			ModemWindowFieldInterface fieldInt = this.findField("- time out -");
			if (fieldInt == null)
				return ModemWindow.CHANGE_NOW;
			try {
				// The time out on screen, which may already have been edited, stands for the new
				// time out.
				val = Integer.parseInt(fieldInt.getCurrentValue());
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from new time out value '").append(fieldInt.getCurrentValue()).append("'").toString());
				return ModemWindow.CHANGE_ERROR;
			}
			newTimeOut = val;
			// The log records both pairs as old (bit rate, time out) and cur (bit rate, time out).
			MainFrame.writeInLog(new StringBuffer("LC433::validModifiedValue with old (").append(oldBitRate).append(", ").append(oldTimeOut).append(") and cur (").append(newBitRate).append(", ").append(newTimeOut).append(")").toString());
			// if the bit rate increases, no problem
			if (oldBitRate<newBitRate) {
				// Any bit rate increase is accepted at once whatever the time out is, and
				// isBRandTOcompatible is not consulted.
				MainFrame.writeInLog(new StringBuffer("Bit rate increases, returns ").append(ModemWindow.CHANGE_NOW).toString());
				return ModemWindow.CHANGE_NOW;
			}
			// An unchanged bit rate also reaches this point, since only a strictly larger value
			// returned above.
			MainFrame.writeInLog("Bit rate decreases");
			// if the time out is equal to the old one, no problem
			if (oldTimeOut == newTimeOut) {
				// With the time out unchanged, the pair is accepted now only if
				// isBRandTOcompatible allows it.
				MainFrame.writeInLog("Time out no change");
				if (this.isBRandTOcompatible(newBitRate,newTimeOut)) {
					MainFrame.writeInLog(new StringBuffer("isCompatible, returns ").append(ModemWindow.CHANGE_NOW).toString());
					return ModemWindow.CHANGE_NOW;
				} else {
					MainFrame.writeInLog(new StringBuffer("not isCompatible, returns ").append(ModemWindow.CHANGE_ERROR).toString());
					return ModemWindow.CHANGE_ERROR;
				}
			}
			// if the time out increases, the new value depend of the new bit rate
			if (oldTimeOut < newTimeOut) {
				// Example: stored (9600, 10), proposed bit rate 4800, time out field 20: the bit
				// rate does not rise and the time out rises, so the answer is CHANGE_LATER if
				// isBRandTOcompatible(4800, 20) holds and CHANGE_ERROR otherwise.
				MainFrame.writeInLog("Time out increases");
				if (this.isBRandTOcompatible(newBitRate,newTimeOut)) {
					MainFrame.writeInLog(new StringBuffer("isCompatible, returns ").append(ModemWindow.CHANGE_LATER).toString());
					return ModemWindow.CHANGE_LATER;
				} else {
					MainFrame.writeInLog(new StringBuffer("not isCompatible, returns ").append(ModemWindow.CHANGE_ERROR).toString());
					return ModemWindow.CHANGE_ERROR;
				}
			}
			// if the time out decreases, no problem
			MainFrame.writeInLog("Time out decreases");
			if (this.isBRandTOcompatible(newBitRate,newTimeOut)) {
				MainFrame.writeInLog(new StringBuffer("isCompatible, returns ").append(ModemWindow.CHANGE_NOW).toString());
				return ModemWindow.CHANGE_NOW;
			} else {
				MainFrame.writeInLog(new StringBuffer("not isCompatible, returns ").append(ModemWindow.CHANGE_ERROR).toString());
				return ModemWindow.CHANGE_ERROR;
			}
		} else if (name.equals("- time out -")) {
			// The time out branch mirrors the bit rate one with the roles swapped: proposed value
			// as new time out, the bit rate field as shown as new bit rate, stored modem data for
			// both old values.
			MainFrame.writeInLog("Change on time out");
			int val = 0;
			try {
				val = Integer.parseInt(this.getModem().getDataFromKeyword("- time out -"));
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from old time out value '").append(this.getModem().getDataFromKeyword("- time out -")).append("'").toString());
				System.exit(5);
			}
			int oldTimeOut = val;
			val = 0;
			try {
				// Proposed time out; non-numeric text returns CHANGE_ERROR instead of ending the
				// application.
				val = Integer.parseInt(value);
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from new time out value '").append(value).append("'").toString());
				return ModemWindow.CHANGE_ERROR;
			}
			newTimeOut = val;
			val = 0;
			try {
				val = Integer.parseInt(this.getModem().getDataFromKeyword("- bit rate -"));
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from old bit rate value '").append(this.getModem().getDataFromKeyword("- bit rate -")).append("'").toString());
				System.exit(5);
			}
			int oldBitRate = val;
			val = 0;
			// No bit rate field to compare with means the time out is accepted at once.
			ModemWindowFieldInterface fieldInt = this.findField("- bit rate -");
			if (fieldInt == null)
				return ModemWindow.CHANGE_NOW;
			try {
				val = Integer.parseInt(fieldInt.getCurrentValue());
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from new bit rate value '").append(fieldInt.getCurrentValue()).append("'").toString());
				return ModemWindow.CHANGE_ERROR;
			}
			newBitRate = val;
			MainFrame.writeInLog(new StringBuffer("LC433::validModifiedValue with old (").append(oldBitRate).append(", ").append(oldTimeOut).append(") and cur (").append(newBitRate).append(", ").append(newTimeOut).append(")").toString());
			// if the time out increases, no problem
			if (oldTimeOut < newTimeOut) {
				// A time out increase is accepted now without checking compatibility.
				MainFrame.writeInLog(new StringBuffer("Time out increases, returns ").append(ModemWindow.CHANGE_NOW).toString());
				return ModemWindow.CHANGE_NOW;
			}
			// if the time out decreases, the new value depends of the new bit rate
			MainFrame.writeInLog("Time out decreases");
			// Example: stored (9600, 20), proposed time out 10 and bit rate field 9600 land here
			// and are judged by isBRandTOcompatible(9600, 10) alone, giving CHANGE_NOW or
			// CHANGE_ERROR.
			if (oldBitRate == newBitRate) {
				MainFrame.writeInLog("Bit rate unchanged");
				if (this.isBRandTOcompatible(newBitRate,newTimeOut)) {
					MainFrame.writeInLog(new StringBuffer("isCompatible, returns ").append(ModemWindow.CHANGE_NOW).toString());
					return ModemWindow.CHANGE_NOW;
				} else {
					MainFrame.writeInLog(new StringBuffer("not isCompatible, returns ").append(ModemWindow.CHANGE_ERROR).toString());
					return ModemWindow.CHANGE_ERROR;
				}
			} else if (oldBitRate < newBitRate) {
				// A raised bit rate with a lowered or equal time out is deferred as CHANGE_LATER
				// when compatible.
				MainFrame.writeInLog("Bit rate increases");
				if (this.isBRandTOcompatible(newBitRate,newTimeOut)) {
					MainFrame.writeInLog(new StringBuffer("isCompatible, returns ").append(ModemWindow.CHANGE_LATER).toString());
					return ModemWindow.CHANGE_LATER;
				} else {
					MainFrame.writeInLog(new StringBuffer("not isCompatible, returns ").append(ModemWindow.CHANGE_ERROR).toString());
					return ModemWindow.CHANGE_ERROR;
				}
			} else {
				// Bit rate lowered with the time out lowered or equal: a compatible pair is
				// accepted now.
				MainFrame.writeInLog("Bit rate decreases");
				if (this.isBRandTOcompatible(newBitRate,newTimeOut)) {
					MainFrame.writeInLog(new StringBuffer("isCompatible, returns ").append(ModemWindow.CHANGE_NOW).toString());
					return ModemWindow.CHANGE_NOW;
				} else {
					MainFrame.writeInLog(new StringBuffer("not isCompatible, returns ").append(ModemWindow.CHANGE_ERROR).toString());
					return ModemWindow.CHANGE_ERROR;
				}
			}
		}
		// Any other field name is accepted now without inspection.
		return ModemWindow.CHANGE_NOW;
	}

	/**
	 * test if the value of the fields could be changed (in case of an automatic change)
	 * @param name key world of the field to test
	 * @param value value proposed to the field
	 * @return code defining if the value could be changed now or later or not...
	 */
	public int validChangeValue(String name, String value) {
		// Unlike validModifiedValue, both pairs are read from the fields themselves:
		// getCurrentValue gives the old value and getPreviousValue the new one, and the value
		// parameter is only written to the log.
		int newTimeOut, newBitRate;

		// Entry is logged with name and value.
		MainFrame.writeInLog(new StringBuffer("LC433Window::validChangeValue( ").append(name).append(", ").append(value).append(" )").toString());
		if (name.equals("- bit rate -")) {
			// if transmission field isn't modified, changing bit rate is correct
			ModemWindowFieldInterface intField = this.findField("- transmission rate -");
			if (intField == null) {
				return ModemWindow.CHANGE_NOW;
			}
			// if transmission field modified
			// retrieve fields values
			ModemWindowFieldInterface bitRateField = this.findField("- bit rate -");
			ModemWindowFieldInterface timeOutField = this.findField("- time out -");
			if (timeOutField == null) {
				return ModemWindow.CHANGE_NOW;
			}
			if (bitRateField == null) {
				return ModemWindow.CHANGE_NOW;
			}
			int val = 0;
			try {
				// Every parse failure in this method, including values taken from the fields, ends
				// the application with exit status 5; no case here returns CHANGE_ERROR for
				// unreadable text.
				val = Integer.parseInt(bitRateField.getCurrentValue());
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from old bit rate value '").append(bitRateField.getCurrentValue()).append("'").toString());
				System.exit(5);
			}
			int oldBitRate = val;
			val = 0;
			try {
				val = Integer.parseInt(bitRateField.getPreviousValue());
				// Logs the previous value, which becomes the new bit rate, beside the proposed
				// value so the two can be compared in the log.
				MainFrame.writeInLog(new StringBuffer("newBitRate ").append(val).append(" shall be equal to the value ").append(value).append(" given in param").toString());
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from new bit rate value '").append(bitRateField.getPreviousValue()).append("'").toString());
				System.exit(5);
			}
			newBitRate = val;
			val = 0;
			try {
				val = Integer.parseInt(timeOutField.getCurrentValue());
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from old time out value '").append(timeOutField.getCurrentValue()).append("'").toString());
				System.exit(5);
			}
			int oldTimeOut = val;
			val = 0;
			try {
				val = Integer.parseInt(timeOutField.getPreviousValue());
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from new time out value '").append(timeOutField.getPreviousValue()).append("'").toString());
				System.exit(5);
			}
			newTimeOut = val;
			// From here the decision tree is the same as the bit rate branch of
			// validModifiedValue.
			MainFrame.writeInLog(new StringBuffer("LC433::validChangeValue with old (").append(oldBitRate).append(", ").append(oldTimeOut).append(") and cur (").append(newBitRate).append(", ").append(newTimeOut).append(")").toString());
			// if the bit rate increases, no problem
			if (oldBitRate<newBitRate) {
				MainFrame.writeInLog(new StringBuffer("Bit rate increases, returns ").append(ModemWindow.CHANGE_NOW).toString());
				return ModemWindow.CHANGE_NOW;
			}
			MainFrame.writeInLog("Bit rate decreases");
			// if the time out is equal to the old one, no problem
			if (oldTimeOut == newTimeOut) {
				MainFrame.writeInLog("Time out no change");
				if (this.isBRandTOcompatible(newBitRate,newTimeOut)) {
					MainFrame.writeInLog(new StringBuffer("isCompatible, returns ").append(ModemWindow.CHANGE_NOW).toString());
					return ModemWindow.CHANGE_NOW;
				} else {
					MainFrame.writeInLog(new StringBuffer("not isCompatible, returns ").append(ModemWindow.CHANGE_ERROR).toString());
					return ModemWindow.CHANGE_ERROR;
				}
			}
			// if the time out increases, the new value depend of the new bit rate
			if (oldTimeOut < newTimeOut) {
				MainFrame.writeInLog("Time out increases");
				if (this.isBRandTOcompatible(newBitRate,newTimeOut)) {
					MainFrame.writeInLog(new StringBuffer("isCompatible, returns ").append(ModemWindow.CHANGE_LATER).toString());
					return ModemWindow.CHANGE_LATER;
				} else {
					MainFrame.writeInLog(new StringBuffer("not isCompatible, returns ").append(ModemWindow.CHANGE_ERROR).toString());
					return ModemWindow.CHANGE_ERROR;
				}
			}
			// if the time out decreases, no problem
			MainFrame.writeInLog("Time out decreases");
			if (this.isBRandTOcompatible(newBitRate,newTimeOut)) {
				MainFrame.writeInLog(new StringBuffer("isCompatible, returns ").append(ModemWindow.CHANGE_NOW).toString());
				return ModemWindow.CHANGE_NOW;
			} else {
				MainFrame.writeInLog(new StringBuffer("not isCompatible, returns ").append(ModemWindow.CHANGE_ERROR).toString());
				return ModemWindow.CHANGE_ERROR;
			}
		} else if (name.equals("- time out -")) {
			// The time out branch needs no transmission rate field; it returns CHANGE_NOW when
			// either the time out or the bit rate field is missing.
			ModemWindowFieldInterface timeOutField = this.findField("- time out -");
			if (timeOutField == null) {
				return ModemWindow.CHANGE_NOW;
			}
			ModemWindowFieldInterface bitRateField = this.findField("- bit rate -");
			if (bitRateField == null) {
				return ModemWindow.CHANGE_NOW;
			}
			int val = 0;
			try {
				// Same reading as in the bit rate branch: current text is the old value, previous
				// text is the new one, for both fields.
				val = Integer.parseInt(bitRateField.getCurrentValue());
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from old bit rate value '").append(bitRateField.getCurrentValue()).append("'").toString());
				System.exit(5);
			}
			int oldBitRate = val;
			val = 0;
			try {
				val = Integer.parseInt(bitRateField.getPreviousValue());
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from new bit rate value '").append(bitRateField.getPreviousValue()).append("'").toString());
				System.exit(5);
			}
			newBitRate = val;
			val = 0;
			try {
				val = Integer.parseInt(timeOutField.getCurrentValue());
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from old time out value '").append(timeOutField.getCurrentValue()).append("'").toString());
				System.exit(5);
			}
			int oldTimeOut = val;
			val = 0;
			try {
				val = Integer.parseInt(timeOutField.getPreviousValue());
				MainFrame.writeInLog(new StringBuffer("newTimeOut ").append(val).append(" shall be equal to the value ").append(value).append(" given in param").toString());
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from new time out value '").append(timeOutField.getPreviousValue()).append("'").toString());
				System.exit(5);
			}
			newTimeOut = val;
			// The rest mirrors the time out branch of validModifiedValue.
			MainFrame.writeInLog(new StringBuffer("LC433::validChangeValue with old (").append(oldBitRate).append(", ").append(oldTimeOut).append(") and cur (").append(newBitRate).append(", ").append(newTimeOut).append(")").toString());
			// if the time out increases, no problem
			if (oldTimeOut < newTimeOut) {
				MainFrame.writeInLog(new StringBuffer("Time out increases, returns ").append(ModemWindow.CHANGE_NOW).toString());
				return ModemWindow.CHANGE_NOW;
			}
			// if the time out decreases, the new value depends of the new bit rate
			MainFrame.writeInLog("Time out decreases");
			if (oldBitRate == newBitRate) {
				MainFrame.writeInLog("Bit rate unchanged");
				if (this.isBRandTOcompatible(newBitRate,newTimeOut)) {
					MainFrame.writeInLog(new StringBuffer("isCompatible, returns ").append(ModemWindow.CHANGE_NOW).toString());
					return ModemWindow.CHANGE_NOW;
				} else {
					MainFrame.writeInLog(new StringBuffer("not isCompatible, returns ").append(ModemWindow.CHANGE_ERROR).toString());
					return ModemWindow.CHANGE_ERROR;
				}
			} else if (oldBitRate < newBitRate) {
				MainFrame.writeInLog("Bit rate increases");
				if (this.isBRandTOcompatible(newBitRate,newTimeOut)) {
					MainFrame.writeInLog(new StringBuffer("isCompatible, returns ").append(ModemWindow.CHANGE_LATER).toString());
					return ModemWindow.CHANGE_LATER;
				} else {
					MainFrame.writeInLog(new StringBuffer("not isCompatible, returns ").append(ModemWindow.CHANGE_ERROR).toString());
					return ModemWindow.CHANGE_ERROR;
				}
			} else {
				MainFrame.writeInLog("Bit rate decreases");
				if (this.isBRandTOcompatible(newBitRate,newTimeOut)) {
					MainFrame.writeInLog(new StringBuffer("isCompatible, returns ").append(ModemWindow.CHANGE_NOW).toString());
					return ModemWindow.CHANGE_NOW;
				} else {
					MainFrame.writeInLog(new StringBuffer("not isCompatible, returns ").append(ModemWindow.CHANGE_ERROR).toString());
					return ModemWindow.CHANGE_ERROR;
				}
			}
		}
		// Names other than bit rate and time out are accepted now.
		return ModemWindow.CHANGE_NOW;
	}

	/**
	 * save all information of the modem in an internal file
	 * @param fileName name of the internal file
	 * @return yes of OK
	 */
	public boolean saveWindow(String fileName) {
		// The log line names ModemWindow, not this class.
		MainFrame.writeInLog(new StringBuffer("ModemWindow::saveWindow in '").append(fileName).append("'").toString());

		// The user must confirm through a dialog built from the localized "Save_modem" text and
		// the file name, with MainFrame.data.dialogWndAnswerYes as the choices and its first entry
		// preselected.
		int rep = JOptionPane.showOptionDialog(this,res.getString("Save_modem")+fileName,
				res.getString("SAVE"),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.INFORMATION_MESSAGE,
				null, MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0]);
		// The second entry of the answer list and closing the dialog (CLOSED_OPTION, -1) cancel;
		// any other choice goes on with the save.
		if (rep == 1 || rep == JOptionPane.CLOSED_OPTION) {
			MainFrame.writeInLog("save canceled, return");
			return false;
		}
		// An empty name is refused only after the dialog, so the user still sees the prompt first.
		if (fileName.equals("")) {
			MainFrame.writeInLog("file not defined");
			return false;
		}
		File file = null;
		// The file's directory depends on the modem's configuration entry: its default file lives
		// under the config path, any other name under the data path.
		ConfigModem item = MainFrame.data.modemArray[this.modem.getPosInConfig()];
		String applicationDirectoryData = null;
		if (fileName.equals(item.defaultFile)) {
			applicationDirectoryData = MainFrame.data.appliDirectory + MainFrame.data.appliConfigPath;
		} else {
			applicationDirectoryData = MainFrame.data.appliDirectory + MainFrame.data.appliDataPath;
		}
		// Directory and name are joined with no separator added.
		file = new File(applicationDirectoryData+fileName);
		// The file must already exist; this method never creates a new one, it only overwrites one
		// that is there.
		if (file.exists()) {
			MainFrame.writeInLog(new StringBuffer("file '").append(fileName).append("' found").toString());
		} else {
			MainFrame.writeInLog(new StringBuffer("file '").append(fileName).append("' not found").toString());
			return false;
		}

		// an empty file is a new one, not yet shown in the tree
		if (file.length()==0)
			this.shallBePutInTree = true;

		// The document is rebuilt from the modem object on every save, so what is written is the
		// modem's current data, not what the file held before.
		DocumentImpl doc = new DocumentImpl();
		Text text;

		// Root "modem" holds five sections in order: general, serial_link, radio_link, tools and
		// hayes.
		Element root = doc.createElement("modem");
		doc.appendChild(root);

		Element level1 = doc.createElement("general");
		root.appendChild(level1);

		Element level2 = doc.createElement("type");
		// Each setting element carries a key_word attribute and, for most, a default attribute,
		// both taken from the same key and value pair of the modem.
		level2.setAttribute("key_word",this.modem.type.getKey());
		level1.appendChild(level2);

		text = doc.createTextNode(this.modem.type.getValue());
		level2.appendChild(text);

		level2 = doc.createElement("frequency");
		level2.setAttribute("default",this.modem.frequencyDefault.getValue());
		level2.setAttribute("key_word",this.modem.frequencyDefault.getKey());
		level1.appendChild(level2);

		Element level3 = doc.createElement("unit");
		text = doc.createTextNode(this.modem.frequencyUnit);
		level3.appendChild(text);
		level2.appendChild(level3);

		level2 = doc.createElement("mode");
		level2.setAttribute("default",this.modem.operatingModeDefault.getValue());
		level2.setAttribute("key_word",this.modem.operatingModeDefault.getKey());
		// Real and coded lists are written pairwise by index; the loop length comes from the real
		// array, so the coded array must be at least as long or an ArrayIndexOutOfBoundsException
		// escapes the method.
		for (int i=0; i<this.modem.operatingModeRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", this.modem.operatingModeRealValues[i]);
			level3.setAttribute("coded", this.modem.operatingModeCodedValues[i]);
			level2.appendChild(level3);
		}
		level1.appendChild(level2);

		// Serial link: bit rate, data bits, stop bits and parity, each with its address element
		// followed by its value list.
		level1 = doc.createElement("serial_link");
		root.appendChild(level1);

		level2 = doc.createElement("bit_rate");
		level2.setAttribute("default",this.modem.bitRateDefault.getValue());
		level2.setAttribute("key_word",this.modem.bitRateDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(this.modem.bitRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for (int i=0; i<this.modem.bitRateRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", this.modem.bitRateRealValues[i]);
			level3.setAttribute("coded", this.modem.bitRateCodedValues[i]);
			level2.appendChild(level3);
		}

		level2 = doc.createElement("data_bits");
		level2.setAttribute("default",this.modem.dataBitsDefault.getValue());
		level2.setAttribute("key_word",this.modem.dataBitsDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(this.modem.dataBitsAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for (int i=0; i<this.modem.dataBitsRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", this.modem.dataBitsRealValues[i]);
			level3.setAttribute("coded", this.modem.dataBitsCodedValues[i]);
			level2.appendChild(level3);
		}

		level2 = doc.createElement("stop_bits");
		level2.setAttribute("default",this.modem.stopBitsDefault.getValue());
		level2.setAttribute("key_word",this.modem.stopBitsDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(this.modem.stopBitsAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for (int i=0; i<this.modem.stopBitsRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", this.modem.stopBitsRealValues[i]);
			level3.setAttribute("coded", this.modem.stopBitsCodedValues[i]);
			level2.appendChild(level3);
		}

		level2 = doc.createElement("parity");
		level2.setAttribute("default",this.modem.parityDefault.getValue());
		level2.setAttribute("key_word",this.modem.parityDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(this.modem.parityAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for (int i=0; i<this.modem.parityRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", this.modem.parityRealValues[i]);
			level3.setAttribute("coded", this.modem.parityCodedValues[i]);
			level2.appendChild(level3);
		}

		// Radio link settings; transmission_rate is written with attributes only and no child
		// elements.
		level1 = doc.createElement("radio_link");
		root.appendChild(level1);

		level2 = doc.createElement("transmission_rate");
		level2.setAttribute("default",this.modem.transmissionRateDefault.getValue());
		level2.setAttribute("key_word",this.modem.transmissionRateDefault.getKey());
		level1.appendChild(level2);

		level2 = doc.createElement("radio_channel");
		level2.setAttribute("default",this.modem.radioChannelDefault.getValue());
		level2.setAttribute("key_word",this.modem.radioChannelDefault.getKey());
		level1.appendChild(level2);

		// For radio_channel the maximum element comes before the address.
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(this.modem.radioChannelMax);
		level3.appendChild(text);

		level3 = doc.createElement("address");
		text = doc.createTextNode(this.modem.radioChannelAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		level2 = doc.createElement("duration_carrier");
		level2.setAttribute("default",this.modem.durationCarrierDefault.getValue());
		level2.setAttribute("key_word",this.modem.durationCarrierDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		// Index 0 of each Values array is written as minimum and index 1 as maximum, so these
		// arrays need at least two entries.
		text = doc.createTextNode(this.modem.durationCarrierValues[0]);
		level3.appendChild(text);

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(this.modem.durationCarrierValues[1]);
		level3.appendChild(text);

		level3 = doc.createElement("unit");
		level2.appendChild(level3);
		text = doc.createTextNode(this.modem.durationCarrierUnit);
		level3.appendChild(text);

		level3 = doc.createElement("address");
		text = doc.createTextNode(this.modem.durationCarrierAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// Same layout as duration_carrier: minimum, maximum, unit, address.
		level2 = doc.createElement("waiting_carrier");
		level2.setAttribute("default",this.modem.waitingCarrierDefault.getValue());
		level2.setAttribute("key_word",this.modem.waitingCarrierDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(this.modem.waitingCarrierValues[0]);
		level3.appendChild(text);

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(this.modem.waitingCarrierValues[1]);
		level3.appendChild(text);

		level3 = doc.createElement("unit");
		level2.appendChild(level3);
		text = doc.createTextNode(this.modem.waitingCarrierUnit);
		level3.appendChild(text);

		level3 = doc.createElement("address");
		text = doc.createTextNode(this.modem.waitingCarrierAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// Same layout again for the serial time out.
		level2 = doc.createElement("time_out_on_serial");
		level2.setAttribute("default",this.modem.timeOutOnSerialDefault.getValue());
		level2.setAttribute("key_word",this.modem.timeOutOnSerialDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(this.modem.timeOutOnSerialValues[0]);
		level3.appendChild(text);

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(this.modem.timeOutOnSerialValues[1]);
		level3.appendChild(text);

		level3 = doc.createElement("unit");
		level2.appendChild(level3);
		text = doc.createTextNode(this.modem.timeOutOnSerialUnit);
		level3.appendChild(text);

		level3 = doc.createElement("address");
		text = doc.createTextNode(this.modem.timeOutOnSerialAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// Status format scanning: address first, then value pairs indexed by the real values
		// array.
		level2 = doc.createElement("status_format_scanning");
		level2.setAttribute("default",this.modem.scanStatusFormatDefault.getValue());
		level2.setAttribute("key_word",this.modem.scanStatusFormatDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(this.modem.scanStatusAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for (int i=0; i<this.modem.scanStatusFormatRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", this.modem.scanStatusFormatRealValues[i]);
			level3.setAttribute("coded", this.modem.scanStatusFormatCodedValues[i]);
			level2.appendChild(level3);
		}

		// tools
		level1 = doc.createElement("tools");
		root.appendChild(level1);

		// basic peer configuration
		level2 = doc.createElement("basic_peer_config");
		// Peer operating mode holds its key, its default and one value element per mode.
		level3 = doc.createElement("operating_mode");
		Element level4 = doc.createElement("key");
		text = doc.createTextNode(this.modem.peerOperatingKey);
		level4.appendChild(text);
		level3.appendChild(level4);

		level4= doc.createElement("default");
		text = doc.createTextNode(this.modem.peerOperatingDefault);
		level4.appendChild(text);
		level3.appendChild(level4);

		// A null or empty mode array leaves operating_mode with only its key and default.
		if (this.modem.peerOperatingModes != null) {
			for (int i=0; i<this.modem.peerOperatingModes.length; i++) {
				level4 = doc.createElement("value");
				text = doc.createTextNode(this.modem.peerOperatingModes[i]);
				level4.appendChild(text);

				level3.appendChild(level4);
			}
		}
		level2.appendChild(level3);

		level3= doc.createElement("default_configuration");
		// Null or empty default configuration data leaves an empty default_configuration element.
		if (this.modem.peerDefaultConfigData != null) {
			for (int i=0; i<this.modem.peerDefaultConfigData.length; i++) {
				level4 = doc.createElement("field");
				Element level5 = doc.createElement("key");
				text = doc.createTextNode(this.modem.peerDefaultConfigData[i].getKey());
				level5.appendChild(text);
				level4.appendChild(level5);

				level5 = doc.createElement("value");
				text = doc.createTextNode(this.modem.peerDefaultConfigData[i].getValue());
				level5.appendChild(text);
				level4.appendChild(level5);

				level3.appendChild(level4);
			}
		}
		level2.appendChild(level3);

		// basic_peer_config is attached to tools only after both its children are complete.
		level1.appendChild(level2);

		// copy of the Hayes registers
		level1 = doc.createElement("hayes");
		root.appendChild(level1);

		// One register element per name; values and descriptions are read at the same index, so
		// their arrays must be at least as long as registersName.
		for (int i=0; i<this.modem.registersName.length; i++) {
			level2 = doc.createElement("register");
			level1.appendChild(level2);

			level3 = doc.createElement("name");
			level2.appendChild(level3);
			text = doc.createTextNode(this.modem.registersName[i]);
			level3.appendChild(text);

			level3 = doc.createElement("value");
			level2.appendChild(level3);
			text = doc.createTextNode(this.modem.registersValues[i]);
			level3.appendChild(text);

			level3 = doc.createElement("description");
			level2.appendChild(level3);
			text = doc.createTextNode(this.modem.registersDescription[i]);
			level3.appendChild(text);
		}

		// write the file
		MainFrame.writeInLog(new StringBuffer("write the document in file '").append(fileName).append("'").toString());
		// If the writer cannot be opened the error is logged and the save returns false.
		FileWriter writer = null;
		// Cleared by any serializer or flush failure, while the steps after it still run so the
		// writer gets closed.
		boolean written = true;
		try {
			// Opening the FileWriter truncates the existing file, so a later failure while
			// serializing can leave it partly written or empty.
			writer =
				new FileWriter(applicationDirectoryData+fileName);
		} catch (IOException e) {
			MainFrame.writeInLog(new StringBuffer("error in new FileWriter : ").append(e.getMessage()).toString());
			// On failure to open, nothing was written and the tree is not touched.
			return false;
		}

		OutputFormat format = new OutputFormat(doc);
		// Lines end with the platform's separator and elements are indented.
		format.setLineSeparator(System.getProperty("line.separator"));
		format.setIndenting(true);

		XMLSerializer serializer = null;
		serializer = new XMLSerializer(writer, format);
		try {
			// asDOMSerializer may throw IOException, which is logged and marks the save as failed;
			// serialize then writes the document's root element through the same serializer.
			serializer.asDOMSerializer();
		} catch (IOException e) {
			MainFrame.writeInLog(new StringBuffer("error in asDOMSerializer : ").append(e.getMessage()).toString());
			written = false;
		}
		try {
			serializer.serialize(doc.getDocumentElement());
		} catch (IOException ioe) {
			MainFrame.writeInLog(new StringBuffer("I/O error in serialize : ").append(ioe.getMessage()).toString());
			written = false;
		} catch (Exception e) {
			MainFrame.writeInLog(new StringBuffer("error '").append(e.getClass()).append("' in serialize : ").append(e.getMessage()).toString());
			written = false;
		}
		try {
			writer.flush();
		} catch (IOException e) {
			MainFrame.writeInLog(new StringBuffer("error in flush writer : ").append(e.getMessage()).toString());
			written = false;
		}
		try {
			// A close failure is logged but does not change the result.
			writer.close();
		} catch (IOException e) {
			MainFrame.writeInLog(new StringBuffer("error in close writer: ").append(e.getMessage()).toString());
		}
		// A failed write returns false before the tree is touched; shallBePutInTree keeps its
		// value, so a file found empty stays marked for the tree at the next successful save.
		if (!written)
			return false;

		// The flag is set above when the file was empty, and it can also carry over from an
		// earlier save of this window that set it and then failed.
		if (this.shallBePutInTree) {
			// update the tree with the new file
			MainFrame.writeInLog("update the program tree");
			String applicationDirectoryImage = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;

			ConfigModem cfgModem = MainFrame.data.modemArray[this.modem.getPosInConfig()];
			MainFrame.writeInLog("LC433Window calls updateTree");
			// The new node goes under the modem configuration's description, with the file name as
			// label and the tree icon from the image path.
			this.frame.updateTree(cfgModem.description, new TreeNode(fileName, applicationDirectoryImage+MainFrame.data.treeWndIconFile));
			MainFrame.writeInLog("LC433Window AFTER calls updateTree");
			// Cleared so later saves of the same file do not add it to the tree again.
			this.shallBePutInTree = false;
		} else
			MainFrame.writeInLog("no use to update the program tree");
		MainFrame.writeInLog(new StringBuffer("Dissociate '").append(MainFrame.data.modemWndTitleFile).append(fileName).append("'").toString());
		// On every successful write, removeSetFromTree is called with the window title prefix
		// joined to the file name.
		this.frame.removeSetFromTree(MainFrame.data.modemWndTitleFile+fileName);
		// True is returned once the file existed and was written without error.
		return true;
	}

	/**
	 * update all the fields and panels of the window with the data from the modem
	 */
	public void updateWindowFromModem() {
		// Each panel created by init, one per tab, has its modified marks reset through
		// resetModified.
		for(int i=0; i<this.panelList.length; i++) {
			this.panelList[i].resetModified();
		}
	}
	
}
