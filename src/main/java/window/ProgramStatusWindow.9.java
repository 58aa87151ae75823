package window;

import configure.ConfigMicroProgram;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ResourceBundle;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

import mtc.MainFrame;

public class ProgramStatusWindow extends WindowPattern implements ActionListener {
  private ResourceBundle res;
  private ConfigMicroProgram cfgMicro = null;
  Timer timer = null;
  int timerTop = 0; // counts timer ticks while the status text is shown.
  private String microTypeWaited = null; // type of microcontroller to program
   // type of microcontroller which is plugged.
  private String microTypeFound = null;
  private int memSize = -1; // size of memory of microcontroller

  private int bufSize = -1; // size of buffer of microcontroller



  private String[] msgToReturn = null;
  private CheckIconPanel[] iconArray = new CheckIconPanel[30];
  private JPanel backPanel = null;
  private JPanel statusPanel = null;
  private JPanel drawPanel = null;
  private JLabel statusDescrLabel = null;
  private ProgressBarPanel barPanel = null;

  /**
   * Runs the Mitsubishi steps in order: each step marks its icon running, and the first failure
   * fills msgToReturn (index 0 heading, index 1 detail), marks that icon failed and skips every
   * later step. msgToReturn must already hold at least two slots.
   */
  private void handleMitsubishiProgram() { // this subroutine is called when
     // microcontroller type is
     // mitsubishi
     // step 1 : initialize link with microcontroller
    String msgStatus = null;
    iconArray[1].setIconRunning();
    repaint();
    msgStatus = mitsubishiInitCom();
    if (msgStatus != null) {
      msgToReturn[0] = res.getString("Mitsubishi_prog_failed01");
      msgToReturn[1] = mitsubishiHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msgToReturn[1]);
      iconArray[1].setIconFailed();
      repaint();
      return;
    }
    iconArray[1].setIconSucceeded();
    repaint();
    // step 2 : erase flash
    iconArray[2].setIconRunning();
    repaint();
    msgStatus = mitsubishiEraseFlash();
    if (msgStatus != null) {
      msgToReturn[0] = res.getString("Mitsubishi_prog_failed02");
      msgToReturn[1] = mitsubishiHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msgToReturn[1]);
      iconArray[2].setIconFailed();
      repaint();
      return;
    }
    iconArray[2].setIconSucceeded();
    repaint();
    // Both panels are hidden while statusPanel is swapped for barPanel at the bottom, then shown
    // again, so later steps report through the progress bar.
    backPanel.setVisible(false);
    drawPanel.setVisible(false);
    backPanel.remove(statusPanel);
    barPanel.init(100, cfgMicro.fieldName[3]);
    backPanel.add(barPanel, BorderLayout.SOUTH);
    backPanel.setVisible(true);
    drawPanel.setVisible(true);
    // step 3 : load
    iconArray[3].setIconRunning();
    repaint();
    msgStatus = mitsubishiLoadFlash();
    if (msgStatus != null) {
      msgToReturn[0] = res.getString("Mitsubishi_prog_failed03");
      msgToReturn[1] = mitsubishiHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msgToReturn[1]);
      iconArray[3].setIconFailed();
      repaint();
      return;
    }
    iconArray[3].setIconSucceeded();
    repaint();
    // step 4 : send flash
    iconArray[4].setIconRunning();
    repaint();
    msgStatus = mitsubishiSendFlash();
    if (msgStatus != null) {
      msgToReturn[0] = res.getString("Mitsubishi_prog_failed04");
      msgToReturn[1] = mitsubishiHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msgToReturn[1]);
      iconArray[4].setIconFailed();
      repaint();
      return;
    }
    iconArray[4].setIconSucceeded();
    repaint();
    // step 5 : check
    iconArray[5].setIconRunning();
    repaint();
    msgStatus = mitsubishiCheckFlash();
    if (msgStatus != null) {
      msgToReturn[0] = res.getString("Mitsubishi_prog_failed05");
      msgToReturn[1] = mitsubishiHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msgToReturn[1]);
      iconArray[5].setIconFailed();
      repaint();
      return;
    }
    iconArray[5].setIconSucceeded();
    repaint();
  } // end of handleMitsubishiProgram

  /**
   * Turns a modem reply into readable text. "- no reply -" gets its own message, a reply without
   * "ERROR" is returned unchanged, and each "ERROR nnn" is translated and joined with the "and"
   * text.
   */
  private String atmelHandleError(String msg) {
    String tmp = msg;
    String reply = null;
    if (tmp.equals("- no reply -")) {
      reply = res.getString("The_modem_did_not");
      return reply;
    }
    String noErr, msgE = null;
    int pos = tmp.indexOf("ERROR");
    if (pos == -1) {
      reply = tmp;
    } else {
      // each "ERROR nnn" found in the reply is translated and appended
      while (pos != -1) {
        // Expects "ERROR", one character, then a three-digit code; for "ERROR 007" this reads
        // "007". With fewer than three characters after "ERROR ", substring throws.
        noErr = tmp.substring(pos + 6, pos + 9);
        if (noErr.equals("002")) {
          msgE = res.getString("Command_not_allowed");
        } else if (noErr.equals("005")) {
          msgE = res.getString("Command_not_found");
        } else if (noErr.equals("007")) {
          msgE = res.getString("Bad_buffer_size");
        } else if (noErr.equals("008")) {
          msgE = res.getString("Bad_frame_length");
        } else if (noErr.equals("009")) {
          msgE = res.getString("Can_not_synchro");
        } else if (noErr.equals("010")) {
          msgE = res.getString("Board_not_ready");
        } else if (noErr.equals("011")) {
          msgE = res.getString("Flash_mem_not_ready");
        } else if (noErr.equals("012")) {
          msgE = res.getString("Eeprom_mem_not_ready");
        } else if (noErr.equals("013")) {
          msgE = res.getString("Clear_failed");
        } else if (noErr.equals("020")) {
          msgE = res.getString("Micro_incompat");
        } else {
          msgE = res.getString("error__") + noErr;
        }
        if (reply == null) {
          reply = msgE;
        } else {
          reply += (res.getString("_and_") + msgE);
        }
        // Cuts the reply just past this code's first two digits, so the next indexOf finds only a
        // later "ERROR". Without this cut the loop would never end.
        tmp = tmp.substring(pos + 5 + 3);
        pos = tmp.indexOf("ERROR");
      }
    }
    if (reply == null) {
      reply = res.getString("Error_unknown");
    }
    return reply;
  }

  /**
   * Returns {heading, detail}. Both are null only when every step succeeded. The icon numbers do
   * not follow step order: the type query uses icon 4 and the clear uses icon 3.
   */
  private String[] atmelHandleProgrammingSteps() {
    String[] msg = new String[2];
    String msgStatus;
    iconArray[4].setIconRunning();
    repaint();
    // step 1 : ask for microcontroller type
    msgStatus = atmelAskType();
    if (msgStatus != null) {
      msg[0] = res.getString("Programmation_failed4");
      msg[1] = atmelHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
      iconArray[4].setIconFailed();
      repaint();
      return msg;
    }
    iconArray[4].setIconSucceeded();
    repaint();
    // step 2 : clear flash
    iconArray[3].setIconRunning();
    repaint();
    msgStatus = atmelClearFlash();
    if (msgStatus != null) {
      msg[0] = res.getString("Programmation_failed3");
      msg[1] = atmelHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
      iconArray[3].setIconFailed();
      repaint();
      return msg;
    }
    iconArray[3].setIconSucceeded();
    repaint();
    // step 3 : check microcontroller type and sizes
    if (microTypeFound == null) {
      iconArray[4].setIconRunning();
      repaint();
      // type still unknown : ask again
      msgStatus = atmelAskType();
      if (msgStatus != null) {
        msg[0] = res.getString("Programmation_failed4");
        msg[1] = atmelHandleError(msgStatus);
        MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
        iconArray[4].setIconFailed();
        repaint();
        return msg;
      }
      iconArray[4].setIconSucceeded();
      repaint();
    }
    // microTypeWaited must be set before this call. A mismatch stops programming without marking
    // any icon failed.
    if (!microTypeWaited.equals(microTypeFound)) {
      msg[0] = res.getString("Programmation_failed4");
      msg[1] = res.getString("The_type") + microTypeFound + res.getString("_is_not_what_") + microTypeWaited;
      MainFrame.writeInLog(msg[1]);
      return msg;
    } else {
      memSize = cfgMicro.microMemorySize;
      bufSize = cfgMicro.microBufferSize;
      if (memSize < 0) {
        msg[1] = res.getString("The_memory_size") + memSize;
        msg[0] = res.getString("Programmation_failed");
        MainFrame.writeInLog(msg[1]);
        return msg;
  }
      if (bufSize < 0) {
        msg[1] = res.getString("The_buffer_size") + bufSize;
        msg[0] = res.getString("Programmation_failed");
        MainFrame.writeInLog(msg[1]);
        return msg;
  }
    }
    iconArray[5].setIconRunning();
    repaint();
    msgStatus = atmelCreateFlashMemoryImage();
    if (msgStatus != null) {
      msg[0] = res.getString("Programmation_failed5");
      msg[1] = atmelHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
      iconArray[5].setIconFailed();
      repaint();
      return msg;
    }
    iconArray[5].setIconSucceeded();
    repaint();
    // step 4 : send flash
    barPanel.changeMaxValue(memSize, cfgMicro.fieldName[5]);
    iconArray[6].setIconRunning();
    repaint();
    msgStatus = atmelSendFlash();
    if (msgStatus != null) {
      msg[0] = res.getString("Programmation_failed6");
      msg[1] = atmelHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
      iconArray[6].setIconFailed();
      repaint();
      return msg;
    }
    iconArray[6].setIconSucceeded();
    repaint();
    // step 5 : send eeprom
    File eepromFile = null;
    if (MainFrame.isCurrentFileTypeCrypted) {
      eepromFile = MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType];
    } else {
      eepromFile = MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType];
    }
    // A missing eeprom file only raises a warning. Programming then goes on to the fuse step.
    if (eepromFile == null) {
      // No eeprom file so no programming to do
      MainFrame.writeInLog("No eeprom file");
      String msgW = res.getString("No_eeprom_file");
      String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
      JOptionPane
          .showOptionDialog(this, msgW, res.getString("PROGRAMMING"), JOptionPane.DEFAULT_OPTION,
              JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    } else {
      iconArray[7].setIconRunning();
      repaint();
      // The file length in bytes is the progress bar maximum. It is cast to int.
      barPanel.changeMaxValue((int) eepromFile.length(), cfgMicro.fieldName[6]);
      msgStatus = atmelSendEeprom();
      if (msgStatus != null) {
        msg[0] = res.getString("Programmation_failed7");
        msg[1] = atmelHandleError(msgStatus);
        MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
        iconArray[7].setIconFailed();
        repaint();
        return msg;
      }
      iconArray[7].setIconSucceeded();
      repaint();
    }
    // step 6 : set fuse
    iconArray[8].setIconRunning();
    repaint();
    msgStatus = atmelSetFuseByte();
    if (msgStatus != null) {
      msg[0] = res.getString("Programmation_failed8");
      msg[1] = atmelHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
      iconArray[8].setIconFailed();
      repaint();
      return msg;
    }
    iconArray[8].setIconSucceeded();
    repaint();
    // step 7 : set secured bit
    msgStatus = atmelSetSecuredBit();
    if (msgStatus != null) {
      msg[0] = res.getString("Programmation_failed8a");
      msg[1] = atmelHandleError(msgStatus);
      MainFrame.writeInLog(msgStatus + " -> " + msg[1]);
      return msg;
    }
    msg[0] = null;
    msg[1] = null;
    return msg;
  }

  // hitachi
  private String hitachiHandleError(String msg) {
    MainFrame.writeInLog("hitachiHandleError( '" + msg + "')");
    if (msg.equals("synchro_command")) {
      return res.getString("No_command_found_synchro");
    } else if (msg.equals("synchro")) {
      return res.getString("Can_not_synchro");
    } else if (msg.equals("no ack")) {
      return res.getString("no_answer_to_ask_ack");
    } else if (msg.equals("bad ack")) {
      return res.getString("bad_answer_to_ack");
    } else {
      return msg;
    }
  }

  // texas
  private String texasHandleError(String msg) {
    return msg;
  }

  // mitsubishi
  private String mitsubishiHandleError(String msg) {
    return msg;
  }

  /**
   * Returns the lower-cased text after the last dot, for example "prog.HEX" gives "hex". It
   * returns null when there is no dot, when the name starts with its only dot, or when the name
   * ends with a dot.
   */
  private String getExtension(File f) {
    String ext = null;
    String s = f.getName();
    int i = s.lastIndexOf('.');
    if (i > 0 && i < s.length() - 1) {
      ext = s.substring(i + 1).toLowerCase();
    }
    return ext;
  }

  public void actionPerformed(ActionEvent ev) {
    String action = ev.getActionCommand();
    // The source is tested first, so timer events never reach action.equals.
    if (ev.getSource() == timer) {
      // Makes the detail message blink. It is shown when the label is blank, cleared on the third
      // tick after that, and shown again on the next tick.
      if (statusDescrLabel.getText().equals("")) {
        statusDescrLabel.setText(msgToReturn[1]);
        timerTop = 0;
      } else {
        timerTop++;
        if (timerTop == 3) {
          statusDescrLabel.setText("");
        }
      }
    } else if (action.equals("close")) {
      timer.stop();
      dispose();
    } else {
      MainFrame.writeInLog("ProgramStatusWindow : action '" + action + "' not recognized'");
    }
  }

}
