package window;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.Timer;

import mtc.MainFrame;

/*
 * Create a button whose background alternates between two colors every 500 ms
 * while the button is visible.
 */
public class BlinkingButton extends JButton implements ActionListener {
  private Color color1, color2;
  private Color currColor;
  private Timer timer;
  
  public BlinkingButton(String txt, Color c1, Color c2) {
    super(txt);
    
    color1 = c1;
    color2 = c2;
  }
  
  /**
   * Must run before setVisible, because the timer is created here and setVisible uses it.
   */
  public void init() {
    try {
      jbInit();
    }
    catch(Exception e) {
    	MainFrame.writeInLog("Error in BlinkingButton::jbInit() : " + e.getMessage());
    }
  }
  
  private void jbInit() {
    currColor = color2;
    this.setBackground(currColor);
    // Ticks every 500 ms, but only starts when the button is made visible.
    timer = new Timer(500, this);
  }
  
  @Override public void setVisible(boolean flag) {
	boolean status;
	
	// Just run the timer when the button is displayed
	status = this.isVisible();
	// Asking for the current visibility again returns early when the timer already matches it,
	// so the timer is not started or stopped a second time.
	if (status == flag && timer.isRunning() == flag) {
		MainFrame.writeInLog("Visibility is already " + flag);
		return;
	}
	// Starts/stop the timer
	if (flag) {
		// Start timer
		timer.start();
	}
	else {
		// Stop timer
		timer.stop(); 
	}
	super.setVisible(flag);
  }
  
  private void changeColor() {
	String str;
	
	// Starts from color2, so the first tick switches to color1.
	if (currColor == color1) {
      currColor = color2;
      str = "color2";
	}
    else {
      currColor = color1;
      str = "color1";
    }
	
    this.setBackground(currColor);
    this.repaint();
  }


@Override
	public void actionPerformed(ActionEvent e) {
	    if (e.getSource() == timer) {
	        changeColor();
	      }
	      else {
	          MainFrame.writeInLog("Unknow source for actionEvent in ImagePanel");
	      }
	}
}
