package toolbar;

import dialog.FileNewPanel;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import window.WindowPattern;

/**
 * <p>Title: NewButton.java<br>
 * <p>Description: This file describe and define the new button<br>
 * @see<br>
 */

public class NewButton extends JButton implements ToolbarButtonInterface
{
  private ToolBarManager manager;   // manager of the toolbar

  private String param;

  /**
   * <p>Title: NewButton<br>
   * <p>Description: Constructs a new button with given parameters<br>
   * @see <br>
   * @param mngr ToolBarManager : toolbar manager
   * @param img ImageIcon : icon of the button
   * @return<br>
  */
  public NewButton(ToolBarManager mngr,ImageIcon img)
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
    // Starts disabled until a tree node or window is selected.
    setEnabled(false);

    setSize(getIcon().getIconWidth(),getIcon().getIconHeight());
    Dimension dim = new Dimension(getIcon().getIconWidth(),
                                  getIcon().getIconHeight());
    setPreferredSize(dim);
    setMaximumSize(dim);
    setMinimumSize(dim);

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
    // Every tree node enables the button; only the later action differs. A configuration type node
    // stores type so doAction creates a file of that type, "- com -" routes to port settings, and
    // every other node gives the plain file-new action.
    if (treeNodeKey.equals("- top -"))
    {
      param = null;
      setEnabled(true);
    }
    else if (treeNodeKey.equals("- cfg -"))
    {
      param = null;
      setEnabled(true);
    }
    else if (treeNodeKey.equals("- cfg_type -"))
    {
      param = type;
      setEnabled(true);
    }
    else if (treeNodeKey.equals("- cfg_file -"))
    {
      param = null;
      setEnabled(true);
    }
    else if (treeNodeKey.equals("- com -"))
    {
      param = "- port -";
      setEnabled(true);
    }
    else
    {
      param = null;
      setEnabled(true);
    }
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
    // wnd must not be null. Program windows and the peer and network configuration windows disable
    // the button and keep the previous param.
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
    // Prefix match; the length test prevents substring from running past the end of a shorter
    // title.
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

    if (wnd.getTitle().length() >= manager.frame.data.basicNetworkWndConfigTitle.
        length())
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

    // Clearing param means a window selection always leads to the plain file-new action, dropping
    // any type or port setting left by the tree.
    param = null;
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
    // param is null for the plain action, "- port -" for port settings, and otherwise a
    // configuration type name.
    if (param == null)
      manager.frame.fileNew_actionPerformed();
    else if (param.equals("- port -"))
    manager.frame.portSettings_actionPerformed();
    else
    {
      FileNewPanel panel = new FileNewPanel(manager.frame,
                                            manager.frame.dialogDesk);
      // The panel is added to dialogDesk and laid out by validate before createNewFile runs with
      // the stored type.
      manager.frame.dialogDesk.requestFocus();
      manager.frame.dialogDesk.getContentPane().add(panel);
      manager.frame.dialogDesk.validate();
      panel.createNewFile(param);
    }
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
    // Only the exact name "- new -" changes the state.
    if (name.equals("- new -"))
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
    if (name.equals("- new -"))
      setEnabled(true);
  }
}
