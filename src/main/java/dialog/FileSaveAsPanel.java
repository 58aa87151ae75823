/*
 * Handles a save-as request for the window that the main frame reports as current. The window's
 * type and title decide whether it is refused, saved directly, or saved to a file picked in a
 * BrowsePanel. init is the entry point: it runs jbInit and turns any exception into a logged false
 * result. Port, dialog and plain window types are refused with a message, and terminal
 * configuration and peer result windows are saved without a file name. Other windows go through
 * file selection and an overwrite or create confirmation before saveWindow receives the chosen
 * file name.
 */
package dialog;

import configure.ConfigModem;

import java.awt.Graphics;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;
import mtc.PanelWithParent;

import window.ModemWindowInterface;
import window.WindowPattern;

//##################################################################
//#
//#    FileSaveAsPanel
//#
//##################################################################
	
public class FileSaveAsPanel extends PanelWithParent {
	  /**
	   * The bundle name is built from the package prefix plus MainFrame.data.bundleName, so every
	   * dialog text below follows that setting.
	   */
	  private ResourceBundle res = ResourceBundle.getBundle("dialog." + MainFrame.data.bundleName);
	  
	  /**
	   * The constuctor of the FileSaveAsPanel class.
	   *
	   * @param frm the main window of the application.
	   * @param pnt the window containing the panel.
	   */
	
	public FileSaveAsPanel(MainFrame frm,WindowPattern pnt) {
	  super(frm,pnt);
	}
	/**
	   * Repaints the window.
	   *
	   * @param g the graphic environment to use for painting.
	   */
	
	@Override public void paintComponent(Graphics g) {
	  super.paintComponent(g);
	}
	/**
	   * Initializes the panel.
	   *
	   * @return a status of the initialization.
	   */
	
	public boolean init() {
	  // Starts as false, so an exception from jbInit leaves the caller with a failed status after
	  // the log entry.
	  boolean resu=false;
	  try {
	    resu=jbInit();
	  } catch(Exception e) {
	    MainFrame.writeInLog("error in FileSaveAsPanel::jbInit");
	  }
	  return resu;
	}
	/**
	   * Initializes the FileSaveAs panel.
	   *
	   * @return the status of the initialization.
	   * @exception Exception raised when the initialization fails.
	   */
	
	private boolean jbInit() throws Exception {
	  String resu;
	  String[] options;
	  int rep;
	  MainFrame.writeInLog("FileSaveAsPanel::jbInit");
	  WindowPattern wnd;
	  
	  wnd=frame.getCurrentWindow();
	  // A missing current window only shows a warning and still returns true, like the refusals
	  // below.
	  if (wnd == null) {
	    options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
	    rep = JOptionPane.showOptionDialog(this,res.getString("there_is_no_window"),res.getString("SAVE_THE_SELECTED"),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
	    return true;
	  }
	  if (wnd.getWindowType().equals("port")) {
	    resu=res.getString("Aport_can_not_be");
	    resu+=" :\n'"+wnd.getTitle()+"'";
	    options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
	    rep = JOptionPane.showOptionDialog(this,resu,res.getString("PORT_SAVING"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
	    return true;
	  }
	  // The title must be strictly longer than termCfgWndTitle, so a title equal to it alone is
	  // not matched. With a prefix of "Term", the title "Term1" gives the substring "Term" and is
	  // saved with no browser shown.
	  if (wnd.getTitle().length() > MainFrame.data.termCfgWndTitle.length()) {
	    String beginTitle=wnd.getTitle().substring(0,MainFrame.data.termCfgWndTitle.length());
	    if (beginTitle.equals(MainFrame.data.termCfgWndTitle)) {
	      MainFrame.writeInLog("Ask to Save As a TerminalConfigWindow");
	      wnd.saveWindow();
	      return true;
	    }
	  }
	  if (wnd.getTitle().equals(MainFrame.data.peerWndDisplayTitle)) {
	    MainFrame.writeInLog("Ask to Save As a PeerToPeerResuWindow");
	    wnd.saveWindow();
	    return true;
	  }
	  if (wnd.getWindowType().equals("dialog")) {
	    resu=res.getString("Adialog_can_not_be");
	    resu+=" :\n'"+wnd.getTitle()+"'";
	    options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
	    rep = JOptionPane.showOptionDialog(this,resu,res.getString("DIALOG_SAVING"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
	    return true;
	  }
	  if (wnd.getWindowType().equals("window")) {
	    resu=res.getString("Adialog_can_not_be");
	    resu+=" :\n'"+wnd.getTitle()+"'";
	    options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
	    rep = JOptionPane.showOptionDialog(this,resu,res.getString("DIALOG_SAVING"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
	    return true;
	  }
	  BrowsePanel browser=new BrowsePanel(this,res.getString("SAVE_AS_"),"SAVE");
	  ConfigModem cfgModem;
	  browser.init();
	  // Parallel arrays: entry i of titleTab and extTab describes modemArray[i], and both are
	  // passed to the browser as filter descriptions and extensions.
	  String[] titleTab=new String[MainFrame.data.modemArray.length];
	  String[] extTab=new String[MainFrame.data.modemArray.length];
	  String modemType;
	  String windowType;
	  boolean found=false;
	  int i;
	  for (i=0;i < MainFrame.data.modemArray.length;i++) {
	    titleTab[i]=MainFrame.data.modemArray[i].description;
	    extTab[i]=MainFrame.data.modemArray[i].fileExtension;
	  }
	  windowType=wnd.getWindowType();
	  // Defaults to one past the last filter index. For a modem window it becomes the index of the
	  // first modemArray entry whose type matches the modem. It stays at the array length when
	  // nothing matches, because the loop then runs to its end. With three entries and a match at
	  // index 1, the filter is 1.
	  int defaultFileFilter=extTab.length;
	  if (windowType.equals("modem")) {
	    modemType=((ModemWindowInterface)wnd).getModem().getType();
	    for (i=0;i < extTab.length;i++) {
	      cfgModem=MainFrame.data.modemArray[i];
	      if (cfgModem.type.equals(modemType))
	        break;
	    }
	    defaultFileFilter=i;
	  }
	  String defaultDir=MainFrame.data.appliDirectory+MainFrame.data.appliDataPath;
	  File chosenFile=browser.getFile(defaultDir,titleTab,extTab,defaultFileFilter);
	  window.clearPanel(this);
	  // A null file leads only to hiding the browser and the dialog desk, and the method then
	  // returns true.
	  if (chosenFile == null) {
	    MainFrame.writeInLog("can not do anything : no file found");
	    browser.setVisible(false);
	    frame.dialogDesk.setVisible(false);
	  } else {
	    MainFrame.writeInLog("file found");
	    String warningMessage;
	    // An existing non-empty file needs an overwrite confirmation; an empty or missing file
	    // goes to the create branch below.
	    if (chosenFile.exists() && (chosenFile.length() > 0)) {
	      // le fichier existe, vais je l'écraser ?
	      warningMessage=res.getString("The_file_");
	      warningMessage+=chosenFile.getName();
	      warningMessage+=res.getString("_already_exists_do");
	      rep=JOptionPane.showOptionDialog(this,warningMessage,res.getString("SAVE_AS_MENU"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,MainFrame.data.dialogWndAnswerYes,MainFrame.data.dialogWndAnswerYes[0]);
	      // Index 0 of dialogWndAnswerYes is taken as the yes answer. Any other answer, including
	      // closing the dialog (-1), falls through to the final return true without saving.
	      if (rep == 0) {
	        // il faut sauvegarder
	        if (chosenFile.length() != 0)
	          wnd.shallBePutInTree=false;
	        // In this branch the length is always non-zero, so an overwrite always clears
	        // shallBePutInTree, whereas the create branch sets it true.
	        wnd.saveWindow(chosenFile.getName());
	        // After saving, the first window titled modemWndTitleFile plus the file name is
	        // disposed.
	        String titleWnd=MainFrame.data.modemWndTitleFile+chosenFile.getName();
	        found=false;
	        WindowPattern toCloseWnd=null;
	        // found guards toCloseWnd, which otherwise holds the last window examined rather than
	        // a match.
	        for(i=0;i < MainFrame.getWindowNb();i++) {
	          toCloseWnd=MainFrame.getWindow(i);
	          if (toCloseWnd.getTitle().equals(titleWnd)) { found=true;break; }
	        }
	        if (found) {
	          MainFrame.writeInLog("Ask to close '"+titleWnd+"' window");
	          toCloseWnd.dispose();
	        } else 
	          MainFrame.writeInLog("There was no window opened with that file");
	        return true;
	      }
	    } else {
	      // local variables
	      String wndTitle;
	      int pos;
	      // first ask to create a file
	      if (chosenFile.exists()) {
	        // it's an empty file, so close the windows on this file
	        wndTitle=MainFrame.data.modemWndTitleFile+chosenFile.getName();
	        // FindWindowInList gives -1 when no window has this title, and then nothing is
	        // disposed. For an empty file the window is closed before the question is asked, not
	        // after the save.
	        pos=MainFrame.FindWindowInList(wndTitle);
	        if (pos != -1) {
	          MainFrame.getWindow(pos).dispose();
	        }
	        // then ask to recreate a file
	        warningMessage=res.getString("The_file_");
	        warningMessage+=chosenFile.getName();
	        warningMessage+=res.getString("_already_exists_do");
	      } else {
	        warningMessage=res.getString("The_file_does_not1")+res.getString("do_you_want_to_create");
	      }
	      rep=JOptionPane.showOptionDialog(this,warningMessage,res.getString("SAVE_AS_MENU"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,MainFrame.data.dialogWndAnswerYes,MainFrame.data.dialogWndAnswerYes[0]);
	      if (rep == 0) {
	        // recreate the file
	        try {
	          // createNewFile returns false without error when the file already exists, so an
	          // empty existing file is reused. An IOException goes to the error dialog below.
	          chosenFile.createNewFile();
	          // mark this file to be put in the tree
	          wnd.shallBePutInTree=true;
	          // An unwritable file and an exception from saveWindow both give false. These write
	          // failures are the only false results jbInit itself returns.
	          if (chosenFile.canWrite()) {
	            MainFrame.writeInLog("save the window '"+wnd.getTitle()+"'");
	            try {
	              wnd.saveWindow(chosenFile.getName());
	            } catch(Exception e) {
	              MainFrame.writeInLog("error '"+e.getClass()+"' in saveWindow : "+e.getMessage());
	              return false;
	            }
	          } else {
	            warningMessage="'"+chosenFile.getName()+res.getString("_can_not_be_writen");
	            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
	            rep = JOptionPane.showOptionDialog(this,warningMessage,res.getString("SAVE_AS_MENU"),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
	            return false;
	          }
	        } catch(IOException e) {
	          String errorMessage=res.getString("The_file_can_not_be");
	          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
	          rep = JOptionPane.showOptionDialog(this,errorMessage,res.getString("SAVE_AS_MENU"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	          return false;
	        }
	      }
	    }
	  }
	
	  // Reached after a cancelled selection, a declined confirmation or a successful
	  // create-and-save.
	  return true;
	}
	}
