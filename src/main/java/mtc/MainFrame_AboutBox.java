/*
 * Builds the modal about dialog. Its title, position, size, texts and image all come from the
 * shared MainFrame.data. The constructor only stores the parent and enables window events, so init
 * must be called before the dialog is shown. init builds the components through jbInit and only
 * logs an exception, which can leave the dialog partly built. Both the window close box and the OK
 * button end in cancel, which disposes the dialog.
 */
package mtc;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MainFrame_AboutBox extends JDialog implements ActionListener {
  static final String nullString = ""; // notNull
  
  MainFrame frame;
  JButton okButton = null;

  //Constructor
  public MainFrame_AboutBox(MainFrame parent) {
    super(parent);
    this.frame = parent;
    // Enabling window events makes processWindowEvent receive WINDOW_CLOSING even though no
    // WindowListener is registered.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
  }
  
  public void init() {
    try {
      jbInit();
    }
    catch(Exception e) {
      // The exception is swallowed after logging, so callers cannot tell that the layout failed.
      MainFrame.writeInLog("MainFrame_AboutBox::jbInit() failed");
    }
    
  }
  
  //Component initialization
  private void jbInit() throws Exception  {
    String product = MainFrame.data.aboutProduct;
    String version = MainFrame.data.aboutVersion;
    String copyright = MainFrame.data.aboutCopyright;
    String comments1 = MainFrame.data.aboutComment_1;
    String author = MainFrame.data.aboutAuthor;
    String comments2 = MainFrame.data.aboutComment_2;
    
    MainFrame.writeInLog(new StringBuffer("file name : '")
                         .append(MainFrame.data.appliDirectory)
                         .append(MainFrame.data.appliImagePath)
                         .append(MainFrame.data.desktopWndIcon).append("'")
                         .toString());
    // The three parts are joined with no separator added, so appliDirectory and appliImagePath
    // must carry their own trailing separators: "/opt/app/" + "img/" + "about.gif" gives
    // "/opt/app/img/about.gif". A null directory becomes the text "null" through String.valueOf.
    ImageIcon imageIcon = new ImageIcon(new StringBuffer(String.valueOf(MainFrame.data.appliDirectory))
                                        .append(MainFrame.data.appliImagePath)
                                        .append(MainFrame.data.aboutWndImage)
                                        .toString());
    setTitle(MainFrame.data.aboutTitle);
    // The about offsets are relative to the desktop window: a desktop at (100, 50) with an about
    // offset of (20, 30) puts the dialog at (120, 80).
    int x = MainFrame.data.desktopWndX + MainFrame.data.aboutWndX;
    int y = MainFrame.data.desktopWndY + MainFrame.data.aboutWndY;
    setBounds(x, y, MainFrame.data.aboutWndWidth, MainFrame.data.aboutWndHeight);
    // Being modal, the dialog blocks input to the parent frame until it is disposed.
    setModal(true);
    JPanel panel1 = new JPanel();
    // The gaps are 20 pixels horizontal and 50 pixels vertical; the vertical gap separates the OK
    // row (SOUTH) from the content block (NORTH).
    panel1.setLayout(new BorderLayout(20, 50));
    // panel 1 :
    // bottom panel
    JPanel bottomPanel = new JPanel();
    okButton = new JButton(MainFrame.data.aboutValidLabel);
    okButton.addActionListener(this);
    bottomPanel.add(okButton, null);
    panel1.add(bottomPanel, BorderLayout.SOUTH);
    // top panel
    JPanel panel2 = new JPanel();
    panel2.setLayout(new BorderLayout(20, 0));
    // icon
    JPanel iconPanel = new JPanel();
    iconPanel.setLayout(new BorderLayout());
    JLabel iconLabel = new JLabel(imageIcon);
    // The empty NORTH and WEST panels act as spacers that push the image away from the top and
    // left edges.
    iconPanel.add(new JPanel(), BorderLayout.NORTH);
    iconPanel.add(new JPanel(), BorderLayout.WEST);
    iconPanel.add(iconLabel, BorderLayout.CENTER);
    panel2.add(iconPanel, BorderLayout.WEST);
    // title
    JPanel dataPanel = new JPanel();
    // Two equal-height rows: the title block on top and the four info lines below.
    dataPanel.setLayout(new GridLayout(2, 1));
    JPanel titlePanel = new JPanel();
    // Three equal rows: product name, first comment, and a blank panel that adds space before the
    // info block.
    titlePanel.setLayout(new GridLayout(3, 1));
    JPanel title1Panel = new JPanel();
    JLabel title1Label = new JLabel(product);
    title1Label.setForeground(Color.blue);
    title1Label.setHorizontalAlignment(SwingConstants.CENTER);
    title1Panel.add(title1Label);
    titlePanel.add(title1Panel);
    JPanel title2Panel = new JPanel();
    JLabel title2Label = new JLabel(comments1);
    title2Label.setForeground(Color.blue);
    title2Label.setHorizontalAlignment(SwingConstants.CENTER);
    title2Panel.add(title2Label);
    titlePanel.add(title2Panel);
    JPanel emptyPanel = new JPanel();
    titlePanel.add(emptyPanel);
    dataPanel.add(titlePanel);
    // top info
    JPanel infoPanel = new JPanel();
    String versionDescr = MainFrame.data.aboutVersionDescription;
    String copyrightDescr = MainFrame.data.aboutCopyrightDescription;
    String authorDescr = MainFrame.data.aboutAuthorDescription;
    String langDescr = MainFrame.data.aboutComment_2Description;
    infoPanel.setLayout(new GridLayout(4, 1));
    // Each info line reads "description : value"; a null value is appended as "null".
    JLabel tmpLabel = new JLabel(new StringBuffer(String.valueOf(versionDescr)).append(" : ")
                                 .append(version).toString());
    tmpLabel.setForeground(Color.black);
    tmpLabel.setHorizontalAlignment(SwingConstants.LEFT);
    infoPanel.add(tmpLabel);
    tmpLabel = new JLabel(new StringBuffer(String.valueOf(copyrightDescr)).append(" : ")
                          .append(copyright).toString());
    tmpLabel.setForeground(Color.black);
    tmpLabel.setHorizontalAlignment(SwingConstants.LEFT);
    infoPanel.add(tmpLabel);
    tmpLabel = new JLabel(new StringBuffer(String.valueOf(authorDescr)).append(" : ")
                          .append(author).toString());
    tmpLabel.setForeground(Color.black);
    tmpLabel.setHorizontalAlignment(SwingConstants.LEFT);
    infoPanel.add(tmpLabel);
    tmpLabel = new JLabel(new StringBuffer(String.valueOf(langDescr)).append(" : ")
                          .append(comments2).toString());
    tmpLabel.setForeground(Color.black);
    tmpLabel.setHorizontalAlignment(SwingConstants.LEFT);
    infoPanel.add(tmpLabel);
    dataPanel.add(infoPanel);
    panel2.add(dataPanel, BorderLayout.CENTER);
    panel1.add(panel2, BorderLayout.NORTH);
    getContentPane().add(panel1);
  }
  
  //Overridden so the dialog is disposed when the window is closed
  protected void processWindowEvent(WindowEvent e) {
    // The dialog is disposed before the superclass handles the event, so closing the window has
    // the same effect as pressing OK.
    if(e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }
  
  void cancel() {
    dispose();
  }
  
  public void actionPerformed(ActionEvent e) {
    // The OK button is the only component that registers this dialog as its listener, so this
    // check filters nothing else in the shown code.
    if(e.getSource() == okButton) {
      cancel();
    }
  }
}
