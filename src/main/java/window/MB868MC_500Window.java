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

import modems.MB868MC_500;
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
  * description de type de modem.
  */

public class MB868MC_500Window extends ModemWindow implements ModemWindowInterface, ActionListener {

	/**
	  * ressources (pour le multilangue).
	  */
		
	private ResourceBundle res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);

	/**
	  * le modem par lequel faire la connexion.
	  */

	private MB868MC_500 modem;

	/**	
	  * constructeur.
     *
	  * @param frame la fenetre principale
	  * @param d le desktop utilise par le programme
	  * @param lbl le titre de la fenetre.
	  * @param icon l'icone de la fenetre.
	  * @param mdm le modem sur lequel agir.
	  */

	public MB868MC_500Window(MainFrame frame, JDesktopPane d, String lbl, String icon, MtcModemInterface mdm) {
		super(frame, d, lbl, icon);
		// mdm must be an MB868MC_500, or the cast throws ClassCastException.
		modem = (MB868MC_500)mdm;
	}

	/**
	  * initialise la fenetre
     *
	  * @param x position X de l'ouverture de la fenetre.
	  * @param y position Y de l'ouverture de la fenetre.
	  * @param l largeur de l'ouverture de la fenetre.
	  * @param h hauteur de l'ouverture de la fenetre.
	  * @param cColor couleur du fond d'ecran.
	  * @param bColor couleur du fond de la fenetre.
	  * @return true si l'ouverture réussit.
	  * @see ConfigModem
	  */

	public boolean init(int x, int y, int l, int h, Color cColor, Color bColor) {
		boolean resu = false;

		try {
			// resu stays false when jbInit throws, so the caller sees a failed opening.
			resu = jbInit(x, y, l, h, cColor, bColor);
		}
		catch ( Exception e ) {
			MainFrame.writeInLog("error in ModemWindow::jbInit");
		}
		return resu;
	}

	/**
	  * cree le contenu de la fenetre
     *
	  * @param x position X de l'ouverture de la fenetre.
	  * @param y position Y de l'ouverture de la fenetre.
	  * @param l largeur de l'ouverture de la fenetre.
	  * @param h hauteur de l'ouverture de la fenetre.
	  * @param cColor couleur du fond d'ecran.
	  * @param bColor couleur du fond de la fenetre.
	  * @return true si l'ouverture réussit.
	  * @see ConfigModem
	  */

	private boolean jbInit(int x, int y, int l, int h, Color cColor, Color bColor) {
		// The modem's position in the configuration selects its ConfigModem. The number of tabs
		// and panels comes from that configuration's panel list.
		ConfigModem modemCfg = MainFrame.data.modemArray[modem.getPosInConfig()];
		// The array is sized before the loop fills it, one panel per configured entry. An empty
		// panel list gives a window with no tabs.
		panelList = new ModemWindowPanel[modemCfg.panelList.length];

		GridBagLayout gridLayout = new GridBagLayout();
		getContentPane().setLayout(gridLayout);

		GridBagConstraints layoutInfo = new GridBagConstraints();
		// Every cell fills its area and gets weight 1 in both directions, so all cells share extra
		// space when the window is resized.
		layoutInfo.fill = GridBagConstraints.BOTH;
		layoutInfo.gridx = 0;
		layoutInfo.gridwidth = 1;
		layoutInfo.weightx = 1.0;
		layoutInfo.weighty = 1.0;

		// JPanel de virtualisation en haut a gauche
		JPanel virtualPanel = new JPanel();
		// Empty panels in the background colour are placed as corner spacers at (0,0), (5,7) and
		// (6,9). Together they fix the grid around the tabs, which span columns 1 to 5 and rows 1
		// to 6.
		virtualPanel.setBackground(cColor);
		layoutInfo.gridy = 0;
		layoutInfo.gridheight = 1;
		getContentPane().add(virtualPanel, layoutInfo);

		// creation du "TabbedPane"
		JTabbedPane tabP = new JTabbedPane();
		layoutInfo.gridx = 1;
		layoutInfo.gridwidth = 5;
		layoutInfo.gridy = 1;
		layoutInfo.gridheight = 6;
		getContentPane().add(tabP, layoutInfo);

		// affichage de l'ecran Panel
		String iconDir = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;

		// Tab index, panel index and configuration entry index stay equal. Each panel receives its
		// index i in init.
		for ( int i = 0; i < modemCfg.panelList.length; i++ ) {
			panelList[i] = new ModemWindowPanel(frame, this);
			panelList[i].setBackground(bColor);
			// The icon path is the image directory joined with the configured file name, with no
			// separator added. A missing file gives an empty icon rather than an exception.
			ImageIcon icon = new ImageIcon(iconDir + modemCfg.panelList[i].icon);
			tabP.addTab(modemCfg.panelList[i].title, icon, panelList[i], modemCfg.panelList[i].tooltip);
			// The panel is initialised after it has been added as a tab.
			panelList[i].init((MtcModemInterface)modem, i);
		}

		// creation du JPanel de virtualisation a droite
		layoutInfo.gridx = 5;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 7;
		layoutInfo.gridheight = 1;
		virtualPanel = new JPanel();
		virtualPanel.setBackground(cColor);
		getContentPane().add(virtualPanel, layoutInfo);

		// creation du JPanel pour les boutons de bas de fenetre
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBackground(cColor);

		// bouton valider
		JButton button = new JButton( MainFrame.data.modemWndValidLabel );
		// The listener tells the buttons apart only by these action command strings, so changing
		// one here means changing the matching test.
		button.setActionCommand( "ModemApply" );
		button.addActionListener( this );
		button.setToolTipText(MainFrame.data.modemWndValidTooltip);
		buttonPanel.add(button);

		// bouton annuler
		JButton button2 = new JButton( MainFrame.data.modemWndResetLabel );
		button2.setActionCommand( "ModemReset" );
		button2.addActionListener( this );
		button2.setToolTipText(MainFrame.data.modemWndResetTooltip);
		buttonPanel.add(button2);

		// bouton actualiser
		JButton button3 = new JButton( MainFrame.data.modemWndUpdateLabel );
		button3.setActionCommand( "ModemUpdate" );
		button3.addActionListener( this );
		button3.setToolTipText(MainFrame.data.modemWndUpdateTooltip);
		buttonPanel.add(button3);

		// bouton reset modem
		JButton button5 = new JButton( MainFrame.data.modemWndResetModemLabel );
		button5.setActionCommand( "ModemResetModem" );
		button5.addActionListener( this );
		button5.setToolTipText(MainFrame.data.modemWndResetModemTooltip);
		buttonPanel.add(button5);

		// bouton quitter
		JButton button4 = new JButton( MainFrame.data.modemWndExitLabel );
		button4.setActionCommand( "ModemExit" );
		button4.addActionListener( this );
		buttonPanel.add(button4);

		layoutInfo.gridx = 0;
		// The button bar spans all seven columns, 0 to 6, on row 8, below the tabs.
		layoutInfo.gridwidth = 7;
		layoutInfo.gridy = 8;
		layoutInfo.gridheight = 1;
		getContentPane().add(buttonPanel, layoutInfo);

		// creation du JPanel de virtualisation en bas a droite
		layoutInfo.gridx = 6;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 9;
		layoutInfo.gridheight = 1;
		virtualPanel = new JPanel();
		virtualPanel.setBackground(cColor);
		getContentPane().add(virtualPanel, layoutInfo);

		// The parent's init runs only after every component has been added to the content pane.
		super.init(x, y, l, h, cColor);

		// Any exception thrown above reaches init, which logs it and returns false. Normal
		// completion always returns true.
		return true;
	}

	/**
	  * retourne le modem.
	  */

	public MtcModemInterface getModem() { return modem; }

	/**
	  * valide la modification d'une valeur.
     *
	  * @param key le mot clé de l'élément qui a changé.
	  * @param newValue la nouvelle valeur de cet item.
	  * @return le résultat de la validation.<br>
	  * <li> CHANGE_ERROR si la modification n'est pas valide,
	  * <li> CHANGE_NOW si la modification est immediate,
	  * <li> CHANGE_LATER si la modification ne sera prise en compte qu'apres une mise à jour de la configuration.
	  */

	public int validModifiedValue(String key, String newValue) {
		MainFrame.writeInLog("MB868MC_500Window::validModifiedValue( " + key + ", " + newValue + " )");
		// Keys are matched as exact strings, dashes and spaces included. Any other key falls
		// through to CHANGE_NOW at the end.
		if ( key.equals("- bit rate -") ) {
			MainFrame.writeInLog("Change on bit rate");
			int tmpRes = ModemWindow.CHANGE_NOW;

			// recherche de l'ancienne bit rate
			int oldBitRate = 0;
			try {
				// The old values come from the modem's stored data, while the other new value
				// comes from the field currently shown in the window. The edited value itself
				// comes from newValue.
				oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
			}
			catch ( Exception e ) {
				MainFrame.writeInLog("Pb to get int from old bit rate value '" + getModem().getDataFromKeyword("- bit rate -") + "'");
				// A stored value that is not an integer logs the text and ends the whole program
				// with status 5, as does every such parse in validChangeValue. An entered bit rate
				// or time out that is not an integer is refused with CHANGE_ERROR.
				System.exit(5);
			}
			// recuperation de la nouvelle bit rate 
			int newBitRate = 0;
			try {
				newBitRate = Integer.parseInt(newValue);
			}
			catch ( Exception e ) {
				MainFrame.writeInLog("Pb to get int from new bit rate value '" + newValue + "'");
				return ModemWindow.CHANGE_ERROR;
			}

			// recherche de l'ancienne time out
			int oldTimeOut = 0;
			try {
				oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
			}
			catch ( Exception e ) {
				MainFrame.writeInLog("Pb to get int from old time out value '" + getModem().getDataFromKeyword("- time out -") + "'");
				System.exit(5);
			}
	
			// recuperation de la nouvelle time out 
			int newTimeOut = 0;
			ModemWindowFieldInterface field = this.findField("- time out -");
			// Without a time out field the bit rate change is accepted at once, with no
			// compatibility check.
			if ( field == null ) return tmpRes;
			try {
				newTimeOut = Integer.parseInt(field.getCurrentValue());
			}
			catch ( Exception e ) {
				MainFrame.writeInLog("Pb to get int from new time out value '" + field.getCurrentValue() + "'");
				return ModemWindow.CHANGE_ERROR;
			}

			MainFrame.writeInLog("MB868MC_500::validModifiedValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");
			// Only a strict rise of the bit rate is accepted without a compatibility check. An
			// unchanged bit rate falls into the else branch and is checked like a decrease.
			if ( oldBitRate < newBitRate ) {	// la bit rate augmente
				// no problem
				MainFrame.writeInLog("Bit rate increases, returns " + tmpRes);
				return tmpRes;
			}
			else {	// la bit rate diminue
				MainFrame.writeInLog("Bit rate decreases");
				// Example: old (9600, 10) and current (4800, 10) give CHANGE_NOW if the pair
				// 4800/10 is compatible, otherwise CHANGE_ERROR.
				if ( oldTimeOut == newTimeOut ) {			// la time out ne change pas
					MainFrame.writeInLog("Time out no change");
					if ( this.isBRandTOcompatible(newBitRate, newTimeOut) ) {
						MainFrame.writeInLog("isCompatible, returns " + tmpRes);
						return tmpRes;
					}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
				else if ( oldTimeOut < newTimeOut ) {			// la time out augmente
					MainFrame.writeInLog("Time out increases");
					if ( this.isBRandTOcompatible(newBitRate, newTimeOut) ) {
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
						return ModemWindow.CHANGE_LATER;
					}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
				else {			// la time out diminue
					MainFrame.writeInLog("Time out decreases");
					if ( this.isBRandTOcompatible(newBitRate, newTimeOut) ) {
						MainFrame.writeInLog("isCompatible, returns " + tmpRes);
						return tmpRes;
					}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
			}
		}
		else if ( key.equals("- time out -") ) {
			MainFrame.writeInLog("Change on time out");

			// recherche de l'ancienne time out
			int oldTimeOut = 0;
			try {
				oldTimeOut = Integer.parseInt(getModem().getDataFromKeyword("- time out -"));
			}
			catch ( Exception e ) {
				MainFrame.writeInLog("Pb to get int from old time out value '" + getModem().getDataFromKeyword("- time out -") + "'");
				System.exit(5);
			}
			// recuperation de la nouvelle time out 
			int newTimeOut = 0;
			try {
				newTimeOut = Integer.parseInt(newValue);
			}
			catch ( Exception e ) {
				MainFrame.writeInLog("Pb to get int from new time out value '" + newValue + "'");
				return ModemWindow.CHANGE_ERROR;
			}

			// recherche de l'ancienne bit rate
			int oldBitRate = 0;
			try {
				oldBitRate = Integer.parseInt(getModem().getDataFromKeyword("- bit rate -"));
			}
			catch ( Exception e ) {
				MainFrame.writeInLog("Pb to get int from old bit rate value '" + getModem().getDataFromKeyword("- bit rate -") + "'");
				System.exit(5);
			}
	
			// recuperation de la nouvelle bit rate 
			int newBitRate = 0;
			ModemWindowFieldInterface field = this.findField("- bit rate -");
			// Without a bit rate field the time out change is accepted at once, with no
			// compatibility check.
			if ( field == null ) return ModemWindow.CHANGE_NOW;
			try {
				newBitRate = Integer.parseInt(field.getCurrentValue());
			}
			catch ( Exception e ) {
				MainFrame.writeInLog("Pb to get int from new bit rate value '" + field.getCurrentValue() + "'");
				return ModemWindow.CHANGE_ERROR;
			}
			MainFrame.writeInLog("MB868MC_500::validModifiedValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");
			// Only a strict rise of the time out is accepted without a check. An equal time out
			// goes to the else branch and is checked.
			if ( oldTimeOut < newTimeOut ) {
				// la time out augmente
				MainFrame.writeInLog("Time out increases, returns " + ModemWindow.CHANGE_NOW);
				return ModemWindow.CHANGE_NOW;
			}
			else {		// la time out diminue
				MainFrame.writeInLog("Time out decreases");
				if ( oldBitRate == newBitRate ) {			// la bit rate ne change pas
					MainFrame.writeInLog("Bit rate unchanged");
					if ( this.isBRandTOcompatible(newBitRate, newTimeOut) ) {
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
						return ModemWindow.CHANGE_NOW;
					}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
				else if ( oldBitRate < newBitRate ) {			// la bit rate augmente
					MainFrame.writeInLog("Bit rate increases");
					if ( this.isBRandTOcompatible(newBitRate, newTimeOut) ) {
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
						return ModemWindow.CHANGE_LATER;
					}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
				else {			// la bit rate diminue
					MainFrame.writeInLog("Bit rate decreases");
					if ( this.isBRandTOcompatible(newBitRate, newTimeOut) ) {
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
						return ModemWindow.CHANGE_NOW;
					}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
			}
		}
		else if ( key.equals("- channel2 -") ) {
			// Channel 2 may only be set while the operating mode field shows "Repeater". If that
			// mode was itself modified and not yet applied, the result becomes CHANGE_LATER.
			int tmpRes = ModemWindow.CHANGE_NOW;
			// Le mode doit etre repeater
			ModemWindowFieldInterface modeField = this.findField("- oper -");
			// If the window has no operating mode field, channel 2 is accepted at once.
			if ( modeField == null ) return tmpRes;
			if ( modeField.getCurrentValue().equals("Repeater") ) {
				if ( modeField.getModified() ) tmpRes = ModemWindow.CHANGE_LATER;
				return tmpRes;
			}
			else return ModemWindow.CHANGE_ERROR;
		}
		else if ( key.equals("- default secured client -") ) {
			int tmpRes = ModemWindow.CHANGE_NOW;
			// - oper - = Secured adressee
			ModemWindowFieldInterface field = this.findField("- oper -");
			if ( field != null ) {
				// The default secured client requires the operating mode text "Addressed secured".
				// An operating mode that is still pending modification makes the result
				// CHANGE_LATER.
				if ( ! field.getCurrentValue().equals("Addressed secured") ) return ModemWindow.CHANGE_ERROR;
				else if ( field.getModified() == true ) tmpRes = ModemWindow.CHANGE_LATER;
			}
			// au-dela de 255, la compatibilite doit etre "none"
			int clientId = 0;
			// A client id that is not a number leaves clientId at 0 and is only logged, so the
			// rule above 255 is then skipped.
			try { clientId = Integer.parseInt(newValue); }
			catch ( Exception e ) {MainFrame.writeInLog("Can not define integer from '" + newValue + "'");}
			// The limit is strict: 255 needs no check, while 256 requires the compatibility field
			// to read "none". When that field is missing, any client id passes.
			if ( clientId > 255 ) {
				field = this.findField("- compatibility -");
				if ( field != null ) {
					if ( ! field.getCurrentValue().equals("none") ) return ModemWindow.CHANGE_ERROR;
					else if ( field.getModified() == true ) tmpRes = ModemWindow.CHANGE_LATER;
				}
			}
			// CHANGE_LATER results when either the operating mode or the compatibility field is
			// pending. Any failed rule has already returned CHANGE_ERROR.
			return tmpRes;
		}
		// Keys with no rule here are always accepted immediately.
		return ModemWindow.CHANGE_NOW;
	}

	/**
	  * valide le changement d'une valeur.
     *
	  * @param key le mot clé de l'élément qui a changé.
	  * @param newValue la nouvelle valeur de cet item.
	  * @return le résultat de la validation.<br>
	  * <li> CHANGE_ERROR si la modification n'est pas valide,
	  * <li> CHANGE_NOW si la modification est immediate,
	  * <li> CHANGE_LATER si la modification ne sera prise en compte qu'apres une mise à jour de la configuration.
	  */

	public int validChangeValue(String key, String newValue) {
		MainFrame.writeInLog("MB868MC_500Window::validChangeValue( " + key + ", " + newValue + " )");
		if ( key.equals("- bit rate -") ) {
			int tmpRes = ModemWindow.CHANGE_NOW;
			// The bit rate rules run only when the window has a transmission rate field. Without
			// it, control falls through to CHANGE_NOW at the end.
			ModemWindowFieldInterface trRateField = this.findField("- transmission rate -");
			if ( trRateField != null ) {
				// bit rate 
				ModemWindowFieldInterface bitRateField = this.findField("- bit rate -");
				// time out
				ModemWindowFieldInterface timeOutField = this.findField("- time out -");
				// If the bit rate or time out field is missing, the change is accepted at once.
				if ( timeOutField == null || bitRateField == null ) return ModemWindow.CHANGE_NOW;
				// recherche de l'ancienne bit rate
				int oldBitRate = 0;
				try {
					oldBitRate = Integer.parseInt(bitRateField.getCurrentValue());
				}
				catch ( Exception e ) {
					MainFrame.writeInLog("Pb to get int from old bit rate value '" + bitRateField.getCurrentValue() + "'");
					System.exit(5);
				}
				// recuperation de la nouvelle bit rate (newValue)
				int newBitRate = 0;
				try {
					// newBitRate is read from the field's previous value; newValue is not compared
					// and only appears in the log beside it.
					newBitRate = Integer.parseInt(bitRateField.getPreviousValue());
					MainFrame.writeInLog("newBitRate " + newBitRate + " shall be equal to the value " + newValue + " given in param");
				}
				catch ( Exception e ) {
					MainFrame.writeInLog("Pb to get int from new bit rate value '" + bitRateField.getPreviousValue() + "'");
					System.exit(5);
				}
				// recherche de l'ancienne time out
				int oldTimeOut = 0;
				try {
					oldTimeOut = Integer.parseInt(timeOutField.getCurrentValue());
				}
				catch ( Exception e ) {
					MainFrame.writeInLog("Pb to get int from old time out value '" + timeOutField.getCurrentValue() + "'");
					System.exit(5);
				}
				// recuperation de la nouvelle time out
				int newTimeOut = 0;
				try {
					newTimeOut = Integer.parseInt(timeOutField.getPreviousValue());
				}
				catch ( Exception e ) {
					MainFrame.writeInLog("Pb to get int from new time out value '" + timeOutField.getPreviousValue() + "'");
					System.exit(5);
				}
				MainFrame.writeInLog("MB868MC_500::validChangeValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");
				// The branches below follow the same rules as validModifiedValue. A strict rise is
				// accepted, an equal value is treated as a decrease, and a time out rising
				// together with a bit rate drop gives CHANGE_LATER.
				if ( oldBitRate < newBitRate ) {	// la bit rate augmente
					// don't care
					MainFrame.writeInLog("Bit rate increases, returns " + tmpRes);
					return tmpRes;
				}
				else {	// la bit rate diminue
					MainFrame.writeInLog("Bit rate decreases");
					if ( oldTimeOut == newTimeOut ) {			// la time out ne change pas
						MainFrame.writeInLog("Time out no change");
						if ( this.isBRandTOcompatible(newBitRate, newTimeOut) ) {
							MainFrame.writeInLog("isCompatible, returns " + tmpRes);
							return tmpRes;
						}
						MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
						return ModemWindow.CHANGE_ERROR;
					}
					else if ( oldTimeOut < newTimeOut ) {			// la time out augmente
						MainFrame.writeInLog("Time out increases");
						if ( this.isBRandTOcompatible(newBitRate, newTimeOut) ) {
							MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
							return ModemWindow.CHANGE_LATER;
						}
						MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
						return ModemWindow.CHANGE_ERROR;
					}
					else {			// la time out diminue
						MainFrame.writeInLog("Time out decreases");
						if ( this.isBRandTOcompatible(newBitRate, newTimeOut) ) {
							MainFrame.writeInLog("isCompatible, returns " + tmpRes);
							return tmpRes;
						}
						MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
						return ModemWindow.CHANGE_ERROR;
					}
				}	
			}
		}
		else if ( key.equals("- time out -") ) {
			// time out 
			ModemWindowFieldInterface timeOutField = this.findField("- time out -");
			// Both fields are needed for the check. If either is missing, the time out change is
			// accepted at once.
			if ( timeOutField == null ) return ModemWindow.CHANGE_NOW;
			// bit rate 
			ModemWindowFieldInterface bitRateField = this.findField("- bit rate -");
			if ( bitRateField == null ) return ModemWindow.CHANGE_NOW;
			// recherche de l'ancienne bit rate
			int oldBitRate = 0;
			try {
				oldBitRate = Integer.parseInt(bitRateField.getCurrentValue());
			}
			catch ( Exception e ) {
				MainFrame.writeInLog("Pb to get int from old bit rate value '" + bitRateField.getCurrentValue() + "'");
				System.exit(5);
			}
			// recuperation de la nouvelle bit rate
			int newBitRate = 0;
			try {
				newBitRate = Integer.parseInt(bitRateField.getPreviousValue());
			}
			catch ( Exception e ) {
				MainFrame.writeInLog("Pb to get int from new bit rate value '" + bitRateField.getPreviousValue() + "'");
				System.exit(5);
			}
			// recherche de l'ancienne time out
			int oldTimeOut = 0;
			try {
				oldTimeOut = Integer.parseInt(timeOutField.getCurrentValue());
			}
			catch ( Exception e ) {
				MainFrame.writeInLog("Pb to get int from old time out value '" + timeOutField.getCurrentValue() + "'");
				System.exit(5);
			}
			// recuperation de la nouvelle time out (newValue)
			int newTimeOut = 0;
			try {
				// As for the bit rate, newValue is only logged; the comparison uses the field's
				// previous value.
				newTimeOut = Integer.parseInt(timeOutField.getPreviousValue());
				MainFrame.writeInLog("newTimeOut " + newTimeOut + " shall be equal to the value " + newValue + " given in param");
			}
			catch ( Exception e ) {
				MainFrame.writeInLog("Pb to get int from new time out value '" + timeOutField.getPreviousValue() + "'");
				System.exit(5);
			}
			MainFrame.writeInLog("MB868MC_500::validChangeValue with old (" + oldBitRate + ", " + oldTimeOut + ") and cur (" + newBitRate + ", " + newTimeOut + ")");
			// A strict rise of the time out passes unchecked. An equal or lower time out is
			// checked against the bit rate, and a rising bit rate then yields CHANGE_LATER.
			if ( oldTimeOut < newTimeOut ) {
				// la time out augmente
				MainFrame.writeInLog("Time out increases, returns " + ModemWindow.CHANGE_NOW);
				return ModemWindow.CHANGE_NOW;
			}
			else {		// la time out diminue
				MainFrame.writeInLog("Time out decreases");
				if ( oldBitRate == newBitRate ) {			// la bit rate ne change pas
					MainFrame.writeInLog("Bit rate unchanged");
					if ( this.isBRandTOcompatible(newBitRate, newTimeOut) ) {
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
						return ModemWindow.CHANGE_NOW;
					}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
				else if ( oldBitRate < newBitRate ) {			// la bit rate augmente
					MainFrame.writeInLog("Bit rate increases");
					if ( this.isBRandTOcompatible(newBitRate, newTimeOut) ) {
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_LATER);
						return ModemWindow.CHANGE_LATER;
					}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
				else {			// la bit rate diminue
					MainFrame.writeInLog("Bit rate decreases");
					if ( this.isBRandTOcompatible(newBitRate, newTimeOut) ) {
						MainFrame.writeInLog("isCompatible, returns " + ModemWindow.CHANGE_NOW);
						return ModemWindow.CHANGE_NOW;
					}
					MainFrame.writeInLog("not isCompatible, returns " + ModemWindow.CHANGE_ERROR);
					return ModemWindow.CHANGE_ERROR;
				}
			}
		}
		else if ( key.equals("- channel2 -") ) {
		// Le mode doit etre repeater
			ModemWindowFieldInterface modeField = this.findField("- oper -");
			if ( modeField == null ) return ModemWindow.CHANGE_NOW;
			// Channel 2 is accepted immediately while the mode is "Repeater".
			if ( modeField.getCurrentValue().equals("Repeater") ) return ModemWindow.CHANGE_NOW;
			else {
				// When the mode was "Repeater" and is now marked "changed", channel 2 is kept for
				// later. In any other mode the change is refused.
				if ( modeField.getPreviousValue().equals("Repeater") && modeField.getChangeStatus().equals("changed") ) return ModemWindow.CHANGE_LATER;
				else return ModemWindow.CHANGE_ERROR;
			}
		}
		// Any other key, or a bit rate change without a transmission rate field, is accepted
		// immediately.
		return ModemWindow.CHANGE_NOW;
	}

	/**
	  * sauve les valeurs de la fenetre dans un fichier.
     *
	  * @param fileName le nom du fichier.
	  * @return true si l'operation s'est bien passee.
	  */

	public boolean saveWindow(String fileName) {
		MainFrame.writeInLog("ModemWindow::saveWindow in '" + fileName + "'");
		// The message is the bundle's Save_modem text followed by the file name. The buttons are
		// the configured answers, and the first one is the default.
		int rep = JOptionPane.showOptionDialog(this, res.getString("Save_modem") + fileName, res.getString("SAVE"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0]);
		// Answer index 1 cancels, and so does closing the dialog (which returns -1). The first
		// option lets the save go on.
		if ( rep == 1 || rep == JOptionPane.CLOSED_OPTION ) { MainFrame.writeInLog("save canceled, return"); return false; }
		// The empty name is checked only after the dialog, so the user is asked even when there is
		// no file name.
		if ( fileName.equals("") ) { MainFrame.writeInLog("file not defined"); return false; }

		//allokation de fichier
		File file = null;
		// recherche du nom du fichier par defaut
		ConfigModem mdm = MainFrame.data.modemArray[modem.getPosInConfig()];
		String filePath = null;
		// Only a name that exactly equals the modem's default file is saved under the
		// configuration path. Every other name goes under the data path. The parts are joined with
		// no separator added, so each configured path must end with its own separator.
		if ( fileName.equals(mdm.defaultFile) ) filePath = MainFrame.data.appliDirectory + MainFrame.data.appliConfigPath;
		else filePath = MainFrame.data.appliDirectory + MainFrame.data.appliDataPath;
		file = new File(filePath + fileName);

		// The file is never created here: it must already exist under the chosen directory, or the
		// method returns false without writing anything.
		if ( ! file.exists() ) { MainFrame.writeInLog("file '" + fileName + "' not found"); return false; }
		else MainFrame.writeInLog("file '" + fileName + "' found");
		// An existing file of length zero counts as a new set, so only then is the file added to
		// the program tree after writing. The flag is cleared again once the tree has been
		// updated.
		if ( file.length() == 0 ) shallBePutInTree = true;

			//////////////////////////////////////////
			// creation du document
			//////////////////////////////////////////

		DocumentImpl doc = new DocumentImpl(); 	/* document	*/

		// creation de la racine : "modem"
		Element root = doc.createElement("modem"); 
		((NodeImpl)doc).appendChild(root); 

			//////////////////////////////////////////
			// les caracteristiques generales
			//////////////////////////////////////////

		// premier niveau : "general"
		Element level1 = doc.createElement("general"); 	/* niveau 1 : element	*/
		// Sections under the root are written in a fixed order: general, serial_link, radio_link,
		// operating, network, input_output, tools and hayes.
		root.appendChild(level1); 
		// second niveau : "type"
		Element level2 = doc.createElement("type"); 		/* niveau 2 : element	*/
		// Each setting element carries its keyword in the key_word attribute. Its value goes into
		// a text child here, and into the default attribute elsewhere.
		level2.setAttribute("key_word", modem.type.getKey());
		level1.appendChild(level2); 
		// texte du second niveau : le type du modem
		Text text = doc.createTextNode(modem.type.getValue()); 	/* niveau 2 : texte	*/
		level2.appendChild(text); 
		// second niveau : "frequency"
		level2 = doc.createElement("frequency"); 
		// The default attribute comes from getValue and key_word from getKey. Every setting below
		// follows this pattern.
		level2.setAttribute("default", modem.frequencyDefault.getValue());
		level2.setAttribute("key_word", modem.frequencyDefault.getKey());
		level1.appendChild(level2); 
		// troisieme niveau : "unit"
		Element level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.frequencyUnit);
		level3.appendChild(text);
		level2.appendChild(level3);

			//////////////////////////////////////////
			// les caracteristiques relatives au lien série
			//////////////////////////////////////////

		// premier niveau : "serial_link"
		level1 = doc.createElement("serial_link"); 	/* niveau 1 */
		root.appendChild(level1); 
		// second niveau : "bit_rate"
		level2 = doc.createElement("bit_rate"); 
		level2.setAttribute("default", modem.bitRateDefault.getValue());
		level2.setAttribute("key_word", modem.bitRateDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.bitRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// contenu de l'element 
		for ( int i=0 ; i < modem.bitRateRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.bitRateRealValues[i]);
			level3.setAttribute("coded", modem.bitRateCodedValues[i]);
			level2.appendChild(level3);
		}		
		// second niveau : "Data bits"
		level2 = doc.createElement("data_bits"); 
		level2.setAttribute("default", modem.dataBitsDefault.getValue());
		level2.setAttribute("key_word", modem.dataBitsDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.dataBitsAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// contenu de l'element 
		for ( int i=0 ; i < modem.dataBitsRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.dataBitsRealValues[i]);
			level3.setAttribute("coded", modem.dataBitsCodedValues[i]);
			level2.appendChild(level3);
		}		
		// second niveau : "stop bits"
		level2 = doc.createElement("stop_bits"); 
		level2.setAttribute("default", modem.stopBitsDefault.getValue());
		level2.setAttribute("key_word", modem.stopBitsDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.stopBitsAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// contenu de l'element 
		for ( int i=0 ; i < modem.stopBitsRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.stopBitsRealValues[i]);
			level3.setAttribute("coded", modem.stopBitsCodedValues[i]);
			level2.appendChild(level3);
		}		
		// second niveau : "parity"
		level2 = doc.createElement("parity"); 
		level2.setAttribute("default", modem.parityDefault.getValue());
		level2.setAttribute("key_word", modem.parityDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.parityAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// contenu de l'element 
		for ( int i=0 ; i < modem.parityRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.parityRealValues[i]);
			level3.setAttribute("coded", modem.parityCodedValues[i]);
			level2.appendChild(level3);
		}		
		// second niveau : "flow_control"
		level2 = doc.createElement("flow_control"); 
		level2.setAttribute("default", modem.flowControlDefault.getValue());
		level2.setAttribute("key_word", modem.flowControlDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.flowControlAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// contenu de l'element 
		for ( int i=0 ; i < modem.flowControlRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.flowControlRealValues[i]);
			level3.setAttribute("coded", modem.flowControlCodedValues[i]);
			level2.appendChild(level3);
		}		
		// second niveau : "time out on serial"
		level2 = doc.createElement("time_out_on_serial"); 
		level2.setAttribute("default", modem.timeOutOnSerialDefault.getValue());
		level2.setAttribute("key_word", modem.timeOutOnSerialDefault.getKey());
		level1.appendChild(level2); 
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		// Index 0 holds the minimum and index 1 the maximum. Each such two-value array needs at
		// least two entries, as do all the other Values arrays written the same way.
		text = doc.createTextNode(modem.timeOutOnSerialValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		text = doc.createTextNode(modem.timeOutOnSerialValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "unit"
		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.timeOutOnSerialUnit);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.timeOutOnSerialAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// second niveau : "serial_link_in_use"
		level2 = doc.createElement("serial_link_in_use"); 
		level2.setAttribute("default", modem.serialLinkDefault.getValue());
		level2.setAttribute("key_word", modem.serialLinkDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.serialLinkAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// contenu de l'element 
		for ( int i=0 ; i < modem.serialLinkRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.serialLinkRealValues[i]);
			level3.setAttribute("coded", modem.serialLinkCodedValues[i]);
			level2.appendChild(level3);
		}		
		// second niveau : "filling rate"
		level2 = doc.createElement("filling_rate"); 
		level2.setAttribute("default", modem.fillingRateDefault.getValue());
		level2.setAttribute("key_word", modem.fillingRateDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.fillingRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		text = doc.createTextNode(modem.fillingRateValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		text = doc.createTextNode(modem.fillingRateValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);

			//////////////////////////////////////////
			// les caracteristiques relatives au lien radio
			//////////////////////////////////////////

		// premier niveau : "radio_link"
		level1 = doc.createElement("radio_link"); 	/* niveau 1 */
		root.appendChild(level1); 
		// second niveau : "transmission_rate"
		level2 = doc.createElement("transmission_rate"); 
		level2.setAttribute("default", modem.transmissionRateDefault.getValue());
		level2.setAttribute("key_word", modem.transmissionRateDefault.getKey());
		level1.appendChild(level2); 
		// third level : "unit"
		level3 = doc.createElement("unit"); /* niveau 3 : element	*/
		// The unit element is attached before its text is added. The serialized result is the same
		// as adding the text first.
		level2.appendChild(level3);
		text = doc.createTextNode(modem.transmissionRateUnit);
		level3.appendChild(text);
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.transmissionRateAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "value"
		for ( int i=0 ; i < modem.transmissionRateRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.transmissionRateRealValues[i]);
			level3.setAttribute("coded", modem.transmissionRateCodedValues[i]);
			level2.appendChild(level3);
		}		
		// second niveau : "RF_output_power"
		level2 = doc.createElement("RF_output_power"); 
		level2.setAttribute("default", modem.RFOutputPowerDefault.getValue());
		level2.setAttribute("key_word", modem.RFOutputPowerDefault.getKey());
		level1.appendChild(level2); 
		// third level : "unit"
		level3 = doc.createElement("unit"); /* niveau 3 : element	*/
		level2.appendChild(level3);
		text = doc.createTextNode(modem.RFOutputPowerUnit);
		level3.appendChild(text);
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.RFOutputPowerAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "value"
		for ( int i=0 ; i < modem.RFOutputPowerRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.RFOutputPowerRealValues[i]);
			level3.setAttribute("coded", modem.RFOutputPowerCodedValues[i]);
			level2.appendChild(level3);
		}		
		// second niveau : "radio channel"
		level2 = doc.createElement("radio_channel"); 
		level2.setAttribute("default", modem.radioChannelDefault.getValue());
		level2.setAttribute("key_word", modem.radioChannelDefault.getKey());
		level1.appendChild(level2); 
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.radioChannelMax);
		level3.appendChild(text);
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.radioChannelAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// second niveau : "duration carrier"
		level2 = doc.createElement("duration_carrier"); 
		level2.setAttribute("default", modem.durationCarrierDefault.getValue());
		level2.setAttribute("key_word", modem.durationCarrierDefault.getKey());
		level1.appendChild(level2); 
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.durationCarrierValues[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.durationCarrierValues[1]);
		level3.appendChild(text);
		// third level : "unit"
		level3 = doc.createElement("unit");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.durationCarrierUnit);
		level3.appendChild(text);
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.durationCarrierAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// second niveau : "radio channel 2"
		level2 = doc.createElement("radio_channel_2"); 
		level2.setAttribute("default", modem.radioChannel2Default.getValue());
		level2.setAttribute("key_word", modem.radioChannel2Default.getKey());
		level1.appendChild(level2); 
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.radioChannel2Max);
		level3.appendChild(text);
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.radioChannel2Address);
		level3.appendChild(text);
		level2.appendChild(level3);

			//////////////////////////////////////////
			// les caracteristiques relatives au fonctionnement
			//////////////////////////////////////////

		// premier niveau : "operating"
		level1 = doc.createElement("operating"); 	/* niveau 1 */
		root.appendChild(level1); 
		// second niveau : "operating mode"
		level2 = doc.createElement("operating_mode"); 
		level2.setAttribute("default", modem.operatingModeDefault.getValue());
		level2.setAttribute("key_word", modem.operatingModeDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.operatingModeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "value"
		for ( int i=0 ; i < modem.operatingModeRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.operatingModeRealValues[i]);
			level3.setAttribute("coded", modem.operatingModeCodedValues[i]);
			level2.appendChild(level3);
		}		
		// second niveau : "auto repeat"
		level2 = doc.createElement("auto_repeat"); 
		level2.setAttribute("default", modem.autoRepeatDefault.getValue());
		level2.setAttribute("key_word", modem.autoRepeatDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.autoRepeatAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "value"
		for ( int i=0 ; i < modem.autoRepeatRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.autoRepeatRealValues[i]);
			level3.setAttribute("coded", modem.autoRepeatCodedValues[i]);
			level2.appendChild(level3);
		}		
		// second niveau : "compatibility"
		level2 = doc.createElement("compatibility"); 
		level2.setAttribute("default", modem.compatibilityDefault.getValue());
		level2.setAttribute("key_word", modem.compatibilityDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.compatibilityAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "value"
		for ( int i=0 ; i < modem.compatibilityRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.compatibilityRealValues[i]);
			level3.setAttribute("coded", modem.compatibilityCodedValues[i]);
			level2.appendChild(level3);
		}		
		// second niveau : "iteration number"
		level2 = doc.createElement("iteration_number"); 
		level2.setAttribute("default", modem.iterationNumberDefault.getValue());
		level2.setAttribute("key_word", modem.iterationNumberDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.iterationNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		text = doc.createTextNode(modem.iterationNumberValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		text = doc.createTextNode(modem.iterationNumberValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);
		// second niveau : "repeater number"
		level2 = doc.createElement("repeater_number"); 
		level2.setAttribute("default", modem.repeaterNumberDefault.getValue());
		level2.setAttribute("key_word", modem.repeaterNumberDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.repeaterNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);

		// third level : "minimum"
		level3 = doc.createElement("minimum");
		text = doc.createTextNode(modem.repeaterNumberValues[0]);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		text = doc.createTextNode(modem.repeaterNumberValues[1]);
		level3.appendChild(text);
		level2.appendChild(level3);

		// second niveau : "standby"
		level2 = doc.createElement("standby"); 
		level2.setAttribute("default", modem.standbyDefault.getValue());
		level2.setAttribute("key_word", modem.standbyDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.standbyAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "value"
		for ( int i=0 ; i < modem.standbyRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.standbyRealValues[i]);
			level3.setAttribute("coded", modem.standbyCodedValues[i]);
			level2.appendChild(level3);
		}		

			//////////////////////////////////////////
			// les caracteristiques relatives au reseau
			//////////////////////////////////////////

		// premier niveau : "network"
		level1 = doc.createElement("network"); 	/* niveau 1 */
		root.appendChild(level1); 
		// second niveau : "network number"
		level2 = doc.createElement("network_number"); 
		level2.setAttribute("default", modem.networkNumberDefault.getValue());
		level2.setAttribute("key_word", modem.networkNumberDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.networkNumberValues[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.networkNumberValues[1]);
		level3.appendChild(text);
		// second niveau : "client id"
		level2 = doc.createElement("client_id"); 
		level2.setAttribute("default", modem.clientIdDefault.getValue());
		level2.setAttribute("key_word", modem.clientIdDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.clientIdAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.clientIdValues[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.clientIdValues[1]);
		level3.appendChild(text);
		// second niveau : "client number"
		level2 = doc.createElement("client_number"); 
		level2.setAttribute("default", modem.clientNumberDefault.getValue());
		level2.setAttribute("key_word", modem.clientNumberDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.clientNumberAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.clientNumberValues[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.clientNumberValues[1]);
		level3.appendChild(text);
		// second niveau : "network config"
		level2 = doc.createElement("network_config"); 
		level2.setAttribute("default", modem.networkConfigDefault.getValue());
		level2.setAttribute("key_word", modem.networkConfigDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkConfigAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.networkConfigValues[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.networkConfigValues[1]);
		level3.appendChild(text);
		// second niveau : "network client id"
		level2 = doc.createElement("config_client_id"); 
		// The config_client_id element is written from the networkClientId fields.
		level2.setAttribute("default", modem.networkClientIdDefault.getValue());
		level2.setAttribute("key_word", modem.networkClientIdDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkClientIdAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "value"
		for ( int i=0 ; i < modem.networkClientIdRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("coded", modem.networkClientIdCodedValues[i]);
			level3.setAttribute("real", modem.networkClientIdRealValues[i]);
			level2.appendChild(level3);
		}
		// second niveau : "network Cr"
		level2 = doc.createElement("config_CR"); 
		level2.setAttribute("default", modem.networkCrDefault.getValue());
		level2.setAttribute("key_word", modem.networkCrDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkCrAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "value"
		for ( int i=0 ; i < modem.networkCrRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("coded", modem.networkCrCodedValues[i]);
			level3.setAttribute("real", modem.networkCrRealValues[i]);
			level2.appendChild(level3);
		}
		// second niveau : "config header"
		level2 = doc.createElement("config_header"); 
		// The config_header element is written from the networkBssCompatible fields.
		level2.setAttribute("default", modem.networkBssCompatibleDefault.getValue());
		level2.setAttribute("key_word", modem.networkBssCompatibleDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkBssCompatibleAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "value"
		for ( int i=0 ; i < modem.networkBssCompatibleRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("coded", modem.networkBssCompatibleCodedValues[i]);
			level3.setAttribute("real", modem.networkBssCompatibleRealValues[i]);
			level2.appendChild(level3);
		}
		// second niveau : "config Ack"
		level2 = doc.createElement("config_Ack"); 
		// The config_Ack element is written from the networkAckRequired fields.
		level2.setAttribute("default", modem.networkAckRequiredDefault.getValue());
		level2.setAttribute("key_word", modem.networkAckRequiredDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkAckRequiredAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "value"
		for ( int i=0 ; i < modem.networkAckRequiredRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("coded", modem.networkAckRequiredCodedValues[i]);
			level3.setAttribute("real", modem.networkAckRequiredRealValues[i]);
			level2.appendChild(level3);
		}
		// second niveau : "config Ret"
		level2 = doc.createElement("config_Ret"); 
		// The config_Ret element is written from the networkSendOk fields.
		level2.setAttribute("default", modem.networkSendOkDefault.getValue());
		level2.setAttribute("key_word", modem.networkSendOkDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkSendOkAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "value"
		for ( int i=0 ; i < modem.networkSendOkRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("coded", modem.networkSendOkCodedValues[i]);
			level3.setAttribute("real", modem.networkSendOkRealValues[i]);
			level2.appendChild(level3);
		}
		// second niveau : "config header 2"
		level2 = doc.createElement("config_header_2"); 
		level2.setAttribute("default", modem.networkHeader2Default.getValue());
		level2.setAttribute("key_word", modem.networkHeader2Default.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.networkHeader2Address);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "value"
		for ( int i=0 ; i < modem.networkHeader2RealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("coded", modem.networkHeader2CodedValues[i]);
			level3.setAttribute("real", modem.networkHeader2RealValues[i]);
			level2.appendChild(level3);
		}
		// second niveau : "default secured client"
		level2 = doc.createElement("default_client"); 
		// The default_client element is written from the defaultSecuredClient fields, which are
		// checked against the 255 rule in validModifiedValue.
		level2.setAttribute("default", modem.defaultSecuredClientDefault.getValue());
		level2.setAttribute("key_word", modem.defaultSecuredClientDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.defaultSecuredClientAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.defaultSecuredClientValues[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.defaultSecuredClientValues[1]);
		level3.appendChild(text);

			//////////////////////////////////////////
			// les caracteristiques des entree-sorties logiques
			//////////////////////////////////////////

		// premier niveau : "input_output"
		level1 = doc.createElement("input_output"); 	/* niveau 1 */
		root.appendChild(level1); 
		// second niveau : "Logic port configuration"
		level2 = doc.createElement("logic_port_configuration"); 
		level2.setAttribute("default", modem.logicPortCfgDefault.getValue());
		level2.setAttribute("key_word", modem.logicPortCfgDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.logicPortCfgAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.logicPortCfgValues[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.logicPortCfgValues[1]);
		level3.appendChild(text);
		// second niveau : "configuration"
		level2 = doc.createElement("configuration"); 
		level2.setAttribute("default", modem.configurationDefault.getValue());
		level2.setAttribute("key_word", modem.configurationDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.configurationAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "value"
		for ( int i=0 ; i < modem.configurationRealValues.length ; i++ ) {
			level3 = doc.createElement("value");
			level3.setAttribute("real", modem.configurationRealValues[i]);
			level3.setAttribute("coded", modem.configurationCodedValues[i]);
			level2.appendChild(level3);
		}
		// second niveau : "telemetry srv interval"
		level2 = doc.createElement("telemetry_server_time"); 
		level2.setAttribute("default", modem.telemetrySrvTimeDefault.getValue());
		level2.setAttribute("key_word", modem.telemetrySrvTimeDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.telemetrySrvTimeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "unit"
		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.telemetrySrvTimeUnit);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.telemetrySrvTimeValues[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.telemetrySrvTimeValues[1]);
		level3.appendChild(text);
		// second niveau : "telemetry client interval"
		level2 = doc.createElement("telemetry_client_time"); 
		level2.setAttribute("default", modem.telemetryClientTimeDefault.getValue());
		level2.setAttribute("key_word", modem.telemetryClientTimeDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.telemetryClientTimeAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "unit"
		level3 = doc.createElement("unit");
		text = doc.createTextNode(modem.telemetryClientTimeUnit);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.telemetryClientTimeValues[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.telemetryClientTimeValues[1]);
		level3.appendChild(text);
		// second niveau : "logic port values"
		level2 = doc.createElement("logic_ports_value"); 
		level2.setAttribute("default", modem.logicPortsValueDefault.getValue());
		level2.setAttribute("key_word", modem.logicPortsValueDefault.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.logicPortsValueAddress);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.logicPortsValueValues[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.logicPortsValueValues[1]);
		level3.appendChild(text);
		// second niveau : "ea1 values"
		level2 = doc.createElement("ea1"); 
		level2.setAttribute("default", modem.ea1Default.getValue());
		level2.setAttribute("key_word", modem.ea1Default.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.ea1Address);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea1Values[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea1Values[1]);
		level3.appendChild(text);
		// second niveau : "ea2 values"
		level2 = doc.createElement("ea2"); 
		level2.setAttribute("default", modem.ea2Default.getValue());
		level2.setAttribute("key_word", modem.ea2Default.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.ea2Address);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea2Values[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea2Values[1]);
		level3.appendChild(text);
		// second niveau : "ea3 values"
		level2 = doc.createElement("ea3"); 
		level2.setAttribute("default", modem.ea3Default.getValue());
		level2.setAttribute("key_word", modem.ea3Default.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.ea3Address);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea3Values[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea3Values[1]);
		level3.appendChild(text);
		// second niveau : "ea4 values"
		level2 = doc.createElement("ea4"); 
		level2.setAttribute("default", modem.ea4Default.getValue());
		level2.setAttribute("key_word", modem.ea4Default.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.ea4Address);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea4Values[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea4Values[1]);
		level3.appendChild(text);
		// second niveau : "ea5 values"
		level2 = doc.createElement("ea5"); 
		level2.setAttribute("default", modem.ea5Default.getValue());
		level2.setAttribute("key_word", modem.ea5Default.getKey());
		level1.appendChild(level2); 
		// third level : "address"
		level3 = doc.createElement("address");
		text = doc.createTextNode(modem.ea5Address);
		level3.appendChild(text);
		level2.appendChild(level3);
		// third level : "minimum"
		level3 = doc.createElement("minimum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea5Values[0]);
		level3.appendChild(text);
		// third level : "maximum"
		level3 = doc.createElement("maximum");
		level2.appendChild(level3);
		text = doc.createTextNode(modem.ea5Values[1]);
		level3.appendChild(text);

			//////////////////////////////////////////
			// les caracteristiques relatives aux operations preparatoires
			//////////////////////////////////////////

		// premier niveau : "tools"
		level1 = doc.createElement("tools"); 	/* niveau 1 */
		root.appendChild(level1); 
		// second niveau : "network"
		level2 = doc.createElement("network");
		level3 = doc.createElement("reset_server");
		// A null array still produces an empty reset_server element, so the element is always
		// present in the file.
		if ( modem.dataServerToResetForAcquisition != null )
			for ( int i=0 ; i < modem.dataServerToResetForAcquisition.length ; i++ ) {
				Element level4 = doc.createElement("data");
				Element level5 = doc.createElement("name");
				text = doc.createTextNode(modem.dataServerToResetForAcquisition[i].name);
				level5.appendChild(text);
				level4.appendChild(level5);
				// Only the outer array is checked for null. Each entry's values array must be
				// non-null or the inner loop throws.
				String[] tab = modem.dataServerToResetForAcquisition[i].values;
				for ( int j=0 ; j < tab.length ; j++ ) {
					level5 = doc.createElement("value");
					text = doc.createTextNode(tab[j]);
					level5.appendChild(text);
					level4.appendChild(level5);
				}
				level3.appendChild(level4);
			}
		level2.appendChild(level3);
		// third level : "reset_client"
		level3 = doc.createElement("reset_client");
		if ( modem.dataClientToResetForAcquisition != null )
			for ( int i=0 ; i < modem.dataClientToResetForAcquisition.length ; i++ ) {
				Element level4 = doc.createElement("data");
				Element level5 = doc.createElement("name");
				text = doc.createTextNode(modem.dataClientToResetForAcquisition[i].name);
				level5.appendChild(text);
				level4.appendChild(level5);
				String[] tab = modem.dataClientToResetForAcquisition[i].values;
				for ( int j=0 ; j < tab.length ; j++ ) {
					level5 = doc.createElement("value");
					text = doc.createTextNode(tab[j]);
					level5.appendChild(text);
					level4.appendChild(level5);
				}
				level3.appendChild(level4);
			}
		level2.appendChild(level3);
		// third level : "copy_to_client"
		level3 = doc.createElement("copy_to_client");
		// Each copy_to_client entry is a bare data element holding the text directly, unlike reset
		// entries, which nest a name and values.
		if ( modem.dataToCopyFromServerForAcquisition != null )
			for ( int i=0 ; i < modem.dataToCopyFromServerForAcquisition.length ; i++ ) {
				Element level4 = doc.createElement("data");
				text = doc.createTextNode(modem.dataToCopyFromServerForAcquisition[i]);
				level4.appendChild(text);
				level3.appendChild(level4);
			}
		level2.appendChild(level3);
		level1.appendChild(level2); 
		// second niveau : "basic_peer_config"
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
		// The key and default are written even when the mode list is null; only the value elements
		// are then left out.
		if ( modem.peerOperatingModes != null )
			for ( int i=0 ; i < modem.peerOperatingModes.length ; i++ ) {
				level4 = doc.createElement("value");
				text = doc.createTextNode(modem.peerOperatingModes[i]);
				level4.appendChild(text);
				level3.appendChild(level4);
			}
		level2.appendChild(level3);
		// third level : "default_configuration"
		level3 = doc.createElement("default_configuration");
		// Each default field becomes a field element with a key child and a value child, taken
		// from getKey and getValue.
		if ( modem.peerDefaultConfigData != null ) {
			for ( int i=0 ; i < modem.peerDefaultConfigData.length ; i++ ) {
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
		// second niveau : "basic_network_config"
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
		if ( modem.networkOperatingModes != null )
			for ( int i=0 ; i < modem.networkOperatingModes.length ; i++ ) {
				level4 = doc.createElement("value");
				text = doc.createTextNode(modem.networkOperatingModes[i]);
				level4.appendChild(text);
				level3.appendChild(level4);
			}
		level2.appendChild(level3);
		// third level : "default_configuration"
		level3 = doc.createElement("default_configuration");
		if ( modem.networkDefaultConfigData != null ) {
			for ( int i=0 ; i < modem.networkDefaultConfigData.length ; i++ ) {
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
		// premier niveau : "hayes"
		level1 = doc.createElement("hayes"); 	/* niveau 1 : element	*/
		root.appendChild(level1); 
		// The register name array drives the loop. The value and description arrays must be at
		// least as long, since they are indexed with the same i.
		for ( int i=0 ; i < modem.registersName.length ; i++ ) {
			// second niveau : "register"
			level2 = doc.createElement("register");
			level1.appendChild(level2); 
			// third level : "name"
			level3 = doc.createElement("name");
			level2.appendChild(level3);
			// texte du third level : "name"
			text = doc.createTextNode(modem.registersName[i]); 
			level3.appendChild(text);
			// third level : "value"
			level3 = doc.createElement("value");
			level2.appendChild(level3);
			// texte du third level : "value"
			text = doc.createTextNode(modem.registersValues[i]); 
			level3.appendChild(text);
			// third level : "description"
			level3 = doc.createElement("description");
			level2.appendChild(level3);
			// texte du third level : "description"
			text = doc.createTextNode(modem.registersDescription[i]); 
			level3.appendChild(text);
		}		

		MainFrame.writeInLog("write the document in file '" + fileName + "'");
			// ecriture du document ...
		FileWriter writer = null;
		try {
			// FileWriter without the append flag truncates the existing file, so the whole
			// previous content is replaced by the new document.
			writer = new FileWriter(filePath + fileName);
		}
		catch ( IOException e ) {
			MainFrame.writeInLog("error in new FileWriter : " + e.getMessage());
			return false;
		}

		// Indenting is enabled so the saved file is laid out one element per line.
		OutputFormat format = new OutputFormat(doc);
		// The platform line separator is used, so the saved file's line endings depend on the
		// system that wrote it.
		format.setLineSeparator(System.getProperty("line.separator"));
		format.setIndenting(true);
		XMLSerializer serializer = null;
		serializer = new XMLSerializer(writer, format);
		try { 
			((BaseMarkupSerializer)serializer).asDOMSerializer(); 
		}
		catch ( IOException e ) {
			MainFrame.writeInLog("error in asDOMSerializer : " + e.getMessage());
		}
		boolean serialized = true;
		try { 
			((BaseMarkupSerializer)serializer).serialize(doc.getDocumentElement()); 
		}
		catch ( IOException e ) {
			MainFrame.writeInLog("I/O error in serialize : " + e.getMessage());
			serialized = false;
		}
		catch (Exception e) {
			MainFrame.writeInLog("error '" + e.getClass() + "' in serialize : " + e.getMessage());
			serialized = false;
		}
		// The writer is flushed before it is closed, so buffered serializer output reaches the
		// file.
		try { writer.flush();}
		catch ( IOException e ) {
			MainFrame.writeInLog("error in flush writer : " + e.getMessage());
		}
		try { writer.close();}
		catch ( IOException e ) {
			MainFrame.writeInLog("error in close writer: " + e.getMessage());
		}
		if ( ! serialized ) return false;

		// This branch is entered only for a file that was empty before the save. It adds one tree
		// node named after the file, under the modem's configured description.
		if ( shallBePutInTree ) {
			MainFrame.writeInLog("update the program tree");
			String iconDir = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;
    		ConfigModem cfgModem = MainFrame.data.modemArray[modem.getPosInConfig()];
			MainFrame.writeInLog("MB868MC_500Window calls updateTree");
			frame.updateTree(cfgModem.description, new TreeNode(fileName, iconDir + MainFrame.data.treeWndIconFile));
			shallBePutInTree = false;
		}
		else MainFrame.writeInLog("no use to update the program tree");

		MainFrame.writeInLog("Dissociate '" + MainFrame.data.modemWndTitleFile + fileName + "'");
		// This runs on every successful write, whether or not the tree was updated, and removes
		// the set titled with the window-file prefix followed by the file name.
		frame.removeSetFromTree(MainFrame.data.modemWndTitleFile + fileName); // enlever le nouveu set
		return true;
	}

	/**
	  * met a jour la fenetre
	  */

	public void updateWindowFromModem() {
		// Refreshing only clears the modified flag of each panel; no field value is reloaded here.
		for ( int i=0 ; i < panelList.length ; i++ ) panelList[i].resetModified();
	}
}
