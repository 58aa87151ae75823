/*
 * Builds and runs the editing window of one MB868V2 modem. jbInit lays out one tab for each panel
 * listed in the modem's configuration entry, plus a row of five action buttons. validModifiedValue
 * and validChangeValue decide whether an edited bit rate, time out or default secured client can
 * be applied now, later or not at all. saveWindow writes the modem's parameters to an XML file.
 * The constructor must run before init, because jbInit reads the modem's position in
 * MainFrame.data.modemArray. Both check methods leave the final ruling on a bit rate and time out
 * pair to isBRandTOcompatible, and a successful save can add a node to the frame's program tree.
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

import modems.MB868V2;
import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.TreeNode;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

// window management.
public class MB868V2Window extends ModemWindow
				  implements ModemWindowInterface, ActionListener {
    /**
     * Holds the resource bundle named "window." plus MainFrame.data.bundleName; saveWindow takes
     * the "Save_modem" and "SAVE" strings for its confirmation dialog from it.
     */
    private ResourceBundle	res;
	/**
	 * The same object passed to the constructor, cast to MB868V2 so that saveWindow can read its
	 * typed fields directly; getModem hands it back through the interface type.
	 */
	private	MB868V2			modem;

	public MB868V2Window(MainFrame f, JDesktopPane p, String t, String i,
			   MtcModemInterface mdm) {
		// The superclass constructor runs first, so res and modem are still null while it
		// executes; both are assigned only after it returns.
		super(f, p, t, i);
		// ResourceBundle.getBundle throws MissingResourceException when no bundle of that name is
		// found, so a bad bundleName makes the construction of the window fail.
		res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
		// The cast throws ClassCastException when mdm is any other MtcModemInterface, so this
		// window can only be built around an MB868V2.
		modem = (MB868V2) mdm;
	}

	/**
	 *	Initializes the window.
	 *	@param x x-coordinate.
	 *	@param y y-coordinate.
	 *	@param l height.
	 *	@param w width.
	 *	@param background the stripe background color.
	 *	@param foreground the stripe foreground color.
	 */
	public boolean init(int x, int y, int l, int w,
				Color background, Color foreground) {
		// Starts false so that any exception thrown while building the window gives false to the
		// caller; only the fixed log text is written and the exception's own message is not kept.
		boolean	resu = false;
		try {
    		resu = jbInit(x, y, l, w, background, foreground);
		} catch (Exception e) {
			MainFrame.writeInLog("error in ModemWindow::jbInit");
		}
		return resu;
	}

	/**
	 * Builds the content pane on a GridBagLayout: a spacer panel at cell (0,0), the tabbed pane at
	 * column 1, row 1, spanning five columns and six rows, a spacer at (5,7), the button row at
	 * row 8 across seven columns, and a last spacer at (6,9). Only after every component is added
	 * does it call the superclass init with the position and size; it returns true and lets any
	 * exception reach init.
	 */
	private boolean jbInit(int x, int y, int l, int w,
				Color background, Color foreground) {
		// An index from getPosInConfig outside modemArray throws here, before anything is added,
		// and init then reports false; modemCfg.panelList also fixes how many tabs and panels the
		// window gets.
		ConfigModem		modemCfg = MainFrame.data.modemArray[modem.getPosInConfig()];

		///////////////	Initialize data
		panelList = new ModemWindowPanel[modemCfg.panelList.length];

		///////////////	Initialize the layout
		GridBagLayout			gridLayout = new GridBagLayout();
		getContentPane().setLayout( gridLayout );
		// A single GridBagConstraints object serves every add below; GridBagLayout keeps its own
		// copy of the constraints at each add, which is why the fields can be changed between adds
		// without moving components added earlier.
		GridBagConstraints	layoutInfo = new GridBagConstraints();
		// With fill BOTH and weight 1.0 on both axes, set once and never changed afterwards, every
		// cell grows with the window, spacers included.
		layoutInfo.fill = GridBagConstraints.BOTH;
		layoutInfo.gridx = 0;
		layoutInfo.gridwidth = 1;
		layoutInfo.weightx = 1.0;
		layoutInfo.weighty = 1.0;

		/*	Create the first column which is empty*/
		JPanel	p = new JPanel();
		// The spacers and the button row take the stripe background colour, while the panels
		// inside the tabs take the foreground colour; both colours come from the init arguments.
		p.setBackground(background);
		layoutInfo.gridy = 0;
		layoutInfo.gridheight = 1;
		getContentPane().add(p, layoutInfo);

		// Example: with three entries in modemCfg.panelList the pane gets three tabs in list
		// order, and panelList[0] to panelList[2] hold the panels shown in them.
		JTabbedPane tabP = new JTabbedPane();
		layoutInfo.gridx = 1;
		layoutInfo.gridwidth = 5;
		layoutInfo.gridy = 1;
		layoutInfo.gridheight = 6;
		getContentPane().add(tabP, layoutInfo);

		// The directory and image path settings are joined exactly as they are, with no separator
		// added, so any separator must already be part of them; each icon file name from the
		// configuration is appended the same way.
		String	iconDir = MainFrame.data.appliDirectory
					+ MainFrame.data.appliImagePath;
		for (int i = 0; i < modemCfg.panelList.length; i++) {
			// Each panel is created with the frame and this window, then coloured and added as a
			// tab before init(modem, i) fills it, so init runs on a panel that is already inside
			// the tabbed pane.
			panelList[i] = new ModemWindowPanel(frame, this);
			panelList[i].setBackground(foreground);
			// ImageIcon does not throw when the file is missing; the tab then shows an icon with
			// no image.
			ImageIcon	icon = new ImageIcon(iconDir + modemCfg.panelList[i].icon);
			tabP.addTab(modemCfg.panelList[i].title, icon,
							panelList[i], modemCfg.panelList[i].tooltip);
			// The index i is the same one that gave this tab its title, icon and tooltip, so panel
			// i and configuration entry i stay paired.
			panelList[i].init(modem, i);
		}

		/*	Create the second column which is empty*/
		layoutInfo.gridx = 5;
		// A spacer at column 5, row 7, just below the tabbed pane, which covers rows 1 to 6.
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 7;
		layoutInfo.gridheight = 1;
		p = new JPanel();
		p.setBackground(background);
		getContentPane().add(p, layoutInfo);

		/////// Create the panel to buttons
		p = new JPanel();
		p.setBackground(background);

		// Each button sends its action command to this object's actionPerformed. The command
		// strings ModemApply, ModemReset, ModemUpdate, ModemResetModem and ModemExit are what tell
		// the buttons apart there, while the labels and tooltips come from MainFrame.data.
		JButton	b = new JButton(MainFrame.data.modemWndValidLabel);
		b.setActionCommand( "ModemApply" );
		b.addActionListener( this );
		b.setToolTipText(MainFrame.data.modemWndValidTooltip);
		p.add(b);

		b = new JButton(MainFrame.data.modemWndResetLabel);
		b.setActionCommand( "ModemReset" );
		b.addActionListener( this );
		b.setToolTipText(MainFrame.data.modemWndResetTooltip);
		p.add(b);

		b = new JButton(MainFrame.data.modemWndUpdateLabel);
		b.setActionCommand( "ModemUpdate" );
		b.addActionListener( this );
		b.setToolTipText(MainFrame.data.modemWndUpdateTooltip);
		p.add(b);

		b = new JButton(MainFrame.data.modemWndResetModemLabel);
		b.setActionCommand( "ModemResetModem" );
		b.addActionListener( this );
		b.setToolTipText(MainFrame.data.modemWndResetModemTooltip);
		p.add(b);

		// The exit button is the only one of the five that gets no tooltip.
		b = new JButton(MainFrame.data.modemWndExitLabel);
		b.setActionCommand( "ModemExit" );
		b.addActionListener( this );
		p.add(b);

		layoutInfo.gridx = 0;
		// The button row spans seven columns from column 0, so it runs under the spacers and the
		// tabbed pane together.
		layoutInfo.gridwidth = 7;
		layoutInfo.gridy = 8;
		layoutInfo.gridheight = 1;
		getContentPane().add(p, layoutInfo);

		///////////////	Add a column
		layoutInfo.gridx = 6;
		// Last spacer at column 6, row 9, the rightmost column and the bottom row of the grid.
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 9;
		layoutInfo.gridheight = 1;
		p = new JPanel();
		p.setBackground(background);
		getContentPane().add(p, layoutInfo);

        // Called last so that the superclass sets position, size and background on a fully built
        // content pane; x, y, l and w are passed on unchanged, and foreground is used only for the
        // tab panels.
        super.init(x, y, l, w, background);
		return true;
    }

	/**
	 * Returns the typed field as MtcModemInterface; validModifiedValue reads the stored bit rate
	 * and time out through this method.
	 */
	public MtcModemInterface	getModem() {
		return modem;
	}

	/**
	 *	Verifies if a set of modifications can be done on a value.
	 *	@param key the key word of the modified value.
	 *	@param newValue the new value.
	 *	@return the status of the change.
	 *	<ul>
	 *	<li><i>ModemWindow.CHANGE_NOW</i> : change immediatly</li>
	 *	<li><i>ModemWindow.CHANGE_LATER</i> : change later (not immediatly)</li>
	 *	<li><i>ModemWindow.CHANGE_ERROR</i> : change impossible (incompatibility)</li>
	 *	</ul>
	 */
	public int validModifiedValue(String key, String newValue) {
		// Three keys get a real check: "- bit rate -", "- time out -" and "- default secured
		// client -"; any other key returns CHANGE_NOW. For the bit rate and the time out, the old
		// values are the modem's stored data read with getDataFromKeyword. The edited value is
		// newValue, and its partner is the value now shown in the window's other field. Each step
		// is logged, so the log shows which path was taken.
		MainFrame.writeInLog("MB868V2Window::validModifiedValue( " + key
				+ ", " + newValue + " )");
		// A strictly higher bit rate gives CHANGE_NOW at once. An equal or lower bit rate needs
		// isBRandTOcompatible(newBitRate, newTimeOut), and a failure gives CHANGE_ERROR. A success
		// gives CHANGE_LATER when the window's time out is above the stored one, and CHANGE_NOW
		// otherwise. Example: stored 9600 and 10, newValue "4800" and time out field "20": the
		// rate drops and the time out rises, so a compatible pair gives CHANGE_LATER.
		if (key.equals("- bit rate -")) {
			//	A change on bit rate need the status of time out
			MainFrame.writeInLog("Change on bit rate");
			// Stays CHANGE_NOW throughout this branch; only the explicit returns below give other
			// results.
			int		tmpRes = ModemWindow.CHANGE_NOW;
			int		oldBitRate = 0;
			try {
				// A stored value that is not an integer ends the whole process with exit status 5,
				// while a bad newValue only yields CHANGE_ERROR, so stored data is expected always
				// to parse.
				oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old bit rate value '"
						+ getModem().getDataFromKeyword("- bit rate -") + "'");
				System.exit(5);
			}
			int		newBitRate = 0;
			try {
				// Example: newValue "abc" makes parseInt throw NumberFormatException; the text is
				// logged and the change is refused with CHANGE_ERROR.
				newBitRate = Integer.parseInt(newValue);
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new bit rate value '" + newValue + "'");
				return ModemWindow.CHANGE_ERROR;
			}
			int		oldTimeOut = 0;
			try {
				oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old time out value '"
						+ getModem().getDataFromKeyword("- time out -") + "'");
				System.exit(5);
			}
			int		newTimeOut = 0;
			// Both stored values are already parsed at this point, so an unparseable stored time
			// out ends the process even when the window shows no time out field.
			ModemWindowFieldInterface	field = findField("- time out -");
			// Without a time out field the check stops here and returns CHANGE_NOW, whichever way
			// the bit rate moves.
			if (field == null) {
				//	This is the default time out, return
				return tmpRes;
			}
			try {
				newTimeOut = Integer.parseInt(field.getCurrentValue());
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new time out value '"
						+ field.getCurrentValue() + "'");
				return ModemWindow.CHANGE_ERROR;
			}
			MainFrame.writeInLog("MB868V2::validModifiedValue with old ("
						+ oldBitRate + ", " + oldTimeOut + ") and cur ("
						+ newBitRate + ", " + newTimeOut + ")");
			// The test is strict: an unchanged bit rate, like a lower one, goes through the
			// compatibility checks below.
			if (oldBitRate < newBitRate) {
				//	No compatibility problem, return
				MainFrame.writeInLog("Bit rate increases, returns " + tmpRes);
				return tmpRes;
			}
			//	The bit rate decreases, compare () and time out
			MainFrame.writeInLog("Bit rate decreases");
			// The old time out is the stored one and the new one is the field's current value, so
			// equal means the time out in the window still matches the modem.
			if (oldTimeOut == newTimeOut) {
				//	No change on the time out
				MainFrame.writeInLog("Time out no change");
				if (isBRandTOcompatible(newBitRate, newTimeOut)) {
					//	No compatibility problem, return
					MainFrame.writeInLog("isCompatible, returns " + tmpRes);
					return tmpRes;
				}
				MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
				return ModemWindow.CHANGE_ERROR;
			}
			// A higher window time out that fits the new bit rate is the only case in this branch
			// that yields CHANGE_LATER.
			if (oldTimeOut < newTimeOut) {
				//	The time out increases, accept it is possible with the new bit rate
				MainFrame.writeInLog("Time out increases");
				if (isBRandTOcompatible(newBitRate, newTimeOut)) {
					MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
					return ModemWindow.CHANGE_LATER;
				}
				MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
				return ModemWindow.CHANGE_ERROR;
			}
			//	The time out decreases, verify is compatible
			MainFrame.writeInLog("Time out decreases");
			// Reached when the window's time out is below the stored one; a compatible pair is
			// applied at once with CHANGE_NOW.
			if (isBRandTOcompatible(newBitRate, newTimeOut)) {
				//	compatilble, no need to wait
				MainFrame.writeInLog("isCompatible, returns " + tmpRes);
				return tmpRes;
			}
			MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
			return ModemWindow.CHANGE_ERROR;
		}
		// Mirrors the bit rate branch, with the time out as the edited value and the window's bit
		// rate as its partner. A strictly higher time out gives CHANGE_NOW without any
		// compatibility check. Otherwise isBRandTOcompatible decides, and a failure gives
		// CHANGE_ERROR. A success gives CHANGE_LATER when the window's bit rate is above the
		// stored one, and CHANGE_NOW when it is equal or lower. Example: stored 4800 and 20,
		// newValue "10", bit rate field "9600": a compatible pair gives CHANGE_LATER.
		if (key.equals("- time out -")) {
			//	A change on time out need the status of bit rate
			MainFrame.writeInLog("Change on time out");
			int		oldTimeOut = 0;
			try {
				// Same split as in the bit rate branch: an unparseable stored value exits with
				// status 5, an unparseable newValue returns CHANGE_ERROR.
				oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old time out value '"
						+ getModem().getDataFromKeyword("- time out -") + "'");
				System.exit(5);
			}
			int		newTimeOut = 0;
			try {
				newTimeOut = Integer.parseInt(newValue);
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new time out value '" + newValue + "'");
				return ModemWindow.CHANGE_ERROR;
			}
			int		oldBitRate = 0;
			try {
				oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old bit rate value '"
						+ getModem().getDataFromKeyword("- bit rate -") + "'");
				System.exit(5);
			}
			int		newBitRate = 0;
			//	Get the current bit rate in the window
			ModemWindowFieldInterface	field = findField("- bit rate -");
			if (field == null) {
				//	This is the default bit rate, return
				return ModemWindow.CHANGE_NOW;
			}
			try {
				// The window's bit rate text must parse as an integer, or the time out change is
				// refused with CHANGE_ERROR even though the bit rate is not the key being edited.
				newBitRate = Integer.parseInt(field.getCurrentValue());
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new bit rate value '"
						+ field.getCurrentValue() + "'");
				return ModemWindow.CHANGE_ERROR;
			}

			MainFrame.writeInLog("MB868V2::validModifiedValue with old ("
						+ oldBitRate + ", " + oldTimeOut + ") and cur ("
						+ newBitRate + ", " + newTimeOut + ")");

			// Strict test again: an unchanged time out is not accepted here but handled by the
			// "decreases" checks below.
			if (oldTimeOut < newTimeOut) {
				//	The time out increases, the change is done immediatly
				MainFrame.writeInLog("Time out increases, returns " + ModemWindow.CHANGE_NOW);
				return ModemWindow.CHANGE_NOW;
			}
			//	The time out decreases, accept it if compatible
			MainFrame.writeInLog("Time out decreases");
			// The old bit rate is the stored one and the new one is the window's current value;
			// equal means the rate in the window still matches the modem.
			if (oldBitRate == newBitRate) {
				MainFrame.writeInLog("Bit rate unchanged");
				if (isBRandTOcompatible(newBitRate, newTimeOut)) {
					//	compatilble, no need to wait
					MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
					return ModemWindow.CHANGE_NOW;
				}
				MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
				return ModemWindow.CHANGE_ERROR;
			}
			// The only CHANGE_LATER result of this branch: a lower or equal time out combined with
			// a higher window bit rate that isBRandTOcompatible accepts.
			if (oldBitRate < newBitRate) {
				MainFrame.writeInLog("Bit rate increases");
				if (isBRandTOcompatible(newBitRate, newTimeOut)) {
					//	compatilble, bit rate will change later
					MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
					return ModemWindow.CHANGE_LATER;
				}
				MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
				return ModemWindow.CHANGE_ERROR;
			}
			MainFrame.writeInLog("Bit rate decreases");
			// A lower window bit rate with a compatible time out is applied at once with
			// CHANGE_NOW.
			if (isBRandTOcompatible(newBitRate, newTimeOut)) {
				//	compatilble, no need to wait
				MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
				return ModemWindow.CHANGE_NOW;
			}
			MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
			return ModemWindow.CHANGE_ERROR;
		}
		// Tests the new client id against two window fields, the operating mode "- oper -" and "-
		// compatibility -". An operating mode field whose value is not "Addressed secured" refuses
		// the id, and an id above 255 is refused unless the compatibility field reads "none". A
		// missing field skips its own test. The result is CHANGE_LATER when a field that allowed
		// the id is marked modified, and CHANGE_NOW otherwise. Example: newValue "300", mode
		// "Addressed secured" unmodified, compatibility "none" modified: CHANGE_LATER.
		if (key.equals("- default secured client -")) {
			//	A change on default secured client id need to verify compatibility
			//	with the operating mode and the compatibility
			int		tmpRes = ModemWindow.CHANGE_NOW;
			//	Does the client can be secured
			ModemWindowFieldInterface	field = findField("- oper -");
			// tmpRes can only move from CHANGE_NOW to CHANGE_LATER; once moved it stays there
			// unless a later test returns CHANGE_ERROR outright.
			if (field != null) {
				//	The operning mode is defined
				if (field.getCurrentValue().equals("Addressed secured")) {
					//	This address is possible only with this mode
					if (field.getModified()) {
						// The mode allows the id but was itself edited in this window, so the
						// change is reported as CHANGE_LATER rather than applied now.
						tmpRes = ModemWindow.CHANGE_LATER;
					}
				}
				else {
					//	The operating mode does not accept this mode
					return ModemWindow.CHANGE_ERROR;
				}
			}
	
			//	Get the new client ID
			int		clientId = 0;
			try {
				// A value that does not parse is only logged and leaves clientId at 0. It then
				// skips the compatibility check, and the result depends on the operating mode
				// alone. Unlike the bit rate and time out paths, this is not refused.
				clientId = Integer.parseInt(newValue);
			} catch(Exception e) {
				MainFrame.writeInLog("Can not define integer from '" + newValue + "'");
			}
			//	The client ID is used
			if (clientId > 255) {
				//	Need to verify the compatibility
				field = findField("- compatibility -");
				// Ids of 255 and below never reach this lookup, so the compatibility field is not
				// consulted for them at all.
				if (field != null) {
					//	The compatibility is defined
					if (! field.getCurrentValue().equals("none")) {
						//	Only the compatibility "none" allows this ID
						return ModemWindow.CHANGE_ERROR;
					}
					// As with the operating mode, a compatibility field that matches but was
					// edited turns the result into CHANGE_LATER.
					if (field.getModified()) {
						tmpRes = ModemWindow.CHANGE_LATER;
					}
				}		
			}
			// Either CHANGE_NOW or CHANGE_LATER; every refusal in this branch returns earlier.
			return tmpRes;
		}

		//	The parameter does not change the radio connexion
		return ModemWindow.CHANGE_NOW;
	}

	/**
	 *	Verifies if a changed value can be applied on the modem.
	 *	@param key the key word of the modem value.
	 *	@param newValue the new value.
	 *	@return the status of the change.
	 *	<ul>
	 *	<li><i>ModemWindow.CHANGE_NOW</i> : change immediatly</li>
	 *	<li><i>ModemWindow.CHANGE_LATER</i> : change later (not immediatly)</li>
	 *	<li><i>ModemWindow.CHANGE_ERROR</i> : change impossible (incompatibility)</li>
	 *	</ul>
	 */
	public int validChangeValue(String key, String newValue) {
		// Applies the same bit rate and time out rules as validModifiedValue, but all four numbers
		// come from the window fields. The value named old is each field's getCurrentValue, the
		// value named new is its getPreviousValue, and newValue itself appears only in log lines.
		// Any of the four that does not parse ends the process with exit status 5. Only the bit
		// rate and time out keys are checked; any other key, the default secured client included,
		// returns CHANGE_NOW.
		MainFrame.writeInLog("MB868V2Window::validChangeValue( " + key
				+ ", " + newValue + " )");
		if (key.equals("- bit rate -")) {
			//	A change on bit rate need the status of transission rate
			int		tmpRes = ModemWindow.CHANGE_NOW;
			// This lookup only tests that a transmission rate field exists; without one the bit
			// rate change is accepted with CHANGE_NOW and the bit rate and time out fields are
			// never read. The variable is reused for the lookups that follow.
			ModemWindowFieldInterface field = findField("- transmission rate -");
			if (field == null) {
				//	This is the default transmission rate, return
				return tmpRes;
			}
			field = findField("- bit rate -");
			//	Get the current value of the bit rate
			ModemWindowFieldInterface	trRateField = field;
			field = findField("- time out -");
			//	Get the current value of the time out
			ModemWindowFieldInterface	trTimOutField = field;
			// Both fields are needed; if either is missing the method returns CHANGE_NOW before
			// parsing anything.
			if ((trRateField == null) || (trTimOutField == null)) {
				//	This is the default bit rate, return
				return tmpRes;
			}
			int		oldBitRate = 0;
			try {
				oldBitRate = Integer.parseInt(trRateField.getCurrentValue());
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old bit rate value '"
						+ trRateField.getCurrentValue() + "'");
				System.exit(5);
			}
			int		newBitRate = 0;
			try {
				// The log line pairs the parsed previous value with newValue, so the log shows
				// whether they agree; only the parsed value is used in the comparisons below.
				newBitRate = Integer.parseInt(trRateField.getPreviousValue());
				MainFrame.writeInLog("newBitRate " + newBitRate
						+ " shall be equal to the value " + newValue + " given in param");
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new bit rate value '"
						+ trRateField.getPreviousValue() + "'");
				System.exit(5);
			}
			int		oldTimeOut = 0;
			try {
				oldTimeOut = Integer.parseInt(trTimOutField.getCurrentValue());
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old time out value '"
						+ trTimOutField.getCurrentValue() + "'");
				System.exit(5);
			}
			int		newTimeOut = 0;
			try {
				newTimeOut = Integer.parseInt(trTimOutField.getPreviousValue());
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new time out value '"
						+ trTimOutField.getPreviousValue() + "'");
				System.exit(5);
			}
			MainFrame.writeInLog("MB868V2::validChangeValue with old ("
						+ oldBitRate + ", " + oldTimeOut + ") and cur ("
						+ newBitRate + ", " + newTimeOut + ")");
			// From here on the decisions match the bit rate branch of validModifiedValue: a
			// strictly higher rate is accepted at once, otherwise isBRandTOcompatible decides, and
			// a rising time out turns an accepted change into CHANGE_LATER.
			if (oldBitRate < newBitRate) {
				//	No compatibility problem, return
				MainFrame.writeInLog("Bit rate increases, returns " + tmpRes);
				return tmpRes;
			}
			//	The bit rate decreases, coompare () and time out
			MainFrame.writeInLog("Bit rate decreases");
			if (oldTimeOut == newTimeOut) {
				//	No change on the time out
				MainFrame.writeInLog("Time out no change");
				if (isBRandTOcompatible(newBitRate, newTimeOut)) {
					//	No compatibility problem, return
					MainFrame.writeInLog("isCompatible, returns " + tmpRes);
					return tmpRes;
				}
				MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
				return ModemWindow.CHANGE_ERROR;
			}
			// Example: time out current 10 and previous 20, with the bit rate's current value not
			// below its previous one, gives CHANGE_LATER when isBRandTOcompatible(newBitRate, 20)
			// holds.
			if (oldTimeOut < newTimeOut) {
				//	The time out increases, accept it is possible with the new bit rate
				MainFrame.writeInLog("Time out increases");
				if (isBRandTOcompatible(newBitRate, newTimeOut)) {
					MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
					return ModemWindow.CHANGE_LATER;
				}
				MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
				return ModemWindow.CHANGE_ERROR;
			}
			//	The time out decreases, verify is compatible
			MainFrame.writeInLog("Time out decreases");
			if (isBRandTOcompatible(newBitRate, newTimeOut)) {
				MainFrame.writeInLog("isCompatible, returns " + tmpRes);
				return tmpRes;
			}
			MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
			return ModemWindow.CHANGE_ERROR;
		}
		// Unlike the bit rate branch, no transmission rate field is needed here: the time out
		// field and then the bit rate field are looked up, and a missing one returns CHANGE_NOW.
		if (key.equals("- time out -")) {
			//	A change on time out need the status of bit rate
			ModemWindowFieldInterface field = findField("- time out -");
			//	Get the current value of the time out
			ModemWindowFieldInterface	trTimOutField = field;
			if (trTimOutField == null) {
				//	This is the default time out, return
				return ModemWindow.CHANGE_NOW;
			}
			field = findField("- bit rate -");
			//	Get the current value of the bit rate
			ModemWindowFieldInterface	trRateField = field;
			if (trRateField == null) {
				//	This is the default bit rate, return
				return ModemWindow.CHANGE_NOW;
			}
			int		oldBitRate = 0;
			try {
				oldBitRate = Integer.parseInt(trRateField.getCurrentValue());
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old bit rate value '"
						+ trRateField.getCurrentValue() + "'");
				System.exit(5);
			}
			int		newBitRate = 0;
			try {
				newBitRate = Integer.parseInt(trRateField.getPreviousValue());
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new bit rate value '"
						+ trRateField.getPreviousValue() + "'");
				System.exit(5);
			}
			int		oldTimeOut = 0;
			try {
				oldTimeOut = Integer.parseInt(trTimOutField.getCurrentValue());
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old time out value '"
						+ trTimOutField.getCurrentValue() + "'");
				System.exit(5);
			}
			int		newTimeOut = 0;
			try {
				// As in the bit rate branch, the parsed previous time out is logged next to
				// newValue, and only the parsed value is compared.
				newTimeOut = Integer.parseInt(trTimOutField.getPreviousValue());
				MainFrame.writeInLog("newTimeOut " + newTimeOut
						+ " shall be equal to the value " + newValue + " given in param");
			} catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new time out value '"
						+ trTimOutField.getPreviousValue() + "'");
				System.exit(5);
			}
			MainFrame.writeInLog("MB868V2::validChangeValue with old ("
						+ oldBitRate + ", " + oldTimeOut + ") and cur ("
						+ newBitRate + ", " + newTimeOut + ")");
			// Same table as the time out branch of validModifiedValue: a strictly higher time out
			// is accepted at once; otherwise isBRandTOcompatible decides, and a rising bit rate
			// gives CHANGE_LATER.
			if (oldTimeOut < newTimeOut) {
				//	The time out increases, the change is done immediatly
				MainFrame.writeInLog("Time out increases, returns " + ModemWindow.CHANGE_NOW);
				return ModemWindow.CHANGE_NOW;
			}
			//	The time out decreases, accept it if compatible
			MainFrame.writeInLog("Time out decreases");
			if (oldBitRate == newBitRate) {
				MainFrame.writeInLog("Bit rate unchanged");
				if (isBRandTOcompatible(newBitRate, newTimeOut)) {
					//	compatilble, no need to wait
					MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
					return ModemWindow.CHANGE_NOW;
				}
				MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
				return ModemWindow.CHANGE_ERROR;
			}
			// Example: bit rate current 4800 and previous 9600, with the time out's current value
			// not below its previous one: a compatible pair returns CHANGE_LATER.
			if (oldBitRate < newBitRate) {
				MainFrame.writeInLog("Bit rate increases");
				if (isBRandTOcompatible(newBitRate, newTimeOut)) {
					//	compatilble, bit rate will change later
					MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
					return ModemWindow.CHANGE_LATER;
				}
				MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
				return ModemWindow.CHANGE_ERROR;
			}
			MainFrame.writeInLog("Bit rate decreases");
			if (isBRandTOcompatible(newBitRate, newTimeOut)) {
				//	compatilble, no need to wait
				MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
				return ModemWindow.CHANGE_NOW;
			}
			MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
			return ModemWindow.CHANGE_ERROR;
		}
		//	The parameter does not change the radio connexion
		return ModemWindow.CHANGE_NOW;
	}

	/**
	 *	Saves a modem file.
	 *	@param fileName the file name.
	 */
	public boolean			saveWindow(String fileName) {
		// Writes the modem's data as an indented XML document into an existing file. It asks for
		// confirmation and picks the configuration directory for the modem's default file and the
		// data directory for any other name. It then builds the whole DOM in memory before
		// opening, serializing, flushing and closing the file. It returns false on cancel, an
		// empty name, a missing file or a failed open or serialize, and true after the tree
		// handling at the end.
		MainFrame.writeInLog("ModemWindow::saveWindow in '" + fileName + "'");
		// The dialog comes before the empty-name check, so the user is asked to confirm even when
		// fileName is empty; the buttons are the strings in MainFrame.data.dialogWndAnswerYes,
		// with the first one as the initial choice.
		int	rep = JOptionPane.showOptionDialog(this,
				res.getString("Save_modem")
				+ fileName, res.getString("SAVE"),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.INFORMATION_MESSAGE, null,
				MainFrame.data.dialogWndAnswerYes,
				MainFrame.data.dialogWndAnswerYes[0]);
		// showOptionDialog returns the index of the entry chosen from dialogWndAnswerYes, so
		// the entry at index 1 (the value of NO_OPTION) cancels, as does CLOSED_OPTION (-1)
		// from closing the dialog. Any other index goes on with the save.
		if ( rep == JOptionPane.NO_OPTION || rep == JOptionPane.CLOSED_OPTION ) {
			MainFrame.writeInLog("save canceled, return" );
			return false;
		}
		// Checked only after the dialog; a null fileName throws NullPointerException at this call
		// rather than returning false.
		if (fileName.equals("")) {
			MainFrame.writeInLog("file not defined" );
			return false;
		}

		// Define the path and the file
		File			file = null;
		ConfigModem 	mdm = MainFrame.data.modemArray[modem.getPosInConfig()];
		String		filePath = null;
		// Only an exact, case-sensitive match with the configuration entry's defaultFile selects
		// the configuration path; every other name goes to the data path.
		if (fileName.equals(mdm.defaultFile)) {
			filePath = MainFrame.data.appliDirectory
					 + MainFrame.data.appliConfigPath;
		}
		else {
			filePath = MainFrame.data.appliDirectory
					 + MainFrame.data.appliDataPath;
		}
		file = new File(filePath + fileName);
		// No file is created here: the target must already exist, so a new name is refused with
		// false and nothing is written.
		if (! file.exists()) {
			MainFrame.writeInLog("file '" + fileName + "' not found");
			return false;
		}
		MainFrame.writeInLog("file '" + fileName + "' found");

		// A zero-length file is taken as one not yet listed in the program tree; if a later step
		// returns false, shallBePutInTree stays true because it is cleared only after updateTree.
		if (file.length() == 0) {
			//	The file is empty and shall be added int the tree
	
			shallBePutInTree = true;
		}
		// The whole document is assembled before the file is opened, and new FileWriter truncates
		// the file, so its old content stays on disk until that point and an exception thrown
		// while building leaves it as it was.
		DocumentImpl doc = new DocumentImpl();
		Element 	root = doc.createElement("modem");
		doc.appendChild(root);
		//	Save the general parameters
		Element		level1 = doc.createElement("general");
		// The root's children are appended in this fixed order: general, serial_link, radio_link,
		// operating, network, input_output, tools and hayes; the file keeps that order.
		root.appendChild(level1);
		Element		level2 = doc.createElement("type");
		level2.setAttribute("key_word", modem.type.getKey());
		level1.appendChild(level2);
		Text		text = doc.createTextNode(modem.type.getValue());
		level2.appendChild(text);
		level2 = doc.createElement("frequency");
		// Each parameter element carries the default value and the key word from the same pair
		// object as attributes; frequency has a unit child but no address child.
		level2.setAttribute("default", modem.frequencyDefault.getValue());
		level2.setAttribute("key_word", modem.frequencyDefault.getKey());
		level1.appendChild(level2);
		Element		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.frequencyUnit);
		level3.appendChild(text);
		level2.appendChild(level3);

		//	Save the serial configuration parameters
		level1 = doc.createElement("serial_link");
		root.appendChild(level1);
		//	Save the bit rate parameters
		level2 = doc.createElement("bit_rate");
		// The choice parameters share this shape: default and key_word attributes, an address
		// child, then one value child per entry. The real and coded attributes come from two
		// arrays read at the same index. The loop runs over the real array, so the coded array
		// must be at least as long; for example, three real rates and three coded ones give three
		// value children.
		level2.setAttribute("default", modem.bitRateDefault.getValue());
		level2.setAttribute("key_word", modem.bitRateDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.bitRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.bitRateRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.bitRateRealValues[i]);
			level3.setAttribute("coded", modem.bitRateCodedValues[i]);
			level2.appendChild(level3);
		}
		//	Save data bits parameters
		level2 = doc.createElement("data_bits");
		level2.setAttribute("default", modem.dataBitsDefault.getValue());
		level2.setAttribute("key_word", modem.dataBitsDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.dataBitsAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.dataBitsRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.dataBitsRealValues[i]);
			level3.setAttribute("coded", modem.dataBitsCodedValues[i]);
			level2.appendChild(level3);
		}
		//	Save stop bits parameters
		level2 = doc.createElement("stop_bits");
		level2.setAttribute("default", modem.stopBitsDefault.getValue());
		level2.setAttribute("key_word", modem.stopBitsDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.stopBitsAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.stopBitsRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.stopBitsRealValues[i]);
			level3.setAttribute("coded", modem.stopBitsCodedValues[i]);
			level2.appendChild(level3);
		}
		//	Save parity parameters
		level2 = doc.createElement("parity");
		level2.setAttribute("default", modem.parityDefault.getValue());
		level2.setAttribute("key_word", modem.parityDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.parityAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.parityRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.parityRealValues[i]);
			level3.setAttribute("coded", modem.parityCodedValues[i]);
			level2.appendChild(level3);
		}
		//	Save flow control parameters
		level2 = doc.createElement("flow_control");
		level2.setAttribute("default", modem.flowControlDefault.getValue());
		level2.setAttribute("key_word", modem.flowControlDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.flowControlAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.flowControlRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.flowControlRealValues[i]);
			level3.setAttribute("coded", modem.flowControlCodedValues[i]);
			level2.appendChild(level3);
		}

		//	Save time out on serial parameters
		level2 = doc.createElement("time_out_on_serial");
		// Range parameters write minimum from index 0 and maximum from index 1 of their values
		// array, so each such array needs at least two entries; this one also writes a unit and
		// puts the address last.
		level2.setAttribute("default", modem.timeOutOnSerialDefault.getValue());
		level2.setAttribute("key_word", modem.timeOutOnSerialDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("minimum");
		text = doc.createTextNode(modem.timeOutOnSerialValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("maximum");
		text = doc.createTextNode(modem.timeOutOnSerialValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.timeOutOnSerialUnit);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.timeOutOnSerialAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		//	Save the filling rate parameters
		level2 = doc.createElement("filling_rate");
		// Here the address comes first, then minimum and maximum; the order of children differs
		// between parameters and is written exactly as listed.
		level2.setAttribute("default", modem.fillingRateDefault.getValue());
		level2.setAttribute("key_word", modem.fillingRateDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.fillingRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		text = doc.createTextNode(modem.fillingRateValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("maximum");
		text = doc.createTextNode(modem.fillingRateValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);

		//	Save the radio configuration parameters
		level1 = doc.createElement("radio_link");
		root.appendChild(level1);
		//	Save transmission rate parameters
		level2 = doc.createElement("transmission_rate");
		level2.setAttribute("default", modem.transmissionRateDefault.getValue());
		level2.setAttribute("key_word", modem.transmissionRateDefault.getKey());
		level1.appendChild(level2);
		// The unit element is attached to its parent before its text is added; the resulting tree
		// is the same as when the text is added first.
		level3 = doc.createElement("unit");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.transmissionRateUnit);
		level3.appendChild(text);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.transmissionRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.transmissionRateRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.transmissionRateRealValues[i]);
			level3.setAttribute("coded", modem.transmissionRateCodedValues[i]);
			level2.appendChild(level3);
		}
		//	Save the number of radio channel parameters
		level2 = doc.createElement("radio_channel");
		// Only a maximum is written for the radio channel, taken from radioChannelMax, with no
		// minimum element.
		level2.setAttribute("default", modem.radioChannelDefault.getValue());
		level2.setAttribute("key_word", modem.radioChannelDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.radioChannelMax);
		level3.appendChild(text);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.radioChannelAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		//	Save the duration of carrier parameters
		level2 = doc.createElement("duration_carrier");
		level2.setAttribute("default", modem.durationCarrierDefault.getValue());
		level2.setAttribute("key_word", modem.durationCarrierDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.durationCarrierValues[0]);
		level3.appendChild(text);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.durationCarrierValues[1]);
		level3.appendChild(text);
		level3 = doc.createElement("unit");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.durationCarrierUnit);
		level3.appendChild(text);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.durationCarrierAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
	
		//	Save the operating configuration 
		level1 = doc.createElement("operating");
		// The operating section holds operating_mode, auto_repeat, iteration_number and standby,
		// mixing value lists with one minimum and maximum range.
		root.appendChild(level1);
		//	Save the operating mode parameters
		level2 = doc.createElement("operating_mode");
		level2.setAttribute("default", modem.operatingModeDefault.getValue());
		level2.setAttribute("key_word", modem.operatingModeDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.operatingModeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.operatingModeRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.operatingModeRealValues[i]);
			level3.setAttribute("coded", modem.operatingModeCodedValues[i]);
			level2.appendChild(level3);
		}
		//	Save the auto repeat parameters
		level2 = doc.createElement("auto_repeat");
		level2.setAttribute("default", modem.autoRepeatDefault.getValue());
		level2.setAttribute("key_word", modem.autoRepeatDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.autoRepeatAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.autoRepeatRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.autoRepeatRealValues[i]);
			level3.setAttribute("coded", modem.autoRepeatCodedValues[i]);
			level2.appendChild(level3);
		}
		//	Save the iteration number parameters
		level2 = doc.createElement("iteration_number");
		level2.setAttribute("default", modem.iterationNumberDefault.getValue());
		level2.setAttribute("key_word", modem.iterationNumberDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.iterationNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		text = doc.createTextNode(modem.iterationNumberValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("maximum");
		text = doc.createTextNode(modem.iterationNumberValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);
		//	Save the standby parameters
		level2 = doc.createElement("standby");
		level2.setAttribute("default", modem.standbyDefault.getValue());
		level2.setAttribute("key_word", modem.standbyDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.standbyAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.standbyRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.standbyRealValues[i]);
			level3.setAttribute("coded", modem.standbyCodedValues[i]);
			level2.appendChild(level3);
		}
	
		//	Save the network configuration 
		level1 = doc.createElement("network");
		// The network section mixes ranges (network_number, client_id, client_number,
		// default_client) with value lists (frame_format and the config_ elements).
		root.appendChild(level1);
		//	Save the network number parameters
		level2 = doc.createElement("network_number");
		level2.setAttribute("default", modem.networkNumberDefault.getValue());
		level2.setAttribute("key_word", modem.networkNumberDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.networkNumberValues[0]);
		level3.appendChild(text);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.networkNumberValues[1]);
		level3.appendChild(text);
		//	Save the client id parameters
		level2 = doc.createElement("client_id");
		level2.setAttribute("default", modem.clientIdDefault.getValue());
		level2.setAttribute("key_word", modem.clientIdDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.clientIdAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.clientIdValues[0]);
		level3.appendChild(text);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.clientIdValues[1]);
		level3.appendChild(text);
		//	Save the client number parameters
		level2 = doc.createElement("client_number");
		level2.setAttribute("default", modem.clientNumberDefault.getValue());
		level2.setAttribute("key_word", modem.clientNumberDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.clientNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.clientNumberValues[0]);
		level3.appendChild(text);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.clientNumberValues[1]);
		level3.appendChild(text);
		//	Save the frame format parameters
		level2 = doc.createElement("frame_format");
		level2.setAttribute("default", modem.frameFormatDefault.getValue());
		level2.setAttribute("key_word", modem.frameFormatDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.frameFormatAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.frameFormatRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.frameFormatRealValues[i]);
			level3.setAttribute("coded", modem.frameFormatCodedValues[i]);
			level2.appendChild(level3);
		}
		//	Save the configuration of client id
		level2 = doc.createElement("config_client_id");
		level2.setAttribute("default", modem.networkClientIdDefault.getValue());
		level2.setAttribute("key_word", modem.networkClientIdDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkClientIdAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.networkClientIdRealValues.length; i++) {
			level3 = doc.createElement("value");
			// These lists set coded before real; XML attribute order carries no meaning, so the
			// written data has the same form as in the lists above.
			level3.setAttribute("coded", modem.networkClientIdCodedValues[i]);
			level3.setAttribute("real", modem.networkClientIdRealValues[i]);
			level2.appendChild(level3);
		}
		//	Save the configuration of CR
		level2 = doc.createElement("config_CR");
		level2.setAttribute("default", modem.networkCrDefault.getValue());
		level2.setAttribute("key_word", modem.networkCrDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkCrAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.networkCrRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("coded", modem.networkCrCodedValues[i]);
			level3.setAttribute("real", modem.networkCrRealValues[i]);
			level2.appendChild(level3);
		}
		//	Save the configuration of bss compatible header
		level2 = doc.createElement("config_header");
		level2.setAttribute("default", modem.networkBssCompatibleDefault.getValue());
		level2.setAttribute("key_word", modem.networkBssCompatibleDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkBssCompatibleAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.networkBssCompatibleRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("coded", modem.networkBssCompatibleCodedValues[i]);
			level3.setAttribute("real", modem.networkBssCompatibleRealValues[i]);
			level2.appendChild(level3);
		}
		//	Save the configuration of ask for acknowledge header
		level2 = doc.createElement("config_Ack");
		level2.setAttribute("default", modem.networkAckRequiredDefault.getValue());
		level2.setAttribute("key_word", modem.networkAckRequiredDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkAckRequiredAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.networkAckRequiredRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("coded", modem.networkAckRequiredCodedValues[i]);
			level3.setAttribute("real", modem.networkAckRequiredRealValues[i]);
			level2.appendChild(level3);
		}
		//	Save the configuration of send ok header
		level2 = doc.createElement("config_Ret");
		level2.setAttribute("default", modem.networkSendOkDefault.getValue());
		level2.setAttribute("key_word", modem.networkSendOkDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkSendOkAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.networkSendOkRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("coded", modem.networkSendOkCodedValues[i]);
			level3.setAttribute("real", modem.networkSendOkRealValues[i]);
			level2.appendChild(level3);
		}
		//	Save the default secured client parameters
		level2 = doc.createElement("default_client");
		// default_client is the last child of network; its range comes from
		// defaultSecuredClientValues at indexes 0 and 1, like the other ranges.
		level2.setAttribute("default", modem.defaultSecuredClientDefault.getValue());
		level2.setAttribute("key_word", modem.defaultSecuredClientDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.defaultSecuredClientAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.defaultSecuredClientValues[0]);
		level3.appendChild(text);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.defaultSecuredClientValues[1]);
		level3.appendChild(text);
	
		//	Save the input/output configuration 
		level1 = doc.createElement("input_output");
		// input_output holds the logical port settings, the telemetry server and client times with
		// their units, and the five ranges ea1 to ea5, each with an address, a minimum and a
		// maximum.
		root.appendChild(level1);
		//	Save the logical port configuration parameters
		level2 = doc.createElement("logic_port_configuration");
		level2.setAttribute("default", modem.logicPortCfgDefault.getValue());
		level2.setAttribute("key_word", modem.logicPortCfgDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.logicPortCfgAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.logicPortCfgValues[0]);
		level3.appendChild(text);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.logicPortCfgValues[1]);
		level3.appendChild(text);
		//	Save the configuration parameters
		level2 = doc.createElement("configuration");
		level2.setAttribute("default", modem.configurationDefault.getValue());
		level2.setAttribute("key_word", modem.configurationDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.configurationAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for (int i = 0; i < modem.configurationRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.configurationRealValues[i]);
			level3.setAttribute("coded", modem.configurationCodedValues[i]);
			level2.appendChild(level3);
		}
		//	Save the server time parameters
		level2 = doc.createElement("telemetry_server_time");
		// The telemetry time elements put the address first, then the unit, then minimum and
		// maximum.
		level2.setAttribute("default", modem.telemetrySrvTimeDefault.getValue());
		level2.setAttribute("key_word", modem.telemetrySrvTimeDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.telemetrySrvTimeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.telemetrySrvTimeUnit);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.telemetrySrvTimeValues[0]);
		level3.appendChild(text);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.telemetrySrvTimeValues[1]);
		level3.appendChild(text);
		//	Save the client time parameters
		level2 = doc.createElement("telemetry_client_time");
		level2.setAttribute("default", modem.telemetryClientTimeDefault.getValue());
		level2.setAttribute("key_word", modem.telemetryClientTimeDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.telemetryClientTimeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.telemetryClientTimeUnit);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.telemetryClientTimeValues[0]);
		level3.appendChild(text);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.telemetryClientTimeValues[1]);
		level3.appendChild(text);
		//	Save the logical ports value parameters
		level2 = doc.createElement("logic_ports_value");
		level2.setAttribute("default", modem.logicPortsValueDefault.getValue());
		level2.setAttribute("key_word", modem.logicPortsValueDefault.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.logicPortsValueAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.logicPortsValueValues[0]);
		level3.appendChild(text);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.logicPortsValueValues[1]);
		level3.appendChild(text);
		//	Save the EA1 parameters
		level2 = doc.createElement("ea1");
		// ea1 to ea5 repeat one pattern, each reading its own Default, Address and Values fields,
		// with Values needing at least two entries.
		level2.setAttribute("default", modem.ea1Default.getValue());
		level2.setAttribute("key_word", modem.ea1Default.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.ea1Address);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea1Values[0]);
		level3.appendChild(text);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea1Values[1]);
		level3.appendChild(text);
		//	Save the EA2 parameters
		level2 = doc.createElement("ea2");
		level2.setAttribute("default", modem.ea2Default.getValue());
		level2.setAttribute("key_word", modem.ea2Default.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.ea2Address);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea2Values[0]);
		level3.appendChild(text);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea2Values[1]);
		level3.appendChild(text);
		//	Save the EA3 parameters
		level2 = doc.createElement("ea3");
		level2.setAttribute("default", modem.ea3Default.getValue());
		level2.setAttribute("key_word", modem.ea3Default.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.ea3Address);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea3Values[0]);
		level3.appendChild(text);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea3Values[1]);
		level3.appendChild(text);
		//	Save the EA4 parameters
		level2 = doc.createElement("ea4");
		level2.setAttribute("default", modem.ea4Default.getValue());
		level2.setAttribute("key_word", modem.ea4Default.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.ea4Address);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea4Values[0]);
		level3.appendChild(text);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea4Values[1]);
		level3.appendChild(text);
		//	Save the EA5 parameters
		level2 = doc.createElement("ea5");
		level2.setAttribute("default", modem.ea5Default.getValue());
		level2.setAttribute("key_word", modem.ea5Default.getKey());
		level1.appendChild(level2);
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.ea5Address);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea5Values[0]);
		level3.appendChild(text);
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea5Values[1]);
		level3.appendChild(text);

		//	Save data used to realize server tools
		level1 = doc.createElement("tools");
		// The tools section gets a network child holding reset_server, reset_client and
		// copy_to_client, followed by basic_peer_config and basic_network_config.
		root.appendChild(level1);
		// level2 is filled first and appended to tools only after its three children are complete.
		level2 = doc.createElement("network");
		level3 = doc.createElement("reset_server");
		// When an array is null the loop is skipped but the element is still appended, so the file
		// always has a reset_server, reset_client or copy_to_client element, empty in that case.
		if (modem.dataServerToResetForAcquisition != null) {
			for (int i = 0; i < modem.dataServerToResetForAcquisition.length; i++) {
				// Each data element holds one name child and one value child per string of its
				// values array; for example, a name with two values writes data containing name,
				// value, value.
				Element level4 = doc.createElement("data");
				Element level5 = doc.createElement("name");
				text = doc.createTextNode(modem.dataServerToResetForAcquisition[i].name);
				level5.appendChild(text);
				level4.appendChild(level5);
				String[] tab = modem.dataServerToResetForAcquisition[i].values;
				for (int j = 0; j < tab.length; j++) {
					level5 = doc.createElement("value");
					text = doc.createTextNode(tab[j]);
					level5.appendChild(text);
					level4.appendChild(level5);
				}
				level3.appendChild(level4);
			}
		}
		level2.appendChild(level3);
		level3 = doc.createElement("reset_client");
		if (modem.dataClientToResetForAcquisition != null) {
			for (int i = 0; i < modem.dataClientToResetForAcquisition.length; i++) {
				Element level4 = doc.createElement("data");
				Element level5 = doc.createElement("name");
				text = doc.createTextNode(modem.dataClientToResetForAcquisition[i].name);
				level5.appendChild(text);
				level4.appendChild(level5);
				String[] tab = modem.dataClientToResetForAcquisition[i].values;
				for (int j = 0; j < tab.length; j++) {
					level5 = doc.createElement("value");
					text = doc.createTextNode(tab[j]);
					level5.appendChild(text);
					level4.appendChild(level5);
				}
				level3.appendChild(level4);
			}
		}
		level2.appendChild(level3);
		level3 = doc.createElement("copy_to_client");
		if (modem.dataToCopyFromServerForAcquisition != null) {
			for (int i = 0; i < modem.dataToCopyFromServerForAcquisition.length; i++) {
				Element level4 = doc.createElement("data");
				// Unlike the reset lists, copy_to_client entries are plain strings written as the
				// text of each data element, with no name child.
				text = doc.createTextNode(modem.dataToCopyFromServerForAcquisition[i]);
				level4.appendChild(text);
				level3.appendChild(level4);
			}
		}
		level2.appendChild(level3);
		level1.appendChild(level2);

		//	Save the basic configuration for peer
		level2 = doc.createElement("basic_peer_config");
		//	Save the operating mode parameters
		level3 = doc.createElement("operating_mode");
		// key and default are written even when peerOperatingModes is null; only the value
		// children depend on the array.
		Element	level4 = doc.createElement("key");
		text = doc.createTextNode(modem.peerOperatingKey);
		level4.appendChild(text);
		level3.appendChild(level4);
		level4 = doc.createElement("default");
		text = doc.createTextNode(modem.peerOperatingDefault);
		level4.appendChild(text);
		level3.appendChild(level4);
		if (modem.peerOperatingModes != null) {
			for (int i = 0; i < modem.peerOperatingModes.length; i++) {
				level4 = doc.createElement("value");
				text = doc.createTextNode(modem.peerOperatingModes[i]);
				level4.appendChild(text);
				level3.appendChild(level4);
			}
		}
		// level1 is still the tools element here, so basic_peer_config and basic_network_config
		// become children of tools, not of the root.
		level2.appendChild(level3);
		level3 = doc.createElement("default_configuration");
		if (modem.peerDefaultConfigData != null) {
			for (int i = 0; i < modem.peerDefaultConfigData.length; i++) {
				// Each default configuration field stores a key and a value, both taken from the
				// same entry through getKey and getValue.
				level4 = doc.createElement("field");
				Element level5 = doc.createElement("key");
				text = doc.createTextNode(modem.peerDefaultConfigData[i].getKey());
				level5.appendChild(text);
				level4.appendChild(level5);
				level5 = doc.createElement("value");
				text = doc.createTextNode(modem.peerDefaultConfigData[i].getValue());
				level5.appendChild(text);
				level4.appendChild(level5);
				level3.appendChild(level4);
			}
		}
		level2.appendChild(level3);
		level1.appendChild(level2);

		//	Save the basic configuration for network
		level2 = doc.createElement("basic_network_config");
		//	Save the operating mode parameters
		level3 = doc.createElement("operating_mode");
		// Same shape as basic_peer_config, filled from the modem's network operating fields
		// instead of the peer ones.
		level4 = doc.createElement("key");
		text = doc.createTextNode(modem.networkOperatingKey);
		level4.appendChild(text);
		level3.appendChild(level4);
		level4 = doc.createElement("default");
		text = doc.createTextNode(modem.networkOperatingDefault);
		level4.appendChild(text);
		level3.appendChild(level4);
		if (modem.networkOperatingModes != null) {
			for (int i = 0; i < modem.networkOperatingModes.length; i++) {
				level4 = doc.createElement("value");
				text = doc.createTextNode(modem.networkOperatingModes[i]);
				level4.appendChild(text);
				level3.appendChild(level4);
			}
		}
		level2.appendChild(level3);
		level3 = doc.createElement("default_configuration");
		if (modem.networkDefaultConfigData != null) {
			for (int i = 0; i < modem.networkDefaultConfigData.length; i++) {
				level4 = doc.createElement("field");
				Element level5 = doc.createElement("key");
				text = doc.createTextNode(modem.networkDefaultConfigData[i].getKey());
				level5.appendChild(text);
				level4.appendChild(level5);
				level5 = doc.createElement("value");
				text = doc.createTextNode(modem.networkDefaultConfigData[i].getValue());
				level5.appendChild(text);
				level4.appendChild(level5);
				level3.appendChild(level4);
			}
		}
		level2.appendChild(level3);
		level1.appendChild(level2);

		//	Save data used to realize the hayes interface
		level1 = doc.createElement("hayes");
		root.appendChild(level1);
		// registersName drives the loop, and registersValues and registersDescription are read at
		// the same index, so each must be at least as long; each register becomes a register
		// element with name, value and description.
		for (int i = 0; i < modem.registersName.length; i++) {
			level2 = doc.createElement("register");
			level1.appendChild(level2);
			level3 = doc.createElement("name");
			level2.appendChild(level3);
			text = doc.createTextNode(modem.registersName[i]);
			level3.appendChild(text);
			level3 = doc.createElement("value");
			level2.appendChild(level3);
			text = doc.createTextNode(modem.registersValues[i]);
			level3.appendChild(text);
			level3 = doc.createElement("description");
			level2.appendChild(level3);
			text = doc.createTextNode(modem.registersDescription[i]);
			level3.appendChild(text);
		}

		MainFrame.writeInLog("write the document in file '" + fileName + "'");
		// The writer is opened only now; a failed open returns false before anything is written,
		// with shallBePutInTree unchanged.
		FileWriter writer = null;
		try {
			writer = new FileWriter(filePath + fileName);
		} catch(IOException e) {
			MainFrame.writeInLog("error in new FileWriter : " + e.getMessage());
			return false;
		}
		OutputFormat format = new OutputFormat(doc);
		// Uses the platform line separator and indented output, so the saved file's line endings
		// follow the system it is written on.
		format.setLineSeparator(System.getProperty("line.separator"));
		format.setIndenting(true);
		XMLSerializer	serializer = null;
		serializer = new XMLSerializer( writer, format );
		try {
			// A failure here is only logged; the method goes on to serialize anyway.
			serializer.asDOMSerializer();
		} catch(IOException e) {
			MainFrame.writeInLog("error in asDOMSerializer : " + e.getMessage());
		}
		// Records whether serialize completed, so that flush and close still run on the error path
		// before the method returns false.
		boolean	serializeOk = true;
		try {
			// Every exception from serialize is caught and logged; a failed write closes the
			// writer and returns false before the tree update below.
			serializer.serialize( doc.getDocumentElement() );
		} catch(IOException e) {
			MainFrame.writeInLog("I/O error in serialize : " + e.getMessage());
			serializeOk = false;
		} catch(Exception e) {
			MainFrame.writeInLog("error '" + e.getClass() + "' in serialize : " + e.getMessage());
			serializeOk = false;
		}
		// Flush and close errors are only logged and do not change serializeOk, so a close failure
		// after a good serialize still leads to true.
		try {
			writer.flush();
		} catch(IOException e) {
			MainFrame.writeInLog("error in flush writer : " + e.getMessage());
		}
		try {
			writer.close();
		} catch(IOException e) {
			MainFrame.writeInLog("error in close writer: " + e.getMessage());
		}
		if (! serializeOk) {
			return false;
		}
		// Only when shallBePutInTree is true, as after saving into a file that was empty, is a
		// node added: its name is fileName, its icon the tree icon file, and it goes under the
		// configuration entry's description.
		if (shallBePutInTree) {
			//	Add the set in the tree
			MainFrame.writeInLog("update the program tree" );
			String			iconDir = MainFrame.data.appliDirectory
									+ MainFrame.data.appliImagePath;
			ConfigModem	cfgModem = MainFrame.data.modemArray[modem.getPosInConfig()];
			MainFrame.writeInLog("MB868V2Window calls updateTree" );
			frame.updateTree(cfgModem.description,
					new TreeNode(fileName, iconDir + MainFrame.data.treeWndIconFile));
			// Cleared only after updateTree has been called, so the node is added once for that
			// save and later saves skip this branch.
			shallBePutInTree = false;
		}
		else {
			MainFrame.writeInLog("no use to update the program tree" );
		}

		//	Dissociate the modem of the last files of the tree
		MainFrame.writeInLog("Dissociate '" + MainFrame.data.modemWndTitleFile + fileName + "'" );
		// Runs after every successful save, whether or not a node was added; the set is named by
		// modemWndTitleFile followed by fileName.
		frame.removeSetFromTree(MainFrame.data.modemWndTitleFile + fileName);
		return true;
	}

	/**
	 *	Updates the window from the modem configuration data.
	 */
	public void			updateWindowFromModem() {
		// panelList is created in jbInit, so this loop throws NullPointerException if it is called
		// before init has built the window.
		for (int i = 0; i < panelList.length; i++) {
			// Each panel's modified state is reset in panelList order; this loop itself reads no
			// modem value.
			panelList[i].resetModified();
		}
	}
}
