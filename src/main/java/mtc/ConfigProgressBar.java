/*
 * Shows configuration progress in a panel with a bar, an interrupt button and an info line. Call
 * init first: it builds the layout, creates the bar and label, and starts a one-second Swing
 * timer. Worker code reports progress through setProgressValue, which only stores the value and
 * sets the label. Each timer tick then copies the stored value onto the bar through
 * updateProgressValue. The interrupt button asks for confirmation and sets MainFrame's interrupt
 * flag. end stops the timer and empties the panel.
 */
package mtc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

import window.WindowPattern;

public class ConfigProgressBar extends PanelWithParent implements ActionListener
{
    private ResourceBundle res;
    /**
     * Created in the constructor but not started until init, so no tick can reach a bar that does
     * not exist yet.
     */
    Timer timer = null;
    JProgressBar bar;
    JButton exitBtn;
    JButton interruptBtn;
    JLabel infoLabel;
    int maxBarValue;
    /**
     * Latest reported value; setProgressValue writes it and each timer tick reads it.
     */
    int currentBarValue;

    /**
     * Constructor of the progress bar.
     * @param frame
     */
    public ConfigProgressBar(MainFrame frame, WindowPattern parent)
    {
        super(frame, parent);
        // 1000 ms delay with this panel as listener, so the bar shows new values up to one second
        // late.
        timer = new Timer(1000, this);
    }

    /**
     * Must run before setProgressValue, because bar and infoLabel are created here; max becomes
     * the bar's upper bound, and the method always returns true.
     */
    public boolean init(int max)
    {
        // resources and constants management
        res = ResourceBundle.getBundle("mtc." + MainFrame.data.bundleName);
        Color color = MainFrame.toColor(MainFrame.data.colorProgressBar,
                                        "win.mdi.backgroundColor");

        //set the size and positionof this ProgressBar panel
        setBackground(color);
        // The y position is moved down by the desktop toolbar height, so configured coordinates
        // are measured from below the toolbar.
        setBounds(MainFrame.data.progressWndX,
                  MainFrame.data.progressWndY +
                  MainFrame.data.desktopToolBarHeight,
                  MainFrame.data.progressWndWidth,
                  MainFrame.data.progressWndHeight);

        //set the layout
        setLayout(new GridBagLayout());
        // One constraints object is reused for every add; GridBagLayout copies it, so each block
        // must set every grid field again. The grid is five columns by eight rows, with margin
        // fillers in columns 0 and 4 over rows 1 to 6 and content in columns 1 to 3.
        GridBagConstraints layoutInfo = new GridBagConstraints();
        layoutInfo.fill = GridBagConstraints.BOTH; // idem BOTH
        layoutInfo.weightx = 1.0; // what square to divide
        layoutInfo.weighty = 1.0;
        //
        layoutInfo.gridx = 0;
        layoutInfo.gridwidth = 5;
        layoutInfo.gridy = 0;
        layoutInfo.gridheight = 1;
        JPanel tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        add(tmpPanel, layoutInfo);
        // line before title
        layoutInfo.gridx = 0;
        layoutInfo.gridwidth = 1;
        layoutInfo.gridy = 1;
        layoutInfo.gridheight = 6;
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        add(tmpPanel, layoutInfo);
        // line after title
        layoutInfo.gridx = 4;
        layoutInfo.gridwidth =1;
        layoutInfo.gridy = 1;
        layoutInfo.gridheight = 6;
        tmpPanel = new JPanel(); // line
        tmpPanel.setBackground(color);
        add(tmpPanel, layoutInfo);
        // title
        JPanel titlePanel = new JPanel();
        titlePanel.setBackground(color);
        JLabel title = new JLabel(MainFrame.data.progressWndTitle);
        title.setForeground(Color.lightGray);
        titlePanel.add(title);
        layoutInfo.gridx = 1;
        layoutInfo.gridwidth = 3;
        layoutInfo.gridy = 1;
        layoutInfo.gridheight = 1;
        add(titlePanel, layoutInfo);
        // above bar
        layoutInfo.gridx = 1;
        layoutInfo.gridwidth = 1;
        layoutInfo.gridy = 2;
        layoutInfo.gridheight = 1;
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        add(tmpPanel, layoutInfo);
        // current progress
        maxBarValue = max;
        // The bar ranges from 0 to max. With max 10 and value 3, the painted string shows 30%.
        bar = new JProgressBar(0, maxBarValue);
        currentBarValue = 0;
        // Shows 0 at once instead of waiting for the first tick.
        updateProgressValue();
        bar.setStringPainted(true);
        layoutInfo.gridx = 1;
        layoutInfo.gridwidth = 3;
        layoutInfo.gridy = 3;
        layoutInfo.gridheight = 1;
        add(bar, layoutInfo);
        // Started only after the bar exists, since each tick dereferences it.
        timer.start();
        // under progress - empty for moment
        // between text field and button
        layoutInfo.gridx = 3; // empty
        layoutInfo.gridwidth = 1;
        layoutInfo.gridy = 4;
        layoutInfo.gridheight = 1;
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        add(tmpPanel, layoutInfo);
        // Interruption button
        JPanel bottomPanel = new JPanel();
        bottomPanel.setBackground(color);
        interruptBtn = new JButton(MainFrame.data.progressWndInterruptLabel);
        interruptBtn.addActionListener(this);
        bottomPanel.add(interruptBtn);
        layoutInfo.gridx = 1;
        layoutInfo.gridwidth = 3;
        layoutInfo.gridy = 5;
        layoutInfo.gridheight = 1;
        add(bottomPanel, layoutInfo);
        // under "comment" line
        layoutInfo.gridx = 1;
        layoutInfo.gridwidth = 3;
        layoutInfo.gridy = 6;
        layoutInfo.gridheight = 1;
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        add(tmpPanel, layoutInfo);
        // under the last panel
        JPanel infoPanel = new JPanel();
        infoPanel.setBackground(color);
        infoPanel.setLayout(new BorderLayout());
        // Stays blank until the first setProgressValue call.
        infoLabel = new JLabel("");
        infoLabel.setForeground(Color.lightGray);
        infoPanel.add(infoLabel, BorderLayout.WEST);
        layoutInfo.gridx = 0;
        layoutInfo.gridwidth = 5;
        layoutInfo.gridy = 7;
        layoutInfo.gridheight = 1;
        add(infoPanel, layoutInfo);
        return true;
    }

    /**
     * Stopping the timer first keeps ticks from repainting a panel whose children were removed.
     */
    public boolean end()
    {
        timer.stop();
        removeAll();
        return true;
    }

    /**
     * Synchronized with setProgressValue so a tick and a worker update do not interleave.
     */
    public synchronized void updateProgressValue()
    {
        bar.setValue(currentBarValue);
        repaint();
    }

    /**
     * The value is not drawn here; the next timer tick draws it.
     */
    public synchronized void setProgressValue(int val, String port)
    {
        currentBarValue = val;
        infoLabel.setText(MainFrame.data.progressWndComment + port);
    }

// ************************************************** ActionListener Interface
    public void actionPerformed(ActionEvent ev)
    {
        // timer activity
        if (ev.getSource() == timer)
        {
            updateProgressValue();
        }
// ************************************** interruptBtn pushed
        else if (ev.getSource() == interruptBtn)
        {
            // Disabled while the dialog is open, so the dialog cannot be opened twice; it is
            // re-enabled unless the interrupt is confirmed.
            interruptBtn.setEnabled(false);
            int rep =
                JOptionPane.showOptionDialog(
                this,
                new String(
                    res.getString("This_will_interrupt")
                    + res.getString("_It_may_take_a_while")
                    + res.getString("are_you_sure_")),
                res.getString("Interrupt"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.INFORMATION_MESSAGE,
                null,
                MainFrame.data.dialogWndAnswerYes,
                MainFrame.data.dialogWndAnswerYes[0]);
            // showOptionDialog returns the chosen option's index, so YES_OPTION (0) means the
            // first entry of dialogWndAnswerYes. Closing the dialog returns -1 and goes to the
            // else branch.
            if (rep == JOptionPane.YES_OPTION)
            { // YES
                // The button stays disabled after this. The config_all toolbar button, which the
                // configuration threads disable when they start, is enabled again.
                MainFrame.setInterruptConfig(true); //config interrupted
                MainFrame.toolBarMngr.enableButton("- config_all -");
            }
            else
            {
                interruptBtn.setEnabled(true);
            }
        }
        else
        {
            MainFrame.writeInLog("Unknown source for ConfigProgressBar::actionPerformed");
        }
    }
}
