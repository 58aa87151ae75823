/*
 * Builds a choice panel listing every port known to the frame, with the first port preselected and
 * a cancel button below. Steps are written to the log. Cancel removes the dialog and returns to
 * the tree window, or ends the program with status 4 if that window is missing. Any other action
 * goes to the OpenPortPanel given at construction.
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

/**
 * Class ChoiceOnOpenPortPanel used to handle open port dialog
 */
public class ChoiceOnOpenPortPanel extends AnswerPanelOk implements ActionListener {
    /**
     * Used only on the cancel path. It is loaded once in the constructor, so a missing bundle
     * makes construction throw.
     */
    private ResourceBundle res;
    /**
     * Kept with its concrete type so that handleChoice can be called on it. The same object is
     * handed to super.
     */
    OpenPortPanel receiver;

    public ChoiceOnOpenPortPanel(MainFrame frm, OpenPortPanel panel, 
				 int nb) {
	super(frm, panel, nb);

	receiver = panel;

	res = ResourceBundle.getBundle ("dialog."+MainFrame.data.bundleName);
    }

    /**
     * Any exception from jbInit is logged and turned into a false result.
     */
    public boolean init() {
	boolean resu;

        try {
            resu = jbInit();
        } catch(Exception e) {
            MainFrame.writeInLog("error in ChoiceOnOpenPortPanel::init");
            resu = false;
        }

	return resu;
    }

    private boolean jbInit() throws Exception {
	MainFrame.writeInLog("ChoiceOnOpenPortPanel::init()");
	boolean init = true;

	Color color = MainFrame.toColor(MainFrame.data.colorChoice,
					"win.mdi.backgroundColor");
        this.setBackground(color);
	// 20-pixel horizontal gap between the blank side panels and the central column.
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

	// The port name serves as both label and action, so the chosen value is the port name. Unlike
	// the modem panel, no current value is looked up, and index 0 is always preselected.
	String[] comLabel = new String[frame.getPortNb()];
	for (int i = 0; i < frame.getPortNb(); i++) {
	    comLabel[i] = MainFrame.getPortInList(i).name;
	}

	boolean resu = initAskPanel(backPanel, 
				    MainFrame.data.choiceWndChoosePortLabel,
				    "PortValid", 
				    comLabel, comLabel,
				    0,
				    MainFrame.toColor(MainFrame.data.choiceWndChoiceColor, "win.3d.backgroundColor"), 
				    MainFrame.data.choiceWndAckLabel, 
				    layoutInfo);
	// A failed initAskPanel is logged, but building goes on, so the "built" log line below appears
	// either way.
	if (!resu) {
	    MainFrame.writeInLog ("Can not initialize the AskPanelOk");
	    init = false;
	}
	MainFrame.writeInLog ("AskPanelOk built");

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
	// The cancel button sits in an inner panel placed in the center of a BorderLayout, so it stays
	// centered as the row stretches.
	cancelPanel.setLayout(new BorderLayout());
	JPanel btnPanel = new JPanel();

	JButton cancelButton = new JButton(MainFrame.data.choiceWndCancelLabel);
	cancelButton.setActionCommand("OpenPortCancel");
	cancelButton.addActionListener(this);

	btnPanel.add(cancelButton);
	cancelPanel.add(btnPanel, BorderLayout.CENTER);

	layoutInfo.gridx = 0;
	layoutInfo.gridy = 7;
	layoutInfo.gridwidth = 1;
	// Height 3 spans rows 7-9 and meets the bottom spacer at row 10 with no empty rows between
	// them.
	layoutInfo.gridheight = 3;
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

    public AnswerPanelOkInterface getReceiver() {
	return receiver;
    }
    public void actionPerformed(ActionEvent ev) {
        String action = ev.getActionCommand();

	MainFrame.writeInLog ("ChoiceOnOpenPortPanel::performed( "+action+" )");
        // Cancel detaches the dialog before searching for the tree window, so the dialog is gone
        // even if the program then exits.
        if (action.equals("OpenPortCancel")) {
            parent.clearPanel(this);
            frame.dialogDesk.remove(parent);
	    frame.dialogDesk.setVisible(false);

	    boolean found = false;
	    int i;
	    // The break leaves i at the matching index. Without it, the loop's i++ would run once
	    // more, and setCurrentWindow would receive the next index.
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

		// Status 4 ends the program after the user acknowledges the message, and setCurrentWindow
		// is never reached.
		System.exit(4);
	    }

	    MainFrame.setCurrentWindow(i);
        } else {
	    // Any other command is expected from a RadioValueButton, and its chosen port name is
	    // forwarded along with the command.
	    RadioValueButton btn = (RadioValueButton)ev.getSource();
	    MainFrame.writeInLog ("ChoiceOnOpenPortPanel::actionPerformed calls OpenPortPanel::handleChoice");
	    receiver.handleChoice(action, btn.getChosenAction());
	}
    }
}
