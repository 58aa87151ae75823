package toolbar;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import ports.MtcPort;

import window.PortWindow;
import window.TerminalConfigWindow;
import window.TerminalWindow;
import window.WindowPattern;

/**
 * <p>Title: DisconnectButton.java<br>
 * <p>Description: This file describe and define the disconnect button<br>
 * @see<br>
 */

public class DisconnectButton extends JButton implements ToolbarButtonInterface
{
  private ToolBarManager manager;   // manager of the toolbar

  private String port1;     // first port to connect

  private String port2;     // second port to connect

  /**
   * <p>Title: DisconnectButton<br>
   * <p>Description: Constructs a disconnect button with given parameters<br>
   * @see<br>
   * @param mngr ToolBarManager : toolbar manager
   * @param img ImageIcon : icon of the button
   * @return<br>
  */
  public DisconnectButton(ToolBarManager mngr,ImageIcon img)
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
    // Starts disabled; updateState only ever disables it, so enableButton with "- disconnect -" is
    // the only way to turn it on.
    setEnabled(false);

    setSize(getIcon().getIconWidth(),getIcon().getIconHeight());
    Dimension dim = new Dimension(getIcon().getIconWidth(),
                                  getIcon().getIconHeight());
    setPreferredSize(dim);
    setMaximumSize(dim);
    setMinimumSize(dim);

    port1 = null;
    port2 = null;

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
    // treeNodeKey must not be null. Top, ports and configuration nodes disable the button; any
    // other node stores type as port1 and leaves the enabled state as it was.
    if (treeNodeKey.equals("- top -") || treeNodeKey.equals("- ports -") ||
        treeNodeKey.equals("- cfg -") || treeNodeKey.equals("- cfg_type -") ||
        treeNodeKey.equals("- cfg_file -"))
      setEnabled(false);
    else
    {
      port1 = type;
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
    // A null window disables the button before any title is read.
    if (wnd == null)
    {
      setEnabled(false);
      return;
    }

    if (wnd.getTitle().equals(manager.frame.data.connectWndTitle))
    {
      setEnabled(false);
      return;
    }

    if (wnd.getTitle().equals(manager.frame.data.treeWndTitle))
    {
      setEnabled(false);
      return;
    }

    String currTitle = null;

    // Titles are matched by prefix. The length check keeps substring from throwing when the title
    // is shorter than the prefix, e.g. a 4-character title against a 10-character prefix.
    if (wnd.getTitle().length() >= manager.frame.data.programSwitchWndTitle.
        length())
    {
      currTitle = wnd.getTitle().substring(0,manager.frame.data.
                                           programSwitchWndTitle.length());
      if (currTitle.equals(manager.frame.data.programSwitchWndTitle))
      {
        setEnabled(false);
        return;
      }
    }

    // The terminal and terminal configuration checks sit inside this length test, so they run only
    // for titles at least as long as portWndTitle.
    if (wnd.getTitle().length() >= manager.frame.data.portWndTitle.length())
    {
      currTitle = wnd.getTitle().substring(0,manager.frame.data.
                                           portWndTitle.length());
      if (currTitle.equals(manager.frame.data.portWndTitle))
      {
        // A title starting with portWndTitle must belong to a PortWindow, or the cast fails.
        MtcPort p = ((PortWindow)wnd).getPort();
        // Port, terminal and terminal configuration windows record the port name only; the enabled
        // state is not changed.
        port1 = p.name;

        return;
      }

      if (wnd.getTitle().length() >= manager.frame.data.termWndTitle.length())
      {
        currTitle = wnd.getTitle().substring(0,manager.frame.data.
                                             termWndTitle.length());
        if (currTitle.equals(manager.frame.data.termWndTitle))
        {
          MtcPort p = ((TerminalWindow)wnd).getPort();
          port1 = p.name;

          return;
        }
      }

      if (wnd.getTitle().length() >= manager.frame.data.termCfgWndTitle.length())
      {
        currTitle = wnd.getTitle().substring(0,manager.frame.data.
                                             termCfgWndTitle.length());
        if (currTitle.equals(manager.frame.data.termCfgWndTitle))
        {
          MtcPort p = ((TerminalConfigWindow)wnd).getPort();
          port1 = p.name;

          return;
        }
      }

      if (wnd.getTitle().equals(manager.frame.data.dialogWndTitle))
        return;
    }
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
    if (name.equals("- disconnect -"))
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
    if (name.equals("- disconnect -"))
      setEnabled(true);
  }
}
