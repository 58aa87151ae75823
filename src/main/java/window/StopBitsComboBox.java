package window;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

/**********************************************************************
 *       This class is a subclass of the ModemWindowComboBox class in order to
 *        implement methods dedicated to specific actions on the stop bits
 *
 **********************************************************************/

public class StopBitsComboBox extends ModemWindowComboBox {
    private ResourceBundle res;

    MtcPort port;


    /*************************************************************************
     *
     *    Constructor
     *
     *
     *************************************************************************/
    public StopBitsComboBox(String[] values, int val, MtcPort Port) {
        super(values, val);

        res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
        port = Port;
    }

    /*************************************************************************
     *
     *       Catch non valid changes
     *************************************************************************/
    public void setModified(boolean isModified, boolean suite) {

        // Only clearing the modified flag writes the box's value to the port here. If that value is not
        // in the port's list, the application exits with status 4 once the error dialog is closed.
        // The parent's setModified runs only after the port has been updated.
        if (modified && !isModified) {
            if (!updatePort(suite)) {
                String msg = res.getString("stopBitsComboBox1");
                String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                System.exit(4);
            }
        }
        super.setModified(isModified, suite);

    }

    /*************************************************************************
     *
     *       stores the new value in the port
     *************************************************************************/
    private boolean updatePort(boolean updateSerial) {
        String stopBits = null;

        // A valid change stores the newly chosen value; any other status writes the previous value
        // back.
        if (getChangeStatus().equals("valid"))
            stopBits = getCurrentValue();
        else
            stopBits = getPreviousValue();
        // -1 means the value is not among the port's allowed stop bits, and nothing is stored.
        int pos = MainFrame.FindValue(stopBits, port.stopBitsValues);
        if (pos == -1) {
            MainFrame.writeInLog("StopBitsComboBox::updatePort : stopBits '" + stopBits + "' not found for port '" + port.name + "'");
            return false;
        }

        port.stopBitsDefault.setValue(stopBits);

        // When updateSerial is false only the stored default changes and the serial port keeps its
        // current settings.
        if (updateSerial)
            port.updateSerialPort();

        return true;

    }

}
