package dialog;

import java.awt.CardLayout;

import mtc.MainFrame;
import mtc.PanelWithParent;

import window.WindowPattern;

public class LevelPanel extends PanelWithParent implements AnswerPanelOkInterface {
	  private ChoiceOnLevelPanel choicePanel;
	  private CardLayout layoutMngr=new CardLayout();
	  
	  /**
	   * The constructor of the LevelPanel class.
	   *
	   * @param frm the window containing all (the application main window).
	   * @param pnt the window containing this panel.
	   */
	  
	  public LevelPanel(MainFrame frm, WindowPattern pnt) {
	    super(frm,pnt);
	  }
	  /**
	   * Initializes the LevelPanel.
	   *
	   * @return true if the initialization was successful.
	   */
	  
	  public boolean init() {
	    boolean resu=false;
	    try {
	      resu=jbInit();
	    } catch(Exception e) {
	      MainFrame.writeInLog("error in LevelPanel::jbInit");
	      resu=false;
	    }
	    return resu;
	  }
	  
	  private boolean jbInit() throws Exception {
	    setLayout(layoutMngr);
	    
	    choicePanel = new ChoiceOnLevelPanel(frame,this,2);
	    add(choicePanel,"choicePanel");
	    boolean resu=choicePanel.init();
	
	    revalidate();
	    return resu;
	  }
	  
	  /**
	   * Handles the choice of the new level.
	   *
	   * @param action the action raised by the user.
	   * @param choice the new level chosen by the user.
	   */
	  
	  public void handleChoice(String action, String choice) {
	    // The choice panel is cleared and the dialog desk hidden for every action, recognised or
	    // not, before the level is changed.
	    clearPanel(choicePanel);
	    window.clearPanel(this);
	    frame.dialogDesk.setVisible(false);
	    // Only "LevelValid" changes the level; every other action is just logged.
	    if (action.equals("LevelValid")) {
	      frame.changeLevel(choice);
	    } else if (action.equals("LanguageCancel")) {
	      MainFrame.writeInLog("action recognized LanguageCancel");
	    } else {
	      MainFrame.writeInLog("action not recognized '"+action+"'");
	    }
	  }
	}
