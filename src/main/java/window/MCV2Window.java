package window;

import configure.ConfigAcquisition;
import configure.ConfigModem;
import configure.StringWithKey;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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

import modems.MCV2;
import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.TreeNode;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class MCV2Window extends ModemWindow implements ModemWindowInterface {

	/**
	 * The bundle is loaded in package "window" under the name in MainFrame.data.bundleName. It
	 * supplies the save dialog texts.
	 */
	private ResourceBundle res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);

	private MCV2 modem	// modem corresponding to this window
	;
	// constructor

	/**
	* constructor
	* 	@param pFrame- reference to main frame
	*	@param pDesktop- the desktop pane on which the window shall be drawn
	*	@param pFileName- the setting file set in this window
	 *@param pIconName- the icon displayed with the name of this window
	*/
	
	public MCV2Window(MainFrame pFrame, JDesktopPane pDesktop, String pFileName, String pIconName, MtcModemInterface mdm) {
		super(pFrame, pDesktop, pFileName, pIconName);
		// mdm must be an MCV2; any other MtcModemInterface throws ClassCastException here.
		modem = (MCV2) mdm;;
	}

	/**
	* constructor of the window of another modem type: the subclass keeps its modem, returns it in
	* getModem and writes its fields in fillDocument
	*/
	protected MCV2Window(MainFrame pFrame, JDesktopPane pDesktop, String pFileName, String pIconName) {
		super(pFrame, pDesktop, pFileName, pIconName);
	}


	// initialisation

	/**
	* inits this window
	*	@param x- the X position of this window in the desktop
	*	@param y- the Y position of this window in the desktop
	*	@param h- the horizontal size of this window
	*	@param w- the vertical size of this window
	*/
	public boolean init(int x, int y, int h, int w, Color back, Color front) {

		// Returns true only when jbInit finishes. Any exception is logged and gives false, with
		// the components added so far left in place.
		boolean resu = false;
		try {
			resu = jbInit( x, y, h, w, back, front);
		}
		catch(Exception e) {
			MainFrame.writeInLog("error in ModemWindow::jbInit");
		}

		return resu;
	}




	/**
	* inits this window
	*	@param x- the X position of this window in the desktop
	*	@param y- the Y position of this window in the desktop
	*	@param h- the horizontal size of this window
	*	@param w- the vertical size of this window
	*	@param back- the background color
	*	@param front- the foreground color
	*/
	private boolean jbInit(int x, int y, int h, int w, Color back, Color front) {

		// Builds the window: padding panels around a tabbed pane, one tab per configured panel,
		// then the button row. The modem's config entry is looked up by its position in
		// MainFrame.data.modemArray.
		JPanel virtualPanel;
		ConfigModem modemCfg = MainFrame.data.modemArray[getModem().getPosInConfig()];

		// pannel list

		panelList = new ModemWindowPanel[modemCfg.panelList.length] ;

		// init window

		GridBagLayout gridLayout = new GridBagLayout();
		getContentPane().setLayout( gridLayout );
		GridBagConstraints layoutInfo = new GridBagConstraints();

		// virtual panel 1

		layoutInfo.fill = GridBagConstraints.BOTH;
		// One constraints object is reused for every add. GridBagLayout copies the constraints
		// when a component is added, so later changes leave earlier components untouched. fill
		// stays BOTH and both weights stay 1 for every component, tabs and buttons included.
		layoutInfo.weightx = 1;
		layoutInfo.weighty = 1;

		virtualPanel = new JPanel();
		virtualPanel.setBackground(back);

		// Padding panel in the top-left cell, before the tab pane.
		layoutInfo.gridx = 0;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 0;
		layoutInfo.gridheight = 1;
		getContentPane().add(virtualPanel, layoutInfo);

		// tab panel

		JTabbedPane  tabP = new JTabbedPane();
		tabP.setBackground(front);

		layoutInfo.gridx = 1;
		layoutInfo.gridwidth = 5;
		layoutInfo.gridy = 1;
		// The tab pane covers columns 1 to 5 and rows 1 to 6.
		layoutInfo.gridheight = 6;
		getContentPane().add(tabP, layoutInfo);


		//create panels

		String iconDir = MainFrame.data.appliDirectory+MainFrame.data.appliImagePath;

		for( int i=0; i<modemCfg.panelList.length; i++ ) {
			// Panel i is bound to config entry i, so panelList, the tab order and
			// modemCfg.panelList share one order.
			panelList[i] = new ModemWindowPanel(frame, this );
			panelList[i].setBackground(front);

			ImageIcon icon = new ImageIcon(iconDir+modemCfg.panelList[i].icon);
			tabP.addTab(modemCfg.panelList[i].title, icon, panelList[i], modemCfg.panelList[i].tooltip);
			// The panel is initialised only after it has been added to the tab pane.
			panelList[i].init(getModem(), i);					// inits panel content
		}

		// virtual panel 2

		layoutInfo.fill = GridBagConstraints.BOTH;
		layoutInfo.weightx = 1;
		layoutInfo.weighty = 1;
		// Padding at column 5, row 7, just below the tab pane.
		layoutInfo.gridx = 5;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 7;
		layoutInfo.gridheight = 1;

		virtualPanel = new JPanel();
		virtualPanel.setBackground(back);
		getContentPane().add(virtualPanel, layoutInfo);


		// now button panel

		JPanel p = new JPanel();
		p.setBackground(back);

		// validation button

		JButton b = new JButton(MainFrame.data.modemWndValidLabel);
		// The action command strings are what this window's action handler receives, so they must
		// keep matching it.
		b.setActionCommand("ModemApply");
		b.addActionListener(this);
		b.setToolTipText(MainFrame.data.modemWndValidTooltip);
		p.add(b);

		// reset button

		b = new JButton(MainFrame.data.modemWndResetLabel);
		b.setActionCommand("ModemReset");
		b.addActionListener(this);
		b.setToolTipText(MainFrame.data.modemWndResetTooltip);
		p.add(b);

		// update button

		b = new JButton(MainFrame.data.modemWndUpdateLabel);
		b.setActionCommand("ModemUpdate");
		b.addActionListener(this);
		b.setToolTipText(MainFrame.data.modemWndUpdateTooltip);
		p.add(b);

		// reset modem button

		b = new JButton(MainFrame.data.modemWndResetModemLabel);
		b.setActionCommand("ModemResetModem");
		b.addActionListener(this);
		b.setToolTipText(MainFrame.data.modemWndResetModemTooltip);
		p.add(b);

		// exit button

		b = new JButton(MainFrame.data.modemWndExitLabel);
		b.setActionCommand("ModemExit");
		b.addActionListener(this);
		p.add(b);

		// button panel

		layoutInfo.gridx = 0;
		// The button row spans all seven columns on row 8.
		layoutInfo.gridwidth = 7;
		layoutInfo.gridy = 8;
		layoutInfo.gridheight = 1;
		getContentPane().add(p, layoutInfo);

		// virtual panel 3

		layoutInfo.fill = GridBagConstraints.BOTH;
		layoutInfo.weightx = 1;
		layoutInfo.weighty = 1;
		// The last padding cell, at column 6, row 9, makes the grid seven columns wide and closes
		// it below the buttons.
		layoutInfo.gridx = 6;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 9;
		layoutInfo.gridheight = 1;

		virtualPanel = new JPanel();
		virtualPanel.setBackground(back);
		getContentPane().add(virtualPanel, layoutInfo);


		// all components has been created, call super

		super.init( x, y, h, w, back);
		return true;

	}


	/**
	 * Returns the same MCV2 that was passed to the constructor.
	 */
	@Override
	public MtcModemInterface getModem() { return (MtcModemInterface) modem; }


	/**
	*	valids modification on this window
	*	@param fieldName- the field key in the window
	*	@param pVal- the new value associated to the field
	 * @return CHANGE_NOW if can be modified at once, CHANGE_LATER if it has to wait for another field, CHANGE_ERROR else
	*/
	@Override
	public int  validModifiedValue(String fieldName, String pVal) {

		// Decides whether one edited field can be applied now, must wait for another edited field
		// (CHANGE_LATER), or is refused. Old values come from the modem's stored data through
		// getDataFromKeyword. New values come from pVal and from the current values of the related
		// fields. A field name that matches no branch is accepted with CHANGE_NOW.
		MainFrame.writeInLog("MCV2Window::validModifiedValue( "+fieldName+", "+pVal+" )");

		ModemWindowFieldInterface field;

		// Rule: a bit rate of 38400 needs a transmission rate of "40". A rising bit rate is
		// accepted without looking at the time out. An equal or falling one must pass
		// isBRandTOcompatible with the new time out.
		if( fieldName.equals("- bit rate -")) {
			int valIntOld;
			int valIntCur;
			int valTimeOutOld = 0;
			int valTimeOutNew = 0;
			int res = CHANGE_NOW;
			MainFrame.writeInLog("Change on bit rate");

		 	if( pVal.equals("38400")) {
				// if 38400 the transmission rate shall be 40 MHz
				// if 38400 is activated, the transmission rate is already in 40 MHz or will be so
				field = findField("- transmission rate -");
				if(field != null) {
					// If the transmission rate is already "40" but still modified, the bit rate
					// waits for it. res becomes CHANGE_LATER, and the compatible paths below
					// return it.
					if(field.getCurrentValue().equals("40") == false) {
						// this value must no be saved !
						return CHANGE_ERROR;		// try to set highest mode, forbidden
					}
					else if(field.getModified()) {
						//this means transmission rate is already is the panel ready to be changed
						res = CHANGE_LATER;	
					}						
				} 
			//else res is already set CHANGE_NOW;
			}

			// restore the convenient old bit rate

			try {
				valIntOld = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -") );
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old bit rate value '"+getModem().getDataFromKeyword("- bit rate -")+"'");
				// System.exit does not return, so the assignment after it only satisfies definite
				// assignment. A failed parse of a stored value here, or of any value in
				// validChangeValue, logs the text and ends the whole process with status 5. A bit
				// rate or time out from the window that does not parse is refused with
				// CHANGE_ERROR.
				System.exit(5);
				valIntOld = 0;
			}

			try {
					valIntCur = Integer.parseInt( pVal);
			}
			catch(Exception e) {
					MainFrame.writeInLog("Pb to get int from new bit rate value '"+pVal+"'");
					return CHANGE_ERROR;
			}

			// now get old time out value

			try {
				valTimeOutOld = Integer.parseInt(getModem().getDataFromKeyword("- time out -") );
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from old time out value '"+getModem().getDataFromKeyword("- time out -")+"'");
				System.exit(5);
			}

			// get new time out value from the window field
			field = findField("- time out -");
			// Without a time out field the check stops here and returns res, so only the 38400
			// rule applies.
			if( field == null) return res;

			try {
				valTimeOutNew = Integer.parseInt( field.getCurrentValue() );
			}
			catch(Exception e) {
				MainFrame.writeInLog("Pb to get int from new time out value '"+field.getCurrentValue()+"'");
				return CHANGE_ERROR;
			}

			MainFrame.writeInLog("MCV2::validModifiedValue with old ("+valIntOld + ", "+valTimeOutOld+") and " +
					"cur ("+valIntCur + ", "+valTimeOutNew+")");
			// Only a strict increase returns here. Example: stored 9600 with new 19200 returns res
			// at once. Stored 19200 with new 9600, or an unchanged 19200, goes on to the time out
			// checks.
			if( valIntOld < valIntCur ) {
				// increase
				MainFrame.writeInLog("Bit rate increases, returns "+res);
				return res;			// could be changed at once
			}

			// decrease case, time out has to be examined

			MainFrame.writeInLog("Bit rate decreases");

			if( valTimeOutOld == valTimeOutNew) {
				MainFrame.writeInLog("Time out no change");
				// bit rate increase, time out shall not be decreased and vice versa
				if (isBRandTOcompatible(valIntCur, valTimeOutNew)) {
					MainFrame.writeInLog("isCompatible, returns "+res);
					return res;
				}
				else {
					MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
					return CHANGE_ERROR;	// not consistent
				}
			}
			else if (valTimeOutOld < valTimeOutNew) {
				// time out increase, the other field goes later
				MainFrame.writeInLog("Time out increases");
				// A falling bit rate with a rising time out returns CHANGE_LATER when compatible,
				// so the bit rate is applied after the time out. Example: stored (19200, 5) and
				// new bit rate 9600 with time out field 10 gives CHANGE_LATER.
				if (isBRandTOcompatible(valIntCur, valTimeOutNew)) {
					MainFrame.writeInLog("isCompatible, returns "+CHANGE_LATER);
					return CHANGE_LATER;
				}
				else {
					MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
					return CHANGE_ERROR;	// not consistent
				}
			}
			else {
				// time out decrease
				MainFrame.writeInLog("Time out decreases");
				// A falling bit rate with a falling time out keeps res. res is CHANGE_LATER only
				// in the 38400 case above.
				if (isBRandTOcompatible(valIntCur, valTimeOutNew)) {
					MainFrame.writeInLog("isCompatible, returns "+res);
					return res;
				}
				else {
					MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
					return CHANGE_ERROR;	// not consistent
				}
			}
		}

		// time out case
			else if( fieldName.equals("- time out -")) {
			//change on time out
				MainFrame.writeInLog("Change on time out");

				int valIntOld;
				int valIntCur;
				int valTimeOutOld = 0;
				int valTimeOutNew = 0;

				try {
				// The old time out comes from the modem's stored data and the new one from pVal.
				// The bit rate is then taken from both the stored data and its field.
				valTimeOutOld = Integer.parseInt(getModem().getDataFromKeyword("- time out -") );
				}
				catch(Exception e) {
					MainFrame.writeInLog("Pb to get int from old time out value '"+getModem().getDataFromKeyword("- time out -")+"'");
					System.exit(5);
				}

				// get new time val from param

				try {
						valTimeOutNew = Integer.parseInt( pVal);
				}
				catch(Exception e) {
						MainFrame.writeInLog("Pb to get int from new time out value '"+pVal+"'");
						return CHANGE_ERROR;
				}

				//get old bit rate

				try {
						valIntOld = Integer.parseInt( getModem().getDataFromKeyword("- bit rate -") );
				}
				catch(Exception e) {
						MainFrame.writeInLog("Pb to get int from old bit rate value '"+getModem().getDataFromKeyword("- time out -")+"'");
						System.exit(5);
						valIntOld = 0;
				}

				// now get new bit rate value from the window field
				field = findField("- bit rate -");
				// Without a bit rate field any time out is accepted.
				if( field == null) return CHANGE_NOW;

				try {
					valIntCur = Integer.parseInt( field.getCurrentValue());
				}
				catch(Exception e) {
					MainFrame.writeInLog("Pb to get int from new bit rate value '"+field.getCurrentValue()+"'");
					return CHANGE_ERROR;
				}

				MainFrame.writeInLog("MCV2::validModifiedValue with old ("+valIntOld + ", "+valTimeOutOld+") and " +
					"cur ("+valIntCur + ", "+valTimeOutNew+")");

				// analyse the result

				if( valTimeOutOld < valTimeOutNew ) {
					// A strictly rising time out is always accepted at once, without a bit rate
					// check. An equal time out goes through the checks below.
					MainFrame.writeInLog("Time out increases, returns "+CHANGE_NOW);
					return CHANGE_NOW;			// could be changed at once
				}

				// decrease case, bit rate has to be examined

				MainFrame.writeInLog("Time out decreases");

				if( valIntOld == valIntCur) {
					MainFrame.writeInLog("Bit rate unchanged");
					// bit rate increase, time out shall not be decreased and vice versa
					if (isBRandTOcompatible(valIntCur, valTimeOutNew)) {
						MainFrame.writeInLog("isCompatible, returns "+CHANGE_NOW);
						return CHANGE_NOW;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;	// not consistent
					}
				}
				else if (valIntOld < valIntCur) {
					// bit rate increase, time out shall be increased, the other field goes later
					MainFrame.writeInLog("Bit rate increases");
					// If the bit rate rises while the time out falls, the time out is accepted
					// only as CHANGE_LATER, so it waits for the bit rate.
					if (isBRandTOcompatible(valIntCur, valTimeOutNew)) {
						MainFrame.writeInLog("isCompatible, returns "+CHANGE_LATER);
						return CHANGE_LATER;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;	// not consistent
					}
				}
				else {
					// bit rate decrease, time out shall be increased
					MainFrame.writeInLog("Bit rate decreases");
					// If both fall, the time out is accepted at once when compatible.
					if (isBRandTOcompatible(valIntCur, valTimeOutNew)) {
						MainFrame.writeInLog("isCompatible, returns "+CHANGE_NOW);
						return CHANGE_NOW;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;	// not consistent
					}
				}

			}

			// channel 2 field

			else if( fieldName.equals("- channel2 -")) {

				// channel2 is allowed only while "- oper -" shows "Repeater mode". If there is no
				// such field, it is accepted. If the mode is itself still modified, channel2 waits
				// for it.
				ModemWindowFieldInterface modeField = findField("- oper -");
				if(modeField == null ) {
					return CHANGE_NOW;
				}

				if ( modeField.getCurrentValue().equals("Repeater mode"))  {
					// this field is allowed
					if(modeField.getModified()) return CHANGE_LATER;
					else return CHANGE_NOW;
				}

				return CHANGE_ERROR;
			}

			else if( fieldName.equals("- channel -")) {
				// Channel limits depend on the transmission rate: the channel must be below 10 at
				// "20" and below 9 at "40". Any other unmodified rate refuses the channel.
				// Example: channel 9 passes at "20" and is refused at "40".
				int chanNew =0;
				field = findField("- transmission rate -");
				if (field == null) return CHANGE_NOW;

				// if the transmission rate is not modified, rely on it
				if(field.getModified() == false) {
					// channel shall be < 10 if 20 Mhz and < 9 if 40 Mhz
					chanNew = Integer.parseInt( pVal);
					// pVal is parsed here without a catch, so a non-numeric channel throws
					// NumberFormatException to the caller.
					if(field.getCurrentValue().equals("20")) {
						if( chanNew < 10 ) return CHANGE_NOW;
						else return CHANGE_ERROR;
					}
					else if(field.getCurrentValue().equals("40")) {
						if( chanNew < 9 ) return CHANGE_NOW;
						else return CHANGE_ERROR;
					}
					else return CHANGE_ERROR;			// error
				}
				else {
					//this means that there is a modification in the panel
					String oldMode = getModem().getDataFromKeyword("- transmission rate -") ;
					// While the rate is being edited, the channel range is not checked here. A
					// stored "20" gives CHANGE_NOW and a new "20" gives CHANGE_LATER. Any other
					// pair leaves the branch and reaches the final CHANGE_NOW, and the "40" limit
					// is applied when the transmission rate itself is validated.
					String newMode = field.getCurrentValue();

					if (oldMode.equals("20")) 
						//if it is 20 at the beginning, it will be 20 at the end, return NOW
						return CHANGE_NOW;
					if (newMode.equals("20"))
						//it changes to 20, must be set later
						return CHANGE_LATER;
				}
			}

			// transmission rate field

			else if( fieldName.equals("- transmission rate -")) {

				// Rules: "40" needs a channel below 9, and "20" needs a bit rate below 38400. Any
				// other value is accepted at once. If the related field is unmodified, its stored
				// value is checked. If it is modified, its new value is checked and the rate waits
				// with CHANGE_LATER.
				int chanOld = 0;
				int chanNew =0;
				int res = CHANGE_NOW;


				// 40 Mhz accepted for channel < 9

				if( pVal.equals("40")) {
					try {
						// The stored channel is parsed before the field lookup, so it must be
						// numeric even when there is no channel field.
						chanOld = Integer.parseInt( getModem().getDataFromKeyword("- channel -"));
					}
					catch(Exception e) {
						MainFrame.writeInLog("Pb to get int from old channel value '"+getModem().getDataFromKeyword("- channel -")+"'");
						System.exit(5);
					}

					field = findField("- channel -");

					if(field == null) return CHANGE_NOW;

					// get new value

					try {
						chanNew = Integer.parseInt(field.getCurrentValue());
					}
					catch(Exception e) {
							MainFrame.writeInLog("Pb to get int from new channel value '"+field.getCurrentValue()+"'");
							System.exit(5);
					}

					// examines value

					if(field.getModified() == false) {
						// channel from previous window must be < 9
						if( chanOld >= 9) {
							return CHANGE_ERROR;
						}
					}
					else {
						// later, but in en now mode a modification shall be possible
						if( chanNew >= 9) {
							return CHANGE_ERROR;
						}
						// Example: stored channel 10 and channel field edited to 5. Since 5 is
						// below 9, "40" is accepted as CHANGE_LATER and applied after the channel.
						res = CHANGE_LATER;
					}
				}

				// 20 Mhz accepted for bit rate < 38400

				else if( pVal.equals("20")) {

					//..........................................................
					// this section works with "int" but maybe result would be same with "String"

					// get old bit rate value

					int bitOld = 0;
					try {
						// The stored bit rate is parsed before the field lookup, as with the
						// channel above.
						bitOld = Integer.parseInt( getModem().getDataFromKeyword("- bit rate -" ));
					}
					catch(Exception e) {
						MainFrame.writeInLog("Pb to get int from old bit rate value '"+getModem().getDataFromKeyword("- bit rate -")+"'");
						System.exit(5);
					}

					field = findField("- bit rate -");

					if(field == null) return CHANGE_NOW;

					// get new value

					int bitNew = 0;
					try {
						bitNew = Integer.parseInt(field.getCurrentValue());
					}
					catch(Exception e) {
							MainFrame.writeInLog("Pb to get int from new bit rate value '"+field.getCurrentValue()+"'");
							return CHANGE_ERROR;
					}

					// examines value

					if(field.getModified() == false) {
						// bit rate from previous window must be < 38400
						if( bitOld >= 38400) {
							return CHANGE_ERROR;
						}
					}
					else {
						// later, but in en now mode a modification shall be possible
						if( bitNew >= 38400) {
							return CHANGE_ERROR;
						}
						// Example: stored 38400 and bit rate field edited to 19200. "20" is
						// accepted as CHANGE_LATER, so the bit rate drops first.
						res = CHANGE_LATER;
					}

					//.............................................................

				}

				// Only accepted values reach this point; every refusal has already returned.
				return res;						// everything is OK
			}

		return CHANGE_NOW;
	}




	/**
	*	valids modification on this window
	*	@param fieldName- the field key in the window
	*	@param pVal- the new value associated to the field
	 * @return CHANGE_NOW if can be modified at once, CHANGE_LATER if it has to wait for another field, CHANGE_ERROR else
	*/
	@Override
	public int  validChangeValue(String fieldName, String pVal) {

		// In this variant both the old and the new values come from the window fields.
		// getCurrentValue is read as the old value and getPreviousValue as the new one. A change
		// status of "changed" marks a field whose new value is still pending. The modem's stored
		// data is only read in the channel branch.
		MainFrame.writeInLog("MCV2Window::validChangeValue( "+fieldName+", "+pVal+" )");

		ModemWindowFieldInterface field;

		if( fieldName.equals("- bit rate -")) {
			int res = CHANGE_NOW;

			// With no transmission rate field none of the checks below run, and the method ends
			// with CHANGE_NOW.
			field = findField("- transmission rate -");
			if (field != null) {
				// 38400 with a rate that is not "40" is allowed only when the rate field's
				// previous value is "40" and its status is "changed", so the rate is about to
				// become "40". The bit rate then goes later.
				if( pVal.equals("38400") && (field.getCurrentValue().equals("40")==false)) {
					// would make a modification on transmission rate field
					if (field.getPreviousValue().equals("40") && field.getChangeStatus().equals("changed")) {
						// the transmission will be changed later to include 40 MHz
						res = CHANGE_LATER;
					}
					else {
						// transmission rate has to be changed to 40 MHz which is not allowed by accompanying action
						return CHANGE_ERROR;		
					}
				}

				// restore the values, could be different from pVal if the corresponding field didn't changed yet.
				ModemWindowFieldInterface field2;
				int valIntOld2, valIntCur2, valTimeOutOld2, valTimeOutNew2;
				// field now refers to the bit rate field itself. The values compared below can
				// differ from pVal while that field has not changed yet.
				field=findField("- bit rate -");
				field2=findField("- time out -");
				// If either field is missing, the comparison is skipped and the final CHANGE_NOW
				// is returned.
				if (field != null && field2 != null)
					{
					// restore the convenient old bit rate

					try {
						valIntOld2 = Integer.parseInt(field.getCurrentValue());
					}
					catch(Exception e) {
						MainFrame.writeInLog("Pb to get int from old bit rate value '"+field.getCurrentValue()+"'");
						System.exit(5);
						valIntOld2 = 0;
					}
					try {
						// The log compares the new value with pVal; nothing enforces that they are
						// equal.
						valIntCur2 = Integer.parseInt( field.getPreviousValue());
						MainFrame.writeInLog("newBitRate "+valIntCur2 + " shall be equal to the value "+pVal+" given in param");
					}
					catch(Exception e) {
							MainFrame.writeInLog("Pb to get int from new bit rate value '"+field.getPreviousValue()+"'");
							System.exit(5);
							valIntCur2 = 0;
					}
					// now get old time out value

					try {
						valTimeOutOld2 = Integer.parseInt(field2.getCurrentValue());
					}
					catch(Exception e) {
						MainFrame.writeInLog("Pb to get int from old time out value '"+field2.getCurrentValue()+"'");
						System.exit(5);
						valTimeOutOld2 = 0;
					}

					// get new time out value
					try {
						valTimeOutNew2 = Integer.parseInt( field2.getPreviousValue());
					}
					catch(Exception e) {
						MainFrame.writeInLog("Pb to get int from new time out value '"+field2.getCurrentValue()+"'");
						System.exit(5);
						valTimeOutNew2 = 0;
					}

					MainFrame.writeInLog("MCV2::validChangeValue with old ("+valIntOld2 + ", "+valTimeOutOld2+") and " +
							"cur ("+valIntCur2 + ", "+valTimeOutNew2+")");
					// This is the same decision as in validModifiedValue, made on field values. A
					// strict increase returns res; otherwise the time out decides.
					if( valIntOld2 < valIntCur2 ) {
						// increase
						MainFrame.writeInLog("Bit rate increases, returns "+res);
						return res;			// could be changed at once
					}

					// decrease case, time out has to be examined

					MainFrame.writeInLog("Bit rate decreases");

					if( valTimeOutOld2 == valTimeOutNew2) {
						MainFrame.writeInLog("Time out no change");
						// bit rate increase, time out shall not be decreased and vice versa
						if (isBRandTOcompatible(valIntCur2, valTimeOutNew2)) {
							MainFrame.writeInLog("isCompatible, returns "+res);
							return res;
						}
						else {
							MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
							return CHANGE_ERROR;	// not consistent
						}
					}
					else if (valTimeOutOld2 < valTimeOutNew2) {
						// time out increase, the other field goes later
						MainFrame.writeInLog("Time out increases");
						// A rising time out with a falling bit rate makes the bit rate go later.
						if (isBRandTOcompatible(valIntCur2, valTimeOutNew2)) {
							MainFrame.writeInLog("isCompatible, returns "+CHANGE_LATER);
							return CHANGE_LATER;
						}
						else {
							MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
							return CHANGE_ERROR;	// not consistent
						}
					}
					else {
						// time out decrease
						MainFrame.writeInLog("Time out increases");
						if (isBRandTOcompatible(valIntCur2, valTimeOutNew2)) {
							MainFrame.writeInLog("isCompatible, returns "+res);
							return res;
						}
						else {
							MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
							return CHANGE_ERROR;	// not consistent
						}
					}
				}
			}
		}


		// time out case
			else if( fieldName.equals("- time out -")) {
			//change on time out
				ModemWindowFieldInterface field2 = findField("- time out -");
				// field2 is the time out field itself. Without it, or without a bit rate field,
				// the time out is accepted.
				if (field2 == null) return CHANGE_NOW;
				int valIntOld;
				int valIntCur;
				int valTimeOutOld = 0;
				int valTimeOutNew = 0;


				field = findField("- bit rate -");							

				if(field == null) return CHANGE_NOW;

				try {
						valIntOld = Integer.parseInt(field.getCurrentValue() );
				}
				catch(Exception e) {
						MainFrame.writeInLog("Pb to get int from old bit rate value '"+field.getCurrentValue()+"'");
						System.exit(5);
						valIntOld = 0;
				}
				try {
						valIntCur = Integer.parseInt( field.getPreviousValue() );
				}
				catch(Exception e) {
						MainFrame.writeInLog("Pb to get int from new bit rate value '"+field.getPreviousValue()+"'");
						System.exit(5);
						valIntCur = 0;
				}
				try {
						valTimeOutOld = Integer.parseInt(field2.getCurrentValue() );
				}
				catch(Exception e) {
						MainFrame.writeInLog("Pb to get int from old time out value '"+field2.getCurrentValue()+"'");
						System.exit(5);
				}
				try {
						valTimeOutNew = Integer.parseInt( field2.getPreviousValue());
						MainFrame.writeInLog("newTimeOut "+valTimeOutNew + " shall be equal to the value "+pVal+" given in param");								
				}
				catch(Exception e) {
						MainFrame.writeInLog("Pb to get int from new time out value '"+field2.getCurrentValue()+"'");
						System.exit(5);
						valTimeOutNew = 0;
				}
				MainFrame.writeInLog("MCV2::validChangeValue with old ("+valIntOld + ", "+valTimeOutOld+") and " +
					"cur ("+valIntCur + ", "+valTimeOutNew+")");

				// analyse the result

				if( valTimeOutOld < valTimeOutNew ) {
					// As above, a strictly rising time out is accepted at once without a bit rate
					// check.
					MainFrame.writeInLog("Time out increases, returns "+CHANGE_NOW);
					return CHANGE_NOW;			// could be changed at once
				}

				// decrease case, bit rate has to be examined

				MainFrame.writeInLog("Time out decreases");

				if( valIntOld == valIntCur) {
					MainFrame.writeInLog("Bit rate unchanged");
					// bit rate increase, time out shall not be decreased and vice versa
					if (isBRandTOcompatible(valIntCur, valTimeOutNew)) {
						MainFrame.writeInLog("isCompatible, returns "+CHANGE_NOW);
						return CHANGE_NOW;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;	// not consistent
					}
				}
				else if (valIntOld < valIntCur) {
					// bit rate increase, time out shall be increased, the other field goes later
					MainFrame.writeInLog("Bit rate increases");
					// If the bit rate rises while the time out falls, the time out waits for it.
					if (isBRandTOcompatible(valIntCur, valTimeOutNew)) {
						MainFrame.writeInLog("isCompatible, returns "+CHANGE_LATER);
						return CHANGE_LATER;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;	// not consistent
					}
				}
				else {
					// bit rate decrease, time out shall be increased
					MainFrame.writeInLog("Bit rate decreases");
					if (isBRandTOcompatible(valIntCur, valTimeOutNew)) {
						MainFrame.writeInLog("isCompatible, returns "+CHANGE_NOW);
						return CHANGE_NOW;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns "+CHANGE_ERROR);
						return CHANGE_ERROR;	// not consistent
					}
				}

			}

			// channel 2 field

			else if( fieldName.equals("- channel2 -")) {

				// A current "Repeater mode" allows channel2 now. A previous "Repeater mode" with
				// status "changed" allows it later. Anything else is refused.
				ModemWindowFieldInterface modeField = findField("- oper -");
				if(modeField == null ) {
					return CHANGE_NOW;
				}

				if ( modeField.getCurrentValue().equals("Repeater mode"))  {
					// this field is allowed
					return CHANGE_NOW;
				}
				else if ( modeField.getPreviousValue().equals("Repeater mode") && modeField.getChangeStatus().equals("changed"))
					//on will be repeater mode, allow this field but set it later
					return CHANGE_LATER;

				return CHANGE_ERROR;
			}

			else if( fieldName.equals("- channel -")) {
				int chanNew =0;
				field = findField("- transmission rate -");
				// The limits are the same as in validModifiedValue. Here a pending rate is
				// recognised by the change status "changed", not by getModified.
				if (field == null) return CHANGE_NOW;

				// if the transmission rate is not modified, rely on it
				if(field.getChangeStatus().equals("changed") == false) {
					// channel shall be < 10 if 20 Mhz and < 9 if 40 Mhz
					chanNew = Integer.parseInt( pVal);
					if(field.getCurrentValue().equals("20")) {
						if( chanNew < 10 ) return CHANGE_NOW;
						else return CHANGE_ERROR;
					}
					else if(field.getCurrentValue().equals("40")) {
						if( chanNew < 9 ) return CHANGE_NOW;
						else return CHANGE_ERROR;
					}
					else return CHANGE_ERROR;			// error
				}
				else {
					//this means that there is a modification in the panel
					String oldMode = getModem().getDataFromKeyword("- transmission rate -") ;
					String newMode = field.getCurrentValue();

					if (oldMode.equals("20")) 
						//if it is 20 at the beginning, it will be 20 at the end, return NOW
						return CHANGE_NOW;
					if (newMode.equals("20"))
						//it changes to 20, must be set later
						return CHANGE_LATER;
				}
			}

			// transmission rate field

			else if( fieldName.equals("- transmission rate -")) {

				int chanOld = 0;
				int chanNew =0;
				int res = CHANGE_NOW;


				// For "40", the channel field's current value is the old channel and its previous
				// value the new one. A missing channel field skips the check.
				if( pVal.equals("40")) {
					// 40 Mhz accepted for channel < 9

					field = findField("- channel -");
					if(field != null) {
						// get old value
						try {
							chanOld = Integer.parseInt(field.getCurrentValue() );
						}
						catch(Exception e) {
								MainFrame.writeInLog("Pb to get int from old channel value '"+field.getCurrentValue()+"'");
								System.exit(5);
						}
						// get new value
						try {
							chanNew = Integer.parseInt(field.getPreviousValue());
						}
						catch(Exception e) {
								MainFrame.writeInLog("Pb to get int from new channel value '"+field.getPreviousValue()+"'");
								System.exit(5);
						}

						if(field.getChangeStatus().equals("changed") == false) {
							// channel from previous window must be < 9
							if( chanOld >= 9) {
								return CHANGE_ERROR;
							}
						}
						else {
							// later, but in en now mode a modification shall be possible
							if( chanNew >= 9) {
								return CHANGE_ERROR;
							}
							res = CHANGE_LATER;
						}
					}
				}

				// 20 Mhz accepted for bit rate < 38400

				else if( pVal.equals("20")) {

					// For "20" the bit rate field is read the same way, but here getModified
					// decides between the old and the new value.
					field = findField("- bit rate -");
					if(field != null) {
						// get old value
						int bitOld = 0;
						try {
							bitOld = Integer.parseInt(field.getCurrentValue() );
						}
						catch(Exception e) {
								MainFrame.writeInLog("Pb to get int from old bit rate value '"+field.getCurrentValue()+"'");
								System.exit(5);
						}

						// get new value

						int bitNew = 0;
						try {
							bitNew = Integer.parseInt(field.getPreviousValue());
						}
						catch(Exception e) {
								MainFrame.writeInLog("Pb to get int from new bit rate value '"+field.getPreviousValue()+"'");
								System.exit(5);
						}

						if(field.getModified() == false) {
							// bit rate from previous window must be < 38400
							if( bitOld >= 38400) {
								return CHANGE_ERROR;
							}
						}
						else {
							// later, but in en now mode a modification shall be possible
							if( bitNew >= 38400) {
								return CHANGE_ERROR;
							}
							res = CHANGE_LATER;
						}
					}

				}

				return res;						// everything is OK
			}

		return CHANGE_NOW;
	}



	/**
	* saves file set in this window
	*	@param pFile- the outputted file
	*	@return false if error else true
	*/
	public boolean saveWindow(String pFile) {

		// Writes the whole modem description to pFile as XML, built from the modem's fields, then
		// updates the program tree. The file must already exist; it is never created here.
		MainFrame.writeInLog("MCV2Window::saveWindow in '"+pFile+"'");
		File file;
		String filePath;

		// first display an information

		int rep = JOptionPane.showOptionDialog(	this,
			res.getString("Save_modem")+pFile,
			res.getString("SAVE"),
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.INFORMATION_MESSAGE,
			null,
			MainFrame.data.dialogWndAnswerYes,
			MainFrame.data.dialogWndAnswerYes[0] );

		// Index 1 of the dialog answers is taken as the refusal. Closing the dialog returns
		// JOptionPane.CLOSED_OPTION (-1), which is a refusal too.
		if(rep == 1 || rep == JOptionPane.CLOSED_OPTION ) {
			MainFrame.writeInLog("save canceled, return");
			return false;
		}

		// if pFile= "" it means the window was not attached to a file, this would be an internal error
		if( pFile.equals("")) {
			MainFrame.writeInLog("file not defined");
			return false;
		}

		// searches the file in default and in data directory

		file = null;
		ConfigModem mdm = MainFrame.data.modemArray[getModem().getPosInConfig()];;

		filePath = null;
		// Only the modem's configured default file is written in the configuration directory.
		// Every other name is written in the data directory, and pFile is a name relative to that
		// directory.
		if( pFile.equals( mdm.defaultFile )) {
			// default
			filePath = MainFrame.data.appliDirectory+MainFrame.data.appliConfigPath;
		}
		else {
			// data
			filePath = MainFrame.data.appliDirectory+MainFrame.data.appliDataPath;
		}

		// open file in the write directory

		file = new File( filePath+pFile );
		// A missing file ends the save with false, so only existing files are overwritten.
		if( file.exists() == false ) {
			MainFrame.writeInLog("file '"+pFile+"' not found");
			return false;
		}

		// file exists

		MainFrame.writeInLog("file '"+pFile+"' found");
		// An existing but empty file is treated as a newly created set, so after writing it is
		// added to the program tree once.
		if( file.length() == 0 ) shallBePutInTree =true;

		// creates the document
		DocumentImpl doc = new DocumentImpl();

		// write the root

		Element root = doc.createElement("modem");
		// The root "modem" holds the sections general, serial_link, radio_link, operating,
		// network, input_output, tools and hayes, written in that order.
		doc.appendChild(root);
		fillDocument(doc, root);
		return writeDocument(doc, filePath, pFile);
	}


	/**
	* writes the modem's fields under the root "modem": the part of the file that depends on the
	* modem type, so a window of another type overrides it
	*/
	protected void fillDocument(DocumentImpl doc, Element root) {

		//............................................................
		// general information

		Element level1, level2, level3;
		Text text;

		level1 = doc.createElement("general");
		root.appendChild(level1);

		// writes type

		level2 = doc.createElement("type");
		// Each parameter element carries the default value in "default" and its keyword in
		// "key_word", both taken from the same Default pair.
		level2.setAttribute("key_word", modem.type.getKey() );
		level1.appendChild(level2);

		text = doc.createTextNode(modem.getType( ) );
		level2.appendChild(text);

		// frequency section

		level2 = doc.createElement("frequency");
		level2.setAttribute("default", modem.frequencyDefault.getValue());
		level2.setAttribute("key_word", modem.frequencyDefault.getKey());
		level1.appendChild(level2);

		// Real and coded arrays are parallel. The loop runs over the real array and reads the
		// coded one at the same index, so the coded array must be at least as long. This holds for
		// every value list below.
		for( int i=0; i<modem.frequencyRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.frequencyRealValues[i]);
			level3.setAttribute("coded", modem.frequencyCodedValues[i]);
			level2.appendChild(level3);
		}

		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.frequencyUnit);
		level3.appendChild(text);
		level2.appendChild(level3);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.frequencyAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		//............................................................
		// serial link panel

		level1 = doc.createElement("serial_link");
		root.appendChild(level1);

		// bit rate

		level2 = doc.createElement("bit_rate");
		level2.setAttribute("default", modem.bitRateDefault.getValue());
		level2.setAttribute("key_word", modem.bitRateDefault.getKey());
		level1.appendChild(level2);

		for( int i=0; i<modem.bitRateRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.bitRateRealValues[i]);
			level3.setAttribute("coded", modem.bitRateCodedValues[i]);
			level2.appendChild(level3);
		}

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.bitRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// data bits

		level2 = doc.createElement("data_bits");
		level2.setAttribute("default", modem.dataBitsDefault.getValue());
		level2.setAttribute("key_word", modem.dataBitsDefault.getKey());
		level1.appendChild(level2);

		for( int i=0; i<modem.dataBitsRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.dataBitsRealValues[i]);
			level3.setAttribute("coded", modem.dataBitsCodedValues[i]);
			level2.appendChild(level3);
		}

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.dataBitsAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// stop bits

		level2 = doc.createElement("stop_bits");
		level2.setAttribute("default", modem.stopBitsDefault.getValue());
		level2.setAttribute("key_word", modem.stopBitsDefault.getKey());
		level1.appendChild(level2);

		for( int i=0; i<modem.stopBitsRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.stopBitsRealValues[i]);
			level3.setAttribute("coded", modem.stopBitsCodedValues[i]);
			level2.appendChild(level3);
		}

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.stopBitsAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// parity

		level2 = doc.createElement("parity");
		level2.setAttribute("default", modem.parityDefault.getValue());
		level2.setAttribute("key_word", modem.parityDefault.getKey());
		level1.appendChild(level2);

		for( int i=0; i<modem.parityRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.parityRealValues[i]);
			level3.setAttribute("coded", modem.parityCodedValues[i]);
			level2.appendChild(level3);
		}

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.parityAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// flow control

		level2 = doc.createElement("flow_control");
		level2.setAttribute("default", modem.flowControlDefault.getValue());
		level2.setAttribute("key_word", modem.flowControlDefault.getKey());
		level1.appendChild(level2);

		for( int i=0; i<modem.flowControlRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.flowControlRealValues[i]);
			level3.setAttribute("coded", modem.flowControlCodedValues[i]);
			level2.appendChild(level3);
		}

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.flowControlAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// time out on serial link

		level2 = doc.createElement("time_out_on_serial");
		level2.setAttribute("default", modem.timeOutOnSerialDefault.getValue());
		level2.setAttribute("key_word", modem.timeOutOnSerialDefault.getKey());
		level1.appendChild(level2);

		// min

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		// Range arrays hold the minimum at index 0 and the maximum at index 1, so they need at
		// least two entries.
		text = doc.createTextNode(modem.timeOutOnSerialValues[0]);
		level3.appendChild(text);

		// max

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.timeOutOnSerialValues[1]);
		level3.appendChild(text);

		// unit

		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.timeOutOnSerialUnit);
		level3.appendChild(text);
		level2.appendChild(level3);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.timeOutOnSerialAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// serial_link_in_use

		level2 = doc.createElement("serial_link_in_use");
		level2.setAttribute("default", modem.serialLinkDefault.getValue());
		level2.setAttribute("key_word", modem.serialLinkDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.serialLinkAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.serialLinkRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.serialLinkRealValues[i]);
			level3.setAttribute("coded", modem.serialLinkCodedValues[i]);
			level2.appendChild(level3);
		}

		// serial_link_2

		level2 = doc.createElement("serial_link_2");
		level2.setAttribute("default", modem.serialLink2Default.getValue());
		level2.setAttribute("key_word", modem.serialLink2Default.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.serialLink2Address);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.serialLink2RealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.serialLink2RealValues[i]);
			level3.setAttribute("coded", modem.serialLink2CodedValues[i]);
			level2.appendChild(level3);
		}

		// serial_link_filling_rate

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

		//............................................................
		// radio link panel

		level1 = doc.createElement("radio_link");
		root.appendChild(level1);

		// transmission_rate

		level2 = doc.createElement("transmission_rate");
		level2.setAttribute("default", modem.transmissionRateDefault.getValue());
		level2.setAttribute("key_word", modem.transmissionRateDefault.getKey());
		level1.appendChild(level2);

		for( int i=0; i<modem.transmissionRateRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.transmissionRateRealValues[i]);
			level3.setAttribute("coded", modem.transmissionRateCodedValues[i]);
			level2.appendChild(level3);
		}

		// unit

		level3 = doc.createElement("unit");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.transmissionRateUnit);
		level3.appendChild(text);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.transmissionRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// radio_channel

		level2 = doc.createElement("radio_channel");
		level2.setAttribute("default", modem.radioChannelDefault.getValue());
		level2.setAttribute("key_word", modem.radioChannelDefault.getKey());
		level1.appendChild(level2);

		// maximum

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.radioChannelMax);
		level3.appendChild(text);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.radioChannelAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// duration_carrier

		level2 = doc.createElement("duration_carrier");
		level2.setAttribute("default", modem.durationCarrierDefault.getValue());
		level2.setAttribute("key_word", modem.durationCarrierDefault.getKey());
		level1.appendChild(level2);

		// minimum

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.durationCarrierValues[0]);
		level3.appendChild(text);

		// maximum

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.durationCarrierValues[1]);
		level3.appendChild(text);

		// unit

		level3 = doc.createElement("unit");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.durationCarrierUnit);
		level3.appendChild(text);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.durationCarrierAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// radio_channel 2

		level2 = doc.createElement("radio_channel_2");
		level2.setAttribute("default", modem.radioChannel2Default.getValue());
		level2.setAttribute("key_word", modem.radioChannel2Default.getKey());
		level1.appendChild(level2);

		// maximum

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.radioChannel2Max);
		level3.appendChild(text);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.radioChannel2Address);
		level3.appendChild(text);
		level2.appendChild(level3);

		//............................................................
		// operating panel

		level1 = doc.createElement("operating");
		root.appendChild(level1);

		// operating mode

		level2 = doc.createElement("operating_mode");
		level2.setAttribute("default", modem.operatingModeDefault.getValue());
		level2.setAttribute("key_word", modem.operatingModeDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.operatingModeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.operatingModeRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.operatingModeRealValues[i]);
			level3.setAttribute("coded", modem.operatingModeCodedValues[i]);
			level2.appendChild(level3);
		}

		// auto_repeat

		level2 = doc.createElement("auto_repeat");
		level2.setAttribute("default", modem.autoRepeatDefault.getValue());
		level2.setAttribute("key_word", modem.autoRepeatDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.autoRepeatAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.autoRepeatRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.autoRepeatRealValues[i]);
			level3.setAttribute("coded", modem.autoRepeatCodedValues[i]);
			level2.appendChild(level3);
		}

		// iteration_number

		level2 = doc.createElement("iteration_number");
		level2.setAttribute("default", modem.iterationNumberDefault.getValue());
		level2.setAttribute("key_word", modem.iterationNumberDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.iterationNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// minimum

		level3 = doc.createElement("minimum");
		text = doc.createTextNode(modem.iterationNumberValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);

		// maximum

		level3 = doc.createElement("maximum");
		text = doc.createTextNode(modem.iterationNumberValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);

		// repeater_number

		level2 = doc.createElement("repeater_number");
		level2.setAttribute("default", modem.repeaterNumberDefault.getValue());
		level2.setAttribute("key_word", modem.repeaterNumberDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.repeaterNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// minimum

		level3 = doc.createElement("minimum");
		text = doc.createTextNode(modem.repeaterNumberValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);

		// maximum

		level3 = doc.createElement("maximum");
		text = doc.createTextNode(modem.repeaterNumberValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);

		//............................................................
		// network panel

		level1 = doc.createElement("network");
		root.appendChild(level1);

		// network_number

		level2 = doc.createElement("network_number");
		level2.setAttribute("default", modem.networkNumberDefault.getValue());
		level2.setAttribute("key_word", modem.networkNumberDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// minimum

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.networkNumberValues[0]);
		level3.appendChild(text);

		// maximum

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.networkNumberValues[1]);
		level3.appendChild(text);

		// client_id

		level2 = doc.createElement("client_id");
		level2.setAttribute("default", modem.clientIdDefault.getValue());
		level2.setAttribute("key_word", modem.clientIdDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.clientIdAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// minimum

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.clientIdValues[0]);
		level3.appendChild(text);

		// maximum

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.clientIdValues[1]);
		level3.appendChild(text);

		// client_number

		level2 = doc.createElement("client_number");
		level2.setAttribute("default", modem.clientNumberDefault.getValue());
		level2.setAttribute("key_word", modem.clientNumberDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.clientNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// minimum

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.clientNumberValues[0]);
		level3.appendChild(text);

		// maximum

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.clientNumberValues[1]);
		level3.appendChild(text);

		// frame_format

		level2 = doc.createElement("frame_format");
		level2.setAttribute("default", modem.frameFormatDefault.getValue());
		level2.setAttribute("key_word", modem.frameFormatDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.frameFormatAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.frameFormatRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.frameFormatRealValues[i]);
			level3.setAttribute("coded", modem.frameFormatCodedValues[i]);
			level2.appendChild(level3);
		}

		// config_client_id

		level2 = doc.createElement("config_client_id");
		level2.setAttribute("default", modem.networkClientIdDefault.getValue());
		level2.setAttribute("key_word", modem.networkClientIdDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkClientIdAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.networkClientIdRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("coded", modem.networkClientIdCodedValues[i]);
			level3.setAttribute("real", modem.networkClientIdRealValues[i]);
			level2.appendChild(level3);
		}

		// CR

		level2 = doc.createElement("config_CR");
		level2.setAttribute("default", modem.networkCrDefault.getValue());
		level2.setAttribute("key_word", modem.networkCrDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkCrAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.networkCrRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("coded", modem.networkCrCodedValues[i]);
			level3.setAttribute("real", modem.networkCrRealValues[i]);
			level2.appendChild(level3);
		}

		//............................................................
		// InOut panel

		level1 = doc.createElement("input_output");
		root.appendChild(level1);

		// logic_port_configuration

		level2 = doc.createElement("logic_port_configuration");
		level2.setAttribute("default", modem.logicPortCfgDefault.getValue());
		level2.setAttribute("key_word", modem.logicPortCfgDefault.getKey());
		level1.appendChild(level2);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.logicPortCfgAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// min

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.logicPortCfgValues[0]);
		level3.appendChild(text);

		// max

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.logicPortCfgValues[1]);
		level3.appendChild(text);

		// analog_port_configuration

		level2 = doc.createElement("analog_port_configuration");
		level2.setAttribute("default", modem.analogPortCfgDefault.getValue());
		level2.setAttribute("key_word", modem.analogPortCfgDefault.getKey());
		level1.appendChild(level2);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.analogPortCfgAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// min

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.analogPortCfgValues[0]);
		level3.appendChild(text);

		// max

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.analogPortCfgValues[1]);
		level3.appendChild(text);

		// configuration

		level2 = doc.createElement("configuration");
		level2.setAttribute("default", modem.configurationDefault.getValue());
		level2.setAttribute("key_word", modem.configurationDefault.getKey());
		level1.appendChild(level2);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.configurationAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for( int i=0; i<modem.configurationRealValues.length; i++) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.configurationRealValues[i]);
			level3.setAttribute("coded", modem.configurationCodedValues[i]);
			level2.appendChild(level3);
		}

		// telemetry_server_time

		level2 = doc.createElement("telemetry_server_time");
		level2.setAttribute("default", modem.telemetrySrvTimeDefault.getValue());
		level2.setAttribute("key_word", modem.telemetrySrvTimeDefault.getKey());
		level1.appendChild(level2);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.telemetrySrvTimeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// unit

		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.telemetrySrvTimeUnit);
		level3.appendChild(text);
		level2.appendChild(level3);

		// min

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.telemetrySrvTimeValues[0]);
		level3.appendChild(text);

		// max

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.telemetrySrvTimeValues[1]);
		level3.appendChild(text);

		// telemetry_client_time

		level2 = doc.createElement("telemetry_client_time");
		level2.setAttribute("default", modem.telemetryClientTimeDefault.getValue());
		level2.setAttribute("key_word", modem.telemetryClientTimeDefault.getKey());
		level1.appendChild(level2);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.telemetryClientTimeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// unit

		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.telemetryClientTimeUnit);
		level3.appendChild(text);
		level2.appendChild(level3);

		// min

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.telemetryClientTimeValues[0]);
		level3.appendChild(text);

		// max

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.telemetryClientTimeValues[1]);
		level3.appendChild(text);

		// number_of_copy

		level2 = doc.createElement("number_of_copy");
		level2.setAttribute("default", modem.numberOfCopyDefault.getValue());
		level2.setAttribute("key_word", modem.numberOfCopyDefault.getKey());
		level1.appendChild(level2);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.numberOfCopyAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// min

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.numberOfCopyValues[0]);
		level3.appendChild(text);

		// max

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.numberOfCopyValues[1]);
		level3.appendChild(text);

		// logic_ports_value

		level2 = doc.createElement("logic_ports_value");
		level2.setAttribute("default", modem.logicPortsValueDefault.getValue());
		level2.setAttribute("key_word", modem.logicPortsValueDefault.getKey());
		level1.appendChild(level2);

		// address

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.logicPortsValueAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// min

		level3 = doc.createElement("minimum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.logicPortsValueValues[0]);
		level3.appendChild(text);

		// max

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);

		text = doc.createTextNode(modem.logicPortsValueValues[1]);
		level3.appendChild(text);

		//............................................................
		// tools panel

		level1 = doc.createElement("tools");
		root.appendChild(level1);

		// level1 still holds "tools" from here on. So basic_peer_config and basic_network_config
		// end up inside tools, next to network, and not under the root.
		level2 = doc.createElement("network");
		level3 = doc.createElement("reset_server");

		// A null acquisition list is skipped and leaves an empty element.
		if( modem.dataServerToResetForAcquisition != null ) {
			for( int i=0; i<modem.dataServerToResetForAcquisition.length; i++) {
				Element level4 = doc.createElement("data");
				Element level5 = doc.createElement("name");
				text = doc.createTextNode(modem.dataServerToResetForAcquisition[i].name);
				level5.appendChild(text);
				level4.appendChild(level5);
				String[] tab = modem.dataServerToResetForAcquisition[i].values;
				for( int j=0; j<tab.length; j++) {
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

		if( modem.dataClientToResetForAcquisition != null ) {
			for( int i=0; i<modem.dataClientToResetForAcquisition.length; i++) {
				Element level4 = doc.createElement("data");
				Element level5 = doc.createElement("name");
				text = doc.createTextNode(modem.dataClientToResetForAcquisition[i].name);
				level5.appendChild(text);
				level4.appendChild(level5);
				String[] tab = modem.dataClientToResetForAcquisition[i].values;
				for( int j=0; j<tab.length; j++) {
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

		if( modem.dataToCopyFromServerForAcquisition != null ) {
			for( int i=0; i<modem.dataToCopyFromServerForAcquisition.length; i++) {
				Element level4 = doc.createElement("data");
				text = doc.createTextNode(modem.dataToCopyFromServerForAcquisition[i]);
				level4.appendChild(text);
				level3.appendChild(level4);
			}
		}

		level2.appendChild(level3);
		level1.appendChild(level2);

		//............................................................
		// basic serial panel

		level2 = doc.createElement("basic_peer_config");

		// operating mode

		level3 = doc.createElement("operating_mode");

		// key

		Element level4 = doc.createElement("key");
		text = doc.createTextNode(modem.peerOperatingKey);
		level4.appendChild(text);
		level3.appendChild(level4);

		// default

		level4 = doc.createElement("default");
		text = doc.createTextNode(modem.peerOperatingDefault);
		level4.appendChild(text);
		level3.appendChild(level4);

		// values

		if( modem.peerOperatingModes != null ) {
			for( int i=0; i<modem.peerOperatingModes.length; i++) {
				level4 = doc.createElement("value");
				text = doc.createTextNode(modem.peerOperatingModes[i]);
				level4.appendChild(text);
				level3.appendChild(level4);
			}
		}

		level2.appendChild(level3);

		// default configuration

		level3 = doc.createElement("default_configuration");

		if( modem.peerDefaultConfigData != null ) {
			for( int i=0; i<modem.peerDefaultConfigData.length; i++) {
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

		//............................................................
		// basic network panel

		level2 = doc.createElement("basic_network_config");

		// operating mode

		level3 = doc.createElement("operating_mode");

		// key

		level4 = doc.createElement("key");
		text = doc.createTextNode(modem.networkOperatingKey);
		level4.appendChild(text);
		level3.appendChild(level4);

		// default

		level4 = doc.createElement("default");
		text = doc.createTextNode(modem.networkOperatingDefault);
		level4.appendChild(text);
		level3.appendChild(level4);

		// Unlike the peer lists, the network operating modes and default configuration are read
		// without a null check, so they must be set before saving.
		for( int i=0; i<modem.networkOperatingModes.length; i++) {
			level4 = doc.createElement("value");
			text = doc.createTextNode(modem.networkOperatingModes[i]);
			level4.appendChild(text);
			level3.appendChild(level4);
		}

		level2.appendChild(level3);

		// default configuration

		level3 = doc.createElement("default_configuration");

		for( int i=0; i<modem.networkDefaultConfigData.length; i++) {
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

		level2.appendChild(level3);
		level1.appendChild(level2);

		//............................................................
		// Hayes panel

		level1 = doc.createElement("hayes");
		root.appendChild(level1);

		// Register names, values and descriptions are parallel arrays indexed by register. Values
		// and descriptions need at least as many entries as names.
		for( int i=0; i<modem.registersName.length; i++) {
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


	/**
	* appends to parent the element name, holding text unless text is null
	*	@return the element
	*/
	protected Element child(DocumentImpl doc, Element parent, String name, String text) {
		Element e = doc.createElement(name);
		if (text != null) e.appendChild(doc.createTextNode(text));
		parent.appendChild(e);
		return e;
	}

	/**
	* appends to parent the element name with the value and the keyword of def as its "default"
	* and "key_word"
	*	@return the element
	*/
	protected Element field(DocumentImpl doc, Element parent, String name, StringWithKey def) {
		Element e = child(doc, parent, name, null);
		e.setAttribute("default", def.getValue());
		e.setAttribute("key_word", def.getKey());
		return e;
	}

	/**
	* appends a field with its address and its list of values: real[i] is shown, coded[i] is sent
	*/
	protected void listField(DocumentImpl doc, Element parent, String name, StringWithKey def, String address, String[] real, String[] coded) {
		Element e = field(doc, parent, name, def);
		child(doc, e, "address", address);
		values(doc, e, real, coded);
	}

	/**
	* appends one "value" per entry: real[i] is shown, coded[i] is sent
	*/
	protected void values(DocumentImpl doc, Element parent, String[] real, String[] coded) {
		for (int i=0; i<real.length; i++) {
			Element v = child(doc, parent, "value", null);
			v.setAttribute("real", real[i]);
			v.setAttribute("coded", coded[i]);
		}
	}

	/**
	* appends a field with its address and its range: values[0] is the minimum, values[1] the
	* maximum
	*	@return the field element
	*/
	protected Element rangeField(DocumentImpl doc, Element parent, String name, StringWithKey def, String address, String[] values) {
		Element e = field(doc, parent, name, def);
		child(doc, e, "address", address);
		child(doc, e, "minimum", values[0]);
		child(doc, e, "maximum", values[1]);
		return e;
	}

	/**
	* appends the element name with one "data" per register to reset: its name and its values.
	* A null list leaves the element empty.
	*/
	protected void resetList(DocumentImpl doc, Element parent, String name, ConfigAcquisition[] list) {
		Element e = child(doc, parent, name, null);
		if (list == null) return;
		for (int i=0; i<list.length; i++) {
			Element data = child(doc, e, "data", null);
			child(doc, data, "name", list[i].name);
			for (int j=0; j<list[i].values.length; j++)
				child(doc, data, "value", list[i].values[j]);
		}
	}

	/**
	* appends the element name with one "data" per register to copy. A null list leaves the
	* element empty.
	*/
	protected void copyList(DocumentImpl doc, Element parent, String name, String[] list) {
		Element e = child(doc, parent, name, null);
		if (list == null) return;
		for (int i=0; i<list.length; i++)
			child(doc, e, "data", list[i]);
	}

	/**
	* appends the basic configuration name: the operating mode (key, default, values) and the
	* default configuration fields (key, value)
	*/
	protected void basicConfig(DocumentImpl doc, Element parent, String name, String key, String def, String[] modes, StringWithKey[] fields) {
		Element e = child(doc, parent, name, null);
		Element mode = child(doc, e, "operating_mode", null);
		child(doc, mode, "key", key);
		child(doc, mode, "default", def);
		if (modes != null)
			for (int i=0; i<modes.length; i++)
				child(doc, mode, "value", modes[i]);
		Element cfg = child(doc, e, "default_configuration", null);
		if (fields != null)
			for (int i=0; i<fields.length; i++) {
				Element f = child(doc, cfg, "field", null);
				child(doc, f, "key", fields[i].getKey());
				child(doc, f, "value", fields[i].getValue());
			}
	}

	/**
	* appends the section "hayes" with one "register" per name: names, values and descriptions
	* are parallel arrays
	*/
	protected void hayes(DocumentImpl doc, Element root, String[] names, String[] values, String[] descriptions) {
		Element hayes = child(doc, root, "hayes", null);
		for (int i=0; i<names.length; i++) {
			Element register = child(doc, hayes, "register", null);
			child(doc, register, "name", names[i]);
			child(doc, register, "value", values[i]);
			child(doc, register, "description", descriptions[i]);
		}
	}


	/**
	* writes the document in the file pFile of the directory filePath, then updates the tree
	*/
	private boolean writeDocument(DocumentImpl doc, String filePath, String pFile) {

		// write the document to the file
		MainFrame.writeInLog("write the document in file '"+pFile+"'");

		FileWriter writer = null;
		// Opening the FileWriter truncates the file before the document is serialized.
		try { writer = new FileWriter(filePath+pFile); }
		catch (IOException e) { MainFrame.writeInLog("error in new FileWriter : "+e.getMessage()); return false; }

		OutputFormat format    = new OutputFormat(doc);
    // The output uses the platform line separator and indentation.
    format.setLineSeparator(System.getProperty("line.separator"));
    format.setIndenting(true);

		XMLSerializer serializer = null;

		serializer = new XMLSerializer(writer, format);

		//the following writes the content of the document to output stream
		try { serializer.asDOMSerializer(); }
		catch (IOException e) { MainFrame.writeInLog("error in asDOMSerializer : "+e.getMessage()); }

		// Flush and close errors are only logged. After a serialization error the writer is still
		// closed and the method returns false.
		boolean serialized = true;
		try { serializer.serialize(doc.getDocumentElement() ); }
		catch (IOException e) { MainFrame.writeInLog("I/O error in serialize : "+e.getMessage()); serialized = false; }
		catch (Exception e) { MainFrame.writeInLog("error '"+e.getClass()+"' in serialize : " +e.getMessage()); serialized = false; }

		//flush and close output writer
		try {	writer.flush(); }
		catch (IOException e) { MainFrame.writeInLog("error in flush writer : "+e.getMessage()); }

		try {	writer.close(); }
		catch (IOException e) { MainFrame.writeInLog("error in close writer: "+e.getMessage()); }

		if( serialized == false ) return false;


		// the file is now written

		// update the program tree if necessary

		if( shallBePutInTree == true ) {
			MainFrame.writeInLog("update the program tree");

			// particular case if a new modem window is created, is shall be placed in the tree

			String iconDir = MainFrame.data.appliDirectory+MainFrame.data.appliImagePath;
			ConfigModem cfgModem = MainFrame.data.modemArray[getModem().getPosInConfig()];

			// an TreeNode to updateTree

			MainFrame.writeInLog("MCV2Window calls updateTree");
			frame.updateTree( cfgModem.description, new TreeNode(pFile, iconDir+MainFrame.data.treeWndIconFile) );
			MainFrame.writeInLog("MCV2Window AFTER calls updateTree");
			// The flag is cleared so that later saves from this window do not add the set to the
			// tree again.
			shallBePutInTree = false;

		}
		else MainFrame.writeInLog("no use to update the aprogram tree");

		// shall now dissociate the tree from the file pFile

		MainFrame.writeInLog("Dissociate '"+MainFrame.data.modemWndTitleFile+"' from file '"+pFile+"'");

		// This runs after every write, whether or not the tree was updated. The key is the window
		// title prefix followed by the file name.
		frame.removeSetFromTree(MainFrame.data.modemWndTitleFile+pFile);

		return true;
	}


	/**
	* update the window from the modem
	*/
	public void updateWindowFromModem() {

		// resets the changed flag
		for(int i=0; i<panelList.length; i++) {
			// Only the modified flags are cleared; the panel values are not reloaded here.
			panelList[i].resetModified();
		}
	}

}
