/*
 * Shows a chooser for one serial port and, on OK, opens or brings forward the remote terminal
 * dialog for it. displayWindow resolves the name through the frame's port list: a missing port or
 * one without a modem ends the process with status 2, while an unconnected port only warns, clears
 * port and keeps the chooser on screen. Once the checks pass, the panel leaves the dialog desk and
 * looks for an open dialog window with the same title, restoring and selecting it if found.
 * Otherwise it creates, registers and shows a new window and adds a matching node to the frame's
 * tree under the port's name.
 */
package dialog;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;
import mtc.PanelWithParent;
import mtc.TreeNode;

import ports.MtcPort;

import window.TerminalRemoteDialogWindow;
import window.WindowPattern;

/** This class is used to choose a serial port for the remote terminal */

public class ToolsRemoteDialogPanel extends PanelWithParent implements AnswerPanelInterface, ActionListener
{
    /**
     * Localized texts for the warning and error dialogs, loaded in the constructor.
     */
    private ResourceBundle res;

    private ChoiceOnToolsRemoteDialogPanel choicePanel;
    private CardLayout layoutMngr = new CardLayout();

    /**
     * Set from askPanelList entry 0 on OK; reset to null if that port is not connected.
     */
    public String port = null;

    public ToolsRemoteDialogPanel(MainFrame frame, WindowPattern parent)
    {
        super(frame, parent);

        // A missing bundle makes getBundle throw MissingResourceException here in the constructor.
        res = ResourceBundle.getBundle("dialog."+MainFrame.data.bundleName);
    }

    /**
     * Returns false after logging when jbInit throws or the chooser's own init fails.
     */
    public boolean init()
    {
        boolean resu = false;
        try
        {
            resu = jbInit();
        }
        catch (Exception e)
        {
            MainFrame.writeInLog("error in ToolsRemoteDialogPanel::jbInit");
            resu = false;
        }
        return resu;
    }

    private boolean jbInit() throws Exception
    {
        this.setLayout(layoutMngr);

        choicePanel = new ChoiceOnToolsRemoteDialogPanel(frame, this, 3);
        add(choicePanel, "choicePanel");
        if (choicePanel.init() == false)
           return false;

        this.revalidate();
        return true;
    }

    /**
     * Only "OK" proceeds to displayWindow; "CANCEL" and other actions are logged and leave the
     * panel as it is.
     */
    public void handleChoice(String action)
    {
        MainFrame.writeInLog("ToolsRemoteDialogPanel::handleChoice( '"+action+"' )");

        if (action.equals("OK"))
        {
            port = choicePanel.askPanelList[0].getChoice();
            displayWindow();
        }
        else if (action.equals("CANCEL"))
        {
            MainFrame.writeInLog("CANCEL : nothing to do (???)");
        }
        else
        {
            MainFrame.writeInLog("action not recognized '"+action+"'");
        }
    }

    /** Only logs the received action command */
    public void actionPerformed(ActionEvent ev)
    {
        MainFrame.writeInLog("ToolsRemoteDialogPanel::actionPerformed( '"+ev.getActionCommand()+"' )");
    }

    private void displayWindow()
    {
        // we chose a port, we have to check that it is configured in mtc

        MtcPort mtcPort = frame.FindPortInList(port);

        // The null test must come first: System.exit does not return normally, which keeps
        // mtcPort.connected from being read on null.
        if ( mtcPort == null)
        {
           String msg = res.getString("the_port_chosen_is");
           String [] options = { MainFrame.data.dialogWndAnswerValid[0]};

           JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                        JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
           System.exit(2);
        }

        // Recoverable case: nothing has been removed yet, so the chooser stays visible after the
        // warning.
        if (mtcPort.connected == false)
        {
           String msg = res.getString("The_port_chosen_") + mtcPort.name + res.getString("_is_not_connected");

           MainFrame.writeInLog(msg);
           String [] options = { MainFrame.data.dialogWndAnswerValid[0]};

           JOptionPane.showOptionDialog(this, msg, res.getString("Chosen_port"),
                                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
           port = null;
           return;
        }

        // A connected port with no modem is fatal and exits with status 2.
        if (mtcPort.modem == null)
        {
           String msg = res.getString("The_port_chosen_") + mtcPort.name + res.getString("_is_connected_but_the");
           String [] options = { MainFrame.data.dialogWndAnswerValid[0]};

           JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                        JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
           System.exit(2);
        }

        // The panel leaves the dialog desk only after all three checks have passed.
        remove(choicePanel);
        frame.dialogDesk.remove(this);
        frame.dialogDesk.setVisible(false);

        boolean windowFound = false;

        // No separator is added, so the port name follows the configured title directly, e.g. "T"
        // and "COM3" give "TCOM3".
        String currTitle = MainFrame.data.termRemoteDlgWndTitle + mtcPort.name;

        for (int i = 0 ; i < frame.getWindowNb() ; i ++)
        {
            WindowPattern wnd = frame.getWindow(i);

            // Only a "dialog" window whose title matches exactly is reused; the first match stops
            // the scan.
            if ((wnd.getWindowType().equals("dialog")) && (currTitle.equals(wnd.getTitle())))
            {
                // An iconified match is restored before selection; a veto is only logged and
                // selection still happens.
                if (wnd.isIcon())
                {
                    MainFrame.writeInLog("The window was iconified");
                    try
                    {
                        wnd.setIcon(false);
                    }
                    catch (PropertyVetoException e)
                    {
                        MainFrame.writeInLog("error in setIcon-False( '"+wnd.getTitle()+"' : "+e.getMessage());
                    }
                }

                frame.setCurrentWindow(i);
                windowFound = true;
                break;
            }
        }

        if (windowFound == false)
        {
            // the window isn't already opened, we will create a new

            TerminalRemoteDialogWindow wnd = null;
            wnd = new TerminalRemoteDialogWindow(frame, frame.windowDesk, currTitle, MainFrame.data.termRemoteDlgWndIcon);

            // The Y position is termRemoteDlgWndY plus the toolbar height; height is passed before
            // width.
            boolean result = wnd.init(MainFrame.data.termRemoteDlgWndX,
                                      MainFrame.data.termRemoteDlgWndY + MainFrame.data.desktopToolBarHeight,
                                      MainFrame.data.termRemoteDlgWndHeight,
                                      MainFrame.data.termRemoteDlgWndWidth,
                                      MainFrame.toColor(MainFrame.data.colorPeerToPeer, "win.frame.backgroundColor"),
                                      mtcPort);

            if (result == true)
            {
                frame.windowDesk.add(wnd, new Integer(1));
                frame.putInWindowList(wnd);
                wnd.setVisible(true);

                String iconDir = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;

                MainFrame.writeInLog("ToolsRemoteDialogPanel calls updateTree");

                // The tree node is added only when a new window was created; reusing an open
                // window leaves the tree untouched. Its icon path is the application directory,
                // image path and tool icon name joined with no separator.
                frame.updateTree(mtcPort.name, new TreeNode(currTitle, iconDir + MainFrame.data.treeWndIconTool));

                MainFrame.writeInLog("ToolsRemoteDialogPanel AFTER calls updateTree");
            }
            else
                MainFrame.writeInLog("The remote terminal window can not be displayed");
        }
    }
}
