package dialog;

import java.awt.CardLayout;
import java.beans.PropertyVetoException;

import mtc.MainFrame;
import mtc.PanelWithParent;
import mtc.TreeNode;

import ports.MtcPort;

import window.TerminalWindow;
import window.WindowPattern;

//! The panel which contains the pannel to choose the port to open a terminal on
public class TerminalPanel extends PanelWithParent implements AnswerPanelOkInterface	{

    // Attributes
    //!@name attributes of the class
    //@{
    /** port choice panel */
    private ChoiceOnTerminalPanel choicePanel;
    /** layout manager for this card layout */
    private CardLayout layoutMngr = new CardLayout();
    //@}

    // Constructor
    /**
     * Constructor
     * @param parentFrame required by JFrame super construct.
     * @param parent required by JFrame super construct.
     */
    public TerminalPanel( MainFrame parentFrame, WindowPattern parent)	{
	super(parentFrame, parent);
    }

    //!@name methods
    //@{
    //! Initialize the terminal panel
    /**
     * @return true if present panel is drawn, else false
     * @see init()
     */
    public boolean init()	{
	boolean resu;
        try	{
            resu = jbInit();
        } catch (Exception e)	{
	    MainFrame.writeInLog("error in TerminalPanel::jbInit");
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

	// Create the panel which gives the list of identified ports
	choicePanel = new ChoiceOnTerminalPanel(frame, this);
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

	int i = 0;
	MtcPort port = null;
	WindowPattern wnd = null;
	TreeNode node;
	String currTitle, iconDir;
	boolean windowFound = false, result;

	clearPanel(choicePanel);

	window.clearPanel(this);
	frame.dialogDesk.setVisible(false);

	// The action name matches the one in TerminalConfigPanel. Each panel interprets its own
	// answers, so the shared name does not clash.
	if (action.equals("PortConfig"))	{

	    MainFrame.writeInLog(new String("Open a terminal window for '" + choice + "' port"));
	    // search the port in the port list
	    port = null;
	    for (i = 0; i < frame.getPortNb(); i++)	{
		MtcPort candidate = MainFrame.getPortInList(i);
		if (candidate.name.equals(choice))	{
		    port = candidate;
		    break;
		}
	    }

	    // An unknown name ends the call with only a log entry; the dialog has already been hidden.
	    if (port == null)	{
		MainFrame.writeInLog(new String("Port '" + choice + "' not found"));
		return;
	    }

	    windowFound = false;

	    // check if the window is not already open
	    currTitle = MainFrame.data.termWndTitle + " " + port.name;
	    for (i = 0; i < MainFrame.getWindowNb(); i++)	{
		wnd = MainFrame.getWindow( i);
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
		wnd = new TerminalWindow(frame, frame.windowDesk, currTitle, MainFrame.data.termWndIcon);

		// Unlike the config window, the port is given to init rather than to the constructor. The
		// y position is offset by the toolbar height.
		result = ((TerminalWindow)wnd).init(MainFrame.data.termWndX, MainFrame.data.termWndY + MainFrame.data.desktopToolBarHeight, MainFrame.data.termWndHeight, MainFrame.data.termWndWidth, MainFrame.toColor(MainFrame.data.colorTerminalBackground, "win.3d.backgroundColor"), MainFrame.toColor(MainFrame.data.colorTerminalForeground, "win.frame.backgroundColor"), port);

		// Only a successful init adds the window to layer 1, registers it, shows it and adds a
		// tree node. A failed window is left unregistered.
		if (result)	{
		    frame.windowDesk.add( wnd, new Integer(1));

		    frame.putInWindowList(wnd);

		    // Display the terminal Window
		    wnd.setVisible(true);

		    // The parts are joined with no separator added, so the configured directory and path
		    // values must carry their own separators.
		    iconDir = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;
		    node = new TreeNode(currTitle, iconDir + MainFrame.data.treeWndIconTool);
		    // The node carries the window title and is passed with the port's name.
		    frame.updateTree(port.name, node);
		}	else	{
		    MainFrame.writeInLog("The terminal Window can not be displayed");
		}

	    }
	}
	else if (action.equals("PortConfigCancel"))	{
	    MainFrame.writeInLog("action recognized PortConfigCancel");
	}
	else	{
	    MainFrame.writeInLog("action not recognized '" + action + "'");
	}
    }
    //@}
}
