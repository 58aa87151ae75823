package dialog;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import mtc.MainFrame;

/**
 * 
 * This class allows to construct Jpanel that can be added into 'asnwer panel'
 * AskPanelOk extends it with a validation button.
 */
public class AskPanel extends JPanel
{

    protected JLabel title;
    protected JComboBox btnList;
    protected String actionList[];

    private AnswerPanel parentPanel;


    /**
     * Constructor with no parameters
     */
    public AskPanel()
    {
    }


    /**
     * Constructor for the AskPanel object
     */
    public AskPanel(String lbl, String action, String[] btnLabel, String[] btnAction, int selected, Color color, String ackLabel, AnswerPanel panel)
    {
        // Errors from jbInit are only logged. With mismatched arrays the panel stays empty and
        // title is null, so getTitle then throws.
        parentPanel = panel;

        try
        {
            jbInit(lbl, action, btnLabel, btnAction, selected, color, ackLabel);
        }
        catch (Exception e)
        {
            MainFrame.writeInLog("error in AskPanel::jbInit");
        }
    }


    /**
     * Gets the title attribute of the AskPanel object
     *
     * @return The title value
     */
    public String getTitle()
    {
        return title.getText();
    }


    /**
     * Builds the label and the combo box
     *
     * @exception Exception when btnLabel and btnAction differ in size
     */
    private void jbInit(String lbl, String action, String[] btnLabel, String[] btnAction, int selected, Color color, String ackLabel) throws Exception
    {
        JLabel label;
        JPanel lblPanel, comboPanel;
        JPanel tmpPanel;

        // btnLabel[i] is shown and btnAction[i] is returned for it, so both arrays must have the
        // same length.
        if (btnLabel.length != btnAction.length)
        {
            MainFrame.writeInLog("The two arrays do not have the same size");
            throw new Exception();
        }

        // Four rows: spacer, title, combo box, spacer.
        setLayout(new GridLayout(4, 1));

        // Add a panel to see a space over the title
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        add(tmpPanel);

        lblPanel = new JPanel();
        lblPanel.setBackground(color);
        label = new JLabel(lbl);
        lblPanel.setForeground(Color.black);
        lblPanel.add(label);
        this.title = label;
        add(lblPanel);

        comboPanel = new JPanel();
        comboPanel.setBackground(color);
        btnList = new JComboBox(btnLabel);
        btnList.setMaximumRowCount(4);
        // selected must index btnLabel; other values throw here. -1 is accepted but leaves no
        // selection, and getChoice then throws.
        btnList.setSelectedIndex(selected);
        // Kept by reference, not copied.
        actionList = btnAction;
        comboPanel.add(btnList);
        add(comboPanel);

        // Add an other panel to see a space under the combo box
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        add(tmpPanel);

    }


    /**
     * Gets the choice attribute of the AskPanel object
     *
     * @return The choice value
     */
    public String getChoice()
    {
        // Maps the visible label back to its action by position.
        return actionList[btnList.getSelectedIndex()];
    }
}
