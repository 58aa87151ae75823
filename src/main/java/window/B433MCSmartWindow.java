/*
 * Builds and drives the internal window for a B433MCSmart modem: one tab per panel listed in the
 * modem's configuration entry, plus a row of command buttons. It checks edits to the coupled
 * bit-rate and time-out settings and answers each with ModemWindow.CHANGE_NOW, CHANGE_LATER or
 * CHANGE_ERROR. It also writes the modem description to an XML file and then updates the program
 * tree. Configuration, paths and labels come from the static MainFrame.data, and the configuration
 * entry is picked by the modem's getPosInConfig(). The constructor must run first, then init,
 * because the validators and updateWindowFromModem read panelList and the fields that init
 * creates.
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

import modems.B433MCSmart;
import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.TreeNode;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/////////////////////////////////////////////////////////////////////////////
/**
 * Class: B433MCSmartWindow
 * Description: modem B433MCSmart
 */

public class B433MCSmartWindow
    extends ModemWindow
    implements ModemWindowInterface, ActionListener {

  /**
   * Localized texts for this package, found by the bundle name in MainFrame.data; saveWindow reads
   * its dialog message and title from here.
   */
  private ResourceBundle res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
  /**
   * The modem shown by this window, typed as B433MCSmart so saveWindow can read its description
   * fields directly.
   */
  private B433MCSmart modem;

  /**
   * Passes the frame, desktop, title and icon to ModemWindow and keeps the modem; the layout is
   * built only later, by init.
   */
  public B433MCSmartWindow(MainFrame frame,
                           JDesktopPane desktop,
                           String title,
                           String iconFile,
                           MtcModemInterface modemInterface) {
    super(frame, desktop, title, iconFile);
    // The cast throws ClassCastException for any MtcModemInterface that is not a B433MCSmart, so a
    // window is never built for the wrong modem type.
    modem = (B433MCSmart)modemInterface;
  }

  /**
   * Builds the content through jbInit and returns its result. Any exception thrown while building
   * is logged and turns into false, so the caller must check the return value instead of catching.
   */
  public boolean init(int x, int y, int l, int h, Color c1, Color c2) {
    boolean resu = false;
    try {
      resu = jbInit(x, y, l, h, c1, c2);
    }
    catch (Exception exception) {
      MainFrame.writeInLog("error in ModemWindow::jbInit");
    }
    return resu;
  }

  /**
   * Lays the window out on a GridBagLayout: a filler panel at the top left, the tabbed pane in the
   * middle, two more fillers and the button bar. It finishes with the base class init and returns
   * true when no exception escapes.
   */
  private boolean jbInit(int x, int y, int l, int h, Color c1, Color c2) {

    // Picks the configuration entry that matches this modem, so the tabs, and later the save
    // paths, follow that entry.
    ConfigModem modemCfg = MainFrame.data.modemArray[modem.getPosInConfig()];

    // panelList is sized to the configured panel count before the loop fills it;
    // updateWindowFromModem iterates over this same array.
    panelList = new ModemWindowPanel[modemCfg.panelList.length];

    GridBagLayout gridBagLayout = new GridBagLayout();
    getContentPane().setLayout(gridBagLayout);
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    // These fill and weight settings are never changed afterwards, so every cell added below
    // stretches in both directions and shares any spare space.
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;

    JPanel jPanel3 = new JPanel();
    jPanel3.setBackground(c1);
    // A colour-only filler in cell (0,0). With the other fillers it occupies the corners around
    // the tabbed pane and frames it.
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridheight = 1;
    getContentPane().add(jPanel3, gridBagConstraints);

    JTabbedPane tabP = new JTabbedPane();
    tabP.setBackground(c2);
    // The tabbed pane covers columns 1 to 5 and rows 1 to 6, which is the bulk of the grid.
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridwidth = 5;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridheight = 6;
    getContentPane().add(tabP, gridBagConstraints);

    // Tab icon names in the configuration are relative, so they are resolved against the
    // application directory plus the image path.
    String iconDir = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;
    for (int i = 0; i < modemCfg.panelList.length; i++) {

      // Each panel gets the frame and this window, so it can report edits back to
      // validModifiedValue and validChangeValue.
      panelList[i] = new ModemWindowPanel(this.frame, this);
      panelList[i].setBackground(c2);

      ImageIcon icon = new ImageIcon(iconDir + modemCfg.panelList[i].icon);
      // The tab title, icon and tooltip all come from entry i of the configuration panel list.
      tabP.addTab(modemCfg.panelList[i].title, icon, panelList[i], modemCfg.panelList[i].tooltip);

      // Passes the same index i used above, which ties each panel to its own configuration entry
      // and lets it read values from the modem.
      panelList[i].init(this.modem, i);
    }

    // A second filler in cell (5,7), below the right edge of the tabbed pane.
    gridBagConstraints.gridx = 5;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.gridheight = 1;
    jPanel3 = new JPanel();
    jPanel3.setBackground(c1);
    getContentPane().add(jPanel3, gridBagConstraints);

    // The button bar is one panel, and its buttons keep the order in which they are added: apply,
    // reset, update, reset modem, exit.
    JPanel jPanel1 = new JPanel();
    jPanel1.setBackground(c1);

    JButton jButton1 = new JButton(MainFrame.data.modemWndValidLabel);
    // The window registers itself as the listener for every button, so the action command string
    // is the only thing that tells the buttons apart.
    jButton1.setActionCommand("ModemApply");
    jButton1.addActionListener(this);
    jButton1.setToolTipText(MainFrame.data.modemWndValidTooltip);
    jPanel1.add(jButton1);

    JButton jButton2 = new JButton(MainFrame.data.modemWndResetLabel);
    jButton2.setActionCommand("ModemReset");
    jButton2.addActionListener(this);
    jButton2.setToolTipText(MainFrame.data.modemWndResetTooltip);
    jPanel1.add(jButton2);

    JButton jButton4 = new JButton(MainFrame.data.modemWndUpdateLabel);
    jButton4.setActionCommand("ModemUpdate");
    jButton4.addActionListener(this);
    jButton4.setToolTipText(MainFrame.data.modemWndUpdateTooltip);
    jPanel1.add(jButton4);

    JButton jButton3 = new JButton(MainFrame.data.modemWndResetModemLabel);
    jButton3.setActionCommand("ModemResetModem");
    jButton3.addActionListener(this);
    jButton3.setToolTipText(MainFrame.data.modemWndResetModemTooltip);
    jPanel1.add(jButton3);

    JButton jButton5 = new JButton(MainFrame.data.modemWndExitLabel);
    jButton5.setActionCommand("ModemExit");
    jButton5.addActionListener(this);
    jPanel1.add(jButton5);

    // The button bar starts at column 0, spans seven columns and sits on row 8, under the tabbed
    // pane.
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridwidth = 7;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.gridheight = 1;
    getContentPane().add(jPanel1, gridBagConstraints);

    // The last filler, in cell (6,9), extends the grid one column and one row past the button bar.
    gridBagConstraints.gridx = 6;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.gridheight = 1;
    jPanel3 = new JPanel();
    jPanel3.setBackground(c1);
    getContentPane().add(jPanel3, gridBagConstraints);

    // The base class init runs only after every component has been added, with the position, size
    // and first colour passed to init.
    super.init(x, y, l, h, c1);

    return true;
  }

  /**
   * Returns the modem given to the constructor. validModifiedValue reads the stored setting values
   * through it by keyword.
   */
  public MtcModemInterface getModem() {
    return modem;
  }

//////////////////////////////////////////////////////////////////////////
// other public methods
//////////////////////////////////////////////////////////////////////////

  public int validModifiedValue(String key, String newValue) {

    // Checks a value typed into one panel field against the values stored in the modem. Only the
    // bit rate and time-out keys are tested, because the two limit each other; every other key
    // returns CHANGE_NOW. The stored values are the old ones, and the typed value, or the current
    // content of the partner field, is the new one.
    MainFrame.writeInLog("B433MCSmartWindow::validModifiedValue( " + key + ", "
                         + newValue + " )");

    // Bit-rate edit: the old bit rate and old time-out come from the modem, the new bit rate is
    // newValue, and the new time-out is what the time-out field holds now.
    if (key.equals("- bit rate -")) {
      MainFrame.writeInLog("Change on bit rate");
      // CHANGE_NOW is the answer for every accepted case in this branch except a lowered-or-equal
      // bit rate paired with a raised time-out.
      int tmpRes = ModemWindow.CHANGE_NOW;
      //bit rate
      int oldBitRate = 0;
      try {
        oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
      }
      catch (Exception e) {
        MainFrame.writeInLog("Pb to get int from old bit rate value \'"
                             + getModem().getDataFromKeyword("- bit rate -") + "\'");
        // A stored value that is not a plain integer ends the whole program with exit status 5,
        // as does every such parse in validChangeValue. A typed one is refused with
        // CHANGE_ERROR.
        System.exit(5);
      }
      int newBitRate = 0;
      try {
        // A typed value that is not an integer is refused here, before the time-out is looked at.
        newBitRate = Integer.parseInt(newValue);
      }
      catch (Exception e) {
        MainFrame.writeInLog("Pb to get int from new bit rate value \'" + newValue + "\'");
        return ModemWindow.CHANGE_ERROR;
      }
      //time out
      int oldTimeOut = 0;
      try {
        oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
      }
      catch (Exception e) {
        MainFrame.writeInLog("Pb to get int from old time out value \'"
                             + getModem().getDataFromKeyword("- time out -") + "\'");
        System.exit(5);
      }
      int newTimeOut = 0;
      // With no time-out field in the window there is no partner value to compare, so the change
      // is accepted at once.
      ModemWindowFieldInterface field = findField("- time out -");
      if (field == null) {
        return tmpRes;
      }
      try {
        // The time-out field may hold an unsaved edit, so its current content, not the stored
        // value, counts as the new time-out.
        newTimeOut = Integer.parseInt(field.getCurrentValue());
      }
      catch (Exception e) {
        MainFrame.writeInLog("Pb to get int from new time out value \'" + field.getCurrentValue() +
                             "\'");
        return ModemWindow.CHANGE_ERROR;
      }

      MainFrame.writeInLog("B433MCSmart::validModifiedValue with old (" + oldBitRate + ", " +
                           oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");

      // Raising the bit rate is accepted at once with no compatibility check. Example: stored
      // 9600, typed 19200 returns CHANGE_NOW. An equal bit rate does not stop here and goes on to
      // the checks below.
      if (oldBitRate < newBitRate) {
        MainFrame.writeInLog("Bit rate increases, returns " + tmpRes);
        return tmpRes;
      }
      MainFrame.writeInLog("Bit rate decreases");
      // From here the bit rate is lower or unchanged, so every remaining path asks
      // isBRandTOcompatible about the new pair.
      if (oldTimeOut == newTimeOut) {
        MainFrame.writeInLog("Time out no change");
        if (isBRandTOcompatible(newBitRate, newTimeOut)) {
          MainFrame.writeInLog("isCompatible, returns " + tmpRes);
          return tmpRes;
        }
        else {
          MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
          return ModemWindow.CHANGE_ERROR;
        }
      }
      // Example: stored (19200, 5), new (9600, 10); the time-out rises, so a compatible pair
      // returns CHANGE_LATER and an incompatible one returns CHANGE_ERROR.
      if (oldTimeOut < newTimeOut) {
        MainFrame.writeInLog("Time out increases");
        if (isBRandTOcompatible(newBitRate, newTimeOut)) {
          MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
          return ModemWindow.CHANGE_LATER;
        }
        else {
          MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
          return ModemWindow.CHANGE_ERROR;
        }
      }
      // A lower time-out is handled like an unchanged one: CHANGE_NOW if the pair is compatible,
      // otherwise CHANGE_ERROR.
      MainFrame.writeInLog("Time out decreases");
      if (isBRandTOcompatible(newBitRate, newTimeOut)) {
        MainFrame.writeInLog("isCompatible, returns " + tmpRes);
        return tmpRes;
      }
      else {
        MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
        return ModemWindow.CHANGE_ERROR;
      }
    }
    // Time-out edit: the same kind of table, with the roles reversed. newValue is the new
    // time-out, and the bit-rate field supplies the new bit rate.
    if (key.equals("- time out -")) {
      MainFrame.writeInLog("Change on time out");
      int oldTimeOut = 0;
      try {
        oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
      }
      catch (Exception e) {
        MainFrame.writeInLog("Pb to get int from old time out value \'"
                             + getModem().getDataFromKeyword("- time out -") + "\'");
        System.exit(5);
      }
      int newTimeOut = 0;
      try {
        // A typed time-out that is not an integer is refused with CHANGE_ERROR; a bad stored
        // time-out has already ended the program with exit status 5.
        newTimeOut = Integer.parseInt(newValue);
      }
      catch (Exception e) {
        MainFrame.writeInLog("Pb to get int from new time out value \'" + newValue + "\'");
        return ModemWindow.CHANGE_ERROR;
      }
      //bit rate
      int oldBitRate = 0;
      try {
        oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
      }
      catch (Exception e) {
        MainFrame.writeInLog("Pb to get int from old bit rate value \'"
                             + getModem().getDataFromKeyword("- bit rate -") + "\'");
        System.exit(5);
      }
      int newBitRate = 0;
      // With no bit-rate field there is nothing to compare, so the time-out is accepted at once.
      ModemWindowFieldInterface field = findField("- bit rate -");
      if (field == null) {
        return ModemWindow.CHANGE_NOW;
      }
      try {
        newBitRate = Integer.parseInt(field.getCurrentValue());
      }
      catch (Exception e) {
        MainFrame.writeInLog("Pb to get int from new bit rate value \'"
                             + field.getCurrentValue() + "\'");
        return ModemWindow.CHANGE_ERROR;
      }

      MainFrame.writeInLog("B433MCSmart::validModifiedValue with old (" + oldBitRate + ", " +
                           oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");

      // Raising the time-out is accepted with no compatibility check. Example: stored 5, typed 10
      // returns CHANGE_NOW whatever the bit rate.
      if (oldTimeOut < newTimeOut) {
        MainFrame.writeInLog("Time out increases, returns " + ModemWindow.CHANGE_NOW);
        return ModemWindow.CHANGE_NOW;
      }
      MainFrame.writeInLog("Time out decreases");
      // An unchanged time-out also lands here; from this point every path calls
      // isBRandTOcompatible on the new pair.
      if (oldBitRate == newBitRate) {
        MainFrame.writeInLog("Bit rate unchanged");
        if (isBRandTOcompatible(newBitRate, newTimeOut)) {
          MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
          return ModemWindow.CHANGE_NOW;
        }
        else {
          MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
          return ModemWindow.CHANGE_ERROR;
        }
      }
      // Example: stored (9600, 10), new (19200, 5); the bit rate rises and the time-out falls, so
      // a compatible pair returns CHANGE_LATER.
      if (oldBitRate < newBitRate) {
        MainFrame.writeInLog("Bit rate increases");
        if (isBRandTOcompatible(newBitRate, newTimeOut)) {
          MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
          return ModemWindow.CHANGE_LATER;
        }
        else {
          MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
          return ModemWindow.CHANGE_ERROR;
        }
      }
      MainFrame.writeInLog("Bit rate decreases");
      if (isBRandTOcompatible(newBitRate, newTimeOut)) {
        MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
        return ModemWindow.CHANGE_NOW;
      }
      else {
        MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
        return ModemWindow.CHANGE_ERROR;
      }
    }

    // Any other key carries no constraint here and is accepted at once.
    return ModemWindow.CHANGE_NOW;
  }

  /**
   * Checks a bit-rate or time-out change by reading both fields' current and previous values
   * instead of the modem's stored data. newValue is only logged. Every parse failure in this
   * method ends the program. The decision tables match those of validModifiedValue.
   */
  public int validChangeValue(String key, String newValue) {

    MainFrame.writeInLog("B433MCSmartWindow::validChangeValue( " + key + ", "
                         + newValue + " )");

    // The bit-rate check runs only if the window also has a transmission rate field; otherwise
    // control falls through to the final CHANGE_NOW.
    if (key.equals("- bit rate -")) {
      int tmpRes = ModemWindow.CHANGE_NOW;
      // The transmission rate field is only looked up for presence; its value is never read.
      ModemWindowFieldInterface trRateField = findField("- transmission rate -");
      if (trRateField != null) {
        ModemWindowFieldInterface bitRateField = findField("- bit rate -");
        ModemWindowFieldInterface timeOutField = findField("- time out -");
        // Both fields are needed for the comparison; if either is missing, control falls through
        // to the final CHANGE_NOW.
        if ( (timeOutField != null) && (bitRateField != null)) {
          //bit rate
          int oldBitRate = 0;
          try {
            // In this method "old" is parsed from the field's current value and "new" from its
            // previous value.
            oldBitRate = Integer.parseInt(bitRateField.getCurrentValue());
          }
          catch (Exception e) {
            MainFrame.writeInLog("Pb to get int from old bit rate value \'"
                                 + bitRateField.getCurrentValue() + "\'");
            System.exit(5);
          }
          int newBitRate = 0;
          try {
            // newValue is not compared; the log line only records both values, so a mismatch shows
            // up in the log and nowhere else.
            newBitRate = Integer.parseInt(bitRateField.getPreviousValue());
            MainFrame.writeInLog("newBitRate " + newBitRate +
                                 " shall be equal to the value " + newValue + " given in param");
          }
          catch (Exception e) {
            MainFrame.writeInLog("Pb to get int from new bit rate value \'" +
                                 bitRateField.getPreviousValue() + "\'");
            System.exit(5);
          }
          //time out
          int oldTimeOut = 0;
          try {
            oldTimeOut = Integer.parseInt(timeOutField.getCurrentValue());
          }
          catch (Exception e) {
            MainFrame.writeInLog("Pb to get int from old time out value \'"
                                 + timeOutField.getCurrentValue() + "\'");
            System.exit(5);
          }
          int newTimeOut = 0;
          try {
            newTimeOut = Integer.parseInt(timeOutField.getPreviousValue());
          }
          catch (Exception e) {
            MainFrame.writeInLog("Pb to get int from new time out value \'"
                                 + timeOutField.getPreviousValue() + "\'");
            System.exit(5);
          }

          MainFrame.writeInLog("B433MCSmart::validChangeValue with old (" + oldBitRate + ", " +
                               oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut +
                               ")");

          // The same table as the bit-rate branch of validModifiedValue: a higher bit rate gives
          // CHANGE_NOW, a raised time-out with a compatible pair gives CHANGE_LATER, other
          // compatible pairs give CHANGE_NOW, and incompatible pairs give CHANGE_ERROR.
          if (oldBitRate < newBitRate) {
            MainFrame.writeInLog("Bit rate increases, returns " + tmpRes);
            return tmpRes;
          }
          MainFrame.writeInLog("Bit rate decreases");
          if (oldTimeOut == newTimeOut) {
            MainFrame.writeInLog("Time out no change");
            if (isBRandTOcompatible(newBitRate, newTimeOut)) {
              MainFrame.writeInLog("isCompatible, returns " + tmpRes);
              return tmpRes;
            }
            else {
              MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
              return ModemWindow.CHANGE_ERROR;
            }
          }
          if (oldTimeOut < newTimeOut) {
            MainFrame.writeInLog("Time out increases");
            if (isBRandTOcompatible(newBitRate, newTimeOut)) {
              MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
              return ModemWindow.CHANGE_LATER;
            }
            else {
              MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
              return ModemWindow.CHANGE_ERROR;
            }
          }
          MainFrame.writeInLog("Time out decreases");
          if (isBRandTOcompatible(newBitRate, newTimeOut)) {
            MainFrame.writeInLog("isCompatible, returns " + tmpRes);
            return tmpRes;
          }
          else {
            MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
            return ModemWindow.CHANGE_ERROR;
          }
        }
      }
    }
    else if (key.equals("- time out -")) {
      //time out
      ModemWindowFieldInterface timeOutField = findField("- time out -");
      // Unlike the bit-rate branch, this one does not need a transmission rate field, only the
      // time-out and bit-rate fields.
      if (timeOutField == null) {
        return ModemWindow.CHANGE_NOW;
      }
      //bit rate
      ModemWindowFieldInterface bitRateField = findField("- bit rate -");
      if (bitRateField == null) {
        return ModemWindow.CHANGE_NOW;
      }
      //bit rate
      int oldBitRate = 0;
      try {
        // As in the bit-rate branch, the current value is taken as old and the previous value as
        // new, for both fields.
        oldBitRate = Integer.parseInt(bitRateField.getCurrentValue());
      }
      catch (Exception e) {
        MainFrame.writeInLog("Pb to get int from old bit rate value \'"
                             + bitRateField.getCurrentValue() + "\'");
        System.exit(5);
      }
      int newBitRate = 0;
      try {
        newBitRate = Integer.parseInt(bitRateField.getPreviousValue());
      }
      catch (Exception e) {
        MainFrame.writeInLog("Pb to get int from new bit rate value \'" +
                             bitRateField.getPreviousValue() + "\'");
        System.exit(5);
      }
      //time out
      int oldTimeOut = 0;
      try {
        oldTimeOut = Integer.parseInt(timeOutField.getCurrentValue());
      }
      catch (Exception e) {
        MainFrame.writeInLog("Pb to get int from old time out value \'"
                             + timeOutField.getCurrentValue() + "\'");
        System.exit(5);
      }
      int newTimeOut = 0;
      try {
        newTimeOut = Integer.parseInt(timeOutField.getPreviousValue());
        MainFrame.writeInLog("newTimeOut " + newTimeOut +
                             " shall be equal to the value " + newValue + " given in param");
      }
      catch (Exception e) {
        MainFrame.writeInLog("Pb to get int from new time out value \'"
                             + timeOutField.getPreviousValue() + "\'");
        System.exit(5);
      }

      MainFrame.writeInLog("B433MCSmart::validChangeValue with old (" + oldBitRate + ", " +
                           oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");

      // The same outcome table as the time-out branch of validModifiedValue, applied to the values
      // read from the fields.
      if (oldTimeOut < newTimeOut) {
        MainFrame.writeInLog("Time out increases, returns " + ModemWindow.CHANGE_NOW);
        return ModemWindow.CHANGE_NOW;
      }
      MainFrame.writeInLog("Time out decreases");
      if (oldBitRate == newBitRate) {
        MainFrame.writeInLog("Bit rate unchanged");
        if (isBRandTOcompatible(newBitRate, newTimeOut)) {
          MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
          return ModemWindow.CHANGE_NOW;
        }
        else {
          MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
          return ModemWindow.CHANGE_ERROR;
        }
      }
      if (oldBitRate < newBitRate) {
        MainFrame.writeInLog("Bit rate increases");
        if (isBRandTOcompatible(newBitRate, newTimeOut)) {
          MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
          return ModemWindow.CHANGE_LATER;
        }
        else {
          MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
          return ModemWindow.CHANGE_ERROR;
        }
      }
      MainFrame.writeInLog("Bit rate decreases");
      if (isBRandTOcompatible(newBitRate, newTimeOut)) {
        MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
        return ModemWindow.CHANGE_NOW;
      }
      else {
        MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
        return ModemWindow.CHANGE_ERROR;
      }
    }
    // Reached for other keys, and also for a bit-rate change when the transmission rate, bit-rate
    // or time-out field is missing.
    return ModemWindow.CHANGE_NOW;
  }

  /**
   * Writes the whole modem description as XML into an existing file. Returns false when the user
   * cancels, the name is empty or the file is absent. Returns false also when the file cannot be
   * opened or the document cannot be written; such errors are logged.
   */
  public boolean saveWindow(String fileName) {

    // Steps run in this order: confirm, check the name, resolve the path, require that the file
    // exists, build the DOM, write it, then update the tree. A failure at any step before the
    // write leaves the file untouched.
    MainFrame.writeInLog("ModemWindow::saveWindow in \'" + fileName + "\'");

    int rep = JOptionPane.showOptionDialog(this,
                                           res.getString("Save_modem") + fileName,
                                           res.getString("SAVE"),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.QUESTION_MESSAGE,
                                           null, MainFrame.data.dialogWndAnswerYes,
                                           MainFrame.data.dialogWndAnswerYes[0]);
    // showOptionDialog returns the index of the chosen entry of dialogWndAnswerYes, so the entry
    // at index 1 cancels. Closing the dialog returns CLOSED_OPTION, which cancels too.
    if (rep == JOptionPane.NO_OPTION || rep == JOptionPane.CLOSED_OPTION) {
      MainFrame.writeInLog("save canceled, return");
      return false;
    }
    // The empty name is checked only after the user has confirmed, so the dialog appears even for
    // an empty name.
    if (fileName.equals("")) {
      MainFrame.writeInLog("file not defined");
      return false;
    }

    File file = null;
    // The same configuration entry that jbInit used; its defaultFile decides which directory the
    // file lives in.
    ConfigModem modemCfg = MainFrame.data.modemArray[modem.getPosInConfig()];

    String filePath = null;
    // Only the modem's default file is saved under the configuration path; every other name goes
    // to the data path.
    if(fileName.equals(modemCfg.defaultFile)) {
    	filePath = MainFrame.data.appliDirectory + MainFrame.data.appliConfigPath;
    }
    else {
    	filePath = MainFrame.data.appliDirectory + MainFrame.data.appliDataPath;
    }
    // The file name is appended to the directory string as it is, so the path setting must supply
    // its own trailing separator.
    file = new File(filePath + fileName);
    // The method never creates files; the target must already exist.
    if(!file.exists()) {
    	MainFrame.writeInLog("file \'" + fileName + "\' not found");
    	return false;
    }
    MainFrame.writeInLog("file \'" + fileName + "\' found");
    // An existing but empty file is treated as new, and shallBePutInTree makes the method add it
    // to the program tree once the write succeeds.
    if(file.length() == 0) {
    	shallBePutInTree = true;
    }

    // The document is built fully in memory, one section at a time, in this order: general,
    // serial_link, radio_link, operating, network, tools, hayes.
    DocumentImpl document = new DocumentImpl();

    Element root = document.createElement("modem");
    document.appendChild(root);

    // Each entry carries the keyword and the default value as attributes. Detail values such as
    // unit, address, minimum and maximum go into child text elements.
    Element section = document.createElement("general");
    root.appendChild(section);

    Element entry   = document.createElement("type");
    entry.setAttribute("key_word", modem.type.getKey());
    section.appendChild(entry);
    Text text = document.createTextNode(modem.type.getValue());
    entry.appendChild(text);
    
    entry = document.createElement("frequency");
    entry.setAttribute("default", modem.frequencyDefault.getValue());
    entry.setAttribute("key_word", modem.frequencyDefault.getKey());
    section.appendChild(entry);
    Element detail = document.createElement("unit");
    text = document.createTextNode(modem.frequencyUnit);
    detail.appendChild(text);
    entry.appendChild(detail);

    // Serial link settings; the entries with a list of allowed values write one value element per
    // real/coded pair.
    section = document.createElement("serial_link");
    root.appendChild(section);

    entry = document.createElement("bit_rate");
    entry.setAttribute("default", modem.bitRateDefault.getValue());
    entry.setAttribute("key_word", modem.bitRateDefault.getKey());
    section.appendChild(entry);
    detail = document.createElement("address");
    text = document.createTextNode(modem.bitRateAddress);
    detail.appendChild(text);
    entry.appendChild(detail);
    // The loop is bounded by the length of the real-values array, so the coded-values array must
    // be at least as long; the same holds for every real/coded loop below.
    for(int i=0; i<modem.bitRateRealValues.length; i++) {
      detail = document.createElement("value");
      detail.setAttribute("real", modem.bitRateRealValues[i]);
      detail.setAttribute("coded", modem.bitRateCodedValues[i]);
      entry.appendChild(detail);
    }

    entry = document.createElement("data_bits");
    entry.setAttribute("default", modem.dataBitsDefault.getValue());
    entry.setAttribute("key_word", modem.dataBitsDefault.getKey());
    section.appendChild(entry);
    detail = document.createElement("address");
    text = document.createTextNode(modem.dataBitsAddress);
    detail.appendChild(text);
    entry.appendChild(detail);
    for(int i=0; i<modem.dataBitsRealValues.length; i++) {
      detail = document.createElement("value");
      detail.setAttribute("real", modem.dataBitsRealValues[i]);
      detail.setAttribute("coded", modem.dataBitsCodedValues[i]);
      entry.appendChild(detail);
    }
	
    entry = document.createElement("stop_bits");
    entry.setAttribute("default", modem.stopBitsDefault.getValue());
    entry.setAttribute("key_word", modem.stopBitsDefault.getKey());
    section.appendChild(entry);
    detail = document.createElement("address");
    text = document.createTextNode(modem.stopBitsAddress);
    detail.appendChild(text);
    entry.appendChild(detail);
    for(int i=0; i<modem.stopBitsRealValues.length; i++) {
      detail = document.createElement("value");
      detail.setAttribute("real", modem.stopBitsRealValues[i]);
      detail.setAttribute("coded", modem.stopBitsCodedValues[i]);
      entry.appendChild(detail);
    }
    
    entry = document.createElement("parity");
    entry.setAttribute("default", modem.parityDefault.getValue());
    entry.setAttribute("key_word", modem.parityDefault.getKey());
    section.appendChild(entry);
    detail = document.createElement("address");
    text = document.createTextNode(modem.parityAddress);
    detail.appendChild(text);
    entry.appendChild(detail);
    for(int i=0; i<modem.parityRealValues.length; i++) {
      detail = document.createElement("value");
      detail.setAttribute("real", modem.parityRealValues[i]);
      detail.setAttribute("coded", modem.parityCodedValues[i]);
      entry.appendChild(detail);
    }
     
    entry = document.createElement("flow_control");
    entry.setAttribute("default", modem.flowControlDefault.getValue());
    entry.setAttribute("key_word", modem.flowControlDefault.getKey());
    section.appendChild(entry);
    detail = document.createElement("address");
    text = document.createTextNode(modem.flowControlAddress);
    detail.appendChild(text);
    entry.appendChild(detail);
    for(int i=0; i<modem.flowControlRealValues.length; i++) {
      detail = document.createElement("value");
      detail.setAttribute("real", modem.flowControlRealValues[i]);
      detail.setAttribute("coded", modem.flowControlCodedValues[i]);
      entry.appendChild(detail);
    }
   
    // Ranged settings read the minimum from index 0 and the maximum from index 1 of their values
    // array, so each such array needs at least two entries.
    entry = document.createElement("time_out_on_serial");
    entry.setAttribute("default", modem.timeOutOnSerialDefault.getValue());
    entry.setAttribute("key_word", modem.timeOutOnSerialDefault.getKey());
    section.appendChild(entry);
    detail = document.createElement("minimum");
    text = document.createTextNode(modem.timeOutOnSerialValues[0]);
    detail.appendChild(text);
    entry.appendChild(detail);
    detail = document.createElement("maximum");
    text = document.createTextNode(modem.timeOutOnSerialValues[1]);
    detail.appendChild(text);
    entry.appendChild(detail);
    detail = document.createElement("unit");
    text = document.createTextNode(modem.timeOutOnSerialUnit);
    detail.appendChild(text);
    entry.appendChild(detail);
    detail = document.createElement("address");
    text = document.createTextNode(modem.timeOutOnSerialAddress);
    detail.appendChild(text);
    entry.appendChild(detail);

    
    entry = document.createElement("filling_rate");
    entry.setAttribute("default", modem.fillingRateDefault.getValue());
    entry.setAttribute("key_word", modem.fillingRateDefault.getKey());
    section.appendChild(entry);
    detail = document.createElement("address");
    text = document.createTextNode(modem.fillingRateAddress);
    detail.appendChild(text);
    entry.appendChild(detail);
    detail = document.createElement("minimum");
    text = document.createTextNode(modem.fillingRateValues[0]);
    detail.appendChild(text);
    entry.appendChild(detail);
    detail = document.createElement("maximum");
    text = document.createTextNode(modem.fillingRateValues[1]);
    detail.appendChild(text);
    entry.appendChild(detail); 
    
    // Radio link settings: each channel writes only a maximum and an address, while the carrier
    // duration also writes a minimum and a unit.
    section = document.createElement("radio_link");
    root.appendChild(section);
    
    entry         = document.createElement("radio_channel");
    entry.setAttribute("default", modem.radioChannelDefault.getValue());
    entry.setAttribute("key_word", modem.radioChannelDefault.getKey());
    section.appendChild(entry);
    detail        = document.createElement("maximum");
    entry.appendChild(detail);
    text          =  document.createTextNode(modem.radioChannelMax);
    detail.appendChild(text);
    detail        = document.createElement("address");
    text          = document.createTextNode(modem.radioChannelAddress);
    detail.appendChild(text);
    entry.appendChild(detail);
    
    entry         = document.createElement("duration_carrier");
    entry.setAttribute("default", modem.durationCarrierDefault.getValue());
    entry.setAttribute("key_word", modem.durationCarrierDefault.getKey());
    section.appendChild(entry);
    detail        = document.createElement("minimum");
    entry.appendChild(detail);
    text          = document.createTextNode(modem.durationCarrierValues[0]);
    detail.appendChild(text);
    detail        = document.createElement("maximum");
    entry.appendChild(detail);
    text          = document.createTextNode(modem.durationCarrierValues[1]);
    detail.appendChild(text);
    detail        = document.createElement("unit");
    entry.appendChild(detail);
    text          = document.createTextNode(modem.durationCarrierUnit);
    detail.appendChild(text);
    detail        = document.createElement("address");
    text          = document.createTextNode(modem.durationCarrierAddress);
    detail.appendChild(text);
    entry.appendChild(detail);
    
    entry         = document.createElement("radio_channel_2");
    entry.setAttribute("default", modem.radioChannel2Default.getValue());
    entry.setAttribute("key_word", modem.radioChannel2Default.getKey());
    section.appendChild(entry);
    detail        = document.createElement("maximum");
    entry.appendChild(detail);
    text          =  document.createTextNode(modem.radioChannel2Max);
    detail.appendChild(text);
    detail        = document.createElement("address");
    text          = document.createTextNode(modem.radioChannel2Address);
    detail.appendChild(text);
    entry.appendChild(detail);

    // Operating settings: the mode writes a list of value pairs, and the iteration count writes a
    // minimum and a maximum.
    section = document.createElement("operating");
    root.appendChild(section);

    entry = document.createElement("operating_mode");
    entry.setAttribute("default", modem.operatingModeDefault.getValue());
    entry.setAttribute("key_word", modem.operatingModeDefault.getKey());
    section.appendChild(entry);
    detail = document.createElement("address");
    text = document.createTextNode(modem.operatingModeAddress);
    detail.appendChild(text);
    entry.appendChild(detail);
    for(int i=0; i<modem.operatingModeRealValues.length; i++) {
      detail = document.createElement("value");
      detail.setAttribute("real", modem.operatingModeRealValues[i]);
      detail.setAttribute("coded", modem.operatingModeCodedValues[i]);
      entry.appendChild(detail);
    }

    entry = document.createElement("iteration_number");
    entry.setAttribute("default", modem.iterationNumberDefault.getValue());
    entry.setAttribute("key_word", modem.iterationNumberDefault.getKey());
    section.appendChild(entry);
    detail = document.createElement("address");
    text = document.createTextNode(modem.iterationNumberAddress);
    detail.appendChild(text);
    entry.appendChild(detail);
    detail = document.createElement("minimum");
    text = document.createTextNode(modem.iterationNumberValues[0]);
    detail.appendChild(text);
    entry.appendChild(detail);
    detail = document.createElement("maximum");
    text = document.createTextNode(modem.iterationNumberValues[1]);
    detail.appendChild(text);
    entry.appendChild(detail);
    
    // Network number and client id are both written as address, minimum and maximum.
    section = document.createElement("network");
    root.appendChild(section);
    
    entry = document.createElement("network_number");
    entry.setAttribute("default", modem.networkNumberDefault.getValue());
    entry.setAttribute("key_word", modem.networkNumberDefault.getKey());
    section.appendChild(entry);
    detail = document.createElement("address");
    text =  document.createTextNode(modem.networkNumberAddress);
    detail.appendChild(text);
    entry.appendChild(detail);
    detail        = document.createElement("minimum");
    entry.appendChild(detail);
    text          = document.createTextNode(modem.networkNumberValues[0]);
    detail.appendChild(text);
    detail        = document.createElement("maximum");
    entry.appendChild(detail);
    text          = document.createTextNode(modem.networkNumberValues[1]);
    detail.appendChild(text);
    
    entry = document.createElement("client_id");
    entry.setAttribute("default", modem.clientIdDefault.getValue());
    entry.setAttribute("key_word", modem.clientIdDefault.getKey());
    section.appendChild(entry);
    detail = document.createElement("address");
    text =  document.createTextNode(modem.clientIdAddress);
    detail.appendChild(text);
    entry.appendChild(detail);
    detail        = document.createElement("minimum");
    entry.appendChild(detail);
    text          = document.createTextNode(modem.clientIdValues[0]);
    detail.appendChild(text);
    detail        = document.createElement("maximum");
    entry.appendChild(detail);
    text          = document.createTextNode(modem.clientIdValues[1]);
    detail.appendChild(text);

    // The tools section holds one network entry with three lists: servers to reset, clients to
    // reset, and data to copy.
    section = document.createElement("tools");
    root.appendChild(section);
    entry = document.createElement("network");
    detail = document.createElement("reset_server");

    // A null list writes an empty reset_server element rather than leaving it out; the two lists
    // that follow do the same.
    if(modem.dataServerToResetForAcquisition != null) {
      for(int i=0; i<modem.dataServerToResetForAcquisition.length; i++) {
        Element child = document.createElement("data");
        Element leaf = document.createElement("name");
        text = document.createTextNode(modem.dataServerToResetForAcquisition[i].name);
        leaf.appendChild(text);
        child.appendChild(leaf);
        String[] tab = modem.dataServerToResetForAcquisition[i].values;
        for(int j=0;j<tab.length;j++) {
            leaf = document.createElement("value");
            text = document.createTextNode(tab[j]);
            leaf.appendChild(text);
            child.appendChild(leaf);
        }
        detail.appendChild(child);
      }
    }
    entry.appendChild(detail);
    
    detail = document.createElement("reset_client");

    if(modem.dataClientToResetForAcquisition != null) {
        for(int i=0; i<modem.dataClientToResetForAcquisition.length; i++) {
          Element child = document.createElement("data");
          Element leaf = document.createElement("name");
          text = document.createTextNode(modem.dataClientToResetForAcquisition[i].name);
          leaf.appendChild(text);
          child.appendChild(leaf);
          String[] tab = modem.dataClientToResetForAcquisition[i].values;
          for(int j=0;j<tab.length;j++) {
            leaf = document.createElement("value");
            text = document.createTextNode(tab[j]);
            leaf.appendChild(text);
            child.appendChild(leaf);
          }
          detail.appendChild(child);
        }
    }
    entry.appendChild(detail);
    
    detail = document.createElement("copy_to_client");
    
    
    // Each name to copy becomes a data element whose only content is its text.
    if(modem.dataToCopyFromServerForAcquisition != null) {
        for(int i=0; i<modem.dataToCopyFromServerForAcquisition.length; i++) {
          Element child = document.createElement("data");
          text =  document.createTextNode(modem.dataToCopyFromServerForAcquisition[i]);
          child.appendChild(text);
          detail.appendChild(child);
       }
    }
    entry.appendChild(detail);
    
    section.appendChild(entry);
    
    
    
    // Peer and network defaults have the same layout: an operating_mode block with key, default
    // and the allowed values, then a default_configuration block of key/value fields.
    entry = document.createElement("basic_peer_config");
    detail = document.createElement("operating_mode");
    Element child = document.createElement("key");
    text = document.createTextNode(modem.peerOperatingKey);
    child.appendChild(text);
    detail.appendChild(child);
    child = document.createElement("default");
    text = document.createTextNode(modem.peerOperatingDefault);
    child.appendChild(text);
    detail.appendChild(child);
    if(modem.peerOperatingModes != null) {
      for(int i=0;i<modem.peerOperatingModes.length;i++) {
        child = document.createElement("value");
        text = document.createTextNode(modem.peerOperatingModes[i]);
        child.appendChild(text);
        detail.appendChild(child);
      }
    }
    entry.appendChild(detail);
    detail = document.createElement("default_configuration");
    if(modem.peerDefaultConfigData != null) {
      for(int i=0;i<modem.peerDefaultConfigData.length;i++) {
        child = document.createElement("field");
        Element leaf = document.createElement("key");
        text = document.createTextNode(modem.peerDefaultConfigData[i].getKey());
        leaf.appendChild(text);
        child.appendChild(leaf);
        leaf = document.createElement("value");
        text = document.createTextNode(modem.peerDefaultConfigData[i].getValue());
        leaf.appendChild(text);
        child.appendChild(leaf);
        detail.appendChild(child);
      }
    }
    entry.appendChild(detail);
    section.appendChild(entry);
    
    // Built exactly like basic_peer_config, but from the network fields of the modem.
    entry = document.createElement("basic_network_config");
    detail = document.createElement("operating_mode");
    child = document.createElement("key");
    text = document.createTextNode(modem.networkOperatingKey);
    child.appendChild(text);
    detail.appendChild(child);
    child = document.createElement("default");
    text = document.createTextNode(modem.networkOperatingDefault);
    child.appendChild(text);
    detail.appendChild(child);
    if(modem.networkOperatingModes != null) {
      for(int i=0;i<modem.networkOperatingModes.length;i++) {
        child = document.createElement("value");
        text = document.createTextNode(modem.networkOperatingModes[i]);
        child.appendChild(text);
        detail.appendChild(child);
      }
    }
    entry.appendChild(detail);
    detail = document.createElement("default_configuration");
    if(modem.networkDefaultConfigData != null) {
      for(int i=0;i<modem.networkDefaultConfigData.length;i++) {
        child = document.createElement("field");
        Element leaf = document.createElement("key");
        text = document.createTextNode(modem.networkDefaultConfigData[i].getKey());
        leaf.appendChild(text);
        child.appendChild(leaf);
        leaf = document.createElement("value");
        text = document.createTextNode(modem.networkDefaultConfigData[i].getValue());
        leaf.appendChild(text);
        child.appendChild(leaf);
        detail.appendChild(child);
      }
    }
    entry.appendChild(detail);
    section.appendChild(entry);
 
    // One register element per Hayes register, each holding its name, value and description.
    section = document.createElement("hayes");
    root.appendChild(section);

    // The name, value and description arrays are read at the same index, so the value and
    // description arrays must be at least as long as the name array.
    for(int i=0; i<modem.registersName.length; i++) {
      entry = document.createElement("register");
      section.appendChild(entry);

      detail = document.createElement("name");
      entry.appendChild(detail);
      text = document.createTextNode(modem.registersName[i]);
      detail.appendChild(text);

      detail = document.createElement("value");
      entry.appendChild(detail);
      text = document.createTextNode(modem.registersValues[i]);
      detail.appendChild(text);

      detail = document.createElement("description");
      entry.appendChild(detail);
      text = document.createTextNode(modem.registersDescription[i]);
      detail.appendChild(text);
    }

    MainFrame.writeInLog("write the document in file \'" + fileName + "\'");
    FileWriter writerFile = null;
    try {
      // Opening a FileWriter replaces the old content. If it cannot be opened, the method returns
      // before anything in the file has changed.
      writerFile = new FileWriter(filePath + fileName);
    }
    catch (IOException e) {
      MainFrame.writeInLog("error in new FileWriter : " + e.getMessage());
      return false;
    }

    // The output is indented and uses the platform line separator.
    OutputFormat format = new OutputFormat(document);
    format.setLineSeparator(System.getProperty("line.separator"));
    format.setIndenting(true);

    XMLSerializer serial = null;
    serial = new XMLSerializer(writerFile, format);
    try {
      // A failure here is only logged; serialization is still attempted below.
      serial.asDOMSerializer();
    }
    catch (IOException e) {
      MainFrame.writeInLog("error in asDOMSerializer : " + e.getMessage());
    }
    // Any error from serialize or flush clears this flag, and a close error is only logged. So a
    // write that completed can still report success even if closing fails.
    boolean written = true;
    try {
      serial.serialize(document.getDocumentElement());
    }
    catch (IOException e) {
      MainFrame.writeInLog("I/O error in serialize : " + e.getMessage());
      written = false;
    }
    catch (Exception e) {
      MainFrame.writeInLog("error \'" + e.getClass() + "\' in serialize : " + e.getMessage());
      written = false;
    }

    // Flushing before close, inside its own try, lets a flush error count as a failed write.
    try {
      writerFile.flush();
    }
    catch (IOException e) {
      MainFrame.writeInLog("error in flush writer : " + e.getMessage());
      written = false;
    }
    try {
      // The writer is closed even after a failed write, so the file is released before the method
      // returns.
      writerFile.close();
    }
    catch (IOException e) {
      MainFrame.writeInLog("error in close writer: " + e.getMessage());
    }
    // Returning here leaves shallBePutInTree unchanged, so a later successful save still adds the
    // file to the tree.
    if (!written) {
      return false;
    }

    // Only the first successful save of a file that was empty adds a tree node; later saves skip
    // this step.
    if(shallBePutInTree) {
        MainFrame.writeInLog("update the program tree");

        String iconDir = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;

        modemCfg = MainFrame.data.modemArray[modem.getPosInConfig()];

        MainFrame.writeInLog("B433MCSmartWindow calls updateTree");
        // The new node is named after the file, carries the tree icon from the image directory,
        // and goes under the modem's configured description.
        frame.updateTree(modemCfg.description,
                         new TreeNode(fileName,
                                      iconDir
                                      + MainFrame.data.treeWndIconFile));
        MainFrame.writeInLog("B433MCSmartWindow AFTER calls updateTree");
	// Cleared only after updateTree returns, so the same file is not added twice by a later save.
	shallBePutInTree = false;
    }
    else {
        MainFrame.writeInLog("no use to update the program tree");
    }

    MainFrame.writeInLog("Dissociate "
                         + "\'" + MainFrame.data.modemWndTitleFile + fileName + "\'");
    // Every successful save calls removeSetFromTree with the window title prefix followed by the
    // file name.
    frame.removeSetFromTree(MainFrame.data.modemWndTitleFile + fileName);

    return true;
  }

    /**
     * Clears the modified state of every panel. It relies on init having filled panelList first.
     */
    public void updateWindowFromModem() {
        for(int i=0;i<panelList.length;i++) {
    	    panelList[i].resetModified();
    	}
    }
}
