/*
 * Shows one of two images, an "on" picture or an "off" picture, and switches back to "off" after
 * one timer tick, so each setIconOn call gives a brief flash. The constructor only stores the file
 * names and the starting state. init must run before painting or setIconOn, because init loads
 * both icons and creates the timer. The timer's handler turns the icon off and stops the timer.
 */
package serial;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

import mtc.MainFrame;

public class ImagePanel extends JPanel implements ActionListener
{
    private JPanel    bgPanel;
    private String    imageFileOn;
    private String    imageFileOff;
    private ImageIcon imageOn;
    private ImageIcon imageOff;
    private boolean   on;
    private Timer     timer;
    
    public ImagePanel(JPanel p,
                      String fileOn,
                      String fileOff,
                      boolean def)
    {
        super();
        bgPanel     = p;
        imageFileOn = fileOn;
        imageFileOff= fileOff;
        on          = def;
    }

    public boolean init()
    {
        // Each image path is the application directory, then the image path, then the file name,
        // joined with no separator added between them.
        String iconLoc = String.valueOf((new StringBuffer(String.valueOf(MainFrame.data.appliDirectory))).append(MainFrame.data.appliImagePath).append(imageFileOn));
        imageOn = new ImageIcon(iconLoc);
        iconLoc = String.valueOf((new StringBuffer(String.valueOf(MainFrame.data.appliDirectory))).append(MainFrame.data.appliImagePath).append(imageFileOff));
        imageOff = new ImageIcon(iconLoc);
	// The timer's delay is peerWndBlicking, in milliseconds as Swing Timer takes it, and this
	// panel receives its ticks.
	timer = new Timer(MainFrame.data.peerWndBlicking, this);

	return true;
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        if (on) {
	    g.drawImage(imageOn.getImage(), 0, 0, null);
        }
        else {
	    g.drawImage(imageOff.getImage(), 0, 0, null);
        }
    }

    /**
     * Sets the "on" state and repaints the panel given to the constructor. The timer's first tick
     * calls setIconOff, which stops the timer, so the icon stays on for about one peerWndBlicking
     * delay.
     */
    public void setIconOn() {
	on = true;
        bgPanel.repaint();	

	timer.start();
    }
    
    private void setIconOff() {
	on = false;
        bgPanel.repaint();

	timer.stop();
    }

    /**
     * Only the timer's events turn the icon off; any other source is just logged.
     */
    public void actionPerformed(ActionEvent ev) {
        if (ev.getSource() == timer) {
            setIconOff();
        }
        else {
            MainFrame.writeInLog("Unknow source for actionEvent in ImagePanel");
        }
    }

}
