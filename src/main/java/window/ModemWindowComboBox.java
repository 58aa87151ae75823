package window;

import java.awt.Color;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import mtc.MainFrame;

/**
 * The items are the real values themselves, so the current value is just the selected item.
 */
public class ModemWindowComboBox extends JComboBox
                                 implements ModemWindowFieldInterface
{
  protected boolean modified;
  int previousIndex;
  private String changeStatus="valid";

  public ModemWindowComboBox(String [] str, int pos) {
    super(str);
    try {
      jbInit(pos);
    }
    catch(Exception e) {
      MainFrame.writeInLog("error in ModemWindowComboBox::jbInit : " + e.getMessage());
    }
  }

  /** initialize the Combo Box
    * @param pos initialize Combo Box at the position pos of the list */
  private void jbInit(int pos) {
    // An invalid pos throws here; the constructor logs it and previousIndex stays 0.
    this.setSelectedIndex(pos);
    previousIndex = pos;
  }

  /** init the ComboBox and set his listener
    * @return true if there is no problem, false otherwise */
  public boolean init(JPanel panel, java.util.EventListener eventListener) {
    panel.add(this);
    addActionListener((java.awt.event.ActionListener)eventListener);
    return true;
  }

  /** @return the source of events from this ComboBox */
  public Object[] getSourceEvent() {
    // The combo box fires its own events, so the panel matches it directly and needs no inner
    // sources.
    return null;
  }

  /** set the combo box current value
    * @param str the current value */
  public void setCurrentValue(String str) {
    int i;
    String tmp;
    boolean found = false;
    for (i=0; i < this.getItemCount(); i++) {
      tmp = (String)this.getItemAt(i);
      if (tmp.equals(str)) {
        found = true;
        break;
      }
    }
    // A value not among the items leaves the selection unchanged.
    if (i != this.getItemCount())
      this.setSelectedIndex(i);
  }

  /** @return true if ComboBox has been modified, false otherwise */
  public boolean getModified() { return modified; }

  /** set the state of modification of ComboBox, without change his state
    * @param mod set true if ComboBox has been modified, 
    *            false otherwise */
  public void recordModified(boolean mod) { this.modified = mod; }

  /** set the state of modification of ComboBox
    * @param mod set true if ComboBox has been modified, 
    *            false otherwise */
  public void setModified(boolean mod, boolean modif) { 
    this.modified = mod;
    changeStatus="changed";
  }

  /** get the current combo box value
    * @return the current value */
  public String getCurrentValue() { return (String)getSelectedItem(); }

  /** set the previous combo box value
    * @param str the previous value */
  public void setPreviousValue(String str) {
    String tmp;
    for (int i=0; i < this.getItemCount(); i++) {
      tmp = (String)this.getItemAt(i);
      if (tmp.equals(str)) {
        // Only the remembered index changes, not the selection, and an unknown str keeps the old
        // index.
        previousIndex = i;
        break;
      }
    }
  }

  /** set the changeStatus variable
  */
  public void setChangeStatus(String status){
    changeStatus=status;
  }

  /** get the changeStatus variable
  */
  public String getChangeStatus(){
    return changeStatus;
  }

  /** get the previous combo box value
    * @return the previous value */
  public String getPreviousValue() { return (String)getItemAt(previousIndex); }

  /** reset the modem configuration to the previous value */
  public void reset() {
    if (modified) {
      // setSelectedIndex fires an action event first. The panel then finds current equal to
      // previous and records nothing, and the flag is cleared afterwards.
      setSelectedIndex(previousIndex);
      setModified(false, false);
    }
  }

  /** set the ComboBox editable or not
    * @param state active if true, unactive if false */
  public void setModifEditable(boolean state) { 
    // When editable, typed text that is not in the list is what getCurrentValue returns.
    setEditable(state);
    if(!state)
      setBackground(Color.lightGray);
    else
      setBackground(Color.white);
  }

  /** set the ComboBox enabled or not
    * @param state enabled if true, unabled if false */
  public void setModifEnabled(boolean state) {
    setEnabled(state);
    if(!state)
      setBackground(Color.lightGray);
    else
      setBackground(Color.white);
  }
}
