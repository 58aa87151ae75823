/*
 * Builds the dialog panel that asks the user to pick two different connected ports, then hands the
 * confirmed choice to a ToolsPeerPanel. jbInit gathers the names of connected ports and writes the
 * defaults into the receiver's firstPort and secondPort before any button can be pressed. It then
 * lays out two choice lists and a confirm/cancel row. With fewer than two connected ports it
 * warns, tears the dialog down and returns to the tree window. actionPerformed hands OK to the
 * receiver. Cancel also returns to the tree window, and the program ends with status 4 if no
 * window has the tree title.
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

public class ChoiceOnToolsPeerPanel extends AnswerPanel
implements ActionListener{
    
    /**
     * Typed as the concrete ToolsPeerPanel so jbInit can write firstPort and secondPort directly;
     * getReceiver exposes it only through AnswerPanelInterface.
     */
    private ToolsPeerPanel receiver;
    
    private ResourceBundle res;
    
    // Constructor
    public ChoiceOnToolsPeerPanel(MainFrame frm, ToolsPeerPanel panel, int nb) {
    super(frm, panel, nb);
    receiver = panel;
    // The bundle name comes from configuration data, so the language of every message and dialog
    // title here follows MainFrame.data.bundleName.
    res = ResourceBundle.getBundle("dialog." + MainFrame.data.bundleName);
}

    // Initialization
    public boolean init() {
    boolean resu;
    
    try {
        // Any exception thrown while building the GUI is logged and reported as false, so callers
        // only ever see a boolean.
        resu = jbInit();
    } catch(Exception e) {
        MainFrame.writeInLog("error in ChoiceOnToolsPeerPanel::init");
        resu = false;
    }
    return(resu);
}
    
    // Gui initialization
    private boolean jbInit() throws Exception {
    	
    boolean init = true;
	
	// container (this)
	Color color = MainFrame.toColor(MainFrame.data.colorChoice, "win.mdi.backgroundColor");
	// This colour is reused for every filler panel, so the spacers blend into the background.
	setBackground(color);
	setLayout(new BorderLayout(20,0));
	
	// number of connected ports
	String[] tmpPort = new String[frame.getPortNb()];
	// tmpPort is sized for all ports but only its first tmpNbPort slots are filled; e.g. 4 ports
	// with ports 1 and 3 connected give [name1, name3, null, null] and tmpNbPort 2.
	int tmpNbPort = 0;
	for (int i=0; i < frame.getPortNb() ; i++) {
        MtcPort currPort = MainFrame.getPortInList(i) ;
        if (currPort.connected) {
			tmpPort[tmpNbPort] = currPort.name;
            tmpNbPort ++;
		}
	}
	
    // not enough connection
	if (tmpNbPort < 2) {
		// Reached with zero or one connected port, since a peer choice needs two distinct ports.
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
		// The panel is cleared and the dialog desk removed and hidden before the tree window is
		// looked up, so the user lands back on the tree.
		parent.clearPanel(this);
		frame.dialogDesk.remove(parent);
		frame.dialogDesk.setVisible(false);

	    boolean found = false;
        int i;
	    // Linear search by title; on a match i stays at the matching index because of the break.
	    for (i = 0; i < MainFrame.windowList.length; i++) {
  	       if (MainFrame.windowList[i].getTitle().equals(MainFrame.data.treeWndTitle)) {
  	           MainFrame.writeInLog("tree window found");
  	           found = true;
  	           break;
  	       }
  	    } // end for
        // Without a match i equals windowList.length, and the program exits here, so
        // setCurrentWindow below only ever receives a valid index.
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

		// False tells init's caller that no usable panel was built.
		return false;
	}
    
    // labels and actions for choices
    String[] commLabel = new String[tmpNbPort];
    String[] commAction = new String[tmpNbPort];
    // Copies only the filled slots, so the choice lists never contain the trailing nulls of
    // tmpPort.
    for (int i = 0; i < tmpNbPort; i++) {
        commLabel[i] = tmpPort[i];
        commAction[i] = tmpPort[i];   
    }
    
    // default values
    int defaultFirstPort = 0;
    int defaultSecondPort = 1;
    
    // Indices 0 and 1 are always valid here because the early return guarantees at least two
    // connected ports; the receiver already holds a distinct pair if the user confirms without
    // changing anything.
    receiver.firstPort = commLabel[defaultFirstPort];
    receiver.secondPort = commLabel[defaultSecondPort];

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
	// Every cell gets weight 1 in both directions, so the empty filler panels take their share of
	// extra space and keep the choices centred.
	layoutInfo.fill = GridBagConstraints.BOTH;
	layoutInfo.weightx = 1.;
	layoutInfo.weighty = 1.;
    	
    // verticle expandable space
    tmpPanel = new JPanel();
    tmpPanel.setBackground(color);
    // Row 0, spanning all 9 columns: top spacer.
    layoutInfo.gridx = 0;
    layoutInfo.gridwidth = 9;
    layoutInfo.gridy = 0;
    layoutInfo.gridheight = 1;
    backPanel.add(tmpPanel, layoutInfo);

	// add the choice1
    layoutInfo.gridx = 1;
    layoutInfo.gridwidth = 7;
    layoutInfo.gridy = 1;
    layoutInfo.gridheight = 4;
    boolean resu = initAskPanel(backPanel, MainFrame.data.choiceWndChooseCom1Label,
			  "CHOOSE_COM1", commLabel, commAction, defaultFirstPort,
			  MainFrame.toColor(MainFrame.data.choiceWndChoiceColor, "win.3d.backgroundColor"),	 
			  				  MainFrame.data.choiceWndAckLabel, layoutInfo);
    // A failed choice list is logged and marks the result false, but the rest of the panel is
    // still built.
    if (!resu) {
    	MainFrame.writeInLog("Can not initialize AskPanel");
    	init = false;
    }
		
	// verticle expandable space
    tmpPanel = new JPanel();
    tmpPanel.setBackground(color);
    layoutInfo.gridx = 0;
    layoutInfo.gridwidth = 9;
    layoutInfo.gridy = 5;
    layoutInfo.gridheight = 1;
    backPanel.add(tmpPanel, layoutInfo);

	// add the choice2
    layoutInfo.gridx = 1;
    layoutInfo.gridwidth = 7;
    layoutInfo.gridy = 6;
    layoutInfo.gridheight = 4;
    resu = initAskPanel(backPanel, MainFrame.data.choiceWndChooseCom2Label,
	  					 "CHOOSE_COM2", 
	  					 commLabel, commAction, defaultSecondPort, 
	  					 MainFrame.toColor(MainFrame.data.choiceWndChoiceColor, "win.3d.backgroundColor"),	 
	  					 MainFrame.data.choiceWndAckLabel, layoutInfo);
    if (!resu) {
    	MainFrame.writeInLog("Can not create AskPanel");
    	init = false;
    }
	
	// verticle expandable space
	tmpPanel = new JPanel();
	tmpPanel.setBackground(color);
	// Row 10 spacer between the second choice and the buttons.
	layoutInfo.gridx = 0;
    layoutInfo.gridwidth = 1;
    layoutInfo.gridy = 10;
    layoutInfo.gridheight = 1;
    backPanel.add(tmpPanel, layoutInfo);
	
	// CONFIRM/CANCEL panel
	JPanel validPanel = new JPanel();
	validPanel.setBackground(MainFrame.toColor(MainFrame.data.choiceWndCancelColor, "win.3d.backgroundColor"));
	// confirmation button
	JButton validButton = new JButton(MainFrame.data.choiceWndAckLabel);
	// These command strings must match the literals tested in actionPerformed.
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
    layoutInfo.gridy = 11;
    layoutInfo.gridheight = 1;
    backPanel.add(validPanel, layoutInfo);
	
	// verticle expandable space
	tmpPanel = new JPanel();
	tmpPanel.setBackground(color);
	// Bottom-right spacer on row 12, column 8, closes the grid.
	layoutInfo.gridx = 8;
    layoutInfo.gridwidth = 1;
    layoutInfo.gridy = 12;
    layoutInfo.gridheight = 1;
    backPanel.add(tmpPanel, layoutInfo);
	
	// add the backPanel to the container
	add(backPanel, BorderLayout.CENTER);
	
    // Build the component
    revalidate();

    // True only if both choice lists were created.
    return(init);
}
    
    
    public AnswerPanelInterface getReceiver() {
    	return (receiver);
    }
    
    // manage the CONFIRM/CANCEL buttons
    public void actionPerformed(ActionEvent ev) {
    String msg;
        // Dispatches on the command string set on each button, not on the event source.
        String action = ev.getActionCommand();
        if (action.equals("OK")) {
            // Confirmation is delegated entirely to the receiver, which gets the literal "OK".
            receiver.handleChoice(action);
        } else if (action.equals("CANCEL")) {
            // Cancel performs the same teardown and return to the tree window as the
            // not-enough-ports path in jbInit.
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
  	        
  	       MainFrame.setCurrentWindow(i);
        } else {
                // An unknown command still closes the dialog but does not switch the current
                // window.
                MainFrame.writeInLog("action not recognized");
                parent.clearPanel(this);
                frame.dialogDesk.remove(parent);
                frame.dialogDesk.setVisible(false);
                MainFrame.writeInLog("********** dialogDesk invisible");
        }
    }
}
