/*
 * Toolbar button that opens port settings, either the general port settings dialog or the window
 * for one named port. The updateState overloads store in param either the key "- port -" or a port
 * name. doAction sends "- port -" to the frame's portSettings_actionPerformed and any other
 * non-null value to openPortWindow. From the tree, a single port is offered only while it is not
 * connected. init must run before use and leaves the button disabled on the toolbar.
 */
package toolbar;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import mtc.MainFrame;

import ports.MtcPort;

import window.TerminalConfigWindow;
import window.TerminalWindow;
import window.WindowPattern;

/**
 * This class deals with the 'port configuration' button for the toolbar.
 *
 */
public class ConfigPortButton extends JButton implements ToolbarButtonInterface
{
    private ToolBarManager manager;
    /**
     * Either "- port -" for the general dialog or a port name for its own window; null until an
     * updateState stores a target.
     */
    private String param;


    /**
     * The constructor
     *
     * @param mngr    The toolbar manager
     * @param img    The button icon
     */
    public ConfigPortButton(ToolBarManager mngr, ImageIcon img)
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
        // Resetting param makes doAction a no-op until a state update has chosen a target.
        param = null;
        setEnabled(false);
        setSize(getIcon().getIconWidth(), getIcon().getIconHeight());
        Dimension dim = new Dimension(getIcon().getIconWidth(), getIcon().getIconHeight());
        setPreferredSize(dim);
        setMaximumSize(dim);
        setMinimumSize(dim);
        manager.toolBar.add(this);
    }


    /**
     * To update the state considering the tree selected node
     *
     * @param treeNodeKey    The current tree node description
     * @param type    The parent tree node description if any
     */
    public void updateState(String treeNodeKey, String type)
    {
        // The top node disables the button, while every group node opens the general port settings
        // dialog.
        if (treeNodeKey.equals("- top -"))
            setEnabled(false);
        else if (treeNodeKey.equals("- cfg -") || treeNodeKey.equals("- cfg_type -") || treeNodeKey.equals("- cfg_file -") || treeNodeKey.equals("- ports -"))
        {
            param = "- port -";
            setEnabled(true);
        }
        else if (treeNodeKey.equals("- com -"))
        {
            // For a port node, type is the port name, and the button is enabled for that port only
            // while it is not connected.
            MtcPort p = MainFrame.FindPortInList(type);
            if (p.connected  == true)
                setEnabled(false);
            else
            {
                param = type;
                setEnabled(true);
            }
        }
        else
        {
            // For other nodes the parent text decides: under a scan or peer heading the node key
            // is taken as the port name; each prefix is tested only when type is long enough for
            // substring.
            if (type.length() >= MainFrame.data.scanWndTitle.length())
            {
                String currTitle = type.substring(0, MainFrame.data.scanWndTitle.length());
                if (currTitle.equals(MainFrame.data.scanWndTitle))
                {
                    param = treeNodeKey;
                    setEnabled(true);
                    return;
                }
            }
            if (type.length() >= MainFrame.data.peerWndTitle.length())
            {
                String currTitle = type.substring(0, MainFrame.data.peerWndTitle.length());
                if (currTitle.equals(MainFrame.data.peerWndTitle))
                {
                    param = treeNodeKey;
                    setEnabled(true);
                    return;
                }
            }
            setEnabled(false);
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

        if (wnd == null)
        {
            setEnabled(false);
            return;
        }

        String currTitle = null;

        // Tree, dialog, connect and programming windows all disable the button.
        String title = wnd.getTitle();
        if (title.equals(MainFrame.data.treeWndTitle))
        {
            setEnabled(false);
            return;
        }
        title = wnd.getTitle();
        if (title.equals(MainFrame.data.dialogWndTitle))
        {
            setEnabled(false);
            return;
        }
        if (wnd.getTitle().equals(MainFrame.data.connectWndTitle))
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
        if (wnd.getTitle().length() >= MainFrame.data.programSwitchWndTitle.length())
        {
            currTitle = wnd.getTitle().substring(0, MainFrame.data.programSwitchWndTitle.length());
            if (currTitle.equals(MainFrame.data.programSwitchWndTitle))
            {
                setEnabled(false);
                return;
            }
        }
        // Port windows and modem configuration file windows open the general dialog, while
        // terminal and terminal configuration windows target their own port by name.
        if (wnd.getTitle().length() >= MainFrame.data.portWndTitle.length())
        {
            currTitle = wnd.getTitle().substring(0, MainFrame.data.portWndTitle.length());
            if (currTitle.equals(MainFrame.data.portWndTitle))
            {
                param = "- port -";
                setEnabled(true);
                return;
            }
        }
        if (wnd.getTitle().length() >= MainFrame.data.termWndTitle.length())
        {
            currTitle = wnd.getTitle().substring(0, MainFrame.data.termWndTitle.length());
            if (currTitle.equals(MainFrame.data.termWndTitle))
            {
                // The terminal window is expected to carry a port; its name becomes the target
                // passed to openPortWindow.
                param = ((TerminalWindow) wnd).getPort().name;
                setEnabled(true);
                return;
            }
        }
        if (wnd.getTitle().length() >= MainFrame.data.termCfgWndTitle.length())
        {
            currTitle = wnd.getTitle().substring(0, MainFrame.data.termCfgWndTitle.length());
            if (currTitle.equals(MainFrame.data.termCfgWndTitle))
            {
                param = ((TerminalConfigWindow) wnd).getPort().name;
                setEnabled(true);
                return;
            }
        }
        if (wnd.getTitle().length() >= MainFrame.data.modemWndTitleFile.length())
        {
            currTitle = wnd.getTitle().substring(0, MainFrame.data.modemWndTitleFile.length());
            if (currTitle.equals(MainFrame.data.modemWndTitleFile))
            {
                param = "- port -";
                setEnabled(true);
                return;
            }
        }

        // A title containing the modem separator disables the button, and so does every other
        // title not matched above.
        int pos = wnd.getTitle().indexOf(MainFrame.data.modemWndTitleSeparator);
        if (pos != -1)
        {
            setEnabled(false);
            return;
        }
        setEnabled(false);
    }


    /**
     * To perform the action associated
     */
    public void doAction()
    {
        // With no target stored yet, a click does nothing.
        if (param != null)
        {
            if (param.equals("- port -"))
                manager.frame.portSettings_actionPerformed();
            else
                manager.frame.openPortWindow(param);
        }
    }


    /**
     * To disable the button
     *
     * @param name    The button name disabled
     */
    public void disableButton(String name)
    {
        // Only the name "- port_config -" affects this button.
        if (name.equals("- port_config -"))
            setEnabled(false);
    }


    /**
     * To enable the button
     *
     * @param name    The button name enabled
     */
    public void enableButton(String name)
    {
        if (name.equals("- port_config -"))
            setEnabled(true);
    }
}
