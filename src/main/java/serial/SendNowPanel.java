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
 * Used to communicate with the modem.
 * 
 */
public class SendNowPanel extends PanelWithParent implements DocumentListener {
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
  /** buffering content of textArea */
  String text;
  /**
   * The last characters of the messages send to the port.
   * Used to detect if the modem would be turned in HAYES mode by
   * comparing them with the modem's Hayes command.
   */
  String lastChars = "";
  
  /**
   * number of char per line in the text input area
   */
  int nbMaxCharPerLine;
  /**
   * dummy string
   */
  static final String nullString="";

  /**
   * constructor
   * @param frm a reference to the mainFrame
   * @param wnd which window we are included
   * @param p the serial port used to manage messages
   * @param nbChar number of char per line in the text input area
   */
  public SendNowPanel(MainFrame frm, WindowPattern wnd, MtcPort p, int nbChar) {
    super(frm,wnd); // set Frame, Window
    res = ResourceBundle.getBundle("serial."+MainFrame.data.bundleName);
    sendMessage = null;
    port = p;
    nbMaxCharPerLine = nbChar;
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
      resu = jbInit(height,width);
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
                         "win.mdi.backgroundColor" ));
    textArea = new JTextArea(MainFrame.data.peerWndSendInit,5,nbMaxCharPerLine);
    // text must start equal to the initial area content; otherwise the first keystroke would also
    // send that preset content.
    text = MainFrame.data.peerWndSendInit;
    textArea.setBackground(MainFrame.toColor(MainFrame.data.colorSendForeground,
                             "win.frame.backgroundColor" ));

    textArea.setEditable(true);
    textArea.setLineWrap(true);
    // The listener is added after the constructor has filled the area, so the preset text is not
    // sent during initialisation.
    textArea.getDocument().addDocumentListener(this);
    JScrollPane pane = new JScrollPane(textArea);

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
  void sendToPort(MtcPort p, String msgToSend) {
    try {
      // An IOException is only logged. The characters are already counted in text, so they are
      // never retried.
      port.port.putString(msgToSend);
    } catch(IOException e)
    { MainFrame.writeInLog("Error in SendPanel::putByte : "+e.getMessage());
    }
  }

  /**
   * Actually send the message (or not and display an error dialog)
   */
  void sendNow() {
    String hayes;
    String msg;
    String msgToSend;
    String[] options;
    
    // The whole content is kept when the area did not grow past the buffered text.
    msgToSend = textArea.getText();
    // only the part added since the last send is sent
    if (textArea.getText().length() > text.length())
      msgToSend = textArea.getText().substring(text.length());
    // The buffer is updated before the empty and Hayes checks, so refused characters count as
    // consumed and the next keystroke does not resend them.
    text = textArea.getText();
    if (msgToSend.equals("")) {
      msg = res.getString("The_message_to_send");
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
    
    hayes = port.modem.getHayesCommand();
    // Keep the last hayes.length() characters written so far. For a 3-character command and text
    // "abcde", lastChars becomes "cde".
    if (text.length() >= hayes.length())

      lastChars = text.substring(text.length()-hayes.length());
    else {
      // The buffer is shorter than the command, so the tail is built from the previous tail plus
      // the new characters, trimmed to the command length.
      String tmp = lastChars+msgToSend;

      if (tmp.length() >= hayes.length())
        lastChars = tmp.substring(tmp.length()-hayes.length());
      else 
        lastChars = tmp;
    }
    // Because the tail spans earlier sends, a command typed one key at a time is caught on its
    // last key, and only that key is withheld.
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

    sendToPort(port, msgToSend);
  }

  
  /**
   * User writes an input into the text area for send.
   */
  public void insertUpdate(DocumentEvent ev) {
    // Every insertion, typed or pasted, triggers a send, so each keystroke leaves on its own.
    sendNow();
  }

  /**
   * Keeps the buffer matched to the area after a deletion; nothing is sent.
   */
  public void removeUpdate(DocumentEvent ev) {
    text = textArea.getText();
  }

  /**
   * Not used
   */
  public void changedUpdate(DocumentEvent ev) { 
    MainFrame.writeInLog("SendPanel::changeUpdate");
    
  }

  /**
   * Immediatly clear send text area when the clear button is pushed.
   */
  public void clearTextFields() {
    // Resetting the buffer keeps it matched to the emptied area, so the next typed character is
    // sent alone. setText only fires removeUpdate here, which sends nothing.
    text = "";
    textArea.setText(text);
  }
  
  
}
