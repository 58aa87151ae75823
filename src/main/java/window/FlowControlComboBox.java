package window;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * Combo box that stores the chosen flow control in port.flowControlDefault when editing ends.
 */
public class FlowControlComboBox extends ModemWindowComboBox {

  private ResourceBundle res;
  
  MtcPort port;
  
  public FlowControlComboBox(String valeurs[], int valDefault, MtcPort port) {
    // appel du constructeur de ComboBox
    super(valeurs, valDefault);
    this.port = port;
    res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
  }
  
  
  public void setModified(boolean isModified, boolean acceptComPortDisconnection) {
    // Acts only when modified turns from true to false; the check comes before super.setModified.
    if (modified && !isModified) {
    	// Must update port flow control
    	MainFrame.writeInLog("flowControlComboBox:: setModified - update serial port");
    	if (!updatePort(acceptComPortDisconnection)) {
    		// Invalid vaue, defaut value should always be valid
    		// Display error
    		String msg = res.getString("flowControlComboBox1");
    		// A flow control missing from port.flowControlValues ends the program with status 4
    		// after this dialog.
    		String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
    		JOptionPane.showOptionDialog(
    				null, msg, res.getString("CONFIGURATION"),
    				JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
    				null, options, options[0]
    		);
    		// End program
    		System.exit(4);
    	}
    }
    
    super.setModified(isModified, acceptComPortDisconnection);
  }
  
  // Update flow control value in port
  // and optionally reset serial port parameters
  private boolean updatePort(boolean acceptDisconnection) {
	  String value = null;
	  int    index = 0;

	  // Any status other than "valid" reverts to the previous value.
	  if (getChangeStatus().equals("valid")== true) {
		  value = getCurrentValue();
	  }
	  else {
		  value = getPreviousValue();
	  }

	  index = MainFrame.FindValue(value, port.flowControlValues);
	  if (index == -1) {
		  // Inexistant value
		  MainFrame.writeInLog(
				  "FlowControlComboBox::updatePort : flox control '" +
				  value +
				  "' not found for port '" +
				  port.name + "'"
		  );
		  return false;
	  }
	  port.flowControlDefault.setValue(value);

	  // Only with disconnection accepted is the serial port updated; otherwise just the stored
	  // default changes.
	  if (acceptDisconnection) {
		  // Must update serial port
		  port.updateSerialPort();
	  }
	  
	  return true;
  }
}
