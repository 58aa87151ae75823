/*
 * Shows a B900SS20 modem's configuration as a tabbed internal frame, checks edits to the linked
 * bit rate and serial time out settings, and writes the whole modem description back to an XML
 * file. The constructor keeps the modem. init then builds one tab panel per configured panel entry
 * and a row of action buttons, and updateWindowFromModem walks the panels it creates.
 * validModifiedValue and validChangeValue take a field keyword and value, compare old and new bit
 * rate and time out, and return CHANGE_NOW, CHANGE_LATER or CHANGE_ERROR. saveWindow rebuilds a
 * DOM tree from the modem's fields, serializes it over the chosen file and updates the application
 * tree. The operating mode text decides whether the client add field can be edited.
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
import javax.swing.event.InternalFrameEvent;

import modems.B900SS20;
import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.TreeNode;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Window to configure, save the B900SS20 modem.
 */
public class B900SS20Window extends ModemWindow implements
        ModemWindowInterface, ActionListener {

    /**
     * to get the localized texts of the window.
     */
    private ResourceBundle res = ResourceBundle.getBundle("window."
            + MainFrame.data.bundleName);

    /**
     * The modem which should be displayed in the window.
     */
    private B900SS20 modem = null;

    /**
     * Creates the window. <br>
     * 
     * @param frm
     *            the MainFrame in which the internal frame is displayed.
     * @param panel
     *            the JDesktopPane in which the internal frame is displayed.
     * @param lbl
     *            the label of the internal frame.
     * @param icon
     *            the icon of the internal frame.
     * @param mdm
     *            the modem to display.
     */
    public B900SS20Window(MainFrame frm, JDesktopPane panel, String lbl,
            String icon, MtcModemInterface mdm) {
        // The superclass sets up the internal frame from the main frame, desktop, label and icon
        // before the modem is stored.
        super(frm, panel, lbl, icon);
        // mdm must be a B900SS20; any other MtcModemInterface implementation makes this cast throw
        // ClassCastException.
        modem = (B900SS20) mdm;
    }

    /**
     * Creates all objects in the window. <br>
     * Calls ModemWindow::init. <br>
     * 
     * @param x
     *            position in X to place internal frame.
     * @param y
     *            position in Y to place internal frame.
     * @param l
     *            width of the internal frame.
     * @param w
     *            height of the internal frame.
     * @param background
     *            background color.
     * @param foreground
     *            foreground color.
     * @return true is the init is correctly done.
     */
    public boolean init(int x, int y, int l, int w, Color background,
            Color foreground) {
        // Call the real init
        boolean resu = false;
        // Any exception thrown while building the window is caught here and only logged, so the
        // caller gets false instead of an exception.
        try {
            resu = jbInit(x, y, l, w, background, foreground);
        } catch (Exception e) {
            MainFrame.writeInLog("error in ModemWindow::jbInit");
        }
        // resu stays false when jbInit threw; otherwise it holds jbInit's result, which is true
        // whenever jbInit returns normally.
        return resu;
    }

    /**
     * Create only the modem window.(private). <br>
     * 
     * @param x
     *            position in X to place internal frame.
     * @param y
     *            position in Y to place internal frame.
     * @param l
     *            width of the internal frame.
     * @param w
     *            height of the internal frame.
     * @param background
     *            background color.
     * @param foreground
     *            foreground color.
     * @return true if OK.
     */
    private boolean jbInit(int x, int y, int l, int w, Color background,
            Color foreground) {

        // The modem's position in the configuration selects its ConfigModem entry, and that
        // entry's panelList length fixes how many tab panels the window gets; a position outside
        // modemArray throws, which init turns into false.
        ConfigModem modemCfg = MainFrame.data.modemArray[modem
                .getPosInConfig()];

        // the panels (1 by panel to display)
        panelList = new ModemWindowPanel[modemCfg.panelList.length];

        // layout for all the window
        GridBagLayout gridLayout = new GridBagLayout();

        // layout for the components
        getContentPane().setLayout(gridLayout);
        // One constraints object is reused for every component. GridBagLayout keeps its own copy
        // of the constraints when a component is added, so changing these fields later affects
        // only the components added after the change.
        GridBagConstraints layoutInfo = new GridBagConstraints();
        // Every cell fills its whole area and all components share extra space with equal weight,
        // so the empty filler panels grow along with the tabs and the buttons.
        layoutInfo.fill = GridBagConstraints.BOTH;
        layoutInfo.weightx = 1.0;
        layoutInfo.weighty = 1.0;

        // top virtual panel
        JPanel virtualPanel = new JPanel();
        // Empty panel in cell (0,0), painted in the background colour, sits above and to the left
        // of the tabs so they are inset from the frame edge.
        virtualPanel.setBackground(background);
        layoutInfo.gridx = 0;
        layoutInfo.gridwidth = 1;
        layoutInfo.gridy = 0;
        layoutInfo.gridheight = 1;
        getContentPane().add(virtualPanel, layoutInfo);

        // The tabbed pane covers columns 1 to 7 and rows 1 to 6, the body of the grid between the
        // filler panels.
        JTabbedPane tabP = new JTabbedPane();
        tabP.setBackground(foreground);
        layoutInfo.gridx = 1;
        layoutInfo.gridwidth = 7;
        layoutInfo.gridy = 1;
        layoutInfo.gridheight = 6;
        getContentPane().add(tabP, layoutInfo);

        // The image directory is formed by plain concatenation, so any path separator has to be
        // part of one of the two strings or of the icon names.
        String iconDir = MainFrame.data.appliDirectory
                + MainFrame.data.appliImagePath;

        // One panel per configured panel entry; index i ties together tab i, its title, icon and
        // tooltip from configuration, and the index passed to the panel's own init.
        for (int i = 0; i < modemCfg.panelList.length; i++) {
            panelList[i] = new ModemWindowPanel(frame, this);
            panelList[i].setBackground(foreground);

            // ImageIcon does not throw for a missing file; the tab then simply shows an icon with
            // no image.
            ImageIcon icon = new ImageIcon(iconDir
                    + modemCfg.panelList[i].icon);
            // The tab is added before panelList[i].init runs, so each panel is already inside the
            // tabbed pane when it initialises.
            tabP.addTab(modemCfg.panelList[i].title, icon, panelList[i],
                    modemCfg.panelList[i].tooltip);
            panelList[i].init(modem, i);
        }

        // Filler at (7,7), just below the bottom right corner of the tab area, in the background
        // colour.
        layoutInfo.gridx = 7;
        layoutInfo.gridwidth = 1;
        layoutInfo.gridy = 7;
        layoutInfo.gridheight = 1;
        virtualPanel = new JPanel();
        virtualPanel.setBackground(background);
        getContentPane().add(virtualPanel, layoutInfo);

        // The buttons are placed by the JPanel's default FlowLayout in the order they are added:
        // apply, reset, update, reset modem, exit.
        JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(background);

        // Labels and tooltips come from the main data object, not from the res bundle used by
        // saveWindow.
        JButton applyButton = new JButton(MainFrame.data.modemWndValidLabel);
        // This window is registered as listener on every button, and the action command string is
        // what tells the buttons apart when the event reaches actionPerformed.
        applyButton.setActionCommand("ModemApply");
        applyButton.addActionListener(this);
        applyButton.setToolTipText(MainFrame.data.modemWndValidTooltip);
        buttonPanel.add(applyButton);

        JButton cancelButton = new JButton(MainFrame.data.modemWndResetLabel);
        cancelButton.setActionCommand("ModemReset");
        cancelButton.addActionListener(this);
        cancelButton.setToolTipText(MainFrame.data.modemWndResetTooltip);
        buttonPanel.add(cancelButton);

        JButton updateButton = new JButton(MainFrame.data.modemWndUpdateLabel);
        updateButton.setActionCommand("ModemUpdate");
        updateButton.addActionListener(this);
        updateButton.setToolTipText(MainFrame.data.modemWndUpdateTooltip);
        buttonPanel.add(updateButton);

        // This button is separate from the reset button above: it carries the ModemResetModem
        // command and the reset modem label and tooltip.
        JButton resetButton = new JButton(MainFrame.data.modemWndResetModemLabel);
        resetButton.setActionCommand("ModemResetModem");
        resetButton.addActionListener(this);
        resetButton.setToolTipText(MainFrame.data.modemWndResetModemTooltip);

        buttonPanel.add(resetButton);

        // The exit button is given only its label and command, with no tooltip.
        JButton exitButton = new JButton(MainFrame.data.modemWndExitLabel);
        exitButton.setActionCommand("ModemExit");
        exitButton.addActionListener(this);
        buttonPanel.add(exitButton);

        // The button row sits in row 8 across the same seven columns as the tabs, below the filler
        // at row 7.
        layoutInfo.gridx = 1;
        layoutInfo.gridwidth = 7;
        layoutInfo.gridy = 8;
        layoutInfo.gridheight = 1;
        getContentPane().add(buttonPanel, layoutInfo);

        // The last filler at (8,9) lies to the right of and below every other component, balancing
        // the filler at (0,0).
        layoutInfo.gridx = 8;
        layoutInfo.gridwidth = 1;
        layoutInfo.gridy = 9;
        layoutInfo.gridheight = 1;
        virtualPanel = new JPanel();
        virtualPanel.setBackground(background);
        getContentPane().add(virtualPanel, layoutInfo);

        // Placement, size and background are applied by the superclass only after all components
        // exist; foreground is not passed on because it was only used for the tabs and panels.
        super.init(x, y, l, w, background);
        return true;
    }

    /**
     * Return the modem used with this window.
     */
    public MtcModemInterface getModem() {
        // Returns the object given to the constructor, typed through the interface; the stored
        // setting values in validModifiedValue are read through it.
        return modem;
    }

    /**
     * Validate a modified value in the window. <br>
     * Checks the bit rate / time out compatibility. <br>
     * 
     * @param keyWord
     *            the key word in the window.
     * @param newValue
     *            the new value for the field.
     * @return CHANGE_NOW or CHANGE_LATER or CHANGE_ERROR.
     */
    public int validModifiedValue(String keyWord, String newValue) {

        MainFrame.writeInLog(new StringBuffer("MCV3Window::validModifiedValue( ")
        .append(keyWord).append(", ").append(newValue).append(" )").toString());

        // for bit rate / time out, very specific
        if (keyWord.equals("- bit rate -")) {
            // Keywords are matched by exact string equality, dashes and spaces included. For a bit
            // rate edit, the old values come from the modem's stored data, the new bit rate from
            // newValue and the new time out from the time out field's current text.
            MainFrame.writeInLog("Change on bit rate");

            // tmpRes stays CHANGE_NOW. It is returned for a bit rate rise, for a missing time out
            // field, and for an accepted pair whose time out did not rise.
            int tmpRes = ModemWindow.CHANGE_NOW;

            // take the old bit rate VALUE
            int oldBitRate = 0;
            try {
                // The stored value is looked up again inside the catch only to log it. Parsing
                // uses Integer.parseInt, so text such as " 9600" or "9600bps" fails.
                oldBitRate = Integer.parseInt((getModem())
                        .getDataFromKeyword("- bit rate -"));
            } catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from old bit rate value '")
                        .append(getModem().getDataFromKeyword("- bit rate -"))
                        .append("'").toString());
                // A stored value that is not a plain decimal integer ends the whole application
                // with exit status 5. A typed value that does not parse with Integer.parseInt is
                // reported as CHANGE_ERROR.
                System.exit(5);
            }

            // get the new value
            int newBitRate = 0;
            try {
                // newValue is the text typed in the window, which the modem has not stored yet.
                newBitRate = Integer.parseInt(newValue);
            } catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from new bit rate value '")
                        .append(newValue).append("'").toString());
                return ModemWindow.CHANGE_ERROR;
            }

            // get current time out
            int oldTimeOut = 0;
            // The stored time out is read even though only the bit rate was edited, because the
            // decision compares both settings before and after.
            try {
                oldTimeOut = Integer.parseInt((getModem())
                        .getDataFromKeyword("- time out -"));
            } catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from old time out value '")
                        .append(getModem()
                                .getDataFromKeyword("- time out -"))
                        .append("'")
                        .toString());
                System.exit(5);
            }

            // take the time out
            int newTimeOut = 0;
            // Without a time out field in the window there is no pair to check, so the bit rate
            // change is accepted at once.
            ModemWindowFieldInterface field = findField("- time out -");
            if (field == null) {
                return tmpRes;
            }
            try {
                // The window's current time out text is used, so the check works with what the
                // window shows rather than with what the modem stores.
                newTimeOut = Integer.parseInt(field.getCurrentValue());
            } catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from new time out value '")
                        .append(field.getCurrentValue()).append("'")
                        .toString());
                // A time out field holding non-numeric text also rejects the bit rate edit, since
                // the pair cannot be checked.
                return ModemWindow.CHANGE_ERROR;
            }

            // check all the configuration
            MainFrame.writeInLog(new StringBuffer(
                    "MCV3::validModifiedValue with old (").append(oldBitRate)
                    .append(", ").append(oldTimeOut).append(") and cur (")
                    .append(newBitRate).append(", ").append(newTimeOut)
                    .append(")").toString());

            // on bit rate increase, always possible, change will be done now
            if (oldBitRate < newBitRate) {
                // Only a strict rise takes this branch; an equal bit rate falls through and is
                // handled with the decreasing case. Example: 9600 stored and 19200 typed returns
                // CHANGE_NOW without consulting isBRandTOcompatible.
                MainFrame.writeInLog("Bit rate increases, returns "
                        .concat(String.valueOf(tmpRes)));
                return tmpRes;
            }

            // bit rate decreases get time out new value
            MainFrame.writeInLog("Bit rate decreases");

            // From here the bit rate is equal or lower, and the time out decides the branch. An
            // unchanged or lower time out gives CHANGE_NOW when isBRandTOcompatible accepts the
            // new pair, a higher one gives CHANGE_LATER, and a rejected pair gives CHANGE_ERROR in
            // every branch.
            if (oldTimeOut == newTimeOut) {
                MainFrame.writeInLog("Time out no change");

                if (isBRandTOcompatible(newBitRate, newTimeOut)) {
                    MainFrame.writeInLog("isCompatible, returns "
                            .concat(String.valueOf(tmpRes)));

                    return tmpRes;
                }

                MainFrame.writeInLog("not isCompatible, returns "
                        .concat(String.valueOf(ModemWindow.CHANGE_ERROR)));
                return ModemWindow.CHANGE_ERROR;
            }

            // Example: stored 19200 and 10, typed 9600 with the time out field at 20. The rate
            // drops and the time out rises, so an accepted pair returns CHANGE_LATER.
            if (oldTimeOut < newTimeOut) {
                MainFrame.writeInLog("Time out increases");

                if (isBRandTOcompatible(newBitRate, newTimeOut)) {
                    MainFrame.writeInLog("isCompatible, returns "
                            .concat(String.valueOf(ModemWindow.CHANGE_LATER)));

                    return ModemWindow.CHANGE_LATER;
                }

                MainFrame.writeInLog("not isCompatible, returns "
                        .concat(String.valueOf(ModemWindow.CHANGE_ERROR)));
                return ModemWindow.CHANGE_ERROR;
            }

            MainFrame.writeInLog("Time out decreases");

            // A time out lower than stored has the same outcome as an unchanged one: CHANGE_NOW if
            // the pair is accepted.
            if (isBRandTOcompatible(newBitRate, newTimeOut)) {
                MainFrame.writeInLog("isCompatible, returns "
                        .concat(String.valueOf(tmpRes)));

                return tmpRes;
            }

            MainFrame.writeInLog("not isCompatible, returns "
                    .concat(String.valueOf(ModemWindow.CHANGE_ERROR)));
            return ModemWindow.CHANGE_ERROR;
        }
        // time out on serial link, a little bit complex
        else if (keyWord.equals("- time out -")) {
            // For a time out edit the roles swap. The old time out and old bit rate come from the
            // modem's stored data, the new time out from newValue and the new bit rate from the
            // bit rate field's current text.
            MainFrame.writeInLog("Change on time out");

            // get old time out
            int oldTimeOut = 0;
            try {
                oldTimeOut = Integer.parseInt((getModem())
                        .getDataFromKeyword("- time out -"));
            } catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from old time out value '")
                        .append(getModem()
                                .getDataFromKeyword("- time out -"))
                        .append("'").toString());
                System.exit(5);
            }

            // get the new time out
            int newTimeOut = 0;
            try {
                newTimeOut = Integer.parseInt(newValue);
            } catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from new time out value '")
                        .append(newValue).append("'").toString());
                return ModemWindow.CHANGE_ERROR;
            }

            // take bit rate value
            int oldBitRate = 0;
            try {
                oldBitRate = Integer.parseInt((getModem())
                        .getDataFromKeyword("- bit rate -"));
            } catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from old bit rate value '")
                        .append(getModem()
                                .getDataFromKeyword("- bit rate -"))
                        .append("'").toString());
                System.exit(5);
            }

            int newBitRate = 0;
            // take new bit rate
            ModemWindowFieldInterface field = findField("- bit rate -");
            // Without a bit rate field there is no pair to check, so the time out is accepted at
            // once.
            if (field == null) {
                return ModemWindow.CHANGE_NOW;
            }
            try {
                newBitRate = Integer.parseInt(field.getCurrentValue());
            } catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from new bit rate value '").append(
                        field.getCurrentValue()).append("'").toString());
                return ModemWindow.CHANGE_ERROR;
            }

            // check all the configuration
            MainFrame.writeInLog(new StringBuffer(
                    "MCV3::validModifiedValue with old (").append(oldBitRate)
                    .append(", ").append(oldTimeOut).append(") and cur (")
                    .append(newBitRate).append(", ").append(newTimeOut)
                    .append(")").toString());

            // Time out increase, allways possible
            if (oldTimeOut < newTimeOut) {
                // Only a strict rise in the time out is accepted without looking at the bit rate;
                // an equal time out goes on to the checks below. Example: stored 10 and typed 15
                // returns CHANGE_NOW.
                MainFrame.writeInLog("Time out increases, returns "
                        .concat(String.valueOf(ModemWindow.CHANGE_NOW)));
                return ModemWindow.CHANGE_NOW;
            }

            // time out decrease, check with the bit rate
            MainFrame.writeInLog("Time out decreases");

            // From here the time out is equal or lower, and the bit rate field decides the branch.
            // An unchanged or lower rate returns CHANGE_NOW if isBRandTOcompatible accepts the
            // pair, a higher rate returns CHANGE_LATER, and a rejected pair returns CHANGE_ERROR.
            if (oldBitRate == newBitRate) {
                MainFrame.writeInLog("Bit rate unchanged");

                if (isBRandTOcompatible(newBitRate, newTimeOut)) {
                    MainFrame.writeInLog("isCompatible, returns "
                            .concat(String.valueOf(ModemWindow.CHANGE_NOW)));

                    return ModemWindow.CHANGE_NOW;
                }

                MainFrame.writeInLog("not isCompatible, returns "
                        .concat(String.valueOf(ModemWindow.CHANGE_ERROR)));
                return ModemWindow.CHANGE_ERROR;
            }

            // Example: stored 9600 and 20, typed time out 5 with the bit rate field at 19200. The
            // time out falls and the rate rises, so an accepted pair gives CHANGE_LATER.
            if (oldBitRate < newBitRate) {
                MainFrame.writeInLog("Bit rate increases");

                if (isBRandTOcompatible(newBitRate, newTimeOut)) {
                    MainFrame.writeInLog("isCompatible, returns "
                            .concat(String.valueOf(ModemWindow.CHANGE_LATER)));

                    return ModemWindow.CHANGE_LATER;
                }

                MainFrame.writeInLog("not isCompatible, returns "
                        .concat(String.valueOf(ModemWindow.CHANGE_ERROR)));
                return ModemWindow.CHANGE_ERROR;
            }

            MainFrame.writeInLog("Bit rate decreases");

            if (isBRandTOcompatible(newBitRate, newTimeOut)) {
                MainFrame.writeInLog("isCompatible, returns "
                        .concat(String.valueOf(ModemWindow.CHANGE_NOW)));

                return ModemWindow.CHANGE_NOW;
            }

            MainFrame.writeInLog("not isCompatible, returns "
                    .concat(String.valueOf(ModemWindow.CHANGE_ERROR)));
            return ModemWindow.CHANGE_ERROR;
        }

        else if (keyWord.equals("- oper -")) {
            // A change of operating mode only refreshes whether the client add field can be
            // edited; the change itself is accepted.
            setEnabledField();
        }

        // Every keyword other than bit rate and time out, the operating mode included, is accepted
        // without checks.
        return ModemWindow.CHANGE_NOW;
    }

    /**
     * Validate a changed value in the window. <br>
     * Checks the bit rate / time out compatibility. <br>
     * 
     * @param keyWord
     *            the key word in the window.
     * @param newValue
     *            the new value for the field.
     * @return CHANGE_NOW or CHANGE_LATER or CHANGE_ERROR.
     */
    public int validChangeValue(String keyWord, String newValue) {

        // Unlike validModifiedValue, this check reads nothing from the modem. Both sides come from
        // the window fields: the old value from getCurrentValue and the new one from
        // getPreviousValue. newValue is only logged.
        MainFrame.writeInLog(new StringBuffer(
                "B900SS20Window::validChangeValue( ").append(keyWord).append(
                ", ").append(newValue).append(" )").toString());
        // for bit rate / time out, very specific

        if (keyWord.equals("- bit rate -")) {
            int tmpRes = ModemWindow.CHANGE_NOW;

            // All three fields must be present. The transmission rate field is only looked up,
            // never read, and a missing one returns CHANGE_NOW before anything is parsed.
            ModemWindowFieldInterface trRateField = findField("- transmission rate -");
            if (trRateField == null) {
                return tmpRes;
            }

            ModemWindowFieldInterface bitRateField = findField("- bit rate -");
            if (bitRateField == null) {
                return tmpRes;
            }

            ModemWindowFieldInterface timeOutField = findField("- time out -");
            if (timeOutField == null) {
                return tmpRes;
            }

            // take the old bit rate VALUE
            int oldBitRate = 0;
            try {
                // In this method every parse failure ends the application the same way, including
                // on the values that stand for the new bit rate and time out, whereas
                // validModifiedValue returns CHANGE_ERROR for a bad typed value.
                oldBitRate = Integer.parseInt(bitRateField.getCurrentValue());
            }
            catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from old bit rate value '")
                        .append(bitRateField.getCurrentValue()).append("'")
                        .toString());
                System.exit(5);
            }

           
            int newBitRate = 0;
            try {
                // The bit rate field's previous value is taken as the new bit rate, and the log
                // line records it next to newValue so the two can be compared in the log.
                newBitRate = Integer.parseInt(bitRateField.getPreviousValue());
                MainFrame.writeInLog(new StringBuffer("newBitRate ").append(newBitRate).append(
                		" shall be equal to the value ").append(newValue).append(
				" given in param").toString());
            } catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from new bit rate value '")
                        .append(bitRateField.getPreviousValue()).append("'")
                        .toString());
                System.exit(5);
            }

            // get current time out
            int oldTimeOut = 0;
            try {
                oldTimeOut = Integer.parseInt(timeOutField.getCurrentValue());
            }
            catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from old time out value '")
                        .append(timeOutField.getCurrentValue()).append("'")
                        .toString());
                System.exit(5);
            }

            
            int newTimeOut = 0;
            try {
                // Same pairing for the time out: current text as the old value, previous text as
                // the new one.
                newTimeOut = Integer.parseInt(timeOutField.getPreviousValue());
            } catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from new time out value '")
                        .append(timeOutField.getPreviousValue()).append("'")
                        .toString());
                System.exit(5);
            }

            // check all the configuration
            MainFrame.writeInLog(new StringBuffer(
                    "B900SS20::validChangeValue with old (").append(oldBitRate)
                    .append(", ").append(oldTimeOut).append(") and cur (")
                    .append(newBitRate).append(", ").append(newTimeOut)
                    .append(")").toString());

            // on bit rate increase, always possible, change will be done now
            if (oldBitRate < newBitRate) {
                // The decision rules match the bit rate case of validModifiedValue. A strict rise
                // is accepted at once; otherwise the time out comparison picks CHANGE_NOW or
                // CHANGE_LATER, and isBRandTOcompatible can turn either into CHANGE_ERROR.
                MainFrame.writeInLog("Bit rate increases, returns "
                        .concat(String.valueOf(tmpRes)));
                return tmpRes;
            }

            // bit rate decreases get time out new value
            MainFrame.writeInLog("Bit rate decreases");

            
            // Example: current 19200 and 10, previous 9600 and 10. The rate falls and the time out
            // is equal, so the result is CHANGE_NOW when the pair 9600 and 10 is accepted.
            if (oldTimeOut == newTimeOut) {
                MainFrame.writeInLog("Time out no change");

                if (isBRandTOcompatible(newBitRate, newTimeOut)) {
                    MainFrame.writeInLog("isCompatible, returns "
                            .concat(String.valueOf(tmpRes)));

                    return tmpRes;
                }

                MainFrame.writeInLog("not isCompatible, returns "
                        .concat(String.valueOf(ModemWindow.CHANGE_ERROR)));
                return ModemWindow.CHANGE_ERROR;
            }

            if (oldTimeOut < newTimeOut) {
                MainFrame.writeInLog("Time out increases");

                if (isBRandTOcompatible(newBitRate, newTimeOut)) {
                    MainFrame.writeInLog("isCompatible, returns "
                            .concat(String.valueOf(ModemWindow.CHANGE_LATER)));

                    return ModemWindow.CHANGE_LATER;
                }

                MainFrame.writeInLog("not isCompatible, returns "
                        .concat(String.valueOf(ModemWindow.CHANGE_ERROR)));
                return ModemWindow.CHANGE_ERROR;
            }

            MainFrame.writeInLog("Time out decreases");

            if (isBRandTOcompatible(newBitRate, newTimeOut)) {
                MainFrame.writeInLog("isCompatible, returns "
                        .concat(String.valueOf(tmpRes)));

                return tmpRes;
            }

            MainFrame.writeInLog("not isCompatible, returns "
                    .concat(String.valueOf(ModemWindow.CHANGE_ERROR)));
            return ModemWindow.CHANGE_ERROR;
        }
        // time out on serial link, a little bit complex
        else if (keyWord.equals("- time out -")) {
            // take the time out and bit rate fields

            ModemWindowFieldInterface timeOutField = findField("- time out -");
            // The time out and bit rate fields are both required; if either is missing, CHANGE_NOW
            // is returned before any parsing.
            if (timeOutField == null) {
                return ModemWindow.CHANGE_NOW;
            }

            ModemWindowFieldInterface bitRateField = findField("- bit rate -");
            if (bitRateField == null) {
                return ModemWindow.CHANGE_NOW;
            }

            int oldBitRate = 0;
            try {
                oldBitRate = Integer.parseInt(bitRateField.getCurrentValue());
            }
            catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from old bit rate value '")
                        .append(bitRateField.getCurrentValue()).append("'")
                        .toString());
                System.exit(5);
            }

           
            int newBitRate = 0;
            try {
                // As in the bit rate case, the previous text stands for the new value and the
                // current text for the old one.
                newBitRate = Integer.parseInt(bitRateField.getPreviousValue());
            } catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from new bit rate value '")
                        .append(bitRateField.getPreviousValue()).append("'")
                        .toString());
                System.exit(5);
            }

            // get current time out
            int oldTimeOut = 0;
            try {
                oldTimeOut = Integer.parseInt(timeOutField.getCurrentValue());
            }
            catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from old time out value '")
                        .append(timeOutField.getCurrentValue()).append("'")
                        .toString());
                System.exit(5);
            }

            
            int newTimeOut = 0;
            try {
                newTimeOut = Integer.parseInt(timeOutField.getPreviousValue());
                MainFrame.writeInLog(new StringBuffer("newTimeOut ").append(newTimeOut).append(
                		" shall be equal to the value ").append(newValue).append(
				" given in param").toString());
            } catch (Exception e) {
                MainFrame.writeInLog(new StringBuffer(
                        "Pb to get int from new time out value '")
                        .append(timeOutField.getPreviousValue()).append("'")
                        .toString());
                System.exit(5);
            }

            // check all the configuration
            MainFrame.writeInLog(new StringBuffer(
                    "B900SS20::validChangeValue with old (").append(oldBitRate)
                    .append(", ").append(oldTimeOut).append(") and cur (")
                    .append(newBitRate).append(", ").append(newTimeOut)
                    .append(")").toString());

          
            // Same rules as the time out case of validModifiedValue. A strict time out rise
            // returns CHANGE_NOW; otherwise the bit rate comparison chooses between CHANGE_NOW and
            // CHANGE_LATER, subject to isBRandTOcompatible.
            if (oldTimeOut < newTimeOut) {
                MainFrame.writeInLog("Time out increases, returns "
                        .concat(String.valueOf(ModemWindow.CHANGE_NOW)));
                return ModemWindow.CHANGE_NOW;
            }

            // time out decrease, check with the bit rate previous value
            MainFrame.writeInLog("Time out decreases");

            if (oldBitRate == newBitRate) {
                MainFrame.writeInLog("Bit rate unchanged");

                if (isBRandTOcompatible(newBitRate, newTimeOut)) {
                    MainFrame.writeInLog("isCompatible, returns "
                            .concat(String.valueOf(ModemWindow.CHANGE_NOW)));

                    return ModemWindow.CHANGE_NOW;
                }

                MainFrame.writeInLog("not isCompatible, returns "
                        .concat(String.valueOf(ModemWindow.CHANGE_ERROR)));
                return ModemWindow.CHANGE_ERROR;
            }

            // Example: current 9600 and 20, previous 19200 and 5. The time out falls and the rate
            // rises, so an accepted pair returns CHANGE_LATER.
            if (oldBitRate < newBitRate) {
                MainFrame.writeInLog("Bit rate increases");

                if (isBRandTOcompatible(newBitRate, newTimeOut)) {
                    MainFrame.writeInLog("isCompatible, returns "
                            .concat(String.valueOf(ModemWindow.CHANGE_LATER)));

                    return ModemWindow.CHANGE_LATER;
                }

                MainFrame.writeInLog("not isCompatible, returns "
                        .concat(String.valueOf(ModemWindow.CHANGE_ERROR)));
                return ModemWindow.CHANGE_ERROR;
            }

            MainFrame.writeInLog("Bit rate decreases");

            if (isBRandTOcompatible(newBitRate, newTimeOut)) {
                MainFrame.writeInLog("isCompatible, returns "
                        .concat(String.valueOf(ModemWindow.CHANGE_NOW)));

                return ModemWindow.CHANGE_NOW;
            }

            MainFrame.writeInLog("not isCompatible, returns "
                    .concat(String.valueOf(ModemWindow.CHANGE_ERROR)));
            return ModemWindow.CHANGE_ERROR;
        }

        else if (keyWord.equals("- oper -")) {
            // Here too an operating mode change only refreshes the client add field's enabled
            // state.
            setEnabledField();
        }
        return ModemWindow.CHANGE_NOW;
    }

    /**
     * Asks for confirmation, resolves the file in the configuration or data directory, rebuilds
     * the full modem description as a DOM tree and writes it over the existing file. Returns false
     * on cancel, on an empty name, on a missing file, when the writer cannot be opened, or when
     * serialization fails. Otherwise it returns true once the program tree has been updated. The
     * file must already exist; an empty existing file is treated as new and gets a node in the
     * program tree after a successful write.
     */
    public boolean saveWindow(String fileName) {
        MainFrame.writeInLog("ModemWindow::saveWindow in '" + fileName + "'");

        // The button texts come from the main data's answer array, and showOptionDialog returns
        // the index of the button pressed, with the first entry preselected.
        int rep = JOptionPane.showOptionDialog(this, res.getString("Save_modem")
                + fileName, res.getString("SAVE"),
                JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                MainFrame.data.dialogWndAnswerYes,
                MainFrame.data.dialogWndAnswerYes[0]);

        // Index 1 of the dialogWndAnswerYes options cancels the save, as does closing the dialog.
        // Any other return value goes on with the save.
        if (rep == 1 || rep == JOptionPane.CLOSED_OPTION) {
            MainFrame.writeInLog("save canceled, return");
            return false;
        }
        // The empty name is checked only after the dialog, so the user is asked before a missing
        // name is reported.
        if (fileName.equals(""))
            // field is EMPTY
        {
            MainFrame.writeInLog("file not defined");
            return false;
        }

        File file = null;

        // find the directory of the file
        ConfigModem mdm = MainFrame.data.modemArray[modem.getPosInConfig()];

        // Only the modem type's default file name lives in the configuration directory; every
        // other name is resolved in the data directory. Directory and name are joined by plain
        // concatenation, so the configured paths must already end with a separator.
        String filePath = null;
        if (fileName.equals(mdm.defaultFile)) {
            filePath = MainFrame.data.appliDirectory
                    + MainFrame.data.appliConfigPath;
        } else {
            filePath = MainFrame.data.appliDirectory
                    + MainFrame.data.appliDataPath;
        }
        file = new File(filePath.concat(fileName));

        // Saving never creates a file; a name with no existing file returns false.
        if (!file.exists()) // the file does not exist
        {
            MainFrame.writeInLog("file '" + fileName + "' not found");
            return false;
        }

        MainFrame.writeInLog("file '" + fileName + "' found");
        // The flag is cleared only after a successful tree update, so a write that fails leaves it
        // set and a later successful save still adds the node.
        if (file.length() == 0) // this is an empty file
        {
            // this file should be added to the tree
            shallBePutInTree = true;
        }

        // The Xerces document is built entirely in memory; the file is not touched until the
        // FileWriter below opens it.
        DocumentImpl doc = new DocumentImpl();

        // The root element modem holds the sections general, frequency_hopping, serial_link,
        // operating, network, tools and hayes, in that order.
        Element root = doc.createElement("modem");
        doc.appendChild(root);
        Element level1 = doc.createElement("general");
        root.appendChild(level1);

        // Each setting element carries the modem's key_word. Most also carry a default attribute
        // taken from the same key and value pair, while type holds its value as text instead.
        Element level2 = doc.createElement("type");
        level2.setAttribute("key_word", modem.type.getKey());
        level1.appendChild(level2);

        Text text = doc.createTextNode(modem.type.getValue());
        level2.appendChild(text);

        level2 = doc.createElement("frequency");
        level2.setAttribute("default", modem.frequencyDefault.getValue());
        level2.setAttribute("key_word", modem.frequencyDefault.getKey());
        level1.appendChild(level2);

        // Units, addresses and limits are child elements with text content rather than attributes.
        Element level3 = doc.createElement("unit");
        text = doc.createTextNode(modem.frequencyUnit);
        level3.appendChild(text);
        level2.appendChild(level3);

        level2 = doc.createElement("radio_rate");
        level2.setAttribute("default", modem.transmissionRateDefault
                .getValue());
        level2.setAttribute("key_word", modem.transmissionRateDefault.getKey());
        level1.appendChild(level2);

        level3 = doc.createElement("unit");
        text = doc.createTextNode(modem.transmissionRateUnit);
        level3.appendChild(text);
        level2.appendChild(level3);

        // frequency_hopping begins with channel_table_nb, whose address and maximum come from the
        // radio channel fields.
        level1 = doc.createElement("frequency_hopping");
        root.appendChild(level1);

        level2 = doc.createElement("channel_table_nb");
        level2.setAttribute("default", modem.radioChannelTab.getValue());
        level2.setAttribute("key_word", modem.radioChannelTab.getKey());
        level1.appendChild(level2);

        level3 = doc.createElement("address");
        text = doc.createTextNode(modem.radioChannelAddress);
        level3.appendChild(text);
        level2.appendChild(level3);
        level3 = doc.createElement("maximum");
        text = doc.createTextNode(modem.radioChannelMax);
        level3.appendChild(text);
        level2.appendChild(level3);

        // The four sync channels share one pattern. Index 0 of each values array is written as
        // minimum and index 1 as maximum, so those arrays need at least two entries.
        level2 = doc.createElement("sync_channel_1");
        level2.setAttribute("default", modem.syncChannel1Default.getValue());
        level2.setAttribute("key_word", modem.syncChannel1Default.getKey());
        level1.appendChild(level2);

        level3 = doc.createElement("address");
        text = doc.createTextNode(modem.syncChannel1Address);
        level3.appendChild(text);
        level2.appendChild(level3);
        level3 = doc.createElement("minimum");
        text = doc.createTextNode(modem.syncChannel1Values[0]);
        level3.appendChild(text);
        level2.appendChild(level3);
        level3 = doc.createElement("maximum");
        text = doc.createTextNode(modem.syncChannel1Values[1]);
        level3.appendChild(text);
        level2.appendChild(level3);

        level2 = doc.createElement("sync_channel_2");
        level2.setAttribute("default", modem.syncChannel2Default.getValue());
        level2.setAttribute("key_word", modem.syncChannel2Default.getKey());
        level1.appendChild(level2);

        level3 = doc.createElement("address");
        text = doc.createTextNode(modem.syncChannel2Address);
        level3.appendChild(text);
        level2.appendChild(level3);
        level3 = doc.createElement("minimum");
        text = doc.createTextNode(modem.syncChannel2Values[0]);
        level3.appendChild(text);
        level2.appendChild(level3);
        level3 = doc.createElement("maximum");
        text = doc.createTextNode(modem.syncChannel2Values[1]);
        level3.appendChild(text);
        level2.appendChild(level3);

        level2 = doc.createElement("sync_channel_3");
        level2.setAttribute("default", modem.syncChannel3Default.getValue());
        level2.setAttribute("key_word", modem.syncChannel3Default.getKey());
        level1.appendChild(level2);

        level3 = doc.createElement("address");
        text = doc.createTextNode(modem.syncChannel3Address);
        level3.appendChild(text);
        level2.appendChild(level3);
        level3 = doc.createElement("minimum");
        text = doc.createTextNode(modem.syncChannel3Values[0]);
        level3.appendChild(text);
        level2.appendChild(level3);
        level3 = doc.createElement("maximum");
        text = doc.createTextNode(modem.syncChannel3Values[1]);
        level3.appendChild(text);
        level2.appendChild(level3);

        level2 = doc.createElement("sync_channel_4");
        level2.setAttribute("default", modem.syncChannel4Default.getValue());
        level2.setAttribute("key_word", modem.syncChannel4Default.getKey());
        level1.appendChild(level2);

        level3 = doc.createElement("address");
        text = doc.createTextNode(modem.syncChannel4Address);
        level3.appendChild(text);
        level2.appendChild(level3);
        level3 = doc.createElement("minimum");
        text = doc.createTextNode(modem.syncChannel4Values[0]);
        level3.appendChild(text);
        level2.appendChild(level3);
        level3 = doc.createElement("maximum");
        text = doc.createTextNode(modem.syncChannel4Values[1]);
        level3.appendChild(text);
        level2.appendChild(level3);

        level2 = doc.createElement("dwell_timer_length");
        level2.setAttribute("default", modem.dwellTimerLengthDefault
                .getValue());
        level2.setAttribute("key_word", modem.dwellTimerLengthDefault.getKey());
        level1.appendChild(level2);

        level3 = doc.createElement("address");
        text = doc.createTextNode(modem.dwellTimerLengthAddress);
        level3.appendChild(text);
        level2.appendChild(level3);
        level3 = doc.createElement("unit");
        text = doc.createTextNode(modem.dwellTimerLengthUnit);
        level3.appendChild(text);
        level2.appendChild(level3);

        level1 = doc.createElement("serial_link");
        root.appendChild(level1);

        level2 = doc.createElement("bit_rate");
        level2.setAttribute("default", modem.bitRateDefault.getValue());
        level2.setAttribute("key_word", modem.bitRateDefault.getKey());
        level1.appendChild(level2);

        level3 = doc.createElement("address");
        text = doc.createTextNode(modem.bitRateAddress);
        level3.appendChild(text);
        level2.appendChild(level3);

        // Each allowed bit rate becomes a value element pairing the real and coded forms at the
        // same index. The loop length comes from the real array, so the coded array must be at
        // least as long.
        for (int i = 0; i < modem.bitRateRealValues.length; i++) {
            level3 = doc.createElement("value");
            level3.setAttribute("real", modem.bitRateRealValues[i]);
            level3.setAttribute("coded", modem.bitRateCodedValues[i]);
            level2.appendChild(level3);
        }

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

        // alarm_buffer_length is written from the alarmBufferSize fields, with indexes 0 and 1 as
        // minimum and maximum.
        level2 = doc.createElement("alarm_buffer_length");
        level2.setAttribute("default", modem.alarmBufferSizeDefault.getValue());
        level2.setAttribute("key_word", modem.alarmBufferSizeDefault.getKey());
        level1.appendChild(level2);

        level3 = doc.createElement("address");
        text = doc.createTextNode(modem.alarmBufferSizeAddress);
        level3.appendChild(text);
        level2.appendChild(level3);
        level3 = doc.createElement("minimum");
        text = doc.createTextNode(modem.alarmBufferSizeValues[0]);
        level3.appendChild(text);
        level2.appendChild(level3);
        level3 = doc.createElement("maximum");
        text = doc.createTextNode(modem.alarmBufferSizeValues[1]);
        level3.appendChild(text);
        level2.appendChild(level3);

        // In time_out_on_serial the address element comes after minimum, maximum and unit, while
        // the other settings put address first.
        level2 = doc.createElement("time_out_on_serial");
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

        // operating holds the operating mode as real and coded value pairs, and recovery_count,
        // written from the iterationNumber fields with a minimum and maximum.
        level1 = doc.createElement("operating");
        root.appendChild(level1);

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

        level2 = doc.createElement("recovery_count");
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

        // The top-level network section holds network_number, modem_number, clients_count and
        // client_addition; it is a different element from the network element built later inside
        // tools.
        level1 = doc.createElement("network");
        root.appendChild(level1);

        level2 = doc.createElement("network_number");
        level2.setAttribute("default", modem.networkNumberDefault.getValue());
        level2.setAttribute("key_word", modem.networkNumberDefault.getKey());
        level1.appendChild(level2);

        level3 = doc.createElement("address");
        text = doc.createTextNode(modem.networkNumberAddress);
        level3.appendChild(text);
        level2.appendChild(level3);
        // Appending minimum to its parent before giving it its text yields the same tree as the
        // order used in the other sections.
        level3 = doc.createElement("minimum");
        level2.appendChild(level3);
        text = doc.createTextNode(modem.networkNumberValues[0]);
        level3.appendChild(text);
        level3 = doc.createElement("maximum");
        level2.appendChild(level3);
        text = doc.createTextNode(modem.networkNumberValues[1]);
        level3.appendChild(text);

        level2 = doc.createElement("modem_number");
        level2.setAttribute("default", modem.modemNumberDefault.getValue());
        level2.setAttribute("key_word", modem.modemNumberDefault.getKey());
        level1.appendChild(level2);

        level3 = doc.createElement("address");
        text = doc.createTextNode(modem.modemNumberAddress);
        level3.appendChild(text);
        level2.appendChild(level3);

        // Modem numbers use real and coded pairs like the serial link settings, not a minimum and
        // maximum.
        for (int i = 0; i < modem.modemNumberRealValues.length; i++) {
            level3 = doc.createElement("value");
            level3.setAttribute("real", modem.modemNumberRealValues[i]);
            level3.setAttribute("coded", modem.modemNumberCodedValues[i]);
            level2.appendChild(level3);
        }

        level2 = doc.createElement("clients_count");
        level2.setAttribute("default", modem.clientsCountDefault.getValue());
        level2.setAttribute("key_word", modem.clientsCountDefault.getKey());
        level1.appendChild(level2);

        level3 = doc.createElement("address");
        text = doc.createTextNode(modem.clientsCountAddress);
        level3.appendChild(text);
        level2.appendChild(level3);
        level3 = doc.createElement("minimum");
        level2.appendChild(level3);
        text = doc.createTextNode(modem.clientsCountValues[0]);
        level3.appendChild(text);
        level3 = doc.createElement("maximum");
        level2.appendChild(level3);
        text = doc.createTextNode(modem.clientsCountValues[1]);
        level3.appendChild(text);

        level2 = doc.createElement("client_addition");
        level2.setAttribute("default", modem.clientAdditionDefault.getValue());
        level2.setAttribute("key_word", modem.clientAdditionDefault.getKey());
        level1.appendChild(level2);

        level3 = doc.createElement("address");
        text = doc.createTextNode(modem.clientAdditionAddress);
        level3.appendChild(text);
        level2.appendChild(level3);
        level3 = doc.createElement("minimum");
        level2.appendChild(level3);
        text = doc.createTextNode(modem.clientAdditionValues[0]);
        level3.appendChild(text);
        level3 = doc.createElement("maximum");
        level2.appendChild(level3);
        text = doc.createTextNode(modem.clientAdditionValues[1]);
        level3.appendChild(text);

        // tools collects acquisition data. It holds peer_to_peer with reset_master, reset_slave
        // and copy_to_slave, then network with reset_server, reset_client and copy_to_client, then
        // the basic peer and network configurations.
        level1 = doc.createElement("tools");
        root.appendChild(level1);

        level2 = doc.createElement("peer_to_peer");
        level1.appendChild(level2);

        level3 = doc.createElement("reset_master");
        level2.appendChild(level3);

        // For peer to peer acquisition
        if (modem.dataMasterToResetForAcquisition != null) {
            // reset_master was appended before the null check, so a null array still leaves an
            // empty element. Each ConfigAcquisition becomes a data element with one name and one
            // value element per entry.
            ConfigAcquisition cfg;
            for (int i = 0; i < modem.dataMasterToResetForAcquisition.length; i++) {
                cfg = modem.dataMasterToResetForAcquisition[i];
                Element level4 = doc.createElement("data");
                level3.appendChild(level4);

                Element level5 = doc.createElement("name");
                text = doc.createTextNode(cfg.name);
                level5.appendChild(text);
                level4.appendChild(level5);

                for (int j = 0; j < cfg.values.length; j++) {
                    level5 = doc.createElement("value");
                    text = doc.createTextNode(cfg.values[j]);
                    level5.appendChild(text);
                    level4.appendChild(level5);
                }
            }
        }

        level3 = doc.createElement("reset_slave");
        level2.appendChild(level3);

        // For peer to peer acquisition
        if (modem.dataSlaveToResetForAcquisition != null) {
            ConfigAcquisition cfg;
            for (int i = 0; i < modem.dataSlaveToResetForAcquisition.length; i++) {
                cfg = modem.dataSlaveToResetForAcquisition[i];
                Element level4 = doc.createElement("data");
                level3.appendChild(level4);

                Element level5 = doc.createElement("name");
                text = doc.createTextNode(cfg.name);
                level5.appendChild(text);
                level4.appendChild(level5);

                for (int j = 0; j < cfg.values.length; j++) {
                    level5 = doc.createElement("value");
                    text = doc.createTextNode(cfg.values[j]);
                    level5.appendChild(text);
                    level4.appendChild(level5);
                }
            }
        }

        level3 = doc.createElement("copy_to_slave");
        level2.appendChild(level3);

        // For peer to peer acquisition
        if (modem.dataToCopyFromMasterForAcquisition != null) {
            // copy_to_slave lists plain names as the text of data elements, with no name or value
            // children.
            for (int i = 0; i < modem.dataToCopyFromMasterForAcquisition.length; i++) {
                Element level4 = doc.createElement("data");

                text = doc.createTextNode(modem.dataToCopyFromMasterForAcquisition[i]);
                level4.appendChild(text);
                level3.appendChild(level4);
            }
        }

        // This network element is filled completely before it is appended to tools at the end, and
        // each data element is attached only after its children are built; the resulting tree has
        // the same shape as the peer section.
        level2 = doc.createElement("network");
        level3 = doc.createElement("reset_server");

        // For network acquisition
        if (modem.dataServerToResetForAcquisition != null) {
            ConfigAcquisition acquisition;
            for (int i = 0; i < modem.dataServerToResetForAcquisition.length; i++) {
                Element level4 = doc.createElement("data");
                Element level5 = doc.createElement("name");
                acquisition = modem.dataServerToResetForAcquisition[i];
                text = doc.createTextNode(acquisition.name);
                level5.appendChild(text);
                level4.appendChild(level5);
                String[] tab = acquisition.values;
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

        // For network acquisition
        if (modem.dataClientToResetForAcquisition != null) {
            ConfigAcquisition acquisition;
            for (int i = 0; i < modem.dataClientToResetForAcquisition.length; i++) {
                Element level4 = doc.createElement("data");
                Element level5 = doc.createElement("name");
                acquisition = modem.dataClientToResetForAcquisition[i];
                text = doc.createTextNode(acquisition.name);
                level5.appendChild(text);
                level4.appendChild(level5);
                String[] tab = acquisition.values;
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
        // For network acquisition
        if (modem.dataToCopyFromServerForAcquisition != null) {
            for (int i = 0; i < modem.dataToCopyFromServerForAcquisition.length; i++) {
                Element level4 = doc.createElement("data");
                text = doc.createTextNode(modem.dataToCopyFromServerForAcquisition[i]);
                level4.appendChild(text);
                level3.appendChild(level4);
            }
        }
        level2.appendChild(level3);
        level1.appendChild(level2);

        // basic_peer_config is appended to tools only after its operating_mode and
        // default_configuration children are complete.
        level2 = doc.createElement("basic_peer_config");

        level3 = doc.createElement("operating_mode");
        Element level4 = doc.createElement("key");
        // key and default are written even when peerOperatingModes is null; only the value list is
        // skipped.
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
        level2.appendChild(level3);

        level3 = doc.createElement("default_configuration");
        // Each default configuration entry becomes a field element with key and value children
        // taken from its key and value pair.
        if (modem.peerDefaultConfigData != null) {
            for (int i = 0; i < modem.peerDefaultConfigData.length; i++) {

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

        // The basic network configuration is built the same way as the peer one, from the network
        // fields.
        level2 = doc.createElement("basic_network_config");

        level3 = doc.createElement("operating_mode");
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

        level1 = doc.createElement("hayes");
        root.appendChild(level1);

        // One register element per name, with value and description read at the same index, so
        // both arrays must be at least as long as registersName, which must not be null since it
        // is used without a check.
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

        FileWriter writer = null;

        try {
            // FileWriter opens the file from the start and replaces its old contents. If it cannot
            // be opened, the method returns before anything is written and the file stays as it
            // was.
            writer = new FileWriter(filePath.concat(fileName));
        } catch (IOException e) {
            MainFrame.writeInLog("error in new FileWriter : "
                    + e.getMessage());
            return false;
        }

        // The output is indented and uses the platform's line separator.
        OutputFormat format = new OutputFormat(doc);
        format.setLineSeparator(System.getProperty("line.separator"));
        format.setIndenting(true);
        XMLSerializer serializer = null;
        serializer = new XMLSerializer(writer, format);

        try {
            // A failure to fetch the DOM serializer view is only logged, and serialization goes
            // ahead either way.
            serializer.asDOMSerializer();
        } catch (IOException e) {
            MainFrame.writeInLog("error in asDOMSerializer : "
                    + e.getMessage());
        }

        boolean written = true;
        try {
            // Flush and close failures are only logged. A serialization failure makes the method
            // return false before the tree update.
            serializer.serialize(doc.getDocumentElement());
        } catch (IOException ioException) {
            MainFrame.writeInLog("I/O error in serialize : "
                    + ioException.getMessage());
            written = false;
        } catch (Exception e) {
            MainFrame.writeInLog(new StringBuffer("error '").append(
                    e.getClass()).append("' in serialize : ").append(e
                    .getMessage()).toString());
            written = false;
        }

        // Flush and close run even after a failed serialize, so the writer is released on every
        // path past its creation.
        try {
            writer.flush();
        } catch (IOException e) {
            MainFrame.writeInLog("error in flush writer : "
                    + e.getMessage());
        }

        try {
            writer.close();
        } catch (IOException e) {
            MainFrame.writeInLog("error in close writer: "
                    + e.getMessage());
        }
        if (!written) {
            return false;
        }

        // A node is added only when the file was empty before this save. It goes under the modem
        // type's description and uses the tree icon from the image directory.
        if (shallBePutInTree) {
            MainFrame.writeInLog("update the program tree");
            String iconDir = MainFrame.data.appliDirectory
                    + MainFrame.data.appliImagePath;

            ConfigModem cfgModem = MainFrame.data.modemArray[modem
                    .getPosInConfig()];

            MainFrame.writeInLog ("B900SS20Window calls updateTree");
            frame.updateTree(cfgModem.description, new TreeNode(fileName,
                                                                iconDir
                                                                + MainFrame.data.treeWndIconFile));
            MainFrame.writeInLog ("B900SS20Window AFTER calls updateTree");
            // The flag is cleared only after updateTree returns, so each file that was empty gets
            // one node.
            shallBePutInTree = false;
        }

        else {
            MainFrame.writeInLog("no use to update the program tree");
        }

        MainFrame.writeInLog("Dissociate '" + MainFrame.data.modemWndTitleFile
                             + fileName + "'");
        // This runs after every successful save, whether or not a node was added, using the window
        // title prefix joined to the file name.
        frame.removeSetFromTree(MainFrame.data.modemWndTitleFile + fileName);

        return true;
    }

    /**
     * Update the window reseting all fields.
     */
    public void updateWindowFromModem() {
        // Clears the modified state of every tab panel. The panels are created by jbInit, so init
        // must have run first.
        for (int i = 0; i < panelList.length; i++) {
            panelList[i].resetModified();
        }
    }

    /**
     * This internal frame is opened
     */
    public void internalFrameOpened(InternalFrameEvent ev) {
        // Only the default handling; opening needs nothing specific to this modem.
        super.internalFrameOpened(ev);

    }

    /**
     * This internal frame is activated
     */
    public void internalFrameActivated(InternalFrameEvent ev) {
        // Execution par defaut
        super.internalFrameActivated(ev);

        // Each activation re-applies the operating mode rule, so the client add field matches the
        // mode shown whenever the frame comes to the front; the operating mode field must exist
        // for this.
        ModemWindowFieldInterface operModeField = findField("- oper -");
        operModeField.getCurrentValue();
        setEnabledField();
    }

    /**
     * Makes the client add field modifiable.
     */
    public void setEditableField() {

        // Looks up the operating mode text and the client add field; the client add field is made
        // modifiable whichever branch runs.
        ModemWindowFieldInterface operModeField = findField("- oper -");
        String szOperModeField = operModeField.getCurrentValue();
        ModemWindowFieldInterface clientAddField = findField("- client add -");

        if (szOperModeField.indexOf("server") >= 0) {
            clientAddField.setModifEnabled(true);
        }

        else {
            clientAddField.setModifEnabled(true);
        }
    }

    /**
     * Enables the client add field only in a server operating mode.
     */
    public void setEnabledField() {

        // Both lookups must find their field, since the results are used without a null check.
        ModemWindowFieldInterface operModeField = findField("- oper -");
        String szOperModeField = operModeField.getCurrentValue();
        ModemWindowFieldInterface clientAddField = findField("- client add -");
        // The test is a case-sensitive substring search. A mode text containing "server" anywhere,
        // such as "network server", enables the field, while "Server" or "client" disables it.
        if (szOperModeField.indexOf("server") >= 0) {
            clientAddField.setModifEnabled(true);
        }

        else {
            clientAddField.setModifEnabled(false);
        }
    }
}
