package dialog;

import java.awt.Graphics;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;
import mtc.PanelWithParent;

import window.WindowPattern;

//##################################################################
//#
//#    FileSavePanel
//#
//##################################################################
	
public class FileSavePanel extends PanelWithParent {
	  private ResourceBundle res = ResourceBundle.getBundle("dialog." + MainFrame.data.bundleName);
	  
	  /**
	   * The constructor of the FileSavePanel class.
	   *
	   * @param frm the main window of the application.
	   * @param pnt the window containing this panel.
	   */
	
	public FileSavePanel(MainFrame frm,WindowPattern pnt) {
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
	   * @return a value indicating the status of the initialization.
	   */
	
	public boolean init() {
	  // Stays false when jbInit throws; the exception itself is only logged.
	  boolean resu=false;
	  try {
	    resu=jbInit();
	  } catch(Exception e) {
	    MainFrame.writeInLog("error in FileSavePanel::jbInit");
	  }
	  return resu;
	}
	/**
	   * Initializes the FileSave dialog.
	   *
	   * @return a value indicating the status of the initialization.
	   * @exception Exception raised in the initialization fails.
	   */
	
	private boolean jbInit() throws Exception {
	  String[] options;
	  int rep;
	  WindowPattern wnd;
	
	  // Having no current window is not a failure: the user is warned and true is returned.
	  wnd=frame.getCurrentWindow();
	  if (wnd == null) {
	    options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
	    rep = JOptionPane.showOptionDialog(this,res.getString("there_is_no_window"),res.getString("SAVE_THE_SELECTED"),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
	    return true;
	  }
	  MainFrame.writeInLog("save the window '"+wnd.getTitle()+"'");
	  // Any exception from saveWindow is logged and turned into false, so init never sees it.
	  try {
	    MainFrame.writeInLog("try to save window '"+wnd.getTitle()+"'");
	    wnd.saveWindow();
	  } catch(Exception e) {
	    MainFrame.writeInLog("error '"+e.getClass()+"' in saveWindow : "+e.getMessage());
	    return false;
	  }
	
	  return true;
	}
	}
