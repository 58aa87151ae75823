package window;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * Combo box that writes the chosen bit rate into port.bitRateDefault when editing ends.
 */
public class BitRateComboBox extends ModemWindowComboBox {

  private ResourceBundle res;
  
  MtcPort port;
  
  public BitRateComboBox(String valeurs[], int valDefault, MtcPort port) {
    // appel du constructeur de ComboBox
    super(valeurs, valDefault);
    this.port = port;
    res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
  }
  
  
  public void setModified(boolean isModified, boolean acceptComPortDisconnection) {
    // Acts only when the modified flag goes from true to false, and reads it before
    // super.setModified runs.
    if (modified && !isModified) {
    	// Must update port bit rate
    	if (!updatePort(acceptComPortDisconnection)) {
    		// Invalid vaue, defaut value should always be valid
    		// Display error
    		String msg = res.getString("bitRateComboBox1");
    		// A bit rate missing from port.bitRateValues is fatal: after this dialog the process
    		// exits with status 4.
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
  
  // Update bit rate value in port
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

	  index = MainFrame.FindValue(value, port.bitRateValues);
	  if (index == -1) {
		  // Inexistant value
		  MainFrame.writeInLog(
				  "BitRateComboBox::updatePort : bitRate '" +
				  value +
				  "' not found for port '" +
				  port.name + "'"
		  );
		  return false;
	  }
	  port.bitRateDefault.setValue(value);
	  
	  // Without disconnection only the stored default changes; the serial port is not updated
	  // here.
	  if (acceptDisconnection) {
		  // Must update serial port
		  port.updateSerialPort();
	  }
	  
	  return true;
  }
}
