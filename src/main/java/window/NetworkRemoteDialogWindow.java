/*
 * Runs a dialog with one modem on one serial port from a desktop internal frame. On "openPort" it
 * opens the port, switches the modem to command mode, rewrites its configured registers for its
 * server, client or addressed role, and may start acquisition before returning it to operating
 * mode and starting a receive task. Three repeating Swing timers poll shared counters: acqTimer
 * and atoTimer watch counters that handleAcquisition increments, and timerReceive frees sending
 * when no reply arrives in time. Sent messages go into a ring indexed by sendIndic for comparison
 * with received ones, while two paired rings keep the history for the result window. On close, the
 * register values read before acquisition are written back and the port is closed.
 */
package window;

import configure.ConfigAcquisition;
import configure.ConfigAnswer;
import configure.ConfigData;
import configure.ConfigModem;
import configure.StringWithKey;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.TreeNode;

import ports.MtcPort;

import serial.ReceiveTask;
import serial.ThreadManagerInterface;
import serial.TxRxCheckPanel;
import serial.TxRxPanelInterface;

/**
 * The window is its own listener for its buttons and for all three timers, so actionPerformed must
 * tell them apart by event source before it reads the action command.
 */
public class NetworkRemoteDialogWindow
	extends WindowPattern
	implements InternalFrameListener, ActionListener,
			   DialogWindowInterface,
			   ThreadManagerInterface, SaveDialogWindowInterface {

	//=============== DECLARATION ===============

	private ResourceBundle res;
	/**
	 * Shared empty string used to blank every slot of the message and history tables.
	 */
	private static String nullString = "";

	/**
	 * The only send/receive panel; each panel callback below compares its argument with this
	 * reference and only logs, or returns a default, for any other panel.
	 */
	private TxRxCheckPanel panelTxRx;
	private JButton clearButton;
	private JButton portBtn;
	/**
	 * True only while this window itself holds the port open; closeThread closes the port only in
	 * that case, and initModem and openThread refuse to go on when the port is open but this flag
	 * is false.
	 */
	private boolean windowOpenedThePort = false;
	private JButton storeButton;
	/**
	 * Configuration entry of the port's modem, looked up by the modem's position in jbInit; every
	 * command, acknowledgement and timeout used below comes from it.
	 */
	private ConfigModem cfg;

	/**
	 * Up to 100 restore entries, each keyed by an acquisition keyword and holding an
	 * "AT<addr>=<value read before the change>" command; posClose is the next free slot, and
	 * internalFrameClosed replays the entries from slot 0 up to the first null.
	 */
	private StringWithKey[] dataToResetAtClose = new StringWithKey[100];
	private int posClose = 0;
	/**
	 * Set at the end of the first acquisitionStep, so later calls still send their register writes
	 * but no longer record entries, which keeps the values captured the first time.
	 */
	private boolean dataToResetAtCloseAlreadyDefined = false;

	/**
	 * Select how handleAcquisition counts incoming messages; while either is set, cmpWithMsgSent
	 * skips comparison and enableReceive does not arm the reception timer.
	 */
	private boolean inAcquisitionMode = false;
	private boolean inReturnMode = false;
	/**
	 * Set only when the acquisition timer sees an acquisition message; initModem then returns
	 * right after opening the port, and the return-to-operating-mode handler shows the success
	 * dialog.
	 */
	private boolean alreadyAcquired = false;
	/**
	 * Keeps the tree node from being added again on each activation; internalFrameClosed clears
	 * it.
	 */
	private boolean toolInTree = false;
	/**
	 * Set on successful acquisition; closeThread then offers to re-read the modem and clears it.
	 */
	private boolean updateAfterAcquisition = false;
	/**
	 * Acknowledgements and acquisition messages counted by handleAcquisition and read by the timer
	 * handlers; they are touched only through the synchronized accessors below.
	 */
	private int nbAckAnswer = 0;
	private int nbAcqMsg = 0;
	/**
	 * Each timer fires every 100 ms and its "top" counts ticks since it was started, which is
	 * compared against a timeout in actionPerformed.
	 */
	private Timer acqTimer;
	private int acqTimerTop = 0;
	private Timer atoTimer;
	private int atoTimerTop = 0;
	/**
	 * -1 means no client id yet; otherwise the id taken from the first acquisition message,
	 * applied to the panel label once the modem is back in operating mode.
	 */
	private int clientIdReceived = -1;

	/**
	 * Ring of sent messages used for comparison: sendIndic is the next slot to write, while
	 * receiveIndic and receiveOffset mark how far received data has been matched, and the panel
	 * methods return updated values for both.
	 */
	private String[] tabMessages;
	private int sendIndic = 0;
	private int receiveIndic = 0;
	private int receiveOffset = 0;
	/**
	 * Paired history rings for the result window; a send and the reply that follows it share one
	 * index, with posSent and posRcv as the next write positions.
	 */
	private String[] displaySentTab = new String[MainFrame.data.peerWndArraySize];
	private int posSent = 0;
	private String[] displayRcvTab = new String[MainFrame.data.peerWndArraySize];
	private int posRcv = 0;
	/**
	 * Whether sending is allowed; a redundant enable or disable leaves the send button alone.
	 */
	private boolean allowSend = true;
	/**
	 * Armed by enableReceive; when it fires, the expected reply is taken as lost.
	 */
	private Timer timerReceive = null;

	//================ CREATOR ================
	public NetworkRemoteDialogWindow(MainFrame frm, JDesktopPane parent,
				  String lbl, String icon) {

		// The "dialog" type string keeps this window out of the "window" type search that
		// displayDialog performs.
		super(frm, parent, lbl, icon, false, true, "dialog");
		res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
		// The timers are only built here; none runs until start is called, and each tick comes
		// back to actionPerformed.
		acqTimer = new Timer(100, this);
		atoTimer = new Timer(100, this);
		timerReceive = new Timer(MainFrame.data.networkWndTimeOutReception, this);
		// Slots are pre-filled so that a slot read before any message is stored holds an empty
		// string rather than null.
		tabMessages = new String[MainFrame.data.peerWndArraySize];
		for (int i = 0; i < MainFrame.data.peerWndArraySize; i++) {
			tabMessages[i] = nullString;
		}
	}

	//=============== METHODS =================

	public boolean init(int x, int y, int length, int width,
						Color color, MtcPort port) {

		// Any exception from building the window is logged and reported as false, so callers only
		// see the boolean.
		try {
			return jbInit(x, y, length, width, color, port);
		} catch (Exception e) {
			MainFrame.writeInLog("error in NetworkRemoteDialogWindow::jbInit");
			return false;
		}
	}

	/**
	 * Each of the six counter accessors locks the window, so the timer handlers and
	 * handleAcquisition see consistent counts.
	 */
	private synchronized int getNbAckAnswer() {
		return nbAckAnswer;
	}

	private synchronized void incrNbAckAnswer() {
		nbAckAnswer++;
	}

	private synchronized void resetNbAckAnswer() {
		nbAckAnswer = 0;
	}

	private synchronized int getNbAcqMsg() {
		return nbAcqMsg;
	}

	private synchronized void incrNbAcqMsg() {
		nbAcqMsg++;
	}

	private synchronized void resetNbAcqMsg() {
		nbAcqMsg = 0;
	}

	/**
	 * Prepares the modem for a dialog: it makes sure the port is open and held by this window,
	 * reads the modem, switches to command mode (initStep) and applies the role settings
	 * (acquisitionStep). Each step stops the chain on failure, and a false result makes
	 * actionPerformed dispose the window.
	 */
	private boolean initModem() {
		MtcPort port = panelTxRx.port;

		// An open port is accepted only when this window opened it; a port held by another tool
		// ends the open with an error dialog.
		if (port.port.isOpen()) {
			if (!windowOpenedThePort) {
				String msg = res.getString("The_port_is_already")
						+ res.getString("please_close_it");
				MainFrame.writeInLog(msg);
				String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null,
						msg, res.getString("CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE, null,
						options, options[0]);
				return false;
			}
		} else {
			MainFrame.writeInLog("Open port " + port.name);
			try {
				// DTR is raised right after opening, and ownership is recorded so that closeThread
				// later closes the port.
				port.port.open();
				port.port.setDTR(true);
				windowOpenedThePort = true;
				MainFrame.buildConnectInfo();
			} catch (IOException e) {
				MainFrame.writeInLog("can not open port " + port.name);
				return false;
			}
			MainFrame.buildConnectInfo();
		}

		// After a successful acquisition the modem settings are already in place, so a reopen
		// skips reading and reconfiguring the modem.
		if (alreadyAcquired) {
			MainFrame.writeInLog("acquisition already done, end initModem");
			return true;
		}

		// A false result from the modem's init aborts the open with a warning that names the port.
		if (! port.modem.init(true, true, false)) {
			String msgE = new StringBuffer(res.getString("Can_not_read_modem_on")).
					append(port.name).
					append(res.getString("_check_the_connection")).toString();
			String[] options = { MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(this, msgE,
				res.getString("NETWORK_DIALOG"),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null,
				options, options[0]);
			return false;
		}

		boolean resu = initStep();
		if (! resu)
			return false;

		resu = acquisitionStep();
		if (! resu)
			return false;

		MainFrame.writeInLog("Modem initialization succeeded");
		return true;
	}

	//////////////////////////////////////////////////////////////////////////
	/// METHOD :  initStep
	//////////////////////////////////////////////////////////////////////////
	private boolean initStep() {
		// Switches the modem to command mode, then cancels auto-repeat; each step uses the Message
		// form of its command, falls back to the Register form, and is skipped with a log line
		// when both are empty. An answer passes when it starts with ack1 or ack2, and an empty ack
		// never matches: with ack1 "OK" and ack2 empty, "OK\r\n" passes while "O" is too short and
		// fails.
		MtcPort p = panelTxRx.port;

		// toHayesSequence
		String cmd = cfg.command.toHayesMessage;
		if (cmd.equals(""))
			cmd = cfg.command.toHayesRegister;

		boolean longEnough1, longEnough2, beginEq1, beginEq2;
		String[] options;

		if (cmd.equals("")) {
			MainFrame.writeInLog(new StringBuffer("no command to switch to HAYES mode on ").
				append(cfg.type).append(" modem").toString());

		} else {
			// A null answer means the modem did not reply within the toHayes timeout; the dialog
			// cannot start.
			String answer = p.handleMessage(cmd, false, cfg.timeOut.toHayes, true);
			if (answer == null) {
				MainFrame.writeInLog("no modem : the dialog can not be established : return");
				String info = res.getString("No_answer_received1");
				options = new String[] { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(this, info,
					res.getString("DIALOG"),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null,
					options, options[0]);
				return false;
			}
			String ans1 = cfg.answer.ack1;
			String ans2 = cfg.answer.ack2;

			// The length checks keep substring in range and rule out an empty acknowledgement,
			// which would otherwise match any answer.
			longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length()>0));
			longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length()>0));

			beginEq1 = false;
			beginEq2 = false;
			if (longEnough1)
				beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
			if (longEnough2)
				beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

			// A wrong reply to the command-mode switch is only logged, while a wrong reply to the
			// auto-repeat command below also shows a dialog.
			if (!beginEq1 && !beginEq2) {
				MainFrame.writeInLog(new StringBuffer("The modem answered '").
					append(answer).append("' (wanted '").append(cfg.answer.ack1).
					append("' or '").append(cfg.answer.ack2).append("') : return").toString());
				return false;
			}
		}

		// cancelAutoRepeatMode
		String msgAutoRepeat = cfg.command.autoRepeatMessage;
		if (msgAutoRepeat.equals(""))
			msgAutoRepeat = cfg.command.autoRepeatRegister;

		if (msgAutoRepeat.equals("")) {
			MainFrame.writeInLog(new StringBuffer("no command to reset auto-repeat mode on ").
				append(cfg.type).append(" modem").toString());

		} else {
			// Uses the plain hayes timeout, because the modem is already in command mode here.
			String answer = p.handleMessage(msgAutoRepeat, true, cfg.timeOut.hayes, true);
			if (answer == null) {
				MainFrame.writeInLog("no modem : the dialog can not be established : return");
				String info = res.getString("No_answer_received1");
				options = new String[] { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(this, info,
					res.getString("DIALOG"),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null,
					options, options[0]);
				return false;
			}

			String ans1 = cfg.answer.ack1;
			String ans2 = cfg.answer.ack2;

			longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length()>0));
			longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length()>0));

			beginEq1 = false;
			beginEq2 = false;
			if (longEnough1)
				beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
			if (longEnough2)
				beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

			if (!beginEq1 && !beginEq2) {
				String msgW = new StringBuffer("'").append(answer).
						append(res.getString("_The_modem_answered_a"))
						.toString();
					MainFrame.writeInLog(msgW);
					String[] opt = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(this, msgW, res.getString("CONFIGURATION"),
									 JOptionPane.DEFAULT_OPTION,
									 JOptionPane.WARNING_MESSAGE, null,
									 opt, opt[0]);
					return false;
			}
		}
		return true;
	}

	/**
	 * Sends the operating-mode command. With answerExpected true the result is true unless the
	 * reply is missing or not an acknowledgement. With false, which the acquisition timer uses,
	 * the acknowledgement is left to handleAcquisition and atoTimer, and the result is true when
	 * no reply comes back or no command is configured, but false when the modem answers directly.
	 */
	private boolean toCommStep(boolean answerExpected) {

		if (! answerExpected) {
			// Tick count, timer and return mode are set before the command is sent, so an
			// acknowledgement that arrives as soon as the command goes out is already counted.
			atoTimerTop = 0;
			atoTimer.start();
			MainFrame.writeInLog("atoTimer started");
			inReturnMode = true;
			MainFrame.writeInLog("Set returnMode");
		}

		// Stays true when no operating-mode command is configured.
		boolean answered = true;		// suppose OK if answer expected
		MtcPort p = panelTxRx.port;

		String msgMode = cfg.command.toOperatingModeMessage;
		if (msgMode.equals(""))
			msgMode = cfg.command.toOperatingModeRegister;

		if (msgMode.equals("")) {
			MainFrame.writeInLog(new StringBuffer("no command to set operating mode on").
				append(cfg.type).append(" modem").toString());

		} else {
			String answer = p.handleMessage(msgMode, true,
								cfg.timeOut.fromHayes, answerExpected);
			if (answer == null) {
				if (answerExpected) {
					MainFrame.writeInLog("no modem : the dialog can not be established : return");
					String info = res.getString("No_answer_received1");
					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(this, info,
						res.getString("DIALOG"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null,
						options, options[0]);
					answered = false;
				} else {
					// With no answer expected, silence is the normal outcome.
					MainFrame.writeInLog("no answer expected : OK");
				}
			} else {
				if (answerExpected) {
					String ans1 = cfg.answer.ack1;
					String ans2 = cfg.answer.ack2;

					boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length()>0));
					boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length()>0));

					boolean beginEq1 = false;
					boolean beginEq2 = false;
					if (longEnough1)
						beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
					if (longEnough2)
						beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

					if (!beginEq1 && !beginEq2) {
						String msgW = new StringBuffer("'").append(answer).
								append(res.getString("_The_modem_answered_a1")).toString();
						MainFrame.writeInLog(msgW);

					String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(this, msgW, res.getString("CONFIGURATION"),
									 JOptionPane.DEFAULT_OPTION,
									 JOptionPane.WARNING_MESSAGE, null,
									 options, options[0]);
						answered = false;
					}
				} else {
					// A direct reply when none was expected counts as failure; the acquisition
					// timer handler then shows an error.
					answered = false;
				}
			}
		}

		return answered;
	}

	/**
	 * Configures the modem for its role: server, client, or addressed (isAddressed gives -1 for
	 * none, 0 for a rejected zero address, otherwise the address). For each acquisition entry it
	 * reads "AT<addr>?", expects "<addr>=value" and writes each configured value, where "__id__"
	 * writes the read value back. Any other value is written and a restore command is recorded:
	 * addr "R7", answer "R7=12" and value "3" send "ATR7=3" and record "ATR7=12". It then either
	 * enters acquisition mode and returns true, or returns the result of toCommStep(true).
	 */
	private boolean acquisitionStep() {
		MainFrame.writeInLog("NetworkRemoteDialogWindow::acquisitionStep");
		int isAddr;

		// True when no acquisition-mode command is configured in either form; acquisition is then
		// skipped and the modem goes straight back to operating mode.
		boolean notSS = cfg.command.toAcquisitionModeMessage.equals("") &&
						cfg.command.toAcquisitionModeRegister.equals("");

		MtcPort p = panelTxRx.port;
		MtcModemInterface m = panelTxRx.port.modem;

		MtcModemInterface server = null;
		MtcModemInterface client = null;

		boolean isServer = m.isServer();
		boolean isClient = m.isClient();
		isAddr = m.isAddressed();

		// A modem with none of the three roles cannot take part in the network dialog.
		if ( (!isServer) && (!isClient) && (isAddr == -1)) {
			String msg = res.getString("check_configuration2")
					 + res.getString("or_in_an_addressed");

			JOptionPane.showOptionDialog(this, msg,
									res.getString("SETTINGS"),
									JOptionPane.DEFAULT_OPTION,
									JOptionPane.WARNING_MESSAGE,
									null,
									new String[] {MainFrame.data.dialogWndAnswerValid[0]},
									MainFrame.data.dialogWndAnswerValid[0]);
			return false;
		}

		// Shows the role on the panel: the master label for a server, the slave label with the
		// client id for a client (a non-numeric id shows as 0), or the address label for an
		// addressed modem further down.
		if (isServer) {
			server = m;
			panelTxRx.updateFunction(MainFrame.data.networkWndMasterLabel, -1, 0);
			MainFrame.writeInLog("It is a server");
		} else if (isClient) {
			client = m;
			int shownClientId;
			try {
				shownClientId = Integer.parseInt(client.getClientId());
			} catch (NumberFormatException e) {
				shownClientId = 0;
			}
			panelTxRx.updateFunction(MainFrame.data.networkWndSlaveLabel,
									shownClientId, 0);
			MainFrame.writeInLog("It is a client");
		} else {
			if (isAddr == -1) {
				String msg = res.getString("state_not_found_n") +
						res.getString("please_check_the");
				JOptionPane.showOptionDialog(this, msg,
										res.getString("SETTINGS"),
										JOptionPane.DEFAULT_OPTION,
										JOptionPane.WARNING_MESSAGE,
										null,
										new String[] {MainFrame.data.dialogWndAnswerValid[0]},
										MainFrame.data.dialogWndAnswerValid[0]);
				return false;
			}
			server = m;
			MainFrame.writeInLog("It is an addressed server");
		}

		String cmd;
		String answer;
		// This local shadows the field: it only skips the acquisition command in this call and
		// does not mark the window as acquired.
		boolean alreadyAcquired = false;

		if (isServer) {
			String serverNetworkId = server.getNetworkId().getValue();
			// A server whose network id is "0" is refused before any register is touched.
			if (serverNetworkId.equals("0")) {
				String msg = res.getString("The_server_shall_have");
				JOptionPane.showOptionDialog(this, msg,
									res.getString("SETTINGS"),
									JOptionPane.DEFAULT_OPTION,
									JOptionPane.WARNING_MESSAGE,
									null,
									new String[] {MainFrame.data.dialogWndAnswerValid[0]},
									MainFrame.data.dialogWndAnswerValid[0]);
				return false;
			}

			ConfigAcquisition[] array = server.getDataServerToResetForAcquisition();
			ConfigModem cfgModem = MainFrame.data.modemArray[server.getPosInConfig()];
			if (array != null) {
				for (int i=0; i<array.length; i++) {
					String keyword = array[i].name;
					String addr = server.getAddressFromKeyword(keyword);

					// Reads the current register value so it can be restored when the window
					// closes.
					cmd = new StringBuffer("AT").append(addr).append("?").toString();
					answer = server.getPort().handleMessage(cmd, true,
												cfgModem.timeOut.hayes, true);

					if (answer == null) {
						String msg = "can not reset server modem on com " + server.getPort().name;
						JOptionPane.showOptionDialog(null, msg, server.getType(),
										JOptionPane.DEFAULT_OPTION,
										JOptionPane.WARNING_MESSAGE,
										null,
										new String[] {MainFrame.data.dialogWndAnswerValid[0]},
										MainFrame.data.dialogWndAnswerValid[0]);
						return false;
					}

					// The reply must begin with "<addr>=", otherwise the value after it cannot be
					// extracted.
					String compar = addr + "=";
					if (answer.length() < compar.length()) {
						String msg = "can not reset server modem on com " + server.getPort().name;
						JOptionPane.showOptionDialog(null, msg, server.getType(),
										JOptionPane.DEFAULT_OPTION,
										JOptionPane.WARNING_MESSAGE,
										null,
										new String[] {MainFrame.data.dialogWndAnswerValid[0]},
										MainFrame.data.dialogWndAnswerValid[0]);
						return false;
					}

					if (! (answer.substring(0, compar.length()).equals(compar)) ) {
						String msg = "can not reset server modem on com " + server.getPort().name;
						JOptionPane.showOptionDialog(null, msg, server.getType(),
										JOptionPane.DEFAULT_OPTION,
										JOptionPane.WARNING_MESSAGE,
										null,
										new String[] {MainFrame.data.dialogWndAnswerValid[0]},
										MainFrame.data.dialogWndAnswerValid[0]);
						return false;
					}

					// Everything after "<addr>=" is kept as the value to restore, for example "12"
					// from "R7=12".
					String valToSave = answer.substring(addr.length()+1);

					for (int j=0; j < array[i].values.length; j++) {
						String tmp = array[i].values[j];
						// "__id__" stands for the value just read, so the register is written back
						// unchanged and nothing is recorded.
						if (tmp.equals("__id__")) {
							cmd = new StringBuffer("AT").append(addr).append("=").append(valToSave).toString();
						} else {
							cmd = new StringBuffer("AT").append(addr).append("=").append(tmp).toString();
							// Only non-"__id__" writes change the register, so only they need a
							// restore entry.
							if (! dataToResetAtCloseAlreadyDefined) {
								if (dataToResetAtClose[posClose] == null)
									dataToResetAtClose[posClose] = new StringWithKey();

								dataToResetAtClose[posClose].setKey(keyword);
								dataToResetAtClose[posClose].setValue(new StringBuffer("AT").
														append(addr).append("=").append(valToSave).toString());
								posClose++;
							}
						}

						// Every register write must be acknowledged; a missing or wrong reply ends
						// the step with only a log line.
						answer = server.getPort().handleMessage(cmd, true, cfgModem.timeOut.hayes, true);
						if (answer == null) {
							MainFrame.writeInLog("no answer received");
							return false;
						}

						String ans1 = cfgModem.answer.ack1;
						String ans2 = cfgModem.answer.ack2;

						boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length()>0));
						boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length()>0));

						boolean beginEq1 = false;
						boolean beginEq2 = false;
						if (longEnough1)
							beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
						if (longEnough2)
							beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

						if (!beginEq1 && !beginEq2) {
							MainFrame.writeInLog(new StringBuffer("The modem received error '").
								append(answer).append("' , exit").toString());
							return false;
						}
						MainFrame.writeInLog("done");
					}
				}
			}

		} else if (isClient) {
			String clientNetworkId = client.getNetworkId().getValue();
			int clientId = 0;
			// A client with a network id other than "0" and a non-zero numeric client id counts as
			// already acquired, so the acquisition command is skipped later and the register
			// writes still run.
			if (! clientNetworkId.equals("0")) {
				try {
					clientId = Integer.parseInt(client.getClientId());
				} catch (NumberFormatException e) {
					clientId = 0;
				}
				if (clientId != 0) {
					MainFrame.writeInLog("Client already acquired");
					alreadyAcquired = true;
				}
			}

			ConfigAcquisition[] array = client.getDataClientToResetForAcquisition();
			ConfigModem cfgModem = MainFrame.data.modemArray[client.getPosInConfig()];
			if (array != null) {
				for (int i=0; i<array.length; i++) {
					String keyword = array[i].name;
					String addr = client.getAddressFromKeyword(keyword);

					cmd = new StringBuffer("AT").append(addr).append("?").toString();
					answer = client.getPort().handleMessage(cmd, true,
											cfgModem.timeOut.hayes, true);

					if (answer == null) {
						String msg = "can not reset client modem on com " + client.getPort().name;
						JOptionPane.showOptionDialog(null, msg, client.getType(),
										JOptionPane.DEFAULT_OPTION,
										JOptionPane.WARNING_MESSAGE,
										null,
										new String[] {MainFrame.data.dialogWndAnswerValid[0]},
										MainFrame.data.dialogWndAnswerValid[0]);
						return false;
					}

					String compar = addr + "=";
					if (answer.length() < compar.length()) {
						String msg = "can not reset client modem on com " + client.getPort().name;
						JOptionPane.showOptionDialog(null, msg, client.getType(),
										JOptionPane.DEFAULT_OPTION,
										JOptionPane.WARNING_MESSAGE,
										null,
										new String[] {MainFrame.data.dialogWndAnswerValid[0]},
										MainFrame.data.dialogWndAnswerValid[0]);
						return false;
					}

					if (! (answer.substring(0, compar.length()).equals(compar)) ) {
						String msg = "can not reset client modem on com " + client.getPort().name;
						JOptionPane.showOptionDialog(null, msg, client.getType(),
										JOptionPane.DEFAULT_OPTION,
										JOptionPane.WARNING_MESSAGE,
										null,
										new String[] {MainFrame.data.dialogWndAnswerValid[0]},
										MainFrame.data.dialogWndAnswerValid[0]);
						return false;
					}

					String valToSave = answer.substring(addr.length()+1);

					for (int j=0; j < array[i].values.length; j++) {
						String tmp = array[i].values[j];
						if (tmp.equals("__id__")) {
							cmd = new StringBuffer("AT").append(addr).append("=").append(valToSave).toString();
						} else {
							cmd = new StringBuffer("AT").append(addr).append("=").append(tmp).toString();
							if (! dataToResetAtCloseAlreadyDefined) {
								if (dataToResetAtClose[posClose] == null)
									dataToResetAtClose[posClose] = new StringWithKey();

								dataToResetAtClose[posClose].setKey(keyword);
								dataToResetAtClose[posClose].setValue(new StringBuffer("AT").
								append(addr).append("=").append(valToSave).toString());
								posClose++;
							}
						}

						answer = client.getPort().handleMessage(cmd, true, cfgModem.timeOut.hayes, true);
						if (answer == null) {
							MainFrame.writeInLog("no answer received");
							return false;
						}

						String ans1 = cfgModem.answer.ack1;
						String ans2 = cfgModem.answer.ack2;

						boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length()>0));
						boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length()>0));

						boolean beginEq1 = false;
						boolean beginEq2 = false;
						if (longEnough1)
							beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
						if (longEnough2)
							beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

						if (!beginEq1 && !beginEq2) {
							MainFrame.writeInLog(new StringBuffer("The modem received error '").
								append(answer).append("' , exit").toString());
							return false;
						}
						MainFrame.writeInLog("done");
					}
				}
			}
		} else {
			if (isAddr == -1) {
				String msg = new StringBuffer(res.getString("modem_mode_on_")).
						append(m.getPort().name).append(res.getString("_not_found")).
						toString();
				String[] options = { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg,
					client.getType(),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null,
					options, options[0]);
				return false;
			}

			// Address 0 is refused with an information dialog before the address label is shown.
			if (isAddr == 0) {
				String msg = new StringBuffer(res.getString("The_client_id")).
						append(isAddr).append(res.getString("shall_be_not_null")).
						toString();
				String[] options = { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(this, msg,
					res.getString("SETTINGS"),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.INFORMATION_MESSAGE, null,
					options, options[0]);
				return false;
			}

			// The address goes into the panel's function label; the addressed branch has no
			// register reset list.
			panelTxRx.updateFunction(MainFrame.data.networkWndAddrLabel, isAddr, 0);
		}

		// send toAcquisitionModeSequence
		if ( (!notSS) && (!alreadyAcquired)) {
			inAcquisitionMode = true;
			toAcquisitionMode();
			panelTxRx.disableDuringAcquisition();
			dataToResetAtCloseAlreadyDefined = true;
		} else {
			// The flag is set in both branches, so restore entries are recorded only in the first
			// call.
			dataToResetAtCloseAlreadyDefined = true;
			return toCommStep(true);
		}

		return true;
	}

	/**
	 * Sends the acquisition-mode command without expecting a reply: a null answer is the expected
	 * outcome, and any reply shows an error and ends the application with status 2. It returns
	 * true whenever it returns.
	 */
	private boolean toAcquisitionMode() {
		String msgAcquisitionMode = cfg.command.toAcquisitionModeMessage;
		if (msgAcquisitionMode.equals(""))
			msgAcquisitionMode = cfg.command.toAcquisitionModeRegister;

		if (msgAcquisitionMode.equals("")) {
			MainFrame.writeInLog(new StringBuffer("no command to set acquisition mode on ").append(cfg.type).append(" modem").toString());
		} else {
			String answer = panelTxRx.port.handleMessage(msgAcquisitionMode, true, cfg.timeOut.fromHayes, false);
			if (answer == null) {
				MainFrame.writeInLog("no answer : OK");
			} else {
				String msg = res.getString("No_answer_was");
				String[] options = { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg,
						res.getString("CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE,
						null, options, options[0]);
				System.exit(2);
			}
		}

		return true;
	}

    /**
     * Builds the window: a coloured strip at the top, the send/receive panel between 10-pixel
     * struts, and four buttons at the bottom whose action commands actionPerformed matches. cfg is
     * set first because the steps that follow read it. The port is not opened here; the port
     * button starts with the "openPort" command.
     */
    private boolean jbInit(int x, int y, int length, int width,
						   Color color, MtcPort port) throws Exception {

		cfg = MainFrame.data.modemArray[port.modem.getPosInConfig()];

		this.getContentPane().setLayout(new BorderLayout());
		JPanel tmpPanel;
		tmpPanel = new JPanel();
		tmpPanel.setBackground(color);
		this.getContentPane().add(tmpPanel, BorderLayout.NORTH);

		Box horizontalLayout = Box.createHorizontalBox();
		this.getContentPane().add(horizontalLayout, BorderLayout.CENTER);

		horizontalLayout.add(Box.createHorizontalStrut(10));

		panelTxRx = new TxRxCheckPanel(frame, this, this, this, port, true);
		horizontalLayout.add(panelTxRx);
		panelTxRx.init();

		horizontalLayout.add(Box.createHorizontalStrut(10));

		JPanel botPanel = new JPanel();
		botPanel.setBackground(color);
		this.getContentPane().add(botPanel, BorderLayout.SOUTH);

		portBtn = new JButton(MainFrame.data.peerRemoteWndOpenPortLabel);
		portBtn.setActionCommand("openPort");
		portBtn.addActionListener(this);
		botPanel.add(portBtn);

		storeButton = new JButton(MainFrame.data.peerWndDisplayButton);
		storeButton.setActionCommand("store");
		storeButton.addActionListener(this);
		botPanel.add(storeButton);

		clearButton = new JButton(MainFrame.data.networkWndClearAllButton);
		clearButton.setActionCommand("clear");
		clearButton.addActionListener(this);
		botPanel.add(clearButton);

		JButton exitButton = new JButton(MainFrame.data.networkWndExitButton);
		exitButton.setActionCommand("exit");
		exitButton.addActionListener(this);
		botPanel.add(exitButton);

		// Called after the panel's init and the buttons are built, and before the frame's own init
		// sets position and size.
		panelTxRx.disableIfNoCompar();

		super.init(x, y, length, width, color);

		return true;
    }

	/**
	 * The window drives a single port, so the second port is always null.
	 */
	public MtcPort getFirstPort() {
		return panelTxRx.port;
	}

	public MtcPort getSecondPort() {
		return null;
	}

	//---------------------
	// isPortOpened
	//---------------------
	public boolean isPortOpened() {
		// Read from the port button's command rather than from the port: true from a successful
		// "openPort" until "closePort".
		return portBtn.getActionCommand().equals("closePort");
	}

	/**
	 * Builds the destination list: for the master label, 32 entries from "slave 0" to "slave 31";
	 * for the address label, 256 entries from "<label> 0" to "<label> 255"; null for any other
	 * function. pos and dest advance together, so each entry's number equals its index.
	 */
	public String[] handleNetworkDestination(String fct, TxRxCheckPanel pan) {
		if (fct.equals(MainFrame.data.networkWndMasterLabel)) {
			String[] choice = new String[32];
			int dest, pos;
			for (pos=0, dest=0; pos < choice.length; pos++, dest++)
				choice[pos] =
					new StringBuffer().append(MainFrame.data.networkWndSlaveLabel).append(" ").append(dest).toString();
			return choice;

		} else if (fct.equals(MainFrame.data.networkWndAddrLabel)) {
			String[] choice = new String[256];
			int dest, pos;
			for (pos=0, dest=0; pos < choice.length; pos++, dest++)
				choice[pos] =
					new StringBuffer().append(fct).append(" ").append(dest).toString();
			return choice;
		}
		return null;
	}

	/**
	 * The network mark and its character count come from the port modem's configuration entry; an
	 * unknown panel gets a warning and "" (or 0 below).
	 */
	public String getNetworkChar(TxRxPanelInterface panel) {
		if (panel == panelTxRx) {
			return MainFrame.data.modemArray[getFirstPort().modem.getPosInConfig()].command.networkMark;
		}
		String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
		JOptionPane.showOptionDialog(this, res.getString("panel_not_found"),
				"getNetworkChar", JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null, options, options[0]);
		return "";
	}

	public int getNetworkCharNumber(TxRxPanelInterface panel) {
		if (panel == panelTxRx) {
			return MainFrame.data.modemArray[getFirstPort().modem.getPosInConfig()].command.networkCharNb;
		}
		String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
		JOptionPane.showOptionDialog(this, res.getString("panel_not_found"),
				"getNetworkCharNumber", JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null, options, options[0]);
		return 0;
	}

	/**
	 * Returns true when a message is used up by acquisition. In acquisition mode the first message
	 * counts as the acknowledgement (the count stays at 1), and any message containing '=' counts
	 * as an acquisition message. Each call restarts the tick count, so the timeout runs from the
	 * latest message: "OK" starts acqTimer, and "ID=3" then sets nbAcqMsg to 1, so the next tick
	 * reports success. In return mode each message adds one acknowledgement and false is returned.
	 */
	public boolean handleAcquisition(String s) {
		if (inAcquisitionMode) {
			MainFrame.writeInLog(new StringBuffer("NetworkRemoteDialogWindow::handleAcquisition( '").
				append(s).append("' )").toString());

			if (getNbAckAnswer() < 1) {
				incrNbAckAnswer();
				MainFrame.writeInLog("NbAckAnswer = " + String.valueOf(getNbAckAnswer()));
			}

			// a '=' means an acquisition message came with the acknowledge
			if (s.indexOf('=') != -1) {
				MainFrame.writeInLog("Several messages received at the same time");
				incrNbAcqMsg();
				MainFrame.writeInLog("NbAcqMsg = " + String.valueOf(getNbAcqMsg()));
				// Only the first client id of an acquisition round is kept; a modem that is not a
				// client leaves -1.
				if (clientIdReceived == -1) {
					int val = -1;
					if (panelTxRx.port.modem.isClient()) {
						val = panelTxRx.port.modem.getClientIdFromMsg(s);
						MainFrame.writeInLog("modem is client and returns clientId = " + val);
					}
					clientIdReceived = val;
				}
			}

			// acqTimer.start is repeated for every message while the count stays at 1, but
			// acqTimerTop is set back to 0 each time.
			if (getNbAckAnswer() == 1) {
				MainFrame.writeInLog("NetworkRemote : start acqTimer");
				acqTimer.start();
				acqTimerTop = 0;
			}
			return true;

		} else if (inReturnMode) {
			MainFrame.writeInLog(new StringBuffer("NetworkRemoteDialogWindow::handleAcquisition( '").
				append(s).append("'").toString());
			incrNbAckAnswer();
			MainFrame.writeInLog("NbAckAnswer = " + String.valueOf(getNbAckAnswer()));
		}
		return false;
	}

////////////////////////////////////////////////////////////////////////////////
///  METHOD : handleAutoReply
////////////////////////////////////////////////////////////////////////////////
	public void handleAutoReply(TxRxCheckPanel src) {
	}

////////////////////////////////////////////////////////////////////////////////
///  METHOD : setDialogDisplayEnabled
////////////////////////////////////////////////////////////////////////////////
	public void setDialogDisplayEnabled(boolean flag) {
		// Only the result-display button follows this flag.
		storeButton.setEnabled(flag);
	}

	//=======================================================================
	//========  implements InternalFrameListener  ==========================
	//=======================================================================

	public void internalFrameActivated(InternalFrameEvent ev) {
		// The tree node is added once per opening; internalFrameClosed removes it and clears
		// toolInTree.
		if (!toolInTree) {
			String iconDir = MainFrame.data.appliDirectory +
					MainFrame.data.appliImagePath;
			String currTitle = MainFrame.data.networkRemoteWndTitle +
					" " + panelTxRx.port.name;
			frame.updateTree(panelTxRx.port.name,
					new TreeNode(currTitle,
							iconDir + MainFrame.data.treeWndIconTool));
			toolInTree = true;
		}
		super.internalFrameActivated(ev);
	}

	//------------------------
	// internalFrameClosed
	//------------------------
	public void internalFrameClosed(InternalFrameEvent ev) {
		// Stops the timers and threads, then, if no other tool holds the port, reopens it to
		// restore the modem: command mode, replay of the recorded register values, local serial
		// settings following any restored serial parameter, operating mode, then DTR down and
		// close. Failures here only warn or log, so closing always completes. The custom cursor
		// stays on until the end.
		MainFrame.writeInLog(new StringBuffer("NetworkRemoteDialogWindow::internalFrameClosed for '").
			append(title).append("'").toString());
		super.internalFrameClosed(ev);
		this.frame.removeFromTree(this.title, panelTxRx.port.name);
		toolInTree = false;
		acqTimer.stop();
		atoTimer.stop();
		timerReceive.stop();
		// closeThread closes the port only if this window owns it, so an open port after this call
		// belongs to another tool.
		closeThread();
		panelTxRx.ellapsedTimeInfo.stopTimer();

		String[] options;

		Cursor prev = this.getCursor();
		synchronized (this) {
			ConfigData data = MainFrame.data;
			String imFile = data.appliDirectory + data.appliImagePath +
							data.peerWndIcon;

			Toolkit tk = Toolkit.getDefaultToolkit();
			Image im = tk.getImage(imFile);
			Cursor cur = tk.createCustomCursor(im, new Point(0, 0), "pointeur");
			this.frame.setAppliCursor(cur, this);
		}

		boolean portOpened = false;

		// A port still open here is held elsewhere, so the modem is left as it is.
		if (panelTxRx.port.port.isOpen()) {
			MainFrame.writeInLog("port " + panelTxRx.port.name + " is held by another tool : left open");
		} else {
			MainFrame.writeInLog("Open port " + panelTxRx.port.name);
			try {
				panelTxRx.port.port.open();
				panelTxRx.port.port.setDTR(true);
				portOpened = true;
			} catch (IOException e) {
				MainFrame.writeInLog("can not open port " + panelTxRx.port.name);
			}

			MainFrame.buildConnectInfo();
		}

		if (portOpened) {
			ConfigAnswer ans = cfg.answer;
			int timeOut = cfg.timeOut.hayes;

			boolean serialPortChanged = false;

			// toHayesSequence
			String cmd = cfg.command.toHayesMessage;
			if (cmd.equals(""))
				cmd = cfg.command.toHayesRegister;

			String answer;
			boolean longEnough1, longEnough2, beginEq1, beginEq2;

			if (cmd.equals("")) {
				MainFrame.writeInLog(new StringBuffer("no command to switch to HAYES mode on ").
					append(cfg.type).append(" modem").toString());

			} else {
				answer = panelTxRx.port.handleMessage(cmd, false, cfg.timeOut.toHayes, true);
				if (answer == null) {
					MainFrame.writeInLog("No answer received : the dialog can not be " +
                        "established : try to increase time out");

					String info = res.getString("No_answer_received1");
					options = new String[] { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(this, info, res.getString("DIALOG"),
													JOptionPane.DEFAULT_OPTION,
													JOptionPane.WARNING_MESSAGE,
													null,
													options, options[0]);
				} else {
					String ans1 = cfg.answer.ack1;
					String ans2 = cfg.answer.ack2;

					longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length()>0));
					longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length()>0));

					beginEq1 = false;
					beginEq2 = false;
					if (longEnough1)
						beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
					if (longEnough2)
						beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

					if (!beginEq1 && !beginEq2) {
						String msgE = new StringBuffer(res.getString("The_modem_answered_")).
								append(answer).append(res.getString("_wanted_")).
								append(cfg.answer.ack1).append(res.getString("_or_")).
								append(cfg.answer.ack2).append(res.getString("_return")).toString();
						MainFrame.writeInLog(msgE);
						String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(this, msgE,
							res.getString("NETWORK_DIALOG"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null,
							options1, options1[0]);
					}
				}
			}

			// Entries fill from slot 0 with no gaps, so the first null ends the list.
			for (int i=0; i<dataToResetAtClose.length; i++) {
				StringWithKey field = dataToResetAtClose[i];
				if (field == null)
					break;
				String command = field.getValue();

				if ((command != null) && !command.equals("")) {
					int pos = command.indexOf("=");
					// The value after the first '=' is the restored value, for example "12" from
					// "ATR7=12"; it is used for the serial settings below.
					String defaultVal = command.substring(pos+1);
					MainFrame.writeInLog(new StringBuffer("Command = '").append(command).
								 append("' so value = '").append(defaultVal).append("'").toString());

					answer = panelTxRx.port.handleMessage(command, true, timeOut, true);
					if (answer == null) {
						String msg = new StringBuffer("no answer received to '").
										 append(command).append("' command").toString();
						options = new String[] { MainFrame.data.dialogWndAnswerValid[0] };
						JOptionPane.showOptionDialog(null, msg, this.getTitle(),
										JOptionPane.DEFAULT_OPTION,
										JOptionPane.WARNING_MESSAGE, null,
										options, options[0]);

					} else {
						String ans1 = cfg.answer.ack1;
						String ans2 = cfg.answer.ack2;

						longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length()>0));
						longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length()>0));

						beginEq1 = false;
						beginEq2 = false;
						if (longEnough1)
							beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
						if (longEnough2)
							beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

						if (beginEq1 || beginEq2) {
							MainFrame.writeInLog(new StringBuffer("message received : '").
								append(answer).append("' - initialization done").toString());
						} else {
							String msgW = "The modem answered a problem";
							MainFrame.writeInLog(msgW);
						}
					}

					// When the restored register is one of the modem's serial parameters, the
					// port's matching default takes the same value and the serial port is
					// reconfigured, so local settings follow the modem.
					if (field.getKey().equals(panelTxRx.port.modem.getBitRateKey())) {
						serialPortChanged = true;
						panelTxRx.port.bitRateDefault.setValue(defaultVal);
						panelTxRx.port.updateSerialPort();

					} else if (field.getKey().equals(panelTxRx.port.modem.getDataBitsKey())) {
						serialPortChanged = true;
						panelTxRx.port.dataBitsDefault.setValue(defaultVal);
						panelTxRx.port.updateSerialPort();

					} else if (field.getKey().equals(panelTxRx.port.modem.getStopBitsKey())) {
						serialPortChanged = true;
						panelTxRx.port.stopBitsDefault.setValue(defaultVal);
						panelTxRx.port.updateSerialPort();

					} else if (field.getKey().equals(panelTxRx.port.modem.getParityKey())) {
						serialPortChanged = true;
						panelTxRx.port.parityDefault.setValue(defaultVal);
						panelTxRx.port.updateSerialPort();

					} else if (field.getKey().equals(panelTxRx.port.modem.getFlowControlKey())) {
						serialPortChanged = true;
						panelTxRx.port.flowControlDefault.setValue(defaultVal);
						panelTxRx.port.updateSerialPort();
					}
				}
			}

			// After a serial change, any port window for this port, found by its title, is
			// disposed.
			if (serialPortChanged) {
				MainFrame.writeInLog("Close the port window");
				String title = MainFrame.data.portWndTitle + panelTxRx.port.name;
				int posWnd = MainFrame.FindWindowInList(title);
				if (posWnd != -1)
					MainFrame.getWindow(posWnd).dispose();
				else
					MainFrame.writeInLog(new StringBuffer("portWindow '").append(title).append("' not found").toString());
			}

			// reset operating mode
			String msgMode = cfg.command.toOperatingModeMessage;
			if (msgMode.equals(""))
				msgMode = cfg.command.toOperatingModeRegister;

			if (msgMode.equals("")) {
				MainFrame.writeInLog(new StringBuffer("no command to set operating mode on").
					append(cfg.type).append(" modem").toString());
			} else {
				answer = panelTxRx.port.handleMessage(msgMode, true, cfg.timeOut.fromHayes, true);

				if (answer == null) {
					MainFrame.writeInLog("No answer received : the dialog can not be " +
                        "established : try to increase time out");

					String info = res.getString("No_answer_received1");
					options = new String[] { MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(this, info, res.getString("DIALOG"),
													JOptionPane.DEFAULT_OPTION,
													JOptionPane.WARNING_MESSAGE,
													null,
													options, options[0]);
				} else {
					String ans1 = cfg.answer.ack1;
					String ans2 = cfg.answer.ack2;

					longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length()>0));
					longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length()>0));

					beginEq1 = false;
					beginEq2 = false;
					if (longEnough1)
						beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
					if (longEnough2)
						beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

					if (!beginEq1 && !beginEq2) {
						String msgW = new StringBuffer("'").append(answer).
								append(res.getString("_The_modem_answered_a1"))
								.toString();
						MainFrame.writeInLog(msgW);

					String[] options1 = { MainFrame.data.dialogWndAnswerValid[0] };
					JOptionPane.showOptionDialog(this, msgW, res.getString("CONFIGURATION"),
								 JOptionPane.DEFAULT_OPTION,
								 JOptionPane.WARNING_MESSAGE, null,
								 options1, options1[0]);
					}
				}
			}


			MainFrame.writeInLog(new StringBuffer("Close the port '").
					 append(panelTxRx.port.name).append("'").toString());
			// Locks the same port object as closeThread while dropping DTR and closing.
			synchronized (panelTxRx.port) {
				try {
					panelTxRx.port.port.setDTR(false);
					panelTxRx.port.port.close();
				} catch (IOException e) {
					MainFrame.writeInLog(new StringBuffer("Error closing port '").append(
					  panelTxRx.port.name).append("' : ").append(e.getMessage()).toString());
				}
				MainFrame.buildConnectInfo();
			}
		}

		// reset to last cursor
		this.frame.setAppliCursor(prev, this);
	}

	//=============================================================
	//   implements ActionListener
	//=============================================================
	public void actionPerformed(ActionEvent ev) {
		// Timer events are handled first and return, because a Swing Timer's action command is
		// null unless set, and the button dispatch below calls equals on it.
		String action = ev.getActionCommand();
		if (ev.getSource() == acqTimer) {
			acqTimerTop++;
			MainFrame.writeInLog(new StringBuffer("NetworkRemote::actionPerformed from acqTimer, ").
					append(acqTimerTop).append(" tops").toString());
			// With 100 ms ticks the limit is acquisition/100 ticks: a 5000 ms timeout fails on the
			// 51st tick after the last incoming message, about 5.1 s.
			if (acqTimerTop > (cfg.timeOut.acquisition / 100)) {
				MainFrame.writeInLog(new StringBuffer("Acquisition failed, ").append(getNbAckAnswer()).
								 append(" acks and ").append(getNbAcqMsg()).append(" acq msg received ").
								 append("when reach max acqTimerTop").toString());
				MainFrame.writeInLog("Stop acquisition timer");
				acqTimer.stop();
				MainFrame.writeInLog("Stop acquisition mode");
				inAcquisitionMode = false;

				resetNbAckAnswer();
				resetNbAcqMsg();
				String msg2as = res.getString("Acquisition_failed");
				String[] optionsAs = { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(this, msg2as,
								res.getString("ACQUISITION"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.INFORMATION_MESSAGE,
								null,
								optionsAs,
								optionsAs[0]);
				panelTxRx.enableAfterAcquisition();
			} else {
				MainFrame.writeInLog("acqTopMax not reached, nbAcqMsg = " + String.valueOf(getNbAcqMsg()));
				// Success needs at least one acquisition message counted by the time of a tick;
				// acknowledgements alone only keep the wait going.
				if (getNbAcqMsg() > 0) {
					MainFrame.writeInLog("Acquisition succeeded");
					alreadyAcquired = true;
					MainFrame.writeInLog("Stop acquisition timer");
					acqTimer.stop();
					MainFrame.writeInLog("Stop acquisition mode");
					inAcquisitionMode = false;
					panelTxRx.enableAfterAcquisition();
					resetNbAckAnswer();
					resetNbAcqMsg();
					updateAfterAcquisition = true;
				} else {
					MainFrame.writeInLog("Wait for more answers");
				}
			}

			// After success or timeout the modem is sent back to operating mode without expecting
			// a reply, and atoTimer then decides the result.
			if (! inAcquisitionMode) {
				MainFrame.writeInLog("Shall call ATO now");

				// False here means the modem answered the operating-mode command directly.
				if (! toCommStep(false)) {
					String msg = res.getString("getRepared_method_not");
					String[] options = { MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(this, msg,
							res.getString("ERROR"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE,
							null, options, options[0]);
				}

				MainFrame.writeInLog("TerminalWindowDialog::handleAcquisition - ");
				MainFrame.writeInLog("I think the modems are in a correct mode now...");
			}
			return;

		} else if (ev.getSource() == atoTimer) {
			atoTimerTop++;
			MainFrame.writeInLog(new StringBuffer("NetworkRemote::actionPerformed from atoTimer : ").
					 append(atoTimerTop).append(" tops").toString());
			// The limit is fromHayes/50 ticks of 100 ms, about twice fromHayes: 1000 ms gives 20
			// ticks, so failure comes on the 21st, about 2.1 s. Disposing the window on failure
			// runs internalFrameClosed, which restores the modem.
			if (atoTimerTop > (cfg.timeOut.fromHayes / 50)) {
				MainFrame.writeInLog("Stop to-operating-mode timer");
				atoTimer.stop();
				String msg = res.getString("The_modems_are_not_in1") +
						res.getString("please_retry");
				String[] options = { MainFrame.data.dialogWndAnswerValid[0]};

				JOptionPane.showOptionDialog(this, msg,
						res.getString("ACQUISITION_FAILED_"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE,
						null, options, options[0]);
				dispose();
			} else {
				MainFrame.writeInLog("max atoTimerTop not reached, nbAckAnswer = " + String.valueOf(getNbAckAnswer()));
				// Any acknowledgement counted in return mode means the modem is back in operating
				// mode; the counters are reset and the panel is cleared for a new dialog.
				if (getNbAckAnswer() > 0) {
					MainFrame.writeInLog("To operating mode succeeded");
					MainFrame.writeInLog("Stop to-operating-mode timer");
					atoTimer.stop();
					resetNbAckAnswer();
					resetNbAcqMsg();
					inReturnMode = false;
					if (alreadyAcquired) {
						String msg = res.getString("Acquisition_succeeded");
						String[] options = { MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(this, msg,
							res.getString("DIALOG"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.INFORMATION_MESSAGE, null,
							options, options[0]);
					} else {
						MainFrame.writeInLog("to ATO mode succeeded");
					}
					clearManage(clearButton);
					// Applied only once the modem is back in operating mode, and only for a
					// client; the id is then reset for the next round.
					if (clientIdReceived != -1) {
						if (panelTxRx.port.modem.isClient()) {
							panelTxRx.updateFunction(
									MainFrame.data.networkWndSlaveLabel,
									clientIdReceived, 0);
						}
						clientIdReceived = -1;
					}
				} else {
					MainFrame.writeInLog("ATO timer top, wait for answers");
				}
			}
			return;

		} else if (ev.getSource() == timerReceive) {
			// No reply came within networkWndTimeOutReception: reception is stopped, sending is
			// freed and the receive text is cleared.
			MainFrame.writeInLog(
					new StringBuffer("(").append(panelTxRx.port.name).
					append(") timerReceive expired : allow sending again").toString());

			disableReceive(panelTxRx);
			enableSend(panelTxRx);
			panelTxRx.rcvPanel.setText("", true);

			int[] ar = new int[2];
			// The panel moves the comparison position past the lost message and returns the new
			// index and offset in ar[0] and ar[1]; false means too many errors.
			if (panelTxRx.handleNotReceivedMessage(receiveIndic, receiveOffset, ar)) {
				receiveIndic = ar[0];
				receiveOffset = ar[1];
			} else {
				// too many errors
				String msg = res.getString("Too_many_errors_do");
				int resu = JOptionPane.showOptionDialog(this,
						msg,
						res.getString("RESET"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.INFORMATION_MESSAGE,
						null,
						MainFrame.data.dialogWndAnswerYes,
						MainFrame.data.dialogWndAnswerYes[0]);
				// showOptionDialog returns the index of the chosen option, and YES_OPTION is 0, so
				// only the first entry of dialogWndAnswerYes counts as yes.
				if (resu == JOptionPane.YES_OPTION) {
					displayErrors();
				}
			}
			// An empty receive entry keeps the history pairs aligned when no reply came.
			stoForReceiveDisplay(panelTxRx, "");
			return;
		}

		// Opening runs the whole modem preparation under a custom cursor; on failure the window is
		// disposed, and on success the counters and tables are cleared, the receive task is
		// started and the button changes to "closePort".
		if (action.equals("openPort")) {
			// set cursor as wait cursor
			Cursor prev = this.getCursor();
			ConfigData data = MainFrame.data;
			String imFile = data.appliDirectory + data.appliImagePath +
							data.networkWndIcon;

			Toolkit tk = Toolkit.getDefaultToolkit();
			Image im = tk.getImage(imFile);
			Cursor cur = tk.createCustomCursor(im, new Point(0, 0), "pointeur");
			this.frame.setAppliCursor(cur, this);

			// initialize the modem
			boolean result = initModem();
			if (! result) {
				MainFrame.writeInLog("close the window and delete it from the list");
				dispose();
				this.frame.setAppliCursor(prev, this);
				return;
			}

			resetNbAckAnswer();
			resetNbAcqMsg();

			// The window's own clear button resets both the sending and the receiving sides.
			clearManage(clearButton);

			openThread();

			// reset cursor to previous
			this.frame.setAppliCursor(prev, this);

			portBtn.setText(MainFrame.data.networkRemoteWndClosePortLabel);
			portBtn.setActionCommand("closePort");
		} else if (action.equals("closePort")) {
			// Stops the threads and closes the port if this window opened it; the button goes back
			// to "openPort".
			closeThread();
			panelTxRx.ellapsedTimeInfo.stopTimer();

			portBtn.setText(MainFrame.data.networkRemoteWndOpenPortLabel);
			portBtn.setActionCommand("openPort");

		} else if (action.equals("store")) {
			displayErrors();

		} else if (action.equals("clear")) {
			MainFrame.writeInLog("Click on CLEAR button");
			clearManage(clearButton);

		} else if (action.equals("exit")) {
			MainFrame.writeInLog("Click on EXIT button");
			// Disposing the window triggers internalFrameClosed, which restores the modem.
			dispose();

		} else {
			MainFrame.writeInLog(new StringBuffer("NetworkRemoteDialogWindow::actionPerformed - action '").
				append(action).append("' not recognized").toString());
		}
	}

	/**
	 * Makes sure the port is open and held by this window, since "closePort" may have closed it,
	 * then creates and starts the receive task if none exists, so calling it twice never starts a
	 * second reader. A failure to create the task ends the application with status 2.
	 */
	private void openThread() {
		if (panelTxRx.port.port.isOpen()) {
			if (!windowOpenedThePort) {
				String msg = res.getString("The_port_is_already")
						+ res.getString("please_close_it");
				MainFrame.writeInLog(msg);
				String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(null,
						msg, res.getString("CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE, null,
						options, options[0]);
				// A port held by another tool stops the method before any receive task is created.
				return;
			}

		} else {
			try {
				panelTxRx.port.port.open();
				panelTxRx.port.port.setDTR(true);
				windowOpenedThePort = true;
				MainFrame.buildConnectInfo();

			} catch (IOException e) {
				MainFrame.writeInLog("can not open port " + panelTxRx.port.name);
			}
			MainFrame.buildConnectInfo();
		}

		if (panelTxRx.receiveThread == null) {
			try {
				panelTxRx.receiveThread = new ReceiveTask(panelTxRx.port,
						panelTxRx.rcvPanel, false);

			} catch (IOException e) {
				String msg = new StringBuffer(res.getString("Error_in_new")).
						append(e.getMessage()).append(res.getString("_exit1")).toString();
				String[] options = { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg,
						res.getString("CONFIGURATION"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE,
						null, options, options[0]);
						System.exit(2);
			}
			panelTxRx.receiveThread.start();
		}
	}

	/**
	 * Stops the send and receive threads and, after a successful acquisition, offers to re-read
	 * the modem. It then drops DTR and closes the port if this window opened it.
	 */
	private void closeThread() {

		if (panelTxRx.permThread != null) {
			MainFrame.writeInLog("A continuous send is running on the panel : stop the permanent send thread");
			panelTxRx.permThread.stopThread();
			panelTxRx.permThread = null;
		}

		// The receive task is stopped and dropped, so openThread builds a new one on the next
		// open.
		if (panelTxRx.receiveThread != null) {
			panelTxRx.receiveThread.stopThread();
			panelTxRx.receiveThread = null;
		}

		// Asked at most once per acquisition, because the flag is cleared whatever the user
		// answers.
		if (updateAfterAcquisition) {
			String msg = new StringBuffer(res.getString("The_modems_have_been1")).
					append(res.getString("some_tools_may_not_be1")).
					append(res.getString("do_you_want_to_update")).toString();

			int resu = JOptionPane.showOptionDialog(this,
								msg,
								res.getString("UPDATE"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.INFORMATION_MESSAGE,
								null,
								MainFrame.data.dialogWndAnswerYes,
								MainFrame.data.dialogWndAnswerYes[0]);
			if (resu == JOptionPane.YES_OPTION) {
				// set cursor as wait cursor
				Cursor prev = this.getCursor();
				ConfigData data = MainFrame.data;
				String imFile = data.appliDirectory + data.appliImagePath +
								data.networkWndIcon;

				Toolkit tk = Toolkit.getDefaultToolkit();
				Image im = tk.getImage(imFile);
				Cursor cur = tk.createCustomCursor(im, new Point(0, 0), "pointeur");
				this.frame.setAppliCursor(cur, this);

				MtcModemInterface mdm = panelTxRx.port.modem;
				String wndTitle = new StringBuffer(String.valueOf(mdm.getType())).
							append(MainFrame.data.modemWndTitleSeparator).
							append(mdm.getPort().name).toString();

				// An open modem window for this port, found by modem type, separator and port
				// name, is disposed before the modem is read again.
				int pos = MainFrame.FindWindowInList(wndTitle);
				if (pos != -1) {
					WindowPattern wnd = MainFrame.getWindow(pos);
					wnd.dispose();
				}
				mdm.init(true, true, false);

				this.frame.setAppliCursor(prev, this);
			}
			updateAfterAcquisition = false;
		}

		MainFrame.writeInLog(new StringBuffer("Close the port '").
				 append(panelTxRx.port.name).append("'").toString());
		// Locks the same port object as internalFrameClosed; the port is closed only when this
		// window opened it.
		synchronized (panelTxRx.port) {
			if (windowOpenedThePort) {
				try {
					panelTxRx.port.port.setDTR(false);
					panelTxRx.port.port.close();
					windowOpenedThePort = false;
					MainFrame.buildConnectInfo();
				} catch (IOException e) {
					MainFrame.writeInLog(new StringBuffer("Error closing port '").append(
					  panelTxRx.port.name).append("' : ").append(e.getMessage()).toString());
				}
			}
			MainFrame.buildConnectInfo();
		}
	}

	/**
	 * The panel's own clear button resets the sending side, the counters and all message tables;
	 * the window's clear button also clears the received text and the received count. Both set
	 * sendIndic and receiveIndic back to 0, so comparison starts again at slot 0; any other button
	 * is only logged.
	 */
	public void clearManage(JButton clrBtn) {
		if (clrBtn == panelTxRx.clearButton) {
			panelTxRx.stopPermSend(false);
			panelTxRx.sendPanel.clearTextFields();
			panelTxRx.updateSendFrameLength(0);

			panelTxRx.ellapsedTimeInfo.resetTimer();
			panelTxRx.resetNbMsgSent();
			panelTxRx.resetErrorInfo();

			sendIndic = 0;
			receiveIndic = 0;
			for (int i=0; i<tabMessages.length; i++)
				tabMessages[i] = nullString;
			for (int i=0; i<displaySentTab.length; i++)
				displaySentTab[i] = nullString;
			posSent = 0;
			for (int i=0; i<displayRcvTab.length; i++)
				displayRcvTab[i] = nullString;
			posRcv = 0;

		} else if (clrBtn == clearButton) {
			panelTxRx.stopPermSend(false);
			panelTxRx.rcvPanel.clearTextFields();
			panelTxRx.resetNbMsgReceived();

			panelTxRx.sendPanel.clearTextFields();
			panelTxRx.updateSendFrameLength(0);

			panelTxRx.ellapsedTimeInfo.resetTimer();
			panelTxRx.resetNbMsgSent();
			panelTxRx.resetErrorInfo();

			sendIndic = 0;
			receiveIndic = 0;
			for (int i=0; i<tabMessages.length; i++)
				tabMessages[i] = nullString;
			for (int i=0; i<displaySentTab.length; i++)
				displaySentTab[i] = nullString;
			posSent = 0;
			for (int i=0; i<displayRcvTab.length; i++)
				displayRcvTab[i] = nullString;
			posRcv = 0;

		} else {
			MainFrame.writeInLog("clearManage did not recognize the button");
		}
	}

	public void displayErrors() {
		// Shown both from the store button and after a too-many-errors prompt.
		displayDialog();
	}

////////////////////////////////////////////////
///  PRIVATE METHOD : displayDialog
////////////////////////////////////////////////
	private void displayDialog() {
		MainFrame.writeInLog("NetworkRemoteDialogWindow::displayDialog with " +
				"sendIndic = " + sendIndic + " and receiveIndic = " +
				receiveIndic);

		boolean windowFound = false;
		String currTitle = MainFrame.data.peerWndDisplayTitle;

		// try to find the dialog window
		WindowPattern wnd;
		for (int i=0; i<MainFrame.getWindowNb(); i++) {
			wnd = MainFrame.getWindow(i);
			if (wnd.getWindowType().equals("window"))
				if (currTitle.equals(wnd.getTitle())) {
					if (wnd.isIcon()) {
						MainFrame.writeInLog("The window was iconified");
						try {
							wnd.setIcon(false);
						} catch (PropertyVetoException e) {
							MainFrame.writeInLog(new StringBuffer("error in setIcon-False( '").
							append(wnd.getTitle()).append("' : ").append(e.getMessage()).toString());
						}
					}
					MainFrame.setCurrentWindow(i);
					windowFound = true;
					break;
				}
		}

		if (! windowFound) {
			// create a multi-dialog window
			PeerToPeerResuWindow wnd1 =
				new PeerToPeerResuWindow(this.frame, this.frame.windowDesk, this,
					MainFrame.data.peerWndDisplayTitle,
					MainFrame.data.peerWndIcon, true, true, "window");

			int posX = this.getLocation().x;
			int posY = this.getLocation().y;
			int width = this.getSize().width;
			int height = this.getSize().height;

			// Height is passed as the length, in the same x, y, length, width order as this
			// window's own init.
			wnd1.init(posX, posY,
					  height, width,
					  MainFrame.toColor(MainFrame.data.colorPeerToPeer,
						"win." + "frame" + ".colorBackground"));

			DisplayDialogPanel panel = new DisplayDialogPanel(this.frame, wnd1, this);
			panel.init(displaySentTab, displayRcvTab, panelTxRx.port.name, posSent);
			panel.displayHistoric();

			wnd1.setDialogResult(panel);

			this.frame.windowDesk.add(wnd1, JLayeredPane.MODAL_LAYER);
			this.frame.putInWindowList(wnd1);
		}
	}

	/**
	 * Lets the panel set the next slot to write for its own messages.
	 */
	public void setNextMessageId(TxRxPanelInterface panel, int id) {
		if (panel == panelTxRx) {
			sendIndic = id;
		}
	}

	public String getDialogTitle() {
		return this.getTitle();
	}

	// returns the positions of the line end following toDel in the string and in the buffer
	private int[] cleanMessage(String msg, byte[] b, String toDel) {
		String cleanStr = msg;
		int[] resu = { -1, -1 };
		int pos = msg.indexOf(toDel);
		if (pos != -1) {
			cleanStr = msg.substring(pos+toDel.length());
			int pos1 = cleanStr.indexOf('\r');
			int pos2 = cleanStr.indexOf('\n');
			if (pos1 > pos2) {
				resu[0] = pos + toDel.length() + 1 + pos1;
				for (int j=toDel.length(); j<b.length; j++) {
					if (b[j] == '\r') {
						resu[1] = pos + toDel.length() + j + 1;
						break;
					}
				}
			} else {
				resu[0] = pos + toDel.length() + 1 + pos2;
				for (int j=toDel.length(); j<b.length; j++) {
					if (b[j] == '\n') {
						resu[1] = pos + j + 1;
						break;
					}
				}
			}
		}
		return resu;
	}

	/**
	 * Gives the slot the next stored message will take, or 0 for an unknown panel.
	 */
	public int getMsgId(TxRxPanelInterface txrxPanel) {
		if (panelTxRx == txrxPanel) {
			return sendIndic;
		} else {
			MainFrame.writeInLog("NetworkRemoteDialogWindow::getMsgId did not find txrxPanel");
		}
		return 0;
	}

	/**
	 * Stores msg at sendIndic and returns that slot, then advances with wrap-around: with 4 slots
	 * and sendIndic 3, the message goes to slot 3, 3 is returned and sendIndic becomes 0. When
	 * comparison is on and sendIndic reaches receiveIndic, the ring is full and an error is shown,
	 * but the message stays stored.
	 */
	public int storeSendMsg(TxRxPanelInterface txrxPanel, String msg, boolean cmpOn) {
		int toReturn = 0;
		if (panelTxRx == txrxPanel) {
			MainFrame.writeInLog(new StringBuffer("NetworkRemoteDialogWindow::storeSendMsg(").
					append(panelTxRx.port.name).append(")").toString());
			tabMessages[sendIndic] = msg;
			MainFrame.writeInLog(new StringBuffer("(").append(panelTxRx.port.name).
				append(") tabMessage[").append(sendIndic).append("] := '").
				append(msg).append("'").toString());
			toReturn = sendIndic;
			sendIndic++;
			if (sendIndic == tabMessages.length)
				sendIndic = 0;
			MainFrame.writeInLog(new StringBuffer("(").append(panelTxRx.port.name).
						 append(") tabMessage filled to pos ").append(sendIndic).toString());

			if (cmpOn && (sendIndic == receiveIndic)) {
				String errorMsg = res.getString("There_are_too_many") +
								res.getString("Please_clear_all_and") ;
				MainFrame.writeInLog(errorMsg);

				String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
				JOptionPane.showOptionDialog(this, errorMsg,
					res.getString("SENDING_ERROR"), JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			}
		} else {
			MainFrame.writeInLog("storeSendMsg : TxRxPanel not recognized");
			toReturn = 0;
		}
		return toReturn;
	}

	public void stopPermSendOnError(TxRxPanelInterface txrxPanel) {
		// Only this window's panel has its continuous send stopped.
		if (panelTxRx == txrxPanel)
			panelTxRx.stopPermSend(false);
		else
			MainFrame.writeInLog("NetworkRemoteDialogWindow::stopPermSendOnError - panel not found");
	}

	/**
	 * Returns 0 while in acquisition or return mode, or when comparison finds no new position.
	 * With comparison on, the panel matches msg against the ring and returns the new index and
	 * offset; moving to another slot counts as one lost message recovered. With comparison off the
	 * result is 0 for a negative msgId, else 1. An unknown panel, or an exception, which is
	 * logged, leaves the default 1.
	 */
	public int cmpWithMsgSent(TxRxPanelInterface panel, int msgId, String msg) {
		int toReturn = 1;
		try {
			if ((inAcquisitionMode) || (inReturnMode)) {
				MainFrame.writeInLog("No store msg while in acquisition");
				return 0;
			}

			if (panelTxRx == panel) {
				MainFrame.writeInLog(new StringBuffer("NetworkRemoteDialogWindow(").
					append(panelTxRx.port.name).append(")::cmpWithMsgSent ").
					append("with message n\u00b0 ").append(msgId).append(" : '").append(msg).append("'").toString());

				if (panelTxRx.cmpToDo()) {
					int[] newPos = new int[2];
					boolean resu = panelTxRx.handleErrorMsg(tabMessages, receiveIndic, receiveOffset, msg, msgId, newPos);

					MainFrame.writeInLog(new StringBuffer("(").append(panelTxRx.port.name).
								 append(") new pos = ").append(newPos[0]).
								 append(" and new offset = ").append(newPos[1]).toString());
					if (resu == false) {
						// too many errors
						String msg1 = res.getString("Too_many_errors_do");
						int resu1 = JOptionPane.showOptionDialog(this,
								msg1,
								res.getString("RESET"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.INFORMATION_MESSAGE,
								null,
								MainFrame.data.dialogWndAnswerYes,
								MainFrame.data.dialogWndAnswerYes[0]);
						if (resu1 == JOptionPane.YES_OPTION) {
							displayErrors();
						}
					}
					// An unchanged index and offset means the incoming data did not complete a
					// match.
					if ((receiveIndic == newPos[0]) && (receiveOffset == newPos[1])) {
						// No new message received
						MainFrame.writeInLog("No new message received");
						toReturn = 0;

					} else {
						// New message received
						if (newPos[0] != receiveIndic) {
							panelTxRx.decrNbNotReceived();
						}
						receiveIndic = newPos[0];
						receiveOffset = newPos[1];
					}
				} else {
					if (msgId < 0) {
						toReturn = 0;
					} else {
						toReturn = 1;
					}
				}
			} else {
				MainFrame.writeInLog("TxRxCheckPanel not recognized !");
			}
		} catch (Exception e) {
			MainFrame.writeInLog(new StringBuffer("storeRcvMessage on '").
				append(((TxRxCheckPanel)panel).port.name).
				append("' had an exception : ").append(e.getMessage()).toString());
		}
		return toReturn;
	}

////////////////////////////////////////////////////////////////////////////////
///  METHOD : stoForSendDisplay
////////////////////////////////////////////////////////////////////////////////
	public void stoForSendDisplay(TxRxPanelInterface panel, String msg) {
		if (panelTxRx == panel) {
			MainFrame.writeInLog(new StringBuffer("NetworkRemoteDialogWindow::stoForSendDisplay (").
				append(panelTxRx.port.name).append(")").toString());

			// store message an reinitialize received messages between
			// last stored receive message and this one
			displaySentTab[posSent] = msg;
			int tmpPos = posRcv;
			MainFrame.writeInLog(new StringBuffer("delete send msg from ").
				append(tmpPos).append(" to ").append(posSent).toString());
			while (tmpPos != posSent) {
				displayRcvTab[tmpPos] = "";
				tmpPos++;
				if (tmpPos == displayRcvTab.length)
					tmpPos = 0;
			}
			posRcv = posSent;
			posSent++;
			if (posSent == displaySentTab.length)
				posSent = 0;
		} else {
			MainFrame.writeInLog(
				"RemoteNetworkDialogWindow::stoForSendDisplay : panel not found");
		}
	}

	/**
	 * Writes the reply at posRcv, advances it, blanks sent slots from posSent up to the new posRcv
	 * and sets posSent to match, so a reply without a send leaves an empty send beside it. With
	 * posSent 3 and posRcv 3 after a first reply, a second one goes to rcv[3], blanks sent[3] and
	 * leaves both positions at 4.
	 */
	public void stoForReceiveDisplay(TxRxPanelInterface panel, String msg) {
		MainFrame.writeInLog("NetworkRemoteDialogWindow::stoForReceiveDisplay");
		if (panelTxRx == panel) {
			displayRcvTab[posRcv] = msg;
			posRcv++;
			if (posRcv == displayRcvTab.length)
				posRcv = 0;

			// reinitialize send messages from last received
			int tmpPos = posSent;
			MainFrame.writeInLog(new StringBuffer("delete rcv msg from ").
				append(tmpPos).append(" to ").append(posRcv).toString());

			while (tmpPos != posRcv) {
				displaySentTab[tmpPos] = "";
				tmpPos++;
				if (tmpPos == displaySentTab.length)
					tmpPos = 0;
			}
			posSent = posRcv;
		} else {
			MainFrame.writeInLog(
					"NetworkRemoteDialogWindow::stoForReceiveDisplay : panel not found");
		}
	}

	public void enableReceive(TxRxPanelInterface panel) {
		if (panelTxRx == panel) {
			// During acquisition the reception timer is never armed, so acquisition replies are
			// not taken as lost messages.
			if (! inAcquisitionMode) {
				timerReceive.start();
			}
		}
	}

	public void disableReceive(TxRxPanelInterface panel) {
		if (panelTxRx == panel) {
			timerReceive.stop();
		}
	}

	public void enableSend(TxRxPanelInterface panel) {
		if (panelTxRx == panel) {
			// The button is enabled only when sending was blocked, which avoids redundant updates.
			if (! allowSend) {
				allowSend = true;
				panelTxRx.enableSendButton();
			}
		}
	}

	public void disableSend(TxRxPanelInterface panel) {
		if (panelTxRx == panel) {
			if (! allowSend) {
				MainFrame.writeInLog("disableSend : allowSend already reset ");
			} else {
				// The first disable blocks sending and greys the button; repeats are only logged.
				allowSend = false;
				panelTxRx.disableSendButton();
			}
		}
	}

	public boolean isReceiveEnabled(TxRxPanelInterface panel) {
		// Receiving is always reported as enabled, whatever the panel.
		return true;
	}

	public boolean isSendEnabled(TxRxPanelInterface panel) {
		// Unknown panels are reported as allowed to send.
		if (panelTxRx == panel)
			return allowSend;
		return true;
	}
}
