/*
 * Builds a dialog panel where the user picks two of the currently connected ports, then either
 * forwards the confirmation or closes the dialog. init runs jbInit, which collects the names of
 * connected ports from MainFrame and presets the receiver's firstPort and secondPort to the first
 * two. It then lays out two choosers and an OK/Cancel button row. If fewer than two ports are
 * connected, it warns the user, removes the dialog and returns to the tree window. actionPerformed
 * hands OK to the receiver and tears the dialog down on any other command.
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


public class ChoiceOnToolsDialogPanel extends AnswerPanel implements ActionListener { // inherits from AnswerPanel


  // Attributes
  private ResourceBundle res;
  /**
   * Same object as the inherited parent, kept with its concrete type so jbInit can preset
   * firstPort and secondPort and actionPerformed can call handleChoice.
   */
  private ToolsDialogPanel receiver;



  // Constructors

  /** Constructs a ChoiceOnToolsDialogPanel.
   * @param frm parent frame
   * @param panel the parent
   * @param nb number
   */
  public ChoiceOnToolsDialogPanel (MainFrame frm, ToolsDialogPanel panel, int nb)
  {
    super (frm, panel, nb);
    receiver = panel;
    // The bundle name is "dialog." plus the configured bundle name; the warning and error texts
    // shown by this panel are read from it.
    res = ResourceBundle.getBundle ("dialog." + MainFrame.data.bundleName);
  }


  /** Initializes the panel.
   * @return boolean - true if initialization is complete
   */

  public boolean init () {
    boolean resu;

    // Any exception thrown while building the panel is logged and turned into a false result
    // instead of reaching the caller.
    try {
      resu = jbInit ();
   }
    catch (Exception e) {
      MainFrame.writeInLog ("error in ChoiceOnToolsDialogPanel::init");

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
    boolean init = true, resu;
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

    color = MainFrame.toColor (MainFrame.data.colorChoice, "win.mdi.backgroundColor");

    setBackground (color);
    setLayout (new BorderLayout (20, 0));

    // Looking for connected communication ports
    tmpPort = new String[frame.getPortNb ()];
    // tmpPort is sized for every port but filled from index 0 with connected names only, so
    // tmpNbPort is both the count and the next free slot; with four ports where only ports 1 and 3
    // are connected, tmpPort becomes [name1, name3, null, null] and tmpNbPort is 2.
    for (i = 0; i < frame.getPortNb (); i++) {
      MtcPort currPort = MainFrame.getPortInList (i); // get the port at index i
      if (currPort.connected) {
        tmpPort [tmpNbPort] = currPort.name;
        tmpNbPort ++;
      }
    }

    // If there are not enough communication ports logged in
    if (tmpNbPort < 2) {
      // Two connected ports are required because the defaults below use indices 0 and 1; with one
      // port, commLabel[1] would be out of range.
      msg = res.getString ("There_are_not_enough") + res.getString ("to_establish_any");

      MainFrame.writeInLog (msg);

      final String[] options = {MainFrame.data.dialogWndAnswerValid [0]};

      JOptionPane.showOptionDialog (this, msg, res.getString ("DIALOG_WINDOW"),
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null, options,
                                    options [0]);

      // The dialog is detached and hidden before control goes back to the tree window.
      parent.clearPanel (this);
      frame.dialogDesk.remove (parent);
      frame.dialogDesk.setVisible (false);

      // A break on the first title match leaves i at the index of the tree window, which
      // setCurrentWindow uses below.
      for (i = 0; i < MainFrame.windowList.length; i++) {
        if (MainFrame.windowList [i].getTitle ().equals (MainFrame.data.treeWndTitle)) {
          MainFrame.writeInLog ("tree window found");

          found = true;
          break;
        }
      }
      // With no tree window there is nowhere to return to, so the application exits with status 4
      // after the error box.
      if (!found) {
        msg = res.getString ("Tree_not_found_exit");

        JOptionPane.showOptionDialog (null, msg, res.getString ("CONFIGURATION"),
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.ERROR_MESSAGE, null, options,
                                      options [0]);

        System.exit (4);
      }

      MainFrame.setCurrentWindow (i);

      // A false result tells the caller of init that no choosers were built.
      return false;
    }

    // Initialization of values to be asked in CHOOSE_COM1 and CHOOSE_COM2
    commLabel = new String [tmpNbPort];
    commAction = new String [tmpNbPort];
    // Labels and action strings are both the port names, copied only up to tmpNbPort so the unused
    // null slots of tmpPort are not passed on.
    for (i = 0; i < tmpNbPort; i++) {
      commLabel [i] = tmpPort [i];
      commAction [i] = tmpPort [i];
    }
    // Presetting the receiver with indices 0 and 1 gives a valid pair of different ports even if
    // the user confirms without touching either chooser.
    defaultFirstPort = 0;
    defaultSecondPort = 1;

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
    backPanel.setLayout (gridLayout); // backPanel contains the objects of the panel

    // layoutInfo is reused for every component: fill and weights stay as set here, and only the
    // grid position and span are reset before each add.
    layoutInfo = new GridBagConstraints ();
    layoutInfo.fill = GridBagConstraints.BOTH;
    layoutInfo.weightx = 1.0;
    layoutInfo.weighty = 1.0;

    // Adding the first communication port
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

    // The first chooser fills rows 1 to 4 across columns 1 to 7; a failure only clears init, and
    // the rest of the panel is still built.
    resu = initAskPanel (backPanel, MainFrame.data.choiceWndChooseCom1Label, "CHOOSE_COM1",
                         commLabel, commAction, defaultFirstPort,
                         MainFrame.toColor (MainFrame.data.choiceWndChoiceColor, "win.3d.backgroundColor"),
                         MainFrame.data.choiceWndAckLabel, layoutInfo);


    if (!resu) {
      MainFrame.writeInLog ("Can not initialize AskPanel");

      init = false;
    }

    // Adding the second communication port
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

    // The second chooser takes rows 6 to 9, below the spacer at row 5, and starts on index 1.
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

    // The OK/Cancel row sits at row 11 across columns 2 to 6, centred under the choosers.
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

    // The layout is recomputed because the components were added after the panel itself existed.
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

    // Only the command string is passed on; the receiver reads the chosen ports from its own
    // fields.
    if (action.equals ("OK")) {
      receiver.handleChoice (action);
    }
    else if (action.equals ("CANCEL")) {
      // Cancel follows the same teardown as the too-few-ports case and then makes the tree window
      // current again.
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
      // Any other command closes the dialog but does not change the current window.
      MainFrame.writeInLog ("action not recognized");

      parent.clearPanel (this);

      frame.dialogDesk.remove (parent);
      frame.dialogDesk.setVisible (false);

      MainFrame.writeInLog ("********** dialogDesk invisible");
    }
  }
}
