package window;

import configure.ConfigAcquisition;
import configure.ConfigAnswer;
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
* The PeerToPeer window allows to open two serial ports and exchange data
* between the two connected modems.<br>
* <p>
* @see	mtc.MainFrame
*/

public class PeerToPeerDialogWindow extends WindowPattern implements InternalFrameListener,
                                                             ActionListener,
                                                             DialogWindowInterface,
                                                             ThreadManagerInterface,
			    					                                       SaveDialogWindowInterface
{

  final String			MODULE_M433MC_INTEGRA = "M433MC-integra";

	private ResourceBundle		res;

  private static String		nullString = "";

  private TxRxCheckPanel	panelFirst;					// the first transmission panel
  private TxRxCheckPanel	panelSecond;				// the second transmission panel

  private JButton		        clearButton;				// the button to clear fields

  private ConfigModem     cfg1;								// configuration of the modem 1
  private ConfigModem     cfg2;								// configuration of the modem 2

  // array of StringWithKey to reset at close time
  private StringWithKey	dataToResetAtClose1[] = new StringWithKey [100];
  /**
   * posClose counts the restore entries, which are packed from index 0. The replay at close stops
   * at the first empty slot. StringWithKey objects are created when a slot is first used and
   * reused afterwards.
   */
  private int		        posClose1 = 0;
  private StringWithKey	dataToResetAtClose2[] = new StringWithKey [100];
  private int		        posClose2 = 0;

  private boolean         inAcquisitionMode = false;  // true if in acquisition mode
  private boolean	        inReturnMode = false;       // true if in return mode
  private boolean	        alreadyAcquired = false;    // true if modems have already been acquired
  private boolean         toolInTree = false;         // true if tool is in window tree
  private boolean         updateAfterAcquisition = false; // true if modems have been updated
                                                      // after an acquisition sequence

  private int		nbAckAnswer = 0;			// nb of answers received to the acquisition sequence
  private int		nbAcqMsg  = 0;			  // nb of messages received to the acquisition sequence

  private Timer	acqTimer;															// timer used to wait for answer in acquisition
  private int		acqTimerTop = 0;											// nb of times the timer has been raised

  private Timer	atoTimer;													  // timer used to wait for momde not in command during acquisition
  private int		atoTimerTop = 0;										  // nb of times the timer has been raised

  /**
   * tabMessages1 holds what the first modem sent. Entries are compared when the second panel
   * receives, and receiveIndic1 and receiveOffset1 advance at that point.
   */
  private String		tabMessages1[];						// tab to store the messages sent from 1st modem
  private int			sendIndic1 = 0;						// indicate where to send the next message on first modem
  private int			receiveIndic1 = 0;					// indicate where the next message received by first modem is expected
  private int			receiveOffset1 = 0;					// indicate where the next message received by first modem is expected

  private String		tabMessages2[];						// tab to store the messages sent from 2nd modem
  private int			sendIndic2 = 0;						// indicate where to send the next message on second modem
  private int			receiveIndic2 = 0;					// indicate where the next message received by second modem is expected
  private int			receiveOffset2 = 0;					// indicate where the next message received by second modem is expected

  /**
   * The display tables are rings. A sent entry and the reception that answers it share the same
   * index.
   */
  private String		displaySent1Tab[] = new String[MainFrame.data.peerWndArraySize];
  private int			posSent1 = 0;
  private String		displayRcv2Tab[] = new String[MainFrame.data.peerWndArraySize];
  private int			posRcv2 = 0;
  private String		displaySent2Tab[] = new String[MainFrame.data.peerWndArraySize];
  private int			posSent2 = 0;
  private String		displayRcv1Tab[] = new String[MainFrame.data.peerWndArraySize];
  private int			posRcv1 = 0;

  // true means : one char is sent on first panel and one char received on the second panel
  private boolean           allowSend1 = true;     // false if char have arrived on the second panel
                                                   // and no char have been sent on the first panel
  private boolean           allowSend2 = true;     // false if char have arrived on the first panel
                                                   // and no char have been sent on the second panel
  private Timer		        timerReceive1 = null;  // allows to get the char from the first panel
  									  // if no char received on the second panel
  private Timer		        timerReceive2 = null;  // allows to get the char from the second panel
  										// if no char received on the first panel


/** Constructor
* Init the MainFrame reference<br>
* create the message tabs and the timers<br>
*
* @param frm the MainFrame instance
* @param parent the JDesktopPane instance in which the dialog window will be added
* @param lbl the title of the dialog window
* @param icon the name of the icon
*/
public PeerToPeerDialogWindow(MainFrame frm, JDesktopPane parent, String lbl, String icon)
{
  super(frm, parent, lbl, icon, false, true, "dialog");

  res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);

  tabMessages1 = new String [MainFrame.data.peerWndArraySize];
  tabMessages2 = new String [MainFrame.data.peerWndArraySize];

  // The message tables are filled with empty strings, so comparisons never meet null and a cleared
  // table looks the same as a new one.
  for (int i=0;i<MainFrame.data.peerWndArraySize;i++)
  {
    tabMessages1[i] = nullString;
    tabMessages2[i] = nullString;
  }

  // Swing timers repeat on the event thread until they are stopped. Every tick is counted in
  // actionPerformed.
  acqTimer	= new Timer (100,this);
  atoTimer	= new Timer (100,this);

  // Both receive timers use the same reception time out.
  timerReceive1 = new Timer(MainFrame.data.peerWndTimeOutReception, this);
  timerReceive2 = new Timer(MainFrame.data.peerWndTimeOutReception, this);

}


/** Inits the window. Calls jbInit.
*/
public boolean init(int x, int y, int l, int w, Color color, MtcPort port1, MtcPort port2)
{
  try 
  {
     // Any exception from jbInit, including one from building the layout, is logged and reported
     // as false.
     return jbInit(x,y,l,w,color, port1, port2);
  }
  catch(Exception e) 
  {
     MainFrame.writeInLog("error in PeerToPeerDialogWindow::jbInit");
     return false;
  }
}


/**
 * These counters are synchronized because handleAcquisition runs on the receive threads, while
 * actionPerformed reads and resets the counters from the Swing timers on the event thread.
 */
private synchronized int getNbAckAnswer() { return nbAckAnswer; }
private synchronized void incrNbAckAnswer() { nbAckAnswer++; }
private synchronized void resetNbAckAnswer() { nbAckAnswer = 0; }
private synchronized int getNbAcqMsg() { return nbAcqMsg; }
private synchronized void incrNbAcqMsg() { nbAcqMsg++; }
private synchronized void resetNbAcqMsg() { nbAcqMsg = 0; }


/**	Opens both ports.<br>
* Checks the ports opening are correct<br>
* Reads the modems.<br>
*/
private boolean initModem()
{
  MtcPort port1 = panelFirst.port;
  MtcPort port2 = panelSecond.port;

	boolean netw1;
	boolean netw2;
	boolean addr1;
	boolean addr2;

	// open the ports
  if (! port1.port.isOpen())
  {
    MainFrame.writeInLog("Open port ".concat(String.valueOf(port1.name)));
    try
    {
      port1.port.open();
      // DTR is raised right after opening. The list of connected modems is rebuilt after each
      // open.
      port1.port.setDTR(true);
    }
    catch(IOException e)
    {
      MainFrame.writeInLog("can not open port ".concat(String.valueOf(port1.name)));
      return false;
    }
    // update the connected modem list
    MainFrame.buildConnectInfo();
  }

  if (! port2.port.isOpen())
  {
    MainFrame.writeInLog("Open port ".concat(String.valueOf(port2.name)));
    try
    {
      port2.port.open();
      port2.port.setDTR(true);
    }
    catch(IOException e)
    {
      MainFrame.writeInLog("can not open port ".concat(String.valueOf(port2.name)));
      return false;
    }
    // update the connected modem list
    MainFrame.buildConnectInfo();
  }

  // Once acquisition has succeeded, later activations only reopen the ports. The modems are not
  // read or reconfigured again.
  if (alreadyAcquired)
	{
		MainFrame.writeInLog("acquisition already done, end initModem");
		return true;
	}

	// if modems should be acquired, read them
	MainFrame.writeInLog("Read the modems to get the current values");
	// Both modems must be read successfully before their modes can be compared. The first failure
	// stops the method.
	if (! port1.modem.init(true,true,false))
	{
		String msgE = res.getString("Can_not_read_modem_on") +
			            port1.name + res.getString("_check_the_connection");
		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
		JOptionPane.showOptionDialog(this, msgE,
                                 res.getString("DIALOG"),
                                 JOptionPane.DEFAULT_OPTION,
                                 JOptionPane.WARNING_MESSAGE,
                                 null,options,options[0]);
		return false;
	}

	if (! port2.modem.init(true,true,false))
	{
		String msgE = res.getString("Can_not_read_modem_on") +
			            port2.name + res.getString("_check_the_connection");
		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
		JOptionPane.showOptionDialog(this, msgE,
                                 res.getString("DIALOG"),
                                 JOptionPane.DEFAULT_OPTION,
                                 JOptionPane.WARNING_MESSAGE,
                                 null,options,options[0]);
		return false;
	}

	// check the network mode
  String mode1 = port1.modem.getCurrentMode().getValue().toLowerCase();
  String mode2 = port2.modem.getCurrentMode().getValue().toLowerCase();

  netw1 = ( (mode1.indexOf("server") != -1) || (mode1.indexOf("client") != -1) );
  netw2 = ( (mode2.indexOf("server") != -1) || (mode2.indexOf("client") != -1) );

  if (netw1 && netw2)
  {
		String msgW = res.getString("The_modems_are") +
                  res.getString("Please_use_the_network");
                String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
    JOptionPane.showOptionDialog(this, msgW,
                                 res.getString("DIALOG"),
                                 JOptionPane.DEFAULT_OPTION,
                                 JOptionPane.WARNING_MESSAGE,
                                 null,options,options[0]);
    return false;
  }

	// check the addressed mode
	addr1 = (mode1.indexOf("addressed") != -1);
	addr2 = (mode2.indexOf("addressed") != -1);

	if (addr1 && addr2)
	{
		String msgW = res.getString("The_modems_are1") +
                  res.getString("Please_use_the_network");

		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
		JOptionPane.showOptionDialog(this, msgW,
                                 res.getString("DIALOG"),
                                 JOptionPane.DEFAULT_OPTION,
                                 JOptionPane.WARNING_MESSAGE,
                                 null, options,options[0]);
		return false;
	}

  // neither network nor addressed mode : the modems are in PEER to PEER mode
  if (! netw1 && ! netw2 && ! addr1 && ! addr2)
  {
		boolean resu = initStep();
		if (! resu)
			return false;
		resu = acquisitionStep();
		if (! resu)
			return false;
  }
  else
  {
    String msgE = res.getString("The_modems_are_not") +
 	                res.getString("Please_check_their") +
 	                res.getString("the_correct_");

 		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
 		JOptionPane.showOptionDialog(this, msgE,
                                 res.getString("DIALOG"),
                                 JOptionPane.DEFAULT_OPTION,
                                 JOptionPane.WARNING_MESSAGE,
                                 null,options,options[0]);
    return false;
  }

  return true;

}


/**	Switch the modems to Hayes Mode and resets the auto-repeat mode.<br>
*/
private boolean initStep()
{

  MtcPort p1 = panelFirst.port;
  MtcPort p2 = panelSecond.port;

 	// The message form of a command is preferred. The register form is used only when the message
 	// form is empty. When both are empty the step is skipped and logged, and it does not count as
 	// a failure.
 	String cmd = cfg1.command.toHayesMessage;
	if (cmd.equals(""))
 		cmd = cfg1.command.toHayesRegister;
  if (cmd.equals(""))
    MainFrame.writeInLog(String.valueOf((new StringBuffer("no command to switch to HAYES mode on ")).append(cfg1.type).append(" modem")));
  else
	{
  	String answer = p1.handleMessage(cmd,false,cfg1.timeOut.toHayes,true);
  	if (answer == null)
  	{
    	MainFrame.writeInLog("No answer received : the dialog can not be established : try to increase time out");
    	String info = res.getString("No_answer_received1");
    	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
  		JOptionPane.showOptionDialog(this, info,
  				 																	res.getString("DIALOG"),
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.WARNING_MESSAGE,
                                  null,options,options[0]);
    	return false;
  	}

		String ans1 = cfg1.answer.ack1;
		String ans2 = cfg1.answer.ack2;
  	// An answer is accepted when it starts with ack1 or ack2. An empty ack never matches, so when
  	// both acks are empty every answer is rejected. Example: with ack1 "OK", the answer "OK\r\n"
  	// is accepted and the answer "O" is too short.
  	boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
  	boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
  	boolean beginEq1 = false;
  	boolean beginEq2 = false;
  	if (longEnough1)
    	beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
  	if (longEnough2)
    	beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
  	if (! beginEq1 && ! beginEq2)
  	{
    	String msgE = res.getString("The_modem_answered_") +
		                  answer + res.getString("_wanted_") +
		                  cfg1.answer.ack1 + res.getString("_or_") + cfg1.answer.ack2 +
		                  res.getString("_return");

    	MainFrame.writeInLog(msgE);
    	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
    	JOptionPane.showOptionDialog(this, msgE,
    				                         res.getString("PEER_TO_PEER_DIALOG1"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.ERROR_MESSAGE,
                                   null,options,options[0]);
    	return false;
  	}
	}

	cmd = cfg2.command.toHayesMessage;
	if (cmd.equals(""))
 		cmd = cfg2.command.toHayesRegister;
  if (cmd.equals(""))
	  MainFrame.writeInLog(String.valueOf((new StringBuffer("no command to switch to HAYES mode on ")).append(cfg2.type).append(" modem")));
	else
	{
  	String answer = p2.handleMessage(cmd,false,cfg2.timeOut.toHayes,true);
  	if (answer == null)
  	{
    	MainFrame.writeInLog("No answer received : the dialog can not be established : try to increase time out");
    	String info = res.getString("No_answer_received1");
    	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
  		JOptionPane.showOptionDialog(this, info,
  				 																	res.getString("DIALOG"),
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.WARNING_MESSAGE,
                                  null,options,options[0]);
    	return false;
  	}

		String ans1 = cfg2.answer.ack1;
		String ans2 = cfg2.answer.ack2;
  	boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
  	boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
  	boolean beginEq1 = false;
  	boolean beginEq2 = false;
  	if (longEnough1)
    	beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
  	if (longEnough2)
    	beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
  	if (! beginEq1 && ! beginEq2)
  	{
    	// For the second modem a wrong answer is only logged. The method still returns false, but
    	// shows no dialog.
    	MainFrame.writeInLog(String.valueOf((new StringBuffer("The modem answered '")).append(answer).append("' (wanted '").append(cfg2.answer.ack1).append("' or '").append(cfg2.answer.ack2).append("') : return")));
    	return false;
  	}
	}

	// reset auto repeat mode
	String msgAutoRepeat = cfg1.command.autoRepeatMessage;
  if (msgAutoRepeat.equals(""))
    msgAutoRepeat = cfg1.command.autoRepeatRegister;
  if (msgAutoRepeat.equals(""))
    MainFrame.writeInLog(String.valueOf((new StringBuffer("no command to reset auto-repeat mode on ")).append(cfg1.type).append(" modem")));
  else
	{
  	String answer = p1.handleMessage(msgAutoRepeat,true,cfg1.timeOut.hayes,true);
  	if (answer == null)
  	{
    	MainFrame.writeInLog("No answer received : the dialog can not be established : try to increase time out");
    	String info = res.getString("No_answer_received1");
    	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
  		JOptionPane.showOptionDialog(this, info,
  				 																	res.getString("DIALOG"),
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.WARNING_MESSAGE,
                                  null,options,options[0]);
    	return false;
  	}

		String ans1 = cfg1.answer.ack1;
		String ans2 = cfg1.answer.ack2;
  	boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
  	boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
  	boolean beginEq1 = false;
  	boolean beginEq2 = false;
  	if (longEnough1)
    	beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
  	if (longEnough2)
    	beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
  	if (! beginEq1 && ! beginEq2)
  	{
    	String msgW = "'" + answer + res.getString("_The_modem_answered_a");
    	MainFrame.writeInLog(msgW);
		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
		JOptionPane.showOptionDialog(this, msgW,
                                 res.getString("CONFIGURATION"),
                                 JOptionPane.DEFAULT_OPTION,
                                 JOptionPane.WARNING_MESSAGE,
                                 null,options,options[0]);
    	return false;
    }
	}

	msgAutoRepeat = cfg2.command.autoRepeatMessage;
  if (msgAutoRepeat.equals(""))
    msgAutoRepeat = cfg2.command.autoRepeatRegister;
  if (msgAutoRepeat.equals(""))
    MainFrame.writeInLog(String.valueOf((new StringBuffer("no command to reset auto-repeat mode on ")).append(cfg2.type).append(" modem")));
  else
	{
  	String answer = p2.handleMessage(msgAutoRepeat,true,cfg2.timeOut.hayes,true);
  	if (answer == null)
  	{
    	MainFrame.writeInLog("No answer received : the dialog can not be established : try to increase time out");
    	String info = res.getString("No_answer_received1");
    	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
  		JOptionPane.showOptionDialog(this, info,
  				 																res.getString("DIALOG"),
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.WARNING_MESSAGE,
                                  null,options,options[0]);
    	return false;
  	}

		String ans1 = cfg2.answer.ack1;
		String ans2 = cfg2.answer.ack2;
  	boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
  	boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
  	boolean beginEq1 = false;
  	boolean beginEq2 = false;
  	if (longEnough1)
    	beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
  	if (longEnough2)
    	beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
  	if (! beginEq1 && ! beginEq2)
  	{
    	String msgW = "'" + answer + res.getString("_The_modem_answered_a");
    	MainFrame.writeInLog(msgW);
  		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
  		JOptionPane.showOptionDialog(this, msgW,
                                   res.getString("CONFIGURATION"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.WARNING_MESSAGE,
                                   null,options,options[0]);
    	return false;
    }
	}

  return true;
}


/**	Checks the modules are compatible to operate togethers.
*/
private boolean checkModem()
{
  // The two modems must report exactly the same type string.
  if (panelFirst.port.modem.getType().equals(panelSecond.port.modem.getType()))
    return true;

  MainFrame.writeInLog("Modules incompatibles");
  String info = res.getString("module_not_compatible");
  String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
	JOptionPane.showOptionDialog(this, info,
                               res.getString("DIALOG"),
                               JOptionPane.DEFAULT_OPTION,
                               JOptionPane.WARNING_MESSAGE,
                               null,options,options[0]);
  return false;

}


// return true if answer received to all modems
// or answer not expected
private boolean toCommStep(boolean answerExpected)
{
  MainFrame.writeInLog("toCommStep");

  if (! answerExpected)
  {
	  // The return-mode flag and atoTimer are set before either command goes out. A reply that
	  // arrives while the second modem is still being addressed is therefore already counted by
	  // handleAcquisition. Those counted replies, not the return value of handleMessage, decide
	  // success when no answer is expected.
	  atoTimerTop = 0; // reset the atoTimer
	  atoTimer.start(); // set the atoTimer
	  inReturnMode = true; // set returnMode
	  MainFrame.writeInLog("Set returnMode");
	  MainFrame.writeInLog("atoTimer started : waits for two answers");
  }

	// Both modems always get the operating mode command. A failure on the first one only clears
	// answered.
	boolean answered = true;

  MtcPort p1 = panelFirst.port;
  MtcPort p2 = panelSecond.port;

  // get and check the Return mode message
 	String msgMode = cfg1.command.toOperatingModeMessage;
 	if (msgMode.equals(""))
  	msgMode = cfg1.command.toOperatingModeRegister;
  if (msgMode.equals(""))
    MainFrame.writeInLog(String.valueOf((new StringBuffer("no command to set operating mode on")).append(cfg1.type).append(" modem")));
	else
	{
  	String answer = p1.handleMessage(msgMode,true,cfg1.timeOut.fromHayes,answerExpected);
    if (answer == null)
    {
			if (answerExpected)
			{
      	MainFrame.writeInLog("No answer received : the dialog can not be established : try to increase time out");
      	String info = res.getString("No_answer_received1");
      	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
    		JOptionPane.showOptionDialog(this, info,
    				 																	res.getString("DIALOG"),
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null,options,options[0]);
      	answered = false;
			}
			else
			{
      	MainFrame.writeInLog("no answer expected : OK");
			}
    }
    else
    { // an answer has been received
			if (answerExpected)
			{
      	String ans1 = cfg1.answer.ack1;
      	String ans2 = cfg1.answer.ack2;
      	boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
      	boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
      	boolean beginEq1 = false;
      	boolean beginEq2 = false;
      	if (longEnough1)
        	beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
      	if (longEnough2)
        	beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
      	if (! beginEq1 && ! beginEq2)
      	{
        	String msgW = "'" + answer + res.getString("_The_modem_answered_a1");
      		MainFrame.writeInLog(msgW);
		      String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
		  	  JOptionPane.showOptionDialog(this, msgW,
		  	  														 res.getString("CONFIGURATION"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null,options,options[0]);
        	answered = false;
				}
			}
			else
			{
        // A reply handed back when none was expected counts as a failure, even if it is an
        // acknowledgement.
        MainFrame.writeInLog(String.valueOf((new StringBuffer("No answer expected but received '")).append(answer).append("'")));
        answered = false;
			}
    }  
	}

	// get and check the Return mode message
  msgMode = cfg2.command.toOperatingModeMessage;
 	if (msgMode.equals(""))
  	msgMode = cfg2.command.toOperatingModeRegister;
  if (msgMode.equals(""))
		MainFrame.writeInLog(String.valueOf((new StringBuffer("no command to set operating mode on ")).append(cfg2.type).append(" modem")));
  else
	{
  	String answer = p2.handleMessage(msgMode,true,cfg2.timeOut.fromHayes,answerExpected);
    if (answer == null)
    {
			if (answerExpected)
			{ // an answer was expected
      	MainFrame.writeInLog("No answer received : the dialog can not be established : try to increase time out");
      	String info = res.getString("No_answer_received1");
      	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
    		JOptionPane.showOptionDialog(this, info,
    				 																	res.getString("DIALOG"),
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null,options,options[0]);
        answered = false;
			}
			else // no answer was expected, and none was received : OK
      	MainFrame.writeInLog("no answer expected : OK");
    }
    else
    { // an answer has been received
			if (answerExpected)
			{ // an answer was expected
      	String ans1 = cfg2.answer.ack1;
      	String ans2 = cfg2.answer.ack2;
      	boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
      	boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
      	boolean beginEq1 = false;
      	boolean beginEq2 = false;
      	if (longEnough1)
        	beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
      	if (longEnough2)
        	beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
      	if (! beginEq1 && ! beginEq2)
      	{
        	MainFrame.writeInLog("'" + answer + "' : The modem answered a problem");
          answered = false;
				}
			}
			else // an answer was not expected
			{
        MainFrame.writeInLog(String.valueOf((new StringBuffer("No answer expected but received '")).append(answer).append("'")));
        answered = false;
      }
		}
      
	}

  return answered;
}


/**	Copies the master parameters to the slave,
* stores the values to restore at close time
* and switches the modems to acquisition mode.
*/
private boolean acquisitionStep()
{
  MainFrame.writeInLog("PeerToPeerDialogWindow::acquisitionStep");

	ConfigModem cfgModem;

	String msg;

	String answer;

	// check they are PEER to PEER
	// One master and one slave configuration : OK.
	boolean notSS_1 = cfg1.command.toAcquisitionModeMessage.equals("") &&
			cfg1.command.toAcquisitionModeRegister.equals("");
	boolean notSS_2 = cfg2.command.toAcquisitionModeMessage.equals("") &&
			cfg2.command.toAcquisitionModeRegister.equals("");

	// notSS is true when a modem has no acquisition mode command at all. When exactly one of the
	// two has such a command, they belong to different families and no dialog is set up.
	if ((notSS_1 && ! notSS_2) || (! notSS_1 && notSS_2))
	{
    MainFrame.writeInLog("The two modems do not belong to the same family : no dialog is possible");
		msg = res.getString("The_two_modems_do_not2") +
  	      res.getString("no_dialog_is_possible");
  	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
  	JOptionPane.showOptionDialog(this, msg,
                                 res.getString("COMMUNICATION"),
                                 JOptionPane.DEFAULT_OPTION,
                                 JOptionPane.WARNING_MESSAGE,
                                 null,options,options[0]);
  	return false;
	}

	// both modems belong to the same family : Master / Slave or Peer to Peer
	if (notSS_1 && notSS_2)
	{ // both modems are in PEER to PEER Mode
		// In peer to peer mode there are no master or slave labels. The first panel is the source
		// of the copied values, the second panel is the target. All restore entries therefore go
		// to the second array.
		panelFirst.updateFunction(null,-1,0);
		panelSecond.updateFunction(null,-1,0);

		MtcModemInterface master = panelFirst.port.modem;
		MtcModemInterface slave = panelSecond.port.modem;

		cfgModem = MainFrame.data.modemArray[slave.getPosInConfig()];

		// get the list of keyword for which master value is to be sent to slave
		String[] keywordTab = slave.getMasterDataToCopyForAcquisition();

		String keyWord = null;
		String addr = null;
		String valToSend = null;
		String valSet = null;
		String cmd = null;

		if (keywordTab != null)
		{
			for (int i=0; i<keywordTab.length; i++)
			{
				keyWord = keywordTab[i];

				// get the value to be sent to the slave
				valToSend = master.getDataFromKeyword(keyWord);
				// get the value on the slave
				valSet = slave.getDataFromKeyword(keyWord);

				// Only values that differ are sent. A keyword with no master value is skipped.
				if (valToSend != null && ! valToSend.equals(valSet))
				{ // master value is not the same as slave value
					// get coded slave value
					String codedValSet = slave.getCodedFromKeyword(keyWord,valSet);
					if (codedValSet == null)
						codedValSet = valSet;
					// get coded value to be sent to the slave
					String codedValToSend = slave.getCodedFromKeyword(keyWord,valToSend);
					// When the keyword has no coded form, the displayed value is sent as is.
					if (codedValToSend == null)
						codedValToSend = valToSend;

					MainFrame.writeInLog(String.valueOf((new StringBuffer("slave : '")).append(valSet).append("' -> '").append(valToSend).append("'")));

					addr = slave.getAddressFromKeyword(keyWord);
					if (addr == null)
					{
						MainFrame.writeInLog(String.valueOf((new StringBuffer("Can not send data : no address for field '")).append(keyWord).append("'")));
					}
					else
					{
						cmd = "AT" + addr + "=" + codedValToSend;
						// The restore entry is written before the command goes out, so the old
						// value is put back at close even when the modem rejects or ignores the
						// change. Example: addr "S200" with coded old value "3" gives the restore
						// command "ATS200=3".
						if (dataToResetAtClose2[posClose2] == null)
							dataToResetAtClose2[posClose2] = new StringWithKey();
						dataToResetAtClose2[posClose2].setKey(keyWord);
						dataToResetAtClose2[posClose2].setValue("AT" + addr + "=" + codedValSet);
						posClose2++;
						answer = slave.getPort().handleMessage(cmd,true,cfgModem.timeOut.hayes,true);
						if (answer == null)
						{
							MainFrame.writeInLog(String.valueOf((new StringBuffer("no answer received for cmd = '")).append(cmd).append("'")));
						}
						else
						{
							String ans1 = cfgModem.answer.ack1;
							String ans2 = cfgModem.answer.ack2;
							boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
							boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
							boolean beginEq1 = false;
							boolean beginEq2 = false;
							if (longEnough1)
								beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
							if (longEnough2)
								beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
							if (! beginEq1 && ! beginEq2)
							{
								MainFrame.writeInLog(String.valueOf((new StringBuffer("The modem received error '")).append(answer).append("' at cmd '").append(cmd).append("'")));
							}
							else
							{
								MainFrame.writeInLog("done");
							}
						}
					}
				}
			}
		}
		// The peer to peer branch never enters acquisition mode. It only sends the operating mode
		// command and reads both answers directly.
		return ( toCommStep(true) ); // send return mode and return true if answers received for both modems

	}

  // both modems do not start in Peer to Peer mode : Master / Slave



	// get the two modems
	MtcModemInterface m1 = panelFirst.port.modem;
	MtcModemInterface m2 = panelSecond.port.modem;

	MtcModemInterface master = null;
	MtcModemInterface slave = null;

  String masterNetworkId;
  String slaveNetworkId;

	// check they are Master/Slave
	boolean isMaster1 = m1.isMaster();
	boolean isMaster2 = m2.isMaster();

	// Exactly one master and one slave are required. Two masters, two slaves, or a pair where
	// neither is master-and-other-slave are all refused.
	if (isMaster1 && isMaster2)
	{ // both are master, not allowed
		msg = res.getString("check_configuration3");
  	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
  	JOptionPane.showOptionDialog(this, msg,
                                 res.getString("SETTINGS"),
                                 JOptionPane.DEFAULT_OPTION,
                                 JOptionPane.WARNING_MESSAGE,
                                 null,options,options[0]);
  	return false;
	}

	boolean isSlave1 = m1.isSlave();
	boolean isSlave2 = m2.isSlave();

	if (isSlave1 && isSlave2)
	{ // both are slave, not allowed
		msg = res.getString("check_configuration4");
  	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
  	JOptionPane.showOptionDialog(this, msg,
                                 res.getString("SETTINGS"),
                                 JOptionPane.DEFAULT_OPTION,
                                 JOptionPane.WARNING_MESSAGE,
                                 null,options,options[0]);
  	return false;
	}

	// one is slave and one is master
  // find the correct slave and master modems
	if (isMaster1 && isSlave2)
	{ // m1 is the master, m2 is the slave
		master = m1;
		slave = m2;
		panelFirst.updateFunction(MainFrame.data.peerWndMasterLabel,-1,0);
		panelSecond.updateFunction(MainFrame.data.peerWndSlaveLabel,-1,0);
	}
	else if (isMaster2 && isSlave1)
	{ // m2 is the master, m1 is the slave
		master = m2;
		slave = m1;
		panelFirst.updateFunction(MainFrame.data.peerWndSlaveLabel,-1,0);
		panelSecond.updateFunction(MainFrame.data.peerWndMasterLabel,-1,0);
	}
	else
	{ // unknown configuration
		msg = res.getString("Amaster_and_a_slave") +
                  res.getString("configuration_of_the");
  	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
  			JOptionPane.showOptionDialog(this, msg,
                                 res.getString("SETTINGS"),
                                 JOptionPane.DEFAULT_OPTION,
                                 JOptionPane.WARNING_MESSAGE,
                                 null,options,options[0]);
    	return false;
	}

	// check the master network Id is different of 0
  masterNetworkId = master.getNetworkId().getValue();
	// A master with network id "0" is refused before anything is written to either modem.
	if (masterNetworkId.equals("0"))
	{
		msg = res.getString("The_master_shall_have");

  	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
    JOptionPane.showOptionDialog(this, msg,
                                 res.getString("SETTINGS"),
                                 JOptionPane.DEFAULT_OPTION,
                                 JOptionPane.WARNING_MESSAGE,
                                 null,options,options[0]);
		return false;
	}

	// check if the two network Id are different
	slaveNetworkId = slave.getNetworkId().getValue();

	int clientNb=0;
	int slaveId=0;

	// The slave is treated as already acquired only when its network id equals the master's and
	// its client id lies in 1..client quantity. Example: client id "3" with quantity "5" counts as
	// acquired. A client id that does not parse stays 0 and never counts, and in that case the
	// full acquisition runs again.
	if (! slaveNetworkId.equals("0"))
	{
		if (slaveNetworkId.equals(masterNetworkId))
		{ // slave network Id equals master network Id
      // check the acquisition have been already done
			try
			{
				slaveId = Integer.parseInt(slave.getClientId());
			}
			catch (NumberFormatException e) {;}
			try
			{
				clientNb = Integer.parseInt(master.getClientQuantity());
			}
			catch (NumberFormatException e) {;}
    	if (slaveId <= clientNb && slaveId != 0)
    	{
      	// Slave already acquired
      	msg = res.getString("Acquisition_already");
      	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
      	JOptionPane.showOptionDialog(this, msg,
                                   res.getString("SETTINGS"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.INFORMATION_MESSAGE,
                                   null,
                                   options,
                                   options[0]);
         	// send the return mode message to both modems
        	return ( toCommStep(false) ); // return OK if answer received
       }
    }
  }

 // check if the two 'first frequency' are the same in frequency table 0
  if ("0".equals(master.getDataFromKeyword("- freq table -")))
  {
	    // The first frequencies are compared only when the master uses frequency table "0". With
	    // any other table, or none, no check is made.
	    String masterFirstFreq = master.getDataFromKeyword("- sync1 -");
	    String slaveFirstFreq  = slave.getDataFromKeyword("- sync1 -");

	    // check if the first frequency are the same
	    if (! masterFirstFreq.equals(slaveFirstFreq))
	    {
	  	msg = res.getString("The_first") +
  	    		res.getString("shall_be_the_same_do");

    		int resu = JOptionPane.showOptionDialog(this, msg,
  		                                    res.getString("SETTINGS"),
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.INFORMATION_MESSAGE,
                                          null,
                                          MainFrame.data.dialogWndAnswerYes,
                                          MainFrame.data.dialogWndAnswerYes[0]);
    		// NO_OPTION has the value 1, so only the second button aborts. Any other result,
    		// including closing the dialog, goes on with the acquisition.
    		if (resu == JOptionPane.NO_OPTION)
      		return false;
	    }
  }

	// update the master
	// get the list of register to reset
	ConfigAcquisition[] array = master.getDataMasterToResetForAcquisition();

	cfgModem = MainFrame.data.modemArray[master.getPosInConfig()];

	String keyword;
	String addr;
	String cmd;
	if (array != null)
	{
		for (int i=0; i<array.length; i++)
		{
			keyword = array[i].name;

			// read the master register
			addr = master.getAddressFromKeyword(keyword);
			// The register is read first so its current value can be put back later. The answer
			// must start with "<addr>=". Example: addr "S201" with answer "S201=12" passes.
			cmd = "AT" + addr + "?";
			answer = master.getPort().handleMessage(cmd,true,cfgModem.timeOut.hayes,true);
			if (answer == null)
			{
     		msg = "can not reset master modem on com " +
 		      			String.valueOf(master.getPort().name);
   			String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
      	JOptionPane.showOptionDialog(this, msg,
                                     master.getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null,options,options[0]);
    		return false;
			}

			String compar = addr + "=";
			if (answer.length() < compar.length())
			{
     		msg = "can not reset master modem on com " +
 		      			String.valueOf(master.getPort().name);
     		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
      	JOptionPane.showOptionDialog(null, msg,
                                     master.getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null,options,options[0]);
    		return false;
			}

			if (! answer.substring(0,compar.length()).equals(compar))
			{
     		msg = "can not reset master modem on com " +
 		      			String.valueOf(master.getPort().name);
   			String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
      	JOptionPane.showOptionDialog(null, msg,
                                     master.getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null,options,options[0]);
    		return false;
			}

			// With addr "S201" and answer "S201=12", valToSave is "12", the text after "S201=".
			String valToSave = answer.substring(addr.length()+1);

			for (int j=0; j<array[i].values.length; j++)
			{
				// reset master register
				String tmp = array[i].values[j];
				// "__id__" writes the saved value back unchanged. No restore entry is recorded,
				// because the register ends as it was.
				if (tmp.equals("__id__"))
					cmd = "AT" + addr + "=" + valToSave;
				else
        {
					cmd = "AT" + addr + "=" + tmp;
          // add the config to the tab to be set at end
					if ( master == panelFirst.port.modem)
					{
						if (dataToResetAtClose1[posClose1] == null)
							dataToResetAtClose1[posClose1] = new StringWithKey();
						dataToResetAtClose1[posClose1].setKey(keyword);
						dataToResetAtClose1[posClose1].setValue("AT" + addr + "=" + valToSave);
						posClose1++;
					}
					else
					{
						if (dataToResetAtClose2[posClose2] == null)
							dataToResetAtClose2[posClose2] = new StringWithKey();
						dataToResetAtClose2[posClose2].setKey(keyword);
						dataToResetAtClose2[posClose2].setValue("AT" + addr + "=" + valToSave);
						posClose2++;
         	}
        }

				answer = master.getPort().handleMessage(cmd,true,cfgModem.timeOut.hayes,true);
      	// On the master, a missing or rejected answer aborts the acquisition. On the slave, a
      	// rejected answer is only logged and the loop goes on.
      	if (answer == null)
      	{
					MainFrame.writeInLog("no answer received");
					return false;
				}

				String ans1 = cfgModem.answer.ack1;
				String ans2 = cfgModem.answer.ack2;
  			boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
  			boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
  			boolean beginEq1 = false;
  			boolean beginEq2 = false;
  			if (longEnough1)
    			beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
  			if (longEnough2)
    			beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
  			if (! beginEq1 && ! beginEq2)
    		{
      		MainFrame.writeInLog(String.valueOf((new StringBuffer("The modem received error '")).append(answer).append("', exit")));
					return false;
				}
				MainFrame.writeInLog("done");
			}
		}
	}

	array = slave.getDataSlaveToResetForAcquisition();

	cfgModem = MainFrame.data.modemArray[slave.getPosInConfig()];

	if (array != null)
	{
		for (int i=0; i<array.length; i++)
		{
			keyword = array[i].name;

			// read the slave register
			addr = slave.getAddressFromKeyword(keyword);
			cmd = "AT" + addr + "?";
			answer = slave.getPort().handleMessage(cmd,true,cfgModem.timeOut.hayes,true);
			if (answer == null)
			{
     		msg = "can not reset slave modem on com " +
 		      			String.valueOf(slave.getPort().name);
   			String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
      	JOptionPane.showOptionDialog(null, msg,
                                     slave.getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null,options,options[0]);
    		return false;
			}

			String compar = addr + "=";
			if (answer.length() < compar.length())
			{
     		msg = "can not reset slave modem on com " +
 		      			String.valueOf(slave.getPort().name);
   			String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
      	JOptionPane.showOptionDialog(null, msg,
                                     slave.getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null,options,options[0]);
    		return false;

			}

			if (! answer.substring(0,compar.length()).equals(compar))
			{
     		msg = "can not reset slave modem on com " +
 		      			String.valueOf(slave.getPort().name);
   			String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
      	JOptionPane.showOptionDialog(null, msg,
                                     slave.getType(),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null,options,options[0]);
    		return false;
			}

			String valToSave = answer.substring(addr.length()+1);

			for (int j=0; j<array[i].values.length; j++)
			{
				// reset slave register
				String tmp = array[i].values[j];
				if (tmp.equals("__id__"))
					cmd = "AT" + addr + "=" + valToSave;
				else
        {
					cmd = "AT" + addr + "=" + tmp;
          // add the config to the tab to be set at end
					if ( slave == panelFirst.port.modem)
					{
						if (dataToResetAtClose1[posClose1] == null)
							dataToResetAtClose1[posClose1] = new StringWithKey();
						dataToResetAtClose1[posClose1].setKey(keyword);
						dataToResetAtClose1[posClose1].setValue("AT" + addr + "=" + valToSave);
						posClose1++;
					}
					else
					{
						if (dataToResetAtClose2[posClose2] == null)
							dataToResetAtClose2[posClose2] = new StringWithKey();
						dataToResetAtClose2[posClose2].setKey(keyword);
						dataToResetAtClose2[posClose2].setValue("AT" + addr + "=" + valToSave);
						posClose2++;
          }
        }

				answer = slave.getPort().handleMessage(cmd,true,cfgModem.timeOut.hayes,true);
      	if (answer == null)
      	{
					MainFrame.writeInLog("no answer received");
					return false;
				}

				String ans1 = cfgModem.answer.ack1;
				String ans2 = cfgModem.answer.ack2;
  			boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
  			boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
  			boolean beginEq1 = false;
  			boolean beginEq2 = false;
  			if (longEnough1)
    			beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
  			if (longEnough2)
    			beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
  			if (! beginEq1 && ! beginEq2)
    		{
					MainFrame.writeInLog(String.valueOf((new StringBuffer("The modem received error '")).append(answer).append("', exit")));
        }
        else
        {
					MainFrame.writeInLog("done");
        }


			}
		}
	}

  // init the slave
 	cfgModem = MainFrame.data.modemArray[slave.getPosInConfig()];

	// get the list of keyword for which master value is to be sent to slave
	String[] keywordTab = slave.getMasterDataToCopyForAcquisition();

	String keyWord = null;
	addr = null;
	String valToSend = null;
	String valSet = null;
	cmd = null;

	for (int i=0; keywordTab != null && i<keywordTab.length; i++)
	{
		keyWord = keywordTab[i];

		// get the value to be sent to the slave
		valToSend = master.getDataFromKeyword(keyWord);
		// get the value on the slave
		valSet = slave.getDataFromKeyword(keyWord);


    if (valToSend != null && ! valToSend.equals(valSet))
    { // master value is not the same as slave value
			MainFrame.writeInLog(String.valueOf((new StringBuffer("slave : '")).append(valSet).append("' -> '").append(valToSend).append("'")));

			addr = slave.getAddressFromKeyword(keyWord);
			if (addr == null)
			{
				MainFrame.writeInLog(String.valueOf((new StringBuffer("Can not send data : no address for field '")).append(keyWord).append("'")));
			}
			else
			{
				// The master value is sent as is here. The peer to peer branch first turns it into
				// its coded form.
				cmd = "AT" + addr + "=" + valToSend;

        // add the config to the tab to be set at end
				if ( slave == panelFirst.port.modem)
				{
					if (dataToResetAtClose1[posClose1] == null)
						dataToResetAtClose1[posClose1] = new StringWithKey();
					dataToResetAtClose1[posClose1].setKey(keyWord);
					dataToResetAtClose1[posClose1].setValue("AT" + addr + "=" + valSet);
					posClose1++;
				}
				else
				{
					if (dataToResetAtClose2[posClose2] == null)
						dataToResetAtClose2[posClose2] = new StringWithKey();
					dataToResetAtClose2[posClose2].setKey(keyWord);
					dataToResetAtClose2[posClose2].setValue("AT" + addr + "=" + valSet);
					posClose2++;
				}
				answer = slave.getPort().handleMessage(cmd,true,cfgModem.timeOut.hayes,true);
				if (answer == null)
				{
					MainFrame.writeInLog(String.valueOf((new StringBuffer("no answer received for cmd = '")).append(cmd).append("'")));
				}
				else
				{
					String ans1 = cfgModem.answer.ack1;
					String ans2 = cfgModem.answer.ack2;
  				boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
  				boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
  				boolean beginEq1 = false;
  				boolean beginEq2 = false;
  				if (longEnough1)
    				beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
  				if (longEnough2)
    				beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
  				if (! beginEq1 && ! beginEq2)
    			{
						MainFrame.writeInLog(String.valueOf((new StringBuffer("The modem received error '")).append(answer).append("' at cmd = '").append(cmd).append("'")));
      		}
					else
					{
						MainFrame.writeInLog("done");
					}
				}
			}
		}
	}
	// acquisition has been done

	// set acquisition mode on modems
	// set the flag if done
 	inAcquisitionMode = true;

	// The flag is set just before the switch. This makes enableReceive skip the receive timers,
	// and makes handleAcquisition count the very first reply as an acknowledgement. Setting it
	// after the switch would let early replies be taken as test messages.
	toAcquisitionMode();

	panelFirst.disableDuringAcquisition();
	panelSecond.disableDuringAcquisition();
 	// true only means the acquisition commands were sent. Whether acquisition worked is decided
 	// later, by acqTimer in actionPerformed.
 	return true;
}



/**	Switch the two modems to acquisition mode
*/
private boolean toAcquisitionMode()
{

  MtcPort p1 = panelFirst.port;
  MtcPort p2 = panelSecond.port;

  // inAcquisitionMode is already true at this point, so these calls start no receive timer. They
  // only go through the panel check.
  enableReceive(panelFirst);
  enableReceive(panelSecond);

  // send message to the first modem
 	String msgAcquisitionMode = cfg1.command.toAcquisitionModeMessage;
 	if (msgAcquisitionMode.equals(""))
  	msgAcquisitionMode = cfg1.command.toAcquisitionModeRegister;
  if (msgAcquisitionMode.equals(""))
    MainFrame.writeInLog(String.valueOf((new StringBuffer("no command to set acquisition mode on ")).append(cfg1.type).append(" modem")));
	else
	{
  	// no answer is expected
    String answer = p1.handleMessage(msgAcquisitionMode,true,cfg1.timeOut.fromHayes,false);
    // The acquisition command is sent with no answer expected. Any text handed back here is taken
    // as a broken exchange, and the program ends with status 2.
    if (answer == null)
    {
			MainFrame.writeInLog("no answer : OK");
    }
    else
    {
			String msg = res.getString("No_answer_was");
  		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
 			JOptionPane.showOptionDialog(null, msg,
                                   res.getString("CONFIGURATION"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.ERROR_MESSAGE,
                                   null,options,options[0]);
 					System.exit(2); // no answer was expected
    }
  }

  // send message to the second modem
 	msgAcquisitionMode = cfg2.command.toAcquisitionModeMessage;
 	if (msgAcquisitionMode.equals(""))
  	msgAcquisitionMode = cfg2.command.toAcquisitionModeRegister;
  if (msgAcquisitionMode.equals(""))
    MainFrame.writeInLog(String.valueOf((new StringBuffer("no command to set transparent mode on ")).append(cfg2.type).append(" modem")));
	else
	{
  	// no answer is expected
  	String answer = p2.handleMessage(msgAcquisitionMode,true,cfg2.timeOut.fromHayes,false);
    if (answer == null)
    { // no answer received, OK
			MainFrame.writeInLog("no answer : OK");
		}
    else
    {
			String msg = res.getString("No_answer_was");
   		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
		 	JOptionPane.showOptionDialog(null, msg,
                                   res.getString("CONFIGURATION"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.ERROR_MESSAGE,
                                   null,options,options[0]);
 			System.exit(2); // no answer was expected
    }
  }
  return true;
}



/**	Inits the window.<br>
*/
private boolean jbInit(int x, int y, int l, int w, Color color, MtcPort port1, MtcPort port2) throws Exception
{
  // The configurations are looked up by each modem's position in the configuration table.
  cfg1 = MainFrame.data.modemArray[port1.modem.getPosInConfig()];
  cfg2 = MainFrame.data.modemArray[port2.modem.getPosInConfig()];

  getContentPane().setLayout(new BorderLayout());

  // first panel
  JPanel tmpPanel = new JPanel();
  tmpPanel.setBackground(color);
  getContentPane().add(tmpPanel,BorderLayout.NORTH);

  Box horizontalLayout = Box.createHorizontalBox();
  getContentPane().add(horizontalLayout, BorderLayout.CENTER);

  // add horizontal space
  horizontalLayout.add(Box.createHorizontalStrut(10));
  // add the first transmission panel
  panelFirst = new TxRxCheckPanel(frame, this, this, this, port1, false);
  horizontalLayout.add(panelFirst);
  panelFirst.init();
  // add horizontal space
  horizontalLayout.add(Box.createHorizontalStrut(10));
  // add the second transmission panel
  panelSecond = new TxRxCheckPanel(frame, this, this, this, port2, false);
  horizontalLayout.add(panelSecond);
  panelSecond.init();
  // add horizontal space
  horizontalLayout.add(Box.createHorizontalStrut(10));

  tmpPanel = new JPanel();
  tmpPanel.setBackground(color);
  getContentPane().add(tmpPanel,BorderLayout.SOUTH);

  // DISPLAY button
  JButton storeButton = new JButton(MainFrame.data.peerWndDisplayButton);
  storeButton.setActionCommand("store");
  storeButton.addActionListener(this);
  tmpPanel.add(storeButton);
  // CLEAR ALL  button
  clearButton = new JButton(MainFrame.data.peerWndClearAllButton);
  clearButton.setActionCommand("clear");
  clearButton.addActionListener(this);
  tmpPanel.add(clearButton);
  // EXIT button
  JButton exitButton = new JButton(MainFrame.data.peerWndExitButton);
  exitButton.setActionCommand("exit");
  exitButton.addActionListener(this);
  tmpPanel.add(exitButton);

  // init the internal frame
  super.init(x, y, l, w, color);

  return true;

}


/**	Returns a reference to the first port of this dialog
*/
public MtcPort getFirstPort()
{
  return panelFirst.port;
}


/**	Returns a reference to the second port of this dialog
*/
public MtcPort getSecondPort()
{
  return panelSecond.port;
}


/**	Overridden in this class.<br>
*/
public boolean isPortOpened()
{
  // This always returns true. The ports are opened by this window itself, in initModem and
  // openThread.
  return true;
}


/**	Overridden in this class.<br>
*/
public String[] handleNetworkDestination(String fct, TxRxCheckPanel pan)
{
  // Peer to peer has no network addressing, so there is no destination and no network char.
  return null;
}


/**	Overridden in this class.<br>
*/
public String getNetworkChar(TxRxPanelInterface panel)
{
  return null;
}


/**	Overridden in this class.<br>
*/
public int getNetworkCharNumber(TxRxPanelInterface panel)
{
  return 0;
}


/**	Called by ReceiveTask. Counts the answers received in acquisition mode
* and in return mode.<br>
*
* @param s the string read on the port
* @return false if ReceiveTask must stop the read loop
*/
public boolean handleAcquisition(String s)
{

  if (inAcquisitionMode)
  {
    MainFrame.writeInLog(String.valueOf("PeerToPeerDialogWindow::handleAcquisition( '").concat(String.valueOf(s)).concat("' ) in Acquisition mode"));
    // count the acknowledgements, up to two
    if (getNbAckAnswer()<2)
    {
      incrNbAckAnswer();
      MainFrame.writeInLog("NbAckAnswer = ".concat(String.valueOf(getNbAckAnswer())));
    }
    // A line holding '=' counts as one acquisition message, however many '=' it contains.
    // actionPerformed declares success once more than one such line has arrived before the time
    // out.
    if (s.indexOf('=') != -1)
    {
      MainFrame.writeInLog("Several messages received at the same time");
      incrNbAcqMsg();
      MainFrame.writeInLog("NbAcqMsg = ".concat(String.valueOf(getNbAcqMsg())));
    }

    // if receives 2 acq char, the Modem is in acquisition mode
    if (getNbAckAnswer()==2)
    {
      MainFrame.writeInLog("PeerToPeer : start acq timer");
      // This guard stops later lines from restarting the timer and resetting acqTimerTop. Without
      // it, every incoming line would push the acquisition time out further back.
      if (! acqTimer.isRunning())
	    {
        acqTimer.start();
        acqTimerTop=0;
      }
    } // fin if got two char
    return true;
  } // fin in acquisition mode
  else
  {
   // In return mode every line is counted, with no cap. atoTimer treats a count above one as both
   // modems being back in operating mode. Only acquisition mode returns true; return mode and
   // normal operation both return false to the ReceiveTask.
   if (inReturnMode)
	  { // in Return mode
	    MainFrame.writeInLog(String.valueOf((new StringBuffer("PeerToPeerDialogWindow::handleAcquisition( '")).append(s).append("' ) in Return mode")));
		  incrNbAckAnswer();
		  MainFrame.writeInLog("NbAckAnswer = ".concat(String.valueOf(getNbAckAnswer())));
    return false;
  }
  }
  return false;
}

/**
*	Allows the auto reply option on one panel only : disables it on the other panel.
*/
public void handleAutoReply(TxRxCheckPanel src)
{
	TxRxCheckPanel other = null;

	// Only one panel may use auto reply at a time. Selecting it on one panel disables the option
	// on the other panel.
	if (src == panelFirst)
		other = panelSecond;
	else if (src == panelSecond)
		other = panelFirst;
	else
	{
		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
		JOptionPane.showOptionDialog(this, res.getString("error_in_src"),res.getString("AUTO_REPLY_MODE"),
				 JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
		return;
	}


	if (src.autoReplyOption.isSelected())
	{ // autoReply is selected : disable the other
		MainFrame.writeInLog("disable the other");
		other.autoReplyOption.setEnabled(false);
	}
	else
	{ // autoReply is unselected
		if (! other.autoReplyOption.isEnabled())
		{
			MainFrame.writeInLog("enable the other");
			other.autoReplyOption.setEnabled(true);
		}
		else
		{ // the other is already enabled
			MainFrame.writeInLog("The other is already enabled");
		}
	}
}

/** Overridden by PeerToPeerDialogWindow : do nothing
*/
public void setDialogDisplayEnabled(boolean e)
{
}


/** This method is called when this window is activated. Starts a thread to read the port.
* Open the port.
*/
public void internalFrameActivated(InternalFrameEvent ev)
{
  Cursor prev = getCursor();

  // The lock is held for the whole of initModem, which waits for modem replies. The synchronized
  // methods on this window, such as enableReceive or disableSend, wait until it is released. This
  // also keeps a second activation from starting setup twice.
  synchronized (this)
  { // to prevent from double-click, put a block
    String name = MainFrame.data.appliDirectory +
									MainFrame.data.appliImagePath +
									MainFrame.data.peerWndIcon;

    Toolkit tk = Toolkit.getDefaultToolkit();
    Image im = tk.getImage(name);
    Cursor cur = tk.createCustomCursor(im , new Point(0,0), "pointeur");
    frame.setAppliCursor(cur,this);

    MainFrame.writeInLog(String.valueOf((new StringBuffer("PeerToPeerDialogWindow::internalFrameActivated '")).append(title).append("' activated")));

    boolean result;

	  // open the ports, read the modems
	  result = initModem();
	  // On failure the window is disposed. The cursor is restored here because the return skips
	  // the restore at the end.
	  if (! result)
	  {
	    dispose(); // close this window
	    frame.setAppliCursor(prev,this);
		  super.internalFrameActivated(ev);
	  	return;
	  }

    // Add the 'tool' to the tree
	  if (! toolInTree)
    {
      String iconDir = MainFrame.data.appliDirectory +
			         	       MainFrame.data.appliImagePath;
      String currTitle = MainFrame.data.peerWndTitle + " " +
			                   panelFirst.port.name + " <-> " + panelSecond.port.name;
      frame.updateTree(panelFirst.port.name,
					  		       new TreeNode(currTitle,
                       (iconDir + MainFrame.data.treeWndIconTool)));
      frame.updateTree(panelSecond.port.name,
					  		       new TreeNode(currTitle,
                       (iconDir + MainFrame.data.treeWndIconTool)));
      // This flag keeps repeated activations from adding the same tool node twice. It is cleared
      // in internalFrameClosed.
      toolInTree = true;
    }

    // Both counters are reset on every activation, so counts left from an earlier activation are
    // not taken as acknowledgements.
    resetNbAckAnswer();
    resetNbAcqMsg();

    super.internalFrameActivated(ev);

    // open and set result of call openThread
    openThread(); // open the two ports and make sure every thing is done properly

  } // end of syncho block to prevent from double-click

  frame.setAppliCursor(prev,this);

}


/**	Called when this window is closed : restores the modem parameters and closes the ports.<br>
*/
public void internalFrameClosed(InternalFrameEvent ev)
{
  MainFrame.writeInLog(String.valueOf((new StringBuffer("PeerToPeerDialogWindow::internalFrameClosed for '")).append(this.title).append("'")));
  MainFrame.writeInLog("calls super.internalFrameClosed");

  super.internalFrameClosed(ev);
  acqTimer.stop();
  atoTimer.stop();
  timerReceive1.stop();
  timerReceive2.stop();

  frame.removeFromTree(this.title, panelFirst.port.name);
  frame.removeFromTree(this.title, panelSecond.port.name);
  toolInTree = false;

  Cursor prev = getCursor();

	boolean serialPortChanged;

  synchronized (this)
  {
    String name = MainFrame.data.appliDirectory +
		           	MainFrame.data.appliImagePath +
			            MainFrame.data.peerWndIcon;
    Toolkit tk = Toolkit.getDefaultToolkit();
    Image im = tk.getImage(name);
    Cursor cur = tk.createCustomCursor(im , new Point(0,0), "pointeur");
    frame.setAppliCursor(cur,this);
  }

		boolean portOpened = false;

    // The port may be closed because deactivation closes both ports through closeThread. It is
    // reopened so the modem can be switched to Hayes mode and its settings restored.
    if (panelFirst.port.port.isOpen())
    {
      portOpened = true; // close the port
    }
    else
    {
	    MainFrame.writeInLog("Open port ".concat(String.valueOf(panelFirst.port.name)));
	    try
	    {
		    panelFirst.port.port.open();
		    panelFirst.port.port.setDTR(true);
		    portOpened = true; // close the port
	    }
	    catch(IOException e)
	    {
		    MainFrame.writeInLog("can not open port ".concat(String.valueOf(panelFirst.port.name)));
	    }
	    // update the connected modem list
	    MainFrame.buildConnectInfo();
    }

		if (portOpened)
		{
			// switch to HAYES mode
			ConfigAnswer ans = cfg1.answer;
    	// Restore commands use the hayes time out. The switch to Hayes mode uses toHayes.
    	int timeOut = cfg1.timeOut.hayes;

      serialPortChanged = false;

    	String cmd = cfg1.command.toHayesMessage;
    	if (cmd.equals(""))
        cmd = cfg1.command.toHayesRegister;

    	if (cmd.equals(""))
      {
        MainFrame.writeInLog(String.valueOf((new StringBuffer("no command to switch to HAYES mode on ")).append(cfg1.type).append(" modem")));
      }
      else
      {
      	String answer = panelFirst.port.handleMessage(cmd,false,cfg1.timeOut.toHayes,true);
      	if (answer==null)
      	{ // no answer received
        	MainFrame.writeInLog("No answer received : the dialog can not be established : try to increase time out");
        	String info = res.getString("No_answer_received1");
        	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
    			JOptionPane.showOptionDialog(this, info,
    					 																	res.getString("DIALOG"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.WARNING_MESSAGE,
                                   null,options,options[0]);
      	}
      	else
      	{
      		String ans1 = cfg1.answer.ack1;
					String ans2 = cfg1.answer.ack2;
  				boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
  				boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
  				boolean beginEq1 = false;
  				boolean beginEq2 = false;
  				if (longEnough1)
	    			beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
          if (longEnough2)
  	  			beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
      		if (! beginEq1 && ! beginEq2)
      		{ // answer not correct
    				String msgE = res.getString("The_modem_answered_") +
	                      				answer + res.getString("_wanted_") +
	                      				cfg1.answer.ack1 + res.getString("_or_") + cfg1.answer.ack2 +
	                      				res.getString("_return");
    				MainFrame.writeInLog(msgE);
    				String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
  					JOptionPane.showOptionDialog(this, msgE,
  					  	                           res.getString("NETWORK_DIALOG"),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.ERROR_MESSAGE,
                                       null,options,options[0]);
      		}
      	} // fin de answer != null
    	}

      // Entries are replayed in the order they were recorded, and the loop stops at the first
      // empty slot. A failed command is reported but does not stop the loop, so every recorded
      // setting is tried.
      for (int i=0; i<dataToResetAtClose1.length; i++)
      {
        String defaultVal = null;
        StringWithKey field = dataToResetAtClose1[i];
        if (field == null)
          break;
        String command = field.getValue();
        if ((command != null) && ! command.equals(""))
        {
          // The value is the text after the first '='. Example: "ATS200=3" gives "3".
          int pos = command.indexOf("=");
          defaultVal = command.substring(pos + 1);
          MainFrame.writeInLog("Command = '" + command + "' so value = '" + defaultVal + "'");
          String answer = panelFirst.port.handleMessage(command,true,timeOut,true);
          if (answer == null)
      	  {  // no answer received, display an error
						String msg = "no answer received to '" + command + "' command";
            String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
          	JOptionPane.showOptionDialog(null, msg,
                                         this.getTitle(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null,options,options[0]);
      	  }
          else
    	    { // an answer has been received
      	    String ans1 = cfg1.answer.ack1;
    		    String ans2 = cfg1.answer.ack2;
  			    boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
  			    boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
  			    boolean beginEq1 = false;
  			    boolean beginEq2 = false;
  			    if (longEnough1)
    		  	  beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
  			    if (longEnough2)
    				  beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
  			    if (! beginEq1 && ! beginEq2)
    	    	{ // answer not correct
      	    	MainFrame.writeInLog("The modem answered a problem");
      	  	} // fin de answer not correct
            else
            {
              MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
            }
								
          } // fin si only ack received
          // When the restored keyword is a serial setting, the matching default of the host port
          // is set to the same value, and the port is reconfigured at once.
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
        } // fin si une command a ete donne
      } // fin de la boucle de reset du modem

			if (serialPortChanged)
			{ // serial port parameter changed
				// close the port window if needed
				MainFrame.writeInLog("Close the port window");
				String title = MainFrame.data.portWndTitle +
				  							 String.valueOf(panelFirst.port.name);
  			int posWnd = MainFrame.FindWindowInList(title);
  			if (posWnd != -1)
  	    { // windows yet opened
    			WindowPattern wnd = MainFrame.getWindow(posWnd);
    			wnd.dispose();
				}
				else
				{
      		MainFrame.writeInLog(String.valueOf((new StringBuffer("portWindow '")).append(title).append("' not found")));
				}
			}

			// The modem is returned to operating mode before DTR is dropped and the port is
			// closed.
			String msgMode = cfg1.command.toOperatingModeMessage;
 			if (msgMode.equals(""))
  			msgMode = cfg1.command.toOperatingModeRegister;
  		if (msgMode.equals(""))
  	  	MainFrame.writeInLog(String.valueOf((new StringBuffer("no command to set operating mode on")).append(cfg1.type).append(" modem")));
			else
			{
  			String answer = panelFirst.port.handleMessage(msgMode,true,cfg1.timeOut.fromHayes,true);
    		if (answer == null)
    		{
					MainFrame.writeInLog("No answer received : the dialog can not be established : try to increase time out");
      		String info = res.getString("No_answer_received1");
      		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
    			JOptionPane.showOptionDialog(this, info,
                                       res.getString("DIALOG"),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null,options,options[0]);
				}		
	    	else
	    	{
	    		String ans1 = cfg1.answer.ack1;
					String ans2 = cfg1.answer.ack2;
  				boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
  				boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
  				boolean beginEq1 = false;
  				boolean beginEq2 = false;
  				if (longEnough1)
	    			beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
  				if (longEnough2)
    				beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
  				if (! beginEq1 && ! beginEq2)
      		{
    				String msgW = "'" + answer + res.getString("_The_modem_answered_a1");
     					MainFrame.writeInLog(msgW);
      				String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
        			JOptionPane.showOptionDialog(this, msgW,
  		              				             res.getString("CONFIGURATION"),
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.WARNING_MESSAGE,
                                  null,options,options[0]);
      		}
	    	}
			}

			MainFrame.writeInLog(String.valueOf((new StringBuffer("Close the port '")).append(panelFirst.port.name).append("'")));
  		synchronized (panelFirst.port)
  		{ // close the port
    		// DTR is cleared before the port is closed.
    		try
    		{ // clear the DTR before closing
      		panelFirst.port.port.setDTR(false);
      		panelFirst.port.port.close();
    		}
    		catch(IOException e)
    		{
      		MainFrame.writeInLog(String.valueOf((new StringBuffer("Error closing port '")).append(panelFirst.port.name).append("' : ").append(e.getMessage())));
    		}
	    	MainFrame.buildConnectInfo();
	    }
    }

		// close the second panel
   	if (panelSecond.port.port.isOpen())
    {
      portOpened = true; // close the port
    }
    else
    {
	    MainFrame.writeInLog("Open port ".concat(String.valueOf(panelSecond.port.name)));
	    try
	    {
		    panelSecond.port.port.open();
		    panelSecond.port.port.setDTR(true);
		    portOpened = true; // close the port
	    }
	    catch(IOException e)
	    {
		    MainFrame.writeInLog("can not open port ".concat(String.valueOf(panelSecond.port.name)));
        portOpened = false;
	    }
	    // update the connected modem list
	    MainFrame.buildConnectInfo();
    }

		if (portOpened)
		{
			// switch to HAYES mode
			ConfigAnswer ans = cfg2.answer;
    	int timeOut = cfg2.timeOut.hayes;

      serialPortChanged = false;

    	String cmd = cfg2.command.toHayesMessage;
    	if (cmd.equals(""))
        cmd = cfg2.command.toHayesRegister;
    	if (cmd.equals(""))
     	{
        MainFrame.writeInLog(String.valueOf((new StringBuffer("no command to switch to HAYES mode on ")).append(cfg2.type).append(" modem")));
      }
      else
      {
      	String answer = panelSecond.port.handleMessage(cmd,false,cfg2.timeOut.toHayes,true);
      	if (answer==null)
      	{ // no answer received
        	MainFrame.writeInLog("No answer received : the dialog can not be established : try to increase time out");
        	String info = res.getString("No_answer_received1");
        	String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
    			JOptionPane.showOptionDialog(this, info,
    					 																	res.getString("DIALOG"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.WARNING_MESSAGE,
                                   null,options,options[0]);
      	}
      	else
      	{
      		String ans1 = cfg2.answer.ack1;
					String ans2 = cfg2.answer.ack2;
  				boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
  				boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
  				boolean beginEq1 = false;
  				boolean beginEq2 = false;
  				if (longEnough1)
	    			beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
          if (longEnough2)
  	  			beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
      		if (! beginEq1 && ! beginEq2)
      		{ // answer not correct
    				String msgE = res.getString("The_modem_answered_") +
	                      				answer + res.getString("_wanted_") +
	                      				cfg2.answer.ack1 + res.getString("_or_") + cfg2.answer.ack2 +
	                      				res.getString("_return");
    				MainFrame.writeInLog(msgE);
    				String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
  					JOptionPane.showOptionDialog(this, msgE,
  					  	                           res.getString("NETWORK_DIALOG"),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.ERROR_MESSAGE,
                                       null,options,options[0]);
      		}
      	} // fin de answer != null
    	}

      for (int i=0; i<dataToResetAtClose2.length; i++)
      {
        String defaultVal = null;
        StringWithKey field = dataToResetAtClose2[i];
        if (field == null)
          break;
        String command = field.getValue();
        if ((command != null) && ! command.equals(""))
        {
          int pos = command.indexOf("=");
          defaultVal = command.substring(pos + 1);
          MainFrame.writeInLog("Command = '" + command + "' so value = '" + defaultVal + "'");
          String answer = panelSecond.port.handleMessage(command,true,timeOut,true);
          if (answer == null)
      	  {  // no answer received, display an error
						String msg = "no answer received to '" + command + "' command";
            String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
          	JOptionPane.showOptionDialog(null, msg,
                                         this.getTitle(),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null,options,options[0]);
      	  }
          else
    	    { // an answer has been received
      	    String ans1 = cfg2.answer.ack1;
    		    String ans2 = cfg2.answer.ack2;
  			    boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
  			    boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
  			    boolean beginEq1 = false;
  			    boolean beginEq2 = false;
  			    if (longEnough1)
    		  	  beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
  			    if (longEnough2)
    				  beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
  			    if (! beginEq1 && ! beginEq2)
    	    	{ // answer not correct
      	    	MainFrame.writeInLog("The modem answered a problem");
      	  	} // fin de answer not correct
            else
            {
              MainFrame.writeInLog("message received : '" + answer + "' - initialization done");
            }
								
          } // fin si only ack received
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
        } // fin si une command a ete donne
      } // fin de la boucle de reset du modem

			if (serialPortChanged)
			{ // serial port parameter changed
				// close the port window if needed
				MainFrame.writeInLog("Close the port window");
				String title = MainFrame.data.portWndTitle +
				  							 String.valueOf(panelSecond.port.name);
  			int posWnd = MainFrame.FindWindowInList(title);
  			if (posWnd != -1)
  	    { // windows yet opened
    			WindowPattern wnd = MainFrame.getWindow(posWnd);
    			wnd.dispose();
				}
				else
				{
      		MainFrame.writeInLog(String.valueOf((new StringBuffer("portWindow '")).append(title).append("' not found")));
				}
			}

			String msgMode = cfg2.command.toOperatingModeMessage;
 			if (msgMode.equals(""))
  			msgMode = cfg2.command.toOperatingModeRegister;
  		if (msgMode.equals(""))
  	  	MainFrame.writeInLog(String.valueOf((new StringBuffer("no command to set operating mode on")).append(cfg2.type).append(" modem")));
			else
			{
  			String answer = panelSecond.port.handleMessage(msgMode,true,cfg2.timeOut.fromHayes,true);
     		if (answer == null)
    		{
					MainFrame.writeInLog("No answer received : the dialog can not be established : try to increase time out");
      		String info = res.getString("No_answer_received1");
      		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
    			JOptionPane.showOptionDialog(this, info,
                                       res.getString("DIALOG"),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null,options,options[0]);
				}		
	    	else
	    	{
	    		String ans1 = cfg2.answer.ack1;
					String ans2 = cfg2.answer.ack2;
  				boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
  				boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
  				boolean beginEq1 = false;
  				boolean beginEq2 = false;
  				if (longEnough1)
	    			beginEq1 = (answer.substring(0,ans1.length()).equals(ans1));
  				if (longEnough2)
    				beginEq2 = (answer.substring(0,ans2.length()).equals(ans2));
  				if (! beginEq1 && ! beginEq2)
      		{
    				String msgW = "'" + answer + res.getString("_The_modem_answered_a1");
     					MainFrame.writeInLog(msgW);
      				String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
        			JOptionPane.showOptionDialog(this, msgW,
  		              				             res.getString("CONFIGURATION"),
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.WARNING_MESSAGE,
                                  null,options,options[0]);
      		}
	    	}
			}

			MainFrame.writeInLog(String.valueOf((new StringBuffer("Close the port '")).append(panelSecond.port.name).append("'")));
  		synchronized (panelSecond.port)
  		{ // close the port
    		try
    		{ // clear the DTR before closing
      		panelSecond.port.port.setDTR(false);
      		panelSecond.port.port.close();
    		}
    		catch(IOException e)
    		{
      		MainFrame.writeInLog(String.valueOf((new StringBuffer("Error closing port '")).append(panelSecond.port.name).append("' : ").append(e.getMessage())));
    		}
	    	MainFrame.buildConnectInfo();
	    }
    }

  frame.setAppliCursor(prev,this);

}


/**	Called when this window is deactivated. Ask the ReceiveTask to exit.<br>
*/
public void internalFrameDeactivated(InternalFrameEvent ev)
{
  MainFrame.writeInLog(String.valueOf((new StringBuffer("PeerToPeerDialogWindow::internalFrameDeactivated for '")).append(title).append("'")));
  // Deactivation stops all threads and closes both ports. The next activation reopens them through
  // initModem.
  closeThread();
  panelFirst.ellapsedTimeInfo.stopTimer();
  panelSecond.ellapsedTimeInfo.stopTimer();
  super.internalFrameDeactivated(ev);
}


/**	Handles the timers and the buttons of this window.
*/
public void	actionPerformed(ActionEvent ev)
{
  int resu;

  String action = ev.getActionCommand();

  // acquisition timer
  if (ev.getSource() == acqTimer)
  {
    acqTimerTop++;
    MainFrame.writeInLog("acqTimerTop = ".concat(String.valueOf(acqTimerTop)));
    // acqTimer ticks every 100 ms, so the acquisition time out is turned into a number of ticks by
    // integer division. With acquisition = 3000 the limit is 30 ticks, and failure is declared on
    // the 31st tick, about 3.1 s after the second acknowledgement. A value of 3050 also gives 30
    // ticks.
    if (acqTimerTop > (cfg1.timeOut.acquisition/100))
    { // timer has reached max and no char has been received
      // acquisition failed
      MainFrame.writeInLog(String.valueOf((new StringBuffer("Acquisition failed, ")).append(getNbAckAnswer()).append(" acks and ").append(getNbAcqMsg()).append(" acq msg received when reach max acqTimerTop")));
      // stop the timer
      MainFrame.writeInLog("Stop acquisition timer");
      // On failure the timer is stopped, the acquisition flag cleared and both counters reset.
      // Then the panels are re-enabled. Because the flag is now false, execution also reaches the
      // return-mode step below.
      acqTimer.stop();
      // reset the flag 'the modem is in acquisition mode'
      MainFrame.writeInLog("Stop acquisition mode");
      inAcquisitionMode = false;
      resetNbAckAnswer();
      resetNbAcqMsg();
      // display an error message
      String msg = res.getString("Try_another");
      MainFrame.writeInLog(msg);
      String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
      JOptionPane.showOptionDialog(this, msg,
                                   res.getString("ACQUISITION_FAILED_"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.INFORMATION_MESSAGE,
                                   null,options,options[0]);
			panelFirst.enableAfterAcquisition();
			panelSecond.enableAfterAcquisition();
    }
    else // timer has NOT reached max
    if (getNbAcqMsg() > 1)
    { // 2 messages or more have been received
      // acquisition succeeded
      MainFrame.writeInLog("Acquisition succeeded");
			alreadyAcquired = true;
      // stop the timer
      MainFrame.writeInLog("Stop acquisition timer");
      acqTimer.stop();
      // reset the flag 'the modem is in acquisition mode'
      MainFrame.writeInLog("Stop acquisition mode");
      inAcquisitionMode = false;
			panelFirst.enableAfterAcquisition();
			panelSecond.enableAfterAcquisition();
      resetNbAckAnswer();
      resetNbAcqMsg();
      updateAfterAcquisition = true;
    }
    // This block runs after both success and failure. toCommStep(false) sends the operating mode
    // command and starts atoTimer, which then waits for the two replies counted in
    // handleAcquisition.
    if (! inAcquisitionMode)
    { // acquisition has been done
    	if (! toCommStep(false)) // send return mode and no answer expected here
			{
    		String msg = res.getString("getRepared_method_not");
    		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
    		JOptionPane.showOptionDialog(this, msg,
                                     res.getString("ERROR"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE,
                                     null,options,options[0]);
      }
      MainFrame.writeInLog("TerminalWindowDialog::handleAcquisition - Hide Acquisition button");
      MainFrame.writeInLog("I think the modems are in a correct mode now...");
	  } // Acquisition has been done
    return;
  } // timer acq received

  if (ev.getSource() == atoTimer)
  {
		// timer to Operating Mode found
  	atoTimerTop++;
    MainFrame.writeInLog(String.valueOf((new StringBuffer("atoTimerTop ")).append(atoTimerTop).append(" (<").append(cfg1.timeOut.fromHayes).append("/100)")));
    // This uses the same tick rule as acqTimer, with fromHayes as the limit. With fromHayes = 2000
    // the limit is 20 ticks, so the tool gives up on the 21st tick, about 2.1 s after the
    // operating mode commands were sent.
    if (atoTimerTop > (cfg1.timeOut.fromHayes/100))
    { // timer has reached max and no char has been received
      // stop the timer
      MainFrame.writeInLog("Stop to-operating-mode timer");
      atoTimer.stop();
      String msg = "The modems are not in a correct state\n" +
			             res.getString("please_retry");
  		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
      JOptionPane.showOptionDialog(this, msg,
                                   res.getString("ACQUISITION_FAILED_"),
                                   JOptionPane.DEFAULT_OPTION,
				                           JOptionPane.WARNING_MESSAGE,
                                   null,options,options[0]);
			// A time out here closes the whole tool. Nothing is retried.
			this.dispose(); // exit the tool
    }
    else
    { // timer has NOT reached max
    	// More than one counted reply means both modems have answered the operating mode command.
    	if (getNbAckAnswer() > 1)
    	{ // 2 messages or more have been received
      // to operating mode succeeded
      	MainFrame.writeInLog("To operating mode succeeded");
      // stop the timer
      	MainFrame.writeInLog("Stop to-operating-mode timer");
      	// On success both counters and the return-mode flag are cleared. The
      	// clearManage(clearButton) call that follows empties every field and sets all send and
      	// receive positions back to 0, so test traffic starts from a clean state.
      	atoTimer.stop();
      	resetNbAckAnswer();
      	// reset the flag 'the modem is in return mode'
      	inReturnMode = false;
		    MainFrame.writeInLog("Reset returnMode");
		    if (alreadyAcquired)
		    { // modems previously acquired
		  	  String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
      	  JOptionPane.showOptionDialog(this,
                                       res.getString("Acquisition_succeeded"),
                                       res.getString("DIALOG"),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.INFORMATION_MESSAGE,
                                       null,options,options[0]);
      }
			else // modems not acquired
				MainFrame.writeInLog("to ATO mode succeeded");
		  // clear fields
	    clearManage(clearButton);
    } // if 2 message or more have been received
    else 
    { // not yet 2 message or more have been received
      MainFrame.writeInLog("ATO timer top, wait for answers");
    }
	  } // else ato timer not reached

    return;
  } // ato timer

	// Is it 'timerReceive1' ?
	if (ev.getSource() == timerReceive1)
	{ // timerReceive1 found
		// timerReceive1 is started by enableReceive(panelSecond), that is, after the second panel
		// has sent. Its expiry means nothing arrived on the first panel in time.
		MainFrame.writeInLog("timerReceive1 expired : allow sending again");


    // search if an error has been received

   	if (panelSecond.port.port.isOpen())
    {
    	MainFrame.writeInLog("The port is opened");
    	// The sending panel's own port is polled for an error reply, with a 2000 time out. Any
    	// reply found is shown in that panel's receive field.
    	String errMayBe = panelSecond.port.getReply(2000,"no msg");
    	if (errMayBe == null)
     	{
      		MainFrame.writeInLog("No error has been received on second panel after the timer has expired on first panel");
    	}
    	else
    	{
      		MainFrame.writeInLog("The error '" + errMayBe + "' has been " +
                      	"received on second panel " +
                    		"after the timer has expired " +
                    		"on first panel");
				panelSecond.rcvPanel.setText(errMayBe,true);
    	}
		}
  	else
  	{
    	MainFrame.writeInLog("The port is closed : can not get the error");
  	}


  // allow first panel to send a message
		disableReceive(panelFirst);

		// The disableReceive call above stops timerReceive1, which would otherwise fire again
		// because Swing timers repeat. enableSend(panelFirst) sets allowSend2 and re-enables the
		// second panel's send button.
		enableSend(panelFirst);
		panelFirst.rcvPanel.setText("",true);

		// set the receive timer indicator to the message before
		int[] ar = new int[2];
		// The expected position is moved past the lost message. false means the error limit has
		// been reached, and the user may open the display window.
		if (panelFirst.handleNotReceivedMessage(receiveIndic1,receiveOffset1,ar))
		{
			receiveIndic1 = ar[0];		// val_toReturn[0] is modified
			receiveOffset1 = ar[1];		// val_toReturn[1] is modified
		}
		else
    { // too many errors
    	String msg = res.getString("Too_many_errors_do");
    	resu = JOptionPane.showOptionDialog(this, msg,
                                          res.getString("RESET"),
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.INFORMATION_MESSAGE,
                                          null,
                                          MainFrame.data.dialogWndAnswerYes,
                                          MainFrame.data.dialogWndAnswerYes[0]);
      if (resu == JOptionPane.YES_OPTION)
        displayErrors();
    }
  	// An empty receive entry is stored, so the received display keeps the same index as the sent
  	// one.
  	stoForReceiveDisplay(panelFirst,"");

  	return;
	} // timerReceive1 found

	// Is it 'timerReceive2' ?
	if (ev.getSource() == timerReceive2)
	{
		// timerReceive2 found
		MainFrame.writeInLog("timerReceive2 expired : allow sending again");

  // search if an error has been received

   	if (panelFirst.port.port.isOpen())
    {
    	MainFrame.writeInLog("The port is opened");
    	String errMayBe = panelFirst.port.getReply(2000,"no msg");
    	if (errMayBe == null)
     	{
      		MainFrame.writeInLog("No error has been received on panel first after the timer has expired on second panel");
    	}
    	else
    	{
      		MainFrame.writeInLog("The error '" + errMayBe + "' has been " +
                      	"received on panel first " +
                    		"after the timer has expired " +
                    		"on second panel");
				panelFirst.rcvPanel.setText(errMayBe,true);
    	}
		}
  	else
  	{
    	MainFrame.writeInLog("The port is closed : can not get the error");
  	}


  // allow second panel to send a message
		disableReceive(panelSecond);

		// Same as above with the roles swapped: timerReceive2 follows a send from the first panel,
		// and this call re-enables the first panel's send button.
		enableSend(panelSecond);
		panelSecond.rcvPanel.setText("",true);

		// set the receive timer indicator to the message before
		int[] ar = new int[2];
		if (panelSecond.handleNotReceivedMessage(receiveIndic2,receiveOffset2,ar))
		{
			receiveIndic2 = ar[0];		// val_toReturn[0] is modified
			receiveOffset2 = ar[1];		// val_toReturn[1] is modified
		}
		else
    { // too many errors
    	String msg = res.getString("Too_many_errors_do");
    	resu = JOptionPane.showOptionDialog(this, msg,
                                          res.getString("RESET"),
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.INFORMATION_MESSAGE,
                                          null,
                                          MainFrame.data.dialogWndAnswerYes,
                                          MainFrame.data.dialogWndAnswerYes[0]);
      if (resu == JOptionPane.YES_OPTION)
        displayErrors();
    }
  	stoForReceiveDisplay(panelSecond,"");

  	return;
	} // timerReceive2 found

  // Buttons are told apart by their action command. Timers are handled above and always return
  // before this point.
  if (action.equals("clear"))
  {
		MainFrame.writeInLog("Click on CLEAR button");
    clearManage(clearButton);
  }
  else if (action.equals("store"))
  { // display button
    displayErrors();
  }
  else if (action.equals("exit"))
  {
		MainFrame.writeInLog("Click on EXIT button");
    this.dispose();
  }
  else
  {
    MainFrame.writeInLog(String.valueOf((new StringBuffer("PeerToPeerDialogWindow::actionPerformed - action '")).append(action).append("' not recognized")));
  }

}


/**	Opens the ports and creates the receive threads
*/
private void openThread()
{
  MainFrame.writeInLog("PeerToPeerDialogWindow::openThread");


	// open the port if not yet done
  synchronized (panelFirst.port)
  {
    // The port may already be open from initModem. It is opened here only if it is not.
    if (panelFirst.port.port.isOpen())
      MainFrame.writeInLog(String.valueOf((new StringBuffer("The port '")).append(panelFirst.port.name).append("' is already opened")));
    else
    {
      try
      {
	      panelFirst.port.port.open();
        panelFirst.port.port.setDTR(true);
      }
      catch(IOException e)
      {
        MainFrame.writeInLog("can not open port ".concat(String.valueOf(panelFirst.port.name)));
      }
      // update the connected modem list
      MainFrame.buildConnectInfo();
    }
  }

  synchronized (panelSecond.port)
  {
    if (panelSecond.port.port.isOpen())
      MainFrame.writeInLog(String.valueOf((new StringBuffer("The port '")).append(panelSecond.port.name).append("' is already opened")));
    else
    {
      try
      {
	      panelSecond.port.port.open();
        panelSecond.port.port.setDTR(true);
      }
      catch(IOException e)
      {
        MainFrame.writeInLog("can not open port ".concat(String.valueOf(panelSecond.port.name)));
      }
      // update the connected modem list
      MainFrame.buildConnectInfo();
    }
  }

  // creates and started the thread
  if (panelFirst.receiveThread != null)
    MainFrame.writeInLog(String.valueOf((new StringBuffer("port '")).append(panelFirst.port.name).append("' : receive thread already created")));
  else
  {
     try
     {
       // A receive thread is created only when none exists. closeThread sets the reference to
       // null, so each activation gets new threads.
       panelFirst.receiveThread = new ReceiveTask(panelFirst.port,panelFirst.rcvPanel,false);
     }
     catch(IOException e)
     { // cannot create thread
       MainFrame.writeInLog("Error in new ReceiveTask : ".concat(String.valueOf(e.getMessage())));
		   String msg = res.getString("Error_in_new")+
                    e.getMessage() + res.getString("Exit");
  		 String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
       JOptionPane.showOptionDialog(null, msg,
  			                            res.getString("CONFIGURATION"),
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.ERROR_MESSAGE,
  				 											 			    null,options,options[0]);
		   // When the receive thread cannot be created, the program ends with status 2.
		   System.exit(2);
     }
     MainFrame.writeInLog("PeerToPeerDialogWindow : thread 1 started");
     panelFirst.receiveThread.start();
  }

  if (panelSecond.receiveThread != null)
    MainFrame.writeInLog(String.valueOf((new StringBuffer("port '")).append(panelSecond.port.name).append("' : receive thread already created")));
  else
  {
    try
    {
      panelSecond.receiveThread = new ReceiveTask(panelSecond.port,panelSecond.rcvPanel,false);
    }
    catch(IOException e)
    { // cannot create thread
      MainFrame.writeInLog("Error in new ReceiveTask : ".concat(String.valueOf(e.getMessage())));
		  String msg = res.getString("Error_in_new")+
                    e.getMessage() + res.getString("Exit");
  		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
      JOptionPane.showOptionDialog(null, msg,
  			                           res.getString("CONFIGURATION"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.ERROR_MESSAGE,
  				 											 			   null,options,options[0]);
		  System.exit(2);
    }
    MainFrame.writeInLog("PeerToPeerDialogWindow : thread 2 started");
    panelSecond.receiveThread.start();
  }

}


/**	Ask the receive threads to stop.<br>
*/
private void closeThread()
{

  MainFrame.writeInLog("PeerToPeerDialogWindow::closeThread");

	// stop permanent send threads if running
	if (panelFirst.permThread != null)
	{
    	MainFrame.writeInLog("A continuous send is running on the 1st panel : stop the permanent send thread");
    	panelFirst.permThread.stopThread();
    	panelFirst.permThread = null;
	}

	if (panelSecond.permThread != null)
	{
    	MainFrame.writeInLog("A continuous send is running on the 2nd panel : stop the permanent send thread");
    	panelSecond.permThread.stopThread();
    	panelSecond.permThread = null;
	}

  // stop receive threads
  if (panelFirst.receiveThread != null)
  {
    panelFirst.receiveThread.stopThread();
    // The reference is cleared so openThread creates a new ReceiveTask on the next activation.
    panelFirst.receiveThread = null;
  }

  if (panelSecond.receiveThread != null)
  {
    panelSecond.receiveThread.stopThread();
    panelSecond.receiveThread = null;
  }

	// This question is asked once per successful acquisition. The flag is cleared whatever the
	// user answers.
	if (updateAfterAcquisition)
	{
		String msg = res.getString("The_modems_have_been") +
			           res.getString("some_tools_may_not_be") +
			           res.getString("do_you_want_to_update");

		int resu = JOptionPane.showOptionDialog(this, msg,
                                            res.getString("UPDATE"),
                                            JOptionPane.DEFAULT_OPTION,
                                            JOptionPane.INFORMATION_MESSAGE,
                                            null,
                                            MainFrame.data.dialogWndAnswerYes,
                                            MainFrame.data.dialogWndAnswerYes[0]);
		if (resu == JOptionPane.YES_OPTION)
		{ // the user want to read the modems again
      Cursor prev = getCursor();

      String name = MainFrame.data.appliDirectory +
		           				MainFrame.data.appliImagePath +
			          	  		MainFrame.data.peerWndIcon;
      Toolkit tk = Toolkit.getDefaultToolkit();
      Image im = tk.getImage(name);
      Cursor cur = tk.createCustomCursor(im , new Point(0,0), "pointeur");
      frame.setAppliCursor(cur,this);

			MtcModemInterface mdm1 = panelFirst.port.modem;
			MtcModemInterface mdm2 = panelSecond.port.modem;

			// close the modem windows if open
			String wndTitle = mdm1.getType() +
			   						    MainFrame.data.modemWndTitleSeparator +
			     							mdm1.getPort().name;
			int pos = MainFrame.FindWindowInList(wndTitle);
			if (pos != -1)
	  	{ // windows yet opened
    		WindowPattern wnd1 = MainFrame.getWindow(pos);
    		wnd1.dispose();
   		}

			wndTitle = mdm2.getType() +
			           MainFrame.data.modemWndTitleSeparator +
			           mdm2.getPort().name;
			pos = MainFrame.FindWindowInList(wndTitle);
			if (pos != -1)
  	  { // windows yet opened
 			  WindowPattern wnd2 = MainFrame.getWindow(pos);
    		wnd2.dispose();
   		}

			// The modem windows for both ports are closed first, then both modems are read again.
			mdm1.init(true, true, false);
			mdm2.init(true, true, false);

      frame.setAppliCursor(prev,this);

		}

		updateAfterAcquisition = false;

	}


  MainFrame.writeInLog(String.valueOf((new StringBuffer("Close the port '")).append(panelFirst.port.name).append("'")));
  synchronized (panelFirst.port)
  { // close the port
    try
    { // clear the DTR before closing
      panelFirst.port.port.setDTR(false);
      panelFirst.port.port.close();
    }
    catch(IOException e)
    {
      MainFrame.writeInLog(String.valueOf((new StringBuffer("Error closing port '")).append(panelFirst.port.name).append("' : ").append(e.getMessage())));
    }
    MainFrame.buildConnectInfo();
  }

   MainFrame.writeInLog(String.valueOf((new StringBuffer("Close the port '")).append(panelSecond.port.name).append("'")));
  synchronized (panelSecond.port)
  { // close the port
    try
    { // clear the DTR before closing
      panelSecond.port.port.setDTR(false);
      panelSecond.port.port.close();
    }
    catch(IOException e)
    {
      MainFrame.writeInLog(String.valueOf((new StringBuffer("Error closing port '")).append(panelSecond.port.name).append("' : ").append(e.getMessage())));
    }
    MainFrame.buildConnectInfo();
  }

}


/**	Called when the CLEAR ALL button of this dialog is pressed.<br>
*/
public void clearManage(JButton clrBtn)
{

  // A panel's own clear button empties its send side and the receive side of the other panel,
  // because messages sent from this panel are checked there.
  if (clrBtn == panelFirst.clearButton)
  {
    // stop the permanent send
    panelFirst.stopPermSend(false);

    // clear the fields
    panelFirst.sendPanel.clearTextFields();
    panelFirst.updateSendFrameLength(0);
    panelFirst.ellapsedTimeInfo.resetTimer();
		panelFirst.resetNbMsgSent();

		// With both indexes at 0, the ring of sent messages for this panel is empty.
		sendIndic1 = 0;
		receiveIndic1 = 0;

    // clear the tab messages
  	for (int i=0;i<tabMessages1.length;i++)
    	tabMessages1[i] = nullString;

    // clear the received fields
    panelSecond.rcvPanel.clearTextFields();
		panelSecond.resetNbMsgReceived();
		panelSecond.resetErrorInfo();

    // clear disply tab
    for (int i=0;i<displaySent1Tab.length;i++)
      displaySent1Tab[i] = nullString;
    posSent1 = 0;
    for (int i=0;i<displayRcv2Tab.length;i++)
      displayRcv2Tab[i] = nullString;
    posRcv2 = 0;
  }
  else if (clrBtn == panelSecond.clearButton)
  {
    // stop the permanent send
    panelSecond.stopPermSend(false);

    // clear the fields
    panelSecond.sendPanel.clearTextFields();
    panelSecond.updateSendFrameLength(0);
    panelSecond.ellapsedTimeInfo.resetTimer();
		panelSecond.resetNbMsgSent();

		sendIndic2 = 0;
		receiveIndic2 = 0;

    // clear the tab messages
  	for (int i=0;i<tabMessages2.length;i++)
    	tabMessages2[i] = nullString;

    // clear the received fields
    panelFirst.rcvPanel.clearTextFields();
		panelFirst.resetNbMsgReceived();
		panelFirst.resetErrorInfo();

    // clear disply tab
    for (int i=0;i<displaySent2Tab.length;i++)
      displaySent2Tab[i] = nullString;
    posSent2 = 0;
    for (int i=0;i<displayRcv1Tab.length;i++)
      displayRcv1Tab[i] = nullString;
    posRcv1 = 0;
  }
  else if (clrBtn == clearButton)
  {
    // stop the permanent send
    panelFirst.stopPermSend(false);

    // clear the fields
    panelFirst.rcvPanel.clearTextFields();
		panelFirst.resetNbMsgReceived();
		panelFirst.resetErrorInfo();

    panelFirst.sendPanel.clearTextFields();
    panelFirst.updateSendFrameLength(0);
    panelFirst.ellapsedTimeInfo.resetTimer();
		panelFirst.resetNbMsgSent();

		sendIndic1 = 0;
		receiveIndic1 = 0;

    // stop the permanent send
    panelSecond.stopPermSend(false);

    // clear the fields
    panelSecond.rcvPanel.clearTextFields();
		panelSecond.resetNbMsgReceived();
		panelSecond.resetErrorInfo();

    panelSecond.sendPanel.clearTextFields();
    panelSecond.updateSendFrameLength(0);
    panelSecond.ellapsedTimeInfo.resetTimer();
		panelSecond.resetNbMsgSent();

		sendIndic2 = 0;
		receiveIndic2 = 0;

    // clear the tab messages
  	for (int i=0;i<tabMessages1.length;i++)
		{
    		tabMessages1[i] = nullString;
     	tabMessages2[i] = nullString;
    }

		// clear disply tab
    for (int i=0;i<displaySent1Tab.length;i++)
    	displaySent1Tab[i] = nullString;
    posSent1 = 0;
    for (int i=0;i<displayRcv2Tab.length;i++)
    	displayRcv2Tab[i] = nullString;
    posRcv2 = 0;
    for (int i=0;i<displaySent2Tab.length;i++)
    	displaySent2Tab[i] = nullString;
    posSent2 = 0;
    for (int i=0;i<displayRcv1Tab.length;i++)
    	displayRcv1Tab[i] = nullString;
    posRcv1 = 0;
  }
  else
  {
    MainFrame.writeInLog("clearManage did not recognize the button");
  }

}


/**	Called when 'display' button is pressed. Build a new window to display the content
	of the display tabs.<br>
*/
public void displayErrors()
{
  displayDialog();
}


private void displayDialog()
{
  // search if a window is opened with the same title
  boolean windowFound = false;
  String currTitle = MainFrame.data.peerWndDisplayTitle;
  int i;

  for (i = 0; i< MainFrame.getWindowNb(); i++)
  {
    WindowPattern wnd = MainFrame.getWindow(i);
    // Only windows of type "window" are compared, so a dialog with the same title is not reused.
    if (wnd.getWindowType().equals("window"))
    {
      if (currTitle.equals(wnd.getTitle())) // the two titles are the same
      {
				if (wnd.isIcon())
				{ // the window is iconified : display it
      		MainFrame.writeInLog("The window was iconified");

					try
					{
						wnd.setIcon(false); // set the display mode to 'display'
					}
					catch(PropertyVetoException e)
      		{
       		MainFrame.writeInLog(String.valueOf((new StringBuffer("error in setIcon-False( '")).append(wnd.getTitle()).append("' : ").append(e.getMessage())));
      		}
				}
				// An existing display window is focused instead of opening a second one.
				MainFrame.setCurrentWindow(i); // get the focus
				windowFound=true;
        break;
      }
    }
  }

  if (! windowFound)
  { // no windows with the same title : need to create a new one

    PeerToPeerResuWindow wnd = new PeerToPeerResuWindow(frame, // MainProgram
                                                        frame.windowDesk, // JdesktopPane
                                                        this, // DialogWindowInterface
                                                        MainFrame.data.peerWndDisplayTitle, // dialog title
                                                        MainFrame.data.peerWndIcon,
                                                        true, // closable
                                                        true, // resizable
                                                        "window"); // window

    // The new window is centred over this one at half its width. Example: with x = 100 and width
    // 800, it starts at x = 300 and is 400 wide.
    int posX = (this.getLocation().x)+(((this.getSize().width)/4));
    int width = (this.getSize().width)/2;
    wnd.init(posX,
             this.getLocation().y,
             this.getSize().height,
             width,
             MainFrame.toColor(MainFrame.data.colorPeerToPeer,"win.frame.backgroundColor"));

    // build a DisplayPanel with the display tabs
    DisplayDialogPanel panel = new DisplayDialogPanel(frame,
                                                      wnd,
                                                      // Interface
                                                      this);
    panel.init(displaySent1Tab,
               displaySent2Tab,
               panelFirst.port.name,
               posSent1,
               displayRcv1Tab,
               displayRcv2Tab,
               panelSecond.port.name,
               posSent2);

    panel.displayHistoric();
    wnd.setDialogResult(panel); // Pass the tab string argument

    // The modal layer keeps the display window above frames in the default layer.
    frame.windowDesk.add(wnd, JLayeredPane.MODAL_LAYER);
    frame.putInWindowList(wnd);

  }

}


/**	Implements the DialogWindowInterface .
Return the window title (saved in superclass Windowpattern) .<br>
* @return the title of the dialog window.
*/
public String getDialogTitle()
{
  return getTitle();
}


/**	Implements the TxRxCheckPanelInterface to get the next sending message Id in integer format
  * @return the number of the next message to be send by this modem.
	*/
public int getMsgId(TxRxPanelInterface txrxPanel)
{
  // Any panel other than the first gets the second panel's index.
  if (panelFirst == txrxPanel)
    return ( sendIndic1 );
  else
    return ( sendIndic2 );
}


/**	Implements the TxRxCheckPanelInterface .<br>
* Store the string in the tab msg.
**** save the char in tab<i>Message present at position (_sendIndic_).<br>
* increases _sendIndic_.<br>
* if _sendIndic_ reaches tab<i>Message.length, rolls _sendIndic_ to 0.<br>
**** Check that the msg queue (array) is not full.<br>
*
* @param txrxPanel the panel which sends the message
* @param msg the string to store
* @return the id associated to the stored message
*/
public int storeSendMsg(TxRxPanelInterface txrxPanel, String msg, boolean cmpOn)
{
  int toReturn;

  // check if the panel exist and store the message in the msg tab
  if (panelFirst == txrxPanel)
  {
    String tmpMsg = "";
    // translate the bytes of the message
    byte[] byteArray = msg.getBytes();
    int i;
    for (i=0; i<byteArray.length; i++)
      tmpMsg = tmpMsg + MainFrame.translation(byteArray[i]);
    tabMessages1[sendIndic1] = tmpMsg;
    toReturn = sendIndic1;
    sendIndic1++;
    // The array is used as a ring. With an array size of 4, after a send at index 3 the next send
    // goes to index 0.
    if (sendIndic1 == tabMessages1.length)
      sendIndic1 = 0;
    MainFrame.writeInLog("tab1Message filled to pos ".concat(String.valueOf(sendIndic1)));
    // check that the max nb of msg not received is not reached
    if (sendIndic1 == receiveIndic1)
    {
      String errorMsg = res.getString("Max_nb_of_not") +
			                  panelFirst.port.name + "\n" +
                        res.getString("Please_clear_all_and");
      MainFrame.writeInLog(errorMsg);
  		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
    	JOptionPane.showOptionDialog(this, errorMsg,
  			                             res.getString("SENDING_ERROR"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE,
  				                           null,options,options[0]);
		}
  }
  else if (panelSecond == txrxPanel)
  {
    String tmpMsg = "";
    // translate the bytes of the message
    byte[] byteArray = msg.getBytes();
    int i;
    for (i=0; i<byteArray.length; i++)
      tmpMsg = tmpMsg + MainFrame.translation(byteArray[i]);
    tabMessages2[sendIndic2] = tmpMsg;
    toReturn = sendIndic2;
    sendIndic2++;
    if (sendIndic2 == tabMessages2.length)
      sendIndic2 = 0;
    MainFrame.writeInLog("tab2Message filled to pos ".concat(String.valueOf(sendIndic2)));
    // check that the max nb of msg not received is not reached
    if (sendIndic2 == receiveIndic2)
    {
      String errorMsg = res.getString("Max_nb_of_not") +
			                  panelSecond.port.name + "\n" +
                        res.getString("Please_clear_all_and");
      MainFrame.writeInLog(errorMsg);
  		String options[] = { MainFrame.data.dialogWndAnswerValid[0] };
    	JOptionPane.showOptionDialog(this, errorMsg,
  			                             res.getString("SENDING_ERROR"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE,
  				                           null,options,options[0]);
		}
  }
  else
  {
    MainFrame.writeInLog("storeSendMsg : TxRxPanel not recognized");
    toReturn = 0;
  }
  return ( toReturn );
}


/**	Implements the TxRxCheckPanelInterface .<br>
  	* * Stop the permanent send of the other (Modem to Moden window)
	*/
public void stopPermSendOnError(TxRxPanelInterface txrxPanel)
{
  // search the other panel and stop the permanent send
  if (panelFirst == txrxPanel)
    panelSecond.stopPermSend(false);
  else if (panelSecond == txrxPanel)
    panelFirst.stopPermSend(false);
  else
    MainFrame.writeInLog("PeerToPeerDialogWindow::stopPermSendOnError - panel not found");
}


/**	Implements the TxRxCheckPanelInterface.<br>
* Compares the received message with the messages sent by the other panel
* and saves the next position to start the comparison from and the associated offset.<br>
*
* @param txrxPanel the TxRxCheckPanel which received the message
* @param msgId the id of the received message
* @param msg the received string
* @return 0 if no new message has been received or in acquisition / return mode, 1 otherwise
*/
public int cmpWithMsgSent(TxRxPanelInterface txrxPanel, int msgId, String msg)
{
  MainFrame.writeInLog(String.valueOf((new StringBuffer("PeerToPeerDialogWindow::cmpWithMsgSent with message n\u00b0 ")).append(msgId).append(" : '").append(msg).append("'")));

  int toReturn = 1;

	try
	{

  	// Lines received during acquisition or return mode are modem replies. handleAcquisition counts
  	// them, and they are not compared with test messages.
  	if (inAcquisitionMode || inReturnMode)
  	{ // in acquisition or return mode
    		MainFrame.writeInLog("No store msg while in acquisition");
    		return 0;
  	}

  	if (panelFirst == txrxPanel)
  	{
    	int[] newPos = new int[2];
    	// The first panel receives what the second panel sent. It is therefore compared with
    	// tabMessages2, and receiveIndic2 and receiveOffset2 are advanced.
    	boolean resu = panelFirst.handleErrorMsg (tabMessages2, receiveIndic2, receiveOffset2, msg, msgId, newPos);

    	MainFrame.writeInLog("new pos = " + newPos[0] + " and new offset = " + newPos[1]);
    	if (resu == false)
    	{ // too many errors
      		String msg1 = res.getString("Too_many_errors_do");
      		int resu1 = JOptionPane.showOptionDialog(this, msg1,
                                               res.getString("RESET"),
                                               JOptionPane.DEFAULT_OPTION,
                                               JOptionPane.INFORMATION_MESSAGE,
                                               null,
                                               MainFrame.data.dialogWndAnswerYes,
                                               MainFrame.data.dialogWndAnswerYes[0]);
      		if (resu1 == JOptionPane.YES_OPTION)
			displayErrors();
    	}

    	if ((receiveIndic2 == newPos[0]) && (receiveOffset2 == newPos[1]))
    	{ // no new message
			MainFrame.writeInLog("No new message received");
      	toReturn = 0;
    	}
    	else
    	{ // new message
      	// The count of messages not received drops only when the position moves to another
      	// message, not when only the offset inside the same message moves.
      	if (newPos[0] != receiveIndic2)
        	panelSecond.decrNbNotReceived();
      	receiveIndic2 = newPos[0]; // val[0] is modified
      	receiveOffset2 = newPos[1]; // val[1] is modified
    	}
  	}
  	else if (panelSecond == txrxPanel)
  	{
    	int[] newPos = new int[2];
    	// The second panel receives what the first panel sent, so it is compared with
    	// tabMessages1.
    	boolean resu = panelSecond.handleErrorMsg (tabMessages1, receiveIndic1, receiveOffset1, msg, msgId, newPos);

    	MainFrame.writeInLog("new pos = " + newPos[0] + " and new offset = " + newPos[1]);
    	if (resu == false)
    	{ // too many errors
      		String msg1 = res.getString("Too_many_errors_do");
      		int resu1 = JOptionPane.showOptionDialog(this, msg1,
                                               res.getString("RESET"),
                                               JOptionPane.DEFAULT_OPTION,
                                               JOptionPane.INFORMATION_MESSAGE,
                                               null,
                                               MainFrame.data.dialogWndAnswerYes,
                                               MainFrame.data.dialogWndAnswerYes[0]);
      		if (resu1 == JOptionPane.YES_OPTION)
			displayErrors();
    	}

    	if ((receiveIndic1 == newPos[0]) && (receiveOffset1 == newPos[1]))
    	{ // no new message
			MainFrame.writeInLog("No new message received");
      	toReturn = 0;
    	}
    	else
    	{ // new message
      	if (newPos[0] != receiveIndic1)
        	panelFirst.decrNbNotReceived();
      	receiveIndic1 = newPos[0]; // val[0] is modified
      	receiveOffset1 = newPos[1]; // val[1] is modified
    	}
  	}
  	else
     	MainFrame.writeInLog("TxRxCheckPanel not recognized !");
	} // end of TRY
	catch (Exception e)
	{ // send an exception
		// Any exception is logged and the method still returns 1.
		MainFrame.writeInLog(String.valueOf((new StringBuffer("cmpWithMsgSent on '")).append(((TxRxCheckPanel)txrxPanel).port.name).append("' had an exception : ").append(e.getMessage())));
	}

	return ( toReturn );

}


public void stoForSendDisplay(TxRxPanelInterface panel, String msg)
{
  if (panelFirst == panel)
  {
    MainFrame.writeInLog(String.valueOf((new StringBuffer("PeerToPeerDialogWindow::stoForSendDisplay(")).append(panelFirst.port.name).append(")")));
		// store message sent
    displaySent1Tab[posSent1] = msg;

    // delete all stored messages received from the first sending to _posSent_
    int tmpPos = posRcv2;
  	MainFrame.writeInLog(String.valueOf((new StringBuffer("delete send msg from ")).append(tmpPos).append(" to ").append(posSent1)));
    // This clears the stale received entries up to the new sent slot. With arrays of 5, posRcv2 =
    // 3 and posSent1 = 1, slots 3, 4 and 0 are cleared.
    while (tmpPos != posSent1)
    {
      displayRcv2Tab[tmpPos] = "";
      tmpPos++;
      if (tmpPos == displayRcv2Tab.length)
        tmpPos = 0;
    }
    // After this step the next reception of the second panel lands in the same slot as this sent
    // message, which pairs the two in the display.
    posRcv2 = posSent1;

    // go to the next message
    posSent1++;
    if (posSent1 == displaySent1Tab.length)
      posSent1 = 0;
  }
  else if (panelSecond == panel)
  {
    MainFrame.writeInLog(String.valueOf((new StringBuffer("PeerToPeerDialogWindow::stoForSendDisplay(")).append(panelSecond.port.name).append(")")));
   	// store message sent
    displaySent2Tab[posSent2] = msg;

    // delete all the stored messages received from the second sending to _posSent_
    int tmpPos = posRcv1;
  	MainFrame.writeInLog(String.valueOf((new StringBuffer("delete send msg from ")).append(tmpPos).append(" to ").append(posSent2)));
   	while (tmpPos != posSent2)
    {
      displayRcv1Tab[tmpPos] = "";
      tmpPos++;
      if (tmpPos == displayRcv1Tab.length)
        tmpPos = 0;
    }
    posRcv1 = posSent2;

    // go to the next message
    posSent2++;
    if (posSent2 == displaySent2Tab.length)
      posSent2 = 0;
  }
	else
		MainFrame.writeInLog("PeerToPeerDialogWindow::stoForSendDisplay : panel not found");

  MainFrame.writeInLog("PeerToPeerDialogWindow::stoForSendDisplay - end");
}


public void stoForReceiveDisplay(TxRxPanelInterface panel, String msg)
{
  MainFrame.writeInLog("PeerToPeerDialogWindow::stoForReceiveDisplay");

  if (panelFirst == panel)
  {
    displayRcv1Tab[posRcv1] = msg;
    posRcv1++;
    if (posRcv1 == displayRcv1Tab.length)
     posRcv1 = 0;

    // delete all sent messages between the message sent before the first receive msg and _posRcv_
    int tmpPos = posSent2;
  	MainFrame.writeInLog(String.valueOf((new StringBuffer("delete rcv msg from ")).append(tmpPos).append(" to ").append(posRcv1)));
    // This clears the sent entries of the other panel that no reception will match. With arrays of
    // 5, posSent2 = 4 and posRcv1 = 2, slots 4, 0 and 1 are cleared.
    while (tmpPos != posRcv1)
    {
      displaySent2Tab[tmpPos] = "";
      tmpPos++;
      if (tmpPos == displaySent2Tab.length)
        tmpPos = 0;
    }
    // The next message sent by the second panel is then stored in the slot after this reception.
    posSent2 = posRcv1;
  }
  else if (panelSecond == panel)
  {
    displayRcv2Tab[posRcv2] = msg;
    posRcv2++;
    if (posRcv2 == displayRcv2Tab.length)
     posRcv2 = 0;

    // delete all sent messages between the message sent before the first receive msg and _posRcv_
    int tmpPos = posSent1;
  	MainFrame.writeInLog(String.valueOf((new StringBuffer("delete rcv msg from ")).append(tmpPos).append(" to ").append(posRcv2)));
    while (tmpPos != posRcv2)
    {
  		displaySent1Tab[tmpPos] = "";
      tmpPos++;
      if (tmpPos == displaySent1Tab.length)
        tmpPos = 0;
    }
    posSent1 = posRcv2;
  }
  else
  {
    MainFrame.writeInLog("PeerToPeerDialogWindow::stoForReceiveDisplay : panel not found");
  }
}


/**
	Allows panels to set the id to be used to send message
	@param panel the panel which wants to change the next message id
	@param id the next message id in integer
*/
public void setNextMessageId(TxRxPanelInterface panel, int id)
{
	// convert a negative (signed byte) id to a positive one
  if (id < 0)
    id = id + 256;
  // After the conversion above, an id that came from a signed byte lies in 0..255: -1 becomes 255
  // and -128 becomes 128.
  if (panel == panelFirst)
  {
    sendIndic1 = id;
  }
  else if (panel == panelSecond)
  {
    sendIndic2 = id;
  }
}


/**
	Called by the TxRxPanel after sending a message with success, to
	enable reception of any message.<br>
	Start the acknowledge timer of the other panel.<br>
	If no acknowledge is received, the second panel will be able to send a message
	after the end of the timer.
*/
public synchronized void enableReceive(TxRxPanelInterface panel)
{
	// Is it 'panelFirst' ?
	if (panelFirst == panel)
	{ // panel found
		// During acquisition no receive timer is started, because the replies are acknowledgements
		// and not test messages.
		if (! inAcquisitionMode)
			timerReceive2.start();		// activate the timerReceive2
	} // panel found
	// Is it 'panelSecond' ?
	else if (panelSecond == panel)
	{
		if (! inAcquisitionMode)
			timerReceive1.start();		// activate the timerReceive1
	}
	else // unable to enable
 	{
  	MainFrame.writeInLog("Unable to enableReceive : panel unknown");
		// A panel that is not one of the two ends the program with status 4. The same holds in
		// disableReceive, enableSend, disableSend and isSendEnabled.
		System.exit(4);
	}

}


/**
Stop the timersReceive.
*/
public synchronized void disableReceive(TxRxPanelInterface panel)
{
	// Is it 'panelFirst' ?
	if (panelFirst == panel)
	{
		timerReceive1.stop();		// stop timerReceive1 : a message is received
	}
	// Is it 'panelSecond' ?
	else if (panelSecond == panel)
	{
		timerReceive2.stop();		// stop timerReceive2 : a message is received
	}
	else// unable to disable
 	{
  		MainFrame.writeInLog("Unable to disableReceive : panel unknown");
		System.exit(4);
	}


}


/**
	Called by the TxRxPanel after receiving a message with success, to
	enable sending of a message from the other panel.
*/
public synchronized void enableSend(TxRxPanelInterface panel)
{
	// Is it 'panelFirst' ?
	if (panelFirst == panel)
	{
		// enableSend on one panel releases the other panel's send button. The guard avoids
		// enabling it twice.
		if (allowSend2)
			MainFrame.writeInLog("enableSend : allowSend2 already true");
		else
		{
			allowSend2 = true;				// allowSend2 true
			panelSecond.enableSendButton();       	// enable the 'send' button
		}
	}
	// Is it 'panelSecond' ?
	else if (panelSecond == panel)
	{
		if (allowSend1)
			MainFrame.writeInLog("enableSend : allowSend1 already true ");
		else
		{
			allowSend1 = true;				// allowSend1 true
			panelFirst.enableSendButton();        	// enable the 'send' button
		}
	}
	else// unable to enableSend
 	{
  	MainFrame.writeInLog("Unable to enableSend : panel unknown");
		System.exit(4);
	}

}


/**
* Called after sending a message . Reset the corresponding boolean.
*/
public synchronized void disableSend(TxRxPanelInterface panel)
{
	// Is it 'panelFirst' ?
	if (panelFirst == panel)
	{
		// disableSend acts on the calling panel itself, unlike enableSend.
		if (! allowSend1)
			MainFrame.writeInLog("disableSend : allowSend1 already reset ");
		else
		{
			allowSend1 = false;				// allowSend1 to false
			panelFirst.disableSendButton();       // disable the 'send' button
		}
	}
	// Is it 'panelSecond' ?
	else if (panelSecond == panel)
	{
		if (! allowSend2)
			MainFrame.writeInLog("disableSend : allowSend2 already reset");
		else
		{
			allowSend2 = false;				// allowSend2 to false
			panelSecond.disableSendButton();      // disable the 'send' button
		}
	}
	else // unable to disable send
	{
  		MainFrame.writeInLog("Unable to disableSend : panel unknown");
		System.exit(4);
	}

}


/**
*	Query the ThreadManager about it status (receive authorized or not).<br>
*/
public synchronized boolean isReceiveEnabled(TxRxPanelInterface panel)
{
	// Reception is always allowed here. Only sending is gated, by allowSend1 and allowSend2.
	return ( true );
}


/**
* Query the ThreadManager about it's status.<br>
*/
public boolean isSendEnabled(TxRxPanelInterface panel)
{
	// Is it 'panelFirst' ?
	if (panelFirst == panel)
    return ( allowSend1 );
	// Is it 'panelSecond' ?
	else if (panelSecond == panel)
		return ( allowSend2 );
	else // unknown panel
 	{
  		MainFrame.writeInLog("Unable to send isReceiveEnable");
		System.exit(4);
	}
	return false;
}


} // end of PeerToPeerDialogWindow class
