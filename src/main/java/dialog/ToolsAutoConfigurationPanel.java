package dialog;

import configure.ConfigData;

import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.AfterConfigureInterface;
import mtc.ConfigProgressBar;
import mtc.ConfigureOneThread;
import mtc.ConfigureThread;
import mtc.MainFrame;
import mtc.PanelWithParent;
import mtc.TreeNode;

import ports.MtcPort;

import window.WindowPattern;

/*
	This panel is used to ask the modem's autodetection.
*/
public class ToolsAutoConfigurationPanel	extends				PanelWithParent
											implements			AnswerPanelInterface,
																ActionListener,
																AfterConfigureInterface

{
	private	ResourceBundle						res;
	private	ChoiceOnToolsAutoConfigurationPanel	choicePanel;
	private	CardLayout							layoutMngr		=	new CardLayout ( );

	//	Progress bar to display percentage of autoconfigure
	private	ConfigProgressBar					cfgBar			=	null;
		
	private	Cursor								prev			=	null;

	//	The port which is autodetected
	private MtcPort								cfgPort			=	null;


	public ToolsAutoConfigurationPanel	(	MainFrame		frame, 
											WindowPattern	parent
										)
	{
		super ( frame, parent );
		
		res								=	ResourceBundle.getBundle ( 
																	"dialog."
																	+ MainFrame.data.bundleName 
																   );
	}

	/**
	 * Returns false when the choice panel fails to build or throws. The exception is logged, not
	 * rethrown.
	 */
	public boolean	init	( )
	{
		boolean								result;

		result	=	false;

		try
		{
			result	=	jbInit ( );
		}
		catch	( Exception e)
		{
			MainFrame.writeInLog ( "error in ToolsAutoConfigurationPanel::jbInit" );
			result	=	false;
		}

		return ( result );
	}

	private boolean	jbInit	( )	throws	Exception
	{
		setLayout ( layoutMngr );
			
		choicePanel			=		new ChoiceOnToolsAutoConfigurationPanel ( 
																		frame, 
																		this, 
																		3
																	  );
		add ( choicePanel, "choicePanel" );
	    if ( choicePanel.init ( ) )
	    {
			revalidate ( );
			return ( true );
	    }
	    else    return ( false );
	}


	/*
		This method is called by choicePanel when the user is done.
	*/
	public void	handleChoice ( String action )	
	{
		String							portName;
		String							msg;
		String[]						options;
		
		MainFrame.writeInLog (	
							"ToolsAutoConfigurationPanel::handleChoice( '"
							+ action
							+ "' )" 
						 );

		// The choice panel and the dialog desk are closed before any branch, so early returns and
		// CANCEL leave no dialog open.
		clearPanel ( choicePanel );
		window.clearPanel ( this );
		frame.dialogDesk.setVisible ( false );
		
		// action is compared to literal strings. A null action throws here.
		if ( action.equals ( "OK" ) )
		{
			//	Retrieve the port name
			portName				=	choicePanel.askPanelList [ 0 ].getChoice ( );
			MainFrame.writeInLog ( 
								"port found '"
								+ portName 
								+ "'" 
						 	   );
			
			// This entry in the port list stands for all ports rather than for one port name.
			if ( portName.equals ( MainFrame.data.choiceWndAllPortBrowser ) )
		{
				msg						=	res.getString ( "auto_configuration" );
				
				int							rep;

				rep						=	JOptionPane.showOptionDialog ( 
											   frame.windowDesk, 
											   msg, 
											   res.getString ( "AUTO_CONFIGURATION" ),
											   JOptionPane.DEFAULT_OPTION, 
											   JOptionPane.INFORMATION_MESSAGE, 
											   null, 
									   		   MainFrame.data.dialogWndAnswerValid, 
											   MainFrame.data.dialogWndAnswerValid [ 0 ]
										   );
				// Only the second button aborts. Closing the dialog returns -1, so the detection
				// on all ports still goes ahead.
				if ( rep	==	1	)	return;
					
				//	detection on all ports - remove node from the tree
				for ( int i =	0; i < frame.getPortNb ( ); i++ )
				{
					// Only connected ports have a modem node in the tree to remove.
					if ( MainFrame.getPortInList ( i ).connected	)
					{
						//	The port is connected
						String							modemName;
						//	remove the node in tree
						modemName				=	MainFrame.getPortInList ( 
																			  i 
																			  ).modem.getType ( 
														  			   			);
						frame.removeFromTree ( 
											   modemName, 
											   MainFrame.getPortInList ( 
											   							 i 
											   						   ).name 
									   		 );
					}
				}

				//	remove node for configuration file
				frame.removeSetFromTree ( MainFrame.data.modemWndTitleFile );
				
				//	close the windows of the local ports
				for ( int currWnd =	0; 
					  currWnd < MainFrame.getWindowNb ( ); 
					  )
				{
					WindowPattern				wnd;
					
					wnd				=	MainFrame.getWindow ( currWnd );
					MainFrame.writeInLog ( 
										"Window n° "
										+ currWnd
										+ " has type '"
										+ wnd.getWindowType ( )
										+ "'" 
									 );
					// The index only advances when a window is kept, so this loop ends only if
					// dispose takes the window out of the list and the next one shifts into
					// currWnd.
					if ( wnd.getWindowType ( ).equals ( "dialog" ) )
					{
						MainFrame.writeInLog ( "dialog - closed" );
						wnd.dispose ( );
					}
					else if ( wnd.getWindowType ( ).equals ( "port" ) )
		{
						MainFrame.writeInLog ( "port - closed" );
						wnd.dispose ( );
					}
					else if ( wnd.getWindowType ( ).equals ( "modem" ) )
		{
						MainFrame.writeInLog ( "modem - closed" );
						wnd.dispose ( );
					}
					else if ( wnd.getWindowType ( ).equals ( "window" ) )
					{
						//	Local terminal windows are hidden
						MainFrame.writeInLog ( "window - setVisible( false )" );
						// Terminal windows are hidden, not disposed, so they stay in the list and
						// the index moves on.
						wnd.setVisible ( false );
						currWnd++;
					}
					else	currWnd++;
				}

				//	remove all items in port list
				frame.clearPortList ( );

				//	Initialize the timer and the progress bar
				frame.initProgressBar ( );

				//	Do the auto detection
				ConfigureThread							t;
				MainFrame.writeInLog ( "autoconfigure all" );
				t								=	new ConfigureThread ( 
																		  frame, 
																		  this, 
																		  true 
																		);
				( new Thread ( t ) ).start ( );
			}
			else 
			{
				//	We must check if a first auto detection is not running 
				if ( cfgBar	!=	null	)
				{
					//	notify the user of the problem
					msg			=	res.getString ( "An_autodetection_is" );
					msg			+=	res.getString ( "retry_later" );
					options		=	new String [ ]
								{ 
								  MainFrame.data.dialogWndAnswerValid [ 0 ]
								};
				  	JOptionPane.showOptionDialog ( 
				  							   this, 
				  							   msg, 
				  							   res.getString ( "AUTODETECTION" ),
											   JOptionPane.DEFAULT_OPTION, 
											   JOptionPane.INFORMATION_MESSAGE, 
											   null, 
									   		   options, 
											   options [ 0 ]
										     );
				  	return;
				}
				
				//	reconfigure only the port which is specified
				MainFrame.writeInLog ( "reconfigure port '" + portName + "'" );

				MtcPort					 		   port;
				
				//	Ask the user for port's autoconfigure
				msg						=	res.getString ( "The_new_auto" );
				msg						+=	portName;
				msg						+=	res.getString ( "_may_take_a_few" );
				MainFrame.writeInLog ( msg );
				int							rep;

				rep						=	JOptionPane.showOptionDialog ( 
											   this, 
											   msg, 
											   res.getString ( "AUTO_CONFIGURATION" ),
											   JOptionPane.DEFAULT_OPTION, 
											   JOptionPane.INFORMATION_MESSAGE, 
											   null, 
									   		   MainFrame.data.dialogWndAnswerValid, 
											   MainFrame.data.dialogWndAnswerValid [ 0 ]
											 );
				if ( rep	==	1	)	return;

				//	Find information for the port which is chosen
				port					=	MainFrame.FindPortInList ( portName );
				if ( port ==	null )
				{
					MainFrame.writeInLog (
										 "Port '"
										 	+ portName 
											+ "' not found"
									 	 );
					return;
				}
				
				// postConfigure reads cfgPort when the thread ends, so it must be set before the
				// thread starts.
				cfgPort					=	port;

				// Kept so postConfigure can put the cursor back once the detection thread is done.
				prev					=	getCursor ( );

				//	Initiate an autoconfiguration
				String							imFile;
				ConfigData					     data;
				data					=	MainFrame.data;
				imFile					=	data.appliDirectory
										+ data.appliImagePath
										+ data.desktopWndIcon;
				Toolkit tk				=	Toolkit.getDefaultToolkit ( );
				Image im				= 	tk.getImage ( imFile );;
				// The hotspot is the top-left corner of the image.
				Cursor cur				=	tk.createCustomCursor ( 
																	im, 
																	new Point ( 
																			   0, 
																			   0 
																			  ),
																	"pointeur" 
															  	  );
				frame.setAppliCursor ( cur );
				this.setCursor ( cur );

				MainFrame.writeInLog ( "New cursor set" );

				//	Close the window the port which is opened yet
				int							posWnd;

				MainFrame.writeInLog ( "Close the port window" );
				String						title;
				title					=	MainFrame.data.portWndTitle 
										+ portName;
				posWnd					=	MainFrame.FindWindowInList ( title );
				if ( posWnd !=	-1 )	
					MainFrame.getWindow ( posWnd ).dispose ( );
				else
					MainFrame.writeInLog ( 
										  "portWindow '"
										  + title 
										  + "' not found"
										 );

				//	Close the window the modem of port which is opened yet
				MainFrame.writeInLog ( "Close the modem window" );
				// The modem window title is built from the modem type, so it can only be looked up
				// when a modem is known.
				if ( port.modem !=	null )
				{
					title			=	port.modem.getType ( )
										+ MainFrame.data.modemWndTitleSeparator
										+ portName;
					posWnd			=	MainFrame.FindWindowInList ( title );
					if ( posWnd !=	-1 )	
					MainFrame.getWindow ( posWnd ).dispose ( );
					else
						MainFrame.writeInLog ( 
											  "modemWindow '"
											  + title 
											  + "' not found"
											 );
				}

				//	Close the dialog between two ports
				MainFrame.writeInLog ( "Close the dialog windows" );
				frame.closeWindowsForCom ( portName );
				
				//	Remove the node for this port in the tree
				MainFrame.writeInLog ( "Reset the tree" );
				if ( port.modem !=	null )
				{
					// The tree node is keyed by the modem type, so it must be removed before
					// port.modem is cleared below.
					frame.removeFromTree ( port.modem.getType ( ), port.name );
					frame.removeSetFromTree ( 
											 MainFrame.data.modemWndTitleFile, 
											 port.name 
											);
				}

				//	Reset parameters in the port
				port.connected	=	false;
				// Both flags are cleared before the thread starts, so postConfigure sees only what
				// this detection found.
				port.modem		=	null;

				frame.windowDesk.repaint ( );

					//	Initialize a progression bar for percentage
				cfgBar			=	new ConfigProgressBar ( frame, null );
				int								maxiProgress;

				// One progress step per combination tried. With 4 bit rates, 3 parities and 2 data
				// sizes, the bar runs to 24.
				maxiProgress	=	MainFrame.data.autoConfig.bitRate.length
									* MainFrame.data.autoConfig.parity.length
									* MainFrame.data.autoConfig.dataBits.length;
				cfgBar.init ( maxiProgress );
				// Layer 2 puts the bar above the terminal dialog windows, which are added at layer
				// 1.
				frame.windowDesk.add ( cfgBar, new Integer ( 2 ) );

				//	Reconfigure the port
				ConfigureOneThread						t;
				t								=	new ConfigureOneThread (
																			frame, 
																			this, 
																			port, 
																			cfgBar 
																		   );
				( new Thread ( t ) ).start ( );
			}
		}
		else if ( action.equals ( "CANCEL" ) )
		{
			MainFrame.writeInLog ( "CANCEL : nothing to do (???)" );
		}
		else
		{
			MainFrame.writeInLog (
								   "action not recognized '"
								   + action 
								   + "'"
								  );
		}
	}

	public void	actionPerformed ( ActionEvent ev )
	{
		MainFrame.writeInLog ( 
				              "ToolsPortSettingsPanel::actionPerformed( '"
							  + ev.getActionCommand ( ) 
							  + "' )"
							);
	}

	/**
	 * Called when a detection thread ends. A bar other than cfgBar means the run on all ports,
	 * which uses frame.bar. A bar equal to cfgBar means the run on the single port held in
	 * cfgPort.
	 */
	public void		postConfigure	( 	ConfigProgressBar	bar )
	{
		String							icon;
		
		if ( bar	!=	cfgBar )
		{
			//	Auto detection is on ALL ports.
			frame.bar.end ( );
			frame.windowDesk.remove ( frame.bar );

			//	only tell that we have stopped autoconfiguration
			MainFrame.setInterruptConfig ( false );

			//	update nodes for port in the tree
			for ( int i =	0; i < frame.getPortNb ( ) ; i++ )
			{
				MtcPort							p;
				
				p				=	MainFrame.getPortInList ( i );
				if  ( p.connected )
				{
					//	This port is attached to a modem
					icon			=	MainFrame.data.appliDirectory
										+ MainFrame.data.appliImagePath
										+ MainFrame.data.treeWndIconModem;
					frame.updateTree ( 
									   p.name,
									   new TreeNode ( p.modem.getType ( ), icon )
									 );
				}
			}

			//	Select the tree window to display it
			//	First, search the tree window
			WindowPattern treeWnd			=	null;
			boolean treeFound =	false;
			int treePos		 =	-1;
			String treeName;

			treeName		=	MainFrame.data.treeWndTitle;
			//	Search first if the tree was not yet displayed
			for ( int i =	0; i < MainFrame.getWindowNb ( ); i++ )
			{
				treeWnd			=	MainFrame.getWindow ( i );
				if ( treeWnd.getTitle ( ).equals ( treeName ) )
		{
					treeFound		= 	true;
					treePos			= 	i;
					break;
				}
			}
			// treeWnd holds the last window checked, so it is used only when the title matched.
			if ( treeFound )
	    {
			//	the tree window was found - display it
			treeWnd.setVisible ( true );
			MainFrame.setCurrentWindow ( treePos );
			}

			//	Then, search the connectInfo window
			WindowPattern infoWnd			=	null;
			boolean infoFound =	false;
			int infoPos	=	-1;
			String infoName;

			infoName		=	MainFrame.data.connectWndTitle; 
			//	Search the connectInfo window in the window list
			for ( int i =	0; i < MainFrame.getWindowNb ( ); i++ )
   			{
				infoWnd			=	MainFrame.getWindow ( i );
				if ( infoWnd.getTitle ( ).equals ( infoName ) )
		{
					infoFound		= 	true;
					infoPos			= 	i;
					break;
				}
			}
			if ( infoFound )
	    {
				//	the info window was found - display it
			infoWnd.setVisible ( true );
			}
			
			//	Recalculate the number of connections
			MainFrame.buildConnectInfo ( );
			frame.windowDesk.repaint ( );

			MainFrame.writeInLog ( "end re auto configure" );
		}
		else	//	specific autoconfiguration on a port
		{
			//	bar is equal to cfgBar
			if ( cfgPort.connected	)
			{
				//	autodetect found a modem
				if ( cfgPort.invalid )
				{
					// A modem was detected but marked invalid. The port is then treated as
					// unconnected, and invalid is cleared for the next run.
					cfgPort.invalid	=	false;
					cfgPort.connected=	false;
					cfgPort.modem	=	null;
				}
				else
				{
					// from now on invalid is always false.
					MainFrame.writeInLog ( 
										"A modem is connected yet on port "
										+ cfgPort.name 
									 );
					cfgPort.invalid		=	false;
				}
			}
			else
			{
				//	coldplug
				MainFrame.writeInLog ( 
									   "Port '"
									   + cfgPort.name
									   + "' not connected"
									 	);
				cfgPort.updateSerialPort ( );
			}

			//	Create tree node if a modem was detected
			if ( cfgPort.modem	!=	null )
			{
				String				iconDir;
				iconDir			=	MainFrame.data.appliDirectory
									+ MainFrame.data.appliImagePath;
				frame.updateTree ( 
								   cfgPort.name, 
								   new TreeNode ( 
												cfgPort.modem.getType ( ), 
												iconDir
												+ MainFrame.data.treeWndIconModem 
												) 
								 );
			}
			else
			{
				MainFrame.writeInLog ( 
									  "autodetect found no modem so no update tree"
									 );
			}
			
			//	Recalculate the number of connections
			MainFrame.buildConnectInfo ( );

			//	Stop the autodetection progress bar
			bar.end ( );
			frame.windowDesk.remove ( bar );
			frame.windowDesk.repaint ( );
			// While cfgBar is non-null, handleChoice refuses a second single-port detection, so
			// clearing it here lets the user start another.
			cfgBar			=	null;

			//	Restore the cursor
			MainFrame.writeInLog ( "Back to previous cursor" );
			frame.setAppliCursor ( prev );
			this.setCursor ( prev );
		}
	}
}
