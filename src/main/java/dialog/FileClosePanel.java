/*
 * A panel for closing the current file whose init only logs a message through jbInit and reports
 * success, building no components.
 */
package dialog;

import java.awt.Graphics;

import mtc.MainFrame;
import mtc.PanelWithParent;

import window.WindowPattern;

public class FileClosePanel extends PanelWithParent {

  public FileClosePanel(MainFrame frame, WindowPattern parent) {
    super(frame,parent);
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
  }

  /**
   * An exception from jbInit is logged and turned into a false result.
   */
  public boolean init() {
    boolean resu;
    try{
      resu=jbInit();
    }
    catch(Exception e) {
      MainFrame.writeInLog("error in FileClosePanel::jbInit");
      resu=false;
    }
    return resu;
  }

  private boolean jbInit() throws Exception{
    MainFrame.writeInLog("FileClosePanel::jbInit");
    if(frame.fileMngr.currentFileIsSaved){}


    return true;
  }

}
