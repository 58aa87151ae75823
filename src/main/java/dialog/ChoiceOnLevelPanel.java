/*
 * Builds the panel that asks for the level: one radio choice over the configured level names, with
 * the current level preselected, and a cancel button, laid out in a GridBag column with colored
 * spacers. init wraps the build so that failures become a logged false result. Validating a level
 * sends the action command and the chosen level name to the LevelPanel receiver. Cancel removes
 * the dialog from the desk and reselects the tree window, and ends the program if that window is
 * missing.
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

/** Panel asking for the level. */
public class ChoiceOnLevelPanel extends AnswerPanelOk implements ActionListener {
    /** Ressource bundle (for translation) */
    private ResourceBundle res;

    /** Reference on the receiver */
    LevelPanel receiver;

    /** Constructor */
    public ChoiceOnLevelPanel(MainFrame frm, LevelPanel panel, int nb) {
        // The receiver is stored as LevelPanel so that handleChoice is reachable, while the
        // superclass keeps it as a generic panel.
        super(frm, panel, nb);

        receiver = panel;
        // The bundle supplies only the messages used when cancel finds no tree window.
        res = ResourceBundle.getBundle("dialog."+MainFrame.data.bundleName);
    }

    /** Retrieve the receiver */
    public AnswerPanelOkInterface getReceiver() {
        // Gives AnswerPanelOk the receiver through its interface type.
        return receiver;
    }

    /** Initialize the panel. */
    public boolean init() {
        boolean resu;

        // Any exception while building is logged and reported as false instead of being thrown.
        try {
            resu = jbInit();
        }
        catch(Exception e) {
            MainFrame.writeInLog("error in ChoiceOnLevelPanel::init");
            resu = false;
        }
        return resu;
    }

    /** Build the level choice */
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

        // Empty colored panels at WEST and EAST, with the 20-pixel gap, frame the central column.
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
        // Column 0, weights of 1.0 and fill BOTH make every row stretch across the width and share
        // any extra height.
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
      
        // Add the GUI component to ask for the level
        layoutInfo.gridy = 2;
        layoutInfo.gridheight = 1;

        // The level names serve as both labels and actions, so the chosen action is the displayed
        // name.
        String levelLabel[] = new String[MainFrame.data.levelNameArray.length];
        String levelAction[] = new String[MainFrame.data.levelNameArray.length];
        for(int i=0; i < MainFrame.data.levelNameArray.length; i++) {
            levelLabel[i] = MainFrame.data.levelNameArray[i];
            levelAction[i] = MainFrame.data.levelNameArray[i];
        }
        // The configured level is preselected; an unknown level makes FindValue return -1, which
        // is logged and replaced by index 0.
        int indic = MainFrame.FindValue(MainFrame.data.level, levelLabel);
        if (indic == -1) {
          MainFrame.writeInLog("Level not found");
          indic = 0;
        }
        // A failed initAskPanel only sets the result to false; the cancel button is still built.
        resu = initAskPanel(backPanel, MainFrame.data.choiceWndChooseLevelLabel, "LevelValid", levelLabel, levelAction, indic, MainFrame.toColor(MainFrame.data.choiceWndChoiceColor, "win.3d.backgroundColor"), MainFrame.data.choiceWndAckLabel, layoutInfo);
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
      
        // Add to the panel the cancel button
        cancelPanel = new JPanel();
        cancelPanel.setBackground(MainFrame.toColor(MainFrame.data.choiceWndCancelColor, "win.3d.backgroundColor"));
        cancelButton = new JButton(MainFrame.data.choiceWndCancelLabel);
        // The cancel button uses the command string "LanguageCancel", which is the value
        // actionPerformed checks for.
        cancelButton.setActionCommand("LanguageCancel");
        cancelButton.addActionListener(this);
        cancelPanel.add(cancelButton);

        layoutInfo.gridx = 0;
        // Cancel is placed at row 7 under the spacer at rows 5–6, and a trailing spacer follows at
        // row 10.
        layoutInfo.gridy = 7;
        layoutInfo.gridwidth = 1;
        layoutInfo.gridheight = 1;
        layoutInfo.weightx = 1.0;
        layoutInfo.weighty = 1.0;
        backPanel.add(cancelPanel, layoutInfo);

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

        // This is false if the level choice failed to initialize.
        return(init);
    }

    /** Retrieve the different action commands */
    public void actionPerformed(ActionEvent ev) {
        RadioValueButton btn;
        String action = ev.getActionCommand();
        
        if (action.equals("LanguageCancel")) {
            // The panel is cleared and the dialog removed and hidden before focus returns to the
            // tree window.
            parent.clearPanel(this); 
            frame.dialogDesk.remove(parent); 
            frame.dialogDesk.setVisible(false);
            // Select the tree window again; exit if it does not exist
	    boolean found = false;
	    int i;
            // This is a linear search for the first window whose title equals treeWndTitle; i
            // keeps that index after break.
            for(i=0; i<MainFrame.windowList.length; i++) {
                if (MainFrame.windowList[i].getTitle().equals(MainFrame.data.treeWndTitle)) {
                    MainFrame.writeInLog("tree window found");
                    found = true;
                    break;
                }
            }
            // With no tree window, a one-button error dialog is shown and the program exits with
            // status 4, so setCurrentWindow only ever gets a matching index.
            if (!found) {
                String msg = res.getString("Tree_not_found_exit");
 
                //Custom button text
                String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
	        System.exit(4);
            }
            MainFrame.setCurrentWindow(i);
        }
        else { 
            // Any non-cancel event is assumed to come from a RadioValueButton; its chosen level
            // name is passed to the receiver together with the "LevelValid" command.
            btn = (RadioValueButton)ev.getSource();
            // Send back the chosen level to the receiver
            receiver.handleChoice(action, btn.getChosenAction());
        }
    }  
}
