package dialog;

import java.awt.CardLayout;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;
import mtc.PanelWithParent;
import mtc.TreeNode;

import ports.MtcPort;

import window.ModemWindowInterface;
import window.WindowPattern;

/**
 * specific interface for the open port panel  <br>
 * this panel is activated from a Modemwindow
 *
 */
public class OpenPortPanel extends PanelWithParent implements AnswerPanelOkInterface {

  /**
   * Message catalog for this panel; for example, a bundleName of "ResDe" loads dialog.ResDe.
   */
  private ResourceBundle res;

  private ChoiceOnOpenPortPanel	choicePanel;

  private CardLayout	layoutMngr = new CardLayout();

  /**
   * the window where the open port is asked
   */
  private ModemWindowInterface	modemWindow;
  /**
   * constructor
   * 
   * @param frame the parent frame
   * @param parent the parent panel
   */
  public OpenPortPanel( MainFrame frame, WindowPattern parent) {
    super( frame, parent);
    
    //activation of the messages
    res = ResourceBundle.getBundle( "dialog."+MainFrame.data.bundleName);
    
  }
  
  /**
   * initializes the panel	- fill the panel with subpanels
   * 
   * @param mdmWnd The modem window from which this panel dialog is called
   * @return true : init done
   */
  public boolean init(  ModemWindowInterface mdmWnd) {
    boolean resu;

    try {
      resu = jbInit( mdmWnd);
    }
    catch (Exception e) {
      MainFrame.writeInLog( "error in openPortPanel::jbInit");
      resu = false;
    }
    return resu;
  }

  private boolean jbInit( ModemWindowInterface mdmWnd) throws Exception  {

    modemWindow = mdmWnd;
    
    this.setLayout(layoutMngr);
    
    MainFrame.writeInLog( "OpenPortPanel::init calls new ChoiceOnOpenPortPanel");
    //puts ChoiceOnOpenPortPanel : the choice of the port
    choicePanel = new ChoiceOnOpenPortPanel( frame, this, 2);
    this.add( choicePanel,"choicePanel");
    MainFrame.writeInLog( "OpenPortPanel::init calls init( choiceOnOpenPortPanel )");
    boolean resu = choicePanel.init();
    this.revalidate();
    MainFrame.writeInLog("OpenPortPanel::jbInit, end : choicePanel drawn");
    return resu;
  }
  /**
   * applies the modem widow on the modem. <br>
   * if the modem type is the same as the modem window type
   * 
   * @param port The port that is connected to the modem
   */
  private void applyWindowOnModem( MtcPort port) {

    // The types are compared as strings, so the check is exact and case sensitive.
    MainFrame.writeInLog( "The connected modem is a '"+port.modem.getType()+"' modem");
    MainFrame.writeInLog( "The window is '"+modemWindow.getModem().getType()+"'");
    //the modem and the window must be of the same type
    if( port.modem.getType().equals( modemWindow.getModem().getType()))  {
      //the configuration will be sent to the modem
      MainFrame.writeInLog( "The config can be sent : call updateModem");
      // The window's configuration is sent first, and the window is closed only afterwards,
      // because the close call still reads the window's modem type.
      modemWindow.updateModem();
      //the window is no more useful : it is closed
      modemWindow.closeModemWindow( port.name, modemWindow.getModem().getType());
    }
    else  {
      MainFrame.writeInLog( "The config can not be sent because the modem type is not correct");
      // The message is built from fragments around two types, for example "A " + "X" + " modem can
      // not be configured with a " + "Y" + " configuration file".
      String msg = res.getString("A")+ port.modem.getType()+
                   res.getString("modem_can_not_be")+
                   modemWindow.getModem().getType()+
                   res.getString("configuration_file");
      // A single-button warning; its return value is not used.
      String[] options = { MainFrame.data.dialogWndAnswerValid[0]};
      javax.swing.JOptionPane.showOptionDialog( this, msg, res.getString("CONFIGURATION"),
                             javax.swing.JOptionPane.DEFAULT_OPTION,
                             javax.swing.JOptionPane.WARNING_MESSAGE,
                             null, options, options[0]);
    }
  }

  /**
   * handles the different actions. <br>
   * for the detailed actions, see the choiceOnOpenPortPanel class
   * <ul>
   * <li> PortValid : the check of the port is ok
   * <li> errors are handled : see messages
   * </ul>
   * the modem window is applied on the modem if both are of the same type
   * if the port is not connected, it is considered that a modem is connected to this port 
   * the new modem is then configured for the interface
   * 
   * @param action the called action
   * @param choice the chosen port
   */
  public void handleChoice( String action, String choice) {
    MainFrame.writeInLog("OpenPortPanel::handleChoice");
    // Only the choice subpanel is cleared here; the panel itself is cleared and the dialog hidden
    // only for PortValid.
    clearPanel( choicePanel );
    if( action.equals( "PortValid") ) {

      MainFrame.writeInLog( "Configure a modem through the port '" + choice + "'" );
      //search of the port in list
      MtcPort currPort = null;
      // Linear search over the port list that stops at the first port whose name equals choice.
      for( int i=0; i<frame.getPortNb(); i++) {
        currPort = MainFrame.getPortInList( i);
        if( currPort.name.equals( choice) )       break;
      }

      // A connected port skips autoconfiguration; if it has no modem, this is only logged and
      // nothing is sent.
      if( currPort.connected)  {
        //no autoconfiguration is needed	: the port is connected
        MainFrame.writeInLog( "The given port is already connected");
        if( currPort.modem == null)  MainFrame.writeInLog( "But the modem is not defined");
        else applyWindowOnModem( currPort);
      }
      else  {
        //no modem and port connected	: make autoconfiguration
        MainFrame.writeInLog( "The port is not connected : autoConfigure");
        MainFrame.writeInLog( "TO CODE");
        // Reads as "Make sure a modem is plugged on port '" + name + "' and the autoconfiguration
        // will be " + "launched".
        String msg = res.getString("Make_sure_a_modem_is")+currPort.name+
                     res.getString("_and_the")+
                     res.getString("launched");
        int rep =  JOptionPane.showOptionDialog( this, msg, res.getString("CONFIGURATION"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                    MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0]);
        // rep is the index of the chosen option, so 0 means the first entry of dialogWndAnswerYes;
        // closing the dialog returns -1, and autoconfiguration is skipped.
        if( rep == 0)    {
          currPort.autoConfigure( 0, null);
          
          // connected is read again after autoConfigure; the window, the links and the tree are
          // updated only if the port became connected.
          if( currPort.connected)       {
            msg = res.getString("AutoConfiguration");
            String[] options = { MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog( this, msg, res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION,
                                 JOptionPane.INFORMATION_MESSAGE,
                                 null, options, options[0]);

            //modem part
            applyWindowOnModem( currPort);
            //interface part  : links between ports and modems
            MainFrame.buildConnectInfo();
            //interface part : update of the tree
            String iconDir = MainFrame.data.appliDirectory+
                             MainFrame.data.appliImagePath;
            MainFrame.writeInLog("OpenPortPanel calls updateTree");
            frame.updateTree( currPort.name, new TreeNode( 
                 currPort.modem.getType(), iconDir+
                 MainFrame.data.treeWndIconModem));
                 
            MainFrame.writeInLog("OpenPortPanel AFTER calls updateTree");
            MainFrame.writeInLog( "Tree updated");
          }// is connected
        }
      }// else
      
      //the current panel and the window are closed
      window.clearPanel( this );
      frame.dialogDesk.setVisible( false );
    }
    
    else if( action.equals( "OpenPortCancel") ) {
      MainFrame.writeInLog( "action recognized OpenPortCancel" );
    }

    else  MainFrame.writeInLog( "action not recognized '"+action+"'" );
  }

}
