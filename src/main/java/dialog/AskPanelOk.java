package dialog;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import mtc.MainFrame;

/**
 * Three-row variant: title, combo box and a button that carries the action currently chosen.
 */
public class AskPanelOk extends AskPanel implements ActionListener
{
    RadioValueButton value;
    AnswerPanelOk parentPanel;  // redefined as an object AnswerPanelOk

    /**
     * Constructor for the AskPanelOk object
     */
    public AskPanelOk(String lbl, String action, String[] btnLabel, String[] btnAction, int selected, Color color, String ackLabel, AnswerPanelOk panel)
    {
        // The superclass's empty constructor builds nothing, so this jbInit does all the layout;
        // its errors are only logged.
        parentPanel = panel;

        try
        {
            jbInit(lbl, action, btnLabel, btnAction, selected, color, ackLabel);
        }
        catch (Exception e)
        {
            MainFrame.writeInLog("error in AskPanelOk::jbInit");
        }
    }


    /**
     * Gets the title attribute of the AskPanelOk object
     *
     * @return The title value
     */
    public String getTitle()
    {
        return title.getText();
    }


    /**
     * Builds the label, the combo box and the validation button
     *
     * @exception Exception when btnLabel and btnAction differ in size
     */
    private void jbInit(String lbl, String action, String[] btnLabel, String[] btnAction, int selected, Color color, String ackLabel) throws Exception
    {
        JPanel lblPanel, comboPanel, subPanel;

        if (btnLabel.length != btnAction.length)
        {
            MainFrame.writeInLog("The two arrays do not have the same size");
            throw new Exception();
        }

        setLayout(new GridLayout(3, 1));

        lblPanel = new JPanel();
        lblPanel.setBackground(color);
        title = new JLabel(lbl);
        lblPanel.setForeground(Color.black);
        lblPanel.add(title);
        add(lblPanel);

        comboPanel = new JPanel();
        comboPanel.setBackground(color);
        btnList = new JComboBox(btnLabel);
        btnList.setMaximumRowCount(4);
        btnList.setSelectedIndex(selected);
        actionList = btnAction;
        // Keeps the button's chosen action in step with the combo box.
        btnList.addActionListener(this);
        comboPanel.add(btnList);
        add(comboPanel);

        value = new RadioValueButton(ackLabel);

        subPanel = new JPanel();
        subPanel.setBackground(color);
        // The action argument becomes the button's command, and its clicks go to the owning
        // AnswerPanelOk.
        value.setActionCommand(action);
        value.addActionListener(parentPanel);
        // Set once here because the listener was added after the initial selection and fires only
        // on later changes. A selected of -1 throws at this point.
        value.setChosenAction(btnAction[selected]);
        subPanel.add(value);
        add(subPanel);

    }


    /**
     * Updates the chosen action of the button from the combo box selection
     */
    public void actionPerformed(ActionEvent ev)
    {
        value.setChosenAction(actionList[btnList.getSelectedIndex()]);
    }
}
