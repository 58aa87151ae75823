/*
 * Builds the Swing window for a B433SH10 modem, checks edits of its bit rate and time out against
 * each other, and writes the modem's whole description to an XML file. The constructor only stores
 * the modem, so init must be called next; it builds the content through jbInit and ends with the
 * parent's init. The modem's position in MainFrame.data.modemArray links the window to its
 * configuration entry, which supplies the tab list, the save folder and the tree label. The two
 * validation methods return CHANGE_NOW, CHANGE_LATER or CHANGE_ERROR. saveWindow adds the file to
 * the program tree the first time a save fills an empty file.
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

import modems.B433SH10;
import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.TreeNode;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.NodeImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/*-----------------------------------------------------------------
** Class: B433SH10Window
**
** Description: Class that implements ModemWindowInterface
**              for B433SH10
**
**-----------------------------------------------------------------
*/
public class B433SH10Window extends ModemWindow
  implements ModemWindowInterface,
             ActionListener
{
/* DATA MEMBER --------------------------------------------------*/

  // modem of the window
  private B433SH10 modem;
  
  // object to access to the resources bundle
  private ResourceBundle res = ResourceBundle.getBundle ( "window." +
    MainFrame.data.bundleName );

/* CONSTRUCTOR --------------------------------------------------*/

  /***************************************************************
  ** Method: B433SH10Window <Constructor>
  **
  ** Description: creates the <B433SH10Window> and gives a modem
  **
  ** Input: frame  			  : access to the main frame
  **              mainPane   : main pane of the main frame
  **              label      : label of the window
  **              icon       : icon to display
  **              mdm        : modem associate to the window (can not be null)
  ***************************************************************
  */
  public B433SH10Window (
    MainFrame frame,
    JDesktopPane mainPane,
    String label,
    String icon,
    MtcModemInterface mdm)
  {
    // call of the super constructor
    super(
      frame,
      mainPane,
      label,
      icon);
    // The cast throws a ClassCastException for any other modem type. A null modem is stored as it
    // is and makes jbInit fail at getPosInConfig, which init then reports as false.
    this.modem = (B433SH10) mdm;
    
  } // end of constructor B433SH10Window


/* START PUBLIC METHODS -----------------------------------------*/

  /***************************************************************
  ** Method: init
  **
  ** Description: initializes the <B433SH10Window>
  **
  ** Input: x, y, l, w : the position and size of the window
  **        background, foreground: color of the window
  **
  ** Return: true if initialization is OK, else false
  ***************************************************************
  */
  public boolean init(
    int x,
    int y,
    int l,
    int w,
    Color background,
    Color foreground)
  {
    // This local hides the ResourceBundle field of the same name inside init. It starts false so
    // that any exception from jbInit leaves the method reporting failure.
    boolean res = false; // result of the method

    try
    {
      res = jbInit (x, y, l, w, background, foreground);
    }
    catch(Exception e)
    {
      // Only the log records what failed, and callers see just false. Components added to the
      // content pane before the exception stay there, so the window can be left partly built.
      MainFrame.writeInLog("error in ModemWindow::jbInit");
    }
    
    return res;
    
  } // end of method init

/* END PUBLIC METHODS -------------------------------------------*/

/* START PRIVATES METHODS ---------------------------------------*/

  /***************************************************************
  ** Method: jbInit
  **
  ** Description: builds the IHM
  **
  ** Input: x, y, l, w : the position and size of the window
  **        background, foreground: color of the action buttons zone 
  **
  ** Return: true if ihm is OK, else false
  ***************************************************************
  */
  private boolean jbInit (
    int x,
    int y,
    int l,
    int w,
    Color background,
    Color foreground
  )
  {
    // get the configuration of the modem
    ConfigModem modemCfg = MainFrame.data.modemArray[modem.getPosInConfig()];
    
    // initialize the panelList attribute
    panelList = new ModemWindowPanel[modemCfg.panelList.length];

    // Every cell fills its area and gets weight 1 both ways, so extra space is shared among the
    // fillers, the tabs and the button row. One constraints object is reused for each add; this
    // works because GridBagLayout keeps its own copy of the constraints given with each component.
    GridBagLayout gridLayout = new GridBagLayout ();
    this.getContentPane().setLayout(gridLayout);
    GridBagConstraints layoutInfo = new GridBagConstraints();
    layoutInfo.fill = GridBagConstraints.BOTH;
    layoutInfo.weightx = 1.0;
    layoutInfo.weighty = 1.0;

    // filler panel with the background color
    JPanel virtualPanel = null;
    
    // put a panel with the background color on left
    virtualPanel = new JPanel();
    // This filler sits at cell (0,0), above and to the left of the tabs. Together with the fillers
    // at (7,7) and (8,9), it frames the tabs and buttons in the background colour.
    virtualPanel.setBackground(background);
    layoutInfo.gridx = 0;
    layoutInfo.gridwidth = 1;
    layoutInfo.gridy = 0;
    layoutInfo.gridheight = 1;
    this.getContentPane().add(virtualPanel, layoutInfo);

    // construction of the application panels
    JTabbedPane tabP = new JTabbedPane();
    // The tabbed pane covers columns 1 to 7 and rows 1 to 6. It and each panel take the foreground
    // colour, while the fillers and the button row take the background colour.
    tabP.setBackground (foreground);
    layoutInfo.gridx = 1;
    layoutInfo.gridwidth = 7;
    layoutInfo.gridy = 1;
    layoutInfo.gridheight = 6;
    this.getContentPane().add(tabP, layoutInfo);

    // path of icons
    String iconDir = MainFrame.data.appliDirectory +
                     MainFrame.data.appliImagePath;
    // The icon variable is reused for each tab. Its path is rebuilt from iconDir and the icon name
    // in the panel's configuration entry.
    ImageIcon icon;

    // visit the panel list of the configuration
    for (int i = 0; i < modemCfg.panelList.length; i++)
    {
      // create the panel
      panelList[i] = new ModemWindowPanel(frame,
                                          this);

      // Tab i, panelList[i] and modemCfg.panelList[i] share one index. Each panel is added to the
      // tabbed pane first, and then its init receives the modem and that same index.
      panelList[i].setBackground (foreground);

      // The path is plain concatenation of appliDirectory, appliImagePath and the configured icon
      // name, so any separators must already be in those strings. For example, "app/", "img/" and
      // "tab.gif" give "app/img/tab.gif".
      icon = new ImageIcon (iconDir + modemCfg.panelList[i].icon);

      // add the panel to the tabbed pane
      tabP.addTab (
        modemCfg.panelList[i].title, // title of the tabulated
        icon, // icon to display near the label
        panelList[i], // associate component
        modemCfg.panelList[i].tooltip // tool tip text
      );

      // initialize the panel
      panelList[i].init (modem, i);

    } // end of for i panelNb
    
    // to have plane extremity border on right and lower

    virtualPanel = new JPanel();
    // This filler goes at column 7, row 7, the last column of the tab area and the row just below
    // its last row (rows 1 to 6). It fills the corner between the tabs and the button row.
    virtualPanel.setBackground(background);
    layoutInfo.gridx = 7;
    layoutInfo.gridwidth = 1;
    layoutInfo.gridy = 7;
    layoutInfo.gridheight = 1;
    this.getContentPane().add(virtualPanel, layoutInfo);

    // construction of the 'valid', 'reset' ... buttons

    JPanel buttonPanel = new JPanel();
    // The button panel keeps JPanel's default flow layout, so the five buttons appear left to
    // right in the order they are added below.
    buttonPanel.setBackground (background);

    // Each button sends its action command to this window. The class is not abstract, so its
    // actionPerformed is inherited through ModemWindow. The strings "ModemApply", "ModemReset",
    // "ModemUpdate", "ModemResetModem" and "ModemExit" must match the ones that handler tests.
    JButton applyButton = new JButton (MainFrame.data.modemWndValidLabel);
    applyButton.setActionCommand("ModemApply");
    applyButton.addActionListener(this);
    applyButton.setToolTipText(MainFrame.data.modemWndValidTooltip);
    buttonPanel.add (applyButton);

    // The button labelled modemWndResetLabel is held in cancelButton and sends "ModemReset". The
    // variable named resetButton below sends "ModemResetModem", so go by the action commands, not
    // the variable names.
    JButton cancelButton = new JButton (MainFrame.data.modemWndResetLabel);
    cancelButton.setActionCommand("ModemReset");
    cancelButton.addActionListener(this);
    cancelButton.setToolTipText(MainFrame.data.modemWndResetTooltip);
    buttonPanel.add (cancelButton);

    JButton updateButton = new JButton (MainFrame.data.modemWndUpdateLabel);
    updateButton.setActionCommand("ModemUpdate");
    updateButton.addActionListener(this);
    updateButton.setToolTipText(MainFrame.data.modemWndUpdateTooltip);
    buttonPanel.add (updateButton);

    JButton resetButton = new JButton (MainFrame.data.modemWndResetModemLabel);
    resetButton.setActionCommand("ModemResetModem");
    resetButton.addActionListener(this);
    resetButton.setToolTipText(MainFrame.data.modemWndResetModemTooltip);
    buttonPanel.add (resetButton);

    // The exit button gets no tooltip, unlike the other four buttons.
    JButton exitButton = new JButton (MainFrame.data.modemWndExitLabel);
    exitButton.setActionCommand("ModemExit");
    exitButton.addActionListener(this);
    buttonPanel.add (exitButton);

    // The button row spans the same columns as the tabs (1 to 7) on row 8, just below the filler
    // at (7,7).
    layoutInfo.gridx = 1;
    layoutInfo.gridwidth = 7;
    layoutInfo.gridy = 8;
    layoutInfo.gridheight = 1;
    this.getContentPane().add(buttonPanel, layoutInfo);
    
    // to have plane extremity border on right and lower

    layoutInfo.gridx = 8;
    layoutInfo.gridwidth = 1;
    layoutInfo.gridy = 9;
    layoutInfo.gridheight = 1;
    virtualPanel = new JPanel();
    virtualPanel.setBackground(background);
    this.getContentPane().add(virtualPanel, layoutInfo);

    // end of the initialization of the application window
    super.init (x, y, l, w, background);

    // super.init runs only after the whole content exists, so the parent sizes and places a
    // complete window. true is the only value returned here; any failure reaches init as an
    // exception instead.
    return true;
    
  } // end of method jbInit

  /***************************************************************
  ** Method: getModem
  **
  ** Description: gets the modem
  **
  ** Return: the modem
  ***************************************************************
  */
  public MtcModemInterface getModem()
  {
    // Returns the object given to the constructor, typed as the general modem interface.
    // validModifiedValue reads the stored keyword data through this method.
    return modem;
    
  } // end of method getModem

  /***************************************************************
  ** Method: validModifiedValue
  **
  ** Description: determines if the value is valid (!= null). This 
  **              method is invoked when the user wants to valid the 
  **              modification of the value of a field associate to 
  **              the key 'key'.
  **
  ** Input: key    : key word of the field
  **        value  : new value of the field 
  **
  ** Return: CHANGE_NOW, if the modification can be validate
  **         immediately
  **         CHANGE_LATER, if the modification can be validate
  **         latter (after processing other field for example)
  **         CHANGE_ERROR if the modification can not be validate
  ***************************************************************
  */
  public int validModifiedValue (String key, String newValue)
  {
  	// tmpRes never changes, so each return of tmpRes is a CHANGE_NOW. The old values come from the
  	// modem's stored data through getDataFromKeyword, the edited value from newValue, and the
  	// other value of the pair from the window field that shows it.
  	int tmpRes = CHANGE_NOW;
  	ModemWindowFieldInterface field = null;
  	int oldBitRate, newBitRate,
    oldTimeOut, newTimeOut;
  	
  	// The log line records every call, with its key and raw new value, before any parsing. This
  	// lets a later exit or error be traced to its input.
  	MainFrame.writeInLog("B433SS10Window::validModifiedValue( " + key + ", " + newValue + " )");

  	// This branch handles a bit rate edit. The new bit rate is compared with the stored one, and
  	// the stored time out with the one shown in the time out field. A rising bit rate is accepted
  	// outright; otherwise the pair is checked with isBRandTOcompatible.
  	if (key.equals("- bit rate -")) {
  		MainFrame.writeInLog("Change on bit rate");
  		// All four values start at zero because the compiler cannot tell that System.exit never
  		// returns. Without this, the variables would not count as definitely assigned after the
  		// catch blocks.
  		oldBitRate = oldTimeOut = newBitRate = newTimeOut = 0;

  		// A value shown in the window that is not an integer is refused with CHANGE_ERROR. A stored
  		// value that is not an integer ends the whole application with status 5, as does any such
  		// value in validChangeValue.
  		try {
  			// Get old bit rate (at next arq)
  			oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
  		} catch (Exception e) {
  			// The stored keyword is read a second time only to put its raw text in the log before
  			// the application exits.
  			MainFrame.writeInLog("Pb to get int from old bit rate value '" + getModem().getDataFromKeyword("- bit rate -") + "'");
  			System.exit(5);
  		}

  		try {
  			// Get new bit rate
  			newBitRate = Integer.parseInt(newValue);
  		} catch (Exception e) {
  			MainFrame.writeInLog("Pb to get int from new bit rate value '" + newValue + "'");
  			return CHANGE_ERROR;
  		}

  		try {
  			// Get old time out (at next arq)
  			oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
  		} catch (Exception e) {
  			MainFrame.writeInLog("Pb to get int from old time out value '" + getModem().getDataFromKeyword("- time out -") + "'");
  			System.exit(5);
  		}

  		// With no time out field in the window there is nothing to pair the bit rate with, so the
  		// edit is accepted at once as CHANGE_NOW.
  		field = findField("- time out -");
  		if (field == null) {
  			return tmpRes;
  		}

  		// The new time out is the time out field's current value, not the modem's stored data. So
  		// the check uses whatever time out the window shows now.
  		try {
  			// Get new time out
  			newTimeOut = Integer.parseInt(field.getCurrentValue());
  		} catch (Exception e) {
  			MainFrame.writeInLog("Pb to get int from new time out value '" + field.getCurrentValue() + "'");
  			return CHANGE_ERROR;
  		}

  		// This log line records the stored pair and the pair being checked together, before any
  		// decision is taken. The branches below log their own results.
  		MainFrame.writeInLog("B433SH10::validModifiedValue with old (" + oldBitRate + ", " + 
  							 oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + 
  							 ")");
  		
  		// A higher bit rate returns CHANGE_NOW without calling isBRandTOcompatible. An equal bit
  		// rate falls through and is logged below as a decrease. For example, stored 4800 and new
  		// 9600 give CHANGE_NOW whatever the time outs are.
  		if (oldBitRate < newBitRate) {
  			MainFrame.writeInLog("Bit rate increases, " +
                                 "returns " + tmpRes);
	  		return tmpRes;
  		}

  		MainFrame.writeInLog("Bit rate decreases");

  		// The bit rate is equal or lower and the time out is unchanged. The new pair alone decides
  		// between CHANGE_NOW and CHANGE_ERROR.
  		if (oldTimeOut == newTimeOut) {
  			MainFrame.writeInLog("Time out no change");
  			if (isBRandTOcompatible(newBitRate, newTimeOut)) {
   				MainFrame.writeInLog("isCompatible, returns " + CHANGE_NOW);
  				return CHANGE_NOW;
  			} else {
  				MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
  				return CHANGE_ERROR;
  			}
  		}

  		// The time out rises while the bit rate does not. A compatible pair gives CHANGE_LATER
  		// instead of CHANGE_NOW. For example, stored (9600, 10), new bit rate 4800 and time out
  		// field 20 give CHANGE_LATER if isBRandTOcompatible(4800, 20) is true, else CHANGE_ERROR.
  		if (oldTimeOut < newTimeOut) {
  			MainFrame.writeInLog("Time out increases");
  			if (isBRandTOcompatible(newBitRate, newTimeOut)) {
   				MainFrame.writeInLog("isCompatible, returns " + CHANGE_LATER);
  				return CHANGE_LATER;
  			} else {
  				MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
  				return CHANGE_ERROR;
  			}
  		}

  		// Reached only when the bit rate is equal or lower and the time out is lower. A compatible
  		// pair is accepted at once.
  		MainFrame.writeInLog("Time out decreases");
  		if (isBRandTOcompatible(newBitRate, newTimeOut)) {
   			MainFrame.writeInLog("isCompatible, returns " + CHANGE_NOW);
  			return CHANGE_NOW;
  		} else {
  			MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
  			return CHANGE_ERROR;
  		}
  	} else if (key.equals("- time out -")) {
  		// This branch mirrors the bit rate one with the roles swapped. A rising time out is
  		// accepted at once. CHANGE_LATER comes when the time out does not rise, the bit rate field
  		// shows a higher rate and the pair is compatible.
  		MainFrame.writeInLog("Change on time out");
  		
  		oldTimeOut = 0;
  		newTimeOut = 0;

  		try{
  			// Get old time out (at next arq)
  			oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
  		} catch (Exception e) {
  			MainFrame.writeInLog("Pb to get int from old time out value '" + getModem().getDataFromKeyword("- time out -") + "'");
  			System.exit(5);
  		}

  		try {
  			// Get new time out
  			newTimeOut = Integer.parseInt(newValue);
  		} catch (Exception e) {
  			MainFrame.writeInLog("Pb to get int from new time out value '" + newValue + "'");
  			return CHANGE_ERROR;
  		}

  		oldBitRate = 0;
  		newBitRate = 0;
  		
  		try {
  			// Get old bit rate (at next arq)
  			oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
  		} catch (Exception e) {
  			MainFrame.writeInLog("Pb to get int from old bit rate value '" + getModem().getDataFromKeyword("- time out -") + "'");
  			System.exit(5);
  		}

  		// With no bit rate field in the window there is nothing to pair the time out with, so the
  		// edit is accepted at once.
  		field = findField("- bit rate -");
  		if (field == null) {
  			return CHANGE_NOW;
  		}

  		// The new bit rate is the bit rate field's current value, so the pair checked is the
  		// edited time out with the rate the window shows.
  		try {
  			// Get new bit rate
  			newBitRate = Integer.parseInt(field.getCurrentValue());
  		} catch (Exception e) {
  			MainFrame.writeInLog("Pb to get int from new bit rate value '" + field.getCurrentValue() + "'");
  			return CHANGE_ERROR;
  		}

  		MainFrame.writeInLog("B433SH10::validModifiedValue with old (" + oldBitRate + ", " + 
  							 oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + 
  							 ")");

  		// A higher time out returns CHANGE_NOW with no compatibility check. For example, stored 10
  		// and new 20 give CHANGE_NOW whatever the bit rates are.
  		if (oldTimeOut < newTimeOut) {
  			MainFrame.writeInLog("Time out increases, " +
                                 "returns " + CHANGE_NOW);
	  		return CHANGE_NOW;
  		}

  		MainFrame.writeInLog("Time out decreases");

  		// The time out is equal or lower and the bit rate is unchanged. The new pair alone decides
  		// between CHANGE_NOW and CHANGE_ERROR.
  		if (oldBitRate == newBitRate) {
  			MainFrame.writeInLog("Bit rate unchanged");
  			if (isBRandTOcompatible(newBitRate, newTimeOut)) {
   				MainFrame.writeInLog("isCompatible, returns " + CHANGE_NOW);
  				return CHANGE_NOW;
  			} else {
  				MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
  				return CHANGE_ERROR;
  			}
  		}

  		// For example, stored (4800, 20), a time out edited to 10 and a bit rate field showing
  		// 9600 give CHANGE_LATER if isBRandTOcompatible(9600, 10) is true, else CHANGE_ERROR.
  		if (oldBitRate < newBitRate) {
  			MainFrame.writeInLog("Bit rate increases");
  			if (isBRandTOcompatible(newBitRate, newTimeOut)) {
   				MainFrame.writeInLog("isCompatible, returns " + CHANGE_LATER);
  				return CHANGE_LATER;
  			} else {
  				MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
  				return CHANGE_ERROR;
  			}
  		}

  		// Reached only when the time out is equal or lower and the bit rate is lower. A compatible
  		// pair is accepted at once.
  		MainFrame.writeInLog("Bit rate decreases");
  		if (isBRandTOcompatible(newBitRate, newTimeOut)) {
   			MainFrame.writeInLog("isCompatible, returns " + CHANGE_NOW);
  			return CHANGE_NOW;
  		} else {
  			MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
  			return CHANGE_ERROR;
  		}
  	} else {
  		// Keys other than the bit rate and time out keywords are accepted with no check.
  		return CHANGE_NOW;

  	}

  } // end of method validModifiedValue

  /***************************************************************
  ** Method: validChangeValue
  **
  ** Description: determines if the value is valid (!= null). This 
  **              method is invoked before an effective change of the 
  **              value of a field associate to the key 'key'.
  **
  ** Input: key    : key word of the field
  **        value  : new value of the field 
  **
  ** Return: CHANGE_NOW, if the modification can be validate
  **         immediately
  **         CHANGE_LATER, if the modification can be validate
  **         latter (after processing other field for example)
  **         CHANGE_ERROR if the modification can not be validate
  ***************************************************************
  */
  public int validChangeValue (String key, String newValue)
  {
  	// Unlike validModifiedValue, both values of each pair come from the window fields. The "old"
  	// ones are read with getCurrentValue and the "new" ones with getPreviousValue. newValue is
  	// only logged and never compared, and no parse failure here returns CHANGE_ERROR.
  	int tmpRes = CHANGE_NOW;
  	ModemWindowFieldInterface trRateField = null, bitRateField = null,
    timeOutField = null;
  	int oldBitRate, newBitRate,
    oldTimeOut, newTimeOut;

  	// The log line records every call with its key and the raw value passed in. Here that value is
  	// only logged and takes no part in any decision.
  	MainFrame.writeInLog("B433SS10Window::validChangeValue( " + key + ", " + newValue + " )");
  	
  	// A bit rate change is checked only when the window has all three fields: transmission rate,
  	// bit rate and time out. If any is missing, control falls through to the final CHANGE_NOW.
  	if (key.equals("- bit rate -")) {
  		// Get bit rate and time out fields
  		trRateField = findField("- transmission rate -");
  		if (trRateField != null) {
  			bitRateField = findField("- bit rate -");
  			timeOutField = findField("- time out -");
  			if (timeOutField != null && bitRateField != null) {
  				// Zeroed for the same definite-assignment reason as in validModifiedValue, since
  				// every catch below ends in System.exit.
  				oldBitRate = oldTimeOut = newBitRate = newTimeOut = 0;

  				try {
  					// Get old bit rate (at next arq)
  					oldBitRate = Integer.parseInt(bitRateField.getCurrentValue());
  				} catch (Exception e) {
  					MainFrame.writeInLog("Pb to get int from old bit rate value '" + bitRateField.getCurrentValue() + "'");
  					System.exit(5);
  				}

  				try {
  					// Get new bit rate
  					newBitRate = Integer.parseInt(bitRateField.getPreviousValue());
  					// The parsed field value is logged next to newValue so that the two can be
  					// compared in the log. The code itself does not compare them.
  					MainFrame.writeInLog("newBitRate " + newBitRate + " shall be equal to the value " + newValue + " given in param");
  				} catch (Exception e) {
  					MainFrame.writeInLog("Pb to get int from new bit rate value '" + bitRateField.getPreviousValue() + "'");
  					System.exit(5);
  				}

  				try {
  					// Get old time out (at next arq)
  					oldTimeOut = Integer.parseInt(timeOutField.getCurrentValue());
  				} catch (Exception e) {
  					MainFrame.writeInLog("Pb to get int from old time out value '" + timeOutField.getCurrentValue() + "'");
  					System.exit(5);
  				}

  				try {
  					// Get new time out
  					newTimeOut = Integer.parseInt(timeOutField.getPreviousValue());
  				} catch (Exception e) {
  					MainFrame.writeInLog("Pb to get int from new time out value '" + timeOutField.getCurrentValue() + "'");
  					System.exit(5);
  				}

  				// This log line records both pairs, read from the bit rate and time out fields,
  				// before the decision. The branches below log their own results.
  				MainFrame.writeInLog("B433SH10::validChangeValue with old (" + oldBitRate + ", " + 
  									 oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut +
  									 ")");

  				// The decision rules match the bit rate branch of validModifiedValue. A higher bit
  				// rate returns CHANGE_NOW without a compatibility check.
  				if (oldBitRate < newBitRate) {
  					MainFrame.writeInLog("Bit rate increases, " +
                                         "returns " + tmpRes);
	  				return tmpRes;
  				}

  				MainFrame.writeInLog("Bit rate decreases");

  				// The bit rate is equal or lower and the time out is unchanged. A compatible pair
  				// gives CHANGE_NOW (tmpRes), otherwise CHANGE_ERROR.
  				if (oldTimeOut == newTimeOut) {
  					MainFrame.writeInLog("Time out no change");
  					if (isBRandTOcompatible(newBitRate, newTimeOut)) {
   						MainFrame.writeInLog("isCompatible, returns " + tmpRes);
  						return tmpRes;
  					} else {
  						MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
  						return CHANGE_ERROR;
  					}
  				}

  				// The time out rises while the bit rate does not. A compatible pair is deferred
  				// with CHANGE_LATER.
  				if (oldTimeOut < newTimeOut) {
  					MainFrame.writeInLog("Time out increases");
  					if (isBRandTOcompatible(newBitRate, newTimeOut)) {
   						MainFrame.writeInLog("isCompatible, returns " + CHANGE_LATER);
  						return CHANGE_LATER;
  					} else {
  						MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
  						return CHANGE_ERROR;
  					}
  				}

  				MainFrame.writeInLog("Time out increases");
  				// Reached when the bit rate is equal or lower and the time out field's two values
  				// show a fall. A compatible pair gives CHANGE_NOW.
  				if (isBRandTOcompatible(newBitRate, newTimeOut)) {
   					MainFrame.writeInLog("isCompatible, returns " + tmpRes);
  					return tmpRes;
  				} else {
  					MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
  					return CHANGE_ERROR;
  				}
  			}
  		}
  	} else if (key.equals("- time out -")) {
  		// This branch does not need the transmission rate field. A missing time out or bit rate
  		// field alone accepts the change at once.
  		timeOutField = findField("- time out -");
  		if (timeOutField == null) {
  			return CHANGE_NOW;
  		} 
  		bitRateField = findField("- bit rate -");
  		if (bitRateField == null) {
  			return CHANGE_NOW;
  		}

  		oldBitRate = 0;
  		newBitRate = 0;
  		
  		try {
  			// Get old bit rate (at next arq)
  			oldBitRate = Integer.parseInt(bitRateField.getCurrentValue());
  		} catch (Exception e) {
  			MainFrame.writeInLog("Pb to get int from old bit rate value '" + bitRateField.getCurrentValue() + "'");
  			System.exit(5);
  		}

  		try {
  			// Get new bit rate
  			newBitRate = Integer.parseInt(bitRateField.getPreviousValue());
  		} catch (Exception e) {
  			MainFrame.writeInLog("Pb to get int from new bit rate value '" + bitRateField.getPreviousValue() + "'");
  			System.exit(5);
  		}

  		oldTimeOut = 0;
  		newTimeOut = 0;
  		
  		try {
  			// Get old time out (at next arq)
  			oldTimeOut = Integer.parseInt(timeOutField.getCurrentValue());
  		} catch (Exception e) {
  			MainFrame.writeInLog("Pb to get int from old time out value '" + timeOutField.getCurrentValue() + "'");
  			System.exit(5);
  		}

  		try {
  			// Get new time out
  			newTimeOut = Integer.parseInt(timeOutField.getPreviousValue());
  			MainFrame.writeInLog("newTimeOut " + newTimeOut + " shall be equal to the value " + newValue + " given in param");
  		} catch (Exception e) {
  			MainFrame.writeInLog("Pb to get int from new time out value '" + timeOutField.getCurrentValue() + "'");
  			System.exit(5);
  		}

  		// This log line records both pairs, read from the bit rate and time out fields, before the
  		// decision.
  		MainFrame.writeInLog("B433SH10::validChangeValue with old (" + oldBitRate + ", " + 
  							 oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + 
  							 ")");
  		// The decision rules match the time out branch of validModifiedValue. A higher time out
  		// returns CHANGE_NOW with no compatibility check.
  		if (oldTimeOut < newTimeOut) {
  			MainFrame.writeInLog("Time out increases, " +
                                 "returns " + CHANGE_NOW);
	  		return CHANGE_NOW;
  		}

  		MainFrame.writeInLog("Time out decreases");

  		// The time out is equal or lower and the bit rate is unchanged. The new pair alone decides
  		// between CHANGE_NOW and CHANGE_ERROR.
  		if (oldBitRate == newBitRate) {
  			MainFrame.writeInLog("Bit rate unchanged");
  			if (isBRandTOcompatible(newBitRate, newTimeOut)) {
   				MainFrame.writeInLog("isCompatible, returns " + CHANGE_NOW);
  				return CHANGE_NOW;
  			} else {
  				MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
 	 			return CHANGE_ERROR;
 	 		}
  		}

  		// The time out does not rise but the bit rate does, so a compatible pair is deferred with
  		// CHANGE_LATER.
  		if (oldBitRate < newBitRate) {
  			MainFrame.writeInLog("Bit rate increases");
  			if (isBRandTOcompatible(newBitRate, newTimeOut)) {
   				MainFrame.writeInLog("isCompatible, returns " + CHANGE_LATER);
  				return CHANGE_LATER;
  			} else {
  				MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
  				return CHANGE_ERROR;
  			}
  		}

  		MainFrame.writeInLog("Bit rate decreases");
  		// Reached when both values are equal or lower and at least the bit rate is lower. A
  		// compatible pair is accepted at once.
  		if (isBRandTOcompatible(newBitRate, newTimeOut)) {
   			MainFrame.writeInLog("isCompatible, returns " + CHANGE_NOW);
  			return CHANGE_NOW;
  		} else {
  			MainFrame.writeInLog("not isCompatible, returns " + CHANGE_ERROR);
  			return CHANGE_ERROR;
  		}
  			
  	}

  	// Reached for any other key, and for a bit rate change when one of the three fields is
  	// missing.
  	return CHANGE_NOW;
  }

  /***************************************************************
  ** Method: saveWindow
  **
  ** Description: saves the window in a file
  **
  ** Input: fileName : the file to save into
  **
  ** Return: true if the saving is correct, false if not
  ***************************************************************
  */
  public boolean saveWindow (String fileName)
  {
    // rep receives the index of the chosen entry in dialogWndAnswerYes, with entry 0 preselected.
    // Any index other than 1 goes on to the save.
    int rep; // reponse of a question to user
    ConfigModem mdm;
    
    // Rewrites an existing file with the whole modem description as XML. Returns false when the
    // user picks the answer at index 1 or closes the dialog, when the name is empty, or when the
    // file does not exist. Errors while opening or serializing the file are logged and return false.
    MainFrame.writeInLog("ModemWindow::saveWindow in '" + fileName + "'");
    
    // ask confirmation of writing

 	rep = JOptionPane.showOptionDialog(
      this,
      res.getString("Save_modem") + fileName,
      res.getString("SAVE"),
 	  JOptionPane.DEFAULT_OPTION,
 	  JOptionPane.INFORMATION_MESSAGE,
 	  null,
 	  MainFrame.data.dialogWndAnswerYes,
 	  MainFrame.data.dialogWndAnswerYes[0]);

    // verification of user response
    if (rep == 1 || rep == JOptionPane.CLOSED_OPTION)		
    {
      // user refuses to save
      MainFrame.writeInLog("save canceled, return");
      // The answer at index 1 cancels, and so does closing the dialog, which returns
      // JOptionPane.CLOSED_OPTION (-1).
      return false;
    }

    // fileName must not be null, because equals is called on it here and above. An empty name is
    // refused only after the user has answered the dialog.
    if (fileName.equals (""))
    {
      MainFrame.writeInLog("file not defined");
      return false;
    }

    // begin to save
    File file = null;

   
    // The modem's configuration entry is read here only to compare fileName with its defaultFile,
    // which picks the folder.
    mdm = MainFrame.data.modemArray[modem.getPosInConfig()];
    
    String filePath = null; // path of output file
    
    // build path of output file
    if (fileName.equals(mdm.defaultFile))
    {
      // The modem's default file goes under the configuration path and any other name under the
      // data path. Both are appended to appliDirectory with no separator added, so "app/" plus
      // "data/" plus "m.xml" gives "app/data/m.xml".
      filePath = MainFrame.data.appliDirectory + MainFrame.data.appliConfigPath;
    }
    else
    {
      filePath = MainFrame.data.appliDirectory + MainFrame.data.appliDataPath;
    }
     
    // create the output file
    file = new File (filePath + fileName);

    // Only an existing file is written. A zero-length one counts as newly created and sets
    // shallBePutInTree, which the end of this method reads and clears.
    if (!file.exists()) {
	MainFrame.writeInLog("file '" + fileName + "' not found");
	return false;
    } else {
      MainFrame.writeInLog("file '" + fileName + "' found");
      // file found
      if (file.length() == 0)
      {
        // the file is empty : it is a new created one
        shallBePutInTree = true;
      }
    }

    Text text = null;
    // The whole DOM is built in memory before the file is opened. An exception while building,
    // such as an index past the end of an array, reaches the caller with the file still untouched.
    DocumentImpl doc = new DocumentImpl();

    // main level element
    Element root = doc.createElement("modem");
    ((NodeImpl) doc).appendChild(root);

    // build of the element flows
    Element level1 = doc.createElement("general");
    // The general section holds the modem type as text, plus frequency and radio_rate, each with a
    // unit child element.
    root.appendChild(level1);
    Element level2 = doc.createElement("type");
    // Each parameter element takes its key_word attribute from getKey and its default attribute
    // from getValue of the same modem pair. The type element instead carries the value as text.
    level2.setAttribute("key_word", modem.type.getKey());
    level1.appendChild(level2);
    text = doc.createTextNode(modem.type.getValue());
    level2.appendChild(text);
    level2 = doc.createElement("frequency");
    level2.setAttribute("default", modem.frequencyDefault.getValue());
    level2.setAttribute("key_word", modem.frequencyDefault.getKey());
    level1.appendChild(level2);
    Element level3 = doc.createElement("unit");
    text = doc.createTextNode(modem.frequencyUnit);
    level3.appendChild(text);
    level2.appendChild(level3);
    level2 = doc.createElement("radio_rate");
    level2.setAttribute("default",
        modem.transmissionRateDefault.getValue());
    level2.setAttribute("key_word",
        modem.transmissionRateDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("unit");
    text = doc.createTextNode(modem.transmissionRateUnit);
    level3.appendChild(text);
    level2.appendChild(level3);
    // The frequency_hopping section holds the channel table, four sync channels, auto acquisition
    // and the dwell timer. It is attached to the root before its children are filled in.
    level1 = doc.createElement("frequency_hopping");
    root.appendChild(level1);
    level2 = doc.createElement("channel_table_nb");
    level2.setAttribute("default",
        modem.radioChannelTab.getValue());
    level2.setAttribute("key_word",
        modem.radioChannelTab.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.radioChannelAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    // There is one value element per entry of the real array, pairing real and coded values by
    // index. The coded array must be at least as long as the real one, or an
    // ArrayIndexOutOfBoundsException ends the save.
    for (int i=0; i<modem.radioChannelRealValues.length; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real",
          modem.radioChannelRealValues[i]);
      level3.setAttribute("coded",
          modem.radioChannelCodedValues[i]);
      level2.appendChild(level3);
    }
    // Each sync channel writes its address, then minimum from index 0 and maximum from index 1 of
    // its values array. That array must therefore hold at least two entries; the same holds for
    // the other ranges below.
    level2 = doc.createElement("sync_channel_1");
    level2.setAttribute("default",
        modem.syncChannel1Default.getValue());
    level2.setAttribute("key_word",
        modem.syncChannel1Default.getKey());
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
    level2.setAttribute("default",
        modem.syncChannel2Default.getValue());
    level2.setAttribute("key_word",
        modem.syncChannel2Default.getKey());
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
    level2.setAttribute("default",
        modem.syncChannel3Default.getValue());
    level2.setAttribute("key_word",
        modem.syncChannel3Default.getKey());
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
    level2.setAttribute("default",
        modem.syncChannel4Default.getValue());
    level2.setAttribute("key_word",
        modem.syncChannel4Default.getKey());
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
    // auto_acquisition uses the same real and coded value list as the channel table, with the same
    // length rule between its two arrays.
    level2 = doc.createElement("auto_acquisition");
    level2.setAttribute("default",
        modem.autoAcquisitionDefault.getValue());
    level2.setAttribute("key_word",
        modem.autoAcquisitionDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.autoAcquisitionAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for (int i=0; i<modem.autoAcquisitionRealValues.length; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real",
          modem.autoAcquisitionRealValues[i]);
      level3.setAttribute("coded",
          modem.autoAcquisitionCodedValues[i]);
      level2.appendChild(level3);
    }
    // The dwell timer element has an address and a unit but no value list or range.
    level2 = doc.createElement("dwell_timer_length");
    level2.setAttribute("default",
        modem.dwellTimerLengthDefault.getValue());
    level2.setAttribute("key_word",
        modem.dwellTimerLengthDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.dwellTimerLengthAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    level3 = doc.createElement("unit");
    text = doc.createTextNode(modem.dwellTimerLengthUnit);
    level3.appendChild(text);
    level2.appendChild(level3);
    // The serial_link section holds bit_rate, data_bits, stop_bits, parity and flow_control, each
    // with a real and coded value list. It ends with the buffer_size range and time_out_on_serial.
    level1 = doc.createElement("serial_link");
    root.appendChild(level1);
    level2 = doc.createElement("bit_rate");
    level2.setAttribute("default",
        modem.bitRateDefault.getValue());
    level2.setAttribute("key_word",
        modem.bitRateDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.bitRateAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for (int i=0; i<modem.bitRateRealValues.length; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real",
          modem.bitRateRealValues[i]);
      level3.setAttribute("coded",
          modem.bitRateCodedValues[i]);
      level2.appendChild(level3);
    }
    level2 = doc.createElement("data_bits");
    level2.setAttribute("default",
        modem.dataBitsDefault.getValue());
    level2.setAttribute("key_word",
        modem.dataBitsDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.dataBitsAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for (int i=0; i<modem.dataBitsRealValues.length; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real",
          modem.dataBitsRealValues[i]);
      level3.setAttribute("coded",
          modem.dataBitsCodedValues[i]);
      level2.appendChild(level3);
    }
    level2 = doc.createElement("stop_bits");
    level2.setAttribute("default",
        modem.stopBitsDefault.getValue());
    level2.setAttribute("key_word",
        modem.stopBitsDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.stopBitsAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for (int i=0; i<modem.stopBitsRealValues.length; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real",
          modem.stopBitsRealValues[i]);
      level3.setAttribute("coded",
          modem.stopBitsCodedValues[i]);
      level2.appendChild(level3);
    }
    level2 = doc.createElement("parity");
    level2.setAttribute("default",
        modem.parityDefault.getValue());
    level2.setAttribute("key_word",
        modem.parityDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.parityAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for (int i=0; i<modem.parityRealValues.length; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real",
          modem.parityRealValues[i]);
      level3.setAttribute("coded",
          modem.parityCodedValues[i]);
      level2.appendChild(level3);
    }
    level2 = doc.createElement("flow_control");
    level2.setAttribute("default",
        modem.flowControlDefault.getValue());
    level2.setAttribute("key_word",
        modem.flowControlDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.flowControlAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for (int i=0; i<modem.flowControlRealValues.length; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real",
          modem.flowControlRealValues[i]);
      level3.setAttribute("coded",
          modem.flowControlCodedValues[i]);
      level2.appendChild(level3);
    }
    // The element named buffer_size is filled from the alarmBufferSize members.
    level2 = doc.createElement("buffer_size");
    level2.setAttribute("default",
        modem.alarmBufferSizeDefault.getValue());
    level2.setAttribute("key_word",
        modem.alarmBufferSizeDefault.getKey());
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
    // time_out_on_serial writes its children in the order minimum, maximum, unit, address. Its
    // address comes last, unlike the other parameters.
    level2 = doc.createElement("time_out_on_serial");
    level2.setAttribute("default",
        modem.timeOutOnSerialDefault.getValue());
    level2.setAttribute("key_word",
        modem.timeOutOnSerialDefault.getKey());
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
    // The operating section holds operating_mode with its value list and recovery_count, which is
    // filled from the iterationNumber members as a range.
    level1 = doc.createElement("operating");
    root.appendChild(level1);
    level2 = doc.createElement("operating_mode");
    level2.setAttribute("default",
        modem.operatingModeDefault.getValue());
    level2.setAttribute("key_word",
        modem.operatingModeDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.operatingModeAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for (int i=0; i<modem.operatingModeRealValues.length; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real",
          modem.operatingModeRealValues[i]);
      level3.setAttribute("coded",
          modem.operatingModeCodedValues[i]);
      level2.appendChild(level3);
    }
    level2 = doc.createElement("recovery_count");
    level2.setAttribute("default",
        modem.iterationNumberDefault.getValue());
    level2.setAttribute("key_word",
        modem.iterationNumberDefault.getKey());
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
    // The network section holds network_number and clients_count as ranges, and modem_number and
    // network_configuration as value lists.
    level1 = doc.createElement("network");
    root.appendChild(level1);
    level2 = doc.createElement("network_number");
    level2.setAttribute("default",
        modem.networkNumberDefault.getValue());
    level2.setAttribute("key_word",
        modem.networkNumberDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.networkNumberAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    // Here each range element is attached to network_number before its text node is added. The
    // resulting tree is the same as attaching it afterwards: address, minimum, maximum.
    level3 = doc.createElement("minimum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.networkNumberValues[0]);
    level3.appendChild(text);
    level3 = doc.createElement("maximum");
    level2.appendChild(level3);
    text = doc.createTextNode(modem.networkNumberValues[1]);
    level3.appendChild(text);
    level2 = doc.createElement("modem_number");
    level2.setAttribute("default",
        modem.modemNumberDefault.getValue());
    level2.setAttribute("key_word",
        modem.modemNumberDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.modemNumberAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for (int i=0; i<modem.modemNumberRealValues.length; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real",
          modem.modemNumberRealValues[i]);
      level3.setAttribute("coded",
          modem.modemNumberCodedValues[i]);
      level2.appendChild(level3);
    }
    level2 = doc.createElement("clients_count");
    level2.setAttribute("default",
        modem.clientsCountDefault.getValue());
    level2.setAttribute("key_word",
        modem.clientsCountDefault.getKey());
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
    level2 = doc.createElement("network_configuration");
    level2.setAttribute("default",
        modem.networkConfigDefault.getValue());
    level2.setAttribute("key_word",
        modem.networkConfigDefault.getKey());
    level1.appendChild(level2);
    level3 = doc.createElement("address");
    text = doc.createTextNode(modem.networkConfigAddress);
    level3.appendChild(text);
    level2.appendChild(level3);
    for (int i=0; i<modem.networkConfigRealValues.length; i++)
    {
      level3 = doc.createElement("value");
      level3.setAttribute("real",
          modem.networkConfigRealValues[i]);
      level3.setAttribute("coded",
          modem.networkConfigCodedValues[i]);
      level2.appendChild(level3);
    }
    // The tools section holds a peer_to_peer subtree, a network subtree, and the basic_peer_config
    // and basic_network_config blocks.
    level1 = doc.createElement("tools");
    root.appendChild(level1);
    level2 = doc.createElement("peer_to_peer");
    level1.appendChild(level2);
    level3 = doc.createElement("reset_master");
    level2.appendChild(level3);
    // The master, slave and copy arrays are read without a null check, so they must exist even
    // when empty. Each data element holds one name and one value element per entry of cfg.values.
    for (int i=0; i<modem.dataMasterToResetForAcquisition.length; i++)
    {
      ConfigAcquisition cfg = modem.dataMasterToResetForAcquisition[i];
      Element level4 = doc.createElement("data");
      level3.appendChild(level4);
      Element level5 = doc.createElement("name");
      text = doc.createTextNode(cfg.name);
      level5.appendChild(text);
      level4.appendChild(level5);
      for (int j=0; j<cfg.values.length; j++)
      {
        level5 = doc.createElement("value");
        text = doc.createTextNode(cfg.values[j]);
        level5.appendChild(text);
        level4.appendChild(level5);
      } // end of for j
    } // end of for i
    level3 = doc.createElement("reset_slave");
    level2.appendChild(level3);
    for (int i=0; i<modem.dataSlaveToResetForAcquisition.length; i++)
    {
      ConfigAcquisition cfg = modem.dataSlaveToResetForAcquisition[i];
      Element level4 = doc.createElement("data");
      level3.appendChild(level4);
      Element level5 = doc.createElement("name");
      text = doc.createTextNode(cfg.name);
      level5.appendChild(text);
      level4.appendChild(level5);
      for (int j=0; j<cfg.values.length; j++)
      {
        level5 = doc.createElement("value");
        text = doc.createTextNode(cfg.values[j]);
        level5.appendChild(text);
        level4.appendChild(level5);
      } // end of for j
    } // end of for i
    level3 = doc.createElement("copy_to_slave");
    level2.appendChild(level3);
    for (int i=0; i<modem.dataToCopyFromMasterForAcquisition.length; i++)
    {
      Element level4 = doc.createElement("data");
      text = doc.createTextNode(modem.dataToCopyFromMasterForAcquisition[i]);
      level4.appendChild(text);
      level3.appendChild(level4);
    }
    // The network subtree is built detached and attached to tools only after its three children
    // are complete. The result is the same as attaching it first.
    level2 = doc.createElement("network");
    level3 = doc.createElement("reset_server");
    // A null server, client or copy array still produces the enclosing element, left empty, rather
    // than leaving it out.
    if (modem.dataServerToResetForAcquisition != null) {
		for (int i=0; i<modem.dataServerToResetForAcquisition.length; i++)
		{
		  Element level4 = doc.createElement("data");
		  Element level5 = doc.createElement("name");
		  text = doc.createTextNode(modem.dataServerToResetForAcquisition[i].name);
		  level5.appendChild(text);
		  level4.appendChild(level5);
		  String[] tab = modem.dataServerToResetForAcquisition[i].values;
		  for (int j=0; j<tab.length; j++)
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
    if (modem.dataClientToResetForAcquisition != null) {
    	for (int i=0; i<modem.dataClientToResetForAcquisition.length; i++)
    	{
    		Element level4 = doc.createElement("data");
    		Element level5 = doc.createElement("name");
    		text = doc.createTextNode(modem.dataClientToResetForAcquisition[i].name);
    		level5.appendChild(text);
    		level4.appendChild(level5);
    		String[] tab = modem.dataClientToResetForAcquisition[i].values;
    		for (int j=0; j<tab.length; j++)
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
    if (modem.dataToCopyFromServerForAcquisition != null) {
 		for (int i=0; i<modem.dataToCopyFromServerForAcquisition.length; i++)
		{
		  Element level4 = doc.createElement("data");
		  text = doc.createTextNode(modem.dataToCopyFromServerForAcquisition[i]);
		  level4.appendChild(text);
		  level3.appendChild(level4);
		}
    }    
    level2.appendChild(level3);
    level1.appendChild(level2);
    // The basic_peer_config block holds operating_mode (key, default and one value per allowed
    // mode) and default_configuration, with one key and value field per entry.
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
    // A null modes array or null default configuration leaves the matching element present but
    // empty.
    if (modem.peerOperatingModes != null) {
	    for (int i=0; i<modem.peerOperatingModes.length; i++)
	    {
	      level4 = doc.createElement("value");
	      text = doc.createTextNode(modem.peerOperatingModes[i]);
	      level4.appendChild(text);
	      level3.appendChild(level4);
	    }
	}
    level2.appendChild(level3);
    level3 = doc.createElement("default_configuration");
    if (modem.peerDefaultConfigData != null) {
	    for (int i=0; i<modem.peerDefaultConfigData.length; i++)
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
    // The basic_network_config block follows the same layout, filled from the networkOperating and
    // networkDefaultConfig members.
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
	    for (int i=0; i<modem.networkOperatingModes.length; i++)
	    {
	      level4 = doc.createElement("value");
	      text = doc.createTextNode(modem.networkOperatingModes[i]);
	      level4.appendChild(text);
	      level3.appendChild(level4);
	    }
	}
    level2.appendChild(level3);
    level3 = doc.createElement("default_configuration");
    if (modem.networkDefaultConfigData != null) {
	    for (int i=0; i<modem.networkDefaultConfigData.length; i++)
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
    // There is one register per entry of registersName, with value and description taken at the
    // same index. registersValues and registersDescription must therefore be at least as long as
    // registersName.
    level1 = doc.createElement("hayes");
    root.appendChild(level1);
    for (int i=0; i<modem.registersName.length; i++)
    {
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

    // write the document in the file
    MainFrame.writeInLog("write the document in file '" + fileName + "'");

    // A new FileWriter truncates the existing file and uses the default character set. From this
    // point on, a failed serialization can leave the file empty or partly written.
    FileWriter writer = null;

    try
    {
      // create the writer for the output file
      writer = new FileWriter(filePath + fileName);
    }
    catch(IOException e)
    {
      // Returning here leaves the program tree and shallBePutInTree untouched.
      MainFrame.writeInLog("error in new FileWriter : " + e.getMessage());
      return false;
    }

    // INITIALISATIONS des Parametres pour la Serialisation
    // (indentation, retour chariot,..)

    OutputFormat format = new OutputFormat(doc);
    // OutputFormat.setLineSeparator(String)
    // Set the line separator value. The line separator is the
    // string we will use to generate line breaks in the output.
    // By default a platform specific string as defined by the
    // line.separator system property will be used. Line separator
    // can be set to different string and/or set to null, to use
    // the platform specific string.
    format.setLineSeparator (System.getProperty("line.separator"));

    // OutputFormat.setIndenting( true) Set the indenting value,
    // either on or off. This method can turn on indenting for all
    // methods, or turn off indenting for all methods.
    format.setIndenting(true);

    // serialOk is cleared only by the serialize step. Errors in asDOMSerializer, flush or close
    // are logged but do not change the result.
    XMLSerializer serializer = null;
    boolean serialOk = true;

    // LE SERIALIZER
    serializer = new XMLSerializer (writer, format);

    try
    {
      // A failure here is only logged, and serialize is still attempted.
      serializer.asDOMSerializer();
    }
    catch(IOException e)
    {
      MainFrame.writeInLog("error in asDOMSerializer : " + e.getMessage());
    }

    try
    {
      // Only the root element and its subtree are passed to the serializer.
      serializer.serialize(doc.getDocumentElement());
    }

    catch(IOException e)
    {
      MainFrame.writeInLog("I/O error in serialize : " + e.getMessage());
      serialOk = false;
    }
    catch(Exception e)
    {
      // Any other exception type from serialize is caught as well, so the writer is still flushed
      // and closed below.
      MainFrame.writeInLog("error '" + e.getClass() + "' in serialize : " + e.getMessage());
      serialOk = false;
    }

    try
    {
      // Flush and close run even after a failed serialization, so the file is released before the
      // method returns.
      writer.flush();
    }
    catch(IOException e)
    {
      MainFrame.writeInLog("error in flush writer : " + e.getMessage());
    }

    try
    {
      writer.close();
    }
    catch(IOException e)
    {
      MainFrame.writeInLog("error in close writer: " + e.getMessage());
    }

    // A failed serialization returns before the tree is touched, so shallBePutInTree stays set for
    // the next attempt.
    if (!serialOk)
    {
      return false;
    }

    // verify if shall be put in program tree
    if (shallBePutInTree)
    {
      MainFrame.writeInLog("update the program tree");
      String iconDir = MainFrame.data.appliDirectory +
                       MainFrame.data.appliImagePath;

      ConfigModem cfgModem = MainFrame.data.modemArray[modem.getPosInConfig()];
      MainFrame.writeInLog("B433SH10Window calls updateTree");
      // The new node is named by the file name, carries the tree icon, and is placed under the
      // description of the modem's configuration entry.
      frame.updateTree(
        cfgModem.description,
        new TreeNode(
          fileName,
          iconDir + MainFrame.data.treeWndIconFile));
      MainFrame.writeInLog("B433SH10Window AFTER calls updateTree");
      // Clearing the flag keeps later saves from this window from adding a second node for the
      // same file.
      shallBePutInTree = false;
    }
    else
    {
      MainFrame.writeInLog("no use to update the program tree");
    }

    // dissociate this window from the previous set
    MainFrame.writeInLog("Dissociate '" + MainFrame.data.modemWndTitleFile +
                         fileName + "'");
    // This runs after every successful save, whether or not a node was added. The set is found by
    // modemWndTitleFile followed by the file name.
    frame.removeSetFromTree(MainFrame.data.modemWndTitleFile + fileName);

    return true;
  } // end of method saveWindow

  /***************************************************************
  ** Method: updateWindowFromModem
  **
  ** Description: updates the <ModemWindow> from the modem
  **
  ** Output: resets the modified asterisk of all fields
  **
  ***************************************************************
  */
  public void updateWindowFromModem ()
  {
  	// The only step is a resetModified call on each panel in tab order. panelList must already
  	// have been built by init through jbInit.
  	for (int i=0; i<panelList.length; i++)
    {
      // reset the modified field attribute
      
      panelList[i].resetModified();
      
    } // end of for i
  	
  } // end of method updateWindowFromModem

/* STOP PRIVATES METHODS ---------------------------------------*/

} // end of class B433SH10Window
