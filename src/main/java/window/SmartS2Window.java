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

import modems.MtcModemInterface;
import modems.SmartS2;

import mtc.MainFrame;
import mtc.TreeNode;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Derived class for the SmartS2 modem window.
 */
public class SmartS2Window extends ModemWindow implements ModemWindowInterface,
                                                          ActionListener {

	/**
	 * The resource variable
	 */
	private ResourceBundle res= ResourceBundle.getBundle(
		"window."+MainFrame.data.bundleName);

	/**
	 * The modem this window monitors
	 */
	private SmartS2 modem;

	/**
	 * Default and unic constructor
	 * @param parent the main frame
	 * @param desk the desk where the window is
	 * @param title the title of the window
	 * @param infos the namd of the icon for the window
	 * @param mdm the modem monitored
	 */
	public SmartS2Window (MainFrame parent, JDesktopPane desk, String title, String infos, 
	                  MtcModemInterface mdm) {

		// initialization of super class
		super (parent, desk, title, infos);

		// memorizes the modem
		modem= ((SmartS2) mdm);
	}

	/**
	 * Inits the window.
	 * @param x X position in the given desk
	 * @param y Y position in the given desk
	 * @param l Length of the window
	 * @param w Width of the window
	 * @param bColor background color
	 * @param fColor fields color
	 * @return true if the init was succesful, false otherwise
	 */
	public boolean init (int x, int y, int l, int w, Color bColor, Color fColor) {

		// Any exception thrown while the window is built is caught and logged here, and false is
		// returned. jbInit itself only ever returns true.
		boolean resu=false;

	   	try {
			resu= jbInit (x, y, l, w, bColor, fColor);
		}
		catch (Exception e) {
			MainFrame.writeInLog("error in ModemWindow::jbInit");
		}

		return resu;
	}

	/**
	 * Creates each fields and the buttons and add them to the window.
	 * @param x X position in the given desk
	 * @param y Y position in the given desk
	 * @param l Length of the window
	 * @param w Width of the window
	 * @param bColor background color
	 * @param fColor fields color
	 * @return true if the init was succesful, false otherwise
	 */
	private boolean jbInit (int x, int y, int l, int w, Color bColor, Color fColor) {
		// The layout grid built below, as (column, row): an empty panel at (0,0), tabs spanning
		// columns 1-5 and rows 1-6, an empty panel at (5,7), a button bar spanning columns 0-6 on
		// row 8, and an empty panel at (6,9). Every cell gets weight 1.0 and fills both ways,
		// because those settings are made once and never changed.
		GridBagConstraints gbc;
		JPanel tmpPanel;
		
		// gives the description of the modem to configure
		ConfigModem modemCfg= MainFrame.data.modemArray [modem.getPosInConfig()];

		// allocates the array of panels
		panelList= new ModemWindowPanel [modemCfg.panelList.length];

		GridBagLayout gbl = new GridBagLayout();
		getContentPane().setLayout(gbl);

		// GridBagLayout copies the constraints on every add. This single object can therefore be
		// reused for all components, with only the fields that differ changed before each add.
		gbc= new GridBagConstraints();

		// general positionning for constraints
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridx = 0;
		gbc.gridwidth = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;

		// adds an empty panel on the left
		tmpPanel= new JPanel();
		tmpPanel.setBackground (bColor);
		gbc.gridy = 0;
		gbc.gridheight = 1;
		getContentPane().add (tmpPanel, gbc);

		// adds the panel for tabs
		JTabbedPane tabP= new JTabbedPane ();
		tabP.setBackground (fColor);
		gbc.gridx = 1;
		gbc.gridwidth = 5;
		gbc.gridy = 1;
		gbc.gridheight = 6;
		getContentPane().add (tabP, gbc);

		ImageIcon ii;
		// Icon paths are plain concatenations of directory, image path and file name, so the
		// configured parts must supply any separator themselves.
		String iconDir= MainFrame.data.appliDirectory+
		                MainFrame.data.appliImagePath;

		// adds each tab and inits them and add the fields in them
		for (int i=0; i<modemCfg.panelList.length; i++) {

			// creates a panel
			panelList [i]= new ModemWindowPanel(frame, this);
			// panelList has exactly one entry per description in modemCfg.panelList, so tab i,
			// panel i and description i stay aligned. The panel's init receives that same index i.
			panelList [i].setBackground (fColor);

			// inits the panel
			ii= new ImageIcon (iconDir+modemCfg.panelList[i].icon);
			// Each tab takes its title, icon and tooltip from the description at the same index.
			// An icon file that cannot be read still yields an ImageIcon, only without an image.
			tabP.addTab (modemCfg.panelList[i].title, ii, 
			             panelList [i],
			             modemCfg.panelList[i].tooltip);
			panelList [i].init (modem, i);
		}

		// adds an empty panel on the right
		gbc.gridx = 5;
		gbc.gridwidth = 1;
		gbc.gridy = 7;
		gbc.gridheight = 1;
		tmpPanel= new JPanel();
		tmpPanel.setBackground (bColor);
		getContentPane().add (tmpPanel, gbc);

		// creates the panel for buttons
		JPanel pb = new JPanel();
		pb.setBackground (bColor);

		// create and adds button for validation (valid all modifications and
		//      changes)
		JButton validButton = new JButton (MainFrame.data.modemWndValidLabel);
		// All buttons share this window as listener, so the action command string is what tells
		// them apart in the event. Renaming a command means renaming the string the handler
		// compares against.
		validButton.setActionCommand("ModemApply");
		validButton.addActionListener(this);
		validButton.setToolTipText(MainFrame.data.modemWndValidTooltip);
		pb.add(validButton);

		// create and adds button for reset (reset all fields with old values)
		JButton resetButton = new JButton (MainFrame.data.modemWndResetLabel);
		resetButton.setActionCommand("ModemReset");
		resetButton.addActionListener(this);
		resetButton.setToolTipText(MainFrame.data.modemWndResetTooltip);
		pb.add(resetButton);

		// create and adds button for update (reads all values in the modem
		//      and put them into the fields)
		JButton updateButton = new JButton (MainFrame.data.modemWndUpdateLabel);
		updateButton.setActionCommand("ModemUpdate");
		updateButton.addActionListener(this);
		updateButton.setToolTipText(MainFrame.data.modemWndUpdateTooltip);
		pb.add(updateButton);

		// create and adds button for modem reset (reset the modem with new 
		//      configuration)
		JButton resetModemButton = new JButton 
		                            (MainFrame.data.modemWndResetModemLabel);
		resetModemButton.setActionCommand("ModemResetModem");
		resetModemButton.addActionListener(this);
		resetModemButton.setToolTipText(MainFrame.data.modemWndResetModemTooltip);
		pb.add(resetModemButton);

		// create and adds button for modem exit (close window)
		JButton exitButton = new JButton (MainFrame.data.modemWndExitLabel);
		exitButton.setActionCommand("ModemExit");
		exitButton.addActionListener(this);
		pb.add(exitButton);

		// adds the button panel
		gbc.gridx = 0;
		gbc.gridwidth = 7;
		gbc.gridy = 8;
		gbc.gridheight = 1;
		getContentPane().add (pb, gbc);

		// adds an empty panel on the bottom
		gbc.gridx = 6;
		gbc.gridwidth = 1;
		gbc.gridy = 9;
		gbc.gridheight = 1;
		tmpPanel= new JPanel();
		tmpPanel.setBackground (bColor);
		getContentPane().add (tmpPanel, gbc);

		// inits the ModemWindow
		super.init (x, y, l, w, bColor);
		
		// super.init runs only after every component is in the content pane.
		return true;
	}

	/**
	 * Gives the reference of the monitored modem.
	 * @return The reference of the monitored modem
	 */
	public MtcModemInterface getModem() {
		return modem;
	}

	/**
	 *  Decides if a modified filed ca be apply now, later or not at all.
	 * Implements the interface ModemWindowInterface and overwrites the method
	 *        in ModemWindow
	 * @param key the key name of the field
	 * @param newValue the new value of the field
	 * @return CHANGE_NOW if change can be apply now, CHANGE_LATER if change
	 *         can only be apply later and CHANGE_ERROR if change is not
	 *         possible at all. In the last case, a dialog indicates the user
	 *         why the change can not be apply.
	 */
	public int validModifiedValue (String key, String newValue) {
		// Checks one edited field against the others currently shown in the window. Old values
		// come from the modem object through getDataFromKeyword; the edited values of other fields
		// come from findField(...).getCurrentValue(). A dependent field that is missing from the
		// window never blocks the change.
		MainFrame.writeInLog("SmartS2Window::validModifiedValue( '"+
		                     key+"', '"+newValue+"' )");

		// case of bit rate
		if (key.equals ("- bit rate -")) {
			MainFrame.writeInLog ("Change on bit rate");
		    // Bit rate rule: a strict rise in bit rate is accepted now without any check.
		    // Otherwise the new pair must pass isBRandTOcompatible, and the result is CHANGE_LATER
		    // if the edited time out is larger than the modem's, CHANGE_NOW if not. Example: with
		    // the modem at (9600, 10), editing the bit rate to 4800 while the time out field shows
		    // 20 gives CHANGE_LATER if compatible and CHANGE_ERROR if not.
		    int tmpRes= ModemWindow.CHANGE_NOW;
        
			// gets the previous bit rate
		    int oldBitRate= 0;
			// A stored value that is not an integer ends the whole program with status 5 instead
			// of rejecting the change, as does every bit rate and time out parse in
			// validChangeValue. A value from the window that is not an integer is rejected with
			// CHANGE_ERROR.
			try {
				oldBitRate= Integer.parseInt (
				    getModem().getDataFromKeyword("- bit rate -"));
			}
			catch (Exception e) {
				MainFrame.writeInLog ("Pb to get int from old bit rate value '"+
				               getModem().getDataFromKeyword("- bit rate -")+"'");
				System.exit(5);
			}

			// get the new bit rate
			int newBitRate= 0;
			try {
				newBitRate= Integer.parseInt (newValue);
			}
			catch (Exception e) {
				MainFrame.writeInLog ("Pb to get int from new bit rate value '"+
				               newValue+"'");
				return ModemWindow.CHANGE_ERROR;
			}

			// gets the previous time out
		    int oldTimeOut= 0;
			try {
				oldTimeOut= Integer.parseInt (
				    getModem().getDataFromKeyword("- time out -"));
			}
			catch (Exception e) {
				MainFrame.writeInLog ("Pb to get int from old time out value '"+
				               getModem().getDataFromKeyword("- time out -")+"'");
				System.exit(5);
			}

			// get the new time out
			int newTimeOut= 0;
			ModemWindowFieldInterface field= findField ("- time out -");
			// Without a time out field there is nothing to compare, so the bit rate change is
			// accepted as is.
			if (field==null)
				// can not found the field
				return tmpRes;
			try {
				// The new time out is the value still being edited in the window, not the one in
				// the modem.
				newTimeOut= Integer.parseInt (field.getCurrentValue());
			}
			catch (Exception e) {
				MainFrame.writeInLog ("Pb to get int from new time out value '"+
				                      field.getCurrentValue()+"'");
				return ModemWindow.CHANGE_ERROR;
			}

			MainFrame.writeInLog ("SmartS2::validModifiedValue with old ("+
			               oldBitRate+", "+oldTimeOut+") and cur ("+
						   newBitRate+", "+newTimeOut+")");

			// simulate the change -> it yields to a lower bit rate ?
		    if (oldBitRate<newBitRate) {
				// no it is not, a bit rate change without modem reset
				// don't impact the time out -> no error, no change later
				MainFrame.writeInLog ("Bit rate increases, returns "+tmpRes);
				return tmpRes;
			}

			MainFrame.writeInLog ("Bit rate decreases");
			if (oldTimeOut == newTimeOut) {
				// no, time out don't change, validation only with respect
				// of compatibility constraints
				MainFrame.writeInLog ("Time out no change");
				if (isBRandTOcompatible (newBitRate, newTimeOut)) {
					MainFrame.writeInLog ("isCompatible, returns "+tmpRes);
					return tmpRes;
				}
				else {
					// change does not respect the constraints
					MainFrame.writeInLog ("not isCompatible, returns "+
					                      ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
			}

			// A larger time out with an equal or lower bit rate is only CHANGE_LATER, even when
			// the pair is compatible.
			if (oldTimeOut < newTimeOut) {
				// yes the value in time out will yield ti a lower bit rate
				// it can not be applied immediately, we mast contact the
				// master
				MainFrame.writeInLog ("Time out increases");
				if (isBRandTOcompatible (newBitRate, newTimeOut)) {
					MainFrame.writeInLog ("isCompatible, returns "+
					                      ModemWindow.CHANGE_LATER);
					return ModemWindow.CHANGE_LATER;
				}
				else {
					// change does not respect the constraints
					MainFrame.writeInLog ("not isCompatible, returns "+
					                      ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
			}

			// Here the edited time out is smaller than the modem's, and the change is accepted now
			// if compatible.
			MainFrame.writeInLog ("Time out decreases");
			if (isBRandTOcompatible (newBitRate, newTimeOut)) {
				MainFrame.writeInLog ("isCompatible, returns "+tmpRes);
				return tmpRes;
			}
			else {
				// change does not respect the constraints
				MainFrame.writeInLog ("not isCompatible, returns "+
				                      ModemWindow.CHANGE_ERROR);
				return ModemWindow.CHANGE_ERROR;
			}
		}
		
		// case of time out
		if (key.equals ("- time out -")) {
			// validation of time out field
			MainFrame.writeInLog ("Change on time out");
			// get the previous time out
		    int oldTimeOut= 0;
			// Time out rule, the mirror of the bit rate rule: a strictly larger time out is
			// accepted now without a check. Otherwise the pair must be compatible, and the result
			// is CHANGE_LATER only when the edited bit rate is higher than the modem's. Example:
			// with the modem at (9600, 20), editing the time out to 10 while the bit rate field
			// shows 19200 gives CHANGE_LATER if compatible.
			try {
				oldTimeOut= Integer.parseInt (
				    getModem().getDataFromKeyword("- time out -"));
			}
			catch (Exception e) {
				MainFrame.writeInLog ("Pb to get int from old time out value '"+
				               getModem().getDataFromKeyword("- time out -")+"'");
				System.exit(5);
			}


			// get the new time out
			int newTimeOut= 0;
			try {
				newTimeOut= Integer.parseInt (newValue);
			}
			catch (Exception e) {
				MainFrame.writeInLog ("Pb to get int from new time out value '"+
				               newValue+"'");
				return ModemWindow.CHANGE_ERROR;
			}

			// get the previous bit rate
		    int oldBitRate= 0;
			try {
				oldBitRate= Integer.parseInt (
				    getModem().getDataFromKeyword("- bit rate -"));
			}
			catch (Exception e) {
				MainFrame.writeInLog ("Pb to get int from old bit rate value '"+
				               getModem().getDataFromKeyword("- time out -")+"'");
				System.exit(5);
			}

			// gets the new bit rate
			int newBitRate= 0;
			ModemWindowFieldInterface field= findField ("- bit rate -");
			// With no bit rate field in the window, the time out change is accepted without a
			// check.
			if (field==null)
				// default value -> cannot found the field
				return ModemWindow.CHANGE_NOW;
			try {
				newBitRate= Integer.parseInt (field.getCurrentValue());
			}
			catch (Exception e) {
				MainFrame.writeInLog ("Pb to get int from new bit rate value '"+
				                      field.getCurrentValue()+"'");
				return ModemWindow.CHANGE_ERROR;
			}

			MainFrame.writeInLog ("SmartS2::validModifiedValue with old ("+
			               oldBitRate+", "+oldTimeOut+") and cur ("+
						   newBitRate+", "+newTimeOut+")");

			// simulate the change -> it yields to an increase of bit rate ?
		    if (oldTimeOut<newTimeOut) {
				// yes, a bit rate change without modem reset
				// don't impact the time out -> no error, no change later
				MainFrame.writeInLog ("Time out increases, returns "+
				                      ModemWindow.CHANGE_NOW);
				return ModemWindow.CHANGE_NOW;
			}

			MainFrame.writeInLog ("Time out decreases");
			// An unchanged time out also takes this path, since only a strict increase returned
			// above.
			if (oldBitRate == newBitRate) {
				// no, bit rate don't change, validation only with respect
				// of compatibility constraints
				MainFrame.writeInLog ("Bit rate unchanged");
				if (isBRandTOcompatible (newBitRate, newTimeOut)) {
					MainFrame.writeInLog ("isCompatible, returns "+
					                      ModemWindow.CHANGE_NOW);
					return ModemWindow.CHANGE_NOW;
				}
				else {
					// change does not respect the constraints
					MainFrame.writeInLog ("not isCompatible, returns "+
					                      ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
			}

			if (oldBitRate < newBitRate) {
				// yes the value in time out will yield ti a lower bit rate
				// it can not be applied immediately, we mast contact the
				// master
				MainFrame.writeInLog ("Bit rate increases");
				if (isBRandTOcompatible (newBitRate, newTimeOut)) {
					MainFrame.writeInLog ("isCompatible, returns "+
					                      ModemWindow.CHANGE_LATER);
					return ModemWindow.CHANGE_LATER;
				}
				else {
					// change does not respect the constraints
					MainFrame.writeInLog ("not isCompatible, returns "+
					                      ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
			}

			MainFrame.writeInLog ("Bit rate decreases");
			if (isBRandTOcompatible (newBitRate, newTimeOut)) {
				MainFrame.writeInLog ("isCompatible, returns "+
				                      ModemWindow.CHANGE_NOW);
				return ModemWindow.CHANGE_NOW;
			}
			else {
				// change does not respect the constraints
				MainFrame.writeInLog ("not isCompatible, returns "+
				                      ModemWindow.CHANGE_ERROR);
				return ModemWindow.CHANGE_ERROR;
			}
		}

		// case of '- channel2 -' on '- oper -' fields
		if (key.equals ("- channel2 -")) {
			// set the return value at default
			int tmpRes= ModemWindow.CHANGE_NOW;

			// verify the UNIC condition: '- oper -' must be "Repeater"
			ModemWindowFieldInterface modeField= findField ("- oper -");
			// With no operating mode field there is nothing to check against.
			if (modeField==null)
				// default value -> cannot found the field
				return tmpRes;
			
			// Channel 2 may only change while the edited operating mode is exactly "Repeater". If
			// that mode is itself a pending edit, the result is CHANGE_LATER.
			if (modeField.getCurrentValue().equals ("Repeater"))
				// condition are respected, validate
				if (modeField.getModified ()) return ModemWindow.CHANGE_LATER;
				else                          return ModemWindow.CHANGE_NOW;
			else
				// condition is not respected
				return ModemWindow.CHANGE_ERROR;
		}

		// case of '- oper -' on '- compatibility -' field
		if (key.equals ("- oper -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;

			// checks the value on constraints on each modem field
			if (newValue.toLowerCase().indexOf("telemetry")!=-1) {
				// telemetry functions are not supported or available
				// if compatibility is not at '- compatibility - = Smart-S2 mode'
				// all modifications are not allowed in this case
				ModemWindowFieldInterface field= findField ("- compatibility -");
				// Any operating mode whose text contains "telemetry", in any letter case, needs
				// compatibility to be exactly "Smart-S2 mode". Without a compatibility field the
				// mode is accepted.
				if (field!=null) {
					if (!field.getCurrentValue().equals ("Smart-S2 mode"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getModified ())
						tmpRes= ModemWindow.CHANGE_LATER;
				}
			}
			return tmpRes;
		}

		// case of '- compatibility -' on others fields
		if (key.equals ("- compatibility -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;

			// Any compatibility other than exactly "Smart-S2 mode" requires every dependent field
			// below to hold its compatible value. The checks run in a fixed order and the first
			// one violated returns CHANGE_ERROR. A dependent field that is itself a pending edit
			// turns the result into CHANGE_LATER, and nothing turns it back to CHANGE_NOW.
			// Selecting "Smart-S2 mode" always gives CHANGE_NOW.
			if (!newValue.equals ("Smart-S2 mode")) {
				// when choose a compatibile mode, SmartS2 specific hayes commands 
				// are disabled for the 'Instruction Code', 'Addressing Code'
				// 'Format', 'Ack Format', 'Numeric Header', 'Acquisition Format'
				// ==> if they are not at the right values below the Validate make
				//     an error for ALL hayes commands

				// verify the UNIC condition: ( '- oper -' field must not be telemetry )
				ModemWindowFieldInterface field= findField ("- oper -");
				// Telemetry operating modes are refused here, matching the rule applied to "- oper
				// -" itself.
				if (field!=null) {
					if (field.getCurrentValue().toLowerCase().indexOf("telemetry")!=-1)
						return ModemWindow.CHANGE_ERROR;
					else if (field.getModified ())
						tmpRes= ModemWindow.CHANGE_LATER;
				}

				// verify the UNIC condition: ( '- default secured client -' < 256 )
				field= findField ("- default secured client -");
				if (field!=null) {
					// A client id that does not parse stays 0 and passes. Only a parsed value of
					// 256 or more fails, e.g. "300" gives CHANGE_ERROR and "255" does not.
					int clientId= 0;
					try {
						clientId= Integer.parseInt (field.getCurrentValue());
					}
					catch (Exception e) {
						MainFrame.writeInLog ("Can not define integer from '"+
						                      field.getCurrentValue()+"'");
					}
					if (clientId>=256)
						return ModemWindow.CHANGE_ERROR;
					else if (field.getModified ())
						tmpRes= ModemWindow.CHANGE_LATER;
				}

				// verify the UNIC condition: ( '- format -' < 4 )
				field= findField ("- format -");
				if (field!=null) {
					String realValue= field.getCurrentValue();
					// The shown value is mapped to its coded value: FindValue gives the position
					// in frameFormatRealValues, and the coded value is read at the same position
					// in frameFormatCodedValues. Any exception here leaves codedValue at 0, which
					// passes; that includes a position outside the coded array and a coded value
					// that is not an integer.
					int pos= MainFrame.FindValue (realValue, modem.frameFormatRealValues);
					int codedValue= 0;
					try {
						codedValue= Integer.parseInt (
							modem.frameFormatCodedValues [pos]);
					}
					catch (Exception e) {
						MainFrame.writeInLog ("Can not define integer from '"+
						                      field.getCurrentValue()+"'");
					}
					// Coded formats 0 to 3 are allowed outside "Smart-S2 mode"; 4 and above are
					// refused. The "- format -" case below uses the same bound, written as
					// codedValue > 3.
					if (codedValue>=4)
						return ModemWindow.CHANGE_ERROR;
					else if (field.getModified ())
						tmpRes= ModemWindow.CHANGE_LATER;
				}

				// verify the UNIC condition: ( '- numeric header -' must be false )
				field= findField ("- numeric header -");
				if (field!=null) {
					String realValue= field.getCurrentValue();
					// The numeric header is decoded through the networkBssCompatible value tables,
					// and only coded value 0 is allowed. A failed lookup also leaves 0.
					int pos= MainFrame.FindValue (
						realValue, modem.networkBssCompatibleRealValues);
					int codedValue= 0;
					try {
						codedValue= Integer.parseInt (
							modem.networkBssCompatibleCodedValues [pos]);
					}
					catch (Exception e) {
						MainFrame.writeInLog ("Can not define integer from '"+
						                      field.getCurrentValue()+"'");
					}
					if (codedValue!=0)
						return ModemWindow.CHANGE_ERROR;
					else if (field.getModified ())
						tmpRes= ModemWindow.CHANGE_LATER;
				}

				// verify the UNIC condition: ( '- acquisition format -' must be false )
				field= findField ("- acquisition format -");
				if (field!=null) {
					String realValue= field.getCurrentValue();
					// The acquisition format is decoded through the networkAckRequired value
					// tables under the same rule: only coded 0 passes.
					int pos= MainFrame.FindValue (
						realValue, modem.networkAckRequiredRealValues);
					{
						int codedValue= 0;
						try {
							codedValue= Integer.parseInt (
								modem.networkAckRequiredCodedValues [pos]);
						}
						catch (Exception e) {
							MainFrame.writeInLog ("Can not define integer from '"+
							                      field.getCurrentValue()+"'");
						}
						if (codedValue!=0)
							return ModemWindow.CHANGE_ERROR;
						else if (field.getModified ())
							tmpRes= ModemWindow.CHANGE_LATER;
					}
				}

				// verify the UNIC condition: ( '- ack format -' must be 'Ack required' )
				field= findField ("- ack format -");
				// The ack format is compared on its shown text, not on a coded value.
				if (field!=null) 
					if (!field.getCurrentValue().equals ("Ack required"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getModified ())
						tmpRes= ModemWindow.CHANGE_LATER;
			}
			return tmpRes;
		}

		// case of '- default secured client -' on other fields
		if (key.equals ("- default secured client -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;

			// verify the UNIC condition: ( '- oper -' must be 'Addressed secured')
			ModemWindowFieldInterface field= findField ("- oper -");
			// This rule applies to every client id, whatever its value: the edited operating mode
			// must be exactly "Addressed secured".
			if (field!=null) {
				if (!field.getCurrentValue().equals ("Addressed secured"))
					return ModemWindow.CHANGE_ERROR;
				else if (field.getModified ())
					tmpRes= ModemWindow.CHANGE_LATER;
			}

			// verify the UNIC condition: ( '- default secured client -' < 256 )
			int clientID= 0;
			try {
				// A client id that does not parse counts as 0 and so never needs the compatibility
				// check.
				clientID= Integer.parseInt (newValue);
			}
			catch (Exception e) {
				MainFrame.writeInLog ("Can not define integer from '"+
				                      newValue+"'");
			}
			// Ids above 255 need "Smart-S2 mode", the same limit the compatibility case enforces
			// from the other side. Example: 256 with compatibility set to another mode gives
			// CHANGE_ERROR.
			if (clientID>255) {
				field= findField ("- compatibility -");
				if (field!=null) 
					if (!field.getCurrentValue().equals ("Smart-S2 mode"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getModified ())
						tmpRes= ModemWindow.CHANGE_LATER;
			}
			return tmpRes;
		}

		// case of '- ack format -' on other fields
		if (key.equals ("- ack format -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;

			// Only the "No ack" choice depends on compatibility; any other ack format is accepted
			// now.
			if (newValue.equals ("No ack")) {
				// verify the UNIC condition: ( '- compatibility -' must be 'Smart-S2 mode')
				ModemWindowFieldInterface field= findField ("- compatibility -");
				if (field!=null)
					if (!field.getCurrentValue().equals ("Smart-S2 mode"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getModified ())
						tmpRes= ModemWindow.CHANGE_LATER;
			}
			return tmpRes;
		}

		// case of '- numeric header -' on other fields
		if (key.equals ("- numeric header -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;

			// Only "numeric header" needs "Smart-S2 mode"; other header choices are accepted now.
			if (newValue.equals ("numeric header")) {
				// verify the UNIC condition: ( '- compatibility -' must be 'Smart-S2 mode')
				ModemWindowFieldInterface field= findField ("- compatibility -");
				if (field!=null)
					if (!field.getCurrentValue().equals ("Smart-S2 mode"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getModified ())
						tmpRes= ModemWindow.CHANGE_LATER;
			}
			return tmpRes;
		}

		// case of '- acquisition format -' on other fields
		if (key.equals ("- acquisition format -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;

			// Only "Acquisition required" needs "Smart-S2 mode"; other choices are accepted now.
			if (newValue.equals ("Acquisition required")) {
				// verify the UNIC condition: ( '- compatibility -' must be 'Smart-S2 mode')
				ModemWindowFieldInterface field= findField ("- compatibility -");
				if (field!=null)
					if (!field.getCurrentValue().equals ("Smart-S2 mode"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getModified ())
						tmpRes= ModemWindow.CHANGE_LATER;
			}
			return tmpRes;
		}

		// case of '- format -' on other fields
		if (key.equals ("- format -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;

			// verify the UNIC condition: ( the field '- compatibility -' must 
			//                            be Smart-S2 mode                   )
			int pos= MainFrame.FindValue (
				newValue, 
				modem.frameFormatRealValues);
			// The shown format is mapped to its coded value as in the compatibility case. A failed
			// lookup or parse leaves 0 and skips the check.
			int codedValue= 0;
			try {
				codedValue= Integer.parseInt (modem.frameFormatCodedValues [pos]);
			}
			catch (Exception e) {
				MainFrame.writeInLog ("Can not define integer from '"+
				                      newValue+"'");
			}
			// Coded formats above 3 are accepted only with "Smart-S2 mode".
			if (codedValue>3) {
				ModemWindowFieldInterface field= findField ("- compatibility -");
				if (field!=null) {
					field.getCurrentValue();
			 		if (!field.getCurrentValue().equals ("Smart-S2 mode"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getModified ())
						tmpRes= ModemWindow.CHANGE_LATER;
				}
			}
			return tmpRes;
		}

		// Keys without a rule are always accepted now.
		return ModemWindow.CHANGE_NOW;
	}


	/**
	 * Decides if a field which has gonne from preivious to current value can be
	 *        change now, later or not at all.
	 * Implements the interface ModemWindowInterface and overwrites the method
	 *        in ModemWindow
	 * @param key the key name of the field
	 * @param newValue the new value of the field
	 * @return CHANGE_NOW if change can be apply now, CHANGE_LATER if change
	 *         can only be apply later and CHANGE_ERROR if change is not
	 *         possible at all. In the last case, a dialog indicates the user
	 *         why the change can not be apply.
	 */
	public int validChangeValue (String key, String newValue) {
		// Applies the same rules as validModifiedValue, but decides on the window fields alone. A
		// field's current value is read as the old value and its previous value as the new one.
		// The other fields are judged on their previous value, and a pending edit means
		// getChangeStatus() equals "changed" rather than getModified(). For bit rate and time out,
		// newValue is only logged.
		MainFrame.writeInLog ("SmartS2Window::validChangeValue( "+
		                      key+", "+newValue+" )");

		// case of bit rate
		if (key.equals ("- bit rate -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;
			
			// gets the old bit rate and time out
			ModemWindowFieldInterface bitRateField= findField ("- bit rate -");
			ModemWindowFieldInterface timeOutField= findField ("- time out -");
			// If either field is missing, the branch falls through to the final return and the
			// change is accepted now.
			if ((timeOutField!=null)&&(bitRateField!=null)) {
				// found both field
				int oldBitRate= 0;
				try {
					// The current value of the field serves as the old bit rate here.
					oldBitRate= Integer.parseInt (bitRateField.getCurrentValue());
				}
				catch (Exception e) {
					MainFrame.writeInLog ("Pb to get int from old bit rate value '"+
					                      bitRateField.getCurrentValue()+"'");
					System.exit(5);
				}

				// gets the current value (shall be equal to newValue)
				int newBitRate= 0;
				try {
					// The previous value serves as the new bit rate here. It is expected to equal
					// newValue, which is only written to the log for comparison.
					newBitRate= Integer.parseInt (bitRateField.getPreviousValue());
				MainFrame.writeInLog ("newBitRate "+newBitRate+" shall be equal to the value "+newValue+" given in param");
				}
				catch (Exception e) {
					MainFrame.writeInLog ("Pb to get int from new bit rate value '"+
					               bitRateField.getPreviousValue()+"'");
					System.exit(5);
				}

				// gets the old time out
				int oldTimeOut= 0;
				try {
					oldTimeOut= Integer.parseInt (timeOutField.getCurrentValue());
				}
				catch (Exception e) {
					MainFrame.writeInLog ("Pb to get int from old time out value '"+
					                      timeOutField.getCurrentValue()+"'");
					System.exit(5);
				}

				// gets new time out
				int newTimeOut= 0;
				try {
					newTimeOut= Integer.parseInt (timeOutField.getPreviousValue());
				}
				catch (Exception e) {
					MainFrame.writeInLog ("Pb to get int from new time out value '"+
					                      timeOutField.getCurrentValue()+"'");
					System.exit(5);
				}

				MainFrame.writeInLog ("SmartS2::validChangeValue with old ("+
				               oldBitRate+", "+oldTimeOut+") and cur ("+
							   newBitRate+", "+newTimeOut+")");

				// increases bit rate ? 
			    if (oldBitRate<newBitRate) {
					// yes, a bit rate change without modem reset
					// don't impact the time out -> no error, no change later
					MainFrame.writeInLog ("Bit rate increases, returns "+tmpRes);
					return tmpRes;
				}

				MainFrame.writeInLog ("Bit rate decreases");
				// Same decision table as validModifiedValue: a strict increase of bit rate is
				// accepted now. Otherwise compatibility decides, and a larger time out makes the
				// result CHANGE_LATER.
				if (oldTimeOut == newTimeOut) {
					// no, time out don't change
					MainFrame.writeInLog ("Time out no change");
					if (isBRandTOcompatible (newBitRate, newTimeOut)) {
						MainFrame.writeInLog ("isCompatible, returns "+tmpRes);
						return tmpRes;
					}
					else {
						// change is not allowed
						MainFrame.writeInLog ("not isCompatible, returns "+
						                      ModemWindow.CHANGE_ERROR);
						return ModemWindow.CHANGE_ERROR;
					}
				}

				// increases time out ?
				if (oldTimeOut < newTimeOut) {
					// yes, the change can only be done later if compatible
					MainFrame.writeInLog ("Time out increases");
					if (isBRandTOcompatible (newBitRate, newTimeOut)) {
						MainFrame.writeInLog ("isCompatible, returns "+
						                      ModemWindow.CHANGE_LATER);
						return ModemWindow.CHANGE_LATER;
					}
					else {
						MainFrame.writeInLog ("not isCompatible, returns "+
						                      ModemWindow.CHANGE_ERROR);
						return ModemWindow.CHANGE_ERROR;
					}
				}

				// time ou decreases
				MainFrame.writeInLog ("Time out increases");
				if (isBRandTOcompatible (newBitRate, newTimeOut)) {
					MainFrame.writeInLog ("isCompatible, returns "+tmpRes);
					return tmpRes;
				}
				else {
					// change does not respect the constraints
					MainFrame.writeInLog ("not isCompatible, returns "+
					                      ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
			}
		}
		
		// case of time out
		else if (key.equals ("- time out -")) {
			// gets the old bit rate and time out
			ModemWindowFieldInterface timeOutField= findField ("- time out -");
			// Both fields are needed. If one is missing, the change is accepted without a check.
			if (timeOutField==null) 
				// default return value
				return ModemWindow.CHANGE_NOW;

			// gets the old bit rate and time out
			ModemWindowFieldInterface bitRateField= findField ("- bit rate -");
			if (bitRateField==null) 
				// default return value
				return ModemWindow.CHANGE_NOW;

			// gets the old bit rate
			int oldBitRate= 0;
			try {
				oldBitRate= Integer.parseInt (bitRateField.getCurrentValue());
			}
			catch (Exception e) {
				MainFrame.writeInLog ("Pb to get int from old bit rate value '"+
				                      bitRateField.getCurrentValue()+"'");
				System.exit(5);
			}

			// gets the new bit rate
			int newBitRate= 0;
			try {
				newBitRate= Integer.parseInt (bitRateField.getPreviousValue());
			}
			catch (Exception e) {
				MainFrame.writeInLog ("Pb to get int from new bit rate value '"+
				                      bitRateField.getPreviousValue()+"'");
				System.exit(5);
			}

			// gets the old time out
			int oldTimeOut= 0;
			try {
				oldTimeOut= Integer.parseInt (timeOutField.getCurrentValue());
			}
			catch (Exception e) {
				MainFrame.writeInLog ("Pb to get int from old time out value '"+
				                      timeOutField.getCurrentValue()+"'");
				System.exit(5);
			}

			// gets the current value (shall be equal to newValue)
			int newTimeOut= 0;
			try {
				newTimeOut= Integer.parseInt (timeOutField.getPreviousValue());
				MainFrame.writeInLog ("newTimeOut "+newTimeOut+" shall be equal to the value "+newValue+" given in param");
			}
			catch (Exception e) {
				MainFrame.writeInLog ("Pb to get int from new time out value '"+
				                      timeOutField.getCurrentValue()+"'");
				System.exit(5);
			}

			// Time out table: a strict increase is accepted now. Otherwise compatibility decides,
			// and a higher bit rate makes the result CHANGE_LATER. Example: current (9600, 20)
			// with previous (19200, 10) gives CHANGE_LATER if compatible.
			MainFrame.writeInLog ("SmartS2::validChangeValue with old ("+
			               oldBitRate+", "+oldTimeOut+") and cur ("+
						   newBitRate+", "+newTimeOut+")");

			// increases time out ?
			if (oldTimeOut<newTimeOut) {
				// yes, a bit rate change without modem reset
				// don't impact the bit rate -> no error, no change later
				MainFrame.writeInLog ("Time out increases, returns "+
				                      ModemWindow.CHANGE_NOW);
				return ModemWindow.CHANGE_NOW;
			}

			MainFrame.writeInLog ("Time out decreases");
			if (oldBitRate == newBitRate) {
				// no, bit rate don't change
				MainFrame.writeInLog ("Bit rate unchanged");
				if (isBRandTOcompatible (newBitRate, newTimeOut)) {
					MainFrame.writeInLog ("isCompatible, returns "+
					                      ModemWindow.CHANGE_NOW);
					return ModemWindow.CHANGE_NOW;
				}
				else {
					// change does not respect the constraints
					MainFrame.writeInLog ("not isCompatible, returns "+
					                      ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
			}

			// increases bit rate ?
			if (oldBitRate < newBitRate) {
				// yes, the increase of bit rate don't yield to low bit rate
				// a modem reset is enough to apply
				MainFrame.writeInLog ("Bit rate increases");
				if (isBRandTOcompatible (newBitRate, newTimeOut)) {
					MainFrame.writeInLog ("isCompatible, returns "+
					                      ModemWindow.CHANGE_LATER);
					return ModemWindow.CHANGE_LATER;
				}
				else {
					MainFrame.writeInLog ("not isCompatible, returns "+
					                      ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
			}

			// bit rate decreases
			MainFrame.writeInLog ("Bit rate decreases");
			if (isBRandTOcompatible (newBitRate, newTimeOut)) {
				MainFrame.writeInLog ("isCompatible, returns "+
				                      ModemWindow.CHANGE_NOW);
				return ModemWindow.CHANGE_NOW;
			}
			else {
				MainFrame.writeInLog ("not isCompatible, returns "+
				                      ModemWindow.CHANGE_ERROR);
				return ModemWindow.CHANGE_ERROR;
			}
		}

		// case of '- channel2 -' on '- oper -' fields
		else if (key.equals ("- channel2 -")) {

			// gets the old operation mode
			ModemWindowFieldInterface modeField= findField ("- oper -");
			// Channel 2 rule on the mode field: if its current value is "Repeater", the change is
			// always accepted now. Otherwise the previous value must be "Repeater" with change
			// status "changed", which gives CHANGE_LATER; any other combination is CHANGE_ERROR.
			if (modeField==null) 
				// default return value
				return ModemWindow.CHANGE_NOW;
			
			// is the old mode is repeater
			if (modeField.getCurrentValue().equals ("Repeater"))
				// yes channel2 can always be modified, never lock depending of
				// the new operation mode
				return ModemWindow.CHANGE_NOW;

			// no, it is not allowed to change channel2 and only if new operation mode 
			// is "Repeater"
			if (modeField.getPreviousValue().equals ("Repeater"))
				// new is repeater, old is in error or later -> change later
				if (modeField.getChangeStatus().equals("changed"))
					// it can be done later
					return ModemWindow.CHANGE_LATER;
				else 
					// there is an inconsistency
					return ModemWindow.CHANGE_ERROR;
			else
				// new is not repeater, old is an error -> change not allowed
				return ModemWindow.CHANGE_ERROR;
		}

		// case of '- oper -' on '- compatibility -' field
		else if (key.equals ("- oper -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;

			// checks the value on constraints on each modem field
			if (newValue.toLowerCase().indexOf("telemetry")!=-1) {
				// telemetry functions are not supported or available
				// if compatibility is not at '- compatibility - = Smart-S2 mode'
				// all modifications are not allowed in this case
				ModemWindowFieldInterface field= findField ("- compatibility -");
				// Unlike validModifiedValue, the compatibility value checked here is the previous
				// one, and a pending edit is recognised by change status "changed".
				if (field!=null) {
					if (!field.getPreviousValue().equals ("Smart-S2 mode"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getChangeStatus().equals ("changed"))
						tmpRes= ModemWindow.CHANGE_LATER;
				}
			}
			return tmpRes;
		}

		// case of '- compatibility -' on other fields
		else if (key.equals ("- compatibility -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;

			// Runs the same dependent checks as validModifiedValue, all on previous values, but in
			// a different order (ack format before numeric header). Numeric header and acquisition
			// format are compared on their shown text "ascii header" and "No acquisition" instead
			// of on a coded value of 0.
			if (!newValue.equals ("Smart-S2 mode")) {
				// when choose a compatibile mode, SmartS2 specific hayes commands 
				// are disabled for the '- telemetry -'
				// => if they are not at the right values below the Validate make
				//     an error

				// verify the UNIC condition: ( '- oper -' field must not be telemetry )
				ModemWindowFieldInterface field= findField ("- oper -");
				if (field!=null) {
					if (field.getPreviousValue().toLowerCase().indexOf("telemetry")!=-1)
						return ModemWindow.CHANGE_ERROR;
					else if (field.getChangeStatus().equals("changed"))
						tmpRes= ModemWindow.CHANGE_LATER;
				}

				// verify the UNIC condition: ( '- default secured client -' < 256 )
				field= findField ("- default secured client -");
				if (field!=null) {
					int clientId= 0;
					try {
						// A previous client id that does not parse counts as 0 and passes.
						clientId= Integer.parseInt (
							field.getPreviousValue());
					}
					catch (Exception e) {
						MainFrame.writeInLog ("Can not define integer from '"+
						                      field.getPreviousValue()+"'");
					}
					if (clientId>=256)
						return ModemWindow.CHANGE_ERROR;
					else if (field.getChangeStatus().equals("changed"))
						tmpRes= ModemWindow.CHANGE_LATER;
				}

				// verify the UNIC condition: '- format -' < 4
				field= findField ("- format -");
				if (field!=null) {
					// The previous format is decoded through FindValue and the coded table. A
					// failed lookup or parse leaves 0, which passes.
					String realValue= field.getPreviousValue();
					int pos= MainFrame.FindValue (
						realValue, modem.frameFormatRealValues);
					int codedValue= 0;
					try {
						codedValue= Integer.parseInt (
							modem.frameFormatCodedValues [pos]);
					}
					catch (Exception e) {
						MainFrame.writeInLog ("Can not define integer from '"+
						                      field.getCurrentValue()+"'");
					}
					if (codedValue>=4)
						return ModemWindow.CHANGE_ERROR;
					else if (field.getChangeStatus().equals("changed"))
						tmpRes= ModemWindow.CHANGE_LATER;
				}

				// verify the UNIC condition: '- ack format -' must be 'Ack required'
				field= findField ("- ack format -");
				if (field!=null) {
					if (!field.getPreviousValue().equals("Ack required"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getChangeStatus().equals("changed"))
						tmpRes= ModemWindow.CHANGE_LATER;
				}

				// verify the UNIC condition: '- numeric header -' must be false
				field= findField ("- numeric header -");
				if (field!=null) {
					if (!field.getPreviousValue().equals("ascii header"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getChangeStatus().equals("changed"))
						tmpRes= ModemWindow.CHANGE_LATER;
				}

				// verify the UNIC condition: '- acquisition format -' must be false
				field= findField ("- acquisition format -");
				if (field!=null) {
					if (!field.getPreviousValue().equals("No acquisition"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getChangeStatus().equals("changed"))
						tmpRes= ModemWindow.CHANGE_LATER;
				}
			}
			return tmpRes;
		}

		// case of '- default secured client -' on other fields
		else if (key.equals ("- default secured client -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;

			// verify the UNIC condition: '- oper -' == 'Addressed secured'
			ModemWindowFieldInterface field= findField ("- oper -");
			if (field!=null) {
				if (!field.getPreviousValue().equals ("Addressed secured"))
					return ModemWindow.CHANGE_ERROR;
				else if (field.getChangeStatus().equals ("changed"))
					tmpRes= ModemWindow.CHANGE_LATER;
			}

			// A client id that does not parse is silently taken as 0, so no compatibility check
			// follows.
			int clientID= 0;
			try {
				clientID= Integer.parseInt (newValue);
			}
			catch (Exception e) {
			}
			if (clientID>255) {
				field= findField ("- compatibility -");
				if (field!=null) 
					if (!field.getPreviousValue().equals ("Smart-S2 mode"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getChangeStatus().equals ("changed"))
						tmpRes= ModemWindow.CHANGE_LATER;
			}
			return tmpRes;
		}

		// case of '- format -' on other fields
		else if (key.equals ("- format -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;

			// verify the UNIC condition: ( the field '- compatibility -' must 
			//                            be Smart-S2 mode                   )
			int format= 0;
			try {
				// Here newValue is parsed directly as a number, not looked up in
				// frameFormatRealValues as validModifiedValue does. A value that is not an integer
				// leaves format at 0 and needs no compatibility check.
				format= Integer.parseInt (newValue);
			}
			catch (Exception e) {
			}
			if (format>3) {
				ModemWindowFieldInterface field= findField ("- compatibility -");
				if (field!=null) 
					if (!field.getPreviousValue().equals ("Smart-S2 mode"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getChangeStatus().equals ("changed"))
						tmpRes= ModemWindow.CHANGE_LATER;
			}
			return tmpRes;
		}

		// case of '- ack format -' on other fields
		else if (key.equals ("- ack format -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;

			if (newValue.equals ("No ack")) {
				// verify the UNIC condition: ( '- compatibility -' must be 'Smart-S2 mode')
				ModemWindowFieldInterface field= findField ("- compatibility -");
				if (field!=null) {
					if (!field.getPreviousValue().equals ("Smart-S2 mode"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getChangeStatus().equals ("changed"))
						tmpRes= ModemWindow.CHANGE_LATER;
				}
			}
			return tmpRes;
		}

		// case of '- numeric header -' on other fields
		else if (key.equals ("- numeric header -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;

			if (newValue.equals ("numeric header")) {
				// verify the UNIC condition: ( '- compatibility -' must be 'Smart-S2 mode')
				ModemWindowFieldInterface field= findField ("- compatibility -");
				if (field!=null) {
					if (!field.getPreviousValue().equals ("Smart-S2 mode"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getChangeStatus().equals ("changed"))
						tmpRes= ModemWindow.CHANGE_LATER;
				}
			}
			return tmpRes;
		}

		// case of '- acquisition format -' on other fields
		else if (key.equals ("- acquisition format -")) {
			// sets the return value to default
			int tmpRes= ModemWindow.CHANGE_NOW;

			if (newValue.equals ("Acquisition required")) {
				// verify the UNIC condition: ( '- compatibility -' must be 'Smart-S2 mode')
				ModemWindowFieldInterface field= findField ("- compatibility -");
				if (field!=null) {
					if (!field.getPreviousValue().equals ("Smart-S2 mode"))
						return ModemWindow.CHANGE_ERROR;
					else if (field.getChangeStatus().equals ("changed"))
						tmpRes= ModemWindow.CHANGE_LATER;
				}
			}
			return tmpRes;
		}

		// Reached for keys without a rule, and also when the bit rate branch lacks one of its two
		// fields.
		return ModemWindow.CHANGE_NOW;
	}


	/**
	 * Saves values into a file.
	 * @param fileName the name of the file
	 * @return true if the file was written, false otherwise
	 */
	public boolean saveWindow (String fileName) {
		// Writes the modem description, taken from the data held in the modem object, as an
		// indented XML document rooted at "modem". Returns false when the user cancels, the name
		// is empty, the file does not exist, cannot be opened for writing or cannot be written;
		// flush and close errors are only logged.
		MainFrame.writeInLog ("ModemWindow::saveWindow in '"+
		                      fileName+"'");

		// asks the user to confirm the save
		int rep= JOptionPane.showOptionDialog (
			this, 
			res.getString("Save_modem") + fileName, 
			res.getString("SAVE"),
			JOptionPane.DEFAULT_OPTION, 
			JOptionPane.INFORMATION_MESSAGE,
			null,
			MainFrame.data.dialogWndAnswerYes,
			MainFrame.data.dialogWndAnswerYes [0]);
			
		// The second option (index 1) cancels. Closing the dialog gives
		// JOptionPane.CLOSED_OPTION (-1), which cancels too.
		if (rep==1 || rep==JOptionPane.CLOSED_OPTION) {
			MainFrame.writeInLog ("save canceled, return");
			// sends a false return value (no business update)
			return false;
		}

		// checks that a file name is given
		if (fileName.equals("")) {

			// sends a false return value (no business update)
			MainFrame.writeInLog ("file not defined");
			return false;
		}

		// test the existing of the file in the configuration directory
		File file= null;
		ConfigModem mdm= MainFrame.data.modemArray [modem.getPosInConfig()];
		String filePath= null;
		// The modem's default file lives in the config directory and every other file in the data
		// directory. The path is a plain concatenation, so the configured paths must supply any
		// separator before the file name.
		if (fileName.equals (mdm.defaultFile))
			// the save is done in the 'config' directory
			filePath= MainFrame.data.appliDirectory+  
				MainFrame.data.appliConfigPath;
		else
			// the save is done in the 'data' directory
			filePath= MainFrame.data.appliDirectory+  
				MainFrame.data.appliDataPath;
		
		file= new File (filePath+fileName);
		// Saving never creates a file: the target must already exist, though it may be empty.
		if (!file.exists()) {

			// sends a false return value (no business update)
			MainFrame.writeInLog ("file '"+
			                      fileName+"' not found");
			return false;
		}
		// An existing but empty file counts as new: it is flagged so that, once written, it gets a
		// node in the program tree. This method sets the flag only here and clears it after the
		// tree update.
		MainFrame.writeInLog ("file '"+
		                      fileName+"' found");

		// has to insert a new tree leave ?
		if (file.length()==0)
			shallBePutInTree= true;

		// The element and attribute names below make up the saved format. Each parameter element
		// carries "default" and "key_word" attributes taken from the modem's default key/value
		// pair. It also holds an "address" plus either a "minimum"/"maximum" pair or a list of
		// "value" elements with "real" and "coded" attributes.
		DocumentImpl doc = new DocumentImpl();

		// creates the root of the document
		Element modemNode= doc.createElement("modem");
		doc.appendChild ( modemNode );

		// creates the general section

		Element tmpNode1= doc.createElement("general");
		modemNode.appendChild ( tmpNode1 );

		// modem type
		Element tmpNode2= doc.createElement("type");
		// The general section holds only the modem type and the frequency. Type gets a "key_word"
		// attribute but no "default".
		tmpNode2.setAttribute ("key_word", modem.type.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		Text tmpTxt= doc.createTextNode(modem.type.getValue());
		tmpNode2.appendChild(tmpTxt);

		// frequency
		tmpNode2= doc.createElement("frequency");
		tmpNode2.setAttribute ("default", modem.frequencyDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.frequencyDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		Element tmpNode3= doc.createElement("unit");
		tmpTxt= doc.createTextNode(modem.frequencyUnit);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);

		// creates serial_link section
		tmpNode1= doc.createElement("serial_link");
		modemNode.appendChild ( tmpNode1 );

		// bit rate
		tmpNode2= doc.createElement("bit_rate");
		tmpNode2.setAttribute ("default", modem.bitRateDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.bitRateDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.bitRateAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		// Real and coded values are parallel arrays: entry i of both goes into the same "value"
		// element, so the coded array must be at least as long as the real one. The same holds for
		// every real/coded loop below.
		for (int i=0; i<modem.bitRateRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.bitRateRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.bitRateCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// data bits
		tmpNode2= doc.createElement("data_bits");
		tmpNode2.setAttribute ("default", modem.dataBitsDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.dataBitsDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.dataBitsAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.dataBitsRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.dataBitsRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.dataBitsCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// stop bits
		tmpNode2= doc.createElement("stop_bits");
		tmpNode2.setAttribute ("default", modem.stopBitsDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.stopBitsDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.stopBitsAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.stopBitsRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.stopBitsRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.stopBitsCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// parity
		tmpNode2= doc.createElement("parity");
		tmpNode2.setAttribute ("default", modem.parityDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.parityDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.parityAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.parityRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.parityRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.parityCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// flow control
		tmpNode2= doc.createElement("flow_control");
		tmpNode2.setAttribute ("default", modem.flowControlDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.flowControlDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.flowControlAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.flowControlRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.flowControlRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.flowControlCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// time out on serial
		tmpNode2= doc.createElement("time_out_on_serial");
		tmpNode2.setAttribute ("default", modem.timeOutOnSerialDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.timeOutOnSerialDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("minimum");
		// Range arrays hold two entries: index 0 is written as the minimum and index 1 as the
		// maximum. Every range array below uses the same layout.
		tmpTxt= doc.createTextNode(modem.timeOutOnSerialValues[0]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("maximum");
		tmpTxt= doc.createTextNode(modem.timeOutOnSerialValues[1]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("unit");
		tmpTxt= doc.createTextNode(modem.timeOutOnSerialUnit);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.timeOutOnSerialAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);

		// filling rate
		tmpNode2= doc.createElement("filling_rate");
		tmpNode2.setAttribute ("default", modem.fillingRateDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.fillingRateDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.fillingRateAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("minimum");
		tmpTxt= doc.createTextNode(modem.fillingRateValues[0]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("maximum");
		tmpTxt= doc.createTextNode(modem.fillingRateValues[1]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);

		// special serial speed
		tmpNode2= doc.createElement("special_serial_speed");
		tmpNode2.setAttribute ("default", modem.specialSpeedDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.specialSpeedDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.specialSpeedAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.specialSpeedRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.specialSpeedRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.specialSpeedCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// creates radio_link section
		tmpNode1= doc.createElement("radio_link");
		modemNode.appendChild ( tmpNode1 );

		// radio channel
		tmpNode2= doc.createElement("radio_channel");
		tmpNode2.setAttribute ("default", modem.radioChannelDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.radioChannelDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		// Attaching the element before giving it its text does not change the output. Child order
		// depends only on the order of appendChild calls on the parent.
		tmpNode3= doc.createElement("maximum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.radioChannelMax);
		tmpNode3.appendChild(tmpTxt);
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.radioChannelAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
			
		// duration carrier
		tmpNode2= doc.createElement("duration_carrier");
		tmpNode2.setAttribute ("default", modem.durationCarrierDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.durationCarrierDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("minimum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.durationCarrierValues[0]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode3= doc.createElement("maximum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.durationCarrierValues[1]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode3= doc.createElement("unit");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.durationCarrierUnit);
		tmpNode3.appendChild(tmpTxt);
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.durationCarrierAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
			
		// radio channel 2
		tmpNode2= doc.createElement("radio_channel_2");
		tmpNode2.setAttribute ("default", modem.radioChannel2Default.getValue());
		tmpNode2.setAttribute ("key_word", modem.radioChannel2Default.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("maximum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.radioChannel2Max);
		tmpNode3.appendChild(tmpTxt);
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.radioChannel2Address);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);

		// dynamic channel
		tmpNode2= doc.createElement("dynamic_channel");
		tmpNode2.setAttribute ("default", modem.dynamicChannelDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.dynamicChannelDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("maximum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.dynamicChannelMax);
		tmpNode3.appendChild(tmpTxt);
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.dynamicChannelAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
			
		// create operating section
		tmpNode1= doc.createElement("operating");
		modemNode.appendChild ( tmpNode1 );

		// operating mode
		tmpNode2= doc.createElement("operating_mode");
		tmpNode2.setAttribute ("default", modem.operatingModeDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.operatingModeDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.operatingModeAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.operatingModeRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.operatingModeRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.operatingModeCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// auto repeat
		tmpNode2= doc.createElement("auto_repeat");
		tmpNode2.setAttribute ("default", modem.autoRepeatDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.autoRepeatDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.autoRepeatAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.autoRepeatRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.autoRepeatRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.autoRepeatCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// compatibility
		tmpNode2= doc.createElement("compatibility");
		tmpNode2.setAttribute ("default", modem.compatibilityDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.compatibilityDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.compatibilityAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.compatibilityRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.compatibilityRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.compatibilityCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// iteration number
		tmpNode2= doc.createElement("iteration_number");
		tmpNode2.setAttribute ("default", modem.iterationNumberDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.iterationNumberDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.iterationNumberAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("minimum");
		tmpTxt= doc.createTextNode(modem.iterationNumberValues[0]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("maximum");
		tmpTxt= doc.createTextNode(modem.iterationNumberValues[1]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
			
		// repeater number
		tmpNode2= doc.createElement("repeater_number");
		tmpNode2.setAttribute ("default", modem.repeaterNumberDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.repeaterNumberDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.repeaterNumberAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("minimum");
		tmpTxt= doc.createTextNode(modem.repeaterNumberValues[0]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("maximum");
		tmpTxt= doc.createTextNode(modem.repeaterNumberValues[1]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
			
		// creates network section
		tmpNode1= doc.createElement("network");
		modemNode.appendChild ( tmpNode1 );

		// network number
		tmpNode2= doc.createElement("network_number");
		tmpNode2.setAttribute ("default", modem.networkNumberDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.networkNumberDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.networkNumberAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("minimum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.networkNumberValues[0]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode3= doc.createElement("maximum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.networkNumberValues[1]);
		tmpNode3.appendChild(tmpTxt);
			
		// client id
		tmpNode2= doc.createElement("client_id");
		tmpNode2.setAttribute ("default", modem.clientIdDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.clientIdDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.clientIdAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("minimum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.clientIdValues[0]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode3= doc.createElement("maximum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.clientIdValues[1]);
		tmpNode3.appendChild(tmpTxt);
			
		// client number
		tmpNode2= doc.createElement("client_number");
		tmpNode2.setAttribute ("default", modem.clientNumberDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.clientNumberDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.clientNumberAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("minimum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.clientNumberValues[0]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode3= doc.createElement("maximum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.clientNumberValues[1]);
		tmpNode3.appendChild(tmpTxt);
			
		// frame format
		tmpNode2= doc.createElement("frame_format");
		tmpNode2.setAttribute ("default", modem.frameFormatDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.frameFormatDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.frameFormatAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.frameFormatRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.frameFormatRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.frameFormatCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// configuration client id
		tmpNode2= doc.createElement("config_client_id");
		tmpNode2.setAttribute ("default", modem.networkClientIdDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.networkClientIdDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.networkClientIdAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.networkClientIdRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.networkClientIdRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.networkClientIdCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// cr requested
		tmpNode2= doc.createElement("config_CR");
		tmpNode2.setAttribute ("default", modem.networkCrDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.networkCrDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.networkCrAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.networkCrRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.networkCrRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.networkCrCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// bss compatible
		tmpNode2= doc.createElement("config_BSS");
		tmpNode2.setAttribute ("default", modem.networkBssCompatibleDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.networkBssCompatibleDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.networkBssCompatibleAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.networkBssCompatibleRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.networkBssCompatibleRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.networkBssCompatibleCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// ack required
		tmpNode2= doc.createElement("config_Ack");
		tmpNode2.setAttribute ("default", modem.networkAckRequiredDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.networkAckRequiredDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.networkAckRequiredAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.networkAckRequiredRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.networkAckRequiredRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.networkAckRequiredCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// send ok
		tmpNode2= doc.createElement("config_Ret");
		tmpNode2.setAttribute ("default", modem.networkSendOkDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.networkSendOkDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.networkSendOkAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.networkSendOkRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.networkSendOkRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.networkSendOkCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// default secured client
		tmpNode2= doc.createElement("default_client");
		tmpNode2.setAttribute ("default", modem.defaultSecuredClientDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.defaultSecuredClientDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.defaultSecuredClientAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("minimum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.defaultSecuredClientValues[0]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode3= doc.createElement("maximum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.defaultSecuredClientValues[1]);
		tmpNode3.appendChild(tmpTxt);
	
		// creates input_output section
		tmpNode1= doc.createElement("input_output");
		modemNode.appendChild ( tmpNode1 );

		// digital port configuration
		tmpNode2= doc.createElement("digital_port_configuration");
		tmpNode2.setAttribute ("default", modem.digitalPortCfgDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.digitalPortCfgDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.digitalPortCfgAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("minimum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.digitalPortCfgValues[0]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode3= doc.createElement("maximum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.digitalPortCfgValues[1]);
		tmpNode3.appendChild(tmpTxt);
			
		// configuration
		tmpNode2= doc.createElement("configuration");
		tmpNode2.setAttribute ("default", modem.configurationDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.configurationDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.configurationAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		for (int i=0; i<modem.configurationRealValues.length; i++) {
			tmpNode3= doc.createElement("value");
			tmpNode3.setAttribute ("real", modem.configurationRealValues[i]);
			tmpNode3.setAttribute ("coded", modem.configurationCodedValues[i]);
			tmpNode2.appendChild (tmpNode3);
		}
			
		// telemetry server time
		tmpNode2= doc.createElement("telemetry_server_time");
		tmpNode2.setAttribute ("default", modem.telemetrySrvTimeDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.telemetrySrvTimeDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.telemetrySrvTimeAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("minimum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.telemetrySrvTimeValues[0]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode3= doc.createElement("maximum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.telemetrySrvTimeValues[1]);
		tmpNode3.appendChild(tmpTxt);
			
		// telemetry client time
		tmpNode2= doc.createElement("telemetry_client_time");
		tmpNode2.setAttribute ("default", modem.telemetryClientTimeDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.telemetryClientTimeDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.telemetryClientTimeAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("minimum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.telemetryClientTimeValues[0]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode3= doc.createElement("maximum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.telemetryClientTimeValues[1]);
		tmpNode3.appendChild(tmpTxt);
			
		// digital ports
		tmpNode2= doc.createElement("digital_ports_value");
		tmpNode2.setAttribute ("default", modem.digitalPortsValueDefault.getValue());
		tmpNode2.setAttribute ("key_word", modem.digitalPortsValueDefault.getKey());
		tmpNode1.appendChild ( tmpNode2 );
		tmpNode3= doc.createElement("address");
		tmpTxt= doc.createTextNode(modem.digitalPortsValueAddress);
		tmpNode3.appendChild(tmpTxt);
		tmpNode2.appendChild(tmpNode3);
		tmpNode3= doc.createElement("minimum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.digitalPortsValueValues[0]);
		tmpNode3.appendChild(tmpTxt);
		tmpNode3= doc.createElement("maximum");
		tmpNode2.appendChild(tmpNode3);
		tmpTxt= doc.createTextNode(modem.digitalPortsValueValues[1]);
		tmpNode3.appendChild(tmpTxt);
			
		// creates tools section (contains the datas for acquisition screen)
		tmpNode1= doc.createElement("tools");
		modemNode.appendChild ( tmpNode1 );

		// create the peer to peer tag for acquisition
		tmpNode2= doc.createElement("peer_to_peer");
		tmpNode1.appendChild ( tmpNode2 );

		// create the reset masters related datas 
		// they will use to reset the data field on this modem 
		tmpNode3= doc.createElement("reset_master");
		tmpNode2.appendChild(tmpNode3);
		// A null list still writes an empty "reset_master" element, so the tag is always present.
		// The same applies to the other acquisition lists below.
		if (modem.dataMasterToResetForAcquisition!=null)
			for (int i=0; i< modem.dataMasterToResetForAcquisition.length; i++) {
				// Each entry becomes a "data" element holding one "name" and one "value" element
				// per entry of cfg.values.
				ConfigAcquisition cfg= modem.dataMasterToResetForAcquisition[i];
				Element tmpNode4= doc.createElement("data");
				tmpNode3.appendChild(tmpNode4);
				Element tmpNode5= doc.createElement("name");
				tmpTxt= doc.createTextNode(cfg.name);
				tmpNode5.appendChild(tmpTxt);
				tmpNode4.appendChild(tmpNode5);
				for (int j=0; j< cfg.values.length; j++) {
					tmpNode5= doc.createElement("value");
					tmpTxt= doc.createTextNode(cfg.values [j]);
					tmpNode5.appendChild(tmpTxt);
					tmpNode4.appendChild(tmpNode5);
				}
			}

		// create the reset slaves related datas 
		// they will use to reset the data field on this modem 
		tmpNode3= doc.createElement("reset_slave");
		tmpNode2.appendChild(tmpNode3);
		if (modem.dataSlaveToResetForAcquisition!=null)
			for (int i=0; i< modem.dataSlaveToResetForAcquisition.length; i++) {
				ConfigAcquisition cfg= modem.dataSlaveToResetForAcquisition[i];
				Element tmpNode4= doc.createElement("data");
				tmpNode3.appendChild(tmpNode4);
				Element tmpNode5= doc.createElement("name");
				tmpTxt= doc.createTextNode(cfg.name);
				tmpNode5.appendChild(tmpTxt);
				tmpNode4.appendChild(tmpNode5);
				for (int j=0; j< cfg.values.length; j++) {
					tmpNode5= doc.createElement("value");
					tmpTxt= doc.createTextNode(cfg.values [j]);
					tmpNode5.appendChild(tmpTxt);
					tmpNode4.appendChild(tmpNode5);
				}
			}

		// create the from master datas 
		// they will use to copy the data field from the master to this modem 
		tmpNode3= doc.createElement("copy_to_slave");
		tmpNode2.appendChild(tmpNode3);
		if (modem.dataToCopyFromMasterForAcquisition!=null)
			for (int i=0; i< modem.dataToCopyFromMasterForAcquisition.length; i++) {
				Element tmpNode4= doc.createElement("data");
				tmpTxt= doc.createTextNode(modem.dataToCopyFromMasterForAcquisition[i]);
				tmpNode4.appendChild(tmpTxt);
				tmpNode3.appendChild(tmpNode4);
			}

		// create the network tag for acquisition
		tmpNode2= doc.createElement("network");

		// create the reset server related datas 
		// they will use to reset the data field on this modem 
		tmpNode3= doc.createElement("reset_server");
		// This "network" element is nested inside "tools" and is separate from the top-level
		// "network" section written earlier. Its children are filled before being attached, which
		// gives the same document as attaching them first.
		if (modem.dataServerToResetForAcquisition!=null)
			for (int i=0; i< modem.dataServerToResetForAcquisition.length; i++) {
				Element tmpNode4= doc.createElement("data");
				Element tmpNode5= doc.createElement("name");
				tmpTxt= doc.createTextNode(modem.dataServerToResetForAcquisition[i].name);
				tmpNode5.appendChild(tmpTxt);
				tmpNode4.appendChild(tmpNode5);
				String [] tab= modem.dataServerToResetForAcquisition[i].values;
				for (int j=0; j<tab.length; j++) {
					tmpNode5= doc.createElement("value");
					tmpTxt= doc.createTextNode(tab [j]);
					tmpNode5.appendChild(tmpTxt);
					tmpNode4.appendChild(tmpNode5);
				}
				tmpNode3.appendChild(tmpNode4);
			}
		tmpNode2.appendChild(tmpNode3);

		// create the reset client related datas 
		// they will use to reset the data field on this modem 
		tmpNode3= doc.createElement("reset_client");
		if (modem.dataClientToResetForAcquisition!=null)
			for (int i=0; i< modem.dataClientToResetForAcquisition.length; i++) {
				Element tmpNode4= doc.createElement("data");
				Element tmpNode5= doc.createElement("name");
				tmpTxt= doc.createTextNode(modem.dataClientToResetForAcquisition[i].name);
				tmpNode5.appendChild(tmpTxt);
				tmpNode4.appendChild(tmpNode5);
				String [] tab= modem.dataClientToResetForAcquisition[i].values;
				for (int j=0; j<tab.length; j++) {
					tmpNode5= doc.createElement("value");
					tmpTxt= doc.createTextNode(tab [j]);
					tmpNode5.appendChild(tmpTxt);
					tmpNode4.appendChild(tmpNode5);
				}
				tmpNode3.appendChild(tmpNode4);
			}
		tmpNode2.appendChild(tmpNode3);

		// create the from server datas 
		// they will use to copy the data field from the server to this modem
		tmpNode3= doc.createElement("copy_to_client");
		if (modem.dataToCopyFromServerForAcquisition!=null)
			for (int i=0; i< modem.dataToCopyFromServerForAcquisition.length; i++) {
				Element tmpNode4= doc.createElement("data");
				tmpTxt= doc.createTextNode(modem.dataToCopyFromServerForAcquisition[i]);
				tmpNode4.appendChild(tmpTxt);
				tmpNode3.appendChild(tmpNode4);
			}
		tmpNode2.appendChild(tmpNode3);
		// The acquisition "network" element is attached to "tools" only after all three of its
		// lists are in place.
		tmpNode1.appendChild ( tmpNode2 );

		// create the tag peer_config section
		tmpNode2= doc.createElement("basic_peer_config");
		
		// create operating mode tag
		// in this tag, will find the key word, the default value and the 
		//     alternatives values if any
		tmpNode3= doc.createElement("operating_mode");
		// Operating mode block: key, default, then one "value" per alternative mode. A null list
		// writes only key and default.
		Element tmpNode4= doc.createElement("key");
		tmpTxt= doc.createTextNode (modem.peerOperatingKey);
		tmpNode4.appendChild(tmpTxt);
		tmpNode3.appendChild(tmpNode4);
		tmpNode4= doc.createElement("default");
		tmpTxt= doc.createTextNode (modem.peerOperatingDefault);
		tmpNode4.appendChild(tmpTxt);
		tmpNode3.appendChild(tmpNode4);
		if (modem.peerOperatingModes!=null)
			for (int i=0; i<modem.peerOperatingModes.length; i++) {
				tmpNode4= doc.createElement("value");
				tmpTxt= doc.createTextNode (modem.peerOperatingModes [i]);
				tmpNode4.appendChild(tmpTxt);
				tmpNode3.appendChild(tmpNode4);
			}
		tmpNode2.appendChild(tmpNode3);
		
		// create the default_configuration tag
		// it includs all ModemTextField which are not the operating_mode field
		// the active scrollable panel will generate a peer_to_peer case
		// if the tab 'network' is displayed, the active scrollable panel will
		//     generate a network case
		tmpNode3= doc.createElement("default_configuration");
		// Each default configuration entry becomes a "field" holding its key and value.
		if (modem.peerDefaultConfigData!=null)
			for (int i=0; i<modem.peerDefaultConfigData.length; i++) {
				tmpNode4= doc.createElement("field");
				Element tmpNode5= doc.createElement("key");
				tmpTxt= doc.createTextNode (modem.peerDefaultConfigData [i].getKey());
				tmpNode5.appendChild(tmpTxt);
				tmpNode4.appendChild(tmpNode5);
				tmpNode5= doc.createElement("value");
				tmpTxt= doc.createTextNode (modem.peerDefaultConfigData [i].getValue());
				tmpNode5.appendChild(tmpTxt);
				tmpNode4.appendChild(tmpNode5);
				tmpNode3.appendChild (tmpNode4);
			}
		tmpNode2.appendChild(tmpNode3);
		tmpNode1.appendChild ( tmpNode2 );

		// create the tag network_config section
		tmpNode2= doc.createElement("basic_network_config");
		
		// create operating mode tag
		// in this tag, will find the key word, the default value and the 
		//     alternatives values if any
		tmpNode3= doc.createElement("operating_mode");
		// The network block has the same layout as the peer block above, filled from the network*
		// members.
		tmpNode4= doc.createElement("key");
		tmpTxt= doc.createTextNode (modem.networkOperatingKey);
		tmpNode4.appendChild(tmpTxt);
		tmpNode3.appendChild(tmpNode4);
		tmpNode4= doc.createElement("default");
		tmpTxt= doc.createTextNode (modem.networkOperatingDefault);
		tmpNode4.appendChild(tmpTxt);
		tmpNode3.appendChild(tmpNode4);
		if (modem.networkOperatingModes!=null)
			for (int i=0; i<modem.networkOperatingModes.length; i++) {
				tmpNode4= doc.createElement("value");
				tmpTxt= doc.createTextNode (modem.networkOperatingModes [i]);
				tmpNode4.appendChild(tmpTxt);
				tmpNode3.appendChild(tmpNode4);
			}
		tmpNode2.appendChild(tmpNode3);
		
		// create the default_configuration tag
		// it includs all ModemTextField which are not the operating_mode field
		// the active scrollable panel will generate a peer_to_peer case
		// if the tab 'network' is displayed, the active scrollable panel will
		//     generate a network case
		tmpNode3= doc.createElement("default_configuration");
		if (modem.networkDefaultConfigData!=null)
			for (int i=0; i<modem.networkDefaultConfigData.length; i++) {
				tmpNode4= doc.createElement("field");
				Element tmpNode5= doc.createElement("key");
				tmpTxt= doc.createTextNode (modem.networkDefaultConfigData [i].getKey());
				tmpNode5.appendChild(tmpTxt);
				tmpNode4.appendChild(tmpNode5);
				tmpNode5= doc.createElement("value");
				tmpTxt= doc.createTextNode (modem.networkDefaultConfigData [i].getValue());
				tmpNode5.appendChild(tmpTxt);
				tmpNode4.appendChild(tmpNode5);
				tmpNode3.appendChild (tmpNode4);
			}
		tmpNode2.appendChild(tmpNode3);
		tmpNode1.appendChild ( tmpNode2 );

		// create the hayes section -> dcReg tag on the configuration window
		tmpNode1= doc.createElement("hayes");
		modemNode.appendChild ( tmpNode1 );

		// create a register tag for each register
		for (int i=0; i<modem.registersName.length; i++) {
			tmpNode2= doc.createElement("register");
			tmpNode1.appendChild ( tmpNode2 );
			
			// create a name tag in this register
			tmpNode3= doc.createElement("name");
			tmpNode2.appendChild ( tmpNode3 );
			tmpTxt= doc.createTextNode(modem.registersName[i]);
			tmpNode3.appendChild(tmpTxt);
			
			// create a value tag in this register
			tmpNode3= doc.createElement("value");
			tmpNode2.appendChild ( tmpNode3 );
			tmpTxt= doc.createTextNode(modem.registersValues[i]);
			tmpNode3.appendChild(tmpTxt);
			
			// create a description tag in this register
			tmpNode3= doc.createElement("description");
			tmpNode2.appendChild ( tmpNode3 );
			tmpTxt= doc.createTextNode(modem.registersDescription[i]);
			tmpNode3.appendChild(tmpTxt);
		}
		
		MainFrame.writeInLog ("write the document in file '"+fileName+"'");
		FileWriter fileWrite= null;	
		try {
			// precise the file name to the FileWriter
			String complete= filePath+fileName;
			// new FileWriter on an existing path truncates the file. From here on its earlier
			// content is gone, even if the serialization below fails.
			fileWrite = new FileWriter(complete);
		}
		catch (IOException e) {
			MainFrame.writeInLog ("error in new FileWriter : "+e.getMessage());
			return false;
		}
		
		// initialization of a FileFormat for the output
		OutputFormat of = new OutputFormat(doc);
		// Line endings follow the running platform, and indenting keeps the output readable by
		// hand.
		of.setLineSeparator (System.getProperty("line.separator"));
		of.setIndenting (true);
		
		// initialization of the Serializer for XML
		XMLSerializer serializer = null;	
		serializer= new XMLSerializer(fileWrite, of);
		
		try {
			// A DOMSerializer (which is an XMLSerializer) is used
			serializer.asDOMSerializer();
		}
		catch (IOException e) {
			MainFrame.writeInLog ("error in asDOMSerializer : "+e.getMessage());
		}
		
		boolean written= true;
		try {
			// Writes a Element to the output stream in the selected format
			serializer.serialize(doc.getDocumentElement());
		}
		catch (IOException e) {
			MainFrame.writeInLog ("I/O error in serialize : "+e.getMessage());
			written= false;
		}
		catch (Exception e) {
			MainFrame.writeInLog ("error '"+e.getClass()+
			                               "' in serialize : "+e.getMessage());
			written= false;
		}
		
		// flush and close the fileWriter
		try {
			fileWrite.flush();
		}
		catch (IOException e) {
			MainFrame.writeInLog ("error in flush writer : "+e.getMessage());
		}
		
		try {
			fileWrite.close();
		}
		catch (IOException e) {
			MainFrame.writeInLog ("error in close writer: "+e.getMessage());
		}
		if (!written)
			return false;

		// update the business
		if (shallBePutInTree) {
			// Only a file that was empty before this save gets a tree node. Clearing the flag
			// afterwards means the next save adds a node only if its own file was empty.
			MainFrame.writeInLog ("update the program tree");
			// get the icon for node
			String iconDir= MainFrame.data.appliDirectory+
							MainFrame.data.appliImagePath;
			ConfigModem cfgModem= MainFrame.data.modemArray [modem.getPosInConfig()];

			// update the business
			MainFrame.writeInLog ("SmartS2Window calls updateTree");
			// The new node is filed under the modem's description from the configuration and shows
			// the file name.
			frame.updateTree (cfgModem.description, 
			                  new TreeNode (fileName, iconDir+MainFrame.data.treeWndIconFile));
			MainFrame.writeInLog ("SmartS2Window AFTER calls updateTree");

			shallBePutInTree= false;
		}
		else
			MainFrame.writeInLog ("no use to update the program tree");

		MainFrame.writeInLog ("Dissociate '"+
		                      MainFrame.data.modemWndTitleFile+fileName+"'");
		// Runs after every save that gets this far, whether or not the tree was updated. The key
		// is modemWndTitleFile followed by the file name.
		frame.removeSetFromTree (MainFrame.data.modemWndTitleFile+fileName);

		// sends a true return value
		return true;
	}

	/**
	 * Updates the window, given the modem.
	 */
	public void updateWindowFromModem () {
		// Only resetModified is called on each panel; no value is read from the modem in this
		// method.
		for (int i=0; i<panelList.length; i++)
			panelList [i].resetModified();
	}
}
