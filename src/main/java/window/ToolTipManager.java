package window;

import java.util.ResourceBundle;

import javax.swing.JTextArea;

import mtc.MainFrame;

/**
 * Tooltip of the terminal's text area. Swing's shared javax.swing.ToolTipManager shows it with its
 * own timers, so this class has no thread of its own.
 */
public class ToolTipManager {

    private JTextArea area=null;

    /**
     * Tells the user where the typed characters go.
     */
    public void setToolTipText(JTextArea textArea) {
	area=textArea;
	area.setToolTipText(ResourceBundle.getBundle("window."+MainFrame.data.bundleName).getString("Click_in_the_text"));
    }

    /**
     * Removes the tooltip, which unregisters the text area from Swing's tooltip timers.
     */
    public void stopThread() {
	if (area!=null) area.setToolTipText(null);
    }
}
