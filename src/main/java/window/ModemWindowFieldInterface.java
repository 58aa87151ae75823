package window;

import javax.swing.JPanel;

/**
 * Contract for every field shown in a modem panel. Current and previous values are real values,
 * and reset returns to the previous one. getSourceEvent lists inner components that fire events,
 * or is null when the field is its own source. In the shown fields setModified also sets the
 * change status to "changed", while recordModified only sets the flag.
 */
public interface ModemWindowFieldInterface {

  /** init the field and set his listener
    * @return true if there is no problem, 
    *         false otherwise */
  boolean init(JPanel panel, java.util.EventListener eventListener);

  /** @return the indirect sources of events from the field */
  Object[] getSourceEvent();

  /** @return true if the field has been modified, 
    *         false otherwise */
  boolean getModified();

  /** set the state of modification of the field
    * @param mod set true if the field has been modified,
    *            false otherwise */
  void setModified(boolean mod, boolean modif);

  /** set the state of modification of the field, without change his state
    * @param mod set true if the field has been modified, 
    *            false otherwise */
  void recordModified(boolean mod);

  /** set the value of the field (the real value, not the coded one)
    * @param str set the current value of the field */
  void setCurrentValue(String str);

  /** @return the real value of the field (not the coded one) */
  String getCurrentValue();

  /** set the previous value of the field (the real value, not the coded one)
    * @param str set the previous value of the field */
  void setPreviousValue(String str);

  /** @return the previous real value of the field (not the coded one) */
  String getPreviousValue();

  /** set the change status of the field
    * @param status the new change status */
  void setChangeStatus(String status);

  /** @return the change status of the field */
  String getChangeStatus();

  /** reset the field to the previous real value */
  void reset();

  /** set the field editable or not
    * @param state active if true, unactive if false */
  void setModifEditable(boolean state);

  /** set the field enabled or not
    * @param state enabled if true, unabled if false */
  void setModifEnabled(boolean state);
}
