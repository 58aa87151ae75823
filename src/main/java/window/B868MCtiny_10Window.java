/*
 * Shows and edits the configuration of one B868MCtiny_10 modem module in a Swing window derived
 * from ModemWindow, and writes that module's full description back to an XML file. After
 * construction, init must run before the other methods. It fills the inherited panelList with one
 * ModemWindowPanel per configured panel, puts those panels in tabs and creates a button bar whose
 * action commands go to this object as listener. The two validation methods compare old and new
 * pairs of bit rate and time out, consult isBRandTOcompatible, and answer ModemWindow.CHANGE_NOW,
 * CHANGE_LATER or CHANGE_ERROR. saveWindow rebuilds a DOM tree from the module's public fields and
 * serializes it over an existing file; when that file was empty, it also adds a node to the
 * program tree.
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

import modems.B868MCtiny_10;
import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.TreeNode;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 *  This window depicts the configuration files opened
 * by the analyzed modem B868MCtiny_10.
 */
public class B868MCtiny_10Window extends ModemWindow
implements ModemWindowInterface, ActionListener
{
	
//	===========================================================================
//	data

	/** Resources bundle. */
	private ResourceBundle res;

	/** The modem module corresponding to this window. */
	private B868MCtiny_10 modem;

	/** To reset the modem. */
	private JButton resetButton = null;

	
//	===========================================================================
//	methods

	
//	--------------------------------------------------------------------------------
//	builder

	public B868MCtiny_10Window( MainFrame frame, JDesktopPane desktop, String label, String icon, MtcModemInterface module )
	{
		super( frame, desktop, label, icon );
		// The bundle is looked up as the configured MainFrame.data.bundleName under the "window."
		// prefix; saveWindow reads its "Save_modem" and "SAVE" strings for the confirmation
		// dialog. If the bundle cannot be found, getBundle throws MissingResourceException out of
		// this constructor.
		res = ResourceBundle.getBundle( "window."+MainFrame.data.bundleName );
		// The module must really be a B868MCtiny_10; any other MtcModemInterface fails here with a
		// ClassCastException. jbInit and saveWindow read many of its public fields directly
		// through this typed reference.
		modem = (B868MCtiny_10)module;
	}

	
	/**
	 * Builds the whole window content. A failure reaches the caller as false, never as an
	 * exception, and the window may then be only partly filled.
	 */
	public boolean init( int x, int y, int l, int w, Color background, Color foreground )
	{
		boolean resu = false;
		try {
			// jbInit returns true whenever it runs to its end, so resu stays false only when
			// jbInit threw.
			resu = jbInit( x, y, l, w, background, foreground );
		} catch( Exception e ) {
			// The exception object is dropped; only this fixed text reaches the log, with no
			// message or stack trace.
			MainFrame.writeInLog( "error in ModemWindow::jbInit" );
		}
		// True only after a complete build; callers should not use the buttons or panels when this
		// is false.
		return resu;
	}

	
	/**
	 * Builds the window content: one tab per configured panel and the buttons.
	 * @return true
	 */
	private boolean jbInit( int x, int y, int l, int w, Color background, Color foreground)
	{
		// Picks this module's entry in the global modem configuration array, using the index the
		// module reports. That entry's panelList decides how many tabs and panels are built, along
		// with their titles, icons and tooltips.
		ConfigModem cfgModem = MainFrame.data.modemArray[modem.getPosInConfig()];
		
		// panelList is inherited from ModemWindow and replaced on every build, so it holds exactly
		// one slot per configured panel. updateWindowFromModem walks this same array later.
		panelList = new ModemWindowPanel[ cfgModem.panelList.length ];
		GridBagLayout gridBagLayout = new GridBagLayout();
		getContentPane().setLayout( gridBagLayout );
		// One GridBagConstraints object is reused for every component below. GridBagLayout copies
		// the constraints when add is called, so changing gridx, gridy or the spans afterwards
		// does not move components that are already placed.
		GridBagConstraints gb = new GridBagConstraints();
		// With fill BOTH and both weights at 1, every cell stretches with the window, the empty
		// padding panels included.
		gb.fill = GridBagConstraints.BOTH;
		gb.gridx = 0;
		gb.gridwidth = 1;
		gb.weightx = 1;
		gb.weighty = 1;
		// An empty panel in the background colour at column 0, row 0 serves as the top-left margin
		// around the tabs.
		JPanel panel = new JPanel();
		panel.setBackground( background );
		gb.gridy = 0;
		gb.gridheight = 1;
		getContentPane().add( panel, gb );
		// The tabbed pane takes columns 1 to 5 and rows 1 to 6, between the top-left padding and
		// the padding panels added further down.
		JTabbedPane tabs = new JTabbedPane();
		tabs.setBackground( foreground );
		gb.gridx = 1;
		gb.gridwidth = 5;
		gb.gridy = 1;
		gb.gridheight = 6;
		getContentPane().add( tabs, gb );
		// Icon file names from the configuration are appended straight to this string, with no
		// separator inserted between directory, image path and name.
		String iconDir = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;

		// With an empty panel list this loop adds no tabs, and the window shows only the padding
		// panels and the buttons.
		for(int i = 0; i < cfgModem.panelList.length ; i++ ) {
			panelList[i] = new ModemWindowPanel( frame, this );
			panelList[i].setBackground( foreground );
			// A missing icon file does not raise an exception here; the tab just gets an icon with
			// no image.
			ImageIcon icon = new ImageIcon( iconDir + cfgModem.panelList[i].icon );
			// Title, icon and tooltip come from the same configured entry i, so tab i always holds
			// panelList[i].
			tabs.addTab( cfgModem.panelList[i].title, icon, panelList[i], cfgModem.panelList[i].tooltip );
			// Each panel is initialised only after it has been placed in the tabs. It receives the
			// module and its own index i, which ties it to the i-th configured panel.
			panelList[i].init( modem, i );
		}

		// This padding sits at column 5, row 7, just below the tabbed pane, which ends at row 6.
		gb.gridx = 5;
		gb.gridwidth = 1;
		gb.gridy = 7;
		gb.gridheight = 1;
		panel = new JPanel();
		panel.setBackground( background );
		getContentPane().add( panel, gb );

		// Each of the five buttons carries its own action command string and has this window as
		// listener; the listener tells the buttons apart by that string.
		JPanel panelButton = new JPanel();
		panelButton.setBackground( background );
		JButton validButton = new JButton( MainFrame.data.modemWndValidLabel );
		validButton.setActionCommand( "ModemApply" );
		validButton.addActionListener( this );
		validButton.setToolTipText( MainFrame.data.modemWndValidTooltip );
		panelButton.add( validButton );
		// This button carries the reset label and the "ModemReset" command. That command differs
		// from "ModemResetModem" on the modem reset button below, so the two must not be confused
		// when handling events.
		JButton cancelButton = new JButton( MainFrame.data.modemWndResetLabel );
		cancelButton.setActionCommand( "ModemReset" );
		cancelButton.addActionListener( this );
		cancelButton.setToolTipText( MainFrame.data.modemWndResetTooltip );
		panelButton.add( cancelButton );

		// The update button sends "ModemUpdate" with its own label and tooltip from
		// MainFrame.data.
		JButton reloadButton = new JButton( MainFrame.data.modemWndUpdateLabel );
		reloadButton.setActionCommand( "ModemUpdate" );
		reloadButton.addActionListener( this );
		reloadButton.setToolTipText( MainFrame.data.modemWndUpdateTooltip );
		panelButton.add( reloadButton );

		// Only this button is kept in a field, so setEnabledResetButton can reach it after
		// construction; the other buttons stay local and cannot be changed once built.
		resetButton = new JButton( MainFrame.data.modemWndResetModemLabel );
		resetButton.setActionCommand( "ModemResetModem" );
		resetButton.addActionListener( this );
		resetButton.setToolTipText( MainFrame.data.modemWndResetModemTooltip );
		panelButton.add( resetButton );
		// The exit button is the only one built without a tooltip.
		JButton exitButton = new JButton( MainFrame.data.modemWndExitLabel );
		exitButton.setActionCommand( "ModemExit" );
		exitButton.addActionListener( this );
		panelButton.add( exitButton );

		// The button bar starts at column 0 and spans seven columns on row 8, the full width the
		// grid uses.
		gb.gridx = 0;
		gb.gridwidth = 7;
		gb.gridy = 8;
		gb.gridheight = 1;
		getContentPane().add( panelButton, gb );

		// The last padding panel, at column 6, row 9, closes the grid at the bottom right.
		gb.gridx = 6;
		gb.gridwidth = 1;
		gb.gridy = 9;
		gb.gridheight = 1;
		panel = new JPanel();
		panel.setBackground( background );
		getContentPane().add( panel, gb );
		
		// The base class receives position, size and background but not the foreground colour; the
		// foreground is used only here, for the tabs and the panels.
		super.init( x, y, l, w, background );

		// Always true when reached; any failure shows up only as an exception, which init catches.
		return true;
	}


	/**
	 * @see window.ModemWindowInterface#getModem()
	 */
	public MtcModemInterface getModem()
	{
		// Returns the object passed as module to the constructor, seen through the interface type.
		return modem;
	}


	/**
	 * To enable or disable the reset button to reset the modem.
	 */
	public void setEnabledResetButton( boolean bEnabled )
	{
		// resetButton stays null until jbInit has run, so calling this before init throws
		// NullPointerException.
		resetButton.setEnabled( bEnabled );
	}

	
	/**
	 * To verify a new value for a field window.
	 *
	 * @param key The key word of the field in the configuration file.
	 * @param newValue The new value proposed.
	 * @return ModemWindow.CHANGE_(NOW,LATER,ERROR)
	 */
	public int validModifiedValue( String key, String newValue )
	{
		// Every proposal is logged with its key and value before any check is made.
		MainFrame.writeInLog( "B868MCtiny_10Window::validModifiedValue( " + key + ", " + newValue + " )" );
		// default returned value
		int tmpRes = ModemWindow.CHANGE_NOW;

		// case of bit rate
		if ( key.equals("- bit rate -") ) {
			// Bit rate proposal: the old bit rate and old time out come from the module through
			// getDataFromKeyword. The new bit rate is newValue, and the new time out is what the
			// time out field in this window holds now.
			MainFrame.writeInLog( "Change on bit rate" );
			int oldBitRate = 0;
			try {
				// A stored value that is not an integer is treated as unrecoverable: the whole
				// process ends with exit status 5 instead of returning an error code.
				oldBitRate = Integer.parseInt( getModem().getDataFromKeyword("- bit rate -") );
			} catch( Exception e ) {
				MainFrame.writeInLog( "Pb to get int from old bit rate value '" + getModem().getDataFromKeyword("- bit rate -") + "'" );
				// strong error, irrecoverable
				System.exit( 5 );
			}
			int newBitRate = 0;
			try {
				// A proposal that is not an integer, such as "abc", is refused with CHANGE_ERROR
				// and the program keeps running.
				newBitRate = Integer.parseInt( newValue );
			} catch( Exception e ) {
				MainFrame.writeInLog( "Pb to get int from new bit rate value '" + newValue + "'" );
				return ModemWindow.CHANGE_ERROR;
			}
			int oldTimeOut = 0;
			try {
				// Same rule for the stored time out: a non-integer value stops the process with
				// status 5.
				oldTimeOut = Integer.parseInt( getModem().getDataFromKeyword("- time out -") );
			} catch( Exception e ) {
				MainFrame.writeInLog( "Pb to get int from old time out value '" + getModem().getDataFromKeyword("- time out -") + "'" );
				// strong error, irrecoverable
				System.exit( 5 );
			}
			int newTimeOut = 0;
			// get new time out
			ModemWindowFieldInterface field = findField("- time out -");
			// not found -> impossible
			if ( field == null ) {
				// Without a time out field in the window, the bit rate change is accepted at once
				// as CHANGE_NOW, with no compatibility check.
				return tmpRes;
			}
			try {
				// The field's current value is used, not the value stored in the module, so a time
				// out edited but not yet saved takes part in the check.
				newTimeOut = Integer.parseInt( field.getCurrentValue() );
			} catch( Exception e ) {
				MainFrame.writeInLog( "Pb to get int from new time out value '" + field.getCurrentValue() + "'" );
				return ModemWindow.CHANGE_ERROR;
			}

			MainFrame.writeInLog( "B868MCtiny_10::validModifiedValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")" );
			// A higher bit rate is accepted immediately whatever the time out. For example, going
			// from 4800 to 9600 returns CHANGE_NOW without calling isBRandTOcompatible.
			if ( oldBitRate < newBitRate ) {
				MainFrame.writeInLog( "Bit rate increases, returns " + tmpRes );
				return tmpRes;
			}
			// From here the proposed bit rate is equal to or lower than the stored one; an
			// unchanged bit rate also takes this path and is checked like a decrease.
			MainFrame.writeInLog( "Bit rate decreases" );

			// the time out is not modified
			if ( oldTimeOut == newTimeOut ) {
				// With the time out unchanged, a compatible pair is applied now and an
				// incompatible one is refused.
				MainFrame.writeInLog( "Time out no change" );
				if ( isBRandTOcompatible( newBitRate, newTimeOut ) ) {
					MainFrame.writeInLog( "isCompatible, returns " + tmpRes );
					return tmpRes;
				} else {
					MainFrame.writeInLog( "not isCompatible, returns " + ModemWindow.CHANGE_ERROR );
					return ModemWindow.CHANGE_ERROR;
				}
			}
			// A raised time out together with a non-increasing bit rate is deferred as
			// CHANGE_LATER when compatible. Example: stored 9600 and 10, proposal 4800 with the
			// field at 20. Since 9600 ≥ 4800 and 10 < 20, the result is CHANGE_LATER, or
			// CHANGE_ERROR if the pair is incompatible.
			if ( oldTimeOut < newTimeOut ) {
				MainFrame.writeInLog( "Time out increases" );
				if ( isBRandTOcompatible( newBitRate, newTimeOut ) ) {
					MainFrame.writeInLog( "isCompatible, returns " + ModemWindow.CHANGE_LATER );
					return ModemWindow.CHANGE_LATER;
				} else {
					MainFrame.writeInLog( "not isCompatible, returns " + ModemWindow.CHANGE_ERROR );
					return ModemWindow.CHANGE_ERROR;
				}
			}
			// Only a lowered time out remains: a compatible pair applies now and an incompatible
			// one is refused.
			MainFrame.writeInLog( "Time out decreases" );
			if ( isBRandTOcompatible( newBitRate, newTimeOut ) ) {
				MainFrame.writeInLog( "isCompatible, returns " + tmpRes );
				return tmpRes;
			} else {
				MainFrame.writeInLog( "not isCompatible, returns " + ModemWindow.CHANGE_ERROR );
				return ModemWindow.CHANGE_ERROR;
			}
		}

		// case of time out
		if ( key.equals("- time out -") ) {
			// Time out proposal, the mirror of the bit rate case. The old time out and old bit
			// rate come from the module, the new time out is newValue, and the new bit rate is
			// what the bit rate field shows now.
			MainFrame.writeInLog( "Change on time out" );
			int oldTimeOut = 0;
			try {
				// A non-integer stored time out ends the process with status 5.
				oldTimeOut = Integer.parseInt( getModem().getDataFromKeyword("- time out -") );
			} catch( Exception e ) {
				MainFrame.writeInLog( "Pb to get int from old time out value '" + getModem().getDataFromKeyword("- time out -") + "'" );
				// strong error, irrecoverable
				System.exit( 5 );
			}
			int newTimeOut = 0;
			try {
				// A non-integer proposed time out is refused with CHANGE_ERROR.
				newTimeOut = Integer.parseInt( newValue );
			} catch( Exception e ) {
				MainFrame.writeInLog( "Pb to get int from new time out value '" + newValue + "'" );
				return ModemWindow.CHANGE_ERROR;
			}
			int oldBitRate = 0;
			try {
				// A non-integer stored bit rate ends the process with status 5.
				oldBitRate = Integer.parseInt( getModem().getDataFromKeyword("- bit rate -") );
			} catch( Exception e ) {
				MainFrame.writeInLog( "Pb to get int from old bit rate value '" + getModem().getDataFromKeyword("- bit rate -") + "'" );
				// strong error, irrecoverable
				System.exit( 5 );
			}
			int newBitRate = 0;
			// get new bit rate
			ModemWindowFieldInterface field = findField("- bit rate -");
			// not found -> impossible
			if ( field == null ) {
				// Without a bit rate field in the window, the time out change is accepted at once
				// with no compatibility check.
				return ModemWindow.CHANGE_NOW;
			}
			try {
				// The field's current value is used, so an edited but not yet saved bit rate takes
				// part in the check.
				newBitRate = Integer.parseInt( field.getCurrentValue() );
			} catch( Exception e ) {
				MainFrame.writeInLog( "Pb to get int from new bit rate value '" + field.getCurrentValue() + "'" );
				return ModemWindow.CHANGE_ERROR;
			}

			MainFrame.writeInLog( "AdLink868::validModifiedValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")" );
			// A longer time out is always accepted now, without any compatibility check, whatever
			// the bit rate field holds.
			if ( oldTimeOut < newTimeOut ) {
				MainFrame.writeInLog( "Time out increases, returns " + ModemWindow.CHANGE_NOW );
				return ModemWindow.CHANGE_NOW;
			}
			// Reached for a shorter or unchanged time out; both are checked against the bit rate
			// in the field.
			MainFrame.writeInLog( "Time out decreases" );
			// the bit rate is not modified
			if ( oldBitRate == newBitRate ) {
				// With the bit rate unchanged, a compatible pair applies now and an incompatible
				// one is refused.
				MainFrame.writeInLog( "Bit rate unchanged" );
				if ( isBRandTOcompatible( newBitRate, newTimeOut ) ) {
					MainFrame.writeInLog( "isCompatible, returns " + ModemWindow.CHANGE_NOW );
					return ModemWindow.CHANGE_NOW;
				} else {
					MainFrame.writeInLog( "not isCompatible, returns " + ModemWindow.CHANGE_ERROR );
					return ModemWindow.CHANGE_ERROR;
				}
			}
			// A higher bit rate in the field with a non-increasing time out is deferred when
			// compatible. Example: stored 4800 and 20, proposal 10 with the field at 9600. Since
			// 20 ≥ 10 and 4800 < 9600, the result is CHANGE_LATER, or CHANGE_ERROR if
			// incompatible.
			if ( oldBitRate < newBitRate ) {
				MainFrame.writeInLog( "Bit rate increases" );
				if ( isBRandTOcompatible( newBitRate, newTimeOut ) ) {
					MainFrame.writeInLog( "isCompatible, returns " + ModemWindow.CHANGE_LATER );
					return ModemWindow.CHANGE_LATER;
				} else {
					MainFrame.writeInLog( "not isCompatible, returns " + ModemWindow.CHANGE_ERROR );
					return ModemWindow.CHANGE_ERROR;
				}
			}
			// A lower bit rate with a non-increasing time out: a compatible pair applies now and
			// an incompatible one is refused.
			MainFrame.writeInLog( "Bit rate decreases" );
			if ( isBRandTOcompatible( newBitRate, newTimeOut ) ) {
				MainFrame.writeInLog( "isCompatible, returns " + ModemWindow.CHANGE_NOW );
				return ModemWindow.CHANGE_NOW;
			} else {
				MainFrame.writeInLog( "not isCompatible, returns " + ModemWindow.CHANGE_ERROR );
				return ModemWindow.CHANGE_ERROR;
			}
		}

		// Any key other than the two exact strings checked above is accepted immediately.
		return ModemWindow.CHANGE_NOW;
	}

	
	/**
	 * @see window.ModemWindowInterface#validChangeValue(java.lang.String, java.lang.String)
	 */
	public int validChangeValue( String key, String newValue )
	{
		// Unlike validModifiedValue, both compared pairs here are read from the window's fields,
		// not from data stored in the module.
		MainFrame.writeInLog( "B868MCtiny_10Window::validChangeValue( " + key + ", " + newValue + " )" );

		// case key = bit rate
		if ( key.equals("- bit rate -") ) {
			// Returned by the accepting branches of the bit rate case below.
			int tmpRes = ModemWindow.CHANGE_NOW;

			// if transmission rate exists
			ModemWindowFieldInterface trRateField = findField("- transmission rate -");
			// The bit rate check runs only when the window has a transmission rate field.
			// Otherwise control skips the time out else-if and reaches the final CHANGE_NOW.
			if ( trRateField != null ) {
				// get previous value
				ModemWindowFieldInterface bitRateField = findField("- bit rate -");
				// Both fields are looked up again by their keywords; nothing is cached between
				// calls.
				ModemWindowFieldInterface timeOutField = findField("- time out -");
				// If either field is missing there is nothing to compare, and the change is
				// accepted.
				if ( timeOutField == null || bitRateField == null ) {
					return ModemWindow.CHANGE_NOW;
				}
				int oldBitRate = 0;
				try {
					// Here a field's current value is taken as the old value and its previous
					// value as the new one. newValue itself is never parsed; the log on the next
					// line only records that it is expected to match.
					oldBitRate = Integer.parseInt( bitRateField.getCurrentValue() );
				} catch( Exception e ) {
					// Unlike validModifiedValue, a non-integer value in any of the four field
					// reads ends the process with status 5, the proposed value included.
					MainFrame.writeInLog( "Pb to get int from old bit rate value '" + bitRateField.getCurrentValue() + "'" );
					// strong error, irrecoverable
					System.exit( 5 );
				}
				int newBitRate = 0;
				try {
					newBitRate = Integer.parseInt( bitRateField.getPreviousValue() );
					MainFrame.writeInLog( "newBitRate " + newBitRate + " shall be equal to the value " + newValue + " given in param");
				} catch( Exception e ) {
					MainFrame.writeInLog( "Pb to get int from new bit rate value '" + bitRateField.getPreviousValue() + "'" );
					// strong error, irrecoverable
					System.exit( 5 );
				}
				int oldTimeOut = 0;
				try {
					// The time out uses the same roles: current value as old, previous value as
					// new.
					oldTimeOut = Integer.parseInt( timeOutField.getCurrentValue() );
				} catch( Exception e ) {
					MainFrame.writeInLog( "Pb to get int from old time out value '" + timeOutField.getCurrentValue() + "'" );
					// strong error, irrecoverable
					System.exit( 5 );
				}
				int newTimeOut = 0;
				try {
					// A non-integer previous time out also stops the process with status 5.
					newTimeOut = Integer.parseInt( timeOutField.getPreviousValue() );
				} catch( Exception e ) {
					MainFrame.writeInLog( "Pb to get int from new time out value '" + timeOutField.getPreviousValue() + "'" );
					// strong error, irrecoverable
					System.exit( 5 );
				}

				MainFrame.writeInLog( "B868MCtiny_10::validChangeValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")" );
				// The decision table matches validModifiedValue for a bit rate key: a higher bit
				// rate is applied now without a compatibility check.
				if ( oldBitRate < newBitRate ) {
					MainFrame.writeInLog( "Bit rate increases, returns " + tmpRes );
					return tmpRes;
				}
				MainFrame.writeInLog( "Bit rate decreases" );

				// the time out is not modified
				if ( oldTimeOut == newTimeOut ) {
					// With the time out unchanged, a compatible pair applies now and an
					// incompatible one is refused.
					MainFrame.writeInLog( "Time out no change" );
					if ( isBRandTOcompatible( newBitRate, newTimeOut ) ) {
						MainFrame.writeInLog( "isCompatible, returns " + tmpRes );
						return tmpRes;
					} else {
						MainFrame.writeInLog( "not isCompatible, returns " + ModemWindow.CHANGE_ERROR );
						return ModemWindow.CHANGE_ERROR;
					}
				}
				// A raised time out with a non-increasing bit rate is deferred as CHANGE_LATER
				// when compatible.
				if ( oldTimeOut < newTimeOut ) {
					MainFrame.writeInLog( "Time out increases" );
					if ( isBRandTOcompatible( newBitRate, newTimeOut ) ) {
						MainFrame.writeInLog( "isCompatible, returns " + ModemWindow.CHANGE_LATER );
						return ModemWindow.CHANGE_LATER;
					} else {
						MainFrame.writeInLog( "not isCompatible, returns " + ModemWindow.CHANGE_ERROR );
						return ModemWindow.CHANGE_ERROR;
					}
				}
				// A lowered time out: a compatible pair applies now and an incompatible one is
				// refused.
				MainFrame.writeInLog( "Time out decreases" );
				if ( isBRandTOcompatible( newBitRate, newTimeOut ) ) {
					MainFrame.writeInLog( "isCompatible, returns " + tmpRes );
					return tmpRes;
				} else {
					MainFrame.writeInLog( "not isCompatible, returns " + ModemWindow.CHANGE_ERROR );
					return ModemWindow.CHANGE_ERROR;
				}
			}
		}

		// case key = time out
		else if ( key.equals("- time out -") ) {
			// get previous value
			ModemWindowFieldInterface timeOutField = findField("- time out -");
			// The time out branch needs no transmission rate field, only the time out and bit rate
			// fields; if either is missing the change is accepted.
			if ( timeOutField == null ) {
				return ModemWindow.CHANGE_NOW;
			}
			ModemWindowFieldInterface bitRateField = findField("- bit rate -");
			if ( bitRateField == null ) {
				return ModemWindow.CHANGE_NOW;
			}
			int oldBitRate = 0;
			try {
				// The roles are the same as in the bit rate branch: current values count as old,
				// previous values as new, for both fields. Any non-integer value ends the process
				// with status 5.
				oldBitRate = Integer.parseInt( bitRateField.getCurrentValue() );
			} catch( Exception e ) {
				MainFrame.writeInLog( "Pb to get int from old bit rate value '" + bitRateField.getCurrentValue() + "'" );
				// strong error, irrecoverable
				System.exit( 5 );
			}
			int newBitRate = 0;
			try {
				newBitRate = Integer.parseInt( bitRateField.getPreviousValue() );
			} catch( Exception e ) {
				MainFrame.writeInLog( "Pb to get int from new bit rate value '" + bitRateField.getPreviousValue() + "'" );
				// strong error, irrecoverable
				System.exit( 5 );
			}
			int oldTimeOut = 0;
			try {
				oldTimeOut = Integer.parseInt( timeOutField.getCurrentValue() );
			} catch( Exception e ) {
				MainFrame.writeInLog( "Pb to get int from old time out value '" + timeOutField.getCurrentValue() + "'" );
				// strong error, irrecoverable
				System.exit( 5 );
			}
			int newTimeOut = 0;
			try {
				newTimeOut = Integer.parseInt( timeOutField.getPreviousValue() );
				// As in the bit rate branch, newValue appears only in this log line.
				MainFrame.writeInLog( "newTimeOut " + newTimeOut + " shall be equal to the value " + newValue + " given in param");
			} catch( Exception e ) {
				MainFrame.writeInLog( "Pb to get int from new time out value '" + timeOutField.getPreviousValue() + "'" );
				// strong error, irrecoverable
				System.exit( 5 );
			}

			MainFrame.writeInLog( "B868MCtiny_10::validChangeValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")" );
			// A longer time out is accepted now without a compatibility check.
			if ( oldTimeOut < newTimeOut ) {
				MainFrame.writeInLog( "Time out increases, returns " + ModemWindow.CHANGE_NOW );
				return ModemWindow.CHANGE_NOW;
			}
			// Reached for a shorter or unchanged time out, which is checked against the new bit
			// rate.
			MainFrame.writeInLog( "Time out decreases" );
			// the bit rate is not modified
			if ( oldBitRate == newBitRate ) {
				// With the bit rate unchanged, a compatible pair applies now and an incompatible
				// one is refused.
				MainFrame.writeInLog( "Bit rate unchanged" );
				if ( isBRandTOcompatible( newBitRate, newTimeOut ) ) {
					MainFrame.writeInLog( "isCompatible, returns " + ModemWindow.CHANGE_NOW );
					return ModemWindow.CHANGE_NOW;
				} else {
					MainFrame.writeInLog( "not isCompatible, returns " + ModemWindow.CHANGE_ERROR );
					return ModemWindow.CHANGE_ERROR;
				}
			}
			// A higher bit rate with a non-increasing time out is deferred as CHANGE_LATER when
			// compatible.
			if ( oldBitRate < newBitRate ) {
				MainFrame.writeInLog( "Bit rate increases" );
				if ( isBRandTOcompatible( newBitRate, newTimeOut ) ) {
					MainFrame.writeInLog( "isCompatible, returns " + ModemWindow.CHANGE_LATER );
					return ModemWindow.CHANGE_LATER;
				} else {
					MainFrame.writeInLog( "not isCompatible, returns " + ModemWindow.CHANGE_ERROR );
					return ModemWindow.CHANGE_ERROR;
				}
			}
			// A lower bit rate: a compatible pair applies now and an incompatible one is refused.
			MainFrame.writeInLog( "Bit rate decreases" );
			if ( isBRandTOcompatible( newBitRate, newTimeOut ) ) {
				MainFrame.writeInLog( "isCompatible, returns " + ModemWindow.CHANGE_NOW );
				return ModemWindow.CHANGE_NOW;
			} else {
				MainFrame.writeInLog( "not isCompatible, returns " + ModemWindow.CHANGE_ERROR );
				return ModemWindow.CHANGE_ERROR;
			}
		}

		// Any other key is accepted, and so is a bit rate key when the window has no transmission
		// rate field.
		return ModemWindow.CHANGE_NOW;
	}
	

	
	/**
	 * Save the configuration in the file given in parameter.
	 *
	 * @param fileName the file in which the configuration is saved.
	 *
	 * @see ModemWindowInterface#saveWindow(String)
	 */ 
	public boolean saveWindow( String fileName )
	{
		// Writes the whole modem description as XML over an existing file, then updates the
		// program tree. It returns true once the early checks pass and the file is written; a
		// failure to open or write it is logged and returns false. Errors while flushing or
		// closing the file are only logged and do not change the result.
		MainFrame.writeInLog( "ModemWindow::saveWindow in '" + fileName + "'" );

		// ask about the save
		int rep = JOptionPane.showOptionDialog( this, res.getString("Save_modem") + fileName, res.getString("SAVE"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0] );
		// The second option, index 1, cancels. Closing the dialog returns
		// JOptionPane.CLOSED_OPTION, which is -1, and cancels too.
		if ( rep == 1 || rep == JOptionPane.CLOSED_OPTION ) {
			// the modem save is canceled
			MainFrame.writeInLog( "save canceled, return" );
			// Cancelling returns before any file check, so nothing is written and the tree is left
			// alone.
			return false;
		}
		 
		// The dialog is shown before this check, so an empty name is rejected only after the user
		// has confirmed the save.
		if ( fileName.equals("") ) {
			MainFrame.writeInLog( "file not defined" );
			return false;
		}
		File file = null;
		// mdm is used only to compare fileName with the module's default file name.
		ConfigModem mdm = MainFrame.data.modemArray[ modem.getPosInConfig() ];
		String filePath = null;
		// The module's default file is looked up under the application's configuration directory,
		// any other name under the data directory. Example: when fileName equals mdm.defaultFile,
		// the path is appliDirectory + appliConfigPath + fileName.
		if ( fileName.equals(mdm.defaultFile) ) {
			// app configuration file
			filePath = MainFrame.data.appliDirectory + MainFrame.data.appliConfigPath;
		}
		else {
			// other files
			filePath = MainFrame.data.appliDirectory + MainFrame.data.appliDataPath;
		}
		// The file name is appended straight to the directory string, with no separator inserted.
		file = new File( filePath + fileName );
		// The save only overwrites a file that already exists; it never creates a new one.
		if ( !file.exists() ) {
			// the file is not found
			MainFrame.writeInLog( "file '" + fileName + "' not found" );
			return false;
		}
		MainFrame.writeInLog( "file '" + fileName + "' found" );

		// An existing but empty file counts as a new save, so the inherited shallBePutInTree flag
		// is set and the file is added to the program tree once writing succeeds. If writing then
		// fails, the flag stays set for a later call.
		if ( file.length() == 0 ) {
			shallBePutInTree = true;
		}

		// The whole document is built in memory from the module's fields before the file is
		// opened, so an exception while building leaves the file untouched.
		DocumentImpl doc = new DocumentImpl();
		// The root element "modem" receives the sections general, serial_link, radio_link,
		// operating, network, input_output, tools and hayes, in that order.
		Element root = doc.createElement("modem");
		doc.appendChild( root );
		Element level1 = doc.createElement("general");
		root.appendChild( level1 );
		Element level2 = doc.createElement("type");
		// Most parameter elements carry their default value in "default" and their keyword in
		// "key_word", both from one key/value object of the module. The type element instead has
		// only the keyword attribute and holds its value as text.
		level2.setAttribute( "key_word", modem.type.getKey() );
		level1.appendChild( level2 );
		Text text = doc.createTextNode( modem.type.getValue() );
		level2.appendChild( text );
		level2 = doc.createElement("frequency");
		// The frequency element has no address and no value list, only a unit child.
		level2.setAttribute( "default",   modem.frequencyDefault.getValue() );
		level2.setAttribute( "key_word", modem.frequencyDefault.getKey() );
		level1.appendChild( level2 );
		Element level3 = doc.createElement("unit");
		text = doc.createTextNode( modem.frequencyUnit );
		level3.appendChild( text );
		level2.appendChild( level3 );
		
		// serial_link groups the serial parameters. Each has an address child, followed by either
		// a list of allowed values or a minimum and maximum.
		level1 = doc.createElement("serial_link");
		root.appendChild( level1 );
		// bit_rate has an address child and one value element per allowed setting, each with a
		// real and a coded form.
		level2 = doc.createElement("bit_rate");
		level2.setAttribute( "default",   modem.bitRateDefault.getValue() );
		level2.setAttribute( "key_word", modem.bitRateDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.bitRateAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		// The real and coded arrays are parallel. The loop runs over the real array and reads the
		// coded array at the same index, so the coded array must be at least as long or an
		// ArrayIndexOutOfBoundsException escapes.
		for( int i = 0 ; i < modem.bitRateRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "real",  modem.bitRateRealValues[i] );
			level3.setAttribute( "coded",  modem.bitRateCodedValues[i] );
			level2.appendChild( level3 );
		}
		// data_bits, stop_bits, parity and flow_control below repeat the bit_rate layout with
		// their own parallel arrays.
		level2 = doc.createElement("data_bits");
		level2.setAttribute( "default",   modem.dataBitsDefault.getValue() );
		level2.setAttribute( "key_word", modem.dataBitsDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.dataBitsAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.dataBitsRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "real",  modem.dataBitsRealValues[i] );
			level3.setAttribute( "coded",  modem.dataBitsCodedValues[i] );
			level2.appendChild( level3 );
		}
		level2 = doc.createElement("stop_bits");
		level2.setAttribute( "default",   modem.stopBitsDefault.getValue() );
		level2.setAttribute( "key_word", modem.stopBitsDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.stopBitsAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.stopBitsRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "real",  modem.stopBitsRealValues[i] );
			level3.setAttribute( "coded",  modem.stopBitsCodedValues[i] );
			level2.appendChild( level3 );
		}
		level2 = doc.createElement("parity");
		level2.setAttribute( "default",   modem.parityDefault.getValue() );
		level2.setAttribute( "key_word", modem.parityDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.parityAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.parityRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "real",  modem.parityRealValues[i] );
			level3.setAttribute( "coded",  modem.parityCodedValues[i] );
			level2.appendChild( level3 );
		}
		level2 = doc.createElement("flow_control");
		level2.setAttribute( "default",   modem.flowControlDefault.getValue() );
		level2.setAttribute( "key_word", modem.flowControlDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.flowControlAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.flowControlRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "real",  modem.flowControlRealValues[i] );
			level3.setAttribute( "coded",  modem.flowControlCodedValues[i] );
			level2.appendChild( level3 );
		}
		// Ranged parameters keep their bounds in a two-element array: index 0 becomes minimum and
		// index 1 becomes maximum, so a shorter array throws here.
		level2 = doc.createElement("time_out_on_serial");
		level2.setAttribute( "default",   modem.timeOutOnSerialDefault.getValue() );
		level2.setAttribute( "key_word", modem.timeOutOnSerialDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("minimum");
		text = doc.createTextNode( modem.timeOutOnSerialValues[0] );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("maximum");
		text = doc.createTextNode( modem.timeOutOnSerialValues[1] );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("unit");
		text = doc.createTextNode( modem.timeOutOnSerialUnit );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.timeOutOnSerialAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		// alarm_buffer_length has minimum, maximum and address but no unit.
		level2 = doc.createElement("alarm_buffer_length");
		level2.setAttribute( "default",   modem.alarmBufferSizeDefault.getValue() );
		level2.setAttribute( "key_word", modem.alarmBufferSizeDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("minimum");
		text = doc.createTextNode( modem.alarmBufferSizeValues[0] );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("maximum");
		text = doc.createTextNode( modem.alarmBufferSizeValues[1] );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.alarmBufferSizeAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );

		// radio_link groups the radio parameters, each keeping the address-plus-values or
		// address-plus-bounds layout.
		level1 = doc.createElement("radio_link");
		root.appendChild( level1 );
		level2 = doc.createElement("radio_channel");
		level2.setAttribute( "default",   modem.radioChannelDefault.getValue() );
		level2.setAttribute( "key_word", modem.radioChannelDefault.getKey() );
		level1.appendChild( level2 );
		// Appending an element before giving it text produces the same tree as doing it the other
		// way round, because DOM nodes are live; both orders appear in this method.
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.radioChannelMax );
		level3.appendChild( text );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.radioChannelAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		// transmission_rate adds a unit child before its address and its list of real/coded
		// values.
		level2 = doc.createElement("transmission_rate");
		level2.setAttribute( "default",   modem.transmissionRateDefault.getValue() );
		level2.setAttribute( "key_word", modem.transmissionRateDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("unit");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.transmissionRateUnit );
		level3.appendChild( text );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.transmissionRateAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.transmissionRateRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "real",  modem.transmissionRateRealValues[i] );
			level3.setAttribute( "coded",  modem.transmissionRateCodedValues[i] );
			level2.appendChild( level3 );
		}
		// RF_output_power follows the same unit, address and value-list layout as
		// transmission_rate.
		level2 = doc.createElement("RF_output_power");
		level2.setAttribute( "default",   modem.RFOutputPowerDefault.getValue() );
		level2.setAttribute( "key_word", modem.RFOutputPowerDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("unit");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.RFOutputPowerUnit );
		level3.appendChild( text );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.RFOutputPowerAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.RFOutputPowerRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "real",  modem.RFOutputPowerRealValues[i] );
			level3.setAttribute( "coded",  modem.RFOutputPowerCodedValues[i] );
			level2.appendChild( level3 );
		}
		// duration_carrier writes minimum, maximum and unit before its address.
		level2 = doc.createElement("duration_carrier");
		level2.setAttribute( "default",   modem.durationCarrierDefault.getValue() );
		level2.setAttribute( "key_word", modem.durationCarrierDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.durationCarrierValues[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.durationCarrierValues[1] );
		level3.appendChild( text );
		level3 = doc.createElement("unit");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.durationCarrierUnit );
		level3.appendChild( text );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.durationCarrierAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		// frequency_subband is a plain address-plus-values parameter.
		level2 = doc.createElement("frequency_subband");
		level2.setAttribute( "default",   modem.frequencySubBandDefault.getValue() );
		level2.setAttribute( "key_word", modem.frequencySubBandDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.frequencySubBandAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.frequencySubBandRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "real",  modem.frequencySubBandRealValues[i] );
			level3.setAttribute( "coded",  modem.frequencySubBandCodedValues[i] );
			level2.appendChild( level3 );
		}
		// radio_channel_2 repeats the radio_channel layout, with a maximum and an address but no
		// minimum.
		level2 = doc.createElement("radio_channel_2");
		level2.setAttribute( "default",   modem.radioChannel2Default.getValue() );
		level2.setAttribute( "key_word", modem.radioChannel2Default.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.radioChannel2Max );
		level3.appendChild( text );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.radioChannel2Address );
		level3.appendChild( text );
		level2.appendChild( level3 );

		// operating groups the operating-mode parameters.
		level1 = doc.createElement("operating");
		root.appendChild( level1 );
		level2 = doc.createElement("operating_mode");
		level2.setAttribute( "default",   modem.operatingModeDefault.getValue() );
		level2.setAttribute( "key_word", modem.operatingModeDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.operatingModeAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.operatingModeRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "real",  modem.operatingModeRealValues[i] );
			level3.setAttribute( "coded",  modem.operatingModeCodedValues[i] );
			level2.appendChild( level3 );
		}
		level2 = doc.createElement("auto_repeat");
		level2.setAttribute( "default",   modem.autoRepeatDefault.getValue() );
		level2.setAttribute( "key_word", modem.autoRepeatDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.autoRepeatAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.autoRepeatRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "real",  modem.autoRepeatRealValues[i] );
			level3.setAttribute( "coded",  modem.autoRepeatCodedValues[i] );
			level2.appendChild( level3 );
		}
		level2 = doc.createElement("compatibility");
		level2.setAttribute( "default",   modem.compatibilityDefault.getValue() );
		level2.setAttribute( "key_word", modem.compatibilityDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.compatibilityAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.compatibilityRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "real",  modem.compatibilityRealValues[i] );
			level3.setAttribute( "coded",  modem.compatibilityCodedValues[i] );
			level2.appendChild( level3 );
		}
		// iteration_number writes its address first and then its bounds, whereas
		// time_out_on_serial puts the address last; the file keeps the child order set here.
		level2 = doc.createElement("iteration_number");
		level2.setAttribute( "default",   modem.iterationNumberDefault.getValue() );
		level2.setAttribute( "key_word", modem.iterationNumberDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.iterationNumberAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		text = doc.createTextNode( modem.iterationNumberValues[0] );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("maximum");
		text = doc.createTextNode( modem.iterationNumberValues[1] );
		level3.appendChild( text );
		level2.appendChild( level3 );
		// repeater_number, interscanning_time, radio_scanning_time and inactivity_time use the
		// same address-then-bounds layout.
		level2 = doc.createElement("repeater_number");
		level2.setAttribute( "default",   modem.repeaterNumberDefault.getValue() );
		level2.setAttribute( "key_word", modem.repeaterNumberDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.repeaterNumberAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		text = doc.createTextNode( modem.repeaterNumberValues[0] );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("maximum");
		text = doc.createTextNode( modem.repeaterNumberValues[1] );
		level3.appendChild( text );
		level2.appendChild( level3 );
		// standby is a list parameter with real/coded values.
		level2 = doc.createElement("standby");
		level2.setAttribute( "default",   modem.standbyDefault.getValue() );
		level2.setAttribute( "key_word", modem.standbyDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.standbyAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.standbyRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "real",  modem.standbyRealValues[i] );
			level3.setAttribute( "coded",  modem.standbyCodedValues[i] );
			level2.appendChild( level3 );
		}
		level2 = doc.createElement("interscanning_time");
		level2.setAttribute( "default",   modem.interscanningTimeDefault.getValue() );
		level2.setAttribute( "key_word", modem.interscanningTimeDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.interscanningTimeAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		text = doc.createTextNode( modem.interscanningTimeValues[0] );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("maximum");
		text = doc.createTextNode( modem.interscanningTimeValues[1] );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level2 = doc.createElement("radio_scanning_time");
		level2.setAttribute( "default",   modem.radioScanningTimeDefault.getValue() );
		level2.setAttribute( "key_word", modem.radioScanningTimeDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.radioScanningTimeAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		text = doc.createTextNode( modem.radioScanningTimeValues[0] );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("maximum");
		text = doc.createTextNode( modem.radioScanningTimeValues[1] );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level2 = doc.createElement("inactivity_time");
		level2.setAttribute( "default",   modem.inactivityTimeDefault.getValue() );
		level2.setAttribute( "key_word", modem.inactivityTimeDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.inactivityTimeAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		text = doc.createTextNode( modem.inactivityTimeValues[0] );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("maximum");
		text = doc.createTextNode( modem.inactivityTimeValues[1] );
		level3.appendChild( text );
		level2.appendChild( level3 );

		// network groups the network parameters.
		level1 = doc.createElement("network");
		root.appendChild( level1 );
		level2 = doc.createElement("network_number");
		level2.setAttribute( "default",   modem.networkNumberDefault.getValue() );
		level2.setAttribute( "key_word", modem.networkNumberDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.networkNumberAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.networkNumberValues[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.networkNumberValues[1] );
		level3.appendChild( text );
		// client_id and client_number repeat network_number's address-then-bounds layout.
		level2 = doc.createElement("client_id");
		level2.setAttribute( "default",   modem.clientIdDefault.getValue() );
		level2.setAttribute( "key_word", modem.clientIdDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.clientIdAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.clientIdValues[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.clientIdValues[1] );
		level3.appendChild( text );
		level2 = doc.createElement("client_number");
		level2.setAttribute( "default",   modem.clientNumberDefault.getValue() );
		level2.setAttribute( "key_word", modem.clientNumberDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.clientNumberAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.clientNumberValues[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.clientNumberValues[1] );
		level3.appendChild( text );
		// From config_client_id to config_header_2, value elements set "coded" before "real".
		// These are the same two attributes as elsewhere, only set in the other order.
		level2 = doc.createElement("config_client_id");
		level2.setAttribute( "default",   modem.networkClientIdDefault.getValue() );
		level2.setAttribute( "key_word", modem.networkClientIdDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.networkClientIdAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.networkClientIdRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "coded",  modem.networkClientIdCodedValues[i] );
			level3.setAttribute( "real",  modem.networkClientIdRealValues[i] );
			level2.appendChild( level3 );
		}
		level2 = doc.createElement("config_CR");
		level2.setAttribute( "default",   modem.networkCrDefault.getValue() );
		level2.setAttribute( "key_word", modem.networkCrDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.networkCrAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.networkCrRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "coded",  modem.networkCrCodedValues[i] );
			level3.setAttribute( "real",  modem.networkCrRealValues[i] );
			level2.appendChild( level3 );
		}
		level2 = doc.createElement("config_header");
		level2.setAttribute( "default",   modem.networkBssCompatibleDefault.getValue() );
		level2.setAttribute( "key_word", modem.networkBssCompatibleDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.networkBssCompatibleAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.networkBssCompatibleRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "coded",  modem.networkBssCompatibleCodedValues[i] );
			level3.setAttribute( "real",  modem.networkBssCompatibleRealValues[i] );
			level2.appendChild( level3 );
		}
		level2 = doc.createElement("config_Ack");
		level2.setAttribute( "default",   modem.networkAckRequiredDefault.getValue() );
		level2.setAttribute( "key_word", modem.networkAckRequiredDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.networkAckRequiredAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.networkAckRequiredRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "coded",  modem.networkAckRequiredCodedValues[i] );
			level3.setAttribute( "real",  modem.networkAckRequiredRealValues[i] );
			level2.appendChild( level3 );
		}
		level2 = doc.createElement("config_Ret");
		level2.setAttribute( "default",   modem.networkSendOkDefault.getValue() );
		level2.setAttribute( "key_word", modem.networkSendOkDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.networkSendOkAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.networkSendOkRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "coded",  modem.networkSendOkCodedValues[i] );
			level3.setAttribute( "real",  modem.networkSendOkRealValues[i] );
			level2.appendChild( level3 );
		}
		level2 = doc.createElement("config_header_2");
		level2.setAttribute( "default",   modem.networkHeader2Default.getValue() );
		level2.setAttribute( "key_word", modem.networkHeader2Default.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.networkHeader2Address );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.networkHeader2RealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "coded",  modem.networkHeader2CodedValues[i] );
			level3.setAttribute( "real",  modem.networkHeader2RealValues[i] );
			level2.appendChild( level3 );
		}
		// default_client returns to the address-then-bounds layout.
		level2 = doc.createElement("default_client");
		level2.setAttribute( "default",   modem.defaultSecuredClientDefault.getValue() );
		level2.setAttribute( "key_word", modem.defaultSecuredClientDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.defaultSecuredClientAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.defaultSecuredClientValues[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.defaultSecuredClientValues[1] );
		level3.appendChild( text );

		// input_output groups the logic port, telemetry and sa1 to sa6 parameters.
		level1 = doc.createElement("input_output");
		root.appendChild( level1 );
		level2 = doc.createElement("logic_port_configuration");
		level2.setAttribute( "default",   modem.logicPortCfgDefault.getValue() );
		level2.setAttribute( "key_word", modem.logicPortCfgDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.logicPortCfgAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.logicPortCfgValues[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.logicPortCfgValues[1] );
		level3.appendChild( text );
		// configuration is the only list parameter in this section; the others have bounds.
		level2 = doc.createElement("configuration");
		level2.setAttribute( "default",   modem.configurationDefault.getValue() );
		level2.setAttribute( "key_word", modem.configurationDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.configurationAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		for( int i = 0 ; i < modem.configurationRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute( "real",  modem.configurationRealValues[i] );
			level3.setAttribute( "coded",  modem.configurationCodedValues[i] );
			level2.appendChild( level3 );
		}
		level2 = doc.createElement("telemetry_server_time");
		level2.setAttribute( "default",   modem.telemetrySrvTimeDefault.getValue() );
		level2.setAttribute( "key_word", modem.telemetrySrvTimeDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.telemetrySrvTimeAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.telemetrySrvTimeValues[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.telemetrySrvTimeValues[1] );
		level3.appendChild( text );
		level2 = doc.createElement("telemetry_client_time");
		level2.setAttribute( "default",   modem.telemetryClientTimeDefault.getValue() );
		level2.setAttribute( "key_word", modem.telemetryClientTimeDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.telemetryClientTimeAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.telemetryClientTimeValues[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.telemetryClientTimeValues[1] );
		level3.appendChild( text );
		level2 = doc.createElement("logic_ports_value");
		level2.setAttribute( "default",   modem.logicPortsValueDefault.getValue() );
		level2.setAttribute( "key_word", modem.logicPortsValueDefault.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.logicPortsValueAddress );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.logicPortsValueValues[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.logicPortsValueValues[1] );
		level3.appendChild( text );
		// sa1 to sa6 share one layout: address, then minimum and maximum from their two-element
		// arrays.
		level2 = doc.createElement("sa1");
		level2.setAttribute( "default",   modem.sa1Default.getValue() );
		level2.setAttribute( "key_word", modem.sa1Default.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.sa1Address );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.sa1Values[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.sa1Values[1] );
		level3.appendChild( text );
		level2 = doc.createElement("sa2");
		level2.setAttribute( "default",   modem.sa2Default.getValue() );
		level2.setAttribute( "key_word", modem.sa2Default.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.sa2Address );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.sa2Values[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.sa2Values[1] );
		level3.appendChild( text );
		level2 = doc.createElement("sa3");
		level2.setAttribute( "default",   modem.sa3Default.getValue() );
		level2.setAttribute( "key_word", modem.sa3Default.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.sa3Address );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.sa3Values[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.sa3Values[1] );
		level3.appendChild( text );
		level2 = doc.createElement("sa4");
		level2.setAttribute( "default",   modem.sa4Default.getValue() );
		level2.setAttribute( "key_word", modem.sa4Default.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.sa4Address );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.sa4Values[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.sa4Values[1] );
		level3.appendChild( text );
		level2 = doc.createElement("sa5");
		level2.setAttribute( "default",   modem.sa5Default.getValue() );
		level2.setAttribute( "key_word", modem.sa5Default.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.sa5Address );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.sa5Values[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.sa5Values[1] );
		level3.appendChild( text );
		level2 = doc.createElement("sa6");
		level2.setAttribute( "default",   modem.sa6Default.getValue() );
		level2.setAttribute( "key_word", modem.sa6Default.getKey() );
		level1.appendChild( level2 );
		level3 = doc.createElement("address");
		text = doc.createTextNode( modem.sa6Address );
		level3.appendChild( text );
		level2.appendChild( level3 );
		level3 = doc.createElement("minimum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.sa6Values[0] );
		level3.appendChild( text );
		level3 = doc.createElement("maximum");
		level2.appendChild( level3 );
		text = doc.createTextNode( modem.sa6Values[1] );
		level3.appendChild( text );

		// Transmission of data to peer to peer
		level1 = doc.createElement("tools");
		// tools holds, in this order, peer_to_peer, network, basic_peer_config and
		// basic_network_config.
		root.appendChild( level1 );
		level2 = doc.createElement("peer_to_peer");
		level1.appendChild( level2 );
		level3 = doc.createElement("reset_master");
		level2.appendChild( level3 );
		// A null list leaves reset_master present but empty. Inside a non-null list, each entry's
		// values array must be non-null, or its length read throws.
		if( modem.dataMasterToResetForAcquisition != null ) {
			for( int i = 0 ; i < modem.dataMasterToResetForAcquisition.length ; i++ ) {
				ConfigAcquisition cfg = modem.dataMasterToResetForAcquisition[i];
				Element level4 = doc.createElement("data");
				level3.appendChild( level4 );
				Element level5 = doc.createElement("name");
				text = doc.createTextNode( cfg.name );
				level5.appendChild( text );
				level4.appendChild( level5 );
				for( int j = 0 ; j < cfg.values.length ; j++ ) {
					level5 = doc.createElement("value");
					text = doc.createTextNode( cfg.values[j] );
					level5.appendChild( text );
					level4.appendChild( level5 );
				}
			}
		}
		// reset_slave follows the same name-and-values layout and has the same null handling.
		level3 = doc.createElement("reset_slave");
		level2.appendChild( level3 );
		if( modem.dataSlaveToResetForAcquisition != null ) {
			for( int i = 0 ; i < modem.dataSlaveToResetForAcquisition.length ; i++ ) {
				ConfigAcquisition cfg = modem.dataSlaveToResetForAcquisition[i];
				Element level4 = doc.createElement("data");
				level3.appendChild( level4 );
				Element level5 = doc.createElement("name");
				text = doc.createTextNode( cfg.name );
				level5.appendChild( text );
				level4.appendChild( level5 );
				for( int j = 0 ; j < cfg.values.length ; j++ ) {
					level5 = doc.createElement("value");
					text = doc.createTextNode( cfg.values[j] );
					level5.appendChild( text );
					level4.appendChild( level5 );
				}
			}
		}
		// copy_to_slave holds plain strings, one data element each, with no name/value split.
		level3 = doc.createElement("copy_to_slave");
		level2.appendChild( level3 );
		if( modem.dataToCopyFromMasterForAcquisition != null ) {
			for( int i = 0 ; i < modem.dataToCopyFromMasterForAcquisition.length ; i++ ) {
				Element level4 = doc.createElement("data");
				text = doc.createTextNode( modem.dataToCopyFromMasterForAcquisition[i] );
				level4.appendChild( text );
				level3.appendChild( level4 );
			}
		}

		// Transmission of data to network
		level2 = doc.createElement("network");
		// In tools' network element, each child is filled first and attached afterwards; level2
		// itself joins tools only at the end of this block.
		level3 = doc.createElement("reset_server");
		if( modem.dataServerToResetForAcquisition != null ) {
			for( int i = 0 ; i < modem.dataServerToResetForAcquisition.length ; i++ ) {
				Element level4 = doc.createElement("data");
				Element level5 = doc.createElement("name");
				text = doc.createTextNode( modem.dataServerToResetForAcquisition[i].name );
				level5.appendChild( text );
				level4.appendChild( level5 );
				// tab is the same array as the entry's values; it is only read.
				String tab[] = modem.dataServerToResetForAcquisition[i].values;
				for( int j = 0 ; j < tab.length ; j++ ) {
					level5 = doc.createElement("value");
					text = doc.createTextNode( tab[j] );
					level5.appendChild( text );
					level4.appendChild( level5 );
				}
				level3.appendChild( level4 );
			}
		}
		level2.appendChild( level3 );
		level3 = doc.createElement("reset_client");
		if( modem.dataClientToResetForAcquisition != null ) {
			for( int i = 0 ; i < modem.dataClientToResetForAcquisition.length ; i++ ) {
				Element level4 = doc.createElement("data");
				Element level5 = doc.createElement("name");
				text = doc.createTextNode( modem.dataClientToResetForAcquisition[i].name );
				level5.appendChild( text );
				level4.appendChild( level5 );
				String tab[] = modem.dataClientToResetForAcquisition[i].values;
				for( int j = 0 ; j < tab.length ; j++ ) {
					level5 = doc.createElement("value");
					text = doc.createTextNode( tab[j] );
					level5.appendChild( text );
					level4.appendChild( level5 );
				}
				level3.appendChild( level4 );
			}
		}
		level2.appendChild( level3 );
		// copy_to_client holds plain strings, like copy_to_slave.
		level3 = doc.createElement("copy_to_client");
		if( modem.dataToCopyFromServerForAcquisition != null ) {
			for( int i = 0 ; i < modem.dataToCopyFromServerForAcquisition.length ; i++ ) {
				Element level4 = doc.createElement("data");
				text = doc.createTextNode( modem.dataToCopyFromServerForAcquisition[i] );
				level4.appendChild( text );
				level3.appendChild( level4 );
			}
		}
		level2.appendChild( level3 );
		// Placing network here puts it after peer_to_peer under tools.
		level1.appendChild( level2 );

		// Peer configuration
		level2 = doc.createElement("basic_peer_config");
		// operating_mode holds a key, a default and one value element per allowed mode; a null
		// mode list leaves just key and default.
		level3 = doc.createElement("operating_mode");
		// Key value
		Element level4 = doc.createElement("key");
		text = doc.createTextNode( modem.peerOperatingKey );
		level4.appendChild( text );
		level3.appendChild( level4 );
		// Default value
		level4 = doc.createElement("default");
		text = doc.createTextNode( modem.peerOperatingDefault );
		level4.appendChild( text );
		level3.appendChild( level4 );
		// Possible values
		if( modem.peerOperatingModes != null ) {
			for ( int i = 0 ; i < modem.peerOperatingModes.length ; i++ ) {
				level4 = doc.createElement("value");
				text = doc.createTextNode( modem.peerOperatingModes[i] );
				level4.appendChild( text );
				level3.appendChild( level4 );
			}
		}
		level2.appendChild( level3 );
		level3 = doc.createElement("default_configuration");
		// default_configuration writes one field element per key/value pair of the module's
		// default peer data, or nothing when that array is null.
		if( modem.peerDefaultConfigData != null ) {
			for ( int i = 0 ; i < modem.peerDefaultConfigData.length ; i++ ) {
				level4 = doc.createElement("field");
				Element level5 = doc.createElement("key");
				text = doc.createTextNode( modem.peerDefaultConfigData[i].getKey() );
				level5.appendChild( text );
				level4.appendChild( level5 );
				level5 = doc.createElement("value");
				text = doc.createTextNode( modem.peerDefaultConfigData[i].getValue() );
				level5.appendChild( text );
				level4.appendChild( level5 );
				level3.appendChild( level4 );
			}
		}
		level2.appendChild( level3 );
		level1.appendChild( level2 );

		// basic_network_config mirrors basic_peer_config, using the module's network fields.
		level2 = doc.createElement("basic_network_config");
		level3 = doc.createElement("operating_mode");
		// Key value
		level4 = doc.createElement("key");
		text = doc.createTextNode( modem.networkOperatingKey );
		level4.appendChild( text );
		level3.appendChild( level4 );
		// Default value
		level4 = doc.createElement("default");
		text = doc.createTextNode( modem.networkOperatingDefault );
		level4.appendChild( text );
		level3.appendChild( level4 );
		// Possible values
		if( modem.networkOperatingModes != null ) {
			for ( int i = 0 ; i < modem.networkOperatingModes.length ; i++ ) {
				level4 = doc.createElement("value");
				text = doc.createTextNode( modem.networkOperatingModes[i] );
				level4.appendChild( text );
				level3.appendChild( level4 );
			}
		}
		level2.appendChild( level3 );
		level3 = doc.createElement("default_configuration");
		if( modem.networkDefaultConfigData != null ) {
			for ( int i = 0 ; i < modem.networkDefaultConfigData.length ; i++ ) {
				level4 = doc.createElement("field");
				Element level5 = doc.createElement("key");
				text = doc.createTextNode( modem.networkDefaultConfigData[i].getKey() );
				level5.appendChild( text );
				level4.appendChild( level5 );
				level5 = doc.createElement("value");
				text = doc.createTextNode( modem.networkDefaultConfigData[i].getValue() );
				level5.appendChild( text );
				level4.appendChild( level5 );
				level3.appendChild( level4 );
			}
		}
		level2.appendChild( level3 );
		level1.appendChild( level2 );
		
		// Transmission of register to hayes
		level1 = doc.createElement("hayes");
		// hayes lists one register element per name, with its name, value and description.
		root.appendChild( level1 );
		// registersName must be non-null. registersValues and registersDescription are indexed by
		// its length and must be at least as long.
		for( int i = 0 ; i < modem.registersName.length ; i++ ) {
			level2 = doc.createElement("register");
			level1.appendChild( level2 );
			level3 = doc.createElement("name");
			level2.appendChild( level3 );
			text = doc.createTextNode( modem.registersName[i] );
			level3.appendChild( text );
			level3 = doc.createElement("value");
			level2.appendChild( level3 );
			text = doc.createTextNode( modem.registersValues[i] );
			level3.appendChild( text );
			level3 = doc.createElement("description");
			level2.appendChild( level3 );
			text = doc.createTextNode( modem.registersDescription[i] );
			level3.appendChild( text );
		}
		
		MainFrame.writeInLog( "write the document in file '" + fileName + "'" );
		
	    FileWriter writer = null;
		try {
			// Opening a FileWriter on the path truncates the existing file. A failure here returns
			// false before anything is written, and shallBePutInTree keeps its value.
			writer = new FileWriter( filePath + fileName );
		} catch( IOException e ) {
			MainFrame.writeInLog( "error in new FileWriter : " + e.getMessage() );
			return false;
		}
		
		OutputFormat format  = new OutputFormat( doc );
		format.setLineSeparator( System.getProperty("line_separator") );
		// Indenting puts nested elements on their own indented lines in the file.
		format.setIndenting( true );
		XMLSerializer  serializer = null;
		serializer = new XMLSerializer( writer, format);
		
		try {
			// A failure here is only logged; serialization still goes ahead.
			serializer.asDOMSerializer();
		} catch( IOException e ) {
			MainFrame.writeInLog( "error in asDOMSerializer : " + e.getMessage() );
		}
		
		// written starts true and only the two catch blocks below clear it; it alone decides
		// whether the method reports success.
		boolean written = true;
		try {
			// Serialization starts from the root element. Any Exception, not only IOException, is
			// caught and logged with its class.
			serializer.serialize( doc.getDocumentElement() );
		}
	    catch ( java.io.IOException e ) {
	    	MainFrame.writeInLog( "I/O error in serialize : " + e.getMessage() );
	    	written = false;
	    }
	    catch ( Exception e ) {
	    	MainFrame.writeInLog( "error '" + e.getClass() + "' in serialize : " + e.getMessage() );
	    	written = false;
	    }
	    
	    try {
	    	// Flush and close run whether or not serialization succeeded, so the writer is always
	    	// closed. Their own errors are only logged and do not change the result.
	    	writer.flush();
	    } catch( IOException e ) {
	    	MainFrame.writeInLog( "error in flush writer : " + e.getMessage() );
	    }
		
	    try {	
	    	writer.close();
	    } catch( IOException e ) {
	    	MainFrame.writeInLog( "error in close writer: " + e.getMessage() );
	    }
	    // A failed serialization returns false only after the writer has been closed, and the tree
	    // is left untouched.
	    if ( !written ) {
	    	return false;
	    }

		// save in a new file -> need to change the configuration tree
		if ( shallBePutInTree == true ) {
			// For a file that was empty, the tree gains a node named after the file, with the
			// configured tree icon, under this modem's description entry.
			MainFrame.writeInLog( "update the program tree" );
			String iconDir  = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;
			ConfigModem cfgModem = MainFrame.data.modemArray[ modem.getPosInConfig() ];
			MainFrame.writeInLog( "B868MCtiny_10Window calls updateTree" );
			frame.updateTree(cfgModem.description, new TreeNode( fileName, iconDir + MainFrame.data.treeWndIconFile ) );
			MainFrame.writeInLog( "B868MCtiny_10Window AFTER calls updateTree" );
			// Clearing the flag means only this save adds the node; later saves find the file
			// non-empty and skip the update.
			shallBePutInTree = false;
		} 
		else {
			MainFrame.writeInLog( "no use to update the program tree" );
		}

		// the modem modification is done
		MainFrame.writeInLog( "Dissociate '" + MainFrame.data.modemWndTitleFile + fileName + "'" );
		// Runs after every successful save, whether or not a node was added. The name passed is
		// the window title prefix followed by the file name.
		frame.removeSetFromTree( MainFrame.data.modemWndTitleFile + fileName );
		
		// True only when the save was confirmed, the file existed and serialization succeeded.
		return true;
	}


	public void updateWindowFromModem()
	{
		// Clears the modified state of each panel built by jbInit, so this should be called only
		// after init.
		for(int i = 0; i < panelList.length ; i++ ) {
			panelList[i].resetModified();
		}
	}

}
// fin de B868MCtiny_10Window
