package window;

import ports.MtcPort;

import serial.TxRxCheckPanel;
import serial.TxRxPanelInterface;

/**
 * Contract for windows that drive one or two ports, with Tx/Rx panels passed in for network
 * addressing, acquisition and auto-reply.
 */
public interface DialogWindowInterface {

	public MtcPort getFirstPort();

	public MtcPort getSecondPort();
	
	// Return opened status of serial port
	public boolean isPortOpened();
	
	// Hanlde destination addresses for network emulation or generation
	public String[] handleNetworkDestination(String strRcv, TxRxCheckPanel panel);
	
	// Returns the character used for network emulation or generation
	public String getNetworkChar(TxRxPanelInterface rxInLog);
	
	// Returns the number of the character used for network
	public int getNetworkCharNumber(TxRxPanelInterface rxInLog);

	// Handle acquisition of strRcv string, returns true if updated
	public boolean handleAcquisition(String strRcv);

	// Handle auto-reply for the given command panel
	public void handleAutoReply(TxRxCheckPanel commandPanel);
	
	// Enable or disable dialog display
	public void setDialogDisplayEnabled(boolean status);
}
