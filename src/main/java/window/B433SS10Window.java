/*
 * Builds and runs the editing window for a B433SS10 modem. jbInit lays out a tabbed area with one
 * ModemWindowPanel per panel in the modem's ConfigModem entry, plus a row of five buttons whose
 * action commands reach this window as their listener. validModifiedValue and validChangeValue are
 * asked about edits and cancels of the "- bit rate -" and "- time out -" fields. They weigh old
 * and new values of both fields and answer CHANGE_NOW, CHANGE_LATER or CHANGE_ERROR. saveWindow
 * rewrites an existing file as an XML document built from the modem's public fields, then updates
 * the program tree. panelList is filled in jbInit and walked by updateWindowFromModem, so init
 * must run first.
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

import modems.B433SS10;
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
* this class defines a B433SS10's window. It allows the user to forward parameter to be used in
* 	* B433SS10 modem class
*/

public class B433SS10Window extends ModemWindow implements ModemWindowInterface, ActionListener
	{
	/**
	 * The bundle name is read from MainFrame.data.bundleName when each window is constructed,
	 * after the superclass constructor has run. Only saveWindow uses it, for the save dialog's
	 * message and title.
	 */
	private ResourceBundle	res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
	/**
	 * Holds the concrete modem, cast once in the constructor. saveWindow reads its public fields
	 * directly to build the XML document, and getModem hands it out under the interface type.
	 */
	private B433SS10		modem;

	/**
	* Constructor
	* @param fr : the main frame
	* @param desk : the desktop panel where to put the window
	* @param title : the title of the window
	* @param icon : the path to the icon
	* @param mdm : the modem associated to the window
	*/
	public B433SS10Window(MainFrame fr,JDesktopPane desk,String title,String icon,MtcModemInterface mdm)
		{
		// The superclass sets up the frame, desktop, title and icon before the modem is stored.
		// The panels therefore cannot be built here: they need the modem and are created later by
		// init.
		super(fr,desk,title,icon);
		// The cast throws ClassCastException unless the modem passed in really is a B433SS10, so
		// this window may only be paired with that modem class.
		modem = (B433SS10)mdm;
		}

	/**
	* initializes the window
	* @param x : the x position of this window
	* @param y : the y position of this window
	* @param h : the height size of this window
	* @param w : the width of this window
	* @param colorBackGround : the back ground color of this window
	* @param colorForeGround : the fore ground color of this window
	* @return : boolean, true if o.k.
	*/
	public boolean init(int x,int y,int h,int w,Color colorBackGround,Color colorForeGround)
		{
		// Stays false when jbInit throws, so the caller can tell that the layout was not
		// completed.
		boolean			resu = false; 

		try
			{
			// jbInit returns true whenever it runs to the end, so a false result from init only
			// ever means an exception was caught and logged.
			resu = jbInit(x,y,h,w,colorBackGround,colorForeGround);
			}
		catch (Exception e)
			{
			MainFrame.writeInLog("error in ModemWindow::jbInit");
			}

		return(resu);
		}

	/**
	* initializes the window's items
	* @param x : the x position of this window
	* @param y : the y position of this window
	* @param h : the height size of this window
	* @param w : the width of this window
	* @param colorBackGround : the back ground color of this window
	* @param colorForeGround : the fore ground color of this window
	* @return : boolean, true if o.k.
	*/
	private boolean jbInit(int x,int y,int h,int w,Color colorBackGround,Color colorForeGround)
		{
		// The modem's position in the configuration indexes MainFrame.data.modemArray. The entry
		// found there supplies the count, titles, icons and tooltips of the tabs built below.
		ConfigModem				modemCfg = MainFrame.data.modemArray[modem.getPosInConfig()];
		GridBagLayout			gridBagLayout = new GridBagLayout();
		GridBagConstraints		gridBagConstraints = new GridBagConstraints();
		JPanel					subPanel = null;
		JButton					subButton = null;
		JTabbedPane				tabbP = null;
		ImageIcon				icon = null;
		// Each tab icon path is this prefix followed directly by the panel's icon name. No
		// separator is added, so appliImagePath must already end with one.
		String					icoPathPanel = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;

		// panelList has one slot per configured panel. The loop below fills every slot, and
		// updateWindowFromModem later walks the whole array.
		panelList = new ModemWindowPanel[modemCfg.panelList.length];

		getContentPane().setLayout(gridBagLayout);

		// One GridBagConstraints object is reused for every component. GridBagLayout keeps its own
		// copy on each add, so changing the grid fields afterwards does not move components
		// already placed. Fill BOTH and the weights of 1 apply to all of them.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.;
		gridBagConstraints.weighty = 1.;
		// This blank panel in cell (0,0) works with the ones at (7,7) and (8,9) as spacers in the
		// background colour. They frame the tab area, which spans columns 1 to 7 and rows 1 to 6,
		// and the button row at row 8.
		subPanel = new JPanel();
		subPanel.setBackground(colorBackGround);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 1;
		getContentPane().add(subPanel, gridBagConstraints);

		tabbP = new JTabbedPane();
		tabbP.setBackground(colorForeGround);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridwidth = 7;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 6;
		getContentPane().add(tabbP, gridBagConstraints);

		for (int i=0;i<modemCfg.panelList.length;i++)
			{
			// Each panel receives the main frame and this window, so it can call back into the
			// validation methods. It is tinted with the foreground colour, like the tab pane.
			panelList[i] = new ModemWindowPanel(frame,this);
			panelList[i].setBackground(colorForeGround);

			// The icon, title and tooltip come from the panel entry with the same index i. The
			// panel's later init(modem,i) uses that same index, which keeps the tab and its fields
			// in step.
			icon = new ImageIcon(icoPathPanel + modemCfg.panelList[i].icon);
			tabbP.addTab(modemCfg.panelList[i].title,icon,panelList[i],modemCfg.panelList[i].tooltip);
			// on initialise la liste des champs
			panelList[i].init(modem,i);
			}

		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridheight = 1;
		subPanel = new JPanel();
		subPanel.setBackground(colorBackGround);
		getContentPane().add(subPanel, gridBagConstraints);

		subPanel = new JPanel();
		subPanel.setBackground(colorBackGround);

		// Five buttons are built the same way. Each action command string (ModemApply, ModemReset,
		// ModemUpdate, ModemResetModem, ModemExit) is what this window receives as listener to
		// tell them apart. The Exit button is the only one without a tooltip.
		subButton = new JButton(MainFrame.data.modemWndValidLabel);
		subButton.setActionCommand("ModemApply");
		subButton.addActionListener(this);
		subButton.setToolTipText(MainFrame.data.modemWndValidTooltip);
		subPanel.add(subButton);

		subButton = new JButton(MainFrame.data.modemWndResetLabel);
		subButton.setActionCommand("ModemReset");
		subButton.addActionListener(this);
		subButton.setToolTipText(MainFrame.data.modemWndResetTooltip);
		subPanel.add(subButton);

		subButton = new JButton(MainFrame.data.modemWndUpdateLabel);
		subButton.setActionCommand("ModemUpdate");
		subButton.addActionListener(this);
		subButton.setToolTipText(MainFrame.data.modemWndUpdateTooltip);
		subPanel.add(subButton);

		subButton = new JButton(MainFrame.data.modemWndResetModemLabel);
		subButton.setActionCommand("ModemResetModem");
		subButton.addActionListener(this);
		subButton.setToolTipText(MainFrame.data.modemWndResetModemTooltip);
		subPanel.add(subButton);

		subButton = new JButton(MainFrame.data.modemWndExitLabel);
		subButton.setActionCommand("ModemExit");
		subButton.addActionListener(this);
		subPanel.add(subButton);

		// The button row shares the tab area's columns 1 to 7 and sits on row 8, just below the
		// tabs.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridwidth = 7;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridheight = 1;
		getContentPane().add(subPanel, gridBagConstraints);

		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.gridheight = 1;
		subPanel = new JPanel();
		subPanel.setBackground(colorBackGround);
		getContentPane().add(subPanel, gridBagConstraints);

		// The superclass positions and sizes the window only after all content has been added.
		// Arguments are passed in the same x, y, h, w order init received them.
		super.init(x,y,h,w,colorBackGround);

		return(true);
		}

	/**
	* returns the associated modem
	* @return : modem's object
	*/
	public MtcModemInterface getModem()
		{
		// Returned under the interface type. The validation methods read the stored field values
		// through it with getDataFromKeyword.
		return(modem);
		}

	/**
	* in case of some modification of the field, checks the link between this field and other
	* @param fieldName : the field key for which the value was changed
	* @param newValue : new value of the field
	* @return : value telling if the change is ok
	*/
	public int validModifiedValue(String fieldName,String newValue)
		{
		// The "old" values of both fields are the modem's stored data. The new value of the edited
		// field is the argument, and the other field's new value is what its window field
		// currently shows. A rising value in the edited field is always accepted at once.
		// Otherwise the new pair must pass isBRandTOcompatible, and CHANGE_LATER replaces
		// CHANGE_NOW when the other field has risen too.
		MainFrame.writeInLog("B433SS10Window::validModifiedValue( " + fieldName + ", " + newValue + " )");
		// Field keys are compared by exact string, dashes and spaces included. Any other key skips
		// both branches and is accepted with CHANGE_NOW at the end.
		if (fieldName.equals("- bit rate -"))
			{
			MainFrame.writeInLog("Change on bit rate");
			// tmpRes is never reassigned, so every return of tmpRes in this branch is CHANGE_NOW.
			int							tmpRes = ModemWindow.CHANGE_NOW;
			ModemWindowFieldInterface	fieldInt = null;
			int							oldBitRate = 0;
			int							newBitRate = 0;
			int							oldTimeOut = 0;
			int							newTimeOut = 0;

			try
				{
				// The stored bit rate is the baseline that decides whether the entered rate counts
				// as an increase.
				oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
				}
			catch (Exception e)
				{
				MainFrame.writeInLog("Pb to get int from old bit rate value '" +
								getModem().getDataFromKeyword("- bit rate -") + "'");
				// A stored value that does not parse as an integer ends the whole program with
				// exit status 5. An entered one is refused with CHANGE_ERROR.
				System.exit(5);
				}
			try
				{
				newBitRate = Integer.parseInt(newValue);
				}
			catch (Exception e)
				{
				MainFrame.writeInLog("Pb to get int from new bit rate value '" + newValue + "'");
				return(ModemWindow.CHANGE_ERROR);
				}
			try
				{
				// The stored time out is the baseline for judging whether the time out field has
				// been changed alongside the bit rate.
				oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
				}
			catch (Exception e)
				{
				MainFrame.writeInLog("Pb to get int from old time out value '" +
									  getModem().getDataFromKeyword("- time out -") + "'");
				System.exit(5);
				}
			// When findField returns null for the time out key, no pairing check is made and the
			// bit rate change is accepted at once.
			fieldInt = findField("- time out -");
			if (fieldInt == null)
				return(tmpRes);
			try
				{
				// The time out compared here is the one currently shown in its field, which may
				// itself be an edit that has not yet been applied.
				newTimeOut = Integer.parseInt(fieldInt.getCurrentValue());
				}
			catch (Exception e)
				{
				MainFrame.writeInLog("Pb to get int from new time out value '" +
									  fieldInt.getCurrentValue() + "'");
				return(ModemWindow.CHANGE_ERROR);
				}
			MainFrame.writeInLog("B433SS10::validModifiedValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");

			// cas 1 : on augmente le bit rate
			if (oldBitRate < newBitRate)
				{
				MainFrame.writeInLog("Bit rate increases, returns " + tmpRes);
				return(tmpRes);
				}
			// cas 2 : on change le time out
			else
				{
				MainFrame.writeInLog("Bit rate decreases");
				// Of the three time out cases, only a risen time out returns CHANGE_LATER. The
				// other two return CHANGE_NOW when compatible. Example: stored (9600, 10), entered
				// rate 4800, time out field showing 20. 9600 < 4800 is false and 10 < 20 is true,
				// so the answer is CHANGE_LATER if isBRandTOcompatible(4800, 20) holds, and
				// CHANGE_ERROR otherwise.
				if (oldTimeOut == newTimeOut)
					{
					MainFrame.writeInLog("Time out no change");
					if (isBRandTOcompatible(newBitRate,newTimeOut))
						{
						MainFrame.writeInLog("isCompatible, returns " + tmpRes);
						return(tmpRes);
						}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return(ModemWindow.CHANGE_ERROR);
					}
				else if (oldTimeOut < newTimeOut)
					{
					MainFrame.writeInLog("Time out increases");
					if (isBRandTOcompatible(newBitRate,newTimeOut))
						{
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
						return(ModemWindow.CHANGE_LATER);
						}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return(ModemWindow.CHANGE_ERROR);
					}
				else
					{
					MainFrame.writeInLog("Time out decreases");
					if (isBRandTOcompatible(newBitRate,newTimeOut))
						{
						MainFrame.writeInLog("isCompatible, returns " + tmpRes);
						return(tmpRes);
						}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return(ModemWindow.CHANGE_ERROR);
					}
				}
			}
		else if (fieldName.equals("- time out -"))
			{
			// Mirrors the bit rate branch with the roles swapped. The entered time out is the
			// argument, and the bit rate comes from its window field.
			MainFrame.writeInLog("Change on time out");
			int							oldBitRate = 0;
			int							newBitRate = 0;
			int							oldTimeOut = 0;
			int							newTimeOut = 0;
			ModemWindowFieldInterface	fieldInt = null;

			try
				{
				// The stored time out is the baseline that decides whether the entered value
				// counts as an increase.
				oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
				}
			catch (Exception e)
				{
				MainFrame.writeInLog("Pb to get int from old time out value '" +
									  getModem().getDataFromKeyword("- time out -") + "'");
				System.exit(5);
				}
			try
				{
				// A non-numeric entry is refused with CHANGE_ERROR rather than ending the program,
				// because it comes from the user and not from stored data.
				newTimeOut = Integer.parseInt(newValue);
				}
			catch (Exception e)
				{
				MainFrame.writeInLog("Pb to get int from new time out value '" + newValue + "'");
				return(ModemWindow.CHANGE_ERROR);
				}
			try
				{
				oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
				}
			catch (Exception e)
				{
				MainFrame.writeInLog("Pb to get int from old bit rate value '" +
									  getModem().getDataFromKeyword("- bit rate -") + "'");
				System.exit(5);
				}
			// When findField returns null for the bit rate key, the time out change is accepted at
			// once with no pairing check.
			fieldInt = findField("- bit rate -");
			if (fieldInt == null)
				return(ModemWindow.CHANGE_NOW);
			try
				{
				newBitRate = Integer.parseInt(fieldInt.getCurrentValue());
				}
			catch (Exception e)
				{
				MainFrame.writeInLog("Pb to get int from new bit rate value '" +
									  fieldInt.getCurrentValue() + "'");
				return(ModemWindow.CHANGE_ERROR);
				}
			MainFrame.writeInLog("B433SS10::validModifiedValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");

			// cas 1 : on augmente le time out
			if (oldTimeOut < newTimeOut)
				{
				MainFrame.writeInLog("Time out increases, returns " + ModemWindow.CHANGE_NOW);
				return(ModemWindow.CHANGE_NOW);
				}
			// cas 2 : on change le bit rate
			else
				{
				MainFrame.writeInLog("Time out decreases");
				// Example: stored (9600, 20), entered time out 10, bit rate field showing 19200.
				// 20 < 10 is false and 9600 < 19200 is true, so the result is CHANGE_LATER if
				// isBRandTOcompatible(19200, 10) holds, and CHANGE_ERROR otherwise.
				if (oldBitRate == newBitRate)
					{
					MainFrame.writeInLog("Bit rate unchanged");
					if (isBRandTOcompatible(newBitRate,newTimeOut))
						{
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
						return(ModemWindow.CHANGE_NOW);
						}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return(ModemWindow.CHANGE_ERROR);
					}
				else if (oldBitRate < newBitRate)
					{
					MainFrame.writeInLog("Bit rate increases");
					if (isBRandTOcompatible(newBitRate,newTimeOut))
						{
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
						return(ModemWindow.CHANGE_LATER);
						}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return(ModemWindow.CHANGE_ERROR);
					}
				else
					{
					MainFrame.writeInLog("Bit rate decreases");
					if (isBRandTOcompatible(newBitRate,newTimeOut))
						{
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
						return(ModemWindow.CHANGE_NOW);
						}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return(ModemWindow.CHANGE_ERROR);
					}
				}
			}
		// Reached for any field other than bit rate or time out, and for a bit rate whose check
		// was skipped because the transmission rate field is absent.
		return(ModemWindow.CHANGE_NOW);
		}
		
	/**
	* in case of some modification of the field, checks the link between this field and other when
	* 	the user cancels a modification
	* @param fieldName : the field key for which the user has asked the change cancel
	* @param newValue : new value of the field
	* @return : value telling if the change is ok
	*/
	public int validChangeValue(String fieldName,String newValue)
		{
		// Runs when the user cancels an edit. Nothing is read from the modem: each field's current
		// value plays "old" and its previous value, the one the cancel restores, plays "new". Both
		// are then put through the same decision table as validModifiedValue. Every parse failure
		// here ends the program with status 5, since all four values come from window fields.
		// newValue is only logged.
		MainFrame.writeInLog("B433SS10Window::validChangeValue( " + fieldName + ", " + newValue + " )");
		if (fieldName.equals("- bit rate -"))
			{
			int							tmpRes = ModemWindow.CHANGE_NOW;
			ModemWindowFieldInterface	fieldInt = null;
			ModemWindowFieldInterface	fieldBitRate = null;
			ModemWindowFieldInterface	fieldTimeOut = null;
			int							oldBitRate = 0;
			int							newBitRate = 0;
			int							oldTimeOut = 0;
			int							newTimeOut = 0;

			// le controle n'est fait que si le champ transmission rate existe
			fieldInt = findField("- transmission rate -");
			// When the transmission rate field is absent, or when either the bit rate or the time
			// out field is missing, no branch returns. Control then falls through to CHANGE_NOW at
			// the end of the method.
			if (fieldInt != null)
				{
				fieldBitRate = findField("- bit rate -");
				fieldTimeOut = findField("- time out -");
				if ((fieldTimeOut != null) && (fieldBitRate != null))
					{
					try
						{
						// The value on screen, which is the one about to be cancelled, is treated
						// as the old bit rate.
						oldBitRate = Integer.parseInt(fieldBitRate.getCurrentValue());
						}
					catch (Exception e)
						{
						MainFrame.writeInLog("Pb to get int from old bit rate value '" +
											  fieldBitRate.getCurrentValue() + "'");
						System.exit(5);
						}
					try
						{
						// The previous value is what the field will hold after the cancel, so it
						// is treated as the new bit rate.
						newBitRate = Integer.parseInt(fieldBitRate.getPreviousValue());
						// The previous value is logged beside the newValue argument so the two can
						// be compared. The argument plays no part in the decision.
						MainFrame.writeInLog("newBitRate " + newBitRate + " shall be equal to the value " + newValue + " given in param");
						}
					catch (Exception e)
						{
						MainFrame.writeInLog("Pb to get int from new bit rate value '" +
											  fieldBitRate.getPreviousValue() + "'");
						System.exit(5);
						}
					try
						{
						oldTimeOut = Integer.parseInt(fieldTimeOut.getCurrentValue());
						}
					catch (Exception e)
						{
						MainFrame.writeInLog("Pb to get int from old time out value '" +
											  fieldTimeOut.getCurrentValue() + "'");
						System.exit(5);
						}
					try
						{
						newTimeOut = Integer.parseInt(fieldTimeOut.getPreviousValue());
						}
					catch (Exception e)
						{
						MainFrame.writeInLog("Pb to get int from new time out value '" +
											  fieldTimeOut.getPreviousValue() + "'");
						System.exit(5);
						}
					MainFrame.writeInLog("B433SS10::validChangeValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");

					// cas 1 : on augmente le bit rate
					if (oldBitRate < newBitRate)
						{
						MainFrame.writeInLog("Bit rate increases, returns " + tmpRes);
						return(tmpRes);
						}
					// cas 2 : on change le time out
					else
						{
						MainFrame.writeInLog("Bit rate decreases");
						if (oldTimeOut == newTimeOut)
							{
							MainFrame.writeInLog("Time out no change");
							if (isBRandTOcompatible(newBitRate,newTimeOut))
								{
								MainFrame.writeInLog("isCompatible, returns " + tmpRes);
								return(tmpRes);
								}
							MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
							return(ModemWindow.CHANGE_ERROR);
							}
						else if (oldTimeOut < newTimeOut)
							{
							MainFrame.writeInLog("Time out increases");
							if (isBRandTOcompatible(newBitRate,newTimeOut))
								{
								MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
								return(ModemWindow.CHANGE_LATER);
								}
							MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
							return(ModemWindow.CHANGE_ERROR);
							}
						else
							{
							MainFrame.writeInLog("Time out decreases");
							if (isBRandTOcompatible(newBitRate,newTimeOut))
								{
								MainFrame.writeInLog("isCompatible, returns " + tmpRes);
								return(tmpRes);
								}
							MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
							return(ModemWindow.CHANGE_ERROR);
							}
						}
					}
				}
			}
		// si l'utilisateur avait choisi un time out, il faut verifier qu'avec le bit rate, cela
		//		est compatible
		else if (fieldName.equals("- time out -"))
			{
			// Unlike the bit rate branch, this one does not need the transmission rate field. It
			// only needs both the time out and the bit rate fields to be present, and accepts the
			// cancel at once otherwise.
			ModemWindowFieldInterface	fieldInt = findField("- time out -");
			ModemWindowFieldInterface	fieldBit = null;
			int							oldBitRate = 0;
			int							newBitRate = 0;
			int							oldTimeOut = 0;
			int							newTimeOut = 0;

			if (fieldInt == null)
				return(ModemWindow.CHANGE_NOW);

			fieldBit = findField("- bit rate -");
			if (fieldBit == null)
				return(ModemWindow.CHANGE_NOW);

			try
				{
				oldBitRate = Integer.parseInt(fieldBit.getCurrentValue());
				}
			catch (Exception e)
				{
				MainFrame.writeInLog("Pb to get int from old bit rate value '" +
									  fieldBit.getCurrentValue() + "'");
				System.exit(5);
				}
			try
				{
				newBitRate = Integer.parseInt(fieldBit.getPreviousValue());
				}
			catch (Exception e)
				{
				MainFrame.writeInLog("Pb to get int from new bit rate value '" +
									  fieldBit.getPreviousValue() + "'");
				System.exit(5);
				}
			try
				{
				oldTimeOut = Integer.parseInt(fieldInt.getCurrentValue());
				}
			catch (Exception e)
				{
				MainFrame.writeInLog("Pb to get int from old time out value '" +
									  fieldInt.getCurrentValue() + "'");
				System.exit(5);
				}
			try
				{
				// The previous time out, restored by the cancel, becomes the new value checked
				// against the restored bit rate.
				newTimeOut = Integer.parseInt(fieldInt.getPreviousValue());
				MainFrame.writeInLog("newTimeOut " + newTimeOut + " shall be equal to the value " + newValue + " given in param");
				}
			catch (Exception e)
				{
				MainFrame.writeInLog("Pb to get int from new time out value '" +
									  fieldInt.getPreviousValue() + "'");
				System.exit(5);
				}
			MainFrame.writeInLog("B433SS10::validChangeValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");

			// cas 1 : on augmente le time out
			if (oldTimeOut < newTimeOut)
				{
				MainFrame.writeInLog("Time out increases, returns " + ModemWindow.CHANGE_NOW);
				return(ModemWindow.CHANGE_NOW);
				}
			// cas 2 : on change le bit rate
			else
				{
				MainFrame.writeInLog("Time out decreases");
				if (oldBitRate == newBitRate)
					{
					MainFrame.writeInLog("Bit rate unchanged");
					if (isBRandTOcompatible(newBitRate,newTimeOut))
						{
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
						return(ModemWindow.CHANGE_NOW);
						}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return(ModemWindow.CHANGE_ERROR);
					}
				else if (oldBitRate < newBitRate)
					{
					MainFrame.writeInLog("Bit rate increases");
					if (isBRandTOcompatible(newBitRate,newTimeOut))
						{
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
						return(ModemWindow.CHANGE_LATER);
						}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return(ModemWindow.CHANGE_ERROR);
					}
				else
					{
					MainFrame.writeInLog("Bit rate decreases");
					if (isBRandTOcompatible(newBitRate,newTimeOut))
						{
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
						return(ModemWindow.CHANGE_NOW);
						}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return(ModemWindow.CHANGE_ERROR);
					}
				}
			}
		// Also reached when the transmission rate field or either of the paired fields is missing
		// during a bit rate cancel.
		return(ModemWindow.CHANGE_NOW);
		}

	/**
	* Saves the configuration on a file
	* @param fileName : the name of the file where to save
	* @return : true if the save is well done
	*/
	public boolean saveWindow(String fileName)
		{
		// Asks for confirmation, picks the folder and requires that the file already exists. It
		// then builds a DOM tree mirroring the modem's parameters, serializes it over the file and
		// finally updates the program tree. Any refusal or write failure returns false before the
		// tree is touched.
		MainFrame.writeInLog("ModemWindow::saveWindow in '" + fileName + "'");

		int				rep = JOptionPane.showOptionDialog(this,
														   res.getString("Save_modem") + fileName,
														   res.getString("SAVE"),
														   JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,
														   null,MainFrame.data.dialogWndAnswerYes,
														   MainFrame.data.dialogWndAnswerYes[0]);
		// The dialog options come from dialogWndAnswerYes, and index 1 cancels. Closing the
		// dialog returns -1 and cancels too.
		if (rep == 1 || rep == JOptionPane.CLOSED_OPTION)
			{ // Non
			MainFrame.writeInLog("save canceled, return");
			return(false);
			}
		// An empty name is refused only after the dialog has been answered, so the user is asked
		// first even when there is nothing to save.
		if (fileName.equals(""))
			{
			MainFrame.writeInLog("file not defined");
			return(false);
			}

		File				file = null;
		ConfigModem			mdm = MainFrame.data.modemArray[modem.getPosInConfig()];
		String				filePath = null;

		// The modem's default file lives in the configuration folder. Every other name is looked
		// up in the data folder. Both paths are plain concatenations with no separator added.
		if (fileName.equals(mdm.defaultFile))
			filePath = MainFrame.data.appliDirectory + MainFrame.data.appliConfigPath;
		else
			filePath = MainFrame.data.appliDirectory + MainFrame.data.appliDataPath;
		file = new File(filePath + fileName);
		// The save never creates a file: a name that does not exist yet on disk is refused.
		if (!file.exists())
			{
			MainFrame.writeInLog("file '" + fileName + "' not found");
			return(false);
			}
		MainFrame.writeInLog("file '" + fileName + "' found");
		// An existing but empty file is taken as new to the program. The flag set here asks for a
		// tree entry once the write succeeds, and stays set if the write fails.
		if (file.length() == 0)
			shallBePutInTree = true;

		// The element and attribute names below form the file's layout. The root "modem" gets the
		// sections general, frequency_hopping, serial_link, operating, network, tools and hayes,
		// in that order.
		DocumentImpl			doc = new DocumentImpl();
		Element					root,level1,level2,level3;
		Text					text;

		// on cree l'arbre
		// la racine
		root = doc.createElement("modem");
		((NodeImpl)doc).appendChild(root);

		level1 = doc.createElement("general");
		root.appendChild(level1);

		level2 = doc.createElement("type");
		// For the type, the keyword goes in key_word and the value is the element's text. The
		// other parameters below put their value in a "default" attribute instead.
		level2.setAttribute("key_word",modem.type.getKey());
		level1.appendChild(level2);
		text = doc.createTextNode(modem.type.getValue());
		level2.appendChild(text);

		level2 = doc.createElement("frequency");
		level2.setAttribute("default",modem.frequencyDefault.getValue());
		level2.setAttribute("key_word",modem.frequencyDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.frequencyUnit);
		level3.appendChild(text);
		level2.appendChild(level3);

		level2 = doc.createElement("radio_rate");
		level2.setAttribute("default",modem.transmissionRateDefault.getValue());
		level2.setAttribute("key_word",modem.transmissionRateDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.transmissionRateUnit);
		level3.appendChild(text);
		level2.appendChild(level3);

		level1 = doc.createElement("frequency_hopping");
		root.appendChild(level1);

		level2 = doc.createElement("channel_table_nb");
		level2.setAttribute("default",modem.radioChannelTab.getValue());
		level2.setAttribute("key_word",modem.radioChannelTab.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.radioChannelAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		level3 = doc.createElement("maximum");
		text = doc.createTextNode(modem.radioChannelMax);
		level3.appendChild(text);
		level2.appendChild(level3);

		level2 = doc.createElement("sync_channel_1");
		level2.setAttribute("default",modem.syncChannel1Default.getValue());
		level2.setAttribute("key_word",modem.syncChannel1Default.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.syncChannel1Address);
		level3.appendChild(text);
		level2.appendChild(level3);

		// The real and coded arrays are paired by index, and the loop runs over the real array's
		// length. Each coded array must therefore be at least as long as its real array, or an
		// ArrayIndexOutOfBoundsException ends the save. The same holds for every real/coded loop
		// below.
		for (int i=0;i<modem.syncChannel1RealValues.length;i++)
			{
			level3 = doc.createElement("value");
			level3.setAttribute("real",modem.syncChannel1RealValues[i]);
			level3.setAttribute("coded",modem.syncChannel1CodedValues[i]);
			level2.appendChild(level3);
			}

		level2 = doc.createElement("sync_channel_2");
		level2.setAttribute("default",modem.syncChannel2Default.getValue());
		level2.setAttribute("key_word",modem.syncChannel2Default.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.syncChannel2Address);
		level3.appendChild(text);
		level2.appendChild(level3);

		for (int i=0;i<modem.syncChannel2RealValues.length;i++)
			{
			level3 = doc.createElement("value");
			level3.setAttribute("real",modem.syncChannel2RealValues[i]);
			level3.setAttribute("coded",modem.syncChannel2CodedValues[i]);
			level2.appendChild(level3);
			}

		level2 = doc.createElement("sync_channel_3");
		level2.setAttribute("default",modem.syncChannel3Default.getValue());
		level2.setAttribute("key_word",modem.syncChannel3Default.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.syncChannel3Address);
		level3.appendChild(text);
		level2.appendChild(level3);

		for (int i=0;i<modem.syncChannel3RealValues.length;i++)
			{
			level3 = doc.createElement("value");
			level3.setAttribute("real",modem.syncChannel3RealValues[i]);
			level3.setAttribute("coded",modem.syncChannel3CodedValues[i]);
			level2.appendChild(level3);
			}

		level2 = doc.createElement("sync_channel_4");
		level2.setAttribute("default",modem.syncChannel4Default.getValue());
		level2.setAttribute("key_word",modem.syncChannel4Default.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.syncChannel4Address);
		level3.appendChild(text);
		level2.appendChild(level3);

		for (int i=0;i<modem.syncChannel4RealValues.length;i++)
			{
			level3 = doc.createElement("value");
			level3.setAttribute("real",modem.syncChannel4RealValues[i]);
			level3.setAttribute("coded",modem.syncChannel4CodedValues[i]);
			level2.appendChild(level3);
			}

		level2 = doc.createElement("dwell_timer_length");
		level2.setAttribute("default",modem.dwellTimerLengthDefault.getValue());
		level2.setAttribute("key_word",modem.dwellTimerLengthDefault.getKey());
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
		level2.setAttribute("default",modem.bitRateDefault.getValue());
		level2.setAttribute("key_word",modem.bitRateDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.bitRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for (int i=0;i<modem.bitRateRealValues.length;i++)
			{
			level3 = doc.createElement("value");
			level3.setAttribute("real",modem.bitRateRealValues[i]);
			level3.setAttribute("coded",modem.bitRateCodedValues[i]);
			level2.appendChild(level3);
			}

		level2 = doc.createElement("data_bits");
		level2.setAttribute("default",modem.dataBitsDefault.getValue());
		level2.setAttribute("key_word",modem.dataBitsDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.dataBitsAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for (int i=0;i<modem.dataBitsRealValues.length;i++)
			{
			level3 = doc.createElement("value");
			level3.setAttribute("real",modem.dataBitsRealValues[i]);
			level3.setAttribute("coded",modem.dataBitsCodedValues[i]);
			level2.appendChild(level3);
			}

		level2 = doc.createElement("stop_bits");
		level2.setAttribute("default",modem.stopBitsDefault.getValue());
		level2.setAttribute("key_word",modem.stopBitsDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.stopBitsAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for (int i=0;i<modem.stopBitsRealValues.length;i++)
			{
			level3 = doc.createElement("value");
			level3.setAttribute("real",modem.stopBitsRealValues[i]);
			level3.setAttribute("coded",modem.stopBitsCodedValues[i]);
			level2.appendChild(level3);
			}

		level2 = doc.createElement("parity");
		level2.setAttribute("default",modem.parityDefault.getValue());
		level2.setAttribute("key_word",modem.parityDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.parityAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for (int i=0;i<modem.parityRealValues.length;i++)
			{
			level3 = doc.createElement("value");
			level3.setAttribute("real",modem.parityRealValues[i]);
			level3.setAttribute("coded",modem.parityCodedValues[i]);
			level2.appendChild(level3);
			}

		level2 = doc.createElement("alarm_buffer_length");
		level2.setAttribute("default",modem.alarmBufferSizeDefault.getValue());
		level2.setAttribute("key_word",modem.alarmBufferSizeDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.alarmBufferSizeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		level3 = doc.createElement("minimum");
		// Index 0 is written as the minimum and index 1 as the maximum, so the array needs at
		// least two entries. The same layout holds for every "Values" array written as minimum and
		// maximum below.
		text = doc.createTextNode(modem.alarmBufferSizeValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);

		level3 = doc.createElement("maximum");
		text = doc.createTextNode(modem.alarmBufferSizeValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);

		// This entry has no value list. Its children come in the order minimum, maximum, unit,
		// address, unlike the others, where address comes first.
		level2 = doc.createElement("time_out_on_serial");
		level2.setAttribute("default",modem.timeOutOnSerialDefault.getValue());
		level2.setAttribute("key_word",modem.timeOutOnSerialDefault.getKey());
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

		level1 = doc.createElement("operating");
		root.appendChild(level1);

		level2 = doc.createElement("operating_mode");
		level2.setAttribute("default",modem.operatingModeDefault.getValue());
		level2.setAttribute("key_word",modem.operatingModeDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.operatingModeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for (int i=0;i<modem.operatingModeRealValues.length;i++)
			{
			level3 = doc.createElement("value");
			level3.setAttribute("real",modem.operatingModeRealValues[i]);
			level3.setAttribute("coded",modem.operatingModeCodedValues[i]);
			level2.appendChild(level3);
			}

		level2 = doc.createElement("recovery_count");
		level2.setAttribute("default",modem.iterationNumberDefault.getValue());
		level2.setAttribute("key_word",modem.iterationNumberDefault.getKey());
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

		level1 = doc.createElement("network");
		root.appendChild(level1);

		level2 = doc.createElement("network_number");
		level2.setAttribute("default",modem.networkNumberDefault.getValue());
		level2.setAttribute("key_word",modem.networkNumberDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// Here the element is attached to its parent before it gets its text. DOM gives the same
		// tree either way.
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.networkNumberValues[0]);
		level3.appendChild(text);

		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.networkNumberValues[1]);
		level3.appendChild(text);

		level2 = doc.createElement("modem_number");
		level2.setAttribute("default",modem.modemNumberDefault.getValue());
		level2.setAttribute("key_word",modem.modemNumberDefault.getKey());
		level1.appendChild(level2);

		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.modemNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		for (int i=0;i<modem.modemNumberRealValues.length;i++)
			{
			level3 = doc.createElement("value");
			level3.setAttribute("real",modem.modemNumberRealValues[i]);
			level3.setAttribute("coded",modem.modemNumberCodedValues[i]);
			level2.appendChild(level3);
			}

		level2 = doc.createElement("clients_count");
		level2.setAttribute("default",modem.clientsCountDefault.getValue());
		level2.setAttribute("key_word",modem.clientsCountDefault.getKey());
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
		level2.setAttribute("default",modem.clientAdditionDefault.getValue());
		level2.setAttribute("key_word",modem.clientAdditionDefault.getKey());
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

		level1 = doc.createElement("tools");
		root.appendChild(level1);

		// The peer to peer arrays are used without null checks, unlike the network arrays below,
		// so they must be set, even if empty, for the save to finish.
		level2 = doc.createElement("peer_to_peer");
		level1.appendChild(level2);

		/* partie peer to peer */
		level3 = doc.createElement("reset_master");
		level2.appendChild(level3);

		// Each acquisition entry becomes a "data" element holding one "name" followed by one
		// "value" per string in its values array.
		for (int i=0;i<modem.dataMasterToResetForAcquisition.length;i++)
			{
			ConfigAcquisition			cfg = modem.dataMasterToResetForAcquisition[i];
			Element						level4;

			level4 = doc.createElement("data");
			level3.appendChild(level4);
			Element						level5 = doc.createElement("name");
			text = doc.createTextNode(cfg.name);
			level5.appendChild(text);
			level4.appendChild(level5);
			for (int j=0;j<cfg.values.length;j++)
				{
				level5 = doc.createElement("value");
				text = doc.createTextNode(cfg.values[j]);
				level5.appendChild(text);
				level4.appendChild(level5);
				}
			}

		level3 = doc.createElement("reset_slave");
		level2.appendChild(level3);

		for (int i=0;i<modem.dataSlaveToResetForAcquisition.length;i++)
			{
			ConfigAcquisition			cfg = modem.dataSlaveToResetForAcquisition[i];
			Element						level4 = doc.createElement("data");

			level3.appendChild(level4);
			Element						level5 = doc.createElement("name");
			text = doc.createTextNode(cfg.name);
			level5.appendChild(text);
			level4.appendChild(level5);
			for (int j=0;j<cfg.values.length;j++)
				{
				level5 = doc.createElement("value");
				text = doc.createTextNode(cfg.values[j]);
				level5.appendChild(text);
				level4.appendChild(level5);
				}
			}

		level3 = doc.createElement("copy_to_slave");
		level2.appendChild(level3);

		for (int i=0;i<modem.dataToCopyFromMasterForAcquisition.length;i++)
			{
			Element						level4 = doc.createElement("data");

			// The entries copied to the slave are plain strings, written as the text of a "data"
			// element with no name or value children.
			text = doc.createTextNode(modem.dataToCopyFromMasterForAcquisition[i]);
			level4.appendChild(text);
			level3.appendChild(level4);
			}

		/* partie n to n */
		level2 = doc.createElement("network");
		// The network element is filled first and attached to tools at the end. Each of its three
		// children is written even when its source array is null, and is then left empty.
		level3 = doc.createElement("reset_server");

		if (modem.dataServerToResetForAcquisition != null)
			{
			for (int i=0;i<modem.dataServerToResetForAcquisition.length;i++)
				{
				Element						level4 = doc.createElement("data");
				Element						level5 = doc.createElement("name");

				text = doc.createTextNode(modem.dataServerToResetForAcquisition[i].name);
				level5.appendChild(text);
				level4.appendChild(level5);
				String[]					tab = modem.dataServerToResetForAcquisition[i].values;
				for (int j=0;j<tab.length;j++)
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
		if (modem.dataClientToResetForAcquisition != null)
			{
			for (int i=0;i<modem.dataClientToResetForAcquisition.length;i++)
				{
				Element						level4 = doc.createElement("data");
				Element						level5 = doc.createElement("name");

				text = doc.createTextNode(modem.dataClientToResetForAcquisition[i].name);
				level5.appendChild(text);
				level4.appendChild(level5);
				String[]					tab = modem.dataClientToResetForAcquisition[i].values;
				for (int j=0;j<tab.length;j++)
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
		if (modem.dataToCopyFromServerForAcquisition != null)
			{
			for (int i=0;i<modem.dataToCopyFromServerForAcquisition.length;i++)
				{
				Element						level4 = doc.createElement("data");

				text = doc.createTextNode(modem.dataToCopyFromServerForAcquisition[i]);
				level4.appendChild(text);
				level3.appendChild(level4);
				}
			}
		level2.appendChild(level3);
		level1.appendChild(level2);

		/* partie configuration de base */
		level2 = doc.createElement("basic_peer_config");
		// on nomme l'operating mode
		level3 = doc.createElement("operating_mode");
		// The operating mode key and default are always written as text. Only the list of modes is
		// optional, written as zero or more "value" elements.
		Element			level4 = doc.createElement("key");
		text = doc.createTextNode(modem.peerOperatingKey);
		level4.appendChild(text);
		level3.appendChild(level4);
		level4 = doc.createElement("default");
		text = doc.createTextNode(modem.peerOperatingDefault);
		level4.appendChild(text);
		level3.appendChild(level4);
		if (modem.peerOperatingModes != null)
			{
			for (int i=0;i<modem.peerOperatingModes.length;i++)
				{
				level4 = doc.createElement("value");
				text = doc.createTextNode(modem.peerOperatingModes[i]);
				level4.appendChild(text);
				level3.appendChild(level4);
				}
			}
		level2.appendChild(level3);

		// on nomme la configuration par defaut
		level3 = doc.createElement("default_configuration");
		// Each default configuration entry becomes a "field" holding the key and value of one
		// entry of peerDefaultConfigData. A null array leaves default_configuration empty.
		if (modem.peerDefaultConfigData != null)
			{
			for (int i=0;i<modem.peerDefaultConfigData.length;i++)
				{
				level4 = doc.createElement("field");
				Element			level5 = doc.createElement("key");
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
		// on nomme l'operating mode
		level3 = doc.createElement("operating_mode");
		// Same structure as basic_peer_config, filled from the network operating mode and network
		// default configuration fields.
		level4 = doc.createElement("key");
		text = doc.createTextNode(modem.networkOperatingKey);
		level4.appendChild(text);
		level3.appendChild(level4);
		level4 = doc.createElement("default");
		text = doc.createTextNode(modem.networkOperatingDefault);
		level4.appendChild(text);
		level3.appendChild(level4);
		if (modem.networkOperatingModes != null)
			{
			for (int i=0;i<modem.networkOperatingModes.length;i++)
				{
				level4 = doc.createElement("value");
				text = doc.createTextNode(modem.networkOperatingModes[i]);
				level4.appendChild(text);
				level3.appendChild(level4);
				}
			}
		level2.appendChild(level3);

		// on nomme la configuration par defaut
		level3 = doc.createElement("default_configuration");
		if (modem.networkDefaultConfigData != null)
			{
			for (int i=0;i<modem.networkDefaultConfigData.length;i++)
				{
				level4 = doc.createElement("field");
				Element			level5 = doc.createElement("key");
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

		/* partie Hayes */
		level1 = doc.createElement("hayes");
		root.appendChild(level1);

		// The loop length comes from registersName, so registersValues and registersDescription
		// must each be at least as long. Each register is written as name, value, description.
		for (int i=0;i<modem.registersName.length;i++)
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

		MainFrame.writeInLog("write the document in file '" + fileName + "'");
		FileWriter		writer = null;

		try
			{
			// If the writer cannot be opened, the error is logged and the save returns false.
			writer = new FileWriter(filePath + fileName);
			}
		catch (IOException e)
			{
			MainFrame.writeInLog("error in new FileWriter : " + e.getMessage());
			return(false);
			}

		// Output uses the platform line separator and is indented.
		OutputFormat	format = new OutputFormat(doc);
		format.setLineSeparator(System.getProperty("line.separator"));
		format.setIndenting(true);
		XMLSerializer	serializer = null;
		boolean			written = true;

		// The serializer writes only the document element. Every write error from here on is
		// logged; a failed serialize or flush makes the method return false.
		serializer = new XMLSerializer(writer,format);
		// A failure here is only logged and does not clear written. The save is judged by the
		// serialize and flush steps that follow.
		try
			{
			((BaseMarkupSerializer)serializer).asDOMSerializer();
			}
		catch (IOException e)
			{
			MainFrame.writeInLog("error in asDOMSerializer : " + e.getMessage());
			}
		try
			{
			((BaseMarkupSerializer)serializer).serialize(doc.getDocumentElement());
			}
		catch (IOException e)
			{
			MainFrame.writeInLog("I/O error in serialize : " + e.getMessage());
			written = false;
			}
		catch (Exception e)
			{
			MainFrame.writeInLog("error '" + e.getClass() + "' in serialize : " + e.getMessage());
			written = false;
			}
		try
			{
			// The flush follows serialize so buffered characters reach the file before close. A
			// flush error marks the save as failed.
			writer.flush();
			}
		catch (IOException e)
			{
			MainFrame.writeInLog("error in flush writer : " + e.getMessage());
			written = false;
			}
		try
			{
			// A close error is only logged. By this point written already reflects whether
			// serialize and flush succeeded.
			writer.close();
			}
		catch (IOException e)
			{
			MainFrame.writeInLog("error in close writer: " +e.getMessage());
			}
		// Returning here leaves the program tree unchanged and shallBePutInTree as it was when the
		// write fails.
		if (!written)
			return(false);

		// si shallBePutInTree est a true, il faut aussi mettre a jour l'arbre
		if (shallBePutInTree)
			{
			MainFrame.writeInLog("update the program tree");
			String				iconDir = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;
			ConfigModem			cfgModem = MainFrame.data.modemArray[modem.getPosInConfig()];

			// The new file is added under the modem's description node as a TreeNode carrying the
			// file name and the tree icon. The flag is then cleared so a later save of the same
			// file does not add it twice.
			frame.updateTree(cfgModem.description,
							 new TreeNode(fileName,iconDir + MainFrame.data.treeWndIconFile));
			shallBePutInTree = false;
			}
		else
			MainFrame.writeInLog("no use to update the program tree");

		// on dissocie ce fichier de l'ensemble
		MainFrame.writeInLog("Dissociate '" + MainFrame.data.modemWndTitleFile + fileName + "'");
		// Runs after every successful write, whether or not the tree was updated. The entry name
		// is the title prefix directly followed by the file name.
		frame.removeSetFromTree(MainFrame.data.modemWndTitleFile + fileName);

		return(true);
		}

	/**
	* resets the modified state of every panel of the window
	*/
	public void updateWindowFromModem()
		{
		// Calls resetModified on every panel that jbInit created, in tab order. It relies on
		// panelList having been built by init.
		for (int i=0;i<panelList.length;i++)
			{
			panelList[i].resetModified();
			}
		}
	}
