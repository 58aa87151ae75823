/*
 * Toolbar button that opens either the modem configuration dialog or the modem window of a
 * connected port. The updateState overloads read the tree selection or the current window and
 * record two values. param is a mode key, "- cfg -" or "- window -", and name is the modem window
 * title built from modem type, separator and port name. doAction dispatches on param:
 * configuration goes to the frame's modemConfiguration_actionPerformed, and a window title either
 * makes the existing window current or asks the port's modem to create it. init must be called
 * first to size the button, attach its listener and add it, disabled, to the toolbar.
 */
package toolbar;

import configure.ConfigData;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;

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
 * This class deals with the 'modem configuration' button for the toolbar
 *
 */
public class ConfigModemButton extends JButton implements ToolbarButtonInterface
{
    private ToolBarManager manager;
    /**
     * Mode chosen by the last updateState that enabled the button; doAction compares it against
     * its fixed keys to pick the action.
     */
    private String param;
    /**
     * Modem window title used when param is "- window -", in the form modem type,
     * modemWndTitleSeparator, port name; doAction splits it at the separator to find the port
     * again.
     */
    private String name;


    /**
     * The constructor
     *
     * @param mngr    The toolbar manager
     * @param img    The button icon
     */
    public ConfigModemButton(ToolBarManager mngr, ImageIcon img)
    {
        super(img);
        manager = mngr;
    }


    /**
     * To initialize the button
     *
     * @param act    The action command associated
     * @param tooltip    The tool tip for the button
     * @param l    The action listener associated
     */
    public void init(String act, String tooltip, ActionListener l)
    {
        setActionCommand(act);
        setToolTipText(tooltip);
        addActionListener(l);
        setEnabled(false);
        // The button is fixed to the icon size in every size property so the toolbar layout keeps
        // it square to its image.
        setSize(getIcon().getIconWidth(), getIcon().getIconHeight());
        Dimension dim = new Dimension(getIcon().getIconWidth(), getIcon().getIconHeight());
        setPreferredSize(dim);
        setMaximumSize(dim);
        setMinimumSize(dim);
        param = null;
        manager.toolBar.add(this);
    }


    /**
     * To update the state considering the tree selection
     *
     * @param treeNodeKey    The current tree node description
     * @param type    The parent tree node description if any
     */
    public void updateState(String treeNodeKey, String type)
    {
        // Top, configuration file and ports group nodes disable the button, while the
        // configuration group node enables the general modem configuration dialog.
        if (treeNodeKey.equals("- top -") || treeNodeKey.equals("- cfg_file -") || treeNodeKey.equals("- ports -"))
            setEnabled(false);
        else if (treeNodeKey.equals("- cfg -"))
        {
            param = "- cfg -";
            setEnabled(true);
        }
        else if (treeNodeKey.equals("- cfg_type -"))
            setEnabled(false);
        else if (treeNodeKey.equals("- com -"))
        {
            // For a port node, type is the port name: a connected port leads to its modem window,
            // an unconnected one falls back to the configuration dialog, and an unknown one
            // disables the button.
            MtcPort p = MainFrame.FindPortInList(type);
            if (p == null)
                setEnabled(false);
            else if (p.connected == true)
            {
                param = "- window -";
                name = p.modem.getType() + MainFrame.data.modemWndTitleSeparator + p.name;
                setEnabled(true);
            }
            else
            {
                param = "- cfg -";
                setEnabled(true);
            }
        }
        else
        {
            int i = 0;
            ConfigData config = MainFrame.data;
            // If type matches a configured modem type, the node is a port under that modem and the
            // window title is built directly; the loop leaves i equal to the array length only
            // when no entry matches.
            for (i=0; i<config.modemArray.length; i++)
            {
                if (config.modemArray[i].type.equals(type))
                    break;
            }
            if (i != config.modemArray.length)
            {
                param = "- window -";
                name = type + MainFrame.data.modemWndTitleSeparator + treeNodeKey;
                setEnabled(true);
            }
            else
            {
                // Otherwise the node key itself is taken as a port name, and only a known,
                // connected port produces a window title; the early returns keep param at "-
                // window -" but leave name from an earlier selection.
                param = "- window -";
                MtcPort p = MainFrame.FindPortInList(treeNodeKey);
                if (p == null)
                {
                    setEnabled(false);
                    return;
                }
                if (p.connected == false)
                {
                    setEnabled(false);
                    return;
                }
                name = p.modem.getType() + MainFrame.data.modemWndTitleSeparator + treeNodeKey;
                setEnabled(true);
            }
        }
        return;
    }


    /**
     * To update the state considering the current window selected
     *
     * @param wnd    The current window
     */
    public void updateState(WindowPattern wnd)
    {
        // No window
        if (wnd == null)
        {
            setEnabled(false);
            return;
        }

        // Prohibited cases
        if (wnd.getTitle().equals(MainFrame.data.connectWndTitle))
        {
            setEnabled(false);
            return;
        }
        if (wnd.getTitle().equals(MainFrame.data.treeWndTitle))
        {
            setEnabled(false);
            return;
        }
        if (wnd.getTitle().equals(MainFrame.data.dialogWndTitle))
        {
            setEnabled(false);
            return;
        }
        if (wnd.getTitle().equals(MainFrame.data.programCryptWndTitle))
        {
            setEnabled(false);
            return;
        }
        if (wnd.getTitle().equals(MainFrame.data.programFlashWndTitle))
        {
            setEnabled(false);
            return;
        }
        if (wnd.getTitle().equals(MainFrame.data.programStatusWndTitle))
        {
            setEnabled(false);
            return;
        }
        // Prefix tests check the length first because substring throws on a title shorter than the
        // prefix.
        if (wnd.getTitle().length() >= MainFrame.data.programSwitchWndTitle.length())
        {
            String currTitle = wnd.getTitle().substring(0, MainFrame.data.programSwitchWndTitle.length());
            if (currTitle.equals(MainFrame.data.programSwitchWndTitle))
            {
                setEnabled(false);
                return;
            }
        }

        // Ports window.
        if (wnd.getTitle().length() >= MainFrame.data.portWndTitle.length())
        {
            String currTitle = wnd.getTitle().substring(0, MainFrame.data.portWndTitle.length());
            if (currTitle.equals(MainFrame.data.portWndTitle))
            {
                // The prefix match is taken as proof of the window class, so the cast expects
                // every window with this prefix to be a PortWindow; a port window without a port
                // ends the program with exit status 7.
                MtcPort p = ((PortWindow) wnd).getPort();
                if (p == null)
                    System.exit(7);
                // Only a connected port leads to a modem window; the title built here has the same
                // form as the one the tree path builds, so both paths reach the same window.
                if (p.connected  == true)
                {
                    param = "- window -";
                    name = p.modem.getType() + MainFrame.data.modemWndTitleSeparator + p.name;
                    setEnabled(true);
                }
                else
                    setEnabled(false);
                return;
            }
        }

        // Terminal window.
        if (wnd.getTitle().length() >= MainFrame.data.termWndTitle.length())
        {
            String currTitle = wnd.getTitle().substring(0, MainFrame.data.termWndTitle.length());
            if (currTitle.equals(MainFrame.data.termWndTitle))
            {
                // Terminal windows follow the same rule as port windows, taking the port from the
                // window itself.
                MtcPort p = ((TerminalWindow) wnd).getPort();
                if (p == null)
                    System.exit(7);
                if (p.connected == true)
                {
                    param = "- window -";
                    name = p.modem.getType() + MainFrame.data.modemWndTitleSeparator + p.name;
                    setEnabled(true);
                }
                else
                    setEnabled(false);
                return;
            }
        }

        // Terminal configuration window.
        if (wnd.getTitle().length() >= MainFrame.data.termCfgWndTitle.length())
        {
            String currTitle = wnd.getTitle().substring(0, MainFrame.data.termCfgWndTitle.length());
            if (currTitle.equals(MainFrame.data.termCfgWndTitle))
            {
                // Same handling as the terminal case, except the missing-port case is written to
                // the log before the program exits.
                MtcPort p = ((TerminalConfigWindow) wnd).getPort();
                if (p == null)
                {
                    MainFrame.writeInLog("'" + wnd.getTitle() + "' is defined as " +
                                         "a terminal config window but no port is defined " +
                                         "for it : exit");
                    System.exit(7);
                }
                if (p.connected  == true)
                {
                    param = "- window -";
                    name = p.modem.getType() + MainFrame.data.modemWndTitleSeparator + p.name;
                    setEnabled(true);
                }
                else
                    setEnabled(false);
                return;
            }
        }

        // Scan window.
        if (wnd.getTitle().length() >= MainFrame.data.scanWndTitle.length())
        {
            String currTitle = wnd.getTitle().substring(0, MainFrame.data.scanWndTitle.length());
            if (currTitle.equals(MainFrame.data.scanWndTitle))
            {
                // The scan window exposes its port as a field rather than through a getter, but
                // the rule applied is the same.
                MtcPort p = ((ScanWindow) wnd).port;
                if (p == null)
                {
                    MainFrame.writeInLog("'" + wnd.getTitle() + "' is defined as " +
                                         "a scan window but no port is defined " +
                                         "for it : exit");
                    System.exit(7);
                }
                if (p.connected  == true)
                {
                    param = "- window -";
                    name = p.modem.getType() + MainFrame.data.modemWndTitleSeparator + p.name;
                    setEnabled(true);
                }
                else
                    setEnabled(false);
                return;
            }
        }

        // Peer-to-peer remote window.
        if (wnd.getTitle().length() >= MainFrame.data.peerRemoteWndTitle.length())
        {
            final String currTitle = wnd.getTitle().substring(0, MainFrame.data.peerRemoteWndTitle.length());
            if (currTitle.equals(MainFrame.data.peerRemoteWndTitle))
            {
                final PeerToPeerRemoteDialogWindow remoteWnd = (PeerToPeerRemoteDialogWindow) wnd;
                // Remote peer windows give their first port, and the modem window offered is the
                // one for that port.
                MtcPort p = remoteWnd.getFirstPort();
                if (p == null)
                {
                    MainFrame.writeInLog("'" + wnd.getTitle() + "' is defined as " +
                                         "a remote peer window but no port is defined " +
                                         "for it : exit");
                    System.exit(7);
                }
                if (p.connected  == true)
                {
                    param = "- window -";
                    name = p.modem.getType() + MainFrame.data.modemWndTitleSeparator + p.name;
                    setEnabled(true);
                }
                else
                    setEnabled(false);
                return;
            }
        }

        // Remote network window
        if (wnd.getTitle().length() >= MainFrame.data.networkRemoteWndTitle.length())
        {
            final String currTitle = wnd.getTitle().substring(0, MainFrame.data.networkRemoteWndTitle.length());
            if (currTitle.equals(MainFrame.data.networkRemoteWndTitle))
            {
                final NetworkRemoteDialogWindow remoteWnd = (NetworkRemoteDialogWindow) wnd;
                // Remote network windows are handled like remote peer windows, using the first
                // port they report.
                MtcPort p = remoteWnd.getFirstPort();
                if (p == null)
                {
                    MainFrame.writeInLog("'" + wnd.getTitle() + "' is defined as " +
                                         "a remote network window but no port is defined " +
                                         "for it : exit");
                    System.exit(7);
                }
                if (p.connected  == true)
                {
                    param = "- window -";
                    name = p.modem.getType() + MainFrame.data.modemWndTitleSeparator + p.name;
                    setEnabled(true);
                }
                else
                    setEnabled(false);
                return;
            }
        }

        // Any window that matched none of the tests above disables the button.
        setEnabled(false);
    }


    /**
     * To perform the action associated
     */
    public void doAction()
    {
        // Dispatch on the mode recorded by the last state update.
        if (param.equals("- cfg -"))
            manager.frame.modemConfiguration_actionPerformed();
        else if (param.equals("- window -"))
        {
            // If the modem window is already open it becomes the current window; otherwise the
            // port name is the text after the first separator, e.g. name "M:COM2" with separator
            // ":" gives sepIndex 1 and comName "COM2", and that port's modem creates the window.
            int pos = MainFrame.FindWindowInList(name);
            if (pos == -1)
            {
                int sepIndex = name.indexOf(MainFrame.data.modemWndTitleSeparator);
                String comName = name.substring(sepIndex+MainFrame.data.modemWndTitleSeparator.length());
                MtcPort port = MainFrame.FindPortInList(comName);
                // A title whose port or modem cannot be found ends the program with exit status 8.
                if (port == null)
                    System.exit(8);
                if (port.modem == null)
                    System.exit(8);
                port.modem.createModemWindow(manager.frame, name, false);
            }
            else
                MainFrame.setCurrentWindow(pos);
        }
        else if (param.equals("- file -"))
        {
            // The path is the application directory, data path and name joined as plain strings,
            // with no separator inserted between them.
            File file = new File(MainFrame.data.appliDirectory + MainFrame.data.appliDataPath + name);
            manager.frame.openFile(file);
        }
    }


    /**
     * To disable the button
     *
     * @param name    The button name disabled
     */
    public void disableButton(String name)
    {
        // Only the name "- modem_config -" affects this button.
        if (name.equals("- modem_config -"))
            setEnabled(false);
    }


    /**
     * To enable the button
     *
     * @param name    The button name enabled
     */
    public void enableButton(String name)
    {
        if (name.equals("- modem_config -"))
            setEnabled(true);
    }
}
