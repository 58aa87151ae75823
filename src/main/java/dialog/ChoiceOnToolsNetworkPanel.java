/*
 * Presents a two-step platform choice restricted to connected ports, prefilled with the first two,
 * and relays the user's confirmation or cancellation. init wraps jbInit so failures become a false
 * result. jbInit gathers connected port names, seeds the receiver's firstPort and secondPort, and
 * stacks two choosers above an OK/Cancel row in a GridBagLayout. When fewer than two ports are
 * connected, it shows a warning, dismantles the dialog and switches back to the tree window, or
 * exits if that window is absent. actionPerformed sends OK to the receiver and closes the dialog
 * otherwise.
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

/**
 * Choice panel.
 */


public class ChoiceOnToolsNetworkPanel extends AnswerPanel implements ActionListener { // inherits from AnswerPanel


  // Attributes
  private ResourceBundle res;
  /**
   * The parent panel typed as ToolsNetworkPanel, so its port fields and handleChoice are reachable
   * without a cast.
   */
  private ToolsNetworkPanel receiver;



  // Constructors

  /** Constructs a ChoiceOnToolsNetworkPanel.
   * @param frm parent frame
   * @param panel the parent
   * @param nb number
   */
  public ChoiceOnToolsNetworkPanel (MainFrame frm, ToolsNetworkPanel panel, int nb)
  {
    super (frm, panel, nb);
    receiver = panel;
    // Resource texts for the warning and exit dialogs come from the "dialog." bundle selected by
    // the configured name.
    res = ResourceBundle.getBundle ("dialog." + MainFrame.data.bundleName);
  }


  /** Initializes the panel.
   * @return boolean - true if initialization is complete
   */

  public boolean init () {
    boolean resu;

    // A thrown exception from building the panel is logged and reported as an unfinished
    // initialization.
    try {
      resu = jbInit ();
   }
    catch (Exception e) {
      MainFrame.writeInLog ("error in ChoiceOnToolsNetworkPanel::init");

      resu = false;
    }
    return (resu);
  }


  private boolean jbInit () throws Exception {
    JPanel backPanel;
    JPanel tmpPanel;
    JPanel validPanel;
    JButton validButton;
    JButton cancelButton;
    GridBagLayout gridLayout;
    GridBagConstraints layoutInfo;
    String[] commLabel;
    String[] commAction;
    String[] tmpPort;
    String msg;
    int tmpNbPort = 0;
    int defaultFirstPort, defaultSecondPort;
    Color color;
    boolean found = false;
    int i;
    boolean init = true, resu;

    color = MainFrame.toColor (MainFrame.data.colorChoice, "win.mdi.backgroundColor");

    setBackground (color);
    setLayout (new BorderLayout (20, 0));

    // Looking for connected ports
    tmpPort = new String[frame.getPortNb ()];
    // Connected names are packed to the front of tmpPort; e.g. with ports 0 and 2 of three
    // connected, tmpPort is [name0, name2, null] and tmpNbPort ends at 2.
    for (i = 0; i < frame.getPortNb (); i++) {
      MtcPort currPort = MainFrame.getPortInList (i); // get the port at index i
      if (currPort.connected) {
        tmpPort [tmpNbPort] = currPort.name;
        tmpNbPort ++;
      }
    }

    // If there are not enough ports logged in
    if (tmpNbPort < 2) {
      // At least two connected ports are needed because the second default below reads index 1.
      msg = res.getString ("There_are_not_enough") + res.getString ("to_establish_any");

      MainFrame.writeInLog (msg);

      final String[] options = {MainFrame.data.dialogWndAnswerValid [0]};

      JOptionPane.showOptionDialog (this, msg, res.getString ("DIALOG_WINDOW"),
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null, options,
                                    options [0]);

      // The panel is cleared and the dialog desk hidden before focus returns to the tree window.
      parent.clearPanel (this);
      frame.dialogDesk.remove (parent);
      frame.dialogDesk.setVisible (false);

      // Stops at the first window whose title matches the tree title, leaving i at its index.
      for (i = 0; i < MainFrame.windowList.length; i++) {
        if (MainFrame.windowList [i].getTitle ().equals (MainFrame.data.treeWndTitle)) {
          MainFrame.writeInLog ("tree window found");

          found = true;
          break;
        }
      }
      if (!found) {
        msg = res.getString ("Tree_not_found_exit");

        JOptionPane.showOptionDialog (null, msg, res.getString ("CONFIGURATION"),
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.ERROR_MESSAGE, null, options,
                                      options [0]);

        // Exit status 4 is used when no tree window exists to return to.
        System.exit (4);
      }

      MainFrame.setCurrentWindow (i);

      // Returning false here means the caller gets no usable panel.
      return false;
    }

    commLabel = new String [tmpNbPort];
    commAction = new String [tmpNbPort];
    // Only the first tmpNbPort entries are copied, so the choosers see connected names only, each
    // used as both label and action.
    for (i = 0; i < tmpNbPort; i++) {
      commLabel [i] = tmpPort [i];
      commAction [i] = tmpPort [i];
    }
    defaultFirstPort = 0;
    defaultSecondPort = 1;
    // Seeding with indices 0 and 1 means an immediate OK still yields two different ports.
    receiver.firstPort = commLabel [defaultFirstPort];
    receiver.secondPort = commLabel [defaultSecondPort];

    // Adding margins
    tmpPanel = new JPanel ();
    tmpPanel.setBackground (color);
    add (tmpPanel, BorderLayout.WEST);
    tmpPanel = new JPanel ();
    tmpPanel.setBackground (color);
    add (tmpPanel, BorderLayout.EAST);

    backPanel = new JPanel ();
    backPanel.setBackground (color);
    gridLayout = new GridBagLayout ();
    backPanel.setLayout (gridLayout);

    // The same constraints object is reused; fill BOTH and the weights persist while position and
    // span are reset before each add.
    layoutInfo = new GridBagConstraints ();
    layoutInfo.fill = GridBagConstraints.BOTH;
    layoutInfo.weightx = 1.0;
    layoutInfo.weighty = 1.0;

    // Adding the first platform
    tmpPanel = new JPanel ();
    tmpPanel.setBackground (color);
    layoutInfo.gridx = 0;
    layoutInfo.gridwidth = 9;
    layoutInfo.gridy = 0;
    layoutInfo.gridheight = 1;
    backPanel.add (tmpPanel, layoutInfo);

    layoutInfo.gridx = 1;
    layoutInfo.gridwidth = 7;
    layoutInfo.gridy = 1;
    layoutInfo.gridheight = 4;

    // First chooser spans rows 1 to 4 and columns 1 to 7; if it fails, init becomes false but
    // layout continues.
    resu = initAskPanel (backPanel, MainFrame.data.choiceWndChooseCom1Label, "CHOOSE_COM1",
                         commLabel, commAction, defaultFirstPort,
                         MainFrame.toColor (MainFrame.data.choiceWndChoiceColor, "win.3d.backgroundColor"),
                         MainFrame.data.choiceWndAckLabel, layoutInfo);


    if (!resu) {
      MainFrame.writeInLog ("Can not initialize AskPanel");

      init = false;
    }

    // Adding the second platform
    tmpPanel = new JPanel ();
    tmpPanel.setBackground (color);
    layoutInfo.gridx = 0;
    layoutInfo.gridwidth = 9;
    layoutInfo.gridy = 5;
    layoutInfo.gridheight = 1;
    backPanel.add (tmpPanel, layoutInfo);

    layoutInfo.gridx = 1;
    layoutInfo.gridwidth = 7;
    layoutInfo.gridy = 6;
    layoutInfo.gridheight = 4;

    // The second chooser occupies rows 6 to 9 and preselects index 1.
    resu = initAskPanel (backPanel, MainFrame.data.choiceWndChooseCom2Label, "CHOOSE_COM2",
                        commLabel, commAction, defaultSecondPort,
                        MainFrame.toColor (MainFrame.data.choiceWndChoiceColor, "win.3d.backgroundColor"),
                        MainFrame.data.choiceWndAckLabel, layoutInfo);

    if (!resu) {
      MainFrame.writeInLog ("Can not create AskPanel");
      init = false;
    }

    // Adding a spacer
    tmpPanel = new JPanel ();
    tmpPanel.setBackground (color);
    layoutInfo.gridx = 0;
    layoutInfo.gridwidth = 1;
    layoutInfo.gridy = 10;
    layoutInfo.gridheight = 1;
    backPanel.add (tmpPanel, layoutInfo);

    // Adding buttons for validation or cancellation
    validPanel = new JPanel ();
    validPanel.setBackground (MainFrame.toColor (MainFrame.data.choiceWndCancelColor, "win.3d.backgroundColor"));
    validButton = new JButton (MainFrame.data.choiceWndAckLabel);
    validButton.setActionCommand ("OK");
    validButton.addActionListener (this);
    validPanel.add (validButton);
    cancelButton = new JButton (MainFrame.data.choiceWndCancelLabel);
    cancelButton.setActionCommand ("CANCEL");
    cancelButton.addActionListener (this);
    validPanel.add (cancelButton);

    // Buttons go on row 11, columns 2 to 6; the margin on row 12, column 8, closes the grid.
    layoutInfo.gridx = 2;
    layoutInfo.gridy = 11;
    layoutInfo.gridwidth = 5;
    layoutInfo.gridheight = 1;

    backPanel.add (validPanel, layoutInfo);

    // Adding a margin
    tmpPanel = new JPanel ();
    tmpPanel.setBackground (color);
    layoutInfo.gridx = 8;
    layoutInfo.gridwidth = 1;
    layoutInfo.gridy = 12;
    layoutInfo.gridheight = 1;
    backPanel.add (tmpPanel, layoutInfo);

    add (backPanel, BorderLayout.CENTER);

    // Forces a new layout pass for the components just added.
    revalidate ();

    return (init);
  }


  public AnswerPanelInterface getReceiver () {
    return (receiver);
  }


  /** Handles user interactions.
   * @param ev ActionEvent
   */
  public void actionPerformed (ActionEvent ev) {
    final String action = ev.getActionCommand ();

    boolean found = false;
    int i;
    String msg;

    if (action.equals ("OK")) {
      // The receiver handles OK using the ports stored in its own fields.
      receiver.handleChoice (action);
    }
    else if (action.equals ("CANCEL")) {

      // Cancel dismantles the dialog, then restores the tree window as the current one.
      parent.clearPanel (this);

      frame.dialogDesk.remove (parent);
      frame.dialogDesk.setVisible (false);

      for (i = 0; i < MainFrame.windowList.length; i++) {
        if (MainFrame.windowList [i].getTitle ().equals (MainFrame.data.treeWndTitle)) {
          MainFrame.writeInLog ("tree window found");

          found = true;
          break;
        }
      }
      if (!found) {
        msg = res.getString ("Tree_not_found_exit");
        final String[] options = {MainFrame.data.dialogWndAnswerValid [0]};

        JOptionPane.showOptionDialog (null, msg, res.getString ("CONFIGURATION"),
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.ERROR_MESSAGE, null, options,
                                      options [0]);

        System.exit (4);
      }

      MainFrame.setCurrentWindow (i);
    }
    else {
      // An unknown command still closes the dialog, leaving the current window unchanged.
      MainFrame.writeInLog ("action not recognized");

      parent.clearPanel (this);

      frame.dialogDesk.remove (parent);
      frame.dialogDesk.setVisible (false);

      MainFrame.writeInLog ("********** dialogDesk invisible");
    }
  }
}
