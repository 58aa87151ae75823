/*
 * Holds the whole program configuration in one mutable object: general settings, about texts,
 * paths, the geometry and labels of each window, colors, and fixed-size arrays of menus, tools,
 * modems, ports and program descriptions. Every field is public and is written directly by
 * whichever code loads the configuration; this class does no parsing or validation. Most string
 * fields start as the empty nullString so an unset label reads as "", int fields start at 0 and
 * booleans at false. Its only behavior is writeData, which sends a short summary to MainFrame's
 * log.
 */
package configure;

import mtc.MainFrame;

public class ConfigData {
	// Description of all configuration data
	// *************************************

	public static final int arraySize = 100;	// Array size for languages...

	/**
	 * This is the shared empty-string default. Because so many fields start from it, an unloaded
	 * label can be concatenated or measured without a null check.
	 */
	static final String nullString = "";
    
		// General data
	public String language;				// Default language
	/**
	 * language, bundleName and level have no initializer and stay null until assigned, unlike most
	 * strings in this class. Code that reads them before the configuration is loaded gets null,
	 * not "".
	 */
	public String bundleName;			// Bundle name
	public String level;				// Default level (name)
	// ------------
		// About the program
	public String aboutProduct = nullString;
	public String aboutVersionDescription = nullString;
	public String aboutVersion = nullString;
	public String aboutCopyrightDescription = nullString;
	public String aboutCopyright = nullString;
	public String aboutAuthorDescription = nullString;
	public String aboutAuthor = nullString;
	public String aboutTitle = nullString;
	public String aboutValidLabel = nullString;
	public String aboutComment_1 = nullString;
	public String aboutComment_2Description = nullString;
	public String aboutComment_2 = nullString;
	// ------------
		// File and directory names : configuration, data, historic,...
	public String appliDirectory = nullString;	// Program directory
	/**
	 * Every path field starts empty. Concatenating an empty directory with a file name gives the
	 * bare file name, so a path built before loading silently becomes relative.
	 */
	public String appliConfigPath = nullString; // Configuration directory
	public String appliDataPath = nullString;	// Data directory
	public String appliProgramPath = nullString;// Program file directory
	public String appliTmpPath = nullString;	// Temporary file directory
	public String appliImagePath = nullString;	// Image file directory
	/**
	 * appliNbHistoric starts at 0, and logFile has no initializer, so logFile is null rather than
	 * "" until it is set.
	 */
	public int appliNbHistoric;					// Number of historic file
	public String logFile;						// Log file name
	// ------------
		// Desktop window
	public String desktopWndTitle = nullString;
	/**
	 * The desktop keeps an Init set and a current set of position and size fields. All eight start
	 * at 0 and are independent, so setting one set leaves the other untouched.
	 */
	public String desktopWndIcon = nullString;
	public int desktopWndInitX;
	public int desktopWndInitY;
	public int desktopWndInitHeigth;
	public int desktopWndInitWidth;
	public int desktopWndX;
	public int desktopWndY;
	public int desktopWndHeigth;
	public int desktopWndWidth;
	/**
	 * These two heights, 40 and 20, are the only geometry fields in the class with built-in
	 * nonzero defaults. Every other window coordinate and size starts at 0 until loaded.
	 */
	public int desktopToolBarHeight = 40;
	public int desktopStatusBarHeight = 20;
	// ------------
		// Welcome window
	public String welcomeWndImageGif = nullString;
	/**
	 * Welcome window position and size start at 0 and its image name starts empty. Nothing here
	 * checks that a loaded width or height is positive.
	 */
	public int welcomeWndX;
	public int welcomeWndY;
	public int welcomeWndHeight;
	public int welcomeWndWidth;
	// ------------
		// Progress dialog window
	public String progressWndTitle = nullString;
	public int progressWndX;
	public int progressWndY;
	public int progressWndHeight;
	public int progressWndWidth;
	public String progressWndInterruptLabel = nullString;
	public String progressWndComment = nullString;
	// ------------
		// Dialog window
	public String dialogWndTitle = nullString;
	/**
	 * Each of these arrays is fixed at two elements by its initializer, and both elements start
	 * empty. Index 2 or higher throws ArrayIndexOutOfBoundsException.
	 */
	public String dialogWndAnswerYes[] = { nullString, nullString };
	public String dialogWndAnswerValid[] = { nullString, nullString };
	public String dialogWndIcon = nullString;
	public int dialogWndX;
	public int dialogWndY;
	public int dialogWndHeight;
	public int dialogWndWidth;
	// ------------
		// Main tree window
	public String treeWndHeadName = nullString;
	public String treeWndPortName = nullString;
	public String treeWndModemName = nullString;
	public String treeWndTitle = nullString;
	public String treeWndIcon = nullString;
	/**
	 * Each tree icon name is a separate string starting empty, so a node kind whose icon is never
	 * configured keeps "" rather than null.
	 */
	public String treeWndIconTop = nullString;
	public String treeWndIconCom = nullString;
	public String treeWndIconOneCom = nullString;
	public String treeWndIconModem = nullString;
	public String treeWndIconDir = nullString;
	public String treeWndIconType = nullString;
	public String treeWndIconFile = nullString;
	public String treeWndIconTool = nullString;
	public int treeWndX;
	public int treeWndY;
	public int treeWndHeight;
	public int treeWndWidth;
	/**
	 * Like every color field in this class, the tree on and off colors are stored only as strings;
	 * no conversion or format check happens here.
	 */
	public String treeWndColorOn = nullString;
	public String treeWndColorOff = nullString;
	// ------------
		// Connection (Scan) window
	public boolean connectWndVisible;
	/**
	 * connectWndVisible, together with connectWndLegendVisible further down, has no initializer
	 * and is false until the configuration sets it.
	 */
	public String connectWndTitle = nullString;
	public String connectWndIcon = nullString;
	public int connectWndX;
	public int connectWndY;
	public int connectWndHeight;
	public int connectWndWidth;
	/**
	 * Each connection state (open, close, not connected, invalid) has a matching color field and
	 * label field, all starting empty. The legend label has no color counterpart.
	 */
	public String connectWndColorOpen = nullString;
	public String connectWndColorClose = nullString;
	public String connectWndColorNotConnected = nullString;
	public String connectWndColorInvalid = nullString;
	public String connectWndLabelOpen = nullString;
	public String connectWndLabelClose = nullString;
	public String connectWndLabelNotConnected = nullString;
	public String connectWndLabelInvalid = nullString;
	public String connectWndLabelLegend = nullString;
	public boolean connectWndLegendVisible;
	// ------------
		// Configuration window : Modems
	public int modemWndX;
	public int modemWndY;
	public int modemWndHeight;
	public int modemWndWidth;
	/**
	 * Modem window buttons keep a label and a tooltip as separate fields. The exit button has a
	 * label field but no tooltip field.
	 */
	public String modemWndValidLabel = nullString;
	public String modemWndValidTooltip = nullString;
	public String modemWndResetLabel = nullString;
	public String modemWndResetTooltip = nullString;
	public String modemWndUpdateLabel = nullString;
	public String modemWndUpdateTooltip = nullString;
	public String modemWndResetModemLabel = nullString;
	public String modemWndResetModemTooltip = nullString;
	public String modemWndExitLabel = nullString;
	public String modemWndTitleSeparator = nullString;
	public String modemWndTitleFile = nullString;
	// ------------
		// Configuration window : Ports
	public int portWndX;
	public int portWndY;
	public int portWndHeight;
	public int portWndWidth;
	public String portWndValidLabel = nullString;
	public String portWndResetLabel = nullString;
	public String portWndExitLabel = nullString;
	public String portWndTitle = nullString;
	// ------------
		// Terminal window
	public String termWndTitle = nullString;
	public String termWndIcon = nullString;
	public int termWndX;
	public int termWndY;
	public int termWndHeight;
	public int termWndWidth;
	/**
	 * The terminal panel size is held apart from the window size; both pairs start at 0 and
	 * nothing relates one to the other.
	 */
	public int termWndPanelHeight;
	public int termWndPanelWidth;
	public String termWndSendLabel = nullString;
	public String termWndReceiveLabel = nullString;
	public String termWndHideCrLfLabel = nullString;
	public String termWndHideNbCharLabel = nullString;
	public String termWndSendNowLabel = nullString;
	public String termWndSendLaterLabel = nullString;
	public String termWndAddCharBtn = nullString;
	public String termWndDelCharBtn = nullString;
	public String termWndOpenPortLabel = nullString;
	public String termWndClosePortLabel = nullString;
	public String termWndClearLabel = nullString;
	public String termWndExitLabel = nullString;
	/**
	 * These four counts start at 0. Nothing in this class enforces a positive line count,
	 * characters per line, buttons per line or time-out.
	 */
	public int termWndNbLine;
	public int termWndNbCharPerLine;
	public int termWndNbButtonPerLine;
	public int termWndTimeOut;
	// ------------
		// Terminal configuration window
	public String termCfgWndTitle = nullString;
	/**
	 * The terminal configuration window adds a current-file description and a hexa label pair to
	 * the usual title, icon and geometry, all empty or 0 until loaded.
	 */
	public String termCfgWndCurrFileDescr = nullString;
	public String termCfgWndIcon = nullString;
	public int termCfgWndX;
	public int termCfgWndY;
	public int termCfgWndHeight;
	public int termCfgWndWidth;
	public String termCfgWndKeyTitle = nullString;
	public String termCfgWndCommandTitle = nullString;
	public String termCfgWndAddLabel = nullString;
	public String termCfgWndEditLabel = nullString;
	public String termCfgWndValidLabel = nullString;
	public String termCfgWndRemoveLabel = nullString;
	public String termCfgWndRemoveAllLabel = nullString;
	public String termCfgWndLoadLabel = nullString;
	public String termCfgWndSaveLabel = nullString;
	public String termCfgWndExitLabel = nullString;
	public String termCfgWndKeyLabel = nullString;
	public String termCfgWndCommandLabel = nullString;
	public String termCfgWndHexaLabel = nullString;
	public String termCfgWndAddHexaLabel = nullString;
	// ------------
		// Modem terminal dialog window
	public String termDlgWndTitle = nullString;
	public String termDlgWndIcon = nullString;
	public int termDlgWndX;
	public int termDlgWndY;
	public int termDlgWndHeight;
	public int termDlgWndWidth;
	/**
	 * As in the terminal window, the dialog's panel size is separate from its window size; all
	 * four start at 0.
	 */
	public int termDlgWndPanelHeight;
	public int termDlgWndPanelWidth;
	public String termDlgWndClearButton = nullString;
	public String termDlgWndExitButton = nullString;
	public String termDlgWndAcqButton = nullString;
	public String termDlgWndTitleSeparator = nullString;
	public String termDlgWndReceiveTitle = nullString;
	public String termDlgWndSendTitle = nullString;
	public String termDlgWndReceiveInit = nullString;
	public String termDlgWndSendInit = nullString;
	public int termDlgWndNbLine;
	public int termDlgWndNbCharPerLine;
	// ------------
		// Scanning window
	public String scanWndTitle = nullString;
	public String scanWndIcon = nullString;
	public int scanWndX;
	public int scanWndY;
	public int scanWndHeight;
	public int scanWndWidth;
	public String scanWndMaxButton = nullString;
	public String scanWndExitButton = nullString;
	/**
	 * scanWndUpdateFrequency has no initializer and starts at 0, like the scan window's geometry.
	 */
	public int scanWndUpdateFrequency;
	// ------------
		// Terminal modem remote dialog window
	public String termRemoteDlgWndTitle = nullString;
	public String termRemoteDlgWndIcon = nullString;
	public int termRemoteDlgWndX;
	public int termRemoteDlgWndY;
	public int termRemoteDlgWndHeight;
	public int termRemoteDlgWndWidth;
	// ------------
		// Basic peer window configuration
	public String basicPeerWndConfigTitle = nullString;
	public String basicPeerWndConfigIcon = nullString;
	public int basicPeerWndConfigX;
	public int basicPeerWndConfigY;
	public int basicPeerWndConfigHeight;
	public int basicPeerWndConfigWidth;
	public String basicPeerWndConfigOperatingModeTitle = nullString;
	public String basicPeerWndConfigModeDescription = nullString;
	public String basicPeerWndConfigRadioCfgTitle = nullString;
	public String basicPeerWndConfigRadioNetworkTitle = nullString;
	public String basicPeerWndConfigRadioChannelTitle = nullString;
	public String basicPeerWndConfigRadioChannelUnit = nullString;
	public String basicPeerWndConfigRadioTableTitle = nullString;
	public String basicPeerWndConfigRadioTableUnit = nullString;
	public String basicPeerWndConfigValidButton = nullString;
	public String basicPeerWndConfigDialogButton = nullString;
	public String basicPeerWndConfigExitButton = nullString;
	// ------------
		// Basic network window configuration
	public String basicNetworkWndConfigTitle = nullString;
	public String basicNetworkWndConfigIcon = nullString;
	public int basicNetworkWndConfigX;
	public int basicNetworkWndConfigY;
	public int basicNetworkWndConfigHeight;
	public int basicNetworkWndConfigWidth;
	public String basicNetworkWndConfigOperatingModeTitle = nullString;
	public String basicNetworkWndConfigModeDescription = nullString;
	public String basicNetworkWndConfigRadioCfgTitle = nullString;
	public String basicNetworkWndConfigRadioNetworkTitle = nullString;
	/**
	 * The network configuration window has two client titles and two count titles that the peer
	 * configuration window lacks; otherwise the two groups mirror each other field for field.
	 */
	public String basicNetworkWndConfigRadioClient1Title = nullString;
	public String basicNetworkWndConfigRadioClient2Title = nullString;
	public String basicNetworkWndConfigRadioCount1Title = nullString;
	public String basicNetworkWndConfigRadioCount2Title = nullString;
	public String basicNetworkWndConfigRadioChannelTitle = nullString;
	public String basicNetworkWndConfigRadioChannelUnit = nullString;
	public String basicNetworkWndConfigRadioTableTitle = nullString;
	public String basicNetworkWndConfigRadioTableUnit = nullString;
	public String basicNetworkWndConfigValidButton = nullString;
	public String basicNetworkWndConfigDialogButton = nullString;
	public String basicNetworkWndConfigExitButton = nullString;
	// ------------
		// Peer window (Peer to peer)
	public String peerWndTitle = nullString;
	public String peerWndIcon = nullString;
	public int peerWndX;
	public int peerWndY;
	public int peerWndHeight;
	public int peerWndWidth;
	public int peerWndPanelHeight;
	public int peerWndPanelWidth;
	public String peerWndMasterLabel = nullString;
	public String peerWndSlaveLabel = nullString;
	public String peerWndLengthLabel = nullString;
	public String peerWndNbMsgLabel = nullString;
	public String peerWndContinuousLabel = nullString;
	public String peerWndFrequencyLabel = nullString;
	/**
	 * peerWndFrequencyMin is the only int in the peer group with an explicit initializer, and its
	 * value 0 equals the default Java would give anyway.
	 */
	public int peerWndFrequencyMin = 0;
	public String peerWndReplyLabel = nullString;
	public String peerWndRepeatLabel = nullString;
	public String peerWndMsgSentLabel = nullString;
	public String peerWndTimeLabel = nullString;
	public String peerWndErrorsLabel = nullString;
	public String peerWndClearSendButton = nullString;
	public String peerWndSendButton = nullString;
	public String peerWndStopButton = nullString;
	public String peerWndClearAllButton = nullString;
	public String peerWndExitButton = nullString;
	public String peerWndTitleSeparator = nullString;
	public String peerWndReceiveTitle = nullString;
	public String peerWndSendTitle = nullString;
	public String peerWndReceiveInit = nullString;
	public String peerWndSendInit = nullString;
	public String peerWndDisplayTitle = nullString;
	public String peerWndDisplayButton = nullString;
	public String peerWndSaveButton = nullString;
	public String peerWndPrintButton = nullString;
	/**
	 * peerWndBlicking, the line and character counts, the reception time-out and the errors per
	 * frame all start at 0 and are not range-checked here.
	 */
	public int peerWndBlicking;
	public int peerWndNbLine;
	public int peerWndNbCharPerLine;
	public int peerWndTimeOutReception;
	public int peerWndNbErrorPerFrame;
	/**
	 * peerWndArraySize is a loaded int, separate from the class-wide arraySize constant of 100. No
	 * array in this class is sized from it.
	 */
	public int peerWndArraySize;
	// ------------
		// Peer remote window configuration
	public String peerRemoteWndTitle = nullString;
	public String peerRemoteWndIcon = nullString;
	public String peerRemoteWndOpenPortLabel = nullString;
	public String peerRemoteWndClosePortLabel = nullString;
	public String peerRemoteWndComparLabel = nullString;
	public int peerRemoteWndX;
	public int peerRemoteWndY;
	public int peerRemoteWndHeight;
	public int peerRemoteWndWidth;
	// ------------
		// Network window
	public String networkWndTitle = nullString;
	public String networkWndIcon = nullString;
	public int networkWndX;
	public int networkWndY;
	public int networkWndHeight;
	public int networkWndWidth;
	public int networkWndPanelHeight;
	public int networkWndPanelWidth;
	public String networkWndMasterLabel = nullString;
	public String networkWndSlaveLabel = nullString;
	public String networkWndAddrLabel = nullString;
	public String networkWndReplyLabel = nullString;
	public String networkWndRepeatLabel = nullString;
	public String networkWndMsgSentLabel = nullString;
	public String networkWndTimeLabel = nullString;
	public String networkWndErrorsLabel = nullString;
	public String networkWndClearSendButton = nullString;
	public String networkWndSendButton = nullString;
	public String networkWndStopButton = nullString;
	public String networkWndClearAllButton = nullString;
	public String networkWndExitButton = nullString;
	public String networkWndTitleSeparator = nullString;
	public String networkWndReceiveTitle = nullString;
	public String networkWndSendTitle = nullString;
	public String networkWndReceiveInit = nullString;
	public String networkWndSendInit = nullString;
	public String networkWndDisplayTitle = nullString;
	public String networkWndDisplayButton = nullString;
	public String networkWndSaveButton = nullString;
	/**
	 * The network window repeats the peer window's trailing counters except the errors-per-frame
	 * and array-size fields; all of them start at 0.
	 */
	public int networkWndBlicking;
	public int networkWndNbLine;
	public int networkWndNbCharPerLine;
	public int networkWndTimeOutReception;
	// ------------
		// Network remote window configuration
	public String networkRemoteWndTitle = nullString;
	public String networkRemoteWndIcon = nullString;
	public String networkRemoteWndOpenPortLabel = nullString;
	public String networkRemoteWndClosePortLabel = nullString;
	public int networkRemoteWndX;
	public int networkRemoteWndY;
	public int networkRemoteWndHeight;
	public int networkRemoteWndWidth;
	// ------------
		// Programm window
	public String programSwitchWndTitle = nullString;
	public String programFlashWndTitle = nullString;
	public String programCryptWndTitle = nullString;
	public String programStatusWndTitle = nullString;
	public String programWndIcon = nullString;
	public String programWndImage = nullString;
	public int programWndX;
	public int programWndY;
	/**
	 * The program window keeps separate height and width pairs for its Crypt, Flash, Switch and
	 * Status variants, sharing one X and Y position. Every pair starts at 0.
	 */
	public int programWndHeightCrypt;
	public int programWndWidthCrypt;
	public String programWndCryptFileTypeDescr = nullString;
	public String programWndCryptFlashHexaFileName = nullString;
	public String programWndCryptFlashCryptedFileName = nullString;
	public String programWndCryptEepromHexaFileName = nullString;
	public String programWndCryptEepromCryptedFileName = nullString;
	public String programWndCryptBrowseFileType = nullString;
	public int programWndHeightFlash;
	public int programWndWidthFlash;
	public String programWndFlashPortLabel = nullString;
	public String programWndFlashFileLabel = nullString;
	public String programWndFlashModemLabel = nullString;
	public String programWndFlashSecuredLabel = nullString;
	public String programWndFlashPathLabel = nullString;
	public String programWndFlashFlashFileName = nullString;
	public String programWndFlashEepromFileName = nullString;
	public String programWndFlashBrowseFlash = nullString;
	public String programWndFlashBrowseEeprom = nullString;
	/**
	 * The no-eeprom message, like the other program window strings, starts empty.
	 */
	public String programWndNoEepromMessage = nullString;
	public int programWndHeightSwitch;
	public int programWndWidthSwitch;
	public int programWndHeightStatus;
	public int programWndWidthStatus;
	public String programWndStatusOpenPort = nullString;
	public String programWndStatusClosePort = nullString;
	public String programWndStatusBarTitle = nullString;
	public String programWndStatusBarDescr = nullString;
	/**
	 * The status image names (before, running, success, fail) are four independent strings, each
	 * empty until loaded.
	 */
	public String programWndStatusImgBefore = nullString;
	public String programWndStatusImgRunning = nullString;
	public String programWndStatusImgSuccess = nullString;
	public String programWndStatusImgFail = nullString;
	public String programWndBrowseButton = nullString;
	public String programWndCryptButton = nullString;
	public String programWndOkButton = nullString;
	public String programWndCancelButton = nullString;
	public String programWndStartButton = nullString;
	public String programWndSwitchButton = nullString;
	public String programWndCloseButton = nullString;
	// ------------
		// Choice window
	public String choiceWndChooseLanguageLabel = nullString;
	/**
	 * Choice window labels and colors are strings starting empty; the choice and cancel colors are
	 * stored apart from the color group further down.
	 */
	public String choiceWndChooseLevelLabel = nullString;
	public String choiceWndChooseModemLabel = nullString;
	public String choiceWndChoosePortLabel = nullString;
	public String choiceWndChooseCom1Label = nullString;
	public String choiceWndChooseCom2Label = nullString;
	public String choiceWndAllPortBrowser = nullString;
	public String choiceWndChoiceColor = nullString;
	public String choiceWndCancelLabel = nullString;
	public String choiceWndCancelColor = nullString;
	public String choiceWndAckLabel = nullString;
	// ------------
		// Browse windows
	public int browseWndX;
	public int browseWndY;
	public int browseWndHeight;
	public int browseWndWidth;
	public String browseWndAllLabel = nullString;
	public String browseWndDialogLabel = nullString;
	// ------------
		// Information window
	public String aboutWndImage = nullString;
	/**
	 * The about window declares width before height, the reverse of the other windows. Only the
	 * declaration order differs; each field is assigned by name.
	 */
	public int aboutWndX;
	public int aboutWndY;
	public int aboutWndWidth;
	public int aboutWndHeight;
	// ------------
		// Color
	public String colorDesktop = nullString;
	/**
	 * All colors are kept as strings starting empty, so an unconfigured color reads as "".
	 */
	public String colorProgressBar = nullString;
	public String colorToolbar = nullString;
	public String colorMenuBackground = nullString;
	public String colorMenuForeground = nullString;
	public String colorDialog = nullString;
	public String colorTree = nullString;
	public String colorModemBackground = nullString;
	public String colorModemForeground = nullString;
	public String colorPort = nullString;
	public String colorTerminalForeground = nullString;
	public String colorTerminalBackground = nullString;
	public String colorScanBackground = nullString;
	public String colorScanBarsLow = nullString;
	public String colorScanBarsHigh = nullString;
	public String colorScanBarsMax = nullString;
	public String colorScanLines = nullString;
	public String colorBasicPeerWindowConfig = nullString;
	public String colorBasicNetworkWindowConfig = nullString;
	public String colorPeerToPeer = nullString;
	public String colorPeerDisplay = nullString;
	public String colorPeerDisplayBasic = nullString;
	public String colorPeerDisplaySend = nullString;
	public String colorPeerDisplayReceive = nullString;
	public String colorNetwork = nullString;
	public String colorSendBackground = nullString;
	public String colorSendForeground = nullString;
	public String colorReceiveBackground = nullString;
	public String colorReceiveForeground = nullString;
	public String colorFromModem = nullString;
	public String colorFromUser = nullString;
	public String colorFromSystemModem = nullString;
	public String colorFromSystemUser = nullString;
	public String colorChoice = nullString;
	public String colorProgram = nullString;
	// ------------
		// All language files
	public String languageArray[] = new String[arraySize];
	/**
	 * levelNameArray and levelFileArray are left null, while languageArray gets arraySize (100)
	 * null slots. Indexing either level array before it is assigned throws NullPointerException.
	 */
	public String levelNameArray[];
	public String levelFileArray[];
		// All menu
	public ConfigMenu menuArray[] = new ConfigMenu[arraySize];
	/**
	 * ctxMenuArray has a fixed six slots, separate from the 100-slot menuArray. Both hold only
	 * null elements at first because no ConfigMenu objects are created here.
	 */
	public ConfigMenu ctxMenuArray[] = new ConfigMenu[6];
		// All tool-bar buttons
	public ConfigTool toolArray[] = new ConfigTool[arraySize];
		// All modems
	public ConfigModem modemArray[] = new ConfigModem[arraySize];
		// All ports
	public ConfigPort portArray[] = new ConfigPort[arraySize];
	/**
	 * portName has the same arraySize slots as portArray, but nothing in this class keeps their
	 * entries in step.
	 */
	public String portName[] = new String [arraySize];
		// All flash and eeprom file
	public ConfigFileProgram[] configFileProgram = new ConfigFileProgram[arraySize];
		// All microcontroler program
	public ConfigMicroProgram[] configMicroProgram = new ConfigMicroProgram[arraySize];
		// Modem auto configuration
	public ConfigAutoConfig autoConfig = new ConfigAutoConfig();
	

	/**
	 * defaultConfigData is declared without a value and is allocated in the constructor with 100
	 * null slots.
	 */
	public StringWithKey[] defaultConfigData;		// Default configuration data
	/**
	 * The exit code and exit meaning arrays are both allocated in the constructor with 100 null
	 * slots each.
	 */
	public String exitCodeArray[];
	public String exitMeaningArray[];
	

	/**
	 * Allocates the three arrays not initialized at their declaration. Field initializers,
	 * including the ConfigAutoConfig instance, run before this body, so after construction every
	 * array field except levelNameArray and levelFileArray is non-null.
	 */
	public ConfigData () {
		defaultConfigData = new StringWithKey[arraySize];
		exitCodeArray = new String[arraySize];
		exitMeaningArray = new String[arraySize];
	}


	/**
	 * Logs a header line and then two counts through MainFrame.writeInLog. It reads only array
	 * lengths and does not change any field.
	 */
	public void writeData() {
    	MainFrame.writeInLog ("Config data read :");

		// The length of an array is its allocated capacity, not how many slots are filled. With
		// arraySize at 100 the messages read "There are 100 menus" and "There are 100 modems"
		// whatever was loaded.
		String msg = "There are " + menuArray.length + " menus";
    	MainFrame.writeInLog (msg);
		msg = "There are " + modemArray.length + " modems";
    	MainFrame.writeInLog (msg);
	}
}
