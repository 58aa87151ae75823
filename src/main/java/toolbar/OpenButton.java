package toolbar;

import configure.ConfigModem;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import mtc.MainFrame;

import ports.MtcPort;

import window.WindowPattern;

/**
 * <p>Title: OpenButton.java<br>
 * <p>Description: This file describe and define the open button<br>
 * @see<br>
 */

public class OpenButton extends JButton implements ToolbarButtonInterface
{
  private ToolBarManager manager;   // manager of the toolbar

  private String param;

  /**
   * File name taken from a configuration file tree node; doAction builds a path from it.
   */
  private String name;

  /**
   * <p>Title: OpenButton<br>
   * <p>Description: Constructs an open button with given parameters<br>
   * @see <br>
   * @param mngr ToolBarManager : toolbar manager
   * @param img ImageIcon : icon of the button
   * @return<br>
  */
  public OpenButton(ToolBarManager mngr,ImageIcon img)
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
    // treeNodeKey must not be null. A configuration type node disables the button and keeps the
    // old param and name. A configuration file node stores type as name for the file branch of
    // doAction; the ports node routes to port settings; every other node gives the plain open
    // dialog.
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
      setEnabled(false);
    else if (treeNodeKey.equals("- cfg_file -"))
    {
      param = "- file -";
      name = type;
      setEnabled(true);
    }
    else if (treeNodeKey.equals("- ports -"))
    {
      param = "- port -";
      setEnabled(true);
    }
    else if (treeNodeKey.equals("- com -"))
    {
      param = null;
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
    // With no active window the button stays usable and falls back to the plain open dialog.
    if (wnd == null)
    {
      param = null;
      setEnabled(true);
      return;
    }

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

    // Unlike the new button, port windows also disable this one.
    if (wnd.getTitle().length() >= manager.frame.data.
        portWndTitle.length())
    {
      currTitle = wnd.getTitle().substring(0,manager.frame.data.
                                           portWndTitle.length());
      if (currTitle.equals(manager.frame.data.portWndTitle))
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

    if (wnd.getTitle().length() >= manager.frame.data.basicPeerWndConfigTitle.
        length())
    {
      currTitle = wnd.getTitle().substring(0,manager.frame.data.
                                           basicPeerWndConfigTitle.length());
      if (currTitle.equals(manager.frame.data.basicPeerWndConfigTitle))
      {
        setEnabled(false);
        return;
      }
    }

    // Any other window enables the button and clears param, so doAction opens the plain dialog
    // instead of a file chosen in the tree.
    setEnabled(true);
    param = null;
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
    if (param == null)
    {
      manager.frame.fileOpen_actionPerformed();
    }
    else if (param.equals("- port -"))
    {
      manager.frame.portSettings_actionPerformed();
    }
    else if (param.equals("- modem_window -"))
    {
      // pos is -1 when no window with this name is listed; otherwise the existing window is
      // brought forward instead of creating a second one.
      int pos = MainFrame.FindWindowInList(name);
      if (pos == -1)
      {
        // The text after the separator in the window name is the port name used to find the port.
        int sepIndex = name.indexOf(MainFrame.data.modemWndTitleSeparator);
        String comName = name.substring(sepIndex + MainFrame.data.
                                        modemWndTitleSeparator.length());

        MtcPort port = MainFrame.FindPortInList(comName);
        if (port == null)
          System.exit(8);
        if (port.modem == null)
          System.exit(8);

        port.modem.createModemWindow(manager.frame,name,false);
      }
      else
        MainFrame.setCurrentWindow(pos);
    }
    else if (param.equals("- m_type -"))
    {
      ConfigModem mdm = null;
      int i = 0;
      for (i = 0; i < manager.frame.data.modemArray.length; i++)
      {
        mdm = manager.frame.data.modemArray[i];
        if (mdm.type.equals(name))
          break;
      }

      if (mdm != null)
      {
        // The three parts are joined as plain strings with no separator added, so appliDirectory
        // and appliConfigPath must already end with one.
        File defaultFile = new File(manager.frame.data.appliDirectory +
                            manager.frame.data.appliConfigPath +
                            mdm.defaultFile);
        manager.frame.openFile(defaultFile);
      }

      return;
    }
    else if (param.equals("- file -"))
    {
      // Same joining as above, but under appliDataPath; name must be a bare file name relative to
      // it.
      File file = new File(manager.frame.data.appliDirectory +
                           manager.frame.data.appliDataPath +
                           name);
      manager.frame.openFile(file);
    }
    else if (param.equals("- port_window -"))
    {
      manager.frame.openPortWindow(name);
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
    // Only the exact name "- open -" changes the state.
    if (name.equals("- open -"))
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
    if (name.equals("- open -"))
      setEnabled(true);
  }
}
