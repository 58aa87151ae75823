package serial;

/**
 * This class is used to synchronise between the thread that
 * continuously fill a buffer and the one which read it.
 * Everytime reception access this class (as getter or setter) nobody
 * else can.
 */
public class ReceivedData {
  /** The message - this is a double buffering: the receiver write in a large
   * buffer. Then it computes the substring from 0 to the number of useful chars
   * and store it in this string.
   */
  public String message = null;

  /**
   * Set the message.
   * @param msg the new value
   */
  public synchronized void setMessage(String msg) {
    // Synchronized with getMessage on the same instance, so the reading thread sees the latest
    // string stored by the receiving thread.
    message = msg;
  }

  /**
   * Read the value of message
   * @return message
   */
  public synchronized String getMessage() {
    return message;
  }
}
