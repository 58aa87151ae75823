/*
 * Builds and drives the Swing editing window for an M433MC_integra modem. jbInit lays out margin
 * panels, one tab per configured panel and a row of action buttons. The two validators decide
 * whether an edited bit rate or time out is applied at once (CHANGE_NOW), deferred (CHANGE_LATER)
 * or rejected (CHANGE_ERROR). They compare stored or field values with the edited ones and leave
 * the final check to isBRandTOcompatible. saveWindow writes a fixed list of the modem's parameters
 * as XML into a file that must already exist, then updates the program tree through the main
 * frame. setEnabledField locks or unlocks a fixed group of fields from the modem's
 * bCompatibilityLC flag, and init must run before any method that uses panelList or resetButton.
 */
package window;

import configure.ConfigAcquisition;
import configure.ConfigModem;

import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import modems.M433MC_integra;
import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.TreeNode;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Concrete ModemWindow for this modem type. It is also its own ActionListener, so each button
 * built in jbInit reports to this object and is told apart only by its action command string.
 */
public class M433MC_integraWindow extends ModemWindow
	implements ModemWindowInterface, ActionListener
{
    /**
     * Localized strings for the window package, loaded once in the constructor. saveWindow reads
     * the save dialog's message and title from it.
     */
    private ResourceBundle          res;
    /**
     * Typed reference to the modem given to the constructor. saveWindow reads its public parameter
     * fields directly, and the validators read its stored keyword values through getModem.
     */
    private M433MC_integra          modem;
    /**
     * Kept as a field, unlike the other buttons, so setEnabledResetButton can toggle it later. It
     * stays null until jbInit has built it.
     */
    private JButton                 resetButton = null;

/**
 * Creates the modem window.
 *@param frm the main frame
 *@param jdesk the desktop pane
 *@param lbl the label use in file selection
 *@param icon the icon path
 *@param mdm The modem to display
 */
    public M433MC_integraWindow(MainFrame frm,
                           JDesktopPane jdesk,
                           String lbl,
                           String icon,
                           MtcModemInterface mdm)
    {
        // The superclass receives frame, desktop, label and icon path. frame, panelList, findField
        // and shallBePutInTree, used below, are not declared here and so come from it.
        super(frm, jdesk, lbl, icon);
        // The bundle name is taken from MainFrame.data, so the locale-specific resource set is
        // chosen by the application configuration and not by this class.
        res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
        // The cast throws ClassCastException for any other modem implementation, so callers must
        // pass an M433MC_integra here.
        modem = (M433MC_integra) mdm;
    }

    /*
     * initialisation de la fenetre
     * return false if an exception occurs
     */
    public boolean init(int x, int y, int l, int w,
                        java.awt.Color colorM, java.awt.Color colorS) {
        // Stays false if jbInit throws, so the caller can tell a window whose build failed from a
        // complete one.
        boolean resu=false;
        try {
            resu = jbInit(x, y, l, w, colorM, colorS);
        }
        catch (Exception ex) {
            // Any exception from layout or panel creation is logged and swallowed. Components
            // added before the failure stay in the content pane.
            MainFrame.writeInLog("error in ModemWindow::jbInit");
        }
        return resu;
    }

    /*
     * initialisation des composants de la fenetre
     * return true if no pb
     */
    private boolean jbInit(int x, int y, int l, int w,
			java.awt.Color colorM, java.awt.Color colorS)
    {
	ConfigModem modemCfg;
	JTabbedPane tabP;

        // The modem's position in the configuration array selects the configuration entry. That
        // entry fixes how many tabs are built and gives each tab its title, icon and tooltip.
        modemCfg = MainFrame.data.modemArray[modem.getPosInConfig()];
        // One slot per configured panel. This length also bounds the loop in
        // updateWindowFromModem, so the array must be filled here before that method is called.
        panelList = new ModemWindowPanel[modemCfg.panelList.length];
        java.awt.GridBagLayout gridLayout = new java.awt.GridBagLayout();
        getContentPane().setLayout(gridLayout);
        java.awt.GridBagConstraints layoutInfo = new java.awt.GridBagConstraints();
        // Every cell fills its whole area. The weights set next apply to each component added
        // below, because the same constraints object is reused and only the grid position and span
        // change.
        layoutInfo.fill = java.awt.GridBagConstraints.BOTH;
        layoutInfo.gridx = 0;
        layoutInfo.gridwidth = 1;
        layoutInfo.weightx = 1.0;
        layoutInfo.weighty = 1.0;
	// Margin panels in the main colour sit at the corners of the grid and keep the tab pane and
	// button row off the edges. For example, this one takes cell (0,0) and the tab pane starts at
	// (1,1).
	JPanel blankPanel = new JPanel();
	blankPanel.setBackground(colorM);
	layoutInfo.gridy = 0;
	layoutInfo.gridheight = 1;
	getContentPane().add(blankPanel, layoutInfo);

	// The tab pane spans five columns and six rows, that is columns 1 to 5 and rows 1 to 6, and
	// uses the secondary colour.
	tabP = (new JTabbedPane());
	tabP.setBackground(colorS);
	layoutInfo.gridx = 1;
	layoutInfo.gridwidth = 5;
	layoutInfo.gridy = 1;
	layoutInfo.gridheight = 6;
	getContentPane().add(tabP, layoutInfo);
	// Icon paths are the application directory, then the image path, then the icon name from the
	// panel's configuration, joined with no added separator.
	String iconDir = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;
	for (int i=0; i<modemCfg.panelList.length; i++) {
	    // Panel i mirrors configuration entry i and gets the same title, icon and tooltip on its
	    // tab. The panel is given the frame and this window.
	    panelList[i] = new ModemWindowPanel(frame, this);
            panelList[i].setBackground(colorS);
            ImageIcon icon = new ImageIcon(iconDir + modemCfg.panelList[i].icon);
            tabP.addTab(modemCfg.panelList[i].title, icon, panelList[i],
                        modemCfg.panelList[i].tooltip);
            // The panel is initialised only after it is in the tab pane. It receives the modem and
            // its own index, which ties it to modemCfg.panelList[i].
            panelList[i].init(modem, i);
        }

        // Bottom-right margin at (5,7), in the row just below the tab pane's last row, 6.
        layoutInfo.gridx = 5;
	layoutInfo.gridwidth = 1;
	layoutInfo.gridy = 7;
	layoutInfo.gridheight = 1;
	blankPanel = new JPanel();
	blankPanel.setBackground(colorM);
	getContentPane().add(blankPanel, layoutInfo);
	// buttons : apply, reset, update, reset modem and exit
	// ------------------
        JPanel buttonPan = new JPanel();
	// Buttons for apply, reset, update, modem reset and exit are added to one flow panel in that
	// order. Each carries an action command string that this window receives as listener, so
	// renaming a command breaks the matching handling.
	buttonPan.setBackground(colorM);
	JButton tmpBtn = new JButton(MainFrame.data.modemWndValidLabel);
	tmpBtn.setActionCommand("ModemApply");
	tmpBtn.addActionListener(this);
	tmpBtn.setToolTipText(MainFrame.data.modemWndValidTooltip);
        buttonPan.add(tmpBtn);

	tmpBtn = new JButton(MainFrame.data.modemWndResetLabel);
	tmpBtn.setActionCommand("ModemReset");
	tmpBtn.addActionListener(this);
	tmpBtn.setToolTipText(MainFrame.data.modemWndResetTooltip);
        buttonPan.add(tmpBtn);

	tmpBtn = new JButton(MainFrame.data.modemWndUpdateLabel);
	tmpBtn.setActionCommand("ModemUpdate");
	tmpBtn.addActionListener(this);
	tmpBtn.setToolTipText(MainFrame.data.modemWndUpdateTooltip);
        buttonPan.add(tmpBtn);

	// The modem-reset button is the one kept in a field, so setEnabledResetButton can enable or
	// disable it after the window is built.
	resetButton = new JButton(MainFrame.data.modemWndResetModemLabel);
	resetButton.setActionCommand("ModemResetModem");
	resetButton.addActionListener(this);
	resetButton.setToolTipText(MainFrame.data.modemWndResetModemTooltip);
        buttonPan.add(resetButton);

	// The exit button gets a label and a command but no tooltip, unlike the other four.
	tmpBtn = new JButton(MainFrame.data.modemWndExitLabel);
	tmpBtn.setActionCommand("ModemExit");
	tmpBtn.addActionListener(this);
        buttonPan.add(tmpBtn);

	// The button row spans all seven columns at row 8, under the tab pane and under the margin at
	// row 7.
	layoutInfo.gridx = 0;
	layoutInfo.gridwidth = 7;
	layoutInfo.gridy = 8;
	layoutInfo.gridheight = 1;
	getContentPane().add(buttonPan, layoutInfo);

        // A last margin at (6,9) extends the grid one column and one row past the button row.
        layoutInfo.gridx = 6;
	layoutInfo.gridwidth = 1;
	layoutInfo.gridy = 9;
	layoutInfo.gridheight = 1;
	blankPanel = new JPanel();
	blankPanel.setBackground(colorM);
	getContentPane().add(blankPanel, layoutInfo);
	// The superclass init runs only after all components are added, with position, size and main
	// colour. The secondary colour is used only for the tab pane and panels here.
	super.init(x, y, l, w, colorM);
	// Every path that reaches this point returns true; failures show up as exceptions, which init
	// catches.
	return true;
    }

    /**
     * Returns the same object held in modem, exposed as the generic interface. validModifiedValue
     * uses it to read the value currently stored for a keyword.
     */
    public MtcModemInterface getModem() { return modem; }

    /**
     * Enables or disables only the modem-reset button. It must be called after init, since
     * resetButton is null until jbInit runs.
     */
    public void setEnabledResetButton(boolean bVal)
    {
	resetButton.setEnabled(bVal);
    }
    /**
     * test if the new value of the field may be taken in account or not
     *@param key the key of the field
     *@param newValue the new value to test
     *@return CHANGE_NOW, CHANGE_LATER or CHANGE_ERROR
     */
    public int validModifiedValue(String key, String newValue)
    {
	int		tmp;

	MainFrame.writeInLog("M433MC_integraWindow::validModifiedValue( " + key + ", " + newValue + " )");
	// Only the bit rate and time out keys are checked, each against the other. A change to one is
	// judged together with the other's pending field value, and any other key is accepted at once.
	if (key.equals("- bit rate -")) {
	    MainFrame.writeInLog("Change on bit rate");
	    // tmp is set to CHANGE_NOW here and never reassigned in this branch, so every return of
	    // tmp means CHANGE_NOW.
	    tmp = ModemWindow.CHANGE_NOW;
	    int oldBitRate=0, oldTimeOut, newBitRate, newTimeOut;
	    
	    try {
		// The old bit rate is the value stored in the modem for the keyword, not the value shown
		// in the field.
		oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from old bit rate value '" +
				     getModem().getDataFromKeyword("- bit rate -") + "'");
		// A stored value that is not an integer ends the whole program with exit status 5. No
		// result is returned to the caller.
		System.exit(5);
	    }
	    newBitRate=0;
	    try {
		// An edited value that does not parse, for example "abc", only rejects this edit with
		// CHANGE_ERROR.
		newBitRate = Integer.parseInt(newValue);
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from new bit rate value '" + newValue + "'");
		return CHANGE_ERROR;
	    }

	    oldTimeOut=0;
	    try {
		// The old time out is also read from the modem's stored value. A non-integer here ends the
		// program with status 5.
		oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from old time out value '" +
				     getModem().getDataFromKeyword("- time out -") + "'");
		System.exit(5);
	    }
	    newTimeOut=0;

	    // The new time out is whatever the time-out field shows now, which may be an edit not yet
	    // applied to the modem.
	    ModemWindowFieldInterface	field = findField("- time out -");
	    // With no time-out field in this window there is nothing to cross-check, so the bit rate
	    // change is accepted at once.
	    if (field == null)
		return tmp;
	    try {
		newTimeOut = Integer.parseInt(field.getCurrentValue());
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from new time out value '" + field.getCurrentValue() + "'");
		return CHANGE_ERROR;
	    }
	    MainFrame.writeInLog("M433MC_integra::validModifiedValue with old (" +
				 oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");
	    
	    // A strictly higher bit rate is accepted without calling isBRandTOcompatible. For example,
	    // 4800 to 9600 returns CHANGE_NOW whatever the time out is.
	    if (oldBitRate < newBitRate) { // The bit rate increases:
		// => return the tmp value
		MainFrame.writeInLog("Bit rate increases, returns " + tmp);
		return tmp;
	    }
	    // else The bit rate decreases:
	    MainFrame.writeInLog("Bit rate decreases");
	    // An equal bit rate also reaches this point, because only a strict increase returned
	    // above. For example, 9600 to 9600 with an unchanged time out still goes through the
	    // compatibility test.
	    if (oldTimeOut == newTimeOut) { // the time out does not change
		MainFrame.writeInLog("Time out no change");
		if (isBRandTOcompatible(newBitRate, newTimeOut)) {
		    MainFrame.writeInLog("isCompatible, returns " + tmp);
		    return tmp;
		}
		else {
		    MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
		    return CHANGE_ERROR;
		}
	    }
	    // else The time out changes
	    if (oldTimeOut < newTimeOut) { // The time out increases
		// A lower bit rate together with a pending higher time out is deferred if compatible. For
		// example, bit rate 9600 to 4800 with time out 10 stored and 20 in the field gives
		// CHANGE_LATER when isBRandTOcompatible(4800, 20) holds, and CHANGE_ERROR otherwise.
		MainFrame.writeInLog("Time out increases");
		if (isBRandTOcompatible(newBitRate, newTimeOut)) {
		    MainFrame.writeInLog("isCompatible, returns " + CHANGE_LATER);
		    return CHANGE_LATER;
		}
		else {
		    MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
		    return CHANGE_ERROR;
		}
	    }
	    //else
	    MainFrame.writeInLog("Time out decreases");
	    // Here the field's time out is below the stored one. A compatible pair is applied at once
	    // and an incompatible one is rejected.
	    if (isBRandTOcompatible(newBitRate, newTimeOut)) {
		MainFrame.writeInLog("isCompatible, returns " + tmp);
		return tmp;
	    }
	    else {
		MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
		return CHANGE_ERROR;
	    }	    		    
	}
	else if (key.equals("- time out -")) {
	    // Mirror of the bit rate branch with the roles swapped. The edited time out is compared
	    // with the modem's stored time out, and the pending bit rate comes from its field.
	    MainFrame.writeInLog("Change on time out");
	    int oldBitRate=0, oldTimeOut, newBitRate, newTimeOut;
	    
	    oldTimeOut=0;
	    try {
		// The stored time out must parse as an integer; otherwise the program exits with status 5.
		oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from old time out value '" +
				     getModem().getDataFromKeyword("- time out -") + "'");
		System.exit(5);
	    }
	    newTimeOut=0;
	    try {
		// Non-numeric input in the edited time out rejects only this edit.
		newTimeOut = Integer.parseInt(newValue);
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from new time out value '" + newValue + "'");
		return CHANGE_ERROR;
	    }

	    oldBitRate=0;
	    try {
		// The stored bit rate must parse as well; otherwise the program exits with status 5.
		oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from old bit rate value '" +
				     getModem().getDataFromKeyword("- time out -") + "'");
		System.exit(5);
	    }

	    newBitRate=0;
	    ModemWindowFieldInterface	field = findField("- bit rate -");
	    // Without a bit rate field the time out change is accepted at once.
	    if (field == null)
		return CHANGE_NOW;
	    try {
		// The pending bit rate is the field's current value. If it is not numeric, this time out
		// edit is rejected.
		newBitRate = Integer.parseInt(field.getCurrentValue());
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from new bit rate value '" + field.getCurrentValue() + "'");
		return CHANGE_ERROR;
	    }
	    MainFrame.writeInLog("AdLink868::validModifiedValue with old (" +
				 oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");
	    
	    // A strictly higher time out is always accepted at once, with no compatibility test. For
	    // example, 10 to 20 returns CHANGE_NOW.
	    if (oldTimeOut < newTimeOut) { // The time out increases:
		// => return CHANGE_NOW
		MainFrame.writeInLog("Time out increases, returns " + CHANGE_NOW);
		return CHANGE_NOW;
	    }
	    // else The time out decreases:
	    MainFrame.writeInLog("Time out decreases");
	    // Equal time outs also fall through to here, since only a strict increase returned above.
	    if (oldBitRate == newBitRate) { // the bit rate does not change
		MainFrame.writeInLog("Bit rate unchanged");
		if (isBRandTOcompatible(newBitRate, newTimeOut)) {
		    MainFrame.writeInLog("isCompatible, returns " + CHANGE_NOW);
		    return CHANGE_NOW;
		}
		else {
		    MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
		    return CHANGE_ERROR;
		}
	    }
	    // else The bit rate changes
	    if (oldBitRate < newBitRate) { // The bit rate increases
		// A lower or equal time out with a pending higher bit rate is deferred if compatible. For
		// example, time out 20 to 10 with bit rate 4800 stored and 9600 in the field gives
		// CHANGE_LATER when isBRandTOcompatible(9600, 10) holds.
		MainFrame.writeInLog("Bit rate increases");
		if (isBRandTOcompatible(newBitRate, newTimeOut)) {
		    MainFrame.writeInLog("isCompatible, returns " + CHANGE_LATER);
		    return CHANGE_LATER;
		}
		else {
		    MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
		    return CHANGE_ERROR;
		}
	    }
	    //else
	    MainFrame.writeInLog("Bit rate decreases");
	    // Both values are at or below their stored ones here. A compatible pair applies at once
	    // and an incompatible pair is rejected.
	    if (isBRandTOcompatible(newBitRate, newTimeOut)) {
		MainFrame.writeInLog("isCompatible, returns " + CHANGE_NOW);
		return CHANGE_NOW;
	    }
	    else {
		MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
		return CHANGE_ERROR;
	    }	    		    
	}
	else {
	    // Keys other than the two linked ones need no cross-check and are taken immediately.
	    return CHANGE_NOW;
	}
    }

    /**
     * test if the new value of the field may be taken in account or not
     *@param key the key of the field
     *@param newValue the new value to test
     *@return CHANGE_NOW, CHANGE_LATER or CHANGE_ERROR
     */
    public int validChangeValue(String key, String newValue)
    {
	int		tmp;

	MainFrame.writeInLog("M433MC_integraWindow::validChangeValue( " + key + ", " + newValue + " )");
	// Uses the same decision tree as validModifiedValue, but both old and new values come from the
	// window fields. Each field's current value is taken as old and its previous value as new, and
	// newValue is only written to the log.
	if (key.equals("- bit rate -")) {
	    tmp = ModemWindow.CHANGE_NOW;
	    int oldBitRate=0, oldTimeOut, newBitRate, newTimeOut;
	    
	    // check if the transmission rate field exists
	    ModemWindowFieldInterface	toolField = findField("- transmission rate -");
	    // The bit rate cross-check runs only when the window has a transmission rate field.
	    // Otherwise the change is accepted immediately.
	    if (toolField == null) // it doesn't
		return tmp;
	    // it does
	    ModemWindowFieldInterface	bitRateField = findField("- bit rate -");
	    ModemWindowFieldInterface	timeOutField = findField("- time out -");
	    // If either the bit rate or the time-out field is missing, the check is skipped and
	    // CHANGE_NOW is returned.
	    if (timeOutField == null || bitRateField == null)
		return tmp;

	    oldBitRate=0;
	    try {
		// The old bit rate is the bit rate field's current value.
		oldBitRate = Integer.parseInt(bitRateField.getCurrentValue());
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from old bit rate value '" + bitRateField.getCurrentValue() + "'");
		// Unlike validModifiedValue, an unparsable value in any of the four reads ends the program
		// with status 5 instead of returning CHANGE_ERROR.
		System.exit(5);
	    }
	    newBitRate=0;
	    try {
		// The new bit rate comes from the field's previous value. The log line records it next to
		// newValue so the two can be compared in the log.
		newBitRate = Integer.parseInt(bitRateField.getPreviousValue());
		MainFrame.writeInLog("newBitRate " + newBitRate + " shall be equal to the value " +
				     newValue + " given in param");
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from new bit rate value '" + bitRateField.getPreviousValue() + "'");
		System.exit(5);
	    }

	    oldTimeOut=0;
	    try {
		// The old time out is the time-out field's current value.
		oldTimeOut = Integer.parseInt(timeOutField.getCurrentValue());
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from old time out value '" + timeOutField.getCurrentValue() + "'");
		System.exit(5);
	    }
	    newTimeOut=0;
	    try {
		// The new time out is likewise the time-out field's previous value.
		newTimeOut = Integer.parseInt(timeOutField.getPreviousValue());
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from new time out value '" + timeOutField.getCurrentValue() + "'");
		System.exit(5);
	    }
	    MainFrame.writeInLog("M433MC_integra::validChangeValue with old (" +
				 oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");
	    
	    // A strict rise from the current to the previous bit rate returns CHANGE_NOW without the
	    // compatibility test.
	    if (oldBitRate < newBitRate) { // The bit rate increases:
		// => return the tmp value
		MainFrame.writeInLog("Bit rate increases, returns " + tmp);
		return tmp;
	    }
	    // else The bit rate decreases:
	    MainFrame.writeInLog("Bit rate decreases");
	    // Equal bit rates fall through to here as well and are then judged by how the time out
	    // moved.
	    if (oldTimeOut == newTimeOut) { // the time out does not change
		MainFrame.writeInLog("Time out no change");
		if (isBRandTOcompatible(newBitRate, newTimeOut)) {
		    MainFrame.writeInLog("isCompatible, returns " + tmp);
		    return tmp;
		}
		else {
		    MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
		    return CHANGE_ERROR;
		}
	    }
	    // else The time out changes
	    if (oldTimeOut < newTimeOut) { // The time out increases
		// A time out that rises while the bit rate falls or stays the same is deferred with
		// CHANGE_LATER when compatible.
		MainFrame.writeInLog("Time out increases");
		if (isBRandTOcompatible(newBitRate, newTimeOut)) {
		    MainFrame.writeInLog("isCompatible, returns " + CHANGE_LATER);
		    return CHANGE_LATER;
		}
		else {
		    MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
		    return CHANGE_ERROR;
		}
	    }
	    //else
	    MainFrame.writeInLog("Time out increases");
	    // The time out is lower here. A compatible pair applies at once, and an incompatible one
	    // returns CHANGE_ERROR.
	    if (isBRandTOcompatible(newBitRate, newTimeOut)) {
		MainFrame.writeInLog("isCompatible, returns " + tmp);
		return tmp;
	    }
	    else {
		MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
		return CHANGE_ERROR;
	    }	    		    
	}
	else if (key.equals("- time out -")) {
	    // check if the time out field exists
	    ModemWindowFieldInterface	toolField = findField("- time out -");
	    if (toolField == null) // it doesn't
		return CHANGE_NOW;
	    // it does
	    ModemWindowFieldInterface	bitRateField = findField("- bit rate -");
	    // Without a bit rate field there is nothing to cross-check, so the time out change is
	    // taken at once.
	    if (bitRateField == null) // no bit rate field
		return CHANGE_NOW;
	    // get the bitRate
	    int oldBitRate=0, oldTimeOut, newBitRate, newTimeOut;
	    
	    oldBitRate=0;
	    try {
		// The old bit rate is the bit rate field's current value and the new one is its previous
		// value. Either failing to parse ends the program with status 5.
		oldBitRate = Integer.parseInt(bitRateField.getCurrentValue());
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from old bit rate value '" + bitRateField.getCurrentValue() + "'");
		System.exit(5);
	    }
	    newBitRate=0;
	    try {
		newBitRate = Integer.parseInt(bitRateField.getPreviousValue());
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from new bit rate value '" + bitRateField.getPreviousValue() + "'");
		System.exit(5);
	    }

	    oldTimeOut=0;
	    try {
		// toolField is the time-out field here. Its current value is taken as the old time out and
		// its previous value as the new one.
		oldTimeOut = Integer.parseInt(toolField.getCurrentValue());
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from old time out value '" + toolField.getCurrentValue() + "'");
		System.exit(5);
	    }
	    newTimeOut=0;
	    try {
		newTimeOut = Integer.parseInt(toolField.getPreviousValue());
		MainFrame.writeInLog("newTimeOut " + newTimeOut + " shall be equal to the value " +
				     newValue + " given in param");
	    }
	    catch (Exception e) {
		MainFrame.writeInLog("Pb to get int from new time out value '" + toolField.getCurrentValue() + "'");
		System.exit(5);
	    }
	    MainFrame.writeInLog("M433MC_integra::validChangeValue with old (" +
				 oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");
	    
	    // A strictly higher time out returns CHANGE_NOW. For example, current 10 and previous 20
	    // gives CHANGE_NOW with no compatibility test.
	    if (oldTimeOut < newTimeOut) { // The time out increases:
		// => return CHANGE_NOW
		MainFrame.writeInLog("Time out increases, returns " + CHANGE_NOW);
		return CHANGE_NOW;
	    }
	    // else The time out decreases:
	    MainFrame.writeInLog("Time out decreases");
	    // An equal bit rate makes the result depend only on isBRandTOcompatible: CHANGE_NOW or
	    // CHANGE_ERROR.
	    if (oldBitRate == newBitRate) { // the bit rate does not change
		MainFrame.writeInLog("Bit rate unchanged");
		if (isBRandTOcompatible(newBitRate, newTimeOut)) {
		    MainFrame.writeInLog("isCompatible, returns " + CHANGE_NOW);
		    return CHANGE_NOW;
		}
		else {
		    MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
		    return CHANGE_ERROR;
		}
	    }
	    // else The bit rate changes
	    if (oldBitRate < newBitRate) { // The bit rate increases
		// A time out at or below its old value with a rising bit rate is deferred with
		// CHANGE_LATER when compatible.
		MainFrame.writeInLog("Bit rate increases");
		if (isBRandTOcompatible(newBitRate, newTimeOut)) {
		    MainFrame.writeInLog("isCompatible, returns " + CHANGE_LATER);
		    return CHANGE_LATER;
		}
		else {
		    MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
		    return CHANGE_ERROR;
		}
	    }
	    //else
	    MainFrame.writeInLog("Bit rate decreases");
	    // The bit rate falls as well here, so a compatible pair is applied at once.
	    if (isBRandTOcompatible(newBitRate, newTimeOut)) {
		MainFrame.writeInLog("isCompatible, returns " + CHANGE_NOW);
		return CHANGE_NOW;
	    }
	    else {
		MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
		return CHANGE_ERROR;
	    }	    		    
	}
	else {
	    // Keys other than bit rate and time out are accepted without further checks.
	    return CHANGE_NOW;
	}
    }

    /**
     * Writes the full modem description into an existing XML file after asking the user. It
     * returns false when the user picks the second dialog answer or closes the dialog, when
     * fileName is empty, or when the file does not exist, so this method never creates a file.
     * It also returns false when the file cannot be opened for writing or the document cannot be
     * serialized; other failures while writing go only to the log.
     */
    public boolean					saveWindow(String fileName)
    {
	MainFrame.writeInLog("ModemWindow::saveWindow in '" + fileName + "'");
	// With DEFAULT_OPTION and a custom options array, the dialog returns the index of the chosen
	// answer. Picking dialogWndAnswerYes[1] therefore equals NO_OPTION (1) and cancels. Closing
	// the dialog returns CLOSED_OPTION (-1), which cancels as well.
	int rep = JOptionPane.showOptionDialog(this, res.getString("Save_modem") + fileName,
					   res.getString("SAVE"),
					   JOptionPane.DEFAULT_OPTION,
					   JOptionPane.INFORMATION_MESSAGE, null,
					   MainFrame.data.dialogWndAnswerYes,
					   MainFrame.data.dialogWndAnswerYes[0]);
	if (rep == JOptionPane.NO_OPTION || rep == JOptionPane.CLOSED_OPTION) {
	    MainFrame.writeInLog("save canceled, return");
	    return false;
	}

	// This check comes after the dialog, so an empty name is rejected only once the user has
	// confirmed.
	if (fileName.equals("")) {
	    MainFrame.writeInLog("file not defined");
	    return false;
	}

	java.io.File					file = null;
	// The modem's configuration entry supplies its default file name for the directory choice
	// below.
	ConfigModem					mdm = MainFrame.data.modemArray[modem.getPosInConfig()];
	String						filePath = null;

	// Only the modem's default file is looked up under the configuration path. Any other name is
	// looked up under appliDirectory plus appliDataPath.
	if (fileName.equals(mdm.defaultFile))
	    filePath = MainFrame.data.appliDirectory + MainFrame.data.appliConfigPath;
	else
	    filePath = MainFrame.data.appliDirectory + MainFrame.data.appliDataPath;

	// The file name is appended straight to the directory path, so the configured paths must end
	// with a separator.
	file = new java.io.File(filePath + fileName);
	if (!file.exists()) {
	    MainFrame.writeInLog("file '" + fileName + "' not found");
	    return false;
	}
	MainFrame.writeInLog("file '" + fileName + "' found");

	// An existing but empty file sets shallBePutInTree. After a successful write, this adds a
	// program-tree node for the file.
	if (file.length() == 0) {
	    shallBePutInTree = true;
	}

	// The whole document is built in memory before the file is opened, so an exception while
	// building leaves the file as it was.
	DocumentImpl		doc = new DocumentImpl();
	Text			text;
	// The root element modem holds, in order: general, serial_link, radio_link, operating,
	// network, input_output, tools and hayes.
	Element			root = doc.createElement("modem");
	doc.appendChild(root);
	Element			level1 = doc.createElement("general");
	root.appendChild(level1);
	Element			level2 = doc.createElement("type");
	// Most parameter elements follow one pattern: default and key_word attributes from the modem's
	// key/value pair, then an address child, then either value children or minimum and maximum
	// children.
	level2.setAttribute("key_word", modem.type.getKey());
	level1.appendChild(level2);
	text = doc.createTextNode(modem.type.getValue());
	level2.appendChild(text);
	level2 = doc.createElement("frequency");
	level2.setAttribute("default", modem.frequencyDefault.getValue());
	level2.setAttribute("key_word", modem.frequencyDefault.getKey());
	level1.appendChild(level2);
	// frequency has a unit child but no address or value list.
	Element			level3 = doc.createElement("unit");
	text = doc.createTextNode(modem.frequencyUnit);
	level3.appendChild(text);
	level2.appendChild(level3);
	// Serial link
	level1 = doc.createElement("serial_link");
	root.appendChild(level1);
	{
	    // bit rate
	    level2 = doc.createElement("bit_rate");
	    level2.setAttribute("default", modem.bitRateDefault.getValue());
	    level2.setAttribute("key_word", modem.bitRateDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.bitRateAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    // Real and coded arrays are paired by index over the length of the real array, so each
	    // coded array must be at least as long. For example, real values r0, r1 with coded c0, c1
	    // give two value elements, (r0, c0) then (r1, c1).
	    for (int i=0; i<modem.bitRateRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("real", modem.bitRateRealValues[i]);
		level3.setAttribute("coded", modem.bitRateCodedValues[i]);
		level2.appendChild(level3);
	    }
	    // data bits
	    level2 = doc.createElement("data_bits");
	    level2.setAttribute("default", modem.dataBitsDefault.getValue());
	    level2.setAttribute("key_word", modem.dataBitsDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.dataBitsAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.dataBitsRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("real", modem.dataBitsRealValues[i]);
		level3.setAttribute("coded", modem.dataBitsCodedValues[i]);
		level2.appendChild(level3);
	    }
	    // stop bits
	    level2 = doc.createElement("stop_bits");
	    level2.setAttribute("default", modem.stopBitsDefault.getValue());
	    level2.setAttribute("key_word", modem.stopBitsDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.stopBitsAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.stopBitsRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("real", modem.stopBitsRealValues[i]);
		level3.setAttribute("coded", modem.stopBitsCodedValues[i]);
		level2.appendChild(level3);
	    }
	    // parity
	    level2 = doc.createElement("parity");
	    level2.setAttribute("default", modem.parityDefault.getValue());
	    level2.setAttribute("key_word", modem.parityDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.parityAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.parityRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("real", modem.parityRealValues[i]);
		level3.setAttribute("coded", modem.parityCodedValues[i]);
		level2.appendChild(level3);
	    }
	    // serial link 2
	    level2 = doc.createElement("serial_link_2");
	    level2.setAttribute("default", modem.serialLink2Default.getValue());
	    level2.setAttribute("key_word", modem.serialLink2Default.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.serialLink2Address);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.serialLink2RealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("real", modem.serialLink2RealValues[i]);
		level3.setAttribute("coded", modem.serialLink2CodedValues[i]);
		level2.appendChild(level3);
	    }
	    // flow control
	    level2 = doc.createElement("flow_control");
	    level2.setAttribute("default", modem.flowControlDefault.getValue());
	    level2.setAttribute("key_word", modem.flowControlDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.flowControlAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.flowControlRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("real", modem.flowControlRealValues[i]);
		level3.setAttribute("coded", modem.flowControlCodedValues[i]);
		level2.appendChild(level3);
	    }
	    // time out on serial
	    level2 = doc.createElement("time_out_on_serial");
	    level2.setAttribute("default", modem.timeOutOnSerialDefault.getValue());
	    level2.setAttribute("key_word", modem.timeOutOnSerialDefault.getKey());
	    level1.appendChild(level2);
	    // Range parameters write index 0 of their values array as minimum and index 1 as maximum,
	    // so those arrays need at least two entries.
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
	    /* alarm buffer size */
	    level2 = doc.createElement("alarm_buffer_length");
	    level2.setAttribute("default", modem.alarmBufferSizeDefault.getValue());
	    level2.setAttribute("key_word", modem.alarmBufferSizeDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("minimum");
	    text = doc.createTextNode(modem.alarmBufferSizeValues[0]);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    level3 = doc.createElement("maximum");
	    text = doc.createTextNode(modem.alarmBufferSizeValues[1]);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.alarmBufferSizeAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);

	}
	// radio link
	level1 = doc.createElement("radio_link");
	root.appendChild(level1);
	{
	    // radio channel
	    level2 = doc.createElement("radio_channel");
	    level2.setAttribute("default", modem.radioChannelDefault.getValue());
	    level2.setAttribute("key_word", modem.radioChannelDefault.getKey());
	    level1.appendChild(level2);
	    // radio_channel stores only a maximum and an address, with no minimum or value list.
	    level3 = doc.createElement("maximum");
	    // Here the child is attached before its text node is added. The resulting tree is the
	    // same, because the element is filled by reference.
	    level2.appendChild(level3);
	    text = doc.createTextNode(modem.radioChannelMax);
	    level3.appendChild(text);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.radioChannelAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    // transmission rate
	    level2 = doc.createElement("transmission_rate");
	    level2.setAttribute("default", modem.transmissionRateDefault.getValue());
	    level2.setAttribute("key_word", modem.transmissionRateDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("unit");
	    level2.appendChild(level3);
	    text = doc.createTextNode(modem.transmissionRateUnit);
	    level3.appendChild(text);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.transmissionRateAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    // transmission_rate carries a unit and an address followed by its real/coded value pairs.
	    for (int i=0; i<modem.transmissionRateRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("real", modem.transmissionRateRealValues[i]);
		level3.setAttribute("coded", modem.transmissionRateCodedValues[i]);
		level2.appendChild(level3);
	    }
	    // RF output power
	    level2 = doc.createElement("RF_output_power");
	    level2.setAttribute("default", modem.RFOutputPowerDefault.getValue());
	    level2.setAttribute("key_word", modem.RFOutputPowerDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("unit");
	    level2.appendChild(level3);
	    text = doc.createTextNode(modem.RFOutputPowerUnit);
	    level3.appendChild(text);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.RFOutputPowerAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.RFOutputPowerRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("real", modem.RFOutputPowerRealValues[i]);
		level3.setAttribute("coded", modem.RFOutputPowerCodedValues[i]);
		level2.appendChild(level3);
	    }
	    // duration carrier
	    level2 = doc.createElement("duration_carrier");
	    level2.setAttribute("default", modem.durationCarrierDefault.getValue());
	    level2.setAttribute("key_word", modem.durationCarrierDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("minimum");
	    level2.appendChild(level3);
	    // duration_carrier writes minimum, maximum, unit and address, in that order.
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
	    // frequency sub band
	    level2 = doc.createElement("frequency_subband");
	    level2.setAttribute("default", modem.frequencySubBandDefault.getValue());
	    level2.setAttribute("key_word", modem.frequencySubBandDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.frequencySubBandAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.frequencySubBandRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("real", modem.frequencySubBandRealValues[i]);
		level3.setAttribute("coded", modem.frequencySubBandCodedValues[i]);
		level2.appendChild(level3);
	    }
	    // radio channel 2
	    level2 = doc.createElement("radio_channel_2");
	    level2.setAttribute("default", modem.radioChannel2Default.getValue());
	    level2.setAttribute("key_word", modem.radioChannel2Default.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("maximum");
	    level2.appendChild(level3);
	    text = doc.createTextNode(modem.radioChannel2Max);
	    level3.appendChild(text);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.radioChannel2Address);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	}
	// operating
	level1 = doc.createElement("operating");
	root.appendChild(level1);
	{
	    // operating mode
	    level2 = doc.createElement("operating_mode");
	    level2.setAttribute("default", modem.operatingModeDefault.getValue());
	    level2.setAttribute("key_word", modem.operatingModeDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.operatingModeAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.operatingModeRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("real", modem.operatingModeRealValues[i]);
		level3.setAttribute("coded", modem.operatingModeCodedValues[i]);
		level2.appendChild(level3);
	    }
	    // auto repeat
	    level2 = doc.createElement("auto_repeat");
	    level2.setAttribute("default", modem.autoRepeatDefault.getValue());
	    level2.setAttribute("key_word", modem.autoRepeatDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.autoRepeatAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.autoRepeatRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("real", modem.autoRepeatRealValues[i]);
		level3.setAttribute("coded", modem.autoRepeatCodedValues[i]);
		level2.appendChild(level3);
	    }
	    // compatibility
	    level2 = doc.createElement("compatibility");
	    level2.setAttribute("default", modem.compatibilityDefault.getValue());
	    level2.setAttribute("key_word", modem.compatibilityDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.compatibilityAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.compatibilityRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("real", modem.compatibilityRealValues[i]);
		level3.setAttribute("coded", modem.compatibilityCodedValues[i]);
		level2.appendChild(level3);
	    }
	    // iteration number
	    level2 = doc.createElement("iteration_number");
	    // iteration_number and the later range parameters write address before minimum and
	    // maximum, the reverse of time_out_on_serial.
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
	    // repeater number
	    level2 = doc.createElement("repeater_number");
	    level2.setAttribute("default", modem.repeaterNumberDefault.getValue());
	    level2.setAttribute("key_word", modem.repeaterNumberDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.repeaterNumberAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    level3 = doc.createElement("minimum");
	    text = doc.createTextNode(modem.repeaterNumberValues[0]);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    level3 = doc.createElement("maximum");
	    text = doc.createTextNode(modem.repeaterNumberValues[1]);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    // standby
	    level2 = doc.createElement("standby");
	    level2.setAttribute("default", modem.standbyDefault.getValue());
	    level2.setAttribute("key_word", modem.standbyDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.standbyAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.standbyRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("real", modem.standbyRealValues[i]);
		level3.setAttribute("coded", modem.standbyCodedValues[i]);
		level2.appendChild(level3);
	    }
	    // interscanning time
	    level2 = doc.createElement("interscanning_time");
	    level2.setAttribute("default", modem.interscanningTimeDefault.getValue());
	    level2.setAttribute("key_word", modem.interscanningTimeDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.interscanningTimeAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    level3 = doc.createElement("minimum");
	    text = doc.createTextNode(modem.interscanningTimeValues[0]);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    level3 = doc.createElement("maximum");
	    text = doc.createTextNode(modem.interscanningTimeValues[1]);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    // radio scanning time
	    level2 = doc.createElement("radio_scanning_time");
	    level2.setAttribute("default", modem.radioScanningTimeDefault.getValue());
	    level2.setAttribute("key_word", modem.radioScanningTimeDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.radioScanningTimeAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    level3 = doc.createElement("minimum");
	    text = doc.createTextNode(modem.radioScanningTimeValues[0]);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    level3 = doc.createElement("maximum");
	    text = doc.createTextNode(modem.radioScanningTimeValues[1]);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    // inactivity time
	    level2 = doc.createElement("inactivity_time");
	    level2.setAttribute("default", modem.inactivityTimeDefault.getValue());
	    level2.setAttribute("key_word", modem.inactivityTimeDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.inactivityTimeAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    level3 = doc.createElement("minimum");
	    text = doc.createTextNode(modem.inactivityTimeValues[0]);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    level3 = doc.createElement("maximum");
	    text = doc.createTextNode(modem.inactivityTimeValues[1]);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	}
	// network
	level1 = doc.createElement("network");
	root.appendChild(level1);
	{
	    // network number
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
	    // client id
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
	    // Client number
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
	    // network config
	    level2 = doc.createElement("network_config");
	    level2.setAttribute("default", modem.networkConfigDefault.getValue());
	    level2.setAttribute("key_word", modem.networkConfigDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.networkConfigAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    level3 = doc.createElement("minimum");
	    level2.appendChild(level3);
	    text = doc.createTextNode(modem.networkConfigValues[0]);
	    level3.appendChild(text);
	    level3 = doc.createElement("maximum");
	    level2.appendChild(level3);
	    text = doc.createTextNode(modem.networkConfigValues[1]);
	    level3.appendChild(text);
	    // config client id
	    level2 = doc.createElement("config_client_id");
	    // Element names here do not all follow the modem field names. networkClientId is written
	    // as config_client_id, networkBssCompatible as config_header, networkSendOk as config_Ret
	    // and defaultSecuredClient as default_client.
	    level2.setAttribute("default", modem.networkClientIdDefault.getValue());
	    level2.setAttribute("key_word", modem.networkClientIdDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.networkClientIdAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.networkClientIdRealValues.length; i++) {
		level3 = doc.createElement("value");
		// In this section the coded attribute is set before real. The pairing by index is the same
		// as above.
		level3.setAttribute("coded", modem.networkClientIdCodedValues[i]);
		level3.setAttribute("real", modem.networkClientIdRealValues[i]);
		level2.appendChild(level3);
	    }
	    // config CR
	    level2 = doc.createElement("config_CR");
	    level2.setAttribute("default", modem.networkCrDefault.getValue());
	    level2.setAttribute("key_word", modem.networkCrDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.networkCrAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.networkCrRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("coded", modem.networkCrCodedValues[i]);
		level3.setAttribute("real", modem.networkCrRealValues[i]);
		level2.appendChild(level3);
	    }
	    // config BSS compatible
	    level2 = doc.createElement("config_header");
	    level2.setAttribute("default", modem.networkBssCompatibleDefault.getValue());
	    level2.setAttribute("key_word", modem.networkBssCompatibleDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.networkBssCompatibleAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.networkBssCompatibleRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("coded", modem.networkBssCompatibleCodedValues[i]);
		level3.setAttribute("real", modem.networkBssCompatibleRealValues[i]);
		level2.appendChild(level3);
	    }
	    // config Ack required
	    level2 = doc.createElement("config_Ack");
	    level2.setAttribute("default", modem.networkAckRequiredDefault.getValue());
	    level2.setAttribute("key_word", modem.networkAckRequiredDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.networkAckRequiredAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.networkAckRequiredRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("coded", modem.networkAckRequiredCodedValues[i]);
		level3.setAttribute("real", modem.networkAckRequiredRealValues[i]);
		level2.appendChild(level3);
	    }
	    // config Send Ok
	    level2 = doc.createElement("config_Ret");
	    level2.setAttribute("default", modem.networkSendOkDefault.getValue());
	    level2.setAttribute("key_word", modem.networkSendOkDefault.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.networkSendOkAddress);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.networkSendOkRealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("coded", modem.networkSendOkCodedValues[i]);
		level3.setAttribute("real", modem.networkSendOkRealValues[i]);
		level2.appendChild(level3);
	    }
	    // config header 2
	    level2 = doc.createElement("config_header_2");
	    level2.setAttribute("default", modem.networkHeader2Default.getValue());
	    level2.setAttribute("key_word", modem.networkHeader2Default.getKey());
	    level1.appendChild(level2);
	    level3 = doc.createElement("address");
	    text = doc.createTextNode(modem.networkHeader2Address);
	    level3.appendChild(text);
	    level2.appendChild(level3);
	    for (int i=0; i<modem.networkHeader2RealValues.length; i++) {
		level3 = doc.createElement("value");
		level3.setAttribute("coded", modem.networkHeader2CodedValues[i]);
		level3.setAttribute("real", modem.networkHeader2RealValues[i]);
		level2.appendChild(level3);
	    }
	    // default secured client
	    level2 = doc.createElement("default_client");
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
	}
	// input-output
	level1 = doc.createElement("input_output");
	// input_output is written as an empty element.
	root.appendChild(level1);
	// tools
	level1 = doc.createElement("tools");
	root.appendChild(level1);
	{
	    // peer to peer
	    level2 = doc.createElement("peer_to_peer");
	    // tools holds four subtrees: peer_to_peer, network, basic_peer_config and
	    // basic_network_config.
	    level1.appendChild(level2);
	    {
		// reset master data
		level3 = doc.createElement("reset_master");
		level2.appendChild(level3);
		// Each list here may be null. A null array leaves an empty element, so reset_master,
		// reset_slave and copy_to_slave are always present.
		if (modem.dataMasterToResetForAcquisition != null) {
		    for (int i=0; i<modem.dataMasterToResetForAcquisition.length; i++) {
			// Each acquisition entry becomes a data element holding its name and one value child
			// per entry of its values array, so values must not be null.
			ConfigAcquisition	cfg = modem.dataMasterToResetForAcquisition[i];
			Element	level4 = doc.createElement("data");
			level3.appendChild(level4);
			Element	level5 = doc.createElement("name");
			text = doc.createTextNode(cfg.name);
			level5.appendChild(text);
			level4.appendChild(level5);
			for (int j=0; j<cfg.values.length; j++) {
			    level5 = doc.createElement("value");
			    text = doc.createTextNode(cfg.values[j]);
			    level5.appendChild(text);
			    level4.appendChild(level5);
			}
		    }
		}
		// reset slave data
		level3 = doc.createElement("reset_slave");
		level2.appendChild(level3);
		if (modem.dataSlaveToResetForAcquisition != null) {
		    for (int i=0; i<modem.dataSlaveToResetForAcquisition.length; i++) {
			ConfigAcquisition	cfg = modem.dataSlaveToResetForAcquisition[i];
			Element	level4 = doc.createElement("data");
			level3.appendChild(level4);
			Element	level5 = doc.createElement("name");
			text = doc.createTextNode(cfg.name);
			level5.appendChild(text);
			level4.appendChild(level5);
			for (int j=0; j<cfg.values.length; j++) {
			    level5 = doc.createElement("value");
			    text = doc.createTextNode(cfg.values[j]);
			    level5.appendChild(text);
			    level4.appendChild(level5);
			}
		    }                    
		}
		// copy from master to slave
		level3 = doc.createElement("copy_to_slave");
		level2.appendChild(level3);
		// copy_to_slave holds plain data elements with text only, no name or value children.
		if (modem.dataToCopyFromMasterForAcquisition != null) {
		    for (int i=0; i<modem.dataToCopyFromMasterForAcquisition.length; i++) {
			Element	level4 = doc.createElement("data");
			text = doc.createTextNode(modem.dataToCopyFromMasterForAcquisition[i]);
			level4.appendChild(text);
			level3.appendChild(level4);
		    }
		}
	    }
	    // network
	    level2 = doc.createElement("network");
	    {
		// reset server data
		level3 = doc.createElement("reset_server");
		// In this subtree each element is filled before being attached to its parent, and network
		// itself is appended to tools only after its three children are built. The output matches
		// the peer_to_peer layout.
		if (modem.dataServerToResetForAcquisition != null) {
		    for (int i=0; i<modem.dataServerToResetForAcquisition.length; i++) {
			Element		level4 = doc.createElement("data");
			Element		level5 = doc.createElement("name");
			text = doc.createTextNode(modem.dataServerToResetForAcquisition[i].name);
			level5.appendChild(text);
			level4.appendChild(level5);
			String[] tab = modem.dataServerToResetForAcquisition[i].values;
			
			for (int j=0; j<tab.length; j++) {
			    level5 = doc.createElement("value");
			    text = doc.createTextNode(tab[j]);
			    level5.appendChild(text);
			    level4.appendChild(level5);
			}
			level3.appendChild(level4);
		    }
		}
		level2.appendChild(level3);
		// reset client data
		level3 = doc.createElement("reset_client");
		if (modem.dataClientToResetForAcquisition != null) {
		    for (int i=0; i<modem.dataClientToResetForAcquisition.length; i++) {
			Element		level4 = doc.createElement("data");
			Element		level5 = doc.createElement("name");
			text = doc.createTextNode(modem.dataClientToResetForAcquisition[i].name);
			level5.appendChild(text);
			level4.appendChild(level5);
			String[] tab = modem.dataClientToResetForAcquisition[i].values;
			
			for (int j=0; j<tab.length; j++) {
			    level5 = doc.createElement("value");
			    text = doc.createTextNode(tab[j]);
			    level5.appendChild(text);
			    level4.appendChild(level5);
			}
			level3.appendChild(level4);
		    }
		}
		level2.appendChild(level3);
		// copy from server to client
		level3 = doc.createElement("copy_to_client");
		if (modem.dataToCopyFromServerForAcquisition != null) {
		    for (int i=0; i<modem.dataToCopyFromServerForAcquisition.length; i++) {
			Element	level4 = doc.createElement("data");
			text = doc.createTextNode(modem.dataToCopyFromServerForAcquisition[i]);
			level4.appendChild(text);
			level3.appendChild(level4);
		    }
		}
		level2.appendChild(level3);
	    }
	    level1.appendChild(level2);
	    // basic peer-to-peer configuration
	    level2 = doc.createElement("basic_peer_config");
	    {
		level3 = doc.createElement("operating_mode");
		{
		    Element		level4;
		    
		    level4 = doc.createElement("key");
		    text = doc.createTextNode(modem.peerOperatingKey);
		    level4.appendChild(text);
		    level3.appendChild(level4);
		    level4 = doc.createElement("default");
		    text = doc.createTextNode(modem.peerOperatingDefault);
		    level4.appendChild(text);
		    level3.appendChild(level4);
		    // operating_mode lists the key, then the default, then each peer operating mode as a
		    // value element. A null mode list leaves only key and default.
		    if (modem.peerOperatingModes != null) {
			for (int i=0; i<modem.peerOperatingModes.length; i++) {
			    level4 = doc.createElement("value");
			    text = doc.createTextNode(modem.peerOperatingModes[i]);
			    level4.appendChild(text);
			    level3.appendChild(level4);
			}
		    }
		}
		level2.appendChild(level3);
		level3 = doc.createElement("default_configuration");
		{
		    Element		level4;

		    // Each default configuration pair becomes a field element with key and value children.
		    // A null array leaves default_configuration empty.
		    if (modem.peerDefaultConfigData != null) {
			for (int i=0; i<modem.peerDefaultConfigData.length; i++) {
			    level4 = doc.createElement("field");
			    Element	level5 = doc.createElement("key");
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
		}
		level2.appendChild(level3);
	    }
	    level1.appendChild(level2);
	    // basic network configuration
	    level2 = doc.createElement("basic_network_config");
	    {
		level3 = doc.createElement("operating_mode");
		{
		    Element		level4;
		    
		    level4 = doc.createElement("key");
		    text = doc.createTextNode(modem.networkOperatingKey);
		    level4.appendChild(text);
		    level3.appendChild(level4);
		    level4 = doc.createElement("default");
		    text = doc.createTextNode(modem.networkOperatingDefault);
		    level4.appendChild(text);
		    level3.appendChild(level4);
		    // Same layout as the peer operating_mode, filled from the network key, default and
		    // mode list.
		    if (modem.networkOperatingModes != null) {
			for (int i=0; i<modem.networkOperatingModes.length; i++) {
			    level4 = doc.createElement("value");
			    text = doc.createTextNode(modem.networkOperatingModes[i]);
			    level4.appendChild(text);
			    level3.appendChild(level4);
			}
		    }
		}
		level2.appendChild(level3);
		level3 = doc.createElement("default_configuration");
		{
		    Element	level4;
		    if (modem.networkDefaultConfigData != null) {
			for (int i=0; i<modem.networkDefaultConfigData.length; i++) {
			    level4 = doc.createElement("field");
			    Element	level5 = doc.createElement("key");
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
		}
		level2.appendChild(level3);
	    }
	    level1.appendChild(level2);
	}
	// AT command register list
	level1 = doc.createElement("hayes");
	root.appendChild(level1);
	{
	    // One register element per name, with value and description taken at the same index.
	    // registersName must not be null, and registersValues and registersDescription must be at
	    // least as long.
	    for (int i=0; i<modem.registersName.length; i++) {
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
	}
	MainFrame.writeInLog("write the document in file '" + fileName + "'");
	java.io.FileWriter			writer=null;

	try {
	    // FileWriter truncates the existing file when it opens it. If opening fails, the method
	    // returns false and the file is unchanged.
	    writer = new java.io.FileWriter(filePath + fileName);
	}
	catch (java.io.IOException exep) {
	    MainFrame.writeInLog("error in new FileWriter : " + exep.getMessage());
	    return false;
	}
	OutputFormat				format = new OutputFormat(doc);

	//use the system default
	format.setLineSeparator(System.getProperty("line.separator"));
	// Indenting is turned on, with the platform line separator set above, so each element appears
	// on its own indented line.
	format.setIndenting(true);
        
	XMLSerializer				serializer = null;
	
	serializer = new XMLSerializer(writer, format);
	
	try {
	    // A failure here is only logged, and serialization is still attempted below.
	    serializer.asDOMSerializer();
	}
	catch (java.io.IOException exep) {
	    MainFrame.writeInLog("error in asDOMSerializer : " + exep.getMessage());
	}
        
	// written records whether serialize succeeded, so the writer can be flushed and closed before
	// the result is returned.
	boolean					written = true;
	try {
	    // Serialization starts from the root element built above.
	    serializer.serialize(doc.getDocumentElement());
	}
	catch (java.io.IOException exep) {
	    MainFrame.writeInLog("I/O error in serialize : " + exep.getMessage());
	    written = false;
	}
	catch (Exception exep) {
	    // Any other exception from serialize is also caught and marks the write as failed.
	    MainFrame.writeInLog("error '" + exep.getClass() +
				 "' in serialize : " + exep.getMessage());
	    written = false;
	}
	try {
	    // Flush and close run on both success and failure so the writer is released. Their errors
	    // are logged but do not change the return value.
	    writer.flush();
	}
	catch (java.io.IOException exep) {
	    MainFrame.writeInLog("error in flush writer : " + exep.getMessage());
	}
	try {
	    writer.close();
	}
	catch (java.io.IOException exep) {
	    MainFrame.writeInLog("error in close writer: " + exep.getMessage());
	}
	// A failed serialize returns before the tree is touched, so shallBePutInTree stays set for the
	// next save attempt.
	if (!written)
	    return false;
        
	// The new node is placed under the modem's description, labelled with the file name and shown
	// with the tree window icon.
	if (shallBePutInTree) {
	    MainFrame.writeInLog("update the program tree");
	    String			iconDir = MainFrame.data.appliDirectory +
		MainFrame.data.appliImagePath;
	    ConfigModem	cfgModem = MainFrame.data.modemArray[modem.getPosInConfig()];

	    MainFrame.writeInLog("M433MC_integraWindow calls updateTree");
            frame.updateTree(cfgModem.description,
                             new TreeNode(fileName,
                                          iconDir + MainFrame.data.treeWndIconFile));
	    MainFrame.writeInLog("M433MC_integraWindow AFTER calls updateTree");

            // Clearing the flag stops later saves from this window adding a second node for the
            // same file.
            shallBePutInTree = false;
	}
	else {
	    MainFrame.writeInLog("no use to update the program tree");
	}

	MainFrame.writeInLog("Dissociate '" + MainFrame.data.modemWndTitleFile + fileName + "'");
	// Runs after every successful write. The frame removes the tree entry named by the
	// modem-window title prefix followed by the file name.
	frame.removeSetFromTree(MainFrame.data.modemWndTitleFile + fileName);
	
	return true;
    }

    /**
     * update field value with modem value
     */
    public void						updateWindowFromModem()
    {
	// The refresh is left entirely to each panel's resetModified, called in tab order. panelList
	// is created by jbInit, so init must have run first.
	for (int i=0; i<panelList.length; i++)
	    panelList[i].resetModified();
    }

    /**
     * Looks up seventeen fields by key and makes them all read-only or all editable together,
     * according to modem.bCompatibilityLC. Each lookup is used without a null check, so every key
     * must name a field present in this window's panels.
     */
    public void						setEnabledField()
    {
	ModemWindowFieldInterface	transmissionRateField = findField("- transmission rate -");
	ModemWindowFieldInterface	channel2Field = findField("- channel2 -");
	ModemWindowFieldInterface	flowControlField = findField("- flow -");
	ModemWindowFieldInterface	alarmBufferLengthField = findField("- alarm -");
	ModemWindowFieldInterface	operatingModeField = findField("- oper -");
	ModemWindowFieldInterface	autoRepeatField = findField("- repeat -");
	ModemWindowFieldInterface	iterationNumberField = findField("- iteration -");
	ModemWindowFieldInterface	repeaterNumberField = findField("- repeaters -");
	ModemWindowFieldInterface	standbyField = findField("- standby -");
	ModemWindowFieldInterface	interscanningTimeField = findField("- interscanning time -");
	ModemWindowFieldInterface	radioScanningTimeField = findField("- radio scanning time -");
	ModemWindowFieldInterface	inactivityTimeField = findField("- inactivity time -");
	ModemWindowFieldInterface	networkNumberField = findField("- network id -");
	ModemWindowFieldInterface	clientIdField = findField("- id -");
	ModemWindowFieldInterface	clientNumberField = findField("- clients -");
	ModemWindowFieldInterface	networkConfigField = findField("- network config -");
	ModemWindowFieldInterface	defaultClientField = findField("- default secured client -");

	// When bCompatibilityLC is true, all seventeen fields become read-only. Fields not in this
	// list, such as bit rate and time out, keep their current state.
	if (modem.bCompatibilityLC) {
	    transmissionRateField.setModifEnabled(false);
	    channel2Field.setModifEnabled(false);
	    flowControlField.setModifEnabled(false);
	    alarmBufferLengthField.setModifEnabled(false);
	    operatingModeField.setModifEnabled(false);
	    autoRepeatField.setModifEnabled(false);
	    iterationNumberField.setModifEnabled(false);
	    repeaterNumberField.setModifEnabled(false);
	    standbyField.setModifEnabled(false);
	    interscanningTimeField.setModifEnabled(false);
	    radioScanningTimeField.setModifEnabled(false);
	    inactivityTimeField.setModifEnabled(false);
	    networkNumberField.setModifEnabled(false);
	    clientIdField.setModifEnabled(false);
	    clientNumberField.setModifEnabled(false);
	    networkConfigField.setModifEnabled(false);
	    defaultClientField.setModifEnabled(false);	    
	}
	else {
	    // Otherwise every listed field is made editable. Calling this again after the flag changes
	    // reverses the previous state.
	    transmissionRateField.setModifEnabled(true);
	    channel2Field.setModifEnabled(true);
	    flowControlField.setModifEnabled(true);
	    alarmBufferLengthField.setModifEnabled(true);
	    operatingModeField.setModifEnabled(true);
	    autoRepeatField.setModifEnabled(true);
	    iterationNumberField.setModifEnabled(true);
	    repeaterNumberField.setModifEnabled(true);
	    standbyField.setModifEnabled(true);
	    interscanningTimeField.setModifEnabled(true);
	    radioScanningTimeField.setModifEnabled(true);
	    inactivityTimeField.setModifEnabled(true);
	    networkNumberField.setModifEnabled(true);
	    clientIdField.setModifEnabled(true);
	    clientNumberField.setModifEnabled(true);
	    networkConfigField.setModifEnabled(true);
	    defaultClientField.setModifEnabled(true);
	}
    }
}
