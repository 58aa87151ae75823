package dialog;

import java.awt.CardLayout;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.PanelWithParent;

import ports.MtcPort;

import window.ScanWindow;
import window.WindowPattern;

//! The panel which contains the pannel to choose something to scan
public class ScanPanel extends PanelWithParent implements AnswerPanelOkInterface	{

    // Attributes
    //!@name attributes
    //@{
    /** localized resource bundle */
    private ResourceBundle res;
    /** first panel */
    private ChoiceOnScanPanel choicePanel;
    /** layout manager for this card layout */
    private CardLayout layoutMngr = new CardLayout();
    //@}

    // Methods
    //!@name methods
    //@{
    // Constructor

    /**
     * Constructor
     * @param parentFrame required by JFrame super construct.
     * @param parent required by JFrame super construct.
     */
    public ScanPanel(MainFrame parentFrame, WindowPattern parent)	{
	super(parentFrame, parent);
	// The base name is built from the configured bundle name, so it must match a bundle class in
	// this package. If none is found, getBundle throws MissingResourceException out of this
	// constructor.
	res = ResourceBundle.getBundle(new String("dialog." + MainFrame.data.bundleName));
    }

    //! Initialize the serial scan panel
    /**
     * @return true if present panel is drawn, else false
     * @see init()
     */
    public boolean init()	{
	boolean resu;
        try	{
            // Any exception from jbInit is logged and turned into false, so callers only ever see
            // the boolean.
            resu = jbInit();
        } catch (Exception e)	{
	    MainFrame.writeInLog("error in ScanPanel::jbInit");
	    resu = false;
        }
        return resu;
    }

    //! place all widget
    /**
     * @return true if present panel is drawn, else false
     * @exception Exception something occurs
     */
    private boolean jbInit() throws Exception	{

	boolean resu = true;

	// The CardLayout must be set before the add below, because the string "choicePanel" is the
	// card name that CardLayout registers.
	setLayout(layoutMngr);

	// create the choice panel
	choicePanel = new ChoiceOnScanPanel(frame, this);
	add(choicePanel, "choicePanel");
	// The result depends only on the choice panel's init; the initial true is always overwritten.
	resu = choicePanel.init();

	revalidate();
	return resu;
    }


    // Methods

    //!@name interface
    //@{

    //! Deal with the end of an answer
    /**
     * @param action description of the user choice panel
     * @param choice selected by the user
     */
    public void handleChoice(String action, String choice)	{

	int i;
	String currTitle;
	MtcModemInterface modem = null;
	MtcPort port = null;
	WindowPattern wnd;
	boolean windowFound = false;

	MainFrame.writeInLog(new String("ScanPanel::handleChoice choice '" + choice + "' - action '" + action + "'"));

	// Both panels are cleared and the dialog desk is hidden before the action is examined. Cancel
	// and unrecognised actions therefore close the dialog too.
	clearPanel(choicePanel);

        window.clearPanel(this);
	frame.dialogDesk.setVisible(false);

	if (action.equals("Scan"))	{
	    // get the modem to analyse the port
	    for (i = 0; i < frame.getPortNb(); i++)	{
		// The first port with exactly this name wins. A listed port whose modem is null is handled
		// the same as no match and reported as not connected.
		if (MainFrame.getPortInList( i).name.equals(choice))	{
		    port = MainFrame.getPortInList( i);
		    modem = port.modem;
		    break;
		}
	    }

	    if (modem != null)	{

		// open the Scanning Window
		currTitle = MainFrame.data.scanWndTitle + port.name;
		for (i = 0; i < MainFrame.getWindowNb(); i++)	{
		    wnd = MainFrame.getWindow(i);
		    // An existing window is reused only if its type is "dialog" and its title matches
		    // exactly. An iconified one is restored, and if the restore is vetoed the veto is
		    // logged and the window is still made current.
		    if (wnd.getWindowType().equals("dialog") && currTitle.equals(wnd.getTitle()))	{
			if (wnd.isIcon())	{
			    MainFrame.writeInLog("The window was iconified");
			    try {
				wnd.setIcon(false);
			    } catch (PropertyVetoException e)	{
				MainFrame.writeInLog(new String("error in setIcon-False( '" + wnd.getTitle() + "' : " + e.getMessage()));
			    }
			}
			MainFrame.setCurrentWindow(i);
			windowFound = true;
			break;
		    }
		}

		if (!windowFound)	{
		    wnd = new ScanWindow(frame, frame.windowDesk, currTitle, MainFrame.data.scanWndIcon, port);
		    // Display the Scanning Window
		    wnd.setVisible(true);
		    int x = MainFrame.data.scanWndX;
		    int y = MainFrame.data.scanWndY;
		    int height = MainFrame.data.scanWndHeight;
		    int width = MainFrame.data.scanWndWidth;

		    // The y position is shifted by the desktop toolbar height so the window opens below
		    // the toolbar. Note that height is passed before width.
		    boolean resu = ((ScanWindow)wnd).init(x, y + MainFrame.data.desktopToolBarHeight, height, width, MainFrame.toColor(MainFrame.data.colorScanBackground, "win.3d.backgroundColor"));
		    // If init fails, the window has already been made visible but is never added to the
		    // desk or the window list.
		    if (resu)	{
			// On a JDesktopPane, an Integer constraint selects the layer, so this puts the window
			// in layer 1.
			frame.windowDesk.add( wnd, new Integer(1)	);
			frame.putInWindowList(wnd);
		    }   else	{
			MainFrame.writeInLog("ScanWindow::init failed so do not define the window in the program");
		    }
		}
	    }	else	{
		MainFrame.writeInLog(new String("The port '" + choice + "' is not connected"));
		String msg = res.getString("The_port_") + choice + res.getString("_is_not_connected");
		String[] options = new String[1];
		// There is a single button, labelled with the first valid-answer string.
		options[0] = MainFrame.data.dialogWndAnswerValid[0];
		JOptionPane.showOptionDialog(this,msg, res.getString("SCANNING"),
			       JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
			       null, options, options[0]);
	    }
	}
	else if (action.equals(new String("ScanCancel")))       {
	    MainFrame.writeInLog( "action recognized ScanCancel");
	}
	else    {
	    MainFrame.writeInLog("action not recognized '" + action + "'");
	}
    }
    //@}

}
