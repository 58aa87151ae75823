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

/**
 * 
 * This class is or the abstract class used to build answer panel of the kind
 * Toto : [Option1 | action1] [Yes]
 * As it does not contain all data that may be received it must be extend
 * A sub class must implement actionPerformed and getReceiver.
 */
abstract class AnswerPanel extends JPanel implements AskAnswerPanelInterface, ActionListener
{
    private ResourceBundle res;
    MainFrame frame;
    PanelWithParent parent;


    /**
     * Holds at most the nb panels given to the constructor; only entries below nbAskPanel are
     * filled.
     */
    public AskPanel askPanelList[];
    public int nbAskPanel = 0;


    /**
     * Constructor for the AnswerPanel object
     *
     * @param frm   the main frame
     * @param panel the panel where dialog has been launched
     * @param nb    maximum number of AskPanel
     */
    public AnswerPanel(MainFrame frm, PanelWithParent panel, int nb)
    {
        this.frame = frm;
        this.parent = panel;

        this.askPanelList = new AskPanel[nb];
        // The bundle name is read from MainFrame.data, so that data must be set before any panel
        // is built.
        res = ResourceBundle.getBundle("dialog." + MainFrame.data.bundleName);

    }


    /**
     * Launch an action when an event is occuring
     *
     * @param ev The event
     */
    public abstract void actionPerformed(ActionEvent ev);


    /**
     * Allows to add an AskPanel
     *
     * @param panel      where 'ask panel' is added
     * @param color      to use as background color
     * @param ackLabel   text on the radial button
     * @return true; the application exits when too many ask panels are added
     */

    public boolean initAskPanel(JPanel panel, String title, String value, String[] btnLabel, String[] btnAction, int selected, Color color, String ackLabel, GridBagConstraints layout)
    {
        AskPanel ask;
        ask = new AskPanel(title, value, btnLabel, btnAction, selected, color, ackLabel, this);
        // Added to the container before the capacity check. On overflow the process ends after the
        // error dialog, so this method never returns false.
        panel.add(ask, layout);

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
            // Status 4 signals too many ask panels; nothing after this point runs on overflow.
            System.exit(4);
        }

        askPanelList[nbAskPanel] = ask;
        nbAskPanel++;
        return true;
    }


    /**
     * @return The receiver value
     */
    public abstract AnswerPanelInterface getReceiver();
}
