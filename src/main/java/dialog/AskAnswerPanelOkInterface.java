package dialog;

import java.awt.Color;
import java.awt.GridBagConstraints;

import javax.swing.JPanel;

public interface AskAnswerPanelOkInterface
{

    /**
     * Adds one panel to the given container; the implementation here returns true or ends the
     * process.
     */
    boolean initAskPanel(JPanel panel, String title, String value, String[] btnLabel, String[] btnAction, int selected, Color color, String ackLabel, GridBagConstraints layout);


    /**
     * Gets the receiver attribute of the AskAnswerPanelOkInterface object
     *
     * @return The receiver value
     */
    AnswerPanelOkInterface getReceiver();
}
