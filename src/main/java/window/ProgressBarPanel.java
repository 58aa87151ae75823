package window;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

import mtc.MainFrame;
import mtc.PanelWithParent;

/**
 * The bar shows currentBarValue, copied to it once per timer tick rather than on each
 * setProgressValue.
 */
public class ProgressBarPanel extends PanelWithParent implements ActionListener {

    private ResourceBundle res;

    Timer timer=null;
    JProgressBar bar;
    JLabel infoLabel;
    int maxBarValue;
    int currentBarValue;
    
    public ProgressBarPanel(MainFrame frm,WindowPattern parent) {
	super(frm,parent);

	// Ticks every 1000 ms on the event thread; created stopped and started in init.
	timer=new Timer(1000, this);
    }

    public boolean init(int max,String s) {
	JPanel tmpPanel,infoPanel;
	GridBagConstraints layoutInfo;
	Color color;

	res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);

	color=MainFrame.toColor("default","win.3d.backgroundColor");
	this.setBackground(color);
	
 	setLayout(new GridBagLayout());

	layoutInfo= new GridBagConstraints();
	layoutInfo.fill=GridBagConstraints.BOTH;
	// Equal space on left and right sides
	layoutInfo.weightx=1.0;
	layoutInfo.weighty=1.0;

	// Virtual panel to center the column
	// located at the top of the center column
	tmpPanel=new JPanel();
	tmpPanel.setBackground(color);
	layoutInfo.gridx=1;
	layoutInfo.gridwidth=3;
	layoutInfo.gridy=0;
	layoutInfo.gridheight=1;
	add(tmpPanel,layoutInfo);

	// create the progress bar
	// and initialize it
	maxBarValue=max;
	// Range starts at 0; for example a value of 30 with a max of 120 shows 25%.
	bar=new JProgressBar(0,maxBarValue);
	currentBarValue=0;
	updateProgressValue();
	bar.setStringPainted(true);
	layoutInfo.gridx=1;
	layoutInfo.gridwidth=3;
	layoutInfo.gridy=1;
	layoutInfo.gridheight=1;
	add(bar,layoutInfo);
	// The timer of the progress bar is launched at the very beginning
	timer.start();
	MainFrame.writeInLog("Start timer for programming progress bar");
	
	// Virtual intermediate panel to get some space
	// between progress bar and programmation message
	layoutInfo.gridx=0;
	layoutInfo.gridwidth=5;
	layoutInfo.gridy=2;
	layoutInfo.gridheight=1;
	tmpPanel=new JPanel();
	tmpPanel.setBackground(color);
	add(tmpPanel,layoutInfo);

	// Intermediate panel containing and centering the command status messages
	infoPanel=new JPanel();
	infoPanel.setBackground(color);
	infoPanel.setLayout(new BorderLayout());

	infoLabel=new JLabel(s);
	infoLabel.setForeground(Color.black);
	infoPanel.add(infoLabel,BorderLayout.WEST);
	
	layoutInfo.gridx=1;
	layoutInfo.gridwidth=3;
	layoutInfo.gridy=3;
	layoutInfo.gridheight=1;
	add(infoPanel,layoutInfo);

	// virtual panel to add some vertical space around the message
	tmpPanel=new JPanel();
	tmpPanel.setBackground(color);
	layoutInfo.gridx=1;
	layoutInfo.gridwidth=3;
	layoutInfo.gridy=4;
	layoutInfo.gridheight=1;
	add(tmpPanel,layoutInfo);
	
	return true;
    }

    // Stops the timer and removes both the progress bar
    // and the programmation message
    public boolean end() {
	// The timer is stopped first so no later tick updates a bar no longer shown.
	timer.stop();
	removeAll();
	return true;
    }

    /**
     * The current value is kept, so 50 with a new max of 200 shows 25%.
     */
    public synchronized void changeMaxValue(int max,String s) {
	bar.setMaximum(max);
	infoLabel.setText(s);
	bar.setVisible(true);
	infoLabel.setVisible(true);
	repaint();
    }

    // Methods executed every second, including the first one
    public synchronized void updateProgressValue() {
	bar.setValue(currentBarValue);
	bar.repaint();
    }

    // Records the value shown at the next timer tick
    public synchronized void setProgressValue(int val) {
	currentBarValue=val;
    }
    
    public void actionPerformed(ActionEvent ev) {
	if (ev.getSource()==timer) {
	    updateProgressValue();
	} else {
	    MainFrame.writeInLog("Unknown source for ProgressBarPanel::actionPerformed");
	}
    }
}
