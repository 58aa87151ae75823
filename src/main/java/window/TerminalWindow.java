package window;

import configure.ConfigData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.Timer;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.text.Caret;

import mtc.AfterConfigureInterface;
import mtc.ConfigProgressBar;
import mtc.ConfigureOneThread;
import mtc.MainFrame;
import mtc.TreeNode;

import ports.MtcPort;

import serial.ReceivePanel;
import serial.ReceiveTask;
import serial.TxRxPanelInterface;

/**
 * The window registers itself as the listener for its own buttons, timer, text document, mouse
 * clicks and caret, and also serves as the receive panel's TxRxPanelInterface callback target, so
 * all of that traffic converges on the methods below.
 */
public class TerminalWindow extends WindowPattern implements ActionListener, InternalFrameListener, TxRxPanelInterface, DocumentListener, MouseListener, AfterConfigureInterface,CaretListener
{ 
  /**
   * Localized dialog strings, loaded in the constructor from the bundle named in the shared
   * configuration.
   */
  private ResourceBundle res;	
  private MtcPort port;
  private ReceivePanel rcvPanel=null;
  /**
   * Null whenever no reader thread is running; openThread creates and starts it once, and
   * closeThread stops it, joins it and sets it back to null.
   */
  private ReceiveTask receiveThread=null;
  private JButton openPortButton=null;
  private JButton closePortButton=null;
  /**
   * Progress bar shown on the desktop during auto-configuration; created in updateConnect and
   * discarded in postConfigure.
   */
  private ConfigProgressBar cfgBar=null;
  /**
   * Cursor saved before the busy cursor is installed, so postConfigure can put it back.
   */
  private Cursor prev=null;
  /**
   * Set by handleAcquisition when data arrives while the port is not marked connected; the timer
   * tick reads it to decide whether to prompt.
   */
  private boolean toConnect=false;
  /**
   * Cleared once the connection prompt has been shown, after which openThread no longer restarts
   * the timer.
   */
  private boolean connectNeverAsked=true;
  private Timer timer;
  private JCheckBox crlfBox=null;
  private JCheckBox nbcharBox=null;
  private JPanel keyPanel=null;
  private JScrollPane scroll=null;
  private JTextArea textArea=null;
  /**
   * Caret of the send area, kept so the code can move and show it without looking it up each time.
   */
  private Caret caretInTextArea=null;
  /**
   * Intended caret location, reset to the text length after edits so mouseClicked can send the
   * caret to the end of the text.
   */
  private int caretPosition=0;
  /**
   * Text in the send area that has already been sent or committed; insertUpdate compares the area
   * with it and treats the extra tail as new input.
   */
  private String stoText="";
  private byte[] stoTextByte=new byte[0];
  /**
   * True only during clearDisplay's setText(""), so removeUpdate can tell a clear apart from a
   * user deletion.
   */
  private boolean clearInProgress=false;
  private JPanel viewPanel=null;
  private JPanel listPanel=null;
  private Color foreground;
  private Color background;
  /**
   * Command buttons by command index, with a fixed capacity of 50 slots; updateButton assumes the
   * filled slots run contiguously from index 0.
   */
  private JButton[] btnArray=new JButton[50];
  /**
   * Raised around each setText done by this class so insertUpdate and removeUpdate do not send the
   * rewritten text.
   */
  private boolean doNotInsert=false;
  /**
   * True while the port is open because this window opened it; a port that is open without this
   * flag belongs to someone else, and sends are then refused.
   */
  private boolean termOpenedThePort=false;
  /**
   * Mirrors the radio buttons: true sends input at once, false queues it in the two pending
   * fields.
   */
  private boolean sendNow=true;
  private JTextField charText=null;
  /**
   * Pending display text in "later" mode, in which non-printable bytes appear as six-character
   * tokens such as "[0x0d]", so its length can differ from the byte count.
   */
  private String toSendLaterString="";
  /**
   * Pending raw bytes in "later" mode, kept in step with toSendLaterString; for example, adding
   * hex "d" appends one byte 0x0D but six display characters.
   */
  private byte[] toSendLaterByte=new byte[0];
  
  // pour les info bulle
  ToolTipManager toolTipMngr=new ToolTipManager();
    
  // --------------------------------------------------------------------------------------------
  // Creator
  // --------------------------------------------------------------------------------------------
  public TerminalWindow(MainFrame fr, JDesktopPane desktopPane,String lbl, String icon)
  {
    // The parent builds the internal frame; the title and icon come from the caller.
    super(fr,desktopPane,lbl,icon,true,true,"dialog");
    // The bundle is looked up as "window." followed by the configured bundle name, so the package
    // prefix must match where the properties files live.
    res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
    // Fires every 500 ms with this window as listener, and actionPerformed tells its events apart
    // by source; jbInit starts it only for a port that is not connected.
    timer=new Timer(500, this);
    // Every slot starts empty, which updateButton relies on when it decides whether to create or
    // reuse a button.
    for(int i_tcl=0;i_tcl <50;i_tcl++){
      btnArray[i_tcl]=null;
    }
  }
  // --------------------------------------------------------------------------------------------
  public boolean init(int x, int y, int h, int w, Color background,Color foreground, MtcPort p)
  // --------------------------------------------------------------------------------------------
  {
    // Stays false if jbInit throws, so the caller learns of the failure only through the return
    // value and the log line.
    boolean resu=false;
    try
    {
      resu=jbInit(x,y,h,w,background,foreground,p);
    } catch (Exception e)
    {
      MainFrame.writeInLog("error in TerminalWindow::jbInit");
    }
    return resu;
  }
  // --------------------------------------------------------------------------------------------
  private boolean jbInit(int x, int y, int h, int w, Color back,Color fore, MtcPort p) 
  // --------------------------------------------------------------------------------------------
  {
    // The port and colors must be stored before the panels are built, because the buttons and
    // backgrounds read them.
    port=p;
    background=back;
    foreground=fore;
        
    getContentPane().setLayout(new BorderLayout());
    
    // panel
    JPanel pan = new JPanel();
    pan.setBackground(background);
    pan.setLayout(new GridBagLayout());
    GridBagConstraints panInfo=new GridBagConstraints();
    // One column with weight 1 in both directions, so the receive row (gridy 0) and the send row
    // (gridy 1) share the extra space evenly.
    panInfo.weightx=1;
    panInfo.weighty=1;
    panInfo.gridx=0;
    panInfo.gridwidth=1;
    panInfo.fill=GridBagConstraints.BOTH;
    getContentPane().add(pan, BorderLayout.CENTER);
    
    // South : Button panel 
    JPanel buttonPanel = new JPanel();
    // Open port button
    openPortButton = new JButton(MainFrame.data.termWndOpenPortLabel);
    openPortButton.setActionCommand("open");
    openPortButton.addActionListener(this);
    buttonPanel.add(openPortButton);
    // Close port button
    closePortButton = new JButton(MainFrame.data.termWndClosePortLabel);
    closePortButton.setActionCommand("close");
    closePortButton.addActionListener(this);
    // Close stays disabled until openThread or a send path opens the port and enables it.
    closePortButton.setEnabled(false);
    buttonPanel.add(closePortButton);
    // Clear button
    JButton clearButton = new JButton(MainFrame.data.termWndClearLabel);
    clearButton.setActionCommand("clear");
    clearButton.addActionListener(this);
    buttonPanel.add(clearButton);
    // Exit button
    JButton exitButton = new JButton(MainFrame.data.termWndExitLabel);
    exitButton.setActionCommand("exit");
    exitButton.addActionListener(this);
    buttonPanel.add(exitButton);
    buttonPanel.setBackground(background);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    //----------------------------------------------------------------------
    // panel for Receive and Send
    // Upper part of panel : Receive
    Box rcvDescrBox=Box.createVerticalBox();
    panInfo.gridy=0;
    panInfo.gridheight=1;
    pan.add(rcvDescrBox,panInfo);
    
    JPanel rcvTitle=new JPanel();
    rcvTitle.setBackground(Color.yellow);     
    //ratio and crlf
    rcvTitle.setBackground(background);
    // The 2x3 grid fills row by row: a blank panel, the label and the CR/LF box, then two blank
    // panels and the character-count box, which puts both checkboxes in the right column.
    rcvTitle.setLayout(new GridLayout(2,3));
    JPanel tmpPanel=new JPanel();tmpPanel.setBackground(back);
    rcvTitle.add(tmpPanel);
    // Label
    JLabel rcvLabel=new JLabel(MainFrame.data.termWndReceiveLabel);
    rcvTitle.add(rcvLabel);
    // Hide Cr Lf
    crlfBox=new JCheckBox(MainFrame.data.termWndHideCrLfLabel,false);
    // The checkbox state is read on demand through isCrLfVisible, so its action command needs no
    // handling beyond a return in actionPerformed.
    crlfBox.setActionCommand("crlf");
    crlfBox.addActionListener(this);
    rcvTitle.add(crlfBox);
    rcvTitle.add(new JPanel());rcvTitle.add(new JPanel());
    // Hide nb of char
    nbcharBox=new JCheckBox(MainFrame.data.termWndHideNbCharLabel,false);
    nbcharBox.setActionCommand("nbchar");
    nbcharBox.addActionListener(this);
    rcvTitle.add(nbcharBox);
    rcvDescrBox.add(rcvTitle);
    // Receive panel
    rcvPanel=new ReceivePanel(frame,this,this,MainFrame.data.termWndNbLine,MainFrame.data.termWndNbCharPerLine,"TerminalWindow",false);
    // These two sizes set the preferred size of the send text pane further down, not of the
    // receive panel.
    int height=MainFrame.data.termWndPanelHeight;
    int width=MainFrame.data.termWndPanelWidth;
    rcvPanel.init(0,0);
    JScrollPane rcvScroll=new JScrollPane(rcvPanel);
    rcvScroll.setBackground(MainFrame.toColor(MainFrame.data.colorReceiveForeground,"win.frame.backgroundColor"));
    rcvDescrBox.add(rcvScroll);
    //
    //----------------------------------------------------------------------
    

    //----------------------------------------------------------------------
    // Lower part of panel : Send
    JPanel sendDescr=new JPanel();
    sendDescr.setBackground(background);
    sendDescr.setLayout(new BorderLayout());
    //==========================
    // Upper part of panel : Send
    JPanel sendTitle=new JPanel();
    sendTitle.setBackground(background);
    JLabel sendLabel=new JLabel(MainFrame.data.termWndSendLabel);
    sendTitle.add(sendLabel);
    sendDescr.add(sendTitle,BorderLayout.NORTH);
    //==
    // Center of panel : Send
    keyPanel=new JPanel();
    keyPanel.setBackground(background);
    // Two rows with a 10-pixel gap: the text entry on top and the scrolling command-button area
    // below.
    keyPanel.setLayout(new GridLayout(2,1,0,10));
    
    //====
    // up
    JPanel textPanel=new JPanel();
    textPanel.setLayout(new BorderLayout(10,0));
    textPanel.setBackground(MainFrame.toColor(MainFrame.data.colorSendBackground,"win.3d.backgroundColor"));
    keyPanel.add(textPanel);
    // text panel for sending 
    textArea=new JTextArea("",MainFrame.data.termWndNbLine,MainFrame.data.termWndNbCharPerLine);
    textArea.setEditable(true);
    textArea.setLineWrap(true);
    // Every edit to the send area goes through insertUpdate, removeUpdate or changedUpdate, and
    // those methods do the actual sending.
    textArea.getDocument().addDocumentListener(this);

    // les deux pour la gestion du curseur
    textArea.addMouseListener(this);
    textArea.addCaretListener(this);

    textArea.setBackground(MainFrame.toColor(MainFrame.data.colorSendForeground,"win.frame.backgroundColor"));
    caretInTextArea=textArea.getCaret();
    MainFrame.writeInLog("Define ToolTip with the ToolTipManager");
    toolTipMngr.setToolTipText(textArea);
    
    JScrollPane pane=new JScrollPane(textArea);
    pane.setPreferredSize(new Dimension(width,height));
    pane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    textPanel.add(pane,BorderLayout.CENTER);

    // les deux radio bouton
    JPanel radioPanel=new JPanel();
    radioPanel.setLayout(new GridBagLayout());
    GridBagConstraints radioInfo=new GridBagConstraints();
    radioInfo.weightx=1;
    radioInfo.weighty=1;
    radioInfo.gridheight=1;
    // The radio-button box spans two grid columns, and the hex field sits to its right at column
    // 2.
    radioInfo.gridwidth=2;
    radioInfo.gridx=0;radioInfo.gridy=0;
    radioPanel.setBackground(MainFrame.toColor(MainFrame.data.colorSendBackground,"win.3d.backgroundColor"));
    
    JPanel rBtnPanel=new JPanel();
    rBtnPanel.setBorder(BorderFactory.createLineBorder(Color.white));
    ButtonGroup gr=new ButtonGroup();
    JRadioButton btnNow=new JRadioButton(MainFrame.data.termWndSendNowLabel,true);
    // "Now" flushes any pending bytes in actionPerformed, while "Later" only switches the mode.
    btnNow.setActionCommand("Now");
    btnNow.addActionListener(this);
    gr.add(btnNow);
    rBtnPanel.add(btnNow);
    JRadioButton btnLater=new JRadioButton(MainFrame.data.termWndSendLaterLabel,false);
    btnLater.setActionCommand("Later");
    btnLater.addActionListener(this);
    gr.add(btnLater);
    rBtnPanel.add(btnLater);
    radioPanel.add(rBtnPanel,radioInfo);

    radioInfo.gridwidth=1;
    radioInfo.gridx=2;
    // Five columns wide; "Add hexa" accepts only one or two characters, read as a hexadecimal
    // value.
    charText=new JTextField(5);
    radioPanel.add(charText, radioInfo);

    radioInfo.gridx=3;
    JButton charAddBtn=new JButton(MainFrame.data.termWndAddCharBtn);
    charAddBtn.setActionCommand("Add hexa");
    charAddBtn.addActionListener(this);
    radioPanel.add(charAddBtn);

    radioInfo.gridx=4;
    JButton charDelBtn=new JButton(MainFrame.data.termWndDelCharBtn);
    charDelBtn.setActionCommand("Del hexa");
    charDelBtn.addActionListener(this);
    radioPanel.add(charDelBtn);
    textPanel.add(radioPanel,BorderLayout.SOUTH);


    // down
    viewPanel=new JPanel();
    viewPanel.setBackground(background);
    // The scroll pane is rebuilt and re-added by updateButton whenever the command list changes.
    scroll=new JScrollPane(viewPanel);
    keyPanel.add(scroll);

    // end of send Panel
    //
    //------------------------------------------------------------------------

    // From now the 2 panels (Receive and Send) are built
    //=======================
    panInfo.gridy=1;
    panInfo.gridheight=1;
    sendDescr.add(keyPanel,BorderLayout.CENTER);
    pan.add(sendDescr,panInfo);
    //=======================

// For Receive and Send panels
//------------------------------------------------------------------------    

        
    // Parameter of keys    
    if(port.getKeyCmdNumber()>0)
    {
      listPanel=new JPanel();
      listPanel.setBackground(background);
      // Rows are rounded up: 7 commands at 3 per line give 1+(6/3)=3 rows, and 6 commands give
      // 1+(5/3)=2.
      int nb_lig=1+(port.getKeyCmdNumber()-1)/MainFrame.data.termWndNbButtonPerLine;
      listPanel.setLayout(new GridLayout(nb_lig,MainFrame.data.termWndNbButtonPerLine,5,5));
      for (int i=0; i<(port.getKeyCmdNumber()); i++)
      {
	// actionPerformed reads the index back from the command by dropping the six-character "action"
	// prefix, so "action4" maps to command 4.
	String act="action"+i;
	btnArray[i]=new JButton(port.getKey(i));
	btnArray[i].setBackground(foreground);
	btnArray[i].setActionCommand(act);
	btnArray[i].addActionListener(this);
	listPanel.add(btnArray[i]);
      }
      viewPanel.add(listPanel);
    }

    
    //===================
    if(!port.connected)
    {
      MainFrame.writeInLog("start timer");
      timer.start();
    }
    //===================
        
    super.init(x,y,h,w,background);
		
    return true;
  }    
    
  // --------------------------------------------------------------------------------------------
  public MtcPort getPort()
  // --------------------------------------------------------------------------------------------
  {
    return port;
  }

  // -----------------------------------------------------------------------------------------------------------
  public void saveWindow()
  // -----------------------------------------------------------------------------------------------------------
  {
    // Only shows a one-button information dialog; nothing is written to disk here.
    String msg=res.getString("TerminalWindow1");
    String[] options=new String[1];
    options[0]=MainFrame.data.dialogWndAnswerValid[0];
    JOptionPane.showOptionDialog(this,msg,res.getString("PORT_SAVING"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
  }
  //------------------------------------------------------------------------------------------------------------
  public void printWindow() 
  //------------------------------------------------------------------------------------------------------------
  {
    MainFrame.writeInLog("TerminalWindow::printWindow");
    // The received text goes to a fixed temporary file, which ModemWindowPrinter then prints under
    // the window title.
    String tmpFileName = MainFrame.data.appliDirectory + MainFrame.data.appliTmpPath + "tmpPrint.txt";
    FileWriter tmpFile;
    try
    {
      // FileWriter uses the platform default charset, so the file's encoding follows the host
      // machine.
      tmpFile = new FileWriter(tmpFileName);
    }
    catch(IOException e)
    {
      String msgErr=res.getString("can_not_create")+tmpFileName+"'";
      String[] options=new String[1];
      options[0]=MainFrame.data.dialogWndAnswerValid[0];
      JOptionPane.showOptionDialog(this,msgErr,res.getString("tmp_file"),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      return;
    }
	    
    try
    {
      tmpFile.write(rcvPanel.getText());
    }	    
    catch(IOException e)
    {
      // On a write failure the file is closed before the warning so the handle is not left open,
      // and a failing close is only logged.
      try
      {
        tmpFile.close();
      }
      catch(IOException e1)
      {
        MainFrame.writeInLog("Error in tmpFile.close : "+e1.getMessage());
      }
      String msgErr=res.getString("can_not_write_in")+tmpFileName+"'";
      String[] options=new String[1];
      options[0]=MainFrame.data.dialogWndAnswerValid[0];
      JOptionPane.showOptionDialog(this,msgErr,res.getString("tmp_file"),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      return;
    }
	    
    try
    {
      tmpFile.close();
    }
    catch(IOException e)
    {
      String msgErr=res.getString("can_not_close_tmpFile")+tmpFileName+"'";
      String[] options=new String[1];
      options[0]=MainFrame.data.dialogWndAnswerValid[0];
      JOptionPane.showOptionDialog(this,msgErr,res.getString("tmp_file"),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      return;
    }
	    
    MainFrame.writeInLog("tmp file closed");
    PrinterJob prnJob = PrinterJob.getPrinterJob();
    PageFormat format;
    // The page-setup dialog returns the chosen format; if the user cancels it, the default page
    // passed in is used.
    format=prnJob.pageDialog(prnJob.defaultPage());
    prnJob.setPrintable(new ModemWindowPrinter(tmpFileName, getTitle()), format);
    prnJob.setCopies(1);     
    prnJob.validatePage(format);
    MainFrame.writeInLog("Call to PrinterJob::printDialog");
    // A false result means the user cancelled, and nothing is printed.
    if(prnJob.printDialog())
    {
      MainFrame.writeInLog("PrinterJob::printDialog returned true");
      try{
	prnJob.print();
      }
      catch (Exception e)
      {
	String errMsg = res.getString("Can_not_print_error")+e.getClass()+" :\n"+e.getMessage();
	String[] options=new String[1];
	options[0]=MainFrame.data.dialogWndAnswerValid[0];
	JOptionPane.showOptionDialog(this,errMsg,res.getString("PRINT"),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
    }
  } 
  //------------------------------------------------------------------------------------------
  public void actionPerformed(ActionEvent ev)
  //------------------------------------------------------------------------------------------
  {
    String action = ev.getActionCommand();
    // Timer events are checked first because the timer sets no action command, so the string
    // comparisons below could not be used on them.
    if(ev.getSource()==timer)
    {
      // Ticks that arrive before any data do nothing, and the timer keeps polling.
      if(toConnect)
      {
	// The timer is stopped before the modal dialog so the prompt appears once, not on every tick
	// while it is open.
	timer.stop();
	String msg = res.getString("The_appli_received_an")+res.getString("Do_you_want_to_launch");
	int resu=JOptionPane.showOptionDialog(this,msg,res.getString("CONNECT"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,MainFrame.data.dialogWndAnswerYes,MainFrame.data.dialogWndAnswerYes[0]);
	// Recorded before the answer is handled, so openThread will not restart the timer whichever
	// option is chosen.
	connectNeverAsked=false;
	// Index 0 is the first option of dialogWndAnswerYes, the one the dialog offers as default.
	if(resu==0)
	{
	  prev=getCursor();
	  ConfigData data=MainFrame.data;
	  String imFile=data.appliDirectory+data.appliImagePath+data.desktopWndIcon;
	  Toolkit tk = Toolkit.getDefaultToolkit();
	  Image im=tk.getImage(imFile);
	  // A custom cursor built from the desktop icon image, with its hotspot at the top-left
	  // corner, marks that configuration is running.
	  Cursor cur=tk.createCustomCursor(im,new Point(0,0),"pointeur");
	  frame.setAppliCursor(cur,this);
	  // Stops the receiver and runs the configuration in a separate thread, which hands control
	  // back through postConfigure.
	  updateConnect();
	}
	else timer.stop();
      }	
    } 
    else
    {
    
      if(action.equals("open"))
      {
	MainFrame.writeInLog("button OPEN PORT pressed");
	// openThread opens the port if needed and starts the reader; focus goes back to the text area
	// only when that succeeds.
	if(openThread())
	{
	  textArea.requestFocus();
	  caretInTextArea.setVisible(true);
	}
	else
	{
	  MainFrame.writeInLog("openThread could not open the port");
	}
      }
		
      else if(action.equals("close"))
      {
	MainFrame.writeInLog("button CLOSE PORT pressed");
	closeThread();
      }
    
      else if(action.equals("clear"))
      {
	MainFrame.writeInLog("button CLEAR pressed");
	// Clearing resets both the sent and the pending state, then returns focus to the send area.
	clearDisplay();
	textArea.requestFocus();
	caretInTextArea.setVisible(true);
      }

      else if(action.equals("exit"))
      {
	MainFrame.writeInLog("button EXIT pressed");		
	// Disposing the frame triggers internalFrameClosed, which stops the reader and releases the
	// port.
	dispose();
      }
      else if(action.equals("crlf"))
      {
	// Nothing to do here, because isCrLfVisible reads the checkbox whenever the receive panel
	// asks.
	return;
      }
      else if(action.equals("Now"))
      {
	MainFrame.writeInLog("'Send Now' selected : shall send '"+new String(toSendLaterByte)+"'");
	// Selecting "Now" switches back to immediate mode and flushes whatever was queued in "later"
	// mode.
	sendNow=true;

	// Each pending byte is one character here, so the bytes go out unchanged.
	String toSend=new String(toSendLaterByte,StandardCharsets.ISO_8859_1);
	// One trailing line end is stripped and add is set instead: a lone "\n" gives an empty string,
	// "AT\n" gives "AT", and "AT\r" also gives "AT".
	boolean add=false;
	if(toSend.equals("\n")) 
	{
	  MainFrame.writeInLog("toSend == CR -> '', add = true");
	  toSend="";
	  add=true;
	}
	else if(toSend.length()>1 && toSend.charAt(toSend.length()-1)=='\n')
	{
	  MainFrame.writeInLog("toSend : lg > 1 and last char == CR");
	  toSend=toSend.substring(0,toSend.length()-1);
	  MainFrame.writeInLog("new toSend = '"+toSend+"'");
	  add=true;
	}
	else if (toSend.length()>1 && toSend.charAt(toSend.length()-1)=='\r') 
	{
	  MainFrame.writeInLog("toSend : lg > 1 and last char == LF");
	  toSend=toSend.substring(0,toSend.length()-1);
	  MainFrame.writeInLog("new toSend = '"+toSend+"'");
	  add=true;
	}

	//------------------------- Debut info
	if(port.port.isOpen() && !termOpenedThePort)
	{
	  String msg = res.getString("The_port_is_already")+res.getString("please_close_it");
	  MainFrame.writeInLog(msg);
	  String[] options=new String[1];
	  options[0]=MainFrame.data.dialogWndAnswerValid[0];
	  JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	  textArea.requestFocus();
	  return;
	}
	//-----------------------fin info
	// if the port is not opened, let's open it
	if(!port.port.isOpen())
	{
	  try
	  {
	    port.port.open();
	    port.port.setDTR(true);
	  } catch(IOException e)
	  {
	    String msg = res.getString("Can_not_send_open")+port.name+"' : "+e.getMessage();
	    MainFrame.writeInLog(msg);
	    String[] options=new String[1];
	    options[0]=MainFrame.data.dialogWndAnswerValid[0];
	    JOptionPane.showOptionDialog(this,msg,res.getString("OPEN_PORT"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
	    closePortButton.setEnabled(false);
	    openPortButton.setEnabled(true);	    
	    return;
	  }
	  // the TerminalWindow intends to open the port
	  termOpenedThePort=true;
	  MainFrame.buildConnectInfo();
	  closePortButton.setEnabled(true);
	  openPortButton.setEnabled(false);
	  openThread();
	  textArea.requestFocus();
	  caretInTextArea.setVisible(true);
	}
	// The port can still be closed here only if the open failed, and that case has already
	// returned.
	if(port.port.isOpen())
	{	
	  rcvPanel.askToEnableReceive();
	  MainFrame.writeInLog("will send '"+toSend+"', add = "+add);
	  int timeOut=MainFrame.data.termWndTimeOut;
	  // A configured timeout of 0 means the 100 default.
	  if(timeOut==0) timeOut=100;
	  // The display string keeps the "[0xNN]" tokens, while the bytes sent are the raw pending
	  // bytes with at most one line end stripped.
	  rcvPanel.addToPanel(toSendLaterString);
          port.handleMessage(toSend.getBytes(StandardCharsets.ISO_8859_1),add,timeOut,false);
	  // Moving the pending text into stoText keeps insertUpdate from seeing it as fresh input
	  // later.
	  stoText+=toSendLaterString;
	}
	// Pending data is cleared whether or not it was sent.
	toSendLaterString="";
	toSendLaterByte=new byte[0];
	textArea.requestFocus();
      }
      else if(action.equals("Later"))
      {
	MainFrame.writeInLog("'Send Later' selected");
	sendNow=false;
	textArea.requestFocus();
      }
      else if(action.equals("Add hexa"))
      {
	MainFrame.writeInLog("'Add hexa' selected");
	String hexStr=charText.getText();
	// Only one or two characters are accepted, for example "d" or "0d"; longer or empty input is
	// rejected before parsing.
	if(hexStr.length()>2 || hexStr.length()<1)
	{
	  String msg=res.getString("Unknown_character_in");
	  String[] options=new String[1];
	  options[0]=MainFrame.data.dialogWndAnswerValid[0];
	  JOptionPane.showOptionDialog(this,msg,res.getString("ADD_AN_HEXA_CHARACTER"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	  return;
	}

	// a tableau with 1 more byte
	byte[] tmpB=new byte[toSendLaterByte.length+1];
	for(int i=0;i<toSendLaterByte.length;i++) tmpB[i]=toSendLaterByte[i];

        String tmpStr=textArea.getText();

	// the added byte
	byte[] toAdd=new byte[1];
	try
	{
	  // Parsed in base 16 and cast to a byte, so "ff" gives 255, which is stored as -1.
	  toAdd[0] = (byte)Integer.parseInt( hexStr, 16 );
	}
	catch (Exception e)
	{
	  String msg="(not translated) unknown hexa character, please retry";
	  String[] options=new String[1];
	  options[0]=MainFrame.data.dialogWndAnswerValid[0];
	  JOptionPane.showOptionDialog(this,msg,res.getString("ADD_AN_HEXA_CHARACTER"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	  charText.setText("");
	  charText.requestFocus();
	  return;
	}

	// gestion des cas cr , lf et car ascii
	if((toAdd[0]<32 && toAdd[0]>=0) || (toAdd[0]&0xFF)>=127)
	{
	  // A single digit is padded to two, so both "d" and "0d" show as "[0x0d]".
	  if(hexStr.length()==1) 
	  {
	    tmpStr+=String.valueOf(new StringBuffer("[0x0").append(hexStr).append("]"));
	    toSendLaterString+=String.valueOf(new StringBuffer("[0x0").append(hexStr).append("]"));
	  }
	  else 
	  {
	    tmpStr+=String.valueOf(new StringBuffer("[0x").append(hexStr).append("]"));
	    toSendLaterString+=String.valueOf(new StringBuffer("[0x").append(hexStr).append("]"));
	  }
	}
	else
	{
	  // Printable bytes are shown as the character itself, decoded with the platform default
	  // charset.
	  tmpStr+=String.valueOf(new String(toAdd));
	  toSendLaterString+=String.valueOf(new String(toAdd));
	}

	tmpB[toSendLaterByte.length]=toAdd[0];
	// The area is rewritten with the flag raised, so the remove and insert events from setText
	// send nothing.
	doNotInsert=true;
	textArea.setText(tmpStr);
	doNotInsert=false;
        caretPosition=textArea.getText().length();
        // The grown array replaces the pending bytes only after the display text is updated,
        // keeping both in step.
        toSendLaterByte=tmpB;

	if (sendNow)
	{

	  //================================
	  String newText=getAreaText();
	  MainFrame.writeInLog("CaretPosition = "+String.valueOf(caretPosition));
	  MainFrame.writeInLog("From '" + stoText + "' (lg " + stoText.length() + ") to '" + newText + "' (lg " + newText.length() + ")");
	  // Only text beyond stoText counts as new; if the start of the area no longer matches
	  // stoText, the user edited committed text, and only a warning is shown.
	  if(newText.length()>stoText.length())
	  {
	    String toSend=newText.substring(stoText.length());
	    String oldInNewText=newText.substring(0,stoText.length());
	    if(!oldInNewText.equals(stoText))
	    {
	      String msg = res.getString("Click_in_the_text");
	      String[] options=new String[1];
	      options[0]=MainFrame.data.dialogWndAnswerValid[0];
	      JOptionPane.showOptionDialog(this,msg,res.getString("WARNING"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);

	    }
	    else
	    {
	      // The baseline moves forward before sending, so the next insertUpdate does not send this
	      // text again.
	      stoText=newText;
	      String toDisplay=toSend;
	      boolean add=false;
	      // Here the stripped toSend and the add flag only reach the log and the display; the
	      // bytes actually sent are the whole pending byte array.
	      if(toSend.equals("\n")) 
	      {
		MainFrame.writeInLog("toSend == CR -> '', add = true");
		toSend="";
		toDisplay="[0x0d]";
		add=true;
	      }
	      else if(toSend.length()>1 && toSend.charAt(toSend.length()-1)=='\n')
	      {
		MainFrame.writeInLog("toSend : lg > 1 and last char == CR");
		toSend=toSend.substring(0,toSend.length()-1);
		MainFrame.writeInLog("new toSend = '"+toSend+"'");
		toDisplay=toSend+"[0x0d]";
		add=true;
	      }
	      //------------------------- Debut info
	      if(port.port.isOpen() && !termOpenedThePort)
	      {
		String msg = res.getString("The_port_is_already")+res.getString("please_close_it");
		MainFrame.writeInLog(msg);
		String[] options=new String[1];
		options[0]=MainFrame.data.dialogWndAnswerValid[0];
		JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
		textArea.requestFocus();
		return;
	      }
	      //-----------------------fin info
	      // if the port is not opened, let's open it
	      if(!port.port.isOpen())
	      {
		try
		{
		  port.port.open();
		  port.port.setDTR(true);
		} catch(IOException e)
		{
		  String msg = res.getString("Can_not_send_open")+port.name+"' : "+e.getMessage();
		  MainFrame.writeInLog(msg);
		  String[] options=new String[1];
		  options[0]=MainFrame.data.dialogWndAnswerValid[0];
		  JOptionPane.showOptionDialog(this,msg,res.getString("OPEN_PORT"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
		  closePortButton.setEnabled(false);
		  openPortButton.setEnabled(true);
		  return;
		}
		// the TerminalWindow intends to open the port
		termOpenedThePort=true;
		MainFrame.buildConnectInfo();
		closePortButton.setEnabled(true);
		openPortButton.setEnabled(false);
		openThread();
		textArea.requestFocus();
		caretInTextArea.setVisible(true);
	      }
	      
	      if(port.port.isOpen())
	      {
		rcvPanel.askToEnableReceive();
		MainFrame.writeInLog("will send '"+toSend+"', add = "+add);
		int timeOut=MainFrame.data.termWndTimeOut;
		// A configured timeout of 0 means the 100 default.
		if(timeOut==0) timeOut=100;
		rcvPanel.addToPanel(toDisplay);
		port.handleMessage(toSendLaterByte,timeOut,false);
	      }
	    }
	  }
	  //===================================
	  toSendLaterString="";
	  toSendLaterByte=new byte[0];
	  textArea.requestFocus();

	}

	textArea.requestFocus();
      }
      else if(action.equals("Del hexa"))
      {
	MainFrame.writeInLog("'Del hexa' selected");
	// With nothing pending there is nothing to undo; committed text cannot be removed this way.
	if(toSendLaterString.length()==0)
	{
	  MainFrame.writeInLog("nothing to del");
	  return;
	}
                
	// The last '[' and ']' decide whether the tail is a whole token, a cut-off token or a single
	// character.
	int posIn=toSendLaterString.lastIndexOf('[');
	int posOut=toSendLaterString.lastIndexOf(']');
	// No ']' at all and a '[' among the last five characters means a partial token at the end; it
	// is cut from the '[' onwards, and one byte is dropped.
	if(posOut==-1 && posIn!=-1 && posIn>toSendLaterString.length()-6)
	{
	  // '[' en bout de chaine ; service !
	  toSendLaterString=toSendLaterString.substring(0,posIn);
	  byte[] tmpBB=new byte[toSendLaterByte.length-1];
	  for(int i=0;i<tmpBB.length;i++) tmpBB[i]=toSendLaterByte[i];
	  toSendLaterByte=tmpBB;
	}
	else if (posOut==toSendLaterString.length()-1 && posIn==posOut-5)
	{
	  // '[' et ']' en bout de chaine ; service !
	  toSendLaterString=toSendLaterString.substring(0,toSendLaterString.length()-6);
	  byte[] tmpBB=new byte[toSendLaterByte.length-1];
	  for(int i=0;i<tmpBB.length;i++) tmpBB[i]=toSendLaterByte[i];
	  toSendLaterByte=tmpBB;
	}
	else
	{
	  // l'un ou l'autre ou les deux en milieu de chaine
	  toSendLaterString=toSendLaterString.substring(0,toSendLaterString.length()-1);
	  byte[] tmpBB=new byte[toSendLaterByte.length-1];
	  for(int i=0;i<tmpBB.length;i++) tmpBB[i]=toSendLaterByte[i];
	  toSendLaterByte=tmpBB;
	}
	// The area is rebuilt from the committed text plus what is still pending, without triggering a
	// send.
	doNotInsert=true;
	textArea.setText(stoText+toSendLaterString);
	doNotInsert=false;

	textArea.requestFocus();
      }
      else
      {
	//------------------------------------------------------------------------
	// the source should be a command button ("action" followed by its index)
	MainFrame.writeInLog("A command button has been pressed");
	// Any other command is taken as a command button, and the index follows the six-character
	// "action" prefix: "action12" gives 12. "nbchar" ends up here too, gives an empty string,
	// fails to parse, and is logged and ignored.
	int pos=0;
	try
	{
	  pos = Integer.parseInt(action.substring(6));
	}catch (NumberFormatException e)
	{
	  MainFrame.writeInLog("Button '"+action+"' not recognized as "+"the source of event on TerminalWindow");
	  return;
	}
	
        // Every setText in this branch runs with the flag raised; each path below lowers it again
        // before returning or sending.
        doNotInsert=true;
        caretPosition=textArea.getText().length();
	// In "later" mode the command's bytes and text are only appended to the pending buffers and
	// shown after the committed text.
	if(!sendNow)
	{
	  // sendLater : on ne fait que "montrer" la chaine que l'on aurait envoyée
	  // rappel : port.getByteString(i) retourne le tableau de byte correspondant au pos-ieme bouton
	  
	  // sauvegarde et agrandissement de la chaine a envoyer
	  int lgB=toSendLaterByte.length;
	  byte[] tmpB=new byte[lgB+port.getByteString(pos).length];
	  for(int i=0;i<lgB;i++) tmpB[i]=toSendLaterByte[i];
	  for(int i=0;i<port.getByteString(pos).length;i++) tmpB[lgB+i]=port.getByteString(pos)[i];
	  toSendLaterByte=tmpB;
	  toSendLaterString+=port.getCmd(pos);
	  String tmpSto=stoText+toSendLaterString;
	  textArea.setText(tmpSto);
	  doNotInsert=false;
	  return;
	}

	// The port belongs to another user: after the warning, the command is queued as in "later"
	// mode instead of being sent.
	if(port.port.isOpen() && !termOpenedThePort)
	{
	  String msg = res.getString("The_port_is_already")+res.getString("please_close_it");
	  MainFrame.writeInLog(msg);
	  String[] options=new String[1];
	  options[0]=MainFrame.data.dialogWndAnswerValid[0];
	  JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	  // we only "show" the string
	  // sauvegarde et agrandissement de la chaine a envoyer
	  int lgB=toSendLaterByte.length;
	  byte[] tmpB=new byte[lgB+port.getByteString(pos).length];
	  for(int i=0;i<lgB;i++) tmpB[i]=toSendLaterByte[i];
	  for(int i=0;i<port.getByteString(pos).length;i++) tmpB[lgB+i]=port.getByteString(pos)[i];
	  toSendLaterByte=tmpB;
	  toSendLaterString+=port.getCmd(pos);
	  String tmpSto=stoText+toSendLaterString;
	  textArea.setText(tmpSto);
	  doNotInsert=false;
          textArea.requestFocus();
	  
	  return;
	}
	// The pending text, the command and a newline are committed to stoText and shown, so the
	// listeners see no new input from this rewrite.
	stoText+=toSendLaterString+port.getCmd(pos)+"\n";
	textArea.setText(stoText);
	doNotInsert=false;

	// if the port is not opened, let's open it
	if(!port.port.isOpen())
	{
	  try
	  {
	    port.port.open();
	    port.port.setDTR(true);
	  } catch(IOException e)
	  {
	    String msg = res.getString("Can_not_send_open")+port.name+"' : "+e.getMessage();
	    MainFrame.writeInLog(msg);
	    String[] options=new String[1];
	    options[0]=MainFrame.data.dialogWndAnswerValid[0];
	    JOptionPane.showOptionDialog(this,msg,res.getString("OPEN_PORT"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
	    closePortButton.setEnabled(false);
	    openPortButton.setEnabled(true);
	    return;
	  }
	  // the TerminalWindow intends to open the port
	  termOpenedThePort=true;
	  MainFrame.buildConnectInfo();
	  closePortButton.setEnabled(true);
	  openPortButton.setEnabled(false);
	  openThread();
	  textArea.requestFocus();
	  caretInTextArea.setVisible(true);
	}
        if(port.port.isOpen())
	{
	  // The index is checked against the current command count, since a button can outlive a
	  // shrinking command list until updateButton runs.
	  if(pos<port.getKeyCmdNumber())
	  {
	    // The command text is echoed in the receive panel before its stored bytes are sent.
	    rcvPanel.setText(port.getCmd(pos),false);
	    rcvPanel.askToEnableReceive();
	    int timeOut=MainFrame.data.termWndTimeOut;
	    if(timeOut==0) timeOut=100;

	    port.handleMessage(port.getByteString(pos),timeOut,false);
	    textArea.requestFocus();
	  }
	  else
	  {
	    MainFrame.writeInLog("Button '"+action+"' not recognized as "+"the source of event on TerminalWindow");
	    return;
	  }
	}
      }
    }
  }
  // -----------------------------------------------------------------------------------------------
  public void updateButton()
  // -----------------------------------------------------------------------------------------------
  {
    MainFrame.writeInLog("updateButton");
    // The button area is emptied and its old scroll pane removed, then both are rebuilt from the
    // port's current command list.
    viewPanel.removeAll();
    if(scroll!=null) keyPanel.remove(scroll);
        
    if(port.getKeyCmdNumber()>0)
    {
      // A list panel is created only when the first command appears; an existing one keeps the row
      // count it was created with.
      if(listPanel==null) 
      {
	listPanel=new JPanel();
	listPanel.setBackground(background);
	int nb_lig=1+(port.getKeyCmdNumber()-1)/MainFrame.data.termWndNbButtonPerLine;
	listPanel.setLayout(new GridLayout(nb_lig,MainFrame.data.termWndNbButtonPerLine,5,5));
	viewPanel.add(listPanel);
      }
      for (int i=0; i<(port.getKeyCmdNumber()); i++)
      {
        // New indices get new buttons; existing ones are reused, and only their label changes when
        // the command key differs.
        if(btnArray[i]==null)
	{
	  // there are more buttons than before
	  btnArray[i]=new JButton(port.getKey(i));
	  btnArray[i].setBackground(foreground);
	  String act="action"+i;
	  btnArray[i].setActionCommand(act);
	  btnArray[i].addActionListener(this);
	  listPanel.add(btnArray[i]);
        }    
	else
	{
	  if(!port.getKey(i).equals(btnArray[i].getText())) 
	  {
	    btnArray[i].setText(port.getKey(i));
          }
        }
      }
    }
    else
    {
      MainFrame.writeInLog("There is no command");
    }
        
    // buttons beyond the number of commands must be deleted
    for(int i=port.getKeyCmdNumber();i<50;i++)
    {
      if(btnArray[i]!=null)
      {
	MainFrame.writeInLog("remove button "+i);
	listPanel.remove(btnArray[i]);
	btnArray[i]=null;
      }
      else break;
    }
    // With no commands at all, the empty list panel is dropped so the next command recreates it.
    if(port.getKeyCmdNumber()==0) 
    {
      if(listPanel!=null) 
      {
	viewPanel.remove(listPanel);
	listPanel=null;
      }
    }
    else viewPanel.add(listPanel);
    // A fresh scroll pane replaces the one removed at the top, and validation plus a repaint show
    // the new layout at once.
    scroll=new JScrollPane(viewPanel);
    keyPanel.add(scroll);
    getContentPane().validate();
    getContentPane().paintAll(getContentPane().getGraphics());
  }
  
  // -----------------------------------------------------------------------------------------------
  private void updateConnect()
  // -----------------------------------------------------------------------------------------------
  {
    MainFrame.writeInLog("TerminalWindow::updateConnect closes receive thread");
    // The reader thread is stopped, and the port closed if this window opened it, before the
    // configuration thread uses the port.
    closeThread();   // stops the thread
    
    cfgBar=new ConfigProgressBar(frame,null);
    // One progress step per combination: for example 8 bit rates, 3 parities and 2 data-bit sizes
    // give 48 steps.
    int maxiProgress=MainFrame.data.autoConfig.bitRate.length*MainFrame.data.autoConfig.parity.length*MainFrame.data.autoConfig.dataBits.length;
    cfgBar.init(maxiProgress);
    // The Integer constraint places the bar on desktop layer 2, above ordinary frames.
    frame.windowDesk.add(cfgBar,new Integer(2));
    
    ConfigureOneThread t= new ConfigureOneThread(frame,this,port,cfgBar);
    // Configuration runs off the event thread; this window is passed as the
    // AfterConfigureInterface whose postConfigure takes the bar back.
    new Thread(t).start();
  }

  // -----------------------------------------------------------------------------------------------
  public void postConfigure(ConfigProgressBar b)
  // -----------------------------------------------------------------------------------------------
  {
    // There are three outcomes: connected but invalid resets both flags, connected and valid
    // updates the tree with the modem type, and not connected refreshes the serial settings.
    if(port.connected)
    {
      if(port.invalid)
      {
	port.invalid=false;
	port.connected=false;
      }
      else
      {
	//modem was already connected ; text must be changed
	MainFrame.writeInLog("A modem is connected yet on port "+port.name);
	String iconDir=MainFrame.data.appliDirectory+MainFrame.data.appliImagePath;
	frame.updateTree(port.name,new TreeNode(port.modem.getType(),iconDir+MainFrame.data.treeWndIconModem));
      }
    }
    else
    {
      MainFrame.writeInLog("Port '" + port.name + "' not connected");
      port.updateSerialPort();
    }
    // The reader is reopened after configuration; the timer stays off because connectNeverAsked
    // was already cleared before configuration began.
    openThread();
    // Cleared so that data received during configuration does not bring the prompt back.
    toConnect=false;
    b.end();
    frame.windowDesk.remove(b);
    frame.windowDesk.repaint();
    cfgBar=null;
    timer.stop();
    String msg = res.getString("The_appli_received")+res.getString("auto_configuration");
    String[] options=new String[1];
    options[0]=MainFrame.data.dialogWndAnswerValid[0];
    JOptionPane.showOptionDialog(this,msg,res.getString("CONNECT"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
    
    // Puts back the cursor saved before configuration started.
    frame.setAppliCursor(prev,this);
    
  }
  // -----------------------------------------------------------------------------------------------
  private boolean openThread()
  // -----------------------------------------------------------------------------------------------
  {
    //------------------------- Debut info
    if(port.port.isOpen() && !termOpenedThePort)
    {
      String msg = res.getString("The_port_is_already")+res.getString("please_close_it");
      MainFrame.writeInLog(msg);
      String[] options=new String[1];
      options[0]=MainFrame.data.dialogWndAnswerValid[0];
      JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
      textArea.requestFocus();
      return false;
    }
    //-----------------------fin info
    
    // if the port is not opened, let's open it
    if(!port.port.isOpen())
    {
      try
      {
	port.port.open();
	port.port.setDTR(true);
      } catch(IOException e)
      {
	String msg = res.getString("Can_not_send_open")+port.name+"' : "+e.getMessage();
        MainFrame.writeInLog(msg);
	String[] options=new String[1];
	options[0]=MainFrame.data.dialogWndAnswerValid[0];
	JOptionPane.showOptionDialog(this,msg,res.getString("OPEN_PORT"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
	return false;
      }
      // the TerminalWindow intends to open the port
      termOpenedThePort=true;
      MainFrame.buildConnectInfo();
      MainFrame.writeInLog("Port '"+port.name+"' opened");
      MainFrame.buildConnectInfo();
    }
    else MainFrame.writeInLog("Port '"+port.name+"' already open");
    
    // open the receive thread
    if(receiveThread!=null)
    {
      MainFrame.writeInLog("port '"+port.name+"' : receive thread already created");
    }
    else
    {
      try{
        // If the reader cannot be created, DTR is dropped, the port closed and ownership cleared,
        // leaving the port as it was before the open.
        receiveThread=new ReceiveTask(port,rcvPanel,true);
      } catch(IOException e)
      {
	 MainFrame.writeInLog("Error in new ReceiveTask : "+e.getMessage());
         try{
	   port.port.setDTR(false);
	   port.port.close();
	 } catch (IOException e1)
	 {
	   MainFrame.writeInLog("Error in port.close : "+e1.getMessage());
	 }
	 termOpenedThePort=false;
         MainFrame.buildConnectInfo();
	 return false;
      }       
      receiveThread.start();
    }
    // acquisition thread launched
    if(connectNeverAsked && !timer.isRunning())
    {                
      timer.start();
    }
    closePortButton.setEnabled(true);
    openPortButton.setEnabled(false);    
    return true;
  }
  // -----------------------------------------------------------------------------------------------
  public void closeThread() 
  // -----------------------------------------------------------------------------------------------
  {
    // The buttons switch to the closed state first, even if no reader or port needs closing.
    closePortButton.setEnabled(false);
    openPortButton.setEnabled(true);
    if(receiveThread!=null)
    {
      // stopThread signals the reader and join waits for it to finish, so the port is not closed
      // while the reader is still using it; the caller blocks until then.
      receiveThread.stopThread();
      try
      {
	receiveThread.join();
      } catch(InterruptedException e)
      {
	MainFrame.writeInLog("TerminalWindow::closeThread - error in receiveThread.join()");
      }
      receiveThread=null;
    }
    else
    {
      MainFrame.writeInLog("There is no receiveThread to stop");
    }
    
    // Only a port opened by this window is closed; one owned by another part of the program is
    // left open.
    if(port.port.isOpen() && termOpenedThePort)
    {
      try
      {
	if(port.port!=null)
	{
	  port.port.setDTR(false);
	  port.port.close();
          termOpenedThePort=false;
	}
      } catch(IOException e)
      {
	MainFrame.writeInLog("Error in port.close : "+e.getMessage());
      }

      MainFrame.buildConnectInfo();
    }
    
    // Stopping the timer here also ends the polling for an unconnected port.
    if(timer.isRunning()) timer.stop();
    
  }
  // -----------------------------------------------------------------------------------------------
  public void  internalFrameActivated(InternalFrameEvent ev)
  // -----------------------------------------------------------------------------------------------
  {
    // Activating the frame puts focus and a visible caret in the send area, so typing goes
    // straight to the port.
    textArea.requestFocus();
    caretInTextArea.setVisible(true);

    super.internalFrameActivated(ev);
  }
  // -----------------------------------------------------------------------------------------------
  public void internalFrameClosed(InternalFrameEvent ev)
  // -----------------------------------------------------------------------------------------------
  {
    MainFrame.writeInLog("TerminalWindow::internalFrameClosed  for '"+title+"'");
    super.internalFrameClosed(ev);
    // remove from tree
    frame.removeFromTree(title,port.name);
    closeThread();
    toolTipMngr.stopThread();
  }
  // -----------------------------------------------------------------------
  // used by TxRxPanelInterface but no sense here
  // -----------------------------------------------------------------------------------------------
  public void disableDuringAcquisition(){}
  /**
   * These TxRxPanelInterface callbacks have empty bodies and do nothing in this window.
   */
  public void enableAfterAcquisition(){}
  public void updateSendFrameLength(int len){}
  public void updateSendFrame(String frame){}
  public void cmpWithMsgSent(int msgId, String msg){}
  public void stoForSendDisplay(String msg){}
  public void stoForReceiveDisplay(String msg){}
  public void incrData(int nbErr, int nbCharRcv, String s, boolean toAdd){}
  public void autoReplyManage(String s,int id){}
  public void stopPermSend(boolean withWarning){}
  //---------------------------------------------------------
  // Used by TxRxPanelInterface
  //---------------------------------------------------------
  public void handleAcquisition(String s)
  {
    // Any data received while the port is unconnected flags a possible device, and the timer
    // prompts on its next tick, within about 500 ms.
    if(!port.connected)
    {
      MainFrame.writeInLog("An answer has been received : toConnect set");
      toConnect=true;
    }
  
  }
  
  public String getDialogFunction(){return "modem";}
  public void disableIfNoCompar() {}
  /**
   * The checkbox hides CR/LF, so "visible" is its inverse; the next line does the same for the
   * character count.
   */
  public boolean isCrLfVisible(){return !crlfBox.isSelected();}
  public boolean isNbcharVisible(){return !nbcharBox.isSelected();}
  public void askToEnableReceive() {}
  public void askToDisableReceive()
  {
  }
  /**
   * Receive and send report as always enabled, and the enable and disable requests are ignored.
   */
  public boolean isReceiveEnable(){return true;}
  public boolean isSendEnable(){return true;}
  public void askToEnableSend() {  }
  public void askToDisableSend()
  {
  }
  
  // -----------------------------------------------------------------------------------------------
  public void insertUpdate(DocumentEvent ev)
  // -----------------------------------------------------------------------------------------------
  {
    // Text rewritten by the code only moves the stored caret position; nothing is sent.
    if(doNotInsert) 
    {
      MainFrame.writeInLog("DoNotInsert");
      caretPosition=textArea.getText().length();
      return;
    }
    String newText=getAreaText();

    caretPosition=newText.length();

    // New input is whatever follows stoText; a deletion, or a change that does not lengthen the
    // text, falls to the else branch below.
    if(newText.length()>stoText.length())
    {
      String toSend=newText.substring(stoText.length());
      String oldInNewText=newText.substring(0,stoText.length());
      // The user typed inside committed text: a warning is shown and the caret moved back, and the
      // changed text still becomes the new baseline at the end.
      if(!oldInNewText.equals(stoText))
      {
	String msg = res.getString("Click_in_the_text");
	String[] options=new String[1];
	options[0]=MainFrame.data.dialogWndAnswerValid[0];
	JOptionPane.showOptionDialog(this,msg,res.getString("WARNING"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
        caretInTextArea.setDot(caretPosition-1);
        caretInTextArea.setVisible(true);

      }
      else
      {
	// In "later" mode the new characters only extend the pending buffers, and stoText is not
	// changed.
	if(!sendNow)
	{
	  // sendLater : on ne fait que "montrer" la chaine que l'on aurait envoyée
	  // sauvegarde et agrandissement de la chaine a envoyer
	  int lg=toSendLaterByte.length;
	  // pos is the byte count of the characters added since the pending string was last recorded,
	  // and only those bytes are appended. Example: stoText "AT", pending "x" and area "ATxy" give
	  // toSend "xy" and pos 1, so the byte of 'y' is appended.
	  byte[] added=toSend.substring(toSendLaterString.length()).getBytes();
	  int pos=added.length;
	  byte[] tmp=new byte[lg+pos];
	  for(int i=0;i<lg;i++) tmp[i]=toSendLaterByte[i];
	  for(int i=0;i<pos;i++) tmp[lg+i]=added[i];
	  toSendLaterByte=tmp;
          // Afterwards the whole tail beyond stoText counts as pending, so the next event picks
          // out only the characters typed after it.
          toSendLaterString=toSend;

	  textArea.requestFocus();

          return;
	}
	String toDisplay=toSend;
	boolean add=false;
	// A lone newline sends an empty string with add set and shows "[0x0d]"; "AT\n" sends "AT" with
	// add set and shows "AT[0x0d]".
	if(toSend.equals("\n")) 
	{
	  MainFrame.writeInLog("toSend == CR -> '', add = true");
	  toSend="";
	  toDisplay="[0x0d]";
	  add=true;
	}
	else if(toSend.length()>1 && toSend.charAt(toSend.length()-1)=='\n')
	{
	  MainFrame.writeInLog("toSend : lg > 1 and last char == CR");
	  toSend=toSend.substring(0,toSend.length()-1);
	  MainFrame.writeInLog("new toSend = '"+toSend+"'");
	  toDisplay=toSend+"[0x0d]";
	  add=true;
	}
	
	
	//------------------------- Debut info
	if(port.port.isOpen() && !termOpenedThePort)
	{
	  String msg = res.getString("The_port_is_already")+res.getString("please_close_it");
	  MainFrame.writeInLog(msg);
	  String[] options=new String[1];
	  options[0]=MainFrame.data.dialogWndAnswerValid[0];
	  JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	  textArea.requestFocus();
	  return;
	}
	//-----------------------fin info
	// if the port is not opened, let's open it
	if(!port.port.isOpen())
	{
	  try
	  {
	    port.port.open();
	    port.port.setDTR(true);
	  } catch(IOException e)
	  {
	    String msg = res.getString("Can_not_send_open")+port.name+"' : "+e.getMessage();
	    MainFrame.writeInLog(msg);
	    String[] options=new String[1];
	    options[0]=MainFrame.data.dialogWndAnswerValid[0];
	    JOptionPane.showOptionDialog(this,msg,res.getString("OPEN_PORT"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
	    closePortButton.setEnabled(false);
	    openPortButton.setEnabled(true);
	    return;
	  }
	  // the TerminalWindow intends to open the port
	  termOpenedThePort=true;
	  MainFrame.buildConnectInfo();
	  closePortButton.setEnabled(true);
	  openPortButton.setEnabled(false);
	  openThread();
	  textArea.requestFocus();
	  caretInTextArea.setVisible(true);
	}
	if(port.port.isOpen())
	{
	  rcvPanel.askToEnableReceive();
	  rcvPanel.addToPanel(toDisplay);
	  MainFrame.writeInLog("will send '"+toSend+"', add = "+add);
	  // Typed text is sent as a String with a fixed 100 timeout, not the configured termWndTimeOut
	  // used by the button paths.
	  port.handleMessage(toSend,add,100,false);
	}
      }
    }
    else
    {
      MainFrame.writeInLog("I do not understand what happened");
    }
    // Moving the baseline forward marks this input as handled, so the next keystroke yields only
    // its own characters.
    stoText=newText;

    textArea.requestFocus();
  }
  // -----------------------------------------------------------------------------------------------
  public void removeUpdate(DocumentEvent ev)
  // -----------------------------------------------------------------------------------------------
  {
    MainFrame.writeInLog("TerminalWindow::removeUpdate");
    // Removals caused by the code's own setText are ignored.
    if(doNotInsert) 
    {
      MainFrame.writeInLog("DoNotInsert, return from removeUpdate");
      return;
    }
    // The removal event from clearDisplay resets the flag and is otherwise ignored.
    if(clearInProgress)
    {
      clearInProgress=false;
      return;
    }
    // In immediate mode any deletion, such as a backspace, sends one 0x0D byte with a 1000 timeout
    // and echoes a newline; the area is then taken as the new baseline.
    if(sendNow)
    {
      byte[] toSend=new byte[1];
      toSend[0]=0x0D;
      MainFrame.writeInLog("send 0x0D");
      rcvPanel.addToPanel("\n");
      port.handleMessage(toSend,1000,false);
      stoText=getAreaText();
    }
    else
    {
      // Exactly one pending character may be removed: with stoText "AT" and pending "xy", the area
      // must hold 2+2-1=3 characters, and anything else asks the user to reset.
      if(getAreaText().length()!=stoText.length()+toSendLaterString.length()-1)
      {
	String msgE = "(not translated) Please use the DelAll button to get a correct situation";
	String[] options=new String[1];
	options[0]=MainFrame.data.dialogWndAnswerValid[0];
	JOptionPane.showOptionDialog(this,msgE,res.getString("OPEN_PORT"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
	return;
      }
      // Deleting committed text when nothing is pending has no effect on what is sent.
      if(toSendLaterString.length()==0) 
      {
	MainFrame.writeInLog("nothing to do with an already sent char");
	return;
      }
      char delChar=toSendLaterString.charAt(toSendLaterString.length()-1);
      toSendLaterString=toSendLaterString.substring(0,toSendLaterString.length()-1);
      // Removing the ']' of a token trims the display text by one character but keeps the byte,
      // and the user is sent to the Del button to remove the whole token.
      if(delChar==']')
      {
	String msgE = "(not translated) Please use the DelChar button to get a correct situation";
	String[] options=new String[1];
	options[0]=MainFrame.data.dialogWndAnswerValid[0];
	JOptionPane.showOptionDialog(this,msgE,res.getString("OPEN_PORT"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
	return;
      }
      // One pending byte is dropped to match the one character removed.
      byte[] tmpBB=new byte[toSendLaterByte.length-1];
      for(int i=0;i<tmpBB.length;i++) tmpBB[i]=toSendLaterByte[i];
      toSendLaterByte=tmpBB;
    }
  }
  // -----------------------------------------------------------------------------------------------
  public void changedUpdate(DocumentEvent ev)
  // -----------------------------------------------------------------------------------------------
  {
    MainFrame.writeInLog("TerminalWindow::changeUpdate");
    
    // Everything from the change offset to the end of the text is sent again, with one trailing
    // newline turned into the add flag.
    String newText=getAreaText();
    
    // get the offset of the beginning of the modification
    int offset=ev.getOffset();
    // An offset past the end of the current text cannot be mapped to a substring, so the change is
    // skipped.
    if(offset>newText.length())
    {
      MainFrame.writeInLog("Can not handle the changes");
      return;
    }
    String toSend=newText.substring(offset);
    boolean add=false;
    if(toSend.charAt(toSend.length()-1)=='\n')
    {
      toSend=toSend.substring(0,toSend.length()-1);
      add=true;
    }
    MainFrame.writeInLog("will send '"+toSend+"', add = "+add);
    rcvPanel.addToPanel(toSend);

    // Attribute-change events send with a 1000 timeout.
    port.handleMessage(toSend,add,1000,false);
  }
  
  // --------------------------------------------------------------------------------------------------
  private synchronized String getAreaText()
  // --------------------------------------------------------------------------------------------------
  {
    // Synchronized on the window, so two callers through this method never read the text at the
    // same time.
    return textArea.getText();
  }
  // --------------------------------------------------------------------------------------------------
  private void clearDisplay()
  // --------------------------------------------------------------------------------------------------
  {
    // The flag lets removeUpdate ignore the removal that setText("") fires; it is reset here too,
    // because an area that is already empty fires no removal.
    clearInProgress=true;
    textArea.setText("");
    clearInProgress=false;
    stoText="";
    // fct de hexa
    toSendLaterString="";
    toSendLaterByte=new byte[0];
    //
    caretPosition=0;
    MainFrame.writeInLog("Position reset to 0");
    // The receive panel is cleared together with the send area.
    rcvPanel.clearTextFields();
    textArea.requestFocus();
    caretInTextArea.setVisible(true);
  }
  //-----------------------------------------------------------------------------------------------------
  public void mouseClicked(MouseEvent e)
  //-----------------------------------------------------------------------------------------------------
  {
    MainFrame.writeInLog("TerminalWindow::mouseClicked");
    if(caretInTextArea==null) 
    {
      if(caretInTextArea==null) return;
      caretPosition=caretInTextArea.getDot();
      MainFrame.writeInLog("CaretPosition = "+String.valueOf(caretPosition));
    }
    // Wherever the user clicks, the caret goes back to the end of the text, so new typing appends
    // after stoText, as insertUpdate expects.
    caretPosition=textArea.getText().length();
    caretInTextArea.setDot(caretPosition);
    caretInTextArea.setVisible(true);
    MainFrame.writeInLog("set caret to CaretPosition = "+String.valueOf(caretPosition));
  }
  //-----------------------------------------------------------------------------------------------------
  public void mouseEntered(MouseEvent e)
  //-----------------------------------------------------------------------------------------------------
  {
  }
  //-----------------------------------------------------------------------------------------------------
  public void mouseExited(MouseEvent e)
  //-----------------------------------------------------------------------------------------------------
  {
  }
  //-----------------------------------------------------------------------------------------------------
  public void mousePressed(MouseEvent e)
  //-----------------------------------------------------------------------------------------------------
  {
  }
  //-----------------------------------------------------------------------------------------------------
  public void mouseReleased(MouseEvent e)
  //-----------------------------------------------------------------------------------------------------
  {
  }
  //-----------------------------------------------------------------------------------------------------
  public void caretUpdate(CaretEvent ec)
  //-----------------------------------------------------------------------------------------------------
  {
  }
    
}
