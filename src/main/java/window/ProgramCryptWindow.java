/*
 * Lets the user pick a non-crypted file type plus a flash and an optional EEPROM source file,
 * derives the crypted output names from them, and converts each source text file into a byte
 * format chosen by the type's configured crypt mode. jbInit prefills the fields from static state
 * in MainFrame (current file type and per-type file arrays) and copies that state into the curr*
 * fields; reinit writes the copy back when the user cancels or closes the frame. actionPerformed
 * handles the combo box, both browse buttons, crypt and cancel. Crypt checks the flash pair, then
 * the EEPROM pair, and each conversion goes through cryptFile to one of five converters that read
 * the source as a stream of characters or lines. init must run after the constructor to build the
 * layout.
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
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import mtc.MainFrame;
import mtc.PanelWithParent;

/**
 * The window registers itself as listener for its own buttons, its combo box and its
 * internal-frame events, so every user action arrives in actionPerformed or internalFrameClosing.
 */
public class ProgramCryptWindow extends WindowPattern implements ActionListener, InternalFrameListener {
	/**
	 * Bundle "window." plus MainFrame.data.bundleName; it supplies the dialog titles and most
	 * message fragments shown by the crypt checks and converters.
	 */
	private ResourceBundle res;
	/**
	 * The four text fields are never editable and show only file names, a "*.ext" pattern or the
	 * no-EEPROM message; the File fields below hold the real paths, and null there means no file
	 * is set.
	 */
	JTextField textEepromCrypt = null;
	JTextField textEepromNoCrypt = null;
	JTextField textFlashCrypt = null;
	JTextField textFlashNoCrypt = null;
	/**
	 * Each crypted File sits in the same directory as its hexa File, with the same base name and
	 * the crypt extension of the selected type. Example: hexa "/p/app.hex" with crypt extension
	 * "bin" gives "/p/app.bin".
	 */
	File textEepromCryptFile = null;
	File textEepromNoCryptFile = null;
	File textFlashCryptFile = null;
	File textFlashNoCryptFile = null;
	/**
	 * Index into MainFrame.data.configFileProgram, kept equal to the combo box selection; every
	 * extension and crypt mode lookup uses it.
	 */
	int select = 0;
	/**
	 * Entries come from configFileProgram names in the same order, so a combo index is also a
	 * config index.
	 */
	private JComboBox notCryptedFileTypeList = null;
	/**
	 * Kept as a field so the "hexa file type" action can enable or disable it when the type has or
	 * lacks an EEPROM extension.
	 */
	private JButton eepromBrowseBtn = null;
	/**
	 * First byte of every frame that mitsubishiFlashCrypt writes.
	 */
	final int MITSU_PAGE_PROG = 65;
	/**
	 * Frame size: one MITSU_PAGE_PROG byte, two address bytes and 256 page bytes, 3 + 256 = 259.
	 */
	final int MITSU_TAILLE_TRAME = 259;
	/**
	 * Set by readLineFic when a read fails.
	 */
	private boolean bReadLineError = false;
// Reinit Data
	int currChoiceOfFileType = -1;
	/**
	 * Copies of MainFrame's shared state taken at the end of jbInit; reinit restores them on
	 * cancel or close, including isCurrentFileTypeCrypted, which cryptFile sets to true.
	 */
	int currChoiceOfComPort = -1;
	/**
	 * New arrays filled element by element in jbInit, so replacing entries in MainFrame's arrays
	 * later does not change these copies; the File objects themselves are shared.
	 */
	File[] currEepromCryptFiles = null;
	File[] currEepromHexaFiles = null;
	File[] currFlashCryptFiles = null;
	File[] currFlashHexaFiles = null;
	String currModemTypeToProgram = null;
	boolean currIsCrypted = true;

	/**
	 * Only stores the bundle; the layout is built by init, which must be called afterwards.
	 * ResourceBundle.getBundle throws MissingResourceException when the bundle is absent.
	 */
	public ProgramCryptWindow(MainFrame frm, JDesktopPane parent, String lbl, String icon) {
		super(frm, parent, lbl, icon, true, false, "dialog");
		res = ResourceBundle.getBundle("window." +MainFrame.data.bundleName	);
	}

	/**
	 * Returns jbInit's result, which ends with WindowPattern's init; any exception thrown while
	 * building is logged by name only and turned into false.
	 */
	public boolean init(int x, int y, int h, int w, Color color) {
		// catch exceptions thrown during initialisation
		try {
			return jbInit(x, y, h, w, color);
		} catch (Exception e) {
			MainFrame.writeInLog("error in ProgramCryptWindow::jbInit");
			return false;
		}
	}

	private boolean jbInit(int x, int y, int h, int w, Color color) {
		MainFrame.writeInLog("ProgramCryptWindow::jbInit");
		// closing is handled by internalFrameClosing
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// Because the default close is DO_NOTHING_ON_CLOSE, the close button reaches
		// internalFrameClosing, which restores the shared state.
		addInternalFrameListener(this);
		// if we must begin with no data: init data
		if (MainFrame.currentChoiceOfFileType == -1) {
			// With no current file type, the four shared arrays are sized to the modem count
			// because they are indexed by a modem index (currentChoiceOfFileType). The later
			// checks read currentChoiceOfFileType again rather than reusing this test.
			int len = MainFrame.data.modemArray.length;
			MainFrame.eepromCryptedFiles = new File[len];
			MainFrame.eepromHexaFiles = new File[len];
			MainFrame.flashCryptedFiles = new File[len];
			MainFrame.flashHexaFiles = new File[len];
			frame.getPreviousProgramData();
		}
		getContentPane().setLayout(new BorderLayout());
		// "North" : empty zone
		JPanel tmpPanel = new JPanel();
		tmpPanel.setBackground(color);
		getContentPane().add(tmpPanel, BorderLayout.NORTH);
		// main panel
		JPanel backPanel = new JPanel();
		backPanel.setBackground(color);
		backPanel.setLayout(new BorderLayout());
		JPanel titlePanel = new JPanel();
		titlePanel.setBackground(color);
		titlePanel.setLayout(new GridLayout(1, 3, 10, 10));	// 1 row, 3 col
		// left empty zone for placing comboboxFileType under
		tmpPanel = new JPanel();
		tmpPanel.setBackground(color);
		titlePanel.add(tmpPanel);
		JPanel hexaFileTypePanel = new JPanel();
		hexaFileTypePanel.setBackground(Color.lightGray);
		JLabel hexaFileTypeLabel = new JLabel(MainFrame.data.programWndCryptFileTypeDescr);
		hexaFileTypeLabel.setForeground(Color.black);
		hexaFileTypePanel.add(hexaFileTypeLabel);
		// Names are copied in configFileProgram order, which keeps combo index and config index
		// the same.
		String[] hexaFile = new String[MainFrame.data.configFileProgram.length];
		for (int i = 0; i < hexaFile.length; i++) {
			hexaFile[i] = MainFrame.data.configFileProgram[i].name;
		}
		notCryptedFileTypeList = new JComboBox(hexaFile);
		notCryptedFileTypeList.setMaximumRowCount(4);
		// With a current modem, the default type is found in two steps: the modem's micro name is
		// looked up in configMicroProgram to get its manufacturer, then a file type whose name
		// equals that manufacturer is searched in hexaFile. Example: micro "M1" whose manufacturer
		// is "G" selects the entry named "G".
		if (MainFrame.currentChoiceOfFileType != -1) {
			String microType = MainFrame.data.modemArray[MainFrame.currentChoiceOfFileType].micro;
			String microGroup = null;
			int pos;
			for (pos = 0; pos < MainFrame.data.configMicroProgram.length; pos++) {
				if (microType.equals(MainFrame.data.configMicroProgram[pos].name)) {
					microGroup = MainFrame.data.configMicroProgram[pos].manufacturer;
					break;
				}
			}
			// An unknown micro stops the build and makes init return false, with only part of the
			// layout added.
			if (microGroup == null) {
				MainFrame.writeInLog("Can not find manufacturer for micro '" +microType +"'");
				return false;
			}
			// FindValue gives -1 when no name matches; the first type is then used and the miss is
			// logged.
			select = MainFrame.FindValue(microGroup, hexaFile);
			if (select == -1) {
				MainFrame.writeInLog("Can not define default crypt choice from the previous file choices");
				select = 0;
			}
		}
		// The index is set before the listener is added, so this initial selection does not fire
		// "hexa file type" and wipe the prefilled files.
		notCryptedFileTypeList.setSelectedIndex(select);
		notCryptedFileTypeList.setActionCommand("hexa file type");
		notCryptedFileTypeList.addActionListener(this);
		hexaFileTypePanel.add(notCryptedFileTypeList);
		titlePanel.add(hexaFileTypePanel);
		// right empty zone for placing comboboxFileType under
		tmpPanel = new JPanel();
		tmpPanel.setBackground(color);
		titlePanel.add(tmpPanel);
		backPanel.add(titlePanel, BorderLayout.NORTH);
		JPanel filePanel = new JPanel();
		filePanel.setBackground(color);
		filePanel.setLayout(new GridBagLayout());
		// init common layout for grid bag layouts
		GridBagConstraints layout = new GridBagConstraints();
		layout.weightx = 1.0;
		layout.weighty = 1.0;
		layout.insets = new Insets(10, 5, 10, 5);
		// add title of hexa file
		layout.gridx = 0;
		layout.gridy = 0;
		layout.gridheight = 1;
		layout.gridwidth = 1;
		JPanel titlePanel1 = new JPanel();
		JLabel titleLabel1 = new JLabel(MainFrame.data.programWndCryptFlashHexaFileName);
		titleLabel1.setForeground(Color.black);
		titlePanel1.add(titleLabel1);
		filePanel.add(titlePanel1, layout);
		// text field with file name
		layout.gridx = 1;
		layout.gridy = 0;
		layout.gridheight = 1;
		layout.gridwidth = 2;
		// The flash source is prefilled from flashHexaFiles for the current modem when one is
		// stored there; otherwise the field shows the type's pattern, e.g. extension "hex" gives
		// "*.hex", and the File stays null.
		if (MainFrame.currentChoiceOfFileType != -1) {
			if (MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType] != null) {
				textFlashNoCryptFile = MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType];
				textFlashNoCrypt = new JTextField(textFlashNoCryptFile.getName(), 20);
			}
			else {
				String extensionFlashNoCrypt = MainFrame.data.configFileProgram[select].flashHexaExtension;
				textFlashNoCrypt = new JTextField("*." +extensionFlashNoCrypt, 20);
				textFlashNoCryptFile = null;
			}
		}
		else {
			String extensionFlashNoCrypt = MainFrame.data.configFileProgram[select].flashHexaExtension;
			textFlashNoCrypt = new JTextField("*." +extensionFlashNoCrypt, 20);
			textFlashNoCryptFile = null;
		}
		textFlashNoCrypt.setForeground(Color.black);
		textFlashNoCrypt.setEditable(false);
		JPanel filePanel1 = new JPanel();
		filePanel1.add(textFlashNoCrypt);
		filePanel.add(filePanel1, layout);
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
		JLabel titleLabel2 = new JLabel(MainFrame.data.programWndCryptFlashCryptedFileName);
		titleLabel2.setForeground(Color.black);
		titlePanel2.add(titleLabel2);
		filePanel.add(titlePanel2, layout);
		// text field with file name
		layout.gridx = 1;
		layout.gridy = 1;
		layout.gridheight = 1;
		layout.gridwidth = 2;
		String extensionFlashCrypt = MainFrame.data.configFileProgram[select].flashCryptExtension;
		JPanel filePanel2 = new JPanel();
		// The crypted name is derived only when a source file exists; otherwise textFlashCryptFile
		// stays null and the field shows "*." plus the crypt extension.
		if (textFlashNoCryptFile != null) {
			String cryptFileName = getNameWithoutExt(textFlashNoCryptFile.getName())
					+ "." +extensionFlashCrypt;
			textFlashCrypt = new JTextField(cryptFileName, 20);
			textFlashCryptFile = new File(textFlashNoCryptFile.getParent() +File.separator +cryptFileName);
		}
		else {
			textFlashCrypt = new JTextField("*." +extensionFlashCrypt, 20);
		}
		textFlashCrypt.setForeground(Color.black);
		textFlashCrypt.setEditable(false);
		filePanel2.add(textFlashCrypt);
		filePanel.add(filePanel2, layout);
		// add title of hexa file
		layout.gridx = 0;
		layout.gridy = 2;
		layout.gridheight = 1;
		layout.gridwidth = 1;
		JPanel titlePanel3 = new JPanel();
		JLabel titleLabel3 = new JLabel(MainFrame.data.programWndCryptEepromHexaFileName);
		titleLabel3.setForeground(Color.black);
		titlePanel3.add(titleLabel3);
		filePanel.add(titlePanel3, layout);
		// text field with file name
		layout.gridx = 1;
		layout.gridy = 2;
		layout.gridheight = 1;
		layout.gridwidth = 2;
		// Same prefill as for flash; an empty eepromHexaExtension marks a type with no EEPROM,
		// shown with programWndNoEepromMessage instead of a pattern.
		if (MainFrame.currentChoiceOfFileType != -1) {
			if (MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType] != null) {
				textEepromNoCryptFile = MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType];
				textEepromNoCrypt = new JTextField(textEepromNoCryptFile.getName(), 20);
			}
			else {
				textEepromNoCryptFile = null;
				String extensionEepromNoCrypt = MainFrame.data.configFileProgram[select].eepromHexaExtension;
				if (extensionEepromNoCrypt.equals("")) {
					textEepromNoCrypt = new JTextField(MainFrame.data.programWndNoEepromMessage, 20);
				}
				else {
					textEepromNoCrypt = new JTextField("*." +extensionEepromNoCrypt, 20);
				}
			}
		}
		else {
			textEepromNoCryptFile = null;
			String extensionEepromNoCrypt = MainFrame.data.configFileProgram[select].eepromHexaExtension;
			if (extensionEepromNoCrypt.equals("")) {
				textEepromNoCrypt = new JTextField(MainFrame.data.programWndNoEepromMessage, 20);
			}
			else {
				textEepromNoCrypt = new JTextField("*." +extensionEepromNoCrypt, 20);
			}
		}
		textEepromNoCrypt.setForeground(Color.black);
		textEepromNoCrypt.setEditable(false);
		JPanel filePanel3 = new JPanel();
		filePanel3.add(textEepromNoCrypt);
		filePanel.add(filePanel3, layout);
		layout.gridx = 3;
		layout.gridy = 2;
		layout.gridheight = 1;
		layout.gridwidth = 1;
		JPanel btnPanel2 = new JPanel();
		btnPanel2.setBackground(color);
		eepromBrowseBtn = new JButton(MainFrame.data.programWndBrowseButton);
		eepromBrowseBtn.setActionCommand("eeprom");
		eepromBrowseBtn.addActionListener(this);
		btnPanel2.add(eepromBrowseBtn);
		filePanel.add(btnPanel2, layout);
		// The button state is decided from the displayed text, so it is disabled exactly when the
		// no-EEPROM message was placed in the field.
		if (textEepromNoCrypt.getText().equals(MainFrame.data.programWndNoEepromMessage)) {
			eepromBrowseBtn.setEnabled(false);
		}
		layout.gridx = 0;
		layout.gridy = 3;
		layout.gridheight = 1;
		layout.gridwidth = 1;
		JPanel titlePanel4 = new JPanel();
		JLabel titleLabel4 = new JLabel(MainFrame.data.programWndCryptEepromCryptedFileName);
		titleLabel4.setForeground(Color.black);
		titlePanel4.add(titleLabel4);
		filePanel.add(titlePanel4, layout);
		// text field with file name
		layout.gridx = 1;
		layout.gridy = 3;
		layout.gridheight = 1;
		layout.gridwidth = 2;
		String extensionEepromCrypt = MainFrame.data.configFileProgram[select].eepromCryptExtension;
		JPanel filePanel4 = new JPanel();
		// With no EEPROM source, textEepromCryptFile is not set here and the field shows the
		// no-EEPROM message when the crypt extension is empty.
		if (textEepromNoCryptFile != null) {
			String cryptFileName = getNameWithoutExt(textEepromNoCryptFile.getName())
					+ "." +extensionEepromCrypt;
			textEepromCrypt = new JTextField(cryptFileName, 20);
			textEepromCryptFile = new File(textEepromNoCryptFile.getParent() +File.separator +cryptFileName);
		}
		else {
			if (extensionEepromCrypt.equals("")) {
				textEepromCrypt = new JTextField(MainFrame.data.programWndNoEepromMessage, 20);
			}
			else {
				textEepromCrypt = new JTextField("*." +extensionEepromCrypt, 20);
			}
		}
		textEepromCrypt.setForeground(Color.black);
		textEepromCrypt.setEditable(false);
		filePanel4.add(textEepromCrypt);
		filePanel.add(filePanel4, layout);
		backPanel.add(filePanel, BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBackground(color);
		// The action commands set on these controls ("crypt", "cancel", "flash", "eeprom", "hexa
		// file type") are the strings actionPerformed compares against.
		JButton progButton = new JButton(MainFrame.data.programWndCryptButton);
		progButton.setActionCommand("crypt");
		progButton.addActionListener(this);
		buttonPanel.add(progButton);
		JButton cancelButton = new JButton(MainFrame.data.programWndCancelButton);
		cancelButton.setActionCommand("cancel");
		cancelButton.addActionListener(this);
		buttonPanel.add(cancelButton);
		backPanel.add(buttonPanel, BorderLayout.SOUTH);
		getContentPane().add(backPanel, BorderLayout.CENTER);
// init reinit Data
		currChoiceOfFileType = MainFrame.currentChoiceOfFileType;
		currChoiceOfComPort = MainFrame.currentChoiceOfComPort;
		// Each copy is sized from MainFrame's array as it is now; reinit loops over these lengths.
		currEepromCryptFiles = new File[MainFrame.eepromCryptedFiles.length];
		for (int i = 0; i < currEepromCryptFiles.length; i++) {
			currEepromCryptFiles[i] = MainFrame.eepromCryptedFiles[i];
		}
		currEepromHexaFiles = new File[MainFrame.eepromHexaFiles.length];
		for (int i = 0; i < currEepromHexaFiles.length; i++) {
			currEepromHexaFiles[i] = MainFrame.eepromHexaFiles[i];
		}
		currFlashCryptFiles = new File[MainFrame.flashCryptedFiles.length];
		for (int i = 0; i < currFlashCryptFiles.length; i++) {
			currFlashCryptFiles[i] = MainFrame.flashCryptedFiles[i];
		}
		currFlashHexaFiles = new File[MainFrame.flashHexaFiles.length];
		for (int i = 0; i < currFlashHexaFiles.length; i++) {
			currFlashHexaFiles[i] = MainFrame.flashHexaFiles[i];
		}
		currModemTypeToProgram = MainFrame.typeModemToProgram;
		currIsCrypted = MainFrame.isCurrentFileTypeCrypted;
		// The frame is placed and shown by WindowPattern's init; its result becomes init's result.
		return super.init(x, y, h, w, color);
	}

	/**
	 * Returns the lowercased text after the last dot, or null when there is no dot, the dot is
	 * first or the dot is last. Example: "app.HEX" gives "hex", ".hex" and "app." give null.
	 */
	private String getExtension(String s) {
		String ext = null;
		int i = s.lastIndexOf('.');

		if (i > 0 &&  i < s.length() - 1) {
			ext = s.substring(i + 1).toLowerCase();
		}
		return ext;
	}

	/**
	 * Cuts at the last dot only. Examples: "app.v2.hex" gives "app.v2", "app" is returned
	 * unchanged, ".hex" gives "".
	 */
	private String getNameWithoutExt(String s) {
		String name = null;
		int i = s.lastIndexOf('.');
		if (i == -1) return s;
		return s.substring(0, i);
	}

	/**
	 * Writes the copies from jbInit back into MainFrame; the loops index MainFrame's arrays with
	 * the copied lengths, so those arrays must not have been replaced by shorter ones since
	 * jbInit.
	 */
	private void reinit() {
		// reinit init Data
		MainFrame.currentChoiceOfFileType = currChoiceOfFileType;
		MainFrame.currentChoiceOfComPort = currChoiceOfComPort;
		for (int i = 0; i < currEepromCryptFiles.length; i++) {
			MainFrame.eepromCryptedFiles[i] = currEepromCryptFiles[i];
		}
		for (int i = 0; i < currEepromHexaFiles.length; i++) {
			MainFrame.eepromHexaFiles[i] = currEepromHexaFiles[i];
		}
		for (int i = 0; i < currFlashCryptFiles.length; i++) {
			MainFrame.flashCryptedFiles[i] = currFlashCryptFiles[i];
		}
		for (int i = 0; i < currFlashHexaFiles.length; i++) {
			MainFrame.flashHexaFiles[i] = currFlashHexaFiles[i];
		}
		MainFrame.typeModemToProgram = currModemTypeToProgram;
		MainFrame.isCurrentFileTypeCrypted = currIsCrypted;
	}

	// ActionListener
	public void actionPerformed(ActionEvent ev) {
		// Every control of this window uses this single listener; the command string set in jbInit
		// selects the branch.
		String action = ev.getActionCommand();
		MainFrame.writeInLog("ProgramFileWindow, action '" +action +"'");

		// Changing the type drops both chosen source files and resets the fields to the new type's
		// patterns; the EEPROM browse button is enabled only when the new type has an EEPROM hexa
		// extension, and otherwise both EEPROM fields show the no-EEPROM message.
		if (action.equals("hexa file type")) {
			select = notCryptedFileTypeList.getSelectedIndex();
			textFlashNoCrypt.setText("*." +MainFrame.data.configFileProgram[select].flashHexaExtension);
			textFlashNoCryptFile = null;
			textFlashCrypt.setText("*." +MainFrame.data.configFileProgram[select].flashCryptExtension);
			if (MainFrame.data.configFileProgram[select].eepromHexaExtension.equals("")) {
				textEepromNoCrypt.setText(MainFrame.data.programWndNoEepromMessage);
				textEepromNoCryptFile = null;
				textEepromCrypt.setText(MainFrame.data.programWndNoEepromMessage);
				eepromBrowseBtn.setEnabled(false);
			}
			else {
				textEepromNoCrypt.setText("*." +MainFrame.data.configFileProgram[select].eepromHexaExtension);
				textEepromNoCryptFile = null;
				textEepromCrypt.setText("*." +MainFrame.data.configFileProgram[select].eepromCryptExtension);
				eepromBrowseBtn.setEnabled(true);
			}
		}
		else if (action.equals("flash")) {
			// create & init a BrowsePanel
			BrowsePanel browser = new BrowsePanel(new PanelWithParent(frame, this), res.getString("OPEN"), "OPEN");
			// The browser is built afresh for each click and asked for one file with a single
			// filter: the type's flash hexa extension.
			browser.init();
			String titleTab[] = new String[1];
			String extTab[] = new String[1];
			titleTab[0] = MainFrame.data.programWndCryptBrowseFileType;
			extTab[0] = MainFrame.data.configFileProgram[select].flashHexaExtension;
			String defaultDir;
			// Browsing starts in the folder of the last chosen flash file, or in the application's
			// program path when none is set.
			if (textFlashNoCryptFile == null) {
				defaultDir = MainFrame.data.appliDirectory +MainFrame.data.appliProgramPath;
			}
			else {
				defaultDir = textFlashNoCryptFile.getParent() +File.separator;
			}
			File chosenFile = browser.getFile(defaultDir, titleTab, extTab, 0);
			// Null means the user chose nothing, and all fields stay as they were. A chosen file
			// also sets the crypted target at once, e.g. "/p/app.hex" with crypt extension "bin"
			// gives "/p/app.bin".
			if (chosenFile != null) {
				MainFrame.writeInLog("Chosen file '" +chosenFile.getAbsolutePath() +"'");
				textFlashNoCrypt.setText(chosenFile.getName());
				textFlashNoCryptFile = chosenFile;
				String cryptFileName = getNameWithoutExt(textFlashNoCryptFile.getName())
						+ "." +MainFrame.data.configFileProgram[select].flashCryptExtension;
				textFlashCrypt.setText(cryptFileName);
				textFlashCryptFile = new File(textFlashNoCryptFile.getParent() +File.separator +cryptFileName);
			}
		}
		else if (action.equals("eeprom")) {
			// create & init a BrowsePanel
			BrowsePanel browser = new BrowsePanel(new PanelWithParent(frame, this), res.getString("OPEN"), "OPEN");
			// Same as the flash branch, with the EEPROM hexa extension as filter and the EEPROM
			// fields as targets.
			browser.init();
			String titleTab[] = new String[1];
			String extTab[] = new String[1];
			titleTab[0] = MainFrame.data.programWndCryptBrowseFileType;
			extTab[0] = MainFrame.data.configFileProgram[select].eepromHexaExtension;
			String defaultDir;
			if (textEepromNoCryptFile == null) {
				defaultDir = MainFrame.data.appliDirectory +MainFrame.data.appliProgramPath;
			}
			else {
				defaultDir = textEepromNoCryptFile.getParent() +File.separator;
			}
			File chosenFile = browser.getFile(defaultDir, titleTab, extTab, 0);
			if (chosenFile != null) {
				MainFrame.writeInLog("Chosen file '" +chosenFile.getAbsolutePath() +"'");
				textEepromNoCrypt.setText(chosenFile.getName());
				textEepromNoCryptFile = chosenFile;
				String cryptFileName = getNameWithoutExt(textEepromNoCryptFile.getName())
						+ "." +MainFrame.data.configFileProgram[select].eepromCryptExtension;
				textEepromCrypt.setText(cryptFileName);
				textEepromCryptFile = new File(textEepromNoCryptFile.getParent() +File.separator +cryptFileName);
			}
		}
		else if (action.equals("crypt")) {
			// Checks run in a fixed order: flash source set, existing and not a directory; flash
			// target set; overwrite confirmed; target not a directory; flash converted. Only then
			// is the EEPROM pair checked the same way. Any failed check shows a warning and
			// returns with the window still open.
			if (textFlashNoCryptFile == null) {
				String msg = res.getString("No_flash_file");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				return;
			}
			if (!textFlashNoCryptFile.exists()) {
				String msg = res.getString("The_flash_file") +textFlashNoCryptFile.getAbsolutePath() +res.getString("_does_not_exist");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				return;
			}
			if (textFlashNoCryptFile.isDirectory()) {
				String msg = res.getString("The_flash_file") +textFlashNoCryptFile.getAbsolutePath() +res.getString("_is_a_directory");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				return;
			}
			if (textFlashCryptFile == null) {
				String msg = res.getString("No_flash_file_crypted");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				return;
			}
			// Only the first answer of dialogWndAnswerYes continues; any other choice, or closing
			// the dialog (result -1), leaves without writing.
			if (textFlashCryptFile.exists()) {
				String msg = res.getString("The_flash_file") +textFlashCryptFile.getAbsolutePath() +res.getString("_already_exists");
				int resu = JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0]);
				if (resu != 0) return;
			}

			if (textFlashCryptFile.isDirectory()) {
				String msg = res.getString("The_flash_file_crypted") +textFlashCryptFile.getAbsolutePath() +res.getString("_is_a_directory");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				return;
			}
			// The flash output is written before the EEPROM pair is checked, so a later EEPROM
			// problem leaves the flash file already converted.
			if (!cryptFile(textFlashNoCryptFile, textFlashCryptFile, MainFrame.data.configFileProgram[select].flashCryptType)) return;

			// A null EEPROM source, as for types without EEPROM, means only the flash file is
			// converted.
			if (textEepromNoCryptFile == null) {
				MainFrame.writeInLog("There is no eeprom file to crypt");
			}
			else {
				if (!textEepromNoCryptFile.exists()) {
					String msg = res.getString("The_eeprom_file") +textEepromNoCryptFile.getAbsolutePath() +res.getString("_does_not_exist");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					return;
				}
				if (textEepromNoCryptFile.isDirectory()) {
					String msg = res.getString("The_eeprom_file") +textEepromNoCryptFile.getAbsolutePath() +res.getString("_is_a_directory");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					return;
				}
				if (textEepromCryptFile == null) {
					String msg = res.getString("No_eeprom_file_crypted");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					return;
				}
				if (textEepromCryptFile.exists()) {
					String msg = res.getString("The_eeprom_file") +textEepromCryptFile.getAbsolutePath() +res.getString("_already_exists");
					int resu = JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0]);
					if (resu != 0) return;
				}
				if (textEepromCryptFile.isDirectory()) {
					String msg = res.getString("The_eeprom_file_crypted") +textEepromCryptFile.getAbsolutePath() +res.getString("_is_a_directory");
					String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					return;
				}

				if (!cryptFile(textEepromNoCryptFile, textEepromCryptFile, MainFrame.data.configFileProgram[select].eepromCryptType)) return;
			}
			// Disposal without reinit keeps MainFrame's state, including the
			// isCurrentFileTypeCrypted flag set by cryptFile.
			dispose();
		}
		else if (action.equals("cancel")) {
			// Cancel restores MainFrame's state from the copies before disposing.
			reinit();
			dispose();
		}
	}

	/**
	 * Chooses the converter by the crypt mode string from the selected file type's config. An
	 * unknown mode shows a warning and ends the whole program with status 3. A successful
	 * conversion sets MainFrame.isCurrentFileTypeCrypted.
	 */
	private boolean cryptFile(File notCrypted, File crypted, String mode) {
		boolean resu = false;
		if (mode.equals("atmel_flash")) {
			resu = atmelFlashCrypt(notCrypted, crypted);
		}
		else if (mode.equals("atmel_eeprom")) {
			resu = atmelEepromCrypt(notCrypted, crypted);
		}
		else if (mode.equals("hitachi_flash")) {
			resu = hitachiFlashCrypt(notCrypted, crypted);
		}
		else if (mode.equals("texas_flash")) {
			resu = texasFlashCrypt(notCrypted, crypted);
		}
		else if (mode.equals("mitsubishi_flash")) {
			resu = mitsubishiFlashCrypt(notCrypted, crypted);
		}
		else {
			String msgE = res.getString("The_crypt_mode") +mode +res.getString("_is_not_possible_end");
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(this, msgE, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			System.exit(3);
		}
		if (resu) {
			MainFrame.isCurrentFileTypeCrypted = true;
		}
		return resu;
	}

	/**
	 * Converts Intel HEX style records: ':', two length digits, four address digits, two
	 * record-type digits (skipped), then data. Each record becomes a length byte, an address high
	 * byte, an address low byte and the data bytes, lineLength+3 bytes in all; the checksum and
	 * line ends are dropped. Example: ":0300300002337A1E" gives 03 00 30 02 33 7A. Returns false
	 * when a file cannot be opened, read or written.
	 */
	private boolean atmelFlashCrypt(File notCrypted, File crypted) {
		// Both streams are opened before parsing; if the output cannot be opened the input is
		// closed and false returned. FileOutputStream creates or truncates the target.
		MainFrame.writeInLog("flashCrypt( '" +notCrypted.getName() +"' )");
		FileInputStream fr = null;
		try {
			fr = new FileInputStream(notCrypted);
		}
		catch (FileNotFoundException e) {
			MainFrame.writeInLog("Can not read file '" +notCrypted.getAbsolutePath() +"'");
			return false;
		}
		FileOutputStream fw =  null;
		try {
			fw = new FileOutputStream(crypted);
		}
		catch (IOException e) {
			MainFrame.writeInLog("Can not write file '" +crypted.getAbsolutePath() +"'");
			closeQuietly(fr);
			return false;
		}
		// init
		boolean lineBeginFound = false;
		// The flags mark each header digit consumed, in order: two length digits, then four
		// address digits; a new ':' clears them all.
		boolean lineLength1Found = false;
		boolean lineLength2Found = false;
		boolean addr1Found = false;
		boolean addr2Found = false;
		boolean addr3Found = false;
		boolean addr4Found = false;
		int lineLength = -1;
		int addrBegin = -1;
		// Counts the two record-type digits that are read but not stored.
		int pass = 0;
		int dataPos = 0;
		int dataFound = 0;  // number of data hexa characters read
		int data = 0;	// data value
		// Three header bytes plus up to 255 data bytes, the largest length a record can give.
		byte dataLine[] = new byte[258];
		// Read and write failures end the loop through these flags, so both streams are still
		// closed before false is returned.
		boolean writeError = false;
		boolean readError = false;
		int readChar = -1;
		try {
			readChar = fr.read();
		}
		catch(IOException e) {
			MainFrame.writeInLog("Can not read a char in the file '" +notCrypted.getAbsolutePath() +"'");
			readError = true;
			readChar = -1;
		}
		// One character per pass; characters between records, such as line ends, are ignored
		// because lineBeginFound is false.
		while (readChar != -1) {
			// ':' starts a record only when no record is open; inside a record every character is
			// treated as a hex digit.
			if (readChar == ':' && !lineBeginFound) {
				// new line begins
				lineBeginFound = true;
				lineLength1Found = false;
				lineLength2Found = false;
				addr1Found = false;
				addr2Found = false;
				addr3Found = false;
				addr4Found = false;
				lineLength = -1;
				addrBegin = -1;
				pass = 0;
				dataFound = 0;
				data = 0;
				for (dataPos = 0; dataPos < 19; dataPos++) {
					dataLine[dataPos] = (byte)0xFF;
				}
				dataPos = 0;
			}
			else if (lineBeginFound) {
				// reading line fields
				if (!lineLength1Found) {
					lineLength1Found = true;
					lineLength = intValueFromHexaChar(readChar);
				}
				else if (!lineLength2Found) {
					lineLength2Found = true;
					// Two digits give the length byte, e.g. "1" then "0" gives 1 * 16 + 0 = 16,
					// stored at position 0.
					lineLength = 16 *lineLength +intValueFromHexaChar(readChar);
					dataLine[dataPos++] = (byte) lineLength;
				}
				else if (!addr1Found) {
					addr1Found = true;
					addrBegin = intValueFromHexaChar(readChar);
				}
				else if (!addr2Found) {
					addr2Found = true;
					addrBegin = 16 *addrBegin +intValueFromHexaChar(readChar);
					// The first two address digits give the high byte at position 1; the last two
					// give the low byte at position 2. Example: "0030" gives 0x00 then 0x30.
					dataLine[dataPos++] = (byte) addrBegin;
					addrBegin = 0;			// reinit addrBegin to store addr begin in atmel crypted format
				}
				else if (!addr3Found) {
					addr3Found = true;
					addrBegin = 16 *addrBegin +intValueFromHexaChar(readChar);
				}
				else if (!addr4Found) {
					addr4Found = true;
					addrBegin = 16 *addrBegin +intValueFromHexaChar(readChar);
					dataLine[dataPos++] = (byte) addrBegin;
				}
				else if (pass < 2) {	// skipping the record type characters
					pass++;
				}
				else if (dataPos < (lineLength +3)) {
					dataFound++;
					//data value
					data = 16 *data +intValueFromHexaChar(readChar);
					if (dataFound > 1) {
						dataLine[dataPos++] = (byte) data;
						dataFound = 0;
						data = 0;
					}
				}
				else {
					// write line of data in crypted file
					try {
						// Reached on the first character after the last data byte, i.e. the first
						// checksum digit; the second checksum digit and the line end are then
						// skipped because lineBeginFound is now false. A record is written only
						// when some character follows its data.
						fw.write(dataLine, 0, lineLength +3);
						lineBeginFound = false;
					}
					catch (IOException e) {
						MainFrame.writeInLog("Error in writing Line");
						writeError = true;
						break;
					}
				}
			}
			// A read error is turned into end of input so the loop ends normally with readError
			// set.
			try {
				readChar = fr.read();
			}
			catch(IOException e) {
				MainFrame.writeInLog("Can not read a char in the file '" +notCrypted.getAbsolutePath() +"'");
				readError = true;
				readChar = -1;
			}
		}
		// Both streams are closed whatever happened; a close failure is only logged and does not
		// change the result.
		try {
			fr.close();
		}
		catch(IOException e) {
			String msg = res.getString("Can_not_close") +notCrypted.getAbsolutePath() +"'";
			MainFrame.writeInLog(msg);
		}
		try {
			fw.close();
		}
		catch(IOException e) {
			String msg = res.getString("Can_not_close") +crypted.getAbsolutePath() +"'";
			MainFrame.writeInLog(msg);
		}
		// Each successful conversion shows its own information dialog, so a flash and EEPROM crypt
		// shows two.
		if (writeError || readError) return false;
		String msg = res.getString("File_") +notCrypted.getName() +res.getString("_crypted_into_") +crypted.getName() +"'";
		MainFrame.writeInLog(msg);
		String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
		JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
		return true;
	}

	/**
	 * Parses records exactly like atmelFlashCrypt but adds each byte's output position plus one to
	 * its value, wrapping through the byte cast. Example: ":03003000..." with data byte 02 gives
	 * length 3 + 0 + 1 = 04, high address 0x00 + 2 = 02, low 0x30 + 3 = 0x33, data 02 + 4 = 06.
	 * Returns false when a file cannot be opened, read or written.
	 */
	private boolean atmelEepromCrypt(File notCrypted, File crypted) {
		MainFrame.writeInLog("eepromCrypt( '" +notCrypted.getName() +"' )");
		FileInputStream fr = null;
		try {
			fr = new FileInputStream(notCrypted);
		}
		catch (FileNotFoundException e) {
			MainFrame.writeInLog("Can not read file '" +notCrypted.getAbsolutePath() +"'");
			return false;
		}
		FileOutputStream fw =  null;
		try {
			fw = new FileOutputStream(crypted);
		}
		catch (IOException e) {
			MainFrame.writeInLog("Can not write file '" +crypted.getAbsolutePath() +"'");
			closeQuietly(fr);
			return false;
		}
		// init
		boolean lineBeginFound = false;
		boolean lineLength1Found = false;
		boolean lineLength2Found = false;
		boolean addr1Found = false;
		boolean addr2Found = false;
		boolean addr3Found = false;
		boolean addr4Found = false;
		int lineLength = -1;
		int addrBegin = -1;
		int pass = 0;
		int dataPos = 0;
		int dataFound = 0;  // number of data hexa characters read
		int data = 0;	// data value
		byte dataLine[] = new byte[258];
		boolean writeError = false;
		boolean readError = false;
		int readChar = -1;
		try {
			readChar = fr.read();
		}
		catch(IOException e) {
			MainFrame.writeInLog("Can not read a char in the file '" +notCrypted.getAbsolutePath() +"'");
			readError = true;
			readChar = -1;
		}
		while (readChar != -1) {
			if (readChar == ':' && !lineBeginFound) {
				// new line begins
				lineBeginFound = true;
				lineLength1Found = false;
				lineLength2Found = false;
				addr1Found = false;
				addr2Found = false;
				addr3Found = false;
				addr4Found = false;
				lineLength = -1;
				addrBegin = -1;
				pass = 0;
				dataFound = 0;
				data = 0;
				for (dataPos = 0; dataPos < 19; dataPos++) {
					dataLine[dataPos] = (byte)0xFF;
				}
				dataPos = 0;
			}
			else if (lineBeginFound) {
				// reading line fields
				if (!lineLength1Found) {
					lineLength1Found = true;
					lineLength = intValueFromHexaChar(readChar);
				}
				else if (!lineLength2Found) {
					lineLength2Found = true;
					lineLength = 16 *lineLength +intValueFromHexaChar(readChar);
					// The offset is added to a separate len, so lineLength keeps the real count
					// for the data bound and the write length.
					int len = lineLength + dataPos +1;
					dataLine[dataPos++] = (byte) len;
				}
				else if (!addr1Found) {
					addr1Found = true;
					addrBegin = intValueFromHexaChar(readChar);
				}
				else if (!addr2Found) {
					addr2Found = true;
					addrBegin = 16 *addrBegin +intValueFromHexaChar(readChar);
					// addrBegin is reset only after the high byte is stored, so the low byte is
					// built from its own two digits before its offset is added.
					addrBegin += dataPos +1;
					dataLine[dataPos++] = (byte) addrBegin;
					addrBegin = 0;			// reinit addrBegin to store addr begin in atmel crypted format
				}
				else if (!addr3Found) {
					addr3Found = true;
					addrBegin = 16 *addrBegin +intValueFromHexaChar(readChar);
				}
				else if (!addr4Found) {
					addr4Found = true;
					addrBegin = 16 *addrBegin +intValueFromHexaChar(readChar);
					addrBegin += dataPos +1;
					dataLine[dataPos++] = (byte) addrBegin;
				}
				else if (pass < 2) {	// skipping the record type characters
					pass++;
				}
				else if (dataPos < (lineLength +3)) {
					dataFound++;
					//data value
					data = 16 *data +intValueFromHexaChar(readChar);
					if (dataFound > 1) {
						// A value above 255 wraps: 0xFF at position 3 gives 0xFF + 4 = 259, stored
						// as 0x03.
						data += dataPos +1;
						dataLine[dataPos++] = (byte) data;
						dataFound = 0;
						data = 0;
					}
				}
				else {
					// write line of data in crypted file
					try {
						// As in atmelFlashCrypt, the record is written on the first checksum
						// digit, and the rest of the line is skipped until the next ':'.
						fw.write(dataLine, 0, lineLength +3);
						lineBeginFound = false;
					}
					catch (IOException e) {
						MainFrame.writeInLog("Error in writing Line");
						writeError = true;
						break;
					}
				}
			}
			try {
				readChar = fr.read();
			}
			catch(IOException e) {
				MainFrame.writeInLog("Can not read a char in the file '" +notCrypted.getAbsolutePath() +"'");
				readError = true;
				readChar = -1;
			}
		}
		try {
			fr.close();
		}
		catch(IOException e) {
			String msg = res.getString("Can_not_close") +notCrypted.getAbsolutePath() +"'";
			MainFrame.writeInLog(msg);
		}
		try {
			fw.close();
		}
		catch(IOException e) {
			String msg = res.getString("Can_not_close") +crypted.getAbsolutePath() +"'";
			MainFrame.writeInLog(msg);
		}
		if (writeError || readError) return false;
		String msg = res.getString("File_") +notCrypted.getName() +res.getString("_crypted_into_") +crypted.getName() +"'";
		MainFrame.writeInLog(msg);
		String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
		JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
		return true;
	}

	/**
	 * Converts Motorola S1 records only; S0, S9 and any other type are skipped up to the next 'S'.
	 * Each record becomes a count byte, an address high byte, an address low byte, then data,
	 * count bytes in all. Because count covers address, data and checksum, the checksum is left
	 * out. Example: "S1070100AABBCCDD.." gives 07 01 00 AA BB CC DD. Returns false when a file
	 * cannot be opened, read or written.
	 */
	private boolean hitachiFlashCrypt(File notCrypted, File crypted) {
		MainFrame.writeInLog("hitachiFlashCrypt( '" +notCrypted.getName() +"' )");
		FileInputStream fr = null;
		try {
			fr = new FileInputStream(notCrypted);
		}
		catch (FileNotFoundException e) {
			MainFrame.writeInLog("Can not read file '" +notCrypted.getAbsolutePath() +"'");
			return false;
		}
		FileOutputStream fw =  null;
		try {
			fw = new FileOutputStream(crypted);
		}
		catch (IOException e) {
			MainFrame.writeInLog("Can not write file '" +crypted.getAbsolutePath() +"'");
			closeQuietly(fr);
			return false;
		}
		// init
		boolean lineBegin1Found = false;
		boolean lineBegin2Found = false;
		boolean lineLength1Found = false;
		boolean lineLength2Found = false;
		boolean addr1Found = false;
		boolean addr2Found = false;
		boolean addr3Found = false;
		boolean addr4Found = false;
		int lineLength = -1;
		int addrBegin = -1;
		int dataPos = 0;
		int dataFound = 0;  // number of data hexa characters read
		int data = 0;	// data value
		// The count byte is at most 255, so the array holds a whole record.
		byte dataLine[] = new byte[255];
		boolean writeError = false;
		boolean readError = false;
		int readChar = -1;
		try {
			readChar = fr.read();
		}
		catch(IOException e) {
			MainFrame.writeInLog("Can not read a char in the file '" +notCrypted.getAbsolutePath() +"'");
			readError = true;
			readChar = -1;
		}
		while (readChar != -1) {
			// Outside a record every character except 'S' is skipped, which also discards the rest
			// of a line after its record is written.
			if (!lineBegin1Found) {
				if (readChar == 'S') {
					lineBegin1Found = true;
					lineBegin2Found = false;
					lineLength1Found = false;
					lineLength2Found = false;
					addr1Found = false;
					addr2Found = false;
					addr3Found = false;
					addr4Found = false;
					lineLength = -1;
					addrBegin = -1;
					dataFound = 0;
					data = 0;
					for (dataPos = 0; dataPos < 19; dataPos++) {
						dataLine[dataPos] = (byte)0xFF;
					}
					dataPos = 0;
				}
			}
			else if (lineBegin1Found) {
				// reading line fields
				if (!lineBegin2Found) {
					// Only a '1' after 'S' keeps the record; for any other type the state returns
					// to waiting for 'S'.
					if (readChar == '1') {
						lineBegin2Found = true;
					}
					else {
						// not an S1 record: wait for the next line
						lineBegin1Found = false;
					}
				}
				else if (!lineLength1Found) {
					lineLength1Found = true;
					lineLength = intValueFromHexaChar(readChar);
				}
				else if (!lineLength2Found) {
					lineLength2Found = true;
					lineLength = 16 *lineLength +intValueFromHexaChar(readChar);
					// The count byte is copied unchanged as the first output byte and also bounds
					// the record.
					dataLine[dataPos++] = (byte) lineLength;
				}
				else if (!addr1Found) {
					addr1Found = true;
					addrBegin = intValueFromHexaChar(readChar);
				}
				else if (!addr2Found) {
					addr2Found = true;
					addrBegin = 16 *addrBegin +intValueFromHexaChar(readChar);
					dataLine[dataPos++] = (byte) addrBegin;
					addrBegin = 0;			// reinit addrBegin
				}
				else if (!addr3Found) {
					addr3Found = true;
					addrBegin = 16 *addrBegin +intValueFromHexaChar(readChar);
				}
				else if (!addr4Found) {
					addr4Found = true;
					addrBegin = 16 *addrBegin +intValueFromHexaChar(readChar);
					dataLine[dataPos++] = (byte) addrBegin;
				}
				else if (dataPos < (lineLength)) {
					dataFound++;
					//data value
					data = 16 *data +intValueFromHexaChar(readChar);
					if (dataFound > 1) {
						dataLine[dataPos++] = (byte) data;
						dataFound = 0;
						data = 0;
					}
				}
				else {
					// write line of data in crypted file
					try {
						// Written on the first checksum digit; clearing lineBegin1Found makes the
						// rest of the line be skipped until the next 'S'.
						fw.write(dataLine, 0, lineLength);
						lineBegin1Found = false;
					}
					catch (IOException e) {
						MainFrame.writeInLog("Error in writing Line");
						writeError = true;
						break;
					}
				}
			}
			try {
				readChar = fr.read();
			}
			catch(IOException e) {
				MainFrame.writeInLog("Can not read a char in the file '" +notCrypted.getAbsolutePath() +"'");
				readError = true;
				readChar = -1;
			}
		}
		try {
			fr.close();
		}
		catch(IOException e) {
			String msg = res.getString("Can_not_close") +notCrypted.getAbsolutePath() +"'";
			MainFrame.writeInLog(msg);
		}
		try {
			fw.close();
		}
		catch(IOException e) {
			String msg = res.getString("Can_not_close") +crypted.getAbsolutePath() +"'";
			MainFrame.writeInLog(msg);
		}
		if (writeError || readError) return false;
		String msg = res.getString("File_") +notCrypted.getName() +res.getString("_crypted_into_") +crypted.getName() +"'";
		MainFrame.writeInLog(msg);
		String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
		JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
		return true;
	}

	private boolean texasFlashCrypt(File notCrypted, File crypted) {
		MainFrame.writeInLog("texasFlashCrypt( '" +notCrypted.getName() +"' )");
		FileInputStream fr = null;
		try {
			fr = new FileInputStream(notCrypted);
		}
		catch (FileNotFoundException e) {
			MainFrame.writeInLog("Can not read file '" +notCrypted.getAbsolutePath() +"'");
			return false;
		}
		FileOutputStream fw =  null;
		try {
			fw = new FileOutputStream(crypted);
		}
		catch (IOException e) {
			MainFrame.writeInLog("Can not write file '" +crypted.getAbsolutePath() +"'");
			closeQuietly(fr);
			return false;
		}
		// init
		boolean lineBeginFound = false;
		boolean addr1Found = false;
		boolean addr2Found = false;
		boolean addr3Found = false;
		boolean addr4Found = false;
		boolean addrFound = false;
		int lineLength = -1;
		int nbBlockSent = 0;
		int dataPos = 0;
		int dataFound = 0;  // number of data hexa characters read
		int data = 0;	// data value
		int readChar = -1;
		// Block size: data bytes are buffered and flushed 16 at a time, plus any remainder on '@'
		// or 'q'.
		int maxMsgData = 16;
		byte dataLine[] = new byte[maxMsgData];
		boolean writeError = false;
		boolean readError = false;
		// Reused for every section: bytes 0 and 1 take the address, bytes 2 and 3 stay CR LF.
		byte addr[] = new byte[4];
		addr[0] = 0;
		addr[1] = 0;
		// CR LF written after the address
		addr[2] = (byte) 0x0d;
		addr[3] = (byte) 0x0a;
		try {
			readChar = fr.read();
		}
		catch(IOException e) {
			MainFrame.writeInLog("Can not read a char in the file '" +notCrypted.getAbsolutePath() +"'");
			readError = true;
			readChar = -1;
		}
		while (readChar != -1) {
			if (addrFound)  {
				// CR, LF and space are ignored only in the data phase; any other non-hex character
				// counts as digit 0.
				if (readChar == 0x0D || readChar == 0x0A || readChar == ' ') {
					// reading end command of line
				}
				else {
					// 'q' flushes the partly filled block.
					if (readChar == 'q') {
						// writing line data (eof)
						try {
							fw.write(dataLine, 0, dataPos);
						}
						catch (IOException e) {
							MainFrame.writeInLog("Error in writing Line");
							writeError = true;
							break;
						}
					}
					else if (readChar == '@') {
						// writing begin of line
						if (dataPos != 0) {
							// something to write
							try {
								fw.write(dataLine, 0, dataPos);
								dataPos = 0;
							}
							catch (IOException e) {
								MainFrame.writeInLog("Error in writing Line");
								writeError = true;
								break;
							}
						}
						// writing begin of line
						byte addrBeginLine[] = new byte[5];
						// A later '@' first flushes pending data, then writes the same marker as
						// the first section and clears the address flags, so the next four
						// characters are read as a new address.
						addrBeginLine[0] = (byte) 0x0D;
						addrBeginLine[1] = (byte) 0x0A;
						addrBeginLine[2] = (byte) '@';
						addrBeginLine[3] = (byte) 0x0D;
						addrBeginLine[4] = (byte) 0x0A;
						try {
							fw.write(addrBeginLine, 0, addrBeginLine.length);
							lineBeginFound = true;
							addrFound = false;
							addr1Found = false;
							addr2Found = false;
							addr3Found = false;
							addr4Found = false;
							dataPos = 0;
						}
						catch (IOException e) {
							MainFrame.writeInLog("Error in writing Line");
							writeError = true;
							break;
						}
					}
					else {
						dataFound++;
						//data value
						data = 16 *data +intValueFromHexaChar(readChar);
						// Two digits form one byte. When the 16th byte lands, the block is written
						// at once and dataPos returns to 0.
						if (dataFound > 1) {
							dataLine[dataPos] = (byte) data;
							if (++dataPos >= maxMsgData) {
								// write block of data in crypted file
								try {
									fw.write(dataLine, 0, maxMsgData);
									dataPos = 0;
								}
								catch (IOException e) {
									MainFrame.writeInLog("Error in writing Line");
									writeError = true;
									break;
								}
							}
							dataFound = 0;
							data = 0;
						}
					}
				}
			}
			else {
				// Before the first '@' every character is ignored.
				if (!lineBeginFound) {
					if (readChar == '@') {
						// writing begin of line
						byte addrBeginLine[] = new byte[5];
						addrBeginLine[0] = (byte) 0x0D;
						addrBeginLine[1] = (byte) 0x0A;
						addrBeginLine[2] = (byte) '@';
						addrBeginLine[3] = (byte) 0x0D;
						addrBeginLine[4] = (byte) 0x0A;
						try {
							fw.write(addrBeginLine, 0, addrBeginLine.length);
							lineBeginFound = true;
							addrFound = false;
							addr1Found = false;
							addr2Found = false;
							addr3Found = false;
							addr4Found = false;
							dataPos = 0;
						}
						catch (IOException e) {
							MainFrame.writeInLog("Error in writing Line");
							writeError = true;
							break;
						}
					}
				}
				else if (lineBeginFound)  {
					// write the msg header in crypted files
					// reading line address words and adapt to msg
					if (!addr1Found) {
						addr1Found = true;
						// The first two digits build the high byte, e.g. "1" then "0" gives 16 * 1
						// + 0 = 16; digits three and four build the low byte the same way.
						addr[0] = (byte)intValueFromHexaChar(readChar);
					}
					else if (!addr2Found) {
						addr2Found = true;
						addr[0] = (byte)(16 *addr[0] +intValueFromHexaChar(readChar));
					}
					else if (!addr3Found) {
						addr3Found = true;
						addr[1] = (byte)intValueFromHexaChar(readChar);
					}
					else if (!addr4Found) {
						addr4Found = true;
						addr[1] = (byte)(16 *addr[1] +intValueFromHexaChar(readChar));
						// After the fourth digit the address is written with its CR LF, and the
						// data phase begins.
						addrFound = true;
						// write the address
						try {
							fw.write(addr, 0, addr.length);
						}
						catch (IOException e) {
							MainFrame.writeInLog("Error in writing Line");
							writeError = true;
							break;
						}
					}
				}
			}
			try {
				readChar = fr.read();
			}
			catch(IOException e) {
				MainFrame.writeInLog("Can not read a char in the file '" +notCrypted.getAbsolutePath() +"'");
				readError = true;
				readChar = -1;
			}
		}
		try {
			fr.close();
		}
		catch(IOException e) {
			String msg = res.getString("Can_not_close") +notCrypted.getAbsolutePath() +"'";
			MainFrame.writeInLog(msg);
		}
		try {
			fw.close();
		}
		catch(IOException e) {
			String msg = res.getString("Can_not_close") +crypted.getAbsolutePath() +"'";
			MainFrame.writeInLog(msg);
		}
		if (writeError || readError) return false;
		String msg = res.getString("File_") +notCrypted.getName() +res.getString("_crypted_into_") +crypted.getName() +"'";
		MainFrame.writeInLog(msg);
		String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
		JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
		return true;
	}

	/**
	 * Parses exactly the first two characters as uppercase hex, the first as the high digit.
	 * Example: "3A" gives 3 * 16 + 10 = 58. Digits go through Integer.parseInt of one character,
	 * so a lowercase letter or any other non-digit throws NumberFormatException, and a string
	 * shorter than two characters throws StringIndexOutOfBoundsException.
	 */
	private int hexaToDecimal(String szHexa) {
		int iRes = 0;
		int iResTemp = 0;
		for(int i=0; i<2; i++) {
			switch(szHexa.charAt(i)) {
				case 'A':
					iResTemp = 10;
					break;
				case 'B':
					iResTemp = 11;
					break;
				case 'C':
					iResTemp = 12;
					break;
				case 'D':
					iResTemp = 13;
					break;
				case 'E':
					iResTemp = 14;
					break;
				case 'F':
					iResTemp = 15;
					break;
				default:
					iResTemp = Integer.parseInt(szHexa.substring(i,i+1));
					break;
			}
			// MSB
			if(i == 0) iResTemp *= 16;
			iRes += iResTemp;
		}
		return iRes;
	}

	/**
	 * Returns null both at end of input and on a read error; only the error sets bReadLineError,
	 * so callers stop on null and check the flag afterwards.
	 */
	private String readLineFic(BufferedReader fichier) {
		String szLine = "";
		try {
			szLine = fichier.readLine();
		}
		catch (IOException e) {
			MainFrame.writeInLog("Can not read line '" +szLine +"'");
			bReadLineError = true;
			return null;
		}
		return szLine;
	}

	/**
	 * Always writes exactly MITSU_TAILLE_TRAME characters, so the array must hold at least that
	 * many; false on failure.
	 */
	private boolean writeLineFic(BufferedWriter fichier, char charLine[]) {
		try {
			fichier.write(charLine, 0, MITSU_TAILLE_TRAME);
		}
		catch (IOException e) {
			MainFrame.writeInLog("Can not write line '" +String.valueOf(charLine) +"'");
			return false;
		}
		return true;
	}

	/**
	 * Writes the first MITSU_TAILLE_TRAME bytes of the array as one frame; an IOException is
	 * logged and turned into false.
	 */
	private boolean writeLineFic(FileOutputStream fichier, byte[] byteLine) {
		try {
			fichier.write(byteLine, 0, MITSU_TAILLE_TRAME);
		}
		catch (IOException e) {
			MainFrame.writeInLog("Can not write line '" +byteLine +"'");
			return false;
		}
		return true;
	}

	/**
	 * Reads Motorola S1/S2 records line by line and regroups their bytes into 256-byte pages. Each
	 * page that received data is written as one 259-byte frame: MITSU_PAGE_PROG, the middle
	 * address byte, the high address byte, then the 256 page bytes. Reading stops at the first S8
	 * record or at end of file. Returns false when a file cannot be opened, the reader cannot be
	 * marked or reset, a line cannot be read, or closing fails.
	 */
	private boolean mitsubishiFlashCrypt(File fNotCrypted, File fCrypted) {
		MainFrame.writeInLog("mitsubishiFlashCrypt( '" +fNotCrypted.getName() +"' )");
		MainFrame.writeInLog("mitsubishiCreateFlashImageFromHexa");
		// Cleared at the start so an error from an earlier call cannot fail this one.
		bReadLineError = false;
		boolean bFrame = false;
		boolean bData = false;
		// bData means the current line overflowed the page being built; iPosByteTemp then holds
		// the character index where copying must resume.
		int iPosByteTemp = 0;
		int iPosDataTemp = 0;
		int iNbCharForProgressBar = 0;
		int iAdrLine = 0;
		int	iAdrMitsuLow = 0;
		int iAdrMitsuMid = 0;
		int iAdrMitsuHigh = 0;
		long lAdrMitsuFin = 0;
		int iPosFlashImage = 0;
		int iPosFlashFile = 0;
		String szLine = new String();
		String szLineTemp = new String();
		byte byteData[] = new byte[MITSU_TAILLE_TRAME];
		byte byteAdrMitsu[] = new byte[2];
		byte byteFlashImage[] = new byte[MITSU_TAILLE_TRAME];
		char charFlashImage[] = new char[MITSU_TAILLE_TRAME];
		//Ouverture fichier hexa selectionné
		FileReader fichier = null;
		try {
			fichier = new FileReader(fNotCrypted);
		}
		catch (FileNotFoundException e) {
			MainFrame.writeInLog("Can not read file '" +fNotCrypted.getAbsolutePath() +"'");
			return false;
		}
		// BufferedReader is needed for readLine and for mark/reset, which rewinds to a line that
		// belongs to the next page.
		BufferedReader fichierFlash = new BufferedReader(fichier);
		//Ouverture fichier crypte
		FileOutputStream fileFlashCrypted = null;
		try {
			fileFlashCrypted = new FileOutputStream(fCrypted);
		}
		catch (FileNotFoundException e) {
			MainFrame.writeInLog("Can not write file '" +fCrypted.getAbsolutePath() +"'");
			closeQuietly(fichierFlash);
			return false;
		}
		int iSizeFlashFile = (int) fNotCrypted.length();
		// Holds the frame being built; iPosFlashImage restarts at 0 for each frame.
		byte byteFlashImageTemp[] = new byte[MITSU_TAILLE_TRAME];
		int iSizeFlashFileCrypted = (int) fCrypted.length();
		// Each pass builds one 256-byte page and writes it as one frame when it received data; the
		// loop ends when the last read returned null.
		do {
			if(!bData) {
				szLineTemp = szLine;
				// The equality checks around iPosFlashFile exist because a line re-read after
				// reset is the same as the previous one and must not be counted twice.
				szLine = readLineFic(fichierFlash);
				// Lines are skipped until the second character is '1' or '2'; every line must have
				// at least two characters.
				if(szLine != null) {
					//Vérification pour le calcul de la Progress bar
					if(!szLineTemp.equals(szLine)) iPosFlashFile += szLine.length();
					//Attente du 33/37
					while(szLine.charAt(1) != '2' && szLine.charAt(1) != '1') {
						szLineTemp = szLine;
						szLine = readLineFic(fichierFlash);
						if (szLine == null) break;
						//Vérification pour le calcul de la Progress bar
						if(!szLineTemp.equals(szLine)) iPosFlashFile += szLine.length();
					}
				}
				// On obtient l'adresse d'un 33/37 complet
				// Calcul de l'adresse physique de la ligne écrite
				if(szLine != null) {
					// An S2 line has six address digits (high, mid, low) at characters 4 to 9, an
					// S1 line four digits (mid, low) at 4 to 7 with high 0. The frame address is
					// the mid and high bytes; the low byte is the offset inside the page.
					if(szLine.charAt(1) == '2') {
						iAdrMitsuLow = hexaToDecimal(szLine.substring(8,10));
						iAdrMitsuMid = hexaToDecimal(szLine.substring(6,8));
						iAdrMitsuHigh = hexaToDecimal(szLine.substring(4,6));
						byteAdrMitsu[0] = (byte) iAdrMitsuMid;
						byteAdrMitsu[1] = (byte) iAdrMitsuHigh;
					}
					else if (szLine.charAt(1) == '1') {
						iAdrMitsuLow = hexaToDecimal(szLine.substring(6,8));
						iAdrMitsuMid = hexaToDecimal(szLine.substring(4,6));
						iAdrMitsuHigh = 0;
						byteAdrMitsu[0] = (byte) iAdrMitsuMid;
						byteAdrMitsu[1] = (byte) iAdrMitsuHigh;
					}
				}
			}
			else {
				// Calcul de l'adresse physique de la ligne écrite
				if(szLine.charAt(1) == '1') iAdrMitsuLow += (iPosByteTemp - 9) / 2;
				else if(szLine.charAt(1) == '2') iAdrMitsuLow += (iPosByteTemp - 11) / 2  ;
				// For the rest of a line that overflowed the previous page, the page address is
				// recomputed from iPosByteTemp instead of being read from the line, and copying
				// later resumes at iPosByteTemp.
				iAdrMitsuMid += iAdrMitsuLow / 0xFF;
				iAdrMitsuHigh += iAdrMitsuMid / 256;
				iAdrMitsuMid %= 256;
				byteAdrMitsu[0] = (byte) iAdrMitsuMid;
				byteAdrMitsu[1] = (byte) iAdrMitsuHigh;
				iAdrMitsuLow = (iAdrMitsuLow / 0xFF) - 1;
			}
			//  Adresses du début de la ligne et de sa fin
			long lAdrMitsu = iAdrMitsuHigh * 65536 + iAdrMitsuMid * 256 + iAdrMitsuLow;
			// lAdrMitsuFin is the first address of the next page. Example: address 0x1234 gives
			// low 52, so 4660 - 52 + 256 = 4864, which is 0x1300.
			long lAdrMitsuDebut = lAdrMitsu;
			lAdrMitsuFin = lAdrMitsuDebut - iAdrMitsuLow + 256;
			//  Initialise le fichier image du flash avec que des 0xFF
			for(int i=0; i<256; i++)
				byteData[i] = (byte) 0xFF;
			// Every page starts filled with 0xFF, so bytes no record supplies stay 0xFF in the
			// frame.
			iAdrLine = 0;
			if(szLine != null) {
				// Lines are added to the page until an S8 line (second character '8') or end of
				// input.
				while(szLine.charAt(1) != '8') {
					try {
						// The mark is set before each following line is read, so reset can put
						// that line back when it starts a new page.
						fichierFlash.mark(1 << 8);
					} catch (IOException e) {
						MainFrame.writeInLog("Can not mark file '" +fNotCrypted.getAbsolutePath() +"'");
						closeQuietly(fichierFlash);
						closeQuietly(fileFlashCrypted);
						return false;
					}
					// tant que l'information est utile
					if(!bData) {
						// Data digits start after 'S', type, two count digits and the address:
						// character 8 for S1, 10 for S2. The copy loop stops two characters before
						// the end, so the checksum is skipped.
						if(szLine.charAt(1) == '1') iPosByteTemp = 8;
						else if(szLine.charAt(1) =='2') iPosByteTemp = 10;
					}
					//  On copie la ligne
					for (int i=iPosByteTemp; i<(szLine.length()-2); i+=2) {
						// Calcul de l'adresse physique dans la page de l'octet à écrire
						iPosDataTemp = iAdrLine + iAdrMitsuLow;
						// Si l'adresse physique dans en contrainte de 33/37 fin de copie
						if(iPosDataTemp > (0xFF)) {
							bData = true;
							iPosByteTemp = i;
							break;
						}
						// Ecriture calculée dans le buffer de l'image flash
						byteData[iPosDataTemp] = (byte)(hexaToDecimal(szLine.substring(i,(i + 2))));
						// Each byte goes to page offset iAdrLine + iAdrMitsuLow. Example: low 0x34
						// puts the third byte of the line at offset 0x36; an offset above 0xFF
						// sets bData and ends the page.
						iAdrLine++;
						// Donc nous pouvons écrire les 33/37
						bFrame = true;
						bData = false;
					}
					if(bData) break;
					szLineTemp = szLine;
					szLine = readLineFic(fichierFlash);
					if(szLine != null)	{
						//Vérification pour le calcul de la Progress bar
						if(!szLineTemp.equals(szLine)) iPosFlashFile += szLine.length();
						//Calcul de l'adresse physique de la ligne suivante
						int iAdrMitsuLowTemp = 0;
						int iAdrMitsuMidTemp = 0;
						int iAdrMitsuHighTemp = 0;
						if(szLine.charAt(1) == '1')	{
							iAdrMitsuLowTemp = hexaToDecimal(szLine.substring(6,8));
							iAdrMitsuMidTemp = hexaToDecimal(szLine.substring(4,6));
							iAdrMitsuHighTemp = 0;
						}
						else if(szLine.charAt(1) == '2') {
							iAdrMitsuLowTemp = hexaToDecimal(szLine.substring(8,10));
							iAdrMitsuMidTemp = hexaToDecimal(szLine.substring(6,8));
							iAdrMitsuHighTemp = hexaToDecimal(szLine.substring(4,6));
						}
						// The next line's full address decides whether it still belongs to this
						// page; a line at or beyond lAdrMitsuFin, or a page already full, ends the
						// page.
						long lAdrMitsuTemp = (iAdrMitsuHighTemp * 65536) + (iAdrMitsuMidTemp * 256) + (iAdrMitsuLowTemp);
						//   Si l'adresse envoyé dans une autre page, on doit sauter...
						if(lAdrMitsuTemp >= lAdrMitsuFin || (iAdrLine + iAdrMitsuLow) >= 256)	{
							//   On récupéré le dernier 33/37 complet pour le traiter à l'exterieur de cette boucle
							try {
								// Rewinding puts the line just read back into the reader, so the
								// next pass of the outer loop reads it again and starts a new page
								// with it.
								fichierFlash.reset();
								break;
							}
							catch (IOException e) {
								MainFrame.writeInLog("Can not reset mark file '" +fNotCrypted.getAbsolutePath() +"'");
								closeQuietly(fichierFlash);
								closeQuietly(fileFlashCrypted);
								return false;
							}
						}
						// A line in the same page only updates the low offset and restarts the
						// per-line byte count.
						lAdrMitsu = lAdrMitsuTemp;
						iAdrMitsuLow = iAdrMitsuLowTemp;
						iAdrLine = 0;
					}
					else break;
				}
			}
			if(bFrame) {
				iPosFlashImage = 0;
				// Ecriture image memoire dans le fichier flash
				// CrypteData
				byteFlashImageTemp[iPosFlashImage] = (byte) MITSU_PAGE_PROG;
				// The header is the page command byte followed by the mid and high address bytes,
				// then the 256 page bytes follow.
				iPosFlashImage++;
				// Adresse Mitsu
				byteFlashImageTemp[iPosFlashImage] = byteAdrMitsu[0];
				iPosFlashImage++;
				byteFlashImageTemp[iPosFlashImage] = byteAdrMitsu[1];
				iPosFlashImage++;
				//   Complete les 256 octets
				for(int i=0; i<256; i++) {
					byteFlashImageTemp[iPosFlashImage] = byteData[i];
					iPosFlashImage++;
					bFrame = false;
				}
				//   Enregistrement des données de la page en cours dans le fichier
				for(int i=0; i<MITSU_TAILLE_TRAME; i++)
					byteFlashImage[i] = byteFlashImageTemp[iPosFlashImage - MITSU_TAILLE_TRAME + i];
				// A write failure closes both streams and returns false at once, leaving a partly
				// written output file.
				if (!writeLineFic(fileFlashCrypted,byteFlashImage)) {
					closeQuietly(fichierFlash);
					closeQuietly(fileFlashCrypted);
					return false;
				}
			}
		} while(szLine != null);
		// Closing is the last step; a failure here returns false even though every frame was
		// written.
		try {
			fichierFlash.close();
			fileFlashCrypted.close();
		}
		catch (IOException e) {
			MainFrame.writeInLog("Can not close file '" +fNotCrypted.getAbsolutePath() +"'");
			return false;
		}
		// A read error ends the loop like end of file, so it is reported only here, after the
		// output has been closed.
		if (bReadLineError) return false;
		String msg = res.getString("File_") +fNotCrypted.getName() +res.getString("_crypted_into_") +fCrypted.getName() +"'";
		MainFrame.writeInLog(msg);
		String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
		JOptionPane.showOptionDialog(this, msg, res.getString("CRYPT"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
		return true;
	}

	/**
	 * Maps '0'-'9', 'A'-'F' and 'a'-'f' to 0 to 15 through their ASCII codes; any other character
	 * gives 0. Example: 'B' (66) gives 66 - 55 = 11, and 'b' (98) gives 98 - 87 = 11.
	 */
	private int intValueFromHexaChar(int c) {
		int val = 0;
		if (c > 47 && c < 58) {
			val = c -48;
		}
		else if (c > 64 && c < 71) {
			val = c -55;
		}
		else if (c > 96 && c < 103) {
			val = c -87;
		}
		return val;

	}
	/**
	 * Closes a stream opened by a crypt method, logging a failure.
	 */
	private void closeQuietly(Closeable c) {
		// Used on the error paths of the converters, where the method is already returning false
		// and a close failure should only be logged.
		try {
			c.close();
		}
		catch (IOException e) {
			MainFrame.writeInLog("Can not close stream");
		}
	}

	// implement InternalFrameListener interface
	public void internalFrameClosing(InternalFrameEvent ev) {
		// Reached through the close button because jbInit set DO_NOTHING_ON_CLOSE.
		MainFrame.writeInLog("ProgramCryptWindow::internalFrameClosing");
		// Closing is treated like cancel: the shared state is restored from the copies made in
		// jbInit.
		reinit();
		super.internalFrameClosed(ev);
	}
}
