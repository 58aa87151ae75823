package dialog;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JRadioButton;

import mtc.MainFrame;

//######################################################################
//#
//#    class ListenerAskRadioButton
//#      to be able to update the radio button's group
//#
//######################################################################

public class ListenerAskRadioButton implements ItemListener {
	private RadioValueButton radioButton;
	  
	/**
	   * The constuctor of the ListenerAskRadioButton class.
	   *
	   * @param btn the radio button group to update.
	   */
	
	public ListenerAskRadioButton(RadioValueButton btn) {
	  radioButton=btn;
	}
	/**
	   * The handling of the events fired by buttons.
	   *
	   * @param ev the event the user has raised.
	   */
	
	public void itemStateChanged(ItemEvent ev) {
	  // The source must be a JRadioButton, or the cast throws ClassCastException.
	  JRadioButton src=(JRadioButton)ev.getSource();
	  // Item events fire for deselection too. Only the newly selected button passes on its action
	  // command, so the old button's deselect event is ignored.
	  if (src.isSelected()) {
	    MainFrame.writeInLog("button '"+src.getText()+"' becomes selected, action "+src.getActionCommand()+"'");
	    radioButton.setChosenAction(src.getActionCommand());
	  }
	}
	}
