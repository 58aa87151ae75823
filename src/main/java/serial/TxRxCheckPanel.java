package serial;

import configure.ConfigModem;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import mtc.MainFrame;
import mtc.PanelWithParent;

import ports.MtcPort;

import window.DialogWindowInterface;
import window.WindowPattern;

/**
 * Send and receive check panel for one port. It frames outgoing text with an id byte and an
 * optional destination, and counts sent, pending and received messages. It compares received text
 * character by character against the messages sent, and can stop a permanent send when too many
 * errors are found.
 */
public class TxRxCheckPanel extends PanelWithParent
                         implements ActionListener, TxRxPanelInterface,
                                    MouseListener,  FocusListener
{
   /** *************
    * FIELDS
    * **********/
   
   /** the resource bundle for language support */
   private ResourceBundle res;

   /** the linked mtcPort */
   public MtcPort port;

   /** the interface of the dialog window (owner of this panel) */
   private DialogWindowInterface dialogWindow;

   /** the interface of the thread Manager */
   private ThreadManagerInterface threadManager;
  
   /** the null string */
   final static String nullString = "";

   /** the label with the function */
   private JLabel functionLabel = new JLabel("modem");

   /** the panel to display the received lines */
   public ReceivePanel rcvPanel;

   /** the instances of the receive indicator */
   private ImagePanel indicRcvPanel;

   /** the number of msg received */
   private int nbMsgReceived = 0;

   /** the label to store nbMsgReceived*/
   private JLabel nbMsgLabel;

   /** the thread */
   public ReceiveTask receiveThread = null;

   /** the send panel */
   public SendPanel sendPanel;

   /** the instances of the send indicator */
   public ImagePanel indicSendPanel;
   
   /** the current length of frame to send */
   private int frameLength;

   /** the label with the length of the message to send */
   public JLabel lengthLabel;

   /** the thread created with permanent send option on */
   public SendTask permThread = null;

   /** the panel used for the choice of destination */
   private JPanel destPanel = null;

   /** the associated choice box */
   private JComboBox choiceBox = null;

   /** the current destination */
   private String currentDest = null;

   /** the check box for permanent send */
   private JCheckBox permanentTxOption;

   /** the text field to write the frequency of permanent send */
   private JTextField freqField;

   /** the string with the frequency of permanent send */
   private String freqText = null; 

   /** the time of wait during permanent send (in ms) */
   private long timeFreq;

   /** the check box for auto-reply */
   public JCheckBox autoReplyOption;

   /** the boolean which indicates if there is a cmp checkbox */
   private boolean isCmpCheckBox;

   /** the cmp checkBox */
   private JCheckBox cmpBox;

   /** the number of message sent */
   private int nbMsgSent = 0;

   /** the number of waiting message */
   private int nbNotReceived = 0;

   /** the JLabel which shows the number of message sent */
   private JLabel nbMsgSentInfo;

   /** the JLabel which shows the number of message waiting */
   private JLabel repeatInfo;

   /** the label with the ellapsed time of permanent send */
   public TimeLabel ellapsedTimeInfo;

   /** the JLabel which shows the dialog messages error */
   private JLabel errorInfo;

   /** the number of error found */
   private int nbErrorFound = 0;

   /** the error counter during permanent send */
   private int iCptError;

   /** the number of character received */
   private int nbCharReceived = 0;

   /** the button to clear the receive panel */
   private JButton clearRcvButton;

   /** the button to send */
   private JButton sendButton;

   /** the button to clear the send panel*/
   public JButton clearButton;

   /** the button to stop */
   private JButton stopButton;

   /** ********************
    * METHODES
    * ******************/


   /** 
    *  The constructor
    *    mainFrame is the reference to MainFrame
    *    parent is the parent window
    *    manager is the reference to the object which manage cmp
    *    dialog is the reference to the dialog window
    *    mtcPort is the linked port
    *    cmpEnabled tells if the cmp check box is shown
    **/
   public TxRxCheckPanel(MainFrame mainFrame, WindowPattern parent, 
                         ThreadManagerInterface manager,
                         DialogWindowInterface dialog,
                         MtcPort mtcPort, boolean cmpEnabled)
  
   {
      // The constructor only stores references. init must run before any other method, since every
      // component is created there.
      super(mainFrame, parent);

      // get the resource bundle for language support
      res = ResourceBundle.getBundle("serial." + MainFrame.data.bundleName);
  
      port = mtcPort;

      threadManager = manager;

      dialogWindow = dialog;

      isCmpCheckBox = cmpEnabled;

      // NB : method init() does the creation of the components

   }



   /** handle the init() method 
    * return true if ok
    * returns false otherwise
    **/
   public boolean init()
   {
      // jbInit treats the display problems
      boolean resu = false;

      try{
        resu = jbInit();
      }
      catch(Exception e)
      {
        String msg = res.getString("error_in") + e.getMessage() + 
                     res.getString("_exit");
        String [] options = new String [1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msg, 
                                     res.getString("CONFIGURATION"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE,
                                     null, options, options[0]);
        // Any exception while building ends the program with status 3 after an error dialog. False
        // is returned only when a sub panel's init fails.
        System.exit(3);
      } // catch

      return resu;

   } // init()



   /** handle the middle part of init() method 
    * about the display 
    * return true if ok
    * returns false otherwise
    **/
   private boolean jbInit() throws Exception
   {
      // The grid spans columns 0..8 and rows 0..18, with empty panels filling spacer cells.
      // layoutInfo is reused, so every add sets all four position fields, while fill and weights
      // stay shared.
      boolean init = true;
      
      Color backColor = MainFrame.toColor("default","win.3d.backgroundColor");
  
      this.setBackground(backColor);

      // set the panel which contains all others
      GridBagLayout gridLayout = new GridBagLayout();

      // set the layout of the panel
      this.setLayout(gridLayout);

      GridBagConstraints layoutInfo = new GridBagConstraints();
      layoutInfo.fill = GridBagConstraints.BOTH;
      layoutInfo.weightx = 1.0;
      layoutInfo.weighty = 1.0;

      // the top space
      JPanel tmpPanel = new JPanel();
      tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 0;    layoutInfo.gridwidth = 9;
      layoutInfo.gridy = 0;    layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);


      // the panel with the modem type and the port name
      JPanel titlePanel = new JPanel();
      // port must already hold its modem and name, which the constructor sets.
      String title  = port.modem.getType() + MainFrame.data.peerWndTitleSeparator
                       + port.name;
      JLabel titleLbl = new JLabel(title);
      titlePanel.add(titleLbl);
      titlePanel.setBackground(Color.lightGray);
      // add it to the grid bag
      layoutInfo.gridx = 4;    layoutInfo.gridwidth = 2;
      layoutInfo.gridy = 1;    layoutInfo.gridheight = 1;
      this.add(titlePanel, layoutInfo);

      // the label with the final function
      JPanel functionPanel = new JPanel();
      functionPanel.add(functionLabel);
      functionPanel.setBackground(Color.lightGray);
      // add it to the grid bag
      layoutInfo.gridx = 1;    layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 1;    layoutInfo.gridheight = 1;
      this.add(functionPanel, layoutInfo);

      // the vertical space
      tmpPanel = new JPanel();
      tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 1;    layoutInfo.gridwidth = 9;
      layoutInfo.gridy = 2;    layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);


      // the panel with the green bars for receive
      JPanel titleRcvPanel = new JPanel(); 
      titleRcvPanel.setBackground(MainFrame.toColor
                                  (MainFrame.data.colorReceiveBackground,
                                   "win.3d.backgroundColor"));
      // the red green squares at left
      indicRcvPanel = new ImagePanel(titleRcvPanel, "green.gif", 
                                     "red.gif", false);
      indicRcvPanel.init();
      // add it to the panel
      titleRcvPanel.add(indicRcvPanel);
      // the label on the panel
      JLabel rcvLabel = new JLabel(MainFrame.data.peerWndReceiveTitle);
      titleRcvPanel.add(rcvLabel);
      // add it to the grid bag
      layoutInfo.gridx = 1;    layoutInfo.gridwidth = 2;
      layoutInfo.gridy = 3;    layoutInfo.gridheight = 1;
      this.add(titleRcvPanel, layoutInfo);

      // the panel with the number of msg in the right
      JPanel nbMsgPanel = new JPanel();
      nbMsgPanel.setBackground(MainFrame.toColor
                               (MainFrame.data.colorReceiveBackground,
                                "win.3d.backgroundColor"));
      // the label with number of messages (received)
      nbMsgLabel = new JLabel(MainFrame.data.peerWndNbMsgLabel +
                              nbMsgReceived);
      // add it to the grid bag
      layoutInfo.gridx = 7;  layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 3;  layoutInfo.gridheight = 1;
      nbMsgPanel.add(nbMsgLabel);
      this.add(nbMsgPanel, layoutInfo);


      // the panel to receive characters
      int nbLig = MainFrame.data.peerWndNbLine;
      int nbChar = MainFrame.data.peerWndNbCharPerLine;
      rcvPanel = new ReceivePanel(frame, window, this,
                                  nbLig, nbChar, port.name, true);
      // add it to the grid bag
      layoutInfo.gridx = 1;    layoutInfo.gridwidth = 7;
      layoutInfo.gridy = 4;    layoutInfo.gridheight = 4;
      this.add(rcvPanel, layoutInfo);
      int height = MainFrame.data.peerWndPanelHeight;
      int width  = MainFrame.data.peerWndPanelWidth;
      // A failed sub panel only marks the result false. Building goes on.
      boolean resu = rcvPanel.init(height, width);
      if (!resu)
      {
         MainFrame.writeInLog("can not create the receivePanel");
         init = false;
      }


      // the vertical lines
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 8;   layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 4;   layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 8;   layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 5;   layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 8;   layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 6;   layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);
      tmpPanel = new JPanel();
      // add it to the grid bag
      layoutInfo.gridx = 8;   layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 7;   layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);


      // the vertical space
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 1;    layoutInfo.gridwidth = 3;
      layoutInfo.gridy = 8;    layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);
  

      // the button to clear the received text
      // create the panel to contain the button to have the correct size
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      clearRcvButton = new JButton("CLEAR");
      clearRcvButton.setActionCommand("clearRcv");
      clearRcvButton.addActionListener(this);
      tmpPanel.add(clearRcvButton);
      // add it to the grid bag
      layoutInfo.gridx = 4;    layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 8;    layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);


      JPanel titleSendPanel = new JPanel(); 
      titleSendPanel.setBackground(MainFrame.toColor
                                   (MainFrame.data.colorSendBackground,
                                    "win.3d.backgroundColor"));
      // the red green squares at left
      indicSendPanel = new ImagePanel(titleSendPanel, "green.gif", 
                                      "red.gif", false);
      indicSendPanel.init();
      // add it to the panel
      titleSendPanel.add(indicSendPanel);
      // the label on the panel
      JLabel sendLabel = new JLabel(MainFrame.data.peerWndSendTitle);
      titleSendPanel.add(sendLabel);
      // add it to the grid bag
      layoutInfo.gridx = 1;    layoutInfo.gridwidth = 2;
      layoutInfo.gridy = 9;    layoutInfo.gridheight = 1;
      this.add(titleSendPanel, layoutInfo);


      // the panel for the choice of destination (hidden until needed)
      destPanel = new JPanel();
      destPanel.setBackground(MainFrame.toColor
                               (MainFrame.data.colorSendBackground,
                                "win.3d.backgroundColor"));
      JLabel destDesc = new JLabel("to ");
      destPanel.add(destDesc);
      destPanel.setVisible(false);
      // add it to the grid bag
      layoutInfo.gridx = 4;   layoutInfo.gridwidth = 2;
      layoutInfo.gridy = 9;   layoutInfo.gridheight = 1;
      this.add(destPanel, layoutInfo);


      // the label with the frame length in the right
      JPanel frameLengthPanel = new JPanel();
      frameLengthPanel.setBackground(MainFrame.toColor
                                     (MainFrame.data.colorSendBackground,
                                      "win.3d.backgroundColor"));
      // the label with the length of the frame to send
      lengthLabel = new JLabel(MainFrame.data.peerWndLengthLabel +
                               MainFrame.data.peerWndSendInit.length());
      frameLengthPanel.add(lengthLabel);
      // add it to the grid bag
      layoutInfo.gridx = 7;  layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 9;  layoutInfo.gridheight = 1;
      this.add(frameLengthPanel, layoutInfo);


      // the panel to send characters
      sendPanel = new SendPanel(frame, window, this, port,
                                nbChar, nbLig);
      // add it to the grid bag
      layoutInfo.gridx = 1;    layoutInfo.gridwidth = 7;
      layoutInfo.gridy = 10;    layoutInfo.gridheight = 4;
      this.add(sendPanel, layoutInfo);
      resu = sendPanel.init(height, width);
      if (!resu)
      {
         MainFrame.writeInLog("can not create the sendPanel");
         init = false;
      }


      // the vertical lines
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 0;      layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 10;      layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 0;      layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 11;      layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 0;      layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 12;      layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 0;      layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 13;      layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);

      // the vertical space
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 1;    layoutInfo.gridwidth = 7;
      layoutInfo.gridy = 14;    layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);


      // the options for permanent send, auto-reply, cmp
      JPanel optionPanel = new JPanel();     
      optionPanel.setLayout(new GridBagLayout());
      GridBagConstraints layoutGrid = new GridBagConstraints();
      layoutGrid.fill = GridBagConstraints.BOTH;
      layoutGrid.weightx = 1.0;
      layoutGrid.weighty = 1.0;
      optionPanel.setBackground(backColor);

      // so layout of this panel :
      //   - first the check box continuous send 
      //   - then the explanation about the frequency and 
      //     the field to define the frequency
      //   - then the check box auto-reply
      //   - the cmp box (if this option is active)

      // the check box for permanent send
      permanentTxOption = new JCheckBox(MainFrame.data.peerWndContinuousLabel, false);
      permanentTxOption.setActionCommand("continue");
      permanentTxOption.addActionListener(this);
      // add it to the grid bag
      layoutGrid.gridx = 0;    layoutGrid.gridwidth = 1;
      layoutGrid.gridy = 0;    layoutGrid.gridheight = 1;
      optionPanel.add(permanentTxOption, layoutGrid);

      // the explanation and the field to define the frequency
      JPanel freqPanel = new JPanel();
      JLabel freqLbl = new JLabel(MainFrame.data.peerWndFrequencyLabel);
      freqPanel.add(freqLbl);
      freqField = new JTextField(5);
      // Field text, freqText and timeFreq start equal. focusLost compares the field text against
      // freqText to detect a change.
      freqField.setText("" + MainFrame.data.peerWndFrequencyMin);
      freqText = "" + MainFrame.data.peerWndFrequencyMin;
      timeFreq = MainFrame.data.peerWndFrequencyMin;
      freqField.addFocusListener(this);
      freqPanel.add(freqField);
      JLabel freqUnitLabel = new JLabel("ms");
      freqPanel.add(freqUnitLabel);
      // add it to the grid bag
      layoutGrid.gridx = 0;    layoutGrid.gridwidth = 1;
      layoutGrid.gridy = 1;    layoutGrid.gridheight = 1;
      optionPanel.add(freqPanel, layoutGrid);

      // the check box auto-reply
      autoReplyOption = new JCheckBox(MainFrame.data.peerWndReplyLabel, false);
      autoReplyOption.setActionCommand("autoreply");
      autoReplyOption.addActionListener(this);
      // add it to the grid bag
      layoutGrid.gridx = 0;    layoutGrid.gridwidth = 1;
      layoutGrid.gridy = 2;    layoutGrid.gridheight = 1;
      optionPanel.add(autoReplyOption, layoutGrid);

      // the cmp box only if the option is requested
      if (isCmpCheckBox)
      {
         cmpBox = new JCheckBox(MainFrame.data.peerRemoteWndComparLabel, false);
         cmpBox.setActionCommand("cmp");
         cmpBox.addActionListener(this);
         // add it to the grid bag
         layoutGrid.gridx = 0;    layoutGrid.gridwidth = 1;
         layoutGrid.gridy = 3;    layoutGrid.gridheight = 1;
         optionPanel.add(cmpBox, layoutGrid);
      }

      // add the panel to the principal panel
      layoutInfo.gridx = 1;    layoutInfo.gridwidth = 2;
      layoutInfo.gridy = 15;    layoutInfo.gridheight = 3;
      this.add(optionPanel, layoutInfo);


      // the horizontal line between two panels
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 3;    layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 15;    layoutInfo.gridheight = 3;
      this.add(tmpPanel, layoutInfo);
        

      // the info panel (number of msg sent, error rate, time...)
      JPanel infoPanel = new JPanel();     
      infoPanel.setLayout(new GridBagLayout());
      infoPanel.setBackground(Color.lightGray);
      // the number of message waiting for reply
      repeatInfo = new JLabel(MainFrame.data.peerWndRepeatLabel + 
                                                " " + nbNotReceived);
      // add it to the grid bag
      layoutGrid.gridx = 0;    layoutGrid.gridwidth = 1;
      layoutGrid.gridy = 0;    layoutGrid.gridheight = 1;
      infoPanel.add(repeatInfo, layoutGrid);
      repeatInfo.setVisible(false);
      // the number of message sent
      nbMsgSentInfo = new JLabel(MainFrame.data.peerWndMsgSentLabel + 
                                                " " + nbMsgSent);
      // add it to the grid bag
      layoutGrid.gridx = 0;    layoutGrid.gridwidth = 1;
      layoutGrid.gridy = 1;    layoutGrid.gridheight = 1;
      infoPanel.add(nbMsgSentInfo, layoutGrid);
      nbMsgSentInfo.setVisible(false);
      // the ellapsed time of permanent emission
      ellapsedTimeInfo = new TimeLabel(MainFrame.data.peerWndTimeLabel);
      boolean resu1 = ellapsedTimeInfo.init();
      if (!resu1)
      {
         MainFrame.writeInLog("Error in TimeLabel::init()");
         // Returns at once, so the info panel, the buttons and the spacers below are never built.
         return false;
      }
      // add it to the grid bag
      layoutGrid.gridx = 0;    layoutGrid.gridwidth = 1;
      layoutGrid.gridy = 2;    layoutGrid.gridheight = 1;
      infoPanel.add(ellapsedTimeInfo, layoutGrid);
      // the label for number of error / number of char received
      errorInfo = new JLabel(MainFrame.data.peerWndErrorsLabel + 
                             nbErrorFound + " / " +  nbCharReceived);
      // add it to the grid bag
      layoutGrid.gridx = 0;    layoutGrid.gridwidth = 1;
      layoutGrid.gridy = 3;    layoutGrid.gridheight = 1;
      infoPanel.add(errorInfo, layoutGrid);
      errorInfo.setVisible(false);

      // add the panel to the principal panel
      layoutInfo.gridx = 4;    layoutInfo.gridwidth = 2;
      layoutInfo.gridy = 15;    layoutInfo.gridheight = 3;
      this.add(infoPanel, layoutInfo);
           

      // the horizontal line between two panels
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 6;    layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 15;    layoutInfo.gridheight = 3;
      this.add(tmpPanel, layoutInfo);


      // the buttons panel (send, clear send and stop button)
      JPanel buttonPanel = new JPanel();     
      buttonPanel.setLayout(new GridBagLayout());
      buttonPanel.setBackground(backColor);
      // the send button
      sendButton = new JButton(MainFrame.data.peerWndSendButton);
      sendButton.setActionCommand("send");
      sendButton.addActionListener(this);
      // add it to the grid bag
      layoutGrid.gridx = 0;    layoutGrid.gridwidth = 1;
      layoutGrid.gridy = 0;    layoutGrid.gridheight = 1;
      buttonPanel.add(sendButton, layoutGrid);
      // the clear send button
      clearButton = new JButton(MainFrame.data.peerWndClearSendButton);
      clearButton.setActionCommand("clear");
      clearButton.addActionListener(this);
      // add it to the grid bag
      layoutGrid.gridx = 0;    layoutGrid.gridwidth = 1;
      layoutGrid.gridy = 1;    layoutGrid.gridheight = 1;
      buttonPanel.add(clearButton, layoutGrid);
      // the stop button
      stopButton = new JButton(MainFrame.data.peerWndStopButton);
      stopButton.setActionCommand("stop");
      stopButton.addActionListener(this);
      // Stop starts disabled because the permanent box starts unchecked.
      stopButton.setEnabled(permanentTxOption.isSelected());
      // add it to the grid bag
      layoutGrid.gridx = 0;    layoutGrid.gridwidth = 1;
      layoutGrid.gridy = 2;    layoutGrid.gridheight = 1;
      buttonPanel.add(stopButton, layoutGrid);
      // add the panel to the principal panel
      layoutInfo.gridx = 7;    layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 15;    layoutInfo.gridheight = 3;
      this.add(buttonPanel, layoutInfo);
           

      // the vertical space
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 0;    layoutInfo.gridwidth = 9;
      layoutInfo.gridy = 18;    layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);


      // vertical space after function label ( to center it)
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 2;    layoutInfo.gridwidth = 2;
      layoutInfo.gridy = 1;    layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 6;    layoutInfo.gridwidth = 3;
      layoutInfo.gridy = 1;    layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 3;    layoutInfo.gridwidth = 3;
      layoutInfo.gridy = 4;    layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);


      // the vertical lines (begin)
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 0;   layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 1;   layoutInfo.gridheight = 9;
      this.add(tmpPanel, layoutInfo);


      // the vertical lines (second lines)
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 8;   layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 3;   layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 3;   layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 9;   layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 6;   layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 9;   layoutInfo.gridheight = 1;
      this.add(tmpPanel, layoutInfo);


      // the vertical lines (lines)
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 8;   layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 9;   layoutInfo.gridheight = 9;
      this.add(tmpPanel, layoutInfo);


      // the vertical lines (last lines)
      tmpPanel = new JPanel();    tmpPanel.setBackground(backColor);
      // add it to the grid bag
      layoutInfo.gridx = 0;   layoutInfo.gridwidth = 1;
      layoutInfo.gridy = 14;   layoutInfo.gridheight = 4;
      this.add(tmpPanel, layoutInfo);


      return init;

   } // jbInit()


   /* return the cmp status
    **/
   public boolean cmpToDo()
   {
      // Without the cmp box, comparison is always on.
      if (isCmpCheckBox)
         return  (cmpBox.isSelected());
      else
         return true;
   } // cmpToDo()



   /**
    * update the function label
    *  if nb == -1 it means no number to display
    */
   public void updateFunction(String fct, int nb, int iNumClient)
   {
      // A null function resets the label to "modem". nb -1 shows the function without a number.
      if (fct == null)
      {
         functionLabel.setText("modem");
      }
      else
      {
         if (nb == -1)
            functionLabel.setText(fct);
         else
            functionLabel.setText(fct + " " + nb);
      }

      // pass the new function to the dialogWindow
      // which returns the possible destinations (or null)
      String[] destStrings = 
                dialogWindow.handleNetworkDestination(fct, this);

      if (destStrings != null)
      {
         // The choice box is built once, from the first non-null list. Later lists do not change
         // its entries.
         if (choiceBox == null)
         {
            choiceBox = new JComboBox<>(destStrings);
            choiceBox.addActionListener(this);
            destPanel.add(choiceBox);
            destPanel.setVisible(true);
         }

         String choice = (String) choiceBox.getSelectedItem();
         // Entries are read as a label, one separator character, then a number. The part after the
         // slave label's length plus one is kept.
         String numChoice = choice.substring(MainFrame.data.networkWndSlaveLabel.length()+1);
         
         // While the selected entry's number is "0", the selection moves to iNumClient, which must
         // be a valid index in the list.
         if (numChoice.equals("0"))
                 choiceBox.setSelectedIndex(iNumClient);
         
         // For the master the destination is cut after the slave label. For any other function it
         // is cut after the function text plus one character.
         if (fct.equals(MainFrame.data.networkWndMasterLabel))
         {
            choice = (String) choiceBox.getSelectedItem();
            currentDest = choice.substring(MainFrame.data.networkWndSlaveLabel.length()+1);
         }
         else
            currentDest = ((String)choiceBox.getSelectedItem()).
                                            substring(fct.length()+1);
      }
      else
      {
         // Without destinations the panel is hidden and the destination becomes "0".
         destPanel.setVisible(false);
         currentDest = "0";
      }
      repaint();
   } // updateFunction()



   /* return true there is a thread for permanent sending */
   public boolean isPermanentSendRunning()
   {
      return (permThread != null);
   }



   /**
    * private, send the message in sendPanel window
    */
   private void sendMessage()
   {
      MainFrame.writeInLog("Port '" + sendPanel.port.name +
                           "' shall send msg '" +
                           sendPanel.textArea.getText() + "'");

      indicSendPanel.setIconOn();

      // Counting, id and framing happen before sending. sendNow gets both the framed copy and the
      // display copy.
      String [] msgToSend = incrNbMsgSent(sendPanel.textArea.getText());
      // disable the SEND button to prevent new send
      askToDisableSend();
      // then enable the receive
      askToEnableReceive();
      // Receive is already enabled when sendNow writes the frame. stoForReceiveDisplay re-enables
      // the SEND button once a received message is stored.
      sendPanel.sendNow(msgToSend);

   } // sendMessage()


 
   /**
    * private, handle the permanent send if the 
    * permanent radio button is on
    */
   private void sendPermanentMessage()
   {
      MainFrame.writeInLog("Port '" + sendPanel.port.name + 
                           "' send permanent msg");
 
      // At most one permanent thread. A second call only logs.
      if (permThread != null)
      {
         MainFrame.writeInLog("The permanent thread is already running");
      }
      else
      {
         // call the constructor of sendThread in first place
         try{
            // SendTask gets the current text and timeFreq, the wait between sends in ms.
            permThread = new SendTask(sendPanel.port, this, 
                                         sendPanel.textArea.getText(), timeFreq);
         }
         catch (IOException e)
         { MainFrame.writeInLog("Error in new SendTask : " + e.getMessage()); return; }

         // then start the thread
         MainFrame.writeInLog("perm thread created " +
                              "with freq " + timeFreq);
         permThread.start();

         // start the ellapsedTimeInfo
         ellapsedTimeInfo.startTimer();
      }
   } // sendPermanentMessage()



   /**
    * handle the increase of error and handle the stop of 
    * permanent send if necessary
    * return true if it is necessary to continue the send
    * return false if no more necessary (it creates also a warning message)
    **/
   public boolean incrNbError(int nbError)
   {
      // no error updates nothing and authorizes to continue the send
      if (nbError == 0)
         return true;

      // iCptError counts toward the stop limit and is cleared when the limit is hit or by
      // resetErrorInfo. nbErrorFound is the running total shown to the user.
      iCptError += nbError; // the counter especially for the warning
      nbErrorFound += nbError;
      MainFrame.writeInLog("TxRxCheckPanel(" + port.name + ") " +
                       "set nbErrorFound to " + nbErrorFound);
      // Errors are also added to the character count, so the display reads errors out of
      // characters seen.
      nbCharReceived += nbError;
      MainFrame.writeInLog("TxRxCheckPanel(" + port.name + ") " +
                       "set nbCharReceived to " + nbCharReceived);

      errorInfo.setText(MainFrame.data.peerWndErrorsLabel +
                        nbErrorFound + " / " + nbCharReceived);

      // With a limit of 10, errors arriving as 7 then 3 trigger the stop on the second call. The
      // stop is requested before the modal warning is shown.
      if (iCptError >= MainFrame.data.peerWndNbErrorPerFrame)
      {
         // stop the permanent send in the ThreadManager
         threadManager.stopPermSendOnError(this);

         String errMsg =
                res.getString("Max_errors_reached");
         String [] options = new String [1];
         options[0] = MainFrame.data.dialogWndAnswerValid[0];
         JOptionPane.showOptionDialog(this, errMsg,
                                      res.getString("RECEPTION_CHECK"),
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE,
                                      null, options, options[0]);
         // number of error per frame reset so it is possible not to stay
         // block on this error in the next frame
         iCptError = 0;
         return false;
      }
      else
         return true;

   } // incrNbError()




   /** return the msg without known character
    * return null if there is nothing else than the known character
    **/
   private String passKnownChars(String msg)
   {
      MainFrame.writeInLog("Get in TxRxCheckPanel::passKnownChars");

      String networkStr = port.modem.getNetworkChar();

      String usefulMsg = msg;

      // the test to know if it is a stand-alone modem
      ConfigModem cfg = MainFrame.data.modemArray[port.modem.getPosInConfig()];
      // notSS is true when the modem config has neither acquisition command. A modem with either
      // command always has acks and header stripped. Other modems have them stripped only when the
      // function is master or starts with the address label.
      boolean notSS = (cfg.command.toAcquisitionModeMessage.equals("") &&
                        cfg.command.toAcquisitionModeRegister.equals(""));

      boolean test = !notSS;

      if (!test)
      {
         test = (getDialogFunction().equals(MainFrame.data.networkWndMasterLabel));

         if (!test)
         {
            // The length check keeps substring from throwing when the function text is shorter
            // than the address label.
            if (getDialogFunction().length() >= MainFrame.data.
                                                     networkWndAddrLabel.length())
               test = (getDialogFunction().substring(0, MainFrame.data.
                                    networkWndAddrLabel.length()).
                                    equals(MainFrame.data.networkWndAddrLabel));
         }
      }

      if (test)
      {
         MainFrame.writeInLog("test = true so check network ack and header");

         // check network ack
         // suppress them and test again
         
         ConfigModem cfgModem = MainFrame.data.modemArray[port.modem.getPosInConfig()];
         boolean thereIsAck = true;
         
         // Acks are stripped from the front repeatedly, so stacked acks all go. With ack1 set to
         // "OK", "OKOKdata\r" becomes "data\r".
         while (thereIsAck)
         {
            boolean isAck1 = false;
            boolean isAck2 = false;
            boolean isAckE = false;

            // check ack1
            String prefix = cfgModem.answer.ack1;
            // An empty ack string in the config disables that check. A matching prefix counts as
            // an ack only if a CR or LF appears anywhere in the message.
            if (prefix.length() > 0)
            {
               if (usefulMsg.length() >= prefix.length())
               {
                  if (usefulMsg.substring(0, prefix.length()).equals(prefix))
                  {
                     // an ack needs a CR or LF in the message
                     if (usefulMsg.indexOf('\r') != -1 ||
                           usefulMsg.indexOf('\n') != -1)
                     {
                        MainFrame.writeInLog("ack1 received '" + prefix + "'");

                        // delete ack in the original msg
                        usefulMsg = usefulMsg.substring(prefix.length());

                        // A message made only of acks returns null, which handleErrorMsg treats as
                        // nothing to check.
                        if (usefulMsg.equals(""))
                           return null;

                        isAck1 = true;

                        MainFrame.writeInLog("isAck1 true, usefulMsg = '" +
                                              usefulMsg + "'");
                     }
                     else
                        MainFrame.writeInLog("no CR-LF so no ack1");
                  }
               }
            }

            // check ack2
            prefix = cfgModem.answer.ack2;
            if (prefix.length() > 0)
            {
               if (usefulMsg.length() >= prefix.length())
               {
                  if (usefulMsg.substring(0, prefix.length()).equals(prefix))
                  {
                     // an ack needs a CR or LF in the message
                     if (usefulMsg.indexOf('\r') != -1 ||
                           usefulMsg.indexOf('\n') != -1)
                     {
                        MainFrame.writeInLog("ack2 received '" + prefix + "'");

                        // delete ack in the original msg
                        usefulMsg = usefulMsg.substring(prefix.length());

                        if (usefulMsg.equals(""))
                           return null;

                        isAck2 = true;

                        MainFrame.writeInLog("isAck2 true, usefulMsg = '" +
                                              usefulMsg + "'");
                     }
                     else
                        MainFrame.writeInLog("no CR-LF so no ack2");
                  }
               }
            }

            // check ack error
            prefix = "ERROR";
            if (prefix.length() > 0)
            {
               if (usefulMsg.length() >= prefix.length())
               {
                  if (usefulMsg.substring(0, prefix.length()).equals(prefix))
                  {
                     // an ack needs a CR or LF in the message
                     if (usefulMsg.indexOf('\r') != -1 ||
                           usefulMsg.indexOf('\n') != -1)
                     {
                        MainFrame.writeInLog("error received '" + prefix + "'");

                        // NB : the error is not deleted from the msg

                        if (usefulMsg.equals(""))
                           return null;

                        isAckE = true;

                        MainFrame.writeInLog("isAckE true, usefulMsg = '" +
                                              usefulMsg + "'");
                     }
                     else
                        MainFrame.writeInLog("no CR-LF so no ack error");
                  }
               }
            }


            thereIsAck = (isAck1 || isAck2);

            MainFrame.writeInLog("thereIsAck = " + thereIsAck);

         } // while (thereisAck)

         // then delete the network header

         MainFrame.writeInLog("delete the network header");
                  
         // delete the network header char in the original msg
         if (networkStr.equals(""))
         {
            // skip the network header characters,
            // a character '[0x..]' counts as one
            int nbCharForNetworkHeader = MainFrame.data.modemArray[port.modem.
                                                   getPosInConfig()].command.
                                                   networkCharNb;

            // Without a network string the header is networkCharNb characters, each "[0x..]" token
            // counting as one. With 2, "[0x01]Bxyz" becomes "xyz".
            int currPos = 0;
            boolean finished = false;
            boolean errorFound = false;
            String tmpMsg = usefulMsg;

            while (!finished && !errorFound)
            {
               // found if the char is [0x..]
               if (tmpMsg.equals(""))
                  errorFound = true;
               else if (tmpMsg.indexOf("[0x") == 0 && tmpMsg.indexOf("]") == 5)
                  tmpMsg = tmpMsg.substring(6);
               else
                  tmpMsg = tmpMsg.substring(1);
                  
               currPos++;

               if (currPos == nbCharForNetworkHeader && !errorFound)
                  finished = true;
            } // while (!finished && !errorFound)

            // The header is removed only once the full count has been skipped.
            if (finished)
               usefulMsg = tmpMsg;

         } // if (networkStr == "")
         else
         {
            // networkStr is defined so found it in the message and delete it
            // and before
            int networkHeaderLength = usefulMsg.indexOf(networkStr);
            // With a network string, everything up to and including its first occurrence is
            // dropped.
            if (networkHeaderLength != -1)
               usefulMsg = usefulMsg.substring(networkHeaderLength +
                                               networkStr.length());
         } // else (networkStr != "")
      } // if (test)
      else
      {
         MainFrame.writeInLog("test = false");
      }

      MainFrame.writeInLog("returns '" + usefulMsg + "'");
      return usefulMsg;

   } // passKnownChars()




   /** handle the error compare when receive a message
    * it receives in input : 
    *    - the array of reference messages
    *    - the current position in array of comparison messages
    *    - the current offset in the reference message
    *    - the received message and its position (-1 if unknown)
    * it returns in returnPos :
    *    - the new current position in the array
    *    - the new offset in the reference message
    *
    * it returns false if the max number of errors is reached
    **/
   public boolean handleErrorMsg(String[] ref, int pos, int offset,
                                 String msgAll, int msgPos, int[] returnPos)
   {
      MainFrame.writeInLog("TxRxCheckPanel(" + port.name + ")::handleErrorMsg" +
                           ", get in with msg '" + msgAll + "'" +
                           " and currPosInArray = " + pos);

      // ref[pos] is read before anything else, so pos must be a valid index of ref even when
      // msgPos is -1.
      MainFrame.writeInLog("so msgCmp = '" + ref[pos] + "'");

      // returnPos needs at least two slots: [0] receives the index into ref, [1] the offset inside
      // that message.
      int currPosInArray    = pos;
      int currOffsetInArray = offset;
      String msg = msgAll;
      
      // msgPos -1 means the reply cannot be placed in the reference array. After acks and network
      // header are stripped, every remaining character counts as an error ("AB[0x0D]" gives 3),
      // and the cursor is returned unchanged.
      if (msgPos == -1)
      {
         // the case to check the content of the message
         // like in Network Mode 
         msg = passKnownChars(msgAll);
         
         MainFrame.writeInLog("msgPos == -1, usefulMsg = '" + msg + "'");
         
         // A reply made only of acks or header is not checked and counts nothing.
         if (msg == null || msg.equals(""))
         {
            // nothing to check
            returnPos[0] = currPosInArray;
            returnPos[1] = currOffsetInArray;
            return true;
         }

         returnPos[0] = currPosInArray;
         returnPos[1] = currOffsetInArray;
         return (incrNbError(findLength(msg)));

      } // if (msgPos == -1)

      if (msgPos != pos && msgPos != -1)
      {
         // A reply carrying a later id moves the cursor straight to that message at offset 0. The
         // messages skipped are not counted as errors here.
         MainFrame.writeInLog("handleErrorMsg found msgPos = " + msgPos +
                              " != pos " + pos);
         
         // some messages are missing : go to the received one
         int nbMsgMiss = msgPos - pos;
         MainFrame.writeInLog("nb messages missing : " + nbMsgMiss);
         currPosInArray = msgPos;
         currOffsetInArray = 0;
      }

      // compare at the same time the chars of the message and of the array
      // if something wrong, propose to continue or not
      // if not, skip the rest of the msg and go to the next in array

      try{
         // compare all the character of the received message with the panel msg
         int indMsg = 0;
         while (indMsg < msg.length())
         {
            char currMsgChar = msg.charAt(indMsg);
            char currTabChar;
            String currStr = ref[currPosInArray];

            // The reference messages are read as one ring. When the current one is used up,
            // comparison goes on at the start of the next, wrapping from the last back to index 0.
            if (currStr.length() > currOffsetInArray)
               currTabChar = currStr.charAt(currOffsetInArray);
            else
            {
               // the current reference message is exhausted :
               // go to the next one
               MainFrame.writeInLog("too long");
               currOffsetInArray = 0;
               currPosInArray++;
               MainFrame.writeInLog("currPosInArray becomes " + currPosInArray +
                                    "; but shall remain < ref.len (= " + 
                                    ref.length + ")");
                  
               if (currPosInArray == ref.length)
                  currPosInArray = 0;

               currStr = ref[currPosInArray];

               // A missing or too short next reference yields char 0, which then mismatches any
               // received character other than char 0.
               if (currStr == null)
               {
                  MainFrame.writeInLog("currStr is null");
                  currTabChar = 0;
               }
               else if (currStr.length() <= currOffsetInArray)
               {
                  MainFrame.writeInLog("currStr is not long enough"); 
                  currTabChar = 0;
               }
               else
                  currTabChar = currStr.charAt(currOffsetInArray);
            }

            // compare characters

            if (currTabChar != currMsgChar)
            {
               // Each mismatch is one error. Once the limit is hit, incrNbError has already asked
               // to stop permanent send and shown its warning, and false is returned with
               // returnPos left unwritten.
               if ( !incrNbError(1))
               {
                  // max number of errors reached
                  return false;
               } // if (!incrNbError())

               String errMsg = res.getString("An_error_at_reception") + currMsgChar +
                               res.getString("_waited_") + currTabChar +
                               res.getString("_in_the") + currPosInArray +
                               res.getString("th_msg_sent_n") +
                               res.getString("Do_you_continue");
               MainFrame.writeInLog(errMsg);


               // in this message, currPosInArray starts by 0
               int rep = JOptionPane.showOptionDialog(this, errMsg,
                                               res.getString("RECEPTION_CHECK"),
                                               JOptionPane.DEFAULT_OPTION,
                                               JOptionPane.INFORMATION_MESSAGE,
                                               null, MainFrame.data.dialogWndAnswerYes,
                                               MainFrame.data.dialogWndAnswerYes[0]);
               // With custom options, showOptionDialog returns the index of the chosen button and
               // NO_OPTION equals 1. So the second entry of dialogWndAnswerYes means "give up this
               // message". Closing the dialog returns -1 and is taken as continue.
               if (rep == JOptionPane.NO_OPTION)
               {
                  MainFrame.writeInLog("answer is NO");

                  // the rest of the received msg is skipped
                  // so go to the next msg in array

                  currOffsetInArray = 0;
                  // The rest of the received text is dropped and the next reference message is
                  // expected from its start.
                  currPosInArray++;

                  if (currPosInArray == ref.length)
                     currPosInArray = 0;

                  break;

               } // if (rep == JOptionPane.NO_OPTION)
               else
                  MainFrame.writeInLog("answer is YES");

            } // if (tabChar != msgChar)
            else
               nbCharReceived++;

           // for next while
            indMsg++;
            currOffsetInArray++;

         } // while (indMsg < msg.length()) // loop to compare all the char of one msg

         // if the reference msg is fully compared, go to the next one
         if (currOffsetInArray == ref[currPosInArray].length())
         {
            // When the received text ends exactly at the end of a reference message, the cursor
            // moves on, so the next reply is compared from offset 0 of the following message.
            MainFrame.writeInLog("Go to next message in ref array");
            currOffsetInArray = 0;
            currPosInArray++;

            if (currPosInArray == ref.length)
               currPosInArray = 0;
         }

      } 
      catch(Exception e)
      {
         MainFrame.writeInLog("Error badly handled");
         MainFrame.writeInLog("+++++++++++++++++++");
         MainFrame.writeInLog(e.getMessage());

         // Any exception in the comparison is logged and re-enables SEND. The method still returns
         // true, with the cursor where it stopped.
         sendButton.setEnabled(true);
         
      } // catch badly handled

      // update the number of errors found and total
      errorInfo.setText(MainFrame.data.peerWndErrorsLabel +
                        nbErrorFound + " / " + nbCharReceived);

      // return the next position we should go
      returnPos[0] = currPosInArray;
      returnPos[1] = currOffsetInArray;
      return true;
  
   } // handleErrorMsg()



   /** Called when a msg has not been replied by the other peer
    * count one error and return the position of the waiting msg
    * return false if the max number of errors is reached
    **/
   public boolean handleNotReceivedMessage(int pos, int offset,
                                                  int[] returnPos)
   {
      // update on nb of error
      // NB : because it is a full message not replied
      // the nb char received is not updated here

      if (incrNbError(1))                  
      {
         returnPos[0] = pos ++;   
         returnPos[1] = 0; 
         return true;  
      }

      return false;
      
   } // handleNotReceivedMessage()
   

            
   /** when a button is clicked    
    **/
   public void actionPerformed(ActionEvent ev)
   {
      String action = ev.getActionCommand();

      // Commands come from setActionCommand in jbInit. The combo box keeps JComboBox's own
      // command, so it falls through to the source test near the end.
      if (action.equals("clearRcv"))
      {
         rcvPanel.clearTextFields();
      }
      else if (action.equals("clear"))
      {
         // The send panel is not cleared while a permanent send is running.
         if (isPermanentSendRunning())
         {
            String msg = res.getString("Apermanent_send_is");
            String [] options = new String [1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(this, msg, 
                                         res.getString("Clear_panel"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.INFORMATION_MESSAGE,
                                         null, options, options[0]);
         }
         else
         {
            // the threadManager handles the clear
            threadManager.clearManage((JButton)(ev.getSource()));

            // ask the user to clear also the other panel
            if (isCmpCheckBox)
            {
               String msgW = res.getString("Please_clear_also") + 
                             res.getString("_on_the_other");
               String [] options = new String [1];
               options[0] = MainFrame.data.dialogWndAnswerValid[0];
               JOptionPane.showOptionDialog(this, msgW, 
                                            res.getString("dialog_"),
                                            JOptionPane.DEFAULT_OPTION,
                                            JOptionPane.WARNING_MESSAGE,
                                            null, options, options[0]);
            }
         }
      }
      else if (action.equals("send"))
      {
         // Empty text is never sent, in single or permanent mode.
         if (sendPanel.textArea.getText().equals(""))
         {
            String msg = res.getString("The_message_to_send");
            String [] options = new String [1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(this, msg, 
                                         res.getString("NO_SEND"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
            return;
         }

         // need to check if the port is closed
         if (!dialogWindow.isPortOpened())
         {
            // Sending also requires the port to be open, as reported by dialogWindow.
            String msgE = res.getString("the_message_can_not") +
                           res.getString("check_that_the_port");
            String [] options = new String [1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(this, msgE, 
                                         res.getString("dialog_"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);            
            return;
         }
            
         // then check if there is a permanent send
         if (permanentTxOption.isSelected())
         {
            // if permanent send so enable stop button
            stopButton.setEnabled(true);

            // stop the thread and reset the variable for double click
            if (permThread != null)
            {
               // A second SEND while permanent send runs stops the old thread first. So there is
               // at most one permanent thread, and the new one starts with the current text and
               // frequency.
               MainFrame.writeInLog("There is already a permThread : close");
               permThread.stopThread();
               permThread = null;
            }

            // check the frequency
            try
            { 
               // focusLost accepts any long, so the lower bound is enforced only here. Below the
               // minimum no thread is started.
               if (timeFreq < MainFrame.data.peerWndFrequencyMin)
               {
                  String msg = res.getString("The_frequency_shall") +
                               MainFrame.data.peerWndFrequencyMin;
                  String [] options = new String [1];
                  options[0] = MainFrame.data.dialogWndAnswerValid[0];
                  JOptionPane.showOptionDialog(this, msg, 
                                               res.getString("CONFIGURATION"),
                                               JOptionPane.DEFAULT_OPTION,
                                               JOptionPane.INFORMATION_MESSAGE, 
                                               null, options, options[0]);
                  return;
               }
            }
            catch (NumberFormatException e)
            {
               // the frequency is already parsed in focusLost()

               String msg = res.getString("Unknown_frequency_set");
               String [] options = new String [1];
               options[0] = MainFrame.data.dialogWndAnswerValid[0];
               JOptionPane.showOptionDialog(this, msg, 
                                            res.getString("FREQUENCY"),
                                            JOptionPane.DEFAULT_OPTION,
                                            JOptionPane.INFORMATION_MESSAGE,
                                            null, options, options[0]);
               return;
            }

            // there must be permanent send
            sendPermanentMessage();
         }
         else
         {
            // no permanent send
            sendMessage();
         }

      } // send
      else if (action.equals("stop"))
      {
         MainFrame.writeInLog("Click on STOP button");

         // With nothing running, the user is warned. SEND is re-enabled either way.
         stopPermSend(true);

         // to avoid problem with double click
         sendButton.setEnabled(true);
      }
      else if (action.equals("continue"))
      {
         // the state of the button is consulted when button "SEND" is clicked
         MainFrame.writeInLog("Click on CONTINUE radio button");
      }
      else if (action.equals("autoreply"))
      {
         MainFrame.writeInLog("Click on AUTO-REPLY radio button");

         dialogWindow.handleAutoReply(this);
      }
      else if (action.equals("cmp"))
      {
         // the info is enabled if the box is checked
         // it is disabled (gray) if the box is unchecked
         MainFrame.writeInLog("cmp box checked : " + cmpBox.isSelected());

         // Checking the box enables the pending and error counters and the dialog display.
         // Unchecking greys them.
         if (cmpBox.isSelected())
            enableIfCompar();
         else
            disableIfNoCompar();
      }
      else if (ev.getSource() == choiceBox)
      {
         // choice has changed
         String choice = (String) choiceBox.getSelectedItem();
         MainFrame.writeInLog("destination has changed : " + choice);

         // The entry is matched against the slave label first, then the address label. The strict
         // > ensures text follows the prefix. If neither matches, currentDest keeps its old value.
         if (choice.length() > MainFrame.data.networkWndSlaveLabel.length())
         {
            String prefix = choice.substring(0, MainFrame.data.
                                               networkWndSlaveLabel.length());
            if (prefix.equals(MainFrame.data.networkWndSlaveLabel))
            {
               // Drops the label and one separator character, keeping the destination number as
               // text.
               currentDest = choice.substring(prefix.length()+1);
               return;
            } // if slave identifier
         }

         if (choice.length() > MainFrame.data.networkWndAddrLabel.length())
         {
            String prefix = choice.substring(0, MainFrame.data.
                                               networkWndAddrLabel.length());
            if (prefix.equals(MainFrame.data.networkWndAddrLabel))
            {
               currentDest = choice.substring(prefix.length()+1);
               return;
            }
         } // if linear
      }
      else
      {
         MainFrame.writeInLog("TxRxCheckPanel::actionPerformed" +
                              " - action '" + action + "' not recognized");
      }

   } // actionPerformed()



   /** 
    * disable the buttons of sendPanel for the acquisition mode
    */
   public void disableDuringAcquisition()
   {
      sendPanel.textArea.setEnabled(false);
      sendButton.setEnabled(false);
      clearButton.setEnabled(false);
      stopButton.setEnabled(false);
   } // disableDuringAcquisition()



   /** 
    * enable the buttons of sendPanel for the normal mode
    *  NB : just reverse procedure of disableDuringAcquisition()
    */
   public void enableAfterAcquisition()
   {
      sendPanel.textArea.setEnabled(true);
      sendButton.setEnabled(true);
      clearButton.setEnabled(true);
      // Stop is re-enabled even with no permanent send; pressing it then only shows the warning.
      stopButton.setEnabled(true);
   } // enableAfterAcquisition()




   /**
    * called when the length of the message is modified in the send panel
    * update just the Integer
    */
   public void updateSendFrameLength(int length)
   {
      lengthLabel.setText(MainFrame.data.peerWndLengthLabel + 
                          length);
   } // updateSendFrameLength()


   /**
    * called when something new is written in the send panel
    */
   public void updateSendFrame(String frame)
   {
      lengthLabel.setText(MainFrame.data.peerWndLengthLabel + 
                          frame.length());

      // update the permanent message if needed
      if (isPermanentSendRunning())
         permThread.changeMessage(frame);

   } // updateSendFrame()



   /**
    * count the message sent, store it in the threadManager
    * and build the message with its identification and destination
    *
    * return [0] the msg to send, [1] the msg to display
    */
   synchronized public String[] incrNbMsgSent(String message)
   {
      // Synchronized, like decrNbNotReceived, so both change nbNotReceived under the panel's lock.
      // Returns [0] the framed message to send and [1] the copy to display.
      String[] returnArray = new String[2];

      nbMsgSent++;
      nbMsgSentInfo.setText(MainFrame.data.peerWndMsgSentLabel + 
                            " " + nbMsgSent);

      // increase the number of message not received
      // only if the cmp is to do
      if (cmpToDo())
      {
         // The pending count rises only when comparison is on, so with the cmp box unchecked no
         // reply is waited for.
         nbNotReceived++;
         repeatInfo.setText(MainFrame.data.peerWndRepeatLabel + 
                            " " + nbNotReceived);

         MainFrame.writeInLog("TxRxCheckPanel("+port.name+")::incrNbMsgSent for Panel " +
                              port + ": increase nbNotReceived to " + nbNotReceived);
      } // if selected


      // store the message in the threadManager and get the identification

      MainFrame.writeInLog("Before store send message");
      // cmpToDo() is passed again so threadManager stores the message with the same comparison
      // flag that drove the pending count above.
      int msgId = threadManager.storeSendMsg(this, message, cmpToDo());
      MainFrame.writeInLog("After store send message");

      // build the message with the identification number
      // NB : the id is between 0 and 255, so the values
      //      128 to 255 are stored as negative signed bytes

      if (msgId > 127)
      {
         MainFrame.writeInLog("msgId > 127");
         // The id is expected in 0..255. Values above 127 are moved down by 256 into signed byte
         // range, so 200 becomes -56 and 255 becomes -1, the same bit pattern in a byte.
         msgId = msgId - 256;
      }

      // need to convert in Byte to pass it to the array of byte
      Byte msgIdByte = new Byte("0");

      try{
         // Byte.valueOf accepts only -128..127, so an id outside 0..255 before the shift makes it
         // throw and the program exits with status 1.
         msgIdByte = Byte.valueOf(msgId + "");
      }
      catch (NumberFormatException e)
      { 
         MainFrame.writeInLog("Erreur valueOf : " + e.getMessage());
         System.exit(1);
      }

      // the id framed by two bytes of value 4
      byte byteId[] = {4, msgIdByte, 4 }; 

      // The frame to send is byte 4, the id byte, byte 4, then the text as typed. The display copy
      // in returnArray[1] never carries this 4-id-4 marker.
      String idMsg = (new String(byteId)) + message;

      // get the netwok character
      String interChar = dialogWindow.getNetworkChar(this);

      // A null network character means no network mode: only the id marker is added.
      if (interChar != null)
      {
         if (!interChar.equals(""))
         {
            // so network mode 

            boolean test = (functionLabel.getText().
                            equals(MainFrame.data.networkWndMasterLabel));

            if (!test)
            {
               if (functionLabel.getText().length() >= MainFrame.data.
                                                        networkWndAddrLabel.length())
                  test = (functionLabel.getText().substring(0, MainFrame.data.
                          networkWndAddrLabel.length()).equals(MainFrame.data.
                                                               networkWndAddrLabel));
            }

            // Only a master, or a function starting with the address label, puts the destination
            // and the network character in front. Any other function sends the framed text alone.
            if (test)
            {
               // special format if master :
               // destination followed by the network char
               returnArray[0] = currentDest + interChar + idMsg;
               returnArray[1] = currentDest + interChar + message;
            }               
            else
            {
               // if slave just send
               returnArray[0] = idMsg;
               returnArray[1] = message;
            }
         } // if (interChar != "")
         else
         {
            // With an empty network character, a client modem that adds no header of its own sends
            // without address. Every other case gets the binary header below.
            if (port.modem.isClient() && !port.modem.shallAddHeader())
            {
               // here send without address 
               returnArray[0] = idMsg;
               returnArray[1] = message;
            }
            else
            {
               // send the destination address in the last byte
               // of the network header
               int length = dialogWindow.getNetworkCharNumber(this);
               
               // need to convert in Byte to pass it to the array of byte
               Byte destByte = Byte.valueOf(currentDest);
               
               // The binary header is getNetworkCharNumber bytes, all zero except the last, which
               // holds the destination. With length 3 and destination "5" it is the bytes 0, 0, 5.
               // currentDest must be decimal text in -128..127, otherwise Byte.valueOf above
               // throws NumberFormatException, which nothing here catches.
               byte byteDest[] = new byte[length];
                  
               byteDest[byteDest.length -1] = destByte;
               
               String destStr = new String(byteDest);
               
               returnArray[0] = destStr + idMsg;
               returnArray[1] = destStr + message;
            }
         }
      } // if (interChar != null)
      else
      {
         // simple without network character
         returnArray[0] = idMsg;
         returnArray[1] = message;
      }

      MainFrame.writeInLog("Before stoForSendDisplay");

      // on the send panel of the send window
      threadManager.stoForSendDisplay(this, returnArray[1]);

      MainFrame.writeInLog("After stoForSendDisplay");

      return returnArray;

   } // incrNbMsgSent()



   /** 
    * cmp the msg received with the msg sent,
    * and increments the number of received messages
    * msgId is the Id attributed when the msg was sent
    */
   public void cmpWithMsgSent(int msgId, String msg)
   {
      indicRcvPanel.setIconOn();

      int nbMsg = threadManager.cmpWithMsgSent(this, msgId, msg);
      MainFrame.writeInLog("TxRxCheckPanel("+port.name+")::cmpWithMsgSent returns nbMsg = " + nbMsg);

      // Only a positive count from threadManager adds received messages and triggers auto-reply.
      // The text is passed to acquisition in every case.
      if (nbMsg > 0)
      {
         // more msg correctly received
         nbMsgReceived += nbMsg;
         nbMsgLabel.setText(MainFrame.data.peerWndNbMsgLabel + 
                            nbMsgReceived);

         MainFrame.writeInLog("TxRxCheckPanel::cmpWithMsgSent("+port.name+") set nbMsgReceived to " +
                               nbMsgReceived);

         // reply now, if auto-reply option  
         autoReplyManage(msg, msgId);
      }

      dialogWindow.handleAcquisition(msg);
 
   } // cmpWithMsgSent()



   /** 
    * store a received msg for display and unlock the send button
    */
   public void stoForReceiveDisplay(String msg)
   {
      threadManager.stoForReceiveDisplay(this, msg);
     
      // the send button shall be unlocked here
      enableSendButton();

   } // stoForReceiveDisplay()



   /** 
    * update the received data
    *  - nbErr is the number of errors to count
    *  - toAdd tells if a message is counted as received
    * the permanent send is stopped if the max number of errors is reached
    */
   public void incrData(int nbErr, int nbCharRcv, String msgWithoutHeader,
                        boolean toAdd)
   {
      if (toAdd)
      {
         indicRcvPanel.setIconOn();

         nbMsgReceived++;
         MainFrame.writeInLog("TxRxCheckPanel::incrData("+port.name+") set nbMsgReceived to " +
                               nbMsgReceived);

         nbMsgLabel.setText(MainFrame.data.peerWndNbMsgLabel + 
                            nbMsgReceived);
      }

      // Errors are counted only when handleAcquisition returns false and comparison is on.
      // Reaching the limit stops permanent send without a second warning, since incrNbError
      // already showed one.
      boolean toStop = dialogWindow.handleAcquisition(msgWithoutHeader);

      if (!toStop)
      {
         if (cmpToDo())
         {
            boolean cmpOn = incrNbError(nbErr);
      
            if (!cmpOn)
            {
               MainFrame.writeInLog("TxRxCheckPanel::incrData sees max error reached");
               // stop the permanent send
               stopPermSend(false);
            }
         }
      }
   } // incrData()
      


   /** 
    * decrement the nbNotReceived number
    * 
    */
   synchronized public void decrNbNotReceived()
   {
         nbNotReceived--;
         repeatInfo.setText(MainFrame.data.peerWndRepeatLabel + 
                            " " + nbNotReceived);
         MainFrame.writeInLog("TxRxCheckPanel::decrNbNotReceived : Panel " + port +
                              ": decrease nbNotReceived to " +
                              nbNotReceived);
         
   } // decrNbNotReceived()



   /** 
    * reset the numbers nbMsgSent and nbNotReceived to zero
    */
   public void resetNbMsgSent()
   {
      nbMsgSent = 0;
      nbMsgSentInfo.setText(MainFrame.data.peerWndMsgSentLabel + 
                            " " + nbMsgSent);
      MainFrame.writeInLog("TxRxCheckPanel("+port.name+")::resetNbMsgSent reset nbNotReceived");
      // The pending count is reset together with the sent count.
      nbNotReceived = 0;
      repeatInfo.setText(MainFrame.data.peerWndRepeatLabel + 
                         " " + nbNotReceived);

   } // resetNbMsgSent()



   /** 
    * reset the number nbMsgReceived
    */
   public void resetNbMsgReceived()
   {
      nbMsgReceived = 0;
      MainFrame.writeInLog("TxRxCheckPanel("+port.name+")::resetNbMsgReceived");
      nbMsgLabel.setText(MainFrame.data.peerWndNbMsgLabel + 
                         nbMsgReceived);

   } // resetNbMsgReceived()



   /** 
    * reset the error info field in the send window
    */
   public void resetErrorInfo()
   {
      // the counter is reset to zero
      // : it allows to start counting again the max number of errors per frame
      iCptError = 0;

      // the number of errors found and of chars received
      // are reset to zero
      nbErrorFound = 0;
      nbCharReceived = 0;
      MainFrame.writeInLog("TxRxCheckPanel::resetErrorInfo("+port.name+") new nbCharReceived = " +
                            nbCharReceived);
      errorInfo.setText(MainFrame.data.peerWndErrorsLabel + 
                        nbErrorFound + " / " +  nbCharReceived);

   } // resetErrorInfo()


   /** 
    * reply the received message if the auto-reply option is selected
    */
   public void autoReplyManage(String msg, int msgId)
   {
      if (autoReplyOption.isSelected())
      {
         MainFrame.writeInLog("(" + port.name + ") replyNow '" + msg + "'");
        
         // first enable the receive
         askToEnableReceive();
         // then disable the SEND button to prevent new send
         askToDisableSend();

         // to store and display the message sent
         threadManager.setNextMessageId(this, msgId);
         MainFrame.writeInLog("After setNextMessageId");
         // The id is handed to threadManager before incrNbMsgSent asks storeSendMsg for one, so
         // this order must be kept.
         String [] returnArray = incrNbMsgSent(msg);
         MainFrame.writeInLog("After incrNbMsgSent");

         // replyNow gets the framed copy in [0] and the display copy in [1].
         sendPanel.replyNow(returnArray);
         MainFrame.writeInLog("After replyNow");
      } // if
      else
         MainFrame.writeInLog("autoReplyManage does nothing");

   } // autoReplyManage()



   /** 
    * stop the permanent send
    * if there is none, a warning can be displayed
    */
   public void stopPermSend(boolean withWarning)
   {
      // The stop button is disabled whether or not a thread was running. The elapsed timer is
      // stopped only when one was.
      stopButton.setEnabled(false);

      if (permThread != null)
      {
         MainFrame.writeInLog("TxRxCheckPanel::stopPermSend ask to stop permThread");
         permThread.stopThread();
         permThread = null;
         MainFrame.writeInLog("permThread stopped");
         ellapsedTimeInfo.stopTimer();
      }
      else
      {
         // there is no send
         String msg = res.getString("Click_on_STOP_but_no");
         
         if (withWarning)
         {
            String [] options = new String [1];
            options[0] = MainFrame.data.dialogWndAnswerValid[0];
            JOptionPane.showOptionDialog(this, msg, 
                                         res.getString("STOP_action"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null, options, options[0]);
         }
      } // if (permThread == null)

   } // stopPermSend()



   /** pass the received text to the dialog window
    */
   public void handleAcquisition(String text)
   {
      dialogWindow.handleAcquisition(text);
      
   } // handleAcquisition()




   /** 
    * return the function shown in the function label
    */
   public String getDialogFunction()
   {
      return functionLabel.getText();
   }
   
   
   
   /** 
    * tell if the CR-LF flag has to be shown or not
    */
   public boolean isCrLfVisible()
   {
      return true;
   } // isCrLfVisible()
   
   
   
   /** 
    * tell if the number of character has to be shown or not
    */
   public boolean isNbcharVisible()
   {
      return false;
   } // isNbcharVisible()



   /** disable the cmp info if cmp option is not selected
    * (grayed out)
    */
   public void disableIfNoCompar()
   {
      repeatInfo.setEnabled(false);
      errorInfo.setEnabled(false);
      dialogWindow.setDialogDisplayEnabled(false);
   }



   /** enable the cmp info if cmp option is selected
    */
   public void enableIfCompar()
   {
      repeatInfo.setEnabled(true);
      errorInfo.setEnabled(true);
      dialogWindow.setDialogDisplayEnabled(true);
   }



   /** ask the threadManager to enable the receive
    */
   public void askToEnableReceive()
   {
      threadManager.enableReceive(this);
   }



   /** ask the threadManager to disable the receive
    */
   public void askToDisableReceive()
   {
      threadManager.disableReceive(this);
   }



   /* return true if receive is enable */
   public boolean isReceiveEnable()
   {
      return (threadManager.isReceiveEnabled(this));
   }



   /* return false if send is disable */
   public boolean isSendEnable()
   {
      return (threadManager.isSendEnabled(this));
   }



   /** ask the threadManager to enable the send
    */
   public void askToEnableSend()
   {
      threadManager.enableSend(this);
   }



   /** ask the threadManager to disable the send
    */
   public void askToDisableSend()
   {
      threadManager.disableSend(this);
   }



   /** 
    * enable the SEND button
    */
   public void enableSendButton()
   {
      sendButton.setEnabled(true);
   }



   /** disable the SEND button
    */
   public void disableSendButton()
   {
      sendButton.setEnabled(false);
   }




/* ************** Listeners ********************** */


public void mouseClicked(MouseEvent ev)
{
}

public void mouseEntered(MouseEvent ev)
{
}

public void mouseExited(MouseEvent ev)
{
}

public void mousePressed(MouseEvent ev)
{
}

public void mouseReleased(MouseEvent ev)
{
}


/* the focus is caught
 * */
public void focusGained(FocusEvent ev)
{
   // This panel is the focus listener of freqField only, so this runs when the frequency field
   // gains focus.
   setEnabled(true);
}


/* The focus is lost
 * check if the frequency field has changed
 * if yes check the value and modified it
 * */
public void focusLost(FocusEvent ev)
{
   if (ev.getSource() == freqField)
   {
      String read = freqField.getText();
      
      // freqText holds the last accepted text, so leaving the field unchanged skips parsing.
      if (read.equals(freqText))
      {
         // no change
         return;
      }
      
      try
      { 
         // Any long is taken here, including 0 or negative. The minimum is checked only on SEND.
         long freq = Long.parseLong(read);
         MainFrame.writeInLog("Frequency read " + freq);
         freqText = read;
         timeFreq = freq;
      }
      catch (NumberFormatException e)
      {
         // the frequency read is not a number
         // so get the value for the default case
 
         freqText = Integer.toString(MainFrame.data.peerWndFrequencyMin);   
         // Unparsable text falls back to the minimum, while the field keeps showing what was
         // typed.
         timeFreq = MainFrame.data.peerWndFrequencyMin;
      }
   }
   else
      MainFrame.writeInLog("Source of FocusEvent not found");           
   
} // focusLost()


/* Return the length of the string considering
 *  each hexa code '[0x..]' as one char
 */
private int findLength(String calcul)
{
   String tmp = calcul;
   int nbChar = 0;
   int ind;
   
   try {
      int chunk = 0;
      
      ind = tmp.indexOf("[0x");
      
      while (ind != -1) {
         if (tmp.length() > ind+5)
         {
            // A token counts only when ']' sits five places after "[0x". Otherwise only the three
            // characters "[0x" are skipped and nothing is counted.
            if (tmp.charAt(ind+5) == ']')
            {
               nbChar++;
               chunk = 6;
            }
            else
               chunk = 3;
         }
         else
            chunk = 3;
         
         // Searching resumes after the token, or after "[0x" alone, so each pass moves forward and
         // the loop ends.
         tmp = tmp.substring(ind + chunk);
         ind = tmp.indexOf("[0x");
      }
   }
   catch (Exception e)
   {
      MainFrame.writeInLog("Pb in findLength( '"+tmp+"' )");
      
      // On any exception the raw length is returned, so every token then counts as six characters.
      return calcul.length();
   }
   // Each complete "[0x..]" token is six characters standing for one character, so five are taken
   // off per token. "A[0x0D]B" has length 8 and gives 3.
   return (calcul.length() - nbChar*5);

} // findLength()




} // TxRxCheckPanel
