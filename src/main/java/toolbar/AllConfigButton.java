/*
 * Toolbar button that either autoconfigures every port or re-autoconfigures a single one,
 * depending on which port the selected tree node or active window names. The manager calls init to
 * place it on the toolbar, and the two updateState overloads set param to a port name or to null
 * and enable or disable the button. doAction reads param to choose a path, and each path hands the
 * detection to a background thread that receives this button. postConfigure, the
 * AfterConfigureInterface method, tells the two paths apart by comparing the bar it receives with
 * cfgBar, then restores the tree, windows, progress bar and cursor.
 */
package toolbar;

import configure.ConfigData;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import mtc.AfterConfigureInterface;
import mtc.ConfigProgressBar;
import mtc.ConfigureOneThread;
import mtc.ConfigureThread;
import mtc.MainFrame;
import mtc.TreeNode;

import ports.MtcPort;

import window.PortWindow;
import window.ScanWindow;
import window.TerminalConfigWindow;
import window.TerminalWindow;
import window.WindowPattern;

public class AllConfigButton extends JButton implements ToolbarButtonInterface,
                                                        AfterConfigureInterface {
    /**
     * Localized dialog texts, loaded from a bundle whose base name is "toolbar." followed by the
     * configured bundle name; for example, a bundle name of "fr" gives "toolbar.fr".
     */
    private ResourceBundle res;
    private ToolBarManager manager;
    /**
     * Name of the port the next click acts on; null selects the configure-all path in doAction.
     */
    private String param;
    /**
     * Progress bar of the single-port run, non-null from the start of that run until postConfigure
     * receives it; while set, doAction refuses a second single-port run.
     */
    private ConfigProgressBar cfgBar = null;
    /**
     * Cursor in use before the single-port run started, put back by postConfigure.
     */
    private Cursor prev = null;
    /**
     * Port being reconfigured, read by postConfigure to settle its connected and invalid flags and
     * its tree entry.
     */
    private MtcPort cfgPort = null;

    public AllConfigButton(final ToolBarManager mngr, final ImageIcon img) {
        super(img);
        this.res = ResourceBundle.getBundle("toolbar.".concat(
                                            String.valueOf(MainFrame.data.bundleName)));
        // The manager supplies the frame used by doAction and postConfigure and the toolBar used
        // by init.
        this.manager = mngr;
    }

   /*************************************************************************
    **  init
    *************************************************************************
    **  d√©scription  : initialize the button
    **
    **  parametres   : act : name of the action command
    **                 tooltip : text of the tool tip
    **                 l : listener action
    **
    **  valeur retour: none
    *************************************************************************/
    @Override
     public void init(final String act, final String tooltip, final ActionListener l) {
        this.setActionCommand(act);
        this.setToolTipText(tooltip);
        this.addActionListener(l);
        // Starts with no port chosen, so a click before any updateState call runs the
        // configure-all path.
        this.param = null;
        // Unlike the basic dialog buttons, this one starts enabled.
        this.setEnabled(true);
        // The size is pinned to the icon in size, preferred, minimum and maximum so the toolbar
        // layout cannot stretch or squeeze it; getIcon must be non-null here, so the constructor
        // image is required.
        this.setSize(this.getIcon().getIconWidth(), this.getIcon().getIconHeight());
        Dimension dim = new Dimension(this.getIcon().getIconWidth(), this.getIcon().getIconHeight());
        this.setPreferredSize(dim);
        this.setMaximumSize(dim);
        this.setMinimumSize(dim);
        this.manager.toolBar.add(this);
    }

    /*************************************************************************
     **  updateState
     *************************************************************************
     **  d√©scription  : update button state with a modem name
     **
     **  parametres   : treeNodeKey identifier of a node in the tree
     **                 type : type of node
     **
     **  valeur retour: none
     *************************************************************************/
    public void updateState(final String treeNodeKey, final String type) {
        // These structural tree nodes name no single port, so param is cleared and a click
        // configures everything.
        if (treeNodeKey.equals("- top -") || treeNodeKey.equals("- cfg -")
            || treeNodeKey.equals("- cfg_type -") || treeNodeKey.equals("- cfg_file -")
            || treeNodeKey.equals("- ports -")) {
            this.param = null;
        }
        else if (treeNodeKey.equals("- com -")) {
            // For a "- com -" node the port name arrives in type rather than in the key.
            this.param = type;
        }
        else {
            // Any other key is taken as the port name itself and is resolved later by
            // FindPortInList in doAction.
            this.param = treeNodeKey;
        }
        // Every tree selection leaves the button enabled, whichever param results.
        this.setEnabled(true);
    }

    /*************************************************************************
     **  updateState
     *************************************************************************
     **  description  : update Button state with a window
     **
     **  parametres   : wnd : window
     **
     **  valeur retour:  none
     *************************************************************************/
    @Override
    public void updateState(final WindowPattern wnd) {
        // No active window means nothing is selected, so the button falls back to the
        // configure-all path.
        if (wnd == null) {
            this.param = null;
            this.setEnabled(true);
        }
        else if (wnd.getTitle().equals(MainFrame.data.programCryptWndTitle)) {
            // Programming windows disable the button; param keeps whatever value it had before.
            this.setEnabled(false);
        }
        else if (wnd.getTitle().equals(MainFrame.data.programFlashWndTitle)) {
            this.setEnabled(false);
        }
        else if (wnd.getTitle().equals(MainFrame.data.programStatusWndTitle)) {
            this.setEnabled(false);
        }
        else {
            // The remaining titles are matched as prefixes because these windows append a name to
            // a fixed title; each length check comes first so substring cannot throw on a title
            // shorter than the prefix.
            String currTitle = null;
            if (wnd.getTitle().length() >= MainFrame.data.programSwitchWndTitle.length()) {
                currTitle = wnd.getTitle().substring(0, MainFrame.data.programSwitchWndTitle.length());
                if (currTitle.equals(MainFrame.data.programSwitchWndTitle)) {
                    this.setEnabled(false);
                    return;
                }
            }
            // Port windows are titled portWndTitle followed by the port name, the same form
            // doAction builds to close one; for example, portWndTitle plus "COM1" matches here and
            // sets param to "COM1". The prefix match is what justifies the cast to PortWindow.
            if (wnd.getTitle().length() >= MainFrame.data.portWndTitle.length()) {
                currTitle = wnd.getTitle().substring(0, MainFrame.data.portWndTitle.length());
                if (currTitle.equals(MainFrame.data.portWndTitle)) {
                    MtcPort p = ((PortWindow) wnd).getPort();
                    this.param = p.name;
                    this.setEnabled(true);
                    return;
                }
            }
            // Terminal windows follow the same prefix rule, with the port taken from the
            // TerminalWindow cast.
            if (wnd.getTitle().length() >= MainFrame.data.termWndTitle.length()) {
                currTitle = wnd.getTitle().substring(0, MainFrame.data.termWndTitle.length());
                if (currTitle.equals(MainFrame.data.termWndTitle)) {
                    MtcPort p = ((TerminalWindow) wnd).getPort();
                    this.param = p.name;
                    this.setEnabled(true);
                    return;
                }
            }
            // Terminal configuration windows likewise give their port through the
            // TerminalConfigWindow cast.
            if (wnd.getTitle().length() >= MainFrame.data.termCfgWndTitle.length()) {
                currTitle = wnd.getTitle().substring(0, MainFrame.data.termCfgWndTitle.length());
                if (currTitle.equals(MainFrame.data.termCfgWndTitle)) {
                    MtcPort p = ((TerminalConfigWindow) wnd).getPort();
                    this.param = p.name;
                    this.setEnabled(true);
                    return;
                }
            }
            if (wnd.getTitle().length() >= MainFrame.data.scanWndTitle.length()) {
                currTitle = wnd.getTitle().substring(0, MainFrame.data.scanWndTitle.length());
                if (currTitle.equals(MainFrame.data.scanWndTitle)) {
                    // ScanWindow exposes its port as a field rather than through a getter.
                    this.param = ((ScanWindow) wnd).port.name;
                    this.setEnabled(true);
                    return;
                }
            }
            if (wnd.getTitle().length() >= MainFrame.data.peerWndDisplayTitle.length()) {
                currTitle = wnd.getTitle().substring(0, MainFrame.data.peerWndDisplayTitle.length());
                if (currTitle.equals(MainFrame.data.peerWndDisplayTitle)) {
                    // Peer display and basic network or peer configuration windows disable the
                    // button just as the programming windows do.
                    this.setEnabled(false);
                    return;
                }
            }
            if (wnd.getTitle().length() >= MainFrame.data.basicNetworkWndConfigTitle.length()) {
                currTitle = wnd.getTitle().substring(0, MainFrame.data.basicNetworkWndConfigTitle.length());
                if (currTitle.equals(MainFrame.data.basicNetworkWndConfigTitle)) {
                    this.setEnabled(false);
                    return;
                }
            }
            if (wnd.getTitle().length() >= MainFrame.data.basicPeerWndConfigTitle.length()) {
                currTitle = wnd.getTitle().substring(0, MainFrame.data.basicPeerWndConfigTitle.length());
                if (currTitle.equals(MainFrame.data.basicPeerWndConfigTitle)) {
                    this.setEnabled(false);
                    return;
                }
            }
            // Any other window: no port selected and the button is enabled
            this.param = null;
            this.setEnabled(true);
        }
    }

    /*************************************************************************
     **  doAction
     *************************************************************************
     **  description : action associated to the button
     **
     **  parametres  : none
     **
     **  valeur retour : none
     *************************************************************************/
    @Override
    public void doAction() {
        // With param null, all windows and ports are reset and a ConfigureThread redetects
        // everything; otherwise only the port named by param is reset, and a ConfigureOneThread
        // redetects it with its own progress bar.
        final MainFrame frm = this.manager.frame;
        if (this.param == null) {
            final String msg = this.res.getString("auto_configuration");
            final int rep = JOptionPane.showOptionDialog(frm.windowDesk, msg,
                                                         this.res.getString("AUTO_CONFIGURATION"),
                                                         JOptionPane.DEFAULT_OPTION,
                                                         JOptionPane.INFORMATION_MESSAGE, null,
                                                         MainFrame.data.dialogWndAnswerValid,
                                                         MainFrame.data.dialogWndAnswerValid[0]);
            // The options come from dialogWndAnswerValid, and index 1 is taken as the refusal, so
            // returning here leaves every window, tree entry and port untouched.
            if (rep == 1) {
                // the answer is no
                return;
            }
            // delete existing information on each connected modem
            // and remove all created windows that refer to the modems
            for (int i = 0; i < frm.getPortNb(); i++) {
                // Only connected ports have a modem entry in the tree to remove, keyed by modem
                // type and port name.
                if (MainFrame.getPortInList(i).connected) {
                    final String modemName = MainFrame.getPortInList(i).modem.getType();
                    frm.removeFromTree(modemName, MainFrame.getPortInList(i).name);
                }
            }
            // Remove the modem set from the tree window
            this.manager.frame.removeSetFromTree(MainFrame.data.modemWndTitleFile);
            // hide the tree and connection info windows
            WindowPattern treeWnd = null;
            // The flag matters: if no title matches, treeWnd is left holding the last window
            // scanned, which must not be hidden.
            boolean treeFound = false;
            final String treeName = MainFrame.data.treeWndTitle;
            for (int i = 0; i < MainFrame.getWindowNb(); i++) {
                treeWnd = MainFrame.getWindow(i);
                if (treeWnd.getTitle().equals(treeName)) {
                    treeFound = true;
                    break;
                }
            }
            WindowPattern infoWnd = null;
            boolean infoFound = false;
            if (treeFound) {
                // The tree and connection info windows are hidden rather than disposed, so
                // postConfigure can find them by title and show them again.
                treeWnd.setVisible(false);
            }
            final String infoName = MainFrame.data.connectWndTitle;
            for (int i = 0; i < MainFrame.getWindowNb(); i++) {
                infoWnd = MainFrame.getWindow(i);
                if (infoWnd.getTitle().equals(infoName)) {
                    infoFound = true;
                    break;
                }
            }
            if (infoFound) {
                infoWnd.setVisible(false);
            }
            // The index advances only when a window is kept, so each dispose must drop the window
            // from the list getWindow reads or the same slot would be examined again. Dialog, port
            // and modem windows are closed, and every other type survives.
            for (int currWnd = 0; currWnd < MainFrame.getWindowNb();) {
                final WindowPattern wnd = MainFrame.getWindow(currWnd);
                if (wnd.getWindowType().equals("dialog")) {
                    wnd.dispose();
                }
                else if (wnd.getWindowType().equals("port")) {
                    wnd.dispose();
                }
                else if (wnd.getWindowType().equals("modem")) {
                    wnd.dispose();
                }
                else {
                    currWnd++;
                }
            }
            // The port list is emptied only after the tree entries and windows that refer to its
            // ports are gone.
            frm.clearPortList();
            // autodetect
            frm.initProgressBar();
            MainFrame.writeInLog("autoconfigure all");
            // start the thread
            final ConfigureThread t = new ConfigureThread(frm, this, true);
            // The run gets its own thread so the Swing event thread stays free; postConfigure
            // treats any bar other than cfgBar as the end of this run.
            new Thread(t).start();
        }
        else {
            // a re autoconfigure is to do
            // check if there is not a re auto configure yet in progress
            if (this.cfgBar != null) {
                // A non-null cfgBar means a single-port run has not yet reached postConfigure, so
                // at most one runs at a time; the user only gets an OK notice.
                String msg = String.valueOf(this.res.getString("An_autodetection_is"));
                msg = msg.concat(String.valueOf(this.res.getString("retry_later")));
                final String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(this,
                                             msg, this.res.getString("AUTODETECTION"),
                                             JOptionPane.DEFAULT_OPTION,
                                             JOptionPane.INFORMATION_MESSAGE, null, options,
                                             options[0]);
            }
            else {
                // no reconfigure yet in progress
                MainFrame.writeInLog(String.valueOf(new StringBuffer("reconfigure port '")
                                     .append(this.param).append("'")));
                // param is resolved to the live MtcPort; an unknown name is logged and nothing
                // else changes.
                final MtcPort port = MainFrame.FindPortInList(this.param);
                if (port == null) {
                    MainFrame.writeInLog(String.valueOf(new StringBuffer(
                            "Port '").append(this.param).append("' not found")));
                    return;
                }
                // Stored before the confirmation dialog; postConfigure later reads this port.
                this.cfgPort = port;
                String msg = String.valueOf(new StringBuffer(String.valueOf(this.res.getString("The_new_auto"))).append(
                        port.name).append(this.res.getString("_may_take_a_few")));
                MainFrame.writeInLog(msg);
                final int rep = JOptionPane.showOptionDialog(
                    this, msg,
                    this.res.getString("AUTO_CONFIGURATION1"), JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null,
                    MainFrame.data.dialogWndAnswerValid, MainFrame.data.dialogWndAnswerValid[0]);
                // The same refusal index as on the configure-all path.
                if (rep == 1) {
                    // the answer is no
                    return;
                }
                // show a wait cursor, the previous one is restored in postConfigure
                this.prev = this.getCursor();
                final ConfigData data = MainFrame.data;
                // The wait cursor image path is appliDirectory, appliImagePath and desktopWndIcon
                // joined in that order, with its hot spot at the top-left corner.
                String imFile = String.valueOf(new StringBuffer(String.valueOf(data.appliDirectory)).append(
                        data.appliImagePath).append(data.desktopWndIcon));
                final Toolkit tk = Toolkit.getDefaultToolkit();
                final Image im = tk.getImage(imFile);
                final Cursor cur = tk.createCustomCursor(im, new Point(0, 0), "pointeur");
                frm.setAppliCursor(cur);
                MainFrame.writeInLog("Close the port window");
                String title = String.valueOf(data.portWndTitle);
                title = title.concat(String.valueOf(port.name));
                int posWnd = MainFrame.FindWindowInList(title);
                // FindWindowInList returns -1 when no title matches, which is only logged.
                if (posWnd != -1) {
                    MainFrame.getWindow(posWnd).dispose();
                }
                else {
                    MainFrame.writeInLog(String.valueOf(new StringBuffer(
                                                                       "portWindow '").append(title).append("'").append(" not found")));
                }
                MainFrame.writeInLog("Close the modem window");
                if (port.modem != null) {
                    // Modem windows are titled by modem type, separator and port name; this step
                    // is skipped when the port has no modem.
                    title = String.valueOf(new StringBuffer(String.valueOf(port.modem.getType())).append(
                            data.modemWndTitleSeparator).append(port.name));
                    posWnd = MainFrame.FindWindowInList(title);
                    if (posWnd != -1) {
                        MainFrame.getWindow(posWnd).dispose();
                    }
                    else {
                        MainFrame.writeInLog(String.valueOf(new StringBuffer(
                                "modemWindow '").append(title).append("'").append(" not found")));
                    }
                }
                // close the dialog windows opened for this port
                MainFrame.writeInLog("Close the dialog windows");
                // Every window the frame ties to this port name is closed.
                frm.closeWindowsForCom(port.name);
                MainFrame.writeInLog("Reset the tree");
                if (port.modem != null) {
                    // The tree entry is keyed by the old modem type, so its removal has to come
                    // before modem is cleared below.
                    frm.removeFromTree(port.modem.getType(), port.name);
                }
                // The port is reset to unconnected with no modem before the thread starts, so
                // postConfigure can tell from modem whether one was found.
                port.connected = false;
                port.modem = null;
                frm.windowDesk.repaint();
                this.cfgBar = new ConfigProgressBar(frm, null);
                // The bar's maximum is the product of the three autoConfig array lengths, one step
                // per bit rate, parity and data bits combination; for example, 4 rates, 3 parities
                // and 2 data sizes give 24.
                final int maxiProgress = data.autoConfig.bitRate.length * data.autoConfig.parity.length *
                                   data.autoConfig.dataBits.length;
                this.cfgBar.init(maxiProgress);
                // The bar is added to the desktop with the Integer 2 as its constraint.
                frm.windowDesk.add(this.cfgBar, new Integer(2));
                // The thread is given the same bar stored in cfgBar, which is what postConfigure
                // compares against.
                final ConfigureOneThread t = new ConfigureOneThread(frm, this, port, this.cfgBar);
                new Thread(t).start();
            }
        }
    }

   /*************************************************************************
    **  disableButton
    *************************************************************************
    **  description  : disable Button
    **
    **  parametres   : name : name of desired action
    **
    **  valeur retour:  none
    *************************************************************************/
    @Override
    public void disableButton(final String name) {
        // Only the "- config_all -" name disables this button; any other name leaves it as it is.
        if (name.equals("- config_all -")) {
            this.setEnabled(false);
        }
    }

   /*************************************************************************
    **  enableButton
    *************************************************************************
    **  description  : enable Button
    **
    **  parametres   : name : name of desired action
    **
    **  valeur retour:  none
    *************************************************************************/
    @Override
    public void enableButton(final String name) {
        // Only the "- config_all -" name enables this button.
        if (name.equals("- config_all -")) {
            this.setEnabled(true);
        }
    }

    /*************************************************************************
     **  postConfigure
     *************************************************************************
     **  description : must be called at the end of configure
     **                reset the windows and update the tree
     **                close local progress bar
     **
     **  parameters  : ConfigProgressBar to identify the right progressBar
     **
     **  return value : none
     *************************************************************************/

    @Override
    public void postConfigure(final ConfigProgressBar b) {
        final MainFrame frm = this.manager.frame;
        final ConfigData data = MainFrame.data;
        // A bar other than cfgBar ends a configure-all run: the frame's shared bar is ended and
        // removed, the interrupt flag is cleared, and each connected port gets a tree node labeled
        // by its modem type with the modem icon.
        if (b != this.cfgBar) {
            frm.bar.end();
            frm.windowDesk.remove(frm.bar);
            MainFrame.setInterruptConfig(false);
            MtcPort p = null;
            for (int i = 0; i < frm.getPortNb(); i++) {
                p = MainFrame.getPortInList(i);
                if (p.connected) {
                    final String icon = String.valueOf(new StringBuffer(String.valueOf(data.appliDirectory)).append(
                            data.appliImagePath).append(data.treeWndIconModem));
                    frm.updateTree(p.name, new TreeNode(p.modem.getType(), icon));
                }
            }
            /* show the tree and connection info windows again */
            WindowPattern treeWnd = null;
            WindowPattern infoWnd = null;
            boolean treeFound = false;
            // The flag has the same reason as in doAction; treePos stays -1 if no tree window
            // exists.
            int treePos = -1;
            final String treeName = data.treeWndTitle;
            for (int i = 0; i < MainFrame.getWindowNb(); i++) {
                treeWnd = MainFrame.getWindow(i);
                if (treeWnd.getTitle().equals(treeName)) {
                    treeFound = true;
                    treePos = i;
                    break;
                }
            }
            if (treeFound) {
                treeWnd.setVisible(true);
                // The tree window is shown again and made the current window.
                MainFrame.setCurrentWindow(treePos);
            }
            boolean infoFound = false;
            int infoPos = -1;
            final String infoName = data.connectWndTitle;
            for (int i = 0; i < MainFrame.getWindowNb(); i++) {
                infoWnd = MainFrame.getWindow(i);
                if (infoWnd.getTitle().equals(infoName)) {
                    infoFound = true;
                    infoPos = i;
                    break;
                }
            }
            if (infoFound) {
                infoWnd.setVisible(true);
            }
            // Connection info is rebuilt only after every connected port is back in the tree, and
            // the tree is then made current again.
            MainFrame.buildConnectInfo();
            MainFrame.setCurrentWindow(treePos);
            frm.windowDesk.repaint();
            MainFrame.writeInLog("AllConfigButton : end re auto configure");
        }
        else {
            // Single-port end: a connected port flagged invalid is turned back to unconnected with
            // the flag cleared, while a valid connected port only has invalid cleared.
            if (this.cfgPort.connected) {
                if (this.cfgPort.invalid) {
                    this.cfgPort.invalid = false;
                    this.cfgPort.connected = false;
                }
                else {
                    MainFrame.writeInLog("A modem is connected yet on port ".concat(String.valueOf(this.cfgPort.name)));
                    this.cfgPort.invalid = false;
                }
            }
            else {
                MainFrame.writeInLog(String.valueOf(new StringBuffer("Port '").append(this.cfgPort.name).append(
                        "' not connected")));
                // If no modem was detected, the serial port is refreshed through updateSerialPort.
                this.cfgPort.updateSerialPort();
            }
            // The tree gets a node only if the run left a modem on the port, labeled by its type
            // with the modem icon.
            if (this.cfgPort.modem != null) {
                String iconDir = String.valueOf(data.appliDirectory);
                iconDir = iconDir.concat(String.valueOf(data.appliImagePath));
                frm.updateTree(this.cfgPort.name, new TreeNode(
                                   this.cfgPort.modem.getType(),
                                   iconDir.concat(String.valueOf(data.treeWndIconModem))));
            }
            else {
                MainFrame.writeInLog("autodetect found no modem so no update tree");
            }
            MainFrame.buildConnectInfo();
            // Here b is this button's own cfgBar, so it is ended and taken off the desktop.
            b.end();
            frm.windowDesk.remove(b);
            frm.windowDesk.repaint();
            // Clearing cfgBar lets doAction start the next single-port run.
            this.cfgBar = null;
            MainFrame.writeInLog("Back to previous cursor");
            // Restores the cursor saved in doAction before the wait cursor was set.
            frm.setAppliCursor(this.prev);
        }
    }
}
