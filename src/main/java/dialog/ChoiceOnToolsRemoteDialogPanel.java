/*
 * Builds the dialog panel that asks the user to pick one connected port for a remote dialog, then
 * hands the confirmed choice to a ToolsRemoteDialogPanel. jbInit collects the connected port names
 * and preselects the tree's current port when it is in the list, writing it to the receiver's port
 * field. It then lays out one choice list and a confirm/cancel row. With no connected port it
 * warns, tears the dialog down and returns to the tree window. Cancel does the same teardown, and
 * the program ends with status 4 if no window has the tree title.
 */
package dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import mtc.MainFrame;

import ports.MtcPort;

public class ChoiceOnToolsRemoteDialogPanel extends AnswerPanel
implements ActionListener{
    
    /**
     * Concrete receiver type so jbInit can set its port field; getReceiver returns it as
     * AnswerPanelInterface.
     */
    private ToolsRemoteDialogPanel receiver;
    
    private ResourceBundle res;
    
    // Constructor
    public ChoiceOnToolsRemoteDialogPanel(MainFrame frm, ToolsRemoteDialogPanel panel, int nb) {
    super(frm, panel, nb);
    receiver = panel;
    // The message bundle is chosen at run time from MainFrame.data.bundleName.
    res = ResourceBundle.getBundle("dialog." + MainFrame.data.bundleName);
}

    // Initialization
    public boolean init() {
    boolean resu;
    
    try {
        // Any exception while building the GUI is logged and reported as false.
        resu = jbInit();
    } catch(Exception e) {
        MainFrame.writeInLog("error in ChoiceOnToolsRemoteDialogPanel::init");
        resu = false;
    }
    return(resu);
}
    
    // Gui initialization
    private boolean jbInit() throws Exception {
    	
    boolean init = true;
	
	// container (this)
	Color color = MainFrame.toColor(MainFrame.data.colorChoice, "win.mdi.backgroundColor");
	setBackground(color);
	setLayout(new BorderLayout(20,0));
	
	// number of connected ports
	String[] tmpPort = new String[frame.getPortNb()];
	// Only the first tmpNbPort entries of tmpPort are filled; e.g. 3 ports with only port 2
	// connected give [name2, null, null] and tmpNbPort 1.
	int tmpNbPort = 0;
	for (int i=0; i < frame.getPortNb() ; i++) {
        MtcPort currPort = MainFrame.getPortInList(i) ;
        // Unlike port settings, only connected ports are offered here, because a remote dialog
        // needs a live connection.
        if (currPort.connected) {
			tmpPort[tmpNbPort] = currPort.name;
            tmpNbPort ++;
		}
	}
	
    // not enough connection
	if (tmpNbPort < 1) {
		// Reached only when no port is connected; one connected port is enough for this dialog.
		String msg = res.getString("There_are_not_enough") + res.getString("to_establish_any");
		MainFrame.writeInLog(msg);
		String[] options = new String[1];
		options[0] = MainFrame.data.dialogWndAnswerValid[0];
		int resu = JOptionPane.showOptionDialog(this,
											msg,
											res.getString("DIALOG_WINDOW"),
											JOptionPane.DEFAULT_OPTION,
											JOptionPane.WARNING_MESSAGE,
											null,
											options,
											options[0]);
		// The dialog is removed and hidden before looking for the tree window, so control returns
		// to the tree view.
		parent.clearPanel(this);
		frame.dialogDesk.remove(parent);
		frame.dialogDesk.setVisible(false);

	    boolean found = false;
        int i;
	    // Finds the tree window by its configured title; break leaves i on the match.
	    for (i = 0; i < MainFrame.windowList.length; i++) {
  	       if (MainFrame.windowList[i].getTitle().equals(MainFrame.data.treeWndTitle)) {
  	           MainFrame.writeInLog("tree window found");
  	           found = true;
  	           break;
  	       }
  	    } // end for
        // No match means i equals windowList.length; the exit below keeps that index from reaching
        // setCurrentWindow.
        if (!found) {
        	String msg1 = res.getString("Tree_not_found_exit");
        	resu = JOptionPane.showOptionDialog(null,
							      				msg1,
							      				res.getString("CONFIGURATION"),
							      				JOptionPane.DEFAULT_OPTION,
							      				JOptionPane.ERROR_MESSAGE,
							      				null,
							      				options,
							      				options[0]);
        	System.exit(4);
        }
        
	    MainFrame.setCurrentWindow(i);

		// False tells init's caller that no panel was built.
		return false;
	}
    
    // labels and actions for choices
    String[] commLabel = new String[tmpNbPort];
    String[] commAction = new String[tmpNbPort];
    // Copying only tmpNbPort entries keeps nulls out of the choice list.
    for (int i = 0; i < tmpNbPort; i++) {
        commLabel[i] = tmpPort[i];
        commAction[i] = tmpPort[i];   
    }
    
    // default value
    int defaultPort = MainFrame.FindValue(MainFrame.currentPortInTree, commLabel);
    		
    // -1 is treated as no match, e.g. when the tree's current port is not connected; the first
    // connected port is then preselected, and index 0 exists because at least one port is
    // connected.
    if (defaultPort == -1) {
        defaultPort = 0;    }
	
    // The receiver is primed with the default so an immediate OK still carries a port.
    receiver.port = commLabel[defaultPort];
		
	// panel for the left side of the container
	JPanel tmpPanel = new JPanel();
	tmpPanel.setBackground(color);
	add(tmpPanel, BorderLayout.WEST);
			
	// panel for the right side of the container
	tmpPanel = new JPanel();
	tmpPanel.setBackground(color);
	add(tmpPanel, BorderLayout.EAST);
		
    // panel for the center of the container
	JPanel backPanel = new JPanel();
	backPanel.setBackground(color);
	
	// define layout for this panel
	GridBagLayout gridLayout = new GridBagLayout();
	backPanel.setLayout(gridLayout);

	// layout info
	GridBagConstraints layoutInfo = new GridBagConstraints();
	// All cells get weight 1, so filler panels absorb extra space evenly.
	layoutInfo.fill = GridBagConstraints.BOTH;
	layoutInfo.weightx = 1.;
	layoutInfo.weighty = 1.;
    	
    // verticle expandable space
    tmpPanel = new JPanel();
    tmpPanel.setBackground(color);
    layoutInfo.gridx = 0;
    layoutInfo.gridwidth = 9;
    layoutInfo.gridy = 0;
    layoutInfo.gridheight = 1;
    backPanel.add(tmpPanel, layoutInfo);

	// add the choice
    layoutInfo.gridx = 1;
    layoutInfo.gridwidth = 7;
    layoutInfo.gridy = 1;
    layoutInfo.gridheight = 4;
    boolean resu = initAskPanel(backPanel, MainFrame.data.choiceWndChoosePortLabel,
			  "CHOOSE_COM", commLabel, commAction, defaultPort,
			  MainFrame.toColor(MainFrame.data.choiceWndChoiceColor, "win.3d.backgroundColor"),	 
			  MainFrame.data.choiceWndAckLabel, layoutInfo);
    // Failure is logged and flagged, but the rest of the panel is still laid out.
    if (!resu) {
    	MainFrame.writeInLog("Can not initialize AskPanel");
    	init = false;
    }
		
	// verticle expandable space
	tmpPanel = new JPanel();
	tmpPanel.setBackground(color);
	// Row 5 spacer separates the choice from the buttons.
	layoutInfo.gridx = 0;
    layoutInfo.gridwidth = 1;
    layoutInfo.gridy = 5;
    layoutInfo.gridheight = 1;
    backPanel.add(tmpPanel, layoutInfo);
	
	// CONFIRM/CANCEL panel
	JPanel validPanel = new JPanel();
	validPanel.setBackground(MainFrame.toColor(MainFrame.data.choiceWndCancelColor, "win.3d.backgroundColor"));
	// confirmation button
	JButton validButton = new JButton(MainFrame.data.choiceWndAckLabel);
	// The command strings set here are the ones actionPerformed compares against.
	validButton.setActionCommand("OK");
	validButton.addActionListener(this);
	validPanel.add(validButton);
	// cancel button
	JButton cancelButton = new JButton(MainFrame.data.choiceWndCancelLabel);
	cancelButton.setActionCommand("CANCEL");
	cancelButton.addActionListener(this);
	validPanel.add(cancelButton);
	// add this panel
	layoutInfo.gridx = 2;
    layoutInfo.gridwidth = 5;
    layoutInfo.gridy = 6;
    layoutInfo.gridheight = 1;
    backPanel.add(validPanel, layoutInfo);
	
	// verticle expandable space
	tmpPanel = new JPanel();
	tmpPanel.setBackground(color);
	layoutInfo.gridx = 8;
    layoutInfo.gridwidth = 1;
    layoutInfo.gridy = 7;
    layoutInfo.gridheight = 1;
    backPanel.add(tmpPanel, layoutInfo);
	
	// add the backPanel to the container
	add(backPanel, BorderLayout.CENTER);
	
    // Build the component
    revalidate();

    // True only if the choice list was created.
    return(init);
}
    
    
    public AnswerPanelInterface getReceiver() {
    	return (receiver);
    }
    
    // manage the CONFIRM/CANCEL buttons
    public void actionPerformed(ActionEvent ev) {
    String msg;
        String action = ev.getActionCommand();
        // OK is delegated to the receiver with the literal "OK".
        if (action.equals("OK")) {
            receiver.handleChoice(action);
        } else if (action.equals("CANCEL")) {
            // Cancel repeats the teardown and tree-window lookup used when no port is connected.
            parent.clearPanel(this);
            frame.dialogDesk.remove(parent);
            frame.dialogDesk.setVisible(false);
            boolean found = false;
            int i;
  	       for (i = 0; i < MainFrame.windowList.length; i++) {
  	           if (MainFrame.windowList[i].getTitle().equals(MainFrame.data.treeWndTitle)) {
  	               MainFrame.writeInLog("tree window found");
  	               found = true;
  	               break;
  	           }
  	       } // end for
  	       if (!found) {
  	           msg = res.getString("Tree_not_found_exit");
                String[] options = new String[1];
                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                
                int resu = JOptionPane.showOptionDialog(null,
                                                msg,
                                                res.getString("CONFIGURATION"),
                                                JOptionPane.DEFAULT_OPTION,
                                                JOptionPane.ERROR_MESSAGE,
                                                null,
                                                options,
                                                options[0]);
                System.exit(4);
            }
  	        
  	       // Only reached with a valid index, since the not-found case has already exited.
  	       MainFrame.setCurrentWindow(i);
        } else {
                // An unknown command closes the dialog but leaves the current window unchanged.
                MainFrame.writeInLog("action not recognized");
                parent.clearPanel(this);
                frame.dialogDesk.remove(parent);
                frame.dialogDesk.setVisible(false);
        }
    }
}
