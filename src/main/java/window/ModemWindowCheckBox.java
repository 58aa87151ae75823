package window;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import mtc.MainFrame;

/**
 * A panel holding one check box that maps between real values, which callers see, and coded
 * values, parsed as integers where nonzero means ticked.
 */
public class ModemWindowCheckBox extends JPanel 
                                 implements ModemWindowFieldInterface
{
  JCheckBox checkBox       = null;
  String [] realValues     = null;
  String [] codedValues    = null;
  protected boolean modified;
  int previousPos, currentPos;
  private String changeStatus="valid";

  public ModemWindowCheckBox(String [] real, String []coded, int pos) {
    try {
      jbInit(real, coded, pos);
    }
    catch(Exception e) {
      MainFrame.writeInLog("error in ModemWindowCheckBox::jbInit : " + e.getMessage());
    }
  }

  private void jbInit(String [] real, String [] coded, int pos) {
    realValues  = real;
    // Without coded values the real values serve as both, so they must parse as integers for the
    // box ever to be ticked.
    if (coded == null)
      codedValues = real;
    else 
      codedValues = coded;
    this.setBackground(MainFrame.toColor("default", "win.3d.backgroundColor"));
    setBorder(BorderFactory.createLineBorder
      (MainFrame.toColor("default", "win.3d.shadowColor")));
    this.setLayout(new FlowLayout());
    int codedVal;
    // A non-numeric coded value or an out-of-range pos counts as 0 and leaves the box unticked.
    try { codedVal = Integer.parseInt(codedValues[pos]); }
    catch (Exception ex) { codedVal = 0; }
    checkBox = new JCheckBox("", codedVal != 0);
    this.add(checkBox);
    previousPos = pos;
  }

  /** init the CheckBox and set his listener
    * @return true if there is no problem, false otherwise */
  public boolean init(JPanel panel, java.util.EventListener eventListener) {
    panel.add(this);
    // eventListener must be an ActionListener, or the cast throws.
    checkBox.addActionListener((java.awt.event.ActionListener)eventListener);
    return true;
  }

  /** @return the source of events from this CheckBox */
  public Object[] getSourceEvent() {
    Object[] list = new Object[1];
    // The inner check box fires the events, not this panel, so the panel matches clicks through
    // this list.
    list[0] = checkBox;
    return list;
  }

  /** @return true if CheckBox has been modified, false otherwise */
  public boolean getModified() { return modified; }

  /** set the state of modification of CheckBox
    * @param mod set true if CheckBox has been modified, 
    *            false otherwise */
  public void setModified(boolean mod, boolean modif) { 
    this.modified = mod;
    changeStatus ="changed";
  }

  /** set the state of modification of CheckBox, without change his state
    * @param mod set true if CheckBox has been modified, 
    *            false otherwise */
  public void recordModified(boolean mod) { this.modified = mod; }

  /** set the current value
    * @param str set the current CheckBox value */
  public void setCurrentValue(String str) {
    int pos = MainFrame.FindValue(str, realValues);
    currentPos = pos;
    int codedVal;
    try { codedVal = Integer.parseInt(codedValues[pos]); }
    catch (Exception ex) { codedVal = 0; }
    checkBox.setSelected(codedVal != 0);
  }

  /** get the current value
    * @return the current CheckBox value */
  public String getCurrentValue() { 
    String str = null;
    if (checkBox.isSelected()) 
      str = "1";
    else 
      str = "0";
    // Only "1" or "0" is looked up among the coded values, and if neither is there index 0 is
    // used. For example, with real {"off","on"} and coded {"0","1"}, a ticked box gives "1", which
    // is index 1 and returns "on".
    currentPos = MainFrame.FindValue(str, codedValues);
    if (currentPos == -1) currentPos = 0;
    return realValues[currentPos];
  }

  /** set the previous value 
    * @param str set the previous CheckBox value */
  public void setPreviousValue(String str) {
    // The argument is not read; this always returns to the position given at construction.
    int pos = previousPos;
    currentPos = pos;
    int codedVal;
    try { codedVal = Integer.parseInt(codedValues[pos]); }
    catch (Exception ex) { codedVal = 0; }
    checkBox.setSelected(codedVal != 0);
  }

  /** get the previous value
    * @return the previous CheckBox value */
  public String getPreviousValue() { 
    return realValues[previousPos];
  }

  /** set the changeStatus variable
  */
  public void setChangeStatus(String status){
    changeStatus =status;
  }

  /** get the changeStatus variable
  */
  public String getChangeStatus(){
    return changeStatus;
  }

  /** reset the modem configuration to the previous value */
  public void reset() {
    if (modified) {
      int val;
      try { val = Integer.parseInt(codedValues[previousPos]); }
      catch (Exception ex) { val = 0; }
      checkBox.setSelected(val != 0);
      // Going through setModified also sets the change status to "changed".
      setModified(false, false);
    }
  }

  /** set the CheckBox editable (do nothing here)
    * @param state active if true, unactive if false */
  public void setModifEditable(boolean state) { return; }

  /** set the CheckBox enabled or not
    * @param state enabled if true, unabled if false */
  public void setModifEnabled(boolean state) {
    setEnabled(state);
    checkBox.setEnabled(state);
    if(!state)
      setBackground(Color.lightGray);
    else
      setBackground(Color.white);
  }
}
