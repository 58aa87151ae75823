/*
 * A single-line text field that acts as a field through ModemWindowFieldInterface. Its current
 * value is its text, and its previous value is the string given to the constructor or set later.
 * init registers the listener as a FocusListener, so changes are reported through focus events
 * rather than action events, and getSourceEvent returns null.
 */
package window;

import java.awt.Color;
import java.awt.event.FocusListener;
import java.util.EventListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class ModemWindowTextField extends JTextField implements ModemWindowFieldInterface {
	boolean modified = false;
	String previousValue=null;
	private String changeStatus="valid";
	public ModemWindowTextField(String tVal, int length) {
		super(tVal,length);
		previousValue = tVal;
	}
	public boolean init(JPanel parent, EventListener l) {
		this.setHorizontalAlignment(JTextField.LEFT);
		parent.add(this);
		// The listener must be a FocusListener, otherwise this cast throws ClassCastException.
		this.addFocusListener((FocusListener)l);
		return true;
	}

	public Object[] getSourceEvent() {
		return null;
	}
	public void recordModified(boolean val) {
		modified = val;
	}
	/**
	 * forceExecution is not used, and changeStatus becomes "changed" for either value of val.
	 */
	public void setModified(boolean val, boolean forceExecution) {
			modified = val;
			changeStatus = "changed";
	}

	public void setCurrentValue(String val) {
		this.setText(val);
	}

	public String getCurrentValue() {
		return this.getText();
	}
	public void setPreviousValue(String val) {
		previousValue = val;
	}
	public String getPreviousValue() {
		return previousValue;
	}
	public boolean getModified() {
		return modified;
	}
	public void setChangeStatus(String val) {
		changeStatus = val;
	}
	public String getChangeStatus() {
		return changeStatus;
	}
	/**
	 * Restores the stored text and clears the flag through recordModified, so changeStatus keeps
	 * whatever value it had before.
	 */
	public void reset() {
		if (modified) {
			this.setText(previousValue);
			recordModified(false);
		}
	}

	/**
	 * The background doubles as a state cue: grey when read-only, white when editable.
	 */
	public void setModifEditable(boolean editable) {
		this.setEditable(editable);
			if (editable == false)
				this.setBackground(Color.lightGray);
			else
				this.setBackground(Color.white);
	}
	public void setModifEnabled(boolean enabled) {
		this.setEnabled(enabled);
			if (enabled == false)
				this.setBackground(Color.lightGray);
			else
				this.setBackground(Color.white);
	}
}
