/*
 * A combo box of parity values whose setModified, when a pending change is cleared, writes the
 * chosen parity into the port object and can reconfigure the serial port. If the value is not
 * among the port's parities, an error dialog is shown and the application exits.
 */
package window;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

public class ParityComboBox extends ModemWindowComboBox {
	private ResourceBundle res;
	MtcPort port;
	public ParityComboBox(String [] values, int defaultValue, MtcPort port) {
		super(values, defaultValue);
		res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
		this.port = port;
	}
	/**
	 * Only the change from modified to not modified touches the port; setting true, or clearing an
	 * already clear flag, is simply passed to the superclass.
	 */
	public void setModified(boolean isModified, boolean forceExecution) {
		// a pending modification is being cleared: apply the parity to the port
		if (modified == true && isModified == false) {
			MainFrame.writeInLog ("parityComboBox::setModified - update port");
			if (updatePort(forceExecution) == false) {// the port could not be updated: exit
				String msg = res.getString("parityComboBox1");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				// After the error dialog is dismissed, the whole application stops with status 4.
				System.exit(4);
			}
		}
		// The superclass is called after updatePort, so the flag is still true while the port is
		// being updated.
		super.setModified(isModified, forceExecution);
	}
	private boolean updatePort(boolean forceExecution) {
		String val = null;
		// With changeStatus "valid" the current selection is applied; any other status applies the
		// stored previous value instead.
		if (this.getChangeStatus().equals("valid"))
			val = getCurrentValue();
		else
			val = getPreviousValue();
		// FindValue gives -1 when the value is not in the port's parity list, which is the failure
		// case handled below.
		int pos = MainFrame.FindValue(val, port.parityValues);
		if (pos == -1) {
			MainFrame.writeInLog("ParityComboBox::updatePort : parity '"+val+"' not found for port '"+port.name+"'");
			return false;
		}
		// The port's default parity is always recorded, but the serial port itself is reconfigured
		// only when forceExecution is true.
		port.parityDefault.setValue(val);
		if (forceExecution)
			port.updateSerialPort();
		return true;	
	}
}
