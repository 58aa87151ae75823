/*
 * Offers the connected ports as a choice for a ToolsRemotePeerPanel and passes the confirmation on
 * to it. init calls jbInit, which collects connected port names, picks a default that is stored in
 * the receiver's port field, and builds the ask list plus confirm and cancel buttons.
 * actionPerformed forwards confirm to the receiver; cancel or an unrecognized command takes the
 * card off the dialog desk.
 */
package dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import mtc.MainFrame;

import ports.MtcPort;

public class ChoiceOnToolsRemotePeerPanel extends AnswerPanel
implements ActionListener{
  /**
   * Localized strings for the warning and error boxes, loaded from the bundle named "dialog." plus
   * the configured bundle name.
   */
  private ResourceBundle res;
  /**
   * Same object the superclass receives, held with its concrete type so jbInit can set its port
   * and actionPerformed can call handleChoice.
   */
  private ToolsRemotePeerPanel receiver;

  public ChoiceOnToolsRemotePeerPanel(MainFrame frm, ToolsRemotePeerPanel panel, int nb){
    super(frm, panel, nb);
    receiver=panel;
    res=ResourceBundle.getBundle("dialog."+MainFrame.data.bundleName);
  }

  /**
   * Converts any exception from jbInit into a log line and false; false is also returned when no
   * port is connected or the ask panel cannot be built.
   */
  public boolean init() {
    boolean resu;

    try{
      resu=jbInit();
    }catch(Exception e){
      MainFrame.writeInLog("error in ChoiceOnToolsRemotePeerPanel::init");
      resu=false;
    }
    return resu;
  }

  private boolean jbInit() throws Exception{
    boolean init=true;
    Color color=MainFrame.toColor(MainFrame.data.colorChoice,"win.mdi.backgroundColor");
    setBackground(color);
    setLayout(new BorderLayout(20,0));
    // Connected names are packed at the front of tmpPort, tmpNbPort counting them; of three ports
    // where only index 2 is connected, slot 0 gets its name and tmpNbPort is 1.
    String[] tmpPort=new String[frame.getPortNb()];
    int tmpNbPort=0;
    for(int i=0; i<frame.getPortNb(); i++){
      MtcPort currPort=MainFrame.getPortInList(i);
      if(currPort.connected){
        tmpPort[tmpNbPort]=currPort.name;
        tmpNbPort++;
      }
    }
    // No connected port leaves nothing to choose: the user is warned, the card and its parent are
    // removed from the desk, and focus goes back to the tree window before false is returned.
    if(tmpNbPort<1){
      /* no enough port opened in the modem to create any connection */
      String msg=res.getString("There_are_not_enough")
        +res.getString("to_establish_any");
      MainFrame.writeInLog(msg);
      // one button in the answer panel
      String[] options={MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(this,
                                   msg,
                                   res.getString("DIALOG_WINDOW"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.WARNING_MESSAGE,
                                   null,
                                   options,
                                   options[0]);

      parent.clearPanel(this);
      frame.dialogDesk.remove(parent);
      frame.dialogDesk.setVisible(false);
      //set focus to tree window
      boolean found=false;
      int i;
      for(i=0; i<MainFrame.windowList.length; i++){
        if(MainFrame.windowList[i].getTitle().equals(MainFrame.data.treeWndTitle)){
          MainFrame.writeInLog("tree window found");
          found=true;
          break;
        }
      }
      // A missing tree window leaves no window to focus, so an error box is shown and the program
      // ends with exit status 4.
      if(! found){
        // windows not found => exit
        String msg1=res.getString("Tree_not_found_exit");
        JOptionPane.showOptionDialog(null,
                                     msg1,
                                     res.getString("CONFIGURATION"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE,
                                     null,
                                     options,
                                     options[0]);
        System.exit(4);
      }
      MainFrame.setCurrentWindow(i);
      return false;
    }
    String[] commLabel=new String[tmpNbPort];
    String[] commAction=new String[tmpNbPort];
    for(int i=0; i<tmpNbPort; i++){
      commLabel[i]=tmpPort[i];
      commAction[i]=tmpPort[i];
    }
    // Defaults to the port currently selected in the tree; when FindValue gives -1 the first
    // connected port, index 0, is used instead.
    int defaultPort=MainFrame.FindValue(MainFrame.currentPortInTree,commLabel);
    if(defaultPort==-1){
      defaultPort=0;
    }

    // Written before the card appears, so the receiver already holds a connected port name.
    receiver.port=commLabel[defaultPort];

    JPanel tmpPanel=new JPanel();
    tmpPanel.setBackground(color);
    add(tmpPanel,BorderLayout.WEST);
    tmpPanel=new JPanel();
    tmpPanel.setBackground(color);
    add(tmpPanel,BorderLayout.EAST);
    JPanel backPanel=new JPanel();
    backPanel.setBackground(color);
    GridBagLayout gridLayout=new GridBagLayout();
    backPanel.setLayout(gridLayout);
    // The same constraints object is reused for each cell; GridBagLayout keeps its own copy on
    // each add, so changing fields afterwards only shapes the next component.
    GridBagConstraints layoutInfo=new GridBagConstraints();
    layoutInfo.fill=GridBagConstraints.BOTH;
    layoutInfo.weightx=1.0;
    layoutInfo.weighty=1.0;
    /* determine the location & size of the zone */
    tmpPanel=new JPanel();
    tmpPanel.setBackground(color);
    // Cells of a nine-column grid: a full-width filler in row 0, the ask list over columns 1 to 7
    // and rows 1 to 4, the buttons over columns 2 to 6 in row 6, and one-cell fillers at column 0
    // row 5 and column 8 row 7 for the margins.
    layoutInfo.gridx=0;
    layoutInfo.gridwidth=9;
    layoutInfo.gridy=0;
    layoutInfo.gridheight=1;
    backPanel.add(tmpPanel,layoutInfo);    
    /* determine the location & size of the zone */
    layoutInfo.gridx=1;
    layoutInfo.gridwidth=7;
    layoutInfo.gridy=1;
    layoutInfo.gridheight=4;
    boolean resu=initAskPanel(backPanel,
                              MainFrame.data.choiceWndChooseCom1Label,
                              "CHOOSE_COM",
                              commLabel,
                              commAction,
                              defaultPort,
                              MainFrame.toColor(MainFrame.data.choiceWndChoiceColor,
                                      "win.3d.backgroundColor"),
                              MainFrame.data.choiceWndAckLabel,
                              layoutInfo);

    // An ask panel that fails is logged and makes init return false, but the button row is still
    // built.
    if(! resu){
      MainFrame.writeInLog("Can not initialize AskPanel");
      init=false;
    }
    tmpPanel=new JPanel();
    tmpPanel.setBackground(color);
    layoutInfo.gridx=0;
    layoutInfo.gridwidth=1;
    layoutInfo.gridy=5;
    layoutInfo.gridheight=1;
    backPanel.add(tmpPanel,layoutInfo);

    JPanel validPanel=new JPanel();
    validPanel.setBackground(MainFrame.toColor(MainFrame.data.choiceWndCancelColor,
			   "win.3d.backgroundColor"));
    JButton validButton=new JButton(MainFrame.data.choiceWndAckLabel);
    validButton.setActionCommand("OK");
    validButton.addActionListener(this);
    validPanel.add(validButton);
    JButton cancelButton=new JButton(MainFrame.data.choiceWndCancelLabel);
    cancelButton.setActionCommand("CANCEL");
    cancelButton.addActionListener(this);
    validPanel.add(cancelButton);
    /* determine the location & size of the zone */
    layoutInfo.gridx=2;
    layoutInfo.gridwidth=5;
    layoutInfo.gridy=6;
    layoutInfo.gridheight=1;
    backPanel.add(validPanel,layoutInfo);    

    tmpPanel=new JPanel();
    tmpPanel.setBackground(color);
    layoutInfo.gridx=8;
    layoutInfo.gridwidth=1;
    layoutInfo.gridy=7;
    layoutInfo.gridheight=1;
    backPanel.add(tmpPanel,layoutInfo);

    add(backPanel,BorderLayout.CENTER);
    revalidate();
    return init;
  }

  public AnswerPanelInterface getReceiver() {
    return receiver;
  }

  /**
   * Only the "OK" and "CANCEL" commands are set on this card's buttons; anything else is logged
   * and closes the card without refocusing the tree window.
   */
  public void actionPerformed(ActionEvent ev){
    String action=ev.getActionCommand();
    if(action.equals("OK")){
      // Passes the literal "OK" on; the receiver acts on whatever its port field holds at that
      // moment.
      receiver.handleChoice(action);
    }
    else if(action.equals("CANCEL")){
      // Cancel removes the card the same way as the no-port path in jbInit, then refocuses the
      // tree window or exits with status 4 if it is missing.
      parent.clearPanel(this);
      frame.dialogDesk.remove(parent);
      frame.dialogDesk.setVisible(false);
      //set the focus to tree window
      boolean found=false;
      int i;
      for(i=0; i<MainFrame.windowList.length; i++){
        if(MainFrame.windowList[i].getTitle().equals(MainFrame.data.treeWndTitle)){
          MainFrame.writeInLog("tree window found");
          found=true;
          break;
        }
      }
      if(! found){
        // windows not found => exit
        String msg=res.getString("Tree_not_found_exit");
        String[] options={MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,
                                     msg,
                                     res.getString("CONFIGURATION"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE,
                                     null,
                                     options,
                                     options[0]);
        System.exit(4);
      }
      MainFrame.setCurrentWindow(i);
    }
    else {
      MainFrame.writeInLog("action not recognized");
      parent.clearPanel(this);
      frame.dialogDesk.remove(parent);
      frame.dialogDesk.setVisible(false);
      MainFrame.writeInLog("********** dialogDesk invisible");
    }
  }//actionPerformed
}
