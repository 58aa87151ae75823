package serial;

/**
 * This interface defines the methods a txrxPanel has to implement
 *
 */

public interface TxRxPanelInterface 
{
	public void disableDuringAcquisition ();
	
	public void enableAfterAcquisition ();

	public void updateSendFrameLength (int len);

	public void updateSendFrame (String msg);
	
	public void cmpWithMsgSent (int msgId, String msg);
	
	public void stoForReceiveDisplay (String msg);
	
	public void incrData (int nbErr, int nbCharRcv, String s, boolean toAdd);

	public void autoReplyManage (String msg, int id);
	
	public void stopPermSend (boolean withWarning);
	
	public void handleAcquisition (String s);
	
	/**
	 * TxRxPanel returns the fixed text "modem" here, the same as its default function label.
	 */
	public String getDialogFunction ();
	
	public void disableIfNoCompar();

	public boolean isCrLfVisible ();

	public boolean isNbcharVisible ();

	public void askToEnableReceive ();

	public void askToDisableReceive ();
	
	/**
	 * TxRxPanel always answers true to this and false to isSendEnable.
	 */
	public boolean isReceiveEnable ();
	
	public boolean isSendEnable ();

	public void askToEnableSend ();

	public void askToDisableSend ();

}
