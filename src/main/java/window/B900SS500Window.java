/*
 * Builds the editing window for one B900SS500 modem, with one tab per panel listed in the modem's
 * configuration entry and a row of command buttons below the tabs. When the bit rate or time out
 * is edited, validModifiedValue and validChangeValue compare the old and new values of both
 * fields. Unless the edited value rises, they ask isBRandTOcompatible whether the new pair fits,
 * and answer CHANGE_NOW, CHANGE_LATER or CHANGE_ERROR. saveWindow builds a complete XML
 * description of the modem with Xerces DOM from the fields of the B900SS500 object, overwrites an
 * existing file in the config or data directory, and then updates the main frame's program tree.
 * updateWindowFromModem walks the panels that jbInit creates, so init must have run before it is
 * called.
 */
package window;

import configure.ConfigAcquisition;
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

import modems.B900SS500;
import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.TreeNode;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.NodeImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * The window is its own ActionListener for the buttons it creates. It keeps the modem under its
 * concrete B900SS500 type so that saveWindow can read the modem's fields directly, while getModem
 * hands the same object out as MtcModemInterface.
 */
public class B900SS500Window extends ModemWindow implements ModemWindowInterface, ActionListener {

	private B900SS500 modem;

	/**
	 * Resource bundle for the save dialog texts; its name is picked from MainFrame.data.bundleName
	 * when the window is constructed.
	 */
	private ResourceBundle res;

	/**
	 * The frame, desktop, name and icon description file go to the superclass unchanged. mod must
	 * really be a B900SS500, because the cast below throws ClassCastException for any other modem
	 * type.
	 */
	public B900SS500Window(MainFrame fra, JDesktopPane dsk, String nam, String iconDescriptionFileName, MtcModemInterface mod) {
		super(fra,dsk,nam, iconDescriptionFileName);

		// The bundle base name is "window." plus the configured bundle name, so the matching
		// properties files must exist in the window package.
		res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
		
		modem = (B900SS500)mod;
	}

	/**
	 * Returns whatever jbInit returns, which is true once the whole window is built. Any exception
	 * thrown while building is caught and logged here and becomes false, so a caller learns of a
	 * failure only through the return value.
	 */
	public boolean init(int x, int y, int length, int width, Color backGroundColor, Color foreGroundColor) { 

		boolean result = false;				

		try {		
			result = jbInit(x, y, length, width, backGroundColor, foreGroundColor);		
		}
		catch(Exception e) {
			MainFrame.writeInLog("error in ModemWindow::jbInit");		
		}		
		return result;
	}

	// component initialization

	private boolean jbInit(int x, int y, int length, int width, Color backGroundColor, Color foreGroundColor) {

		// The modem's position in the configuration selects its ConfigModem entry. That entry's
		// panelList sets how many tabs are built and gives each tab its title, icon and tooltip.
		ConfigModem modemCfg = MainFrame.data.modemArray[modem.getPosInConfig()];

		// Holds one ModemWindowPanel per configured panel, at the same index as in
		// modemCfg.panelList. An empty configuration list gives a window with no tabs, only the
		// button row and the fillers.
		panelList = new ModemWindowPanel[modemCfg.panelList.length];
		
		GridBagLayout layoutB = new GridBagLayout();
		getContentPane().setLayout(layoutB);
		// One constraints object is reused for every component. GridBagLayout stores a copy when a
		// component is added, so changing gridx and the other values afterwards does not move
		// components already placed. fill BOTH with both weights at 1 lets every cell share the
		// spare space when the window is resized.
		GridBagConstraints cConstraints = new GridBagConstraints();
		cConstraints.fill = GridBagConstraints.BOTH;
		cConstraints.weightx = 1;
		cConstraints.weighty = 1;
		
		JPanel pan = null;
	
		// Empty filler in cell (0,0), painted in the background colour. With the fillers at (7,7)
		// and (8,9) it puts space around the tabs and the buttons.
		pan = new JPanel();
		pan.setBackground(backGroundColor);
		cConstraints.gridx=0;
		cConstraints.gridwidth=1;
		cConstraints.gridy=0;
		cConstraints.gridheight=1;
		getContentPane().add(pan,cConstraints); 
	
		/* tabbedPane */
		{					
			// The tabbed pane takes the foreground colour, like the panels inside it, so tabs and
			// panels stand out from the background fillers.
			JTabbedPane tabP = new JTabbedPane();
			tabP.setBackground(foreGroundColor);
					
			// The tabs cover columns 1 to 7 and rows 1 to 6, below and to the right of the
			// top-left filler.
			cConstraints.gridx=1;
			cConstraints.gridwidth=7;
			cConstraints.gridy=1;
			cConstraints.gridheight=6;
			getContentPane().add(tabP,cConstraints);

			// Icon names in the configuration are relative. Each one is appended to the
			// application directory plus the image path.
			String iconDir = MainFrame.data.appliDirectory+MainFrame.data.appliImagePath;

			for (int i=0; i<modemCfg.panelList.length; i++) {
				
				// Each panel gets the main frame and this window, which is how its fields reach
				// the validation methods of this class.
				panelList[i] = new ModemWindowPanel(frame,this);
				panelList[i].setBackground(foreGroundColor);
				
				// icon
				ImageIcon icone = new ImageIcon(iconDir+modemCfg.panelList[i].icon);

				// Tab order follows the configuration order. The tooltip is the configured text
				// for the same entry.
				tabP.addTab (modemCfg.panelList[i].title, icone, panelList[i], modemCfg.panelList[i].tooltip);

				// The panel is initialised after it has been added as a tab. It receives the modem
				// and the index i, which is also its index in modemCfg.panelList and in panelList.
				panelList[i].init(modem,i);
			}
		}
	
		// Second filler, at column 7 and row 7, just under the tabs' last column.
		pan = new JPanel();
		pan.setBackground(backGroundColor);
		cConstraints.gridx=7;
		cConstraints.gridwidth=1;
		cConstraints.gridy=7;
		cConstraints.gridheight=1;
		getContentPane().add(pan,cConstraints); 

		{
			// The button row shares the background colour, so it reads as part of the frame around
			// the tabs.
			JPanel butPanel = new JPanel();
			butPanel.setBackground(backGroundColor);
		
			{
				// Each button sends its action command to this window. The command string, not the
				// label, identifies the button, because the labels are configurable text taken
				// from MainFrame.data.
				final JButton button = new JButton(MainFrame.data.modemWndValidLabel);
				button.setActionCommand("ModemApply");
				button.addActionListener(this);
				button.setToolTipText(MainFrame.data.modemWndValidTooltip);
				butPanel.add(button); 
			}
			{
				final JButton button = new JButton(MainFrame.data.modemWndResetLabel);
				button.setActionCommand("ModemReset");
				button.addActionListener(this);
				button.setToolTipText(MainFrame.data.modemWndResetTooltip);
				butPanel.add(button);
			}
			{
				final JButton button = new JButton(MainFrame.data.modemWndUpdateLabel);
				button.setActionCommand("ModemUpdate");
				button.addActionListener(this);
				button.setToolTipText(MainFrame.data.modemWndUpdateTooltip);
				butPanel.add(button);
			}
			{
				final JButton button = new JButton(MainFrame.data.modemWndResetModemLabel);
				button.setActionCommand("ModemResetModem");
				button.addActionListener(this);
				button.setToolTipText(MainFrame.data.modemWndResetModemTooltip);
				butPanel.add(button);
			}
			{
				// Unlike the other four buttons, the exit button gets no tooltip.
				final JButton button = new JButton(MainFrame.data.modemWndExitLabel);
				button.setActionCommand("ModemExit");
				button.addActionListener(this);
				butPanel.add(button);
			}
						
			// The button row sits at row 8, under the tabs, across the same columns 1 to 7.
			cConstraints.gridx=1;
			cConstraints.gridwidth=7;
			cConstraints.gridy=8;
			cConstraints.gridheight=1;
			getContentPane().add(butPanel,cConstraints);
		}
		
		// The last filler, at column 8 and row 9, lies beyond the tabs and buttons in both
		// directions and closes the grid at the bottom right.
		pan = new JPanel();
		pan.setBackground(backGroundColor);
		cConstraints.gridx=8;
		cConstraints.gridwidth=1;
		cConstraints.gridy=9;
		cConstraints.gridheight=1;
		getContentPane().add(pan,cConstraints); 

		// The superclass init is called last, once every child component exists. It receives the
		// position, size and background colour; the foreground colour is used here only for the
		// tabs and panels.
		super.init(x, y, length, width, backGroundColor);
		
		// jbInit itself always reports success; failures reach init only as exceptions.
		return true;
	}

	/**
	 * Returns the same object given to the constructor. The validation methods read the stored bit
	 * rate and time out through it.
	 */
	public MtcModemInterface getModem() { return modem; }

	/**
	 * Checks an edited value against what the modem holds. For "- bit rate -" or "- time out -" it
	 * compares four ints: the stored values of both fields (via getDataFromKeyword), newValue for
	 * the edited field, and the value the window shows for the other field (via findField). Any
	 * other field name is accepted at once with CHANGE_NOW.
	 */
	public int validModifiedValue(String field, String newValue) {

		MainFrame.writeInLog("B900SS500Window::validModifiedValue( "+field+", "+newValue+" )");

		if (field.equals("- bit rate -")) {
			MainFrame.writeInLog("Change on bit rate");

			// tmpRes is CHANGE_NOW throughout this branch. It is also the answer when the window
			// has no time out field to compare with.
			int tmpRes = CHANGE_NOW;
			
			int oldBitRate = 0;
			try {
				oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old bit rate value '"+getModem().getDataFromKeyword("- bit rate -")+"'");
				// A stored value that does not parse as an int ends the whole application with exit
				// status 5, not just this check, as does every such parse in validChangeValue. A
				// value from the window that does not parse is refused with CHANGE_ERROR.
				System.exit(5);
			}

			int newBitRate = 0;
			try {
				// The edited value must parse as a decimal int. Any other text, including numbers
				// beyond the int range, is refused with CHANGE_ERROR before the other values are
				// read.
				newBitRate = Integer.parseInt(newValue);
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new bit rate value '"+newValue+"'");
				return CHANGE_ERROR;
			}

			int oldTimeOut = 0;
			try {
				oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old time out value '"+getModem().getDataFromKeyword("- time out -")+"'");
				System.exit(5);
			}

			int newTimeOut = 0;

			// The time out partner is read from the window, not from the modem, so the time out as
			// currently shown in the window is what gets compared. If the window has no such
			// field, the bit rate change is accepted without any compatibility check.
			ModemWindowFieldInterface fie = findField("- time out -");
			if (fie==null) {
				return tmpRes;
			}
			try {
				newTimeOut = Integer.parseInt(fie.getCurrentValue());
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new time out value '"+fie.getCurrentValue()+"'");
				return CHANGE_ERROR;
			}

			MainFrame.writeInLog("B900SS500::validModifiedValue with old ("+ oldBitRate + ", "+ oldTimeOut + ") and cur ("+newBitRate + ", "+newTimeOut+")");

			// A strictly higher bit rate is accepted at once. Example: stored 9600, new 19200
			// returns CHANGE_NOW without calling isBRandTOcompatible.
			if (oldBitRate<newBitRate) {
				MainFrame.writeInLog("Bit rate increases, returns "+tmpRes);
				return tmpRes;
			}
			else {
				// This branch also takes an unchanged bit rate. Every path from here asks
				// isBRandTOcompatible about the new bit rate with the window's time out, and an
				// incompatible pair always gives CHANGE_ERROR.
				MainFrame.writeInLog("Bit rate decreases");
				// Equal time outs: a compatible pair is accepted with CHANGE_NOW.
				if (oldTimeOut == newTimeOut) {
					MainFrame.writeInLog("Time out no change");
					if (isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns "+tmpRes);
						return tmpRes;
					}
					else  {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;
					}
				}
				else if (oldTimeOut<newTimeOut) {
					// A lower or equal bit rate with a higher time out is the one case that gives
					// CHANGE_LATER. Example: stored 19200 and 10, new 9600 with the window showing
					// 20 returns CHANGE_LATER when isBRandTOcompatible(9600, 20) holds, and
					// CHANGE_ERROR when it does not.
					MainFrame.writeInLog("Time out increases");
					if (isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns "+CHANGE_LATER);
						return CHANGE_LATER;
					}
					else  {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;
					}
				}
				else { // oldTimeOut>newTimeOut
					// A lower time out with a compatible pair is accepted with CHANGE_NOW.
					MainFrame.writeInLog("Time out decreases");
					if (isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns "+tmpRes);
						return tmpRes;
					}
					else  {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;
					}
				}
			}
		}
		else if (field.equals("- time out -")) {
			// Same comparison with the roles swapped. The edited time out comes from newValue and
			// the bit rate partner from the window, while the stored values of both come from the
			// modem.
			MainFrame.writeInLog("Change on time out");

			int oldTimeOut = 0;
			try {
				oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old time out value '"+getModem().getDataFromKeyword("- time out -")+"'");
				System.exit(5);
			}

			int newTimeOut = 0;
			try {
				newTimeOut = Integer.parseInt(newValue);
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new time out value '"+newValue+"'");
				return CHANGE_ERROR;
			}

			int oldBitRate = 0;
			try {
				oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old bit rate value '"+getModem().getDataFromKeyword("- bit rate -")+"'");
				System.exit(5);
			}

			int newBitRate = 0;
			
			// Without a bit rate field in the window, the time out change is accepted with
			// CHANGE_NOW and no check.
			ModemWindowFieldInterface fie = findField("- bit rate -");
			if (fie==null) {
				return CHANGE_NOW;
			}
			try {
				newBitRate = Integer.parseInt(fie.getCurrentValue());
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new bit rate value '"+fie.getCurrentValue()+"'");
				return CHANGE_ERROR;
			}
			
			MainFrame.writeInLog("B900SS500::validModifiedValue with old ("+ oldBitRate + ", "+ oldTimeOut + ") and cur ("+newBitRate + ", "+newTimeOut+")");

			// A strictly higher time out is accepted whatever the bit rate. Example: stored 10,
			// new 20 returns CHANGE_NOW without calling isBRandTOcompatible.
			if (oldTimeOut<newTimeOut) {
				MainFrame.writeInLog("Time out increases, returns "+CHANGE_NOW);
				return CHANGE_NOW;
			}
			else {
				// This branch also takes an unchanged time out. From here on, only a compatible
				// pair avoids CHANGE_ERROR.
				MainFrame.writeInLog("Time out decreases");
				// Bit rate equal to the stored one: compatibility alone decides between CHANGE_NOW
				// and CHANGE_ERROR.
				if (oldBitRate == newBitRate) {
					MainFrame.writeInLog("Bit rate unchanged");
					if (isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns "+CHANGE_NOW);
						return CHANGE_NOW;
					}
					else  {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;
					}
				}
				else if (oldBitRate<newBitRate) {
					// A window bit rate above the stored one, together with a time out that did
					// not rise, gives CHANGE_LATER when compatible. Example: stored 9600 and 20,
					// window 19200, new time out 10 returns CHANGE_LATER if
					// isBRandTOcompatible(19200, 10) holds.
					MainFrame.writeInLog("Bit rate increases");
					if (isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns "+CHANGE_LATER);
						return CHANGE_LATER;
					}
					else  {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;
					}
				}
				else { // oldBitRate>newBitRate
					// A window bit rate below the stored one with a compatible pair is accepted
					// with CHANGE_NOW.
					MainFrame.writeInLog("Bit rate decreases");
					if (isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns "+CHANGE_NOW);
						return CHANGE_NOW;
					}
					else  {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;
					}
				}
			}
		}
		else {
			// Fields other than bit rate and time out are never refused here.
			return CHANGE_NOW;
		}
	}

	/**
	 * Uses the same decision table as validModifiedValue, but reads all four numbers from the
	 * window fields. Each "old" number is parsed from a field's getCurrentValue and each "new"
	 * number from its getPreviousValue; newValue is only written to the log. A value that fails to
	 * parse ends the application with status 5.
	 */
	public int validChangeValue(String field, String newValue) {

		MainFrame.writeInLog("B900SS20Window::validChangeValue( "+field+", "+newValue+" )");

		if (field.equals("- bit rate -")) {
			
			int tmpRes = CHANGE_NOW;
			
			// The transmission rate field is looked up only to check that it exists. If it is
			// missing, or the time out or bit rate field is missing, the answer is CHANGE_NOW with
			// no comparison.
			ModemWindowFieldInterface fie2 = findField("- transmission rate -");
			if (fie2==null) {
				return tmpRes;
			}
			
			ModemWindowFieldInterface fie1 = findField("- bit rate -");
			
			ModemWindowFieldInterface fie3 = findField("- time out -");
			if (fie3==null) {
				return tmpRes;
			}
			
			if (fie1==null) {
				return tmpRes;
			}
		
			int oldBitRate = 0;
			try {
				// "old" here comes from the field's current value.
				oldBitRate = Integer.parseInt(fie1.getCurrentValue());
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old bit rate value '"+fie1.getCurrentValue()+"'");
				System.exit(5);
			}

			int newBitRate = 0;
			try {
				// "new" here comes from the same field's previous value. The log line records it
				// next to newValue so the two can be checked against each other.
				newBitRate = Integer.parseInt(fie1.getPreviousValue());
				MainFrame.writeInLog("newBitRate "+newBitRate+" shall be equal to the value "+newValue+" given in param");
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new bit rate value '"+fie1.getPreviousValue()+"'");
				System.exit(5);
			}

			int oldTimeOut = 0;
			try {
				// The time out pair follows the same rule: current value as old, previous value as
				// new.
				oldTimeOut = Integer.parseInt(fie3.getCurrentValue());
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old time out value '"+fie3.getCurrentValue()+"'");
				System.exit(5);
			}

			int newTimeOut = 0;
			try {
				newTimeOut = Integer.parseInt(fie3.getPreviousValue());
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new time out value '"+fie3.getPreviousValue()+"'");
				System.exit(5);
			}

			MainFrame.writeInLog("B900SS20::validChangeValue with old ("+ oldBitRate + ", "+ oldTimeOut + ") and cur ("+newBitRate + ", "+newTimeOut+")");

			// A previous bit rate above the current one returns CHANGE_NOW at once. Example:
			// current 9600, previous 19200.
			if (oldBitRate<newBitRate) {
				MainFrame.writeInLog("Bit rate increases, returns "+tmpRes);
				return tmpRes;
			}
			else {
				// This branch also takes equal bit rates. Each path below asks isBRandTOcompatible
				// about the previous-value pair.
				MainFrame.writeInLog("Bit rate decreases");
				// Equal time outs with a compatible pair give CHANGE_NOW; otherwise CHANGE_ERROR.
				if (oldTimeOut == newTimeOut) {
					MainFrame.writeInLog("Time out no change");
					if (isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns "+tmpRes);
						return tmpRes;
					}
					else  {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;
					}
				}
				else if (oldTimeOut<newTimeOut) {
					// A previous time out above the current one, with a bit rate that did not
					// rise, gives CHANGE_LATER when compatible.
					MainFrame.writeInLog("Time out increases");
					if (isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns "+CHANGE_LATER);
						return CHANGE_LATER;
					}
					else  {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;
					}
				}
				else { // oldTimeOut>newTimeOut
					// A previous time out below the current one with a compatible pair gives
					// CHANGE_NOW.
					MainFrame.writeInLog("Time out increases");
					if (isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns "+tmpRes);
						return tmpRes;
					}
					else  {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;
					}
				}
			}
		}
		else if (field.equals("- time out -")) {
			
			// Both the time out and bit rate fields must exist; if either is missing the answer is
			// CHANGE_NOW without parsing anything.
			ModemWindowFieldInterface fie2 = findField("- time out -");
			if (fie2==null) {
				return CHANGE_NOW;
			}
			
			ModemWindowFieldInterface fie3 = findField("- bit rate -");
			if (fie3==null) {
				return CHANGE_NOW;
			}
		
			int oldBitRate = 0;
			try {
				// As in the bit rate case, current values stand for "old" and previous values for
				// "new".
				oldBitRate = Integer.parseInt(fie3.getCurrentValue());
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old bit rate value '"+fie3.getCurrentValue()+"'");
				System.exit(5);
			}

			int newBitRate = 0;
			try {
				newBitRate = Integer.parseInt(fie3.getPreviousValue());
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new bit rate value '"+fie3.getPreviousValue()+"'");
				System.exit(5);
			}

			int oldTimeOut = 0;
			try {
				oldTimeOut = Integer.parseInt(fie2.getCurrentValue());
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old time out value '"+fie2.getCurrentValue()+"'");
				System.exit(5);
			}

			int newTimeOut = 0;
			try {
				newTimeOut = Integer.parseInt(fie2.getPreviousValue());
				MainFrame.writeInLog("newTimeOut "+newTimeOut+" shall be equal to the value "+newValue+" given in param");
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new time out value '"+fie2.getPreviousValue()+"'");
				System.exit(5);
			}

			MainFrame.writeInLog("B900SS20::validChangeValue with old ("+ oldBitRate + ", "+ oldTimeOut + ") and cur ("+newBitRate + ", "+newTimeOut+")");

			// A previous time out above the current one returns CHANGE_NOW whatever the bit rate.
			// Example: current 10, previous 20.
			if (oldTimeOut<newTimeOut) {
				MainFrame.writeInLog("Time out increases, returns "+CHANGE_NOW);
				return CHANGE_NOW;
			}
			else {
				// This branch also takes equal time outs. Only a compatible pair avoids
				// CHANGE_ERROR.
				MainFrame.writeInLog("Time out decreases");
				if (oldBitRate == newBitRate) {
					MainFrame.writeInLog("Bit rate unchanged");
					if (isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns "+CHANGE_NOW);
						return CHANGE_NOW;
					}
					else  {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;
					}
				}
				else if (oldBitRate<newBitRate) {
					// A previous bit rate above the current one, with a time out that did not
					// rise, gives CHANGE_LATER when compatible.
					MainFrame.writeInLog("Bit rate increases");
					if (isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns "+CHANGE_LATER);
						return CHANGE_LATER;
					}
					else  {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;
					}
				}
				else { // oldBitRate>newBitRate
					// A previous bit rate below the current one with a compatible pair gives
					// CHANGE_NOW.
					MainFrame.writeInLog("Bit rate decreases");
					if (isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns "+CHANGE_NOW);
						return CHANGE_NOW;
					}
					else  {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;
					}
				}
			}
		}
		else {
			// Fields other than bit rate and time out are accepted at once.
			return CHANGE_NOW;
		}
	}

	

	/**
	 * Writes the modem's full parameter description to filename as XML. The root element modem
	 * holds the sections general, frequency_hopping, serial_link, operating, network, tools and
	 * hayes. Returns false when the user cancels, the name is empty, the file does not exist or
	 * cannot be opened for writing, or the document cannot be written; otherwise true.
	 */
	public boolean saveWindow(String filename) {

			// Nothing is checked or touched until the confirmation dialog below has been answered.
			MainFrame.writeInLog("ModemWindow::saveWindow in '"+filename+"'");

			// The buttons come from MainFrame.data.dialogWndAnswerYes, with its first entry
			// preselected. The message joins the bundle text "Save_modem" with the file name, so
			// the user sees which file is meant.
			int answer = JOptionPane.showOptionDialog
				(
				 	this,
				 	res.getString("Save_modem")+filename, 
				 	res.getString("SAVE"), 
				 	JOptionPane.DEFAULT_OPTION, 
				 	JOptionPane.INFORMATION_MESSAGE, 
				 	null, 
				 	MainFrame.data.dialogWndAnswerYes, 
				 	MainFrame.data.dialogWndAnswerYes[0]
				);

			// With DEFAULT_OPTION and a custom options array, showOptionDialog returns the index
			// of the chosen option. So only the option at index 1 equals NO_OPTION and cancels.
			// Closing the dialog returns CLOSED_OPTION (-1), which also cancels.
			if (answer == JOptionPane.NO_OPTION || answer == JOptionPane.CLOSED_OPTION) {
				MainFrame.writeInLog("save canceled, return");
				return false;
			}
			
			// The empty-name check follows the dialog, so the user is asked even when the save
			// cannot go ahead.
			if (filename.equals("")) {
				MainFrame.writeInLog("file not defined");
				return false;
			}
			
			File fil = null;

			// The modem's configuration entry is read again here only to compare the file name
			// with its defaultFile.
			ConfigModem modemConfig = MainFrame.data.modemArray[modem.getPosInConfig()];

			String path = null;
			// The modem's default file lives under the configuration path, and every other file
			// under the data path. Example: a filename equal to modemConfig.defaultFile resolves
			// to appliDirectory + appliConfigPath + filename.
			if (filename.equals(modemConfig.defaultFile)) {
				path = MainFrame.data.appliDirectory+MainFrame.data.appliConfigPath;
			}
			else {
				path = MainFrame.data.appliDirectory+MainFrame.data.appliDataPath;
			}
			
			// The path and the name are joined as plain strings, so the configured paths must end
			// with a separator for the file to be found. The file must already exist; this method
			// never creates one.
			fil = new File(path+filename);
			if (!fil.exists()) {
				MainFrame.writeInLog("file '"+filename+"' not found");
				return false;
			}
			else {
				MainFrame.writeInLog("file '"+filename+"' found");

				// A file that exists but is empty counts as newly created. The inherited flag
				// shallBePutInTree is set so that a successful save adds the file to the program
				// tree. A non-empty file leaves the flag as it was.
				if (fil.length() == 0)
					shallBePutInTree = true;	
			}
	
			// The whole DOM is built in memory before the file is opened for writing, so an
			// exception while building leaves the file's old content untouched.
			DocumentImpl doc = new DocumentImpl();
	
			Element elem;
			Element subElem;
			Element subSubElem;
			Text tex;
	
			// The root element. Its children, in order, are general, frequency_hopping,
			// serial_link, operating, network, tools and hayes.
			elem = doc.createElement("modem");
			((NodeImpl)doc).appendChild(elem);
	
	
			// general holds the type text, then frequency and radio_rate, each with a unit child.
			subElem = doc.createElement("general");
			elem.appendChild(subElem);
	
			subSubElem = doc.createElement("type");
			// Most parameters follow one pattern: an element whose default and key_word attributes
			// come from the value and key of a key/value holder on the modem, then child elements
			// such as address, unit, minimum and maximum, or a list of value entries.
			subSubElem.setAttribute("key_word",modem.type.getKey());
			subElem.appendChild(subSubElem);
	
			tex = doc.createTextNode(modem.type.getValue());
			subSubElem.appendChild(tex);
	
			subSubElem = doc.createElement("frequency");
			subSubElem.setAttribute("default",modem.frequencyDefault.getValue());
			subSubElem.setAttribute("key_word",modem.frequencyDefault.getKey());
			subElem.appendChild(subSubElem);
	
			Element subSubSubElem;
	
			subSubSubElem = doc.createElement("unit");
			tex = doc.createTextNode(modem.frequencyUnit);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubElem = doc.createElement("radio_rate");
			subSubElem.setAttribute("default",modem.transmissionRateDefault.getValue());
			subSubElem.setAttribute("key_word",modem.transmissionRateDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("unit");
			tex = doc.createTextNode(modem.transmissionRateUnit);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			// frequency_hopping gathers the channel table, the four sync channels, auto
			// acquisition and the dwell timer.
			subElem = doc.createElement("frequency_hopping");
			elem.appendChild(subElem);
	
			subSubElem = doc.createElement("channel_table_nb");
			subSubElem.setAttribute("default",modem.radioChannelTab.getValue());
			subSubElem.setAttribute("key_word",modem.radioChannelTab.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.radioChannelAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			subSubSubElem = doc.createElement("maximum");
			tex = doc.createTextNode(modem.radioChannelMax);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubElem = doc.createElement("sync_channel_1");
			subSubElem.setAttribute("default",modem.syncChannel1Default.getValue());
			subSubElem.setAttribute("key_word",modem.syncChannel1Default.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.syncChannel1Address);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			// Each two-element Values array holds the minimum at index 0 and the maximum at index
			// 1.
			subSubSubElem = doc.createElement("minimum");
			tex = doc.createTextNode(modem.syncChannel1Values[0]);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubSubElem = doc.createElement("maximum");
			tex = doc.createTextNode(modem.syncChannel1Values[1]);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubElem = doc.createElement("sync_channel_2");
			subSubElem.setAttribute("default",modem.syncChannel2Default.getValue());
			subSubElem.setAttribute("key_word",modem.syncChannel2Default.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.syncChannel2Address);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			subSubSubElem = doc.createElement("minimum");
			tex = doc.createTextNode(modem.syncChannel2Values[0]);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubSubElem = doc.createElement("maximum");
			tex = doc.createTextNode(modem.syncChannel2Values[1]);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubElem = doc.createElement("sync_channel_3");
			subSubElem.setAttribute("default",modem.syncChannel3Default.getValue());
			subSubElem.setAttribute("key_word",modem.syncChannel3Default.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.syncChannel3Address);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			subSubSubElem = doc.createElement("minimum");
			tex = doc.createTextNode(modem.syncChannel3Values[0]);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubSubElem = doc.createElement("maximum");
			tex = doc.createTextNode(modem.syncChannel3Values[1]);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubElem = doc.createElement("sync_channel_4");
			subSubElem.setAttribute("default",modem.syncChannel4Default.getValue());
			subSubElem.setAttribute("key_word",modem.syncChannel4Default.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.syncChannel4Address);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			subSubSubElem = doc.createElement("minimum");
			tex = doc.createTextNode(modem.syncChannel4Values[0]);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubSubElem = doc.createElement("maximum");
			tex = doc.createTextNode(modem.syncChannel4Values[1]);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubElem = doc.createElement("auto_acquisition");
			subSubElem.setAttribute("default",modem.acquisitionModeDefault.getValue());
			subSubElem.setAttribute("key_word",modem.acquisitionModeDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.acquisitionModeAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			// Enumerated parameters write one value element per index, pairing the real and coded
			// strings at that index. The loop runs over the real array's length, so the coded
			// array must be at least as long.
			for (int b=0; b < modem.acquisitionModeRealValues.length; b++) {
				subSubSubElem = doc.createElement("value");
				subSubSubElem.setAttribute("real", modem.acquisitionModeRealValues[b]);
				subSubSubElem.setAttribute("coded", modem.acquisitionModeCodedValues[b]);
				subSubElem.appendChild(subSubSubElem);	
			}
	 	
			subSubElem = doc.createElement("dwell_timer_length");
			subSubElem.setAttribute("default",modem.dwellTimerLengthDefault.getValue());
			subSubElem.setAttribute("key_word",modem.dwellTimerLengthDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.dwellTimerLengthAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubSubElem = doc.createElement("unit");
			tex = doc.createTextNode(modem.dwellTimerLengthUnit);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			// serial_link covers bit rate, data bits, parity, alarm buffer length and the serial
			// time out.
			subElem = doc.createElement("serial_link");
			elem.appendChild(subElem);
	
			subSubElem = doc.createElement("bit_rate");
			subSubElem.setAttribute("default",modem.bitRateDefault.getValue());
			subSubElem.setAttribute("key_word",modem.bitRateDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.bitRateAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			for (int b=0; b < modem.bitRateRealValues.length; b++) {
				subSubSubElem = doc.createElement("value");
				subSubSubElem.setAttribute("real", modem.bitRateRealValues[b]);
				subSubSubElem.setAttribute("coded", modem.bitRateCodedValues[b]);
				subSubElem.appendChild(subSubSubElem);	
			}
	
			subSubElem = doc.createElement("data_bits");
			subSubElem.setAttribute("default",modem.dataBitsDefault.getValue());
			subSubElem.setAttribute("key_word",modem.dataBitsDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.dataBitsAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			for (int b=0; b < modem.dataBitsRealValues.length; b++) {
				subSubSubElem = doc.createElement("value");
				subSubSubElem.setAttribute("real", modem.dataBitsRealValues[b]);
				subSubSubElem.setAttribute("coded", modem.dataBitsCodedValues[b]);
				subSubElem.appendChild(subSubSubElem);	
			}
	
			subSubElem = doc.createElement("parity");
			subSubElem.setAttribute("default",modem.parityDefault.getValue());
			subSubElem.setAttribute("key_word",modem.parityDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.parityAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			for (int b=0; b < modem.parityRealValues.length; b++) {
				subSubSubElem = doc.createElement("value");
				subSubSubElem.setAttribute("real", modem.parityRealValues[b]);
				subSubSubElem.setAttribute("coded", modem.parityCodedValues[b]);
				subSubElem.appendChild(subSubSubElem);	
			}
	
			subSubElem = doc.createElement("alarm_buffer_length");
			subSubElem.setAttribute("default",modem.alarmBufferSizeDefault.getValue());
			subSubElem.setAttribute("key_word",modem.alarmBufferSizeDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.alarmBufferSizeAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			subSubSubElem = doc.createElement("minimum");
			tex = doc.createTextNode(modem.alarmBufferSizeValues[0]);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubSubElem = doc.createElement("maximum");
			tex = doc.createTextNode(modem.alarmBufferSizeValues[1]);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			// For time_out_on_serial, the unit and address children come after minimum and
			// maximum, unlike the entries above.
			subSubElem = doc.createElement("time_out_on_serial");
			subSubElem.setAttribute("default",modem.timeOutOnSerialDefault.getValue());
			subSubElem.setAttribute("key_word",modem.timeOutOnSerialDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("minimum");
			tex = doc.createTextNode(modem.timeOutOnSerialValues[0]);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubSubElem = doc.createElement("maximum");
			tex = doc.createTextNode(modem.timeOutOnSerialValues[1]);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubSubElem = doc.createElement("unit");
			tex = doc.createTextNode(modem.timeOutOnSerialUnit);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.timeOutOnSerialAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			// operating covers the operating mode, the recovery count and compatibility.
			subElem = doc.createElement("operating");
			elem.appendChild(subElem);
	
			subSubElem = doc.createElement("operating_mode");
			subSubElem.setAttribute("default",modem.operatingModeDefault.getValue());
			subSubElem.setAttribute("key_word",modem.operatingModeDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.operatingModeAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			for (int b=0; b < modem.operatingModeRealValues.length; b++) {
				subSubSubElem = doc.createElement("value");
				subSubSubElem.setAttribute("real", modem.operatingModeRealValues[b]);
				subSubSubElem.setAttribute("coded", modem.operatingModeCodedValues[b]);
				subSubElem.appendChild(subSubSubElem);	
			}
	
			subSubElem = doc.createElement("recovery_count");
			subSubElem.setAttribute("default",modem.iterationNumberDefault.getValue());
			subSubElem.setAttribute("key_word",modem.iterationNumberDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.iterationNumberAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubSubElem = doc.createElement("minimum");
			tex = doc.createTextNode(modem.iterationNumberValues[0]);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubSubElem = doc.createElement("maximum");
			tex = doc.createTextNode(modem.iterationNumberValues[1]);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubElem = doc.createElement("compatibility");
			subSubElem.setAttribute("default",modem.compatibilityDefault.getValue());
			subSubElem.setAttribute("key_word",modem.compatibilityDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.compatibilityAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			for (int b=0; b < modem.compatibilityRealValues.length; b++) {
				subSubSubElem = doc.createElement("value");
				subSubSubElem.setAttribute("real", modem.compatibilityRealValues[b]);
				subSubSubElem.setAttribute("coded", modem.compatibilityCodedValues[b]);
				subSubElem.appendChild(subSubSubElem);	
			}
	
			// This network section, under the root, holds network number, modem number, clients
			// count and client addition. It is separate from the network element built later
			// inside tools.
			subElem = doc.createElement("network");
			elem.appendChild(subElem);
	
			subSubElem = doc.createElement("network_number");
			subSubElem.setAttribute("default",modem.networkNumberDefault.getValue());
			subSubElem.setAttribute("key_word",modem.networkNumberDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.networkNumberAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			// Here each child is attached before its text. DOM gives the same tree either way, so
			// the output matches the other minimum and maximum entries.
			subSubSubElem = doc.createElement("minimum");
			subSubElem.appendChild(subSubSubElem);
	
			tex = doc.createTextNode(modem.networkNumberValues[0]);
			subSubSubElem.appendChild(tex);	
	
			subSubSubElem = doc.createElement("maximum");
			subSubElem.appendChild(subSubSubElem);
	
			tex = doc.createTextNode(modem.networkNumberValues[1]);
			subSubSubElem.appendChild(tex);	
	
			subSubElem = doc.createElement("modem_number");
			subSubElem.setAttribute("default",modem.modemNumberDefault.getValue());
			subSubElem.setAttribute("key_word",modem.modemNumberDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.modemNumberAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			for (int b=0; b < modem.modemNumberRealValues.length; b++) {
				subSubSubElem = doc.createElement("value");
				subSubSubElem.setAttribute("real", modem.modemNumberRealValues[b]);
				subSubSubElem.setAttribute("coded", modem.modemNumberCodedValues[b]);
				subSubElem.appendChild(subSubSubElem);	
			}
	
			subSubElem = doc.createElement("clients_count");
			subSubElem.setAttribute("default",modem.clientsCountDefault.getValue());
			subSubElem.setAttribute("key_word",modem.clientsCountDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.clientsCountAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubSubElem = doc.createElement("minimum");
			subSubElem.appendChild(subSubSubElem);
	
			tex = doc.createTextNode(modem.clientsCountValues[0]);
			subSubSubElem.appendChild(tex);	
	
			subSubSubElem = doc.createElement("maximum");
			subSubElem.appendChild(subSubSubElem);
	
			tex = doc.createTextNode(modem.clientsCountValues[1]);
			subSubSubElem.appendChild(tex);	
	
			subSubElem = doc.createElement("client_addition");
			subSubElem.setAttribute("default",modem.clientAdditionDefault.getValue());
			subSubElem.setAttribute("key_word",modem.clientAdditionDefault.getKey());
			subElem.appendChild(subSubElem);
	
			subSubSubElem = doc.createElement("address");
			tex = doc.createTextNode(modem.clientAdditionAddress);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
	
			subSubSubElem = doc.createElement("minimum");
			subSubElem.appendChild(subSubSubElem);
	
			tex = doc.createTextNode(modem.clientAdditionValues[0]);
			subSubSubElem.appendChild(tex);	
	
			subSubSubElem = doc.createElement("maximum");
			subSubElem.appendChild(subSubSubElem);
	
			tex = doc.createTextNode(modem.clientAdditionValues[1]);
			subSubSubElem.appendChild(tex);	
	
			// tools holds peer_to_peer, network, basic_peer_config and basic_network_config, in
			// that order.
			subElem = doc.createElement("tools");
			elem.appendChild(subElem);
	
			subSubElem = doc.createElement("peer_to_peer");
			subElem.appendChild(subSubElem);
	
			// reset_master is attached before it is filled. Each list below is attached in the
			// same way, so an empty or null list still writes an empty element.
			subSubSubElem = doc.createElement("reset_master");
			subSubElem.appendChild(subSubSubElem);
	
			// Each ConfigAcquisition becomes a data element with its name followed by one value
			// element per entry in its values array.
			if (modem.dataMasterToResetForAcquisition != null) {
				for (int d=0; d < modem.dataMasterToResetForAcquisition.length; d++) {
					ConfigAcquisition cfg_ac = modem.dataMasterToResetForAcquisition[d];
					Element level4 = doc.createElement("data");
					subSubSubElem.appendChild(level4);

					Element level5 = doc.createElement("name");
					tex = doc.createTextNode(cfg_ac.name);
					level5.appendChild(tex);
					level4.appendChild(level5);

					for (int t=0; t<cfg_ac.values.length; t++) {
						level5 = doc.createElement("value");
						tex = doc.createTextNode(cfg_ac.values[t]);
						level5.appendChild(tex);
						level4.appendChild(level5);
					}
				}
			}

			subSubSubElem = doc.createElement("reset_slave");
			subSubElem.appendChild(subSubSubElem);
	
			if (modem.dataSlaveToResetForAcquisition != null) {
				for (int d=0; d < modem.dataSlaveToResetForAcquisition.length; d++) {
					ConfigAcquisition cfg_ac = modem.dataSlaveToResetForAcquisition[d];
					Element level4 = doc.createElement("data");
					subSubSubElem.appendChild(level4);

					Element level5 = doc.createElement("name");
					tex = doc.createTextNode(cfg_ac.name);
					level5.appendChild(tex);
					level4.appendChild(level5);

					for (int t=0; t<cfg_ac.values.length; t++) {
						level5 = doc.createElement("value");
						tex = doc.createTextNode(cfg_ac.values[t]);
						level5.appendChild(tex);
						level4.appendChild(level5);
					}
				}
			}

			// copy_to_slave lists plain strings, each one written as the text of a data element.
			subSubSubElem = doc.createElement("copy_to_slave");
			subSubElem.appendChild(subSubSubElem);
	
			if (modem.dataToCopyFromMasterForAcquisition != null) {
				for (int d=0; d < modem.dataToCopyFromMasterForAcquisition.length; d++) {

					Element level4 = doc.createElement("data");
					tex = doc.createTextNode(modem.dataToCopyFromMasterForAcquisition[d]);
					level4.appendChild(tex);
					subSubSubElem.appendChild(level4);

				}
			}

			// This network group is built while detached and is attached to tools only at the end,
			// after its three children, which puts it after peer_to_peer.
			subSubElem = doc.createElement("network");
		
			subSubSubElem = doc.createElement("reset_server");		
	
			// reset_server has the same data, name and value layout as reset_master. Each data
			// element is attached once it is complete.
			if (modem.dataServerToResetForAcquisition != null) {
				for (int d=0; d < modem.dataServerToResetForAcquisition.length; d++) {
					Element level4 = doc.createElement("data");
						
					Element level5 = doc.createElement("name");
					tex = doc.createTextNode(modem.dataServerToResetForAcquisition[d].name);
					level5.appendChild(tex);
					level4.appendChild(level5);
	
					String[] tab = modem.dataServerToResetForAcquisition[d].values;
						
					for (int t=0; t<tab.length; t++) {
						level5 = doc.createElement("value");
						tex = doc.createTextNode(tab[t]);
						level5.appendChild(tex);
						level4.appendChild(level5);
					}

					subSubSubElem.appendChild(level4);
				}
			}

			// reset_server is attached before reset_client is built, so the order inside network
			// is reset_server, reset_client, copy_to_client.
			subSubElem.appendChild(subSubSubElem);
	
			subSubSubElem = doc.createElement("reset_client");		
	
			if (modem.dataClientToResetForAcquisition != null) {
				for (int d=0; d < modem.dataClientToResetForAcquisition.length; d++) {
					Element level4 = doc.createElement("data");
						
					Element level5 = doc.createElement("name");
					tex = doc.createTextNode(modem.dataClientToResetForAcquisition[d].name);
					level5.appendChild(tex);
					level4.appendChild(level5);
	
					String[] tab = modem.dataClientToResetForAcquisition[d].values;
						
					for (int t=0; t<tab.length; t++) {
						level5 = doc.createElement("value");
						tex = doc.createTextNode(tab[t]);
						level5.appendChild(tex);
						level4.appendChild(level5);
					}

					subSubSubElem.appendChild(level4);
				}
			}
			subSubElem.appendChild(subSubSubElem);

			// copy_to_client lists plain strings, like copy_to_slave; a null array leaves the
			// element empty.
			subSubSubElem = doc.createElement("copy_to_client");
	
			if (modem.dataToCopyFromServerForAcquisition != null) {
				for (int d=0; d < modem.dataToCopyFromServerForAcquisition.length; d++) {
					Element level4 = doc.createElement("data");
					tex = doc.createTextNode(modem.dataToCopyFromServerForAcquisition[d]);
					level4.appendChild(tex);
					subSubSubElem.appendChild(level4);
				}
			}
			subSubElem.appendChild(subSubSubElem);

			// Only now does the finished network group join tools.
			subElem.appendChild(subSubElem);

			// the basic configurations are children of the tools element
			Element toolsElem = subElem;

			// basic_peer_config holds an operating_mode element with its key, default and allowed
			// values, followed by a default_configuration element with one field per key/value
			// pair.
			subElem = doc.createElement("basic_peer_config");
			toolsElem.appendChild(subElem);

			subSubElem = doc.createElement("operating_mode");
			
			subSubSubElem = doc.createElement("key");
			tex = doc.createTextNode(modem.peerOperatingKey);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			subSubSubElem = doc.createElement("default");
			tex = doc.createTextNode(modem.peerOperatingDefault);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			// A null list of modes writes the key and default only, with no value elements.
			if (modem.peerOperatingModes!=null) {
				for (int t=0; t<modem.peerOperatingModes.length; t++) {
					subSubSubElem = doc.createElement("value");
					tex = doc.createTextNode(modem.peerOperatingModes[t]);
					subSubSubElem.appendChild(tex);
					subSubElem.appendChild(subSubSubElem);
				}
			}
			
			subElem.appendChild(subSubElem);


			// Each entry of peerDefaultConfigData becomes a field element holding key and value
			// children, taken from the entry's getKey and getValue.
			subSubElem = doc.createElement("default_configuration");
			
			if (modem.peerDefaultConfigData!=null) {
				for (int t=0; t<modem.peerDefaultConfigData.length; t++) {
					subSubSubElem = doc.createElement("field");
					Element level2 = doc.createElement("key");
					tex = doc.createTextNode(modem.peerDefaultConfigData[t].getKey());
					level2.appendChild(tex);
					subSubSubElem.appendChild(level2);
					
					level2 = doc.createElement("value");
					tex = doc.createTextNode(modem.peerDefaultConfigData[t].getValue());
					level2.appendChild(tex);
					subSubSubElem.appendChild(level2);
					
					subSubElem.appendChild(subSubSubElem);
				}
			}
			subElem.appendChild(subSubElem);
		

			// Same layout as basic_peer_config, filled from the network fields of the modem.
			subElem = doc.createElement("basic_network_config");
			toolsElem.appendChild(subElem);

			subSubElem = doc.createElement("operating_mode");
			
			subSubSubElem = doc.createElement("key");
			tex = doc.createTextNode(modem.networkOperatingKey);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			subSubSubElem = doc.createElement("default");
			tex = doc.createTextNode(modem.networkOperatingDefault);
			subSubSubElem.appendChild(tex);
			subSubElem.appendChild(subSubSubElem);
			
			if (modem.networkOperatingModes!=null) {
				for (int t=0; t<modem.networkOperatingModes.length; t++) {
					subSubSubElem = doc.createElement("value");
					tex = doc.createTextNode(modem.networkOperatingModes[t]);
					subSubSubElem.appendChild(tex);
					subSubElem.appendChild(subSubSubElem);
				}
			}
			
			subElem.appendChild(subSubElem);


			subSubElem = doc.createElement("default_configuration");
			
			if (modem.networkDefaultConfigData!=null) {
				for (int t=0; t<modem.networkDefaultConfigData.length; t++) {
					subSubSubElem = doc.createElement("field");
					Element level2 = doc.createElement("key");
					tex = doc.createTextNode(modem.networkDefaultConfigData[t].getKey());
					level2.appendChild(tex);
					subSubSubElem.appendChild(level2);
					
					level2 = doc.createElement("value");
					tex = doc.createTextNode(modem.networkDefaultConfigData[t].getValue());
					level2.appendChild(tex);
					subSubSubElem.appendChild(level2);
					
					subSubElem.appendChild(subSubSubElem);
				}
			}
			subElem.appendChild(subSubElem);
		


			// hayes is a direct child of the root and lists the modem registers.
			subElem = doc.createElement("hayes");
			elem.appendChild(subElem);

	
			// One register element per name. The values and descriptions are read at the same
			// index h, so those arrays must be at least as long as registersName. None of the
			// three arrays is null-checked here.
			for (int h=0; h<modem.registersName.length; h++) {
		
				subSubElem = doc.createElement("register");
				subElem.appendChild(subSubElem);
		
				subSubSubElem = doc.createElement("name");
				subSubElem.appendChild(subSubSubElem);
				tex = doc.createTextNode(modem.registersName[h]);
				subSubSubElem.appendChild(tex);
					
				subSubSubElem = doc.createElement("value");
				subSubElem.appendChild(subSubSubElem);
				tex = doc.createTextNode(modem.registersValues[h]);
				subSubSubElem.appendChild(tex);
					
				subSubSubElem = doc.createElement("description");
				subSubElem.appendChild(subSubSubElem);
				tex = doc.createTextNode(modem.registersDescription[h]);
				subSubSubElem.appendChild(tex);
			}
		
			
			// The file on disk is first touched from here on.
			MainFrame.writeInLog("write the document in file '"+filename+"'");
	
			FileWriter writer = null;
			try {
				// FileWriter empties the existing file before anything is written. If opening
				// fails, the error is logged and the save stops.
				writer = new FileWriter(path+filename);
			}
			catch(IOException e) {
				MainFrame.writeInLog("error in new FileWriter : "+e.getMessage());
				return false;
			}
	
			// The output uses the platform's line separator and indented elements, so the file is
			// laid out one element per line.
			OutputFormat format = new OutputFormat(doc);
			format.setLineSeparator(System.getProperty("line.separator"));
			format.setIndenting(true);
			XMLSerializer serializer = null;
			serializer = new XMLSerializer(writer, format);
	
			try {
				// A failure in asDOMSerializer is only logged; serialisation is still attempted
				// below.
				serializer.asDOMSerializer();
			}
			catch(IOException e) {
				MainFrame.writeInLog("error in asDOMSerializer : "+e.getMessage());
			}
	
			// Flush and close errors are only logged; a serialization error makes the method
			// return false.
			boolean written = true;
			try {			
				// Only the root element is serialised. Any exception marks the save as failed. By
				// then FileWriter has already emptied the file, so it may hold partial output.
				serializer.serialize( doc.getDocumentElement() );
			}
			catch(IOException e) {
				MainFrame.writeInLog("I/O error in serialize : "+e.getMessage());
				written = false;
			}
			catch(Exception e) {
				MainFrame.writeInLog("error '"+e.getClass()+"' in serialize : "+e.getMessage());
				written = false;
			}
	
			try {			
				writer.flush();
			}
			catch(IOException e) {
				MainFrame.writeInLog("error in flush writer : "+e.getMessage());
			}
	
			try {			
				writer.close();
			}
			catch(IOException e) {
				MainFrame.writeInLog("error in close writer: "+e.getMessage());
			}
			// The failure is reported only after the writer has been closed, so the file handle is
			// released on both paths.
			if (!written) {
				return false;
			}

			// Only a file that was empty before this save is added to the program tree.
			if (shallBePutInTree) {
				MainFrame.writeInLog("update the program tree");

				String iconDir = MainFrame.data.appliDirectory+MainFrame.data.appliImagePath;
	
				ConfigModem cfgModem = MainFrame.data.modemArray[modem.getPosInConfig()];
	
				MainFrame.writeInLog("B900SS500Window calls updateTree");
				// The new node is named after the file and uses the tree icon. It goes under the
				// node named by the modem configuration's description.
				frame.updateTree(cfgModem.description, new TreeNode(filename, iconDir+MainFrame.data.treeWndIconFile));

				MainFrame.writeInLog("B900SS500Window AFTER calls updateTree");
			
				// The flag is cleared so that later saves of the same window do not add the file
				// to the tree again.
				shallBePutInTree = false;
			}
			else {
				MainFrame.writeInLog("no use to update the program tree");
			}

			MainFrame.writeInLog("Dissociate '"+MainFrame.data.modemWndTitleFile+filename+"'");
			// Every successful save calls removeSetFromTree with the window title prefix followed
			// by the file name.
			frame.removeSetFromTree(MainFrame.data.modemWndTitleFile+filename);

			// true means the document was serialised; flush and close errors do not change it.
			return true;
	}
	
	/**
	 * Calls resetModified on every panel that jbInit built; no modem values are read here
	 * directly.
	 */
	public void updateWindowFromModem() {
		for (int fi=0; fi<panelList.length; fi++) {
			panelList[fi].resetModified();
		}
	}
}
