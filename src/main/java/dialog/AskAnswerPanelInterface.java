package dialog;

import java.awt.Color;
import java.awt.GridBagConstraints;

import javax.swing.JPanel;

public interface AskAnswerPanelInterface
{

    /**
     * Adds one ask panel to the given container; the implementations here return true or end the
     * process.
     */
    boolean initAskPanel(JPanel panel, String title, String value, String[] btnLabel, String[] btnAction, int selected, Color color, String ackLabel, GridBagConstraints layout);


    /**
     * Gets the receiver attribute of the AskAnswerPanelInterface object
     *
     * @return The receiver value
     */
    AnswerPanelInterface getReceiver();

}
