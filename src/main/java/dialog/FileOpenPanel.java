/*
 * Opens an existing file: jbInit shows a BrowsePanel whose filters are each modem description with
 * its extension plus a final "dlg" entry for dialog files, preselects the filter matching the
 * description current in the tree, passes the chosen file to the frame and clears this panel from
 * its window.
 */
package dialog;

import java.awt.Graphics;
import java.io.File;
import java.util.ResourceBundle;

import mtc.MainFrame;
import mtc.PanelWithParent;

import window.WindowPattern;

public class FileOpenPanel extends PanelWithParent {
  private ResourceBundle res;

  public FileOpenPanel(MainFrame frame, WindowPattern parent) {
    super(frame,parent);
    res=ResourceBundle.getBundle("dialog."+MainFrame.data.bundleName);
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
  }

  public boolean init() {
    boolean resu;
    try{
      resu=jbInit();
    }
    catch(Exception e) {
      MainFrame.writeInLog("error in FileOpenPanel::jbInit");
      resu=false;
    }
    return resu;
  }

  private boolean jbInit() throws Exception{
    BrowsePanel browser=new BrowsePanel(this,
                                        res.getString("OPEN"),
                                        "OPEN");
    browser.init();
    // Arrays are one longer than modemArray to hold the dialog-file filter; with three modem types
    // they have four entries and "dlg" sits at index 3.
    int arrayLength=MainFrame.data.modemArray.length;
    String[] titleTab=new String[arrayLength+1];
    String[] extTab=new String[arrayLength+1];
    for(int i=0;i<arrayLength;i++){
      extTab[i]=MainFrame.data.modemArray[i].fileExtension;
      titleTab[i]=MainFrame.data.modemArray[i].description;
    }
    extTab[arrayLength]="dlg";
    titleTab[arrayLength]="dialog files";
    int pos=MainFrame.FindValue(MainFrame.currentDescrInTree,titleTab);
    if(pos==-1) pos=extTab.length;
    String defaultDir=MainFrame.data.appliDirectory+MainFrame.data.appliDataPath;
    File chosenFile=browser.getFile(defaultDir,
				    titleTab,
				    extTab,
				    pos);
    frame.openFile(chosenFile);
    window.clearPanel(this);
    return true;
  }

  /**
   * Returns the lower-cased text after the last dot, or null when there is no dot or the dot is
   * first or last; "a.TXT" gives "txt", while ".cfg" and "a." give null.
   */
  private String getExtension(File f) {
    String ext=null;
    String s=f.getName();
    int i=s.lastIndexOf('.');
    if(i>0 && i<s.length()-1) {
      ext=s.substring(i+1).toLowerCase();
    }
    return ext;
  }

}
