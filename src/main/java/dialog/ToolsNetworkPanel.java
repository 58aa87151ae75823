/*
 * Shows a chooser for two serial ports and, on OK, opens or brings forward a network dialog window
 * that joins them. handleChoice reads both names and warns if they are the same; otherwise
 * displayWindow looks each name up in the frame's port list. A port that is not connected only
 * warns and returns, clearing its name and leaving the chooser on screen. A missing port or one
 * without a modem ends the process with status 2. When every check passes, the panel leaves the
 * dialog desk and the frame's window list is searched for a dialog with the same title; a match is
 * restored and selected, otherwise a new window is created, registered and shown.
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

import window.NetworkDialogWindow;
import window.WindowPattern;

/** This class is used to choose two serial ports */

public class ToolsNetworkPanel extends PanelWithParent implements AnswerPanelInterface, ActionListener
{
    /**
     * Localized texts for every warning and error dialog below, loaded once in the constructor.
     */
    private ResourceBundle res;

    /**
     * The only card in this panel; entries 0 and 1 of its askPanelList supply the first and second
     * port names.
     */
    private ChoiceOnToolsNetworkPanel choicePanel;
    private CardLayout layoutMngr = new CardLayout();

    /**
     * Set from the chooser on OK; set back to null when displayWindow finds that port not
     * connected.
     */
    public String firstPort = null;
    public String secondPort = null;

    public ToolsNetworkPanel(MainFrame frame, WindowPattern parent)
    {
        super(frame, parent);

        // ResourceBundle.getBundle throws MissingResourceException if the bundle is absent, so
        // that failure surfaces here in the constructor and not in init.
        res = ResourceBundle.getBundle("dialog."+MainFrame.data.bundleName);
    }

    /**
     * Returns true only when jbInit built the chooser; any exception is logged and turned into
     * false, so the caller must check the result before showing the panel.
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
            MainFrame.writeInLog("error in ToolsNetworkPanel::jbInit");
            resu = false;
        }
        return resu;
    }

    private boolean jbInit() throws Exception
    {
        this.setLayout(layoutMngr);

        choicePanel = new ChoiceOnToolsNetworkPanel(frame, this, 3);
        // The card is added before its init runs, so on failure it stays added while the method
        // reports false.
        add(choicePanel, "choicePanel");
        if (choicePanel.init() == false)
           return false;

        this.revalidate();
        return true;
    }

    /**
     * Only "OK" leads anywhere; "CANCEL" and unknown actions are just logged and the panel stays
     * as it is. On OK, getChoice for entry 1 must not return null, since equals is called on it.
     */
    public void handleChoice(String action)
    {
        MainFrame.writeInLog("ToolsNetworkPanel::handleChoice( '"+action+"' )");

        if (action.equals("OK"))
        {
            firstPort = choicePanel.askPanelList[0].getChoice();
            secondPort = choicePanel.askPanelList[1].getChoice();

            // Choosing the same name twice, for example COM1 and COM1, shows a warning and returns
            // without calling displayWindow, so the user can choose again.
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
        MainFrame.writeInLog("ToolsNetworkPanel::actionPerformed( '"+ev.getActionCommand()+"' )");
    }

    /**
     * Runs only for two distinct names. The checks are ordered so that the null test comes first:
     * System.exit does not return normally, which is what keeps port1.connected from being read on
     * a null port.
     */
    private void displayWindow()
    {
        // we chose two ports, we have to check that they are configured in mtc

        MtcPort port1 = frame.FindPortInList(firstPort);
        MtcPort port2 = frame.FindPortInList(secondPort);

        // A chosen name absent from the frame's port list is treated as a fatal configuration
        // error.
        if ( (port1 == null) || (port2 == null) )
        {
           String msg = res.getString("Fatal_error_the_port");
           String [] options = { MainFrame.data.dialogWndAnswerValid[0]};

           JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                        JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
           System.exit(2);
        }

        // An unconnected port is recoverable: nothing has been removed yet, so the chooser is
        // still shown after the warning.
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

        // A connected port with no modem is fatal, like a missing port, and also exits with status
        // 2.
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

        // The chooser is removed and the dialog desk hidden only after every check has passed.
        remove(choicePanel);
        frame.dialogDesk.remove(this);
        frame.dialogDesk.setVisible(false);

        boolean windowFound = false;

        // For example, with a title of "Net" and ports COM1 then COM2 this gives "Net COM1 <->
        // COM2"; choosing them in the opposite order gives a different title and so a separate
        // window.
        String currTitle = MainFrame.data.networkWndTitle + " " + port1.name + " <-> " + port2.name;

        for (int i = 0 ; i < frame.getWindowNb() ; i ++)
        {
            WindowPattern wnd = frame.getWindow(i);

            // Only windows of type "dialog" with an exactly equal title are reused, and the first
            // match ends the scan.
            if ((wnd.getWindowType().equals("dialog")) && (currTitle.equals(wnd.getTitle())))
            {
                // An iconified match is restored before it is selected; a vetoed restore is only
                // logged and selection still goes ahead.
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

            NetworkDialogWindow wnd = null;
            wnd = new NetworkDialogWindow(frame, frame.windowDesk, currTitle, MainFrame.data.networkWndIcon);

            // The Y position is shifted down by the toolbar height, e.g. networkWndY 10 with a 30
            // pixel toolbar gives 40. Height is passed before width here.
            boolean result = wnd.init(MainFrame.data.networkWndX,
                                      MainFrame.data.networkWndY + MainFrame.data.desktopToolBarHeight,
                                      MainFrame.data.networkWndHeight,
                                      MainFrame.data.networkWndWidth,
                                      MainFrame.toColor(MainFrame.data.colorNetwork, "win.frame.backgroundColor"),
                                      port1, port2);

            if (result == true)
            {
                // Putting the window in the frame's list lets a later request with the same title
                // find it in the loop above instead of opening a second one.
                frame.windowDesk.add(wnd, new Integer(1));
                frame.putInWindowList(wnd);
                wnd.setVisible(true);
            }
            else
                MainFrame.writeInLog("The Network Window can not be displayed");
        }
    }
}
