package serial;

import java.awt.Dimension;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import mtc.MainFrame;
import mtc.PanelWithParent;

import ports.MtcPort;

import window.WindowPattern;

/**
 * Panel to manage messages sending on the serial ports.
 * A human sends a message and it is immediately send on the port.
 * 
 */
public class SendPanel extends PanelWithParent 
                       implements DocumentListener {
  /**
   * resource bundle used to write messages
   */
  private ResourceBundle res;
  /**
   * last sent message
   */
  String sendMessage;
  /**
   * Reference to the port this panel manage send for.
   */
  MtcPort port;
  /**
   * text input area 
   */
  public JTextArea textArea;
  /**
   * The last characters of the messages send to the port.
   * Used to detect if the modem would be turned in HAYES mode by
   * comparing them with the modem's Hayes command.
   */
  String lastChars = "";

  /**
   * reference to control send and reception checking if panel 
   * used to check modem functionnality
   */
  private TxRxPanelInterface txrxPanelUpdater;
  /**
   * number of char per line in the text input area
   */
  int nbMaxCharPerLine;
  /**
   * number of visible line in the text input area
   */
  int nbLineVisible;
  /**
   * dummy string
   */
  static final String nullString="";
  /**
   * character code 03 used to say the message ends.
   */
  String x03;

  /**
   * constructor
   * @param frm a reference to the mainFrame
   * @param wnd which window we are included
   * @param panel panel to check modem functionnality
   * @param p the serial port used to manage messages
   * @param nbChar number of char per line in the text input area
   * @param nbLig number of visible line in the text input area
   */
  public SendPanel(MainFrame frm, WindowPattern wnd, 
                   TxRxPanelInterface panel, MtcPort p, int nbChar, int nbLig) {
    super(frm,wnd); // set Frame, Window
    res = ResourceBundle.getBundle("serial."+MainFrame.data.bundleName);
    sendMessage = null;
    this.txrxPanelUpdater = panel;
    port = p;
    nbMaxCharPerLine = nbChar;
    nbLineVisible = nbLig;
    
    // One-character string with code 3, appended after each message as its end marker. new
    // String(byte[]) decodes with the platform default charset.
    byte[] x03byte = {3};
    x03 = new String(x03byte);
  }

  /**
   * initialisation of the panel
   * @param height height of the panel in the window
   * @param width width of the panel in the window
   * @return true if ok
   */
  public boolean init(int height, int width) {
    boolean resu;

    try {
      resu = jbInit(height, width);
    } catch(Exception e) {
      MainFrame.writeInLog("error in SendPanel::jbInit");
      resu=false;
    }
    return resu;
  }
  /**
   * GUI initialization.
   *
   * @return true if ok
   * @exception Exception
   */
  private boolean jbInit(int height, int width) throws Exception {
    this.setBackground(MainFrame.toColor(MainFrame.data.colorSendBackground,
                         "win.3d.backgroundColor" ));
    textArea = new JTextArea(MainFrame.data.peerWndSendInit,5,nbMaxCharPerLine);
    textArea.setBackground(MainFrame.toColor(MainFrame.data.colorSendForeground,
                             "win.frame.backgroundColor" ));

    textArea.setEditable(true);
    textArea.setLineWrap(true);
    textArea.getDocument().addDocumentListener(this);
    JScrollPane pane = new JScrollPane(textArea);
    // A zero width or height falls back to 8 pixels per character and 19 per line. For example, 40
    // characters by 5 lines gives 320 x 95.
    if ((width == 0) || (height == 0))
      pane.setPreferredSize(new Dimension(nbMaxCharPerLine*8,nbLineVisible*19));
    else
      pane.setPreferredSize(new Dimension(width,height));
    pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    this.add(pane);

    return true;
  }

  /**
   * To send a message on the port
   * @param p the port the message belongs to
   * @param msgToSend the message to send
   */
  void sendToPort(MtcPort p, String[] msgToSend) {
    try {
      String tmp = "";
      for (int i=0; i<msgToSend[0].getBytes().length; i++)
        tmp = tmp + String.valueOf(msgToSend[0].getBytes()[i])+" ";
      
      // The end marker is added only here, so the Hayes check in sendNow compares the message
      // without it. Only element 0 is sent.
      port.port.putString(msgToSend[0] + x03);
    } catch(IOException e)
    { MainFrame.writeInLog("Error in SendPanel::putByte : "+e.getMessage());
    }
  }

  /**
   * Actually send the message (or not and display an error dialog)
   */
  void sendNow(String[] msgToSend) {
    String hayes;
    String msg;
    String[] options;
    String str = "";

    // msgToSend needs a non-null element 0, and only that element is read. An empty message shows
    // a dialog and sends nothing.
    if (msgToSend[0].equals("")) {
      msg = res.getString("The_message_to_send");
      options = new String[1];
      options[0] = MainFrame.data.dialogWndAnswerValid[0];
      JOptionPane.showOptionDialog(this,
                                   msg,
                                   res.getString("NO_SEND"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.INFORMATION_MESSAGE,
                                   null,
                                   options,
                                   options[0]);
      return;
  }

    hayes = port.modem.getHayesCommand();
              
    // Each call carries a whole message, so its own tail is used when it is long enough. Shorter
    // messages are joined to the previous tail: with a 3-character command, previous tail "xy" and
    // message "z", lastChars becomes "xyz".
    if (msgToSend[0].length() >= hayes.length())
      lastChars = msgToSend[0].substring(msgToSend[0].length()-hayes.length());
    else {
      String tmp = lastChars + msgToSend[0];
      
      if (tmp.length() >= hayes.length())
        lastChars = tmp.substring(tmp.length()-hayes.length());
      else 
        lastChars = tmp;
    }
    // A refused message returns before logging, so it is neither logged nor sent, and lastChars
    // still holds the command.
    if (lastChars.equals(hayes)) {
      msg = res.getString("Can_not_send_")+hayes+
            res.getString("_it_would_turn_the")+res.getString("into_HAYES_mode");
      options = new String[1];
      options[0] = MainFrame.data.dialogWndAnswerValid[0];
      JOptionPane.showOptionDialog(this,
                                   msg,
                                   res.getString("NO_SEND"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.WARNING_MESSAGE,
                                   null,
                                   options,
                                   options[0]);
      return;
    }
    str = "";
    final int max = 15;
    int startLine = 0;
    int i = startLine;
    int length;

    // log the codes of at most the first 'max' characters
    if (msgToSend[0].length() < max)
      length  = msgToSend[0].length();
    else
      length = max;
    // Logged values are signed bytes of the default-charset encoding, so non-ASCII characters may
    // show as negative numbers.
    for (i=0; i<length; i++)
      str = str +String.valueOf(msgToSend[0].getBytes()[i])+" ";
    MainFrame.writeInLog("Msg sentNow : '"+str+"'");

    sendToPort(port, msgToSend);
  }

  /**
   * @param msg the message to be send on the port
   */
  void replyNow(String[] msg) {
    // Sends with no empty-message or Hayes check and without updating lastChars, unlike sendNow.
    String str = "";
    final int max = 15;
    int startLine = 0;
    int i = startLine;
    int length;

    if (msg[0].length() < max)
      length  = msg[0].length();
    else
      length = max;
    for (i=0; i<length; i++)
      str = str +String.valueOf(msg[0].getBytes()[i])+" ";
    MainFrame.writeInLog("SendPanel("+port.name+")::replyNow send : '"+str+"'");

    sendToPort(port, msg);
  }
  
  

  /**
   * User writes an input into the text area for send.
   */
  public void insertUpdate(DocumentEvent ev) {
    // Nothing is sent from this listener. The full text is handed to the TxRx panel, which decides
    // when sendNow runs.
    txrxPanelUpdater.updateSendFrame(textArea.getText());
  }

  /**
   * User writes an input into the text area for send.
   */
  public void removeUpdate(DocumentEvent ev) {
    txrxPanelUpdater.updateSendFrame(textArea.getText());
  }

  /**
   * not used 
   */
  public void changedUpdate(DocumentEvent ev) { 
    MainFrame.writeInLog("SendPanel::changeUpdate");
    
  }
  


  /**
   * Immediatly clear send text area when the clear button is pushed.
   */
  public void clearTextFields() {
    // When the area held text, setText fires removeUpdate, so the TxRx panel also receives the
    // empty text.
    textArea.setText("");
    textArea.repaint();
  }
  
  
}
