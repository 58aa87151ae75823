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
 * Displays the result of the micro-controller programming.
 */
public class ProgramStatusWindow extends WindowPattern implements ActionListener {
	private ResourceBundle res = null;

	private MtcPort port=null; 
	private ConfigMicroProgram cfgMicro=null;
	/**
	 * Built by hitachiCreateFlashMemoryImage and read by hitachiSendFlash, so the image must be
	 * created before it is sent.
	 */
	private byte[] memImageFlash=null;

	/**
	 * Must be set to the flash size before an image is built, because new byte[-1] throws.
	 */
	private int memSize=-1;
	

	private ProgressBarPanel barPanel=null;




//---------------------------------------------------------------------------//
//---------------------------------------------------------------------------//
//                                     HITACHI                               //
//---------------------------------------------------------------------------//
//---------------------------------------------------------------------------//

//---------------------------------------------------------------------------//
// It creates the flash memory of the micro-controller                       //
//---------------------------------------------------------------------------//
/**
 	* File in Motorolla SRECord format being read to fill up the flash memory image
 	* @param hexaFile hex file being read to fill up the flash memory image
	* @return flash memory image
 	*/
private byte[] hitachiCreateFlashImageFromHexa(File hexaFile) {
	// Only S1 records (16-bit address) are used. Returns null only when the file cannot be opened.
	// A read error ends parsing early, and the partly filled image is still returned.
	int nbCharForProgressBar=0;
	byte mem[]=new byte[memSize];
	// Addresses that no record covers keep the value 0xFF.
	for (int i=0; i<memSize; i++)
		mem[i]=(byte) 0xFF;
		
	FileInputStream reader=null;

		try {
			reader=new FileInputStream(hexaFile);
		} catch (FileNotFoundException e) {
			MainFrame.writeInLog("Can not read file '"+hexaFile.getAbsolutePath()+"'");
			return null;
		}
		// These flags act as a state machine: each character after 'S' moves it forward exactly
		// one step.
		boolean lineBegin1Found=false;
		boolean lineBegin2Found=false;
		boolean lineLength1Found=false;
		boolean lineLength2Found=false;
		boolean addr1Found=false;
		boolean addr2Found=false;
		boolean addr3Found=false;
		boolean addr4Found=false;

		int lineLength=-1;
		int addrBegin=-1;
		int dataPos=0;
		int dataFound=0;
		int data=0;

		int readChar=-1;
		
		nbCharForProgressBar++;
		barPanel.setProgressValue(nbCharForProgressBar);
		
		try {
			readChar=reader.read();	
		} catch (IOException e1) {
			MainFrame.writeInLog("Can not read a char in the file '"+hexaFile.getAbsolutePath()+"'");
			readChar=-1;
		}		
		// A read error sets readChar to -1, which ends this loop.
		while ((readChar!=-1)) {
			if (lineBegin1Found==false) {
				// Characters between records, including line breaks, are skipped. Every field is
				// reset at each 'S'.
				if (readChar=='S') {
					lineBegin1Found=true;
					lineBegin2Found=false;
					lineLength1Found=false;
					lineLength2Found=false;
					addr1Found=false;
					addr2Found=false;
					addr3Found=false;
					addr4Found=false;
					lineLength=-1;
					addrBegin=-1;
					dataPos=0;
					dataFound=0;
					data=0;
				}
			} else {
				if (lineBegin1Found==true) {
					if (lineBegin2Found==false) {
						if (readChar=='1') {
							lineBegin2Found=true;
						} else {
							// Other record types (S0, S9, ...) are dropped at their second
							// character, and scanning resumes at the next 'S'.
							lineBegin1Found=false;
						}
					} else {
						if (lineLength1Found==false) {
							lineLength1Found=true;
							lineLength=intValueFromHexaChar(readChar);
						} else {
							if (lineLength2Found==false) {
								lineLength2Found=true;
								// The count includes the two address bytes and the checksum byte,
								// so 3 is subtracted to leave data bytes only. For example, "S113"
								// gives 0x13 = 19, which leaves 16.
								lineLength=(lineLength*16+intValueFromHexaChar(readChar)-3);
							} else {
								if (addr1Found==false) {
									addr1Found=true;
									// Four hex digits make the address. For example, "1A2B" gives
									// 0x1A2B.
									addrBegin=intValueFromHexaChar(readChar);
								} else {
									if (addr2Found==false) {
										addr2Found=true;
										addrBegin=(addrBegin*16+intValueFromHexaChar(readChar));
									} else {
										if (addr3Found==false) {
											addr3Found=true;
											addrBegin=(addrBegin*16+intValueFromHexaChar(readChar));
										} else {
											if (addr4Found==false) {
												addr4Found=true;
												addrBegin=(addrBegin*16+intValueFromHexaChar(readChar));
											} else {		
												if (dataPos<lineLength) {
													dataFound++;
													data=(data*16+intValueFromHexaChar(readChar));
													// Two digits make one byte, which is stored after
													// the second digit. For example, "3F" stores 0x3F at
													// addrBegin+dataPos.
													if ((dataFound & 0x01)==0) {
														mem[addrBegin+dataPos]=(byte) data;
														dataPos++;
														dataFound=0;
														data=0;
													}
												} else {
													// The first checksum character ends the record
													// without checking it. The rest of the line is
													// skipped until the next 'S'.
													lineBegin1Found=false;
												}										
											}
										}
									}
								}
							}						
						}
					}
					
				}
			}
			
			// to hardworking !
			nbCharForProgressBar++;
			// The progress value counts one per character read, which matches the maximum the
			// caller sets to the file length.
			barPanel.setProgressValue(nbCharForProgressBar);
			
			try {
				readChar=reader.read();
			} catch (IOException e1) {
				MainFrame.writeInLog("Can not read a char in the file '"+hexaFile.getAbsolutePath()+"'");
				readChar=-1;
			}
		}
		try {
			reader.close();
		} catch (IOException e1) {
			// A close failure is only logged, and the image is still returned.
			String msg = res.getString("Can_not_close")+hexaFile.getAbsolutePath()+"'";
			MainFrame.writeInLog(msg);
		}
	return mem;
}



//---------------------------------------------------------------------------//
// It creates the flash memory of the micro-controller                       //
//---------------------------------------------------------------------------//
/**
	* Flash memory image being created
	* @return null if server successfully completed, a transcript of its execution in case of failure
	*/
private String hitachiCreateFlashMemoryImage() {
	//	TIME FOR MEMORY IMAGE
	if (MainFrame.isCurrentFileTypeCrypted) {
		String msg;
		msg="The file is crypted";
		MainFrame.writeInLog(msg);
		
		int i;
		// If no entry's name matches cfgMicro.manufacturer, the loop ends with i equal to the
		// array length.
		for (i=0;i<MainFrame.data.configFileProgram.length;i++) {
			if (MainFrame.data.configFileProgram[i].name.equals(cfgMicro.manufacturer))
				break;
		}
		
		if (i==MainFrame.data.configFileProgram.length)
			return res.getString("The_crypt_mode__");
			
		if (!MainFrame.data.configFileProgram[i].flashCryptType.equals("hitachi_flash"))
			return res.getString("The_crypt_mode3__");
		
		// The progress maximum is set to the file size in bytes before reading starts.
		barPanel.changeMaxValue((int) MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType].length(),cfgMicro.fieldName[2]);
		memImageFlash=hitachiCreateFlashImageFromCrypted(MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType]);
		
	} else {
		String msg;
		msg="The file is not crypted";
		MainFrame.writeInLog(msg);
		
		barPanel.changeMaxValue((int) MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].length(),cfgMicro.fieldName[2]);
		memImageFlash=hitachiCreateFlashImageFromHexa(MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType]);
	}
	// A null image means the file could not be opened. The message names the file that was chosen.
	if (memImageFlash==null) {
		// report the file that was actually read
		File usedFile=MainFrame.isCurrentFileTypeCrypted
				? MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType]
				: MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType];
		return res.getString("The_flash_mem")+usedFile.getAbsolutePath()+"'";
	}
	return null;
}




//---------------------------------------------------------------------------//
// It sends the flash memory image                                           //
//---------------------------------------------------------------------------//
/**
	* Message sent via the port of the computer to the micro-controller containing the flash memory image
	* @return null if server successfully completed, a transcript of its execution in case of failure
	*/
private String hitachiSendFlash() {
	// The image is sent as 16-byte frames, and a remainder under 16 bytes is not sent. For
	// example, 32768 bytes gives 2048 frames.
	int			nbFrame=memImageFlash.length/16;
	barPanel.changeMaxValue(nbFrame,cfgMicro.fieldName[3]);
	
	String		msg=null;

	int 		posOfCharInData=0;
	int			currAddress=0;
	String 		answer;
	byte 		checksum;
	
	int 		addition;
	int			additionInit;
	int 		byteArrayLength;
	
	byte[] 		byteArrayToSend=null;
	
	// Cste for the transmission
	byteArrayLength=26;
	// Frame layout (26 bytes): [0]=0x2A, [1]=26, [2]=0x50, [3..4]=0, [5..6]=address, [7]=0x01,
	// [8]=16, [9..24]=data, [25]=checksum. additionInit holds the sum of the fixed bytes, so each
	// frame adds only its address and data.
	additionInit=0;
	byteArrayToSend=new byte[byteArrayLength];
	byteArrayToSend[0]=(byte) 0x2A;
	additionInit+=0x2A;
	byteArrayToSend[1]=(byte) byteArrayLength;
	additionInit+=byteArrayToSend[1];
	byteArrayToSend[2]=(byte) 0x50;
	additionInit+=byteArrayToSend[2];
	byteArrayToSend[7]=(byte) 0x01; // Where do you write
	additionInit+=0x01;
	byteArrayToSend[8]=(byte) 0x10; // Nb of bytes to write
	additionInit+=0x10;
	

	for (int pos=0;pos<nbFrame;pos++) {
	
		barPanel.setProgressValue(pos);
		
		addition=additionInit;
		currAddress=pos*16;
		// Both bytes are zero, so they add nothing to the checksum.
		byteArrayToSend[3]=(byte) 0x00; //PRG_SECTOR
		byteArrayToSend[4]=(byte) 0x00; //PRG_BYTES
		
		//Hitachi -> 2 bytes
		int mult=1;
		// The loop leaves mult at 256, so the address goes high byte first into [5] and [6]. For
		// example, frame 3 gives address 48, which is sent as 0x00, 0x30.
		for (int i=1;i<2;i++) mult*=256;
		int rem=currAddress;
		for (int tmpIndex=0;tmpIndex<2;tmpIndex++) {
			byteArrayToSend[5+tmpIndex]=(byte) (rem/mult);
			addition+=byteArrayToSend[5+tmpIndex];
			rem=rem % mult;
			mult/=256;
		}
			
		for (int i=0; i<16; i++) {
			byteArrayToSend[9+i]=memImageFlash[currAddress+i];
			addition+=byteArrayToSend[9+i];
		}
		// The checksum is the low 8 bits of the sum of bytes 0..24. Bytes are signed, but % 256
		// and the byte cast both keep the low 8 bits, so the result is the same.
		byteArrayToSend[byteArrayLength-1]=(byte) (addition % 256);
		
		// The same buffer is reused for every frame, and each frame waits for a 4-byte reply.
		answer=port.handleMessage(byteArrayToSend,false,cfgMicro.timeOut,true, 4);
		
		// Any missing or wrong reply stops the transfer, and later frames are not sent.
		if (answer==null)
			return res.getString("no_answer_received_flash__")+pos;
		byte[] byteAnswer=answer.getBytes();
		if (byteAnswer[0]==(byte) 0x2A) {
		
		} else {
			return res.getString("answer_does_not_start_");
		}
		if (byteAnswer[1]==4) {
		
		} else {
			return res.getString("size_answered__");
		}
		if (byteAnswer[2]==(byte) 0x41) {
		} else {
			return res.getString("type__")+Byte.toString(byteAnswer[2])+res.getString("_not_expected");
		}
		// The expected checksum is 0x2A+0x04+0x41 = 0x6F.
		checksum=(byte) (0x2A+4+0x41) ;
		if (byteAnswer[3]==checksum) {
		} else {
			return res.getString("checksum_answered__");
		}
	
	}

	// msg is never assigned, so success returns null.
	return msg;
}

//---------------------------------------------------------------------------//
// It processes checksum                                                     //
//---------------------------------------------------------------------------//
/**
 	* Byte array including control character
 	* @param array byte array including control character for which it will be define control
 	*/
private byte[] texasChecksum(byte[] array) {
	// The array length must be even. Its last two bytes are the checksum slot and are left out of
	// the calculation.
	byte[] checksum=new byte[2];
	checksum[0]=(byte) 0x00;
	checksum[1]=(byte) 0x00;
	
	// check if array is even
	if ((array.length%2)==1) {
		MainFrame.writeInLog("Can not define checksum");
		return null;
	}
	
	// calculate checksum
	int checksumL=0;
	int checksumH=0;
	// Even-index bytes are XORed into the low result and odd-index bytes into the high result,
	// over all pairs except the last. For example, a 10-byte array uses bytes 0..7.
	for (int i=0; i<array.length/2-1;i++) {
		checksumL=checksumL ^ array[2*i];
		checksumH=checksumH ^ array[2*i+1];
	}
	
	// invert bit per bit
	checksum[0]=(byte) ~checksumL;
	checksum[1]=(byte) ~checksumH;
	
	return checksum;
}

//---------------------------------------------------------------------------//
// Initiate the synchronisation                                               //
//---------------------------------------------------------------------------//

private String texasSynchro() {
	// One byte is sent and one is read back: 0x90 means success and 0xA0 means synchronisation
	// failed. The other TEXAS commands call this before each frame.
	byte toSend=(byte) 0x80;
	int rcv=port.handleMessage(toSend,false,cfgMicro.timeOut,true);
	if (rcv==0xA0)
		return res.getString("can_not_synchron");
	else if (rcv==0x90)
		return null;
	else
		return res.getString("The_micro_answer__")+ rcv + res.getString("_is_not_defined");
}

//---------------------------------------------------------------------------//
// Send the password for the TEXAS INSTRUMENT                                //
//---------------------------------------------------------------------------//

private String texasSendPwd(byte[] pwd) {
	// The password must be exactly 32 bytes.
	if (pwd.length!=32)
		return res.getString("The_passwd_is");
		
	String returnMsg=texasSynchro();
	if (returnMsg!=null)
		return returnMsg;
	
	byte[] answer;
		
	// init datas
	int byteArrayLength=42;
	// The frame has an 8-byte header, 32 password bytes and a 2-byte checksum, for 42 bytes in
	// all.
	byte[] byteArrayToSend=new byte[byteArrayLength];
	byteArrayToSend[0]=(byte) 0x80; // constante for texas PC_PW
	byteArrayToSend[1]=(byte) 0x10; // PC_PW
	byteArrayToSend[2]=(byte) 0x24; // PC_PW
	byteArrayToSend[3]=(byte) 0x24; // PC_PW
	byteArrayToSend[4]=(byte) 0x00; // PC_PW
	byteArrayToSend[5]=(byte) 0x00; // PC_PW
	byteArrayToSend[6]=(byte) 0x00; // PC_PW
	byteArrayToSend[7]=(byte) 0x00; // PC_PW
	for (int i=0;i<16;i++) {
		byteArrayToSend[8+2*i]=pwd[2*i];
		byteArrayToSend[9+2*i]=pwd[2*i+1];
	}

	// The checksum is computed while the last two bytes are still zero, and texasChecksum leaves
	// them out anyway.
	byte[] checksum=texasChecksum(byteArrayToSend);

	if (checksum==null)
		return res.getString("Can_not_def_checksum");

	byteArrayToSend[byteArrayLength-2]=checksum[0];
	byteArrayToSend[byteArrayLength-1]=checksum[1];
	String tmpTrace="";
	// Bytes are logged as signed decimal values.
	for (int i=0;i<byteArrayToSend.length; i++) {
		tmpTrace+=byteArrayToSend[i]+" ";
	}

	MainFrame.writeInLog("TexasSendPwd : '"+tmpTrace+"'");
	
	// Exactly one reply byte is expected, with the same codes as texasSynchro.
	answer=port.handleMessageB(byteArrayToSend,false,cfgMicro.timeOut,true,1);	
	
	if (answer==null)
		return res.getString("_no_ans_to_pwd");
	if (answer.length!=1)
		return res.getString("answer_received__")+answer+res.getString("_too_long__")+answer.length+")";
	byte ans=answer[0];
	if (ans==(byte) 0xA0)
		return res.getString("The_micro_ans_error");
	else if (ans==(byte) 0x90)
		return null;
	else
		return res.getString("The_micro_answer__")+ ans + res.getString("_is_not_defined");
}


//---------------------------------------------------------------------------//
// Send the PC_MCUB for the TEXAS INSTRUMENT                                 //
//---------------------------------------------------------------------------//

private String texasSendPcPos(byte[] pos) {
	// Exactly two bytes are required.
	if (pos.length!=2)
		return res.getString("The_pos_len_bad");
		
	String returnMsg=texasSynchro();
	if (returnMsg!=null)
		return returnMsg;
	
	byte[] answer;
		
	// init datas
	int byteArrayLength=10;
	// The frame has an 8-byte header and a 2-byte checksum.
	byte[] byteArrayToSend=new byte[byteArrayLength];
	byteArrayToSend[0]=(byte) 0x80; // constante for texas
	byteArrayToSend[1]=(byte) 0x1A;
	byteArrayToSend[2]=(byte) 0x04;
	byteArrayToSend[3]=(byte) 0x04;
	// pos[1] is sent before pos[0].
	byteArrayToSend[4]=(byte) pos[1];
	byteArrayToSend[5]=(byte) pos[0];
	byteArrayToSend[6]=(byte) 0x00;
	byteArrayToSend[7]=(byte) 0x00;

	byte[] checksum=texasChecksum(byteArrayToSend);

	if (checksum==null)
		return res.getString("Can_not_def_checksum");

	byteArrayToSend[byteArrayLength-2]=checksum[0];
	byteArrayToSend[byteArrayLength-1]=checksum[1];
	String tmpTrace="";
	for (int i=0;i<byteArrayToSend.length; i++) {
		tmpTrace+=byteArrayToSend[i]+" ";
	}

	MainFrame.writeInLog("TexasSendPcPos : '"+tmpTrace+"'");
	
	answer=port.handleMessageB(byteArrayToSend,false,cfgMicro.timeOut,true,1);	
	
	if (answer==null)
		return res.getString("_no_ans_to_pwd");
	if (answer.length!=1)
		return res.getString("answer_received__")+answer+res.getString("_too_long__")+answer.length+")";
	byte ans=answer[0];
	if (ans==(byte) 0xA0)
		return res.getString("The_micro_ans_error");
	else if (ans==(byte) 0x90)
		return null;
	else
		return res.getString("The_micro_answer__")+ ans + res.getString("_is_not_defined");
}


//---------------------------------------------------------------------------//
// Run the Bootstrap loader by reseting the micro-controller                                //
//---------------------------------------------------------------------------//
/**
 	* In case of failure a transcript of its execution
 	*/
private String texasRunBootstrap() {
	
	//Allume et eteint un port serie
	try {
		// Reset sequence: DTR on, RTS on, 250 ms, DTR off, RTS off, RTS on, RTS off, DTR on, RTS
		// on, 250 ms, then flush. Any failure returns at once and leaves the lines as they were
		// last set.
		port.port.setDTR(true); // Mime
	} catch (IOException e) {
		String msg=res.getString("error_set_DTR")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
	}
	try {
		port.port.setRTS(true); // Reset
	} catch (IOException e) {
		String msg=res.getString("error_set_RTS")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
	}
	try {
		Thread.currentThread();
		Thread.sleep(250);
	} catch (InterruptedException e) {
		String msg=res.getString("error_sleep")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
	}
    try {
		port.port.setDTR(false);
    } catch (IOException e) {
		String msg=res.getString("error_set_DTR")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
	}
    try {
    	Thread.currentThread();
		// This asks for 2000 ns (2 µs). The real pause depends on the JVM and OS timer.
		Thread.sleep(0,2000);
	} catch (InterruptedException e) {
		String msg=res.getString("error_sleep")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;		
	}
    try {
		port.port.setRTS(false);
	} catch (IOException e) {
		String msg=res.getString("error_set_RTS")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
    }
     try {
    	Thread.currentThread();
		Thread.sleep(0,2000);
	} catch (InterruptedException e) {
		String msg=res.getString("error_sleep")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;		
	}   
   	try {
		port.port.setRTS(true);
	} catch (IOException e) {
		String msg=res.getString("error_set_RTS")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
    }
     try {
    	Thread.currentThread();
		Thread.sleep(0,2000);
	} catch (InterruptedException e) {
		String msg=res.getString("error_sleep")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;		
	}   
   	try {
		port.port.setRTS(false);
	} catch (IOException e) {
		String msg=res.getString("error_set_RTS")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
    }
     try {
    	Thread.currentThread();
		Thread.sleep(0,2000);
	} catch (InterruptedException e) {
		String msg=res.getString("error_sleep")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;		
	}   
   try {
		port.port.setDTR(true);
	} catch (IOException e) {
		String msg=res.getString("error_setDTR")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
    }
     try {
    	Thread.currentThread();
		Thread.sleep(0,2000);
	} catch (InterruptedException e) {
		String msg=res.getString("error_sleep")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;		
	}  
  	try {
		port.port.setRTS(true);
	} catch (IOException e) {
		String msg=res.getString("error_set_RTS")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
    }
   try {
    	Thread.currentThread();
		Thread.sleep(250);
	} catch (InterruptedException e) {
		String msg=res.getString("error_sleep")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;		
	} 
	try {
		// Both buffers are emptied after the reset, before the first command is sent.
		port.port.rxFlush();
	} catch (IOException e) {
		String msg=res.getString("error_rxFlush")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
    }
	try {
		port.port.txFlush();
	} catch (IOException e) {
		String msg=res.getString("error_txFlush")+e.getMessage();
		MainFrame.writeInLog(msg);
		return msg;
    }
	
	return null;
}

}
