/*
 * Builds the panel shown for a new file: a radio choice of modem types, a radio choice of usable
 * ports and a cancel button, stacked in one GridBag column between empty colored spacer panels.
 * The constructor stores the FileNewPanel receiver and loads the translation bundle, and init then
 * builds the components, turning any exception into a false result. When the user validates a
 * choice, actionPerformed passes the action command and the chosen value to the receiver. On
 * cancel it removes the dialog from the dialog desk and reselects the tree window, and ends the
 * program if that window no longer exists.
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

/** Panel asking for the modem type and the port of a new file. */
public class ChoiceOnFileNewPanel extends AnswerPanelOk implements ActionListener {
    /** Ressource bundle (for translation) */
    private ResourceBundle res;

    /** Reference on the receiver */
    FileNewPanel receiver;

    /** Constructor */
    public ChoiceOnFileNewPanel(MainFrame frm, FileNewPanel panel, int nb) {
        // The superclass gets the panel as a generic receiver, while this class keeps it typed as
        // FileNewPanel so that handleChoice can be called on it directly.
        super(frm, panel, nb);

        receiver = panel;
        // The bundle name is "dialog." plus the configured bundleName; here it is used only for
        // the messages shown when cancel cannot find the tree window.
        res = ResourceBundle.getBundle("dialog."+MainFrame.data.bundleName);
    }

    /** Initialize the panel. */
    public boolean init() {
        boolean resu;

        // Any exception thrown while building the components is logged and reported as false, so
        // callers only check the boolean.
        try {
            resu = jbInit();
        }
        catch(Exception e) {
            MainFrame.writeInLog("error in ChoiceOnFileNewPanel::init");
            resu = false;
        }
        return resu;
    }

    /** Build the modem choice and the choice among the available ports */
    private boolean jbInit() throws Exception {
        boolean resu;                       // Save return of initAskPanel
        boolean init = true;                // Return value
        Color color;                        // Background color
        JPanel backPanel;                   // Central panel
        JPanel cancelPanel;                 // Panel for the cancel button 
        GridBagLayout gridLayout;           // Object containing the layout information
        GridBagConstraints layoutInfo;      // Specific grid bag construction
        JButton cancelButton;               // Button used as cancel answer
        JPanel tmpPanel;

        // Initialize the grid bag layout for this component
        color = MainFrame.toColor(MainFrame.data.colorChoice, "win.mdi.backgroundColor");
        setBackground(color);

        // The 20-pixel horizontal gap and the empty WEST and EAST panels act as side margins
        // around the central column.
        this.setLayout(new BorderLayout(20, 0));
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        this.add(tmpPanel, BorderLayout.WEST);
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        this.add(tmpPanel, BorderLayout.EAST);

        backPanel = new JPanel();
        backPanel.setBackground(color);

        gridLayout = new GridBagLayout();
        backPanel.setLayout(gridLayout);
        layoutInfo = new GridBagConstraints();
        // Every cell is in column 0 with weights of 1.0 and fill BOTH, so spacers and choices
        // share extra space and stretch to the column width.
        layoutInfo.fill = GridBagConstraints.BOTH;
        layoutInfo.gridx = 0;
        layoutInfo.gridwidth = 1;
        layoutInfo.weightx = 1.0;
        layoutInfo.weighty = 1.0;

        // Add a spacer
        layoutInfo.gridy = 0;
        layoutInfo.gridheight = 2; // Height of 2
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        backPanel.add(tmpPanel, layoutInfo);
      
        // Add the GUI component to ask for the modem type
        layoutInfo.gridy = 2;
        layoutInfo.gridheight = 1;

        // Labels and action values both come from each modem's type, so the value sent back to the
        // receiver is the label the user saw.
        String modemLabel[] = new String[MainFrame.data.modemArray.length];
        String modemAction[] = new String[MainFrame.data.modemArray.length];
        for(int i=0; i < MainFrame.data.modemArray.length; i++) {
            modemLabel[i] = MainFrame.data.modemArray[i].type;
            modemAction[i] = MainFrame.data.modemArray[i].type;
        }
        // The modem type currently selected in the tree is preselected; when FindValue returns -1
        // (type not in the list) the first modem is the default.
        int posM = MainFrame.FindValue(MainFrame.currentModemTypeInTree, modemLabel);
        if (posM == -1) posM = 0;
        // A failed initAskPanel only clears the return value: the rest of the panel is still built
        // so that the user can cancel.
        resu = initAskPanel(backPanel, MainFrame.data.choiceWndChooseModemLabel, "ModemValid", modemLabel, modemAction, posM, MainFrame.toColor(MainFrame.data.choiceWndChoiceColor, "win.3d.backgroundColor"), MainFrame.data.choiceWndAckLabel, layoutInfo);
        if (!resu) { 
            MainFrame.writeInLog("Can not initialize the AskPanelOk");
            init = false;
        }

        layoutInfo.gridx = 0;
        layoutInfo.gridy = 5;
        layoutInfo.gridwidth = 1;
        layoutInfo.gridheight = 2;
        layoutInfo.weightx = 1.0;
        layoutInfo.weighty = 1.0;
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        backPanel.add(tmpPanel, layoutInfo);
      
        layoutInfo.gridx = 0;
        layoutInfo.gridy = 7;
        layoutInfo.gridwidth = 1;
        layoutInfo.gridheight = 1;
        layoutInfo.weightx = 1.0;
        layoutInfo.weighty = 1.0;

        // Add a choice among the ports of the list.
        // Note: Port that are connected or invalid are not valid in the choice.
        int nbPort=0;
        // portArray is sized for every port but filled only with ports that are neither invalid
        // nor connected; nbPort counts the filled slots, so entries past nbPort stay null.
        String portArray[] = new String[frame.getPortNb()];
        for(int i=0; i < frame.getPortNb(); i++) {
            MtcPort p = MainFrame.getPortInList(i);
            if (!p.invalid && !p.connected) {
                portArray[nbPort] = p.name;
                nbPort++;
            }
        }
        // With no usable port, the port choice and its spacer are left out, and only the modem
        // choice and the cancel button remain.
        if (nbPort != 0) {
            // Copying into an array of exactly nbPort entries keeps nulls out of the choice; for
            // example, 4 ports of which 2 are usable give comLabel a length of 2.
            String comLabel[] = new String[nbPort];
            for(int i=0; i < nbPort; i++) {
                comLabel[i] = portArray[i];
            }
            // A tree port that is connected or invalid is not in comLabel, so FindValue returns -1
            // and the first usable port is preselected.
            int posP = MainFrame.FindValue(MainFrame.currentPortInTree, comLabel);
            if (posP == -1) posP = 0;  // Default position
            // The port names serve as both labels and actions, so the receiver gets back the
            // chosen port name.
            resu = initAskPanel(backPanel, MainFrame.data.choiceWndChoosePortLabel, "PortValid", comLabel, comLabel, posP, MainFrame.toColor(MainFrame.data.choiceWndChoiceColor, "win.3d.backgroundColor"), MainFrame.data.choiceWndAckLabel, layoutInfo);
            if (!resu) { 
                MainFrame.writeInLog("Can not initialize the AskPanelOk");
                init = false;
            }

            layoutInfo.gridx = 0;
            layoutInfo.gridy = 10;
            layoutInfo.gridwidth = 1;
            layoutInfo.gridheight = 2;
            layoutInfo.weightx = 1.0;
            layoutInfo.weighty = 1.0;

            tmpPanel = new JPanel();
            tmpPanel.setBackground(color);
            backPanel.add(tmpPanel, layoutInfo);
        }
      
        // Add to the panel the cancel button
        cancelPanel = new JPanel();
        cancelPanel.setBackground(MainFrame.toColor(MainFrame.data.choiceWndCancelColor, "win.3d.backgroundColor"));
        cancelButton = new JButton(MainFrame.data.choiceWndCancelLabel);
        // This command string is how actionPerformed tells the cancel button apart from the
        // validation events of the choices.
        cancelButton.setActionCommand("FileNewCancel");
        cancelButton.addActionListener(this);
        cancelPanel.add(cancelButton);

        layoutInfo.gridx = 0;
        // The cancel panel and the trailing spacer have fixed rows, so they keep the same place
        // whether or not the port choice was added.
        layoutInfo.gridy = 12;
        layoutInfo.gridwidth = 1;
        layoutInfo.gridheight = 3;
        layoutInfo.weightx = 1.0;
        layoutInfo.weighty = 1.0;            
        backPanel.add(cancelPanel, layoutInfo);

        layoutInfo.gridx = 0;
        layoutInfo.gridy = 17;
        layoutInfo.gridwidth = 1;
        layoutInfo.gridheight = 2;
        layoutInfo.weightx = 1.0;
        layoutInfo.weighty = 1.0;
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        backPanel.add(tmpPanel, layoutInfo);
      
        this.add(backPanel, BorderLayout.CENTER);

        // This is false if either choice failed to initialize, even though the panel has been
        // filled.
        return(init);
    }

    /**
     * Exposes the FileNewPanel through the interface type that AnswerPanelOk works with.
     */
    public AnswerPanelOkInterface getReceiver() {
        return receiver;
    }

    public void actionPerformed(ActionEvent ev) {
        RadioValueButton btn;
        String action = ev.getActionCommand();

        MainFrame.writeInLog("ChoiceOnFileNewPanel::performed( " + action + " )");
        
        if (action.equals("FileNewCancel")) {
            // The panel is cleared and its parent removed before the desk is hidden, and only then
            // is focus given back to the tree window.
            parent.clearPanel(this); 
            frame.dialogDesk.remove(parent); 
            frame.dialogDesk.setVisible(false);

            // Select the tree window again; exit if it does not exist
	    boolean found = false;
	    int i;
            // This is a linear search by exact title; the break leaves i at the index of the first
            // window titled treeWndTitle.
            for(i=0; i<MainFrame.windowList.length; i++) {
                if (MainFrame.windowList[i].getTitle().equals(MainFrame.data.treeWndTitle)) {
                    MainFrame.writeInLog("tree window found");
                    found = true;
                    break;
                }
            }
            // Without a tree window there is nothing to return to, so an error dialog with one
            // button (the first dialogWndAnswerValid label) is shown and the process exits with
            // status 4.
            if (!found) {
                String msg = res.getString("Tree_not_found_exit");
 
                //Custom button text
                String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
	        System.exit(4);
            }
            // Reaching this line means the search succeeded, so i indexes the tree window.
            MainFrame.setCurrentWindow(i);
        }
        else { 
            // Every event that is not a cancel is cast to RadioValueButton; its command
            // ("ModemValid" or "PortValid") tells the receiver which choice the value answers.
            btn = (RadioValueButton)ev.getSource();
            // Send back the chosen value to the receiver
            receiver.handleChoice(action, btn.getChosenAction());
        }
    }  
}
