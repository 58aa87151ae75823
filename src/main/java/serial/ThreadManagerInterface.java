package serial;

import javax.swing.JButton;

/**
 * This interface is used for communication between SendTask or ReceiveTask
 * to a GUI (that is to say TxRxCheckPanel) which is not a thread and
 * which does the _real_ work  -  switches control buttons state
 * for example.
 */
public interface ThreadManagerInterface {
  /**
   * Callback to clear what is currently being send and received:
   * terminate the threads managing this with the correct state
   * of GUI buttons.
   * @param button clear button 
   */
  public void clearManage(JButton button);
  /**
   * Store what has been send so it can be compared with what has been received
   * @param msg message sent
   * @param pId to distinguish between permanent and not permanent panel
   * @return next message number
   */
  public int storeSendMsg(TxRxPanelInterface panel,
                          String msg,
                          boolean pId);
  /**
   * Callback to stop the permanent send on error
   */
  public void stopPermSendOnError(TxRxPanelInterface panel);
  /**
   * Compare received message with corresponding msg sent
   * @param panel instance of TxRxCheckPanel that received the message
   * @param msgNum number of corresponding message send
   * @param rcvMsg message received.
   */
  public int cmpWithMsgSent(TxRxPanelInterface panel, int msgNum, String rcvMsg); 
  /**
   * Store a received message for display
   */
  public void stoForReceiveDisplay(TxRxPanelInterface panel, String rcvMsg);
  /**
   * Store a sent message for display
   */
  public void stoForSendDisplay(TxRxPanelInterface panel, String rcvMsg);
  /**
   * Set msgReceived to nb. This number is used when receiving messagge from
   * computer: first number
   * @param nb new next message id
   * @param panel instance of TxRxCheckPanel set the message id
   */
  public void setNextMessageId(TxRxPanelInterface panel, int nb);
  /**
   * Enable the receive in corresponding panel
   * @param panel an instance of TxRxCheckPanel
   */
  public void enableReceive(TxRxPanelInterface panel);
  /**
   * Disable the receive in corresponding panel
   * @param panel an instance of TxRxCheckPanel
   */
  public void disableReceive(TxRxPanelInterface panel);
  /**
   * Enable the send in corresponding panel
   * @param panel an instance of TxRxCheckPanel
   */
  public void enableSend(TxRxPanelInterface panel);
  /**
   * Disable the send in corresponding panel
   * @param panel an instance of TxRxCheckPanel
   */
  public void disableSend(TxRxPanelInterface panel);
  /**
   * Is the port opened in receive mode
   * @return true if it is opened in receive mode
   */
  public boolean isReceiveEnabled(TxRxPanelInterface panel);
  /**
   * Is the port opened in send mode
   * @return true if the port is opened in send mode
   */
  public boolean isSendEnabled(TxRxPanelInterface panel);
}
