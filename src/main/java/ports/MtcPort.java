package ports;

import Serialio.SerialConfig;
import Serialio.SerialPortLocal;

import configure.ConfigAnswer;
import configure.ConfigAutoConfig;
import configure.ConfigPort;
import configure.StringWithKey;

import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import modems.AddLink868;
import modems.B433MCSmart;
import modems.B433SH10;
import modems.B433SS10;
import modems.B868MCtiny_10;
import modems.B868MCtiny_40;
import modems.B900SS20;
import modems.B900SS500;
import modems.LC433;
import modems.M433MC_integra;
import modems.MB868MC_500;
import modems.MB868V2;
import modems.MB868_500;
import modems.MCV2;
import modems.MCV3;
import modems.MCV5;
import modems.MtcModem;
import modems.MtcModemInterface;
import modems.SmartS2;

import mtc.ConfigProgressBar;
import mtc.MainFrame;

import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import serial.ReceivedData;

import window.PortWindow;
import window.WindowPattern;

/*
 * MtcPort
 * 
 * A MtcPort is a com port (given by the computer)
 * If a modem is put on a port, a specific MtcModem is created and the MtcPort's
 * member modem is initialised
 */

public class MtcPort implements ErrorHandler
{
	private ResourceBundle res;
	// the string used to clean the arrays
	static final String nullString = "";
	/**
	 * Fifteen spaces mark an empty key or command slot.
	 */
	static final String spaceString = "               ";

	// name : the name of the com port (COMI ...)
	public String name;

	// true if the port has been found at initialisation
	public boolean connected = false;

	// true if the port can not be used (creation failed or already opened)
	public boolean invalid = false;

	// data received when a IO event arrives
	public ReceivedData data = null;

	// position in config.xml
	private int posInConfig;

	// initial size for the arrays
	protected int valuesArraySize = 50;

	// default bit rate 
	public StringWithKey bitRateDefault = new StringWithKey(); 
	// possible bit rates
	public String[] bitRateValues; 
	
	// default data bits 
	public StringWithKey dataBitsDefault = new StringWithKey(); 
	// possible data bits
	public String[] dataBitsValues; 
	
	// default stop bits
	public StringWithKey stopBitsDefault = new StringWithKey(); 
	// possible stop bits
	public String[] stopBitsValues; 
	
	// default parity 
	public StringWithKey parityDefault = new StringWithKey(); 
	// possible parities
	public String[] parityValues; 
	
	// default flow control 
	public StringWithKey flowControlDefault = new StringWithKey(); 
	// possible flow control
	public String[] flowControlValues; 
	
	// associated serial port - 
	// it is null if the port was not found at initialisation
	public SerialPortLocal port = null;

	// associated modem - it is created when port is initialized if a modem
	// has been found - null otherwise
	public MtcModemInterface modem = null;

	// function to be executed when the button T<n> is pressed
	// it can be a key or a command
	// the keys are used with the modems and used a list of commands which are
	// specific e.g. CH_SAVE, SET_ATTN
	// IN THAT CASE THE MODEM SHALL BE INITIALISED
	// the command is a byte string which it is written on the port
	public String[] keyFunction;

	// string equivalent of the function
	// it can be a key or a command
	// the keys are used with the modems and used a list of commands which are
	// specific e.g. CH_SAVE, SET_ATTN
	// IN THAT CASE THE MODEM SHALL BE INITIALISED
	// the command can be an ASCII string
	// or a byte string e.g. 0x41 (byte equivalent to ASCII'A') \r ...
	public String[] commandFunction;

	/**
	 * The byte form of commandFunction at the same index, built by createByteFunction.
	 */
	public byte[][] byteFunction;

	// array box filled from first to last
	public int posFunction = 0;

	/*
	 * ******************************** ******************************** METHODS
	 * TO INITIALISE THE PORT FROM THE ask_configuration.xml FILE ASSOCIATED TO
	 * A GIVEN SERIAL PORT
	 */

	/**
	 * Creates a port object with the given name and empty value lists.
	 */
	public MtcPort( String _name)
	{
		// MainFrame.data must be set before any MtcPort is built. ResourceBundle.getBundle throws
		// MissingResourceException when "ports." + bundleName cannot be found.
		res = ResourceBundle.getBundle( "ports." + MainFrame.data.bundleName);
		name = _name;
		posInConfig = 0;

		// The value arrays exist and hold empty strings, never null, before init parses a
		// configuration file.
		defaultInit();
	
		// The three function arrays have a fixed capacity of 50, separate from valuesArraySize.
		// keyFunction and commandFunction start as spaceString, while byteFunction slots stay null
		// until createByteFunction fills them.
		keyFunction = new String[50];
		commandFunction = new String[50];
		byteFunction = new byte[50][];
		for ( int i = 0; i < 50; i++)
		{
			keyFunction[i] = spaceString;
			commandFunction[i] = spaceString;
		}
	}

	// ************************************************************************
	// method defaultInit
	// reset values to their default values
	// ************************************************************************
	private void defaultInit()
	{
		// Every slot is set to nullString, so searches over these arrays never meet null.
		bitRateValues = new String[valuesArraySize];
		dataBitsValues = new String[valuesArraySize];
		stopBitsValues = new String[valuesArraySize];
		parityValues = new String[valuesArraySize];
		flowControlValues = new String[valuesArraySize];

		for ( int i = 0; i < valuesArraySize; i++)
		{
			bitRateValues[i] = nullString;
			dataBitsValues[i] = nullString;
			stopBitsValues[i] = nullString;
			parityValues[i] = nullString;
			flowControlValues[i] = nullString;
		}
	}

	/**
	 * returns the position in the XML configuration file
	 */

	public int getPosInConfig()
	{
		return posInConfig;
	}

	/**
	 * Assigns the content and error handlers of the parser and parses the
	 * given file for this port
	 */

	public boolean init( File initFile)
	{

		// Create and assign the handler
		ParsePortConfig contenthandler = new ParsePortConfig( this);
		// The parser belongs to MainFrame and both handlers are replaced on every call, so two
		// init calls must not overlap.
		MainFrame.parser.setContentHandler( contenthandler);
		MainFrame.parser.setErrorHandler( this);

		// For reading the sample configuration
		FileReader fileReader = null;
		try
		{
			fileReader = new FileReader( initFile.getAbsolutePath());
		}
		catch ( FileNotFoundException err1)
		{
			MainFrame.writeInLog( "error creating FileReader");
			// A missing file is only logged and reported as false. A SAX error below ends the
			// application with status 3 instead of returning.
			return false;
		}
		InputSource inputSource = new InputSource( fileReader);

		// Now parse the file
		try
		{
			MainFrame.parser.parse( inputSource);
		}
		catch ( IOException e)
		{
			MainFrame.writeInLog( "IO error in parse : " + e.getMessage());
			return false;
		}
		catch ( SAXException err)
		{
			final String[] options
				= { MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog( null, res.getString( "SAX_error_in_Port")
				+ err.getMessage() + res.getString( "_exit"), res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit( 3);
		}
		return true;
	}

	/**
	 * Send a given message and wait for an answer.
	 * @param _msg
	 * the ASCII message to send
	 * @param _addCR
	 * CR char is added to the message if true
	 * @param timeOut
	 * if an answer is waited, it will be read during the timeout period
	 * @param _waitAnswer
	 * null is returned if false
	 */
	public String handleMessage( String _msg, boolean _addCR, int timeOut, boolean _waitAnswer)
	{ return handleMessage(_msg, _addCR, timeOut, _waitAnswer, -1);
	}
	
	/**
	 * Send a given message and wait for an answer.
	 * @param _msg
	 * the ASCII message to send
	 * @param _addCR
	 * CR char is added to the message if true
	 * @param timeOut
	 * if an answer is waited, it will be read during the timeout period
	 * @param _waitAnswer
	 * null is returned if false
	 * @param predictedNbChars
	 * predicted number of chars of the answer. 
	 * If -1 a default value is used (modem input buffer's size)
	*/
	synchronized public String handleMessage( String _msg, boolean _addCR, int timeOut, boolean _waitAnswer, int predictedNbChars)
	{
		// 13 is the ASCII carriage return.
		byte CR = 13;
		byte msgChar[];
		// The message is copied byte by byte from getBytes in the platform charset.
		byte msgBytes[] = _msg.getBytes();
		if ( _addCR)
		{
			msgChar = new byte[msgBytes.length + 1];
			for ( int i = 0; i < msgBytes.length; i++)
				msgChar[i] = msgBytes[i];
			msgChar[msgBytes.length] = CR;
		}
		else
		{
			msgChar = new byte[msgBytes.length];
			for ( int i = 0; i < msgBytes.length; i++)
				msgChar[i] = msgBytes[i];
		}
		// The built array already carries its CR. That sender splits it into 2048-byte blocks and
		// trims the reply.
		return handleMessage( msgChar, timeOut, _waitAnswer, predictedNbChars);
	}
	
	/**
	 * Send a single byte and read a single byte as answer.
	 * @param _msg
	 * the byte to send
	 * @param _addCR
	 * not used
	 * @param timeOut
	 * if an answer is waited, it will be read during the timeout period
	 * @param _waitAnswer
	 * -1 is returned if false
	 */
	public int handleMessage( byte _msg, boolean _addCR, int timeOut, boolean _waitAnswer)
	{
		// This returns the answer byte from getByte. -1 is returned on a send error, on a
		// timeout-setting error and when no answer is wanted. _addCR is ignored.
		byte msgChar[] = new byte[1];
		msgChar[0] = _msg;
		try
		{
			port.putData( msgChar);
		}
		catch ( IOException err)
		{
			MainFrame.writeInLog( "MtcPort can not send '" + _msg + 
				"' to com port '" + name + "' : " + err.getMessage());
			return -1;
		}
		
		if ( _waitAnswer)
		{
			// changed the time out to receive the entire message
			try
			{
				// The timeout set here stays on the port after return.
				port.setTimeoutRx( timeOut);
			}
			catch ( IOException err)
			{
				MainFrame.writeInLog( "error in setTimeoutRx : " + err.getMessage());
				return -1;
			}
			try
			{
				return port.getByte();
			}
			catch ( IOException err)
			{
				MainFrame.writeInLog( "error in getByte : " + err.getMessage());
				return -1;
			}
		}
		MainFrame.writeInLog( "MtcPort( '" + name + "' )::" +
			"handleMessage '" + _msg + "' (" + timeOut + "ms ) : no answer expected");
		return -1;
	}

	/**
	 * Send a given message and wait for an answer.
	 * @param _msg
	 * the bytes to send
	 * @param _addCR
	 * CR char is added to the message if true
	 * @param timeOut
	 * if an answer is waited, it will be read during the timeout period
	 * @param _waitAnswer
	 * null is returned if false
	 */
	public String handleMessage( byte[] _msg, boolean _addCR, int timeOut, boolean _waitAnswer)
	{ return handleMessage(_msg, _addCR, timeOut, _waitAnswer, -1);
	}
		
	/**
	 * Send a given message and wait for an answer.
	 * @param _msg
	 * the bytes to send
	 * @param _addCR
	 * CR char is added to the message if true
	 * @param timeOut
	 * if an answer is waited, it will be read during the timeout period
	 * @param _waitAnswer
	 * null is returned if false
	 * @param predictedNbChars
	 * predicted number of chars of the answer. 
	 * If -1 a default value is used (modem input buffer's size)
	*/
	synchronized public String handleMessage( byte[] _msg, boolean _addCR, int timeOut, boolean _waitAnswer, int predictedNbChars)
	{
		byte CR = 13;
		byte msgChar[];
		if ( _addCR)
		{
			// When _addCR is false, the caller's own array is sent as it is, not a copy.
			msgChar = new byte[_msg.length + 1];
			for ( int i = 0; i < _msg.length; i++)
				msgChar[i] = _msg[i];
			msgChar[_msg.length] = CR;
		}
		else
			msgChar = _msg;
		
		return handleMessage( msgChar, timeOut, _waitAnswer, predictedNbChars);
	}

	/**
	 * Send a given message and wait for an answer returned as bytes.
	 * @param _msg
	 * the bytes to send
	 * @param _addCR
	 * CR char is added to the message if true
	 * @param timeOut
	 * if an answer is waited, it will be read during the timeout period
	 * @param _waitAnswer
	 * null is returned if false
	 * @param predictedNbChars
	 * predicted number of chars of the answer. 
	 * If -1 a default value is used (modem input buffer's size)
	*/
	synchronized public byte[] handleMessageB( byte[] _msg, boolean _addCR, int timeOut, boolean _waitAnswer, int predictedNbChars)
	{
		byte CR = 13;
		byte msgChar[];
		if ( _addCR)
		{
			msgChar = new byte[_msg.length + 1];
			for ( int i = 0; i < _msg.length; i++)
				msgChar[i] = _msg[i];
			msgChar[_msg.length] = CR;
		}
		else
			msgChar = _msg;
		
		return handleMessageB( msgChar, timeOut, _waitAnswer, predictedNbChars);
	}

	/**
	 * Returns the received data.
	 */
	private char[] getData( int timeOut, int predictedNbChars)
	{
		// changed the time out to receive the entire message
		try
		{
			// A failure to set the timeout is only logged; the read then uses whatever timeout the
			// port already had.
			port.setTimeoutRx( timeOut);
		}
		catch ( IOException err)
		{
			MainFrame.writeInLog( "error in setTimeoutRx : " + err.getMessage());
		}

		// set the buffer length in order to receive
		// - all the string's characters,
		// - a '\n' eventually followed by '\r' etc
		int bufferLength;
		// The buffer size is chosen in this order: an explicit prediction, then 1024 when no modem
		// is associated, then the answer buffer size configured for the modem's config entry. Any
		// value other than -1 is used as the exact capacity, so the reply is cut to that many
		// chars.
		if ( predictedNbChars != -1) 
			// predicted number of chars received is given
			bufferLength = predictedNbChars;
		else if ( modem == null)
			bufferLength = 1024;
		else
			bufferLength = MainFrame.data.modemArray[modem.getPosInConfig()].answer.bufferSize;
		
		char buf[] = new char[bufferLength];
		// nb of chars received
		int pos = 0;
		int value = -1;
		boolean otherChars = false;
		// waits until a first char has been received
		for ( int i = 0; i < 1; i++)
		{
		
			try
			{
				// The first char is awaited with the caller's timeOut. An exception from getByte
				// leaves value at -1 and counts as nothing received.
				value = port.getByte();
			}
			catch ( Exception err)
			{}
			if ( value != -1)
			{
				otherChars = true;
				buf[pos++] = ( char)value;
				break;
			}
		}
		
		if ( otherChars)
		{
			if ( bufferLength > 1)
			{
				// receives the following char whithin a very little time out
				// 2 of them in order to have a few chance to exit the loop with errors
				// which does not matter because other chars are not mandatory
				int littleTimeOut = 80;
				// After the first char, each further char is awaited for 80 ms. A miss drops the
				// timeout to 50 ms, and a second miss in a row ends the read. Any char that
				// arrives in between resets the miss count and restores 80 ms. So a reply whose
				// last char arrives at time t is returned at about t + 130 ms, and a gap of more
				// than about 130 ms inside a reply splits it across two reads.
				int veryLittleTimeOut = 50;

				try
				{
					port.setTimeoutRx( littleTimeOut);
				}
				catch ( IOException err)
				{
					MainFrame.writeInLog( "error in setTimeoutRx : " + err.getMessage());
				}
				// 0 if has not been in error 
				int getMore = 0;
				while ( getMore < 2)
				{

					try
					{
						value = port.getByte();
						if ( value != -1)
						{
							buf[pos++] = ( char)value;
						
							// Reaching the buffer length ends the read at once; any chars beyond
							// it are not read here.
							if ( pos >= bufferLength)
								getMore = 2;
						
							else if ( getMore != 0)
							{
								getMore = 0;
								try
								{
									port.setTimeoutRx( littleTimeOut);
								}
								catch ( IOException err)
								{
									MainFrame.writeInLog( "error in setTimeoutRx : " + err.getMessage());
								}
							}
						}
						else
						{
							getMore++;
							try
							{
								port.setTimeoutRx( veryLittleTimeOut);
							}
							catch ( IOException err)
							{
								MainFrame.writeInLog( "error in setTimeoutRx : " + err.getMessage());
							}
						}
					}
					catch ( Exception err)
					{
						// An exception from getByte counts as a miss, just like a -1 result, so a
						// failing port ends the read after two attempts instead of raising an
						// error.
						getMore++;
						try
						{
							port.setTimeoutRx( veryLittleTimeOut);
						}
						catch ( IOException err1)
						{
							MainFrame.writeInLog( "error in setTimeoutRx : " + err1.getMessage());
						}
					}
				}
			}
			
			// Copy the data into the a char array
			char resu[] = new char[pos];
			for ( int k = 0; k < pos; k++)
				resu[k] = buf[k];

			return resu;
		}
		// null means nothing arrived within timeOut; this method never returns an empty array.
		return null;
	}
	
	// ************************************************************************
	// method getReply
	// to read a string after message has been written
	// return null if nothing received
	// ************************************************************************

	/**
	 * Reads a string from the Reader included into the timeout period given in
	 * input
	 */
	public String getReply( int timeOut, String _msg)
	{ return getReply( timeOut, _msg, -1);
	}
	/**
	 * Reads a string from the Reader included into the timeout period given in
	 * input
	 */
	public String getReply( int timeOut, String _msg, int predictedNbChars)
	{
		String buffer = nullString;
		byte[] replyBytes = getReplyB( timeOut, _msg, predictedNbChars);
		// returns null if the TimeOut has expired
		if ( replyBytes == null)
			return null;
		
		// The reply is decoded with the platform default charset.
		buffer = new String( replyBytes); 
		
		// check the last two chars if they are '\r\n' or '\n\r'
		if ( buffer.length() >= 2)
			if ( ( buffer.charAt( buffer.length() - 2) == '\r' && buffer.charAt( buffer.length() - 1) == '\n') || ( buffer.charAt( buffer.length() - 2) == '\n' && buffer.charAt( buffer.length() - 1) == '\r'))
			{
				char[] copy = new char[buffer.length() - 2];
				for ( int j = 0; j < buffer.length() - 2; j++)
					copy[j] = buffer.charAt( j);
				buffer = new String( copy);
			}
		
		// check the nb of chars received
		if ( buffer.length() >= 1)
			if ( buffer.charAt( buffer.length() - 1) == '\r')
			{
				char[] copy = new char[buffer.length() - 1];
				for ( int j = 0; j < buffer.length() - 1; j++)
					copy[j] = buffer.charAt( j);
				buffer = new String( copy);
			}
			else if ( buffer.charAt( buffer.length() - 1) == '\n')
			{
				char[] copy = new char[buffer.length() - 1];
				for ( int j = 0; j < buffer.length() - 1; j++)
					copy[j] = buffer.charAt( j);
				buffer = new String( copy);
			}
		
		MainFrame.writeInLog( "MtcPort( '" + name + "' )::" +
			"getReply '" + _msg + "' (" + timeOut + "ms ) got '" + 
			buffer + "'");
		return buffer;
	}

	/**
	 * Reads bytes from the port included into the timeout period given in
	 * input
	 */
	public byte[] getReplyB( int timeOut, String _msg, int arraySize)
	{
		byte[] replyBytes = new byte[0];
		String buffer = "";
		boolean rcvFlag = false;

		int nbByteReceived = 0;
		
		char[] buf = getData( timeOut, arraySize);
		if ( buf != null)
			nbByteReceived = buf.length;
		else
			nbByteReceived = 0;
		if ( nbByteReceived != 0)
		{
			rcvFlag = true;
			for( int j = 0; j < nbByteReceived; j++)
			{
				char c = buf[j];
				if( buf[j] == '\0')
					break;
			}
			// skip the trailing NUL chars
			int endBuf;
			// Trailing NUL chars are dropped. A reply made only of NULs yields an empty array
			// rather than null, and getReply turns that into "".
			for ( endBuf = nbByteReceived - 1; endBuf >= 0 && buf[endBuf] == '\0'; endBuf--)
			{}
			byte tmp[] = new byte[replyBytes.length + endBuf + 1];
			for ( int k = 0; k < replyBytes.length; k++)
				tmp[k] = replyBytes[k];
			for ( int k = 0; k <= endBuf; k++)
				tmp[replyBytes.length + k] = (byte)buf[k];
			replyBytes = tmp;
		}

		// display a message if nothing received
		if( ! rcvFlag)
		{
			// returns NULL if the TimeOut has expired
			MainFrame.writeInLog( "MtcPort( '" + name + "' )::" +
				"getReply (" + timeOut + "ms ) : no answer received");
			// null only when getData got nothing; send errors are handled by the callers.
			return null;

		}
		return replyBytes;
	}
	
	public String handleMessage( byte[] _msgB, int timeOut, boolean _waitAnswer)
	{ return handleMessage(_msgB, timeOut, _waitAnswer, -1);
	}
	
	public String handleMessage( byte[] _msgB, int timeOut, boolean _waitAnswer, int predictedNbChars)
	{
		// msg decodes the bytes with the platform charset and is used only for logging and for
		// getReply's log line.
		String msg = new String( _msgB);
		try
		{
			int maxSize = port.getConfig().getTxLen();
			// the message is sent in blocks of at most 2048 bytes
			maxSize = 2048;
			int lenMsg = _msgB.length;
			byte[] tmpMsgB;
			int nbTimes = 0;
			// The message is sent in chunks of 2048 bytes whatever the port's transmit length. A
			// 5000-byte message goes out as 2048 bytes from offset 0, 2048 from offset 2048, then
			// the remaining 904 from offset 4096. An empty message sends nothing, but a reply is
			// still awaited when _waitAnswer is true.
			while ( lenMsg > maxSize)
			{
				tmpMsgB = new byte[maxSize];
				for ( int i = 0; i < maxSize; i++)
					tmpMsgB[i] = _msgB[maxSize * nbTimes + i];
				MainFrame.writeInLog( "In while loop, putData(" + tmpMsgB.length + " chars)");
				port.putData( tmpMsgB);
				MainFrame.writeInLog( "In while loop, putData(" + tmpMsgB.length + " chars) done");
				lenMsg -= maxSize;
				nbTimes++;
			}
			if ( lenMsg > 0)
			{
				tmpMsgB = new byte[lenMsg];
				for ( int i = 0; i < lenMsg; i++)
					tmpMsgB[i] = _msgB[maxSize * nbTimes + i];
				port.putData( tmpMsgB);
			}
		}
		catch ( IOException err)
		{
			MainFrame.writeInLog( "MtcPort can not send '" + msg + 
				"' to com port '" + name + "' : " + err.getMessage());
			// null stands for a send failure here, and below also for no answer expected or none
			// received.
			return null;
		}
		if ( _waitAnswer)
			return getReply( timeOut, msg, predictedNbChars);
		
		MainFrame.writeInLog( "MtcPort( '" + name + "' )::" +
			"handleMessage '" + msg + "' (" + timeOut + "ms ) : no answer expected");
		return null;
	}
	
	public byte[] handleMessageB( byte[] _msgB, int timeOut, boolean _waitAnswer, int predictedNbChars)
	{
		String msg = new String( _msgB);
		try
		{
			// Unlike the String-returning variant, the whole array goes out in a single putData,
			// and the reply keeps its CR/LF.
			port.putData( _msgB);
		}
		catch ( IOException err)
		{
			MainFrame.writeInLog( "MtcPort can not send '" + msg + 
				"' to com port '" + name + "' : " + err.getMessage());
			return null;
		}
		if ( _waitAnswer)
			return getReplyB( timeOut, msg, predictedNbChars);
		
		MainFrame.writeInLog( "MtcPort( '" + name + "' )::" +
			"handleMessage '" + msg + "' (" + timeOut + "ms ) : no answer expected");
		return null;
	}
	
	// ************************************************************************
	// method setSpecificRegister
	// to write the bytes making the given specific register mask 
	// return true specific register has been modified
	// or if nothing is expected after message has been written and valid,
	// false otherwise
	// ************************************************************************

	/**
	 * Set the specific register of the modem register of this MtcPort 
	 *@param openPort
	 * boolean to indicate if the port shall be opened
	 *@param registerMask
	 * String which is the register mask in the format [0x01] etc
	 * or in the ASCII format e.g. &E25 in which no CR must not be added
	 *@param CR
	 * true is a CR char shall be added to the message
	 *@param timeout
	 * time out used to wait for an answer 
	 *@param waitAnswer
	 * true if an acknowledge is expected
	 *@param closePort
	 * boolean to indicate if the port shall be closed at the end
	 */
	public boolean setSpecificRegister( boolean openPort, String registerMask, boolean CR , int timeout, boolean waitAnswer, boolean closePort)
	{
		
		// open port
		if( openPort)
			if ( ! openPort())
			return false;

		// send Registercommand and check acknowledge
		String answer;
		answer = handleMessage( registerMask, CR, timeout, waitAnswer);

		// With waitAnswer true, modem must be non-null: its type titles the dialogs and its config
		// entry supplies the ack strings. On either failure the port is closed whatever closePort
		// says.
		if( waitAnswer)
			if( answer == null)
			{
				String msg = res.getString( "The_modem_did_not") 
					+ registerMask;
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				 JOptionPane.showOptionDialog( null, msg, 
					 modem.getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);

				closePort();
				return false;
			}
			else
			{
				boolean bAck2	= false;
				boolean bAck1	= false;
				ConfigAnswer ans = MainFrame.data.modemArray[modem.getPosInConfig()].answer;
				// An answer is accepted if it contains either non-empty ack string. Empty ack
				// strings are skipped, so with both empty every answer is refused.
				if ( ! ans.ack1.equals( nullString) && answer.indexOf( ans.ack1) >= 0)
					bAck1 = true;
				if ( ! ans.ack2.equals( nullString) && answer.indexOf( ans.ack2) >= 0)
					bAck2 = true;
				if ( ! bAck1 && ! bAck2)
				{
					MainFrame.writeInLog( "The modem answered a problem");   
					MainFrame.writeInLog( "NO MANAGED YET : set connected = false");
					String msg = res.getString( "The_modem_answer0") + answer + res.getString( "The_modem_answer1") + registerMask;
		 			final String[] options
						= { MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog( null, msg, 
						modem.getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
					closePort();
					return false;
				}
				MainFrame.writeInLog( "message received : '" + answer + "'" + " - reset done");
			}
		
		// if closePort is true
		if( closePort)
			closePort();
		
		// Also true when no answer was awaited.
		return true;
	}
	
	// ************************************************************************
	// method openPort
	// open the port if it is not opened
	// return true if OK
	// ************************************************************************
	private boolean openPort()
	{
		// DTR is raised only right after opening. An already open port is left as it is, and
		// buildConnectInfo is not called.
		if ( ! port.isOpen())
		{
			MainFrame.writeInLog( "Open port " + name);
			try
			{
				port.open();
				port.setDTR( true);
			}
			catch( IOException err)
			{
				MainFrame.writeInLog( "can not open port " + name);
				return false;
			}
			MainFrame.buildConnectInfo();
		}
		return true;
	}
	
	// ************************************************************************
	// method closePort
	// close the port if is opened
	// ************************************************************************
	private void closePort()
	{
		try
		{
			// DTR goes low before close, and buildConnectInfo runs even if closing failed.
			port.setDTR(false);
			port.close();
		}
		catch( IOException err1)
		{
			MainFrame.writeInLog( "Error in port.close : " + err1.getMessage());
		}
		MainFrame.buildConnectInfo();
	}
	  
	// ************************************************************************
	// method tryConfig
	// modify the port with the given parameters
	// and try them with the basic message and the check message
	// ************************************************************************

	/**
	 * returns:
	 * 0     no error occured - the configuration has been found
	 * 1     exception in port creation
	 * 2     answer null on the basic or check message, or wait failed
	 * 3     the port was already configured ( i.e. in case of case 'case -> connected')
	 * 
	 */
		
	private int tryConfig( SerialConfig cfg)
	{
		// A new SerialPortLocal is built from cfg for each attempt. port is replaced only once
		// construction succeeds, so a failure leaves the previous port object in place.
		SerialPortLocal newPort = null;
		try
		  {
			newPort = new SerialPortLocal( cfg);
		  }
  		catch( IOException err)
	  	  {
			// if the port has already been used -> return that the port is already opened
			if ( MainFrame.FindPortInOldList( name))
				return 3;
			else
				// set the port to be invalid ( open failed at startup)
				invalid = true;

			// Reached when the port is not in MainFrame's old list. invalid is set, and
			// autoConfigure stops probing this port.
			return 1;
		  }

		// sets the newPort to port variable 
		// (in case of an exception in 'newSerialPort' shall leave port unchanged)
		port = newPort;

    		//try to open
        	try
	  	{
        		// Raising DTR, then sleeping 500 ms, plus the 100 ms wait below, gives the line
        		// about 600 ms before the basic message. An IOException here is only logged, and
        		// probing still goes on.
        		port.setDTR( true);
			try 
			{
				Thread.currentThread().sleep( 500);
			} 
			catch (InterruptedException err) 
			{
				String msg = ResourceBundle.getBundle("window."+MainFrame.data.bundleName).getString( "error_sleep") + err.getMessage();
				MainFrame.writeInLog( msg);
			}
	  	}
		catch( IOException err)
	  	{
			MainFrame.writeInLog( "can not open port " + name);
	  	}

		// wait a little
        	synchronized( this)
		{
        		// wait releases this object's monitor for up to 100 ms, so synchronized
        		// handleMessage calls from other threads can run during the pause.
        		try{ wait( 100);}catch( InterruptedException err){MainFrame.writeInLog( "Error in MtcPort.wait before basic_message ");}
        		catch( IllegalMonitorStateException err1)
        		{
        			String msg1 = res.getString( "Error_in_MtcPort_wait1") + err1.getMessage();
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg1, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE	, null, options, options[0]);
        			return 2;
        		}
		}
		String answer;

		// first basic message	
		answer = handleMessage( MainFrame.data.autoConfig.basicMessage, false, MainFrame.data.autoConfig.basicTimeOut, true);

		// The lone CR is sent at the same settings and its reply is ignored. The port is then
		// closed with DTR low, so the next attempt starts from a closed port.
		if ( answer == null)
		{
			MainFrame.writeInLog( "before trying another config, send CR");
			char[] msgChar = { '\r'};
			String msg = new String( msgChar);
			answer = handleMessage( msg, false, MainFrame.data.autoConfig.basicTimeOut, true);
			try
			{
				port.setDTR( false);
				port.close();
			}
			catch( IOException err1)
			{
				MainFrame.writeInLog( "Error in port.close : " + err1.getMessage());
			}
			MainFrame.buildConnectInfo();
			return 2;
        	}
		// second message to check the configuration
		answer = handleMessage( MainFrame.data.autoConfig.checkMessage, true, MainFrame.data.autoConfig.basicTimeOut, true);

		if ( answer == null)
		{
			MainFrame.writeInLog( "before trying another config, send CR");
			char[] msgChar = { '\r'};
			String msg = new String( msgChar);
			answer = handleMessage( msg, false, MainFrame.data.autoConfig.basicTimeOut, true);
			try
			{
				port.setDTR( false);
				port.close();
			}
			catch( IOException err1)
			{
				MainFrame.writeInLog( "Error in port.close : " + err1.getMessage());
			}
			MainFrame.buildConnectInfo();
			return 2;
        	}
        	else
		{
			MainFrame.writeInLog( "message received : '" + answer + "'" +" shall keep port configuration");
			// On success the port stays open with DTR high, ready for associateModem.
			return 0;
		}
	}

	// ************************************************************************
	// method autoConfig
	// test the default parameters and all the possible rates
	// detect the modem connected with that port
	// return true is interrupted config
	// (in order to tell the auto-config loop to continue)
	// return false otherwise
	// ************************************************************************
	/**
	 * @param nb position of the port in the auto-config loop (used for the progress bar)
	 */
	public boolean autoConfigure( int nb, ConfigProgressBar progress)
	 {

		// create the SerialConfig object
 		SerialConfig cfg = new SerialConfig( name);

		// Stop bits code 0 is the code this class maps to "1", which matches the stopBitsDefault
		// of "1" written when a combination succeeds.
		cfg.setStopBits( 0);

		cfg.setHandshake( 16);	
		
		ConfigAutoConfig autoCfg = MainFrame.data.autoConfig;
		// fill the array containing the bit rates in the right order
		// the first bit rate is the default one
		int[] bitRate = new int[autoCfg.bitRate.length];
		// the names of the bit rates are kept in a separate array
		String[] bitRateNames = new String[autoCfg.bitRate.length];
		// The default rate goes first so it is tried before any other. Codes 4 to 11 stand for
		// 1200 to 115200, in the same order used by updateSerialPort and updateFromSerialPort. A
		// default outside that set ends the application with status 6.
		if ( bitRateDefault.getValue().equals( "1200"))
		{
			bitRate[0] = 4;
			bitRateNames[0] = "1200";
		}
		else if ( bitRateDefault.getValue().equals( "2400"))
		{
			bitRate[0] = 5;
			bitRateNames[0] = "2400";
		}
		else if ( bitRateDefault.getValue().equals( "4800"))
		{
			bitRate[0] = 6;
			bitRateNames[0] = "4800";
		}
		else if ( bitRateDefault.getValue().equals( "9600"))
		{
			bitRate[0] = 7;
			bitRateNames[0] = "9600";
		}
		else if ( bitRateDefault.getValue().equals( "19200"))
		{
			bitRate[0] = 8;
			bitRateNames[0] = "19200";
		}
		else if ( bitRateDefault.getValue().equals( "38400"))
		{
			bitRate[0] = 9;
			bitRateNames[0] = "38400";
		}
		else if ( bitRateDefault.getValue().equals( "57600"))
		{
			bitRate[0] = 10;
			bitRateNames[0] = "57600";
		}
		else if ( bitRateDefault.getValue().equals( "115200"))
		{
			bitRate[0] = 11;
			bitRateNames[0] = "115200";
		}
		else		
		{
			String msg = res.getString( "Can_not_test_bit_rate") + bitRateDefault.getValue() + res.getString( "_exit1");
 			final String[] options
				= { MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit( 6);
		}
		// The remaining rates are appended in autoCfg order, skipping the default, with the same
		// codes as above. The array has exactly autoCfg.bitRate.length slots, so the list must
		// hold the default once and every other rate once. With default 9600 and list {1200, 9600,
		// 19200}, the codes are {7, 4, 8} and the names {"9600", "1200", "19200"}.
		int i = 1;
		for ( int j = 0; j < autoCfg.bitRate.length; j++)
		{
			if ( autoCfg.bitRate[j].equals( "1200") && ! autoCfg.bitRate[j].equals( bitRateDefault.getValue()))
			{
				bitRate[i] = 4;
				bitRateNames[i++] = "1200";
			}
			else if ( autoCfg.bitRate[j].equals( "2400") && ! autoCfg.bitRate[j].equals( bitRateDefault.getValue()))
			{
				bitRate[i] = 5;
				bitRateNames[i++] = "2400";
			}	
			else if ( autoCfg.bitRate[j].equals( "4800") && ! autoCfg.bitRate[j].equals( bitRateDefault.getValue()))
			{
				bitRate[i] = 6;
				bitRateNames[i++] = "4800";
			}
			else if ( autoCfg.bitRate[j].equals( "9600") && ! autoCfg.bitRate[j].equals( bitRateDefault.getValue()))
			{
				bitRate[i] = 7;
				bitRateNames[i++] = "9600";
			}
			else if ( autoCfg.bitRate[j].equals( "19200") && ! autoCfg.bitRate[j].equals( bitRateDefault.getValue()))
			{
				bitRate[i] = 8;
				bitRateNames[i++] = "19200";
			}		
			else if ( autoCfg.bitRate[j].equals( "38400") && ! autoCfg.bitRate[j].equals( bitRateDefault.getValue()))
			{
				bitRate[i] = 9;
				bitRateNames[i++] = "38400";
			}	
			else if ( autoCfg.bitRate[j].equals( "57600") && ! autoCfg.bitRate[j].equals( bitRateDefault.getValue()))
			{
				bitRate[i] = 10;
				bitRateNames[i++] = "57600";
			}	
			else if ( autoCfg.bitRate[j].equals( "115200") && ! autoCfg.bitRate[j].equals( bitRateDefault.getValue()))
			{
				bitRate[i] = 11;
				bitRateNames[i++] = "115200";
			}	
			else if ( ! autoCfg.bitRate[j].equals( bitRateDefault.getValue()))
			{
				String msg = res.getString( "Can_not_test_bit_rate") + autoCfg.bitRate[j] + res.getString( "_exit1");
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit( 6);
			}
		}

		// fill the array containing the parity in the right order
		// the default parity is the first word
		int[] parity = new int[autoCfg.parity.length];
		String[] parityNames = new String[autoCfg.parity.length];
		if ( parityDefault.getValue().equals( "none"))
		{
			parity[0] = 0;
			parityNames[0] = "none";
		}
		else if ( parityDefault.getValue().equals( "odd"))
		{
			parity[0] = 1;
			parityNames[0] = "odd";
		}
		else if ( parityDefault.getValue().equals( "even"))
		{
			parity[0] = 2;
			parityNames[0] = "even";
		}
		else		
		{
			String msg = res.getString( "Can_not_test_parity_") + parityDefault.getValue() + res.getString( "_exit1");
 			final String[] options
				= { MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit( 6);
		}
		// Parity codes are none 0, odd 1, even 2, as in updateSerialPort. The once-each rule for
		// the bit rate list applies to autoCfg.parity too.
		i = 1;
		for ( int j = 0; j < autoCfg.parity.length; j++)
		{
			if ( autoCfg.parity[j].equals( "none") && ! autoCfg.parity[j].equals( parityDefault.getValue()))
			{
				parity[i] = 0;
				parityNames[i++] = "none";
			}
			else if ( autoCfg.parity[j].equals( "odd") && ! autoCfg.parity[j].equals( parityDefault.getValue()))
			{
				parity[i] = 1;
				parityNames[i++] = "odd";
			}	
			else if ( autoCfg.parity[j].equals( "even") && ! autoCfg.parity[j].equals( parityDefault.getValue()))
			{
				parity[i] = 2;
				parityNames[i++] = "even";
			}
			else if ( ! autoCfg.parity[j].equals( parityDefault.getValue()))
			{
				String msg = res.getString( "Can_not_test_parity_") + autoCfg.parity[j] + res.getString( "_exit1");
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit( 6);
			}
		}
		
		// fill the array containing the data length in the right order
		// the default data length is the first one
		int[] dataLength = new int[autoCfg.dataBits.length];
		String[] dataLengthNames = new String[autoCfg.dataBits.length];
		if ( dataBitsDefault.getValue().equals( "7"))
		{
			dataLength[0] = 2;
			dataLengthNames[0] = "7";
		}
		else if ( dataBitsDefault.getValue().equals( "8"))
		{
			dataLength[0] = 3;
			dataLengthNames[0] = "8";
		}
		else		
		{
			String msg = res.getString( "Can_not_test_data") + dataBitsDefault.getValue() + res.getString( "_exit1");
	 			final String[] options
				= { MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit( 6);
		}
		// Data bit codes are 7 → 2 and 8 → 3, and autoCfg.dataBits must likewise hold the default
		// once.
		i = 1;
		for ( int j = 0; j < autoCfg.dataBits.length; j++)
		{
			if ( autoCfg.dataBits[j].equals( "7") && ! autoCfg.dataBits[j].equals( dataBitsDefault.getValue()))
			{
				dataLength[i] = 2;
				dataLengthNames[i++] = "7";
			}
			else if ( autoCfg.dataBits[j].equals( "8") && ! autoCfg.dataBits[j].equals( dataBitsDefault.getValue()))
			{
				dataLength[i] = 3;
				dataLengthNames[i++] = "8";
			}	
			else if ( ! autoCfg.dataBits[j].equals( dataBitsDefault.getValue()))
			{
				String msg = res.getString( "Can_not_test_data") + autoCfg.dataBits[j] + res.getString( "_exit1");
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit( 6);
			}
		}

		 
		// loop on the names in order
		for ( int i1 = 0; i1 < bitRate.length; i1++)
		{
			cfg.setBitRate( bitRate[i1]);
			for ( int i2 = 0; i2 < parity.length; i2++)
			{
				cfg.setParity( parity[i2]);
				for ( int i3 = 0; i3 < dataLength.length; i3++)
				{
					cfg.setDataBits( dataLength[i3]);

					// check the auto-config is interrupted
					if ( MainFrame.getInterruptConfig())
					{
						String msg = res.getString( "interrupted_n") + res.getString( "_the_other_ports_will") ;
			 			final String[] options
							= { MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog( null, msg, res.getString( "AUTOCONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
						MainFrame.writeInLog( "The auto-config has been interrupted");
						MainFrame.setInterruptConfig( false);
						return true;
					}
					
					// Progress uses one scale across all ports. Each port owns rates × parities ×
					// data lengths consecutive steps, starting at nb times that count. With 2
					// rates, 3 parities, 2 data lengths and nb = 1, the step for i1 = 1, i2 = 2,
					// i3 = 0 is 6 + 4 + 0 + 12 = 22, inside that port's range 12..23. The lists
					// come from the shared autoConfig, so every port has the same number of steps.
					if( progress != null)
						progress.setProgressValue( ( i1 * parity.length * dataLength.length) + 
							( i2 * dataLength.length) + i3 + ( nb * bitRate.length * parity.length * dataLength.length), name);

					MainFrame.writeInLog( "autoConfig( rate " + bitRateNames[i1] + ", parity  " + parityNames[i2] + ", data " + dataLengthNames[i3] + " )");
					
					// 0 means the settings answered, 2 means try the next combination, 1 stops
					// this port, and 3 marks it as held by an earlier auto-config run.
					int result = tryConfig( cfg);
					if ( result == 0)
					{
						MainFrame.writeInLog( "update MtcPort with SerialPort autoCfg results");

						// A working combination must also be among this port's allowed values;
						// otherwise the application ends with status 5. Stop bits and flow control
						// are not probed: they are always set to "1" and "none".
						int pos = MainFrame.FindValue( bitRateNames[i1], bitRateValues);
						if ( pos != -1)
							 bitRateDefault.setValue( bitRateNames[i1]);
						else
						{
							String msg = res.getString( "The_bit_rate_") + bitRateNames[i1] + res.getString( "_found_by") + res.getString( "is_not_accepted_for") + name + res.getString( "_EXIT");
				 			final String[] options
								= { MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
							System.exit( 5);
						}
						pos = MainFrame.FindValue( dataLengthNames[i3], dataBitsValues);
						if ( pos != -1)
							 dataBitsDefault.setValue( dataLengthNames[i3]);
						else
						{
							String msg = res.getString( "The_data_bits_") + dataLengthNames[i3] + res.getString( "_found_by") + res.getString( "is_not_accepted_for") + name + res.getString( "_EXIT");
				 			final String[] options
								= { MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
							System.exit( 5);
						}
						pos = MainFrame.FindValue( parityNames[i2], parityValues);
						if ( pos != -1)
							 parityDefault.setValue( parityNames[i2]);
						else
						{
							String msg = res.getString( "The_parity_") + parityNames[i2] + res.getString( "_found_by") + res.getString( "is_not_accepted_for") + name + res.getString( "_EXIT");
				 			final String[] options
								= { MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
							System.exit( 5);
						}
						pos = MainFrame.FindValue( "1", stopBitsValues);
						if ( pos != -1)
							 stopBitsDefault.setValue( "1");
						else
						{
							String msg = res.getString( "The_stop_bits_1") + res.getString( "_found_by") + res.getString( "is_not_accepted_for") + name + res.getString( "_EXIT");
				 			final String[] options
								= { MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
							System.exit( 5);
						}
						pos = MainFrame.FindValue( "none", flowControlValues);
						if ( pos != -1)
							 flowControlDefault.setValue( "none");
						else
						{
							String msg = res.getString( "The_flow_control_none") + res.getString( "_found_by") + res.getString( "is_not_accepted_for") + name + res.getString( "_EXIT");
				 			final String[] options
								= { MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
							System.exit( 5);
						}
						// associate modem
						if ( associateModem())
						{
							connected = true;
							return false;
						}
						else
						{
							// the associate method has failed
							MainFrame.writeInLog( "tryConfig OK but associateModem failed");
							
							// The port is closed and the loops go on with the next combination, so
							// a modem that answers the probes but cannot be associated is tried
							// again at other settings.
							connected = false;

							// ask modem mode
							char[] msgChar = { '\r'};
							String msg = new String( msgChar);
							handleMessage( msg, false, MainFrame.data.autoConfig.basicTimeOut, true);
							// close the port
							try
							{
								port.setDTR( false);
								port.close();
							}
							catch( IOException err1)
							{
								MainFrame.writeInLog( "error when close port " + name + " : " + err1.getMessage());
							}
							MainFrame.buildConnectInfo();
						}
					}
					else
					{	// the config has not been found OR the port was already opened by the same TOS
						// tryConfig has already set invalid for this case, and connected is left
						// as it was.
						if ( result == 1)
							return false;
						if ( result == 3)
						{
							// the port was connected but set disconnected in the next loops of auto-config
							MainFrame.writeInLog( "The port was connected in a previous autoconfiguration, now it set disconnected");
							String msg = res.getString( "the_port_") + name + res.getString( "_is_opened_by") + res.getString( "please_close_it") + res.getString( "auto_configuration_on");
				 			final String[] options
								= { MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog( null, msg, res.getString( "CONNECTION"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
							
							// Both flags end up true for a port that is already open from an
							// earlier run.
							connected = true;
							invalid = true;
							return false;
						}
					}
				}
			}
		}
	 	// Every combination either failed the probes or could not be associated.
	 	MainFrame.writeInLog( "autoConfig failed");
		connected = false;
		return false;
	 }

  	// ************************************************************************
	// method associateModem
	// create the Modem object and initialise it if has been found
	// The parameters have been set to the default values to enable a
	// communication 
	// return true if a modem has been associated
	// return false if an exception occured
	// ************************************************************************

	private boolean associateModem()
	{
		// false comes only from an exception. Every other failure ends the application with status
		// 4, 8 or 1, and a modem that cannot be initialised still counts as associated.
		MainFrame.writeInLog( "build the associated modem");
		try
		{
			// try to find the modem's type
			String currType[] = MtcModem.FindType( this);
			// if the modem type has not been found in config and the type name can not be obtained
			if ( currType[0] == null)
			{
				String msg = res.getString( "The_modem_type_is_") + currType[1] + res.getString( "_but_it_is_not") + res.getString( "as_possible_in_the") + res.getString( "EXIT");
				final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "MODEM_TYPE"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				System.exit( 4);
			}
			else
				MainFrame.writeInLog( "type found : '" + currType[0] + "'");

			// verify first if the modem type is in the config file
			boolean found = false;
			int pos = 0;
			// Linear search by exact type string; the first matching entry wins.
			while ( ! found && pos < MainFrame.data.modemArray.length)
			{
				if ( MainFrame.data.modemArray[pos].type.equals( currType[0]))
					found = true;
				else
					pos++;
			}
			// The type was resolved but is absent from the config. initModeMessage is sent with a
			// CR before the application ends with status 8.
			if ( ! found)
			{
				// reset to normal mode
				handleMessage( MainFrame.data.autoConfig.initModeMessage, true, MainFrame.data.autoConfig.basicTimeOut, true);
				String msg = res.getString( "modem_type_") + currType[0] + res.getString( "_not_known_by_the");
				MainFrame.writeInLog( msg);
				final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit( 8);
			}
			
			// associate the modem corresponding to the type found
			if ( currType[0].equals( "M433MC-V2"))
				modem = new MCV2( this);
			else if ( currType[0].equals( "M433MC-V3"))
				modem = new MCV3( this);
			else if ( currType[0].equals( "M433MC-V5"))
				modem = new MCV5( this);
			else if ( currType[0].equals( "M433MC-integra"))
				modem = new M433MC_integra( this);
			else if ( currType[0].equals( "M/B433LC"))
				modem = new LC433( this);
			else if ( currType[0].equals( "B 900SS-20"))
				modem = new B900SS20( this);
			else if ( currType[0].equals( "M/B900-power"))
				modem = new B900SS500( this);
			else if ( currType[0].equals( "B 433MC Smart"))
				modem = new B433MCSmart( this);
			else if ( currType[0].equals( "B 433MC Smart S2"))
				modem = new SmartS2( this);
			else if ( currType[0].equals( "B433SS-10"))
				modem = new B433SS10( this);
			else if ( currType[0].equals( "B 433SH-10"))
				modem = new B433SH10( this);
			else if ( currType[0].equals( "B 868-tiny"))
				modem = new AddLink868( this);
			else if ( currType[0].equals( "B868MC-tiny/10"))
				modem = new B868MCtiny_10( this);
			else if ( currType[0].equals( "B868MC-tiny/40"))
				modem = new B868MCtiny_40( this);
			else if ( currType[0].equals( "M/B868-power"))
				modem = new MB868_500( this);
			else if ( currType[0].equals( "M/B868-power V2"))
				modem = new MB868V2( this);
			else if ( currType[0].equals( "M/B868MC-power"))
				modem = new MB868MC_500( this);
			else
			{
				// The type is in the config but has no class in the chain above. The same reset is
				// sent, and the reply, if any, is shown before exit.
				MainFrame.writeInLog( "modem type '" + currType[0] + "' not tested by the software, exit");
				MainFrame.writeInLog( "MtcPort::associatedModem shall be updated and recompiled ...");

				// reset to normal mode
				String answer;
				answer = handleMessage( MainFrame.data.autoConfig.initModeMessage, true, MainFrame.data.autoConfig.basicTimeOut, true);
				String msg;
				if ( answer == null)
					msg = res.getString( "no_modem_associated1");
				else
				{
					msg = res.getString( "Reset_modem_ack_") + answer + "'";
				}
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
				System.exit( 8);
			}
			
			// look for the default command file of the current modem
			File defMC = new File( MainFrame.data.appliDirectory +
				MainFrame.data.appliConfigPath +
				MainFrame.data.modemArray[modem.getPosInConfig()].defaultFile);
			// if the default command file has not been found exit
			if ( defMC.exists())
				modem.init( defMC);
			else
			{
				String msg = res.getString( "default_config_file");
				final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit( 1);
			}

			// A failed init only shows a warning and still returns true, so autoConfigure marks
			// the port connected.
			if ( modem.init( false, true, true))
			{
				modem.updateInitSerialData();
				return true;
			}
			else
			{
				final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				// communication message not yet managed TBR
				String msg = res.getString( "The_modem_") + modem.getType() + res.getString( "_can_not") + res.getString( "be_initialized");
				String commMsg = "Communication on port " + modem.getPort().name;
				JOptionPane.showOptionDialog( null, msg, modem.getPort().name, JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				return true;
			}
		}
		catch( Exception e)
		{
		 	// Any exception, including one from FindType or a modem constructor, returns false.
		 	// autoConfigure then closes the port and tries the next combination.
		 	MainFrame.writeInLog( "MtcPort.associateModem failed : " + e.getMessage());
			return false;
		}
	}
	  
	  
	// ************************************************************************
	// method updateSerialPort
	// the user has modified a parameter of the serial 
	// the window called by option-ports-<port name>
	// modify the SerialPort object in consequence
	// the SerialPort object parameters are expected to be set to their default
	// values this method sets them with the new values read by Ask_config
	// BUT if the port is opened, it is closed and opened again within this
	// method
	// ************************************************************************
	public void updateSerialPort()
	{
		// create the port if it does not exist
		boolean portOpened;
		// Without a port object, one is created but not opened. portOpened is then false, so the
		// port is left closed at the end.
		if ( port == null)
		{
			SerialConfig cfg = new SerialConfig( name);
			try
			{
				port = new SerialPortLocal( cfg);
				portOpened = false;
			}
			catch( IOException err)
			{
				MainFrame.writeInLog( "Can not open port '" + name + "'");
				invalid = true;
				return;
			}
		}
		else
		{
			// An open port is closed first so the new settings go onto a closed port, and it is
			// reopened afterwards.
			portOpened = port.isOpen();
			// close the port in order to modify the serial configuration
			if ( portOpened)
			{
				MainFrame.writeInLog( "MtcPort::updatePort - close the '" + name + "' port");
				try
				{
					port.setDTR( false);
					port.close();
				}
				catch( IOException err)
				{
					String msg = res.getString( "Error_in_port_close_") + err.getMessage();
					final String[] options
						= { MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				}
				MainFrame.buildConnectInfo();
			}
		}

		// ask the current configuration
		SerialConfig cfg = port.getConfig();

		// modifies the serial port
		// set baudrate
		int baudrate = 4;
		// These are the same codes as in autoConfigure: 1200 to 115200 map to 4 to 11. Any other
		// text ends the application with status 6.
		String strBaudrate = bitRateDefault.getValue();
		if ( strBaudrate.equals( "1200"))
			baudrate = 4;
		else if ( strBaudrate.equals( "2400"))
			baudrate = 5;
		else if ( strBaudrate.equals( "4800"))
			baudrate = 6;
		else if ( strBaudrate.equals( "9600"))
			baudrate = 7;
		else if ( strBaudrate.equals( "19200"))
			baudrate = 8;
		else if ( strBaudrate.equals( "38400"))
			baudrate = 9;
		else if ( strBaudrate.equals( "57600"))
			baudrate = 10;
		else if ( strBaudrate.equals( "115200"))
			baudrate = 11;
		else
			{
				String msg = res.getString( "Can_not_test_bit_rate") + strBaudrate + res.getString( "_exit1");
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit( 6);
			}
		cfg.setBitRate( baudrate);
		
		// set data Bits
		int dataBits = 2;
		String strDataBits = dataBitsDefault.getValue();
		if ( strDataBits.equals( "7"))
			dataBits = 2;
		else if ( strDataBits.equals( "8"))
			dataBits = 3;
		else
			{
				String msg = res.getString( "Can_not_test_data") + strDataBits + res.getString( "_exit1");
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit( 6);
			}
		cfg.setDataBits( dataBits);
		
		// set stop Bits
		int stopBits = 0;
		String strStopBits = stopBitsDefault.getValue();
		// Stop bits "1" maps to 0 and "2" maps to 1.
		if ( strStopBits.equals( "1"))
			stopBits = 0;
		else if ( strStopBits.equals( "2"))
			stopBits = 1;
		else
		{
			String msg = res.getString( "Can_not_test_stop") + strStopBits + res.getString( "_exit1");
	 		final String[] options
				= { MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit( 6);
		}
		cfg.setStopBits( stopBits);
		
		// set parity
		int parity = 0;
		String strParity = parityDefault.getValue();
		if ( strParity.equals( "none"))
			parity = 0;
		else if ( strParity.equals( "odd"))
			parity = 1;
		else if ( strParity.equals( "even"))
			parity = 2;
		else
			{
				String msg = res.getString( "Can_not_test_parity_") + strParity + res.getString( "_exit1");
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit( 6);
			}
		cfg.setParity( parity);
		
		// set flow control
		int flowControl = 0;
		String strFlowControl = flowControlDefault.getValue();
		// hardware is 2 and software is 1; updateFromSerialPort uses the same pairs in reverse.
		if ( strFlowControl.equals( "none"))
			flowControl = 0;
		else if ( strFlowControl.equals( "hardware"))
			flowControl = 2;
		else if ( strFlowControl.equals( "software"))
			flowControl = 1;
		else
			{
				String msg = res.getString( "Can_not_test") + strFlowControl + res.getString( "_exit1");
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit( 6);
			}
		cfg.setHandshake( flowControl);

		 // modify the port attributes
		port.setConfig( cfg);
		
		// open the port again if it was opened
		if ( portOpened && ! port.isOpen())
		{
			MainFrame.writeInLog( "MtcPort::updatePort - open the '" + name + "' port");
			try
			{
				port.open();
				port.setDTR( true);
			}
			catch( IOException err)
			{
				String msg = res.getString( "can_not_open_port") + name;
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			}
			MainFrame.buildConnectInfo();
		}
		// Restores the closed state when the port is open after setConfig but was closed before.
		if ( ! portOpened && port.isOpen())
		{
		// close the port
		try
			{
				port.setDTR( false);
				port.close();
			}
			catch( IOException err)
			{
				String msg = res.getString( "The_port_will_remain");
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CLOSE_PORT"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
			}
		}
	 }

	// ************************************************************************
	// method updateFromSerialPort
	// the user has called the configure/ports
	// the SerialPort object parameters are used to modify in consequence
	// this MtcPort object
	// Serial config is not modified
	// ************************************************************************
	public void updateFromSerialPort()
	{

		// ask the current configuration
		SerialConfig cfg = port.getConfig();
		
		// modify MtcPort with SerialPort
		// set bitRate
		int bitRate = cfg.getBitRate();
		// port must be non-null here. This is the inverse of the mapping in updateSerialPort; an
		// unknown code ends the application with status 6.
		String strBitRate = null;
		if ( bitRate == 4)
			strBitRate = "1200";
		else if ( bitRate == 5)
			strBitRate = "2400";
		else if ( bitRate == 6)
			strBitRate = "4800";
		else if ( bitRate == 7)
			strBitRate = "9600";
		else if ( bitRate == 8)
			strBitRate = "19200";
		else if ( bitRate == 9)
			strBitRate = "38400";
		else if ( bitRate == 10)
			strBitRate = "57600";
		else if ( bitRate == 11)
			strBitRate = "115200";
		else
			{
				String msg = res.getString( "Can_not_test_bit_rate") + bitRate + res.getString( "_exit1");
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit( 6);
			}
		// A setting not among this port's allowed values leaves the default unchanged, with no
		// message.
		int pos = MainFrame.FindValue( strBitRate, bitRateValues);
		if ( pos != -1)
			 bitRateDefault.setValue( bitRateValues[pos]);
		
		// set data bits
		int dataBits = cfg.getDataBits();
		String strDataBits = null;
		if ( dataBits == 2)
			strDataBits = "7";
		else if ( dataBits == 3)
			strDataBits = "8";
		else
			{
				String msg = res.getString( "Can_not_test_data") + dataBits + res.getString( "_exit1");
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit( 6);
			}
		pos = MainFrame.FindValue( strDataBits, dataBitsValues);
		if ( pos != -1)
			 dataBitsDefault.setValue( dataBitsValues[pos]);

		// set stop bits
		int stopBits = cfg.getStopBits();
		String strStopBits = null;
		if ( stopBits == 0)
			strStopBits = "1";
		else if ( stopBits == 1)
			strStopBits = "2";
		else
			{
				String msg = res.getString( "Can_not_test_stop") + stopBits + res.getString( "_exit1");
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit( 6);
			}
		pos = MainFrame.FindValue( strStopBits, stopBitsValues);
		if ( pos != -1)
			 stopBitsDefault.setValue( stopBitsValues[pos]);

		// set parity
		int parity = cfg.getParity();
		String strParity = null;
		if ( parity == 0)
			strParity = "none";
		else if ( parity == 1)
			strParity = "odd";
		else if ( parity == 2)
			strParity = "even";
		else
			{
				String msg = res.getString( "Can_not_test_parity_") + parity + res.getString( "_exit1");
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit( 6);
		}
		pos = MainFrame.FindValue( strParity, parityValues);
		if ( pos != -1)
			 parityDefault.setValue( parityValues[pos]);
		
		// set flow control
		int flowControl = cfg.getHandshake();
		String strFlowControl = null;
		if ( flowControl == 0)
			strFlowControl = "none";
		else if ( flowControl == 2)
			strFlowControl = "hardware";
		else if ( flowControl == 1)
			strFlowControl = "software";
		else
			{
				String msg = res.getString( "Can_not_test") + flowControl + res.getString( "_exit1");
	 			final String[] options
					= { MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit( 6);
			}
		pos = MainFrame.FindValue( strFlowControl, flowControlValues);
		if ( pos != -1)
			 flowControlDefault.setValue( flowControlValues[pos]);
	 }

	// ************************************************************************
	// method createPortWindow
	// ************************************************************************

	/**
	 * called by the com port of <name>
	 */
	public void createPortWindow( MainFrame frm)
	{
		String title = MainFrame.data.portWndTitle + name;
		
		// retrieve the window associated to port <name> (should be unique)
		int pos = MainFrame.FindWindowInList( title);
		// Windows are looked up by title, so portWndTitle plus name must be unique per port.
		if ( pos != -1)
		{
			
			// if the window was iconized - de-iconify
			WindowPattern wnd = MainFrame.getWindow( pos);
			if ( wnd.isIcon())
			{
				MainFrame.writeInLog( "The window was iconified");
				try
				{
					wnd.setIcon( false);
				}
				catch ( PropertyVetoException err)
				{
					MainFrame.writeInLog( "error in setIcon-False( '" + wnd.getTitle() + "' : " + err.getMessage());
				}
			}
			
			// call MainFrame.setCurrentWindow in order to activate the window
			MainFrame.setCurrentWindow( pos);
		}
		else
		{
			MainFrame.writeInLog( "MtcPort::createPortWindow( " + name + ")");
			MainFrame.writeInLog( "port nb in config : " + getPosInConfig());
			PortWindow wnd = new PortWindow( frm , frm.windowDesk, title, MainFrame.data.portArray[getPosInConfig()].icon);
			wnd.setVisible( true);
			
			// use config port values width, height ...
			// if both height AND width are null, use the default values
			ConfigPort portCfg = MainFrame.data.portArray[getPosInConfig()];
			int x = portCfg.coord_X;
			int y = portCfg.coord_Y;
			int height = portCfg.height;
			int width = portCfg.width;
			// Only when both sizes are zero are all four values, x and y included, taken from the
			// defaults.
			if ( height == 0 && width == 0)
			{
				x = MainFrame.data.portWndX;
				y = MainFrame.data.portWndY;
				height = MainFrame.data.portWndHeight;
				width = MainFrame.data.portWndWidth;
			}
			String bckColor = portCfg.backgroundColor;
			if ( bckColor.equals( ""))
				bckColor = MainFrame.data.colorPort;
			String foreColor = portCfg.foregroundColor;
			if ( foreColor.equals( ""))
				foreColor = "lightGray";
			// y is shifted down by the desktop toolbar height.
			wnd.init( x, y + MainFrame.data.desktopToolBarHeight, height, width, MainFrame.toColor( bckColor, "win.3d.backgroundColor"), MainFrame.toColor( foreColor, "win.3d.backgroundColor"), this);
			frm.windowDesk.add( wnd, new Integer( 1));

			// add the window in the list
			frm.putInWindowList( wnd);
		}
	}
	
	public String toString()
	{
		return name;
	}
	
	/**Error handler to report errors and warnings.
	 *@param exc
	 *parse error
	 */

	public void warning( SAXParseException exc)
	{
		MainFrame.writeInLog( "WARNING : " + exc.getMessage() + " (" + 
			exc.getLineNumber() + "," + exc.getColumnNumber() + ")");
	}
	
	/**Error handler to report errors and warnings.
	 *@param exc
	 *parse error
	 */
	public void error( SAXParseException exc)
	{
		// This only logs and returns, so a recoverable parse error does not stop the parse, and
		// init still returns true.
		MainFrame.writeInLog( "ERROR : " + exc.getMessage() + " (" + 
			exc.getLineNumber() + "," + exc.getColumnNumber() + ")");
	}

	/**Error handler to report errors and warnings.
	 *@param exc
	 *parse error
	 */
	public void fatalError( SAXParseException exc)
	{
		MainFrame.writeInLog( "FATAL : " + exc.getMessage() + " (" +
			exc.getLineNumber() + "," + exc.getColumnNumber() + ")");
	}

	/**
	 * returns the data corresponding to the key word
	 */
	public String getDataFromKeyword( String keyword)
	{
		// Keys are matched in the order bit rate, data bits, stop bits, parity, flow control, so
		// the first match wins. An unknown key ends the application with status 6.
		if ( keyword.equals( bitRateDefault.getKey()))
			return bitRateDefault.getValue();
		else if ( keyword.equals( dataBitsDefault.getKey()))
			return dataBitsDefault.getValue();
		else if ( keyword.equals( stopBitsDefault.getKey()))
			return stopBitsDefault.getValue();
		else if ( keyword.equals( parityDefault.getKey()))
			return parityDefault.getValue();
		else if ( keyword.equals( flowControlDefault.getKey()))
			return flowControlDefault.getValue();
		else
		{
			String msg = res.getString( "MtcPort4") + keyword + res.getString( "_not_found_in_MtcPort");
	 		final String[] options
				= { MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit( 6);
		}
		return null;
	}
	
	/**
	 * sets the data corresponding to the key word
	 */
	public void setDataFromKeyword( String keyword, String data)
	{
		// An unknown key is only logged here, unlike in getDataFromKeyword.
		if ( keyword.equals( bitRateDefault.getKey()))
			bitRateDefault.setValue( data);
		else if ( keyword.equals( dataBitsDefault.getKey()))
			dataBitsDefault.setValue( data);
		else if ( keyword.equals( stopBitsDefault.getKey()))
			stopBitsDefault.setValue( data);
		else if ( keyword.equals( parityDefault.getKey()))
			parityDefault.setValue( data);
		else if ( keyword.equals( flowControlDefault.getKey()))
			flowControlDefault.setValue( data);
		else
			MainFrame.writeInLog( "MtcPort::setDataFromKeyword - key '" + keyword + "' not found in MtcPort port");
	}
	
	/**
	 * Returns the array of possible values of the key word
	 */
	public String[] getValuesFromKeyword( String keyword)
	{
		// This returns the field itself, so changes made by the caller affect this port; null for
		// an unknown key.
		if ( keyword.equals( bitRateDefault.getKey()))
			return bitRateValues;
		else if ( keyword.equals( dataBitsDefault.getKey()))
			return dataBitsValues;
		else if ( keyword.equals( stopBitsDefault.getKey()))
			return stopBitsValues;
		else if ( keyword.equals( parityDefault.getKey()))
			return parityValues;
		else if ( keyword.equals( flowControlDefault.getKey()))
			return flowControlValues;
		else
			MainFrame.writeInLog( "MtcPort::getValuesFromKeyword - key '" + keyword + "' not found in MtcPort port");
		return null;
	}

	/**
	 * Checks that the value is one of the possible values of the key word
	 */
	public boolean checkValueFromKeyword( String keyword, String fieldValue)
	{
		// An unknown key ends the application with status 3.
		if ( keyword.equals( bitRateDefault.getKey()))
			return ( MainFrame.FindValue( fieldValue, bitRateValues) != -1);
		else if ( keyword.equals( dataBitsDefault.getKey()))
			return ( MainFrame.FindValue( fieldValue, dataBitsValues) != -1);
		else if ( keyword.equals( stopBitsDefault.getKey()))
			return ( MainFrame.FindValue( fieldValue, stopBitsValues) != -1);
		else if ( keyword.equals( parityDefault.getKey()))
			return ( MainFrame.FindValue( fieldValue, parityValues) != -1);
		else if ( keyword.equals( flowControlDefault.getKey()))
			return ( MainFrame.FindValue( fieldValue, flowControlValues) != -1);
		else
		{
			String msg = res.getString( "MtcPort_can_not_check") + fieldValue + res.getString( "_because_keyword_") + keyword + res.getString( "_not_found") + res.getString( "_EXIT1");
	 		final String[] options
				= { MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit( 3);
		}
		return false;
	}
	
	// ************************************************************************
	// method getKeyList
	// returns the function array
	// ************************************************************************
	public String[] getKeyList()
	{
		// This returns the whole 50-slot array; only the first posFunction entries are in use.
		return keyFunction;
	}
	
	// ************************************************************************
	// method getCmdList
	// returns the function commands
	// ************************************************************************
	public String[] getCmdList()
	{
		return commandFunction;
	}

	// ************************************************************************
	// method getCmd
	// returns a function command
	// ************************************************************************
	public String getCmd( int n)
	{
		return commandFunction[n];
	}
	
	// ************************************************************************
	// method getKey
	// returns the key
	// ************************************************************************
	public String getKey( int n)
	{
		return keyFunction[n];
	}	
	
	// ************************************************************************
	// method getByteStringList
	// returns the array of byte strings
	// ************************************************************************
	public byte[][] getByteStringList()
	{
		return byteFunction;
	}
	
	// ************************************************************************
	// method getByteString
	// returns a byte string
	// ************************************************************************
	public byte[] getByteString( int n)
	{
		return byteFunction[n];
	}
	public	int getKeyCmdNumber()
	{
		return posFunction;
	}
	
	public int getPosFromKey( String key)
	{
		int i;
		boolean found = false;
		// Only used slots are searched, and the first equal key wins.
		for( i = 0; i < posFunction; i++)
			if ( key.equals( keyFunction[i]))
			{
				found = true;
				break;
			}
		if ( found)
			return i;
		return -1;
	}
	
	// ************************************************************************
	// method addToKeyList
	// add a command and its key to the function array
	// ************************************************************************
	public void addToKeyList( String key, String cmd)
	{
		// add the key and the command
		keyFunction[posFunction] = key;
		// All three arrays are written at index posFunction, which must be below 50. posFunction
		// grows only after all three are set.
		commandFunction[posFunction] = cmd;
		// add the corresponding byte array
		createByteFunction( cmd, posFunction);
		posFunction++;
	}
	
	// ************************************************************************
	// method createByteFunction
	// add byte format corresponding to the command string 
	// ************************************************************************
	public void createByteFunction( String cmd, int pos)
	{
		byte data;
		byte zeroChar = '0';
		byte xChar = 'x';
		byte openBracket = '[';
		byte closeBracket = ']';
		
		byte[] cmdBytes = cmd.getBytes();
		// resu is sized by the char count while the loop walks the bytes of getBytes, so cmd must
		// encode as one byte per char in the platform charset. The result is never longer than the
		// input, since each group shrinks six chars to one.
		byte[] resu = new byte[cmd.length()];
		int byteLen = 0;
		// Each six-char group "[0x" + two hex digits + "]" becomes one byte, and every other char
		// is copied as it is. For example, "AT[0x0d]" gives the three bytes 'A', 'T', 0x0D. A
		// group is only recognised when all six chars fit before the end of cmd. Non-hex digits
		// inside a group make Integer.parseInt throw NumberFormatException.
		for ( int i = 0; i < cmdBytes.length; i++)
		{
			// look for [0xd] [0xa] etc
			// the string must be at least 6 bytes length in order to accept the substring
			if ( i < cmdBytes.length - 5 && cmdBytes[i] == openBracket && cmdBytes[i+1] == zeroChar && cmdBytes[i+2] == xChar && cmdBytes[i+5] == closeBracket)
			{
				// create the string with the two hexa char (2 bytes)
				String aByte = new String( cmdBytes, i + 3, 2);
				// convert it into a byte
				data = ( byte)Integer.parseInt( aByte, 16);
				// write the byte in the array
				resu[byteLen++] = data;

				// Together with the loop's own increment, this skips all six chars of the group.
				i += 5;
			}
			else
			{
				// write the 'raw' character in the array
				resu[byteLen++] = cmdBytes[i];
			}
		}
		// create the resulting array which will contains the byte array
		byteFunction[pos] = new byte[byteLen];
		for ( int k = 0; k < byteLen; k++)
			byteFunction[pos][k] = resu[k];

		String msg = nullString;
		for ( int i = 0; i < byteFunction[pos].length; i++)
		{
			String tmp = Integer.toHexString( byteFunction[pos][i]);
			if ( tmp.length() == 1)
				tmp = '0' + tmp;
			msg += " [0x" + tmp + ']';
		}
	}
	
	// ************************************************************************
	// method deleteKeyItem
	// remove a key function command and byte format
	// and move the last items to keep this box 'array string like'
	// ************************************************************************
	public void deleteKeyItem( int pos)
	{
		// pos must lie in 0..posFunction-1. Later entries move down one slot. The old last slot is
		// not cleared and still holds a copy of the entry now just before it.
		for ( int i = pos + 1; i < posFunction; i++)
		{
			keyFunction[i - 1] = keyFunction[i];
			commandFunction[i - 1] = commandFunction[i];
			byteFunction[i - 1] = byteFunction[i];
		}
		posFunction--;
	}
	
	// ************************************************************************
	// method deleteKeyAll
	// delete all the entries and reset the box to 0
	// ************************************************************************
	public void deleteKeyAll()
	{
		// Key and command slots go back to spaceString; byteFunction entries are left as they
		// were.
		for ( int i = 0; i < posFunction; i++)
		{
			keyFunction[i] = spaceString;
			commandFunction[i] = spaceString;
		}
		posFunction = 0;
	}
	
	// ************************************************************************
	// method changeDataInKeyList
	// Change key and associated command of the given position in the
	// keyList and commandList
	// if the position is beyond the last entry, display a message and exit
	// ************************************************************************
	public void changeDataInKeyList( String key, String cmd, int pos)
	{
		// if the position is beyond the last command;
		if ( pos >= posFunction)
		{
			String msg = res.getString( "Cannot_change_an");
			final String[] options
				= { MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog( null, msg, res.getString( "CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit( 5);
		}
		// A pos at or beyond posFunction has already ended the application with status 5, so only
		// used slots change. The byte form is rebuilt from cmd.
		keyFunction[pos] = key;
		commandFunction[pos] = cmd;
		// create the corresponding byte array
		createByteFunction( cmd, pos);
	}
}
