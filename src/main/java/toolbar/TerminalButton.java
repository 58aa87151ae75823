/*
 * Drives a toolbar button that opens a terminal window on a port. The two updateState methods turn
 * the current tree node or desktop window into a target port name kept in param, and set the
 * enabled state. doAction brings forward or opens the terminal titled after that port; with no
 * target it calls the main frame's terminal action. Unlike the scanning button, the port's
 * connection state never decides anything here.
 */
package toolbar;

import configure.ConfigData;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import mtc.MainFrame;
import mtc.TreeNode;

import ports.MtcPort;

import window.NetworkRemoteDialogWindow;
import window.PeerToPeerRemoteDialogWindow;
import window.PortWindow;
import window.ScanWindow;
import window.TerminalConfigWindow;
import window.TerminalWindow;
import window.WindowPattern;

/**
 * param survives between calls, so doAction uses whatever the most recent updateState call stored.
 */
public class TerminalButton extends JButton implements ToolbarButtonInterface {
/**
 * Resource bundle to display message.
 */
private ResourceBundle res = ResourceBundle.getBundle
  ("toolbar." + MainFrame.data.bundleName);
/**
 * Toolbar manager.
 */
private ToolBarManager manager;
/**
 * Parameter string.
 * Give the port name to open, or null to let the user select the port.
 */
private String param;
/**
 * Build a terminal button.
 */
public TerminalButton(ToolBarManager mngr, ImageIcon img) {
  // param is not set here; it stays null by Java default until init clears it explicitly.
  super(img);
  manager = mngr;
}
/**
 * Initialize a terminal button.
 */
public void init(String command, String tooltip, ActionListener listener) {
  setActionCommand(command);
  setToolTipText(tooltip);
  addActionListener(listener);
  param = null;
  // The button starts disabled until a selection update or enableButton turns it on.
  setEnabled(false);
  // All size limits equal the icon's size, so the toolbar cannot resize the button.
  setSize(getIcon().getIconWidth(), getIcon().getIconHeight());
  Dimension dim = new Dimension(getIcon().getIconWidth(), getIcon()
    .getIconHeight());
  setPreferredSize(dim);
  setMaximumSize(dim);
  setMinimumSize(dim);
  manager.toolBar.add(this);
}
/**
 * Update button state.
 */
public void updateState(String treeNodeKey, String type) {
  // Every tree selection enables the button and only the target changes. Fixed top, configuration
  // and port-list nodes give no target, a port node gives type as the port name, and any other
  // node gives its own key.
  if (  (treeNodeKey.equals("- top -"))
     || (treeNodeKey.equals("- cfg -"))
     || (treeNodeKey.equals("- cfg_type -"))
     || (treeNodeKey.equals("- cfg_file -"))
     || (treeNodeKey.equals("- ports -")) ) {
    param = null;
    setEnabled(true);
  } else if (treeNodeKey.equals("- com -")) {
    param = type;
    setEnabled(true);
  } else {
    param = treeNodeKey;
    setEnabled(true);
  }
}
/**
 * Update button state.
 * @param wnd Selected window.
 */
public void updateState(WindowPattern wnd) {
  // No window, or the connection, tree or dialog window, clears the target and enables the button.
  if (wnd == null) {
    param = null;
    setEnabled(true);
    return;
  }
  if (wnd.getTitle().equals(MainFrame.data.connectWndTitle)) {
    param = null;
    setEnabled(true);
    return;
  }
  if (wnd.getTitle().equals(MainFrame.data.treeWndTitle)) {
    param = null;
    setEnabled(true);
    return;
  }
  if (wnd.getTitle().equals(MainFrame.data.dialogWndTitle)) {
    param = null;
    setEnabled(true);
    return;
  }
  // Cryptage
  if (wnd.getTitle().equals(MainFrame.data.programCryptWndTitle)) {
    setEnabled(false);
    return;
  }
  // Flashage
  if (wnd.getTitle().equals(MainFrame.data.programFlashWndTitle)) {
    setEnabled(false);
    return;
  }
  // Switch status
  if (wnd.getTitle().equals(MainFrame.data.programStatusWndTitle)) {
    setEnabled(false);
    return;
  }
  // Switch programming
  String currTitle = null;
  // Each prefix test checks length first so substring(0, n) cannot throw on a shorter title. The
  // first matching block wins.
  if (wnd.getTitle().length() >=
        MainFrame.data.programSwitchWndTitle.length()) {
    currTitle = wnd.getTitle().substring(0,
                  MainFrame.data.programSwitchWndTitle.length());
    if (currTitle.equals(MainFrame.data.programSwitchWndTitle)) {
      setEnabled(false);
      return;
    }
  }
  // Window is a modem configuration
  if (wnd.getTitle().length() >= MainFrame.data.modemWndTitleFile.length()) {
    currTitle = wnd.getTitle().substring(0,MainFrame.data.modemWndTitleFile.length());
    if (currTitle.equals(MainFrame.data.modemWndTitleFile)) {
      param = null;
      setEnabled(true);
      return;
    }
  }
  // Window is a modem configuration for port
  int pos = wnd.getTitle().indexOf(MainFrame.data.modemWndTitleSeparator);
  if (pos != -1) {
    // Get port name
    String curPort = wnd.getTitle().substring(pos + 1);
    MtcPort p = MainFrame.FindPortInList(curPort);
    if (p != null) {
      param = p.name;
      setEnabled(true);
      return;
    } else {
      String msg = res.getString("TerminalButton_from") + curPort
        + res.getString("_not_found_in_list");
      String options[] = {
        MainFrame.data.dialogWndAnswerValid[0],
      };
      JOptionPane.showOptionDialog(manager.frame, msg, res.getString("ERROR"),
        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options,
        options[0]);
      setEnabled(false);
      return;
    }
  }
  // Window is a port configuration
  if (wnd.getTitle().length() >= MainFrame.data.portWndTitle.length()) {
    currTitle = wnd.getTitle().substring(0, MainFrame.data.portWndTitle.length());
    if (currTitle.equals(MainFrame.data.portWndTitle)) {
      // Port-related windows target their port even when it is not connected.
      MtcPort p = ((PortWindow)wnd).getPort();
      param = p.name;
      setEnabled(true);
      return;
    }
  }
  // Window is a terminal
  if (wnd.getTitle().length() >= MainFrame.data.termWndTitle.length()) {
    currTitle = wnd.getTitle().substring(0,MainFrame.data.termWndTitle.length());
    if (currTitle.equals(MainFrame.data.termWndTitle)) {
      // A selected terminal window clears the target, so a click goes to the generic terminal
      // action rather than reopening the same terminal.
      param = null;
      setEnabled(true);
      return;
    }
  }
  // Window is a terminal configuration
  if (wnd.getTitle().length() >= MainFrame.data.termCfgWndTitle.length()) {
    currTitle = wnd.getTitle().substring(0, MainFrame.data.termCfgWndTitle.length());
    if (currTitle.equals(MainFrame.data.termCfgWndTitle)) {
      MtcPort p = ((TerminalConfigWindow)wnd).getPort();
      param = p.name;
      setEnabled(true);
      return;
    }
  }
  // Window is a scanner
  if (wnd.getTitle().length() >= MainFrame.data.scanWndTitle.length()) {
    currTitle = wnd.getTitle().substring(0, MainFrame.data.scanWndTitle.length());
    if (currTitle.equals(MainFrame.data.scanWndTitle)) {
      // A scan window's port is read straight from its port field.
      MtcPort p = ((ScanWindow)wnd).port;
      param = p.name;
      setEnabled(true);
      return;
    }
  }
  // Window is a peer-to-peer dialog creation
  if (wnd.getTitle().length() >= MainFrame.data.peerWndTitle.length()) {
    currTitle = wnd.getTitle().substring(0, MainFrame.data.peerWndTitle.length());
    if (currTitle.equals(MainFrame.data.peerWndTitle)) {
      param = null;
      setEnabled(true);
      return;
    }
  }
  // Window is a remote peer-to-peer dialog
  if (wnd.getTitle().length() >= MainFrame.data.peerRemoteWndTitle.length()) {
    currTitle = wnd.getTitle().substring(0, MainFrame.data.peerRemoteWndTitle
						  .length());
    if (currTitle.equals(MainFrame.data.peerRemoteWndTitle)) {
      MtcPort p = ((PeerToPeerRemoteDialogWindow)wnd).getFirstPort();
      param = p.name;
      setEnabled(true);
      return;
    }
  }
  // Window is remote access Dialog creation.
  if (wnd.getTitle().length() >= MainFrame.data.networkWndTitle.length()) {
    currTitle = wnd.getTitle().substring(0, MainFrame.data.networkWndTitle
       				            .length());
    if (currTitle.equals(MainFrame.data.networkWndTitle)) {
      param = null;
      setEnabled(true);
      return;
    }
  }
  // Window is remote access Dialog.
  if (wnd.getTitle().length() >= MainFrame.data.networkRemoteWndTitle.length()) {
    currTitle = wnd.getTitle().substring(0, MainFrame.data.networkRemoteWndTitle
								.length());
    if (currTitle.equals(MainFrame.data.networkRemoteWndTitle)) {
      MtcPort p = ((NetworkRemoteDialogWindow)wnd).getFirstPort();
      param = p.name;
      setEnabled(true);
      return;
    }
  }
  if (wnd.getTitle().equals(MainFrame.data.dialogWndTitle)) {
    return;
  }
  // Any title not matched above disables the button.
  setEnabled(false);
}
/**
 * Execute the corresponding action.
 */
public void doAction() {
  MainFrame frm = manager.frame;
  ConfigData dat = MainFrame.data;

  if (param != null) {
    // Terminal titles are the terminal prefix, a space and the port name. The same string finds an
    // existing window and names the new tree node.
    String currTitle = dat.termWndTitle + " " + param;
    boolean windowFound = false;
    {
      for (int i = 0; i < MainFrame.getWindowNb(); i++) {
        WindowPattern wnd = MainFrame.getWindow(i);
        // Only "dialog" windows are compared; a match is restored if iconified, ignoring a veto,
        // and made current instead of opening another terminal.
        if (wnd.getWindowType().equals("dialog")) {
          if (currTitle.equals(wnd.getTitle())) {
	    if (wnd.isIcon()) {
	      try {
	        wnd.setIcon(false);
	      } catch (PropertyVetoException ev) {}
	    }
            MainFrame.setCurrentWindow(i);
	    windowFound = true;
	    break;
	  }
        }
      }
    }
    if (!windowFound) {
      // The window object is created before the port lookup below.
      TerminalWindow wnd = new TerminalWindow(frm, frm.windowDesk,
	   			                  currTitle,
	   			                  dat.termWndIcon);
      MtcPort port = null;
      port = MainFrame.FindPortInList(param);
      // For a port name missing from the list, the same message is shown first as a message dialog
      // and then as a one-button option dialog. The program then exits with status 7.
      if (port == null) {
        String msg = res.getString("Can_not_find_port_") + param + res.getString("_EXIT1");
	JOptionPane.showMessageDialog(manager.frame, msg,
	  res.getString("TOOLBAR"), JOptionPane.ERROR_MESSAGE);
	String options[] = {
          MainFrame.data.dialogWndAnswerValid[0],
	};
	JOptionPane.showOptionDialog(manager.frame, msg,
	  res.getString("TOOLBAR"), JOptionPane.DEFAULT_OPTION,
	  JOptionPane.ERROR_MESSAGE, null, options, options[0]);
	System.exit(7);
      }
      // y is shifted below the desktop toolbar; both colours are converted by MainFrame.toColor
      // from configured values, each paired with a UI key.
      boolean result = wnd.init(dat.termWndX, dat.termWndY
	    + dat.desktopToolBarHeight, dat.termWndHeight,
            dat.termWndWidth, MainFrame.toColor(dat.colorTerminalBackground,
	                    "win.3d.backgroundColor"), MainFrame.toColor
	   		    (dat.colorTerminalForeground,
	    		    "win.frame.backgroundColor"), port);
      // Only after a successful init is a tree node added under the port's entry, the window put
      // on layer 1, registered and shown; a failed window is never made visible.
      if (result) {
        String iconDir = dat.appliDirectory + dat.appliImagePath;
        frm.updateTree(param,new TreeNode(currTitle, iconDir
			       + dat.treeWndIconTool));
        frm.windowDesk.add(wnd,new Integer(1));
        frm.putInWindowList(wnd);
        wnd.setVisible(true);
      }
    }
  } else {
    // With no target, choosing the port is left to the main frame's terminal action.
    frm.toolsTerminal_actionPerformed();
  }
}
/**
 * Disable a terminal button.
 */
public void disableButton(String name) {
  // Only the "- terminal -" key affects this button, here and in enableButton.
  if (name.equals("- terminal -")) {
    setEnabled(false);
  }
}
/**
 * Enable a terminal button.
 */
public void enableButton(String name) {
  if (name.equals("- terminal -")) {
    setEnabled(true);
  }
}
}
