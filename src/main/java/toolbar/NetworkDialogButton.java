package toolbar;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import window.WindowPattern;

/**
 * <p>Title: NetworkDialogButton.java<br>
 * <p>Description: This file describe and define the network dialog button<br>
 * @see<br>
 */

public class NetworkDialogButton extends JButton
                                 implements ToolbarButtonInterface
{
  private ToolBarManager manager;

  private String param;

  /**
   * <p>Title: NetworkDialogButton<br>
   * <p>Description: Constructs a network dialog button with given icon <br>
   * @see<br>
   * @param mngr ToolBarManager : toolbar manager
   * @param img ImageIcon : icon of the button as an imageIcon
   * @return<br>
  */
  public NetworkDialogButton(ToolBarManager mngr,ImageIcon img)
  {
    super(img);

    manager = mngr;
  }

  /**
   * <p>Title: init<br>
   * <p>Description: Initialize the button<br>
   * @see<br>
   * @param act String : action command to perform by the button
   * @param tooltip String : text to display as tooltip
   * @param l ActionListener : action listener
   * @return<br>
  */
  public void init(String act,String tooltip,ActionListener l)
  {
    setActionCommand(act);
    setToolTipText(tooltip);
    addActionListener(l);
    param = null;
    // Starts disabled until the first updateState call.
    setEnabled(false);

    // Fixed to the icon size so the toolbar cannot resize it.
    setSize(getIcon().getIconWidth(),getIcon().getIconHeight());
    Dimension dim = new Dimension(getIcon().getIconWidth(),
                                  getIcon().getIconHeight());
    setPreferredSize(dim);
    setMaximumSize(dim);
    setMinimumSize(dim);

    // init must run after the manager's toolBar exists, since the button adds itself to it.
    manager.toolBar.add(this);
  }

  /**
   * <p>Title: updateState<br>
   * <p>Description: Update the state of the button with given string<br>
   * @see<br>
   * @param treeNodeKey String : tree select path
   * @param type String : name of the node to store
   * @return<br>
  */
  public void updateState(String treeNodeKey,String type)
  {
    // Every tree node enables the button; neither argument is read.
    setEnabled(true);
  }

  /**
   * <p>Title: updateState<br>
   * <p>Description: Update the state of the button with given window<br>
   * @see<br>
   * @param wnd WindowPattern : window to use to update the state of the button
   * @return<br>
  */
  public void updateState(WindowPattern wnd)
  {
    // wnd must not be null: its title is read without a check. The crypt, flash and status titles
    // must match exactly; the titles below match by prefix.
    if (wnd.getTitle().equals(manager.frame.data.programCryptWndTitle))
    {
      setEnabled(false);
      return;
    }

    if (wnd.getTitle().equals(manager.frame.data.programFlashWndTitle))
    {
      setEnabled(false);
      return;
    }

    if (wnd.getTitle().equals(manager.frame.data.programStatusWndTitle))
    {
      setEnabled(false);
      return;
    }


    String currTitle = null;
    // Checking the length first keeps substring inside the title, so a title shorter than the
    // prefix just skips this test.
    if (wnd.getTitle().length() >= manager.frame.data.
        programSwitchWndTitle.length())
    {
      currTitle = wnd.getTitle().substring(0,manager.frame.data.
                                           programSwitchWndTitle.length());
      if (currTitle.equals(manager.frame.data.programSwitchWndTitle))
      {
        setEnabled(false);
        return;
      }
    }

    if (wnd.getTitle().length() >= manager.frame.data.peerWndDisplayTitle.
        length())
    {
      currTitle = wnd.getTitle().substring(0,manager.frame.data.
                                           peerWndDisplayTitle.length());
      if (currTitle.equals(manager.frame.data.peerWndDisplayTitle))
      {
        setEnabled(false);
        return;
      }
    }

    if (wnd.getTitle().length() >= manager.frame.data.
        basicNetworkWndConfigTitle.length())
    {
      currTitle = wnd.getTitle().substring(0,manager.frame.data.
                                           basicNetworkWndConfigTitle.length());
      if (currTitle.equals(manager.frame.data.basicNetworkWndConfigTitle))
      {
        setEnabled(false);
        return;
      }
    }

    if (wnd.getTitle().length() >= manager.frame.data.
        basicPeerWndConfigTitle.length())
    {
      currTitle = wnd.getTitle().substring(0,manager.frame.data.
                                           basicPeerWndConfigTitle.length());
      if (currTitle.equals(manager.frame.data.basicPeerWndConfigTitle))
      {
        setEnabled(false);
        return;
      }
    }

    // Any window not excluded above enables the button.
    setEnabled(true);
  }

  /**
   * <p>Title: doAction<br>
   * <p>Description: Call the action corresponding to the current state of the
   * button<br>
   * @see<br>
   * @return<br>
  */
  public void doAction()
  {
    // The action is the same whatever was selected; it is handed to the main frame.
    manager.frame.toolsNetwork_actionPerformed();
  }

  /**
   * <p>Title: disableButton<br>
   * <p>Description: Disable the specified button<br>
   * @see<br>
   * @param name String : name of the button to disable
   * @return<br>
  */
  public void disableButton(String name)
  {
    // Only "- network -" disables this button; other names are ignored, so one name can be sent to
    // every toolbar button.
    if (name.equals("- network -"))
      setEnabled(false);
  }

  /**
   * <p>Title: enableButton<br>
   * <p>Description: Enable the specified button<br>
   * @see<br>
   * @param name String : name of the button to enable
   * @return<br>
  */
  public void enableButton(String name)
  {
    if (name.equals("- network -"))
      setEnabled(true);
  }
}
