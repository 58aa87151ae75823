package window;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A read-only field that never reports a modification, so reset and recordModified have nothing to
 * undo.
 */
public class ModemWindowLabel extends JLabel
                              implements ModemWindowFieldInterface
{
  private String changeStatus="valid";

  public ModemWindowLabel(String label) {
    super(label);
  }

  /** init the Label
    * @return true if there is no problem, false otherwise */
  public boolean init(JPanel panel, java.util.EventListener eventListener) {
    // eventListener is not used; the panel passes null.
    setHorizontalAlignment(LEFT);
    panel.add(this);
    return true;
  }

  /** @return the source of events from this Label (always null) */
  public Object[] getSourceEvent() {
    return null;
  }

  /** @return always false */
  public boolean getModified() { return false; }

  /** only mark the change status as changed */
  public void setModified(boolean mod, boolean modif) { 
    // mod is ignored; only the change status moves to "changed".
    changeStatus="changed";
  }

  /** do nothing */
  public void recordModified(boolean mod) { return; }

  /** set the value of the Label
    * @param str set the Label text to str */
  public void setCurrentValue(String str) {
    // Current and previous value share the label text, so both getters always agree and the panel
    // never marks a label modified.
    this.setText(str);
  }

  /** get the current Label text
    * @return the label text */
  public String getCurrentValue() { return this.getText(); }

  /** set the previous value
    * @param str the previous value set to the Label text */
  public void setPreviousValue(String str) { this.setText(str); }

  /** get the Label text
    * @return the label text */
  public String getPreviousValue() { return this.getText(); }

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


  /** do nothing */
  public void reset() { return; }

  /** do nothing */
  public void setModifEditable(boolean state) { return; }

  /** set the Label enabled or not
    * @param state enabled if true, unabled if false */
  public void setModifEnabled(boolean state) {
    setEnabled(state);
    if(!state)
      setBackground(Color.lightGray);
    else
      setBackground(Color.white);
  }
}
