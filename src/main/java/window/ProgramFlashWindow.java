/*
 * Builds and drives an internal dialog window where the user picks a serial port, a file format
 * ("OneRF" or "Hexa") and a modem type, then browses for the flash and eeprom files used to
 * program that modem. All choices live in static fields of MainFrame: the modemArray index
 * (currentChoiceOfFileType), the port index, the crypted flag, four per-modem File arrays and
 * typeModemToProgram. The constructor only loads the resource bundle, and init must be called
 * next: it lays out the window, picks a starting port and modem, and takes a snapshot of the
 * MainFrame state so that Cancel can restore it through reinit. actionPerformed dispatches on the
 * command strings set on the widgets. Combo changes recompute selectMicro/selectFile and refresh
 * the file fields, browse buttons store the chosen files, OK validates through checkValidFiles,
 * and Program validates and then opens a ProgramSwitchWindow for the selected port.
 */
package window;

import dialog.BrowsePanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import mtc.MainFrame;
import mtc.PanelWithParent;

import ports.MtcPort;

/**
 * This class defines the frame used to configure the program of the modem.
 * It will display the two files of the modem ("flash" and "eeprom").
 */
public class ProgramFlashWindow extends WindowPattern implements ActionListener {

	/**
	 * Resolved in the constructor from "window." plus the configured bundle name; it supplies
	 * every dialog title and warning text shown here.
	 */
	private ResourceBundle res;
	
	// Port on wich the modem is connected
	private MtcPort port = null;
	/**
	 * Holds only the names of ports not flagged invalid, in port-list order, so its indices are
	 * what MainFrame.currentChoiceOfComPort stores.
	 */
	private JComboBox portList = null;
	/**
	 * Index 0 ("OneRF") means the crypted file arrays are used, index 1 ("Hexa") means the hexa
	 * arrays are used; the handlers compare the item text, not the index.
	 */
	private JComboBox fileTypeList = null;
	/**
	 * Lists only modem types whose micro is not empty, so its indices differ from modemArray
	 * indices; the code always maps between them by type name.
	 */
	private JComboBox modemList = null;
	/**
	 * Read-only fields that show either the stored file's name or its absolute path (per
	 * wholePathCheck), a "*.ext" placeholder when no file is stored, or, for eeprom only, the
	 * no-eeprom message.
	 */
	JTextField textEeprom = null;
	JTextField textFlash = null;
	/**
	 * Only created when MainFrame.securedBit matches the value tested in jbInit; otherwise it
	 * stays null and the "secured" action never fires.
	 */
	private JCheckBox securedCheck = null;
	private JCheckBox wholePathCheck = null;
	/**
	 * Kept as a field because the "type" and "modem" handlers enable or disable it when the
	 * configured eeprom extension is empty.
	 */
	private JButton eepromBrowseBtn = null;
	
	/* Save data to get back when exiting the window */
	boolean currIsFileTypeCrypted = true;
	/**
	 * Copy of the modemArray index in use when the window finished initialising; -1 until jbInit
	 * reaches its save step.
	 */
	int currChoiceOfFileType = -1;
	int currChoiceOfComPort = -1;
	File[] currEepromCryptFiles = null;
	File[] currEepromHexaFiles = null;
	File[] currFlashCryptFiles = null;
	File[] currFlashHexaFiles = null;
	String currModemTypeToProgram = null;
	boolean currIsCrypted = true;
	
	/**
	 * position of the microprogram in the configMicroProgram table
	 */
	int selectMicro = -1;

	/**
	 * position of the microprogram in the configFileProgram table
	 */
	int selectFile = -1;
	
	/**
	 * Last directory used for browsing; while empty, the browse dialogs start in appliDirectory +
	 * appliProgramPath. jbInit fills it from the first stored file it finds.
	 */
	String currentDir = "";
	
	/**
	 * Constructor of class ProgramFlashWindow.
	 * this constructor is used to create only the object
	 */
	public ProgramFlashWindow(MainFrame frm, JDesktopPane parent,
							  String lbl, String icon){
		// The "dialog" window type passed here is what the Program action compares against when it
		// looks for an already open switch window.
		super(frm, parent, lbl, icon, true, true, "dialog");
		// The bundle is chosen by the application's configured bundle name, so messages follow the
		// configured language.
		String bundleName = "window." + MainFrame.data.bundleName;
		res = ResourceBundle.getBundle(bundleName);
		} // ProgramFlashWindow(MainFrame, JDesktopPane, String, String)
	
	/**
	 * Wraps jbInit so that any exception during layout is logged and reported as false instead of
	 * escaping to the caller.
	 */
	public boolean init(int x, int y, int h, int w, Color color) {
		try {
			return(jbInit(x, y, h, w, color));
		} catch(Exception e) {
			MainFrame.writeInLog("error in ProgramFlashWindow::jbInit");
			return(false);
		}
		} // init(int, int, int, int, Color)
		
	/**
	 * Method used to initialize the Window.
	 * 
	 * @param x is the X position in pixel
	 * @param y is the Y position in pixel
	 * @param h is the Height in pixel
	 * @param w is the Width in pixel
	 * @param color is the color of the background
	 */
	private boolean jbInit(int x, int y, int h, int w, Color color) {
		// Logged first so the log shows when the window is being built, even if a later step
		// fails.
		MainFrame.writeInLog("ProgramFlashWindow::jbInit");
		
		/*
		 * no file type chosen yet: allocate the file tables and load
		 * the previous program data
		 */
		if (MainFrame.currentChoiceOfFileType == -1) {
			int len = MainFrame.data.modemArray.length;
			MainFrame.eepromCryptedFiles = new File[len];
			MainFrame.eepromHexaFiles = new File[len];
			MainFrame.flashCryptedFiles = new File[len];
			MainFrame.flashHexaFiles = new File[len];		
			frame.getPreviousProgramData();
			}

		// The north and east cells get empty panels of the background colour and the real content
		// goes in the centre, which leaves margins at the top and right.
		getContentPane().setLayout(new BorderLayout());

		JPanel tmpPanel = new JPanel();
		tmpPanel.setBackground(color);
		getContentPane().add(tmpPanel, BorderLayout.NORTH);

		JPanel backPanel = new JPanel();
		backPanel.setBackground(color);
		backPanel.setLayout(new BorderLayout(10, 20));
		
		JPanel infoPanel = new JPanel();
		infoPanel.setBackground(color);
		// With a fixed row count GridLayout computes the columns itself: the ten cells added below
		// give 10 / 2 = 5 columns, so row one is blank, port, file, modem, secured-or-blank, and
		// row two is blank, port combo, type combo, modem combo, whole-path box, which puts each
		// label above its combo.
		infoPanel.setLayout(new GridLayout(2, 4, 1, 10));

		tmpPanel = new JPanel();
		tmpPanel.setBackground(color);
		infoPanel.add(tmpPanel);
		
		/* Serial port */
		JLabel serialLabel = new JLabel(MainFrame.data.programWndFlashPortLabel);
		JPanel serialPanel = new JPanel();
		serialPanel.setBackground(Color.lightGray);
		serialLabel.setForeground(Color.black); 
		serialPanel.add(serialLabel);
		infoPanel.add(serialPanel);
		
		/* File type */
		JLabel fileTypeLabel = new JLabel(MainFrame.data.programWndFlashFileLabel);
		JPanel fileTypePanel = new JPanel();
		fileTypePanel.setBackground(Color.lightGray);
		fileTypeLabel.setForeground(Color.black); 
		fileTypePanel.add(fileTypeLabel);
		infoPanel.add(fileTypePanel);
		
		/* Label of the type of modem is displayed */
		JLabel microLabel = new JLabel(MainFrame.data.programWndFlashModemLabel);
		JPanel microPanel = new JPanel();
		microPanel.setBackground(Color.lightGray);
		microLabel.setForeground(Color.black); 
		microPanel.add(microLabel);
		infoPanel.add(microPanel);
		
		// Each branch adds exactly one component, a filler or the checkbox, so the grid always
		// gets ten cells and keeps its alignment.
		if (MainFrame.securedBit == null) {
			tmpPanel = new JPanel();
			tmpPanel.setBackground(color);
			infoPanel.add(tmpPanel);
			}
		else {
			// When the bit matches, the checkbox is shown checked and disabled, and securedChoice
			// is forced to true because the user cannot clear it.
			if (MainFrame.securedBit.equals("wawaf")) {
				// show the secured bit, always selected and not changeable
				securedCheck = new JCheckBox(MainFrame.data.programWndFlashSecuredLabel);
				securedCheck.setSelected(true);
				securedCheck.setEnabled(false);
				MainFrame.securedChoice = true;
				securedCheck.setActionCommand("secured");
				securedCheck.addActionListener(this);
				infoPanel.add(securedCheck);
				}
			else {
				tmpPanel = new JPanel();
				tmpPanel.setBackground(color);
				infoPanel.add(tmpPanel);
				}
			}
			
		tmpPanel = new JPanel();
		tmpPanel.setBackground(color);
		infoPanel.add(tmpPanel);

		/* Serial port to list, and possibility to set option */
		String[] portArray = new String[frame.getPortNb()];
		int nbPort = 0;
		for(int i=0; i<frame.getPortNb(); i++) {
			MtcPort p = MainFrame.getPortInList(i);
			if (!p.invalid) {
				portArray[nbPort] = p.name;
				nbPort++;
				}
			}
		String[] tmpPort = new String[nbPort];
		for (int i=0; i<nbPort; i++) {
			tmpPort[i] = portArray[i];
			}
		// The listener is attached before the initial selection is made further down, so that
		// selection also runs the "port" branch of actionPerformed, which sets the port and may
		// disable modemList.
		portList = new JComboBox(tmpPort);
		portList.setMaximumRowCount(4);
		portList.setActionCommand("port");
		portList.addActionListener(this);
		infoPanel.add(portList);
		
		/* File type list */
		String[] tmpFile = new String[2];
		tmpFile[0] = "OneRF";
		tmpFile[1] = "Hexa";
		fileTypeList = new JComboBox(tmpFile);
		// The selection is made before the listener is attached, so restoring the remembered
		// format does not trigger the "type" handler.
		if (MainFrame.isCurrentFileTypeCrypted) fileTypeList.setSelectedIndex(0);
		else fileTypeList.setSelectedIndex(1);
		fileTypeList.setActionCommand("type");
		fileTypeList.addActionListener(this);
		infoPanel.add(fileTypeList);

		/* do not list modem like the GW or RT which has not micro */
		String[] tmpName = new String[MainFrame.data.modemArray.length];
		int nbModem = 0;
		for (int i=0; i<tmpName.length; i++) {
			if (!MainFrame.data.modemArray[i].micro.equals("")) {
				tmpName[nbModem] = MainFrame.data.modemArray[i].type;
				nbModem++;
				}
			}
		String[] modemName = new String[nbModem];
		for (int i=0; i<nbModem; i++) {
			modemName[i] = tmpName[i];
			}
		modemList = new JComboBox(modemName);
		modemList.setMaximumRowCount(4);

		/* The port to select is the port chosen at the beginnning */
		boolean found = false;
		int posPort = -1;
		int posCurrPort = MainFrame.FindValue(MainFrame.currentPortInTree,
		                                      tmpPort);
		// The remembered index can point past the list when ports have become invalid since the
		// last time, so it is discarded in that case.
		if (MainFrame.currentChoiceOfComPort >= tmpPort.length) MainFrame.currentChoiceOfComPort = -1;
		while (!found) {
			/* test first the current port and then next one, but do not take the
			   current port */
			if ((posPort == -1) && (posCurrPort != -1)) posPort = posCurrPort;
			else if ((posPort == -1) && (posCurrPort == -1) &&
			         (MainFrame.currentChoiceOfComPort != -1)) {
				posPort = MainFrame.currentChoiceOfComPort;
				}
			else {
				/* The current port was called previously ++ */
				if ((posPort == posCurrPort) &&
				    (MainFrame.currentChoiceOfComPort != -1) &&
				    (MainFrame.currentChoiceOfComPort != posCurrPort)) {
					posPort = MainFrame.currentChoiceOfComPort;
					}
				else {
					// Example with tmpPort [A, B, C], tree port 1 and remembered 2: passes try 1,
					// then 2, then 0; the next pass does 0+1 = 1, skips 1 and 2 to reach 3, which
					// equals the length and ends the search.
					if ((posPort == posCurrPort) || (posPort == MainFrame.currentChoiceOfComPort)) {
						posPort = 0;
						}
					else posPort++;
					while ((posPort == posCurrPort) || (posPort == MainFrame.currentChoiceOfComPort)) posPort++;
					}
				} // else posPort=...

			/* if no port is left to test, display error message and return */
			if (posPort == tmpPort.length) {
				// No port passed the test, or the list is empty: warn the user, still run the base
				// init, and return false so the caller does not show the window.
				String msgW = res.getString("There_is_no_prog");
				MainFrame.writeInLog(msgW);
				String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(this, msgW, res.getString("PROGRAM"),
											 JOptionPane.DEFAULT_OPTION,
											 JOptionPane.WARNING_MESSAGE,
											 null, options, options[0]);
				super.init(x, y, h, w, color);
				return(false);
				}

			// Test the modem
			MainFrame.writeInLog("( " + MainFrame.currentChoiceOfComPort +
			                     ", " + posCurrPort + ") test port n°" +
			                     posPort);
			// The name is read back from portList, whose items are tmpPort, so posPort indexes the
			// compacted valid-port list.
			MtcPort testPort = MainFrame.FindPortInList((String)portList.getItemAt(posPort));
			if (testPort.connected) {
				// test the modem connected
				int pos = MainFrame.FindValue(testPort.modem.getType(),
				                              modemName);
				// A connected modem that is not programmable rejects this port, and the loop moves
				// on to the next candidate.
				if (pos == -1) {
					MainFrame.writeInLog("Can not find the connected modem '" +
					                     testPort.modem.getType() + "' in the " +
										 "list of programmable modems");
					}
				else found = true;
				}
			else found = true;
			} // boucle !found

		/* Positionning on the PORT and on the MODEM */
		MainFrame.currentChoiceOfComPort = posPort;
		portList.setSelectedIndex(MainFrame.currentChoiceOfComPort);
		port = MainFrame.FindPortInList((String)portList.getSelectedItem());

		// Set the choice of modem in hard and in config
		if (port.connected) {
			// get the modem connected
			MainFrame.currentChoiceOfFileType = port.modem.getPosInConfig();
			String mdm = port.modem.getType();
			for (int pos=0; pos < modemList.getItemCount(); pos++) {
				if (mdm.equals((String)modemList.getItemAt(pos))) {
					modemList.setSelectedIndex(pos);
					break;
					}
				} // boucle sur modemList
			MainFrame.typeModemToProgram = port.modem.getType();
			}
		else {
			/* Case-1 no modem to program was yet chosen */
			if (MainFrame.typeModemToProgram == null) {
				MainFrame.typeModemToProgram = modemName[0];
				modemList.setSelectedIndex(0);
				int i;
				for(i=0; i < MainFrame.data.modemArray.length; i++) {
					if (MainFrame.data.modemArray[i].type.equals(MainFrame.typeModemToProgram)) {
						MainFrame.currentChoiceOfFileType = i;
						break;
						}
					}
				if (i == MainFrame.data.modemArray.length) {
					MainFrame.writeInLog("Can not find the modem '" +
										 MainFrame.typeModemToProgram + "' in the " +
	                                     "list of programmable modems");
					super.init(x, y, h, w, color);
					return(false);
					}
				} // if (typeModemToProgram == null)
			else {
				/* Case-2 No modem connected on this port, so keep modem
				   selection */
				int pos = MainFrame.FindValue(MainFrame.typeModemToProgram,
				                              modemName);
				if (pos == -1) {
					MainFrame.writeInLog("Can not find the connected modem '" +
					                     MainFrame.typeModemToProgram + "' in the " +
										 "list of programmable modems");
					super.init(x, y, h, w, color);
					return(false);
					}
				else {
					modemList.setSelectedIndex(pos);
					for(pos=0; pos < MainFrame.data.modemArray.length; pos++) {
						if (MainFrame.data.modemArray[pos].type.equals(MainFrame.typeModemToProgram)) {
							MainFrame.currentChoiceOfFileType = pos;
							break;
							}
						}
					} // else modem found
				} // else tour les cas
			}// Case No modem connected on this port
		// The listener is attached only after the initial modem selection, so none of the
		// selections above run the "modem" handler.
		modemList.setActionCommand("modem");
		modemList.addActionListener(this);
		infoPanel.add(modemList);

		// set the Micro
		String micro = MainFrame.data.modemArray[MainFrame.currentChoiceOfFileType].micro;
		int pos;
		for (pos = 0; pos < MainFrame.data.configMicroProgram.length; pos++) {
			if (MainFrame.data.configMicroProgram[pos].name.equals(micro)) {
				selectMicro = pos;
				break;
				}
			} // loop search in configMicroProgram
		if (pos == MainFrame.data.configMicroProgram.length) {
			MainFrame.writeInLog("micro '" + micro + "' not found for modem '" +
			                     MainFrame.data.modemArray[MainFrame.currentChoiceOfFileType].type + "'");
			super.init(x, y, h, w, color);
			return(false);
			}
		String microGroup = MainFrame.data.configMicroProgram[selectMicro].manufacturer;
		for (pos=0; pos < MainFrame.data.configFileProgram.length; pos++) {
			if (microGroup.equals(MainFrame.data.configFileProgram[pos].name)) {
				selectFile = pos;
				break;
				}
			} // loop search in configFileProgram

		// Starts unchecked, so every field first shows bare file names.
		wholePathCheck = new JCheckBox(MainFrame.data.programWndFlashPathLabel);
		wholePathCheck.setSelected(false);
		wholePathCheck.setActionCommand("whole_path");
		wholePathCheck.addActionListener(this);
		infoPanel.add(wholePathCheck);

		backPanel.add(infoPanel, BorderLayout.NORTH);

	 	JPanel filePanel = new JPanel();
	 	filePanel.setBackground(color);
	 	filePanel.setLayout(new GridBagLayout());
 		// A single constraints object is reused for all six cells. Every field is set again before
 		// each add because GridBagLayout keeps its own copy of the constraints at add time.
 		GridBagConstraints layout = new GridBagConstraints();
 		layout.weightx = 1;
 	 	layout.weighty = 1;
 	 	layout.insets = new Insets(10, 5, 10, 5);

	 	// Row 0 is the flash row: title at column 0, text spanning columns 1–2, browse button at
	 	// column 3. Row 1 repeats this for eeprom.
	 	layout.gridx = 0;
	 	layout.gridy = 0;
	 	layout.gridheight = 1;
	 	layout.gridwidth = 1;
 		JPanel titlePanel1 = new JPanel();
 		titlePanel1.setBackground(Color.lightGray);
 		JLabel titleLabel1 = new JLabel(MainFrame.data.programWndFlashFlashFileName);
 		titleLabel1.setForeground(Color.black);
 		titlePanel1.add(titleLabel1);
 		filePanel.add(titlePanel1, layout);

	 	layout.gridx = 1;
	 	layout.gridy = 0;
	 	layout.gridheight = 1;
	 	layout.gridwidth = 2;
 		JPanel textPanel1 = new JPanel();
 		textPanel1.setBackground(Color.lightGray);
 		// Shows the stored file for this modem and format, or "*." plus the configured flash
 		// extension when none is stored; currentDir is taken from the stored file only if it is
 		// still empty.
 		if (MainFrame.isCurrentFileTypeCrypted) {
			if (MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType] == null) {
				String extensionFlash = MainFrame.data.configFileProgram[selectFile].flashCryptExtension;
				textFlash = new JTextField("*." + extensionFlash, 25);
				}
			else {
				textFlash = new JTextField(MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType].getName(), 25);
				if (currentDir.equals("")) currentDir = MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType].getParent();
				}
	 		}
		else {
			if (MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType] == null) {
				String extensionFlash = MainFrame.data.configFileProgram[selectFile].flashHexaExtension;
				textFlash = new JTextField("*." + extensionFlash, 25);
				}
			else {
				textFlash = new JTextField(MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].getName(), 25);
				if (currentDir.equals("")) currentDir = MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].getParent();
				}
			}
 		textFlash.setForeground(Color.black);
 		textFlash.setEditable(false);
 		textPanel1.add(textFlash);
 		filePanel.add(textPanel1, layout);

	 	layout.gridx = 3;
	 	layout.gridy = 0;
	 	layout.gridheight = 1;
	 	layout.gridwidth = 1;
 		JPanel btnPanel1 = new JPanel();
 		btnPanel1.setBackground(color);
 		JButton btn1 = new JButton(MainFrame.data.programWndBrowseButton);
 		btn1.setActionCommand("flash");
 		btn1.addActionListener(this);
 		btnPanel1.add(btn1);
 		filePanel.add(btnPanel1, layout);

	 	layout.gridx = 0;
	 	layout.gridy = 1;
	 	layout.gridheight = 1;
	 	layout.gridwidth = 1;
 		JPanel titlePanel2 = new JPanel();
 		JLabel titleLabel2 = new JLabel(MainFrame.data.programWndFlashEepromFileName);
 		titleLabel2.setForeground(Color.black);
 		titlePanel2.add(titleLabel2);
 		filePanel.add(titlePanel2, layout);

	 	layout.gridx = 1;
	 	layout.gridy = 1;
	 	layout.gridheight = 1;
	 	layout.gridwidth = 2;
 		JPanel textPanel2 = new JPanel();
 		textPanel2.setBackground(Color.lightGray);
 		// An empty eeprom extension means this file group has no eeprom file, so the no-eeprom
 		// message replaces the placeholder.
 		if (MainFrame.isCurrentFileTypeCrypted) {
			if (MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType] == null) {
				String extensionEeprom = MainFrame.data.configFileProgram[selectFile].eepromCryptExtension;
				if (extensionEeprom.equals("")) textEeprom = new JTextField(MainFrame.data.programWndNoEepromMessage, 25);
				else textEeprom = new JTextField("*." + extensionEeprom, 25);
				}
			else {
				textEeprom = new JTextField(MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType].getName(), 25);
				if (currentDir.equals("")) currentDir = MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType].getParent();
				}
			}
		else {
			if (MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType] == null) {
				String extensionEeprom = MainFrame.data.configFileProgram[selectFile].eepromHexaExtension;
				if (extensionEeprom.equals("")) textEeprom = new JTextField(MainFrame.data.programWndNoEepromMessage, 25);
				else textEeprom = new JTextField("*." + extensionEeprom, 25);
				}
			else {
				textEeprom = new JTextField(MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType].getName(), 25);
				if (currentDir.equals("")) currentDir = MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType].getParent();
				}
			}
 		textEeprom.setForeground(Color.black);
 		textEeprom.setEditable(false);
 		textPanel2.add(textEeprom);
 		filePanel.add(textPanel2, layout);

		backPanel.add(filePanel, BorderLayout.CENTER);

	 	layout.gridx = 3;
	 	layout.gridy = 1;
	 	layout.gridheight = 1;
	 	layout.gridwidth = 1;
 		JPanel btnPanel2 = new JPanel();
 		btnPanel2.setBackground(color);
 		eepromBrowseBtn = new JButton(MainFrame.data.programWndBrowseButton);
 		eepromBrowseBtn.setActionCommand("eeprom");
 		eepromBrowseBtn.addActionListener(this);
 		btnPanel2.add(eepromBrowseBtn);
 		filePanel.add(btnPanel2, layout);
		// The test is made on the displayed text, so the eeprom browse button is disabled exactly
		// when the no-eeprom message was chosen above.
		if (textEeprom.getText().equals(MainFrame.data.programWndNoEepromMessage)) eepromBrowseBtn.setEnabled(false);
		
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBackground(color);

		JButton progButton = new JButton(MainFrame.data.programWndStartButton);
		progButton.setActionCommand("program");
		progButton.addActionListener(this);
		buttonPanel.add(progButton);

		JButton okButton = new JButton(MainFrame.data.programWndOkButton);
		okButton.setActionCommand("valid");
		okButton.addActionListener(this);
		buttonPanel.add(okButton);
		
		JButton cancelButton = new JButton(MainFrame.data.programWndCancelButton);
		cancelButton.setActionCommand("cancel");
		cancelButton.addActionListener(this);
		buttonPanel.add(cancelButton);

		backPanel.add(buttonPanel, BorderLayout.SOUTH);

		getContentPane().add(backPanel, BorderLayout.CENTER);

		tmpPanel = new JPanel();
		tmpPanel.setBackground(color);
		getContentPane().add(tmpPanel, BorderLayout.EAST);
		
		/* Save current data */  
		currIsFileTypeCrypted = MainFrame.isCurrentFileTypeCrypted;
		currChoiceOfFileType  = MainFrame.currentChoiceOfFileType;
		currChoiceOfComPort = MainFrame.currentChoiceOfComPort;
		currEepromCryptFiles = new File[MainFrame.eepromCryptedFiles.length];
		for (int i=0; i < currEepromCryptFiles.length; i++) {
			currEepromCryptFiles[i] = MainFrame.eepromCryptedFiles[i];
			}
		currEepromHexaFiles = new File[MainFrame.eepromHexaFiles.length];
		for (int i=0; i < currEepromHexaFiles.length; i++) {
			currEepromHexaFiles[i] = MainFrame.eepromHexaFiles[i];
			}
		currFlashCryptFiles = new File[MainFrame.flashCryptedFiles.length];
		for (int i=0; i < currFlashCryptFiles.length; i++) {
			currFlashCryptFiles[i] = MainFrame.flashCryptedFiles[i];
			}
		currFlashHexaFiles = new File[MainFrame.flashHexaFiles.length];
		for (int i=0; i < currFlashHexaFiles.length; i++) {
			currFlashHexaFiles[i] = MainFrame.flashHexaFiles[i];
			}
		currModemTypeToProgram = MainFrame.typeModemToProgram;
		currIsCrypted = MainFrame.isCurrentFileTypeCrypted;

		// The result of the base init decides whether the caller shows the window.
		return(super.init(x, y, h, w, color));
		} // jbInit()

	/**
	 * Method used to restore the original values
	 */
	private void reinit() {
		// Writes the snapshot back element by element into the existing MainFrame arrays rather
		// than swapping the array references.
		MainFrame.isCurrentFileTypeCrypted = currIsFileTypeCrypted;
		MainFrame.currentChoiceOfFileType = currChoiceOfFileType;
		MainFrame.currentChoiceOfComPort = currChoiceOfComPort;
		for (int i=0; i < currEepromCryptFiles.length; i++) {
			MainFrame.eepromCryptedFiles[i] = currEepromCryptFiles[i];
			}
		for (int i=0; i < currEepromHexaFiles.length; i++) {
			MainFrame.eepromHexaFiles[i] = currEepromHexaFiles[i];
			}
		for (int i=0; i < currFlashCryptFiles.length; i++) {
			MainFrame.flashCryptedFiles[i] = currFlashCryptFiles[i];
			}
		for (int i=0; i < currFlashHexaFiles.length; i++) {
			MainFrame.flashHexaFiles[i] = currFlashHexaFiles[i];
			}
		MainFrame.typeModemToProgram = currModemTypeToProgram;
		// Same value as the first assignment, since both snapshot flags were taken from
		// isCurrentFileTypeCrypted.
		MainFrame.isCurrentFileTypeCrypted = currIsCrypted;
		} // reinit()

	/**
	 * Method used to check that the files are correct.
	 * If the flash file is not present, return false and display message
	 * The eeprom file is optionnal
	 */
	private boolean checkValidFiles() {
		
		// The eeprom file is optional: a null entry passes, but a non-null entry must exist and be
		// a regular file. It is checked before flash, so an eeprom problem is reported first.
		File eepromFile;
	 	if (MainFrame.isCurrentFileTypeCrypted) eepromFile = MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType];
	 	else eepromFile = MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType];
		if (eepromFile != null) {
			if (!eepromFile.exists()) {
				String msg = res.getString("The_eeprom_file_") + eepromFile.getAbsolutePath() + res.getString("_does_not_exist");
				String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(this, msg, res.getString("PROGRAM"),
											 JOptionPane.DEFAULT_OPTION,
											 JOptionPane.WARNING_MESSAGE,
											 null, options, options[0]);
				return(false);
				}
			if (!eepromFile.isFile()) {
				String msg = res.getString("The_eeprom_name_") + eepromFile.getAbsolutePath() + res.getString("_does_not_represent_a");
				String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(this, msg, res.getString("PROGRAM"),
											 JOptionPane.DEFAULT_OPTION,
											 JOptionPane.WARNING_MESSAGE,
											 null, options, options[0]);
				return(false);
				}
			}
			
		// The flash file is required for the current modem and format. Each failure shows one
		// warning and returns false, so at most one message appears per call.
		File flashFile;
	 	if (MainFrame.isCurrentFileTypeCrypted) flashFile = MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType];
	 	else flashFile = MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType];
		if (flashFile == null) {
			String msg = res.getString("No_flash_file_is");
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(this, msg, res.getString("PROGRAM"),
										 JOptionPane.DEFAULT_OPTION,
										 JOptionPane.WARNING_MESSAGE,
										 null, options, options[0]);
			return(false);
			}
		if (!flashFile.exists()) {
			String msg = res.getString("The_flash_file_") + flashFile.getAbsolutePath() + res.getString("_does_not_exist");
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(this, msg, res.getString("PROGRAM"),
										 JOptionPane.DEFAULT_OPTION,
										 JOptionPane.WARNING_MESSAGE,
										 null, options, options[0]);
			return(false);
			}
		if (!flashFile.isFile()) {
			String msg = res.getString("The_flash_name_") + flashFile.getAbsolutePath() + res.getString("_does_not_represent_a");
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(this, msg, res.getString("PROGRAM"),
										 JOptionPane.DEFAULT_OPTION,
										 JOptionPane.WARNING_MESSAGE,
										 null, options, options[0]);
			return(false);
			}
		MainFrame.writeInLog("File recognized"); 
		return(true);
		} // checkValidFiles()

	/**
	 * Method used to implement the different treatment.
	 * 
	 * @param ev is the ActionEvent
	 */
	public void actionPerformed(ActionEvent ev) {
		
		// Every widget registered in jbInit sends its own command string. Any other command is
		// only logged.
		String action = ev.getActionCommand();

		// The port index is stored at once, before the connected-modem check, so a failed lookup
		// below still leaves the new port selected.
		if (action.equals("port")) {
			MainFrame.currentChoiceOfComPort = portList.getSelectedIndex();
			port = MainFrame.FindPortInList((String)portList.getSelectedItem());
			MainFrame.writeInLog("ProgramFlashWindow has port '" + port.name + "'"); 
			if (port.connected) {
				// get the modem connected on the port
				String currModemType = port.modem.getType();
				int item;
				for (item = 0; item < modemList.getItemCount(); item++) {
					String itemStr = (String)modemList.getItemAt(item);
					if (itemStr.equals(currModemType)) break;					
					} // loop seach in modemList
				// Running off the end means the connected modem is not programmable: the user is
				// warned and the modem choice is left unchanged.
				if (item == modemList.getItemCount()) {
					String msgW = res.getString("Can_not_find__") + currModemType + res.getString("_in_the__");
					MainFrame.writeInLog(msgW);
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(this, msgW, res.getString("PROGRAM"),
												 JOptionPane.DEFAULT_OPTION,
												 JOptionPane.WARNING_MESSAGE,
												 null, options, options[0]);
					return;
					}

				// Positionning on the PORT and on the MODEM
				MainFrame.currentChoiceOfFileType = port.modem.getPosInConfig();
				MainFrame.typeModemToProgram = currModemType;
				
				// set the Micro
				String micro = MainFrame.data.modemArray[MainFrame.currentChoiceOfFileType].micro;
				int pos;
				for (pos = 0; pos < MainFrame.data.configMicroProgram.length; pos++) {
					if (MainFrame.data.configMicroProgram[pos].name.equals(micro)) {
						selectMicro = pos;
						break;
						}
					} // loop search in configMicroProgram
				if (pos == MainFrame.data.configMicroProgram.length) {
					MainFrame.writeInLog("micro '" + micro + "' not found for modem '" +
					                     MainFrame.data.modemArray[MainFrame.currentChoiceOfFileType].type + "'");
					return;
					}
				String microGroup = MainFrame.data.configMicroProgram[selectMicro].manufacturer;
				for (pos=0; pos < MainFrame.data.configFileProgram.length; pos++) {
					if (microGroup.equals(MainFrame.data.configFileProgram[pos].name)) {
						selectFile = pos;
						break;
						}
					}
				
				// Once jbInit has attached the modem listener, this selection also fires the
				// "modem" branch, which refreshes the file fields. The combo is then locked
				// because a connected modem cannot be swapped.
				modemList.setSelectedIndex(item);
				modemList.setEnabled(false);
				} // port connected
			else modemList.setEnabled(true);
			}
		else if (action.equals("type")) {
			MainFrame.writeInLog("action 'type'"); 
			// Unknown item text leaves the flag unchanged and skips the refresh.
			String itemStr = (String)fileTypeList.getSelectedItem();
			if (itemStr.equals("OneRF")) MainFrame.isCurrentFileTypeCrypted = true;
			else if (itemStr.equals("Hexa")) MainFrame.isCurrentFileTypeCrypted = false;
			else {
				MainFrame.writeInLog("Can not define if the type is crypted");
				return;
				}
			// The eeprom field is refreshed first and then the flash field, each using the stored
			// file, the no-eeprom message or the placeholder; when both files exist, currentDir
			// ends up as the flash file's directory.
			if (MainFrame.isCurrentFileTypeCrypted) {
				if (MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType] != null) {
					if (wholePathCheck.isSelected()) textEeprom.setText(MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType].getAbsolutePath());
					else textEeprom.setText(MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType].getName());
					currentDir = MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType].getParent();
					eepromBrowseBtn.setEnabled(true);
					}
				else if (MainFrame.data.configFileProgram[selectFile].eepromCryptExtension.equals("")) {
					textEeprom.setText(MainFrame.data.programWndNoEepromMessage);
					eepromBrowseBtn.setEnabled(false);
					}
				else {
					textEeprom.setText("*." + MainFrame.data.configFileProgram[selectFile].eepromCryptExtension);
					eepromBrowseBtn.setEnabled(true);
					}
				}
			else {
				if (MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType] != null) {
					if (wholePathCheck.isSelected()) textEeprom.setText(MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType].getAbsolutePath());
					else textEeprom.setText(MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType].getName());
					currentDir = MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType].getParent();
					eepromBrowseBtn.setEnabled(true);
					}
				else if (MainFrame.data.configFileProgram[selectFile].eepromHexaExtension.equals("")) {
						textEeprom.setText(MainFrame.data.programWndNoEepromMessage);
						eepromBrowseBtn.setEnabled(false);
						}
				else {
					textEeprom.setText("*." + MainFrame.data.configFileProgram[selectFile].eepromHexaExtension);
					eepromBrowseBtn.setEnabled(true);
					}
				}

			if (MainFrame.isCurrentFileTypeCrypted) {
				if (MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType] != null) {
					if (wholePathCheck.isSelected()) textFlash.setText(MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType].getAbsolutePath());
					else textFlash.setText(MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType].getName());
					currentDir = MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType].getParent();
					}
				else textFlash.setText("*." + MainFrame.data.configFileProgram[selectFile].flashCryptExtension);
				}
			else {
				if (MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType] != null) {
					if (wholePathCheck.isSelected()) textFlash.setText(MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].getAbsolutePath());
					else textFlash.setText(MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].getName());
					currentDir = MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].getParent();
					}
				else textFlash.setText("*." + MainFrame.data.configFileProgram[selectFile].flashHexaExtension);
				}
			}
		else if (action.equals("modem")) {
			MainFrame.writeInLog("action 'modem'"); 
			// The selected name is mapped back to its modemArray index by type, since modemList
			// indices do not match modemArray.
			String itemStr = (String)modemList.getSelectedItem();
			int pos;
			for(pos=0; pos < MainFrame.data.modemArray.length; pos++) {
				if (MainFrame.data.modemArray[pos].type.equals(itemStr)) {
					MainFrame.currentChoiceOfFileType = pos;
					break;
					}
				}
			if (pos == MainFrame.data.modemArray.length) {
				String msgE = res.getString("modem_type__") + itemStr + res.getString("_not_found_in__");
				MainFrame.writeInLog(msgE);
				String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(this, msgE, res.getString("PROGRAM"),
											 JOptionPane.DEFAULT_OPTION,
											 JOptionPane.ERROR_MESSAGE,
											 null, options, options[0]);
				return;
				}

			// A micro with no entry stops here, after currentChoiceOfFileType has already changed
			// but before typeModemToProgram and the fields are updated.
			String micro = MainFrame.data.modemArray[MainFrame.currentChoiceOfFileType].micro;
			for (pos=0; pos < MainFrame.data.configMicroProgram.length; pos++) {
				if (MainFrame.data.configMicroProgram[pos].name.equals(micro)) {
					selectMicro = pos;
					break;
					}
				} // loop search in configMicroProgram
			if (pos == MainFrame.data.configMicroProgram.length) {
				MainFrame.writeInLog("micro '" + micro + "' not found for modem '" +
				                     MainFrame.data.modemArray[MainFrame.currentChoiceOfFileType].type + "'");
				return;
				}
			String microGroup = MainFrame.data.configMicroProgram[selectMicro].manufacturer;
			for (pos=0; pos < MainFrame.data.configFileProgram.length; pos++) {
				if (microGroup.equals(MainFrame.data.configFileProgram[pos].name)) {
					selectFile = pos;
					break;
					}
				}

			MainFrame.typeModemToProgram = itemStr;
	 	 	// Same refresh as the "type" branch, but for the newly chosen modem; each modem keeps
	 	 	// its own stored files, so switching back brings its earlier choice back.
	 	 	if (MainFrame.isCurrentFileTypeCrypted) {
				if (MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType] != null) {
					if (wholePathCheck.isSelected()) textEeprom.setText(MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType].getAbsolutePath());
					else textEeprom.setText(MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType].getName());
			 		currentDir = MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType].getParent();
			 		eepromBrowseBtn.setEnabled(true);
					}
				else {
					String eepromExtension = MainFrame.data.configFileProgram[selectFile].eepromCryptExtension;
					if (eepromExtension.equals("")) {
						textEeprom.setText(MainFrame.data.programWndNoEepromMessage);
						eepromBrowseBtn.setEnabled(false);
						}
					else {
						textEeprom.setText("*." + eepromExtension);
						eepromBrowseBtn.setEnabled(true);
						}
					}
				}
			else {
				if (MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType] != null) {
					if (wholePathCheck.isSelected()) textEeprom.setText(MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType].getAbsolutePath());
					else textEeprom.setText(MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType].getName());
			 		currentDir = MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType].getParent();
			 		eepromBrowseBtn.setEnabled(true);
					}
				else {
					String eepromExtension = MainFrame.data.configFileProgram[selectFile].eepromHexaExtension;
					if (eepromExtension.equals("")) {
						textEeprom.setText(MainFrame.data.programWndNoEepromMessage);
						eepromBrowseBtn.setEnabled(false);
						}
					else {
						textEeprom.setText("*." + eepromExtension);
						eepromBrowseBtn.setEnabled(true);
						}
					}
				}

	 	 	if (MainFrame.isCurrentFileTypeCrypted) {
				if (MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType] != null) {
					if (wholePathCheck.isSelected()) textFlash.setText(MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType].getAbsolutePath());
					else textFlash.setText(MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType].getName());
			 		currentDir = MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType].getParent();
					}
				else textFlash.setText("*." + MainFrame.data.configFileProgram[selectFile].flashCryptExtension);
				}
			else {
				if (MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType] != null) {
					if (wholePathCheck.isSelected()) textFlash.setText(MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].getAbsolutePath());
					else textFlash.setText(MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].getName());
			 		currentDir = MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].getParent();
					}
				else textFlash.setText("*." + MainFrame.data.configFileProgram[selectFile].flashHexaExtension);
				}
			}
		else if (action.equals("secured")) {
			// Only reachable when the checkbox exists; in jbInit it is created disabled and
			// already checked.
			MainFrame.securedChoice = securedCheck.isSelected();
			MainFrame.writeInLog("action secured " + MainFrame.securedChoice); 
			}
		else if (action.equals("whole_path")) {
	 	 	// Only fields with a stored file switch between name and absolute path; placeholders
	 	 	// and the no-eeprom message stay as they are.
	 	 	if (MainFrame.isCurrentFileTypeCrypted) {
				if (MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType] != null) {
					if (wholePathCheck.isSelected()) textFlash.setText(MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType].getAbsolutePath());
					else textFlash.setText(MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType].getName());
					}
				if (MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType] != null) {
					if (wholePathCheck.isSelected()) textEeprom.setText(MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType].getAbsolutePath());
					else textEeprom.setText(MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType].getName());
					}
				}
			else {
				if (MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType] != null) {
					if (wholePathCheck.isSelected()) textFlash.setText(MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].getAbsolutePath());
					else textFlash.setText(MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].getName());
					}
				if (MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType] != null) {
					if (wholePathCheck.isSelected()) textEeprom.setText(MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType].getAbsolutePath());
					else textEeprom.setText(MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType].getName());
					}
				}
			}
		else if (action.equals("flash")) {
			// The browse dialog gets a single filter: the flash extension of the current file
			// group and format.
			BrowsePanel browser = new BrowsePanel(new PanelWithParent(frame, this),
			                                      res.getString("OPEN"), "OPEN");
			browser.init();
			String[] titleTab = new String[1];
			String[] extTab = new String[1];
			titleTab[0] = MainFrame.data.programWndFlashBrowseFlash;
			if (MainFrame.isCurrentFileTypeCrypted) extTab[0] = MainFrame.data.configFileProgram[selectFile].flashCryptExtension;
			else extTab[0] = MainFrame.data.configFileProgram[selectFile].flashHexaExtension;
	
			String defaultDir;
			if (currentDir.equals("")) defaultDir = MainFrame.data.appliDirectory +
			                                        MainFrame.data.appliProgramPath;
			else defaultDir = currentDir;
			
			// launch the browser
			File chosenFile = browser.getFile(defaultDir, titleTab, extTab, 0);
			if (chosenFile != null) {
				if (!chosenFile.exists()) { 
					String msgE = res.getString("Please_choose_a__");
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(this, msgE, res.getString("PROGRAMMING_FILES"),
												 JOptionPane.DEFAULT_OPTION,
												 JOptionPane.WARNING_MESSAGE,
												 null, options, options[0]);
					}
				else if (chosenFile.isDirectory()) { 
					String msgE = res.getString("Please_do_not__");
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(this, msgE, res.getString("PROGRAMMING_FILES"),
												 JOptionPane.DEFAULT_OPTION,
												 JOptionPane.WARNING_MESSAGE,
												 null, options, options[0]);
					}
				else if (!chosenFile.canRead()) {
					String msgE = res.getString("The_file__") + chosenFile.getName() + res.getString("_has_a_prob__");
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(this, msgE, res.getString("PROGRAMMING_FILES"),
												 JOptionPane.DEFAULT_OPTION,
												 JOptionPane.WARNING_MESSAGE,
												 null, options, options[0]);
					}
				else {
					MainFrame.writeInLog("Chosen file '" + chosenFile.getAbsolutePath() + "'");
					if (wholePathCheck.isSelected()) textFlash.setText(chosenFile.getAbsolutePath());
					else textFlash.setText(chosenFile.getName());
					// Stored per modemArray index and per format, so OneRF and Hexa choices for
					// the same modem are kept apart.
					if (MainFrame.isCurrentFileTypeCrypted) MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType] = chosenFile;
					else MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType] = chosenFile;
					currentDir = chosenFile.getParent();
					}
				} // if (chosenFile != null)
			}
		else if (action.equals("eeprom")) {
			// Same flow as the flash branch, with the eeprom extension as filter and
			// eeprom-specific message keys for the first two checks.
			BrowsePanel browser = new BrowsePanel(new PanelWithParent(frame, this),
			                                      res.getString("OPEN"), "OPEN");
			browser.init();
			String[] titleTab = new String[1];
			String[] extTab = new String[1];
			titleTab[0] = MainFrame.data.programWndFlashBrowseEeprom;
			if (MainFrame.isCurrentFileTypeCrypted) extTab[0] = MainFrame.data.configFileProgram[selectFile].eepromCryptExtension;
			else extTab[0] = MainFrame.data.configFileProgram[selectFile].eepromHexaExtension;
	
			String defaultDir;
			if (currentDir.equals("")) defaultDir = MainFrame.data.appliDirectory +
			                                        MainFrame.data.appliProgramPath;
			else defaultDir = currentDir;

			File chosenFile = browser.getFile(defaultDir, titleTab, extTab, 0);
			if (chosenFile != null) {
				if (!chosenFile.exists()) { 
					String msgE = res.getString("Please_choose_a1__");
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(this, msgE, res.getString("PROGRAMMING_FILES"),
												 JOptionPane.DEFAULT_OPTION,
												 JOptionPane.WARNING_MESSAGE,
												 null, options, options[0]);
					}
				else if (chosenFile.isDirectory()) { 
					String msgE = res.getString("Please_do_not1__");
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(this, msgE, res.getString("PROGRAMMING_FILES"),
												 JOptionPane.DEFAULT_OPTION,
												 JOptionPane.WARNING_MESSAGE,
												 null, options, options[0]);
					}
				else if (!chosenFile.canRead()) {
					String msgE = res.getString("The_file__") + chosenFile.getName() + res.getString("_has_a_prob__");
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(this, msgE, res.getString("PROGRAMMING_FILES"),
												 JOptionPane.DEFAULT_OPTION,
												 JOptionPane.WARNING_MESSAGE,
												 null, options, options[0]);
					}
				else {
					MainFrame.writeInLog("Chosen file '" + chosenFile.getAbsolutePath() + "'");
					if (wholePathCheck.isSelected()) textEeprom.setText(chosenFile.getAbsolutePath());
					else textEeprom.setText(chosenFile.getName());
					if (MainFrame.isCurrentFileTypeCrypted) MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType] = chosenFile;
					else MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType] = chosenFile;
			 		currentDir = chosenFile.getParent();
					}
				}
			}
		else if (action.equals("valid")) {
			// OK keeps the new MainFrame state and closes only when checkValidFiles accepts the
			// files; otherwise the window stays open after the warning.
			if (checkValidFiles()) {
				// All files are right
				dispose();
				}
			}
		else if (action.equals("program")) {
			String itemStr;
			// Invalid files abort before anything is closed, so the user can correct them in this
			// window.
			if (!checkValidFiles()) {
				MainFrame.writeInLog("Can not program with invalid files");
				return;
				}
			if (MainFrame.isCurrentFileTypeCrypted) {
				if (MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType] == null) {
					itemStr = res.getString("No_flash_file_is1");
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(this, itemStr, res.getString("PROGRAM"),
												 JOptionPane.DEFAULT_OPTION,
												 JOptionPane.WARNING_MESSAGE,
												 null, options, options[0]);
					dispose();
					return;
					}
				}
			else {
				if (MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType] == null) {
					itemStr = res.getString("No_flash_file_is1");
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(this, itemStr, res.getString("PROGRAM"),
												 JOptionPane.DEFAULT_OPTION,
												 JOptionPane.WARNING_MESSAGE,
												 null, options, options[0]);
					dispose();
					return;
					}
				}
			// This window closes before the switch window opens.
			dispose();

			// The switch window's title is its configured title plus the port name. An open dialog
			// with exactly this title is restored if iconified and then disposed, and only the
			// first match is handled before the new window replaces it.
			itemStr = MainFrame.data.programSwitchWndTitle + " " + port.name;
			for (int i=0; i < MainFrame.getWindowNb(); i++) {
				WindowPattern wnd = MainFrame.getWindow(i);
				if ((wnd.getWindowType().equals("dialog")) &&
				    (itemStr.equals(wnd.getTitle()))) {
					if (wnd.isIcon()) {
						MainFrame.writeInLog("The window was iconified");
						try {
							// The veto is only logged, and the window is disposed anyway.
							wnd.setIcon(false);
							}
						catch (PropertyVetoException e) {
							MainFrame.writeInLog("error in setIcon-False( '" +
							                      wnd.getTitle() + "' : " +
												  e.getMessage());						
							}
						}
					wnd.dispose();
					break;
					}
				} // loop on Window

			// Create the switch window
			ProgramSwitchWindow wnd = new ProgramSwitchWindow(frame,
			                                                  frame.windowDesk,
							                                  itemStr,
							                                  MainFrame.data.programWndIcon);
			// Position, size and colour come from the configuration; the Y position is moved down
			// by the toolbar height, and the picture comes from the selected modem's modemArray
			// entry.
			boolean result = wnd.init(MainFrame.data.programWndX,
			                          MainFrame.data.programWndY + MainFrame.data.desktopToolBarHeight,
			                          MainFrame.data.programWndHeightSwitch,
									  MainFrame.data.programWndWidthSwitch,
									  MainFrame.toColor(MainFrame.data.colorProgram, "win.3d.backgroundColor"),
									  port,
									  MainFrame.data.modemArray[MainFrame.currentChoiceOfFileType].imageProg);
			if (result) {
				// Added on the modal layer so it stays above ordinary internal windows, and
				// registered so a later Program action can find it by title.
				frame.windowDesk.add(wnd, JLayeredPane.MODAL_LAYER);
				frame.putInWindowList(wnd);
				}
			else {
				MainFrame.writeInLog("The switchProgram window can not be displayed");
				dispose();
				}
			}
		else if (action.equals("cancel")) {
			// Restores the snapshot taken at the end of jbInit, so port, format, modem and file
			// changes made in this window are dropped.
			reinit();
			dispose();
			}
		else {
			MainFrame.writeInLog("Action '" + action + "' not recognized in " +
			                     "ProgramFlashWindow::actionPerformed"); 
			}
		} // actionPerformed
	} // Class ProgramFlashWindow
