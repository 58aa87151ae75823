/*
 * Builds the dialog panel that asks the user to pick one port for configuration, then hands the
 * confirmed choice to a ToolsPortSettingsPanel. jbInit lists ports that are neither invalid nor
 * connected. It preselects the port currently selected in the tree when that port is in the list
 * and writes it into the receiver's port field before any button can be pressed. It then lays out
 * a single choice list and a confirm/cancel row. actionPerformed hands OK to the receiver. Cancel
 * closes the dialog and returns to the tree window, and the program ends with status 4 if no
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

public class ChoiceOnToolsPortSettingsPanel extends AnswerPanel
implements ActionListener{
    
    /**
     * Concrete type so jbInit can set receiver.port; getReceiver exposes it only as
     * AnswerPanelInterface.
     */
    private ToolsPortSettingsPanel receiver;
    
    private ResourceBundle res;
    
    // Constructor
    public ChoiceOnToolsPortSettingsPanel(MainFrame frm, ToolsPortSettingsPanel panel, int nb) {
    super(frm, panel, nb);
    receiver = panel;
    // Messages and titles come from a bundle chosen by MainFrame.data.bundleName.
    res = ResourceBundle.getBundle("dialog." + MainFrame.data.bundleName);
}

    // Initialization
    public boolean init() {
    boolean resu;
    
    try {
        // Exceptions from GUI building are logged and turned into false.
        resu = jbInit();
    } catch(Exception e) {
        MainFrame.writeInLog("error in ChoiceOnToolsPortSettingsPanel::init");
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
	
	// valid ports that are not connected yet
	String[] portArray = new String[frame.getPortNb()];
	// Only the first nbPort slots of portArray are filled; e.g. ports A (connected), B (invalid),
	// C give [C, null, null] and nbPort 1.
	int nbPort = 0;
	for (int i=0; i < frame.getPortNb() ; i++) {
        MtcPort p = MainFrame.getPortInList(i);
        // A port qualifies only if it is both valid and not connected, so ports in use are never
        // offered for reconfiguration.
        if (!p.invalid && !p.connected) {
			portArray[nbPort] = p.name;
			nbPort ++;
		}
	}
	// not enough non connections
	if (nbPort == 0) {
		// With no candidate port the user is only warned and false is returned; this path does not
		// touch dialogDesk or the current window.
		String msg1 = res.getString("all_the_ports") + res.getString("to_config_them");
		String[] options = new String[1];
		options[0] = MainFrame.data.dialogWndAnswerValid[0];
		
		int resu1 = JOptionPane.showOptionDialog(this,
								                  msg1,
								                  res.getString("port_cfg"),
								                  JOptionPane.DEFAULT_OPTION,
								                  JOptionPane.WARNING_MESSAGE,
								                  null,
								                  options,
								                  options[0]);
		return(false);
	}
    
    // labels and actions for choices
    String[] commLabel = new String[nbPort];
    String[] commAction = new String[nbPort];
    // Trimming to nbPort keeps trailing nulls out of the choice list.
    for (int i = 0; i < nbPort; i++) {
        commLabel[i] = portArray[i];
        commAction[i] = portArray[i];   
    }
    
    // default value
    int defaultPort = MainFrame.FindValue(MainFrame.currentPortInTree, commLabel);
    		
    // -1 is treated as no match, e.g. when the tree's current port is connected or invalid; the
    // first candidate is then preselected, and index 0 exists because nbPort is at least 1 here.
    if (defaultPort == -1) {
        defaultPort = 0;    }
	
    // The receiver holds the default before the user interacts, so confirming without a change
    // still carries a port.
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
	// Weight 1 on every cell lets the empty filler panels share the extra space.
	layoutInfo.fill = GridBagConstraints.BOTH;
	layoutInfo.weightx = 1.;
	layoutInfo.weighty = 1.;

	// vertical expandable space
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
    // A failed choice list marks the result false but does not stop the layout.
    if (!resu) {
    	MainFrame.writeInLog("Can not initialize AskPanel");
    	init = false;
    }
		
	// verticle expandable space
	tmpPanel = new JPanel();
	tmpPanel.setBackground(color);
	// Row 5 spacer between the choice and the buttons.
	layoutInfo.gridx = 0;
    layoutInfo.gridwidth = 1;
    layoutInfo.gridy = 5;
    layoutInfo.gridheight = 1;
    backPanel.add(tmpPanel, layoutInfo);
	
	// CONFIRM/CANCEL panel
	JPanel buttonPanel = new JPanel();
	buttonPanel.setBackground(MainFrame.toColor(MainFrame.data.choiceWndCancelColor, "win.3d.backgroundColor"));
	// confirmation button
	JButton validButton = new JButton(MainFrame.data.choiceWndAckLabel);
	// "OK" and "CANCEL" must match the strings compared in actionPerformed.
	validButton.setActionCommand("OK");
	validButton.addActionListener(this);
	buttonPanel.add(validButton);
	// cancel button
	JButton cancelButton = new JButton(MainFrame.data.choiceWndCancelLabel);
	cancelButton.setActionCommand("CANCEL");
	cancelButton.addActionListener(this);
	buttonPanel.add(cancelButton);
	// add this panel
	layoutInfo.gridx = 2;
    layoutInfo.gridwidth = 5;
    layoutInfo.gridy = 6;
    layoutInfo.gridheight = 1;
    backPanel.add(buttonPanel, layoutInfo);
	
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
        // Confirmation is left to the receiver, which gets the literal "OK".
        if (action.equals("OK")) {
            receiver.handleChoice(action);
        } else if (action.equals("CANCEL")) {
            // Cancel clears and hides the dialog, then looks up the tree window by title.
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
  	       // When no title matches, i has run past the end of windowList; exiting here keeps that
  	       // index from reaching setCurrentWindow.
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
                // Unrecognised commands close the dialog without switching windows.
                MainFrame.writeInLog("action not recognized");
                parent.clearPanel(this);
                frame.dialogDesk.remove(parent);
                frame.dialogDesk.setVisible(false);
        }
    }
}
