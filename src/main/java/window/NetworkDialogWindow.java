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
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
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

/**
 * The window is itself the frame listener, the button and timer listener, and the callback target
 * of both panels. Every dispatch below tells the two sides apart by comparing the caller with
 * panelFirst or panelSecond by reference.
 */
public class NetworkDialogWindow
   extends WindowPattern
   implements InternalFrameListener,
              ActionListener,
              DialogWindowInterface,
              ThreadManagerInterface,
              SaveDialogWindowInterface
{
   /**
    * Loaded in the constructor from the "window." bundle family named by
    * MainFrame.data.bundleName. Every dialog text and title below is looked up by key in it.
    */
   private ResourceBundle res;

   //TxRxCheckPanels for each side;
   private TxRxCheckPanel panelFirst;
   /**
    * panelFirst wraps the port given first to init and panelSecond the second. Every per-side
    * choice in this class (tables, counters, timers, configs) follows from which of these two
    * references a caller matches.
    */
   private TxRxCheckPanel panelSecond;

   //Panel with button
   private JButton clearButton;

   //Modem configurations
   private ConfigModem cfg1;
   /**
    * Looked up in jbInit from MainFrame.data.modemArray by each modem's getPosInConfig. cfg1
    * always belongs to panelFirst's modem and cfg2 to panelSecond's, whatever their server or
    * client role.
    */
   private ConfigModem cfg2;

   //server fct to reset
   private StringWithKey dataToResetAtClose1[] = new StringWithKey[100];
   /**
    * Index of the next free slot in dataToResetAtClose1. Slots are filled in order with a keyword
    * and a full "AT<addr>=<value>" command that puts back the value read before acquisition, and
    * internalFrameClosed stops replaying at the first null slot.
    */
   private int posClose1 = 0;
   /**
    * Restore list for panelSecond's modem. Whether an entry lands here or in the first list
    * depends only on which panel's modem was written, not on whether that modem is server or
    * client.
    */
   private StringWithKey dataToResetAtClose2[] = new StringWithKey[100];
   private int posClose2 = 0;

   //Flag indicating that acquisition is being done
   private boolean inAcquisitionMode = false;

   //Flag indicating that AT commands for toOperatingMode are sent
   private boolean inReturnMode = false;

   //flag used to indicate that the acquisition was done
   private boolean alreadyAcquired = false;

   //flag to indicate that tool was put in tree (it is done once!)
   private boolean toolInTree = false;

   //flag to know if user demands an update of the tree...
   private boolean updateAfterAcquisition = false;

   /**
    * Shared empty string used to clear the message and history tables, so cleared slots hold ""
    * rather than null.
    */
   private static String nullString = "";
   // nb of ack received in acquisition mode
   private int nbAckAnswer = 0;
   /**
    * Counts acknowledgements that contain '=' during acquisition. The acquisition timer declares
    * success only once more than one such message has arrived. Both counters are read and changed
    * only through the synchronized helpers below.
    */
   private int nbAcqMsg = 0;
   /**
    * Both timers tick every 100 ms, and the matching *TimerTop field counts ticks since start. A
    * limit given in milliseconds is turned into ticks by dividing by 100.
    */
   private Timer acqTimer;
   private int acqTimerTop = 0;
   /**
    * Started by toCommStep when no direct answer is expected; it polls nbAckAnswer until both
    * modems have acknowledged the return to operating mode.
    */
   private Timer atoTimer;
   private int atoTimerTop = 0;
   /**
    * -1 means no client id has been parsed yet. It is filled from the first '=' message seen in
    * acquisition mode, and reset to -1 after the labels are updated on a successful return to
    * operating mode.
    */
   private int clientIdReceived = -1;

   //tables to store messages exchanged
   private String tabMessages1[];
   /**
    * tabMessages1 is a ring of messages sent from panelFirst, written at sendIndic1. receiveIndic1
    * and receiveOffset1 mark how far the other side's received messages have been matched against
    * it.
    */
   private int sendIndic1 = 0;
   private int receiveIndic1 = 0;
   private int receiveOffset1 = 0;

   /**
    * Same ring for messages sent from panelSecond. sendIndic2 and receiveIndic2 wrap at the table
    * length, and equal indices after a send mean the ring has filled up.
    */
   private String tabMessages2[];
   private int sendIndic2 = 0;
   private int receiveIndic2 = 0;
   private int receiveOffset2 = 0;

   //tables to store full sequence display
   private String displaySent1Tab[] = new String[MainFrame.data.peerWndArraySize];
   /**
    * Display histories pair what one side sent with what the other side received, slot for slot.
    * displaySent1Tab and displayRcv2Tab share positions posSent1 and posRcv2, and the two "2→1"
    * tables share posSent2 and posRcv1.
    */
   private String displayRcv2Tab[] = new String[MainFrame.data.peerWndArraySize];
   private int posSent1 = 0;
   private int posRcv2 = 0;
   /**
    * The "2→1" direction of the display history; the send and receive positions are kept aligned
    * by stoForSendDisplay and stoForReceiveDisplay.
    */
   private String displaySent2Tab[]= new String[MainFrame.data.peerWndArraySize];
   private String displayRcv1Tab[] = new String[MainFrame.data.peerWndArraySize];
   private int posSent2 = 0;
   private int posRcv1 = 0;

   //local variables
   private boolean allowSend1 = true;
   /**
    * allowSend1 and allowSend2 mirror whether each panel's send button is enabled. disableSend
    * clears a side's own flag, while enableSend sets the opposite side's flag back, so a side can
    * send again once its previous message is answered or times out.
    */
   private boolean allowSend2 = true;
   /**
    * Each timer fires networkWndTimeOutReception ms after it is started, meaning the panel it
    * belongs to waited too long for a message. timerReceive1 guards panelFirst's receive side and
    * is started by a send from panelSecond.
    */
   private Timer timerReceive1 = null;
   private Timer timerReceive2 = null;

   public NetworkDialogWindow(MainFrame frm, JDesktopPane parent, String lbl, String icon)
   {
      // The window type string "dialog" differs from the "window" type that displayDialog searches
      // for, so this frame is never mistaken for a result window.
      super(frm, parent, lbl, icon, true, false, "dialog");
      // Resource keys used throughout must exist in the bundle for the configured language, or
      // getString throws at the point of use.
      res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);

      // Both send rings get the same size as the display histories, peerWndArraySize, so a message
      // id returned by storeSendMsg is always a valid index into either ring.
      tabMessages1 = new String[MainFrame.data.peerWndArraySize];
      tabMessages2 = new String[MainFrame.data.peerWndArraySize];
      // Every slot starts as the shared empty string rather than null.
      for (int i = 0; i < MainFrame.data.peerWndArraySize; i++)
      {
         tabMessages1[i] = NetworkDialogWindow.nullString;
         tabMessages2[i] = NetworkDialogWindow.nullString;
      }

      // All four timers report to actionPerformed, which tells them apart by event source.
      // javax.swing.Timer repeats by default, so each branch there stops its timer explicitly when
      // it is done.
      acqTimer = new Timer(100, this);
      atoTimer = new Timer(100, this);
      timerReceive1 = new Timer(MainFrame.data.networkWndTimeOutReception, this);
      timerReceive2 = new Timer(MainFrame.data.networkWndTimeOutReception, this);
   }

   /**
    * Builds the panels and layout through jbInit. Any exception there is logged and turned into
    * false, so the caller gets a plain success flag instead of a throw.
    */
   public boolean init(int x, int y, int l, int w, Color color, MtcPort port1, MtcPort port2)
   {
      try
      {
         return jbInit(x, y, l, w, color, port1, port2);
      }
      catch(Exception e)
      {
         MainFrame.writeInLog("error in NetworkDialogWindow::jbInit");
         return false;
      }
   }

   /**
    * These helpers lock on the window itself, the same lock held around the acqTimer start in
    * handleAcquisition and during activation. The counters are therefore read and changed under
    * one lock even when the calls come from different threads.
    */
   private synchronized int getNbAckAnswer()
   {
      return nbAckAnswer;
   }

   private synchronized void incrNbAckAnswer()
   {
      nbAckAnswer++;
   }

   private synchronized void resetNbAckAnswer()
   {
      nbAckAnswer = 0;
   }

   private synchronized int getNbAcqMsg()
   {
      return nbAcqMsg;
   }
	
   private synchronized void incrNbAcqMsg()
   {
      nbAcqMsg++;
   }
	
   private synchronized void resetNbAcqMsg()
   {
      nbAcqMsg = 0;
   }

   /**
    * Opens any closed port with DTR raised, then, unless an acquisition already succeeded, reads
    * both modems and runs initStep followed by acquisitionStep. It returns false at the first
    * failure, and internalFrameActivated then disposes the window.
    */
   private boolean initModem()
   {
      //initialization
      MtcPort port1 = panelFirst.port;
      MtcPort port2 = panelSecond.port;

      //open ports if necessary
      if (!port1.port.isOpen())
      {
         MainFrame.writeInLog("Open port " + port1.name);
         try
         {
            port1.port.open();
            port1.port.setDTR(true);
         }
         catch (IOException e)
         {
            MainFrame.writeInLog("can not open port " + port1.name);
            // Failing to open either port ends setup immediately; nothing has been sent to any
            // modem yet at this point.
            return false;
         }
         MainFrame.buildConnectInfo();
      }
      if (!port2.port.isOpen())
      {
         MainFrame.writeInLog("Open port " + port2.name);
         try
         {
            port2.port.open();
            port2.port.setDTR(true);
         }
         catch (IOException e)
         {
            MainFrame.writeInLog("can not open port " + port2.name);
            return false;
         }
         MainFrame.buildConnectInfo();
      }

      // alreadyAcquired is set only by the acquisition-success branch of actionPerformed. Later
      // activations of the same window therefore only reopen the ports and skip reading and
      // reconfiguring the modems.
      if (alreadyAcquired)
      {
         MainFrame.writeInLog("acquisition already done, end initModem");
         return true;
      }

      //reads the modems to get the current configration
      MainFrame.writeInLog("Read the modems to get the current values");
      // Each modem is read before anything is sent to it. A read failure shows a warning naming
      // the port and aborts before initStep.
      if (!port1.modem.init(true, true, false))
      {
         String msgE = res.getString("Can_not_read_modem_on") + port1.name +
         res.getString("_check_the_connection");
         String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
         JOptionPane.showOptionDialog((JInternalFrame)this,
                                      msgE,
                                      res.getString("NETWORK_DIALOG"),
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE,
                                      null,               //no custom icon
                                      options,            //button titles
                                      options[0]);   //default button title
         return false;
      }
      if (!port2.modem.init(true, true, false))
      {
         String msgE = res.getString("Can_not_read_modem_on") + port2.name +
         res.getString("_check_the_connection");
         String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
         JOptionPane.showOptionDialog((JInternalFrame)this,
                                      msgE,
                                      res.getString("NETWORK_DIALOG"),
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE,
                                      null,               //no custom icon
                                      options,            //button titles
                                      options[0]);   //default button title
         return false;
      }

      //init the dialog
      boolean resu = initStep();
      if (!resu) return false;

      //acquisition of the parameters
      resu = acquisitionStep();
      if (!resu) return false;

      return true;
   }

   //Before an acquisition, we have to make sure that the modems are in Hayes mode
   //return true if it's ok
   private boolean initStep()
   {
      // For each modem the message form of a command is preferred and the register form used as a
      // fallback; if both are empty the step is only logged and counts as success. Failures on the
      // first modem stop the method before anything is sent to the second.
      MainFrame.writeInLog("NetworkDialogWindow::initStep");
      MtcPort port1 = panelFirst.port;
      MtcPort port2 = panelSecond.port;

      //----- FIRST -----
      String cmd = cfg1.command.toHayesMessage;
      if (cmd.equals("")) cmd = cfg1.command.toHayesRegister;
      if (cmd.equals(""))
      {
         MainFrame.writeInLog("no command to switch to HAYES mode on " +
                              cfg1.type +" modem");
      }
      else
      {
         //send the command
         String answer = port1.handleMessage(cmd, false, cfg1.timeOut.toHayes, true);

         if (answer == null)
         {
            MainFrame.writeInLog("No answer received : the dialog can not be" +
                                 " established : try to increase time out");
            String info = res.getString("No_answer_received1");
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame)this,
                                         info,
                                         res.getString("DIALOG"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null,                //no custom icon
                                         options,             //button titles
                                         options[0]);    //default button title
            return false;
         }

         //Check the modem answer (1 or 2)
         String ans1 = cfg1.answer.ack1;
         String ans2 = cfg1.answer.ack2;
         // An answer is accepted if it starts with ack1 or ack2; an empty ack string can never
         // match. Example: ack1 "OK", ack2 "ERROR", answer "OK\r\n" gives longEnough1 true and a
         // matching four-character... rather, two-character prefix, so beginEq1 is true and the
         // modem is accepted.
         boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
         boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
         boolean beginEq1 = false; //will be changed if longEnough1 is true
         boolean beginEq2 = false; //will be changed if longEnough2 is true
         if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
         if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

         // Neither expected prefix matched, so the raw answer and both expected values are
         // reported and setup stops.
         if (!(beginEq1 || beginEq2))
         {
            String msgE = res.getString("The_modem_answered_") + answer +
                          res.getString("_wanted_") + cfg1.answer.ack1 +
                          res.getString("_or_") + cfg1.answer.ack2 +
                          res.getString("_return");
            MainFrame.writeInLog(msgE);
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame)this,
                                         msgE,
                                         res.getString("NETWORK_DIALOG"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.ERROR_MESSAGE,
                                         null,                //no custom icon
                                         options,             //button titles
                                         options[0]);    //default button title
            return false;
         }
      }

      //----- SECOND -----
      cmd = cfg2.command.toHayesMessage;
      if (cmd.equals("")) cmd = cfg2.command.toHayesRegister;
      if (cmd.equals(""))
      {
         MainFrame.writeInLog("no command to switch to HAYES mode on " +
                              cfg2.type +" modem");
      }
      else
      {
         //send the command
         String answer = port2.handleMessage(cmd, false, cfg2.timeOut.toHayes, true);
         if (answer == null)
         {
            MainFrame.writeInLog("No answer received : the dialog can not be" +
                                 " established : try to increase time out");
            String info = res.getString("No_answer_received1");
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame)this,
                                         info,
                                         res.getString("DIALOG"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null,                //no custom icon
                                         options,             //button titles
                                         options[0]);    //default button title
            return false;
         }

         //Check the modem answer (1 or 2)
         String ans1 = cfg2.answer.ack1;
         String ans2 = cfg2.answer.ack2;
         boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
         boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
         boolean beginEq1 = false; //will be changed if longEnough1 is true
         boolean beginEq2 = false; //will be changed if longEnough2 is true
         if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
         if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

         // For the second modem a wrong answer to the mode switch is only logged, with no dialog,
         // before returning false.
         if (!(beginEq1 || beginEq2))
         {
            MainFrame.writeInLog("The modem answered '" + answer +
               "' (wanted '" + cfg2.answer.ack1+ "' or '" + cfg2.answer.ack2 + "') : return");
            return false;
         }
      }

      //reset the auto-repeat mode
      String msgAutoRepeat = cfg1.command.autoRepeatMessage;
      if (msgAutoRepeat.equals("")) msgAutoRepeat = cfg1.command.autoRepeatRegister;
      if (msgAutoRepeat.equals(""))
      {
         MainFrame.writeInLog("no command to reset auto-repeat mode on " +
                              cfg1.type +" modem");
      }
      else
      {
         //send the command
         String answer = port1.handleMessage(msgAutoRepeat, true, cfg1.timeOut.hayes, true);
         if (answer == null)
         {
            MainFrame.writeInLog("No answer received : the dialog can not be" +
                                 " established : try to increase time out");
            String info = res.getString("No_answer_received1");
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame)this,
                                         info,
                                         res.getString("DIALOG"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null,                //no custom icon
                                         options,             //button titles
                                         options[0]);    //default button title
            return false;
         }

         //Check the modem answer (1 or 2)
         String ans1 = cfg1.answer.ack1;
         String ans2 = cfg1.answer.ack2;
         boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
         boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
         boolean beginEq1 = false; //will be changed if longEnough1 is true
         boolean beginEq2 = false; //will be changed if longEnough2 is true
         if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
         if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

         if (!(beginEq1 || beginEq2))
         {
            String msgW = "'" + answer + res.getString("_The_modem_answered_a");
            MainFrame.writeInLog(msgW);
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame)this,
               msgW,
               res.getString("CONFIGURATION"),
               JOptionPane.DEFAULT_OPTION,
               JOptionPane.WARNING_MESSAGE,
               null,               //no custom icon
               options,            //button titles
               options[0]);   //default button title
            return false;
         }
      }

      // Same reset for the second modem, judged against cfg2's acknowledgement strings.
      msgAutoRepeat = cfg2.command.autoRepeatMessage;
      if (msgAutoRepeat.equals("")) msgAutoRepeat = cfg2.command.autoRepeatRegister;
      if (msgAutoRepeat.equals(""))
      {
         MainFrame.writeInLog("no command to reset auto-repeat mode on " +
                              cfg2.type +" modem");
      }
      else
      {
         //send the command
         String answer = port2.handleMessage(msgAutoRepeat, true, cfg2.timeOut.hayes, true);
         if (answer == null)
         {
            MainFrame.writeInLog("No answer received : the dialog can not be" +
                                 " established : try to increase time out");
            String info = res.getString("No_answer_received1");
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame)this,
                                         info,
                                         res.getString("DIALOG"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null,                //no custom icon
                                         options,             //button titles
                                         options[0]);    //default button title
            return false;
         }

         //Check the modem answer (1 or 2)
         String ans1 = cfg2.answer.ack1;
         String ans2 = cfg2.answer.ack2;
         boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
         boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
         boolean beginEq1 = false; //will be changed if longEnough1 is true
         boolean beginEq2 = false; //will be changed if longEnough2 is true
         if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
         if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

         if (!(beginEq1 || beginEq2))
         {
            String msgW = "'" + answer + res.getString("_The_modem_answered_a");
            MainFrame.writeInLog(msgW);
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame)this,
               msgW,
               res.getString("CONFIGURATION"),
               JOptionPane.DEFAULT_OPTION,
               JOptionPane.WARNING_MESSAGE,
               null,               //no custom icon
               options,            //button titles
               options[0]);   //default button title
            return false;
         }
      }

      return true;
   }

   //Check that the "modem" objects of MtcPort are ready (table not null)
   private boolean checkModem()
   {
      // Both modems must provide a server reset table for acquisition and report the same type
      // string; otherwise a warning is shown and false returned.
      if (panelFirst.port.modem.getDataServerToResetForAcquisition() == null ||
          panelSecond.port.modem.getDataServerToResetForAcquisition() == null)
      {
         MainFrame.writeInLog("Mode de communication non autoris\u00e9");
         String info = res.getString("Communication_mode_not_authorised");
         String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
         JOptionPane.showOptionDialog((JInternalFrame)this,
                                      info,
                                      res.getString("DIALOG"),
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE,
                                      null,                //no custom icon
                                      options,             //button titles
                                      options[0]);    //default button title
         return false;
      }

      //check compatibility (two modules of different types)
      if (!panelFirst.port.modem.getType().equals(
               panelSecond.port.modem.getType()))
      {
         MainFrame.writeInLog("Modules incompatibles");
         String info = res.getString("module_not_compatible");
         String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
         JOptionPane.showOptionDialog((JInternalFrame)this,
                                      info,
                                      res.getString("DIALOG"),
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE,
                                      null,                //no custom icon
                                      options,             //button titles
                                      options[0]);    //default button title
         return false;
      }
      return true;
   }

   private boolean toCommStep(boolean answerExpected)
   {
      // With answerExpected true, each modem's reply is checked directly against its ack strings.
      // With false, replies are left to the receive path: atoTimer is started and inReturnMode
      // set, so handleAcquisition counts the acknowledgements and the atoTimer tick decides
      // success.
      MainFrame.writeInLog("toCommStep( " + answerExpected +" )");

      //launch ato timer
      if (!answerExpected)
      {
         // The tick counter is cleared before start so the return-mode deadline is measured from
         // this call.
         atoTimerTop = 0;
         atoTimer.start();
         inReturnMode = true;
         MainFrame.writeInLog("Set returnMode");
         MainFrame.writeInLog("atoTimer started : waits for two answers");
      }

      // answered only ever turns from true to false, and the second modem is still sent its
      // command even when the first one failed.
      boolean answered = true;
      //first modem
      String msgMode = cfg1.command.toOperatingModeMessage;
      if (msgMode.equals("")) msgMode = cfg1.command.toOperatingModeRegister;
      if (msgMode.equals(""))
      {
         MainFrame.writeInLog("no command to set operating mode on" +
                              cfg1.type +" modem");
      }
      else
      {
         // The last argument tells the port whether to wait for a reply; in the no-answer case a
         // null result is the expected outcome.
         String answer = panelFirst.port.handleMessage(msgMode, true, cfg1.timeOut.fromHayes, answerExpected);

         //No answer
         if (answer == null)
         {
            if (answerExpected)
            {
               MainFrame.writeInLog("No answer received : the dialog can not be" +
                                    " established : try to increase time out");

               String info = res.getString("No_answer_received1");
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog((JInternalFrame)this,
                                            info,
                                            res.getString("DIALOG"),
                                            JOptionPane.DEFAULT_OPTION,
                                            JOptionPane.WARNING_MESSAGE,
                                            null,                //no custom icon
                                            options,             //button titles
                                            options[0]);    //default button title

               answered = false;
            }
            else
            {
               MainFrame.writeInLog("no answer expected : OK");
            }
         }
         else //Received something
         {
            //Check if an answer was expected
            if (answerExpected)
            {
               //Check the modem answer (1 or 2)
               String ans1 = cfg1.answer.ack1;
               String ans2 = cfg1.answer.ack2;
               boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
               boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
               boolean beginEq1 = false; //will be changed if longEnough1 is true
               boolean beginEq2 = false; //will be changed if longEnough2 is true
               if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
               if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
   
               if (!(beginEq1 || beginEq2))
               {
                  String msgW = "'" + answer + res.getString("_The_modem_answered_a1");
                  MainFrame.writeInLog(msgW);
                  String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
                  JOptionPane.showOptionDialog((JInternalFrame)this,
                     msgW,
                     res.getString("CONFIGURATION"),
                     JOptionPane.DEFAULT_OPTION,
                     JOptionPane.WARNING_MESSAGE,
                     null,               //no custom icon
                     options,            //button titles
                     options[0]);   //default button title
   
                  answered = false;
               }
            } //end answer received 
            else //an answer was received but it should not
            {
               MainFrame.writeInLog("No answer expected but received '" + answer +"'");
               answered = false;
            }
         } //end received something
      } ///end send command

      //second modem
      msgMode = cfg2.command.toOperatingModeMessage;
      if (msgMode.equals("")) msgMode = cfg2.command.toOperatingModeRegister;
      if (msgMode.equals(""))
      {
         MainFrame.writeInLog("no command to set operating mode on " +
                              cfg2.type +" modem");
      }
      else
      {
         //send the command
         String answer = panelSecond.port.handleMessage(msgMode, true, cfg2.timeOut.fromHayes, answerExpected);

         //No answer
         if (answer == null)
         {
            if (answerExpected)
            {
               MainFrame.writeInLog("No answer received : the dialog can not be" +
                  " established : try to increase time out");
               String info = res.getString("No_answer_received1");
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog((JInternalFrame)this,
                     info,
                     res.getString("DIALOG"),
                     JOptionPane.DEFAULT_OPTION,
                     JOptionPane.WARNING_MESSAGE,
                     null,               //no custom icon
                     options,            //button titles
                     options[0]);   //default button title
   
               answered = false;
            }
            else
            {
               MainFrame.writeInLog("no answer expected : OK");
            }
         }
         else //answer received
         {
            //Check if an answer was expected
            if (answerExpected)
            {
               //Check the modem answer (1 or 2)
               String ans1 = cfg2.answer.ack1;
               String ans2 = cfg2.answer.ack2;
               boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
               boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
               boolean beginEq1 = false; //will be changed if longEnough1 is true
               boolean beginEq2 = false; //will be changed if longEnough2 is true
               if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
               if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
   
               if (!(beginEq1 || beginEq2))
               {
                  // For the second modem a bad acknowledgement is only logged; no dialog is shown,
                  // unlike the first modem.
                  String msgW = "'" + answer + "' : The modem answered a problem";
                  MainFrame.writeInLog(msgW);
                  answered = false;
               }
            } //end answer received
            else //an answer was received but it should not
            {
               MainFrame.writeInLog("No answer expected but received '" + answer +"'");
               answered = false;
            }
         } //end received something
      } //end send command

      return answered;
   }

   //return true if the modems are configured and switched to the right mode
   private boolean acquisitionStep()
   {
      // Validates the pair, resets registers on the server and then the client, copies server
      // values to the client and, in addressed mode, writes distinct ids. It then ends in one of
      // three ways: a direct return to operating mode, a return that waits on atoTimer, or entry
      // into acquisition mode. In the last case true means the process has only started, and
      // actionPerformed decides the outcome later.
      MainFrame.writeInLog("NetworkDialogWindow::acquisitionStep");

      //flag initialization
      boolean alreadyAcquisition = false;

      //Are the two modems in the same family ?
      boolean notSS_1 = cfg1.command.toAcquisitionModeMessage.equals("") &&
         cfg1.command.toAcquisitionModeRegister.equals("");
      boolean notSS_2 = cfg2.command.toAcquisitionModeMessage.equals("") &&
         cfg2.command.toAcquisitionModeRegister.equals("");

      // Exactly one of the two lacking acquisition commands is refused, since one modem could not
      // follow the other into acquisition mode.
      if ((notSS_1 && !notSS_2) || (!notSS_1 && notSS_2))
      {
         MainFrame.writeInLog("The two modems do not belong to the same family :"+
                  " no dialog is possible");
         String msg = res.getString("The_two_modems_do_not1") +
                      res.getString("no_dialog_is_possible");
         String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
         JOptionPane.showOptionDialog((JInternalFrame)this,
            msg,
            res.getString("COMMUNICATION"),
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null,               //no custom icon
            options,            //button titles
            options[0]);   //default button title
         return false;
      }

      //initialization
      MtcModemInterface m1 = panelFirst.port.modem;
      MtcModemInterface m2 = panelSecond.port.modem;

      MtcModemInterface server = null;
      MtcModemInterface client = null;

      //server client check
      boolean isServer1 = m1.isServer();
      boolean isServer2 = m2.isServer();

      if (isServer1 && isServer2)
      {
         //acquisition failed: modems are equipped as server
         String msg = res.getString("check_configuration");
         String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
         JOptionPane.showOptionDialog((JInternalFrame)this,
            msg,
            res.getString("SETTINGS"),
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null,               //no custom icon
            options,            //button titles
            options[0]);   //default button title
         return false;
      }

      //client check
      boolean isClient1 = m1.isClient();
      boolean isClient2 = m2.isClient();
      int isAddr1 = m1.isAddressed();
      int isAddr2 = m2.isAddressed();

      if (isClient1 && isClient2)
      {
         //acquisition failed: modems are equipped as client
         String msg = res.getString("check_configuration1");
         String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
         JOptionPane.showOptionDialog((JInternalFrame)this,
            msg,
            res.getString("SETTINGS"),
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null,               //no custom icon
            options,            //button titles
            options[0]);   //default button title
         return false;
      }

      //Which is the client and which is the server?
      if (isServer1 && isClient2)
      {
         server = m1;
         client = m2;

         // The client id is parsed as a decimal integer for the panel labels. The client panel
         // shows it as its own id, and the server panel uses it with -1 in the other slot. An
         // absent or non-numeric id is shown as 0.
         int shownClientId = 0;
         try {shownClientId = Integer.parseInt(client.getClientId());}
         catch(NumberFormatException ex){}
         panelSecond.updateFunction(MainFrame.data.networkWndSlaveLabel,
                                    shownClientId, 0);
         panelFirst.updateFunction(MainFrame.data.networkWndMasterLabel,
                                   -1, shownClientId);
      }
      else
      {
         if (isServer2 && isClient1)
         {
            server = m2;
            client = m1;

            // Mirror of the case above with the panels swapped: panelFirst shows the client id as
            // slave and panelSecond as master.
            int shownClientId = 0;
            try {shownClientId = Integer.parseInt(client.getClientId());}
            catch(NumberFormatException ex){}
            panelFirst.updateFunction(MainFrame.data.networkWndSlaveLabel,
                                      shownClientId, 0);
            panelSecond.updateFunction(MainFrame.data.networkWndMasterLabel,
                                       -1, shownClientId);
         }
         else
         {
            // Reached whenever no clear server/client pair exists, including a server paired with
            // a modem that is neither server nor client.
            if (isAddr1 == -1 || isAddr2 == -1)
            {
               //acquisition failed: a server and a client are needed
               String msg = res.getString("Aserver_and_a_client") +
                            res.getString("are_needed_please") +
                            res.getString("configuration_of_the");

               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog((JInternalFrame)this,
                  msg,
                  res.getString("SETTINGS"),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE,
                  null,               //no custom icon
                  options,            //button titles
                  options[0]);   //default button title
               return false;
            }

            //none of them are servers: try the first one
            server = m1;
            client = m2;
         }
      }

      //client/server are defined, now the server attributes are checked
      String serverNetworkId = server.getNetworkId().getValue();
      // Only isAddr1 decides whether the pair is in non-addressed mode here and in the client
      // check below.
      if (serverNetworkId.equals("0") && isAddr1 == -1)
      {
         //if not addressed mode, the server shall have networkId different of 0
         String msg = res.getString("The_server_shall_have");
         String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
         JOptionPane.showOptionDialog((JInternalFrame)this,
            msg,
            res.getString("SETTINGS"),
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null,               //no custom icon
            options,            //button titles
            options[0]);   //default button title
         return false;
      }

      //check client attributes if not addressed mode
      if (isAddr1 == -1)
      {
         //client attributes are checked
         String clientNetworkId = client.getNetworkId().getValue();
         int clientNb=0;
         int clientId=0;

         if (!clientNetworkId.equals("0"))
         {
            if (clientNetworkId.equals(serverNetworkId))
            {
               //already acquired
               try {clientId = Integer.parseInt(client.getClientId());}
               catch(NumberFormatException ex){}
               try {clientNb = Integer.parseInt(server.getClientQuantity());}
               catch(NumberFormatException ex){}
               if (clientId > clientNb)
               {
                  String msg = res.getString("The_client_id") + client.getClientId() +
                     res.getString("is_greater_than_the") + server.getClientQuantity()
                     + res.getString("_do_you") +
                     res.getString("want_to_reset_it_");
                  int resu = JOptionPane.showOptionDialog((JInternalFrame)this,
                                                          msg,
                                                          res.getString("SETTINGS"),
                                                          JOptionPane.DEFAULT_OPTION,
                                                          JOptionPane.INFORMATION_MESSAGE,
                                                          null,               //no custom icon
                                                          MainFrame.data.dialogWndAnswerYes,
                                                          MainFrame.data.dialogWndAnswerYes[0]);
                  // Index 1 is the second button of dialogWndAnswerYes; any other result,
                  // including closing the dialog (-1), carries on with the acquisition.
                  if (resu==1) return false; //No
               }
               else
               {
                  if (clientId!=0) alreadyAcquisition=true; //new acq is not necessary
               }
            }
         }
      }

      MainFrame.writeInLog("test channel keyword");
      //if frequency table exist then frequency shall be the same
      String str = server.getDataFromKeyword("- freq table -");
      if (str != null)
      {
         if (server.getDataFromKeyword("- freq table -").equals("0"))
         {
            String serverFirstFreq = server.getDataFromKeyword("- sync1 -");
            String clientFirstFreq = client.getDataFromKeyword("- sync1 -");
            if (!serverFirstFreq.equals(clientFirstFreq))
            {
               String msg = res.getString("The_first") +
                  res.getString("shall_be_the_same_do");

               int resu = JOptionPane.showOptionDialog((JInternalFrame)this,
                                                        msg,
                                                        res.getString("SETTINGS"),
                                                        JOptionPane.DEFAULT_OPTION,
                                                        JOptionPane.INFORMATION_MESSAGE,
                                                        null,               //no custom icon
                                                        MainFrame.data.dialogWndAnswerYes,
                                                        MainFrame.data.dialogWndAnswerYes[0]);
               if (resu==1) return false; //No
            }
         }
      }

      MainFrame.writeInLog("reset the server");
      //server attributes
      ConfigAcquisition array[] = server.getDataServerToResetForAcquisition();
      // Timeouts and acknowledgement strings come from the server's own config entry, not cfg1 or
      // cfg2, so they follow whichever side holds the server role.
      ConfigModem cfgModem = MainFrame.data.modemArray[server.getPosInConfig()];

      if (array != null)
      {
         for (int i = 0; i < array.length; i++)
         {
            //get address of the field
            String keyword = array[i].name;
            String addr = server.getAddressFromKeyword(keyword);
            String cmd = "AT" + addr + "?";
   
            String answer = server.getPort().handleMessage(cmd, true,
                  cfgModem.timeOut.hayes, true);
   
            //Check the modem answer
            if (answer == null)
            {
               String msg = res.getString("can_not_reset_master") +
                            server.getPort().name;
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               // These dialogs pass a null parent, so they are not attached to this internal
               // frame.
               JOptionPane.showOptionDialog(null,
                  msg,
                  server.getType(),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE,
                  null,               //no custom icon
                  options,            //button titles
                  options[0]);   //default button title
               return false;
            }
   
            //ask modem state
            String compar = addr+"=";
            if (answer.length() < compar.length())
            {
               String msg = res.getString("can_not_reset_server") +
                  server.getPort().name;
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog(null,
                  msg,
                  server.getType(),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE,
                  null,               //no custom icon
                  options,            //button titles
                  options[0]);   //default button title
               return false;
            }
            if (!answer.substring(0,compar.length()).equals(compar))
            {
               String msg = res.getString("can_not_reset_server") + 
                  server.getPort().name;
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog(null,
                  msg,
                  server.getType(),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE,
                  null,               //no custom icon
                  options,            //button titles
                  options[0]);   //default button title
               return false;
            }
   
            // Skipping addr.length()+1 characters drops the "<addr>=" prefix checked just above,
            // leaving only the value to restore.
            String valToSave = answer.substring(addr.length()+1);
   
            // send commands on the server
            for (int j = 0; j < array[i].values.length; j++)
            {
               String tmp = array[i].values[j];
               if (tmp.equals("__id__"))
                  cmd = "AT" + addr + "=" + valToSave;
               else
               {
                  cmd = "AT" + addr + "=" + tmp;
                  // The restore command goes to the list of the panel whose modem is the server,
                  // found by comparing modem references.
                  if (server == panelFirst.port.modem)
                  {
                     if (dataToResetAtClose1[posClose1] == null)
                        dataToResetAtClose1[posClose1] = new StringWithKey();
                     dataToResetAtClose1[posClose1].setKey(keyword);
                     dataToResetAtClose1[posClose1].setValue("AT"+addr+"="+ valToSave);
                     posClose1++;
                  }
                  else
                  {
                     if (dataToResetAtClose2[posClose2] == null)
                        dataToResetAtClose2[posClose2] = new StringWithKey();
                     dataToResetAtClose2[posClose2].setKey(keyword);
                     dataToResetAtClose2[posClose2].setValue("AT"+addr+"="+valToSave);
                     posClose2++;
                  }
               }
               // A missing or wrong answer aborts the whole method. Restore commands recorded up
               // to that point stay in the lists and are still replayed at close.
               answer = server.getPort().handleMessage(cmd, true,
                     cfgModem.timeOut.hayes, true);
               //Check the modem answer
               if (answer == null)
               {
                  MainFrame.writeInLog("no answer received");
                  return false;
               }
               String ans1 = cfgModem.answer.ack1;
               String ans2 = cfgModem.answer.ack2;
               boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
               boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
               boolean beginEq1 = false; //will be changed if longEnough1 is true
               boolean beginEq2 = false; //will be changed if longEnough2 is true
               if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
               if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
   
               if (!(beginEq1 || beginEq2))
               {
                  MainFrame.writeInLog("The modem received error '" + answer + "', exit");
                  return false;
               }
               MainFrame.writeInLog("done");
            }
         }
      }

      MainFrame.writeInLog("reset the client");
      //client attributes
      array = client.getDataClientToResetForAcquisition();
      cfgModem = MainFrame.data.modemArray[client.getPosInConfig()];
   
      if (array != null)
      {
         for (int i = 0; i < array.length; i++)
         {
            //get address of the field
            String keyword = array[i].name;
            String addr = client.getAddressFromKeyword(keyword);
            String cmd = "AT" + addr + "?";
   
            String answer = client.getPort().handleMessage(cmd, true,
                  cfgModem.timeOut.hayes, true);

            //Check the modem answer
            if (answer == null)
            {
               String msg = res.getString("can_not_reset_client") +
                  client.getPort().name;
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog(null,
                  msg,
                  client.getType(),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE,
                  null,               //no custom icon
                  options,            //button titles
                  options[0]);   //default button title
               return false;
            }
   
            //ask modem state
            String compar = addr+"=";
            if (answer.length() < compar.length())
            {
               String msg = res.getString("can_not_reset_client")+
                  client.getPort().name;
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog(null,
                  msg,
                  client.getType(),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE,
                  null,               //no custom icon
                  options,            //button titles
                  options[0]);   //default button title
               return false;
            }
            if (!answer.substring(0,compar.length()).equals(compar))
            {
               String msg = res.getString("can_not_reset_client") + 
                  client.getPort().name;
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog(null,
                  msg,
                  client.getType(),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE,
                  null,               //no custom icon
                  options,            //button titles
                  options[0]);   //default button title
               return false;
            }
   
            String valToSave = answer.substring(addr.length()+1);
   
            // send commands on the client
            for (int j = 0; j < array[i].values.length; j++)
            {
               String tmp = array[i].values[j];
               if (tmp.equals("__id__"))
                  cmd = "AT" + addr + "=" + valToSave;
               else
               {
                  cmd = "AT" + addr + "=" + tmp;
                  // The restore list is again chosen by which panel's modem is the client.
                  if (client == panelFirst.port.modem)
                  {
                     if (dataToResetAtClose1[posClose1] == null)
                        dataToResetAtClose1[posClose1] = new StringWithKey();
                     dataToResetAtClose1[posClose1].setKey(keyword);
                     dataToResetAtClose1[posClose1].setValue("AT"+addr+"="+valToSave);
                     posClose1++;
                  }
                  else
                  {
                     if (dataToResetAtClose2[posClose2] == null)
                        dataToResetAtClose2[posClose2] = new StringWithKey();
                     dataToResetAtClose2[posClose2].setKey(keyword);
                     dataToResetAtClose2[posClose2].setValue("AT"+addr+"="+valToSave);
                     posClose2++;
                  }
               }
               answer = client.getPort().handleMessage(cmd, true,
                     cfgModem.timeOut.hayes, true);
               //Check the modem answer
               if (answer == null)
               {
                  MainFrame.writeInLog("no answer received");
                  return false;
               }
               String ans1 = cfgModem.answer.ack1;
               String ans2 = cfgModem.answer.ack2;
               boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
               boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
               boolean beginEq1 = false; //will be changed if longEnough1 is true
               boolean beginEq2 = false; //will be changed if longEnough2 is true
               if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
               if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
   
               if (!(beginEq1 || beginEq2))
               {
                  MainFrame.writeInLog("The modem received error '" + answer + "', exit");
                  return false;
               }
               MainFrame.writeInLog("done");
            }
         }
      }

      MainFrame.writeInLog("copy from server to client");
      //same value for client and server
      cfgModem = MainFrame.data.modemArray[client.getPosInConfig()];
      // Only fields whose server value exists and differs from the client's are written; a client
      // field with no address is logged and skipped. Failures in this copy phase are only logged
      // and never abort acquisition.
      String keywordTab[] = server.getServerDataToCopyForAcquisition();

      String keyWord = null;
      String addr = null;
      String valToSend = null;
      String valSet = null;
      String cmd = null;
   
      for (int i = 0; i < keywordTab.length; i++)
      {
         keyWord = keywordTab[i];
         valToSend = server.getDataFromKeyword(keyWord);
         valSet = client.getDataFromKeyword(keyWord);
         if (valToSend != null && !valToSend.equals(valSet))
         {
            // Values are converted to the client's coded form when a coding exists, falling back
            // to the raw text. The client's current value is coded the same way so the recorded
            // restore command uses the form the modem expects.
            String codedValToSend = client.getCodedFromKeyword(keyWord, valToSend);
   
            //if no coded field
            if (codedValToSend == null) codedValToSend = valToSend;
   
            //current client value, restored at close
            String codedValSet = client.getCodedFromKeyword(keyWord, valSet);
            if (codedValSet == null) codedValSet = valSet;
   
            addr=client.getAddressFromKeyword(keyWord);
            if (addr==null)
            {
               MainFrame.writeInLog("Can not send data : no address for field '" +
                                    keyWord + "'");
            }
            else
            {
               //send cmd
               cmd = "AT" + addr + "=" + codedValToSend;
               if (client == panelFirst.port.modem)
               {
                  if (dataToResetAtClose1[posClose1] == null)
                     dataToResetAtClose1[posClose1] = new StringWithKey();
                  dataToResetAtClose1[posClose1].setKey(keyWord);
                  dataToResetAtClose1[posClose1].setValue("AT"+addr+"="+codedValSet);
                  posClose1++;
               }
               else
               {
                  if (dataToResetAtClose2[posClose2] == null)
                     dataToResetAtClose2[posClose2] = new StringWithKey();
                  dataToResetAtClose2[posClose2].setKey(keyWord);
                  dataToResetAtClose2[posClose2].setValue("AT"+addr+"="+codedValSet);
                  posClose2++;
               }

               //send message
               String answer = client.getPort().handleMessage(cmd, true,
                     cfgModem.timeOut.hayes, true);
               if (answer == null)
               {
                  MainFrame.writeInLog("no answer received for cmd = '" + cmd + "'");
               }
               else
               {
                  String ans1 = cfgModem.answer.ack1;
                  String ans2 = cfgModem.answer.ack2;
                  boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
                  boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
                  boolean beginEq1 = false; //will be changed if longEnough1 is true
                  boolean beginEq2 = false; //will be changed if longEnough2 is true
                  if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                  if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
      
                  if (!(beginEq1 || beginEq2))
                  {
                     MainFrame.writeInLog("The modem received error '" + answer +
                                          "' at cmd = '"+ cmd+ "'");
                  }
                  else
                  {
                     MainFrame.writeInLog("done");
                  }
               }
            }
         }
      }

      //then we enable the addressed mode
      if (isAddr1!=-1)
      {
         MainFrame.writeInLog("Addressed mode : check the client id");
   
         //modify icons to display flag client id
         if (isAddr1==0) isAddr1=1;
         if (isAddr2==0) isAddr2=2;
         if (isAddr1==isAddr2) isAddr2++;
         panelFirst.updateFunction(MainFrame.data.networkWndAddrLabel,isAddr1,0);
         panelSecond.updateFunction(MainFrame.data.networkWndAddrLabel,isAddr2,0);
   
         //send the client id
         keyWord = server.getClientIdKey();
         addr=server.getAddressFromKeyword(keyWord);
         if (addr==null)
         {
            MainFrame.writeInLog("Can not send data : no address for field '" +
                                 keyWord + "'");
         }
   
         // When no address was found the command text is still built, but nothing is sent, and the
         // null answer is then just logged.
         cmd="AT"+addr+"="+isAddr1;
         String answer = null;
         if (addr!=null) answer = server.getPort().handleMessage(cmd, true,
               cfgModem.timeOut.hayes, true);
         if (answer==null)
         {
            MainFrame.writeInLog("no answer received for cmd = '" + cmd + "'");
         }
         else //check modem answer
         {
            String ans1 = cfgModem.answer.ack1;
            String ans2 = cfgModem.answer.ack2;
            boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
            boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
            boolean beginEq1 = false; //will be changed if longEnough1 is true
            boolean beginEq2 = false; //will be changed if longEnough2 is true
            if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
            if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
   
            if (!(beginEq1 || beginEq2))
            {
               MainFrame.writeInLog("The modem received error '" + answer +
                                    "' at cmd = '"+ cmd+ "'");
            }
            else
            {
               MainFrame.writeInLog("done");
            }
         }
         keyWord = client.getClientIdKey();
         addr=client.getAddressFromKeyword(keyWord);
         if (addr==null)
         {
            MainFrame.writeInLog("Can not send data : no address for field '" +
                                 keyWord + "'");
         }
   
         cmd="AT"+addr+"="+isAddr2;
         answer = null;
         if (addr!=null) answer = client.getPort().handleMessage(cmd, true,
               cfgModem.timeOut.hayes, true);
         if (answer==null)
         {
            MainFrame.writeInLog("no answer received for cmd = '" + cmd + "'");
         }
         else
         {
            String ans1 = cfgModem.answer.ack1;
            String ans2 = cfgModem.answer.ack2;
            boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
            boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
            boolean beginEq1 = false; //will be changed if longEnough1 is true
            boolean beginEq2 = false; //will be changed if longEnough2 is true
            if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
            if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
   
            if (!(beginEq1 || beginEq2))
            {
               MainFrame.writeInLog("The modem received error '" + answer +
                  "' at cmd '"+ cmd+ "'");
            }
            else
            {
               MainFrame.writeInLog("done");
            }
         }
      }

      //if NoSubSet families, switch to communication mode
      if (notSS_1 && notSS_2)
      {
         MainFrame.writeInLog("notSS so toCommStep(true)");
         return toCommStep(true);
      }

      //check if already acquired
      if (alreadyAcquisition)
      {
         String msg = res.getString("Network_configured");

         MainFrame.writeInLog(msg);
         String options[] = {MainFrame.data.dialogWndAnswerValid[0]};

         JOptionPane.showOptionDialog((JInternalFrame)this,
                                      msg,
                                      res.getString("SETTINGS"),
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.INFORMATION_MESSAGE,
                                      null,               //no custom icon
                                      options,            //button titles
                                      options[0]);    //default button title

         return toCommStep(notSS_1);
      }

      //flag is put to true, enabling to receive relevant ack from dialog modems
      inAcquisitionMode = true;

      //switch both modems to acquisition mode
      toAcquisitionMode();

      //disable the panel
      panelFirst.disableDuringAcquisition();
      panelSecond.disableDuringAcquisition();

      // true here only means acquisition mode was entered; the acqTimer branch of actionPerformed
      // decides success.
      return true;
   }

   //Acquisition needs modems on both side so we need to synchronize the order
   private boolean toAcquisitionMode()
   {
      //Activate receive
      enableReceive(panelFirst);
      // With inAcquisitionMode already set by the caller, these enableReceive calls start no
      // receive timer. The mode commands are then sent without waiting for a reply, and any direct
      // reply is treated as fatal.
      enableReceive(panelSecond);

      //first modem
      String msgAcquisitionMode = cfg1.command.toAcquisitionModeMessage;
      if (msgAcquisitionMode.equals("")) msgAcquisitionMode = cfg1.command.toAcquisitionModeRegister;
      if (msgAcquisitionMode.equals(""))
      {
         MainFrame.writeInLog("no command to set acquisition mode on " +
                              cfg1.type + " modem");
      }
      else
      {
         //send the command
         String answer = panelFirst.port.handleMessage(msgAcquisitionMode, true, cfg1.timeOut.fromHayes, false);
         //No answer
         if (answer == null)
         {
            // A null result is the expected outcome, because the acknowledgements of this switch
            // arrive through handleAcquisition.
            MainFrame.writeInLog("no answer : OK");
         }
         else //modem did reply
         {
            String msg = res.getString("No_answer_was");
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame)null,
                  msg,
                  res.getString("CONFIGURATION"),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE,
                  null,               //no custom icon
                  options,            //button titles
                  options[0]);   //default button title
            // A direct reply ends the whole application with exit status 2 after the error dialog.
            System.exit(2);
         }
      }

      //second modem
      msgAcquisitionMode = cfg2.command.toAcquisitionModeMessage;
      if (msgAcquisitionMode.equals("")) msgAcquisitionMode = cfg2.command.toAcquisitionModeRegister;
      if (msgAcquisitionMode.equals(""))
      {
         MainFrame.writeInLog("no command to set transparent mode on " +
                              cfg2.type + " modem");
      }
      else
      {
         String answer = panelSecond.port.handleMessage(msgAcquisitionMode, true, cfg2.timeOut.fromHayes, false);
         if (answer == null)
         {
            MainFrame.writeInLog("no answer : OK");
         }
         else
         {
            String msg = res.getString("No_answer_was");
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame)null,
                  msg,
                  res.getString("CONFIGURATION"),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.ERROR_MESSAGE,
                  null,               //no custom icon
                  options,            //button titles
                  options[0]);   //default button title
            System.exit(2);
         }
      }

      return true;
   }

   //frame initialization (order of ports isn't relevant here)
   private boolean jbInit(int x, int y, int l, int w, Color color,
                          MtcPort port1, MtcPort port2) throws Exception
   {
      //initialization
      cfg1 = MainFrame.data.modemArray[port1.modem.getPosInConfig()];
      cfg2 = MainFrame.data.modemArray[port2.modem.getPosInConfig()];

      //layout (BorderLayout)
      getContentPane().setLayout(new BorderLayout());

      //top strut
      JPanel tmpPanel = new JPanel();
      tmpPanel.setBackground(color);
      getContentPane().add(tmpPanel, BorderLayout.NORTH);

      //center
      Box horizontalLayout = Box.createHorizontalBox();
      getContentPane().add(horizontalLayout, BorderLayout.CENTER);

      //strut
      horizontalLayout.add(Box.createHorizontalStrut(10));

      //first TxRxCheckPanel
      panelFirst =
            new TxRxCheckPanel(frame, this, this, this, port1, false);
      horizontalLayout.add(panelFirst);
      // Each panel is initialised right after being added, before the next one is built.
      panelFirst.init();//regroup initialization of the panel

      //strut
      horizontalLayout.add(Box.createHorizontalStrut(10));

      //second TxRxCheckPanel
      panelSecond =
            new TxRxCheckPanel(frame, this, this, this, port2, false);
      horizontalLayout.add(panelSecond);
      panelSecond.init();//regroup initialization of the panel

      //strut
      horizontalLayout.add(Box.createHorizontalStrut(10));

      //bottom of the panel
      JPanel bottomPanel = new JPanel();
      bottomPanel.setBackground(color);
      getContentPane().add(bottomPanel, BorderLayout.SOUTH);

      //bottom button
      JButton storeButton = new JButton(MainFrame.data.networkWndDisplayButton);
      storeButton.setActionCommand("store");
      storeButton.addActionListener(this);
      bottomPanel.add(storeButton);
      // clearButton is kept as a field because clearManage compares against it to select the
      // "clear both sides" case.
      clearButton = new JButton(MainFrame.data.networkWndClearAllButton);
      clearButton.setActionCommand("clear");
      clearButton.addActionListener(this);
      bottomPanel.add(clearButton);
      JButton exitButton = new JButton(MainFrame.data.networkWndExitButton);
      exitButton.setActionCommand("exit");
      exitButton.addActionListener(this);
      bottomPanel.add(exitButton);

      // The parent init runs last, applying position, size and colour once all content is in
      // place.
      super.init(x, y, l, w, color);
      return true;
   }

   public MtcPort getFirstPort()
   {
      return panelFirst.port;
   }

   public MtcPort getSecondPort()
   {
      return panelSecond.port;
   }

   public boolean isPortOpened()
   {
      // Always reports the ports as opened, whatever their real state.
      return true;
   }

   //To give the list of destinations for the given function
   public String[] handleNetworkDestination(String fct, TxRxCheckPanel pan)
   {
      //tab to store destination values
      String choice[];
      // A master gets 32 choices "<slave label> 0" to "<slave label> 31"; an addressed function
      // gets 256 choices "<function> 0" to "<function> 255". Any other function name returns null.
      int size = 0;

      if (fct.equals(MainFrame.data.networkWndMasterLabel))
      {
         size = 32;
         choice = new String[size];
         // i indexes the array and l is the number shown; both start at 0 and step together.
         for (int i = 0, l = 0; i < size; i++, l++)
            choice[i] = MainFrame.data.networkWndSlaveLabel + " "+ l;
         return choice;
      }
      else
      {
         if (fct.equals(MainFrame.data.networkWndAddrLabel))
         {
            size = 256;
            choice = new String[size];
            for (int i = 0, l = 0; i < size; i++, l++)
               choice[i] = fct + " "+ l;
            return choice;
         }
      }

      //something went wrong
      return null;
   }

   //To give the network character associated to the side (panel).
   public String getNetworkChar(TxRxPanelInterface panel)
   {
      // Each side's network character comes from its own modem. An unknown panel gets a warning
      // dialog and the empty string.
      if (panel == panelFirst)
      {
         return getFirstPort().modem.getNetworkChar();
      }
      else if (panel == panelSecond)
      {
         return getSecondPort().modem.getNetworkChar();
      }
      String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog((JInternalFrame)this,
            res.getString("panel_not_found"),
            "getNetworkChar",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null,               //no custom icon
            options,            //button titles
            options[0]);   //default button title
      return "";
   }

   //To give the number of character used for the network address.
   public int getNetworkCharNumber(TxRxPanelInterface panel)
   {
      // Reads networkCharNb from the side's config entry; an unknown panel gets a warning and 0.
      if (panel == panelFirst)
      {
         return MainFrame.data.modemArray[
               getFirstPort().modem.getPosInConfig()].command.networkCharNb;
      }
      else if (panel == panelSecond)
      {
         return MainFrame.data.modemArray[
               getSecondPort().modem.getPosInConfig()].command.networkCharNb;
      }
      String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog((JInternalFrame)this,
            res.getString("panel_not_found"),
            "getNetworkCharNumber",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null,               //no custom icon
            options,            //button titles
            options[0]);   //default button title
      return 0;
   }

   //Activate a flag indicating that the modems are in dialog state if it's the first
   //ack received
   //The message s may carry the client id
   public boolean handleAcquisition(String s)
   {
      // In acquisition mode every call returns true. Acknowledgements are counted up to 2,
      // messages containing '=' are counted as acquisition messages, and the first one is parsed
      // for the client id. Reaching two acknowledgements starts acqTimer. In return mode the call
      // only counts acknowledgements for atoTimer and returns false, as it does in any other
      // state.
      if (inAcquisitionMode)
      {
         MainFrame.writeInLog("NetworkDialogWindow::handleAcquisition( '" + s +
                              "' ) in Acquisition mode");
         // Capping at 2 keeps the count exactly 2 for every later message, so the start check
         // below stays true without growing.
         if (getNbAckAnswer() < 2)
         {
            incrNbAckAnswer();
            MainFrame.writeInLog("NbAckAnswer = " + getNbAckAnswer());
         }
         if (s.indexOf('=')!=-1)
         {
            MainFrame.writeInLog("Several messages received at the same time");
            incrNbAcqMsg();
            MainFrame.writeInLog("NbAcqMsg = " + getNbAcqMsg());
            // Only the first '=' message is parsed, by whichever modem reports itself client,
            // panelFirst first. If neither is client, -1 is stored and the next '=' message tries
            // again.
            if (clientIdReceived==-1) //first time
            {
               int val = -1;
               if (panelFirst.port.modem.isClient())
               {
                  val = panelFirst.port.modem.getClientIdFromMsg(s);
                  MainFrame.writeInLog("modem1 is client and returns clientId = "+val);
               }
               else 
               {
                  if (panelSecond.port.modem.isClient())
                  {
                     val = panelSecond.port.modem.getClientIdFromMsg(s);
                     MainFrame.writeInLog("modem2 is client and returns clientId = "+val);
                  }
               }
               clientIdReceived=val;
            }
         }
         if (getNbAckAnswer()==2)
         {
            MainFrame.writeInLog("NetworkDialogWindow : start acq timer");
            // The running check and the start happen under the window's lock, so several
            // acknowledgements do not restart the timer or reset its tick count.
            synchronized (this)
            {
               if (!acqTimer.isRunning())
               {
                  acqTimer.start();
                  acqTimerTop=0;
               }
            }
         }
         return true;
      }
      if (inReturnMode) //inReturnMode is set true by toCommStep() 
      {
         MainFrame.writeInLog("NetworkDialogWindow::handleAcquisition( '" + s +
                              "' ) in Return mode");
         // Unlike acquisition mode, this count is not capped; the atoTimer tick only needs it
         // above 1.
         incrNbAckAnswer();
         MainFrame.writeInLog("NbAckAnswer = " + getNbAckAnswer());
         return false;
      }
      return false;
   }

   //When one modem is autoreply, then the other should be disable if it's also
   public void handleAutoReply(TxRxCheckPanel src)
   {
      // Only one side may use auto-reply at a time: selecting it on one panel disables the other's
      // option, and clearing it re-enables the other's option if it was disabled. An unknown
      // source shows a warning and changes nothing.
      TxRxCheckPanel other = null;
      if (src==panelFirst)
         other=panelSecond;
      else
      {
         if (src == panelSecond)
            other = panelFirst;
         else
         {
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame)this,
                                         res.getString("error_in_src"),
                                         res.getString("AUTO_REPLY_MODE"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null,               //no custom icon
                                         options,            //button titles
                                         options[0]);   //default button title
            return;
         }
      }

      if (src.autoReplyOption.isSelected())
      {
         MainFrame.writeInLog("disable the other");
         other.autoReplyOption.setEnabled(false);
      }
      else
      {
         if (!other.autoReplyOption.isEnabled())
         {
            MainFrame.writeInLog("enable the other");
            other.autoReplyOption.setEnabled(true);
         }
         MainFrame.writeInLog("The other is already enabled");
      }
   }

   public void setDialogDisplayEnabled(boolean flag)
   {
   }

   public void internalFrameActivated(InternalFrameEvent ev)
   {
      // The previous cursor is kept so it can be restored on every exit path, including a failed
      // setup.
      Cursor prev = getCursor();
      synchronized (this)
      {
         //read the icon to produce the cursor
         ConfigData data = MainFrame.data;
         String imFile = data.appliDirectory + data.appliImagePath +
                         data.networkWndIcon;
         Toolkit tk = Toolkit.getDefaultToolkit();
         Image im = tk.getImage(imFile);
         Cursor cur = tk.createCustomCursor(im, new Point(0, 0), "pointeur");
         frame.setAppliCursor(cur, this);
      }

      //flag to exit if initModem has failed
      MainFrame.writeInLog("NetworkDialogWindow::internalFrameActivated '" +
                           title + "' activated");
      // The whole setup runs under the window's lock, the same lock used by the acknowledgement
      // counters and by the acqTimer start in handleAcquisition.
      synchronized (this)
      {
         boolean result = initModem();
         if (!result)
         {
            // On failure the window is disposed, the cursor restored and the parent handler still
            // called before returning.
            dispose();
            frame.setAppliCursor(prev, this);
            super.internalFrameActivated(ev);
            return;
         }

         // The tool is added to the tree only once per window under both port names. Example:
         // title "Network" with ports A and B gives the node "Network A <-> B" under each.
         // internalFrameClosed clears the flag again.
         if (!toolInTree)
         {
            String iconDir = MainFrame.data.appliDirectory +
                             MainFrame.data.appliImagePath;
            String currTitle = MainFrame.data.networkWndTitle + " " +
                              panelFirst.port.name + " <-> " +
                              panelSecond.port.name;
            frame.updateTree(panelFirst.port.name,
               new TreeNode(currTitle, iconDir + MainFrame.data.treeWndIconTool));
            frame.updateTree(panelSecond.port.name,
               new TreeNode(currTitle, iconDir + MainFrame.data.treeWndIconTool));
            //the tree is updated once for this tool
            toolInTree=true;
         }

         // Counters are cleared before the parent handler and openThread start the receive side.
         resetNbAckAnswer();
         resetNbAcqMsg();

         //open the port and create a receive thread
         super.internalFrameActivated(ev);
         // openThread only opens ports and creates receive threads that do not exist yet.
         openThread();
      }
      frame.setAppliCursor(prev, this);
   }

   /**
    * Puts both modems back as they were before acquisition. For each port it opens the port if
    * needed, switches to Hayes mode, replays the recorded restore commands in order, returns to
    * operating mode and closes the port with DTR dropped. A port that can not be opened is skipped;
    * other failures are reported but never stop the sequence.
    */
   public void internalFrameClosed(InternalFrameEvent ev)
   {
      // The acquisition and return timers are stopped first so no tick acts on a window being torn
      // down.
      MainFrame.writeInLog("NetworkDialogWindow::internalFrameClosed for '" +
                           title + "'");

      //call to the core
      acqTimer.stop();
      atoTimer.stop();
      MainFrame.writeInLog("calls super.internalFrameClosed");
      super.internalFrameClosed(ev);

      //delete the names from the tree
      frame.removeFromTree(title, panelFirst.port.name);
      frame.removeFromTree(title, panelSecond.port.name);
      toolInTree = false;

      //cursor
      Cursor prev = getCursor();
      synchronized (this)
      {
         //read the icon to produce the cursor
         ConfigData data = MainFrame.data;
         String imFile = data.appliDirectory + data.appliImagePath +
                         data.peerWndIcon;
         Toolkit tk = Toolkit.getDefaultToolkit();
         Image im = tk.getImage(imFile);
         Cursor cur = tk.createCustomCursor(im, new Point(0, 0), "pointeur");
         frame.setAppliCursor(cur, this);
      }

      //reset all the mechanism to transparent mode (Does not restart initialization!)
      //reset the first modem
      boolean portOpened = false;
      // If the port cannot be opened, its isOpen result stays false and the whole restore for that
      // modem is skipped.
      if (panelFirst.port.port.isOpen()) portOpened = true;
      else
      {
         //open the port
         MainFrame.writeInLog("Open port " + panelFirst.port.name);
         try
         {
            panelFirst.port.port.open();
            panelFirst.port.port.setDTR(true);
         }
         catch (IOException e)
         {
            MainFrame.writeInLog("can not open port " + panelFirst.port.name);
         }
         MainFrame.buildConnectInfo();
         portOpened = panelFirst.port.port.isOpen();
      }
      if (portOpened)
      {
         ConfigAnswer ans = cfg1.answer;
         // Restore commands use the hayes timeout, while the mode switches around them use toHayes
         // and fromHayes.
         int timeOut = cfg1.timeOut.hayes;
         boolean serialPortChanged = false;

         //switch to HAYES
         String cmd = cfg1.command.toHayesMessage;
         if (cmd.equals("")) cmd = cfg1.command.toHayesRegister;
         if (cmd.equals(""))
         {
            MainFrame.writeInLog("no command to switch to HAYES mode on " +
                                 cfg1.type +" modem");
         }
         else
         {
            //send the command
            String answer = panelFirst.port.handleMessage(cmd, false, cfg1.timeOut.toHayes, true);
   
            if (answer == null)
            {
               MainFrame.writeInLog("No answer received : the dialog can not be" +
                                    " established : try to increase time out");
               String info = res.getString("No_answer_received1");
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog((JInternalFrame)this,
                                            info,
                                            res.getString("DIALOG"),
                                            JOptionPane.DEFAULT_OPTION,
                                            JOptionPane.WARNING_MESSAGE,
                                            null,                //no custom icon
                                            options,             //button titles
                                            options[0]);    //default button title
            }
            else //check the answer
            {
               String ans1 = cfg1.answer.ack1;
               String ans2 = cfg1.answer.ack2;
               boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
               boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
               boolean beginEq1 = false; //will be changed if longEnough1 is true
               boolean beginEq2 = false; //will be changed if longEnough2 is true
               if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
               if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
   
               if (!(beginEq1 || beginEq2))
               {
                  String msgE = res.getString("The_modem_answered_") + answer +
                                res.getString("_wanted_") + cfg1.answer.ack1 +
                                 res.getString("_or_") + cfg1.answer.ack2 +
                                 res.getString("_return");
                  MainFrame.writeInLog(msgE);
                  String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
                  JOptionPane.showOptionDialog((JInternalFrame)this,
                                               msgE,
                                               res.getString("NETWORK_DIALOG"),
                                               JOptionPane.DEFAULT_OPTION,
                                               JOptionPane.ERROR_MESSAGE,
                                               null,                //no custom icon
                                               options,             //button titles
                                               options[0]);    //default button title
               }
            }
         }

         //then we reset data on the modem
         for (int i = 0; i < dataToResetAtClose1.length; i++)
         {
            StringWithKey field = dataToResetAtClose1[i];
            // Slots are filled in order, so the first null slot ends the list; an entry with an
            // empty command is skipped. Example: command "ATS3=7" gives '=' at index 5 and default
            // value "7".
            if (field == null) break; //end of array
            String command = field.getValue();
            if (command == null || command.equals("")) continue; //nothing to reset
            int pos = command.indexOf("=");
            String defaultVal = command.substring(pos+1);

            //send messages
            MainFrame.writeInLog("Command = '" + command + "' so value = '" +
                                 defaultVal + "'");
            String answer = panelFirst.port.handleMessage(command, true, timeOut, true);

            //received correct data
            if (answer == null)
            {
               String msg = "no answer received to '" + command + "' command";
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog((JInternalFrame)null,
                                            msg,
                                            getTitle(),
                                            JOptionPane.DEFAULT_OPTION,
                                            JOptionPane.WARNING_MESSAGE,
                                            null,               //no custom icon
                                            options,            //button titles
                                            options[0]);   //default button title
            }
            else //modem did receive something
            {
               //Check the modem answer
               String ans1 = cfg1.answer.ack1;
               String ans2 = cfg1.answer.ack2;
               boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
               boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
               boolean beginEq1 = false; //will be changed if longEnough1 is true
               boolean beginEq2 = false; //will be changed if longEnough2 is true
               if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
               if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
   
               if (!(beginEq1 || beginEq2))
               {
                  //The modem answered a problem !
                  MainFrame.writeInLog("The modem answered a problem");
               }
               else //ans equals
               {
                  MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
               }
            } //end modem did receive something

            //if serial port modified, warns portWindow
            if (field.getKey().equals(panelFirst.port.modem.getBitRateKey()))
            {
               serialPortChanged = true;
               panelFirst.port.bitRateDefault.setValue(defaultVal);
               panelFirst.port.updateSerialPort();
            }
            else if (field.getKey().equals(panelFirst.port.modem.getDataBitsKey()))
            {
               serialPortChanged = true;
               panelFirst.port.dataBitsDefault.setValue(defaultVal);
               panelFirst.port.updateSerialPort();
            }
            else if (field.getKey().equals(panelFirst.port.modem.getStopBitsKey()))
            {
               serialPortChanged = true;
               panelFirst.port.stopBitsDefault.setValue(defaultVal);
               panelFirst.port.updateSerialPort();
            }
            else if (field.getKey().equals(panelFirst.port.modem.getParityKey()))
            {
               serialPortChanged = true;
               panelFirst.port.parityDefault.setValue(defaultVal);
               panelFirst.port.updateSerialPort();
            }
            else if (field.getKey().equals(panelFirst.port.modem.getFlowControlKey()))
            {
               serialPortChanged = true;
               panelFirst.port.flowControlDefault.setValue(defaultVal);
               panelFirst.port.updateSerialPort();
            }
         }
         // Any port window for this port is found by its title, portWndTitle followed by the port
         // name, and disposed after a serial setting changed.
         if (serialPortChanged)
         {
            MainFrame.writeInLog("Close the port window");
            String title = MainFrame.data.portWndTitle+panelFirst.port.name;
            int posWnd = MainFrame.FindWindowInList(title);
            if (posWnd != -1) MainFrame.getWindow(posWnd).dispose();
            else MainFrame.writeInLog("portWindow '" + title + "' not found");
         }

         //answerMode
         String msgMode = cfg1.command.toOperatingModeMessage;
         if (msgMode.equals("")) msgMode = cfg1.command.toOperatingModeRegister;
         if (msgMode.equals(""))
         {
            MainFrame.writeInLog("no command to set operating mode on" +
                                 cfg1.type +" modem");
         }
         else
         {
            String answer = panelFirst.port.handleMessage(msgMode, true, cfg1.timeOut.fromHayes, true);
   
            if (answer == null)
            {
               MainFrame.writeInLog("No answer received : the dialog can not be" +
                                    " established : try to increase time out");
               String info = res.getString("No_answer_received1");
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog((JInternalFrame)this,
                                            info,
                                            res.getString("DIALOG"),
                                            JOptionPane.DEFAULT_OPTION,
                                            JOptionPane.WARNING_MESSAGE,
                                            null,                //no custom icon
                                            options,             //button titles
                                            options[0]);    //default button title
            }
            else
            {
               //Check the modem answer (1 or 2)
               String ans1 = cfg1.answer.ack1;
               String ans2 = cfg1.answer.ack2;
               boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
               boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
               boolean beginEq1 = false; //will be changed if longEnough1 is true
               boolean beginEq2 = false; //will be changed if longEnough2 is true
               if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
               if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

               if (!(beginEq1 || beginEq2))
               {
                  String msgW = "'" + answer + 
                     res.getString("_The_modem_answered_a1");
                  MainFrame.writeInLog(msgW);
                  String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
                  JOptionPane.showOptionDialog((JInternalFrame)this,
                                               msgW,
                                               res.getString("CONFIGURATION"),
                                               JOptionPane.DEFAULT_OPTION,
                                               JOptionPane.WARNING_MESSAGE,
                                               null,               //no custom icon
                                               options,            //button titles
                                               options[0]);   //default button title
               }
            }
         }

         //close the port
         MainFrame.writeInLog("Close the port '" + panelFirst.port.name + "'");
         // DTR is dropped before closing, under the port's lock, matching the locking used when
         // openThread opens it.
         synchronized (panelFirst.port)
         {
            try
            {
               panelFirst.port.port.setDTR(false);
               panelFirst.port.port.close();
            }
            catch (IOException e)
            {
               MainFrame.writeInLog("Error closing port '" + panelFirst.port.name +
                  "' : " + e.getMessage());
            }
            MainFrame.buildConnectInfo();
         }
      }

      //reset all the mechanism to transparent mode (Do not restart initialization!)
      //reset the second modem
      if (panelSecond.port.port.isOpen()) portOpened = true;
      else
      {
         //open the port
         MainFrame.writeInLog("Open port " + panelSecond.port.name);
         try
         {
            panelSecond.port.port.open();
            panelSecond.port.port.setDTR(true);
         }
         catch (IOException e)
         {
            MainFrame.writeInLog("can not open port " + panelSecond.port.name);
            portOpened = false;
         }
         MainFrame.buildConnectInfo();
         portOpened = panelSecond.port.port.isOpen();
      }
      if (portOpened)
      {
         // Same restore sequence as the first modem, with cfg2's timeouts and acknowledgement
         // strings and the second restore list.
         ConfigAnswer ans = cfg2.answer;
         int timeOut = cfg2.timeOut.hayes;
         boolean serialPortChanged = false;

         //switch to HAYES
         String cmd = cfg2.command.toHayesMessage;
         if (cmd.equals("")) cmd = cfg2.command.toHayesRegister;
         if (cmd.equals(""))
         {
            MainFrame.writeInLog("no command to switch to HAYES mode on " +
                                 cfg2.type +" modem");
         }
         else
         {
            //send the command
            String answer = panelSecond.port.handleMessage(cmd, false, cfg2.timeOut.toHayes, true);
   
            if (answer == null)
            {
               MainFrame.writeInLog("No answer received : the dialog can not be" +
                                    " established : try to increase time out");
               String info = res.getString("No_answer_received1");
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog((JInternalFrame)this,
                                            info,
                                            res.getString("DIALOG"),
                                            JOptionPane.DEFAULT_OPTION,
                                            JOptionPane.WARNING_MESSAGE,
                                            null,                //no custom icon
                                            options,             //button titles
                                            options[0]);    //default button title
            }
            else //modem did reply
            {
               //Check the modem answer (1 or 2)
               String ans1 = cfg2.answer.ack1;
               String ans2 = cfg2.answer.ack2;
               boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
               boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
               boolean beginEq1 = false; //will be changed if longEnough1 is true
               boolean beginEq2 = false; //will be changed if longEnough2 is true
               if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
               if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
   
               if (!(beginEq1 || beginEq2))
               {
                  String msgE = res.getString("The_modem_answered_") + answer +
                                  res.getString("_wanted_") + cfg2.answer.ack1 +
                                  res.getString("_or_") + cfg2.answer.ack2 +
                                  res.getString("_return");
                  MainFrame.writeInLog(msgE);
                  String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
                  JOptionPane.showOptionDialog((JInternalFrame)this,
                                               msgE,
                                               res.getString("NETWORK_DIALOG"),
                                               JOptionPane.DEFAULT_OPTION,
                                               JOptionPane.ERROR_MESSAGE,
                                               null,                //no custom icon
                                               options,             //button titles
                                               options[0]);    //default button title
               }
            }
         }

         //then we reset data on the modem
         for (int i = 0; i < dataToResetAtClose2.length; i++)
         {
            // The second list is replayed under the same rules: in order, stopping at the first
            // null slot and skipping empty commands.
            StringWithKey field = dataToResetAtClose2[i];
            if (field == null) break; //end of array
            String command = field.getValue();
            if (command == null || command.equals("")) continue; //nothing to reset
            int pos = command.indexOf("=");
            String defaultVal = command.substring(pos+1);

            //send messages
            MainFrame.writeInLog("Command = '" + command + "' so value = '" +
                                 defaultVal + "'");
            String answer = panelSecond.port.handleMessage(command, true, timeOut, true);

            //received correct data
            if (answer == null)
            {
               String msg = "no answer received to '" + command + "' command";
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog((JInternalFrame)null,
                                            msg,
                                            getTitle(),
                                            JOptionPane.DEFAULT_OPTION,
                                            JOptionPane.WARNING_MESSAGE,
                                            null,               //no custom icon
                                            options,            //button titles
                                            options[0]);   //default button title
            }
            else //modem did receive something
            {
               //Check the modem answer
               String ans1 = cfg2.answer.ack1;
               String ans2 = cfg2.answer.ack2;
               boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
               boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
               boolean beginEq1 = false; //will be changed if longEnough1 is true
               boolean beginEq2 = false; //will be changed if longEnough2 is true
               if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
               if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
   
               if (!(beginEq1 || beginEq2))
               {
                  //The modem answered a problem !
                  MainFrame.writeInLog("The modem answered a problem");
               }
               else //ans equals
               {
                  MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
               }
            } //end modem did receive something

            //if serial port modified, warns portWindow
            if (field.getKey().equals(panelSecond.port.modem.getBitRateKey()))
            {
               serialPortChanged = true;
               panelSecond.port.bitRateDefault.setValue(defaultVal);
               panelSecond.port.updateSerialPort();
            }
            else if (field.getKey().equals(panelSecond.port.modem.getDataBitsKey()))
            {
               serialPortChanged = true;
               panelSecond.port.dataBitsDefault.setValue(defaultVal);
               panelSecond.port.updateSerialPort();
            }
            else if (field.getKey().equals(panelSecond.port.modem.getStopBitsKey()))
            {
               serialPortChanged = true;
               panelSecond.port.stopBitsDefault.setValue(defaultVal);
               panelSecond.port.updateSerialPort();
            }
            else if (field.getKey().equals(panelSecond.port.modem.getParityKey()))
            {
               serialPortChanged = true;
               panelSecond.port.parityDefault.setValue(defaultVal);
               panelSecond.port.updateSerialPort();
            }
            else if (field.getKey().equals(panelSecond.port.modem.getFlowControlKey()))
            {
               serialPortChanged = true;
               panelSecond.port.flowControlDefault.setValue(defaultVal);
               panelSecond.port.updateSerialPort();
            }
         }
         if (serialPortChanged)
         {
            MainFrame.writeInLog("Close the port window");
            String title = MainFrame.data.portWndTitle+panelSecond.port.name;
            int posWnd = MainFrame.FindWindowInList(title);
            if (posWnd != -1) MainFrame.getWindow(posWnd).dispose();
            else MainFrame.writeInLog("portWindow '" + title + "' not found");
         }

         //answerMode
         String msgMode = cfg2.command.toOperatingModeMessage;
         if (msgMode.equals("")) msgMode = cfg2.command.toOperatingModeRegister;
         if (msgMode.equals(""))
         {
            MainFrame.writeInLog("no command to set operating mode on" +
                                 cfg2.type +" modem");
         }
         else
         {
            String answer = panelSecond.port.handleMessage(msgMode, true, cfg2.timeOut.fromHayes, true);
   
            if (answer == null)
            {
               MainFrame.writeInLog("No answer received : the dialog can not be" +
                                    " established : try to increase time out");
               String info = res.getString("No_answer_received1");
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog((JInternalFrame)this,
                                            info,
                                            res.getString("DIALOG"),
                                            JOptionPane.DEFAULT_OPTION,
                                            JOptionPane.WARNING_MESSAGE,
                                            null,                //no custom icon
                                            options,             //button titles
                                            options[0]);    //default button title
            }
            else
            {
               //Check the modem answer (1 or 2)
               String ans1 = cfg2.answer.ack1;
               String ans2 = cfg2.answer.ack2;
               boolean longEnough1 = (answer.length() >= ans1.length() && ans1.length() > 0);
               boolean longEnough2 = (answer.length() >= ans2.length() && ans2.length() > 0);
               boolean beginEq1 = false; //will be changed if longEnough1 is true
               boolean beginEq2 = false; //will be changed if longEnough2 is true
               if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
               if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                  
               if (!(beginEq1 || beginEq2))
               {
                  String msgW = "'" + answer +
                     res.getString("_The_modem_answered_a1");
                  MainFrame.writeInLog(msgW);
                  String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
                  JOptionPane.showOptionDialog((JInternalFrame)this,
                                               msgW,
                                               res.getString("CONFIGURATION"),
                                               JOptionPane.DEFAULT_OPTION,
                                               JOptionPane.WARNING_MESSAGE,
                                               null,               //no custom icon
                                               options,            //button titles
                                               options[0]);   //default button title
               }
            }
         }

         //close the port
         MainFrame.writeInLog("Close the port '" + panelSecond.port.name + "'");
         synchronized (panelSecond.port)
         {
            try
            {
               panelSecond.port.port.setDTR(false);
               panelSecond.port.port.close();
            }
            catch (IOException e)
            {
               MainFrame.writeInLog("Error closing port '" + panelSecond.port.name +
                  "' : " + e.getMessage());
            }
            MainFrame.buildConnectInfo();
         }
      }

      //return to "normal" cursor
      frame.setAppliCursor(prev, this);
   }

   public void internalFrameDeactivated(InternalFrameEvent ev)
   {
      // Both receive timers are stopped before the threads and ports are shut down by closeThread,
      // so no timeout fires against a closed port.
      if (timerReceive1.isRunning())
      {
         // stop the receive timer
         MainFrame.writeInLog("NetworkDialogWindow::deactivate stops timerReceive1");
         timerReceive1.stop();
      }
      if (timerReceive2.isRunning())
      {
         // stop the receive timer
         MainFrame.writeInLog("NetworkDialogWindow::deactivate stops timerReceive2");
         timerReceive2.stop();
      }

      MainFrame.writeInLog("NetworkDialogWindow::internalFrameDeactivated for '" +
                           title + "'");
      closeThread();

      //reset timer
      panelFirst.ellapsedTimeInfo.stopTimer();
      panelSecond.ellapsedTimeInfo.stopTimer();

      super.internalFrameDeactivated(ev);
   }

   public void actionPerformed(ActionEvent ev)
   {
      //get the action string
      String action = ev.getActionCommand();
      if (ev.getSource() == acqTimer)
      {
         // Example: an acquisition timeout of 3000 gives 3000/100 = 30, so the attempt fails on
         // tick 31, about 3.1 s after acqTimer started.
         acqTimerTop++;
         MainFrame.writeInLog("acqTimerTop = "+acqTimerTop);
         if (acqTimerTop> cfg1.timeOut.acquisition/100)
         {
            MainFrame.writeInLog("Acquisition failed, " + getNbAckAnswer() +
               " acks and " + getNbAcqMsg() + " acq msg received when reach "+
                                 "max acqTimerTop");

            MainFrame.writeInLog("Stop acquisition timer");
            acqTimer.stop();
            MainFrame.writeInLog("Stop acquisition mode");
            // On failure the mode flag and both counters are cleared and the panels re-enabled
            // before the return to operating mode below.
            inAcquisitionMode=false;

            resetNbAckAnswer();
            resetNbAcqMsg();

            //ack not received in timeout
            String msg = res.getString("Try_another");
            MainFrame.writeInLog(msg);
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};

            JOptionPane.showOptionDialog((JInternalFrame) this,
               msg,
               res.getString("ACQUISITION_FAILED_"),
               JOptionPane.DEFAULT_OPTION,
               JOptionPane.INFORMATION_MESSAGE,
               null,               //no custom icon
               options,            //button titles
               options[0]);   //default button title

            //finally garbage
            panelFirst.enableAfterAcquisition();
            panelSecond.enableAfterAcquisition();
         }
         else
         {
            //we expect two acks from the modems
            if (getNbAcqMsg()>1)
            {
               //FINALLY SOME GOOD NEWS ! IT'S OVER !!!
               MainFrame.writeInLog("Acquisition succeeded");

               //sets the flag
               alreadyAcquired = true;

               //next part of command (sets atom)
               MainFrame.writeInLog("Stop acquisition timer");
               acqTimer.stop();
               MainFrame.writeInLog("Stop acquisition mode");
               inAcquisitionMode=false;

               //finally garbage
               panelFirst.enableAfterAcquisition();
               panelSecond.enableAfterAcquisition();

               resetNbAckAnswer();
               resetNbAcqMsg();

               //updates the device tree after closing of window
               updateAfterAcquisition=true;
            }
         }
         // Runs once acquisition mode has ended, whether it failed or succeeded. The return to
         // operating mode is sent without waiting for a reply, so atoTimer takes over.
         if (!inAcquisitionMode)
         {
            if (!toCommStep(false))
            {
               String msg = res.getString("getRepared_method_not");
               String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
               JOptionPane.showOptionDialog((JInternalFrame) this,
                  msg,
                  res.getString("ERROR"),
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.WARNING_MESSAGE,
                  null,               //no custom icon
                  options,            //button titles
                  options[0]);   //default button title
            }
            MainFrame.writeInLog("I think the modems are in a correct mode now...");
         }
      }
      else if (ev.getSource() == atoTimer)
      {
         atoTimerTop++;
         MainFrame.writeInLog("atoTimerTop " + atoTimerTop +" (<" +
                               cfg1.timeOut.fromHayes +"/100)");

         // Example: fromHayes of 2000 allows 2000/100 = 20 ticks, so the window is disposed on
         // tick 21 if fewer than two acknowledgements arrived.
         if (atoTimerTop > cfg1.timeOut.fromHayes/100)
         {
            MainFrame.writeInLog("Stop to-operating-mode timer");
            atoTimer.stop();
            String msg = res.getString("The_modems_are_not_in") +
                         res.getString("please_retry");
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame) this,
               msg,
               res.getString("ACQUISITION_FAILED_"),
               JOptionPane.DEFAULT_OPTION,
               JOptionPane.WARNING_MESSAGE,
               null,               //no custom icon
               options,            //button titles
               options[0]);   //default button title
            dispose();
         }
         else
         {
            //we expect two acks from the modems
            if (getNbAckAnswer()>1)
            {
               MainFrame.writeInLog("To operating mode succeeded");

               //next part of command (disable atom)
               MainFrame.writeInLog("Stop to-operating-mode timer");
               atoTimer.stop();

               //reset the value
               resetNbAckAnswer();
               inReturnMode=false;
               MainFrame.writeInLog("Reset returnMode");

               if (alreadyAcquired) 
               {
                  String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
                  JOptionPane.showOptionDialog((JInternalFrame) this,
                     res.getString("Acquisition_succeeded"),
                     res.getString("DIALOG"),
                     JOptionPane.DEFAULT_OPTION,
                     JOptionPane.INFORMATION_MESSAGE,
                     null,               //no custom icon
                     options,            //button titles
                     options[0]);   //default button title
               }
               else
                  MainFrame.writeInLog("to ATO mode succeeded");
		
               // clear all
               clearManage(clearButton);
               // The labels take the client id parsed during acquisition, with the client panel as
               // slave and the other as master. The id is then reset so a later return does not
               // reuse it.
               if (clientIdReceived != -1)
               {
                  MtcModemInterface client = null;
                  if (panelFirst.port.modem.isClient())
                  {
                     panelFirst.updateFunction(MainFrame.data.networkWndSlaveLabel,
                        clientIdReceived, 0);
                     panelSecond.updateFunction(MainFrame.data.networkWndMasterLabel,
                        -1, clientIdReceived);
                  }
                  else
                  if (panelSecond.port.modem.isClient())
                  {
                     panelFirst.updateFunction(MainFrame.data.networkWndMasterLabel,
                        -1, clientIdReceived);
                     panelSecond.updateFunction(MainFrame.data.networkWndSlaveLabel,
                        clientIdReceived, 0);
                  }
                  clientIdReceived=-1;
               }
            }
            else
            {
               //still waiting for the two acks
               MainFrame.writeInLog("ATO timer top, wait for answers");
            }
         }
      } //end ato timer
      else if (ev.getSource() == timerReceive1)
      {
         // panelFirst waited too long for a message. Its timer is stopped because Swing timers
         // repeat, the other panel's send is re-enabled, and the receive field is cleared.
         MainFrame.writeInLog("timerReceive1 expired : allow sending again");

         // clear the receive text field and handle the missing message
         timerReceive1.stop();
         disableReceive(panelFirst);
         enableSend(panelFirst);
         panelFirst.rcvPanel.setText("", true);
         int ar[] = new int[2];
         // The panel gets the current match position and, if it can skip the missing message,
         // writes the new index and offset into ar[0] and ar[1]. false means too many errors, and
         // the user is offered the error display.
         if (panelFirst.handleNotReceivedMessage(receiveIndic1,
                                                 receiveOffset1, ar))
         {
            receiveIndic1 = ar[0];
            receiveOffset1 = ar[1];
         }
         else
         {
            //ask question
            String msg = res.getString("Too_many_errors_do");
            int resu = JOptionPane.showOptionDialog((JInternalFrame)this,
                                                    msg,
                                                    res.getString("RESET"),
                                                    JOptionPane.DEFAULT_OPTION,
                                                    JOptionPane.INFORMATION_MESSAGE,
                                                    null,               //no custom icon
                                                    MainFrame.data.dialogWndAnswerYes,
                                                    MainFrame.data.dialogWndAnswerYes[0]);
            // Index 0 is the first button of dialogWndAnswerYes, read as "yes".
            if (resu==0)  //yes
            {
               displayErrors();
            }
         }
         // An empty entry is stored in the receive history so the missing message keeps its slot
         // aligned with the sent history.
         stoForReceiveDisplay(panelFirst, "");
      } //end timerReceive1
      else if (ev.getSource() == timerReceive2)
      {
         // Mirror of timerReceive1 for panelSecond's receive side, using receiveIndic2 and
         // receiveOffset2.
         MainFrame.writeInLog("timerReceive2 expired : allow sending again");

         // clear the receive text field and handle the missing message
         timerReceive2.stop();
         disableReceive(panelSecond);
         enableSend(panelSecond);
         panelSecond.rcvPanel.setText("", true);
         int ar[] = new int[2];
         if (panelSecond.handleNotReceivedMessage(receiveIndic2,
                                                  receiveOffset2, ar))
         {
            receiveIndic2 = ar[0];
            receiveOffset2 = ar[1];
         }
         else
         {
            //ask question
            String msg = res.getString("Too_many_errors_do");
            int resu = JOptionPane.showOptionDialog((JInternalFrame)this,
                                                    msg,
                                                    res.getString("RESET"),
                                                    JOptionPane.DEFAULT_OPTION,
                                                    JOptionPane.INFORMATION_MESSAGE,
                                                    null,               //no custom icon
                                                    MainFrame.data.dialogWndAnswerYes,
                                                    MainFrame.data.dialogWndAnswerYes[0]);

            if (resu==0)  //yes
            {
               displayErrors();
            }
         }
         stoForReceiveDisplay(panelSecond, "");
      } //end timerReceive2
      else if (action.equals("clear")) //manage clear all button
      {
         MainFrame.writeInLog("Click on CLEAR button");
         // The window's own clear button clears both directions at once.
         clearManage(clearButton);
      }
      //manage Store button
      else if (action.equals("store"))
      {
         displayErrors();
      } //manage exit button
      else if (action.equals("exit"))
      {
         MainFrame.writeInLog("Click on EXIT button");
         // dispose ends the window; restoring the modems is left to the close handling.
         dispose();
      }
      else
         MainFrame.writeInLog("NetworkDialogWindow::actionPerformed - action '" +
                              action + "' not recognized");
   }

   private void openThread()
   {
      // Each port is opened under its own lock if it is closed. A receive thread is then created
      // and started per panel only if the panel has none, so repeated activations do not stack
      // threads.
      MainFrame.writeInLog("NetworkDialogWindow::openThread");

      //open port
      synchronized (panelFirst.port)
      {
         if (panelFirst.port.port.isOpen())
         {
            MainFrame.writeInLog("The port '" + panelFirst.port.name +"' is already opened");
         }
         else
         {
            try
            {
               panelFirst.port.port.open();
               panelFirst.port.port.setDTR(true);
            }
            catch (IOException e)
            {
               MainFrame.writeInLog("can not open port " + panelFirst.port.name);
            }
            MainFrame.buildConnectInfo();
         }
      }
      synchronized(panelSecond.port)
      {
         if (panelSecond.port.port.isOpen())
         {
            MainFrame.writeInLog("The port '" + panelSecond.port.name +"' is already opened");
         }
         else
         {
            try
            {
               panelSecond.port.port.open();
               panelSecond.port.port.setDTR(true);
            }
            catch (IOException e)
            {
               MainFrame.writeInLog("can not open port " + panelSecond.port.name);
            }
            MainFrame.buildConnectInfo();
         }
      }

      // open and create the thread only if it's not already done
      if (panelFirst.receiveThread != null)
      {
         MainFrame.writeInLog("port '" + panelFirst.port.name +"' : receive thread already created");
      }
      else
      {
         try
         {
            panelFirst.receiveThread = new ReceiveTask(panelFirst.port,
                                            panelFirst.rcvPanel, false);
         }
         catch (IOException e)
         {
            // Failing to create a receive task ends the application with exit status 2 after an
            // error dialog.
            MainFrame.writeInLog("Error in new ReceiveTask : " + e.getMessage());
            String msg = res.getString("Error_in_new")+e.getMessage()+
                         res.getString("Exit");
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame)null,
                                         msg,
                                         res.getString("CONFIGURATION"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.ERROR_MESSAGE,
                                         null,               //no custom icon
                                         options,            //button titles
                                         options[0]);   //default button title
            System.exit(2);
         }
         MainFrame.writeInLog("NetworkDialogWindow : thread 1 started");
         panelFirst.receiveThread.start();
      }

      if (panelSecond.receiveThread != null)
      {
         MainFrame.writeInLog("port '" + panelSecond.port.name +"' : receive thread already created");
      }
      else
      {
         try
         {
            panelSecond.receiveThread = new ReceiveTask(panelSecond.port,
                                             panelSecond.rcvPanel, false);
         }
         catch (IOException e)
         {
            MainFrame.writeInLog("Error in new ReceiveTask : " + e.getMessage());
            String msg = res.getString("Error_in_new")+e.getMessage()+
                         res.getString("Exit");
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame)null,
                                         msg,
                                         res.getString("CONFIGURATION"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.ERROR_MESSAGE,
                                         null,               //no custom icon
                                         options,            //button titles
                                         options[0]);   //default button title
            System.exit(2);
         }
         MainFrame.writeInLog("NetworkDialogWindow : thread 2 started");
         panelSecond.receiveThread.start();
      }
   }

   private void closeThread()
   {
      // Permanent-send and receive threads are stopped and dropped first, so nothing uses the
      // ports while they are closed at the end.
      MainFrame.writeInLog("NetworkDialogWindow::closeThread");

      // stop the permanent send if necessary
      if (panelFirst.permThread!=null)
      {
         MainFrame.writeInLog("A continuous send is running on the 1st panel : "+
                              "stop the permanent send thread");

         panelFirst.permThread.stopThread();
         panelFirst.permThread = null;
      }
      if (panelSecond.permThread!=null)
      {
         MainFrame.writeInLog("A continuous send is running on the 2nd panel : "+
                              "stop the permanent send thread");

         panelSecond.permThread.stopThread();
         panelSecond.permThread = null;
      }

      // delete the threads if they were created
      if (panelFirst.receiveThread != null)
      {
         panelFirst.receiveThread.stopThread();
         panelFirst.receiveThread = null;
      }
      if (panelSecond.receiveThread != null)
      {
         panelSecond.receiveThread.stopThread();
         panelSecond.receiveThread = null;
      }

      //asks if updates the tree
      if (updateAfterAcquisition)
      {
         String msg = res.getString("The_modems_have_been") +
                      res.getString("some_tools_may_not_be") +
                      res.getString("do_you_want_to_update");

         int resu = JOptionPane.showOptionDialog((JInternalFrame)this,
                                                 msg,
                                                 res.getString("UPDATE"),
                                                 JOptionPane.DEFAULT_OPTION,
                                                 JOptionPane.INFORMATION_MESSAGE,
                                                 null,               //no custom icon
                                                 MainFrame.data.dialogWndAnswerYes,
                                                 MainFrame.data.dialogWndAnswerYes[0]);

         // Index 0 of dialogWndAnswerYes is taken as "yes"; any other choice only clears the flag.
         if (resu==0)  //yes
         {
            //cursor
            Cursor prev = getCursor();
            {
               //read the icon to produce the cursor
               ConfigData data = MainFrame.data;
               String imFile = data.appliDirectory + data.appliImagePath +
                               data.networkWndIcon;
               Toolkit tk = Toolkit.getDefaultToolkit();
               Image im = tk.getImage(imFile);
               Cursor cur = tk.createCustomCursor(im, new Point(0, 0), "pointeur");
               frame.setAppliCursor(cur, this);
            }
      
            MtcModemInterface mdm1 = panelFirst.port.modem;
            MtcModemInterface mdm2 = panelSecond.port.modem;
      
            String wndTitle = mdm1.getType() +
                              MainFrame.data.modemWndTitleSeparator +
                              mdm1.getPort().name;
            int pos = MainFrame.FindWindowInList(wndTitle);
            if (pos != -1)
            {
               WindowPattern wnd1 = MainFrame.getWindow(pos);
               wnd1.dispose();
            }
      
            wndTitle = mdm2.getType() + MainFrame.data.modemWndTitleSeparator +
                       mdm2.getPort().name;
            pos = MainFrame.FindWindowInList(wndTitle);
            if (pos != -1)
            {
               WindowPattern wnd2 = MainFrame.getWindow(pos);
               wnd2.dispose();
            }
      
            //The whole modem tree is updated
            mdm1.init(true, true, false);
            mdm2.init(true, true, false);
      
            frame.setAppliCursor(prev, this);
         }
         updateAfterAcquisition=false;
      }

      //ports are closed
      MainFrame.writeInLog("Close the port '" + panelFirst.port.name + "'");
      // Both ports are closed with DTR dropped, each under its own lock; a close error is only
      // logged.
      synchronized (panelFirst.port)
      {
         try
         {
            panelFirst.port.port.setDTR(false);
            panelFirst.port.port.close();
         }
         catch (IOException e)
         {
            MainFrame.writeInLog("Error closing port '" + panelFirst.port.name +
               "' : " + e.getMessage());
         }
         MainFrame.buildConnectInfo();
      }
      MainFrame.writeInLog("Close the port '" + panelSecond.port.name + "'");
      synchronized (panelSecond.port)
      {
         try
         {
            panelSecond.port.port.setDTR(false);
            panelSecond.port.port.close();
         }
         catch (IOException e)
         {
            MainFrame.writeInLog("Error closing port '" + panelSecond.port.name +
               "' : " + e.getMessage());
         }
         MainFrame.buildConnectInfo();
      }
   }

   // clear the panels and tables linked to the given button
   public void clearManage(JButton clrBtn)
   {
      // The panelFirst clear button resets the first panel's send side and the second panel's
      // receive side, plus the "1→2" ring and histories. panelSecond's button does the mirror. The
      // window's own button does both, and any other button is only logged.
      if (clrBtn == panelFirst.clearButton)
      {
         // stop the permanent send
         panelFirst.stopPermSend(false);

         // send panel
         panelFirst.sendPanel.clearTextFields();
         // Resetting sendIndic1 and receiveIndic1 together makes the ring read as empty again,
         // since storeSendMsg treats equal indices after a send as full.
         panelFirst.updateSendFrameLength(0);
         panelFirst.ellapsedTimeInfo.resetTimer();
         panelFirst.resetNbMsgSent();
         sendIndic1 = 0;
         receiveIndic1 = 0;
         for (int i = 0; i < tabMessages1.length; i++)
            tabMessages1[i] = NetworkDialogWindow.nullString;

         // receive panel
         panelSecond.rcvPanel.clearTextFields();
         panelSecond.resetNbMsgReceived();
         panelSecond.resetErrorInfo();

         // historic
         for (int i=0; i< displaySent1Tab.length; i++) displaySent1Tab[i] = nullString;
         posSent1 = 0;
         for (int i=0; i< displayRcv2Tab.length; i++) displayRcv2Tab[i] = nullString;
         posRcv2 = 0;
      }
      else if (clrBtn == panelSecond.clearButton)
      {
         // stop the permanent send
         panelSecond.stopPermSend(false);

         // send panel
         panelSecond.sendPanel.clearTextFields();
         panelSecond.updateSendFrameLength(0);
         panelSecond.ellapsedTimeInfo.resetTimer();
         panelSecond.resetNbMsgSent();
         sendIndic2 = 0;
         receiveIndic2 = 0;
         for (int i = 0; i < tabMessages2.length; i++)
            tabMessages2[i] = NetworkDialogWindow.nullString;

         // receive panel
         panelFirst.rcvPanel.clearTextFields();
         panelFirst.resetNbMsgReceived();
         panelFirst.resetErrorInfo();

         //historic
         for (int i=0; i< displaySent2Tab.length; i++) displaySent2Tab[i] = nullString;
         posSent2 = 0;
         for (int i=0; i< displayRcv1Tab.length; i++) displayRcv1Tab[i] = nullString;
         posRcv1 = 0;
      }
      else if (clrBtn == clearButton)
      {
         // stop the permanent send
         panelFirst.stopPermSend(false);

         // receive panel
         panelFirst.rcvPanel.clearTextFields();
         panelFirst.resetNbMsgReceived();
         panelFirst.resetErrorInfo();

         // send panel
         panelFirst.sendPanel.clearTextFields();
         panelFirst.updateSendFrameLength(0);
         panelFirst.ellapsedTimeInfo.resetTimer();
         panelFirst.resetNbMsgSent();
         sendIndic1 = 0;
         receiveIndic1 = 0;

         // stop the permanent send
         panelSecond.stopPermSend(false);

         // receive panel
         panelSecond.rcvPanel.clearTextFields();
         panelSecond.resetNbMsgReceived();
         panelSecond.resetErrorInfo();

         // send panel
         panelSecond.sendPanel.clearTextFields();
         panelSecond.updateSendFrameLength(0);
         panelSecond.ellapsedTimeInfo.resetTimer();
         panelSecond.resetNbMsgSent();
         sendIndic2 = 0;
         receiveIndic2 = 0;

         // the two tab of messages
         for (int i = 0; i < tabMessages1.length; i++)
         {
            tabMessages1[i] = NetworkDialogWindow.nullString;
            tabMessages2[i] = NetworkDialogWindow.nullString;
         }

         //historic
         for (int i=0; i< displaySent1Tab.length; i++) displaySent1Tab[i] = nullString;
         posSent1 = 0;
         for (int i=0; i< displayRcv2Tab.length; i++) displayRcv2Tab[i] = nullString;
         posRcv2 = 0;
         for (int i=0; i< displaySent2Tab.length; i++) displaySent2Tab[i] = nullString;
         posSent2 = 0;
         for (int i=0; i< displayRcv1Tab.length; i++) displayRcv1Tab[i] = nullString;
         posRcv1 = 0;
      }
      else MainFrame.writeInLog("clearManage did not recognize the button");
   }

   //display the errors in a result window
   public void displayErrors()
   {
      // Shows, or brings back, the window holding the sent and received histories.
      displayDialog();
   }

   private void displayDialog()
   {
      //check if a resultat window is opened
      boolean windowFound = false;
      // An existing result window is looked for by window type "window" and title
      // peerWndDisplayTitle. The first match is de-iconified if needed and made current, and no
      // new window is created.
      String currTitle=MainFrame.data.peerWndDisplayTitle;
      for (int i=0;i<MainFrame.getWindowNb();i++)
      {
         WindowPattern wnd = MainFrame.getWindow(i);
         if (wnd.getWindowType().equals("window") &&
             currTitle.equals(wnd.getTitle()))
         {
            if (wnd.isIcon())
            {
               MainFrame.writeInLog("The window was iconified");
               try
               {
                  wnd.setIcon(false);
               }
               catch (PropertyVetoException e)
               {
                  MainFrame.writeInLog("error in setIcon-False( '" + wnd.getTitle() +
                                 "' : " + e.getMessage());
               }
            }
            MainFrame.setCurrentWindow(i);
            windowFound=true;
            break;
         }
      }
      if (!windowFound)
      {
         // A new result window is built with networkWndDisplayTitle as its title.
         PeerToPeerResuWindow wnd = new PeerToPeerResuWindow(frame,
                  frame.windowDesk, this,
                  MainFrame.data.networkWndDisplayTitle,
                  MainFrame.data.networkWndIcon, true, true, "window");

         // The new window is centred on this one at half its width. Example: this window at x 100
         // with width 800 gives x 300 and width 400, at the same y and height.
         int posX = getLocation().x+getSize().width/4;
         int width= getSize().width/2;
         wnd.init(posX, getLocation().y, getSize().height, width,
               MainFrame.toColor(MainFrame.data.colorNetwork,"win.3d.backgroundColor"));

         DisplayDialogPanel panel = new DisplayDialogPanel(frame, wnd, this);
         // The panel gets both directions' histories with posSent1 and posSent2 as starting
         // points, then draws them before the window is added to the modal layer and the window
         // list.
         panel.init(displaySent1Tab, displayRcv1Tab, panelFirst.port.name, posSent1,
                    displaySent2Tab, displayRcv2Tab, panelSecond.port.name, posSent2);
         panel.displayHistoric();
         wnd.setDialogResult(panel);

         frame.windowDesk.add(wnd, JLayeredPane.MODAL_LAYER);
         frame.putInWindowList(wnd);
      }
   }

   public String getDialogTitle()
   {
      return getTitle();
   }

   //delete the leading informations before removing \r#\n
   private int[] cleanMessage(String msg, byte b[], String toDel)
   {
      // Looks for toDel in msg and returns two positions, both -1 when toDel is absent. The first
      // is derived from the text after toDel, the second from a scan of b. Example: msg and b
      // "ID:abc\nxyz" with toDel "ID:" give pos 0 and a '\n' at 3 in the rest, so the result is
      // {7, 7}.
      String cleanStr = msg;
      int resu[] = {-1, -1}; //indicates not found
      int pos = msg.indexOf(toDel);
      if (pos != -1)
      {
         cleanStr = msg.substring(pos + toDel.length());
         //if cccor received checks if it is coded as \r\n before deleting \r...\n
         int pos1 = cleanStr.indexOf('\r');
         int pos2 = cleanStr.indexOf('\n');
         // This branch runs when '\r' comes after '\n', or when '\r' is present and '\n' is not;
         // it then scans b for '\r' instead of '\n'.
         if (pos1 > pos2)
         {
            resu[0] = pos + toDel.length() + 1 + pos1;
            for (int j = toDel.length(); j < b.length; j++)
            {
               if (b[j] == '\r')
               {
                  resu[1] = pos + toDel.length() + j + 1;
                  return resu;
               }
            }
            //when there is no \r\n
            return resu;
         }
         // With neither '\r' nor '\n' after toDel, pos2 is -1 and the first position becomes pos
         // plus toDel's length.
         resu[0] = pos + toDel.length() + 1 + pos2;
         for (int j = toDel.length(); j < b.length; j++)
         {
            if (b[j] == '\n')
            {
               resu[1] = pos + j + 1;
               return resu;
            }
         }
         return resu;
      }
      return resu;
   }

   //storage of the msg sent
   //It is stored in increasing order and the point is the first flag in sent tab
   //The receive tab are also increasing order but their point is different (the first error)
   public int storeSendMsg(TxRxPanelInterface txrxPanel, String msg, boolean cmpOn)
   {
      // The message is stored at the current send index, and that index is returned as the message
      // id. The index then advances and wraps at the table end. Example with a 4-slot table:
      // sendIndic1 3 stores at 3, returns 3 and wraps to 0. If the new index equals receiveIndic1
      // the ring is full and an error is shown, though the message stays stored.
      int toReturn;
      if (panelFirst == txrxPanel)
      {
         // we store this msg
         tabMessages1[sendIndic1] = msg;
         toReturn = sendIndic1;
         //we update indicators
         sendIndic1++;
         if (sendIndic1 == tabMessages1.length)
            sendIndic1 = 0;
         if (sendIndic1 == receiveIndic1)
         {
            //the table is full: warn the user, the other dialog will be in error
            //at their own time
            String errorMsg =
                  res.getString("Max_nb_of_not") + panelFirst.port.name + "\n"
                                + res.getString("Please_clear_all_and");
            MainFrame.writeInLog(errorMsg);
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame)this,
                                         errorMsg,
                                         res.getString("SENDING_ERROR"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.ERROR_MESSAGE,
                                         null,               //no custom icon
                                         options,            //button titles
                                         options[0]);   //default button title
         }
      }
      else if (panelSecond == txrxPanel)
      {
         // we add this msg
         tabMessages2[sendIndic2] = msg;
         toReturn = sendIndic2;
         //we update the indicator
         sendIndic2++;
         if (sendIndic2 == tabMessages2.length)
            sendIndic2 = 0;
         if (sendIndic2 == receiveIndic2)
         {
            //the table is full: warn the user, the other dialog will be in error
            //at their own time
            String errorMsg =
                  res.getString("Max_nb_of_not") + panelSecond.port.name
                  + "\n" + res.getString("Please_clear_all_and");
            MainFrame.writeInLog(errorMsg);
            String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog((JInternalFrame)this,
                                         errorMsg,
                                         res.getString("SENDING_ERROR"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.ERROR_MESSAGE,
                                         null,               //no custom icon
                                         options,            //button titles
                                         options[0]);   //default button title
         }
      }
      else
      {
         MainFrame.writeInLog("storeSendMsg : TxRxPanel not recognized");
         // An unknown panel stores nothing and returns id 0.
         toReturn = 0;
      }
      return toReturn;
   }

   // stops the permanent send on the corresponding panel other than the one that detected the error
   public void stopPermSendOnError(TxRxPanelInterface txrxPanel)
   {
      // An error seen by one panel stops the permanent send of the other panel, the side that
      // produced the traffic.
      if (panelFirst == txrxPanel)
         panelSecond.stopPermSend(false);
      else if (panelSecond == txrxPanel)
         panelFirst.stopPermSend(false);
      else
         MainFrame.writeInLog("NetworkDialogWindow::stopPermSendOnError - panel not found");
   }

   public int cmpWithMsgSent(TxRxPanelInterface txrxPanel, int msgId, String msg)
   {
      MainFrame.writeInLog("NetworkDialogWindow::cmpWithMsgSent with message n\u00b0 " +
                           msgId + " : '" + msg + "'");

      // Returns 0 in acquisition or return mode, or when the received message did not move the
      // match position; otherwise 1. A message received on panelFirst is matched against
      // tabMessages2, what panelSecond sent, and the reverse for panelSecond.
      int toReturn = 1; //will be 0 if pos = receive
      try
      {
         if (inAcquisitionMode || inReturnMode) 
         {
            MainFrame.writeInLog("No store msg while in acquisition");
            return 0;
         }
         // we update the message as received and check if it's the last in error
         if (panelFirst == txrxPanel)
         {
            int newPos[] = new int[2];
            // The panel's handler writes the new index and offset into newPos[0] and newPos[1]. A
            // false result means too many errors, and the user is offered the error display.
            boolean resu = panelFirst.handleErrorMsg(tabMessages2, receiveIndic2,
                  receiveOffset2, msg, msgId, newPos);
            MainFrame.writeInLog("new pos = " + newPos[0] + " and new offset = " + newPos[1]);
            if (!resu)
            {
               //ask question
               String msg1 = res.getString("Too_many_errors_do");
               int resu1 = JOptionPane.showOptionDialog((JInternalFrame)this,
                        msg1,
                        res.getString("RESET"),
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null,               //no custom icon
                        MainFrame.data.dialogWndAnswerYes,
                        MainFrame.data.dialogWndAnswerYes[0]);
               if (resu1==0) displayErrors();
            }
            // the message is not waited
            if (receiveIndic2 == newPos[0] && receiveOffset2 == newPos[1])
            {
               MainFrame.writeInLog("No new message received");
               toReturn = 0; // nothing new received
            }
            else // the message was not wrong
            {
               // If the match index moved to a later message, the sending side's not-received
               // count drops by one before the stored position is updated.
               if (newPos[0] != receiveIndic2)
                  panelSecond.decrNbNotReceived();
               receiveIndic2 = newPos[0];
               receiveOffset2 = newPos[1];
            }
         }
         else if (panelSecond == txrxPanel)
         {
            int newPos[] = new int[2];
            boolean resu = panelSecond.handleErrorMsg(tabMessages1, receiveIndic1,
                  receiveOffset1, msg, msgId, newPos);
            MainFrame.writeInLog("new pos = " + newPos[0] + " and new offset = " + newPos[1]);
            if (!resu)
            {
               //ask question
               String msg1 = res.getString("Too_many_errors_do");
               int resu1 = JOptionPane.showOptionDialog((JInternalFrame)this,
                       msg1,
                       res.getString("RESET"),
                       JOptionPane.DEFAULT_OPTION,
                       JOptionPane.INFORMATION_MESSAGE,
                       null,               //no custom icon
                       MainFrame.data.dialogWndAnswerYes,
                       MainFrame.data.dialogWndAnswerYes[0]);
               if (resu1==0) displayErrors();
            }
            // the message is not waited
            if (receiveIndic1 == newPos[0] && receiveOffset1 == newPos[1])
            {
               MainFrame.writeInLog("No new message received");
               toReturn = 0; // nothing new received
            }
            else // the message was not wrong
            {
               if (newPos[0] != receiveIndic1)
                  panelFirst.decrNbNotReceived();
               receiveIndic1 = newPos[0];
               receiveOffset1 = newPos[1];
            }
         }
         else
            MainFrame.writeInLog("TxRxCheckPanel not recognized !");
      } catch (Exception e)
      {
         // Any exception is only logged, with the port name taken by casting the panel to
         // TxRxCheckPanel; the method then returns the current value of toReturn.
         MainFrame.writeInLog("storeRcvMessage on '" +
            ((TxRxCheckPanel) txrxPanel).port.name + "' had an exception : " +
                              e.getMessage());
      }
      return toReturn;
   }

   public void stoForSendDisplay(TxRxPanelInterface panel, String msg)
   {
      MainFrame.writeInLog("NetworkDialogWindow::stoForSendDisplay");
      // Stores a sent message and clears the opposite receive history from its position up to the
      // new send position, so both start from the same slot. Example: posRcv2 2 and posSent1 5
      // clear receive slots 2, 3 and 4; posRcv2 becomes 5 and posSent1 then moves to 6.
      if (panelFirst == panel)
      {
         displaySent1Tab[posSent1] = msg;

         //the full corresponding queue should be deleted
         int tmpPos = posRcv2;
         MainFrame.writeInLog("delete send msg from " + tmpPos +" to " + posSent1);
         // The walk wraps at the table end. When both positions are already equal, nothing is
         // cleared.
         while (tmpPos != posSent1)
         {
            displayRcv2Tab[tmpPos]="";

            tmpPos++;
            if (tmpPos == displayRcv2Tab.length) tmpPos = 0;
         }
         posRcv2 = posSent1;

         //Logically to handle next round
         posSent1++;
         if (posSent1 == displaySent1Tab.length) posSent1 = 0;
      }
      else if (panelSecond == panel)
      {
         displaySent2Tab[posSent2] = msg;

         //the full corresponding queue should be deleted
         int tmpPos = posRcv1;
         MainFrame.writeInLog("delete send msg from " + tmpPos +" to " + posSent2);
         while (tmpPos != posSent2)
         {
            displayRcv1Tab[tmpPos]="";

            tmpPos++;
            if (tmpPos == displayRcv1Tab.length) tmpPos = 0;
         }
         posRcv1 = posSent2;

         //Logically to handle next round
         posSent2++;
         if (posSent2 == displaySent2Tab.length) posSent2 = 0;
      }
      else MainFrame.writeInLog("NetworkDialogWindow::stoForSendDisplay : panel not found");
   }

   public void stoForReceiveDisplay(TxRxPanelInterface panel, String msg)
   {
      MainFrame.writeInLog("NetworkDialogWindow::stoForReceiveDisplay");
      // Stores a received message, advances the receive position and clears the opposite sent
      // history up to it. Example: posRcv1 4 becomes 5, sent slots from posSent2 up to 4 are
      // cleared, and posSent2 becomes 5.
      if (panelFirst == panel)
      {
         displayRcv1Tab[posRcv1]=msg;
         posRcv1++;
         if (posRcv1 == displayRcv1Tab.length) posRcv1 = 0;

         //the full corresponding queue should be deleted
         int tmpPos = posSent2;
         MainFrame.writeInLog("delete rcv msg from " + tmpPos +" to " + posRcv1);
         while (tmpPos != posRcv1)
         {
            displaySent2Tab[tmpPos]="";

            tmpPos++;
            if (tmpPos == displaySent2Tab.length) tmpPos = 0;
         }
         posSent2 = posRcv1;
      }
      else if (panelSecond == panel)
      {
         displayRcv2Tab[posRcv2]=msg;
         posRcv2++;
         if (posRcv2 == displayRcv2Tab.length) posRcv2 = 0;

         //the full corresponding queue should be deleted
         int tmpPos = posSent1;
         MainFrame.writeInLog("delete rcv msg from " + tmpPos +" to " + posRcv2);
         while (tmpPos != posRcv2)
         {
            displaySent1Tab[tmpPos]="";

            tmpPos++;
            if (tmpPos == displaySent1Tab.length) tmpPos = 0;
         }
         posSent1 = posRcv2;
      }
      else MainFrame.writeInLog("NetworkDialogWindow::stoForReceiveDisplay : panel not found");
   }

   //Allows the user to modify the next message id.
   //This is a test utility that is used to make error
   public void setNextMessageId(TxRxPanelInterface panel, int id)
   {
      // Negative ids are shifted by 256, so -1 becomes 255. The value is set as the send index, so
      // the next storeSendMsg on that side stores at, and returns, that slot.
      if (id<0) id+=256;
      if (panel == panelFirst)
         sendIndic1 = id;
      else if (panel == panelSecond)
         sendIndic2 = id;
   }

   //We use a timer to unlock the send button after a given delay :
   //if there is no receive than the buffer is reseted, and we can resend again
   public synchronized void enableReceive(TxRxPanelInterface panelSender)
   {
      // A send from one panel arms the receive timeout of the other panel, except during
      // acquisition. An unknown panel ends the application with exit status 4.
      if (panelFirst == panelSender)
      {
         if (!inAcquisitionMode) timerReceive2.start();
      }
      else if (panelSecond == panelSender)
      {
         if (!inAcquisitionMode) timerReceive1.start();
      }
      else
      {
         MainFrame.writeInLog("Unable to enableReceive : panel unknown");
         System.exit(4);
      }
   }

   public synchronized void disableReceive(TxRxPanelInterface panelSender)
   {
      // Stops the receive timeout of the panel passed in, unlike enableReceive, which arms the
      // opposite one.
      if (panelFirst == panelSender)
      {
         timerReceive1.stop();
      }
      else if (panelSecond == panelSender)
      {
         timerReceive2.stop();
      }
      else
      {
         MainFrame.writeInLog("Unable to disableReceive : panel unknown");
         System.exit(4);
      }
   }

   public synchronized void enableSend(TxRxPanelInterface panelSender)
   {
      // Re-enables the send button of the side opposite the given panel, and only when it was
      // disabled.
      if (panelFirst == panelSender)
      {
         if (!allowSend2)
         {
            allowSend2 = true;
            panelSecond.enableSendButton();
         }
      }
      else if (panelSecond == panelSender)
      {
         if (!allowSend1)
         {
            allowSend1 = true;
            panelFirst.enableSendButton();
         }
      }
      else
      {
         MainFrame.writeInLog("Unable to enableSend : panel unknown");
         System.exit(4);
      }
   }

   public synchronized void disableSend(TxRxPanelInterface panelSender)
   {
      // Disables the given panel's own send button; a repeated call is only logged.
      if (panelFirst == panelSender)
      {
         if (!allowSend1)
            MainFrame.writeInLog("disableSend : allowSend1 already reset ");
         else
         {
            allowSend1 = false;
            panelFirst.disableSendButton();
         }
      }
      else if (panelSecond == panelSender)
      {
         if (!allowSend2)
            MainFrame.writeInLog("disableSend : allowSend2 already reset");
         else
         {
            allowSend2 = false;
            panelSecond.disableSendButton();
         }
      }
      else
      {
         MainFrame.writeInLog("Unable to disableSend : panel unknown");
         System.exit(4);
      }
   }

   public synchronized boolean isReceiveEnabled(TxRxPanelInterface panelToTest)
   {
      // Reports receiving as enabled for any panel.
      return true;
   }
   
   public boolean isSendEnabled(TxRxPanelInterface panelToTest)
   {
      // Returns the side's send flag. An unknown panel ends the application with exit status 4, so
      // the final false is never returned in practice.
      if (panelFirst == panelToTest)
         return allowSend1;
      else if (panelSecond == panelToTest)
         return allowSend2;
      else
      {
         MainFrame.writeInLog("Unable to send isReceiveEnable");
         System.exit(4);
      }
      return false;
   }
}
