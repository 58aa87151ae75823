/*
 * Drives a toolbar button that opens a scanning window for one port. Whenever the selection
 * changes, one of the two updateState methods reads the selected tree node or desktop window. It
 * stores in param either a port name or null, and sets whether the button is enabled. doAction
 * then reads param: with a name it finds that port's modem and brings forward or creates the
 * matching scan window; with null it hands over to the main frame's own scan action. enableButton
 * and disableButton react only to the scanning key.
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

import modems.MtcModemInterface;

import mtc.MainFrame;

import ports.MtcPort;

import window.NetworkRemoteDialogWindow;
import window.PeerToPeerRemoteDialogWindow;
import window.PortWindow;
import window.ScanWindow;
import window.TerminalConfigWindow;
import window.TerminalWindow;
import window.WindowPattern;

/**
 * Each instance keeps param between calls, so a click acts on whatever the most recent updateState
 * call left there.
 */
public class ScanningButton extends JButton implements ToolbarButtonInterface {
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
 * Give the port name to open, or null to select the port in the scanning
 * window.
 */
private String param;
/**
 * Build a scanning button.
 */
public ScanningButton(ToolBarManager mngr, ImageIcon img) {
  // The icon given here also fixes the button size in init.
  super(img);
  manager = mngr;
  // Starts with no target port, so a click before any updateState goes to the main frame's generic
  // scan action.
  param = null;
}
/**
 * Initialize a scanning button.
 */
public void init(String command, String tooltip, ActionListener listener) {
  setActionCommand(command);
  setToolTipText(tooltip);
  addActionListener(listener);
  // The button starts disabled; only updateState or enableButton turns it on.
  setEnabled(false);
  // Size, preferred, maximum and minimum sizes are all the icon's size, so the toolbar layout
  // cannot stretch or shrink the button.
  setSize(getIcon().getIconWidth(), getIcon().getIconHeight());
  Dimension dim = new Dimension(getIcon().getIconWidth(), getIcon()
    .getIconHeight());
  setPreferredSize(dim);
  setMaximumSize(dim);
  setMinimumSize(dim);
  // The button adds itself to the manager's toolbar only after its size is fixed.
  manager.toolBar.add(this);
}
/**
 * Update button state.
 */
public void updateState(String treeNodeKey, String type) {
  // The fixed top, configuration and port-list keys clear the target but leave the enabled state
  // as it was, so the button keeps whatever state the previous selection gave it.
  if (  (treeNodeKey.equals("- top -"))
     || (treeNodeKey.equals("- cfg -"))
     || (treeNodeKey.equals("- cfg_type -"))
     || (treeNodeKey.equals("- cfg_file -"))
     || (treeNodeKey.equals("- ports -")) ) {
    param = null;
  } else if (treeNodeKey.equals("- com -")) {
    // For a port node, type carries the port name; the lookup gives null when that name is not in
    // the main port list.
    MtcPort p = MainFrame.FindPortInList(type);
    if (p == null) {
      String msg = res.getString("port_") + type
        + res.getString("_not_found_in_list");
      // A one-button dialog whose only answer is the first valid-answer label.
      String options[] = {
        MainFrame.data.dialogWndAnswerValid[0],
      };
      JOptionPane.showOptionDialog(manager.frame, msg,
        res.getString("SCANNING_TOOL"),JOptionPane.DEFAULT_OPTION,
        JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
      setEnabled(false);
    } else if (p.connected) {
      param = type;
      setEnabled(true);
    } else {
      setEnabled(false);
    }
  } else {
    // For any other node, a type that starts with the scan window title marks a scan window, so
    // the target is cleared. The length test comes first because substring would throw on a
    // shorter type. Otherwise the node key itself is used as the port name.
    if (type.length() >= MainFrame.data.scanWndTitle.length()) {
      String currTitle = type.substring(0, MainFrame.data.scanWndTitle
				                  .length());
      if (currTitle.equals(MainFrame.data.scanWndTitle)) {
        param = null;
        setEnabled(true);
        return;
      }
    }
    param = treeNodeKey;
    setEnabled(true);
  }
}
/**
 * Update button state.
 * @param wnd Selected window.
 */
public void updateState(WindowPattern wnd) {
  // No selected window is handled like the connection, tree and dialog windows: target cleared,
  // button on.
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
  // Each prefix test compares lengths first, because substring(0, n) throws when the title is
  // shorter than n. For example, a 4-character title against a 10-character prefix skips the test
  // instead of failing. The first matching prefix wins, so the order of the blocks below decides
  // which rule applies.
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
      String msg = res.getString("ScanningButton_from") + curPort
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
      // The cast relies on any window whose title starts with portWndTitle being a PortWindow.
      // Port, terminal and terminal configuration windows enable the button only while their port
      // is connected.
      MtcPort p = ((PortWindow)wnd).getPort();
      if (p.connected) {
        param = p.name;
        setEnabled(true);
      } else {
        setEnabled(false);
      }
      return;
    }
  }
  // Window is a terminal
  if (wnd.getTitle().length() >= MainFrame.data.termWndTitle.length()) {
    currTitle = wnd.getTitle().substring(0,MainFrame.data.termWndTitle.length());
    if (currTitle.equals(MainFrame.data.termWndTitle)) {
      MtcPort p = ((TerminalWindow)wnd).getPort();
      if (p.connected) {
        param = p.name;
        setEnabled(true);
      } else {
        setEnabled(false);
      }
      return;
    }
  }
  // Window is a terminal configuration
  if (wnd.getTitle().length() >= MainFrame.data.termCfgWndTitle.length()) {
    currTitle = wnd.getTitle().substring(0, MainFrame.data.termCfgWndTitle.length());
    if (currTitle.equals(MainFrame.data.termCfgWndTitle)) {
      MtcPort p = ((TerminalConfigWindow)wnd).getPort();
      if (p.connected) {
        param = p.name;
        setEnabled(true);
      } else {
        setEnabled(false);
      }
      return;
    }
  }
  // Window is a scanner
  if (wnd.getTitle().length() >= MainFrame.data.scanWndTitle.length()) {
    currTitle = wnd.getTitle().substring(0, MainFrame.data.scanWndTitle.length());
    if (currTitle.equals(MainFrame.data.scanWndTitle)) {
      // A selected scan window clears the target, so a click defers to the main frame's scan
      // action instead of reopening by port.
      param = null;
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
      // Remote dialogs use their first port; here a disconnected port also clears param.
      MtcPort p = ((PeerToPeerRemoteDialogWindow)wnd).getFirstPort();
      if (p.connected) {
        param = p.name;
        setEnabled(true);
      } else {
        param = null;
        setEnabled(false);
      }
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
      if (p.connected) {
        param = p.name;
        setEnabled(true);
      } else {
        param = null;
        setEnabled(false);
      }
      return;
    }
  }
  if (wnd.getTitle().equals(MainFrame.data.dialogWndTitle)) {
    return;
  }
  // A title matched by none of the tests disables the button.
  setEnabled(false);
}
/**
 * Execute the corresponding action.
 */
public void doAction() {
  if (param != null) {
    MainFrame frm = manager.frame;
    ConfigData dat = MainFrame.data;

    // Find corresponding port
    MtcModemInterface modem = null;
    MtcPort port = null;
    // A linear search by name stops at the first match, so with duplicate names the first port
    // wins. modem stays null both when no port matches and when the matched port has no modem, and
    // both cases end in the same message.
    for (int i = 0; i < frm.getPortNb(); i++) {
      if (MainFrame.getPortInList(i).name.equals(param)) {
        port = MainFrame.getPortInList(i);
        modem = port.modem;
        break;
      }
    }

    // If a modem is found for the port
    if (modem != null) {
      // Open a scanning window, or bring back an existing one
      String currTitle = dat.scanWndTitle + port.name;
      boolean windowFound = false;
      {
        for (int i = 0; i < MainFrame.getWindowNb(); i++) {
          WindowPattern wnd = MainFrame.getWindow(i);
          // Only windows of type "dialog" are compared. A matching iconified window is restored,
          // with a veto ignored, and made current, so a second scan window is never opened for
          // that port.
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
        // The window is shown before init; if init fails it is added neither to the desk nor to
        // the window list.
        ScanWindow wnd = new ScanWindow(frm, frm.windowDesk, currTitle,
			                  dat.scanWndIcon, port);
        wnd.setVisible(true);
        int x = dat.scanWndX;
        int y = dat.scanWndY;
        int height = dat.scanWndHeight;
        int width  = dat.scanWndWidth;
        // y is pushed down by the desktop toolbar height so the window opens below it; height is
        // passed before width.
        boolean result = wnd.init(x, y + dat.desktopToolBarHeight, height,
                width, MainFrame.toColor(dat.colorScanBackground,
		                "win.3d.backgroundColor"));
        if (result) {
          // The new window goes on layer 1 of the desktop pane and is then registered in the main
          // frame's window list.
          frm.windowDesk.add(wnd,new Integer(1));
          frm.putInWindowList(wnd);
        }    
      }

    } else {
      String msg = res.getString("Modem_not_found_for") + param + "'";
      String options[] = {
        MainFrame.data.dialogWndAnswerValid[0],
      };
      JOptionPane.showOptionDialog(manager.frame, msg, res.getString
	                    ("SCAN_TOOL"), JOptionPane.DEFAULT_OPTION,
	     JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
    }
  } else {
    // With no target port, choosing the port is left to the main frame's scan action.
    manager.frame.scan_actionPerformed();
  }
}
/**
 * Disable a scanning button.
 */
public void disableButton(String name) {
  // Only the "- scanning -" key affects this button; any other key is ignored, and the same holds
  // for enableButton.
  if (name.equals("- scanning -")) {
    setEnabled(false);
  }
}
/**
 * Enable a scanning button.
 */
public void enableButton(String name) {
  if (name.equals("- scanning -")) {
    setEnabled(true);
  }
}
}
