package mtc;

import configure.ConfigData;
import configure.ConfigMenu;
import configure.PreviousConfig;

import dialog.FileClosePanel;
import dialog.FileNewPanel;
import dialog.FileOpenPanel;
import dialog.FileSaveAsPanel;
import dialog.FileSavePanel;
import dialog.LanguagePanel;
import dialog.LevelPanel;
import dialog.ModemConfigurationPanel;
import dialog.OpenPortPanel;
import dialog.ScanPanel;
import dialog.TerminalConfigPanel;
import dialog.TerminalPanel;
import dialog.ToolsAutoConfigurationPanel;
import dialog.ToolsDialogPanel;
import dialog.ToolsNetworkPanel;
import dialog.ToolsPeerPanel;
import dialog.ToolsPortSettingsPanel;
import dialog.ToolsRemoteDialogPanel;
import dialog.ToolsRemoteNetworkPanel;
import dialog.ToolsRemotePeerPanel;

import errors.ErrModem;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import modems.AddLink868;
import modems.B433MCSmart;
import modems.B433SH10;
import modems.B433SS10;
import modems.B868MCtiny_10;
import modems.B868MCtiny_40;
import modems.B900SS20;
import modems.B900SS500;
import modems.LC433;
import modems.M433MC_integra;
import modems.MB868MC_500;
import modems.MB868V2;
import modems.MB868_500;
import modems.MCV2;
import modems.MCV3;
import modems.MCV5;
import modems.MtcModemInterface;
import modems.SmartS2;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLFilterImpl;

import ports.MtcPort;

import toolbar.ToolBarManager;

import window.BasicNetworkConfigWindow;
import window.BasicPeerConfigWindow;
import window.ConnectInfoWindow;
import window.DialogWindowInterface;
import window.DisplayDialogPanel;
import window.ModemWindow;
import window.ModemWindowInterface;
import window.PeerToPeerResuWindow;
import window.ProgramCryptWindow;
import window.ProgramFlashWindow;
import window.WindowPattern;

/**
 * The main window of the program: it reads the configuration files, builds the desktop, the
 * menus, the tool bar, the tree and connection windows, keeps the lists of internal windows and
 * serial ports, and starts the jobs asked from the menus and the tool bar.
 */
public class MainFrame extends JFrame implements ActionListener, AfterConfigureInterface, ErrorHandler {

	// ------------------------------------------------------------------ shared data
	/** The whole configuration, filled by ParseLang and ParseFileConfig */
	public static ConfigData data;
	/** The settings of the previous session (configuration.xml) */
	public static PreviousConfig prev;
	/** The one SAX parser of the program */
	public static XMLReader parser;
	/** The tool bar */
	public static ToolBarManager toolBarMngr;
	/** The internal windows, exact size, no null slot */
	public static WindowPattern[] windowList = new WindowPattern[0];

	/** Firmware files per modem type, allocated by the programming windows */
	public static File[] flashHexaFiles;
	public static File[] flashCryptedFiles;
	public static File[] eepromHexaFiles;
	public static File[] eepromCryptedFiles;
	/** true when the crypted file tables are used */
	public static boolean isCurrentFileTypeCrypted;
	/** Modem type chosen for programming, null when none was chosen yet */
	public static String typeModemToProgram = null;
	/** Index in data.modemArray of the file type chosen for programming, -1 before any choice */
	public static int currentChoiceOfFileType = -1;
	/** Index of the port chosen for programming, -1 before any choice */
	public static int currentChoiceOfComPort = -1;
	/** State of the "secured" check box */
	public static boolean securedChoice;
	/** Text of configuration/windows/program/secured, null when not given */
	public static String securedBit = null;

	/** Port, modem type and modem description selected in the tree, or null */
	public static String currentPortInTree;
	public static String currentModemTypeInTree;
	public static String currentDescrInTree;

	// ------------------------------------------------------------------ frame content
	/** The internal frame holding the dialog panels */
	public WindowPattern dialogDesk;
	/** The desktop holding the internal windows */
	public JDesktopPane windowDesk;
	/** The progress bar of the auto-configuration of all ports */
	public ConfigProgressBar bar;
	/** The file history and its menu */
	public FileMngr fileMngr;

	/** The strings of this package */
	private static ResourceBundle res = ResourceBundle.getBundle("mtc.Res");

	/** Name of the file that keeps the programming choices, under the tmp path */
	private static final String programDataFile = "program.xml";

	/** Type strings of the modems, in the order of the constructors of newModem */
	private static final String[] modemTypes = {
		"M433MC-V2", "M433MC-V3", "M/B433LC", "B 900SS-20", "M/B900-power", "B 433MC Smart",
		"B 433MC Smart S2", "B433SS-10", "B 433SH-10", "B 868-tiny", "M/B868-power",
		"M/B868-power V2", "M/B868MC-power", "M433MC-integra", "M433MC-V5", "B868MC-tiny/10",
		"B868MC-tiny/40" };
	/** Message keys "default file not found" of the first modem types above */
	private static final String[] defaultFileKeys = {
		"default_config_file", "default_config_file1", "default_config_file2",
		"default_config_file3", "default_config_file3a", "default_config_file4",
		"default_config_file4a", "default_config_file5", "default_config_file6",
		"default_config_file7", "default_config_file8", "default_config_file9",
		"default_config_file10", "default_config_file11" };

	/** The serial ports, exact size; replaced, never changed in place */
	private static volatile MtcPort[] portList = new MtcPort[0];
	/** The port list kept before an auto-configuration */
	private static volatile MtcPort[] oldPortList = new MtcPort[0];
	/** true when the auto-configuration is interrupted */
	private static volatile boolean interruptConfig = false;
	/** Port pairs configured for a peer-to-peer dialog and for a network dialog */
	private static Vector<String[]> peerDialogs = new Vector<String[]>();
	private static Vector<String[]> networkDialogs = new Vector<String[]>();

	/** The current internal window, or null */
	private static WindowPattern currentWindow = null;
	/** The cursor of the whole program */
	private static Cursor appliCursor = Cursor.getDefaultCursor();

	/** The log file, null until it is opened */
	private static BufferedWriter logWriter = null;
	/** Lines written before the log file is opened */
	private static StringBuffer logBuffer = new StringBuffer();
	/** true once the log file can not be used */
	private static boolean logFailed = false;

	/** The tree of the tree window and its root */
	private OpenElemTree tree = null;
	private DefaultMutableTreeNode treeRoot = null;
	/** The menu listing the internal windows */
	private JMenu windowMenu = new JMenu();

	//Construct the frame
	public MainFrame() {
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}

	/**
	 * Builds the program; any exception is logged.
	 * @return true if success
	 */
	public boolean init() {
		try {
			return jbInit();
		}
		catch (Exception e) {
			writeInLog("error '" + e.getClass() + "' in MainFrame::jbInit : " + e.getMessage());
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * The start-up: configuration files, log, look and feel, ports, desktop, menus, tool bar,
	 * dialog desk, then the auto-configuration that ends in postConfigure.
	 */
	private boolean jbInit() throws Exception {
		data = new ConfigData();
		prev = new PreviousConfig();

		// the shared SAX parser
		try {
			parser = new WholeTextParser((XMLReader) Class.forName("org.apache.xerces.parsers.SAXParser").newInstance());
		}
		catch (ClassNotFoundException e) {
			showError(res.getString("error_in_new") + e.getMessage(), "CONFIGURATION_ERROR");
			System.exit(1);
		}
		catch (IllegalAccessException e) {
			showError(res.getString("error_access_") + e.getMessage(), "CONFIGURATION_ERROR");
			System.exit(1);
		}
		catch (InstantiationException e) {
			showError(res.getString("error_instantiation_") + e.getMessage(), "CONFIGURATION_ERROR");
			System.exit(1);
		}

		// settings of the previous session
		if (new File("configuration.xml").isFile()) {
			String msg = parseFile(new ParsePreviousConfigFile(), "configuration.xml", "SAX_error_in_English");
			if (msg != null)
				showError(msg, "CHECK");
			prev.resizePortArray();
		}
		else
			showError(res.getString("Begin_file_config_xml"), "CHECK");

		// language, level and look and feel
		if (!new File("mtc.xml").isFile()) {
			showError(res.getString("Begin_file_mtc_xml"), "CONFIGURATION_ERROR");
			System.exit(1);
		}
		ParseLang langHandler = new ParseLang();
		String msg = parseFile(langHandler, "mtc.xml", "SAX_error_in");
		if (msg != null) {
			showError(msg, "CONFIGURATION_ERROR");
			System.exit(1);
		}

		// the configuration file of the level
		res = ResourceBundle.getBundle("mtc." + data.bundleName);
		readLevelFile(langHandler.fileName);
		openLog();

		if (langHandler.lookAndFeel != null) {
			try {
				UIManager.setLookAndFeel(langHandler.lookAndFeel);
				SwingUtilities.updateComponentTreeUI(this);
			}
			catch (UnsupportedLookAndFeelException e) {
				showError(res.getString("Can_not_change_the_L"), "LF");
			}
			catch (Exception e) {
				showError(res.getString("Can_not_define_the_L") + langHandler.lookAndFeel + "'", "LF");
			}
		}
		translateFileChooser();

		// the serial ports and the file history
		createPortList();
		fileMngr = new FileMngr(this);
		fileMngr.init();

		// the desktop
		setTitle(data.desktopWndTitle);
		setIconImage(new ImageIcon(data.appliDirectory + data.appliImagePath + data.desktopWndIcon).getImage());
		setBounds(data.desktopWndInitX, data.desktopWndInitY, data.desktopWndInitWidth, data.desktopWndInitHeigth);
		windowDesk = new JDesktopPane();
		windowDesk.setBackground(toColor(data.colorDesktop, "win.mdi.backgroundColor"));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(windowDesk, BorderLayout.CENTER);
		WelcomePanel welcome = new WelcomePanel();
		welcome.init(data.welcomeWndImageGif);
		windowDesk.add(welcome, Integer.valueOf(0));
		buildMenuBar();
		// the tool bar takes the width of the content pane, so the frame is shown first
		setVisible(true);
		toolBarMngr = new ToolBarManager(this);
		toolBarMngr.init();
		buildDialogDesk();

		startConfigure();
		return true;
	}

	//Overridden so we can exit when window is closed
	protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			fileExit_actionPerformed();
		}
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new MainFrame().init();
			}
		});
	}

	// ================================================================== start-up helpers

	/**
	 * Parses a file with the shared parser.
	 * @param saxKey key of the message for a SAX error
	 * @return null if success, else the error message
	 */
	private String parseFile(ContentHandler handler, String fileName, String saxKey) {
		parser.setContentHandler(handler);
		parser.setErrorHandler(this);
		try {
			FileReader reader = new FileReader(fileName);
			parser.parse(new InputSource(reader));
			reader.close();
		}
		catch (IOException e) {
			return res.getString("IO_error_in_parse_") + e.getMessage();
		}
		catch (SAXException e) {
			return res.getString(saxKey) + e.getMessage();
		}
		return null;
	}

	/**
	 * Checks and parses the configuration file of a level into data; exits on error.
	 */
	private void readLevelFile(String fileName) {
		File file = new File(String.valueOf(fileName));
		if (!file.exists()) {
			showError(res.getString("File_") + fileName + res.getString("_not_found_exit"), "CONFIGURE");
			System.exit(1);
		}
		if (!file.isFile()) {
			showError(res.getString("File_") + fileName + res.getString("_not_a_file_exit"), "CONFIGURE");
			System.exit(1);
		}
		String msg = parseFile(new ParseFileConfig(), fileName, "SAX_error_in_English");
		if (msg != null) {
			showError(msg, "CONFIGURATION_ERROR");
			System.exit(1);
		}
		data.writeData();
	}

	/**
	 * Builds a new ConfigData for a language and a level, then reads the level file into it.
	 */
	private void reloadConfiguration(String language, String level) {
		ConfigData old = data;
		data = new ConfigData();
		data.language = language;
		data.bundleName = old.bundleName;
		data.level = level;
		data.levelNameArray = old.levelNameArray;
		data.levelFileArray = old.levelFileArray;
		readLevelFile(data.levelFileArray[FindValue(level, data.levelNameArray)]);
		res = ResourceBundle.getBundle("mtc." + data.bundleName);
		translateFileChooser();
	}

	/**
	 * Gives the file chooser the texts of the current language.
	 */
	private void translateFileChooser() {
		Enumeration<String> keys = res.getKeys();
		while (keys.hasMoreElements()) {
			String key = keys.nextElement();
			if (key.startsWith("FileChooser."))
				UIManager.put(key, res.getString(key));
		}
	}

	/**
	 * Shows an error message; before the configuration is read the button has no label, so a
	 * plain message box is used.
	 */
	private static void showError(String msg, String titleKey) {
		writeInLog(msg);
		if (data == null || data.dialogWndAnswerValid[0].equals("")) {
			JOptionPane.showMessageDialog(null, msg, res.getString(titleKey), JOptionPane.ERROR_MESSAGE);
			return;
		}
		String[] options = { data.dialogWndAnswerValid[0] };
		JOptionPane.showOptionDialog(null, msg, res.getString(titleKey), JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE, null, options, options[0]);
	}

	/**
	 * Shows a warning with one button.
	 */
	private void showWarning(String msg, String titleKey) {
		writeInLog(msg);
		String[] options = { data.dialogWndAnswerValid[0] };
		JOptionPane.showOptionDialog(this, msg, res.getString(titleKey), JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null, options, options[0]);
	}

	/**
	 * Asks a yes / no question.
	 * @return true for yes
	 */
	private boolean askYes(String msg, String titleKey) {
		int rep = JOptionPane.showOptionDialog(this, msg, res.getString(titleKey), JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, data.dialogWndAnswerYes, data.dialogWndAnswerYes[0]);
		return (rep == JOptionPane.YES_OPTION);
	}

	/**
	 * Builds the menu bar from data.menuArray. The menu whose action is "window" lists the
	 * windows, the one whose action is "history" is the file history of FileMngr.
	 */
	private void buildMenuBar() {
		JMenuBar menuBar = new JMenuBar();
		menuBar.setBackground(toColor(data.colorMenuBackground, "win.menu.backgroundColor"));
		for (int i = 0; i < data.menuArray.length; i++) {
			JMenu menu = (JMenu) createMenuItem(data.menuArray[i], true);
			if (data.menuArray[i].submenuArray != null) {
				for (int j = 0; j < data.menuArray[i].submenuArray.length; j++)
					menu.add(createMenuItem(data.menuArray[i].submenuArray[j], false));
			}
			menuBar.add(menu);
		}
		setJMenuBar(menuBar);
		updateWindowMenu();
	}

	/**
	 * Creates one menu or menu item from its configuration.
	 * @param isMenu true for a menu of the menu bar
	 */
	private JMenuItem createMenuItem(ConfigMenu cfg, boolean isMenu) {
		JMenuItem item;
		if (cfg.action.equals("window"))
			item = windowMenu;
		else if (cfg.action.equals("history"))
			item = fileMngr.fileMenu;
		else if (isMenu)
			item = new JMenu();
		else {
			item = new JMenuItem();
			item.setActionCommand(cfg.action);
			item.addActionListener(this);
		}
		item.setText(cfg.name);
		if (cfg.mnemonic != '\0')
			item.setMnemonic(cfg.mnemonic);
		item.setBackground(toColor(data.colorMenuBackground, "win.menu.backgroundColor"));
		item.setForeground(toColor(data.colorMenuForeground, "win.menu.textColor"));
		return item;
	}

	/**
	 * Builds the dialog desk, hidden.
	 */
	private void buildDialogDesk() {
		dialogDesk = new WindowPattern(this, windowDesk, data.dialogWndTitle, data.dialogWndIcon, false, false, "desk");
		dialogDesk.init(data.dialogWndX, data.dialogWndY + data.desktopToolBarHeight, data.dialogWndHeight,
				data.dialogWndWidth, toColor(data.colorDialog, "win.3d.backgroundColor"));
		dialogDesk.setVisible(false);
		windowDesk.add(dialogDesk, JLayeredPane.PALETTE_LAYER);
	}

	/**
	 * Asks whether the modems shall be auto-configured, then finds them in a thread that ends in
	 * postConfigure.
	 */
	private void startConfigure() {
		boolean doAutoConfig = askYes(res.getString("launch_auto_config"), "AUTO_CONFIGURATION1");
		initProgressBar();
		new Thread(new ConfigureThread(this, this, doAutoConfig)).start();
	}

	/**
	 * End of the start-up configuration: the tree and connection windows are built.
	 */
	public void postConfigure(ConfigProgressBar b) {
		if (b != bar) {
			showError(res.getString("Internal_error"), "INTERNAL_ERROR");
			System.exit(1);
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				bar.end();
				windowDesk.remove(bar);
				setInterruptConfig(false);
				setBounds(data.desktopWndX, data.desktopWndY, data.desktopWndWidth, data.desktopWndHeigth);
				buildWindows();
				buildConnectInfo();
				toolBarMngr.enableButton("- config_all -");
				windowDesk.repaint();
				writeInLog("MainFrame::postConfigure : end of start-up");
			}
		});
	}

	/**
	 * Builds the tree window and the connection window and makes the tree current.
	 */
	private void buildWindows() {
		String iconDir = data.appliDirectory + data.appliImagePath;
		treeRoot = new DefaultMutableTreeNode(new TreeNode(data.treeWndHeadName, iconDir + data.treeWndIconTop));
		tree = new OpenElemTree(treeRoot, this);
		if (!tree.init())
			writeInLog("the tree is not complete");
		tree.setBackground(toColor(data.colorTree, "win.3d.backgroundColor"));
		WindowPattern treeWnd = new WindowPattern(this, windowDesk, data.treeWndTitle, data.treeWndIcon, true, false, "window");
		treeWnd.getContentPane().setLayout(new BorderLayout());
		treeWnd.getContentPane().add(new JScrollPane(tree), BorderLayout.CENTER);
		treeWnd.init(data.treeWndX, data.treeWndY + data.desktopToolBarHeight, data.treeWndHeight, data.treeWndWidth,
				toColor(data.colorTree, "win.3d.backgroundColor"));
		windowDesk.add(treeWnd, Integer.valueOf(1));
		putInWindowList(treeWnd);

		ConnectInfoWindow connectWnd = new ConnectInfoWindow(this, windowDesk, data.connectWndTitle, data.connectWndIcon);
		connectWnd.init(data.connectWndX, data.connectWndY + data.desktopToolBarHeight, data.connectWndHeight,
				data.connectWndWidth, toColor("default", "win.3d.backgroundColor"),
				toColor(data.connectWndColorOpen, "win.3d.backgroundColor"),
				toColor(data.connectWndColorClose, "win.3d.backgroundColor"),
				toColor(data.connectWndColorNotConnected, "win.3d.backgroundColor"));
		connectWnd.setVisible(data.connectWndVisible);
		windowDesk.add(connectWnd, Integer.valueOf(1));
		putInWindowList(connectWnd);

		setCurrentWindow(FindWindowInList(data.treeWndTitle));
	}

	/**
	 * Closes every internal window.
	 */
	private void closeAllWindows() {
		WindowPattern[] list = windowList;
		for (int i = 0; i < list.length; i++)
			list[i].dispose();
		tree = null;
	}

	/**
	 * Closes the serial ports that are open.
	 */
	private void closePorts() {
		MtcPort[] list = portList;
		for (int i = 0; i < list.length; i++) {
			if (list[i].port != null && list[i].port.isOpen()) {
				try {
					list[i].port.setDTR(false);
					list[i].port.close();
				}
				catch (IOException e) {
					writeInLog("error in closing port '" + list[i].name + "' : " + e.getMessage());
				}
			}
		}
	}

	// ================================================================== log

	/**
	 * Appends one line to the log file; the lines written before the file is opened are kept and
	 * written when it is opened.
	 */
	public static void writeInLog(String s) {
		String error = null;
		synchronized (MainFrame.class) {
			if (logWriter == null) {
				if (!logFailed)
					logBuffer.append(s).append(System.getProperty("line.separator"));
				return;
			}
			try {
				logWriter.write(String.valueOf(s));
				logWriter.newLine();
				logWriter.flush();
			}
			catch (IOException e) {
				error = res.getString("Can_not_write_in_the") + " : " + e.getMessage();
				logWriter = null;
				logFailed = true;
			}
		}
		if (error != null)
			JOptionPane.showMessageDialog(null, error, res.getString("LOG_FILE"), JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Opens the log file data.logFile under the tmp path and writes the lines kept so far.
	 */
	private void openLog() {
		String fileName = data.appliDirectory + data.appliTmpPath + data.logFile;
		synchronized (MainFrame.class) {
			try {
				logWriter = new BufferedWriter(new FileWriter(fileName));
				logWriter.write(logBuffer.toString());
				logWriter.flush();
			}
			catch (IOException e) {
				logWriter = null;
				logFailed = true;
			}
			logBuffer = null;
		}
		if (logFailed)
			showError(fileName + res.getString("_can_not_create_log"), "LOG_FILE");
	}

	/**
	 * Closes the log file.
	 */
	private void closeLog() {
		synchronized (MainFrame.class) {
			try {
				if (logWriter != null)
					logWriter.close();
			}
			catch (IOException e) {
				JOptionPane.showMessageDialog(this, res.getString("error_in_close_the"), res.getString("LOG_FILE"),
						JOptionPane.ERROR_MESSAGE);
			}
			logWriter = null;
			logFailed = true;
		}
	}

	// ================================================================== XML errors

	public void warning(SAXParseException exc) {
		writeInLog("WARNING : " + exc.getMessage() + " (" + exc.getLineNumber() + "," + exc.getColumnNumber() + ")");
	}

	public void error(SAXParseException exc) {
		writeInLog("ERROR : " + exc.getMessage() + " (" + exc.getLineNumber() + "," + exc.getColumnNumber() + ")");
	}

	public void fatalError(SAXParseException exc) throws SAXException {
		writeInLog("FATAL ERROR : " + exc.getMessage() + " (" + exc.getLineNumber() + "," + exc.getColumnNumber() + ")");
		throw exc;
	}

	// ================================================================== small services

	/**
	 * @return the index of the first element equal to value, or -1
	 */
	public static int FindValue(String value, String[] array) {
		if (value == null || array == null)
			return -1;
		for (int i = 0; i < array.length; i++) {
			if (value.equals(array[i]))
				return i;
		}
		return -1;
	}

	/**
	 * Colour from the configuration: "R, G, B", a name of java.awt.Color such as "lightGray", or
	 * "default". "default", an empty text or a wrong one give the desktop colour named by
	 * systemKey, else the system colour of texts or of controls.
	 */
	public static Color toColor(String color, String systemKey) {
		Color resu = null;
		if (color != null && !color.trim().equals("") && !color.trim().equals("default")) {
			String[] rgb = color.split(",");
			try {
				if (rgb.length == 3)
					resu = new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()),
							Integer.parseInt(rgb[2].trim()));
				else
					resu = (Color) Color.class.getField(color.trim()).get(null);
			}
			catch (Exception e) {
				writeInLog("toColor : colour '" + color + "' not recognized");
			}
		}
		if (resu == null && systemKey != null) {
			Object sys = Toolkit.getDefaultToolkit().getDesktopProperty(systemKey.trim());
			if (sys instanceof Color)
				resu = (Color) sys;
		}
		if (resu == null)
			resu = (systemKey != null && systemKey.indexOf("text") != -1) ? SystemColor.menuText : SystemColor.control;
		return resu;
	}

	/**
	 * Display form of a byte: "[0xNN]" for a control byte, else the byte itself.
	 */
	public static String translation(byte b) {
		if ((b >= 0 && b < 32) || b == 127) {
			String hexStr = Integer.toHexString(b);
			if (hexStr.length() == 1)
				hexStr = "0" + hexStr;
			return "[0x" + hexStr + "]";
		}
		byte[] byteArray = { b };
		return new String(byteArray);
	}

	/**
	 * Runs a piece of work on the event thread: now if already there, else later.
	 */
	private static void runInEventThread(Runnable work) {
		if (SwingUtilities.isEventDispatchThread())
			work.run();
		else
			SwingUtilities.invokeLater(work);
	}

	/**
	 * Refreshes the connection window, if any.
	 */
	public static void buildConnectInfo() {
		runInEventThread(new Runnable() {
			public void run() {
				int pos = FindWindowInList(data.connectWndTitle);
				if (pos != -1 && windowList[pos] instanceof ConnectInfoWindow)
					((ConnectInfoWindow) windowList[pos]).updateConnectInfo();
			}
		});
	}

	public static Cursor getAppliCursor() {
		return appliCursor;
	}

	/**
	 * Sets the cursor of the frame, the desktop and every window.
	 */
	public void setAppliCursor(Cursor c) {
		appliCursor = c;
		setCursor(c);
		windowDesk.setCursor(c);
		for (int i = 0; i < windowList.length; i++)
			windowList[i].setCursor(c);
	}

	/**
	 * Same, and also for the given component.
	 */
	public void setAppliCursor(Cursor c, Component who) {
		setAppliCursor(c);
		who.setCursor(c);
	}

	// ================================================================== window list

	public static int getWindowNb() {
		return windowList.length;
	}

	public static WindowPattern getWindow(int i) {
		return windowList[i];
	}

	/**
	 * @return the index of the window with this title, or -1
	 */
	public static int FindWindowInList(String title) {
		for (int i = 0; i < windowList.length; i++) {
			if (windowList[i].getTitle().equals(title))
				return i;
		}
		return -1;
	}

	/**
	 * Makes window i the current one and selects it.
	 */
	public static void setCurrentWindow(int i) {
		if (i < 0 || i >= windowList.length)
			return;
		currentWindow = windowList[i];
		currentWindow.moveToFront();
		if (!currentWindow.isSelected()) {
			try {
				currentWindow.setSelected(true);
			}
			catch (PropertyVetoException e) {
				writeInLog("error in selecting '" + currentWindow.getTitle() + "'");
			}
		}
	}

	/**
	 * @return the current window, or null
	 */
	public WindowPattern getCurrentWindow() {
		return currentWindow;
	}

	/**
	 * Registers a window already added to the desktop, and makes it current.
	 */
	public void putInWindowList(WindowPattern wnd) {
		int pos = FindWindowInList(wnd.getTitle());
		if (pos == -1 || windowList[pos] != wnd) {
			WindowPattern[] list = new WindowPattern[windowList.length + 1];
			System.arraycopy(windowList, 0, list, 0, windowList.length);
			list[windowList.length] = wnd;
			windowList = list;
			pos = windowList.length - 1;
			updateWindowMenu();
		}
		setCurrentWindow(pos);
	}

	/**
	 * Unregisters a closed window.
	 */
	public void removeWindow(WindowPattern wnd) {
		int pos = -1;
		for (int i = 0; i < windowList.length; i++) {
			if (windowList[i] == wnd)
				pos = i;
		}
		if (pos == -1) {
			writeInLog(res.getString("try_to_delete_a") + " : '" + wnd.getTitle() + "'");
			return;
		}
		WindowPattern[] list = new WindowPattern[windowList.length - 1];
		System.arraycopy(windowList, 0, list, 0, pos);
		System.arraycopy(windowList, pos + 1, list, pos, list.length - pos);
		windowList = list;
		if (currentWindow == wnd)
			currentWindow = null;
		updateWindowMenu();
	}

	/**
	 * Rebuilds the window menu from the window list.
	 */
	private void updateWindowMenu() {
		windowMenu.removeAll();
		for (int i = 0; i < windowList.length; i++) {
			JMenuItem item = new JMenuItem(windowList[i].getTitle());
			item.setActionCommand("window");
			item.addActionListener(this);
			item.setBackground(toColor(data.colorMenuBackground, "win.menu.backgroundColor"));
			item.setForeground(toColor(data.colorMenuForeground, "win.menu.textColor"));
			windowMenu.add(item);
		}
	}

	/**
	 * Closes the windows that use a port: terminal, terminal configuration, scan, the dialog
	 * windows and the basic configuration windows. The port and modem windows are closed by the
	 * callers.
	 */
	public void closeWindowsForCom(String portName) {
		WindowPattern[] list = windowList;
		for (int i = 0; i < list.length; i++) {
			WindowPattern wnd = list[i];
			MtcPort p1 = null, p2 = null;
			if (wnd instanceof DialogWindowInterface) {
				p1 = ((DialogWindowInterface) wnd).getFirstPort();
				p2 = ((DialogWindowInterface) wnd).getSecondPort();
			}
			else if (wnd instanceof BasicPeerConfigWindow) {
				p1 = ((BasicPeerConfigWindow) wnd).getFirstPort();
				p2 = ((BasicPeerConfigWindow) wnd).getSecondPort();
			}
			else if (wnd instanceof BasicNetworkConfigWindow) {
				p1 = ((BasicNetworkConfigWindow) wnd).getFirstPort();
				p2 = ((BasicNetworkConfigWindow) wnd).getSecondPort();
			}
			String title = wnd.getTitle();
			if ((p1 != null && p1.name.equals(portName)) || (p2 != null && p2.name.equals(portName))
					|| title.equals(data.termWndTitle + " " + portName)
					|| title.equals(data.termCfgWndTitle + " " + portName)
					|| title.equals(data.scanWndTitle + portName)) {
				writeInLog("Ask to close '" + title + "' window");
				wnd.dispose();
			}
		}
	}

	// ================================================================== port list

	/**
	 * Creates the ports of data.portName with their port settings file when the list is empty.
	 */
	private void createPortList() {
		if (portList.length != 0)
			return;
		MtcPort[] list = new MtcPort[data.portName.length];
		for (int i = 0; i < list.length; i++) {
			list[i] = new MtcPort(data.portName[i]);
			list[i].init(new File(data.appliDirectory + data.appliConfigPath
					+ data.portArray[list[i].getPosInConfig()].defaultFile));
		}
		portList = list;
	}

	public int getPortNb() {
		return portList.length;
	}

	/**
	 * @return port i, or null when i is out of the list
	 */
	public static MtcPort getPortInList(int i) {
		MtcPort[] list = portList;
		if (i < 0 || i >= list.length)
			return null;
		return list[i];
	}

	/**
	 * @return the port of that name, or null
	 */
	public static MtcPort FindPortInList(String name) {
		MtcPort[] list = portList;
		for (int i = 0; i < list.length; i++) {
			if (list[i].name.equals(name))
				return list[i];
		}
		return null;
	}

	/**
	 * Empties the port list; the ports are kept as the old list.
	 */
	public void clearPortList() {
		oldPortList = portList;
		portList = new MtcPort[0];
	}

	/**
	 * Keeps the current port list as the old list.
	 */
	public static void KeepPortList() {
		oldPortList = portList;
	}

	/**
	 * @return true if the old list has a port of that name
	 */
	public static boolean FindPortInOldList(String name) {
		MtcPort[] list = oldPortList;
		for (int i = 0; i < list.length; i++) {
			if (list[i].name.equals(name))
				return true;
		}
		return false;
	}

	public static void setInterruptConfig(boolean b) {
		interruptConfig = b;
	}

	public static boolean getInterruptConfig() {
		return interruptConfig;
	}

	/**
	 * Creates the progress bar of the auto-configuration of all ports.
	 */
	public void initProgressBar() {
		bar = new ConfigProgressBar(this, null);
		bar.init(data.portName.length * data.autoConfig.bitRate.length * data.autoConfig.parity.length
				* data.autoConfig.dataBits.length);
		windowDesk.add(bar, Integer.valueOf(2));
	}

	/**
	 * Finds the modems connected to the ports (runs in ConfigureThread).
	 * @param doAutoConfig true to auto-configure each port
	 */
	public void findConnectedModem(boolean doAutoConfig) throws ErrModem {
		createPortList();
		if (doAutoConfig) {
			for (int i = 0; i < getPortNb(); i++) {
				// true means interrupted: the other ports stay not connected
				if (getPortInList(i).autoConfigure(i, bar))
					break;
			}
		}
		// a port without modem gets its serial port object, or is marked invalid
		for (int i = 0; i < getPortNb(); i++) {
			if (!getPortInList(i).connected)
				getPortInList(i).updateSerialPort();
		}
	}

	/**
	 * File > New on a port: the settings window of that port.
	 */
	public void portCreate(String portName) {
		openPortWindow(portName);
	}

	/**
	 * Opens or brings forward the settings window of a port.
	 */
	public void openPortWindow(String portName) {
		MtcPort port = FindPortInList(portName);
		if (port == null) {
			writeInLog("openPortWindow : port '" + portName + "' not found");
			return;
		}
		port.createPortWindow(this);
	}

	/**
	 * Opens or brings forward the terminal configuration window of a port.
	 */
	public void openTerminalConfigWindow(String portName) {
		TerminalConfigPanel p = new TerminalConfigPanel(this, dialogDesk);
		p.init();
		p.handleChoice("PortConfig", portName);
	}

	// ================================================================== dialogs configured

	public static void setPeerDialog(String port1, String port2, boolean ok) {
		setDialog(peerDialogs, port1, port2, ok);
	}

	public static boolean isPeerDialogConfigured(String port1, String port2) {
		return findDialog(peerDialogs, port1, port2) != -1;
	}

	public static void invalidatePortForPeerDialog(String port) {
		invalidateDialog(peerDialogs, port);
	}

	public static void setNetworkDialog(String port1, String port2, boolean ok) {
		setDialog(networkDialogs, port1, port2, ok);
	}

	public static boolean isNetworkDialogConfigured(String port1, String port2) {
		return findDialog(networkDialogs, port1, port2) != -1;
	}

	public static void invalidatePortForNetworkDialog(String port) {
		invalidateDialog(networkDialogs, port);
	}

	/**
	 * @return the index of the pair (port1, port2) in either order, or -1
	 */
	private static synchronized int findDialog(Vector<String[]> pairs, String port1, String port2) {
		for (int i = 0; i < pairs.size(); i++) {
			String[] pair = pairs.get(i);
			if ((pair[0].equals(port1) && pair[1].equals(port2)) || (pair[0].equals(port2) && pair[1].equals(port1)))
				return i;
		}
		return -1;
	}

	private static synchronized void setDialog(Vector<String[]> pairs, String port1, String port2, boolean ok) {
		int pos = findDialog(pairs, port1, port2);
		if (ok && pos == -1)
			pairs.add(new String[] { port1, port2 });
		else if (!ok && pos != -1)
			pairs.remove(pos);
	}

	private static synchronized void invalidateDialog(Vector<String[]> pairs, String port) {
		for (int i = pairs.size() - 1; i >= 0; i--) {
			if (pairs.get(i)[0].equals(port) || pairs.get(i)[1].equals(port))
				pairs.remove(i);
		}
	}

	// ================================================================== tree

	/**
	 * @return the first node of the tree with that name, or null
	 */
	private DefaultMutableTreeNode findNode(DefaultMutableTreeNode from, String name) {
		Enumeration<javax.swing.tree.TreeNode> nodes = from.breadthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
			if (node.toString().equals(name))
				return node;
		}
		return null;
	}

	/**
	 * Adds a node under the node named parentName (a port or a modem description).
	 */
	public void updateTree(final String parentName, final TreeNode node) {
		runInEventThread(new Runnable() {
			public void run() {
				if (tree == null)
					return;
				DefaultMutableTreeNode parent = findNode(treeRoot, parentName);
				if (parent == null) {
					writeInLog("updateTree : node '" + parentName + "' not found");
					return;
				}
				DefaultMutableTreeNode child = new DefaultMutableTreeNode(node);
				((DefaultTreeModel) tree.getModel()).insertNodeInto(child, parent, parent.getChildCount());
				tree.makeVisible(new TreePath(child.getPath()));
			}
		});
	}

	/**
	 * Removes the node named nodeName under the node named parentName.
	 */
	public void removeFromTree(final String nodeName, final String parentName) {
		runInEventThread(new Runnable() {
			public void run() {
				if (tree == null)
					return;
				DefaultMutableTreeNode parent = findNode(treeRoot, parentName);
				if (parent == null) {
					writeInLog("removeFromTree : node '" + parentName + "' not found");
					return;
				}
				removeChildren(parent, nodeName, false);
			}
		});
	}

	/**
	 * Removes, under every port, the nodes whose name starts with prefix.
	 */
	public void removeSetFromTree(String prefix) {
		removeSetFromTree(prefix, null);
	}

	/**
	 * Removes, under one port (or every port when portName is null), the nodes whose name starts
	 * with prefix.
	 */
	public void removeSetFromTree(final String prefix, final String portName) {
		runInEventThread(new Runnable() {
			public void run() {
				if (tree == null)
					return;
				DefaultMutableTreeNode ports = findNode(treeRoot, data.treeWndPortName);
				if (ports == null)
					return;
				for (int i = 0; i < ports.getChildCount(); i++) {
					DefaultMutableTreeNode port = (DefaultMutableTreeNode) ports.getChildAt(i);
					if (portName == null || port.toString().equals(portName))
						removeChildren(port, prefix, true);
				}
			}
		});
	}

	/**
	 * Removes the children named name, or starting with name when isPrefix.
	 */
	private void removeChildren(DefaultMutableTreeNode parent, String name, boolean isPrefix) {
		for (int i = parent.getChildCount() - 1; i >= 0; i--) {
			String childName = parent.getChildAt(i).toString();
			if (isPrefix ? childName.startsWith(name) : childName.equals(name))
				((DefaultTreeModel) tree.getModel()).removeNodeFromParent((DefaultMutableTreeNode) parent.getChildAt(i));
		}
	}

	// ================================================================== files and modems

	/**
	 * Opens a file: a modem file in its file window, a dialog record (.dlg) in its viewer.
	 */
	public void openFile(File file) {
		if (file == null) {
			writeInLog("openFile : no file chosen");
			return;
		}
		if (!file.exists()) {
			showWarning(res.getString("The_file_does_not"), "WARNING_OPEN_MENU");
			return;
		}
		if (file.isDirectory()) {
			showWarning(res.getString("Afile_is_required_") + file.getName() + res.getString("_is_a_directory"),
					"WARNING_OPEN_MENU");
			return;
		}
		if (!file.canRead()) {
			showWarning("'" + file.getName() + res.getString("_can_not_be_read"), "WARNING_OPEN_MENU");
			return;
		}
		String ext = null;
		int dot = file.getName().lastIndexOf('.');
		if (dot > 0 && dot < file.getName().length() - 1)
			ext = file.getName().substring(dot + 1).toLowerCase();

		if ("dlg".equals(ext)) {
			PeerToPeerResuWindow wnd = new PeerToPeerResuWindow(this, windowDesk, data.peerWndDisplayTitle,
					data.peerWndIcon, true, true, "window");
			wnd.init(data.peerWndX, data.peerWndY + data.desktopToolBarHeight, data.peerWndHeight, data.peerWndWidth,
					toColor(data.colorPeerToPeer, "win.frame.backgroundColor"));
			DisplayDialogPanel panel = new DisplayDialogPanel(this, wnd, file);
			if (panel.init()) {
				panel.displayHistoric();
				wnd.setDialogResult(panel);
				windowDesk.add(wnd, JLayeredPane.MODAL_LAYER);
				putInWindowList(wnd);
			}
			return;
		}

		int pos = FindWindowInList(data.modemWndTitleFile + file.getName());
		if (pos != -1) {
			setCurrentWindow(pos);
			return;
		}
		for (int i = 0; i < data.modemArray.length; i++) {
			if (data.modemArray[i].fileExtension.equals(ext)) {
				modemCreate(file, data.modemArray[i].type, false);
				return;
			}
		}
		writeInLog("openFile : no modem type for the file '" + file.getName() + "'");
	}

	/**
	 * Creates a modem of a type from a file, or from the default file of the type when the file
	 * is empty, then its file window.
	 */
	public void modemCreate(File file, String modemType, boolean putInTree) {
		int pos;
		for (pos = 0; pos < data.modemArray.length && !data.modemArray[pos].type.equals(modemType); pos++);
		int typeIndex = FindValue(modemType, modemTypes);
		if (pos == data.modemArray.length || typeIndex == -1) {
			writeInLog("modemCreate : modem type '" + modemType + "' not known");
			return;
		}
		MtcModemInterface modem = newModem(typeIndex, file.getName(), file.length());

		File cfgFile = file;
		if (file.length() == 0) {
			cfgFile = new File(data.appliDirectory + data.appliConfigPath + data.modemArray[pos].defaultFile);
			if (!cfgFile.isFile()) {
				String msg;
				if (typeIndex < defaultFileKeys.length) {
					msg = res.getString(defaultFileKeys[typeIndex]);
					if (!msg.trim().endsWith(res.getString("not_found").trim()))
						msg += res.getString("not_found");
				}
				else
					msg = res.getString("File_") + cfgFile.getPath() + res.getString("_not_found");
				showWarning(msg, "WARNING_OPEN_MENU");
				return;
			}
		}
		if (!modem.init(cfgFile)) {
			writeInLog("modemCreate : can not read '" + cfgFile.getPath() + "'");
			return;
		}
		modem.createModemWindow(this, data.modemWndTitleFile + file.getName(), putInTree);
	}

	/**
	 * Builds the modem of modemTypes[typeIndex] from its file.
	 */
	private MtcModemInterface newModem(int typeIndex, String fileName, long len) {
		switch (typeIndex) {
		case 0: return new MCV2(fileName, len);
		case 1: return new MCV3(fileName, len);
		case 2: return new LC433(fileName, len);
		case 3: return new B900SS20(fileName, len);
		case 4: return new B900SS500(fileName, len);
		case 5: return new B433MCSmart(fileName, len);
		case 6: return new SmartS2(fileName, len);
		case 7: return new B433SS10(fileName, len);
		case 8: return new B433SH10(fileName, len);
		case 9: return new AddLink868(fileName, len);
		case 10: return new MB868_500(fileName, len);
		case 11: return new MB868V2(fileName, len);
		case 12: return new MB868MC_500(fileName, len);
		case 13: return new M433MC_integra(fileName, len);
		case 14: return new MCV5(fileName, len);
		case 15: return new B868MCtiny_10(fileName, len);
		default: return new B868MCtiny_40(fileName, len);
		}
	}

	/**
	 * Reads the programming choices of the previous session (tmp/program.xml).
	 */
	public void getPreviousProgramData() {
		String fileName = data.appliDirectory + data.appliTmpPath + programDataFile;
		if (!new File(fileName).isFile()) {
			writeInLog("no program data file '" + fileName + "'");
			return;
		}
		String msg = parseFile(new ParseProgFile(), fileName, "SAX_error_in_English");
		if (msg != null)
			writeInLog(msg);
	}

	/**
	 * Writes the programming choices (tmp/program.xml), read by ParseProgFile.
	 */
	private void storeProgramData() {
		if (flashHexaFiles == null)
			return;
		DocumentImpl doc = new DocumentImpl();
		Element root = doc.createElement("program");
		doc.appendChild(root);
		addElement(doc, root, "file_type", isCurrentFileTypeCrypted ? "crypted" : "hexa");
		addElement(doc, root, "modem_type", typeModemToProgram);
		for (int i = 0; i < flashHexaFiles.length && i < data.modemArray.length; i++) {
			if (flashCryptedFiles[i] == null && flashHexaFiles[i] == null && eepromCryptedFiles[i] == null
					&& eepromHexaFiles[i] == null)
				continue;
			Element modem = doc.createElement("modem");
			root.appendChild(modem);
			addElement(doc, modem, "type", data.modemArray[i].type);
			Element flash = doc.createElement("flash");
			modem.appendChild(flash);
			addElement(doc, flash, "crypted", flashCryptedFiles[i] == null ? null : flashCryptedFiles[i].getPath());
			addElement(doc, flash, "hexa", flashHexaFiles[i] == null ? null : flashHexaFiles[i].getPath());
			Element eeprom = doc.createElement("eeprom");
			modem.appendChild(eeprom);
			addElement(doc, eeprom, "crypted", eepromCryptedFiles[i] == null ? null : eepromCryptedFiles[i].getPath());
			addElement(doc, eeprom, "hexa", eepromHexaFiles[i] == null ? null : eepromHexaFiles[i].getPath());
		}
		writeXmlFile(doc, data.appliDirectory + data.appliTmpPath + programDataFile);
	}

	/**
	 * Writes the settings of this session in configuration.xml, read by ParsePreviousConfigFile.
	 */
	private void storePreviousConfig() {
		DocumentImpl doc = new DocumentImpl();
		Element root = doc.createElement("configuration");
		doc.appendChild(root);
		addElement(doc, root, "level", data.level);
		addElement(doc, root, "lang", data.language);
		addElement(doc, root, "bundle", data.bundleName);
		Element ports = doc.createElement("serial_port");
		root.appendChild(ports);
		MtcPort[] list = portList;
		for (int i = 0; i < list.length; i++) {
			Element port = doc.createElement("port");
			ports.appendChild(port);
			addElement(doc, port, "name", list[i].name);
			addElement(doc, port, "bit_rate", list[i].bitRateDefault.getValue());
			addElement(doc, port, "data_bit", list[i].dataBitsDefault.getValue());
			addElement(doc, port, "stop_bit", list[i].stopBitsDefault.getValue());
			addElement(doc, port, "parity", list[i].parityDefault.getValue());
			addElement(doc, port, "flow_control", list[i].flowControlDefault.getValue());
		}
		writeXmlFile(doc, "configuration.xml");
	}

	/**
	 * Adds an element holding a text; nothing when the text is null.
	 */
	private void addElement(DocumentImpl doc, Element parent, String name, String text) {
		if (text == null)
			return;
		Element elt = doc.createElement(name);
		elt.appendChild(doc.createTextNode(text));
		parent.appendChild(elt);
	}

	/**
	 * Writes a document; each value stays on the line of its tag.
	 */
	private void writeXmlFile(DocumentImpl doc, String fileName) {
		writeInLog("write the document in file '" + fileName + "'");
		try {
			FileWriter writer = new FileWriter(fileName);
			OutputFormat format = new OutputFormat(doc);
			format.setLineSeparator(System.getProperty("line.separator"));
			format.setIndenting(true);
			format.setLineWidth(0);
			new XMLSerializer(writer, format).serialize(doc.getDocumentElement());
			writer.close();
		}
		catch (IOException e) {
			writeInLog("error in writing '" + fileName + "' : " + e.getMessage());
		}
	}

	// ================================================================== language and level

	/**
	 * Changes the language: the configuration is read again and the windows are built again.
	 */
	public void translate(String language) {
		String msg = res.getString("Your_new_language_is_") + language + "'\n" + res.getString("You_will_have_to_open")
				+ res.getString("Do_you_really_want_to");
		if (!askYes(msg, "TRANSLATION"))
			return;
		closeAllWindows();
		reloadConfiguration(language, data.level);
		rebuildDesk();
		buildWindows();
		buildConnectInfo();
	}

	/**
	 * Changes the user level: the level file is read and the modems are configured again.
	 */
	public void changeLevel(String level) {
		int pos = FindValue(level, data.levelNameArray);
		if (pos == -1 || !new File(data.levelFileArray[pos]).isFile()) {
			showWarning(res.getString("Configuration_file") + level + res.getString("_not_found"), "CHANGE_LEVEL");
			return;
		}
		String msg = res.getString("Your_new_level_is_") + level + "'\n" + res.getString("You_will_have_to")
				+ res.getString("Do_you_really_want_to");
		if (!askYes(msg, "CHANGE_LEVEL"))
			return;
		closeAllWindows();
		closePorts();
		clearPortList();
		reloadConfiguration(data.language, level);
		rebuildDesk();
		startConfigure();
	}

	/**
	 * Builds the title, the menus, the tool bar and the dialog desk again from data.
	 */
	private void rebuildDesk() {
		setTitle(data.desktopWndTitle);
		buildMenuBar();
		toolBarMngr.reinit();
		windowDesk.remove(dialogDesk);
		buildDialogDesk();
		windowDesk.repaint();
	}

	// ================================================================== menus

	/**
	 * The menu actions (action strings of configuration/menus in the level files).
	 */
	public void actionPerformed(ActionEvent e) {
		String action = e.getActionCommand();
		writeInLog("MainFrame::actionPerformed( '" + action + "' )");
		if (!dialogDeskIsFree())
			return;
		if (action.equals("new"))
			fileNew_actionPerformed();
		else if (action.equals("open"))
			fileOpen_actionPerformed();
		else if (action.equals("save"))
			fileSave_actionPerformed();
		else if (action.equals("saveas"))
			fileSaveAs_actionPerformed();
		else if (action.equals("close"))
			fileClose_actionPerformed();
		else if (action.equals("print"))
			filePrint_actionPerformed();
		else if (action.equals("exit"))
			fileExit_actionPerformed();
		else if (action.equals("autoconfigall"))
			autoConfiguration_actionPerformed();
		else if (action.equals("portsettings"))
			portSettings_actionPerformed();
		else if (action.equals("modemconfig"))
			modemConfiguration_actionPerformed();
		else if (action.equals("language"))
			language_actionPerformed();
		else if (action.equals("level"))
			level_actionPerformed();
		else if (action.equals("terminal"))
			toolsTerminal_actionPerformed();
		else if (action.equals("terminalconfig"))
			terminalConfiguration_actionPerformed();
		else if (action.equals("scan"))
			scan_actionPerformed();
		else if (action.equals("dialog"))
			toolsDialog_actionPerformed();
		else if (action.equals("peer"))
			toolsPeerToPeer_actionPerformed();
		else if (action.equals("network"))
			toolsNetwork_actionPerformed();
		else if (action.equals("basicpeer"))
			peerDialog_actionPerformed();
		else if (action.equals("basicnetwork"))
			networkDialog_actionPerformed();
		else if (action.equals("remotedialog"))
			toolsRemoteDialog_actionPerformed();
		else if (action.equals("remotepeer"))
			toolsRemotePeer_actionPerformed();
		else if (action.equals("remotenetwork"))
			toolsRemoteNetwork_actionPerformed();
		else if (action.equals("assign"))
			applyToModem_actionPerformed();
		else if (action.equals("program"))
			progFlash_actionPerformed();
		else if (action.equals("crypt"))
			progCrypt_actionPerformed();
		else if (action.equals("about"))
			helpAbout_actionPerformed();
		else if (action.equals("window"))
			setCurrentWindow(FindWindowInList(((JMenuItem) e.getSource()).getText()));
		else
			writeInLog("Action '" + action + "' not recognized");
	}

	/**
	 * Refuses an action while the dialog desk is shown.
	 * @return true if the dialog desk is free
	 */
	private boolean dialogDeskIsFree() {
		if (!dialogDesk.isVisible())
			return true;
		writeInLog("the dialog wnd shall be closed before any menu is activated");
		JOptionPane.showMessageDialog(this, res.getString("the_dialog_wnd_shall") + res.getString("before_any_menu_is"),
				res.getString("NEXT_ACTION"), JOptionPane.PLAIN_MESSAGE);
		return false;
	}

	/**
	 * Shows the dialog desk holding a panel whose init succeeded, else takes the panel away.
	 * The panel hides the desk when the user is done.
	 */
	private void showDialogDesk(PanelWithParent panel, boolean initDone) {
		if (!initDone) {
			dialogDesk.getContentPane().remove(panel);
			return;
		}
		dialogDesk.setVisible(true);
		dialogDesk.validate();
		dialogDesk.moveToFront();
		try {
			dialogDesk.setSelected(true);
		}
		catch (PropertyVetoException e) {
			writeInLog("error in selecting dialogDesk");
		}
	}

	public void fileNew_actionPerformed() {
		if (!dialogDeskIsFree())
			return;
		FileNewPanel p = new FileNewPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	public void fileOpen_actionPerformed() {
		if (!dialogDeskIsFree())
			return;
		// the file chooser is modal: the panel opens the file before init returns
		new FileOpenPanel(this, dialogDesk).init();
	}

	void fileSave_actionPerformed() {
		new FileSavePanel(this, dialogDesk).init();
	}

	void fileSaveAs_actionPerformed() {
		new FileSaveAsPanel(this, dialogDesk).init();
	}

	/**
	 * Closes the current window, except the tree and connection windows. A modem window is closed
	 * by its own exit action, which asks first about unsaved changes.
	 */
	void fileClose_actionPerformed() {
		new FileClosePanel(this, dialogDesk).init();
		WindowPattern wnd = getCurrentWindow();
		if (wnd instanceof ModemWindow)
			((ModemWindow) wnd).actionPerformed(new ActionEvent(wnd, ActionEvent.ACTION_PERFORMED, "ModemExit"));
		else if (wnd != null && !wnd.getTitle().equals(data.treeWndTitle) && !wnd.getTitle().equals(data.connectWndTitle))
			wnd.dispose();
	}

	void filePrint_actionPerformed() {
		WindowPattern wnd = getCurrentWindow();
		if (wnd != null)
			wnd.printWindow();
		else
			writeInLog("no current window to print");
	}

	/**
	 * Stops the program after confirmation: ports closed, configuration.xml, previous.xml and the
	 * programming data written, log closed.
	 */
	void fileExit_actionPerformed() {
		if (!askYes(res.getString("This_will_stop_the"), "MAIN_FRAME"))
			return;
		closePorts();
		storePreviousConfig();
		fileMngr.storePreviousFiles();
		storeProgramData();
		writeInLog("MainFrame : exit");
		closeLog();
		System.exit(0);
	}

	void autoConfiguration_actionPerformed() {
		ToolsAutoConfigurationPanel p = new ToolsAutoConfigurationPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	public void portSettings_actionPerformed() {
		if (!dialogDeskIsFree())
			return;
		ToolsPortSettingsPanel p = new ToolsPortSettingsPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	public void modemConfiguration_actionPerformed() {
		if (!dialogDeskIsFree())
			return;
		ModemConfigurationPanel p = new ModemConfigurationPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	void language_actionPerformed() {
		LanguagePanel p = new LanguagePanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	void level_actionPerformed() {
		LevelPanel p = new LevelPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	public void toolsTerminal_actionPerformed() {
		if (!dialogDeskIsFree())
			return;
		TerminalPanel p = new TerminalPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	public void terminalConfiguration_actionPerformed() {
		if (!dialogDeskIsFree())
			return;
		TerminalConfigPanel p = new TerminalConfigPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	public void scan_actionPerformed() {
		if (!dialogDeskIsFree())
			return;
		ScanPanel p = new ScanPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	void toolsDialog_actionPerformed() {
		ToolsDialogPanel p = new ToolsDialogPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	public void toolsPeerToPeer_actionPerformed() {
		if (!dialogDeskIsFree())
			return;
		ToolsPeerPanel p = new ToolsPeerPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	public void toolsNetwork_actionPerformed() {
		if (!dialogDeskIsFree())
			return;
		ToolsNetworkPanel p = new ToolsNetworkPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	void toolsRemoteDialog_actionPerformed() {
		ToolsRemoteDialogPanel p = new ToolsRemoteDialogPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	void toolsRemotePeer_actionPerformed() {
		ToolsRemotePeerPanel p = new ToolsRemotePeerPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	void toolsRemoteNetwork_actionPerformed() {
		ToolsRemoteNetworkPanel p = new ToolsRemoteNetworkPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init());
	}

	/**
	 * Applies the current modem window to a connected modem.
	 */
	void applyToModem_actionPerformed() {
		WindowPattern wnd = getCurrentWindow();
		if (!(wnd instanceof ModemWindowInterface)) {
			writeInLog("the current window is not a modem window");
			return;
		}
		OpenPortPanel p = new OpenPortPanel(this, dialogDesk);
		dialogDesk.getContentPane().add(p);
		showDialogDesk(p, p.init((ModemWindowInterface) wnd));
	}

	/**
	 * @return two connected ports with modems of the same type, or one connected port (remote
	 * dialog), or null when no port is connected; the messages are shown here.
	 */
	private MtcPort[] choosePortsForDialog() {
		MtcPort first = null;
		MtcPort[] list = portList;
		for (int i = 0; i < list.length; i++) {
			if (!list[i].connected || list[i].invalid || list[i].modem == null)
				continue;
			if (first == null)
				first = list[i];
			for (int j = i + 1; j < list.length; j++) {
				if (list[j].connected && !list[j].invalid && list[j].modem != null
						&& list[j].modem.getType().equals(list[i].modem.getType()))
					return new MtcPort[] { list[i], list[j] };
			}
		}
		if (first == null) {
			showWarning(res.getString("No_port_connected_can"), "PEER_CONFIG");
			return null;
		}
		showWarning(res.getString("No_dialog_can_be") + res.getString("there_are_no_comp")
				+ res.getString("_so_try_the_remote"), "PEER_TO_PEER");
		return new MtcPort[] { first };
	}

	/**
	 * Basic peer-to-peer configuration of two compatible connected modems, or of one.
	 */
	public void peerDialog_actionPerformed() {
		if (!dialogDeskIsFree())
			return;
		MtcPort[] ports = choosePortsForDialog();
		if (ports == null)
			return;
		String title = data.basicPeerWndConfigTitle + " " + ports[0].name + (ports.length == 2 ? " <-> " + ports[1].name : "");
		int pos = FindWindowInList(title);
		if (pos != -1) {
			setCurrentWindow(pos);
			return;
		}
		BasicPeerConfigWindow wnd = new BasicPeerConfigWindow(this, windowDesk, title, data.basicPeerWndConfigIcon);
		if (wnd.init(data.basicPeerWndConfigX, data.basicPeerWndConfigY + data.desktopToolBarHeight,
				data.basicPeerWndConfigHeight, data.basicPeerWndConfigWidth,
				toColor(data.colorBasicPeerWindowConfig, "win.3d.backgroundColor"), ports[0],
				ports.length == 2 ? ports[1] : null)) {
			windowDesk.add(wnd, Integer.valueOf(1));
			putInWindowList(wnd);
		}
	}

	/**
	 * Basic network configuration of two compatible connected modems, or of one.
	 */
	public void networkDialog_actionPerformed() {
		if (!dialogDeskIsFree())
			return;
		MtcPort[] ports = choosePortsForDialog();
		if (ports == null)
			return;
		String title = data.basicNetworkWndConfigTitle + " " + ports[0].name + (ports.length == 2 ? " <-> " + ports[1].name : "");
		int pos = FindWindowInList(title);
		if (pos != -1) {
			setCurrentWindow(pos);
			return;
		}
		BasicNetworkConfigWindow wnd = new BasicNetworkConfigWindow(this, windowDesk, title, data.basicNetworkWndConfigIcon);
		if (wnd.init(data.basicNetworkWndConfigX, data.basicNetworkWndConfigY + data.desktopToolBarHeight,
				data.basicNetworkWndConfigHeight, data.basicNetworkWndConfigWidth,
				toColor(data.colorBasicNetworkWindowConfig, "win.3d.backgroundColor"), ports[0],
				ports.length == 2 ? ports[1] : null)) {
			windowDesk.add(wnd, Integer.valueOf(1));
			putInWindowList(wnd);
		}
	}

	/**
	 * Firmware programming window.
	 */
	public void progFlash_actionPerformed() {
		if (!dialogDeskIsFree())
			return;
		int pos = FindWindowInList(data.programFlashWndTitle);
		if (pos != -1) {
			setCurrentWindow(pos);
			return;
		}
		ProgramFlashWindow wnd = new ProgramFlashWindow(this, windowDesk, data.programFlashWndTitle, data.programWndIcon);
		if (wnd.init(data.programWndX, data.programWndY + data.desktopToolBarHeight, data.programWndHeightFlash,
				data.programWndWidthFlash, toColor(data.colorProgram, "win.3d.backgroundColor"))) {
			windowDesk.add(wnd, Integer.valueOf(1));
			putInWindowList(wnd);
		}
	}

	/**
	 * Firmware encryption window.
	 */
	void progCrypt_actionPerformed() {
		int pos = FindWindowInList(data.programCryptWndTitle);
		if (pos != -1) {
			setCurrentWindow(pos);
			return;
		}
		ProgramCryptWindow wnd = new ProgramCryptWindow(this, windowDesk, data.programCryptWndTitle, data.programWndIcon);
		if (wnd.init(data.programWndX, data.programWndY + data.desktopToolBarHeight, data.programWndHeightCrypt,
				data.programWndWidthCrypt, toColor(data.colorProgram, "win.3d.backgroundColor"))) {
			windowDesk.add(wnd, Integer.valueOf(1));
			putInWindowList(wnd);
		}
	}

	void helpAbout_actionPerformed() {
		MainFrame_AboutBox dlg = new MainFrame_AboutBox(this);
		dlg.init();
		dlg.setVisible(true);
	}

	/**
	 * The shared parser. Xerces may hand the text of one element in several characters() calls
	 * (at the ends of its buffers, around entity references), while the handlers of the program
	 * keep only the last call: the text of an element is therefore handed over in one call.
	 */
	private static class WholeTextParser extends XMLFilterImpl {
		private StringBuffer text = new StringBuffer();

		WholeTextParser(XMLReader xerces) {
			super(xerces);
		}

		private void flushText() throws SAXException {
			if (text.length() > 0) {
				char[] buf = text.toString().toCharArray();
				text.setLength(0);
				super.characters(buf, 0, buf.length);
			}
		}

		public void startDocument() throws SAXException {
			text.setLength(0);
			super.startDocument();
		}

		public void characters(char[] buf, int offset, int len) {
			text.append(buf, offset, len);
		}

		public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException {
			flushText();
			super.startElement(uri, localName, qName, attr);
		}

		public void endElement(String uri, String localName, String qName) throws SAXException {
			flushText();
			super.endElement(uri, localName, qName);
		}

		public void endDocument() throws SAXException {
			flushText();
			super.endDocument();
		}
	}
}
