// Stand-in for the commercial Serialio library, which cannot be had here: the members of
// Serialio.SerialConfig that ports.MtcPort and window.ProgramStatusWindow call, as a plain value
// object. Serialio.SerialPortLocal applies it to a port through jSerialComm.
package Serialio;

/**
 * Settings of a serial port, kept as the numeric codes the callers pass.<br>
 * Bit rate 4..11 = 1200, 2400, 4800, 9600, 19200, 38400, 57600, 115200 ;
 * data bits 0..3 = 5..8 bits ; stop bits 0 = 1 bit, 1 = 2 bits ;
 * parity 0 = none, 1 = odd, 2 = even ; handshake 0 = none, 1 = software, 2 = hardware.
 * The defaults are 9600 bits/s, 8 data bits, 1 stop bit, no parity, no handshake.
 */
public class SerialConfig
{
	private String portName;
	private int bitRate = 7;
	private int dataBits = 3;
	private int stopBits = 0;
	private int parity = 0;
	private int handshake = 0;

	/**
	 * @param portName
	 * the name of the port, mapped to a device by SerialPortLocal
	 */
	public SerialConfig( String portName)
	{
		this.portName = portName;
	}

	/**
	 * Copy of a configuration.
	 */
	SerialConfig( SerialConfig cfg)
	{
		portName = cfg.portName;
		bitRate = cfg.bitRate;
		dataBits = cfg.dataBits;
		stopBits = cfg.stopBits;
		parity = cfg.parity;
		handshake = cfg.handshake;
	}

	String getPortName()
	{
		return portName;
	}

	public int getBitRate()
	{
		return bitRate;
	}

	public void setBitRate( int bitRate)
	{
		this.bitRate = bitRate;
	}

	public int getDataBits()
	{
		return dataBits;
	}

	public void setDataBits( int dataBits)
	{
		this.dataBits = dataBits;
	}

	public int getStopBits()
	{
		return stopBits;
	}

	public void setStopBits( int stopBits)
	{
		this.stopBits = stopBits;
	}

	public int getParity()
	{
		return parity;
	}

	public void setParity( int parity)
	{
		this.parity = parity;
	}

	/**
	 * The code 16 that MtcPort.autoConfigure sets reads back as 0 (none).
	 */
	public int getHandshake()
	{
		return handshake == 16 ? 0 : handshake;
	}

	public void setHandshake( int handshake)
	{
		this.handshake = handshake;
	}

	/**
	 * Size of the transmit buffer.
	 */
	public int getTxLen()
	{
		return 2048;
	}
}
