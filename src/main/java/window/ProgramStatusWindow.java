/*
 * Runs the programming of a modem's microcontroller from a status window. program() looks up the
 * micro configuration, opens the serial port with that micro's settings, and hands control to the
 * ATMEL, HITACHI, TEXAS or MITSUBISHI step chain named by cfgMicro.manufacturer; it then closes
 * the port and puts back the port configuration it replaced. Each step method returns null on
 * success or a message on failure. Its handle* caller turns that result into a running, succeeded
 * or failed icon in iconArray and into the title/message pair in msgToReturn. The steps share
 * cfgMicro, memSize, bufSize, port, memImageFlash and msgToReturn, so defineWaitedMicro and
 * openThePort must run before any step. displayProgrammationStatus shows the final pair, a 500 ms
 * timer makes a success message blink, and the close button disposes the window.
 */
package window;

import Serialio.SerialConfig;

import configure.ConfigMicroProgram;
import configure.ConfigModem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

import mtc.MainFrame;
import mtc.WelcomePanel;

import ports.MtcPort;

/**
 * Window showing the programming status: it opens the serial port, selects
 * the micro definition and runs the Atmel start-up checks (version, programming
 * mode, flash clear) while reporting progress in the status panel.
 */
public class ProgramStatusWindow extends WindowPattern implements ActionListener {
	// commands constants to MITSUBISHI
	
	final String SERIAL_BAUDRATE_9600 = "9600";
	/**
	 * openThePort compares these strings with cfgMicro.baudRate to choose the SerialConfig
	 * bit-rate code; for example "19200" selects code 8.
	 */
	final String SERIAL_BAUDRATE_19200 = "19200";
	final String SERIAL_BAUDRATE_38400 = "38400";
	final String SERIAL_BAUDRATE_57600 = "57600";
	final String SERIAL_BAUDRATE_115200 = "115200";

	/**
	 * These are the same byte values that mitsubishiBaudrateCom picks for 9600, 19200, 38400 and
	 * 57600. The micro must echo the chosen byte before the port is reopened at the new speed.
	 */
	final int MITSU_COM_9600 = 0xB0;
	final int MITSU_COM_19200 = 0xB1;
	final int MITSU_COM_38400 = 0xB2;
	final int MITSU_COM_57600 = 0xB3;

	final int MITSU_INIT_COM = 0x00;
	final int MITSU_PAGE_READ = 0xFF;
	final int MITSU_PAGE_PROG = 0x41;
	final int MITSU_BLOCK_ERASE = 0x20;
	final int MITSU_FLASH_BLOCK_A_A8_A15 = 0xF8;
	final int MITSU_FLASH_BLOCK_A_A16_A23 = 0x00;
	final int MITSU_ALL_CODE_BLOCK_ERASE = 0xA7; 
	/**
	 * mitsubishiReadStatus sends the literal 0x70 before it reads two status bytes, and sends the
	 * single byte 0x50 on every way out.
	 */
	final int MITSU_READ_STATUS_REGISTER = 0x70;
	final int MITSU_CLEAR_STATUS_REGISTER = 0x50;
	final int MITSU_ID_CHECK = 0xF5;
	final int MITSU_DOWNLOAD = 0xFA;
	final int MITSU_VERSION = 0xFB;
	final int MITSU_READ_CHECK_DATA = 0xFD;
	final int MITSU_ADD_A0_A7 = 0xDF;
	final int MITSU_ADD_A8_A15 = 0xFF; 
	final int MITSU_ADD_A16_A23 = 0x0F; 
	final int MITSU_ID_SIZE = 0x07;
	final int MITSU_VERIFY_COMMAND = 0xD0;
	
	// status registers
	final int MITSU_SEQUENCER_STATUS = 0x80; 
	/**
	 * mitsubishiReadStatus tests the first status byte with the masks 0x80 (wait until set), 0x20
	 * and 0x10 (each one an error when set).
	 */
	final int MITSU_ERASE_STATUS = 0x20;
	final int MITSU_PROGRAM_STATUS = 0x10;
	final int MITSU_BUSY = 0x00;

	/**
	 * mitsubishiReadStatus masks the second status byte with 0x0C. A result of 0x04 increments
	 * sIDCode and ends the read with an error message.
	 */
	final int MITSU_SRD1_ID_CHECK_MISMATCH = 0x0000004;
	final int MITSU_SRD1_ID_CHECK_VERIFIED = 0x000000c;
	
	//trame size ECPMitsu
	final int MITSU_TAILLE_TRAME = 259;
	
	//micro Mitsubishi expected
	final int MITSU_ID_CODE_MC_TINY_1 = 0x00;
	final int MITSU_ID_CODE_MC_TINY_2 = 0x00;
	final int MITSU_ID_CODE_MC_TINY_3 = 0x00;
	final int MITSU_ID_CODE_MC_TINY_4 = 0x00;
	final int MITSU_ID_CODE_MC_TINY_5 = 0x00;
	final int MITSU_ID_CODE_MC_TINY_6 = 0x00;
	final int MITSU_ID_CODE_MC_TINY_7 = 0x00;
	/**
	 * mitsubishiIDCheck matches the configured modem type against these two names (written there
	 * as literals) and sends the paired 14-character string as seven bytes, two hex characters per
	 * byte.
	 */
	final String MITSU_MC_TINY = "MC-tiny";
	final String MITSU_ID_CODE_MC_TINY = "59122798350316";
	final String MITSU_MC_INTEGRA = "MC-integra";
	final String MITSU_ID_CODE_MC_INTEGRA = "08780526379256";

	// Constants
	private static final int MAX_TRY_COM = 4;
	/**
	 * This is the pause hitachiSynchronize makes between receiving the 0 reply and sending 0x55.
	 */
	private static final long SLEEP_TIME = 250; // in ms

	/**
	 * mitsubishiInitCom resets this counter, and mitsubishiReadStatus increments it on an ID
	 * mismatch. While it is non-zero, mitsubishiIDCheck sends its default code string instead of
	 * the one chosen from the modem type.
	 */
	short sIDCode = 0;

	/**
	 * Every user-facing message and dialog title in this class comes from this bundle, which the
	 * constructor loads from "window." plus MainFrame.data.bundleName.
	 */
	private ResourceBundle res;
	
	//port we are using
	private MtcPort port;
	//port configuration
	private SerialConfig serialPortConfig;
	//micro programming configuration
	private ConfigMicroProgram cfgMicro;
	//button to close the window
	private JButton closeButton;
	//to know we are in thread or not
	private boolean threadFinished;
	//Timer instance
	Timer timer;
	//timer counter
	int timerTop;

	/**
	 * defineWaitedMicro sets this from the modem configuration. It names both the cfgMicro entry
	 * to load and the type the micro must report.
	 */
	private String microTypeWaited;
	/**
	 * atmelAskType sets this from the "ATM?" reply. atmelHandleProgrammingSteps compares it with
	 * microTypeWaited and stops on any difference, null included.
	 */
	private String microTypeFound;
	
	//flash data image to program
    private byte [] memImageFlash;
    // Set by readLineFic when a read fails.
    private boolean bReadLineError = false;
	//eeprom data image to program
    private byte [] memImageEeprom;
    //memory size of the micro
    private int memSize;
    //size of the transmission buffer
    private int bufSize;
	
	//return value
	private String msgToReturn[];
	
	//size of a data field
	private int dataFieldLength;
	//size of an address field
	private int addrFieldLength;
	//array of icons status on the panel
	private CheckIconPanel iconArray[] = new CheckIconPanel[30];
	//position of the close icon status in array
	private int posIconClosePort = -1;
	
	//upper central panel
	private JPanel centerTaskPanel = null;
	//back panel
	private JPanel backPanel = null;
	//status panel
	private JPanel statusPanel = null;
	//the center upper panel holding the image
	private JPanel drawPanel = null;
	//title of the status bar
	private JLabel statusTitleLabel = null;
	//description of the status bar
	private JLabel statusDescrLabel = null;
	
	/**
	 * The progress bar is built in jbInit but only shown during long steps, when a handle* method
	 * swaps it with statusPanel at the south of backPanel. It is swapped back when the chain ends.
	 */
	private ProgressBarPanel barPanel;
	
	/**
	 * Puts every field in its idle state, loads the message bundle and creates the blink timer
	 * with this window as listener. Only displayProgrammationStatus starts the timer, and only on
	 * success.
	 */
	public ProgramStatusWindow(MainFrame frm, JDesktopPane parent, String lbl, String icon) {
		super(frm, parent, lbl, icon, true, false, "dialog");
		sIDCode = 0;
	
		port = null;
		serialPortConfig = null;
        cfgMicro = null;
		closeButton = null;
		threadFinished = true;
		timerTop = 0;
    	microTypeWaited = null;
    	microTypeFound = null;
    	memImageFlash =  null; 
    	memImageEeprom = null;
    	memSize = -1;
    	bufSize = -1;
    	msgToReturn = null;

    	// Slot 0 holds the open-port step. Slots 1 to fieldName.length hold the micro's steps, and
    	// the next slot holds the close-port step. jbInit and defineWaitedMicro fill them, and 30
    	// slots allow up to 28 configured fields.
    	iconArray = new CheckIconPanel[30];
		posIconClosePort = -1;
		
		centerTaskPanel = null;
		backPanel = null;
		statusPanel = null;
		drawPanel = null;
		statusTitleLabel = null;
		statusDescrLabel = null;

		// The constructor must run before any step, since every error path reads messages from
		// res.
		res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);

        //the timer  of program
        timer = new Timer(500, this);
}

	/**
	 * Any exception thrown while building the window is logged and turned into false, so callers
	 * test the result instead of catching.
	 */
	public boolean init(int x, int y, int h, int w, Color color, MtcPort p) {
		try {
				return jbInit(x,y,h,w, color, p);
		} catch(Exception e) {
			MainFrame.writeInLog("error in ProgramStatusWindow::jbInit");
		}
		return false;
	}

	/**
	 * Lays out the window: colored filler panels on three sides, and backPanel in the center
	 * holding the image (drawPanel), the step list on the east and the status text on the south.
	 * The close button sits below and starts disabled.
	 */
	private boolean jbInit(int x, int y, int h, int w, Color color, MtcPort p) {
		port = p;
		getContentPane().setLayout(new BorderLayout(10, 10));
		JPanel tmpPanel = new JPanel();
		tmpPanel.setBackground(color);
		getContentPane().add(tmpPanel, BorderLayout.NORTH);
		tmpPanel = new JPanel();
		tmpPanel.setBackground(color);
		getContentPane().add(tmpPanel, BorderLayout.WEST);
		tmpPanel = new JPanel();
		tmpPanel.setBackground(color);
		getContentPane().add(tmpPanel, BorderLayout.EAST);
	
		backPanel = new JPanel();
		backPanel.setBackground(color);
		backPanel.setLayout(new BorderLayout(10, 20));

		//the top panels
		drawPanel = new JPanel();
		drawPanel.setLayout(new BorderLayout(20, 20));
		WelcomePanel wPanel= new WelcomePanel();
		wPanel.setBackground(color);
		wPanel.init(MainFrame.data.programWndImage);
		drawPanel.add(wPanel, BorderLayout.CENTER);	
		backPanel.add(drawPanel, BorderLayout.CENTER);	
		JPanel taskPanel = new JPanel();
		taskPanel.setLayout(new BorderLayout());
		JPanel topTaskPanel = new JPanel();
		topTaskPanel.setBackground(color);
		taskPanel.add(topTaskPanel, BorderLayout.NORTH);
		centerTaskPanel = new JPanel();
		centerTaskPanel.setBackground(Color.lightGray);
		centerTaskPanel.setLayout(new GridBagLayout());
		GridBagConstraints layout = new GridBagConstraints();
		layout.anchor = GridBagConstraints.WEST;
		layout.weightx = 1;
		layout.weighty = 1;
		layout.gridheight = 1;
		layout.gridwidth = 1;
		layout.insets = new Insets(4, 5, 4, 5);
		layout.gridx = 0;
		layout.gridy = 0;
		// Row 0 of the step grid is the open-port step. defineWaitedMicro later appends one row
		// per micro field plus the close-port row to the same GridBagLayout.
		JPanel openPortPanel = new JPanel();
		iconArray[0] = new CheckIconPanel(openPortPanel,
										  MainFrame.data.programWndStatusImgBefore,
										  MainFrame.data.programWndStatusImgRunning,
										  MainFrame.data.programWndStatusImgSuccess,
										  MainFrame.data.programWndStatusImgFail
										);
		iconArray[0].init();
		openPortPanel.add(iconArray[0]);
		centerTaskPanel.add(openPortPanel, layout);												
		layout.gridx = 1;
		layout.gridy = 0;
		JLabel openPortLabel = new JLabel(MainFrame.data.programWndStatusOpenPort);
		openPortLabel.setForeground(Color.black);
		centerTaskPanel.add(openPortLabel, layout);		
		taskPanel.add(centerTaskPanel, BorderLayout.CENTER);
		JPanel bottomTaskPanel = new JPanel();
		bottomTaskPanel.setBackground(color);
		taskPanel.add(bottomTaskPanel, BorderLayout.SOUTH);
		backPanel.add(taskPanel, BorderLayout.EAST);	

		//the status Panel
		statusPanel = new JPanel();
		// The five rows are a spacer, the title, a spacer, the description and a spacer.
		// displayProgrammationStatus recolors the title and rewrites the description.
		statusPanel.setLayout(new GridLayout(5, 1));
		statusPanel.setBackground(color);
		statusPanel.add(new JPanel());
        JPanel statusTitlePanel = new JPanel();
		statusTitlePanel.setBackground(color);
		String lbl;
		lbl = MainFrame.data.programWndStatusBarTitle;
		statusTitleLabel = new JLabel(lbl);
		statusTitleLabel.setForeground(Color.black);
		statusTitlePanel.add(statusTitleLabel);
		statusPanel.add(statusTitlePanel);
		statusPanel.add(new JPanel());
		statusDescrLabel = new JLabel(MainFrame.data.programWndStatusBarDescr);
		statusDescrLabel.setForeground(Color.black);
		statusPanel.add(statusDescrLabel);		
		statusPanel.add(new JPanel());
		backPanel.add(statusPanel, BorderLayout.SOUTH);	

		//the progress bar
		barPanel = new ProgressBarPanel(frame, this);

		getContentPane().add(backPanel, BorderLayout.CENTER);
	
		JPanel btnPanel = new JPanel();
		btnPanel.setBackground(color);
		closeButton = new JButton(MainFrame.data.programWndCloseButton);
		// The button stays disabled until enableClose is called, so the window cannot be closed
		// from here while a run is going on.
		closeButton.setEnabled(false);
		closeButton.setActionCommand("close");
		closeButton.addActionListener(this);
		btnPanel.add(closeButton);
		getContentPane().add(btnPanel, BorderLayout.SOUTH);

		// init() passes on this WindowPattern result unchanged.
		return super.init(x, y, h, w, color);
	}

	/**
	 * This is the only place in this class that enables the close button. Its "close" action in
	 * actionPerformed stops the blink timer and disposes the window.
	 */
	public void enableClose() {
		closeButton.setEnabled(true);
	}

	//----------------------------------------------------------------------

	private synchronized boolean isThreadFinished() {
		// All three accessors lock this window, so reads and writes of threadFinished from
		// different threads are ordered.
		return threadFinished;
	}

	private synchronized void resetThreadFinished() {
		threadFinished = false;
	}

	public synchronized void setThreadFinished() {
		threadFinished = true;
	}
	
	//----------------------------------------------------------------------

	/**
	 * Shows the result of the programming: success (no description) or failure.
	 */
	public void displayProgrammationStatus(String str[]) {
		// str[0] is the title and str[1] the failure text, where null means success. This method
		// needs msgToReturn, which program() creates, so it must be called after program(). On
		// success the description becomes the modem's switchMessageProgOff text and starts
		// blinking; on failure the panel turns red and shows str[1].
		MainFrame.writeInLog("displayProgrammationStatus '" + str[1] + "'");
		msgToReturn[0] = str[0];
		if (str[1] == null) {
			Color cl = MainFrame.toColor("3, 189, 109", " ");
			statusPanel.setBorder(BorderFactory.createLineBorder(cl));
			statusTitleLabel.setForeground(cl);
			statusTitleLabel.setText(str[0]);
			int pos;
			String lbl = null;
			// This is a linear search for the first modem whose type equals
			// MainFrame.typeModemToProgram. When nothing matches, the loop leaves pos equal to the
			// array length.
			for (pos=0; pos<MainFrame.data.modemArray.length; pos++) {
				if (MainFrame.data.modemArray[pos].type.equals(MainFrame.typeModemToProgram)) {
					lbl = MainFrame.data.modemArray[pos].switchMessageProgOff;
					break;
				}
			}
			// If no modem matches, a "not found" message replaces the switch-off text so the
			// description still shows something.
			if (pos == MainFrame.data.modemArray.length) {
				String msg = res.getString("Can_not_find_the");
				MainFrame.writeInLog(msg);
				msgToReturn[1] = msg;
			} else {
				msgToReturn[1] = lbl;
			}
			statusDescrLabel.setText(msgToReturn[1]);

			// From here on actionPerformed alternates the description between msgToReturn[1] and
			// empty on each 500 ms tick.
			timer.start();
			return;
		} else {
			// The failure branch does not start the timer, so the red description stays steady.
			statusPanel.setBorder(BorderFactory.createLineBorder(Color.red));
			statusTitleLabel.setForeground(Color.red);
			statusTitleLabel.setText(str[0]);
			statusDescrLabel.setText(str[1]);
			msgToReturn[1] = str[1];
		}
	}

	//----------------------------------------------------------------------

	private String openThePort() {
		// Builds a SerialConfig for the micro, swaps it onto the port and opens the port. It
		// returns null on success, or the message it also showed in a modal dialog.
		// mitsubishiInitCom and mitsubishiBaudrateCom call it again after closePort to change the
		// speed.
		MainFrame.writeInLog("ProgramStatusWindow::openThePort '" + 
										port.name + "'"
											);
		// Baud strings map to codes 4 to 11 in order ("1200" gives 4, "115200" gives 11), and
		// parity "none", "odd" and "even" give 0, 1 and 2. A value outside these lists leaves
		// whatever default SerialConfig has. Data bits, stop bits and handshake are fixed codes.
		SerialConfig cfg = new SerialConfig(port.name);
		// BaudRate
		if (cfgMicro.baudRate.equals("1200")==true) {
			cfg.setBitRate(4);
		} else if (cfgMicro.baudRate.equals("2400")==true) {
			cfg.setBitRate(5);
		} else if (cfgMicro.baudRate.equals("4800")==true) {
			cfg.setBitRate(6);
		} else if (cfgMicro.baudRate.equals(SERIAL_BAUDRATE_9600)==true) {
			cfg.setBitRate(7);
		} else if (cfgMicro.baudRate.equals(SERIAL_BAUDRATE_19200)==true) {
			cfg.setBitRate(8);
		} else if (cfgMicro.baudRate.equals(SERIAL_BAUDRATE_38400)==true) {
			cfg.setBitRate(9);
		} else if (cfgMicro.baudRate.equals(SERIAL_BAUDRATE_57600)==true) {
			cfg.setBitRate(10);
		} else if (cfgMicro.baudRate.equals(SERIAL_BAUDRATE_115200)==true) {
			cfg.setBitRate(11);
		}
		// DataBits
		cfg.setDataBits(3);
		// Parity
		if (cfgMicro.parity.equals("none")==true) {
			cfg.setParity(0);
		} else if (cfgMicro.parity.equals("even")==true) {
			cfg.setParity(2);
		} else if (cfgMicro.parity.equals("odd")==true) {
			cfg.setParity(1);			
		}
		 // StopBits
		cfg.setStopBits(0);
		// Handshake
		cfg.setHandshake(0);
		
		// The current configuration is saved before the new one is set, so closePort can hand it
		// back to the port once programming ends.
		serialPortConfig = port.port.getConfig();
		port.port.setConfig(cfg);			
		try {
			 port.port.open();
		} catch (IOException ioe) {
			// On a failed open the dialog blocks until acknowledged. program() then marks icon 0
			// failed and returns this message without running any step.
			String msg = res.getString("Can_not_open_port_")+
								port.name +
								"'\n" +  
							res.getString("check_the_pb");
			final String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                      JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                      null, options, options[0]);
			return msg;
		}

		// Runs only after a successful open, so connection info is refreshed for the newly opened
		// port.
		MainFrame.buildConnectInfo();
		return null;
	}		

	//----------------------------------------------------------------------

	private String defineWaitedMicro() {
		// ----------- CONNECTION NOT DONE --------------
		if (port.connected == false) {
			// we want a micro, we find the first from the supervisor list
			int pos;

			// When no modem is connected to the port, the micro comes from the first modemArray
			// entry whose type equals MainFrame.typeModemToProgram.
			for (pos=0; pos < MainFrame.data.modemArray.length; pos ++) {
				if (MainFrame.data.modemArray[pos].type.equals(MainFrame.typeModemToProgram)) {
					microTypeWaited = MainFrame.data.modemArray[pos].micro;
					break;
				}
			}
			// pos equal to the array length means no entry matched; the caller reports this as an
			// internal configuration error.
			if (pos == MainFrame.data.modemArray.length) {
				String msg = res.getString("Can_not_find_the");
				MainFrame.writeInLog(msg);
				return msg;
			}
		} else {// connection is OK
			// With a connected modem, its own configuration slot gives the micro, so
			// typeModemToProgram is not consulted.
			microTypeWaited = MainFrame.data.modemArray[port.modem.getPosInConfig()].micro;
		}
		int modemPos;

		// we load the config of the waited micro
		for (modemPos = 0; modemPos < MainFrame.data.configMicroProgram.length; modemPos ++) {
			// The loop stops at the first configMicroProgram entry whose name equals
			// microTypeWaited, so duplicate names resolve to the earliest one.
			if (!MainFrame.data.configMicroProgram[modemPos].name.equals(microTypeWaited)) {
				continue;
			} else {
				break;
			}
		}
		// With no matching micro definition, cfgMicro stays as it was and program() stops before
		// the port is opened.
		if (modemPos == MainFrame.data.configMicroProgram.length) {

			String msg = res.getString("Can not find the1") + microTypeWaited + "'";
			MainFrame.writeInLog(msg);
			return msg;
		}
		// From here on every step reads its commands, expected answer, timeout, sizes and file
		// types from this shared entry.
		cfgMicro = MainFrame.data.configMicroProgram[modemPos];

		//let's display the name of what we will do
		GridBagConstraints layout = new GridBagConstraints();
		layout.anchor = GridBagConstraints.WEST;
		layout.weightx = 1;
		layout.weighty = 1;
		layout.gridheight = 1;
		layout.gridwidth = 1;
		layout.insets = new Insets(4, 5, 4, 5);
	
		JPanel fieldPanel;
		JLabel fieldLabel;
		// Adds one icon row per configured field. Row field + 1 uses iconArray[field + 1], so the
		// handle* methods address the steps by these indexes; for example, nine fields fill slots
		// 1 to 9.
		for (int field = 0; field < cfgMicro.fieldName.length; field ++) {
			layout.gridx = 0;
			layout.gridy = field + 1;
			fieldPanel = new JPanel();
			iconArray[field + 1] = new CheckIconPanel(fieldPanel,
										  MainFrame.data.programWndStatusImgBefore,
										  MainFrame.data.programWndStatusImgRunning,
										  MainFrame.data.programWndStatusImgSuccess,
										  MainFrame.data.programWndStatusImgFail
										);
			iconArray[field + 1].init();
			fieldPanel.add(iconArray[field + 1]);
			centerTaskPanel.add(fieldPanel, layout);	
			layout.gridx = 1;
			layout.gridy = field + 1;
			fieldLabel = new JLabel(cfgMicro.fieldName[field]);
			fieldLabel.setForeground(Color.black);
			centerTaskPanel.add(fieldLabel, layout);		
		}
		// close the port . Done here for sequence in list
		layout.gridx = 0;
		// The close-port row comes right after the last field. With nine fields posIconClosePort
		// is 10, and program() updates that icon when it closes the port.
		posIconClosePort = cfgMicro.fieldName.length + 1;		
		layout.gridy = posIconClosePort;
		fieldPanel = new JPanel();
		iconArray[posIconClosePort] = new CheckIconPanel(fieldPanel,
										  MainFrame.data.programWndStatusImgBefore,
										  MainFrame.data.programWndStatusImgRunning,
										  MainFrame.data.programWndStatusImgSuccess,
										  MainFrame.data.programWndStatusImgFail
										);
		iconArray[posIconClosePort].init();
		fieldPanel.add(iconArray[posIconClosePort]);
		centerTaskPanel.add(fieldPanel, layout);		
		layout.gridx = 1;
		layout.gridy = posIconClosePort;
		fieldLabel = new JLabel(MainFrame.data.programWndStatusClosePort);
		centerTaskPanel.add(fieldLabel, layout);		
		return null;
	}

	//----------------------------------------------------------------------

	private String atmelAskVersion() {
		// Asks the programmer for its version with "AT/V" and checks its major number. It returns
		// null on success or a message when the command is missing from the configuration, no
		// reply comes, or no number can be read.
		MainFrame.writeInLog("ProgramStatusWindow::askVersion");

		// Each ATMEL step first checks that its keyword appears in cfgMicro.fieldKeyword; a result
		// of -1 stops the step with a configuration message.
		int pos = MainFrame.FindValue("- version -", cfgMicro.fieldKeyword);
		if (pos == -1) {
			String msg = res.getString("No_command_found_version");
			MainFrame.writeInLog(msg);
			return msg;
		}
	
		// A null reply is handled as no answer and becomes the "can not read" message.
		String answer = port.handleMessage("AT/V", true, cfgMicro.timeOut, true);
		if (answer == null) {
			return res.getString("can_not_read_prog");
		} 
		int ans = 0;
		// Only the first line, up to the carriage return (13), is used. For example, "Version:
		// 3.12\r" gives line "Version: 3.12", the ':' at 7 and versionFound "3.12". Without a ':'
		// indexOf gives -1 and the text from index 1 is taken.
		int beginVersion = answer.indexOf(':');
		int posEnd = answer.indexOf(13);
		String line;
		if (posEnd != -1) {
			line = answer.substring(0, posEnd);
		} else {
			line = answer;
		}
		String versionFound = line.substring(beginVersion + 2).trim();
		MainFrame.writeInLog("Version found '" + versionFound + "'");
		try {
			// A reply that is a bare integer is used as is. Any other reply falls into the catch,
			// which keeps the digits before the first dot of versionFound, so "3.12" gives 3.
			ans = Integer.parseInt(answer);
		} catch (Exception e) {
			// it may be a dotted version number: keep the major part
			int posDot = versionFound.indexOf(".");
			// A version with no dot, or with non-digits before the dot, ends the step with the
			// "can not find version" message.
			if (posDot == -1) {
				String msgE = res.getString("Can_not_find_version") + 
							versionFound +
							"'";
				MainFrame.writeInLog(msgE);
				return msgE;
			} 
			versionFound = (versionFound.substring(0, posDot)).trim();
			MainFrame.writeInLog("New version found '" + versionFound + "'");
			try {
				ans = Integer.parseInt(versionFound);
			} catch (Exception ecpt) {
				String msgE = res.getString("Can_not_find_version") + 
								versionFound +
								"'";
				MainFrame.writeInLog(msgE);
				return msgE;
			}
		}
		// A major version below 3 only shows a warning dialog. The method still returns null, so
		// the chain goes on to programming mode.
		if (ans < 3) {
			String msg = res.getString("use_WinProg");
			final String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(this, msg, res.getString("PROGRAMMING"),
                                      JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                      null, options, options[0]);
			MainFrame.writeInLog(msg);
			return null;
		}
		return null;
	}

	//----------------------------------------------------------------------

	private String atmelProgramMode() {
		// Sends "ATD" and checks that the reply starts with cfgMicro.answer. On a mismatch it
		// returns the raw reply, so atmelHandleError can translate any "ERROR nnn" codes in it.
		int pos = MainFrame.FindValue("- to prog -", cfgMicro.fieldKeyword);
		if (pos == -1) {
			String msg = res.getString("No_command_found_prog");
			MainFrame.writeInLog(msg);		
			return msg;
		}
		// A null reply means no answer and becomes the "can not enter" message.
		String answer = port.handleMessage("ATD", true, cfgMicro.timeOut, true);
		if (answer==null) {
			return res.getString("can_not_enter");
		}
		String ans = cfgMicro.answer;

		//the rejected message might be smaller 
		boolean longEnough = (answer.length() >= ans.length()) && (ans.length() > 0);
		// The prefix test is skipped when the reply is shorter than the expected answer or the
		// expected answer is empty, so substring cannot throw and an empty answer never matches.
		// For example, expected "OK" and reply "OK\r" succeed.
		boolean beginEq = false;
		if (longEnough) {
			beginEq = answer.substring(0, ans.length()).equals(ans);
		}
		if (beginEq) { 
			MainFrame.writeInLog("message received : '" + answer + "' - programming mode entered");
			return null;
		} else {
			String msg = res.getString("The_modem_answered")+
								answer +
								"'";
			MainFrame.writeInLog(msg);
			// The raw reply is returned, not the logged message, so error codes reach
			// atmelHandleError.
			return answer;
		}
	}

	//----------------------------------------------------------------------

	private String atmelClearFlash() {
	
		// Sends "ATZ" and checks the same reply prefix as atmelProgramMode.
		int pos = MainFrame.FindValue("- clear -", cfgMicro.fieldKeyword);
		if (pos == -1) {
			String msg = res.getString("No_command_found_clear");
			MainFrame.writeInLog(msg);	
			return msg;
		}
		String answer = port.handleMessage("ATZ", true, cfgMicro.timeOut, true);
		if (answer==null) {
			return res.getString("can_not_clear");
		}
		String ans = cfgMicro.answer;
		
		//the rejected message might be smaller 
		boolean longEnough = (answer.length() >= ans.length()) && (ans.length() > 0);
		boolean beginEq = false;
		if (longEnough) {
			beginEq = answer.substring(0, ans.length()).equals(ans);
		}
		if (beginEq) {
			MainFrame.writeInLog("message received : '" + answer + "' - flash memory cleared");
			return null;
		} else {
			// On a mismatch this returns the bundle message rather than the reply, so
			// atmelHandleError sees no ERROR code in it.
			String msg = res.getString("The_modem_answered1");
			MainFrame.writeInLog(msg);
			return msg;
		}
	}

	/** ************************************************************************
	 *
	 *
	 *                 atmel programmer
	 *
	 *
	 */
	// function that set microTypeFound
	private String atmelAskType()
	{
		// check that the ask micro command exists
		int pos = MainFrame.FindValue("- ask micro -", cfgMicro.fieldKeyword);
		// Sends "ATM?" and stores the micro type from the first line of the reply, after the ':'
		// plus two characters. A reply without ':' leaves microTypeFound unchanged and still
		// returns null; this is why atmelHandleProgrammingSteps asks again while it is null.
		if(pos==-1)
		{
			String msg=res.getString("No_command_found_ask_type");
			MainFrame.writeInLog(msg);
			return msg;
		}

		// ask the micro type
		String answer=port.handleMessage("ATM?", true, cfgMicro.timeOut, true);
		if(answer==null)
		{
			return res.getString("can_not_get_micro");
		}
		else
		{
			int ans=0;

			// but only the first line of the answer
			int beginType = answer.indexOf(':');
			// Only the first line up to '\r' is used. For example, "Micro: AT90S8515\r\nOK" gives
			// "AT90S8515".
			int posEnd=answer.indexOf('\r');
			String line;
			if(posEnd!=-1) line=answer.substring(0, posEnd);
			else line=answer;

			// put the line in microTypeFound
			if(beginType!=-1)
			{
				microTypeFound = line.substring(beginType+2).trim();
				MainFrame.writeInLog("The micro type found is '"+microTypeFound+"'");
			}
		}
		return null;
	}

	// function that returns flash memory image from crypted file
	private byte[] atmelCreateFlashImageFromCrypted(File f)
	{
		// Builds a memSize-byte flash image from a binary file of records: a length byte, an
		// address high byte, an address low byte, then that many data bytes. It returns null only
		// when the file cannot be opened; a read error ends the parse early and returns what has
		// been read so far.
		int nbCharForProgressBar=0;

		// for the flash memory image
		byte[] mem = new byte[memSize];
		// The image starts as all 0xFF, so addresses that no record covers read as erased.
		// atmelSendFlash skips blocks that are still all 0xFF.
		for(int i=0; i<memSize; i++) mem[i]=(byte)0xff;

		// for the file in file system
		FileInputStream input = null;
		try { input = new FileInputStream(f); }
		catch(FileNotFoundException e)
		{
			MainFrame.writeInLog("Can not read file '"+f.getAbsolutePath()+"'");
			return null;
		}

		// read the file
		int readChar = -1;

		// set the progress bar
		nbCharForProgressBar=nbCharForProgressBar+1;
		// Each byte read moves the progress bar by one, which matches the bar maximum
		// handleAtmelProgram sets from the file length.
		barPanel.setProgressValue(nbCharForProgressBar);
		try { readChar = input.read(); }
		catch(IOException e)
		{
			MainFrame.writeInLog("Can not read a char in the file '"+f.getAbsolutePath()+"'");
			readChar=-1;
		}

		int dataLength=-1;
		int addr=-1;
		int dataPos=0;
		boolean dataLengthFound=false;
		boolean addr1Found=false;
		boolean addr2Found=false;
		// The flags make a small state machine: length, high address, low address, then data.
		// Completing a record resets all of them for the next one.
		while(readChar!=-1)
		{
			// data length found
			if(!dataLengthFound)
			{
				// A zero length byte leaves dataLengthFound false, so zero bytes between records
				// are skipped.
				dataLength=readChar;
				if(dataLength!=0) dataLengthFound=true;
			}

			// 1st part of the addr found
			else if(!addr1Found)
			{
				addr=readChar;
				addr1Found=true;
			}

			// 2nd part of the addr found
			else if(!addr2Found)
			{
				// Big-endian address: for example, the bytes 0x01 then 0x00 give 256.
				addr=256*addr+readChar;
				addr2Found=true;
			}

			// data
			else if(dataPos<dataLength)
			{
				// For example, the record 02 01 00 AA BB stores 0xAA at 0x100 and 0xBB at 0x101.
				// An address plus length past memSize throws ArrayIndexOutOfBoundsException out of
				// this method.
				mem[addr+dataPos]=(byte)(readChar);
				dataPos++;
				// When the last data byte of a record is stored, all the state is reset so the
				// next byte is read as a new length.
				if(dataPos==dataLength)
				{
					dataLength=-1;
					dataLengthFound=false;
					addr=-1;
					addr1Found=false;
					addr2Found=false;
					dataPos=0;
				}
			}

			// set the progress bar
			nbCharForProgressBar=nbCharForProgressBar+1;
			barPanel.setProgressValue(nbCharForProgressBar);
			try { readChar = input.read(); }
			catch(IOException e)
			{
				MainFrame.writeInLog("Can not read a char in the file '"+f.getAbsolutePath()+"'");
				readChar=-1;
			}
		}
		try { input.close(); }
		catch(IOException e)
		{
			String msg=res.getString("Can_not_close")+f.getAbsolutePath()+"'";
			MainFrame.writeInLog(msg);
		}

		// The image is returned even after a close failure; that failure is only logged.
		return mem;
	}

	// function that converts an hexa char into int
	private int intValueFromHexaChar(int c)
	{
		int val=0;

		// ASCII '0'..'9', 'A'..'F' and 'a'..'f' map to 0..15, e.g. 'C' (67) gives 12. Any other
		// char throws a NumberFormatException.
		if((c>47)&&(c<58)) val = c-48;
		else if((c>64)&&(c<71)) val = c-55;
		else if((c>96)&&(c<103)) val = c-87;
		else
		{
			MainFrame.writeInLog("Bad char to write an hexa number");
			// The parsers do not catch this. program() catches NumberFormatException around
			// handleProgram and reports its message as the failure.
			throw new NumberFormatException("Bad char to write an hexa number");
		}
		return val;
	}

	// function that returns flash memory image from hexadecimal file
	private byte[] atmelCreateFlashImageFromHexa(File f)
	{
		// Builds a memSize-byte flash image from a hex text file in the layout ':', two length
		// digits, four address digits, two type digits, then data digit pairs. It returns null
		// only when the file cannot be opened.
		int nbCharForProgressBar=0;

		// for the flash memory image
		byte[] mem = new byte[memSize];
		// Bytes the file does not cover stay at 0xFF, as in the encrypted path.
		for(int i=0; i<memSize; i++) mem[i]=(byte)0xff;

		// for the file in file system
		FileInputStream input = null;
		try { input = new FileInputStream(f); }
		catch(FileNotFoundException e)
		{
			MainFrame.writeInLog("Can not read file '"+f.getAbsolutePath()+"'");
			return null;
		}

		// read the file

		// line found flags
		boolean lineBeginFound=false;
		boolean lineLength1Found=false;
		boolean lineLength2Found=false;
		boolean addr1Found=false;
		boolean addr2Found=false;
		boolean addr3Found=false;
		boolean addr4Found=false;

		// others
		int lineLength=-1;
		int addrBegin=-1;
		int pass=0;
		int dataPos=0;

		// two hexa chars make one data byte
		int dataFound=0;
		int data=0;

		int readChar = -1;

		// set the progress bar
		nbCharForProgressBar=nbCharForProgressBar+1;
		barPanel.setProgressValue(nbCharForProgressBar);
		try { readChar = input.read(); }
		catch(IOException e)
		{
			MainFrame.writeInLog("Can not read a char in the file '"+f.getAbsolutePath()+"'");
			readChar=-1;
		}

		// Characters outside a record, such as the carriage return and line feed between records,
		// are ignored until the next ':'.
		while(readChar != -1)
		{
			// beginning of a line
			if((readChar==':')&&(!lineBeginFound))
			{
				// A ':' starts a new record only when no record is open, and it resets all the
				// per-record state.
				lineBeginFound=true;
				lineLength1Found=false;
				lineLength2Found=false;
				addr1Found=false;
				addr2Found=false;
				addr3Found=false;
				addr4Found=false;
				lineLength=-1;
				addrBegin=-1;
				pass=0;
				dataPos=0;
				dataFound=0;
				data=0;
			}

			else if(lineBeginFound)
			{
				// line length
				if(!lineLength1Found)
				{
					lineLength1Found=true;
					// The length is two hex digits, high digit first: "10" gives 16 data bytes.
					lineLength=intValueFromHexaChar(readChar);
				}

				else if(!lineLength2Found)
				{
					lineLength2Found=true;
					lineLength=lineLength*16+intValueFromHexaChar(readChar);
				}

				// line addr
				else if(!addr1Found)
				{
					addr1Found=true;
					// The four address digits are built up as a 16-bit value: "0100" gives 256.
					addrBegin=intValueFromHexaChar(readChar);
				}

				else if(!addr2Found)
				{
					addr2Found=true;
					addrBegin=addrBegin*16+intValueFromHexaChar(readChar);
				}

				else if(!addr3Found)
				{
					addr3Found=true;
					addrBegin=addrBegin*16+intValueFromHexaChar(readChar);
				}

				else if(!addr4Found)
				{
					addr4Found=true;
					addrBegin=addrBegin*16+intValueFromHexaChar(readChar);
				}

				// record type, skipped
				else if(pass<2) pass++;

				// data
				else if(dataPos<lineLength)
				{
					// Two digits make one data byte. For example, in ":02010000AABB" the digits
					// after the type "00" store 0xAA at 0x100 and 0xBB at 0x101.
					dataFound++;
					data=data*16+intValueFromHexaChar(readChar);
					// Once a pair is complete the byte is stored and the digit accumulator is
					// cleared.
					if(dataFound>1)
					{
						mem[addrBegin+dataPos]=(byte)data;
						dataPos++;
						dataFound=0;
						data=0;
					}
				}

				// end of the line
				else lineBeginFound=false;
			}

			// set the progress bar
			nbCharForProgressBar=nbCharForProgressBar+1;
			barPanel.setProgressValue(nbCharForProgressBar);
			try { readChar = input.read(); }
			catch(IOException e)
			{
				MainFrame.writeInLog("Can not read a char in the file '"+f.getAbsolutePath()+"'");
				readChar=-1;
			}
		}
		try { input.close(); }
		catch(IOException e)
		{
			String msg=res.getString("Can_not_close")+f.getAbsolutePath()+"'";
			MainFrame.writeInLog(msg);
		}
		// The type field is skipped without being read, so an end record such as a length-0 record
		// just stores nothing.
		return mem;
	}

	// function that set the memory image
	private String atmelCreateFlashMemoryImage()
	{
		// found the Crypted file
		MainFrame.writeInLog("ProgramStatusWindow::createFlashMemoryImage");
		// Chooses the parser from MainFrame.isCurrentFileTypeCrypted and the file from index
		// MainFrame.currentChoiceOfFileType of the matching array, storing the result in
		// memImageFlash for atmelSendFlash.
		if(MainFrame.isCurrentFileTypeCrypted)
		{
			// write a message
			MainFrame.writeInLog("The file is crypted");

			// check if the config is rights
			int i=0;
			// Finds the file-program entry named like cfgMicro.manufacturer. The encrypted path
			// stops if there is none.
			while((i< MainFrame.data.configFileProgram.length)&&
			!MainFrame.data.configFileProgram[i].name.equals(cfgMicro.manufacturer)) i++;
			if(i== MainFrame.data.configFileProgram.length) return res.getString("The_crypt_mode__");
			// The entry's flash crypt type must be "atmel_flash" before the encrypted file is
			// parsed.
			if(!MainFrame.data.configFileProgram[i].flashCryptType.equals("atmel_flash")) return res.getString("The_crypt_mode1__");

			// create the memory
			memImageFlash=atmelCreateFlashImageFromCrypted(MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType]);
		}
		else
		{
			// write a message
			MainFrame.writeInLog("The file is not crypted");

			// create the memory image
			memImageFlash=atmelCreateFlashImageFromHexa(MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType]);
		}

		// if problem with the memory image
		if(memImageFlash==null)
		{
			// The message names the file that was actually read, encrypted or hex.
			File failedFile = MainFrame.isCurrentFileTypeCrypted
					? MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType]
					: MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType];
			return res.getString("The_flash_mem")+failedFile.getAbsolutePath()+"'";
		}

		return null;
	}

	// function that send information to the micro
	private String atmelSendFlash()
	{
		// Sends memImageFlash in bufSize blocks, each frame being the command, the block length,
		// the block address and the data. It returns null when all blocks are accepted, or the
		// reply or a no-reply message. It needs memImageFlash from atmelCreateFlashMemoryImage and
		// a bufSize above zero.
		MainFrame.writeInLog("ProgramStatusWindow::atmelSendFlash");

		// check that the send flash command exists
		int pos=MainFrame.FindValue("- send flash -", cfgMicro.fieldKeyword);
		if(pos==-1)
		{
			String msg= res.getString("No_command_found_send_flash");
			MainFrame.writeInLog(msg);
			return msg;
		}

		// initialise the command, data field length and address field length
		String tmpCmd;
		// Below 64 KiB, "ATe" with a one-byte length and a two-byte address is used; otherwise
		// "ATn" with two and three bytes.
		if(memSize<65536)
		{
			tmpCmd="ATe";
			dataFieldLength=1;
			addrFieldLength=2;
		}
		else
		{
			tmpCmd="ATn";
			dataFieldLength=2;
			addrFieldLength=3;
		}
		byte[] cmd = tmpCmd.getBytes();
		// The frame size is fixed for every block. For example, "ATe" with bufSize 128 gives 3 + 1
		// + 2 + 128 = 134 bytes.
		byte[] msg = new byte[cmd.length+dataFieldLength+addrFieldLength+bufSize];
		for(int i=0; i<cmd.length; i++) msg[i]=cmd[i];

		// complete the command with the buffer size
		int mult=1;
		// mult starts at 256 to the power (field length − 1), so the value goes out big-endian.
		// For example, bufSize 300 in a two-byte field gives 0x01 then 0x2C.
		for(int i=1; i<dataFieldLength; i++) mult*=256;
		int tmpIndex=0;
		int rem=bufSize;
		while(tmpIndex<dataFieldLength)
		{
			msg[cmd.length+tmpIndex]=(byte)(rem/mult);
			tmpIndex++;
			rem=rem%mult;
			mult/=256;
		}

		// send the data
		boolean rightAnswer, allFF;
		String tmp, answer, ans, bStr;
		int nbTry, dat, currAddr;
		// Only memSize/bufSize whole blocks are sent: memSize 32768 with bufSize 128 gives 256
		// blocks at 0, 128, 256 and so on. Any bytes past the last whole block are not sent.
		for(int nb=0; nb<memSize/bufSize; nb++)
		{
			// complete the command with the addr
			currAddr=nb*bufSize;
			mult=1;
			// Block 5 of 128 bytes has address 640, which a two-byte field writes as 0x02 0x80.
			for(int i=1; i<addrFieldLength; i++) mult*=256;
			tmpIndex=0;
			rem=currAddr;
			while(tmpIndex<addrFieldLength)
			{
				msg[cmd.length+dataFieldLength+tmpIndex]=(byte)(rem/mult);
				tmpIndex++;
				rem=rem%mult;
				mult/=256;
			}

			// actualize the array of bytes with the data
			allFF=true;
			// Copies the block into the frame and notes whether every byte is still 0xFF; the
			// progress bar follows the byte offset.
			for(dat=0; dat<bufSize; dat++)
			{
				if(memImageFlash[(nb*bufSize)+dat]!=(byte)0xff) allFF=false;
				barPanel.setProgressValue((nb*bufSize)+dat);
				msg[dat+cmd.length+dataFieldLength+addrFieldLength]=memImageFlash[(nb*bufSize)+dat];
			}

			// Blocks that are entirely 0xFF are not sent, since the image was prefilled with 0xFF
			// for untouched addresses.
			if(!allFF)
			{
				// send the message and check the answer
				tmp="";
				for(int i=0; i<msg.length; i++)
				{
					// toHexString of a negative byte gives eight digits, so only the last two are
					// kept, and a single digit is padded. For example, -128 gives "80" and 5 gives
					// "05".
					bStr=Integer.toHexString(msg[i]);
					if(bStr.length()==1) tmp=tmp+"0"+bStr;
					else if(bStr.length()>2) tmp=tmp+bStr.substring(bStr.length()-2);
					else tmp=tmp+bStr;
				}
				MainFrame.writeInLog("Msg sentNow : '"+tmp+"'");
				answer=port.handleMessage(msg, false, cfgMicro.timeOut, true);
				if(answer==null) rightAnswer=false;
				else
				{
					ans=cfgMicro.answer;
					if((answer.length()>=ans.length())&&(ans.length()>0)) rightAnswer=answer.substring(0, ans.length()).equals(ans);
					else rightAnswer=false;
				}
				// This counts the first send, so the loop below allows three more tries, four
				// sends in all.
				nbTry=1;	

				// if the answer is not right, we retry 3 times
				while(!rightAnswer&&(nbTry<4))
				{
					answer=port.handleMessage(msg, false, cfgMicro.timeOut, true);
					if(answer==null) rightAnswer=false;
					else
					{
						ans=cfgMicro.answer;
						if((answer.length()>=ans.length())&&(ans.length()>0)) rightAnswer=answer.substring(0, ans.length()).equals(ans);
						else rightAnswer=false;
					}
					nbTry++;
					MainFrame.writeInLog("Retry, nbTry = "+nbTry);
				}
				// After four failed sends the step stops and returns the last reply, or the
				// no-reply message when the last send got nothing.
				if(!rightAnswer)
				{
					if(answer==null) return res.getString("_no_reply");
					else return answer;
				}
			}
			else
			{
				MainFrame.writeInLog("Do not send FF line");
			}
		}

		// erase flash image
		memImageFlash=null;

		// memImageFlash is cleared above only on success, after all blocks have been sent.
		return null;
	}

	// function that sends eeprom data to the micro
	private String atmelSendEepromFromCrypted(File f)
	{
		// Decodes an encrypted EEPROM file record by record into a hex text line and sends each
		// line that is not all 0xFF as "ATW" + line + "00" + CR. It returns null when done or when
		// the file is empty, and a message on a missing command, a rejected line or an unopened
		// file.
		MainFrame.writeInLog("ProgramStatusWindow::sendEepromFromCrypted");
		int nbCharForProgressBar=0;

		// for the file in file system
		FileInputStream input = null;
		try { input = new FileInputStream(f); }
		catch(FileNotFoundException e)
		{
			String msgE=res.getString("Can_not_read_file")+f.getAbsolutePath()+"'";
			MainFrame.writeInLog(msgE);
			return msgE;
		}	

		// the line being built
		String line=":";

		// value removed from each byte to decrypt it, increasing along a line
		int cryptAdded=1;

		// prepare the carriage return
		byte[] crBytes={(byte)13};
		// The carriage return ends every "ATW" command sent below.
		String cr=new String(crBytes);

		// read the file
		int readChar = -1;

		// set the progress bar
		nbCharForProgressBar=nbCharForProgressBar+1;
		barPanel.setProgressValue(nbCharForProgressBar);
		try { readChar = input.read(); }
		catch(IOException e)
		{
			MainFrame.writeInLog("Can not read a char in the file '"+f.getAbsolutePath()+"'");
			readChar=-1;
		}

		int dataLength=-1;
		int dataPos=0;
		boolean dataLengthFound=false;
		boolean addr1Found=false;
		boolean addr2Found=false;
		boolean lastLineFound=false;
		boolean allFF=true;
		String tmp;
		// Byte order per record is length, address high, address low, then data. Each byte is
		// decoded by subtracting cryptAdded, which is 1 for the length byte and grows by one per
		// byte. For example, 0x03, 0x02, 0x13, 0xAE, 0xBF decode to length 2, address 0x0010 and
		// data 0xAA 0xBA.
		while(readChar!=-1)
		{
			// data length found
			if(!dataLengthFound)
			{
				// The post-increment runs before the zero test, so a zero length byte still
				// advances cryptAdded.
				dataLength=readChar-(cryptAdded++);
				if(dataLength!=0)
				{
					dataLengthFound=true;
					tmp=Integer.toHexString(dataLength);
					// A negative difference prints as eight hex digits; keeping the last two gives
					// its low byte, for example -1 becomes "ff".
					if(tmp.length()>2) tmp=tmp.substring(tmp.length()-2);
					if(tmp.length()==1) tmp="0"+tmp;
					line=line+tmp;
				}
				else
				{
					MainFrame.writeInLog("dataLength found = 0");
					// A zero length marks a last record. A second one is only logged and does not
					// stop the read.
					if(!lastLineFound) lastLineFound=true;
					else MainFrame.writeInLog("The last line has already been sent");
				}
			}

			// 1st part of the addr found
			else if(!addr1Found)
			{
				addr1Found=true;
				tmp=Integer.toHexString(readChar-(cryptAdded++));
				if(tmp.length()>2) tmp=tmp.substring(tmp.length()-2);
				if(tmp.length()==1) tmp="0"+tmp;
				line=line+tmp;
			}

			// 2nd part of the addr found
			else if(!addr2Found)
			{
				addr2Found=true;
				tmp=Integer.toHexString(readChar-(cryptAdded++));
				if(tmp.length()>2) tmp=tmp.substring(tmp.length()-2);
				if(tmp.length()==1) tmp="0"+tmp;
				// After the low address byte, "00" fills the two type digits of the text layout
				// that atmelCreateFlashImageFromHexa reads.
				line=line+tmp+"00";
			}

			// data
			else if(dataPos<dataLength)
			{
				tmp=Integer.toHexString(readChar-(cryptAdded++));
				if(tmp.length()>2) tmp=tmp.substring(tmp.length()-2);
				// The FF test runs on the unpadded text, so a data byte of 0x0F ("f") does not
				// count as FF.
				if((!tmp.equals("FF"))&&(!tmp.equals("ff"))) allFF=false;
				if(tmp.length()==1) tmp="0"+tmp;
				line=line+tmp;
				dataPos++;
				// When the record's data is complete, the line is sent or skipped and the parse
				// starts over for the next record.
				if(dataPos==dataLength)
				{
					dataLength=-1;
					dataLengthFound=false;
					addr1Found=false;
					addr2Found=false;
					dataPos=0;

					// For example, the decoded record above becomes ":02001000aaba" and is sent as
					// "ATW:02001000AABA00\r". The command keyword is checked only when a line is
					// actually sent.
					if(!allFF)
					{
						// check that the send eeprom command exists
						int pos=MainFrame.FindValue("- send eeprom -", cfgMicro.fieldKeyword);
						if(pos==-1)
						{
							String msg= res.getString("No_command_for_send_eeprom");
							MainFrame.writeInLog(msg);
							return msg;
						}

						// the command or the message
						String cmd="ATW"+line.toUpperCase()+"00"+cr;

						// send the message and check the answer
						String answer=port.handleMessage(cmd, false, cfgMicro.timeOut, true);
						boolean rightAnswer;
						if(answer==null) rightAnswer=false;
						else
						{
							String ans=cfgMicro.answer;
							if((answer.length()>=ans.length())&&(ans.length()>0)) rightAnswer=answer.substring(0, ans.length()).equals(ans);
							else rightAnswer=false;
						}
						// nbTry starts at 0 here, so up to four retries follow the first send,
						// five sends in all.
						int nbTry=0;	

						// if the answer is not right, we retry up to 4 times
						while(!rightAnswer&&(nbTry<4))
						{
							answer=port.handleMessage(cmd, false, cfgMicro.timeOut, true);
							if(answer==null) rightAnswer=false;
							else
							{
								String ans=cfgMicro.answer;
								if((answer.length()>=ans.length())&&(ans.length()>0)) rightAnswer=answer.substring(0, ans.length()).equals(ans);
								else rightAnswer=false;
							}
							nbTry++;
							MainFrame.writeInLog("Retry, nbTry = "+nbTry);
						}
						// The file is closed before returning, so a rejected line does not leave
						// the stream open.
						if(!rightAnswer)
						{
							try { input.close(); }
							catch(IOException e) { MainFrame.writeInLog(res.getString("Can_not_close")+f.getAbsolutePath()+"'"); }
							if(answer==null) return res.getString("_no_reply");
							else  return answer;
						}

						// allFF is set back to true only after a line is sent, ready for the next
						// record.
						allFF=true;
					}
					else MainFrame.writeInLog("Do not send FF line");

					// actualise for the next line
					dataLengthFound=false;
					// The line text and cryptAdded restart for every record.
					line=":";
					cryptAdded=1;
				}
			}

			// set the progress bar
			nbCharForProgressBar=nbCharForProgressBar+1;
			barPanel.setProgressValue(nbCharForProgressBar);
			try { readChar = input.read(); }
			catch(IOException e)
			{
				MainFrame.writeInLog("Can not read a char in the file '"+f.getAbsolutePath()+"'");
				readChar=-1;
			}
		}
		try { input.close(); }
		catch(IOException e)
		{
			String msg=res.getString("Can_not_close")+f.getAbsolutePath()+"'";
			MainFrame.writeInLog(msg);
		}

		return null;
	}

	private String atmelSendEepromFromHexa(File file)
	{
		// Reads a hex EEPROM text file character by character and sends each record, from ':' up
		// to '\r', as "ATW" + upper-cased record + '\r'. Records of length 0 are skipped. It
		// returns null when done, or the reply, a no-reply message or a file message.
		int nbCharForProgressBar = 0;
		int pos;
		int nbChar = -1;
		String lenStr;
		int len;
		String cmd = null;
		String msg;
		String msgE;
		String answer;
		FileReader fr = null;
		char buf[] = new char[1];
		boolean rightAnswer;
		int nbTry;
		boolean lineBeginFound = false;
		String line = "";
		boolean allFF = true;

		try
		{
			fr = new FileReader(file);
		} catch (FileNotFoundException e)
		{
			msgE = res.getString("Can_not_read_file") + file.getAbsolutePath()
					+ "'";
			MainFrame.writeInLog(msgE);
			return msgE;
		}

		nbCharForProgressBar++;
		barPanel.setProgressValue(nbCharForProgressBar);

		try
		{
			nbChar = fr.read(buf);
		} catch (IOException e)
		{
			MainFrame
					.writeInLog("Can not read a char in the file '"
							+ file.getAbsolutePath() + "'");
			nbChar = -1;
		}

		while (nbChar != -1)
		{
			// A ':' opens a record only when none is open; a line feed after '\r' is ignored
			// because no record is open then.
			if (buf[0] == ':' && !lineBeginFound)
			{
				lineBeginFound = true;
				line += buf[0];
			} else if (buf[0] == '\r' && lineBeginFound)
			{
				// The length comes from the two characters after ':'. For example,
				// ":0200100012AB31" gives 2, and a length of 0, as in an end record, is not sent.
				lenStr = line.substring(1, 3);
				len = Integer.parseInt(lenStr, 16);
				// Zero-length records are skipped before the command keyword is checked.
				if (len == 0)
				{
					MainFrame.writeInLog("len == 0 : do not send");
				} else if (allFF)
				{
					MainFrame.writeInLog("Do not send FF line");
				} else
				{
					pos = MainFrame.FindValue("- send eeprom -",
							cfgMicro.fieldKeyword);
					if (pos == -1)
					{
						msg = res.getString("No_command_for_send_eeprom");
						MainFrame.writeInLog(msg);
						return msg;
					}

					// buf[0] is the '\r' just read, so the command keeps the record's own
					// terminator. For example, ":0200100012AB31" becomes "ATW:0200100012AB31\r".
					cmd = "ATW" + line.toUpperCase() + buf[0];
					answer = port.handleMessage(cmd, false, cfgMicro.timeOut,
							true);

					if (answer == null)
						rightAnswer = false;
					else
						rightAnswer = (answer.length() >= cfgMicro.answer
								.length())
								&& (cfgMicro.answer.length() > 0)
								&& answer.substring(0,
										cfgMicro.answer.length()).equals(
										cfgMicro.answer);

					// Up to MAX_TRY_COM (4) more sends follow a rejected first one.
					nbTry = 0;
					while (!rightAnswer && (nbTry < MAX_TRY_COM))
					{
						answer = port.handleMessage(cmd, false,
								cfgMicro.timeOut, true);
						if (answer == null)
							rightAnswer = false;
						else
							rightAnswer = (answer.length() >= cfgMicro.answer
									.length())
									&& (cfgMicro.answer.length() > 0)
									&& answer.substring(0,
											cfgMicro.answer.length()).equals(
											cfgMicro.answer);
						nbTry++;
						MainFrame.writeInLog("Retry, nbTry = " + nbTry);
					}
					if (rightAnswer)
					{
						MainFrame.writeInLog("answer received : '" + answer
								+ "' - programming done");
					} else
					{
						if (answer == null)
						{
							answer = res.getString("_no_reply");
						}
						try
						{
							fr.close();
						} catch (IOException e)
						{
							MainFrame.writeInLog(res.getString("Can_not_close") + file.getAbsolutePath() + "'");
						}
						return answer;
					}
					// Only a sent record sets allFF back to true; a skipped one leaves the flag as
					// it was.
					allFF = true;
				}
				lineBeginFound = false;
				line = "";
			} else if (lineBeginFound)
			{
				line += buf[0];
				// allFF stays true only if every character of the record is the char 0xFF.
				if (buf[0] != (char) 0xFF)
				{
					allFF = false;
				}
			}

			nbCharForProgressBar++;
			barPanel.setProgressValue(nbCharForProgressBar);

			try
			{
				nbChar = fr.read(buf);
			} catch (IOException e)
			{
				MainFrame
						.writeInLog("Can not read a char in the file '"
								+ file.getAbsolutePath() + "'");
				nbChar = -1;
			}
		}

		try
		{
			fr.close();
		} catch (IOException e)
		{
			msg = res.getString("Can_not_close") + file.getAbsolutePath() + "'";
			MainFrame.writeInLog(msg);
		}

		// A read error ends the loop like end of file, so the method still returns null for the
		// records sent so far.
		return null;
	}

	private String atmelSendEeprom()
	{
		// Picks the EEPROM file of the current type and sends it through the encrypted or hex
		// sender. A missing file (null slot) is logged and counted as success.
		File eepromFile = null;

		if (MainFrame.isCurrentFileTypeCrypted)
		{
			int i = 0;
			// Looks for the file-program entry of cfgMicro.manufacturer; its EEPROM crypt type
			// must be "atmel_eeprom".
			while (i < MainFrame.data.configFileProgram.length)
			{
				if (MainFrame.data.configFileProgram[i].name
						.equals(cfgMicro.manufacturer))
					break;
				i++;
			}
			if (!MainFrame.data.configFileProgram[i].eepromCryptType
					.equals("atmel_eeprom"))
			{
				return res.getString("The_crypt_mode2__");
			}

			eepromFile = MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType];

			// A null file slot means the selected set has no EEPROM part, so there is nothing to
			// send.
			if (eepromFile == null)
			{
				MainFrame.writeInLog("There is no Eeprom file to send");
				return null;
			}

			MainFrame.writeInLog("The file is crypted");

			return atmelSendEepromFromCrypted(eepromFile);

		} else
		{
			// The hex path needs no file-program entry.
			eepromFile = MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType];

			if (eepromFile == null)
			{
				MainFrame.writeInLog("There is no Eeprom file to send");
				return null;
			}

			MainFrame.writeInLog("The file is not crypted");

			return atmelSendEepromFromHexa(eepromFile);
		}

	}

	private String atmelSetFuseByte()
	{
		// Sends "ATB" followed by the modem's high and low fuse bytes as a five-byte binary
		// message. It returns null when the reply starts with cfgMicro.answer, and otherwise the
		// raw reply or a no-reply message.
		int pos;
		String cmd;
		byte cmdB[];
		byte msgB[];
		String answer;

		pos = MainFrame.FindValue("- fuse -", cfgMicro.fieldKeyword);

		if (pos == -1)
		{
			String msg = res.getString("No_command_found_fuse");
			MainFrame.writeInLog(msg);
			return msg;
		}

		// We must find the modem in order to obtain the fuses
		ConfigModem cfgMdm = null;
		// The modem configuration is found the same way defineWaitedMicro finds it: by
		// typeModemToProgram when no modem is connected, otherwise from the connected modem's
		// slot.
		if (!port.connected)
		{
			int posM = 0;
			for (; posM < MainFrame.data.modemArray.length; posM++)
			{
				String typeCurrent = MainFrame.data.modemArray[posM].type;
				if (typeCurrent.equals(MainFrame.typeModemToProgram))
				{
					cfgMdm = MainFrame.data.modemArray[posM];
					break;
				}
			}
			if (posM == MainFrame.data.modemArray.length)
			{
				String msg = res.getString("Can_not_find_the");
				MainFrame.writeInLog(msg);
				return msg;
			}
		} else
		{
			cfgMdm = MainFrame.data.modemArray[port.modem.getPosInConfig()];
		}

		// The layout is three ASCII command bytes, then the high fuse, then the low fuse.
		msgB = new byte[5];
		cmd = "ATB";
		cmdB = cmd.getBytes();
		msgB[0] = cmdB[0];
		msgB[1] = cmdB[1];
		msgB[2] = cmdB[2];

		String tmp = cfgMdm.fuseHigh;
		if (tmp.equals(""))
		{
			tmp = "FF";
		}
		// An empty fuse setting is sent as "FF". Two hex characters give one byte: for example,
		// "D9" gives 16 * 13 + 9 = 217. A one-character value throws
		// StringIndexOutOfBoundsException, and a non-hex one throws NumberFormatException.
		msgB[3] = (byte) (16 * intValueFromHexaChar(tmp.charAt(0)) + intValueFromHexaChar(tmp
				.charAt(1)));

		tmp = cfgMdm.fuseLow;
		if (tmp.equals(""))
		{
			tmp = "FF";
		}
		msgB[4] = (byte) (16 * intValueFromHexaChar(tmp.charAt(0)) + intValueFromHexaChar(tmp
				.charAt(1)));

		// A null reply gives the "can not set secured" message, the same text the secured-bit step
		// uses.
		answer = port.handleMessage(msgB, true, cfgMicro.timeOut, true);

		if (answer == null)
		{
			String msg = res.getString("can_not_set_secured");

			return msg;
		} else
		{
			boolean rightAnswer = (answer.length() >= cfgMicro.answer.length())
					&& (cfgMicro.answer.length() > 0)
					&& answer.substring(0, cfgMicro.answer.length()).equals(
							cfgMicro.answer);

			// The raw reply is returned so atmelHandleError can translate its ERROR codes.
			if (!rightAnswer)
			{
				String msg = res.getString("The_modem_answered1");
				MainFrame.writeInLog(msg);
				return answer;
			} else
			{
				MainFrame.writeInLog("message received : '" + answer
						+ "' - secured bit set");
				return null;
			}
		}
	}

	private String atmelSetSecuredBit()
	{
		// Sends "ATP" only when MainFrame.securedChoice is set; otherwise it does nothing and
		// returns null. No keyword check is made for this command.
		String answer;
		String msg;

		// With securedChoice unset the step is skipped and counts as success.
		if (MainFrame.securedChoice)
		{
			answer = port.handleMessage("ATP", true, cfgMicro.timeOut, true);
			if (answer == null)
			{
				msg = res.getString("can_not_set_secured");

				return msg;

			} else
			{
				boolean rightAnswer = (answer.length() >= cfgMicro.answer
						.length())
						&& (cfgMicro.answer.length() > 0)
						&& answer.substring(0, cfgMicro.answer.length())
								.equals(cfgMicro.answer);

				if (!rightAnswer)
				{
					msg = res.getString("The_modem_answered1");
					MainFrame.writeInLog(msg);
					return msg;
				} else
				{
					MainFrame.writeInLog("message received : '" + answer
							+ "' - secured bit set");
				}
			}
		}

		return null;
	}

	private String atmelUserMode()
	{
		// Sends "ATF" after checking for the "- out of prog -" keyword. handleAtmelProgram calls
		// it whenever programming mode was entered, whether or not the programming steps
		// succeeded.
		int pos;
		String answer;
		String msg;

		// Look for the command that leaves the program mode
		pos = MainFrame.FindValue("- out of prog -", cfgMicro.fieldKeyword);

		if (pos == -1)
		{
			msg = res.getString("No_command_found_out_prog");
			MainFrame.writeInLog(msg);
			return msg;
		}

		// Success again means the reply starts with a non-empty cfgMicro.answer.
		answer = port.handleMessage("ATF", true, cfgMicro.timeOut, true);
		if (answer == null)
		{

			msg = res.getString("can_not_end_prog_mode");
			return msg;

		} else
		{
			boolean rightAnswer = (answer.length() >= cfgMicro.answer.length())
					&& (cfgMicro.answer.length() > 0)
					&& answer.substring(0, cfgMicro.answer.length()).equals(
							cfgMicro.answer);

			if (rightAnswer)
			{
				MainFrame.writeInLog("message received : '" + answer
						+ "' - program mode ended");
				return null;
			} else
			{
				msg = res.getString("The_modem_answered1");
				MainFrame.writeInLog(msg);
				return msg;
			}
		}
	}

	private String hitachiSynchronize()
	{
		// Sends zero bytes until the micro answers 0, then sends 0x55 and expects 0xAA. It returns
		// null on success or one of the short codes "synchro", "no ack" and "bad ack", which
		// hitachiHandleError translates.
		boolean endLoop = false;
		int nbLoop = 0;
		int maxLoop = 10;
		byte toSend = 0;
		int pos;
		int answer = -1;
		String resMsg = null;

		pos = MainFrame.FindValue("- synchro -", cfgMicro.fieldKeyword);

		if (pos == -1)
		{
			String msg = res.getString("No_command_found_synchro");
			MainFrame.writeInLog(msg);
			return msg;
		}

		// Each round sends 0. A reply of -1 (no answer) or any unexpected value counts a round,
		// and more than 10 counted rounds end the loop, so at most 11 zeros go unanswered.
		while (!endLoop)
		{
			answer = port.handleMessage(toSend, false, cfgMicro.timeOut, true);
			MainFrame.writeInLog("Loop " + nbLoop + ", answer = " + answer);
			// -1 is the no-answer result of the single-byte handleMessage.
			if (answer == -1)
			{
				if (++nbLoop > maxLoop)
				{
					endLoop = true;
				}
			} else if (answer == 0)
			{
				endLoop = true;
				resMsg = null;
				MainFrame.writeInLog("0 received for synchro");
			} else
			{
				MainFrame.writeInLog("unknown answer '" + answer + "'");
				// An unexpected value is remembered as resMsg, which keeps a later run of -1
				// replies from being reported as "synchro".
				resMsg = "" + answer;
				if (++nbLoop > maxLoop)
				{
					endLoop = true;
				}
			}
		}
		// Only a loop that ends on -1 with no unexpected value ever seen fails here with
		// "synchro". Every other ending goes on to the 0x55 exchange, whose result replaces
		// resMsg.
		if (answer == -1 && resMsg == null)
		{
			resMsg = "synchro";
		} else
		{
			// Sleep before sending 0x55.
			try
			{
				Thread.currentThread();
				// Thread.sleep is static, so the pause is 250 ms on whichever thread runs the
				// programming.
				Thread.sleep(SLEEP_TIME);
			} catch (InterruptedException e)
			{
				String msg = res.getString("error_sleep") + e.getMessage();
				MainFrame.writeInLog(msg);
				return msg;
			}

			// The ack wait gets ten times the usual timeout. For example, replies -1, -1, 0
			// followed by 0xAA give null.
			byte send = (byte) 0x55;
			answer = port
					.handleMessage(send, false, 10 * cfgMicro.timeOut, true);
			if (answer == -1)
			{
				resMsg = "no ack";
			} else if (answer == 0xAA)
			{
				MainFrame.writeInLog("0xAA received");
				resMsg = null;
			} else
			{
				resMsg = "bad ack";
			}
		}
		return resMsg;
	}

	private String hitachiLoadKernel(File file)
	{
		// Sends the kernel file's size (high byte, then low byte) and then each of its bytes, and
		// requires every byte to be echoed back. It then reads one more byte that must be 0xAA. It
		// returns null on success or a message.
		String msg = null;
		int nbChar = -1;
		int nbCharForProgressBar = 0;
		FileInputStream fr = null;
		int answer = -1;
		int size = (int) file.length();
		String msgE;
		int endKernel;

		// The kernel may be at most 910 bytes; a larger file is refused before anything is sent.
		if (size > 910)
		{
			msg = res.getString("size_too_big_") + size + " > 910";
			MainFrame.writeInLog(msg);
			return msg;
		}

		// Upper length is sent
		byte byteToSend = (byte) (size / 256);
		// For example, a 700-byte file sends 2 and then 188.
		answer = port.handleMessage(byteToSend, false, cfgMicro.timeOut, true);
		msgE = res.getString("Answer_to_upper_") + answer + "'";
		// The reply is an int, so it is cast to a byte before the comparison: a reply of 188
		// becomes -68, which equals (byte)188.
		if ((byte) answer != byteToSend)
		{
			return msgE;
		}
		// The low byte goes out only after the high byte was echoed.
		byteToSend = (byte) (size % 256);
		answer = port.handleMessage(byteToSend, false, cfgMicro.timeOut, true);
		msgE = res.getString("Answer_to_lower_") + answer + "'";
		if ((byte) answer != byteToSend)
		{
			return msgE;
		}

		try
		{
			fr = new FileInputStream(file);
		} catch (FileNotFoundException e)
		{
			msgE = res.getString("Can_not_read_file") + file.getAbsolutePath()
					+ "'";
			MainFrame.writeInLog(msgE);
			return msgE;
		}

		nbCharForProgressBar++;
		barPanel.setProgressValue(nbCharForProgressBar);

		try
		{
			nbChar = fr.read();
		} catch (IOException e)
		{
			MainFrame
					.writeInLog("Can not read a char in the file '"
							+ file.getAbsolutePath() + "'");
			nbChar = -1;
		}

		// A read error ends the loop like end of file. Since msg is then null, the 0xAA ack is
		// still read.
		while (nbChar != -1)
		{
			byteToSend = (byte) nbChar;
			answer = port.handleMessage(byteToSend, false, cfgMicro.timeOut,
					true);
			if (answer == -1)
			{
				msg = res.getString("no_answer__") + nbChar + "'";
				break;
			}

			// The first missing or different echo stops the transfer, and the message names the
			// byte involved.
			if ((byte) answer != byteToSend)
			{
				msg = res.getString("answer__") + answer
						+ res.getString("_not_expected_") + byteToSend + "'";
				break;
			}

			msg = null;
			nbCharForProgressBar++;
			barPanel.setProgressValue(nbCharForProgressBar);

			try
			{
				nbChar = fr.read();
			} catch (IOException e)
			{
				MainFrame
						.writeInLog("Can not read a char in the file '"
								+ file.getAbsolutePath() + "'");
				nbChar = -1;
			}
		}
		// The end ack is read only when every byte was echoed; an empty file goes straight to it.
		if (msg == null)
		{
			// Verify ACK
			endKernel = -1;
			try
			{
				// The ack is read from the port directly, not through handleMessage, because
				// nothing is sent first.
				endKernel = port.port.getByte();
			} catch (IOException e)
			{
				msg = res.getString("error_in_getByte__") + e.getMessage();
				MainFrame.writeInLog(msg);
				// On a read failure endKernel is set to 0xAA so the bad-ack test is skipped and
				// the getByte message is kept.
				endKernel = 0xAA;
			}
			if (endKernel != 0xAA)
			{
				msg = res.getString("bad_ack_received_") + endKernel
						+ res.getString("_at_end_of_kernel_");
			}
		}
		try
		{
			fr.close();
		} catch (IOException e)
		{
			// A close failure replaces any earlier result, so even a successful transfer then
			// reports it.
			msg = res.getString("Can_not_close") + file.getAbsolutePath() + "'";
			MainFrame.writeInLog(msg);
		}

		return msg;
	}

	private byte[] hitachiCreateFlashImageFromCrypted(File file)
	{
		// Same record parser as the ATMEL encrypted image, except that the length byte minus 3
		// gives the data count. For example, 0x13 gives 16 data bytes. It returns null only when
		// the file cannot be opened.
		int nbCharForProgressBar = 0;
		byte mem[];
		FileInputStream fr = null;
		String msg;
		int dataLength = -1;
		int addr = -1;
		int addr1 = -1;
		int addr2 = -1;
		boolean dataLengthFound = false;
		boolean addr1Found = false;
		boolean addr2Found = false;
		int dataPos = 0;
		int readChar;

		// Create and initialize the memory
		mem = new byte[memSize];
		for (int i = 0; i < memSize; i++)
		{
			mem[i] = (byte) 0xff;
		}

		try
		{
			fr = new FileInputStream(file);
		} catch (FileNotFoundException e)
		{
			MainFrame.writeInLog("Can not read file '" + file.getAbsolutePath()
					+ "'");
			return null;
		}

		nbCharForProgressBar++;
		barPanel.setProgressValue(nbCharForProgressBar);

		try
		{
			readChar = fr.read();
		} catch (IOException e)
		{
			MainFrame
					.writeInLog("Can not read a char in the file '"
							+ file.getAbsolutePath() + "'");
			readChar = -1;
		}

		while (readChar != -1)
		{
			if (!dataLengthFound)
			{
				// A length byte of exactly 3 gives 0 and is skipped like a separator.
				dataLength = readChar - 3;
				if (dataLength != 0)
				{
					dataLengthFound = true;
				}
			} else if (!addr1Found)
			{
				addr1 = readChar;
				addr = addr1;
				addr1Found = true;
			} else if (!addr2Found)
			{
				addr2 = readChar;
				// The address is big-endian: the bytes 0x12 then 0x34 give 0x1234.
				addr = addr2 + addr1 * 256;
				addr2Found = true;
			} else if (dataPos < dataLength)
			{
				// The image is prefilled with 0xFF, and an address plus length past memSize throws
				// ArrayIndexOutOfBoundsException.
				mem[addr + dataPos] = (byte) readChar;
				dataPos++;
				if (dataPos == dataLength)
				{
					dataLength = -1;
					dataLengthFound = false;
					addr1 = -1;
					addr2 = -1;
					addr = -1;
					addr1Found = false;
					addr2Found = false;
					dataPos = 0;
				}
			}

			nbCharForProgressBar++;
			barPanel.setProgressValue(nbCharForProgressBar);

			try
			{
				readChar = fr.read();
			} catch (IOException e)
			{
				MainFrame
						.writeInLog("Can not read a char in the file '"
								+ file.getAbsolutePath() + "'");
				readChar = -1;
			}
		}

		try
		{
			fr.close();
		} catch (IOException e)
		{
			msg = res.getString("Can_not_close") + file.getAbsolutePath() + "'";
			MainFrame.writeInLog(msg);
		}

		return mem;
	}




//---------------------------------------------------------------------------//
//---------------------------------------------------------------------------//
//                                     HITACHI                               //
//---------------------------------------------------------------------------//
//---------------------------------------------------------------------------//

//---------------------------------------------------------------------------//
// It creates the flash memory of the micro-controller                       //
//---------------------------------------------------------------------------//
/**
 	* File in Motorolla SRECord format being read to fill up the flash memory image
 	* @param hexaFile hex file being read to fill up the flash memory image
	* @return flash memory image
 	*/
private byte[] hitachiCreateFlashImageFromHexa(File hexaFile) {
	// Builds a memSize-byte image from the S1 records of a Motorola S-record file: "S1", two
	// length digits, four address digits, data digit pairs, then a checksum. All other record
	// types are skipped. It returns null only when the file cannot be opened.
	int nbCharForProgressBar=0;
	byte mem[]=new byte[memSize];
	for (int i=0; i<memSize; i++)
		mem[i]=(byte) 0xFF;
		
	FileInputStream reader=null;

		try {
			reader=new FileInputStream(hexaFile);
		} catch (FileNotFoundException e) {
			MainFrame.writeInLog("Can not read file '"+hexaFile.getAbsolutePath()+"'");
			return null;
		}
		boolean lineBegin1Found=false;
		boolean lineBegin2Found=false;
		boolean lineLength1Found=false;
		boolean lineLength2Found=false;
		boolean addr1Found=false;
		boolean addr2Found=false;
		boolean addr3Found=false;
		boolean addr4Found=false;

		int lineLength=-1;
		int addrBegin=-1;
		int dataPos=0;
		int dataFound=0;
		int data=0;

		int readChar=-1;
		
		nbCharForProgressBar++;
		barPanel.setProgressValue(nbCharForProgressBar);
		
		try {
			readChar=reader.read();	
		} catch (IOException e1) {
			MainFrame.writeInLog("Can not read a char in the file '"+hexaFile.getAbsolutePath()+"'");
			readChar=-1;
		}		
		// The nested flags form a state machine that moves one field per character.
		while ((readChar!=-1)) {
			if (lineBegin1Found==false) {
				// Outside a record only 'S' matters, so line ends and other characters are
				// skipped.
				if (readChar=='S') {
					lineBegin1Found=true;
					lineBegin2Found=false;
					lineLength1Found=false;
					lineLength2Found=false;
					addr1Found=false;
					addr2Found=false;
					addr3Found=false;
					addr4Found=false;
					lineLength=-1;
					addrBegin=-1;
					dataPos=0;
					dataFound=0;
					data=0;
				}
			} else {
				if (lineBegin1Found==true) {
					if (lineBegin2Found==false) {
						// Only '1' continues the record. Any other type, such as S0 or S9, drops
						// back to waiting for the next 'S'.
						if (readChar=='1') {
							lineBegin2Found=true;
						} else {
							lineBegin1Found=false;
						}
					} else {
						if (lineLength1Found==false) {
							lineLength1Found=true;
							lineLength=intValueFromHexaChar(readChar);
						} else {
							if (lineLength2Found==false) {
								lineLength2Found=true;
								// The length field counts the two address bytes and the checksum,
								// so 3 is subtracted. For example, "S113" + "0100" gives 16 data
								// bytes at 0x0100.
								lineLength=(lineLength*16+intValueFromHexaChar(readChar)-3);
							} else {
								if (addr1Found==false) {
									addr1Found=true;
									addrBegin=intValueFromHexaChar(readChar);
								} else {
									if (addr2Found==false) {
										addr2Found=true;
										addrBegin=(addrBegin*16+intValueFromHexaChar(readChar));
									} else {
										if (addr3Found==false) {
											addr3Found=true;
											addrBegin=(addrBegin*16+intValueFromHexaChar(readChar));
										} else {
											if (addr4Found==false) {
												addr4Found=true;
												addrBegin=(addrBegin*16+intValueFromHexaChar(readChar));
											} else {		
												if (dataPos<lineLength) {
													dataFound++;
													data=(data*16+intValueFromHexaChar(readChar));
													// An even digit count completes a byte, which is
													// stored at the record address plus its index.
													if ((dataFound & 0x01)==0) {
														mem[addrBegin+dataPos]=(byte) data;
														dataPos++;
														dataFound=0;
														data=0;
													}
												} else {
													// The first character after the data (the checksum's
													// first digit) closes the record; the rest of the
													// line is skipped until the next 'S'.
													lineBegin1Found=false;
												}										
											}
										}
									}
								}
							}						
						}
					}
					
				}
			}
			
			// to hardworking !
			nbCharForProgressBar++;
			barPanel.setProgressValue(nbCharForProgressBar);
			
			try {
				readChar=reader.read();
			} catch (IOException e1) {
				MainFrame.writeInLog("Can not read a char in the file '"+hexaFile.getAbsolutePath()+"'");
				readChar=-1;
			}
		}
		try {
			reader.close();
		} catch (IOException e1) {
			String msg = res.getString("Can_not_close")+hexaFile.getAbsolutePath()+"'";
			MainFrame.writeInLog(msg);
		}
	return mem;
}



//---------------------------------------------------------------------------//
// It creates the flash memory of the micro-controller                       //
//---------------------------------------------------------------------------//
/**
	* Flash memory image being created
	* @return null if server successfully completed, a transcript of its execution in case of failure
	*/
private String hitachiCreateFlashMemoryImage() {
	//	TIME FOR MEMORY IMAGE
	if (MainFrame.isCurrentFileTypeCrypted) {
		// Selects the HITACHI encrypted or S-record parser for the current file, with the progress
		// bar sized to that file's length. The result goes into memImageFlash for
		// hitachiSendFlash.
		String msg;
		msg="The file is crypted";
		MainFrame.writeInLog(msg);
		
		int i;
		for (i=0;i<MainFrame.data.configFileProgram.length;i++) {
			if (MainFrame.data.configFileProgram[i].name.equals(cfgMicro.manufacturer))
				break;
		}
		
		if (i==MainFrame.data.configFileProgram.length)
			return res.getString("The_crypt_mode__");
			
		// The encrypted path needs the manufacturer's file-program entry to have flash crypt type
		// "hitachi_flash".
		if (!MainFrame.data.configFileProgram[i].flashCryptType.equals("hitachi_flash"))
			return res.getString("The_crypt_mode3__");
		
		// The bar label comes from cfgMicro.fieldName[2], so a HITACHI configuration needs at
		// least three fields.
		barPanel.changeMaxValue((int) MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType].length(),cfgMicro.fieldName[2]);
		memImageFlash=hitachiCreateFlashImageFromCrypted(MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType]);
		
	} else {
		String msg;
		msg="The file is not crypted";
		MainFrame.writeInLog(msg);
		
		barPanel.changeMaxValue((int) MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].length(),cfgMicro.fieldName[2]);
		memImageFlash=hitachiCreateFlashImageFromHexa(MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType]);
	}
	// The message names the file actually used, encrypted or hex.
	if (memImageFlash==null) {
		// report the file that was actually read
		File usedFile=MainFrame.isCurrentFileTypeCrypted
				? MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType]
				: MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType];
		return res.getString("The_flash_mem")+usedFile.getAbsolutePath()+"'";
	}
	return null;
}




//---------------------------------------------------------------------------//
// It sends the flash memory image                                           //
//---------------------------------------------------------------------------//
/**
	* Message sent via the port of the computer to the micro-controller containing the flash memory image
	* @return null if server successfully completed, a transcript of its execution in case of failure
	*/
private String hitachiSendFlash() {
	// Sends memImageFlash in 16-byte frames of 26 bytes each and checks a 4-byte reply for each
	// frame. It returns null when all frames are accepted, or a message at the first bad or
	// missing reply. It needs memImageFlash from hitachiCreateFlashMemoryImage.
	int			nbFrame=memImageFlash.length/16;
	barPanel.changeMaxValue(nbFrame,cfgMicro.fieldName[3]);
	
	String		msg=null;

	int 		posOfCharInData=0;
	int			currAddress=0;
	String 		answer;
	byte 		checksum;
	
	int 		addition;
	int			additionInit;
	int 		byteArrayLength;
	
	byte[] 		byteArrayToSend=null;
	
	// Cste for the transmission
	byteArrayLength=26;
	// The frame layout is 0x2A, length 26, 0x50, two zero bytes, address high, address low, 0x01,
	// 0x10, sixteen data bytes, then the checksum. The fixed bytes are summed once into
	// additionInit.
	additionInit=0;
	byteArrayToSend=new byte[byteArrayLength];
	byteArrayToSend[0]=(byte) 0x2A;
	additionInit+=0x2A;
	byteArrayToSend[1]=(byte) byteArrayLength;
	// Bytes are signed when summed, but the checksum keeps only the low eight bits, so the result
	// equals the low byte of the unsigned sum.
	additionInit+=byteArrayToSend[1];
	byteArrayToSend[2]=(byte) 0x50;
	additionInit+=byteArrayToSend[2];
	byteArrayToSend[7]=(byte) 0x01; // Where do you write
	additionInit+=0x01;
	byteArrayToSend[8]=(byte) 0x10; // Nb of bytes to write
	additionInit+=0x10;
	

	for (int pos=0;pos<nbFrame;pos++) {
	
		barPanel.setProgressValue(pos);
		
		addition=additionInit;
		// Frame pos covers bytes pos*16 to pos*16+15; only memSize/16 whole frames are sent.
		currAddress=pos*16;
		byteArrayToSend[3]=(byte) 0x00; //PRG_SECTOR
		byteArrayToSend[4]=(byte) 0x00; //PRG_BYTES
		
		//Hitachi -> 2 bytes
		int mult=1;
		// mult becomes 256, so the address goes out big-endian in two bytes. For example, frame 3
		// at address 48 gives 0x00 0x30.
		for (int i=1;i<2;i++) mult*=256;
		int rem=currAddress;
		for (int tmpIndex=0;tmpIndex<2;tmpIndex++) {
			byteArrayToSend[5+tmpIndex]=(byte) (rem/mult);
			addition+=byteArrayToSend[5+tmpIndex];
			rem=rem % mult;
			mult/=256;
		}
			
		for (int i=0; i<16; i++) {
			byteArrayToSend[9+i]=memImageFlash[currAddress+i];
			// Each data byte is added to the running sum after it is copied.
			addition+=byteArrayToSend[9+i];
		}
		// The checksum is the low byte of the sum of all 25 preceding bytes, so x % 256 then the
		// byte cast keeps the same eight bits even for a negative sum.
		byteArrayToSend[byteArrayLength-1]=(byte) (addition % 256);
		
		answer=port.handleMessage(byteArrayToSend,false,cfgMicro.timeOut,true, 4);
		
		if (answer==null)
			return res.getString("no_answer_received_flash__")+pos;
		byte[] byteAnswer=answer.getBytes();
		// The reply must be 0x2A, length 4, type 0x41 and checksum 0x2A + 4 + 0x41 = 0x6F. Each
		// check returns at the first difference.
		if (byteAnswer[0]==(byte) 0x2A) {
		
		} else {
			return res.getString("answer_does_not_start_");
		}
		if (byteAnswer[1]==4) {
		
		} else {
			return res.getString("size_answered__");
		}
		if (byteAnswer[2]==(byte) 0x41) {
		} else {
			return res.getString("type__")+Byte.toString(byteAnswer[2])+res.getString("_not_expected");
		}
		// This constant checksum is the only value a 4-byte reply with those first three bytes can
		// carry.
		checksum=(byte) (0x2A+4+0x41) ;
		if (byteAnswer[3]==checksum) {
		} else {
			return res.getString("checksum_answered__");
		}
	
	}

	return msg;
}

//---------------------------------------------------------------------------//
// It processes checksum                                                     //
//---------------------------------------------------------------------------//
/**
 	* Byte array including control character
 	* @param array byte array including control character for which it will be define control
 	*/
private byte[] texasChecksum(byte[] array) {
	// Computes the two-byte checksum of a frame whose last two bytes are the checksum slots.
	// Even-indexed bytes are XORed into the low result and odd-indexed bytes into the high one,
	// over every pair except the last, and both results are then inverted.
	byte[] checksum=new byte[2];
	checksum[0]=(byte) 0x00;
	checksum[1]=(byte) 0x00;
	
	// check if array is even
	if ((array.length%2)==1) {
		// An odd-length frame cannot be split into pairs, so null is returned and callers report
		// that the checksum cannot be defined.
		MainFrame.writeInLog("Can not define checksum");
		return null;
	}
	
	// calculate checksum
	int checksumL=0;
	int checksumH=0;
	// Skipping the last pair means stale checksum bytes left in a reused buffer do not affect the
	// new sum. For example, the clear frame 80 18 04 04 00 00 00 00 gives low 0x80^0x04 = 0x84 and
	// high 0x18^0x04 = 0x1C.
	for (int i=0; i<array.length/2-1;i++) {
		checksumL=checksumL ^ array[2*i];
		checksumH=checksumH ^ array[2*i+1];
	}
	
	// invert bit per bit
	checksum[0]=(byte) ~checksumL;
	// The inverted values for that example are 0x7B and 0xE3, written into the last two bytes.
	checksum[1]=(byte) ~checksumH;
	
	return checksum;
}

//---------------------------------------------------------------------------//
// Initiate the synchronisation                                               //
//---------------------------------------------------------------------------//

private String texasSynchro() {
	// Sends 0x80 and reads one reply: 0x90 means ready (null), 0xA0 gives the synchronisation
	// failure, and any other value, -1 for no reply included, is reported as undefined. Every
	// TEXAS command frame is preceded by this call.
	byte toSend=(byte) 0x80;
	int rcv=port.handleMessage(toSend,false,cfgMicro.timeOut,true);
	// The reply is an int, so 0xA0 and 0x90 are compared as positive values here, unlike the
	// byte[] replies below.
	if (rcv==0xA0)
		return res.getString("can_not_synchron");
	else if (rcv==0x90)
		return null;
	else
		return res.getString("The_micro_answer__")+ rcv + res.getString("_is_not_defined");
}

//---------------------------------------------------------------------------//
// Send the password for the TEXAS INSTRUMENT                                //
//---------------------------------------------------------------------------//

private String texasSendPwd(byte[] pwd) {
	// The password must be exactly 32 bytes. A synchronisation comes first, then a 42-byte frame
	// is sent: an 8-byte header, the password and the checksum. The single reply byte 0x90 means
	// accepted.
	if (pwd.length!=32)
		return res.getString("The_passwd_is");
		
	// Every TEXAS frame is preceded by texasSynchro, and its failure is returned as is.
	String returnMsg=texasSynchro();
	if (returnMsg!=null)
		return returnMsg;
	
	byte[] answer;
		
	// init datas
	int byteArrayLength=42;
	byte[] byteArrayToSend=new byte[byteArrayLength];
	byteArrayToSend[0]=(byte) 0x80; // constante for texas PC_PW
	byteArrayToSend[1]=(byte) 0x10; // PC_PW
	byteArrayToSend[2]=(byte) 0x24; // PC_PW
	byteArrayToSend[3]=(byte) 0x24; // PC_PW
	byteArrayToSend[4]=(byte) 0x00; // PC_PW
	byteArrayToSend[5]=(byte) 0x00; // PC_PW
	byteArrayToSend[6]=(byte) 0x00; // PC_PW
	byteArrayToSend[7]=(byte) 0x00; // PC_PW
	// The password is copied pair by pair in its own order into bytes 8 to 39.
	for (int i=0;i<16;i++) {
		byteArrayToSend[8+2*i]=pwd[2*i];
		byteArrayToSend[9+2*i]=pwd[2*i+1];
	}

	// texasChecksum covers bytes 0 to 39 and the result fills bytes 40 and 41.
	byte[] checksum=texasChecksum(byteArrayToSend);

	if (checksum==null)
		return res.getString("Can_not_def_checksum");

	byteArrayToSend[byteArrayLength-2]=checksum[0];
	byteArrayToSend[byteArrayLength-1]=checksum[1];
	String tmpTrace="";
	for (int i=0;i<byteArrayToSend.length; i++) {
		tmpTrace+=byteArrayToSend[i]+" ";
	}

	MainFrame.writeInLog("TexasSendPwd : '"+tmpTrace+"'");
	
	answer=port.handleMessageB(byteArrayToSend,false,cfgMicro.timeOut,true,1);	
	
	if (answer==null)
		return res.getString("_no_ans_to_pwd");
	// Exactly one reply byte is expected, and any other length is an error.
	if (answer.length!=1)
		return res.getString("answer_received__")+answer+res.getString("_too_long__")+answer.length+")";
	byte ans=answer[0];
	if (ans==(byte) 0xA0)
		return res.getString("The_micro_ans_error");
	else if (ans==(byte) 0x90)
		return null;
	else
		return res.getString("The_micro_answer__")+ ans + res.getString("_is_not_defined");
}


//---------------------------------------------------------------------------//
// Send the PC_MCUB for the TEXAS INSTRUMENT                                 //
//---------------------------------------------------------------------------//

private String texasSendPcPos(byte[] pos) {
	// Sets the position given as two bytes with a 10-byte frame whose command byte is 0x1A. The
	// same synchronisation, checksum and one-byte reply rules apply as for the password.
	if (pos.length!=2)
		return res.getString("The_pos_len_bad");
		
	String returnMsg=texasSynchro();
	if (returnMsg!=null)
		return returnMsg;
	
	byte[] answer;
		
	// init datas
	int byteArrayLength=10;
	byte[] byteArrayToSend=new byte[byteArrayLength];
	byteArrayToSend[0]=(byte) 0x80; // constante for texas
	byteArrayToSend[1]=(byte) 0x1A;
	byteArrayToSend[2]=(byte) 0x04;
	byteArrayToSend[3]=(byte) 0x04;
	// pos is given high byte first but sent low byte first. For example, {0x02, 0x20} puts 0x20 at
	// index 4 and 0x02 at index 5, the same low/high order texasSendFile uses for addresses.
	byteArrayToSend[4]=pos[1];
	byteArrayToSend[5]=pos[0];
	byteArrayToSend[6]=(byte) 0x00;
	byteArrayToSend[7]=(byte) 0x00;

	// With zero bytes 6 and 7, the checksum covers bytes 0 to 7 and fills bytes 8 and 9.
	byte[] checksum=texasChecksum(byteArrayToSend);

	if (checksum==null)
		return res.getString("Can_not_def_checksum");

	byteArrayToSend[byteArrayLength-2]=checksum[0];
	byteArrayToSend[byteArrayLength-1]=checksum[1];
	String tmpTrace="";
	for (int i=0;i<byteArrayToSend.length; i++) {
		tmpTrace+=byteArrayToSend[i]+" ";
	}

	MainFrame.writeInLog("TexasSendPcPos : '"+tmpTrace+"'");
	
	answer=port.handleMessageB(byteArrayToSend,false,cfgMicro.timeOut,true,1);	
	
	if (answer==null)
		return res.getString("_no_ans_to_pwd");
	if (answer.length!=1)
		return res.getString("answer_received__")+answer+res.getString("_too_long__")+answer.length+")";
	byte ans=answer[0];
	if (ans==(byte) 0xA0)
		return res.getString("The_micro_ans_error");
	else if (ans==(byte) 0x90)
		return null;
	else
		return res.getString("The_micro_answer__")+ ans + res.getString("_is_not_defined");
}


//---------------------------------------------------------------------------//
// Run the Bootstrap loader by reseting the micro-controller                                //
//---------------------------------------------------------------------------//
/**
 	* In case of failure a transcript of its execution
 	*/
private String texasRunBootstrap() {
	
	//Allume et eteint un port serie
	try {
		// Drives the DTR and RTS lines of the open port through a fixed sequence: DTR on, RTS on,
		// 250 ms, DTR off, RTS off, on and off, DTR on, RTS on, 250 ms. It then clears both
		// buffers. Any failure returns at once and leaves the lines in their current state.
		port.port.setDTR(true); // Mime
	} catch (IOException e) {
		String msg=res.getString("error_set_DTR")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
	}
	try {
		port.port.setRTS(true); // Reset
	} catch (IOException e) {
		String msg=res.getString("error_set_RTS")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
	}
	try {
		Thread.currentThread();
		// The first and last pauses are 250 ms; the pauses in between are much shorter.
		Thread.sleep(250);
	} catch (InterruptedException e) {
		String msg=res.getString("error_sleep")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
	}
    try {
		port.port.setDTR(false);
    } catch (IOException e) {
		String msg=res.getString("error_set_DTR")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
	}
    try {
    	Thread.currentThread();
		// sleep(0, 2000) asks for 2000 nanoseconds; the nanosecond argument must stay within 0 to
		// 999999.
		Thread.sleep(0,2000);
	} catch (InterruptedException e) {
		String msg=res.getString("error_sleep")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;		
	}
    try {
		port.port.setRTS(false);
	} catch (IOException e) {
		String msg=res.getString("error_set_RTS")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
    }
     try {
    	Thread.currentThread();
		Thread.sleep(0,2000);
	} catch (InterruptedException e) {
		String msg=res.getString("error_sleep")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;		
	}   
   	try {
		port.port.setRTS(true);
	} catch (IOException e) {
		String msg=res.getString("error_set_RTS")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
    }
     try {
    	Thread.currentThread();
		Thread.sleep(0,2000);
	} catch (InterruptedException e) {
		String msg=res.getString("error_sleep")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;		
	}   
   	try {
		port.port.setRTS(false);
	} catch (IOException e) {
		String msg=res.getString("error_set_RTS")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
    }
     try {
    	Thread.currentThread();
		Thread.sleep(0,2000);
	} catch (InterruptedException e) {
		String msg=res.getString("error_sleep")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;		
	}   
   try {
		port.port.setDTR(true);
	} catch (IOException e) {
		String msg=res.getString("error_setDTR")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
    }
     try {
    	Thread.currentThread();
		Thread.sleep(0,2000);
	} catch (InterruptedException e) {
		String msg=res.getString("error_sleep")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;		
	}  
  	try {
		port.port.setRTS(true);
	} catch (IOException e) {
		String msg=res.getString("error_set_RTS")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
    }
   try {
    	Thread.currentThread();
		Thread.sleep(250);
	} catch (InterruptedException e) {
		String msg=res.getString("error_sleep")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;		
	} 
	try {
		// Both buffers are flushed last, so nothing received during the line toggling is read as a
		// reply by the next command.
		port.port.rxFlush();
	} catch (IOException e) {
		String msg=res.getString("error_rxFlush")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
    }
	try {
		port.port.txFlush();
	} catch (IOException e) {
		String msg=res.getString("error_txFlush")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
    }
	
	return null;
}


    /**
     * Cette fonction efface le texas.
     * retourne null si pas d'erreur
     */
    private String texasClearFlash(){
	// Synchronises, then sends the 10-byte clear frame 80 18 04 04 00 00 00 00 with checksum 7B E3
	// (as worked in texasChecksum). Only the one reply byte 0x90 counts as success.
	String returnMsg;
	returnMsg=texasSynchro();
	if (returnMsg!=null)	return returnMsg;	
	MainFrame.writeInLog("texasClearFlash"); 

	int byteArrayLength=10;
	byte[] byteArrayToSend=new byte[byteArrayLength];
	// The length pair 04 04 and the zero address and count match the layout texasSendPcPos uses.
	byteArrayToSend[0]=(byte)0x80; byteArrayToSend[1]=(byte)0x18; byteArrayToSend[2]=(byte)0x4; byteArrayToSend[3]=(byte)0x4;
	byteArrayToSend[4]=(byte)0x0; byteArrayToSend[5]=(byte)0x0; byteArrayToSend[6]=(byte)0x0; byteArrayToSend[7]=(byte)0x0;
	byte checksum[]=texasChecksum(byteArrayToSend);
	if (checksum==null) return res.getString("Can_not_def_checksum");
	byteArrayToSend[byteArrayLength-2]=checksum[0]; byteArrayToSend[byteArrayLength-1]=checksum[1];

	String tmpTrace="";
	for (int i=0; i<byteArrayToSend.length; i++) tmpTrace+=byteArrayToSend[i]+" ";
	MainFrame.writeInLog("TexasClearFlash : '"+tmpTrace+"'");
	// Exactly one reply byte is requested.
	byte[] answer= port.handleMessageB(byteArrayToSend, false, cfgMicro.timeOut, true, 1);
	if (answer==null) return(res.getString("no_ans_clear_flash"));
	if (answer.length!=1) return res.getString("answer_received__")+answer+res.getString("_too_long__")+answer.length+")";
	byte ans=answer[0];
	if (ans==((byte)0xA0)) return res.getString("The_micro_ans_error");
	if (ans!=((byte)0x90)) return res.getString("The_micro_answer__")+ans+res.getString("_is_not_defined");
	MainFrame.writeInLog("clear flash OK");
	return null;
    }


    /**
     * Cette fonction envoie le patch.
     * retourne null si pas d'erreur
     */
    private String texasPatchLoad(){
	// Sends a password of 32 0xFF bytes, sets position 0x0C22, sends the same password again, then
	// streams "patch.txt" from the application program directory with texasSendFile, without
	// read-back. The first failing step's message is returned.
	String returnMsg;
	// Every password byte is 0xFF.
	byte[] pwdArray=new byte[32]; for (int i=0; i<pwdArray.length; i++) pwdArray[i]=(byte)0xFF;
	returnMsg=texasSendPwd(pwdArray);
	if (returnMsg!=null)	return returnMsg;	

	// {0x0C, 0x22} is high byte first, so texasSendPcPos puts 0x22 at index 4 and 0x0C at index 5.
	byte[] pcPos={(byte)0x0C, (byte)0x22};
	returnMsg=texasSendPcPos(pcPos);
	if (returnMsg!=null)	return returnMsg;	

	// The password is sent again after the position change, before the patch file.
	returnMsg=texasSendPwd(pwdArray);
	if (returnMsg!=null)	return returnMsg;	
	
	// The path is plain concatenation of the directory, the program path and the file name, so
	// appliProgramPath must end with a separator.
	String patchFileName=new String(MainFrame.data.appliDirectory + MainFrame.data.appliProgramPath + "patch.txt");
	File patchFile=new File(patchFileName);
	returnMsg=texasSendFile(patchFile, false);
	return returnMsg;
    }


    /**
     * envoi un fichier par blocs de 250 octets
     * retourne null si pas d'erreur
     */
    private String texasSendFile(File file, boolean pcSet){
	// Streams a text file of '@' address lines and hex byte pairs, ended by 'q', to the micro in
	// frames of up to 250 data bytes. When pcSet is true it also reads each frame back and
	// compares it with what was sent. It returns null at the end of the file or on 'q', otherwise
	// the first error.
	String returnMsg;
	int nbPcPos=0;
	String tmpTrace;
	int nbCharForProgressBar=0;

	FileInputStream fileInput=null;
	try{	
	    fileInput=new FileInputStream(file);
	}catch(FileNotFoundException e){
	    MainFrame.writeInLog("Can not read file '"+file.getAbsolutePath()+"'");
	    // A file that cannot be opened is only logged and returns null, so the caller counts the
	    // step as done.
	    return null;
	}

	// create byte array
	int maxMsgData=250;
	// A full frame is 8 header bytes, 250 data bytes and 2 checksum bytes (260 in all). The header
	// is 0x80, 0x12, the length 4+250 twice, two address bytes set from the file, the count 250
	// and 0.
	byte[] byteArrayToSend=new byte[8+maxMsgData+2];
	byteArrayToSend[0]=(byte)0x80; byteArrayToSend[1]=(byte)0x12; byteArrayToSend[2]=(byte)(4+maxMsgData); byteArrayToSend[3]=byteArrayToSend[2];
	// addr not set
	byteArrayToSend[6]=(byte)maxMsgData; byteArrayToSend[7]=(byte)0x0;
	// data not set
	// checksum not set
	
	
	boolean lineBeginFound=false;
	boolean addr1Found=false;
	boolean addr2Found=false;
	boolean addr3Found=false;
	boolean addr4Found=false;
	boolean addrFound=false;
	int lineLength=-1;
	int nbBlockSent=0;
	int dataPos=0;
	int dataFound=0;
	int data=0;
	boolean qFound=false;

	// main loop
	int readChar=-1;
	try{
	    readChar=fileInput.read();
	} catch (IOException e){
	    readChar=-1;
	    MainFrame.writeInLog("Can not read a char in the file '"+file.getAbsolutePath()+"'");
	}
	// The loop ends at the end of the file or after the block closed by 'q' has been sent.
	while ((readChar!=-1) && (!qFound)){
	    if (addrFound){
		// Carriage returns, line feeds and spaces between byte pairs are skipped.
		if ((readChar==0xD) || (readChar==0xA) || (readChar==0x20)) {
		    // do not store this char !
		} else if ((readChar!='q') && (readChar!='@')){
		    dataFound+=1;
		    // Two hex digits make one byte, high digit first. Characters that are not hex throw
		    // NumberFormatException, which program() reports.
		    data=16*data+intValueFromHexaChar(readChar);
		    // Each completed byte goes at offset 8 + dataPos.
		    if (dataFound>1){
			byteArrayToSend[8+dataPos]=(byte)data;
			dataPos+=1;
			if (dataPos>=maxMsgData){
			    // A full frame of 250 bytes is sent at once; its checksum covers bytes 0 to 257.
			    byte[] checksum=texasChecksum(byteArrayToSend);
			    if (checksum==null) return res.getString("Can_not_def_checksum");
			    byteArrayToSend[byteArrayToSend.length-2]=checksum[0]; 
			    byteArrayToSend[byteArrayToSend.length-1]=checksum[1];

			    boolean goodSent=false;
			    int nbLoop=0;
			    // The frame is sent again until its read-back matches. Without pcSet one accepted
			    // send ends the loop.
			    while (!goodSent){
				nbLoop+=1;

				// check before
				if (pcSet){
				    nbPcPos+=1;
				    byte[] pos={0x02, 0x20}; 
				    returnMsg=texasSendPcPos(pos);
				}

				// texasSendPcPos is called above for its side effect; only this synchronisation
				// result decides whether the frame is sent.
				returnMsg=texasSynchro();
				if (returnMsg!=null) return returnMsg;

				tmpTrace="";
				for (int i=0; i<byteArrayToSend.length; i++) tmpTrace+=byteArrayToSend[i]+" ";
				MainFrame.writeInLog("TexasSendFile : '"+tmpTrace+"'");
				byte[] answer= port.handleMessageB(byteArrayToSend, false, cfgMicro.timeOut, true, 1);
				if (answer==null) return(res.getString("no_ans_load_patch"));
				if (answer.length!=1) return res.getString("answer_received__")+answer+res.getString("_too_long__")+answer.length+")";
				byte ans=answer[0];
				if (ans==((byte)0xA0)) return res.getString("The_micro_ans_error");
				if (ans!=((byte)0x90)) return res.getString("The_micro_answer__")+ans+res.getString("_is_not_defined");
				goodSent=true;

				// check
				if (pcSet){
				    // The read-back request reuses the frame's address and count with command byte
				    // 0x14.
				    byte[] askMsg=new byte[10];
				    askMsg[0]=(byte)0x80; askMsg[1]=(byte)0x14; askMsg[2]=(byte)0x4; askMsg[3]=askMsg[2];
				    askMsg[4]=byteArrayToSend[4]; askMsg[5]=byteArrayToSend[5];
				    askMsg[6]=(byte)maxMsgData; askMsg[7]=(byte)0x0;
				    byte[] checksum1=texasChecksum(askMsg);
				    if (checksum1==null) return res.getString("Can_not_def_checksum");
				    askMsg[askMsg.length-2]=checksum1[0]; 
				    askMsg[askMsg.length-1]=checksum1[1];
			
				    byte[] pos={0x02, 0x20}; 
				    returnMsg=texasSendPcPos(pos);

				    returnMsg=texasSynchro();
				    if (returnMsg!=null) return returnMsg;

				    tmpTrace="";
				    for (int i=0; i<askMsg.length; i++) tmpTrace+=askMsg[i]+" ";
				    MainFrame.writeInLog("TexasSendFile : '"+tmpTrace+"'");
				
				    // The read-back has its own fixed timeout of 2000, and its data starts at
				    // offset 4 of the reply.
				    byte[] check=port.handleMessageB(askMsg, false, 2000, true, 8+maxMsgData-2);
				    if (check==null)  return("bad check");
				    // The 250 returned bytes are compared with the 250 sent ones, and the first
				    // difference marks the frame for a resend.
				    byte[] checkB=new byte[maxMsgData]; for (int i=0; i<maxMsgData; i++) checkB[i]=check[i+4];
				    byte[] sentB=new byte[maxMsgData]; for (int i=0; i<maxMsgData; i++) sentB[i]=byteArrayToSend[8+i];
				    
				    for (int i=0; i<maxMsgData; i++) 
					if (checkB[i]!=sentB[i]) {
					    goodSent=false;
					    MainFrame.writeInLog("bad char n\u00b0 "+i);
					    // nbLoop counts sends, so a sixth mismatch gives up with the index of the
					    // differing byte.
					    if (nbLoop>5) return("bad char n\u00b0 "+i);
					    break;
					}
				}
			    }
			    dataPos=0;

			    // compute the next address
			    int addr4;
			    // Index 4 holds the low byte and index 5 the high byte. Negative bytes get 256
			    // added so the address is read as unsigned.
			    if (byteArrayToSend[4]<0) addr4=(256+byteArrayToSend[4]); else addr4=byteArrayToSend[4];
			    int addr5;
			    if (byteArrayToSend[5]<0) addr5=(256+byteArrayToSend[5]); else addr5=byteArrayToSend[5];
			    // The next frame starts 250 bytes later. For example, 0xF800 becomes 0xF8FA, so
			    // index 4 becomes 0xFA and index 5 stays 0xF8.
			    int currAddr=256*addr5 + addr4;
			    currAddr+=maxMsgData;
			    byteArrayToSend[4]=(byte)(currAddr%256); byteArrayToSend[5]=(byte)(currAddr/256);
			}
			dataFound=0;
			data=0;
		    }
		} else {
		    // the end of the block is found ('q' or '@')
		    if (readChar=='q') {
			// 'q' sends the partial block and then stops reading. '@' sends it and then reads a
			// new address.
			qFound=true;
			MainFrame.writeInLog("'q'found");
		    }else
			MainFrame.writeInLog("'@'found");

		    // An odd count is padded with 0xFF because the checksum works on byte pairs.
		    if (dataPos%2==1){
			// enter 0xFF
			byteArrayToSend[8+dataPos]=(byte)0xFF;
			dataPos+=1;
		    }
		    // The partial frame is sized exactly: its length field is 4 + dataPos and its count is
		    // dataPos. With no pending data it is a 10-byte frame with a count of 0.
		    byte[] tmp=new byte[10+dataPos];
		    tmp[0]=byteArrayToSend[0]; tmp[1]=byteArrayToSend[1];
		    tmp[2]=(byte)(4+dataPos); tmp[3]=tmp[2];
		    tmp[4]=byteArrayToSend[4]; tmp[5]=byteArrayToSend[5];
		    tmp[6]=(byte)dataPos; tmp[7]=(byte)0x0;
		    for (int i=0; i<dataPos; i++) tmp[8+i]=byteArrayToSend[8+i];
		    // The partial frame gets its own checksum over everything except its last two bytes.
		    byte[] checksum=texasChecksum(tmp);
		    if (checksum==null) return res.getString("Can_not_def_checksum");
		    tmp[tmp.length-2]=checksum[0]; tmp[tmp.length-1]=checksum[1];

		    boolean goodSent=false;
		    int nbLoop=0;
		    while (!goodSent){
			nbLoop+=1;
			// check before
			if (pcSet){
			    nbPcPos+=1;
			    byte[] pos={0x02, 0x20}; 
			    returnMsg=texasSendPcPos(pos);
			}
			
			returnMsg=texasSynchro();
			if (returnMsg!=null) return returnMsg;

			tmpTrace="";
			for (int i=0; i<tmp.length; i++) tmpTrace+=tmp[i]+" ";
			MainFrame.writeInLog("TexasSendFile : '"+tmpTrace+"'");
			byte[] answer= port.handleMessageB(tmp, false, cfgMicro.timeOut, true, 1);
			if (answer==null) return(res.getString("no_ans_load_patch"));
			if (answer.length!=1) return res.getString("answer_received__")+answer+res.getString("_too_long__")+answer.length+")";
			byte ans=answer[0];
			if (ans==((byte)0xA0)) return res.getString("The_micro_ans_error");
			if (ans!=((byte)0x90)) return res.getString("The_micro_answer__")+ans+res.getString("_is_not_defined");
			goodSent=true;

			// check				
			if (pcSet){
			    byte[] askMsg=new byte[10];
			    askMsg[0]=(byte)0x80; askMsg[1]=(byte)0x14; askMsg[2]=(byte)0x4; askMsg[3]=askMsg[2];
			    askMsg[4]=tmp[4]; askMsg[5]=tmp[5];
			    askMsg[6]=(byte)dataPos; askMsg[7]=(byte)0x0;
			    byte[] checksum1=texasChecksum(askMsg);
			    if (checksum1==null) return res.getString("Can_not_def_checksum");
			    askMsg[askMsg.length-2]=checksum1[0]; 
			    askMsg[askMsg.length-1]=checksum1[1];
			    byte[] pos={0x02, 0x20}; 
			    returnMsg=texasSendPcPos(pos);

			    returnMsg=texasSynchro();
			    if (returnMsg!=null) return returnMsg;

			    tmpTrace="";
			    for (int i=0; i<askMsg.length; i++) tmpTrace+=askMsg[i]+" ";
			    MainFrame.writeInLog("TexasSendFile : '"+tmpTrace+"'");
			
			    byte[] check=port.handleMessageB(askMsg, false, 2000, true, 8+dataPos-2);
			    if (check==null) return("bad check");
			    byte[] checkB=new byte[dataPos]; for (int i=0; i<dataPos; i++) checkB[i]=check[i+4];
			    byte[] sentB=new byte[dataPos]; for (int i=0; i<dataPos; i++) sentB[i]=tmp[8+i];
			    
			    for (int i=0; i<dataPos; i++) 
				if (checkB[i]!=sentB[i]) {
				    goodSent=false;
				    MainFrame.writeInLog("bad char n\u00b0 "+i);
				    if (nbLoop>5) return("bad char n\u00b0 "+i);
				    break;
				}
			}
		    }
		    // The address flags are cleared so the four characters after the '@' are read as the
		    // next address.
		    addrFound=false;
		    addr1Found=false; addr2Found=false; addr3Found=false; addr4Found=false;
		    dataPos=0;
		    // lineBeginFound stays true, so the next characters go to the address branch and are
		    // not searched for another '@'.
		    lineBeginFound=true;
		} 
	    } else if (!lineBeginFound){
		// search '@'
		if (readChar=='@'){
		    // Before the first '@' all characters are skipped; this '@' opens address reading.
		    MainFrame.writeInLog("'@' found - added");
		    addrFound=false;
		    addr1Found=false; addr2Found=false; addr3Found=false; addr4Found=false;
		    lineBeginFound=true;
		}
	    } else if (lineBeginFound){
		// The four address digits come high byte first: for example, "@F800" puts 0xF8 in index 5
		// and 0x00 in index 4.
		if (!addr1Found){
		    addr1Found=true;
		    // The high byte goes into index 5, matching the low/high order the address arithmetic
		    // above expects.
		    byteArrayToSend[5]=(byte)intValueFromHexaChar(readChar);
		} else if (!addr2Found){
		    addr2Found=true;
		    byteArrayToSend[5]=(byte)(16*byteArrayToSend[5]+intValueFromHexaChar(readChar));
		} else if (!addr3Found){
		    addr3Found=true;
		    // The last two digits form the low byte in index 4.
		    byteArrayToSend[4]=(byte)intValueFromHexaChar(readChar);
		} else if (!addr4Found){
		    addr4Found=true;
		    byteArrayToSend[4]=(byte)(16*byteArrayToSend[4]+intValueFromHexaChar(readChar));
		    // After the fourth digit, data reading starts.
		    addrFound=true;
		}
	    }

	    // read the next char
	    try{
		readChar=fileInput.read();
	    } catch (IOException e){
		readChar=-1;
		MainFrame.writeInLog("Can not read a char in the file '"+file.getAbsolutePath()+"'");
	    }
	    // This logs an '@' as soon as it is read, before the next round handles it.
	    if (readChar=='@') MainFrame.writeInLog("found '@'");

	    //update the progress bar
	    nbCharForProgressBar+=1;
	    barPanel.setProgressValue(nbCharForProgressBar);
	}

	try{
	    fileInput.close();
	}catch(IOException e){
	    String msg=res.getString("Can_not_close")+file.getAbsolutePath()+"'";
	    MainFrame.writeInLog(msg);
	}

	return null;
    }
    
    /***************************************
     * Texas_Flash methods***************************** 
    /********************************************************************************
     * Send the crypted file as flow limited to 250 bytes for each transmission.
     * 
     * @param f File to send.
     * @return null if no error then a string describing the error.
     */
    private String texasSendCryptedFile(File f) {
        // Data to send to fast
        byte[] byteArrayToSend, tmpRead, answer, checksum, pos, tmp;
        // Number of data to send
        int maxMsgData;
        // Streams an encrypted TEXAS flash file byte by byte in frames of up to 250 data bytes,
        // with no read-back. The byte sequence CR LF '@' CR LF, two address bytes, CR LF is taken
        // as a new address. Header bytes are held back in tmpRead until the sequence either
        // completes or breaks, and a broken one is sent as data. It returns null at the end or on
        // an unopened file, otherwise the first error.
        FileInputStream fr; // File to send
        String tmpTrace; // Trace of the message to send
        String returnMsg; // Returned message
        int readChar, nb41, nbPcPos, nbCharForProgressBar, dataPos, j; // Integer
        // Temporary data
        int tmpPosBegin, tmpPos, i, currAddr, addr4, addr5; 
        // Answer of the micro
        byte ans;
        // Internal usage
        boolean dataFound, // Data after address send
        addr1Found, // Presence of a first address byte
        addr2Found, // Presence of a second address byte
        header1Found, // Presence of CR
        header2Found, // Presence of LF
        header3Found, // Presence of @
        header4Found, // Presence of CR after @
        header5Found, // Presence of LF after @
        header6Found, // Presence of CR after the address
        header7Found; // Presence of LF after the address
    
        nb41 = 0;
        nbPcPos = 0;
        nbCharForProgressBar = 0;
        fr = null;
        
        try {
            fr = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            MainFrame.writeInLog("Can not read file '" + f.getAbsolutePath() + "'");
            return null;
        }
        
        // The full frame has the same 260-byte layout as in texasSendFile: an 8-byte header, 250
        // data bytes and the checksum.
        maxMsgData = 250;
        byteArrayToSend = new byte[maxMsgData + 10];
        byteArrayToSend[0] = (byte) 0x80;
        byteArrayToSend[1] = (byte) 0x12;
        // 4 + 250 = 254 goes into both length bytes.
        byteArrayToSend[2] = (byte) ((maxMsgData + 4) & 0xFF);
        byteArrayToSend[3] = byteArrayToSend[2];
        byteArrayToSend[6] = (byte) maxMsgData;
        byteArrayToSend[7] = (byte) 0x00;
            
        dataFound = false;
        addr1Found = false;
        addr2Found = false;
        
        header1Found = false;
        header2Found = false;
        header3Found = false;
        header4Found = false;
        header5Found = false;
        header6Found = false;
        header7Found = false;
        
        dataPos = 0;
        readChar = -1;
            
        // Read a char
        readChar = -1;
        nbCharForProgressBar++;
        barPanel.setProgressValue(nbCharForProgressBar);
        try {
             readChar = fr.read();
        } catch(IOException e) {
             MainFrame.writeInLog("Can not read a char in the file '" +
                                  f.getAbsolutePath() + "'");
             readChar = -1;
        }
        
        // tmpRead holds one candidate header: CR, LF, '@', CR, LF, address high, address low, CR,
        // with tmpPos counting the bytes held so far.
        tmpRead = new byte[9];
        tmpPosBegin = -1;
        tmpPos = -1;
        
        // The address bytes are tested first, so once CR LF '@' CR LF has been seen the next two
        // bytes are taken as the address whatever their value.
        while(readChar != -1) {
            // If address byte
            if(header5Found && !addr1Found) {
                // The first address byte is the high byte; it goes to index 5 when the header
                // completes.
                tmpRead[5] = (byte) readChar;
                addr1Found = true;
            } else if(addr1Found && !addr2Found) {
                tmpRead[6] = (byte) readChar;
                addr2Found = true;
            } // If address byte
            
            // If '\r' ?(0x0D)
            else if(readChar == 0x0D) {
                // Any CR outside a header starts a new candidate header.
                if(header1Found == false) {
                    header1Found = true;
                    tmpRead[0] = (byte) readChar;
                    tmpPos = 1;
                } else if(header3Found && !header4Found) {
                    header4Found = true;
                    tmpRead[3] = (byte) readChar;
                    tmpPos = 4;
                } else if(addr2Found && !header6Found) {
                        header6Found = true;
                        tmpRead[7] = (byte) readChar;
                        tmpPos = 8;
                } else if(tmpPos != -1) {
                    // A CR that does not fit the header sequence flushes the held bytes into the
                    // frame as data. If the frame fills during the flush, the bytes not yet
                    // written and this CR stay in tmpRead from tmpPosBegin for the next frame.
                    for(j = 0; j < tmpPos; j++) {
                        byteArrayToSend[8+dataPos] = tmpRead[j];
                        dataPos++;
                        if(dataPos >= maxMsgData) {
                            // tmpPosBegin marks where the leftover header bytes start.
                            if(j+1 == tmpRead.length) {
                                tmpPosBegin = -1;
                            } else {
                                tmpPosBegin = j + 1;
                            }
                            tmpRead[tmpPos] = (byte) readChar;
                            tmpPos++;
                            break;
                        }
                    } // For
                    // When every held byte was flushed, the current character follows as data and
                    // no header is pending.
                    if(j== tmpPos) {
                        tmpPos = -1;
                        byteArrayToSend[8+dataPos] = (byte) readChar;
                        dataPos++;
                    }
                    header1Found = false;
                    header2Found = false;
                    header3Found = false;
                    header4Found = false;
                    header5Found = false;
                    header6Found = false;
                    header7Found = false;
                    addr1Found = false;
                    addr2Found = false;
                } else {
                    // With no header pending, the CR is plain data.
                    byteArrayToSend[8+dataPos] = (byte) readChar;
                    dataPos++;
                    header7Found = false;
                } // If chiffrement
            } // If \r
            
            // \n --> 0x0A
            else if(readChar == 0x0A) {
                // LF is the second header byte after CR, the fifth after CR '@' CR, or the last
                // one after the address CR.
                if(header1Found && !header2Found) {
                    header2Found = true;
                    tmpRead[1] = (byte) readChar;
                    tmpPos = 2;
                } else if(header4Found && !header5Found) {
                    header5Found = true;
                    tmpRead[4] = (byte) readChar;
                    tmpPos = 5;
                } else if(header6Found && !header7Found) {
                    // Send to the program to the micro
                    if(dataPos != 0) {
                        //Data number must be even
                        if((dataPos % 2) == 1) {
                            // An odd count is padded with 0xFF because the checksum works on byte
                            // pairs.
                            byteArrayToSend[8+dataPos] = (byte) 0xFF;
                            dataPos++;
                        }
                        //Texas_Flash_Checksum redefinition
                        tmp = new byte[ 10 + dataPos];
                        tmp[0] = byteArrayToSend[0];
                        tmp[1] = byteArrayToSend[1];
                        tmp[2] = (byte) ((dataPos + 4) & 0xFF);
                        tmp[3] = tmp[2];
                        tmp[4] = byteArrayToSend[4];
                        tmp[5] = byteArrayToSend[5];
                        tmp[6] = (byte) dataPos;
                        tmp[7] = (byte) 0x00;
                        for(i=0; i< dataPos; i++)
                            tmp[8+i] = byteArrayToSend[8+i];
                        checksum = texasChecksum(tmp);
                        if(checksum == null)
                            return res.getString("Can_not_def_checksum");
                        else {
                            tmp[tmp.length-2] = checksum[0];
                            tmp[tmp.length-1] = checksum[1];
                        } //if
                        // Send the next two bytes
                        nbPcPos++;
                        // Position 0x0220 (sent low byte first) is set before each frame; that
                        // call's result is not checked, while the synchronisation after it is.
                        pos = new byte[2];
                        pos[0] = 0x02;
                        pos[1] = 0x20;
                        // Only the texasSynchro result below can stop the frame.
                        texasSendPcPos(pos);
                        returnMsg = texasSynchro();
                        if(returnMsg != null)
                            return returnMsg;
                        
                        tmpTrace = "";
                        for(i=0; i < tmp.length; i++)
                            tmpTrace = tmpTrace + (tmp[i] + " ");
                        MainFrame.writeInLog("TexasSendCryptedFile : '" + tmpTrace + "'");
                        answer = port.handleMessageB(tmp, // Message send
                                                   false,// No Id
                                                cfgMicro.timeOut,
                                               true,/*Two flags(#SYN)*/
                                              1);// Max waiting answer length
                        // Readint the answer  
                        if(answer == null)
                            return res.getString("no_ans_load_patch");
                        if(answer.length != 1)
                            return res.getString("answer_received__")
                                          + answer
                                          + res.getString("_too_long__")
                                          + answer.length + ")";
                        ans = answer[0];
                        if(ans == (byte) 0xA0)
                            return res.getString("The_micro_ans_error");
                        else if(ans == (byte) 0x90) {
                        } else
                            return res.getString("The_micro_answer__")
                                                + ans
                                                + res.getString("_is_not_defined");
                        //if answer Ok then restart the byteArrayToSend   
                        dataPos = 0;
                    } // if dataPos != 0 eg data to send
                    // Address of the next data
                    byteArrayToSend[4] = tmpRead[6];
                    // The new address takes effect after any pending data has gone out under the
                    // old one. For example, header address bytes 0x12 0x34 give index 5 = 0x12 and
                    // index 4 = 0x34.
                    byteArrayToSend[5] = tmpRead[5];
                    
                    header1Found = false;
                    header2Found = false;
                    header3Found = false;
                    header4Found = false;
                    header5Found = false;
                    header6Found = false;
                    // header7Found marks that a complete header was just handled.
                    header7Found = true;
                    addr1Found = false;
                    addr2Found = false;
                    tmpPos = -1;
                } else if(tmpPos != -1) {
                    for(j = 0; j < tmpPos; j++) {
                        byteArrayToSend[8+dataPos] = tmpRead[j];
                        dataPos++;
                        if(dataPos >= maxMsgData) {
                            if(j+1 == tmpRead.length) {
                                tmpPosBegin = -1;
                            } else {
                                tmpPosBegin = j + 1;
                            }
                            tmpRead[tmpPos] = (byte) readChar;
                            tmpPos++;
                            break;
                        }
                    } // For
                    if(j== tmpPos) {
                        tmpPos = -1;
                        byteArrayToSend[8+dataPos] = (byte) readChar;
                        dataPos++;
                    }
                    
                    header1Found = false;
                    header2Found = false;
                    header3Found = false;
                    header4Found = false;
                    header5Found = false;
                    header6Found = false;
                    header7Found = false;
                    addr1Found = false;
                    addr2Found = false;
                } else {
                    byteArrayToSend[8+dataPos] = (byte) readChar;
                    dataPos++;
                    header7Found = false;
                } // If chiffrement
            } // else if \n
            
            // If '@'?(0x40)
            else if(readChar == 0x40) {
                if(header2Found && !header3Found) {
                    header3Found = true;
                    tmpRead[2] = (byte) readChar;
                    tmpPos = 3;
                } else if(tmpPos != -1) {
                    for(j = 0; j < tmpPos; j++) {
                        byteArrayToSend[8+dataPos] = tmpRead[j];
                        dataPos++;
                        if(dataPos >= maxMsgData) {
                            if(j+1 == tmpRead.length) {
                                tmpPosBegin = -1;
                            } else {
                                tmpPosBegin = j + 1;
                            }
                            tmpRead[tmpPos] = (byte) readChar;
                            tmpPos++;
                            break;
                        }
                    } // For
                    if(j== tmpPos) {
                        tmpPos = -1;
                        byteArrayToSend[8+dataPos] = (byte) readChar;
                        dataPos++;
                    }
                    header1Found = false;
                    header2Found = false;
                    header3Found = false;
                    header4Found = false;
                    header5Found = false;
                    header6Found = false;
                    header7Found = false;
                    addr1Found = false;
                    addr2Found = false;
                } else {
                    byteArrayToSend[8+dataPos] = (byte) readChar;
                    dataPos++;
                    header7Found = false;
                } // If chiffrement 
            } // If @          
            
            else {
                if(tmpPos != -1) {
                    for(j = 0; j < tmpPos; j++) {
                        byteArrayToSend[8+dataPos] = tmpRead[j];
                        dataPos++;
                        if(dataPos >= maxMsgData) {
                            if(j+1 == tmpRead.length) {
                                tmpPosBegin = 0;
                            } else {
                                tmpPosBegin = j + 1;
                            }
                            tmpRead[tmpPos] = (byte) readChar;
                            tmpPos++;
                            break;
                        }
                    } // For
                    if(j== tmpPos) {
                        tmpPos = -1;
                        byteArrayToSend[8+dataPos] = (byte) readChar;
                        dataPos++;
                    }
                    header1Found = false;
                    header2Found = false;
                    header3Found = false;
                    header4Found = false;
                    header5Found = false;
                    header6Found = false;
                    header7Found = false;
                    addr1Found = false;
                    addr2Found = false;
                } else {
                    byteArrayToSend[8+dataPos] = (byte) readChar;
                    dataPos++;
                    header7Found = false;
                } // If chiffrement
            }// else
            
            // When 250 bytes have been gathered, the full frame is sent, the address moves on by
            // 250 and any leftover header bytes start the next frame.
            if(dataPos >= maxMsgData) {  
                checksum = texasChecksum(byteArrayToSend);
                if(checksum == null)
                    return res.getString("Can_not_def_checksum");
                else {
                    byteArrayToSend[byteArrayToSend.length-2] = checksum[0];
                    byteArrayToSend[byteArrayToSend.length-1] = checksum[1];
                } //if
                // Send the next two bytes
                nbPcPos++;
                pos = new byte[2];
                pos[0] = 0x02;
                pos[1] = 0x20;
                // As for partial frames, the position result is not checked; only the
                // synchronisation that follows decides.
                texasSendPcPos(pos);
                
                returnMsg = texasSynchro();
                if(returnMsg != null)
                    return returnMsg;
                
                tmpTrace = "";
                for(i=0; i < byteArrayToSend.length; i++)
                    tmpTrace = tmpTrace + byteArrayToSend[i] + " ";
                MainFrame.writeInLog("TexasSendCryptedFile : '" + tmpTrace + "'");
                answer = port.handleMessageB(byteArrayToSend, // Message send
                                           false,/* No Id*/
                                           cfgMicro.timeOut,
                                           true,/*Two flags(#SYN)*/
                                           1);// Max waiting answer length
                // Readint the answer  
                if(answer == null)
                    return res.getString("no_ans_load_patch");
                if(answer.length != 1)
                    return res.getString("answer_received__")
                                        + answer
                                        + res.getString("_too_long__")
                                        + answer.length + ")";
                ans = answer[0];
                if(ans == (byte) 0xA0)
                    return res.getString("The_micro_ans_error");
                else if(ans == (byte) 0x90) { // Answer OK
                    
                } else {
                    return res.getString("The_micro_answer__")
                                       + ans
                                       + res.getString("_is_not_defined");
                }

                // Adding 256 to a negative byte turns it back into its 0 to 255 value before the
                // address is rebuilt.
                if(byteArrayToSend[4] < 0) {
                    // 0x00 >> 0xFF to 00 to FF
                    addr4 = byteArrayToSend[4] + 256;
                } else {
                    addr4 = byteArrayToSend[4];
                }
                if(byteArrayToSend[5] < 0) {
                    // 0x00 >> 0xFF to 00 to FF
                    addr5 = byteArrayToSend[5] + 256;
                } else {
                    addr5 = byteArrayToSend[5];
                }
                // The address is rebuilt from high index 5 and low index 4, then advanced by 250.
                // For example, 0x1234 becomes 0x132E.
                currAddr = addr5*256 + addr4;
                currAddr = currAddr + maxMsgData;
                byteArrayToSend[4] = (byte) (currAddr % 256);
                byteArrayToSend[5] = (byte) (currAddr / 256);
                
                // The held-back header bytes, from tmpPosBegin up to tmpPos, are copied to the
                // start of the new frame, and dataPos continues after them.
                if(tmpPosBegin != -1) {
                    for(i = 0; i < (tmpPos - tmpPosBegin); i++) {
                        byteArrayToSend[8+i] = tmpRead[tmpPosBegin + i];
                    }
                    dataPos = tmpPos - tmpPosBegin;
                    tmpPosBegin = -1;
                    tmpPos = -1;
                } else {
                    dataPos = 0;
                }
            } // if
            try {
                readChar = fr.read();
            } catch(IOException e) {
                MainFrame.writeInLog("Can not read a char in the file '" +
                                     f.getAbsolutePath() + "'");
                readChar = -1;
            }
            nbCharForProgressBar++;
            barPanel.setProgressValue(nbCharForProgressBar);
        }// while

        // Whatever remains after the end of the file is padded to an even count and sent as a last
        // short frame.
        if(dataPos != 0) {
            //Data number must be even
            if((dataPos % 2) == 1) {
             byteArrayToSend[8+dataPos] = (byte) 0xFF;
             dataPos++;
            }
            //Flash_Checksum redefinition
            tmp = new byte[ 10 + dataPos];
            tmp[0] = byteArrayToSend[0];
            tmp[1] = byteArrayToSend[1];
            tmp[2] = (byte) ((dataPos + 4) & 0xFF);
            tmp[3] = tmp[2];
            tmp[4] = byteArrayToSend[4];
            tmp[5] = byteArrayToSend[5];
            tmp[6] = (byte) dataPos;
            tmp[7] = (byte) 0x00;
            for(i=0; i< dataPos; i++)
                tmp[8+i] = byteArrayToSend[8+i];
            checksum = texasChecksum(tmp);
            if(checksum == null)
                return res.getString("Can_not_def_checksum");
            else {
                tmp[tmp.length-2] = checksum[0];
                tmp[tmp.length-1] = checksum[1];
            } //if
            // Send the next two bytes
            nbPcPos++;
            pos = new byte[2];
            pos[0] = 0x02;
            pos[1] = 0x20;
            texasSendPcPos(pos);

            returnMsg = texasSynchro();
            if(returnMsg != null)
                return returnMsg;
            
            tmpTrace = "";
            for(i=0; i < tmp.length; i++)
                tmpTrace = tmpTrace +(tmp[i] + " ");
            MainFrame.writeInLog("TexasSendCryptedFile : '" + tmpTrace + "'");
            answer = port.handleMessageB( tmp, // Message send
                                    false, // No id
                                    cfgMicro.timeOut,
                                    true,/*Two flags(#SYN)*/
                                    1); // Max waiting answer length
            // Readint the answer  
            if(answer == null)
                return res.getString("no_ans_load_patch");
            if( answer.length != 1)
                return res.getString("answer_received__")
                                           + answer
                                           + res.getString("_too_long__")
                                           + answer.length + ")";
            ans = answer[0];
            if(ans == (byte) 0xA0)
                return res.getString("The_micro_ans_error");
            else if(ans == (byte) 0x90) {
            } else
                return res.getString("The_micro_answer__")
                                    + ans
                                    + res.getString("_is_not_defined");
            //if answer Ok then restart the byteArrayToSend   
            dataPos = 0;
        }// if dataPos != 0 eg data to send
        
        try {
            fr.close();
        } catch (IOException e) {
            String msg = res.getString("Can_not_close") + f.getAbsolutePath() + "'";
            MainFrame.writeInLog(msg);
        }
        return null;
    }

    
    
    /**
     * There send in order the Flash file to the micro. Get the file name and call :
     * 'texasSendFile' or 'texasSendCryptedFile'.
     * 
     * @return null if no error then a string describing the error
     */
      private String texasSendFlash() {
          // Sends the current flash file for TEXAS with the progress bar sized to its length. An
          // encrypted file goes to texasSendCryptedFile; a hex text file goes to texasSendFile
          // with read-back checking on.
          int max;
  
          if(MainFrame.isCurrentFileTypeCrypted) {
              //Is the Crypt mode in the cfg file
              MainFrame.writeInLog("The file is crypted");
              int i = 0;
              for(i = 0; i < MainFrame.data.configFileProgram.length
                      && !MainFrame.data.configFileProgram[i].name.equals(
                              cfgMicro.manufacturer);i++){}
              if(i == MainFrame.data.configFileProgram.length)
                  return res.getString("The_crypt_mode__");
              // The encrypted path needs the manufacturer's file-program entry to have flash crypt
              // type "texas_flash".
              if(! MainFrame.data.configFileProgram[i].flashCryptType.
                      equals("texas_flash"))
                  return res.getString("The_crypt_mode4__");
              // The progress bar counts file bytes, which matches the one-step-per-character
              // updates of both senders.
              max = (int) MainFrame.flashCryptedFiles
                                     [MainFrame.currentChoiceOfFileType]
                                                                .length();
              barPanel.changeMaxValue(max,cfgMicro.fieldName[3]);
              return texasSendCryptedFile(MainFrame.flashCryptedFiles
                                     [MainFrame.currentChoiceOfFileType]);
          } else {
            MainFrame.writeInLog("The file is not crypted");
          max = (int)MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType]
                                                                          .length();
          barPanel.changeMaxValue(max,cfgMicro.fieldName[3]);
          // pcSet true makes texasSendFile set position 0x0220 before each frame and verify each
          // frame by reading it back.
          return texasSendFile(MainFrame.flashHexaFiles
                                     [MainFrame.currentChoiceOfFileType], true);
          }
      } // texasSendFlash


    /**
     * Check step of the Texas programming; does nothing.
     * @return always null.
     */
    private String texasCheck(){
        return null;
    }//texasCheck

    /**
     * Read the Mitsubuishi status register. Used for check Flash erase transmission.
     * @return null if no error else a string describing the error.
     */
    private String mitsubishiReadStatus() {
        // Polls the status with 0x70 until bit 0x80 of the first reply byte is set, then reports
        // an error for bit 0x20, bit 0x10, or an ID mismatch (second byte & 0x0C == 0x04). Every
        // return is preceded by a 0x50 byte. It returns null when none applies.
        int i = 0;
        int iRcv = 0;
        int iRcvTemp = 0;
        byte[] byteStatusRegisterMitsu = new byte[1];
        byte[] byteStatusRegisterRcv = new byte[2];

        // Each poll asks for a two-byte reply.
        byteStatusRegisterMitsu[0] = 0x70;
        MainFrame.writeInLog("mitsubishiReadStatus");
        // i counts every round, so a null reply from round 41 onwards ends the wait with an error.
        // Until then a null reply leaves iRcvTemp at its last value.
        do{// wait until iSR7 = 1
            byteStatusRegisterRcv = port.handleMessageB(byteStatusRegisterMitsu, // Message send
                                                        false, // No id
                                                        cfgMicro.timeOut,
                                                        true,/*Two flags(#SYN)*/
                                                        2); // Max waiting answer length
            // The message concatenates the null reply, so it reads "null" followed by the status
            // text.
            if((byteStatusRegisterRcv == null) && (i >= 40)) {
                port.handleMessage( (byte) 0x50, false, cfgMicro.timeOut,false);
                return res.getString("The_micro_answer__")
                        + byteStatusRegisterRcv
                        + res.getString("Mitsu_read_status_01");
            }
            else
                i++;
            if(byteStatusRegisterRcv != null)
                iRcvTemp = byteStatusRegisterRcv[0] & 0x80;
        }while(iRcvTemp == 0);
        // check if problem fast erase
        iRcvTemp = byteStatusRegisterRcv[0] & 0x20;
        // For example, a first byte of 0xA0 passes the wait (0x80 set) and fails here (0x20 set).
        if(iRcvTemp == 0x20) {
            port.handleMessage( (byte) 0x50, false, cfgMicro.timeOut,false);
            return res.getString("The_micro_answer__")
                + iRcvTemp
                + res.getString("Mitsu_read_status_02");
        }
        // check if problem fast programation
        iRcvTemp = byteStatusRegisterRcv[0] & 0x10;
        if(iRcvTemp == 0x10) {
            port.handleMessage((byte) 0x50, false, cfgMicro.timeOut,false);
            return res.getString("The_micro_answer__")
            + iRcvTemp
            + res.getString("Mitsu_read_status_03");
        }
        // check first character of ID
        int iSRD1 = byteStatusRegisterRcv[1] & 0x0C;
        // The mismatch result increments sIDCode, which makes mitsubishiInitCom run the ID check
        // again with its default code.
        if(iSRD1 == 0x04) {
            sIDCode++;
            port.handleMessage((byte) 0x50, false, cfgMicro.timeOut,false);
            return res.getString("The_micro_answer__")
                    + iRcvTemp
                    + res.getString("Mitsu_read_status_04");
        }
        
        // For example, the reply {0x80, 0x0C} passes every test and returns null.
        port.handleMessage((byte) 0x50, false, cfgMicro.timeOut,false);
        return null;
    }

    // Mitsubishi programmation microcontrolleur
    // --------------------------------------------------------------------------------------------------------------------

    private String mitsubishiEraseFlash()
    {
	// Sends two commands in turn, each followed by mitsubishiReadStatus, and stops at the first
	// status error.
	byte [] byteSend = new byte [4];
        String szRcv = null;

        MainFrame.writeInLog("mitsubishiEraseFlash");

        // ---------
	byteSend [0] = (byte)0xA7;
	byteSend [1] = (byte)0xD0;

        // The status read must follow each send before the next command goes out.
        port.handleMessage(byteSend, false, cfgMicro.timeOut, false);
        szRcv = mitsubishiReadStatus();
        if (szRcv != null)
        {
            return szRcv;
        }

        // ---------
        byteSend [0] = (byte)0x20;
	// The second command is the four bytes 0x20, 0xF8, 0x00, 0xD0.
	byteSend [1] = (byte)0xF8;
	byteSend [2] = (byte)0x00;
	byteSend [3] = (byte)0xD0;

        port.handleMessage(byteSend, false, cfgMicro.timeOut, false);
        szRcv = mitsubishiReadStatus();
        if (szRcv != null)
        {
            return szRcv;
        }
        return null;
    }

    private String mitsubishiBaudrateCom()
    {
        // Chooses the speed byte from cfgMicro.baudRate: "19200" gives 0xB1, "38400" gives 0xB2,
        // "57600" gives 0xB3, and anything else gives 0xB0. The micro must echo the byte; the port
        // is then closed and reopened with the configured speed.
        int iTemp = 0xB0;
        int iRcv = 0;

        MainFrame.writeInLog("mitsubishiBaudrateCom");

        // ---------
        if (cfgMicro.baudRate.equals("19200"))
        {
            iTemp = 0xB1;
        }
        else
        {
            if (cfgMicro.baudRate.equals("38400"))
            {
                iTemp = 0xB2;
            }
            else
            {
                if (cfgMicro.baudRate.equals("57600"))
                {
                    iTemp = 0xB3;
                }
            }
        }

        // ---------
        iRcv = port.handleMessage((byte)iTemp, false, cfgMicro.timeOut, true);
        // The echo is read at the old speed, before the port is reopened.
        if (iRcv != iTemp)
        {
            return(res.getString("The_micro_answer__") + iRcv);
        }

        // Returns openThePort's result, so a failed reopen fails the init step.
        closePort();
        return openThePort();
    }

    private String mitsubishiIDCheck()
    {
        // Sends the 12-byte ID frame: 0xF5, 0xDF, 0xFF, 0x0F, 0x07 and seven code bytes. No reply
        // is read and it always returns null unless the modem configuration is missing; the caller
        // checks the result with mitsubishiReadStatus.
        byte [] bySend = new byte [12];
        String szIDCodeTemp = "";
        String szTypeModem  = "";
        int posM            = 0;
        ConfigModem cfgMdm  = null;

        MainFrame.writeInLog("mitsubishiIDCheck");

        // ---------
        if (!port.connected)
        {
            // The modem configuration is found by typeModemToProgram when no modem is connected,
            // otherwise from the connected modem's slot.
            for (posM = 0; posM < MainFrame.data.modemArray.length; posM++)
            {
                if (MainFrame.data.modemArray[posM].type.equals(MainFrame.typeModemToProgram))
                {
                    cfgMdm = MainFrame.data.modemArray[posM];
                    break;
                }
            }
            if (posM == MainFrame.data.modemArray.length)
            {
                String msg = res.getString("Can_not_find_the");
                MainFrame.writeInLog(msg);
                return msg;
            }
        }
        else
        {
            cfgMdm = MainFrame.data.modemArray[port.modem.getPosInConfig()];
        }

        // ---------
	bySend [0] = (byte)0xF5;
	// The five header bytes are fixed.
	bySend [1] = (byte)0xDF;
	bySend [2] = (byte)0xFF;
	bySend [3] = (byte)0x0F;
	bySend [4] = (byte)0x07;

        // ---------
        szIDCodeTemp = "00000000000000";
        // The type is matched by substring, so any type containing "MC-tiny" or "MC-integra" picks
        // the matching code string.
        szTypeModem = cfgMdm.type;

        // A type matching neither name keeps the default code string.
        if (szTypeModem.lastIndexOf("MC-tiny") != -1)
        {
        	szIDCodeTemp = "59122798350316";
        }
        else
        {
        	if(szTypeModem.lastIndexOf("MC-integra") != -1)
            {
        		szIDCodeTemp = "08780526379256";
        	}
        }

        if (szIDCodeTemp.equals("") || (sIDCode != 0))
        {
            szIDCodeTemp = "00000000000000";
        }

        // Code ID sur 7 octets, chaque paire de caractères hexa donne un octet
        bySend[5] = (byte)hexaToDecimal(szIDCodeTemp.substring(0,2));
        // hexaToDecimal turns each two-character slice into one byte. For example, a slice "1F"
        // gives 31. Only digits and upper-case A to F are accepted.
        bySend[6] = (byte)hexaToDecimal(szIDCodeTemp.substring(2,4));
        bySend[7] = (byte)hexaToDecimal(szIDCodeTemp.substring(4,6));
        bySend[8] = (byte)hexaToDecimal(szIDCodeTemp.substring(6,8));
        bySend[9] = (byte)hexaToDecimal(szIDCodeTemp.substring(8,10));
        bySend[10] = (byte)hexaToDecimal(szIDCodeTemp.substring(10,12));
        bySend[11] = (byte)hexaToDecimal(szIDCodeTemp.substring(12,14));

        // The frame goes out without waiting for a reply.
        port.handleMessage(bySend, false, cfgMicro.timeOut, false);
        return null;
    }

    private String mitsubishiInitCom()
    {
        // Resynchronises the link at 9600 baud, switches to the configured speed, then sends the
        // ID check and reads the status. A mismatch gives one more ID check with the default code,
        // and that status read decides the result.
        int iRcv              = 0;
        String szVitesseTemp  = "";
        String szRcv          = null;

        MainFrame.writeInLog("mitsubishiInitCom");

        // ---------
        closePort();
        // cfgMicro is the shared entry from MainFrame.data.configMicroProgram, so its baud rate is
        // saved here and set back below.
        szVitesseTemp = cfgMicro.baudRate;
        // The port is reopened at 9600 for the synchronisation; the result of openThePort is not
        // checked here.
        cfgMicro.baudRate = "9600";
        openThePort();
        MainFrame.writeInLog("mitsubishiInitCom - Ouverture port 9600 Bauds - Avant");
        // The first 0xB0 uses a fixed 200 ms timeout rather than cfgMicro.timeOut.
        iRcv = port.handleMessage((byte)0xB0, false, 200, true);
        MainFrame.writeInLog("mitsubishiInitCom - Ouverture port 9600 Bauds - Apres : " + iRcv);
        MainFrame.writeInLog("mitsubishiInitCom - Synchronisation 16 x 0x00 - Avant");

        // Without the echo, 15 zero bytes are sent; together with the zero sent below that makes
        // 16.
        if (iRcv != 0xB0)
        {
            for (int i = 0; i < 16-1; i++)
            {
                port.handleMessage((byte)0x00, false, 200, true);
            }
        }

        // ---------
        iRcv = port.handleMessage((byte)0x00, false, 200, true);
        // This last zero is sent in both cases, and its reply must be 0xB0.
        MainFrame.writeInLog("mitsubishiInitCom - Synchronisation 16 x 0x00 - Apres : " + iRcv);
        // The speed is restored before the check, so a failure does not leave "9600" in the shared
        // configuration.
        cfgMicro.baudRate = szVitesseTemp;
        if (iRcv != 0xB0)
        {
            return(res.getString("The_micro_answer__") + iRcv);
        }

        // The switch to the configured speed reopens the port.
        szRcv = mitsubishiBaudrateCom();
        if (szRcv != null )
        {
            return szRcv;
        }

        // ---------
        sIDCode = 0 ;
        // sIDCode was reset just above, so only the status read after this first ID check can make
        // it non-zero.
        mitsubishiIDCheck();
        mitsubishiReadStatus();
        // On a mismatch the second ID check sends the default code, and its status result is
        // returned. The first status result is only used through sIDCode.
        if (sIDCode != 0 )
        {
            mitsubishiIDCheck();
            szRcv = mitsubishiReadStatus();
            return szRcv;
        }
        return null;
    }

    // ---------------------------------------------------------------------
    // Utilituaires
    // ---------------------------------------------------------------------

    private int hexaToDecimal(String szHexa)
    {
        // Converts the first two characters of szHexa into a value from 0 to 255, high digit
        // first. For example, "3C" gives 3 * 16 + 12 = 60. Lower-case letters and other characters
        // reach Integer.parseInt and throw NumberFormatException.
        int iRes = 0;

        for (int i = 0; i < 2; i++)
        {
            int iResTemp = 0;
            // Only upper-case A to F are mapped here; every other character goes to
            // Integer.parseInt.
            switch(szHexa.charAt(i))
            {
                case 'A' : iResTemp = 10; break;
                case 'B' : iResTemp = 11; break;
                case 'C' : iResTemp = 12; break;
                case 'D' : iResTemp = 13; break;
                case 'E' : iResTemp = 14; break;
                case 'F' : iResTemp = 15; break;
                default  : iResTemp = Integer.parseInt(szHexa.substring(i, i+1));
            }

            // The first digit is the high nibble.
            if (i == 0)
            {
                iResTemp *= 16;
            }
            iRes += iResTemp;
        }
        return iRes;
    }

    /**
     * Returns null both at end of file and on a read error; a read error also sets bReadLineError.
     */
    private String readLineFic(BufferedReader fichier)
    {
        String szLine = "";

        // ---------
        try
        {
            szLine = fichier.readLine();
        }
        catch (IOException e)
        {
            // szLine is still "" when readLine throws, so the log shows an empty line.
            MainFrame.writeInLog("Can not read line '"+ szLine + "'");
            bReadLineError = true;
            return null;
        }
        return szLine;
    }

    private char [] readCharFic(BufferedReader fichier, int iOff, int iSize)
    {
        char [] charRead = new char [iSize];

        // ---------
        try
        {
            // The number of chars read is not returned; on an IOException the array is returned as
            // it was.
            fichier.read(charRead, iOff, iSize);
        }
        catch (IOException e)
        {
            MainFrame.writeInLog("Can not read char '"+ String.valueOf(charRead) + "'");
        }
        return charRead;
    }

    private byte [] readByteFic(FileInputStream fichier, int iOff, int iSize)
    {
        // Same contract as readCharFic for bytes: one read into a new iSize-byte array, starting
        // at iOff, with the count discarded and unread bytes left 0.
        byte [] byteRead = new byte [iSize];

        // ---------
        try
        {
            // InputStream.read may return fewer bytes than requested in one call.
            fichier.read(byteRead, iOff, iSize);
        }
        catch (IOException e)
        {
            MainFrame.writeInLog("Can not read byte '"+ byteRead + "'");
        }
        return byteRead;
    }

    // ---------------------------------------------------------------------
    // Objectifs :
    // Gérer l'image flash.
    // Que ce soit le fichier a l'origine crypté ou le fichier hexa cela
    // retourne un byte[] pour simplifer son utilisation.
    // ---------------------------------------------------------------------

    private byte [] mitsubishiCreateFlashImageFromCrypted(File file)
    {
        // Uses the whole encrypted file as the MITSUBISHI image without decoding it.
        // mitsubishiSendFlash and mitsubishiCheckFlash then read it as 259-byte frames, so the
        // file must already have that layout and a length that is a multiple of 259.
        FileInputStream fileFlashCrypted = null;
        byte [] byteFlashImage = null;
        char [] charFlashImage = new char [259];
        int iSizeFlashFile = 0;

        MainFrame.writeInLog("mitsubishiCreateFlashImageFromCrypted");

        // ---------
        try
        {
             fileFlashCrypted = new FileInputStream(file);
        }
        catch (FileNotFoundException e)
        {
             MainFrame.writeInLog("Can not read file '" + file.getAbsolutePath() + "'");
             return null;
        }

        // ---------
        iSizeFlashFile = (int)file.length();

        byteFlashImage = new byte [iSizeFlashFile];
        // The whole file is read in one call sized by its length.
        byteFlashImage = readByteFic(fileFlashCrypted, 0, iSizeFlashFile);

        // ---------
        try
        {
            fileFlashCrypted.close();
        }
        catch (IOException e)
        {
            MainFrame.writeInLog("Can not close file '" + file.getAbsolutePath() + "'");
            return null;
        }
        return byteFlashImage;
    }

    private byte [] mitsubishiCreateFlashImageFromHexa(File file)
    {
        // Turns an S-record text file (S1 and S2 lines, ended by a line whose second character is
        // '8') into 259-byte frames: 0x41, the address middle byte, the address high byte, then a
        // 256-byte page filled with 0xFF where no data is given. Lines are grouped into one page
        // until the next address leaves it. It returns null when the file cannot be opened, marked
        // or reset, or when a line read fails.
        FileReader fichier      = null;
        BufferedReader fichierFlash = null;

        byte [] byteData        = null;
        byte [] byteFlashImage  = null;
        byte [] byteAdrMitsu    = null;
        byte [] byteFlashImageTemp = null;

        int i = 0;
        int iSizeFlashFile     = 0;
        int iNbCharForProgressBar = 0;

        int iAdrLine      = 0;
        int iAdrMitsuLow  = 0;
        int iAdrMitsuMid  = 0;
        int iAdrMitsuHigh = 0;
        long lAdrMitsu    = 0;
        long lAdrMitsuDebut = 0;
        long lAdrMitsuFin = 0;

        int iPosFlashImage = 0;
        int iPosFlashFile  = 0;
        int iPosByteTemp   = 0;
        int iPosDataTemp   = 0;

        int iAdrMitsuLowTemp  = 0;
        int iAdrMitsuMidTemp  = 0;
        int iAdrMitsuHighTemp = 0;
        long lAdrMitsuTemp    = 0;

        boolean bFrame = false;
        boolean bData  = false;

        String szLine     = "";
        String szLineTemp = "";

        // byteData holds one page; only its first 256 bytes are used.
        byteData    = new byte [259];
        byteAdrMitsu = new byte [2];

        MainFrame.writeInLog("mitsubishiCreateFlashImageFromHexa");
        // Cleared here so that the read-error check at the end sees only errors from this file.
        bReadLineError = false;

        // ---------
        try
        {
             fichier = new FileReader(file);
        }
        catch (FileNotFoundException e)
        {
             MainFrame.writeInLog("Can not read file '" + file.getAbsolutePath() + "'");
             return null;
        }
        // BufferedReader provides the mark and reset used below to re-read a line that starts a
        // new page.
        fichierFlash = new BufferedReader (fichier);

        // ---------
        iSizeFlashFile = (int)file.length();

        // The progress bar counts characters of the file, and iPosFlashFile advances by each new
        // line's length.
        barPanel.changeMaxValue(iSizeFlashFile, cfgMicro.fieldName[2]);

        // Sized on the file length and grown when a frame does not fit. The used part is copied to
        // an exact-length array at the end.
        byteFlashImageTemp = new byte [iSizeFlashFile];

        // Corps du fichier
        // ---------------------------------------------------------------------
        do
        {
            // bData false means the next page starts with a fresh line; true means the current
            // line crossed the end of the previous page and its remaining bytes start the new one.
            if (!bData)
            {
                szLineTemp = szLine;
                szLine = readLineFic(fichierFlash);

                if (szLine != null)
                {
                    // A line equal to the previous one is not counted again, so a line re-read
                    // after reset does not advance the progress twice.
                    if (!szLineTemp.equals(szLine))
                    {
                        iPosFlashFile += szLine.length();
                    }

                    // Lines other than S1 and S2 records, such as S0, are skipped. Each line needs
                    // at least two characters.
                    while (szLine.charAt(1) != '2' && szLine.charAt(1) != '1')
                    {
                        szLineTemp = szLine;
                        szLine = readLineFic(fichierFlash);

                        if(szLine == null)
                        {
                            break;
                        }
                        else
                        {
                            if (!szLineTemp.equals(szLine))
                            {
                                iPosFlashFile += szLine.length();
                            }
                        }
                    }
                }

                if (szLine != null)
                {
                    // For S1 the address is four digits: characters 4-5 are the middle byte and
                    // 6-7 the low byte, and the high byte is 0.
                    if (szLine.charAt(1) == '1')
                    {
                        iAdrMitsuLow  = hexaToDecimal(szLine.substring(6,8));
                        iAdrMitsuMid  = hexaToDecimal(szLine.substring(4,6));
                        iAdrMitsuHigh = 0;

                        byteAdrMitsu[0] = (byte)iAdrMitsuMid;
                        byteAdrMitsu[1] = (byte)iAdrMitsuHigh;
                    }

                    // For S2 the address is six digits: characters 4-5 high, 6-7 middle and 8-9
                    // low.
                    if (szLine.charAt(1) == '2')
                    {
                        iAdrMitsuLow  = hexaToDecimal(szLine.substring(8,10));
                        iAdrMitsuMid  = hexaToDecimal(szLine.substring(6,8));
                        iAdrMitsuHigh = hexaToDecimal(szLine.substring(4,6));

                        byteAdrMitsu[0] = (byte)iAdrMitsuMid;
                        byteAdrMitsu[1] = (byte)iAdrMitsuHigh;
                    }
                }
            }
            else
            {
                // Resumes a line that crossed the previous page: iPosByteTemp holds the character
                // position where storing stopped, and the low address is moved on from it.
                if (szLine.charAt(1) == '1')
                {
                    iAdrMitsuLow += ((iPosByteTemp-9)/2);
                }
                else
                {
                    if (szLine.charAt(1) == '2')
                    {
                        iAdrMitsuLow += ((iPosByteTemp-11)/2);
                    }
                }

                // The middle byte takes the carry from the low byte, and the high byte takes the
                // carry from the middle one.
                iAdrMitsuMid += iAdrMitsuLow/255;
                iAdrMitsuHigh += iAdrMitsuMid/256;
                iAdrMitsuMid %= 256;

                byteAdrMitsu[0] = (byte)iAdrMitsuMid;
                byteAdrMitsu[1] = (byte)iAdrMitsuHigh;
                iAdrMitsuLow = (iAdrMitsuLow/255)-1;
            }

            // ---------
            lAdrMitsu   = iAdrMitsuHigh*65536 +  iAdrMitsuMid*256 + iAdrMitsuLow;
            // lAdrMitsuDebut is the address of the first byte of this frame.
            lAdrMitsuDebut = lAdrMitsu;
            // lAdrMitsuFin is the start of the next 256-byte page. For example, 0x012345 gives
            // 0x012300 + 256 = 0x012400.
            lAdrMitsuFin  = lAdrMitsuDebut - iAdrMitsuLow + 256;

            // ---------
            for (i = 0; i < 256; i++)
            {
                byteData[i] = (byte)0xFF;
            }
            // iAdrLine counts the bytes stored from the current line; a byte's page offset is
            // iAdrLine plus the low address byte.
            iAdrLine = 0;

            if (szLine != null)
            {
                // Lines are consumed until the one whose second character is '8', so the file must
                // contain such a line before it ends.
                while (szLine.charAt(1) != '8')
                {
                    // Marque la position pour pouvoir relire la ligne suivante si elle
                    // appartient à une autre trame
                    try
                    {
                        // The mark lies just after the current line, so a reset re-reads the next
                        // line. A line longer than 256 characters makes the mark invalid.
                        fichierFlash.mark(256);
                    }
                    catch (IOException e)
                    {
                        MainFrame.writeInLog("Can not mark file '" + file.getAbsolutePath() + "'");
                        try { fichierFlash.close(); }
                        catch (IOException e1) { MainFrame.writeInLog("Can not close file '" + file.getAbsolutePath() + "'"); }
                        return null;
                    }

                    // ----------------
                    if (!bData)
                    {
                        if (szLine.charAt(1) == '1')
                        {
                            // Enregistrement S1 : adresse sur 2 octets
                            iPosByteTemp = 8;
                        }
                        else
                        {
                            if (szLine.charAt(1) == '2')
                            {
                                // Enregistrement S2 : adresse sur 3 octets
                                iPosByteTemp = 10;
                            }
                        }
                    }

                    // Data starts at character 8 for S1 and 10 for S2, and the last two characters
                    // (the checksum) are skipped.
                    for (i = iPosByteTemp; i < szLine.length()-2; i+=2)
                    {
                        // For example, low byte 0xF0 with 20 bytes on the line fills offsets 0xF0
                        // to 0xFF, and the seventeenth byte would need offset 256.
                        iPosDataTemp = (iAdrLine + iAdrMitsuLow);
                        // A byte past offset 255 stops the line: bData and iPosByteTemp record
                        // where to resume in the next frame.
                        if ((iPosDataTemp) > 255)
                        {
                            bData = true;
                            iPosByteTemp = i;
                            break;
                        }

                        // On stocke la donnée dans l'image flash
                        byteData[iPosDataTemp] = (byte)hexaToDecimal(szLine.substring(i,i+2));
                        iAdrLine++;
                        bFrame = true;
                        bData = false;
                    }

                    // The current page is full, so this frame is written and the split line
                    // continues in the next one.
                    if (bData)
                    {
                        break;
                    }

                    szLineTemp = szLine;
                    szLine = readLineFic(fichierFlash);
                    if (szLine != null)
                    {
                        // Re-read lines are not counted twice in the progress, as above.
                        if (!szLineTemp.equals(szLine))
                        {
                            iPosFlashFile += szLine.length();
                        }

                        iAdrMitsuLowTemp  = 0;
                        iAdrMitsuMidTemp  = 0;
                        iAdrMitsuHighTemp = 0;

                        if (szLine.charAt(1) == '1')
                        {
                            iAdrMitsuLowTemp  = hexaToDecimal(szLine.substring(6,8));
                            iAdrMitsuMidTemp  = hexaToDecimal(szLine.substring(4,6));
                            iAdrMitsuHighTemp = 0;
                        }
                        else
                        {
                            if (szLine.charAt(1) == '2')
                            {
                                iAdrMitsuLowTemp  = hexaToDecimal(szLine.substring(8,10));
                                iAdrMitsuMidTemp  = hexaToDecimal(szLine.substring(6,8));
                                iAdrMitsuHighTemp = hexaToDecimal(szLine.substring(4,6));
                            }
                        }

                        // The next line's address is built from the same S1/S2 fields as above.
                        lAdrMitsuTemp   = iAdrMitsuHighTemp*65536 +  iAdrMitsuMidTemp*256 + iAdrMitsuLowTemp;

                        // The next line stays in this page only if it starts before lAdrMitsuFin
                        // and the page offset is still below 256. Otherwise the reader is reset so
                        // that line begins the next frame.
                        if (!(lAdrMitsuTemp < lAdrMitsuFin && (iAdrLine + iAdrMitsuLow) < 256))
                        {
                            try
                            {
                                // reset returns to the mark, so the outer loop reads this same
                                // line again as the first line of the next page.
                                fichierFlash.reset();
                            }
                            catch (IOException e)
                            {
                                MainFrame.writeInLog("Can not reset mark file '" + file.getAbsolutePath() + "'");
                                try { fichierFlash.close(); }
                                catch (IOException e1) { MainFrame.writeInLog("Can not close file '" + file.getAbsolutePath() + "'"); }
                                return null;
                            }
                            break;
                        }
                        else
                        {
                            // Within the same page the new line's low byte becomes the base offset
                            // and iAdrLine starts over. Gaps between lines stay 0xFF.
                            lAdrMitsu = lAdrMitsuTemp;
                            iAdrMitsuLow = iAdrMitsuLowTemp;
                            iAdrLine = 0;
                        }
                    }
                }
            }

            // ----------------
            if (bFrame)
            {
                // On stocke les données dans le tableau memFlash
                if (iPosFlashImage + 259 > byteFlashImageTemp.length)
                {
                    // The buffer starts at the file length and doubles (plus one frame) whenever
                    // another 259-byte frame would not fit.
                    byteFlashImageTemp = Arrays.copyOf(byteFlashImageTemp, 2 * byteFlashImageTemp.length + 259);
                }
                // The frame header is 0x41, then the middle address byte, then the high address
                // byte. mitsubishiCheckFlash reads the address from these offsets 1 and 2.
                byteFlashImageTemp[iPosFlashImage] = (byte)0x41;
                iPosFlashImage++;
                byteFlashImageTemp[iPosFlashImage] = byteAdrMitsu[0];
                iPosFlashImage++;
                byteFlashImageTemp[iPosFlashImage] = byteAdrMitsu[1];
                iPosFlashImage++;

                for (i = 0; i < 256; i++)
                {
                    byteFlashImageTemp[iPosFlashImage] = byteData[i];
                    iPosFlashImage++;
                    bFrame = false;
                }
            }
            // Progress is updated once per frame, using the character count.
            barPanel.setProgressValue(iPosFlashFile);
        }while (szLine != null);

        // Only the frames actually written are copied out, so the image length is a multiple of
        // 259.
        byteFlashImage = new byte [iPosFlashImage];
        for (i = 0; i < iPosFlashImage; i++)
        {
            byteFlashImage[i] = byteFlashImageTemp[i];
        }

        // ---------
        try
        {
            fichierFlash.close();
        }
        catch (IOException e)
        {
            MainFrame.writeInLog("Can not close file '" + file.getAbsolutePath() + "'");
            return null;
        }
        // A line read error ends parsing like end of file; this check turns it into a null image.
        if (bReadLineError) return null;
        return byteFlashImage;
    }

    private String mitsubishiLoadFlash()
    {
        // Builds memImageFlash for MITSUBISHI from the current encrypted or S-record file. The
        // encrypted path needs the manufacturer's entry to have flash crypt type
        // "mitsubishi_flash".
        MainFrame.writeInLog("mitsubishiLoadFlash");

        if (MainFrame.isCurrentFileTypeCrypted)
        {
            MainFrame.writeInLog("The file is crypted");
            int i = 0;

            // Recherche du bon fabriquant dans le fichier de configuration
            for (i = 0; i < MainFrame.data.configFileProgram.length; i++)
            {
                if (MainFrame.data.configFileProgram[i].name.equals(cfgMicro.manufacturer))
                {
                    break;
                }
            }

            // Si on a rien trouvé
            if (i == MainFrame.data.configFileProgram.length)
            {
                return res.getString("The_crypt_mode__");
            }

            // La partie cryptée doit être de type mitsubishi_flash
            if (!MainFrame.data.configFileProgram[i].flashCryptType.equals("mitsubishi_flash"))
            {
                return res.getString("The_crypt_mode1__");
            }
            // An encrypted file is taken as already framed, with no decoding.
            memImageFlash = mitsubishiCreateFlashImageFromCrypted(MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType]);
        }
        else
        {
            MainFrame.writeInLog("The file is not crypted");
            // The hex path sets its own progress bar maximum inside the parser.
            memImageFlash = mitsubishiCreateFlashImageFromHexa(MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType]);
        }

        // ---------
        if (memImageFlash == null)
        {
            return res.getString("The_flash_mem") + MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].getAbsolutePath() + "'";
        }
        return null;
    }

    private String mitsubishiSendFlash()
    {
        // Sends memImageFlash as 259-byte frames. Before each frame it reads the status, and a
        // status error leads to up to 10 rounds of sending the frame and reading the status again.
        // It returns null when every frame has gone out, or the last status message.
        byte [] byteFrameMitsu  = null;
        int iSizeMemMitsu = 0;
        int iPosMemMitsu  = 0;
        short s = 0;
        short sError = 0;
        String szRcv = null;

        iPosMemMitsu = 0;
        iSizeMemMitsu = memImageFlash.length;
        // Every frame is 259 bytes, so the image length must be a multiple of 259 or the last copy
        // runs past the array.
        byteFrameMitsu  = new byte [259];

        MainFrame.writeInLog("mitsubishiSendFlash");
        barPanel.changeMaxValue(iSizeMemMitsu, cfgMicro.fieldName[3]);

        // The loop ends once fewer than two bytes remain; for a 518-byte image it runs twice.
        while (iPosMemMitsu < iSizeMemMitsu-1)
        {
            // s is a short, which is wide enough for 259.
            for (s = 0; s < 259; s++)
            {
                byteFrameMitsu[s] = memImageFlash[s+iPosMemMitsu];
            }
            // The position moves by a whole frame even before it is sent, and the progress bar
            // uses it.
            iPosMemMitsu += 259;

            // The status read before each send reports on the previous frame's write. The last
            // frame is checked later by mitsubishiCheckFlash.
            szRcv = mitsubishiReadStatus();
            if (szRcv != null)
            {
                // Setting sError to 10 on success ends the retries early; otherwise the tenth
                // failure is returned below.
                for (sError = 0; sError < 10; sError++)
                {
                    port.handleMessage(byteFrameMitsu, false, cfgMicro.timeOut, false);

                    szRcv = mitsubishiReadStatus();
                    if (szRcv == null)
                    {
                        sError = 10 ;
                    }
                }

                if (szRcv != null )
                {
                    return szRcv;
                }
            }
            else
            {
                // With a clean status the frame is sent once, with no reply read.
                port.handleMessage(byteFrameMitsu, false, cfgMicro.timeOut, false);
            }
            barPanel.setProgressValue(iPosMemMitsu);
        }
        return null;
    }

  private String mitsubishiCheckFlash() {
    // Reads back each 256-byte page of memImageFlash with the 3-byte request 0xFF, address middle,
    // address high. It compares the reply byte by byte with the image and returns the bundle
    // failure message at the first difference or at a page that never answers.
    short s = 0;
    int iPosMemMitsu = 0;
    int iSizeMemMitsu = memImageFlash.length;
    byte[] byteAdrMitsu = new byte[2];
    byte[] byteDataFlashMemory = new byte[256];
    byte[] byteDataRead = new byte[256];
    byte[] byteFrameCheck = new byte[3];
    MainFrame.writeInLog("mitsubishiCheckFlash");
    barPanel.changeMaxValue(iSizeMemMitsu, cfgMicro.fieldName[3]);
    // For a frame at position p, the data lies at p+3 to p+258, the address bytes at p+1 and p+2,
    // and the next frame starts at p+259.
    while(iPosMemMitsu < iSizeMemMitsu - 1) {
      // The data is copied before the position is moved past the header.
      for(s = 0;s < 256; ++s)
        byteDataFlashMemory[s] = memImageFlash[s + iPosMemMitsu + 3];
      // The three increments step over the 0x41 byte and the two address bytes, and the next +=
      // 256 skips the data.
      ++iPosMemMitsu;
      byteAdrMitsu[0] = memImageFlash[iPosMemMitsu];
      ++iPosMemMitsu;
      byteAdrMitsu[1] = memImageFlash[iPosMemMitsu];
      ++iPosMemMitsu;
      iPosMemMitsu += 256;
      // The request carries the address bytes in the same order as the frame header.
      byteFrameCheck[0] = (byte) 0xFF;
      byteFrameCheck[1] = byteAdrMitsu[0];
      byteFrameCheck[2] = byteAdrMitsu[1];
      s = 0;
      byteDataRead = null;
      // retry reading the block until an answer comes or 20 attempts are made
      while (byteDataRead == null && s < 20) {
        byteDataRead = port.handleMessageB (byteFrameCheck, false, cfgMicro.timeOut, true, 256);
        ++s;
      }
      if (byteDataRead == null)
        return res.getString("Mitsubishi_prog_failed06");
      // Only as many bytes as the reply holds are compared.
      for(s = 0;s < byteDataRead.length; ++s) {
        if(byteDataRead[s] != byteDataFlashMemory[s])
          return res.getString("Mitsubishi_prog_failed06");
      }
      barPanel.setProgressValue (iPosMemMitsu);
    }   
    return null;
  }

  /**
   * calls the closing function of the serial port
   * 
   * @return null if no problem occurs or a String message on failure 
   */
  private String closePort() {
    
    // Closes the port, then gives it back the configuration saved by openThePort. On failure it
    // shows a modal error dialog and returns the message. It must follow an openThePort, which is
    // what sets serialPortConfig.
    MainFrame.writeInLog (new StringBuffer ("ProgramStatusWindow::closePort '").append(port.name).append("'").toString());
    try {
      port.port.close();
    } catch (IOException e) {
      String msg = String.valueOf(res.getString("Can_not_close_port_"))
                          .concat(String.valueOf(port.name)).concat(String.valueOf("'"));
      // display the popup containing an information message
      String[] options = {MainFrame.data.dialogWndAnswerValid[0]};                         
      JOptionPane.showOptionDialog(null,msg, 
                                   res.getString("CONFIGURATION"),
                                   JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                   null, options, options[0]);
      return msg;
    }
    // Connection info is rebuilt only after a successful close.
    MainFrame.buildConnectInfo();
    // The saved configuration is restored after closing, so the next openThePort saves that same
    // configuration again.
    port.port.setConfig (serialPortConfig);
    return null;
  }

  /**
   * @return Returns the status title and the String error message, the message is null if programmation succeeded
   */
  public String[] program() {
    // Runs a whole programming session and returns {title, message}. The message is null on
    // success; the title may be a failure title from the step chain. Steps in order: free the port
    // from other windows, load the micro configuration, open the port, run the manufacturer chain,
    // always close the port, then set the final title.
    msgToReturn = new String[2];
    // A connected port is first released: its port and modem windows are disposed, its dialog
    // windows closed and its modem entries removed from the tree.
    if (port.connected == true) {
      // Close the explorer port window
      MainFrame.writeInLog ("Close the port window");
      // Windows are found by title, so these strings must match the titles the port and modem
      // windows were opened with.
      String title = String.valueOf(MainFrame.data.portWndTitle).concat (String.valueOf(port.name));
      int posWnd = MainFrame.FindWindowInList(title);
      if(posWnd != -1)
        MainFrame.getWindow(posWnd).dispose();
      else
        MainFrame.writeInLog (new StringBuffer ("portWindow '").append(title).append ("' not found").toString());

      // Close the explorer modem window
      MainFrame.writeInLog ("Close the modem window");
      if (port.modem != null) {
        // The modem window title is the modem type, the separator and the port name.
        title = String.valueOf((new StringBuffer(String.valueOf(port.modem.getType())))
                                              .append(MainFrame.data.modemWndTitleSeparator).append (port.name).toString());
        posWnd = MainFrame.FindWindowInList(title);
        if(posWnd != -1)
          MainFrame.getWindow(posWnd).dispose();
        else {
          MainFrame.writeInLog (new StringBuffer ("modemWindow '").append(title).append("' not found").toString());
        }
      }

      // Close the dialog windows
      MainFrame.writeInLog ("Close the dialog windows");
      // Every dialog window tied to this port name is closed before programming starts.
      frame.closeWindowsForCom(port.name);
    
      // Reset the tree
      MainFrame.writeInLog ("Reset the tree");
      // remove this port from the tree
      if (port.modem != null) {
        // The modem entries leave the tree here, and program() also marks the port disconnected
        // after a successful run.
        frame.removeFromTree (port.modem.getType(), port.name);
        frame.removeSetFromTree (MainFrame.data.modemWndTitleFile, port.name);
      }
    }
    // programmation is asked directly without port instanciation
    else {
      int pos = 0;
      // Without a connected modem, the type to program must exist in modemArray or the session
      // fails before the port is touched.
      while ((pos < MainFrame.data.modemArray.length) && 
             (!MainFrame.data.modemArray[pos].type.equals(MainFrame.typeModemToProgram))) {
        pos++; 
      }
      MainFrame.writeInLog ("pos = " + pos);
      if (pos == MainFrame.data.modemArray.length) {
        // the modem type to program is not in the modem list
        msgToReturn[0] = res.getString("Programmation_failed");
        msgToReturn[1] = res.getString("There_is_no");
        return msgToReturn;
      }
    }

    // micro Configuration
    String msgStatus = defineWaitedMicro();
    // A configuration error returns before the port is opened, so closePort is not needed on this
    // path.
    if(msgStatus != null) {
      msgToReturn[0] = res.getString("internal_config");
      MainFrame.writeInLog (msgStatus);
      msgToReturn[1] = msgStatus;
      return msgToReturn;
    }
    // memSize and bufSize come from the micro configuration; atmelHandleProgrammingSteps reads
    // them again after the type check.
    memSize = cfgMicro.microMemorySize;
    bufSize = cfgMicro.microBufferSize;

    // Only a negative memory size is refused here. bufSize is checked in the ATMEL chain.
    if (memSize < 0) {
      msgToReturn[1] = String.valueOf(res.getString("The_memory_size"))
                             .concat(String.valueOf(memSize));
      msgToReturn[0] = res.getString("Programmation_failed");
      MainFrame.writeInLog (msgToReturn[1]);
      return msgToReturn;
    }


    // Start the programmation  ===========================================================

    // Open the port
    iconArray[0].setIconRunning();
    // repaint() is called after every icon change so the step list follows the run.
    repaint();   
    msgToReturn[1] = openThePort();
    if(msgToReturn[1] != null) {
      msgToReturn[0] = res.getString("Programmation_failed");
      MainFrame.writeInLog (msgToReturn[1]);
      iconArray[0].setIconFailed();
      repaint();
      return msgToReturn;
    }
    else {
      iconArray[0].setIconSucceeded();
      repaint();
    }
    // NumberFormatException from hex parsing anywhere in the chain is caught here, so the port is
    // still closed below. Other exceptions are not caught here.
    try {
      handleProgram();
    } catch (NumberFormatException e) {
      msgToReturn[0] = res.getString("Programmation_failed");
      msgToReturn[1] = e.getMessage();
      MainFrame.writeInLog(msgToReturn[1]);
    }
    // Close the port
    iconArray[posIconClosePort].setIconRunning();
    // The close step runs whether or not the chain succeeded, on the row defineWaitedMicro placed
    // after the last field.
    repaint();   
    String resu = closePort();
    if (resu == null) {
      iconArray[posIconClosePort].setIconSucceeded();
      repaint();
    }
    else {
      iconArray[posIconClosePort].setIconFailed();
      repaint();
    }


    // show the return status
    if (msgToReturn[1] == null) {
      // Success needs both a null step message and a clean close; a close failure on an otherwise
      // good run gets its own failure title.
      if (resu == null) {
        msgToReturn[0] = res.getString("programmation");
        msgToReturn[1] = null;
        // After a successful run the modem is treated as gone, so the next session looks it up
        // from the configuration again.
        if (port.connected) {
          port.connected = false;
          port.modem = null;
        }
      }
      else {
        msgToReturn[0] = res.getString("Programmation_failed10");
        msgToReturn[1] = resu;
      }
    }
    return msgToReturn;
  }

  /**
   * launchs the programmation steps for every micro manufacturer
   */
  private void handleProgram() {
    // Dispatches on the exact manufacturer string. For HITACHI, TEXAS and MITSUBISHI it puts the
    // status panel back after the chain, whereas handleAtmelProgram does this itself. An unknown
    // manufacturer only sets an error pair in msgToReturn.
    if(cfgMicro.manufacturer.equals("ATMEL"))
      handleAtmelProgram();
    else if (cfgMicro.manufacturer.equals("HITACHI")) {
      handleHitachiProgram();
      // put the status panel back in place of the progress bar
      barPanel.end();
      // This also runs when a chain stopped before the bar was shown; removing a component that is
      // not a child does nothing in AWT.
      backPanel.remove(barPanel);
      backPanel.add (statusPanel,BorderLayout.SOUTH);
    }
    else if (cfgMicro.manufacturer.equals("TEXAS")) {
      handleTexasProgram();
      // put the status panel back in place of the progress bar
      barPanel.end();
      backPanel.remove(barPanel);
      backPanel.add (statusPanel,BorderLayout.SOUTH);
    }
    else if(cfgMicro.manufacturer.equals("MITSUBISHI")) {
      handleMitsubishiProgram();
      // put the status panel back in place of the progress bar
      barPanel.end();
      backPanel.remove(barPanel);
      backPanel.add (statusPanel,BorderLayout.SOUTH);
    } 
    else {
      // The message names the unknown manufacturer string between the bundle prefix and suffix.
      msgToReturn[0] = res.getString("micro_config");
      msgToReturn[1] = String.valueOf((new StringBuffer(String.valueOf(res.getString("micro_type"))))
                               .append(cfgMicro.manufacturer).append(res.getString("not_found_in_")).toString());
    }
  }
    
  /**
   * lauchs the programmation steps only if the micro manufacturer is ATMEL
   */
  private void handleAtmelProgram() {
    // Runs the version check (icon 1) and programming mode (icon 2), then the main steps with the
    // progress bar shown, and finally user mode (icon 9). It uses fieldName[4] to [6] and icons up
    // to 9, so the ATMEL configuration needs at least nine fields.
    iconArray[1].setIconRunning();
    repaint();   
    String msgStatus = atmelAskVersion();
    if(msgStatus != null) {
      msgToReturn[0] = res.getString("Programmation_failed1");
      msgToReturn[1] = atmelHandleError(msgStatus);
      MainFrame.writeInLog (new StringBuffer(String.valueOf(msgStatus)).append(" -> ").append(msgToReturn[1]).toString());
      iconArray[1].setIconFailed();
      repaint();
    }
    else {
      iconArray[1].setIconSucceeded();
      repaint();
      iconArray[2].setIconRunning();
      repaint();
      // Programming mode is attempted only after the version check passes, and a failure here
      // skips everything after it, user mode included.
      msgStatus = atmelProgramMode();
      if(msgStatus != null) {
        msgToReturn[0] = res.getString("Programmation_failed2");
        MainFrame.writeInLog (msgStatus);
        msgToReturn[1] = atmelHandleError(msgStatus);
        iconArray[2].setIconFailed();
        repaint();
      }
      else {
        iconArray[2].setIconSucceeded();
        repaint();
        int max;
        // The bar's first maximum is the flash file's length, matching the per-byte progress of
        // the image builders.
        if (MainFrame.isCurrentFileTypeCrypted) {
          max = (int) MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType].length();
        }
        else {
          max = (int) MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].length();        
        }
        drawPanel.setVisible (false);
        // The bar replaces the status panel at the south of backPanel while the steps run.
        barPanel.init(max, cfgMicro.fieldName[4]);
        backPanel.remove(statusPanel);
        backPanel.add (barPanel,BorderLayout.SOUTH);
        
        drawPanel.setVisible (true);

        // Returns {title, message}, or {null, null} on success, and updates icons 3 to 8 itself.
        String[] resu = atmelHandleProgrammingSteps();
        // put the status panel back in place of the progress bar
        barPanel.end();
        backPanel.remove(barPanel);
        backPanel.add (statusPanel,BorderLayout.SOUTH);
        MainFrame.writeInLog("ProgramStatusWindow updated");

        // switch the micro back to user mode
        iconArray[9].setIconRunning();
        // User mode runs whether the steps succeeded or failed, as long as programming mode was
        // entered.
        repaint();   
        String resu2 = atmelUserMode();
        if (resu2 == null) {
          iconArray[9].setIconSucceeded();
          repaint();
        }
        else {
          iconArray[9].setIconFailed();
          repaint();
        }


        // A step failure takes precedence. With clean steps the title stays null and the message
        // comes from user mode, or is null on full success.
        if (resu[1] == null) {
          msgToReturn[0] = null;
          if (resu2 == null) {
            // success
            msgToReturn[1] = null;
          }
          else {
            // The steps succeeded, but leaving programming mode failed, and that error is what
            // gets reported.
            msgToReturn[1] = atmelHandleError(resu2);
            MainFrame.writeInLog (new StringBuffer(String.valueOf(resu2)).append(" -> ").append(msgToReturn[1]).toString());
            // the Programmation could run successful but not the user mode
          }
        }
        else {
          // The steps' own title and message replace msgToReturn.
          msgToReturn = resu;
        }
      }
    }
  }

  /**
   * lauchs the programmation steps only if the micro manufacturer is HITACHI
   */
  private void handleHitachiProgram() {
    // Shows the progress bar from the start, then runs synchronisation (icon 1), kernel load (icon
    // 2), image build (icon 3) and flash send (icon 4). It stops at the first failure and stores
    // the translated message.
    backPanel.setVisible(false);
    drawPanel.setVisible (false);
    // Launch the progression bar while handling messages
    barPanel.init(100, cfgMicro.fieldName[0]);
    
    // The panels are hidden while the status panel is replaced by the bar, then shown again.
    backPanel.remove(statusPanel);
    backPanel.add(barPanel,BorderLayout.SOUTH);

    backPanel.setVisible(true);
    drawPanel.setVisible (true);

    // Find the sync
    iconArray[1].setIconRunning();
    repaint();   
    String msgStatus = hitachiSynchronize();

    if(msgStatus != null) {
      msgToReturn[0] = res.getString("Programmation_failed01");
      msgToReturn[1] = hitachiHandleError(msgStatus);
      MainFrame.writeInLog (new StringBuffer(String.valueOf(msgStatus)).append(" -> ").append(msgToReturn[1]).toString());
      iconArray[1].setIconFailed();
      repaint();
    }
    else {
      iconArray[1].setIconSucceeded();
      repaint();
      // load program for transfert modification
      String kernelFileName = new StringBuffer(String.valueOf(MainFrame.data.appliDirectory))
      .append(MainFrame.data.appliProgramPath).append("Cde.cde").toString();
      // The kernel file "Cde.cde" is read from the application program directory.
      File kernelFile = new File(kernelFileName);
      // The bar maximum is the kernel length, since hitachiLoadKernel advances one step per byte.
      int max = (int) kernelFile.length();
      barPanel.changeMaxValue(max, cfgMicro.fieldName[1]);
      iconArray[2].setIconRunning();
      repaint();
      msgStatus = hitachiLoadKernel(kernelFile);
      if(msgStatus != null) {
        msgToReturn[0] = res.getString("Programmation_failed02");
        msgToReturn[1] = hitachiHandleError(msgStatus);
        MainFrame.writeInLog (new StringBuffer(String.valueOf(msgStatus)).append(" -> ").append(msgToReturn[1]).toString());
        iconArray[2].setIconFailed();
        repaint();
      }
      else {
        iconArray[2].setIconSucceeded();
        repaint();
        // transform the hex-file to a image of the flash memory
        iconArray[3].setIconRunning();
        repaint();
        msgStatus = hitachiCreateFlashMemoryImage();
        if(msgStatus != null) {
          msgToReturn[0] = res.getString("Programmation_failed03");
          msgToReturn[1] = hitachiHandleError(msgStatus);
          MainFrame.writeInLog (new StringBuffer(String.valueOf(msgStatus)).append(" -> ").append(msgToReturn[1]).toString());
          iconArray[3].setIconFailed();
          repaint();
        }
        else {
          iconArray[3].setIconSucceeded();
          repaint();
          // The bar maximum is set to memSize here, and hitachiSendFlash then resets it to the
          // frame count.
          barPanel.changeMaxValue(memSize, cfgMicro.fieldName[3]);
          // send image to the mcu-kernel and programm the flash memory
          iconArray[4].setIconRunning();
          repaint();
          // hitachiSendFlash needs the memImageFlash built by the previous step.
          msgStatus = hitachiSendFlash();
          if(msgStatus != null) {
            msgToReturn[0] = res.getString("Programmation_failed6");
            msgToReturn[1] = hitachiHandleError(msgStatus);
            MainFrame.writeInLog (new StringBuffer(String.valueOf(msgStatus)).append(" -> ").append(msgToReturn[1]).toString());
            iconArray[4].setIconFailed();
            repaint();
          }
          else {
            iconArray[4].setIconSucceeded();
            repaint();
          }
        }    
      }
    }
  }

  /**
   * lauchs the programmation steps only if the micro manufacturer is TEXAS
   */
  private void handleTexasProgram() {
    // Runs bootstrap (icon 1), flash clear (icon 2), patch load (icon 3), then, with the progress
    // bar shown, flash send (icon 4) and check (icon 5), stopping at the first failure.
    iconArray[1].setIconRunning();
    repaint();   
    // The line toggling comes first so the micro is ready for the synchronised commands that
    // follow.
    String msgStatus = texasRunBootstrap();
    if(msgStatus != null) {
      msgToReturn[0] = res.getString("Programmation_failed04");
      msgToReturn[1] = texasHandleError(msgStatus);
      MainFrame.writeInLog (new StringBuffer(String.valueOf(msgStatus)).append(" -> ").append(msgToReturn[1]).toString());
      iconArray[1].setIconFailed();
      repaint();
    }
    else {
      iconArray[1].setIconSucceeded();
      repaint();
      iconArray[2].setIconRunning();
      repaint();
      msgStatus = texasClearFlash();
      if(msgStatus != null) {
        msgToReturn[0] = res.getString("Programmation_failed3");
        msgToReturn[1] = texasHandleError(msgStatus);
        MainFrame.writeInLog (new StringBuffer(String.valueOf(msgStatus)).append(" -> ").append(msgToReturn[1]).toString());
        iconArray[2].setIconFailed();
        repaint();
      }
      else {
        iconArray[2].setIconSucceeded();
        repaint();
        iconArray[3].setIconRunning();
        repaint();
        // The patch is sent without read-back, before the bar is shown.
        msgStatus = texasPatchLoad();
        if(msgStatus != null) {
          msgToReturn[0] = res.getString("Programmation_failed05");
          msgToReturn[1] = texasHandleError(msgStatus);
          MainFrame.writeInLog (new StringBuffer(String.valueOf(msgStatus)).append(" -> ").append(msgToReturn[1]).toString());
          iconArray[3].setIconFailed();
          repaint();
        }
        else {
          iconArray[3].setIconSucceeded();
          repaint();
          backPanel.setVisible(false);
          drawPanel.setVisible (false);

          // The bar replaces the status panel only for the flash send, and texasSendFlash resizes
          // it to the file length.
          backPanel.remove(statusPanel);
          // Launch the progression bar
          barPanel.init(100, cfgMicro.fieldName[3]);
          backPanel.add(barPanel,BorderLayout.SOUTH);
          backPanel.setVisible(true);
          drawPanel.setVisible (true);

          iconArray[4].setIconRunning();
          repaint();
          // texasSendFlash picks the encrypted or hex sender from the current file type.
          msgStatus = texasSendFlash();
          if(msgStatus != null) {
            msgToReturn[0] = res.getString("Programmation_failed6");
            msgToReturn[1] = texasHandleError(msgStatus);
            MainFrame.writeInLog (new StringBuffer(String.valueOf(msgStatus)).append(" -> ").append(msgToReturn[1]).toString());
            iconArray[4].setIconFailed();
            repaint();
          }
          else {
            iconArray[4].setIconSucceeded();
            repaint();
            iconArray[5].setIconRunning();
            repaint();
            msgStatus = texasCheck();
            if(msgStatus != null) {
              msgToReturn[0] = res.getString("Programmation_failed06");
              msgToReturn[1] = texasHandleError(msgStatus);
              MainFrame.writeInLog (new StringBuffer(String.valueOf(msgStatus)).append(" -> ").append(msgToReturn[1]).toString());
              iconArray[5].setIconFailed();
              repaint();
            }
            else {
              iconArray[5].setIconSucceeded();
              repaint();
            }
          }
        }
      }
    }
  }

  /**
   * Runs link init (icon 1), erase (icon 2), image build (icon 3), send (icon 4) and read-back
   * check (icon 5), returning at the first failure. The progress bar is shown from the image build
   * on.
   */
  private void handleMitsubishiProgram() { // this subroutine is called when
     // microcontroller type is
     // mitsubishi
     // step 1 : initialize link with microcontroller
    String msgStatus = null;
    iconArray[1].setIconRunning();
    repaint();
    // Init leaves the port at the configured speed, with the ID check done.
    msgStatus = mitsubishiInitCom();
    if (msgStatus != null) {
      msgToReturn[0] = res.getString("Mitsubishi_prog_failed01");
      msgToReturn[1] = mitsubishiHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msgToReturn[1]);
      iconArray[1].setIconFailed();
      repaint();
      return;
    }
    iconArray[1].setIconSucceeded();
    repaint();
    // step 2 : erase flash
    iconArray[2].setIconRunning();
    repaint();
    // The erase runs before the image is built, so a file that cannot be parsed is only found
    // after the flash is erased.
    msgStatus = mitsubishiEraseFlash();
    if (msgStatus != null) {
      msgToReturn[0] = res.getString("Mitsubishi_prog_failed02");
      msgToReturn[1] = mitsubishiHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msgToReturn[1]);
      iconArray[2].setIconFailed();
      repaint();
      return;
    }
    iconArray[2].setIconSucceeded();
    repaint();
    // The panels are hidden while the bar replaces the status panel, then shown again.
    backPanel.setVisible(false);
    drawPanel.setVisible(false);
    backPanel.remove(statusPanel);
    barPanel.init(100, cfgMicro.fieldName[3]);
    backPanel.add(barPanel, BorderLayout.SOUTH);
    backPanel.setVisible(true);
    drawPanel.setVisible(true);
    // step 3 : load
    iconArray[3].setIconRunning();
    repaint();
    // memImageFlash from this step feeds both the send and the check.
    msgStatus = mitsubishiLoadFlash();
    if (msgStatus != null) {
      msgToReturn[0] = res.getString("Mitsubishi_prog_failed03");
      msgToReturn[1] = mitsubishiHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msgToReturn[1]);
      iconArray[3].setIconFailed();
      repaint();
      return;
    }
    iconArray[3].setIconSucceeded();
    repaint();
    // step 4 : send flash
    iconArray[4].setIconRunning();
    repaint();
    // Frames are sent without read-back; the check step verifies them.
    msgStatus = mitsubishiSendFlash();
    if (msgStatus != null) {
      msgToReturn[0] = res.getString("Mitsubishi_prog_failed04");
      msgToReturn[1] = mitsubishiHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msgToReturn[1]);
      iconArray[4].setIconFailed();
      repaint();
      return;
    }
    iconArray[4].setIconSucceeded();
    repaint();
    // step 5 : check
    iconArray[5].setIconRunning();
    repaint();
    // The check reads every page back and compares it with the image.
    msgStatus = mitsubishiCheckFlash();
    if (msgStatus != null) {
      msgToReturn[0] = res.getString("Mitsubishi_prog_failed05");
      msgToReturn[1] = mitsubishiHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msgToReturn[1]);
      iconArray[5].setIconFailed();
      repaint();
      return;
    }
    iconArray[5].setIconSucceeded();
    repaint();
  } // end of handleMitsubishiProgram

  /**
   * Turns an ATMEL reply into readable text. It expects the literal "- no reply -", or scans for
   * "ERROR nnn" codes, translating each known code and joining several with "_and_". Text without
   * "ERROR" is returned as is.
   */
  private String atmelHandleError(String msg) {
    String tmp = msg;
    String reply = null;
    // Only this exact literal maps to the "modem did not reply" message.
    if (tmp.equals("- no reply -")) {
      reply = res.getString("The_modem_did_not");
      return reply;
    }
    String noErr, msgE = null;
    // Text without "ERROR" is returned unchanged.
    int pos = tmp.indexOf("ERROR");
    if (pos == -1) {
      reply = tmp;
    } else {
      // each "ERROR nnn" found in the reply is translated and appended
      while (pos != -1) {
        // The code is the three characters after "ERROR " (pos + 6 to pos + 9). Fewer than three
        // characters there throw StringIndexOutOfBoundsException.
        noErr = tmp.substring(pos + 6, pos + 9);
        if (noErr.equals("002")) {
          msgE = res.getString("Command_not_allowed");
        } else if (noErr.equals("005")) {
          msgE = res.getString("Command_not_found");
        } else if (noErr.equals("007")) {
          msgE = res.getString("Bad_buffer_size");
        } else if (noErr.equals("008")) {
          msgE = res.getString("Bad_frame_length");
        } else if (noErr.equals("009")) {
          msgE = res.getString("Can_not_synchro");
        } else if (noErr.equals("010")) {
          msgE = res.getString("Board_not_ready");
        } else if (noErr.equals("011")) {
          msgE = res.getString("Flash_mem_not_ready");
        } else if (noErr.equals("012")) {
          msgE = res.getString("Eeprom_mem_not_ready");
        } else if (noErr.equals("013")) {
          msgE = res.getString("Clear_failed");
        } else if (noErr.equals("020")) {
          msgE = res.getString("Micro_incompat");
        } else {
          msgE = res.getString("error__") + noErr;
        }
        if (reply == null) {
          reply = msgE;
        } else {
          reply += (res.getString("_and_") + msgE);
        }
        // The scan resumes after "ERROR nnn". For example, "ERROR 005\rERROR 013" gives the
        // "command not found" text, then " and " plus the "clear failed" text.
        tmp = tmp.substring(pos + 5 + 3);
        pos = tmp.indexOf("ERROR");
      }
    }
    // reply can only be null here if the loop set nothing, in which case the generic unknown-error
    // text is returned.
    if (reply == null) {
      reply = res.getString("Error_unknown");
    }
    return reply;
  }

  /**
   * Runs the main ATMEL steps in order: type query (icon 4), flash clear (icon 3), type comparison
   * and size checks, image build (icon 5), flash send (icon 6), optional EEPROM send (icon 7),
   * fuse bytes (icon 8) and the secured bit. It returns {title, message} at the first failure, or
   * {null, null} on success.
   */
  private String[] atmelHandleProgrammingSteps() {
    String[] msg = new String[2];
    String msgStatus;
    iconArray[4].setIconRunning();
    repaint();
    // step 1 : ask for microcontroller type
    msgStatus = atmelAskType();
    // A failed type query stops the chain before the flash is cleared.
    if (msgStatus != null) {
      msg[0] = res.getString("Programmation_failed4");
      msg[1] = atmelHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
      iconArray[4].setIconFailed();
      repaint();
      return msg;
    }
    iconArray[4].setIconSucceeded();
    repaint();
    // step 2 : clear flash
    iconArray[3].setIconRunning();
    repaint();
    // Clearing comes before the type comparison, so the flash is already erased when a wrong micro
    // is found.
    msgStatus = atmelClearFlash();
    if (msgStatus != null) {
      msg[0] = res.getString("Programmation_failed3");
      msg[1] = atmelHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
      iconArray[3].setIconFailed();
      repaint();
      return msg;
    }
    iconArray[3].setIconSucceeded();
    repaint();
    // step 3 : check microcontroller type and sizes
    if (microTypeFound == null) {
      // atmelAskType returns null even when the reply lacks a ':', so the type is asked a second
      // time if it is still unknown.
      iconArray[4].setIconRunning();
      repaint();
      // type still unknown : ask again
      msgStatus = atmelAskType();
      if (msgStatus != null) {
        msg[0] = res.getString("Programmation_failed4");
        msg[1] = atmelHandleError(msgStatus);
        MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
        iconArray[4].setIconFailed();
        repaint();
        return msg;
      }
      iconArray[4].setIconSucceeded();
      repaint();
    }
    // An unknown type (null) also fails this comparison, and the message shows "null".
    if (!microTypeWaited.equals(microTypeFound)) {
      msg[0] = res.getString("Programmation_failed4");
      msg[1] = res.getString("The_type") + microTypeFound + res.getString("_is_not_what_") + microTypeWaited;
      MainFrame.writeInLog(msg[1]);
      return msg;
    } else {
      // The sizes are read again because the send steps depend on them. A negative bufSize is
      // refused here; a bufSize of 0 would reach the division in atmelSendFlash.
      memSize = cfgMicro.microMemorySize;
      bufSize = cfgMicro.microBufferSize;
      if (memSize < 0) {
        msg[1] = res.getString("The_memory_size") + memSize;
        msg[0] = res.getString("Programmation_failed");
        MainFrame.writeInLog(msg[1]);
        return msg;
  }
      if (bufSize < 0) {
        msg[1] = res.getString("The_buffer_size") + bufSize;
        msg[0] = res.getString("Programmation_failed");
        MainFrame.writeInLog(msg[1]);
        return msg;
  }
    }
    iconArray[5].setIconRunning();
    repaint();
    msgStatus = atmelCreateFlashMemoryImage();
    if (msgStatus != null) {
      msg[0] = res.getString("Programmation_failed5");
      msg[1] = atmelHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
      iconArray[5].setIconFailed();
      repaint();
      return msg;
    }
    iconArray[5].setIconSucceeded();
    repaint();
    // step 4 : send flash
    barPanel.changeMaxValue(memSize, cfgMicro.fieldName[5]);
    // atmelSendFlash advances the bar per byte up to memSize.
    iconArray[6].setIconRunning();
    repaint();
    msgStatus = atmelSendFlash();
    if (msgStatus != null) {
      msg[0] = res.getString("Programmation_failed6");
      msg[1] = atmelHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
      iconArray[6].setIconFailed();
      repaint();
      return msg;
    }
    iconArray[6].setIconSucceeded();
    repaint();
    // step 5 : send eeprom
    File eepromFile = null;
    // The EEPROM file comes from the same type and index as the flash file.
    if (MainFrame.isCurrentFileTypeCrypted) {
      eepromFile = MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType];
    } else {
      eepromFile = MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType];
    }
    // A missing EEPROM file shows a warning dialog and the chain goes on to the fuse bytes.
    if (eepromFile == null) {
      // No eeprom file so no programming to do
      MainFrame.writeInLog("No eeprom file");
      String msgW = res.getString("No_eeprom_file");
      String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
      JOptionPane
          .showOptionDialog(this, msgW, res.getString("PROGRAMMING"), JOptionPane.DEFAULT_OPTION,
              JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    } else {
      iconArray[7].setIconRunning();
      repaint();
      // The bar maximum is the EEPROM file's length, since both senders advance per character.
      barPanel.changeMaxValue((int) eepromFile.length(), cfgMicro.fieldName[6]);
      msgStatus = atmelSendEeprom();
      if (msgStatus != null) {
        msg[0] = res.getString("Programmation_failed7");
        msg[1] = atmelHandleError(msgStatus);
        MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
        iconArray[7].setIconFailed();
        repaint();
        return msg;
      }
      iconArray[7].setIconSucceeded();
      repaint();
    }
    // step 6 : set fuse
    iconArray[8].setIconRunning();
    repaint();
    // The fuse bytes are always sent; the secured bit after them depends on
    // MainFrame.securedChoice.
    msgStatus = atmelSetFuseByte();
    if (msgStatus != null) {
      msg[0] = res.getString("Programmation_failed8");
      msg[1] = atmelHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
      iconArray[8].setIconFailed();
      repaint();
      return msg;
    }
    iconArray[8].setIconSucceeded();
    repaint();
    // step 7 : set secured bit
    msgStatus = atmelSetSecuredBit();
    // The secured-bit step has no icon of its own, so a failure here shows only in the returned
    // pair.
    if (msgStatus != null) {
      msg[0] = res.getString("Programmation_failed8a");
      msg[1] = atmelHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
      return msg;
    }
    // A null title and a null message tell handleAtmelProgram that every step passed.
    msg[0] = null;
    msg[1] = null;
    return msg;
  }

  // hitachi
  private String hitachiHandleError(String msg) {
    // Maps the short codes hitachiSynchronize returns ("synchro", "no ack", "bad ack") and
    // "synchro_command" to bundle messages. Any other text, already a full message, is returned
    // unchanged.
    MainFrame.writeInLog("hitachiHandleError( '" + msg + "')");
    if (msg.equals("synchro_command")) {
      return res.getString("No_command_found_synchro");
    } else if (msg.equals("synchro")) {
      return res.getString("Can_not_synchro");
    } else if (msg.equals("no ack")) {
      return res.getString("no_answer_to_ask_ack");
    } else if (msg.equals("bad ack")) {
      return res.getString("bad_answer_to_ack");
    } else {
      return msg;
    }
  }

  // texas
  private String texasHandleError(String msg) {
    // TEXAS steps already return full messages, so they pass through unchanged.
    return msg;
  }

  // mitsubishi
  private String mitsubishiHandleError(String msg) {
    // MITSUBISHI steps already return full messages, so they pass through unchanged.
    return msg;
  }

  /**
   * Returns the lower-cased text after the last dot of the file name, or null when there is no
   * dot, the dot is first, or the dot is last. For example, "Flash.HEX" gives "hex" and ".cfg"
   * gives null.
   */
  private String getExtension(File f) {
    String ext = null;
    String s = f.getName();
    int i = s.lastIndexOf('.');
    // i > 0 rejects a name whose only dot starts it, and i < length − 1 rejects a trailing dot.
    if (i > 0 && i < s.length() - 1) {
      ext = s.substring(i + 1).toLowerCase();
    }
    return ext;
  }

  /**
   * Handles blink timer ticks and the close button.
   */
  public void actionPerformed(ActionEvent ev) {
    String action = ev.getActionCommand();
    // The timer test comes first because a Swing Timer's events carry a null action command by
    // default, and action.equals would throw for them.
    if (ev.getSource() == timer) {
      // An empty description is refilled with the result message and the tick count restarts.
      if (statusDescrLabel.getText().equals("")) {
        statusDescrLabel.setText(msgToReturn[1]);
        timerTop = 0;
      } else {
        // The text is cleared on the third tick after it was shown, so at 500 ms per tick it stays
        // for about 1.5 s and is hidden for 0.5 s.
        timerTop++;
        if (timerTop == 3) {
          statusDescrLabel.setText("");
        }
      }
    } else if (action.equals("close")) {
      // The timer is stopped before dispose so no tick reaches the disposed window's labels.
      timer.stop();
      dispose();
    } else {
      MainFrame.writeInLog("ProgramStatusWindow : action '" + action + "' not recognized'");
    }
  }
}
