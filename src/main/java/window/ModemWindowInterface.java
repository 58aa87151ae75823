package window;

import java.awt.Color;

import modems.MtcModemInterface;

/** This interface defines the methods that the Modem Window
  * must mandatory implement */

public interface ModemWindowInterface {

  /** @return the modem associated with this window */
  MtcModemInterface getModem();
  
  /** init the Window, by creating all the buttons, Panel, etc ...
    * @param x the horizontal position of the window on the screen
    * @param y the vertical position of the window on the screen
    * @param width the width of the window on the screen
    * @param height the height of the window on the screen
    * @param foreground the foreground color of the Window
    * @param background the background color of the Window
    */
  boolean init(int x, int y, int width, int height,
               Color foreground, Color background);

  /** save the Window state in a configuration file
    * @param configFile the configuration file
   */
  boolean saveWindow(String configFile);

  /** update the Modem */
  int updateModem();

  /** close the Modem Window
    * @param string the last object clicked
    * @param answerFileName the answer file name */
  void closeModemWindow(String string, String answerFileName);

  /** update the window from the modem */
  void updateWindowFromModem();

  /** method for editing the modem */
  void setEditableField();

  /** method for enabling the modem fields */
  void setEnabledField();
}
