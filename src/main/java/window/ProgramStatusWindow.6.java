package window;

import configure.ConfigMicroProgram;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ResourceBundle;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * Has for rule to send a file to the micro.
 * 
 * Can suit different micro controler.
 *
 */

public class ProgramStatusWindow extends WindowPattern 
                                 implements ActionListener
{
    /** Number of times build version ID has been corrected **/
    short sIDCode = 0;

    
    /** Resourcebundle of the configuration file **/
	private ResourceBundle res;

    /** The port **/
    private MtcPort port = null;
    
    /** The configMicroProgramer object **/
    private ConfigMicroProgram cfgMicro = null;
    
    /** The panel for the progress bar **/
    private ProgressBarPanel barPanel = null;
    
    /***************************************
     * Texas_Flash methods***************************** 
    /********************************************************************************
     * Send the crypted file as flow limited to 250 bytes for each transmission.
     * 
     * @param f File to send.
     * @return null if no error then a string describing the error.
     */
    private String texasSendCryptedFile(File f) {
        // Data to send to fast
        byte[] byteArrayToSend, tmpRead, answer, checksum, pos, tmp;
        // Number of data to send
        int maxMsgData;
        FileInputStream fr; // File to send
        String tmpTrace; // Trace of the message to send
        String returnMsg; // Returned message
        int readChar, nb41, nbPcPos, nbCharForProgressBar, dataPos, j; // Integer
        // Temporary data
        int tmpPosBegin, tmpPos, i, currAddr, addr4, addr5; 
        // Answer of the micro
        byte ans;
        // Internal usage
        boolean dataFound, // Data after address send
        addr1Found, // Presence of a first address byte
        addr2Found, // Presence of a second address byte
        header1Found, // Presence of CR
        header2Found, // Presence of LF
        header3Found, // Presence of @
        header4Found, // Presence of CR after @
        header5Found, // Presence of LF after @
        header6Found, // Presence of CR after the address
        header7Found; // Presence of LF after the address
    
        nb41 = 0;
        nbPcPos = 0;
        nbCharForProgressBar = 0;
        fr = null;
        
        try {
            fr = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            MainFrame.writeInLog("Can not read file '" + f.getAbsolutePath() + "'");
            return null;
        }
        
        // Frame layout: bytes 0-1 fixed, bytes 2 and 3 both the data count plus 4, bytes 4-5 the
        // target address (low byte, then high byte), byte 6 the data count, byte 7 zero, data from
        // byte 8 and the two checksum bytes last. With 250 data bytes the array is 260 long and
        // bytes 2-3 hold 254.
        maxMsgData = 250;
        byteArrayToSend = new byte[maxMsgData + 10];
        byteArrayToSend[0] = (byte) 0x80;
        byteArrayToSend[1] = (byte) 0x12;
        byteArrayToSend[2] = (byte) ((maxMsgData + 4) & 0xFF);
        byteArrayToSend[3] = byteArrayToSend[2];
        byteArrayToSend[6] = (byte) maxMsgData;
        byteArrayToSend[7] = (byte) 0x00;
            
        dataFound = false;
        addr1Found = false;
        addr2Found = false;
        
        header1Found = false;
        header2Found = false;
        header3Found = false;
        header4Found = false;
        header5Found = false;
        header6Found = false;
        header7Found = false;
        
        dataPos = 0;
        readChar = -1;
            
        // Read a char
        readChar = -1;
        // The progress counter grows once per read attempt, including the read that returns -1.
        // For an N-byte file it ends at N+1.
        nbCharForProgressBar++;
        barPanel.setProgressValue(nbCharForProgressBar);
        try {
             readChar = fr.read();
        } catch(IOException e) {
             MainFrame.writeInLog("Can not read a char in the file '" +
                                  f.getAbsolutePath() + "'");
             readChar = -1;
        }
        
        tmpRead = new byte[9];
        tmpPosBegin = -1;
        tmpPos = -1;
        
        // The file mixes data with address records of the form CR LF '@' CR LF, two address bytes,
        // CR LF. Bytes that may belong to a record are held in tmpRead, with tmpPos giving how
        // many are held (-1 when none). If the record completes, a new frame starts at its
        // address. If it breaks, the held bytes and the breaking byte all go into the data in file
        // order.
        while(readChar != -1) {
            // If address byte
            if(header5Found && !addr1Found) {
                tmpRead[5] = (byte) readChar;
                addr1Found = true;
            } else if(addr1Found && !addr2Found) {
                tmpRead[6] = (byte) readChar;
                addr2Found = true;
            } // If address byte
            
            // If '\r' ?(0x0D)
            else if(readChar == 0x0D) {
                if(header1Found == false) {
                    header1Found = true;
                    tmpRead[0] = (byte) readChar;
                    tmpPos = 1;
                } else if(header3Found && !header4Found) {
                    header4Found = true;
                    tmpRead[3] = (byte) readChar;
                    tmpPos = 4;
                } else if(addr2Found && !header6Found) {
                        header6Found = true;
                        tmpRead[7] = (byte) readChar;
                        tmpPos = 8;
                } else if(tmpPos != -1) {
                    for(j = 0; j < tmpPos; j++) {
                        byteArrayToSend[8+dataPos] = tmpRead[j];
                        dataPos++;
                        // If the frame fills while flushing, the unflushed held bytes stay in
                        // tmpRead from tmpPosBegin, with the current byte appended after them.
                        // They open the next frame once this one is sent.
                        if(dataPos >= maxMsgData) {
                            if(j+1 == tmpRead.length) {
                                tmpPosBegin = -1;
                            } else {
                                tmpPosBegin = j + 1;
                            }
                            tmpRead[tmpPos] = (byte) readChar;
                            tmpPos++;
                            break;
                        }
                    } // For
                    // j reaches tmpPos only when all held bytes fitted. dataPos is then at most
                    // 249, so the current byte still fits and may complete the frame.
                    if(j== tmpPos) {
                        tmpPos = -1;
                        byteArrayToSend[8+dataPos] = (byte) readChar;
                        dataPos++;
                    }
                    header1Found = false;
                    header2Found = false;
                    header3Found = false;
                    header4Found = false;
                    header5Found = false;
                    header6Found = false;
                    header7Found = false;
                    addr1Found = false;
                    addr2Found = false;
                } else {
                    byteArrayToSend[8+dataPos] = (byte) readChar;
                    dataPos++;
                    header7Found = false;
                } // If chiffrement
            } // If \r
            
            // \n --> 0x0A
            else if(readChar == 0x0A) {
                if(header1Found && !header2Found) {
                    header2Found = true;
                    tmpRead[1] = (byte) readChar;
                    tmpPos = 2;
                } else if(header4Found && !header5Found) {
                    header5Found = true;
                    tmpRead[4] = (byte) readChar;
                    tmpPos = 5;
                } else if(header6Found && !header7Found) {
                    // Send to the program to the micro
                    if(dataPos != 0) {
                        //Data number must be even
                        if((dataPos % 2) == 1) {
                            // Frames carry an even number of data bytes, so an odd count gets one
                            // 0xFF. For example, 7 bytes become 8, giving an 18-byte message with
                            // 12 in bytes 2-3 and 8 in byte 6.
                            byteArrayToSend[8+dataPos] = (byte) 0xFF;
                            dataPos++;
                        }
                        //Texas_Flash_Checksum redefinition
                        tmp = new byte[ 10 + dataPos];
                        // A short frame is rebuilt at its exact size, so the length fields and the
                        // checksum cover only dataPos data bytes and not the whole 260-byte
                        // buffer.
                        tmp[0] = byteArrayToSend[0];
                        tmp[1] = byteArrayToSend[1];
                        tmp[2] = (byte) ((dataPos + 4) & 0xFF);
                        tmp[3] = tmp[2];
                        tmp[4] = byteArrayToSend[4];
                        tmp[5] = byteArrayToSend[5];
                        tmp[6] = (byte) dataPos;
                        tmp[7] = (byte) 0x00;
                        for(i=0; i< dataPos; i++)
                            tmp[8+i] = byteArrayToSend[8+i];
                        checksum = texasChecksum(tmp);
                        if(checksum == null)
                            return res.getString("Can_not_def_checksum");
                        else {
                            tmp[tmp.length-2] = checksum[0];
                            tmp[tmp.length-1] = checksum[1];
                        } //if
                        // Send the next two bytes
                        nbPcPos++;
                        // Every frame is preceded by this two-byte position message and a
                        // synchronisation. A synchronisation error ends the whole transfer.
                        pos = new byte[2];
                        pos[0] = 0x02;
                        pos[1] = 0x20;
                        texasSendPcPos(pos);
                        returnMsg = texasSynchro();
                        if(returnMsg != null)
                            return returnMsg;
                        
                        tmpTrace = "";
                        for(i=0; i < tmp.length; i++)
                            tmpTrace = tmpTrace + (tmp[i] + " ");
                        MainFrame.writeInLog("TexasSendCryptedFile : '" + tmpTrace + "'");
                        answer = port.handleMessageB(tmp, // Message send
                                                   false,// No Id
                                                cfgMicro.timeOut,
                                               true,/*Two flags(#SYN)*/
                                              1);// Max waiting answer length
                        // Readint the answer  
                        if(answer == null)
                            return res.getString("no_ans_load_patch");
                        // The micro must answer with exactly one byte: 0x90 accepts the frame,
                        // 0xA0 reports an error and any other value is unknown. Only 0x90 lets the
                        // transfer go on.
                        if(answer.length != 1)
                            return res.getString("answer_received__")
                                          + answer
                                          + res.getString("_too_long__")
                                          + answer.length + ")";
                        ans = answer[0];
                        if(ans == (byte) 0xA0)
                            return res.getString("The_micro_ans_error");
                        else if(ans == (byte) 0x90) {
                        } else
                            return res.getString("The_micro_answer__")
                                                + ans
                                                + res.getString("_is_not_defined");
                        //if answer Ok then restart the byteArrayToSend   
                        dataPos = 0;
                    } // if dataPos != 0 eg data to send
                    // Address of the next data
                    byteArrayToSend[4] = tmpRead[6];
                    // The record gives the high address byte first, so the second address byte
                    // becomes frame byte 4 (low) and the first becomes byte 5 (high). Data
                    // collected before the record has already gone out at the old address.
                    byteArrayToSend[5] = tmpRead[5];
                    
                    header1Found = false;
                    header2Found = false;
                    header3Found = false;
                    header4Found = false;
                    header5Found = false;
                    header6Found = false;
                    // header7Found stays true until a data byte is stored. A record that follows
                    // another one with no data in between therefore fails at its last LF and is
                    // stored as data.
                    header7Found = true;
                    addr1Found = false;
                    addr2Found = false;
                    // The held record bytes are consumed by the address, so none are carried over.
                    tmpPos = -1;
                } else if(tmpPos != -1) {
                    for(j = 0; j < tmpPos; j++) {
                        byteArrayToSend[8+dataPos] = tmpRead[j];
                        dataPos++;
                        if(dataPos >= maxMsgData) {
                            if(j+1 == tmpRead.length) {
                                tmpPosBegin = -1;
                            } else {
                                tmpPosBegin = j + 1;
                            }
                            tmpRead[tmpPos] = (byte) readChar;
                            tmpPos++;
                            break;
                        }
                    } // For
                    if(j== tmpPos) {
                        tmpPos = -1;
                        byteArrayToSend[8+dataPos] = (byte) readChar;
                        dataPos++;
                    }
                    
                    header1Found = false;
                    header2Found = false;
                    header3Found = false;
                    header4Found = false;
                    header5Found = false;
                    header6Found = false;
                    header7Found = false;
                    addr1Found = false;
                    addr2Found = false;
                } else {
                    byteArrayToSend[8+dataPos] = (byte) readChar;
                    dataPos++;
                    header7Found = false;
                } // If chiffrement
            } // else if \n
            
            // If '@'?(0x40)
            else if(readChar == 0x40) {
                if(header2Found && !header3Found) {
                    header3Found = true;
                    tmpRead[2] = (byte) readChar;
                    tmpPos = 3;
                } else if(tmpPos != -1) {
                    for(j = 0; j < tmpPos; j++) {
                        byteArrayToSend[8+dataPos] = tmpRead[j];
                        dataPos++;
                        if(dataPos >= maxMsgData) {
                            if(j+1 == tmpRead.length) {
                                tmpPosBegin = -1;
                            } else {
                                tmpPosBegin = j + 1;
                            }
                            tmpRead[tmpPos] = (byte) readChar;
                            tmpPos++;
                            break;
                        }
                    } // For
                    if(j== tmpPos) {
                        tmpPos = -1;
                        byteArrayToSend[8+dataPos] = (byte) readChar;
                        dataPos++;
                    }
                    header1Found = false;
                    header2Found = false;
                    header3Found = false;
                    header4Found = false;
                    header5Found = false;
                    header6Found = false;
                    header7Found = false;
                    addr1Found = false;
                    addr2Found = false;
                } else {
                    byteArrayToSend[8+dataPos] = (byte) readChar;
                    dataPos++;
                    header7Found = false;
                } // If chiffrement 
            } // If @          
            
            else {
                if(tmpPos != -1) {
                    for(j = 0; j < tmpPos; j++) {
                        byteArrayToSend[8+dataPos] = tmpRead[j];
                        dataPos++;
                        if(dataPos >= maxMsgData) {
                            if(j+1 == tmpRead.length) {
                                tmpPosBegin = 0;
                            } else {
                                tmpPosBegin = j + 1;
                            }
                            tmpRead[tmpPos] = (byte) readChar;
                            tmpPos++;
                            break;
                        }
                    } // For
                    if(j== tmpPos) {
                        tmpPos = -1;
                        byteArrayToSend[8+dataPos] = (byte) readChar;
                        dataPos++;
                    }
                    header1Found = false;
                    header2Found = false;
                    header3Found = false;
                    header4Found = false;
                    header5Found = false;
                    header6Found = false;
                    header7Found = false;
                    addr1Found = false;
                    addr2Found = false;
                } else {
                    byteArrayToSend[8+dataPos] = (byte) readChar;
                    dataPos++;
                    header7Found = false;
                } // If chiffrement
            }// else
            
            // A full frame is sent with bytes 2, 3 and 6 as set at creation (254, 254, 250) and a
            // checksum over the whole 260-byte buffer.
            if(dataPos >= maxMsgData) {  
                checksum = texasChecksum(byteArrayToSend);
                if(checksum == null)
                    return res.getString("Can_not_def_checksum");
                else {
                    byteArrayToSend[byteArrayToSend.length-2] = checksum[0];
                    byteArrayToSend[byteArrayToSend.length-1] = checksum[1];
                } //if
                // Send the next two bytes
                nbPcPos++;
                pos = new byte[2];
                pos[0] = 0x02;
                pos[1] = 0x20;
                texasSendPcPos(pos);
                
                returnMsg = texasSynchro();
                if(returnMsg != null)
                    return returnMsg;
                
                tmpTrace = "";
                for(i=0; i < byteArrayToSend.length; i++)
                    tmpTrace = tmpTrace + byteArrayToSend[i] + " ";
                MainFrame.writeInLog("TexasSendCryptedFile : '" + tmpTrace + "'");
                answer = port.handleMessageB(byteArrayToSend, // Message send
                                           false,/* No Id*/
                                           cfgMicro.timeOut,
                                           true,/*Two flags(#SYN)*/
                                           1);// Max waiting answer length
                // Readint the answer  
                if(answer == null)
                    return res.getString("no_ans_load_patch");
                if(answer.length != 1)
                    return res.getString("answer_received__")
                                        + answer
                                        + res.getString("_too_long__")
                                        + answer.length + ")";
                ans = answer[0];
                if(ans == (byte) 0xA0)
                    return res.getString("The_micro_ans_error");
                else if(ans == (byte) 0x90) { // Answer OK
                    
                } else {
                    return res.getString("The_micro_answer__")
                                       + ans
                                       + res.getString("_is_not_defined");
                }

                // Java bytes are signed, so negative values are lifted by 256 to give 0-255.
                if(byteArrayToSend[4] < 0) {
                    // 0x00 >> 0xFF to 00 to FF
                    addr4 = byteArrayToSend[4] + 256;
                } else {
                    addr4 = byteArrayToSend[4];
                }
                if(byteArrayToSend[5] < 0) {
                    // 0x00 >> 0xFF to 00 to FF
                    addr5 = byteArrayToSend[5] + 256;
                } else {
                    addr5 = byteArrayToSend[5];
                }
                // The next frame continues 250 bytes further on: 0x1234 becomes 0x132E. The sum
                // wraps at 16 bits, so 0xFF10 becomes 0x000A.
                currAddr = addr5*256 + addr4;
                currAddr = currAddr + maxMsgData;
                byteArrayToSend[4] = (byte) (currAddr % 256);
                byteArrayToSend[5] = (byte) (currAddr / 256);
                
                // Held record bytes, and the byte that broke the record, are carried over to the
                // start of the new frame.
                if(tmpPosBegin != -1) {
                    for(i = 0; i < (tmpPos - tmpPosBegin); i++) {
                        byteArrayToSend[8+i] = tmpRead[tmpPosBegin + i];
                    }
                    dataPos = tmpPos - tmpPosBegin;
                    tmpPosBegin = -1;
                    tmpPos = -1;
                } else {
                    dataPos = 0;
                }
            } // if
            try {
                readChar = fr.read();
            } catch(IOException e) {
                MainFrame.writeInLog("Can not read a char in the file '" +
                                     f.getAbsolutePath() + "'");
                // A read error is logged and treated as end of file, so data already collected
                // still goes out as a last frame.
                readChar = -1;
            }
            nbCharForProgressBar++;
            barPanel.setProgressValue(nbCharForProgressBar);
        }// while

        // What remains after end of file is sent with the same padding, short-frame rebuild,
        // position message and answer checks as when an address record ends.
        if(dataPos != 0) {
            //Data number must be even
            if((dataPos % 2) == 1) {
             byteArrayToSend[8+dataPos] = (byte) 0xFF;
             dataPos++;
            }
            //Flash_Checksum redefinition
            tmp = new byte[ 10 + dataPos];
            tmp[0] = byteArrayToSend[0];
            tmp[1] = byteArrayToSend[1];
            tmp[2] = (byte) ((dataPos + 4) & 0xFF);
            tmp[3] = tmp[2];
            tmp[4] = byteArrayToSend[4];
            tmp[5] = byteArrayToSend[5];
            tmp[6] = (byte) dataPos;
            tmp[7] = (byte) 0x00;
            for(i=0; i< dataPos; i++)
                tmp[8+i] = byteArrayToSend[8+i];
            checksum = texasChecksum(tmp);
            if(checksum == null)
                return res.getString("Can_not_def_checksum");
            else {
                tmp[tmp.length-2] = checksum[0];
                tmp[tmp.length-1] = checksum[1];
            } //if
            // Send the next two bytes
            nbPcPos++;
            pos = new byte[2];
            pos[0] = 0x02;
            pos[1] = 0x20;
            texasSendPcPos(pos);

            returnMsg = texasSynchro();
            if(returnMsg != null)
                return returnMsg;
            
            tmpTrace = "";
            for(i=0; i < tmp.length; i++)
                tmpTrace = tmpTrace +(tmp[i] + " ");
            MainFrame.writeInLog("TexasSendCryptedFile : '" + tmpTrace + "'");
            answer = port.handleMessageB( tmp, // Message send
                                    false, // No id
                                    cfgMicro.timeOut,
                                    true,/*Two flags(#SYN)*/
                                    1); // Max waiting answer length
            // Readint the answer  
            if(answer == null)
                return res.getString("no_ans_load_patch");
            if( answer.length != 1)
                return res.getString("answer_received__")
                                           + answer
                                           + res.getString("_too_long__")
                                           + answer.length + ")";
            ans = answer[0];
            if(ans == (byte) 0xA0)
                return res.getString("The_micro_ans_error");
            else if(ans == (byte) 0x90) {
            } else
                return res.getString("The_micro_answer__")
                                    + ans
                                    + res.getString("_is_not_defined");
            //if answer Ok then restart the byteArrayToSend   
            dataPos = 0;
        }// if dataPos != 0 eg data to send
        
        // A close failure is only logged, and null is still returned.
        try {
            fr.close();
        } catch (IOException e) {
            String msg = res.getString("Can_not_close") + f.getAbsolutePath() + "'";
            MainFrame.writeInLog(msg);
        }
        return null;
    }

    
    
    /**
     * There send in order the Flash file to the micro. Get the file name and call :
     * 'texasSendFile' or 'texasSendCryptedFile'.
     * 
     * @return null if no error then a string describing the error
     */
      private String texasSendFlash() {
          int max;
  
          // Crypted files are accepted only when the configuration entry named after
          // cfgMicro.manufacturer declares the texas_flash crypt type. The first entry with that
          // name is used.
          if(MainFrame.isCurrentFileTypeCrypted) {
              //Is the Crypt mode in the cfg file
              MainFrame.writeInLog("The file is crypted");
              int i = 0;
              for(i = 0; i < MainFrame.data.configFileProgram.length
                      && !MainFrame.data.configFileProgram[i].name.equals(
                              cfgMicro.manufacturer);i++){}
              if(i == MainFrame.data.configFileProgram.length)
                  return res.getString("The_crypt_mode__");
              if(! MainFrame.data.configFileProgram[i].flashCryptType.
                      equals("texas_flash"))
                  return res.getString("The_crypt_mode4__");
              // The progress maximum is the file length in bytes. texasSendCryptedFile advances
              // the bar once per byte read.
              max = (int) MainFrame.flashCryptedFiles
                                     [MainFrame.currentChoiceOfFileType]
                                                                .length();
              barPanel.changeMaxValue(max,cfgMicro.fieldName[3]);
              return texasSendCryptedFile(MainFrame.flashCryptedFiles
                                     [MainFrame.currentChoiceOfFileType]);
          } else {
            MainFrame.writeInLog("The file is not crypted");
          max = (int)MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType]
                                                                          .length();
          barPanel.changeMaxValue(max,cfgMicro.fieldName[3]);
          return texasSendFile(MainFrame.flashHexaFiles
                                     [MainFrame.currentChoiceOfFileType], true);
          }
      } // texasSendFlash


    /**
     * Check step of the Texas programming; does nothing.
     * @return always null.
     */
    private String texasCheck(){
        return null;
    }//texasCheck

    /**
     * Read the Mitsubuishi status register. Used for check Flash erase transmission.
     * @return null if no error else a string describing the error.
     */
    private String mitsubishiReadStatus() {
        int i = 0;
        int iRcv = 0;
        int iRcvTemp = 0;
        byte[] byteStatusRegisterMitsu = new byte[1];
        byte[] byteStatusRegisterRcv = new byte[2];

        // 0x70 is sent repeatedly, asking for up to two status bytes, until bit 7 of the first
        // byte is set.
        byteStatusRegisterMitsu[0] = 0x70;
        MainFrame.writeInLog("mitsubishiReadStatus");
        do{// wait until iSR7 = 1
            byteStatusRegisterRcv = port.handleMessageB(byteStatusRegisterMitsu, // Message send
                                                        false, // No id
                                                        cfgMicro.timeOut,
                                                        true,/*Two flags(#SYN)*/
                                                        2); // Max waiting answer length
            // Only missing answers end the wait early. After 40 polls, the next poll with no
            // answer gives up, while answers with bit 7 clear keep the loop going.
            if((byteStatusRegisterRcv == null) && (i >= 40)) {
                // 0x50 is sent before every return once polling has started, whether the status
                // shows an error or not.
                port.handleMessage( (byte) 0x50, false, cfgMicro.timeOut,false);
                return res.getString("The_micro_answer__")
                        + byteStatusRegisterRcv
                        + res.getString("Mitsu_read_status_01");
            }
            else
                i++;
            // A missing answer leaves iRcvTemp at 0, so the loop ends only on a real answer, and
            // the array read below holds that last answer.
            if(byteStatusRegisterRcv != null)
                iRcvTemp = byteStatusRegisterRcv[0] & 0x80;
        }while(iRcvTemp == 0);
        // check if problem fast erase
        iRcvTemp = byteStatusRegisterRcv[0] & 0x20;
        // Bit 5 of the first status byte is checked before bit 4. If both are set, only the erase
        // error is reported.
        if(iRcvTemp == 0x20) {
            port.handleMessage( (byte) 0x50, false, cfgMicro.timeOut,false);
            return res.getString("The_micro_answer__")
                + iRcvTemp
                + res.getString("Mitsu_read_status_02");
        }
        // check if problem fast programation
        iRcvTemp = byteStatusRegisterRcv[0] & 0x10;
        if(iRcvTemp == 0x10) {
            port.handleMessage((byte) 0x50, false, cfgMicro.timeOut,false);
            return res.getString("The_micro_answer__")
            + iRcvTemp
            + res.getString("Mitsu_read_status_03");
        }
        // check first character of ID
        int iSRD1 = byteStatusRegisterRcv[1] & 0x0C;
        // When bits 2-3 of the second status byte equal 01, sIDCode is incremented and the call
        // returns an error.
        if(iSRD1 == 0x04) {
            sIDCode++;
            port.handleMessage((byte) 0x50, false, cfgMicro.timeOut,false);
            return res.getString("The_micro_answer__")
                    + iRcvTemp
                    + res.getString("Mitsu_read_status_04");
        }
        
        port.handleMessage((byte) 0x50, false, cfgMicro.timeOut,false);
        return null;
    }
}
