/*
 * Abstract base for a panel that collects AskPanelOk rows and handles their events. initAskPanel
 * builds a row whose validation button reports back to this panel, adds the row to the given
 * container, and records it in a list whose size is fixed by the constructor. Subclasses supply
 * actionPerformed, which receives the buttons' events, and getReceiver.
 */
package dialog;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import mtc.MainFrame;
import mtc.PanelWithParent;

abstract class AnswerPanelOk extends JPanel implements AskAnswerPanelOkInterface, ActionListener
{
    private ResourceBundle res;
    MainFrame frame;
    PanelWithParent parent;


    public AskPanelOk askPanelList[];
    public int nbAskPanel = 0;


    /**
     * Constructor for the AnswerPanelOk object
     *
     * @param nb    maximum number of AskPanelOk
     */

    public AnswerPanelOk(MainFrame frm, PanelWithParent panel, int nb)
    {
        this.frame = frm;
        this.parent = panel;

        this.askPanelList = new AskPanelOk[nb];
        // Messages come from the dialog bundle named in the current configuration, so
        // MainFrame.data must be set before construction.
        res = ResourceBundle.getBundle("dialog." + MainFrame.data.bundleName);

    }


    public abstract void actionPerformed(ActionEvent ev);


    /**
     * Allows to add an AskPanelOk; the application exits when too many are added
     */
    public boolean initAskPanel(JPanel panel, String title, String value, String[] btnLabel, String[] btnAction, int selected, Color color, String ackLabel, GridBagConstraints layout)
    {
        AskPanelOk ask;
        ask = new AskPanelOk(title, value, btnLabel, btnAction, selected, color, ackLabel, this);
        panel.add(ask, layout);

        // The capacity check runs after the row has been added to the container. With nb set to 2,
        // a third call shows the error dialog and then exits the process with status 4, so
        // whenever this method returns, it returns true.
        if (nbAskPanel >= askPanelList.length)
        {
            String msg = res.getString("There_are_too_many");
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,
                    msg,
                    res.getString("CONFIGURATION"),
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE,
                    null, options, options[0]);
            System.exit(4);
        }

        // nbAskPanel counts the recorded rows and is also the index of the next free slot.
        askPanelList[nbAskPanel] = ask;
        nbAskPanel++;
        return true;
    }


    /**
     * Gets the receiver attribute of the AnswerPanelOk object
     *
     * @return The receiver value
     */
    public abstract AnswerPanelOkInterface getReceiver();
}
