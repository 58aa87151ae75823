package dialog;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;
import mtc.PanelWithParent;

import ports.MtcPort;

import window.NetworkRemoteDialogWindow;
import window.WindowPattern;

/**
 * This displays the remote network Window
 * @see NetworkRemoteDialogWindow
 */
public class ToolsRemoteNetworkPanel extends PanelWithParent implements AnswerPanelInterface, ActionListener {
   private ResourceBundle res;			// access to the messages
   private ChoiceOnToolsRemoteNetworkPanel choicePanel;	// panel to ask the port
   private CardLayout layoutMngr = new CardLayout();			// to soft the menu

    // information given by user
    public String port = null;				// the port chosen

	/**
	 * The message bundle is "dialog." plus the configured bundle name, loaded once for the
	 * system's default locale.
	 */
	public ToolsRemoteNetworkPanel(MainFrame frame, WindowPattern parent) {
		super(frame,parent);

		// the locale used is the default one for this system
		res = ResourceBundle.getBundle("dialog." + MainFrame.data.bundleName);
	}

	/**
	 * Returns false if jbInit throws or the choice panel fails to init. Only the method name is
	 * logged, not the exception.
	 */
	public boolean init() {
		boolean resu = false;

		try {
			resu = jbInit();
		} catch (Exception e) {
			MainFrame.writeInLog("error in ToolsRemoteNetworkPanel::jbInit");
			resu = false;
		}
		return resu;
	}

	private boolean jbInit() throws Exception
	{
		setLayout(layoutMngr);

		choicePanel = new ChoiceOnToolsRemoteNetworkPanel(frame, this, 3);
		add (choicePanel, "choicePanel");

		// The panel is revalidated only after its child init succeeds. On failure nothing is laid
		// out.
		if (choicePanel.init() == true) {
			revalidate();
		} else {
			return false;
		}

		return true;
	}

	/**
	 * Only "OK" reads the first ask panel's choice and opens the window. "CANCEL" and unknown
	 * actions are just logged. The match is case-sensitive.
	 */
	public void handleChoice(String action) {
		MainFrame.writeInLog("ToolsRemoteNetworkPanel::handleChoice( '" + action + "' )");
		if (action.equals("OK")) {
			port = choicePanel.askPanelList[0].getChoice();	// get the info
			displayWindow();
		} else if (action.equals("CANCEL")) {				// nothing to do
			MainFrame.writeInLog("CANCEL : nothing to do (???)");
		} else {
			MainFrame.writeInLog("action not recognized '" + action + "'");
		}
	}

	public void actionPerformed(ActionEvent ev) {
		MainFrame.writeInLog("ToolsRemoteNetworkPanel::actionPerformed( '" + ev.getActionCommand() + "' )");
	}

	private void displayWindow() {
		// first verify if the port exists, if it is connected and if the port have a modem attached
		MtcPort p = MainFrame.FindPortInList(port);
		// An unknown port is fatal. The dialog blocks until dismissed, then the whole process
		// exits with status 2.
		if (p == null) {	// bad configuration, it can't be !!
			String msg = res.getString("The_port_chosen_is");
			String valid[] = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog (null,						// parent
							msg,									// message
							res.getString("CONFIGURATION"),	// title
							JOptionPane.DEFAULT_OPTION,				// option
							JOptionPane.ERROR_MESSAGE,				// kind of message
							null,									// icon
							valid,									// labels
							valid[0]);								// default choice

			System.exit(2);	// exit with an error status
		}
		// This is the only recoverable check. port is cleared and the choice panel is still
		// attached, because removal happens after all checks, so the user can pick again.
		if (p.connected == false) {
			String msg = res.getString("The_first_port_chosen") + p.name + res.getString("_is_not_connected");
			MainFrame.writeInLog(msg);
			String valid[] = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog (this,						// parent
							msg,									// message
							res.getString("Chosen_port"),			// title
							JOptionPane.DEFAULT_OPTION,				// option
							JOptionPane.WARNING_MESSAGE,				// kind of message
							null,									// icon
							valid,									// labels
							valid[0]);								// default choice

			port = null;
			return;
		}
		// A connected port without a modem is fatal, like an unknown port.
		if (p.modem == null) {	// bad configuration, it can't be !!
			String msg = res.getString("The_first_port_chosen") + p.name + res.getString("_is_connected_but_the");
			String valid[] = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog (null,						// parent
							msg,									// message
							res.getString("CONFIGURATION"),			// title
							JOptionPane.DEFAULT_OPTION,				// option
							JOptionPane.WARNING_MESSAGE,				// kind of message
							null,									// icon
							valid,									// labels
							valid[0]);								// default choice

			System.exit(2);	// exit with an error status
		}

		// remove the panel from the current desktop and the desktop from the frame
		// that will stop the user from the menu and Dialog will be useless
		remove(choicePanel);
		// From here the choice panel is detached and the dialog desk hidden, so this panel cannot
		// be used again.
		frame.dialogDesk.remove(this);
		frame.dialogDesk.setVisible(false);

		boolean windowFound = false;
		// One window per port: a "dialog" window with this exact title is reused. For example,
		// title "Net" and port "COM1" give "Net COM1".
		String currTitle = MainFrame.data.networkRemoteWndTitle + " " + p.name;
		for (int i=0; i < MainFrame.getWindowNb(); i++) {
			WindowPattern wnd = MainFrame.getWindow(i);
			if (wnd.getWindowType().equals("dialog") && currTitle.equals(wnd.getTitle())) {
				// An iconified window is restored before it becomes current. A veto is only
				// logged, and the window is still made current.
				if (wnd.isIcon() == true) {
					MainFrame.writeInLog("The window was iconified");
					try {
						wnd.setIcon(false);
					} catch (PropertyVetoException e) {
						MainFrame.writeInLog("error in setIcon-False( '" + wnd.getTitle() + "' : " + e.getMessage() );
					}
				}
				MainFrame.setCurrentWindow(i);
				windowFound = true;
				break;
			}
		}
		if (windowFound == false) {
			NetworkRemoteDialogWindow wnd = new NetworkRemoteDialogWindow(
												frame,
												frame.windowDesk,
												currTitle,
												MainFrame.data.networkRemoteWndIcon);

			// The Y position is shifted by the toolbar height so the window opens below the desk
			// toolbar.
			boolean result = wnd.init(MainFrame.data.networkRemoteWndX, MainFrame.data.networkRemoteWndY+MainFrame.data.desktopToolBarHeight	,
								MainFrame.data.networkRemoteWndHeight, MainFrame.data.networkRemoteWndWidth,
								MainFrame.toColor(MainFrame.data.colorNetwork, "win.frame.backgroundColor"),
								p);
			if (result == true) {
				// The window is registered and shown only when init succeeds. Otherwise it is
				// dropped and only a log line is written.
				frame.windowDesk.add(wnd, new Integer(1));
				frame.putInWindowList(wnd);
				wnd.setVisible(true);
			} else {
				MainFrame.writeInLog("The network Window can not be displayed");
			}
		}
	}
}
