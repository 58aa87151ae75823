package window;

import dialog.BrowsePanel;
import dialog.KeyListPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import mtc.MainFrame;
import mtc.PanelWithParent;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import ports.MtcPort;
import ports.ParseKey;

public class TerminalConfigWindow extends WindowPattern implements
		ActionListener, ErrorHandler {
	// List of buttons on this window
	private final static String ADD_BUTTON = "addKey";

	private final static String EDIT_BUTTON = "editKey";

	private final static String VALID_BUTTON = "validKey";

	private final static String DELETE_BUTTON = "removeKey";

	private final static String DELETE_ALL_BUTTON = "removeAllKey";

	private final static String HEXA_BUTTON = "hexaKey";

	private final static String SAVE_BUTTON = "saveKey";

	private final static String LOAD_BUTTON = "loadKey";

	private final static String EXIT_BUTTON = "exit";

	private ResourceBundle res; // resource bundle

	// Ressources handling
	private MtcPort port; // the port currently configuring

	private KeyListPanel keyListPanel; // the panel managing the list values

	private JPanel loadFilePanel; // panel to display the name of the file

	private JLabel loadFileLabel; // the name of the file to be displayed

	// Files components and data
	private JTextField keyEdit; // An edit line containing the key name

	private JTextArea cmdEdit; // The edited command (or string)

	private JTextField hexaEdit; // An edit line containing the hexa value

	private JButton editBtn; // a button that can be EDIT or VALID

	private byte[] byteString;

	private int byteLen = 0;

	private boolean changeReceived = true;

	// Create the window configuring the keys of the given port
	public TerminalConfigWindow(MainFrame The_parent, JDesktopPane panel_parent,
			String lab, String icon, MtcPort The_port) {
		super(The_parent, panel_parent, lab, icon, false, true, "dialog");
		// The bundle is looked up in the "window" package under MainFrame.data.bundleName.
		res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
		port = The_port;
		byteString = new byte[100];
	}

	// Build the content of the window
	// Entry : position, size and colors of the window
	// Exit : true if the window has been built
	public boolean init(int x, int y, int h, int w, Color background,
			Color foreground) {
		boolean resu = false;
		try {
			// Any exception while building is logged and reported as false.
			resu = jbInit(x, y, h, w, background, foreground);
		} catch (Exception e) {
			MainFrame.writeInLog("error in TerminalConfigWindow::jbInit");
		}
		return resu;
	}

	// Build the file name panel, the list of keys, the buttons panel and the
	// edition fields
	// Entry : position, size and colors of the window
	// Exit : true
	private boolean jbInit(int x, int y, int h, int w, Color background,
			Color foreground) {
		// Create the backPanel
		JPanel backPanel = new JPanel();
		backPanel.setBackground(background);
		backPanel.setLayout(new BorderLayout());
		getContentPane().add(backPanel);

		// Create the panel for the file displaying
		JPanel tmpPanel = new JPanel();
		tmpPanel.setBackground(background);

		loadFilePanel = new JPanel();
		loadFilePanel.setBackground(foreground);

		JLabel descrLabel = new JLabel(MainFrame.data.termCfgWndCurrFileDescr);
		loadFilePanel.add(descrLabel);

		loadFileLabel = new JLabel(""); // No name displayed at the beginning
		loadFilePanel.add(loadFileLabel);

		// Set the panel invisible the name is displayed only when a file is
		// loaded
		loadFilePanel.setVisible(false);
		tmpPanel.add(loadFilePanel);

		backPanel.add(tmpPanel, "North");

		// Create the list of keys panel details
		MainFrame.writeInLog("create the list of keys panel");

		keyListPanel = new KeyListPanel(frame, this);
		backPanel.add(keyListPanel, "Center");

		keyListPanel.init(port.getKeyList(), port.getCmdList(), this, port
				.getKeyCmdNumber(), background, foreground);

		// Create a panel for the user to interact
		JPanel mngrPanel = new JPanel();
		mngrPanel.setBackground(background);
		backPanel.add(mngrPanel, "South");
		mngrPanel.setLayout(new BorderLayout());

		// Create the 7 buttons management
		JPanel btnPanel = new JPanel();
		btnPanel.setBackground(background);
		// Management part first line : the 4 buttons add/edit/remove/removeAll
		btnPanel.setLayout(new GridLayout(2, 4, 5, 5));
		mngrPanel.add(btnPanel, "North");

		// Add the button ADD The user will add (to the current list of displayed
		// commands)
		JButton addBtn = new JButton(MainFrame.data.termCfgWndAddLabel);
		addBtn.setActionCommand(ADD_BUTTON);
		addBtn.addActionListener(this);
		btnPanel.add(addBtn);

		// Add the button EDIT / VALID the user can modify a line
		editBtn = new JButton(MainFrame.data.termCfgWndEditLabel);
		editBtn.setActionCommand(EDIT_BUTTON);
		editBtn.addActionListener(this);
		btnPanel.add(editBtn);

		// Add the button REMOVE the user will remove a line of the list
		JButton remBtn = new JButton(MainFrame.data.termCfgWndRemoveLabel);
		remBtn.setActionCommand(DELETE_BUTTON);
		remBtn.addActionListener(this);
		btnPanel.add(remBtn);

		// Add the button REMOVE-ALL the user will remove all the lines of the
		// list
		JButton remAllBtn = new JButton(MainFrame.data.termCfgWndRemoveAllLabel);
		remAllBtn.setActionCommand(DELETE_ALL_BUTTON);
		remAllBtn.addActionListener(this);
		btnPanel.add(remAllBtn);

		// Add the button LOAD a user will chose a file and load it
		JButton loadBtn = new JButton(MainFrame.data.termCfgWndLoadLabel);
		loadBtn.setActionCommand(LOAD_BUTTON);
		loadBtn.addActionListener(this);
		btnPanel.add(loadBtn);

		// Add the button SAVE the user will save the current modifications in a
		// named file
		JButton saveBtn = new JButton(MainFrame.data.termCfgWndSaveLabel);
		saveBtn.setActionCommand(SAVE_BUTTON);
		saveBtn.addActionListener(this);
		btnPanel.add(saveBtn);

		// Add the button EXIT
		JButton exitBtn = new JButton(MainFrame.data.termCfgWndExitLabel);
		exitBtn.setActionCommand(EXIT_BUTTON);
		exitBtn.addActionListener(this);
		btnPanel.add(exitBtn);

		// Create the key editor panel details
		JPanel editionPanel = new JPanel();
		editionPanel.setBackground(background);
		GridBagConstraints editionInfo = new GridBagConstraints();
		editionInfo.weightx = 1.0;
		editionInfo.weighty = 1.0;
		editionPanel.setLayout(new GridBagLayout());
		mngrPanel.add(editionPanel, "South");

		JPanel keyPanel = new JPanel();
		keyPanel.setBackground(background);
		JLabel keyLabel = new JLabel(MainFrame.data.termCfgWndKeyLabel);
		keyPanel.add(keyLabel);
		keyEdit = new JTextField(6);
		keyPanel.add(keyEdit);

		// Set KEY panel position
		editionInfo.gridx = 0;
		editionInfo.gridwidth = 1;
		editionInfo.gridy = 0;
		editionInfo.gridheight = 1;
		editionPanel.add(keyPanel, editionInfo);

		JPanel cmdPanel = new JPanel();
		cmdPanel.setBackground(background);
		JLabel cmdLabel = new JLabel(MainFrame.data.termCfgWndCommandLabel);
		cmdPanel.add(cmdLabel);
		cmdEdit = new JTextArea(2, 50);

		/* Associate the scroller with the scroller panel */
		JScrollPane cmdScroll = new JScrollPane(cmdEdit);
		cmdScroll.setBackground(MainFrame
						.toColor(
								MainFrame.data.colorReceiveForeground,
								"win.frame.backgroundColor"));
		cmdScroll
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		cmdPanel.add(cmdScroll);

		// Set command panel set the CMD panel at the good position
		editionInfo.gridx = 0;
		// The command area spans both columns, under the key field (column 0) and the hexa field
		// (column 1).
		editionInfo.gridwidth = 2;
		editionInfo.gridy = 1;
		editionInfo.gridheight = 1;
		editionPanel.add(cmdPanel, editionInfo);

		JPanel hexaPanel = new JPanel();
		hexaPanel.setBackground(background);
		JLabel hexaLabel = new JLabel(MainFrame.data.termCfgWndHexaLabel);
		hexaPanel.add(hexaLabel);
		hexaEdit = new JTextField(6);
		hexaPanel.add(hexaEdit);

		// Add the button ADD_HEXA the user will add an hexa value to the
		// current string
		JButton addHexaBtn = new JButton(MainFrame.data.termCfgWndAddHexaLabel);
		addHexaBtn.setActionCommand(HEXA_BUTTON);
		addHexaBtn.addActionListener(this);
		hexaPanel.add(addHexaBtn);

		// Set the hexa panel position
		editionInfo.gridx = 1;
		editionInfo.gridwidth = 1;
		editionInfo.gridy = 0;
		editionInfo.gridheight = 1;
		editionPanel.add(hexaPanel, editionInfo);

		// The base window is set up only after all child panels exist.
		super.init(x, y, h, w, background);

		return true;
	}

	// Return the port being configured
	public MtcPort getPort() {
		return port;
	}

	// Save the list of keys in a file chosen by the user
	public void saveWindow() {
		// The file written is the one chosen in the browse dialog.
		saveCommand();
	}

	// Write the list of keys and their commands in the given data file, after
	// asking the user for confirmation
	// Entry : the name of the output data file
	// Exit : boolean, true if it has been saved
	public boolean saveWindow(String fileName) {
		MainFrame.writeInLog("TerminalConfigWindow::saveWindow in '"
				+ fileName + "'");

		int rep = JOptionPane.showOptionDialog(this, res.getString("Save_modem")
				+ fileName, res.getString("SAVE"),
				JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
				MainFrame.data.dialogWndAnswerYes,
				MainFrame.data.dialogWndAnswerYes[0]);

		// Index 1 is the second entry of dialogWndAnswerYes. It and closing the dialog (-1) cancel;
		// any other result goes on with the save.
		if (rep == 1 || rep == JOptionPane.CLOSED_OPTION) {
			MainFrame.writeInLog("save canceled, return");
			
			return false;
		}

		// An empty name is refused only after the confirmation, so the user is asked first.
		if (fileName.equals("")) {
			MainFrame.writeInLog("file not defined");
			
			return false;
		}

		File file = new File(fileName);
		if (!file.isAbsolute())
			file = new File(MainFrame.data.appliDirectory
					+ MainFrame.data.appliDataPath + fileName);

		// The file must already exist. saveCommand creates a new one before calling here. A name
		// that is not an absolute path is looked up under appliDirectory plus appliDataPath.
		if (!file.exists()) {
			MainFrame.writeInLog("file '" + fileName + "' not found");
			
			return false;
		}
		MainFrame.writeInLog("file '" + fileName + "' found");

		// Real processing
		DocumentImpl doc = new DocumentImpl();
		Element root = doc.createElement("port");
		doc.appendChild(root);

		// One function_key element (name and command) per key
		Element level1 = null;
		// Only the first posFunction entries of keyFunction and commandFunction are written. Each
		// becomes one function_key element, with name before command.
		for (int i = 0; i < port.posFunction; i++) {
			level1 = doc.createElement("function_key");
			root.appendChild(level1);

			Element level2 = doc.createElement("name");
			level1.appendChild(level2);
			Text text = doc.createTextNode(port.keyFunction[i]);
			level2.appendChild(text);

			level2 = doc.createElement("command");
			level1.appendChild(level2);
			text = doc.createTextNode(port.commandFunction[i]);
			level2.appendChild(text);
		}

		MainFrame.writeInLog("write the document in file '" + fileName
				+ "'");
		
		FileWriter writer = null;

		try {
			writer = new FileWriter(file);
		} catch (IOException e) {
			MainFrame.writeInLog("error in new FileWriter : "
							+ e.getMessage());
		}

		if (writer == null) {
			return false;
		}

		// From here on, errors are logged and make the method return false.
		boolean written = true;
		OutputFormat format = new OutputFormat(doc);
		format.setLineSeparator(System.getProperty("line.separator"));
		format.setIndenting(true);

		XMLSerializer serializer = null;

		serializer = new XMLSerializer(writer, format);

		try {
			serializer.asDOMSerializer();
		} catch (IOException e) {
			MainFrame.writeInLog("error in asDOMSerializer : "
							+ e.getMessage());
			written = false;
		}

		try {
			serializer.serialize(doc.getDocumentElement());
		} catch (IOException e) {
			MainFrame.writeInLog("I/O error in serialize : "
							+ e.getMessage());
			written = false;
		} catch (Exception e) {
			MainFrame.writeInLog("error '" + e.getClass() + "' in serialize : "
							+ e.getMessage());
			written = false;
		}
		try {
			// Flush comes before close so buffered text reaches the file. Each step has its own
			// catch, so close still runs after a failed flush.
			writer.flush();
		} catch (IOException e) {
			MainFrame.writeInLog("error in flush writer : "
							+ e.getMessage());
			written = false;
		}
		try {
			writer.close();
		} catch (IOException e) {
			MainFrame.writeInLog("error in close writer: "
							+ e.getMessage());
			written = false;
		}

		return written;
	}

	// This method manager receives the different button used to manage the list
	// of keys and commands alloaciated
	// Entry : the actionEvent containing all the data on the action
	// Exit : the window has been setup according to the event source
	public void actionPerformed(ActionEvent event) {
		String action = event.getActionCommand();

		if (action.equals(ADD_BUTTON))
			addCommand();
		else if (action.equals(EDIT_BUTTON)) {
			MainFrame.writeInLog("EDIT button");
			
			editCommand();
		} else if (action.equals(VALID_BUTTON)) {
			MainFrame.writeInLog("VALID button");
			
			validCommand();
		} else if (action.equals(DELETE_BUTTON)) {
			MainFrame.writeInLog("REMOVE button");
			
			deleteCommand();
		} else if (action.equals(DELETE_ALL_BUTTON)) {
			MainFrame.writeInLog("REMOVE-ALL button");
			
			deleteAllCommand();
		} else if (action.equals(HEXA_BUTTON)) {
			MainFrame.writeInLog("ADD HEXA button");
			
			addHexaChar();
		} else if (action.equals(SAVE_BUTTON)) {
			MainFrame.writeInLog("SAVE button");
			
			saveCommand();
		} else if (action.equals(LOAD_BUTTON)) {
			MainFrame.writeInLog("LOAD button");
			
			loadCommand();
		} else if (action.equals(EXIT_BUTTON)) {
			MainFrame.writeInLog("EXIT button");
			
			this.dispose();
		} else {
			MainFrame.writeInLog("Button '"
				+ action + "' not recognized as " + "the source of event on TerminalConfigWindow");
		}
	}

	// This method shall be called each time a command is added, edited,
	// deleted in order to show the change directly in the terminal window and
	// inform the user
	// Entry :
	// Exit :
	private void askToUpdateTerminalWindow() {
		// The flag is needed because wnd still holds the last window checked when none matches.
		boolean found = false; // window found
		// This configuration window is also of type "dialog". Only the title, built from
		// termWndTitle and the port name, picks out the terminal window of this port, and the cast
		// below expects that window to be a TerminalWindow.
		String title = MainFrame.data.termWndTitle + " " + port.name; // title of the window
		WindowPattern wnd = null; // windows to test

		// Look for the good window title
		for (int i = 0; i < MainFrame.getWindowNb(); i++) {
			wnd = MainFrame.getWindow(i);
			if (wnd.getWindowType().equals("dialog")) {
				if (title.equals(wnd.getTitle())) {
					found = true;
					break;
				}
			}
		}

		// If it has been found update the button
		if (found) {
			((TerminalWindow) wnd).updateButton();
		}

		this.repaint();
	}

	// Manage the checking of the data and add a line in the list
	// Check all the data and if they are not OK, trigger a popup to inform the
	// user.
	// Entry :
	// Exit : one line has been added in the data structure and the displayed
	// array
	private void addCommand() {
		String nullString = "";
		String msg = null;

		// check the key validity
		// The key is null
		if (keyEdit.getText() == null) {
			msg = res.getString("The_key_name_shall_be");

			String[] options = new String[1];
			options[0] = MainFrame.data.dialogWndAnswerValid[0];

			JOptionPane.showOptionDialog(this, msg, res
					.getString("ADD_A_COMMAND"), JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null, options, options[0]);

			return;
		}

		// The command is null
		if (cmdEdit.getText() == null) {
			msg = res.getString("The_command_string");

			String[] options = new String[1];
			options[0] = MainFrame.data.dialogWndAnswerValid[0];

			JOptionPane.showOptionDialog(this, msg, res
					.getString("ADD_A_COMMAND"), JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null, options, options[0]);

			return;
		}

		// The key is empty
		if (keyEdit.getText().equals(nullString)) {
			msg = res.getString("The_key_name_shall_be");

			String[] options = new String[1];
			options[0] = MainFrame.data.dialogWndAnswerValid[0];

			JOptionPane.showOptionDialog(this, msg, res
					.getString("ADD_A_COMMAND"), JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null, options, options[0]);

			return;
		}

		// The command is empty
		if (cmdEdit.getText().equals(nullString)) {
			msg = res.getString("The_command_string");

			String[] options = new String[1];
			options[0] = MainFrame.data.dialogWndAnswerValid[0];
			JOptionPane.showOptionDialog(this, msg, res
					.getString("ADD_A_COMMAND"), JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			return;
		}

		// getBytes uses the platform default charset, so a non-ASCII character may give several
		// bytes, and each byte is handled on its own below.
		byte[] given = (cmdEdit.getText()).getBytes();
		String build = "";
		for (int i = 0; i < given.length; i++) {
			// Control bytes 0 to 31 and DEL (127) are written as "[0xNN]" text. Java bytes are
			// signed, so 127 is the only value that meets the second test, and bytes with the high
			// bit set are copied as one-byte strings in the default charset. Example: a tab (9)
			// becomes "[0x09]" and an escape (27) becomes "[0x1b]".
			if (((given[i] < 32) && (given[i] >= 0)) || (given[i] >= 127)) {
				String hexStr;
				// \n is a particular case
				if (given[i] == 10) {
					hexStr = "0d";
					build += "[0x" + hexStr + "]";
				}
				// other case : control character or DEL
				else {
					// Integer.toHexString gives lower-case digits with no padding, so one digit
					// gets a leading zero: 9 gives "9", which is padded to "09".
					hexStr = Integer.toHexString(given[i]);
					// Should add a leading 0
					if (hexStr.length() == 1) {
						hexStr = "0" + hexStr;
					}
					build += "[0x" + hexStr + "]";
				}
			} else {
				byte[] byteArray = { given[i] };
				String charStr = new String(byteArray);
				build += charStr;
			}
		}

		// Add the key and its command to the port
		port.addToKeyList(keyEdit.getText(), build);

		// The button must be reset to the EDIT value
		editBtn.setText(MainFrame.data.termCfgWndEditLabel);
		// Adding drops any edit in progress. The button goes back to EDIT, so the next click
		// copies a row again instead of overwriting one.
		editBtn.setActionCommand(EDIT_BUTTON);

		keyListPanel.updateList(port.getKeyList(), port.getCmdList(), port
				.getKeyCmdNumber());

		// Update the terminalWindow if exists
		askToUpdateTerminalWindow();

		// Hide the panel containing the file name (if present)
		loadFilePanel.setVisible(false);
		this.repaint();

		// Reselect the window so that the user can continue
		try {
			this.setSelected(true);
		} catch (PropertyVetoException e) {
			MainFrame.writeInLog("error in reselecting TerminalConfigWindow : Exit");
			String[] options = new String[1];
			options[0] = MainFrame.data.dialogWndAnswerValid[0];
			JOptionPane.showOptionDialog(null, msg, res
					.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			// If the window refuses reselection, the program ends with code 4.
			System.exit(4);
		}
	}

	// Get the selected key (one item of the list)
	// The key name and the command are updated
	// display in the key name and command edit widget
	// Entry :
	// Exit :
	private void editCommand() {
		int pos = keyListPanel.getCurrentSelection();
		// The -1 result means no row is selected. Nothing is changed in that case.
		if (pos == -1) {
			String msg = res.getString("An_item_shall_be");

			String[] options = new String[1];
			options[0] = MainFrame.data.dialogWndAnswerValid[0];
			JOptionPane.showOptionDialog(this, msg, res
					.getString("ADD_AN_HEXA_CHARACTER"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
			return;
		}

		// Copy in the editable fields the item selected
		MainFrame.writeInLog("copy the selected line into the editable fields");
		
		cmdEdit.setText(keyListPanel.getCurrentSelectedCommand());
		keyEdit.setText(keyListPanel.getCurrentSelectedKey());

		// Hide the panel containing the file name (if present)
		loadFilePanel.setVisible(false);

		// Modify the button
		MainFrame.writeInLog("Modify the button");
		
		editBtn.setText(MainFrame.data.termCfgWndValidLabel);
		// One button switches its action command between EDIT_BUTTON and VALID_BUTTON.
		// actionPerformed dispatches on the command, not on the label, so the label and the
		// command must change together.
		editBtn.setActionCommand(VALID_BUTTON);
		MainFrame.writeInLog("Button modified");
		
		editBtn.repaint();
	}

	// Change the value of the selected element
	// Change the button value and active field too
	// Entry :
	// Exit : the line selected is modified
	private void validCommand() {
		int pos = keyListPanel.getCurrentSelection();
		if (pos == -1) {
			String msg = res.getString("An_item_shall_be");

			String[] options = new String[1];
			options[0] = MainFrame.data.dialogWndAnswerValid[0];
			JOptionPane.showOptionDialog(this, msg, res
					.getString("ADD_AN_HEXA_CHARACTER"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);

			return;
		}

		// Update the selected line in the data structure
		port.changeDataInKeyList(keyEdit.getText(), toHexMarkers(cmdEdit.getText()), pos);

		// reset the button to its default value
		editBtn.setText(MainFrame.data.termCfgWndEditLabel);
		MainFrame.writeInLog("validCommand : editBtn set to 'editKey'");
		
		editBtn.setActionCommand(EDIT_BUTTON);

		// Hide the panel containing the file name (if present)
		loadFilePanel.setVisible(false);

		// Change the description in the key panel
		MainFrame.writeInLog("update the display");
		
		keyListPanel.updateList(port.getKeyList(), port.getCmdList(), port
				.getKeyCmdNumber());

		// Update the terminalWindow if exists
		askToUpdateTerminalWindow();
	}

	// Write control characters and DEL of the text as "[0x..]" markers, as addCommand does;
	// other characters are kept as they are
	private String toHexMarkers(String text) {
		String build = "";
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c < 32) || (c == 127)) {
				String hexStr = (c == 10) ? "0d" : Integer.toHexString(c);
				if (hexStr.length() == 1) {
					hexStr = "0" + hexStr;
				}
				build += "[0x" + hexStr + "]";
			} else {
				build += c;
			}
		}
		return build;
	}

	// Delete the selected item
	// Entry :
	// Exit : one item has been deleted
	private void deleteCommand() {
		int pos = keyListPanel.getCurrentSelection();
		if (pos == -1) {
			String msg = res.getString("An_item_shall_be");

			String[] options = new String[1];
			options[0] = MainFrame.data.dialogWndAnswerValid[0];

			JOptionPane.showOptionDialog(this, msg, res
					.getString("ADD_AN_HEXA_CHARACTER"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);

			return;
		}

		// Removes the value
		MainFrame.writeInLog("remove the data");
		
		port.deleteKeyItem(pos);

		// Hide the panel containing the file name (if present)
		loadFilePanel.setVisible(false);

		// Update the display
		MainFrame.writeInLog("update the display");
		
		keyListPanel.updateList(port.getKeyList(), port.getCmdList(), port
				.getKeyCmdNumber());

		// Update the terminalWindow if exists
		askToUpdateTerminalWindow();
	}

	// Delete all the data in the list (with all their associated data)
	// Data is deleted from data and from display
	// Entry :
	// Exit : all items deleted
	private void deleteAllCommand() {
		// Clear all the data
		MainFrame.writeInLog("remove all the data");
		
		port.deleteKeyAll();

		// Hide the panel containing the file name (if present)
		loadFilePanel.setVisible(false);

		// Update the display
		MainFrame.writeInLog("update the display");
		
		keyListPanel.updateList(port.getKeyList(), port.getCmdList(), port
				.getKeyCmdNumber());

		// Update the terminalWindow if exists
		askToUpdateTerminalWindow();
	}

	// Add the hexa character in the displayed command list . It modifies the
	// current string but do not specially change button value
	// Entry :
	// Exit : one hexa character added
	private void addHexaChar() {
		String msg;
		// The character is empty
		if (hexaEdit.getText() == null)
		{
			msg = res.getString("The_character_shall");

			String[] options = new String[1];
			options[0] = MainFrame.data.dialogWndAnswerValid[0];
			JOptionPane.showOptionDialog(this, msg, res
					.getString("ADD_AN_HEXA_CHARACTER"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
					null, options, options[0]);

			return;
		}

		// The hexa is a blank string
		if (hexaEdit.getText().equals("")) {
			msg = res.getString("The_character_shall");

			String[] options = new String[1];
			options[0] = MainFrame.data.dialogWndAnswerValid[0];

			JOptionPane.showOptionDialog(this, msg, res
					.getString("ADD_AN_HEXA_CHARACTER"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
					null, options, options[0]);

			return;
		}

		// The hexa is too long (more than 2 characters)
		String hexStr = hexaEdit.getText();
		// One or two hex digits are accepted as they stand, and a single one is padded: "7"
		// appends "[0x07]" and "1B" appends "[0x1B]".
		if (hexStr.length() > 2 || !hexStr.matches("[0-9a-fA-F]+")) {
			msg = res.getString("Unknown_character_in");

			String[] options = new String[1];
			options[0] = MainFrame.data.dialogWndAnswerValid[0];

			JOptionPane.showOptionDialog(this, msg, res
					.getString("ADD_AN_HEXA_CHARACTER"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
					null, options, options[0]);
			return;
		}
		// add a leading 0 when only one character
		else {
			if (hexStr.length() == 1) {
				hexStr = "0" + hexStr;
			}

			// The marker only goes into the edit field. It reaches the port when ADD or VALID is
			// pressed.
			cmdEdit
					.setText(cmdEdit.getText() + "[0x"
							+ hexStr + "]");
		}
	}

	// Save the list of keys in a file chosen by the user
	// manage the different panel to save
	// Entry :
	// Exit : the keys are written into the file selected
	private void saveCommand() {
		// Create the panel to contain the browse, the frame must allow to
		// access the window characteristics (size...), the parent must allow to
		// make major changes on the desktop (such as removing the panel)
		PanelWithParent panel = new PanelWithParent(frame, this);

		BrowsePanel browser = new BrowsePanel(panel, res.getString("SAVE"),
				"SAVE");

		panel.add(browser, "browsePanel");

		getContentPane().add(panel);

		browser.init();

		// Only key files are displayed
		String[] titleTab = new String[1];
		String[] extentTab = new String[1];

		titleTab[0] = "key files";
		extentTab[0] = "key";

		String defaultDir = MainFrame.data.appliDirectory
				+ MainFrame.data.appliDataPath;

		int TYPE_DATA = 0;

		// Returns the file that will be asked for saving
		File fileChosen = browser.getFile(defaultDir, titleTab, extentTab,
				TYPE_DATA);

		// The browse panel is removed before the result is checked, so it goes away whether or not
		// a file was chosen.
		panel.clearPanel(browser);

		getContentPane().remove(panel);

		// If no file has been chosen, do not do anything
		if (fileChosen == null) {
			MainFrame.writeInLog("can not do anything, file not found");
			
			return;
		}

		// Check if the file exists
		if (fileChosen.exists()) {
			String warningMessage = "The file '" + fileChosen.getName()
					+ res.getString("_already_exists_do");

			int resu = JOptionPane.showOptionDialog(this, warningMessage, res
					.getString("SAVE_KEYS_"), JOptionPane.DEFAULT_OPTION,
					JOptionPane.INFORMATION_MESSAGE, null,
					MainFrame.data.dialogWndAnswerYes,
					MainFrame.data.dialogWndAnswerYes[0]);

			// Answering with index 1 or closing the dialog leaves the existing file untouched.
			if (resu == 1 || resu == JOptionPane.CLOSED_OPTION)
				return;

			// The full path is passed. saveWindow asks the user again before writing.
			if (!saveWindow(fileChosen.getAbsolutePath()))
				return;
		}
		// Otherwise create it
		else {
			// create the new file : (if any)
			try {
				// Creating the file here lets saveWindow's existence check pass for a new name.
				fileChosen.createNewFile();

				// If the file can not be written, allert the user and return
				if (!fileChosen.canWrite()) {
					String warningMessage = "'"
							+ fileChosen.getName()
							+ res.getString("_can_not_be_writen");

					JOptionPane.showMessageDialog(this, warningMessage, res
							.getString("WARNING_NEW_MENU"),
							JOptionPane.WARNING_MESSAGE);
					return;
				}

				// Save the current data as data
				if (!saveWindow(fileChosen.getAbsolutePath()))
					return;

			} catch (IOException e) {
				// Error with the file, inform the user
				String errorMessage = res.getString("The_file_")
						+ fileChosen.getAbsolutePath()
						+ res.getString("_can_not_be_created");

				String[] options = new String[1];
				options[0] = MainFrame.data.dialogWndAnswerValid[0];

				JOptionPane.showOptionDialog(this, errorMessage, res
						.getString("ERROR_NEW_MENU"),
						JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
						null, options, options[0]);
				return;
			}
		}

		// The label shows the name without its last extension. Example: "modem.key" is shown as
		// 'modem'.
		int posExt = fileChosen.getName().lastIndexOf(".");
		String fileNameWithoutExt = posExt < 0 ? fileChosen.getName()
				: fileChosen.getName().substring(0, posExt);
		loadFileLabel.setText("'" + fileNameWithoutExt + "'");

		loadFilePanel.setVisible(true);
	}

	// Load the list of keys from a file selected by the user
	// Entry : no particular entry, the user will select a file
	// Exit : the keys of the file are loaded in the port
	private void loadCommand() {
		// Create the panel to contain the browse
		PanelWithParent panel = new PanelWithParent(frame, this);

		BrowsePanel browser = new BrowsePanel(panel, res.getString("LOAD"),
				"OPEN");

		panel.add(browser, "browsePanel");

		this.getContentPane().add(panel);

		browser.init();

		// Only key files are displayed
		String[] titleTab = new String[1];
		String[] extTab = new String[1];

		titleTab[0] = "key files";
		extTab[0] = "key";
		int TYPE_DATA = 0;

		String defaultDir = MainFrame.data.appliDirectory
				+ MainFrame.data.appliDataPath;
		File chosenFile = browser.getFile(defaultDir, titleTab, extTab,
				TYPE_DATA);
		panel.clearPanel(browser);
		this.getContentPane().remove(panel);

		// No file has been chosen
		if (chosenFile == null) {
			MainFrame.writeInLog("can not do anything : no file found");
			
			return;
		} else // File try to parse this chosen file
		{
			MainFrame.writeInLog("file found");
			
			// Try to parse the choosen file
			if (chosenFile.exists()) {
				// If the file can not be written allert the user and return
				if (!chosenFile.canWrite()) {
					// A file that cannot be written is refused, even though it is only read here.
					String warningMessage = "'" + chosenFile.getName()
							+ res.getString("_can_not_be_writen");

					String[] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];

					JOptionPane.showOptionDialog(this, warningMessage, res
							.getString("LOAD_KEY_FILE"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options,
							options[0]);

					return;
				}

				MainFrame.writeInLog("save the window '" + this.getTitle()
						+ "'");
				
				// Create a parser and pass a reference to the object to contain
				// the data
				ParseKey handler = new ParseKey(port);

				// The parser is shared through MainFrame, so its content and error handlers are
				// set again on every load. ParseKey stores the parsed keys directly into port.
				MainFrame.parser.setContentHandler(handler);
				MainFrame.parser.setErrorHandler(this);

				FileReader reader = null;
				try {
					reader = new FileReader(chosenFile.getAbsolutePath());
				} catch (FileNotFoundException e) {
					MainFrame.writeInLog("error creating FileReader");
					return;
				}

				InputSource src = new InputSource(reader);
				try {
					MainFrame.parser.parse(src);
				} catch (IOException e) {
					MainFrame.writeInLog("IO error in parse : "
									+ e.getMessage());
					return;
				} catch (SAXException e) {
					String msg = res.getString("SAX_error_in_key")
							+ e.getMessage() + res.getString("_exit");

					String[] options = new String[1];
					options[0] = MainFrame.data.dialogWndAnswerValid[0];

					JOptionPane.showOptionDialog(null, msg, res
							.getString("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null, options,
							options[0]);

					// A SAX error ends the whole program with code 3. Fatal errors reported
					// through fatalError end it with code 1.
					System.exit(3);
				}

				// Update the list of values
				MainFrame.writeInLog("update the terminalConfigWindow");
				
				// The list is refreshed from port after parsing, so it shows whatever ParseKey
				// stored.
				keyListPanel.updateList(port.getKeyList(), port.getCmdList(),
						port.getKeyCmdNumber());

				// Show the panel containing the file name
				int posExt = chosenFile.getName().lastIndexOf(".");
				String fileNameWithoutExt = posExt < 0 ? chosenFile.getName()
						: chosenFile.getName().substring(0, posExt);
				loadFileLabel
						.setText("'"
								+ fileNameWithoutExt + "'");
				loadFilePanel.setVisible(true);

				// Update the terminalWindow if exists
				MainFrame.writeInLog("update the terminalWindow if needed");
				
				askToUpdateTerminalWindow();
			} else {
				// File not found
				String warningMessage = "'" + chosenFile.getName()
						+ res.getString("_does_not_exist");
				JOptionPane.showMessageDialog(this, warningMessage, res
						.getString("LOAD_KEY_FILE"),
						JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	// Write the line error information in the error log file
	public void warning(SAXParseException exc) {
		// Warnings and recoverable errors are only logged with their line and column. Returning
		// normally lets the parse continue.
		MainFrame.writeInLog("WARNING : "
						+ exc.getMessage() + " (" + exc.getLineNumber()
						+ "," + exc.getColumnNumber() + ")"
		);
	}

	// Write the line error information in the error log file
	public void error(SAXParseException exc) {
		MainFrame.writeInLog("ERROR : "
						+ exc.getMessage() + " (" + exc.getLineNumber()
						+ "," + exc.getColumnNumber() + ")"
		);
	}

	// Show the error information to the user and exit the program
	public void fatalError(SAXParseException exc) {
		String msg = res.getString("FATAL_") + exc.getMessage() + " ("
				+ exc.getLineNumber() + "," + exc.getColumnNumber() + ")"
				;

		String[] options = new String[1];
		options[0] = MainFrame.data.dialogWndAnswerValid[0];

		JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
				options, options[0]);

		// The application ends from inside the parse, so loadCommand never gets control back.
		System.exit(1);
	}

}
