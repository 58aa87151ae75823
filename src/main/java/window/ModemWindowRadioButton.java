/*
 * A horizontal panel of mutually exclusive radio buttons, one per value string, that acts as a
 * field through ModemWindowFieldInterface. The constructor builds the buttons and selects the
 * default one. init then places the panel in a parent and attaches the caller's listener to every
 * button. The current value is the text of the selected button. The previous value is kept as a
 * button index, and reset goes back to that index. The modified flag is written either by
 * setModified, which also marks changeStatus as "changed", or by recordModified, which leaves
 * changeStatus alone.
 */
package window;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.EventListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import mtc.MainFrame;

public class ModemWindowRadioButton extends JPanel implements ModemWindowFieldInterface {
	JRadioButton btnList[]=null; // one button per value
	protected boolean modified;
	int previousIndex;
	private String changeStatus="valid";
	/**
	 * Any exception raised while building the buttons is written to the log rather than passed to
	 * the caller.
	 */
	public ModemWindowRadioButton(String tValues[], int pos) {
		try {
			jbInit(tValues, pos);
		}
		catch (Exception e) {
			MainFrame.writeInLog ("error in ModemWindowRadioButton::jbInit : "+e.getMessage()); 
		}
	}
	// pos - position (in tValues) of the default value
	private void jbInit(String tValues[], int pos) {
	   	setBackground(MainFrame.toColor("default", "win.3d.backgroundColor"));
	    	setBorder(BorderFactory.createLineBorder(MainFrame.toColor("default", "win.3d.shadowColor")));
		setLayout(new GridLayout(1, tValues.length, 10, 10)); // one row : the buttons are laid side by side
		ButtonGroup gr = new ButtonGroup();
		btnList = new JRadioButton[tValues.length];
		for (int i=0; i < tValues.length; ++i) {
			// Only the button at index pos starts selected, so a pos outside 0..length-1 leaves
			// every button unselected.
			btnList[i] = new JRadioButton(tValues[i], (i == pos));
			btnList[i].setActionCommand(tValues[i]);
			// The ButtonGroup keeps at most one button selected, which getCurrentValue relies on.
			gr.add(btnList[i]);
			this.add(btnList[i]);
		}
		// The default position becomes the value that reset falls back to.
		previousIndex = pos;
	}
	/**
	 * The listener is cast to ActionListener, so any other listener type throws ClassCastException
	 * here; the result is always true.
	 */
	public boolean init(JPanel parent, EventListener listener) {
		parent.add(this);
		for (int i=0; i < btnList.length; ++i)
			btnList[i].addActionListener((ActionListener) listener);
		return true;
	}
	/**
	 * Returns the button array so the listener can match an event source against these buttons.
	 */
	public Object[] getSourceEvent() {
		return btnList;
	}

	public boolean getModified() {
		return modified;
	}
	/**
	 * forceExecution is not used here, and changeStatus becomes "changed" whether val is true or
	 * false.
	 */
	public void setModified(boolean val, boolean forceExecution) {
		modified = val;
		changeStatus = "changed";
	}
	public void recordModified(boolean val) {
		modified = val;
	}
	
	/**
	 * Values are matched by exact button text and the first match wins; a value with no matching
	 * button leaves the selection as it was.
	 */
	public void setCurrentValue(String val) {
		for (int i = 0; i < btnList.length; ++i) {
			String tmp = btnList[i].getText();
			if (tmp.equals(val)) {
				btnList[i].setSelected(true);
				break;
			}
		}
	}
	/**
	 * Returns null when no button is selected, for example when the default position was out of
	 * range.
	 */
	public String getCurrentValue() {
 		String resu = null;
		for (int i = 0; i < btnList.length; ++i) {
			if (btnList[i].isSelected()) {
				resu = btnList[i].getText();
				break;
			}
		}
		return resu;
	}
	/**
	 * Only the index is stored; an unknown value leaves the previous index unchanged.
	 */
	public void setPreviousValue(String val) {
		for (int i = 0; i < btnList.length; ++i) {
			String tmp = btnList[i].getText();
			if (tmp.equals(val)) {
				previousIndex = i;
				break;
			}
		}
	}
	public String getPreviousValue() {
		return btnList[previousIndex].getText();
	}
	public void setChangeStatus(String val) {
		changeStatus = val;
	}
	public String getChangeStatus() {
		return changeStatus;
	}
	/**
	 * The flag is cleared through setModified, so after a reset changeStatus reads "changed".
	 */
	public void reset() {
		if (modified) {
			btnList[previousIndex].setSelected(true);
			setModified(false, false);
		}
	}

	public void setModifEditable(boolean editable) {}
	/**
	 * Editability has no meaning for radio buttons, so only enabling is applied, and the
	 * background turns grey when disabled.
	 */
	public void setModifEnabled(boolean enabled) {
		this.setEnabled(enabled);
		for (int i = 0; i < btnList.length; ++i)
			btnList[i].setEnabled(enabled);
		if (enabled == false)
			this.setBackground(Color.lightGray);
		else
			this.setBackground(Color.white);
	}
}
