// Stand-in for the commercial Serialio library, which cannot be had here: the members of
// Serialio.SerialPortLocal that the program calls, doing real serial I/O through jSerialComm.
// A port name (e.g. COM1) is mapped to a device path by the system property serialio.<name>
// (e.g. -Dserialio.COM1=/tmp/modems/ttyMTC1); without it the name is the path.
package Serialio;

import com.fazecast.jSerialComm.SerialPort;

import java.io.IOException;

/**
 * A serial port opened with a SerialConfig. The constructor opens the port.
 */
public class SerialPortLocal
{
	// bit rates of the codes 4 to 11
	private static final int[] BIT_RATES = { 1200, 2400, 4800, 9600, 19200, 38400, 57600, 115200};

	private SerialConfig config;
	private SerialPort port;
	private int timeoutRx = 0;

	/**
	 * Opens the port named by the configuration.
	 * @throws IOException
	 * the port does not exist or can not be opened (e.g. already in use)
	 */
	public SerialPortLocal( SerialConfig cfg) throws IOException
	{
		config = new SerialConfig( cfg);
		String name = cfg.getPortName();
		String path = System.getProperty( "serialio." + name, name);
		try
		{
			port = SerialPort.getCommPort( path);
		}
		catch( RuntimeException err)
		{
			throw new IOException( "port '" + name + "' (" + path + ") not found : " + err.getMessage());
		}
		open();
	}

	/**
	 * Opens the port with the current configuration (nothing more if it is open). Bytes that came
	 * while the port was closed are dropped, as a serial line does.
	 */
	public void open() throws IOException
	{
		apply();
		if ( port.isOpen())
			return;
		if ( ! port.openPort())
			throw new IOException( "can not open '" + port.getSystemPortPath() + "' (error " + port.getLastErrorCode() + ")");
		// reads never wait in jSerialComm: getByte waits itself, to the millisecond
		port.setComPortTimeouts( SerialPort.TIMEOUT_NONBLOCKING | SerialPort.TIMEOUT_WRITE_BLOCKING, 0, 0);
		port.flushIOBuffers();
	}

	public void close() throws IOException
	{
		if ( ! port.closePort())
			throw new IOException( "can not close '" + port.getSystemPortPath() + "'");
	}

	public boolean isOpen()
	{
		return port.isOpen();
	}

	/**
	 * A line that can not be set (a pseudo-terminal has none) is ignored.
	 */
	public void setDTR( boolean on) throws IOException
	{
		if ( on)
			port.setDTR();
		else
			port.clearDTR();
	}

	/**
	 * A line that can not be set (a pseudo-terminal has none) is ignored.
	 */
	public void setRTS( boolean on) throws IOException
	{
		if ( on)
			port.setRTS();
		else
			port.clearRTS();
	}

	/**
	 * Sets the time getByte waits for a byte, in ms.
	 */
	public void setTimeoutRx( int ms) throws IOException
	{
		timeoutRx = ms;
	}

	/**
	 * Reads one byte.
	 * @return the byte (0 to 255), or -1 if none came within the time set by setTimeoutRx
	 */
	public int getByte() throws IOException
	{
		byte[] buf = new byte[1];
		long end = System.currentTimeMillis() + timeoutRx;
		while ( true)
		{
			int nb = port.readBytes( buf, 1);
			if ( nb == 1)
				return buf[0] & 0xFF;
			if ( nb < 0)
				throw new IOException( "can not read '" + port.getSystemPortPath() + "' (error " + port.getLastErrorCode() + ")");
			if ( System.currentTimeMillis() >= end)
				return -1;
			try
			{
				Thread.sleep( 1);
			}
			catch( InterruptedException err)
			{
				Thread.currentThread().interrupt();
				return -1;
			}
		}
	}

	/**
	 * Writes all the bytes.
	 */
	public void putData( byte[] data) throws IOException
	{
		int done = 0;
		while ( done < data.length)
		{
			int nb = port.writeBytes( data, data.length - done, done);
			if ( nb < 0)
				throw new IOException( "can not write '" + port.getSystemPortPath() + "' (error " + port.getLastErrorCode() + ")");
			done += nb;
		}
	}

	/**
	 * Writes the bytes of the string (platform charset).
	 */
	public void putString( String s) throws IOException
	{
		putData( s.getBytes());
	}

	/**
	 * Drops the received bytes not read yet (and the bytes not sent yet).
	 */
	public void rxFlush() throws IOException
	{
		port.flushIOBuffers();
	}

	/**
	 * Drops the bytes not sent yet (and the received bytes not read yet).
	 */
	public void txFlush() throws IOException
	{
		port.flushIOBuffers();
	}

	/**
	 * @return a copy of the configuration
	 */
	public SerialConfig getConfig()
	{
		return new SerialConfig( config);
	}

	/**
	 * Keeps a copy of the configuration and applies it (at once if the port is open).
	 */
	public void setConfig( SerialConfig cfg)
	{
		config = new SerialConfig( cfg);
		apply();
	}

	/**
	 * @return the number at the end of the port name (0 if none)
	 */
	public int getPortNum()
	{
		String digits = config.getPortName().replaceAll( "^.*?(\\d*)$", "$1");
		return digits.equals( "") ? 0 : Integer.parseInt( digits);
	}

	/**
	 * Gives the settings codes of the configuration to jSerialComm.
	 */
	private void apply()
	{
		int code = config.getBitRate();
		int bitRate = ( code >= 4 && code <= 11) ? BIT_RATES[code - 4] : 9600;
		int stopBits = config.getStopBits() == 1 ? SerialPort.TWO_STOP_BITS : SerialPort.ONE_STOP_BIT;
		port.setComPortParameters( bitRate, 5 + config.getDataBits(), stopBits, config.getParity());
		if ( config.getHandshake() == 1)
			port.setFlowControl( SerialPort.FLOW_CONTROL_XONXOFF_IN_ENABLED | SerialPort.FLOW_CONTROL_XONXOFF_OUT_ENABLED);
		else if ( config.getHandshake() == 2)
			port.setFlowControl( SerialPort.FLOW_CONTROL_RTS_ENABLED | SerialPort.FLOW_CONTROL_CTS_ENABLED);
		else
			port.setFlowControl( SerialPort.FLOW_CONTROL_DISABLED);
	}
}
