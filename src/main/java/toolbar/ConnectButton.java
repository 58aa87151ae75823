package toolbar;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import window.WindowPattern;

/**
 * <p>Title: ConnectButton.java<br>
 * <p>Description: This file describe and define the connect button<br>
 * @see<br>
 */

public class ConnectButton extends JButton implements ToolbarButtonInterface
{
  private ToolBarManager manager;   // manager of the toolbar

  private String port1;     // first port to connect

  private String port2;     // second port to connect

  /**
   * <p>Title: ConnectButton<br>
   * <p>Description: Constructs a connect button with given parameters<br>
   * @see<br>
   * @param mngr ToolBarManager : toolbar manager
   * @param img ImageIcon : icon of the button
   * @return<br>
  */
  public ConnectButton(ToolBarManager mngr,ImageIcon img)
  {
    // The icon is required: init sizes the button from getIcon() and would fail without one.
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
    // Starts disabled; neither updateState overload ever enables it, so enableButton with "-
    // connect -" is the only way to turn it on.
    setEnabled(false);

    // Preferred, maximum and minimum sizes all equal the icon size, so the toolbar layout can
    // neither stretch nor shrink it; a 16x16 icon gives a 16x16 button.
    setSize(getIcon().getIconWidth(),getIcon().getIconHeight());
    Dimension dim = new Dimension(getIcon().getIconWidth(),
                                  getIcon().getIconHeight());
    setPreferredSize(dim);
    setMaximumSize(dim);
    setMinimumSize(dim);

    port1 = null;
    port2 = null;

    // Each call to init registers the listener again, so init should run once per button.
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
    setEnabled(false);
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
    setEnabled(false);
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
    // Exact, case-sensitive match; any other name leaves the state unchanged.
    if (name.equals("- connect -"))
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
    if (name.equals("- connect -"))
      setEnabled(true);
  }
}
