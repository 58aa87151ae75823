/*
 * Toolbar button that opens the basic network dialog through the main frame. init places it,
 * disabled, on the manager's toolbar. Selecting any tree node enables it, and updateState with a
 * window disables it for programming, switch, peer display and basic network or peer configuration
 * windows and enables it for any other. disableButton and enableButton switch it only for the name
 * "- basic network -".
 */
package toolbar;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import mtc.MainFrame;

import window.WindowPattern;

public class BasicNetworkDialogButton extends JButton  implements ToolbarButtonInterface {
    /**
     * The manager supplies the toolBar that init adds the button to and the frame that handles the
     * click.
     */
    private ToolBarManager manager;
    private String param;

    public BasicNetworkDialogButton(final ToolBarManager mngr, final ImageIcon img) {
        super(img);
        this.manager = mngr;
    }

   /*************************************************************************
    **  init
    *************************************************************************
    **  description  : initialize the button
    **
    **  parameters   : act : name of the action command
    **                 tooltip : text of the tool tip
    **                 l : listener action
    **
    **  return value: none
    *************************************************************************/
     @Override
    public void init(final String act, final String tooltip, final ActionListener l) {
        this.setActionCommand(act);
        this.setToolTipText(tooltip);
        this.addActionListener(l);
        this.param = null;
        // Starts disabled, so it stays unusable until an updateState or enableButton call enables
        // it.
        this.setEnabled(false);
        // The size is pinned to the icon in every dimension so the toolbar layout cannot resize
        // it; a null icon would throw here.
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
     **  description  : update button state with a modem name
     **
     **  parameters   : treeNodeKey identifier of a node in the tree
     **                 type : type of node
     **
     **  return value: none
     *************************************************************************/
     @Override
     public void updateState(final String treeNodeKey, final String type) {
         // Any tree node enables the button; both the key and the type are ignored.
         this.setEnabled(true);
     }

   /*************************************************************************
    **  updateState
    *************************************************************************
    **  description  : update Button state with a window
    **
    **  parameters   : wnd : window
    **
    **  return value:  none
    *************************************************************************/
     @Override
     public void updateState(final WindowPattern wnd) {
        // wnd is dereferenced at once, so unlike in AllConfigButton this overload needs a non-null
        // window. The three programming titles are compared exactly.
        if (wnd.getTitle().equals(MainFrame.data.programCryptWndTitle)) {
            this.setEnabled(false);
        }
       else if (wnd.getTitle().equals(MainFrame.data.programFlashWndTitle)) {
           this.setEnabled(false);
       }
        else if (wnd.getTitle().equals(MainFrame.data.programStatusWndTitle)) {
            this.setEnabled(false);
        }
        else {
            // The remaining titles are matched as prefixes, since these windows carry text after
            // the fixed title; each length check comes first so substring cannot throw when a
            // title is shorter than the prefix.
            String currTitle = null;
            if (wnd.getTitle().length() >= MainFrame.data.programSwitchWndTitle.length()) {
                currTitle = wnd.getTitle().substring(0, MainFrame.data.programSwitchWndTitle.length());
                if (currTitle.equals(MainFrame.data.programSwitchWndTitle)) {
                    this.setEnabled(false);
                    return;
                }
            }
            if (wnd.getTitle().length() >= MainFrame.data.peerWndDisplayTitle.length()) {
                currTitle = wnd.getTitle().substring(0, MainFrame.data.peerWndDisplayTitle.length());
                if (currTitle.equals(MainFrame.data.peerWndDisplayTitle)) {
                    this.setEnabled(false);
                    return;
                }
            }
            // Both basic configuration windows, network and peer, disable the button as well.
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
            // Any other window enables the button
            this.setEnabled(true);
        }
    }

   /*************************************************************************
    **  doAction
    *************************************************************************
    **  description  : action associated to the button
    **
    **  parameters   : none
    **
    **  return value : none
    *************************************************************************/
     @Override
    public void doAction() {
        // The click only delegates, and all dialog handling happens in the frame's
        // networkDialog_actionPerformed.
        this.manager.frame.networkDialog_actionPerformed();
    }

   /*************************************************************************
    **  disableButton
    *************************************************************************
    **  description  : disable Button
    **
    **  parameters   : name : name of desired action
    **
    **  return value:  none
    *************************************************************************/
     @Override
    public void disableButton(final String name) {
        // Only "- basic network -" disables this button; any other name is ignored.
        if (name.equals("- basic network -")) {
            this.setEnabled(false);
        }
    }

   /*************************************************************************
    **  enableButton
    *************************************************************************
    **  description  : enable Button
    **
    **  parameters   : name : name of desired action
    **
    **  return value:  none
    *************************************************************************/
     @Override
    public void enableButton(final String name) {
        // Only "- basic network -" enables this button; any other name is ignored.
        if (name.equals("- basic network -")) {
            this.setEnabled(true);
        }
    }
}
