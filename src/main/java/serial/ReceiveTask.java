/*
 * Runs a background thread that polls a serial port, collects each burst of bytes into a buffer,
 * and hands it to a ReceivePanel for statistics and display. A burst starts with the first byte
 * read and ends after two empty reads in a row, or when the buffer fills. Unless the task serves a
 * terminal, the bytes 0x04 id 0x04 open a numbered message and 0x03 closes it, and each message is
 * compared with the one sent under that id. Other bytes are translated to text. The loop runs
 * until stopThread clears the running flag, which is read and written under the thread's own lock.
 */
package serial;

import java.io.IOException;

import mtc.MainFrame;

import ports.MtcPort;

public class ReceiveTask extends Thread
{
    
    MtcPort mtcPort;
    ReceivePanel panel; 
    
    int posInBuffer = -1;
    int waitTime = 2;

    private boolean running = false;
    private boolean fromTerminal;
    static final String nullString = "";

    public ReceiveTask(MtcPort sp,
		       ReceivePanel p,
		       boolean fromTerm
		       )
        throws IOException
    {
        super();
        // A port whose number is -1 makes the constructor throw IOException, so no task is built
        // for it.
        if (sp.port.getPortNum() == -1) {
            throw new IOException(String.valueOf((new StringBuffer("ReceiveTask: serial port ")).append(sp.name).append(" not initialized")));
        }
        mtcPort      = sp;
        panel        = p;
	fromTerminal = fromTerm;
	if (mtcPort.modem == null) {
	    MainFrame.writeInLog("Port create a receiveTask but no modem is defined");
	    // Without a modem, the pause between polls is 5 ms; otherwise it comes from the modem's
	    // answer settings.
	    waitTime = 5;
	}
	else {
	    waitTime = MainFrame.data.modemArray[this.mtcPort.modem.getPosInConfig()].answer.sleepThread;
        }
    }
    
    private synchronized void startRunningThread() {
        running = true;
    }
  
    public synchronized void stopThread() {
        running = false;
    }
    
    private synchronized boolean getRunningInfo() {
        return running;
    }

    // length of the string where each "[0x..]" marker counts as one character
    private int findLength(String str) {
      String tmp = str;
      int n = 0 ;
      try {
        int forward = 0;
        int pos = tmp.indexOf("[0x");
        while (pos != -1) {
          // A marker needs a ']' five characters after its '['. Each marker found lowers the count
          // by 5; for example, "A[0x0D]" has length 7 and gives 2. A "[0x" without the ']' skips 3
          // characters and is counted as plain text.
          if (tmp.length() > pos + 5) {
            if (tmp.charAt(pos + 5) == ']') {
              n++;
              forward = 6;
            }
            else {
              forward = 3;
            }
          }
          else {
            forward = 3;
          }
          tmp = tmp.substring(pos + forward);
          pos = tmp.indexOf("[0x");
        }
      }
      catch(Exception e) {
        MainFrame.writeInLog(String.valueOf((new StringBuffer("Pb in findLength( '")).append(tmp).append("' )")));
        // On any error, the raw string length is returned.
        return str.length();
      }
      return str.length() - 5*n;
    }

    public void run() {
        int size;
	if (mtcPort.modem == null) {
	    // Without a modem, the buffer holds 2048 bytes; otherwise its size comes from the modem
	    // configuration.
	    size = 2048;
        }
        else {
	    size = MainFrame.data.modemArray[mtcPort.modem.getPosInConfig()].answer.bufferSize;
        }
        byte[] byteRcv = new byte[size];

        MainFrame.writeInLog(String.valueOf((new StringBuffer("ReceiveTask on ")).append(mtcPort.name).append(" running...")));
        
	int timeOut;
	if (mtcPort.modem == null) {
	    timeOut = 500;
	}
	else {
	    timeOut = MainFrame.data.modemArray[mtcPort.modem.getPosInConfig()].answer.rcvTimeOut;
	}
	// debug
	timeOut = 20;
	try {
	    mtcPort.port.setTimeoutRx(timeOut);
	}
	catch(IOException e) {
	    MainFrame.writeInLog("Error setTimeoutRx : ".concat(String.valueOf(e.getMessage())));
	}
	// end of debug

        startRunningThread();
        // On each pass, if reception is enabled, one burst is read and processed, then the thread
        // sleeps waitTime ms. Any exception is logged and the loop continues.
        while (getRunningInfo()) {
            try {
                if (panel.isReceiveEnable()){
                    
                    boolean finished = false; // byte by byte reception finished ?
                    int val; // byte read on port (first loop)
                    int b = 0;  // number of data in byteRcv
                    boolean msgRcv = false; // has a message been received (from the waiting loop to the display loop)
                    int currPos; 

                    // getByte returns -1 when nothing arrived within the receive timeout.
                    val = mtcPort.port.getByte();
		    if (val != -1) { // first character received
			byteRcv[b++] = (byte) val;
			msgRcv = true;
			//
			// we wait "a sufficient period of time" for the next characters
			int getMore = 0;
			
			// getMore counts empty reads since the last byte. After an empty read the timeout
			// drops to 10 ms; a new byte resets the count and restores timeOut. So the burst ends
			// only after two empty reads in a row.
			while (getMore < 2) {
			    // get more characters after this one
			    val = mtcPort.port.getByte();
			    if (val == -1) { 
				getMore++;
				try {
				    mtcPort.port.setTimeoutRx(10);
				}
				catch(IOException e) {
				    MainFrame.writeInLog("Error setTimeoutRx : ".concat(String.valueOf(e.getMessage())));
				}
				continue;
			    }
			    // something has been received
			    byteRcv[b++] = (byte) val;
			    // When the buffer is full, setting getMore to 2 ends the burst, so byteRcv is
			    // never written past its end.
			    if ( b >= byteRcv.length) { // we have reach the limit, finish and check the buffer size
				MainFrame.writeInLog("****************** ".concat(String.valueOf(b)));
				MainFrame.writeInLog("******************");
				getMore = 2;
			    }
			    else {
				if (getMore != 0) {
				    getMore = 0;
				    try {
					mtcPort.port.setTimeoutRx(timeOut);
				    }
				    catch(IOException e) {
					MainFrame.writeInLog("Error setTimeoutRx : ".concat(String.valueOf(e.getMessage())));
				    }
				}
			    }
			}
		    }

                    if (msgRcv) {

                        MainFrame.writeInLog(String.valueOf((new StringBuffer("Read ")).append(b).append(" character(s) on port ").append(mtcPort.name)));
            
			String tmpW = "";
			for (int i = 0 ; i < b; i++) {
			    tmpW = String.valueOf(tmpW).concat(String.valueOf(byteRcv[i]).concat(" "));
			}
			MainFrame.writeInLog(String.valueOf((new StringBuffer("'")).append(tmpW).append("'")));
			
			// Reception is turned off while the burst is processed; send is enabled below once
			// there is text to show.
			panel.askToDisableReceive();
			
			boolean msgIdFound = false;
			int msgId = -1;
			String msg = "";
			String wholeMsg = "";
			finished = false;
			boolean msgIdFoundNow;
			currPos = 0;
			while ( !finished ) {
			    // 0x03 ends the current message: it is compared with the sent one under its id, or
			    // -1 if no header was seen, and then reset.
			    if ((byteRcv[currPos] == 0x03) && !fromTerminal) {
				// update stats for the peer (current msg sent is ok or not)
				panel.cmpWithMsgSent(msgId, msg);
				msg = "";

				msgId = -1;
			    }
			    else if ((byteRcv[currPos] == 0x04) && !fromTerminal) {
				// 0x04 <msgId> 0x04 is a message header
				msgIdFoundNow = false;
				// A header needs a second 0x04 two bytes on, and currPos < b-2 keeps that index
				// inside the burst. For example, the bytes 04 07 04 'h' 'i' 03 give id 7 and
				// message "hi".
				if ((currPos < b-2) && (byteRcv[currPos+2] == 0x04)) {
				    if (!msg.equals(nullString)) {
					MainFrame.writeInLog("No 0x03 found, new 0x04 found");
					panel.cmpWithMsgSent(msgId, msg); // stats for previous message
				    }

				    msgIdFound = true;
				    msgIdFoundNow = true;

				    // Bytes are signed, so ids above 127 read as negative and 256 is added; for
				    // example, -56 becomes 200.
				    msgId = byteRcv[currPos+1];
				    if (msgId <0) {
					MainFrame.writeInLog("msgId".concat(String.valueOf(msgId)));
					msgId += 256;
				    }
				    
				    msg = nullString;
				    
				    // Together with the ++currPos below, this skips all three header bytes.
				    currPos += 2;
				}
				if (!msgIdFoundNow) {
				    // a new 0x04 has been received. We are not at the end of the message, just 
				    // one 0x04 was received. Add the [0x04] marker to allow correct statistics
				    wholeMsg = String.valueOf(wholeMsg).concat("[0x04]");
				    msg = String.valueOf(msg).concat("[0x04]");
				}
			    } 
			    else {
				// The translated text goes both into the whole display string and into the current
				// message.
				String toAdd = MainFrame.translation(byteRcv[currPos]);
				wholeMsg = String.valueOf(wholeMsg).concat(String.valueOf(toAdd));
				msg = String.valueOf(msg).concat(String.valueOf(toAdd));
			    }
			    
			    finished = ((++currPos) == b);
			}   
			
		      // For text left after the loop, a message with no id goes to incrData. The
		      // findLength count is passed as both number arguments, and toAdd is true only if the
		      // message is the whole burst. A message with an id is compared with the sent one
		      // instead.
		      if (!msg.equals(nullString)){
                        if (msgId == -1) { // no msgId means stats on received strings
			    int len = findLength(msg);
			    MainFrame.writeInLog(String.valueOf((new StringBuffer("ReceiveTask calls incrData for msg '")).append(msg).append("' with length ").append(len)));
			    panel.incrData(len, len, msg, msg.equals(wholeMsg));
                        }
                        else {
			    panel.cmpWithMsgSent(msgId, msg);
                        }
		      }

			if (!wholeMsg.equals(nullString)) {
			    panel.askToEnableSend();
			    
			    MainFrame.writeInLog(String.valueOf((new StringBuffer("call to ReceivePanel::setText( '")).append(wholeMsg).append("' ) on port ").append(mtcPort.name)));
			    
			    // Only terminal mode passes the byte count, so the panel can append a
			    // character-count note.
			    if (fromTerminal) {
				panel.setText(wholeMsg, true, b);
			    }
			    else {
				panel.setText(wholeMsg, true);
			    }
			    panel.stoForDialogDisplay(wholeMsg);
			}
                    }
                } 
		try {
		  Thread.sleep(waitTime);
		}
		catch (InterruptedException e) {
		  MainFrame.writeInLog("ReceiveTask::run caught InterruptedException");
		}
            }
            catch (Exception e) { // keep the receiver alive
                MainFrame.writeInLog(String.valueOf((new StringBuffer("Error on ")).append(mtcPort.name).append(" ").append(e.getClass()).append(" : ").append(e.getMessage())));
            }
            
        }
        MainFrame.writeInLog(String.valueOf((new StringBuffer("ReceiveTask::run - receive thread '")).append(mtcPort.name).append("' stopped")));
    }
}
