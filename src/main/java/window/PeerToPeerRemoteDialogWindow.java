package window;

import configure.ConfigAcquisition;
import configure.ConfigAnswer;
import configure.ConfigData;
import configure.ConfigModem;
import configure.StringWithKey;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.TreeNode;

import ports.MtcPort;

import serial.ReceiveTask;
import serial.ThreadManagerInterface;
import serial.TxRxCheckPanel;
import serial.TxRxPanelInterface;

/* Class to create a method of modems switching.
 * 
 */

public class PeerToPeerRemoteDialogWindow extends WindowPattern
    implements InternalFrameListener, ActionListener, DialogWindowInterface,
               ThreadManagerInterface, SaveDialogWindowInterface
{
  // resource bundle
  private ResourceBundle res;
  // empty string used in initialization
  private static String nullString = "";
  // panel for management of the port
  private TxRxCheckPanel panelTxRx;
  // clear button
  private JButton clearButton;
  // open or close the port
  private JButton portBtn;
  // define if the window has opened the port
  private boolean windowOpenedThePort = false;
  // bouton pour afficher les erreurs
  private JButton storeButton;
  // parameters of the modem
  private ConfigModem cfg;
  // keep data to reset at the closing of the window
  private StringWithKey dataToResetAtClose[] = new StringWithKey[100];
  // position in dataToResetAtClose array
  private int posClose = 0;
  // says if dataToResetAtClose is already defined
  private boolean dataToResetAtCloseAlreadyDefined = false;
  // says when the acquisition phase is on
  private boolean inAcquisitionMode = false;
  // says when the to-operating-mod phase is on
  private boolean inReturnMode = false;
  // says if the modems have already been acquired
  private boolean alreadyAcquired = false;
  // says if a tool icon has been placed in he window tree
  private boolean toolInTree = false;
  // says if the tools shall be updated after a successful acquisition
  private boolean updateAfterAcquisition = false;
  // nb of ack answers to the polling
  private int nbAckAnswer = 0;
  // nb of uncorrect answers (acq messages) to the polling
  private int nbAcqMsg = 0;
  // timer for the timeout during the acquisition   
  private Timer acqTimer;
  // top for the acquisition  
  private int acqTimerTop = 0;
  // timer for the return to the operation mode   
  private Timer atoTimer;
  // top for the return to the operation mode  
  private int atoTimerTop = 0;

  // messages in a non continuous send
  private String tabMessages[];
  // index in tabMessage for next write or error
  private int sendIndic = 0;
  // index in tabMessage corresponding to receive 
  private int receiveIndic = 0;
  // offset in receiveIndic to receive 
  private int receiveOffset = 0;
  // contains the sent msgs for the display of the dialog
  private String displaySentTab[] = new String[MainFrame.data.peerWndArraySize];
  // position of the next write message in displaySentTab
  private int posSent = 0;
  // contains the received msgs for the display of the dialog
  private String displayRcvTab[] = new String[MainFrame.data.peerWndArraySize];
  // position of the next write message in displayRcvTab
  private int posRcv = 0;
  // says if the send is allowed
  private boolean allowSend = true;
  // time before resend a message
  private Timer timerReceive = null;

  /**
   * Window that drives one serial port and its modem. It puts the modem in HAYES mode and rewrites
   * the acquisition registers, runs acquisition or returns the modem to operating mode, then
   * checks a send and receive dialog. The acquisition and to-operating-mode timers tick every 100
   * ms. All three timers report to actionPerformed, which tells them apart by event source.
   */
  public PeerToPeerRemoteDialogWindow(MainFrame frm, JDesktopPane parent, String lbl, String icon)
  {
    super(frm, parent, lbl, icon,
          false, true, "dialog");
    // get resource bundle
    // The bundle is "window." followed by bundleName. If it cannot be found, getBundle throws
    // MissingResourceException and the window is not built.
    res =  ResourceBundle.getBundle("window."+String.valueOf(MainFrame.data.bundleName));

    // timer for the acquisifion
    acqTimer = new Timer(100, this);
    // timer for the to-operation mode
    atoTimer = new Timer(100, this);

    // timer for enable reception again
    timerReceive = new Timer( MainFrame.data.networkWndTimeOutReception, this);

    // allocate the message buffers
    tabMessages = new String[MainFrame.data.peerWndArraySize];
    // Every slot starts as the empty string, not null; clearManage restores the same state.
    for(int i=0; i< MainFrame.data.peerWndArraySize; i++)
      tabMessages[i] = nullString;
  }

  ////////////////////////////////////////////////
  // init the internal frame
  ////////////////////////////////////////////////
  public boolean init(int x, int y, int l, int w, Color color, MtcPort p)
  {
    // Any exception from jbInit is logged and reported as false, so the caller sees a failed init
    // instead of the exception.
    try
    {
      return jbInit(x, y, l, w, color, p);
    }
    catch(Exception e)
    {
      MainFrame.writeInLog("error in PeerToPeerRemoteDialogWindow::jbInit");
      return false;
    }
  }
  
////////////////////////////////////////////////
  // get the number of ACK answers 
  ////////////////////////////////////////////////
  private synchronized int getNbAckAnswer()
  {
    // The acknowledgement counter is read, raised and reset only through these synchronized
    // accessors, so every use goes through this object's lock.
    return nbAckAnswer;
  }
  
////////////////////////////////////////////////
  // increase the number of ACK answers 
  ////////////////////////////////////////////////
  private synchronized void incrNbAckAnswer()
  {
    nbAckAnswer ++;
  }
  
  ////////////////////////////////////////////////
  // reset the number of ACK answers 
  ////////////////////////////////////////////////
  private synchronized void resetNbAckAnswer()
  {
    nbAckAnswer = 0;
  }

  ////////////////////////////////////////////////
  // get the number of ACQ messages 
  ////////////////////////////////////////////////
  private synchronized int getNbAcqMsg()
  {
    // The acquisition-message counter follows the same rule: every access holds this object's
    // lock.
    return nbAcqMsg;
  }
  
////////////////////////////////////////////////
  // increase the number of ACQ messages 
  ////////////////////////////////////////////////
  private synchronized void incrNbAcqMsg()
  {
    nbAcqMsg ++;
  }
  
  ////////////////////////////////////////////////
  // reset the number of ACQ messages 
  ////////////////////////////////////////////////
  private synchronized void resetNbAcqMsg()
  {
    nbAcqMsg = 0;
  }
  
  ////////////////////////////////////////////////
  // initialize the modem for comm
  ////////////////////////////////////////////////
  private boolean initModem()
  {
    MtcPort port = panelTxRx.port;

    // open the port if necessary
    if(port.port.isOpen())
    {
      // The port is open but not by this window. The user is warned and true is returned without
      // touching the modem, so the caller still goes on to openThread.
      if(!windowOpenedThePort)
      {
        String msg = String.valueOf(res.getString("The_port_is_already"))+
          String.valueOf(res.getString("please_close_it"));
        MainFrame.writeInLog(msg);
        String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg,
                                     res.getString("CONFIGURATION"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE, null,
                                     options, options[0]);
        return true;
      }
    }
    else
    {
      MainFrame.writeInLog("Open port " + port.name);
      try
      {
        port.port.open();
        // DTR is raised right after opening; closeThread and internalFrameClosed drop it before
        // each close.
        port.port.setDTR(true);
      }
      catch(java.io.IOException e)
      {
        MainFrame.writeInLog("can not open port " + port.name);
        return false;
      } // end catch
      // Set only after a successful open; closeThread clears it when it closes the port.
      windowOpenedThePort = true;
      MainFrame.buildConnectInfo();
    } // end of isOpen

    // After a successful acquisition, reopening the port skips reading the modem, the HAYES switch
    // and the acquisition step.
    if(alreadyAcquired)
    {
      MainFrame.writeInLog("acquisition already done, end initModem");
      return true;
    } // end if
    
    // get the port value
    boolean resu;

    // read the parameters of the modem
    resu = port.modem.init(true, true, false);
    if(!resu)
    {
      String msgE = String.valueOf(new StringBuffer(
          String.valueOf(res.getString("Can_not_read_modem_on"))).
          append(port.name).append(res.getString("_check_the_connection")));
      String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(this, msgE, res.getString("NETWORK_DIALOG"),
        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
        null, options, options[0]);
      return false;
    } // end if(port)

    // send (only if necessary) the command to switch to HAYES mode
    resu = initStep(); // resu contains the result of the HAYES switch
    // acquisitionStep sends AT register commands, so it runs only after the switch to HAYES mode
    // has been acknowledged.
    if(!resu)
      return false;
    
    // the modem is now in HAYES mode. send the acquisition command
    resu = acquisitionStep();
    if(!resu)
      return false;
    else
    {
    	MainFrame.writeInLog("Modem initialization succeeded");
      return true;
    } // end else      
  } // end of initModem

  ////////////////////////////////////////////////
  // HAYES mode initialization
  ////////////////////////////////////////////////
  private boolean initStep()
  {
    // Switches the modem to HAYES mode, then sends the auto-repeat command. Each command is the
    // configured message or, when that is empty, the register form. When both are empty the step
    // is skipped with a log line and counts as success. Returns false on a missing answer or on an
    // answer that is not an acknowledgement.
    MtcPort p = panelTxRx.port;
    String cmd = cfg.command.toHayesMessage;
    if(cmd.equals(""))
      cmd = cfg.command.toHayesRegister;

    if(cmd.equals(""))
      MainFrame.writeInLog(String.valueOf(new StringBuffer(
        "no command to switch to HAYES mode on ").append(cfg.type).append(
        " modem")));
    else
    {
      String answer = p.handleMessage(cmd, false, cfg.timeOut.toHayes, true);
      // null means no answer came within cfg.timeOut.toHayes.
      if(answer == null)
      {
        MainFrame.writeInLog(
          "no modem : the dialog can not be established : return");
        String info = res.getString("No_answer_received1");
        String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(this, info,
                                     res.getString("DIALOG"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE, null,
                                     options, options[0]);
        return false;
      } // end if(answer ...

      // check the received message
      String ans1 = cfg.answer.ack1;
      String ans2 = cfg.answer.ack2;
      boolean longEnough1 = false;
      boolean longEnough2 = false;
      boolean beginEq1 = false;
      boolean beginEq2 = false;
      // An answer is an acknowledgement when it begins with ack1 or ack2. The length test keeps
      // substring in range, and an empty ack string never matches, so with both empty every answer
      // is refused. Example: ack1 "OK" with answer "OK\r\n" matches; answer "O" does not.
      longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
      longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);

      if(longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
      if(longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

      if((beginEq1 || beginEq2))
      {}
      else
      {
        MainFrame.writeInLog(String.valueOf(new StringBuffer(
        "The modem answered '").append(answer).append("' (wanted '").append(
        cfg.answer.ack1).append("' or '").append(cfg.answer.ack2).append(
        "') : return")));
        return false;
      } // end if(comp ...
    } // end else

    // check if autorepeat must be disbaled
    String msgAutoRepeat = cfg.command.autoRepeatMessage;
    if(msgAutoRepeat.equals(""))
      msgAutoRepeat = cfg.command.autoRepeatRegister;

    if(msgAutoRepeat.equals(""))
      MainFrame.writeInLog(String.valueOf(new StringBuffer(
        "no command to reset auto-repeat mode on ").append(cfg.type).append(
        " modem")));
    else
    {
      // The auto-repeat command uses the general hayes time-out, not toHayes.
      String answer = p.handleMessage(msgAutoRepeat, true, cfg.timeOut.hayes, true);
      if(answer == null)
      {
        MainFrame.writeInLog(
          "no modem : the dialog can not be established : return");
        String info = res.getString("No_answer_received1");
        String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(this, info,
                                     res.getString("DIALOG"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE, null,
                                     options, options[0]);
        return false;
      } // end if

      // check the received message
      String ans1 = cfg.answer.ack1;
      String ans2 = cfg.answer.ack2;
      boolean longEnough1 = false;
      boolean longEnough2 = false;
      boolean beginEq1 = false;
      boolean beginEq2 = false;
      longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
      longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);

      if(longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
      if(longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

      if((beginEq1 || beginEq2))
      {}
      else
      {
        String msgW = String.valueOf(new StringBuffer(
          "'").append(answer).append(res.getString("_The_modem_answered_a")));
        MainFrame.writeInLog(msgW);
        String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(this, msgW, res.getString("CONFIGURATION"),
          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
          options, options[0]);
        return false;
      } // end if(comp ...
    } // end else
    return true;
  } // end of initStep

  ////////////////////////////////////////////////
  // send modem to operating mode
  ////////////////////////////////////////////////
  private boolean toCommStep(boolean answerExpected)
  {
    // Sends the to-operating-mode command. With answerExpected false, the reply is not read here.
    // Instead atoTimer is started and inReturnMode is set before the command goes out, so an early
    // acknowledgement reaching handleAcquisition is already counted in nbAckAnswer and checked on
    // the next tick.
    MtcPort p = panelTxRx.port;

    // if no answer is expected then switch on the timer 
    if(!answerExpected)
    {
      atoTimerTop =0;
      atoTimer.start();
      MainFrame.writeInLog("atoTimer started");
      inReturnMode = true;
      MainFrame.writeInLog("Set returnMode");
    } //  end if
    
    boolean answered = true;
    String msgMode = cfg.command.toOperatingModeMessage;
    if(msgMode.equals(""))
      msgMode = cfg.command.toOperatingModeRegister;

    if(msgMode.equals(""))
      MainFrame.writeInLog(String.valueOf(new StringBuffer(
        "no command to set operating mode on").append(cfg.type).append(
        " modem")));
    else
    {
      // With answerExpected false, the method returns true whatever handleMessage returns;
      // atoTimer decides the outcome.
      String answer = p.handleMessage(msgMode, true, cfg.timeOut.fromHayes, answerExpected);
      if(answer == null)
      {
        if(answerExpected)
        {
          MainFrame.writeInLog(
            "no modem : the dialog can not be established : return");
          String info = res.getString("No_answer_received1");
          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(this, info,
                                       res.getString("DIALOG"),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE, null,
                                       options, options[0]);
          answered = false;
        } // end if
        else
          MainFrame.writeInLog(
              "no answer expected : OK");
      } // end if(answer ...
      else if(answerExpected)
      {
        // check the received message
        String ans1 = cfg.answer.ack1;
        String ans2 = cfg.answer.ack2;
        boolean longEnough1 = false;
        boolean longEnough2 = false;
        boolean beginEq1 = false;
        boolean beginEq2 = false;
        longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
        longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
        
        if(longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
        if(longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

        if((beginEq1 || beginEq2))
        {}
        else
        {
          String msgW = String.valueOf(new StringBuffer(
            "'").append(answer).append(res.getString("_The_modem_answered_a1")));
          MainFrame.writeInLog(msgW);
          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(this, msgW, res.getString("CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
            options, options[0]);
          answered = false;
        } // end if(comp ...
      } // end if(answer ...
    } // end else
    return answered;
  } // end of toCommStep

  ////////////////////////////////////////////////
  // send acquisition command to modem
  ////////////////////////////////////////////////
  private boolean acquisitionStep()
  {
    // Two paths. When neither acquisition-mode command is configured, only the registers from
    // getDataMasterToResetForAcquisition are rewritten, and the modem goes back to operating mode
    // with its answer checked. Otherwise the modem must be master or slave. Its registers are
    // rewritten, then acquisition starts, or, if the modem already counts as acquired, it returns
    // to operating mode and atoTimer confirms.
    MainFrame.writeInLog("PeerToPeerRemoteDialogWindow::acquisitionStep");

    // check the acquisition mode
    boolean notSS = ((cfg.command.toAcquisitionModeMessage.equals("")) &&
                     (cfg.command.toAcquisitionModeRegister.equals("")));

    if(notSS)
    {
      // for server modems : write data for update in dialog window
      panelTxRx.updateFunction(null, -1, 0);
      // reset the modem
      MainFrame.writeInLog("reset the modem");
      String addr;
      MtcModemInterface server = panelTxRx.port.modem;
      ConfigAcquisition array[] = server.getDataMasterToResetForAcquisition();
      ConfigModem cfgModem = (MainFrame.data.modemArray[
          server.getPosInConfig()]);

      // A null array means no register to rewrite.
      if(array != null)
      {
        // for each data
        for(int i=0; i < array.length; i++)
        {
          String keyword = array[i].name;
          // resolve the keyword : put the address of the keyword in addr
          addr = server.getAddressFromKeyword(keyword);
  
          // read the current value of the register to keep it
          { 
            // For each register: read it with "AT<addr>?" and expect "<addr>=<value>", keeping
            // everything after the '='. Then send each configured value as "AT<addr>=<value>".
            // Example: addr "R5" and answer "R5=12" give valToSave "12".
            String cmd = String.valueOf(new StringBuffer(
              "AT").append(addr).append("?"));
            String answer = server.
              getPort().handleMessage(cmd, true, cfgModem.timeOut.hayes, true);
            if(answer == null)
            {
              String msg = String.valueOf(
                  res.getString("can_not_reset_master")) + String.valueOf(
                      server.getPort().name);
              String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null, msg,
                                           server.getType(),
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.WARNING_MESSAGE,
                                           null, options, options[0]);
              return false;
            }

            // the answer should begin with the address followed by =
            String compar = String.valueOf(addr)+"=";
            // The length test runs first so that the prefix comparison's substring cannot run past
            // the end of the answer.
            if(answer.length() < compar.length())
            {
              String msg = String.valueOf(
                  res.getString("can_not_reset_server")) + String.valueOf(
                      server.getPort().name);
              String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null, msg,
                  server.getType(),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE,
                  null, options, options[0]);
            return false;
            }
            if(!answer.substring(0, compar.length()).equals(compar))
            {

              String msg = String.valueOf
                           (res.getString("can_not_reset_server")) +
                           String.valueOf(server.getPort().name);
              String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null, msg,
                  server.getType(),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE,
                  null, options, options[0]);
              return false;
            }
            // the value to preserve is just after the =
            String valToSave = answer.substring(addr.length()+1);

            // reset the modem with the correct values
            for(int j=0; j < array[i].values.length; j++)
            {
              // The marker "__id__" writes back the value just read. Any other entry is written as
              // given, and the value read is queued as the command that restores it at window
              // close.
              String tmp = array[i].values[j];
              if(tmp.equals("__id__"))
                cmd = String.valueOf(new StringBuffer(
                  "AT").append(addr).append("=").append(valToSave));
              else
              {
                // save this command for later (at the closing of the window
                cmd = String.valueOf(new StringBuffer(
                  "AT").append(addr).append("=").append(tmp));
                // The restore list is filled only on the first acquisitionStep of this window, and
                // the flag is set at the end of every path. Without that, a later reopen would
                // record the already-changed values as the ones to restore.
                if(!dataToResetAtCloseAlreadyDefined)
                {
                  if(dataToResetAtClose[posClose] == null)
                    dataToResetAtClose[posClose] = new StringWithKey();
                  dataToResetAtClose[posClose].setKey(keyword);
                  dataToResetAtClose[posClose].setValue(
                    String.valueOf(
                        new StringBuffer("AT").append(addr).append("=").append(
                            valToSave)));
                  posClose ++;
                } // end if
              } // end else
              // Every written value must be acknowledged. The first failure returns false, and
              // registers already written keep their new values.
              answer = server.getPort().handleMessage(cmd, true, cfgModem.timeOut.hayes, true);
              if (answer == null)
              {
                MainFrame.writeInLog("no answer received");
                return false;
              } // end if
              String ans1 = cfgModem.answer.ack1;
              String ans2 = cfgModem.answer.ack2;
              boolean longEnough1 = false;
              boolean longEnough2 = false;
              boolean beginEq1 = false;
              boolean beginEq2 = false;
              longEnough1 = (answer.length() >= ans1.length() &&
                             ans1.length() > 0);
              longEnough2 = (answer.length() >= ans2.length() &&
                             ans2.length() > 0);

              if(longEnough1) beginEq1 = (answer.substring(0, ans1.length()).equals(ans1));
              if(longEnough2) beginEq2 = (answer.substring(0, ans2.length()).equals(ans2));

              if((beginEq1 || beginEq2))
              {}
              else
              {
                MainFrame.writeInLog(String.valueOf(new StringBuffer(
                  "The modem received error '").append(answer).append(
                  "' , exit")));
                return false;
              } // end if(comp ...
              MainFrame.writeInLog("done");
            } // end for(int j=
          } // end server
        } // end for (i=
      } // end if(array != null)
      // Set even when the array was null, so the restore list is never built later.
      dataToResetAtCloseAlreadyDefined = true;
      // Here the operating-mode answer is read directly rather than through atoTimer.
      return toCommStep(true);
    } // emd SS
    else
    {
      boolean alreadyAcquired = false;
      MtcModemInterface m = panelTxRx.port.modem;
      MtcModemInterface master = null;
      MtcModemInterface slave = null;
      boolean isMaster;
      boolean isSlave;
      String msg;
      isMaster = m.isMaster();
      isSlave = m.isSlave();
      if((isMaster == false) && (isSlave == false))
      {
        msg = (res.getString("check_configuration5"));
        String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(this, msg, res.getString("SETTINGS"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null, options, options[0]);
        return false;
      } // end if

      // sanity check
      if(isMaster)
      {
        master = m;
        panelTxRx.updateFunction(MainFrame.data.peerWndMasterLabel, -1, 0);
      } // end if
      else
      {
        if(isSlave)
        {
          slave = m;
          panelTxRx.updateFunction(MainFrame.data.peerWndSlaveLabel, -1, 0);
        } // end if
        else
        {
          msg = String.valueOf(res.getString("state_not_found_n1")) +
            String.valueOf(res.getString("please_check_the"));
          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(this, msg, res.getString("SETTINGS"),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
          return false;
        } // end else
      } // end else
      if(isMaster == true)
      {
        String masterNetworkId = (master.getNetworkId().getValue());
        // A master with network id "0" is refused before any register is touched.
        if(masterNetworkId.equals("0"))
        {
          msg = (res.getString("The_master_shall_have"));
          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(this, msg,
                                       res.getString("SETTINGS"),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
          return false;
        } // end if

        int clientNb = 0;
        try
        {
          // A client quantity that does not parse counts as 0, that is, not yet acquired.
          clientNb = Integer.parseInt(master.getClientQuantity());
        }
        catch(NumberFormatException e)
        {}
        // check if not already acquired
        if(clientNb != 0)
        {
          msg = (res.getString("Acquisition_already"));
          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(this, msg,
                                       res.getString("SETTINGS"),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.INFORMATION_MESSAGE,
                                       null, options, options[0]);
          MainFrame.writeInLog("Master already acquired");
          // Already acquired is only reported here. The registers below are still rewritten, after
          // which the modem returns to operating mode instead of starting acquisition.
          alreadyAcquired = true;
        } // end if

      String addr;
      ConfigAcquisition array[] = master.getDataMasterToResetForAcquisition();
      ConfigModem cfgModem =  (MainFrame.data.modemArray[
        master.getPosInConfig()]);

        if(array != null)
        {
          // for each data
          for(int i=0; i < array.length; i++)
          {
            String keyword = array[i].name;
            // resolve the keyword : put the address of the keyword in addr
            addr = master.getAddressFromKeyword(keyword);
            // read the current value of the register to keep it
            String cmd = String.valueOf(
                new StringBuffer("AT").append(addr).append("?"));
            String answer = master.getPort().handleMessage(cmd, true,
              cfgModem.timeOut.hayes, true);
            if(answer == null)
            {
              msg = "can not reset master modem on com "+
                    String.valueOf(master.getPort().name);
              String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null, msg, master.getType(),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,null, options, options[0]);
              return false;
            } // end if
            // the answer should begin with the address followed by =
            String compar = String.valueOf(addr)+"=";
            if(answer.length() < compar.length())
            {
              msg = "can not reset master modem on com "+
                    String.valueOf(master.getPort().name);
              String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null, msg, master.getType(),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE, null, options, options[0]);
              return false;
            } // end if
            if(!answer.substring(0,compar.length()).equals(compar))
            {
              msg = "can not reset master modem on com "+
                    String.valueOf(master.getPort().name);
              String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null, msg, master.getType(),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE,
                  null, options, options[0]);
              return false;
            } // end if
            // the value to preserve is just after the =
            String valToSave = answer.substring(addr.length()+1);
            // reset the modem with the correct values
            for(int j=0; j < array[i].values.length; j++)
            {
              String tmp = array[i].values[j];
              if(tmp.equals("__id__"))
                cmd = String.valueOf(
                    new StringBuffer("AT").append(addr).append(
                        "=").append(valToSave));
              else
              {
                // save this command for later (at the closing of the window	              
                cmd = String.valueOf(
                    new StringBuffer("AT").append(addr).append(
                        "=").append(tmp));                
                if(!dataToResetAtCloseAlreadyDefined)
                {
	            	  if(dataToResetAtClose[posClose] == null)
	                  dataToResetAtClose[posClose] = new StringWithKey();	            	  
	                dataToResetAtClose[posClose].setKey(keyword);
	                dataToResetAtClose[posClose].setValue(
	                  String.valueOf(
	                      new StringBuffer("AT").append(addr).append("=").
	                          append(valToSave)));
	
                  posClose ++;
                }        
              } // end else
              answer = master.getPort().handleMessage(cmd, true,
                cfgModem.timeOut.hayes, true);
              if(answer == null)
              {
                MainFrame.writeInLog("no answer received");
                return false;
              } // end if
              // check the received message
              String ans1 = cfgModem.answer.ack1;
              String ans2 = cfgModem.answer.ack2;
              boolean longEnough1 = false;
              boolean longEnough2 = false;
              boolean beginEq1 = false;
              boolean beginEq2 = false;
              longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
              longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);

              if(longEnough1) beginEq1 = (answer.substring(0, ans1.length()).equals(ans1));
              if(longEnough2) beginEq2 = (answer.substring(0, ans2.length()).equals(ans2));
  
              if((beginEq1 || beginEq2))
              {}              
              else
              {
            	MainFrame.writeInLog(String.valueOf(new StringBuffer("The modem received error '")
                		    .append(answer).append("' , exit")));
            	return false;
              } // end if(comp ...
              MainFrame.writeInLog("done");
            } // end j
          } // end i
        } // end (2)
      } // end MASTER
      else
      {
        String slaveNetworkId = (slave.getNetworkId().getValue());

        int slaveId = 0;
        // For a slave with network id "0" the client id is not read, so such a slave always goes
        // on to acquisition.
        if(!slaveNetworkId.equals("0"))
        {
          try
          {
            // A client id that does not parse counts as 0, not acquired.
            slaveId = Integer.parseInt(slave.getClientId());
          }
          catch(NumberFormatException e)
          {}
          // check if not already acquired
          if(slaveId != 0)
          {
            msg = (res.getString("Acquisition_already"));
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(this, msg, res.getString("SETTINGS"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.INFORMATION_MESSAGE, null,
                                         options, options[0]);
            MainFrame.writeInLog("Client already acquired");
            alreadyAcquired = true;
          } // end if
        } // end if

      String addr;
      ConfigAcquisition array[] = slave.getDataSlaveToResetForAcquisition();
      ConfigModem cfgModem =  (MainFrame.data.modemArray[
          slave.getPosInConfig()]);

        if(array != null)
        {
          // for each data
          for(int i=0; i < array.length; i++)
          {
            String keyword = array[i].name;
            // resolve the keyword : put the address of the keyword in addr
            addr = slave.getAddressFromKeyword(keyword);
            // read the current value of the register to keep it
            String cmd = String.valueOf(
                new StringBuffer("AT").append(addr).append("?"));
            String answer = slave.getPort().handleMessage(cmd, true,
              cfgModem.timeOut.hayes, true);
            if(answer == null)
            {
              msg = "can not reset slave modem on com "+
                    String.valueOf(slave.getPort().name);
              String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null, msg, slave.getType(),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE,
                  null, options, options[0]);
              return false;
            } // end if
            // the answer should begin with the address followed by =
            String compar = String.valueOf(addr)+"=";
            if(answer.length() < compar.length())
            {
              msg = "can not reset slave modem on com "+
                    String.valueOf(slave.getPort().name);
              String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null, msg, slave.getType(),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE,
                  null, options, options[0]);
              return false;
            } // end if
            if(!answer.substring(0,compar.length()).equals(compar))
            {
              msg = "can not reset slave modem on com "+
                    String.valueOf(slave.getPort().name);
              String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null, msg, slave.getType(),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE,
                  null, options, options[0]);
              return false;
            } // end if
            // the value to preserve is just after the =                  
            String valToSave = answer.substring(addr.length()+1);
            // reset the modem with the correct values
            for(int j=0; j < array[i].values.length; j++)
            {
              String tmp = array[i].values[j];
              if(tmp.equals("__id__"))
                cmd = String.valueOf(
                    new StringBuffer("AT").append(addr).append(
                        "=").append(valToSave));
              else
              {
                // save this command for later (at the closing of the window	              
                cmd = String.valueOf(
                    new StringBuffer("AT").append(addr).append(
                        "=").append(tmp));                
                if(!dataToResetAtCloseAlreadyDefined)
                {
	            	  if(dataToResetAtClose[posClose] == null)
	                  dataToResetAtClose[posClose] = new StringWithKey();	            	  
	                dataToResetAtClose[posClose].setKey(keyword);
	                dataToResetAtClose[posClose].setValue(
	                  String.valueOf(
	                      new StringBuffer("AT").append(addr).append("=").
	                          append(valToSave)));
	
                  posClose ++;
                }        
              } // end else
              answer = slave.getPort().handleMessage(cmd, true,
                cfgModem.timeOut.hayes, true);
              if(answer == null)
              {
                MainFrame.writeInLog("no answer received");
                return false;
              } // end if
              // check the received message
              // Check that what we received was an ack
              String ans1 = cfgModem.answer.ack1;
              String ans2 = cfgModem.answer.ack2;
              boolean longEnough1 = false;
              boolean longEnough2 = false;
              boolean beginEq1 = false;
              boolean beginEq2 = false;                      
              longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
              longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);

              if(longEnough1) beginEq1 = (answer.substring(0, ans1.length()).equals(ans1));
              if(longEnough2) beginEq2 = (answer.substring(0, ans2.length()).equals(ans2));
  
              if((beginEq1 || beginEq2))
              {}              
              else
              {
            	MainFrame.writeInLog(String.valueOf(new StringBuffer("The modem received error '")
                		    .append(answer).append("' , exit")));
            	return false;
              } // end if(comp ... 
              MainFrame.writeInLog("done");
            } // end j
          }
        }
      } // end SLAVE
      // Back to operating mode without reading the answer; toCommStep(false) always returns true,
      // and atoTimer with handleAcquisition decides success.
      if(alreadyAcquired)
      {
        dataToResetAtCloseAlreadyDefined = true;
        return toCommStep(false);
      } // end if
      else
      {
        // switch on acquisition mode
        inAcquisitionMode = true;
        // inAcquisitionMode is set before the command goes out, so the first replies are already
        // taken by handleAcquisition and kept out of cmpWithMsgSent. acqTimer itself starts only
        // with the first reply. toAcquisitionMode returns true or ends the process, so its result
        // is not checked.
        toAcquisitionMode();
        // disable panel
        panelTxRx.disableDuringAcquisition();
        // already done at reset or acquisition : do not do it again at the closing of the window
        dataToResetAtCloseAlreadyDefined = true;
        return true;
      } // end else
    } // end else
  } // end of acquisitionStep

  ////////////////////////////////////////////////
  // send start acquisition to modem
  ////////////////////////////////////////////////
  private boolean toAcquisitionMode()
  {
    // Sends the acquisition command without waiting for an answer. No answer is the expected
    // outcome; any answer is shown as an error, and System.exit(2) then ends the whole
    // application.
    String msgAcquisitionMode = cfg.command.toAcquisitionModeMessage;
    if(msgAcquisitionMode.equals(""))
      msgAcquisitionMode = cfg.command.toAcquisitionModeRegister;

    if(msgAcquisitionMode.equals(""))
      MainFrame.writeInLog(String.valueOf(new StringBuffer(
        "no command to set acquisition mode on ").append(cfg.type).append(
        " modem")));
    else
    {
      String answer = panelTxRx.port.handleMessage(msgAcquisitionMode, true,
        cfg.timeOut.fromHayes, false);
      if(answer == null)
        MainFrame.writeInLog("no answer : OK");
      else
      {
        String msg = (res.getString("No_answer_was"));
        String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                     JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
                                     options, options[0]);
        System.exit(2);
      } // end if
    } // end else
    return true;
  } // end of toAcquisitionMode
  
	  ////////////////////////////////////////////////
	  // init parameters in the window
	  ////////////////////////////////////////////////
	  private boolean jbInit(int x, int y, int l, int w, Color color, MtcPort port) throws
	      Exception
	  {
	    // set content
	    cfg = (MainFrame.data.modemArray[
	        port.modem.getPosInConfig()]);
	    // cfg must be assigned first: every modem step reads its commands, acknowledgements and
	    // time-outs from this entry of modemArray.
	    getContentPane().setLayout(new BorderLayout());	
	    
	    // topPanel
	    JPanel tmpPanel = new JPanel();
	    tmpPanel.setBackground(color);
	    getContentPane().add(tmpPanel, BorderLayout.NORTH);
	    
	    // central panel	    
	    Box horizontalLayout = Box.createHorizontalBox();
	    getContentPane().add(horizontalLayout, BorderLayout.CENTER);	    
	    horizontalLayout.add(Box.createHorizontalStrut(10));
	    // This window is handed to the panel in three roles. The callbacks below check that the
	    // caller is this panel.
	    panelTxRx = new TxRxCheckPanel(frame, this, this, this, port, true);
	    horizontalLayout.add(panelTxRx);	    
	    panelTxRx.init();	    	    
	    horizontalLayout.add(Box.createHorizontalStrut(10));
	    
	    // set bottomPanel
	    JPanel bottomPanel = new JPanel();
	    bottomPanel.setBackground(color);
	    getContentPane().add(bottomPanel, BorderLayout.SOUTH);	    
	    // The button starts with the "openPort" command. actionPerformed swaps command and label
	    // together, and isPortOpened reads the command.
	    portBtn = new JButton(MainFrame.data.peerRemoteWndOpenPortLabel);
	    portBtn.setActionCommand("openPort");
	    portBtn.addActionListener(this);
	    bottomPanel.add(portBtn);
	    
	    storeButton = new JButton(MainFrame.data.peerWndDisplayButton);
	    storeButton.setActionCommand("store");
	    storeButton.addActionListener(this);
	    bottomPanel.add(storeButton);

	    clearButton = new JButton(MainFrame.data.peerWndClearAllButton);
	    clearButton.setActionCommand("clear");
	    clearButton.addActionListener(this);
	    bottomPanel.add(clearButton);

	    JButton exitButton = new JButton(MainFrame.data.peerWndExitButton);
	    exitButton.setActionCommand("exit");
	    exitButton.addActionListener(this);
	    bottomPanel.add(exitButton);
	  
	    // disable the no-compare message
	    panelTxRx.disableIfNoCompar();
	    // set default values	    
	    super.init(x, y, l, w, color);
	    return true;
	  } // end of jbInit

  ////////////////////////////////////////////////
  ////////////////////////////////////////////////
  // methods of interface -- beginning
  ////////////////////////////////////////////////
  ////////////////////////////////////////////////
  ////////////////////////////////////////////////
  // return the port used
  ////////////////////////////////////////////////
  public MtcPort getFirstPort()
  {  
  	return panelTxRx.port;
  }
  
  ////////////////////////////////////////////////
  // return the port used
  ////////////////////////////////////////////////
  public MtcPort getSecondPort()
  {  
    // Single-port window: there is no second port.
    return null;
  }

  ////////////////////////////////////////////////
  // return if the port is already opened. Important for the dial up
  ////////////////////////////////////////////////
  public boolean isPortOpened()
  {
  	// Open means the button carries "closePort". That is set only after initModem and openThread
  	// have run; a failed initModem disposes the window instead.
  	return (portBtn.getActionCommand().equals("closePort"));  
  }

  ////////////////////////////////////////////////
  // return the network command to set in the command of AT by the dial up
  ////////////////////////////////////////////////
  public String[] handleNetworkDestination(String fct, TxRxCheckPanel pan)
  {
		// Always null: this window supplies no network destination for the dial up.
		return null;  	
  }
  
  ////////////////////////////////////////////////
  // return the address related to this panel
  ////////////////////////////////////////////////
  public String getNetworkChar(TxRxPanelInterface panel)
  {
  	return null;  	
  }
  
  ////////////////////////////////////////////////
  // return the network char number of the message
  ////////////////////////////////////////////////
  public int getNetworkCharNumber(TxRxPanelInterface panel)
  {
  	return 0;  	
  }
  
  ////////////////////////////////////////////////
  // handle acquisition message
  ////////////////////////////////////////////////
  public boolean handleAcquisition(String s)
  {
    // Returns true only when acquisition takes the message. During acquisition, the first message
    // counts as the single acknowledgement, and every message containing '=' counts as an
    // acquisition reply; the next acqTimer tick decides success. In return mode, every message
    // adds an acknowledgement and false is returned.
    if(inAcquisitionMode)
    {
      MainFrame.writeInLog(String.valueOf(new StringBuffer(
        "PeerToPeerRemoteDialogWindow::handleAcquisition( '").append(s).append(
      "' )")));
      // to count more than one ack
      if(getNbAckAnswer()<1)
      {
        // The count is capped at 1, so the test below holds on every later call too. Each further
        // message sets acqTimerTop back to 0, and the acquisition time-out counts from the last
        // message.
        incrNbAckAnswer();
        MainFrame.writeInLog(String.valueOf("NbAckAnswer = ")+
                             String.valueOf(getNbAckAnswer()));
      } // end if
      
      if(s.indexOf('=') != -1)
      {
      	MainFrame.writeInLog("Several messages received at the same time");
        incrNbAcqMsg();
        MainFrame.writeInLog(String.valueOf("NbAcqMsg = ") +
                             String.valueOf(getNbAcqMsg()));    
      } // end if

      // start the acquisition timer when the fisrt ACK answer is received
      if(getNbAckAnswer() ==1 )
      {
        MainFrame.writeInLog( "PeerToPeerRemote : start acqTimer" );
        acqTimer.start();
        acqTimerTop=0;
      } // end if
      return true;
    } // end if inAcquisitionMode
    else if(inReturnMode)
    {
    	MainFrame.writeInLog(String.valueOf(new StringBuffer(
              "PeerToPeerRemoteDialogWindow::handleAcquisition( '").append(s).append("'")
      ));
      // Not capped here: atoTimer only needs a count above 0.
      incrNbAckAnswer();
      MainFrame.writeInLog(String.valueOf("NbAckAnswer = ")+
                           String.valueOf(getNbAckAnswer()));
      return false;    	
    } // end if inReturnMode
    else
    	return false;
  } // end of handleAcquisition
  
  ////////////////////////////////////////////////
  // handle auto reply message
  ////////////////////////////////////////////////
  public void handleAutoReply(TxRxCheckPanel src)
  {
  	
  } // end of handleAutoReply


  ////////////////////////////////////////////////
  // enable or disable the composition dialog display button
  ////////////////////////////////////////////////
  public void setDialogDisplayEnabled(boolean flag)
  {
  	storeButton.setEnabled(flag);
  }
 
  ////////////////////////////////////////////////
  ////////////////////////////////////////////////
  // methods of interface -- end
  ////////////////////////////////////////////////
  ////////////////////////////////////////////////
   
  ////////////////////////////////////////////////
  // let know to the parent that the tool is brought to the font
  ////////////////////////////////////////////////
  public void internalFrameActivated(InternalFrameEvent ev)
  {
    // The tree node is added once; internalFrameClosed clears the flag after removing it.
    if(!toolInTree)
    {
      String iconDir = String.valueOf(MainFrame.data.appliDirectory)+
          String.valueOf(MainFrame.data.appliImagePath);
         
      // currtitle is the title with th port name
      String currTitle = String.valueOf(new StringBuffer(
    		    String.valueOf(MainFrame.data.peerRemoteWndTitle)).append(
    		    " ").append(panelTxRx.port.name));
      
      frame.updateTree(panelTxRx.port.name,
                       new TreeNode(currTitle, String.valueOf(
                           String.valueOf(
                           iconDir)+String.valueOf(MainFrame.data.treeWndIconTool))));
      toolInTree = true;
    } // end if
    super.internalFrameActivated(ev);
  } // end of internalFrameActivated
  
  ////////////////////////////////////////////////
  // implements the method for the port dialog MTC window
  // do some clean for the thread etc..
  ////////////////////////////////////////////////
  public void internalFrameClosed(InternalFrameEvent ev)
  {
    // Order matters here. closeThread stops the threads and closes the port. The port is then
    // reopened to return the modem to HAYES mode and replay the restore commands from
    // acquisitionStep. Next the local serial settings are realigned, the operating-mode command is
    // sent, and the port is closed again. A port that can not be reopened is skipped; other
    // failures are shown or logged but never stop the sequence.
    MainFrame.writeInLog(String.valueOf(new StringBuffer("PeerToPeerRemoteDialogWindow::internalFrameClosed for '").append(title).append("'")));
    super.internalFrameClosed(ev);
    acqTimer.stop();
    atoTimer.stop();
    timerReceive.stop();

    // update the control tree
    frame.removeFromTree(title, panelTxRx.port.name);
    toolInTree = false;

    // closeThread may first offer to refresh the modem after an acquisition, while the port is
    // still open.
    closeThread();

    // reinitialize the timer in charge of the sending rate
    panelTxRx.ellapsedTimeInfo.stopTimer();

    // set the cursor to the application Cursor
    Cursor prev = getCursor();
    synchronized(this)
    {
      ConfigData data = MainFrame.data;
      String imFile = String.valueOf(
          String.valueOf(data.appliDirectory)).concat(
              String.valueOf(
                  String.valueOf(data.appliImagePath)+
                                 String.valueOf(data.peerWndIcon)));
      Toolkit tk = Toolkit.getDefaultToolkit();
      Image im = tk.getImage(imFile);
      // A custom cursor from peerWndIcon, hot spot at (0,0), is shown during the restore; prev is
      // put back at the end.
      Cursor cur = tk.createCustomCursor(im, new Point(0,0), "pointeur");
      frame.setAppliCursor(cur, this);
    }

    // return modem to HAYES mode and restore the saved values
    boolean portOpened = false;
    // closeThread has just closed the port, so it is normally reopened here.
    if(panelTxRx.port.port.isOpen())
      MainFrame.writeInLog("port " + panelTxRx.port.name + " is held by another tool : left open");
    else
    {
      // open the port
      MainFrame.writeInLog("Open port " + panelTxRx.port.name);
      try
      {
        panelTxRx.port.port.open();
        panelTxRx.port.port.setDTR(true);
        portOpened = true;
      }
      catch(java.io.IOException e)
      {
        MainFrame.writeInLog("can not open port " + panelTxRx.port.name);
      } // end catch
      MainFrame.buildConnectInfo();
    } // end of isOpen

      if(portOpened)
    {
      ConfigAnswer ans = cfg.answer;
      int timeOut = cfg.timeOut.hayes;
      boolean serialPortChanged = false;
      // to hayes mode
      String cmd = cfg.command.toHayesMessage;
      if(cmd.equals(""))
        cmd = cfg.command.toHayesRegister;

      if(cmd.equals(""))
        MainFrame.writeInLog(String.valueOf(new StringBuffer(
          "no command to switch to HAYES mode on ").append(cfg.type).append(
          " modem")));
      else
      {
        // The modem is put back to HAYES mode first so that the restore commands below are AT
        // register commands it handles.
        String answer = panelTxRx.port.handleMessage(cmd, false,
                                                     cfg.timeOut.toHayes, true);
        if(answer == null)
        {
          MainFrame.writeInLog(
            "No answer received : the dialog can not be established : try to increase time out");
          String info = res.getString("No_answer_received1");
          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(this, info,
                                       res.getString("DIALOG"),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE, null,
                                       options, options[0]);
        }
        else // an answer has been received
        {
          // check the received message
          String ans1 = cfg.answer.ack1;
          String ans2 = cfg.answer.ack2;
          boolean longEnough1 = false;
          boolean longEnough2 = false;
          boolean beginEq1 = false;
          boolean beginEq2 = false;
          longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
          longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);

          if(longEnough1) beginEq1 = (answer.substring(0, ans1.length()).
                                      equals(ans1));
          if(longEnough2) beginEq2 = (answer.substring(0, ans2.length()).
                                      equals(ans2));

          if((beginEq1 || beginEq2))
          {}
          else
          {
            String msgE =
                String.valueOf(
                    new StringBuffer(
                        String.valueOf(res.getString("The_modem_answered_")))
                        .append(answer)
                        .append(res.getString("_wanted_"))
                        .append(cfg.answer.ack1).append(res.getString("_or_"))
                        .append(cfg.answer.ack2).append(res.getString(
                    "_return")));
            MainFrame.writeInLog(msgE);
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(this, msgE,
                                         res.getString("NETWORK_DIALOG"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.ERROR_MESSAGE, null,
                                         options, options[0]);
          } // end else
        } // end else
      } // end else
      
		  // reset serial port here
		  for(int i=0; i < dataToResetAtClose.length; i++)
		  {
		    // Entries are filled from index 0 without gaps, so the first null ends the list. An
		    // empty list sends nothing.
		    StringWithKey field = dataToResetAtClose[i];
		    if(field == null)
		      break;
		    else
		    {
		  	  String command = field.getValue();
		      if(command != null && !command.equals(""))
		      {
		    	// get default value
		    	int pos = command.indexOf("=");
		    	// Every recorded command has the form AT<addr>=<value>; this takes the text after
		    	// the first '='. Example: "ATR5=12" gives "12".
		    	String defaultVal = command.substring(pos + 1);
            	MainFrame.writeInLog(String.valueOf(new StringBuffer(
		      	  "Command = '").append(command).append("' so value = '").append(defaultVal).append("'")));
                // Sent with the hayes time-out kept in timeOut. A missing or refused answer is
                // reported, and the list continues.
                String answer = panelTxRx.port.handleMessage(command, true,
          	        timeOut, true);
		        if(answer == null)
		        {
		          String msg =
		              String.valueOf(
		                  new StringBuffer("no answer received to '").
		                  append(command).append("' command"));
		          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
		          JOptionPane.showOptionDialog(null, msg, getTitle(),
		              JOptionPane.DEFAULT_OPTION,
		              JOptionPane.WARNING_MESSAGE, null, options, options[0]);
		        }
		        else
		        {
		          // check the received message
		          String ans1 = cfg.answer.ack1;
		          String ans2 = cfg.answer.ack2;
		          boolean longEnough1 = false;
		          boolean longEnough2 = false;
		          boolean beginEq1 = false;
		          boolean beginEq2 = false;
		     
		          longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
		          longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
		          
		          if(longEnough1) beginEq1 = (answer.substring(0, ans1.length()).equals(ans1));				  
		          if(longEnough2) beginEq2 = (answer.substring(0, ans2.length()).equals(ans2));
					    
						if(beginEq1 || beginEq2)
						  MainFrame.writeInLog(String.valueOf(new StringBuffer("message received : '")
						              .append(answer).append("' - initialization done")));
						else
						  MainFrame.writeInLog("The modem answered a problem");
		        } // end else
		        
		        
                // reset serial port if necessary
                if(field.getKey().equals(panelTxRx.port.modem.getBitRateKey()))
                {
            	  // When the restored register is one of the modem's serial settings, the local
            	  // port default takes the same value and updateSerialPort runs at once. Later
            	  // commands then use the setting the modem now has.
            	  serialPortChanged = true;
                  panelTxRx.port.bitRateDefault.setValue(defaultVal);
                  panelTxRx.port.updateSerialPort();
                } // end if	                
                else if(field.getKey().equals(panelTxRx.port.modem.getDataBitsKey()))
                {
            	  serialPortChanged = true;
                  panelTxRx.port.dataBitsDefault.setValue(defaultVal);
                  panelTxRx.port.updateSerialPort();
                } // end if
                else if(field.getKey().equals(panelTxRx.port.modem.getStopBitsKey()))
                {
            	  serialPortChanged = true;
                  panelTxRx.port.stopBitsDefault.setValue(defaultVal);
                  panelTxRx.port.updateSerialPort();
                } // end if
                else if(field.getKey().equals(panelTxRx.port.modem.getParityKey()))
                {
            	  serialPortChanged = true;
                  panelTxRx.port.parityDefault.setValue(defaultVal);
                  panelTxRx.port.updateSerialPort();
                } // end if
                else if(field.getKey().equals(panelTxRx.port.modem.getFlowControlKey()))
                {
            	  serialPortChanged = true;
                  panelTxRx.port.flowControlDefault.setValue(defaultVal);
                  panelTxRx.port.updateSerialPort();
                } // end if		        
		      } // end if not null
		    } // end else not null
		  } // end for(i=

		  // reset serial port if necessary
		  if(serialPortChanged)
		  {
		  	// find the window
			MainFrame.writeInLog("Close the port window");
		  	// The port window for this port is found by title, portWndTitle followed by the port
		  	// name, and disposed after any serial setting changed. -1 means no such window.
		  	String title = String.valueOf(MainFrame.data.portWndTitle)+
		  	               String.valueOf(panelTxRx.port.name);
		  	int posWnd = MainFrame.FindWindowInList(title);
			if(posWnd != -1)
			  (MainFrame.getWindow(posWnd)).dispose();
			else
			{
		      MainFrame.writeInLog(
		    		  	  String.valueOf(
                          new StringBuffer(
                          "portWindow '").append(title).append(
                          "' not found")));
				
			} // end else
		  } // end if
		  
      // set to Operating mode
      String msgMode = cfg.command.toOperatingModeMessage;
      if(msgMode.equals(""))
        msgMode = cfg.command.toOperatingModeRegister;

      // Here the operating-mode answer is read directly, since the window is closing and no timer
      // follows.
      if(msgMode.equals(""))
        MainFrame.writeInLog(String.valueOf(new StringBuffer(
          "no command to set operating mode on").append(cfg.type).append(
          " modem")));
      else
      {
        String answer = panelTxRx.port.handleMessage(msgMode, true, cfg.timeOut.fromHayes, true);
        if(answer == null)
        {
          MainFrame.writeInLog(
            "No answer received : the dialog can not be established : try to increase time out");
          String info = res.getString("No_answer_received1");
          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(this, info,
                                       res.getString("DIALOG"),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE, null,
                                       options, options[0]);
        }
        else // an answer has been received
        {
          // check the received message
          String ans1 = cfg.answer.ack1;
          String ans2 = cfg.answer.ack2;
          boolean longEnough1 = false;
          boolean longEnough2 = false;
          boolean beginEq1 = false;
          boolean beginEq2 = false;
          longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
          longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);

          if(longEnough1) beginEq1 = (answer.substring(0, ans1.length()).equals(ans1));
          if(longEnough2) beginEq2 = (answer.substring(0, ans2.length()).equals(ans2));

          if((beginEq1 || beginEq2))
          {}
          else
          {
            String msgW = String.valueOf(
                new StringBuffer("'").append(answer).append(
                    res.getString("_The_modem_answered_a1")));
            MainFrame.writeInLog(msgW);
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(this, msgW,
                                         res.getString("CONFIGURATION"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE, null,
                                         options, options[0]);
          } // end else
        } // end else
      } // end else

      MainFrame.writeInLog(String.valueOf(new StringBuffer(
        "Close the port '").append(panelTxRx.port.name).append("'")));
      // DTR is dropped before the close while holding the port's lock, as in closeThread.
      synchronized(panelTxRx.port)
      {
        try
        {
          panelTxRx.port.port.setDTR(false);
          panelTxRx.port.port.close();
        }
        catch(java.io.IOException e)
        {
          MainFrame.writeInLog(String.valueOf(new StringBuffer(
            "Error closing port '").append(panelTxRx.port.name).append("' : ").append(e.getMessage())));
        }
        MainFrame.buildConnectInfo();
      } // end synchronized
    } // end of is Open

    // set the cursor to the normal cursor
    frame.setAppliCursor(prev, this);
  } // end of internalFrameClosed


  ////////////////////////////////////////////////
  // implements the method of ActionListener for the MTC dialog window
  ////////////////////////////////////////////////
  public void actionPerformed(ActionEvent ev)
  {
    String action = ev.getActionCommand();
    if(ev.getSource() == acqTimer)
    {
      // Each tick is 100 ms. Failure comes when the count passes cfg.timeOut.acquisition/100.
      // Example: 5000 gives a limit of 50, so the 51st tick fails; a time-out under 100 gives 0,
      // and the first tick fails.
      acqTimerTop ++;
      MainFrame.writeInLog(String.valueOf(new StringBuffer(
        "PeerRemote::actionPerformed from acqTimer, ").append(acqTimerTop).append(" tops")));
    
      // timer elapsed
      if(acqTimerTop > cfg.timeOut.acquisition/100)
      {
        MainFrame.writeInLog(String.valueOf(
            new StringBuffer("Acquisition failed, ").append(getNbAckAnswer()).
                             append(" acks and ").
                             append(getNbAcqMsg()).
                             append(" acq msg received when reach max acqTimerTop")));
        MainFrame.writeInLog("Stop acquisition timer");
        acqTimer.stop();
        MainFrame.writeInLog("Stop acquisition mode");
        inAcquisitionMode = false;
        // display message
        resetNbAckAnswer();
        resetNbAcqMsg();
        String msg = String.valueOf(res.getString(
            "Acquisition_failed1")) + String.valueOf(res.getString(
                "check_the_other_modem"));
        String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(this, msg, res.getString("ACQUISITION"),
          JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
          options, options[0]);  
        panelTxRx.enableAfterAcquisition();  
      } // end if(acqTimerTop
      else
      {
        MainFrame.writeInLog("acqTopMax not reached, nbAcqMsg = " +
                             String.valueOf(
                             getNbAcqMsg()));
        
        // at least one remote modem answered
        if(getNbAcqMsg()>0)
        {
          // Success needs at least one reply containing '=' before the limit; the acknowledgement
          // alone is not enough.
          MainFrame.writeInLog("Acquisition succeeded");

          alreadyAcquired = true;
          MainFrame.writeInLog("Stop acquisition timer");
          acqTimer.stop();
          MainFrame.writeInLog("Stop acquisition mode");
          inAcquisitionMode = false;
          panelTxRx.enableAfterAcquisition();
          resetNbAckAnswer();
          resetNbAcqMsg();
          // closeThread will then offer to refresh the modem window and re-read the modem.
          updateAfterAcquisition = true;
        } // end if getNbAcqMsg()      
        else
        {
          // we should wait for one more answer
          MainFrame.writeInLog("Wait for more answers");
        } // end else
      } // end else(acqTimerTop
      
      // if acquisition is on : do nothing
      // else, send ATO
      if(!inAcquisitionMode)
      {
        // Reached after success or failure, since both clear inAcquisitionMode; a tick with no
        // result leaves it set and keeps waiting. The modem is sent back to operating mode without
        // reading the answer, and atoTimer takes over.
        MainFrame.writeInLog("Shall call ATO now");
        // acquisition stopped : send to operating mode 
        if(!toCommStep(false))
        {
          String msg = (res.getString("getRepared_method_not"));
          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(this, msg, res.getString("ERROR"),
                                       JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                                       options, options[0]);
        } // end if
        MainFrame.writeInLog("TerminalWindowDialog::handleAcquisition - ");
        MainFrame.writeInLog("I think the modems are in a correct mode now...");
      }
    } // end. if(ev.getSource() == acqTimer)
    // ato timer
    else if(ev.getSource() == atoTimer)
    {
      // The limit is cfg.timeOut.fromHayes/50 ticks of 100 ms, so the wait is about twice
      // fromHayes. Example: 2000 gives 40 ticks, about 4 s. Reaching it disposes the window.
      atoTimerTop ++;
      MainFrame.writeInLog(String.valueOf(new StringBuffer(
        "PeerRemote::actionPerformed from atoTimer : ").append(atoTimerTop).append(" tops")));
      
      // timer elapsed
      if(atoTimerTop > cfg.timeOut.fromHayes/50)
      {
        // stop to-operating-mode timer
        MainFrame.writeInLog("Stop to-operating-mode timer");
        atoTimer.stop();
        String msg = "The modems are not in a correct state\n" +
                  String.valueOf(res.getString("please_retry"));
        String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(this, msg, res.getString
                                     ("ACQUISITION_FAILED_"),
                                     JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
                                     options, options[0]);
        // close the window and delete it from the list
        dispose();
      } // end if
      else
      {
        MainFrame.writeInLog("max atoTimerTop not reached, nbAckAnswer = " +
                             String.valueOf(
                             getNbAckAnswer()));
        
        // at least one remote modem answered
        if(getNbAckAnswer()>0)
        {
          // Any acknowledgement counted since toCommStep ends return mode, and both counters are
          // reset for the next phase.
          MainFrame.writeInLog("To operating mode succeeded");
          // stop to-operating-mode timer
          MainFrame.writeInLog("Stop to-operating-mode timer");
          atoTimer.stop();
          resetNbAckAnswer();
          resetNbAcqMsg();
          inReturnMode = false;
          // display message
          if(alreadyAcquired)
          {
            // This is the field, set by a successful acqTimer tick; only then is success
            // announced.
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(this, res.getString("Acquisition_succeeded"),
                                         res.getString("DIALOG"),
                                         JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                                         options, options[0]);
          } // end if
          else
          {
            MainFrame.writeInLog("to ATO mode succeeded");
          } // end else
          // call clear
          clearManage(clearButton);
        } // end if getNbAckAnswer()      
        else
        {
          // we should wait for one more answer
          MainFrame.writeInLog("ATO timer top, wait for answers");
        } // end else
      } // end else(atoTimerTop
    } // end. if(ev.getSource() == atoTimer)
    else if(ev.getSource() == timerReceive) 
    {
      // Fires when the expected reply has not come within networkWndTimeOutReception ms of
      // enableReceive. Swing timers repeat by default, so disableReceive stops it first, and it
      // fires once per enableReceive.
      MainFrame.writeInLog("timerReceive expired : allow sending again");
      disableReceive(panelTxRx);
      enableSend(panelTxRx);
      // erase the text
      panelTxRx.rcvPanel.setText("", true);
      // look for the next message to receive
      int ar[] = new int[2];
      // The panel moves the receive position past the missed message: ar[0] is the new index and
      // ar[1] the offset. False leads to the "too many errors" prompt, where answer 0 opens the
      // display. An empty received entry is then stored so the display rows stay paired.
      if(panelTxRx.handleNotReceivedMessage(receiveIndic, receiveOffset, ar))
      {
        receiveIndic = ar[0];
        receiveOffset = ar[1];
      } // end if
      else
      {
        String msg = (res.getString("Too_many_errors_do"));
        int resu = JOptionPane.showOptionDialog(this, msg,
          res.getString("RESET"),
          JOptionPane.DEFAULT_OPTION,
          JOptionPane.INFORMATION_MESSAGE, null,
          MainFrame.data.dialogWndAnswerYes,
          MainFrame.data.dialogWndAnswerYes[0]);

        if(resu == 0)
          displayErrors();
      } // end else
      // delete the message from the display
      (this).stoForReceiveDisplay(panelTxRx, "");
    } // end. if(ev.getSource() == timerReceive)    
    // open port
    else if(action.equals("openPort"))
    {
      // A busy cursor is shown while the modem is initialized; prev is restored on both the
      // failure and the success paths.
      Cursor prev = getCursor();
      ConfigData data = MainFrame.data;
      String imFile = String.valueOf(
          String.valueOf(data.appliDirectory)).concat(
      String.valueOf(data.appliImagePath)+
                     String.valueOf(data.peerWndIcon)
      );
      Toolkit tk = Toolkit.getDefaultToolkit();
      Image im = tk.getImage(imFile);
      Cursor cur = tk.createCustomCursor(im, new Point(0,0), "pointeur");
      frame.setAppliCursor(cur, this);
      
      MainFrame.writeInLog(String.valueOf(new StringBuffer(
        "PeerToPeerRemoteDialogWindow::internalFrameActivated '").append(title).
              append("' activated")));
      boolean result = initModem();
      // if not result, close the window
      if(!result)
      {
        MainFrame.writeInLog("close the window and delete it from the list");
        // A failed initModem disposes the window, so the button never switches to closePort.
        dispose();
        // set the cursor to the primary cursor
        frame.setAppliCursor(prev, this);
        return;
      } // end if
      // Counters and dialog buffers are reset before openThread starts the receive thread.
      resetNbAckAnswer();
      resetNbAcqMsg();
      clearManage(clearButton);
      
      // open thread
      openThread();      
      // set the cursor to the primary cursor
      frame.setAppliCursor(prev, this);
      
      // Label and command change together; isPortOpened relies on the command.
      portBtn.setText(MainFrame.data.peerRemoteWndClosePortLabel);
      portBtn.setActionCommand("closePort");
    } // en if openPort
    // close port
    else if(action.equals("closePort"))
    {
      // Acquisition state is kept, so a later openPort skips acquisition once it has succeeded.
      closeThread();

      // reinitialize the timer in charge of the sending rate
      panelTxRx.ellapsedTimeInfo.stopTimer();
      portBtn.setText(MainFrame.data.peerRemoteWndOpenPortLabel);
      portBtn.setActionCommand("openPort");
    } // end closePort
    else if(action.equals("store"))
      displayErrors();
    else if(action.equals("clear"))
    {
      MainFrame.writeInLog("Click on CLEAR button");
      clearManage(clearButton);
    } // end if clear
    else if(action.equals("exit"))
    {
      MainFrame.writeInLog("Click on EXIT button");
      dispose();
    } // end if(exit
    else
      MainFrame.writeInLog(String.valueOf(new StringBuffer(
        "PeerToPeerRemoteDialogWindow::actionPerformed - action '").append(action).
      append("' not recognized")));
  } // end of actionPerformed

  ////////////////////////////////////////////////
  // open the port threads
  ////////////////////////////////////////////////          
  private void openThread()
  {
    // Opens the port if needed and starts one receive thread for the panel. If the port is open
    // but not by this window, only a warning is shown and no thread is started.
    if(panelTxRx.port.port.isOpen())
    {
      if(!windowOpenedThePort)
      {
        String msg = String.valueOf(res.getString("The_port_is_already")) +
                     String.valueOf(res.getString("please_close_it"));
        MainFrame.writeInLog(msg);
        String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg,
                                     res.getString("CONFIGURATION"),
                                     JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
                                     options, options[0]);
        return;
      } // end if !windowOpenedThePort
    } // end if isOpen
    else
    {
      try
      {
        panelTxRx.port.port.open();
        panelTxRx.port.port.setDTR(true);
        windowOpenedThePort = true;
        MainFrame.buildConnectInfo();
      } // end try
      catch(java.io.IOException e)
      {
        MainFrame.writeInLog("can not open port " + panelTxRx.port.name);
      } // end catch
      MainFrame.buildConnectInfo();
    } // end else
    
    // open the thread
    if(panelTxRx.receiveThread == null)
    {
      try
      {
        // If the receive task cannot be created, the application exits with status 2.
        panelTxRx.receiveThread = new ReceiveTask(panelTxRx.port, panelTxRx.rcvPanel, false);
      } // end try
      catch(java.io.IOException e)
      {
        String msg = String.valueOf(new StringBuffer(
            String.valueOf(res.getString("Error_in_new"))).
                                         append(e.getMessage()).
                                         append(res.getString("_exit1")));
        String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE, null,
                                     options, options[0]);
        System.exit(2);
      } // end catch
      panelTxRx.receiveThread.start();
    } // end. if   
  } // end openThread
  
  ////////////////////////////////////////////////
  // close the port threads
  ////////////////////////////////////////////////
  private void closeThread()
  {
    // Both panel threads are stopped and cleared before the port is closed below, with DTR dropped
    // first.
    if(panelTxRx.permThread != null)
    {
      MainFrame.writeInLog(
        "A continuous send is running on the panel : stop the permanent send thread");
      panelTxRx.permThread.stopThread();
      panelTxRx.permThread = null;
    } // end if
    
    // close thread
    if(panelTxRx.receiveThread != null)
    {
      panelTxRx.receiveThread.stopThread();
      panelTxRx.receiveThread = null;
    } // end if(panelTxRx.receiveThread != null)

    // After a successful acquisition the user may refresh. The modem window titled type +
    // modemWndTitleSeparator + port name is disposed, and the modem is read again while the port
    // is still open. The flag is cleared whatever the answer.
    if(updateAfterAcquisition)
    {
      String msg = String.valueOf(
          String.valueOf(
              new StringBuffer(
                  String.valueOf(res.getString("The_modems_have_been"))).append(
                               res.getString("some_tools_may_not_be")).append(
                               res.getString("do_you_want_to_update"))));
      int resu = JOptionPane.showOptionDialog(this, msg,
                    res.getString("UPDATE"),
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null,
                    MainFrame.data.dialogWndAnswerYes,
                    MainFrame.data.dialogWndAnswerYes[0]);
      if(resu == 0)
      {
        // set the cursor to the application Cursor
        Cursor prev = getCursor();
        ConfigData data = MainFrame.data;
        String imFile = String.valueOf(
            String.valueOf(data.appliDirectory)).concat(
            String.valueOf(
                String.valueOf(data.appliImagePath)+
                               String.valueOf(data.peerWndIcon)));
        Toolkit tk = Toolkit.getDefaultToolkit();
        Image im = tk.getImage(imFile);
        Cursor cur = tk.createCustomCursor(im, new Point(0,0), "pointeur");
        frame.setAppliCursor(cur, this);
        MtcModemInterface mdm = panelTxRx.port.modem;
        String wndTitle = String.valueOf(
            new StringBuffer(
                String.valueOf(mdm.getType())).append(
                MainFrame.data.modemWndTitleSeparator).append(
                mdm.getPort().name));
        int pos = MainFrame.FindWindowInList(wndTitle);
        if( pos != -1)
        {
          WindowPattern wnd = MainFrame.getWindow(pos);
          wnd.dispose();
        } // end if
  
        mdm.init(true, true, false);
        frame.setAppliCursor(prev, this);
      } // end if(resu == 0)
      updateAfterAcquisition = false;
    } // end if          
      
    MainFrame.writeInLog(String.valueOf(new StringBuffer(
        "Close the port '").append(panelTxRx.port.name).append("'")));
    synchronized(panelTxRx.port)
    {
      if(windowOpenedThePort)
      try
      {
        panelTxRx.port.port.setDTR(false);
        panelTxRx.port.port.close();
        windowOpenedThePort = false;
        MainFrame.buildConnectInfo();
      } // end try
      catch(java.io.IOException e)
      {
        MainFrame.writeInLog(String.valueOf(new StringBuffer(
          "Error closing port '").append(panelTxRx.port.name).append("' : ").append(e.getMessage())));
      } // end catch(java.io.IOException e)
      MainFrame.buildConnectInfo();
    } // end if(synchronized   
  } // end closeThread
  

  ////////////////////////////////////////////////
  // clear histo view and structure
  ////////////////////////////////////////////////
  public void clearManage(JButton clrBtn)
  {
    // Two buttons. The panel's own clear resets only the send side; this window's clear also
    // empties the received text and count. Both set the message ring and display rows to empty
    // strings and their positions to 0.
    if(clrBtn == panelTxRx.clearButton)
    {
      // clear the send panel
      panelTxRx.stopPermSend(false);
      panelTxRx.sendPanel.clearTextFields();
      // extra care
      panelTxRx.updateSendFrameLength(0);
      panelTxRx.ellapsedTimeInfo.resetTimer();
      // reset nb msg sent
      panelTxRx.resetNbMsgSent();
      // reset the error info
      panelTxRx.resetErrorInfo();
      sendIndic = 0;
      receiveIndic = 0;
      // set messages from each buffer to null
      for(int i=0; i<tabMessages.length; i++)
        tabMessages[i] = nullString;
      
      // init the display
      for(int i=0; i<displaySentTab.length; i++)
        displaySentTab[i] = nullString;
      posSent = 0;
      for(int i=0; i<displayRcvTab.length; i++)
        displayRcvTab[i] = nullString;
      posRcv = 0;
    } // end if
		// else it is the general clear button
    else if(clrBtn == clearButton)
    {
      // clear the receive panel and the send textfield
      panelTxRx.stopPermSend(false);
      // clear fields
      panelTxRx.rcvPanel.clearTextFields();
      // reinitialize the number of messages received
      panelTxRx.resetNbMsgReceived();

      // clear the send panel
      panelTxRx.sendPanel.clearTextFields();
      // extra care
      panelTxRx.updateSendFrameLength(0);
      panelTxRx.ellapsedTimeInfo.resetTimer();
      // reset nb msg sent
      panelTxRx.resetNbMsgSent();
      // reset the error info
      panelTxRx.resetErrorInfo();
      sendIndic = 0;
      receiveIndic = 0;
      receiveOffset = 0;
      // set messages from each buffer to null
      for(int i=0; i<tabMessages.length; i++)
        tabMessages[i] = nullString;
      
      // init the display
      for(int i=0; i<displaySentTab.length; i++)
        displaySentTab[i] = nullString;
      posSent = 0;
      for(int i=0; i<displayRcvTab.length; i++)
        displayRcvTab[i] = nullString;
      posRcv = 0;
    } // end if
    else
      MainFrame.writeInLog(
          "clearManage did not recognize the button");
  
  } // end of clearManage
  
  ////////////////////////////////////////////////
  // display the composition of the not received and received messages in one dialog
  ////////////////////////////////////////////////
  public void displayErrors()
  {
    displayDialog();
  } // end of displayErrors
  
  ////////////////////////////////////////////////
  // Display the result in a dialog
  ////////////////////////////////////////////////
  private void displayDialog()
  {
    // Only one result window is kept: an existing "window"-type window with the display title is
    // de-iconified and made current instead of opening another.
    boolean windowFound = false;
    String currTitle = MainFrame.data.peerWndDisplayTitle;
    // check the window to see if it already exists
    for(int i=0; i < MainFrame.getWindowNb(); i++)
    {
      WindowPattern wnd = MainFrame.getWindow(i);
      if((wnd.getWindowType().equals("window")) &&
         (currTitle.equals(wnd.getTitle())))
      {
        // it exists : bring in to the foreground
        if(wnd.isIcon() == true)
        {
          MainFrame.writeInLog("The window was iconified");
          try
          {
            wnd.setIcon(false);
          }        
          catch(java.beans.PropertyVetoException e)
          {
            MainFrame.writeInLog(String.valueOf(new StringBuffer(
              "error in setIcon-False( '").append(wnd.getTitle()).append("' : ").append(e.getMessage())));
          } // end catch
        } // end if
        MainFrame.setCurrentWindow(i);
        windowFound = true;
        break;
      } // end if(currTitle.equals(wnd.getTitle()))
    } // end for

    // if the window does not exist, open it
    if(!windowFound)
    {
      // The new window opens at this window's position and size in the modal layer of the desktop.
      // Its panel gets both display rings, with posSent as the next row.
      PeerToPeerResuWindow wnd =
          new PeerToPeerResuWindow(frame, frame.windowDesk, this,
                                   MainFrame.data.peerWndDisplayTitle,
                                   MainFrame.data.peerWndIcon,
                                   true, true, "window");

      // size of the window depending on the parent window
      int posX = getLocation().x;
      int width = getSize().width;
      wnd.init(posX, getLocation().y, getSize().height, width,
               MainFrame.toColor(MainFrame.data.colorPeerToPeer,"win.frame.backgroundColor"));

      // add the panel with the result
      DisplayDialogPanel panel = new DisplayDialogPanel(frame, wnd, PeerToPeerRemoteDialogWindow.this);
      panel.init(displaySentTab, displayRcvTab, panelTxRx.port.name, posSent);
      panel.displayHistoric();
      wnd.setDialogResult(panel);

      frame.windowDesk.add(wnd, JLayeredPane.MODAL_LAYER);
      frame.putInWindowList(wnd);
    } // end if
  } // end of displayDialog

  
  ////////////////////////////////////////////////
  // return the current title of the dialog
  ////////////////////////////////////////////////
  public String getDialogTitle()
  {
  	return getTitle();
  } // end of getDialogTitle
  
  ////////////////////////////////////////////////
  // return the id of the next message to send
  ////////////////////////////////////////////////
  public int getMsgId(TxRxPanelInterface txrxPanel)
  {
    // 0 for any other panel.
    if(panelTxRx == txrxPanel) 
    {
      return sendIndic;
    } // end if 
    MainFrame.writeInLog("PeerToPeerRemoteDialogWindow::getMsgId did not find txrxPanel");
    return 0;
  } // end of getMsgId

  ////////////////////////////////////////////////
  // save a msg sent
  ////////////////////////////////////////////////
  public int storeSendMsg(TxRxPanelInterface txrxPanel,String msg, boolean cmpOn)
  {
	  
    // tabMessages is a ring of peerWndArraySize slots, and the slot index is returned as the
    // message id. With comparison on, reaching receiveIndic means every slot holds an unanswered
    // message. The error is shown, but this message is already stored, and the next one overwrites
    // the oldest unanswered. Example with 4 slots and receiveIndic 0: the fourth message goes to
    // slot 3, sendIndic wraps to 0, and the error appears.
    int toReturn = 0;
    // incoming message
    if(panelTxRx == txrxPanel) 
    {
      tabMessages[sendIndic] = msg;
      // set the return value to send indicator
      toReturn = sendIndic;
      // increase the send indic
      sendIndic ++;
      if(sendIndic == tabMessages.length)
        sendIndic = 0;
      
      // display an erro sending if sendIndic == receiveIndic
      if(cmpOn && (sendIndic == receiveIndic))
      {
        String errorMsg = String.valueOf(
            String.valueOf(
                res.getString("Max_nb_of_not1"))) +
                String.valueOf(res.getString(
                    "Please_clear_all_and"));
        MainFrame.writeInLog(errorMsg);
        String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(this, errorMsg,
                                     res.getString("SENDING_ERROR"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE, null,
                                     options, options[0]);
      } // end if not compar to do
    } // end if TxRxPannel == txrxPannel
    else
    {
      MainFrame.writeInLog("storeSendMsg : TxRxPanel not recognized");
      toReturn =  0;
    } // end else
    return toReturn;
  } // end of storeSendMsg

  ////////////////////////////////////////////////
  // stop sending the panel permanantly after an error in the send
  ////////////////////////////////////////////////
  public void stopPermSendOnError(TxRxPanelInterface txrxPanel)
  {
    if(panelTxRx == txrxPanel)
      panelTxRx.stopPermSend(false);
    else
      MainFrame.writeInLog("PeerToPeerRemoteDialogWindow::stopPermSendOnError - panel not found");
  }
  
  ////////////////////////////////////////////////
  // compar the message sentand received
  ////////////////////////////////////////////////
  public int cmpWithMsgSent(TxRxPanelInterface panel,
                            int msgId, String msg)
  {
  	MainFrame.writeInLog(String.valueOf(new StringBuffer(
                "PeerToPeerRemoteDialogWindow::cmpWithMsgSent with message n\u00b0 ").append(msgId).append(" : '").append(msg).append("'")));
  	
    // Returns 1 unless the comparison found no new message or acquisition or return mode is on.
    // After an exception, it is logged and the current value is returned.
    int toReturn = 1;
    try
    {
      // During acquisition or the return to operating mode, incoming text is handled as modem
      // replies, so nothing is compared.
      if(inAcquisitionMode || inReturnMode)
      {
      	MainFrame.writeInLog("No store msg while in acquisition");
        return 0;
      } // end if inAcquisitionMode

      if(panelTxRx == panel)
      {
        // compar the message to send
        if(panelTxRx.cmpToDo())
        {
          // look for the next message to receive
          int newPos[] = new int[2];
          // handleErrorMsg writes the new receive index and offset into newPos; false leads to the
          // "too many errors" prompt.
          boolean resu = panelTxRx.handleErrorMsg(tabMessages, receiveIndic,
                                                  receiveOffset,
                                                  msg, msgId, newPos);

          MainFrame.writeInLog(String.valueOf(new StringBuffer(
            "new pos = ").append(newPos[0]).append(" and new offset = ").append(newPos[1])));

          // check the result
          if(!resu)
          {
            
            String msg1 = (res.getString("Too_many_errors_do"));
            int resu1 = JOptionPane.showOptionDialog(this, msg1,
              res.getString("RESET"),
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.INFORMATION_MESSAGE, null,
              MainFrame.data.dialogWndAnswerYes,
              MainFrame.data.dialogWndAnswerYes[0]);

            if(resu1 == 0)
              displayErrors();
          } // end if(!resu)

          // nothing to do
          if((receiveIndic == newPos[0]) &&
             (receiveOffset == newPos[1]))
          {
            MainFrame.writeInLog("No new message received");             
            toReturn = 0;
          } // end if
          // default  
          else
          {
            // The index moved on, so one message counted as not received has now arrived.
            if(newPos[0] != receiveIndic)
              panelTxRx.decrNbNotReceived();
            
            // set new indic
            receiveIndic = newPos[0];
            receiveOffset = newPos[1];
          } // end else
        } // end if(panel.cmpToDo()) 
      } // end if
      else
      {
        MainFrame.writeInLog("TxRxCheckPanel not recognized !");
      } // end else
    } // end try
    catch(Exception e)
    {
      MainFrame.writeInLog(String.valueOf(new StringBuffer("cmpWithMsgSent on '").append(((TxRxCheckPanel)panel).port.name).append("' had an exception : ").append(e.getMessage())));
    } // end catch
    return toReturn;
  } // end of cmpWithMsgSent

  ////////////////////////////////////////////////
  // compose the string for the message sent
  ////////////////////////////////////////////////
  public void stoForSendDisplay(TxRxPanelInterface panel, String msg)
  {
    MainFrame.writeInLog("PeerToPeerRemoteDialogWindow::stoForSendDisplay");      
    if(panelTxRx == panel)
    {
      // The two display rings advance together so a sent message and its reply share a row.
      // Receive rows from posRcv up to posSent are blanked, then posRcv joins posSent. Example:
      // posSent 3 and posRcv 1 blank receive rows 1 and 2, the reply goes to row 3, and posSent
      // becomes 4.
      displaySentTab[posSent] = msg;
      // delete the previous from rcv
      int tmpPos = posRcv;
      MainFrame.writeInLog(String.valueOf(new StringBuffer(
        "delete send msg from ").append(tmpPos).append(" to ").append(posSent)));
      while(tmpPos != posSent)
      {
          displayRcvTab[tmpPos] = "";
        tmpPos ++;
        if(tmpPos == displayRcvTab.length)
          tmpPos = 0;
      } // end while
      
      posRcv = posSent;
      // increase the posSent value
      posSent ++;
      if(posSent == displaySentTab.length)
        posSent = 0;
    } // end if TxRxPanel
    else
    {
      MainFrame.writeInLog("PeerToPeerRemoteDialogWindow::stoForSendDisplay : panel not found");
    } // end else
  } // end of stoForSendDisplay
  
  ////////////////////////////////////////////////
  // store the message received for display
  ////////////////////////////////////////////////
  public void stoForReceiveDisplay(TxRxPanelInterface panel, String msg)
  {
    MainFrame.writeInLog("PeerToPeerRemoteDialogWindow::stoForReceiveDisplay");      
    if(panelTxRx == panel)
    {
      // A reply lands at posRcv. Sent rows between the old posSent and the new posRcv are blanked,
      // then posSent joins posRcv, so a reply with no matching send gets a row with an empty sent
      // entry.
      displayRcvTab[posRcv] = msg;
      // increase the posRcv value
      posRcv ++;
      if(posRcv == displayRcvTab.length)
        posRcv = 0;

      // delete the previous from sent
      int tmpPos = posSent;
      MainFrame.writeInLog(String.valueOf(new StringBuffer(
        "delete rcv msg from ").append(tmpPos).append(" to ").append(posRcv)));
      while(tmpPos != posRcv)
      {
          displaySentTab[tmpPos] = "";
        tmpPos ++;
        if(tmpPos == displaySentTab.length)
          tmpPos = 0;
      } // end while

      posSent = posRcv;
    } // end if TxRxPanel
    else
    {
      MainFrame.writeInLog("PeerToPeerRemoteDialogWindow::stoForReceiveDisplay : panel not found");
    } // end else
  } // end of stoForReceiveDisplay

  ////////////////////////////////////////////////
  // set next message id
  ////////////////////////////////////////////////
  public void setNextMessageId(TxRxPanelInterface panel,int id)
  {
    // Ignored for other panels.
    if(panel == panelTxRx)
      sendIndic = id;
  } // end of setNextMessageId
  
  ////////////////////////////////////////////////
  // enable the permission to set a message
  ////////////////////////////////////////////////
  public void enableReceive(TxRxPanelInterface panel)
  {
  	  	  
  	if((panelTxRx == panel) && (!inAcquisitionMode))
  	{
  	  	  // Never started during acquisition, so no reception time-out runs while modem replies
  	  	  // are handled.
  	  	  timerReceive.start();
  	} // end if txrxpanel ok
  } // end of enableReceive
  
  ////////////////////////////////////////////////
  // disable the send of message
  ////////////////////////////////////////////////
  public void disableReceive(TxRxPanelInterface panel)
  {
  	
    if(panelTxRx == panel)
    {
      timerReceive.stop();
    } // end if
  } // end disableReceive
  
  ////////////////////////////////////////////////
  // enable the permission to send a message
  ////////////////////////////////////////////////
  public void enableSend(TxRxPanelInterface panel)
  {
  	
  	// allowSend makes this idempotent: the button changes only on an actual change of state.
  	if((panelTxRx == panel) && (!allowSend))
  	{
           allowSend = true;
  	  	panelTxRx.enableSendButton();
  	} // end if(panel ==
  } // end of enableSend
  
  ////////////////////////////////////////////////
  // disable the send of message
  ////////////////////////////////////////////////
  public void disableSend(TxRxPanelInterface panel)
  {
  	
  	if(panelTxRx == panel)
  	{
  	    if(!allowSend)
  	    	MainFrame.writeInLog("disableSend : allowSend already reset ");
  	    else
  	    {
  	  	   allowSend = false;
  		   panelTxRx.disableSendButton();
  	    }     
  	} // end if(panel ==
  } // end of disableSend  

  ////////////////////////////////////////////////
  // return true if receive is enabled
  ////////////////////////////////////////////////
  public boolean isReceiveEnabled(TxRxPanelInterface panel){
  	// Reception is always reported as enabled.
  	return true;
  }
  
  ////////////////////////////////////////////////
  // return true if send is enabled
  ////////////////////////////////////////////////
  public boolean isSendEnabled(TxRxPanelInterface panel)
  {
  	// Other panels are never blocked by this window.
  	if(panelTxRx == panel)
        return allowSend;
  	else
  		return true;
  } // end of isSendEnabled  
  
} // end of class PeerToPeerRemoteDialogWindow
