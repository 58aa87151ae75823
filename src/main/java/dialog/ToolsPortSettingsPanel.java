/*
 * Shows a chooser for one serial port; on OK it stores the chosen name in port, removes the
 * chooser and itself from the dialog desk, hides the desk and asks the frame to open that port's
 * window. Unlike the other tool panels, it does not check the name here before calling
 * openPortWindow.
 */
package dialog;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import mtc.MainFrame;
import mtc.PanelWithParent;

import window.WindowPattern;

/** This class is used to choose a serial port */

public class ToolsPortSettingsPanel extends PanelWithParent implements AnswerPanelInterface, ActionListener
{
    private ChoiceOnToolsPortSettingsPanel choicePanel;
    private CardLayout layoutMngr = new CardLayout();

    /**
     * Set from askPanelList entry 0 when the user confirms with OK.
     */
    public String port = null;

    public ToolsPortSettingsPanel(MainFrame frame, WindowPattern parent)
    {
        super(frame, parent);
    }

    /**
     * Returns false after logging when jbInit throws or the chooser's init fails.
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
            MainFrame.writeInLog("error in ToolsPortSettingsPanel::jbInit");
            resu = false;
        }
        return resu;
    }

    private boolean jbInit() throws Exception
    {
        this.setLayout(layoutMngr);

        choicePanel = new ChoiceOnToolsPortSettingsPanel(frame, this, 3);
        add(choicePanel, "choicePanel");
        if (choicePanel.init() == false)
           return false;

        this.revalidate();
        return true;
    }

    public void handleChoice(String action)
    {
        MainFrame.writeInLog("ToolsPortSettingsPanel::handleChoice( '"+action+"' )");

        // "CANCEL" and unknown actions are only logged, so the panel is not removed in those
        // cases.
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
        MainFrame.writeInLog("ToolsPortSettingsPanel::actionPerformed( '"+ev.getActionCommand()+"' )");
    }

    private void displayWindow()
    {
        remove(choicePanel);
        frame.dialogDesk.remove(this);
        // The dialog desk is hidden before openPortWindow runs, whatever that call then does.
        frame.dialogDesk.setVisible(false);
        frame.openPortWindow(port);
    }
}
