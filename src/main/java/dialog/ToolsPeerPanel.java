/*
 * Shows a chooser for two serial ports and, on OK, opens or brings forward a peer-to-peer dialog
 * window between them. handleChoice takes both names from the chooser, rejects a pair that is the
 * same, and passes the rest to displayWindow. That method resolves each name through the frame's
 * port list: an unconnected port only produces a warning and a cleared name, while a missing port
 * or a port without a modem ends the process with status 2. After the checks, the panel removes
 * itself from the dialog desk and either restores an open dialog with the matching title or
 * creates, registers and shows a new one.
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

import ports.MtcPort;

import window.PeerToPeerDialogWindow;
import window.WindowPattern;

/** This class is used to choose two serial ports */

public class ToolsPeerPanel extends PanelWithParent implements AnswerPanelInterface, ActionListener
{
    /**
     * Localized texts for the warning and error dialogs, loaded once in the constructor.
     */
    private ResourceBundle res;

    /**
     * The single card shown; askPanelList entries 0 and 1 give the first and second port names.
     */
    private ChoiceOnToolsPeerPanel choicePanel;
    private CardLayout layoutMngr = new CardLayout();

    /**
     * Hold the names read on OK; each is reset to null when its port turns out not to be
     * connected.
     */
    public String firstPort = null;
    public String secondPort = null;

    public ToolsPeerPanel(MainFrame frame, WindowPattern parent)
    {
        super(frame, parent);

        // getBundle throws MissingResourceException when the bundle is absent, so that error comes
        // from the constructor rather than from init.
        res = ResourceBundle.getBundle("dialog."+MainFrame.data.bundleName);

    }

    /**
     * Returns false, after logging, when jbInit throws or the chooser's own init fails; true means
     * the card is ready to show.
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
            MainFrame.writeInLog("error in ToolsPeerPanel::jbInit");
            resu = false;
        }
        return resu;
    }

    private boolean jbInit() throws Exception
    {
        this.setLayout(layoutMngr);

        choicePanel = new ChoiceOnToolsPeerPanel(frame, this, 3);
        // Added before its init runs, so a failed init still leaves the card in this panel.
        add(choicePanel, "choicePanel");
        if (choicePanel.init() == false)
           return false;

        this.revalidate();
        return true;
    }

    /**
     * "OK" reads both names and continues; "CANCEL" and any other action are only logged, leaving
     * the panel in place. getChoice for entry 1 must return a non-null name because equals is
     * called on it.
     */
    public void handleChoice(String action)
    {
        MainFrame.writeInLog("ToolsPeerPanel::handleChoice( '"+action+"' )");

        if (action.equals("OK"))
        {
            firstPort = choicePanel.askPanelList[0].getChoice();
            secondPort = choicePanel.askPanelList[1].getChoice();

            // Two equal names, e.g. COM2 and COM2, give a warning and no window; the chooser
            // remains for a new attempt.
            if (secondPort.equals(firstPort))
            {
               String [] options = { MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog(this, res.getString("The_two_ports_are"), res.getString("Serial_port_choice"),
                                               JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
            else
            {
                displayWindow();
            }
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
        MainFrame.writeInLog("ToolsPeerPanel::actionPerformed( '"+ev.getActionCommand()+"' )");
    }

    /**
     * Called only with two distinct names. The null test must stay first, because System.exit does
     * not return normally and that is what prevents reading connected on a null port.
     */
    private void displayWindow()
    {
        MtcPort port1 = frame.FindPortInList(firstPort);
        MtcPort port2 = frame.FindPortInList(secondPort);

        // we chose two ports, we have to check that they are configured in mtc

        if ( (port1 == null) || (port2 == null) )
        {
           String msg = res.getString("Fatal_error_the_port");
           String [] options = { MainFrame.data.dialogWndAnswerValid[0]};

           JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                        JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
           System.exit(2);
        }

        // A port that is not connected is recoverable: the chooser has not been removed yet, so
        // the user sees it again after the warning.
        if (port1.connected == false)
        {
           String msg = res.getString("The_first_port_chosen") + port1.name + res.getString("_is_not_connected");

           MainFrame.writeInLog(msg);
           String [] options = { MainFrame.data.dialogWndAnswerValid[0]};

           JOptionPane.showOptionDialog(this, msg, res.getString("Chosen_port"),
                                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
           firstPort = null;
           return;
        }

        if (port2.connected == false)
        {
           String msg = res.getString("The_second_port") + port2.name + res.getString("_is_not_connected");

           MainFrame.writeInLog(msg);
           String [] options = { MainFrame.data.dialogWndAnswerValid[0]};

           JOptionPane.showOptionDialog(this, msg, res.getString("Chosen_port"),
                                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
           secondPort = null;
           return;
        }

        // A connected port whose modem is null is handled as fatal, exiting with status 2.
        if (port1.modem == null)
        {
           String msg = res.getString("The_first_port_chosen") + port1.name + res.getString("_is_connected_but_the");
           String [] options = { MainFrame.data.dialogWndAnswerValid[0]};

           JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                        JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
           System.exit(2);
        }

        if (port2.modem == null)
        {
           String msg = res.getString("The_second_port") + port2.name + res.getString("_is_connected_but_the");
           String [] options = { MainFrame.data.dialogWndAnswerValid[0]};

           JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                        JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
           System.exit(2);
        }

        // Leaving the dialog desk happens only once every check has succeeded.
        remove(choicePanel);
        frame.dialogDesk.remove(this);
        frame.dialogDesk.setVisible(false);

        boolean windowFound = false;

        // For example, a title of "Peer" with ports COM1 then COM2 gives "Peer COM1 <-> COM2"; the
        // reverse order gives a different title and therefore a separate window.
        String currTitle = MainFrame.data.peerWndTitle + " " + port1.name + " <-> " + port2.name;

        for (int i = 0 ; i < frame.getWindowNb() ; i ++)
        {
            WindowPattern wnd = frame.getWindow(i);

            // A window is reused only when its type is "dialog" and its title matches exactly; the
            // first such window wins.
            if ((wnd.getWindowType().equals("dialog")) && (currTitle.equals(wnd.getTitle())))
            {
                // An iconified match is restored first; if the restore is vetoed the error is
                // logged and the window is selected anyway.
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

            PeerToPeerDialogWindow wnd = null;
            wnd = new PeerToPeerDialogWindow(frame, frame.windowDesk, currTitle, MainFrame.data.peerWndIcon);

            // The Y position adds the toolbar height to peerWndY; height is passed before width in
            // this call.
            boolean result = wnd.init(MainFrame.data.peerWndX,
                                      MainFrame.data.peerWndY + MainFrame.data.desktopToolBarHeight,
                                      MainFrame.data.peerWndHeight,
                                      MainFrame.data.peerWndWidth,
                                      MainFrame.toColor(MainFrame.data.colorPeerToPeer, "win.frame.backgroundColor"),
                                      port1, port2);

            if (result == true)
            {
                // Registering the window in the frame's list lets the search above find it next
                // time rather than creating a duplicate.
                frame.windowDesk.add(wnd, new Integer(1));
                frame.putInWindowList(wnd);
                wnd.setVisible(true);
            }
            else
                MainFrame.writeInLog("The peer-to-peer Window can not be displayed");
        }
    }
}
