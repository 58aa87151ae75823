// Stand-in for the radio modems, which are devices: a test program, not part of the configurator.
// One process serves N modems. Each modem listens on a loopback TCP port; socat joins it to a
// pseudo-terminal that the program opens as a serial port (see stubs/modems.sh). The command
// strings come from the level configuration file (e.g. appli/cfg/advanced.xml), the registers from
// the default modem file of the modem's type. In data mode the modems relay bytes to each other
// like a radio link. The boot loader of the micro named in the configuration answers the ATMEL
// programming sequence.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Usage: <code>java standin.Modems CONFIG NAME=TYPE@PORT...</code>, e.g.
 * <code>java standin.Modems appli/cfg/advanced.xml COM1=M433MC-V2@5001 COM2=M433MC-V2@5002</code>.
 * PORT 0 takes a free port. Each modem prints "NAME listening on PORT", then the lines it gets
 * ("NAME < line"), its replies ("NAME > reply") and the data it sends by radio ("NAME radio data").<br>
 * A modem starts in data mode. The escape (to_hayes message, e.g. +++) sent alone switches it to
 * command mode, where it answers the commands of the configuration and AT&lt;address&gt;? /
 * AT&lt;address&gt;=&lt;value&gt;; the operating command switches it back. AT/V
 * starts the boot loader, which ATF leaves.
 */
public class Modems
{
	static final int DATA = 0, COMMAND = 1, BOOT = 2;
	static final List<Modem> modems = new ArrayList<Modem>();

	public static void main( String[] args) throws Exception
	{
		File cfgFile = new File( args[0]);
		Element cfg = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( cfgFile).getDocumentElement();
		for ( int i = 1; i < args.length; i++)
		{
			int eq = args[i].indexOf( '='), at = args[i].lastIndexOf( '@');
			modems.add( new Modem( args[i].substring( 0, eq), args[i].substring( eq + 1, at),
				Integer.parseInt( args[i].substring( at + 1)), cfg, cfgFile.getParentFile()));
		}
		for ( Modem m : modems)
			new Thread( m::serve).start();
	}

	/** Text of the element at the path (names separated by '/') below e, or "" */
	static String text( Element e, String path)
	{
		for ( String name : path.split( "/"))
		{
			e = child( e, name);
			if ( e == null)
				return "";
		}
		return e.getTextContent().trim();
	}

	static Element child( Element e, String name)
	{
		List<Element> l = children( e, name);
		return l.isEmpty() ? null : l.get( 0);
	}

	/** Child elements of e (none if e is null) named name, or all of them for "*" */
	static List<Element> children( Element e, String name)
	{
		List<Element> l = new ArrayList<Element>();
		for ( Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling())
			if ( n instanceof Element && ( name.equals( "*") || n.getNodeName().equals( name)))
				l.add( ( Element)n);
		return l;
	}

	/** One modem: its registers, its mode, its link to the pseudo-terminal */
	static class Modem
	{
		final String name, type, answerName, ok, escape, check, askType, askVersion, initMode;
		final String reset, scan, operating, acquisition, micro, bootOk, mark;
		final int markNb;
		// the operating-mode register and its network server value (modem file)
		String serverReg = "", serverMode = "";
		// the other commands of the configuration, only acknowledged
		final List<String> acked = new ArrayList<String>();
		final int port;
		final File modemFile;
		final Map<String, String> regs = new LinkedHashMap<String, String>();
		volatile int mode = DATA;
		OutputStream out;
		final Object outLock = new Object();
		final StringBuilder line = new StringBuilder();
		int nbChannels = 10;
		// boot loader: bytes of a binary frame still to read (header, then data), header size
		int frameHeader = 0, frameData = 0, headerSize = 0;
		final StringBuilder frame = new StringBuilder();

		Modem( String name, String type, int port, Element cfg, File cfgDir) throws Exception
		{
			this.name = name;
			this.type = type;
			this.port = port;
			Element mdm = null;
			for ( Element e : children( child( cfg, "modems"), "modem"))
				if ( text( e, "type").equals( type))
					mdm = e;
			if ( mdm == null)
				throw new IllegalArgumentException( "type '" + type + "' not in the configuration");
			answerName = text( mdm, "name");
			Element auto = child( child( cfg, "modems"), "auto_configuration");
			check = text( auto, "check_message");
			askType = text( auto, "ask_type_message");
			initMode = text( auto, "init_mode_message");
			Element com = child( mdm, "communication");
			String ack = text( com, "answer/ack1");
			ok = ack.equals( "") ? "OK" : ack;
			String esc = text( com, "command/to_hayes/message");
			escape = esc.equals( "") ? text( auto, "basic_message") : esc;
			askVersion = text( com, "command/ask_version/message");
			reset = text( com, "command/reset_modem/message");
			acked.add( text( com, "command/scanning/init"));
			for ( Element e : children( child( com, "command"), "*"))
				acked.add( text( e, "message"));
			scan = text( com, "command/scanning/message");
			operating = text( com, "command/to_operating_mode/message");
			acquisition = text( com, "command/to_acquisition_mode/message");
			micro = text( com, "programming/micro");
			mark = text( com, "command/network_mark");
			markNb = text( com, "command/network_char_nb").matches( "\\d+") ? Integer.parseInt( text( com, "command/network_char_nb")) : 0;
			String answer = "OK";
			for ( Element e : children( child( child( child( cfg, "windows"), "program"), "micro_type"), "micro"))
				if ( text( e, "name").equals( micro) && ! text( e, "answer").equals( ""))
					answer = text( e, "answer");
			bootOk = answer;
			modemFile = new File( cfgDir, text( mdm, "default_file"));
			setDefaults();
		}

		/**
		 * Registers from the modem file: each element with an address holds the coded value of its
		 * default; "reg.mask" fields make up a register not given whole; hayes registers last.
		 */
		void setDefaults() throws Exception
		{
			regs.clear();
			Map<String, Integer> masked = new LinkedHashMap<String, Integer>();
			Element file = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( modemFile).getDocumentElement();
			NodeList all = file.getElementsByTagName( "*");
			String serverKey = text( file, "tools/network/reset_server/data/name");
			serverMode = text( file, "tools/network/reset_server/data/value");
			for ( int i = 0; i < all.getLength(); i++)
			{
				Element e = ( Element)all.item( i);
				String addr = text( e, "address");
				if ( addr.equals( ""))
					continue;
				String value = e.getAttribute( "default");
				for ( Element v : children( e, "value"))
					if ( v.getAttribute( "real").equals( value))
						value = v.getAttribute( "coded");
				if ( e.getAttribute( "key_word").equals( serverKey))
					serverReg = addr;
				if ( e.getNodeName().equals( "radio_channel") && text( e, "maximum").matches( "\\d+"))
					nbChannels = Integer.parseInt( text( e, "maximum"));
				int dot = addr.indexOf( '.');
				if ( dot == -1)
					regs.put( addr, value);
				else if ( value.matches( "\\d+"))
				{
					int mask = Integer.parseInt( addr.substring( dot + 1)), val = Integer.parseInt( value);
					for ( int m = mask; m != 0 && m % 2 == 0; m /= 2)
						val *= 2;
					String reg = addr.substring( 0, dot);
					masked.put( reg, ( masked.containsKey( reg) ? masked.get( reg) : 0) | ( val & mask));
				}
			}
			for ( String reg : masked.keySet())
				regs.putIfAbsent( reg, "" + masked.get( reg));
			for ( int i = 0; i < all.getLength(); i++)
				if ( all.item( i).getNodeName().equals( "register"))
					regs.putIfAbsent( text( ( Element)all.item( i), "name"), text( ( Element)all.item( i), "value"));
		}

		/** Accepts the connections from socat, one after the other */
		void serve()
		{
			try ( ServerSocket server = new ServerSocket( port, 1, InetAddress.getLoopbackAddress()))
			{
				System.out.println( name + " listening on " + server.getLocalPort());
				while ( true)
					try ( Socket s = server.accept())
					{
						s.setTcpNoDelay( true);
						out = s.getOutputStream();
						InputStream in = s.getInputStream();
						byte[] buf = new byte[4096];
						int nb;
						while ( ( nb = in.read( buf)) > 0)
							receive( buf, nb);
					}
					catch ( Exception err)
					{
						System.out.println( name + " connection lost: " + err);
					}
			}
			catch ( Exception err)
			{
				err.printStackTrace();
				System.exit( 1);
			}
		}

		/** Bytes from the program */
		synchronized void receive( byte[] buf, int nb) throws Exception
		{
			String chunk = new String( buf, 0, nb, StandardCharsets.ISO_8859_1);
			// the escape sent alone (as after a guard time) switches to command mode
			if ( mode != BOOT && chunk.equals( escape))
			{
				line.setLength( 0);
				mode = COMMAND;
				reply( ok);
				return;
			}
			for ( int i = 0; i < nb; i++)
			{
				char c = chunk.charAt( i);
				if ( mode == DATA)
				{
					// the boot loader of a modem switched on with its programming jumper
					if ( chunk.endsWith( "AT/V\r"))
					{
						mode = BOOT;
						command( "AT/V");
					}
					// other bytes go by radio to the modems in data mode; a network server sends its
					// frame without the destination address and the network mark (or the header
					// of network_char_nb characters when there is no mark)
					else
					{
						String data = chunk.substring( i);
						int head = data.indexOf( mark);
						if ( serverMode.equals( regs.get( serverReg)) && head >= 0)
							data = data.substring( mark.equals( "") ? Math.min( markNb, data.length()) : head + mark.length());
						System.out.println( name + " radio " + data.replaceAll( "[^ -~]", "?"));
						for ( Modem m : modems)
							if ( m != this && m.mode == DATA)
								m.write( data.getBytes( StandardCharsets.ISO_8859_1));
					}
					return;
				}
				else if ( mode == BOOT && ( frameHeader > 0 || frameData > 0))
					bootFrame( c);
				else if ( c == '\r')
				{
					String cmd = line.toString();
					line.setLength( 0);
					command( cmd);
				}
				else if ( c != '\n')
				{
					line.append( c);
					if ( mode == BOOT && ( cmd( "ATe") || cmd( "ATn")))
					{
						headerSize = frameHeader = cmd( "ATe") ? 3 : 5;
						frame.setLength( 0);
						line.setLength( 0);
					}
					else if ( mode == BOOT && cmd( "ATB"))
					{
						// the two fuse bytes, then CR
						frameData = 2;
						frame.setLength( 0);
					}
				}
			}
		}

		boolean cmd( String s)
		{
			return line.toString().equals( s);
		}

		/** A byte of a binary frame of the boot loader: ATe len(1) addr(2) data, ATn len(2) addr(3) data, ATB fuses(2) */
		void bootFrame( char c)
		{
			frame.append( c);
			if ( frameHeader > 0)
			{
				if ( --frameHeader == 0)
				{
					boolean small = frame.length() == 3;
					int len = small ? frame.charAt( 0) : frame.charAt( 0) * 256 + frame.charAt( 1);
					frameData = len == 0 ? ( small ? 256 : 65536) : len;
				}
			}
			else if ( --frameData == 0)
			{
				if ( headerSize > 0)
				{
					// the address (after the length) and the sum of the data bytes show what was written
					int addr = 0, sum = 0;
					for ( int i = headerSize == 3 ? 1 : 2; i < headerSize; i++)
						addr = addr * 256 + frame.charAt( i);
					for ( int i = headerSize; i < frame.length(); i++)
						sum += frame.charAt( i);
					System.out.println( name + " < flash block of " + ( frame.length() - headerSize) + " bytes at "
						+ addr + ", sum " + sum);
					headerSize = 0;
					reply( bootOk);
				}
				else
					line.append( frame);
			}
		}

		/** A command line (CR removed) */
		void command( String cmd) throws Exception
		{
			System.out.println( name + " < " + cmd.replaceAll( "[^ -~]", "?"));
			if ( mode == BOOT)
			{
				if ( cmd.equals( "AT/V"))
					reply( "Boot loader version: 3.10");
				else if ( cmd.equals( "ATM?"))
					reply( "Micro: " + micro);
				else if ( cmd.equals( "ATF"))
				{
					reply( bootOk);
					mode = DATA;
				}
				else if ( cmd.equals( "ATD") || cmd.equals( "ATZ") || cmd.equals( "ATP") || cmd.startsWith( "ATW:") || cmd.startsWith( "ATB"))
					reply( bootOk);
				else
					reply( "ERROR");
			}
			else if ( cmd.equals( ""))
				return;
			else if ( cmd.equals( check))
				reply( ok);
			else if ( cmd.equals( askType))
				reply( answerName);
			else if ( cmd.equals( askVersion))
				reply( "Version: 2.10\r\n" + type + "\r\nS/N: " + String.format( "%06d", 1000 + modems.indexOf( this)));
			else if ( cmd.equals( reset))
			{
				setDefaults();
				reply( ok);
			}
			else if ( cmd.equals( scan))
			{
				Random r = new Random();
				StringBuilder s = new StringBuilder();
				String sep = type.equals( "M/B433LC") || type.equals( "B 433MC Smart") ? ";" : "; ";
				for ( int i = 0; i < nbChannels; i++)
					s.append( i == 0 ? "" : sep).append( r.nextInt( 100));
				reply( s.toString());
			}
			else if ( cmd.equals( operating) || cmd.equals( initMode))
			{
				reply( ok);
				mode = DATA;
			}
			else if ( cmd.equals( acquisition))
			{
				// acknowledged, then two acquired values as "register=value" lines
				reply( ok);
				String[] acq = regs.keySet().toArray( new String[0]);
				new Thread( () -> {
					try
					{
						for ( int i = 0; i < 2 && i < acq.length; i++)
						{
							Thread.sleep( 300);
							reply( acq[i] + "=" + regs.get( acq[i]));
						}
					}
					catch ( Exception err)
					{}
				}).start();
			}
			else if ( cmd.startsWith( "AT") && cmd.endsWith( "?") && regs.containsKey( cmd.substring( 2, cmd.length() - 1)))
			{
				String reg = cmd.substring( 2, cmd.length() - 1);
				// M/B433LC answers without the first character of the address
				reply( ( type.equals( "M/B433LC") ? reg.substring( 1) : reg) + "=" + regs.get( reg));
			}
			else if ( cmd.startsWith( "AT") && cmd.indexOf( '=') > 2)
			{
				regs.put( cmd.substring( 2, cmd.indexOf( '=')), cmd.substring( cmd.indexOf( '=') + 1));
				reply( ok);
			}
			else if ( acked.contains( cmd))
				reply( ok);
			else if ( cmd.equals( "AT/V"))
			{
				mode = BOOT;
				command( cmd);
			}
			else
				reply( "ERROR");
		}

		/** Sends a reply line in one write */
		void reply( String s)
		{
			System.out.println( name + " > " + s.replace( "\r\n", "|"));
			write( ( s + "\r\n").getBytes( StandardCharsets.ISO_8859_1));
		}

		void write( byte[] bytes)
		{
			synchronized ( outLock)
			{
				try
				{
					if ( out != null)
						out.write( bytes);
				}
				catch ( IOException err)
				{
					System.out.println( name + " can not send: " + err.getMessage());
				}
			}
		}
	}
}
