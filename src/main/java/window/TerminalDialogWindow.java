/*
 * Puts two serial modems into a joint session: both are switched to command mode, checked for a
 * compatible pairing, prepared with AT register writes and, for a master and slave pair, sent into
 * an acquisition mode so the slave takes on the master's settings, then returned to operating
 * mode. Activating the frame runs initModem, which opens the ports and chains initStep and
 * acquisitionStep. The acquisition and the return to operating mode finish asynchronously:
 * handleAcquisition counts incoming replies in nbAnswer, and two 100 ms Swing timers ticking into
 * actionPerformed decide success or timeout. Deactivating or closing the frame stops the receive
 * threads and closes both ports.
 */
package window;

import configure.ConfigAcquisition;
import configure.ConfigModem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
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
import serial.TxRxCheckPanel;
import serial.TxRxPanel;
import serial.TxRxPanelInterface;

/**
 * The TerminalDialogWindow class allows 2 modems to dialog together
 * in order to do an auto-detect and auto-configure of the slave modem
 *
 */
public class TerminalDialogWindow extends WindowPattern
                                  implements InternalFrameListener,
                                             ActionListener,
                                             DialogWindowInterface
{
	/**
	 * Strings for dialog messages and titles, loaded in the constructor from the window package
	 * bundle whose name comes from the application data.
	 */
	private ResourceBundle res;

    /**
     * Left and right send/receive panels; each keeps the port it was built with, which
     * getFirstPort, getSecondPort, openThread and closeThread read back.
     */
    private TxRxPanel panelFirst, panelSecond;
    /**
     * Ports of the first and second modem, set in jbInit; handleMessage on them sends one command
     * and yields the reply, and a null result is treated everywhere in this class as no reply.
     */
    private MtcPort p1, p2;
    /**
     * Per-modem command strings, expected acknowledgements and timeouts, looked up in
     * MainFrame.data.modemArray at the position each modem reports.
     */
    private ConfigModem cfg1, cfg2;

    /**
     * True from the end of acquisitionStep until the acquisition timer decides success or failure;
     * while set, handleAcquisition counts every received line and returns true for it.
     */
    private boolean inAcquisitionMode = false;
    /**
     * True while the modems are being sent back to operating mode with the replies awaited by the
     * ATO timer; set by toCommStep(false) and cleared only when that timer sees two replies.
     */
    private boolean inReturnMode = false;
    /**
     * Set once the acquisition timer sees enough replies; afterwards initModem skips the init and
     * acquisition steps, and a successful return to operating mode shows the success dialog.
     */
    private boolean alreadyAcquired = false;
    /**
     * Keeps the window's tree entries from being added twice, since the frame can be activated
     * many times; cleared when the frame closes.
     */
    private boolean toolInTree=false;
    /**
     * Set on a successful acquisition so that closeThread offers, once, to reload both modems'
     * configurations.
     */
    private boolean updateAfterAcquisition = false;
    /**
     * Replies seen by handleAcquisition in the current phase; read and changed through the
     * synchronized helpers below, apart from the reset on activation.
     */
    private int nbAnswer = 0;

    /**
     * Ticks every 100 ms during an acquisition; acqTimerTop counts its ticks against
     * cfg1.timeOut.acquisition.
     */
    private Timer acqTimer;
    private int acqTimerTop=0;
    /**
     * Ticks every 100 ms while waiting for both modems to answer the return to operating mode;
     * atoTimerTop counts its ticks against cfg1.timeOut.fromHayes.
     */
    private Timer atoTimer;
    private int atoTimerTop=0;

    /**
     * The Constructor
     * creates the dialog window with its title and icon
     */
    public TerminalDialogWindow( MainFrame frm, JDesktopPane parent, String lbl, String icon )
    {
        // The last argument given to the base window names the kind of window; the two flags are
        // passed as they stand.
        super( frm, parent, lbl, icon, false, true, "dialog" );
		res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
		
        // Both timers report to this object's actionPerformed, which tells them apart by event
        // source. They are created stopped and are started only by handleAcquisition and
        // toCommStep. With a 100 ms period a timeout of 3000 ms allows 30 ticks, so the limit is
        // passed on the 31st tick, about 3.1 s after start.
        acqTimer = new Timer(100, this);
        atoTimer = new Timer(100, this);
    }

    /**
     * The initialization function
     */
    public boolean init( int x, int y, int l, int w, Color color, MtcPort p1, MtcPort p2 )
    {
        // Any exception while building the window is logged and turned into false, so the caller
        // sees a plain failure instead of an exception.
        try
        {
            return( jbInit(x, y, l, w, color, p1, p2 ) );
        }catch( Exception e )
        {
            MainFrame.writeInLog("error in TerminalDialogWindow::jbInit");
            return( false );
        }
    }
    
    /**
     * Synchronized like the other two counter helpers, so handleAcquisition and the timer ticks
     * read and change the count under this window's monitor.
     */
    private synchronized int getNbAnswer()
    {
    	return( nbAnswer );
    }
    
    private synchronized void incrNbAnswer()
    {
    	nbAnswer++;
    }
    
    private synchronized void resetNbAnswer()
    {
    	nbAnswer=0;
    }

    /**
     * TerminalDialogWindow::initModem
     * returns true if init is OK, false otherwise
     */
    private boolean initModem( MtcPort port1, MtcPort port2 )
    {
        // Open the ports
        if( !port1.port.isOpen() )
        {
            // Each port is opened only if it is closed, so a port already open is reused as it is.
            // A failure to open either port ends the whole initialization with false before any
            // command is sent.
            MainFrame.writeInLog( "Open port " + port1.name );
            try
            {
                port1.port.open();
                // sets DTR as long as the port is open
                port1.port.setDTR( true );
            }
            catch( IOException e )
            {
                MainFrame.writeInLog( "can not open port " + port1.name );
                return( false );
            }
            // Refreshes the application's connection display after a port changes state; done for
            // each port actually opened here.
            MainFrame.buildConnectInfo();
        }

        if( !port2.port.isOpen() )
        {
            MainFrame.writeInLog( "Open port " + port2.name );
            try
            {
                port2.port.open();
                // sets DTR as long as the port is open
                port2.port.setDTR( true );
            }
            catch( IOException e )
            {
                MainFrame.writeInLog( "can not open port " + port2.name );
                return( false );
            }
            MainFrame.buildConnectInfo();
        }

        // Once an acquisition has succeeded, later activations only reopen the ports and skip
        // every modem command, returning true.
        if( alreadyAcquired )
        {
            MainFrame.writeInLog("acquisition already done, end initModem");
            return( true );
        }

        // The steps run in order and stop at the first failure: initStep puts both modems in
        // command mode, then acquisitionStep either completes the link or starts an asynchronous
        // acquisition. A true result therefore only means nothing has failed so far, not that the
        // acquisition is finished.
        boolean resu = initStep( );
        if( resu == false )
        {
            return( false );
        }

        resu = acquisitionStep( );
        if( resu == false )
        {
            return( false );
        }

        MainFrame.writeInLog( "Modem initialization succeeded" );

        return( true );
    }

    /**
     * The initialization step
     */
    private boolean initStep( )
    {
        // Runs four exchanges in a fixed order: Hayes (command) mode on modem 1 then modem 2, then
        // an auto-repeat reset on modem 1 then modem 2. Each command is the message form, or the
        // register form when the message form is empty; when both are empty the exchange is
        // skipped and logged. The first failure returns false, so a silent modem 1 means modem 2
        // is never contacted.
        String msg = "";
        String str = "";

        MainFrame.writeInLog( "TerminalDialogWindow::initStep" );

        // The Hayes switch passes false as the second argument and uses the toHayes timeout,
        // unlike the auto-repeat commands below, which pass true and the general hayes timeout.
        str = cfg1.command.toHayesMessage;
        if( str.equals("") )
        {
            str = cfg1.command.toHayesRegister;
        }

        if( str.equals("") )
        {
            MainFrame.writeInLog( "no command to switch to HAYES mode on " + cfg1.type + " modem" );
        }
        else
        {
            MainFrame.writeInLog( "time out 1 = "+ cfg1.timeOut.toHayes );
            String answer = p1.handleMessage( str, false, cfg1.timeOut.toHayes, true );
            // A null reply means modem 1 did not answer at all; the user gets a warning with a
            // single confirm button before the step returns false.
            if( answer == null )
            {
                // no answer received
                MainFrame.writeInLog("no modem : the dialog can not be established : return");
                msg = res.getString("no_modem_the_dialog1");
                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( this, msg, res.getString("DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                return( false );
            }

            String ans1 = cfg1.answer.ack1;
            String ans2 = cfg1.answer.ack2;

            // A reply is accepted when it begins with ack1 or ack2. An empty acknowledgement never
            // matches, and the length test keeps substring in range. Example: ack1 "OK", ack2
            // empty, reply "OK" followed by a line end gives longEnough1 true and a matching
            // two-character prefix, so it passes; a reply "ERROR" fails both tests. If both
            // acknowledgements are empty, every reply is rejected.
            boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
            boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);

            boolean beginEq1 = false;
            boolean beginEq2 = false;

            if( longEnough1 )
            {
                beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
            }

            if( longEnough2 )
            {
                beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
            }

            // A wrong reply to the Hayes switch is only logged, while a missing reply also shows a
            // dialog.
            if( !beginEq1 && !beginEq2 )
            {
                MainFrame.writeInLog( "The modem answered '" + answer + "' (wanted '" + cfg1.answer.ack1 + "' or '" + cfg1.answer.ack2 + "') : return");
                return( false );
            }
        }

        // Same Hayes switch for modem 2, with its own command, timeout and acknowledgements.
        str = cfg2.command.toHayesMessage;
        if( str.equals("") )
        {
            str = cfg2.command.toHayesRegister;
        }

        if( str.equals("") )
        {
            MainFrame.writeInLog( "no command to switch to HAYES mode on " + cfg2.type + " modem" );
        }
        else
        {
            MainFrame.writeInLog( "time out 2 = "+ cfg2.timeOut.toHayes );
            String answer = p2.handleMessage( str, false, cfg2.timeOut.toHayes, true );
            if( answer == null )
            {
                // no answer received
                MainFrame.writeInLog("no modem : the dialog can not be established : return");

                msg = res.getString("no_modem_the_dialog1");
                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( this, msg, res.getString("DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                return( false );
            }

            String ans1 = cfg2.answer.ack1;
            String ans2 = cfg2.answer.ack2;

            boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
            boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);

            boolean beginEq1 = false;
            boolean beginEq2 = false;

            if( longEnough1 )
            {
                beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
            }

            if( longEnough2 )
            {
                beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
            }

            if( !beginEq1 && !beginEq2 )
            {
                MainFrame.writeInLog( "The modem answered '" + answer + "' (wanted '" + cfg2.answer.ack1 + "' or '" + cfg2.answer.ack2 + "') : return");

                return( false );
            }
        }

        // Auto-repeat is reset on each modem only after both have accepted the Hayes switch.
        str = cfg1.command.autoRepeatMessage;
        if( str.equals("") )
        {
            str = cfg1.command.autoRepeatRegister;
        }

        if( str.equals("") )
        {
            MainFrame.writeInLog( "no command to reset auto-repeat mode on " + cfg1.type + " modem" );
        }
        else
        {
            // Auto-repeat uses the general hayes timeout and a true second argument, unlike the
            // Hayes switch above.
            String answer = p1.handleMessage( str, true, cfg1.timeOut.hayes, true );

            if( answer == null )
            {
                // no answer received
                MainFrame.writeInLog("no modem : the dialog can not be established : return");

                msg = res.getString("no_modem_the_dialog1");
                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( this, msg, res.getString("DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                return( false );
            }

            String ans1 = cfg1.answer.ack1;
            String ans2 = cfg1.answer.ack2;

            boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
            boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);

            boolean beginEq1 = false;
            boolean beginEq2 = false;

            if( longEnough1 )
            {
                beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
            }

            if( longEnough2 )
            {
                beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
            }

            // For the auto-repeat command a wrong reply is shown to the user in a configuration
            // dialog as well as logged.
            if( !beginEq1 && !beginEq2 )
            {
                msg = "'" + answer + res.getString("_The_modem_answered_a");
                
                MainFrame.writeInLog( msg );

            	String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( this, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                return( false );
            }
        }

        // Same auto-repeat reset for modem 2.
        str = cfg2.command.autoRepeatMessage;
        if( str.equals("") )
        {
            str = cfg2.command.autoRepeatRegister;
        }

        if( str.equals("") )
        {
            MainFrame.writeInLog( "no command to reset auto-repeat mode on " + cfg2.type + " modem" );
        }
        else
        {
            String answer = p2.handleMessage( str, true, cfg2.timeOut.hayes, true );

            if( answer == null )
            {
                // no answer received
                MainFrame.writeInLog("no modem : the dialog can not be established : return");

                msg = res.getString("no_modem_the_dialog1");
                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( this, msg, res.getString("DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                return( false );
            }

            String ans1 = cfg2.answer.ack1;
            String ans2 = cfg2.answer.ack2;

            boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
            boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);

            boolean beginEq1 = false;
            boolean beginEq2 = false;

            if( longEnough1 )
            {
                beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
            }

            if( longEnough2 )
            {
                beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
            }

            if( !beginEq1 && !beginEq2 )
            {
                msg = "'" + answer + res.getString("_The_modem_answered_a");
                
                MainFrame.writeInLog( msg );

            	String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( this, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                return( false );
            }
        }

        // Reached when all four exchanges either passed or were skipped for lack of a command.
        return( true );
    }

    /**
     * TerminalDialogWindow::toCommStep
     * sends the modems in operating mode
     * when no answer is expected, the ATO timer waits for the two answers
     * returns true if OK, false otherwise
     */
    private boolean toCommStep( boolean answerExpected )
    {
        // With answerExpected false the replies are awaited asynchronously: the ATO tick counter
        // is zeroed, the timer started and inReturnMode set before any command is sent, so replies
        // that arrive during the sends are already counted by handleAcquisition. The timer then
        // judges success from nbAnswer, not from this method's result.
        if( !answerExpected )
        {
            atoTimerTop = 0;
            atoTimer.start();
            inReturnMode = true;
            MainFrame.writeInLog( "atoTimer started : waits for two answers" );
        }

        // A failure on modem 1 does not stop the attempt on modem 2; both commands are sent when
        // present, and any failure makes the result false.
        boolean answered = true;

        String msgMode = cfg1.command.toOperatingModeMessage;
        if( msgMode.equals("") )
        {
            msgMode = cfg1.command.toOperatingModeRegister;
        }

        if( msgMode.equals("") )
        {
            MainFrame.writeInLog( "no command to set operating mode on" + cfg1.type + " modem" );
        }
        else
        {
            // The last argument is answerExpected itself. The reply is judged in three cases: null
            // is a failure only when a reply was expected; a reply when one was expected must
            // begin with ack1 or ack2; a reply when none was expected counts as a failure.
            String answer = p1.handleMessage( msgMode, true, cfg1.timeOut.fromHayes, answerExpected );
            if( answer == null )
            {
                if( answerExpected )
                {
                    MainFrame.writeInLog("no modem : the dialog can not be established");

                    String msg = res.getString("no_modem_the_dialog1");
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    JOptionPane.showOptionDialog( this, msg, res.getString("DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                    answered = false;
                }
                else
                {
                    // no answer was expected
                    MainFrame.writeInLog( "no answer expected : OK" );
                }
            }
            else if( answerExpected )
            {
                String ans1 = cfg1.answer.ack1;
                String ans2 = cfg1.answer.ack2;

                boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
                boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);

                boolean beginEq1 = false;
                boolean beginEq2 = false;

                if( longEnough1 )
                {
                    beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                }

                if( longEnough2 )
                {
                    beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                }

                // A wrong acknowledgement is logged without a dialog, unlike a missing one.
                if( !beginEq1 && !beginEq2 )
                {
                    // the modem answered a problem
                    MainFrame.writeInLog( "'" + answer + "' : The modem answered a problem" );

                    answered = false;
                }
            }
            else
            {
                // receive an answer when no answer was expected
                MainFrame.writeInLog( "No answer expected but received '" + answer + "'" );

                answered = false;
            }
        }

        // Same sequence for modem 2, with its own command and fromHayes timeout.
        msgMode = cfg2.command.toOperatingModeMessage;
        if( msgMode.equals("") )
        {
            msgMode = cfg2.command.toOperatingModeRegister;
        }

        if( msgMode.equals("") )
        {
            MainFrame.writeInLog( "no command to set operating mode on " + cfg2.type + " modem" );
        }
        else
        {
            String answer = p2.handleMessage( msgMode, true, cfg2.timeOut.fromHayes, answerExpected );
            if( answer == null )
            {
                if( answerExpected )
                {
                    MainFrame.writeInLog("no modem : the dialog can not be established");

                    String msg = res.getString("no_modem_the_dialog1");
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    JOptionPane.showOptionDialog( this, msg, res.getString("DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                    answered = false;
                }
                else
                {
                    // no answer was expected
                    MainFrame.writeInLog( "no answer expected : OK" );
                }
            }
            else if( answerExpected )
            {
                String ans1 = cfg2.answer.ack1;
                String ans2 = cfg2.answer.ack2;

                boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
                boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);

                boolean beginEq1 = false;
                boolean beginEq2 = false;

                if( longEnough1 )
                {
                    beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                }

                if( longEnough2 )
                {
                    beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                }

                if( !beginEq1 && !beginEq2 )
                {
                    // the modem answered a problem
                    MainFrame.writeInLog( "'" + answer + "' : The modem answered a problem" );

                    answered = false;
                }
            }
            else
            {
                // receive an answer when no answer was expected
                MainFrame.writeInLog( "No answer expected but received '" + answer + "'" );

                answered = false;
            }
        }

        // True only if no exchange failed; a skipped exchange counts as passed.
        return( answered );
    }

    /**
     * The acquisitionStep
     * returns true if OK and false otherwise
     */
    private boolean acquisitionStep( )
    {
        // Chooses among several outcomes: refuse when only one modem has an acquisition-mode
        // command; when neither has one, put both in transparent mode and return them to operating
        // mode; otherwise check the master/slave pairing and network ids, possibly detect an
        // already-configured slave, then reset registers, copy master settings to the slave and
        // start the asynchronous acquisition. Each refusal shows a dialog and returns false.
        String msg = "";
        int resu;

        MainFrame.writeInLog( "TerminalDialogWindow::acquisitionStep" );

        // check that both modems belong to the same family (with or without acquisition mode)
        boolean notSS_1 = cfg1.command.toAcquisitionModeMessage.equals("") && cfg1.command.toAcquisitionModeRegister.equals("");
        // A modem counts as lacking acquisition mode only when both the message and register forms
        // of the command are empty. Example: modem 1 with an acquisition message and modem 2 with
        // neither form gives notSS_1 false and notSS_2 true, so the pair is refused.
        boolean notSS_2 = cfg2.command.toAcquisitionModeMessage.equals("") && cfg2.command.toAcquisitionModeRegister.equals("");

        if( (notSS_1 && !notSS_2) || (!notSS_1 && notSS_2) )
        {
            MainFrame.writeInLog( "The two modems do not belong to the same family : no dialog is possible" );

            msg = "The two modems do not belong to the same family :\n" + res.getString("no_dialog_is_possible");
            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog( this, msg, res.getString("COMMUNICATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

            return( false );
        }

        // Neither modem supports acquisition mode: each is sent its transparent-mode command,
        // acknowledged like the init commands, and both are then sent back to operating mode while
        // waiting for direct replies.
        if( notSS_1 && notSS_2 )
        {
            // the two modems are in transparent mode
            String msgTransparentMode = cfg1.command.toTransparentModeMessage;
            if( msgTransparentMode.equals("") )
            {
                msgTransparentMode = cfg1.command.toTransparentModeRegister;
            }

            if( msgTransparentMode.equals("") )
            {
                MainFrame.writeInLog( "no command to set transparent mode on " + cfg1.type + " modem" );
            }
            else
            {
                // Transparent mode uses the fromHayes timeout and expects a reply, like the return
                // to operating mode.
                String answer = p1.handleMessage( msgTransparentMode, true, cfg1.timeOut.fromHayes, true );
                if( answer == null )
                {
                    // no answer received
                    MainFrame.writeInLog("no modem : the dialog can not be established : return");

                    msg = res.getString("no_modem_the_dialog1");
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    JOptionPane.showOptionDialog( this, msg, res.getString("DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                    return( false );
                }

                String ans1 = cfg1.answer.ack1;
                String ans2 = cfg1.answer.ack2;

                boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
                boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);

                boolean beginEq1 = false;
                boolean beginEq2 = false;

                if( longEnough1 )
                {
                    beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                }

                if( longEnough2 )
                {
                    beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                }

                // A wrong acknowledgement ends the step with false once the user has confirmed the
                // dialog.
                if( !beginEq1 && !beginEq2 )
                {
                    // the modem answered a problem
                    msg = "'" + answer + res.getString("_The_modem_answered_a");
                    
                    MainFrame.writeInLog( msg );

                	String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    resu = JOptionPane.showOptionDialog( this, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                    return( false );
                }
            }

            msgTransparentMode = cfg2.command.toTransparentModeMessage;
            if( msgTransparentMode.equals("") )
            {
                msgTransparentMode = cfg2.command.toTransparentModeRegister;
            }

            if( msgTransparentMode.equals("") )
            {
                MainFrame.writeInLog( "no command to set transparent mode on " + cfg2.type + " modem" );
            }
            else
            {
                // Same transparent-mode exchange for modem 2.
                String answer = p2.handleMessage( msgTransparentMode, true, cfg2.timeOut.fromHayes, true );
                if( answer == null )
                {
                    // no answer received
                    MainFrame.writeInLog("no modem : the dialog can not be established : return");

                    msg = res.getString("no_modem_the_dialog1");
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    JOptionPane.showOptionDialog( this, msg, res.getString("DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                    return( false );
                }

                String ans1 = cfg2.answer.ack1;
                String ans2 = cfg2.answer.ack2;

                boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
                boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);

                boolean beginEq1 = false;
                boolean beginEq2 = false;

                if( longEnough1 )
                {
                    beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                }

                if( longEnough2 )
                {
                    beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                }

                if( !beginEq1 && !beginEq2 )
                {
                    // the modem answered a problem
                    msg = "'" + answer + res.getString("_The_modem_answered_a");
                    
                    MainFrame.writeInLog( msg );

                	String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    resu = JOptionPane.showOptionDialog( this, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                    return( false );
                }
            }

            // With an expected reply toCommStep checks both modems synchronously, so its result is
            // final for this path and no timer is involved.
            return( toCommStep( true ) );
        }

        // check that one is master and the other is slave
        MtcModemInterface m1 = p1.modem;
        MtcModemInterface m2 = p2.modem;

        MtcModemInterface master = null;
        MtcModemInterface slave = null;

        boolean isMaster1 = m1.isMaster();
        boolean isMaster2 = m2.isMaster();

        // Two masters or two slaves are refused with their own messages before the pairing is
        // resolved.
        if( isMaster1 && isMaster2 )
        {
            msg = res.getString("check_configuration3");
            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog( this, msg, res.getString("SETTINGS"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

            return( false );
        }

        boolean isSlave1 = m1.isSlave();
        boolean isSlave2 = m2.isSlave();

        if( isSlave1 && isSlave2 )
        {
            msg = res.getString("check_configuration4");
            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog( this, msg, res.getString("SETTINGS"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

            return( false );
        }

        // Exactly one master and one slave are required; each panel is then labelled with the role
        // of the modem on its port.
        if( isMaster1 && isSlave2 )
        {
            master   = m1;
            slave    = m2;
            panelFirst.updateFunction( MainFrame.data.peerWndMasterLabel );
            panelSecond.updateFunction( MainFrame.data.peerWndSlaveLabel );
        }
        else if( isMaster2 && isSlave1 )
        {
            master   = m2;
            slave    = m1;
            panelFirst.updateFunction( MainFrame.data.peerWndSlaveLabel );
            panelSecond.updateFunction( MainFrame.data.peerWndMasterLabel );
        }
        else
        {
            // Reached for any other combination, for example when neither modem reports being a
            // master.
            msg = res.getString("Amaster_and_a_slave") + res.getString("configuration_of_the");
            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog( this, msg, res.getString("SETTINGS"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

            return( false );
        }

        // check that the master network id is != 0
        String masterNetworkId = master.getNetworkId().getValue();
        // The master's network id is compared as text, so only the exact string "0" is refused.
        if( masterNetworkId.equals("0") )
        {
            msg = res.getString("The_master_shall_have");
            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog( this, msg, res.getString("SETTINGS"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

            return( false );
        }

        // check that the slave is not already configured, or if the network ID is the same for the two modem
        // check that if the slave is already configured, the id is valid
        String slaveNetworkId = slave.getNetworkId().getValue();
        // Three cases follow for the slave's network id: "0" means unconfigured and goes straight
        // on; a different non-zero id asks whether to reconfigure; the master's own id leads to a
        // check of the slave's client id against the master's client quantity.
        int clientNb = 0;
        int slaveId = 0;
        if( !slaveNetworkId.equals("0") )
        {
            if( !slaveNetworkId.equals(masterNetworkId) )
            {
                // check if the user wants to modify the configuration
                msg = res.getString("Master_and_slave1") + res.getString("the_modems_need_to");
                // showOptionDialog returns the index of the pressed option, so 1, the second entry
                // of dialogWndAnswerYes, aborts the step, and 0 continues toward the acquisition.
                resu = JOptionPane.showOptionDialog( this, msg, res.getString("SETTINGS"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0] );

                // if not says ok, exit without modem configuration
                if( resu == 1 )
                {
                    return( false );
                }
            }
            else
            {
                // test if the client ids is smaller that the master client quantity
                try
                {
                    // Unparsable numbers fall back to 0 instead of throwing, which makes the slave
                    // look unconfigured or the range empty.
                    slaveId = Integer.parseInt( slave.getClientId() );
                }
                catch( NumberFormatException e )
                {
                    slaveId = 0;
                }
                try
                {
                    clientNb = Integer.parseInt( master.getClientQuantity() );
                }
                catch( NumberFormatException e )
                {
                    clientNb = 0;
                }

                // Example: a client quantity of "8" with client id "12" asks whether to reset the
                // id; client id "3" is taken as an existing configuration; client id "0" skips
                // both branches and continues to a new acquisition.
                if( slaveId > clientNb )
                {
                    // the client is not in the correct range
                    msg = res.getString("The_client_id") + slave.getClientId() + res.getString("is_greater_than_the") + master.getClientQuantity() + res.getString("_do_you") + res.getString("want_to_reset_it_");
                    resu = JOptionPane.showOptionDialog( this, msg, res.getString("SETTINGS"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0] );

                    // if not says ok, exit without modem configuration
                    if( resu == 1 )
                    {
                        return( false );
                    }
                }
                else if( slaveId != 0 )
                {
                    // the modem is already configured
                	String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                	
                    msg = res.getString("Acquisition_already");

                    resu = JOptionPane.showOptionDialog( this, msg, res.getString("SETTINGS"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0] );

                    // For an already configured slave the modems are only sent back to operating
                    // mode, with replies awaited by the ATO timer, so the step ends here with the
                    // result of sending those commands.
                    boolean ans = toCommStep( false );

                    return( ans );
                }
            }
        }

        // check if the frequency table is used on master
        master.getDataFromKeyword("- freq table -");

        // check that sync1 is the same on the two modems
        if( "0".equals(master.getDataFromKeyword("- freq table -")) )
        {
            // When the master's frequency-table setting reads "0", the sync1 values of both modems
            // must match; putting "0" first in that comparison means a null setting just skips the
            // check.
            String masterFirstFreq = master.getDataFromKeyword("- sync1 -");
            String slaveFirstFreq = slave.getDataFromKeyword("- sync1 -");

            // A mismatch only asks the user; the second option aborts, and otherwise the
            // acquisition goes on with the values as they are.
            if( !masterFirstFreq.equals(slaveFirstFreq) )
            {
                msg = res.getString("The_first") + res.getString("shall_be_the_same_do");
                resu = JOptionPane.showOptionDialog( this, msg, res.getString("SETTINGS"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0] );
                if( resu == 1 )
                {
                    return( false );
                }
            }
        }

        // force the acquisition
        msg = res.getString("The_modem_needs_to_be1") + res.getString("Do_you_want_to1");

        // Last confirmation before any register is written; the second option leaves both modems
        // as they are apart from the command-mode switches already made.
        resu = JOptionPane.showOptionDialog( this, msg, res.getString("ACQUISITION"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0] );
        if( resu == 1 )
        {
            return( false );
        }

        String str;
        String addr, cmd, answer;

        // if there is data to reset on master to automatically acquire (without knowing valid value nor number of modem)
        ConfigAcquisition[] array = master.getDataMasterToResetForAcquisition();
        // Timeouts and acknowledgements for these exchanges come from the master's own
        // configuration entry, and the commands go through the master's own port.
        ConfigModem cfgModem = MainFrame.data.modemArray[master.getPosInConfig()];

        if( array != null )
        {
            for( int i = 0; i < array.length; i++ )
            {
                str = array[i].name;
                addr = master.getAddressFromKeyword(str);
                cmd = "AT" + addr + "?";
                answer = master.getPort().handleMessage(cmd, true, cfgModem.timeOut.hayes, true);
                if( answer == null )
                {
                    // no answer received
                    msg = "can not reset master modem on com " + master.getPort().name;
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    JOptionPane.showOptionDialog( null, msg, master.getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                    // A failed read aborts before that entry is written, so its register keeps its
                    // value.
                    return( false );
                }

                // The read reply must begin with the address followed by '='; a shorter reply is
                // caught first so the substring below stays in range.
                String compar = addr + "=";
                
                if( answer.length() < compar.length() )
                {
                    // answer too short
                    msg = "can not reset master modem on com " + master.getPort().name;
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    JOptionPane.showOptionDialog( null, msg, master.getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                    return( false );
                }
                
                if( !answer.substring(0, compar.length()).equals(compar) )
                {
                	msg = "can not reset master modem on com " + master.getPort().name;
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    JOptionPane.showOptionDialog( null, msg, master.getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                    return( false );
                }
                
                // Save the current value to send it back
                String valToSave = answer.substring(addr.length()+1);
                
                // valToSave is the text after "<addr>=". Example: address "S12", reply "S12=5" and
                // values {"0", "__id__"} send ATS12=0 and then ATS12=5, each checked against ack1
                // or ack2.
                for( int j = 0; j < array[i].values.length; j++ )
                {
                    String tmp = array[i].values[j];
                    if( tmp.equals("__id__") )
                    {
                        cmd = "AT" + addr + "=" + valToSave;
                    }
                    else
                    {
                        cmd = "AT" + addr + "=" + tmp;
                    }

                    answer = master.getPort().handleMessage(cmd, true, cfgModem.timeOut.hayes, true);
                    if( answer == null )
                    {
                        // no answer received => exit
                        MainFrame.writeInLog( "no answer received" );
                        // A missing reply to a write is logged without a dialog and ends the step.
                        return( false );
                    }
                    else
                    {
                        String ans1 = cfgModem.answer.ack1;
                        String ans2 = cfgModem.answer.ack2;

                        boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
                        boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
                        
                        boolean beginEq1 = false;
                        boolean beginEq2 = false;
                        
                        if( longEnough1 )
                        {
                            beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                        }
                        
                        if( longEnough2 )
                        {
                            beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                        }

                        if( !beginEq1 && !beginEq2 )
                        {
                            // problem => exit
                            MainFrame.writeInLog( "The modem received error '" + answer + "' , exit" );
                            return( false );
                        }
                        else
                        {
                            MainFrame.writeInLog( "done" );
                        }
                    }
                }
            }
        }

        // Same read, write and restore sequence on the slave, with the slave's configuration for
        // timeouts and acknowledgements.
        array = slave.getDataSlaveToResetForAcquisition();
        cfgModem = MainFrame.data.modemArray[slave.getPosInConfig()];
        if( array != null )
        {
            for( int i = 0; i < array.length; i++ )
            {
                // get current value
                str = array[i].name;
                addr = slave.getAddressFromKeyword(str);
                cmd = "AT" + addr + "?";
                answer = slave.getPort().handleMessage(cmd, true, cfgModem.timeOut.hayes, true);
                
                if( answer == null )
                {
                    // no answer received
                    msg = "can not reset slave modem on com " + slave.getPort().name;
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    JOptionPane.showOptionDialog( null, msg, slave.getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                    return( false );
                }
                
                String compar = addr + "=";
                if( answer.length() < compar.length() )
                {
                    // answer too short
                    msg = "can not reset slave modem on com " + slave.getPort().name;
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    JOptionPane.showOptionDialog( null, msg, slave.getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                    return( false );
                }
                
                if( !answer.substring(0, compar.length()).equals(compar) )
                {
                	msg = "can not reset slave modem on com " + slave.getPort().name;
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    JOptionPane.showOptionDialog( null, msg, slave.getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                    return( false );
                }
                
                // Save the current value to send it back
                String valToSave = answer.substring(addr.length()+1);
                
                for( int j = 0; j < array[i].values.length; j++ )
                {
                    String val = array[i].values[j];
                    if( val.equals("__id__") )
                    {
                        cmd = "AT" + addr + "=" + valToSave;
                    }
                    else
                    {
                        cmd = "AT" + addr + "=" + val;
                    }
                    
                    answer = slave.getPort().handleMessage(cmd, true, cfgModem.timeOut.hayes, true);
                    
                    if( answer == null )
                    {
                        // no answer received => exit
                        MainFrame.writeInLog( "no answer received" );
                        return( false );
                    }
                    else
                    {
                        String ans1 = cfgModem.answer.ack1;
                        String ans2 = cfgModem.answer.ack2;

                        boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
                        boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
                        
                        boolean beginEq1 = false;
                        boolean beginEq2 = false;
                        
                        if( longEnough1 )
                        {
                            beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                        }
                        
                        if( longEnough2 )
                        {
                            beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                        }
                        
                        
                        if( !beginEq1 && !beginEq2 )
                        {
                            // problem => exit
                            MainFrame.writeInLog( "The modem received error '" + answer + "' , exit" );
                            return( false );
                        }
                        else
                        {
                            MainFrame.writeInLog( "done" );
                        }
                    }
                }
            }
        }

        // copy the master data needed for the acquisition to the slave
        cfgModem = MainFrame.data.modemArray[slave.getPosInConfig()];
        // Master settings named by the slave are copied only when the master has a value that
        // differs from the slave's.
        String[] keywordTab = slave.getMasterDataToCopyForAcquisition();

        String keyWord = null;
        String valToSend = null;
        String valSet = null;
        addr = null;
        cmd = null;
        // The null test in the loop condition lets a slave with no keywords to copy skip the loop.
        for( int i = 0; keywordTab != null && i < keywordTab.length; i++ )
        {
            keyWord = keywordTab[i];
            valToSend = master.getDataFromKeyword(keyWord);
            valSet = slave.getDataFromKeyword(keyWord);
            // Calling equals on the master's value means a null slave value still leads to sending
            // the master's value.
            if( valToSend != null && valToSend.equals(valSet) == false )
            {
                // build the command
                MainFrame.writeInLog( "slave : '" + valSet + "' -> '" + valToSend + "'");
                addr = slave.getAddressFromKeyword(keyWord);
                // Fields without a register address on the slave are skipped with a log line.
                if( addr == null )
                {
                    // no address for this field => skip it
                    MainFrame.writeInLog( "Can not send data : no address for field '" + keyWord + "'" );
                }
                else
                {
                    cmd = "AT" + addr + "=" + valToSend;

                    answer = slave.getPort().handleMessage(cmd, true, cfgModem.timeOut.hayes, true);
                    // Unlike the reset sequences, failures while copying are only logged and the
                    // remaining keywords are still sent.
                    if( answer == null )
                    {
                        // no answer received
                        MainFrame.writeInLog( "no answer received for cmd = '" + cmd + "'" );
                    }
                    else
                    {
                        String ans1 = cfgModem.answer.ack1;
                        String ans2 = cfgModem.answer.ack2;

                        boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
                        boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
                        
                        boolean beginEq1 = false;
                        boolean beginEq2 = false;
                        
                        if( longEnough1 )
                        {
                            beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                        }
                        
                        if( longEnough2 )
                        {
                            beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                        }
                        
                        if( !beginEq1 && !beginEq2 )
                        {
                            // problem => log it and go on
                            MainFrame.writeInLog( "The modem received error '" + answer + "' at cmd = '" + cmd + "'" );
                        }
                        else
                        {
                            MainFrame.writeInLog( "done" );
                        }
                    }
                }
            }
        }

        // The flag is raised before the modems are switched, so replies to the acquisition-mode
        // commands are already counted by handleAcquisition; from then on the acquisition timer,
        // started on the second reply, decides the result in actionPerformed.
        inAcquisitionMode = true;

        toAcquisitionMode( );

        // The panels stay disabled until the acquisition timer reports success or timeout and
        // enables them again.
        panelFirst.disableDuringAcquisition();
        panelSecond.disableDuringAcquisition();

        return( true );
    }

    /**
     * TerminalDialogWindow::toAcquisitionMode
     * sends the modems in acquisition mode
     * returns true if OK, false otherwise
     */
    private boolean toAcquisitionMode( )
    {
        // Sends each modem its acquisition-mode command, message form first and register form when
        // that is empty, skipping a modem with neither. No reply is the accepted outcome; any
        // reply shows an error and ends the whole program with status 2, so a return from this
        // method is always true.
        String msg;

        // send the command to set acquisition mode
        String msgAcquisitionMode = cfg1.command.toAcquisitionModeMessage;
        if( msgAcquisitionMode.equals("") )
        {
            msgAcquisitionMode = cfg1.command.toAcquisitionModeRegister;
        }

        if( msgAcquisitionMode.equals("") )
        {
            MainFrame.writeInLog( "no command to set acquisition mode on " + cfg1.type + " modem" );
        }
        else
        {
            // The last argument is false here, as in the no-reply case of toCommStep.
            String answer = p1.handleMessage( msgAcquisitionMode, true, cfg1.timeOut.fromHayes, false );
            if( answer == null )
            {
                // no answer received
                MainFrame.writeInLog( "no answer : OK" );
            }
            else
            {
                // exit
                msg = res.getString("No_answer_was");

                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0] );
                
                System.exit( 2 );
            }
        }
        
        // Send the command to the second modem
        
        msgAcquisitionMode = cfg2.command.toAcquisitionModeMessage;
        if( msgAcquisitionMode.equals("") )
        {
            msgAcquisitionMode = cfg2.command.toAcquisitionModeRegister;
        }

        if( msgAcquisitionMode.equals("") )
        {
            MainFrame.writeInLog( "no command to set acquisition mode on " + cfg2.type + " modem" );
        }
        else
        {
            String answer = p2.handleMessage( msgAcquisitionMode, true, cfg2.timeOut.fromHayes, false );
            if( answer == null )
            {
                // no answer received
                MainFrame.writeInLog( "no answer : OK" );
            }
            else
            {
                // exit
                msg = res.getString("No_answer_was");
                
                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0] );

                System.exit( 2 );
            }
        }
        
        return( true );
    }

    /**
     * TerminalDialogWindow::getRepared
     * return the modems in operating mode. The acquisition has been done
     */
    private boolean getRepared()
    {
        // Used when the return to operating mode fails: both modems are switched back to command
        // mode, failures being recorded in ok without stopping, and toCommStep(false) is then
        // tried again. Returns false if that call fails, otherwise the recorded ok.
        String msg = "";
        String str = "";
        boolean ok = true;

        str = cfg1.command.toHayesMessage;
        if( str.equals("") )
        {
            str = cfg1.command.toHayesRegister;
        }

        if( str.equals("") )
        {
            MainFrame.writeInLog( "no command to switch to HAYES mode on " + cfg1.type + " modem" );
        }
        else
        {
            // Same Hayes switch as in initStep, but a failure only clears ok, so modem 2 is still
            // tried and the return to operating mode still runs.
            String answer = p1.handleMessage(str, false, cfg1.timeOut.toHayes, true);
            if( answer == null )
            {
                // no answer received
                MainFrame.writeInLog("no modem : the dialog can not be established : return");
                msg = res.getString("no_modem_the_dialog1");
                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( this, msg, res.getString("DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                ok = false;
            }
            else
            {
                String ans1 = cfg1.answer.ack1;
                String ans2 = cfg1.answer.ack2;

                boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
                boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
                
                boolean beginEq1 = false;
                boolean beginEq2 = false;
                
                if( longEnough1 )
                {
                    beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                }
                
                if( longEnough2 )
                {
                    beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                }
                
                if( !beginEq1 && !beginEq2 )
                {
                    MainFrame.writeInLog( "The modem answered '" + answer + "' (wanted '" + cfg1.answer.ack1 + "' or '" + cfg1.answer.ack2 + "') : return");
                    ok = false;
                }
            }
        }

        str = cfg2.command.toHayesMessage;
        if( str.equals("") )
        {
            str = cfg2.command.toHayesRegister;
        }
        
        if( str.equals("") )
        {
            MainFrame.writeInLog( "no command to switch to HAYES mode on " + cfg2.type + " modem" );
        }
        else
        {
            String answer = p2.handleMessage(str, false, cfg2.timeOut.toHayes, true);
            if( answer == null )
            {
                // no answer received
                MainFrame.writeInLog("no modem : the dialog can not be established : return");

                msg = res.getString("no_modem_the_dialog1");
                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( this, msg, res.getString("DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                ok = false;
            }
            else
            {
                String ans1 = cfg2.answer.ack1;
                String ans2 = cfg2.answer.ack2;

                boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
                boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
                
                boolean beginEq1 = false;
                boolean beginEq2 = false;
                
                if( longEnough1 )
                {
                    beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
                }
                
                if( longEnough2 )
                {
                    beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
                }
            
                if( !beginEq1 && !beginEq2 )
                {
                    MainFrame.writeInLog( "The modem answered '" + answer + "' (wanted '" + cfg2.answer.ack1 + "' or '" + cfg2.answer.ack2 + "') : return");
                    ok = false;
                }
            }
        }

        // This call restarts the ATO timer and its tick counter, so the asynchronous wait for two
        // replies begins again.
        boolean ans = toCommStep( false );
        if( ans )
        {
            return( ok );
        }
        else
        {
            return( ans );
        }
    }

    /**
     * The initialization function
     */
    private boolean jbInit( int x, int y, int l, int w, Color color, MtcPort port1, MtcPort port2 ) throws Exception
    {
        // The ports and their configurations are stored before the panels are built, since every
        // later step reads p1, p2, cfg1 and cfg2.
        p1 = port1;
        p2 = port2;

        // The configuration index comes from the modem attached to each port.
        cfg1 = MainFrame.data.modemArray[p1.modem.getPosInConfig()];
        cfg2 = MainFrame.data.modemArray[p2.modem.getPosInConfig()];

        getContentPane().setLayout( new BorderLayout() );

        JPanel tmpPanel = new JPanel();
        
        // Coloured strips at the top and bottom frame a horizontal box that holds the two panels,
        // separated and bordered by 10-pixel struts.
        tmpPanel.setBackground( MainFrame.toColor( MainFrame.data.colorPeerToPeer, "win.3d.backgroundColor" ) );
        getContentPane().add( tmpPanel, BorderLayout.NORTH );

        Box horizontalLayout = Box.createHorizontalBox();
        getContentPane().add( horizontalLayout, BorderLayout.CENTER );

        // add the first panel
        horizontalLayout.add( Box.createHorizontalStrut(10) );
        // The panel receives this window in two constructor arguments along with port p1;
        // getFirstPort later reads that port back from the panel.
        panelFirst = new TxRxPanel( frame, this, this, p1 );
        horizontalLayout.add( panelFirst );
        panelFirst.init();

        // add the second panel
        horizontalLayout.add( Box.createHorizontalStrut(10) );
        panelSecond = new TxRxPanel( frame, this, this, p2 );
        horizontalLayout.add( panelSecond );
        panelSecond.init();

        horizontalLayout.add( Box.createHorizontalStrut(10) );


        JPanel bottomPanel = new JPanel();
        bottomPanel.setBackground( MainFrame.toColor( MainFrame.data.colorPeerToPeer, "win.3d.backgroundColor" ) );
        getContentPane().add( bottomPanel, BorderLayout.SOUTH );

        // add the clear button 
        JButton clearButton = new JButton( MainFrame.data.termDlgWndClearButton );
        // The action commands "clear" and "exit" are what actionPerformed matches on, so they must
        // stay in step with the strings there.
        clearButton.setActionCommand( "clear" );
        clearButton.addActionListener( this );
        bottomPanel.add( clearButton );

        // add the exit button
        JButton exitButton = new JButton(MainFrame.data.termDlgWndExitButton);
        exitButton.setActionCommand( "exit" );
        exitButton.addActionListener( this );
        bottomPanel.add( exitButton );

        // The base window is positioned and sized last, after all content has been added.
        super.init( x, y, l, w, color );

        return( true );
    }

    /**
     * get the first port when receiving an event
     */
    public MtcPort getFirstPort()
    {
        // Reads the port back from the panel, which was built with p1.
        return( panelFirst.port );
    }

    /**
     * get the second port when receiving an event
     */
    public MtcPort getSecondPort()
    {
        // Reads the port back from the panel, which was built with p2.
        return( panelSecond.port );
    }

    /***
     * always returns true
     */
    public boolean isPortOpened()
    {
        // Reports the ports as open whatever their actual state.
        return( true );
    }

    /**
     * handleNetworkDestination
     * do nothing in a peer to peer window
     */
    public String[] handleNetworkDestination( String fct, TxRxCheckPanel pan )
    {
        // A two-modem window has no network destinations, so null is returned for any function and
        // panel.
        return( null );
    }

    /**
     * get the network char
     */
    public String getNetworkChar( TxRxPanelInterface panel )
    {
        // No network character applies here; null for any panel.
        return( null );
    }

    /**
     * get the position of the network char 
     */
    public int getNetworkCharNumber( TxRxPanelInterface panel )
    {
        // Position 0 for any panel, as no network character is used.
        return( 0 );
    }

    /**
     * the handleAcquisition callback
     * returns true if message shall be displayed in dialog window, false otherwise
     */
    public boolean handleAcquisition( String str )
    {
        // Counts replies only during the acquisition or the return to operating mode; in any other
        // state nothing is counted and false is returned. Lines received during the acquisition
        // return true, while replies during the return are counted and return false.
        boolean resu = false;
        
        if( inAcquisitionMode )
        {
	        MainFrame.writeInLog("TerminalDialogWindow::handleAcquisition( '"+str+"' )");
	        incrNbAnswer();
	        MainFrame.writeInLog("NbAnswer = " + getNbAnswer());
	        // The acquisition timer starts on the second reply. A second reply containing '=' is
	        // taken as several messages arriving together and counts one extra, so the count
	        // reaches 3 and the next tick reports success; otherwise a third reply must arrive
	        // before the timeout. Example: replies "A" then "B" give 2 and keep waiting; "A" then
	        // "X=1" give 3.
	        if( getNbAnswer() == 2 )
	        {
	        	if( str.indexOf('=') != -1 )
	        	{
	        		MainFrame.writeInLog("Several messages received at the same time");
	        		incrNbAnswer();
	        	}
	        	
	            // start the acquisition timer
	        	MainFrame.writeInLog("Terminal : start acqTimer");
	            // Each acquisition measures its timeout from this second reply, as the tick
	            // counter is zeroed here.
	            acqTimer.start();
	            acqTimerTop = 0;
	        }
	        resu = true;
        }
        else if( inReturnMode )
        {
        	// During the return to operating mode every reply counts toward the two that the ATO
        	// timer waits for.
        	MainFrame.writeInLog("TerminalDialogWindow::handleAcquisition( '"+str+"'");
        	incrNbAnswer();
        	MainFrame.writeInLog("NbAnswer = " + getNbAnswer());
            resu = false;
        }
        
        return( resu );
    }

    /***
     * handleAutoReply => does nothing
     */
    public void handleAutoReply( TxRxCheckPanel src )
    {
    }

    /**
     * The dialog is always displayed
     */
    public void setDialogDisplayEnabled( boolean displayDialog )
    {
    }

    /**
     * On activate, initializes the modems for a dialog
     */
    public void internalFrameActivated(InternalFrameEvent ev)
    {
        // Every activation runs initModem again; after a successful acquisition that only reopens
        // the ports. A failed initialization disposes the window at once, before the tree entries
        // are added or the receive threads started.
        MainFrame.writeInLog("TerminalDialogWindow::internalFrameActivated "+"'"+title+"' activated");
        boolean result = initModem( panelFirst.port, panelSecond.port );
        if( result == false )
        {
            // close the window and delete it from the list
            MainFrame.writeInLog("close the window and delete it from the list");
            this.dispose();
            return;
        }

        if ( !toolInTree )
        {
            // Both ports' tree nodes get an entry titled with the two port names, added only on
            // the first successful activation.
            String iconDir = MainFrame.data.appliDirectory+MainFrame.data.appliImagePath;
            String currTitle = MainFrame.data.termDlgWndTitle+" "+p1.name+" <-> "+p2.name;
            frame.updateTree( p1.name, new TreeNode( currTitle, iconDir+MainFrame.data.treeWndIconTool ) );
            frame.updateTree( p2.name, new TreeNode( currTitle, iconDir+MainFrame.data.treeWndIconTool ) );
            toolInTree = true;
        }

        // The reply count restarts and all four text areas are cleared on each activation.
        nbAnswer    = 0;
        
        panelFirst.rcvPanel.clearTextFields();
        panelFirst.sendPanel.clearTextFields();

        panelSecond.rcvPanel.clearTextFields();
        panelSecond.sendPanel.clearTextFields();

        super.internalFrameActivated(ev);
        
        // Receive threads start only after initModem has finished its synchronous exchanges.
        openThread();
    }

    /**
     * On closed, close the ports
     */
    public void internalFrameClosed(InternalFrameEvent ev)
    {
        // Timers are stopped so no tick reaches a closed window, the tree entries added on
        // activation are removed and their flag cleared, then the receive threads and ports are
        // shut down.
        MainFrame.writeInLog("TerminalDialogWindow::internalFrameClosed for "+"'"+title+"'");
        MainFrame.writeInLog("calls super.internalFrameClosed");
        super.internalFrameClosed(ev);
        acqTimer.stop();
        atoTimer.stop();
        MainFrame.writeInLog("removeFromTree 1");
        frame.removeFromTree( title, p1.name );
        MainFrame.writeInLog("removeFromTree 2");
        frame.removeFromTree( title, p2.name );
        toolInTree = false;
        MainFrame.writeInLog("close the comm");
        closeThread();
    }

    /**
     * On desactivate, close the ports
     */
    public void internalFrameDeactivated(InternalFrameEvent ev)
    {
        MainFrame.writeInLog("TerminalDialogWindow::internalFrameDeactivated for "+"'"+title+"'");
        // Losing focus stops the receive threads and closes both ports; the next activation
        // reopens them through initModem and openThread.
        closeThread();
        super.internalFrameDeactivated(ev);
    }

    /**
     * implementation of the ActionListener interface
     */
    public void actionPerformed( ActionEvent ev )
    {
        // Handles the two timers and the buttons; timer events return early, so the button branch
        // only sees button commands.
        String action = ev.getActionCommand();
        
        if( ev.getSource() == acqTimer )
        {
            acqTimerTop++;
            // Timeout is counted in 100 ms ticks: cfg1.timeOut.acquisition of 5000 allows 50 ticks
            // and fails on the 51st, about 5.1 s after the second reply. The limit uses modem 1's
            // timeout for the pair.
            if( acqTimerTop > (cfg1.timeOut.acquisition/100) )
            {
                // did not receive enough answers
                MainFrame.writeInLog("Acquisition failed, " + getNbAnswer() + " answers received when reach max acqTimerTop");
                MainFrame.writeInLog( "Stop acquisition timer" );
                acqTimer.stop();

                MainFrame.writeInLog( "Stop acquisition mode" );
                inAcquisitionMode = false;
                // The count is reset before the return to operating mode, which counts its own two
                // replies from zero.
                resetNbAnswer();

                String msg = res.getString("Try_another_modem") + res.getString("and_click_on_the");

                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( this, msg, res.getString("ACQUISITION_FAILED_"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0] );

                // The panels are enabled again on failure as well as on success.
                panelFirst.enableAfterAcquisition();
                panelSecond.enableAfterAcquisition();
            }
            else if( getNbAnswer() > 2 )
            {
                // More than two replies within the timeout counts as success; fewer keep the timer
                // running until the limit.
                MainFrame.writeInLog( "Acquisition succeeded" );
                alreadyAcquired = true;
                // stop timer
                MainFrame.writeInLog( "Stop acquisition timer" );
                acqTimer.stop();

                // stop acquisition mode
                MainFrame.writeInLog( "Stop acquisition mode" );
                inAcquisitionMode = false;

                panelFirst.enableAfterAcquisition();
                panelSecond.enableAfterAcquisition();

                resetNbAnswer();
                // Makes closeThread offer to reload both modem configurations the next time the
                // window is deactivated or closed.
                updateAfterAcquisition = true;
            }
            // Reached after both success and failure of the acquisition, and skipped while still
            // waiting. The modems are sent back to operating mode with replies awaited by the ATO
            // timer; if sending fails, getRepared retries through command mode.
            if( !inAcquisitionMode )
            {
                MainFrame.writeInLog( "Shall call ATO now" );
                if( !toCommStep( false ) )
                {
                    // make a double check
                    if( !getRepared() )
                    {
                        MainFrame.writeInLog( "There is still a problem" );
                    }
                }

                MainFrame.writeInLog( "TerminalWindowDialog::handleAcquisition - Hide Acquisition button" );

                MainFrame.writeInLog( "I think the modems are in a correct mode now..." );
            }
            return;
        }
        else if( ev.getSource() == atoTimer )
        {
            atoTimerTop++;
            // Same tick scheme for the return, using modem 1's fromHayes timeout: 2000 allows 20
            // ticks. Running out shows a warning and disposes the window.
            if( atoTimerTop > (cfg1.timeOut.fromHayes/100) )
            {
                MainFrame.writeInLog( "Stop to-operating-mode timer" );
                atoTimer.stop();


                String msg = "The modems are not in a correct state\n" + res.getString("EXIT");

                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( this, msg, res.getString("ACQUISITION_FAILED_"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0] );

                this.dispose();
            }
            else if( getNbAnswer() > 1 )
            {
                // Two replies, one per modem, mean both are back in operating mode; the count is
                // reset and inReturnMode cleared so later lines are no longer counted.
                MainFrame.writeInLog( "To operating mode succeeded" );

                MainFrame.writeInLog( "Stop to-operating-mode timer" );
                atoTimer.stop();

                resetNbAnswer();
                inReturnMode = false;

                // The success dialog is shown only once an acquisition has succeeded; other
                // returns to operating mode are just logged.
                if( alreadyAcquired )
                {
                	String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    JOptionPane.showOptionDialog( this, res.getString("Acquisition_succeeded"), res.getString("DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0] );
                }
                else
                {
                    MainFrame.writeInLog( "to ATO mode succeeded" );
                }

                // The text areas are emptied once both modems are back in operating mode.
                panelFirst.rcvPanel.clearTextFields();
                panelFirst.sendPanel.clearTextFields();
       
                panelSecond.rcvPanel.clearTextFields();
                panelSecond.sendPanel.clearTextFields();
            }
            else
            {
                MainFrame.writeInLog( "ATO timer top, wait for answers" );
            }

            return;
        }
        
        // "font" is accepted and only logged; any other command is logged as unrecognized.
        if( action.equals("clear") )
        {
            MainFrame.writeInLog( "Click on CLEAR button" );

            panelFirst.rcvPanel.clearTextFields();
            panelFirst.sendPanel.clearTextFields();
   
            panelSecond.rcvPanel.clearTextFields();
            panelSecond.sendPanel.clearTextFields();
        }
        else if( action.equals("exit") )
        {
            MainFrame.writeInLog( "Click on EXIT button" );
    
            this.dispose();
        }
        else if(action.equals("font"))
        {
            MainFrame.writeInLog( "Click on FONT button" );
        }
        else
        {
            MainFrame.writeInLog( "TerminalDialogWindow::actionPerformed - action '" + action + "' not recognized");
        }
        MainFrame.writeInLog( "End of actionPerformed" );
    }

    /**
     * Opens the ports if needed and starts the receive threads
     */
    private void openThread()
    {
        // Each port object is locked while it is checked and opened, so code that locks the same
        // port object cannot change it halfway. A failure to open is only logged here, unlike in
        // initModem.
        synchronized( panelFirst.port )
        {
            if( panelFirst.port.port.isOpen() )
            {
                // port already opened
                MainFrame.writeInLog("The port '"+panelFirst.port.name+"' is already opened");
            }
            else
            {
                try
                {
                    // DTR is raised right after opening and kept as long as the port stays open,
                    // as in initModem.
                    panelFirst.port.port.open();
                    // sets DTR as long as the port is open
                    panelFirst.port.port.setDTR( true );
                }catch( IOException e )
                {
                    MainFrame.writeInLog("can not open port " + panelFirst.port.name);
                }
                MainFrame.buildConnectInfo();
            }
        }

        synchronized( panelSecond.port )
        {
            if( panelSecond.port.port.isOpen() )
            {
                // port already opened
                MainFrame.writeInLog("The port '"+panelSecond.port.name+"' is already opened");
            }
            else
            {
                try
                {
                    panelSecond.port.port.open();
                    // sets DTR as long as the port is open
                    panelSecond.port.port.setDTR( true );
                }catch( IOException e )
                {
                    MainFrame.writeInLog("can not open port " + panelSecond.port.name);
                }
                MainFrame.buildConnectInfo();
            }
        }

        // init the receive thread
        if( panelFirst.receiveThread != null )
        {
            MainFrame.writeInLog("port '"+panelFirst.port.name+"' : receive thread already created");
        }
        else
        {
            try
            {
            	// A receive thread is created only when the panel has none, so repeated
            	// activations do not start a second reader; closeThread sets the field back to
            	// null.
            	panelFirst.receiveThread = new ReceiveTask(panelFirst.port, panelFirst.rcvPanel, false);
            }catch( IOException e )
            {
            	MainFrame.writeInLog( "Error in new ReceiveTask : " + e.getMessage() );
                // Failing to create a receive thread shows an error and ends the whole program
                // with status 2.
                String msg = res.getString("Error_in_new") + e.getMessage() + res.getString("Exit");

                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0] );
                
                System.exit( 2 );
            }
            
            panelFirst.receiveThread.start();
        }
        

        if( panelSecond.receiveThread != null )
        {
            MainFrame.writeInLog("port '"+panelSecond.port.name+"' : receive thread already created");
        }
        else
        {
            try
            {
            	// Same creation rule and error handling for the second panel's receive thread.
            	panelSecond.receiveThread   = new ReceiveTask(panelSecond.port, panelSecond.rcvPanel, false);
            }catch( IOException e )
            {
            	MainFrame.writeInLog( "Error in new ReceiveTask : " + e.getMessage() );
                String msg = res.getString("Error_in_new") + e.getMessage() + res.getString("Exit");

                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0] );

                System.exit( 2 );
            }
            
            panelSecond.receiveThread.start();
        }
    }

    /**
     * Stops the receive threads, proposes to update the modems after an acquisition and closes the ports
     */
    private void closeThread()
    {
        // Order matters: the receive threads are stopped and joined first so nothing reads the
        // ports while they close, then the optional configuration reload runs, and the ports are
        // closed last.
        MainFrame.writeInLog("terminalDialogWindow::closeThread");

        // Stop receive thread
        if( panelFirst.receiveThread != null )
        {

            panelFirst.receiveThread.stopThread();

            try
            {
                // join waits until the thread has ended; an interruption is only logged, and the
                // reference is cleared either way so openThread builds a new thread.
                panelFirst.receiveThread.join();
            }catch( InterruptedException e )
            {
                MainFrame.writeInLog("TerminalDialogWindow::closeThread - receiveThread.join failed");
            }
            // delete the thread
            panelFirst.receiveThread=null;
        }

        if( panelSecond.receiveThread != null )
        {
            panelSecond.receiveThread.stopThread();

            try
            {
                panelSecond.receiveThread.join();
            }catch( InterruptedException e )
            {
                MainFrame.writeInLog("TerminalDialogWindow::closeThread - receiveThread.join failed");
            }
            // delete receiveTask
            panelSecond.receiveThread=null;
        }

        // Only after a successful acquisition, as set in actionPerformed.
        if( updateAfterAcquisition )
        {
            // ask if the user wants to update the configuration
            String msg = res.getString("The_modems_have_been") + res.getString("do_you_want_them_to") + res.getString("_or_you_will_have_to");
            // Index 0, the first entry of dialogWndAnswerYes, accepts the reload; any other answer
            // skips it. The flag is cleared in both cases, so the question is asked once per
            // acquisition.
            int resu = JOptionPane.showOptionDialog( this, msg, res.getString("UPDATE"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0] );
            if( resu == 0 )
            {
                String wndTitle;
                int pos;
                WindowPattern wnd;

                // close the window to be able to re-init the configurations (first reset modem1 then modem2)
                MtcModemInterface mdm1 = p1.modem;
                MtcModemInterface mdm2 = p2.modem;

                // Open modem windows are found by title, modem type plus separator plus port name,
                // and disposed before the modems are initialised again; a title not in the list
                // gives -1 and is skipped.
                wndTitle = mdm1.getType()+MainFrame.data.modemWndTitleSeparator+mdm1.getPort().name;
                pos = MainFrame.FindWindowInList(wndTitle);
                if( pos != -1 )
                {
                    wnd = MainFrame.getWindow(pos);
                    wnd.dispose();
                }
            
                wndTitle = mdm2.getType()+MainFrame.data.modemWndTitleSeparator+mdm2.getPort().name;
                pos = MainFrame.FindWindowInList(wndTitle);    
                if( pos != -1 )
                {
                    wnd = MainFrame.getWindow(pos);
                    wnd.dispose();
                }

                // Modem 1 is initialised again before modem 2.
                mdm1.init( true, true, false );
                mdm2.init( true, true, false );
            }
            updateAfterAcquisition = false;
        }

        synchronized( panelFirst.port )
        {
            try
            {
                // DTR is dropped before each port is closed, under the same per-port lock used in
                // openThread; an I/O error is logged and the connection display is refreshed
                // anyway.
                panelFirst.port.port.setDTR( false );
                panelFirst.port.port.close();
            }catch( IOException e )
            {
                MainFrame.writeInLog( "Error closing port '"+panelFirst.port.name + "' : " + e.getMessage() );
            }
            MainFrame.buildConnectInfo();
            MainFrame.writeInLog( "termDlgWnd::Deactivated - close the port '" + panelFirst.port.name +"'");
        }
        
        synchronized( panelSecond.port )
        {
            try
            {
                // clear DTR and close the port
                panelSecond.port.port.setDTR( false );
                panelSecond.port.port.close();
            }catch( IOException e )
            {
                MainFrame.writeInLog( "Error closing port '"+panelSecond.port.name + "' : " + e.getMessage() );
            }
            MainFrame.buildConnectInfo();
        }

        return;
    }
}
