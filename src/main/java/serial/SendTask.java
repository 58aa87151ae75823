package serial;

import java.io.IOException;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * Permanent send task. The message 'message' is send again and again on the
 * port 'port'.
 */
public class SendTask extends Thread {
  //Flag to indicate if thread is running.
  private boolean running;
  /**
   * Reference to the port we send on
   */
  MtcPort mtcPort;
  /** reference to the panel which contain this SendTask */
  TxRxCheckPanel panel;
  /** the message sent (periodically if permanent) */
  private String message;
  /**
   * waiting time between each send (if checking the modem)
   */
  long waitTime;
  /**
   * character code 03 used to say the message ends.
   */
   String x03;
  
  /**
   * constructor
   * @param sp the serial port to send on
   * @param p the panel which contains this task
   * @param msg the mssage to send on this port
   * @param interval time interval between two sends
   * @throws IOException if the serial port is not initialized
   */
  public SendTask(MtcPort sp, TxRxCheckPanel p, String msg, long interval) 
          throws IOException {
    // A port number of -1 makes construction fail, so no task exists for a port that was never
    // initialised.
    if (sp.port.getPortNum() == -1)
      throw new IOException("SendTask: serial port '"+sp.name+" not initialized");
    mtcPort = sp;
    panel = p;
    message = msg;
    waitTime = interval;
    running = false;
    // Send is enabled before the thread starts, so the first pass sends without waiting for a
    // reception.
    panel.askToEnableSend();
    byte[] x03byte = {3};
    x03 = new String(x03byte);

  }

  /**
   * Set running to true to allow the thread to run the thread.
   */
  private synchronized void startRunningThread() {
    running = true;
  }
  /**
   * Set running to false to stop execution of the thread. 
   */
  public synchronized void stopThread() {
    running = false;
  }
  /**
   * Get the running information
   * @return true if running
   */
  private synchronized boolean getRunningInfo() {
    return running;
  }
  /**
   * change the message of the periodic send
   * @param msg the new message to send
   */
  public synchronized void changeMessage(String msg) {
    message = msg;
  }

  /**
   * This is the 'main' of this thread. When started it continuously
   * write the message with a time interval between each writing.
   */
  public void run() {
    // running is set here rather than in the constructor, so a stopThread call made before run
    // begins is overwritten and the loop still runs.
    startRunningThread();
    while (getRunningInfo()) {
      try {
        // Only one message goes out per enable. Send is then disabled and receive enabled, so the
        // next send waits for the panel to enable send again.
        if (panel.isSendEnable()) {
          try {
            // The interval elapses before every send, including the first.
            sleep(waitTime);
          } catch(InterruptedException e) {
            MainFrame.writeInLog("SendTask::run caught InterruptedException");
          }
          
          MainFrame.writeInLog("Send message on port '"+ mtcPort.name+"'");
          panel.indicSendPanel.setIconOn();
          
          // Only element 0 of the returned array is sent, followed by the end marker.
          String msgToSend[] = panel.incrNbMsgSent(message);
          String tmp = "";
          for (int i=0; i<msgToSend[0].getBytes().length; i++)
            tmp = tmp + String.valueOf(msgToSend[0].getBytes()[i])+" ";
          mtcPort.port.putString(msgToSend[0] + x03);
          panel.askToDisableSend();
          panel.askToEnableReceive();
        }
        // Keeps the loop from spinning while send stays disabled.
        try { // to be sure the thread will not run too fast 
          sleep(100L);
        } catch(InterruptedException e) {
          MainFrame.writeInLog("SendTask::run caught InterruptedException");
        }
        
      } catch(Exception e) {
        // Any failure, including an IOException from putString, is logged, and the loop continues
        // as long as running is true.
        MainFrame.writeInLog("Error in SendTask "+e);
      }
    }

    MainFrame.writeInLog("Send thread '"+ mtcPort.name + "' stopped");
  }
}
