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

import modems.MB868_500;
import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.TreeNode;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/** Class for the communication window of the MB868_500 modems.
*/
public class MB868_500Window extends ModemWindow implements ModemWindowInterface, ActionListener {
												
//								ATTRIBUTES
	
	/** Resource file with internationalization informations */
	private ResourceBundle res=ResourceBundle.getBundle(new StringBuffer("window.").append(MainFrame.data.bundleName).toString()); 
												
	/** The modem managed by the window */
	private MB868_500 modem;

//                  CONSTRUCTOR
													
	/** Creates new Window
		@param mainFrm the main window of the application
		@param desktop the desktop without any other window which is used as parent for creation of the communication window
		@param windowName the title for the window
		@param icon the icon file of the window
		@param mdm the modem the user wants to make appear
	*/
	public MB868_500Window(MainFrame mainFrm,JDesktopPane desktop,String windowName,String icon,MtcModemInterface mdm) {
		super(mainFrm,desktop,windowName,icon);
		// mdm must be an MB868_500; any other modem type fails here with a ClassCastException.
		modem=(MB868_500)mdm;
	}

	/** Initializes the window : fills the panels of the window from information of the modem 
		@param x the horizontal coordinate of the upper left corner of the window
		@param y the vertical coordinate of the upper left corner of the window
		@param l the width of the window
		@param w the height of the window
		@param background the color for the background
		@param foreground the color for the foreground
		@return true if initialization succeeded
	*/
	public boolean init(int x,int y,int l,int w,Color background,Color foreground) {
		// Any exception from building the window is logged and false is returned. In that case
		// super.init may not have run.
		boolean resu=false;
		try {
			resu=jbInit(x,y,l,w,background,foreground);
		} catch(Exception e) {
	    	MainFrame.writeInLog("error in ModemWindow::jbInit");
		}
		return resu;
	}
		
	/** Actual initialization of the window : fills the panels of the window from information of the modem 
		@param x the horizontal coordinate of the upper left corner of the window
		@param y the vertical coordinate of the upper left corner of the window
		@param l the width of the window
		@param w the height of the window
		@param background the color for the background
		@param foreground the color for the foreground
		@return true if initialization succeeded
	*/
	private boolean jbInit(int x,int y,int l,int w,Color background,Color foreground) {
		// The modem's configuration entry sets the tabs: one panel per entry of its panelList, and
		// panelList here is sized to match.
		ConfigModem modemCfg=MainFrame.data.modemArray[modem.getPosInConfig()];
		panelList=new ModemWindowPanel[modemCfg.panelList.length];
			
		GridBagLayout gridLayout=new GridBagLayout();
		getContentPane().setLayout(gridLayout);
	
		// GridBagLayout copies the constraints when a component is added, so this one object is
		// reused and changed between adds.
		GridBagConstraints layoutInfo=new GridBagConstraints(); 
		layoutInfo.fill=GridBagConstraints.BOTH;
		layoutInfo.gridx=0;
		layoutInfo.gridwidth=1;
		layoutInfo.weightx=1.;
		layoutInfo.weighty=1.;
			
		// Empty panels at (0,0), (5,7) and (6,9) frame the tab pane and the buttons with the
		// background colour. Every cell has weight 1 in both directions, so the space is shared
		// across all occupied columns and rows.
		JPanel virtualPanel=new JPanel();
		virtualPanel.setBackground(background);
		layoutInfo.gridy=0;
		layoutInfo.gridheight=1;
		getContentPane().add(virtualPanel,layoutInfo);
	
//	    Panels creation
		JTabbedPane tabP=new JTabbedPane();
		tabP.setBackground(foreground);
		// The tab pane spans columns 1 to 5 and rows 1 to 6.
		layoutInfo.gridx=1;
		layoutInfo.gridwidth=5;
		layoutInfo.gridy=1;
		layoutInfo.gridheight=6;
		getContentPane().add(tabP,layoutInfo);
		
		String iconDir=new StringBuffer().append(MainFrame.data.appliDirectory).append(MainFrame.data.appliImagePath).toString();
		for(int i=0;i<modemCfg.panelList.length;i++) {
			panelList[i]=new ModemWindowPanel(frame,this);
			panelList[i].setBackground(foreground);
			// Icon names from the configuration are relative to the application image directory.
			ImageIcon icon=new ImageIcon(new StringBuffer().append(iconDir).append(modemCfg.panelList[i].icon).toString());
			// The tab is added before init(modem,i). The index i links the panel to configuration
			// panel i.
			tabP.addTab(modemCfg.panelList[i].title,icon,panelList[i],modemCfg.panelList[i].tooltip);
			panelList[i].init(modem,i);
		}
		
//		Buttons creation
		layoutInfo.gridx=5;
		layoutInfo.gridwidth=1;
		layoutInfo.gridy=7;
		layoutInfo.gridheight=1;
		
		virtualPanel=new JPanel();
		virtualPanel.setBackground(background);
		getContentPane().add(virtualPanel,layoutInfo);
		
		JPanel buttonPanel=new JPanel();
		buttonPanel.setBackground(background);
		
		JButton applyButton=new JButton(MainFrame.data.modemWndValidLabel);
		// Each button reports through this window's actionPerformed, and the action command string
		// identifies it.
		applyButton.setActionCommand("ModemApply");
		applyButton.addActionListener(this);
		applyButton.setToolTipText(MainFrame.data.modemWndValidTooltip);
		buttonPanel.add(applyButton);
		
		JButton cancelButton=new JButton(MainFrame.data.modemWndResetLabel);
		cancelButton.setActionCommand("ModemReset");
		cancelButton.addActionListener(this);
		cancelButton.setToolTipText(MainFrame.data.modemWndResetTooltip);
		buttonPanel.add(cancelButton);

		JButton updateButton=new JButton(MainFrame.data.modemWndUpdateLabel);
		updateButton.setActionCommand("ModemUpdate");
		updateButton.addActionListener(this);
		updateButton.setToolTipText(MainFrame.data.modemWndUpdateTooltip);
		buttonPanel.add(updateButton);

		JButton resetButton=new JButton(MainFrame.data.modemWndResetModemLabel);
		resetButton.setActionCommand("ModemResetModem");
		resetButton.addActionListener(this);
		resetButton.setToolTipText(MainFrame.data.modemWndResetModemTooltip);
		buttonPanel.add(resetButton);
		
		JButton exitButton=new JButton(MainFrame.data.modemWndExitLabel);
		exitButton.setActionCommand("ModemExit");
		exitButton.addActionListener(this);
		buttonPanel.add(exitButton);
		layoutInfo.gridx=0;
		// The button row is row 8 and spans columns 0 to 6, the full width of the grid above.
		layoutInfo.gridwidth=7;
		layoutInfo.gridy=8;
		layoutInfo.gridheight=1;
		
		getContentPane().add(buttonPanel,layoutInfo);
		
		layoutInfo.gridx=6;
		layoutInfo.gridwidth=1;
		layoutInfo.gridy=9;
		layoutInfo.gridheight=1;
		
		virtualPanel=new JPanel();
		virtualPanel.setBackground(background);
		getContentPane().add(virtualPanel,layoutInfo);

		// Position, size and background are applied only after all content has been added.
		super.init(x,y,l,w,background);

		return true;
	}

	/** Gives the modem managed by the window
		@return the modem managed by the window
	*/
	public MtcModemInterface getModem() { return modem; }

//	..................... Special case MB868_500 ...............................
	/** Tells if the new value must be set immediately, later or is an error 
		For now, there are 2 cases :
		- the bit rate and the time out must be compatible
		- if the Default secured client has a new value, to be set, the operating mode must be "Addressed secured".
		
		@param key the keyword of the modified field
		@param newValue the new value of the field
		@return CHANGE_NOW, CHANGE_LATER or CHANGE_ERROR
	*/																
	public int validModifiedValue(String key,String newValue) {
		// Checks one edited field against the modem's stored data and the other pending fields. It
		// returns CHANGE_NOW, CHANGE_LATER or CHANGE_ERROR and never refuses silently.
		MainFrame.writeInLog(new StringBuffer("MB868_500Window::validModifiedValue( ").append(key).append(", ").append(newValue).append(" )").toString());
		// The old bit rate and time out come from the modem's stored data, the new bit rate from
		// newValue, and the new time out from what the time out field shows now. Equal old and new
		// bit rates take the decreasing path below, so an unchanged rate is still checked against
		// the time out.
		if(key.equals("- bit rate -")) {			// Change on bit rate
			MainFrame.writeInLog("Change on bit rate");
			int tmpRes=ModemWindow.CHANGE_NOW;
			int oldBitRate=0;
			try {
				oldBitRate=Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));// Retrieve the old value for the bit rate
			} catch(Exception e) { 
				MainFrame.writeInLog(new StringBuffer("Pb to get int from old bit rate value '").append(getModem().getDataFromKeyword("- bit rate -")).append("'").toString());
				// A stored value that does not parse as an int ends the whole application with
				// exit status 5, as does any such value in validChangeValue. A value shown in the
				// window that does not parse is refused with CHANGE_ERROR.
				System.exit(5);						// no appropriate error code known
			}
			int newBitRate=0;
			try {
				newBitRate=Integer.parseInt(newValue);									// Retrieve the new value for the bit rate
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from new bit rate value '").append(newValue).append("'").toString());
				return ModemWindow.CHANGE_ERROR;
			}
			int oldTimeOut=0;
			try {
				oldTimeOut=Integer.parseInt(getModem().getDataFromKeyword("- time out -"));// Retrieve the old value for the time out
			} catch(Exception e){
				MainFrame.writeInLog(new StringBuffer("Pb to get int from old time out value '").append(getModem().getDataFromKeyword("- time out -")).append("'").toString());
				System.exit(5);
			}
			int newTimeOut=0;
			// A window without a time out field accepts the bit rate at once. Both stored values
			// were already parsed above, so a bad stored value still exits before this point.
			ModemWindowFieldInterface field=findField("- time out -");
			if(field==null)
				return tmpRes;
			try {
				newTimeOut=Integer.parseInt(field.getCurrentValue());		// Retrieve the new value for the time out
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from new time out value '").append(field.getCurrentValue()).append("'").toString());
				return ModemWindow.CHANGE_ERROR;
			}
			MainFrame.writeInLog(new StringBuffer("MB868_500::validModifiedValue with old (").append(oldBitRate).append(", ").append(oldTimeOut).append(") and cur (").append(newBitRate).append(", ").append(newTimeOut).append(")").toString());
			// Example: going from 9600 to 19200 returns CHANGE_NOW with no compatibility check.
			// Going from 19200 to 9600 with the time out equal or lowered returns CHANGE_NOW only
			// if isBRandTOcompatible accepts (9600, new time out). With the time out raised it
			// returns CHANGE_LATER.
			if(oldBitRate<newBitRate) {												// The bit rate increases
				MainFrame.writeInLog("Bit rate increases, returns " + tmpRes);
				return tmpRes;
			}
			else {				// The bit rate decreases. The time out must be compatible with the new bit rate.
				MainFrame.writeInLog("Bit rate decreases");
				if(oldTimeOut==newTimeOut) {
					MainFrame.writeInLog("Time out no change");
					if(isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns " + tmpRes);
						return tmpRes;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
						return ModemWindow.CHANGE_ERROR;
					}
				}
				// Reached only when the bit rate did not increase and the time out changed. Both
				// outcomes depend on isBRandTOcompatible with the new pair; only the accepted
				// result differs.
				if(oldTimeOut<newTimeOut) {
					MainFrame.writeInLog("Time out increases");
					if(isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
						return ModemWindow.CHANGE_LATER;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
						return ModemWindow.CHANGE_ERROR;
					}
				}
				else {				// oldTimeOut>newTimeOut
					MainFrame.writeInLog("Time out decreases");
					if(isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns "  + tmpRes);
						return tmpRes;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
						return ModemWindow.CHANGE_ERROR;
					}
				}
			}
		}
		if(key.equals("- time out -")) {		// Change on time out
			MainFrame.writeInLog("Change on time out");
			int oldTimeOut=0;
			try {
				oldTimeOut=Integer.parseInt(getModem().getDataFromKeyword("- time out -"));// Retrieve the old value for the time out
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from old time out value '").append(getModem().getDataFromKeyword("- time out -")).append("'").toString());
				System.exit(5);
			}
			int newTimeOut=0;
			try {
				newTimeOut=Integer.parseInt(newValue);					// Retrieve the new value for the time out
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from new time out value '").append(newValue).append("'").toString());
				return ModemWindow.CHANGE_ERROR;
			}
			int oldBitRate=0;
			try {
				oldBitRate=Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));// Retrieve the old value for the bit rate
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from old bit rate value '").append(getModem().getDataFromKeyword("- bit rate -")).append("'").toString());
				System.exit(5);
			}
			int newBitRate=0;
			// A window without a bit rate field accepts the time out at once. The stored values
			// are parsed first, so a non-numeric stored value still ends the application.
			ModemWindowFieldInterface field=findField("- bit rate -");
			if(field==null)
				return ModemWindow.CHANGE_NOW;
			try {
				newBitRate=Integer.parseInt(field.getCurrentValue());		// Retrieve the new value for the bit rate
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from new bit rate value '").append(field.getCurrentValue()).append("'").toString());
				return ModemWindow.CHANGE_ERROR;
			}
			MainFrame.writeInLog(new StringBuffer("MB868_500::validModifiedValue with old (").append(oldBitRate).append(", ").append(oldTimeOut).append(") and cur (").append(newBitRate).append(", ").append(newTimeOut).append(")").toString());
			// This mirrors the bit rate rule. Raising the time out returns CHANGE_NOW unchecked.
			// Lowering it, or leaving it equal, is checked against the new bit rate, and the
			// result becomes CHANGE_LATER when the bit rate is being raised at the same time.
			if(oldTimeOut<newTimeOut) {											// The time out increases
				MainFrame.writeInLog("Time out increases, returns " + ModemWindow.CHANGE_NOW);
				return ModemWindow.CHANGE_NOW;
			}
			else {								// The time out decreases. The time out must be compatible with the new bit rate.
				MainFrame.writeInLog("Time out decreases");
				if(oldBitRate==newBitRate) {
					MainFrame.writeInLog("Bit rate unchanged");
					if(isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
						return ModemWindow.CHANGE_NOW;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
						return ModemWindow.CHANGE_ERROR;
					}
				}
				if(oldBitRate<newBitRate) {
					MainFrame.writeInLog("Bit rate increases");
					if(isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
						return ModemWindow.CHANGE_LATER;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
						return ModemWindow.CHANGE_ERROR;
					}
				}
				else {				// oldBitRate>newBitRate
					MainFrame.writeInLog("Bit rate decreases");
					if(isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
						return ModemWindow.CHANGE_NOW;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
						return ModemWindow.CHANGE_ERROR;
					}
				}
			}
		}
		// A new default secured client is accepted at once only when both the stored and the
		// pending operating modes are "Addressed secured". It is CHANGE_LATER when only the
		// pending mode is, and CHANGE_ERROR otherwise. The comparisons are exact and case
		// sensitive.
		if(key.equals("- default secured client -")) {
			ModemWindowFieldInterface modeField=findField("- oper -");
				// Without an operating mode field there is nothing to check the client against, so
				// the change is accepted.
				if(modeField==null)
					return ModemWindow.CHANGE_NOW;
			String oldMode=getModem().getDataFromKeyword("- oper -");// Retrieve the current operating mode
			String newMode=modeField.getCurrentValue();				// Retrieve the new operating mode
			if(newMode.equals("Addressed secured")) {
				if(oldMode.equals("Addressed secured")) {
					return ModemWindow.CHANGE_NOW;
				}
				return ModemWindow.CHANGE_LATER;
			}
			return ModemWindow.CHANGE_ERROR;
		}
		// Every other keyword has no cross check with another field.
		return ModemWindow.CHANGE_NOW;
	}
								
	/** Tells if the new value must be set immediately, later or is an error 
		For now, there are 2 cases :
		- the bit rate and the time out must be compatible
		- if the Default secured client has a new value, to be set, the operating mode must be "Addressed secured".
		
		@param key the keyword of the changed field
		@param newValue the new value of the field
		@return CHANGE_NOW, CHANGE_LATER or CHANGE_ERROR
	*/
	public int validChangeValue(String key,String newValue) {
		// newValue is only written to the log in this method. Every decision is taken from the
		// values held by the bit rate, time out and operating mode fields.
		MainFrame.writeInLog(new StringBuffer("MB868_500Window::validChangeValue( ").append(key).append(", ").append(newValue).append(" )").toString());
		if(key.equals("- bit rate -")) {			// Change on bit rate
			int tmpRes=ModemWindow.CHANGE_NOW;
			ModemWindowFieldInterface trRateField=findField("- transmission rate -");
			// The bit rate check only runs when the window shows a "- transmission rate -" field.
			// Without that field the branch does nothing and the method falls through to the final
			// CHANGE_NOW.
			if(trRateField!=null) {
				ModemWindowFieldInterface bitRateField=findField("- bit rate -");
				ModemWindowFieldInterface timeOutField=findField("- time out -");
				if((timeOutField==null)||(bitRateField==null))
					return tmpRes;
				int oldBitRate=0;
				try {
					oldBitRate=Integer.parseInt(bitRateField.getCurrentValue());// Retrieve the old value for the bit rate
				} catch(Exception e) {
					MainFrame.writeInLog(new StringBuffer("Pb to get int from old bit rate value '").append(bitRateField.getCurrentValue()).append("'").toString());
					System.exit(5);						// no appropriate error code known
				}
				int newBitRate=0;
				try {
					// In this method the names are swapped against the field accessors. "Old" is
					// read from getCurrentValue and "new" from getPreviousValue, which holds the
					// value last entered. Keep this pairing, or every increase will be treated as
					// a decrease.
					newBitRate=Integer.parseInt(bitRateField.getPreviousValue()); // Retrieve the new value for the bit rate (ie the last changed value, maybe different from the current value)
					MainFrame.writeInLog(new StringBuffer("newBitRate ").append(newBitRate).append(" shall be equal to the value ").append(newValue).append(" given in param").toString());
				} catch(Exception e) {
					MainFrame.writeInLog(new StringBuffer("Pb to get int from new bit rate value '").append(bitRateField.getPreviousValue()).append("'").toString());
					System.exit(5);
				}
				int oldTimeOut=0;
				try {
					oldTimeOut=Integer.parseInt(timeOutField.getCurrentValue());// Retrieve the old value for the time out
				} catch(Exception e) {
					MainFrame.writeInLog(new StringBuffer("Pb to get int from old time out value '").append(timeOutField.getCurrentValue()).append("'").toString());
					System.exit(5);
				}
				int newTimeOut=0;
				try {
					newTimeOut=Integer.parseInt(timeOutField.getPreviousValue());/* Retrieve the new value for the time out (ie the last changed value, maybe different from the current value)*/
				} catch(Exception e) {
					MainFrame.writeInLog(new StringBuffer("Pb to get int from new time out value '").append(timeOutField.getPreviousValue()).append("'").toString());
					System.exit(5);
				}
				MainFrame.writeInLog(new StringBuffer("MB868_500::validChangeValue with old (").append(oldBitRate).append(", ").append(oldTimeOut).append(") and cur (").append(newBitRate).append(", ").append(newTimeOut).append(")").toString());
				// The result rules match validModifiedValue: an increase returns CHANGE_NOW, and a
				// decrease or equal value returns CHANGE_NOW, CHANGE_LATER or CHANGE_ERROR
				// depending on the time out move and isBRandTOcompatible.
				if(oldBitRate<newBitRate) {												// The bit rate increases
					MainFrame.writeInLog("Bit rate increases, returns " + tmpRes);
					return tmpRes;
				}
				else {				// The bit rate decreases. The time out must be compatible with the new bit rate.
					MainFrame.writeInLog("Bit rate decreases");
					if(oldTimeOut==newTimeOut) {
						MainFrame.writeInLog("Time out no change");
						if(isBRandTOcompatible(newBitRate, newTimeOut)) {
							MainFrame.writeInLog("isCompatible, returns " + tmpRes);
							return tmpRes;
						}
						else {
							MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
							return ModemWindow.CHANGE_ERROR;
						}
					}
					if(oldTimeOut<newTimeOut) {
						MainFrame.writeInLog("Time out increases");
						if(isBRandTOcompatible(newBitRate, newTimeOut)) {
							MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
							return ModemWindow.CHANGE_LATER;
						}
						else {
							MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
							return ModemWindow.CHANGE_ERROR;
						}
					}
					else {				// oldTimeOut>newTimeOut
						MainFrame.writeInLog("Time out increases");
						if(isBRandTOcompatible(newBitRate, newTimeOut)) {
							MainFrame.writeInLog("isCompatible, returns "  + tmpRes);
							return tmpRes;
						}
						else {
							MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
							return ModemWindow.CHANGE_ERROR;
						}
					}
				}
			}
		}
		else if(key.equals("- time out -")) {		// Change on time out
			ModemWindowFieldInterface timeOutField=findField("- time out -");
			if(timeOutField==null)
				return ModemWindow.CHANGE_NOW;
			ModemWindowFieldInterface bitRateField=findField("- bit rate -");
			if(bitRateField==null)
				return ModemWindow.CHANGE_NOW;
			int oldBitRate=0;
			try {
				oldBitRate=Integer.parseInt(bitRateField.getCurrentValue());// Retrieve the old value for the bit rate
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from old bit rate value '").append(bitRateField.getCurrentValue()).append("'").toString());
				System.exit(5);						// no appropriate error code known
			}
			int newBitRate=0;
			try {
				newBitRate=Integer.parseInt(bitRateField.getPreviousValue());/* Retrieve the new value for the bit rate (ie the last changed value, maybe different from the current value)*/
			}  catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from new bit rate value '").append(bitRateField.getPreviousValue()).append("'").toString());
				System.exit(5);
			}
			int oldTimeOut=0;
			try {
				oldTimeOut=Integer.parseInt(timeOutField.getCurrentValue());// Retrieve the old value for the time out
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from old time out value '").append(timeOutField.getCurrentValue()).append("'").toString());
				System.exit(5);
			}
			int newTimeOut=0;
			try {
				newTimeOut=Integer.parseInt(timeOutField.getPreviousValue());// Retrieve the new value for the time out (ie the last changed value, maybe different from the current value)
				MainFrame.writeInLog(new StringBuffer("newTimeOut ").append(newTimeOut).append(" shall be equal to the value ").append(newValue).append(" given in param").toString());
			} catch(Exception e) {
				MainFrame.writeInLog(new StringBuffer("Pb to get int from new time out value '").append(timeOutField.getPreviousValue()).append("'").toString());
				System.exit(5);
			}
			MainFrame.writeInLog(new StringBuffer("MB868_500::validChangeValue with old (").append(oldBitRate).append(", ").append(oldTimeOut).append(") and cur (").append(newBitRate).append(", ").append(newTimeOut).append(")").toString());
			// A raised time out is accepted unchecked. Otherwise the pair is checked, and
			// CHANGE_LATER is returned only when the bit rate was raised too.
			if(oldTimeOut<newTimeOut) {											// The time out increases
				MainFrame.writeInLog("Time out increases, returns " + ModemWindow.CHANGE_NOW);
				return ModemWindow.CHANGE_NOW;
			}
			else {								// The time out decreases. The time out must be compatible with the new bit rate.
				MainFrame.writeInLog("Time out decreases");
				if(oldBitRate==newBitRate) {
					MainFrame.writeInLog("Bit rate unchanged");
					if(isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
						return ModemWindow.CHANGE_NOW;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
						return ModemWindow.CHANGE_ERROR;
					}
				}
				if(oldBitRate<newBitRate) {
					MainFrame.writeInLog("Bit rate increases");
					if(isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
						return ModemWindow.CHANGE_LATER;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
						return ModemWindow.CHANGE_ERROR;
					}
				}
				else {				// oldBitRate>newBitRate
					MainFrame.writeInLog("Bit rate decreases");
					if(isBRandTOcompatible(newBitRate, newTimeOut)) {
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
						return ModemWindow.CHANGE_NOW;
					}
					else {
						MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
						return ModemWindow.CHANGE_ERROR;
					}
				}
			}
		}
		else if(key.equals("- default secured client -")) {
			ModemWindowFieldInterface modeField=findField("- oper -");
				if(modeField==null)
					return ModemWindow.CHANGE_NOW;
			// Here both modes come from the field, with the previous value standing for the old
			// mode. validModifiedValue instead reads the old mode from the modem's stored data.
			String oldMode=modeField.getPreviousValue();				// Retrieve the previous operating mode
			String newMode=modeField.getCurrentValue();				// Retrieve the new operating mode
			if(newMode.equals("Addressed secured")) {
				if(oldMode.equals("Addressed secured")) {
					return ModemWindow.CHANGE_NOW;
				}
				return ModemWindow.CHANGE_LATER;
			}
			return ModemWindow.CHANGE_ERROR;
		}
		return ModemWindow.CHANGE_NOW;
	}
								
	/** Save the window in the XML file given in parameter.
		@param fileName the name of the file where the window has to be saved
		@return true if save was done.
	*/
	public boolean saveWindow(String fileName) {
		MainFrame.writeInLog(new StringBuffer("ModemWindow::saveWindow in '").append(fileName).append("'").toString());
		int rep=JOptionPane.showOptionDialog(this,new StringBuffer(res.getString("Save_modem")).append(fileName).toString(),res.getString("SAVE"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,MainFrame.data.dialogWndAnswerYes,MainFrame.data.dialogWndAnswerYes[0]);
		// showOptionDialog returns the index of the chosen entry of dialogWndAnswerYes. Index 1,
		// which equals NO_OPTION, cancels. Closing the dialog returns CLOSED_OPTION (-1), which
		// cancels too.
		if(rep==JOptionPane.NO_OPTION||rep==JOptionPane.CLOSED_OPTION) {
			MainFrame.writeInLog("save canceled, return");
			return false;
		}
		// The empty name is tested only after the dialog, so the user is asked even when nothing
		// can be saved.
		if(fileName.equals("")) {
			MainFrame.writeInLog("file not defined");
			return false;
		}
		
		File file=null;
		ConfigModem mdm=MainFrame.data.modemArray[modem.getPosInConfig()];
		String filePath=null;
		// The modem's default file is written under the configuration path. Any other name goes
		// under the data path. Both are prefixed with the application directory.
		if(fileName.equals(mdm.defaultFile))
			filePath=new StringBuffer().append(MainFrame.data.appliDirectory).append(MainFrame.data.appliConfigPath).toString();
		else filePath=new StringBuffer().append(MainFrame.data.appliDirectory).append(MainFrame.data.appliDataPath).toString();
		file=new File(new StringBuffer(filePath).append(fileName).toString());
		// An existing file is required. This method overwrites files but never creates a new one.
		if(!file.exists()) {
			MainFrame.writeInLog(new StringBuffer("file '").append(fileName).append("' not found").toString());
			return false;
		}
		MainFrame.writeInLog(new StringBuffer("file '").append(fileName).append("' found").toString());
		// An existing but empty file is treated as a newly created set, so it is added to the
		// program tree after the write. The flag is cleared there.
		if(file.length()==0)
			shallBePutInTree=true;
	
		// The element and attribute names built below make up the saved file format. Renaming or
		// moving one changes what every saved file contains.
		DocumentImpl doc=new DocumentImpl();
		Element root=doc.createElement("modem");
		doc.appendChild(root);
		
//		.................... Creation of the general node part ..............................................
		Element level1=doc.createElement("general");		// Step 1 : create the general folder
		root.appendChild(level1);
		
		Element level2=doc.createElement("type");			// Step 2 : create the type of modem node
		level2.setAttribute("key_word",modem.type.getKey());
		level1.appendChild(level2);
		Text text=doc.createTextNode(modem.type.getValue());
		level2.appendChild(text);
		
		level2=doc.createElement("frequency");									// Step 2 : create the frequency node
		// These default holders and arrays are used without a null check, so each one must be set
		// on the modem before saving. Only the tools lists further down are skipped when null.
		level2.setAttribute("default",modem.frequencyDefault.getValue());
		level2.setAttribute("key_word",modem.frequencyDefault.getKey());
		level1.appendChild(level2);

//		....................... Creation of the serial node part ................................................
		level1=doc.createElement("serial_link");				// Step 1 : create the serial link node
		root.appendChild(level1);

		level2=doc.createElement("bit_rate");					// Step 2 : create the bit rate node
		level2.setAttribute("default",modem.bitRateDefault.getValue());
		level2.setAttribute("key_word",modem.bitRateDefault.getKey());
		level1.appendChild(level2);
		Element level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.bitRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// The real and coded arrays are read in parallel by index, so the coded array needs at
		// least as many entries as the real one. The same holds for every value loop below.
		for(int i=0;i<modem.bitRateRealValues.length;i++) {	// Step 3 : create the value node
			level3=doc.createElement("value");
			level3.setAttribute("real",modem.bitRateRealValues[i]);
			level3.setAttribute("coded",modem.bitRateCodedValues[i]);
			level2.appendChild(level3);
		}
			
		level2=doc.createElement("data_bits");											// Step 2 : create the data bit node
		level2.setAttribute("default",modem.dataBitsDefault.getValue());
		level2.setAttribute("key_word",modem.dataBitsDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.dataBitsAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for(int i=0;i<modem.dataBitsRealValues.length;i++) {	// Step 3 : create the value node
			level3=doc.createElement("value");
			level3.setAttribute("real",modem.dataBitsRealValues[i]);
			level3.setAttribute("coded",modem.dataBitsCodedValues[i]);
			level2.appendChild(level3);
		}
		
		level2=doc.createElement("stop_bits");			// Step 2 : create the stop bits node
		level2.setAttribute("default",modem.stopBitsDefault.getValue());
		level2.setAttribute("key_word",modem.stopBitsDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.stopBitsAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for(int i=0;i<modem.stopBitsRealValues.length;i++) {	// Step 3 : create the value node
			level3=doc.createElement("value");
			level3.setAttribute("real",modem.stopBitsRealValues[i]);
			level3.setAttribute("coded",modem.stopBitsCodedValues[i]);
			level2.appendChild(level3);
		}
		
		level2=doc.createElement("parity");			// Step 2 : create the parity node
		level2.setAttribute("default",modem.parityDefault.getValue());
		level2.setAttribute("key_word",modem.parityDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.parityAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for(int i=0;i<modem.parityRealValues.length;i++) {			// Step 3 : create the value node
			level3=doc.createElement("value");
			level3.setAttribute("real",modem.parityRealValues[i]);
			level3.setAttribute("coded",modem.parityCodedValues[i]);
			level2.appendChild(level3);
		}

		level2=doc.createElement("flow_control");					// Step 2 : create the flow control node
		level2.setAttribute("default",modem.flowControlDefault.getValue());
		level2.setAttribute("key_word",modem.flowControlDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.flowControlAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for(int i=0;i<modem.flowControlRealValues.length;i++) {	// Step 3 : create the value node
			level3=doc.createElement("value");
			level3.setAttribute("real",modem.flowControlRealValues[i]);
			level3.setAttribute("coded",modem.flowControlCodedValues[i]);
			level2.appendChild(level3);
		}

		level2=doc.createElement("time_out_on_serial");	// Step 2 : create time out on serial node
		level2.setAttribute("default",modem.timeOutOnSerialDefault.getValue());
		level2.setAttribute("key_word",modem.timeOutOnSerialDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("minimum");			// Step 3 : create min value node
		// Index 0 holds the minimum and index 1 the maximum, so these value arrays need at least
		// two entries.
		text=doc.createTextNode(modem.timeOutOnSerialValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3=doc.createElement("maximum");			// Step 3 : create max value node
		text=doc.createTextNode(modem.timeOutOnSerialValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3=doc.createElement("unit");				// Step 3 : create unit node
		text=doc.createTextNode(modem.timeOutOnSerialUnit);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.timeOutOnSerialAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		
		level2=doc.createElement("filling_rate");		// Step 2 : create filling rate node
		level2.setAttribute("default",modem.fillingRateDefault.getValue());
		level2.setAttribute("key_word",modem.fillingRateDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.fillingRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3=doc.createElement("minimum");			// Step 3 : create min value node
		text=doc.createTextNode(modem.fillingRateValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3=doc.createElement("maximum");			// Step 3 : create max value node
		text=doc.createTextNode(modem.fillingRateValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);

//		.............. Creation of the radio link node part .................................................
		level1=doc.createElement("radio_link");		// Step 1 : create the radio link node
		root.appendChild(level1);

		level2=doc.createElement("transmission_rate");// Step 2 : create the transmission rate node
		level2.setAttribute("default",modem.transmissionRateDefault.getValue());
		level2.setAttribute("key_word",modem.transmissionRateDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("unit");					// Step 3 : create the unit node
		level2.appendChild(level3);
		text=doc.createTextNode(modem.transmissionRateUnit);
		level3.appendChild(text);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.transmissionRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for(int i=0;i<modem.transmissionRateRealValues.length;i++) {	// Step 3 : create the value node
			level3=doc.createElement("value");
			level3.setAttribute("real",modem.transmissionRateRealValues[i]);
			level3.setAttribute("coded",modem.transmissionRateCodedValues[i]);
			level2.appendChild(level3);
		}

		level2=doc.createElement("radio_channel");		// Step 2 : create the radio channel node
		level2.setAttribute("default",modem.radioChannelDefault.getValue());
		level2.setAttribute("key_word",modem.radioChannelDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("maximum");				// Step 3 : create maximum node
		level2.appendChild(level3);
		text=doc.createTextNode(modem.radioChannelMax);
		level3.appendChild(text);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.radioChannelAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		level2=doc.createElement("duration_carrier");			// Step 2 : create the duration carrier node
		level2.setAttribute("default",modem.durationCarrierDefault.getValue());
		level2.setAttribute("key_word",modem.durationCarrierDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("minimum");				// Step 3 : create minimum node
		level2.appendChild(level3);
		text=doc.createTextNode(modem.durationCarrierValues[0]);
		level3.appendChild(text);
		level3=doc.createElement("maximum");				// Step 3 : create maximum node
		level2.appendChild(level3);
		text=doc.createTextNode(modem.durationCarrierValues[1]);
		level3.appendChild(text);
		level3=doc.createElement("unit");					// Step 3 : create the unit node
		level2.appendChild(level3);
		text=doc.createTextNode(modem.durationCarrierUnit);
		level3.appendChild(text);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.durationCarrierAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		
//		.............. Creation of the operating node part .................................................
		level1=doc.createElement("operating");		// Step 1 : create the operating node
		root.appendChild(level1);

		level2=doc.createElement("operating_mode");	// Step 2 : create the operating mode node
		level2.setAttribute("default",modem.operatingModeDefault.getValue());
		level2.setAttribute("key_word",modem.operatingModeDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.operatingModeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for(int i=0;i<modem.operatingModeRealValues.length;i++) {	// Step 3 : create the value node
			level3=doc.createElement("value");
			level3.setAttribute("real",modem.operatingModeRealValues[i]);
			level3.setAttribute("coded",modem.operatingModeCodedValues[i]);
			level2.appendChild(level3);
		}

		level2=doc.createElement("auto_repeat");	// Step 2 : create the auto repeat mode node
		level2.setAttribute("default",modem.autoRepeatDefault.getValue());
		level2.setAttribute("key_word",modem.autoRepeatDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");		// Step 3 : create the address node
		text=doc.createTextNode(modem.autoRepeatAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for(int i=0;i<modem.autoRepeatRealValues.length;i++) {	// Step 3 : create the value node
			level3=doc.createElement("value");
			level3.setAttribute("real",modem.autoRepeatRealValues[i]);
			level3.setAttribute("coded",modem.autoRepeatCodedValues[i]);
			level2.appendChild(level3);
		}
		
		level2=doc.createElement("iteration_number");		// Step 2 : create the iteration number node
		level2.setAttribute("default",modem.iterationNumberDefault.getValue());
		level2.setAttribute("key_word",modem.iterationNumberDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");		// Step 3 : create the address node
		text=doc.createTextNode(modem.iterationNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3=doc.createElement("minimum");		// Step 3 : create min value node
		text=doc.createTextNode(modem.iterationNumberValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3=doc.createElement("maximum");		// Step 3 : create max value node
		text=doc.createTextNode(modem.iterationNumberValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);
		
//		.............. Creation of the network node part .................................................
		level1=doc.createElement("network");		// Step 1 : create the network node
		root.appendChild(level1);
		
		level2=doc.createElement("network_number");	// Step 2 : create the network number node
		level2.setAttribute("default",modem.networkNumberDefault.getValue());
		level2.setAttribute("key_word",modem.networkNumberDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.networkNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3=doc.createElement("minimum");				// Step 3 : create minimum node
		level2.appendChild(level3);
		text=doc.createTextNode(modem.networkNumberValues[0]);
		level3.appendChild(text);
		level3=doc.createElement("maximum");				// Step 3 : create maximum node
		level2.appendChild(level3);
		text=doc.createTextNode(modem.networkNumberValues[1]);
		level3.appendChild(text);

		level2=doc.createElement("client_id");		// Step 2 : create the ID client node
		level2.setAttribute("default",modem.clientIdDefault.getValue());
		level2.setAttribute("key_word",modem.clientIdDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.clientIdAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3=doc.createElement("minimum");				// Step 3 : create minimum node
		level2.appendChild(level3);
		text=doc.createTextNode(modem.clientIdValues[0]);
		level3.appendChild(text);
		level3=doc.createElement("maximum");				// Step 3 : create maximum node
		level2.appendChild(level3);
		text=doc.createTextNode(modem.clientIdValues[1]);
		level3.appendChild(text);

		level2=doc.createElement("client_number");	// Step 2 : create the client number node
		level2.setAttribute("default",modem.clientNumberDefault.getValue());
		level2.setAttribute("key_word",modem.clientNumberDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.clientNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3=doc.createElement("minimum");				// Step 3 : create minimum node
		level2.appendChild(level3);
		text=doc.createTextNode(modem.clientNumberValues[0]);
		level3.appendChild(text);
		level3=doc.createElement("maximum");				// Step 3 : create maximum node
		level2.appendChild(level3);
		text=doc.createTextNode(modem.clientNumberValues[1]);
		level3.appendChild(text);

		level2=doc.createElement("network_config");// Step 2 : create the network config node
		level2.setAttribute("default",modem.networkConfigDefault.getValue());
		level2.setAttribute("key_word",modem.networkConfigDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.networkConfigAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for(int i=0;i<modem.networkConfigRealValues.length;i++) {	// Step 3 : create the value node
			level3=doc.createElement("value");
			level3.setAttribute("real",modem.networkConfigRealValues[i]);
			level3.setAttribute("coded",modem.networkConfigCodedValues[i]);
			level2.appendChild(level3);
		}
		
		level2=doc.createElement("config_compatible");	// Step 2 : create the network compatible mode node
		level2.setAttribute("default",modem.networkCompatibleDefault.getValue());
		level2.setAttribute("key_word",modem.networkCompatibleDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.networkCompatibleAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for(int i=0;i<modem.networkCompatibleRealValues.length;i++) {	// Step 3 : create the value node
			// Attributes are set coded first here and real first elsewhere. The resulting
			// attributes are the same either way.
			level3=doc.createElement("value");
			level3.setAttribute("coded",modem.networkCompatibleCodedValues[i]);
			level3.setAttribute("real",modem.networkCompatibleRealValues[i]);
			level2.appendChild(level3);
		}

		level2=doc.createElement("config_client_id");	// Step 2 : create the network ID client mode node
		level2.setAttribute("default",modem.networkClientIdDefault.getValue());
		level2.setAttribute("key_word",modem.networkClientIdDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.networkClientIdAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for(int i=0;i<modem.networkClientIdRealValues.length;i++) {	// Step 3 : create the value node
			level3=doc.createElement("value");
			level3.setAttribute("coded",modem.networkClientIdCodedValues[i]);
			level3.setAttribute("real",modem.networkClientIdRealValues[i]);
			level2.appendChild(level3);
		}
		
		level2=doc.createElement("config_CR");	// Step 2 : create the network CR mode node
		level2.setAttribute("default",modem.networkCrDefault.getValue());
		level2.setAttribute("key_word",modem.networkCrDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.networkCrAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		for(int i=0;i<modem.networkCrRealValues.length;i++) {	// Step 3 : create the value node
			level3=doc.createElement("value");
			level3.setAttribute("coded",modem.networkCrCodedValues[i]);
			level3.setAttribute("real",modem.networkCrRealValues[i]);
			level2.appendChild(level3);
		}

		level2=doc.createElement("default_client");		// Step 2 : create the DEFAULT secure client node
		level2.setAttribute("default",modem.defaultSecuredClientDefault.getValue());
		level2.setAttribute("key_word",modem.defaultSecuredClientDefault.getKey());
		level1.appendChild(level2);
		level3=doc.createElement("address");			// Step 3 : create the address node
		text=doc.createTextNode(modem.defaultSecuredClientAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		level3=doc.createElement("minimum");				// Step 3 : create minimum node
		level2.appendChild(level3);
		text=doc.createTextNode(modem.defaultSecuredClientValues[0]);
		level3.appendChild(text);
		level3=doc.createElement("maximum");				// Step 3 : create maximum node
		level2.appendChild(level3);
		text=doc.createTextNode(modem.defaultSecuredClientValues[1]);
		level3.appendChild(text);

//		.............. Creation of the tools node part .................................................
		level1=doc.createElement("tools");		// Step 1 : create the tools node
		root.appendChild(level1);

		level2=doc.createElement("network");		// Step 2 : create the tools network node
		level3=doc.createElement("reset_server");	// Step 3 : create the data to reset node (for server mode)
		// A null list still writes an empty reset_server element; only its data children are left
		// out.
		if(modem.dataServerToResetForAcquisition!=null) {
		for(int i=0;i<modem.dataServerToResetForAcquisition.length;i++) {		// Step 4 : create the datas to reset node
			Element level4=doc.createElement("data");	// Step 5 : create the data folder
			
			Element level5=doc.createElement("name");// Step 5 : create the name of data to set 
			text=doc.createTextNode(modem.dataServerToResetForAcquisition[i].name);
			level5.appendChild(text);
			level4.appendChild(level5);
			String[] tab=modem.dataServerToResetForAcquisition[i].values;
			for(int j=0;j<tab.length;j++) {		// Step 5 : create the value to set 
				level5=doc.createElement("value");
				text=doc.createTextNode(tab[j]);
				level5.appendChild(text);
				level4.appendChild(level5);
			}
			level3.appendChild(level4);
		}
		}
		level2.appendChild(level3);
		
		level3=doc.createElement("reset_client");	// Step 3 : create the data to reset node (for client mode)
		if(modem.dataClientToResetForAcquisition!=null) {
		for(int i=0;i<modem.dataClientToResetForAcquisition.length;i++) {		// Step 4 : create the datas to reset node
			Element level4=doc.createElement("data");	// Step 5 : create the data folder
			
			Element level5=doc.createElement("name");// Step 5 : create the name of data to set 
			text=doc.createTextNode(modem.dataClientToResetForAcquisition[i].name);
			level5.appendChild(text);
			level4.appendChild(level5);
			String[] tab=modem.dataClientToResetForAcquisition[i].values;
			for(int j=0;j<tab.length;j++) {		// Step 5 : create the value to set 
				level5=doc.createElement("value");
				text=doc.createTextNode(tab[j]);
				level5.appendChild(text);
				level4.appendChild(level5);
			}
			level3.appendChild(level4);
		}
		}
		level2.appendChild(level3);
		
		level3=doc.createElement("copy_to_client");	// Step 3 : create the data to copy from server to client (for client mode)
		if(modem.dataToCopyFromServerForAcquisition!=null) {
		for(int i=0;i<modem.dataToCopyFromServerForAcquisition.length;i++) {		// Step 4 : create the data in parameters server node
			Element level4=doc.createElement("data");	// Step 5 : create the data folder
			
			// Each entry is written as the plain text of its own data element, with no name or
			// value children.
			text=doc.createTextNode(modem.dataToCopyFromServerForAcquisition[i]);
			level4.appendChild(text);
			level3.appendChild(level4);
		}
		}
		level2.appendChild(level3);
		
		level1.appendChild(level2);

		level2=doc.createElement("basic_peer_config");		// Step 2 : create the basic peer to peer network config node
		level3=doc.createElement("operating_mode");			// Step 3 : create the operating mode node
		Element level4=doc.createElement("key");		// Step 4 : create the key node
		text=doc.createTextNode(modem.peerOperatingKey);
		level4.appendChild(text);
		level3.appendChild(level4);
		level4=doc.createElement("default");
		text=doc.createTextNode(modem.peerOperatingDefault);
		level4.appendChild(text);
		level3.appendChild(level4);
		
		// With no modes, operating_mode keeps only its key and default children.
		if(modem.peerOperatingModes!=null) {
		for(int i=0;i<modem.peerOperatingModes.length;i++) {		// Step 4 : create the value node
			level4=doc.createElement("value");
			text=doc.createTextNode(modem.peerOperatingModes[i]);
			level4.appendChild(text);
			level3.appendChild(level4);
		}
		}
		level2.appendChild(level3);
		
		level3=doc.createElement("default_configuration");	// Step 3 : create the default parameters node
		// Each pair gives a field element with one key and one value child, in array order.
		if(modem.peerDefaultConfigData!=null) {
		for(int i=0;i<modem.peerDefaultConfigData.length;i++) {		// Step 4 : create the default parameters field node
			level4=doc.createElement("field");
			Element level5=doc.createElement("key");			// Step 5 : create the default parameters key node
			text=doc.createTextNode(modem.peerDefaultConfigData[i].getKey());
			level5.appendChild(text);
			level4.appendChild(level5);
			level5=doc.createElement("value");// Step 5 : create the default parameters value node
			text=doc.createTextNode(modem.peerDefaultConfigData[i].getValue());
			level5.appendChild(text);
			level4.appendChild(level5);
			level3.appendChild(level4);
		}
		}
		level2.appendChild(level3);
		
		level1.appendChild(level2);

		level2=doc.createElement("basic_network_config");	// Step 2 : create the basic network config node
		level3=doc.createElement("operating_mode");			// Step 3 : create the operating mode node
		level4=doc.createElement("key");		// Step 4 : create the key node
		text=doc.createTextNode(modem.networkOperatingKey);
		level4.appendChild(text);
		level3.appendChild(level4);
		level4=doc.createElement("default");
		text=doc.createTextNode(modem.networkOperatingDefault);
		level4.appendChild(text);
		level3.appendChild(level4);
		
		if(modem.networkOperatingModes!=null) {
		for(int i=0;i<modem.networkOperatingModes.length;i++) {		// Step 4 : create the value node
			level4=doc.createElement("value");
			text=doc.createTextNode(modem.networkOperatingModes[i]);
			level4.appendChild(text);
			level3.appendChild(level4);
		}
		}
		level2.appendChild(level3);
		
		level3=doc.createElement("default_configuration");	// Step 3 : create the default parameters node
		if(modem.networkDefaultConfigData!=null) {
		for(int i=0;i<modem.networkDefaultConfigData.length;i++) {		// Step 4 : create the default parameters field node
			level4=doc.createElement("field");
			Element level5=doc.createElement("key");			// Step 5 : create the default parameters key node
			text=doc.createTextNode(modem.networkDefaultConfigData[i].getKey());
			level5.appendChild(text);
			level4.appendChild(level5);
			level5=doc.createElement("value");// Step 5 : create the default parameters value node
			text=doc.createTextNode(modem.networkDefaultConfigData[i].getValue());
			level5.appendChild(text);
			level4.appendChild(level5);
			level3.appendChild(level4);
		}
		}
		level2.appendChild(level3);
			
		level1.appendChild(level2);

//		.............. Creation of the hayes node part .................................................

		level1=doc.createElement("hayes");		// Step 1 : create the hayes node
		root.appendChild(level1);

//		Step 2 : create the registers
		for(int i=0;i<modem.registersName.length;i++) {
			level2=doc.createElement("register");			// Step 2 : create the register node
			level1.appendChild(level2);
			level3=doc.createElement("name");			// Step 3 : create the register name node
			level2.appendChild(level3);
			text=doc.createTextNode(modem.registersName[i]);
			level3.appendChild(text);
			level3=doc.createElement("value");			// Step 3 : create the register value node
			level2.appendChild(level3);
			text=doc.createTextNode(modem.registersValues[i]);
			level3.appendChild(text);
			level3=doc.createElement("description");	// Step 3 : create the register description node
			level2.appendChild(level3);
			text=doc.createTextNode(modem.registersDescription[i]);
			level3.appendChild(text);
		}
		
//	..................    End of tree   ...........................................................................
		MainFrame.writeInLog(new StringBuffer("write the document in file '").append(fileName).append("'").toString());
		FileWriter writer=null;
		try {
			writer=new FileWriter(new StringBuffer(filePath).append(fileName).toString());
		} catch(IOException e) {
			MainFrame.writeInLog(new StringBuffer("error in new FileWriter : ").append(e.getMessage()).toString());
			return false;
		}
		OutputFormat format=new OutputFormat(doc);
		// Output uses the platform line separator and is indented.
		format.setLineSeparator(System.getProperty("line.separator"));
		format.setIndenting(true);
		XMLSerializer serializer=null;
		serializer=new XMLSerializer(writer,format);
		try {
			serializer.asDOMSerializer();
		} catch(IOException e) {
			MainFrame.writeInLog(new StringBuffer("error in asDOMSerializer : ").append(e.getMessage()).toString());
		}
		boolean saved=true;
		try {
			// Only the root element is serialized. Errors here are logged and make the method
			// return false; errors on flush or close are only logged.
			serializer.serialize(doc.getDocumentElement());
		} catch(IOException e) {
			MainFrame.writeInLog(new StringBuffer("I/O error in serialize : ").append(e.getMessage()).toString());
			saved=false;
		} catch(java.lang.Exception e) {
			MainFrame.writeInLog(new StringBuffer("error '").append(e.getClass()).append("' in serialize : ").append(e.getMessage()).toString());
			saved=false;
		}

		try {
			writer.flush();
		} catch(IOException e) {
			MainFrame.writeInLog(new StringBuffer("error in flush writer : ").append(e.getMessage()).toString());
		}
		
		try {
			writer.close();
		} catch(IOException e) {
			MainFrame.writeInLog(new StringBuffer("error in close writer: ").append(e.getMessage()).toString());
		}
		if(!saved)
			return false;
		
		// Runs only for a file that was empty before this save. The set is added under the modem's
		// description with the tree icon, and the flag is reset so a later save does not add it
		// again.
		if(shallBePutInTree) {
			MainFrame.writeInLog("update the program tree");
			String iconDir=new StringBuffer().append(MainFrame.data.appliDirectory).append(MainFrame.data.appliImagePath).toString();
			ConfigModem cfgModem=MainFrame.data.modemArray[modem.getPosInConfig()];
			MainFrame.writeInLog("MB868_500Window calls updateTree");
			frame.updateTree(cfgModem.description,new TreeNode(fileName,new StringBuffer().append(iconDir).append(MainFrame.data.treeWndIconFile).toString()));
			MainFrame.writeInLog("MB868_500Window AFTER calls updateTree");
			shallBePutInTree=false;
		}
		else MainFrame.writeInLog("no use to update the program tree");
		MainFrame.writeInLog(new StringBuffer("Dissociate '").append(MainFrame.data.modemWndTitleFile).append(fileName).append("'").toString());
		// This always runs after a save, whether or not the tree was updated. The set is named by
		// modemWndTitleFile followed by the file name.
		frame.removeSetFromTree(new StringBuffer().append(MainFrame.data.modemWndTitleFile).append(fileName).toString());
		
		// true is returned once the document has been serialized, even when flush or close
		// logged an error.
		return true;
	}

//										UTILITIES
//										=========
	/** The panel list is reset so that no field appears as modified.
	*/
	public void updateWindowFromModem() {
		// Only the modified marks on every panel are cleared. Field values are not reloaded from
		// the modem here.
		for(int i=0;i<panelList.length;i++)
			panelList[i].resetModified();
	}
}
