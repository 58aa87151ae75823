package window;

import Serialio.SerialConfig;

import configure.ConfigMicroProgram;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.io.IOException;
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
	final String SERIAL_BAUDRATE_19200 = "19200";
	final String SERIAL_BAUDRATE_38400 = "38400";
	final String SERIAL_BAUDRATE_57600 = "57600";
	final String SERIAL_BAUDRATE_115200 = "115200";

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
	final int MITSU_ERASE_STATUS = 0x20;
	final int MITSU_PROGRAM_STATUS = 0x10;
	final int MITSU_BUSY = 0x00;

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
	final String MITSU_MC_TINY = "MC-tiny";
	final String MITSU_ID_CODE_MC_TINY = "59122798350316";
	final String MITSU_MC_INTEGRA = "MC-integra";
	final String MITSU_ID_CODE_MC_INTEGRA = "08780526379256";

	short sIDCode = 0;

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

	private String microTypeWaited;
	private String microTypeFound;
	
	//flash data image to program
    private byte [] memImageFlash;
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
	
	private ProgressBarPanel barPanel;
	
	/**
	 * This only resets the state. The components are built later by init, and the timer is created
	 * here without being started.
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

    	iconArray = new CheckIconPanel[30];
		posIconClosePort = -1;
		
		centerTaskPanel = null;
		backPanel = null;
		statusPanel = null;
		drawPanel = null;
		statusTitleLabel = null;
		statusDescrLabel = null;

		// The bundle name comes from the loaded data, so the language follows that setting.
		res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);

        //the timer  of program
        timer = new Timer(500, this);
}

	/**
	 * Any exception while building the window is logged and turns into false.
	 */
	public boolean init(int x, int y, int h, int w, Color color, MtcPort p) {
		try {
				return jbInit(x,y,h,w, color, p);
		} catch(Exception e) {
			MainFrame.writeInLog("error in ProgramStatusWindow::jbInit");
		}
		return false;
	}

	private boolean jbInit(int x, int y, int h, int w, Color color, MtcPort p) {
		port = p;
		// The empty north, west and east panels act as margins in the background colour.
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
		// The five rows are blank, title, blank, description and blank.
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
		// Closing stays disabled until enableClose is called.
		closeButton.setEnabled(false);
		closeButton.setActionCommand("close");
		closeButton.addActionListener(this);
		btnPanel.add(closeButton);
		getContentPane().add(btnPanel, BorderLayout.SOUTH);

		// The outcome of the base-class init is the outcome of the whole window build.
		return super.init(x, y, h, w, color);
	}

	public void enableClose() {
		closeButton.setEnabled(true);
	}

	//----------------------------------------------------------------------

	private synchronized boolean isThreadFinished() {
		return threadFinished;
	}

	/**
	 * This is cleared before a worker starts and set again by the worker when it ends.
	 */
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
		MainFrame.writeInLog("displayProgrammationStatus '" + str[1] + "'");
		// msgToReturn starts as null in the constructor. It must be given at least two slots
		// before this runs: [0] is the title and [1] is the description.
		msgToReturn[0] = str[0];
		// A null description means success. The description is then taken from the modem entry's
		// switch-off message.
		if (str[1] == null) {
			Color cl = MainFrame.toColor("3, 189, 109", " ");
			statusPanel.setBorder(BorderFactory.createLineBorder(cl));
			statusTitleLabel.setForeground(cl);
			statusTitleLabel.setText(str[0]);
			int pos;
			String lbl = null;
			for (pos=0; pos<MainFrame.data.modemArray.length; pos++) {
				if (MainFrame.data.modemArray[pos].type.equals(MainFrame.typeModemToProgram)) {
					lbl = MainFrame.data.modemArray[pos].switchMessageProgOff;
					break;
				}
			}
			// The loop ran to the end without a match, so no modem entry has the type to program.
			if (pos == MainFrame.data.modemArray.length) {
				String msg = res.getString("Can_not_find_the");
				MainFrame.writeInLog(msg);
				msgToReturn[1] = msg;
			} else {
				msgToReturn[1] = lbl;
			}
			statusDescrLabel.setText(msgToReturn[1]);

			// The 500 ms timer is started only on success. Its ticks come back to this window as
			// action events.
			timer.start();
			return;
		} else {
			statusPanel.setBorder(BorderFactory.createLineBorder(Color.red));
			statusTitleLabel.setForeground(Color.red);
			statusTitleLabel.setText(str[0]);
			statusDescrLabel.setText(str[1]);
			msgToReturn[1] = str[1];
		}
	}

	//----------------------------------------------------------------------

	private String openThePort() {
		MainFrame.writeInLog("ProgramStatusWindow::openThePort '" + 
										port.name + "'"
											);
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
		
		// The configuration that was in force is stored before cfg replaces it. This happens even
		// if the open below fails.
		serialPortConfig = port.port.getConfig();
		port.port.setConfig(cfg);			
		try {
			 port.port.open();
		} catch (IOException ioe) {
			// An open failure is reported twice, in a dialog and through the returned text. Like
			// every step here, null means success and any other value is the error to show.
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

		// Connection info is rebuilt only after a successful open.
		MainFrame.buildConnectInfo();
		return null;
	}		

	//----------------------------------------------------------------------

	private String defineWaitedMicro() {
		// ----------- CONNECTION NOT DONE --------------
		if (port.connected == false) {
			// we want a micro, we find the first from the supervisor list
			int pos;

			for (pos=0; pos < MainFrame.data.modemArray.length; pos ++) {
				if (MainFrame.data.modemArray[pos].type.equals(MainFrame.typeModemToProgram)) {
					microTypeWaited = MainFrame.data.modemArray[pos].micro;
					break;
				}
			}
			if (pos == MainFrame.data.modemArray.length) {
				String msg = res.getString("Can_not_find_the");
				MainFrame.writeInLog(msg);
				return msg;
			}
		} else {// connection is OK
			microTypeWaited = MainFrame.data.modemArray[port.modem.getPosInConfig()].micro;
		}
		int modemPos;

		// we load the config of the waited micro
		for (modemPos = 0; modemPos < MainFrame.data.configMicroProgram.length; modemPos ++) {
			// The first micro configuration whose name equals the awaited micro is used. Later
			// duplicates are ignored.
			if (!MainFrame.data.configMicroProgram[modemPos].name.equals(microTypeWaited)) {
				continue;
			} else {
				break;
			}
		}
		// The loop ran off the end, so no configuration carries that micro name. cfgMicro stays
		// unset and no status rows are added.
		if (modemPos == MainFrame.data.configMicroProgram.length) {

			String msg = res.getString("Can not find the1") + microTypeWaited + "'";
			MainFrame.writeInLog(msg);
			return msg;
		}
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
		// Icon row 0 is the open-port step, rows 1..n are the micro's fields and row n+1 is the
		// close-port step. iconArray holds 30 entries, so fieldName may have at most 28 names.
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
		MainFrame.writeInLog("ProgramStatusWindow::askVersion");

		// Only the presence of the keyword is checked. The command sent is always "AT/V" and the
		// position found is not used further.
		int pos = MainFrame.FindValue("- version -", cfgMicro.fieldKeyword);
		if (pos == -1) {
			String msg = res.getString("No_command_found_version");
			MainFrame.writeInLog(msg);
			return msg;
		}
	
		String answer = port.handleMessage("AT/V", true, cfgMicro.timeOut, true);
		if (answer == null) {
			String msg = res.getString("can_not_read_prog");
			return msg;
		} 
		int ans = 0;
		int beginVersion = answer.indexOf(':');
		int posEnd = answer.indexOf(13);
		String line;
		if (posEnd != -1) {
			line = answer.substring(0, posEnd);
		} else {
			line = answer;
		}
		// The version is read from the third character after the first ':' up to the first
		// carriage return. For "Version: 3.12\r" that gives "3.12". With no ':' the index is -1,
		// so the text from the second character is taken.
		String versionFound = line.substring(beginVersion + 2).trim();
		MainFrame.writeInLog("Version found '" + versionFound + "'");
		try {
			// The whole raw reply is parsed here. If it is not a bare integer, the part of the
			// extracted version before the first dot is parsed instead, so "3.12" gives 3. With no
			// dot, or a non-numeric major part, the step fails.
			ans = Integer.parseInt(answer);
		} catch (Exception e) {
			// it may be a dotted version number: keep the major part
			int posDot = versionFound.indexOf(".");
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
		// A version below 3 only shows a warning. It still returns null, so the sequence goes on.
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
		// Only the presence of the keyword is checked. The command sent is always "ATD".
		int pos = MainFrame.FindValue("- to prog -", cfgMicro.fieldKeyword);
		if (pos == -1) {
			String msg = res.getString("No_command_found_prog");
			MainFrame.writeInLog(msg);		
			return msg;
		}
		String answer = port.handleMessage("ATD", true, cfgMicro.timeOut, true);
		if (answer==null) {
			String msg = res.getString("can_not_enter");
			return msg;
		}
		String ans = cfgMicro.answer;

		//the rejected message might be smaller 
		boolean longEnough = (answer.length() >= ans.length()) && (ans.length() > 0);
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
			// The caller gets the raw reply as the error text. The localized message goes only to
			// the log.
			return answer;
		}
	}

	//----------------------------------------------------------------------

	private String atmelClearFlash() {
	
		// Only the presence of the keyword is checked. The command sent is always "ATZ".
		int pos = MainFrame.FindValue("- clear -", cfgMicro.fieldKeyword);
		if (pos == -1) {
			String msg = res.getString("No_command_found_clear");
			MainFrame.writeInLog(msg);	
			return msg;
		}
		String answer = port.handleMessage("ATZ", true, cfgMicro.timeOut, true);
		if (answer==null) {
			String msg = res.getString("can_not_clear");
			return msg;
		}
		String ans = cfgMicro.answer;
		
		//the rejected message might be smaller 
		boolean longEnough = (answer.length() >= ans.length()) && (ans.length() > 0);
		boolean beginEq = false;
		if (longEnough) {
			// The reply only has to start with the configured answer. Trailing text such as line
			// ends is ignored.
			beginEq = answer.substring(0, ans.length()).equals(ans);
		}
		if (beginEq) {
			MainFrame.writeInLog("message received : '" + answer + "' - flash memory cleared");
			return null;
		} else {
			String msg = res.getString("The_modem_answered1");
			MainFrame.writeInLog(msg);
			return msg;
		}
	}
}
