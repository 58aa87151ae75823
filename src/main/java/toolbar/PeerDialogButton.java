package toolbar;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import window.WindowPattern;

/**
 * <p>Title: PeerDialogButton.java<br>
 * <p>Description: This file describe and define the peer dialog button<br>
 * @see<br>
 */

public class PeerDialogButton extends JButton
                                 implements ToolbarButtonInterface
{
  private ToolBarManager manager;

  private String param;

  /**
   * <p>Title: PeerDialogButton<br>
   * <p>Description: Constructs a peer dialog button with given icon <br>
   * @see<br>
   * @param mngr ToolBarManager : toolbar manager
   * @param img ImageIcon : icon of the button as an imageIcon
   * @return<br>
  */
  public PeerDialogButton(ToolBarManager mngr,ImageIcon img)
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

    // Preferred, maximum and minimum sizes equal the icon size, keeping the button fixed inside
    // the toolbar.
    setSize(getIcon().getIconWidth(),getIcon().getIconHeight());
    Dimension dim = new Dimension(getIcon().getIconWidth(),
                                  getIcon().getIconHeight());
    setPreferredSize(dim);
    setMaximumSize(dim);
    setMinimumSize(dim);

    // Adds itself to the manager's toolBar, which must exist before init is called.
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
    // Any tree node enables the button; the key and type are not read.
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
    // Requires a non-null window since the title is read directly. These three titles are compared
    // whole; the four checks that follow compare only the title's start.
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
    // The length test guards substring: a title shorter than the prefix cannot match and is
    // skipped.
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

    // Reached only when no excluded title matched.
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
    // Same action for every selection, handled by the main frame.
    manager.frame.toolsPeerToPeer_actionPerformed();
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
    // Exact match on "- peer -"; any other name leaves the button as it is.
    if (name.equals("- peer -"))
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
    if (name.equals("- peer -"))
      setEnabled(true);
  }
}
