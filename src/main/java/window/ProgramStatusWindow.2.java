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
 * Window that programs an Atmel micro through the MtcPort and shows progress in barPanel.
 */
public class ProgramStatusWindow extends WindowPattern implements ActionListener
{
	private ResourceBundle res;

	// communication port 
	private MtcPort port = null;

	// configuration for that deal with micro
	private ConfigMicroProgram cfgMicro = null;

	// result of ATM?
	private String microTypeFound = null;

	// memory image of flash memory
	private byte[] memImageFlash = null;

	// size of flash memory
	private int memSize = -1;

	// Size of the buffer
	private int bufSize = -1;

	// total length of the data field
	private int dataFieldLength;

	// total length of the address field
	private int addrFieldLength;

	// window for progress bar
	private ProgressBarPanel barPanel = null;

	/** ************************************************************************
	 *
	 *
	 *                 atmel programmer
	 *
	 *
	 */
	// function that set microTypeFound
	private String atmelAskType()
	{
		// check that the ask micro command exists
		int pos = MainFrame.FindValue("- ask micro -", cfgMicro.fieldKeyword);
		if(pos==-1)
		{
			String msg=res.getString("No_command_found_ask_type");
			MainFrame.writeInLog(msg);
			return msg;
		}

		// ask the micro type
		String answer=port.handleMessage("ATM?", true, cfgMicro.timeOut, true);
		if(answer==null)
		{
			String msg = res.getString("can_not_get_micro");
			return msg;
		}
		else
		{
			int ans=0;

			// but only the first line of the answer
			int beginType = answer.indexOf(':');
			int posEnd=answer.indexOf('\r');
			String line;
			if(posEnd!=-1) line=answer.substring(0, posEnd);
			else line=answer;

			// put the line in microTypeFound
			if(beginType!=-1)
			{
				// Keeps the text from two chars after the first ':', e.g. "Type: abc" gives "abc".
				// Without a ':' microTypeFound is left unchanged and null is still returned.
				microTypeFound = line.substring(beginType+2).trim();
				MainFrame.writeInLog("The micro type found is '"+microTypeFound+"'");
			}
		}
		// null means success. Any other return is a message for the user.
		return null;
	}

	// function that returns flash memory image from crypted file
	private byte[] atmelCreateFlashImageFromCrypted(File f)
	{
		int nbCharForProgressBar=0;

		// for the flash memory image
		byte[] mem = new byte[memSize];
		// Bytes that no record writes stay 0xFF.
		for(int i=0; i<memSize; i++) mem[i]=(byte)0xff;

		// for the file in file system
		FileInputStream input = null;
		try { input = new FileInputStream(f); }
		catch(FileNotFoundException e)
		{
			MainFrame.writeInLog("Can not read file '"+f.getAbsolutePath()+"'");
			return null;
		}

		// read the file
		int readChar = -1;

		// set the progress bar
		nbCharForProgressBar=nbCharForProgressBar+1;
		barPanel.setProgressValue(nbCharForProgressBar);
		try { readChar = input.read(); }
		catch(IOException e)
		{
			MainFrame.writeInLog("Can not read a char in the file '"+f.getAbsolutePath()+"'");
			readChar=-1;
		}

		int dataLength=-1;
		int addr=-1;
		int dataPos=0;
		boolean dataLengthFound=false;
		boolean addr1Found=false;
		boolean addr2Found=false;
		// A record is a non-zero length byte, a big-endian two byte address, then that many data
		// bytes. Zero length bytes between records are skipped. Example: 03 12 34 then three bytes
		// fills 0x1234 to 0x1236. Address plus length must stay below memSize.
		while(readChar!=-1)
		{
			// data length found
			if(!dataLengthFound)
			{
				dataLength=readChar;
				if(dataLength!=0) dataLengthFound=true;
			}

			// 1st part of the addr found
			else if(!addr1Found)
			{
				addr=readChar;
				addr1Found=true;
			}

			// 2nd part of the addr found
			else if(!addr2Found)
			{
				addr=256*addr+readChar;
				addr2Found=true;
			}

			// data
			else if(dataPos<dataLength)
			{
				mem[addr+dataPos]=(byte)(readChar);
				dataPos++;
				if(dataPos==dataLength)
				{
					dataLength=-1;
					dataLengthFound=false;
					addr=-1;
					addr1Found=false;
					addr2Found=false;
					dataPos=0;
				}
			}

			// set the progress bar
			nbCharForProgressBar=nbCharForProgressBar+1;
			barPanel.setProgressValue(nbCharForProgressBar);
			try { readChar = input.read(); }
			catch(IOException e)
			{
				MainFrame.writeInLog("Can not read a char in the file '"+f.getAbsolutePath()+"'");
				readChar=-1;
			}
		}
		try { input.close(); }
		catch(IOException e)
		{
			String msg=res.getString("Can_not_close")+f.getAbsolutePath()+"'";
			MainFrame.writeInLog(msg);
		}

		return mem;
	}

	// function that converts an hexa char into int
	private int intValueFromHexaChar(int c)
	{
		int val=0;

		// ASCII '0'..'9', 'A'..'F' and 'a'..'f' map to 0..15, e.g. 'C' (67) gives 12. Any other
		// char ends the whole program with status 2.
		if((c>47)&&(c<58)) val = c-48;
		else if((c>64)&&(c<71)) val = c-55;
		else if((c>96)&&(c<103)) val = c-87;
		else
		{
			MainFrame.writeInLog("Bad char to write an hexa number");
			System.exit(2);
		}
		return val;
	}

	// function that returns flash memory image from hexadecimal file
	private byte[] atmelCreateFlashImageFromHexa(File f)
	{
		int nbCharForProgressBar=0;

		// for the flash memory image
		byte[] mem = new byte[memSize];
		for(int i=0; i<memSize; i++) mem[i]=(byte)0xff;

		// for the file in file system
		FileInputStream input = null;
		try { input = new FileInputStream(f); }
		catch(FileNotFoundException e)
		{
			MainFrame.writeInLog("Can not read file '"+f.getAbsolutePath()+"'");
			return null;
		}

		// read the file

		// line found flags
		boolean lineBeginFound=false;
		boolean lineLength1Found=false;
		boolean lineLength2Found=false;
		boolean addr1Found=false;
		boolean addr2Found=false;
		boolean addr3Found=false;
		boolean addr4Found=false;

		// others
		int lineLength=-1;
		int addrBegin=-1;
		int pass=0;
		int dataPos=0;

		// two hexa chars make one data byte
		int dataFound=0;
		int data=0;

		int readChar = -1;

		// set the progress bar
		nbCharForProgressBar=nbCharForProgressBar+1;
		barPanel.setProgressValue(nbCharForProgressBar);
		try { readChar = input.read(); }
		catch(IOException e)
		{
			MainFrame.writeInLog("Can not read a char in the file '"+f.getAbsolutePath()+"'");
			readChar=-1;
		}

		// Reads Intel HEX: ':' then two length digits, four address digits, two record type digits
		// and the data pairs. Example: ":0300300002337A1E" writes 02 33 7A at 48, 49 and 50. Only
		// 16-bit addresses are used.
		while(readChar != -1)
		{
			// beginning of a line
			if((readChar==':')&&(!lineBeginFound))
			{
				lineBeginFound=true;
				lineLength1Found=false;
				lineLength2Found=false;
				addr1Found=false;
				addr2Found=false;
				addr3Found=false;
				addr4Found=false;
				lineLength=-1;
				addrBegin=-1;
				pass=0;
				dataPos=0;
				dataFound=0;
				data=0;
			}

			else if(lineBeginFound)
			{
				// line length
				if(!lineLength1Found)
				{
					lineLength1Found=true;
					lineLength=intValueFromHexaChar(readChar);
				}

				else if(!lineLength2Found)
				{
					lineLength2Found=true;
					lineLength=lineLength*16+intValueFromHexaChar(readChar);
				}

				// line addr
				else if(!addr1Found)
				{
					addr1Found=true;
					addrBegin=intValueFromHexaChar(readChar);
				}

				else if(!addr2Found)
				{
					addr2Found=true;
					addrBegin=addrBegin*16+intValueFromHexaChar(readChar);
				}

				else if(!addr3Found)
				{
					addr3Found=true;
					addrBegin=addrBegin*16+intValueFromHexaChar(readChar);
				}

				else if(!addr4Found)
				{
					addr4Found=true;
					addrBegin=addrBegin*16+intValueFromHexaChar(readChar);
				}

				// record type, skipped
				else if(pass<2) pass++;

				// data
				else if(dataPos<lineLength)
				{
					dataFound++;
					data=data*16+intValueFromHexaChar(readChar);
					if(dataFound>1)
					{
						mem[addrBegin+dataPos]=(byte)data;
						dataPos++;
						dataFound=0;
						data=0;
					}
				}

				// end of the line
				else lineBeginFound=false;
			}

			// set the progress bar
			nbCharForProgressBar=nbCharForProgressBar+1;
			barPanel.setProgressValue(nbCharForProgressBar);
			try { readChar = input.read(); }
			catch(IOException e)
			{
				MainFrame.writeInLog("Can not read a char in the file '"+f.getAbsolutePath()+"'");
				readChar=-1;
			}
		}
		try { input.close(); }
		catch(IOException e)
		{
			String msg=res.getString("Can_not_close")+f.getAbsolutePath()+"'";
			MainFrame.writeInLog(msg);
		}
		return mem;
	}

	// function that set the memory image
	private String atmelCreateFlashMemoryImage()
	{
		// found the Crypted file
		MainFrame.writeInLog("ProgramStatusWindow::createFlashMemoryImage");
		if(MainFrame.isCurrentFileTypeCrypted)
		{
			// write a message
			MainFrame.writeInLog("The file is crypted");

			// check if the config is rights
			int i=0;
			// The configFileProgram entry is matched by manufacturer name, and its flashCryptType
			// must be "atmel_flash".
			while((i< MainFrame.data.configFileProgram.length)&&
			!MainFrame.data.configFileProgram[i].name.equals(cfgMicro.manufacturer)) i++;
			if(i== MainFrame.data.configFileProgram.length) return res.getString("The_crypt_mode__");
			if(!MainFrame.data.configFileProgram[i].flashCryptType.equals("atmel_flash")) return res.getString("The_crypt_mode1__");

			// create the memory
			memImageFlash=atmelCreateFlashImageFromCrypted(MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType]);
		}
		else
		{
			// write a message
			MainFrame.writeInLog("The file is not crypted");

			// create the memory image
			memImageFlash=atmelCreateFlashImageFromHexa(MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType]);
		}

		// if problem with the memory image
		if(memImageFlash==null)
		{
			File failedFile = MainFrame.isCurrentFileTypeCrypted
					? MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType]
					: MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType];
			return res.getString("The_flash_mem")+failedFile.getAbsolutePath()+"'";
		}

		return null;
	}

	// function that send information to the micro
	private String atmelSendFlash()
	{
		MainFrame.writeInLog("ProgramStatusWindow::atmelSendFlash");

		// check that the send flash command exists
		int pos=MainFrame.FindValue("- send flash -", cfgMicro.fieldKeyword);
		if(pos==-1)
		{
			String msg= res.getString("No_command_found_send_flash");
			MainFrame.writeInLog(msg);
			return msg;
		}

		// initialise the command, data field length and address field length
		String tmpCmd;
		// Images below 65536 bytes use "ATe" with a one byte length and a two byte address. Larger
		// ones use "ATn" with two and three bytes, since addresses from 65536 up need a third
		// byte.
		if(memSize<65536)
		{
			tmpCmd="ATe";
			dataFieldLength=1;
			addrFieldLength=2;
		}
		else
		{
			tmpCmd="ATn";
			dataFieldLength=2;
			addrFieldLength=3;
		}
		byte[] cmd = tmpCmd.getBytes();
		byte[] msg = new byte[cmd.length+dataFieldLength+addrFieldLength+bufSize];
		for(int i=0; i<cmd.length; i++) msg[i]=cmd[i];

		// complete the command with the buffer size
		int mult=1;
		// The length is written big-endian, e.g. bufSize 128 with ATe gives the single byte 0x80.
		// bufSize must fit in dataFieldLength bytes.
		for(int i=1; i<dataFieldLength; i++) mult*=256;
		int tmpIndex=0;
		int rem=bufSize;
		while(tmpIndex<dataFieldLength)
		{
			msg[cmd.length+tmpIndex]=(byte)(rem/mult);
			tmpIndex++;
			rem=rem%mult;
			mult/=256;
		}

		// send the data
		boolean rightAnswer, allFF;
		String tmp, answer, ans, bStr;
		int nbTry, dat, currAddr;
		// Only whole blocks are sent, so bytes past the last multiple of bufSize never leave the
		// image.
		for(int nb=0; nb<memSize/bufSize; nb++)
		{
			// complete the command with the addr
			currAddr=nb*bufSize;
			mult=1;
			for(int i=1; i<addrFieldLength; i++) mult*=256;
			tmpIndex=0;
			rem=currAddr;
			while(tmpIndex<addrFieldLength)
			{
				msg[cmd.length+dataFieldLength+tmpIndex]=(byte)(rem/mult);
				tmpIndex++;
				rem=rem%mult;
				mult/=256;
			}

			// actualize the array of bytes with the data
			allFF=true;
			for(dat=0; dat<bufSize; dat++)
			{
				if(memImageFlash[(nb*bufSize)+dat]!=(byte)0xff) allFF=false;
				barPanel.setProgressValue((nb*bufSize)+dat);
				msg[dat+cmd.length+dataFieldLength+addrFieldLength]=memImageFlash[(nb*bufSize)+dat];
			}

			// A block that is all 0xFF matches the fill of the image and is skipped without
			// contacting the micro.
			if(!allFF)
			{
				// send the message and check the answer
				tmp="";
				for(int i=0; i<msg.length; i++)
				{
					// toHexString of a negative byte gives eight digits, e.g. "ffffff80", so only
					// the last two are kept.
					bStr=Integer.toHexString(msg[i]);
					if(bStr.length()==1) tmp=tmp+"0"+bStr;
					else if(bStr.length()>2) tmp=tmp+bStr.substring(bStr.length()-2);
					else tmp=tmp+bStr;
				}
				MainFrame.writeInLog("Msg sentNow : '"+tmp+"'");
				answer=port.handleMessage(msg, false, cfgMicro.timeOut, true);
				if(answer==null) rightAnswer=false;
				else
				{
					ans=cfgMicro.answer;
					// The reply only has to start with cfgMicro.answer. An empty expected answer
					// never counts as right.
					if((answer.length()>=ans.length())&&(ans.length()>0)) rightAnswer=answer.substring(0, ans.length()).equals(ans);
					else rightAnswer=false;
				}
				// Counting the first send, a failing block is sent at most four times.
				nbTry=1;	

				// if the answer is not right, we retry 3 times
				while(!rightAnswer&&(nbTry<4))
				{
					answer=port.handleMessage(msg, false, cfgMicro.timeOut, true);
					if(answer==null) rightAnswer=false;
					else
					{
						ans=cfgMicro.answer;
						if((answer.length()>=ans.length())&&(ans.length()>0)) rightAnswer=answer.substring(0, ans.length()).equals(ans);
						else rightAnswer=false;
					}
					nbTry++;
					MainFrame.writeInLog("Retry, nbTry = "+nbTry);
				}
				if(!rightAnswer)
				{
					if(answer==null) return res.getString("_no_reply");
					else return answer;
				}
			}
			else
			{
				MainFrame.writeInLog("Do not send FF line");
			}
		}

		// erase flash image
		memImageFlash=null;

		return null;
	}

	// function that sends eeprom data to the micro
	private String atmelSendEepromFromCrypted(File f)
	{
		MainFrame.writeInLog("ProgramStatusWindow::sendEepromFromCrypted");
		int nbCharForProgressBar=0;

		// for the file in file system
		FileInputStream input = null;
		try { input = new FileInputStream(f); }
		catch(FileNotFoundException e)
		{
			String msgE=res.getString("Can_not_read_file")+f.getAbsolutePath()+"'";
			MainFrame.writeInLog(msgE);
			return msgE;
		}	

		// the line being built
		String line=":";

		// value removed from each byte to decrypt it, increasing along a line
		int cryptAdded=1;

		// prepare the carriage return
		byte[] crBytes={(byte)13};
		String cr=new String(crBytes);

		// read the file
		int readChar = -1;

		// set the progress bar
		nbCharForProgressBar=nbCharForProgressBar+1;
		barPanel.setProgressValue(nbCharForProgressBar);
		try { readChar = input.read(); }
		catch(IOException e)
		{
			MainFrame.writeInLog("Can not read a char in the file '"+f.getAbsolutePath()+"'");
			readChar=-1;
		}

		int dataLength=-1;
		int dataPos=0;
		boolean dataLengthFound=false;
		boolean addr1Found=false;
		boolean addr2Found=false;
		boolean lastLineFound=false;
		boolean allFF=true;
		String tmp;
		while(readChar!=-1)
		{
			// data length found
			if(!dataLengthFound)
			{
				// Each byte is decrypted by subtracting cryptAdded, which starts at 1 on every
				// record and grows by one per byte, a zero length byte included. Example: stored
				// bytes 03 02 13 AF D2 decode to length 2, address 0x0010, data AB CD.
				dataLength=readChar-(cryptAdded++);
				if(dataLength!=0)
				{
					dataLengthFound=true;
					tmp=Integer.toHexString(dataLength);
					if(tmp.length()>2) tmp=tmp.substring(tmp.length()-2);
					if(tmp.length()==1) tmp="0"+tmp;
					line=line+tmp;
				}
				else
				{
					MainFrame.writeInLog("dataLength found = 0");
					if(!lastLineFound) lastLineFound=true;
					else MainFrame.writeInLog("The last line has already been sent");
				}
			}

			// 1st part of the addr found
			else if(!addr1Found)
			{
				addr1Found=true;
				// A negative difference prints as eight hex digits, so only the last two are kept,
				// giving the value modulo 256: 0x01 minus 3 becomes "fe".
				tmp=Integer.toHexString(readChar-(cryptAdded++));
				if(tmp.length()>2) tmp=tmp.substring(tmp.length()-2);
				if(tmp.length()==1) tmp="0"+tmp;
				line=line+tmp;
			}

			// 2nd part of the addr found
			else if(!addr2Found)
			{
				addr2Found=true;
				tmp=Integer.toHexString(readChar-(cryptAdded++));
				if(tmp.length()>2) tmp=tmp.substring(tmp.length()-2);
				if(tmp.length()==1) tmp="0"+tmp;
				line=line+tmp+"00";
			}

			// data
			else if(dataPos<dataLength)
			{
				tmp=Integer.toHexString(readChar-(cryptAdded++));
				if(tmp.length()>2) tmp=tmp.substring(tmp.length()-2);
				if((!tmp.equals("FF"))&&(!tmp.equals("ff"))) allFF=false;
				if(tmp.length()==1) tmp="0"+tmp;
				line=line+tmp;
				dataPos++;
				if(dataPos==dataLength)
				{
					dataLength=-1;
					dataLengthFound=false;
					addr1Found=false;
					addr2Found=false;
					dataPos=0;

					if(!allFF)
					{
						// check that the send eeprom command exists
						int pos=MainFrame.FindValue("- send eeprom -", cfgMicro.fieldKeyword);
						if(pos==-1)
						{
							String msg= res.getString("No_command_for_send_eeprom");
							MainFrame.writeInLog(msg);
							return msg;
						}

						// the command or the message
						String cmd="ATW"+line.toUpperCase()+"00"+cr;

						// send the message and check the answer
						String answer=port.handleMessage(cmd, false, cfgMicro.timeOut, true);
						boolean rightAnswer;
						if(answer==null) rightAnswer=false;
						else
						{
							String ans=cfgMicro.answer;
							if((answer.length()>=ans.length())&&(ans.length()>0)) rightAnswer=answer.substring(0, ans.length()).equals(ans);
							else rightAnswer=false;
						}
						// Starting from 0 allows up to five sends in all, one more than for a
						// flash block.
						int nbTry=0;	

						// if the answer is not right, we retry up to 4 times
						while(!rightAnswer&&(nbTry<4))
						{
							answer=port.handleMessage(cmd, false, cfgMicro.timeOut, true);
							if(answer==null) rightAnswer=false;
							else
							{
								String ans=cfgMicro.answer;
								if((answer.length()>=ans.length())&&(ans.length()>0)) rightAnswer=answer.substring(0, ans.length()).equals(ans);
								else rightAnswer=false;
							}
							nbTry++;
							MainFrame.writeInLog("Retry, nbTry = "+nbTry);
						}
						if(!rightAnswer)
						{
							if(answer==null) return res.getString("_no_reply");
							else  return answer;
						}

						allFF=true;
					}
					else MainFrame.writeInLog("Do not send FF line");

					// actualise for the next line
					dataLengthFound=false;
					line=":";
					cryptAdded=1;
				}
			}

			// set the progress bar
			nbCharForProgressBar=nbCharForProgressBar+1;
			barPanel.setProgressValue(nbCharForProgressBar);
			try { readChar = input.read(); }
			catch(IOException e)
			{
				MainFrame.writeInLog("Can not read a char in the file '"+f.getAbsolutePath()+"'");
				readChar=-1;
			}
		}
		try { input.close(); }
		catch(IOException e)
		{
			String msg=res.getString("Can_not_close")+f.getAbsolutePath()+"'";
			MainFrame.writeInLog(msg);
		}

		return null;
	}

}
