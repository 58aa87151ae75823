/*
 * Builds and runs a Swing window for editing the parameters of one B868MCtiny_40 modem, using a
 * ResourceBundle for its texts and the global configuration in MainFrame.data for layout and
 * labels. The constructor only stores the bundle and the narrowed modem, and init must run next:
 * it lays out a tab per configured panel plus a row of five command buttons, all reporting to this
 * window as ActionListener. When a bit rate or time out field changes, validModifiedValue and
 * validChangeValue compare the old and new values of both fields and return CHANGE_NOW,
 * CHANGE_LATER or CHANGE_ERROR. saveWindow writes the whole modem descriptor as an indented XML
 * document into an existing file. After a save it may add the file to the program tree and then
 * calls removeSetFromTree on the frame.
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

import modems.B868MCtiny_40;
import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.TreeNode;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.NodeImpl;
import org.apache.xml.serialize.BaseMarkupSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
* Description : class which represent the window where the user can defines the values for the modem parameters of type B868MCtiny_40
*/


public class B868MCtiny_40Window extends ModemWindow implements ModemWindowInterface, ActionListener
{

    /** resources file contains the texts translated in the current language */
    private ResourceBundle res;

    /** the B868MCtiny_40 modem descriptor for the current window */
    private B868MCtiny_40 modem;


    /**
     * The only button kept in a field, because setEnabledResetButton must reach it after
     * construction. It stays null until jbInit builds the button row, so toggling it before init
     * throws a NullPointerException.
     */
    private JButton resetButton = null;

    /**
    * Constructor, declare the arguments
    */
    public B868MCtiny_40Window(MainFrame frame, JDesktopPane panel, String lbl, String icon, MtcModemInterface mdm)
    {
        // Only the frame, desktop, label and icon go to the superclass. The modem descriptor is
        // kept solely in this class's own field.
        super( frame, panel, lbl, icon);

        // The bundle base name is the package prefix "window." followed by the configured bundle
        // name, so the translated property files must sit in the window package.
        // ResourceBundle.getBundle throws MissingResourceException when nothing matches, which
        // aborts construction. In this class res is only read by the save confirmation dialog.
        String resBundle = "window.";
        resBundle += MainFrame.data.bundleName;
        res = ResourceBundle.getBundle (resBundle);

        // The cast ties the window to this one modem type. Any other MtcModemInterface
        // implementation throws ClassCastException here. The narrow type is kept because
        // saveWindow reads dozens of fields that exist only on B868MCtiny_40.
        modem = (B868MCtiny_40) mdm;
    }

    /**
    * Put the basic data of the current window (color, size, position )
    * @param x,y : position on the screen
    * @param l,w : length and width
    * @param background, foreground : colors of the window
    */
    public boolean init( int x, int y, int l, int  w, Color background, Color foreground)
    {
        // jbInit always returns true when it completes, so false here means it threw. The
        // exception is logged without its message and swallowed, and components added before the
        // failure stay on the content pane, so callers must check the result before showing the
        // window.
        boolean resu = false;
        try{
            resu = jbInit( x, y, l, w, background, foreground);
        }
        catch( Exception e)
        { MainFrame.writeInLog( "error in ModemWindow::jbInit");}
        return resu;
    }

    /**
    * Construction of the panel
    * @param x,y : position on the screen
    * @param l,w : length and width
    * @param background, foreground : colors of the window
    */
    private boolean jbInit( int x, int  y, int l, int w, Color background, Color foreground)
    {
        JPanel virtualPanel;

        // Get current configuration data..
        ConfigModem modemCfg = MainFrame.data.modemArray[modem.getPosInConfig()];
        // The number of tabs comes from the configuration entry found at the modem's position in
        // MainFrame.data.modemArray, not from the modem itself. The loop below fills every slot,
        // index for index with that entry's panel list.
        panelList = new ModemWindowPanel[modemCfg.panelList.length];
        // - - - - -

        // manager for the current window
        GridBagLayout gridLayout = new GridBagLayout();
        // GridBagLayout copies the constraints when a component is added. That lets the single
        // layoutInfo object be changed and reused for all five components without moving the
        // earlier ones.
        getContentPane().setLayout( gridLayout);

        GridBagConstraints layoutInfo = new GridBagConstraints();
        // fill BOTH and weights of 1.0 are set once and never reset, so every component added
        // below stretches and shares extra space equally. The empty spacer panels therefore grow
        // along with the tabs and keep a margin around them.
        layoutInfo.fill = GridBagConstraints.BOTH;
        layoutInfo.gridx = 0;
        layoutInfo.gridwidth = 1;
        layoutInfo.weightx = 1.0;
        layoutInfo.weighty = 1.0;

        // first virtual panel
        virtualPanel = new JPanel();
        // The spacers use the background colour, while the tab pane and its panels use the
        // foreground colour. This makes the tab area stand out from the frame around it.
        virtualPanel.setBackground( background);
        // The first spacer takes cell (0,0), diagonally before the tab pane, which starts at
        // (1,1). The other spacers sit at (5,7) and (6,9).
        layoutInfo.gridy = 0;
        layoutInfo.gridheight = 1;
        getContentPane().add( virtualPanel, layoutInfo);
        // - - - - -

    // Tab Panel : list of configuration modes
    JTabbedPane tabP = new JTabbedPane();

        tabP.setBackground( foreground);
        // The tab pane covers columns 1 to 5 and rows 1 to 6. That is the largest block in the
        // grid, so it receives most of the window area.
        layoutInfo.gridx = 1;
        layoutInfo.gridwidth = 5;
        layoutInfo.gridy = 1;
        layoutInfo.gridheight = 6;
        getContentPane().add( tabP, layoutInfo);

            // Icon paths are built by plain concatenation of the application directory, the image
            // path and each panel's icon name, with no separator added. The configured paths must
            // therefore carry their own trailing separators. A missing icon file does not throw,
            // because ImageIcon just holds an image that failed to load.
            String iconDir = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;

            for( int i = 0; i < modemCfg.panelList.length; i++)
            {
                // Each panel receives the main frame and this window as back-references. It is
                // added to its tab before init(modem, i) fills it. The index i links the panel to
                // entry i of the configured panel list, so title, icon, tooltip and content always
                // refer to the same entry.
                panelList[i] = new ModemWindowPanel( frame, this);
                panelList[i].setBackground( foreground);
                ImageIcon icon = new ImageIcon( iconDir + modemCfg.panelList[i].icon);
                tabP.addTab( modemCfg.panelList[i].title, icon, panelList[i], modemCfg.panelList[i].tooltip);
                panelList[i].init( modem, i);
            }
    // - - - - -

    // second virtual panel
        layoutInfo.gridx = 5;
        // The second spacer sits at (5,7), just under the last column of the tab block.
        layoutInfo.gridwidth = 1;
        layoutInfo.gridy = 7;
        layoutInfo.gridheight = 1;
        virtualPanel = new JPanel();
        virtualPanel.setBackground( background);
        getContentPane().add( virtualPanel, layoutInfo);
    // - - - - -

    // Button Panel : current window buttons
    JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground( background);

        // Each button's action command is the string this window receives in its ActionEvent when
        // the button is pressed. Any code that compares these strings must change together with
        // them.
        JButton applyButton = new JButton( MainFrame.data.modemWndValidLabel);
        applyButton.setActionCommand( "ModemApply");
        applyButton.addActionListener( this);
        applyButton.setToolTipText( MainFrame.data.modemWndValidTooltip);
        buttonPanel.add( applyButton);

        // Although the variable is called cancelButton, it carries the window reset label and the
        // command "ModemReset". Its command differs from the modem reset button's
        // "ModemResetModem" created below.
        JButton cancelButton = new JButton( MainFrame.data.modemWndResetLabel);
        cancelButton.setActionCommand( "ModemReset");
        cancelButton.addActionListener( this);
        cancelButton.setToolTipText( MainFrame.data.modemWndResetTooltip);
        buttonPanel.add( cancelButton);

        JButton updateButton = new JButton( MainFrame.data.modemWndUpdateLabel);
        updateButton.setActionCommand( "ModemUpdate");
        updateButton.addActionListener( this);
        updateButton.setToolTipText( MainFrame.data.modemWndUpdateTooltip);
        buttonPanel.add( updateButton);

        // This button is stored in the field, not a local, so that setEnabledResetButton can
        // enable or disable it later.
        resetButton = new JButton( MainFrame.data.modemWndResetModemLabel);
        resetButton.setActionCommand( "ModemResetModem");
        resetButton.addActionListener( this);
        resetButton.setToolTipText( MainFrame.data.modemWndResetModemTooltip);
        buttonPanel.add( resetButton);

        // The exit button is the only one of the five without a tooltip.
        JButton exitButton = new JButton( MainFrame.data.modemWndExitLabel);
        exitButton.setActionCommand( "ModemExit");
        exitButton.addActionListener( this);
        buttonPanel.add( exitButton);

    // The button row sits at row 8 and spans columns 0 to 6, the full width used by the grid. It
    // is therefore below both the tab block and the second spacer.
    layoutInfo.gridx = 0;
    layoutInfo.gridwidth = 7;
    layoutInfo.gridy = 8;
    layoutInfo.gridheight = 1;
    getContentPane().add( buttonPanel, layoutInfo);
    // - - - - -

        layoutInfo.gridx = 6;
        // The last spacer at (6,9) lies below the right end of the button row. It closes the grid
        // so the weighted margin also appears at the bottom right.
        layoutInfo.gridwidth = 1;
        layoutInfo.gridy = 9;
        layoutInfo.gridheight = 1;
        virtualPanel = new JPanel();
        virtualPanel.setBackground(background);
        getContentPane().add( virtualPanel, layoutInfo);

    // The superclass applies position, size and background only after every component has been
    // added. The foreground colour has already been used, for the tab pane and its panels only.
    super.init( x, y, l, w, background);
    // - - - - -
    return true;
    }


    /**
     * Returns the same object the constructor cast. validModifiedValue reads the stored bit rate
     * and time out through this accessor, so those values come from the descriptor and not from
     * the window fields.
     */
    public MtcModemInterface getModem()
    {
        return modem;
    }

    /**
    * Enables or disables the reset modem button
    */
    public void setEnabledResetButton( boolean bEnabled)
    {
        // Callable only after init, since resetButton is created in jbInit. Enabling affects only
        // this button, not the other four.
        resetButton.setEnabled(bEnabled);
    }

    /**
    * Checks if the new bit rate and time out values are compatible
    * @param String key : the key of the changed field
    * @param String newValue : the new value of the changed field
    * @return int : the status of the change (change now, later or error )
    */
    public int  validModifiedValue(String key, String newValue)
    {
        // The old bit rate and time out come from the values stored in the modem descriptor. The
        // edited field's new value is newValue, and the partner field's new value is whatever the
        // window field currently holds. Keys are compared literally, dashes and spaces included,
        // and a null key throws a NullPointerException.
        MainFrame.writeInLog("B868MCtiny_40Window::validModifiedValue( "+key+", "+newValue+" )");
        // if the byte rate is changing, check the modifs are compatible
        if ( key.equals( "- bit rate -"))
        {
            MainFrame.writeInLog("Change on bit rate");
            // tmpRes is set to CHANGE_NOW and never changed. Every "accept at once" result in this
            // branch returns it.
            int tmpRes = ModemWindow.CHANGE_NOW;
            int oldBitRate = 0;
            try
            {
                // The old bit rate is the value last stored in the descriptor under the "- bit
                // rate -" keyword, not the value shown in the window.
                oldBitRate = Integer.parseInt( getModem().getDataFromKeyword("- bit rate -"));
            }
            catch( Exception e)
            {
                MainFrame.writeInLog("Pb to get int from old bit rate value '" + getModem().getDataFromKeyword("- bit rate -") + "'");
                // A stored value that does not parse as an int ends the whole application with
                // status 5, as does every such parse in validChangeValue. A value from the window
                // that does not parse is refused with CHANGE_ERROR.
                System.exit(5);
            }

            int newBitRate = 0;
            try
            {
                // A null or non-numeric new value makes Integer.parseInt throw
                // NumberFormatException, so the change is refused with CHANGE_ERROR before any
                // comparison.
                newBitRate = Integer.parseInt( newValue );
            }
            catch( Exception e)
            {
                MainFrame.writeInLog("Pb to get int from new bit rate value '" + newValue + "'");
                return ModemWindow.CHANGE_ERROR;
            }

            int oldTimeOut = 0;
            try
            {
                // The old time out is also read from the descriptor, so both old values describe
                // the same stored state.
                oldTimeOut = Integer.parseInt( getModem().getDataFromKeyword("- time out -"));
            }
            catch( Exception e)
            {
                MainFrame.writeInLog("Pb to get int from old time out value '" + getModem().getDataFromKeyword("- time out -") + "'");
                System.exit(5);
            }

            int newTimeOut = 0;
                // get new time out valid value (default or new new value)
                ModemWindowFieldInterface field = findField( "- time out -");
                // Without a "- time out -" field in this window there is no partner value. The bit
                // rate change is then accepted at once, without any compatibility check.
                if( field == null )
                {
                    return tmpRes;
                }
                try
                {
                    // The partner time out is the field's current window value. An edited but not
                    // yet applied time out therefore counts as the new one here.
                    newTimeOut = Integer.parseInt( field.getCurrentValue());
                }
                catch( Exception e)
                {
                    MainFrame.writeInLog("Pb to get int from new time out value '" + field.getCurrentValue() + "'");
                    return ModemWindow.CHANGE_ERROR;
                }

            MainFrame.writeInLog("B868MCtiny_40::validModifiedValue with old ("+oldBitRate+", "+oldTimeOut+") and cur ("+newBitRate+", "+newTimeOut+")");

            // The comparison is strict, so an unchanged bit rate is not an increase and goes
            // through the same checks as a decrease. A higher bit rate is accepted at once without
            // calling isBRandTOcompatible. Example: old 4800, new 9600 returns CHANGE_NOW.
            if ( oldBitRate < newBitRate)
            {
                MainFrame.writeInLog("Bit rate increases, returns "+tmpRes);
                return tmpRes;
            }

            MainFrame.writeInLog("Bit rate decreases");
            // The bit rate is lowered or unchanged and the time out is unchanged. The pair of new
            // values alone decides the result. Example: old (9600, 100) becoming (4800, 100)
            // returns CHANGE_NOW if (4800, 100) is compatible, otherwise CHANGE_ERROR.
            if ( oldTimeOut == newTimeOut)
            {
                MainFrame.writeInLog("Time out no change");
                if ( isBRandTOcompatible( newBitRate, newTimeOut))
                {
                    MainFrame.writeInLog("isCompatible, returns "+tmpRes);
                    return tmpRes;
                }
                else
                {
                    MainFrame.writeInLog("not isCompatible, returns "+ModemWindow.CHANGE_ERROR);
                    return ModemWindow.CHANGE_ERROR;
                }
            }

            // The bit rate is lowered while the time out is raised. A compatible pair gives
            // CHANGE_LATER, the only place in this branch that returns it. Example: old (9600,
            // 100) becoming (4800, 200) returns CHANGE_LATER when (4800, 200) is compatible.
            if ( oldTimeOut < newTimeOut )
            {
                MainFrame.writeInLog("Time out increases");
                if ( isBRandTOcompatible( newBitRate, newTimeOut))
                {
                    MainFrame.writeInLog("isCompatible, returns "+ModemWindow.CHANGE_LATER);
                    return ModemWindow.CHANGE_LATER;
                }
                else
                {
                    MainFrame.writeInLog("not isCompatible, returns "+ModemWindow.CHANGE_ERROR);
                    return ModemWindow.CHANGE_ERROR;
                }
            }

            MainFrame.writeInLog("Time out decreases");
            // Only the case where both values went down is left. Example: old (9600, 200) becoming
            // (4800, 100) returns CHANGE_NOW if the new pair is compatible, otherwise
            // CHANGE_ERROR.
            if ( isBRandTOcompatible( newBitRate, newTimeOut))
            {
                MainFrame.writeInLog("isCompatible, returns "+tmpRes);
                return tmpRes;
            }
            else
            {
                MainFrame.writeInLog("not isCompatible, returns "+ModemWindow.CHANGE_ERROR);
                return ModemWindow.CHANGE_ERROR;
            }
        } // end of the test on the bit rate

        // if the time out is changing, check the modifs are compatible
        if ( key.equals( "- time out -"))
        {
            // This branch mirrors the bit rate branch with the roles swapped. The edited value is
            // the time out, and the partner is the window's current bit rate.
            MainFrame.writeInLog("Change on time out");

            int oldTimeOut = 0;
            try
            {
                oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
            }
            catch( Exception e)
            {
                MainFrame.writeInLog("Pb to get int from old time out value '" + getModem().getDataFromKeyword("- time out -") + "'");
                System.exit(5);
            }

            int newTimeOut = 0;
            try
            {
                // As for the bit rate, a null or non-numeric new time out is refused with
                // CHANGE_ERROR.
                newTimeOut = Integer.parseInt( newValue);
            }
            catch( Exception e)
            {
                MainFrame.writeInLog("Pb to get int from new time out value '" + newValue + "'");
                return ModemWindow.CHANGE_ERROR;
            }

            int oldBitRate = 0;
            try
            {
                // The old bit rate comes from the descriptor so that it can be compared with the
                // window's current bit rate below.
                oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
            }
            catch( Exception e)
            {
                MainFrame.writeInLog("Pb to get int from old bit rate value '" + getModem().getDataFromKeyword("- bit rate -") + "'");
                System.exit(5);
            }

            int newBitRate = 0;
                // get new bit rate valid value (default or new new value)
                ModemWindowFieldInterface field = findField("- bit rate -");
                // Without a "- bit rate -" field the time out change is accepted at once, without
                // a compatibility check.
                if( field == null )
                {
                    return ModemWindow.CHANGE_NOW;
                }
                try
                {
                    // The partner bit rate is the field's current window value, so an unapplied
                    // bit rate edit is taken into account.
                    newBitRate = Integer.parseInt( field.getCurrentValue());
                }
                catch ( Exception e)
                {
                    MainFrame.writeInLog("Pb to get int from new bit rate value '" + field.getCurrentValue() + "'");
                    return ModemWindow.CHANGE_ERROR;
                }

            MainFrame.writeInLog("AdLink868::validModifiedValue with old ("+oldBitRate+", "+oldTimeOut+") and cur ("+newBitRate+", "+newTimeOut+")");

            // A higher time out is accepted at once with no compatibility check. The comparison is
            // strict, so an unchanged time out falls through to the checks below.
            if ( oldTimeOut < newTimeOut )
            {
                MainFrame.writeInLog("Time out increases, returns "+ModemWindow.CHANGE_NOW);
                return ModemWindow.CHANGE_NOW;
            }

            MainFrame.writeInLog("Time out decreases");
            // The time out is lowered or unchanged and the bit rate is unchanged. Compatibility of
            // the new pair decides between CHANGE_NOW and CHANGE_ERROR.
            if ( oldBitRate == newBitRate)
            {
                MainFrame.writeInLog("Bit rate unchanged");
                if ( isBRandTOcompatible( newBitRate, newTimeOut))
                {
                    MainFrame.writeInLog("isCompatible, returns "+ModemWindow.CHANGE_NOW);
                    return ModemWindow.CHANGE_NOW;
                }
                else
                {
                    MainFrame.writeInLog("not isCompatible, returns "+ModemWindow.CHANGE_ERROR);
                    return ModemWindow.CHANGE_ERROR;
                }
            }

            // The time out is lowered or unchanged while the window bit rate is higher. A
            // compatible pair gives CHANGE_LATER. Example: stored (4800, 200), time out set to 100
            // with the bit rate field at 9600, returns CHANGE_LATER when (9600, 100) is
            // compatible.
            if ( oldBitRate < newBitRate)
            {
                MainFrame.writeInLog("Bit rate increases");
                if (isBRandTOcompatible( newBitRate, newTimeOut))
                {
                    MainFrame.writeInLog("isCompatible, returns "+ModemWindow.CHANGE_LATER);
                    return ModemWindow.CHANGE_LATER;
                }
                else
                {
                    MainFrame.writeInLog("not isCompatible, returns "+ModemWindow.CHANGE_ERROR);
                    return ModemWindow.CHANGE_ERROR;
                }
            }

            MainFrame.writeInLog("Bit rate decreases");
            // Only the case where the bit rate went down is left. It is accepted at once if the
            // pair of new values is compatible.
            if ( isBRandTOcompatible( newBitRate, newTimeOut))
            {
                MainFrame.writeInLog("isCompatible, returns "+ModemWindow.CHANGE_NOW);
                return ModemWindow.CHANGE_NOW;
            }
            else
            {
                MainFrame.writeInLog("not isCompatible, returns "+ModemWindow.CHANGE_ERROR);
                return ModemWindow.CHANGE_ERROR;
            }
        } // end of the test on the time out


        // Any key other than bit rate and time out is accepted at once, with no parsing and no
        // checks.
        return ModemWindow.CHANGE_NOW;
    }

    /**
    * Gives the status of the change for time out and byte rate key
    * @param String key : the key of the changed field
    * @param String newValue : the new value of the changed field
    * @return int : the status of the change (change now, later or error )
    */
    public int validChangeValue(String key, String newValue)
    {
        // Unlike validModifiedValue, all four numbers come from the window fields, as current and
        // previous values. The newValue parameter is used only in log lines.
        MainFrame.writeInLog("B868MCtiny_40Window::validChangeValue( "+key+", "+newValue+" )");

        if ( key.equals( "- bit rate -"))
        {
            // tmpRes stays CHANGE_NOW in this branch and is the result for every accepted case.
            int tmpRes = ModemWindow.CHANGE_NOW;
            // the check is only done when the configuration has the key "- transmission rate -"
            ModemWindowFieldInterface trRateField = findField("- transmission rate -");
            // The bit rate check runs only when the window holds a "- transmission rate -" field.
            // Without one, the change is accepted at once.
            if( trRateField == null )
            {
                return tmpRes;
            }

            // get the bit rate field and the time out field
            ModemWindowFieldInterface bitRateField = findField("- bit rate -");
            ModemWindowFieldInterface timeOutField = findField("- time out -");

            // Both partner fields must exist. If either one is missing, no comparison is possible
            // and the change is accepted at once.
            if( timeOutField == null || bitRateField == null)
            {
                return tmpRes;
            }

            int oldBitRate = 0;
            try
            {
                // The value named oldBitRate is the field's current value, and newBitRate, just
                // below, is its previous value. The time out pair is read the same way. All
                // comparisons below use the numbers as they are assigned to these names.
                oldBitRate = Integer.parseInt( bitRateField.getCurrentValue());
            }
            catch( Exception e)
            {
                MainFrame.writeInLog("Pb to get int from old bit rate value '" + bitRateField.getCurrentValue() + "'");
                System.exit(5);
            }

            int newBitRate = 0;
            try
            {
                newBitRate = Integer.parseInt( bitRateField.getPreviousValue());
                MainFrame.writeInLog("newBitRate " + newBitRate + " shall be equal to the value " + newValue + " given in param");
            }
            catch( Exception e)
            {
                MainFrame.writeInLog("Pb to get int from new bit rate value '" + bitRateField.getPreviousValue() + "'");
                System.exit(5);
            }


            int oldTimeOut = 0;
            try
            {
                oldTimeOut = Integer.parseInt( timeOutField.getCurrentValue());
            }
            catch( Exception e)
            {
                MainFrame.writeInLog("Pb to get int from old time out value '" + timeOutField.getCurrentValue() + "'");
                System.exit(5);
            }

            int newTimeOut = 0;
            try
            {
                newTimeOut = Integer.parseInt( timeOutField.getPreviousValue());
            }
            catch( Exception e)
            {
                MainFrame.writeInLog("Pb to get int from new time out value '" + timeOutField.getPreviousValue() + "'");
                System.exit(5);
            }

            MainFrame.writeInLog("B868MCtiny_40::validChangeValue with old ("+oldBitRate+", "+oldTimeOut+") and cur ("+newBitRate+", "+newTimeOut+")");

            // Example with the values as read: a current bit rate of 4800 and a previous one of
            // 9600 make oldBitRate < newBitRate, so the result is CHANGE_NOW with no compatibility
            // check.
            if ( oldBitRate < newBitRate)
            {
                MainFrame.writeInLog("Bit rate increases, returns "+tmpRes );
                return tmpRes;
            }

            MainFrame.writeInLog("Bit rate decreases");
            // With equal time out values, the pair (newBitRate, newTimeOut), both taken from the
            // previous values, decides between CHANGE_NOW and CHANGE_ERROR.
            if ( oldTimeOut == newTimeOut )
            {
                MainFrame.writeInLog("Time out no change");
                if ( isBRandTOcompatible( newBitRate, newTimeOut))
                {
                    MainFrame.writeInLog("isCompatible, returns "+tmpRes );
                    return tmpRes;
                }
                else
                {
                    MainFrame.writeInLog("not isCompatible, returns "+ModemWindow.CHANGE_ERROR);
                    return ModemWindow.CHANGE_ERROR;
                }
            }

            // When newTimeOut is greater, a compatible pair returns CHANGE_LATER instead of
            // CHANGE_NOW, matching the rule in validModifiedValue.
            if ( oldTimeOut < newTimeOut)
            {
                MainFrame.writeInLog("Time out increases");
                if (isBRandTOcompatible( newBitRate, newTimeOut))
                {
                    MainFrame.writeInLog("isCompatible, returns "+ModemWindow.CHANGE_LATER);
                    return ModemWindow.CHANGE_LATER;
                }
                else
                {
                    MainFrame.writeInLog("not isCompatible, returns "+ModemWindow.CHANGE_ERROR);
                    return ModemWindow.CHANGE_ERROR;
                }
            }
            MainFrame.writeInLog("Time out increases");
            // Only the case where oldTimeOut is greater than newTimeOut is left. It is accepted at
            // once when the pair is compatible.
            if ( isBRandTOcompatible( newBitRate, newTimeOut))
            {
                MainFrame.writeInLog("isCompatible, returns "+tmpRes);
                return tmpRes;
            }
            else
            {
                MainFrame.writeInLog("not isCompatible, returns "+ModemWindow.CHANGE_ERROR);
                return ModemWindow.CHANGE_ERROR;
            }
        }

        if ( key.equals( "- time out -"))
        {
            // This branch needs the time out and bit rate fields but, unlike the bit rate branch,
            // not the "- transmission rate -" field. A missing field leads to CHANGE_NOW.
            ModemWindowFieldInterface timeOutField = findField("- time out -");
            if( timeOutField == null)
            {
                return ModemWindow.CHANGE_NOW;
            }

            ModemWindowFieldInterface bitRateField = findField("- bit rate -");
            if( bitRateField == null)
            {
                return ModemWindow.CHANGE_NOW;
            }

            int oldBitRate = 0;
            try
            {
                // Here too the old values are the fields' current values and the new values are
                // their previous ones.
                oldBitRate = Integer.parseInt( bitRateField.getCurrentValue());
            }
            catch( Exception e)
            {
                MainFrame.writeInLog("Pb to get int from old bit rate value '" + bitRateField.getCurrentValue() + "'");
                System.exit(5);
            }

            int newBitRate = 0;
            try
            {
                newBitRate = Integer.parseInt( bitRateField.getPreviousValue());
            }
            catch ( Exception e)
            {
                MainFrame.writeInLog("Pb to get int from new bit rate value '" + bitRateField.getPreviousValue() + "'");
                System.exit(5);
            }

            int oldTimeOut = 0;
            try
             {
                oldTimeOut = Integer.parseInt( timeOutField.getCurrentValue());
            }
            catch( Exception e)
            {
                MainFrame.writeInLog("Pb to get int from old time out value '" + timeOutField.getCurrentValue() + "'");
                System.exit(5);
            }

            int newTimeOut = 0;
            try
            {
                newTimeOut = Integer.parseInt( timeOutField.getPreviousValue());
                MainFrame.writeInLog("newTimeOut " + newTimeOut + " shall be equal to the value " + newValue + " given in param");
            }
            catch( Exception e)
            {
                MainFrame.writeInLog("Pb to get int from new time out value '" + timeOutField.getPreviousValue() + "'");
                System.exit(5);
            }

            MainFrame.writeInLog("B868MCtiny_40::validChangeValue with old ("+oldBitRate+", "+oldTimeOut+") and cur ("+newBitRate+", "+newTimeOut+")");

            // When newTimeOut exceeds oldTimeOut the change is accepted at once. Equal values
            // continue to the bit rate checks.
            if ( oldTimeOut < newTimeOut)
            {
                MainFrame.writeInLog("Time out increases, returns "+ModemWindow.CHANGE_NOW);
                return ModemWindow.CHANGE_NOW;
            }

            MainFrame.writeInLog("Time out decreases");
            // With equal bit rate values, compatibility of the pair alone decides. Example: bit
            // rates 9600 and 9600 with time outs 200 and 100 return CHANGE_NOW only if (9600, 100)
            // is compatible.
            if ( oldBitRate == newBitRate)
            {
                MainFrame.writeInLog("Bit rate unchanged");
                if ( isBRandTOcompatible( newBitRate, newTimeOut))
                {
                    MainFrame.writeInLog("isCompatible, returns "+ModemWindow.CHANGE_NOW);
                    return ModemWindow.CHANGE_NOW;
                }
                else
                {
                    MainFrame.writeInLog("not isCompatible, returns "+ModemWindow.CHANGE_ERROR);
                    return ModemWindow.CHANGE_ERROR;
                }
            }

            // When newBitRate exceeds oldBitRate, a compatible pair is postponed with
            // CHANGE_LATER.
            if ( oldBitRate < newBitRate)
            {
                MainFrame.writeInLog("Bit rate increases");
                if (isBRandTOcompatible( newBitRate, newTimeOut))
                {
                    MainFrame.writeInLog("isCompatible, returns "+ModemWindow.CHANGE_LATER);
                    return ModemWindow.CHANGE_LATER;
                }
                else
                {
                    MainFrame.writeInLog("not isCompatible, returns "+ModemWindow.CHANGE_ERROR);
                    return ModemWindow.CHANGE_ERROR;
                }
            }

            MainFrame.writeInLog("Bit rate decreases");
            // Only the case where oldBitRate is greater is left. It is accepted at once when
            // compatible.
            if (isBRandTOcompatible( newBitRate, newTimeOut))
            {
                MainFrame.writeInLog("isCompatible, returns "+ModemWindow.CHANGE_NOW);
                return ModemWindow.CHANGE_NOW;
            }
            else
            {
                MainFrame.writeInLog("not isCompatible, returns "+ModemWindow.CHANGE_ERROR);
                return ModemWindow.CHANGE_ERROR;
            }
        }

        // Other keys are not checked here and are always accepted at once.
        return ModemWindow.CHANGE_NOW;
    }


    /**
    * Save in an xml file the current configuration of the modem parameters
    * @param name of the configuration file
    */
    public boolean saveWindow( String fileName)
    {
    //  write the tag in the log file
        MainFrame.writeInLog( "ModemWindow::saveWindow in '"+fileName+"'");

    //  confirm for the replace of the current configuration modem file
        int rep = JOptionPane.showOptionDialog( this,
                                                    res.getString("Save_modem")+fileName,
                                                    res.getString("SAVE"),
                                                    JOptionPane.DEFAULT_OPTION,
                                                    JOptionPane.QUESTION_MESSAGE,
                                                    null,
                                                    MainFrame.data.dialogWndAnswerYes,
                                                    MainFrame.data.dialogWndAnswerYes[0]);
        // The options are custom labels, so the dialog returns the index of the chosen label.
        // Index 1, which equals NO_OPTION, or closing the dialog cancels the save; index 0 goes on.
        if( rep == JOptionPane.NO_OPTION || rep == JOptionPane.CLOSED_OPTION)
           {
                // A cancelled save writes nothing and leaves shallBePutInTree as it was.
                MainFrame.writeInLog( "save canceled, return");
              return false;
           }

        // The empty name is checked only after the dialog has been answered, so the user is asked
        // to confirm before this refusal.
        if( fileName.equals(""))
        {
            MainFrame.writeInLog("file not defined");
            return false;
        }
    // Check if is the default modem file
        File file = null;
        // A name equal to the configured default file is saved under the configuration path, and
        // any other name under the data path. The two directories are never searched in turn.
        ConfigModem mdm = MainFrame.data.modemArray[modem.getPosInConfig()];
        String filePath = null;
        if( fileName.equals(mdm.defaultFile))
        {
            filePath = MainFrame.data.appliDirectory + MainFrame.data.appliConfigPath;
        }
        else
        {
            filePath = MainFrame.data.appliDirectory + MainFrame.data.appliDataPath;
        }

        // The path is plain concatenation, so the configured directory strings must end with a
        // separator.
        file = new File( filePath + fileName);

        // The method never creates a file. A name that does not already exist is refused, so a
        // save can only overwrite an existing file.
        if ( !file.exists())
        {
            MainFrame.writeInLog("file '"+fileName+"' not found");
            return false;
        }
        MainFrame.writeInLog("file '"+fileName+"' found");

        // An existing but empty file is treated as a new configuration. The flag makes a
        // successful save add the file to the program tree. If the write fails, the flag stays set
        // for the next save.
        if( file.length() == 0)
        {
            shallBePutInTree = true;
        }

        // create a document and put the root element modem in the document
        DocumentImpl doc = new DocumentImpl();
        // The whole document is built in memory before the file is opened. Any exception while
        // building it, such as a short array, leaves the file on disk untouched. The root receives
        // eight sections in this order: general, serial_link, radio_link, operating, network,
        // input_output, tools and hayes.
        Element root = doc.createElement("modem");
        ((NodeImpl)doc).appendChild( root);

        // the general elements of a modem
            Element level1 = doc.createElement("general");
            root.appendChild( level1);

            Element level2 = doc.createElement("type");
            // Each parameter element carries the key word from the descriptor's key/value pair.
            // Most elements also carry that pair's value as a "default" attribute. The type
            // element instead holds the value as text.
            level2.setAttribute( "key_word", modem.type.getKey());
            level1.appendChild( level2);

            Text text = doc.createTextNode( modem.type.getValue());
            level2.appendChild( text);

            level2 = doc.createElement( "frequency");
            // Frequency has a default, a key word and a unit, but unlike the serial and radio
            // parameters no address child.
            level2.setAttribute( "default", modem.frequencyDefault.getValue());
            level2.setAttribute( "key_word", modem.frequencyDefault.getKey());
            level1.appendChild( level2);

            Element level3 = doc.createElement("unit");
            text = doc.createTextNode( modem.frequencyUnit);
            level3.appendChild( text);
            level2.appendChild( level3);

        // serial data
            level1 = doc.createElement( "serial_link");
            root.appendChild( level1);

            level2 = doc.createElement( "bit_rate");
            level2.setAttribute( "default", modem.bitRateDefault.getValue());
            level2.setAttribute( "key_word", modem.bitRateDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.bitRateAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            // The loop length comes from the real-value array and the same index reads the coded
            // array. The coded array must therefore be at least as long, or an
            // ArrayIndexOutOfBoundsException aborts the save. With three real entries, three value
            // elements are written, each pairing real[i] with coded[i].
            for( int i = 0; i < modem.bitRateRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "real", modem.bitRateRealValues[i]);
                level3.setAttribute( "coded", modem.bitRateCodedValues[i]);
                level2.appendChild( level3);
            }

            level2 = doc.createElement( "data_bits");
            level2.setAttribute( "default", modem.dataBitsDefault.getValue());
            level2.setAttribute( "key_word", modem.dataBitsDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.dataBitsAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.dataBitsRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "real", modem.dataBitsRealValues[i]);
                level3.setAttribute( "coded", modem.dataBitsCodedValues[i]);
                level2.appendChild( level3);
            }

            level2 = doc.createElement( "stop_bits");
            level2.setAttribute( "default", modem.stopBitsDefault.getValue());
            level2.setAttribute( "key_word", modem.stopBitsDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.stopBitsAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.stopBitsRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "real", modem.stopBitsRealValues[i]);
                level3.setAttribute( "coded", modem.stopBitsCodedValues[i]);
                level2.appendChild( level3);
            }

            level2 = doc.createElement( "parity");
            level2.setAttribute( "default", modem.parityDefault.getValue());
            level2.setAttribute( "key_word", modem.parityDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.parityAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.parityRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "real", modem.parityRealValues[i]);
                level3.setAttribute( "coded", modem.parityCodedValues[i]);
                level2.appendChild( level3);
            }

            level2 = doc.createElement( "flow_control");
            level2.setAttribute( "default", modem.flowControlDefault.getValue());
            level2.setAttribute( "key_word", modem.flowControlDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.flowControlAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.flowControlRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "real", modem.flowControlRealValues[i]);
                level3.setAttribute( "coded", modem.flowControlCodedValues[i]);
                level2.appendChild( level3);
            }

            level2 = doc.createElement("time_out_on_serial");
            level2.setAttribute( "default", modem.timeOutOnSerialDefault.getValue());
            level2.setAttribute( "key_word", modem.timeOutOnSerialDefault.getKey());
            level1.appendChild( level2);

                level3 = doc.createElement( "minimum");
                // The range arrays store the minimum at index 0 and the maximum at index 1. Each
                // needs at least two entries, and any further entries are ignored.
                text = doc.createTextNode( modem.timeOutOnSerialValues[0]);
                    level3.appendChild( text);
                level2.appendChild( level3);

                level3 = doc.createElement( "maximum");
                text = doc.createTextNode( modem.timeOutOnSerialValues[1]);
                    level3.appendChild( text);
                level2.appendChild( level3);

                level3 = doc.createElement( "unit");
                text = doc.createTextNode( modem.timeOutOnSerialUnit);
                    level3.appendChild( text);
                level2.appendChild( level3);

                level3 = doc.createElement( "address");
                text = doc.createTextNode( modem.timeOutOnSerialAddress);
                    level3.appendChild( text);
                level2.appendChild( level3);

            // The alarm buffer length has minimum, maximum and address children, but no unit,
            // unlike the serial time out above it.
            level2 = doc.createElement("alarm_buffer_length");
            level2.setAttribute( "default", modem.alarmBufferSizeDefault.getValue());
            level2.setAttribute( "key_word", modem.alarmBufferSizeDefault.getKey());
            level1.appendChild( level2);

                level3 = doc.createElement( "minimum");
                text = doc.createTextNode( modem.alarmBufferSizeValues[0]);
                    level3.appendChild( text);
                level2.appendChild( level3);

                level3 = doc.createElement( "maximum");
                text = doc.createTextNode( modem.alarmBufferSizeValues[1]);
                    level3.appendChild( text);
                level2.appendChild( level3);

                level3 = doc.createElement( "address");
                text = doc.createTextNode( modem.alarmBufferSizeAddress);
                    level3.appendChild( text);
                level2.appendChild( level3);

        // radio data
            level1 = doc.createElement("radio_link");
            root.appendChild( level1);

            level2 = doc.createElement("radio_channel");
            level2.setAttribute( "default", modem.radioChannelDefault.getValue());
            level2.setAttribute( "key_word", modem.radioChannelDefault.getKey());
            level1.appendChild( level2);

            // The radio channel carries only a maximum, with no minimum. Appending the element
            // before its text node gives the same tree as the opposite order used elsewhere.
            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.radioChannelMax);
                level3.appendChild( text);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.radioChannelAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            // The transmission rate written here is the parameter that validChangeValue requires
            // as a window field before it checks a bit rate change.
            level2 = doc.createElement("transmission_rate");
            level2.setAttribute( "default", modem.transmissionRateDefault.getValue());
            level2.setAttribute( "key_word", modem.transmissionRateDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("unit");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.transmissionRateUnit);
                level3.appendChild( text);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.transmissionRateAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.transmissionRateRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "real", modem.transmissionRateRealValues[i]);
                level3.setAttribute( "coded", modem.transmissionRateCodedValues[i]);
                level2.appendChild( level3);
            }

            level2 = doc.createElement("RF_output_power");
            level2.setAttribute( "default", modem.RFOutputPowerDefault.getValue());
            level2.setAttribute( "key_word", modem.RFOutputPowerDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("unit");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.RFOutputPowerUnit);
                level3.appendChild( text);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.RFOutputPowerAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.RFOutputPowerRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "real", modem.RFOutputPowerRealValues[i]);
                level3.setAttribute( "coded", modem.RFOutputPowerCodedValues[i]);
                level2.appendChild( level3);
            }

            level2 = doc.createElement("duration_carrier");
            level2.setAttribute( "default", modem.durationCarrierDefault.getValue());
            level2.setAttribute( "key_word", modem.durationCarrierDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.durationCarrierValues[0]);
                level3.appendChild( text);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.durationCarrierValues[1]);
                level3.appendChild( text);

            level3 = doc.createElement("unit");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.durationCarrierUnit);
                level3.appendChild( text);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.durationCarrierAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            // The frequency sub-band is an enumerated parameter, written as an address followed by
            // real/coded value pairs.
            level2 = doc.createElement("frequency_subband");
            level2.setAttribute( "default", modem.frequencySubBandDefault.getValue());
            level2.setAttribute( "key_word", modem.frequencySubBandDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.frequencySubBandAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.frequencySubBandRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "real", modem.frequencySubBandRealValues[i]);
                level3.setAttribute( "coded", modem.frequencySubBandCodedValues[i]);
                level2.appendChild( level3);
            }

            // The second radio channel repeats the first one's layout, with a maximum and an
            // address but no minimum.
            level2 = doc.createElement("radio_channel_2");
            level2.setAttribute( "default", modem.radioChannel2Default.getValue());
            level2.setAttribute( "key_word", modem.radioChannel2Default.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.radioChannel2Max);
                level3.appendChild( text);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.radioChannel2Address);
                level3.appendChild( text);
            level2.appendChild( level3);

        // operating mode
            level1 = doc.createElement("operating");
            root.appendChild( level1);

            // The operating section mixes two shapes. Enumerated parameters get value pairs, while
            // numeric parameters get minimum and maximum children.
            level2 = doc.createElement("operating_mode");
            level2.setAttribute( "default", modem.operatingModeDefault.getValue());
            level2.setAttribute( "key_word", modem.operatingModeDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.operatingModeAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.operatingModeRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "real", modem.operatingModeRealValues[i]);
                level3.setAttribute( "coded", modem.operatingModeCodedValues[i]);
                level2.appendChild( level3);
            }

            level2 = doc.createElement("auto_repeat");
            level2.setAttribute( "default", modem.autoRepeatDefault.getValue());
            level2.setAttribute( "key_word", modem.autoRepeatDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.autoRepeatAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.autoRepeatRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "real", modem.autoRepeatRealValues[i]);
                level3.setAttribute( "coded", modem.autoRepeatCodedValues[i]);
                level2.appendChild( level3);
            }

            // The iteration number is written with its address before its range. This differs from
            // the serial time out, which puts its address last.
            level2 = doc.createElement("iteration_number");
            level2.setAttribute( "default", modem.iterationNumberDefault.getValue());
            level2.setAttribute( "key_word", modem.iterationNumberDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.iterationNumberAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement( "minimum");
            text = doc.createTextNode( modem.iterationNumberValues[0]);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement( "maximum");
            text = doc.createTextNode( modem.iterationNumberValues[1]);
                level3.appendChild( text);
            level2.appendChild( level3);

            level2 = doc.createElement("repeater_number");
            level2.setAttribute( "default", modem.repeaterNumberDefault.getValue());
            level2.setAttribute( "key_word", modem.repeaterNumberDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.repeaterNumberAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement( "minimum");
            text = doc.createTextNode( modem.repeaterNumberValues[0]);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement( "maximum");
            text = doc.createTextNode( modem.repeaterNumberValues[1]);
                level3.appendChild( text);
            level2.appendChild( level3);

            level2 = doc.createElement("standby");
            level2.setAttribute( "default", modem.standbyDefault.getValue());
            level2.setAttribute( "key_word", modem.standbyDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.standbyAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.standbyRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "real", modem.standbyRealValues[i]);
                level3.setAttribute( "coded", modem.standbyCodedValues[i]);
                level2.appendChild( level3);
            }

            level2 = doc.createElement("interscanning_time");
            level2.setAttribute( "default", modem.interscanningTimeDefault.getValue());
            level2.setAttribute( "key_word", modem.interscanningTimeDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.interscanningTimeAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement( "minimum");
            text = doc.createTextNode( modem.interscanningTimeValues[0]);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement( "maximum");
            text = doc.createTextNode( modem.interscanningTimeValues[1]);
                level3.appendChild( text);
            level2.appendChild( level3);

            level2 = doc.createElement("radio_scanning_time");
            level2.setAttribute( "default", modem.radioScanningTimeDefault.getValue());
            level2.setAttribute( "key_word", modem.radioScanningTimeDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.radioScanningTimeAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement( "minimum");
            text = doc.createTextNode( modem.radioScanningTimeValues[0]);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement( "maximum");
            text = doc.createTextNode( modem.radioScanningTimeValues[1]);
                level3.appendChild( text);
            level2.appendChild( level3);

            level2 = doc.createElement("inactivity_time");
            level2.setAttribute( "default", modem.inactivityTimeDefault.getValue());
            level2.setAttribute( "key_word", modem.inactivityTimeDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.inactivityTimeAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement( "minimum");
            text = doc.createTextNode( modem.inactivityTimeValues[0]);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement( "maximum");
            text = doc.createTextNode( modem.inactivityTimeValues[1]);
                level3.appendChild( text);
            level2.appendChild( level3);

        // network data
            level1 = doc.createElement("network");
            root.appendChild( level1);

            // This top-level network section is separate from the network element created later
            // under tools.
            level2 = doc.createElement("network_number");
            level2.setAttribute( "default", modem.networkNumberDefault.getValue());
            level2.setAttribute( "key_word", modem.networkNumberDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.networkNumberAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement("minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.networkNumberValues[0]);
                level3.appendChild( text);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.networkNumberValues[1]);
                level3.appendChild( text);

            level2 = doc.createElement("client_id");
            level2.setAttribute( "default", modem.clientIdDefault.getValue());
            level2.setAttribute( "key_word", modem.clientIdDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.clientIdAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement("minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.clientIdValues[0]);
                level3.appendChild( text);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.clientIdValues[1]);
                level3.appendChild( text);

            level2 = doc.createElement("client_number");
            level2.setAttribute( "default", modem.clientNumberDefault.getValue());
            level2.setAttribute( "key_word", modem.clientNumberDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.clientNumberAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement("minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.clientNumberValues[0]);
                level3.appendChild( text);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.clientNumberValues[1]);
                level3.appendChild( text);

            level2 = doc.createElement("config_client_id");
            level2.setAttribute( "default", modem.networkClientIdDefault.getValue());
            level2.setAttribute( "key_word", modem.networkClientIdDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.networkClientIdAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            // The loop is bounded by the real-value array and also indexes the coded array, so
            // both arrays must have matching lengths here too.
            for( int i = 0; i < modem.networkClientIdRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "coded", modem.networkClientIdCodedValues[i]);
                level3.setAttribute( "real", modem.networkClientIdRealValues[i]);
                level2.appendChild( level3);
            }

            level2 = doc.createElement( "config_CR");
            level2.setAttribute( "default", modem.networkCrDefault.getValue());
            level2.setAttribute( "key_word", modem.networkCrDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.networkCrAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.networkCrRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "coded", modem.networkCrCodedValues[i]);
                level3.setAttribute( "real", modem.networkCrRealValues[i]);
                level2.appendChild( level3);
            }

            level2 = doc.createElement( "config_header");
            level2.setAttribute( "default", modem.networkBssCompatibleDefault.getValue());
            level2.setAttribute( "key_word", modem.networkBssCompatibleDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.networkBssCompatibleAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.networkBssCompatibleRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "coded", modem.networkBssCompatibleCodedValues[i]);
                level3.setAttribute( "real", modem.networkBssCompatibleRealValues[i]);
                level2.appendChild( level3);
            }

            level2 = doc.createElement( "config_Ack");
            level2.setAttribute( "default", modem.networkAckRequiredDefault.getValue());
            level2.setAttribute( "key_word", modem.networkAckRequiredDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.networkAckRequiredAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.networkAckRequiredRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "coded", modem.networkAckRequiredCodedValues[i]);
                level3.setAttribute( "real", modem.networkAckRequiredRealValues[i]);
                level2.appendChild( level3);
            }

            level2 = doc.createElement( "config_Ret");
            level2.setAttribute( "default", modem.networkSendOkDefault.getValue());
            level2.setAttribute( "key_word", modem.networkSendOkDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.networkSendOkAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.networkSendOkRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "coded", modem.networkSendOkCodedValues[i]);
                level3.setAttribute( "real", modem.networkSendOkRealValues[i]);
                level2.appendChild( level3);
            }

            level2 = doc.createElement( "config_header_2");
            level2.setAttribute( "default", modem.networkHeader2Default.getValue());
            level2.setAttribute( "key_word", modem.networkHeader2Default.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.networkHeader2Address);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.networkHeader2RealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "coded", modem.networkHeader2CodedValues[i]);
                level3.setAttribute( "real", modem.networkHeader2RealValues[i]);
                level2.appendChild( level3);
            }

            // The default client is a numeric range, written with address, minimum and maximum.
            level2 = doc.createElement( "default_client");
            level2.setAttribute( "default", modem.defaultSecuredClientDefault.getValue());
            level2.setAttribute( "key_word", modem.defaultSecuredClientDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement( "address");
            text = doc.createTextNode( modem.defaultSecuredClientAddress);
            level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement( "minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.defaultSecuredClientValues[0]);
                level3.appendChild( text);

            level3 = doc.createElement( "maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.defaultSecuredClientValues[1]);
                level3.appendChild( text);

        // inputs and outputs
            level1 = doc.createElement("input_output");
            root.appendChild( level1);

            // The input/output section has one numeric range for the logic port configuration,
            // followed by one enumerated configuration.
            level2 = doc.createElement("logic_port_configuration");
            level2.setAttribute( "default", modem.logicPortCfgDefault.getValue());
            level2.setAttribute( "key_word", modem.logicPortCfgDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.logicPortCfgAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement("minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.logicPortCfgValues[0]);
                level3.appendChild( text);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.logicPortCfgValues[1]);
                level3.appendChild( text);

            level2 = doc.createElement("configuration");
            level2.setAttribute( "default", modem.configurationDefault.getValue());
            level2.setAttribute( "key_word", modem.configurationDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.configurationAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            for( int i = 0; i < modem.configurationRealValues.length; i++)
            {
                level3 = doc.createElement( "value");
                level3.setAttribute( "real", modem.configurationRealValues[i]);
                level3.setAttribute( "coded", modem.configurationCodedValues[i]);
                level2.appendChild( level3);
            }

            // The telemetry times and the six sa parameters below share one shape: default and key
            // word attributes with address, minimum and maximum children.
            level2 = doc.createElement("telemetry_server_time");
            level2.setAttribute( "default", modem.telemetrySrvTimeDefault.getValue());
            level2.setAttribute( "key_word", modem.telemetrySrvTimeDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.telemetrySrvTimeAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement("minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.telemetrySrvTimeValues[0]);
                level3.appendChild( text);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.telemetrySrvTimeValues[1]);
            level3.appendChild( text);

            level2 = doc.createElement("telemetry_client_time");
            level2.setAttribute( "default", modem.telemetryClientTimeDefault.getValue());
            level2.setAttribute( "key_word", modem.telemetryClientTimeDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.telemetryClientTimeAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement("minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.telemetryClientTimeValues[0]);
                level3.appendChild( text);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.telemetryClientTimeValues[1]);
                level3.appendChild( text);

            level2 = doc.createElement("logic_ports_value");
            level2.setAttribute( "default", modem.logicPortsValueDefault.getValue());
            level2.setAttribute( "key_word", modem.logicPortsValueDefault.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.logicPortsValueAddress);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement("minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.logicPortsValueValues[0]);
                level3.appendChild( text);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.logicPortsValueValues[1]);
                level3.appendChild( text);

            level2 = doc.createElement("sa1");
            level2.setAttribute( "default", modem.sa1Default.getValue());
            level2.setAttribute( "key_word", modem.sa1Default.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.sa1Address);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement("minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.sa1Values[0]);
                level3.appendChild( text);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.sa1Values[1]);
                level3.appendChild( text);

            level2 = doc.createElement("sa2");
            level2.setAttribute( "default", modem.sa2Default.getValue());
            level2.setAttribute( "key_word", modem.sa2Default.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.sa2Address);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement("minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.sa2Values[0]);
                level3.appendChild( text);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.sa2Values[1]);
                level3.appendChild( text);

            level2 = doc.createElement("sa3");
            level2.setAttribute( "default", modem.sa3Default.getValue());
            level2.setAttribute( "key_word", modem.sa3Default.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.sa3Address);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement("minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.sa3Values[0]);
                level3.appendChild( text);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.sa3Values[1]);
                level3.appendChild( text);

            level2 = doc.createElement("sa4");
            level2.setAttribute( "default", modem.sa4Default.getValue());
            level2.setAttribute( "key_word", modem.sa4Default.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.sa4Address);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement("minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.sa4Values[0]);
                level3.appendChild( text);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.sa4Values[1]);
                level3.appendChild( text);

            level2 = doc.createElement("sa5");
            level2.setAttribute( "default", modem.sa5Default.getValue());
            level2.setAttribute( "key_word", modem.sa5Default.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.sa5Address);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement("minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.sa5Values[0]);
                level3.appendChild( text);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.sa5Values[1]);
                level3.appendChild( text);

            level2 = doc.createElement("sa6");
            level2.setAttribute( "default", modem.sa6Default.getValue());
            level2.setAttribute( "key_word", modem.sa6Default.getKey());
            level1.appendChild( level2);

            level3 = doc.createElement("address");
            text = doc.createTextNode( modem.sa6Address);
                level3.appendChild( text);
            level2.appendChild( level3);

            level3 = doc.createElement("minimum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.sa6Values[0]);
                level3.appendChild( text);

            level3 = doc.createElement("maximum");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.sa6Values[1]);
                level3.appendChild( text);

        // tools
            level1 = doc.createElement( "tools");
            root.appendChild( level1);

            // Unlike the parameter sections, the tools section holds no defaults or key words. It
            // lists data names and values for reset and copy operations, grouped under
            // peer_to_peer and a tools-level network element.
            level2 = doc.createElement( "peer_to_peer");
            level1.appendChild( level2);

            level3 = doc.createElement( "reset_master");
            level2.appendChild( level3);

            // A null array still produces an empty reset_master element, so this element is
            // present in every saved file.
            if( modem.dataMasterToResetForAcquisition != null)
            {
                for( int i = 0; i < modem.dataMasterToResetForAcquisition.length; i++)
                {
                    ConfigAcquisition cfg = modem.dataMasterToResetForAcquisition[i];
                    Element level4 = doc.createElement( "data");
                    level3.appendChild( level4);

                    Element level5 = doc.createElement("name");
                    text = doc.createTextNode( cfg.name);
                    level5.appendChild( text);
                    level4.appendChild( level5);

                    // Each acquisition entry needs a non-null values array. Each string becomes
                    // its own value element, in array order, after the name.
                    for( int j = 0; j < cfg.values.length; j++)
                    {
                        level5 = doc.createElement( "value");
                        text = doc.createTextNode( cfg.values[j]);
                        level5.appendChild( text);
                        level4.appendChild( level5);
                    }
                }
            }

            level3 = doc.createElement( "reset_slave");
            level2.appendChild( level3);

            if( modem.dataSlaveToResetForAcquisition != null)
            {
                for( int i = 0; i < modem.dataSlaveToResetForAcquisition.length; i++)
                {
                    ConfigAcquisition cfg = modem.dataSlaveToResetForAcquisition[i];
                    Element level4 = doc.createElement( "data");
                    level3.appendChild( level4);

                    Element level5 = doc.createElement( "name");
                    text = doc.createTextNode( cfg.name);
                    level5.appendChild( text);
                    level4.appendChild( level5);

                    for( int j = 0; j < cfg.values.length; j++)
                    {
                        level5 = doc.createElement( "value");
                        text = doc.createTextNode( cfg.values[j]);
                        level5.appendChild( text);
                        level4.appendChild( level5);
                    }
                }
            }

            level3 = doc.createElement( "copy_to_slave");
            level2.appendChild( level3);

            // Copy entries are plain strings, so each data element holds only text with no name or
            // value children.
            if( modem.dataToCopyFromMasterForAcquisition != null)
            {
                for( int i = 0; i < modem.dataToCopyFromMasterForAcquisition.length; i++)
                {
                    Element level4 = doc.createElement( "data");
                    text = doc.createTextNode( modem.dataToCopyFromMasterForAcquisition[i]);
                    level4.appendChild( text);
                  level3.appendChild( level4);
                }
            }

            // This network element is built fully in memory and appended to tools only at the end
            // of the group. Its reset_server, reset_client and copy_to_client children are always
            // present, even when the arrays are null.
            level2 = doc.createElement( "network");

            level3 = doc.createElement( "reset_server");
            if( modem.dataServerToResetForAcquisition != null)
            {
                for( int i = 0; i < modem.dataServerToResetForAcquisition.length; i++)
                {
                    Element level4 = doc.createElement( "data");
                    Element level5 = doc.createElement( "name");
                    text = doc.createTextNode( modem.dataServerToResetForAcquisition[i].name);
                    level5.appendChild( text);
                    level4.appendChild( level5);

                    // The data element is attached to reset_server after its name and values are
                    // filled. This gives the same tree as the peer-to-peer code, which attaches
                    // the element first.
                    String [] tab = modem.dataServerToResetForAcquisition[i].values;
                    for( int j = 0; j < tab.length; j++)
                    {
                        level5 = doc.createElement( "value");
                        text = doc.createTextNode( tab[j]);
                        level5.appendChild( text);
                        level4.appendChild( level5);
                    }
                    level3.appendChild( level4);
                }
            }
            level2.appendChild( level3);

            level3 = doc.createElement( "reset_client");
            if( modem.dataClientToResetForAcquisition != null)
            {
                for( int i = 0; i < modem.dataClientToResetForAcquisition.length; i++)
                {
                    Element level4 = doc.createElement( "data");
                    Element level5 = doc.createElement( "name");
                    text = doc.createTextNode( modem.dataClientToResetForAcquisition[i].name);
                    level5.appendChild( text);
                    level4.appendChild( level5);

                    String [] tab = modem.dataClientToResetForAcquisition[i].values;
                    for( int j = 0; j < tab.length; j++)
                    {
                        level5 = doc.createElement( "value");
                        text = doc.createTextNode( tab[j]);
                        level5.appendChild( text);
                        level4.appendChild( level5);
                    }
                    level3.appendChild( level4);
                }
            }
            level2.appendChild( level3);

            level3 = doc.createElement( "copy_to_client");
            if( modem.dataToCopyFromServerForAcquisition != null)
            {
                for( int i = 0; i < modem.dataToCopyFromServerForAcquisition.length; i++)
                {
                    Element level4 = doc.createElement( "data");
                    text = doc.createTextNode( modem.dataToCopyFromServerForAcquisition[i]);
                    level4.appendChild( text);
                    level3.appendChild( level4);
                }
            }
            level2.appendChild( level3);

            level1.appendChild( level2);

            // basic_peer_config is attached to tools after its operating mode and default
            // configuration have been built.
            level2 = doc.createElement( "basic_peer_config");

            level3 = doc.createElement( "operating_mode");
            Element level4 = doc.createElement( "key");
            // The key and default text nodes are written whether or not the list of modes exists.
            // Only the value list is skipped when the array is null.
            text = doc.createTextNode( modem.peerOperatingKey);
            level4.appendChild( text);
            level3.appendChild( level4);

            level4 = doc.createElement( "default");
            text = doc.createTextNode( modem.peerOperatingDefault);
            level4.appendChild( text);
            level3.appendChild( level4);

                if( modem.peerOperatingModes != null)
                {
                    for( int i = 0; i < modem.peerOperatingModes.length; i++)
                    {
                        level4 = doc.createElement( "value");
                        text = doc.createTextNode( modem.peerOperatingModes[i]);
                        level4.appendChild( text);
                        level3.appendChild( level4);
                    }
                }
            level2.appendChild( level3);

            level3 = doc.createElement( "default_configuration");
            if( modem.peerDefaultConfigData != null)
            {
                for( int i = 0; i < modem.peerDefaultConfigData.length; i++)
                {
                    level4 = doc.createElement( "field");
                    Element level5 = doc.createElement( "key");
                    // Each default configuration entry becomes a field element with key and value
                    // children, taken from the entry's getKey and getValue.
                    text = doc.createTextNode( modem.peerDefaultConfigData[i].getKey());
                    level5.appendChild( text);
                    level4.appendChild( level5);

                    level5 = doc.createElement( "value");
                    text = doc.createTextNode( modem.peerDefaultConfigData[i].getValue());
                    level5.appendChild( text);
                    level4.appendChild( level5);

                    level3.appendChild( level4);
                }
            }
            level2.appendChild( level3);
            level1.appendChild( level2);

            // basic_network_config has the same shape as basic_peer_config but takes the network
            // operating key, default, modes and default configuration data.
            level2 = doc.createElement( "basic_network_config");

            level3 = doc.createElement( "operating_mode");
            level4 = doc.createElement( "key");
            text = doc.createTextNode( modem.networkOperatingKey);
            level4.appendChild( text);
            level3.appendChild( level4);

            level4 = doc.createElement( "default");
            text = doc.createTextNode( modem.networkOperatingDefault);
            level4.appendChild( text);
            level3.appendChild( level4);

            if( modem.networkOperatingModes != null)
            {
                for( int i = 0; i < modem.networkOperatingModes.length; i++)
                {
                    level4 = doc.createElement( "value");
                    text = doc.createTextNode( modem.networkOperatingModes[i]);
                    level4.appendChild( text);
                    level3.appendChild( level4);
                }
            }
            level2.appendChild( level3);

            level3 = doc.createElement( "default_configuration");
            if( modem.networkDefaultConfigData != null)
            {
                for( int i = 0; i < modem.networkDefaultConfigData.length; i++)
                {
                    level4 = doc.createElement( "field");
                    Element level5 = doc.createElement( "key");
                    text = doc.createTextNode( modem.networkDefaultConfigData[i].getKey());
                    level5.appendChild( text);
                    level4.appendChild( level5);

                    level5 = doc.createElement( "value");
                    text = doc.createTextNode( modem.networkDefaultConfigData[i].getValue());
                    level5.appendChild( text);
                    level4.appendChild( level5);
                    level3.appendChild( level4);
                }
            }
            level2.appendChild( level3);
            level1.appendChild( level2);

        // Hayes registers data
        level1 = doc.createElement("hayes");
        root.appendChild( level1);

        // The register count comes from the name array. The value and description arrays are
        // indexed with the same i and must be at least as long.
        for( int i = 0; i < modem.registersName.length; i++)
        {
            level2 = doc.createElement("register");
            level1.appendChild( level2);

            level3 = doc.createElement( "name");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.registersName[i]);
            level3.appendChild( text);

            level3 = doc.createElement( "value");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.registersValues[i]);
            level3.appendChild( text);

            level3 = doc.createElement( "description");
            level2.appendChild( level3);
            text = doc.createTextNode( modem.registersDescription[i]);
            level3.appendChild( text);
        }
    // - - - - -

    // Construct the writer object
        MainFrame.writeInLog( "write the document in file '"+fileName+"'");
        // The writer is opened only now, after the whole document has been built.
        FileWriter writer = null;
        try{
            // FileWriter without the append flag truncates the file, so the whole previous content
            // is replaced. A failure here is logged and the save returns false.
            writer = new FileWriter(filePath + fileName);
        }
        catch( IOException e)
        { MainFrame.writeInLog("error in new FileWriter : " +e.getMessage()); return false;}

    // Define the ouput format of the writer
        OutputFormat format = new OutputFormat(doc);
        // The platform line separator and indentation make the saved file readable line by line.
        format.setLineSeparator( System.getProperty("line.separator"));
        format.setIndenting(true);

    // Construct the serializer object
        XMLSerializer serializer = null;
        // The serializer writes through the FileWriter, so output goes straight into the truncated
        // file. A failing asDOMSerializer call below is only logged and the save goes on.
        serializer = new XMLSerializer(writer, format);

    // transform the document in DOM document
        try{
            ((BaseMarkupSerializer)serializer).asDOMSerializer();
        }catch(IOException e)
        {MainFrame.writeInLog("error in asDOMSerializer : "+e.getMessage());}

    //write the document in the DOM object
        boolean written = true;
        // Only the document element is serialized. Any failure marks the save as not written, but
        // the writer is still flushed and closed below. Because the FileWriter has already
        // truncated the file, it may be left empty or partial.
        try
        {
            ((BaseMarkupSerializer)serializer).serialize( doc.getDocumentElement());
        }catch(IOException e)
        {MainFrame.writeInLog("I/O error in serialize : "+e.getMessage()); written = false;}
        catch(Exception e)
        {MainFrame.writeInLog("error '"+e.getClass()+"' in serialize : "+e.getMessage()); written = false;}

    // close the file
        try
        {
            // Flush and close are tried separately so that each failure gets its own log line.
            // A flush failure makes the method return false; a close failure does not.
            writer.flush();
        }catch(IOException e)
        { MainFrame.writeInLog("error in flush writer : "+e.getMessage()); written = false;}

        try
        {
            // A close failure is logged but does not change the result.
            writer.close();
        }catch(IOException e)
        { MainFrame.writeInLog("error in close writer: "+e.getMessage());}

        // A failed write returns false before any tree change, so shallBePutInTree keeps its
        // value.
        if( !written)
        {
            return false;
        }

        // The tree is changed only when the file was empty before this save. An overwrite of a
        // file with content leaves the tree as it is.
        if (shallBePutInTree)
        {
        // update the program tree
            MainFrame.writeInLog("update the program tree");
            // The new node sits under the modem's configured description, with the shared tree
            // icon path built the same way as the tab icons.
            String iconDir = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;
            ConfigModem cfgModem = MainFrame.data.modemArray[modem.getPosInConfig()];
            MainFrame.writeInLog("B868MCtiny_40Window calls updateTree");
            frame.updateTree( cfgModem.description, new TreeNode( fileName,
                                                                iconDir + MainFrame.data.treeWndIconFile));
            MainFrame.writeInLog("B868MCtiny_40Window AFTER calls updateTree");
            // Clearing the flag stops a later save of a non-empty file from adding the same entry
            // again.
            shallBePutInTree = false;
        }
        else
        {
            MainFrame.writeInLog("no use to update the program tree");
        }

        MainFrame.writeInLog( "Dissociate '"+MainFrame.data.modemWndTitleFile+fileName+"'");
        // This runs after every successful save, whether or not the tree was updated. It uses the
        // window title prefix followed by the file name.
        frame.removeSetFromTree(MainFrame.data.modemWndTitleFile+fileName);

        // Returns true once the document has been serialized and flushed to the file.
        return true;
    }

    /**
    * Resets the modified state of all the panels of the window
    */
    public void updateWindowFromModem()
    {
        // Each slot was filled in jbInit, so this must run after init. Only each panel's modified
        // state is reset, and the modem descriptor is not read again here.
        for( int i = 0; i < panelList.length; i++)
        {
            panelList[i].resetModified();
        }
    }
}// end of the class B868MCtiny_40Window
