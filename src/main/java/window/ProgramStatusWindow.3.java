package window;

import configure.ConfigMicroProgram;
import configure.ConfigModem;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ResourceBundle;

import mtc.MainFrame;

import ports.MtcPort;

public class ProgramStatusWindow extends WindowPattern implements ActionListener
{
	// Constants
	private static final int MAX_TRY_COM = 4;
	private static final long SLEEP_TIME = 250; // in ms

	// Members
	private ResourceBundle res;

	private MtcPort port = null;

	private ConfigMicroProgram cfgMicro = null;

	private int memSize = -1;

	private ProgressBarPanel barPanel = null;

	/**
	 * Sends each Intel-hex-style record of an EEPROM file with "ATW". Returns null on success,
	 * otherwise a message or the modem's reply.
	 */
	private String atmelSendEepromFromHexa(File file)
	{
		int nbCharForProgressBar = 0;
		int pos;
		int nbChar = -1;
		String lenStr;
		int len;
		String cmd = null;
		String msg;
		String msgE;
		String answer;
		FileReader fr = null;
		char buf[] = new char[1];
		boolean rightAnswer;
		int nbTry;
		boolean lineBeginFound = false;
		String line = "";
		boolean allFF = true;

		try
		{
			fr = new FileReader(file);
		} catch (FileNotFoundException e)
		{
			msgE = res.getString("Can_not_read_file") + file.getAbsolutePath()
					+ "'";
			MainFrame.writeInLog(msgE);
			return msgE;
		}

		nbCharForProgressBar++;
		barPanel.setProgressValue(nbCharForProgressBar);

		try
		{
			nbChar = fr.read(buf);
		} catch (IOException e)
		{
			MainFrame
					.writeInLog("Can not read a char in the file '"
							+ file.getAbsolutePath() + "'");
			nbChar = -1;
		}

		while (nbChar != -1)
		{
			// Characters before ':' and the '\n' after '\r' are ignored because lineBeginFound is
			// false at that point.
			if (buf[0] == ':' && !lineBeginFound)
			{
				lineBeginFound = true;
				line += buf[0];
			} else if (buf[0] == '\r')
			{
				// The two hex digits after ':' give the record's data byte count, so ":10..."
				// gives 16. A zero count is never sent.
				lenStr = line.substring(1, 3);
				len = Integer.parseInt(lenStr, 16);
				if (len == 0)
				{
					MainFrame.writeInLog("len == 0 : do not send");
				} else if (allFF)
				{
					MainFrame.writeInLog("Do not send FF line");
				} else
				{
					pos = MainFrame.FindValue("- send eeprom -",
							cfgMicro.fieldKeyword);
					if (pos == -1)
					{
						msg = res.getString("No_command_for_send_eeprom");
						MainFrame.writeInLog(msg);
						return msg;
					}

					// The record is sent uppercased with its '\r' terminator after the "ATW"
					// prefix.
					cmd = "ATW" + line.toUpperCase() + buf[0];
					answer = port.handleMessage(cmd, false, cfgMicro.timeOut,
							true);

					// An answer is accepted only if it starts with cfgMicro.answer. An empty
					// expected answer never matches.
					if (answer == null)
						rightAnswer = false;
					else
						rightAnswer = (answer.length() >= cfgMicro.answer
								.length())
								&& (cfgMicro.answer.length() > 0)
								&& answer.substring(0,
										cfgMicro.answer.length()).equals(
										cfgMicro.answer);

					// After the first send there are up to MAX_TRY_COM more tries, so at most 5
					// sends in total.
					nbTry = 0;
					while (!rightAnswer && (nbTry < MAX_TRY_COM))
					{
						answer = port.handleMessage(cmd, false,
								cfgMicro.timeOut, true);
						if (answer == null)
							rightAnswer = false;
						else
							rightAnswer = (answer.length() >= cfgMicro.answer
									.length())
									&& (cfgMicro.answer.length() > 0)
									&& answer.substring(0,
											cfgMicro.answer.length()).equals(
											cfgMicro.answer);
						nbTry++;
						MainFrame.writeInLog("Retry, nbTry = " + nbTry);
					}
					if (rightAnswer)
					{
						MainFrame.writeInLog("answer received : '" + answer
								+ "' - programming done");
					} else
					{
						if (answer == null)
						{
							answer = res.getString("_no_reply");
						}
						// On failure, the modem's own reply is returned, or the localized no-reply
						// text if there was none.
						return answer;
					}
					// allFF is reset only after a line has been sent.
					allFF = true;
				}
				lineBeginFound = false;
				line = "";
			} else if (lineBeginFound)
			{
				line += buf[0];
				if (buf[0] != (char) 0xFF)
				{
					allFF = false;
				}
			}

			// The progress bar counts every character read, including ignored ones.
			nbCharForProgressBar++;
			barPanel.setProgressValue(nbCharForProgressBar);

			try
			{
				nbChar = fr.read(buf);
			} catch (IOException e)
			{
				MainFrame
						.writeInLog("Can not read a char in the file '"
								+ file.getAbsolutePath() + "'");
				nbChar = -1;
			}
		}

		try
		{
			fr.close();
		} catch (IOException e)
		{
			msg = res.getString("Can_not_close") + file.getAbsolutePath() + "'";
			MainFrame.writeInLog(msg);
		}

		return null;
	}

	private String atmelSendEeprom()
	{
		File eepromFile = null;

		if (MainFrame.isCurrentFileTypeCrypted)
		{
			int i = 0;
			while (i < MainFrame.data.configFileProgram.length)
			{
				if (MainFrame.data.configFileProgram[i].name
						.equals(cfgMicro.manufacturer))
					break;
				i++;
			}
			if (!MainFrame.data.configFileProgram[i].eepromCryptType
					.equals("atmel_eeprom"))
			{
				return res.getString("The_crypt_mode2__");
			}

			eepromFile = MainFrame.eepromCryptedFiles[MainFrame.currentChoiceOfFileType];

			// A missing EEPROM file is not an error, so null is returned as success.
			if (eepromFile == null)
			{
				MainFrame.writeInLog("There is no Eeprom file to send");
				return null;
			}

			MainFrame.writeInLog("The file is crypted");

			return atmelSendEepromFromCrypted(eepromFile);

		} else
		{
			eepromFile = MainFrame.eepromHexaFiles[MainFrame.currentChoiceOfFileType];

			if (eepromFile == null)
			{
				MainFrame.writeInLog("There is no Eeprom file to send");
				return null;
			}

			MainFrame.writeInLog("The file is not crypted");

			return atmelSendEepromFromHexa(eepromFile);
		}

	}

	private String atmelSetFuseByte()
	{
		int pos;
		String cmd;
		byte cmdB[];
		byte msgB[];
		String answer;

		pos = MainFrame.FindValue("- fuse -", cfgMicro.fieldKeyword);

		if (pos == -1)
		{
			String msg = res.getString("No_command_found_fuse");
			MainFrame.writeInLog(msg);
			return msg;
		}

		// We must find the modem in order to obtain the fuses
		ConfigModem cfgMdm = null;
		// Without a connection, the modem config is found by typeModemToProgram. With a
		// connection, it comes from the connected modem's position.
		if (!port.connected)
		{
			int posM = 0;
			for (; posM < MainFrame.data.modemArray.length; posM++)
			{
				String typeCurrent = MainFrame.data.modemArray[posM].type;
				if (typeCurrent.equals(MainFrame.typeModemToProgram))
				{
					cfgMdm = MainFrame.data.modemArray[posM];
					break;
				}
			}
			if (posM == MainFrame.data.modemArray.length)
			{
				String msg = res.getString("Can_not_find_the");
				MainFrame.writeInLog(msg);
				return msg;
			}
		} else
		{
			cfgMdm = MainFrame.data.modemArray[port.modem.getPosInConfig()];
		}

		// The command is five bytes: "ATB", then the high fuse, then the low fuse.
		msgB = new byte[5];
		cmd = "ATB";
		cmdB = cmd.getBytes();
		msgB[0] = cmdB[0];
		msgB[1] = cmdB[1];
		msgB[2] = cmdB[2];

		String tmp = cfgMdm.fuseHigh;
		if (tmp.equals(""))
		{
			tmp = "FF";
		}
		// Only the first two characters of the fuse string are used, so "3C" gives 16*3+12 = 60.
		// An empty fuse string is sent as FF.
		msgB[3] = (byte) (16 * intValueFromHexaChar(tmp.charAt(0)) + intValueFromHexaChar(tmp
				.charAt(1)));

		tmp = cfgMdm.fuseLow;
		if (tmp.equals(""))
		{
			tmp = "FF";
		}
		msgB[4] = (byte) (16 * intValueFromHexaChar(tmp.charAt(0)) + intValueFromHexaChar(tmp
				.charAt(1)));

		answer = port.handleMessage(msgB, true, cfgMicro.timeOut, true);

		if (answer == null)
		{
			String msg = res.getString("can_not_set_secured");

			return msg;
		} else
		{
			boolean rightAnswer = (answer.length() >= cfgMicro.answer.length())
					&& (cfgMicro.answer.length() > 0)
					&& answer.substring(0, cfgMicro.answer.length()).equals(
							cfgMicro.answer);

			if (!rightAnswer)
			{
				String msg = res.getString("The_modem_answered1");
				MainFrame.writeInLog(msg);
				// Here the raw reply is returned, not the localized message.
				return answer;
			} else
			{
				MainFrame.writeInLog("message received : '" + answer
						+ "' - secured bit set");
				return null;
			}
		}
	}

	private String atmelSetSecuredBit()
	{
		String answer;
		String msg;

		// The "ATP" command is sent only when securedChoice is set. Otherwise this returns null.
		if (MainFrame.securedChoice)
		{
			answer = port.handleMessage("ATP", true, cfgMicro.timeOut, true);
			if (answer == null)
			{
				msg = res.getString("can_not_set_secured");

				return msg;

			} else
			{
				boolean rightAnswer = (answer.length() >= cfgMicro.answer
						.length())
						&& (cfgMicro.answer.length() > 0)
						&& answer.substring(0, cfgMicro.answer.length())
								.equals(cfgMicro.answer);

				if (!rightAnswer)
				{
					msg = res.getString("The_modem_answered1");
					MainFrame.writeInLog(msg);
					return msg;
				} else
				{
					MainFrame.writeInLog("message received : '" + answer
							+ "' - secured bit set");
				}
			}
		}

		return null;
	}

	private String atmelUserMode()
	{
		int pos;
		String answer;
		String msg;

		// Look for the command that leaves the program mode
		pos = MainFrame.FindValue("- out of prog -", cfgMicro.fieldKeyword);

		if (pos == -1)
		{
			msg = res.getString("No_command_found_out_prog");
			MainFrame.writeInLog(msg);
			return msg;
		}

		answer = port.handleMessage("ATF", true, cfgMicro.timeOut, true);
		if (answer == null)
		{

			msg = res.getString("can_not_end_prog_mode");
			return msg;

		} else
		{
			boolean rightAnswer = (answer.length() >= cfgMicro.answer.length())
					&& (cfgMicro.answer.length() > 0)
					&& answer.substring(0, cfgMicro.answer.length()).equals(
							cfgMicro.answer);

			if (rightAnswer)
			{
				MainFrame.writeInLog("message received : '" + answer
						+ "' - program mode ended");
				return null;
			} else
			{
				msg = res.getString("The_modem_answered1");
				MainFrame.writeInLog(msg);
				return msg;
			}
		}
	}

	private String hitachiSynchronize()
	{
		boolean endLoop = false;
		int nbLoop = 0;
		int maxLoop = 10;
		byte toSend = 0;
		int pos;
		int answer = -1;
		String resMsg = null;

		pos = MainFrame.FindValue("- synchro -", cfgMicro.fieldKeyword);

		if (pos == -1)
		{
			String msg = res.getString("No_command_found_synchro");
			MainFrame.writeInLog(msg);
			return msg;
		}

		while (!endLoop)
		{
			// A zero byte is sent repeatedly until the modem answers 0. Timeouts (-1) and other
			// values each count toward maxLoop, allowing at most 11 of them.
			answer = port.handleMessage(toSend, false, cfgMicro.timeOut, true);
			MainFrame.writeInLog("Loop " + nbLoop + ", answer = " + answer);
			if (answer == -1)
			{
				if (++nbLoop > maxLoop)
				{
					endLoop = true;
				}
			} else if (answer == 0)
			{
				endLoop = true;
				resMsg = null;
				MainFrame.writeInLog("0 received for synchro");
			} else
			{
				MainFrame.writeInLog("unknown answer '" + answer + "'");
				resMsg = "" + answer;
				if (++nbLoop > maxLoop)
				{
					endLoop = true;
				}
			}
		}
		// This returns "synchro" only when the last attempt timed out and no unexpected answer was
		// seen.
		if (answer == -1 && resMsg == null)
		{
			resMsg = "synchro";
		} else
		{
			// Sleep before sending 0x55.
			try
			{
				Thread.currentThread();
				Thread.sleep(SLEEP_TIME);
			} catch (InterruptedException e)
			{
				String msg = res.getString("error_sleep") + e.getMessage();
				MainFrame.writeInLog(msg);
				return msg;
			}

			byte send = (byte) 0x55;
			// The 0x55 byte gets ten times the usual timeout, and only 0xAA counts as success.
			answer = port
					.handleMessage(send, false, 10 * cfgMicro.timeOut, true);
			if (answer == -1)
			{
				resMsg = "no ack";
			} else if (answer == 0xAA)
			{
				MainFrame.writeInLog("0xAA received");
				resMsg = null;
			} else
			{
				resMsg = "bad ack";
			}
		}
		return resMsg;
	}

	private String hitachiLoadKernel(File file)
	{
		String msg = null;
		int nbChar = -1;
		int nbCharForProgressBar = 0;
		FileInputStream fr = null;
		int answer = -1;
		int size = (int) file.length();
		String msgE;
		int endKernel;

		// Kernels larger than 910 bytes are refused before anything is sent.
		if (size > 910)
		{
			msg = res.getString("size_too_big_") + size + " > 910";
			MainFrame.writeInLog(msg);
			return msg;
		}

		// Upper length is sent
		byte byteToSend = (byte) (size / 256);
		answer = port.handleMessage(byteToSend, false, cfgMicro.timeOut, true);
		msgE = res.getString("Answer_to_upper_") + answer + "'";
		// handleMessage returns an int, so both sides are compared as bytes. For a size of 900,
		// the bytes are 3 and 132, and 132 comes back as -124.
		if ((byte) answer != byteToSend)
		{
			return msgE;
		}
		byteToSend = (byte) (size % 256);
		answer = port.handleMessage(byteToSend, false, cfgMicro.timeOut, true);
		msgE = res.getString("Answer_to_lower_") + answer + "'";
		if ((byte) answer != byteToSend)
		{
			return msgE;
		}

		try
		{
			fr = new FileInputStream(file);
		} catch (FileNotFoundException e)
		{
			msgE = res.getString("Can_not_read_file") + file.getAbsolutePath()
					+ "'";
			MainFrame.writeInLog(msgE);
			return msgE;
		}

		nbCharForProgressBar++;
		barPanel.setProgressValue(nbCharForProgressBar);

		try
		{
			nbChar = fr.read();
		} catch (IOException e)
		{
			MainFrame
					.writeInLog("Can not read a char in the file '"
							+ file.getAbsolutePath() + "'");
			nbChar = -1;
		}

		while (nbChar != -1)
		{
			byteToSend = (byte) nbChar;
			answer = port.handleMessage(byteToSend, false, cfgMicro.timeOut,
					true);
			if (answer == -1)
			{
				msg = res.getString("no_answer__") + nbChar + "'";
				break;
			}

			// Every kernel byte must be echoed back unchanged. The first timeout or mismatch stops
			// the transfer and leaves msg set.
			if ((byte) answer != byteToSend)
			{
				msg = res.getString("answer__") + answer
						+ res.getString("_not_expected_") + byteToSend + "'";
				break;
			}

			msg = null;
			nbCharForProgressBar++;
			barPanel.setProgressValue(nbCharForProgressBar);

			try
			{
				nbChar = fr.read();
			} catch (IOException e)
			{
				MainFrame
						.writeInLog("Can not read a char in the file '"
								+ file.getAbsolutePath() + "'");
				nbChar = -1;
			}
		}
		if (msg == null)
		{
			// Verify ACK
			endKernel = -1;
			try
			{
				// After the last echoed byte, one more byte is read straight from the port, and it
				// must be 0xAA.
				endKernel = port.port.getByte();
			} catch (IOException e)
			{
				msg = res.getString("error_in_getByte__") + e.getMessage();
				MainFrame.writeInLog(msg);
				// Setting 0xAA here keeps the getByte error message from being replaced by the
				// bad-ack message below.
				endKernel = 0xAA;
			}
			if (endKernel != 0xAA)
			{
				msg = res.getString("bad_ack_received_") + endKernel
						+ res.getString("_at_end_of_kernel_");
			}
		}
		try
		{
			fr.close();
		} catch (IOException e)
		{
			// A close failure replaces any earlier result, so the kernel load then reports
			// failure.
			msg = res.getString("Can_not_close") + file.getAbsolutePath() + "'";
			MainFrame.writeInLog(msg);
		}

		return msg;
	}

	private byte[] hitachiCreateFlashImageFromCrypted(File file)
	{
		int nbCharForProgressBar = 0;
		byte mem[];
		FileInputStream fr = null;
		String msg;
		int dataLength = -1;
		int addr = -1;
		int addr1 = -1;
		int addr2 = -1;
		boolean dataLengthFound = false;
		boolean addr1Found = false;
		boolean addr2Found = false;
		int dataPos = 0;
		int readChar;

		// Create and initialize the memory
		mem = new byte[memSize];
		for (int i = 0; i < memSize; i++)
		{
			mem[i] = (byte) 0xff;
		}

		try
		{
			fr = new FileInputStream(file);
		} catch (FileNotFoundException e)
		{
			MainFrame.writeInLog("Can not read file '" + file.getAbsolutePath()
					+ "'");
			// A file that cannot be opened yields null instead of a blank image.
			return null;
		}

		nbCharForProgressBar++;
		barPanel.setProgressValue(nbCharForProgressBar);

		try
		{
			readChar = fr.read();
		} catch (IOException e)
		{
			MainFrame
					.writeInLog("Can not read a char in the file '"
							+ file.getAbsolutePath() + "'");
			readChar = -1;
		}

		while (readChar != -1)
		{
			if (!dataLengthFound)
			{
				dataLength = readChar - 3;
				// A length byte of exactly 3 carries no data, so the next byte is read as a length
				// again.
				if (dataLength != 0)
				{
					dataLengthFound = true;
				}
			} else if (!addr1Found)
			{
				addr1 = readChar;
				addr = addr1;
				addr1Found = true;
			} else if (!addr2Found)
			{
				addr2 = readChar;
				addr = addr2 + addr1 * 256;
				addr2Found = true;
			} else if (dataPos < dataLength)
			{
				// Each record is a length byte, a high address byte, a low address byte, then
				// data. The length counts three bytes beyond the data, so 0x05 0x01 0x20 0xAA 0xBB
				// writes two bytes at 0x0120 (288). Addresses must stay below memSize.
				mem[addr + dataPos] = (byte) readChar;
				dataPos++;
				if (dataPos == dataLength)
				{
					dataLength = -1;
					dataLengthFound = false;
					addr1 = -1;
					addr2 = -1;
					addr = -1;
					addr1Found = false;
					addr2Found = false;
					dataPos = 0;
				}
			}

			nbCharForProgressBar++;
			barPanel.setProgressValue(nbCharForProgressBar);

			try
			{
				readChar = fr.read();
			} catch (IOException e)
			{
				MainFrame
						.writeInLog("Can not read a char in the file '"
								+ file.getAbsolutePath() + "'");
				readChar = -1;
			}
		}

		try
		{
			fr.close();
		} catch (IOException e)
		{
			msg = res.getString("Can_not_close") + file.getAbsolutePath() + "'";
			MainFrame.writeInLog(msg);
		}

		return mem;
	}

}
