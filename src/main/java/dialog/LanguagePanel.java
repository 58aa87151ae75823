package dialog;

import java.awt.CardLayout;

import mtc.MainFrame;
import mtc.PanelWithParent;

import window.WindowPattern;

public class LanguagePanel extends PanelWithParent implements AnswerPanelOkInterface {
	  private ChoiceOnLanguagePanel choicePanel;
	  private CardLayout layoutMngr=new CardLayout();
	  
	  /**
	   * The constructor for the LanguagePanel class.
	   *
	   * @param frm the window containing all (the application main window).
	   * @param pnt the window containing this panel.
	   */
	  
	  public LanguagePanel(MainFrame frm,WindowPattern pnt) {
	    super(frm,pnt);
	  }
	  /**
	   * Initializes the LanguagePanel.
	   *
	   * @return true if everything went well.
	   */
	  
	  public boolean init() {
	    boolean resu=false;
	    try {
	      resu=jbInit();
	    } catch(Exception e) {
	      MainFrame.writeInLog("error in LanguagePanel::jbInit");
	      resu=false;
	    }
	    return resu;
	  }
	  
	  private boolean jbInit() throws Exception {
	    setLayout(layoutMngr);
	    
	    // The panel is added to the card layout before init() is called on it.
	    choicePanel = new ChoiceOnLanguagePanel(frame,this,2);
	    add(choicePanel,"choicePanel");
	    boolean resu=choicePanel.init();
	
	    revalidate();
	    return resu;
	  }
	  
	  /**
	   * Handles the choice of the language.
	   *
	   * @param action the action raised by the user.
	   * @param choice the candidate language.
	   */
	  
	  public void handleChoice(String action, String choice) {
	    // The choice panel is cleared and the dialog desk hidden for every action, recognised or
	    // not, before the choice is applied.
	    clearPanel(choicePanel);
	    window.clearPanel(this);
	    frame.dialogDesk.setVisible(false);
	    // Only "LanguageValid" changes anything; other actions are just logged.
	    if (action.equals("LanguageValid")) {
	      frame.translate(choice);
	    } else if (action.equals("LanguageCancel")) {
	      MainFrame.writeInLog("action recognized LanguageCancel");
	    } else {
	      MainFrame.writeInLog("action not recognized '"+action+"'");
	    }
	  }
	}
