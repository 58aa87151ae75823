/*
 * Toolbar button that closes the window matching the current selection. The two updateState
 * overloads decide whether the button is enabled and store in param the full title of the window
 * to close. One overload works from a tree node key and its parent text, the other from the
 * selected window. doAction later looks that title up in MainFrame's window list and disposes the
 * window, or shows an error dialog if no window with that title is left. init must run after
 * construction, since it attaches the listener, sizes the button to its icon and adds it to the
 * manager's toolbar, disabled until an updateState or enableButton call turns it on.
 */
package toolbar;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import mtc.MainFrame;

import window.WindowPattern;

/**
 * This class deals with the 'close' button for the toolbar
 *
 */
public class CloseButton extends JButton implements ToolbarButtonInterface
{
    /**
     * Localized strings for the error dialog, loaded from the toolbar bundle named by
     * MainFrame.data.bundleName when the button is constructed, so MainFrame.data must already be
     * set before any CloseButton is created.
     */
    private ResourceBundle res = ResourceBundle.getBundle("toolbar." + MainFrame.data.bundleName);
    private ToolBarManager manager;
    /**
     * Title of the window doAction will close, set only by the updateState methods; it is not
     * cleared when the button is disabled, so it can hold an older title or one with no open
     * window.
     */
    private String param;


    /**
     * The constructor
     *
     * @param mngr The toolbar manager
     * @param img The image for the button
     */
    public CloseButton(ToolBarManager mngr, ImageIcon img)
    {
        super(img);
        manager = mngr;
    }


    /**
     * To initialize the button
     *
     * @param act    The action command for the button
     * @param tooltip    The tooltip for the button
     * @param l    The action listener associated
     */
    public void init(String act, String tooltip, ActionListener l)
    {
        setActionCommand(act);
        setToolTipText(tooltip);
        addActionListener(l);
        setEnabled(false);
        // Current, preferred, minimum and maximum sizes all equal the icon size so the toolbar
        // layout cannot stretch or shrink the button; getIcon must return the image given to the
        // constructor, otherwise these calls throw.
        setSize(getIcon().getIconWidth(), getIcon().getIconHeight());
        Dimension dim = new Dimension(getIcon().getIconWidth(), getIcon().getIconHeight());
        setPreferredSize(dim);
        setMaximumSize(dim);
        setMinimumSize(dim);
        param = null;
        // Adding to the toolbar comes last, so the button is already configured and disabled when
        // it appears there.
        manager.toolBar.add(this);
    }


    /**
     * To update the state considering the tree selection
     *
     * @param treeNodeKey    The tree node selected
     * @param type    The parent node description if any
     */
    public void updateState(String treeNodeKey, String type)
    {
        // Top-level, ports and configuration group nodes have no window of their own, so there is
        // nothing to close.
        if (treeNodeKey.equals("- top -") || treeNodeKey.equals("- ports -") || treeNodeKey.equals("- cfg -") || treeNodeKey.equals("- cfg_type -"))
        {
            setEnabled(false);
        }
        else if (treeNodeKey.equals("- com -"))
        {
            // For a port node the window title is portWndTitle followed by type, e.g. portWndTitle
            // "Port " and type "COM1" give the lookup title "Port COM1"; the found window's own
            // title is then kept in param.
            int pos = MainFrame.FindWindowInList(MainFrame.data.portWndTitle + type);
            if (pos == -1)
            {
                setEnabled(false);
            }
            else
            {
                setEnabled(true);
                WindowPattern wnd = MainFrame.getWindow(pos);
                param = wnd.getTitle();
            }
        }
        else if (treeNodeKey.equals("- cfg_file -"))
        {
            // Same as the port case, but for configuration file windows, whose title is
            // modemWndTitleFile followed by type.
            int pos = MainFrame.FindWindowInList(MainFrame.data.modemWndTitleFile + type);
            if (pos == -1)
            {
                setEnabled(false);
            }
            else
            {
                setEnabled(true);
                WindowPattern wnd = MainFrame.getWindow(pos);
                param = wnd.getTitle();
            }
        }
        else
        {
            // Any other node: type itself is tried as a window title first; if none matches, type,
            // the modem title separator and the node key are joined and tried, e.g. type "M",
            // separator ":" and key "COM2" give "M:COM2".
            int pos = MainFrame.FindWindowInList(type);
            if (pos != -1)
            {
                param = type;
            }
            else
            {
                param = type + MainFrame.data.modemWndTitleSeparator + treeNodeKey;
                pos = MainFrame.FindWindowInList(param);
                if (pos == -1)
                {
                    setEnabled(false);
                    return;
                }
            }
            // Reached only when one of the two lookups found a window, so param names a window
            // open at this moment.
            setEnabled(true);
        }
        return;
    }


    /**
     * To update the state considering the window selected
     *
     * @param wnd    The current window
     */
    public void updateState(WindowPattern wnd)
    {
        // Tree, dialog and connect windows, and windows whose titles start with the peer display,
        // basic network config or basic peer config prefixes, are never closed from here; any
        // other window is closable and its full title goes into param.
        if (wnd == null)
            setEnabled(false);
        else if (wnd.getTitle().equals(MainFrame.data.connectWndTitle))
            setEnabled(false);
        else if (wnd.getTitle().equals(MainFrame.data.treeWndTitle))
            setEnabled(false);
        else if (wnd.getTitle().equals(MainFrame.data.dialogWndTitle))
            setEnabled(false);
        else if (wnd.getTitle().length() >= MainFrame.data.peerWndDisplayTitle.length())
        {
            String currTitle = wnd.getTitle().substring(0, MainFrame.data.peerWndDisplayTitle.length());
            if (currTitle.equals(MainFrame.data.peerWndDisplayTitle))
                setEnabled(false);
            else if (wnd.getTitle().length() >= MainFrame.data.basicNetworkWndConfigTitle.length())
            {
                currTitle = wnd.getTitle().substring(0, MainFrame.data.basicNetworkWndConfigTitle.length());
                if (currTitle.equals(MainFrame.data.basicNetworkWndConfigTitle))
                    setEnabled(false);
                else if (wnd.getTitle().length() >= MainFrame.data.basicPeerWndConfigTitle.length())
                {
                    currTitle = wnd.getTitle().substring(0, MainFrame.data.basicPeerWndConfigTitle.length());
                    if (currTitle.equals(MainFrame.data.basicPeerWndConfigTitle))
                        setEnabled(false);
                    else
                    {
                        param = wnd.getTitle();
                        setEnabled(true);
                    }
                }
                else
                {
                    param = wnd.getTitle();
                    setEnabled(true);
                }
            }
            else if (wnd.getTitle().length() >= MainFrame.data.basicPeerWndConfigTitle.length())
            {
                currTitle = wnd.getTitle().substring(0, MainFrame.data.basicPeerWndConfigTitle.length());
                if (currTitle.equals(MainFrame.data.basicPeerWndConfigTitle))
                    setEnabled(false);
                else
                {
                    param = wnd.getTitle();
                    setEnabled(true);
                }
            }
            else
            {
                param = wnd.getTitle();
                setEnabled(true);
            }
        }
        else if (wnd.getTitle().length() >= MainFrame.data.basicNetworkWndConfigTitle.length())
        {
            String currTitle = wnd.getTitle().substring(0, MainFrame.data.basicNetworkWndConfigTitle.length());
            if (currTitle.equals(MainFrame.data.basicNetworkWndConfigTitle))
                setEnabled(false);
            else if (wnd.getTitle().length() >= MainFrame.data.basicPeerWndConfigTitle.length())
            {
                currTitle = wnd.getTitle().substring(0, MainFrame.data.basicPeerWndConfigTitle.length());
                if (currTitle.equals(MainFrame.data.basicPeerWndConfigTitle))
                    setEnabled(false);
                else
                {
                    param = wnd.getTitle();
                    setEnabled(true);
                }
            }
            else
            {
                param = wnd.getTitle();
                setEnabled(true);
            }
        }
        else if (wnd.getTitle().length() >= MainFrame.data.basicPeerWndConfigTitle.length())
        {
            String currTitle = wnd.getTitle().substring(0, MainFrame.data.basicPeerWndConfigTitle.length());
            if (currTitle.equals(MainFrame.data.basicPeerWndConfigTitle))
                setEnabled(false);
            else
            {
                param = wnd.getTitle();
                setEnabled(true);
            }
        }
        else
        {
            param = wnd.getTitle();
            setEnabled(true);
        }
    }

    /**
     * To perform the action associated with the button
     */
    public void doAction()
    {
        // The window is looked up again by title because it may have closed since the last state
        // update; when it is gone the user gets an error dialog naming the title instead.
        int pos = MainFrame.FindWindowInList(param);
        if (pos == -1)
        {
            final String msg = res.getString("The_window_to_close_") + param + res.getString("_does_not_exist");
            // The dialog has a single button labelled with the first entry of
            // dialogWndAnswerValid.
            final String[] options = { MainFrame.data.dialogWndAnswerValid[0] } ;
            JOptionPane.showOptionDialog(manager.frame, msg, res.getString("CLOSE"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                    null, options, options[0]);
        }
        else
        {
            // After disposing, the button stays disabled until a later updateState finds another
            // closable window.
            MainFrame.getWindow(pos).dispose();
            setEnabled(false);
        }
    }


    /**
     * To disable the button
     *
     * @param name    The button name chosen
     */
    public void disableButton(String name)
    {
        // Any name other than "- close -" leaves the button unchanged.
        if (name.equals("- close -"))
            setEnabled(false);
    }


    /**
     * To enable the button
     *
     * @param name    The button name chosen
     */
    public void enableButton(String name)
    {
        if (name.equals("- close -"))
            setEnabled(true);
    }
}
