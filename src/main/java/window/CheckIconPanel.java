/*
 * Loads four icon images in init and draws one of them in paintComponent, chosen by the int status
 * field. Each setter changes status and then repaints bgPanel, the parent passed to the
 * constructor, so the new icon appears through the parent's repaint. status starts at 0, which is
 * ICON_NOT_DONE, and init sets it again through setIconInit. init must run before the first paint,
 * because paintComponent calls getImage on the icon fields, which are null until init loads them.
 */
package window;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import mtc.MainFrame;

public class CheckIconPanel extends JPanel {
  // icon status values
  public static int ICON_NOT_DONE = 0;
  public static int ICON_RUNNING = 1;
  public static int ICON_SUCCESS = 2;
  public static int ICON_FAIL = 3;
  
  
  
  private JPanel bgPanel;
  private String imageFileInit;
  private String imageFileRun;
  private String imageFileOk;
  private String imageFileKo;
  private ImageIcon imageInit;
  private ImageIcon imageRun;
  private ImageIcon imageOk;
  private ImageIcon imageKo;
  private int status;

  /**
   * The constructor only stores the parent and the four file names; no image is loaded until init.
   */
  public CheckIconPanel(JPanel parent, String initFile, String runningFile, String successFile, String failFile) {
    super();

    bgPanel = parent;
    
    imageFileInit = initFile;
    imageFileRun = runningFile;
    imageFileOk = successFile;
    imageFileKo = failFile;
  }

  /**
   * Each path is built as application directory + image path + file name. The method returns true
   * whatever the files contain.
   */
  public boolean init() {
	  // Simply load the icons
	  String picture = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath + imageFileInit;
	  imageInit = new ImageIcon (picture);
	  picture = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath + imageFileRun;
	  imageRun = new ImageIcon (picture);
	  picture = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath + imageFileOk;
	  imageOk = new ImageIcon (picture);
	  picture = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath + imageFileKo;
	  imageKo = new ImageIcon (picture);
	 
	  // Init by default
	  setIconInit();
	  
	  return true;
  }
  
  /**
   * The image is drawn at the panel origin at its own size, with no scaling. A status outside the
   * four constants falls back to the not-done image.
   */
  @Override public void paintComponent(Graphics g) {
	  super.paintComponent(g);
	  
	  if (status == ICON_NOT_DONE) {
		  // Set icon not done
		  g.drawImage(imageInit.getImage(), 0, 0, null);
	  }
	  else if (status == ICON_RUNNING) {
		  // Set icon running
		  g.drawImage(imageRun.getImage(), 0, 0, null);
	  }
	  else if (status == ICON_SUCCESS) {
		  // Set icon succeeded
		  g.drawImage(imageOk.getImage(), 0, 0, null);
	  }
	  else if (status == ICON_FAIL) {
		  // Set icon failed
		  g.drawImage(imageKo.getImage(), 0, 0, null);
	  }	 
	  else {
		// Shouldn't happen, just in case ;)
		 g.drawImage(imageInit.getImage(), 0, 0, null); 
	  }
  }
  
  private void setIconInit() {
	  status = ICON_NOT_DONE;

	  this.bgPanel.repaint();
  }

  public void setIconRunning() {
	  status = ICON_RUNNING;
	  
	  this.bgPanel.repaint();
  }
	  
  public void setIconSucceeded() {
	  status = ICON_SUCCESS;
	  
	  this.bgPanel.repaint();
  }
	  
  public void setIconFailed() {
	  status = ICON_FAIL;
	  
	  this.bgPanel.repaint();
  }
  
}
