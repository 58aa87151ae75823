/*
 * Builds a choice panel listing only the connected ports, with the port currently chosen in the
 * tree preselected and a cancel button below. If no port is connected, it warns and reports a
 * failed build instead. Cancel removes the dialog and returns to the tree window, or ends the
 * program with status 4. Any other action goes to the ScanPanel given at construction.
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

/**
 * Class ChoiceOnScanPanel used to handle choice on scanning tool
 */
public class ChoiceOnScanPanel extends AnswerPanelOk implements ActionListener {
    /**
     * Messages for both the no-connected-port warning and the cancel path. The bundle is loaded at
     * construction.
     */
    private ResourceBundle res;
    /**
     * Kept with its concrete type so that handleChoice can be called on it.
     */
    ScanPanel receiver;

    public ChoiceOnScanPanel(MainFrame frm, ScanPanel rcv) {
	super(frm, rcv, 1);	  // one panel

	receiver = rcv;

	res = ResourceBundle.getBundle ("dialog."+MainFrame.data.bundleName);
    }

    public AnswerPanelOkInterface getReceiver() {
	return receiver;
    }

    /**
     * Returns false both when jbInit throws and when it finds no connected port.
     */
    public boolean init() {
	boolean resu;

        try {
            resu = jbInit();
        } catch(Exception e) {
            MainFrame.writeInLog("error in ChoiceOnScanPanel::init");
            resu = false;
        }

	return resu;
    }

    private boolean jbInit() throws Exception {
	boolean init = true;

	Color color = MainFrame.toColor(MainFrame.data.colorChoice, 
					"win.mdi.backgroundColor");
        this.setBackground(color);
	this.setLayout(new BorderLayout(20, 0));

	// adding the invisible panels that will be the left and right border
	JPanel tmpPanel = new JPanel();
	tmpPanel.setBackground(color);
        this.add(tmpPanel, BorderLayout.WEST);

	tmpPanel = new JPanel();
	tmpPanel.setBackground(color);
        this.add(tmpPanel, BorderLayout.EAST);

	// add the resizable panel whisch will be automatically 
	// scaled to organize the central part of the window
	JPanel backPanel = new JPanel();
	backPanel.setBackground(color);
	GridBagLayout gridLayout = new GridBagLayout();
        backPanel.setLayout(gridLayout);
        GridBagConstraints layoutInfo = new GridBagConstraints();

        // Each cell stretches with weight 1.0, so spare height is split among the spacers, the
        // list and the cancel row.
        layoutInfo.fill = GridBagConstraints.BOTH;
	layoutInfo.gridx = 0;
	layoutInfo.gridwidth = 1;
	layoutInfo.weightx = 1.0;
	layoutInfo.weighty = 1.0;

	// vertically enlargeable part
	layoutInfo.gridy = 0;
	layoutInfo.gridheight = 2;
	tmpPanel = new JPanel();
	tmpPanel.setBackground(color);
        backPanel.add(tmpPanel, layoutInfo);

	// top title
	layoutInfo.gridy = 2;
	layoutInfo.gridheight = 1;

	// Sized for all ports but filled from the front with connected names only. With four ports
	// where ports 1 and 3 are connected, entries 0 and 1 hold their names, nbPort ends at 2, and
	// entries 2 and 3 stay null.
	String[] portArray = new String[frame.getPortNb()];
	int nbPort = 0;
	for (int i = 0; i < frame.getPortNb(); i++) {
	    MtcPort p = MainFrame.getPortInList(i);
	    if (p.connected) {
		portArray[nbPort] = p.name;
		nbPort++;
	    }
	}

	// Returns before the list, the cancel button or backPanel are added. The panel then holds only
	// its two side spacers, with no cancel control.
	if (nbPort == 0) {
	    String msgE = res.getString("there_is_no_connected");
	    String[] options        = { 
		MainFrame.data.dialogWndAnswerValid[0] };

	    JOptionPane.showOptionDialog(this, msgE, 
                                       res.getString("scanning_tool"),
				       JOptionPane.DEFAULT_OPTION,
				       JOptionPane.WARNING_MESSAGE,
				       null, options, options[0]);

	    return false;
	}

	// Copies the first nbPort names into exact-size arrays, so no null entries reach initAskPanel.
	String[] portLabel = new String[nbPort];
	String[] portAction = new String[nbPort];
	for (int i = 0; i < nbPort; i++) {
	    portLabel[i] = portArray[i];
	    portAction[i] = portArray[i];
	}

	int pos = MainFrame.FindValue(MainFrame.currentPortInTree, portLabel);
	// A port not found among the connected ones, or absent from the tree, falls back to the first
	// connected port.
	if (pos == -1) pos = 0;
	boolean resu = initAskPanel(backPanel, 
				    MainFrame.data.choiceWndChoosePortLabel,
				    "Scan", 
				    portLabel, portAction,
				    pos,
				    MainFrame.toColor(MainFrame.data.choiceWndChoiceColor, "win.3d.backgroundColor"), 
				    MainFrame.data.choiceWndAckLabel, 
				    layoutInfo);
	if (!resu) {
	    MainFrame.writeInLog ("Can not initialize the AskPanelOk");
	    init = false;
	}

	// center invisible panel (cancel part of the panel)
	layoutInfo.gridx = 0;
	layoutInfo.gridy = 5;
	layoutInfo.gridwidth = 1;
	layoutInfo.gridheight = 2;
	layoutInfo.weightx = 1.0;
	layoutInfo.weighty = 1.0;
	tmpPanel = new JPanel();
	tmpPanel.setBackground(color);
        backPanel.add(tmpPanel, layoutInfo);

	// bottom cancel button
	JPanel cancelPanel = new JPanel();
	cancelPanel.setBackground(MainFrame.toColor(MainFrame.data.choiceWndCancelColor, "win.3d.backgroundColor"));

	JButton cancelButton = new JButton(MainFrame.data.choiceWndCancelLabel);
	// Must match the string tested in actionPerformed, because every other command is treated as a
	// port selection.
	cancelButton.setActionCommand("ScanCancel");
	cancelButton.addActionListener(this);

	cancelPanel.add(cancelButton);

	layoutInfo.gridx = 0;
	layoutInfo.gridy = 7;
	layoutInfo.gridwidth = 1;
	layoutInfo.gridheight = 1;
	layoutInfo.weightx = 1.0;
	layoutInfo.weighty = 1.0;
        backPanel.add(cancelPanel, layoutInfo);

	// bottom vertically enlargeable panel
	layoutInfo.gridx = 0;
	layoutInfo.gridy = 10;
	layoutInfo.gridwidth = 1;
	layoutInfo.gridheight = 2;
	layoutInfo.weightx = 1.0;
	layoutInfo.weighty = 1.0;
	tmpPanel = new JPanel();
	tmpPanel.setBackground(color);
        backPanel.add(tmpPanel, layoutInfo);

        this.add(backPanel, BorderLayout.CENTER);

	return init;
    }

    public void actionPerformed(ActionEvent ev) {
        String action = ev.getActionCommand();

        // The dialog is removed and hidden first, then the tree window is searched for.
        if (action.equals("ScanCancel")) {
            parent.clearPanel(this);
            frame.dialogDesk.remove(parent);
	    frame.dialogDesk.setVisible(false);

	    boolean found = false;
	    int i;
	    // The break keeps i on the matching window, so setCurrentWindow receives that window's
	    // index rather than the next one.
	    for (i = 0; i < MainFrame.windowList.length && ! found; i++) {
		if (MainFrame.windowList[i].getTitle().equals(MainFrame.data.treeWndTitle)) {
		    MainFrame.writeInLog ("tree window found");
		    found = true;
		    break;
		}
	    }
	    if (! found) {
		String msg = res.getString("Tree_not_found_exit");
		String[] options        = { 
		    MainFrame.data.dialogWndAnswerValid[0] };

		JOptionPane.showOptionDialog(null, msg,
					   res.getString("CONFIGURATION"),
					   JOptionPane.DEFAULT_OPTION,
					   JOptionPane.ERROR_MESSAGE,
					   null, options, options[0]);

		// With no tree window to return to, the program ends with status 4 once the message is
		// acknowledged.
		System.exit(4);
	    }

	    MainFrame.setCurrentWindow(i);
        } else {
	    // Non-cancel events must come from a RadioValueButton, since the source is cast to one.
	    // Its chosen port name is passed on with the command.
	    RadioValueButton btn = (RadioValueButton)ev.getSource();
	    receiver.handleChoice(action, btn.getChosenAction());
	}
    }
}
