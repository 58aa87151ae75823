package dialog;

import configure.ConfigModem;

import java.awt.CardLayout;
import java.io.File;

import mtc.MainFrame;
import mtc.PanelWithParent;

import window.WindowPattern;

/**
 * specific panel for the modem configuration
 *
 */
public class ModemConfigurationPanel extends PanelWithParent implements AnswerPanelOkInterface {

  /**
   * The only card in this panel; jbInit creates it, so it stays null until init has run.
   */
  private ChoiceOnModemConfigurationPanel choicePanel;

  private CardLayout layoutMngr = new CardLayout();

  /**
   * constructor
   * 
   * @param frame the parent frame
   * @param parent the parent panel
   */
  public ModemConfigurationPanel( MainFrame frame, WindowPattern parent) {
    super( frame, parent);
  }

  /**
   * Initialization. <br>
   * fill the panel with subpanels
   * @return true : init done
   */
  public boolean init() {
    // Any exception from jbInit is logged and reported as false; it is never passed on to the
    // caller.
    boolean resu;

    try {
      resu = jbInit();
    }
    catch (Exception e) {
      MainFrame.writeInLog("error in ModemConfigurationPanel::jbInit");
      resu = false;
    }
    return resu;
  }

  private boolean jbInit() throws Exception {
    //define the principal called panel

    this.setLayout( layoutMngr);
    //puts a ChoiceOnModemConfigurationPanel : the choice of the modem
    choicePanel = new ChoiceOnModemConfigurationPanel( frame, this, 2);
    // The name given here is the key that CardLayout would use to show this card.
    this.add( choicePanel, "choicePanel");
    boolean resu = choicePanel.init();
    revalidate();

    return resu;
  }
  
  /**
   * opens a file according to the modem type. <br>
   * the data.modemArray array defines the modems that are treated by default
   * 
   * @param action the called action : must be open modem config
   * @param choice the chosen modem
   */
  public void handleChoice( String action, String choice) {

    ConfigModem	mdm = null;

    // The panels are cleared and the dialog is hidden before the action is tested, so the dialog
    // closes for every action, including cancel and unknown ones.
    clearPanel( choicePanel );
    window.clearPanel( this );
    frame.dialogDesk.setVisible( false );
    if( action.equals( "ModemConfig") ) {
       MainFrame.writeInLog( "Open a window to configure a '" + choice + "' modem" );
       mdm = null;
       // Stops at the first entry whose type equals choice; mdm is reset after each miss, so it
       // ends null when no entry matches.
       for( int i=0; i<MainFrame.data.modemArray.length;  i++) {
         mdm = MainFrame.data.modemArray[ i];
         if( mdm.type.equals( choice) ) break;
         //no matching type : stays null unless a later entry matches
         mdm = null;
       }
      if( mdm!=null) {
          // The path is joined by plain string concatenation, so any separators must already be
          // part of these three values.
          File defaultFile = new File( MainFrame.data.appliDirectory+
                                     	MainFrame.data.appliConfigPath+
                                     	mdm.defaultFile);
          frame.openFile( defaultFile);
      }else MainFrame.writeInLog( "The modem type '"+choice+"' is not recognized by the configuration");
    }
    else if( action.equals( "ModemConfigCancel") ) {
      MainFrame.writeInLog( "action recognized ModemConfigCancel" );
    }
    else  MainFrame.writeInLog( "action not recognized '"+action+"'" );
  }
}
