/*
 * Builds and drives the editing window for one MCV5 modem. The constructor stores the modem and a
 * resource bundle, and init must then be called to lay out one tab panel per configured panel, a
 * row of buttons and the parent window state. For a key being edited, the two validation methods
 * return CHANGE_NOW when the value can be applied at once, CHANGE_LATER when it must wait for a
 * dependent field, or CHANGE_ERROR when it conflicts. validModifiedValue compares against values
 * stored in the modem and the fields' modified flags, while validChangeValue compares the fields'
 * current and previous values and their change status. saveWindow rebuilds the modem's whole XML
 * description from the MCV5 object's arrays, writes it into an existing file and updates the
 * program tree, sharing the modem field, the inherited panel array and the inherited tree flag
 * with the other methods.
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

import modems.MCV5;
import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.TreeNode;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * This class is a specialization of a ModemWindow. it is devoted to modem MCV5
 * @see ModemWindow
 */
public class MCV5Window extends ModemWindow implements ModemWindowInterface, ActionListener
{

  /**
   * MCV5Window constructor.
   * Calls the parent constructor and loads the resource bundle
   * @see ModemWindow
   */
  public MCV5Window(MainFrame frm, JDesktopPane pn, String nm, String icon, MtcModemInterface mdm)
  {
    // The parent constructor must run first and receives the frame, desktop pane, name and icon;
    // only after it returns are the bundle and modem fields of this class assigned.
    super(frm, pn, nm, icon);
    // The bundle is looked up under the window package with the application's configured bundle
    // name. saveWindow reads its Save_modem and SAVE strings for the confirmation dialog, so the
    // bundle needs those keys or getString throws MissingResourceException at save time.
    res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
    // The generic modem is cast to MCV5 because the validation and save code read MCV5-specific
    // arrays, defaults and addresses. Passing any other implementation throws ClassCastException
    // here, before the window can be built.
    modem = (MCV5)mdm;
  }

  /**
   * init calls jbInit
   * 
   * @param x x
   * @param y y
   * @param l length
   * @param w width
   * @param background background color of the window
   * @param foreground background color of the tab panels
   */
  public boolean init(int x, int y, int l, int w, Color background, Color foreground)
  {
    // Starts at false so that a build that throws is reported to the caller as false rather than
    // as an exception.
    boolean resu = false;
    
    try
    {
      // Any exception thrown while building components, including one from the parent's init, is
      // caught below and only logged. Components added before the exception stay in the content
      // pane, so the window can be left partly built when false comes back.
      resu = jbInit(x, y, l, w, background, foreground);
    }
    catch(Exception e) { MainFrame.writeInLog("error in ModemWindow::jbInit"); }

    return resu;
  }

  /**
   * ModemWindow initialization
   * Builds the tab panels and the buttons, then calls the parent's init method.
   * @return a boolean true if everything went well
   * @see window.ModemWindow
   */
  private boolean jbInit(int x, int y, int l, int w, Color background, Color foreground)
  {
    JPanel      virtualPanel;
    
    // The modem's position in the configuration selects its ConfigModem entry. That entry's panel
    // list decides how many tabs are built and gives each tab its title, icon file and tooltip.
    ConfigModem modemCfg = MainFrame.data.modemArray[modem.getPosInConfig()];
    
    // The array is sized once from the configuration and filled in the loop below.
    // updateWindowFromModem walks this same array, so it relies on init having run first.
    panelList = new ModemWindowPanel[modemCfg.panelList.length];
    
    GridBagLayout gridLayout  = new GridBagLayout();
    getContentPane().setLayout(gridLayout);

    // One constraints object is reused for every component. This works because GridBagLayout
    // stores its own copy of the constraints at each add, so later changes to gridx, gridy and the
    // spans do not move components already added. With fill BOTH and both weights at 1, every cell
    // takes a share of extra space when the window is resized.
    GridBagConstraints layoutInfo = new GridBagConstraints();
    layoutInfo.fill    = GridBagConstraints.BOTH;
    layoutInfo.gridx   = 0;
    layoutInfo.gridwidth = 1;
    layoutInfo.weightx   = 1;
    layoutInfo.weighty   = 1;
    
    // An empty panel in column 0, row 0, painted with the window background, acts as a spacer at
    // the top left. It leaves a margin before the tabbed pane, which starts at column 1, row 1.
    virtualPanel = new JPanel();
    virtualPanel.setBackground(background);
    layoutInfo.gridy = 0;
    layoutInfo.gridheight = 1;
    getContentPane().add(virtualPanel, layoutInfo);

    // The tabbed pane spans columns 1 to 5 and rows 1 to 6 (gridwidth 5, gridheight 6), so it
    // takes the middle of the grid between the spacers.
    JTabbedPane              tabP = new JTabbedPane();
    layoutInfo.gridx = 1;
    layoutInfo.gridwidth = 5;
    layoutInfo.gridy = 1; 
    layoutInfo.gridheight = 6; 
    getContentPane().add(tabP, layoutInfo);

    // Tab icons are loaded from the application directory plus the image path, joined by plain
    // string concatenation with the icon file name. The configured paths must therefore already
    // carry their separators.
    String iconDir = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;
    for(int i = 0 ; i < modemCfg.panelList.length ; i++)
    {
      // Each panel is created with the main frame and this window, coloured with the foreground
      // colour and added as a tab. Only then is it initialised with the modem and index i, the
      // same index used in the configuration's panel list.
      panelList[i] = new ModemWindowPanel(frame, this);
      panelList[i].setBackground(foreground);
      
      ImageIcon icon = new ImageIcon(iconDir + modemCfg.panelList[i].icon);
      
      tabP.addTab(modemCfg.panelList[i].title, icon, panelList[i], modemCfg.panelList[i].tooltip);
      panelList[i].init(modem, i);
    }

    //Vertical separation
    layoutInfo.gridx = 5;
    // This spacer sits at column 5, row 7, just below the tabbed pane's last row (1 + 6 = 7), and
    // keeps a gap between the tabs and the button row.
    layoutInfo.gridwidth = 1;
    layoutInfo.gridy = 7;
    layoutInfo.gridheight = 1;
    virtualPanel = new JPanel();
    virtualPanel.setBackground(background);
    getContentPane().add(virtualPanel, layoutInfo);

    //valid and cancel buttons
    JPanel      buttonPanel = new JPanel();
    // The buttons share the window background. Each one carries an action command string and
    // registers this window as its ActionListener, so events reaching this window carry strings
    // such as ModemApply or ModemExit as their action command.
    buttonPanel.setBackground(background);

    // Labels and tooltips come from MainFrame.data, not from the resource bundle loaded in the
    // constructor.
    JButton      applyButton = new JButton(MainFrame.data.modemWndValidLabel);
    applyButton.setActionCommand("ModemApply");
    applyButton.addActionListener(this);
    applyButton.setToolTipText(MainFrame.data.modemWndValidTooltip);
    buttonPanel.add(applyButton);

    JButton      cancelButton = new JButton(MainFrame.data.modemWndResetLabel);
    cancelButton.setActionCommand("ModemReset");
    cancelButton.addActionListener(this);
    cancelButton.setToolTipText(MainFrame.data.modemWndResetTooltip);
    buttonPanel.add(cancelButton);

    JButton      updateButton = new JButton(MainFrame.data.modemWndUpdateLabel);
    updateButton.setActionCommand("ModemUpdate");
    updateButton.addActionListener(this);
    updateButton.setToolTipText(MainFrame.data.modemWndUpdateTooltip);
    buttonPanel.add(updateButton);

    // Unlike the other buttons, the modem reset button is kept in a field, so it stays reachable
    // after jbInit returns.
    resetButton = new JButton(MainFrame.data.modemWndResetModemLabel);
    resetButton.setActionCommand("ModemResetModem");
    resetButton.addActionListener(this);
    resetButton.setToolTipText(MainFrame.data.modemWndResetModemTooltip);
    buttonPanel.add(resetButton);

    // The exit button is the only one built without a tooltip.
    JButton      exitButton = new JButton(MainFrame.data.modemWndExitLabel);
    exitButton.setActionCommand("ModemExit");
    exitButton.addActionListener(this);
    buttonPanel.add(exitButton);

    // The button panel spans all seven columns, 0 to 6, on row 8, below the separator row.
    layoutInfo.gridx = 0;
    layoutInfo.gridwidth = 7;
    layoutInfo.gridy = 8;
    layoutInfo.gridheight = 1;
    getContentPane().add(buttonPanel, layoutInfo);
    
    //another vertical separation
    layoutInfo.gridx = 6;
    // The last spacer at column 6, row 9 closes the grid at the bottom right, giving it seven
    // columns (0 to 6) and ten rows (0 to 9).
    layoutInfo.gridwidth = 1;
    layoutInfo.gridy = 9;
    layoutInfo.gridheight = 1;
    virtualPanel = new JPanel();
    virtualPanel.setBackground(background);
    getContentPane().add(virtualPanel, layoutInfo);

    // The parent's init runs last, after every component has been added, and receives the
    // position, size and background. The foreground colour is used only for the tab panels above.
    super.init(x, y, l, w, background);

    return true;
  }

  /**
   * getModem just returns the modem 
   * @return a MtcModemInterface object
   */
  public MtcModemInterface    getModem()
  {
    // Returns the MCV5 instance stored by the constructor under the general modem interface. It is
    // the same object that the validation methods read stored values from through
    // getDataFromKeyword.
    return modem;
  }
  
  /**
   * Says if a modification on a value is possible or need to be checked more later
   * @param key the modified key
   * @param newValue the newly set value
   * @return a flag 
   */
  public int                 validModifiedValue(String key, String newValue)
  {
    // Each supported key has its own branch that compares the proposed value with other fields
    // found by findField. For bit rate, time out, channel and transmission rate it also compares
    // with values stored in the modem. A dependent field that is currently modified turns an
    // acceptable result into CHANGE_LATER, a conflict returns CHANGE_ERROR at once, and a key
    // without a rule returns CHANGE_NOW.
    MainFrame.writeInLog("MCV5Window::validModifiedValue( " + key + ", " + newValue + " )");
    
    if(key.equals("- bit rate -"))
    {
      MainFrame.writeInLog("Change on bit rate");
      
      // The result starts as CHANGE_NOW. It is lowered to CHANGE_LATER only when the transmission
      // rate field is itself modified, and the increase path and the compatible decrease paths
      // below return this value.
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      ModemWindowFieldInterface field;

      //38400 requires a 40 trans rate
      if(newValue.equals("38400"))
      {
        // A bit rate of 38400 needs the transmission rate field to read "40" or "40 full
        // compatible". For example, 38400 with the rate at "20" returns CHANGE_ERROR. With no such
        // field the check is skipped.
        field = findField("- transmission rate -");
        if(field != null)
        {
          if(field.getCurrentValue().equals("40") == false && field.getCurrentValue().equals("40 full compatible") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          if(field.getModified() == true)
          {
            tmpRes = ModemWindow.CHANGE_LATER;
          }
        }
      }
      //take care of conditions in timeOut - bit rate
      int oldBitRate = 0;
      // A stored value that does not parse as an int ends the whole application through
      // System.exit(5), as do the other exit(5) calls of both validation methods, so these keys
      // must hold plain integers in the modem data. A bit rate or time out from the fields that
      // does not parse is refused with CHANGE_ERROR.
      try{ oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -")); }
      catch(Exception e)
      {
        MainFrame.writeInLog("Pb to get int from old bit rate value '" + getModem().getDataFromKeyword("- bit rate -") + "'");
        System.exit(5);
      }
      // The new bit rate comes from the proposed value, so a non-numeric entry is refused here
      // rather than ending the program.
      int newBitRate = 0;
      try{ newBitRate = Integer.parseInt(newValue); }
      catch(Exception e)
      {
        MainFrame.writeInLog("Pb to get int from new bit rate value '" + newValue + "'");
        return ModemWindow.CHANGE_ERROR;
      }
      int oldTimeOut = 0;
      try{ oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -")); }
      catch(Exception e)
      {
        MainFrame.writeInLog("Pb to get int from old time out value '" + getModem().getDataFromKeyword("- time out -") + "'");
        System.exit(5);
      }
      int newTimeOut = 0;
      field = findField("- time out -");
      // Without a time out field there is nothing to compare against, so the result gathered so
      // far is returned without the compatibility test.
      if(field == null) return tmpRes;
      try{ newTimeOut = Integer.parseInt(field.getCurrentValue()); }
      catch(Exception e)
      {
        MainFrame.writeInLog("Pb to get int from new time out value '" + field.getCurrentValue() + "'");
        return ModemWindow.CHANGE_ERROR;
      }

      MainFrame.writeInLog("MCV5::validModifiedValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");
      
      // Only a strictly higher bit rate skips the compatibility check; an equal bit rate falls
      // into the decrease path. For example, old 9600 and new 19200 returns tmpRes at once, while
      // old 9600 and new 9600 goes on to compare the time outs.
      if(oldBitRate < newBitRate)
      {
        MainFrame.writeInLog("Bit rate increases, returns " + tmpRes);
        return tmpRes;
      }
      //bit rate decreases
      MainFrame.writeInLog("Bit rate decreases");
      // When the time out stays the same, isBRandTOcompatible decides alone, on the new bit rate
      // and the new time out.
      if(oldTimeOut == newTimeOut)
      {
        MainFrame.writeInLog("Time out no change");
        if(isBRandTOcompatible(newBitRate, newTimeOut))
        {
          MainFrame.writeInLog("isCompatible, returns " + tmpRes);
          return tmpRes;
        }
        MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
        return ModemWindow.CHANGE_ERROR;
      }
      // A higher time out that is compatible returns CHANGE_LATER rather than tmpRes, so the bit
      // rate change waits for the time out change.
      if(oldTimeOut < newTimeOut)
      {
        MainFrame.writeInLog("Time out increases");
        if(isBRandTOcompatible(newBitRate, newTimeOut))
        {
          MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
          return ModemWindow.CHANGE_LATER;
        }
        MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
        return ModemWindow.CHANGE_ERROR;
      }
      //time out decreases
      MainFrame.writeInLog("Time out decreases");
      // Remaining case: the bit rate is not raised and the time out is lowered. A compatible pair
      // returns tmpRes, otherwise CHANGE_ERROR.
      if(isBRandTOcompatible(newBitRate, newTimeOut))
      {
        MainFrame.writeInLog("isCompatible, returns " + tmpRes);
        return tmpRes;
      }
      MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
      return ModemWindow.CHANGE_ERROR;
    }
    else if(key.equals("- time out -"))
    {
      MainFrame.writeInLog("Change on time out");
      
      //take care of conditions in timeOut - bit rate
      int oldTimeOut = 0;
      try{ oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -")); }
      catch(Exception e)
      {
        MainFrame.writeInLog("Pb to get int from old time out value '" + getModem().getDataFromKeyword("- time out -") + "'");
        System.exit(5);
      }
      int newTimeOut = 0;
      // A non-numeric proposed time out is refused with CHANGE_ERROR, as the bit rate branch does
      // for its proposed value.
      try{ newTimeOut = Integer.parseInt(newValue); }
      catch(Exception e)
      {
        MainFrame.writeInLog("Pb to get int from new time out value '" + newValue + "'");
        return ModemWindow.CHANGE_ERROR;
      }
      int oldBitRate = 0;
      try{ oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -")); }
      catch(Exception e)
      {
        MainFrame.writeInLog("Pb to get int from old bit rate value '" + getModem().getDataFromKeyword("- bit rate -") + "'");
        System.exit(5);
      }
      int newBitRate = 0;
      ModemWindowFieldInterface field = findField("- bit rate -");
      // Without a bit rate field, the time out change is accepted at once.
      if(field == null) return ModemWindow.CHANGE_NOW;
      try{ newBitRate = Integer.parseInt(field.getCurrentValue()); }
      catch(Exception e)
      {
        MainFrame.writeInLog("Pb to get int from new bit rate value '" + field.getCurrentValue() + "'");
        return ModemWindow.CHANGE_ERROR;
      }

      MainFrame.writeInLog("MCV5::validModifiedValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");
      
      // Raising the time out is accepted at once without the compatibility test, whatever the bit
      // rate. For example, a stored 50 and a proposed 100 returns CHANGE_NOW.
      if(oldTimeOut < newTimeOut)
      {
        MainFrame.writeInLog("Time out increases, returns " + ModemWindow.CHANGE_NOW);
        return ModemWindow.CHANGE_NOW;
      }
      //time out decreases
      MainFrame.writeInLog("Time out decreases");
      // From here the time out is equal or lower. The bit rate field's current value, compared
      // with the stored one, picks the path, and each path asks isBRandTOcompatible about the new
      // pair.
      if(oldBitRate == newBitRate)
      {
        MainFrame.writeInLog("Bit rate unchanged");
        if(isBRandTOcompatible(newBitRate, newTimeOut))
        {
          MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
          return ModemWindow.CHANGE_NOW;
        }
        MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
        return ModemWindow.CHANGE_ERROR;
      }
      // When the bit rate field has been raised as well, a compatible pair gives CHANGE_LATER, so
      // the time out waits for the bit rate change.
      if(oldBitRate < newBitRate)
      {
        MainFrame.writeInLog("Bit rate increases");
        if(isBRandTOcompatible(newBitRate, newTimeOut))
        {
          MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
          return ModemWindow.CHANGE_LATER;
        }
        MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
        return ModemWindow.CHANGE_ERROR;
      }
      //bit rate decreases
      MainFrame.writeInLog("Bit rate decreases");
      if(isBRandTOcompatible(newBitRate, newTimeOut))
      {
        MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
        return ModemWindow.CHANGE_NOW;
      }
      MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
      return ModemWindow.CHANGE_ERROR;
    }
    //take care of conditions in repeater
    else if(key.equals("- channel2 -"))
    {
      // The second channel is accepted only in Repeater mode. The oper field must read "Repeater",
      // giving CHANGE_LATER when that field is itself modified and CHANGE_NOW otherwise; any other
      // mode returns CHANGE_ERROR, and a missing oper field accepts the change at once.
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      ModemWindowFieldInterface modeField = findField("- oper -");
      if(modeField == null) return tmpRes;
      if(modeField.getCurrentValue().equals("Repeater"))
      {
        if(modeField.getModified() == true)
        {
          return ModemWindow.CHANGE_LATER;
        }
        return ModemWindow.CHANGE_NOW;
      }
      return ModemWindow.CHANGE_ERROR;
    }
    //take care of different case of trans rate - channel
    else if(key.equals("- channel -"))
    {
      // The allowed channel depends on the transmission rate. When that field is unmodified, its
      // current value sets the bound: "20" accepts channels below 10, "40" below 9 and "40 full
      // compatible" below 8, and any other rate refuses. For example, channel 8 passes with "40"
      // but fails with "40 full compatible".
      ModemWindowFieldInterface field = findField("- transmission rate -");
      if(field != null)
      {
        if(field.getModified() == false)
        {     
          // The proposed channel is parsed without a catch, so it must be numeric whenever this
          // path is taken.
          int channelVal = Integer.parseInt(newValue);
          if(field.getCurrentValue().equals("20"))
          {
            if(channelVal < 10) return ModemWindow.CHANGE_NOW;
            else                return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getCurrentValue().equals("40"))
            {
              if(channelVal < 9) return ModemWindow.CHANGE_NOW;
              else               return ModemWindow.CHANGE_ERROR;
            }
            else
            {
              if(field.getCurrentValue().equals("40 full compatible"))
              {
                if(channelVal < 8) return ModemWindow.CHANGE_NOW;
                else               return ModemWindow.CHANGE_ERROR;
              }
              return ModemWindow.CHANGE_ERROR;
            }
          }
        }
        else
        {
          // When the rate field is modified, a stored rate of "20" accepts the channel now and a
          // new rate of "20" defers it. Any other pair leaves the branch without a return, and the
          // method then ends at CHANGE_NOW, as it also does when the rate field is missing.
          String oldRate = getModem().getDataFromKeyword("- transmission rate -");
          String newRate = field.getCurrentValue();
          if(oldRate.equals("20"))  return ModemWindow.CHANGE_NOW;
          if(newRate.equals("20"))  return ModemWindow.CHANGE_LATER;
        }
      }
    }
    //take care of different case of trans rate
    else if(key.equals("- transmission rate -"))
    {
      // Each target rate checks the field it constrains: "40" needs a channel below 9, "40 full
      // compatible" a channel below 8, and "20" a bit rate below 38400. Any other rate value
      // returns CHANGE_NOW without a check.
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      ModemWindowFieldInterface field;

      //in case where trans rate is set to 40, check that channel is compatible
      if(newValue.equals("40"))
      {
        //check the channel 
        field = findField("- channel -");
        if(field != null)
        {
          int newChannel = 0;
          try{ newChannel = Integer.parseInt(field.getCurrentValue()); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Pb to get int from new channel value '" + field.getCurrentValue() + "'");
            System.exit(5);
          }

          // For example, channel 9 refuses "40", while channel 8 passes and becomes CHANGE_LATER
          // if the channel field is modified.
          if(newChannel >= 9)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          //if channel is modified, change will be operate later
          if(field.getModified() == true)
          {
            tmpRes = ModemWindow.CHANGE_LATER;
          } 
        }
      }
      //in case where trans rate is set to 40 full compatible, check that channel is compatible
      else if(newValue.equals("40 full compatible"))
      {
        // The stored channel is parsed before the field lookup, so a non-numeric stored channel
        // ends the program even when no channel field exists.
        int oldChannel = 0;
        try{ oldChannel = Integer.parseInt(getModem().getDataFromKeyword("- channel -")); }
        catch(Exception e)
        {
          MainFrame.writeInLog("Pb to get int from old channel value '" + getModem().getDataFromKeyword("- channel -") + "'");
          System.exit(5);
        }
        //check the channel 
        field = findField("- channel -");
        if(field != null)
        {
          int newChannel = 0;
          try{ newChannel = Integer.parseInt(field.getCurrentValue()); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Pb to get int from new channel value '" + field.getCurrentValue() + "'");
            System.exit(5);
          }

          // An unmodified channel field is judged by the stored channel and a modified one by its
          // current value; only the modified case defers with CHANGE_LATER.
          if(field.getModified() == false)
          {
            if(oldChannel >= 8)
            {
              return ModemWindow.CHANGE_ERROR;
            }
          }
          else
          {
            if(newChannel >= 8)
            {
              return ModemWindow.CHANGE_ERROR;
            }
            else         
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            }
          }
        }
      }
      //in case where trans rate is set to 20, check that bit rate is compatible
      else if(newValue.equals("20"))
      {
        //check the bit rate
        field = findField("- bit rate -");
        if(field != null)
        {
          int newBitRate = 0;
          try{ newBitRate = Integer.parseInt(field.getCurrentValue()); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Pb to get int from new bit rate value '" + field.getCurrentValue() + "'");
            // A non-numeric bit rate in the field refuses the rate change instead of ending the
            // program.
            return ModemWindow.CHANGE_ERROR;
          }

          // For example, a bit rate of 38400 refuses the "20" rate. This matches the bit rate
          // branch, which needs "40" or "40 full compatible" for 38400.
          if(newBitRate >= 38400)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          //if bit rate is modified, change will be operate later
          if(field.getModified() == true)
          {
            tmpRes = ModemWindow.CHANGE_LATER;
          } 
        }
      }
      return tmpRes;
    }
    //take care of different cases of oper
    else if(key.equals("- oper -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      ModemWindowFieldInterface field;

      //telemetry compatibility
      if(newValue.toLowerCase().indexOf("telemetry") != -1)
      {
        // Any operating mode whose name contains "telemetry", in any letter case, needs the
        // compatibility field to read "none". A modified compatibility field defers the change.
        field = findField("- compatibility -");
        if(field != null)
        {
          if(field.getCurrentValue().equals("none") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getModified() == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
      }
      return tmpRes;
    }
    //take care of different cases of compatibility
    else if(key.equals("- compatibility -"))
    {
      // Any compatibility other than "none" checks six fields in turn. Oper must not contain
      // "telemetry", the secured client must be below 256, the frame format's coded value below 4,
      // the numeric header and acquisition format coded values equal to 0, and ack format must
      // equal "Ack required". The first failing check returns CHANGE_ERROR, each passing field
      // that is modified sets CHANGE_LATER, and choosing "none" returns CHANGE_NOW.
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      ModemWindowFieldInterface field;

      if(newValue.equals("none") == false)
      {
        //check oper
        field = findField("- oper -");
        if(field != null)
        {
          if(field.getCurrentValue().toLowerCase().indexOf("telemetry") != -1)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getModified() == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
        //check default secured client
        field = findField("- default secured client -");
        if(field != null)
        {
          
          // A client value that does not parse stays 0, which passes the below-256 test.
          int clientId = 0;
          try{ clientId = Integer.parseInt(field.getCurrentValue()); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Can not define integer from '" + field.getCurrentValue() + "'");
          }
          if(clientId >= 256)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getModified() == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
        //check format
        field = findField("- format -");
        if(field != null)
        {
          String realValue = field.getCurrentValue();
          // The displayed format is looked up in the modem's real value list, and the coded value
          // at the same index is parsed. Lookup and parse share one try, so any exception there,
          // including a bad index, leaves codedValue at 0 and the check passes. For example, a
          // coded value of 4 refuses the compatibility.
          int pos = MainFrame.FindValue(realValue, modem.frameFormatRealValues);
          int codedValue = 0;
          try{ codedValue = Integer.parseInt(modem.frameFormatCodedValues[pos]); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Can not define integer from '" + field.getCurrentValue() + "'");
          }
          if(codedValue >= 4)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getModified() == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
        //check numeric header
        field = findField("- numeric header -");
        if(field != null)
        {
          String realValue = field.getCurrentValue();
          // The numeric header is mapped through the networkBssCompatible lists, and only coded
          // value 0 is allowed together with a compatibility mode.
          int pos = MainFrame.FindValue(realValue, modem.networkBssCompatibleRealValues);
          int codedValue = 0;
          try{ codedValue = Integer.parseInt(modem.networkBssCompatibleCodedValues[pos]); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Can not define integer from '" + field.getCurrentValue() + "'");
          }
          if(codedValue != 0)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getModified() == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
        //check acquisition format
        field = findField("- acquisition format -");
        if(field != null)
        {
          String realValue = field.getCurrentValue();
          // The acquisition format is mapped through the networkAckRequired lists, and again only
          // coded value 0 is allowed.
          int pos = MainFrame.FindValue(realValue, modem.networkAckRequiredRealValues);
          int codedValue = 0;
          try{ codedValue = Integer.parseInt(modem.networkAckRequiredCodedValues[pos]); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Can not define integer from '" + field.getCurrentValue() + "'");
          }
          if(codedValue != 0)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getModified() == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
        //check ack format 
        field = findField("- ack format -");
        if(field != null)
        {
          if(field.getCurrentValue().equals("Ack required") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getModified() == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
      }
      return tmpRes;
    }
    // This if starts a new chain, but all keys tested in this method are distinct strings, so at
    // most one branch runs for a given key. The oper field must read "Addressed secured", and a
    // client above 255 also needs compatibility "none". For example, client 300 with an unmodified
    // "none" returns CHANGE_NOW, and a non-numeric client stays 0 and skips the compatibility
    // check.
    if(key.equals("- default secured client -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      ModemWindowFieldInterface field;
      
      field = findField("- oper -");
      if(field != null)
      {
        if(field.getCurrentValue().equals("Addressed secured") == false)
        {
          return ModemWindow.CHANGE_ERROR;
        }
        else
        {
          if(field.getModified() == true)
          {
            tmpRes = ModemWindow.CHANGE_LATER;
          } 
        }
      }
      int clientId = 0;
      try{ clientId = Integer.parseInt(newValue); }
      catch(Exception e)
      {
        MainFrame.writeInLog("Can not define integer from '" + newValue + "'");
      }
      if(clientId > 255)
      {
        field = findField("- compatibility -");
        if(field != null)
        {
          if(field.getCurrentValue().equals("none") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getModified() == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
      }
      return tmpRes;
    }
    else if(key.equals("- ack format -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      ModemWindowFieldInterface field;
      
      // Choosing "No ack" conflicts with any compatibility other than "none"; other ack values are
      // accepted at once.
      if(newValue.equals("No ack"))
      {
        field = findField("- compatibility -");
        if(field != null)
        {
          if(field.getCurrentValue().equals("none") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getModified() == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
      }
      return tmpRes;
    }
    else if(key.equals("- numeric header -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      ModemWindowFieldInterface field;
      
      // A numeric header likewise needs compatibility "none"; any other header value is accepted
      // at once.
      if(newValue.equals("numeric header"))
      {
        field = findField("- compatibility -");
        if(field != null)
        {
          if(field.getCurrentValue().equals("none") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getModified() == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
      }
      return tmpRes;
    }
    else if(key.equals("- acquisition format -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      ModemWindowFieldInterface field;
      
      // Required acquisition likewise needs compatibility "none"; any other acquisition value is
      // accepted at once.
      if(newValue.equals("Acquisition required"))
      {
        field = findField("- compatibility -");
        if(field != null)
        {
          if(field.getCurrentValue().equals("none") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getModified() == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
      }
      return tmpRes;
    }
    //format
    else if(key.equals("- format -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;
      ModemWindowFieldInterface field;
      
      // The format is mapped through the real and coded lists as in the compatibility branch, and
      // any lookup or parse exception leaves 0. A coded value above 3 needs compatibility "none",
      // the counterpart of the below-4 rule in the compatibility branch.
      int pos = MainFrame.FindValue(newValue, modem.frameFormatRealValues);
      int codedValue = 0;
      try{ codedValue = Integer.parseInt(modem.frameFormatCodedValues[pos]); }
      catch(Exception e)
      {
        MainFrame.writeInLog("Can not define integer from '" + newValue + "'");
      }
      if(codedValue > 3)
      {
        field = findField("- compatibility -");
        if(field != null)
        {
          field.getCurrentValue();
          if(field.getCurrentValue().equals("none") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getModified() == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
      }
      return tmpRes;
    }
    // Keys without a rule are accepted at once, and so are the channel cases that leave their
    // branch without a return.
    return ModemWindow.CHANGE_NOW;
  }
  
  /**
   * Says if a change of value is possible or need to be checked more later
   * @param key the changed key
   * @param newValue the newly set value
   * @return a flag 
   */
  public int                 validChangeValue(String key, String newValue)
  {
    // Mirrors validModifiedValue but reads only the window's fields. Dependent fields are judged
    // by their previous value and by a change status of "changed", where validModifiedValue uses
    // their current value and modified flag. In the bit rate and time out branches, the edited
    // field's own current value is parsed as the old number and its previous value as the new one,
    // and a parse failure there ends the program through System.exit(5).
    MainFrame.writeInLog("MCV5Window::validChangeValue( " + key + ", " + newValue + " )");
    
    if(key.equals("- bit rate -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      // 38400 needs the transmission rate field to read "40" or "40 full compatible". If it does
      // not, the change is deferred only when that field previously held one of them and is marked
      // "changed"; otherwise it is refused.
      ModemWindowFieldInterface trRateField = findField("- transmission rate -");
      if(trRateField != null)
      {
        //38400 requires a 40 trans rate
        if(newValue.equals("38400") && trRateField.getCurrentValue().equals("40") == false && trRateField.getCurrentValue().equals("40 full compatible") == false)
        {
          if((trRateField.getPreviousValue().equals("40") == true || trRateField.getPreviousValue().equals("40 full compatible") == true) && trRateField.getChangeStatus().equals("changed"))
          {
            tmpRes = ModemWindow.CHANGE_LATER;
          } else
          {
            return ModemWindow.CHANGE_ERROR;
          }
        }
        //take care of conditions in timeOut - bit rate
        ModemWindowFieldInterface bitRateField = findField("- bit rate -");
        ModemWindowFieldInterface timeOutField = findField("- time out -");
        // With either the bit rate or the time out field missing, the branch ends without a return
        // and the method ends at CHANGE_NOW, as it also does when the transmission rate field is
        // missing.
        if(timeOutField != null && bitRateField != null)
        {
	  int oldBitRate = 0;
	  try{ oldBitRate = Integer.parseInt(bitRateField.getCurrentValue()); }
	  catch(Exception e)
	  {
	    MainFrame.writeInLog("Pb to get int from old bit rate value '" + bitRateField.getCurrentValue() + "'");
	    System.exit(5);
	  }
	  int newBitRate = 0;
	  try{ 
          // The new bit rate is taken from the field's previous value, not from newValue, and the
          // log line records both so they can be compared.
          newBitRate = Integer.parseInt(bitRateField.getPreviousValue()); 
	  MainFrame.writeInLog("newBitRate "+newBitRate+" shall be equal to the value "+newValue+" given in param");
	  }catch(Exception e) 
	  { 
            MainFrame.writeInLog("Pb to get int from new bit rate value '" + bitRateField.getPreviousValue() + "'"); 
            System.exit(5); 
          } 
	  int oldTimeOut = 0; 
	  try{ oldTimeOut = Integer.parseInt(timeOutField.getCurrentValue()); }
	  catch(Exception e)
	  {
	    MainFrame.writeInLog("Pb to get int from old time out value '" + timeOutField.getCurrentValue() + "'");
	    System.exit(5);
	  }
	  int newTimeOut = 0;
	  try{ 
          newTimeOut = Integer.parseInt(timeOutField.getPreviousValue()); 
          }
	  catch(Exception e)
	  {
	    MainFrame.writeInLog("Pb to get int from new time out value '" + timeOutField.getCurrentValue() + "'");
	    System.exit(5);
	  }

	  MainFrame.writeInLog("MCV5::validChangeValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");

	  // The paths below match validModifiedValue: a higher new bit rate returns tmpRes, and
	  // otherwise the time out comparison and isBRandTOcompatible decide.
	  if(oldBitRate < newBitRate)
	  {
	    MainFrame.writeInLog("Bit rate increases, returns " + tmpRes);
	    return tmpRes;
	  }
	  //bit rate decreases
	  MainFrame.writeInLog("Bit rate decreases");
	  if(oldTimeOut == newTimeOut)
	  {
	    MainFrame.writeInLog("Time out no change");
	    if(isBRandTOcompatible(newBitRate, newTimeOut))
	    {
	      MainFrame.writeInLog("isCompatible, returns " + tmpRes);
	      return tmpRes;
	    }
	    MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
	    return ModemWindow.CHANGE_ERROR;
          }
	  if(oldTimeOut < newTimeOut)
	  {
	    MainFrame.writeInLog("Time out increases");
	    if(isBRandTOcompatible(newBitRate, newTimeOut))
	    {
	      MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
	      return ModemWindow.CHANGE_LATER;
	    }
	    MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
	    return ModemWindow.CHANGE_ERROR;
	  }
	  //time out decreases
	  MainFrame.writeInLog("Time out decreases");
	  if(isBRandTOcompatible(newBitRate, newTimeOut))
	  {
	    MainFrame.writeInLog("isCompatible, returns " + tmpRes);
	    return tmpRes;
	  }
	  MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
	  return ModemWindow.CHANGE_ERROR;
	}
      }
    }
    else if(key.equals("- time out -"))
    {
      //take care of conditions in timeOut - bit rate
      ModemWindowFieldInterface timeOutField = findField("- time out -");
      // If either the time out or the bit rate field is missing, the time out change is accepted
      // at once.
      if(timeOutField == null) return ModemWindow.CHANGE_NOW;

      ModemWindowFieldInterface bitRateField = findField("- bit rate -");
      if(bitRateField == null) return ModemWindow.CHANGE_NOW;
      
      int oldBitRate = 0;
      try{ oldBitRate = Integer.parseInt(bitRateField.getCurrentValue()); }
      catch(Exception e)
      {
        MainFrame.writeInLog("Pb to get int from old bit rate value '" + bitRateField.getCurrentValue() + "'");
        System.exit(5);
      }
      int newBitRate = 0;
      try{ 
      newBitRate = Integer.parseInt(bitRateField.getPreviousValue()); 
      }catch(Exception e) 
      { 
	MainFrame.writeInLog("Pb to get int from new bit rate value '" + bitRateField.getPreviousValue() + "'"); 
	System.exit(5); 
      } 
      int oldTimeOut = 0; 
      try{ oldTimeOut = Integer.parseInt(timeOutField.getCurrentValue()); }
      catch(Exception e)
      {
        MainFrame.writeInLog("Pb to get int from old time out value '" + timeOutField.getCurrentValue() + "'");
        System.exit(5);
      }
      int newTimeOut = 0;
      try{ 
      newTimeOut = Integer.parseInt(timeOutField.getPreviousValue()); 
      MainFrame.writeInLog("newTimeOut "+newTimeOut+" shall be equal to the value "+newValue+" given in param");
      }
      catch(Exception e)
      {
        MainFrame.writeInLog("Pb to get int from new time out value '" + timeOutField.getCurrentValue() + "'");
        System.exit(5);
      }

      MainFrame.writeInLog("MCV5::validChangeValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");

      // As in validModifiedValue, a higher new time out is accepted at once. Otherwise the bit
      // rate comparison picks between CHANGE_NOW, CHANGE_LATER and CHANGE_ERROR after the
      // compatibility test.
      if(oldTimeOut < newTimeOut)
      {
        MainFrame.writeInLog("Time out increases, returns " + ModemWindow.CHANGE_NOW);
        return ModemWindow.CHANGE_NOW;
      }
      //time out decreases
      MainFrame.writeInLog("Time out decreases");
      if(oldBitRate == newBitRate)
      {
        MainFrame.writeInLog("Bit rate unchanged");
        if(isBRandTOcompatible(newBitRate, newTimeOut))
        {
          MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
          return ModemWindow.CHANGE_NOW;
        }
        MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
        return ModemWindow.CHANGE_ERROR;
      }
      if(oldBitRate < newBitRate)
      {
        MainFrame.writeInLog("Bit rate increases");
        if(isBRandTOcompatible(newBitRate, newTimeOut))
        {
          MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
          return ModemWindow.CHANGE_LATER;
        }
        MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
        return ModemWindow.CHANGE_ERROR;
      }
      //bit rate decreases
      MainFrame.writeInLog("Bit rate decreases");
      if(isBRandTOcompatible(newBitRate, newTimeOut))
      {
        MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
        return ModemWindow.CHANGE_NOW;
      }
      MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
      return ModemWindow.CHANGE_ERROR;
    }
    //take care of conditions in repeater
    else if(key.equals("- channel2 -"))
    {
      // Repeater in the oper field accepts the second channel now. A mode that previously was
      // Repeater and is marked "changed" defers it, anything else refuses it, and a missing oper
      // field accepts it.
      ModemWindowFieldInterface modeField = findField("- oper -");
      if(modeField == null)
      {
        return ModemWindow.CHANGE_NOW;
      }
      if(modeField.getCurrentValue().equals("Repeater"))
      {
        return ModemWindow.CHANGE_NOW;
      }
      else
      {
        if(modeField.getPreviousValue().equals("Repeater") && modeField.getChangeStatus().equals("changed"))
        {
          return ModemWindow.CHANGE_LATER;
        }
        else
        {
          return ModemWindow.CHANGE_ERROR;
        }
      }
    }
    //take care of different case of trans rate - channel
    else if(key.equals("- channel -"))
    {
      ModemWindowFieldInterface field = findField("- transmission rate -");
      if(field != null)
      {
        // The channel bounds match validModifiedValue (below 10, 9 or 8 for "20", "40" and "40
        // full compatible"). Here, though, the rate field counts as changed only when its status
        // reads "changed".
        if(field.getChangeStatus().equals("changed") == false)
        {     
          // newValue is parsed without a catch here too, so it must be numeric.
          int channelVal = Integer.parseInt(newValue);
          if(field.getCurrentValue().equals("20"))
          {
            if(channelVal < 10) return ModemWindow.CHANGE_NOW;
            else                return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getCurrentValue().equals("40"))
            {
              if(channelVal < 9) return ModemWindow.CHANGE_NOW;
              else               return ModemWindow.CHANGE_ERROR;
            }
            else
            {
              if(field.getCurrentValue().equals("40 full compatible"))
              {
                if(channelVal < 8) return ModemWindow.CHANGE_NOW;
                else               return ModemWindow.CHANGE_ERROR;
              }
              return ModemWindow.CHANGE_ERROR;
            }
          }
        }
        else
        {
          // As in validModifiedValue, a stored rate of "20" accepts the channel and a new rate of
          // "20" defers it; other pairs fall through to CHANGE_NOW at the end.
          String oldRate = getModem().getDataFromKeyword("- transmission rate -");
          String newRate = field.getCurrentValue();
          if(oldRate.equals("20"))  return ModemWindow.CHANGE_NOW;
          if(newRate.equals("20"))  return ModemWindow.CHANGE_LATER;
        }
      }
    }
    //take care of different case of trans rate
    else if(key.equals("- transmission rate -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;

      ModemWindowFieldInterface field;
      
      //in case where trans rate is set to 40, check that channel is compatible
      if(newValue.equals("40"))
      {
        //check the channel 
        field = findField("- channel -");
        if(field != null)
        {
          // The channel's current and previous values are both parsed before the status is tested,
          // so either one being non-numeric ends the program even though only one of them is used.
          int oldChannel = 0;
          try{ oldChannel = Integer.parseInt(field.getCurrentValue()); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Pb to get int from old channel value '" + field.getCurrentValue() + "'");
            System.exit(5);
          }
          int newChannel = 0;
          try{ newChannel = Integer.parseInt(field.getPreviousValue()); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Pb to get int from new channel value '" + field.getPreviousValue() + "'");
            System.exit(5);
          }

          // An unchanged channel is judged by its current value and a changed one by its previous
          // value, with CHANGE_LATER when that previous value fits. For example, a changed channel
          // whose previous value is 5 gives CHANGE_LATER with "40", and one whose previous value
          // is 9 gives CHANGE_ERROR.
          if(field.getChangeStatus().equals("changed") == false)
          {
            if(oldChannel >= 9)
            {
              return ModemWindow.CHANGE_ERROR;
            }
          }
          else
          {
            if(newChannel >= 9)
            {
              return ModemWindow.CHANGE_ERROR;
            }
            else         
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            }
          }
        }
      }
      //in case where trans rate is set to 40 full compatible, check that channel is compatible
      else if(newValue.equals("40 full compatible"))
      {
        //check the channel 
        field = findField("- channel -");
        if(field != null)
        {
          int oldChannel = 0;
          try{ oldChannel = Integer.parseInt(field.getCurrentValue()); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Pb to get int from old channel value '" + field.getCurrentValue() + "'");
            System.exit(5);
          }
          int newChannel = 0;
          try{ newChannel = Integer.parseInt(field.getPreviousValue()); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Pb to get int from new channel value '" + field.getPreviousValue() + "'");
            System.exit(5);
          }

          // Same rule as for "40", with the bound 8 for "40 full compatible".
          if(field.getChangeStatus().equals("changed") == false)
          {
            if(oldChannel >= 8)
            {
              return ModemWindow.CHANGE_ERROR;
            }
          }
          else
          {
            if(newChannel >= 8)
            {
              return ModemWindow.CHANGE_ERROR;
            }
            else         
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            }
          }
        }
      }
      //in case where trans rate is set to 20, check that bit rate is compatible
      else if(newValue.equals("20"))
      {
        //check the bit rate
        field = findField("- bit rate -");
        if(field != null)
        {
          int oldBitRate = 0;
          try{ oldBitRate = Integer.parseInt(field.getCurrentValue()); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Pb to get int from old bit rate value '" + field.getCurrentValue() + "'");
            System.exit(5);
          }
          int newBitRate = 0;
          try{ newBitRate = Integer.parseInt(field.getPreviousValue()); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Pb to get int from new bit rate value '" + field.getPreviousValue() + "'");
            System.exit(5);
          }

          //if bit rate is not changed, the current value must stay below 38400
          if(field.getChangeStatus().equals("changed") == false)
          {
            if(oldBitRate >= 38400)
            {
              return ModemWindow.CHANGE_ERROR;
            }
          }
          else
          {
            // A changed bit rate is judged by its previous value. For example, 19200 defers the
            // rate change and 38400 refuses it.
            if(newBitRate >= 38400)
            {
              return ModemWindow.CHANGE_ERROR;
            }
            else
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            }
          }
        }
      }
      return tmpRes;
    }
    //take care of different cases of oper
    else if(key.equals("- oper -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      ModemWindowFieldInterface field;

      //telemetry compatibility
      if(newValue.toLowerCase().indexOf("telemetry") != -1)
      {
        field = findField("- compatibility -");
        if(field != null)
        {
          // The telemetry rule reads the compatibility field's previous value, which must be
          // "none".
          if(field.getPreviousValue().equals("none") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getChangeStatus().equals("changed") == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
      }
      return tmpRes;
    }
    //take care of different cases of compatibility
    else if(key.equals("- compatibility -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;
      ModemWindowFieldInterface field;

      // With a compatibility other than "none", the previous values must meet these conditions.
      // Oper must not contain "telemetry", the client must be below 256, the format coded value
      // must be below 4, ack format must be "Ack required", numeric header must be "ascii header"
      // and acquisition format must be "No acquisition".
      if(newValue.equals("none") == false)
      {
        //check oper
        field = findField("- oper -");
        if(field != null)
        {
          if(field.getPreviousValue().toLowerCase().indexOf("telemetry") != -1)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            // Each check that passes turns the result into CHANGE_LATER when that field's status
            // is "changed", while the first failure returns CHANGE_ERROR. A "none" compatibility
            // skips all checks.
            if(field.getChangeStatus().equals("changed") == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
        //check default secured client
        field = findField("- default secured client -");
        if(field != null)
        {
          
          int clientId = 0;
          // A client value that does not parse leaves 0 and passes.
          try{ clientId = Integer.parseInt(field.getPreviousValue()); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Can not define integer from '" + field.getPreviousValue() + "'");
          }
          if(clientId >= 256)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getChangeStatus().equals("changed") == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
        //check format
        field = findField("- format -");
        if(field != null)
        {
          String realValue = field.getPreviousValue();
          // The format's previous value is mapped through the real and coded lists inside one try,
          // so any lookup or parse exception leaves 0 and the check passes.
          int pos = MainFrame.FindValue(realValue, modem.frameFormatRealValues);
          int codedValue = 0;
          try{ codedValue = Integer.parseInt(modem.frameFormatCodedValues[pos]); }
          catch(Exception e)
          {
            MainFrame.writeInLog("Can not define integer from '" + field.getCurrentValue() + "'");
          }
          if(codedValue >= 4)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getChangeStatus().equals("changed") == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
        //check ack format 
        field = findField("- ack format -");
        if(field != null)
        {
          if(field.getPreviousValue().equals("Ack required") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getChangeStatus().equals("changed") == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
        //check header
        field = findField("- numeric header -");
        if(field != null)
        {
          if(field.getPreviousValue().equals("ascii header") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getChangeStatus().equals("changed") == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
        //check acquisition
        field = findField("- acquisition format -");
        if(field != null)
        {
          if(field.getPreviousValue().equals("No acquisition") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getChangeStatus().equals("changed") == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
      }
      return tmpRes;
    }
    else if(key.equals("- default secured client -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      ModemWindowFieldInterface field;
      
      field = findField("- oper -");
      if(field != null)
      {
        // The default secured client needs oper to have previously read "Addressed secured", and a
        // client above 255 also needs compatibility previously "none". A non-numeric client is
        // treated as 0.
        if(field.getPreviousValue().equals("Addressed secured") == false)
        {
          return ModemWindow.CHANGE_ERROR;
        }
        else
        {
          if(field.getChangeStatus().equals("changed") == true)
          {
            tmpRes = ModemWindow.CHANGE_LATER;
          } 
        }
      }
      int clientId = 0;
      try{ clientId = Integer.parseInt(newValue); }
      catch(Exception e) { /* not a numeric value */ }
      if(clientId > 255)
      {
        field = findField("- compatibility -");
        if(field != null)
        {
          if(field.getPreviousValue().equals("none") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getChangeStatus().equals("changed") == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
      }
      return tmpRes;
    }
    else if(key.equals("- format -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      int format = 0;
      // Unlike validModifiedValue, the format here is parsed straight from newValue rather than
      // mapped through the coded list. A non-numeric value counts as 0 and is accepted, while for
      // example "5" needs compatibility previously "none".
      try{ format = Integer.parseInt(newValue); }
      catch(Exception e) { /* not a numeric value */ }
      if(format > 3)
      {
        ModemWindowFieldInterface field;
      
        field = findField("- compatibility -");
        if(field != null)
        {
          if(field.getPreviousValue().equals("none") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getChangeStatus().equals("changed") == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
      }
      return tmpRes;
    }
    else if(key.equals("- ack format -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      ModemWindowFieldInterface field;
      
      // No ack, a numeric header and required acquisition each need compatibility previously
      // "none", as in validModifiedValue.
      if(newValue.equals("No ack"))
      {
        field = findField("- compatibility -");
        if(field != null)
        {
          if(field.getPreviousValue().equals("none") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getChangeStatus().equals("changed") == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
      }
      return tmpRes;
    }
    else if(key.equals("- numeric header -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      ModemWindowFieldInterface field;

      if(newValue.equals("numeric header"))
      {
        field = findField("- compatibility -");
        if(field != null)
        {
          if(field.getPreviousValue().equals("none") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getChangeStatus().equals("changed") == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
      }
      return tmpRes;
    }
    else if(key.equals("- acquisition format -"))
    {
      int tmpRes = ModemWindow.CHANGE_NOW;
      
      ModemWindowFieldInterface field;

      if(newValue.equals("Acquisition required"))
      {
        field = findField("- compatibility -");
        if(field != null)
        {
          if(field.getPreviousValue().equals("none") == false)
          {
            return ModemWindow.CHANGE_ERROR;
          }
          else
          {
            if(field.getChangeStatus().equals("changed") == true)
            {
              tmpRes = ModemWindow.CHANGE_LATER;
            } 
          }
        }
      }
      return tmpRes;
    }
    // Keys without a rule and the branches that end without a return all give CHANGE_NOW.
    return ModemWindow.CHANGE_NOW;
  }
  
  /**
   * Save the window to the file.
   * @param fileName the name of the file in which to save the window
   * @return a boolean true if everything went well
   * @see window.ModemWindow
   */
  public boolean             saveWindow(String fileName)
  {
    // Rebuilds the whole XML description of the modem from the MCV5 object and writes it over a
    // file that must already exist. An empty file is taken as newly created and is added to the
    // program tree after the write. The method returns false only on cancel, an empty name, a
    // missing file, a file that cannot be opened for writing or a document that cannot be
    // written. Flush and close errors are only logged, and true is still returned.
    MainFrame.writeInLog("ModemWindow::saveWindow in '" + fileName + "'");

    // The dialog offers the answer labels in dialogWndAnswerYes with the first as default, and the
    // returned value is the index of the chosen label.
    int rep = JOptionPane.showOptionDialog(this, 
                                           res.getString("Save_modem") + fileName,
                                           res.getString("SAVE"),
                                           JOptionPane.DEFAULT_OPTION, 
                                           JOptionPane.INFORMATION_MESSAGE,
                                           null, 
                                           MainFrame.data.dialogWndAnswerYes,
                                           MainFrame.data.dialogWndAnswerYes[0]);
    // Index 1 among the dialogWndAnswerYes options, or closing the dialog (CLOSED_OPTION), stops
    // the save before anything is checked or written.
    if(rep == 1 || rep == JOptionPane.CLOSED_OPTION)
    {
      MainFrame.writeInLog("save canceled, return");
      return false;
    }

    //check the file name
    if(fileName.equals(""))
    {
      MainFrame.writeInLog("file not defined");
      return false;
    }
    File file = null;
    
    //if the previous filename is equal to the basis filename (which correspond to the modem) 
    // ==> the file shall be stored in the appli config's directory otherwise in the data directory
    ConfigModem mdm = MainFrame.data.modemArray[modem.getPosInConfig()];
    // The configuration's default file for this modem is saved under the application config path,
    // and any other name under the data path. Both are built by plain concatenation with the
    // application directory, so the configured paths must end with their separators.
    String      filePath = null;
    if(fileName.equals(mdm.defaultFile))  filePath = MainFrame.data.appliDirectory + MainFrame.data.appliConfigPath;
    else                                  filePath = MainFrame.data.appliDirectory + MainFrame.data.appliDataPath;
    
    file = new File(filePath + fileName);
    // A name that is not found in the chosen directory stops the save before any XML is built.
    if(file.exists() == false)
    {
      MainFrame.writeInLog("file '" + fileName + "' not found");
      return false;
    }
    MainFrame.writeInLog("file '" + fileName + "' found");
    if(file.length() == 0)//it is the creation of a new file ==> it shall be send to the tree
    {
      // The inherited flag is cleared only after the tree update below, so the tree is updated on
      // the first save that writes successfully.
      shallBePutInTree = true;
    }

    //create the document
    DocumentImpl   doc = new DocumentImpl();
    //create and append the "root" node
    Element        root = doc.createElement("modem");
    // The root element "modem" holds eight sections in a fixed order: general, serial_link,
    // radio_link, operating, network, input_output, tools and hayes.
    doc.appendChild(root);
    
    //begin to create the level1 context
    Element        level1 = doc.createElement("general");
    root.appendChild(level1);
    //begin to create the level2 context
    Element        level2 = doc.createElement("type");
    // Each setting is written as an element carrying its default value and keyword from the
    // modem's key/value default pair, plus an address child holding the modem's address text; the
    // type element instead holds its value as text.
    level2.setAttribute("key_word", modem.type.getKey());
    level1.appendChild(level2);
    //begin to create the level3 context
    Text           text = doc.createTextNode(modem.type.getValue());
    level2.appendChild(text);
    
    //same for all other elements of general
    level2 = doc.createElement("frequency");
    level2.setAttribute("default", modem.frequencyDefault.getValue());
    level2.setAttribute("key_word", modem.frequencyDefault.getKey());
    level1.appendChild(level2);
    Element        level3 = doc.createElement("unit");
    text = doc.createTextNode(modem.frequencyUnit);
    level3.appendChild(text);
    level2.appendChild(level3);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.frequencyAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    // Real and coded values are written as pairs from two parallel arrays, looping over the real
    // array's length. Each coded array must therefore be at least as long as its real array, or
    // the loop throws ArrayIndexOutOfBoundsException out of saveWindow.
    for(int i = 0 ; i < modem.frequencyRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real", modem.frequencyRealValues[i]);
      level3.setAttribute("coded", modem.frequencyCodedValues[i]);
      level2.appendChild(level3);
    }

    //begin to create the level1 context
    level1 = doc.createElement("serial_link");
    root.appendChild(level1);

    //same for all other elements of serial_link
    level2 = doc.createElement("bit_rate");
    level2.setAttribute("default", modem.bitRateDefault.getValue());
    level2.setAttribute("key_word", modem.bitRateDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.bitRateAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.bitRateRealValues.length ; i++)
    {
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
    for(int i = 0 ; i < modem.dataBitsRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real", modem.dataBitsRealValues[i]);
      level3.setAttribute("coded", modem.dataBitsCodedValues[i]);
      level2.appendChild(level3);
    }

    level2 = doc.createElement("stop_bits");
    level2.setAttribute("default", modem.stopBitsDefault.getValue());
    level2.setAttribute("key_word", modem.stopBitsDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.stopBitsAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.stopBitsRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real", modem.stopBitsRealValues[i]);
      level3.setAttribute("coded", modem.stopBitsCodedValues[i]);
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
    for(int i = 0 ; i < modem.parityRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real", modem.parityRealValues[i]);
      level3.setAttribute("coded", modem.parityCodedValues[i]);
      level2.appendChild(level3);
    }

    level2 = doc.createElement("flow_control");
    level2.setAttribute("default", modem.flowControlDefault.getValue());
    level2.setAttribute("key_word", modem.flowControlDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.flowControlAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.flowControlRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real", modem.flowControlRealValues[i]);
      level3.setAttribute("coded", modem.flowControlCodedValues[i]);
      level2.appendChild(level3);
    }

    // Ranged settings write minimum and maximum from elements 0 and 1 of a values array instead of
    // a list of value pairs, so those arrays need at least two entries.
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

    level2 = doc.createElement("serial_link_in_use");
    level2.setAttribute("default", modem.serialLinkDefault.getValue());
    level2.setAttribute("key_word", modem.serialLinkDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.serialLinkAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.serialLinkRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real", modem.serialLinkRealValues[i]);
      level3.setAttribute("coded", modem.serialLinkCodedValues[i]);
      level2.appendChild(level3);
    }

    level2 = doc.createElement("serial_link_2");
    level2.setAttribute("default", modem.serialLink2Default.getValue());
    level2.setAttribute("key_word", modem.serialLink2Default.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.serialLink2Address);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.serialLink2RealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real", modem.serialLink2RealValues[i]);
      level3.setAttribute("coded", modem.serialLink2CodedValues[i]);
      level2.appendChild(level3);
    }

    level2 = doc.createElement("filling_rate");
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

    //begin to create the level1 context
    level1 = doc.createElement("radio_link");
    root.appendChild(level1);

    //same for all other elements of radio_link
    level2 = doc.createElement("transmission_rate");
    level2.setAttribute("default", modem.transmissionRateDefault.getValue());
    level2.setAttribute("key_word", modem.transmissionRateDefault.getKey());
    level1.appendChild(level2);
    // Here some children are appended before their text is added. The DOM keeps the order of the
    // appendChild calls, so unit still comes before address in the output.
    level3 = doc.createElement("unit");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.transmissionRateUnit);
    level3.appendChild(text);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.transmissionRateAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.transmissionRateRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real", modem.transmissionRateRealValues[i]);
      level3.setAttribute("coded", modem.transmissionRateCodedValues[i]);
      level2.appendChild(level3);
    }

    level2 = doc.createElement("radio_channel");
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

    //begin to create the level1 context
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
    for(int i = 0 ; i < modem.operatingModeRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real", modem.operatingModeRealValues[i]);
      level3.setAttribute("coded", modem.operatingModeCodedValues[i]);
      level2.appendChild(level3);
    }

    level2 = doc.createElement("auto_repeat");
    level2.setAttribute("default", modem.autoRepeatDefault.getValue());
    level2.setAttribute("key_word", modem.autoRepeatDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.autoRepeatAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.autoRepeatRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real", modem.autoRepeatRealValues[i]);
      level3.setAttribute("coded", modem.autoRepeatCodedValues[i]);
      level2.appendChild(level3);
    }
    
    level2 = doc.createElement("compatibility");
    level2.setAttribute("default", modem.compatibilityDefault.getValue());
    level2.setAttribute("key_word", modem.compatibilityDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.compatibilityAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.compatibilityRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real", modem.compatibilityRealValues[i]);
      level3.setAttribute("coded", modem.compatibilityCodedValues[i]);
      level2.appendChild(level3);
    }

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

    //begin to create the level1 context
    level1 = doc.createElement("network");
    root.appendChild(level1);

    //same for all other elements of network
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

    // These are the same real and coded lists that the validation methods search with FindValue
    // when checking the format.
    level2 = doc.createElement("frame_format");
    level2.setAttribute("default", modem.frameFormatDefault.getValue());
    level2.setAttribute("key_word", modem.frameFormatDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.frameFormatAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.frameFormatRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real", modem.frameFormatRealValues[i]);
      level3.setAttribute("coded", modem.frameFormatCodedValues[i]);
      level2.appendChild(level3);
    }

    level2 = doc.createElement("config_client_id");
    level2.setAttribute("default", modem.networkClientIdDefault.getValue());
    level2.setAttribute("key_word", modem.networkClientIdDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.networkClientIdAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.networkClientIdRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("coded", modem.networkClientIdCodedValues[i]);
      level3.setAttribute("real", modem.networkClientIdRealValues[i]);
      level2.appendChild(level3);
    }

    level2 = doc.createElement("config_CR");
    level2.setAttribute("default", modem.networkCrDefault.getValue());
    level2.setAttribute("key_word", modem.networkCrDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.networkCrAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.networkCrRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("coded", modem.networkCrCodedValues[i]);
      level3.setAttribute("real", modem.networkCrRealValues[i]);
      level2.appendChild(level3);
    }

    // config_header and config_Ack are written from the networkBssCompatible and
    // networkAckRequired lists, the ones the compatibility checks in validModifiedValue read for
    // the numeric header and acquisition format fields.
    level2 = doc.createElement("config_header");
    level2.setAttribute("default", modem.networkBssCompatibleDefault.getValue());
    level2.setAttribute("key_word", modem.networkBssCompatibleDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.networkBssCompatibleAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.networkBssCompatibleRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("coded", modem.networkBssCompatibleCodedValues[i]);
      level3.setAttribute("real", modem.networkBssCompatibleRealValues[i]);
      level2.appendChild(level3);
    }

    level2 = doc.createElement("config_Ack");
    level2.setAttribute("default", modem.networkAckRequiredDefault.getValue());
    level2.setAttribute("key_word", modem.networkAckRequiredDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.networkAckRequiredAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.networkAckRequiredRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("coded", modem.networkAckRequiredCodedValues[i]);
      level3.setAttribute("real", modem.networkAckRequiredRealValues[i]);
      level2.appendChild(level3);
    }

    level2 = doc.createElement("config_Ret");
    level2.setAttribute("default", modem.networkSendOkDefault.getValue());
    level2.setAttribute("key_word", modem.networkSendOkDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.networkSendOkAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.networkSendOkRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("coded", modem.networkSendOkCodedValues[i]);
      level3.setAttribute("real", modem.networkSendOkRealValues[i]);
      level2.appendChild(level3);
    }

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

    //begin to create the level1 context
    level1 = doc.createElement("input_output");
    root.appendChild(level1);

    // The input_output section is made of ranged settings, apart from configuration, which lists
    // real and coded pairs.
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

    level2 = doc.createElement("analog_port_configuration");
    level2.setAttribute("default", modem.analogPortCfgDefault.getValue());
    level2.setAttribute("key_word", modem.analogPortCfgDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.analogPortCfgAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    level3 = doc.createElement("minimum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.analogPortCfgValues[0]);
    level3.appendChild(text);
    level3 = doc.createElement("maximum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.analogPortCfgValues[1]);
    level3.appendChild(text);

    level2 = doc.createElement("configuration");
    level2.setAttribute("default", modem.configurationDefault.getValue());
    level2.setAttribute("key_word", modem.configurationDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.configurationAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for(int i = 0 ; i < modem.configurationRealValues.length ; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real", modem.configurationRealValues[i]);
      level3.setAttribute("coded", modem.configurationCodedValues[i]);
      level2.appendChild(level3);
    }

    // The two telemetry time settings also carry a unit child, written between the address and the
    // range.
    level2 = doc.createElement("telemetry_server_time");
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

    level2 = doc.createElement("number_of_copy");
    level2.setAttribute("default", modem.numberOfCopyDefault.getValue());
    level2.setAttribute("key_word", modem.numberOfCopyDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.numberOfCopyAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    level3 = doc.createElement("minimum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.numberOfCopyValues[0]);
    level3.appendChild(text);
    level3 = doc.createElement("maximum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.numberOfCopyValues[1]);
    level3.appendChild(text);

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

    level2 = doc.createElement("esa7");
    level2.setAttribute("default", modem.esa7Default.getValue());
    level2.setAttribute("key_word", modem.esa7Default.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.esa7Address);
    level3.appendChild(text);
    level2.appendChild(level3);
    level3 = doc.createElement("minimum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.esa7Values[0]);
    level3.appendChild(text);
    level3 = doc.createElement("maximum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.esa7Values[1]);
    level3.appendChild(text);

    level2 = doc.createElement("esa8");
    level2.setAttribute("default", modem.esa8Default.getValue());
    level2.setAttribute("key_word", modem.esa8Default.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.esa8Address);
    level3.appendChild(text);
    level2.appendChild(level3);
    level3 = doc.createElement("minimum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.esa8Values[0]);
    level3.appendChild(text);
    level3 = doc.createElement("maximum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.esa8Values[1]);
    level3.appendChild(text);

    level2 = doc.createElement("ea1");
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

    level2 = doc.createElement("ea6");
    level2.setAttribute("default", modem.ea6Default.getValue());
    level2.setAttribute("key_word", modem.ea6Default.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.ea6Address);
    level3.appendChild(text);
    level2.appendChild(level3);
    level3 = doc.createElement("minimum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.ea6Values[0]);
    level3.appendChild(text);
    level3 = doc.createElement("maximum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.ea6Values[1]);
    level3.appendChild(text);

    level2 = doc.createElement("ea7");
    level2.setAttribute("default", modem.ea7Default.getValue());
    level2.setAttribute("key_word", modem.ea7Default.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.ea7Address);
    level3.appendChild(text);
    level2.appendChild(level3);
    level3 = doc.createElement("minimum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.ea7Values[0]);
    level3.appendChild(text);
    level3 = doc.createElement("maximum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.ea7Values[1]);
    level3.appendChild(text);

    level2 = doc.createElement("ea8");
    level2.setAttribute("default", modem.ea8Default.getValue());
    level2.setAttribute("key_word", modem.ea8Default.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.ea8Address);
    level3.appendChild(text);
    level2.appendChild(level3);
    level3 = doc.createElement("minimum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.ea8Values[0]);
    level3.appendChild(text);
    level3 = doc.createElement("maximum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.ea8Values[1]);
    level3.appendChild(text);

    level1 = doc.createElement("tools");
    root.appendChild(level1);

    // The tools section has no default or key_word attributes. Its peer_to_peer part lists data to
    // reset on master and slave, each a data element with a name and any number of value children,
    // followed by data names to copy to the slave. A null array leaves its element empty rather
    // than failing.
    level2 = doc.createElement("peer_to_peer");
    level1.appendChild(level2);
    level3 = doc.createElement("reset_master");
    level2.appendChild(level3);
    if(modem.dataMasterToResetForAcquisition != null)
    {
      for(int i = 0 ; i < modem.dataMasterToResetForAcquisition.length ; i++)
      {
        ConfigAcquisition cfg = modem.dataMasterToResetForAcquisition[i];
        
        Element            level4 = doc.createElement("data");
        level3.appendChild(level4);

        Element            level5 = doc.createElement("name");
        text = doc.createTextNode(cfg.name);
        level5.appendChild(text);
        level4.appendChild(level5);
        
        for(int j = 0 ; j < cfg.values.length ; j++)
        {
          level5 = doc.createElement("value");
          text = doc.createTextNode(cfg.values[j]);
          level5.appendChild(text);
          level4.appendChild(level5);
        }
      }
    }
    level3 = doc.createElement("reset_slave");
    level2.appendChild(level3);
    if(modem.dataSlaveToResetForAcquisition != null)
    {
      for(int i = 0 ; i < modem.dataSlaveToResetForAcquisition.length ; i++)
      {
        ConfigAcquisition cfg = modem.dataSlaveToResetForAcquisition[i];
        
        Element            level4 = doc.createElement("data");
        level3.appendChild(level4);

        Element            level5 = doc.createElement("name");
        text = doc.createTextNode(cfg.name);
        level5.appendChild(text);
        level4.appendChild(level5);
        
        for(int j = 0 ; j < cfg.values.length ; j++)
        {
          level5 = doc.createElement("value");
          text = doc.createTextNode(cfg.values[j]);
          level5.appendChild(text);
          level4.appendChild(level5);
        }
      }
    }
    level3 = doc.createElement("copy_to_slave");
    level2.appendChild(level3);
    if(modem.dataToCopyFromMasterForAcquisition != null)
    {
      for(int i = 0 ; i < modem.dataToCopyFromMasterForAcquisition.length ; i++)
      {
        Element            level4 = doc.createElement("data");
        text = doc.createTextNode(modem.dataToCopyFromMasterForAcquisition[i]);
        level4.appendChild(text);
        level3.appendChild(level4);
      }
    }

    // The network part is filled before it is appended to tools. The output order still follows
    // the appendChild calls, giving peer_to_peer first, then reset_server, reset_client and
    // copy_to_client inside network.
    level2 = doc.createElement("network");
    level3 = doc.createElement("reset_server");
    if(modem.dataServerToResetForAcquisition != null)
    {
      for(int i = 0 ; i < modem.dataServerToResetForAcquisition.length ; i++)
      {
        Element level4 = doc.createElement("data");
        
        Element level5 = doc.createElement("name");
        text = doc.createTextNode(modem.dataServerToResetForAcquisition[i].name);
        level5.appendChild(text);
        level4.appendChild(level5);

        String[] tab = modem.dataServerToResetForAcquisition[i].values;
        for(int j = 0 ; j < tab.length ; j++)
        {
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
    if(modem.dataClientToResetForAcquisition != null)
    {
      for(int i = 0 ; i < modem.dataClientToResetForAcquisition.length ; i++)
      {
        Element            level4 = doc.createElement("data");
        
        Element level5 = doc.createElement("name");
        text = doc.createTextNode(modem.dataClientToResetForAcquisition[i].name);
        level5.appendChild(text);
        level4.appendChild(level5);

        String[] tab = modem.dataClientToResetForAcquisition[i].values;
        for(int j = 0 ; j < tab.length ; j++)
        {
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
    if(modem.dataToCopyFromServerForAcquisition != null)
    {
      for(int i = 0 ; i < modem.dataToCopyFromServerForAcquisition.length ; i++)
      {
        Element level4 = doc.createElement("data");
        text = doc.createTextNode(modem.dataToCopyFromServerForAcquisition[i]);
        level4.appendChild(text);
        level3.appendChild(level4);
      }
    }
    level2.appendChild(level3);
    level1.appendChild(level2);

    // basic_peer_config and basic_network_config each hold an operating_mode element with key,
    // default and one value per mode, followed by a default_configuration listing key/value
    // fields. Null mode or field arrays leave those elements without value or field children.
    level2 = doc.createElement("basic_peer_config");
    
    level3 = doc.createElement("operating_mode");
    Element level4 = doc.createElement("key");
    text = doc.createTextNode(modem.peerOperatingKey);
    level4.appendChild(text);
    level3.appendChild(level4);
      
    level4 = doc.createElement("default");
    text = doc.createTextNode(modem.peerOperatingDefault);
    level4.appendChild(text);
    level3.appendChild(level4);

    if(modem.peerOperatingModes != null)
    {
      for(int i = 0 ; i < modem.peerOperatingModes.length ; i++)
      {
        level4 = doc.createElement("value");
        
        text = doc.createTextNode(modem.peerOperatingModes[i]);
        level4.appendChild(text);
        
        level3.appendChild(level4);
      }
    }
    level2.appendChild(level3);
      
    level3 = doc.createElement("default_configuration");
      
    if(modem.peerDefaultConfigData != null)
    {
      for(int i = 0 ; i < modem.peerDefaultConfigData.length ; i++)
      {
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

    if(modem.networkOperatingModes != null)
    {
      for(int i = 0 ; i < modem.networkOperatingModes.length ; i++)
      {
        level4 = doc.createElement("value");
        
        text = doc.createTextNode(modem.networkOperatingModes[i]);
        level4.appendChild(text);
        
        level3.appendChild(level4);
      }
    }
    level2.appendChild(level3);
      
    level3 = doc.createElement("default_configuration");
      
    if(modem.networkDefaultConfigData != null)
    {
      for(int i = 0 ; i < modem.networkDefaultConfigData.length ; i++)
      {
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

    //begin to create the level1 context
    level1 = doc.createElement("hayes");
    root.appendChild(level1);

    // Each Hayes register becomes a register element with name, value and description, read at the
    // same index from three parallel arrays whose loop length comes from the names array.
    for(int i = 0 ; i < modem.registersName.length ; i++)
    {
      //begin to create the level2 context
      level2 = doc.createElement("register");
      level1.appendChild(level2);
  
      //begin to create the level3 context
      level3 = doc.createElement("name");
      level2.appendChild(level3);
  
      text = doc.createTextNode(modem.registersName[i]);
      level3.appendChild(text);
      
      //same for all other elements of register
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

    FileWriter       writer = null;
    try
    {
      // Opening the FileWriter truncates the existing file, so once this succeeds the previous
      // content is lost even if serialising fails later.
      writer  = new FileWriter(filePath + fileName);
    }
    catch(IOException e)
    {
      MainFrame.writeInLog("error in new FileWriter : " + e.getMessage());
      return false;
    }
    
    // The output is indented and uses the platform line separator.
    OutputFormat   format = new OutputFormat(doc);
    // As a convenience, we get an OS-Specific line separator from the
    // System properties
    format.setLineSeparator(System.getProperty("line.separator"));
    format.setIndenting(true);

    XMLSerializer      serializer = null;
    serializer = new XMLSerializer(writer, format);
    try
    {
      serializer.asDOMSerializer();
    }
    catch(IOException e) { MainFrame.writeInLog("error in asDOMSerializer : " + e.getMessage()); }

    boolean written = true;
    try
    {
      // A serialize failure is logged, and the method still flushes and closes the writer, then
      // returns false before the tree update.
      serializer.serialize( doc.getDocumentElement() );
    }
    catch(IOException e) { MainFrame.writeInLog("I/O error in serialize : " + e.getMessage()); written = false; }
    catch(Exception e) { MainFrame.writeInLog("error '" + e.getClass() + "' in serialize : " + e.getMessage()); written = false; }

    // Flush and close each have their own try, so a flush failure does not stop the close.
    try
    {
      writer.flush();
    }
    catch(IOException e) { MainFrame.writeInLog("error in flush writer : " + e.getMessage()); }

    try
    {
      writer.close();
    }
    catch(IOException e) { MainFrame.writeInLog("error in close writer: " + e.getMessage()); }
    // Only a fully serialised document leads to the tree update and the removal call below.
    if(!written) return false;

    if(shallBePutInTree)
    {
      MainFrame.writeInLog("update the program tree");

      String iconDir = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;
      // The node is added under the modem configuration's description, named after the file and
      // shown with the tree window icon from the image directory.
      ConfigModem cfgModem = MainFrame.data.modemArray[modem.getPosInConfig()];
      MainFrame.writeInLog("MCV5Window calls updateTree");
      frame.updateTree(cfgModem.description, new TreeNode(fileName, iconDir + MainFrame.data.treeWndIconFile));
      MainFrame.writeInLog("MCV5Window AFTER calls updateTree");
      // Clearing the flag keeps later saves from adding the same file to the tree again.
      shallBePutInTree = false;
    }
    else
    {
      MainFrame.writeInLog("no use to update the program tree");
    }
    

    MainFrame.writeInLog("Dissociate '" + MainFrame.data.modemWndTitleFile + fileName + "'");
    // This call runs on every successful save, with the modem window title prefix joined to the
    // file name as its argument.
    frame.removeSetFromTree(MainFrame.data.modemWndTitleFile + fileName);

    return true;
  }
  
  /**
   * reset the modified state of all the panels
   */
  public void                updateWindowFromModem()
  {
    // Only resetModified is called, once on each panel built by init, so panelList must have been
    // filled before this runs.
    for(int i = 0 ; i < panelList.length ; i++) panelList[i].resetModified();
  }

  /**
   * Loaded in the constructor; within this class only saveWindow reads it, for the save dialog's
   * message and title.
   */
  private ResourceBundle         res;
  /**
   * The modem being edited, set once in the constructor. The validation code reads its stored
   * values and lookup lists, and saveWindow writes all of its settings to XML.
   */
  private MCV5                   modem;
  /**
   * Holds the modem reset button created in jbInit, whose action command is ModemResetModem.
   */
  private JButton                resetButton = null;
}
