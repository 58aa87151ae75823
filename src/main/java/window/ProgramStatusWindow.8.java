package window;

import Serialio.SerialConfig;

import configure.ConfigMicroProgram;
import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import mtc.MainFrame;

import ports.MtcPort;

public class ProgramStatusWindow extends WindowPattern implements ActionListener {
  private ResourceBundle res;

  private MtcPort port = null;
  private SerialConfig serialPortConfig = null;
  // local configuration info of the microcontroller to program
  private ConfigMicroProgram cfgMicro = null;

  // variables for hex file
  private byte[] memImageFlash = null;

  private int memSize = -1;

  private int bufSize = -1;

  private String[] msgToReturn = null;

  // to have the status of the program steps
  private CheckIconPanel[] iconArray = new CheckIconPanel[30];

  private int posIconClosePort = -1;

  private JPanel backPanel = null;

  private JPanel statusPanel = null;

  private JPanel drawPanel = null;

  private ProgressBarPanel barPanel = null;

  private String mitsubishiCheckFlash() {
    short s = 0;
    int iPosMemMitsu = 0;
    int iSizeMemMitsu = memImageFlash.length;
    byte[] byteAdrMitsu = new byte[2];
    byte[] byteDataFlashMemory = new byte[256];
    byte[] byteDataRead = new byte[256];
    byte[] byteFrameCheck = new byte[3];
    MainFrame.writeInLog("mitsubishiCheckFlash");
    barPanel.changeMaxValue(iSizeMemMitsu, cfgMicro.fieldName[3]);
    // Each record in memImageFlash takes 259 bytes: one skipped byte, two address bytes at offsets
    // 1 and 2, then 256 data bytes from offset 3. A record starting at 0 has its data at 3 to 258,
    // and the next record starts at 259.
    while(iPosMemMitsu < iSizeMemMitsu - 1) {
      // The data is copied before the position moves, so these offsets count from the record
      // start.
      for(s = 0;s < 256; ++s)
        byteDataFlashMemory[s] = memImageFlash[s + iPosMemMitsu + 3];
      ++iPosMemMitsu;
      byteAdrMitsu[0] = memImageFlash[iPosMemMitsu];
      ++iPosMemMitsu;
      byteAdrMitsu[1] = memImageFlash[iPosMemMitsu];
      ++iPosMemMitsu;
      // After the three header increments this lands on the next record, 3 + 256 = 259 bytes past
      // the start.
      iPosMemMitsu += 256;
      // The read request is 0xFF followed by the two address bytes of the record.
      byteFrameCheck[0] = (byte) 0xFF;
      byteFrameCheck[1] = byteAdrMitsu[0];
      byteFrameCheck[2] = byteAdrMitsu[1];
      s = 0;
      byteDataRead = null;
      // retry reading the block until an answer comes or 20 attempts are made
      while (byteDataRead == null && s < 20) {
        byteDataRead = port.handleMessageB (byteFrameCheck, false, cfgMicro.timeOut, true, 256);
        ++s;
      }
      // Only as many bytes as the answer holds are compared with the image, and the first mismatch
      // ends the check.
      for(s = 0;s < byteDataRead.length; ++s) {
        if(byteDataRead[s] != byteDataFlashMemory[s])
          return res.getString("Mitsubishi_prog_failed06");
      }
      // Progress is the offset of the next record, measured against the bar maximum set to the
      // image length.
      barPanel.setProgressValue (iPosMemMitsu);
    }   
    return null;
  }

  /**
   * calls the closing function of the serial port
   * 
   * @return null if no problem occurs or a String message on failure 
   */
  private String closePort() {
    
    MainFrame.writeInLog (new StringBuffer ("ProgramStatusWindow::closePort '").append(port.name).append("'").toString());
    try {
      port.port.close();
    } catch (IOException e) {
      String msg = String.valueOf(String.valueOf(res.getString("Can_not_close_port_")))
                          .concat(String.valueOf(String.valueOf(port.name))).concat(String.valueOf(String.valueOf("'")));
      // display the popup containing an information message
      String[] options = {MainFrame.data.dialogWndAnswerValid[0]};                         
      JOptionPane.showOptionDialog(null,msg, 
                                   res.getString("CONFIGURATION"),
                                   JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                   null, options, options[0]);
      return msg;
    }
    // This runs only after a successful close. A close failure returns before the connection info
    // and the port config are touched.
    MainFrame.buildConnectInfo();
    // The stored serialPortConfig is applied to the port after closing.
    port.port.setConfig (serialPortConfig);
    return null;
  }

  /**
   * @return Returns the status title and the String error message, the message is null if programmation succeeded
   */
  public String[] program() {
    msgToReturn = new String[2];
    // For a connected port, every window, dialog and tree entry bound to it is closed before
    // programming.
    if (port.connected == true) {
      // Close the explorer port window
      MainFrame.writeInLog ("Close the port window");
      String title = String.valueOf(String.valueOf(MainFrame.data.portWndTitle)).concat (String.valueOf(String.valueOf(port.name)));
      int posWnd = MainFrame.FindWindowInList(title);
      if(posWnd != -1)
        MainFrame.getWindow(posWnd).dispose();
      else
        MainFrame.writeInLog (new StringBuffer ("portWindow '").append(title).append ("' not found").toString());

      // Close the explorer modem window
      MainFrame.writeInLog ("Close the modem window");
      if (port.modem != null) {
        title = String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(port.modem.getType()))))
                                              .append(MainFrame.data.modemWndTitleSeparator).append (port.name).toString()));
        posWnd = MainFrame.FindWindowInList(title);
        if(posWnd != -1)
          MainFrame.getWindow(posWnd).dispose();
        else {
          MainFrame.writeInLog (new StringBuffer ("modemWindow '").append(title).append("' not found").toString());
        }
      }

      // Close the dialog windows
      MainFrame.writeInLog ("Close the dialog windows");
      frame.closeWindowsForCom(port.name);
    
      // Reset the tree
      MainFrame.writeInLog ("Reset the tree");
      // remove this port from the tree
      if (port.modem != null) {
        frame.removeFromTree (port.modem.getType(), port.name);
        frame.removeSetFromTree (MainFrame.data.modemWndTitleFile, port.name);
      }
    }
    // programmation is asked directly without port instanciation
    else {
      int pos = 0;
      // The search stops at the first modem entry whose type matches.
      while ((pos < MainFrame.data.modemArray.length) && 
             (!MainFrame.data.modemArray[pos].type.equals(MainFrame.typeModemToProgram))) {
        pos++; 
      }
      MainFrame.writeInLog ("pos = " + pos);
      // Without a matching modem type, nothing is opened and the window reports failure at once.
      if (pos == MainFrame.data.modemArray.length) {
        // the modem type to program is not in the modem list
        msgToReturn[0] = res.getString("Programmation_failed");
        msgToReturn[1] = res.getString("There_is_no");
        return msgToReturn;
      }
    }

    // micro Configuration
    String msgStatus = defineWaitedMicro();
    if(msgStatus != null) {
      msgToReturn[0] = res.getString("internal_config");
      MainFrame.writeInLog (msgStatus);
      msgToReturn[1] = msgStatus;
      return msgToReturn;
    }
    memSize = cfgMicro.microMemorySize;
    bufSize = cfgMicro.microBufferSize;

    // A negative memory size ends the run before the port is opened.
    if (memSize < 0) {
      msgToReturn[1] = String.valueOf(String.valueOf(res.getString("The_memory_size")))
                             .concat(String.valueOf(String.valueOf(memSize)));
      msgToReturn[0] = res.getString("Programmation_failed");
      MainFrame.writeInLog (msgToReturn[1]);
      return msgToReturn;
    }


    // Start the programmation  ===========================================================

    // Open the port
    iconArray[0].setIconRunning();
    repaint();   
    // This also resets msgToReturn[1]. The handle steps write it only on failure, so a null after
    // handleProgram means programming succeeded.
    msgToReturn[1] = openThePort();
    if(msgToReturn[1] != null) {
      msgToReturn[0] = res.getString("Programmation_failed");
      MainFrame.writeInLog (msgToReturn[1]);
      iconArray[0].setIconFailed();
      repaint();
      return msgToReturn;
    }
    else {
      iconArray[0].setIconSucceeded();
      repaint();
    }
    // The port is closed after this whatever the programming result, even when the manufacturer is
    // unknown and nothing was programmed.
    handleProgram();
    // Close the port
    iconArray[posIconClosePort].setIconRunning();
    repaint();   
    String resu = closePort();
    if (resu == null) {
      iconArray[posIconClosePort].setIconSucceeded();
      repaint();
    }
    else {
      iconArray[posIconClosePort].setIconFailed();
      repaint();
    }


    // show the return status
    if (msgToReturn[1] == null) {
      if (resu == null) {
        msgToReturn[0] = res.getString("programmation");
        msgToReturn[1] = null;
        // After a full success the port is no longer treated as connected and loses its modem.
        if (port.connected) {
          port.connected = false;
          port.modem = null;
        }
      }
      else {
        msgToReturn[0] = res.getString("Programmation_failed10");
        msgToReturn[1] = resu;
      }
    }
    return msgToReturn;
  }

  /**
   * launchs the programmation steps for every micro manufacturer
   */
  private void handleProgram() {
    // Atmel swaps the progress bar back inside its own handler. The others swap it here even if
    // the bar was never shown, and Container.remove does nothing for a component that is not a
    // child.
    if(cfgMicro.manufacturer.equals("ATMEL"))
      handleAtmelProgram();
    else if (cfgMicro.manufacturer.equals("HITACHI")) {
      handleHitachiProgram();
      // put the status panel back in place of the progress bar
      barPanel.end();
      backPanel.remove(barPanel);
      backPanel.add (statusPanel,BorderLayout.SOUTH);
    }
    else if (cfgMicro.manufacturer.equals("TEXAS")) {
      handleTexasProgram();
      // put the status panel back in place of the progress bar
      barPanel.end();
      backPanel.remove(barPanel);
      backPanel.add (statusPanel,BorderLayout.SOUTH);
    }
    else if(cfgMicro.manufacturer.equals("MITSUBISHI")) {
      handleMitsubishiProgram();
      // put the status panel back in place of the progress bar
      barPanel.end();
      backPanel.remove(barPanel);
      backPanel.add (statusPanel,BorderLayout.SOUTH);
    } 
    else {
      // No programming step ran, but program() still closes the port afterwards.
      msgToReturn[0] = res.getString("micro_config");
      msgToReturn[1] = String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(res.getString("micro_type")))))
                               .append(cfgMicro.manufacturer).append(res.getString("not_found_in_")).toString()));
    }
  }
    
  /**
   * lauchs the programmation steps only if the micro manufacturer is ATMEL
   */
  private void handleAtmelProgram() {
    iconArray[1].setIconRunning();
    repaint();   
    String msgStatus = atmelAskVersion();
    if(msgStatus != null) {
      msgToReturn[0] = res.getString("Programmation_failed1");
      msgToReturn[1] = atmelHandleError(msgStatus);
      MainFrame.writeInLog (new StringBuffer(String.valueOf(String.valueOf(msgStatus))).append(" -> ").append(msgToReturn[1]).toString());
      iconArray[1].setIconFailed();
      repaint();
    }
    else {
      iconArray[1].setIconSucceeded();
      repaint();
      iconArray[2].setIconRunning();
      repaint();
      msgStatus = atmelProgramMode();
      if(msgStatus != null) {
        msgToReturn[0] = res.getString("Programmation_failed2");
        MainFrame.writeInLog (msgStatus);
        msgToReturn[1] = atmelHandleError(msgStatus);
        iconArray[2].setIconFailed();
        repaint();
      }
      else {
        iconArray[2].setIconSucceeded();
        repaint();
        int max;
        // The progress maximum is the byte length of the selected file, crypted or hex.
        if (MainFrame.isCurrentFileTypeCrypted) {
          max = (int) MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType].length();
        }
        else {
          max = (int) MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].length();        
        }
        drawPanel.setVisible (false);
        barPanel.init(max, cfgMicro.fieldName[4]);
        backPanel.remove(statusPanel);
        backPanel.add (barPanel,BorderLayout.SOUTH);
        
        drawPanel.setVisible (true);

        String[] resu = atmelHandleProgrammingSteps();
        // put the status panel back in place of the progress bar
        barPanel.end();
        backPanel.remove(barPanel);
        backPanel.add (statusPanel,BorderLayout.SOUTH);
        MainFrame.writeInLog("ProgramStatusWindow updated");

        // switch the micro back to user mode
        iconArray[9].setIconRunning();
        repaint();   
        String resu2 = atmelUserMode();
        if (resu2 == null) {
          iconArray[9].setIconSucceeded();
          repaint();
        }
        else {
          iconArray[9].setIconFailed();
          repaint();
        }


        // A programming error takes precedence over a user-mode error.
        if (resu[1] == null) {
          msgToReturn[0] = null;
          if (resu2 == null) {
            // success
            msgToReturn[1] = null;
          }
          else {
            // The title stays null with a message set, and program() keeps both because
            // msgToReturn[1] is not null.
            msgToReturn[1] = atmelHandleError(resu2);
            MainFrame.writeInLog (new StringBuffer(String.valueOf(String.valueOf(resu2))).append(" -> ").append(msgToReturn[1]).toString());
            // the Programmation could run successful but not the user mode
          }
        }
        else {
          // This replaces the array held in the field, and program() returns this new array.
          msgToReturn = resu;
        }
      }
    }
  }

  /**
   * lauchs the programmation steps only if the micro manufacturer is HITACHI
   */
  private void handleHitachiProgram() {
    backPanel.setVisible(false);
    drawPanel.setVisible (false);
    // Launch the progression bar while handling messages
    barPanel.init(100, cfgMicro.fieldName[0]);
    
    backPanel.remove(statusPanel);
    backPanel.add(barPanel,BorderLayout.SOUTH);

    backPanel.setVisible(true);
    drawPanel.setVisible (true);

    // Find the sync
    iconArray[1].setIconRunning();
    repaint();   
    String msgStatus = hitachiSynchronize();

    if(msgStatus != null) {
      msgToReturn[0] = res.getString("Programmation_failed01");
      msgToReturn[1] = hitachiHandleError(msgStatus);
      MainFrame.writeInLog (new StringBuffer(String.valueOf(String.valueOf(msgStatus))).append(" -> ").append(msgToReturn[1]).toString());
      iconArray[1].setIconFailed();
      repaint();
    }
    else {
      iconArray[1].setIconSucceeded();
      repaint();
      // load program for transfert modification
      String kernelFileName = new StringBuffer(String.valueOf(String.valueOf(MainFrame.data.appliDirectory)))
      .append(MainFrame.data.appliProgramPath).append("Cde.cde").toString();
      File kernelFile = new File(kernelFileName);
      // File.length gives 0 for a missing file. The cast to int truncates files over 2 GB.
      int max = (int) kernelFile.length();
      barPanel.changeMaxValue(max, cfgMicro.fieldName[1]);
      iconArray[2].setIconRunning();
      repaint();
      msgStatus = hitachiLoadKernel(kernelFile);
      if(msgStatus != null) {
        msgToReturn[0] = res.getString("Programmation_failed02");
        msgToReturn[1] = hitachiHandleError(msgStatus);
        MainFrame.writeInLog (new StringBuffer(String.valueOf(String.valueOf(msgStatus))).append(" -> ").append(msgToReturn[1]).toString());
        iconArray[2].setIconFailed();
        repaint();
      }
      else {
        iconArray[2].setIconSucceeded();
        repaint();
        // transform the hex-file to a image of the flash memory
        iconArray[3].setIconRunning();
        repaint();
        msgStatus = hitachiCreateFlashMemoryImage();
        if(msgStatus != null) {
          msgToReturn[0] = res.getString("Programmation_failed03");
          msgToReturn[1] = hitachiHandleError(msgStatus);
          MainFrame.writeInLog (new StringBuffer(String.valueOf(String.valueOf(msgStatus))).append(" -> ").append(msgToReturn[1]).toString());
          iconArray[3].setIconFailed();
          repaint();
        }
        else {
          iconArray[3].setIconSucceeded();
          repaint();
          // While the flash is sent, progress is counted against memSize.
          barPanel.changeMaxValue(memSize, cfgMicro.fieldName[3]);
          // send image to the mcu-kernel and programm the flash memory
          iconArray[4].setIconRunning();
          repaint();
          msgStatus = hitachiSendFlash();
          if(msgStatus != null) {
            msgToReturn[0] = res.getString("Programmation_failed6");
            msgToReturn[1] = hitachiHandleError(msgStatus);
            MainFrame.writeInLog (new StringBuffer(String.valueOf(String.valueOf(msgStatus))).append(" -> ").append(msgToReturn[1]).toString());
            iconArray[4].setIconFailed();
            repaint();
          }
          else {
            iconArray[4].setIconSucceeded();
            repaint();
          }
        }    
      }
    }
  }

  /**
   * lauchs the programmation steps only if the micro manufacturer is TEXAS
   */
  private void handleTexasProgram() {
    iconArray[1].setIconRunning();
    repaint();   
    String msgStatus = texasRunBootstrap();
    if(msgStatus != null) {
      msgToReturn[0] = res.getString("Programmation_failed04");
      msgToReturn[1] = texasHandleError(msgStatus);
      MainFrame.writeInLog (new StringBuffer(String.valueOf(String.valueOf(msgStatus))).append(" -> ").append(msgToReturn[1]).toString());
      iconArray[1].setIconFailed();
      repaint();
    }
    else {
      iconArray[1].setIconSucceeded();
      repaint();
      iconArray[2].setIconRunning();
      repaint();
      msgStatus = texasClearFlash();
      if(msgStatus != null) {
        msgToReturn[0] = res.getString("Programmation_failed3");
        msgToReturn[1] = texasHandleError(msgStatus);
        MainFrame.writeInLog (new StringBuffer(String.valueOf(String.valueOf(msgStatus))).append(" -> ").append(msgToReturn[1]).toString());
        iconArray[2].setIconFailed();
        repaint();
      }
      else {
        iconArray[2].setIconSucceeded();
        repaint();
        iconArray[3].setIconRunning();
        repaint();
        msgStatus = texasPatchLoad();
        if(msgStatus != null) {
          msgToReturn[0] = res.getString("Programmation_failed05");
          msgToReturn[1] = texasHandleError(msgStatus);
          MainFrame.writeInLog (new StringBuffer(String.valueOf(String.valueOf(msgStatus))).append(" -> ").append(msgToReturn[1]).toString());
          iconArray[3].setIconFailed();
          repaint();
        }
        else {
          iconArray[3].setIconSucceeded();
          repaint();
          // The Texas progress bar is shown only after the patch load succeeds. Earlier failures
          // leave the status panel in place.
          backPanel.setVisible(false);
          drawPanel.setVisible (false);

          backPanel.remove(statusPanel);
          // Launch the progression bar
          barPanel.init(100, cfgMicro.fieldName[3]);
          backPanel.add(barPanel,BorderLayout.SOUTH);
          backPanel.setVisible(true);
          drawPanel.setVisible (true);

          iconArray[4].setIconRunning();
          repaint();
          msgStatus = texasSendFlash();
          if(msgStatus != null) {
            // The same message key is used for a failed flash send on Hitachi.
            msgToReturn[0] = res.getString("Programmation_failed6");
            msgToReturn[1] = texasHandleError(msgStatus);
            MainFrame.writeInLog (new StringBuffer(String.valueOf(String.valueOf(msgStatus))).append(" -> ").append(msgToReturn[1]).toString());
            iconArray[4].setIconFailed();
            repaint();
          }
          else {
            iconArray[4].setIconSucceeded();
            repaint();
            iconArray[5].setIconRunning();
            repaint();
            msgStatus = texasCheck();
            if(msgStatus != null) {
              msgToReturn[0] = res.getString("Programmation_failed06");
              msgToReturn[1] = texasHandleError(msgStatus);
              MainFrame.writeInLog (new StringBuffer(String.valueOf(String.valueOf(msgStatus))).append(" -> ").append(msgToReturn[1]).toString());
              iconArray[5].setIconFailed();
              repaint();
            }
            else {
              iconArray[5].setIconSucceeded();
              repaint();
            }
          }
        }
      }
    }
  }

}
