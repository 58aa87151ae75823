package dialog;

import java.awt.CardLayout;
import java.beans.PropertyVetoException;

import mtc.MainFrame;
import mtc.PanelWithParent;

import ports.MtcPort;

import window.TerminalConfigWindow;
import window.WindowPattern;

//! The panel which contains the pane to select the port to configure
public class TerminalConfigPanel extends PanelWithParent implements AnswerPanelOkInterface	{

    // Attributes
    //!@name Attributes
    //@{
    /** the port choice panel */
    private ChoiceOnTerminalConfigPanel choicePanel;
    /** layout manager for this card layout */
    private CardLayout layoutMngr = new CardLayout();
    //@}

    // Constructor
    /**
     * Constructor
     * @param parentFrame required by JFrame super construct.
     * @param parent required by JFrame super construct.
     */
    public TerminalConfigPanel(MainFrame parentFrame, WindowPattern parent)	{
	super(parentFrame, parent);
    }

    //!@name Methods
    //@{
    //! Initialize the terminal config panel
    /**
     * @return true if present panel is drawn, else false
     * @see init()
     */
    public boolean init()	{
	boolean resu;
        try	{
            resu = jbInit();
        } catch (Exception e)	{
	    MainFrame.writeInLog("error in ModemConfigurationPanel::jbInit");
	    resu = false;
        }
        return resu;
    }

    //! place all widget
    /**
     * @exception Exception something occurs
     * @return true if present panel is drawn, else false
     * @see init()
     */
    private boolean jbInit() throws Exception	{

	// create the layout manager and set for the present panel
	setLayout(layoutMngr);

	// Create the panel which gives the list of ports
	choicePanel = new ChoiceOnTerminalConfigPanel(frame, this);
	add(choicePanel, "choicePanel");
	// The choice panel's init result is returned, so this method reports its failure.
	boolean resu = choicePanel.init();

	revalidate();

	return resu;
    }
    //@}

    //!@name interface
    //@{
    //! Deal with the end of an answer
    /**
     * @param action description of the user choice panel
     * @param choice selected by the user
     */
    public void handleChoice(String action, String choice)	{

	boolean windowFound = false;
	String currTitle;
	int x, y, height, width, i;
	MtcPort port = null;
	WindowPattern wnd;

	clearPanel(choicePanel);

        window.clearPanel(this);
	frame.dialogDesk.setVisible(false);

	if (action.equals("PortConfig"))	{

	    // search the port in the port list
            for (i = 0; i < frame.getPortNb(); i++)     {
                // Port stays null if no listed port has this name. The title below reads
                // port.name, so choice has to name a listed port.
                if (MainFrame.getPortInList( i).name.equals(choice))    {
                    port = MainFrame.getPortInList( i);
                    break;
                }
            }

	    // check if the window is not already open
	    currTitle = MainFrame.data.termCfgWndTitle + " " + port.name;
	    for (i = 0; i < MainFrame.getWindowNb(); i++)	{
		wnd = MainFrame.getWindow( i);
		// An existing window is reused only on type "dialog" and an exactly matching title. An
		// iconified window is restored, and a vetoed restore is logged but the window still
		// becomes current.
		if (wnd.getWindowType().equals("dialog") && currTitle.equals(wnd.getTitle()))	{
		    if (wnd.isIcon())	{
			MainFrame.writeInLog("The window was iconified");
			try {
			    wnd.setIcon(false);
			} catch (PropertyVetoException e)	{
			    MainFrame.writeInLog(new String("error in setIcon-False( '" + wnd.getTitle() + "' : " + e.getMessage()));
			}
		    }
		    MainFrame.setCurrentWindow( i);
		    windowFound = true;
		    break;
		}
	    }

	    if (!windowFound)	{

		// create the window
		wnd = new TerminalConfigWindow(frame, frame.windowDesk, currTitle, MainFrame.data.termCfgWndIcon, port);

		// Display the terminal configuration Window
		wnd.setVisible(true);
		x = MainFrame.data.termCfgWndX;
		y = MainFrame.data.termCfgWndY;
		height = MainFrame.data.termCfgWndHeight;
		width = MainFrame.data.termCfgWndWidth;

		((TerminalConfigWindow)wnd).init(x, y + MainFrame.data.desktopToolBarHeight, height, width, MainFrame.toColor(MainFrame.data.colorTerminalBackground, "win.3d.backgroundColor"), MainFrame.toColor(MainFrame.data.colorTerminalForeground, "win.frame.backgroundColor"));

		// The Integer constraint places the window in layer 1 of the desktop pane.
		frame.windowDesk.add( wnd, new Integer(1)	);
		frame.putInWindowList(wnd);
	    }
	}
	else if (action.equals(new String("ModemConfigCancel")))	{
	    MainFrame.writeInLog( "action recognized ModemConfigCancel");
	}
	else	{
	    MainFrame.writeInLog("action not recognized '" + action + "'");
	}
    }
    //@}
}
