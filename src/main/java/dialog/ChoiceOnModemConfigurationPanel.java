/*
 * Builds a choice panel listing every modem type from MainFrame.data.modemArray, with the type
 * currently chosen in the tree preselected and a cancel button below. Cancel removes the dialog
 * and returns to the tree window, or ends the program with status 4 if that window is missing. Any
 * other action goes to the ModemConfigurationPanel given at construction.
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
 * Class ChoiceOnModemConfigurationPanel used to handle modem
 * configuration dialog choice panel
 */
public class ChoiceOnModemConfigurationPanel extends AnswerPanelOk implements ActionListener {

    /**
     * Used only on the cancel path. It is loaded in the constructor from the bundle named by
     * MainFrame.data.bundleName, so a missing bundle makes construction throw.
     */
    private ResourceBundle res;

    /**
     * Kept with its concrete type because handleChoice is called on it directly. The same object
     * goes to super as the answer receiver.
     */
    ModemConfigurationPanel receiver;

    public ChoiceOnModemConfigurationPanel(MainFrame frm,
		ModemConfigurationPanel panel, int nb) {
	super(frm, panel, nb);

	receiver = panel;

	res = ResourceBundle.getBundle ("dialog."+MainFrame.data.bundleName);
    }

    public AnswerPanelOkInterface getReceiver() {
	return receiver;
    }

    /**
     * Returns false instead of throwing: any exception from jbInit is logged and reported as a
     * failed build.
     */
    public boolean init() {
	boolean resu;

        try {
            resu = jbInit();
        } catch(Exception e) {
            MainFrame.writeInLog("error in ChoiceOnModemConfigurationPanel::init");
            resu = false;
        }

	return resu;
    }

    private boolean jbInit() throws Exception {
	// Stays true unless initAskPanel fails, and the rest of the panel is still built in that case.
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

        // Every cell fills its area and has weight 1.0, so extra height is shared among the
        // spacers, the list and the cancel row.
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

	// Label and action hold the same type string, so the value handed back on selection is the
	// modem type itself.
	String[] modemLabel = new String[MainFrame.data.modemArray.length];
	String[] modemAction = new String[MainFrame.data.modemArray.length];
	for (int i = 0; i < MainFrame.data.modemArray.length; i++) {
	    modemLabel[i] = MainFrame.data.modemArray[i].type;
	    modemAction[i] = MainFrame.data.modemArray[i].type;
	}

	int pos = MainFrame.FindValue(MainFrame.currentModemTypeInTree, 
				      modemLabel);

	// When FindValue returns -1, the first entry is preselected.
	if (pos == -1) pos = 0;

	boolean resu = initAskPanel(backPanel, 
			    MainFrame.data.choiceWndChooseModemLabel,
			    "ModemConfig", 
			    modemLabel, modemAction,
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
	// Must match the string tested in actionPerformed, because any other command is treated as a
	// selection.
	cancelButton.setActionCommand("ModemConfigCancel");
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

        if (action.equals("ModemConfigCancel")) {
            parent.clearPanel(this);
            frame.dialogDesk.remove(parent);
	    frame.dialogDesk.setVisible(false);

	    boolean found = false;
	    int i;
	    // The break keeps i at the matching index and skips the extra i++ that the !found test
	    // alone would allow. For a tree window at index 2, setCurrentWindow gets 2.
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

		// Reached only after the dialog has already been removed, so the program ends with no
		// window to return to.
		System.exit(4);
	    }

	    MainFrame.setCurrentWindow(i);
        } else {
	    // Every non-cancel event must come from a RadioValueButton, since the source is cast to
	    // one.
	    RadioValueButton btn = (RadioValueButton)ev.getSource();
	    receiver.handleChoice(action, btn.getChosenAction());
	}
    }
}
