package window;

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

import mtc.MainFrame;

import ports.MtcPort;

import serial.ReceiveTask;
import serial.TxRxCheckPanel;
import serial.TxRxPanel;
import serial.TxRxPanelInterface;

/**
 * Remote terminal window.
 *
 */
public class TerminalRemoteDialogWindow extends WindowPattern
        implements InternalFrameListener, ActionListener, DialogWindowInterface {
    /** Resources for translations. */
    private ResourceBundle res;
    /** Dialog and echo part. */
    private TxRxPanel panelTxRx;
    /** Acquisition button. */
    private JButton acqButton;
    /** Port to use. */
    private MtcPort p;
    /**
     * Modem settings, chosen in jbInit by the modem's position in the configuration array. They
     * must be set before any modem step runs.
     */
    private ConfigModem cfg;
    /** Allows to assess that an acquisition is running. */
    private boolean inAcquisitionMode = false;
    /** Allows to know that a return is running. */
    private boolean inReturnMode = false;
    /** Says that the acquisition was already done. */
    private boolean alreadyAcquired = false;
    /** Number of answers received after an acquisition start. */
    private int nbAnswer = 0;
    /** Timer (each 1/10s). */
    private Timer acqTimer;
    /**
     * Ticks since acqTimer was started. Reset to zero whenever the timer is started.
     */
    private int acqTimerTop = 0;
    private Timer atoTimer;
    /**
     * Ticks since atoTimer was started. Reset by toCommStep before the timer starts.
     */
    private int atoTimerTop = 0;

    /**
     * Creates window.
     *
     * @param frm        main frame
     * @param parent     parent pane where the window will be created
     * @param lbl        label known of the window (internal name)
     * @param icon       icon associated to this window
     */
    public TerminalRemoteDialogWindow(MainFrame frm, JDesktopPane parent, String lbl, String icon) {
        super( frm, parent, lbl, icon, false, true, "dialog" );
        res = ResourceBundle.getBundle( "window."+MainFrame.data.bundleName );

        // Both timers share this window as listener. actionPerformed tells them apart by event
        // source.
        acqTimer = new Timer(100, this);   // 100 ms
        atoTimer = new Timer(100, this);   // 100 ms
    }
    /**
     * Window initializer
     *
     * @param   x the x-coord of the window
     * @param   y the y-coord of the window
     * @param   l the length of the window
     * @param   w the width of the window
     * @param   color the background colour of the window
     *
     * @return is the initialization well done?
     *
     */
    public boolean init (int x, int y, int l, int w, Color color, MtcPort p) {
        try {
            return  jbInit(x,y,l,w,color,p);
        } catch (Exception e) {
            // Any exception while building the window is logged and reported as a failed
            // initialization.
            MainFrame.writeInLog("error in TerminalDialogWindow::jbInit");
            return  false;
        }
    }
    /**
     * Returns nb received answers since the beginning of the acquisition.
     *
     * @return nb received answers.
     */
    private synchronized int  getNbAnswer () {
        // The answer counter is only touched through these synchronized accessors. Counting on
        // answer receipt and reading on timer ticks therefore see one consistent value.
        return  nbAnswer;
    }
    /**
     * Increments nb received answers.
     */
    private synchronized void incrNbAnswer () {
        nbAnswer++;
    }
    /**
     * Reset nb received answers.
     */
    private synchronized void resetNbAnswer () {
        nbAnswer = 0;
    }
    /**
     * Initialises modem: finite state machine.
     *
     * @param  p the ports to use
     * @return has been initialised?
     */
    private boolean initModem (MtcPort p) {
        MainFrame.writeInLog( "initModem( '" + p.name + "' )" );
        // The port is opened here, with DTR raised, if no one opened it yet.
        if ( !p.port.isOpen() ) {
            MainFrame.writeInLog( "Open port " +p.name );
            try {
                p.port.open();
                p.port.setDTR(true);
            } catch (IOException  e) {
                MainFrame.writeInLog( "can not open port " +p.name );
                return  false;
            }
            MainFrame.buildConnectInfo();
        }
        // Once an acquisition has succeeded, later activations only make sure the port is open and
        // skip every modem step.
        if ( alreadyAcquired ) {
            MainFrame.writeInLog( "acquisition already done, end initModem");
            return  true;
        }
        // The init step must succeed before the acquisition step is tried. A failure in either
        // makes the caller dispose the window.
        boolean resu = initStep();
        if (resu == false)  return false;
        resu = acquisitionStep();
        if (resu == false)  return false;
        MainFrame.writeInLog( "Modem initialization succeeded");

        // end
        return true;
    }
    /**
     * Initialisation step.
     *
     * @return all is correct?
     */
    private boolean initStep() {
        /** answer from the modem. */
        String answer;
/* ================================================== */
/*  init modem                                        */
/* ================================================== */
        String cmd = cfg.command.toHayesMessage;
        // The message form of a command is preferred and the register form is the fallback. If
        // both are empty the step is skipped with a log line, not treated as failure.
        if ( cmd.equals("") ) {
            cmd = cfg.command.toHayesRegister;
        }
        if ( cmd.equals("") ) {
            MainFrame.writeInLog( "no command to switch to HAYES mode on "
                                  +cfg.type+" modem" );
        } else {
            // A null answer means nothing arrived within the to-Hayes timeout, and the dialog is
            // abandoned.
            answer = p.handleMessage(cmd, false, cfg.timeOut.toHayes, true);
            if ( answer == null ) {
                MainFrame.writeInLog( "no modem : the dialog can not be established" +
                                      " : return" );

                return  false;
            }
            String ans1 = cfg.answer.ack1;
            String ans2 = cfg.answer.ack2;
            // The acknowledgement is matched as a prefix. For example, ack "OK" matches the answer
            // "OK\r\n". An empty ack string never matches, so with both acks empty every answer is
            // rejected.
            boolean longEnough1 = (answer.length() >= ans1.length())  &&
                        (ans1.length() > 0);
            boolean longEnough2 = (answer.length() >= ans2.length())  &&
                        (ans2.length() > 0);
            boolean beginEq1 = false, beginEq2 = false;
            if ( longEnough1 ) {
                beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
            }
            if ( longEnough2 ) {
                beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
            }
            if ( beginEq1 == false  && beginEq2 == false ) {
                MainFrame.writeInLog( "The modem answered '" + answer + "' (wanted '" +
                                      cfg.answer.ack1 + "' or '" +
                                      cfg.answer.ack2 + "') : return" );

                return  false;
            }
        }
/* ================================================== */
/*  auto repeat mode off                              */
/* ================================================== */
        String msgAutoRepeat = cfg.command.autoRepeatMessage;
        if ( msgAutoRepeat.equals("") ) {
            msgAutoRepeat = cfg.command.autoRepeatRegister;
        }
        if ( msgAutoRepeat.equals("") ) {
            MainFrame.writeInLog( "no command to reset auto-repeat mode on "
                                  +cfg.type+" modem" );
        } else {
            // Auto-repeat is switched off with the general Hayes timeout, not the to-Hayes one.
            answer = p.handleMessage(msgAutoRepeat, true, cfg.timeOut.hayes,
                              true);
            if ( answer == null ) {
                MainFrame.writeInLog( "no modem : the dialog can not be established" +
                                      " : return" );

                return  false;
            }
            String ans1 = cfg.answer.ack1;
            String ans2 = cfg.answer.ack2;
            boolean longEnough1 = (answer.length() >= ans1.length())  &&
                        (ans1.length() > 0);
            boolean longEnough2 = (answer.length() >= ans2.length())  &&
                        (ans2.length() > 0);
            boolean beginEq1 = false, beginEq2 = false;
            if ( longEnough1 ) {
                beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
            }
            if ( longEnough2 ) {
                beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
            }
            // An unexpected answer is both logged and shown to the user before the step fails.
            if ( beginEq1 == false  && beginEq2 == false ) {
                String msgW = "'" + answer +
                        res.getString( "_The_modem_answered_a" );
                MainFrame.writeInLog( msgW );
                String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                            this,
                            msgW,
                            res.getString( "CONFIGURATION" ),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.WARNING_MESSAGE,
                            null,
                            options,
                            options[0] );

                return  false;
            }
        }
        return true;
    }
/**
 * Switches the modem back to operating mode.
 *
 * @param  answerExpected if an answer is expected, the mode switch is checked by the
 *                        receipt of a correct message - if not, the return timer is
 *                        started and true is returned
 * @return has operating mode top occurred?
 */
    private boolean toCommStep (boolean answerExpected) {
        // The return timer and return mode are set before the command is sent, so answers that
        // arrive while it is being sent are already counted.
        if (!answerExpected) {
             atoTimerTop = 0;
             atoTimer.start();
             inReturnMode = true;
             MainFrame.writeInLog( "atoTimer started : waits for two answers" );

        }
        /** answer from the modem. */
        String answer;
        // Stays true when no command is configured or no answer is expected. With answerExpected
        // false this method therefore always returns true.
        boolean answered = true;
/* ================================================== */
/*  to mode of operation                              */
/* ================================================== */
        String msgMode = cfg.command.toOperatingModeMessage;
        if ( msgMode.equals("") ) {
            msgMode = cfg.command.toOperatingModeRegister;
        }
        if ( msgMode.equals("") ) {
            MainFrame.writeInLog( "no command to set operating mode on"
                                  +cfg.type+" modem" );
        } else {
            // The caller's answerExpected is passed on, so with false no acknowledgement is waited
            // for here.
            answer = p.handleMessage(msgMode, true, cfg.timeOut.fromHayes,
                              answerExpected);
            if ( answer == null ) {
                if (answerExpected) {
                  MainFrame.writeInLog( "no modem : the dialog can not be established");

                  answered = false;
                }
                else {
                  MainFrame.writeInLog( "no answer expected : OK");
                }
            } else {
                if (answerExpected) {
                  String ans1 = cfg.answer.ack1;
                  String ans2 = cfg.answer.ack2;
                  boolean longEnough1 = (answer.length() >= ans1.length())  &&
                              (ans1.length() > 0);
                  boolean longEnough2 = (answer.length() >= ans2.length())  &&
                              (ans2.length() > 0);
                  boolean beginEq1 = false, beginEq2 = false;
                  if ( longEnough1 ) {
                      beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
                  }
                  if ( longEnough2 ) {
                      beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
                  }
                  if ( beginEq1 == false  && beginEq2 == false ) {
                      MainFrame.writeInLog("'" + answer + "' : The modem answered a problem");


                      answered = false;
                  }
                }
                else {
                   MainFrame.writeInLog("No answer expected but received '" + answer + "'");

                }
            }
        }
        return answered;
    }
/**
 * Acquisition step: configuration receipt.
 *
 * @return are the values correct?
 */
    private boolean acquisitionStep() {
        /** answer from the modem. */
        String answer;

/* ================================================== */
/*  transparent mode                                  */
/* ================================================== */

        MainFrame.writeInLog("TerminalRemoteDialogWindow::acquisitionStep");
        // When neither acquisition command is configured, the modem goes through transparent mode
        // and straight back to operating mode. Otherwise the user has to start the acquisition
        // with the button.
        boolean notSS = cfg.command.toAcquisitionModeMessage.equals("")
                        && cfg.command.toAcquisitionModeRegister.equals("");
        if ( notSS ) {
            String msgTransparentMode = cfg.command.toTransparentModeMessage;
            if ( msgTransparentMode.equals("") ) {
                msgTransparentMode = cfg.command.toTransparentModeRegister;
            }
            if ( msgTransparentMode.equals("") ) {
                MainFrame.writeInLog( "no command to set transparent mode on "
                      +cfg.type+" modem" );
            } else {
                answer = p.handleMessage(msgTransparentMode, true,
                                  cfg.timeOut.fromHayes, true);
                // A null answer here means no acknowledgement within the from-Hayes timeout.
                if ( answer == null ) {
                  MainFrame.writeInLog( "no modem : the dialog can not be established" +
                                        " : return" );

                  return  false;
                }
                String ans1 = cfg.answer.ack1;
                String ans2 = cfg.answer.ack2;
                boolean longEnough1 = (answer.length() >= ans1.length())  &&
                            (ans1.length() > 0);
                boolean longEnough2 = (answer.length() >= ans2.length())  &&
                            (ans2.length() > 0);
                boolean beginEq1 = false, beginEq2 = false;
                if ( longEnough1 ) {
                  beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
                }
                if ( longEnough2 ) {
                  beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
                }
                if ( beginEq1 == false  && beginEq2 == false ) {
                  String msgW = "'" + answer + res.getString("_The_modem_answered_a");

                  MainFrame.writeInLog(msgW);

                  String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                  JOptionPane.showOptionDialog(
                      this,
                      msgW,
                      res.getString("CONFIGURATION"),
                      JOptionPane.DEFAULT_OPTION,
                      JOptionPane.WARNING_MESSAGE,
                      null,
                      options,
                      options[0]);
                  return  false;
                }
            }
/* ================================================== */
/*  back to operating mode                            */
/* ================================================== */

            return toCommStep(true);
        } else {
/* ================================================== */
/*  display of message for the acquisition button     */
/* ================================================== */
            String msg = res.getString("check_configuration6");
            String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(
                      this,
                      msg,
                      res.getString("SETTINGS"),
                      JOptionPane.DEFAULT_OPTION,
                      JOptionPane.INFORMATION_MESSAGE,
                      null,
                      options,
                      options[0]);

/* ================================================== */
/*  waits for acquisition click                       */
/* ================================================== */
            MainFrame.writeInLog( "Acquisition button visible" );
            // initModem still returns true here. The acquisition itself is carried on by the
            // button and the timers in actionPerformed, while the dialog panel stays disabled.
            acqButton.setVisible(true);
            panelTxRx.disableDuringAcquisition();
        }

// end
        return  true;
    }
/**
 * Acquisition step: configuration request.
 *
 * @return are the values correct?
 */
        private boolean toAcquisitionMode () {
        /** answer from the modem. */
        String answer;
/* ================================================== */
/*  to acquisition mode                       */
/* ================================================== */
            String msgAcquisitionMode = cfg.command.toAcquisitionModeMessage;
            if ( msgAcquisitionMode.equals("") ) {
                msgAcquisitionMode = cfg.command.toAcquisitionModeRegister;
            }
            if ( msgAcquisitionMode.equals("") ) {
                MainFrame.writeInLog( "no command to set acquisition mode on "
                                      +cfg.type+" modem" );

            } else {
                // No answer is waited for, so a null answer is the expected case.
                answer = p.handleMessage(msgAcquisitionMode, true,
                                  cfg.timeOut.fromHayes, false);
                if ( answer == null ) {
                  MainFrame.writeInLog( "no answer : OK");
                } else {
                  String msg = res.getString("No_answer_was");
                  String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                  JOptionPane.showOptionDialog(
                            null,
                            msg,
                            res.getString("CONFIGURATION"),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE,
                            null,
                            options,
                            options[0]);
                  // Any answer to the acquisition command is treated as fatal and ends the program
                  // with status 2.
                  System.exit(2);
                }
            }

// end
        return  true;
    }
/**
 * Creation of the elements of the Window.
 *
 * @param   x the x-coord of the window
 * @param   y the y-coord of the window
 * @param   l the length of the window
 * @param   w the width of the window
 * @param   color the background colour of the window
 * @param   port the port to use
 *
 * @return the creation is it well done ?
 */
    private boolean jbInit (int x, int y, int l, int w, Color color, MtcPort port) throws Exception{

        // store the used port
        p = port;
        // The modem settings depend on the port's modem, so the port must be stored first.
        cfg = MainFrame.data.modemArray[p.modem.getPosInConfig()];

        getContentPane().setLayout( new BorderLayout() );

        /** top Panel. */
        JPanel tmpPanel = new JPanel();
        tmpPanel.setBackground( MainFrame.toColor(MainFrame.data.colorPeerToPeer, "win.3d.backgroundColor") );
        getContentPane().add( tmpPanel, BorderLayout.NORTH );

        /** center box containing the dialog panel. */
        Box horizontalLayout = Box.createHorizontalBox();
        getContentPane().add( horizontalLayout, BorderLayout.CENTER );

        // spacing
        horizontalLayout.add( Box.createHorizontalStrut(10) );

        panelTxRx = new TxRxPanel( frame, this, this, p );
        horizontalLayout.add( panelTxRx );
        panelTxRx.init();

        // spacing
        horizontalLayout.add( Box.createHorizontalStrut(10) );

        /** bottom panel. */
        JPanel bottomPanel = new JPanel();
        bottomPanel.setBackground( MainFrame.toColor(MainFrame.data.colorPeerToPeer, "win.3d.backgroundColor") );
        getContentPane().add( bottomPanel, BorderLayout.SOUTH );

        /** clear button */
        JButton clearButton = new JButton ( MainFrame.data.termDlgWndClearButton );
        clearButton.setActionCommand( "clear" );
        clearButton.addActionListener (this);
        bottomPanel.add( clearButton );

        /** close button */
        JButton exitButton = new JButton (  MainFrame.data.termDlgWndExitButton );
        exitButton.setActionCommand( "exit" );
        exitButton.addActionListener (this);
        bottomPanel.add( exitButton );

        /** acquisition button */
        acqButton = new JButton ( MainFrame.data.termDlgWndAcqButton );
        acqButton.setActionCommand( "acquisition" );
        acqButton.addActionListener (this);
        MainFrame.writeInLog( "Acquisition button hidden");
        // Hidden until acquisitionStep finds acquisition commands configured.
        acqButton.setVisible(false);
        bottomPanel.add( acqButton );

        // The base window is set up only after all content has been added.
        super.init( x, y, l, w, color);

// end
        return  true;
    }
    /**
     * {@inheritDoc}
     */
    public MtcPort getFirstPort() {
        return  panelTxRx.port;
    }

    /**
     * {@inheritDoc}
     */
    public MtcPort getSecondPort() {
        return  null;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isPortOpened() {
        return  true;
    }

    /**
     * {@inheritDoc}
     */
    public String[] handleNetworkDestination(String fct, TxRxCheckPanel pan) {
        return  null;
    }

    /**
     * {@inheritDoc}
     */
    public String getNetworkChar(TxRxPanelInterface panel) {
        return  null;
    }

    /**
     * {@inheritDoc}
     */
    public int getNetworkCharNumber(TxRxPanelInterface panel) {
        return  0;
    }

    /**
     * Handles the answers received during the acquisition or the return to
     * operating mode.
     * In acquisition mode, the answers are counted and the first one starts
     * the acquisition timer; a string containing '=' is counted as two answers.
     * In return mode, the answers are only counted.
     *
     * @param s received string
     * @return {@code true} in acquisition mode, {@code false} otherwise
     */
    public boolean handleAcquisition (String s) {
    if (inAcquisitionMode) {
           MainFrame.writeInLog ( "TerminalRemoteDialogWindow::handleAcquisition( '" +s+ "' )");
          incrNbAnswer();
          MainFrame.writeInLog( "NbAnswer = "+getNbAnswer());
          // Only the first answer starts the acquisition timer and resets its tick counter. Later
          // answers are only counted.
          if (getNbAnswer() == 1) {
            // A '=' in the first reception is taken as several messages arriving together and
            // counts as a second answer.
            if (s.indexOf('=') != -1)   {
               MainFrame.writeInLog( "Several messages received at the same time");
               incrNbAnswer();
            }
            MainFrame.writeInLog ("TerminalRemote : start acqTimer");
            acqTimer.start();
            acqTimerTop = 0;
          }
         // True is returned only in acquisition mode. Return mode counts answers but returns
         // false.
         return true;
    }
    else if (inReturnMode) {
        MainFrame.writeInLog ("TerminalRemoteDialogWindow::handleAcquisition( '" + s + "'");
        incrNbAnswer();
        MainFrame.writeInLog( "NbAnswer = "+getNbAnswer());
        return false;
    }
    else
        return false;
    }
    /**
     * Used in other windows for the auto-answer; nothing to do here.
     *
     * @param src the starting {@code sendPanel} or {@code null} if it is the on/off button
     */
    public void handleAutoReply(TxRxCheckPanel src) {
    }
    /**
     * Not available in this window: displays an information message.
     *
     * @param flag enable dialog display?
     */
    public void setDialogDisplayEnabled(boolean flag) {
        String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(
               this,
               res.getString("shall_be_copied_from"),
               res.getString("TO_DO_"),
               JOptionPane.DEFAULT_OPTION,
               JOptionPane.INFORMATION_MESSAGE,
               null,
               options,
               options[0]);
    }
    /**
     * Called when the window is activated - opening of the line.
     *
     * @param   ev the event launch by the action
     */
    public void internalFrameActivated(InternalFrameEvent ev) {
        MainFrame.writeInLog( "TerminalRemoteDialogWindow::internalFrameActivated '" +title+ "' activated");
        // The modem sequence runs on every activation. Deactivation closes the port, so the port
        // is reopened here if needed.
        boolean result = initModem(panelTxRx.port);
        MainFrame.writeInLog( "TermRmDlgWnd::activate - test result from initModem");
        if (!result) {
           String msg = "close the window and delete it from the list";
           MainFrame.writeInLog (msg);
           // On failure the window is disposed without activating the base window or starting
           // reception.
           dispose();
        return;
      }
      MainFrame.writeInLog( "TermRmDlgWnd::activate - initModem returned OK");
      super.internalFrameActivated(ev);
      MainFrame.writeInLog( "TermRmDlgWnd::activate - after super.activate");
      MainFrame.writeInLog ("internalFrameActivated() calls openThread()");
      // Reception starts only after the modem sequence succeeded and the base window was
      // activated.
      openThread();
    }


    /**
     * Method called when the window is closed.
     *
     * @param   ev the event launch by the action
     */
    public void internalFrameClosed(InternalFrameEvent ev) {
        MainFrame.writeInLog( "TerminalRemoteDialogWindow::internalFrameClosed  for '" +title+ "'");
        // removing the windows
        super.internalFrameClosed(ev);
        acqTimer.stop();
        atoTimer.stop();
        // The tree entry is found by window title and port name.
        frame.removeFromTree( title, p.name );
        closeThread();
    }
/**
 * Called when the window is deactivated - closing of the line.
 *
 * @param   ev the event launch by the action
 */
    public void  internalFrameDeactivated(InternalFrameEvent ev) {
      MainFrame.writeInLog( "TerminalRemoteDialogWindow::internalFrameDeactivated for '" +title+ "'");
        // Each deactivation drops DTR, closes the port and stops reception. The next activation
        // starts them again.
        closeThread();
    }
    /**
     * Method launched by the buttons of the bottom panel and by the timers.
     *
     * @param   ev the event launch by the action.
     */
    public void actionPerformed(ActionEvent ev) {
        /** action, if exists. */
        String action = ev.getActionCommand();
        // Timer events are handled first and return early. A Swing timer's action command is null
        // by default, so the button checks below must not see timer events.
        String msg;

    // Acquisition timer

    if (ev.getSource() == acqTimer) {
        acqTimerTop++;
        // The timers tick every 100 ms, so the timeout in milliseconds divided by 100 is the tick
        // budget. For example, 5000 ms gives 50 ticks and failure on the 51st tick, about 5.1 s.
        // Integer division drops the remainder, so 250 ms gives 2 ticks.
        if (acqTimerTop > (cfg.timeOut.acquisition / 100) ) {
          MainFrame.writeInLog ("Acquisition failed, " + getNbAnswer() + " answers received " +
                                "when reach max acqTimerTop");
          MainFrame.writeInLog ("Stop acquisition timer");
          acqTimer.stop();
          MainFrame.writeInLog ("Stop acquisition mode");
          inAcquisitionMode = false;
          resetNbAnswer();
          // The user is told about the failure, and the return to operating mode below is still
          // attempted.
          msg = res.getString("Try_another_modem1") +
                res.getString("and_click_on_the");
          String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(
                   this,
                   msg,
                   res.getString("ACQUISITION_FAILED_"),
                   JOptionPane.DEFAULT_OPTION,
                   JOptionPane.INFORMATION_MESSAGE,
                   null,
                   options,
                   options[0]);
        }
        else {
          // Success needs at least two answers. A first answer containing '=' is counted twice, so
          // one combined reception is enough.
          if (getNbAnswer() > 1 ) {
            MainFrame.writeInLog ("Acquisition succeeded");
            alreadyAcquired = true;
            MainFrame.writeInLog ("Stop acquisition timer");
            acqTimer.stop();
            MainFrame.writeInLog ("Stop acquisition mode");
            inAcquisitionMode = false;
            // The button is hidden and the panel enabled again only on success.
            acqButton.setVisible(false);

            panelTxRx.enableAfterAcquisition();
            resetNbAnswer();
          }
        }
        // Reached after both failure and success, since both clear the acquisition flag. Either
        // way the modem is sent back to operating mode. While acquisition is still running,
        // nothing more is done on this tick.
        if (!inAcquisitionMode) {
          MainFrame.writeInLog ("Shall call ATO now");
          // With no answer expected, this starts atoTimer and return mode, so the result is judged
          // later by the atoTimer ticks, not by this return value.
          if (!toCommStep(false)) {
             msg = res.getString("getRepared_method_not");
             String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(
                   null,
                   msg,
                   res.getString("ERROR"),
                   JOptionPane.DEFAULT_OPTION,
                   JOptionPane.ERROR_MESSAGE,
                   null,
                   options,
                   options[0]);
          }
          MainFrame.writeInLog ("TerminalWindowDialog::handleAcquisition - Hide Acquisition button");
          // Hidden after either outcome, so a failed acquisition cannot be retried from this
          // button.
          acqButton.setVisible(false);
          MainFrame.writeInLog ("I think the modems are in a correct mode now...");
        }
        return;
}
         // to mode of operation
   else if (ev.getSource() == atoTimer) {
        atoTimerTop++;
        // The return reuses the acquisition tick budget. Running out of it ends the whole program
        // with status 4.
        if (atoTimerTop > (cfg.timeOut.acquisition / 100) ) {
          MainFrame.writeInLog ("Stop to-operating-mode timer");
          atoTimer.stop();
          msg = "The modems are not in a correct state\n" +
                res.getString("EXIT");
          String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(
                   this,
                   msg,
                   res.getString("ACQUISITION_FAILED_"),
                   JOptionPane.DEFAULT_OPTION,
                   JOptionPane.ERROR_MESSAGE,
                   null,
                   options,
                   options[0]);
          System.exit(4);
        }
        else {
          // In return mode any single answer counts as a successful return. The counter was reset
          // before return mode began, so only answers received since then count.
          if (getNbAnswer() > 0 ) {
            MainFrame.writeInLog ("To operating mode succeeded");
            MainFrame.writeInLog ("Stop to-operating-mode timer");
            atoTimer.stop();
            resetNbAnswer();
            inReturnMode = false;
            if (alreadyAcquired) {
              String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(
                   this,
                   res.getString("Acquisition_succeeded"),
                   res.getString("DIALOG"),
                   JOptionPane.DEFAULT_OPTION,
                   JOptionPane.INFORMATION_MESSAGE,
                   null,
                   options,
                   options[0]);

            }
            else {
               MainFrame.writeInLog ("to ATO mode succeeded" );
            }
            panelTxRx.rcvPanel.clearTextFields();
            panelTxRx.sendPanel.clearTextFields();
          }
          else {
            MainFrame.writeInLog ("ATO timer top, wait for answers");
          }
        }
        return;
}

        // the "clear" button launches this action
        if (action.equals("clear")) {
            MainFrame.writeInLog( "Click on CLEAR button" );
            // clear the reception
            panelTxRx.rcvPanel.clearTextFields();
            // clear the sending
            panelTxRx.sendPanel.clearTextFields();

        // the "exit" button launches this action
        } else if (action.equals("exit")) {
          MainFrame.writeInLog( "Click on EXIT button" );
            // EXIT button - close
            dispose();
        } else if (action.equals("acquisition")) {
          MainFrame.writeInLog( "Click on acquisition button" );
          // The flag is set before the command is sent, since answers are only counted for
          // acquisition while it is set.
          inAcquisitionMode = true;
          toAcquisitionMode();
        } else
            // other than the known actions
            MainFrame.writeInLog( "TerminalRemoteDialogWindow::actionPerformed - action '" +action+ "' not recognized");
    }

    /**
     * Creates the thread, open the port if not already done.
     */
    private void openThread() {
        MainFrame.writeInLog ("TerminalRemoteDialogWindow::openThread");
        // the port is shared: lock it while opening
        synchronized ( panelTxRx.port ) {
            if ( panelTxRx.port.port.isOpen() ) {
                MainFrame.writeInLog( "The port '" +panelTxRx.port.name+ "' is already opened" );
            } else {
                try {
                    panelTxRx.port.port.open();
                    panelTxRx.port.port.setDTR(true);
                } catch (IOException e) {
                    MainFrame.writeInLog( "can not open port " +panelTxRx.port.name );
                    return;
                }
                MainFrame.writeInLog( "The port '" +panelTxRx.port.name+ "' is opened yet");
                MainFrame.buildConnectInfo();
            }
        }
        // the reception thread is created once for the line
        if ( panelTxRx.receiveThread != null ) {
            MainFrame.writeInLog( "port '" +panelTxRx.port.name+ "' : receive thread already created");
        } else {
            try {
                panelTxRx.receiveThread = new ReceiveTask( panelTxRx.port,
                    panelTxRx.rcvPanel, false );
            } catch (java.io.IOException e) {
                MainFrame.writeInLog( "Error in new ReceiveTask : " + e.getMessage() );
                return;
            }
            panelTxRx.receiveThread.start();
            MainFrame.writeInLog ("openThread : receiveThread.start called"); 
            
        }
    }
    /**
     * Stops thread, if it exists, close the port
     */
    private void  closeThread () {
        MainFrame.writeInLog ("TerminalRemoteDialogWindow::closeThread()");      
        synchronized ( panelTxRx.port ) {
            MainFrame.writeInLog( "termDlgWnd::Deactivated - close the port '" +
                panelTxRx.port.name+ "'" );

            try {
                // DTR is dropped before the port is closed, and the connection info is rebuilt
                // even when closing failed.
                panelTxRx.port.port.setDTR(false);
                panelTxRx.port.port.close();
            } catch (java.io.IOException e) {
                MainFrame.writeInLog( "Error closing port '" +panelTxRx.port.name+
                    "' : "+e.getMessage() );
            }
            MainFrame.buildConnectInfo();
        }
        // the reception thread is stopped
        if ( panelTxRx.receiveThread != null ) {
            MainFrame.writeInLog ("closeThread : ask to stop the thread");
            panelTxRx.receiveThread.stopThread();

            // wait the end of the thread
            try {
                // Waiting for the thread to end before clearing the reference keeps openThread
                // from creating a second thread while the old one is still running.
                panelTxRx.receiveThread.join();
            } catch (java.lang.InterruptedException e) {
                MainFrame.writeInLog("TerminalRemoteDialogWindow::closeThread - error in receiveThread.join()");
            }
            panelTxRx.receiveThread = null;
            MainFrame.writeInLog ("closeThread : thread stopped and reset to null");
        } else
         MainFrame.writeInLog ("closeThread : the receive thread is null");
    }
}
