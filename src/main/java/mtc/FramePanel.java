package mtc;

import java.awt.CardLayout;
import java.awt.Component;

public class FramePanel extends PanelWithParent
{
    public MainFrame parentFrame;

    CardLayout layoutMngr = new CardLayout();

    DialogDesktop dialogPanel;

    public FramePanel(MainFrame frame)
    {
        // The owning frame is kept in parentFrame instead of being passed to the super class.
        super(null, null); // frame is not created yet
        parentFrame = frame;
    }

    /**
     * build and initialize the panel.
     */
    public boolean init()
    {
        boolean resu;
        try
        {
            // jbInit does nothing, so this always returns true.
            resu = jbInit();
        }
        catch (Exception e)
        {
            MainFrame.writeInLog("error in FileOpenPanel::jbInit");
            return false;
        }
        return resu;
    }

    private boolean jbInit()
    {
        return true;
    }

    /**
     * The working way to add a single component: it calls the super class add directly, past the
     * override below. Failures are logged and give null.
     */
    public Component add1(Component component)
    {
        try
        {
            MainFrame.writeInLog("call to panelFrame.add1");
            // the component is added to the panel
            super.add(component);
            return component;
        }
        catch (Exception e)
        {
            MainFrame.writeInLog("error in FramePanel::add1");
            MainFrame.writeInLog(e.getMessage());
            return null;
        }
    }

    // this should not be use during the dev
    // trick put in place to give some feedback in the log
    public Component add(Component component)
    {
        // add(Component) only logs, drops the component and returns null; use add1 instead.
        MainFrame.writeInLog("********* error");
        return null;
    }
}
