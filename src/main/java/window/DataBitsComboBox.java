package window;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * Combo box that stores the chosen data bits in port.dataBitsDefault once editing ends.
 */
public class DataBitsComboBox extends ModemWindowComboBox {

  private ResourceBundle res;
  
  MtcPort port;
  
  public DataBitsComboBox(String valeurs[], int valDefault, MtcPort port) {
    // appel du constructeur de ComboBox
    super(valeurs, valDefault);
    this.port = port;
    res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
  }
  
  
  public void setModified(boolean isModified, boolean acceptComPortDisconnection) {
    // Runs only on the true-to-false change of modified, which is checked before super.setModified
    // is called.
    if (modified && !isModified) {
    	// Must update port data bits
    	if (!updatePort(acceptComPortDisconnection)) {
    		// Invalid vaue, defaut value should always be valid
    		// Display error
    		String msg = res.getString("dataBitsComboBox1");
    		// A value absent from port.dataBitsValues stops the program with exit status 4 after
    		// this dialog.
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
  
  // Update data bits value in port
  // and optionally reset serial port parameters
  private boolean updatePort(boolean acceptDisconnection) {
	  String value = null;
	  int    index = 0;

	  // Any status other than "valid" falls back to the previous value.
	  if (getChangeStatus().equals("valid")== true) {
		  value = getCurrentValue();
	  }
	  else {
		  value = getPreviousValue();
	  }

	  index = MainFrame.FindValue(value, port.dataBitsValues);
	  if (index == -1) {
		  // Inexistant value
		  MainFrame.writeInLog(
				  "DataBitsComboBox::updatePort : dataBits '" +
				  value +
				  "' not found for port '" +
				  port.name + "'"
		  );
		  return false;
	  }
	  port.dataBitsDefault.setValue(value);
	  
	  // The serial port is updated only when disconnection is accepted; otherwise just the stored
	  // default changes.
	  if (acceptDisconnection) {
		  // Must update serial port
		  port.updateSerialPort();
	  }
	  
	  return true;
  }
}
